/*
 * Static helpers for showing and checking certificate data. The static block fills two lookup
 * tables once. They turn policy OID strings and integer error codes into display text, and a fixed
 * fallback is used when a key is absent. Other helpers rewrite key-usage names, take one attribute
 * from a comma-separated DN, classify a validity window against the current clock, and read or
 * write whole files as byte arrays. getExpiredType reuses three static Calendar instances and one
 * SimpleDateFormat on every call. verifyPass applies the minimum-length rule, and separate private
 * predicates test length, character classes, repeats and runs.
 */
package com.ixnelia.android.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

/**
 * @brief : 인증서 title util
 */
public class CertUtilV {
	/**
	 * Keyed by the policy OID string of a certificate. The static block replaces this instance
	 * with a fresh map before adding entries.
	 */
	private static HashMap<String, String> certPolicyMap = new HashMap<String, String>();
	
	/**
	 * Keyed by toolkit error code. Each stored message ends with its own code in parentheses, as
	 * does the fallback built in getErrorMsg.
	 */
	private static HashMap<Integer, String> errorMsgMap = new HashMap<Integer, String>();

	/**
	 * Results of getExpiredType. EXPIRED_NOT is also returned when either date string fails to
	 * parse.
	 */
	public static final int EXPIRED_NOT = 1;
	public static final int EXPIRED_NEARLY = 2;
	public static final int EXPIRED_ALREADY = 3;
	
	/**
	 * Symbol ordering used by verifyPassConsecutiveChar: four characters whose indexes in this
	 * string step by +1 or -1 count as a run.
	 */
	private final static String SPECIAL_CHARS = "!@#$%^&*()~`-_+=|\\{}[]:;'\",<.>?/";

	/**
	 * Validity strings must parse with this pattern, and its first ten characters are the date
	 * part that getDate cuts out.
	 */
	private static final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * These three calendars are overwritten by every getExpiredType call, and before is reused
	 * mid-method as the warning threshold.
	 */
	private static final Calendar before = Calendar.getInstance();		// 시작일자(notBefore)
	private static final Calendar after = Calendar.getInstance();		// 만료일자(notAfter)
	private static final Calendar current = Calendar.getInstance();		// 현재일자
	
	static{
		certPolicyMap = new HashMap<String, String>();
		certPolicyMap.put("1.2.410.200004.2.1", "공인");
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
		
		

		errorMsgMap = new HashMap<Integer, String>();
		
		
		errorMsgMap.put(3601,"CA 서버 접속에 실패하였습니다. 네트워크 설정을 확인하시기 바랍니다. (3601)");
		errorMsgMap.put(3603,"CA 서버와의 통신이 실패하였습니다. 네트워크 접속이 원활한지 확인하시기 바랍니다. (3603)");
		errorMsgMap.put(3602,"CA 서버와의 통신이 실패하였습니다. 네트워크 접속이 원활한지 확인하시기 바랍니다. (3602)");
		errorMsgMap.put(3005,"인증서가 만료 되었습니다(3005)");
		errorMsgMap.put(3900,"인증서가 폐지되었습니다.(3900, unspecified)"	);
		errorMsgMap.put(3901,"인증서가 폐지되었습니다.(3901, keyCompromise)" );
		errorMsgMap.put(3902,"인증서가 폐지되었습니다.(3902, cACompromise)" );
		errorMsgMap.put(3903,"인증서가 폐지되었습니다.(3903, affiliationChanged)" );
		errorMsgMap.put(3904,"인증서가 폐지되었습니다.(3904, superseded)" );
		errorMsgMap.put(3905,"인증서가 폐지되었습니다.(3905, cessationOfOperation)" );
		errorMsgMap.put(3906,"인증서가 폐지되었습니다.(3906, cetificateHold)" );
		errorMsgMap.put(3907,"인증서가 폐지되었습니다.(3907, removeFromCRL)" );
		errorMsgMap.put(3908,"인증서가 폐지되었습니다.(3908, privilegeWithdrawn)" );
		errorMsgMap.put(3909,"인증서가 폐지되었습니다.(3909, aACompromise)" );
		errorMsgMap.put(3702,"디렉토리 서버 접속에 실패하였습니다. 네트워크 설정을 확인하시기 바랍니다. (3702)");
		errorMsgMap.put(3704,"디렉토리 서버 접속에 실패하였습니다. 네트워크 설정을 확인하시기 바랍니다. (3704)");
		errorMsgMap.put(3705,"디렉토리 서버 접속에 실패하였습니다. 네트워크 설정을 확인하시기 바랍니다. (3705)");
		errorMsgMap.put(3707,"디렉토리 서버 접속에서 데이터 획득에 실패하였습니다. (3707)");
		errorMsgMap.put(3708,"디렉토리 서버 접속에서 데이터 획득에 실패하였습니다. (3708)");
		errorMsgMap.put(3714,"웹서버 접속에 실패했습니다. (3714)");

		errorMsgMap.put(3101,"인증서 개인키의 비밀번호가 다릅니다. (3101)");
		errorMsgMap.put(3062,"CA 인증서 획득에 실패하였습니다. (3062)");
		errorMsgMap.put(3063,"신뢰된 ROOT CA 인증서 검증에 실패하였습니다. (3063)");
		
	}
	
