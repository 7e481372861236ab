/*
 * Issues, reissues and renews user certificates over CMP, and manages the password-encrypted
 * private keys that come back: key-password checks and changes, PKCS#12 export and import, and
 * PKCS#10 request generation. Most public overloads only turn a String password into char[], or a
 * useNFilter flag into keyPadMode 1 or 0, and then hand off to a few final workers.
 * issueCertificateByCa, reIssueCertificateDecrypted and updateCertificateByCa pick a CA-specific
 * routine from the integer caType. Each of those routines drives a PKICMP client through its
 * request calls and then reads certificates and encrypted keys back from it. A password that may
 * arrive keypad-encrypted goes through KeyPadCipher.getDecryptedString at the entry worker, and
 * the decrypted copy is zeroed in a finally block. The issue routines read the instance fields
 * keyEntryAlias and keyEntryPass, so the setters must run before an issue call for their values to
 * take effect.
 */
package com.lordara.xsafe.iniplugin;

import com.lordara.core.crypto.INIHandlerKeyPair;
import com.lordara.core.wrapper.asn1.AlgorithmID;
import com.lordara.pki.pkcs10.CertificationRequest;
import com.lordara.pki.util.Base64Util;
import com.lordara.pki.util.Hex;
import com.lordara.pkix.cmp.client.CMPException;
import com.lordara.pkix.cmp.client.PKICMP;
import com.lordara.pkix.cmp.client.PKICMPAdapter;
import com.lordara.pkix.cmp.client.PKICMP_SignGate;
import com.lordara.pkix.cmp.client.PKICMP_SignKorea;
import com.lordara.pkix.cmp.client.PKICMP_ZenbeVex;
import com.lordara.pkix.cmp.client.util.URI;
import com.lordara.provider.crypto.LordaraProvider;
import com.lordara.provider.crypto.rsa.RSAKeyPairGenerator;
import com.lordara.provider.crypto.rsa.RSAPrivateCrtKeyImpl;
import com.lordara.provider.crypto.rsa.RSAPublicKeyImpl;
import com.lordara.xsafe.INISAFEXSAFE;
import com.lordara.xsafe.cert.INIXSAFEException;
import com.lordara.xsafe.cert.KeyPadCipher;
import com.lordara.xsafe.storage.CertStorageManager;
import com.lordara.xsafe.util.ContextManager;
import com.lordara.xsafe.util.StorageUtil;
import com.lordara.xsafe.util.mlog.IniSafeLog;

import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Map;

/**
 * keyEntryAlias and keyEntryPass are mutable public instance fields read by every issue routine.
 * Concurrent callers that set different values on one shared instance can therefore see each
 * other's values.
 */
public class INIPluginCertHandler {

    static {
        // Runs once, when the class is first loaded, so the provider mode is switched before any
        // key generation, key loading or CMP call made through this class.
        LordaraProvider.changeMode();
    }

    /**
     * The caType constants are also 1-based indexes into caName. For example, CORSSCERT (2)
     * selects caName[1], which is "fendeTra", as the CA name sent to the server.
     */
    public static final int CORSSCERT = 2;

    public static final String certFileName = "signCert.der";

    public static final String certKeyFileName = "signPri.key";

    /**
     * None of the dispatchers has a branch for INITECHCA (4). issueCertificateByCa and
     * updateCertificateByCa throw their not-supported exception for it, with caName[3] in the
     * message.
     */
    public static final int INITECHCA = 4;

    public static final String linuxBaseCertDir = "/NPKI";

    public static final String macBaseCertDir = "/Library/Preferences/NPKI";

    /**
     * Only the routines for SIGNGATE (5) also handle a second (km) certificate and key pair. It is
     * also the only caType that reIssueCertificateDecrypted sends through requestKRR rather than a
     * fresh initial request.
     */
    public static final int SIGNGATE = 5;

    public static final int SIGNKOREA = 3;

    public static final int ZENBEVEX = 1;

    public static final String[] caList = {"KISA", "zenbevex", "FendeTra", "KICA", "NCASign", "SignKorea", "TradeSign", "INIPASS"};

    public static final String[] osNameList = {"WINDOWS", "MAC", "LINUX", "UNIX"};

    public static final String windowBaseCertDir = "C:/Program Files/NPKI";

    /**
     * Read as caName[caType - 1] and sent as the CA name in requestGetCACert, requestIR,
     * requestKRR and initKeyStore, so the order must stay aligned with the caType constants. For
     * example, SIGNKOREA (3) gives caName[2], "signKorea". A caType below 1 or above 6 makes this
     * lookup throw ArrayIndexOutOfBoundsException, even while the unsupported-CA error messages
     * are being built.
     */
    public static final String[] caName = {"zenbevexCA", "fendeTra", "signKorea", "LordaraCA", "signgateCA", "inipassCA"};

    public static final int INIPASS = 6;

