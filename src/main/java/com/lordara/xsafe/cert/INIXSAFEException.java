package com.lordara.xsafe.cert;

/**
 * <pre>
 * 에러코드와 에러 메시지를 제공하는 예외 클래스
 * 파라미터 : 업무구현에 적절한 에러 메시지에 대한 string 값
 * 반환값 : 없음
 * 예외 : 없음
 * </pre>
 */
public class INIXSAFEException extends Exception {

	/**
	 * 라이선스 검증 실패.
	 */
	public static final String FAIL_TO_VERIFY_LICENSE = "9001";
	
	/**
	 * 공인인증서 정보의 읽기/쓰기 등 특수문자 처리 관련 예외.
	 */
	public static final String SPECIAL_CHARACTER_INVALID_ARGUMENT_ERROR = "5000";
	
	/**
	 * 알려지지 않은 에러
	 */
	public static final String UNKNOWN_ERROR = "9999";
	
	/**
	 * 데이터 암호화 실패.
	 */
	public static final String FAIL_TO_ENCRYPT = "1000";
	
	/**
	 * 데이터 복호화 실패.
	 */
	public static final String FAIL_TO_DECRYPT = "1001";
	
	/**
	 * 공인인증서 인코딩 실패.
	 */
	public static final String FAIL_TO_CERT_ENCODE = "1002";
	
	/**
	 * r(난수) 인코딩 실패.
	 */
	public static final String FAIL_TO_R_ENCODE = "1003";
	
	/**
	 * VID 난수 생성 실패.
	 */
	public static final String FAIL_TO_GET_VID_RANDOM = "1004";
	
	/**
	 * VID ASN1 포맷 변경 실패.
	 */
	public static final String FAIL_TO_ADD_VID_RANDOM = "1005";
	
	/**
	 * ASN1 전자서명용 데이터에 추가 데이터 삽입 실패.
	 */
	public static final String FAIL_TO_ADD_ATTRIBUTE = "1006";

	/**
	 * 공인인증서 저장 실패.
	 */
	public static final String FAIL_TO_SAVE_CERT = "2001";
	
	/**
	 * 공인인증서 로드 실패.
	 */
	public static final String FAIL_TO_GET_CERT = "2002";
	
	/**
	 * 공인인증서 비밀번호 변경 실패.
	 */
	public static final String FAIL_TO_CHANGE_PASSWORD = "6304";
	
	/**
	 * 파일을 찾을 수 없음.
	 */
	public static final String FILE_NOT_FOUND = "2003";
	
	/**
	 * 암호화 정보 읽기 실패.
	 */
	public static final String FAIL_TO_READ_ENCINFO = "2004";
	
	/**
	 * 파일 IO 에러.
	 */
	public static final String FAIL_TO_IO = "2005";
	
	/**
	 * 파일 경로 없음
	 */
	public static final String NO_FILE_PATH = "2006";
	
	/**
	 * 유효하지 않은 저장소 종류.
	 */
	public static final String INVALID_STORAGE_TYPE = "6305";
	
	/**
	 * 공인인증서 로드 실패.
	 */
	public static final String FAIL_TO_LOAD_CERT = "6302";
	
	/**
	 * 읽기 권한이 부여되어있지 않음
	 */
	public static final String READ_PERMISSION_NOT_GRANTED = "6306";
	
	/**
	 * 쓰기 권한이 부여되어있지 않음
	 */
	public static final String WRITE_PERMISSION_NOT_GRANTED = "6308";

	/**
	 * 내부 저장소에 저장을 시도해서는 안되는 데이터를 저장하려고 시도함
	 */
	public static final String CANNOT_SAVE_TO_INTERNAL_STORAGE = "6301";

	/**
	 * 아무런 공인인증서 정보가 로드되지 않음
	 */
	public static final String NO_CERT_INFO = "6303";

	/**
	 * 백업 실패
	 */
	public static final String FAIL_TO_BACKUP = "6307";

	/**
	 * Null 파라미터.
	 */
	public static final String NULL_PARAMETER = "3000";
	
	/**
	 * 해시 실패.
	 */
	public static final String FAIL_TO_HASH = "3001";
	
	/**
	 * 유효하지 않은 인자값.
	 */
	public static final String INVALID_PARAMETER = "3003";
	
	/**
	 * 중복된 세션키 ID.
	 */
	public static final String DUPLICATED_SESSIONKEY_ID = "3002";
	
	/**
	 * 난수 생성 실패.
	 */
	public static final String FAIL_TO_GET_RANDOM = "3004";
	
	/**
	 * 값을 찾을 수 없음.
	 */
	public static final String FAIL_TO_FIND_VALUE = "3005";
	
