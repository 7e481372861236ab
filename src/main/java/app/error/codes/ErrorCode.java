/*
 * Defines a fixed catalogue of error descriptors. Each constant carries an HTTP-style status
 * number, a short code string such as "E0001" and a human-readable message, and callers read these
 * through the three getters. Only the constructor assigns the values, so each constant's triple
 * stays fixed once the enum is initialised. The constants fall into groups covering hashing, keys,
 * certificates, protocol messages, encryption and storage, followed by a client range starting at
 * E0201 whose messages are in Korean.
 */
package app.error.codes;

/**
 * Constants are created once, in declaration order, so ordinal() and values() follow the order
 * listed here, and inserting a constant in the middle shifts the ordinal of every later one.
 */
public enum ErrorCode {

	/**
	 * NONE is the only constant with status 0 and code E0000, and every other constant uses 400,
	 * so a nonzero getStatus() result separates it from all the real errors.
	 */
	NONE                                        (0, "E0000","none"),
	
	/**
	 * Each argument list is (status, code, message), which matches the constructor's parameter
	 * order rather than the field declaration order below; swapping the two strings would still
	 * compile because both are String.
	 */
	ERROR_NULL_DATA                             (400, "E0001","Data is null"),
	ERROR_NULL_SALT                             (400, "E0002","Data is null"),
	ERROR_INVALID_DIGEST_NAME                   (400, "E0003","Invalid Digest Name"),
	ERROR_INVALID_KEY                           (400, "E0004","Invalid Key"),
	ERROR_INVALID_PIN                           (400, "E0005","Generating ID is failed"),
	ERROR_NO_SUCH_ALGORITHM                     (400, "E0006","No Such Algorithm"),
	/**
	 * The code string is not a unique key: E0006 is shared by this constant, the one above and the
	 * one below, and later groups also reuse codes, so compare constants rather than getCode()
	 * values when telling errors apart.
	 */
	ERROR_NO_SUCH_PROVIDER                      (400, "E0006","No Such Algorithm"),
	ERROR_INVALID_ALGORITHM_PARAMETER           (400, "E0006","No Such Algorithm"),
	ERROR_VALIFY_PATH                           (400, "E0007","No Such Algorithm"),
	ERROR_VALIFY_SIGN                           (400, "E0008","No Such Algorithm"),
	ERROR_GEN_ID                                (400, "E0009","Generating ID is failed"),
	ERROR_PBKDF                                 (400, "E0010","Generating ID is failed"),
	ERROR_KEYSTORE                              (400, "E0011","Generating ID is failed"),
	ERROR_ISSUE                                 (400, "E0012","Generating ID is failed"),
	ERROR_GEN_EC_KEYPAIR                        (400, "E0013","Generating EC KeyPair is failed"),
	ERROR_GEN_OCSP_REQ                          (400, "E0014","Generating EC KeyPair is failed"),
	ERROR_GEN_OCSP_RES                          (400, "E0015","Generating EC KeyPair is failed"),
	ERROR_VERIFY_OCSP_RESULT                    (400, "E0016","Verifying OCSP Res is failed"),
	/**
	 * E0017 through E0033 all return the message "Create cert is failed", so getMessage() alone
	 * does not show which input was null; the constant or its code does.
	 */
	ERROR_NULL_PARENTS_PRIVATEKEY				(400, "E0017","Create cert is failed"),
	ERROR_NULL_PARENTS_PUBLICKEY				(400, "E0018","Create cert is failed"),
	ERROR_NULL_PARENTS_CERT						(400, "E0019","Create cert is failed"),
	ERROR_NULL_PUBLICKEY						(400, "E0020","Create cert is failed"),
	ERROR_NULL_PRIVATEKEY						(400, "E0021","Create cert is failed"),
	ERROR_NULL_SERIAL							(400, "E0022","Create cert is failed"),
	ERROR_NULL_ISSUE_DATE						(400, "E0023","Create cert is failed"),
	ERROR_NULL_EXPIRE_DATE						(400, "E0024","Create cert is failed"),
	ERROR_NULL_C								(400, "E0025","Create cert is failed"),
	ERROR_NULL_O								(400, "E0026","Create cert is failed"),
	ERROR_NULL_OU								(400, "E0027","Create cert is failed"),
	ERROR_NULL_CN								(400, "E0028","Create cert is failed"),
	ERROR_NULL_SAN								(400, "E0029","Create cert is failed"),
	ERROR_NULL_CPS								(400, "E0030","Create cert is failed"),
	ERROR_NULL_NOTICE							(400, "E0031","Create cert is failed"),
	ERROR_NULL_OCSP								(400, "E0032","Create cert is failed"),
	ERROR_CREATE_CERT                    		(400, "E0033","Create cert is failed"),
	ERROR_CREATE_KEY                       		(400, "E0034","Create key is failed"),
	ERROR_READ_PUBLICKEY                       	(400, "E0035","Read cert is failed"),
	
