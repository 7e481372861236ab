package com.selrilia.sswf.smail.common;

/**
 * Request Code ( Activity Request code 값을 가진다. )
 */
public class RequestCode {

	
	public static final String VIEW_TYPE = "VIEW_TYPE"; // 어떤 액티비티의 타입을 지정, 예를 들어 부고나 결혼 같은거 지정한다.
	
	/**
	 * Security Pad 사용
	 */
	public static final int RQ_MOVE_SAFECALL 	= 7000;// security pad 실행 요청 
	
	/**
	 * Intro 우선 실행 할 Action 요청 
	 */
	public static final int RQ_MOVE_ACTION = 4000;

	/**
	 * 결과 단순 요청 
	 */
	public static final int RQ_ONLY_RESULT 	= 3000;

	/**
	 * 공인인증을 통한 신분증 스캔
	 */
	public static final int RQ_IDENTIFY 	= 59996; // 신분증 촬영
	
	/**
	 * 인증 센터 요청 
	 */
	public static final int RQ_MOVE_CERTCENTER = 5000;
	
	/**
	 * 신규 회원 가입
	 */
	public static final int RQ_JOIN_SERVICE 	= 6000;
	public static final int RESULT_SUCCESS_JOIN = 2;
	public static final int RESULT_FAILED_JOIN  = 3;

	/**
	 * 업그레이드 가입
	 */
	public static final int RQ_UPGRADE_SERVICE 	= 6006;
	public static final int RESULT_SUCCESS_UPGRADE = 2;
	public static final int RESULT_FAILED_UPGRADE = 3;
	

	public static final int RESULT_MOVE_IDPW = 2;
	public static final int RESULT_SUCCESS_IDPW = 6;

	public static final int RESULT_MOVE_ACCOUNT = 3;
	public static final int RESULT_SUCCESS_ACCOUNT = 7;
	
	/**
	 * == 설정 ==
	 */
	public static final int RESULT_MOVE_CERT = 4;
	public static final int RESULT_AUTH_SUCCESS = 5;
	
	/**
	 *     SafeCardActivity Custom Code
	 */
    public static final int RESULT_MOVE_CARD = 10;
    public static final int RESULT_SUCCESS_CARD = 11;

	/**
	 * String Xor Cypher
	 */
	public static String decodeXor(String str)
	{
		int len  = str.length();
		char[] ch = new char[len];

		int i = len - 1;

		// 뒤에서부터 두 글자씩 0x33, 0x67 로 번갈아 XOR
		while( i >= 0 )
		{
			ch[i] = (char) (str.charAt(i) ^ 0x33);
			if( (i-1) < 0 )
			{
				break;
			}
			ch[i-1] = (char) (str.charAt(i-1) ^ 0x67);

			i-=2;
		}

		return new String(ch);
	}

	public static String c(String s) {
		return s;
	}

	public static String decode(String s) {
		return s;
	}

	public static String decodeString(String s) {
		return s;
	}
}
