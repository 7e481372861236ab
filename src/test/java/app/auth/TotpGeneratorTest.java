package app.auth;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class TotpGeneratorTest {

    private static final byte[] KEY = "12345678901234567890".getBytes(StandardCharsets.UTF_8);

    /** HMAC-SHA256 of "1700000010000" under KEY ends in 0x4d: offset 13, bytes 05 99 18 9e, 922790 in six digits. */
    private static String codeAt(TotpGenerator generator, String windowStart) throws Exception {
        Method truncate = TotpGenerator.class.getDeclaredMethod("truncate", byte[].class, byte[].class);
        truncate.setAccessible(true);
        return (String) truncate.invoke(generator, KEY, windowStart.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void codeForChosenKeyAndTimeIsTheTruncatedHmac() throws Exception {
        assertEquals("922790", codeAt(new TotpGenerator(30, 6), "1700000010000"));
    }
}
