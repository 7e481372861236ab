/*
 * Builds, signs, sends and parses JSON API requests on top of the inherited URL transaction.
 * initialize() creates a request whose dataHeader holds device and app properties and whose
 * dataBody starts empty; put and putForHeader then fill them. setOption merges per-call options
 * and sets the indicator, error popup and error-level flags from them. transmit() first tries to
 * extend the session, then hands this object to the session chosen by code(). bytes() serializes,
 * logs and HMAC-signs the request, and setBytes() parses the reply into response() and copies the
 * reqKey response header into its dataHeader.
 */
package com.selrilia.shared_platform.core.network;

import android.util.Base64;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.SHSPDevice;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.action.SHSPActionAuth;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.jni.SharedJNI;
import com.selrilia.shared_platform.utils.SHSPDemoUtils;

import java.util.Iterator;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;
import net.lanvador.network.CXURLTransaction;

import org.json.JSONObject;

public class SHSPAPITransaction extends CXURLTransaction {
    public static final String ERROR_API = "SHARED_PLATFORM_API_ERROR";
    public static final String ERROR_GATEWAY = "SHARED_PLATFORM_GATEWAY_ERROR";
    public static final String ERROR_ACCESSTOKEN = "ACCESSTOKEN";
    public static final String ERROR_REFRESHTOKEN = "REFRESHTOKEN";
    public static final String ERROR_UNDERCONSTRUCTION = "UNDERCONSTRUCTION";
    public static final String ERROR_UNAUTHORIZED = "UNAUTHORIZED";
    public static final String ERROR_CRITICALEXIT = "CRITICALEXIT";
    public static final String ERROR_TRANSACTIONABLE = "TRANSACTIONABLE";
    public static final String ERROR_NONCUSTOMER = "NONCUSTOMER";
    public static final String ERROR_NONCUSTOMER_SHP = "NONCUSTOMERSHP";

    /**
     * Transaction code. transmit() uses it to pick the session and, when it contains LIFE or
     * INSURANCE, to add extra HTTP headers; every log block also prints it. It starts as an empty
     * string, so the contains checks work even before setCode is called.
     */
    private String _code = "";
    private String _tempCode = "";
    /**
     * These three objects are created in initialize(). Until it runs, put, putForHeader, setOption
     * and dataBody() would dereference null.
     */
    private JSONObject _request;
    private JSONObject _response;
    private JSONObject _option;
    private String _authority = "AUTH";
    private String _accessToken = "";
    /**
     * By default the error popup and indicator capture are on and control error level is off.
     * setOption can change the popup and control-level flags.
     */
    private boolean _errorPopupEnabled = true;
    private boolean _indicatorCaptureEnabled = true;
    private boolean _closeErrorOccurs = false;
    private boolean _controlErrorLevel = false;

    public SHSPAPITransaction() {
        super();
    }

    public SHSPAPITransaction(CXTransaction.ResultListener listener) {
        super(listener);
    }

    public SHSPAPITransaction(CXTransaction.ResultOnUiThreadListener listener) {
        super(listener);
    }

    public void setErrorPopupEnabled(boolean enabled) {
        _errorPopupEnabled = enabled;
    }

    public boolean errorPopupEnabled() {
        return _errorPopupEnabled;
    }

    public void setControlErrorLevel(boolean enabled) {
        _controlErrorLevel = enabled;
    }

    public boolean controlErrorLevel() {
        return _controlErrorLevel;
    }

    public void setIndicatorCaptureEnabled(boolean enabled) {
        _indicatorCaptureEnabled = enabled;
    }

    public boolean indicatorCaptureEnabled() {
        return _indicatorCaptureEnabled;
    }

    /**
     * Also writes the Authorization HTTP header as a bearer token. A later call replaces that
     * header with the new token.
     */
    public void setAccessToken(String accessToken) {
        _accessToken = accessToken;
        putForHTTPHeader("Authorization", "Bearer " + _accessToken);
    }

    public String accessToken() {
        return _accessToken;
    }

