/*
 * Bridges JavaScript running in a hybrid web view to the shared SHSPUser singleton, so a page can
 * read and write user values, change agreement or login state, and request bank data. Synchronous
 * queries return "Y"/"N" or plain strings, because these interface methods hand only strings back
 * to the page. Asynchronous calls take the names of a success and a failed JavaScript function.
 * registerCaller saves those names under a caller key, the key rides along on the transaction as
 * user info, and on completion callerInfo recovers the names so callback can invoke the right one.
 * Bank user info needs two transactions, and one shared BankUserInfoUpdateProcesser merges their
 * responses before storing and reporting.
 */
package com.selrilia.shared_platform.core.hybrid.plugin;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.SHSPBaseActivity;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.core.action.SHSPAction;
import com.selrilia.shared_platform.core.action.SHSPActionAuth;
import com.selrilia.shared_platform.core.action.SHSPActionNavigator;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridView;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;

import java.util.HashMap;
import java.util.Iterator;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONArray;
import org.json.JSONObject;

public class SHSPPluginUser extends SHSPPlugin {
    public SHSPPluginUser(SHSPHybridView ownerView) {
        super(ownerView);
    }

    @JavascriptInterface
    public void agree() {
        // Only the subChannel property decides the AGREE_MEMBER value: "06" writes "01", and
        // anything else, including a missing property, writes "03".
        if("06".equals(SHSharedPlatform.instance().stringProperty("subChannel"))) {
            SHSPUser.instance().put("AGREE_MEMBER", "01");
        }else {
            SHSPUser.instance().put("AGREE_MEMBER", "03");
        }
        // Status "01" is written here, and withdraw writes "04" with the same AGREE_MEMBER rule.
        // The user values are stored before the navigator is told.
        SHSPUser.instance().put("AGREE_MEMBER_STATUS", "01");
        // The boolean handed to updateAgreement is true here and false in withdraw.
        new SHSPActionNavigator().updateAgreement(_ownerView.getContext(), true);
    }

    @JavascriptInterface
    public void withdraw() {
        if("06".equals(SHSharedPlatform.instance().stringProperty("subChannel"))) {
            SHSPUser.instance().put("AGREE_MEMBER", "01");
        }else {
            SHSPUser.instance().put("AGREE_MEMBER", "03");
        }
        SHSPUser.instance().put("AGREE_MEMBER_STATUS", "04");
        new SHSPActionNavigator().updateAgreement(_ownerView.getContext(), false);
    }

    @JavascriptInterface
    public String isAgreeFanclub() {
        // The result is converted to "Y" or "N" so the page receives a string rather than a
        // boolean.
        return	(SHSPUser.instance().isAgreeFanclub())?"Y":"N";
    }

    @JavascriptInterface
    public void logout() {
        new SHSPActionNavigator().doLogout(_ownerView.getContext());
    }

    @JavascriptInterface
    public void logoutAndExit() {
        // The logout action is started first, and only then is the navigator asked to exit from
        // the same context.
        new SHSPActionNavigator().doLogout(_ownerView.getContext());
        SHSPNavigator.instance().exit(_ownerView.getContext());
    }

    @JavascriptInterface
    public String isLogin() {
        return	(SHSPUser.instance().isLogin())?"Y":"N";
    }

    @JavascriptInterface
    public String isCustomer(String customerType) {
        return	(SHSPUser.instance().isCustomer(customerType))?"Y":"N";
    }

    @JavascriptInterface
    public void isCustomerAsync(String customerType, String success, String failed) {
        // A user who is not logged in gets the failed callback at once, and SHSPUser is never
        // asked about the customer type.
        if(!SHSPUser.instance().isLogin()){
            this.callback(failed);
            return;
        }
        // The callback names are captured directly by the two Runnables rather than stored with
        // registerCaller, so whichever runnable SHSPUser runs decides the outcome.
        SHSPUser.instance().isCustomerAsync(customerType,
                new Runnable() {
                    public void run() {
                        SHSPPluginUser.this.callback(success);
                    }
                },
                new Runnable() {
                    public void run() {
                        SHSPPluginUser.this.callback(failed);
                    }
                });
    }

