/*
 * Static helper that loads the keystore key and prepares the AES/CBC cipher, holding keystore, key
 * and cipher in static fields shared by all callers. It uses the same key alias and IV preference
 * name as BioAuthenticator, so both work on the same key and IV. initCipher returns at once for
 * registration. Otherwise it loads or creates the key and sets the cipher to encrypt with a fresh
 * IV that it stores, or to decrypt with the IV already stored. loadSecretKey reads the static mode
 * field, not initCipher's argument.
 */
package app.biometric.auth;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;

import com.telrenor.android.sauth.util.DSPreferencesUtil;
import com.telrenor.android.lantenia.sbio.exception.DSBioException;
import com.telrenor.lib.core.util.DSHexUtil;
import com.telrenor.lib.lantenia.tags.DSBioErrsEnum;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class BioCipherHelper {
    public static final String defaultTag = "jj";

    public static final int MODE_REG = 1;
    public static final int MODE_AUTH = 2;
    /**
     * Mutable and global; the key is regenerated only if some caller sets this to MODE_REG before
     * loadSecretKey runs.
     */
    public static int mode = MODE_AUTH;

    /**
     * These statics are overwritten on every successful initCipher call, so the latest call
     * decides the shared key and cipher.
     */
    private static KeyStore keyStore;
    private static SecretKey secretKey;
    private static Cipher cipher;

    private static final String KEY_ALIAS = "lantenia_bio_alias";
    private static final String KEY_STORE_PROVIDER = "AndroidKeyStore";
    private static final String IV_PREF_KEY = "lantenia_bio_iv";
    private static final String UNIQUE_VALUE_PREF_KEY = "lantenia_bio_uniquevalue";

    // 등록 모드시 항상 새로운 키를 발급해야 함.
    private static void loadSecretKey() throws DSBioException {
        try {
            keyStore = KeyStore.getInstance(KEY_STORE_PROVIDER);
            keyStore.load(null);

            // This tests the static field, which initCipher's parameter of the same name shadows
            // and never changes.
            if (mode == MODE_REG) {
                keyStore.deleteEntry(KEY_ALIAS);
            }

            if (!keyStore.containsAlias(KEY_ALIAS)) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE_PROVIDER);

                KeyGenParameterSpec keyGenParameterSpec;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    keyGenParameterSpec = new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                            .setUserAuthenticationRequired(true)
                            .build();
                } else {
                    keyGenParameterSpec = new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                            .setUserAuthenticationRequired(true)
                            .build();
                }

                keyGenerator.init(keyGenParameterSpec);
                keyGenerator.generateKey();
            }

            // The key is fetched by alias whether it was just generated or already existed.
            secretKey = (SecretKey) keyStore.getKey(KEY_ALIAS, null);
        } catch (Exception e) {
            e.printStackTrace();
            throw new DSBioException(DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_GET_KEYPAIR);
        }
    }

    /**
     * The mode parameter only decides the early return; key regeneration still follows the static
     * mode field.
     */
    public static void initCipher(int mode, Context context) throws DSBioException {
        // With MODE_REG nothing is set up, so cipher keeps whatever an earlier call left, or null
        // if none ran.
        if (mode == MODE_REG) return;
        try {
            loadSecretKey();
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

            byte[] iv;
            // An IV is written only when none is stored; an existing IV is left untouched and used
            // to decrypt.
            if (TextUtils.isEmpty(DSPreferencesUtil.getPreferencesParam(IV_PREF_KEY, context))) {
                cipher.init(Cipher.ENCRYPT_MODE, secretKey);
                // The hex form of the provider-chosen IV is what the decrypt branch reads back on
                // later calls.
                DSPreferencesUtil.setPreferencesParam(IV_PREF_KEY, DSHexUtil.byteArrToHexString(cipher.getIV(), false), context);
            } else {
                iv = DSHexUtil.hexStrToByteArr(DSPreferencesUtil.getPreferencesParam(IV_PREF_KEY, context));
                IvParameterSpec ivParam = new IvParameterSpec(iv);
                // Decryption must use the same key and IV as the earlier encryption.
                cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParam);

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Key-loading failures are also caught here and reported as the cipher error code.
            throw new DSBioException(DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_GET_CIPHER);
        }
    }
}
