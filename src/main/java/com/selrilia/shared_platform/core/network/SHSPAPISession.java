/*
 * Manages one backend channel's API session: it obtains and renews OAuth access tokens, sends each
 * SHSPAPITransaction to its configured URL with headers and credentials, and reads gateway error
 * codes in responses. Before each send, onTransmit looks up the API definition, makes sure a SAML
 * token and then an access token exist, builds the target and headers, and may answer locally with
 * a dummy or empty response instead. onResponse checks dataHeader; on token-expiry codes it clears
 * the token, renews it, and transmits the same transaction again. Flags set during a token refresh
 * (_customer, _underconstruction, _needAgree, the CIF flags) control later sends, and reset()
 * returns them to their starting values.
 */
package com.selrilia.shared_platform.core.network;

import android.text.TextUtils;
import android.util.Base64;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.SHSPActivator;
import com.selrilia.shared_platform.core.SHSPConstants;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.SHSPSimpleSignManager;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.core.action.SHSPActionAuth;
import com.selrilia.shared_platform.core.action.SHSPActionNavigator;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.data.api.Domain;
import com.selrilia.shared_platform.utils.SHSPCommonUtil;
import com.selrilia.shared_platform.utils.SHSPDemoUtils;
import com.selrilia.shared_platform.utils.SHSPProfiler;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;
import net.lanvador.network.CXURLSession;
import net.lanvador.network.CXURLTransaction;

import org.json.JSONObject;

public class SHSPAPISession extends CXURLSession {

    public static final String KEY_ACTIVITY = "activity";
    public static final String KEY_PCODE = "pcode";

    /**
     * Gateway resultCode values for a missing or expired token; onResponse compares against the
     * same literals "400" and "89" directly rather than these constants.
     */
    public static final String ERROR_ACCESS_TOKEN_NOT_EXIST = "400";
    public static final String ERROR_ACCESS_TOKEN_EXPIRED = "89";

    /**
     * ERROR_NONCUSTOMER matches the literal "90" in refreshAccessToken, which marks a non-customer
     * rather than a plain failure; the CIF codes below are only examined when the session key is
     * BANK.
     */
    public static final String ERROR_NONCUSTOMER = "90";
    public static final String ERROR_NONCUSTOMER_SHP = "92";
    public static final String ERROR_CIF_INVALID = "650";
    public static final String ERROR_CIF_DUPLICATE_NAME_SAME = "660";
    public static final String ERROR_CIF_DUPLICATE_NAME_DIFFERENT = "680";
    public static final String ERROR_CIF_NOTFOUND = "690";
    public static final String ERROR_CIF_CORE = "700";
    public static final String ERROR_CIF_DB = "710";
    public static final String ERROR_BANK_TRANSACTIONABLE = "ERROR_BANK_TRANSACTIONABLE";

    /**
     * A string literal used as a lock: Java interns literals, so every instance of this class
     * shares one monitor here, and SAML refreshes are serialized across all sessions, not just
     * this one.
     */
    private static final String _samlTokenSynchronizer = "_samlTokenSynchronizer";

    static boolean flags = false;

    /**
     * Returns token and status state to the field defaults, so the next token-requiring onTransmit
     * fetches a fresh access token; _key, _accessTokenPath, _updateAuthEnabled and
     * _isRefreshTokenRequest are left as they are.
     */
    public void reset() {
        _statusUpdated = false;
        _accessToken = "";
        _refreshToken = "";

        _customer = false;
        _underconstruction = false;
        _underconstructionMessage = "";
        _authData = new HashMap<>();

        _duplicateCif = false;
        _sameName = false;
        _cifError = false;

        _igonreException = false;
        _needAgree = false;
        // transactionsCheckDuplicate has no field initializer, so it is null until reset has run
        // at least once.
        this.transactionsCheckDuplicate = new HashMap<>();
    }

    public boolean isIgnoreException() {
        return _igonreException;
    }

    public void setIgnoreException(boolean used) {
        _igonreException = used;
    }

    public boolean isStatusUpdated() {
        return _statusUpdated;
    }

    public void setStatusUpdated(boolean yes) {
        _statusUpdated = yes;
    }

    public boolean isCustomer() {
        return _customer;
    }

    public boolean isUnderconstruction() {
        return _underconstruction;
    }

    public String getUnderconstructionMessage() {
        return _underconstructionMessage;
    }

    public void setUnderconstruction(boolean yes) {
        _underconstruction = yes;
    }

    /**
     * An empty or null message leaves the previous message in place while the flag still changes.
     */
    public void setUnderconstruction(boolean yes, String message) {
        _underconstruction = yes;
        if (!TextUtils.isEmpty(message))
            _underconstructionMessage = message;
    }

    public boolean isDuplicateCif() { return _duplicateCif; }

    public void setDuplicateCif(boolean yes) { _duplicateCif = yes; }

    public boolean isSameName() { return _sameName; }

    public void setSameName(boolean yes) { _sameName = yes; }

    public boolean isCifError() { return _cifError; }

    public void setCifError(boolean yes) { _cifError = yes; }

    public boolean isNeedAgree() { return _needAgree; }

    public void setNeedAgree(boolean yes) { _needAgree = yes; }

    /**
     * _authData holds every non-token field of the last access-token response body, stored as
     * strings.
     */
    public String getAuthData(String name) {
        if (_authData == null)
            return null;

        return _authData.get(name);
    }