    @JavascriptInterface
    public void refreshCustomerStatus(String customerType, String success, String failed) {
        // Same login guard as isCustomerAsync: when logged out, only failed is called and no
        // refresh is attempted.
        if(!SHSPUser.instance().isLogin()){
            this.callback(failed);
            return;
        }
        SHSPUser.instance().refreshCustomerStatus(customerType,
                new Runnable() {
                    public void run() {
                        SHSPPluginUser.this.callback(success);
                    }
                },
                new Runnable() {
                    public void run() {
                        SHSPPluginUser.this.callback(failed);
                    }
                }
        );
    }

    @JavascriptInterface
    public String isUnderconstruction(String event) {
        return (SHSPUser.instance().isUnderconstruction(event))?"Y":"N";
    }

    @JavascriptInterface
    public String getStatus() {
        // The user status object is returned in its toString form, so the page receives its text.
        return SHSPUser.instance().status().toString();
    }

    @JavascriptInterface
    public void put(String key, String value) {
        // The value is parsed as a JSON object first, then as a JSON array, and is stored as the
        // raw string only when both parses throw. For example, "{\"a\":1}" is stored as a
        // JSONObject, "[1,2]" as a JSONArray, and "abc" as a String.
        try {
            JSONObject jsonObject = new JSONObject(value);
            SHSPUser.instance().put(key, jsonObject);
        } catch (Exception e) {
            try {
                JSONArray jsonArray = new JSONArray(value);
                SHSPUser.instance().put(key, jsonArray);
            } catch (Exception e2) {
                SHSPUser.instance().put(key, value);
            }
        }
    }

    @JavascriptInterface
    public String get(String key) {
        // A missing key returns null. A String is returned as is, a Boolean becomes "1" or "0",
        // and any other object, such as JSON stored by put, is returned through toString.
        Object value = SHSPUser.instance().get(key);
        if (value == null) {
            return null;
        } else if (value instanceof String) {
            return (String) value;
        }else if (value instanceof Boolean) {
            return ((Boolean) value) ? "1" : "0";
        } else {
            return value.toString();
        }
    }

