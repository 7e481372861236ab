/*
 * Lets the user pick a withdrawal account and enter a 4-digit account password, then sends a bank
 * confirm transaction and reports the outcome through SHSPUser.responseSelfAction under the
 * "action_id" extra. initialize reads the "ONE_PARAM" JSON (serialNum, guestYn) and the
 * "accountList" JSON array, normalizes the accounts and preselects the first one. The password
 * comes from SHSPActionSecureKey as a map holding "dummyData" and "encData". Closing, back, bad
 * input or a failed transaction report success false. A finished transaction reports success true
 * with a returned serialNum.
 */
package com.selrilia.shared_platform.core.action.extra;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.SHSPUser;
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

public class SHSPBankAcctAuthActivity extends SHSPPlusBaseActivity implements CXTransaction.ResultOnUiThreadListener {
    /**
     * Accounts from the intent, each with "one_title" and "one_no" added for SHSPAcctListDialog;
     * null until setBankAccountList runs.
     */
    private ArrayList<JSONObject> mAccountList;

    /**
     * True when guestYn is "Y"; it selects the guest or member transaction in
     * requestBankEtcConfirm.
     */
    private boolean mIsGuest;
    /**
     * Required serial from ONE_PARAM; when it is empty initialize shows the error alert and ends
     * with failure.
     */
    private String mSerialNum;
    private JSONObject mAccount;
    /**
     * The secure keypad result for the current account; null until a password is entered, and
     * cleared whenever the account changes or the keypad is reopened.
     */
    private HashMap<String, Object> mAccountPassword;

    private String mActionId;

