/*
 * Interprets the two-byte status word that ends a card response as an exception, a numeric error
 * code or a Korean message. checkResponseCode and getErrorCode both take the response's last two
 * bytes and compare them with KSConst.RESPONSE_SUCESS through bytesCmpIgnoreCase. On a mismatch,
 * checkResponseCode throws with errorMsg's text and getErrorCode returns errorCode's mapping,
 * while a match gives 0. Several of the negative constants are the values errorCode returns.
 */
package com.priretec.token;

import com.priretec.common.KSUtil;
import com.priretec.ks.KSException;

 public class KSErrorCase {
	 public static final int ERR_INITIALIZE_SEIO = -1001;
	 public static final int ERR_INITIALIZE_INSTANCE = -1002;
	 
	 public static final int ERR_APDU_NOT_CONNECTED = -5001;
	 
	 public static final int ERR_SELECT_INVALID_INPUT = -2001;
	 
	 public static final int ERR_LOGIN_INVALID_PIN = -3000;
	 public static final int ERR_LOGIN_1 = -3001;
	 public static final int ERR_LOGIN_2 = -3002;
	 public static final int ERR_LOGIN_3 = -3003;
	 public static final int ERR_LOGIN_4 = -3004;
	 public static final int ERR_LOGIN_5 = -3005;
	 public static final int ERR_LOGIN_6 = -3006;
	 public static final int ERR_LOGIN_7 = -3007;
	 public static final int ERR_LOGIN_8 = -3008;
	 public static final int ERR_LOGIN_9 = -3009;
	 public static final int ERR_LOGIN_BLOCK = -3010;
	 
	 public static final int ERR_PUTCERT_DUPLICATE = -4001;
	 
	 public static final int ERR_NOT_EXIST_FILE = -8001;
	 
	 public static final int ERR_UNKNOWN = -9000;
	 
	 /**
	  * Returns true when both arrays have the same length and each byte pair is either equal or,
	  * with both bytes cast to char being letters, equal after upper-casing, so 0x61 and 0x41 ('a'
	  * and 'A') match. Any other difference, or a length mismatch, gives false.
	  */
	 public static boolean bytesCmpIgnoreCase(byte[] a, byte[] b) {
		 if(a.length == b.length) {
			 for (int i=0; i<a.length; i++) {
				 if (a[i] != b[i]) {
					 				 
					 if (Character.isLetter((char)a[i])) {
						 if (Character.isLetter((char)b[i])) {
							 if (Character.toUpperCase((char)a[i])
									 != Character.toUpperCase((char)b[i])) {
								 return false;
							}
						 }
						 else{
							 return false;
						 }
					 }
					 else {
						 return false;
					 }
				}
			 }
		 }
		 else {
			 return false;
		 }		 
		 return true;
	 }
	 
	 public static void checkResponseCode(byte[] rPdu) throws KSException {
		 // A response shorter than two bytes has no status word and is rejected.
		 if (rPdu.length < 2) {
			 throw new KSException("checkResponseCode error : input length must be more than 2");
		 }
		 byte[] code = new byte[2];
		 // The status word is the last two bytes, so a response ending 0x6A 0x82 yields code
		 // {0x6A, 0x82}.
		 System.arraycopy(rPdu,rPdu.length-2,code,0,2);
		 if (!bytesCmpIgnoreCase(code,KSConst.RESPONSE_SUCESS)) {
			 throw new KSException("code ["+KSUtil.bintoHex(code)+" : " + errorMsg(code)+"]");
		 }
	 }
	 /**
	  * Runs the same check as checkResponseCode, but returns 0 on success and errorCode's mapping
	  * otherwise instead of throwing.
	  */
	 public static int getErrorCode(byte[] rPdu) throws KSException {
		 if (rPdu.length < 2) {
			 throw new KSException("checkResponseCode error : input length must be more than 2");
		 }
		 byte[] code = new byte[2];
		 System.arraycopy(rPdu,rPdu.length-2,code,0,2);
		 if (!bytesCmpIgnoreCase(code,KSConst.RESPONSE_SUCESS)) {
			 return errorCode(code);
		 }
		 return 0;
		 
	 }
	 
	 public static String errorMsg(byte[] code) {
		 // The two status bytes fill the low half of a four-byte buffer whose upper half stays
		 // zero, and KSUtil.byteToInt turns it into the value compared below, such as 0x6982.
		 byte[] codeValue = new byte[4];
		 System.arraycopy(code,0,codeValue,2,2);
		 int value = KSUtil.byteToInt(codeValue);
		 
		 if (value == 0x6281) {
			 return "응답데이터 일부분 훼손.";
		 }
		 else if (value == 0x6282) {
			 return "Le 바이트 도달전에 수신한 EOF";
		 }
		 else if (value == 0x6284) {
			 return "ISO 포맷이 아닙니다.";
		 }
		 else if (value == 0x63C0) {
			 return "PIN 검증 실패. block 되었습니다.";
		 }
		 else if (value > 0x63C0 && value < 0x63CA) {
			 return "PIN 검증 실패. 앞으로 " + (value - 0x63C0) + " 회 후 block 됩니다.";
		 }
		 else if (value == 0x6581) {
			 return "Memory Failure(Updating 실패)";
		 }
		 else if (value == 0x6700) {
			 return "길이오류";
		 }
		 else if (value == 0x6981) {
			 return "파일 구조와 호환되지 않는 명령어.";
		 }
		 else if (value == 0x6982) {
			 return "security status 불충족.";
		 }
		 else if (value == 0x6984) {
			 return "PIN이 block 되었습니다.";
		 }
		 else if (value == 0x6985) {
			 return "사용 조건을 만족하지 못함.";
		 }
		 else if (value == 0x6986) {
			 return "허가되지 않은 명령어.";
		 }
		 else if (value == 0x6988) {
			 return "MAC 이 틀림.";
		 }
		 else if (value == 0x6A81) {
			 return "지원되지 않는 기능.";
		 }
		 else if (value == 0x6A82) {
			 return "파일이 존재하지 않습니다.";
		 }
		 else if (value == 0x6A83) {
			 return "발견되지 않는 레코드.";
		 }
		 else if (value == 0x6A86) {
			 return "파라미터 오류입니다.(P1,P2)";
		 }
		 else if (value == 0x6A87) {
			 return "P1, P2와 일치되지 않는 LC입니다.";
		 }
		 else if (value > 0x6C00 && value < 0x6D00) {
			 return "길이 오류. 정확한 길이는 " + (value - 0x6C00) + " 입니다.";
		 }
		 else if (value == 0x6D00) {
			 return "지원되지 않는 INS";
		 }
		 else if (value == 0x6E00) {
			 return "지원되지 않는 CLA";
		 }
		 else if (value == 0x6F00) {
			 return "정확한 오류 원인 없음";
		 }
		 else {
			 return "정의되지 않은 에러코드입니다.";
		 }
	 }
	 
	 /**
	  * Only PIN-retry and file-not-found status words get their own codes, and everything else
	  * maps to ERR_UNKNOWN.
	  */
	 public static int errorCode(byte[] code) {
		 byte[] codeValue = new byte[4];
		 System.arraycopy(code,0,codeValue,2,2);
		 int value = KSUtil.byteToInt(codeValue);
		 
		 if (value == 0x63C0) {
			 return KSErrorCase.ERR_LOGIN_BLOCK;
		 }
		 else if (value == 0x63C1) {
			 return KSErrorCase.ERR_LOGIN_9;
		 }
		 else if (value == 0x63C2) {
			 return KSErrorCase.ERR_LOGIN_8;
		 }
		 else if (value == 0x63C3) {
			 return KSErrorCase.ERR_LOGIN_7;
		 }
		 else if (value == 0x63C4) {
			 return KSErrorCase.ERR_LOGIN_6;
		 }
		 else if (value == 0x63C5) {
			 return KSErrorCase.ERR_LOGIN_5;
		 }
		 else if (value == 0x63C6) {
			 return KSErrorCase.ERR_LOGIN_4;
		 }
		 else if (value == 0x63C7) {
			 return KSErrorCase.ERR_LOGIN_3;
		 }
		 else if (value == 0x63C8) {
			 return KSErrorCase.ERR_LOGIN_2;
		 }
		 else if (value == 0x63C9) {
			 return KSErrorCase.ERR_LOGIN_1;
		 }
		 else if (value ==  0x6A82) {
			 return KSErrorCase.ERR_NOT_EXIST_FILE;
		 }
		 else
			 return KSErrorCase.ERR_UNKNOWN;
	 }
 }
