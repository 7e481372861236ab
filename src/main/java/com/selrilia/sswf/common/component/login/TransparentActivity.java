/*
 * Runs invisibly to carry out logout, alert and exit actions that other screens request through
 * Intent extras. onCreate_init reads the extras, optionally logs out first, and then shows one
 * alert type or just exits. The logout-countdown type starts a Timer that ticks every second on
 * its own thread: each tick decrements the shared timeCount and signals countHandler, which
 * updates the dialog text on the UI thread. When the count runs out it shows a final alert that
 * logs out and may exit the app. Display text comes from the custom logout text info when the
 * helper supplies it, and from app resources otherwise.
 */
package com.selrilia.sswf.common.component.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.selrilia.sswf.common.AppCustomContext;
import com.selrilia.sswf.common.AppCustomContextHelper;
import com.selrilia.sswf.common.component.cert.SBCertUtil;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.Util.Banner.Bannerbar;
import com.selrilia.sswf.smail.openapi.SHBSharedPlatform;
import com.selrilia.sswf.smail.openapi.SPCIRequest;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class TransparentActivity extends BaseActivity {

	/**
	 * onCreate_init reads these extras by the same literal strings, so changing a value here means
	 * changing the literals there too.
	 */
	public static final String KEY_ALERT_BTN_TYPE = "alert_btn_type";
	public static final String KEY_ALERT_MSG = "alert_msg";
	public static final String KEY_LOGOUT_MTIME = "logout_logoutmtime";
	public static final String KEY_ALERT_YN = "alert_yn";
	public static final String KEY_EXIT_YN = "exit_yn";
	public static final String KEY_LOGOUT_YN = "logout_yn";

	/**
	 * These values of alert_btn_type pick the follow-up action; an unmatched value shows no dialog
	 * and leaves the activity open.
	 */
	public static int BTN_TYPE_FINISH 		= 1;
	public static int BTN_TYPE_EXIT 		= 2;
	public static int BTN_TYPE_MAIN 		= 3;
	public static int BTN_TYPE_LOGOUT_CNT 	= 4;

    /** 로그아웃시간 카운터 **/
    private Timer timer;
    private TextView mMsgText = null;
    private TextView mTextCount = null;
    /**
     * Holds the seconds remaining. It is written by the Timer thread, read by countHandler, and
     * reset to 60 when the countdown ends or the session is kept.
     */
    private int timeCount = 60;
    private AlertDialog countAlert = null;
    private AlertDialog.Builder alertBuilder = null;
    private AppCustomContext.CustomLogoutTxtInfo customInfo = null;
    private boolean mIsShowSystemAlert = true;
    
    private void onCreate_init() {
		Intent intent 			= getIntent();
		boolean alert_yn 		= intent.getBooleanExtra("alert_yn", false);
		int alert_btn_type		= intent.getIntExtra("alert_btn_type", BTN_TYPE_FINISH);
		boolean exit_yn 			= intent.getBooleanExtra("exit_yn", false);
		boolean logout_yn 		= intent.getBooleanExtra("logout_yn", false);

		// Resetting this before consulting the helper means system dialogs are used whenever no
		// helper is available.
		mIsShowSystemAlert = true;
		AppCustomContextHelper customContextHelper = getAppCustomContextHelper();
		if(customContextHelper!=null){
			customInfo = customContextHelper.getLogoutTxtInfo();
			mIsShowSystemAlert = customContextHelper.isTransparentSystemAlert(); 
		}
		
		// 로그아웃
		if (logout_yn && isLogin()) {
			// The logout runs before any alert, so every alert branch below starts from the
			// logged-out state.
			logout();
		}

		// alert 가 필요한 경우
		if (alert_yn) {
			String alert_msg = StringUtil.notNullString(intent.getStringExtra("alert_msg"));

			// 팝업알람 후 finish()
			if (alert_btn_type == BTN_TYPE_FINISH) {
				if(mIsShowSystemAlert){
					alert.showSystemFinishAlert(alert_msg);
				}
				else{
					alert.showCustomFinishAlert(alert_msg);
				}
			}

			// 팝업알람 후 exitApp()
			else if (alert_btn_type == BTN_TYPE_EXIT) {
				if(mIsShowSystemAlert){
					alert.showSystemKillAlert(alert_msg);
				}
				else{
					alert.showCustomKillAlert(alert_msg);
				}
			}

			// 팝업알람 후 메인으로 이동
			else if (alert_btn_type == BTN_TYPE_MAIN) { 

				if(mIsShowSystemAlert){
					alert.showSystemAlert(alert_msg, new DialogInterface.OnClickListener() {
						@Override public void onClick(DialogInterface dialog,int which) {
							goMain();
							finish();
						}
					}, false);
				}
				else{
					alert.showCustomAlert(alert_msg, new DialogInterface.OnClickListener() {
						@Override public void onClick(DialogInterface dialog,int which) {
							goMain();
							finish();
						}
					}, false);
				}

			}

			
			// 로그아웃 카운팅 필요한 경우
			else if (alert_btn_type == BTN_TYPE_LOGOUT_CNT) {
				
				BaseApplication baseApp = (BaseApplication)getApplication();
				long logoutTime = baseApp.getLogoutTime();
				// Clearing the stored time consumes it, so a later countdown with no fresh
				// timestamp starts again from 60.
				baseApp.setLogoutTime(-1);
				
				// Time already elapsed is subtracted: a timestamp 15000 ms old gives 60 - 15 = 45.
				// A gap over 60 s gives a value of zero or less, so the first tick goes straight
				// to the final alert.
				if(logoutTime > 0){
					long gap = System.currentTimeMillis() - logoutTime;
					timeCount = 60-(int)(gap/1000);
				}
				else{
					timeCount = 60;
				}
					
				HashMap<String, View> layouts = null;
				if(mIsShowSystemAlert){
					layouts = alert.showSystemTimeout(timeCount, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The keep-session button restarts the count, extends the session,
							// stops the ticks and closes this screen.
							timeCount = 60;
							keepSession();
							
							stopTimer();
							finish();
							
						}
					}, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							stopTimer();
							// When the application is set to exit on the logout timer, it logs out
							// and quits. Otherwise logout(true) sends the user to the main screen.
							if(((BaseApplication)getApplication()).isExitLogoutTimer()){
								logout();
								exitApp();
							}
							else{
								logout(true);
							}
							
						}
					});
				}
				else{
					layouts = alert.showCustomTimeout(timeCount, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							timeCount = 60;
							keepSession();
							
							stopTimer();
							finish();
							
						}
					}, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							stopTimer();
							if(((BaseApplication)getApplication()).isExitLogoutTimer()){
								logout();
								exitApp();
							}
							else{
								logout(true);
							}
							
						}
					});
				}				
				
				// If the dialog has no count view, mTextCount stays null and each tick writes one
				// combined message into mMsgText instead.
				mTextCount = (TextView) layouts.get(AlertUtil.KEY_TEXT_COUNT);
				mMsgText = (TextView) layouts.get(AlertUtil.KEY_TEXT_MSG);
				
				// The timer starts only after the views are captured, because its first tick fires
				// at once.
				startTimer();
			}

		}

		// 팝업알람 필요없는 경우 exitApp()
		else {
			// The exit flag is honoured only when no alert was requested.
			if (exit_yn)
				exitApp();
		}
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(!isNeedRequestPermissionCheck) {
			onCreate_init();
		}
	}

	/** 로그아웃 타이머 관련 **/
	private Handler countHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			
			// LOGOUT_TIME is converted from milliseconds to whole minutes, and any fraction is
			// dropped: 600000 ms gives 10, and 90000 ms gives 1.
			int logoutMinTime = (int)((Constants.LOGOUT_TIME/1000.0)/60.0);
			
			if (timeCount > 0) {
				
        		String time_nati;
        		String time_sec;
        		
        		if(customInfo==null){
	        		int resID = ResourceUtil.getResID(TransparentActivity.this, Bannerbar.decodeString(""), SHBSharedPlatform.decodeString(""));
	                time_nati = TransparentActivity.this.getString(resID);
	                resID = ResourceUtil.getResID(TransparentActivity.this, Bannerbar.decodeString(""), SHBSharedPlatform.decodeString(""));
	                time_sec = TransparentActivity.this.getString(resID);
        		}
        		else{
        			time_nati = customInfo.login_time_out;
        			time_sec = customInfo.login_time_sec;
        		}
                
                if(mTextCount!=null){
                	// The count view gets the seconds left, and the message view gets the session
                	// length in minutes.
                	mTextCount.setText(String.format(time_nati, timeCount));	
                	mMsgText.setText(String.format(time_sec, logoutMinTime));
                }
                else{
                	String str_logout_sec;
                	if(customInfo==null){
	                	int resID = ResourceUtil.getResID(TransparentActivity.this, Bannerbar.decodeString(""), SHBSharedPlatform.decodeString(""));
	                	str_logout_sec = TransparentActivity.this.getString(resID);
                	}
                	else{
                		str_logout_sec = customInfo.sswf_개인뱅크용로그아웃;
                	}

                	// The combined template takes the seconds left first and the minutes second,
                	// and it is rendered as HTML.
                	str_logout_sec = String.format(str_logout_sec, timeCount, logoutMinTime);
                	mMsgText.setText(Html.fromHtml(str_logout_sec));
                }
			} else {

				// Stopping the timer before showing the final alert keeps later ticks from
				// queueing another one.
				stopTimer();
				timeCount = 60;
				
        		String str_no_transaction;
        		if(customInfo==null){
	                int resID = ResourceUtil.getResID(TransparentActivity.this, Bannerbar.decodeString(""), SHBSharedPlatform.decodeString(""));
	                str_no_transaction = TransparentActivity.this.getString(resID);
        		}
        		else{
        			str_no_transaction = customInfo.login_time_exit;
        		}
                
                str_no_transaction = String.format(str_no_transaction, logoutMinTime);
				
				if(mIsShowSystemAlert){
					alert.showSystemAlert(str_no_transaction, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if(((BaseApplication)getApplication()).isExitLogoutTimer() ){
								logout();
								exitApp();
							}
							else{
								logout(true);
							}
		
						}
					}, false);
				}
				else{
					alert.showCustomAlert(str_no_transaction, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if(((BaseApplication)getApplication()).isExitLogoutTimer() ){
								logout();
								exitApp();
							}
							else{
								logout(true);
							}
		
						}
					}, false);
				}

			}
		}
	};

	/** 로그아웃 타이머 시작 **/
	public void startTimer() {
		
		// A cancelled Timer cannot be rescheduled, so any running one is cancelled and replaced,
		// which leaves only one countdown ticking.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		
		if (timer == null) {
			timer = new Timer();
		}
		
		// With zero delay and a one-second period, the first tick lands immediately, so the
		// display starts at timeCount - 1, for example 59.
		timer.schedule(new LogoutCountTask(),0,1000);
	}

	/**
	 * Stop the timers
	 */
	public void stopTimer() {
		
		// stopTimer may be called more than once; after the first call the timer field is null and
		// nothing happens.
		try{
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	

	private class LogoutCountTask extends TimerTask {
		public void run() {
			// The task runs on the Timer thread and only counts and signals; all view work is left
			// to countHandler.
			timeCount--;
			countHandler.sendEmptyMessage(0);
		}
	}

    @Override
    public void logout(boolean isAlertMsg) {

        log.debug(SBCertUtil.decodeString(""));

        log.debug(SPCIRequest.decodeString(""));

        log.debug(SBCertUtil.decodeString(""));

    	BaseApplication myApp = (BaseApplication)getApplication();

        // Login info is read and then cleared locally. A logout request goes to the data service
        // only if info was present before clearing.
        JSONObject loginInfo = getLoginInfo();
        setLoginInfo(null);

        if (loginInfo != null) {
                DataServiceListener listener = null;
                myApp.getLoginDataService(listener).reqLogout(this);
        }  

        // The logout receiver is stopped even when there was no login info.
        myApp.stopLogoutReceiver();
        if(isAlertMsg)
            goMain();
    }

    private AppCustomContextHelper getAppCustomContextHelper(){
    	// This may return null, and onCreate_init then falls back to system alerts and resource
    	// strings.
    	return ((BaseApplication)getApplicationContext()).getAppCustomContextHelper();
    }

}
