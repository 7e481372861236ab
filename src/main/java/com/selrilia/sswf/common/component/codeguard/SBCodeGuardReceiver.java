/*
 * Handles a broadcast that carries detection results. Every extra in the intent is logged. When
 * the isBlocking extra is true, mODEX변조Message is shown through AlertUtil.showAlertKillApp on the
 * activity that BaseApplication reports as current.
 */
package com.selrilia.sswf.common.component.codeguard;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.core.util.Logger;

import java.util.Set;

/**
 * 코드가드 탐지 결과를 받아 차단 대상이면 안내 후 앱을 종료함.
 */
public class SBCodeGuardReceiver extends BroadcastReceiver
{
    /**
     * The field is public and non-final, so any code may reassign the text shown in the blocking
     * alert.
     */
    public static String mODEX변조Message = "정식등록된 앱이 아닙니다. 마켓이나 스토어에서 앱을 새로 다운로드 받아 설치하신 후 다시 이용해주십시요.(1995)";
    private Logger log = new Logger(getClass(), Constants.LOG_LEVEL);

    @Override
    public void onReceive(Context context, Intent intent)
    {
        log.debug("SBCodeGuardReceiver:onReceive()");

        Bundle extras = intent.getExtras();
        if(extras != null)
        {
            Set<String> keySet = extras.keySet();
            for(String key : keySet)
            {
                log.debug(String.format("SBCodeGuardReceiver:extras: %s, %s", key, extras.get(key)));
            }
        }

        // A missing isBlocking extra counts as false, so in that case the broadcast is only
        // logged.
        boolean isBlocking = intent.getBooleanExtra("isBlocking", false);
        if(isBlocking)
        {
            Context ctx = context.getApplicationContext();
            // The alert needs an Activity. If the application context is not a BaseApplication, or
            // no current activity is recorded, a blocking result is dropped without any alert.
            if(ctx != null && ctx instanceof BaseApplication)
            {
                Activity currentActivity = ((BaseApplication)ctx).getCurrentActivity();
                if(currentActivity != null)
                {
                    AlertUtil alertUtil = new AlertUtil(currentActivity);
                    alertUtil.showAlertKillApp(mODEX변조Message);
                }
            }
        }
    }

}
