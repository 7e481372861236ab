/*
 * Runs a power-up self test for the crypto provider and tracks the module's lifecycle state, which
 * other code checks before it uses an algorithm. powerUp moves a freshly built module from ON into
 * SELFTEST. It then creates the core algorithm objects, runs each self-test case, and on the first
 * pass that reaches it verifies that the provider JAR is signed by one of two embedded
 * certificates and that its class files match an embedded KCDSA signature. Success yields READY,
 * and any exception yields ERROR with the cause kept. The state lives in a single static instance
 * shared by all callers, and checkKSXRunnable either passes, waits about three seconds for READY,
 * or throws.
 */
package com.lordara.provider.crypto;

import com.lordara.cryptox.KSXRuntimeException;
import com.lordara.provider.crypto.cipher.Aria;
import com.lordara.provider.crypto.cipher.CipherSelfTestCase;
import com.lordara.provider.crypto.cipher.RSA;
import com.lordara.provider.crypto.cipher.Seed;
import com.lordara.provider.crypto.kcdsa.KCDSAPublicKeyImpl;
import com.lordara.provider.crypto.kcdsa.KCDSASelfTestCase;
import com.lordara.provider.crypto.kcdsa.SHA256withKCDSA;
import com.lordara.provider.crypto.mac.MACSelfTestCase;
import com.lordara.provider.crypto.md.MDSelfTestCase;
import com.lordara.provider.crypto.md.SHA256;
import com.lordara.provider.crypto.random.HashDRBG;
import com.lordara.provider.crypto.random.RandomSelfTestCase;
import com.lordara.provider.crypto.rsa.RSAPSSSignature;
import com.lordara.provider.crypto.rsa.RSASignSelfTestCase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.ByteBuffer;
import java.security.AccessController;
import java.security.NoSuchProviderException;
import java.security.PrivilegedAction;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * SelfTest Module
 */
public final class SelfTest {

    /**
     * off state
     */
    public static final int OFF_STATE = 0;
    /**
     * on state
     */
    public static final int ON_STATE = 1;
    /**
     *  selftest state
     */
    public static final int SELFTEST_STATE = 2;
    /**
     * ready state
     */
    public static final int READY_STATE = 3;
    /**
     * error state
     */
    public static final int ERROR_STATE = 4;

    /**
     * Indexed directly by the state constants, so the order must stay OFF, ON, SELFTEST, READY,
     * ERROR to match the values 0 through 4.
     */
    private static final String[] STATE_NAMES = {
            "OFF",
            "ON",
            "SELFTEST",
            "READY",
            "ERROR"
    };

    /**
     * The only instance; its constructor puts it in ON_STATE, which is the only state from which
     * powerUp will start a test.
     */
    private static SelfTest INSTANCE = new SelfTest();
    /**
     * Set only after the JAR verification returns normally, so later runs skip it and a failed
     * check is attempted again on the next run.
     */
    private static boolean integrityChecked = false;

    /**
     * Holds the certificate parsed most recently by the trust loop; after a successful check it is
     * the candidate that matched the JAR signers.
     */
    private static X509Certificate providerCertificate = null;

