/*
 * Returns a persistent random salt, creating it on first request and storing it in encrypted
 * preferences so later calls return the same bytes.
 */
package app.security.util;

import app.crypto.RandomBytes;
import secure.keypad.client.storage.EncryptedPrefs;

import android.content.Context;

public class PatternSalt {
    private static final String PATTERN_SALT_KEY = "LANTENIA_PATTERN_SALT";

    public static byte[] getSalt(Context context) {
        // New salts are 64 bytes long.
        return loadOrCreateSalt(context, 64);
    }

    public static byte[] loadOrCreateSalt(Context context, int length) {
        try {
            EncryptedPrefs prefs = new EncryptedPrefs(PATTERN_SALT_KEY, context);

            // length matters only on creation; a stored salt is returned as is, whatever its size.
            if (!prefs.contains(PATTERN_SALT_KEY)) {
                byte[] salt = RandomBytes.generate(length);
                prefs.putBytes(PATTERN_SALT_KEY, salt);
                return salt;
            } else {
                return prefs.getBytes(PATTERN_SALT_KEY);
            }
        } catch (Exception e) {
            // Any storage or generation failure returns null, which callers must handle.
            return null;
        }
    }
}
