/*
 * Certificate login screen that sets its title and help text from a KEY_FROM_FLAG extra. When a
 * second integer extra is zero, it hides the certificate list and shows a no-certificate layout.
 * Picking a certificate opens AuthCertPWDActivity with request code 59996. When that screen
 * returns result 5, this activity passes the same data back as its own result 5 and finishes. The
 * certificate-center buttons go through the application's permission delegation on Android M and
 * later before LoginUtils.moveCertCenter runs; permission results are routed back to that
 * delegation.
 */
package com.selrilia.sswf.smail.activity.Identification;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.component.login.SBCertLoginActivity;
import com.selrilia.sswf.common.component.login.SBCertLoginPWDActivity;
import com.selrilia.sswf.common.view.SBListView;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.Util.SBSplunkMint;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.activity.login.AuthCertPWDActivity;
import com.selrilia.sswf.smail.activity.permission.PermissionListener;
import com.selrilia.sswf.smail.common.login.LoginUtils;

/**
 * 인증서 로그인 화면.
 */
public class AuthCertActivity extends SBCertLoginActivity implements View.OnClickListener {	

    /** 본인확인 화면에서 넘어온 플래그 값 **/
    private int mFromFlag = 0;

    /** topbar **/
    private Topbar mTitleBar;

    /**
     * Assigned in onClick and read by the permission listener's callbacks.
     */
    public SmailApplication application;
    /*
     * onCreate() 시작 </br>
     */
    @Override
    public void onCreate(Bundle arg0) {

        super.onCreate(arg0);

        setContentView(R.layout.activity_auth_cert);

        // topbar
        mTitleBar = new Topbar(AuthCertActivity.this);
        mTitleBar.setLeftAction(true);
        mTitleBar.setRightAction(false);
        mTitleBar.setOnTopClickListener(new Topbar.OnTopClickListener() {

            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });

        // A missing extra defaults to 2, which falls into the else branch: the progress image is
        // hidden and the certificate-auth title is used.
        mFromFlag = getIntent().getIntExtra("KEY_FROM_FLAG", 2);
        log.error(SBSplunkMint.decodeString("") + mFromFlag);


        // Flags 0 and 1 get the service-join title; every other value hides the progress image,
        // and 5 also swaps the bottom help text.
        if (mFromFlag == 0 || mFromFlag == 1) {
            mTitleBar.setTitle(R.string.service_join);
        } else {
            findViewById(R.id.ProgressImg).setVisibility(View.GONE);
            mTitleBar.setTitle(R.string.service_register_label_cert_auth);

            if (mFromFlag == 5) {	// 하단 안내 문구 변경
                TextView text_help_desc = (TextView) findViewById(R.id.bottom_label);
                text_help_desc.setText(R.string.service_register_label_help_desc6);
            }
        }

        findViewById(R.id.img_topbar_title).setVisibility(View.GONE);

        findViewById(R.id.auth_cert_btn).setOnClickListener(this);

        // An absent extra reads as 0, so a missing value is treated the same as having no
        // certificate.
        if (getIntent().getIntExtra(android.support.mediacompat.R.c(""), 0) == 0) {	// 인증서 없는경우
            findViewById(R.id.smail_move_btn_certcenter).setVisibility(View.GONE);
            findViewById(R.id.not_exist_cert_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.bottom_area).setVisibility(View.GONE);
            findViewById(R.id.bottom_area_no_cert).setVisibility(View.VISIBLE);
            //인증서 목록 제거
            findViewById(R.id.smail_no_cert_list).setVisibility(View.INVISIBLE);
            findViewById(R.id.Lienar_Confirm_Button).setVisibility(View.GONE);// 하단 로그인 버튼 hide

            TextView text_not_exist_cert_desc2 = (TextView) findViewById(R.id.text_not_exist_cert_desc2);
            // The cert-center phrase inside the description is first underlined and then coloured;
            // the colour argument comes from SBSplunkMint.decodeString.
            UtilMethod.setTextSpanUnderLine(text_not_exist_cert_desc2, getString(R.string.service_register_label_cert_not_exist_desc2),  getString(R.string.service_register_label_cert_center));
            UtilMethod.setTextSpanColor(text_not_exist_cert_desc2, text_not_exist_cert_desc2.getText().toString(), getString(R.string.service_register_label_cert_center), SBSplunkMint.decodeString(""));
        }
    }


    /* 아이템 선택시 패스워드 입력 화면으로 넘어감 */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Each adapter item is the certificate DataSet that the password screen receives under
        // KEY_SELECTED_CERT.
        DataSet cert = (DataSet) parent.getAdapter().getItem(position);

        Intent intent = new Intent(this, AuthCertPWDActivity.class);

        // Forwarding mFromFlag lets the password screen know the same entry point; the request
        // code 59996 is what onActivityResult matches.
        intent.putExtra("KEY_FROM_FLAG", mFromFlag);
        intent.putExtra(SBCertLoginPWDActivity.KEY_SELECTED_CERT, cert);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivityForResult(intent, 59996);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Lienar_Confirm_Button:
                // This shows a notice alert asking for the password instead of moving on.
                alert.showCustomAlert(R.string.smail_alert_title_notice, R.string.activity_auth_cert_input_pw);	// 상황설명 변경
                break;
            case R.id.btn_prev:
                AuthCertActivity.this.finish();
                break;

            // Both buttons share the permission-gated path to the certificate center.
            case R.id.auth_cert_btn:
            case R.id.smail_move_btn_certcenter:


                application = (SmailApplication) getApplication();
                // Runtime permissions exist only from Android M, so earlier versions go straight
                // to the next step.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Granting continues to permissionNextLogic; denial only shows an alert built
                    // from the WRITE permission message.
                    application.permissionDelegation.checkPermissionOption(new PermissionListener() {
                        @Override
                        public void grantProcess() {
                            permissionNextLogic();

                        }

                        @Override
                        public void deniedProcess() {
                            application.permissionDelegation.permissionDeniedAlert(R.string.smail_permission_alert_WRITE);
                        }
                    }, android.support.mediacompat.R.c(""),this);



                }else{
                    permissionNextLogic();
                }



                break;
        }
    }
    /**
     * Runs only after the permission step succeeds, or directly below Android M.
     */
    public void permissionNextLogic() {
        LoginUtils.moveCertCenter(this);
    }
    /*
     * (non-Javadoc)<br/>
     * <b>설명 :</b> 인증서 리스트 로딩할때 호출.<br/>
     * @see com.selrilia.sswf.common.component.login.SBCertLoginActivity#onCertLoaded(com.selrilia.sswf.core.data.DataSet)
     */
    @Override
    public void onCertLoaded(DataSet data) {
        super.onCertLoaded(data);

        // After the parent fills the list, the list view height is recomputed from its children.
        UtilMethod.setListViewHeightBasedOnChildren((SBListView) findViewById(R.id.list));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        log.error(SBSplunkMint.decodeString("") + requestCode + android.support.mediacompat.R.c("") + resultCode);

        // Only result 5 for request 59996 is passed on; any other result leaves this screen open.
        // In that case data is dereferenced without a null check.
        if (requestCode == 59996 && resultCode == 5) {
            // The packet is read from the extras and written back under the same key before the
            // intent becomes this activity's result.
            DataSet sendData = (DataSet)data.getExtras().get("KEY_INTENT_SEND_PACKET");
            data.putExtra("KEY_INTENT_SEND_PACKET", sendData);

            this.setResult(5, data);
            finish();
        }
    }

    /**
     *  퍼미션 권한 부여 확인
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ((SmailApplication) getApplication()).permissionDelegation.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }
}
