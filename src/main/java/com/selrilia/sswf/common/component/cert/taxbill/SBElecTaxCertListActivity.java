/*
 * Lets the user pick a certificate to sign a tax bill, then passes the caller's title and XML to
 * SBBizCertSignActivity and returns its signed output and R value to the caller. The certificate
 * list is requested from SBCertManager in onResume and comes back through onCertLoaded, which
 * either binds the list or, when it is empty, shows a popup offering import options. A list tap
 * goes to goNext, and the sign screen's answer is handled in onActivityResult. Header and popup
 * buttons are handled in onClick. Setup in onCreate and onResume runs only while the inherited
 * isNeedRequestPermissionCheck flag is false.
 */
package com.selrilia.sswf.common.component.cert.taxbill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.selrilia.sswf.common.component.cert.SBBizCertSignActivity;
import com.selrilia.sswf.common.component.cert.SBCertImportActivity;
import com.selrilia.sswf.common.component.cert.SBCertManager;
import com.selrilia.sswf.common.component.cert.SBCertQRImportActivity;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.ResourceUtil;

/**
 * 세금계산서 전자서명에 사용할 인증서 목록 화면.
 */
public class SBElecTaxCertListActivity extends BaseActivity implements SBCertManager.OnCertLoadedListener {

    /********************************************************************
     *
     * [public Constants Define]
     *
     ********************************************************************/

    // 입력값 > 서명내용 타이틀
    public static final String KEY_CERT_SIGN_TITLE = "전자서명타이틀";
    // 입력값 > 세금계산서 XML, 출력값 > 서명 결과
    public static final String KEY_CERT_TAX_BILL_XML = "세금계산서XML";
    // 출력값 > R값
    public static final String KEY_CERT_RVALUE = "세금계산서RVALUE";

    // Activity 호출 시 사용
    public final static int REQ_TAX_CERT_SIGN = 0x0000d243;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // While the inherited flag is true, the layout is not set here.
        if (!isNeedRequestPermissionCheck) {
            onCreate_init();
        }
    }

    private void onCreate_init() {
        this.setContentView(ResourceUtil.getResID(this, "layout", "sswf_cert_taxbill_list"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isNeedRequestPermissionCheck) {
            onResume_init();
        }
    }

    private void onResume_init() {
        // 공인인증서 로딩
        SBCertManager certMng = SBCertManager.getInstance(this);
        // Runs on every resume, so the list is requested again when the user returns from another
        // screen; the result arrives in onCertLoaded, not here.
        certMng.loadCertList(SBElecTaxCertListActivity.this, 1);
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int index, long id) {
        // The adapter's row is expected to be a DataSet; any other item type fails this cast.
        DataSet row = (DataSet) ((Adapter)  adapter.getAdapter()).getItem(index);
        goNext(row);
    }

    /**
     * 선택한 인증서로 전자서명 화면 호출
     */
    private void goNext(DataSet selectedCert) {

        BaseApplication bapp = (BaseApplication) this.getApplication();
        // The chosen certificate is kept on the application object rather than placed in the
        // intent.
        bapp.setSelectedTaxCertInfo(selectedCert);

        Intent intent = new Intent(SBElecTaxCertListActivity.this, SBBizCertSignActivity.class);
        // 입력값 > 서명내용 타이틀
        intent.putExtra(KEY_CERT_SIGN_TITLE, getIntent().getStringExtra(KEY_CERT_SIGN_TITLE));
        // 입력값 > 세금계산서 XML
        intent.putExtra(KEY_CERT_TAX_BILL_XML, getIntent().getStringExtra(KEY_CERT_TAX_BILL_XML));
        // 입력값 > 전자서명타입
        intent.putExtra("전자서명타입", 2);
        // The request code 910001 must match the check in onActivityResult, or the signed result
        // is ignored.
        startActivityForResult(intent, 910001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 910001) {
            if (resultCode == RESULT_OK) {

                Intent intent = new Intent();
                // The sign screen returns its output under "PKCS7SignedData"; it is passed back
                // under KEY_CERT_TAX_BILL_XML, so the caller reads its output under the same key
                // it used for the input XML.
                intent.putExtra(KEY_CERT_TAX_BILL_XML, data.getStringExtra("PKCS7SignedData"));
                intent.putExtra(KEY_CERT_RVALUE, data.getStringExtra(KEY_CERT_RVALUE));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Any result other than RESULT_OK, such as the user backing out of the sign
                // screen, is reported to the caller as a cancel.
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {

        // IDs are looked up by name at runtime, so each branch compares against a freshly resolved
        // ID rather than a constant.
        if (v.getId() == ResourceUtil.getResID(this, "id", "sswf이전B")
                || v.getId() == ResourceUtil.getResID(this, "id", "sswf취소B")) {
            this.setResult(Activity.RESULT_CANCELED);
            this.finish();
        } else if (v.getId() == ResourceUtil.getResID(this, "id", "탑홈B")) {
            goMain();

        // 인증서 분할 팝업 - START
        } else if (v.getId() == ResourceUtil.getResID(this, "id", "인증서가져오기B")) {
            // The empty-list popup is dismissed before leaving. No result is set, so the caller
            // gets Android's default RESULT_CANCELED when this screen finishes.
            alert.cancel();
            Intent intent = new Intent(this, SBCertImportActivity.class);
            startActivity(intent);
            this.finish();

        } else if (v.getId() == ResourceUtil.getResID(this, "id", "인증서간편복사B")) {
            alert.cancel();
            Intent intent = new Intent(this, SBCertQRImportActivity.class);
            this.startActivity(intent);
            this.finish();

        } else if (v.getId() == ResourceUtil.getResID(this, "id", "sswf팝업취소B")) {
            alert.cancel();
            this.setResult(Activity.RESULT_CANCELED);
            this.finish();

        } else if (v.getId() == ResourceUtil.getResID(this, "id", "sswf팝업닫기B")) {
            alert.cancel();
            this.setResult(Activity.RESULT_CANCELED);
            this.finish();
        }
        // 인증서 분할 팝업 - END

    }

    @Override
    public void onCertLoaded(DataSet certList) {

        // A null sub list skips this branch and is passed to bind like a non-empty list.
        if(certList.getSubList() != null && certList.getSubList().isEmpty() ) {
            View view = alert.showCustAlert(ResourceUtil.getResID(this, "layout", "sswf_cert_empty_alert"));
            view.findViewById(ResourceUtil.getResID(this, "id", "인증서가져오기B")).setOnClickListener(this);
            view.findViewById(ResourceUtil.getResID(this, "id", "인증서간편복사B")).setOnClickListener(this);
            view.findViewById(ResourceUtil.getResID(this, "id", "sswf팝업취소B")).setOnClickListener(this);
            // 팝업창 닫기 버튼 - 선택사항
            View extButton = view.findViewById(ResourceUtil.getResID(this, "id", "sswf팝업닫기B"));
            // The layout may leave out the close button, so it is wired only when it exists.
            if(extButton != null) {
                extButton.setOnClickListener(this);
            }

        } else if(certList.getSubList() != null && certList.getSubList().size() == 1) {
            bind(certList);
        } else {
            bind(certList);
        }
    }
}
