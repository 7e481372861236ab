/*
 * Implements AuthProvider on the platform key store. Every key lookup loads the store again and
 * fetches the private-key entry under the current alias, and createKeyPair generates a new pair
 * there through KeyPairGeneratorSpec. Signing and verifying go through encryptWithKey and
 * decryptWithKey, which run a Cipher over string bytes and exchange ciphertext as hex strings.
 * Checked library exceptions are mapped to SASimpleAuth exceptions tagged with an SAErrsEnum code.
 * An entry must already exist under the alias, for example one made earlier by createKeyPair,
 * before any getter or private/public-key operation can succeed.
 */
package com.evrivio;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import com.selrilia.security.simpleauth.exception.SASimpleAuthCryptoException;
import com.selrilia.security.simpleauth.exception.SASimpleAuthCryptoKeyException;
import com.selrilia.security.simpleauth.exception.SASimpleAuthHexException;
import com.selrilia.security.simpleauth.message.SACommonClientMessage;
import com.selrilia.security.simpleauth.message.SAMessageUtil;
import com.selrilia.security.simpleauth.tlv.SAErrsEnum;
import com.selrilia.security.simpleauth.util.SAHexUtil;
import com.selrilia.security.simpleauth.util.SAUtil;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

public class KeyStoreAuthProvider extends AuthProvider {

    /**
     * Needed only to build the KeyPairGeneratorSpec in createKeyPair.
     */
    private Context context;

    public KeyStoreAuthProvider(String alias, String subject, Context context) {
        super(alias, subject);
        this.context = context;

    }

    @Override
    public KeyStore.PrivateKeyEntry getPrivateKeyEntry() throws SASimpleAuthCryptoKeyException {
        try {
            KeyStore keyStore = KeyStore.getInstance(SAMessageUtil.C(""));
            keyStore.load(null);
            KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keyStore
                    .getEntry(this.alias, null);
            // getEntry returns null when nothing is stored under the alias, so a key pair not yet
            // created surfaces here as ERR_KEY_STORE.
            if (entry == null) {
                throw new SASimpleAuthCryptoKeyException(SAErrsEnum.ERR_KEY_STORE,
                        SACommonClientMessage.C(""));
            }
            return entry;
        } catch (NoSuchAlgorithmException e) {
            throw new SASimpleAuthCryptoKeyException(SAErrsEnum.ERR_NO_SUCH_ALGORITHM,
                    SAMessageUtil.C(""));
        } catch (CertificateException e) {
            throw new SASimpleAuthCryptoKeyException(SAErrsEnum.ERR_CERTIFICATE,
                    SACommonClientMessage.C(""));
        } catch (IOException e) {
            throw new SASimpleAuthCryptoKeyException(SAErrsEnum.ERR_IO, SAMessageUtil.C(""));
        } catch (KeyStoreException e) {
            throw new SASimpleAuthCryptoKeyException(SAErrsEnum.ERR_KEY_STORE,
                    SACommonClientMessage.C(""));
        } catch (UnrecoverableEntryException e) {
            throw new SASimpleAuthCryptoKeyException(SAErrsEnum.ERR_UNRECOVERBLE_KEYSOTRE_ENTRY,
                    SAMessageUtil.C(""));
        }
    }

    @Override
    public PrivateKey getPrivateKey() throws SASimpleAuthCryptoKeyException {
        // Delegates to getPrivateKeyEntry, so each call reloads the store and its key exceptions
        // propagate.
        KeyStore.PrivateKeyEntry entry = getPrivateKeyEntry();
        if (entry == null) {
            throw new SASimpleAuthCryptoKeyException(SAErrsEnum.ERR_KEY_ENTRY,
                    SACommonClientMessage.C(""));
        }
        return entry.getPrivateKey();
    }

    @Override
    public PublicKey getPublicKey3() throws SASimpleAuthCryptoKeyException {
        KeyStore.PrivateKeyEntry entry = getPrivateKeyEntry();
        if (entry == null) {
            throw new SASimpleAuthCryptoKeyException(SAErrsEnum.ERR_KEY_ENTRY,
                    SAMessageUtil.C(""));
        }
        // The public key is taken from the entry's certificate rather than from a separate store
        // lookup.
        return entry.getCertificate().getPublicKey();
    }

    @Override
    public Certificate getCertificate3() throws SASimpleAuthCryptoKeyException {
        // A missing entry is reported by the exception from getPrivateKeyEntry.
        KeyStore.PrivateKeyEntry entry = getPrivateKeyEntry();
        return entry.getCertificate();
    }