    /**
     * Returns true when the decrypted password opens encryptedKey. Returns false when it does not,
     * or when decrypting the keypad-encrypted password fails. Only a null key is reported by
     * exception, with code "2006". The decrypted copy is zeroed in finally on every path,
     * including the early return of false.
     */
    public static boolean verifyPrivateKey(byte[] encryptedKey, char[] password, int keyPadMode) throws INIXSAFEException {
        if (encryptedKey == null) {
            IniSafeLog.error("개인키가 null 입니다.");
            throw new INIXSAFEException("개인키가 null 입니다.", "2006");
        }

        char[] decryptedPassword = null;
        try {
            // keyPadMode is 0 or 1, as produced by the useNFilter overloads. If this call throws,
            // both load attempts are skipped and the outer catch returns false without logging
            // anything.
            decryptedPassword = KeyPadCipher.getDecryptedString(password, keyPadMode);
            // the key is accepted if it loads either as a plain or as a user private key
            try {
                INIHandlerKeyPair.loadPrivateKey(encryptedKey, decryptedPassword);
            } catch (Exception privateKeyException) {
                try {
                    INIHandlerKeyPair.loadUserPrivateKey(encryptedKey, decryptedPassword);
                } catch (Exception userPrivateKeyException) {
                    // Only the exception from loadPrivateKey is logged. The loadUserPrivateKey
                    // failure is dropped, so the log shows why the plain load failed.
                    IniSafeLog.error(privateKeyException.toString(), privateKeyException);
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (decryptedPassword != null)
                Arrays.fill(decryptedPassword, '\000');
        }
    }

    /**
     * @deprecated
     */
    public CMPResult IssueCertificate(String host, int port, String referenceNumber, String authCode, String password, int caType) throws Exception {
        // Deprecated String-password form. toCharArray makes a fresh array, which
        // issueCertificateByCa passes through getDecryptedString with keyPadMode 0 and no adapter.
        return issueCertificateByCa(host, port, referenceNumber, authCode, password.toCharArray(), caType, null, 0);
    }

    /**
     * @deprecated
     */
    public CMPResult IssueCertificate(String host, int port, String referenceNumber, String authCode, String password, int caType, int keyPadMode) throws Exception {
        // Same route as the previous overload, but the caller chooses the keyPadMode used to
        // decrypt the converted password.
        return issueCertificateByCa(host, port, referenceNumber, authCode, password.toCharArray(), caType, null, keyPadMode);
    }

    /**
     * @deprecated
     */
    public CMPResult IssueCertificate(String host, int port, String referenceNumber, String authCode, String password, int caType, boolean useNFilter) throws Exception {
        // useNFilter true maps to keyPadMode 1 and false maps to 0. Every boolean overload in this
        // class uses the same mapping.
        return issueCertificateByCa(host, port, referenceNumber, authCode, password.toCharArray(), caType, null, useNFilter ? 1 : 0);
    }

    public CMPResult IssueCertificate(String host, int port, String referenceNumber, String authCode, char[] password, int caType) throws Exception {
        return issueCertificateByCa(host, port, referenceNumber, authCode, password, caType, null, 0);
    }

    public CMPResult IssueCertificate(String host, int port, String referenceNumber, String authCode, char[] password, int caType, int keyPadMode) throws Exception {
        return issueCertificateByCa(host, port, referenceNumber, authCode, password, caType, null, keyPadMode);
    }

    /**
     * paramString4 is not forwarded, so this is the same call as the six-argument char[] overload.
     * reIssueCertificateDecrypted reaches this overload by passing (String) null.
     */
    public CMPResult IssueCertificate(String host, int port, String referenceNumber, String authCode, char[] password, int caType, String paramString4) throws Exception {
        return issueCertificateByCa(host, port, referenceNumber, authCode, password, caType, null, 0);
    }

    /**
     * @deprecated
     */
    public CMPResult IssueCertificate(String host, int port, String referenceNumber, String authCode, String password, int caType, String paramString5) throws Exception {
        return issueCertificateByCa(host, port, referenceNumber, authCode, password.toCharArray(), caType, null, 0);
    }

    /**
     * @deprecated
     */
    public CMPResult IssueCertificate(String host, int port, String referenceNumber, String authCode, String password, int caType, String paramString5, boolean useNFilter) throws Exception {
        // Both the String argument and the adapter slot are dropped here. Only the password,
        // caType and the mapped keyPadMode reach issueCertificateByCa.
        return issueCertificateByCa(host, port, referenceNumber, authCode, password.toCharArray(), caType, null, useNFilter ? 1 : 0);
    }

    /**
     * @deprecated
     */
    public CMPResult IssueCertificate(String host, int port, String referenceNumber, String authCode, String password, int caType, String paramString5, int keyPadMode) throws Exception {
        return issueCertificateByCa(host, port, referenceNumber, authCode, password.toCharArray(), caType, null, keyPadMode);
    }

    public CMPResult IssueCertificate(String host, int port, String referenceNumber, String authCode, char[] password, int caType, String paramString4, int keyPadMode) throws Exception {
        return issueCertificateByCa(host, port, referenceNumber, authCode, password, caType, null, keyPadMode);
    }

    /**
     * The only public issue overload that forwards a PKICMPAdapter. keyPadMode is fixed at 0.
     * issueCertificateByCa passes the adapter on only for caType 1 and drops it for caType 2 and
     * 6.
     */
    public CMPResult IssueCertificate(String host, int port, String referenceNumber, String authCode, char[] password, int caType, String paramString4, PKICMPAdapter adapter) throws Exception {
        return issueCertificateByCa(host, port, referenceNumber, authCode, password, caType, adapter, 0);
    }

    /**
     * @deprecated
     */
    public CMPResult IssueCertificate_Lordara(String host, int port, String referenceNumber, String authCode, String password, String path, int keyUsage) {
        // Goes straight to the seven-argument char[] form, so the password is used exactly as
        // given, with no keypad decryption.
        return IssueCertificate_Lordara(host, port, referenceNumber, authCode, password.toCharArray(), path, keyUsage);
    }

    public CMPResult IssueCertificate_Lordara(String host, int port, String referenceNumber, String authCode, String password, String path, int keyUsage, boolean useNFilter)
            throws INIXSAFEException {
        // Converts the String password and maps useNFilter to keyPadMode 1 or 0. The decrypting
        // char[] overload then does the work.
        return IssueCertificate_Lordara(host, port, referenceNumber, authCode, password.toCharArray(), path, keyUsage, useNFilter ? 1 : 0);
    }

    /**
     * @deprecated
     */
    public CMPResult IssueCertificate_Lordara(String host, int port, String referenceNumber, String authCode, String password, String path, int keyUsage, int keyPadMode)
            throws INIXSAFEException {
        return IssueCertificate_Lordara(host, port, referenceNumber, authCode, password.toCharArray(), path, keyUsage, keyPadMode);
    }

    /**
     * Decrypts the password once, so the seven-argument overload encrypts the issued private key
     * with the plain copy. The copy is zeroed after that call returns.
     */
    public CMPResult IssueCertificate_Lordara(String host, int port, String referenceNumber, String authCode, char[] password, String path, int keyUsage, int keyPadMode) throws INIXSAFEException {
        char[] decryptedPassword = null;
        try {
            decryptedPassword = KeyPadCipher.getDecryptedString(password, keyPadMode);
            return IssueCertificate_Lordara(host, port, referenceNumber, authCode, decryptedPassword, path, keyUsage);
        } finally {
            if (decryptedPassword != null)
                Arrays.fill(decryptedPassword, '\000');
        }
    }

    public CMPResult IssueCertificate_Lordara(String host, int port, String referenceNumber, String authCode, char[] password, String path, int keyUsage) {
        // Every outcome, including a malformed URL, is reported through this result; this overload
        // declares no checked exception.
        CMPResult result = new CMPResult();
        try {
            String url = "http://" + host + ":" + port + "/" + path;
            URI uri = new URI(url);
            // No requestGetCACert step comes before the initial request here, and the CA name is
            // the fixed "LORDARA_CA" rather than a caName entry, so no caType is needed.
            PKICMP client = new PKICMP(2, uri);
            // The key-store entry named by keyEntryAlias and opened with keyEntryPass is the one
            // the getters below read back. Both fields must keep the same values across these
            // calls.
            client.requestIR(this.keyEntryAlias, this.keyEntryPass, "LORDARA_CA", referenceNumber, authCode, keyUsage);

            byte[] userCert = client.getUserCert(this.keyEntryAlias);
            result.setUserCert(userCert);
            IniSafeLog.debug("userCert: " + Arrays.toString(userCert));

            // The user password is what protects the returned key bytes. keyEntryPass only opens
            // the client's own entry.
            byte[] encryptedKey = client.getEncUserPrivateKey(this.keyEntryAlias, this.keyEntryPass, password);
            result.setEncPrivateKey(encryptedKey);
            IniSafeLog.debug("인증서 발급에 성공하였습니다.");

            result.setSuccess(true);
        } catch (Exception e) {
            result.setSuccess(false);
            result.setErrorMsg(e.toString());
            result.setEx(e);
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @deprecated
     */
    public CMPResult IssueCertificate_SignGate(String host, int port, String referenceNumber, String authCode, String password, int caType, boolean reissue) {
        return IssueCertificate_SignGate(host, port, referenceNumber, authCode, password.toCharArray(), caType, reissue);
    }

    /**
     * reissue chooses requestKRR instead of requestIR; every step after the request is the same.
     * The CA certificate is fetched first, then the signing certificate, the km certificate and
     * both encrypted keys are read from the client under keyEntryAlias.
     */
    public CMPResult IssueCertificate_SignGate(String host, int port, String referenceNumber, String authCode, char[] password, int caType, boolean reissue) {
        IniSafeLog.debug("<-- [IssueCertificate_SignGate()]");
        CMPResult result = new CMPResult();
        try {
            // No path is appended, unlike the http routine; the URL is the scheme, host and port
            // only.
            String url = "cmp://" + host + ":" + port;

            URI uri = new URI(url);
            PKICMP_SignGate client = new PKICMP_SignGate(1, uri);
            // caType 5 gives caName[4], "signgateCA". Another caType is not rejected here; it only
            // changes the CA name that is sent.
            client.requestGetCACert(caName[(caType - 1)], referenceNumber, authCode);
            if (reissue) {
                // reIssueCertificateDecrypted takes this branch for caType 5. The trailing 2 goes
                // unchanged to both request kinds, while the SignKorea and ZenbeVex routines pass
                // 1.
                client.requestKRR(this.keyEntryAlias, this.keyEntryPass, "1234561234567", caName[(caType - 1)], referenceNumber, authCode, 2);
            } else {
                client.requestIR(this.keyEntryAlias, this.keyEntryPass, "1234561234567", caName[(caType - 1)], referenceNumber, authCode, 2);
            }
            byte[] userCert = client.getUserCert(this.keyEntryAlias);
            result.setUserCert(userCert);
            IniSafeLog.debug("- userCert: " + Hex.dumpHex(userCert));

            // The second certificate is stored as the km certificate. Only this routine and
            // updateCertificateSignGate fill setUserKmCert and setKmEncPrivateKey.
            byte[] userEncCert = client.getUserEncCert(this.keyEntryAlias);
            result.setUserKmCert(userEncCert);
            IniSafeLog.debug("- userEncCert: " + Hex.dumpHex(userEncCert));

            byte[] encryptedKey = client.getEncUserPrivateKey(this.keyEntryAlias, this.keyEntryPass, password);
            IniSafeLog.debug("- encryptedKey: " + Hex.dumpHex(encryptedKey));
            result.setEncPrivateKey(encryptedKey);

            // Both private keys are encrypted under the same user password, so that one password
            // opens either key.
            encryptedKey = client.getEncUserEncPrivateKey(this.keyEntryAlias, this.keyEntryPass, password);
            IniSafeLog.debug("- encryptedEncKey: " + Hex.dumpHex(encryptedKey));
            result.setKmEncPrivateKey(encryptedKey);

            IniSafeLog.debug("인증서 발급에 성공하였습니다.");
            result.setSuccess(true);
            IniSafeLog.debug("--> IssueCertificate_SignGate");
        } catch (CMPException e) {
            result.setSuccess(false);
            result.setErrorMsg(e.getGuideMessage());
            result.setErrorCode(e.getErrorCode());
            result.setClassCode(e.getClassCode());
            result.setMethodCode(e.getMethodCode());
            result.setEx(e);
            e.printStackTrace();
        } catch (Exception e) {
            result.setSuccess(false);
            result.setErrorMsg(e.toString());
            result.setEx(e);
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @deprecated
     */
    public CMPResult IssueCertificate_SignKorea(String host, int port, String referenceNumber, String authCode, String password, int caType) {
        return IssueCertificate_SignKorea(host, port, referenceNumber, authCode, password.toCharArray(), caType);
    }

    /**
     * Same sequence as the SignGate issue path, minus the km certificate and key: CA certificate,
     * initial request, then the signing certificate and its encrypted key. There is no reissue
     * branch, so reIssueCertificateDecrypted sends caType 3 through a fresh initial request.
     */
    public CMPResult IssueCertificate_SignKorea(String host, int port, String referenceNumber, String authCode, char[] password, int caType) {
        IniSafeLog.debug("<-- [IssueCertificate_SignKorea()]");
        CMPResult result = new CMPResult();
        try {
            String url = "cmp://" + host + ":" + port;

            URI uri = new URI(url);
            PKICMP_SignKorea client = new PKICMP_SignKorea(1, uri);
            // caType 3 gives caName[2], "signKorea". The same name is used for both the
            // CA-certificate request and the initial request.
            client.requestGetCACert(caName[(caType - 1)], referenceNumber, authCode);
            client.requestIR(this.keyEntryAlias, this.keyEntryPass, "1234561234567", caName[(caType - 1)], referenceNumber, authCode, 1);

            byte[] userCert = client.getUserCert(this.keyEntryAlias);
            result.setUserCert(userCert);
            IniSafeLog.debug("- userCert: " + Hex.dumpHex(userCert));

            // The key is read from the same keyEntryAlias entry that requestIR filled, and the
            // caller's password protects it.
            byte[] encryptedKey = client.getEncUserPrivateKey(this.keyEntryAlias, this.keyEntryPass, password);
            IniSafeLog.debug("- encryptedKey: " + Hex.dumpHex(encryptedKey));
            result.setEncPrivateKey(encryptedKey);

            IniSafeLog.debug("인증서 발급에 성공하였습니다.");
            result.setSuccess(true);
            IniSafeLog.debug("--> IssueCertificate_SignKorea");
        } catch (CMPException e) {
            result.setSuccess(false);
            result.setErrorMsg(e.getGuideMessage());
            result.setErrorCode(e.getErrorCode());
            result.setClassCode(e.getClassCode());
            result.setMethodCode(e.getMethodCode());
            result.setEx(e);
            e.printStackTrace();
        } catch (Exception e) {
            result.setSuccess(false);
            result.setErrorMsg(e.toString());
            result.setEx(e);
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @deprecated
     */
    public CMPResult IssueCertificate_ZenbeVex(String host, int port, String referenceNumber, String authCode, String password, int caType) {
        // Skips keypad decryption: the password goes straight to issueZenbeVexCertificate with no
        // adapter.
        return issueZenbeVexCertificate(host, port, referenceNumber, authCode, password.toCharArray(), caType, null);
    }

    /**
     * @deprecated
     */
    public CMPResult IssueCertificate_ZenbeVex(String host, int port, String referenceNumber, String authCode, String password, int caType, boolean useNFilter)
            throws INIXSAFEException {
        // Decrypting variant. A failure while decrypting surfaces as INIXSAFEException, while CMP
        // failures still come back inside the CMPResult.
        return issueZenbeVexDecrypted(host, port, referenceNumber, authCode, password.toCharArray(), caType, null, useNFilter ? 1 : 0);
    }

    /**
     * @deprecated
     */
    public CMPResult ReIssueCertificate(String host, int port, String referenceNumber, String authCode, String password, int caType) throws Exception {
        // Deprecated form: the password is converted with toCharArray and decrypted with
        // keyPadMode 0 before the reissue dispatch.
        return reIssueCertificateDecrypted(host, port, referenceNumber, authCode, password.toCharArray(), caType, null, 0);
    }

    /**
     * @deprecated
     */
    public CMPResult ReIssueCertificate(String host, int port, String referenceNumber, String authCode, String password, int caType, int keyPadMode) throws Exception {
        return reIssueCertificateDecrypted(host, port, referenceNumber, authCode, password.toCharArray(), caType, null, keyPadMode);
    }

    public CMPResult ReIssueCertificate(String host, int port, String referenceNumber, String authCode, char[] password, int caType, int keyPadMode) throws Exception {
        return reIssueCertificateDecrypted(host, port, referenceNumber, authCode, password, caType, null, keyPadMode);
    }

    public CMPResult ReIssueCertificate(String host, int port, String referenceNumber, String authCode, char[] password, int caType) throws Exception {
        // Delegates with keyPadMode 0, which makes it the same as the seven-argument char[]
        // overload.
        return ReIssueCertificate(host, port, referenceNumber, authCode, password, caType, 0);
    }

    /**
     * Passes a null password into the reissue dispatch, so the CA routine receives whatever
     * getDecryptedString returns for null. issueZenbeVexCertificate skips the encrypted key only
     * when that value is null. caType 5 ignores the adapter and takes the SignGate KRR path.
     */
    public CMPResult ReIssueCertificate(int caType, String host, int port, String referenceNumber, String authCode, PKICMPAdapter adapter) throws Exception {
        return reIssueCertificateDecrypted(host, port, referenceNumber, authCode, null, caType, adapter, 0);
    }

    /**
     * @deprecated
     */
    public CMPResult ReIssueCertificate(String host, int port, String referenceNumber, String authCode, String password, int caType, boolean useNFilter) throws Exception {
        return ReIssueCertificate(host, port, referenceNumber, authCode, password.toCharArray(), caType, useNFilter ? 1 : 0);
    }

    /**
     * @deprecated
     */
    public CMPResult UpdateCertificate(String host, int port, String referenceNumber, String authCode, String certPath, String keyPath, String password, int caType)
            throws Exception {
        // kmCertPath and kmKeyPath are passed as empty strings, which only caType 5 reads. The
        // same password is given as both the old and the new password, so the renewed key keeps
        // the current password, and no keypad decryption happens.
        return updateCertificateByCa(host, port, referenceNumber, authCode, certPath, keyPath, "", "", password.toCharArray(), password.toCharArray(), caType);
    }

    public CMPResult UpdateCertificate(String host, int port, String referenceNumber, String authCode, String certPath, String keyPath, String password, int caType,
            boolean useNFilter) throws Exception {
        // The km paths are empty and the password is passed twice. The twelve-argument overload
        // then decrypts both copies with keyPadMode 1 or 0.
        return UpdateCertificate(host, port, referenceNumber, authCode, certPath, keyPath, "", "", password.toCharArray(), password.toCharArray(), caType, useNFilter ? 1 : 0);
    }

    /**
     * @deprecated
     */
    public CMPResult UpdateCertificate(String host, int port, String referenceNumber, String authCode, String certPath, String keyPath, String password, int caType,
            int keyPadMode) throws Exception {
        return UpdateCertificate(host, port, referenceNumber, authCode, certPath, keyPath, "", "", password.toCharArray(), password.toCharArray(), caType, keyPadMode);
    }

    public CMPResult UpdateCertificate(String host, int port, String referenceNumber, String authCode, String certPath, String keyPath, char[] password, int caType, int keyPadMode)
            throws Exception {
        // Passing password twice keeps the renewed key under the current password.
        // getDecryptedString is still called on the array once for each parameter.
        return UpdateCertificate(host, port, referenceNumber, authCode, certPath, keyPath, "", "", password, password, caType, keyPadMode);
    }

    public CMPResult UpdateCertificate(String host, int port, String referenceNumber, String authCode, String certPath, String keyPath, char[] password, int caType) throws Exception {
        // No keypad decryption: the password reaches updateCertificateByCa as given, both as the
        // old and as the new password.
        return updateCertificateByCa(host, port, referenceNumber, authCode, certPath, keyPath, "", "", password, password, caType);
    }

    /**
     * @deprecated
     */
    public CMPResult UpdateCertificate(String host, int port, String referenceNumber, String authCode, String certPath, String keyPath, String kmCertPath, String kmKeyPath,
            String password, int caType) throws Exception {
        return updateCertificateByCa(host, port, referenceNumber, authCode, certPath, keyPath, kmCertPath, kmKeyPath, password.toCharArray(), password.toCharArray(), caType);
    }

    /**
     * @deprecated
     */
    public CMPResult UpdateCertificate(String host, int port, String referenceNumber, String authCode, String certPath, String keyPath, String kmCertPath, String kmKeyPath,
            String password, String newPassword, int caType) throws Exception {
        // Here the passwords differ: the existing key is opened with password and the renewed key
        // is encrypted with newPassword, with no keypad decryption.
        return updateCertificateByCa(host, port, referenceNumber, authCode, certPath, keyPath, kmCertPath, kmKeyPath, password.toCharArray(), newPassword.toCharArray(), caType);
    }

    public CMPResult UpdateCertificate(String host, int port, String referenceNumber, String authCode, String certPath, String keyPath, String kmCertPath, String kmKeyPath,
            String password, int caType, boolean useNFilter) throws Exception {
        return UpdateCertificate(host, port, referenceNumber, authCode, certPath, keyPath, kmCertPath, kmKeyPath, password.toCharArray(), password.toCharArray(), caType,
                useNFilter ? 1 : 0);
    }

    /**
     * @deprecated
     */
    public CMPResult UpdateCertificate(String host, int port, String referenceNumber, String authCode, String certPath, String keyPath, String kmCertPath, String kmKeyPath,
            String password, int caType, int keyPadMode) throws Exception {
        return UpdateCertificate(host, port, referenceNumber, authCode, certPath, keyPath, kmCertPath, kmKeyPath, password.toCharArray(), password.toCharArray(), caType, keyPadMode);
    }

    public CMPResult UpdateCertificate(String host, int port, String referenceNumber, String authCode, String certPath, String keyPath, String kmCertPath, String kmKeyPath,
            String password, String newPassword, int caType, boolean useNFilter) throws Exception {
        return UpdateCertificate(host, port, referenceNumber, authCode, certPath, keyPath, kmCertPath, kmKeyPath, password.toCharArray(), newPassword.toCharArray(), caType,
                useNFilter ? 1 : 0);
    }

    /**
     * @deprecated
     */
    public CMPResult UpdateCertificate(String host, int port, String referenceNumber, String authCode, String certPath, String keyPath, String kmCertPath, String kmKeyPath,
            String password, String newPassword, int caType, int keyPadMode) throws Exception {
        return UpdateCertificate(host, port, referenceNumber, authCode, certPath, keyPath, kmCertPath, kmKeyPath, password.toCharArray(), newPassword.toCharArray(), caType, keyPadMode);
    }

    public CMPResult UpdateCertificate(String host, int port, String referenceNumber, String authCode, String certPath, String keyPath, String kmCertPath, String kmKeyPath,
            char[] password, int caType, int keyPadMode) throws Exception {
        return UpdateCertificate(host, port, referenceNumber, authCode, certPath, keyPath, kmCertPath, kmKeyPath, password, password, caType, keyPadMode);
    }

    public CMPResult UpdateCertificate(String host, int port, String referenceNumber, String authCode, String certPath, String keyPath, String kmCertPath, String kmKeyPath,
            char[] password, int caType) throws Exception {
        return updateCertificateByCa(host, port, referenceNumber, authCode, certPath, keyPath, kmCertPath, kmKeyPath, password, password, caType);
    }

    /**
     * The UpdateCertificate overload that decrypts. Both passwords go through getDecryptedString
     * with the same keyPadMode. Both decrypted copies are zeroed whether updateCertificateByCa
     * returns or throws, and it throws for caType 4 and for unsupported values.
     */
    public CMPResult UpdateCertificate(String host, int port, String referenceNumber, String authCode, String certPath, String keyPath, String kmCertPath, String kmKeyPath,
            char[] password, char[] newPassword, int caType, int keyPadMode) throws Exception {
        char[] decryptedPassword = null;
        char[] decryptedNewPassword = null;
        try {
            decryptedPassword = KeyPadCipher.getDecryptedString(password, keyPadMode);
            // If this second decryption throws, the first decrypted copy is still zeroed, because
            // the finally block checks each array separately.
            decryptedNewPassword = KeyPadCipher.getDecryptedString(newPassword, keyPadMode);
            return updateCertificateByCa(host, port, referenceNumber, authCode, certPath, keyPath, kmCertPath, kmKeyPath, decryptedPassword, decryptedNewPassword, caType);
        } finally {
            if (decryptedPassword != null)
                Arrays.fill(decryptedPassword, '\000');
            if (decryptedNewPassword != null)
                Arrays.fill(decryptedNewPassword, '\000');
        }
    }

    /**
     * @deprecated
     */
    public CMPResult UpdateCertificate_SignGate(String host, int port, String referenceNumber, String authCode, String certPath, String keyPath, String kmCertPath, String kmKeyPath,
            String password, int caType) throws Exception {
        // SignGate renewal without keypad decryption. The same password opens both existing keys
        // and protects both renewed keys.
        return updateCertificateSignGate(host, port, referenceNumber, authCode, certPath, keyPath, kmCertPath, kmKeyPath, password.toCharArray(), password.toCharArray(), caType);
    }

    public CMPResult UpdateCertificate_SignGate(String host, int port, String referenceNumber, String authCode, String certPath, String keyPath, String kmCertPath, String kmKeyPath,
            char[] password, int caType) throws Exception {
        return updateCertificateSignGate(host, port, referenceNumber, authCode, certPath, keyPath, kmCertPath, kmKeyPath, password, password, caType);
    }

    /**
     * @deprecated
     */
    public CMPResult UpdateCertificate_SignKorea(String host, int port, String referenceNumber, String authCode, String certPath, String keyPath, String password, int caType)
            throws Exception {
        // The old and new passwords are the same here, so the renewed SignKorea key keeps its
        // current password.
        return updateCertificateSignKorea(host, port, referenceNumber, authCode, certPath, keyPath, password.toCharArray(), password.toCharArray(), caType);
    }

    /**
     * @deprecated
     */
    public CMPResult UpdateCertificate_SignKorea(String host, int port, String referenceNumber, String authCode, String certPath, String keyPath, String password, String newPassword,
            int caType) throws Exception {
        return updateCertificateSignKorea(host, port, referenceNumber, authCode, certPath, keyPath, password.toCharArray(), newPassword.toCharArray(), caType);
    }

    public CMPResult UpdateCertificate_SignKorea(String host, int port, String referenceNumber, String authCode, String certPath, String keyPath, char[] password, int caType)
            throws Exception {
        return updateCertificateSignKorea(host, port, referenceNumber, authCode, certPath, keyPath, password, password, caType);
    }

    /**
     * @deprecated
     */
    public CMPResult UpdateCertificate_ZenbeVex(String host, int port, String referenceNumber, String authCode, String certPath, String keyPath, String password, int caType)
            throws Exception {
        return updateCertificateZenbeVex(host, port, referenceNumber, authCode, certPath, keyPath, password.toCharArray(), password.toCharArray(), caType);
    }

    /**
     * @deprecated
     */
    public CMPResult UpdateCertificate_ZenbeVex(String host, int port, String referenceNumber, String authCode, String certPath, String keyPath, String password, int caType,
            boolean useNFilter) throws Exception {
        // Goes through updateCertificateZenbeVexDecrypted, which decrypts both passwords with
        // keyPadMode 1 or 0 before the update.
        return updateCertificateZenbeVexDecrypted(host, port, referenceNumber, authCode, certPath, keyPath, password.toCharArray(), password.toCharArray(), caType, useNFilter ? 1 : 0);
    }

    public CMPResult UpdateCertificate_ZenbeVex(String host, int port, String referenceNumber, String authCode, String certPath, String keyPath, char[] password, int caType)
            throws Exception {
        return updateCertificateZenbeVex(host, port, referenceNumber, authCode, certPath, keyPath, password, password, caType);
    }

    public boolean changePassword(String keyPath, char[] oldPassword, char[] newPassword) {
        // keyPadMode is 0. The re-encrypted key replaces the stored bytes at keyPath only if every
        // step succeeds.
        return changeKeyPassword(keyPath, oldPassword, newPassword, 0);
    }

    /**
     * @deprecated
     */
    public boolean changePassword(String keyPath, String oldPassword, String newPassword) {
        return changeKeyPassword(keyPath, oldPassword.toCharArray(), newPassword.toCharArray(), 0);
    }

    /**
     * @deprecated
     */
    public boolean changePassword(String keyPath, String oldPassword, String newPassword, boolean useNFilter) throws INIXSAFEException {

        return changeKeyPassword(keyPath, oldPassword.toCharArray(), newPassword.toCharArray(), (useNFilter ? 1 : 0));
    }

    /**
     * @deprecated
     */
    public boolean checkPrivateKeyPassword(String keyPath, String password) {
        // Any INIXSAFEException, whether from loading the key bytes or from the null-key check in
        // verifyPrivateKey, is swallowed and returned as false. Callers therefore see a missing
        // key and a wrong password the same way.
        try {
            return verifyPrivateKey(CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), keyPath), password.toCharArray(), 0);
        } catch (INIXSAFEException e) {
        }
        return false;
    }

    public boolean checkPrivateKeyPassword(String keyPath, char[] password) {
        try {
            // Same behaviour as the deprecated String form, without the toCharArray copy: the
            // caller's own array is passed to getDecryptedString with keyPadMode 0.
            return verifyPrivateKey(CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), keyPath), password, 0);
        } catch (INIXSAFEException e) {
        }
        return false;
    }

    /**
     * @deprecated
     */
    public boolean checkPrivateKeyPassword(String keyPath, String password, boolean useNFilter) throws INIXSAFEException {
        // Unlike the two-argument forms, this one lets INIXSAFEException from loading or from a
        // null key propagate. A wrong password or a decryption failure yields false.
        return verifyPrivateKey(CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), keyPath), password.toCharArray(), (useNFilter ? 1 : 0));
    }

    public final boolean checkPrivateKey(String keyPath, char[] password, boolean useNFilter) throws INIXSAFEException {
        // Same as the deprecated useNFilter overload, but takes char[]. Being final, it cannot be
        // overridden to change how keys are checked.
        return verifyPrivateKey(CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), keyPath), password, (useNFilter ? 1 : 0));
    }

