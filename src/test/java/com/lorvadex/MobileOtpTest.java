package com.lorvadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.lorvadex.mobileauth.command.MobileAuth;
import com.lorvadex.mobileotp.command.MobileOTP;
import com.lorvadex.secure.callbacks.MobileSafeBoxCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MobileOtpTest {

    /** An OTP command before MobileAuth.initialize answers "not initialized" through the callback. */
    @Test
    public void otpCommandBeforeInitializeFails() {
        final Bundle[] out = new Bundle[1];
        final Boolean[] ok = new Boolean[1];
        MobileOTP.getInstance().getInfo(new MobileSafeBoxCallback() {
            @Override
            public void onResult(Bundle result, Boolean isSuccess) {
                out[0] = result;
                ok[0] = isSuccess;
            }
        });
        assertEquals("E1002", out[0].getString("resultCode"));
        assertFalse(ok[0]);
    }

    /** initialize checks its parameters before the licence and the secure element. */
    @Test
    public void initializeWithoutAppIdIsRefused() {
        Bundle out = MobileAuth.getInstance().initialize("", "device-1", ApplicationProvider.getApplicationContext());
        assertEquals("E1004", out.getString("resultCode"));
    }
}
