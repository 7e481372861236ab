package com.soltato;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import com.soltato.usim.smartcert3rd.SmartCertResult;
import com.soltato.usim.smartcert3rd.client.SmartCertInstall;
import com.soltato.usim.smartcert3rd.client.SmartCertListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The USIM certificate client: the service check. */
@RunWith(RobolectricTestRunner.class)
public class SmartCertInstallTest {

    @Test
    public void serviceCheckWithoutTheAppAnswersNotInstalled() {
        SmartCertListener listener = new SmartCertListener() {
            @Override public void onSmartCertBind(SmartCertResult result) { }
            @Override public void onSmartCertIntalled(SmartCertResult result) { }
        };
        SmartCertInstall install = new SmartCertInstall(ApplicationProvider.getApplicationContext(), listener);
        assertEquals(SmartCertResult.SERVICE_NOT_INSTALL_AGENT, install.isServiceVaild("site-1").getResultCode());
    }
}
