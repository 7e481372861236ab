/*
 * Schedules and handles two alarms that call back into this same receiver, told apart by a
 * "requestCode" extra: 90002 for an hourly inexact repeating alarm and 90003 for a one-shot exact
 * alarm at 23:30. Each delivery with extras posts an event-bus action, re-arms the daily alarm
 * when it was the one that fired, then tries to start the step service; if that start does not
 * return 100, the alarm that fired is cancelled. The request codes also serve as PendingIntent
 * request codes, so scheduling and cancelling must build the PendingIntent with the same code and
 * target class to reach the same alarm.
 */
package com.selrilia.shared_platform.broadcastreceiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.utils.SHSPActionEventBus;
import com.selrilia.shared_platform.utils.SHSPServiceUtil;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class SHSP23BroadcastReceiver extends BroadcastReceiver {

    /**
     * Request code of the hourly repeating alarm set by startHourAlarm; also sent as the
     * "requestCode" extra so onReceive can tell the alarms apart.
     */
    public static final int reqCode90002 = 90002;
    /**
     * Request code of the daily 23:30 exact alarm set by start23Alarm.
     */
    public static final int reqCode90003 = 90003;

    @Override
    public void onReceive(Context context, Intent intent) {
        SHSPLog.f(context.getApplicationContext(), "[SHSP23BroadcastReceiver] onReceive");
        if (intent == null)
            return;


        int reqeustCode = -1;
        try {
            Bundle extras = intent.getExtras();
            if (null != extras) {
                // Bundle.getInt returns 0 when the key is missing, so a broadcast with extras but
                // no code matches neither branch, and cancelAlarm then gets 0 and cancels nothing.
                reqeustCode = extras.getInt("requestCode");
                // Action 300 is posted for every broadcast that carries extras, before the request
                // code is checked.
                SHSPActionEventBus actionEventBus = new SHSPActionEventBus(300, 0);
                EventBus.getDefault().post(actionEventBus);

                // The hourly alarm repeats by itself, so this branch only logs; the daily alarm is
                // one-shot, so the 90003 branch must schedule the next occurrence.
                if (reqeustCode == reqCode90002) {
                    SHSPLog.f(context.getApplicationContext(), "=====================");
                    SHSPLog.f(context.getApplicationContext(), "[SHSP23BroadcastReceiver] onReceive startHourAlarm");
                    SHSPLog.f(context.getApplicationContext(), "=====================");
                } else if (reqeustCode == reqCode90003) {
                    SHSPLog.f(context.getApplicationContext(), "=====================");
                    SHSPLog.f(context.getApplicationContext(), "[] onReceive: 23HourAlram");
                    SHSPLog.f(context.getApplicationContext(), "=====================");
                    start23Alarm(context);
                }
                // Any result other than 100 cancels the alarm that just fired, so that alarm stays
                // off until start23Alarm or startHourAlarm is called again.
                int serviceCode = SHSPServiceUtil.startStepService(context);
                if (serviceCode == 100) {
                    SHSPLog.f(context.getApplicationContext(), "[SHSP23BroadcastReceiver] start service");
                } else {
                    SHSPLog.f(context.getApplicationContext(), "[SHSP23BroadcastReceiver] not use service");
                    cancelAlarm(context, reqeustCode);
                }
            }
        }catch (Exception e) {
            SHSPLog.f(context.getApplicationContext(), "[SHSP23BroadcastReceiver] onReceive Exception " + e.getMessage());
        }
    }

    /**
     * Cancels any pending daily alarm, sets a one-shot exact alarm for the next 23:30:00, then
     * posts action 200. Example: called at 22:10 it fires today at 23:30; called at 23:45 that
     * time has passed, so one day is added and it fires tomorrow at 23:30.
     */
    public void start23Alarm(Context context){
        try {
            PendingIntent pendingIntent = null;

            cancelAlarm(context, reqCode90003);

            Intent intent = new Intent(context, SHSP23BroadcastReceiver.class);
            intent.putExtra("requestCode", reqCode90003);
            // Android 12 (S) and later require a PendingIntent to declare its mutability, hence
            // FLAG_IMMUTABLE there; FLAG_CANCEL_CURRENT drops any matching PendingIntent and
            // creates a fresh one.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getBroadcast(context, reqCode90003, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            } else {
                pendingIntent = PendingIntent.getBroadcast(context, reqCode90003, intent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_CANCEL_CURRENT);
            }

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MINUTE, 30);
            cal.set(Calendar.SECOND, 0);

            if (cal.before(Calendar.getInstance())) {
                cal.add(Calendar.DATE, 1);
                SHSPLog.f(context.getApplicationContext(), "[SHSP23BroadcastReceiver] start23Alarm set nextday 23:00");
            } else {
                SHSPLog.f(context.getApplicationContext(), "[SHSP23BroadcastReceiver] start23Alarm set today 23:00");
            }

            startAlram(context, pendingIntent, cal.getTimeInMillis());

            SHSPActionEventBus actionEventBus = new SHSPActionEventBus(200, 0);
            EventBus.getDefault().post(actionEventBus);


        }catch (Exception e){
            SHSPLog.f(context.getApplicationContext(), "[SHSP23BroadcastReceiver] startNextDayAlarm Exception " + e.getMessage());
        }
    }

    /**
     * Registers an RTC_WAKEUP inexact repeating alarm whose first trigger is now and whose
     * interval is one hour, so the system may batch deliveries instead of firing exactly on the
     * hour. FLAG_UPDATE_CURRENT reuses a matching PendingIntent, so repeated calls replace the
     * same alarm rather than adding another. Unlike start23Alarm it does not go through the
     * canUseScheduleAlarms check.
     */
    public void startHourAlarm(Context context) {
        try {
            SHSPLog.f(context.getApplicationContext(), "===================== 1");
            SHSPLog.f(context.getApplicationContext(), "[SHSP23BroadcastReceiver] startHourAlarm");
            SHSPLog.f(context.getApplicationContext(), "===================== 1");

            PendingIntent pendingIntent = null;
            Intent intent = new Intent(context, SHSP23BroadcastReceiver.class);

            intent.putExtra("requestCode", reqCode90002);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getBroadcast(context, reqCode90002, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent = PendingIntent.getBroadcast(context, reqCode90002, intent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
            }

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), AlarmManager.INTERVAL_HOUR, pendingIntent);

            SHSPLog.f(context.getApplicationContext(), "[SHSP23BroadcastReceiver] startHourAlarm SHSPActionEventBus.ACTION_EVENT_INIT_STEP");

            SHSPActionEventBus actionEventBus = new SHSPActionEventBus(200, 0);
            EventBus.getDefault().post(actionEventBus);


        } catch (Exception e) {
            SHSPLog.f(context.getApplicationContext(), "[SHSP23BroadcastReceiver] startNextDayAlarm Exception " + e.getMessage());
        }
    }

    /**
     * Sets an exact RTC_WAKEUP alarm that may fire even in Doze idle mode; when
     * SHSPServiceUtil.canUseScheduleAlarms returns false nothing is scheduled, yet start23Alarm
     * still posts its event afterwards.
     */
    private void startAlram(Context mContext, PendingIntent pendingIntent, long time){
        try {
            AlarmManager alarmManager = null;

            alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            if (!SHSPServiceUtil.canUseScheduleAlarms(alarmManager)) {
                return;
            }

            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        }catch (Exception e){
            SHSPLog.f(mContext.getApplicationContext(), "[SHSP23BroadcastReceiver] startAlram Exception " + e.getMessage());
        }
    }

    /**
     * Rebuilds the PendingIntent for the given request code so AlarmManager can match and cancel
     * the scheduled one; Intent matching ignores extras, so this intent needs no "requestCode"
     * extra. A code other than 90002 or 90003 leaves pendingIntent null and nothing is cancelled;
     * exceptions are swallowed silently.
     */
    public void cancelAlarm(Context mContext, int reqCode) {
        try {
            AlarmManager alarmManager = null;
            PendingIntent pendingIntent = null;
            alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(mContext, SHSP23BroadcastReceiver.class);
            switch (reqCode) {
                case reqCode90002:
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        pendingIntent = PendingIntent.getBroadcast(mContext, reqCode90002, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        pendingIntent = PendingIntent.getBroadcast(mContext, reqCode90002, intent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
                    }


                    break;
                case reqCode90003:
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        pendingIntent = PendingIntent.getBroadcast(mContext, reqCode90003, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        pendingIntent = PendingIntent.getBroadcast(mContext, reqCode90003, intent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    break;
            }
            if (null != alarmManager && null != pendingIntent)
                alarmManager.cancel(pendingIntent);
        } catch (Exception e){
        }
    }

}
