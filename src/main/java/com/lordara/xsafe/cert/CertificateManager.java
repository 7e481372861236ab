package com.lordara.xsafe.cert;

import android.content.Context;

import com.lordara.asn1.ASN1BitString;
import com.lordara.asn1.BERDecoder;
import com.lordara.asn1.BEREncoder;
import com.lordara.asn1.DEREncoder;
import com.lordara.asn1.useful.Attribute;
import com.lordara.core.INISAFECore;
import com.lordara.core.crypto.INIHandlerKeyPair;
import com.lordara.core.exception.INICoreException;
import com.lordara.core.x509.X509CertImpl;
import com.lordara.core.x509.x509CertificateInfo;
import com.lordara.inibase.logger.PropertyConfigurator;
import com.lordara.pkcs.pkcs7.ContentInfo;
import com.lordara.pkcs.pkcs7.SignedData;
import com.lordara.pkcs.pkcs7.SignerInfo;
import com.lordara.pki.util.Base64Util;
import com.lordara.provider.crypto.LordaraProvider;
import com.lordara.xsafe.INISAFEXSAFE;
import com.lordara.xsafe.storage.CertStorageManager;
import com.lordara.xsafe.util.ContextManager;
import com.lordara.xsafe.util.Converter;
import com.lordara.xsafe.util.StorageUtil;
import com.lordara.xsafe.util.mlog.IniSafeLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * 인증서 정보를 관리하는 데 필요한 메소드 및 API.
 */
public class CertificateManager {
    public static final String PRODUCT_NAME_SHORT = "INISAFEXSafe";

    /**
     * 실행시 적용될 locale 정보<br>
     * true(영어), false(한국어)
     */
    public static volatile boolean useEnglish;
    /**
     * Certificate Policy를 정의하여 적용시 사용될 OID 목록
     */
    public static volatile String[] certPolicies;
    /**
     * 인증서 파일을 필터링하기 위한 조건
     */
    public static final FileFilter CERT_FILTER = CertUtil.certFilter;
    /**
     * 개인키 파일을 필터링하기 위한 조건
     */
    public static final FileFilter KEY_FILTER = CertUtil.keyFilter;
    /**
     * 모든 파일에 대하여 확장자에 관계 없이 파일을 필터링하기 위한 조건
     */
    public static final FileFilter ANY_FILE_FILTER = new InnerExtensionFilter(
            null);
    /**
     * USER 디렉토리를 찾기 위해 사용될 필터.
     */
    public static final FileFilter USER_DIRECTORY_FILTER = new InnerDirectoryFilter(
            new String[]{"USER"});
    /**
     * Static, so it is shared by every instance and passed to every list loader. A change takes
     * effect at the next load.
     */
    public static volatile String issuerDnFilter = "O";

    /**
     * CA 인증서 리스트
     */
    public ArrayList<CertInfo> caCerts = new ArrayList<CertInfo>();

    /**
     * 사용자 인증서 리스트
     */
    public ArrayList<CertInfo> userCerts = new ArrayList<CertInfo>();

    /**
     * 마지막으로 읽은 사용자 인증서 리스트 (모든 인스턴스 공유)
     */
    public static volatile ArrayList<CertInfo> CertStorage = new ArrayList<CertInfo>();

    /**
     * 키관리 인증서 리스트
     */
    public ArrayList<CertInfo> kmCerts = new ArrayList<CertInfo>();

    /**
     * GPKI 암호화용 인증서 리스트
     */
    public ArrayList<CertInfo> gpkiEncCerts = new ArrayList<CertInfo>();

    /**
     * Null when a constructor without a context was used, or when no license was present. Storage
     * and asset calls then receive null.
     */
    public Context context;

    static {
        // Runs once when the class is loaded, before any constructor or static method of this
        // class.
        LordaraProvider.changeMode();
    }

    public CertificateManager(Context context) {
        // Without a license the constructor returns at once. context stays null and all four lists
        // stay empty.
        if (!INISAFEXSAFE.hasLicense()) {
            return;
        }
        this.context = context;
        // ContextManager is static. The static loadPrivateKey methods read the context from there,
        // so the last constructor that received a context decides which one they use.
        ContextManager.setContext(context);
        // context must be set first, because loadCertPolicies opens the OID file from its assets.
        // Policies are loaded before the lists because every list loader receives certPolicies.
        loadCertPolicies(null);
        loadAllCertLists();
    }

    public CertificateManager(Context context, InputStream license) throws INIXSAFEException {
        // This form does not check the license itself. A non-null stream is handed to setLicense,
        // and a null one leaves the current license state in place before loading continues.
        if (license != null) {
            INISAFEXSAFE.setLicense(license);
        }
        this.context = context;
        ContextManager.setContext(context);
        loadCertPolicies(null);
        loadAllCertLists();
    }

    public CertificateManager(Context context, String configPath) {
        if (!INISAFEXSAFE.hasLicense()) {
            return;
        }
        this.context = context;
        ContextManager.setContext(context);
        // loadConfig takes the place of loadCertPolicies here, so policies come from the config
        // file and not from the OID assets.
        loadConfig(configPath);
        loadAllCertLists();
    }

    public CertificateManager(Context context, int storageType) {
        if (!INISAFEXSAFE.hasLicense()) {
            return;
        }
        this.context = context;
        ContextManager.setContext(context);
        loadCertPolicies(null);
        // Loads from the given storage type instead of INISAFEXSAFE.getUseStorageType(). Later
        // reloads such as loadUserCert go back to the configured type.
        loadCertLists(storageType);
    }

    @Deprecated
    public CertificateManager() {
        if (!INISAFEXSAFE.hasLicense()) {
            return;
        }
        // With no context, loadCertPolicies falls back to the classpath resource under /assets/,
        // and storage calls receive a null context.
        loadCertPolicies(null);
        loadAllCertLists();
    }

    @Deprecated
    public CertificateManager(InputStream license) throws INIXSAFEException {
        if (license != null) {
            INISAFEXSAFE.setLicense(license);
        }
        loadCertPolicies(null);
        loadAllCertLists();
    }

    @Deprecated
    public CertificateManager(String configPath) {
        if (!INISAFEXSAFE.hasLicense()) {
            return;
        }
        loadConfig(configPath);
        loadAllCertLists();
    }

    public CertificateManager(Context context, List<String> certPolicy) {
        if (!INISAFEXSAFE.hasLicense()) {
            return;
        }
        this.context = context;
        ContextManager.setContext(context);
        // The certPolicy entries are appended only while the static policy array is still unset.
        // Once any instance has filled it, they are ignored.
        loadCertPolicies(certPolicy);
        loadAllCertLists();
    }

