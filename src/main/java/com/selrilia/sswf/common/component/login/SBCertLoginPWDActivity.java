/*
 * Lets the user log in with a selected certificate by entering its password. When the user
 * confirms, the typed password is taken from the secure field in AES-encrypted form and packed
 * into a DataSet with the other request fields. That DataSet goes to the application's login data
 * service as a certificate-login request. The service reports back through onCompleteDataService,
 * which on a certificate-login result stores the chosen certificate, returns RESULT_OK to the
 * caller and closes the screen.
 */
package com.selrilia.sswf.common.component.login;

import android.os.Bundle;

import com.google.zxing.client.android.integration.IntentResult;
import com.selrilia.sswf.common.component.cert.SBCertPwdActivity;
import com.selrilia.sswf.common.component.cert.SBCertUtil;
import com.selrilia.sswf.common.dataservice.SBLoginDataService;
import com.selrilia.sswf.common.view.SBSecureEditText;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.smail.Util.CustomTabManager;
import com.selrilia.sswf.common.component.cert.SBCertManager;

public class SBCertLoginPWDActivity extends SBCertPwdActivity {
    @Override
    public void onCompleteDataService(RequestEvent requestevent) {
        // The base handling runs first for every event; only a certificate-login result then
        // closes this screen, and other tags leave it open.
        super.onCompleteDataService(requestevent);
        if (requestevent.getTag() == SBLoginDataService.TAG_CERT_LOGIN) {
            // Stores the selected certificate before finishing, so the caller that receives
            // RESULT_OK can read it.
            setSelectedCertInfo(getSelectedCert());
            setResult(RESULT_OK);
            finish();
        }
    }
    
    @Override
    public void onComfirm() {
        // A true result from the transfer-server check ends the confirm here and sends no login
        // request.
        if (SBCertUtil.checkTransServer(this, getSelectedCert())) 
            return;
        
        SBSecureEditText secureeditText = (SBSecureEditText) getView("\uc778\uc99d\uc11c\ube44\ubc00\ubc88\ud638");
        SBCertManager.getInstance(this).getCertificateManager();
        
        Integer.parseInt(getSelectedCert().findString(IntentResult.a("")));
        DataSet dataset = new DataSet(CustomTabManager.decodeString(""));
        dataset.setData(IntentResult.a(""), CustomTabManager.decodeString(""));
        dataset.setData(IntentResult.a(""), String.format(CustomTabManager.decodeString(""), SystemInfo.getVersionName(this).replaceAll(IntentResult.a(""), "")));
        // The password goes into the request as AES-encrypted data from the secure field, never as
        // the plain typed text.
        dataset.setData("\uc778\uc99d\uc11c\ube44\ubc00\ubc88\ud638", secureeditText.getAesEncData());
        
        BaseApplication baseapplication = (BaseApplication) getApplication();
        // The request carries the DataSet as JSON plus the selected certificate, and its answer
        // arrives later in onCompleteDataService.
        baseapplication.getLoginDataService(this).requestCertLogin(dataset.toJSONObject(), getSelectedCert());
    }
    
    private void onCreate_init() {
        SBSecureEditText SBSecureEditText = (SBSecureEditText) getView("\uc778\uc99d\uc11c\ube44\ubc00\ubc88\ud638");
        // Registers this activity as the password field's completion listener.
        SBSecureEditText.setOnCompleteListener(this);
    }
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // While a permission check is still pending, the listener is not registered here.
        if (!isNeedRequestPermissionCheck) {
            onCreate_init();
        }
    }
}