    /**
     * First signer candidate, parsed from PEM text and tried before the second one.
     */
    private static final byte[] certPemFirst =
            ("-----BEGIN CERTIFICATE-----\n"
         + "MIIDsTCCA2+gAwIBAgICAR8wCwYHKoZIzjgEAwUAMIGQMQswCQYDVQQGEwJVUzEL\n"
         + "MAkGA1UECBMCQ0ExEjAQBgNVBAcTCVBhbG8gQWx0bzEdMBsGA1UEChMUU3VuIE1p\n"
         + "Y3Jvc3lzdGVtcyBJbmMxIzAhBgNVBAsTGkphdmEgU29mdHdhcmUgQ29kZSBTaWdu\n"
         + "aW5nMRwwGgYDVQQDExNKQ0UgQ29kZSBTaWduaW5nIENBMB4XDTAyMDMwOTAwMzU0\n"
         + "NVoXDTA3MDMxMzAwMzU0NVowXzEdMBsGA1UEChMUU3VuIE1pY3Jvc3lzdGVtcyBJ\n"
         + "bmMxIzAhBgNVBAsTGkphdmEgU29mdHdhcmUgQ29kZSBTaWduaW5nMRkwFwYDVQQD\n"
         + "ExBJTklURUNIIENvLiBMdGQuMIIBtzCCASwGByqGSM44BAEwggEfAoGBAP1/U4Ed\n"
         + "dRIpUt9KnC7s5Of2EbdSPO9EAMMeP4C2USZpRV1AIlH7WT2NWPq/xfW6MPbLm1Vs\n"
         + "14E7gB00b/JmYLdrmVClpJ+f6AR7ECLCT7up1/63xhv4O1fnxqimFQ8E+4P208Ue\n"
         + "wwI1VBNaFpEy9nXzrith1yrv8iIDGZ3RSAHHAhUAl2BQjxUjC8yykrmCouuEC/BY\n"
         + "HPUCgYEA9+GghdabPd7LvKtcNrhXuXmUr7v6OuqC+VdMCz0HgmdRWVeOutRZT+Zx\n"
         + "BxCBgLRJFnEj6EwoFhO3zwkyjMim4TwWeotUfI0o4KOuHiuzpnWRbqN/C/ohNWLx\n"
         + "+2J6ASQ7zKTxvqhRkImog9/hWuWfBpKLZl6Ae1UlZAFMO/7PSSoDgYQAAoGATQOn\n"
         + "r2VJO/xpM2ZmvK6KzQTKbmRNLQVl0xltZIP0XN8YaD0yV/fSmONl11DUcW22OCBO\n"
         + "5mWv+/WfjebyA91GP1m9tazpGpno2j3biTfIRejE3PIRf1sVdlSrogoZ43U/T7b6\n"
         + "CSg3Zu2wSVnByy+wO+0mJqovQk/hbPcW2MmyNwajgYcwgYQwEQYJYIZIAYb4QgEB\n"
         + "BAQDAgQQMA4GA1UdDwEB/wQEAwIF4DAdBgNVHQ4EFgQUWT8rmvp+i5mVy2vf+2N/\n"
         + "5q/8sWwwHwYDVR0jBBgwFoAUZeL0hsnTTvCRTliiavXYeFqawaYwHwYDVR0RBBgw\n"
         + "FoEUZ29kc2xvcmRAaW5pdGVjaC5jb20wCwYHKoZIzjgEAwUAAy8AMCwCFB9Y/4sE\n"
         + "xweLy5H0fTlc0r37sPgkAhQkBsM6XtlTeLyiR33+2yZXNwXfug==\n"
         + "-----END CERTIFICATE-----")
         .getBytes();

