package com.evrivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.selrilia.security.simpleauth.exception.SASimpleAuthCryptoException;
import com.selrilia.security.simpleauth.exception.SASimpleAuthMessageException;
import com.selrilia.security.simpleauth.message.SAMessageUtil;
import com.selrilia.security.simpleauth.message.SARegClientMessage;
import com.selrilia.security.simpleauth.message.SARegInitServerMessage;
import com.selrilia.security.simpleauth.tlv.SATagsEnum;
import com.selrilia.security.simpleauth.util.SAHexUtil;

import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Simple-auth registration: the server's challenge parsed, the client's registration message built under it. */
@RunWith(RobolectricTestRunner.class)
public class SimpleAuthMessageTest {

    private static final String CHALLENGE = "00112233445566778899AABBCCDDEEFF" + "0F0E0D0C0B0A09080706050403020100"
            + "0000000000000000000000000000000000000000000000000000000000000000";

    /** The app's key pair, as the device key store would hold it (test fixture). */
    static class TestKeys extends AuthProvider {
        final KeyPair keys;

        TestKeys() throws Exception {
            super("alias", "subject");
            keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        }

        public KeyStore.PrivateKeyEntry getPrivateKeyEntry() { return null; }
        public PrivateKey getPrivateKey() { return keys.getPrivate(); }
        public PublicKey getPublicKey3() { return keys.getPublic(); }
        public Certificate getCertificate3() { return null; }
        public boolean createKeyPair(String size, int year) { return true; }
        public String encryptWithKey(String plain, Key key) { return plain; }
        public String decryptWithKey(String cipher, Key key) { return cipher; }
        public String encryptWithPrivateKey(String plain) { return "signed:" + plain; }
        public String decryptWithPublicKey(String enc) { return enc; }
    }

    @Test
    public void registrationMessageCarriesTheDataSealedUnderTheChallenge() throws Exception {
        SARegInitServerMessage init = new SARegInitServerMessage();
        SAMessageUtil.parseJSONData("{\"challenge\":\"" + CHALLENGE + "\",\"id\":\"user1\",\"time\":\"20260101\"}", init);

        SARegClientMessage msg = new RegMessageBuilder(new TestKeys())
                .buildRegMessage(init.id, "app", "uuid", init.challenge, init.time, "1", "1.0");

        assertEquals(SAHexUtil.tagToHex(SATagsEnum.TAG_REG), msg.tag);
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(SAHexUtil.hexStrToByteArr(CHALLENGE.substring(0, 32)), "AES"),
                new IvParameterSpec(SAHexUtil.hexStrToByteArr(CHALLENGE.substring(32, 64))));
        String plain = new String(aes.doFinal(SAHexUtil.hexStrToByteArr(msg.rd)), "UTF-8");
        assertTrue(plain, plain.contains("\"id\":\"user1\"") && plain.contains("\"appid\":\"app\""));
        assertTrue(msg.signdata.startsWith("signed:"));
    }

    @Test
    public void shortChallengeIsRefused() throws Exception {
        try {
            new RegMessageBuilder(new TestKeys()).buildRegMessage("user1", "app", "uuid", "00FF", "t", "1", "1.0");
            fail();
        } catch (SASimpleAuthCryptoException expected) {
        }
    }

    @Test
    public void malformedServerMessageIsRejected() {
        try {
            SAMessageUtil.parseJSONData("{challenge", new SARegInitServerMessage());
            fail();
        } catch (SASimpleAuthMessageException expected) {
        }
    }
}
