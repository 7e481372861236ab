/*
 * Static helpers for certificates and private keys. They parse certificates and pull text out of
 * DNs, check and change key passwords, run identity (VID) checks, and import or export
 * certificate–key pairs, either as PKCS#12 or as Base64 SEED ciphertext over a "key||cert" text.
 * Many methods only forward to a same-named parent-class helper or to a storage or utility class.
 * Most of the rest share one pattern: a keypad-protected char[] password is turned into plain text
 * with KeyPadCipher.getDecryptedString at a security level, used, and then zeroed in a finally
 * block. Stored items are reached through CertStorageManager, using the context from
 * ContextManager and the storage type from INISAFEXSAFE.getUseStorageType().
 */
package com.lordara.xsafe.cert;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import com.lordara.asn1.useful.Name;
import com.lordara.core.crypto.INICipher;
import com.lordara.core.crypto.INIHandlerKeyPair;
import com.lordara.core.crypto.INIMessageDigest;
import com.lordara.core.exception.INICoreException;
import com.lordara.core.x509.x509CertificateInfo;
import com.lordara.cryptox.util.Hex;
import com.lordara.pki.util.Base64Util;
import com.lordara.xsafe.INISAFEXSAFE;
import com.lordara.xsafe.storage.CertStorageManager;
import com.lordara.xsafe.util.ContextManager;
import com.lordara.xsafe.util.Converter;
import com.lordara.xsafe.util.StorageUtil;
import com.lordara.xsafe.util.mlog.IniSafeLog;

import java.io.ByteArrayInputStream;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Every member is static, and several share a signature with a static of the parent class and hide
 * it, which is why forwarding calls name the parent class fully qualified.
 */
public class CertUtil extends com.lordara.xsafe.util.CertUtil {
  /**
   * These are the parent's KEY_FILTER and CERT_FILTER instances, exposed again under lower-case
   * names.
   */
  public static final FileFilter keyFilter = com.lordara.xsafe.util.CertUtil.KEY_FILTER;
  public static final FileFilter certFilter = com.lordara.xsafe.util.CertUtil.CERT_FILTER;

  /**
   * A fixed digest name that does not depend on any certificate, unlike getHashAlgorithm.
   */
  public static String getThumbPrintAlg(){
    return "SHA1";
  }

  public static boolean CertValidateCheck(X509Certificate certificate) {
    return com.lordara.xsafe.util.CertUtil.CertValidateCheck(certificate);
  }

  /**
   * toCharArray runs first, so a null string throws NullPointerException before any work; this
   * overload uses level 0, and a failed change shows only as false.
   */
  @Deprecated
  public static boolean changePassword(String certPath, String orgPWD, String newPWD) {
    return changeKeyPassword(ContextManager.getContext(), certPath, orgPWD.toCharArray(), newPWD.toCharArray(), 0);
  }

  /**
   * Any exception, including a failure to load the key, is logged and reported as false.
   */
  @Deprecated
  public static boolean checkPassword(String certPath, String pwd) {
    try {
      return checkPassword(ContextManager.getContext(), certPath, pwd.toCharArray(), 0);
    } catch (Exception e) {
      IniSafeLog.error("비밀번호 체크에 실패하였습니다.", e);
      return false;
    }
  }

  /**
   * The arguments go to checkVidRandom by position: the value named nRandom becomes the VID
   * compared against the certificate, and nKeypadSecurity becomes the keypad-protected password
   * that unlocks the private key.
   */
  @Deprecated
  public static boolean checkVID(String signCertPath, String priKeyPath,
      String nRandom, String nKeypadSecurity) throws Exception {
    return checkVidRandom(signCertPath, priKeyPath, nRandom.toCharArray(),
        nKeypadSecurity.toCharArray(), 0);
  }

  /**
   * Same argument mapping as above, at level 0, with the arrays passed through as given.
   */
  public static boolean checkVID(String signCertPath, String priKeyPath,
      char[] nRandom, char[] nKeypadSecurity) throws Exception {
    return checkVidRandom(signCertPath, priKeyPath, nRandom,
        nKeypadSecurity, 0);
  }

  /**
   * isCsp true selects security level 1 for decrypting the password; false selects 0.
   */
  @Deprecated
  public static boolean checkVID(String signCertPath, String priKeyPath,
      String nRandom, String nKeypadSecurity, boolean isCsp) throws Exception {
    return checkVidRandom(signCertPath, priKeyPath, nRandom.toCharArray(),
        nKeypadSecurity.toCharArray(), isCsp ? 1 : 0);
  }

  /**
   * The arguments land by position: nKey becomes authStr, the source of the SEED key, and
   * nKeypadSecurity becomes nKey, the source of the IV. The two null passwords make
   * exportCertificateV10 skip re-encryption, so the stored key bytes are packed as they are.
   */
  @Deprecated
  public static String exportCertificate_v10(String signCertPath,
      String priKeyPath, String nKey, String nKeypadSecurity) throws Exception {
    return exportCertificateV10(signCertPath, priKeyPath, nKey.toCharArray(),
        nKeypadSecurity.toCharArray(), null, null, 0);
  }
  /**
   * nKeyNew is passed as the current key password and nKeypadSecurityNew as the new one; when
   * their arrays differ, the key is re-encrypted before packing.
   */
  @Deprecated
  public static String exportCertificate_v10(String signCertPath,
      String priKeyPath, String nKey, String nKeypadSecurity,
      String nKeyNew, String nKeypadSecurityNew) throws Exception {
    return exportCertificateV10(signCertPath, priKeyPath, nKey.toCharArray(),
        nKeypadSecurity.toCharArray(),
        nKeyNew.toCharArray(),
        nKeypadSecurityNew.toCharArray(), 0);
  }
  /**
   * Same as the previous overload, with isCsp choosing level 1 or 0 for decrypting the two
   * passwords.
   */
  @Deprecated
  public static String exportCertificate_v10(String signCertPath,
      String priKeyPath, String nKey, String nKeypadSecurity,
      String nKeyNew, String nKeypadSecurityNew, boolean isCsp) throws Exception {
    return exportCertificateV10(signCertPath, priKeyPath, nKey.toCharArray(),
        nKeypadSecurity.toCharArray(),
        nKeyNew.toCharArray(),
        nKeypadSecurityNew.toCharArray(), isCsp ? 1 : 0);
  }

  /**
   * A null nKey and a null new password turn off re-encryption, and the null digest name makes
   * exportCertificateV11 fall back to SHA1.
   */
  @Deprecated
  public static String exportCertificate_v11(String signCertPath, String priKeyPath,
      String nRandom) throws Exception {
    return exportCertificateV11(signCertPath, priKeyPath, nRandom.toCharArray(),
        null, null, 0, null);
  }

