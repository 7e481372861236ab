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

public class INIPluginCertHandler {

    static {
        LordaraProvider.changeMode();
    }

    public static final int CORSSCERT = 2;

    public static final String certFileName = "signCert.der";

    public static final String certKeyFileName = "signPri.key";

    public static final int INITECHCA = 4;

    public static final String linuxBaseCertDir = "/NPKI";

    public static final String macBaseCertDir = "/Library/Preferences/NPKI";

    public static final int SIGNGATE = 5;

    public static final int SIGNKOREA = 3;

    public static final int ZENBEVEX = 1;

    public static final String[] caList = {"KISA", "zenbevex", "FendeTra", "KICA", "NCASign", "SignKorea", "TradeSign", "INIPASS"};

    public static final String[] osNameList = {"WINDOWS", "MAC", "LINUX", "UNIX"};

    public static final String windowBaseCertDir = "C:/Program Files/NPKI";

    public static final String[] caName = {"zenbevexCA", "fendeTra", "signKorea", "LordaraCA", "signgateCA", "inipassCA"};

    public static final int INIPASS = 6;

    public static boolean verifyPrivateKey(byte[] paramArrayOfByte, char[] paramArrayOfChar, int paramInt) throws INIXSAFEException {
        if (paramArrayOfByte == null) {
            IniSafeLog.error("개인키가 null 입니다.");
            throw new INIXSAFEException("개인키가 null 입니다.", "2006");
        }

        char[] arrayOfChar = null;
        try {
            arrayOfChar = KeyPadCipher.getDecryptedString(paramArrayOfChar, paramInt);
            // the key is accepted if it loads either as a plain or as a user private key
            try {
                INIHandlerKeyPair.loadPrivateKey(paramArrayOfByte, arrayOfChar);
            } catch (Exception localException1) {
                try {
                    INIHandlerKeyPair.loadUserPrivateKey(paramArrayOfByte, arrayOfChar);
                } catch (Exception localException2) {
                    IniSafeLog.error(localException1.toString(), localException1);
                    return false;
                }
            }
            return true;
        } catch (Exception localException3) {
            return false;
        } finally {
            if (arrayOfChar != null)
                Arrays.fill(arrayOfChar, '\000');
        }
    }

