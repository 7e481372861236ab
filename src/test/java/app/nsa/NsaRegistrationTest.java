package app.nsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.data.KeyCodec;
import app.error.codes.ErrorCode;
import app.nsa.builder.CertIssueBuilder;
import app.nsa.builder.KeyPairBuilder;
import app.nsa.message.AuthResult;
import app.nsa.message.CertMsgBuilder;

import com.telrenor.lib.nsa.exception.NSAException;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Registration: key pair and p1 signature (KeyPairBuilder), verified and answered with a certificate (CertIssueBuilder). */
@RunWith(RobolectricTestRunner.class)
public class NsaRegistrationTest {

    /** The key table the builders read their key names and algorithm names from (test data). */
    static void loadKeyTable() throws Exception {
        KeyCodec.load((JSONObject) new JSONParser().parse("{\"jjjjj\":\"body\",\"kkkkk\":\"nsaid\",\"lllll\":\"p7\","
                + "\"o\":\"0000\",\"ff\":\"op\",\"ii\":\"result\",\"i\":\"SHA-256\",\"h\":\"SHA256withECDSA\"}"));
    }

    private Context context;

    @Before
    public void setUp() throws Exception {
        loadKeyTable();
        context = ApplicationProvider.getApplicationContext();
    }

    @Test
    public void registrationRequestIsVerifiedAndACertificateIssued() throws Exception {
        String request = new KeyPairBuilder("0A0B0C0D", "salt", "0102030405", context).build().toJSONString();

        String response = new CertIssueBuilder(request, context).build().toJSONString();

        CertMsgBuilder answer = new CertMsgBuilder();
        answer.parse(response);
        assertEquals("0000", answer.getResult());
        assertNotNull(java.security.cert.CertificateFactory.getInstance("X.509").generateCertificate(
                new java.io.ByteArrayInputStream(com.telrenor.lib.core.util.DSHexUtil.hexStrToByteArr(answer.getCert()))));
    }

    @Test
    public void registrationWithAForeignSignatureIsRefused() throws Exception {
        JSONObject request = new KeyPairBuilder("0A0B0C0D", "salt", "0102030405", context).build();
        JSONObject other = new KeyPairBuilder("0A0B0C0D", "salt", "0102030405", context).build();
        ((JSONObject) request.get("body")).put("p1", ((JSONObject) other.get("body")).get("p1"));

        String response = new CertIssueBuilder(request.toJSONString(), context).build().toJSONString();

        assertEquals(ErrorCode.FAIL_VERIFY_PKCS1.getCode(), ((JSONObject) ((JSONObject) new JSONParser().parse(response)).get("body")).get("result"));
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
}
