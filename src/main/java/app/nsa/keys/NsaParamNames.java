package app.nsa.keys;

/**
 * NSA 파라미터 키 이름
 */
public class NsaParamNames {
    /** NSA ID 키 */
    public static final String NSA_ID_PARAM = "JJ_" + "NSA_ID" + "_JJ";

    /** PIN 고유값 키 */
    public static final String UNIQUE_PIN_PARAM = "JJ_" + "NSA_UNIQUEVALUE_PIN" + "_JJ";

    /** 패턴 고유값 키 */
    public static final String UNIQUE_PATTERN_PARAM = "JJ_" + "NSA_UNIQUEVALUE_PATTERN" + "_JJ";

    /** 생체 고유값 키 */
    public static final String UNIQUE_BIO_PARAM = "JJ_" + "NSA_UNIQUEVALUE_BIO" + "_JJ";

    /** Auth 고유값 키 */
    public static final String UNIQUE_AUT_PARAM = "JJ_" + "NSA_UNIQUEVALUE_AUT" + "_JJ";
}
