/*
 * Runs a sticky foreground service that listens to a hardware step sensor, stores running step
 * totals in the step database and shows today's total in an ongoing notification. onCreate
 * registers with EventBus, builds the notification and enters the foreground, resets the detector
 * total when the date has changed, then registers the sensor and the screen and termination
 * receivers. It schedules the midnight and hourly alarms only when the service and permission
 * checks pass. Sensor callbacks post messages to timerHandler, which runs database inserts, sensor
 * re-registration and notification refreshes in sequence on the main looper. The screenOn flag
 * decides when the notification is refreshed and when a wake lock is taken, and onDestroy undoes
 * every registration that onCreate made.
 */
package com.selrilia.shared_platform.service;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.broadcastreceiver.SHSP23BroadcastReceiver;
import com.selrilia.shared_platform.broadcastreceiver.SHSPMidnightBroadcastReceiver;
import com.selrilia.shared_platform.components.SHSPToast;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.database.SHSPDatabase;
import com.selrilia.shared_platform.model.SHSPDBStepModel;
import com.selrilia.shared_platform.utils.SHSPActionEventBus;
import com.selrilia.shared_platform.utils.SHSPCommaUtil;
import com.selrilia.shared_platform.utils.SHSPCommonUtil;
import com.selrilia.shared_platform.utils.SHSPDateUtils;
import com.selrilia.shared_platform.utils.SHSPServiceUtil;
import com.selrilia.shared_platform.utils.SHSPStepPreference;
import com.selrilia.shared_platform.view.SHSPDeepLinkActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SHSPStepService extends Service implements SensorEventListener {

    private final String TAG = "StepService";

    /**
     * Message codes handled by timerHandler: the first pair cycles sensor registration, and the
     * second pair inserts a step total or refreshes the notification.
     */
    private final int SENSOR_UNREGIST = 101;
    private final int SENSOR_REGIST = 102;
    private final int INSERT_STEP_DATA = 201;
    private final int MSG_UPDATE_NOTIFICATION = 202;
    /**
     * Extra key for the URL. The notification's intent carries it to SHSPDeepLinkActivity, and
     * onStartCommand reads it back.
     */
    private final String TARGET_URL = "SHSP_TARGET_URL";
    private final static String NOTIFICATION_TITLE = "스텝메이트가 응원합니다.";

    // 센서 사용할때 확인용으로 사용.. 5번이상 확인이 안되면 걸음센서 해지
    private int stepCheckCount = 0;
    /**
     * Running count for TYPE_STEP_DETECTOR events. onCreate loads it from preferences, where -1
     * marks a new day and becomes 0.
     */
    private int totalStepDetector = 0;

    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private SHSPStepPreference shspStepPreference;
    public final static int NOTIFICATION_ID = 9999;
    /**
     * Static and shared with registerSensor. unregisterSensor sets it to null, so registerSensor
     * fetches it again before use.
     */
    private static SensorManager sensorManager;

    /**
     * Starts true and is changed only by screenOnOffReceiver. While it is false,
     * updateNotification does nothing, and acquireWakeLock works only while it is false.
     */
    private boolean screenOn = true;

    /**
     * Static partial wake lock, created on first use by acquireWakeLock and released in
     * destroyProcess.
     */
    private static PowerManager.WakeLock wakeLock;

    LinkedList<SHSPDBStepModel> sendDataQue = new LinkedList<>();

    /**
     * Refreshes are skipped while the screen is off, so turning the screen back on posts
     * MSG_UPDATE_NOTIFICATION to show the steps recorded in the meantime.
     */
    private BroadcastReceiver screenOnOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            try {
              screenOn = true;
              Message message = new Message();
              message.what = MSG_UPDATE_NOTIFICATION;
              timerHandler.sendMessage(message);
            } catch (Exception e) {
              SHSPLog.f(getApplicationContext(), "screenOnOffReceiver Exception " + e.getMessage());
            }
          } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            // Only clears the flag. Nothing is redrawn until the screen comes back on.
            screenOn = false;
          }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        SHSPLog.d("DKLog", "[SHSPStepService] onCreate: ");
        // BUS 등록
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        {
            SHSPDatabase shspDatabase = SHSPDatabase.getInstance(getApplicationContext());
            shspDatabase.close();
            shspDatabase = null;
        }

        shspStepPreference = new SHSPStepPreference(this);
        // Must come after the preference object is created, because initNotification reads
        // getChannelInfo from it. It also calls startForeground, which happens early in onCreate.
        initNotification();

        // 날짜가 바뀌었으면 디텍터 날짜와 걸음수를 초기화한다.
        long now = System.currentTimeMillis();
        String currentDate = SHSPDateUtils.getDate( null, new Date(now));
        String detectorDate = shspStepPreference.getLocalDetectorDate();

        // Example: the stored date is yesterday with a total of 3,500. The date is replaced with
        // today and the step value with -1, so the count starts again at 0. A null currentDate
        // skips the reset.
        if(currentDate != null && !currentDate.equals(detectorDate)){
            shspStepPreference.setLocalDetectorDate(currentDate);
            shspStepPreference.setLocalDetectorStep(-1);
        }

        // Math.max turns the -1 new-day marker into 0. On the same day a stored value such as
        // 1,200 is kept, and detector counting continues from it.
        totalStepDetector = Math.max(0, shspStepPreference.getLocalDetectorStep());

        sensorManager = (SensorManager) getApplicationContext().getSystemService(Service.SENSOR_SERVICE);
        // Needs both shspStepPreference and sensorManager, which are set above.
        registerSensor();

        // screen on/off receiver 등록
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("com.selrilia.shared_platform.service.termination");
        // API 33 and later require an explicit export flag. The termination receiver is never
        // exported, so broadcasts from other apps do not reach it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
          registerReceiver(screenOnOffReceiver, filter, Context.RECEIVER_EXPORTED);
          registerReceiver(serviceStopBR, filter1, Context.RECEIVER_NOT_EXPORTED);
        }else{
          registerReceiver(screenOnOffReceiver, filter);
          ContextCompat.registerReceiver(this, serviceStopBR, filter1, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

      // 자정 초기화 알람 세팅
    if(SHSPServiceUtil.isStepService(this) && SHSPServiceUtil.checkBodyPermission(this) == 200){
      // Runs only when isStepService is true and checkBodyPermission returns 200. Otherwise only a
      // log line is written and no alarms are set.
      SHSPMidnightBroadcastReceiver shspMidnightBroadcastReceiver = new SHSPMidnightBroadcastReceiver();
      shspMidnightBroadcastReceiver.startNextDayAlarm(getApplicationContext());

      // 23시, 매시 알람 세팅
      SHSP23BroadcastReceiver shsp23BroadcastReceiver = new SHSP23BroadcastReceiver();
      shsp23BroadcastReceiver.start23Alarm(getApplicationContext());
      shsp23BroadcastReceiver.cancelAlarm(getApplicationContext(), 90002);
      shsp23BroadcastReceiver.startHourAlarm(getApplicationContext());
    }else{
      SHSPLog.d("DKLog", "[SHSPStepService] onCreate: no step service or no permission");
    }

  }

  /**
   * Built in a field initializer, so it binds to the looper of the thread that creates the
   * service, which is the main thread. Returning false lets Handler.handleMessage run as well.
   */
  android.os.Handler timerHandler = new android.os.Handler(new android.os.Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {

            switch (msg.what) {
                case SENSOR_UNREGIST: {
                    // 센서 기기에서 제공을 하지 않아서 비 활성화 시킨다
                    unregisterSensor();
                    // Registration is retried 2 seconds later. stepCheckCount is still above 5
                    // when the counter caused this, so registerSensor skips the counter and falls
                    // back to the detector or accelerometer. When registerSensor finds no sensor
                    // it posts this message again, which repeats the cycle every 2 seconds.
                    timerHandler.sendEmptyMessageDelayed(SENSOR_REGIST, 2000);
                    break;
                }
                case SENSOR_REGIST: {
                    registerSensor();
                    break;
                }
                case INSERT_STEP_DATA: {
                    int msg_step = msg.arg1;
                    SHSPLog.d("DKLog", "[INSERT_STEP_DATA] handleMessage: msg_step = " + msg_step);

                    SHSPDatabase shspDatabase = SHSPDatabase.getInstance(SHSPStepService.this);

                  // If the step database is missing, the instance is reset and fetched again
                  // before the insert.
                  if(!SHSPServiceUtil.isExistStepDB(getApplicationContext())) {
                    SHSPLog.d("DKLog", "[SHSPStepService] INSERT_STEP_DATA: No DB");
                    shspDatabase.resetInstance(SHSPStepService.this);
                    shspDatabase = SHSPDatabase.getInstance(SHSPStepService.this);
                  }

                    // arg1 is a running total, not a per-event delta: the counter's since-boot
                    // value, or the detector's total resumed from the day's saved value. Start
                    // and end times are the same instant.
                    shspDatabase.insertStep(System.currentTimeMillis(), System.currentTimeMillis(), msg_step);
                    // Each insert opens and closes the database, and getDayStep does the same.
                    shspDatabase.close();
                    shspDatabase = null;
                    break;
                }

                case MSG_UPDATE_NOTIFICATION: {
                  // Runs when screenOnOffReceiver reports the screen turning on. If service use is
                  // disabled or the permission check does not return 200, the service is stopped
                  // instead of refreshed.
                  if (SHSPServiceUtil.isStepService(getApplicationContext()) && SHSPServiceUtil.checkBodyPermission(getApplicationContext()) == 200) {
                    SHSPLog.d("DKLog", "[timerHandler] MSG_UPDATE_NOTIFICATION: ACTION_SCREEN_ON");
                    updateNotification();
                  } else {
                    SHSPServiceUtil.stopStepService(getApplicationContext());
                  }
                    break;
                }
            }
            return false;
        }
    });

    private void initNotification() {

      // The same string serves as the channel id and its visible name. On Android O and later the
      // channel is low importance, silent and has no badge.
      String channelId = getApplicationContext().getString(R.string.shsp_steper);
        try {
          notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setSound(null, null); //notification 소리 설정
            notificationChannel.setShowBadge(false); // 앱 아이콘 배지 비활성화.
            notificationManager.createNotificationChannel(notificationChannel);
          }
          // Tapping the notification opens SHSPDeepLinkActivity with the stored channel info. The
          // flags reuse an existing instance at the top of the task instead of stacking a new one.
          Intent intent = new Intent(this, SHSPDeepLinkActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          intent.putExtra(TARGET_URL, shspStepPreference.getChannelInfo());

          PendingIntent pendingIntent;
          // API 31 and later require a mutability flag. Request code 0 with FLAG_UPDATE_CURRENT
          // means the same intent built in updateNotification replaces the extras of this
          // PendingIntent.
          if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
          }else{
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
          }

          notificationBuilder = new NotificationCompat.Builder(this, channelId);
          notificationBuilder.setContentIntent(pendingIntent);
          notificationBuilder.setAutoCancel(false);
          notificationBuilder.setSmallIcon(R.drawable.shp_noti_super_sol);
          notificationBuilder.setShowWhen(false);
          notificationBuilder.setOngoing(true);

          if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            notificationBuilder.setColor(Color.GRAY);
          } else {
            notificationBuilder.setColor(Color.parseColor("#fafafa"));
          }

          // The first text shows today's total read from the database, so it is correct even
          // before a sensor event arrives.
          int steps = getDayStep();
          String title = getNotiTitle(steps);
          String text = getNotiContents(steps);
          notificationBuilder.setContentTitle(title);
          notificationBuilder.setContentText(text);

          // Above TIRAMISU the health foreground service type is passed explicitly. Older versions
          // use the two-argument form.
          if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU){
            startForeground(NOTIFICATION_ID, notificationBuilder.build());
          }else{
            startForeground(NOTIFICATION_ID, notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH);
          }


        }catch (Exception e){
          // Failures are only logged. If the builder was never assigned, updateNotification calls
          // this method again on its next run.
          SHSPLog.f(getApplicationContext(), "[] initNotification: Exception "+ e.getMessage());
        }
    }

    private void updateNotification() {

        // Skipped while the screen is off. Steps keep being stored and are shown on the next
        // refresh after the screen turns on.
        if(screenOn) {

            try {
                int steps =getDayStep();
                String title = getNotiTitle(steps);
                String text = getNotiContents(steps);

                if(notificationBuilder == null){
                    // initNotification builds the content intent and also calls startForeground
                    // again. The title and text are then set below either way.
                    initNotification();
                }else{
                    // The content intent is rebuilt on every refresh so it carries the current
                    // getChannelInfo value.
                    Intent intent = new Intent(this, SHSPDeepLinkActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra(TARGET_URL, shspStepPreference.getChannelInfo());
                    PendingIntent pendingIntent;
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                      pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }else{
                      pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    notificationBuilder.setContentIntent(pendingIntent);
                }

                notificationBuilder.setContentTitle(title);
                notificationBuilder.setContentText(text);
                // Uses the same id as startForeground, so the foreground notification is replaced
                // in place.
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

            }catch (Exception e){
                SHSPLog.f(getApplicationContext(), "[] updateNotification: Exception "+ e.getMessage());
            }

        }
    }

    private String getNotiTitle(int steps) {
        // Returns the fixed title, whatever the steps value.
        return String.format("%s", NOTIFICATION_TITLE);
    }

    private String getNotiContents(int steps) {
        // The count passes through SHSPCommaUtil.getMakeNumberComma before it is inserted into the
        // shsp_noti_stepping format string.
        String contentsText = String.format(getApplicationContext().getString(R.string.shsp_noti_stepping),
                SHSPCommaUtil.getMakeNumberComma(steps));
        return contentsText;
    }

  /**
   * 오늘 걸음수를 가져온다.
   */
  public int getDayStep() {
    int dayStep = 0;

    try {
      SHSPDatabase shspDatabase = SHSPDatabase.getInstance(SHSPStepService.this);
      // getDaySteps returns a string for the current time. Only NumberFormatException is caught,
      // and it leaves the result at 0.
      dayStep = Integer.parseInt(shspDatabase.getDaySteps(System.currentTimeMillis()));
      shspDatabase.close();
      shspDatabase = null;
    }catch(NumberFormatException e) {}
    return dayStep;
  }

  @Override
    public void onDestroy() {

        SHSPLog.d("DKLog", "[SHSPStepService] onDestroy: ");
        destroyProcess();
        super.onDestroy();
    }

    /**
     * Mirrors onCreate: it releases the wake lock, leaves the foreground, and unregisters the
     * sensor, both receivers and EventBus.
     */
    private void destroyProcess() {
        // wakelock 해제
        if(wakeLock != null){
            try {
                // Released only when held, because the 60-second timeout may already have released
                // it. Exceptions are ignored, and the static field is cleared either way.
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }catch (Exception e){}

            wakeLock = null;
        }
        // Passing true also removes the ongoing notification.
        stopForeground(true);

        if(notificationBuilder != null){
            notificationBuilder=null;
        }

        if(notificationManager != null) {
            notificationManager = null;
        }

        unregisterSensor();
        unregisterReceiver(screenOnOffReceiver);
        unregisterReceiver(serviceStopBR);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called from onTrimMemory. It schedules a broadcast to SHSPMidnightBroadcastReceiver 30
     * seconds from now, for example at 10:00:30 for a call at 10:00:00.
     */
    private void restartAlarm() {
        SHSPLog.f(getApplicationContext(), "===> restartAlarm");
        try{
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.add(Calendar.SECOND, 30);

            Intent restartIntent = new Intent(this, SHSPMidnightBroadcastReceiver.class);
            PendingIntent pendingIntent;

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
              // Request code 0 with the same intent yields the same PendingIntent, so a repeated
              // call replaces the pending alarm instead of adding another.
              pendingIntent = PendingIntent.getBroadcast(this, 0, restartIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }else{
              pendingIntent = PendingIntent.getBroadcast(this, 0, restartIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP fires the alarm even if the device is asleep.
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }catch(Exception e){
            SHSPLog.f(getApplicationContext(), "===> restartAlarm Exception "+e.getMessage());
        }

    }

    /**
     * 센서 사용으로 인한 wakeLock 설정
     */
    private void acquireWakeLock() {

        // Returns at once while the screen is on. Because screenOn starts true, the registerSensor
        // call in onCreate takes no lock.
        if(screenOn)return;

        if(wakeLock == null) {
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "StepService");
        }

        if(!wakeLock.isHeld()){
            try{
                // The 60-second timeout releases the lock by itself. Only a later call, such as
                // EventBus action 300 or a re-registration, takes it again.
                wakeLock.acquire(60 * 1000L);
                SHSPLog.f(getApplicationContext(), "[] onSensorChanged: wakeLock.acquire");
            }catch (Exception e){
                SHSPLog.f(getApplicationContext(), "[] acquireWakeLock: "+ e.getMessage());
            }

        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind. The service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // START_STICKY lets the system restart the service with a null intent after killing it,
        // which is why the null case is handled.
        if(intent != null) {
            String url = intent.getStringExtra(TARGET_URL);
            // A non-empty TARGET_URL extra launches the app with that URL.
            if(url != null && !url.isEmpty()) {
                SHSPCommonUtil.launchApp(this, url);
            }
            SHSPLog.d("DKLog", "[] onStartCommand: data ");
        }else{
            SHSPLog.d("DKLog", "[] onStartCommand: no data ");
        }
        return START_STICKY;
    }

  @Override
  public void onTaskRemoved(Intent rootIntent) {

    super.onTaskRemoved(rootIntent);

    try {
      SHSPLog.d("DKLog", "[SHSPStepService] onTaskRemoved: ");
      // Records in the step preferences that the task was removed. Any failure is ignored.
      final SHSPStepPreference stepPreference = new SHSPStepPreference(getApplicationContext());
      stepPreference.put("SHINHAN_APP_TASK_REMOVED", "true");
    } catch (Exception e) {
    }
  }

  @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        SHSPLog.d("DKLog", "[] onTrimMemory: level = "+level);

        // Only the MODERATE and COMPLETE levels schedule the 30-second alarm. Other levels are
        // only logged.
        if(TRIM_MEMORY_MODERATE == level || TRIM_MEMORY_COMPLETE == level){
            SHSPLog.d("DKLog", "[SHSPStepService] onTrimMemory: TRIM_MEMORY_MODERATE || TRIM_MEMORY_COMPLETE");
            restartAlarm();
        }
    }


    @SuppressLint("LongLogTag")
    public void registerSensor(){

        // After unregisterSensor the manager is null, so it is fetched again here.
        if(sensorManager == null) {
            sensorManager = (SensorManager) getApplicationContext().getSystemService(Service.SENSOR_SERVICE);
        }

        // A device with no sensors at all gets a toast, and nothing is registered.
        List<Sensor> list = sensorManager.getSensorList(Sensor.TYPE_ALL);
        if(list.isEmpty()){
            new SHSPToast(getApplicationContext()).showToast("지원하지 않는 기기 입니다.");
            SHSPLog.d("DKLog", "[] registerSensor: 0");

        }else if(getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER) && stepCheckCount < 5){
            Sensor stepCounterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            sensorManager.registerListener(SHSPStepService.this, stepCounterSensor, SensorManager.SENSOR_DELAY_NORMAL);
            shspStepPreference.setSensorType("TYPE_STEP_COUNTER");
            acquireWakeLock();
            SHSPLog.d("DKLog", "[] registerSensor: 1");
        }else if(getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_DETECTOR)){
            Sensor stepCounterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
            sensorManager.registerListener(SHSPStepService.this, stepCounterSensor, SensorManager.SENSOR_DELAY_NORMAL);
            shspStepPreference.setSensorType("TYPE_STEP_DETECTOR");
            SHSPLog.d("DKLog", "[] registerSensor: 2");

        }else{
            // The accelerometer is the last fallback. Its events only reset stepCheckCount and add
            // no steps.
            Sensor stepCounterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if(stepCounterSensor != null) {
                sensorManager.registerListener(SHSPStepService.this, stepCounterSensor, SensorManager.SENSOR_DELAY_NORMAL);
                acquireWakeLock();
                shspStepPreference.setSensorType("TYPE_ACCELEROMETER");
                SHSPLog.d("DKLog", "[] registerSensor: 3");

            }else{
                // The toast and SENSOR_UNREGIST are posted rather than run inline, so the message
                // loop drives the retry.
                new android.os.Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        timerHandler.sendEmptyMessage(SENSOR_UNREGIST);
                        new SHSPToast(getApplicationContext()).showToast("걸음을 초기화할 수 없습니다.");
                        SHSPLog.d("DKLog", "[] registerSensor: 4");
                    }
                });
            }

        }
    }

    private void unregisterSensor(){

        if (sensorManager != null) {
            // Each step sensor type the device reports is unregistered individually.
            if(getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER)){
                Sensor stepCounterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
                sensorManager.unregisterListener(this, stepCounterSensor);
            }

            if(getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_DETECTOR)){
                Sensor stepCounterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
                sensorManager.unregisterListener(this, stepCounterSensor);
            }

            Sensor stepCounterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if(stepCounterSensor != null) {
                sensorManager.unregisterListener(this, stepCounterSensor);
            }
        }

        if (sensorManager != null) {
            // Then every remaining listener is removed, and the manager is set to null for
            // registerSensor to fetch again.
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }


    @SuppressLint("LongLogTag")
    @Override
    public void onSensorChanged(SensorEvent event) {

        // Events are ignored while getLocalUserSensorType is empty, so nothing is recorded until
        // that preference is set.
        String local_sensor_type = shspStepPreference.getLocalUserSensorType();

        if(TextUtils.isEmpty(local_sensor_type)) {
            SHSPLog.d("DKLog", "[] onSensorChanged: local_sensor_type empty ");
            return;

        }

        if(event != null && event.sensor != null) {

            Sensor sensor = event.sensor;
            // 걸음 카운트 센서
            if (sensor.getType() == Sensor.TYPE_STEP_COUNTER) {

                // Sensor values are floats. A reading above Integer.MAX_VALUE is dropped instead
                // of being clamped by the int cast.
                if(event.values[0] > Integer.MAX_VALUE) {
                    return;

                } else {
                    int msg_step = (int)event.values[0];

                    // 일부 센서는 값을 보내주지 않는다.
                    if(msg_step <= 0) {
                        // Example: after six readings of 0 in a row the count is 6, which is more
                        // than 5, so the sensor is unregistered. On re-registration the counter
                        // branch is skipped because 6 is not below 5.
                        ++stepCheckCount;

                        // 센서 off 처리함.
                        if(stepCheckCount > 5){
                            timerHandler.sendEmptyMessage(SENSOR_UNREGIST);
                        }
                        return;
                    }

                    // A valid reading is handed to timerHandler for insertion on the main looper,
                    // and the failure count resets.
                    Message message = new Message();
                    message.what = INSERT_STEP_DATA;
                    message.arg1 = msg_step;
                    timerHandler.sendMessage(message);
                    stepCheckCount = 0;
                }

            } else if(sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Accelerometer events count as proof of a working sensor, and no steps are
                // stored.
                stepCheckCount = 0;

            } else if(sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
                // Each detector event counts one step. The total resumes from today's saved value
                // when the service is created and is saved with today's date on every event.
                ++totalStepDetector;

                long now = System.currentTimeMillis();
                String currentDate = SHSPDateUtils.getDate( null, new Date(now));
                // Writing today's date with each total lets onCreate's date check keep the value
                // when the service restarts the same day and reset it on a later day.
                shspStepPreference.setLocalDetectorDate(currentDate);
                shspStepPreference.setLocalDetectorStep(totalStepDetector);

                Message message = new Message();
                message.what = INSERT_STEP_DATA;
                message.arg1 = totalStepDetector;
                timerHandler.sendMessage(message);
                stepCheckCount = 0;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}


    /**
     * POSTING runs the handler on the poster's thread. Code 100 refreshes the notification, 200
     * rebuilds it and calls startForeground again, and 300 requests the wake lock. Other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(SHSPActionEventBus eventBus) {

        switch (eventBus.actionEvent) {
            case 100: {
                updateNotification();
                break;
            }

            case 200: {
                initNotification();
                break;
            }

            case 300: {
                acquireWakeLock();
                break;
            }
        }
    }

    /**
     * Handles the termination action registered in onCreate. It turns step-service use off, stops
     * the service and deletes the step database.
     */
    BroadcastReceiver serviceStopBR = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SHSPLog.f(context.getApplicationContext(), "[serviceStopBR] onReceive: ");
            SHSPServiceUtil.setUseStepService(context, false, "");
            SHSPServiceUtil.stopStepService(context);
            SHSPServiceUtil.deleteStepDB(context);
        }
    };
}
