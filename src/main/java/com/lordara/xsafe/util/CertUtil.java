/*
 * Parses and classifies X.509 certificates, pairs certificate files with key files, and walks
 * Storage Access Framework folders to collect certificate and key bytes. The folder walk runs
 * getCertPriListFromNpkiDir, then collectFromNpkiRoot, collectFromUserDirs, collectCertKeyPairs,
 * readCertKeyFiles and readFileBytes, and yields four-slot byte arrays. The file-path route starts
 * at the first addCertInfo, which loads a certificate and finds its key in the same folder. It
 * then hands off to the second addCertInfo, which derives display fields and merges them into a
 * caller-owned list keyed by getCertId. All methods are static, and the only state is constant
 * filters and names.
 */
package com.lordara.xsafe.util;

import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;

import androidx.documentfile.provider.DocumentFile;

import com.lordara.core.crypto.INIMessageDigest;
import com.lordara.core.exception.INICoreException;
import com.lordara.core.x509.X509CertImpl;
import com.lordara.core.x509.x509CertificateInfo;
import com.lordara.keystore.KeyStore;
import com.lordara.pki.util.Hex;
import com.lordara.xsafe.cert.CertInfo;
import com.lordara.xsafe.cert.INIXSAFEException;
import com.lordara.xsafe.cert.InnerExtensionFilter;
import com.lordara.xsafe.util.mlog.IniSafeLog;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class CertUtil {
    /**
     * Because this is true, each guard in the first addCertInfo passes without its null test, so
     * the AssertionError throws there are not reached.
     */
    private static final boolean assertionsOff = true;
    public static final int STORAGE_ATON_WHITEBOX = 4;
    public static final int STORAGE_EXTERNAL = 1;
    public static final int STORAGE_EXTERNAL_FIRST = 5;
    public static final int STORAGE_EXTERNAL_INTERNAL = 3;
    public static final int STORAGE_INTERNAL = 2;
    public static final FileFilter CERT_FILTER = new InnerExtensionFilter(new String[]{"cer", "der", "cert", "0"});
    /**
     * KEY_FILTER selects the key files that the first addCertInfo pairs with a certificate in the
     * same folder.
     */
    public static final FileFilter KEY_FILTER = new InnerExtensionFilter(new String[]{"key", "priv"});
    /**
     * Compared case-insensitively against the subject DN in isKROID; one hit is enough.
     */
    public static final String[] CA_LIST = new String[]{"FendeTra", "KICA", "KISA", "NCASign", "SignKorea", "TradeSign", "zenbevex", "INIPASS"};

    /**
     * Returns false for both expired and not-yet-valid certificates and logs the exception;
     * checkValidity compares against the current time.
     */
    public static boolean CertValidateCheck(X509Certificate x509Certificate) {
        try {
            x509Certificate.checkValidity();
            return true;
        } catch (CertificateExpiredException e) {
            IniSafeLog.error(e.toString());
            return false;
        } catch (CertificateNotYetValidException e2) {
            IniSafeLog.error(e2.toString());
            return false;
        }
    }

    /**
     * Loads the certificate at certPath and scans its folder with KEY_FILTER for a matching key;
     * keyPath stays null when nothing matches. Load failures are logged and rethrown with code
     * "6302".
     */
    public static void addCertInfo(int type, String certPath, ArrayList<CertInfo> certList, String[] certTypeMapping, String issuerField, boolean isExternalKeyStore) throws INIXSAFEException {
        X509Certificate certificate;
        try {
            certificate = x509CertificateInfo.loadCertificateFromFile(certPath);
        } catch (Exception e) {
            IniSafeLog.error("인증서를 읽는데 실패하였습니다: " + certPath, (Throwable) e);
            throw new INIXSAFEException("인증서를 읽는데 실패하였습니다: " + certPath, e, "6302");
        }
        File parentFile = new File(certPath).getParentFile();
        if (assertionsOff || parentFile != null) {
            File[] keyFiles = parentFile.listFiles(KEY_FILTER);
            if (assertionsOff || keyFiles != null) {
                String keyPath = null;
                // Uses the GPKI class test from the cert package rather than getGPKIClass in this
                // class; a non-zero result selects base-name pairing.
                if (com.lordara.xsafe.cert.CertUtil.getGPKIClass(certificate) != 0) {
                    // GPKI: the key file shares the certificate's base name
                    if (keyFiles.length > 0) {
                        // Every key file is checked, so when several share the base name the last
                        // one listed wins; for example ABC.cer pairs with abc.key.
                        for (File file : keyFiles) {
                            String keyFileName = file.getName();
                            String keyBaseName = keyFileName.substring(0, keyFileName.lastIndexOf("."));
                            String certFileName = new File(certPath).getName();
                            String certBaseName = certFileName.substring(0, certFileName.lastIndexOf("."));
                            if (file.exists() && keyBaseName.equalsIgnoreCase(certBaseName)) {
                                keyPath = file.getAbsolutePath();
                            }
                        }
                    }
                } else {
                    // NPKI: signCert pairs with signPri, kmCert with kmPri
                    String certFileName = new File(certPath).getName().toLowerCase();
                    // Prefix pairing: a certificate whose name starts with sign takes a key
                    // starting with sign, and km pairs with km; the last match in listing order
                    // wins.
                    for (File keyFile : keyFiles) {
                        String keyFileName = keyFile.getName().toLowerCase();
                        if ((keyFileName.startsWith("sign") && certFileName.startsWith("sign")) || (keyFileName.startsWith("km") && certFileName.startsWith("km"))) {
                            keyPath = keyFile.getAbsolutePath();
                        }
                    }
                }
                // The internal flag is 0 when certPath contains the external base path and 1
                // otherwise, and the folder becomes dirPath.
                addCertInfo(type, parentFile.getAbsolutePath(), certPath, keyPath, certificate, !certPath.contains(StorageUtil.getExternalBasePath()) ? 1 : 0, certList, certTypeMapping, issuerField, isExternalKeyStore);
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    /**
     * Treats each subdirectory as one certificate set and keeps its four slots only when both the
     * sign certificate and the sign key were read, so the km slots may still be null.
     * Non-directories are skipped.
     */
    public static ArrayList<byte[][]> collectCertKeyPairs(Context context, DocumentFile[] files) {
        ArrayList<byte[][]> list = new ArrayList<>();

        for (DocumentFile file : files) {
            if (file.isDirectory()) {
                byte[][] arr = readCertKeyFiles(context, file.listFiles());
                if (arr[0] != null && arr[1] != null) {
                    list.add(readCertKeyFiles(context, file.listFiles()));
                }
            }
        }

        return list;
    }

    /**
     * Sizes the result from all parts first, then copies each later part after first in order; for
     * example concat({'a'}, {'b','c'}, {}) gives {'a','b','c'}, and an empty rest returns a copy
     * of first.
     */
    public static char[] concat(char[] first, char[]... rest) {
        int length = first.length;
        for (char[] part : rest) {
            length += part.length;
        }
        char[] result = Arrays.copyOf(first, length);
        int offset = first.length;
        for (char[] part : rest) {
            System.arraycopy(part, 0, result, offset, part.length);
            offset += part.length;
        }
        return result;
    }

    /**
     * Hands each child directory of the root to collectFromUserDirs; loose files at this level are
     * ignored.
     */
    public static ArrayList<byte[][]> collectFromNpkiRoot(Context context, DocumentFile[] files) {
        ArrayList<byte[][]> list = new ArrayList<>();

        for (DocumentFile file : files) {
            if (file.isDirectory()) {
                list.addAll(collectFromUserDirs(context, file.listFiles()));
            }
        }

        return list;
    }

    public static ArrayList<byte[][]> collectFromUserDirs(Context context, DocumentFile[] files) {
        ArrayList<byte[][]> list = new ArrayList<>();

        for (DocumentFile file : files) {
            // The test is on the whole uppercased URI string, so a directory qualifies whenever
            // "user" appears anywhere in its path, in any case.
            if (file.isDirectory() && file.getUri().toString().toUpperCase().contains("USER")) {
                list.addAll(collectCertKeyPairs(context, file.listFiles()));
            }
        }

        return list;
    }

    /**
     * Reads a local file into a buffer sized by available(). A null path throws
     * NullPointerException and a missing file throws FileNotFoundException. Other I/O errors are
     * wrapped in INICoreException. Both streams are closed in finally, and errors from closing are
     * ignored.
     */
    public static byte[] filePathToByteArray(String path) throws INICoreException, FileNotFoundException {
        FileInputStream fileInputStream = null;
        DataInputStream dataInputStream = null;
        try {
            if (path != null) {
                if (new File(path).exists()) {
                    fileInputStream = new FileInputStream(path);
                    dataInputStream = new DataInputStream(fileInputStream);
                    byte[] bytes = new byte[dataInputStream.available()];
                    dataInputStream.readFully(bytes);
                    return bytes;
                }
                throw new FileNotFoundException(path);
            }
            throw new NullPointerException("파일 경로가 null 입니다.");
        } catch (FileNotFoundException e1) {
            throw new FileNotFoundException(e1.getMessage());
        } catch (NullPointerException e2) {
            throw new NullPointerException(e2.getMessage());
        } catch (IOException e3) {
            throw new INICoreException("IOException : " + e3);
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (dataInputStream != null) {
                    dataInputStream.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * Returns the text after the first CN= up to the next comma or the end. It tries CN=, cn=, OU=
     * and ou= in that order and returns the whole DN when none appears. For example "CN=Kim,
     * OU=Dev, O=Org" gives "Kim".
     */
    public static String getCNfromSubjectDN(X509Certificate x509Certificate) {
        String subjectDN = x509Certificate.getSubjectDN().toString();
        IniSafeLog.debug("Full DN: " + subjectDN);
        int cnIndex = subjectDN.indexOf("CN=");
        if (cnIndex != -1) {
            int commaIndex = subjectDN.indexOf(",", cnIndex);
            if (commaIndex == -1) {
                commaIndex = subjectDN.length();
            }
            return subjectDN.substring(cnIndex + 3, commaIndex);
        }
        int lowerCnIndex = subjectDN.indexOf("cn=");
        if (lowerCnIndex != -1) {
            int commaIndex = subjectDN.indexOf(",", lowerCnIndex);
            if (commaIndex == -1) {
                commaIndex = subjectDN.length();
            }
            return subjectDN.substring(lowerCnIndex + 3, commaIndex);
        }
        int ouIndex = subjectDN.indexOf("OU=");
        if (ouIndex != -1) {
            int commaIndex = subjectDN.indexOf(",", ouIndex);
            if (commaIndex == -1) {
                commaIndex = subjectDN.length();
            }
            return subjectDN.substring(ouIndex + 3, commaIndex);
        }
        int lowerOuIndex = subjectDN.indexOf("ou=");
        if (lowerOuIndex != -1) {
            int commaIndex = subjectDN.indexOf(",", lowerOuIndex);
            if (commaIndex == -1) {
                commaIndex = subjectDN.length();
            }
            return subjectDN.substring(lowerOuIndex + 3, commaIndex);
        }
        return subjectDN;
    }

    /**
     * Digests issuer name, underscore and subject name with SHA256 and returns the result in hex.
     * Renewals with the same issuer and subject therefore share an ID whatever their serials, and
     * a digest failure becomes code "4001".
     */
    public static String getCertId(X509Certificate x509Certificate) throws INIXSAFEException {
        String name = x509Certificate.getIssuerDN().getName() + "_" + x509Certificate.getSubjectDN().getName();
        byte[] digest;
        try {
            digest = new INIMessageDigest().doDigest(name, "SHA256");
        } catch (Exception e) {
            throw new INIXSAFEException("인증서 ID 취득에 실패하였습니다.", e, "4001");
        }
        return Hex.dumpHex(digest);
    }

    /**
     * Expects file to be the root two levels above the USER folders, each of whose subfolders
     * holds one certificate set.
     */
    public static ArrayList<byte[][]> getCertPriListFromNpkiDir(Context context, DocumentFile file) {
        return collectFromNpkiRoot(context, file.listFiles());
    }

    public static String getCertStoragePath(X509Certificate x509Certificate) {
        // KROID is tested before GPKI, so a certificate matching both gets the NPKI path.
        if (isKROID(x509Certificate)) {
            // Example: issuer "CN=CA1, O=Org" and subject "CN=Kim" give "NPKI/Org/USER/CN=Kim".
            return "NPKI/" + getValueFromDN("O=", x509Certificate.getIssuerDN().getName()) + "/USER/" + x509Certificate.getSubjectDN().getName();
        } else if (isGPKICert(x509Certificate)) {
            // The GPKI path depends only on the class; class 2 gives "GPKI/certificate/class2".
            return "GPKI/certificate/class" + getGPKIClass(x509Certificate);
        } else {
            return "PPKI/Lordara/LORDARA CA/USER/" + x509Certificate.getSubjectDN().getName();
        }
    }

    /**
     * Each mapping entry has the form OID[name]: "1.2.3[Foo]" yields oid "1.2.3" and name "Foo",
     * and an entry without '[' makes substring throw. Each name is re-decoded from ISO-8859-1
     * bytes as UTF-8. A certificate with an unmatched OID gets the common label and one with no
     * OID gets the private label, in English when isExternalKeyStore is true and in Korean
     * otherwise.
     */
    public static String getCertType(X509Certificate certificate, String[] mapping, boolean isExternalKeyStore) {
        String certOID = x509CertificateInfo.getCertOID(certificate);
        if (certOID != null && certOID.length() > 0) {
            for (String mappingItem : mapping) {
                int openBracketIndex = mappingItem.indexOf("[");
                String oid = mappingItem.substring(0, openBracketIndex);
                String certTypeName = mappingItem.substring(openBracketIndex + 1, mappingItem.length() - 1);

                try {
                    certTypeName = new String(certTypeName.getBytes("8859_1"), "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    IniSafeLog.error(ex.toString(), ex);
                }

                if (oid.equals(certOID)) {
                    return certTypeName;
                }
            }

            return isExternalKeyStore ? "Common Certificate" : "일반 인증서";
        }

        return isExternalKeyStore ? "Private Certificate" : "사설 인증서";
    }

    /**
     * Finds a child directory by case-insensitive name or creates it; when it exists, the children
     * are listed twice.
     */
    public static DocumentFile getCreatedDirectory(DocumentFile parent, String dirName) {
        return hasDirectory(parent, dirName) ? getDirectory(parent, dirName) : parent.createDirectory(dirName);
    }

    /**
     * Works like getCreatedDirectory but for files, and a new file gets MIME type
     * application/octet-stream.
     */
    public static DocumentFile getCreatedFile(DocumentFile parent, String dirName) {
        return hasFile(parent, dirName) ? getFile(parent, dirName) : parent.createFile("application/octet-stream", dirName);
    }

    /**
     * Decrypts only when KeyStore.isEncrypted recognises the bytes; otherwise it returns a copy of
     * encoded.
     */
    public static byte[] getDecryptedPrivateKey(Context context, byte[] encoded) throws Exception {
        return KeyStore.isEncrypted(encoded) ? KeyStore.decrypt(context, encoded) : encoded.clone();
    }

    /**
     * Returns the first child that is a directory with a case-insensitively equal name, or null;
     * getFile does the same for files.
     */
    public static DocumentFile getDirectory(DocumentFile parent, String dirName) {
        DocumentFile[] files = parent.listFiles();

        for (DocumentFile file : files) {
            if (file.getName().equalsIgnoreCase(dirName) && file.isDirectory()) {
                return file;
            }
        }

        return null;
    }

    /**
     * Encrypts only when parent is an internal path and isExternalKeyStore is true; every other
     * combination returns a plain copy of decoded.
     */
    public static byte[] getEncryptedPrivateKey(Context context, String parent, byte[] decoded, boolean isExternalKeyStore) throws Exception {
        return !StorageUtil.isInternalPath(context, parent) || !isExternalKeyStore ? decoded.clone() : KeyStore.encrypt(context, decoded);
    }

    public static DocumentFile getFile(DocumentFile parent, String dirName) {
        DocumentFile[] files = parent.listFiles();

        for (DocumentFile file : files) {
            if (file.getName().equalsIgnoreCase(dirName) && file.isFile()) {
                return file;
            }
        }

        return null;
    }

    /**
     * Reads the policy text through X509CertImpl and matches OID prefixes as substrings: the first
     * prefix gives 1, either of the next two gives 2, and none gives 0. Parse failures also give
     * 0, and isGPKICert treats 0 as not GPKI.
     */
    public static int getGPKIClass(X509Certificate certificate) {
        try {
            String policy = new X509CertImpl(certificate.getEncoded()).getPolicy();
            if (policy != null) {
                if (policy.contains("1.2.410.100001.2.1.")) {
                    IniSafeLog.debug("GPKI class 1");
                    return 1;
                }

                if (policy.contains("1.2.410.100001.2.2.")) {
                    IniSafeLog.debug("GPKI class 2");
                    return 2;
                }

                if (policy.contains("1.2.410.100001.5.")) {
                    IniSafeLog.debug("GPKI class 2");
                    return 2;
                }
            }

            IniSafeLog.debug("not GPKI certificate");
            return 0;
        } catch (Exception e) {
            IniSafeLog.debug("not GPKI certificate: Fail to load certificate : " + e);
            return 0;
        }
    }

    /**
     * Picks a digest name from the signature algorithm name by substring. SHA1 is tested first and
     * returned without a hyphen, while the others come back hyphenated, so SHA256withRSA gives
     * SHA-256. Unrecognised names default to SHA-256.
     */
    public static String getHashAlgorithm(X509Certificate certificate) {
        String signatureAlgorithm = certificate.getSigAlgName();
        if (!signatureAlgorithm.contains("SHA1")) {
            if (signatureAlgorithm.contains("SHA-256") || signatureAlgorithm.contains("SHA256")) {
                return "SHA-256";
            } else if (signatureAlgorithm.contains("SHA-384") || signatureAlgorithm.contains("SHA384")) {
                return "SHA-384";
            } else if (signatureAlgorithm.contains("SHA-512") || signatureAlgorithm.contains("SHA512")) {
                return "SHA-512";
            } else if (signatureAlgorithm.contains("MD5")) {
                return "MD5";
            } else {
                return "SHA-256";
            }
        } else {
            return "SHA1";
        }
    }

    /**
     * Returns the text after the first occurrence of name up to the next comma or the end. For
     * name "O=" in "CN=A, O=Org, C=KR", the match starts at 6 and the comma is at 11, so
     * substring(8, 11) gives "Org". Matching is plain substring, so the first hit may lie inside a
     * longer attribute.
     */
    public static String getValueFromDN(String name, String dn) {
        int startPos = dn.indexOf(name);
        int endPos = dn.indexOf(',', startPos);
        return dn.substring(startPos + name.length(), endPos != -1 ? endPos : dn.length());
    }

    /**
     * Matches names case-insensitively and only among directories; hasFile does the same for
     * files.
     */
    public static boolean hasDirectory(DocumentFile parent, String directoryName) {
        DocumentFile[] files = parent.listFiles();

        for (DocumentFile file : files) {
            if (file.getName().equalsIgnoreCase(directoryName) && file.isDirectory()) {
                return true;
            }
        }

        return false;
    }

    public static boolean hasFile(DocumentFile parent, String fileName) {
        DocumentFile[] files = parent.listFiles();

        for (DocumentFile file : files) {
            if (file.getName().equalsIgnoreCase(fileName) && file.isFile()) {
                return true;
            }
        }

        return false;
    }

    public static boolean isGPKICert(X509Certificate certificate) {
        return getGPKIClass(certificate) != 0;
    }

    public static boolean isKROID(X509Certificate certificate) {
        String policy;
        try {
            policy = new X509CertImpl(certificate.getEncoded()).getPolicy();
        } catch (Exception e) {
            IniSafeLog.debug("private certificate" + e);
            return false;
        }

        if (policy == null) {
            IniSafeLog.debug("private certificate: policy is null");
            return false;
        } else if (!policy.contains("1.2.410.2")) {
            IniSafeLog.debug("private certificate: policy oid does not contain \"1.2.410.2\"");
            return false;
        } else {
            String subjectDN = certificate.getSubjectDN().toString().toLowerCase();
            String[] caList = CA_LIST;

            for (String ca : caList) {
                if (subjectDN.contains(ca.toLowerCase())) {
                    IniSafeLog.debug("public certificate: certificate is issued by public ca");
                    return true;
                }
            }

            IniSafeLog.debug("private certificate: certificate is not issued by public ca: " + subjectDN);
            return false;
        }
    }

    /**
     * Below API 19 the persisted-permission query is not made and true is returned. Otherwise a
     * grant covers uri when uri's string starts with the granted URI's string, so a granted tree
     * URI also covers the document URIs under it.
     */
    public static boolean isReadPermissionGranted(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT < 19) {
            return true;
        } else {
            List<UriPermission> permissions = context.getContentResolver().getPersistedUriPermissions();

            for (UriPermission permission : permissions) {
                if (uri.toString().startsWith(permission.getUri().toString()) && permission.isReadPermission()) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Walks the key-usage bits. A set bit at index 0 or 1 returns true; failing that, a set bit at
     * index 2 or 3 returns false; reaching index 4 or the end returns true. For example
     * {false,false,true,...} gives false and {true,false,true,...} gives true. Any exception also
     * gives true, including one from a null usage array.
     */
    public static boolean isSignCert(X509Certificate certificate) {
        try {
            X509CertImpl x509Cert = new X509CertImpl(certificate.getEncoded());
            boolean[] usage = x509Cert.getKeyUsage();

            for (int ix = 0; ix < usage.length; ++ix) {
                if (ix < 2) {
                    if (usage[ix]) {
                        return true;
                    }
                } else {
                    if (ix >= 4) {
                        return true;
                    }

                    if (usage[ix]) {
                        return false;
                    }
                }
            }

            return true;
        } catch (Exception ex) {
            return true;
        }
    }

    /**
     * Applies the same prefix rule as isReadPermissionGranted but requires a write grant.
     */
    public static boolean isWritePermissionGranted(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT < 19) {
            return true;
        } else {
            List<UriPermission> permissions = context.getContentResolver().getPersistedUriPermissions();

            for (UriPermission permission : permissions) {
                if (uri.toString().startsWith(permission.getUri().toString()) && permission.isWritePermission()) {
                    return true;
                }
            }

            return false;
        }
    }

    // Slots: 0 sign cert, 1 sign key, 2 km cert, 3 km key
    public static byte[][] readCertKeyFiles(Context context, DocumentFile[] files) {
        // Each file fills the slot whose name fragment appears in its lowercased URI, and a later
        // match overwrites an earlier one. Slots with no file, or whose read returned null, stay
        // null.
        byte[][] result = new byte[4][];

        for (DocumentFile file : files) {
            if (file.getUri().toString().toLowerCase().contains("signcert.der")) {
                result[0] = readFileBytes(context, file);
            } else if (file.getUri().toString().toLowerCase().contains("signpri.key")) {
                result[1] = readFileBytes(context, file);
            } else if (file.getUri().toString().toLowerCase().contains("kmcert.der")) {
                result[2] = readFileBytes(context, file);
            } else if (file.getUri().toString().toLowerCase().contains("kmpri.key")) {
                result[3] = readFileBytes(context, file);
            }
        }

        return result;
    }

    /**
     * Copies the content stream in 1024-byte chunks; a missing document or a read error is printed
     * and gives null, which leaves the caller's slot empty.
     */
    public static byte[] readFileBytes(Context context, DocumentFile file) {
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(file.getUri());
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];

            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }

            return byteArrayOutputStream.toByteArray();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            return null;
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Builds display fields from the certificate and merges them into certList by certId. Dates
     * are formatted yyyy-MM-dd in the default locale, and serials are kept as decimal and
     * lower-case hex. The expired flag is true for a certificate before or after its validity
     * window.
     */
    public static void addCertInfo(int type, String dirPath, String certPath, String keyPath, X509Certificate x509Certificate, int internalFlag, ArrayList<CertInfo> certList, String[] certTypeMapping, String issuerField, boolean isExternalKeyStore) throws INIXSAFEException {
        int newerSerial;
        String certId = getCertId(x509Certificate);
        String commonName = getCNfromSubjectDN(x509Certificate);
        String subjectDN = x509Certificate.getSubjectDN().toString();
        String issuerDN = x509Certificate.getIssuerDN().toString();
        String issuerName;
        // Any value but "CN" reads O= and falls back to the full issuer DN.
        if (issuerField == null || !issuerField.equalsIgnoreCase("CN")) {
            try {
                issuerName = getValueFromDN("O=", issuerDN);
            } catch (Exception e) {
                issuerName = issuerDN;
            }
        } else {
            issuerName = getValueFromDN("CN=", issuerDN);
        }
        String serial = x509Certificate.getSerialNumber().toString();
        String serialHex = x509Certificate.getSerialNumber().toString(16);
        String certType = getCertType(x509Certificate, certTypeMapping, isExternalKeyStore);
        boolean expired = !CertValidateCheck(x509Certificate);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String notAfter = simpleDateFormat.format(x509Certificate.getNotAfter());
        String notBefore = simpleDateFormat.format(x509Certificate.getNotBefore());
        String certOID = x509CertificateInfo.getCertOID(x509Certificate);
        if (certList != null) {
            for (CertInfo existing : certList) {
                // Entries are matched on certId, so an entry already in the list with the same
                // issuer and subject is the one compared.
                if (certId.equals(existing.certId)) {
                    // Same certificate identity: keep the one with the higher serial number
                    if (x509Certificate.getSerialNumber().compareTo(new BigInteger(existing.serialNumber)) > 0) {
                        newerSerial = 1;
                    } else {
                        newerSerial = 0;
                    }
                    // Only a strictly greater serial updates the entry in place, and an equal or
                    // lower one leaves it untouched. With an existing "100", a new 101 updates it
                    // and a new 100 returns unchanged. The stored serial must be decimal text, as
                    // this method writes it.
                    if (newerSerial != 0) {
                        existing.set(type, certId, commonName, issuerName, certType, expired, notAfter, notBefore, serial, serialHex, dirPath, certPath, keyPath, certOID, subjectDN, issuerDN, internalFlag);
                        return;
                    } else {
                        return;
                    }
                }
            }
        }
        // Reached only when no entry shares certId, so a new identity is appended at the end.
        certList.add(new CertInfo(type, certId, commonName, issuerName, certType, expired, notAfter, notBefore, serial, serialHex, dirPath, certPath, keyPath, certOID, subjectDN, issuerDN, internalFlag));
    }

}
