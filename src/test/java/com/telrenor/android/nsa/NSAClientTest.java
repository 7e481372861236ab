package com.telrenor.android.nsa;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.telrenor.android.network.SEMultiNetwork;
import com.telrenor.android.network.SEMultiNetworkResponseListener;
import com.telrenor.android.nsa.listener.NSAResultListener;
import com.telrenor.android.setoe.SE2EMulti;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.error.codes.ErrorCode;

@RunWith(RobolectricTestRunner.class)
public class NSAClientTest {

    /**
     * Registration first derives the device key; the key-derivation algorithm's name is one of KeyCodec's hidden
     * values, which nothing loads, so it stops there (ERROR_PBKDF) before any request. (Behind it, the secure
     * session opens only for a licensed app package; none is licensed here.)
     */
    @Test
    public void registrationStopsAtTheHiddenKeyDerivationName() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        final int[] requests = {0};
        SEMultiNetwork network = new SEMultiNetwork() {
            public void request(String url, SEMultiNetworkResponseListener listener) {
                requests[0]++;
            }

            public String getURL() {
                return "https://nsa.test/";
            }
        };
        final String[] failure = new String[1];

        new NSAClient(SE2EMulti.getInstance(), network, network, context).regist("0A0B0C0D", "PIN", "0102030405",
                new NSAResultListener() {
                    public void onSucc(String result) {
                    }

                    public void onFail(String code, String e) {
                        failure[0] = code;
                    }
                });

        assertEquals(ErrorCode.ERROR_PBKDF.getCode(), failure[0]);
        assertEquals(0, requests[0]);
    }
}