    /**
     * Only used when the customerValidation property is on; the path is appended to target() to
     * form the token endpoint.
     */
    public void setAccessTokenPath(String path) {
        _accessTokenPath = path;
    }

    /**
     * Runs one synchronous token request and turns its result into session state. With a refresh
     * token held it uses the refresh_token grant, otherwise a SAML bearer assertion from the
     * container. Any exception inside the try ends in the outer catch, which always clears both
     * tokens and the auth data, sets underconstruction and rethrows as a CXTransactionException.
     */
    public void refreshAccessToken() throws Exception {

        try {

            SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").set("accesstoken(" +_key+ ")");
            SHSPAccessTokenTransaction transaction = new SHSPAccessTokenTransaction();
            // Endpoint choice: with customerValidation on, a custom path wins, then the bare
            // target() for simple-sign users, then /oauth/accesstoken; with it off,
            // /auth/oauth/v2/token is always used.
            boolean validation = SHSharedPlatform.instance().booleanProperty("customerValidation");
            if (validation) {
                if (!TextUtils.isEmpty(_accessTokenPath))
                    transaction.setTarget(target() + _accessTokenPath);
                else {
                    if (SHSPSimpleSignManager.INSTANCE.isSimpleSign()) {
                        transaction.setTarget(target());
                    } else {
                        transaction.setTarget(target() + "/oauth/accesstoken");
                    }
                }
            } else {
                transaction.setTarget(target() + "/auth/oauth/v2/token");
            }
            transaction.setTargetName(_key);
            transaction.putForHTTPHeader("Content-Type", "application/x-www-form-urlencoded;charset=" + targetCharset());
            transaction.put("client_id", SHSharedPlatform.instance().stringProperty("clientID"));
            transaction.put("client_secret", SHSharedPlatform.instance().stringProperty("clientSecret"));
            transaction.put("scope", "oob");
            transaction.put("subChannel", SHSharedPlatform.instance().stringProperty("subChannel"));
            // The property is in seconds, so a value of 30 becomes 30000 ms; a missing or
            // non-Integer value throws here and is reported as REQUEST_FAILED by the outer catch.
            transaction.setTimeout(((Integer) SHSharedPlatform.instance().objectProperty("accessTokenTimeout")).intValue() * 1000);

            // _isRefreshTokenRequest records which grant was used, so a failed refresh grant can
            // be reported as REFRESHTOKEN and lead autoRenewAccessToken to fall back to a new SAML
            // token.
            if (_refreshToken != null && _refreshToken.length() > 0) {
                transaction.put("refresh_token", _refreshToken);
                transaction.put("grant_type", "refresh_token");
                _isRefreshTokenRequest = true;
            } else {
                transaction.put("assertion", SHSPAPISessionContainer.instance().SAMLToken());
                transaction.put("grant_type", "urn:ietf:params:oauth:grant-type:saml2-bearer");

                // Auth data is cleared only on a fresh SAML grant; on a refresh grant the old
                // entries stay and are overwritten key by key from the new body.
                _authData.clear();
                _isRefreshTokenRequest = false;
            }

            // Only the BANK session sends the API version and the user's CIF with the token
            // request.
            if ("BANK".equals(_key)) {
                transaction.put("apiVersion", "2.0");
                transaction.put("cifNo", SHSPUser.instance().getString("CIF"));
            }
            transaction.put("udId", SHSharedPlatform.instance().stringProperty("udid"));

            // The same object is sent twice: with MENU and CODE as ACCESS_TOKEN_REQUEST now, then
            // with RESULT, INTERVAL, ID, SUCCESS and MESSAGE added as ACCESS_TOKEN_RESPONSE once
            // the outcome is known.
            JSONObject activityRequest = new JSONObject();
            activityRequest.put("MENU", SHSPNavigator.instance().getCurrentMenuId());
            activityRequest.put("CODE", _key );

            SHSPActivator.instance().request(SHSPActivator.Action.ACCESS_TOKEN_REQUEST, activityRequest);

            transmitSynchronous(transaction);

            JSONObject response = transaction.response();

            // optJSONObject returns null when dataHeader is absent, so these chained calls throw a
            // NullPointerException that the outer catch turns into REQUEST_FAILED; dataBody below
            // works the same way.
            String category = response.optJSONObject("dataHeader").optString("category", "");
            String errorCode = response.optJSONObject("dataHeader").optString("resultCode", "");
            String errorMessage = response.optJSONObject("dataHeader").optString("resultMessage", "");

            JSONObject dataBody = response.optJSONObject("dataBody");

            // optString yields an empty string for an absent key, so a body without tokens leaves
            // them empty and the next send will request again.
            _accessToken = dataBody.optString("access_token");
            _refreshToken = dataBody.optString("refresh_token");
            Iterator<String> keys = dataBody.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if ("access_token".equals(key))
                    continue;
                if ("refresh_token".equals(key))
                    continue;
                _authData.put(key, dataBody.optString(key));
            }

            SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").end("accesstoken(" + _key + ")");
            // The measured interval is stored per session key in the container and also placed
            // into the activity report.
            String profiler =String.valueOf(  SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").getResultTiem("accesstoken(" + _key + ")"));

            activityRequest.put("RESULT", errorCode);
            activityRequest.put("INTERVAL", profiler);
            activityRequest.put("ID", transaction.identifier());

            SHSPAPISessionContainer.instance().intervalAccessToken.put(_key,profiler);

            // A non-empty resultCode is either a real failure or the non-customer code "90", which
            // is handled as a partial success in the else branch.
            if (errorCode.length() > 0 ) {
                if (!"90".equals(errorCode)) {
                    activityRequest.put("SUCCESS", false);
                    activityRequest.put("MESSAGE", "[" + category + ":" + errorCode + "] " + errorMessage);
                    SHSPActivator.instance().request(SHSPActivator.Action.ACCESS_TOKEN_RESPONSE, activityRequest);

                    // With autoRenewSession on, a failed refresh grant is thrown as REFRESHTOKEN;
                    // the outer catch keeps that kind so the caller can renew via SAML instead of
                    // failing.
                    if (_isRefreshTokenRequest && SHSharedPlatform.instance().booleanProperty("autoRenewSession")) {
                        throw new CXTransactionException("REFRESHTOKEN", "[" + category + ":" + errorCode + "] " + errorMessage);
                    }

                    if ("BANK".equals(getKey())) {
                        // "92" means the user must agree again: _needAgree is set and
                        // NONCUSTOMERSHP thrown before the generic handling below.
                        if (ERROR_NONCUSTOMER_SHP.equals(errorCode)) {
                            setNeedAgree(true);
                            setUnderconstruction(false);
                            throw new CXTransactionException("NONCUSTOMERSHP", errorMessage);
                        } else if (ERROR_CIF_DUPLICATE_NAME_DIFFERENT.equals(errorCode)) { //중복고객
                            setDuplicateCif(true);
                            setSameName(false);
                            errorMessage = "고객님 죄송합니다!\n예시은행 고객정보가\n중복으로 확인되고 있습니다.\n";
                            errorMessage += "\n슈퍼SOL은 예시금융그룹 공동 서비스 플랫폼입니다. 고객님은 예시은행의 정확한 고객정보 확인이 어려워 슈퍼SOL 이용에 제한이 있습니다.\n가까운 예시은행 영업점을 방문하시어 직원에게 '고객정보 통합(병합)' 요청을 해주세요. (신분증 지참)";
                        } else if (ERROR_CIF_DUPLICATE_NAME_SAME.equals(errorCode)) { //중복고객
                            setDuplicateCif(true);
                            setSameName(true);
                            errorMessage += " , ERROR_CIF_DUPLICATE_NAME_SAME";
                        } else if (ERROR_CIF_INVALID.equals(errorCode)) { //잘못된 cif
                            setCifError(true);
                            errorMessage += " , ERROR_CIF_INVALID";
                        } else if (ERROR_CIF_NOTFOUND.equals(errorCode)  || ERROR_CIF_CORE.equals(errorCode)) {
                        } else if (ERROR_CIF_DB.equals(errorCode)) {
                        }
                    }

                    // Every error other than "90" that gets this far ends as ACCESSTOKEN with the
                    // category and code in the message, e.g. "[G/W:700] text".
                    setUnderconstruction(true);
                    throw new CXTransactionException("ACCESSTOKEN", "[" + category + ":" + errorCode + "] " + errorMessage);
                } else {
                    // For "90", a BANK session on a subChannel other than "02" or "03" is treated
                    // as not agreed and not transactionable; every other case records a successful
                    // non-customer, leaving _customer false so later token-requiring calls fail
                    // with NONCUSTOMER in onTransmit.
                    String subChannnel = SHSharedPlatform.instance().stringProperty("subChannel");
                    if(!subChannnel.equals("02") && !subChannnel.equals("03") && "BANK".equals(getKey())) {
                        setNeedAgree(true);
                        setUnderconstruction(false);
                        SHSPUser.instance().put("bankTransactionable", false);
                        throw new CXTransactionException("NONCUSTOMERSHP", errorMessage);
                    } else {
                        setStatusUpdated(true);
                        _customer = false;
                        activityRequest.put("SUCCESS", true);
                        activityRequest.put("MESSAGE", "NONCUSTOMER");
                        SHSPActivator.instance().request(SHSPActivator.Action.ACCESS_TOKEN_RESPONSE, activityRequest);
                    }
                }
            } else {
                if (_accessToken == null) {
                    setUnderconstruction(true);
                    activityRequest.put("SUCCESS", false);
                    activityRequest.put("MESSAGE", "Invalid Access Token");
                    SHSPActivator.instance().request(SHSPActivator.Action.ACCESS_TOKEN_RESPONSE, activityRequest);
                    throw new CXTransactionException("ACCESSTOKEN", "Invalid Access Token(_accessToken null)");
                }
                if (_refreshToken == null) {
                    setUnderconstruction(true);
                    activityRequest.put("SUCCESS", false);
                    activityRequest.put("MESSAGE", "Invalid Refresh Token");
                    SHSPActivator.instance().request(SHSPActivator.Action.ACCESS_TOKEN_RESPONSE, activityRequest);
                    throw new CXTransactionException("ACCESSTOKEN", "Invalid Refresh Token(_refreshToken null)");
                }

                // CUSNO defaults to an empty string and is only used by the BANK branch below.
                String cusno = dataBody.optString("CUSNO", "");

                // Triger Log 보내는 api
                if("BANK".equals(getKey())) {

                    // BANK sessions fire a fixed analytics trigger on every successful token
                    // grant.
                    JSONObject triggerRequest = new JSONObject();
                    triggerRequest.put("MENU", "MAIN");
                    triggerRequest.put("PREV", "");
                    triggerRequest.put("CODE", "SB00449_STEP00000001");
                    triggerRequest.put("ANALYTICS_SCENARIO_CODE", "SB00449");
                    triggerRequest.put("ANALYTICS_ITEM_CODE", "");
                    triggerRequest.put("ANALYTICS_FROM", "");

                    SHSPActivator.instance().request(SHSPActivator.Action.TRIGGER, triggerRequest);


                    // An absent eFiincEntYn counts as "Y", so only an explicit other value blocks
                    // the session and throws TRANSACTIONABLE.
                    String eFiincEntYn = dataBody.optString("eFiincEntYn", "Y");

                    SHSPUser.instance().put("bankCustomerNumber", cusno);
                    if (eFiincEntYn.equals("Y")) {
                        setNeedAgree(false);
                        SHSPUser.instance().put("bankTransactionable", true);
                        //은행 상태 업데이트 한다.
                        updateBankStatus(cusno);
                    } else {
                        setNeedAgree(true);
                        SHSPUser.instance().put("bankTransactionable", false);
                        setUnderconstruction(false);
                        throw new CXTransactionException("TRANSACTIONABLE", "전자금융 미가입 고객 입니다. 슈퍼SOL 이용동의 를 다시 진행 해 주시기 바랍니다.");
                    }

                }

                // Only this path sets _customer true, which onTransmit requires before attaching
                // the token to a request.
                setStatusUpdated(true);
                _customer = true;
                activityRequest.put("SUCCESS", true);
                // If the customer check throws, the exception is swallowed and the report goes out
                // without a MESSAGE entry.
                try {
                    if (!SHSPUser.instance().isCustomer(_key)) {
                        activityRequest.put("MESSAGE", "NONCUSTOMER");
                    } else {
                        activityRequest.put("MESSAGE", "");
                    }
                } catch (Exception ignore) { }

                SHSPActivator.instance().request(SHSPActivator.Action.ACCESS_TOKEN_RESPONSE, activityRequest);
            }
        } catch (Exception e) {
            // Nulling both tokens means the next onTransmit sees an empty token and, unless
            // underconstruction blocks it, requests a new one with the SAML grant.
            _accessToken = null;
            _refreshToken = null;
            _authData.clear();
            setUnderconstruction(true);
            // Only the REFRESHTOKEN kind survives; every other exception, including ACCESSTOKEN,
            // NONCUSTOMERSHP and TRANSACTIONABLE, is rethrown as REQUEST_FAILED with the original
            // as its cause.
            if (e instanceof CXTransactionException && "REFRESHTOKEN".equals(((CXTransactionException) e).exception))
                throw new CXTransactionException("REFRESHTOKEN", e.getLocalizedMessage());
            else
                throw new CXTransactionException("REQUEST_FAILED", "refreshAccessToken Exception", e);
        }

    }

