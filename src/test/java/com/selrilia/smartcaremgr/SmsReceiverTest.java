package com.selrilia.smartcaremgr;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.package_.OTPListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The SMS retriever's answer reaches the screen that waits for an authentication number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmsReceiverTest {

    @Test
    public void timeOutTellsTheWaitingScreen() {
        final StringBuilder calls = new StringBuilder();
        SmsReceiver receiver = new SmsReceiver();
        receiver.setOtpListener(new OTPListener() {
            public void onOTPReceived(String number) {
                calls.append("number:").append(number);
            }

            public void onOTPTimeOut() {
                calls.append("timeout");
            }
        });
        // The action and extra names are hidden strings (see the README): the stand-ins give "".
        Intent intent = new Intent("");
        intent.putExtra("", new Status(CommonStatusCodes.TIMEOUT));

        receiver.onReceive(ApplicationProvider.getApplicationContext(), intent);

        assertEquals("timeout", calls.toString());
    }
}
