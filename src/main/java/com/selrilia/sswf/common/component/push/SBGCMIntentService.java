/*
 * Delivers push events and GCM registration results to whichever activity is in the foreground, if
 * that activity implements PushCallBackListener. Each callback first resolves the listener through
 * getPushCallBackListener, which returns null unless the application is a BaseApplication whose
 * current activity is a listener. A received push becomes a PushEvent built from the intent
 * extras, and the listener's answer decides whether a notification is shown. Registration success
 * clears the stored error and reports true. Both error paths store the error id through SBGCMUtils
 * and report false.
 */
package com.selrilia.sswf.common.component.push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.veltania.pushlib.PushInfo;
import com.selrilia.pushlib.SafeOnGCMIntentService;
import com.selrilia.sswf.common.SBConst;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.util.Logger;

public class SBGCMIntentService extends SafeOnGCMIntentService {

    private static Logger log = new Logger(SBGCMIntentService.class.getClass(),Constants.LOG_LEVEL);

    /**
     * In order for Context.startService() to work, a constructor to be declared (even if public no-arg constructor is the default one)
     */
    public SBGCMIntentService() {
        // The system creates the service through this no-arg form, so the sender ID must come from
        // SBConst here rather than from a caller.
        super(SBConst.getGCMSenderID());
    }

    public SBGCMIntentService(String senderId) {
        super(senderId);
    }

    public SBGCMIntentService(String senderId, int iconResId) {
        super(senderId, iconResId);
    }

    /**
     *  푸시 수신시 동작부분 오버라이드
     */
    public boolean onPushMessageReceived(Context context, Intent intent, PushInfo pi) {
        // Defaults to showing the notification, so a push that arrives while no listener activity
        // is current still notifies.
        boolean isShowNotification = true;
        PushCallBackListener callback = getPushCallBackListener(context);
        if (callback != null){
            PushEvent event = new PushEvent(intent.getExtras());
            isShowNotification = callback.onPush(event);
        }
        return isShowNotification;
    }

    @Override
    protected void onRegistered(Context context, String regId) {
    	// 등록성공시 에러 메세지 삭제
        SBGCMUtils.setRegistrationError(context, "");
    	// The error is cleared before the base handling, so SBGCMUtils.getRegistrationError
    	// returns an empty value once registration has succeeded.
    	super.onRegistered(context, regId);
        PushCallBackListener callback = getPushCallBackListener(context);
        if (callback != null) callback.onCompleteRegistration(true);
    }

    @Override
    protected void onError(Context context, String errorId) {
        SBGCMUtils.setRegistrationError(context, errorId);
        super.onError(context, errorId);
        PushCallBackListener callback = getPushCallBackListener(context);
        if (callback != null) callback.onCompleteRegistration(false);
    }

    /**
     * Unlike onError, this path does not call the superclass, and it always answers false.
     */
    protected boolean onRecoverableError(Context context, String errorId) {
        SBGCMUtils.setRegistrationError(context, errorId);
        PushCallBackListener callback = getPushCallBackListener(context);
        if (callback != null) callback.onCompleteRegistration(false);
        return false;
    }



	/**
	 * Every missing link returns null instead of throwing: a null context, an application that is
	 * not a BaseApplication, no current activity, or a current activity that does not implement
	 * PushCallBackListener.
	 */
	protected PushCallBackListener getPushCallBackListener(Context context){
        if (context== null) return null;
        Application app = (Application)context.getApplicationContext();
        if (app==null) return null;
        if (!(app instanceof BaseApplication)) return null;
        BaseApplication baseApplication = (BaseApplication)app;
        Activity activity = baseApplication.getCurrentActivity();
        if (activity==null) return null;
        if (!(activity instanceof PushCallBackListener)) return null;

        return (PushCallBackListener)activity;
	}
}