    @Override
    public void initialize() {
        super.initialize();

        // Fresh objects are made on each call, so calling initialize again discards any body
        // fields, header fields and options already set.
        _request = new JSONObject();
        _response = new JSONObject();
        _option = new JSONObject();

        try {
            _request.putOpt("dataHeader", new JSONObject());
            _request.putOpt("dataBody", new JSONObject());
            // Each header field is read from the shared platform properties at this moment, so
            // later property changes are not reflected in this request. putOpt skips a null value,
            // so a missing property leaves the key out instead of storing null.
            _request.optJSONObject("dataHeader").putOpt("subChannel", SHSharedPlatform.instance().stringProperty("subChannel"));
            _request.optJSONObject("dataHeader").putOpt("deviceModel", SHSharedPlatform.instance().stringProperty("deviceModel"));
            _request.optJSONObject("dataHeader").putOpt("deviceOs", SHSharedPlatform.instance().stringProperty("deviceOs"));
            _request.optJSONObject("dataHeader").putOpt("carrier", "shp");
            _request.optJSONObject("dataHeader").putOpt("connectionType", SHSharedPlatform.instance().stringProperty("connectionType"));
            _request.optJSONObject("dataHeader").putOpt("appName", SHSharedPlatform.instance().stringProperty("appName"));
            _request.optJSONObject("dataHeader").putOpt("appVersion", SHSharedPlatform.instance().stringProperty("appVersion"));
            _request.optJSONObject("dataHeader").putOpt("moduleVersion", "5.2.2.0000");
            _request.optJSONObject("dataHeader").putOpt("udId", SHSharedPlatform.instance().stringProperty("udid"));
            // The current menu id is sent as the screen number.
            _request.optJSONObject("dataHeader").putOpt("scrNo", SHSPNavigator.instance().getCurrentMenuId());
            _request.optJSONObject("dataHeader").putOpt("language", SHSharedPlatform.instance().stringProperty("language"));
            // The transaction identifier goes out as the reqKey HTTP header. setBytes looks for a
            // reqKey header in the response.
            putForHTTPHeader("reqKey", identifier());
        } catch (Exception exception) {
            SHSPLog.trace(exception);
        }
    }

    @Override
    public byte[] bytes() throws Exception {
        // The compact form is what gets signed and sent. The form indented by four spaces is only
        // for logging; it is split into lines so each line becomes its own log entry.
        String str = _request.toString();
        String message = _request.toString(4);
        String logs[] = message.split("\\n");

        SHSPLog.d("SEND", "-------------------------------------------------------------------------------------------------------------------------");
        SHSPLog.d("SEND", " * Shared Platform Open API request");
        SHSPLog.d("SEND", " * id   : " + identifier());
        SHSPLog.d("SEND", " * code : " + _code);
        SHSPLog.d("SEND", " * url  : " + target());
        SHSPLog.d("SEND", " * HTTP header"); // http header 확인용
        SHSPLog.d("SEND", " * HTTP body"); // http body 확인용
        for (int i = 0; i < logs.length; i++)
            SHSPLog.d("SEND", logs[i]);
        SHSPLog.d("SEND", "-------------------------------------------------------------------------------------------------------------------------");

        // When device logging is on, the same request block is also passed to loggingEvent as a
        // single string.
        if ( SHSPDevice.instance().deviceLogEnabled() ) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("-------------------------------------------------------------------------------------------------------------------------");
            logBuffer.append(" * Shared Platform Open API request");
            logBuffer.append(" * id   : " + identifier());
            logBuffer.append(" * code : " + _code);
            logBuffer.append(" * url  : " + target());
            logBuffer.append(" * HTTP header"); // http header 확인용
            logBuffer.append(" * HTTP body"); // http body 확인용
            for (int i = 0; i < logs.length; i++)
                logBuffer.append(logs[i]);
            logBuffer.append("-------------------------------------------------------------------------------------------------------------------------");
            loggingEvent(logBuffer.toString());
        }

        // The native key is the default signing key.
        String signingKey = SharedJNI.instance().getHashKeyJNI();

        // Requests for the real terminal are signed with the alternate key.
        boolean isUseRealTerm = SHSPDemoUtils.isUseRealTerm(_request);
        if( isUseRealTerm ){
            signingKey = SharedJNI.instance().getHashKeyJNI(false);
        }

