package secure.keypad.core.engine.pad;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.telrenor.lib.core.exception.DSKeyPadException;
import com.telrenor.lib.core.tags.DSErrsEnum;
import com.telrenor.lib.core.util.DSHexUtil;

/**
 * Secure number keypad engine. Each key (digit) is handed to the view only as an opaque stroke:
 * the digit encrypted under a key of this engine (from kr2), so the views never hold the digits.
 * The input is kept as strokes; the result is the entered digits encrypted under kr1 (AES/CBC,
 * key SHA-256(kr1), IV from kr2), which the server that shares kr1 opens.
 */
public class KeyPadEngine {

    private static final String DICTIONARY = "1234567890";

    private final byte[] kr1;
    private final byte[] strokeKey;
    private final byte[] iv;
    private final byte[][] strokes;
    private final List<byte[]> input = new ArrayList<>();

    public KeyPadEngine(byte[] kr1, byte[] kr2) {
        this.kr1 = kr1;
        byte[] k = sha256(kr2);
        this.strokeKey = Arrays.copyOf(k, 16);
        this.iv = Arrays.copyOfRange(k, 16, 32);
        SecureRandom random = new SecureRandom();
        strokes = new byte[DICTIONARY.length()][];
        for (int i = 0; i < strokes.length; i++) {
            byte[] plain = new byte[16];
            random.nextBytes(plain);
            plain[0] = (byte) DICTIONARY.charAt(i);
            strokes[i] = aes(Cipher.ENCRYPT_MODE, strokeKey, new byte[16], plain, "AES/ECB/NoPadding");
        }
    }

    /** A usable engine: kr1 present and every stroke distinct. */
    public boolean isValid() {
        if (kr1 == null || kr1.length == 0 || strokes[0] == null) {
            return false;
        }
        Set<String> seen = new HashSet<>();
        for (byte[] s : strokes) {
            seen.add(DSHexUtil.byteArrToHexString(s, false));
        }
        return seen.size() == strokes.length;
    }

    public int getDicLength() {
        return strokes.length;
    }

    public byte[] getStroke(int index) {
        return strokes[index].clone();
    }

    /** Adds a key press; a stroke that is not one of this engine's keys is ignored. */
    public void addInput(byte[] stroke) {
        if (decodeStroke(stroke) != 0) {
            input.add(stroke.clone());
        }
    }

    public int getInputLength() {
        return input.size();
    }

    public void removeLast() {
        if (!input.isEmpty()) {
            input.remove(input.size() - 1);
        }
    }

    public void clear() {
        input.clear();
    }

    /** The entered strokes, one after another. */
    public byte[] getInput() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] s : input) {
            out.write(s, 0, s.length);
        }
        return out.toByteArray();
    }

    /** The digit of the last key pressed, or null with no input. */
    public byte[] getLastInput() throws DSKeyPadException {
        return input.isEmpty() ? null : new byte[] {decodeStroke(input.get(input.size() - 1))};
    }

    /**
     * Text to show for the input: one mask character per entered key, the last one shown as its
     * digit when {@code showLast} is set.
     */
    public String toDisplayString(byte[] data, String mask, boolean showLast) throws DSKeyPadException {
        if (data == null || mask == null) {
            throw new DSKeyPadException(DSErrsEnum.ERR_INVALID_LANTENIA_INPUT_NULL);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < input.size(); i++) {
            sb.append(showLast && i == input.size() - 1 ? String.valueOf((char) decodeStroke(input.get(i))) : mask);
        }
        return sb.toString();
    }

    /** The entered digits as text bytes. */
    public byte[] decodeAll() throws DSKeyPadException {
        if (input.isEmpty()) {
            throw new DSKeyPadException(DSErrsEnum.ERR_INVALID_LANTENIA_INPUT_NULL);
        }
        byte[] out = new byte[input.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = decodeStroke(input.get(i));
        }
        return out;
    }

    /** The entered digits encrypted under kr1, or an empty array with no input. */
    public byte[] getResultData() {
        if (input.isEmpty()) {
            return new byte[0];
        }
        try {
            byte[] plain = decodeAll();
            byte[] sealed = aes(Cipher.ENCRYPT_MODE, sha256(kr1), iv, plain, "AES/CBC/PKCS5Padding");
            Arrays.fill(plain, (byte) 0);
            return sealed;
        } catch (DSKeyPadException e) {
            return new byte[0];
        }
    }

    /** Hex SHA-256 of the salt followed by the entered digits. */
    public String getSaltedValue(byte[] salt) throws DSKeyPadException {
        byte[] plain = decodeAll();
        MessageDigest md = digest();
        md.update(salt);
        md.update(plain);
        Arrays.fill(plain, (byte) 0);
        return DSHexUtil.byteArrToHexString(md.digest(), false);
    }

    /**
     * Refuses an input that holds a run of {@code length} consecutive digits (up or down) or of
     * {@code length} equal digits; true otherwise.
     */
    public boolean checkValid(int length) throws DSKeyPadException {
        byte[] digits = decodeAll();
        int up = 1, down = 1, same = 1;
        for (int i = 1; i < digits.length; i++) {
            up = digits[i] == digits[i - 1] + 1 ? up + 1 : 1;
            down = digits[i] == digits[i - 1] - 1 ? down + 1 : 1;
            same = digits[i] == digits[i - 1] ? same + 1 : 1;
            if (same >= length) {
                throw new DSKeyPadException(DSErrsEnum.ERR_INVALID_LANTENIA_SAME_NUM);
            }
            if (up >= length || down >= length) {
                throw new DSKeyPadException(DSErrsEnum.ERR_INVALID_LANTENIA_CONTINUE_NUM);
            }
        }
        return true;
    }

    /** The digit of a stroke of this engine, or 0 for a foreign stroke. */
    private byte decodeStroke(byte[] stroke) {
        if (stroke == null || stroke.length != 16) {
            return 0;
        }
        for (byte[] s : strokes) {
            if (Arrays.equals(s, stroke)) {
                return aes(Cipher.DECRYPT_MODE, strokeKey, null, stroke, "AES/ECB/NoPadding")[0];
            }
        }
        return 0;
    }

    private static byte[] aes(int mode, byte[] key, byte[] iv, byte[] data, String transformation) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            if (transformation.contains("CBC")) {
                cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            } else {
                cipher.init(mode, new SecretKeySpec(key, "AES"));
            }
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static MessageDigest digest() {
        try {
            return MessageDigest.getInstance("SHA-256");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sha256(byte[] data) {
        return digest().digest(data == null ? new byte[0] : data);
    }
}
