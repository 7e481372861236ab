/*
 * Password step of certificate export. onComfirm sends the selected certificate to
 * SBCertExportCertNoActivity for a result. When that returns, RESULT_OK is passed back to
 * SBCertExportActivity and this screen finishes.
 */
package com.selrilia.sswf.common.component.cert;

import android.app.Activity;
import android.content.Intent;

import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.smail.Util.SoundManager;
import com.selrilia.sswf.smail.activity.permission.PermissionDelegation;

public class SBCertExportPwdActivity extends SBCertPwdActivity {

    private int REQ_CD_CERTNO = 28437239;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CD_CERTNO) {
            // Only success is passed upward. Any other result leaves the current result as it is,
            // but the screen still finishes.
            if (resultCode == Activity.RESULT_OK) setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onRegisterContentView() {
        setContentView(ResourceUtil.getResID(this, PermissionDelegation.decodePermissionString(""), SoundManager.decodeSoundString("")));
    }

    @Override
    public void onComfirm() {
        Intent intent = new Intent(this, getCertExportCertNoActivity());
        // The number screen reads both the index and SBCertPwdActivity.KEY_PASSWORD from this
        // DataSet, so getSelectedCert must return it with the password filled in.
        intent.putExtra(KEY_SELECTED_CERT, getSelectedCert());
        startActivityForResult(intent, REQ_CD_CERTNO);
    }

    public Class<?> getCertExportCertNoActivity(){
        return SBCertExportCertNoActivity.class;
    }
}