    /**
     * Tries a normal refresh; on a REFRESHTOKEN failure it gets a new SAML token under the shared
     * lock, optionally waits one second, and asks the container to renew tokens. Any other failure
     * is swallowed and the method returns normally; the cast holds because refreshAccessToken only
     * throws CXTransactionException.
     */
    private void autoRenewAccessToken() throws Exception {
        try {
            refreshAccessToken();
        } catch (Exception exception) {
            if ("REFRESHTOKEN".equals(((CXTransactionException) exception).exception)) {
                synchronized (_samlTokenSynchronizer) {
                    try {
                        SHSPAPISessionContainer.instance().refreshSAML();
                        if (SHSharedPlatform.instance().booleanProperty("autoDelayEnabled")) {
                            Thread.sleep(1000);
                        }
                    } catch (Exception e) {
                        throw new CXTransactionException("UNAUTHORIZED", e.getLocalizedMessage(), e);
                    }
                }
                SHSPAPISessionContainer.instance().autoRenewToken();
            }
        }
    }

    /**
     * Skipped for users who have not agreed to the service; otherwise sends a fixed bank status
     * message carrying the customer number, subChannel and the user's CI, using transmit rather
     * than transmitSynchronous.
     */
    private void updateBankStatus(String cusno){
        if(!SHSPUser.instance().isAgree()) return; //슈퍼SOL 이용동의 안한 경우 전문전송 필요 없음

        SHSPAPITransaction bankTransaction = new SHSPAPITransaction();
        bankTransaction.setCode("BANK.RSAON6150A01");

        bankTransaction.put("shplusSpNo", "10211");
        bankTransaction.put("shplusTrxUUpmu", "16");
        bankTransaction.put("cusno", cusno);
        bankTransaction.put("shplusShgpCoCd", SHSharedPlatform.instance().stringProperty("subChannel"));
        bankTransaction.put("shplusTrxNatvNo", "1");
        bankTransaction.put("shplusSpVer", "V001");
        bankTransaction.put("shplusProcRsltCd", "");
        bankTransaction.put("shplusUpmuId", "002");
        bankTransaction.put("shplusIpnCntctNo", SHSPUser.instance().getString("CI"));

        bankTransaction.transmit();

    }

