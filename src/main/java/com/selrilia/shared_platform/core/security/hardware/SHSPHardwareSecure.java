/*
 * Keeps RSA key pairs in the Android Keystore under a caller-chosen alias, and uses them to
 * encrypt text with the public key into upper-case hex and to decrypt that hex with the private
 * key. The keystore also serves as a small data store. setDataHardwareZone generates a second pair
 * under the alias plus "appendData" whose certificate subject is CN=<hex of the data>, and
 * getDataHardwaraZone decodes that subject back. isAvailableDevice checks once, with a throwaway
 * "tmpkey" pair, whether keys live in secure hardware, and caches the answer in SharedPreferences.
 * Buffers that held plaintext or ciphertext are zeroed with release after use.
 */
package com.selrilia.shared_platform.core.security.hardware;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyInfo;

import com.selrilia.shared_platform.core.security.hardware.exception.HwSecureCryptoException;
import com.selrilia.shared_platform.core.security.hardware.exception.HwSecureCryptoKeyException;
import com.selrilia.shared_platform.core.security.hardware.exception.HwSecureHexException;
import com.selrilia.shared_platform.core.security.hardware.tlv.HwSecureErrsEnum;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

public class SHSPHardwareSecure {

    private final String ANDROID_KEYSTORE = "AndroidKeyStore";
    private final String KEYPAIR_ALGORITHM = "RSA";
    private final String CIPHER_ALGO = "RSA/ECB/PKCS1Padding";
    private final String PREF_KEY_IS_SUPPORT_SIMPLEAUTH = "pref_key_is_support_simpleauth";

    private final Context context;
    /**
     * Base alias of the encryption key pair; the data-holding pair uses this alias with
     * "appendData" appended.
     */
    private final String ALIAS;
    /**
     * Certificate validity in years for pairs created by encrypt and setDataHardwareZone.
     */
    private int certExpireYear = 2;

    private KeyGenerator mKeyGenerator;


    public SHSPHardwareSecure(Context context, String alias){
        this.context = context;
        this.ALIAS = alias;
    }

    public String encrypt(String strData) throws HwSecureCryptoKeyException, HwSecureCryptoException {

        // The key pair is created on first use; an existing certificate under ALIAS means the
        // existing pair is reused.
        if (getCertificate(ALIAS) == null) {
            generateKeypair(context, ALIAS, "", certExpireYear);
        }

        return encrypt(strData, getPublicKey(ALIAS));
    }

    public boolean setDataHardwareZone(String strData){
        try {
            String expireAliasName = getAppendAlias(ALIAS);
            generateKeypair(context, expireAliasName, strData, certExpireYear);
            // generateKeypair swallows its own errors, so success is judged by reading the value
            // back; a failed generation leaves the read returning null or earlier data, and the
            // method returns false.
            return strData.equals(getDataHardwaraZone());
        } catch (Exception e) {
            return false;
        }
    }

    public String getDataHardwaraZone() {
        try {
            String expireAliasName = getAppendAlias(ALIAS);
            X509Certificate certificate = getCertificate(expireAliasName);
            // For stored text "ab" this yields "CN=6162"; a missing certificate throws
            // NullPointerException here, and the catch turns it into a null result.
            String certExpiredDate = certificate.getSubjectDN().toString();
            // Drops the three characters of "CN=" so that only the hex digits remain.
            certExpiredDate = certExpiredDate.substring(3, certExpiredDate.length());
            return new String(hexToByte(certExpiredDate));
        } catch (Exception e) {
        }
        return null;
    }

    public boolean removeDataHardwareZone(){
        String expireAlias = getAppendAlias(ALIAS);
        return deleteAlias(expireAlias);
    }