	/**
	 * A null or unmapped OID falls back to the generic special-purpose label, so the result is
	 * never null.
	 */
	public static String getCertPolicyString(String policy) {
		String s = certPolicyMap.get(policy);
		if(s == null || "".equals(s)) {
			s = "특수목적용";
		}	
		
		return s;
	}
	
	/**
	 * Never returns null. An unmapped code yields a generic verification-failure message with the
	 * code appended, so 1234 gives a message ending in (1234).
	 */
	public static String getErrorMsg(int errorCode) {
		String s = errorMsgMap.get(errorCode);
		if(s == null || "".equals(s)) {
			s = "인증서 검증에 실패하였습니다.  (" + errorCode + ")";
		}	
		
		return s;
	}
	
	/**
	 * Plain substring replacement on the whole string: each of the three English usage names is
	 * swapped for its Korean label wherever it appears, and other names pass through unchanged. A
	 * null argument throws.
	 */
	public static String getKeyUsageString(String keyUsage) {
		
		keyUsage = keyUsage.replace("digitalSignature", "전자서명");
		keyUsage = keyUsage.replace("nonRepudiation", "부인봉쇄");
		keyUsage = keyUsage.replace("keyEncipherment", "키암호화");
	
		return keyUsage;
	}
	
	/**
	 * Splits on commas and returns the text after the first "parse=" found in any component, so
	 * "CN=user,OU=dev" with parse "OU" gives "dev". Matching uses indexOf within each component,
	 * so a space after the comma does not stop a match. If nothing matches, the result is an empty
	 * string.
	 */
	public static String parseDN(String dn, String parse) {
		parse = parse + "=";
		String[] dns = dn.split(",");
		int len = dns.length;
		for (int i = 0; i < len; i++) {
			String s = dns[i];
			if (s != null && !"".equals(s)) {
				int begin = s.indexOf(parse);
				if (begin >= 0) {
					begin = begin + parse.length();
					return s.substring(begin);
				}
			}
		}
		return "";
	}

	public static int getExpiredType(String notBefore, String notAfter) {
		
		try {
			before.setTimeInMillis(df.parse(notBefore).getTime());
			after.setTimeInMillis(df.parse(notAfter).getTime());
			current.setTimeInMillis(System.currentTimeMillis());
			
			
			// Calendar.before and after are strict, so a current time exactly equal to either
			// bound still counts as inside the window.
			if (current.before(before) || current.after(after)) {
				// 만료됨
				return EXPIRED_ALREADY;
			}
			
			// before now holds notAfter minus 30 days. If notAfter is the 31st at noon, the
			// threshold is the 1st at noon, and any current time after it but before notAfter
			// returns EXPIRED_NEARLY.
			before.setTimeInMillis(df.parse(notAfter).getTime());
			before.add(Calendar.DAY_OF_MONTH, -30);
			if (current.after(before) && current.before(after)) {
				// 만료임박
				return EXPIRED_NEARLY;
			}
			
		} catch (ParseException e) {
		}
		
		return EXPIRED_NOT;
	}
	
	/**
	 * Returns the first ten characters, the yyyy-MM-dd part of the df pattern. Input shorter than
	 * ten characters throws StringIndexOutOfBoundsException.
	 */
	public static String getDate(String notAfter) {
		return notAfter.substring(0, 0 + 10);
	}
	