    /**
     * Second signer candidate, tried only if the first does not match the signers of every signed
     * JAR entry.
     */
    private static final byte[] certPemSecond =
            ("-----BEGIN CERTIFICATE-----\n"
         + "MIIDnTCCAoWgAwIBAgIIb71v0k1ijsEwDQYJKoZIhvcNAQELBQAwYDEbMBkGA1UE\n"
         + "CgwST3JhY2xlIENvcnBvcmF0aW9uMSMwIQYDVQQLDBpKYXZhIFNvZnR3YXJlIENv\n"
         + "ZGUgU2lnbmluZzEcMBoGA1UEAwwTSkNFIENvZGUgU2lnbmluZyBDQTAeFw0yMDAx\n"
         + "MTAwMTM2MTNaFw0yNTAxMDkwMTM2MTNaMFQxGzAZBgNVBAoMEk9yYWNsZSBDb3Jw\n"
         + "b3JhdGlvbjEjMCEGA1UECwwaSmF2YSBTb2Z0d2FyZSBDb2RlIFNpZ25pbmcxEDAO\n"
         + "BgNVBAMMB0lOSVRFQ0gwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCC\n"
         + "QBaDB9gSSBUinpnYixDuMkmCTM+iYyP/ZRSeZ7ESmSt7zR9MBg+qFz21vG+dqRx4\n"
         + "diZGglnc2ibFOyKpMKwKKoxIq7eARsFOuFhr4PbEGs9ToZSz3+p6IantaU/OsGZp\n"
         + "1rgH1y18wb6mPG8gnSJyQmwQmUqWHhB/uAgkrIj3t12O7rBLCNQnnRDm9pLnQ7Lw\n"
         + "BgLxvI8tB/j0XbZjy8DfDUWhWPAwonibVDmbenFSADaUapHh2CdY4vf8Lo5r0fn/\n"
         + "W8C3FNDk4oABP9BIcHS4p5zONYkpYKfvk6htuD/DLf3FjkqEiPKPQEFDPC9A2XMA\n"
         + "spD3+vJI8XsxZW8FHOETAgMBAAGjZzBlMB0GA1UdDgQWBBTc1LUNuWhTnX7wd9I/\n"
         + "0qkEDT4i4DAfBgNVHSMEGDAWgBRZ1QGE0wI7jUGXRpfnpVEHvGwgKzAOBgNVHQ8B\n"
         + "Af8EBAMCB4AwEwYDVR0lBAwwCgYIKwYBBQUHAwMwDQYJKoZIhvcNAQELBQADggEB\n"
         + "AHSoupOzV42G/KDOZpUIVTtNTXE+9tIRITC2KX5RpkNT+AoGOtkXbfXrOCsAfg7N\n"
         + "IDjrSCMwUCJaxO9/sHFymOq0nkDAkqrchtP+yYqVfmt8V1G3UCWNI9tej7zoOOoO\n"
         + "N0nW20a6DQBA/RTMLGee0FjuoggVbjwQk5vqrwOKspXF5xDOx8bUuxCG6UUDs9jz\n"
         + "YBWM4RPu8Y8tqgtAkNxeT2GHCYNHoVOJ4AYamAeJ7RlVzBgH+LTnxqvt2AJEO48Q\n"
         + "zfepOTuXh+/TCJTSoVOzdmSCMdkx8rXg6JWPIEuTxSk0In5+Oj1EYWOs0n0S2c+q\n"
         + "6Ib5bDctL96UUwTS4XTNVfc=\n"
         + "-----END CERTIFICATE-----")
         .getBytes();

    // Jar 서명자로 인정되는 인증서 후보 목록
    private static ArrayList<byte[]> trustedCertificates = new ArrayList<byte[]>();

    /**
     * Set by runSelfTest when a run fails and exposed through getFailure; it stays null while no
     * run has failed.
     */
    private Exception failure;

    /**
     * Holds one of the five state constants; the static accessors read and write it without
     * synchronization.
     */
    private int state;

    private SelfTest() {
        this.state = ON_STATE;
    }

    /**
     * True only in READY_STATE; OFF, ON, SELFTEST and ERROR all count as not runnable.
     */
    public static boolean isKSXRunnable() {
        return (INSTANCE.state == READY_STATE);
    }

    public static String getStateString() {
        return STATE_NAMES[INSTANCE.state];
    }

    /**
     * Block till READY_STATE is complete
     */
    public static synchronized boolean completeKSX() {
        // Polls every 10 ms and gives up after 300 polls, about three seconds. Progress is printed
        // on every tenth poll, for example at 10, 20 and up to 300.
        int waitCount = 0;
        try {
            while (true) {
                if(isKSXRunnable()) {
                    return true;
                }

                waitCount++;
                if ((waitCount % 10) == 0) {
                    System.out.println("SelfTest waiting......" + waitCount);
                }
                Thread.sleep(10);
                if (waitCount >= 300) { // 3초 동안 체크 (ready_state 확인)
                    break;
                }
            }
        } catch (Exception ignore) {
        }
        // Reached on timeout or when the sleep is interrupted; the interruption is swallowed and
        // reported only as false.
        return false;
    }

    /**
     *
     * KSX Module State Check
     *
     * OFF or ON_STATE -> waiting
     *
     * @throws KSXRuntimeException
     */
    public static void checkKSXRunnable() {
        if (!isKSXRunnable()) {
            // Built before waiting so that its stack trace captures the current call chain, and
            // its message names the state at this moment.
            KSXRuntimeException exception = new KSXRuntimeException("KSX Module State:" + getStateString());
            StackTraceElement[] stes = exception.getStackTrace();
            for (int i = 0; i < stes.length; i++) {
                StackTraceElement ste = stes[i];
                // If the module is in SELFTEST and a doTest frame is on this thread's stack, the
                // caller is a self-test case using an algorithm, so it is let through. Without
                // this exemption the test cases would wait for the READY state they are meant to
                // produce.
                if (INSTANCE.state == SELFTEST_STATE && ste.getClassName().equals(SelfTest.class.getName()) && ste.getMethodName().equals("doTest")) {
                    return; // selftest is executing, can use algorithms
                }
            }
            // Otherwise wait for another run to reach READY; on timeout, the exception prepared
            // above is thrown.
            if (!completeKSX()) {
                throw exception;
            }
        }
    }

