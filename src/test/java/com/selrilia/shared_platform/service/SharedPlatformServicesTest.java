package com.selrilia.shared_platform.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.test.core.app.ApplicationProvider;

import com.selrilia.shared_platform.SHSPProperty;
import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.broadcastreceiver.SHSP23BroadcastReceiver;
import com.selrilia.shared_platform.broadcastreceiver.SHSPMidnightBroadcastReceiver;
import com.selrilia.shared_platform.utils.SHSPServiceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

/**
 * The step counter's service, its alarm receivers and the job service that restarts it, with the
 * step service switched on and the activity-recognition permission granted.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedPlatformServicesTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void useTheStepService() throws Exception {
        SHSharedPlatform.instance().initialize(app, new SHSPProperty());
        SHSPServiceUtil.setUseStepService(app, true, "");
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    private int alarmsFor(Class<?> receiver) {
        int count = 0;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            if (receiver.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) count++;
        }
        return count;
    }

    @Test
    public void stepServiceArmsItsAlarmsAndCountsTheDetectorsSteps() {
        Sensor detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        SensorManager sensors = app.getSystemService(SensorManager.class);
        shadowOf(sensors).addSensor(detector);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_STEP_DETECTOR, true);

        SHSPStepService service = Robolectric.buildService(SHSPStepService.class).create().get();
        assertEquals(1, alarmsFor(SHSPMidnightBroadcastReceiver.class));
        assertEquals(2, alarmsFor(SHSP23BroadcastReceiver.class));

        for (int step = 0; step < 3; step++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(detector).setValues(new float[] {1f}).build());
        }
        ShadowLooper.idleMainLooper();
        // The first reading is the day's baseline; the two after it are counted.
        assertEquals(2, service.getDayStep());
    }

    @Test
    public void alarmReceiversAndTheJobServiceStartTheStepServiceAndArmTheNextAlarm() {
        new SHSPMidnightBroadcastReceiver().onReceive(app, new Intent(app, SHSPMidnightBroadcastReceiver.class));
        assertEquals(SHSPStepService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(1, alarmsFor(SHSPMidnightBroadcastReceiver.class));

        new SHSP23BroadcastReceiver().onReceive(app, new Intent(app, SHSP23BroadcastReceiver.class).putExtra("requestCode", 90003));
        assertEquals(SHSPStepService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(1, alarmsFor(SHSP23BroadcastReceiver.class));

        Robolectric.buildService(SHSPBRService.class).create().get().onHandleWork(new Intent());
        assertEquals(SHSPStepService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(2, alarmsFor(SHSPMidnightBroadcastReceiver.class));
    }
}
