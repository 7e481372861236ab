/*
 * Shows the business certificates that SBCertManager loads on each resume, and sends the chosen
 * one to SBBizCertLoginPWDActivity under REQ_CD_CERT_LOGIN. An empty list shows an alert with
 * import buttons instead. A list of exactly one skips the list and opens the password screen at
 * once. On a successful child result, the int stored under KEY_TAG in this screen's own starting
 * intent is copied into the result, so the caller gets back the tag it sent. Both onCreate and
 * onResume skip their setup while isNeedRequestPermissionCheck is set.
 */
package com.selrilia.sswf.common.component.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.selrilia.sswf.common.component.cert.SBCertImportActivity;
import com.selrilia.sswf.common.component.cert.SBCertManager;
import com.selrilia.sswf.common.component.cert.SBCertQRImportActivity;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.ResourceUtil;

/**
 * 사업자 인증서 리스트 보여주는 엑티비티
 * <p>
 * 엑티비티 띄운 부모 엑티비티가 요청태그를 세팅해주면 하위 엑티비티가 그대로
 * 받아서 자식부터다 가진 요청태그를 부모 엑티비티에 전달해 줌.
 */
public class SBBizCertLoginActivity extends BaseActivity implements SBCertManager.OnCertLoadedListener {

    /**
     * This request code lets onActivityResult pick out the password screen's result.
     */
    public static final int REQ_CD_CERT_LOGIN = 53821;
    public static String KEY_TAG = "요청태그";

    /**
     * Set in the single-certificate case of onCertLoaded, where bind is never called. A non-OK
     * result then closes this screen as well, instead of returning to a list that was never bound.
     */
    private boolean isCertOneEA = false; //인증서가 하나만 있는 경우. 해당화면 띄우고 close함.(하위화면이 비밀번호화면임)

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isNeedRequestPermissionCheck) {
            onCreate_init();
        }
    }

    private void onCreate_init() {
        setContentView(ResourceUtil.getResID(this, "layout", "sswf_cert_list_login"));
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
        //인증서 리스트에서 선택
        Adapter adapter = listView.getAdapter();
        // The cast assumes that the bound adapter holds DataSet items.
        DataSet selectCert = (DataSet) adapter.getItem(position);

        goCertPwd(selectCert);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQ_CD_CERT_LOGIN) {
            if (resultCode == RESULT_OK) {

                // A child that calls setResult without an Intent yields null here. A new Intent is
                // made so the tag can still be attached.
                if (data == null) {
                    data = new Intent();
                }
                //요청태그관련
                data.putExtra(KEY_TAG, getIntent().getIntExtra(KEY_TAG, 0));
                // The tag attached just above is 0 when the starting intent carried no KEY_TAG.
                setResult(RESULT_OK, data);

                finish();
            } else {
                // With several certificates, a cancelled password screen leaves the list open for
                // another choice. With one, this screen finishes without setResult, so the caller
                // receives RESULT_CANCELED.
                if (isCertOneEA) {
                    finish();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each view id is looked up by name through ResourceUtil on every click, not cached.
        if (v.getId() == ResourceUtil.getResID(this, "id", "sswf이전B")
                || v.getId() == ResourceUtil.getResID(this, "id", "sswf취소B")) {
            //전 화면으로 이동처리 -> 취소처리
            setResult(RESULT_CANCELED);

            finish();
        } else if (v.getId() == ResourceUtil.getResID(this, "id", "탑홈B")) {

            goMain();

        } else if (v.getId() == ResourceUtil.getResID(this, "id", "인증서가져오기B")) {
            // The import buttons exist only in the empty-list alert. That alert is cancelled
            // before this screen leaves for the import screen, and no result is set.
            alert.cancel();

            Intent intent = new Intent(this,
                    SBCertImportActivity.class);

            startActivity(intent);

            finish();

        } else if (v.getId() == ResourceUtil.getResID(this, "id", "인증서간편복사B")) {

            alert.cancel();

            Intent intent = new Intent(this,
                    SBCertQRImportActivity.class);

            startActivity(intent);

            finish();

        } else if (v.getId() == ResourceUtil.getResID(this, "id", "sswf팝업취소B")) {
            alert.cancel();
            finish();
        } else if (v.getId() == ResourceUtil.getResID(this, "id", "sswf팝업닫기B")) {
            alert.cancel();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isNeedRequestPermissionCheck) {
            onResume_init();
        }
    }

    /**
     * Reloading on every resume means the list reflects any changes made while another screen was
     * on top.
     */
    private void onResume_init() {
        SBCertManager cert = SBCertManager.getInstance(this);
        cert.loadCertList(this);
    }

    private void goCertPwd(DataSet selectCert) {
        Intent intent = new Intent(this, SBBizCertLoginPWDActivity.class);
        intent.putExtra(SBCertLoginPWDActivity.KEY_SELECTED_CERT, selectCert);
        startActivityForResult(intent, REQ_CD_CERT_LOGIN);
    }

    @Override
    public void onCertLoaded(DataSet certList) {

        // A null sub list fails both checks and falls through to bind.
        if (certList.getSubList() != null && certList.getSubList().isEmpty()) {
            View view = alert.showCustAlert(ResourceUtil.getResID(this, "layout", "sswf_cert_empty_alert"));
            view.findViewById(ResourceUtil.getResID(this, "id", "인증서가져오기B")).setOnClickListener(this);
            view.findViewById(ResourceUtil.getResID(this, "id", "인증서간편복사B")).setOnClickListener(this);
            view.findViewById(ResourceUtil.getResID(this, "id", "sswf팝업취소B")).setOnClickListener(this);
            // The close button may be absent from the alert layout, so it alone gets a null check.
            View extButton = view.findViewById(ResourceUtil.getResID(this, "id", "sswf팝업닫기B"));
            if (extButton != null) {
                extButton.setOnClickListener(this);
            }
        } else if (certList.getSubList() != null && certList.getSubList().size() == 1) {
            // For example, a sub list of size 1 opens the password screen for item 0. The flag is
            // set right after, which is before any result can come back.
            goCertPwd(certList.getSubList().get(0));
            isCertOneEA = true;
        } else {

            bind(certList);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void addUsesPermissionForCheck() {
        // Permissions added here are collected for the base class's permission check.
        usesPermissions.add(android.Manifest.permission.READ_PHONE_STATE);
        usesPermissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
