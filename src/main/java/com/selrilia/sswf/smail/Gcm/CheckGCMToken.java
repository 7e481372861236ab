/*
 * Runs a push-token check against the injected token manager and turns its asynchronous step
 * callbacks into UI. check() only starts a fetch and returns false; the outcome arrives through
 * the listener methods that the constructor hands to the manager via init. The start of a fetch
 * shows the activity's loading bar. A fetched or registered token closes the bar and, if
 * checkPushToken passes, reports success to the ResultListener; otherwise a retry-or-exit popup
 * appears, and errors end in the same popup. The token manager also serves as a broadcast
 * receiver, and a flag tracks whether it is registered.
 */
package com.selrilia.sswf.smail.Gcm;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v7.appcompat.R;
import android.util.Log;

import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.base.BaseFragmentActivity;
import com.selrilia.sswf.smail.Util.LibPopup;
import com.selrilia.sswf.smail.Util.SBSplunkMint;

public class CheckGCMToken implements ICheck, ITokenProcessingStepListener{
	
	
	/**
	 * Passed to Handler.postDelayed, which counts in milliseconds, so the pending check fires 30
	 * seconds after the pre-registration callback.
	 */
	private final long GCM_CLOSING_POPUP_TIME_SEC = 30000;
	private Context mContext = null;
	private Token  mTokenMgr = null;
	private ResultListener mListener = null;
	/**
	 * Tracks whether mTokenMgr is currently registered as a receiver, so repeated register or
	 * unregister calls act only when the state actually changes.
	 */
	private boolean mIsRegisterBr = false;
	
	public CheckGCMToken(Context context, Token instance, ResultListener listener){
		mContext = context;
		mTokenMgr = instance;
		// Hands this object to the manager as its step listener, so the manager's callbacks land
		// in the cb methods below.
		mTokenMgr.init(context, this);
		mListener = listener;
	}
	

	public interface ResultListener {
		public abstract void onSuccess();
	}

	private void processNormalToken(String token)
	{
		
		Log.d(R.c(""),com.kakao.kakaolink.R.c(""));
		
		closeLoadingBar();
		// Success is decided by checkPushToken on the manager. When the check fails, the user gets
		// the popup that offers a retry or an exit instead of a success report.
		if(mTokenMgr.checkPushToken() == true){
			mListener.onSuccess();
		}else{
			createFailTokenPopop(R.c(""));
		}
	}
	
	@Override
	public void cb토큰_가져오기완료(String token) {
		processNormalToken(token);
	}

	@Override
	public void cb토큰_Google등록완료(String regid) {
		processNormalToken(regid);
	}

	@Override
	public void cb토큰_Google등록전() {
		
		// new Handler() binds to the Looper of the calling thread, so this callback must arrive on
		// a thread that has one. After the delay the bar is closed, and the popup appears only if
		// no valid token arrived in the meantime.
		new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            	closeLoadingBar();
            	if(mTokenMgr.checkPushToken() == false){
					createFailTokenPopop(SBSplunkMint.c(""));
				}
            }
        }, GCM_CLOSING_POPUP_TIME_SEC);
    
		
	}

	@Override
	public void cb토큰_가져오기전() {
		showLoadingBar();
	}

	@Override
	public void cbError(int nErrorCode, String strErrorMsg){

		closeLoadingBar();
		
		StringBuffer continueComment = new StringBuffer();
		// Picks the leading message by error code: 0, 1 and 2 each have their own text, and any
		// other code falls to default. The fixed tail and strErrorMsg are appended in every case.
		switch(nErrorCode) {
			case 0:
				continueComment.append(com.kakao.kakaolink.R.c(""));
				break;
			case 1:
				continueComment.append(R.c(""));
				break;
			case 2:
				continueComment.append(com.kakao.kakaolink.R.c(""));
				break;
			default:
				continueComment.append(R.c(""));
				break;
		}
		continueComment.append(com.kakao.kakaolink.R.c(""));
		
		continueComment.append(R.c("")).append(strErrorMsg).append(com.kakao.kakaolink.R.c("")).append(R.c(""));
		createFailTokenPopop(continueComment.toString());
	}
	

	
	private void showLoadingBar(){
		// Closes and then shows the bar on whichever of the two base activity types the context
		// is. Any other context gets no bar.
		if(mContext instanceof BaseActivity){
			((BaseActivity)mContext).closeLoadingBar();
			((BaseActivity)mContext).showLoadingBar();
		}else if(mContext instanceof BaseFragmentActivity){
			((BaseFragmentActivity)mContext).closeLoadingBar();
			((BaseFragmentActivity)mContext).showLoadingBar();
		}
	}
	
	private void closeLoadingBar(){
		if(mContext instanceof BaseActivity){
			((BaseActivity)mContext).closeLoadingBar();
		}else if(mContext instanceof BaseFragmentActivity){
			
			((BaseFragmentActivity)mContext).closeLoadingBar();
		}
	}
	
	public void changeToken() {
		mTokenMgr.changeToken();
	}

	@Override
	public boolean check() {
		// Only starts the asynchronous fetch. The real result comes later through the callbacks,
		// so the return value is always false.
		mTokenMgr.getPushToken();
		return false;
	}
	
	public void unRegisterReceiver(){
		if(mIsRegisterBr == true){
			mContext.unregisterReceiver(mTokenMgr);
			mIsRegisterBr = false;
		}
	}
	
	public void registerReceiver(){
		// With the flag already set, a second call does nothing, so the manager is never
		// registered twice.
		if(mIsRegisterBr == false){
			IntentFilter intentFilter = new IntentFilter("");
			mContext.registerReceiver(mTokenMgr, intentFilter);
			mIsRegisterBr = true;
		}
	}

	
	private void createFailTokenPopop(String continueComment){
		
		LibPopup.getInstance().CreateOKCancle(mContext,null, continueComment,
				new LibPopup.IPopup2ButtonListener() {
					
					@Override
					public void onClickPositive() {
						
						// Retry starts a new fetch, so the cb callbacks run again from the
						// beginning.
						mTokenMgr.getPushToken();
					}
					
					@Override
					public void onClickNegative() {
						// Declining leads to a one-button confirm whose only action exits the app
						// through whichever base activity type the context is.
						LibPopup.getInstance().CreateConfirm(mContext,null,  android.support.v7.recyclerview.R.c(""),
								new LibPopup.IPopupOneButtonListener(){

							@Override
							public void onClick() {
								
								if(mContext instanceof BaseActivity){
									((BaseActivity)mContext).exitApp();
								}else if(mContext instanceof BaseFragmentActivity){
									
									((BaseFragmentActivity)mContext).exitApp();
									
								}
								
							}
						});
					}
				});
	}
}
