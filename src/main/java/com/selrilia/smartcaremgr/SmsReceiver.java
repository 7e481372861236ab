/*
 * Handles a broadcast whose extras carry a Google Play services Status. On SUCCESS it pulls a
 * verification number out of the message text with one of two regular expressions and passes it to
 * the OTPListener. On TIMEOUT it tells that same listener that time ran out. The listener starts
 * out null and is set only through setOtpListener, so no callback reaches anyone until that call
 * has been made.
 */
package com.selrilia.smartcaremgr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.package_.OTPListener;
import com.selrilia.sswf.smail.Util.SoundManager;
import com.selrilia.sswf.smail.openapi.SPCIRequest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsReceiver extends BroadcastReceiver {
	//인증번호 자동입력시 사용
	private OTPListener otpListener = null;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		// Any other action is ignored; comparing from the decoded string's side means an intent
		// with a null action simply does not match instead of throwing.
		if(SoundManager.decodeString("").equals(intent.getAction())){
			Bundle extras = intent.getExtras();
			Status status = (Status) extras.get(SPCIRequest.decodeString(""));
			
            // Only SUCCESS and TIMEOUT are acted on; any other status code leaves the switch with
            // no effect.
            switch(status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                   	// 단말에 SMS가 도착했을 때 호출됨 
           			// SMS 메시지를 파싱하여 문자열로 변환
                   	String message = (String) extras.get(SoundManager.decodeString(""));
                    System.out.println(SPCIRequest.decodeString(""));
                		
                   	//sms 메세지 중 인증번호만 추출
        			try{
        				String number = "";
        				// The first pattern is tried only when both of its marker substrings
        				// appear in the message; otherwise the else-if checks its own pair of
        				// markers and, if both appear, tries its pattern.
        				if(message.indexOf(SoundManager.decodeString("")) != -1 && message.indexOf(SPCIRequest.decodeString("")) != -1) {
    						System.out.println(SoundManager.decodeString("")+message);
    						Pattern pattern1 = Pattern.compile(SPCIRequest.decodeString(""));
    						Matcher mathcer1 = pattern1.matcher(message);
    						// find() stops at the first match, and group() returns the whole
    						// matched text, not a capture group.
    						if(mathcer1.find()){
    							number = mathcer1.group();
    							System.out.println(SoundManager.decodeString("")+number);
    						}
        				}else if(message.indexOf(SPCIRequest.decodeString("")) != -1 && message.indexOf(SoundManager.decodeString("")) != -1) {
    						System.out.println(SPCIRequest.decodeString("")+message);
    						Pattern pattern1 = Pattern.compile(SoundManager.decodeString(""));
    						Matcher mathcer1 = pattern1.matcher(message);
    						if(mathcer1.find()){
    							number = mathcer1.group();
    							System.out.println(SPCIRequest.decodeString("")+number);
    						}
        				}
        				
        				// number starts as an empty string, so if neither branch applied or the
        				// pattern found nothing, the listener is not called.
        				if(number != null && number.length() > 0 && this.otpListener != null){
        					System.out.println(SoundManager.decodeString("")+number);
        					otpListener.onOTPReceived(number); 
        				}
        				
        			}catch(Exception e){
        				
        			}
                    break;
                case CommonStatusCodes.TIMEOUT:
                	System.out.println(SPCIRequest.decodeString(""));
                	// The timeout is reported without any number.
                	if(this.otpListener != null){
                		otpListener.onOTPTimeOut(); 
                	}
                	break;
            }
			
		}
	}

	/**
	 * Replaces any earlier listener; passing null stops all further callbacks.
	 */
	public void setOtpListener(OTPListener listener) {
		this.otpListener = listener;
	}
	
}
