/*
 * Login popup with two paths. One is certificate login through SBCertLoginActivity; the other is
 * ID/password login through the application's SBLoginDataService. Either success ends with
 * RESULT_OK, and the caller's KEY_TAG integer is echoed back, defaulting to 0.
 */
package com.selrilia.sswf.common.component.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selrilia.sswf.common.dataservice.SBLoginDataService;
import com.selrilia.sswf.common.view.SBSecureEditText;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.ResourceUtil;

/**
 * 로그인 팝업 엑티비티
 */
public class SBLoginActivity extends BaseActivity implements View.OnClickListener {

    public static final int REQ_CD_LOGIN = 59995;
    public static String KEY_TAG = "요청태그";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the flag is already set while the base class creates
        // the activity.
        SBSecureEditText.setDefaultRotateFlags(false);
        super.onCreate(savedInstanceState);
        if (!isNeedRequestPermissionCheck) {
            onCreate_init();
        }
    }

    private void onCreate_init() {
        setContentView(ResourceUtil.getResID(this, "layout", "sswf_login"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceUtil.getResID(this, "id", "공인인증서로그인B")) {

            //공인인증서 로그인

            loginCert();

        } else if (v.getId() == ResourceUtil.getResID(this, "id", "로그인B")) {

            //ID/PWD 로그인

            loginIdPwd();

        }

    }


    private void loginCert() {

        Intent intent = new Intent(this,
                SBCertLoginActivity.class);

        // SBCertLoginActivity's own request code is used, and onActivityResult matches it.
        startActivityForResult(intent, SBCertLoginActivity.REQ_CD_CERT_LOGIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SBCertLoginActivity.REQ_CD_CERT_LOGIN) {
            if (resultCode == RESULT_OK) {

                // SBCertLoginActivity reports success without a data Intent, so on this path a new
                // Intent is made here.
                if (data == null) {
                    data = new Intent();
                }

                //요청태그관련
                data.putExtra(KEY_TAG, getIntent().getIntExtra(KEY_TAG, 0));
                setResult(RESULT_OK, data);

                finish();
            }
        }
    }

    @Override
    public void onCompleteDataService(RequestEvent ev) {
        super.onCompleteDataService(ev);

        // Only tag 70000 is handled here; other tags reach only the superclass.
        if (ev.getTag() == 70000) {
            DataSet dataSet = ev.getPaseData();

            // When no parsed data exists, null is passed to setLoginInfo.
            setLoginInfo(dataSet == null ? null : dataSet.toJSONObject());

            //요청태그관련
            Intent data = new Intent();
            data.putExtra(KEY_TAG, getIntent().getIntExtra(KEY_TAG, 0));
            setResult(RESULT_OK, data);

            finish();
        }
    }

    /**
     * ID/PWD 로그인.
     */
    private void loginIdPwd() {
        //STEP 01. 입력값에서 사용자id/password 데이터 셋팅 with param

        DataSet params = exchange();
        params.printAllData();
        // The transaction code is set as the key of the params DataSet before the request is sent.
        String trCode = "H1001";
        params.setKey(trCode);

        //STEP 02. 로그인 요청(requestIDPWDLogin)

        BaseApplication app = (BaseApplication) getApplication();
        // The cast assumes the application is a BaseApplication.
        SBLoginDataService service = app.getLoginDataService(this);
        service.requestIDPWDLogin(params);
    }
}