	/**
	 * Codes from E0036 onward climb by one per constant within each group, apart from the reused
	 * values noted below.
	 */
	ERROR_CERTIFICATE_ENCODING                 	(400, "E0036","Certificate encoding is failed"),
	ERROR_CERTIFICATE_ADD_EXTENSION             (400, "E0037","Add extension is failed"),
	ERROR_MAKE_SIGNER                           (400, "E0038","Make signer is failed"),
	ERROR_SIGN_VALID_TEST                       (400, "E0039","Sign valid test is failed"),
	
	ERROR_ASN1_ENCODE                           (400, "E0040","Asn1 encode is failed"),
	ERROR_MAKE_PROTECTED_MESSAGE                (400, "E0041","Make protected Message is failed"),
	ERROR_VERIFY_PROTECTED_MESSAGE              (400, "E0042","Verify protected Message is failed"),
	ERROR_PARSE_GENERAL_PKI_MESSAGE             (400, "E0043","Parse protected Message is failed"),
	ERROR_MAKE_VERIFIER                         (400, "E0044","Make verifier is failed"),
	
	ERROR_MAKE_CMP_MESSAGE                      (400, "E0045","Make CMP Message is failed"),
	ERROR_VERIFY_POPO                           (400, "E0046","Verify popo is failed"),
	ERROR_VERIFY_SENDERNONCE                    (400, "E0047","Verify sender nonce is failed"),
	ERROR_VERIFY_RECIPNONCE                     (400, "E0048","Verify recip nonce is failed"),
	ERROR_VERIFY_TRANSACTIONID                  (400, "E0049","Verify transactionid nonce is failed"),
	ERROR_VERIFY_SIGN                  			(400, "E0050","Verify transactionid nonce is failed"),
	
	ERROR_PARSE_CERTIFICATE                  	(400, "E0051","Parse certificate is failed"),
	/**
	 * E0017 here is the same code as ERROR_NULL_PARENTS_PRIVATEKEY above, and the next constant
	 * uses it too, so a reverse lookup by code has three matches.
	 */
	ERROR_PARSE_CA_CERTIFICATE                  (400, "E0017","Parse ca cert nonce is failed"),
	ERROR_PARSE_END_CERTIFICATE                 (400, "E0017","Parse end cert nonce is failed"),
	
	ERROR_MAKE_CONFIRM_MESSAGE                  (400, "E0052","Make confirm message is failed"),
	ERROR_MAKE_ASN1_ENCODING                    (400, "E0053","Make asn.1 encoding is failed"),
	ERROR_MAKE_OCSP_MESSAGE                     (400, "E0054","Make ocsp message is failed"),
	
	ERROR_CMS_PARSE_DATA                        (400, "E0055","Parse cms data is failed"),
	ERROR_CMS_OPERATOR_CREATE                   (400, "E0056","Operate create is failed"),
	
	ERROR_CRYPTO_INVALID_DIGEST_NAME            (400, "E0057","Invalid DigestName"),
	ERROR_CRYPTO_INVALID_KEY                    (400, "E0058","Invalid Key"),
	ERROR_CRYPTO_INVALID_KEY_SPEC               (400, "E0059","Invalid Key"),
	ERROR_CRYPTO_NO_SUCH_ALGORITHM              (400, "E0060","No such algorithm"),
	ERROR_CRYPTO_NO_SUCH_PRIVIDER               (400, "E0061","No such algorithm"),
	ERROR_CRYPTO_INVALID_HASH_ALGORITHM         (400, "E0062","Invalid Hash Algorithm"),
	ERROR_CRYPTO_INVALID_HASH_PLAINTEXT         (400, "E0063","Invalid Hash PlainText"),
	ERROR_CRYPTO_INVALID_SALT                   (400, "E0064","Invalid Salt"),
	