    @Override
    public boolean createKeyPair(String KEY_SIZE, int year) {
        // The validity window runs from now to now plus year years and uses one Calendar; year 0
        // gives equal start and end dates.
        Calendar start = Calendar.getInstance();
        Date startDate = start.getTime();
        // add() mutates start in place, so startDate has to be read before this line and endDate
        // after it.
        start.add(Calendar.YEAR, year);
        Date endDate = start.getTime();
        try {
            // Any exception from provider lookup, spec building (including an X500Principal name
            // that fails to parse) or generation is caught below, and the method returns false
            // with the cause dropped.
            KeyPairGenerator generator = KeyPairGenerator.getInstance(SAMessageUtil.C(""),
                    SACommonClientMessage.C(""));


            // Initialize a KeyPair generator using a the intended alias
            generator.initialize(new KeyPairGeneratorSpec.Builder(this.context)
                    .setAlias(this.alias)
                    .setStartDate(startDate)
                    .setEndDate(endDate)
                    .setSerialNumber(BigInteger.valueOf(SAUtil.parseInt(SACommonClientMessage.C(""))))
                    .setSubject(new X500Principal(SAMessageUtil.C("") + this.subject + SACommonClientMessage.C("")
                            + SAMessageUtil.C("") + KEY_SIZE))
                    .build());

            // Generates Key with given spec and saves it to the KeyStore
            generator.generateKeyPair();
            // Reached only after generateKeyPair has stored the pair under the alias.
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * The Cipher lookup errors are mapped first, then init and doFinal share one try. The
     * plaintext is encoded with the default charset. The result is hex at two characters per byte,
     * so a 256-byte ciphertext becomes 512 characters.
     */
    @Override
    public String encryptWithKey(String plain, Key key) throws SASimpleAuthCryptoException {
        Cipher rsa = null;

        try {
            rsa = Cipher.getInstance(SACommonClientMessage.C(""));
        } catch (NoSuchAlgorithmException e) {
            throw new SASimpleAuthCryptoException(SAErrsEnum.ERR_NO_SUCH_ALGORITHM,
                    SAMessageUtil.C(""));
        } catch (NoSuchPaddingException e) {
            throw new SASimpleAuthCryptoException(SAErrsEnum.ERR_NO_SUCH_PADDING,
                    SACommonClientMessage.C(""));
        }
        byte[] encrypted;
        try {
            rsa.init(Cipher.ENCRYPT_MODE, key);
            encrypted = rsa.doFinal(plain.getBytes());
            return SAHexUtil.byteArrToHexString(encrypted);
        } catch (IllegalBlockSizeException e) {
            throw new SASimpleAuthCryptoException(SAErrsEnum.ERR_ILLEGAL_BLOCK_SIZE,
                    SAMessageUtil.C(""));
        } catch (BadPaddingException e) {
            throw new SASimpleAuthCryptoException(SAErrsEnum.ERR_BAD_PADDING,
                    SACommonClientMessage.C(""));
        } catch (InvalidKeyException e) {
            throw new SASimpleAuthCryptoException(SAErrsEnum.ERR_INVALID_KEY,
                    SAMessageUtil.C(""));
        }

    }

    @Override
    public String decryptWithKey(String cipher, Key key) throws SASimpleAuthCryptoException,
            SASimpleAuthHexException {
        Cipher rsa;
        try {
            rsa = Cipher.getInstance(SAMessageUtil.C(""));
            // init happens inside the first try here, so a bad key is reported before any hex
            // decoding takes place.
            rsa.init(Cipher.DECRYPT_MODE, key);
        } catch (NoSuchAlgorithmException e) {
            throw new SASimpleAuthCryptoException(SAErrsEnum.ERR_NO_SUCH_ALGORITHM,
                    SACommonClientMessage.C(""));
        } catch (NoSuchPaddingException e) {
            throw new SASimpleAuthCryptoException(SAErrsEnum.ERR_NO_SUCH_PADDING,
                    SAMessageUtil.C(""));
        } catch (InvalidKeyException e) {
            throw new SASimpleAuthCryptoException(SAErrsEnum.ERR_INVALID_KEY,
                    SACommonClientMessage.C(""));
        }

        // Hex decoding sits outside the crypto try, so malformed input surfaces from
        // hexStrToByteArr as its declared SASimpleAuthHexException rather than as a crypto error.
        byte[] enc = SAHexUtil.hexStrToByteArr(cipher);
        String plain;
        byte[] pl;
        try {
            pl = rsa.doFinal(enc);
            plain = new String(pl);
            // The decrypted bytes go to SAUtil.release only after the String has been built from
            // them, so this order must be kept.
            SAUtil.release(pl);
            return plain;
        } catch (IllegalBlockSizeException e) {
            throw new SASimpleAuthCryptoException(SAErrsEnum.ERR_ILLEGAL_BLOCK_SIZE,
                    SAMessageUtil.C(""));
        } catch (BadPaddingException e) {
            throw new SASimpleAuthCryptoException(SAErrsEnum.ERR_BAD_PADDING,
                    SACommonClientMessage.C(""));
        }

    }

    @Override
    public String encryptWithPrivateKey(String plain) throws SASimpleAuthCryptoException,
            SASimpleAuthCryptoKeyException {
        // The private key is fetched per call, which reloads the key store each time.
        return this.encryptWithKey(plain, this.getPrivateKey());
    }

    @Override
    public String decryptWithPublicKey(String enc) throws SASimpleAuthCryptoException,
            SASimpleAuthCryptoKeyException, SASimpleAuthHexException {
        // Uses the public key from the alias's certificate, the counterpart of the key used by
        // encryptWithPrivateKey.
        return this.decryptWithKey(enc, this.getPublicKey3());
    }

}
