/*
 * Creates and reads back key pairs in a KeyStore, each under an alias made by joining a namespace
 * and an app name. generateKey builds a certificate subject from app info and an optional extra
 * string. Later, getCertificate loads that certificate, and getCertificatePW, getCertificateCn and
 * getSubjectId split its subject DN to pull pieces back out. verify compares one of those pieces
 * with the SHA-256 hex of a supplied password. Most methods swallow exceptions and report false,
 * null or an empty string instead of throwing.
 */
package com.selrilia.security.simpleauth.android.alias;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyInfo;

import com.selrilia.security.simpleauth.message.SACommonClientMessage;
import com.selrilia.security.simpleauth.message.SAMessageUtil;
import com.selrilia.security.simpleauth.util.SAUtil;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;

import javax.security.auth.x500.X500Principal;

public class SAAliasUtil {

    /**
     * Plain concatenation with no separator, so ("ab","c") and ("a","bc") produce the same alias.
     */
    public static String getAlias(String ns, String appName) {
        return new StringBuilder(ns).append(appName).toString();
    }

    /**
     * Loads the store on every call and scans every alias in turn; a null alias or any store
     * failure ends in the catch and returns false.
     */
    public static boolean isAliasExist(String alias) {
        try {
            KeyStore keyStore = KeyStore
                    .getInstance(SAMessageUtil.decodeText(""));


            keyStore.load(null);
            Enumeration<String> aliases = keyStore.aliases();
            if (aliases != null) {
                while (aliases.hasMoreElements()) {
                    if (alias.equals(aliases.nextElement()))
                        return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static String makeSha256(String plain) {
        try {
            // Both the digest algorithm and the charset used to turn plain into bytes come from
            // decoded names.
            byte[] digest = MessageDigest.getInstance(SAMessageUtil.decodeText(""))
                    .digest(plain.getBytes(SACommonClientMessage.decodeText("")));
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xFF turns a negative byte such as -1 into "ff" instead of a
                // sign-extended "ffffffff".
                String temp = Integer.toHexString(0xFF & digest[i]);
                // Single-digit values such as 0x0a get a leading zero, so each byte always gives
                // exactly two hex characters.
                if (temp.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(temp);
            }
            return hexString.toString();
        } catch (Exception e) {
            // Checked failures, and a null plain, surface as an unchecked exception rather than a
            // sentinel value.
            throw new RuntimeException(e);
        }
    }

    public static X509Certificate getCertificate(String ns, String appName) {
        return getCertificate(getAlias(ns, appName));
    }

    public static boolean generateKey(Context context, String appIdInfo, String alias, String serialNum, String yearString,
                                      int year) {

        Calendar start = Calendar.getInstance();
        Date startDate = start.getTime();
        // expirationDate is the same Calendar object as start, so add moves start too; startDate
        // must be captured before this line. With year = 2 the end date is two years after now.
        Calendar expirationDate = start;
        expirationDate.add(Calendar.YEAR, year);
        Date endDate = expirationDate.getTime();

        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(
                    SAMessageUtil.decodeText(""),
                    SACommonClientMessage.decodeText(""));

            // The subject is built from decoded pieces around appIdInfo, and this layout is what
            // getCertificatePW, getCertificateCn and getSubjectId later split apart.
            StringBuilder subjectBuilder = new StringBuilder();
            subjectBuilder.append(SAMessageUtil
                    .decodeText(""));
            subjectBuilder.append(appIdInfo);
            subjectBuilder
                    .append(SACommonClientMessage
                            .decodeText(""));
            subjectBuilder.append(SAMessageUtil
                    .decodeText(""));
            // An empty yearString adds nothing; a null one throws here and makes the method return
            // false.
            if (!yearString.isEmpty())
                subjectBuilder.append(yearString);


            KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(
                    context)
                    .setAlias(alias)
                    .setStartDate(startDate)
                    .setEndDate(endDate)
                    .setSerialNumber(
                            BigInteger
                                    .valueOf(SAUtil.parseInt(serialNum)))
                    .setSubject(
                            new X500Principal(subjectBuilder.toString()))
                    .build();

            generator.initialize(spec);
            // The pair is not returned; it stays in the provider's store under alias for later
            // lookup by getCertificate.
            generator.generateKeyPair();
        } catch (Exception e) {
            // Any failure, including a bad serial number, provider or subject, reports false
            // instead of throwing.
            return false;
        }

        return true;
    }

    private static boolean isKeyInSecureHardware(PrivateKey privKey) {
        try {
            KeyFactory factory = KeyFactory.getInstance(privKey.getAlgorithm(),
                    SACommonClientMessage.decodeText(""));
            KeyInfo keyInfo;
            // KeyInfo is obtained from the key factory for this key's own algorithm; any failure
            // here reports false.
            keyInfo = factory.getKeySpec(privKey, KeyInfo.class);
            return keyInfo.isInsideSecureHardware();
        } catch (Exception e) {
            return false;
        }
    }

    public static X509Certificate getCertificate(String alias) {
        try {
            KeyStore keyStore = KeyStore
                    .getInstance(SAMessageUtil.decodeText(""));
            keyStore.load(null);
            // KeyStore.getCertificate gives null for an unknown alias, so callers get null for
            // both a missing entry and an error.
            X509Certificate certificate = (X509Certificate) keyStore
                    .getCertificate(alias);
            return certificate;
        } catch (Exception e) {
        }
        return null;
    }

    public static String getCertificatePW(String ns, String appName) {
        try {
            X509Certificate certificate = getCertificate(getAlias(ns, appName));
            // Takes element [1] of the subject split by a decoded delimiter and strips a decoded
            // substring. A missing certificate or too few parts ends in the catch and returns "".
            String pw = certificate.getSubjectDN().getName()
                    .split(SACommonClientMessage.decodeText(""))[1]
                    .replace(SAMessageUtil.decodeText(""), "");
            return pw;
        } catch (Exception e) {
        }
        return "";
    }

    public static boolean verify(String ns, String appName, String pw) {
        try {
            String storePw = getCertificatePW(ns, appName);
            // makeSha256 always yields a non-empty hex string, so an empty storePw from a lookup
            // failure can never match; a null pw throws and returns false.
            String inputPw = makeSha256(pw);

            if (storePw.equals(inputPw))
                return true;
        } catch (Exception e) {
        }
        return false;
    }

    public static String getCertificateCn(String ns, String appName) {
        String ret = "";
        try {
            X509Certificate certificate = getCertificate(getAlias(ns, appName));
            // Mirrors getCertificatePW with the two decoded strings coming from the opposite
            // helpers.
            String cn = certificate.getSubjectDN().getName()
                    .split(SAMessageUtil.decodeText(""))[1]
                    .replace(SACommonClientMessage.decodeText(""), "");
            return cn;
        } catch (Exception e) {
        }

        return ret;
    }

    public static boolean deleteAlias(String alias) {
        try {
            KeyStore keyStore = KeyStore
                    .getInstance(SACommonClientMessage.decodeText(""));
            keyStore.load(null);
            // True only means no exception was raised during load and deletion.
            keyStore.deleteEntry(alias);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    public static String getSubjectId(X509Certificate certificate) {
        String ret = "";
        try {
            String splitStr = SACommonClientMessage.decodeText("");
            // Element [0] is the part of the subject before the first delimiter match; a null
            // certificate leaves ret as "".
            ret = certificate.getSubjectDN().getName().split(splitStr)[0];
        } catch (Exception e) { }
        return ret;
    }

    public static boolean isSupportSecureHardware(PrivateKey privKey) {
        return isKeyInSecureHardware(privKey);
    }
}
