package com.lordara.xsafe.cert;

/**
 * <pre>
 * 공인인증서 정보에 대한 자료구조를 구현한 클래스.
 * 개별 공인인증서에 대한 자료구조를 제공한다.
 * 파라미터 : x.509 인증서에 대한 정보 집합
 * 반환값 : 없음
 * 예외 : 없음
 * </pre>
 * 
 */
public class CertInfo {
	
	/**
	 * 외부 저장소(SD카드)에 저장된 공인인증서 구분을 위한 상수
	 */
	public static final int EXTERNAL_STORAGE = 0x0000;
	
	/**
	 * 애플리케이션의 내부 저장소에 저장된 공인인증서 구분을 위한 상수
	 */
	public static final int INTERNAL_STORAGE = 0x0001;
	
	/**
	 * ATOn 화이트박스 키 스토리지에 저장된 공인인증서 구분을 위한 상수
	 */
	public static final int ATON_WHITEBOX_STORAGE = 0x0002;
	
	/**
	 * Set only by the full constructor or set(). Otherwise it stays 0, which equals
	 * EXTERNAL_STORAGE.
	 */
	public int storage;
	
	/**
	 * 필터 목록 확인을 위한 만료 여부
	 */
	public static final String FILTER_EXPIRED = "EXPIRED";
	
	/**
	 * 필터 목록 확인을 위한 발행자 common name
	 */
	public static final String FILTER_ISSUER_CN = "ISSUER_CN";
	
	/**
	 * 필터 목록 확인을 위한 발행자 distinguished name
	 */
	public static final String FILTER_ISSUER_DN = "ISSUER_DN";

	/**
	 * 필터 목록 확인을 위한 일련번호
	 */
	public static final String FILTER_SERIAL_NUMBER = "SERIAL_NUMBER";
	
	/**
	 * 필터 목록 확인을 위한 일련번호 HEX
	 */
	public static final String FILTER_SERIAL_NUMBER_HEX = "SERIAL_NUMBER_HEX";
	
	
	/**
	 * 필터 목록 확인을 위한 OID
	 */
	public static final String FILTER_OID = "OID";

	/**
	 * 필터 목록 별칭 확인을 위한 OID
	 */
	public static final String FILTER_OID_ALIAS = "OID_ALIAS";
	
	/**
	 * 필터 목록 확인을 위한 subject distinguished name
	 */
	public static final String FILTER_SUBJECT_DN = "SUBJECT_DN";
	
	/**
	 * 공인인증서 일련번호
	 */
	public String serialNumber;
	
	/**
	 * 공인인증서 일련번호 HEX
	 */
	public String serialNumberHex;
	
	/**
	 * 공인인증서 별칭
	 */
	public String certId;
	
	/**
	 * 공인인증서 등록 순서
	 */
	public int index;
	
	/**
	 * 공인인증서 사용자
	 */
	public String user;
	
	/**
	 * 공인인증서 발행자
	 */
	public String issuer;
	
	/**
	 * 공인인증서 종류
	 */
	public String type;
	
	/**
	 * 공인인증서 만료 여부("1"/"0")
	 */
	public String expire;
	
	/**
	 * 인증서 만료 여부(true/false)
	 */
	public boolean expired;
	
	/**
	 * 인증서 만료일
	 */
	public String expireDate;
	
	/**
	 * 인증서 발효일
	 */
	public String beforeDate;
	
	/**
	 * 공인인증서가 저장된 파일 경로
	 */
	public String path;
	
	/**
	 * 공인인증서 파일의 경로
	 */
	public String certPath;
	
	/**
	 * 개인키 파일의 경로
	 */
	public String privKeyPath;
	
	/**
	 * 개인키 파일의 경로
	 */
	public String priPath;
	
	/**
	 * 공인인증서 OID
	 */
	public String oid;
	
	/**
	 * 공인인증서 주체자 DN
	 */
	public String subjectDn;
	
	/**
	 * 공인인증서 발급자 DN
	 */
	public String issuerDn;
	
	/**
	 * Leaves every field null, 0 or false.
	 */
	public CertInfo() {
	}
	
	/**
	 * <pre>
	 * CertInfo 클래스 생성자
	 * 파라미터 : CertInfo에 포함될 인증서 정보
	 * 반환값 : 없음
	 * 예외 : 없음
	 * </pre>
	 */
	public CertInfo (int index, String certId, String user, String issuer, String type, boolean expired, String expire, String beforeDate, String serialNumber, String serialNumberHex,
			 String path, String certPath, String priPath, String oid, String subjectDn, String issuerDn, int storage){
		
		set(index, certId, user, issuer, type, expired, expire, beforeDate, serialNumber, serialNumberHex,
				 path, certPath, priPath, oid, subjectDn, issuerDn, storage);
	}

	/**
	 * The expire argument is the expiry date and goes to expireDate. The expire field is taken
	 * from expired instead, "1" when true and "0" when false, so the two cannot disagree.
	 */
	public void set(int index, String certId, String user, String issuer, String type, boolean expired, String expire, String beforeDate, String serialNumber, String serialNumberHex,
			 String path, String certPath, String priPath, String oid, String subjectDn, String issuerDn, int storage){
		this.index = index;
		this.certId = certId;
		this.user = user;
		this.issuer = issuer;
		this.type = type;
		this.expireDate = expire;
		this.expired = expired;
		this.expire = expired?"1":"0";
		this.beforeDate = beforeDate;
		this.serialNumber = serialNumber;
		this.serialNumberHex = serialNumberHex;
		this.oid = oid;
		this.path = path;
		this.certPath = certPath;
		// privKeyPath and priPath always receive the same value here.
		this.privKeyPath = priPath;
		this.priPath = priPath;
		this.subjectDn = subjectDn;
		this.issuerDn = issuerDn;
		this.storage = storage;
	}
	
	/**
	 * Unlike set(), this stores expire as given and leaves expired false, expireDate null and
	 * storage 0 (EXTERNAL_STORAGE).
	 */
	public CertInfo (int index, String user, String issuer, String type, String expire,
			 String path, String certPath, String priPath){
		this.index = index;
		this.user = user;
		this.issuer = issuer;
		this.type = type;
		this.expire = expire;
		this.path = path;
		this.certPath = certPath;
		this.privKeyPath = priPath;
		this.priPath = priPath;
	}
	
	/**
	 * <pre>
	 * 해당 공인인증서의 정보를 String으로 반환한다.
	 * 파라미터 : 없음
	 * 반환값 : 해당 공인인증서 정보에 대한 string값
	 * 예외 : 없음
	 * </pre>
	 * @return info 해당 공인인증서의 정보
	 */
	@Override
	@Deprecated
	public String toString() {
		// Builds key=value pairs joined by "&" without escaping, so a value containing "&" or "="
		// breaks the pairs. Null fields print as "null". An output starts like "index=0&user=...".
		StringBuilder info = new StringBuilder();
		
		info.append("index=");
		info.append(index);
		
		info.append("&user=");
		info.append(user);
		
		info.append("&issuer=");
		info.append(issuer);
		
		info.append("&type=");
		info.append(type);

		info.append("&expire=");
		// The "expire" key carries expireDate, not the "1"/"0" expire field.
		info.append(expireDate);

		info.append("&expired=");
		info.append(expired?"1":"0");

		info.append("&beforeDate=");
		info.append(beforeDate);

		info.append("&serialNumber=");
		info.append(serialNumber);

		return info.toString();
	}

	public String getSerialNumber() {
		return this.serialNumber;
	}
}
