package app.nsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.data.KeyCodec;
import app.error.codes.ErrorCode;
import app.nsa.builder.CertIssueBuilder;
import app.nsa.keys.NsaPrefs;
import app.nsa.message.AuthResult;
import app.nsa.message.RegisterMsgBuilder;

import com.telrenor.lib.nsa.exception.NSAException;

import org.json.simple.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Registration answers. (Registration itself stops where the hidden key-derivation name is needed: NSAClientTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class NsaRegistrationTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    /** The message key names, as plain names of the test's own. */
    @SuppressWarnings("unchecked")
    private static void loadKeyNames() {
        JSONObject names = new JSONObject();
        names.put("jjjjj", "body");
        names.put("o", "ok");
        KeyCodec.load(names);
    }

    @After
    public void unloadKeyNames() {
        KeyCodec.values = null;
    }

    @Test
    public void malformedServerAnswerIsRejected() {
        try {
            new AuthResult().parse("{not json");
            fail();
        } catch (NSAException e) {
            assertEquals(ErrorCode.FAIL_PARSE_DATA.getCode(), e.getCode());
        }
    }

    @Test
    public void anIssueRequestThatFailsItsCheckKeepsTheStoredRegistration() {
        loadKeyNames();
        NsaPrefs.writeParam(NsaPrefs.CERT_KEY, "3082", context);
        String request = new RegisterMsgBuilder("0A0B", "0102", "0304", "PIN", "0506").buildJSONString();

        JSONObject answer = (JSONObject) new CertIssueBuilder(request, context).build().get("body");

        assertEquals(ErrorCode.FAIL_VERIFY_PKCS1.getCode(), answer.get("result"));
        assertEquals("3082", NsaPrefs.readParam(NsaPrefs.CERT_KEY, context));
    }

}