	ERROR_PATH_INVALID                          (400, "E0065","Invalid Path"),
	ERROR_VERIFY_REF_TOKEN                      (400, "E0066","Verify refToken is failed"),
	ERROR_OCSP                                  (400, "E0067","Verify refToken is failed"),
	ERROR_IO                                    (400, "E0068","Verify refToken is failed"),
	
	ERROR_MAKE_ID                               (400, "E0069","Make ID is failed"),
	ERROR_VERIFY_IDENTIFIER                     (400, "E0070","Verify Identifier is failed"),
	ERROR_INVALID_USER                          (400, "E0071","Invalid User"),
	
	ERROR_E2E_ENCRYPT_FAILED                    (400, "E0072","JE2E Encryption is failed"),
	ERROR_E2E_DECRYPT_FAILED                    (400, "E0073","JE2E Decryption is failed"),
	/**
	 * The two AES constants repeat E0072 and E0073 from the two E2E constants above and differ
	 * from them only in message text.
	 */
	ERROR_AES_ENCRYPT_FAILED                    (400, "E0072","AES Encryption is failed"),
	ERROR_AES_DECRYPT_FAILED                    (400, "E0073","AES Decryption is failed"),
	ERROR_ENC_STORAGE_SAVE_FAILED               (400, "E0074","Saving ENC Storage is failed"),
	ERROR_ENC_STORAGE_LOAD_FAILED               (400, "E0075","Loading ENC Storage is failed"),
	
	ERROR_HEX_ENCODING               			(400, "E0076","HEX Encoding is failed"),
	ERROR_HEX_DECODING               			(400, "E0077","HEX Decoding is failed"),
	ERROR_PLAINTEXT               				(400, "E0078","Get Plaintext is failed"),
	
	/**
	 * E0079 is the last code in the E00xx range; the client section below starts at E0201, leaving
	 * the numbers in between unused.
	 */
	ERROR_UNKNOWN_HOST                          (400, "E0079","Unknown host"),
	
	/* NSA Client error  */
	NULL_NSA_ID                          		(400, "E0201","등록정보가 없습니다.(ID)"),
	/**
	 * Messages from here on are Korean text that getMessage() returns unchanged, so any display or
	 * log that shows them needs a Unicode-capable encoding.
	 */
	NULL_NSA_OP                           	    (400, "E0202","등록정보가 없습니다.(OP)"),
	NULL_NSA_REF                          		(400, "E0203","등록정보가 없습니다.(REF)"),
	NULL_NSA_TYPE                      			(400, "E0204","인증 타입이 없습니다."),
	NULL_NSA_AUTH                          		(400, "E0205","인증값(A)이 없습니다."),
	NULL_NSA_P1                           		(400, "E0206","서명값(1)이 없습니다."),
	NULL_NSA_P7                          		(400, "E0207","서명값(7)이 없습니다."),
	NULL_NSA_PUB                          		(400, "E0208","공개키가 없습니다."),
	NULL_NSA_MK                         		(400, "E0209","데이터(M)가 없습니다."),
	NULL_NSA_UNIQUEVALUE                		(400, "E0210","인증값(U)이 없습니다."),
	
	/* NSA Client KDF */
	NULL_NSA_KDF_DATA                			(400, "E0210","데이터(K)가 없습니다."),
	/**
	 * NULL_NSA_UNIQUEVALUE and both KDF constants carry E0210, so among these three only the
	 * constant and its message text differ.
	 */
	NULL_NSA_KDF_SALT                			(400, "E0210","데이터(S)가 없습니다."),
	