    /**
     * Encrypts the text as a single RSA block, so its bytes in the platform default charset must
     * be at least 11 bytes shorter than the key's modulus, or doFinal fails.
     */
    public String encrypt(String strData, Key key) throws HwSecureCryptoException {
        Cipher c;

        try {
            c = Cipher.getInstance(CIPHER_ALGO);
        } catch (NoSuchAlgorithmException e) {
            String message = "No such algorithm";
            throw new HwSecureCryptoException(HwSecureErrsEnum.ERR_NO_SUCH_ALGORITHM, message);
        } catch (NoSuchPaddingException e) {
            String message = "No such padding";
            throw new HwSecureCryptoException(HwSecureErrsEnum.ERR_NO_SUCH_PADDING, message);
        }
        byte[] enc = null;
        try {
            c.init(Cipher.ENCRYPT_MODE, key);
            enc = c.doFinal(strData.getBytes());
        } catch(IllegalBlockSizeException e){
            String message = "Illegal block size";
            throw new HwSecureCryptoException(HwSecureErrsEnum.ERR_ILLEGAL_BLOCK_SIZE, message);
        } catch (BadPaddingException e) {
            String message = "Bad Padding";
            throw new HwSecureCryptoException(HwSecureErrsEnum.ERR_BAD_PADDING, message);
        } catch (InvalidKeyException e) {
            String message = "Invalid Key";
            throw new HwSecureCryptoException(HwSecureErrsEnum.ERR_INVALID_KEY, message);
        }
        // byteArrToHexString also zeroes enc after reading it.
        String retStr = byteArrToHexString(enc);

        return retStr;
    }

    public String decrypt(String strData) throws HwSecureCryptoException, HwSecureHexException, HwSecureCryptoKeyException {
        PrivateKey prikey = getPrivateKey(ALIAS);
        String decrypted = decrypt(strData, prikey);
        return decrypted;
    }

    private String decrypt(String strData, Key key) throws HwSecureCryptoException, HwSecureHexException {
        Cipher c = null;

        try{
            c = Cipher.getInstance(CIPHER_ALGO);
            c.init(Cipher.DECRYPT_MODE, key);
        } catch (NoSuchAlgorithmException e) {
            String message = "No such algorithm";
            throw new HwSecureCryptoException(HwSecureErrsEnum.ERR_NO_SUCH_ALGORITHM, message);
        } catch (NoSuchPaddingException e) {
            String message = "No such padding";
            throw new HwSecureCryptoException(HwSecureErrsEnum.ERR_NO_SUCH_PADDING, message);
        } catch (InvalidKeyException e) {
            String message = "Invalid Key";
            throw new HwSecureCryptoException(HwSecureErrsEnum.ERR_INVALID_KEY, message);
        }

        // An odd-length string throws HwSecureHexException, while a non-hex character escapes as
        // an unchecked NumberFormatException from Short.parseShort.
        byte[] encrypted = hexStrToByteArr(strData);

        byte[] dec = null;

        try {
            dec = c.doFinal(encrypted);
        } catch(IllegalBlockSizeException e){
            String message = "Illegal block size";
            throw new HwSecureCryptoException(HwSecureErrsEnum.ERR_ILLEGAL_BLOCK_SIZE, message);
        } catch (BadPaddingException e) {
            String message = "Bad Padding";
            throw new HwSecureCryptoException(HwSecureErrsEnum.ERR_BAD_PADDING, message);
        }
        String plainStr = new String(dec);
        // The plaintext bytes are zeroed once the String copy exists; the String itself cannot be
        // cleared.
        release(dec);

        return plainStr;
    }

    public boolean isAvailableDevice(){
        // -1 means the check has never run; after it runs, the stored value is 0 or 1 and is
        // returned without touching the keystore.
        int isSupportSimpleAuth = getSharedPreferenceInt(context, PREF_KEY_IS_SUPPORT_SIMPLEAUTH, -1);
        if(isSupportSimpleAuth < 0){
            // Builds a throwaway pair valid for 9999 years only to inspect where the Keystore puts
            // its private key; if generation fails, the lookup below throws, and that counts as
            // unsupported.
            generateKeypair(context, "tmpkey", "", 9999);
            PrivateKey priKey = null;

            try {
                priKey = getPrivateKey("tmpkey");
            } catch (HwSecureCryptoKeyException e) {
                setIntShare(context, "pref_key_is_support_simpleauth", 0);
                return false;
            }

            boolean isTeeSupport = isSupportSecureHardware(priKey);
            if(isTeeSupport){
                setIntShare(context, "pref_key_is_support_simpleauth", 1);
                return true;
            } else {
                setIntShare(context, "pref_key_is_support_simpleauth", 0);
                return false;
            }

        } else {
            return isSupportSimpleAuth > 0;
        }
    }

    /**
     * For alias "login" this yields "loginappendData".
     */
    private String getAppendAlias(String keyAlias){
        return keyAlias + "appendData";
    }

