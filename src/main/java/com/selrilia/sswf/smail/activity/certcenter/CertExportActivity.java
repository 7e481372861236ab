/*
 * Specializes the base certificate export screen for two cases. When loading finds no
 * certificates, it swaps to an empty-state layout. When it finds exactly one, it skips the list
 * and opens the password screen for that certificate. It also names the activity classes the base
 * uses for password entry, QR import and file import.
 */
package com.selrilia.sswf.smail.activity.certcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.package_.bb;
import com.package_.fb;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.SBConst;
import com.selrilia.sswf.common.component.cert.SBCertExportActivity;
import com.selrilia.sswf.common.component.cert.SBCertImportActivity;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.ResourceUtil;

public class CertExportActivity extends SBCertExportActivity {

    /**
     * Containers toggled by onCertLoaded; they are looked up after super.onCreate, once the layout
     * exists.
     */
    public LinearLayout mNotEmpty;
    public LinearLayout mEmpty;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mNotEmpty = findViewById(R.id.list_notempty);
        mEmpty = findViewById(R.id.list_empty);
    }

    @Override
    public void onCertLoaded(DataSet input) {
        // bind runs first, so the list is filled before the empty and single-certificate cases are
        // handled.
        bind(input);
        // The empty layout appears only when there are no certificates and emptyAlertEnabled is
        // set; its buttons, found by resource name, route clicks to onClick.
        if (  (input == null || input.isEmptySubList()) && emptyAlertEnabled) {
            mNotEmpty.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);

            findViewById(ResourceUtil.getResID(this, "", fb.c(""))).setOnClickListener(this);
            findViewById(ResourceUtil.getResID(this, "", bb.C(""))).setOnClickListener(this);
            findViewById(ResourceUtil.getResID(this, "", fb.c(""))).setOnClickListener(this);
        }


        // With exactly one child, its first sublist item goes to the password activity under
        // KEY_SELECTED_CERT, and request code 834923 identifies the reply.
        if (input != null && input.getChildCount() == 1){
            DataSet selectedCert = input.getSubList().get(0);

            Intent exportCertPasswordIntent = new Intent(CertExportActivity.this, getCertExportPwdActivity());
            exportCertPasswordIntent.putExtra(CertExportPwdActivity.KEY_SELECTED_CERT, selectedCert);
            startActivityForResult(exportCertPasswordIntent, 834923);
        }

    }

    @Override
    public Class<?> getCertExportPwdActivity(){
        return CertExportPwdActivity.class;
    }

    @Override
    public Class<?> getCertQRImportActivity(){
        return CertQRImportActivity.class;
    }

    @Override
    public Class<?> getCertImportActivity(){
        // The private library type gets CertPrivImportActivity; biz and any other type fall back
        // to SBCertImportActivity.
        return SBConst.LIB_TYPE == SBConst.LIB_TYPE_BIZ ? SBCertImportActivity.class
                : SBConst.LIB_TYPE == SBConst.LIB_TYPE_PRIVATE ? CertPrivImportActivity.class: SBCertImportActivity.class;
    }
}