	/**
	 * EnvelopedData 암호화 실패.
	 */
	public static final String FAIL_TO_ENC_ENVELOPED_DATA = "3006";
	
	/**
	 * 알고리즘 지원 실패.
	 */
	public static final String NO_ALGORITHM = "4001";
	
	/**
	 * 프로바이더 지원 실패.
	 */
	public static final String NO_PROVIDER = "4002";
	
	/**
	 * ASN decoding 에러.
	 */
	public static final String INVALID_ASN1_FORMAT = "4004";
	
	/**
	 * 베이스64 인코딩 실패.
	 */
	public static final String FAIL_TO_BASE64_ENCODE = "4005";
	
	/**
	 * 베이스64 디코딩 실패.
	 */
	public static final String FAIL_TO_BASE64_DECODE = "4006";
	
	/**
	 * 서명용 인증서 비밀번호 변경 실패.
	 */
	public static final String FAIL_TO_SIGNCERT_CHANGE_PASSWORD = "4007";

	/**
	 * 암호화용(KM) 인증서 비밀번호 변경 실패.
	 */
	public static final String FAIL_TO_KMCERT_CHANGE_PASSWORD = "4008";

	/**
	 * GPKI 암호화용 인증서 비밀번호 변경 실패
	 */
	public static final String FAIL_TO_GPKI_ENCCERT_CHANGE_PASSWORD = "4009";
	
	/**
	 * 서명용 개인키 비밀번호 불일치.
	 */
	public static final String NOT_MATCHED_PASSWORD_SIGNPRI_KEY = "4010";

	/**
	 * 암호화용(KM) 개인키 비밀번호 불일치.
	 */
	public static final String NOT_MATCHED_PASSWORD_KMPRI_KEY = "4011";
	
	/**
	 * 패스워드 불일치.
	 */
	public static final String NOT_MATCHED_PASSWORD = "4000";
	
	/**
	 * 유효하지 않은 PKCS#12 형식.
	 */
	public static final String INVALID_PKCS12_FORMAT = "4003";
	
	/**
	 * 키 매니저 실패.
	 */
	public static final String FAIL_KEY_MANGER = "6000";
	
	/**
	 * 안드로이드 KeyStore 에러.
	 */
	public static final String FAIL_ANDROID_KEYSTORE = "6100";
	
	/**
	 * 사용자 생체인증 추가 또는 사용자 생체인증 변경으로 인해 KeyStore의 사용자 생체인증 키 삭제
	 */
	public static final String FAIL_KEY_INVALIDATED_BY_BIOMETRIC_ENROLLMENT = "6101";
	
	/**
	 * 화이트박스 암호화 실패.
	 */
	public static final String FAIL_WHITE_BOX = "6200";

	/**
	 * n-filter 복호화 실패.
	 */
	public static final String FAIL_TO_NFILTER_DECRYPT = "3007";
	
	/**
	 * Stays "" unless a code-taking constructor or setErrorCode sets it. Callers can therefore
	 * compare it without a null check. Codes are strings, and the constants above are not in
	 * numeric order, so search the whole list for a clash before adding one.
	 */
	public String errorCode = "";
	
	/**
	 * Null after the no-argument, (String) and (String, Throwable) constructors. Only the
	 * code-taking constructors and (Throwable) fill it.
	 */
	public String errorMessage;
	
	@Deprecated
	public INIXSAFEException() {
		super();
	}
	
	public String getErrorCode() {
		return errorCode;
	}
	
	@Deprecated
	public String getErrorMessage() {
		return errorMessage;
	}
	
	@Deprecated
	public void setErrorCode( String code ) {
		errorCode = code;
	}
	
	@Deprecated
	public void setErrorMessage (String msg) {
		errorMessage = msg;
	}
	
	/**
	 * Leaves errorCode "" and errorMessage null; the text is only available through getMessage().
	 */
	public INIXSAFEException(String message) {
		super(message);
	}
	
	/**
	 * Leaves errorCode "" and errorMessage null; only getMessage() and getCause() carry the
	 * details.
	 */
	public INIXSAFEException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public INIXSAFEException( String message, String code ){
		super( message );
		// errorMessage and getMessage() hold the same text here.
		errorMessage = message;
		errorCode = code;
	}
	
	public INIXSAFEException( String message, Throwable cause, String code ){
		super( message, cause );
		// errorMessage adds a newline and cause.toString() after the message, while getMessage()
		// keeps only the message.
		errorMessage = message + "\n" + cause;
		errorCode = code;
	}
	
	public INIXSAFEException(Throwable cause) {
		super(cause);
		// Calls toString on the cause, so a null cause throws NullPointerException.
		errorMessage = cause.toString();
	}

}
