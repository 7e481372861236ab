/*
 * Turns encoded certificate and key material into Java security objects and reads fields from
 * parsed certificates. Hex strings are decoded to bytes first, then parsed with the platform
 * CertificateFactory or KeyFactory, while raw certificate bytes go through Bouncy Castle. The
 * parsing methods catch any exception, print its stack trace and rethrow an NSAException carrying
 * an error code, so callers deal with a single checked exception type. getCn and getSerial work on
 * a certificate already produced by arrayToCertificate.
 */
package com.telrenor.android.nsa.util;

import app.error.codes.ErrorCode;

import com.telrenor.lib.core.util.DSHexUtil;
import com.telrenor.lib.nsa.exception.NSAException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder;

/**
 * Certificate 관련 유틸
 */
public class NSACertUtil {
    /**
     * hex string을 X509Certificate로 변환
     * @param certStr
     * @throws NSAException
     */
    public static X509Certificate arrayToCertificate(String certStr) throws NSAException {
        try {
            // Any exception from hex decoding is caught below as well, so malformed hex and a
            // malformed certificate both end in the same parse error code.
            InputStream in = new ByteArrayInputStream(DSHexUtil.hexStrToByteArr(certStr));
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            // generateCertificate reads one certificate from the stream, and the cast holds
            // because the factory was created for X.509.
            X509Certificate cert = (X509Certificate)certFactory.generateCertificate(in);
            return cert;
        } catch (Exception e) {
            e.printStackTrace();
            throw new NSAException(ErrorCode.ERROR_PARSE_CERTIFICATE);
        }
    }
    
    /**
     * byte array를 X509Certificate로 변환
     * @param arr
     * @throws NSAException
     */
    public static X509Certificate arrayToCertificate(byte[] arr) throws NSAException {
        try {
            // Bouncy Castle parses the DER bytes into a holder; the JCA converter then builds a
            // platform X509Certificate from it, and a failure at either step maps to the parse
            // error code.
            X509CertificateHolder holder = new X509CertificateHolder(arr);
            JcaX509CertificateConverter converter = new JcaX509CertificateConverter();
            X509Certificate cert = converter.getCertificate(holder);

            return cert;
        } catch (Exception e) {
            e.printStackTrace();
            throw new NSAException(ErrorCode.ERROR_PARSE_CERTIFICATE);
        }
    }

    /**
     * 인증서 subject의 CN 값 추출
     * @param x509Certificate
     * @throws NSAException
     */
    public static String getCn(X509Certificate x509Certificate) throws NSAException {
        X500Name subjectName;
        try {
            // Only an encoding failure is converted to NSAException here; other runtime exceptions
            // propagate unchanged.
            subjectName = new JcaX509CertificateHolder(x509Certificate).getSubject();
        } catch (CertificateEncodingException e) {
            throw new NSAException(ErrorCode.ERROR_CERTIFICATE_ENCODING);
        }
        // Indexing element zero assumes the subject holds at least one CN; without one this throws
        // ArrayIndexOutOfBoundsException, not NSAException.
        RDN subjectCn[] = subjectName.getRDNs(BCStyle.CN);
        // Only the first CN and the first attribute of that RDN are used, so a subject such as
        // CN=user01, O=Example gives "user01".
        String cn = IETFUtils.valueToString(subjectCn[0].getFirst().getValue());

        return cn;
    }

    /**
     * SerialNumber
     * @param x509Certificate
     * @throws NSAException
     */
    public static String getSerial(X509Certificate x509Certificate) throws NSAException {
        // BigInteger.toString renders the serial in decimal, so a serial of 0x1F is returned as
        // "31".
        return x509Certificate.getSerialNumber().toString();
    }

    /**
     * hex string을 PrivateKey로 변환
     */
    public static PrivateKey hexStrToPrivateKey(String hexString, String algoritm) throws NSAException {
        try {
            // The hex must encode a PKCS#8 PrivateKeyInfo, and algoritm must name a KeyFactory
            // algorithm, such as RSA, that matches the key inside.
            byte[] pkcs8 = DSHexUtil.hexStrToByteArr(hexString);
            PKCS8EncodedKeySpec ks2 = new PKCS8EncodedKeySpec(pkcs8);
            // An unknown algorithm name and a key that does not match it both end up in the catch
            // below.
            PrivateKey privKey = KeyFactory.getInstance(algoritm).generatePrivate(ks2);
            return privKey;
        } catch (Exception e) {
            e.printStackTrace();
            throw new NSAException(ErrorCode.ERROR_READ_PUBLICKEY);
        }
    }
    
    /**
     * hex string을 PublicKey로 변환
     * @param hexString
     * @param algoritm
     * @throws NSAException
     */
    public static PublicKey hexStrToPublicKey(String hexString, String algoritm) throws NSAException {
        try {
            // The hex must encode an X.509 SubjectPublicKeyInfo, the DER form that
            // PublicKey.getEncoded returns.
            byte[] publicBytes = DSHexUtil.hexStrToByteArr(hexString);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicBytes);
            // An unsupported algorithm name or bytes that do not fit it both end up in the catch
            // below.
            KeyFactory keyFactory = KeyFactory.getInstance(algoritm);
            PublicKey pubKey = keyFactory.generatePublic(keySpec);
            return pubKey;
        } catch (Exception e) {
            e.printStackTrace();
            throw new NSAException(ErrorCode.ERROR_READ_PUBLICKEY);
        }
        
    }
}
