/*
 * Gives one random salt per context's encrypted prefs store, kept under a fixed key. The first
 * call generates the salt and saves it, and later calls read it back. Any exception returns null.
 */
package com.telrenor.android.lantenia.util;

import secure.keypad.client.storage.EncryptedPrefs;
import app.crypto.RandomBytes;

import android.content.Context;

public class LanteNiaSaltUtil {


    private final static String SALT_KEY = "LANTENIA_SALT";

    public static byte[] getSalt(Context context) {
        return getSalt(context, 32);
    }

    public static byte[] getSalt(Context context, int saltLength) {
        try {

            EncryptedPrefs encryptedPrefs = new EncryptedPrefs(SALT_KEY, context);
            byte[] salt;

            if (!encryptedPrefs.contains(SALT_KEY)) {
                // saltLength only matters here; an existing salt is returned whatever its length.
                salt = RandomBytes.generate(saltLength);
                encryptedPrefs.putBytes(SALT_KEY, salt);
            } else {
                salt = encryptedPrefs.getBytes(SALT_KEY);
            }
            return salt;
        } catch (Exception e) {
            return null;
        }
    }
}
