/*
 * Holds the signed-in user's state in one process-wide JSON object behind a lazily created
 * singleton. It answers login, agreement and per-category customer questions from that object and
 * from the API session container. Writes go through put, which tracks whether the login flag
 * changed (read once by isRefreshLogin) and schedules an analytics upload when a GCN arrives;
 * reset swaps in a fresh object and clears the API, notice, launch-event and calendar singletons.
 * verifyTransaction uses the subChannel property to choose between the shared auth action and a
 * bank-account flow. That flow gathers withdrawable accounts, opens SHSPBankAcctAuthActivity under
 * a random action id, and keeps the caller's listener in a concurrent map under that id until
 * responseSelfAction delivers a result.
 */
package com.selrilia.shared_platform.core;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.action.SHSPAction;
import com.selrilia.shared_platform.core.action.SHSPActionAuth;
import com.selrilia.shared_platform.core.action.extra.SHSPBankAcctAuthActivity;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.network.SHSPAPISession;
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.shared_platform.network.ajax.SHSPOneNoticeData;
import com.selrilia.shared_platform.network.api.SHSPOpenApiBank;
import com.selrilia.shared_platform.network.api.SHSPOpenApiCard;
import com.selrilia.shared_platform.network.api.SHSPOpenApiInsurance;
import com.selrilia.shared_platform.network.api.SHSPOpenApiInvestment;
import com.selrilia.shared_platform.network.api.SHSPOpenApiPlus;
import com.selrilia.shared_platform.presentation.hybrid.SHPHybridBaseActivity;
import com.selrilia.shared_platform.utils.SHSPPreference;
import com.selrilia.shared_platform.view.allplus.SHSPLaunchEvent;
import com.selrilia.shared_platform.view.allplus.main.calendar.contract.SHSPMainModel;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SHSPUser
{
    /**
     * Key names inside the _status object; get, getString, getBoolean and getArray read them and
     * put writes them.
     */
    public static final String KEY_CIF = "CIF";
    public static final String KEY_CI = "CI";

    public static final String KEY_MEMBER_BANK = "MEMBER_BANK";
    public static final String KEY_MEMBER_CARD = "MEMBER_CARD";
    public static final String KEY_MEMBER_INVESTMENT = "MEMBER_INVESTMENT";
    public static final String KEY_MEMBER_INSURANCE = "MEMBER_INSURANCE";

    /**
     * Writing KEY_LOGIN through put also rewrites KEY_REFRESH_LOGIN, which isRefreshLogin reads
     * once and clears.
     */
    public static final String KEY_LOGIN = "LOGIN";
    public static final String KEY_LOGIN_TYPE = "LOGIN_TYPE";
    public static final String KEY_REFRESH_LOGIN = "KEY_REFRESH_LOGIN";
    public static final String KEY_GCN = "GCN";
    public static final String KEY_RSN = "RSN";
    /**
     * isAgree compares these two values against "03" and "01"/"02"; isAgreeFanclub also reads
     * KEY_MEMBER together with KEY_GCN.
     */
    public static final String KEY_MEMBER = "AGREE_MEMBER";
    public static final String KEY_MEMBER_STATUS = "AGREE_MEMBER_STATUS";
    /**
     * Never read from _status: get, getString and getBoolean answer this key by computing
     * isAgree() instead.
     */
    @Deprecated
    public static final String KEY_AGREE = "AGREE";
    public static final String KEY_LAST_LOGIN_ID = "LAST_LOGIN_ID";
    public static final String KEY_ADMIN_USE = "ADMIN_USE";
    public static final String KEY_TOPS_LEVEL = "TOPS_LEVEL";

    public static final String KEY_NAME = "NAME";
    public static final String KEY_BANK_ACCOUNT_LIST = "BANK_ACCOUNT_LIST";
    /**
     * Holds a deposit-account list that nextProcess stores after the network fetch in
     * processBankVerifyTransaction, so later verifications can use it without another request.
     */
    public static final String KEY_BANK_ACCOUNT_LIST2 = "BANK_ACCOUNT_LIST2";
    public static final String KEY_INVESTMENT_ACCOUNT_LIST = "INVESTMENT_ACCOUNT_LIST";
    public static final String KEY_MEMBERSHIP_GRADE = "MEMBERSHIP_GRADE";
    public static final String KEY_NOT_MARKETING = "NOT_MARKETING"; // 마케팅 수신 동의 여부
    public static final String KEY_TARGET_APP_TYPE = "TARGET_APP_TYPE";
    public static final String KEY_LEGACY_ALIMI = "LEGACY_ALIMI";
    public static final String KEY_LAST_LOGIN_TIME = "LAST_LOGIN_TIME"; // 마지막 로그인시간
    public static final String KEY_LAST_LOGIN_IP = "LAST_LOGIN_IP"; // 마지막 로그인한 기기 IP
    public static final String KEY_KEYOWRD = "KEYOWRD";
    public static final String KEY_JUST_JOIN_CARDPAY = "JUST_JOIN_CARDPAY";
    public static final String KEY_MEMBER_SALIMI = "MEMBER_SALIMI"; // 살림이
    /**
     * Checked by isCardPay, but only when subChannel is "02", where it must equal "Y".
     */
    public static final String KEY_VALID_CARDPAY_KEY = "VALID_CARDPAY_KEY"; // 카드페이
    /**
     * Written by setSimpleSignMember, which also switches the server address on its value.
     */
    public static final String KEY_SIMPLE_SIGN_YN = "SIMPLE_SIGN_YN"; // 간편서명 가입 여부
    public static final String KEY_PUSH_TOKEN = "PUSH_TOKEN";


    /**
     * volatile makes the fully built instance visible to threads that pass the unlocked null check
     * in instance().
     */
    private static volatile SHSPUser __instance = null;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static SHSPUser instance()
    {
        if (__instance == null)
        {
            synchronized (SHSPUser.class)
            {
                if (__instance == null)
                    __instance = new SHSPUser();
            }
        }
        return __instance;
    }

    /**
     * Replaced wholesale by reset and setStatus rather than cleared, so a caller still holding an
     * object returned earlier by status() keeps the old values.
     */
    private JSONObject _status = new JSONObject();


    /**
     * Pending result listeners keyed by the random action id made in processBankVerifyTransaction;
     * an entry stays until responseSelfAction runs for that id with removeListener true, which
     * failBankVerifyTransaction always does.
     */
    private ConcurrentHashMap<String, SHSPAction.ResultListener> _selfActionListeners = new ConcurrentHashMap<>();

    /**
     * Local logout. The new object has no LOGIN key, so put(KEY_LOGIN, false) takes its
     * first-write branch and sets KEY_REFRESH_LOGIN to false instead of comparing; a reset
     * therefore never raises the refresh flag by itself.
     */
    public void reset()
    {
        _status = new JSONObject();

        try
        {
            put(KEY_LOGIN, false);

            // <통계업데이트>
            SHSPAnalytics.instance().extraSendAnalytics();
            SHSPAnalytics.instance().clearCurrentStep();
            // 통계업데이트끝

            SHSPOpenApiBank.instance().reset();
            SHSPOpenApiCard.instance().reset();
            SHSPOpenApiInsurance.instance().reset();
            SHSPOpenApiInvestment.instance().reset();
            SHSPOpenApiPlus.instance().reset();

            SHSPOneNoticeData.instance().reset();

            SHSPLaunchEvent.instance().reset();

            SHSPMainModel.getInstance().resetCalendarData();
        }
        catch(Exception e){}
    }

    /**
     * False when LOGIN is missing or not boolean-like, for example after setStatus with an object
     * that lacks the key.
     */
    public boolean isLogin()
    {
        return _status.optBoolean(KEY_LOGIN, false);
    }

    /**
     * Read-once flag: returns whether the last put(KEY_LOGIN, …) changed the stored value, then
     * clears it. Example: LOGIN stored false, put(LOGIN, true) sets the flag; the first call
     * returns true and the next returns false until login changes again.
     */
    public boolean isRefreshLogin()
    {
        boolean out = _status.optBoolean(KEY_REFRESH_LOGIN, false);

        try { _status.putOpt(KEY_REFRESH_LOGIN, false); }
        catch(Exception e){}

        return out;
    }

    /**
     * Maps the category alias through getGateway, looks up that gateway's session and answers from
     * its customer flag. A null session, a non-customer session or any exception gives false.
     */
    public boolean isCustomer(String category)
    {
        try
        {
            String gateway = getGateway(category);

            SHSPAPISession session = SHSPAPISessionContainer.instance().session(gateway);
            if(session == null)
                return false;

            if(!session.isCustomer())
                return false;

            // Investment needs the extra "mcust_yn" = "Y" auth value. The check uses the resolved
            // gateway, so every alias of the investment category is covered.
            if(SHSharedPlatform.CATEGORY.INVESTMENT.getGateway().equals(gateway))
                return "Y".equals(session.getAuthData("mcust_yn"));

            return true;
        }
        catch(Exception e)
        {
            SHSPLog.trace(e);
        }
        return false;
    }

    /**
     * Defaults: no one-code request, but the session is requested during updateAuth.
     */
    public void isCustomerAsync( String category , final Runnable success, final Runnable failed)
    {
        isCustomerAsync( category , false , true , success , failed );
    }

    /**
     * Unlike isCustomer, this resolves the gateway with CATEGORY.valueOf, so category must be an
     * enum constant name. Any other string throws IllegalArgumentException, and the catch turns
     * that into failed.run(). In the synchronous paths exactly one of success or failed runs.
     */
    public void isCustomerAsync( final String category , final boolean requestOneCode , final boolean requestSession , final Runnable success, final Runnable failed)
    {
        try
        {
            String gateway = SHSharedPlatform.CATEGORY.valueOf(category).getGateway();

            // A user who is not logged in or has not agreed fails here, before any session lookup
            // or network work.
            if(!isLogin() || !isAgree())
            {
                SHSPLog.d("T_T", String.format("isCustomerAsync %s : false", category));
                failed.run();
                return;
            }

            final SHSPAPISession session = SHSPAPISessionContainer.instance().session(gateway);
            // A session whose status is not yet updated is refreshed through updateAuth first, and
            // the decision waits for the callback. There it also fails when the session is under
            // construction; the already-updated path below checks only isCustomer.
            if(session.isStatusUpdated() == false)
            {
                SHSPAPISessionContainer.instance().updateAuth(new SHSPAPISessionContainer.AuthListener()
                {
                    @Override
                    public void onSessionContainerAuthFailed(SHSPAPISessionContainer sender, Exception e)
                    {
                        SHSPLog.d("T_T", String.format("isCustomerAsync updateAuth %s : false", category));
                        failed.run();
                    }

                    @Override
                    public void onSessionContainerAuthFinished(SHSPAPISessionContainer sender)
                    {
                        if(session.isUnderconstruction() || isCustomer(category) == false)
                        {
                            SHSPLog.d("T_T", String.format("isCustomerAsync updateAuth %s : false", category));
                            failed.run();
                        }
                        else
                        {
                            SHSPLog.d("T_T", String.format("isCustomerAsync updateAuth %s : true", category));
                            success.run();
                        }
                    }
                }, session, requestOneCode , requestSession );

                // Returning here keeps the synchronous check below from firing a second callback
                // before the auth update answers.
                return;
            }

            if(isCustomer(category))
            {
                SHSPLog.d("T_T", String.format("isCustomerAsync %s : true", category));
                success.run();
            }
            else
            {
                SHSPLog.d("T_T", String.format("isCustomerAsync %s : false", category));
                failed.run();
            }
        }
        catch(Exception e)
        {
            SHSPLog.trace(e);
            failed.run();
        }
    }

    /**
     * Defaults: no one-code request, session requested, as in the short isCustomerAsync overload.
     */
    public void refreshCustomerStatus( String category , final Runnable success, final Runnable failed)
    {
        refreshCustomerStatus( category , false , true , success , failed );
    }

    /**
     * Unlike isCustomerAsync, this skips the login and agreement checks, maps aliases through
     * getGateway, and always calls reset() on the session before updateAuth. The outcome then
     * follows the same rule: failed when the session is under construction or not a customer,
     * success otherwise.
     */
    public void refreshCustomerStatus( final String category , final boolean requestOneCode , final boolean requestSession , final Runnable success, final Runnable failed)
    {
        try
        {
            String gateway = getGateway(category);

            final SHSPAPISession session = SHSPAPISessionContainer.instance().session(gateway);
            if(session == null)
            {
                failed.run();
                return;
            }

            session.reset();
            SHSPAPISessionContainer.instance().updateAuth(new SHSPAPISessionContainer.AuthListener()
            {
                @Override
                public void onSessionContainerAuthFailed(SHSPAPISessionContainer sender, Exception e)
                {
                    SHSPLog.d("T_T", String.format("refreshCustomerStatus updateAuth %s : false", category));
                    failed.run();
                }

                @Override
                public void onSessionContainerAuthFinished(SHSPAPISessionContainer sender)
                {
                    if(session.isUnderconstruction() || isCustomer(category) == false)
                    {
                        SHSPLog.d("T_T", String.format("refreshCustomerStatus updateAuth %s : false", category));
                        failed.run();
                    }
                    else
                    {
                        SHSPLog.d("T_T", String.format("refreshCustomerStatus updateAuth %s : true", category));
                        success.run();
                    }
                }
            }, session, requestOneCode , requestSession);
        }
        catch(Exception e)
        {
            SHSPLog.trace(e);
            failed.run();
        }
    }

    /**
     * True only when MEMBER is "03" and MEMBER_STATUS is "01" or "02"; missing keys read as "" and
     * give false. Example: MEMBER "03" with STATUS "03" gives false. The debug log runs on every
     * call, including each KEY_AGREE read through the getters.
     */
    public boolean isAgree()
    {
        SHSPLog.d("T_T", "isAgree member : " + getString(KEY_MEMBER) + ", status : " + getString(KEY_MEMBER_STATUS));
        return "03".equals(getString(KEY_MEMBER)) && ("01".equals(getString(KEY_MEMBER_STATUS)) || "02".equals(getString(KEY_MEMBER_STATUS)));
    }

    /**
     * True when MEMBER is "02", or when MEMBER is empty or absent but a GCN is stored. Example:
     * MEMBER "" with GCN "X" gives true, while MEMBER "03" gives false whatever the GCN.
     */
    public boolean isAgreeFanclub()
    {
        return "02".equals(getString(KEY_MEMBER)) || (TextUtils.isEmpty(getString(KEY_MEMBER)) && !TextUtils.isEmpty(getString(KEY_GCN)));
    }

    /**
     * Takes the gateway key as given, with no alias mapping unlike isCustomer. A null session
     * throws NullPointerException here, which is logged and yields false.
     */
    public boolean isValidService(String serviceCategory)
    {
        try
        {
            return (SHSPAPISessionContainer.instance().session(serviceCategory).isCustomer() &&
                    !SHSPAPISessionContainer.instance().session(serviceCategory).isUnderconstruction());
        }
        catch(Exception e)
        {
            SHSPLog.trace(e);
        }

        return false;
    }

    /**
     * Any exception, including a null session, yields false, so a missing session reads as not
     * under construction.
     */
    public boolean isUnderconstruction(String category)
    {
        try
        {
            return SHSPAPISessionContainer.instance().session(category).isUnderconstruction();
        }
        catch(Exception e)
        {
            SHSPLog.trace(e);
        }

        return false;
    }

    /**
     * Replaces the whole state by reference without the side effects of reset or put: other
     * singletons keep their data and KEY_REFRESH_LOGIN is not recomputed.
     */
    public void setStatus(JSONObject status)
    {
        _status = status;
    }

    /**
     * Returns the live object; writing to it directly bypasses put's login-change tracking and its
     * GCN analytics trigger.
     */
    public JSONObject status()
    {
        return _status;
    }

    /**
     * For KEY_LOGIN, KEY_REFRESH_LOGIN is set before the value is stored: false on the first write
     * into this object, otherwise true only when the new value differs. Example: stored true,
     * put(LOGIN, false) sets the flag true; a second put(LOGIN, false) sets it back to false.
     */
    public void put(String key, Object value)
    {
        try
        {
            if(key.equals(KEY_LOGIN))
            {
                if(!_status.has(KEY_LOGIN))
                    _status.putOpt(KEY_REFRESH_LOGIN, false);
                else
                {
                    try
                    {
                        // (boolean) unboxes value, so a non-Boolean value throws here. The inner
                        // catch then leaves the refresh flag as it was, and the value is still
                        // stored by putOpt below.
                        if(_status.optBoolean(KEY_LOGIN, false) != (boolean)value)
                            _status.putOpt(KEY_REFRESH_LOGIN, true);
                        else
                            _status.putOpt(KEY_REFRESH_LOGIN, false);
                    }
                    catch(Exception e){}
                }
            }

            _status.putOpt(key, value);

            // GCN 이 설정되면 활동정보를 서버로 전송
            if (key.equals(KEY_GCN) && !TextUtils.isEmpty((String)value)) {
                SHSPLog.d("SHSPAnalytics", "GCN : " + value + " , 활동정보 서버전송.");
                // Posted to the main looper with a 300 ms delay, so the upload runs after put
                // returns and on the main thread whichever thread called put. A non-String GCN
                // throws at the cast above; by then the value is already stored, and the outer
                // catch logs the error.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SHSPAnalytics.instance().extraSendAnalytics();
                    }
                }, 300);
            }
        }
        catch(Exception e)
        {
            SHSPLog.trace(e);
        }
    }

    /**
     * KEY_AGREE is computed as a Boolean from isAgree(); any other key returns the raw stored
     * value or null.
     */
    public Object get(String key)
    {
        if ( KEY_AGREE.equals(key) )
        {
            return isAgree();
        }
        return _status.opt(key);
    }

    /**
     * Missing keys give "", and KEY_AGREE gives the text "true" or "false", so callers can compare
     * with equals without a null check.
     */
    public String getString(String key)
    {
        if ( KEY_AGREE.equals(key) )
        {
            return ""+isAgree();
        }
        return _status.optString(key, "");
    }

    /**
     * Missing or non-boolean values give false; KEY_AGREE is computed from isAgree().
     */
    public boolean getBoolean(String key)
    {
        if ( KEY_AGREE.equals(key) )
        {
            return isAgree();
        }
        return _status.optBoolean(key, false);
    }

    /**
     * Returns null when the key is missing or not an array; processBankVerifyTransaction relies on
     * that null to move on to its next account source.
     */
    public JSONArray getArray(String key)
    {
        return _status.optJSONArray(key);
    }

    /**
     * A null activity returns without calling the listener. Any subChannel other than "02",
     * including an unset one, goes to SHSPActionAuth; "02" runs the bank-account flow. Both run
     * through runOnUiThread, and exceptions thrown synchronously there are logged and not passed
     * to the listener.
     */
    public void verifyTransaction(final SHSPBaseActivity activity, final JSONObject param, final SHSPAction.ResultListener listener)
    {
        if (activity == null)
            return;

        if(!"02".equals(SHSharedPlatform.instance().stringProperty("subChannel")))
        {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try{
                        new SHSPActionAuth().verifyTransaction(activity,param,listener);
                    } catch (Exception e) {
                        SHSPLog.trace(e);
                    }
                }
            });

            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    processBankVerifyTransaction(activity, param, listener);
                } catch (Exception e) {
                    SHSPLog.trace(e);
                }
            }
        });
    }


    /**
     * Same dispatch as the SHSPBaseActivity overload; the hybrid activity type makes overload
     * resolution pick the hybrid processBankVerifyTransaction.
     */
    public void verifyTransaction(final SHPHybridBaseActivity activity, final JSONObject param, final SHSPAction.ResultListener listener)
    {
        if (activity == null)
            return;

        if(!"02".equals(SHSharedPlatform.instance().stringProperty("subChannel")))
        {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try{
                        new SHSPActionAuth().verifyTransaction(activity,param,listener);
                    } catch (Exception e) {
                        SHSPLog.trace(e);
                    }
                }
            });

            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    processBankVerifyTransaction(activity, param, listener);
                } catch (Exception e) {
                    SHSPLog.trace(e);
                }
            }
        });
    }

    /**
     * The listener is registered under a fresh UUID first, so every failure path can report
     * through failBankVerifyTransaction; a null listener is not registered, and its results go
     * nowhere. Accounts are taken from the first of three sources that yields anything:
     * BANK_ACCOUNT_LIST, filtered and reshaped here; then the stored BANK_ACCOUNT_LIST2 as it is;
     * then a BankAcctListDeposit request whose filtered result is stored.
     */
    private void processBankVerifyTransaction(final SHSPBaseActivity activity, final JSONObject param, final SHSPAction.ResultListener listener )
    {
        final String actionId = UUID.randomUUID().toString();
        if (listener != null) _selfActionListeners.put(actionId, listener);
        try
        {
            JSONObject tempObject;
            JSONArray dataArray = SHSPUser.instance().getArray(SHSPUser.KEY_BANK_ACCOUNT_LIST);
            JSONArray tempArray = new JSONArray();

            if(dataArray != null)
            {
                for(int i = 0 ; i < dataArray.length() ; i++)
                {
                    // An entry may carry its fields inside an R_SUPD0013_1 object; that inner
                    // object is used when present, and the entry itself otherwise.
                    if(dataArray.optJSONObject(i).has("R_SUPD0013_1"))
                        tempObject = dataArray.optJSONObject(i).optJSONObject("R_SUPD0013_1");
                    else
                        tempObject = dataArray.optJSONObject(i);

                    // 인터넷뱅킹 출금이 가능하고 거래중지가 아닌 계좌만 사용
                    if(tempObject == null || !"1".equals(tempObject.optString("인터넷뱅킹출금계좌여부", "")) || tempObject.optString("과목명","").contains("거래중지계좌"))
                        continue;

                    // Reshapes the entry for the activity: the source's plain account-number field
                    // becomes the _MASK entry and its _originalValue field becomes the plain
                    // entry, and the old account number is handled the same way.
                    JSONObject account = new JSONObject();
                    account.put("인터넷뱅킹출금계좌여부",tempObject.optString("인터넷뱅킹출금계좌여부", ""));
                    account.put("과목명",tempObject.optString("과목명", ""));
                    account.put("상품부기명",tempObject.optString("상품부기명", ""));
                    account.put("계좌번호_MASK",tempObject.optString("계좌번호", ""));
                    account.put("계좌번호",tempObject.optString("계좌번호_originalValue", ""));
                    account.put("구계좌번호",tempObject.optString("구계좌번호_originalValue", ""));
                    account.put("구계좌번호_MASK",tempObject.optString("구계좌번호", ""));
                    account.put("신계좌변환여부",tempObject.optString("신계좌변환여부", ""));

                    tempArray.put(account);
                }
            }

            // An absent first list, an empty one, or one whose entries were all filtered out falls
            // through to the second source.
            if(tempArray.length() == 0)
            {
                // The stored list is passed on without refiltering; lists that nextProcess stores
                // under this key were already filtered in the request callback below.
                dataArray = SHSPUser.instance().getArray(SHSPUser.KEY_BANK_ACCOUNT_LIST2);
                if(dataArray != null)
                    nextProcess(false,activity,param,dataArray,actionId,listener);
                else
                {
                    // On failure the server's error message is shown, and failure is reported only
                    // when the dialog button is tapped. On cancel nothing is reported, so the
                    // listener stays in the map.
                    SHSPAPITransaction request = new SHSPAPITransaction( new CXTransaction.ResultOnUiThreadListener()
                    {
                        @Override
                        public void onTransactionFailedOnUiThread(CXTransaction sender, CXTransactionException e)
                        {
                            String message = SHSPAPISessionContainer.errorMessage(activity, e);

                            activity.showAlertDialog(message , new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int id)
                                {
                                    failBankVerifyTransaction(actionId);
                                }
                            });
                        }

                        @Override
                        public void onTransactionFinishedOnUiThread(CXTransaction sender)
                        {
                            // A missing or empty deposit array shows the no-account popup and
                            // fails. Otherwise the same withdrawal filter applies, but kept
                            // entries stay in the server's shape and are not reshaped.
                            JSONObject dataBody = ((SHSPAPITransaction) sender).response().optJSONObject("dataBody");
                            JSONArray dataArray = dataBody.optJSONArray("예금계좌");
                            if(dataArray == null || dataArray.length() == 0)
                            {
                                SHSPNavigator.instance().openPopup(activity,"ACMCO32010010", new JSONObject());
                                failBankVerifyTransaction(actionId);
                                return;
                            }

                            JSONArray tempArray = new JSONArray();
                            JSONObject account;

                            for(int i = 0 ;  i < dataArray.length() ; i++)
                            {
                                account = dataArray.optJSONObject(i);
                                // 인터넷뱅킹 출금이 가능하고 거래중지가 아닌 계좌만 사용
                                if(account == null || !"1".equals(account.optString("인터넷뱅킹출금계좌여부", "")) || account.optString("과목명","").contains("거래중지계좌"))
                                    continue;

                                tempArray.put(account);
                            }

                            // true tells nextProcess to store this filtered list under
                            // KEY_BANK_ACCOUNT_LIST2, so the next verification skips the request.
                            nextProcess(true , activity, param, tempArray, actionId, listener);
                        }

                        @Override
                        public void onTransactionCanceledOnUiThread(CXTransaction sender)
                        {
                        }
                    });

                    // The library's error popup is off, and the failure callback above shows its
                    // own dialog before reporting failure.
                    request.setCode("BANK.BankAcctListDeposit");
                    request.setErrorPopupEnabled(false);

                    request.put("serviceCode","D0011");
                    request.put("만기도래계좌조회여부","Y");
                    request.put("로그인예금조회구분","0");
                    request.put("보안계좌조회구분","2");
                    request.put("계좌감추기여부","1");
                    request.put("버젼","");
                    request.transmit();
                }
            }
            else
                nextProcess(false,activity,param,tempArray,actionId,listener);
        }
        catch(JSONException e)
        {
            // Either catch reports failure through failBankVerifyTransaction, which also removes
            // the registered listener.
            SHSPLog.trace(e);
            failBankVerifyTransaction(actionId);
        }
        catch (Exception e)
        {
            SHSPLog.trace(e);
            failBankVerifyTransaction(actionId);
        }
    }

    /**
     * Same flow as the SHSPBaseActivity version; only the activity type differs, and it selects
     * the hybrid nextProcess. A change to the filter, the reshaping or the request fields must be
     * made in both.
     */
    private void processBankVerifyTransaction(final SHPHybridBaseActivity activity, final JSONObject param, final SHSPAction.ResultListener listener )
    {
        final String actionId = UUID.randomUUID().toString();
        if (listener != null) _selfActionListeners.put(actionId, listener);
        try
        {
            JSONObject tempObject;
            JSONArray dataArray = SHSPUser.instance().getArray(SHSPUser.KEY_BANK_ACCOUNT_LIST);
            JSONArray tempArray = new JSONArray();

            if(dataArray != null)
            {
                for(int i = 0 ; i < dataArray.length() ; i++)
                {
                    if(dataArray.optJSONObject(i).has("R_SUPD0013_1"))
                        tempObject = dataArray.optJSONObject(i).optJSONObject("R_SUPD0013_1");
                    else
                        tempObject = dataArray.optJSONObject(i);

                    // 인터넷뱅킹 출금이 가능하고 거래중지가 아닌 계좌만 사용
                    if(tempObject == null || !"1".equals(tempObject.optString("인터넷뱅킹출금계좌여부", "")) || tempObject.optString("과목명","").contains("거래중지계좌"))
                        continue;

                    JSONObject account = new JSONObject();
                    account.put("인터넷뱅킹출금계좌여부",tempObject.optString("인터넷뱅킹출금계좌여부", ""));
                    account.put("과목명",tempObject.optString("과목명", ""));
                    account.put("상품부기명",tempObject.optString("상품부기명", ""));
                    account.put("계좌번호_MASK",tempObject.optString("계좌번호", ""));
                    account.put("계좌번호",tempObject.optString("계좌번호_originalValue", ""));
                    account.put("구계좌번호",tempObject.optString("구계좌번호_originalValue", ""));
                    account.put("구계좌번호_MASK",tempObject.optString("구계좌번호", ""));
                    account.put("신계좌변환여부",tempObject.optString("신계좌변환여부", ""));

                    tempArray.put(account);
                }
            }

            if(tempArray.length() == 0)
            {
                dataArray = SHSPUser.instance().getArray(SHSPUser.KEY_BANK_ACCOUNT_LIST2);
                if(dataArray != null)
                    nextProcess(false,activity,param,dataArray,actionId,listener);
                else
                {
                    SHSPAPITransaction request = new SHSPAPITransaction( new CXTransaction.ResultOnUiThreadListener()
                    {
                        @Override
                        public void onTransactionFailedOnUiThread(CXTransaction sender, CXTransactionException e)
                        {
                            String message = SHSPAPISessionContainer.errorMessage(activity, e);

                            activity.showAlertDialog(message , new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int id)
                                {
                                    failBankVerifyTransaction(actionId);
                                }
                            });
                        }

                        @Override
                        public void onTransactionFinishedOnUiThread(CXTransaction sender)
                        {
                            JSONObject dataBody = ((SHSPAPITransaction) sender).response().optJSONObject("dataBody");
                            JSONArray dataArray = dataBody.optJSONArray("예금계좌");
                            if(dataArray == null || dataArray.length() == 0)
                            {
                                SHSPNavigator.instance().openPopup(activity,"ACMCO32010010", new JSONObject());
                                failBankVerifyTransaction(actionId);
                                return;
                            }

                            JSONArray tempArray = new JSONArray();
                            JSONObject account;

                            for(int i = 0 ;  i < dataArray.length() ; i++)
                            {
                                account = dataArray.optJSONObject(i);
                                // 인터넷뱅킹 출금이 가능하고 거래중지가 아닌 계좌만 사용
                                if(account == null || !"1".equals(account.optString("인터넷뱅킹출금계좌여부", "")) || account.optString("과목명","").contains("거래중지계좌"))
                                    continue;

                                tempArray.put(account);
                            }

                            nextProcess(true , activity, param, tempArray, actionId, listener);
                        }

                        @Override
                        public void onTransactionCanceledOnUiThread(CXTransaction sender)
                        {
                        }
                    });

                    request.setCode("BANK.BankAcctListDeposit");
                    request.setErrorPopupEnabled(false);

                    request.put("serviceCode","D0011");
                    request.put("만기도래계좌조회여부","Y");
                    request.put("로그인예금조회구분","0");
                    request.put("보안계좌조회구분","2");
                    request.put("계좌감추기여부","1");
                    request.put("버젼","");
                    request.transmit();
                }
            }
            else
                nextProcess(false,activity,param,tempArray,actionId,listener);
        }
        catch(JSONException e)
        {
            SHSPLog.trace(e);
            failBankVerifyTransaction(actionId);
        }
        catch (Exception e)
        {
            SHSPLog.trace(e);
            failBankVerifyTransaction(actionId);
        }
    }

    /**
     * Sends {success: false} to the listener waiting under actionId and removes it; for an unknown
     * id nothing is called.
     */
    private void failBankVerifyTransaction(String actionId)
    {
        HashMap<String, Object> response = new HashMap<String, Object>();
        response.put("success", false);
        responseSelfAction(actionId, response);
    }

    /**
     * The action_id extra is the key under which the listener waits in _selfActionListeners.
     * ONE_PARAM carries the caller's JSON only when present, and accountList carries the accounts
     * as a JSON string.
     */
    private void callBankAcctAuthActivity(SHSPBaseActivity activity, String actionId, JSONObject param, JSONArray arr, SHSPAction.ResultListener listener)
    {
        Intent intent = new Intent(activity, SHSPBankAcctAuthActivity.class);
        intent.putExtra("action_id", actionId);
        if(param!=null) intent.putExtra("ONE_PARAM", param.toString());
        intent.putExtra("accountList", arr.toString());
        activity.startActivity(intent);
    }

    /**
     * Hybrid twin of the method above, with identical extras.
     */
    private void callBankAcctAuthActivity(SHPHybridBaseActivity activity, String actionId, JSONObject param, JSONArray arr, SHSPAction.ResultListener listener)
    {
        Intent intent = new Intent(activity, SHSPBankAcctAuthActivity.class);
        intent.putExtra("action_id", actionId);
        if(param!=null) intent.putExtra("ONE_PARAM", param.toString());
        intent.putExtra("accountList", arr.toString());
        activity.startActivity(intent);
    }

    /**
     * Delivers values and always removes the listener, so one id yields at most one result through
     * this overload.
     */
    public void responseSelfAction(String actionId, HashMap<String, Object> values)
    {
        responseSelfAction(actionId, values, true);
    }

    /**
     * The listener runs synchronously on the calling thread. Passing removeListener false keeps
     * the entry, so the same id can deliver further results.
     */
    public void responseSelfAction(String actionId, HashMap<String, Object> values, boolean removeListener)
    {
        SHSPAction.ResultListener listener = _selfActionListeners.get(actionId);
        if (listener != null) listener.onActionResult(values);
        if (removeListener) _selfActionListeners.remove(actionId);
    }

    /**
     * An empty list shows the no-account popup and fails. Otherwise the list is stored when type
     * is true and then sent to the activity. Example: a fetched list of three usable accounts is
     * stored under KEY_BANK_ACCOUNT_LIST2 and sent, while a list built from BANK_ACCOUNT_LIST
     * (type false) is sent without being stored.
     */
    private void nextProcess(Boolean type, SHSPBaseActivity activity, JSONObject param, JSONArray tempArray, String actionId, SHSPAction.ResultListener listener)
    {
        if(tempArray.length() == 0)    //가진계좌 없는 케이스
        {
            SHSPNavigator.instance().openPopup(activity,"ACMCO32010010", new JSONObject());
            failBankVerifyTransaction(actionId);
        }
        else
        {
            if(type)
                SHSPUser.instance().put(SHSPUser.KEY_BANK_ACCOUNT_LIST2,tempArray);

            callBankAcctAuthActivity(activity,actionId, param, tempArray, listener);
        }
    }

    /**
     * Hybrid twin of the method above with the same empty-list and storing rules.
     */
    private void nextProcess(Boolean type, SHPHybridBaseActivity activity, JSONObject param, JSONArray tempArray, String actionId, SHSPAction.ResultListener listener)
    {
        if(tempArray.length() == 0)    //가진계좌 없는 케이스
        {
            SHSPNavigator.instance().openPopup(activity,"ACMCO32010010", new JSONObject());
            failBankVerifyTransaction(actionId);
        }
        else
        {
            if(type)
                SHSPUser.instance().put(SHSPUser.KEY_BANK_ACCOUNT_LIST2,tempArray);

            callBankAcctAuthActivity(activity,actionId, param, tempArray, listener);
        }
    }

    /**
     * Joined means the local preference check for SHPCardPay/joinConfirm passes; on subChannel
     * "02", KEY_VALID_CARDPAY_KEY must also be "Y". Example: preference present and key "N" gives
     * false on "02" and true elsewhere. getString returns "" for a missing key, so equals is never
     * called on null.
     */
    public boolean isCardPay(Context context){
        boolean isJoinCardPay = false;
        String subChannel = SHSharedPlatform.instance().stringProperty("subChannel");
        SHSPPreference spPreference = new SHSPPreference(context);
        isJoinCardPay =  spPreference.contains("SHPCardPay","joinConfirm");

        // 서브채널 02 는 로컬 preference 와 함께 사용자 상태 값도 확인
        if("02".equals(subChannel))
            isJoinCardPay = isJoinCardPay && SHSPUser.instance().getString(SHSPUser.KEY_VALID_CARDPAY_KEY).equals("Y");

        return isJoinCardPay;
    }


    /**
     * Maps category aliases to gateways: INVEST and INVESTMENT share one, as do INSURANCE and
     * LIFE. Any other string is returned unchanged, so a gateway name passes through. A null
     * category makes the switch throw NullPointerException, which the calling methods catch.
     */
    private String getGateway(String category)
    {
        switch(category)
        {
            case "BANK":
                return SHSharedPlatform.CATEGORY.BANK.getGateway();
            case "INVEST":
            case "INVESTMENT":
                return SHSharedPlatform.CATEGORY.INVESTMENT.getGateway();
            case "CARD":
                return SHSharedPlatform.CATEGORY.CARD.getGateway();
            case "COMMON":
                return SHSharedPlatform.CATEGORY.COMMON.getGateway();
            case "INSURANCE":
            case "LIFE":
                return SHSharedPlatform.CATEGORY.INSURANCE.getGateway();
            case "FAN":
                return SHSharedPlatform.CATEGORY.FAN.getGateway();
            case "PLUS":
                return SHSharedPlatform.CATEGORY.PLUS.getGateway();
            case "POINT":
                return SHSharedPlatform.CATEGORY.POINT.getGateway();
            case "ONE":
                return SHSharedPlatform.CATEGORY.ONE.getGateway();
            default:
                return category;
        }
    }

    /**
     * Stores the flag, then calls reassignServerAddress with true only for exactly "Y"; null, "N"
     * and lowercase "y" all pass false.
     */
    public void setSimpleSignMember(String simpleYn){
        put(KEY_SIMPLE_SIGN_YN,simpleYn);

        if("Y".equals(simpleYn))
            SHSharedPlatform.instance().reassignServerAddress(true);
        else
            SHSharedPlatform.instance().reassignServerAddress(false);
    }
}
