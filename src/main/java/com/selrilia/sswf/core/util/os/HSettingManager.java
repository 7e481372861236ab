/*
 * Static helpers that read three integer flags from the system settings through the context's
 * content resolver, and that open settings screens by starting activities in a new task. Each flag
 * reader treats a missing setting as 0 and so returns false for it. Three of the screen openers
 * catch ActivityNotFoundException and only log it, so their callers get no signal when the screen
 * is absent.
 */
package com.selrilia.sswf.core.util.os;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

public class HSettingManager {
	
    public static final String TAG = "HYY.setting";
    
    /** Check Android OS Version : ICS or more */
    public static boolean isICS(Context mContext) {

	// Compares the runtime API level with the Ice Cream Sandwich constant; the context argument is
	// never read.
	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	    return true;
	else
	    return false;
    }

    /**
     * @return : is UnknownSource Check
     */
    public static boolean isUnknownSourceCheck(Context mContext){
	// With a default of 0, a device that lacks this setting reports false, and any nonzero value
	// counts as enabled.
	int uSource = Settings.System.getInt(mContext.getContentResolver(), android.provider.Settings.System.INSTALL_NON_MARKET_APPS, 0);
	if(uSource != 0) {
	    return true;
	}
	else {
	    return false;
	}
    }

    /**
     * @return : is doNotKeepActivities 
     * */
    public static boolean isDoNotKeepActivities(Context mContext){
	int adoNotKeep = Settings.System.getInt(mContext.getContentResolver(),
		android.provider.Settings.System.ALWAYS_FINISH_ACTIVITIES, 0);
	
	if(adoNotKeep != 0) {
	    return true;
	}
	else {
	    return false;
	}	
    }
    
    /**
     * @return : is On USB Debugging
     */
    public static boolean isUSBDebugging(Context mContext){
	int adb = Settings.System.getInt(mContext.getContentResolver(),
		android.provider.Settings.System.ADB_ENABLED, 0);
	if(adb != 0) {
	    return true;
	}
	else {
	    return false;
	}
    }
    
    /** 개발자 옵션 설정 Activity를 실행 시킨다. */
    public static void goSettingDevelopmentOptions(Context context)
    {
	// Targets one settings activity by explicit package and class name rather than by action, so
	// the start fails with ActivityNotFoundException when that class is absent.
	ComponentName compname = new ComponentName( "com.android.settings",
		"com.android.settings.DevelopmentSettings");

 	Intent intent = new Intent(Intent.ACTION_MAIN);
 	intent.addCategory(Intent.CATEGORY_LAUNCHER);
 	// NEW_TASK is needed because the context may not be an Activity, and starting an activity from
 	// a non-Activity context without it throws.
 	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
 	intent.setComponent(compname);

	try {
	    context.startActivity( intent);
	} catch ( ActivityNotFoundException a) {
	    Log.i( TAG, "ICS 버전이 아님~~~");
	}
    }

    /**
     * 보안 설정 화면으로 이동
     */
    public static void goSettingSecuritySetting(Context context){
	Intent intent = new Intent(android.provider.Settings.ACTION_SECURITY_SETTINGS);
	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	try{
	    context.startActivity(intent);
	}
	catch(ActivityNotFoundException a) {
	    Log.i(TAG,"ICS 버전이 아님~~~");
	}
    }

    /**
     * 환경 설정 시스템 화면으로 이동
     */
    public static void goSettingSystem(Context context, String string) throws Exception{
	// The caller supplies the action string, and here a failed start is not caught but passed on
	// to the caller.
	Intent intent = new Intent( string);
	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	context.startActivity(intent);
    }

    /**
     * 환경 설정 애플리케이션 화면으로 이동
     */
    public static void goSettingApplication(Context context)
    {
	Intent intent = new Intent( Settings.ACTION_APPLICATION_SETTINGS);
	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	try{
	    context.startActivity(intent);
	}
	catch(ActivityNotFoundException a) {
	    Log.i(TAG,"ICS 버전이 아님~~~");
	}
    }
}