    /**
     * Validity runs from now to now plus system_Year years. The subject holds strData as
     * lower-case hex, so any text becomes only the digits 0-9 and a-f. Every failure is dropped
     * silently, so callers detect it only through a later lookup.
     */
    private void generateKeypair(Context context, String keyAlias, String strData, int system_Year){
        // Generate a key pair whose certificate subject carries the hex-encoded data
        Calendar current = Calendar.getInstance();
        Date startDate = current.getTime();
        current.add(Calendar.YEAR, system_Year);
        Date endDate = current.getTime();
        try {
            KeyPairGenerator kpg = KeyPairGenerator.getInstance(KEYPAIR_ALGORITHM, ANDROID_KEYSTORE);
            String subject = hexToString(strData.getBytes());
            kpg.initialize(
                    new KeyPairGeneratorSpec.Builder(context)
                            .setAlias(keyAlias)
                            .setStartDate(startDate)
                            .setEndDate(endDate)
                            .setSerialNumber(BigInteger.valueOf(parseInt("1234567890")))
                            .setSubject(new X500Principal("CN=" + subject))
                            .build());
            kpg.generateKeyPair();
        } catch (Exception e) {
        }
    }

    /**
     * The Android Keystore must be loaded with load(null) before use. Each checked failure maps to
     * a HwSecureCryptoKeyException with its own HwSecureErrsEnum code, and an absent alias also
     * becomes ERR_KEY_STORE.
     */
    protected KeyStore.PrivateKeyEntry getKeyEntry(String keyAlias) throws HwSecureCryptoKeyException {
        KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
            keyStore.load(null);
            KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(keyAlias, null);
            if(entry == null){
                String message =  "Fail to get KeyEntry";
                throw new HwSecureCryptoKeyException(HwSecureErrsEnum.ERR_KEY_STORE, message);
            }
            return entry;
        } catch (NoSuchAlgorithmException e) {
             String message = "No such algorithm";
             throw new HwSecureCryptoKeyException(HwSecureErrsEnum.ERR_NO_SUCH_ALGORITHM, message);
        } catch (CertificateException e) {
            String message = "Certificate Exception";
            throw new HwSecureCryptoKeyException(HwSecureErrsEnum.ERR_CERTIFICATE, message);
        } catch (IOException e) {
            String message = "IO Exception";
            throw new HwSecureCryptoKeyException(HwSecureErrsEnum.ERR_IO, message);
        } catch (KeyStoreException e) {
            String message = "Keystore Exception";
            throw new HwSecureCryptoKeyException(HwSecureErrsEnum.ERR_KEY_STORE, message);
        } catch (UnrecoverableEntryException e) {
            String message = "UnrecoverableEntry";
            throw new HwSecureCryptoKeyException(HwSecureErrsEnum.ERR_UNRECOVERBLE_KEYSOTRE_ENTRY, message);
        }
    }

    public PrivateKey getPrivateKey(String strAlias) throws HwSecureCryptoKeyException {
        PrivateKey privateKey = null;
        KeyStore.PrivateKeyEntry entry = getKeyEntry(strAlias);
        if(entry == null){
            String message = "KeyEntry is null";
            throw new HwSecureCryptoKeyException(HwSecureErrsEnum.ERR_KEY_ENTRY, message);
        }
        privateKey = entry.getPrivateKey();
        return privateKey;
    }
    public PublicKey getPublicKey(String strAlias) throws HwSecureCryptoKeyException {
        PublicKey publicKey = null;
        KeyStore.PrivateKeyEntry entry = getKeyEntry(strAlias);
        if(entry == null){
            String message = "KeyEntry is null";
            throw new HwSecureCryptoKeyException(HwSecureErrsEnum.ERR_KEY_ENTRY, message);
        }
        publicKey = entry.getCertificate().getPublicKey();
        return publicKey;
    }

    /**
     * Returns null both when the alias has no certificate and when the keystore cannot be opened;
     * encrypt takes null to mean that no key exists yet.
     */
    public X509Certificate getCertificate(String strAlias){
        X509Certificate keyStore;
        try {
            KeyStore mks = KeyStore.getInstance(ANDROID_KEYSTORE);
            mks.load(null);
            keyStore = (X509Certificate)mks.getCertificate(strAlias);
        } catch (Exception e) {
            return null;
        }
        return keyStore;
    }

    public static boolean isSupportSecureHardware(PrivateKey prk) {
        boolean isSupport = isInsideSecureHardware(prk);

        return isSupport;
    }

    /**
     * Asks the AndroidKeyStore KeyFactory for the key's KeyInfo; any exception, such as one for a
     * key from another provider, yields false.
     */
    private static boolean isInsideSecureHardware(PrivateKey prk) {
        boolean isInsideKeyStore = false;
        KeyInfo keyInfo;
        try{
            KeyFactory factory = KeyFactory.getInstance(prk.getAlgorithm(), "AndroidKeyStore");
            keyInfo = factory.getKeySpec(prk, KeyInfo.class);
            isInsideKeyStore = keyInfo.isInsideSecureHardware();
        } catch (Exception e){
        }
        return isInsideKeyStore;
    }


    public void setIntShare(Context context, String pref_key, int values){
        // pref_key names both the preferences file and the entry inside it, so each flag gets its
        // own file; commit writes synchronously.
        SharedPreferences pref = context.getSharedPreferences(pref_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(pref_key, values);
        edit.commit();
    }

    public int getSharedPreferenceInt(Context context, String pref_key, int val){
        SharedPreferences pref = context.getSharedPreferences(pref_key, Context.MODE_PRIVATE);
        return pref.getInt(pref_key, val);
    }

    /**
     * Decodes two characters per byte, so "FF" parses to 255 and is stored as (byte) -1; null
     * input returns null.
     */
    public byte[] hexStrToByteArr(String s) throws HwSecureHexException {
        if(s == null)
            return null;

        int len = s.length();

        if(len % 2 == 1)
            throw new HwSecureHexException(HwSecureErrsEnum.ERR_ILLEGAL_ARGUMENT, "Args is not Hex String");

        byte[] data = new byte[len / 2];

        for(int i = 0; i < data.length; i++)
            data[i] = (byte) Short.parseShort(s.substring(2*i, 2*i+2), 16);

        return data;
    }

    private static final char[] hexCode = "0123456789ABCDEF".toCharArray();

    /**
     * Splits each byte into a high and a low nibble: for (byte) -1, data & 0xF0 is 0xF0, which
     * shifts to 15 and gives "FF". The input array is zeroed afterwards, so callers must not reuse
     * it.
     */
    public static String byteArrToHexString(byte[] array){
        if(array == null)
            return null;

        char[] writeData = new char[array.length*2];
        int i = 0;
        for(byte data : array){
            writeData[i*2] = hexCode[(data&0xF0) >> 4];
            writeData[i*2+1] = hexCode[data&0x0F];
            i++;
        }

        String retStr = new String(writeData);

        release(array);
        release(writeData);

        return retStr;
    }

    /**
     * Overwrites every element with zero in place; null is ignored.
     */
    public static void release(byte[] data) {
        if(data == null)
            return;
        for(int i = 0; i < data.length; i++)
            data[i] = 0;
    }
    public static void release(char[] data) {
        if(data == null)
            return;
        for(int i = 0; i < data.length; i++)
            data[i] = 0;
    }

    /**
     * Returns 0 instead of throwing for null, empty or non-numeric text, so "12a" yields 0.
     */
    public static int parseInt(String str){
        int value = 0;
        if(str == null || str.length() < 1)
            return value;

        try{
            value = Integer.parseInt(str);
        } catch(Exception e){
            value = 0;
        }
        return value;
    }


    /**
     * Returns true whenever the keystore calls complete without an exception, and false on any
     * failure.
     */
    private boolean deleteAlias(String keyAlias){
        try {
            KeyStore mks = KeyStore.getInstance("AndroidKeyStore");
            mks.load(null);
            mks.deleteEntry(keyAlias);
            return true;

        } catch (Exception e) {
        }
        return false;
    }


    /**
     * Unlike hexStrToByteArr, this does no checking: an odd final character is ignored, and bad
     * digits throw NumberFormatException, which getDataHardwaraZone catches.
     */
    private byte[] hexToByte(String data){
        byte [] bytes = new byte[data.length() / 2];
        for (int i = 0; i < bytes.length ; i++) {
            bytes[i] = Integer.valueOf(data.substring(2 * i, 2 * i + 2), 16).byteValue();
        }

        return bytes;
    }

    /**
     * Writes two lower-case hex digits per byte; Formatter adds 256 to a negative byte, so -1
     * becomes "ff", and the text "ab" becomes "6162".
     */
    private String hexToString(byte[] b){
        Formatter formatter = new Formatter();
        for (byte byt : b){
            formatter.format("%02x", byt);
        }
        String hex = formatter.toString();
        return hex;
    }
}
