/*
 * Base for biometric authenticators: it prepares an AES/CBC cipher whose key lives in the Android
 * keystore and can be used only after the user authenticates. The constructor first picks the mode
 * from whether an IV is stored in preferences, then loads or creates the key and initializes the
 * cipher. In registration mode the key is regenerated and the cipher is set to encrypt, and its
 * fresh IV is saved as hex. Otherwise the saved IV sets the cipher to decrypt. Subclasses supply
 * isEnable and authenticate and share the public fields.
 */
package app.biometric.auth;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telrenor.android.sauth.util.DSPreferencesUtil;
import com.telrenor.android.lantenia.sbio.exception.DSBioException;
import com.telrenor.android.lantenia.sbio.listener.DSBioResultListener;
import com.telrenor.lib.core.util.DSHexUtil;
import com.telrenor.lib.lantenia.tags.DSBioErrsEnum;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public abstract class BioAuthenticator
{
    public static final String ANDROID_KEYSTORE = "AndroidKeyStore";
    public static final String ALIAS = "lantenia_bio_alias";
    public static final int DS_BIO_REG_MODE = 1;
    public static final int DS_BIO_AUTH_MODE = 2;
    public static final String SHARED_PREFERENCE_KEY_IV = "lantenia_bio_iv";
    public static final String SHARED_PREFERENCE_KEY_BIO_UNIQUEVALUE = "lantenia_bio_uniquevalue";

    /**
     * Defaults to authentication, but regCheck overwrites it in the constructor before getKeyPair
     * and getCipher read it.
     */
    public int mMode = DS_BIO_AUTH_MODE;
    public Context mContext;
    public Fragment mFragment;
    public FragmentActivity mFragmentActivity;
    public Cipher mCipher;
    public KeyStore mKeyStore;
    public SecretKey mSecretKey;
    public DSBioResultListener mListener;

    public abstract boolean isEnable() ;
    public abstract void authenticate();
    
    /**
     * Order matters: regCheck needs mContext, and getCipher needs the mode that regCheck settles.
     */
    public BioAuthenticator(int mode, Context context) throws DSBioException {
        this.mContext = context;
        this.regCheck(mode);
        this.getCipher();
    }

    /**
     * Opens the keystore, regenerates the key if registering, and loads it into mSecretKey; getKey
     * passes null as the entry password.
     */
    private void getKeyPair() throws DSBioException
    {
        try
        {
            mKeyStore = KeyStore.getInstance(ANDROID_KEYSTORE);

            // A keystore instance must be loaded before any use; the Android keystore takes no
            // input stream.
            mKeyStore.load(null);


            // Deleting the entry forces the containsAlias check below to fail, so a new key is
            // generated; anything encrypted under the old key can no longer be decrypted.
            if (mMode == DS_BIO_REG_MODE) mKeyStore.deleteEntry(ALIAS);

            // In authentication mode an existing key is reused, and a key is generated only when
            // none exists.
            if (!mKeyStore.containsAlias(ALIAS)) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE);

                KeyGenParameterSpec keyGenParameterSpec;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // The key allows only CBC with PKCS7 padding, which must match the
                    // transformation in getCipher; requiring user authentication ties each use of
                    // the key to a biometric or credential check.
                    keyGenParameterSpec = new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                            .setUserAuthenticationRequired(true)
                            .build();
                } else {
                    keyGenParameterSpec = new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                            .setUserAuthenticationRequired(true)
                            .build();
                }

                keyGenerator.init(keyGenParameterSpec);
                keyGenerator.generateKey();

            }

            mSecretKey = (SecretKey) mKeyStore.getKey(ALIAS, null);


        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Every failure here, from keystore access to key generation, surfaces as the same
            // key-pair error code.
            throw new DSBioException(DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_GET_KEYPAIR);
        }
    }

    /**
     * Registration is forced whenever no IV is stored, e.g. on first run: mode 2 with an empty IV
     * preference gives mMode 1; with an IV present, the caller's mode is kept.
     */
    private void regCheck(int mode)
    {
        if (TextUtils.isEmpty(DSPreferencesUtil.getPreferencesParam(SHARED_PREFERENCE_KEY_IV, mContext)))
        {
            mMode = DS_BIO_REG_MODE;
        }
        else
        {
            //현재 mode에 따라서.....
            mMode = mode;
        }
    }

    public void getCipher() throws DSBioException
    {
        try
        {
            this.getKeyPair();

            // The transformation string must agree with the block mode and padding the key was
            // generated with.
            mCipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

            byte[] iv;

            if (TextUtils.isEmpty(DSPreferencesUtil.getPreferencesParam(SHARED_PREFERENCE_KEY_IV, mContext)) || mMode == DS_BIO_REG_MODE)
            {
                // Initializing to encrypt without an IV lets the provider pick a random one, which
                // getIV then returns.
                mCipher.init(Cipher.ENCRYPT_MODE, mSecretKey);
                DSPreferencesUtil.deletePreferencesParam(SHARED_PREFERENCE_KEY_IV, mContext);
                // The IV is kept as hex because a later decryption must use the exact IV from this
                // encryption.
                DSPreferencesUtil.setPreferencesParam(SHARED_PREFERENCE_KEY_IV, DSHexUtil.byteArrToHexString(mCipher.getIV(), false), mContext);

            }
            else{
                // Decodes the hex IV written during registration; a malformed value throws and
                // ends up as the cipher error.
                iv = DSHexUtil.hexStrToByteArr(DSPreferencesUtil.getPreferencesParam(SHARED_PREFERENCE_KEY_IV, mContext));
                IvParameterSpec ivParam = new IvParameterSpec(iv);
                mCipher.init(Cipher.DECRYPT_MODE, mSecretKey, ivParam);
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Failures from getKeyPair are also caught here, so callers see the cipher error code
            // rather than the key-pair code.
            throw new DSBioException(DSBioErrsEnum.ERR_FAIL_LANTENIA_BIO_GET_CIPHER);
        }

    }

    /**
     * Returns 64 bytes from SecureRandom.generateSeed, using a new instance on each call; nothing
     * is stored here.
     */
    public byte[] makeUniqueValue()
    {
        SecureRandom random = new SecureRandom();

        return random.generateSeed(64);
    }
}