    /**
     * 입력받은 {@link CertInfo}의 priPath로부터 개인키를 읽어 반환한다.
     */
    @Deprecated
    public static PrivateKey loadPrivateKey(CertInfo ci, String password, boolean passwordEncryption) throws Exception {
        // Uses the context held by ContextManager, not an instance field, so a constructor that
        // takes a context must have run first. true maps to mode 1 and false to mode 0.
        return CertStorageManager.loadPrivateKey(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), ci.priPath, password.toCharArray(), (passwordEncryption) ? 1 : 0);
    }

    @Deprecated
    public static PrivateKey loadPrivateKey(CertInfo ci, String password, int mode) throws Exception {
        return CertStorageManager.loadPrivateKey(ContextManager.getContext(),
                INISAFEXSAFE.getUseStorageType(), ci.priPath, password.toCharArray(), mode);
    }

    /**
     * 입력받은 {@link CertInfo}의 priPath로부터 개인키를 읽어 반환한다.
     *
     * @param ci       개인키 경로를 포함한 인증서 정보
     * @param password 개인키 패스워드
     * @param mode     패스워드 암호화 모드
     * @return 메모리에 로딩된 개인키
     * @throws Exception 예외 발생시
     */
    public static PrivateKey loadPrivateKey(CertInfo ci, char[] password, int mode) throws Exception {
        return CertStorageManager.loadPrivateKey(ContextManager.getContext(),
                INISAFEXSAFE.getUseStorageType(), ci.priPath, password, mode);
    }

    /**
     * 인증서 목록 로딩시 사용할 Issuer DN 필터를 설정한다.
     *
     * @param filterStr 필터 값
     */
    public static void setIssuerDnFilter(String filterStr) {
        // Static, so it applies to every instance at its next list load.
        CertificateManager.issuerDnFilter = filterStr;
    }

    /**
     * 기본 locale 설정 메소드
     *
     * @param locale "en"이면 영어로 동작
     */
    public static void setLocale(String locale) {
        // Any value other than "en", in any case, selects Korean. A null locale throws
        // NullPointerException. Policies already loaded are not reloaded in the other language.
        CertificateManager.useEnglish = (locale.equalsIgnoreCase("en")) ? true
                : false;
    }

    /**
     * 인증서 유효성 체크.
     *
     * @param cert 유효성을 체크할 인증서
     * @return 인증서의 유효 여부
     */
    public boolean CertValidateCheck(X509Certificate cert) {
        return CertUtil.CertValidateCheck(cert);
    }

    @Deprecated
    public boolean CheckVID(int index, String pkBuf, String vidPassword) throws INIXSAFEException {
        return checkVID(index, pkBuf.toCharArray(), vidPassword.toCharArray());
    }

    @Deprecated
    public boolean CheckVIDEx(int index, String pkBuf, String vidPassword, int mode)
            throws INIXSAFEException {
        return checkVID(index, pkBuf.toCharArray(), vidPassword.toCharArray(), mode, false);
    }

    /**
     * 메모리에 로딩된 CA 인증서 목록을 비운다.
     */
    @Deprecated
    public void ClearCACertStorage() {
        caCerts.clear();
    }

    /**
     * assets의 OID 설정 파일과 추가 OID 목록으로 인증서 정책 목록을 구성한다.
     * 이미 구성되어 있으면 아무 것도 하지 않는다.
     *
     * @param certPolicy 추가 OID 목록
     */
    public final void loadCertPolicies(List<String> certPolicy) {
        List<String> policies = new ArrayList<String>();
        // certPolicies is static and filled only once per process. Later calls change nothing,
        // including calls with a different certPolicy list or after setLocale. After an
        // IOException it stays null, so the next call tries again.
        if (certPolicies == null) {
            Properties prop = new Properties();
            InputStream stream = null;
            try {
                // useEnglish picks the file only at this first load. Changing the locale
                // afterwards does not reload the policies.
                String filename = (useEnglish ? "OID_en.properties"
                        : "OID.properties");
                // assets가 있으면 assets에서 직접 inputstream을 읽어들인다.
                if (context != null)
                    stream = context.getAssets().open(filename);
                else
                    stream = this.getClass().getResourceAsStream(
                            "/assets/" + filename);
                prop.load(stream);
                assert stream != null;
                stream.close();
                // CertPolicyNum defaults to 0. A non-numeric value throws NumberFormatException,
                // which the IOException handler does not catch. For CertPolicyNum=2, the keys
                // CertPolicy.1 and CertPolicy.2 are read, and an absent key adds a null entry.
                int certPolicyNum = Integer.parseInt(prop.getProperty(
                        "CertPolicyNum", "0"));
                if (certPolicyNum > 0) {
                    for (int i = 0; i < certPolicyNum; i++) {
                        policies.add(prop.getProperty("CertPolicy." + (i + 1)));
                        IniSafeLog.debug("OID " + policies.get(i));
                    }
                    // The extra OIDs go after the file's entries, in the caller's list order.
                    // Duplicates are kept.
                    if (certPolicy != null) {
                        for (String policy : certPolicy) {
                            policies.add(policy);
                            IniSafeLog.debug("OID " + policy);
                        }
                    }
                }
                // An empty array, not null, once loading succeeded. That marks the policies as
                // loaded for every later call.
                certPolicies = policies.toArray(new String[0]);
            } catch (IOException e) {
                IniSafeLog.error(e.toString(), e);
            }
        }
    }

    /**
     * 서명값(PKCS#7 SignedData)의 unauthenticatedAttributes 영역에 개인키의 VID Random 값을 추가한다.
     *
     * @param priPath            개인키 경로
     * @param password           개인키 패스워드
     * @param passwordEncryption 패스워드 암호화 모드
     * @param attrName           추가할 속성의 이름(OID)
     * @param strBase64Sign      Base64 인코딩된 서명값
     * @param bBase64            결과를 Base64로 인코딩할지 여부
     * @return VID Random 값이 추가된 서명값
     * @throws INIXSAFEException 처리 중 오류 발생시
     */
    public byte[] addVIDRandom(String priPath, char[] password, int passwordEncryption, String attrName, byte[] strBase64Sign, boolean bBase64)
            throws INIXSAFEException {
        try {
            // strBase64Sign is always Base64-decoded, whatever bBase64 says. bBase64 controls only
            // the encoding of the returned bytes.
            ByteArrayInputStream bais = new ByteArrayInputStream(Base64Util.decode(strBase64Sign));
            BERDecoder decoder = new BERDecoder(bais);
            ContentInfo cinfo = new ContentInfo();
            cinfo.decode(decoder);
            // The ContentInfo content must be SignedData. Any other type fails this cast, and the
            // outer catch reports it as 1005.
            SignedData signedData = (SignedData) cinfo.getContent();

            char[] decPw = null;
            byte[] strVIDRandomValue;
            try {
                // The password is decrypted with the given mode. The plain copy is zeroed in
                // finally whether or not the random value could be read. The caller's array is not
                // cleared.
                decPw = KeyPadCipher.getDecryptedString(password, passwordEncryption);
                strVIDRandomValue = INIHandlerKeyPair.getVIDRandom(CertStorageManager.loadPrivateKeyBytes(context,
                        INISAFEXSAFE.getUseStorageType(), priPath), decPw, false);
            } catch (Exception e) {
                IniSafeLog.error(e.toString(), e);
                // This exception is caught again by the outer catch and replaced by a new 1005
                // with the outer message. Callers therefore get code 1005 in either case, but
                // never this message.
                throw new INIXSAFEException("개인키에서 Random 값 읽어오는 중 오류가 발생했습니다.", "1005");
            } finally {
                if (decPw != null)
                    Arrays.fill(decPw, '\0');
            }

            Enumeration enuSignerInfo = signedData.getSignerInfos();
            // A SignedData without any SignerInfo has nowhere to put the attribute. This check
            // turns that case into 1005 before anything is encoded.
            if (!enuSignerInfo.hasMoreElements()) {
                throw new INIXSAFEException("signerInfo 획득 시 오류가 발생했습니다.", "1005");
            }
            // Only the first SignerInfo receives the attribute; any further signers are left
            // unchanged.
            SignerInfo si = (SignerInfo) enuSignerInfo.nextElement();
            // The random value is DER-encoded as a BIT STRING and becomes the single value of an
            // attribute named attrName.
            ASN1BitString abs = new ASN1BitString();
            abs.setByteArray(strVIDRandomValue);
            DEREncoder der = new DEREncoder();
            der.encodeBitString(abs);
            Attribute attr = new Attribute();
            attr.setAttrName(attrName);
            attr.add(der.toByteArray());
            // In PKCS#7, unauthenticated attributes are not covered by the signer's signature.
            // Adding one here does not require signing again.
            si.addUnauthenticatedAttribute(attr);

            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            BEREncoder encoder = new BEREncoder(bao);
            // The modified SignedData is wrapped in a new ContentInfo and BER-encoded as a whole.
            ContentInfo ci = new ContentInfo();
            ci.setContent(signedData);
            ci.encode(encoder);

            if (!bBase64)
                return bao.toByteArray();
            else
                return Base64Util.encode(bao.toByteArray());
        } catch (Exception e) {
            IniSafeLog.error(e.toString(), e);
            throw new INIXSAFEException("unauthenticatedAttributes 영역에 Random값 추가 중 오류가 발생했습니다.", "1005");
        }
    }

    /**
     * 주어진 저장소 매체에서 CA 인증서와 사용자 인증서 리스트를 로딩한다.
     *
     * @param storage_type 인증서 저장소 매체
     */
    public final void loadCertLists(int storage_type) {
        try {
            // caCerts is replaced before the user lists are loaded. If the second call fails, the
            // new CA list stands next to the old user lists.
            caCerts = CertStorageManager.loadCaCertList(context, storage_type, certPolicies, issuerDnFilter, useEnglish);
            // The loader returns three lists by position: 0 is user, 1 is key management, 2 is
            // GPKI encryption.
            ArrayList<CertInfo>[] finalCerts = CertStorageManager.loadUserCertList(context, storage_type, certPolicies, issuerDnFilter, useEnglish);

            userCerts = finalCerts[0];
            CertStorage = userCerts;
            kmCerts = finalCerts[1];
            gpkiEncCerts = finalCerts[2];
        } catch (INIXSAFEException e) {
            e.printStackTrace();
        }
    }

    /**
     * 입력받은 <code>idx</code>에 해당하는 개인키 경로를 찾고, 없다면 null 반환.
     */
    public final String findPrivateKeyPath(int idx, ArrayList<CertInfo> certList) {
        CertInfo ci = findCertInfo(idx, certList);
        // Null both when no CertInfo has this index and when its priPath is null.
        if (ci != null) return ci.priPath;
        else return null;
    }

    @Deprecated
    public boolean changePassword(int idx, String oldPassword, String newPassword) {
        try {
            // Any INIXSAFEException, including a failure after which changed keys were rolled
            // back, is reduced to false.
            return changePassword(idx, oldPassword.toCharArray(), newPassword.toCharArray());
        } catch (INIXSAFEException e) {
            return false;
        }
    }

    @Deprecated
    public boolean changePasswordEX(int idx, String oldPassword,
                                    String newPassword) throws Exception {
        return changePassword(idx, oldPassword.toCharArray(), newPassword.toCharArray());
    }

    @Deprecated
    public boolean checkPassword(int idx, String pwd) throws Exception {
        return checkPassword(idx, pwd.toCharArray(), 0);
    }

    @Deprecated
    public boolean checkSignCertPassword(int idx, String pwd) throws Exception {
        return checkPassword(idx, pwd.toCharArray(), 0);
    }

    public boolean checkVID(int index, char[] pkBuf, char[] vidPassword) throws INIXSAFEException {
        return checkVID(index, pkBuf, vidPassword, 0, false);
    }

    /**
     * 주어진 인덱스의 사용자 인증서를 삭제한다.
     *
     * @param idx 인증서 인덱스
     * @return 삭제 성공 여부, 해당 인증서가 없으면 false
     */
    public boolean deleteUserCert(int idx) throws INIXSAFEException {
        CertInfo ci = getCertInfo(idx);
        // An unknown index returns false without touching storage.
        if (ci == null) {
            return false;
        }
        return CertUtil.deleteUserCert(ci.path);
    }

    @Deprecated
    public String exportCertificate_v10(int idx, String password, String newPassword) throws Exception {
        return CertUtil.exportCertificateV10(getUserCertificatePath(idx), getUserPrivateKeyPath(idx), password.toCharArray(),
                newPassword.toCharArray(), null, null, 0);
    }

    @Deprecated
    public String exportCertificate_v11(int idx, String password) throws INIXSAFEException {
        try {
            return CertUtil.exportCertificateV11(getUserCertificatePath(idx), getUserPrivateKeyPath(idx), password.toCharArray(), null, null, 0, null);
        } catch (Exception e) {
            throw new INIXSAFEException(e);
        }
    }

    @Deprecated
    public String exportCertificate_v12(int idx, String password) throws INIXSAFEException {
        // The same password is passed as the new password.
        return exportCertificate_v12(idx, password.toCharArray(), password.toCharArray(), 0);
    }

    /**
     * 사용자, 키관리, GPKI 암호화용 인증서를 모두 합한 목록을 반환한다.
     */
    public ArrayList<CertInfo> getAllCertList() {
        ArrayList<CertInfo> allCerts = new ArrayList<CertInfo>();
        // A new list in the order user, key management, GPKI encryption. addAll copies references,
        // so the CertInfo objects are shared.
        allCerts.addAll(userCerts);
        allCerts.addAll(kmCerts);
        allCerts.addAll(gpkiEncCerts);
        return allCerts;
    }

    /**
     * 사용자 인증서 중 CA 필터에 맞는 인증서 목록을 반환한다.
     *
     * @param filter CA 필터 문자열
     * @return 일치하는 인증서 정보 문자열 배열 또는 null
     */
    public String[] getCACertFilter(String filter) {
        // validateMode 0: matches are not checked for validity.
        String[] matched = getCACertFilter(filter, null, false, 0);
        if (matched == null || matched.length <= 0) {
            IniSafeLog.error("There is NO certificate matched by filter, CA=[" + filter + "].");
        }
        return matched;
    }

    /**
     * CA 인증서 목록을 '|'로 구분된 문자열로 반환한다.
     */
    public String getCACertList() {
        return getCertListString(caCerts);
    }

    /**
     * CA 인증서 목록을 반환한다.
     *
     * @return {@link #caCerts}
     */
    public ArrayList<CertInfo> getCaCertList() {
        // Returns the field itself; loadCertLists replaces it with a new list.
        return caCerts;
    }

    /**
     * 주어진 인덱스(<code>idx</code>)에 해당하는 사용자 인증서의 {@link CertInfo} 객체를 반환한다.
     *
     * @param idx 식별하고자 하는 인덱스 값
     * @return 해당 {@link CertInfo} 객체, 없으면 null
     */
    public CertInfo getCertInfo(int idx) {
        return findCertInfo(idx, userCerts);
    }

    /**
     * 사용자 인증서 목록을 반환한다.
     *
     * @return {@link #userCerts}
     */
    public ArrayList<CertInfo> getCertList() {
        // Returns the field itself. A reload assigns a new list, so a reference taken earlier does
        // not see it.
        return this.userCerts;
    }

    /**
     * 만료되지 않은 인증서만 골라 반환한다.
     */
    public ArrayList<CertInfo> getCertListExpiredFilter(ArrayList<CertInfo> certList) {
        ArrayList<CertInfo> certListExpiredFilter = new ArrayList<CertInfo>();
        // Uses the expired flag stored in each CertInfo rather than checking the certificate
        // again.
        for (CertInfo ci : certList) {
            if (!ci.expired) {
                certListExpiredFilter.add(ci);
            }
        }
        return certListExpiredFilter;
    }

    /**
     * "키=값" 목록 형태의 필터 문자열을 차례로 적용하여 인증서 목록을 필터링한다.
     * 알 수 없는 키는 무시한다.
     *
     * @param certList 필터링 할 {@link CertInfo}객체 목록
     * @param filter   필터 문자열
     * @return 필터링된 목록, 필터 문자열을 해석할 수 없으면 null
     */
    public ArrayList<CertInfo> getCertListFilter(ArrayList<CertInfo> certList, String filter) {
        String[][] keyValues = Converter.toKeyValueList(filter);
        // null only when Converter cannot parse the filter string. An empty certList still gives
        // an empty result.
        if (keyValues == null) {
            return null;
        }
        // Filters apply in order, each one to the result of the previous one, so the list can only
        // shrink. Keys are upper-cased first, so "issuer_cn" and "ISSUER_CN" are the same. EXPIRED
        // ignores its value, and unknown keys are skipped.
        for (String[] keyValue : keyValues) {
            String key = keyValue[0];
            String value = keyValue[1];
            switch (key.toUpperCase()) {
                case "ISSUER_CN":
                    certList = getCertListIssuerCnFilter(certList, value);
                    break;
                case "ISSUER_DN":
                    certList = getCertListIssuerDnFilter(certList, value);
                    break;
                case "EXPIRED":
                    certList = getCertListExpiredFilter(certList);
                    break;
                case "SUBJECT_DN":
                    certList = getCertListSubjectDnFilter(certList, value);
                    break;
                case "OID":
                    certList = getCertListOidFilter(certList, value);
                    break;
                case "OID_ALIAS":
                    certList = getCertListOidAliasFilter(certList, value);
                    break;
                case "SERIAL_NUMBER_HEX":
                    certList = getCertListSerialNumberHexFilter(certList, value);
                    break;
                case "SERIAL_NUMBER":
                    certList = getCertListSerialNumberFilter(certList, value);
                    break;
                default:
                    break;
            }
        }
        // When no key selected a filter, this is the caller's own list object and not a copy.
        return certList;
    }

    /**
     * 인증서 목록을 Issuer CN으로 필터링하여 반환한다.
     *
     * @param certList     필터링 할 {@link CertInfo}객체 목록
     * @param issuerCnList Issuer CN list
     */
    public ArrayList<CertInfo> getCertListIssuerCnFilter(ArrayList<CertInfo> certList, String issuerCnList) {
        ArrayList<CertInfo> certListIssuerCnFilter = new ArrayList<CertInfo>();
        for (CertInfo ci : certList) {
            // The CN is taken from the stored issuer DN string, not from the certificate file.
            String issuerCn = CertUtil.getIssuerCn(ci.issuerDn);
            if (CertUtil.matchesAnyOf(issuerCn, issuerCnList)) {
                certListIssuerCnFilter.add(ci);
            }
        }
        return certListIssuerCnFilter;
    }

    /**
     * 인증서 목록을 Issuer DN으로 필터링하여 반환한다.
     *
     * @param certList     필터링 할 {@link CertInfo}객체 목록
     * @param issuerDnList Issuer DN list
     */
    public ArrayList<CertInfo> getCertListIssuerDnFilter(ArrayList<CertInfo> certList, String issuerDnList) {
        ArrayList<CertInfo> certListIssuerDnFilter = new ArrayList<CertInfo>();
        for (CertInfo ci : certList) {
            if (CertUtil.matchesAnyOf(ci.issuerDn, issuerDnList)) {
                certListIssuerDnFilter.add(ci);
            }
        }
        return certListIssuerDnFilter;
    }

    /**
     * 인증서 목록을 OID 별칭으로 필터링하여 반환한다.
     *
     * @param user_certs   필터링 할 {@link CertInfo}객체 목록
     * @param oidAliasList OID alias list
     */
    public ArrayList<CertInfo> getCertListOidAliasFilter(ArrayList<CertInfo> user_certs, String oidAliasList) {
        ArrayList<CertInfo> certListOidAliasFilter = new ArrayList<CertInfo>();
        for (CertInfo ci : user_certs) {
            String oidAlias = new AliasOID().getAlias(ci.oid);
            if (CertUtil.matchesAnyOf(oidAlias, oidAliasList)) {
                certListOidAliasFilter.add(ci);
            }
        }
        return certListOidAliasFilter;
    }

    /**
     * 인증서 목록을 OID로 필터링하여 반환한다.
     *
     * @param certList 필터링 할 {@link CertInfo}객체 목록
     * @param oidList  OID list
     */
    public ArrayList<CertInfo> getCertListOidFilter(ArrayList<CertInfo> certList, String oidList) {
        ArrayList<CertInfo> certListOidFilter = new ArrayList<CertInfo>();
        for (CertInfo ci : certList) {
            if (CertUtil.matchesAnyOf(ci.oid, oidList)) {
                certListOidFilter.add(ci);
            }
        }
        return certListOidFilter;
    }

    /**
     * 인증서 목록을 일련번호로 필터링하여 반환한다.
     *
     * @param certList          필터링 할 {@link CertInfo}객체 목록
     * @param serialNumberList  Serial Number list
     */
    public ArrayList<CertInfo> getCertListSerialNumberFilter(ArrayList<CertInfo> certList, String serialNumberList) {
        ArrayList<CertInfo> certListSerialNumberFilter = new ArrayList<CertInfo>();
        for (CertInfo ci : certList) {
            if (CertUtil.matchesAnyOf(ci.serialNumber, serialNumberList)) {
                certListSerialNumberFilter.add(ci);
            }
        }
        return certListSerialNumberFilter;
    }

    /**
     * 인증서 목록을 16진수 일련번호로 필터링하여 반환한다.
     *
     * @param certList              필터링 할 {@link CertInfo}객체 목록
     * @param serialNumberHexList   Serial Number Hex list
     */
    public ArrayList<CertInfo> getCertListSerialNumberHexFilter(
            ArrayList<CertInfo> certList, String serialNumberHexList) {
        ArrayList<CertInfo> certListSerialNumberHexFilter = new ArrayList<CertInfo>();
        for (CertInfo ci : certList) {
            if (CertUtil.matchesAnyOf(ci.serialNumberHex, serialNumberHexList)) {
                certListSerialNumberHexFilter.add(ci);
            }
        }
        return certListSerialNumberHexFilter;
    }

    /**
     * 인증서 목록을 Subject DN으로 필터링하여 반환한다.
     *
     * @param certList      필터링 할 {@link CertInfo}객체 목록
     * @param subjectDnList Subject DN list
     */
    public ArrayList<CertInfo> getCertListSubjectDnFilter(ArrayList<CertInfo> certList, String subjectDnList) {
        ArrayList<CertInfo> certListSubjectDnFilter = new ArrayList<CertInfo>();
        for (CertInfo ci : certList) {
            if (CertUtil.matchesAnyOf(ci.subjectDn, subjectDnList)) {
                certListSubjectDnFilter.add(ci);
            }
        }
        return certListSubjectDnFilter;
    }

    /**
     * 인증서 종류를 식별하기 위해 사용되는 메소드
     *
     * @param cert 식별하고자 하는 대상 X509인증서
     * @return 인증서 종류
     */
    public String getCertType(X509Certificate cert) {
        return CertUtil.getCertType(cert, certPolicies, useEnglish);
    }

    /**
     * 주어진 <code>idx</code>에 일치하는 사용자 인증서 데이터를 반환한다.
     *
     * @param idx       인증서 인덱스
     * @param pemFormat true - PEM 포맷으로 반환, false - DER 포맷으로 반환
     * @return 인증서 데이터, 없으면 null
     * @throws INIXSAFEException errno=2006 (NullPointerException 발생시), errno=2002 (그 외의 오류)
     */
    public byte[] getCertificate(int idx, boolean pemFormat) throws INIXSAFEException {
        IniSafeLog.debug("<-- [getCertificate()]");
        IniSafeLog.debug("- idx : " + idx);
        byte[] result = null;
        try {
            // Element 0 of the pair is the certificate. A NullPointerException anywhere in this
            // block is reported as 2006, and every other failure as 2002.
            byte[] certificate = getCertificateData(idx)[0];

            if (certificate != null) {
                if (pemFormat) {
                    result = Converter.derCertToPemCert(certificate);
                } else {
                    result = certificate;
                }
            }
        } catch (NullPointerException e) {
            IniSafeLog.error(e.toString());
            throw new INIXSAFEException(e.toString(), "2006");
        } catch (Exception e) {
            IniSafeLog.error(e.toString(), e);
            throw new INIXSAFEException("Failed to get certificate.", "2002");
        }

        IniSafeLog.debug("--> [getCertificate method]");
        return result;
    }

    /**
     * 주어진 인덱스의 사용자 인증서와 개인키 binary data를 반환한다.
     *
     * @param idx 사용자 인증서 인덱스
     * @return {인증서, 개인키}
     * @throws INIXSAFEException 예외 발생시
     */
    public byte[][] getCertificateData(int idx) throws INIXSAFEException {
        return getCertificateData(idx, userCerts);
    }

    /**
     * GPKI 암호화용 인증서 리스트를 반환한다.
     */
    public ArrayList<CertInfo> getGPKIEncCertList() {
        return gpkiEncCerts;
    }

    /**
     * 인증서에 포함된 VID 값을 반환한다.
     *
     * @param idx      인증서 인덱스 값
     * @param bPEMType true이면 Base64 인코딩, false이면 binary
     * @return 해당 인증서가 포함하고 있는 VID값.
     * @throws INIXSAFEException
     */
    public byte[] getKISA_VID(int idx, boolean bPEMType) throws INIXSAFEException {
        byte[] b = null;

        try {
            String strUserCert = getUserCertificatePath(idx);
            X509Certificate cert = CertStorageManager.loadCertificate(context, INISAFEXSAFE.getUseStorageType(), strUserCert);
            // The certificate is parsed again from its encoding to reach the VID.
            X509CertImpl certImpl = new X509CertImpl(cert.getEncoded());
            b = certImpl.getVid();
            if (bPEMType) return Base64Util.encode(b);
            else return b;
        } catch (Exception e) {
            // Only the message is kept; no error code is set.
            throw new INIXSAFEException(e.getMessage());
        }
    }

    /**
     * 키관리 인증서 목록을 반환한다.
     *
     * @return {@link #kmCerts}
     */
    public ArrayList<CertInfo> getKMCertList() {
        return this.kmCerts;
    }

    /**
     * 주어진 인덱스의 키관리 인증서와 개인키 binary data를 반환한다.
     *
     * @param idx 키관리 인증서 인덱스 값
     * @return {인증서, 개인키}
     * @throws INIXSAFEException 예외 발생시
     */
    public byte[][] getKmCertificateData(int idx) throws INIXSAFEException {
        return getCertificateData(idx, kmCerts);
    }

    /**
     * 현재 설정된 locale을 반환한다.
     *
     * @return 영어로 설정되어 있으면 <code>true</code>
     */
    public boolean getLocale() {
        return CertificateManager.useEnglish;
    }

    /**
     * OID 필터에 맞는 사용자 인증서 목록을 반환한다.
     *
     * @param filter OID 필터
     * @return 일치하는 인증서 정보 문자열 배열 또는 null
     */
    public String[] getOIDCertFilter(String filter) {
        IniSafeLog.debug("<-- [" + getClass().getName() + ".getOIDCertFilter()]");
        // caFilter is null, so only the OID filter selects certificates.
        String[] matched = getCACertFilter(null, filter);
        if (matched == null || matched.length <= 0) {
            IniSafeLog.error("There is NO certificate matched by filter, OID=[" + filter + "].");
        }
        IniSafeLog.debug("--> [getOIDCertFilter method]");
        return matched;
    }

    public String getUserCertFilter(String filter) {
        return getUserCertFilter(filter, false);
    }

    /**
     * 주어진 인덱스의 사용자 인증서 정보를 반환한다.
     *
     * @param idx 인덱스
     * @return 해당 {@link CertInfo} 객체, 없으면 null
     */
    public CertInfo getUserCertInfo(int idx) {
        return findCertInfo(idx, userCerts);
    }

    /**
     * 사용자 인증서 목록을 '|'로 구분된 문자열로 반환한다.
     */
    public String getUserCertList() {
        return getCertListString(userCerts);
    }

    public String[] getUserCertListFilter(String filter) {
        return getUserCertListFilter(filter, false);
    }

    /**
     * 사용자 인증서 목록을 문자열 배열로 반환한다.
     *
     * @return 사용자 인증서 정보 문자열 배열, 없으면 null
     */
    public String[] getUserCertLists() {
        IniSafeLog.debug("<-- [getUserCertLists()]");
        ArrayList<String> alUserCerts = new ArrayList<String>();
        int size = this.userCerts.size();

        IniSafeLog.debug("- Size of CertStorage : " + size);

        for (int i = 0; i < size; i++) {
            alUserCerts.add(userCerts.get(i).toString());
        }

        // Returns null rather than an empty array when there are no user certificates.
        if (alUserCerts.size() <= 0) return null;

        String[] userCertLists = alUserCerts.toArray(new String[alUserCerts
                .size()]);

        IniSafeLog.debug("--> [getUserCertLists()]");

        return userCertLists;
    }

    /**
     * 해당 <code>idx</code>에 매칭되는 사용자 인증서 파일의 경로를 반환한다.
     *
     * @param idx 사용자 인증서 식별자
     * @return 인증서 경로, 없으면 null
     */
    public String getUserCertificatePath(final int idx) {
        return findCertPath(idx, this.userCerts);
    }

    /**
     * GPKI 암호화용 인증서 목록을 '|'로 구분된 문자열로 반환한다.
     */
    public String getUserGPKIEncCertList() {
        return getCertListString(gpkiEncCerts);
    }

    public String getUserGPKIEncCertificatePath(final int idx) {
        return findCertPath(idx, gpkiEncCerts);
    }

    public String getUserGPKIEncPrivateKeyPath(final int idx) {
        return findPrivateKeyPath(idx, gpkiEncCerts);
    }

    /**
     * 키관리 인증서 목록을 '|'로 구분된 문자열로 반환한다.
     */
    public String getUserKMCertList() {
        return getCertListString(kmCerts);
    }

    public String getUserKMCertificatePath(final int idx) {
        return findCertPath(idx, kmCerts);
    }

    public String getUserKMPrivateKeyPath(int idx) {
        return findPrivateKeyPath(idx, kmCerts);
    }

    /**
     * 해당 <code>idx</code>에 매칭되는 사용자 개인키 파일의 경로를 반환한다.
     *
     * @param idx 식별값
     * @return 개인키 경로, 없으면 <code>null</code>
     */
    public String getUserPrivateKeyPath(final int idx) {
        return findPrivateKeyPath(idx, this.userCerts);
    }

    /**
     * 주어진 인덱스의 개인키에서 VID Random 값을 읽어 반환한다.
     *
     * @param index    인증서 인덱스
     * @param password 개인키 패스워드
     * @return VID Random 값
     * @throws INIXSAFEException 해당 인증서가 없거나 읽기에 실패한 경우
     */
    public byte[] getVIDRandom(int index, char[] password) throws INIXSAFEException {
        // An unknown index is reported as 6303 before any key is read.
        CertInfo ci = getCertInfo(index);
        if (ci == null) {
            throw new INIXSAFEException("인덱스(" + index + ")에 해당하는 인증서 정보가 없습니다.", "6303");
        }
        return getVIDRandom(ci.priPath, password);
    }

    @Deprecated
    public boolean importCertificate(String password, String pfxPath) {
        boolean result = false;
        try {
            // A non-null path array counts as success. An INIXSAFEException is logged and reported
            // as false.
            return CertUtil.importCertificate(null, password.toCharArray(), pfxPath, null, 0, null) != null ? true : result;
        } catch (INIXSAFEException e) {
            IniSafeLog.error(e.toString(), e);
            return false;
        }
    }

    @Deprecated
    public boolean importCertificateEX(String password, String pfxPath) throws INIXSAFEException {
        return CertUtil.importCertificate(null, password.toCharArray(), pfxPath, null, 0, null) != null;
    }

    @Deprecated
    public String[] importCertificateReturnPath(String password, String pfxPath) throws INIXSAFEException {
        return CertUtil.importCertificate(null, password.toCharArray(), pfxPath, null, 0, null);
    }

    @Deprecated
    public boolean importCertificate_v12(String pfxPath, String password) throws INIXSAFEException {
        return CertUtil.importCertificateV12(pfxPath, password.toCharArray(), 0);
    }

    public ArrayList<byte[][]> importCertificate_v12_ReturnData(String pfxPath, char[] password) throws INIXSAFEException {
        return CertUtil.importCertificateV12ReturnData(pfxPath, password, 0);
    }

    /**
     * 외부 저장소의 접근 가능 여부를 검사한다.
     *
     * @return true=접근가능, false=접근 불가
     */
    public boolean isExternalStorageAvailable() {
        return StorageUtil.isExternalStorageAvailable(context);
    }

    /**
     * 현재 저장소 매체에서 사용자 인증서 리스트를 다시 로딩한다.
     */
    public void loadUserCert() {
        try {
            // Always reads the configured storage type and replaces only the three user-side
            // lists; caCerts is left untouched. A failure keeps the old lists.
            ArrayList<CertInfo>[] finalCerts = CertStorageManager.loadUserCertList(context, INISAFEXSAFE.getUseStorageType(), certPolicies, issuerDnFilter, useEnglish);

            userCerts = finalCerts[0];
            CertStorage = userCerts;
            kmCerts = finalCerts[1];
            gpkiEncCerts = finalCerts[2];
        } catch (INIXSAFEException e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public void saveCertificate(byte[] rawCertificates, byte[] rawPriKeys, String oldPW, String newPW, int mode)
            throws INIXSAFEException {
        saveCertificate(rawCertificates, rawPriKeys, oldPW.toCharArray(), newPW.toCharArray(), mode);
    }

    /**
     * 인증서와 개인키를 저장소에 저장한다.
     *
     * @param certs              인증서
     * @param priKey             개인키
     * @param passwordEncryption 1이면 저장소 저장시 해당 옵션을 켠다
     * @return 저장된 경로
     * @throws INIXSAFEException 저장 실패시
     */
    public String[] saveCertificateExt(X509Certificate certs, byte[] priKey, int passwordEncryption) throws INIXSAFEException {
        // Only passwordEncryption == 1 sets the last storage flag; 0, 2 and any other value clear
        // it. preview is always false.
        return CertStorageManager.saveCertificateAndPrivateKey(context, INISAFEXSAFE.getUseStorageType(), certs, priKey, false, (passwordEncryption == 1) ? true : false);
    }

    public void setChangeMode(boolean changeMode) {
        // Process-wide. loadConfig writes the same setting from CryptoChangeMode.
        INISAFECore.setChangeMode(changeMode);
    }

    /**
     * 해당 인증서를 읽어 반환한다. 읽지 못하면 <code>null</code>을 반환한다.
     *
     * @param idx 인증서 인덱스
     * @return 인증서 객체, 그렇지 않으면 <code>null</code>
     */
    public X509Certificate viewCertificateInfo(int idx) {
        X509Certificate userCert = null;
        try {
            String certPath = getUserCertificatePath(idx);
            userCert = CertStorageManager.loadCertificate(context, INISAFEXSAFE.getUseStorageType(), certPath);
        } catch (Exception e) {
            // Failures are logged and return null, so callers cannot tell a missing certificate
            // from an unreadable one.
            IniSafeLog.error(e.toString(), e);
        }
        return userCert;
    }

    @Deprecated
    public boolean CheckVID(int index, String pkBuf, String vidPassword, boolean passwordEncryption) throws Exception {
        return checkVID(index, pkBuf.toCharArray(), vidPassword.toCharArray(), passwordEncryption);
    }

    @Deprecated
    public boolean CheckVIDEx(int index, String pkBuf, String vidPassword, int mode, boolean vidEncryption)
            throws INIXSAFEException {
        return checkVID(index, pkBuf.toCharArray(), vidPassword.toCharArray(), mode, vidEncryption);
    }

    /**
     * 사용자 개인키 패스워드를 변경한다.
     *
     * @param idx                인증서 인덱스
     * @param oldPassword        현재 패스워드
     * @param newPassword        새 패스워드
     * @param passwordEncryption 패스워드 암호화 여부
     * @return 성공 여부
     * @throws Exception 변경 실패시
     */
    public boolean changePassword(int idx, char[] oldPassword, char[] newPassword, boolean passwordEncryption) throws Exception {
        return changePassword(idx, oldPassword, newPassword, (passwordEncryption) ? 1 : 0);
    }

    @Deprecated
    public boolean changePasswordEX(int idx, char[] oldPassword, char[] newPassword) throws Exception {
        return changePassword(idx, oldPassword, newPassword);
    }

    public boolean checkPassword(int idx, char[] pwd) throws Exception {
        // Mode 0 for the password.
        return checkPassword(idx, pwd, 0);
    }

    public boolean checkSignCertPassword(int idx, char[] pwd) throws Exception {
        return checkPassword(idx, pwd, 0);
    }

    public boolean checkVID(int index, char[] pkBuf, char[] vidPassword, boolean passwordEncryption) throws Exception {
        return checkVID(index, pkBuf, vidPassword, passwordEncryption ? 1 : 0, false);
    }

    @Deprecated
    public String exportCertificate_v12(int idx, String password, boolean passwordEncryption) throws INIXSAFEException {
        return exportCertificate_v12(idx, password.toCharArray(), password.toCharArray(), passwordEncryption ? 1 : 0);
    }

    /**
     * 주어진 인덱스의 인증서와 개인키 binary data를 반환한다.
     *
     * @param idx      인증서 인덱스
     * @param certList 사용자/키관리/GPKI 암호화용 인증서 목록 중 하나
     * @return {인증서, 개인키}, 경로가 없거나 읽기에 실패하면 null
     * @throws INIXSAFEException NullPointerException 발생시 (errno=2006)
     */
    public byte[][] getCertificateData(int idx, ArrayList<CertInfo> certList) throws INIXSAFEException {
        IniSafeLog.debug("<-- [getCertificateData()]");
        IniSafeLog.debug("- idx : " + idx);

        byte[][] result = null;

        try {
            String path = findCertPath(idx, certList);
            String key_path = findPrivateKeyPath(idx, certList);

            // Both paths must be present; otherwise result stays null. Element 0 is the
            // certificate bytes and element 1 the private key bytes.
            if (path != null && key_path != null) {
                byte[] certData = CertStorageManager.loadCertificateBytes(context, INISAFEXSAFE.getUseStorageType(), path);
                byte[] keyData = CertStorageManager.loadPrivateKeyBytes(context, INISAFEXSAFE.getUseStorageType(), key_path);
                result = new byte[][]{certData, keyData};
            }
        } catch (NullPointerException e) {
            IniSafeLog.error(e.toString());
            throw new INIXSAFEException(e.toString(), "2006");
        } catch (Exception e) {
            IniSafeLog.error(e.toString(), e);
        }

        IniSafeLog.debug("--> [getCertificateData method]");

        return result;
    }

    /**
     * 주어진 인덱스의 사용자 인증서 경로와 개인키 경로를 반환한다.
     *
     * @param path 인증서 인덱스
     * @return {인증서 경로, 개인키 경로}
     */
    public String[] getSeletedUserKey(int path) {
        String certPath = getUserCertificatePath(path);        // 인증서 경로 얻음
        String keyPath = getUserPrivateKeyPath(path);        // 개인키 경로 얻음

        // Either entry is null when no certificate in the matching list has that index.
        String[] str = new String[2];

        str[0] = certPath;
        str[1] = keyPath;

        return str;
    }

    /**
     * 필터에 맞는 사용자 인증서 정보를 '|'로 구분된 문자열로 반환한다.
     *
     * @param filter            필터 문자열(항목명=필터값)
     * @param isSerialNumberHex 인증서 시리얼 번호를 Hex String으로 비교
     * @return 일치하는 인증서 정보 문자열, 없으면 빈 문자열
     */
    public String getUserCertFilter(String filter, boolean isSerialNumberHex) {
        StringBuilder certFilter = new StringBuilder();
        ArrayList<String> alUserCerts = filterUserCertStrings(filter, isSerialNumberHex);

        // null from the filter means a null filter, an unsupported name or an unreadable
        // certificate; all of these give "". Each match is followed by '|', so two matches give
        // "A|B|".
        if (alUserCerts == null) return "";

        for (int i = 0; i < alUserCerts.size(); i++) {
            certFilter.append(alUserCerts.get(i)).append("|");
        }

        return certFilter.toString();
    }

    /**
     * 필터에 맞는 사용자 인증서 정보 목록을 반환한다.
     *
     * @param filter            필터 문자열(항목명=필터값)
     * @param isSerialNumberHex 인증서 시리얼 번호를 Hex String으로 비교
     * @return 일치하는 인증서 정보 문자열 배열, 없으면 null
     */
    public String[] getUserCertListFilter(String filter, boolean isSerialNumberHex) {

        ArrayList<String> arr = filterUserCertStrings(filter, isSerialNumberHex);

        // Both null and an empty match list give null here.
        if (arr == null || arr.size() == 0) return null;

        String[] userCertFilter = arr.toArray(new String[arr.size()]);

        return userCertFilter;
    }

    public boolean importCertificateEX(char[] password, String pfxPath) throws INIXSAFEException {
        return CertUtil.importCertificate(null, password, pfxPath, null, 0, null) != null;
    }

    public String[] importCertificateReturnPath(char[] password, String pfxPath) throws INIXSAFEException {
        return CertUtil.importCertificate(null, password, pfxPath, null, 0, null);
    }

    public boolean importCertificate_v12(String pfxPath, char[] password) throws INIXSAFEException {
        return CertUtil.importCertificateV12(pfxPath, password, 0);
    }

    @Deprecated
    public ArrayList<byte[][]> importCertificate_v12_ReturnData(String pfxPath, String password, int mode) throws INIXSAFEException {
        return CertUtil.importCertificateV12ReturnData(pfxPath, password.toCharArray(), mode);
    }

    /**
     * 개인키의 패스워드를 바꾼 뒤 인증서와 함께 저장소에 저장한다.
     *
     * @param rawCertificates DER 인코딩 인증서
     * @param rawPriKeys      DER 인코딩 개인키
     * @param oldPW           개인키의 현재 패스워드
     * @param newPW           개인키의 새 패스워드
     * @param EnableKeyPad    패스워드 암호화 모드
     * @throws INIXSAFEException 처리 실패시
     */
    public void saveCertificate(byte[] rawCertificates, byte[] rawPriKeys, char[] oldPW, char[] newPW, int EnableKeyPad)
            throws INIXSAFEException {
        char[] oldPassword = null;
        char[] newPassword = null;

        try {
            // Both passwords are decrypted with the same EnableKeyPad mode.
            oldPassword = KeyPadCipher.getDecryptedString(oldPW, EnableKeyPad);
            newPassword = KeyPadCipher.getDecryptedString(newPW, EnableKeyPad);
            // The key is protected again under the new password in memory before anything is
            // written. If this step fails, nothing is saved.
            byte[] encChangedKeys = INIHandlerKeyPair.doPrivateKeyChangePassword(rawPriKeys, oldPassword, newPassword);
            // encType 0 clears the last storage flag, and preview is false.
            saveCertAndKey(x509CertificateInfo.loadCertificate(rawCertificates), encChangedKeys, 0, false);
        } catch (Exception e) {
            throw new INIXSAFEException(e);
        }
        finally{
            // The plain passwords are zeroed even when saving fails. The caller's oldPW and newPW
            // arrays are not cleared.
            if(oldPassword != null)
                Arrays.fill(oldPassword, '\0');
            if(newPassword != null)
                Arrays.fill(newPassword, '\0');
        }
    }

    @Deprecated
    public boolean CheckVID(int index, String pkBuf, String vidPassword, String pin) throws INIXSAFEException {
        CertInfo ci = getCertInfo(index);
        if (ci == null) {
            throw new INIXSAFEException("인덱스(" + index + ")에 해당하는 인증서 정보가 없습니다.", "6303");
        }
        return CertUtil.checkVIDLegacy(ci.certPath, ci.priPath, vidPassword.toCharArray(), pin.toCharArray(), pkBuf.toCharArray(), 1);
    }

    @Deprecated
    public boolean changePassword(int idx, String oldPassword, String newPassword, boolean passwordEncryption) throws Exception {
        return changePassword(idx, oldPassword.toCharArray(), newPassword.toCharArray(), passwordEncryption ? 1 : 0);
    }

    @Deprecated
    public boolean checkPassword(int idx, String pwd, boolean passwordEncryption) throws Exception {
        return checkPassword(idx, pwd.toCharArray(), passwordEncryption ? 1 : 0);
    }

    @Deprecated
    public boolean checkSignCertPassword(int idx, String pwd, int mode) throws INIXSAFEException {
        return checkSignCertPassword(idx, pwd.toCharArray(), mode);
    }

    public boolean checkVID(int index, char[] pkBuf, char[] vidPassword, int mode) throws INIXSAFEException {
        return checkVID(index, pkBuf, vidPassword, mode, false);
    }

    public String exportCertificate_v12(int idx, char[] password, boolean passwordEncryption) throws INIXSAFEException {
        return exportCertificate_v12(idx, password, password, passwordEncryption ? 1 : 0);
    }

    public boolean importCertificateEX(char[] password, String pfxPath, String option) throws INIXSAFEException {
        return CertUtil.importCertificate(null, password, pfxPath, null, 0, option) != null;
    }

    @Deprecated
    public String[] importCertificateReturnPath(String password, String pfxPath, String newPassword, int mode) throws INIXSAFEException {
        return importCertificateReturnPath(password.toCharArray(), pfxPath, newPassword.toCharArray(), mode);
    }

    @Deprecated
    public boolean importCertificate_v12(String pfxPath, String password, boolean passwordEncryption) throws INIXSAFEException {
        return CertUtil.importCertificateV12(pfxPath, password.toCharArray(), passwordEncryption ? 1 : 0);
    }

    public ArrayList<byte[][]> importCertificate_v12_ReturnData(String pfxPath, char[] password, int mode) throws INIXSAFEException {
        return CertUtil.importCertificateV12ReturnData(pfxPath, password, mode);
    }

    @Deprecated
    public boolean changePassword(int idx, String oldPassword, String newPassword, int mode) throws Exception {
        return changePassword(idx, oldPassword.toCharArray(), newPassword.toCharArray(), mode);
    }

    public boolean checkPassword(int idx, char[] pwd, boolean passwordEncryption) throws Exception {
        return checkPassword(idx, pwd, passwordEncryption ? 1 : 0);
    }

    /**
     * 서명용 인증서의 패스워드를 체크한다.
     *
     * @param idx  인증서 인덱스
     * @param pwd  패스워드
     * @param mode 패스워드 암호화 모드
     * @return 패스워드가 맞으면 true
     * @throws INIXSAFEException 인증서가 없거나 개인키를 읽을 수 없는 경우 (errno=2006)
     */
    public boolean checkSignCertPassword(int idx, char[] pwd, int mode) throws INIXSAFEException {
        // Starts as "" so the log line and the message below can still be built when the lookup
        // fails before priPath is set.
        String priPath = "";
        byte[] keyData;
        try {
            CertInfo ci = getCertInfo(idx);
            if (ci == null) {
                // This exception is thrown inside the try, so the catch below replaces it with
                // 2006. Callers see 2006 for an unknown index as well as for an unreadable key.
                throw new INIXSAFEException("인덱스(" + idx + ")에 해당하는 인증서 정보가 없습니다.", "6303");
            }
            priPath = ci.priPath;
            keyData = CertStorageManager.loadPrivateKeyBytes(context, INISAFEXSAFE.getUseStorageType(), ci.priPath);
        } catch (Exception e) {
            IniSafeLog.error("\uac1c\uc778\ud0a4 \ud30c\uc77c \uc624\ub958: " + priPath, e);
            throw new INIXSAFEException("\uac1c\uc778\ud0a4 \ud30c\uc77c \uc624\ub958: + " + priPath, e, "2006");
        }
        // The password check runs outside the try. Its own exceptions are not rewrapped as 2006.
        return checkSignCertPassword(keyData, pwd, mode);
    }

    /**
     * VID를 이용한 본인 확인을 수행한다.
     *
     * @param index         인증서 인덱스
     * @param pkBuf         개인키 패스워드 정보
     * @param vidPassword   VID 확인용 정보
     * @param mode          패스워드 암호화 모드
     * @param vidEncryption vidPassword에도 암호화 모드를 적용할지 여부
     * @return 성공: true, 실패: false
     * @throws INIXSAFEException 인증서가 없거나(errno=6303) NullPointerException 발생시(errno=2006)
     */
    public boolean checkVID(int index, char[] pkBuf, char[] vidPassword, int mode, boolean vidEncryption) throws INIXSAFEException {
        CertInfo ci = getCertInfo(index);
        // An unknown index is reported as 6303 before anything is decrypted, so the finally block
        // below has nothing to clear.
        if (ci == null) {
            throw new INIXSAFEException("인덱스(" + index + ")에 해당하는 인증서 정보가 없습니다.", "6303");
        }
        char[] decPkBuf = null;
        char[] decVidPassword = null;
        try {
            decPkBuf = KeyPadCipher.getDecryptedString(pkBuf, mode);
            // vidPassword is decrypted with mode only when vidEncryption is true. Otherwise mode 0
            // is used for it, while pkBuf always uses mode.
            int vidMode = !vidEncryption ? 0 : mode;
            decVidPassword = KeyPadCipher.getDecryptedString(vidPassword, vidMode);
            return CertUtil.checkVID(ci.certPath, ci.priPath, decVidPassword, decPkBuf);
        } catch (NullPointerException e) {
            IniSafeLog.error(e.toString());
            throw new INIXSAFEException(e.toString(), "2006");
        } catch (Exception e) {
            IniSafeLog.error(e.toString(), e);
            return false;
        } finally {
            // The decrypted copies are zeroed on every exit path. The caller's pkBuf and
            // vidPassword arrays are left as they are.
            if (decPkBuf != null)
                Arrays.fill(decPkBuf, '\0');
            if (decVidPassword != null)
                Arrays.fill(decVidPassword, '\0');
        }
    }

    @Deprecated
    public String exportCertificate_v10(int idx, String password, String newPassword, String password2, String newPassword2) throws Exception {
        return CertUtil.exportCertificateV10(getUserCertificatePath(idx), getUserPrivateKeyPath(idx), password.toCharArray(), newPassword.toCharArray(),
                password2.toCharArray(), newPassword2.toCharArray(), 0);
    }

    public String exportCertificate_v12(int idx, char[] password) throws INIXSAFEException {
        // The same password array is passed as the new password, with mode 0.
        return exportCertificate_v12(idx, password, password, 0);
    }

    public boolean importCertificate(char[] password, String pfxPath) {
        boolean result = false;
        try {
            // A non-null path array counts as success. An INIXSAFEException is logged and reported
            // as false.
            return CertUtil.importCertificate(null, password, pfxPath, null, 0, null) != null ? true : result;
        } catch (INIXSAFEException e) {
            IniSafeLog.error(e.toString(), e);
            return false;
        }
    }

    @Deprecated
    public boolean importCertificateEX(String pin, String password, String pfxPath) throws INIXSAFEException {
        return CertUtil.importCertificate(pin.toCharArray(), password.toCharArray(), pfxPath, null, 0, null) != null;
    }

    public String[] importCertificateReturnPath(char[] password, String pfxPath, char[] newPassword, int mode) throws INIXSAFEException {
        return CertUtil.importCertificate(null, password, pfxPath, newPassword, mode, null);
    }

    public boolean importCertificate_v12(String pfxPath, char[] password, boolean passwordEncryption) throws INIXSAFEException {
        return CertUtil.importCertificateV12(pfxPath, password, passwordEncryption ? 1 : 0);
    }

    @Deprecated
    public PrivateKey loadPrivateKey(byte[] keyData, String password, int mode) throws Exception {
        return CertUtil.loadPrivateKey(keyData, password.toCharArray(), mode);
    }

    /**
     * 패스워드 암호화 모드를 적용하여 사용자 개인키 패스워드를 변경한다.
     *
     * @param idx         인증서 인덱스
     * @param oldPassword 현재 패스워드
     * @param newPassword 새 패스워드
     * @param mode        패스워드 암호화 모드
     * @return 성공 여부
     * @throws Exception 변경 실패시
     */
    public boolean changePassword(int idx, char[] oldPassword, char[] newPassword, int mode) throws Exception {
        char[] decOldPassword = null;
        char[] decNewPassword = null;
        try {
            // Decrypted with mode here, because the three-argument form that rewrites the key
            // files takes plain passwords.
            decOldPassword = KeyPadCipher.getDecryptedString(oldPassword, mode);
            decNewPassword = KeyPadCipher.getDecryptedString(newPassword, mode);
            return changePassword(idx, decOldPassword, decNewPassword);
        } finally {
            if (decOldPassword != null)
                Arrays.fill(decOldPassword, '\0');
            if (decNewPassword != null)
                Arrays.fill(decNewPassword, '\0');
        }
    }

    @Deprecated
    public boolean checkPassword(int idx, String pwd, int mode) throws Exception {
        return checkPassword(idx, pwd.toCharArray(), mode);
    }

    @Deprecated
    public String exportCertificate_v12(int idx, String password, int mode) throws INIXSAFEException {
        return exportCertificate_v12(idx, password.toCharArray(), password.toCharArray(), mode);
    }

    public String[] getCACertFilter(String filter, int validateMode) {
        String[] matched = getCACertFilter(filter, null, false, validateMode);
        if (matched == null || matched.length <= 0) {
            IniSafeLog.error("There is NO certificate matched by filter, CA=[" + filter + "].");
        }
        return matched;
    }

    public boolean importCertificateEX(char[] pin, char[] password, String pfxPath) throws INIXSAFEException {
        return CertUtil.importCertificate(pin, password, pfxPath, null, 0, null) != null;
    }

    @Deprecated
    public boolean importCertificate_v12(String pfxPath, String password, int mode) throws INIXSAFEException {
        return CertUtil.importCertificateV12(pfxPath, password.toCharArray(), mode);
    }

    public PrivateKey loadPrivateKey(byte[] keyData, char[] password, int mode) throws Exception {
        return CertUtil.loadPrivateKey(keyData, password, mode);
    }

    /**
     * 주어진 인덱스의 모든 개인키(서명용, 키관리용, GPKI 암호화용) 패스워드를 체크한다.
     *
     * @param idx  인증서 인덱스
     * @param pwd  패스워드
     * @param mode 패스워드 암호화 모드
     * @return 모두 맞으면 true, 하나라도 틀리면 false
     * @throws Exception {@link INIXSAFEException} 발생시
     */
    public boolean checkPassword(int idx, char[] pwd, int mode) throws Exception {
        boolean result = false;
        try {
            // Every key found at this index must open with the password. The first key that does
            // not returns false without trying the rest.
            ArrayList<CertInfo> certInfos = findCertInfosByIndex(idx);
            int size = certInfos.size();
            // Zero matches leave the loop without running any check.
            IniSafeLog.debug(size + " CertInfos are matched by Index " + idx);
            for (int i = 0; i < size; i++) {
                CertInfo ci = certInfos.get(i);
                if (!CertUtil.checkPassword(context, ci.priPath, pwd, mode)) {
                    return result;
                }
            }
            return true;
        } catch (INIXSAFEException e) {
            IniSafeLog.error(e.toString());
            throw e;
        } catch (Exception e) {
            // 그 밖의 오류는 패스워드 불일치로 처리한다.
        }
        return result;
    }

    public String exportCertificate_v11(int idx, char[] password) throws INIXSAFEException {
        try {
            return CertUtil.exportCertificateV11(getUserCertificatePath(idx), getUserPrivateKeyPath(idx), password, null, null, 0, null);
        } catch (Exception e) {
            throw new INIXSAFEException(e);
        }
    }

    public String exportCertificate_v12(int idx, char[] password, int mode) throws INIXSAFEException {
        return exportCertificate_v12(idx, password, password, mode);
    }

    public boolean importCertificate_v12(String pfxPath, char[] password, int mode) throws INIXSAFEException {
        return CertUtil.importCertificateV12(pfxPath, password, mode);
    }

    @Deprecated
    public String exportCertificate_v10(int idx, String password, String newPassword, String password2, String newPassword2, boolean passwordEncryption) throws Exception {
        return CertUtil.exportCertificateV10(getUserCertificatePath(idx), getUserPrivateKeyPath(idx), password.toCharArray(), newPassword.toCharArray(),
                password2.toCharArray(), newPassword2.toCharArray(), passwordEncryption ? 1 : 0);
    }

    @Deprecated
    public String exportCertificate_v12(int idx, String password, String newPassword, int mode) throws INIXSAFEException {
        return exportCertificate_v12(idx, password.toCharArray(), newPassword.toCharArray(), mode);
    }

    public boolean importCertificate(char[] password, String pfxPath, String option) {
        boolean result = false;
        try {
            return CertUtil.importCertificate(null, password, pfxPath, null, 0, option) != null ? true : result;
        } catch (INIXSAFEException e) {
            IniSafeLog.error(e.toString(), e);
            return false;
        }
    }

    public boolean importCertificate_v12(String pfxPath, char[] password, char[] newPassword, int mode) throws INIXSAFEException {
        return CertUtil.importCertificateV12WithNewPassword(pfxPath, password, newPassword, mode);
    }

    /**
     * 주어진 경로의 설정 파일을 읽어 Properties로 반환한다. 읽지 못하면 빈 Properties를 반환한다.
     *
     * @param path 설정 파일 경로
     */
    public final Properties loadProperties(String path) {
        IniSafeLog.debug("\uc124\uc815\ud30c\uc77c \uacbd\ub85c: " + path);
        // Any failure yields an empty Properties, so callers fall back to their own defaults, such
        // as CertPolicyNum 0.
        Properties properties = new Properties();
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(path);
            properties.load(stream);
        } catch (Exception e) {
            IniSafeLog.error(e.toString(), e);
        } finally {
            // The stream is closed whether or not load succeeded. A close failure is only printed.
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return properties;
    }

    /**
     * 주어진 인덱스의 사용자 인증서와, 있으면 키관리 및 GPKI 암호화용 인증서까지 함께 Export한다.
     */
    public String exportCertificate_v12(int idx, char[] password, char[] newPassword, int mode) throws INIXSAFEException {
        ArrayList<String> certPaths = new ArrayList<String>();
        ArrayList<String> keyPaths = new ArrayList<String>();
        // Index 0 of both arrays is always the user certificate and key. Key management, then GPKI
        // encryption, follow only when a certificate path exists for the index. The arrays stay
        // parallel: with user and key management present, both have length 2.
        certPaths.add(getUserCertificatePath(idx));
        keyPaths.add(getUserPrivateKeyPath(idx));
        String kmCertPath = getUserKMCertificatePath(idx);
        if (kmCertPath != null) {
            certPaths.add(kmCertPath);
            keyPaths.add(getUserKMPrivateKeyPath(idx));
        }
        String gpkiEncCertPath = getUserGPKIEncCertificatePath(idx);
        if (gpkiEncCertPath != null) {
            certPaths.add(gpkiEncCertPath);
            keyPaths.add(getUserGPKIEncPrivateKeyPath(idx));
        }
        String[] certPathArray = new String[certPaths.size()];
        // Sized from certPaths, which always holds as many entries as keyPaths.
        String[] keyPathArray = new String[certPaths.size()];
        certPaths.toArray(certPathArray);
        keyPaths.toArray(keyPathArray);
        return exportCertificate_v12(certPathArray, keyPathArray, password, newPassword, mode);
    }

    @Deprecated
    public byte[] getVIDRandom(int index, String password) throws INIXSAFEException {
        return getVIDRandom(index, password.toCharArray());
    }

    @Deprecated
    public boolean CheckVID(String certPath, String priPath, String pkBuf, String vidPassword, String pin) throws INIXSAFEException {
        return CertUtil.checkVIDLegacy(certPath, priPath, vidPassword.toCharArray(), pin.toCharArray(), pkBuf.toCharArray(), 1);
    }

    public String[] getCACertFilter(String caFilter, String oidFilter) {
        return getCACertFilter(caFilter, oidFilter, false, 0);
    }

    @Deprecated
    public byte[] getVIDRandom(String priPath, String password) throws INIXSAFEException {
        return getVIDRandom(priPath, password.toCharArray());
    }

    @Deprecated
    public String exportCertificate_v10(String certPath, String priPath, String password, String newPassword) throws Exception {
        return CertUtil.exportCertificateV10(certPath, priPath, password.toCharArray(), newPassword.toCharArray(), null, null, 0);
    }

    public String[] getCACertFilter(String caFilter, String oidFilter, int validateMode) {
        return getCACertFilter(caFilter, oidFilter, false, validateMode);
    }

    /**
     * 개인키에서 VID Random 값을 읽어 반환한다.
     *
     * @param priPath  개인키 경로
     * @param password 개인키 패스워드
     * @return VID-Random Value
     * @throws INIXSAFEException 읽기에 실패한 경우 (errno=1004)
     */
    public byte[] getVIDRandom(final String priPath, char[] password)
            throws INIXSAFEException {
        try {
            // password is passed as given, with no mode decryption and no zeroing. Only
            // INICoreException becomes 1004; other exceptions pass through unchanged.
            return INIHandlerKeyPair.getVIDRandom(CertStorageManager.loadPrivateKeyBytes(context,
                    INISAFEXSAFE.getUseStorageType(), priPath), password);
        } catch (INICoreException e) {
            IniSafeLog.error("Error occurred during reading Random value from private key.");
            throw new INIXSAFEException("개인키에서 Random 값 읽어오는 중 오류가 발생했습니다.", "1004");
        }
    }

    @Deprecated
    public boolean importCertificate(String pin, String password, String pfxPath) {
        boolean result = false;
        try {
            return CertUtil.importCertificate(pin.toCharArray(), password.toCharArray(), pfxPath, null, 0, null) != null ? true : result;
        } catch (INIXSAFEException e) {
            IniSafeLog.error(e.toString(), e);
            return false;
        }
    }

    @Deprecated
    public String exportCertificate_v10(String certPath, String priPath, String password, String newPassword, String password2, String newPassword2)
            throws Exception {
        return CertUtil.exportCertificateV10(certPath, priPath, password.toCharArray(), newPassword.toCharArray(), password2.toCharArray(), newPassword2.toCharArray(), 0);
    }

    public String exportCertificate_v11(int idx, char[] password, String option) throws INIXSAFEException {
        try {
            return CertUtil.exportCertificateV11(getUserCertificatePath(idx), getUserPrivateKeyPath(idx), password, null, null, 0, option);
        } catch (Exception e) {
            throw new INIXSAFEException(e);
        }
    }

    public String[] getCACertFilter(String caFilter, String oidFilter, boolean fullMatch) {
        return getCACertFilter(caFilter, oidFilter, fullMatch, 0);
    }

    @Deprecated
    public String exportCertificate_v10(String certPath, String priPath, String password, String newPassword, String password2, String newPassword2, boolean passwordEncryption)
            throws Exception {
        return CertUtil.exportCertificateV10(certPath, priPath, password.toCharArray(), newPassword.toCharArray(), password2.toCharArray(), newPassword2.toCharArray(), passwordEncryption ? 1 : 0);
    }

    /**
     * 사용자 인증서 중 CA 필터와 OID 필터에 모두 맞는 인증서 목록을 반환한다.
     *
     * @param caFilter     CA 필터
     * @param oidFilter    OID 필터
     * @param fullMatch    CA 필터를 전체 일치로 비교할지 여부
     * @param validateMode 1이면 유효한 인증서만 포함
     * @return 일치하는 인증서 정보 문자열 배열, 없거나 두 필터가 모두 null이면 null
     */
    public String[] getCACertFilter(String caFilter, String oidFilter, boolean fullMatch, int validateMode) {
        IniSafeLog.debug("<-- [" + getClass().getName() + ".getCACertFilter()]");
        // With both filters null, nothing is searched and no reload happens; null is returned at
        // once.
        if (caFilter == null && oidFilter == null) {
            return null;
        }
        AliasCA aliasCA = new AliasCA();
        AliasOID aliasOID = new AliasOID();
        ArrayList<String> matched = new ArrayList<String>();
        // An empty user list triggers one reload from the configured storage type before matching.
        if (userCerts.size() == 0) {
            loadUserCert();
        }
        int size = userCerts.size();
        for (int i = 0; i < size; i++) {
            CertInfo ci = userCerts.get(i);
            X509Certificate cert;
            try {
                cert = CertStorageManager.loadCertificate(context, INISAFEXSAFE.getUseStorageType(), ci.certPath);
            } catch (Exception e) {
                IniSafeLog.error("Error occurred during loading certificate.", e);
                // One certificate that fails to load ends the whole search with null, discarding
                // matches already found.
                return null;
            }
            // validateMode 1 keeps only certificates that pass CertValidateCheck. Any other value,
            // including 0, skips the validity check.
            if (validateMode != 1 || CertValidateCheck(cert)) {
                // fullMatch changes only how caFilter is compared. oidFilter uses the same
                // comparison in both branches, and both filters must match.
                if (fullMatch) {
                    if (aliasCA.isMatchedFullCertByFilter(cert, caFilter) && aliasOID.isMatchedCertByFilter(cert, oidFilter)) {
                        IniSafeLog.debug("- Add : " + ci);
                        matched.add(ci.toString());
                    }
                } else if (aliasCA.isMatchedCertByFilter(cert, caFilter) && aliasOID.isMatchedCertByFilter(cert, oidFilter)) {
                    IniSafeLog.debug("- Add : " + ci);
                    matched.add(ci.toString());
                }
            }
        }
        // Returns null rather than an empty array when nothing matched. The single-filter wrappers
        // log this case.
        if (matched.size() <= 0) {
            return null;
        }
        String[] result = matched.toArray(new String[matched.size()]);
        IniSafeLog.debug("--> [getCACertFilter method]");
        return result;
    }

    public boolean importCertificate(char[] pin, char[] password, String pfxPath) {
        boolean result = false;
        try {
            return CertUtil.importCertificate(pin, password, pfxPath, null, 0, null) != null ? true : result;
        } catch (INIXSAFEException e) {
            IniSafeLog.error(e.toString(), e);
            return false;
        }
    }

    @Deprecated
    public byte[] getVIDRandom(int index, String password, boolean withFlag, int mode) throws INIXSAFEException {
        return getVIDRandom(index, password.toCharArray(), withFlag, mode);
    }

    @Deprecated
    public String exportCertificate_v11(int idx, String password, String password2, String password3) throws INIXSAFEException {
        try {
            return CertUtil.exportCertificateV11(getUserCertificatePath(idx), getUserPrivateKeyPath(idx), password.toCharArray(), password2.toCharArray(),
                    password3.toCharArray(), 0, null);
        } catch (Exception e) {
            throw new INIXSAFEException(e);
        }
    }

    /**
     * 패스워드 암호화 모드를 적용하여 주어진 인덱스의 개인키에서 VID Random 값을 읽어 반환한다.
     *
     * @param index    인증서 인덱스
     * @param password 개인키 패스워드
     * @param withFlag 개인키 처리 라이브러리에 그대로 전달되는 옵션
     * @param mode     패스워드 암호화 모드
     * @return VID Random 값
     * @throws INIXSAFEException 읽기에 실패한 경우 (errno=1004)
     */
    public byte[] getVIDRandom(int index, char[] password, boolean withFlag, int mode) throws INIXSAFEException {
        char[] decPw = null;
        try {
            // Unlike the path-based form, this one decrypts with mode, forwards withFlag, maps
            // every failure to 1004, and zeroes its plain copy.
            decPw = KeyPadCipher.getDecryptedString(password, mode);
            String priPath = getUserPrivateKeyPath(index);
            // The key path comes from the user list only; key management and GPKI keys are not
            // read here.
            return INIHandlerKeyPair.getVIDRandom(CertStorageManager.loadPrivateKeyBytes(context,
                    INISAFEXSAFE.getUseStorageType(), priPath), decPw, withFlag);
        } catch (Exception e) {
            IniSafeLog.error(e.toString(), e);
            throw new INIXSAFEException("개인키에서 Random 값 읽어오는 중 오류가 발생했습니다.", "1004");
        } finally {
            if (decPw != null)
                Arrays.fill(decPw, '\0');
        }
    }

    /**
     * 주어진 인덱스의 모든 개인키(서명용, 키관리용, GPKI 암호화용) 패스워드를 변경한다.
     * 하나라도 실패하면 이미 변경한 개인키의 패스워드를 되돌린 뒤 예외를 던진다.
     *
     * @param idx         인증서 인덱스
     * @param oldPassword 현재 패스워드
     * @param newPassword 새 패스워드
     * @return 성공시 true
     * @throws INIXSAFEException 변경 실패시
     */
    public boolean changePassword(int idx, char[] oldPassword, char[] newPassword) throws INIXSAFEException {
        // Keys are changed in the order findCertInfosByIndex returns them: user, then key
        // management, then GPKI encryption. Each list adds at most one key, so between zero and
        // three private key files are rewritten here.
        ArrayList<CertInfo> certInfos = findCertInfosByIndex(idx);
        int size = certInfos.size();
        // Zero matches leave the loop without changing any key.
        IniSafeLog.debug(size + " CertInfos are matched by Index " + idx);
        int restored = 0;
        for (int i = 0; i < size; i++) {
            String priPath = certInfos.get(i).priPath;
            if (!CertUtil.changePassword(priPath, oldPassword, newPassword)) {
                IniSafeLog.debug("Failed to change password of " + i + "-PriKey.(" + priPath + ")");
                // Rollback covers only keys 0 to i-1, the ones already changed; key i failed and
                // is left as it was. Each revert calls changePassword with the two passwords
                // swapped. Its return value is ignored, and the exception below is thrown in every
                // case.
                for (; restored < i; restored++) {
                    CertUtil.changePassword(certInfos.get(restored).priPath, newPassword, oldPassword);
                }
                // The error code is chosen by testing the failing key's lower-cased file path in
                // this order: "signpri" gives 4007, "kmpri" gives 4008, "_env" gives 4009, and
                // anything else gives 6304. A path that contains more than one of these gets the
                // code of the first test it meets.
                if (priPath.toLowerCase().contains("signpri")) {
                    throw new INIXSAFEException("\uac1c\uc778\ud0a4 \ube44\ubc00\ubc88\ud638 \ubcc0\uacbd \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.(SignCert)",
                            "4007");
                }
                if (priPath.toLowerCase().contains("kmpri")) {
                    throw new INIXSAFEException("\uac1c\uc778\ud0a4 \ube44\ubc00\ubc88\ud638 \ubcc0\uacbd \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.(KMCert)",
                            "4008");
                }
                if (priPath.toLowerCase().contains("_env")) {
                    throw new INIXSAFEException("\uac1c\uc778\ud0a4 \ube44\ubc00\ubc88\ud638 \ubcc0\uacbd \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.(GPKIEncCert)",
                            "4009");
                }
                throw new INIXSAFEException("\uac1c\uc778\ud0a4 \ube44\ubc00\ubc88\ud638 \ubcc0\uacbd \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.",
                        "6304");
            }
        }
        return true;
    }

    @Deprecated
    public String exportCertificate_v11(int idx, String password, String password2, String password3, boolean passwordEncryption) throws INIXSAFEException {
        try {
            return CertUtil.exportCertificateV11(getUserCertificatePath(idx), getUserPrivateKeyPath(idx), password.toCharArray(), password2.toCharArray(),
                    password3.toCharArray(), passwordEncryption ? 1 : 0, null);
        } catch (Exception e) {
            throw new INIXSAFEException(e);
        }
    }

    /**
     * 인증서와 개인키를 저장소에 저장한다.
     *
     * @param userCert 인증서
     * @param priKey   개인키
     * @throws INIXSAFEException 저장 실패시
     */
    public void saveCertificate(X509Certificate userCert, byte[] priKey) throws INIXSAFEException {
        CertStorageManager.saveCertificateAndPrivateKey(context, INISAFEXSAFE.getUseStorageType(), userCert, priKey, false, false);
    }

    /**
     * 인증서와 개인키를 저장소에 저장한다.
     *
     * @param userCert 인증서
     * @param priKey   개인키
     * @param flag     저장소 저장 옵션
     * @return 저장 성공 여부
     * @throws INIXSAFEException 저장 실패시
     */
    public boolean saveCertificate(X509Certificate userCert, byte[] priKey, boolean flag) throws INIXSAFEException {
        // true when storage returns the saved paths, false when it returns null.
        return CertStorageManager.saveCertificateAndPrivateKey(context, INISAFEXSAFE.getUseStorageType(), userCert, priKey, flag, false) != null;
    }

    @Deprecated
    public void saveCertificate(X509Certificate userCert, byte[] priKey, char[] password) throws INIXSAFEException {
        CertStorageManager.saveCertificateAndPrivateKey(context, INISAFEXSAFE.getUseStorageType(), userCert, priKey, false, false);
    }

    @Deprecated
    public String exportCertificate_v11(int idx, String password, String password2, String password3, int mode) throws INIXSAFEException {
        try {
            return CertUtil.exportCertificateV11(getUserCertificatePath(idx), getUserPrivateKeyPath(idx), password.toCharArray(), password2.toCharArray(),
                    password3.toCharArray(), mode, null);
        } catch (Exception e) {
            throw new INIXSAFEException(e);
        }
    }

    @Deprecated
    public boolean checkSignCertPassword(int idx, String pwd, boolean passwordEncryption) throws Exception {
        return checkSignCertPassword(idx, pwd.toCharArray(), passwordEncryption);
    }

    public boolean checkSignCertPassword(int idx, char[] pwd, boolean passwordEncryption) throws Exception {
        return checkSignCertPassword(idx, pwd, passwordEncryption ? 1 : 0);
    }

    @Deprecated
    public boolean checkSignCertPassword(byte[] keyData, String pwd) {
        return CertUtil.checkPassword(keyData, pwd.toCharArray());
    }

    public boolean checkSignCertPassword(byte[] keyData, char[] pwd) {
        return CertUtil.checkPassword(keyData, pwd);
    }

    /**
     * 입력받은 <code>idx</code>에 해당하는 인증서 경로를 찾고, 없다면 null 반환.
     *
     * @param idx      사용자 인증서 식별자
     * @param certList 사용자/키관리/GPKI 암호화용 인증서 목록 중 하나
     * @return 인증서 경로, 없으면 null
     */
    public final String findCertPath(int idx, ArrayList<CertInfo> certList) {
        CertInfo auc = findCertInfo(idx, certList);
        // Null both when no CertInfo has this index and when its certPath is null.
        if (auc != null) return auc.certPath;
        else return null;
    }

    @Deprecated
    public boolean checkSignCertPassword(byte[] keyData, String pwd, boolean passwordEncryption) throws Exception {
        return checkSignCertPassword(keyData, pwd.toCharArray(), passwordEncryption);
    }

    @Deprecated
    public String exportCertificate_v11(String certPath, String priPath, String password) throws INIXSAFEException {
        try {
            return CertUtil.exportCertificateV11(certPath, priPath, password.toCharArray(), null, null, 0, null);
        } catch (Exception e) {
            throw new INIXSAFEException(e);
        }
    }

    public boolean checkSignCertPassword(byte[] keyData, char[] pwd, boolean passwordEncryption) throws Exception {
        return checkSignCertPassword(keyData, pwd, passwordEncryption ? 1 : 0);
    }

    /**
     * 설정 파일을 읽어 로거, 암호 검증 모드, 인증서 정책 목록을 설정한다.
     *
     * @param configPath 설정 파일 경로
     */
    public final void loadConfig(String configPath) {
        Properties properties = loadProperties(configPath);
        // The same file also configures the logger.
        PropertyConfigurator.configure(configPath);
        String changeMode = properties.getProperty("CryptoChangeMode", "true");
        // Only the word "false", in any case, turns the mode off. A missing key or any other value
        // turns it on. The setting is global to INISAFECore, the same one setChangeMode writes.
        INISAFECore.setChangeMode(!changeMode.equalsIgnoreCase("false"));
        IniSafeLog.debug("Crypto \uc554\ud638\uac80\uc99d \uc0ac\uc6a9 \uc5ec\ubd80 \uc635\uc158(false: \uac80\uc99d\ubaa8\ub4dc, true: \ube44\uac80\uc99d\ubaa8\ub4dc) : CryptoChangeMode [ "
                + changeMode + " ]");
        int certPolicyNum = Integer.parseInt(properties.getProperty("CertPolicyNum", "0"));
        // Policies are replaced only when CertPolicyNum is positive; otherwise the static array
        // keeps what it held, possibly null. For CertPolicyNum=3 the array gets CertPolicy.1 to
        // CertPolicy.3, with null for an absent key.
        if (certPolicyNum > 0) {
            certPolicies = new String[certPolicyNum];
            for (int i = 0; i < certPolicyNum; i++) {
                certPolicies[i] = properties.getProperty("CertPolicy." + (i + 1));
            }
        }
    }

    @Deprecated
    public boolean checkSignCertPassword(byte[] keyData, String pwd, int mode) throws INIXSAFEException {
        return checkSignCertPassword(keyData, pwd.toCharArray(), mode);
    }

    public boolean checkSignCertPassword(byte[] keyData, char[] pwd, int mode) throws INIXSAFEException {
        char[] decPw = null;
        try {
            decPw = KeyPadCipher.getDecryptedString(pwd, mode);
            return checkSignCertPassword(keyData, decPw);
        } finally {
            if (decPw != null)
                Arrays.fill(decPw, '\0');
        }
    }

    public String exportCertificate_v11(String certPath, String priPath, char[] password) throws INIXSAFEException {
        try {
            return CertUtil.exportCertificateV11(certPath, priPath, password, null, null, 0, null);
        } catch (Exception e) {
            throw new INIXSAFEException(e);
        }
    }

    @Deprecated
    public String exportCertificate_v12(String[] certPaths, String[] keyPaths, String password) throws INIXSAFEException {
        try {
            return CertUtil.exportCertificateV12(certPaths, keyPaths, password.toCharArray(), password.toCharArray(), 0);
        } catch (Exception e) {
            throw new INIXSAFEException(e);
        }
    }

    public String exportCertificate_v11(String certPath, String priPath, char[] password, String option) throws INIXSAFEException {
        try {
            return CertUtil.exportCertificateV11(certPath, priPath, password, null, null, 0, option);
        } catch (Exception e) {
            throw new INIXSAFEException(e);
        }
    }

    public String exportCertificate_v12(String[] certPaths, String[] keyPaths, char[] password) throws INIXSAFEException {
        try {
            return CertUtil.exportCertificateV12(certPaths, keyPaths, password, password, 0);
        } catch (Exception e) {
            throw new INIXSAFEException(e);
        }
    }

    @Deprecated
    public String exportCertificate_v11(String certPath, String priPath, String password, String password2, String password3) throws INIXSAFEException {
        try {
            return CertUtil.exportCertificateV11(certPath, priPath, password.toCharArray(), password2.toCharArray(), password3.toCharArray(), 0, null);
        } catch (Exception e) {
            throw new INIXSAFEException(e);
        }
    }

    @Deprecated
    public String exportCertificate_v12(String[] certPaths, String[] keyPaths, String password, String newPassword) throws INIXSAFEException {
        try {
            return CertUtil.exportCertificateV12(certPaths, keyPaths, password.toCharArray(), newPassword.toCharArray(), 0);
        } catch (Exception e) {
            throw new INIXSAFEException(e);
        }
    }

    @Deprecated
    public byte[] changePassword(byte[] keyData, String oldPassword, String newPassword, int mode) throws INIXSAFEException {
        return changePassword(keyData, oldPassword.toCharArray(), newPassword.toCharArray(), mode);
    }

    @Deprecated
    public String exportCertificate_v11(String certPath, String priPath, String password, String password2, String password3, boolean passwordEncryption)
            throws INIXSAFEException {
        try {
            return CertUtil.exportCertificateV11(certPath, priPath, password.toCharArray(), password2.toCharArray(), password3.toCharArray(), passwordEncryption ? 1 : 0, null);
        } catch (Exception e) {
            throw new INIXSAFEException(e);
        }
    }

    @Deprecated
    public String exportCertificate_v12(String[] certPaths, String[] keyPaths, String password, boolean passwordEncryption) throws INIXSAFEException {
        try {
            return CertUtil.exportCertificateV12(certPaths, keyPaths, password.toCharArray(), password.toCharArray(), passwordEncryption ? 1 : 0);
        } catch (Exception e) {
            throw new INIXSAFEException(e);
        }
    }

    /**
     * 개인키 데이터의 패스워드를 변경하여 반환한다.
     *
     * @param keyData     개인키 데이터
     * @param oldPassword 현재 패스워드
     * @param newPassword 새 패스워드
     * @param mode        패스워드 암호화 모드
     * @return 새 패스워드로 보호된 개인키 데이터
     * @throws INIXSAFEException 변경 실패시
     */
    public byte[] changePassword(byte[] keyData, char[] oldPassword, char[] newPassword, int mode) throws INIXSAFEException {
        char[] decOldPassword = null;
        char[] decNewPassword = null;
        try {
            decOldPassword = KeyPadCipher.getDecryptedString(oldPassword, mode);
            decNewPassword = KeyPadCipher.getDecryptedString(newPassword, mode);
            // Returns only the re-protected bytes; nothing in storage is changed.
            return INIHandlerKeyPair.doPrivateKeyChangePassword(keyData, decOldPassword, decNewPassword);
        } catch (INICoreException e) {
            throw new INIXSAFEException(e);
        } finally {
            if (decOldPassword != null)
                Arrays.fill(decOldPassword, '\0');
            if (decNewPassword != null)
                Arrays.fill(decNewPassword, '\0');
        }
    }

    /**
     * 현재 저장소 매체에서 인증서 리스트를 로딩한다.
     */
    public final void loadAllCertLists() {
        loadCertLists(INISAFEXSAFE.getUseStorageType());
    }

    @Deprecated
    public String exportCertificate_v11(String certPath, String priPath, String password, String password2, String password3, int mode)
            throws INIXSAFEException {
        try {
            return CertUtil.exportCertificateV11(certPath, priPath, password.toCharArray(), password2.toCharArray(), password3.toCharArray(), mode, null);
        } catch (Exception e) {
            throw new INIXSAFEException(e);
        }
    }

    public String exportCertificate_v12(String[] certPaths, String[] keyPaths, char[] password, boolean passwordEncryption) throws INIXSAFEException {
        try {
            return CertUtil.exportCertificateV12(certPaths, keyPaths, password, password, passwordEncryption ? 1 : 0);
        } catch (Exception e) {
            throw new INIXSAFEException(e);
        }
    }

    /**
     * 인증서 목록을 '|'로 구분된 문자열로 만든다.
     */
    public final String getCertListString(ArrayList<CertInfo> certList) {
        IniSafeLog.debug("<-- [getCertList()]");
        StringBuilder builder = new StringBuilder();
        int size = certList.size();
        IniSafeLog.debug("- Size of CertList : " + size);
        // A separator follows every entry, including the last. An empty list gives "".
        for (int i = 0; i < size; i++) {
            builder.append(certList.get(i).toString());
            builder.append("|");
        }
        IniSafeLog.debug("--> [getCertList method]");
        return builder.toString();
    }

    @Deprecated
    public String exportCertificate_v12(String[] certPaths, String[] keyPaths, String password, String newPassword, boolean passwordEncryption)
            throws INIXSAFEException {
        try {
            return CertUtil.exportCertificateV12(certPaths, keyPaths, password.toCharArray(), newPassword.toCharArray(), passwordEncryption ? 1 : 0);
        } catch (Exception e) {
            throw new INIXSAFEException(e);
        }
    }

    public String exportCertificate_v12(String[] certPaths, String[] keyPaths, char[] password, char[] newPassword, boolean passwordEncryption)
            throws INIXSAFEException {
        try {
            return CertUtil.exportCertificateV12(certPaths, keyPaths, password, newPassword, passwordEncryption ? 1 : 0);
        } catch (Exception e) {
            throw new INIXSAFEException(e);
        }
    }

    @Deprecated
    public String exportCertificate_v12(String[] certPaths, String[] keyPaths, String password, int mode) throws INIXSAFEException {
        try {
            return CertUtil.exportCertificateV12(certPaths, keyPaths, password.toCharArray(), password.toCharArray(), mode);
        } catch (Exception e) {
            throw new INIXSAFEException(e);
        }
    }

    public String exportCertificate_v12(String[] certPaths, String[] keyPaths, char[] password, int mode) throws INIXSAFEException {
        try {
            return CertUtil.exportCertificateV12(certPaths, keyPaths, password, password, mode);
        } catch (Exception e) {
            throw new INIXSAFEException(e);
        }
    }

    /**
     * 필터 문자열(항목명=필터값, '|'로 구분)의 모든 조건에 맞는 사용자 인증서 정보 목록을 반환한다.
     * 지원 항목: SubjectDN, IssuerDN, SerialNumber, Expire(유효: 0, 그 외: 1)
     *
     * @param filterStr         필터 문자열, 예) SerialNumber=1234
     * @param isSerialNumberHex 시리얼 번호를 Hex String으로 비교
     * @return 일치하는 인증서 정보 문자열 목록, 필터가 null이거나 지원하지 않는 항목이 있거나 인증서를 읽지 못하면 null
     */
    public final ArrayList<String> filterUserCertStrings(final String filterStr, boolean isSerialNumberHex) {
        IniSafeLog.debug("<-- [" + getClass().getName() + ".getUserCertList()]");
        IniSafeLog.debug("- filter : " + filterStr);

        if (filterStr == null) {
            return null;
        }

        ArrayList<String> alUserCerts = new ArrayList<String>();

        // An empty user list triggers one reload from the configured storage type before
        // filtering. If storage is empty too, the loop below does not run.
        if (userCerts.size() == 0) {
            loadUserCert();
        }

        int length = userCerts.size();

        String filter_str = null;
        String filter = null;

        for (int i = 0; i < length; i++) {
            CertInfo ci = userCerts.get(i);
            X509Certificate cand_cert;
            try {
                // A certificate that cannot be loaded ends the whole call with null instead of
                // being skipped.
                cand_cert = CertStorageManager.loadCertificate(context, INISAFEXSAFE.getUseStorageType(), ci.certPath);
            } catch (Exception e) {
                IniSafeLog.error("Error occurred during loading certificate.", e);
                e.printStackTrace();
                return null;
            }

            // The tokenizer is rebuilt for each certificate because the previous one was consumed.
            // Tokens are separated by '|', and every token must match (logical AND). For example,
            // "issuerDN=X|expire=0" keeps only certificates whose issuer DN equals X and that pass
            // CertValidateCheck.
            StringTokenizer st = new StringTokenizer(filterStr, "|");
            // With an empty filter string, findLength is 0, the loop never runs and no certificate
            // is added. The result is then an empty list, not null.
            int findLength = st.countTokens();
            int filter_index = 0;
            while (st.hasMoreTokens()) {
                String str = st.nextToken();
                // Name and value are split at the first '=', so the value may itself contain '='.
                // For "SerialNumber=1234", filter_str is "SerialNumber" and filter is "1234".
                // Names are compared without regard to case.
                int bcnt = str.indexOf("=");
                if (bcnt != -1) {
                    filter_str = str.substring(0, bcnt);
                    filter = str.substring(bcnt + 1);
                    IniSafeLog.debug("- filter_str : " + filter_str + " , filter : " + filter);
                }
                String userfilter;
                if (filter_str.equalsIgnoreCase("subjectDN")) {
                    userfilter = cand_cert.getSubjectDN().toString();
                } else if (filter_str.equalsIgnoreCase("issuerDN")) {
                    userfilter = cand_cert.getIssuerDN().toString();
                } else if (filter_str.equalsIgnoreCase("serialNumber")) {
                    if (isSerialNumberHex) {
                        // BigInteger.toString(16) gives lower-case hex without leading zeros. With
                        // the case-insensitive compare below, serial 255 matches "ff" or "FF" but
                        // not "00FF". With the decimal form it matches only "255".
                        userfilter = cand_cert.getSerialNumber().toString(16);
                    } else {
                        userfilter = cand_cert.getSerialNumber().toString();
                    }
                } else if (filter_str.equalsIgnoreCase("expire")) {
                    // Worked out from the certificate at call time, not from a stored flag. The
                    // value is "0" when CertValidateCheck passes and "1" otherwise, so "expire=0"
                    // keeps certificates that are currently valid.
                    if (CertValidateCheck(cand_cert)) {
                        userfilter = "0";
                    } else {
                        userfilter = "1";
                    }
                } else {
                    // One unsupported name makes the whole call return null, even if earlier
                    // certificates have already matched and been added.
                    IniSafeLog.error("Filter value is NOT in a supported formats(SubjectDN, IssuerDN, SerialNumber).");
                    IniSafeLog.error("[Ex] SerialNumber=1234");
                    IniSafeLog.error("Your filter value is [ " + str + " ].");
                    return null;
                }
                IniSafeLog.debug("- user_filter : " + userfilter);

                // 조건 하나라도 맞지 않으면 다음 인증서로 넘어간다.
                if (!userfilter.equalsIgnoreCase(filter)) {
                    break;
                }
                filter_index++;
                // A certificate is added only once all findLength tokens have matched. A break on
                // an earlier token leaves filter_index short of findLength.
                if (filter_index == findLength) {
                    IniSafeLog.debug("- Add : " + ci);
                    alUserCerts.add(ci.toString());
                }
            }
        }
        if (alUserCerts.size() <= 0) {
            IniSafeLog.error("There is NO certificate matched by filter, dn=[" + filterStr + "].");
        }
        IniSafeLog.debug("--> [getUserCertList method]");

        // The list is empty, not null, when nothing matched. getUserCertFilter turns that into ""
        // and getUserCertListFilter into null.
        return alUserCerts;
    }

    @Deprecated
    public String exportCertificate_v12(String[] certPaths, String[] keyPaths, String password, String newPassword, int mode) throws INIXSAFEException {
        try {
            return CertUtil.exportCertificateV12(certPaths, keyPaths, password.toCharArray(), newPassword.toCharArray(), mode);
        } catch (Exception e) {
            throw new INIXSAFEException(e);
        }
    }

    public String exportCertificate_v12(String[] certPaths, String[] keyPaths, char[] password, char[] newPassword, int mode)
            throws INIXSAFEException {
        try {
            return CertUtil.exportCertificateV12(certPaths, keyPaths, password, newPassword, mode);
        } catch (Exception e) {
            throw new INIXSAFEException(e);
        }
    }

    public byte[] addVIDRandom(int index, char[] password, int passwordEncryption, String attrName, byte[] strBase64Sign, boolean bBase64)
            throws INIXSAFEException {
        // An unknown index gives a null key path, which is passed on unchanged.
        return addVIDRandom(getUserPrivateKeyPath(index), password, passwordEncryption, attrName, strBase64Sign, bBase64);
    }

    /**
     * 주어진 인덱스가 할당된 인증서를 <code>alCertList</code>에서 찾아 반환한다.
     *
     * @param idx        인덱스
     * @param alCertList 찾을 {@link CertInfo} 객체의 리스트
     * @return <code>idx</code>가 할당된 {@link CertInfo} 객체, 없으면 <code>null</code>
     */
    public final CertInfo findCertInfo(int idx, ArrayList<CertInfo> alCertList) {
        int size = alCertList.size();
        CertInfo ci = null;

        // The match is on CertInfo.index, not on the list position, and the first match wins. ci
        // is reset after every miss, so the method returns null when the loop ends without a match
        // or the list is empty.
        for (int i = 0; i < size; i++) {
            ci = alCertList.get(i);
            if (ci.index == idx) {
                break;
            }
            ci = null;
        }

        return ci;
    }

    /**
     * 사용자, 키관리, GPKI 암호화용 인증서 리스트에서 주어진 인덱스의 {@link CertInfo}를 모두 찾는다.
     *
     * @param idx 식별자
     * @return 찾은 {@link CertInfo} 객체 목록
     */
    public final ArrayList<CertInfo> findCertInfosByIndex(int idx) {
        ArrayList<CertInfo> alCertInfo = new ArrayList<CertInfo>();

        // The order is fixed: user, then key management, then GPKI encryption. changePassword and
        // checkPassword process the keys in this order. Each list adds at most one entry, so the
        // result has zero to three elements.
        CertInfo auc = findCertInfo(idx, userCerts);
        if (auc != null) alCertInfo.add(auc);

        CertInfo kmc = findCertInfo(idx, kmCerts);
        if (kmc != null) alCertInfo.add(kmc);

        CertInfo gpkiEncCert = findCertInfo(idx, gpkiEncCerts);
        if (gpkiEncCert != null) alCertInfo.add(gpkiEncCert);

        return alCertInfo;
    }

    /**
     * 전달 받은 인증서와 개인키를 저장소에 저장한다.
     *
     * @param userCert  인증서
     * @param encrypted 개인키
     * @return 저장된 경로
     * @throws INIXSAFEException 저장 실패시
     */
    public final String[] saveCertAndKey(X509Certificate userCert, byte[] encrypted, int encType, boolean preview) throws INIXSAFEException{
        // encType 1 sets the last storage flag; any other value clears it.
        return CertStorageManager.saveCertificateAndPrivateKey(context, INISAFEXSAFE.getUseStorageType(), userCert, encrypted, preview, encType == 1);
    }

    @Deprecated
    public static void reloadCertificates() {
    }

    @Deprecated
    public static void setBaseCertificatePath(String path) {
    }

    /**
     * 클래스명을 반환한다.
     *
     * @return 클래스명
     */
    @Deprecated
    public String getClassName() {
        // A literal, so subclasses also return this name.
        return "CertificateManager";
    }
}