        String hsKey = null;
        // The HMAC-SHA256 is computed over exactly the bytes returned below, in the target
        // charset, so the signature matches the sent body byte for byte. The signature covers the
        // request as serialized in this call.
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(signingKey.getBytes(), "HmacSHA256"));
        // The 32-byte digest becomes a 44-character Base64 string. NO_WRAP keeps it on one line,
        // which it must be to serve as a header value.
        hsKey = Base64.encodeToString(mac.doFinal(str.getBytes(this.targetCharset())), Base64.NO_WRAP);
        putForHTTPHeader("hsKey", hsKey);

        return str.getBytes(this.targetCharset());
    }

    @Override
    public void setBytes(byte[] data) throws Exception {
        // The reply is decoded with the local charset, while the request was encoded with the
        // target charset.
        String str = new String(data, this.localCharset());
        try {
            // If the body is not a JSON object, it is logged in full to both logs and rethrown as
            // a REQUEST_FAILED transaction exception that wraps the parse error. In that case
            // _response keeps its previous value, because the assignment never happens.
            _response = new JSONObject(str);
        } catch ( Exception exception ) {
            if ( SHSPDevice.instance().deviceLogEnabled() ) {
                StringBuffer logBuffer = new StringBuffer();
                logBuffer.append("-------------------------------------------------------------------------------------------------------------------------\n");
                logBuffer.append(" * Shared Platform Open API Response\n");
                logBuffer.append(" * id   : " + identifier() + "\n");
                logBuffer.append(" * code : " + _code + "\n");
                logBuffer.append(" * url  : " + target() + "\n");
                logBuffer.append("----Invalid response data!!!-----\n");
                logBuffer.append(str.concat("\n"));
                logBuffer.append("----Invalid response data!!!-----\n");
                logBuffer.append("-------------------------------------------------------------------------------------------------------------------------\n");
                loggingEvent(logBuffer.toString());
            }

            SHSPLog.d("RECV", "-------------------------------------------------------------------------------------------------------------------------");
            SHSPLog.d("RECV", " * Shared Platform Open API Response");
            SHSPLog.d("RECV", " * id   : " + identifier());
            SHSPLog.d("RECV", " * code : " + _code);
            SHSPLog.d("RECV", " * url  : " + target());
            SHSPLog.d("RECV", "----Invalid response data!!!-----");
            SHSPLog.d("RECV", str);
            SHSPLog.d("RECV", "----Invalid response data!!!-----");
            SHSPLog.d("RECV", "-------------------------------------------------------------------------------------------------------------------------");

            throw new CXTransactionException("REQUEST_FAILED", "Invalid response data(API Transaction), string : ".concat(str), exception);
        }

        // Log
        String message = _response.toString(4);
        String logs[] = message.split("\\n");
        SHSPLog.d("RECV", "-------------------------------------------------------------------------------------------------------------------------");
        SHSPLog.d("RECV", " * Shared Platform Open API Response");
        SHSPLog.d("RECV", " * id   : " + identifier());
        SHSPLog.d("RECV", " * code : " + _code);
        SHSPLog.d("RECV", " * url  : " + this.target());
        SHSPLog.d("RECV", " * HTTP header"); // http header 확인용
        SHSPLog.d("RECV", " * HTTP body"); // http body 확인용
        for( int i=0;i<logs.length;i++ ) {
            SHSPLog.d("RECV", logs[i]);
        }
        SHSPLog.d("RECV", "-------------------------------------------------------------------------------------------------------------------------");

        if ( SHSPDevice.instance().deviceLogEnabled() ) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("-------------------------------------------------------------------------------------------------------------------------\n");
            logBuffer.append(" * Shared Platform Open API Response\n");
            logBuffer.append(" * id   : " + identifier() + "\n");
            logBuffer.append(" * code : " + _code + "\n");
            logBuffer.append(" * url  : " + target() + "\n");
            logBuffer.append(" * HTTP header\n"); // http header 확인용
            logBuffer.append(" * HTTP body\n"); // http body 확인용
            for( int i=0;i<logs.length;i++ ) {
                logBuffer.append(logs[i] + "\n");
            }
            logBuffer.append("-------------------------------------------------------------------------------------------------------------------------\n");
            loggingEvent(logBuffer.toString());
        }

        // The reqKey response header can carry several values. They are joined with no separator,
        // so ["ab","cd"] becomes "abcd", and stored as dataHeader.reqKey in the parsed response.
        // Nothing is copied when the header is absent or the response has no dataHeader.
        if( _responseHeader != null ) {
            if ( _responseHeader.containsKey("reqKey") ){
                List<String> reqKeyArgs = _responseHeader.get("reqKey");
                StringBuffer buffer = new StringBuffer();
                for ( int i=0; i<reqKeyArgs.size(); i++ ) {
                    buffer.append(reqKeyArgs.get(i));
                }
                if ( _response.has("dataHeader") ) {
                    _response.optJSONObject("dataHeader").putOpt("reqKey", buffer.toString());
                }
            }
        }
    }

    public String code() {
        return _code;
    }

    public void setCode(String code) {
        _code = code;
    }

    /**
     * tempCode is only stored and returned here.
     */
    public String tempCode() {
        return _tempCode;
    }

    public void setTempCode(String tempCode) {
        _tempCode = tempCode;
    }

    public JSONObject option() {
        return _option;
    }

    /**
     * Merges the given keys into the existing options, so keys from earlier calls remain unless
     * overwritten. The three flags are then read from the merged options, with their current
     * values as fallback: {"errorPopup":false} turns the popup off and leaves the indicator and
     * control level unchanged. A null option throws here.
     */
    public void setOption(JSONObject option) {
        Iterator<String> keys = option.keys();

        // Set.
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                Object optValue = option.opt(key);
                _option.putOpt(key, optValue);
            } catch (Exception exception) {
                SHSPLog.trace(exception);
            }
        }

        setIndicatorEnabled(_option.optBoolean("indicator", indicatorEnabled()));
        setErrorPopupEnabled(_option.optBoolean("errorPopup", errorPopupEnabled()));
        setControlErrorLevel(_option.optBoolean("controlErrorLevel", controlErrorLevel()));
    }

    /**
     * Writes into the request dataHeader and overwrites a key already there, including one set in
     * initialize. putOpt ignores a null key or value.
     */
    public void putForHeader(String key, Object value) {
        try {
            _request.optJSONObject("dataHeader").putOpt(key, value);
        } catch (Exception exception) {
            SHSPLog.trace(exception);
        }
    }

    /**
     * Copies each key of data into dataHeader, overwriting existing keys. A failure on one key is
     * logged and the loop continues with the rest.
     */
    public void putForHeader(JSONObject data) {
        JSONObject dataHeader = _request.optJSONObject("dataHeader");
        Iterator<String> keys = data.keys();

        // Set.
        while (keys.hasNext()) {
            String key = keys.next();

            try {
                Object value = data.opt(key);
                dataHeader.putOpt(key, value);
            } catch (Exception exception) {
                SHSPLog.trace(exception);
            }
        }
    }

    /**
     * Same as putForHeader, but writes into dataBody, which bytes() sends under that name.
     */
    public void put(String key, Object value) {
        try {
            _request.optJSONObject("dataBody").putOpt(key, value);
        } catch (Exception exception) {
            SHSPLog.trace(exception);
        }
    }

    public void put(JSONObject data) {
        JSONObject dataBody = _request.optJSONObject("dataBody");
        Iterator<String> keys = data.keys();

        // Set.
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                Object value = data.opt(key);
                dataBody.putOpt(key, value);
            } catch (Exception exception) {
                SHSPLog.trace(exception);
            }
        }
    }

    public JSONObject request() {
        return _request;
    }

    /**
     * Holds the last parsed reply. After initialize it is an empty object until setBytes succeeds.
     */
    public JSONObject response() {
        return _response;
    }

    /**
     * Errors are logged and not rethrown, so a caller cannot tell from this call alone whether
     * sending failed.
     */
    public void transmit() {
        try {
            // Only codes containing LIFE or INSURANCE get a JSON content type and two additional
            // headers. For example, "INSURANCE_01" matches, while "LIF_01" does not.
            if (_code != null && (_code.contains("LIFE") || _code.contains("INSURANCE"))) {
                putForHTTPHeader("Content-Type", "application/json;charset=UTF-8");
                putForHTTPHeader("Proworks-Body", "Y");
                putForHTTPHeader("Proworks-Lang", "ko");
            }

            // 거래 전에 세션 연장처리. 실패하더라도 본 트랜잭션을 호출하도록 하기 위해 exception을 예외처리한다.
            try {
                SHSPActionAuth auth = new SHSPActionAuth();
                auth.extendSession();
            } catch ( Exception e) {
                SHSPLog.trace(e);
            }

            // The session is looked up by code, so transactions with different codes can go
            // through different sessions.
            SHSPAPISessionContainer.instance().session(_code).transmit(this);
        } catch ( Exception exception ) {
            SHSPLog.trace(exception);
        }
    }

    /**
     * Returns the live dataBody object, so changes made to it alter the request directly.
     */
    public JSONObject dataBody() {
        return _request.optJSONObject("dataBody");
    }
}