    /**
     * Prepares a transaction before it is sent. Returning true lets the base class send it;
     * returning false means a response was already delivered locally. Transactions that are not
     * SHSPAPITransaction, such as the token request itself, pass through untouched.
     */
    @Override
    protected boolean onTransmit(CXTransaction transaction) throws Exception {
        if (!(transaction instanceof SHSPAPITransaction))
            return true;

        // Cleared so a token fetch started by this send does not inherit a previous refresh-grant
        // marker.
        _isRefreshTokenRequest = false;

        SHSPAPITransaction apiTransaction = (SHSPAPITransaction) transaction;

        JSONObject api = null;
        boolean runAccesstoken = true;

        // The "AUTH" code has no API definition, so api stays null: only the token step runs, and
        // the transaction then gets an empty local response from the final else branch.
        if (!"AUTH".equals(apiTransaction.code())) {
            api = SHSPAPISessionContainer.instance().api(apiTransaction.code());
            if (api == null) {
                SHSPLog.d("SEND", "-------------------------------------Not defined API !!!--------------------------------------");
                SHSPLog.d("SEND", "Not defined API [" + apiTransaction.code() + "]");
                SHSPLog.d("SEND", "-------------------------------------Not defined API !!!--------------------------------------");
                throw new CXTransactionException("REQUEST_FAILED", "Not defined API [" + apiTransaction.code() + "]");
            }

            // An auth value of "FREE" skips the token entirely; for simple-sign users, APIs that
            // the sign manager flags are refused as NONCUSTOMER.
            String txType = api.optString("auth");
            if ("FREE".equals(txType)) {
                runAccesstoken = false;
            } else {

                if ( SHSPSimpleSignManager.INSTANCE.isSimpleSign() ) {
                    //Login Auth값 filter 처리
                    if ( SHSPSimpleSignManager.INSTANCE.getAuthValue(api)) {
                        throw new CXTransactionException("NONCUSTOMER", apiTransaction.code() + "\nSimple Member");
                    }
                }
            }
        }

        SHSPLog.d("SEND", " [" + apiTransaction.code() + "]");

        // REQUEST PROCESS
        if (runAccesstoken) {

            // On subChannel "03", token-requiring calls also need a logged-in user who has agreed.
            if(SHSharedPlatform.instance().stringProperty("subChannel").equals("03")){
                if (!SHSPUser.instance().isLogin()){
                    SHSPLog.d("SEND", "Not Login [" + apiTransaction.code() + "]");
                    throw new CXTransactionException("UNAUTHORIZED", apiTransaction.code() + "\nNot Login");
                }
                if (!SHSPUser.instance().isAgree()){
                    SHSPLog.d("SEND", "Not Agree [" + apiTransaction.code() + "]");
                    throw new CXTransactionException("UNAUTHORIZED", apiTransaction.code() + "\nNot Agree");
                }
            }

            // An empty SAML token is fetched first, since the SAML grant in refreshAccessToken
            // needs it.
            synchronized (_samlTokenSynchronizer) {

                String samlToken = SHSPAPISessionContainer.instance().SAMLToken();
                if (samlToken == null || samlToken.length() <= 0) {
                    try {
                        SHSPLog.d("DKLog", "[SHSPAPISeesion] onTransmit: SAML Null");
                        SHSPAPISessionContainer.instance().refreshSAML();
                        if (SHSharedPlatform.instance().booleanProperty("autoDelayEnabled")) {
                            Thread.sleep(1000);
                        }
                    } catch (Exception e) {
                        throw new CXTransactionException("UNAUTHORIZED", e.getLocalizedMessage(), e);
                    }
                }
            }

            // A new token is requested only while not underconstruction; after a failed refresh
            // the token is null and the send later fails with ACCESSTOKEN until the flag is
            // cleared or reset runs.
            synchronized (_accessTokenSynchronizer) {
                if (!_underconstruction) {

                    if (_accessToken == null || _accessToken.length() <= 0) {
                        refreshAccessToken();
                    } else {
                        // An AUTH call with a token already present is marked as updated without
                        // any network request.
                        if ("AUTH".equals(apiTransaction.code())) {
                            setStatusUpdated(true);
                        }
                    }
                }
            }
        }

        if (api != null) {

            // A charset in the API definition overrides the session charset for both the body and
            // the Content-Type below.
            String setCharset = api.optString("charset");
            if ( setCharset != null && setCharset.length() > 0) {
                apiTransaction.setCharset(setCharset);
            }

            String target;

            // Requests flagged by the demo utility go to a base URL decoded from the domain
            // constant plus the API url, bypassing target() and the environment rewrite.
            if (SHSPDemoUtils.isUseRealTerm(apiTransaction.request())) {
                target = new String(Base64.decode(Domain.OPENAPI_BANK.getPro(), Base64.NO_WRAP), Charset.forName("UTF-8"));
                target = target + api.optString("url", "");
                apiTransaction.setTarget(target);
            } else {
                // Only the TEST environment rewrites paths; any other value, including the DEVELOP
                // default, uses the url as defined.
                String environment = SHSharedPlatform.instance().stringProperty("environment");
                if (TextUtils.isEmpty(environment))
                    environment = "DEVELOP";
                target = api.optString("url", "");
                switch (environment) {

                    case "TEST":
                        // Examples: for INSURANCE or LIFE "/x" becomes "/test/x"; for BANK
                        // "/bank/acct" becomes "/ntst/acct", since substring(6) drops the six
                        // characters of "/bank/".
                        switch (_key) {
                            case "INSURANCE":
                            case "LIFE":
                                target = "/test" + target;
                                break;
                            case "BANK":
                                if (target.startsWith("/bank/")) {
                                    target = "/ntst/" + target.substring(6, target.length());
                                }
                                break;
                            default:
                        }
                        if (runAccesstoken) {
                            // "/SGP/foo" becomes "/SGP/sptst/foo" for token calls and
                            // "/SGP/sptst/guest/foo" for FREE calls; substring(5) drops "/SGP/".
                            if (target.startsWith("/SGP/")) {
                                target = "/SGP/sptst/" + target.substring(5, target.length());
                            }
                        } else {
                            if (target.startsWith("/SGP/")) {
                                target = "/SGP/sptst/guest/" + target.substring(5, target.length());
                            }
                        }
                        break;
                    default:
                }

                target = target() + target;
                apiTransaction.setTarget(target);
            }

            setAPISplunkMintIn(apiTransaction);

            apiTransaction.setTargetName(_key);
            // A Content-Type the caller already set is kept; otherwise JSON is declared with the
            // chosen charset.
            if (!apiTransaction.httpHeader().containsKey("Content-Type")) {
                if ( setCharset != null && setCharset.length() > 0)
                    apiTransaction.putForHTTPHeader("Content-Type", "application/json;charset=" + setCharset);
                else {
                    apiTransaction.putForHTTPHeader("Content-Type", "application/json;charset=" + targetCharset());
                }
            }
            apiTransaction.putForHTTPHeader("apikey", SHSharedPlatform.instance().stringProperty("clientID"));

            // Token-requiring calls need both a customer session and a non-null token; a
            // non-customer session fails here even when a token exists.
            if (runAccesstoken) {

                if (!_customer) {
                    String errMessage = apiTransaction.code() + "\n" +
                            "\nNoncustomer\n";
                    throw new CXTransactionException("NONCUSTOMER", errMessage);
                }

                if (_accessToken != null) {
                    apiTransaction.setAccessToken(_accessToken);
                } else {
                    throw new CXTransactionException("ACCESSTOKEN", "Invalid Access Token(onTransmit, _accessToken null)");
                }
            }

            if ("BANK".equals(_key)) {
                apiTransaction.putForHeader("apiVersion", "2.0");
            }

            apiTransaction.setMethod(api.optString("method", ""));

            // Timeouts are in seconds and may be fractional, e.g. 1.5 becomes 1500 ms; the
            // per-transaction option is applied second and so overrides the API definition.
            if (api.has("timeout"))
                apiTransaction.setTimeout((int) (api.optDouble("timeout") * 1000));

            if (apiTransaction.option().has("timeout"))
                apiTransaction.setTimeout((int) (apiTransaction.option().optDouble("timeout") * 1000));

            // Extra auth data from the action is merged into the HTTP header, data header and
            // body; a failing header entry is logged and skipped, and any other failure is logged,
            // not thrown.
            JSONObject additional = new SHSPActionAuth().onTransmit(_key);

            if (additional != null) {
                try {

                    SHSPLog.d("SEND", "Auth.onTransmit additional : " + additional);
                    JSONObject httpHeader = additional.optJSONObject("httpHeader");
                    JSONObject header = additional.optJSONObject("dataHeader");
                    JSONObject body = additional.optJSONObject("dataBody");
                    if (httpHeader != null) {
                        Iterator<String> httHeaderKeys = httpHeader.keys();
                        while (httHeaderKeys.hasNext()) {
                            String httpHeaderKey = httHeaderKeys.next();
                            try {
                                apiTransaction.putForHTTPHeader(httpHeaderKey, httpHeader.getString(httpHeaderKey));
                            } catch (Exception e){
                                SHSPLog.trace(e);
                            }
                        }
                    }
                    if (header != null)
                        apiTransaction.putForHeader(header);
                    if (body != null)
                        apiTransaction.put(body);
                } catch (Exception e) {
                    SHSPLog.trace(e);
                }
            } else {
                // Without additional auth data, only a BANK session adds a header, taking its
                // value from the user's "KEYOWRD" entry; the other keys map to cases that add
                // nothing.
                int errorType = -1;
                switch (_key) {
                    case "BANK":
                        errorType = 0;
                        break;
                    case "CARD":
                        errorType = 1;
                        break;
                    case "INVESTMENT":
                        errorType = 2;
                        break;
                    case "INSURANCE":
                        errorType = 3;
                        break;
                    default:
                        errorType = -1;
                        break;
                }


                switch (errorType) {
                    case 0:
                        apiTransaction.putForHeader("세션ID", SHSPUser.instance().getString("KEYOWRD"));
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                    default:
                        break;
                }
            }

            new HashMap<>().put("TARGET", _key);

            // DUMMY 처리
            JSONObject dummyObj= SHSPAPISessionContainer.instance().dummy(apiTransaction.code());
            // A configured dummy response is delivered through incomingResponse after a 100 ms
            // pause, and false is returned so nothing goes over the network.
            if (dummyObj != null) {
                Thread.sleep(100);
                byte[] data = dummyObj.toString().getBytes("utf-8");
                ((CXURLTransaction)transaction).setLocalCharset("utf-8");
                incomingResponse(data, transaction.identifier());
                return false;
            }
        } else {
            // With no API definition (the AUTH case), an empty dataHeader and dataBody envelope is
            // delivered locally, so the caller still receives the usual response shape.
            try {
                JSONObject dummyObj= new JSONObject();
                dummyObj.putOpt("dataHeader", new JSONObject());
                dummyObj.putOpt("dataBody", new JSONObject());
                byte[] data = dummyObj.toString().getBytes("utf-8");
                ((CXURLTransaction)transaction).setLocalCharset("utf-8");
                incomingResponse(data, transaction.identifier());
            } catch (Exception e) {
                SHSPLog.trace(e);
            }
            return false;
        }

        return true;
    }

