/*
 * Shows the certificate list inherited from SBCertLoginActivity and starts certificate export from
 * it. onCertLoaded binds the loaded data and, when there is nothing to show, opens a custom alert
 * whose buttons come back through onClick to close, go to an import screen or go to the main
 * screen. Picking a row sends that certificate to the export password screen for a result. Any
 * return from that screen finishes this activity as well, so the whole export chain closes
 * together.
 */
package com.selrilia.sswf.common.component.cert;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selrilia.sswf.common.SBConst;
import com.selrilia.sswf.common.component.login.SBCertLoginActivity;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.smail.Util.StateManager;
import com.selrilia.sswf.smail.activity.registerService.RegisterServiceConst;

public class SBCertExportActivity extends SBCertLoginActivity {

    /**
     * Request code that lets onActivityResult recognise a return from the export password screen.
     */
    private final int REQ_CD_PWD = 834923;
    /**
     * When false, onCertLoaded still binds the data but never shows the empty-list alert.
     */
    public boolean emptyAlertEnabled = true;

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click. The chain below then compares the clicked
        // id with ids resolved by name at runtime, and the first branch that matches wins.
        super.onClick(v);
        if (v.getId() == ResourceUtil.getResID(this, "", StateManager.decodeStateString(""))
                || v.getId() == ResourceUtil.getResID(this, "", RegisterServiceConst.decodeXor(""))) {
            finish();
        } else if (v.getId() == ResourceUtil.getResID(this, "", StateManager.decodeStateString(""))) {
            // These buttons live on the empty-list alert, so it is cancelled before the import
            // screen starts and this activity finishes.
            alert.cancel();
            startActivity(new Intent(this, getCertImportActivity()));
            finish();
        } else if (v.getId() == ResourceUtil.getResID(this, "", RegisterServiceConst.decodeXor(""))) {
            alert.cancel();
            startActivity(new Intent(this, getCertQRImportActivity()));
            finish();
        } else if (v.getId() == ResourceUtil.getResID(this, "", StateManager.decodeStateString(""))) {
            alert.cancel();
            finish();
        } else if (v.getId() == ResourceUtil.getResID(this, "", RegisterServiceConst.decodeXor(""))) {
            goMain();
        } else if (v.getId() == ResourceUtil.getResID(this, "", StateManager.decodeStateString(""))) {
            alert.cancel();
            finish();
        }
    }

    @Override
    public void onCertLoaded(DataSet dataSet) {
        bind(dataSet);

        // A null result is handled like an empty list. bind has already run above in both cases.
        if ((dataSet == null || dataSet.isEmptySubList()) && emptyAlertEnabled) {
            View dialog = alert.showCustAlert(ResourceUtil.getResID(this, StateManager.decodeStateString(""), RegisterServiceConst.decodeXor("")));
            dialog.findViewById(ResourceUtil.getResID(this, "", StateManager.decodeStateString(""))).setOnClickListener(this);
            dialog.findViewById(ResourceUtil.getResID(this, "", RegisterServiceConst.decodeXor(""))).setOnClickListener(this);
            dialog.findViewById(ResourceUtil.getResID(this, "", StateManager.decodeStateString(""))).setOnClickListener(this);
			// This button is null-checked, unlike the three above, so a dialog layout without it
			// does not crash.
			View btn = dialog.findViewById(ResourceUtil.getResID(this, "", RegisterServiceConst.decodeXor("")));
            if (btn != null) btn.setOnClickListener(this);
        }
    }

    @Override
    public void onRegisterContentView() {
        setContentView(ResourceUtil.getResID(this, StateManager.decodeStateString(""), RegisterServiceConst.decodeXor("")));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item is the row's certificate DataSet, passed on as an extra.
        DataSet dataSet = (DataSet) parent.getAdapter().getItem(position); //선택한 인증서
        Intent intent = new Intent(this, getCertExportPwdActivity());
        intent.putExtra(SBCertExportPwdActivity.KEY_SELECTED_CERT, dataSet);
        startActivityForResult(intent, REQ_CD_PWD);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup is skipped while a permission check is still pending.
        if (!isNeedRequestPermissionCheck) onCreate_init();
    }

    private void onCreate_init() {
        showUSIM = false; // USIM 비활성
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes whatever the result code, so backing out of the password screen also closes the
        // list.
        if (requestCode == REQ_CD_PWD) {
            finish();
        }
    }

    /**
     * 인증서발급 액티비티.
     *
     * @return
     */
    public Class<?> getCertImportActivity() {
        // Any LIB_TYPE other than the private type falls back to SBCertImportActivity, the same as
        // the business type.
        if (SBConst.LIB_TYPE == SBConst.LIB_TYPE_BIZ) {
            return SBCertImportActivity.class;
        } else if (SBConst.LIB_TYPE == SBConst.LIB_TYPE_PRIVATE) {
            return SBCertPrivImportActivity.class;
        } else {
            return SBCertImportActivity.class;
        }

    }

    /**
     * QRPIN 인증서발급 액티비티
     * @return
     */

    public Class<?> getCertQRImportActivity() {
        return SBCertQRImportActivity.class;
    }

    /**
     * 인증서내보내기 패스워드 액티비티
     *
     * @return
     */
    public Class<?> getCertExportPwdActivity() {
        return SBCertExportPwdActivity.class;
    }

}