  /**
   * nKey is the current key password and nRandomNew the new one; re-encryption happens only when
   * the two arrays differ.
   */
  @Deprecated
  public static String exportCertificate_v11(String signCertPath, String priKeyPath,
      String nRandom, String nKey, String nRandomNew) throws Exception {
    return exportCertificateV11(signCertPath, priKeyPath, nRandom.toCharArray(),
        nKey.toCharArray(), nRandomNew.toCharArray(), 0, null);
  }

  /**
   * Only nRandom is converted from a String here; the password arrays are passed through
   * unchanged.
   */
  @Deprecated
  public static String exportCertificate_v11(String signCertPath, String priKeyPath,
      String nRandom, char[] nKey, char[] nRandomNew) throws Exception {
    return exportCertificateV11(signCertPath, priKeyPath, nRandom.toCharArray(),
        nKey,nRandomNew, 0, null);
  }

  /**
   * isCsp maps to level 1 or 0 for decrypting the passwords.
   */
  @Deprecated
  public static String exportCertificate_v11(String signCertPath, String priKeyPath,
      String nRandom, String nKey, String nRandomNew, boolean isCsp) throws Exception {
    return exportCertificateV11(signCertPath, priKeyPath, nRandom.toCharArray(),
        nKey.toCharArray(), nRandomNew.toCharArray(), isCsp ? 1 : 0, null);
  }

  /**
   * Passes an explicit security level to exportCertificateV11.
   */
  @Deprecated
  public static String exportCertificate_v11(String signCertPath, String priKeyPath,
      String nRandom, String nKey, String nRandomNew, int securityLevel) throws Exception {
    return exportCertificateV11(signCertPath, priKeyPath, nRandom.toCharArray(),
        nKey.toCharArray(), nRandomNew.toCharArray(), securityLevel, null);
  }

    /**
     * Declares Exception, but changeKeyPassword reports every failure by returning false.
     */
    @Deprecated
    public static boolean changePassword(String priKeyPath, String orgPWD, String newPWD, boolean isCsp) throws Exception{
        return changeKeyPassword(ContextManager.getContext(), priKeyPath, orgPWD.toCharArray(), newPWD.toCharArray(), isCsp ? 1 : 0);
    }

    @Deprecated
    public static boolean changePassword(String priKeyPath, String orgPWD, String newPWD, int securityLevel) throws Exception{
        return changeKeyPassword(ContextManager.getContext(), priKeyPath, orgPWD.toCharArray(), newPWD.toCharArray(), securityLevel);
    }

  /**
   * Exports each listed certificate together with the key at the same index as one Base64 PKCS#12:
   * authStr unlocks the stored keys and randomNumber protects the PKCS#12.
   */
  @Deprecated
  public static String exportCertificate_v12(String[] certPath, String[] priPath,
      String authStr, String randomNumber, boolean isCsp) throws Exception {
    return exportCertificateV12(certPath, priPath, authStr.toCharArray(),
        randomNumber.toCharArray(), isCsp ? 1 : 0);
  }

  @Deprecated
  public static String exportCertificate_v12(String[] certPath, String[] priPath,
      String authStr, String randomNumber, int securityLevel) throws Exception {
    return exportCertificateV12(certPath, priPath, authStr.toCharArray(),
        randomNumber.toCharArray(), securityLevel);
  }

  /**
   * Delegates to the int overload with level 0.
   */
  @Deprecated
  public static String exportCertificate_v12(String[] certPath, String[] priPath,
      String authStr, String randomNumber) throws Exception {
    return exportCertificate_v12(certPath, priPath, authStr,
        randomNumber, 0);
  }

  /**
   * The char[] entry point, at level 0.
   */
  public static String exportCertificate_v12(String[] certPath, String[] priPath,
      char[] authStr, char[] randomNumber) throws Exception {
    return exportCertificateV12(certPath, priPath, authStr, randomNumber, 0);
  }

    /**
     * Reads the key from the configured storage type; the declared exception comes from
     * checkPrivateKeyPassword, for example when the key is null.
     */
    @Deprecated
    public static boolean checkPassword(String certPath, String pwd, boolean isCsp) throws INIXSAFEException{
        return checkPassword(ContextManager.getContext(), certPath, pwd.toCharArray(), isCsp ? 1 : 0);
    }