    @JavascriptInterface
    public String getBankWithdrawalAccountList(String success, String failed) {
        // The stored value's text is returned straight away only when it is a JSONObject. In every
        // other case this method returns null and delivers the account list later through the
        // named callbacks.
        final Object object = SHSPUser.instance().get("BANK_WITHDRAWAL_ACCOUNT_LIST");

        if(!(object instanceof JSONObject)) {
            try {
                JSONObject data = new JSONObject();
                data.putOpt("success", success);
                data.putOpt("failed", failed);
                // registerCaller returns the key that the listener later reads back from the
                // transaction's "caller" user info to find the callback names.
                String caller = registerCaller(data);

                SHSPAPITransaction transaction = new SHSPAPITransaction(
                        new CXTransaction.ResultListener() {
                            @Override
                            public void onTransactionFailed(CXTransaction tx, CXTransactionException e) {
                                SHSPAPITransaction shspTransaction = (SHSPAPITransaction) tx;
                                String caller = (String) shspTransaction.userInfo("caller");
                                JSONObject callerInfo = callerInfo(caller);
                                // On failure the failed function receives the raw transaction
                                // response.
                                callback(callerInfo.optString("failed"), shspTransaction.response());
                            }

                            @Override
                            public void onTransactionFinished(CXTransaction tx) {
                                SHSPAPITransaction shspTransaction = (SHSPAPITransaction) tx;
                                String caller = (String) shspTransaction.userInfo("caller");
                                JSONObject callerInfo = callerInfo(caller);
                                // The array under "예금계좌" inside the response's dataBody is the
                                // account list that gets cached and passed on.
                                JSONArray data = (JSONArray) shspTransaction.response().optJSONObject("dataBody").optJSONArray("예금계좌");
                                if (data != null) {
                                    try {
                                        SHSPUser.instance().put("BANK_WITHDRAWAL_ACCOUNT_LIST", data);
                                    } catch (Exception e) {
                                        SHSPLog.trace(e);
                                    }
                                    // The success function receives the array even if caching it
                                    // threw, because the put is wrapped in its own try.
                                    callback(callerInfo.optString("success"), data);
                                }else {
                                    // When the response holds no such array, success is still
                                    // called, with an empty JSONArray.
                                    callback(callerInfo.optString("success"), new JSONArray());
                                }
                            }

                            // A cancelled transaction invokes neither callback, so the page never
                            // hears back.
                            @Override
                            public void onTransactionCanceled(CXTransaction tx) {

                            }
                        }
                );
                // The caller key must be attached before transmit, because both listener methods
                // read it back from the transaction.
                transaction.putUserInfo("caller", caller);
                transaction.setCode("BANK.BankAcctListDeposit");
                // The request is the service code plus the fixed field values below. Most of them
                // are sent as empty strings.
                transaction.put("serviceCode", "D0011");
                transaction.put("공통부", "");
                transaction.put("고객구분", "1");
                transaction.put("관게구분", "11");
                transaction.put("FILLER", "");
                transaction.put("보험사코드", "");
                transaction.put("증권번호", "");
                transaction.put("초과여부", "");
                transaction.put("필러", "");
                transaction.put("버젼", "");
                transaction.transmit();
            } catch (Exception e) {
                SHSPLog.trace(e);
            }
            return null;
        }else {
            return object.toString();
        }
    }

    @JavascriptInterface
    public String getBankUserInfo(String success, String failed) {
        final Object object = SHSPUser.instance().get("BANK_USER_INFO");

        // As with the account list, the cache is used only when the stored value is a JSONObject.
        // Otherwise the value is fetched through updateBankUserInfo and null is returned for now.
        if(!(object instanceof JSONObject)) {
            try {
                JSONObject data = new JSONObject();
                data.putOpt("success", success);
                data.putOpt("failed", failed);
                String caller = registerCaller(data);
                updateBankUserInfo(caller, new SHSPPluginUser.UserInfoUpdateListener() {
                    @Override
                    public void updateSuccess(SHSPPluginUser.UserInfoUpdateProcesser processer, SHSPAPITransaction tx) {
                        String caller = (String) tx.userInfo("caller");
                        JSONObject callerInfo = callerInfo(caller);
                        // Success receives whatever BANK_USER_INFO now holds. The processer stores
                        // its merged result there before it calls updateSuccess.
                        callback(callerInfo.optString("success"), SHSPUser.instance().get("BANK_USER_INFO"));
                    }

                    @Override
                    public void updateFailed(UserInfoUpdateProcesser processer, SHSPAPITransaction tx) {
                        String caller = (String) tx.userInfo("caller");
                        JSONObject callerInfo = callerInfo(caller);
                        // The failed function receives the response of whichever of the two
                        // transactions failed.
                        callback(callerInfo.optString("failed"), tx.response());
                    }
                });
            } catch (Exception e) {
                SHSPLog.trace(e);
            }
            return null;
        }else {
            return object.toString();
        }
    }

    @JavascriptInterface
    public void calculateBankAge(String success, String failed) {
        SHSPLog.e("SHSPUser", "calculateBankAge");
        try {
            JSONObject data = new JSONObject();
            data.putOpt("success", success);
            data.putOpt("failed", failed);
            // This JavaScript entry only registers the callback names. The overload below builds
            // and sends the request for that caller key.
            String caller = registerCaller(data);
            calculateBankAge(caller);
        } catch (Exception e) {
            SHSPLog.trace(e);
        }
    }