    /**
     * Checks a response's dataHeader; a successCode other than "0" is a failure. Gateway ("G/W")
     * failures with code "89", or "400" when autoRenewSession is on, renew the token and send the
     * transaction again, returning false so this response is not delivered. Other gateway failures
     * and all non-gateway failures throw.
     */
    @Override
    protected boolean onResponse(CXTransaction transaction) throws Exception {
        if (!(transaction instanceof SHSPAPITransaction)) return true;

        SHSPAPITransaction apiTransaction = (SHSPAPITransaction) transaction;
        if (apiTransaction.response().has("dataHeader")) {
            JSONObject header = apiTransaction.response().optJSONObject("dataHeader");
            String category = header.optString("category", "");
            String successCode = header.optString("successCode", "0");
            String resultCode = header.optString("resultCode", "0");
            if (!successCode.equals("0")) {
                if ("G/W".equals(category)) {
                    SHSPLog.d("DKLog", "[SHSPAPISeession] onResponse: resultCode = " + resultCode);
                    boolean renew = false;
                    if ("89".equals(resultCode)) {
                        SHSPLog.d("DKLog", "[SHSPAPISeession] onResponse: renew = true 1");
                        renew = true;
                    }

                    if (SHSharedPlatform.instance().booleanProperty("autoRenewSession") && "400".equals(resultCode)) {
                        SHSPLog.d("DKLog", "[SHSPAPISeession] onResponse: renew = true 2");
                        renew = true;
                    }

                    if (renew) {
                        SHSPLog.d("DKLog", "[SHSPAPISeession] onResponse: renew = true 3");
                        synchronized (_accessTokenSynchronizer) {
                            // Renewal happens only if this request carried the current token, so
                            // several requests failing with the same stale token renew once and
                            // the rest simply resend with the new token.
                            if (_accessToken.equals(apiTransaction.accessToken())) {
                                _accessToken = null;
                                if (SHSharedPlatform.instance().booleanProperty("autoRenewSession")) {
                                    SHSPLog.d("DKLog", "[SHSPAPISeession] onResponse: renew = true 4");
                                    autoRenewAccessToken();
                                } else {
                                    SHSPLog.d("DKLog", "[SHSPAPISeession] onResponse: renew = true 5");
                                    refreshAccessToken();
                                }
                            }
                        }
                        apiTransaction.setIndicatorRenewed(true);

                        // The same transaction is sent again, so onTransmit runs once more and
                        // attaches the renewed token.
                        transmit(apiTransaction);
                        return false;
                    }
                } else {
                    throw new CXTransactionException("SHARED_PLATFORM_API_ERROR", header.optString("resultMessage"));
                }

                // Reached only for gateway failures that did not qualify for renewal; category is
                // "G/W" here, so the message always gains "\ncategory : G/W".
                setUnderconstruction(true);
                String appendingMessage = category;
                if (!TextUtils.isEmpty(appendingMessage))
                    appendingMessage = "\ncategory : " + category;
                throw new CXTransactionException("SHARED_PLATFORM_GATEWAY_ERROR", header.optString("resultMessage") + appendingMessage);
            }
        }
        return true;
    }

