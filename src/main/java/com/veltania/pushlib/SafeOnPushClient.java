/*
 * Wraps the client side of a push service: a process-wide singleton obtains an FCM token, keeps it
 * and registration state in private app files, and sends device, consent, open and event reports
 * through a PushCoreHttp helper. initPushService must run first, because it creates the shared
 * mPushCoreHttp that most request methods use. regPushService compares the current member, token
 * and app ID against push_Info.dat, and the OS and app versions against version_Info.dat, to
 * choose between a full registration, a version-only update and a C902 result with no request.
 * regOpen and regEvent read kind.dat to choose between an upstream message through CCSUtil and an
 * HTTP request. Results reach the app through the PushEventListener given to setPushEventListener,
 * and the message-store methods open a PushClientDB for each call.
 */
package com.veltania.pushlib;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.veltania.pushlib.util.AES256Util;
import com.veltania.pushlib.util.CCSUtil;
import com.veltania.pushlib.util.SystemUtil;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class SafeOnPushClient implements PushConst, PushEventListener {

	private static final String TAG = "SafeOnPushClient";

	public static final String VERSION = "5.8.0";
	public static final String NOT_REGISTED = "NOT REGISTED";

	private static SafeOnPushClient mInstance = null;

	private String mSenderId = "";
	private Context mContext;
	/**
	 * Null until initPushService runs; request methods that use it, such as regNotification or
	 * getRemoteBadgeCount, throw NullPointerException if called before initialization.
	 */
	private PushCoreHttp mPushCoreHttp;

	private static PushClientDB dbAdapter;

	/**
	 * The listener types below share one shape, a result code plus a JSON object; some are handed
	 * to PushCoreHttp setters just before a request.
	 */
	public interface OnRecivedHttpListener {
		void onResult(String resultCode, JSONObject data);
	}

	public interface OnBadgeCountListener {
		void onResult(String resultCode, JSONObject data);
	}

	public interface OnOpenAllListener {
		void onResult(String resultCode, JSONObject data);
	}

	public interface OnMessageBoxListener {
		void onResult(String resultCode, JSONObject data);
	}

	public interface OnMessageBoxDetailListener {
		void onResult(String resultCode, JSONObject data);
	}

	private PushEventListener mPushEventListener;
	/**
	 * Retry period in milliseconds, 60000 by default, which is 60 seconds; within this class it is
	 * only stored by setRetryInterval and returned by getRetryInterval.
	 */
	private int mRetryInterval = 60000;
	private boolean IS_REMOVE_NOTI = false;

	/**
	 * Creation is guarded by the class lock, so concurrent first calls still build one instance;
	 * the Context given on any later call is ignored, since only the first call reaches the
	 * constructor.
	 */
	public static SafeOnPushClient getInstance(Context context) {
		synchronized (SafeOnPushClient.class) {
			if (mInstance == null) {
				mInstance = new SafeOnPushClient(context);
			}
			return mInstance;
		}
	}

	public void setRemoveNotification(boolean isRemoveNoti) {
		IS_REMOVE_NOTI = isRemoveNoti;
	}

	private SafeOnPushClient(Context context) {
		mContext = context;
	}

	/**
	 * PUSH SDK 초기화 함수<br>
	 * SENDER_ID 설정 및 FCM 토큰 요청
	 * 
	 * @param senderID
	 *                    SENDER ID
	 */
	public void initPushService(String senderID) {
		// The sender ID and the HTTP helper are set before the token request, because that request
		// completes asynchronously and later calls rely on both.
		mSenderId = senderID;
		mPushCoreHttp = new PushCoreHttp(mContext);
		getFirebaseInstanceToken();
	}

	/**
	 * Requests the current FCM token asynchronously; on success the token overwrites regId.dat in
	 * private mode and the listener receives "000" with the token, while an empty token or a write
	 * failure yields "999" with an empty string.
	 */
	private void getFirebaseInstanceToken() {
		FirebaseMessaging.getInstance().getToken()
				.addOnCompleteListener(new OnCompleteListener<String>() {
					@Override
					public void onComplete(Task<String> task) {
						// A failed task is only logged, and no result callback is sent in that
						// case.
						if (!task.isSuccessful()) {
							SafeOnLog.w(TAG, "getInstanceId failed",
									task.getException());
							return;
						}

						// Get new FCM token
						String strToken = task.getResult();

						SafeOnLog.d(TAG, "getInstanceId :" + strToken);
						if (strToken != null && !strToken.isEmpty()) {
							try {
								SafeOnLog.d(TAG, "setPushToken:" + strToken);
								FileOutputStream fos = mContext
										.openFileOutput("regId.dat",
												mContext.MODE_PRIVATE);
								fos.write(strToken.getBytes());
								fos.close();
								// Goes through onRegPushTokenResult, which reads
								// mPushEventListener at completion time, so a listener set after
								// initPushService but before the task finishes still receives the
								// result.
								onRegPushTokenResult("000", strToken);
							} catch (IOException e) {
								SafeOnLog.e(TAG, "getFirebaseInstanceToken:"
										+ e.getMessage(), e);
								onRegPushTokenResult("999", "");
							}
						} else {
							onRegPushTokenResult("999", "");
						}
					}
				});
	}

	/**
	 * PUSH 이벤트 수신을 위한 리스너<br>
	 * <br>
	 * 
	 * Override 이벤트 <br>
	 * - onRegPushTokenResult : 단말 Unique ID에 대한 PNS Push Token <br>
	 * - onRegPushServiceResult : PUSH 서버 등록 결과<br>
	 * - onRegNotificationResult : 푸시 알림 수신 설정 결과<br>
	 * - onRegNotificationAgreeResult : 메세지 타입별 수신 설정 결과
	 * 
	 * @param pushEventListener
	 */
	public void setPushEventListener(PushEventListener pushEventListener) {
		mPushEventListener = pushEventListener;
	}

	public PushEventListener getPushEventListener() {
		return mPushEventListener;
	}

	/**
	 * 단말 Unique ID 에 대한 Push Token 값 가져오기
	 * 
	 * @return PNS Push Token (NOT REGISTED 일 경우 빈값)
	 */
	public String getPushToken() {
		// A single read of at most 4000 bytes is taken as the whole token; a missing or unreadable
		// file leaves the result empty, and the stored NOT_REGISTED marker is also returned as
		// empty.
		int dataSize = 4000;
		String saveData = "";
		byte[] readByte = new byte[dataSize];

		try {
			FileInputStream fis = mContext.openFileInput("regId.dat");
			int readCount = fis.read(readByte);
			fis.close();
			if (readCount > 0)
				saveData = new String(readByte, 0, readCount);
			else
				saveData = "";

			if (saveData.equals(NOT_REGISTED))
				return "";
		} catch (Exception e) {
		}
		return saveData;
	}

	/**
	 * 푸시 서버에 단말의 회원번호, PUSH Token, APP ID 등의 정보를 등록한다.
	 * 등록결과는 onRegPushServiceResult 이벤트 처리
	 * 
	 * @param memberNo
	 *            회원번호
	 * @param appNo
	 *            APP ID
	 */
	public void regPushService(String memberNo, String appNo) {
		regPushService(memberNo, appNo, true);
	}

	/**
	 * 푸시 서버에 단말의 회원번호, PUSH Token, APP ID 등의 정보를 등록한다.
	 * 등록결과는 onRegPushServiceResult 이벤트 처리
	 * 
	 * @param memberNo
	 *            회원번호
	 * @param appNo
	 *            APP ID
	 * @param isDefaultNoti
	 *            true 이면 저장된 등록 정보가 같을 때 재등록 생략, false 이면 항상 재등록
	 */
	public void regPushService(String memberNo, String appNo,
			boolean isDefaultNoti) {
		// Decision order: when the stored member, token and app triple differs, or isDefaultNoti
		// is false, a full registration is attempted after validation; otherwise only a changed OS
		// or app version triggers a version update; otherwise C902 is reported and no request is
		// sent.
		String ver = SystemUtil.getOSVersion();
		String appName = SystemUtil.getAppVersion(mContext);
		String modelName = Build.MODEL;

		// Example: with "M1,T1,A1" stored, a call with member "M1", token file "T1", app "A1" and
		// isDefaultNoti true gives cmpPushInfo 0, so the version branch is tried; with member "M2"
		// it gives 1 and the full path runs.
		if (cmpPushInfo(memberNo, getPushToken(), appNo) > 0 || !isDefaultNoti) {
			// Checks run in the order token, member number, app ID, and only the first one that
			// fails is reported: C901, C105 or C104.
			if (getPushToken().equals("") || getPushToken().equals(NOT_REGISTED)) {
				if (mPushEventListener != null)
					mPushEventListener.onRegPushServiceResult("C901", null);
			} else if (memberNo.equals("") || memberNo.isEmpty()) {
				if (mPushEventListener != null)
					mPushEventListener.onRegPushServiceResult("C105", null);
			} else if (appNo.equals("") || appNo.isEmpty()) {
				if (mPushEventListener != null)
					mPushEventListener.onRegPushServiceResult("C104", null);
			} else {
				SafeOnLog.d(TAG, "regPushService-------------------");
				Map<String, String> params = new HashMap<String, String>();
				params.put("memberNo", memberNo);
				params.put("pushToken", getPushToken());
				params.put("osVer", ver);
				params.put("applicationVer", appName);
				params.put("model", modelName);
				// getPushToken rereads regId.dat here, so the token sent is whatever the file
				// holds at this moment.
				mPushCoreHttp.request("/device/android", params);
			}
		} else if (cmpVersionInfo(ver, appName) > 0) {
			SafeOnLog.d(TAG, "regPushVersionService-------------------");
			Map<String, String> params = new HashMap<String, String>();
			params.put("applicationVer", appName);
			params.put("osVer", ver);
			mPushCoreHttp.request("/device/version/android", params);
		} else {
			if (mPushEventListener != null)
				mPushEventListener.onRegPushServiceResult("C902", null);
		}
	}

	/**
	 * 푸시 알림 수신 설정을 등록한다.(MessageType 무시)
	 * 등록결과는 onRegNotificationResult 이벤트 처리
	 * 
	 * @param memberNo
	 *            회원 번호
	 * @param isAgree
	 *            수신설정 (true 동의, false 거부)
	 */
	public void regNotification(String memberNo, boolean isAgree) {

		SafeOnLog.d(TAG, "regNotification-------------------");
		Map<String, String> params = new HashMap<String, String>();
		params.put("memberNo", memberNo);
		params.put("notificationYn", isAgree ? "Y" : "N");
		// notifyStatus is always "0" from this method, and msgType is not part of this request.
		params.put("notifyStatus", "0");
		mPushCoreHttp.request("/device/notification/android", params);
	}

	/**
	 * 메세지 타입(MessageType)에 따라 개별 수신설정을 등록한다.
	 * 등록결과는 onRegNotificationAgreeResult 이벤트 처리
	 * 
	 * @param memberNo
	 *            회원 번호
	 * @param appNo
	 *            APP ID
	 * @param msgType
	 *            메세지 타입
	 * @param isAgree
	 *            수신설정 (true 동의, false 거부)
	 */
	public void regNotificationAgree(String appNo, String memberNo,
			String msgType, boolean isAgree) {
		SafeOnLog.d(TAG, "regNotificationAgree-------------------");
		Map<String, String> params = new HashMap<String, String>();
		params.put("memberNo", memberNo);
		params.put("appNo", appNo);
		params.put("msgType", msgType);
		params.put("notificationYn", isAgree ? "Y" : "N");
		mPushCoreHttp.request("/device/notification/agree", params);
	}

	/**
	 * 토픽 그룹에 대한 리스트를 요청한다.
	 * 
	 * @param appNo
	 *            APP ID
	 * @param memberNo
	 *            회원 번호
	 */
	public void getTopicList(String appNo, String memberNo) {
		SafeOnLog.d(TAG, "getTopicList-------------------");
		Map<String, String> params = new HashMap<String, String>();
		params.put("appNo", appNo);
		params.put("memberNo", memberNo);
		mPushCoreHttp.request("/device/topicList", params);
	}

	/**
	 * 메세지 타입 및 토픽 그룹에 따라 개별 수신설정을 등록한다.
	 * 등록결과는 onRegNotificationAgreeTopicResult 이벤트 처리
	 * 
	 * @param appNo
	 *            APP ID
	 * @param memberNo
	 *            회원 번호
	 * @param msgType
	 *            메세지 타입
	 * @param topicCd
	 *            토픽 그룹 코드
	 * @param topicUrl
	 *            토픽 그룹 Url
	 * @param isAgree
	 *            수신설정 (true 동의, false 거부)
	 */
	public void regNotificationAgreeTopic(String appNo, String memberNo,
			String msgType, String topicCd, String topicUrl, boolean isAgree) {
		SafeOnLog.d(TAG, "regNotificationAgreeTopic-------------------");
		Map<String, String> params = new HashMap<String, String>();
		params.put("memberNo", memberNo);
		params.put("appNo", appNo);
		params.put("msgType", msgType);
		params.put("topicCd", topicCd);
		params.put("topicUrl", topicUrl);
		params.put("notificationYn", isAgree ? "Y" : "N");
		mPushCoreHttp.request("/device/notification/agree/topic", params);
	}

	/**
	 * 푸시 메세지 단말 오픈 여부를 서버로 전송한다.
	 * 
	 * @param messageKey
	 *            오픈한 푸시메세지의 messageKey 값
	 */
	public void regOpen(String messageKey) {
		SafeOnLog.d(TAG, "regOpen-------------------");

		// kind.dat decides the delivery path of the open report; if it cannot be read or holds any
		// value other than "CCS" or "CCS-US", the HTTP path is used.
		String kind = "";

		int dataSize = 5120;
		byte[] readByte = new byte[dataSize];

		try {
			FileInputStream fis = mContext.openFileInput("kind.dat");
			int readCount = fis.read(readByte);
			fis.close();
			if (readCount > 0)
				kind = new String(readByte, 0, readCount);
			SafeOnLog.d(TAG, "Read save data : " + kind);

		} catch (Exception e) {

		}

		if ("CCS".equals(kind) || "CCS-US".equals(kind)) {
			SafeOnLog.d(TAG, "CCS : " + kind);

			Bundle bundle = new Bundle();
			// messageKey is split into a two-character table key and the remaining message ID, so
			// "AB12345" gives "AB" and "12345"; a key shorter than two characters throws
			// StringIndexOutOfBoundsException, and a null key throws NullPointerException.
			bundle.putString("tableKey", messageKey.substring(0, 2));
			bundle.putString("messageId", messageKey.substring(2));
			bundle.putString("pnsType", "open");

			// Upstream delivery uses mSenderId, so initPushService must have set it before this
			// branch runs.
			CCSUtil.sendUpStream(mContext, mSenderId, bundle);

		} else {
			Map<String, String> params = new HashMap<String, String>();
			params.put("tableKey", messageKey.substring(0, 2));
			params.put("messageId", messageKey.substring(2));
			mPushCoreHttp.request("/mrc/open/android", params);
		}
	}

	/**
	 * 푸시 메세지 동작 이벤트 처리 여부를 서버로 전송한다.
	 * 
	 * @param messageKey
	 *            처리한 이벤트의 푸시메세지의 messageKey 값
	 * @param eventStatus
	 *            이벤트 상태
	 * @param eventType
	 *            이벤트 타입
	 */
	public void regEvent(String messageKey, String eventStatus, String eventType) {
		SafeOnLog.d(TAG, "regEvent-------------------");
		// Uses the same kind.dat lookup and messageKey split as regOpen; the event status and type
		// go either into the upstream bundle, tagged pnsType "event", or into the HTTP parameters.
		String kind = "";

		int dataSize = 5120;
		byte[] readByte = new byte[dataSize];

		try {
			FileInputStream fis = mContext.openFileInput("kind.dat");
			int readCount = fis.read(readByte);
			fis.close();
			if (readCount > 0)
				kind = new String(readByte, 0, readCount);
			SafeOnLog.d(TAG, "Read save data : " + kind);

		} catch (Exception e) {

		}
		if ("CCS".equals(kind) || "CCS-US".equals(kind)) {
			Bundle bundle = new Bundle();
			bundle.putString("tableKey", messageKey.substring(0, 2));
			bundle.putString("messageId", messageKey.substring(2));
			bundle.putString("eventStatus", eventStatus);
			bundle.putString("eventType", eventType);
			bundle.putString("pnsType", "event");

			CCSUtil.sendUpStream(mContext, mSenderId, bundle);
		} else {

			Map<String, String> params = new HashMap<String, String>();
			params.put("tableKey", messageKey.substring(0, 2));
			params.put("messageId", messageKey.substring(2));
			params.put("eventStatus", eventStatus);
			params.put("eventType", eventType);
			mPushCoreHttp.request("/mrc/event", params);
		}
	}

	public void getRemoteBadgeCount(String appNo, String memberNo, OnBadgeCountListener listener) {
		SafeOnLog.d(TAG, "requestBadgeCount-------------------");
		Map<String, String> params = new HashMap<String, String>();
		params.put("memberNo", memberNo);
		params.put("appNo", appNo);
		// The listener is handed to the shared mPushCoreHttp right before the request, so the
		// setter and the request must stay in this order for the reply to reach this caller.
		mPushCoreHttp.setBadgeCountListener(listener);
		mPushCoreHttp.request("/detail/badge/android", params);
	}

	public void getRemoteOpenAll(String appNo, String memberNo, OnOpenAllListener listener) {
		SafeOnLog.d(TAG, "requestOpenAll-------------------");
		Map<String, String> params = new HashMap<String, String>();
		params.put("memberNo", memberNo);
		params.put("appNo", appNo);
		// Uses the same listener-then-request order as getRemoteBadgeCount, but with the open-all
		// setter and endpoint.
		mPushCoreHttp.setOpenAllListener(listener);
		mPushCoreHttp.request("/mrc/openAll/android", params);
	}

	// ////////////////////////////////////////////////////////
	// / private

	private int cmpPushInfo(String memberNo, String regId, String appNo) {
		int dataSize = 5120;
		String readData = "";
		byte[] readByte = new byte[dataSize];

		// Example: member "M1", token "T1" and app "A1" give "M1,T1,A1", which must equal the
		// decrypted file content exactly for a 0 result.
		String sendData = memberNo + "," + regId + "," + appNo;

		try {
			FileInputStream fis = mContext.openFileInput("push_Info.dat");
			int readCount = fis.read(readByte);
			fis.close();
			if (readCount > 0) {
				readData = new String(readByte, 0, readCount);
				SafeOnLog.d(TAG, "Read save data (ORG): " + readData);

				AES256Util aes256 = new AES256Util(
						SystemUtil.GetDeviceUUID(mContext));
				if (aes256.isBase64(readData)) {
					readData = aes256.decrypt(readData);
				} else {

					if (SystemUtil.isEncryptEnabled(mContext)) {
						// The rewritten file holds the ciphertext, while readData keeps the plain
						// text, so this call's comparison is unaffected.
						String saveData = aes256.encrypt(readData);

						if (saveData != null) {
							FileOutputStream fos = mContext.openFileOutput(
									"push_Info.dat", mContext.MODE_PRIVATE);
							fos.write(saveData.getBytes());
							fos.close();
						}
						SafeOnLog.d(TAG, "cmpPushInfo saveData (ENC):" + saveData);
					}
				}

			}

			SafeOnLog.d(TAG, "Read save data : " + readData);
		} catch (Exception e) {

		}
		SafeOnLog.d(TAG, "Compare data : " + sendData);
		if (!readData.equals(sendData)) {
			return 1;
		}
		return 0;
	}

	/**
	 * Reads version_Info.dat as plain text in one read of up to 5120 bytes and returns 1 unless it
	 * equals "osVer,appVer" exactly; read errors are swallowed and count as a mismatch.
	 */
	private int cmpVersionInfo(String osVer, String appVer) {
		int dataSize = 5120;
		String readData = "";
		byte[] readByte = new byte[dataSize];

		String sendData = osVer + "," + appVer;

		try {
			FileInputStream fis = mContext.openFileInput("version_Info.dat");
			int readCount = fis.read(readByte);
			fis.close();
			if (readCount > 0)
				readData = new String(readByte, 0, readCount);
			SafeOnLog.d(TAG, "setVersionInfo data : " + readData);

		} catch (Exception e) {

		}
		SafeOnLog.d(TAG, "setVersionInfo sendData : " + sendData);
		if (!readData.equals(sendData))
			return 1;
		return 0;
	}
	
	// Local Push 등록 시작
		public boolean registLocalNotification(Context c, PushInfo info) {
			try {
				// Only times strictly after the current clock are accepted; a when value equal to
				// or earlier than now returns false without saving anything.
				if (info.getWhen() <= Calendar.getInstance().getTimeInMillis()) return false;

				// The info is saved before its alarm is added, and an exception from either step
				// is logged and reported as false.
				LocalPushBroadcastReceiver.savePushInfo(c, info);
				LocalPushBroadcastReceiver.addAlarm(c, info);

				return true;
			} catch (Exception e) {
				
				SafeOnLog.e(TAG, "registLocalNotification:"+ e.getMessage(), e);
				return false;
			}
		}

		public void removeLocalNotification(Context c, String id) {
			// Removal is delegated by id alone, using the Context passed in rather than mContext.
			LocalPushBroadcastReceiver.removeAlarm(c, id);
		}

	// //////////////////////////////////////

	/**
	 * PUSH 전문 재전송 주기 설정 함수
	 * 
	 * @param interval
	 *            (단위 ms)
	 */
	public void setRetryInterval(int interval) {
		mRetryInterval = interval;
	}

	public int getRetryInterval() {
		return mRetryInterval;
	}

	@Override
	public void onRegPushTokenResult(String resultCode, String pushToken) {
		// This client implements PushEventListener itself, but only the token result is forwarded
		// to the app's listener; the other callbacks below do nothing here.
		if (mPushEventListener != null) {
			mPushEventListener.onRegPushTokenResult(resultCode, pushToken);
		}
	}

	@Override
	public void onRegPushServiceResult(String resultCode, JSONObject data) {

	}

	@Override
	public void onRegNotificationResult(String resultCode, JSONObject data) {

	}

	@Override
	public void onRegNotificationAgreeResult(String resultCode, String msgType,
			JSONObject data) {

	}

	@Override
	public void onEnableDoNotDisturbResult(String resultCode, String stehh,
			JSONObject data) {

	}

	@Override
	public void onExtensionResult(String resultCode, String msgId,
			JSONObject data) {

	}

	@Override
	public void onRegNotificationAgreeTopicResult(String resultCode,
			String appNo, String memberNo, String msgType, String topicCd,
			JSONObject data) {

	}

	@Override
	public void onGetTopicListResult(String resultCode, JSONObject data) {

	}

	/**
	 * Truncates push_Info.dat to zero bytes rather than deleting it. Afterwards cmpPushInfo reads
	 * nothing and returns 1, so the next regPushService does a full registration.
	 * getRegisteredMemberNo then returns empty, so updateToken stops with C105. Failures are only
	 * logged.
	 */
	public void logout() {

		try {
			String saveData = "";
			FileOutputStream fos = mContext.openFileOutput("push_Info.dat",
					mContext.MODE_PRIVATE);
			fos.write(saveData.getBytes());
			fos.close();
			SafeOnLog.d(TAG, "logout success");
		} catch (Exception e) {
			SafeOnLog.e(TAG, "logout fail:" + e.getMessage(), e);
		}
	}

	/**
	 * The start and end dates are sent as given, with no parsing or range check here.
	 */
	public void regUnsubscribe(String appNo, String memberNo, String msgType,
			boolean isRegist, String st_date, String en_date) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("memberNo", memberNo);
		params.put("appNo", appNo);
		params.put("msgType", msgType);
		params.put("notificationYn", isRegist ? "Y" : "N");
		params.put("st_date", st_date);
		params.put("en_date", en_date);
		mPushCoreHttp.request("/device/notification/limitTime", params);
	}

	public void regMessageId(RemoteMessage remoteMessage) {

		Date nowDate = new Date();
		SimpleDateFormat simpl = new SimpleDateFormat("yyyyMMddHHmmss",
				Locale.getDefault());
		// A PushClientDB is opened and closed around the single insert; the methods below follow
		// the same open, use, close pattern, with one connection per call.
		PushClientDB dbAdapter = new PushClientDB(this.mContext);
		dbAdapter.open();

		dbAdapter.insertColumnMessage(remoteMessage);
		dbAdapter.close();

	}

	public boolean updateForReceiveMessage(String _sendSeq) {
		PushClientDB dbAdapter = new PushClientDB(this.mContext);
		dbAdapter.open();
		// The boolean comes straight from PushClientDB and is returned after the connection is
		// closed.
		boolean result = dbAdapter.updateForReceiveMessage(_sendSeq);
		dbAdapter.close();

		return result;
	}

	public boolean updateForReceiveMessageList(List<SafeOnMessage> resultList) {
		PushClientDB dbAdapter = new PushClientDB(this.mContext);
		dbAdapter.open();
		boolean result = dbAdapter.updateForReceiveMessageList(resultList);
		dbAdapter.close();

		return result;
	}

	public List<SafeOnMessage> selectMessageForUnReceive() {

		PushClientDB dbAdapter = new PushClientDB(this.mContext);
		dbAdapter.open();
		List<SafeOnMessage> result = dbAdapter.selectMessageForUnReceive();
		dbAdapter.close();

		return result;
	}

	/**
	 * Uses the same listener-then-request order on the shared mPushCoreHttp as the badge and
	 * open-all calls.
	 */
	public void regReceived(String sendSeq, String callType,
			OnRecivedHttpListener listener) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("sendSeq", sendSeq);
		params.put("type", callType);
		mPushCoreHttp.setRecivedHttpListener(listener);
		mPushCoreHttp.request("/mrc/android", params);
	}

	/**
	 * Handles a refreshed token. A null or empty token gives C901, a failure to save it to
	 * regId.dat gives C903, a missing device UUID gives C104 and a missing saved member number
	 * gives C105. Each failure is reported through onRegPushServiceResult and ends the call, so
	 * registration in the background starts only after every check has passed.
	 */
	public void updateToken(String _token) {
		if (_token == null || _token.isEmpty()) {
			if (mPushEventListener != null)
				mPushEventListener.onRegPushServiceResult(
						"C901", null);
			return;
		}
		try {
			// Saving first means getPushToken returns the new token even when a later check stops
			// the registration.
			saveToken(_token);
		} catch (Exception e) {
			if (mPushEventListener != null)
				mPushEventListener.onRegPushServiceResult(
						"C903", null);
			SafeOnLog.e(TAG, e.getMessage(), e);
			return;
		}

		String _uuid = SystemUtil.GetDeviceUUID(mContext);
		if (_uuid == null || _uuid.isEmpty()) {
			if (mPushEventListener != null)
				mPushEventListener.onRegPushServiceResult(
						"C104", null);
			return;
		}

		String _memberNo = getRegisteredMemberNo();
		if (_memberNo == null || _memberNo.isEmpty()) {
			if (mPushEventListener != null)
				mPushEventListener.onRegPushServiceResult(
						"C105", null);
			return;
		}

		// The member number comes from push_Info.dat, so after logout this point is not reached.
		registerInBackgroundAndRegPushService(_memberNo, _uuid, _token);
	}

	/**
	 * Overwrites regId.dat in private mode with the token's bytes in the platform default charset;
	 * an IOException propagates so updateToken can report C903.
	 */
	private void saveToken(String _token) throws IOException {
		SafeOnLog.d(TAG, "saveToken=" + _token);
		FileOutputStream fos = mContext.openFileOutput("regId.dat",
				mContext.MODE_PRIVATE);
		fos.write(_token.getBytes());
		fos.close();
	}

	private void registerInBackgroundAndRegPushService(final String _memberNo,
			final String _appNo, final String _token) {
		SafeOnLog.d(TAG, "registerInBackgroundAndRegPushService");
		// doInBackground only passes the token through; the request is built in onPostExecute,
		// which AsyncTask runs on the main thread.
		new AsyncTask<String, Void, String>() {
			@Override
			protected String doInBackground(String... params) {

				String msg = params[0];

				return msg;
			}

			@Override
			protected void onPostExecute(String msg) {
				// An empty token skips the request silently, with no result callback.
				if (!TextUtils.isEmpty(msg)) {

					// A new PushCoreHttp is created here instead of using mPushCoreHttp, so this
					// path does not depend on initPushService having run.
					PushCoreHttp httpClass = new PushCoreHttp(mContext);
					String modelName = Build.MODEL;

					String appName = null;
					try {
						PackageInfo i = mContext.getPackageManager().getPackageInfo(SystemUtil.getPackageName(mContext), 0);
						// The app version comes from PackageManager for the app's own package; if
						// that package is not found, an empty version string is sent.
						appName = i.versionName;
					} catch (PackageManager.NameNotFoundException e) {
						SafeOnLog.e(TAG, "registerInBackgroundAndRegPushService:"+ e.getMessage(), e);
						appName = "";
					}
					String ver = SystemUtil.getOSVersion();

					SafeOnLog.d(TAG, "regPushService-------------------");
					Map<String, String> params = new HashMap<String, String>();
					params.put("memberNo", _memberNo);
					params.put("pushToken", msg);
					params.put("osVer", ver);
					params.put("applicationVer", appName);
					params.put("model", modelName);
					httpClass.request("/device/android", params);
				}
			}
		}.execute(_token);
	}

	/**
	 * Reads push_Info.dat as cmpPushInfo does, decrypting content that passes isBase64. Returns
	 * the first comma-separated field only when there are exactly three fields and the third
	 * passes the format check below; otherwise, or on any exception, returns empty.
	 */
	private String getRegisteredMemberNo() {
		String saveData = "";

		int dataSize = 5120;
		String readData = "";
		byte[] readByte = new byte[dataSize];

		try {
			FileInputStream fis = mContext.openFileInput("push_Info.dat");
			int readCount = fis.read(readByte);
			fis.close();
			if (readCount > 0) {
				readData = new String(readByte, 0, readCount);
				SafeOnLog.d(TAG, "Read save data (ORG): " + readData);

				AES256Util aes256 = new AES256Util(
						SystemUtil.GetDeviceUUID(mContext));
				if (aes256.isBase64(readData)) {
					readData = aes256.decrypt(readData);
				}
			}

			// String.split drops trailing empty fields, so "M1,T1," gives two parts and an empty
			// result, while "M1,T1,123456789012345" gives "M1".
			String[] splitData = readData.split(",");
			if (splitData.length > 0 && splitData.length == 3) {
				// The third field sits where cmpPushInfo compares appNo; in the check below &&
				// binds tighter than ||, so each length applies only to its own pattern, and \w
				// also admits underscores in the 36-character form.
				String uuid = splitData[2];
				// 15자리 숫자, 16자리 영숫자, 36자리 UUID 형식 중 하나여야 함
				if (Pattern.matches("^[0-9]*$", uuid) && uuid.length() == 15
						|| Pattern.matches("^[a-zA-Z0-9]*$", uuid) && uuid.length() == 16
						|| Pattern.matches("\\w{8}-\\w{4}-\\w{4}-\\w{4}-\\w{12}", uuid) && uuid.length() == 36)
					saveData = splitData[0];
			}

		} catch (Exception e) {

		}
		return saveData;
	}
}
