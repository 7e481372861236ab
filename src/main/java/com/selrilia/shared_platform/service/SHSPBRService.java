/*
 * Runs queued work that checks SHSPServiceUtil.isStepService: if it reports true, the step service
 * is started and an exact alarm is scheduled to broadcast to SHSPMidnightBroadcastReceiver;
 * otherwise any stored alarm is cancelled. Scheduling cancels the previous alarm, builds a
 * broadcast PendingIntent, sets the alarm, then posts an event on the default EventBus. The
 * alarmManager and pendingIntent fields link scheduling to cancelling.
 */
package com.selrilia.shared_platform.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.JobIntentService;

import com.selrilia.shared_platform.broadcastreceiver.SHSPMidnightBroadcastReceiver;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.utils.SHSPActionEventBus;
import com.selrilia.shared_platform.utils.SHSPDateUtils;
import com.selrilia.shared_platform.utils.SHSPServiceUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

public class SHSPBRService extends JobIntentService {

    private final int reqestCode = 90001;
    private AlarmManager alarmManager = null;
    private PendingIntent pendingIntent = null;

    public static void enqueueWork(Context context, Intent intent) {
        // Work for this class is always enqueued under job id 9998, since JobIntentService expects
        // one id per service class.
        enqueueWork(context, SHSPBRService.class, 9998, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        SHSPLog.f(getApplicationContext(), "[SHSPBRService] onHandleWork");
        if (SHSPServiceUtil.isStepService(getApplicationContext())) {
            SHSPLog.f(getApplicationContext(), "[SHSPBRService] use service");
            SHSPServiceUtil.startStepService(getApplicationContext());
            this.startNextDayAlarm(getApplicationContext());
        }else {
            SHSPLog.f(getApplicationContext(), "[SHSPBRService] not use service");
            this.cancelAlarm();
        }
    }

    public void startNextDayAlarm(Context context) {
        SHSPLog.f(context.getApplicationContext(),
                "[SHSPMidnightBroadcastReceiver] startNextDayAlarm");
        this.cancelAlarm();

        Intent i = new Intent(context, SHSPMidnightBroadcastReceiver.class);
        // AlarmManager, 설정한 시간이 되면 PendingIntent를 broadcast한다.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 a PendingIntent must declare mutability; FLAG_UPDATE_CURRENT reuses
            // the request-code-0 intent and replaces its extras.
            pendingIntent = PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }else {
            pendingIntent = PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Date nextDate = SHSPDateUtils.getDate(null, SHSPDateUtils.getDiffDate(2, 1));
        // Adds 10,000 ms, so a returned date of 00:00:00 gives an alarm at 00:00:10.
        long setTimeMillis = nextDate.getTime() + 10_000;

        this.startAlram(context, pendingIntent, setTimeMillis);
        // EventBus로 걸음수 초기화 이벤트 발생
        SHSPLog.f(context.getApplicationContext(),
                "[SHSPMidnightBroadcastReceiver] SHSPActionEventBus.ACTION_EVENT_INIT_STEP");
        EventBus.getDefault().post(new SHSPActionEventBus(200, 0));
    }

    private void startAlram(Context context, PendingIntent pi, long setTime) {
        try {
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // alarmManager stays assigned even when this returns early, so cancelAlarm can still
            // act on it.
            if (!SHSPServiceUtil.canUseScheduleAlarms(alarmManager)) {
                return;
            }
            // RTC uses wall-clock time without waking the device, and the alarm may also fire
            // while the device is idle.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC, setTime, pi);
        } catch(Exception e) {
            // Any failure, such as exact alarms not being permitted, is only logged and no alarm
            // is set.
            SHSPLog.f(context.getApplicationContext(),
                    "[SHSPBRService] startAlram Exception " + e.getMessage());
        }

    }

    // AlarmManager 해제
    private void cancelAlarm() {
        // Does nothing unless both fields were set by an earlier scheduling call.
        if (alarmManager != null && pendingIntent != null) {
            try {
                alarmManager.cancel(pendingIntent);
            } finally {
                // Clearing in finally resets the fields even if cancel throws.
                alarmManager = null;
                pendingIntent = null;
            }
        }
    }
}
