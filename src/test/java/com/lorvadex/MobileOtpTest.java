package com.lorvadex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.lorvadex.mobileauth.command.MobileAuth;
import com.lorvadex.mobileotp.command.MobileOTP;
import com.lorvadex.secure.callbacks.MobileSafeBoxCallback;
import com.lorvadex.secure.tlv.bertlv.BerTag;
import com.lorvadex.secure.tlv.bertlv.BerTlv;
import com.lorvadex.secure.tlv.bertlv.BerTlvBuilder;
import com.lorvadex.secure.tlv.bertlv.BerTlvParser;
import com.lorvadex.secure.tlv.bertlv.DefaultBerTagFactory;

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

    /** The secure element's answers: a result tag found inside a constructed TLV with a long value. */
    @Test
    public void berTlvAnswerIsParsed() {
        byte[] big = new byte[200];
        big[199] = 7;
        byte[] inner = new BerTlvBuilder()
                .addBytes(new BerTag(0xC8), "00000".getBytes())
                .addBytes(new BerTag(0xCA), big)
                .buildArray();
        byte[] answer = new BerTlvBuilder().addBytes(new BerTag(0x70), inner).buildArray();

        BerTlv list = new BerTlvParser(new DefaultBerTagFactory()).parse(answer, 0, answer.length)
                .find(new BerTag(0xCA));
        assertArrayEquals(big, list.getBytesValue());
        assertTrue(new BerTlvParser(new DefaultBerTagFactory()).parse(answer, 0, answer.length)
                .getList().get(0).isConstructed());
    }
}
