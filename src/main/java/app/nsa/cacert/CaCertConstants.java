package app.nsa.cacert;

/**
 * 인증서 관련 상수 모음
 */
public class CaCertConstants {
    /** 루트 CA 국가 코드 (KR) */
    public static final String COUNTRY_KR = "KR";
    /** 루트 CA 이름 */
    public static final String ROOT_CA_NAME = "JJ RootCA";
    /** 루트 CA 기관 이름 */
    public static final String ROOT_CA_CENTRAL_NAME = "JJ Certification Authority Central";
    /** 루트 CA 1 이름 */
    public static final String ROOT_CA1_NAME = "JJ RootCA 1";

    /** CA 국가 코드 (KR) */
    public static final String ISSUER_COUNTRY_KR = "KR";
    /** CA 이름 */
    public static final String CA_NAME = "JJ CA";
    /** 공인CA 구분 이름 (AccreditedCA) */
    public static final String ACCREDITED_CA_NAME = "AccreditedCA";
    /** CA1 이름 */
    public static final String CA1_NAME = "JJ CA1";
    /** OCSP 경로 */
    public static final String OCSP_PATH = "/ca/ocsp-e2e";
    /** CPS 경로 (/jjca/cps.html) */
    public static final String CPS_PATH = "/jjca/cps.html";
    /** 인증서 안내 문구 (한/영) */
    public static final String CERT_NOTICE_KO_EN = "이 인증서는 JJ인증서입니다(This certificate is accredited under Electronic Signature Act of the Republic Of Korea";
    /** END 국가 코드 (KR) */
    public static final String COUNTRY_KR_ALT = "KR";
    /** END 이름 */
    public static final String END_MARKER = "JJ END";

    /** 개인용 구분 값 (personal4IB) */
    public static final String PERSONAL_ID_PREFIX = "personal4IB";
    /** OCSP 경로 (alt) */
    public static final String OCSP_PATH_ALT = "/ca/ocsp-e2e";
    /** CPS 경로 (alt) */
    public static final String CPS_PATH_ALT = "/jjca/cps.html";
    /** 인증서 안내 문구 (한) */
    public static final String CERT_NOTICE_KO = "이 인증서는 JJCA에서 발급한 인증서입니다.";
}
