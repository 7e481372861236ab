/*
 * Handles the logout broadcast: when the action matches ACTION_LOGOUT it stops the application's
 * logout receiver, does nothing more if the current activity reports the user as logged out, and
 * otherwise either opens TransparentActivity (app in foreground) or records the current time as
 * the logout time (app in background). All state it reads and writes lives on BaseApplication: the
 * current activity, the foreground flag and the logout time.
 */
package com.selrilia.sswf.module.timer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selrilia.sswf.common.component.login.TransparentActivity;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseActivityInterface;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.smail.Util.Banner.Bannerbar;
import com.selrilia.sswf.smail.dataservice.memobox.DataServiceMySmile;

/**
 * <pre>
 * 설명   : 로그아웃처리를 위한 BroadcastReceiver <br/>
 * </pre>
 */
public class LogoutTimeReceiver extends BroadcastReceiver {
	private Logger log  = new Logger(this.getClass(), Constants.LOG_LEVEL);
	public static int ALARM_REQ_CD 			= 3484805;
	/**
	 * SmailLogoutTimeReceiver checks the same constant, so both receivers react to one and the
	 * same action.
	 */
	public static String ACTION_LOGOUT		= "";
	
    @Override
    public void onReceive(Context context, Intent intent) {
    	
    	log.debug(DataServiceMySmile.decodeMySmileText(""));
    	log.debug(Bannerbar.decodeBannerText("")+intent.getAction());
    	log.debug(DataServiceMySmile.decodeMySmileText(""));
    	
    	// The constant is the receiver of equals, so a broadcast with a null action simply fails
    	// the check instead of throwing.
    	if (LogoutTimeReceiver.ACTION_LOGOUT.equals(intent.getAction())) {
    		
    		//로그아웃처리 수행한다.
    		BaseApplication app = (BaseApplication) context.getApplicationContext();
    		// Stopped before the logged-out check, so the receiver is stopped even when the early
    		// return below is taken.
    		app.stopLogoutReceiver();    		
    		
    		// Returns early only when all three hold; a null current activity, or one that does
    		// not implement BaseActivityInterface, falls through to the logout handling.
    		if (app.getCurrentActivity()!=null && 
    			app.getCurrentActivity() instanceof BaseActivityInterface &&	
    			!((BaseActivityInterface) app.getCurrentActivity()).isLogin()	){
				
    			//사용자는 이미 로그아웃된 상태이면 더이상 수행할것이 없다. 
    			return;
    		}

    		// 포그라운드 활동중이면 TransparentActivity 를 전달한다.
	        if (app.isFoground()) {
	        	log.debug(Bannerbar.decodeBannerText(""));
	        	log.debug(DataServiceMySmile.decodeMySmileText(""));
	        	log.debug(Bannerbar.decodeBannerText(""));
	        	
	        	Activity activity = app.getCurrentActivity();
	        	
    	        Intent i = new Intent(activity, TransparentActivity.class);                            
    	        // A BroadcastReceiver context is not an Activity, so starting an activity from it
    	        // needs FLAG_ACTIVITY_NEW_TASK.
    	        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	        i.putExtra("", true);
    	        // Passes the logout button type so TransparentActivity shows its logout variant.
    	        i.putExtra("", TransparentActivity.BTN_TYPE_LOGOUT_CNT);
	            context.startActivity(i);
	        }else{
	        	//로그아웃 시간을 저장한다.
	        	log.debug(DataServiceMySmile.decodeMySmileText(""));
	        	log.debug(Bannerbar.decodeBannerText(""));
	        	log.debug(DataServiceMySmile.decodeMySmileText(""));
	            // Epoch milliseconds are stored on the application instead of showing UI while the
	            // app is in the background.
	            app.setLogoutTime(System.currentTimeMillis());
	        }        
    		
    		
    	}
    }
}