    /**
     * Public and not exposed to JavaScript, so native code that already holds a caller key can
     * start the same age lookup.
     */
    public void calculateBankAge(String caller) {
        try {
            SHSPAPITransaction transaction = new SHSPAPITransaction(
                    new CXTransaction.ResultListener() {
                        @Override
                        public void onTransactionFailed(CXTransaction tx, CXTransactionException e) {
                            SHSPAPITransaction shspTransaction = (SHSPAPITransaction) tx;
                            String caller = (String) shspTransaction.userInfo("caller");
                            JSONObject callerInfo = callerInfo(caller);
                            callback(callerInfo.optString("failed"), shspTransaction.response());
                        }

                        @Override
                        public void onTransactionFinished(CXTransaction tx) {
                            SHSPAPITransaction shspTransaction = (SHSPAPITransaction) tx;
                            String caller = (String) shspTransaction.userInfo("caller");
                            JSONObject callerInfo = callerInfo(caller);

                            // The birth date arrives as six digits without a century. The code
                            // under "성별" is parsed as an int, so a non-numeric value throws inside
                            // this listener.
                            String birthday = shspTransaction.response().optJSONObject("dataBody").optString("생년월일");
                            int genderCode = Integer.parseInt(shspTransaction.response().optJSONObject("dataBody").optString("성별"));
                            // The gender code tells the century of the six-digit birth date
                            switch (genderCode) {
                                case 0:
                                case 9:
                                    birthday = "18" + birthday;
                                    break;
                                case 1:
                                case 2:
                                case 5:
                                case 6:
                                    birthday = "19" + birthday;
                                    break;
                                case 3:
                                case 4:
                                case 7:
                                case 8:
                                    birthday = "20" + birthday;
                                    break;
                                // Any other code leaves the birth date unprefixed, and the
                                // substring split below then treats its first four digits as the
                                // year.
                                default:
                                    break;
                            }

                            String currentDate = shspTransaction.response().optJSONObject("dataBody").optString("현재일자");
                            // Dashes are stripped so the current date has the same digits-only
                            // layout as the prefixed birth date: four year digits followed by the
                            // rest.
                            if(currentDate!=null){
                                currentDate = currentDate.replace("-","");
                            }else{
                                currentDate = "";
                            }

                            // The age is the difference of the four-digit years, lowered by one
                            // when the remaining digits of today parse to a smaller integer than
                            // those of the birth date. For example, "0301" parses as 301, which is
                            // below 715, so one is subtracted.
                            int age = 0;
                            String currentYear = currentDate.substring(0, 4);
                            String yearOfBirth = birthday.substring(0, 4);
                            String currentDay = currentDate.substring(4);
                            String dayOfBirth = birthday.substring(4);
                            age = Integer.parseInt(currentYear) - Integer.parseInt(yearOfBirth);
                            if (Integer.parseInt(currentDay) < Integer.parseInt(dayOfBirth)) {
                                age--;
                            }
                            // The success function receives the age as an int, and failed is never
                            // called from this path.
                            callback(callerInfo.optString("success"), age);
                        }

                        @Override
                        public void onTransactionCanceled(CXTransaction tx) {

                        }
                    }
            );
            transaction.putUserInfo("caller", caller);
            transaction.setCode("BANK.BankEtc");
            transaction.put("serviceCode", "T2001");
            transaction.put("버젼", "");
            // These options are attached to this transaction only. controlErrorLevel is true and
            // errorPopup is false.
            JSONObject option = new JSONObject();
            option.put("controlErrorLevel", true);
            option.put("errorPopup", false);
            transaction.setOption(option);
            transaction.transmit();
        } catch (Exception e) {
            SHSPLog.trace(e);
        }
    }


