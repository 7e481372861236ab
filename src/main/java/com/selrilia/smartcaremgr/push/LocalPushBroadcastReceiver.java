/*
 * Keeps scheduled local push notifications. Each JsonKeyLookup2 is serialized into a private app
 * file named from its id, and an AlarmManager alarm is set for its trigger time. When the alarm
 * fires, the notification is shown and the file is deleted. The files are the lasting record: on
 * its other action, onReceive reads every stored entry back and arms its alarm again, and
 * deleteStoredPushes uses the files to cancel alarms by key. Alarm and file are tied together only
 * by the id, whose hashCode is the PendingIntent request code.
 */
package com.selrilia.smartcaremgr.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.package_.JsonKeyLookup2;
import com.common.ForegroundChecker;
import com.selrilia.smartcaremgr.SafeOnGCMIntentService;
import com.selrilia.sswf.smail.Util.StateManager;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class LocalPushBroadcastReceiver extends BroadcastReceiver {
	public static final String ALARM_ACTION = "com.selrilia.smartcaremgr.LocalPushAlarm";
	private static final String TAG = "LocalPushBroadcastReceiver";
	private static final String FILE_SUFFIX = "";

	/**
	 * Storing an id that already has a file deletes that file and, only if one existed, cancels
	 * its alarm; this method schedules nothing itself, as scheduling is done by scheduleAlarm.
	 */
	public static void storePush(Context context, JsonKeyLookup2 pushInfo) throws IOException {
		String file = pushInfo.getId() + FILE_SUFFIX;

		// 동일한 파일이 있다면 삭제
		if (context.deleteFile(file)) {
			cancelAlarm(context, pushInfo.getId());
		}

		// FileOS 파일쓰기
		FileOutputStream fos = context.openFileOutput(file, Context.MODE_PRIVATE);
		// Serialize 하여 파일 쓰기
		ObjectOutputStream oos = new ObjectOutputStream(fos);
		// serializable 한 객체
		oos.writeObject(pushInfo);
		fos.close();
		oos.close();
	}

	/**
	 * Reads back one object written by storePush; an unreadable or foreign file shows up as
	 * IOException or ClassNotFoundException, which both callers handle by deleting the file.
	 */
	private static JsonKeyLookup2 loadPush(Context context, String file) throws IOException, ClassNotFoundException {
		FileInputStream fis = context.openFileInput(file);
		ObjectInputStream ois = new ObjectInputStream(fis);
		JsonKeyLookup2 pushInfo = (JsonKeyLookup2) ois.readObject();
		fis.close();
		ois.close();
		return pushInfo;
	}

	// 알람을 등록한다.
	public static void scheduleAlarm(Context context, JsonKeyLookup2 pushInfo) {
		AlarmManager am = (AlarmManager) context.getSystemService(ForegroundChecker.decodeString(""));
		Intent fI = new Intent(ALARM_ACTION);
		// The whole object travels in the intent, so the ALARM_ACTION branch of onReceive can show
		// the notification without reading the file.
		fI.putExtra("pushInfo", pushInfo);

		PendingIntent pi;
		// From Android 12 (S) a mutability flag is required, so FLAG_IMMUTABLE is used there;
		// earlier versions use FLAG_CANCEL_CURRENT, which drops any pending intent with the same
		// request code before creating a new one.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			// IMMUTABLE 플래그 사용
			pi = PendingIntent.getBroadcast(
					context,
					pushInfo.getId().hashCode(),
					fI,
					PendingIntent.FLAG_IMMUTABLE
			);
		} else {
			pi = PendingIntent.getBroadcast(
					context,
					pushInfo.getId().hashCode(),
					fI,
					PendingIntent.FLAG_CANCEL_CURRENT
			);
		}
		// RTC counts wall-clock milliseconds and does not wake a sleeping device; on newer Android
		// versions set() may deliver the alarm somewhat after the given time.
		am.set(AlarmManager.RTC, pushInfo.getTriggerTime(), pi);
	}

	// 알람을 제거한다.
	public static void cancelAlarm(Context context, String id) {
		// To cancel the right alarm, this intent must match scheduleAlarm's in action and request
		// code; extras are not part of that match, so none are added.
		AlarmManager am = (AlarmManager) context.getSystemService(StateManager.decodeString(""));
		Intent fI = new Intent(ALARM_ACTION);
		PendingIntent pi;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			// IMMUTABLE 플래그 사용
			pi = PendingIntent.getBroadcast(
					context,
					id.hashCode(),
					fI,
					PendingIntent.FLAG_IMMUTABLE
			);
		} else {
			pi = PendingIntent.getBroadcast(
					context,
					id.hashCode(),
					fI,
					PendingIntent.FLAG_CANCEL_CURRENT
			);
		}

		// Once the alarm is cancelled, the stored file is removed as well, so a later rescheduling
		// pass will not bring it back.
		am.cancel(pi);
		// 파일 삭제
		context.deleteFile(id + FILE_SUFFIX);
	}

	// Local PUSH 정보가 있는 파일을 삭제한다.
	public static void deleteStoredPushes(Context context, String key) {
		JsonKeyLookup2 pushInfo;
		String[] fileLists = context.fileList();

		if (fileLists == null || fileLists.length < 1)
			return;

		for (String file : fileLists) {
			if (file.endsWith(FILE_SUFFIX)) {
				try {
					pushInfo = loadPush(context, file);
					// A null or blank key cancels every stored push; otherwise only pushes whose
					// getKey() equals key exactly are cancelled.
					if (key != null && key.trim().length() > 0) {
						if (pushInfo.getKey().equals(key)) {
							cancelAlarm(context, pushInfo.getId());
						}
					} else {
						cancelAlarm(context, pushInfo.getId());
					}

				} catch (IOException e) {
					// A file that cannot be read is deleted rather than kept for a retry.
					context.deleteFile(file);
				} catch (ClassNotFoundException e) {
					context.deleteFile(file);
				}
			}
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// This action arms an alarm again for every stored push file; AlarmManager delivers an
		// alarm whose trigger time has already passed right away.
		if (intent.getAction().equals(ForegroundChecker.decodeString(""))) {
			String[] fileLists = context.fileList();
			if (fileLists == null || fileLists.length < 1)
				return;

			for (String file: fileLists) {
				if (file.endsWith(FILE_SUFFIX)) {
					try {
						JsonKeyLookup2 p = loadPush(context, file);
						scheduleAlarm(context, p);
					} catch (IOException e) {
						context.deleteFile(file);
					} catch (ClassNotFoundException e) {
						context.deleteFile(file);
					}
				}
			}
		} else if (intent.getAction().equals(ALARM_ACTION)) {
			// The push comes from the extra set in scheduleAlarm; once it is shown with the
			// current time, its file is deleted so it is not scheduled again.
			JsonKeyLookup2 p = (JsonKeyLookup2) intent.getSerializableExtra("pushInfo");
			SafeOnGCMIntentService.showNotification(context, p, System.currentTimeMillis());
			context.deleteFile(p.getId() + FILE_SUFFIX);
		}
	}
}
