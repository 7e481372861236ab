package secure.keypad.client.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.telrenor.lib.core.util.DSHexUtil;

/**
 * Byte values kept in the app's private preferences file {@code name}, each AES/CBC-encrypted
 * under a key derived from the app package and the file name.
 */
public class EncryptedPrefs {

    private final SharedPreferences prefs;
    private final byte[] key;

    public EncryptedPrefs(String name, Context context) throws Exception {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.key = MessageDigest.getInstance("SHA-256")
                .digest((context.getPackageName() + "/" + name).getBytes("UTF-8"));
    }

    public boolean contains(String entry) {
        return prefs.contains(entry);
    }

    public void putBytes(String entry, byte[] value) throws Exception {
        prefs.edit().putString(entry, DSHexUtil.byteArrToHexString(run(Cipher.ENCRYPT_MODE, value), false)).apply();
    }

    /** The stored value, or null when none is stored. */
    public byte[] getBytes(String entry) throws Exception {
        String hex = prefs.getString(entry, null);
        return hex == null ? null : run(Cipher.DECRYPT_MODE, DSHexUtil.hexStrToByteArr(hex));
    }

    private byte[] run(int mode, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key, 0, 16));
        return cipher.doFinal(data);
    }
}
