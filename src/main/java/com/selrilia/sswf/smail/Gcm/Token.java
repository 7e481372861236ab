/*
 * Abstract push-token handler: subclasses supply registration and the two registration-id lookups,
 * and this class drives the ITokenProcessingStepListener callbacks around them. Construct it with
 * a sender id, then call init before getPushToken, changeToken, checkPushToken or onReceive,
 * because those use mContext and mListener, which stay null until then. getPushToken reports an
 * existing id or starts a non-forced registration, changeToken always forces re-registration, and
 * onReceive turns a result code from a broadcast into a completion or error callback.
 */
package com.selrilia.sswf.smail.Gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.support.StringDecoder;
import com.selrilia.smartcaremgr.SafeOnGCMIntentService;
import com.selrilia.sswf.module.sso.SSOAppInfo;

public abstract class Token extends BroadcastReceiver {
    public final static String ACTION_GCM_SERVICE = "";
	private Context mContext = null;
	private String mSenderId = null;

	/**
	 * Public so that subclasses such as TokenGCMOldVersion can hand it to their registrar.
	 */
	public ITokenProcessingStepListener   mListener = null;
	
	public Token(String senderId){
		mSenderId = senderId;
	}
	
	/**
	 * 
	 * [함수 설명] 클라이언트 리스너와 Context만 연결하여줌.
	 *
	 * @param context Context
	 * @param listener ITokenProcessingStepListener
	 */
	public void init(Context context, ITokenProcessingStepListener listener){
		mContext = context;
		mListener = listener;
	}
	
	public Context getContext(){
		return mContext;
	}
	
	public String getSenderId(){
		return mSenderId;
	}
	
	/**
	 * Called with true from changeToken and with false from getPushToken.
	 */
	public abstract void register(boolean isForceChange);
	public abstract String getRegistrationIdFromPref(Context context);
	public abstract String getRegistrationId(Context context); 
	
	
	public void getPushToken(){
		
		mListener.cb토큰_가져오기전();
		
		String token = getRegistrationId(mContext);

		// An empty id counts as not registered: the listener hears the pre-registration step, then
		// register(false) starts a normal registration; the id is dereferenced directly, so
		// getRegistrationId must return a non-null string.
		if(token.length() <= 0){
			
			mListener.cb토큰_Google등록전();
			
			register(false);//신규등록상태로 설정.
			
		}else{
			
			mListener.cb토큰_가져오기완료(token);
		}
	}
	
	/**
	 * 
	 * [함수 설명] 저장된 registerID가 있는지 확인.
	 *
	 * @return
	 */
	public boolean checkPushToken(){
		
		// Unlike getPushToken, this uses the stored lookup and accepts null, treating both null
		// and empty as no token.
		String token = getRegistrationIdFromPref(mContext);
		
		if(token == null|| token.length() <= 0){
			
			return false;
			
		}else{
			
			return true;
		}
	}
	/**
	 * 
	 * [함수 설명] token 변경!
	 * <pre>
	 * 현재 단말의 token을 확인한 뒤 강제로 재등록한다.
	 * </pre>
	 */
	public void changeToken(){
		
		mListener.cb토큰_가져오기전();
		
		// 현재 단말에서  저장하고 있는  token
		String token =  getRegistrationId(mContext);
		
		Log.d(SSOAppInfo.xorDecode(""),StringDecoder.decodeText("")+token);
		
		mListener.cb토큰_Google등록전();
		
		// Re-registers regardless of whether a token already exists; the current token is only
		// logged above.
		register(true);//token을 변경할경우
	}
	
	/**
	 * 
	 * [함수 설명] GCM서버에 레지스트레이션응답 수신대기를 위한 브로드케스트 수신구간.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		
	    try
        {
            if(intent == null)
            {//예외처리(인텐트가 전달되지 않는경우)
            	
                mListener.cbError(0, "");
                return;
            }
            // A missing result-code extra defaults to 0, so such an intent takes the success
            // branch and passes on whatever string extra is present, possibly null.
            switch(intent.getIntExtra(SafeOnGCMIntentService.EXTRA_RESULT_CODE, 0))
            {
            case 0:
                mListener.cb토큰_Google등록완료(intent.getStringExtra(StringDecoder.decodeText("")));//레지스트레이션아이디응답 수신된경우
                break;

            case 1:
            	// Codes 1 and 2 forward the error text carried in the Google and server extras
            	// respectively.
            	mListener.cbError(1, intent.getStringExtra(SafeOnGCMIntentService.EXTRA_GOOGLE_ERROR));
                break;
            
            case 2:
            	mListener.cbError(2, intent.getStringExtra(SafeOnGCMIntentService.EXTRA_SERVER_ERROR));
                break;
                
            // Any unknown code is reported as generic error 3.
            default:
                mListener.cbError(3, "");
            	break;
            }
        }
        catch(Exception e)
        {
            // Exceptions in the try, including those thrown by listener callbacks, are reported as
            // error 3 as well.
            mListener.cbError(3, "");
        }
	}
	
}
