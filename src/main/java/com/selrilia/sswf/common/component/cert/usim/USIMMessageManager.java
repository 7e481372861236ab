/*
 * Supplies the Korean user-facing messages for USIM certificate work: password entry checks, PIN
 * retry and lockout notices, and copy and delete results. Most getters return one of the public
 * static strings at the end. Two of them query the USIMCertManager given at construction and
 * format a number into a %d placeholder. The strings are static and not final, so assigning one
 * changes the message for every instance.
 */
package com.selrilia.sswf.common.component.cert.usim;

import android.content.Context;

import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.Util.CheckLogic;
import com.selrilia.sswf.smail.Util.MoreListManager;

public class USIMMessageManager {

	//디버깅 클래스 선언
	@SuppressWarnings("unused")
	private Logger log = new Logger(this.getClass(), Constants.LOG_LEVEL);

	
	private Context context = null;
	private USIMCertManager usimCertManager = null;

	
	/**
	 * Neither argument is checked; the two retry getters call usimCertManager and need it to be
	 * set.
	 */
	public USIMMessageManager(Context context, USIMCertManager usimCertManager) {

		this.context = context;
		this.usimCertManager = usimCertManager;
	}
	
	
	/**
	 * Returns null when the password passes, meaning StringUtil finds it not empty and it has
	 * exactly 8 characters. Example: a 4-character entry gets the length message, and an empty one
	 * gets the missing-password message.
	 */
	public String getMsgPwdCheck(String certPwd){
		String message = null;
		
		if( StringUtil.isEmptyString(certPwd) ){
			message = message비밀번호미입력;
		}else if( 8 != certPwd.length() ){
			message = message비밀번호길이오류;
		}
		
		return message;
	}
	
	public String getMsgNotEmptySize(){
		return message복사공간부족;
	}
	
	public String getMsgPwdWrongCount(){
		String message = null;
		
		int maxCertPw = usimCertManager.getMaxPinLen();
		int pwd_cnt = usimCertManager.getRetryPinCount();
		
		log.debug(CheckLogic.decodeCheckLogicText(""));
		log.debug(MoreListManager.decodeMoreListText("") + 
			pwd_cnt);
		log.debug(CheckLogic.decodeCheckLogicText(""));
			
		// The retry count from the manager fills the %d, so a count of 2 ends the message with
		// 남은재시도횟수:2.
		message = String.format(message비밀번호오류, pwd_cnt);
		
		return message;
	}
	
	public String getMsgPwdWrongDelete(){
		String message = null;
		
		int maxCertPw = usimCertManager.getMaxPinLen();
		// The value from getMaxPinLen fills the %d in the attempts-exceeded message.
		message = String.format(message비밀번호오류초과, maxCertPw);
		
		return message;
	}
	
	public String getMsgDeleteOK(){
		return message삭제성공;
	}
	
	public String getMsgDeleteFail(){
		return message삭제실패;
	}
	
	/**
	 * Unlike the other getters it is static, so it can be called without an instance.
	 */
	public static String getMsgNotService(){
		return message가입설치오류;
	}
	
	public String getMsgAreadyUsimCert(){
		return message복사존재오류;
	}
	
	public String getMsgCertPwdError(){
		return message복사암호오류;
	}
	
	public String getMsgUSIMCopyComplete(){
		return message복사성공;
	}
	
	public String getMsgUSIMCopyFail(){
		return message복사실패;
	}
	
	public String getMsgPwdModify(){
		return message비밀번호변경이확인;
	}
	
	
	
	 public static String message복사공간부족 = "USIM에 인증서 저장 공간이 부족하여 인증서를 복사할 수 없습니다.\n인증서 삭제 후 다시 이용하시기 바랍니다.";
	 
	 public static String message복사성공 = "정상적으로 인증서를 복사하였습니다.";
	 public static String message복사실패 = "인증서 복사에 실패하였습니다.\n다시 이용하여 주시기 바랍니다.";
	
	 public static String message복사암호오류 = "인증서 비밀번호를 잘못 입력하였습니다.\n다시 입력하여 주십시오.";
	 public static String message복사존재오류 = "선택한 인증서는 이미 USIM에 저장되어 있습니다.";
	 
	 public static String message가입설치오류 = "스마트인증 서비스 가입이 되어 있지 않거나 관련앱이 설치 되어 있지 않습니다.";
	 public static String message유심매니저로드오류 = "유심 매니저가 로드되지 않았습니다.";
	
	 public static String message비밀번호길이오류 = "스마트인증 비밀번호는 8자리 입니다.\n다시 입력하시기 바랍니다.";
	 public static String message비밀번호미입력 = "스마트인증 비밀번호를 입력하여 주십시오.";
	 /**
	  * Formatted with one int by getMsgPwdWrongCount, and its %d is where the remaining count
	  * appears.
	  */
	 public static String message비밀번호오류 = "선택된 스마트인증 비밀번호가 맞지 않습니다.\n비밀번호를 다시 입력하십시오.(남은재시도횟수:%d)";
	 public static String message비밀번호오류초과 = "스마트인증 비밀번호 최대 입력시도회수(%d번)를 초과하였습니다.";
	 
	 public static String message삭제성공 = "인증서가 삭제 되었습니다.\n\n예시은행 인터넷뱅킹 및 예시모바일뱅크에서 기존의 공인인증서를 사용하기 위해서는 인근 영업점을 방문하시어 스마트인증 서비스 이용등록을 해지하시기 바랍니다.";
	 public static String message삭제실패 = "인증서 삭제를 실패하였습니다.\n잠시 후에 다시 이용하여 주십시오.";
	 
	 
	 public static String message비밀번호변경이확인 = "스마트인증 비밀번호는 스마트인증 서비스 앱에서 변경 가능합니다.\n\n스마트인증 비밀번호 변경 화면으로 이동하시겠습니까?";
}