    /**
     * Returns failure that the KSXModule instantiation failed
     * @return Exception
     */
    public static Throwable getFailure() {
        return INSTANCE.failure;
    }

    /**
     * Returns the SelfTest state of the KSXModule
     * @return int
     */
    public static int getState() {
        return INSTANCE.state;
    }

    /**
     * Performs no transition check; a value outside 0 to 4 would make getStateString throw
     * ArrayIndexOutOfBoundsException.
     */
    protected static void setState(int state) {
        INSTANCE.state = state;
    }

    /**
     * Initiates SelfTest
     */
    public synchronized static void powerUp() {
        // Runs only from ON. Later calls after READY or ERROR do nothing, so a failed module stays
        // in ERROR unless its state is set again.
        if (INSTANCE.state == ON_STATE) {
            doTest();
        }
    }

    /**
     * SelfTest (internal use only)
     *
     * @return true
     * @throws KSXRuntimeException about test fail
     */
    public static boolean doTest() {
        // Only role 0 may run the test, and this check comes before any state change.
        if (LordaraProvider.getRole() != 0) {
            throw new KSXRuntimeException("priviliged error");
        }
        return INSTANCE.runSelfTest();
    }

    /**
     * Forces ERROR; from then on isKSXRunnable returns false for every caller until the state is
     * set again.
     */
    protected static void corruptify() {
        INSTANCE.state = ERROR_STATE;
    }