    /**
     * Two transactions share one processer and are transmitted back to back without waiting, so
     * their replies may arrive in either order. The processer tracks each one by its service code.
     */
    public void updateBankUserInfo(String caller, UserInfoUpdateListener l) {
        try {
            BankUserInfoUpdateProcesser processer = new BankUserInfoUpdateProcesser();
            // The listener is set before either transmit so that any reply can reach it.
            processer._resultListener = l;

            SHSPAPITransaction transaction = new SHSPAPITransaction(processer);
            transaction.putUserInfo("caller", caller);
            transaction.setCode("BANK.BankEtcConfirm");
            transaction.put("serviceCode", "C2840");
            transaction.put("버젼", "");
            transaction.transmit();

            // The variable is reused for the second request. The first transaction keeps its own
            // caller user info, and both report to the same processer.
            transaction = new SHSPAPITransaction(processer);
            transaction.putUserInfo("caller", caller);
            transaction.setCode("BANK.BankEtcConfirm");
            transaction.put("serviceCode", "E2114");
            transaction.put("버젼", "");
            transaction.transmit();
        } catch (Exception e) {
            SHSPLog.trace(e);
        }
    }

    /**
     * Callers are notified once the combined bank user info is stored, or each time one of its
     * transactions fails.
     */
    interface UserInfoUpdateListener {
        void updateSuccess(SHSPPluginUser.UserInfoUpdateProcesser processer, SHSPAPITransaction tx);
        void updateFailed(SHSPPluginUser.UserInfoUpdateProcesser processer, SHSPAPITransaction tx);
    }

    /**
     * Empty base type used as the listener's parameter type, so listeners receive the processer
     * without depending on the bank subclass.
     */
    class UserInfoUpdateProcesser {

    }
    /**
     * Shared listener state for the two requests: one flag per service code, the merged dataBody
     * fields, and the listener to notify.
     */
    class BankUserInfoUpdateProcesser extends SHSPPluginUser.UserInfoUpdateProcesser implements CXTransaction.ResultListener {
        boolean _updateC2840 = false;
        boolean _updateE2114 = false;
        /**
         * Keys from both responses collect here. If both contain the same key, the later reply's
         * value wins.
         */
        JSONObject _result = new JSONObject();
        UserInfoUpdateListener _resultListener = null;

        @Override
        public void onTransactionFailed(CXTransaction tx, CXTransactionException e) {
            SHSPAPITransaction shspTransaction = (SHSPAPITransaction)tx;
            if(this._resultListener!=null){
                this._resultListener.updateFailed(this, shspTransaction);
            }
        }

        @Override
        public void onTransactionFinished(CXTransaction tx) {
            SHSPAPITransaction shspTransaction = (SHSPAPITransaction) tx;
            // The service code is read from the request's dataBody, so the flag records which of
            // the two requests completed.
            if(shspTransaction.request().optJSONObject("dataBody").optString("serviceCode").equals("C2840")){
                this._updateC2840 = true;
            }
            if(shspTransaction.request().optJSONObject("dataBody").optString("serviceCode").equals("E2114")){
                this._updateE2114 = true;
            }

            // Every key in the response's dataBody is copied into the merged result. A failing put
            // is only logged, and the loop goes on with the next key.
            JSONObject data = shspTransaction.response().optJSONObject("dataBody");
            Iterator<String> iter = data.keys();
            while(iter.hasNext()){
                String key = iter.next();
                try {
                    Object value = data.opt(key);
                    this._result.putOpt(key, value);
                }catch (Exception e){
                    SHSPLog.trace(e);
                }
            }
            // Only when both flags are set is the merged result stored and success reported, so
            // the first reply merely merges its fields.
            if(this._updateC2840 && this._updateE2114){
                SHSPUser.instance().put("BANK_USER_INFO", this._result);
                if(this._resultListener!=null){
                    this._resultListener.updateSuccess(this, shspTransaction);
                }
            }
        }

        @Override
        public void onTransactionCanceled(CXTransaction tx) {

        }
    }