    /**
     * Same as the isCsp overload, but with an explicit security level.
     */
    @Deprecated
    public static boolean checkPassword(String certPath, String pwd, int securityLevel) throws Exception{
        return checkPrivateKeyPassword(CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), certPath), pwd.toCharArray(), securityLevel);
    }

    /**
     * Returns true whenever removal does not throw; failures reach the caller as exceptions, never
     * as false.
     */
    public static boolean deleteUserCert(String certPath) throws INIXSAFEException{
        CertStorageManager.removeCertificateAndPrivateKey(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), certPath);
        return true;
    }

  /**
   * Parses with the platform X.509 CertificateFactory; malformed input raises CertificateException
   * rather than returning null.
   */
  public static X509Certificate getX509Certificate(byte[] certBytes) throws CertificateException {
      CertificateFactory cf = CertificateFactory.getInstance("X.509");
      X509Certificate cert = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(certBytes));
      return cert;
  }
  
  /**
   * Lower-case hex without leading zeros; for example, serial 255 gives "ff".
   */
  public static String getSerialNumber(X509Certificate certificate) {
      return certificate.getSerialNumber().toString(16);
  }

  /**
   * Prints the decimal value, then the two's-complement bytes in hex. For example, 255 prints as
   * 255 followed by two bytes, 00 and FF, because toByteArray adds a sign byte when the top bit is
   * set.
   */
  public static String getSerialNumber(BigInteger serialBigInt) {
      return serialBigInt.toString(10) + " " + "(0x" + Hex.dumpHex(serialBigInt.toByteArray(), ' ') + ")";    
  }
  
    /**
     * Builds the display text for a 1-based version number: 3 gives "V3 (0x02)". The "0x0" prefix
     * is literal, so the result reads as a two-digit hex byte only for versions 1 to 10.
     */
    public static String getCertVersion(int version){
        return "V" + version + " (0x0" + (version-1) + ")";
    }
    
    public static byte[] filePathToByteArray(String filePath) throws INICoreException, FileNotFoundException {
      return Converter.filePathToByteArray(filePath);
    }
    
    /**
     * Falls back to the full issuer DN text when the DN is not the library Name type or has no O
     * attribute; any exception from the cast or from the index-0 lookup is swallowed.
     */
    public static String getIssuerO(X509Certificate certificate){
        final String ISSUER_DN_O = "O";
        String civilInfo = certificate.getIssuerDN().toString();
        try {
            civilInfo = ((com.lordara.asn1.useful.Name)certificate.getIssuerDN()).get(ISSUER_DN_O)[0];
        } catch(Exception e) {}
        return civilInfo;
    }

    /**
     * Upper-cases the parent's extracted value using the default locale.
     */
    public static String getOValue(String issuerDN, String tagName) {
      return getValueFromDN(issuerDN, tagName).toUpperCase();
    }

    /**
     * Takes the first CN of the subject, logs it, and trims everything after the last ')'. The
     * cast needs the DN to be the library Name type; any exception, such as a failed cast or a
     * missing CN, gives the empty string.
     */
    public static String getSimpleSubjectCN(X509Certificate certificate) {
      String simpleCN = "";
      try {
        Name dn = (Name) certificate.getSubjectDN();
        final int CN_INDEX = 0;
        simpleCN = dn.get("CN")[CN_INDEX];
        IniSafeLog.info("CN값 : " + simpleCN);
        simpleCN = stripTrailingParenthetical(simpleCN);
        return simpleCN;
      } catch(Exception e) {
        IniSafeLog.warn(e.getMessage());
      }
      return "";
    }

  // Cuts off everything after the last closing parenthesis.
  public static String stripTrailingParenthetical(String value) {
    // The parenthesis itself is kept: "name(1234)xyz" becomes "name(1234)". A value with no ')' is
    // returned unchanged, and a null value throws inside the try and comes back as null.
    try {
        final String close = ")";

        int pos = value.lastIndexOf(close);
        if (pos != -1) {
            return value.substring(0, pos + 1);
        }
    } catch (Exception e) {
    }

    return value;
  }

    public static String getCNfromSubjectDN(X509Certificate certificate) {
      return com.lordara.xsafe.util.CertUtil.getCNfromSubjectDN(certificate);
  }

    /**
     * Returns the text between the first "CN=" and the next comma, or up to the end of the string
     * when CN is the last attribute; "CN=Root CA,O=Org" gives "Root CA".
     */
    public static String getIssuerCn(String issuerDn) {
        int start = issuerDn.indexOf("CN=") + 3;
        String issuerCn = issuerDn.substring(start);
        int end = issuerCn.indexOf(",");
        issuerCn = issuerCn.substring(0, end != -1 ? end : issuerCn.length());
        return issuerCn;
    }

    /**
     * Matches a fixed set of issuer codes case-insensitively and returns a fixed display string
     * for each. Upper-casing uses Locale.ENGLISH, so matching does not depend on the device
     * locale. An unknown code is returned exactly as passed, not upper-cased.
     */
    public static String getConvertIssuerLanguageToKorean(String issuerStrings) {

        String issuer = issuerStrings.toUpperCase(Locale.ENGLISH);

        switch (issuer) {
          case "TRADESIGN":
              issuer = "\ud55c\uad6d\ubb34\uc5ed\uc815\ubcf4\ud1b5\uc2e0";
              break;
          case "SIGNKOREA":
              issuer = "\ucf54\uc2a4\ucf64";
              break;
          case "FENDETRA":
              issuer = "\ud55c\uad6d\uc804\uc790\uc778\uc99d";
              break;
          case "SIGNGATE":
              issuer = "\ud55c\uad6d\uc815\ubcf4\uc778\uc99d";
              break;
          case "ZENBEVEX":
              issuer = "\uae08\uc735\uacb0\uc81c\uc6d0";
              break;
          case "NCA":
              issuer = "\ud55c\uad6d\uc815\ubcf4\uc0ac\ud68c\uc9c4\ud765\uc6d0";
              break;
          case "GPKI":
              issuer = "\ud589\uc815\uc804\uc790\uc11c\uba85";
              break;
          default:
              issuer = issuerStrings;
              break;
        }

        return issuer;
    }

    public static String getInternalBasePath(Context context){
     return StorageUtil.getInternalBasePath(context);
    }

    public static String getExternalBasePath() {
        return StorageUtil.getExternalBasePath();
    }
  public static ArrayList<String> getInternalOtherBasePathList(Context context){
    return StorageUtil.getInternalOtherBasePathList(context);
  }

  public static boolean isReadPermissionGranted(final Context context, final Uri basePath) {
    return com.lordara.xsafe.util.CertUtil.isReadPermissionGranted(context, basePath);
  }
  
  public static boolean isWritePermissionGranted(final Context context, final Uri basePath) {
    return com.lordara.xsafe.util.CertUtil.isWritePermissionGranted(context, basePath);
  }
  
  public static String getCertType(X509Certificate certificate, String[] caFilterList,
      boolean includesCANameInCertType) {
    return com.lordara.xsafe.util.CertUtil.getCertType(certificate, caFilterList,
        includesCANameInCertType);
  }
  
  public static int getGPKIClass(X509Certificate certificate) {
    return com.lordara.xsafe.util.CertUtil.getGPKIClass(certificate);
  }

  public static ArrayList<byte[][]> getCertPriListFromNpkiDir(Context context, DocumentFile basePathDocument){
    return com.lordara.xsafe.util.CertUtil.getCertPriListFromNpkiDir(context, basePathDocument);
  }

  public static String getHashAlgorithm(X509Certificate certificate){
    return com.lordara.xsafe.util.CertUtil.getHashAlgorithm(certificate);
  }

  /**
   * Falls back to "SHA-256" when the certificate cannot be loaded from storage or the lookup
   * fails; those exceptions are printed, not propagated.
   */
  public static String getHashAlgorithm(String certPath) {
    String hashAlgorithm;
    try {
      hashAlgorithm = getHashAlgorithm(CertStorageManager.loadCertificate(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), certPath));
    } catch (Exception e) {
      e.printStackTrace();
      hashAlgorithm = "SHA-256";
    }
    return hashAlgorithm;
  }

  /**
   * Same fallback for raw certificate bytes; the initial empty string is always overwritten,
   * either by the lookup or by the default.
   */
  public static String getHashAlgorithm(byte[] certBytes) {
    String hashAlgorithm = "";
    try {
      hashAlgorithm = getHashAlgorithm(x509CertificateInfo.loadCertificate(certBytes));
    } catch (Exception e) {
      e.printStackTrace();
      hashAlgorithm = "SHA-256";
    }
    return hashAlgorithm;
  }
  /**
   * A null or blank filter accepts every certificate. Otherwise the filter is a '|'-separated list
   * of issuer DNs; each entry is parsed into a Name and compared with the parsed issuer DN, so
   * matching follows Name.equals rather than raw string equality. The closing debug line is logged
   * only when no entry matches.
   */
  public static boolean isMatchedFullCertByFilter(X509Certificate certificate,
      String filterCertsDN) {
    IniSafeLog.debug("<-- [isMatchedFullCertByFilter method]");
    if (filterCertsDN == null || filterCertsDN.trim().equals("")) {
      return true;
    } else {
      StringTokenizer st = new StringTokenizer(filterCertsDN, "|");
      while (st.hasMoreTokens()) {
        String certDN = certificate.getIssuerDN().toString();
        String filterInfo = st.nextToken();
        Name name1 = new Name(certDN);
        Name name2 = new Name(filterInfo);
        if (name1.equals(name2)) {
          return true;
        }
      }
    }
    IniSafeLog.debug("--> [isMatchedFullCertByFilter method]");
    return false;
  }

  /**
   * Accepts the type label in either of two fixed spellings; a null type gives false, and a null
   * certInfo throws.
   */
  public static boolean isPrivateCert(CertInfo certInfo) {
    return "Private Certificate".equals(certInfo.type) || "사설 인증서".equals(certInfo.type);
  }

  /**
   * Takes the text after the first "CN=" up to the next comma, then trims after the last ')':
   * "CN=abc(01),O=x" gives "abc(01)". When CN is the last attribute there is no comma,
   * substring(0, -1) throws, and the empty string is returned.
   */
  public static String getSimpleSubjectCN(String subjectDn){
    String simpleCN = "";

    try {
      int start = subjectDn.indexOf("CN=") + 3;
      String concreteCN = subjectDn.substring(start);

      int end = concreteCN.indexOf(",");
      simpleCN = concreteCN.substring(0, end);
      simpleCN = stripTrailingParenthetical(simpleCN);


      return simpleCN;
    } catch(Exception e) {
      IniSafeLog.warn(e.getMessage());
    }
    return simpleCN;
  }

  /**
   * Returns the JCA algorithm name, for example "SHA256withRSA".
   */
  public static String getCertSigAlg(X509Certificate cert){
    return cert.getSigAlgName();
  }

  /**
   * Despite the parameter names, this is a whole-string, case-insensitive membership test against
   * a '|'-separated list. An empty list accepts everything; otherwise an empty subjectDN is
   * rejected. For example, list "a|B" with subjectDN "b" gives true, while "b,c" gives false
   * because entries are not split further.
   */
  public static boolean matchesAnyOf(String subjectDN, String simplePolicyOid) {
    boolean isWhiteListInSubejctDN = false;

    if (simplePolicyOid == null || simplePolicyOid.isEmpty()) {
      return true;
    }
    if(subjectDN == null || subjectDN.isEmpty()) {
      return false;
    }
    // The pipe is escaped because split takes a regex, and an unescaped "|" would split between
    // every character.
    String[] x509SubjectDNSplit = simplePolicyOid.split("\\|");

    for (String cwlEntry : x509SubjectDNSplit) {
      if (subjectDN.equalsIgnoreCase(cwlEntry)) {
        isWhiteListInSubejctDN = true;
        break;
      }
    }
    if (!isWhiteListInSubejctDN) {
      return false;
    }
    return true;
  }

    public static String getValueFromDN(String issuerDN, String tagName) {
        return com.lordara.xsafe.util.CertUtil.getValueFromDN(issuerDN, tagName);
    }

  public static boolean canFileRead(String absoluteFilePath) {
    return StorageUtil.canFileRead(absoluteFilePath);
  }

    /**
     * Returns exactly the parent's verdict.
     */
    public static boolean isSignCert(X509Certificate certificate){
        if(com.lordara.xsafe.util.CertUtil.isSignCert(certificate)){
            return true;
        }
        return false;
    }

    public static boolean isKROID(X509Certificate certificate){
        return com.lordara.xsafe.util.CertUtil.isKROID(certificate);
    }

    public static boolean isGPKICert(X509Certificate certificate){
        return com.lordara.xsafe.util.CertUtil.isGPKICert(certificate);
    }


  /**
   * Decrypts the keypad-protected PKCS#12 password, parses the pkcs12 string, and returns one
   * byte[][] per entry. Callers in this class read index 0 as the certificate and index 1 as the
   * still-encrypted private key.
   */
  public static ArrayList<byte[][]> importCertificateV12ReturnData(String pkcs12, char[] authStr, int nKeypadSecurity) throws INIXSAFEException {
    IniSafeLog.debug("<-- [importCertificate_v12()]");
    IniSafeLog.debug("- pkcs12 : " + pkcs12);

    ArrayList<byte[][]> ret = new ArrayList<byte[][]>();
    char[] decryptedAuthStr = null;
    try {
      decryptedAuthStr = KeyPadCipher.getDecryptedString(authStr, nKeypadSecurity);
      Vector<?> fullCertsAndEncKeys = INIHandlerKeyPair.loadsPKCS12(pkcs12, decryptedAuthStr);

      int certCount = fullCertsAndEncKeys.size();
      IniSafeLog.debug("#### " + certCount + " certificates from PKCS12.");
      for (int i=0; i<certCount; i++)
      {
        ret.add((byte[][])fullCertsAndEncKeys.get(i));
      }
    } catch (Exception e) {
      // Library errors are told apart by their message text: known messages map to codes 4000 to
      // 4004, with 4000 meaning a wrong password, and any other message becomes a generic import
      // failure without a code.
      switch (e.getMessage()) {
        case "NoSuchAlgorithmException":
          throw new INIXSAFEException("지원하지 않는 알고리즘입니다.", e, "4001");
        case "NoSuchProviderException":
          throw new INIXSAFEException("지원하지 않는 Provider 입니다.", e, "4002");
        case "PKCS12Exception":
          throw new INIXSAFEException("PKCS12 형식이 아닙니다.", e, "4003");
        case "ASN1Exception":
          throw new INIXSAFEException("잘못된 데이터입니다.", e, "4004");
        case "BadPaddingException":
          throw new INIXSAFEException("개인키 비밀번호가 맞지 않습니다.", e, "4000");
        default:
          throw new INIXSAFEException("인증서 가져오기에 실패했습니다.", e);
      }

    } finally {

      // Zeroes the plain password whether parsing succeeded or not; authStr itself is left as the
      // caller passed it.
      if (decryptedAuthStr != null)
          Arrays.fill(decryptedAuthStr, (char) 0x00);

    }
    IniSafeLog.debug("--> [importCertificate_v12 method]");
    return ret;
  }

  /**
   * Stores each parsed pair with its key still encrypted under the PKCS#12 password. Pairs saved
   * before a later failure stay stored, since nothing here removes them. An INIXSAFEException
   * passes through unchanged; other exceptions are wrapped.
   */
  public static boolean importCertificateV12(String pkcs12, char[] authStr, int nKeypadSecurity)
      throws INIXSAFEException {
    try {
      ArrayList<byte[][]> certs = importCertificateV12ReturnData(pkcs12, authStr, nKeypadSecurity);
      for(byte[][] cert : certs) {

        X509Certificate x509 = x509CertificateInfo.loadCertificate(cert[0]);
        byte[] encryptedPrivateKey = cert[1];
        CertStorageManager.saveCertificateAndPrivateKey(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), x509, encryptedPrivateKey, false, false);
      }
      return true;
    } catch(INIXSAFEException e) {
      throw e;
    }catch (Exception e) {
      throw new INIXSAFEException("인증서 가져오기에 실패했습니다.", e);
    }
  }

  /**
   * Like importCertificateV12, but each key is re-encrypted from authStr to reEncAuthStr before
   * saving. Both passwords are still keypad-protected here and are decrypted again for each entry
   * inside reencryptPrivateKey.
   */
  public static boolean importCertificateV12WithNewPassword(String pkcs12,
      char[] authStr, char[] reEncAuthStr, int nKeypadSecurity) throws INIXSAFEException {
    try {
      ArrayList<byte[][]> certs = importCertificateV12ReturnData(pkcs12, authStr, nKeypadSecurity);
      for(byte[][] cert : certs) {
        X509Certificate x509 = x509CertificateInfo.loadCertificate(cert[0]);
        byte[] encryptedPrivateKey = reencryptPrivateKey(cert[1], authStr, reEncAuthStr, nKeypadSecurity);
        // reencryptPrivateKey signals failure with null, so it is turned into an exception here,
        // and the catch below wraps it as the generic import error.
        if (encryptedPrivateKey == null) {
          throw new Exception("개인키 재암호화에 실패했습니다.");
        }
        CertStorageManager.saveCertificateAndPrivateKey(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), x509, encryptedPrivateKey, false, false);
      }
      return true;
    } catch(INIXSAFEException e) {
      throw e;
    }catch (Exception e) {
      throw new INIXSAFEException("인증서 가져오기에 실패했습니다.", e);
    }
  }

  /**
   * Decrypts both keypad-protected passwords at the same level and lets the key library re-encrypt
   * the key. Any failure is logged and gives null instead of an exception, so callers must check
   * for null.
   */
  public static byte[] reencryptPrivateKey(byte[] encPrivateKey, char[] oldAuthStr, char[] newAuthStr, int nKeypadSecurity) {
    byte[] newPrivateKey = null;
    char[] decryptedOldAuthStr = null;
    char[] decryptedNewAuthStr = null;
    try {
      decryptedOldAuthStr = KeyPadCipher.getDecryptedString(oldAuthStr, nKeypadSecurity);
      decryptedNewAuthStr = KeyPadCipher.getDecryptedString(newAuthStr, nKeypadSecurity);
      newPrivateKey = INIHandlerKeyPair.doPrivateKeyChangePassword(encPrivateKey, decryptedOldAuthStr, decryptedNewAuthStr);
    } catch (Exception e) {
      IniSafeLog.error(e.toString(),e);
    } finally {
      if (decryptedOldAuthStr != null) Arrays.fill(decryptedOldAuthStr, (char) 0x00);
      if (decryptedNewAuthStr != null) Arrays.fill(decryptedNewAuthStr, (char) 0x00);
    }

    return newPrivateKey;
  }

  /**
   * Both passwords are keypad-decrypted at securityLevel. certPath and priPath are read by index
   * up to certPath.length, so priPath needs at least as many entries as certPath.
   */
  public static String exportCertificateV12(String[] certPath, String[] priPath, char[] authStr, char[] nKeypadSecurity, int securityLevel)
      throws Exception {
    IniSafeLog.debug("<-- [CertUtil.exportCertificate_v12()");
    IniSafeLog.debug("- certPath : " + Arrays.toString(certPath));
    IniSafeLog.debug("- priPath : " + Arrays.toString(priPath));
    char[] decryptedAuthStr = null;
    char[] decryptedNKeypadSecurity = null;
    final String result;

    try {
      decryptedAuthStr = KeyPadCipher.getDecryptedString(authStr, securityLevel);
      decryptedNKeypadSecurity = KeyPadCipher.getDecryptedString(nKeypadSecurity, securityLevel);

      // Both arrays are sized from certPath, so an empty certPath passes two empty arrays to
      // savePKCS12.
      X509Certificate[] userCert = new X509Certificate[certPath.length];
      PrivateKey[] encryptedKey = new PrivateKey[certPath.length];

      for(int i = 0; i < certPath.length; i++) {
        userCert[i] = CertStorageManager.loadCertificate(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), certPath[i]);
        IniSafeLog.debug("- userCert[" + i + "]: " + Hex.dumpHex(userCert[i].getEncoded()));

        // keys are opened with the key password; the PKCS#12 is protected with the second password
        encryptedKey[i] = CertStorageManager.loadPrivateKey(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), priPath[i], decryptedAuthStr, 0);
      }

      byte[] ret = INIHandlerKeyPair.savePKCS12(userCert, encryptedKey, decryptedNKeypadSecurity);
      // The result is Base64 text of the PKCS#12 bytes.
      result = new String(Base64Util.encode(ret));
      IniSafeLog.debug("- result : " + result);
      IniSafeLog.debug("--> [CertUtil.exportCertificate_v12()");
    } finally {
      if(decryptedAuthStr != null) Arrays.fill(decryptedAuthStr, (char) 0x00);
      if(decryptedNKeypadSecurity != null) Arrays.fill(decryptedNKeypadSecurity, (char) 0x00);
    }

    return result;
  }

  /**
   * Produces Base64 of SEED/CBC ciphertext over "<Base64 key>||<PEM-style certificate>". The
   * cipher secret nRandom is used as given, not keypad-decrypted: with d1 = digest(nRandom), the
   * IV is the first 16 bytes of d1 and the key is the first 16 bytes of digest(d1). ti names the
   * digest algorithm.
   */
  public static String exportCertificateV11(String certPath, String priPath,
      char[] nRandom, char[] nKey, char[] nKeypadSecurity, int securityLevel, String ti) throws Exception {
    IniSafeLog.debug("<-- [CertUtil.exportCertificate_v11()");
    final String result;
    char[] decryptedNKey = null;
    char[] decryptedNKeypadSecurity = null;

    try {
      X509Certificate cert = CertStorageManager.loadCertificate(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), certPath);
      byte[] privateKey = CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), priPath);
      
      // re-encrypt the key with the new password when it differs from the current one
      if(nKeypadSecurity != null && nKey != null && !Arrays.equals(nKey,nKeypadSecurity)){
        // Only this branch decrypts passwords: nKey opens the stored key, and nKeypadSecurity is
        // the password the key is re-encrypted under.
        decryptedNKey = KeyPadCipher.getDecryptedString(nKey, securityLevel);
        decryptedNKeypadSecurity = KeyPadCipher.getDecryptedString(nKeypadSecurity, securityLevel);
        privateKey = INIHandlerKeyPair.getEncryptedPrivateKey(
            INIHandlerKeyPair.loadPrivateKey(privateKey, decryptedNKey), decryptedNKeypadSecurity);
      }
      // SEED uses a 16-byte key and a 16-byte block, so only the first 16 digest bytes are kept;
      // SHA1's 20-byte output covers both slices.
      byte[] key = new byte[16];
      byte[] iv = new byte[16];
      INIMessageDigest messageDigest = new INIMessageDigest();

      byte[] bAuth = Converter.charArrayToByteArray(nRandom);

      byte[] mesDigest = null;
      if (ti == null || ti.isEmpty()) {
        ti = "SHA1";
      }
      mesDigest = messageDigest.doDigest(bAuth, ti);
      System.arraycopy(messageDigest.doDigest(mesDigest, ti), 0, key, 0, 16);
      System.arraycopy(mesDigest, 0, iv, 0, 16);
      String certString = "-----BEGIN CERTIFICATE-----\n";
      certString += new String(Base64Util.encode(cert.getEncoded()));
      certString += "-----END CERTIFICATE-----\n";

      // importCertificate splits on the first "||". Base64 text cannot contain '|', so the key
      // part is recovered intact.
      byte[] privateKeyAndCert = (new String(Base64Util.encode(privateKey)) + "||" + certString).getBytes();
      
      INICipher iniCipher = new INICipher();
      // SEED in CBC mode with PKCS5 padding, the same transform importCertificate decrypts with.
      privateKeyAndCert = iniCipher.Symmetric_encrypt(key, iv, "SEED/CBC/PKCS5Padding", privateKeyAndCert);
      result = new String(Base64Util.encode(privateKeyAndCert));
      IniSafeLog.debug("--> [CertUtil.exportCertificate_v11()");
    } finally {
      if(decryptedNKey != null) Arrays.fill(decryptedNKey, (char) 0x00);
      if(decryptedNKeypadSecurity != null) Arrays.fill(decryptedNKeypadSecurity, (char) 0x00);
    }

    return result;
  }
  
  /**
   * Uses the same "key||cert" packing as exportCertificateV11, but with two separate secrets used
   * as given: the SEED key is the first 16 bytes of SHA1(authStr) and the IV the first 16 bytes of
   * SHA1(nKey). This is the derivation importCertificate applies with authStr as its auth string,
   * nKey as ssnStr, and SHA1.
   */
  public static String exportCertificateV10(String certPath, String priPath, char[] authStr,
      char[] nKey, char[] nKeypadSecurity, char[] nKeypadSecurityNew, int securityLevel) throws Exception {
    final String result;
    char[] decryptedNKey = null;
    char[] decryptedNKeypadSecurity = null;

    try {
      X509Certificate cert = CertStorageManager.loadCertificate(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), certPath);
      byte[] privateKey = CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), priPath);
      
      // re-encrypt the key with the new password when it differs from the current one
      if(nKeypadSecurity != null && nKeypadSecurityNew != null && !Arrays.equals(nKeypadSecurity, nKeypadSecurityNew)) {
        // Despite its name, decryptedNKey receives the decrypted new password, while
        // nKeypadSecurity is the current password that opens the stored key.
        decryptedNKeypadSecurity = KeyPadCipher.getDecryptedString(nKeypadSecurity, securityLevel);
        decryptedNKey = KeyPadCipher.getDecryptedString(nKeypadSecurityNew, securityLevel);
        privateKey = INIHandlerKeyPair.getEncryptedPrivateKey(INIHandlerKeyPair.loadPrivateKey(privateKey, decryptedNKeypadSecurity), decryptedNKey);
      }
      
      byte[] key = new byte[16];
      byte[] iv = new byte[16];
      INIMessageDigest messageDigest = new INIMessageDigest();
  
      byte[] bAuth = Converter.charArrayToByteArray(authStr);
      byte[] nB = Converter.charArrayToByteArray(nKey);
  
      byte[] mesDigest = messageDigest.doDigest(bAuth, "SHA1");
      System.arraycopy(mesDigest, 0, key, 0, 16);
      
      mesDigest = messageDigest.doDigest(nB, "SHA1");
      System.arraycopy(mesDigest, 0, iv, 0, 16);
      
      String certString = "-----BEGIN CERTIFICATE-----\n";
      certString += new String(Base64Util.encode(cert.getEncoded()));
      certString += "-----END CERTIFICATE-----\n";
  
      byte[] privateKeyAndCert = (new String(Base64Util.encode(privateKey)) + "||" + certString).getBytes();
      
      INICipher iniCipher = new INICipher();
      privateKeyAndCert = iniCipher.Symmetric_encrypt(key, iv, "SEED/CBC/PKCS5Padding", privateKeyAndCert);
      result = new String(Base64Util.encode(privateKeyAndCert));
      
    } finally {
      if(decryptedNKey != null) Arrays.fill(decryptedNKey, (char) 0x00);
      if(decryptedNKeypadSecurity != null) Arrays.fill(decryptedNKeypadSecurity, (char) 0x00);
    }

    return result;
  }

  public static byte[] getPrivateKey(String certPath) throws Exception{
    return CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), certPath);
  }

  public static X509Certificate getCertificate(String certPath) throws Exception{
    return CertStorageManager.loadCertificate(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), certPath);
  }

  /**
   * sessionType is passed to storage as the storage type instead of the configured default, with
   * alias as the storage path.
   */
  public static byte[] getPrivateKey(String alias, int sessionType) throws Exception{
    return CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), sessionType, alias);
  }
  public static X509Certificate getCertificate(String alias, int sessionType) throws Exception{
    return CertStorageManager.loadCertificate(ContextManager.getContext(), sessionType, alias);
  }

  /**
   * Password decryption runs before the try, so a KeyPadCipher failure propagates as it is and
   * nothing gets zeroed. Only a failure to open the key is wrapped in INIXSAFEException;
   * importCertificate relies on this as a password check.
   */
  public static PrivateKey loadPrivateKey(byte[] encryptedKey, char[] nKeypadSecurity, int securityLevel) throws Exception {
    char[] decryptedNKeypadSecurity = null;
    decryptedNKeypadSecurity = KeyPadCipher.getDecryptedString(nKeypadSecurity, securityLevel);
    try {
      return INIHandlerKeyPair.loadPrivateKey(encryptedKey, decryptedNKeypadSecurity);
    } catch (Exception e) {
      throw new INIXSAFEException(e);
    } finally {
      if(decryptedNKeypadSecurity != null)	Arrays.fill(decryptedNKeypadSecurity, (char) 0x00);
    }
  }

  /**
   * Returns true when the decrypted password opens the key with either loader, tried in order.
   * Only a null key throws, with code 2006; every other failure gives false.
   */
  public static boolean checkPrivateKeyPassword(byte[] privateKey, char[] nKey, int securityLevel) throws INIXSAFEException {
    if (privateKey == null) {
      IniSafeLog.error("개인키가 null 입니다.");
      throw new INIXSAFEException("개인키가 null 입니다.", "2006");
    }
    char[] decryptedNKey = null;
    boolean result = false;

    try {
      decryptedNKey = KeyPadCipher.getDecryptedString(nKey, securityLevel);
      try {
        INIHandlerKeyPair.loadPrivateKey(privateKey, decryptedNKey);
        result = true;
      } catch (Exception e) {
        try {
          INIHandlerKeyPair.loadUserPrivateKey(privateKey, decryptedNKey);
          result = true;
        } catch (Exception e1) {
          // Logs the first loader's error, not the fallback loader's.
          IniSafeLog.error(e.toString(), e);
        }
      }
    } catch (Exception e) {
      // a password that cannot be decrypted counts as a mismatch
    } finally {
      if (decryptedNKey != null)  Arrays.fill(decryptedNKey, (char) 0x00);
    }
    return result;
  }

  /**
   * Appends the keypad-decrypted password to vid using the parent's concat, then checks the result
   * through checkVidRandom, where nRandom unlocks the key at the same level. Any failure is
   * wrapped in INIXSAFEException, and both the decrypted password and the combined VID are zeroed.
   */
  public static boolean checkVIDLegacy(String signCertPath, String priKeyPath,
      char[] vid, char[] nKeypadSecurity, char[] nRandom, int securityLevel) throws INIXSAFEException {
    final boolean result;
    char[] decryptedNKeypadSecurity = null;
    char[] fullVid = null;
    
    try {
      decryptedNKeypadSecurity = KeyPadCipher.getDecryptedString(nKeypadSecurity, securityLevel);
      fullVid = com.lordara.xsafe.util.CertUtil.concat(vid, new char[][] {decryptedNKeypadSecurity});
      result = checkVidRandom(signCertPath, priKeyPath, fullVid, nRandom, securityLevel);
    } catch (Exception e) {
      throw new INIXSAFEException("인증서 본인확인에 실패했습니다.", e);
    } finally {
      if(decryptedNKeypadSecurity != null) Arrays.fill(decryptedNKeypadSecurity, (char) 0x00);
      if(fullVid != null) Arrays.fill(fullVid, (char) 0x00);
    }

    return result;
  }

  /**
   * Decrypts the password for the private key and asks the key library for the VID random held in
   * the encrypted key bytes. It returns the certificate helper's checkVID verdict for vid and that
   * random; vid itself is used as given, not keypad-decrypted.
   */
  public static boolean checkVidRandom(String signCertPath, String priKeyPath,
      char[] vid, char[] nRandom, int securityLevel) throws Exception {
    char[] decryptedValue = null;

    try {
      decryptedValue = KeyPadCipher.getDecryptedString(nRandom, securityLevel);
      X509Certificate certificate = CertStorageManager.loadCertificate(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), signCertPath);
      byte[] privateKey = CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), priKeyPath);
      byte[] randomValue = INIHandlerKeyPair.getVIDRandom(privateKey, decryptedValue);

      com.lordara.xsafe.util.x509CertificateInfo x509 = new com.lordara.xsafe.util.x509CertificateInfo();
      return x509.checkVID(certificate, vid, randomValue);
    } finally{
      if(decryptedValue != null) Arrays.fill(decryptedValue, (char) 0x00);
    }
  }

  /**
   * Reverses the "key||cert" export format: it decrypts encInfo, splits it, optionally verifies
   * the key password, and stores the pair. Error codes are 2004 for decoding or derivation
   * failures, 1001 for decryption, 2002 when the separator is missing, and 2001 for storage
   * failures; an INIXSAFEException from the password check passes through unchanged.
   */
  public static String[] importCertificate(final char[] ssnStr, final char[] authStr,
      final String encInfo, final char[] nKeypadSecurity,
      final int securityLevel, String eusSignAlgo) throws INIXSAFEException
  {
    IniSafeLog.debug("<-- [importCertificate()]");
    IniSafeLog.debug("- encinfo : " + encInfo);

    // A null or empty digest name defaults to SHA1, the digest exportCertificateV10 uses.
    if (eusSignAlgo == null || eusSignAlgo.isEmpty()) {
      eusSignAlgo = "SHA1";
    }

    byte[] decippheredInfoArr;
    byte[] licTmp;
    byte[] bAuth = null;
    byte[] nSsnStr = null;
    byte[] decipherTable = new byte[16];
    byte[] vidRandomArr = new byte[16];

    // key from the auth string digest, IV from the SSN digest (or the digest of the auth digest)
    try {
      // Base64 decoding runs inside this try, so malformed encInfo is reported with code 2004
      // rather than as a decryption error.
      licTmp = Base64Util.decode(encInfo.getBytes());
      INIMessageDigest messageDigest = new INIMessageDigest();
      bAuth = Converter.charArrayToByteArray(authStr);

      byte[] mesDigest = messageDigest.doDigest(bAuth, eusSignAlgo);
      System.arraycopy(mesDigest, 0, decipherTable, 0, 16);

      if (ssnStr == null) {
        mesDigest = messageDigest.doDigest(mesDigest, eusSignAlgo);
        System.arraycopy(mesDigest, 0, vidRandomArr, 0, 16);
      } else {
        nSsnStr = Converter.charArrayToByteArray(ssnStr);
        mesDigest = messageDigest.doDigest(nSsnStr, eusSignAlgo);
        System.arraycopy(mesDigest, 0, vidRandomArr, 0, 16);
      }
    } catch (Exception e) {
      IniSafeLog.error("암호화된 인증서 또는 개인키를 읽는 중 오류가 발생하였습니다.", e);
      throw new INIXSAFEException("암호화된 인증서 또는 개인키를 읽는 중 오류가 발생하였습니다.", e, "2004");
    } finally {
      // Only the byte copies of the secrets are zeroed; the char[] inputs belong to the caller.
      if (bAuth != null)  Arrays.fill(bAuth, (byte) 0x00);
      if (nSsnStr != null)  Arrays.fill(nSsnStr, (byte) 0x00);
    }

    try {
      INICipher iniCipher = new INICipher();
      decippheredInfoArr = iniCipher.Symmetric_decrypt(decipherTable, vidRandomArr, "SEED/CBC/PKCS5Padding", licTmp);
    } catch (Exception e1) {
      IniSafeLog.error("Failure to Decrypt: 복호화 오류가 발생하였습니다.", e1);
      throw new INIXSAFEException("Failure to Decrypt: 복호화 오류가 발생하였습니다.", e1, "1001");
    }


    String decippherdStr = new String(decippheredInfoArr);
    int splitIndex = decippherdStr.indexOf("||");
    // Text without a separator is reported as having no posted certificate, with code 2002.
    if (splitIndex <= -1) {
      IniSafeLog.error("게시된 인증서가 없습니다. PC에서 인증서 보내기를 수행하십시오.");
      throw new INIXSAFEException("게시된 인증서가 없습니다. PC에서 인증서 보내기를 수행하십시오.", "2002");
    }

    final String receivedPKBlock = decippherdStr.substring(0, splitIndex);
    final String receivedPemCertStr = decippherdStr.substring(splitIndex + 2);
    final String[] certRegResult;

    try {
      X509Certificate x509receivedCert = x509CertificateInfo.loadCertificate(receivedPemCertStr);
      byte[] encryptedPrivateKey = Base64Util.decode(receivedPKBlock.getBytes());

      // checks the key password before the key is stored
      if (nKeypadSecurity != null && nKeypadSecurity.length > 0) {
        // The returned key is discarded. A wrong password throws INIXSAFEException, which the
        // first catch rethrows as it is, so no pair is saved.
        loadPrivateKey(encryptedPrivateKey, nKeypadSecurity, securityLevel);
      }

      // The String[] returned by storage goes back to the caller unchanged.
      certRegResult = CertStorageManager.saveCertificateAndPrivateKey(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), x509receivedCert, encryptedPrivateKey, false, false);
    } catch (INIXSAFEException e1) {
      throw e1;
    } catch (Exception e) {
      IniSafeLog.error("인증서를 저장하는 중 오류가 발생하였습니다.", e);
      throw new INIXSAFEException("인증서를 저장하는 중 오류가 발생하였습니다.", e, "2001");
    }

    IniSafeLog.debug("--> [importCertificate method]");
    return certRegResult;
  }

  /**
   * Delegates to the Context overload, using the context from ContextManager.
   */
  public static boolean checkPassword(final String priPath, char[] nKey, int securityLevel) throws Exception {
    return checkPassword(ContextManager.getContext(), priPath, nKey, securityLevel);
  }
  /**
   * Level 0 variant that reads the key from the configured storage type.
   */
  public static boolean checkPassword(final String priPath, char[] nKey) throws Exception {
    return checkPrivateKeyPassword(CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), priPath), nKey, 0);
  }

  public static boolean checkPassword(final Context context, final String priKeyPath, char[] pwd, int securityLevel) throws INIXSAFEException {
    byte[] privateKeyBytes = CertStorageManager.loadPrivateKeyBytes(context, INISAFEXSAFE.getUseStorageType(), priKeyPath);
    return checkPrivateKeyPassword(privateKeyBytes, pwd, securityLevel);
  }

  /**
   * The null-key error is logged and reported as false instead of being thrown.
   */
  public static boolean checkPassword(byte[] privateKeyBytes, char[] pwd) {
    try {
      return checkPrivateKeyPassword(privateKeyBytes, pwd, 0);
    } catch (INIXSAFEException e) {
      IniSafeLog.error("비밀번호 체크에 실패하였습니다.", e);
      return false;
    }
  }

  /**
   * Uses certInfo.priPath, so a null certInfo throws before any password handling.
   */
  public static boolean changePassword(Context context, CertInfo certInfo, char[] orgPWD, char[] newPWD){
    return changeKeyPassword(context, certInfo.priPath, orgPWD, newPWD, 0);
  }
  public static boolean changePassword(String priKeyPath, char[] orgPWD, char[] newPWD) {
    return changeKeyPassword(ContextManager.getContext(), priKeyPath, orgPWD, newPWD, 0);
  }

  public static boolean changePassword(String priKeyPath, char[] orgPWD, char[] newPWD, int securityLevel) throws Exception {
    return changeKeyPassword(ContextManager.getContext(), priKeyPath, orgPWD, newPWD, securityLevel);
  }

  /**
   * Decrypts both passwords, re-encrypts the stored key, and writes it back to the same path.
   * Saving is the last step, so any earlier failure leaves the stored key as it was. All failures
   * are logged and give false instead of an exception.
   */
  public static boolean changeKeyPassword(Context context, String priKeyPath, char[] orgPWD, char[] newPWD, int securityLevel) {
    char[] decryptedOrgPWD = null;
    char[] decryptedNewPWD = null;
    try {
      decryptedOrgPWD = KeyPadCipher.getDecryptedString(orgPWD, securityLevel);
      decryptedNewPWD = KeyPadCipher.getDecryptedString(newPWD, securityLevel);
      byte[] changedKey = INIHandlerKeyPair.doPrivateKeyChangePassword(CertStorageManager.loadPrivateKeyBytes(context, INISAFEXSAFE.getUseStorageType(), priKeyPath), decryptedOrgPWD, decryptedNewPWD);
      CertStorageManager.savePrivateKey(context, INISAFEXSAFE.getUseStorageType(), priKeyPath, changedKey);
      return true;
    } catch (Exception e) {
      IniSafeLog.error(e.toString(), e);
      return false;
    } finally {
      if (decryptedOrgPWD != null) Arrays.fill(decryptedOrgPWD, (char) 0x00);
      if (decryptedNewPWD != null) Arrays.fill(decryptedNewPWD, (char) 0x00);
    }
  }


}
