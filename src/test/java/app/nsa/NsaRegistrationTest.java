package app.nsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.data.KeyCodec;
import app.error.codes.ErrorCode;
import app.nsa.builder.CertIssueBuilder;
import app.nsa.builder.NsaStatusBuilder;
import app.nsa.crypto.NsaResponseParser;
import app.nsa.keys.NsaPrefs;
import app.nsa.message.AuthResult;
import app.nsa.message.InitRequest;
import app.nsa.message.RegisterMsgBuilder;
import app.nsa.message.StatusResult;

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
        names.put("kkkkk", "link");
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

    @Test
    public void theStatusAnswerReadsTheStoredRegistration() throws NSAException {
        loadKeyNames();
        NsaPrefs.writeParam(NsaPrefs.CERT_KEY, "3082", context);
        NsaPrefs.writeParam(NsaPrefs.AUTH_KEY_PIN, "0a0b", context);

        String answer = new NsaStatusBuilder(new InitRequest("0A0B", "1").buildJSONString(), context).build().toJSONString();
        NsaResponseParser.parseResponse(answer);
        StatusResult status = new StatusResult();
        status.parse(answer);

        assertTrue(status.isCertSuccess());
        assertTrue(status.isPinValid());
        assertFalse(status.isPatValid());
        JSONObject noId = (JSONObject) new NsaStatusBuilder("{}", context).build().get("body");
        assertEquals(ErrorCode.NULL_NSA_ID.getCode(), noId.get("result"));
    }
}
