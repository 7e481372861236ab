/*
 * Static helpers for a certificate screen. Two maps filled once in the static block turn a
 * certificate policy OID into a usage label and a numeric error code into a user message. Other
 * helpers rename key-usage names, pull one attribute out of a DN string, and sort a validity
 * period into expired, expiring within 30 days, or neither. There are also whole-file byte read
 * and write helpers, and a password check that runs a fixed chain of rules and returns the first
 * failing message or null. The date check reuses three shared Calendar fields and one shared
 * formatter on every call.
 */
package com.fendetra.android.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class CertUtil{
	/**
	 * 인증서 유효기간을 체크하기 위한 정적 필드와 유틸 메소드들을 정의한 클래스
	 */
	
	private static HashMap<String, String> certPolicyMap = new HashMap<String, String>();
	/**
	 * Keyed by the integer codes passed to getErrorMsg; a code with no entry gets a generic
	 * message that embeds the code.
	 */
	private static HashMap<Integer, String> errorMsgMap = new HashMap<Integer, String>();
	
	/**
	 * Both dates given to getExpiredType must match this 24-hour pattern; any string it cannot
	 * parse makes that method fall back to EXPIRED_NOT.
	 */
	private final static SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * These three calendars are overwritten on every getExpiredType call; before first holds the
	 * start date and is then reused as the 30-day warning threshold.
	 */
	private final static Calendar before = Calendar.getInstance();
	private final static Calendar after = Calendar.getInstance();
	private final static Calendar current = Calendar.getInstance();
	
	/**
	 * Result codes of getExpiredType; only these three values are ever returned.
	 */
	public static final int EXPIRED_NOT = 1;
	public static final int EXPIRED_NEARLY = 2;
	public static final int EXPIRED_ALREADY = 3;
	
	/*
	 * 비밀번호 제어를 위한 문자열. (특수문자)
	 */
	private static final String SPECIAL_CHARS = "!@#$%^&*()" 
		+ "~`" 
		+ "-_+=" 
		+ "|\\" 
		+ "{}" 
		+ "[]" 
		+ ":;'\",<" 
		+ ".>?/";

	/*
	 * 모듈 초기화
	 */
	static{
		/* 인증서 정책 OID별 용도 */
		certPolicyMap.put("1.2.410.200004.2.1", "공인");
		// Keys are dotted OID strings; putting a key that is already present replaces its value,
		// so the last put for a key wins.
		certPolicyMap.put("1.2.410.200004.5.4.1.1", "범용(개인)");
		certPolicyMap.put("1.2.410.200004.5.4.1.2", "범용(법인)");
		certPolicyMap.put("1.2.410.200004.5.4.1.3", "범용(서버)");
		certPolicyMap.put("1.2.410.200004.5.4.1.4", "특수목적용(개인)");
		certPolicyMap.put("1.2.410.200004.5.4.1.5", "특수목적용(법인)");
		certPolicyMap.put("1.2.410.200004.5.4.1.101", "은행개인");
		certPolicyMap.put("1.2.410.200004.5.4.1.102", "증권거래용");
		certPolicyMap.put("1.2.410.200004.5.4.1.103", "신용카드용");
		certPolicyMap.put("1.2.410.200004.5.4.1.104", "전자민원용");
		certPolicyMap.put("1.2.410.200004.5.4.1.74", "국세청용(개인)");
		certPolicyMap.put("1.2.410.200004.5.4.2.52", "국세청용");
		certPolicyMap.put("1.2.410.200012.1.1.1", "전자거래서명용(개인)");
		certPolicyMap.put("1.2.410.200012.1.1.2", "전자거래암호용(개인)");
		certPolicyMap.put("1.2.410.200012.1.1.3", "전자거래서명용(법인)");
		certPolicyMap.put("1.2.410.200012.1.1.4", "전자거래암호용(법인)");
		certPolicyMap.put("1.2.410.200012.1.1.5", "전자거래서명용(서버)");
		certPolicyMap.put("1.2.410.200012.1.1.6", "전자거래암호용(서버)");
		certPolicyMap.put("1.2.410.200012.1.1.7", "전자무역서명용(개인)");
		certPolicyMap.put("1.2.410.200012.1.1.8", "전자무역암호용(개인)");
		certPolicyMap.put("1.2.410.200012.1.1.9", "전자무역서명용(법인)");
		certPolicyMap.put("1.2.410.200012.1.1.10", "전자무역암호용(법인)");
		certPolicyMap.put("1.2.410.200012.1.1.11", "전자무역서명용(서버)");
		certPolicyMap.put("1.2.410.200012.1.1.12", "전자무역암호용(서버)");
		certPolicyMap.put("1.2.410.200012.1.1.101", "은행/보험용");
		certPolicyMap.put("1.2.410.200012.1.1.103", "증권/보험용");
		certPolicyMap.put("1.2.410.200012.1.1.105", "신용카드용");
		certPolicyMap.put("1.2.410.200005.1.1.1", "범용(개인)");
		certPolicyMap.put("1.2.410.200005.1.1.2", "은행/신용카드/보험용(법인/단체)");
		certPolicyMap.put("1.2.410.200005.1.1.3", "서버용(법인/단체)");
		certPolicyMap.put("1.2.410.200005.1.1.4", "은행/신용카드/보험용(개인)");
		certPolicyMap.put("1.2.410.200005.1.1.5", "범용(법인/단체)");
		certPolicyMap.put("1.2.410.200005.1.1.6", "용도제한용");
		certPolicyMap.put("1.2.410.200005.1.1.6.1", "기업뱅킹용");
		certPolicyMap.put("1.2.410.200005.1.1.6.2", "신용카드용");
		certPolicyMap.put("1.2.410.200005.1.1.6.3", "조달청 원클릭용(법인/단체)");
		certPolicyMap.put("1.2.410.200005.1.1.6.4", "퇴직연금");
		certPolicyMap.put("1.2.410.200005.1.1.6.5", "재정경제부 CTR용(법인/단체)");
		certPolicyMap.put("1.2.410.200012.1.1.1", "전자거래서명용(개인)");
		certPolicyMap.put("1.2.410.200004.5.1.1.1", "스페셜개인");
		certPolicyMap.put("1.2.410.200004.5.1.1.2", "스페셜개인서버");
		certPolicyMap.put("1.2.410.200004.5.1.1.3", "스페셜법인");
		certPolicyMap.put("1.2.410.200004.5.1.1.4", "스페셜서버");
		certPolicyMap.put("1.2.410.200004.5.1.1.5", "범용개인");
		certPolicyMap.put("1.2.410.200004.5.1.1.6", "범용개인서버");
		certPolicyMap.put("1.2.410.200004.5.1.1.7", "범용법인");
		certPolicyMap.put("1.2.410.200004.5.1.1.8", "범용서버");
		certPolicyMap.put("1.2.410.200004.5.1.1.9", "증권/보험용");
		certPolicyMap.put("1.2.410.200004.5.1.1.9.2", "신용카드용");
		certPolicyMap.put("1.2.410.200004.5.1.1.10", "골드개인서버");
		certPolicyMap.put("1.2.410.200004.5.1.1.11", "국세청용(개인)");
		certPolicyMap.put("1.2.410.200004.5.1.1.12", "국세청용(법인)");
		certPolicyMap.put("1.2.410.200004.5.2.1.1", "범용기업");
		certPolicyMap.put("1.2.410.200004.5.2.1.2", "범용개인");
		certPolicyMap.put("1.2.410.200004.5.2.1.3", "특별등급(전자입찰)");
		certPolicyMap.put("1.2.410.200004.5.2.1.4", "1등급인증서(서버)");
		certPolicyMap.put("1.2.410.200004.5.2.1.5", "특별등급법인");
		certPolicyMap.put("1.2.410.200004.5.2.1.5.140", "용도제한(NEIS)");
		certPolicyMap.put("1.2.410.200004.5.2.1.6", "용도제한(법인)");
		certPolicyMap.put("1.2.410.200004.5.2.1.7.1", "은행개인");
		certPolicyMap.put("1.2.410.200004.5.2.1.7.2", "증권/보험용");
		certPolicyMap.put("1.2.410.200004.5.2.1.7.3", "신용카드용");
		certPolicyMap.put("1.2.410.200004.5.2.1.5001", "국세청용(개인,법인)");
		
		/* 에러 코드별 메시지 */
		errorMsgMap.put(3601, "CA 서버 접속에 실패하였습니다. 네트워크 설정을 확인하시기 바랍니다. (3601)");
		errorMsgMap.put(3603, "CA 서버와의 통신이 실패하였습니다. 네트워크 접속이 원활한지 확인하시기 바랍니다. (3603)");
		errorMsgMap.put(3602, "CA 서버와의 통신이 실패하였습니다. 네트워크 접속이 원활한지 확인하시기 바랍니다. (3602)");
		errorMsgMap.put(3005, "인증서가 만료 되었습니다(3005)");
		errorMsgMap.put(3900, "인증서가 폐지되었습니다.(3900, unspecified)");
		errorMsgMap.put(3901, "인증서가 폐지되었습니다.(3901, keyCompromise)");
		errorMsgMap.put(3902, "인증서가 폐지되었습니다.(3902, cACompromise)");
		errorMsgMap.put(3903, "인증서가 폐지되었습니다.(3903, affiliationChanged)");
		errorMsgMap.put(3904, "인증서가 폐지되었습니다.(3904, superseded)");
		errorMsgMap.put(3905, "인증서가 폐지되었습니다.(3905, cessationOfOperation)");
		errorMsgMap.put(3906, "인증서가 폐지되었습니다.(3906, cetificateHold)");
		errorMsgMap.put(3907, "인증서가 폐지되었습니다.(3907, removeFromCRL)");
		errorMsgMap.put(3908, "인증서가 폐지되었습니다.(3908, privilegeWithdrawn)");
		errorMsgMap.put(3909, "인증서가 폐지되었습니다.(3909, aACompromise)");
		errorMsgMap.put(3702, "디렉토리 서버 접속에 실패하였습니다. 네트워크 설정을 확인하시기 바랍니다. (3702)");
		errorMsgMap.put(3704, "디렉토리 서버 접속에 실패하였습니다. 네트워크 설정을 확인하시기 바랍니다. (3704)");
		errorMsgMap.put(3705, "디렉토리 서버 접속에 실패하였습니다. 네트워크 설정을 확인하시기 바랍니다. (3705)");
		errorMsgMap.put(3707, "디렉토리 서버 접속에서 데이터 획득에 실패하였습니다. (3707)");
		errorMsgMap.put(3708, "디렉토리 서버 접속에서 데이터 획득에 실패하였습니다. (3708)");
		errorMsgMap.put(3714, "웹서버 접속에 실패했습니다. (3714)");
		errorMsgMap.put(3101, "인증서 개인키의 비밀번호가 다릅니다. (3101)");
		errorMsgMap.put(3062, "CA 인증서 획득에 실패하였습니다. (3062)");
		errorMsgMap.put(3063, "신뢰된 ROOT CA 인증서 검증에 실패하였습니다. (3063)");
	}
	
	/**
	 * policyCode에 해당하는 용도 출력
	 * @param policyCode 
	 * @return policyString
	 */
	public static String getCertPolicyString(String policyCode) {
		// A missing key, including a null one, or an empty label falls back to a generic
		// special-purpose label, so the result is never null.
		String policyString = certPolicyMap.get(policyCode);
		if (policyString == null || "".equals(policyString) ) {
			policyString = "특수목적용";
		}
		return policyString;
	}
	
	/**
	 * errorCode에 해당하는 에러 메시지 출력
	 * @param errorCode
	 * @return errorMsg
	 */
	public static String getErrorMsg(int errorCode) {
		// The int is boxed for the lookup; unknown codes get the generic failure text with the
		// code appended, so callers always get a displayable string.
		String errorMsg = errorMsgMap.get(errorCode);
		if (errorMsg == null || "".equals(errorMsg)) {
			errorMsg = "인증서 검증에 실패하였습니다.  ("+ errorCode + ")";
		}
		return errorMsg;
	}
	
	/**
	 * 키용도 문자열 처리부분 
	 * @param usage
	 * @return usage
	 */
	public static String getKeyUsageString(String usage) {
		// Plain substring replacement of every occurrence; names other than these three stay in
		// English, and a null usage throws NullPointerException.
		usage = usage.replace("digitalSignature", "전자서명");		  
		usage = usage.replace("nonRepudiation", "부인봉쇄");
		usage = usage.replace("keyEncipherment", "키암호화");
		return usage;
	}
	/**
	 * DN 문자열을 받아서 지정한 속성의 값을 리턴 (ex : "ou" 를 받아서 "ou=" 인 문자열을 파싱후 리턴)
	 * @param dn
	 * @param pDN
	 * @return 값이 없으면 빈 문자열
	 */
	public static String parseDN(String dn, String pDN) {
		String retStr = "";
		pDN = pDN + "=";
		// Splits on commas only, and each part is searched for "pDN=" anywhere inside it, not just
		// at its start. For dn "cn=abc,ou=xyz" and pDN "ou" the result is "xyz". For pDN "n" the
		// first part matches inside "cn=" and yields "abc". The first matching part wins.
		String spStr[] = dn.split(",");
		for (String str : spStr) {
			if (str == null || "".equals(str))
				continue;
			int idx = str.indexOf(pDN);
			if (idx >= 0) {
				retStr = str.substring(idx + pDN.length());
				break;
			}
		}
		return retStr;
	}
	/**
	 * 인증서 유효기간(시작일자 ~ 종료일자) 체크
	 * @param strStartDate
	 * @param strEndDate
	 * @return EXPIRED_ALREADY : 유효기간을 벗어남
	 * @return EXPIRED_NEARLY : 30일 이내 만료 예정
	 * @return EXPIRED_NOT : 만료 예정 아님 또는 날짜 파싱 오류
	 */
	public static int getExpiredType(String strStartDate, String strEndDate) {
		try {
			
			// Either parse failing throws ParseException, which the empty catch turns into
			// EXPIRED_NOT.
			before.setTimeInMillis(df.parse(strStartDate).getTime());
			after.setTimeInMillis(df.parse(strEndDate).getTime());
			current.setTimeInMillis(System.currentTimeMillis());
			
			// A current time before the start or after the end counts as already expired; both
			// comparisons are strict, so the exact boundary instants still pass.
			if(current.before(before) || current.after(after))
				return EXPIRED_ALREADY;
			
			// The end date is parsed again because before must now hold end minus 30 days.
			// DAY_OF_MONTH arithmetic rolls across month and year boundaries.
			before.setTimeInMillis(df.parse(strEndDate).getTime());
			before.add(Calendar.DAY_OF_MONTH, -30);

			// Example: 10 days before the end, the current time is past the threshold, so the
			// result is EXPIRED_NEARLY. At 45 days before the end neither test matches and
			// EXPIRED_NOT is returned.
			if(current.after(before) && current.before(after))
				return EXPIRED_NEARLY;
		} catch (ParseException ex) {}
		return EXPIRED_NOT;
	}
	/**
	 * yyyy-MM-dd 까지 날짜 반환(Type)
	 * @param strEndDate
	 * @return
	 */
	public static String getDate(String strEndDate) {
		// Takes the first ten characters, the yyyy-MM-dd part of the df pattern; a shorter string
		// throws StringIndexOutOfBoundsException.
		return strEndDate.substring(0, 10);
	}
	
	public static void writeFile(File file, byte[] encrypt) throws IOException {
		// Creates the file or truncates an existing one, so its old content is fully replaced by
		// the given bytes.
		FileOutputStream output = new FileOutputStream(file);
		
		output.write(encrypt);
		output.flush();
		output.close();
	}
	
	public static byte[] readFileToByteArray(File file) throws Exception {
		// The buffer is sized from the file length cast to int, and a single read call is used to
		// fill it.
		byte[] bOut = new byte[(int)file.length()];
		FileInputStream input = new FileInputStream(file);
		
		input.read(bOut);
		input.close();
		return bOut;
	}
	
	
	
	/**
	 * 비밀번호 필드 검증
	 *
	 * @param pass
	 * @return 검증 결과 문자열: NULL 일경우 패스워드 통과
	 */
	public static String verifyPass(String pass) {
		// Rules run in a fixed order and the first failing one decides the message. Because
		// verifyPassMinLength also rejects lengths of 40 or more, a 40-character password gets the
		// minimum-length message rather than the maximum one.
		String message = null;
		boolean validPassword = false;

		validPassword = verifyPassMinLength(pass);
		if (!validPassword)
			return message = "비밀번호는 문자, 숫자, 특수문자등 2종류 이상 문자로 8자리 이상 입력하십시오";

		validPassword = verifyPassMaxLength(pass);

		if (!validPassword)
			return message = "비밀번호는 최대 40자리 이하로 입력하십시오";
		
		// By this point the password has at least 8 characters, so the charAt(0) inside this check
		// cannot throw.
		validPassword = verifyPassSameChar(pass);

		if (!validPassword)
			return message = "동일문자 반복 제한\n예) 11111(x), 11113(o)";

		validPassword = verifyPassConsecutiveChar(pass);

		if (!validPassword)
			return message = "연속된 문자열(4자 이상)이 사용되었습니다";
		
		validPassword = verifyPassSamePattern(pass);

		if (!validPassword)
			return message = "동일문자패턴 반복 제한\n예) 123412(x) : 12가 2번 포함";

		return null;
	}
	

	/**
	 * 비밀번호 동일문자패턴(2자) 반복 정합성 검증
	 *
	 * @param password
	 * @return
	 */
	private static boolean verifyPassSamePattern(String password) {
		boolean validPassword = true;
		String key = null;

		// Each two-character window starting before the last character becomes a key, and a key
		// found at two different positions fails. For "123412", i=2 gives key "12" at index 0 and
		// again at index 4, so the check fails. Overlapping repeats such as "aaa" also fail, since
		// "aa" is found at 0 and 1.
		for (int i = 2; i < password.length(); i++) {
			key = password.substring(i - 2, i);
			if (password.indexOf(key) != password.lastIndexOf(key)) {
				validPassword = false;
				break;
			}
		}
		return validPassword;
	}

	/**
	 * 비밀번호 연속된 문자열 정합성 검증
	 *
	 * @param password
	 * @return
	 */
	private static boolean verifyPassConsecutiveChar(String password) {
		boolean validPassword = true;
		// Each window of four characters is checked twice. The first check uses raw char codes,
		// catching runs like "abcd" or "4321". The second uses positions in SPECIAL_CHARS,
		// catching runs like "!@#$" at 0 to 3. Characters absent from SPECIAL_CHARS map to -1;
		// four such values are equal and never form a run.
		for (int i = 3; i < password.length(); i++) {
			char char0 = password.charAt(i - 3);
			char char1 = password.charAt(i - 2);
			char char2 = password.charAt(i - 1);
			char char3 = password.charAt(i);
			
			// 첫번째 검증(문자 코드) 또는 두번째 검증(특수값 인덱스 구성)
			if (!verifyPassIsValidSequence(char0, char1, char2, char3)
					|| !verifyPassIsValidSequence((int)SPECIAL_CHARS.indexOf(String.valueOf(char0)),
					(int)SPECIAL_CHARS.indexOf(String.valueOf(char1)),
					(int)SPECIAL_CHARS.indexOf(String.valueOf(char2)),
					(int)SPECIAL_CHARS.indexOf(String.valueOf(char3)))) {
				validPassword = false;
				break;
			}
		}
		return validPassword;
	}

	/**
	 * 비밀번호 동일 문자 반복 정합성 검증
	 *
	 * @param password
	 * @return
	 */
	private static boolean verifyPassSameChar(String password) {
		boolean validPassword = false;
		// Passes as soon as any character differs from the first one; only a password made of one
		// repeated character fails.
		char firstChar = password.charAt(0);

		for (char tmpChar : password.toCharArray()) {
			if (firstChar != tmpChar) {
				validPassword = true;
				break;
			}
		}
		return validPassword;
	}

	/**
	 * 비밀번호 최대 자리수 정합성 검증
	 *
	 * @param password
	 * @return
	 */
	private static boolean verifyPassMaxLength(String password) {
		// Allows up to and including 40 characters.
		return (password.length() <= 40) ? true : false;
	}

	/**
	 * 유저 비밀번호 최소 Password 정합성 검증
	 *
	 * @param password
	 * @return
	 */
	private static boolean verifyPassMinLength(String password) {
		int a = 0, b = 0, c = 0;
		int minLength = 8;

		// 최대자리수 재정의
		if (password.length() >= 40)
			return false;

		// a, b and c are flags for letters, digits and the ten symbols on the shifted digit keys.
		// Other characters, such as '~' or non-ASCII letters, set none of them.
		for (int i = 0; i < password.length(); i++) {
			char temp = password.charAt(i);
			if ((temp >= 'A' && temp <= 'Z') || (temp >= 'a' && temp <= 'z'))
				a = 1;
			if ((temp >= '0' && temp <= '9'))
				b = 1;
			if ((temp == '!' || temp == '@' || temp == '#' || temp == '$'
					|| temp == '%' || temp == '^' || temp == '&' || temp == '*'
					|| temp == '(' || temp == ')'))
				c = 1;
		}

		// At least two of the three classes and at least 8 characters are required; "abcdefg1"
		// passes with letters and digits at length 8, while "abcdefgh" fails with a single class.
		if ((a + b + c) < 2 || (password.length() < minLength))
			return false;

		return true;
	}

	// 네 값이 1씩 증가하거나 감소하는 연속이면 false
	private static boolean verifyPassIsValidSequence(int chr01, int chr02,
			int chr03, int chr04) {
		// For 'a','b','c','d' (97 to 100), the differences from the last value are 3, 2 and 1, so
		// the run is rejected; the second test catches the same run in descending order.
		if (((chr04 - chr01) == 3) && ((chr04 - chr02) == 2)
				&& ((chr04 - chr03) == 1))
			return false;

		if (((chr04 - chr01) == -3) && ((chr04 - chr02) == -2)
				&& ((chr04 - chr03) == -1))
			return false;

		return true;
	}
}