    private boolean runSelfTest() {
        // Set first so that checkKSXRunnable lets the test cases, which run beneath doTest, use
        // algorithms.
        this.state = SELFTEST_STATE;
        try {
            // Core objects are constructed before any test case; a construction failure stops the
            // run here.
            CoreFunctionTest();

            SelfTestCase[] cases = {
                    new CipherSelfTestCase(),
                    new MDSelfTestCase(),
                    new MACSelfTestCase(),
                    new RSASignSelfTestCase(),
                    new KCDSASelfTestCase(),
                    new RandomSelfTestCase()
            };

            // Cases run in array order, and the first exception aborts the remaining cases.
            for (int i = 0; i < cases.length; i++) {
                cases[i].selfTest();
            }

            if (integrityChecked == false) {
                verifyProviderIntegrity(LordaraProvider.class);
                integrityChecked = true;
            }
            // READY is reached only after every preceding step has returned without throwing.
            state = READY_STATE;
            return true;
        } catch (final Exception e) {
            // The cause is kept for getFailure, and the rethrow carries the original message.
            failure = e;
            state = ERROR_STATE;
            throw new KSXRuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Jar / 자신 서명 값을 인증을 통한 무결성 체크
     *
     * @param providerClass LordaraProvider
     */
    private static final void verifyProviderIntegrity(final Class providerClass) {
        // Jar 파일 위치 정보 획득
        // CodeSourceUrl
        URL CodeSourceUrl = (URL) AccessController.doPrivileged(new PrivilegedAction() {
            @Override
            public final Object run() {
                // Location of the JAR or directory that the provider class was loaded from.
                // doPrivileged lets the lookup succeed under a security manager even when callers
                // lack the permission.
                return providerClass.getProtectionDomain().getCodeSource().getLocation();
            }
        });

        // With no location there is nothing to verify, so this counts as an integrity failure.
        if(CodeSourceUrl == null) {
            throw new KSXRuntimeException("selfIntegrityCheck Failed.");
        }

        // Keeps this URL, but openJarFile takes the location from the code source of JarVerifier's
        // own class.
        JarVerifier verifier = new JarVerifier(CodeSourceUrl);
        try {
            boolean verified = false;

            // Candidates are appended in this order, so the first embedded certificate is tried
            // first.
            trustedCertificates.add(certPemFirst);
            trustedCertificates.add(certPemSecond);

            // A candidate whose signer check throws is skipped. The first one that passes goes on
            // to the KCDSA check, and a failure there is not retried with other candidates: it
            // propagates to the outer catch.
            for (int i = 0; i < trustedCertificates.size(); i++) {
                providerCertificate = parseCertificate(trustedCertificates.get(i));
                try {
                    // Jar 서명 정보 검증
                    verifier.verifySignerCertificate(providerCertificate);
                } catch (Exception e) {
                    // A mismatched signer, an unsigned entry, or a JAR that cannot be opened all
                    // move the loop to the next candidate.
                    continue;
                }
                // Jar 파일 무결성 검증
                verifier.verifyKcdsaSignature();

                verified = true;
                break;
            }

            // Every candidate was rejected by the signer check.
            if (!verified) {
                throw new KSXRuntimeException("selfIntegrityCheck Failed");
            }
        } catch (Exception e) {
            // Wraps everything, including the KSXRuntimeException thrown just above, so callers
            // always see the same message with the cause attached.
            throw new KSXRuntimeException("selfIntegrityCheck Failed", e);
        } finally {
            // Opened Jar 파일 Close
            try {
                // Runs on both success and failure to release the JAR handle; close errors are
                // ignored.
                verifier.closeJarFile();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Uses the provider's own X.509 CertificateFactory, so it fails with NoSuchProviderException
     * if no provider is registered under NAME.
     */
    private static X509Certificate parseCertificate(byte[] bytes) throws IOException, CertificateException, NoSuchProviderException {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509", LordaraProvider.NAME);
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        X509Certificate certificate = (X509Certificate) certificateFactory.generateCertificate(bais);
        bais.close();
        return certificate;
    }

    /**
     * The checks must run in order. verifySignerCertificate opens the JAR into jarFile,
     * verifyKcdsaSignature reuses that handle, and closeJarFile releases it. If
     * verifyKcdsaSignature is called first, it returns without checking because jarFile is still
     * null.
     */
    static final class JarVerifier {

        /**
         * 전자 서명된 모듈의 위치 정보
         */
        private URL codeSourceUrl = null;

        /**
         * Stays null until verifySignerCertificate opens the JAR.
         */
        private JarFile jarFile = null;

        JarVerifier(URL CodeSourceUrl) {
            this.codeSourceUrl = CodeSourceUrl;
        }

        // Jar 파일 Open
        private JarFile openJarFile() throws Exception {
            // Returns null when the protocol is none of jar, file or vfs, or when no path can be
            // taken from the URL.
            JarFile rtn = null;
            URL url;
            String jarFileFullPath = null;
            try {
                url = this.getClass().getProtectionDomain().getCodeSource().getLocation();
                // For jar and file URLs, the path component of the URI is used as the file path.
                if(url.getProtocol().equals("jar")) {
                    jarFileFullPath = url.toURI().getPath();
                }else if(url.getProtocol().equals("file")) {
                    jarFileFullPath = url.toURI().getPath();
                }else if(url.getProtocol().equalsIgnoreCase("vfs")) {//for vfs, jboss, ...
                    // A vfs URL has its scheme replaced with file and is wrapped as a jar URL
                    // ending in "!/" before its path is taken.
                    URL realUrl = new URL("jar:"+url.toString().replaceAll("vfs:", "file:")+"!/");
                    jarFileFullPath = realUrl.toURI().getPath();
                }
                if(jarFileFullPath != null) {
                    System.out.println("jar_file_path:"+jarFileFullPath);
                    // The single-argument JarFile constructor enables verification, so reading an
                    // entry checks it against the manifest digests.
                    rtn = new JarFile(jarFileFullPath);
                }
            }catch(Exception e) {
                throw e;
            }
            return rtn;
        }

        /**
         * Jar 파일 검증 및 무결성 확인
         *
         * @param providerCert 자신의 인증서 정보
         * @throws java.io.IOException
         */
        public final void verifySignerCertificate(X509Certificate providerCert) throws IOException {

            // Provider 인증서 정보
            if (providerCert == null) {
                // A null certificate is rejected before anything is opened; the caller's loop
                // treats this like a mismatch.
                throw new SecurityException("Provider certificate is invalid");
            }

            // Jar 파일 Open
            try {
                this.jarFile = openJarFile();
            } catch (Exception e) {
                // Open failures are converted to SecurityException, which the caller's candidate
                // loop catches to move on to the next certificate.
                SecurityException se = new SecurityException();
                se.initCause(e);
                throw se;
            }

            // Collects the non-directory entries during the first pass so their signers can be
            // checked afterwards.
            Vector certificatedEntries = new Vector();

            // signature(pkcs7) : META-INF/?.SF, META-INF/?.DSA
            // signature(pkcs7) : META-INF/?.SF, META-INF/?.RSA
            if (this.jarFile.getManifest() == null) {
                // A JAR without a manifest carries no JAR signature at all.
                throw new SecurityException("The provider is not signed");
            }

            // 8K 읽기 버퍼
            final int BUFF_LEN = 8 * 1024;
            byte[] readBuffer = new byte[BUFF_LEN];

            // 1. Jar 파일 내부의 모든 파일을 끝까지 읽어 서명 검증을 수행
            Enumeration entries = this.jarFile.entries();
            // JarFile verifies an entry and fills in getCertificates only after that entry's
            // stream has been read to the end. Each file is therefore drained here, and a tampered
            // entry throws SecurityException during the read.
            while (entries.hasMoreElements()) {
                JarEntry entry = (JarEntry) entries.nextElement();
                if (!entry.isDirectory()) {
                    certificatedEntries.addElement(entry);
                    InputStream is = this.jarFile.getInputStream(entry);

                    // VERIFY THE ENTRY.
                    while (is.read(readBuffer, 0, readBuffer.length) != -1);

                    // close the input stream
                    is.close();
                }
            }

            // 2. 인증서 확인
            Enumeration emumFileImage = certificatedEntries.elements();
            // Second pass: every drained entry now reports its signer certificates.
            while (emumFileImage.hasMoreElements()) {
                // 각각의 파일의 인증서(체인) 정보를 획득
                JarEntry jarEntry = (JarEntry) emumFileImage.nextElement();
                // May hold several signer chains laid end to end in one array.
                Certificate[] certificateList = jarEntry.getCertificates();
                // Entries with no signer are allowed only under META-INF, where the signature
                // files themselves live.
                if ((certificateList == null) || ((certificateList.length) == 0)) {
                    // 인증서 체인이 없다면?
                    if (!jarEntry.getName().startsWith("META-INF")) {
                        // META-INF 제외 모든 파일 인증서 필수
                        throw new SecurityException("The provider has unsigned class files.");
                    }
                } else {
                    // 인증서 체인의 처음 값(leaf 인증서) 정보 확인
                    boolean validCertificate = false;
                    // Walks the chains by advancing i past each one. For a list [A, B, C] where B
                    // issued A but C did not issue B, the first chain is [A, B], the next from
                    // index 2 is [C], and the one after that is null.
                    for (int i = 0; true; ) {
                        // 각 파일별 인증서 목록에서 하나의 인증서 체인을 추출
                        X509Certificate[] certChains = getCertificateChain(certificateList, i);

                        if (certChains == null) {
                            break;
                        }

                        // 첫번째 인증서(leaf)와 자신의 인증서(leaf) 와 비교
                        if ((certChains[0]).equals(providerCert)) {
                            validCertificate = true;
                            break;
                        }
                        i += certChains.length;
                    }
                    // One signed entry without the candidate as a leaf rejects the whole
                    // candidate.
                    if (!validCertificate) {
                        throw new SecurityException("The provider is not signed by a trusted signer");
                    }
                }
            } // end of while
        }

        // from 위치부터 이어지는 인증서 체인 하나를 추출, 더 없으면 null 반환
        private static X509Certificate[] getCertificateChain(Certificate[] certificateList, int from) {
            // A start index past the end ends the walk; this also covers an empty list.
            if (from > (certificateList.length - 1)) {
                return null;
            }

            // get the chain.
            int i;
            // Extends the chain while each next certificate's subject equals the current one's
            // issuer. The loop stops before the last index so that i + 1 stays in range.
            for (i = from; i < certificateList.length - 1; i++) {
                // check the DN is correct.
                if (!((X509Certificate) certificateList[i + 1]).getSubjectDN().equals(
                        ((X509Certificate) certificateList[i]).getIssuerDN())) {
                    break;
                }
            }

            // construct the chain.
            int certChainSize = i - from + 1;
            X509Certificate[] certChain = new X509Certificate[certChainSize];
            for (int j = 0; j < certChain.length; j++) {
                certChain[j] = (X509Certificate) certificateList[from + j];
            }
            return certChain;
        }

        /**
         * Jar 파일 자신 서명 검증 및 무결성 확인 (META-INF/LORDARA.KCDSA, SHA256withKCDSA)
         */
        final void verifyKcdsaSignature() throws KSXRuntimeException {

            try {
                // Returns without verifying when no JAR has been opened.
                if (this.jarFile == null) {
                    return;
                }
                // ========================================================================
                // 공개키 생성 BEGIN
                // ========================================================================
                BigInteger p = new BigInteger("00A507E5D03D2561A6C046E28F5CBFDDEE1E128400012C35CA24E2CDB9F0636C85777C0F1AC78DD44B5778468210FDDB5247FFCAAFAFBC04AB3C98E3BDCE71124AE13642E16A90506C1711CA0AEFE78A4285C42005157D8B992C0183CA97F22AAC33F96C3955369F73931CB07B3E19CA37E908C11356C7AD0918F9675A24BE4D3926C3F20BBBEAB1C9702FFB32FC637A4C57C1C083F4E5B45AEDD152F8BE7057AFF831BA3A2302CB16B22D6D8FA74AF2ABE79FC86AA8089F7BC29FD09F9A22DF83A4DA0EB00F5BDD847B7504215CCC58EB62B0E585C1475417E07BB098D158820F073A1EC47B879D3C3BBE995E5861D7A933FAD32DBCE69976157D19121A6BC347", 16);
                BigInteger q = new BigInteger("009CC3FE5F93224CC5045E7841FA52812F609F98452E2105E5D7660503", 16);
                BigInteger g = new BigInteger("00954186EBDEE4D20610CBD12E034A487660705ADB2895F3CC9997F06AE045F86901712708E145CFD0633E5861C064E667D27661ABDB961DD998D2837A12BAA62561B58BE2FBDF64603CBE5AF5D4F9A7FB559C6D97624F21E93A1EA907264B9F55FAA00C0CF6874858571CA9E6B1D6B2C58F8700B31DEC69801E695C40433DF1AAD001253A7996A0C3B46E31104BCF23E4C03856276EBDAA66F93DB5DD40FE51E84F127863F76D8AEACDDF735D077AC2E99C1E21CBED039C2B57165F48DA18DB30BE2E6352D3DB88305544C844A2A7B634A5719354656B746550E53A7074CE0293003100D2A7BF5BFA7E16DB1E75FB97CEDDE1221CA7B40A0892150D0D3D89906E", 16);
                BigInteger y = new BigInteger("001F19AFA9AEF53BB0DE77CFB95217C9B7F097F0A9562645CC5D1A0AAFCF66133DC663BA3FD953B3A31E1D8E045347F15B8CA9B69FCE036F28337172197843EF326CB947E1258009E037884B63F07EB1AE515A22DC82AEB2D35CC19BD226BB56B591152F7D1CDA0B709ACFE2523A1D6B387F3AED10B1BE860130AD18573C5E53BD1E4D897009D895B4B73A348E3E2FBF418450B98C4512801C40ED5B7E2DF6B40ADF36765AA8739111269E0046C78C4BFD161B767339692A3DB150A8D7982D75A44557B8B7F8C06D467089521E75C67FFA894FEE19CFE5396286CE40EC349CC709888912E18417B33E50381BFCE59972B67AF08E3EAD4AB247F13E46B3280306ED", 16);

                // The verification key is built from the fixed domain parameters and public value
                // above.
                KCDSAPublicKeyImpl publicKey = new KCDSAPublicKeyImpl(y, p, q, g);
                // ========================================================================
                // 공개키 생성 END
                // ========================================================================

                // 서명 검증 객체 생성
                SHA256withKCDSA sig = new SHA256withKCDSA();
                sig.initVerify(publicKey);

                byte[] readBuffer = new byte[4096];

                // All class-file bytes are gathered into this fixed buffer; put throws
                // BufferOverflowException beyond 20 MB, which the catch below reports as a
                // failure.
                ByteBuffer byteBuffer = ByteBuffer.allocate(20*1024*1024); //20mb

                // JarFile 객체 엔트리를 가져옴
                Enumeration<JarEntry> jarFileEntry = this.jarFile.entries();

                // class 파일 내용을 모아 서명 검증 대상 데이터를 구성
                while (jarFileEntry.hasMoreElements()) {
                    JarEntry je = jarFileEntry.nextElement();

                    String filePath = je.getName();

                    // Selects entries whose names are longer than six characters and end in
                    // "class". Their bytes are appended in entries() order, which is the order the
                    // stored signature covers.
                    if(filePath.length()>6 && filePath.substring(filePath.length()-5, filePath.length()).compareTo("class") == 0) {
                        InputStream fis = this.jarFile.getInputStream(je);

                        int read = 0;
                        // Reads until read returns 0 or -1, appending each chunk to the buffer.
                        while((read = fis.read(readBuffer)) > 0) {
                            byteBuffer.put(readBuffer, 0, read);
                        }
                        fis.close();
                    }
                }

                byteBuffer.flip();

                //selftest verifyfile create
                try {
                    // Writes the buffer to a file in the working directory; any error is printed
                    // and ignored, so it never changes the verification result.
                    File verifyFile = new File("selftest_verify");
                    FileOutputStream fos = new FileOutputStream(verifyFile);
                    fos.write(byteBuffer.array());
                    fos.close();
                }catch(Exception e) {
                    e.printStackTrace();
                }
                sig.update(byteBuffer.array(), 0, byteBuffer.array().length);

                // 서명값 검증
                if(!sig.verify(readSignatureBytes())) {
                    // A KSXRuntimeException thrown here passes through the next catch unwrapped.
                    throw new KSXRuntimeException("verify[KCDSA] Failed");
                }
            } catch (KSXRuntimeException e) {
                throw e;
            } catch (Exception e) {
                e.printStackTrace();
                // Any other error, including I/O and buffer overflow, is wrapped with an
                // integrity-failure message.
                throw new KSXRuntimeException(
                        "selfIntegrityCheck[KCDSA] Failed", e);
            }
        }

        // Jar 파일의 서명값이 저장된 META-INF/LORDARA.KCDSA 읽어서 서명값 반환
        private byte[] readSignatureBytes() throws IOException {
            // The signature entry is never part of the signed data, because its name does not end
            // in "class". If the entry is absent, getJarEntry returns null and the read fails,
            // which verifyKcdsaSignature reports as a failure.
            JarEntry jarEntry = this.jarFile.getJarEntry("META-INF/LORDARA.KCDSA");
            InputStream fis = this.jarFile.getInputStream(jarEntry);
            byte[] readBuffer = new byte[4096];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            int read = 0;
            // Reads the whole entry into memory; its raw bytes are used as the signature value.
            while((read = fis.read(readBuffer)) > 0) {
                bos.write(readBuffer, 0, read);
            }
            fis.close();
            bos.close();

            return bos.toByteArray();
        }

        // Open Jar 파일 Close
        protected final void closeJarFile() throws IOException {
            // Does nothing when no JAR was opened, for example when opening it failed.
            if (this.jarFile != null) {
                this.jarFile.close();
            }
        }
    }

    /**
     * CoreFunctionTest
     * 필수 요소 클래스 객체 생성
     *
     * @throws java.lang.Exception
     */
    public static void CoreFunctionTest() throws Exception {
        // Constructing each class forces it to load and initialize; a failure means a core
        // algorithm cannot be used.
        try {
            new BigInteger("1", 16);
            new RSA();
            new Seed();
            new Aria();
            new SHA256();
            new SHA256withKCDSA();
            new HashDRBG("SHA256");
            new RSAPSSSignature(new SHA256());
        } catch (KSXRuntimeException ke) {
            // A KSXRuntimeException keeps its own message; any other exception is wrapped with a
            // generic core-test message.
            throw ke;
        } catch (Exception e) {
            throw new KSXRuntimeException("Core Function Test Error", e);
        }
    }
}