    /**
     * In non-real builds the exception's own message is returned unchanged. In real builds each
     * exception kind maps to a prefixed user-facing text, Korean or English by device language;
     * CRITICALEXIT keeps the raw message and SHARED_PLATFORM_API_ERROR keeps the server message
     * after the prefix.
     */
    @Override
    protected String onTransmitExceptionMessage(CXTransaction transaction, CXTransactionException exception) {
        String message = exception.getLocalizedMessage();
        if (SHSPConstants.isReal()) {
            message = SHSPCommonUtil.isKoreanLanguage() ? SHSPConstants.getCategoryCode(_key) + "처리중 오류가 발생 하였습니다.\n잠시후 서비스를 이용해 주시길 바랍니다." : SHSPConstants.getCategoryCode(_key) + "Error in processing. \n Please retry later.";
        }
        if (SHSPConstants.isReal()) {
            switch (exception.exception) {
                case "UNAUTHORIZED":
                    message = SHSPCommonUtil.isKoreanLanguage() ? SHSPConstants.getCategoryCode(_key) + "회원정보 확인중 오류가 발생 하였습니다.\n다시 로그인 후 거래 해주시기 바랍니다." : SHSPConstants.getCategoryCode(_key) + "Error in verifying membership. \n Please relog in to continue.";
                    break;
                case "ACCESSTOKEN":
                    message = SHSPCommonUtil.isKoreanLanguage() ? SHSPConstants.getCategoryCode(_key) + "서비스 지연으로 이용에 불편을 드려 죄송합니다.\n잠시후 서비스를 이용해 주시길 바랍니다. (ACCESSTOKEN)" : SHSPConstants.getCategoryCode(_key) + "Apologies for the delays in the service. \n Please retry later. (ACCESSTOKEN)";
                    break;
                case "CRITICALEXIT":
                    message = exception.getLocalizedMessage();
                    break;
                case "TIMEOUT":
                    message = SHSPCommonUtil.isKoreanLanguage() ? SHSPConstants.getCategoryCode(_key) + "서버와의 응답이 지연되고 있습니다.\n잠시후 서비스를 이용해 주시길 바랍니다." : SHSPConstants.getCategoryCode(_key) + "Server response delay. \n Please retry later.";
                    break;
                case "CONNECT_FAILED":
                    message = SHSPCommonUtil.isKoreanLanguage() ? SHSPConstants.getCategoryCode(_key) + "서버에 접속 할 수 없습니다.\n잠시후 서비스를 이용해 주시길 바랍니다." : SHSPConstants.getCategoryCode(_key) + "Failed to connect to the server. \n Please retry later.";
                    break;
                case "UNDERCONSTRUCTION":
                    message = SHSPCommonUtil.isKoreanLanguage() ? SHSPConstants.getCategoryCode(_key) + "서비스 지연으로 이용에 불편을 드려 죄송합니다.\n잠시후 서비스를 이용해 주시길 바랍니다. (UNDERCONSTRUCTION)" : SHSPConstants.getCategoryCode(_key) + "Apologies for the delays in the service. \n Please retry later. (UNDERCONSTRUCTION)";
                    break;
                case "SHARED_PLATFORM_GATEWAY_ERROR":
                    message = SHSPCommonUtil.isKoreanLanguage() ? SHSPConstants.getCategoryCode(_key) + "서비스 지연으로 이용에 불편을 드려 죄송합니다.\n잠시후 서비스를 이용해 주시길 바랍니다. (GATEWAY)" : SHSPConstants.getCategoryCode(_key) + "Apologies for the delays in the service. \n Please retry later. (GATEWAY)";
                    break;

                case "SHARED_PLATFORM_API_ERROR":
                    message = SHSPConstants.getCategoryCode(_key) + exception.getLocalizedMessage();
                    break;
                default:
                    message = SHSPCommonUtil.isKoreanLanguage() ? SHSPConstants.getCategoryCode(_key) + "처리중 오류가 발생 하였습니다.\n잠시후 서비스를 이용해 주시길 바랍니다." : SHSPConstants.getCategoryCode(_key) + "Error in processing. \n Please retry later.";
                    break;
            }
        }
        return message;
    }

