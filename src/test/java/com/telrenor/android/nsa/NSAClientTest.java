package com.telrenor.android.nsa;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.telrenor.android.network.SEMultiNetwork;
import com.telrenor.android.network.SEMultiNetworkResponseListener;
import com.telrenor.android.nsa.listener.NSAResultListener;
import com.telrenor.android.setoe.SE2EMulti;
import com.telrenor.lib.core.tags.DSErrsEnum;
import com.telrenor.lib.core.util.DSUtil;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.KeyCodec;

@RunWith(RobolectricTestRunner.class)
public class NSAClientTest {

    /** Registration goes through the secure session, which the SDK opens only for a licensed app package; none is licensed here. */
    @Test
    public void registrationStopsAtTheLibraryLicenceCheck() throws Exception {
        KeyCodec.load((JSONObject) new JSONParser().parse("{\"jjjjj\":\"body\",\"i\":\"SHA-256\",\"h\":\"SHA256withECDSA\"}"));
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

        assertEquals(DSUtil.tagToHex(DSErrsEnum.ERR_NO_REASON), failure[0]);
        assertEquals(0, requests[0]);
    }
}
