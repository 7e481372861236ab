/*
 * Produces time-based one-time codes. The start of the current time window (epoch milliseconds
 * rounded down to a multiple of timeStep) is written as a decimal string and HMAC-SHA256'd with
 * the caller's key. The digest is then dynamically truncated to a zero-padded code of digits
 * length. otpWindow does the same for the previous and the current window, so a code made just
 * before a boundary still matches. The hashed variants return the hex of the sha256 helper's
 * digest of each code instead of the digits.
 */
package app.auth;

import com.telrenor.lib.core.exception.DSCryptoException;
import com.telrenor.lib.core.util.DSHashUtil;
import com.telrenor.lib.core.util.DSHexUtil;

import java.lang.reflect.UndeclaredThrowableException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Date;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class TotpGenerator {

    private static final String HMAC_ALGORITHM = "HmacSHA256";
    /**
     * Entry d holds 10 to the power d, so looking up by digits keeps the last digits decimal
     * places; digits must be 0 to 8 or the lookup throws.
     */
    private static final int[] DIGIT_MODULI = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000};

    private long timeStep;
    private int digits;

    private TotpGenerator() {
        this.timeStep = 1000 * 30; // 30 seconds
        this.digits = 6;
    }

    public TotpGenerator(int sec, int otpLength) {
        // Window length in milliseconds, e.g. sec 30 gives 30000.
        this.timeStep = sec * 1000;
        this.digits = otpLength;
    }

    private long currentTimeWindow() {
        Date now = new Date();
        long millis = now.getTime();

        // Rounds down to the window start, e.g. with timeStep 30000 the value 65000 becomes 60000,
        // so all calls within one window yield the same string; a timeStep of zero makes the
        // modulo throw.
        return millis - (millis % timeStep);
    }

    private String truncate(byte[] key, byte[] message) {
        byte[] hashed = hmac(HMAC_ALGORITHM, key, message);

        // The low nibble of the last digest byte picks an offset of 0 to 15; a 32-byte HMAC-SHA256
        // digest keeps offset + 3 at most 18, always in range.
        int offset = hashed[hashed.length - 1] & 0x0F;
        // Masking the top bit keeps the assembled 31-bit value non-negative, so the modulo below
        // cannot go negative.
        int part1 = (hashed[offset] & 0x7f) << 24;
        int part2 = (hashed[offset + 1] & 0xff) << 16;
        int part3 = (hashed[offset + 2] & 0xff) << 8;
        int part4 = hashed[offset + 3] & 0xff;
        int binary = part1 | part2 | part3 | part4;

        // E.g. binary 1234567890 with digits 6 gives 567890.
        int totp = binary % DIGIT_MODULI[digits];

        String result = Integer.toString(totp);
        // Left-pads with zeros, so 4321 with 6 digits becomes 004321.
        while (result.length() < digits) {
            result = "0" + result;
        }
        return result;
    }

    private byte[] hmac(String hmacAlg, byte[] key, byte[] message) {
        try {
            Mac mac = Mac.getInstance(hmacAlg);
            SecretKeySpec secret = new SecretKeySpec(key, "RAW");
            mac.init(secret);

            return mac.doFinal(message);
        } catch (GeneralSecurityException e) {
            // Checked failures such as an unknown algorithm or an unusable key are rethrown
            // unchecked, so callers need no throws clause.
            throw new UndeclaredThrowableException(e);
        }
    }

    private String timeString() {
        return Long.toString(currentTimeWindow());
    }

    /**
     * Start times of the previous and the current time window.
     */
    private String[] windowBounds() {
        String[] timeStr = new String[2];
        long currentTimeWindow = currentTimeWindow();

        // Start of the previous window, one timeStep earlier.
        timeStr[0] = Long.toString(currentTimeWindow - timeStep);
        timeStr[1] = Long.toString(currentTimeWindow);

        return timeStr;
    }

    public String hashedOtp(byte[] secretKey) throws DSCryptoException {
        String otp = otp(secretKey);

        return DSHexUtil.byteArrToHexString(DSHashUtil.sha256(otp.getBytes(StandardCharsets.UTF_8)), true);
    }

    public String otp(byte[] secretKey) {
        return truncate(secretKey, timeString().getBytes(StandardCharsets.UTF_8));
    }

    public String[] hashedWindowOtps(byte[] secretKey) throws DSCryptoException {

        String[] result = new String[2];

        String[] otps = otpWindow(secretKey);
        for (int i = 0; i < otps.length; i++) {
            String otp = otps[i];
            result[i] = DSHexUtil.byteArrToHexString(DSHashUtil.sha256(otp.getBytes(StandardCharsets.UTF_8)), true);
        }

        return result;
    }

    /**
     * time window [previous, current] otp
     */
    public String[] otpWindow(byte[] secretKey) {
        String[] result = new String[2];

        String[] timeStr = windowBounds();
        for (int i = 0; i < timeStr.length; i++) {
            String s = timeStr[i];
            result[i] = truncate(secretKey, s.getBytes(StandardCharsets.UTF_8));
        }

        return result;
    }
}