	/**
	 * E0211 to E0220 continue the client range in order, with a separate message for each
	 * constant.
	 */
	FAIL_ENC_CERT                        		(400, "E0211","암호화(C)에 실패하였습니다."),
	FAIL_DEC_CERT                    			(400, "E0212","복호화(C)에 실패하였습니다."),
	FAIL_REMOVE_ENTRY                     		(400, "E0213","저장소 초기화에 실패하였습니다."),
	FAIL_GET_KEYPAIR                        	(400, "E0214","키쌍 생성에 실패하였습니다."),
	FAIL_GET_CERT                        		(400, "E0215","인증서 추출에 실패하였습니다."),
	FAIL_ISSUE_CERT                       	  	(400, "E0216","인증서 발급에 실패하였습니다."),
	FAIL_MAKE_PKCS1                       	  	(400, "E0217","서명생성(1)에 실패하였습니다."),
	FAIL_MAKE_PKCS7                       	  	(400, "E0218","서명생성(7)에 실패하였습니다."),
	FAIL_VERIFY_PKCS1                         	(400, "E0219","서명검증(1)에 실패하였습니다."),
	FAIL_VERIFY_PKCS7                         	(400, "E0220","서명검증(7)에 실패하였습니다."),
	
	/* NSA Client AUTH */
	FAIL_VERIFY_AUTH_PIN                        (400, "E0700","PIN 검증에 실패하였습니다."),
	/**
	 * This group starts at E0700; FAIL_SAVE_CERT and FAIL_PARSE_DATA below both use E0710, and
	 * FAIL_ADD_AUTH returns the same message text as FAIL_REVOKE.
	 */
	FAIL_VERIFY_AUTH_PAT                        (400, "E0701","패턴 검증에 실패하였습니다."),
	FAIL_VERIFY_AUTH_BIO                        (400, "E0702","BIO 검증에 실패하였습니다."),
	FAIL_VERIFY_AUTH_AUT                        (400, "E0703","검증에 실패하였습니다."),
	FAIL_NOT_REG_CERT                        	(400, "E0704","가입된 인증서가 없습니다."),
	FAIL_NOT_REG_AUTH_PIN                       (400, "E0705","PIN이 등록되지 않았습니다."),
	FAIL_NOT_REG_AUTH_PAT                       (400, "E0706","패턴이 등록되지 않았습니다."),
	FAIL_NOT_REG_AUTH_BIO                       (400, "E0707","BIO가 등록되지 않았습니다."),
	FAIL_NOT_REG_AUTH_AUT                       (400, "E0708","등록되지 않았습니다."),
	FAIL_MAKE_AUTH                           	(400, "E0709","검증값 생성에 실패하였습니다."),
	FAIL_SAVE_CERT                          	(400, "E0710","인증서 저장에 실패하였습니다."),
	FAIL_PARSE_DATA                             (400, "E0710","데이터 파싱에 실패하였습니다."),
	FAIL_REVOKE                             	(400, "E0711","데이터 해지에 실패하였습니다."),

	FAIL_ADD_AUTH                           	(400, "E0712","데이터 해지에 실패하였습니다."),
	/**
	 * The trailing comma after the last constant is legal because the lone semicolon on the next
	 * line closes the constant list.
	 */
	FAIL_PARSE_RESULT                           (400, "E0713","서버로부터 온 실패 메시지"),
	/**
	 * This semicolon is required because fields, a constructor and methods follow the constants.
	 */
	;
	

	/**
	 * Unlike the other two fields this one is not final, but only the constructor writes it, so
	 * each constant keeps the status given in its argument list.
	 */
	private int httpStatus;

	/**
	 * Set once from the constructor's third argument.
	 */
	private final String message;
	
	/**
	 * Set once from the constructor's second argument.
	 */
	private final String code;

	/**
	 * Enum constructors are implicitly private, so these values can only come from the constant
	 * declarations above; code arrives second but is assigned last, which has no effect on the
	 * result.
	 */
	ErrorCode(int httpStatus, String code, String message) {
		this.httpStatus = httpStatus;
		this.message = message;
		this.code = code;
	}

	/**
	 * Returns the stored code; for ERROR_INVALID_PIN this is "E0005", and for
	 * ERROR_NO_SUCH_PROVIDER it is "E0006", the same string returned by ERROR_NO_SUCH_ALGORITHM.
	 */
	public String getCode() {
		return code;
	}

	/**
	 * Returns the stored text unchanged; ERROR_INVALID_PIN and ERROR_GEN_ID both yield "Generating
	 * ID is failed", so the message alone does not tell them apart.
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * Reads httpStatus, which is 400 for every constant except NONE, where it is 0.
	 */
	public int getStatus() {
		return httpStatus;
	}
}
