package com.selrilia.sswf.common.component.cert.usim;

import com.selrilia.sswf.core.data.DataSet;

import java.util.ArrayList;

public class USIMResult {
	
	//인증서 리스트
	private ArrayList<DataSet> certList = null;
	//서명값
	private String certSign = null;
	//결과코드
	private int resultCode = 0;
	//원본 결과코드
	private int originalCode = -1;
	//결과 메시지
	private String resultMsg = "";
	
	public ArrayList<DataSet> getCertList() {
		return certList;
	}
	
	public int getResultCode() {
		return resultCode;
	}
	
	public String getResultMsg() {
		return resultMsg;
	}
	
	public void setCertSign(String certSign) {
		this.certSign = certSign;
	}
	
	public int getOriginalCode() {
		return originalCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}
	
	public void setOriginalCode(int originalCode) {
		this.originalCode = originalCode;
	}
	
	public void setCertList(ArrayList<DataSet> certList) {
		this.certList = certList;
	}
	
	
	public String getCertSign() {
		return certSign;
	}
	
	public void setResultMsg(String msg) {
		this.resultMsg = msg;
	}
	
	// XOR-decodes the string from its end, alternating the keys 0x6b and 0x51
	public static String decodeString( String str ) {
		int length = str.length() ;
       	char load[] = new char[length];
       	int i;
       	for ( i = length-1; i>=0; ) {
       		load[i] = (char) (str.charAt( i) ^ ( 0x6b));
       		if ( (i-1) < 0 )
       			break;
       		
       		load[i-1] = (char) ( str.charAt( i-1) ^ (0x51));
       		
       		i = i -2;
       	}
		return new String( load );
	}
	
	/** 정상인증  */
	public static final int VALID_SUCCESS 				= 0;
	/** 미설치(USIM + SD card) */
	public static final int VALID_NOT_INSTALL 			= 1001;
	/** 서비스 미가입 */
	public static final int VALID_NOT_SERVICE 			= 1002;
	/** 인증서 없음 */
	public static final int VALID_NOT_CERTLIST 			= 1003;
	/** 기타 에러  */
	public static final int VALID_OTHER 				= 1004;
	/** 비밀번호 오류 */
	public static final int VALID_ERR_PIN_PWD 			= 1006;
	/** 인증서 비밀번호 오류 */
	public static final int VALID_ERR_CERT_PWD 			= 1005;
	/** Applet 초기화 에러 */
	public static final int VALID_ERR_INIT_APP 			= 1007;
	/** 다른서비스로 가입된 단말의 경우 */
	public static final int VALID_OHTER_SERVICE 		= 1008;
	
	public static final int VALID_UPDATE_REQUIRED 		= 1010;
	public static final int VALID_ERR_CRITICAL_CP 		= 1011;
	public static final int VALID_ERR_NONSIGNIFICANT_CP = 1012;
	
	public static final int VALID_ERR_PIN_LOCK		= 1014;
	
	/**   협약사서버 다운작업*/
	public static final int VALID_ERR_DOWN_WORK		= 1015;

	
	/**   파라미터에 해당 업체가 존재하지 않는경우*/
	public static final int VALID_ERR_NOT_EXIST_AGENT		= 1016;
	
	/**   비밀번호가 빈경우 */
	public static final int VALID_ERR_EMPTY_PIN_PWD		= 1017;
	/**  비밀번호가 8자가 아닌 경우 */
	public static final int VALID_ERR_LENGTH_PIN_PWD		= 1018;
	
	
	public static final int LOGIN_SET_NOT_EXIST  		= 2001;
	public static final int LOGIN_SET_NOT_SVCAPP 		= 2002;
	/** 미지원 단말 */
	public static final int VALID_ERR_DONT_SUPPORT 		= 1013;

	public static String a(String s) {
		return s;
	}

	public static String decode(String s) {
		return s;
	}

	public static String decodeText(String s) {
		return s;
	}
}
