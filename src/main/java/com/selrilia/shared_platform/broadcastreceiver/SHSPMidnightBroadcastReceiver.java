/*
 * Keeps a recurring step-service restart going: each delivery checks that the step service is in
 * use and that the body permission check returns 200, then starts the service and schedules the
 * next alarm back to this receiver; otherwise it cancels. The trigger time comes from
 * SHSPDateUtils plus 10 seconds, under request code 90001. AlarmManager and PendingIntent are kept
 * in instance fields, so cancelling only reaches an alarm that this same receiver instance
 * scheduled.
 */
package com.selrilia.shared_platform.broadcastreceiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.utils.SHSPActionEventBus;
import com.selrilia.shared_platform.utils.SHSPDateUtils;
import com.selrilia.shared_platform.utils.SHSPServiceUtil;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class SHSPMidnightBroadcastReceiver extends BroadcastReceiver {

    /**
     * Set by startAlram and startNextDayAlarm and cleared by cancelAlarm; both must be non-null
     * for cancelAlarm to act.
     */
    private AlarmManager alarmManager = null;
    private PendingIntent pendingIntent = null;

    /**
     * PendingIntent request code of this alarm, distinct from 90002 and 90003 used by
     * SHSP23BroadcastReceiver.
     */
    private final int reqestCode = 90001;

    public SHSPMidnightBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SHSPLog.f(context.getApplicationContext(), "[SHSPMidnightBroadcastReceiver] onReceive");

        try {
            if (SHSPServiceUtil.isStepService(context) && SHSPServiceUtil.checkBodyPermission(context) == 200) {
                SHSPLog.f(context.getApplicationContext(), "[SHSPMidnightBroadcastReceiver] use service");
                SHSPServiceUtil.startStepService(context);

                // Rescheduling happens only in this branch, so once either check fails this
                // receiver sets no further alarm.
                startNextDayAlarm(context);

            } else {
                SHSPLog.f(context.getApplicationContext(), "[SHSPMidnightBroadcastReceiver] not use service");
                cancelAlarm();
            }
        } catch (Exception e) {
            SHSPLog.f(context.getApplicationContext(), "[SHSPMidnightBroadcastReceiver] onReceive Exception " + e.getMessage());
        }
    }

    public void startNextDayAlarm(Context mContext) {
        SHSPLog.f(mContext.getApplicationContext(), "[SHSPMidnightBroadcastReceiver] startNextDayAlarm");

        try {

            // On a fresh instance both fields are null and this does nothing; setting an alarm
            // with the matching PendingIntent below still replaces any existing alarm for request
            // code 90001.
            cancelAlarm();


            Intent intent = new Intent(mContext, SHSPMidnightBroadcastReceiver.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getBroadcast(mContext, reqestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);

            } else {
                pendingIntent = PendingIntent.getBroadcast(mContext, reqestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            Date today = SHSPDateUtils.getDate(null, SHSPDateUtils.getDiffDate(2, 1));
            long time = today.getTime();

            /* 10 seconds later than the computed date */
            time +=  10000;

            startAlram(mContext, pendingIntent, time);

                SHSPLog.f(mContext.getApplicationContext(), "[SHSPMidnightBroadcastReceiver] SHSPActionEventBus.ACTION_EVENT_INIT_STEP");
                SHSPActionEventBus actionEventBus = new SHSPActionEventBus(200, 0);
                EventBus.getDefault().post(actionEventBus);

        } catch (Exception e) {
            SHSPLog.f(mContext.getApplicationContext(), "[SHSPMidnightBroadcastReceiver] startNextDayAlarm Exception " + e.getMessage());
        }
    }

    private void startAlram(Context mContext, PendingIntent pendingIntent, long time){
        try {
            alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            if (!SHSPServiceUtil.canUseScheduleAlarms(alarmManager)) {
                return;
            }
            // RTC, unlike RTC_WAKEUP, does not wake a sleeping device; delivery waits until the
            // device is next awake. alarmManager is stored before the permission check, so it
            // stays set even when no alarm is scheduled.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC, time, pendingIntent);
        }catch (Exception e){
            SHSPLog.f(mContext.getApplicationContext(), "[SHSPMidnightBroadcastReceiver] startAlram Exception " + e.getMessage());
        }
    }

    /**
     * The finally block clears both fields even if cancel throws, so a second call is a no-op.
     */
    private void cancelAlarm() {
        if (this.alarmManager != null && this.pendingIntent != null) {
            try {
                this.alarmManager.cancel(this.pendingIntent);
            } finally {
                this.alarmManager = null;
                this.pendingIntent = null;
            }
        }
    }
}
