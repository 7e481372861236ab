package com.selrilia.sswf.smail.common;

public class MenuCode
{
	/**
	 *  로그인 화면 메뉴 코드
	 */
	public static final String KEY_MENU_ID = "menu_id";
	public static final String A201 = "";
	
	/**
	 *  메인화면 메뉴 코드
	 */
	public static final String A502 = "";
	public static final String A509 = "";
	public static final String A514 = "";
		
	/**
	 *  자동로그인 
	 */	
	public static final String KEY_AUTO_LOGIN = "auto_login";	
	public static final String KEY_AUTO_LOGIN_INFO = "auto_login_info";

	/**
	 * String Xor Cypher
	 */
	public static String decodeXor(String str)
	{
		int len  = str.length();
		char[] ch = new char[len];

		int i = len - 1;

		// 뒤에서부터 두 글자씩 0x1c, 0x14 로 번갈아 XOR
		while( i >= 0 )
		{
			ch[i] = (char) (str.charAt(i) ^ 0x1c);
			if( (i-1) < 0 )
			{
				break;
			}
			ch[i-1] = (char) (str.charAt(i-1) ^ 0x14);

			i-=2;
		}

		return new String(ch);
	}

	public static String decode(String s) {
		return s;
	}
}
