package com.soltato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import androidx.test.core.app.ApplicationProvider;

import com.soltato.usim.smartcert3rd.SmartCertFilterType;
import com.soltato.usim.smartcert3rd.SmartCertResult;
import com.soltato.usim.smartcert3rd.client.SmartCertInstall;
import com.soltato.usim.smartcert3rd.client.SmartCertListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The USIM certificate client: the service check, and the filter types that cross the AIDL. */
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

    /** SmartCertActivity compares filter types with ==, so a parcelled type must come back as the same constant. */
    @Test
    public void filterTypeSurvivesParcel() {
        Parcel p = Parcel.obtain();
        SmartCertFilterType.EXPIRE.writeToParcel(p, 0);
        p.setDataPosition(0);
        assertSame(SmartCertFilterType.EXPIRE, SmartCertFilterType.CREATOR.createFromParcel(p));
        p.recycle();
    }
}
