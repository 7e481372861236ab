package app.nsa.certinfo;

/**
 * 암호화 서브시스템 상수 정의
 */
public class CryptoConstants {
	
	/**
	 * BouncyCastle Provider
	 */
	public static final String PROVIDER_BC = "BC";
	
	/**
	 * digest algorithms
	 */
	public static final String DIGEST_SHA1   = "SHA-1";
	public static final String DIGEST_SHA256 = "SHA-256";
	public static final String DIGEST_SHA384 = "SHA-384";
	public static final String DIGEST_SHA512 = "SHA-512";
	
	/**
	 * certificate types
	 */
	public static final String CERT_TYPE_X509 = "X.509";
	
	/**
	 * key algorithms
	 */
	public static final String KEY_ALGORITHM_ECDSA = "ECDSA";
	
	/**
	 * keystore type
	 */
	public static final String KEYSTORE_PKCS12 = "PKCS12";

	/**
	 * seed rand type
	 */
	public static final String PRNG_SHA1PRNG = "SHA1PRNG";
	

    /**
     * ECDSA/secp256r1 Curve (NIST P-256)
     */
    public static final String CURVE_SECP256R1 = "secp256r1";
    
    /**
     * content sign algorithms
     */
    public static final String SIGNATURE_SHA256WITHECDSA = "SHA256WITHECDSA";
    
    /**
     * AES related algorithms
     */    
    public static final String KDF_PBKDF2_SHA1 = "PBKDF2WithHmacSHA1";
    public static final String CIPHER_AES = "AES";
    public static final String CIPHER_AES_CBC_PKCS5 = "AES/CBC/PKCS5Padding";
    
}