	/**
	 * Creates or truncates the file and writes all of data in one call.
	 */
	public static void writeFile(File file, byte[] data) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		out.write(data);
		out.flush();
		out.close();
	}
	
	/**
	 * Allocates file.length() bytes and fills the buffer with a single read call. An empty file
	 * gives an empty array.
	 */
	public static byte[] readFileToByteArray(File file) throws Exception {
		byte[] fileData = new byte[(int) file.length()];
		FileInputStream in = new FileInputStream(file);
		in.read(fileData);
		in.close();
		return fileData;
	}
	
	/**
	 * Returns null when the password passes, otherwise a user-facing message. Only the
	 * four-character minimum is checked, so "abcd" passes and "abc" does not. A null password
	 * throws.
	 */
	public static String verifyPass(String pass) {
		if (!verifyVerisignPassMinLength(pass)) {
			return "비밀번호는 최소 4자리 이상 입력하십시오";
		}
		return null;
	}
	
	private static boolean verifyVerisignPassMinLength(String pass) {
		if (pass.length() >= 4) {
			return true;
		}
		return false;
	}
	
	private static boolean verifyPassMaxLength(String pass) {
		if (pass.length() <= 40) {
			return true;
		}
		return false;
	}	
	
	/**
	 * Passes only when the password is 8 to 39 characters long and uses at least two of three
	 * classes: characters in the ASCII range 65 to 122, digits, and the ten symbols !@#$%^&*().
	 * "abcdefg1" gives selCount 2 at length 8 and passes, while "abcdefgh" has one class and
	 * fails.
	 */
	private static boolean verifyPassMinLength(String pass) {
		int len = pass.length();
		
		int type = 0;
		
		if (len >= 40) {
			return false;
		} else {
			int selCount = 0;
			boolean[] selItems = new boolean[3];

			for (int i = 0; i < len; i++) {
				char ch = pass.charAt(i);
				
				if (((65 <= ch) && (ch <= 122)) ||
						((97 <= ch) && (ch <= 122))
					) {
					selItems[0] = true;
				}
				
				if ((48 <= ch) && (ch <= 57)) {
					selItems[1] = true;
				}
				
				if ((ch == '!') || (ch == '@') || (ch == '#') || 
					(ch == '$') || (ch == '%') || (ch == '^') || 
					(ch == '&') || (ch == '*') || (ch == '(') || 
					(ch == ')')
					){
					selItems[2] = true;
				}
			}
			
			for (int i = 0; i < 3; i++) {
				if (selItems[i] == true) {
					selCount++;
				}
			}
			
			if (selCount >= 2) {
				type = 2;
			}
			
		}
		
		if ((type == 2) && (pass.length() >= 8)) {
			return true;
		}
	
		return false;
	}
	
	/**
	 * True when at least one character differs from the first, so "aaaa" fails and "aaab" passes.
	 * An empty string throws at charAt(0).
	 */
	private static boolean verifyPassSameChar(String pass) {
		boolean result = false;
		char c = pass.charAt(0);
		for (char ch : pass.toCharArray()) {
			if (c != ch) {
				result = true;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Slides a four-character window and fails on any run that steps by exactly +1 or -1 each
	 * time, either by char code ("1234", "dcba") or by index in SPECIAL_CHARS ("!@#$"). Characters
	 * outside SPECIAL_CHARS give index -1, so four of them give equal indexes and no run. Strings
	 * under four characters always pass.
	 */
	private static boolean verifyPassConsecutiveChar(String pass) {
		boolean retValue = true;
		for (int i = 3; i < pass.length(); i++) {
			char c0 = pass.charAt(i - 3);
			char c1 = pass.charAt(i - 2);
			char c2 = pass.charAt(i - 1);
			char c3 = pass.charAt(i);

			int signsPos0 = SPECIAL_CHARS.indexOf(String.valueOf(c0));
			int signsPos1 = SPECIAL_CHARS.indexOf(String.valueOf(c1));
			int signsPos2 = SPECIAL_CHARS.indexOf(String.valueOf(c2));
			int signsPos3 = SPECIAL_CHARS.indexOf(String.valueOf(c3));

			if (!verifyPassIsValidSequence(c0, c1, c2, c3)
					|| !verifyPassIsValidSequence(signsPos0, signsPos1, signsPos2, signsPos3)) {
				retValue = false;
				break;
			}

		}
		return retValue;
	}
	
	/**
	 * Fails when any two-character substring occurs more than once, detected by comparing its
	 * first and last index, so "abab" fails on "ab". The final pair never starts a check, but a
	 * repeat of an earlier pair there is still found.
	 */
	private static boolean verifyPassSamePattern(String pass) {
		boolean bl = true;
		for (int len = 2; len < pass.length(); len++) {
			String sub = pass.substring(len - 2, len);
			if (pass.indexOf(sub) != pass.lastIndexOf(sub)) {
				bl = false;
				break;
			}
		}
		return bl;
	}
	/**
	 * Returns false when the four values rise or fall by exactly one at each step, as in 5,6,7,8
	 * or 8,7,6,5, and true for any other spacing.
	 */
	private static boolean verifyPassIsValidSequence(int c0, int c1, int c2, int c3) {
		if (((c3 - c0 == 3) && (c3 - c1 == 2) && (c3 - c2 == 1))
			|| 
			((c3 - c0 == -3) && (c3 - c1 == -2) && (c3 - c2 == -1))
			) {
			return false;
		}
		return true;
	}
}
