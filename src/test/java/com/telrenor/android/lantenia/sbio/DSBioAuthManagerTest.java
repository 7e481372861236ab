package com.telrenor.android.lantenia.sbio;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.telrenor.lib.lantenia.tags.DSBioErrsEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

@RunWith(RobolectricTestRunner.class)
public class DSBioAuthManagerTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void registrationCheckFollowsTheDeviceBiometricState() {
        assertEquals(DSBioErrsEnum.LANTENIA_BIO_IS_ENABLE.getCode(), DSBioAuthManager.bioAuthCheck(true, context));

        ((ShadowBiometricManager) Shadow.extract(context.getSystemService(android.hardware.biometrics.BiometricManager.class))).setCanAuthenticate(false);
        assertEquals(DSBioErrsEnum.BIOMETRIC_ERROR_NO_HARDWARE.getCode(), DSBioAuthManager.bioAuthCheck(true, context));
    }

    /** Sign-in (decrypt mode) needs the key that registration stored; without one the check stops there. */
    @Test
    public void signInWithoutARegisteredKeyIsRefused() {
        assertEquals(DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_GET_CIPHER.getCode(), DSBioAuthManager.bioAuthCheck(false, context));
    }
}
