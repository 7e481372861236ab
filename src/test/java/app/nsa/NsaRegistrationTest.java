package app.nsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.error.codes.ErrorCode;
import app.nsa.message.AuthResult;

import com.telrenor.lib.nsa.exception.NSAException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Registration answers. (Registration itself stops where the hidden key-derivation name is needed: NSAClientTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class NsaRegistrationTest {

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
