/*
 * Controls the step-counting foreground service and reports outcomes as numeric codes wrapped in
 * JSON. startStepService checks three things in order: the activity-recognition permission, the
 * stored use-service flag, and whether the service is already running; it starts the service only
 * if all three allow it. Other helpers check and open battery-optimization settings, read or set
 * the flag for whether that prompt was shown, check for a step sensor and exact-alarm permission,
 * and find or delete the step database file.
 */
package com.selrilia.shared_platform.utils;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.service.SHSPStepService;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SHSPServiceUtil {

	/**
	 * Result codes that makeReturnJson turns into messages. In this class, 100, 200, 201 and 202
	 * are the ones returned.
	 */
	public static final int RET_START_SERVICE = 100;
	public static final int RET_PERMISSION = 200;
	public static final int RET_NO_PERMISSION = 201;
	public static final int RET_NO_STEP_SERVICE = 202;
	public static final int RET_NO_PERMISSION_ALERT_CANCEL = 203;
	public static final int RET_DONT_KNOW_ERROR = 204;
	public static final int RET_BATTERY_OPT = 300;
	public static final int RET_NO_BATTERY_OPT = 301;
	public static final int RET_NO_BATTERY_OPT_ACTIVITY = 302;
	public static final int RET_PREV_M = 303;


	public static boolean isServiceRunning(Context context) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		try {

			// Finds the service by comparing class names. Any exception while listing running
			// services counts as not running.
			List<ActivityManager.RunningServiceInfo> serviceList = manager.getRunningServices(Integer.MAX_VALUE);
			for (ActivityManager.RunningServiceInfo service : serviceList) {
				if (SHSPStepService.class.getName().equals(service.service.getClassName())) {
					return true;
				}
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	// 권한 획득 체크
	public static int checkBodyPermission(Context context) {

		// Only API 29 and up need this runtime permission. When it is missing, any running step
		// service is stopped before 201 is returned.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
				ActivityCompat.checkSelfPermission(context,
						Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
			SHSPLog.d("DKLog", "Need ACTIVITY_RECOGNITION permission.");
			SHSPServiceUtil.stopStepService(context);
			return RET_NO_PERMISSION;
		}

		return RET_PERMISSION;
	}

	public static int startStepService(Context context) {

		// 권한 체크
		if (RET_NO_PERMISSION == SHSPServiceUtil.checkBodyPermission(context)) {
			return RET_NO_PERMISSION;
		}

		// 서비스 유무 체크
		if (!isStepService(context)) {
			// The stored use-service flag is off, so nothing is started.
			SHSPLog.f(context.getApplicationContext(), "[SHSPServiceUtil] not use service");
			return RET_NO_STEP_SERVICE;
		}

		// 실행 유무 체크
		if (!SHSPServiceUtil.isServiceRunning(context)) {
			// Starts the service only when it is not already running, so repeated calls do not
			// start it twice.
			Intent intent = new Intent(context, SHSPStepService.class);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// From API 26 the service must be started as a foreground service, and it is then
				// required to call startForeground promptly.
				context.startForegroundService(intent);
			} else {
				context.startService(intent);
			}
		}

		// 100 is returned both when the service was just started and when it was already running.
		return RET_START_SERVICE; // 서비스 실행 되고 있음
	}

	public static void stopStepService(Context context) {
		context.stopService(new Intent(context, SHSPStepService.class));
	}

	public static boolean isStepService(Context context) {
		SHSPLog.d("DKLog", "[] isStepService: 1");
		// Reads the flag saved by setUseStepService.
		return new SHSPStepPreference(context).getUseStepService();
	}

	public static void setUseStepService(Context context, boolean useService, String scheduleInfo) {

		// 만보기 설정 값 설정
		SHSPStepPreference sp = new SHSPStepPreference(context);
		// Saves the flag that startStepService checks before starting the service.
		sp.setUseStepService(useService);

		// 스케쥴링 체크 해야하는 정보 저장
		sp.setChannelInfo(scheduleInfo);
	}

	/*
	 * 배터리 최적화 상태 체크
	 */
	public static boolean isBatterOptimization(Context context) {
		// Returns true when the app is not exempt from battery optimization.
		PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		if (powerManager.isIgnoringBatteryOptimizations(context.getPackageName())) {
			return false;
		}
		return true;
	}


	public static void moveToBatteryOptimization(Context context) {
		try {
			Intent intent = new Intent();
			intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
			// NEW_TASK lets this start the settings screen from a non-Activity context. A failure
			// such as a missing settings activity is only logged.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			SHSPLog.d("DKLog", "[moveToBatteryOptimization] : " + e.getMessage());
		}
	}

	/*
	 * 배터리 최적화 설정 화면 이동
	 */
	public static void moveToSettingActivity(Context context) {
		// No NEW_TASK flag is set, so the context should be an Activity. Exceptions from
		// startActivity reach the caller.
		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
		context.startActivity(intent);
	}

	public static boolean isShownBatteryOpt() {
		SHSPStepPreference sp = new SHSPStepPreference(SHSharedPlatform.instance().getApplicationContext());
		String jsonStr = sp.getShowBatteryOpt();
		if (!TextUtils.isEmpty(jsonStr)) {
			try {
				JSONObject json = new JSONObject(jsonStr);
				// Returns false when the stored JSON is empty, invalid or has no show_battery_opt
				// entry.
				return json.optBoolean("show_battery_opt");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	public static void setShownBatteryOpt() {
		SHSPStepPreference sp = new SHSPStepPreference(SHSharedPlatform.instance().getApplicationContext());
		sp.setShowBatteryOpt(true);
	}

	/**
	 * 만보기 센서 지원 유무 체크
	 *
	 * @return true : 지원함, false : 지원 안함
	 */
	public static boolean isAvailableStepSensor(Context context) {

		SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// Checks only for a step-counter sensor; other step sensor types are not considered.
		if (sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) == null) {
			return false;
		}

		return true;
	}

	public static JSONObject makeReturnJson(int cause) {

		String msg = "";
		JSONObject jobj = new JSONObject();

		// 200 (RET_PERMISSION) has no case and falls to default, so makeReturnJson(200) gives an
		// empty msg.
		switch (cause) {
			case RET_START_SERVICE:
				msg = "서비스 시작됨";
				break;
			case RET_NO_PERMISSION:
				msg = "신체활동 퍼미션 없음";
				break;
			case RET_NO_PERMISSION_ALERT_CANCEL:
				msg = "신체활동 퍼미션 거부한 뒤 알러트에서 취소";
				break;
			case RET_NO_STEP_SERVICE:
				msg = "스텝 서비스 이용 설정이 안되어 있음";
				break;
			case RET_DONT_KNOW_ERROR:
				msg = "알수 없는 오류 발생";
				break;
			case RET_BATTERY_OPT:
				msg = "배터리 최적화 사용중";
				break;
			case RET_NO_BATTERY_OPT:
				msg = "배터리 최적화 사용 하지 않음";
				break;
			case RET_NO_BATTERY_OPT_ACTIVITY:
				msg = "배터리 최적화 액티비티 없음";
				break;
			case RET_PREV_M:
				msg = "마쉬멜로우 이전 버전";
				break;
			default:
				msg = "";
		}

		try {
			// The code is stored as a string, so for example 202 becomes "cause_num":"202".
			jobj.put("cause_num", Integer.toString(cause));
			jobj.put("msg", msg);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return jobj;
	}

	/**
	 * Builds the same cause_num and msg shape as above, but with the caller's message.
	 */
	public static JSONObject makeReturnJson(int cause, String msg) {
		JSONObject jobj = new JSONObject();

		try {
			jobj.put("cause_num", Integer.toString(cause));
			jobj.put("msg", msg);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return jobj;
	}

	public static void deleteStepDB(Context context) {
		try {
			// The step database is a file named shplus_step in the app's database directory. Any
			// exception is only logged.
			File stepDb = context.getDatabasePath("shplus_step");
			stepDb.delete();
		} catch (Exception e) {
			SHSPLog.d("DKLog", "[SHSPServiceUtil] deleteStepDB:error " + e.getMessage());
		}
	}

	public static boolean isExistStepDB(Context context) {
		boolean ret = false;

		try {
			File stepDb = context.getDatabasePath("shplus_step");
			if (stepDb != null && stepDb.exists()) {
				ret = true;
			}
		} catch (Exception e) {
			// 없음
		}

		return ret;
	}

	public static JSONObject makeStepList(JSONArray stepArray) {

		// A null array is replaced by an empty one, so the result always has a step_list entry.
		if (stepArray == null) stepArray = new JSONArray();

		JSONObject jobj = new JSONObject();

		try {
			jobj.put("step_list", stepArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jobj;
	}

	public static void syncLastStep(Context context, String localMax, int lastStep) {

	}


	public static boolean canUseScheduleAlarms(AlarmManager alarmManager) {
		// From API 31, exact alarms need the app to be allowed to schedule them; on earlier
		// versions this is always true.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
			return alarmManager.canScheduleExactAlarms();
		}else{
			return true;
		}
	}
}
