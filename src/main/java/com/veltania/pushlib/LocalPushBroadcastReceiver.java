package com.veltania.pushlib;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.veltania.pushlib.util.SystemUtil;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class LocalPushBroadcastReceiver extends BroadcastReceiver implements PushConst{
	private static final String TAG = "LocalPushBroadcastReceiver";
	
	/**
	 * Push 수신시 데이터를 저장할 파일 확장자 
	 */
	private static final String PUSH_FILE_EXT = "";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String ACTION_PUSH_NOTIFICATIONS = SystemUtil.getLocalPushAction(context);
		if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)){	/** 1. 부팅 이벤트가 발생하면 해당 로컬 Push 를 알람에 등록한다. 파일 입출력만 수행해서 따로 Thread 를 생성하지 않는다. */
			// 1. files 디렉토리의 파일 리스트를 불러옴
			String[] pushPendingList = context.fileList();
			if (pushPendingList == null || pushPendingList.length < 1) {
				// 2. 읽을 파일이 없다면 종료
				return;
			}
			// 3. 로컬 Push 파일 확장자를 가진 메세지 읽음
			for (String fileName : pushPendingList) {
				if (fileName.endsWith(PUSH_FILE_EXT)) {
					try {
						// 4. 로컬 Push 읽음
						SafeOnLog.d(TAG, "Local Push Notification file : " + fileName);
						PushInfo pushInfo = readPushInfo(context, fileName);
						addAlarm(context, pushInfo);
					} catch (IOException e) { 
						SafeOnLog.d(TAG, "Boot: Local push notification file read error!");
						context.deleteFile(fileName);		/** 오류가 발생하면 해당 파일 삭제한다. */
					} catch (ClassNotFoundException e) {
						SafeOnLog.d(TAG, "Boot: Local push notification class not found error!");
						context.deleteFile(fileName);		/** 오류가 발생하면 해당 파일 삭제한다. */
					}
				}
			}	// for - pendingPush File Loop
		}else if(intent.getAction().equals(ACTION_PUSH_NOTIFICATIONS)){
			/**
			 * 1. Alarm 에 설정된 시간이 되면 해당 Push 를 표시하고 파일을 삭제한다.
			 * message id 를 파일 명으로 저장해놓고, Push 수신 시 현재 들어온 Push 의 message id 를 가진 파일을 삭제한다.
			 */
			
			PushInfo pushInfo = (PushInfo) intent.getSerializableExtra("pushInfo");
			if("".equals(pushInfo.getPushInfo("POPUP_YN"))) {
				if(SystemUtil.getAppRunningOrder(context, context.getPackageName(), 1) >= 0) {
					Intent i = new Intent(context, SafeOnPopupPushActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					i.putExtra("pushInfo", pushInfo);
					context.startActivity(i);
				}
			}
			
			SafeOnFcmListenerService.setNotification(context, pushInfo, System.currentTimeMillis());	/** 로컬 Push 는 따로 Thread 를 생성하지 않고 notification 을 표시한다. */
			context.deleteFile(pushInfo.getPushInfo("messageId")+"");	/** push 발송 후에 즉시 해당 파일을 삭제한다. */
		}
	}	// onReceive - END
	
	/**
	 * 로컬 푸시를 단말의 파일에서 읽음
	 * 
	 * @param context application context
	 * @param fileName 파일 명
	 * @return Push Notification {@link PushInfo}
	 * @throws IOException 파일 읽기 에러
	 * @throws ClassNotFoundException 파일 내의 object 클래스를 찾을 수 없음
	 */
	private static PushInfo readPushInfo(Context context, String fileName) throws IOException, ClassNotFoundException{
		FileInputStream fis = context.openFileInput(fileName);
		ObjectInputStream ois = new ObjectInputStream(fis);
		PushInfo pushInfo = (PushInfo) ois.readObject();
		fis.close();
		ois.close();
		return pushInfo;
	}
	
	/**
	 * 로컬 푸시를 단말의 파일에 저장
	 * 중복되는 파일명이 존재하면 기존 파일을 삭제하고 Alarm 리스트에서 중복되는 pending push 를 삭제한 뒤 새로 쓴다.
	 * @param context application context
	 * @param pushInfo
	 * @throws IOException 파일을 찾을 수 없음
	 * @see PushInfo
	 */
	public static void savePushInfo(Context context, PushInfo pushInfo) throws IOException{
		String filename = pushInfo.getPushInfo("messageId")+"";	/** MessageId 를 파일명으로 사용 */
		if(context.deleteFile(filename)){	/** 중복되는 파일명이 존재하면 기존 PenddingPush 알람을 삭제하고, 추가해야 함 */
			removeAlarm(context, pushInfo.getPushInfo("messageId"));
		}	// 중복되는 파일 존재 여부 확인 및 파일 삭제
		FileOutputStream fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
		ObjectOutputStream oos = new ObjectOutputStream(fos);
		oos.writeObject(pushInfo);
		fos.close();
		oos.close();
	}
	
	/**
	 * 로컬푸시를 로컬에서 발송하기위해 Alarm 에 등록
	 * @param context application context
	 * @param pushInfo
	 */
	public static void addAlarm(Context context, PushInfo pushInfo){
		AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		String ACTION_PUSH_NOTIFICATIONS = SystemUtil.getLocalPushAction(context);
		Intent intent = new Intent(ACTION_PUSH_NOTIFICATIONS);
		intent.putExtra("pushInfo", pushInfo);
		PendingIntent pendingIntemt;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			pendingIntemt = PendingIntent.getBroadcast(context, pushInfo.getPushInfo("messageId").hashCode(), intent, PendingIntent.FLAG_IMMUTABLE);
		}else {
			pendingIntemt= PendingIntent.getBroadcast(context, pushInfo.getPushInfo("messageId").hashCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
		}	/** application context, requestCode, intent, flag */
		long WHEN = pushInfo.getWhen();
		/** AlarmManager.set() 의 when 은 System.currentTimeMills() 기준의 시간이다. RTC 는 단말을 깨우지 않고 해당 시각에 동작한다. */
		alarm.set(AlarmManager.RTC, WHEN, pendingIntemt);
	}
	
	/**
	 * 로컬푸시를 발송하기위해 등록되어 있는 Alarm 을 Cancel
	 * @param context - application context
	 * @param messageID 메세지 별 고유 ID, Push File(Local Push 저장시) 파일 명
	 */
	public static void removeAlarm(Context context, String messageID){
		String ACTION_PUSH_NOTIFICATIONS = SystemUtil.getLocalPushAction(context);
		AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);		
		Intent alarmIntent = new Intent(ACTION_PUSH_NOTIFICATIONS);
		PendingIntent pendingIntent;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			pendingIntent = PendingIntent.getBroadcast(context,messageID.hashCode(), alarmIntent, PendingIntent.FLAG_IMMUTABLE);
		}else {
			pendingIntent = PendingIntent.getBroadcast(context,messageID.hashCode(), alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		}	/** application context, requestCode, intent, flag */
		alarm.cancel(pendingIntent);
		context.deleteFile(messageID+"");	/** Alarm Cancel 후 파일을 삭제 */
	}
	
	/**
	 * 로컬푸시를 발송하기위해 등록되어 있는 Alarm 을 Cancel
	 * 전체 삭제를 하지만, 외부에서 userId 요청시 해당 userId 의 로컬 Push 만 삭제한다.
	 * @param context application context
	 * @param userId 요청 회원ID
	 */
	public static void removeAllAlarm(Context context, String userId) {
		String[] pushPendingList = context.fileList();
		if (pushPendingList == null || pushPendingList.length < 1) return;
		for (String fileName : pushPendingList) {
			if (fileName.endsWith(PUSH_FILE_EXT)) {
				try {
					/** 로컬 Push 읽음 */
					SafeOnLog.d(TAG, "Local Push Notification file : " + fileName);
					PushInfo pushInfo = readPushInfo(context, fileName);
					if(userId == null || userId.trim().length() <= 0) {
						removeAlarm(context, pushInfo.getPushInfo("messageId"));
					}else if(pushInfo.getPushInfo("userId").equals(userId)) {
						removeAlarm(context, pushInfo.getPushInfo("messageId"));
					}
				} catch (IOException e) {
					SafeOnLog.d(TAG, "Remove: Local notification file access error!");
					context.deleteFile(fileName);
				} catch (ClassNotFoundException e) {
					SafeOnLog.d(TAG, "Remove: Local push notification class not found error!");
					context.deleteFile(fileName);
				}
			}
		}
	}
}
