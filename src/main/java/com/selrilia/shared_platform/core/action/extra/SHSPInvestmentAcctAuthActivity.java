/*
 * Activity that lets the user pick an investment account, enter its 4-digit password on a secure
 * keypad, and have the server check it, then reports the outcome to SHSharedPlatform under the
 * caller's action id. initialize reads the serial number from the ONE_PARAM extra and requests the
 * account list. The three transaction callbacks dispatch on the transaction code: the list
 * response fills mAccountList and selects the first entry, and the OK button later sends the
 * confirm request. The confirm response reports success with the decoded serial number. Error
 * paths show an alert whose button calls unCompleteFinish, which reports success=false and closes
 * the screen.
 */
package com.selrilia.shared_platform.core.action.extra;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.action.SHSPAction;
import com.selrilia.shared_platform.core.action.SHSPActionSecureKey;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.shared_platform.utils.SHSPCommonUtil;
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SHSPInvestmentAcctAuthActivity extends SHSPPlusBaseActivity implements CXTransaction.ResultOnUiThreadListener {

    /**
     * Key passed to SHSharedPlatform.responseAction so the result reaches the action that opened
     * this screen.
     */
    private String mActionId;

    private TextView mAccountNoView;
    private TextView mAccountPasswordView;

    /**
     * Selected entry from mAccountList; its "acctno" is sent on confirm, and it stays null until
     * the list response or a dialog pick sets it.
     */
    private JSONObject mAccount;
    /**
     * Null until the account-list response holds at least one JSON object entry, so the account
     * picker does nothing before that.
     */
    private ArrayList<JSONObject> mAccountList;

    /**
     * Serial number from the ONE_PARAM extra; it is URL-encoded as UTF-8 when sent with the
     * confirm request.
     */
    private String mSerialNum;

    /**
     * Keypad result holding "encData" (sent to the server) and "dummyData" (used only for its
     * length); it is null whenever no usable password is entered for the current account.
     */
    private HashMap<String, Object> mAccountPassword;

    private boolean mIsGuest;

    @Override
    protected void onCreate(Bundle savedInstanceState){

        // Orientation is locked before super.onCreate, so the portrait setting is in place before
        // the base class setup runs.
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initialize() {

        setContentView(R.layout.shsp_one_activity_bank_acct_auth);

        mActionId = getIntent().getStringExtra("action_id");

        mAccountNoView = (TextView) findViewById(R.id.shsp_account_no);
        mAccountPasswordView = (TextView) findViewById(R.id.shsp_account_pass);

        findViewById(R.id.shsp_btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any exception from building the request, for example no account selected yet
                    // or an encoding failure, lands in the catch below and ends the screen as a
                    // failure.
                    requestInvestmentPasswordConfirm();
                }
                catch (Exception e) {
                    String message = getString(SHSPCommonUtil.getStringID("shsp_api_error_default"));
                    showAlertDialog(message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            unCompleteFinish();
                        }
                    });
                }
            }
        });

        findViewById(R.id.shsp_btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unCompleteFinish();
            }
        });

        findViewById(R.id.shsp_btn_account_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps are ignored until the list response has produced accounts.
                if ( mAccountList == null || mAccountList.size() == 0 ) {

                    return;
                }

                SHSPAcctListDialog dialog = new SHSPAcctListDialog();
                dialog.setTitle("내계좌");
                dialog.setAccountList(mAccountList);
                dialog.setListener(new SHSPAcctListDialog.Listener() {
                    @Override
                    public void onSelectedItem(JSONObject item) {

                        // Picking an account also clears any entered password, because it belonged
                        // to the previous account.
                        setAccount(item);
                    }
                });
                dialog.show(getSupportFragmentManager(), "acct_dialog");
            }
        });


        findViewById(R.id.shsp_btn_account_pass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The old password is cleared before the keypad opens, so a cancelled keypad
                // leaves nothing to submit.
                setPasswordText("");
                mAccountPassword = null;

                JSONObject paramData = new JSONObject();
                try {
                    paramData.putOpt("userInfo", "");
                    paramData.putOpt("topTitle", "계좌비밀번호");
                    // The keypad takes at most 4 numeric digits, matching the exact length that
                    // validationInvestmentPasswordConfirm requires.
                    paramData.putOpt("maxlength", 4);
                    paramData.putOpt("IS_2ND_ENC", "Y");
                    paramData.putOpt("nextBtn", "Y");
                    paramData.putOpt("prevBtn", "Y");
                    paramData.putOpt("type", "NUMBER");
                    paramData.putOpt("showValue", "enc");

                    new SHSPActionSecureKey().show(SHSPInvestmentAcctAuthActivity.this, paramData, new SHSPAction.ResultListener() {

                        @Override
                        public void onActionResult(HashMap<String, Object> resultMap) {

                            // A null result means the keypad produced nothing, and the field stays
                            // empty.
                            if (resultMap == null) {
                                return;
                            }
                            setPassword(resultMap);
                        }
                    });
                }
                catch (JSONException e) { }
            }
        });

        String oneParam = getIntent().getStringExtra("ONE_PARAM");

        try {
            // A missing or unparsable ONE_PARAM or an empty serialNum all end in the catch below,
            // which shows the default error and reports failure.
            JSONObject paramObject = new JSONObject(oneParam);

            mSerialNum = paramObject.optString("serialNum");
            if ( TextUtils.isEmpty(mSerialNum) ) {

                // Thrown only to route an empty serial number into the same error path as a parse
                // failure.
                throw new RuntimeException();
            }

            SHSPLog.d("T_T", "serialNum >>> "+mSerialNum);
            requestInvestmentAccountList();
            // The return skips the error alert; the screen now waits for the list response in
            // onTransactionFinishedOnUiThread.
            return;
        }
        catch ( Exception e ) {
            SHSPLog.trace(e);
            String message = getString(SHSPCommonUtil.getStringID("shsp_api_error_default"));
            showAlertDialog(message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    unCompleteFinish();
                }
            });
        }
    }
    
    @Override
    public void onBackPressed(){

        SHSPActionSecureKey actionSecureKey = new SHSPActionSecureKey();
        // When hide() returns false, back is treated as a cancel: failure is reported and the
        // screen closes.
        if ( actionSecureKey.hide() == false ) {

            unCompleteFinish();
        }
    }

    /**
     * Reports the action as failed with only "success"=false and finishes; every error alert and
     * the close button end here.
     */
    private void unCompleteFinish(){

        HashMap<String, Object> resultMap = new HashMap<String, Object>();
        resultMap.put("success", false);

        SHSharedPlatform.instance().responseAction(mActionId, resultMap);
        finish();
    }

    private void setAccount(JSONObject account){

        mAccount = account;

        // Shows the formatted "one_no" that responseInvestmnetAccountList added, not the raw
        // "acctno".
        mAccountNoView.setText(account.optString("one_no", ""));

        setPasswordText("");

        mAccountPassword = null;
    }

    private void setPassword(HashMap<String, Object> resultMap){

        if ( resultMap == null ) {

            return;
        }

        String dummyData = (String) resultMap.get("dummyData");
        // A result without dummyData is ignored, leaving mAccountPassword null so the OK check
        // fails.
        if ( TextUtils.isEmpty(dummyData) ) {

            return;
        }

        mAccountPassword = resultMap;

        StringBuffer passwordText = new StringBuffer();
        // One mask character per entered digit, so a 4-digit entry shows "●●●●".
        for ( int i = 0; i < dummyData.length(); i++ ) {

            passwordText.append("●");
        }

        setPasswordText(passwordText.toString());
    }

    public void setPasswordText(final String data){

        // Posted to the UI thread so this can be called from any thread, such as a keypad
        // callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                mAccountPasswordView.setText(data);
            }
        });


    }

    /**
     * 투자 계좌 리스트 조회<br/>
     *
     * requestInvestmentAccountList<br/>
     */
    private void requestInvestmentAccountList() {

        // Error popups are off because onTransactionFailedOnUiThread shows its own alert for this
        // code and then ends the screen.
        SHSPAPITransaction transaction = new SHSPAPITransaction(this);
        transaction.setCode("INVEST.SHSU-COMM-001");
        transaction.setErrorPopupEnabled(false);
        transaction.transmit();
    }

    private void responseInvestmnetAccountList(JSONObject dataObject) throws Exception {

        JSONArray accountListDataArray = dataObject.optJSONArray("accountList");
        if ( accountListDataArray != null && accountListDataArray.length() != 0 ) {

            mAccountList = new ArrayList<JSONObject>();
            // Entries that are not JSON objects are skipped, so the list can end up empty even
            // when the array was not.
            for (int i = 0; i < accountListDataArray.length(); i++) {
                JSONObject item = accountListDataArray.optJSONObject(i);
                if (item == null) {
                    continue;
                }

                // 11-digit account numbers without dashes are shown as XXX-XX-XXXXXX
                String no = item.optString("acctno", "");
                // For example "12345678901" becomes "123-45-678901"; values that already contain a
                // dash or have another length are kept unchanged.
                if ( !no.contains("-") && no.length() == 11 ) {

                    no = no.substring(0, 3) + "-" + no.substring(3, 5) + "-" + no.substring(5);
                }
                // "one_title" and "one_no" are the fields read by the picker dialog and by
                // setAccount.
                item.putOpt("one_title", item.optString("acct_type", ""));
                item.putOpt("one_no", no);

                SHSPLog.d("T_T", ">>>> "+item.toString());


                mAccountList.add(item);
            }

            // This case is reached only when every array entry was skipped, and it shows a
            // different message from the missing or empty array case below.
            if ( mAccountList.size() == 0 ) {

                String message = "등록된 출금계좌가 없습니다.";
                showAlertDialog(message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        unCompleteFinish();
                    }
                });

                return;
            }

            // The first account is preselected, so the user can confirm without opening the
            // picker.
            setAccount(mAccountList.get(0));
        }
        else {

            String message = "등록된 계좌가 없습니다.";
            showAlertDialog(message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    unCompleteFinish();
                }
            });
        }
    }

    /**
     * 투자 비밀번호 체크<br/>
     *
     * requestInvestmentPasswordConfirm<br/>
     *
     * @throws UnsupportedEncodingException
     */
    private void requestInvestmentPasswordConfirm() throws UnsupportedEncodingException {

        // The check fails unless a keypad result with non-empty encData and exactly 4 characters
        // of dummyData is stored.
        if ( !validationInvestmentPasswordConfirm() ) {

            showAlertDialog("'출금계좌비밀번호'는 4자리를 입력해 주십시오.");
            return;
        }

        // Dashes are removed, so "123-45-678901" is sent as "12345678901".
        String acctNo = mAccount.optString("acctno", "").replaceAll("-", "");
        // Only the encrypted keypad output is sent; dummyData never leaves the device.
        String acctPwdEnc = (String) mAccountPassword.get("encData");

        SHSPAPITransaction transaction = new SHSPAPITransaction(this);
        transaction.setCode("INVEST.SHIC-COMM-019");
        transaction.put("serial_num", URLEncoder.encode(mSerialNum, "UTF-8"));
        transaction.put("acct_no", acctNo);
        transaction.put("acct_pwd", acctPwdEnc);
        transaction.transmit();
    }

    private boolean validationInvestmentPasswordConfirm(){

        if ( mAccountPassword == null ) {

            return false;
        }

        try {

            String dummy = (String) mAccountPassword.get("dummyData");
            String encData = (String) mAccountPassword.get("encData");

            if ( TextUtils.isEmpty(encData) ) {
                return false;
            }

            // A null or empty dummyData, or any length other than 4, counts as incomplete.
            if ( !TextUtils.isEmpty(dummy) && dummy.length() == 4 ) {

                return true;
            }
            return false;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The server returns the serial number URL-encoded, so it is decoded as UTF-8 before being
     * reported as "serialNum" along with success=true.
     */
    private void responseInvestmentConfirm(JSONObject dataObject) throws UnsupportedEncodingException {

        String serialNum = dataObject.optString("serial_num", "");

        HashMap<String, Object> resultMap = new HashMap<String, Object>();
        resultMap.put("success", true);
        resultMap.put("serialNum", URLDecoder.decode(serialNum, "UTF-8"));

        SHSPLog.d("T_T", "serialNum result >>> "+serialNum);
        SHSPLog.d("T_T", "serialNum result2 >>> "+URLDecoder.decode(serialNum, "UTF-8"));

        SHSharedPlatform.instance().responseAction(mActionId, resultMap);
        finish();
    }

    /**
     * Unlike the confirm response, this reads "serialNum" and passes it on without URL-decoding.
     */
    private void responseInvestmentGuest(JSONObject dataObject) throws UnsupportedEncodingException {

        String serialNum = dataObject.optString("serialNum", "");

        HashMap<String, Object> resultMap = new HashMap<String, Object>();
        resultMap.put("success", true);
        resultMap.put("serialNum", serialNum);

        SHSPLog.d("T_T", "serialNum result >>> "+serialNum);

        SHSharedPlatform.instance().responseAction(mActionId, resultMap);
        finish();
    }

    @Override
    public void onTransactionCanceledOnUiThread(CXTransaction transaction) {

        SHSPLog.e("T_T", "onTransactionFinishedOnUiThread("+((SHSPAPITransaction)transaction).code()+")");
    }

    /**
     * Only a failed account-list request shows an alert and ends the screen; for any other code,
     * including the confirm request, the failure is only logged and the user stays on the screen.
     */
    @Override
    public void onTransactionFailedOnUiThread(CXTransaction transaction, CXTransactionException error) {

        SHSPAPITransaction apiTransaction = (SHSPAPITransaction) transaction;
        SHSPLog.e("T_T", "onTransactionFailedOnUiThread("+apiTransaction.code()+")");
        if ( "INVEST.SHSU-COMM-001".equals(apiTransaction.code()) ) {

            String errorMessage = SHSPAPISessionContainer.errorMessage(SHSPInvestmentAcctAuthActivity.this, error);
            showAlertDialog(errorMessage, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    unCompleteFinish();
                }
            });
        }
    }

    @Override
    public void onTransactionFinishedOnUiThread(CXTransaction transaction) {

        SHSPAPITransaction apiTransaction = (SHSPAPITransaction) transaction;
        JSONObject response = apiTransaction.response();
        SHSPLog.d("T_T", "onTransactionFinishedOnUiThread("+apiTransaction.code()+") : "+response.optJSONObject("dataBody").toString());

        // An exception from any response handler, such as a null dataBody or a failed decode,
        // shows the default error and reports failure.
        try {


            if ( "INVEST.SHSU-COMM-001".equals(apiTransaction.code()) ) {

                responseInvestmnetAccountList(response.optJSONObject("dataBody"));
            }
            else if ( "INVEST.SHIC-COMM-019".equals(apiTransaction.code()) ) {

                responseInvestmentConfirm(response.optJSONObject("dataBody"));
            }
            else if ( "INVESTMENT.SHI-ALAM-001".equals(apiTransaction.code()) ) {

                responseInvestmentGuest(response.optJSONObject("dataBody"));
            }
        }
        catch (Exception e) {
            String message = getString(SHSPCommonUtil.getStringID("shsp_api_error_default"));
            showAlertDialog(message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    unCompleteFinish();
                }
            });
        }
    }
}