    public String getKey() {
        return _key;
    }

    public void setKey(String key) {
        _key = key;
    }

    /**
     * The flag is only stored and returned by this class.
     */
    public boolean getUpdateAuthEnabled() {
        return _updateAuthEnabled;
    }

    public void setUpdateAuthEnabled(boolean enabled) {
        _updateAuthEnabled = enabled;
    }

    /**
     * Only on subChannel "03": reports the API code, with the body's serviceCode appended when
     * present, e.g. "CODE (S01)", together with the target and this instance. It runs on a new
     * thread so the report never delays the send, and errors are logged.
     */
    private void setAPISplunkMintIn(SHSPAPITransaction apiTransaction){
        if(SHSharedPlatform.instance().stringProperty("subChannel").equals("03")){

            String transactionId = apiTransaction.code();

            JSONObject _dataBody = apiTransaction.dataBody();
            if (_dataBody != null) {
                String serviceCode = _dataBody.optString("serviceCode");
                if (TextUtils.isEmpty(serviceCode) == false) transactionId += " (" + serviceCode + ")";
            }

            // Copied into an effectively final variable so the lambda can capture it.
            String finalTransactionId = transactionId;
            new Thread(() -> {
                try {
                    new SHSPActionNavigator().splunkMintIn(SHSPNavigator.instance().getCurrentMenuId(), finalTransactionId, apiTransaction.target() + " , instance : " + this );

                } catch (Exception e) {
                    SHSPLog.trace(e);
                }
            }).start();
        }
    }

