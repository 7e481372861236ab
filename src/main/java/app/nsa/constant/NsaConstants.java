/*
 * Shared string names used in two groups: identifiers handed to Java security APIs (keystore type,
 * random and signature algorithms, curve, key derivation, cipher, provider, digest and certificate
 * type), and the key names for NSA data saved on the device. Values are compile-time constants.
 */
package app.nsa.constant;

public class NsaConstants {

    /**
     * These are standard Java Cryptography Architecture names and must be supported by the
     * provider in use; JCA lookups match them case-insensitively, so SHA256WITHECDSA resolves to
     * SHA256withECDSA.
     */
    public static final String KEYSTORE_TYPE = "PKCS12";
    /**
     * SHA1PRNG is requested from SecureRandom by name, so its availability depends on the
     * installed providers.
     */
    public static final String RANDOM_ALGORITHM = "SHA1PRNG";
    public static final String EC_CURVE_NAME = "secp256r1";
    public static final String SIGNATURE_ALGORITHM = "SHA256WITHECDSA";
    /**
     * PBKDF2 with HMAC-SHA1 derives a key from a password plus a caller-supplied salt and
     * iteration count.
     */
    public static final String PBKDF2_ALGORITHM = "PBKDF2WithHmacSHA1";
    public static final String AES_ALGORITHM = "AES";
    /**
     * CBC needs the same initialization vector for encryption and decryption, and PKCS5 padding
     * rounds output up to a 16-byte multiple: 20 input bytes become 32.
     */
    public static final String AES_TRANSFORMATION = "AES/CBC/PKCS5Padding";

	public static final String KEYSTORE_NAME = "NSA_KEYSTORE";

	// 단말내 NSA ID Key값 지정
	public static final String PREF_NSA_ID = "NSA_ID";

	// 단말내에 저장 할 인증서 Key값 지정
	public static final String PREF_CERT = "NSA_CERT";

	// 단말내에 저장 할 인증서 정보 관련 Key값 지정
	public static final String PREF_CERT_CN = "NSA_CERT_CN";
	public static final String PREF_CERT_SERIAL = "NSA_CERT_SERIAL";
	public static final String PREF_CERT_ISSUE_DATE = "NSA_CERT_ISSUE_DATE";
	public static final String PREF_CERT_EXPIRE_DATE = "NSA_CERT_EXPIRE_DATE";

	// 단말내에 생성되는 Salt값 저장을 위한 Key값 지정
	public static final String PREF_SALT_PIN = "NSA_SALT_PIN";
	public static final String PREF_SALT_PATTERN = "NSA_SALT_PATTERN";
	public static final String PREF_SALT_BIO = "NSA_SALT_BIO";
	public static final String PREF_SALT_AUT = "NSA_SALT_AUT";
	public static final String PREF_AUT = "NSA_AUT";
	public static final String PREF_MASTER_AUTH_TYPE = "NSA_MASTER_AUTH_TYPE";

	public static final String PREF_SALT_CERT = "NSA_SALT_CERT";

	// 단말내에 저장되는 키 등록 여부정보를 확인하기 위한 Key값 지정
	public static final String PREF_IS_REG_PIN = "NSA_IS_REG_PIN";
	public static final String PREF_IS_REG_PAT = "NSA_IS_REG_PAT";
	public static final String PREF_IS_REG_BIO = "NSA_IS_REG_BIO";
	public static final String PREF_IS_REG_AUT = "NSA_IS_REG_AUT";

	public static final String VALUE_ZERO = "0";
	public static final String VALUE_NEGATIVE_ONE = "-1";

	/**
	 * BC is the registered provider name of Bouncy Castle.
	 */
	public static final String PROVIDER_BC = "BC";

	public static final String SHA1_NAME = "SHA-1";
	public static final String SHA256_NAME = "SHA-256";
	public static final String SHA384_NAME = "SHA-384";
	public static final String SHA512_NAME = "SHA-512";

	public static final String X509_TYPE = "X.509";

	public static final String ECDSA_NAME = "ECDSA";


}