    /**
     * @deprecated
     */
    public CMPResult IssueCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, int paramInt2) throws Exception {
        return issueCertificateByCa(paramString1, paramInt1, paramString2, paramString3, paramString4.toCharArray(), paramInt2, null, 0);
    }

    /**
     * @deprecated
     */
    public CMPResult IssueCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, int paramInt2, int paramInt3) throws Exception {
        return issueCertificateByCa(paramString1, paramInt1, paramString2, paramString3, paramString4.toCharArray(), paramInt2, null, paramInt3);
    }

    /**
     * @deprecated
     */
    public CMPResult IssueCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, int paramInt2, boolean paramBoolean) throws Exception {
        return issueCertificateByCa(paramString1, paramInt1, paramString2, paramString3, paramString4.toCharArray(), paramInt2, null, paramBoolean ? 1 : 0);
    }

    public CMPResult IssueCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, char[] paramArrayOfChar, int paramInt2) throws Exception {
        return issueCertificateByCa(paramString1, paramInt1, paramString2, paramString3, paramArrayOfChar, paramInt2, null, 0);
    }

    public CMPResult IssueCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, char[] paramArrayOfChar, int paramInt2, int paramInt3) throws Exception {
        return issueCertificateByCa(paramString1, paramInt1, paramString2, paramString3, paramArrayOfChar, paramInt2, null, paramInt3);
    }

    public CMPResult IssueCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, char[] paramArrayOfChar, int paramInt2, String paramString4) throws Exception {
        return issueCertificateByCa(paramString1, paramInt1, paramString2, paramString3, paramArrayOfChar, paramInt2, null, 0);
    }

    /**
     * @deprecated
     */
    public CMPResult IssueCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, int paramInt2, String paramString5) throws Exception {
        return issueCertificateByCa(paramString1, paramInt1, paramString2, paramString3, paramString4.toCharArray(), paramInt2, null, 0);
    }

    /**
     * @deprecated
     */
    public CMPResult IssueCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, int paramInt2, String paramString5, boolean paramBoolean) throws Exception {
        return issueCertificateByCa(paramString1, paramInt1, paramString2, paramString3, paramString4.toCharArray(), paramInt2, null, paramBoolean ? 1 : 0);
    }

    /**
     * @deprecated
     */
    public CMPResult IssueCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, int paramInt2, String paramString5, int paramInt3) throws Exception {
        return issueCertificateByCa(paramString1, paramInt1, paramString2, paramString3, paramString4.toCharArray(), paramInt2, null, paramInt3);
    }

    public CMPResult IssueCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, char[] paramArrayOfChar, int paramInt2, String paramString4, int paramInt3) throws Exception {
        return issueCertificateByCa(paramString1, paramInt1, paramString2, paramString3, paramArrayOfChar, paramInt2, null, paramInt3);
    }

    public CMPResult IssueCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, char[] paramArrayOfChar, int paramInt2, String paramString4, PKICMPAdapter paramPKICMPAdapter) throws Exception {
        return issueCertificateByCa(paramString1, paramInt1, paramString2, paramString3, paramArrayOfChar, paramInt2, paramPKICMPAdapter, 0);
    }

    /**
     * @deprecated
     */
    public CMPResult IssueCertificate_Lordara(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, int paramInt2) {
        return IssueCertificate_Lordara(paramString1, paramInt1, paramString2, paramString3, paramString4.toCharArray(), paramString5, paramInt2);
    }

    public CMPResult IssueCertificate_Lordara(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, int paramInt2, boolean paramBoolean)
            throws INIXSAFEException {
        return IssueCertificate_Lordara(paramString1, paramInt1, paramString2, paramString3, paramString4.toCharArray(), paramString5, paramInt2, paramBoolean ? 1 : 0);
    }

    /**
     * @deprecated
     */
    public CMPResult IssueCertificate_Lordara(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, int paramInt2, int paramInt3)
            throws INIXSAFEException {
        return IssueCertificate_Lordara(paramString1, paramInt1, paramString2, paramString3, paramString4.toCharArray(), paramString5, paramInt2, paramInt3);
    }

    public CMPResult IssueCertificate_Lordara(String paramString1, int paramInt1, String paramString2, String paramString3, char[] paramArrayOfChar, String paramString4, int paramInt2, int paramInt3) throws INIXSAFEException {
        char[] arrayOfChar = null;
        try {
            arrayOfChar = KeyPadCipher.getDecryptedString(paramArrayOfChar, paramInt3);
            return IssueCertificate_Lordara(paramString1, paramInt1, paramString2, paramString3, arrayOfChar, paramString4, paramInt2);
        } finally {
            if (arrayOfChar != null)
                Arrays.fill(arrayOfChar, '\000');
        }
    }

    public CMPResult IssueCertificate_Lordara(String paramString1, int paramInt1, String paramString2, String paramString3, char[] paramArrayOfChar, String paramString4, int paramInt2) {
        CMPResult localCMPResult = new CMPResult();
        try {
            String str = "http://" + paramString1 + ":" + paramInt1 + "/" + paramString4;
            URI localURI = new URI(str);
            PKICMP localPKICMP = new PKICMP(2, localURI);
            localPKICMP.requestIR(this.keyEntryAlias, this.keyEntryPass, "LORDARA_CA", paramString2, paramString3, paramInt2);

            byte[] arrayOfByte2 = localPKICMP.getUserCert(this.keyEntryAlias);
            localCMPResult.setUserCert(arrayOfByte2);
            IniSafeLog.debug("userCert: " + Arrays.toString(arrayOfByte2));

            byte[] arrayOfByte1 = localPKICMP.getEncUserPrivateKey(this.keyEntryAlias, this.keyEntryPass, paramArrayOfChar);
            localCMPResult.setEncPrivateKey(arrayOfByte1);
            IniSafeLog.debug("인증서 발급에 성공하였습니다.");

            localCMPResult.setSuccess(true);
        } catch (Exception localException) {
            localCMPResult.setSuccess(false);
            localCMPResult.setErrorMsg(localException.toString());
            localCMPResult.setEx(localException);
            localException.printStackTrace();
        }
        return localCMPResult;
    }

    /**
     * @deprecated
     */
    public CMPResult IssueCertificate_SignGate(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, int paramInt2, boolean paramBoolean) {
        return IssueCertificate_SignGate(paramString1, paramInt1, paramString2, paramString3, paramString4.toCharArray(), paramInt2, paramBoolean);
    }

    public CMPResult IssueCertificate_SignGate(String paramString1, int paramInt1, String paramString2, String paramString3, char[] paramArrayOfChar, int paramInt2, boolean paramBoolean) {
        IniSafeLog.debug("<-- [IssueCertificate_SignGate()]");
        CMPResult localCMPResult = new CMPResult();
        try {
            String str = "cmp://" + paramString1 + ":" + paramInt1;

            URI localURI = new URI(str);
            PKICMP_SignGate localPKICMP_SignGate = new PKICMP_SignGate(1, localURI);
            localPKICMP_SignGate.requestGetCACert(caName[(paramInt2 - 1)], paramString2, paramString3);
            if (paramBoolean) {
                localPKICMP_SignGate.requestKRR(this.keyEntryAlias, this.keyEntryPass, "1234561234567", caName[(paramInt2 - 1)], paramString2, paramString3, 2);
            } else {
                localPKICMP_SignGate.requestIR(this.keyEntryAlias, this.keyEntryPass, "1234561234567", caName[(paramInt2 - 1)], paramString2, paramString3, 2);
            }
            byte[] arrayOfByte2 = localPKICMP_SignGate.getUserCert(this.keyEntryAlias);
            localCMPResult.setUserCert(arrayOfByte2);
            IniSafeLog.debug("- userCert: " + Hex.dumpHex(arrayOfByte2));

            byte[] arrayOfByte3 = localPKICMP_SignGate.getUserEncCert(this.keyEntryAlias);
            localCMPResult.setUserKmCert(arrayOfByte3);
            IniSafeLog.debug("- userEncCert: " + Hex.dumpHex(arrayOfByte3));

            byte[] arrayOfByte1 = localPKICMP_SignGate.getEncUserPrivateKey(this.keyEntryAlias, this.keyEntryPass, paramArrayOfChar);
            IniSafeLog.debug("- encryptedKey: " + Hex.dumpHex(arrayOfByte1));
            localCMPResult.setEncPrivateKey(arrayOfByte1);

            arrayOfByte1 = localPKICMP_SignGate.getEncUserEncPrivateKey(this.keyEntryAlias, this.keyEntryPass, paramArrayOfChar);
            IniSafeLog.debug("- encryptedEncKey: " + Hex.dumpHex(arrayOfByte1));
            localCMPResult.setKmEncPrivateKey(arrayOfByte1);

            IniSafeLog.debug("인증서 발급에 성공하였습니다.");
            localCMPResult.setSuccess(true);
            IniSafeLog.debug("--> IssueCertificate_SignGate");
        } catch (CMPException localCMPException) {
            localCMPResult.setSuccess(false);
            localCMPResult.setErrorMsg(localCMPException.getGuideMessage());
            localCMPResult.setErrorCode(localCMPException.getErrorCode());
            localCMPResult.setClassCode(localCMPException.getClassCode());
            localCMPResult.setMethodCode(localCMPException.getMethodCode());
            localCMPResult.setEx(localCMPException);
            localCMPException.printStackTrace();
        } catch (Exception localException) {
            localCMPResult.setSuccess(false);
            localCMPResult.setErrorMsg(localException.toString());
            localCMPResult.setEx(localException);
            localException.printStackTrace();
        }
        return localCMPResult;
    }

    /**
     * @deprecated
     */
    public CMPResult IssueCertificate_SignKorea(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, int paramInt2) {
        return IssueCertificate_SignKorea(paramString1, paramInt1, paramString2, paramString3, paramString4.toCharArray(), paramInt2);
    }

    public CMPResult IssueCertificate_SignKorea(String paramString1, int paramInt1, String paramString2, String paramString3, char[] paramArrayOfChar, int paramInt2) {
        IniSafeLog.debug("<-- [IssueCertificate_SignKorea()]");
        CMPResult localCMPResult = new CMPResult();
        try {
            String str = "cmp://" + paramString1 + ":" + paramInt1;

            URI localURI = new URI(str);
            PKICMP_SignKorea localPKICMP_SignKorea = new PKICMP_SignKorea(1, localURI);
            localPKICMP_SignKorea.requestGetCACert(caName[(paramInt2 - 1)], paramString2, paramString3);
            localPKICMP_SignKorea.requestIR(this.keyEntryAlias, this.keyEntryPass, "1234561234567", caName[(paramInt2 - 1)], paramString2, paramString3, 1);

            byte[] arrayOfByte2 = localPKICMP_SignKorea.getUserCert(this.keyEntryAlias);
            localCMPResult.setUserCert(arrayOfByte2);
            IniSafeLog.debug("- userCert: " + Hex.dumpHex(arrayOfByte2));

            byte[] arrayOfByte1 = localPKICMP_SignKorea.getEncUserPrivateKey(this.keyEntryAlias, this.keyEntryPass, paramArrayOfChar);
            IniSafeLog.debug("- encryptedKey: " + Hex.dumpHex(arrayOfByte1));
            localCMPResult.setEncPrivateKey(arrayOfByte1);

            IniSafeLog.debug("인증서 발급에 성공하였습니다.");
            localCMPResult.setSuccess(true);
            IniSafeLog.debug("--> IssueCertificate_SignKorea");
        } catch (CMPException localCMPException) {
            localCMPResult.setSuccess(false);
            localCMPResult.setErrorMsg(localCMPException.getGuideMessage());
            localCMPResult.setErrorCode(localCMPException.getErrorCode());
            localCMPResult.setClassCode(localCMPException.getClassCode());
            localCMPResult.setMethodCode(localCMPException.getMethodCode());
            localCMPResult.setEx(localCMPException);
            localCMPException.printStackTrace();
        } catch (Exception localException) {
            localCMPResult.setSuccess(false);
            localCMPResult.setErrorMsg(localException.toString());
            localCMPResult.setEx(localException);
            localException.printStackTrace();
        }
        return localCMPResult;
    }

    /**
     * @deprecated
     */
    public CMPResult IssueCertificate_ZenbeVex(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, int paramInt2) {
        return issueZenbeVexCertificate(paramString1, paramInt1, paramString2, paramString3, paramString4.toCharArray(), paramInt2, null);
    }

    /**
     * @deprecated
     */
    public CMPResult IssueCertificate_ZenbeVex(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, int paramInt2, boolean paramBoolean)
            throws INIXSAFEException {
        return issueZenbeVexDecrypted(paramString1, paramInt1, paramString2, paramString3, paramString4.toCharArray(), paramInt2, null, paramBoolean ? 1 : 0);
    }

    /**
     * @deprecated
     */
    public CMPResult ReIssueCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, int paramInt2) throws Exception {
        return reIssueCertificateDecrypted(paramString1, paramInt1, paramString2, paramString3, paramString4.toCharArray(), paramInt2, null, 0);
    }

    /**
     * @deprecated
     */
    public CMPResult ReIssueCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, int paramInt2, int paramInt3) throws Exception {
        return reIssueCertificateDecrypted(paramString1, paramInt1, paramString2, paramString3, paramString4.toCharArray(), paramInt2, null, paramInt3);
    }

    public CMPResult ReIssueCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, char[] paramArrayOfChar, int paramInt2, int paramInt3) throws Exception {
        return reIssueCertificateDecrypted(paramString1, paramInt1, paramString2, paramString3, paramArrayOfChar, paramInt2, null, paramInt3);
    }

    public CMPResult ReIssueCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, char[] paramArrayOfChar, int paramInt2) throws Exception {
        return ReIssueCertificate(paramString1, paramInt1, paramString2, paramString3, paramArrayOfChar, paramInt2, 0);
    }

    public CMPResult ReIssueCertificate(int paramInt1, String paramString1, int paramInt2, String paramString2, String paramString3, PKICMPAdapter paramPKICMPAdapter) throws Exception {
        return reIssueCertificateDecrypted(paramString1, paramInt2, paramString2, paramString3, null, paramInt1, paramPKICMPAdapter, 0);
    }

    /**
     * @deprecated
     */
    public CMPResult ReIssueCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, int paramInt2, boolean paramBoolean) throws Exception {
        return ReIssueCertificate(paramString1, paramInt1, paramString2, paramString3, paramString4.toCharArray(), paramInt2, paramBoolean ? 1 : 0);
    }

    /**
     * @deprecated
     */
    public CMPResult UpdateCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, int paramInt2)
            throws Exception {
        return updateCertificateByCa(paramString1, paramInt1, paramString2, paramString3, paramString4, paramString5, "", "", paramString6.toCharArray(), paramString6.toCharArray(), paramInt2);
    }

    public CMPResult UpdateCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, int paramInt2,
            boolean paramBoolean) throws Exception {
        return UpdateCertificate(paramString1, paramInt1, paramString2, paramString3, paramString4, paramString5, "", "", paramString6.toCharArray(), paramString6.toCharArray(), paramInt2, paramBoolean ? 1 : 0);
    }

    /**
     * @deprecated
     */
    public CMPResult UpdateCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, int paramInt2,
            int paramInt3) throws Exception {
        return UpdateCertificate(paramString1, paramInt1, paramString2, paramString3, paramString4, paramString5, "", "", paramString6.toCharArray(), paramString6.toCharArray(), paramInt2, paramInt3);
    }

    public CMPResult UpdateCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, char[] paramArrayOfChar, int paramInt2, int paramInt3)
            throws Exception {
        return UpdateCertificate(paramString1, paramInt1, paramString2, paramString3, paramString4, paramString5, "", "", paramArrayOfChar, paramArrayOfChar, paramInt2, paramInt3);
    }

    public CMPResult UpdateCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, char[] paramArrayOfChar, int paramInt2) throws Exception {
        return updateCertificateByCa(paramString1, paramInt1, paramString2, paramString3, paramString4, paramString5, "", "", paramArrayOfChar, paramArrayOfChar, paramInt2);
    }

    /**
     * @deprecated
     */
    public CMPResult UpdateCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7,
            String paramString8, int paramInt2) throws Exception {
        return updateCertificateByCa(paramString1, paramInt1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, paramString8.toCharArray(), paramString8.toCharArray(), paramInt2);
    }

    /**
     * @deprecated
     */
    public CMPResult UpdateCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7,
            String paramString8, String paramString9, int paramInt2) throws Exception {
        return updateCertificateByCa(paramString1, paramInt1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, paramString8.toCharArray(), paramString9.toCharArray(), paramInt2);
    }

    public CMPResult UpdateCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7,
            String paramString8, int paramInt2, boolean paramBoolean) throws Exception {
        return UpdateCertificate(paramString1, paramInt1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, paramString8.toCharArray(), paramString8.toCharArray(), paramInt2,
                paramBoolean ? 1 : 0);
    }

    /**
     * @deprecated
     */
    public CMPResult UpdateCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7,
            String paramString8, int paramInt2, int paramInt3) throws Exception {
        return UpdateCertificate(paramString1, paramInt1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, paramString8.toCharArray(), paramString8.toCharArray(), paramInt2, paramInt3);
    }

    public CMPResult UpdateCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7,
            String paramString8, String paramString9, int paramInt2, boolean paramBoolean) throws Exception {
        return UpdateCertificate(paramString1, paramInt1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, paramString8.toCharArray(), paramString9.toCharArray(), paramInt2,
                paramBoolean ? 1 : 0);
    }

    /**
     * @deprecated
     */
    public CMPResult UpdateCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7,
            String paramString8, String paramString9, int paramInt2, int paramInt3) throws Exception {
        return UpdateCertificate(paramString1, paramInt1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, paramString8.toCharArray(), paramString9.toCharArray(), paramInt2, paramInt3);
    }

    public CMPResult UpdateCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7,
            char[] paramArrayOfChar, int paramInt2, int paramInt3) throws Exception {
        return UpdateCertificate(paramString1, paramInt1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, paramArrayOfChar, paramArrayOfChar, paramInt2, paramInt3);
    }

    public CMPResult UpdateCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7,
            char[] paramArrayOfChar, int paramInt2) throws Exception {
        return updateCertificateByCa(paramString1, paramInt1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, paramArrayOfChar, paramArrayOfChar, paramInt2);
    }

    public CMPResult UpdateCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7,
            char[] paramArrayOfChar1, char[] paramArrayOfChar2, int paramInt2, int paramInt3) throws Exception {
        char[] arrayOfChar1 = null;
        char[] arrayOfChar2 = null;
        try {
            arrayOfChar1 = KeyPadCipher.getDecryptedString(paramArrayOfChar1, paramInt3);
            arrayOfChar2 = KeyPadCipher.getDecryptedString(paramArrayOfChar2, paramInt3);
            return updateCertificateByCa(paramString1, paramInt1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, arrayOfChar1, arrayOfChar2, paramInt2);
        } finally {
            if (arrayOfChar1 != null)
                Arrays.fill(arrayOfChar1, '\000');
            if (arrayOfChar2 != null)
                Arrays.fill(arrayOfChar2, '\000');
        }
    }

    /**
     * @deprecated
     */
    public CMPResult UpdateCertificate_SignGate(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7,
            String paramString8, int paramInt2) throws Exception {
        return updateCertificateSignGate(paramString1, paramInt1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, paramString8.toCharArray(), paramString8.toCharArray(), paramInt2);
    }

    public CMPResult UpdateCertificate_SignGate(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7,
            char[] paramArrayOfChar, int paramInt2) throws Exception {
        return updateCertificateSignGate(paramString1, paramInt1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, paramArrayOfChar, paramArrayOfChar, paramInt2);
    }

    /**
     * @deprecated
     */
    public CMPResult UpdateCertificate_SignKorea(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, int paramInt2)
            throws Exception {
        return updateCertificateSignKorea(paramString1, paramInt1, paramString2, paramString3, paramString4, paramString5, paramString6.toCharArray(), paramString6.toCharArray(), paramInt2);
    }

    /**
     * @deprecated
     */
    public CMPResult UpdateCertificate_SignKorea(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7,
            int paramInt2) throws Exception {
        return updateCertificateSignKorea(paramString1, paramInt1, paramString2, paramString3, paramString4, paramString5, paramString6.toCharArray(), paramString7.toCharArray(), paramInt2);
    }

    public CMPResult UpdateCertificate_SignKorea(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, char[] paramArrayOfChar, int paramInt2)
            throws Exception {
        return updateCertificateSignKorea(paramString1, paramInt1, paramString2, paramString3, paramString4, paramString5, paramArrayOfChar, paramArrayOfChar, paramInt2);
    }

    /**
     * @deprecated
     */
    public CMPResult UpdateCertificate_ZenbeVex(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, int paramInt2)
            throws Exception {
        return updateCertificateZenbeVex(paramString1, paramInt1, paramString2, paramString3, paramString4, paramString5, paramString6.toCharArray(), paramString6.toCharArray(), paramInt2);
    }

    /**
     * @deprecated
     */
    public CMPResult UpdateCertificate_ZenbeVex(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, int paramInt2,
            boolean paramBoolean) throws Exception {
        return updateCertificateZenbeVexDecrypted(paramString1, paramInt1, paramString2, paramString3, paramString4, paramString5, paramString6.toCharArray(), paramString6.toCharArray(), paramInt2, paramBoolean ? 1 : 0);
    }

    public CMPResult UpdateCertificate_ZenbeVex(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, char[] paramArrayOfChar, int paramInt2)
            throws Exception {
        return updateCertificateZenbeVex(paramString1, paramInt1, paramString2, paramString3, paramString4, paramString5, paramArrayOfChar, paramArrayOfChar, paramInt2);
    }

    public boolean changePassword(String paramString, char[] paramArrayOfChar1, char[] paramArrayOfChar2) {
        return changeKeyPassword(paramString, paramArrayOfChar1, paramArrayOfChar2, 0);
    }

    /**
     * @deprecated
     */
    public boolean changePassword(String paramString1, String paramString2, String paramString3) {
        return changeKeyPassword(paramString1, paramString2.toCharArray(), paramString3.toCharArray(), 0);
    }

    /**
     * @deprecated
     */
    public boolean changePassword(String paramString1, String paramString2, String paramString3, boolean paramBoolean) throws INIXSAFEException {

        return changeKeyPassword(paramString1, paramString2.toCharArray(), paramString3.toCharArray(), (paramBoolean ? 1 : 0));
    }

    /**
     * @deprecated
     */
    public boolean checkPrivateKeyPassword(String paramString1, String paramString2) {
        try {
            return verifyPrivateKey(CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), paramString1), paramString2.toCharArray(), 0);
        } catch (INIXSAFEException localINIXSAFEException) {
        }
        return false;
    }

    public boolean checkPrivateKeyPassword(String paramString, char[] paramArrayOfChar) {
        try {
            return verifyPrivateKey(CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), paramString), paramArrayOfChar, 0);
        } catch (INIXSAFEException localINIXSAFEException) {
        }
        return false;
    }

    /**
     * @deprecated
     */
    public boolean checkPrivateKeyPassword(String paramString1, String paramString2, boolean paramBoolean) throws INIXSAFEException {
        return verifyPrivateKey(CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), paramString1), paramString2.toCharArray(), (paramBoolean ? 1 : 0));
    }

    public final boolean checkPrivateKey(String paramString, char[] paramArrayOfChar, boolean paramBoolean) throws INIXSAFEException {
        return verifyPrivateKey(CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), paramString), paramArrayOfChar, (paramBoolean ? 1 : 0));
    }

    public static boolean changeKeyPassword(String paramString, char[] paramArrayOfChar1, char[] paramArrayOfChar2, int paramInt) {
        char[] arrayOfChar1 = null;
        char[] arrayOfChar2 = null;
        try {
            arrayOfChar1 = KeyPadCipher.getDecryptedString(paramArrayOfChar1, paramInt);
            arrayOfChar2 = KeyPadCipher.getDecryptedString(paramArrayOfChar2, paramInt);
            byte[] arrayOfByte = INIHandlerKeyPair.doPrivateKeyChangePassword(CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), paramString), arrayOfChar1,
                    arrayOfChar2);
            CertStorageManager.savePrivateKey(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), paramString, arrayOfByte);
            return true;
        } catch (Exception localException) {
            IniSafeLog.error(localException.toString(), localException);
        } finally {
            if (arrayOfChar1 != null)
                Arrays.fill(arrayOfChar1, '\000');
            if (arrayOfChar2 != null) {
                Arrays.fill(arrayOfChar2, '\000');
            }
        }
        return false;
    }

    /**
     * @deprecated
     */
    public String getBaseFolder() {
        return (INISAFEXSAFE.isUseInternalStorage() ? StorageUtil.getInternalBasePath(ContextManager.getContext()) : StorageUtil.getExternalBasePath()) + "NPKI";
    }

    /**
     * @deprecated
     */
    public byte[][] loadPKCS12(String key, String paramString) throws Exception {
        return loadPkcs12Decrypted(key, paramString.toCharArray(), false);
    }

    public byte[][] loadPKCS12(String paramString, char[] paramArrayOfChar) throws Exception {
        return loadPkcs12Decrypted(paramString, paramArrayOfChar, false);
    }

    /**
     * @deprecated
     */
    public byte[][] loadPKCS12(String paramString1, String paramString2, boolean paramBoolean) throws Exception {
        return loadPkcs12Decrypted(paramString1, paramString2.toCharArray(), paramBoolean);
    }

    public PKCS10Result makePKCS10RequestMessage(String paramString1, String paramString2, char[] paramArrayOfChar, int paramInt1, X509Certificate paramX509Certificate, String paramString3,
            String paramString4, Map<String, byte[]> paramMap, int paramInt2) throws INIXSAFEException {
        char[] arrayOfChar = null;
        try {
            arrayOfChar = KeyPadCipher.getDecryptedString(paramArrayOfChar, paramInt2);
            return makePKCS10RequestMessage(paramString1, paramString2, arrayOfChar, paramInt1, paramX509Certificate, paramString3, paramString4, paramMap);
        } finally {
            if (arrayOfChar != null)
                Arrays.fill(arrayOfChar, '\000');
        }
    }

    /**
     * @deprecated
     */
    public PKCS10Result makePKCS10RequestMessage(String paramString1, String paramString2, String paramString3, int paramInt) {
        return makePKCS10RequestMessage(paramString1, paramString2, paramString3.toCharArray(), paramInt);
    }

    /**
     * @deprecated
     */
    public PKCS10Result makePKCS10RequestMessage(String paramString1, String paramString2, String paramString3, int paramInt1, int paramInt2) throws INIXSAFEException {
        return makePKCS10RequestMessage(paramString1, paramString2, paramString3.toCharArray(), paramInt1, (X509Certificate) null, null, null, null, paramInt2);
    }

    public PKCS10Result makePKCS10RequestMessage(String paramString1, String paramString2, char[] paramArrayOfChar, int paramInt) {
        return makePKCS10RequestMessage(paramString1, paramString2, paramArrayOfChar, paramInt, null, null, null, null);
    }

    public PKCS10Result makePKCS10RequestMessage(String paramString1, String paramString2, char[] paramArrayOfChar, int paramInt1, int paramInt2) throws INIXSAFEException {
        return makePKCS10RequestMessage(paramString1, paramString2, paramArrayOfChar, paramInt1, null, null, null, null, paramInt2);
    }

    public PKCS10Result makePKCS10RequestMessage(String subject, String signAlgorithm, char[] password, int keySize, X509Certificate paramX509Certificate) {
        return makePKCS10RequestMessage(subject, signAlgorithm, password, keySize, paramX509Certificate, null, null, null);
    }

    public PKCS10Result makePKCS10RequestMessage(String subject, String signAlgorithm, char[] password, int keySize, int paramInt, X509Certificate paramX509Certificate) throws INIXSAFEException {
        return makePKCS10RequestMessage(subject, signAlgorithm, password, keySize, paramX509Certificate, null, null, null, paramInt);
    }

    public PKCS10Result makePKCS10RequestMessage(String subject, String signAlgorithm, char[] password, int keySize, X509Certificate paramX509Certificate, String paramString3,
            String paramString4) {
        return makePKCS10RequestMessage(subject, signAlgorithm, password, keySize, paramX509Certificate, paramString3, paramString4, null);
    }

    public PKCS10Result makePKCS10RequestMessage(String subject, String signAlgorithm, char[] password, int keySize, X509Certificate paramX509Certificate, String paramString3,
            String paramString4, int paramInt) throws INIXSAFEException {
        return makePKCS10RequestMessage(subject, signAlgorithm, password, keySize, paramX509Certificate, paramString3, paramString4, null, paramInt);
    }

    /**
     * @deprecated
     */
    public PKCS10Result makePKCS10RequestMessage(String paramString1, String paramString2, String paramString3, int paramInt1, boolean paramBoolean) throws INIXSAFEException {
        return makePKCS10RequestMessage(paramString1, paramString2, paramString3, paramInt1, paramBoolean ? 1 : 0);
    }

    public PKCS10Result makePKCS10RequestMessage(String subject, String signAlgorithm, char[] password, int keySize, X509Certificate certificate, String hashAlgorithm, String keyAlgorithm,
            Map<String, byte[]> extensions) {
        CertificationRequest localCertificationRequest = new CertificationRequest();
        RSAKeyPairGenerator localRSAKeyPairGenerator = new RSAKeyPairGenerator();
        localRSAKeyPairGenerator.initialize(keySize);
        KeyPair localKeyPair = localRSAKeyPairGenerator.generateKeyPair();
        PublicKey localPublicKey = localKeyPair.getPublic();
        PrivateKey localPrivateKey = localKeyPair.getPrivate();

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
            localCertificationRequest.setPublicKey(localPublicKey);
            localCertificationRequest.setSubject(subject);
            localCertificationRequest.setIDNInfo(localPrivateKey, certificate, "1234561234567", new AlgorithmID(hashAlgorithm), new AlgorithmID(keyAlgorithm));
            if (extensions != null) {
                for (Map.Entry<String, byte[]> localEntry : extensions.entrySet()) {
                    localCertificationRequest.addAttribute(localEntry.getKey(), localEntry.getValue());
                }
            }
            localCertificationRequest.sign(localPrivateKey, new AlgorithmID(signAlgorithm));
            String str = new String(Base64Util.encode(localCertificationRequest.getEncoded()));
            IniSafeLog.debug("- PKCS10 Message : " + str);

            byte[] arrayOfByte = localCertificationRequest.getEncPrivateKey(password);
            IniSafeLog.debug("- encryptedKey:" + Hex.dumpHex(arrayOfByte));

            IniSafeLog.debug("PKCS#10 전문 및 개인키 생성에 성공하였습니다.");

            localRSAKeyPairGenerator.zeroize();
            ((RSAPublicKeyImpl) localPublicKey).zeroize();
            ((RSAPrivateCrtKeyImpl) localPrivateKey).zeroize();
            return new PKCS10Result(str, arrayOfByte, password);
        } catch (Exception localException) {
            IniSafeLog.debug(localException.getMessage());
            return new PKCS10Result(localException);
        }
    }

    /**
     * @deprecated
     */
    public byte[] savePKCS12(String[] paramArrayOfString, String paramString1, String paramString2) throws Exception {
        return savePkcs12Internal(paramArrayOfString, paramString1, paramString2.toCharArray(), 0);
    }

    public byte[] savePKCS12(String[] paramArrayOfString, String paramString, char[] paramArrayOfChar) throws Exception {
        return savePkcs12Internal(paramArrayOfString, paramString, paramArrayOfChar, 0);
    }

    /**
     * @deprecated
     */
    public byte[] savePKCS12(String[] paramArrayOfString, String paramString1, String paramString2, boolean paramBoolean) throws Exception {
        return savePkcs12Internal(paramArrayOfString, paramString1, paramString2.toCharArray(), paramBoolean ? 1 : 0);
    }

    public final byte[] savePkcs12Internal(String[] paramArrayOfString, String paramString, char[] paramArrayOfChar, int paramInt) throws Exception {
        int i = paramArrayOfString.length;
        Certificate[] arrayOfCertificate = new Certificate[i];
        for (int j = 0; j < i; j++) {
            arrayOfCertificate[j] = CertStorageManager.loadCertificate(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), paramArrayOfString[j]);
        }
        PrivateKey localPrivateKey = CertStorageManager.loadPrivateKey(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), paramString, paramArrayOfChar, paramInt);
        return INIHandlerKeyPair.savePKCS12(arrayOfCertificate, localPrivateKey, paramArrayOfChar);
    }

    public void setKeyEntryAlias(String paramString) {
        this.keyEntryAlias = paramString;
    }

    public void setKeyEntryPass(String paramString) {
        this.keyEntryPass = paramString;
    }

    public String keyEntryAlias = "User";
    public String keyEntryPass = "user0909";

    public final CMPResult updateCertificateByCa(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7,
            char[] paramArrayOfChar1, char[] paramArrayOfChar2, int paramInt2) throws Exception {
        CMPResult localCMPResult = null;
        if ((paramInt2 == 1) || (paramInt2 == 2)) {
            localCMPResult = updateCertificateZenbeVex(paramString1, paramInt1, paramString2, paramString3, paramString4, paramString5, paramArrayOfChar1, paramArrayOfChar2, paramInt2);
        } else if (paramInt2 == 3) {
            localCMPResult = updateCertificateSignKorea(paramString1, paramInt1, paramString2, paramString3, paramString4, paramString5, paramArrayOfChar1, paramArrayOfChar2, paramInt2);
        } else if (paramInt2 == 5) {
            localCMPResult = updateCertificateSignGate(paramString1, paramInt1, paramString2, paramString3, paramString4, paramString5, paramString6, paramString7, paramArrayOfChar1, paramArrayOfChar2, paramInt2);
        } else if (paramInt2 == 6) {
            localCMPResult = updateCertificateZenbeVex(paramString1, paramInt1, paramString2, paramString3, paramString4, paramString5, paramArrayOfChar1, paramArrayOfChar2, paramInt2);
        } else {
            throw new Exception("지원하지 않는 CA입니다.(CA: " + caName[(paramInt2 - 1)] + ")");
        }
        return localCMPResult;
    }

    public final CMPResult issueCertificateByCa(String paramString1, int paramInt1, String paramString2, String paramString3, char[] paramArrayOfChar, int paramInt2, PKICMPAdapter paramPKICMPAdapter, int paramInt3)
            throws Exception {
        char[] arrayOfChar = null;
        try {
            arrayOfChar = KeyPadCipher.getDecryptedString(paramArrayOfChar, paramInt3);
            CMPResult localCMPResult = null;
            if (paramInt2 == 1) {
                localCMPResult = issueZenbeVexCertificate(paramString1, paramInt1, paramString2, paramString3, arrayOfChar, paramInt2, paramPKICMPAdapter);
            } else if ((paramInt2 == 2) || (paramInt2 == 6)) {
                localCMPResult = issueZenbeVexCertificate(paramString1, paramInt1, paramString2, paramString3, arrayOfChar, paramInt2, null);
            } else if (paramInt2 == 3) {
                localCMPResult = IssueCertificate_SignKorea(paramString1, paramInt1, paramString2, paramString3, arrayOfChar, paramInt2);
            } else if (paramInt2 == 5) {
                localCMPResult = IssueCertificate_SignGate(paramString1, paramInt1, paramString2, paramString3, arrayOfChar, paramInt2, false);
            } else {
                throw new Exception("지원하지 않는 CA 입니다. (CA: " + caName[(paramInt2 - 1)] + ")");
            }
            return localCMPResult;
        } finally {
            if (arrayOfChar != null)
                Arrays.fill(arrayOfChar, '\000');
        }
    }

    public final CMPResult reIssueCertificateDecrypted(String paramString1, int paramInt1, String paramString2, String paramString3, char[] paramArrayOfChar, int paramInt2, PKICMPAdapter paramPKICMPAdapter, int paramInt3)
            throws Exception {
        char[] arrayOfChar = null;
        try {
            arrayOfChar = KeyPadCipher.getDecryptedString(paramArrayOfChar, paramInt3);
            CMPResult localCMPResult = null;
            if (paramInt2 == 5) {
                localCMPResult = IssueCertificate_SignGate(paramString1, paramInt1, paramString2, paramString3, arrayOfChar, paramInt2, true);
            } else if ((paramInt2 == 1) || (paramInt2 == 6)) {
                localCMPResult = IssueCertificate(paramString1, paramInt1, paramString2, paramString3, arrayOfChar, paramInt2, null, paramPKICMPAdapter);
            } else {
                localCMPResult = IssueCertificate(paramString1, paramInt1, paramString2, paramString3, arrayOfChar, paramInt2, (String) null);
            }
            return localCMPResult;
        } finally {
            if (arrayOfChar != null)
                Arrays.fill(arrayOfChar, '\000');
        }
    }

    public final CMPResult issueZenbeVexCertificate(String paramString1, int paramInt1, String paramString2, String paramString3, char[] paramArrayOfChar, int paramInt2, PKICMPAdapter paramPKICMPAdapter) {
        IniSafeLog.debug("<-- [IssueCertificate_ZenbeVex()]");
        CMPResult localCMPResult = new CMPResult();
        try {
            String str = "cmp://" + paramString1 + ":" + paramInt1;

            URI localURI = new URI(str);
            PKICMP_ZenbeVex localPKICMP_ZenbeVex = new PKICMP_ZenbeVex(1, localURI);
            localPKICMP_ZenbeVex.requestGetCACert(caName[(paramInt2 - 1)], paramString2, paramString3);
            localPKICMP_ZenbeVex.requestIR(this.keyEntryAlias, this.keyEntryPass, "1234561234567", caName[(paramInt2 - 1)], paramString2, paramString3, 1, paramPKICMPAdapter);

            byte[] arrayOfByte2 = localPKICMP_ZenbeVex.getUserCert(this.keyEntryAlias);
            localCMPResult.setUserCert(arrayOfByte2);
            IniSafeLog.debug("- userCert: " + Hex.dumpHex(arrayOfByte2));

            // without a password no encrypted private key is returned
            if (paramArrayOfChar != null) {
                byte[] arrayOfByte1 = localPKICMP_ZenbeVex.getEncUserPrivateKey(this.keyEntryAlias, this.keyEntryPass, paramArrayOfChar);
                IniSafeLog.debug("- encryptedKey: " + Hex.dumpHex(arrayOfByte1));
                localCMPResult.setEncPrivateKey(arrayOfByte1);
            }

            IniSafeLog.debug("인증서 발급에 성공하였습니다.");
            localCMPResult.setSuccess(true);
            IniSafeLog.debug("--> IssueCertificate_ZenbeVex");
        } catch (CMPException localCMPException) {
            localCMPResult.setSuccess(false);
            localCMPResult.setErrorMsg(localCMPException.getGuideMessage());
            localCMPResult.setErrorCode(localCMPException.getErrorCode());
            localCMPResult.setClassCode(localCMPException.getClassCode());
            localCMPResult.setMethodCode(localCMPException.getMethodCode());
            localCMPResult.setEx(localCMPException);
            localCMPException.printStackTrace();
        } catch (Exception localException) {
            localCMPResult.setSuccess(false);
            localCMPResult.setErrorMsg(localException.toString());
            localCMPResult.setEx(localException);
            localException.printStackTrace();
        }
        return localCMPResult;
    }

    public final CMPResult updateCertificateZenbeVex(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, char[] paramArrayOfChar1, char[] paramArrayOfChar2,
            int paramInt2) {
        IniSafeLog.debug("<-- [UpdateCertificate_ZenbeVex()]");
        CMPResult localCMPResult = new CMPResult();
        try {
            String str = "cmp://" + paramString1 + ":" + paramInt1;
            URI localURI = new URI(str);
            PKICMP_ZenbeVex localPKICMP_ZenbeVex = new PKICMP_ZenbeVex(1, localURI);
            X509Certificate localX509Certificate1 = CertStorageManager.loadCertificate(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), paramString4);
            PrivateKey localPrivateKey = CertStorageManager.loadPrivateKey(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), paramString5, paramArrayOfChar1, 0);
            localPKICMP_ZenbeVex.initKeyStore(caName[(paramInt2 - 1)], paramString2, paramString3, localX509Certificate1, localPrivateKey, paramArrayOfChar1, "User", "user0909");
            localPKICMP_ZenbeVex.requestPreKUR("User", "user0909");
            localPKICMP_ZenbeVex.requestKUR("User", "user0909", "1234561234567", 1);
            byte[] arrayOfByte = localPKICMP_ZenbeVex.getUserCert("User");
            localCMPResult.setUserCert(arrayOfByte);
            IniSafeLog.debug("userCert: " + Arrays.toString(arrayOfByte));

            arrayOfByte = localPKICMP_ZenbeVex.getEncUserPrivateKey("User", "user0909", paramArrayOfChar2);
            localCMPResult.setEncPrivateKey(arrayOfByte);
            IniSafeLog.debug("인증서 갱신에 성공하였습니다.");

            localCMPResult.setSuccess(true);
            IniSafeLog.debug("--> [UpdateCertificate_ZenbeVex()]");
        } catch (CMPException localCMPException) {
            localCMPResult.setSuccess(false);
            localCMPResult.setErrorMsg(localCMPException.getGuideMessage());
            localCMPResult.setErrorCode(localCMPException.getErrorCode());
            localCMPResult.setClassCode(localCMPException.getClassCode());
            localCMPResult.setMethodCode(localCMPException.getMethodCode());
            localCMPResult.setEx(localCMPException);
            localCMPException.printStackTrace();
        } catch (Exception localException) {
            localCMPResult.setSuccess(false);
            localCMPResult.setErrorMsg(localException.toString());
            localCMPResult.setEx(localException);
            localException.printStackTrace();
        }
        return localCMPResult;
    }

    public final CMPResult updateCertificateSignGate(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7,
            char[] paramArrayOfChar1, char[] paramArrayOfChar2, int paramInt2) {
        IniSafeLog.debug("<-- [UpdateCertificate_SignGate()]");
        CMPResult localCMPResult = new CMPResult();
        try {
            String str = "cmp://" + paramString1 + ":" + paramInt1;
            URI localURI = new URI(str);
            PKICMP_SignGate localPKICMP_SignGate = new PKICMP_SignGate(1, localURI);
            X509Certificate localX509Certificate1 = CertStorageManager.loadCertificate(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), paramString4);
            X509Certificate localX509Certificate2 = CertStorageManager.loadCertificate(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), paramString6);
            PrivateKey localPrivateKey1 = CertStorageManager.loadPrivateKey(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), paramString5, paramArrayOfChar1, 0);
            PrivateKey localPrivateKey2 = CertStorageManager.loadPrivateKey(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), paramString7, paramArrayOfChar1, 0);
            localPKICMP_SignGate.initKeyStore(caName[(paramInt2 - 1)], paramString2, paramString3, localX509Certificate1, localPrivateKey1, localX509Certificate2, localPrivateKey2, paramArrayOfChar1,
                    "User", "user0909");
            localPKICMP_SignGate.requestPreKUR("User", "user0909");
            localPKICMP_SignGate.requestKUR("User", "user0909", "1234561234567", 2);
            byte[] arrayOfByte1 = localPKICMP_SignGate.getUserCert("User");
            IniSafeLog.debug("userCert: " + Hex.dumpHex(arrayOfByte1));
            localCMPResult.setUserCert(arrayOfByte1);
            arrayOfByte1 = localPKICMP_SignGate.getUserEncCert("User");
            IniSafeLog.debug("- userKmCert: " + Hex.dumpHex(arrayOfByte1));
            localCMPResult.setUserKmCert(arrayOfByte1);

            byte[] arrayOfByte2 = localPKICMP_SignGate.getEncUserPrivateKey("User", "user0909", paramArrayOfChar2);
            localCMPResult.setEncPrivateKey(arrayOfByte2);

            arrayOfByte2 = localPKICMP_SignGate.getEncUserEncPrivateKey("User", "user0909", paramArrayOfChar2);
            localCMPResult.setKmEncPrivateKey(arrayOfByte2);
            IniSafeLog.debug("인증서 갱신에 성공하였습니다.");

            localCMPResult.setSuccess(true);
            IniSafeLog.debug("--> [UpdateCertificate_SignGate()]");
        } catch (CMPException localCMPException) {
            localCMPResult.setSuccess(false);
            localCMPResult.setErrorMsg(localCMPException.getGuideMessage());
            localCMPResult.setErrorCode(localCMPException.getErrorCode());
            localCMPResult.setClassCode(localCMPException.getClassCode());
            localCMPResult.setMethodCode(localCMPException.getMethodCode());
            localCMPResult.setEx(localCMPException);
            localCMPException.printStackTrace();
        } catch (Exception localException) {
            localCMPResult.setSuccess(false);
            localCMPResult.setErrorMsg(localException.toString());
            localCMPResult.setEx(localException);
            localException.printStackTrace();
        }
        return localCMPResult;
    }

    public final CMPResult updateCertificateSignKorea(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, char[] paramArrayOfChar1, char[] paramArrayOfChar2,
            int paramInt2) throws Exception {
        IniSafeLog.debug("<-- [UpdateCertificate_SignKorea()]");
        CMPResult localCMPResult = new CMPResult();
        try {
            String str = "cmp://" + paramString1 + ":" + paramInt1;
            URI localURI = new URI(str);
            PKICMP_SignKorea localPKICMP_SignKorea = new PKICMP_SignKorea(1, localURI);
            X509Certificate localX509Certificate = CertStorageManager.loadCertificate(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), paramString4);
            PrivateKey localPrivateKey = CertStorageManager.loadPrivateKey(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), paramString5, paramArrayOfChar1, 0);
            localPKICMP_SignKorea.initKeyStore(caName[(paramInt2 - 1)], paramString2, paramString3, localX509Certificate, localPrivateKey, paramArrayOfChar1, "User", "user0909");
            localPKICMP_SignKorea.requestPreKUR("User", "user0909");
            localPKICMP_SignKorea.requestKUR("User", "user0909", "1234561234567", 1);
            byte[] arrayOfByte = localPKICMP_SignKorea.getUserCert("User");
            localCMPResult.setUserCert(arrayOfByte);
            IniSafeLog.debug("userCert: " + Arrays.toString(arrayOfByte));

            arrayOfByte = localPKICMP_SignKorea.getEncUserPrivateKey("User", "user0909", paramArrayOfChar2);
            localCMPResult.setEncPrivateKey(arrayOfByte);
            IniSafeLog.debug("인증서 갱신에 성공하였습니다.");

            localCMPResult.setSuccess(true);
            IniSafeLog.debug("--> [UpdateCertificate_SignKorea()]");
        } catch (CMPException localCMPException) {
            localCMPResult.setSuccess(false);
            localCMPResult.setErrorMsg(localCMPException.getGuideMessage());
            localCMPResult.setErrorCode(localCMPException.getErrorCode());
            localCMPResult.setClassCode(localCMPException.getClassCode());
            localCMPResult.setMethodCode(localCMPException.getMethodCode());
            localCMPResult.setEx(localCMPException);
            localCMPException.printStackTrace();
        } catch (Exception localException) {
            localCMPResult.setSuccess(false);
            localCMPResult.setErrorMsg(localException.toString());
            localCMPResult.setEx(localException);
            localException.printStackTrace();
        }
        return localCMPResult;
    }

    public final CMPResult updateCertificateZenbeVexDecrypted(String paramString1, int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, char[] paramArrayOfChar1,
            char[] paramArrayOfChar2, int paramInt2, int paramInt3) throws Exception {
        char[] arrayOfChar1 = null;
        char[] arrayOfChar2 = null;
        try {
            arrayOfChar1 = KeyPadCipher.getDecryptedString(paramArrayOfChar1, paramInt3);
            arrayOfChar2 = KeyPadCipher.getDecryptedString(paramArrayOfChar2, paramInt3);
            return updateCertificateZenbeVex(paramString1, paramInt1, paramString2, paramString3, paramString4, paramString5, arrayOfChar1, arrayOfChar2, paramInt2);
        } finally {
            if (arrayOfChar1 != null)
                Arrays.fill(arrayOfChar1, '\000');
            if (arrayOfChar2 != null)
                Arrays.fill(arrayOfChar2, '\000');
        }
    }

    public final byte[][] loadPkcs12Decrypted(String paramString, char[] paramArrayOfChar, boolean paramBoolean) throws Exception {
        char[] arrayOfChar = null;
        try {
            arrayOfChar = KeyPadCipher.getDecryptedString(paramArrayOfChar, paramBoolean ? 1 : 0);
            return INIHandlerKeyPair.loadPKCS12(paramString, arrayOfChar);
        } finally {
            if (arrayOfChar != null)
                Arrays.fill(arrayOfChar, '\000');
        }
    }

    public final CMPResult issueZenbeVexDecrypted(String paramString1, int paramInt1, String paramString2, String paramString3, char[] paramArrayOfChar, int paramInt2, PKICMPAdapter paramPKICMPAdapter, int paramInt3)
            throws INIXSAFEException {
        char[] arrayOfChar = null;
        try {
            arrayOfChar = KeyPadCipher.getDecryptedString(paramArrayOfChar, paramInt3);
            return issueZenbeVexCertificate(paramString1, paramInt1, paramString2, paramString3, arrayOfChar, paramInt2, paramPKICMPAdapter);
        } finally {
            if (arrayOfChar != null)
                Arrays.fill(arrayOfChar, '\000');
        }
    }
}