    /** Transactions in flight, by key, for the duplicate check (set up empty with the session). */
    private HashMap<String, CXTransaction> transactionsCheckDuplicate;
    /**
     * True only while the current token request uses the refresh_token grant.
     */
    private boolean _isRefreshTokenRequest = false;

    /**
     * Per-instance lock guarding token checks and refreshes in onTransmit and onResponse, unlike
     * the SAML lock shared by every instance.
     */
    private final Object _accessTokenSynchronizer = new Object();
    private String _accessTokenPath = "";
    /**
     * Empty at start and after reset, which triggers a fetch on the first token-requiring send;
     * null after a failed refresh or while a renewal is under way.
     */
    private String _accessToken = "";
    private String _refreshToken = "";

    private boolean _updateAuthEnabled = false;

    private boolean _statusUpdated = false;
    /**
     * Set true only by a successful, non-"90" token response; onTransmit refuses token-requiring
     * calls while it is false.
     */
    private boolean _customer = false;
    /**
     * While true, onTransmit makes no refresh attempts.
     */
    private boolean _underconstruction = false;
    private String _underconstructionMessage = "";
    private boolean _duplicateCif = false;
    private boolean _sameName = false;
    private boolean _cifError = false;
    private boolean _needAgree = false;

    private boolean _igonreException = false;
    private HashMap<String, String> _authData = new HashMap<>();
    /**
     * Channel name such as "BANK", "CARD", "INVESTMENT", "INSURANCE" or "LIFE"; it selects token
     * parameters, path rewrites, headers and message prefixes.
     */
    private String _key = "";
}