    /**
     * Loads the encrypted key bytes, has INIHandlerKeyPair re-encrypt them from the old password
     * to the new one, and writes the result back to the same keyPath. The file is overwritten only
     * after re-encryption succeeds, so a wrong old password leaves it unchanged. Any failure,
     * including a storage error, is logged and returns false.
     */
    public static boolean changeKeyPassword(String keyPath, char[] oldPassword, char[] newPassword, int keyPadMode) {
        char[] decryptedOldPassword = null;
        char[] decryptedNewPassword = null;
        try {
            decryptedOldPassword = KeyPadCipher.getDecryptedString(oldPassword, keyPadMode);
            decryptedNewPassword = KeyPadCipher.getDecryptedString(newPassword, keyPadMode);
            // Load and re-encryption are one expression, so a load failure skips straight to the
            // catch without touching storage.
            byte[] privateKey = INIHandlerKeyPair.doPrivateKeyChangePassword(CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), keyPath), decryptedOldPassword,
                    decryptedNewPassword);
            CertStorageManager.savePrivateKey(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), keyPath, privateKey);
            return true;
        } catch (Exception e) {
            IniSafeLog.error(e.toString(), e);
        } finally {
            if (decryptedOldPassword != null)
                Arrays.fill(decryptedOldPassword, '\000');
            if (decryptedNewPassword != null) {
                Arrays.fill(decryptedNewPassword, '\000');
            }
        }
        return false;
    }

    /**
     * @deprecated
     */
    public String getBaseFolder() {
        // Chooses internal or external storage with the same global flag, then appends "NPKI"
        // directly; no separator is added here.
        return (INISAFEXSAFE.isUseInternalStorage() ? StorageUtil.getInternalBasePath(ContextManager.getContext()) : StorageUtil.getExternalBasePath()) + "NPKI";
    }

    /**
     * @deprecated
     */
    public byte[][] loadPKCS12(String path, String password) throws Exception {
        // The String password is converted with toCharArray; useNFilter false means keyPadMode 0.
        return loadPkcs12Decrypted(path, password.toCharArray(), false);
    }

    public byte[][] loadPKCS12(String path, char[] password) throws Exception {
        return loadPkcs12Decrypted(path, password, false);
    }

    /**
     * @deprecated
     */
    public byte[][] loadPKCS12(String path, String password, boolean useNFilter) throws Exception {
        return loadPkcs12Decrypted(path, password.toCharArray(), useNFilter);
    }

    /**
     * Keypad-aware entry point: decrypts the password, builds the request with the plain copy,
     * then zeroes that copy once the inner call has returned its PKCS10Result.
     */
    public PKCS10Result makePKCS10RequestMessage(String subject, String signAlgorithm, char[] password, int keySize, X509Certificate certificate, String hashAlgorithm,
            String keyAlgorithm, Map<String, byte[]> extensions, int keyPadMode) throws INIXSAFEException {
        char[] decryptedPassword = null;
        try {
            decryptedPassword = KeyPadCipher.getDecryptedString(password, keyPadMode);
            return makePKCS10RequestMessage(subject, signAlgorithm, decryptedPassword, keySize, certificate, hashAlgorithm, keyAlgorithm, extensions);
        } finally {
            if (decryptedPassword != null)
                Arrays.fill(decryptedPassword, '\000');
        }
    }

    /**
     * @deprecated
     */
    public PKCS10Result makePKCS10RequestMessage(String subject, String signAlgorithm, String password, int keySize) {
        return makePKCS10RequestMessage(subject, signAlgorithm, password.toCharArray(), keySize);
    }

    /**
     * @deprecated
     */
    public PKCS10Result makePKCS10RequestMessage(String subject, String signAlgorithm, String password, int keySize, int keyPadMode) throws INIXSAFEException {
        return makePKCS10RequestMessage(subject, signAlgorithm, password.toCharArray(), keySize, (X509Certificate) null, null, null, null, keyPadMode);
    }

    public PKCS10Result makePKCS10RequestMessage(String subject, String signAlgorithm, char[] password, int keySize) {
        return makePKCS10RequestMessage(subject, signAlgorithm, password, keySize, null, null, null, null);
    }

    public PKCS10Result makePKCS10RequestMessage(String subject, String signAlgorithm, char[] password, int keySize, int keyPadMode) throws INIXSAFEException {
        return makePKCS10RequestMessage(subject, signAlgorithm, password, keySize, null, null, null, null, keyPadMode);
    }

    public PKCS10Result makePKCS10RequestMessage(String subject, String signAlgorithm, char[] password, int keySize, X509Certificate certificate) {
        return makePKCS10RequestMessage(subject, signAlgorithm, password, keySize, certificate, null, null, null);
    }

    public PKCS10Result makePKCS10RequestMessage(String subject, String signAlgorithm, char[] password, int keySize, int keyPadMode, X509Certificate certificate) throws INIXSAFEException {
        return makePKCS10RequestMessage(subject, signAlgorithm, password, keySize, certificate, null, null, null, keyPadMode);
    }

    public PKCS10Result makePKCS10RequestMessage(String subject, String signAlgorithm, char[] password, int keySize, X509Certificate certificate, String hashAlgorithm,
            String keyAlgorithm) {
        return makePKCS10RequestMessage(subject, signAlgorithm, password, keySize, certificate, hashAlgorithm, keyAlgorithm, null);
    }

    public PKCS10Result makePKCS10RequestMessage(String subject, String signAlgorithm, char[] password, int keySize, X509Certificate certificate, String hashAlgorithm,
            String keyAlgorithm, int keyPadMode) throws INIXSAFEException {
        return makePKCS10RequestMessage(subject, signAlgorithm, password, keySize, certificate, hashAlgorithm, keyAlgorithm, null, keyPadMode);
    }

    /**
     * @deprecated
     */
    public PKCS10Result makePKCS10RequestMessage(String subject, String signAlgorithm, String password, int keySize, boolean useNFilter) throws INIXSAFEException {
        // Maps useNFilter to keyPadMode 1 or 0 and continues through the String keyPadMode
        // overload to this char[] keypad entry point.
        return makePKCS10RequestMessage(subject, signAlgorithm, password, keySize, useNFilter ? 1 : 0);
    }

    /**
     * Builds a PKCS#10 request around a newly generated RSA key pair of keySize bits. Returns the
     * Base64 of the request's encoding, plus the private key encrypted under password. certificate
     * and the hash and key algorithms feed setIDNInfo. Each map entry becomes a request attribute
     * named by its String key. Failures inside the try come back as PKCS10Result(e) rather than
     * being thrown.
     */
    public PKCS10Result makePKCS10RequestMessage(String subject, String signAlgorithm, char[] password, int keySize, X509Certificate certificate, String hashAlgorithm, String keyAlgorithm,
            Map<String, byte[]> extensions) {
        CertificationRequest request = new CertificationRequest();
        RSAKeyPairGenerator keyPairGenerator = new RSAKeyPairGenerator();
        // Key generation runs outside the try. Any exception from initialize or generateKeyPair,
        // for example for an unusable keySize, reaches the caller instead of becoming an error
        // result.
        keyPairGenerator.initialize(keySize);
        KeyPair keyPair = keyPairGenerator.generateKeyPair();
        PublicKey publicKey = keyPair.getPublic();
        PrivateKey privateKey = keyPair.getPrivate();

        // sha1WithRSAEncryption
        if ((signAlgorithm == null) || ("".equals(signAlgorithm))) {
            signAlgorithm = "1.2.840.113549.1.1.5";
        }

        // SHA-1
        if ((hashAlgorithm == null) || ("".equals(hashAlgorithm))) {
            hashAlgorithm = "1.3.14.3.2.26";
        }

        // rsaEncryption
        if ((keyAlgorithm == null) || ("".equals(keyAlgorithm))) {
            keyAlgorithm = "1.2.840.113549.1.1.1";
        }
        try {
            request.setPublicKey(publicKey);
            request.setSubject(subject);
            // certificate may be null when the caller used an overload without one; it is passed
            // on as is, together with the private key and both algorithm IDs.
            request.setIDNInfo(privateKey, certificate, "1234561234567", new AlgorithmID(hashAlgorithm), new AlgorithmID(keyAlgorithm));
            if (extensions != null) {
                // Attributes are added after setIDNInfo and before sign, so they are present when
                // signing runs. A null map adds nothing.
                for (Map.Entry<String, byte[]> extension : extensions.entrySet()) {
                    request.addAttribute(extension.getKey(), extension.getValue());
                }
            }
            // Signing comes after every setter above, and the encoding on the next line is taken
            // after signing.
            request.sign(privateKey, new AlgorithmID(signAlgorithm));
            String pkcs10Message = new String(Base64Util.encode(request.getEncoded()));
            IniSafeLog.debug("- PKCS10 Message : " + pkcs10Message);

            // getEncPrivateKey takes only the password, so it works from the key the request
            // already holds. The password is used as given; any keypad decryption happened in the
            // calling overload.
            byte[] encryptedKey = request.getEncPrivateKey(password);
            IniSafeLog.debug("- encryptedKey:" + Hex.dumpHex(encryptedKey));

            IniSafeLog.debug("PKCS#10 전문 및 개인키 생성에 성공하였습니다.");

            // Zeroing happens only after sign and getEncPrivateKey have used the key material. The
            // casts assume RSAKeyPairGenerator returns RSAPublicKeyImpl and RSAPrivateCrtKeyImpl.
            // A ClassCastException here would be caught below and returned as an error result.
            keyPairGenerator.zeroize();
            ((RSAPublicKeyImpl) publicKey).zeroize();
            ((RSAPrivateCrtKeyImpl) privateKey).zeroize();
            // When the keypad overload is the caller, the array passed here is its decrypted copy,
            // which that overload zeroes once this method returns.
            return new PKCS10Result(pkcs10Message, encryptedKey, password);
        } catch (Exception e) {
            IniSafeLog.debug(e.getMessage());
            return new PKCS10Result(e);
        }
    }

    /**
     * @deprecated
     */
    public byte[] savePKCS12(String[] certPaths, String keyPath, String password) throws Exception {
        return savePkcs12Internal(certPaths, keyPath, password.toCharArray(), 0);
    }

    public byte[] savePKCS12(String[] certPaths, String keyPath, char[] password) throws Exception {
        return savePkcs12Internal(certPaths, keyPath, password, 0);
    }

    /**
     * @deprecated
     */
    public byte[] savePKCS12(String[] certPaths, String keyPath, String password, boolean useNFilter) throws Exception {
        return savePkcs12Internal(certPaths, keyPath, password.toCharArray(), useNFilter ? 1 : 0);
    }

    /**
     * Loads the certificate at each path, in order, into the chain, opens the private key with
     * password and keyPadMode, then packs the chain and key into PKCS#12 bytes. An empty certPaths
     * gives an empty chain. Any load failure propagates as an exception.
     */
    public final byte[] savePkcs12Internal(String[] certPaths, String keyPath, char[] password, int keyPadMode) throws Exception {
        int i = certPaths.length;
        Certificate[] chain = new Certificate[i];
        for (int j = 0; j < i; j++) {
            chain[j] = CertStorageManager.loadCertificate(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), certPaths[j]);
        }
        // Only this load receives keyPadMode. savePKCS12 on the next line gets password exactly as
        // it was passed in, not a decrypted copy.
        PrivateKey privateKey = CertStorageManager.loadPrivateKey(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), keyPath, password, keyPadMode);
        return INIHandlerKeyPair.savePKCS12(chain, privateKey, password);
    }

    /**
     * Call this before an issue call. The update routines use the literal entry name "User" and do
     * not read this field.
     */
    public void setKeyEntryAlias(String alias) {
        this.keyEntryAlias = alias;
    }

    public void setKeyEntryPass(String pass) {
        this.keyEntryPass = pass;
    }

    /**
     * The key-store entry name and password that the issue routines pass to the CMP client and
     * then use to read back the issued certificates and encrypted keys. The update routines pass
     * their own literals instead.
     */
    public String keyEntryAlias = "User";
    public String keyEntryPass = "user0909";

    /**
     * Dispatches a key update by caType: 1, 2 and 6 go to updateCertificateZenbeVex, 3 to
     * updateCertificateSignKorea, and 5 to updateCertificateSignGate, the only one that uses
     * kmCertPath and kmKeyPath. Passwords are not decrypted here, so callers must pass plain ones.
     */
    public final CMPResult updateCertificateByCa(String host, int port, String referenceNumber, String authCode, String certPath, String keyPath, String kmCertPath, String kmKeyPath,
            char[] password, char[] newPassword, int caType) throws Exception {
        CMPResult result = null;
        if ((caType == 1) || (caType == 2)) {
            result = updateCertificateZenbeVex(host, port, referenceNumber, authCode, certPath, keyPath, password, newPassword, caType);
        } else if (caType == 3) {
            result = updateCertificateSignKorea(host, port, referenceNumber, authCode, certPath, keyPath, password, newPassword, caType);
        } else if (caType == 5) {
            result = updateCertificateSignGate(host, port, referenceNumber, authCode, certPath, keyPath, kmCertPath, kmKeyPath, password, newPassword, caType);
        } else if (caType == 6) {
            result = updateCertificateZenbeVex(host, port, referenceNumber, authCode, certPath, keyPath, password, newPassword, caType);
        } else {
            // Any other caType throws before any storage or network work; caType 4, for example,
            // reports caName[3] in the message.
            throw new Exception("지원하지 않는 CA입니다.(CA: " + caName[(caType - 1)] + ")");
        }
        return result;
    }

    /**
     * Decrypts the password once for all branches and zeroes the copy in finally, even when the
     * unsupported-CA exception is thrown. Only caType 1 receives the adapter. caType 2 and 6 use
     * the same ZenbeVex routine with null, 3 goes to the SignKorea routine, and 5 goes to the
     * SignGate routine as a fresh, non-reissue request.
     */
    public final CMPResult issueCertificateByCa(String host, int port, String referenceNumber, String authCode, char[] password, int caType, PKICMPAdapter adapter, int keyPadMode)
            throws Exception {
        char[] decryptedPassword = null;
        try {
            decryptedPassword = KeyPadCipher.getDecryptedString(password, keyPadMode);
            CMPResult result = null;
            if (caType == 1) {
                result = issueZenbeVexCertificate(host, port, referenceNumber, authCode, decryptedPassword, caType, adapter);
            } else if ((caType == 2) || (caType == 6)) {
                result = issueZenbeVexCertificate(host, port, referenceNumber, authCode, decryptedPassword, caType, null);
            } else if (caType == 3) {
                result = IssueCertificate_SignKorea(host, port, referenceNumber, authCode, decryptedPassword, caType);
            } else if (caType == 5) {
                result = IssueCertificate_SignGate(host, port, referenceNumber, authCode, decryptedPassword, caType, false);
            } else {
                // Reached for caType 4 and for any other unlisted value; values outside 1 to 6
                // throw ArrayIndexOutOfBoundsException while building this message.
                throw new Exception("지원하지 않는 CA 입니다. (CA: " + caName[(caType - 1)] + ")");
            }
            return result;
        } finally {
            if (decryptedPassword != null)
                Arrays.fill(decryptedPassword, '\000');
        }
    }

    /**
     * Reissue dispatch. Only caType 5 performs a separate reissue, through requestKRR. caType 1
     * and 6 go back through the adapter overload of IssueCertificate, and every other value
     * through the String overload. Both end in issueCertificateByCa as ordinary initial requests,
     * where the already-decrypted password passes through getDecryptedString again with keyPadMode
     * 0.
     */
    public final CMPResult reIssueCertificateDecrypted(String host, int port, String referenceNumber, String authCode, char[] password, int caType, PKICMPAdapter adapter, int keyPadMode)
            throws Exception {
        char[] decryptedPassword = null;
        try {
            decryptedPassword = KeyPadCipher.getDecryptedString(password, keyPadMode);
            CMPResult result = null;
            if (caType == 5) {
                result = IssueCertificate_SignGate(host, port, referenceNumber, authCode, decryptedPassword, caType, true);
            } else if ((caType == 1) || (caType == 6)) {
                // For caType 6 the adapter is forwarded here but issueCertificateByCa drops it, so
                // only caType 1 ends up using it.
                result = IssueCertificate(host, port, referenceNumber, authCode, decryptedPassword, caType, null, adapter);
            } else {
                // The (String) null cast selects the overload that ignores its String argument.
                // caType 2 and 3 are issued normally; caType 4 throws from issueCertificateByCa.
                result = IssueCertificate(host, port, referenceNumber, authCode, decryptedPassword, caType, (String) null);
            }
            return result;
        } finally {
            if (decryptedPassword != null)
                Arrays.fill(decryptedPassword, '\000');
        }
    }

    /**
     * Fetches the CA certificate, sends the initial request with the optional adapter, then reads
     * the signing certificate and, when a password is given, the encrypted private key. caType 1,
     * 2 and 6 reach this routine, sending caName[0], caName[1] or caName[5] as the CA name.
     */
    public final CMPResult issueZenbeVexCertificate(String host, int port, String referenceNumber, String authCode, char[] password, int caType, PKICMPAdapter adapter) {
        IniSafeLog.debug("<-- [IssueCertificate_ZenbeVex()]");
        CMPResult result = new CMPResult();
        try {
            String url = "cmp://" + host + ":" + port;

            URI uri = new URI(url);
            PKICMP_ZenbeVex client = new PKICMP_ZenbeVex(1, uri);
            client.requestGetCACert(caName[(caType - 1)], referenceNumber, authCode);
            // adapter may be null and is passed straight to requestIR; the trailing 1 matches the
            // SignKorea issue path.
            client.requestIR(this.keyEntryAlias, this.keyEntryPass, "1234561234567", caName[(caType - 1)], referenceNumber, authCode, 1, adapter);

            byte[] userCert = client.getUserCert(this.keyEntryAlias);
            result.setUserCert(userCert);
            IniSafeLog.debug("- userCert: " + Hex.dumpHex(userCert));

            // without a password no encrypted private key is returned
            if (password != null) {
                // A result built with a null password still has success true but no encrypted key,
                // so success alone does not mean setEncPrivateKey was filled.
                byte[] encryptedKey = client.getEncUserPrivateKey(this.keyEntryAlias, this.keyEntryPass, password);
                IniSafeLog.debug("- encryptedKey: " + Hex.dumpHex(encryptedKey));
                result.setEncPrivateKey(encryptedKey);
            }

            IniSafeLog.debug("인증서 발급에 성공하였습니다.");
            result.setSuccess(true);
            IniSafeLog.debug("--> IssueCertificate_ZenbeVex");
        } catch (CMPException e) {
            result.setSuccess(false);
            result.setErrorMsg(e.getGuideMessage());
            result.setErrorCode(e.getErrorCode());
            result.setClassCode(e.getClassCode());
            result.setMethodCode(e.getMethodCode());
            result.setEx(e);
            e.printStackTrace();
        } catch (Exception e) {
            result.setSuccess(false);
            result.setErrorMsg(e.toString());
            result.setEx(e);
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Renews an existing certificate. The stored certificate and key, the key opened with password
     * at keyPadMode 0, seed the client's key store. requestPreKUR and requestKUR then run in that
     * order, and the renewed certificate and key are read back, with the key encrypted under
     * newPassword. Callers must already have decrypted both passwords.
     */
    public final CMPResult updateCertificateZenbeVex(String host, int port, String referenceNumber, String authCode, String certPath, String keyPath, char[] password, char[] newPassword,
            int caType) {
        IniSafeLog.debug("<-- [UpdateCertificate_ZenbeVex()]");
        CMPResult result = new CMPResult();
        try {
            String url = "cmp://" + host + ":" + port;
            URI uri = new URI(url);
            PKICMP_ZenbeVex client = new PKICMP_ZenbeVex(1, uri);
            // Both stored items are loaded before any request is sent, so a bad path or a wrong
            // password fails here, before the server is contacted, and is reported through the
            // generic catch.
            X509Certificate certificate = CertStorageManager.loadCertificate(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), certPath);
            PrivateKey privateKey = CertStorageManager.loadPrivateKey(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), keyPath, password, 0);
            // The entry name and password passed here must match those in the following requests
            // and getters. They are literals, independent of keyEntryAlias and keyEntryPass.
            client.initKeyStore(caName[(caType - 1)], referenceNumber, authCode, certificate, privateKey, password, "User", "user0909");
            // Runs before requestKUR on the same client and entry; every update routine in this
            // class keeps this order.
            client.requestPreKUR("User", "user0909");
            client.requestKUR("User", "user0909", "1234561234567", 1);
            byte[] arrayOfByte = client.getUserCert("User");
            result.setUserCert(arrayOfByte);
            IniSafeLog.debug("userCert: " + Arrays.toString(arrayOfByte));

            // newPassword, not password, protects the renewed key. The overloads that pass one
            // array twice leave the password unchanged.
            arrayOfByte = client.getEncUserPrivateKey("User", "user0909", newPassword);
            result.setEncPrivateKey(arrayOfByte);
            IniSafeLog.debug("인증서 갱신에 성공하였습니다.");

            result.setSuccess(true);
            IniSafeLog.debug("--> [UpdateCertificate_ZenbeVex()]");
        } catch (CMPException e) {
            result.setSuccess(false);
            result.setErrorMsg(e.getGuideMessage());
            result.setErrorCode(e.getErrorCode());
            result.setClassCode(e.getClassCode());
            result.setMethodCode(e.getMethodCode());
            result.setEx(e);
            e.printStackTrace();
        } catch (Exception e) {
            result.setSuccess(false);
            result.setErrorMsg(e.toString());
            result.setEx(e);
            e.printStackTrace();
        }
        return result;
    }

    /**
     * SignGate renewal handles the signing pair and the km pair together. Both certificates and
     * both keys are loaded, the km key with the same password as the signing key. After the
     * update, both renewed keys are encrypted under newPassword.
     */
    public final CMPResult updateCertificateSignGate(String host, int port, String referenceNumber, String authCode, String certPath, String keyPath, String kmCertPath, String kmKeyPath,
            char[] password, char[] newPassword, int caType) {
        IniSafeLog.debug("<-- [UpdateCertificate_SignGate()]");
        CMPResult result = new CMPResult();
        try {
            String url = "cmp://" + host + ":" + port;
            URI uri = new URI(url);
            PKICMP_SignGate client = new PKICMP_SignGate(1, uri);
            X509Certificate certificate = CertStorageManager.loadCertificate(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), certPath);
            // kmCertPath and kmKeyPath are loaded unconditionally; the two-path UpdateCertificate
            // overloads pass "" for them.
            X509Certificate kmCertificate = CertStorageManager.loadCertificate(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), kmCertPath);
            PrivateKey privateKey = CertStorageManager.loadPrivateKey(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), keyPath, password, 0);
            PrivateKey kmPrivateKey = CertStorageManager.loadPrivateKey(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), kmKeyPath, password, 0);
            client.initKeyStore(caName[(caType - 1)], referenceNumber, authCode, certificate, privateKey, kmCertificate, kmPrivateKey, password,
                    "User", "user0909");
            client.requestPreKUR("User", "user0909");
            // The trailing 2 matches the SignGate issue path, while the SignKorea and ZenbeVex
            // renewals pass 1.
            client.requestKUR("User", "user0909", "1234561234567", 2);
            byte[] issuedCert = client.getUserCert("User");
            IniSafeLog.debug("userCert: " + Hex.dumpHex(issuedCert));
            result.setUserCert(issuedCert);
            // The variable is reused for the km certificate after the signing certificate has been
            // stored, so the order of these two setter calls matters.
            issuedCert = client.getUserEncCert("User");
            IniSafeLog.debug("- userKmCert: " + Hex.dumpHex(issuedCert));
            result.setUserKmCert(issuedCert);

            byte[] encryptedKey = client.getEncUserPrivateKey("User", "user0909", newPassword);
            result.setEncPrivateKey(encryptedKey);

            // The km key is read from the same entry and encrypted with the same newPassword as
            // the signing key.
            encryptedKey = client.getEncUserEncPrivateKey("User", "user0909", newPassword);
            result.setKmEncPrivateKey(encryptedKey);
            IniSafeLog.debug("인증서 갱신에 성공하였습니다.");

            result.setSuccess(true);
            IniSafeLog.debug("--> [UpdateCertificate_SignGate()]");
        } catch (CMPException e) {
            result.setSuccess(false);
            result.setErrorMsg(e.getGuideMessage());
            result.setErrorCode(e.getErrorCode());
            result.setClassCode(e.getClassCode());
            result.setMethodCode(e.getMethodCode());
            result.setEx(e);
            e.printStackTrace();
        } catch (Exception e) {
            result.setSuccess(false);
            result.setErrorMsg(e.toString());
            result.setEx(e);
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same renewal sequence as updateCertificateZenbeVex, but with the SignKorea client. It
     * declares throws Exception, yet every failure inside is caught and returned in the CMPResult.
     */
    public final CMPResult updateCertificateSignKorea(String host, int port, String referenceNumber, String authCode, String certPath, String keyPath, char[] password, char[] newPassword,
            int caType) throws Exception {
        IniSafeLog.debug("<-- [UpdateCertificate_SignKorea()]");
        CMPResult result = new CMPResult();
        try {
            String url = "cmp://" + host + ":" + port;
            URI uri = new URI(url);
            PKICMP_SignKorea client = new PKICMP_SignKorea(1, uri);
            // The CA name sent comes from caName[caType - 1], so updateCertificateByCa's caType 3
            // gives "signKorea".
            X509Certificate certificate = CertStorageManager.loadCertificate(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), certPath);
            PrivateKey privateKey = CertStorageManager.loadPrivateKey(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), keyPath, password, 0);
            client.initKeyStore(caName[(caType - 1)], referenceNumber, authCode, certificate, privateKey, password, "User", "user0909");
            client.requestPreKUR("User", "user0909");
            client.requestKUR("User", "user0909", "1234561234567", 1);
            byte[] arrayOfByte = client.getUserCert("User");
            result.setUserCert(arrayOfByte);
            IniSafeLog.debug("userCert: " + Arrays.toString(arrayOfByte));

            arrayOfByte = client.getEncUserPrivateKey("User", "user0909", newPassword);
            result.setEncPrivateKey(arrayOfByte);
            IniSafeLog.debug("인증서 갱신에 성공하였습니다.");

            result.setSuccess(true);
            IniSafeLog.debug("--> [UpdateCertificate_SignKorea()]");
        } catch (CMPException e) {
            result.setSuccess(false);
            result.setErrorMsg(e.getGuideMessage());
            result.setErrorCode(e.getErrorCode());
            result.setClassCode(e.getClassCode());
            result.setMethodCode(e.getMethodCode());
            result.setEx(e);
            e.printStackTrace();
        } catch (Exception e) {
            result.setSuccess(false);
            result.setErrorMsg(e.toString());
            result.setEx(e);
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Keypad-aware wrapper for updateCertificateZenbeVex. Both passwords are decrypted with the
     * same keyPadMode, and both copies are zeroed afterwards, each independently of the other.
     */
    public final CMPResult updateCertificateZenbeVexDecrypted(String host, int port, String referenceNumber, String authCode, String certPath, String keyPath, char[] password,
            char[] newPassword, int caType, int keyPadMode) throws Exception {
        char[] decryptedPassword = null;
        char[] decryptedNewPassword = null;
        try {
            decryptedPassword = KeyPadCipher.getDecryptedString(password, keyPadMode);
            decryptedNewPassword = KeyPadCipher.getDecryptedString(newPassword, keyPadMode);
            return updateCertificateZenbeVex(host, port, referenceNumber, authCode, certPath, keyPath, decryptedPassword, decryptedNewPassword, caType);
        } finally {
            if (decryptedPassword != null)
                Arrays.fill(decryptedPassword, '\000');
            if (decryptedNewPassword != null)
                Arrays.fill(decryptedNewPassword, '\000');
        }
    }

    /**
     * Maps useNFilter to keyPadMode 1 or 0, decrypts the password, and reads the PKCS#12 at path
     * with the plain copy. The arrays returned by INIHandlerKeyPair.loadPKCS12 are passed back
     * unchanged.
     */
    public final byte[][] loadPkcs12Decrypted(String path, char[] password, boolean useNFilter) throws Exception {
        char[] decryptedPassword = null;
        try {
            decryptedPassword = KeyPadCipher.getDecryptedString(password, useNFilter ? 1 : 0);
            return INIHandlerKeyPair.loadPKCS12(path, decryptedPassword);
        } finally {
            if (decryptedPassword != null)
                Arrays.fill(decryptedPassword, '\000');
        }
    }

    /**
     * Keypad-aware wrapper for issueZenbeVexCertificate. It passes the adapter through unchanged,
     * unlike issueCertificateByCa, which keeps it only for caType 1.
     */
    public final CMPResult issueZenbeVexDecrypted(String host, int port, String referenceNumber, String authCode, char[] password, int caType, PKICMPAdapter adapter, int keyPadMode)
            throws INIXSAFEException {
        char[] decryptedPassword = null;
        try {
            decryptedPassword = KeyPadCipher.getDecryptedString(password, keyPadMode);
            return issueZenbeVexCertificate(host, port, referenceNumber, authCode, decryptedPassword, caType, adapter);
        } finally {
            if (decryptedPassword != null)
                Arrays.fill(decryptedPassword, '\000');
        }
    }
}
