/*
 * Opens an external web page for an all-that type code after two server round trips. initialize
 * reads tpCd from the JSON in the "static" extra, then requestSerialNumber sends the first
 * transaction. Its serial number is verified through SHSPUser, and a successful verification
 * triggers requestToken. After a short loading display, responseToken builds the URL from tpCd and
 * the encoded token, starts an ACTION_VIEW intent and closes. Responses and failures arrive
 * through the CXTransaction UI-thread listener methods, and a failure either closes the activity
 * at once or shows an alert that closes it on OK.
 */
package com.selrilia.shared_platform.view.allplus.allthat;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.selrilia.shared_platform.core.SHSPBaseActivity;
import com.selrilia.shared_platform.core.SHSPConstants;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.core.action.SHSPAction;
import com.selrilia.shared_platform.core.action.SHSPActionAlert;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.shared_platform.utils.SHSPCommonUtil;

import java.net.URLEncoder;
import java.util.HashMap;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONObject;

/***
 * <ul>
 * <li>모듈명: 올댓 외부연결 프로세스 activity</li>
 * <li>설명: 올댓에서 외부연결하기 위한 프로세스를 제공한다.</li>
 * </ul>
 *
 */
public class SHSPAllThatActivity extends SHSPBaseActivity
        implements CXTransaction.ResultOnUiThreadListener {

    /**
     * Type code read from the launch extra in initialize. It is written into the external URL and
     * also decides whether the donotenc parameter is added.
     */
    private String _tpCd;
    /**
     * Created in onCreate and used only to schedule the delayed loading display and token handling
     * on the main thread.
     */
    private Handler _handler;
    private final String DEV_DOMAIN = "";
    private final String TEST_DOMAIN = "";
    private final String REAL_DOMAIN = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        super.onCreate(savedInstanceState);

        _handler = new Handler();
    }

    @Override
    protected void initialize() {
        // 화면 대기 처리
        LinearLayout layout = new LinearLayout(this);
        // An empty layout on a fully transparent background (color 0) keeps the screen blank while
        // the requests run.
        setContentView(layout);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // Any failure here closes the activity before any request is sent: unparsable "static"
        // JSON, or a tpCd that is missing or empty.
        try {
            JSONObject param= new JSONObject(getIntent().getStringExtra("static"));
            _tpCd = param.optString("tpCd");
            if(TextUtils.isEmpty(_tpCd)) {
                throw new Exception("tpCd is empty.");
            }
        } catch(Exception e) {
            close();
            return;
        }

        // 일련번호 조회
        requestSerialNumber();
    }

    /**
     * First request of the chain. Error popups are disabled, so a failure reported to
     * onTransactionFailedOnUiThread gets this activity's own alert.
     */
    private void requestSerialNumber() {
        SHSPAPITransaction tran = new SHSPAPITransaction(this);
        tran.setCode("");
        tran.setErrorPopupEnabled(false);
        tran.transmit();
    }

    /**
     * Called with the dataBody of the first response. An empty serialNum throws, and the caller
     * turns that into an error alert. The flow continues to requestToken only if the verification
     * result reports success and carries a non-empty serialNum.
     */
    private void responseSerialNumber(JSONObject response) throws Exception {
        String serialNum = response.optString("serialNum");
        if(TextUtils.isEmpty(serialNum)) {
            throw new Exception("serialNum is empty.");
        }

        // verify
        JSONObject param = new JSONObject();
        param.put("serialNum", serialNum);
        SHSPUser.instance().verifyTransaction(this, param,
                new SHSPAction.ResultListener() {
                    @Override
                    public void onActionResult(HashMap<String, Object> result) {
                        try {
                            // A missing "success" entry makes the unboxing throw, which lands in
                            // the catch and closes the activity. The serialNum passed on comes
                            // from the verification result, not from the server response.
                            boolean success = (Boolean) result.get("success");
                            String serialNum = (String) result.get("serialNum");
                            if (success && !TextUtils.isEmpty(serialNum)) {
                                requestToken(serialNum);
                            } else {
                                close();
                            }
                        } catch (Exception e) {
                            SHSPLog.trace(e);
                            close();
                        }
                    }
                });
    }

    /**
     * Second request. Its response reaches responseToken through onTransactionFinishedOnUiThread,
     * after the delay set there.
     */
    private void requestToken(String serialNum) {
        // 토큰 조회
        SHSPAPITransaction tran = new SHSPAPITransaction(this);
        tran.setCode("");
        tran.setErrorPopupEnabled(false);
        tran.put("serialNum", serialNum);
        tran.transmit();
    }

    /**
     * An empty token shows the alert and leaves closing to its OK button. Otherwise the finally
     * block closes the activity whether startActivity succeeds or throws, and a thrown exception
     * is only logged.
     */
    private void responseToken(JSONObject response) {
        String ctsVd = response.optString("sraVdTkenVl");
        if(TextUtils.isEmpty(ctsVd)) {
            showErrorAlert(new CXTransactionException("sraVdTkenVl is empty."));
            return;
        }

        try {
            StringBuffer urlBuffer = new StringBuffer();
            // Non-real builds use DEV_DOMAIN as the base.
            if (SHSPConstants.isReal()) {
                urlBuffer.append(SHSPCommonUtil.decodeDomain(REAL_DOMAIN));
            } else {
                urlBuffer.append(SHSPCommonUtil.decodeDomain(DEV_DOMAIN));
            }
            // The token is URL-encoded as UTF-8 so characters such as & or = cannot split the
            // query.
            urlBuffer.append("").append(_tpCd)
                    .append("&ctsVdTken=").append(URLEncoder.encode(ctsVd, "UTF-8"))
                    .append("");

            // Every type code other than WM002 gets the donotenc parameter. For WM002 the URL ends
            // after the token part.
            if(!"WM002".equals(_tpCd)) {
                urlBuffer.append("&donotenc=").append(URLEncoder.encode("", "UTF-8"));
            }

            // Only tpCd is logged, which keeps the token out of the log.
            SHSPLog.d("url", "tpCd=" + _tpCd);

            Uri uri = Uri.parse(urlBuffer.toString());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            // Opens the target in a separate task. This activity closes right after, in the
            // finally block.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            SHSPLog.trace(e);
        } finally {
            close();
        }
    }

    @Override
    public void onTransactionFailedOnUiThread(CXTransaction tran, CXTransactionException error) {
        showErrorAlert(error);
    }

    /**
     * Turns the error into a message through SHSPAPISessionContainer and shows a one-button alert
     * whose OK closes the activity. This is the shared exit for transaction errors, a missing
     * dataBody and an empty token.
     */
    private void showErrorAlert(CXTransactionException error) {
        String errorMsg = SHSPAPISessionContainer.errorMessage(this, error);
        (new SHSPActionAlert()).show(this, null, errorMsg, null, null,
                getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        close();
                    }
                }, false);
    }

    /**
     * Routes each finished transaction by its code. The serial-number response goes straight to
     * responseSerialNumber, the token response goes through the delayed steps below, and any other
     * code is ignored. A missing dataBody, or an exception from the handlers, becomes an error
     * alert.
     */
    @Override
    public void onTransactionFinishedOnUiThread(CXTransaction cxTransaction) {
        SHSPAPITransaction tran = (SHSPAPITransaction) cxTransaction;
        final JSONObject response = tran.response();
        String code = tran.code();
        JSONObject dataBodyJson = response.optJSONObject("dataBody");
        try {
            final JSONObject dataBody = dataBodyJson;
            if (dataBody == null) {
                throw new Exception("databody is null");
            }

            // The hash comparison only pre-filters; the equals call decides the match.
            int codeHash = code.hashCode();
            if (codeHash == -1584774446 && code.equals("")) {
                // 일련번호 조회 응답
                responseSerialNumber(dataBody);
            } else if (codeHash == -726837610 && code.equals("")) {
                // 토큰 조회 응답
                _handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading(false);
                        _handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                responseToken(dataBody);
                            }
                        }, 2000);
                    }
                }, 10);
            }
        } catch(Exception e) {
            showErrorAlert(new CXTransactionException(e.getMessage()));
        }
    }

    /**
     * Cancellation does nothing, and the activity stays open.
     */
    @Override
    public void onTransactionCanceledOnUiThread(CXTransaction cxTransaction) {
    }

}