    private TextView mAccountNoView;
    private TextView mAccountPasswordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }

    /**
     * The buttons are wired before the extras are parsed, so the error alerts below can rely on
     * unCompleteFinish and the screen is fully set up even when parsing fails.
     */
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
                    // Any exception during the request shows the generic error and ends with
                    // success false.
                    requestBankEtcConfirm();
                } catch (Exception ee) {
                    showAlertDialog(getString(SHSPCommonUtil.getStringID("shsp_api_error_default")), new DialogInterface.OnClickListener() {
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
                // The picker does not open when there are no accounts.
                if (null==mAccountList||mAccountList.size()==0) return;
                SHSPAcctListDialog dialog = new SHSPAcctListDialog();
                dialog.setTitle("내계좌");
                dialog.setAccountList(mAccountList);
                dialog.setListener(new SHSPAcctListDialog.Listener() {
                    @Override
                    public void onSelectedItem(JSONObject selectedItem) {
                        // setAccount also clears the entered password, so a new account needs a
                        // new password.
                        setAccount(selectedItem);
                    }
                });
                dialog.show(getSupportFragmentManager(), "acct_dialog");
            }
        });

        findViewById(R.id.shsp_btn_account_pass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old password is cleared before the keypad opens, so a closed keypad leaves
                // no password and the OK button then shows the 4-digit alert.
                mAccountPasswordView.setText("");
                mAccountPassword = null;

                JSONObject args = new JSONObject();
                try {
                    args.putOpt("topTitle", "계좌비밀번호");
                    // A 4-digit limit, matching the length check in validationBankEtcConfirm.
                    args.putOpt("maxlength", 4);
                    args.putOpt("IS_2ND_ENC", "Y");
                    args.putOpt("nextBtn", "Y");
                    args.putOpt("prevBtn", "Y");
                    args.putOpt("type", "NUMBER");
                    args.putOpt("showValue", "enc");

                    SHSPActionSecureKey action = new SHSPActionSecureKey();
                    action.show(SHSPBankAcctAuthActivity.this, args, new SHSPAction.ResultListener() {
                        @Override
                        public void onActionResult(HashMap<String, Object> result) {
                            // A null result leaves the password unset.
                            if (result!=null) {
                                setPassword(result);
                            }
                        }
                    });
                } catch (JSONException e) {
                }
            }
        });

        // ONE_PARAM must be JSON with a non-empty serialNum; a null extra, bad JSON, a missing
        // serialNum or a bad "accountList" array all reach the catch below.
        String oneParam = getIntent().getStringExtra("ONE_PARAM");
        try {
            JSONObject jsonParam = new JSONObject(oneParam);
            mSerialNum = jsonParam.optString("serialNum");
            if (TextUtils.isEmpty(mSerialNum))
                throw new RuntimeException();

            SHSPLog.d("T_T", "serialNum >>> "+mSerialNum);

            // guestYn "Y" marks a guest; in both branches the accounts come from the "accountList"
            // extra.
            if ("Y".equals(jsonParam.optString("guestYn"))) {
                mIsGuest = true;
                setBankAccountList(new JSONArray(getIntent().getStringExtra("accountList")));
            } else {
                mIsGuest = false;
                setBankAccountList(new JSONArray(getIntent().getStringExtra("accountList")));
            }
        } catch (Exception ee) {
            showAlertDialog(getString(SHSPCommonUtil.getStringID("shsp_api_error_default")), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    unCompleteFinish();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the secure keypad when hide() reports it was open; otherwise it ends
        // the screen with success false.
        if (new SHSPActionSecureKey().hide()) {
            return;
        }

        unCompleteFinish();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // One Layer business logic
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private void unCompleteFinish() {
        // Reports failure to the waiting action and closes the screen; every cancel and error path
        // ends here.
        HashMap<String, Object> resultObj = new HashMap<String, Object>();
        resultObj.put("success", false);
        SHSPUser.instance().responseSelfAction(mActionId, resultObj);
        finish();
    }

    private void setAccount(JSONObject item) {
        mAccount = item;
        // A "신계좌변환여부" value of "1" picks "계좌번호_MASK", any other value "구계좌번호_MASK", the same rule
        // setBankAccountList uses for "one_no", so the field matches the list row.
        if ("1".equals(item.optString("신계좌변환여부"))) {
            mAccountNoView.setText(mAccount.optString("계좌번호_MASK", ""));
        } else {
            mAccountNoView.setText(mAccount.optString("구계좌번호_MASK", ""));
        }
        mAccountPasswordView.setText("");
        mAccountPassword = null;
    }

    private void setPassword(HashMap<String, Object> result) {
        if (null==result) return;
        // Only the length of "dummyData" is used here, to draw the mask; an empty value leaves the
        // password unset.
        String dummyPwd = (String) result.get("dummyData");

        if (TextUtils.isEmpty(dummyPwd)) return;
        mAccountPassword = result;

        StringBuffer sb = new StringBuffer();
        // One dot per character, so a 4-character dummyData shows "●●●●".
        for (int i=0; i<dummyPwd.length(); i++) {
            sb.append("●");
        }
        mAccountPasswordView.setText(sb.toString());
    }

    /**
     * Array entries that are not JSON objects are skipped. Each kept object is changed in place:
     * "one_title" is taken from "과목명", and "one_no" follows the same masking rule as setAccount.
     */
    private void setBankAccountList(JSONArray accountList) throws Exception {
        mAccountList = new ArrayList<JSONObject>();

        if (accountList!=null) {
            for (int i = 0; i < accountList.length(); i++) {
                JSONObject item = accountList.optJSONObject(i);
                if (item != null) {
                    item.putOpt("one_title", item.optString("과목명", ""));
                    if ("1".equals(item.optString("신계좌변환여부"))) {
                        item.putOpt("one_no", item.optString("계좌번호_MASK", ""));
                    } else {
                        item.putOpt("one_no", item.optString("구계좌번호_MASK", ""));
                    }
                    SHSPLog.d("T_T", ">>>> " + item.toString());
                    mAccountList.add(item);
                }
            }
        }

        // An empty result shows an alert whose OK ends with failure; otherwise the first account
        // is preselected, so mAccount is set before OK can send anything.
        if (mAccountList.size() == 0) {
            showAlertDialog("등록된 출금계좌가 없습니다.", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    unCompleteFinish();
                }
            });
            return;
        } else {
            setAccount(mAccountList.get(0));
        }
    }

    private void requestBankEtcConfirm() throws UnsupportedEncodingException {
        // An invalid password shows an alert and keeps the screen open so the user can enter it
        // again.
        if (!validationBankEtcConfirm()) {
            showAlertDialog("'출금계좌비밀번호'는 4자리를 입력해 주십시오.");
            return;
        }

        // The request carries the unmasked "계좌번호" and the encrypted "encData", not the masked text
        // or dummyData that the screen shows.
        String accountNo = mAccount.optString("계좌번호", "");
        String accountPwd = (String) mAccountPassword.get("encData");

        SHSPAPITransaction transaction = new SHSPAPITransaction(this);
        // A guest request sends CI and RSN from SHSPUser and the serial as is; a member request
        // sends the serial URL-encoded as UTF-8, which responseBankEtcConfirm decodes on the way
        // back.
        if (mIsGuest) {
            transaction.setCode("BANK.BankEtcGuest");
            transaction.put("serviceCode", "T0901");
            transaction.put("ciNo", SHSPUser.instance().getString("CI"));
            transaction.put("생년월일", SHSPUser.instance().getString("RSN"));
            transaction.put("serialNum", mSerialNum);
        } else {
            transaction.setCode("BANK.BankEtcConfirm");
            transaction.put("serviceCode", "C2092");
            transaction.put("카드사연동암복호화처리", "Y");
            transaction.put("카드사연동시리얼", URLEncoder.encode(mSerialNum, "UTF-8"));
        }
        transaction.put("출금계좌번호", accountNo);
        transaction.put("출금계좌비밀번호", accountPwd);
        transaction.put("버젼", "");

        // The reply is handled in onTransactionFinishedOnUiThread or onTransactionFailedOnUiThread
        // below, routed by the transaction code set above.
        transaction.transmit();
    }

    /**
     * Returns true only when encData is non-empty and dummyData is exactly 4 characters long; a
     * non-String value throws ClassCastException, which is caught and gives false.
     */
    private boolean validationBankEtcConfirm() {
        if (null==mAccountPassword) return false;
        try {
            String dummyData = (String) mAccountPassword.get("dummyData");
            String encData = (String) mAccountPassword.get("encData");

            if (TextUtils.isEmpty(encData)) return false;
            if (TextUtils.isEmpty(dummyData) || dummyData.length() !=4) return false;

            return true;
        } catch (Exception e) {}

        return false;
    }

    private void responseBankEtcConfirm(JSONObject body) throws UnsupportedEncodingException {
        // The member reply returns the serial URL-encoded; for example "a%2Bb" decodes to "a+b",
        // and a bare "+" decodes to a space.
        String resultSerial = body.optString("카드사연동시리얼", "");

        HashMap<String, Object> resultObj = new HashMap<String, Object>();
        resultObj.put("success", true);
        resultObj.put("serialNum", URLDecoder.decode(resultSerial, "UTF-8"));
        SHSPLog.d("T_T", "serialNum result >>> " + resultSerial);
        SHSPLog.d("T_T", "serialNum result2 >>> " + URLDecoder.decode(resultSerial, "UTF-8"));
        SHSPUser.instance().responseSelfAction(mActionId, resultObj);
        finish();
    }

    private void responseBankEtcGuest(JSONObject body) throws UnsupportedEncodingException {
        // The guest reply's serialNum is passed on without decoding.
        String resultSerial = body.optString("serialNum", "");

        HashMap<String, Object> resultObj = new HashMap<String, Object>();
        resultObj.put("success", true);
        resultObj.put("serialNum", resultSerial);
        SHSPLog.d("T_T", "serialNum result >>> " + resultSerial);
        SHSPUser.instance().responseSelfAction(mActionId, resultObj);
        finish();
    }

    @Override
    public void onTransactionCanceledOnUiThread(CXTransaction transationObj) {
        SHSPAPITransaction tx = (SHSPAPITransaction) transationObj;
        SHSPLog.e("T_T", "onTransactionFinishedOnUiThread(" + tx.code() + ")");
    }

    @Override
    public void onTransactionFailedOnUiThread(CXTransaction transationObj, CXTransactionException error) {
        SHSPAPITransaction tx = (SHSPAPITransaction) transationObj;
        SHSPLog.e("T_T", "onTransactionFailedOnUiThread(" + tx.code() + ")");
        // Failures of "BANK.BankAcctListDeposit", "BANK.BankEtcConfirm" and "BANK.BankEtcGuest" end
        // the screen. Failures of other codes are only logged.
        if ("BANK.BankAcctListDeposit".equals(tx.code())
                || "BANK.BankEtcConfirm".equals(tx.code())
                || "BANK.BankEtcGuest".equals(tx.code())) {
            // The message comes from the transaction error, and OK ends with success false.
            showAlertDialog(SHSPAPISessionContainer.errorMessage(this,  error), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    unCompleteFinish();
                }
            });
        }
    }

    @Override
    public void onTransactionFinishedOnUiThread(CXTransaction transationObj) {
        SHSPAPITransaction tx = (SHSPAPITransaction) transationObj;
        JSONObject response = tx.response();
        SHSPLog.d("T_T", "onTransactionFinishedOnUiThread(" + tx.code() + ") : " + response.optJSONObject("dataBody").toString());

        try {
            // Replies with other codes are ignored; an exception while handling a known code shows
            // the generic error and ends with success false.
            if ("BANK.BankEtcConfirm".equals(tx.code())) {
                responseBankEtcConfirm(response.optJSONObject("dataBody"));
            } else if ("BANK.BankEtcGuest".equals(tx.code())) {
                responseBankEtcGuest(response.optJSONObject("dataBody"));
            }
        } catch (Exception ee) {
            showAlertDialog(getString(SHSPCommonUtil.getStringID("shsp_api_error_default")), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    unCompleteFinish();
                }
            });
        }
    }
}