    @JavascriptInterface
    public void verifyTransaction(String transactionData, final String success, final String failed) {
        try{
            JSONObject transaction = new JSONObject(transactionData);
            JSONObject params = new JSONObject();
            params.putOpt("success", success);
            params.putOpt("failed", failed);
            final String caller = registerCaller(params);

            SHSPAction.ResultListener l = new SHSPAction.ResultListener() {
                @Override
                public void onActionResult(HashMap<String, Object> result) {
                    JSONObject callerInfo = callerInfo(caller);
                    JSONObject data = new JSONObject();

                    try{
                        // A null result or a "success" entry that is false sends an empty object
                        // to failed. A missing or non-boolean entry throws, which the catch below
                        // also routes to failed.
                        if(result == null || !(boolean)result.get("success")){
                            callback(callerInfo.optString("failed"), data);
                            return;
                        }
                        // On success the page receives an object holding only the "serialNum"
                        // value from the result.
                        data.put("serialNum", result.get("serialNum"));
                        callback(callerInfo.optString("success"), data);
                    } catch (Exception e) {
                        SHSPLog.trace(e);
                        callback(callerInfo.optString("failed"), data);
                    }
                }
            };
            // The view's context is cast to SHSPBaseActivity, so this requires the web view to be
            // hosted in one.
            SHSPUser.instance().verifyTransaction((SHSPBaseActivity)_ownerView.getContext(), transaction, l);
        } catch (Exception e) {
            SHSPLog.trace(e);
        }
    }

    @JavascriptInterface
    public void simpleVerifyTransaction(final String serialNumber, final String success, final String failed) {
        try{
            JSONObject params = new JSONObject();
            params.putOpt("success", success);
            params.putOpt("failed", failed);
            final String caller = registerCaller(params);

            SHSPAction.ResultListener l = new SHSPAction.ResultListener() {
                @Override
                public void onActionResult(HashMap<String, Object> result) {
                    ((Activity)_ownerView.getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((SHSPBaseActivity)_ownerView.getContext()).hideLoading();
                        }
                    });

                    JSONObject callerInfo = callerInfo(caller);

                    // This listener reads "RESULT" and "SERIAL", unlike verifyTransaction, which
                    // reads "success" and "serialNum".
                    if(result == null || !(boolean)result.get("RESULT")){
                        // Failure calls failed with a single empty-string argument, while a failed
                        // serial cast calls it with no arguments.
                        callback(callerInfo.optString("failed"), new Object[]{""});
                        return;
                    }
                    try{
                        String serial = (String) result.get("SERIAL");
                        // The serial is passed as the single callback argument.
                        callback(callerInfo.optString("success"), new Object[]{serial});
                    } catch (Exception e) {
                        SHSPLog.trace(e);
                        callback(callerInfo.optString("failed"));
                    }
                }
            };

            ((Activity)_ownerView.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try{
                        ((SHSPBaseActivity)_ownerView.getContext()).showLoading(false);
                        // The action starts on the same UI-thread runnable, right after the
                        // loading indicator is shown.
                        new SHSPActionAuth().simpleVerifyTransaction((Activity)_ownerView.getContext(), serialNumber, l);
                    } catch (Exception e) {
                        SHSPLog.trace(e);
                    }
                }
            });

        } catch (Exception e) {
            SHSPLog.trace(e);
        }
    }

    @JavascriptInterface
    public void responseSelfAction(final String identifier, String resultJson) {
        try{
            JSONObject jsonObject = new JSONObject(resultJson);
            HashMap<String, Object> result = new HashMap<>();
            Iterator<String> keys = jsonObject.keys();
            while(keys.hasNext()){
                String key = keys.next();
                Object value = jsonObject.opt(key);
                if(value == null){
                    continue;
                }
                result.put(key, value);
            }
            SHSPUser.instance().responseSelfAction(identifier, result);
        } catch (Exception e) {
            SHSPLog.trace(e);
        }
    }
}
