/*
 * Receives push messages through the FCM listener base class and turns each one into a status-bar
 * notification plus follow-up work. onMessageReceived drops the message unless the join preference
 * is set. It then fills a JsonKeyLookup2 from either a nested "message" JSON node or flat data
 * keys, and adjusts the sound for the ringer mode. Next it rejects duplicates through PushStore
 * keys, bumps per-category badge counters and records the key. Only then does it call
 * showNotification, start a popup or a PushSyncTask, and possibly send a receipt. The static
 * notificationChannel and the persisted PREF_PUSH_SEQ counter are state shared by the static
 * notification helpers.
 */
package com.selrilia.smartcaremgr;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.firebase.messaging.RemoteMessage;
import com.package_.KeyBytes;
import com.package_.MapEncoder;
import com.package_.JsonKeyLookup2;
import com.package_.RecvTask;
import com.package_.PushListener;
import com.package_.PushRequest;
import com.package_.PushStore;
import com.package_.ForegroundChecker;
import com.package_.PushSyncTask;
import com.veltania.pushlib.SafeOnFcmListenerService;
import com.selrilia.sswf.common.AppCustomContextHelper;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.Utils;
import com.selrilia.sswf.smail.Util.toast.ToastHandler;
import com.selrilia.sswf.smail.activity.Popup.PushPopupActivity;
import com.selrilia.sswf.smail.activity.SmailPushActivity;
import com.selrilia.sswf.smail.openapi.CardOpenAPI;
import com.selrilia.sswf.smail.openapi.InvestOpenAPI;
import com.selrilia.sswf.smail.openapi.LifeOpenAPI;
import com.selrilia.sswf.smail.openapi.LifePushRecv;

import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONObject;

/**
 * Implements CXTransaction.ResultListener, but all three of its callbacks below have empty bodies,
 * so transaction results have no effect here.
 */
public class SafeOnGCMIntentService extends SafeOnFcmListenerService implements
		PushListener, CXTransaction.ResultListener {
	/** Extras of the registration result broadcast that the token receivers (smail.Gcm.Token) read. */
	public static final String EXTRA_RESULT_CODE = "resultCode";
	public static final String EXTRA_GOOGLE_ERROR = "googleError";
	public static final String EXTRA_SERVER_ERROR = "serverError";

	// 호출클래스 설정
	private static Class<?> targetClass;
	private static String TAG = "SafeOnGCMIntentService";

	/**
	 * 현재 문제가 발생할경우 클라이언트에서 다시 복구를 시도하는 장애입니다.<BR>
	 * 재시도 시점을 지정해야합니다.
	 */
	public static String KEY_ERROR_RECOVERABLE = "ERROR_RECOVERABLE";
	/**
	 * Extra key carrying the raw reason string passed to onErrorReceived.
	 */
	public static String KEY_ERROR = "ERROR";
	/**
	 * Extra key for the error type; onErrorReceived always puts 1 under it.
	 */
	public static String KEY_ERROR_CODE = "ERROR_CODE";

	/**
	 * Shared by createNotificationChannel, which overwrites it with each channel it builds, and
	 * showNotification, which may reassign it to a channel from the system list and then reads its
	 * id; it holds whichever channel was assigned last.
	 */
	private static NotificationChannel notificationChannel;

	private static int counter = 0;

	public static boolean flag;
	
	private final String code101 = "101";
	private final String code102 = "102";
	private final String code103 = "103";
	private final String code104 = "104";

	/**
	 * Assigned from getApplication() only inside onMessageReceived, so it is null until the first
	 * message gets that far.
	 */
	private SmailApplication smailApp;
	private LifeOpenAPI lifeApi;
	private CardOpenAPI cardApi;
	private InvestOpenAPI investApi;
	/**
	 * Built during field initialisation with this service as its argument, and exposed through the
	 * static getToastHandler accessor.
	 */
	private ToastHandler toastHandler = new ToastHandler(this);

	/**
	 * @param $caller : 호출 class 설정
	 * @see #getTargetClass()
	 */
	public static void setTargetClass(Class<?> $caller) {
		// Stored in a static field, so the value is shared by every instance and persists until
		// replaced; no check is made on the argument.
		targetClass = $caller;
	}

	/**
	 * @see #getTargetClass()
	 */
	public static Class<?> getTargetClass() {
		return targetClass;
	}

	/**
	 * Static accessor that takes an instance; it returns null for an instance that has not yet
	 * processed a message.
	 */
	public static SmailApplication getSmailApp(SafeOnGCMIntentService service) {
		return service.smailApp;
	}

	public static ToastHandler getToastHandler(SafeOnGCMIntentService service) {
		return service.toastHandler;
	}

	/**
	 * 오류 수신 처리<BR>
	 * GCM 서버에서 발생하는 오류 및 SafeOn 라이브러리의 오류등이 발생할 경우 처리합니다. 오류 처리 후 앱 메인프로세스로
	 * BroadCast로 메세지를 전송합니다.
	 * 
	 * @param _reason
	 *            String
	 * @param _etc
	 *            String
	 */
	@Override
	public void onErrorReceived(String _reason, String _etc) {

		Log.e(TAG, KeyBytes.decode("") + _reason);

		// Receivers pick up the error broadcast by this exact action string, so changing it
		// silently disconnects them.
		Intent intent = new Intent("com.test.token.gcm.ACTION_ON_GCM_SERVICE");

		// 오류 유형
		// 상세한 오류 메세지는 KEY_ERROR 값을 확인해야 합니다.
		intent.putExtra(KEY_ERROR_CODE, 1);
		intent.putExtra(KEY_ERROR, _reason);
		sendBroadcast(intent);
	}

	/**
	 * 이벤트 수신처리<BR>
	 * Push 메세지 및 전달받은 데이터 파싱 취합 후 디바이스 Status바에 이벤트 및 데이터를 출력합니다.
	 */
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		UsePreference pref = new UsePreference();
		pref.LoadConfig(this);

		// Without the join flag the message is discarded before any parsing, so no notification,
		// badge count or duplicate record is produced.
		if (!pref.getBooleanValue("Smail_bJoin")) {
			Log.d(KeyBytes.decode(""), AppCustomContextHelper.decode(""));
			return;
		}

		// Everything below runs inside one try whose catch is empty, so a missing required key,
		// bad JSON or null value ends processing with nothing shown.
		try {
			Map<String, String> extras = remoteMessage.getData();
			JsonKeyLookup2 pushInfo = new JsonKeyLookup2();
			
			Logger logger = new Logger(getClass(), Constants.LOG_LEVEL);
			logger.error(KeyBytes.decode("") + extras.toString());
			
			// Nested form: "message" holds JSON with a notification object and a payload object,
			// and one payload field is itself JSON text that is parsed a second time into newjson;
			// getString throws for any missing key, ending processing.
			if (extras.containsKey("message")) {
				logger.error(AppCustomContextHelper.decode(""));
				JSONObject jsonObject = new JSONObject(extras.get("message"));
				JSONObject jsonNotification = jsonObject.getJSONObject(KeyBytes.decode(""));
				JSONObject jsonPayload = jsonObject.getJSONObject(AppCustomContextHelper.decode(""));
				final String jsonStr = jsonPayload.getString(KeyBytes.decode(""));
				
				JSONObject newjson = new JSONObject(jsonStr);
				
				pushInfo.setName(newjson.getString("")); 
				pushInfo.setCategory(newjson.getString(AppCustomContextHelper.decode("")));
				pushInfo.setSendSeq(newjson.getString(KeyBytes.decode(""))); 
				pushInfo.setType(newjson.getString("type")); 
				pushInfo.setTitle(newjson.getString(AppCustomContextHelper.decode(""))); 
				
				pushInfo.setAlert(jsonNotification.getString("alert"));
				
				if (jsonNotification.has("sound")) { // 파라미터 없는 경우도 있음
					pushInfo.setSound(jsonNotification.getString("sound"));
				}
				
				jsonNotification.getString("badge");

				// customData is parsed and re-serialised; if it is not valid JSON the exception is
				// ignored and customData is simply left unset.
				if (extras.containsKey("customData")) {
					try {
						JSONObject extParam = new JSONObject(extras.get("customData"));
						pushInfo.setCustomData(extParam.toString());
					} catch (Exception e) {

					}
				}
			} else { // "message" 노드 없는 푸시
				// Flat form: values come straight from the data map, and Map.get returns null for
				// absent keys, so sendSeq, type, eventCode, title and alert can all be null. Only
				// this branch sets the event code.
				logger.error(KeyBytes.decode(""));
				
				if (extras.get("") != null) {
					pushInfo.setName(extras.get(""));
				}
				// The category is taken from the b_img_url entry when that entry is present.
				if (extras.get("b_img_url") != null) {
					pushInfo.setCategory(extras.get("b_img_url"));
				}
				pushInfo.setSendSeq(extras.get("sendSeq"));
				pushInfo.setType(extras.get("type"));
				pushInfo.setEventCode(extras.get("eventCode"));
				pushInfo.setTitle(extras.get("title"));
				pushInfo.setAlert(extras.get("alert"));
				if (extras.containsKey("sound")) {
					pushInfo.setSound(extras.get("sound"));
				}
				if (extras.containsKey("customData")) {
					try {
						JSONObject extParam = new JSONObject(extras.get("customData"));
						pushInfo.setCustomData(extParam.toString());
					} catch (Exception e) {
					}
				}
			}
			
			// 무음, 진동 체크
			AudioManager mAudioManager = (AudioManager) getSystemService(AppCustomContextHelper.decode(""));
			// The ringer mode overrides the sound parsed above: silent always replaces it, and
			// vibrate replaces it unless the data's own sound entry already equals the compared
			// value.
			if (mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
				logger.error(KeyBytes.decode("")); // 무음
				pushInfo.setSound(AppCustomContextHelper.decode(""));
			} else if (mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
				logger.error(KeyBytes.decode("")); // 진동

				if (!extras.containsKey("sound") || !extras.get("sound").equals(AppCustomContextHelper.decode(""))) {
					pushInfo.setSound(KeyBytes.decode(""));
				}
			} else if (mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
				logger.error(AppCustomContextHelper.decode("")); // 일반 모드
			}

			Log.d(KeyBytes.decode(""), AppCustomContextHelper.decode("") + pushInfo.getSendSeq());
			
			String resend = extras.get("resend");
			// Concatenation turns a null part into the text "null", e.g. eventCode "E1" and
			// sendSeq "77" give "E177", while a null eventCode gives "null77".
			String pushKey = pushInfo.getEventCode() + pushInfo.getSendSeq();
			
			// 정상 수신 확인
			logger.error(KeyBytes.decode("") + pushInfo.getSendSeq());
			logger.error(AppCustomContextHelper.decode("") + pushInfo.getEventCode());
			logger.error(KeyBytes.decode("") + pushInfo.getTitle());
			logger.error(AppCustomContextHelper.decode("") + pushInfo.getDisplayTitle());
			logger.error(KeyBytes.decode("") + pushInfo.getAlert());
			logger.error(AppCustomContextHelper.decode("") + resend);
			logger.error(KeyBytes.decode("") + extras.get("badge"));
			logger.error(AppCustomContextHelper.decode("") + pushInfo.getCategory());
			logger.error(KeyBytes.decode("") + pushInfo.getType());
			logger.error(AppCustomContextHelper.decode("") + pushInfo.getSendSeq());

			// A null category throws here and the outer catch drops the message. For the matched
			// category, two extra keys (a prefixed one and the bare pushKey) are checked before
			// the general check.
			if (pushInfo.getCategory().equals("")) {

				// 중복 수신 확인
				if (PushStore.contains(SafeOnGCMIntentService.this, KeyBytes.decode("") + pushKey)) {
					return;
				}

				if (PushStore.contains(SafeOnGCMIntentService.this, pushKey)) {
					logger.error(AppCustomContextHelper.decode("") + pushKey);
					return;
				}

			}

			// General duplicate check; this same category+pushKey string is stored further down,
			// so a repeat with the same category, event code and send number stops here before any
			// badge is counted.
			if (PushStore.contains(SafeOnGCMIntentService.this, pushInfo.getCategory() + pushKey)) {
				logger.error(KeyBytes.decode("") + pushKey);
				return;
			}

			// Each matching category and event code pair adds one to its own integer preference,
			// defaulting to 0, so a stored 2 becomes 3.
			if("".equals(pushInfo.getCategory())) {
				if("".equals(pushInfo.getEventCode())) {
					pref.setIntValue("PREF_PUSH_BADGE_BANK_TRANS", pref.getIntValue("PREF_PUSH_BADGE_BANK_TRANS", 0)+1);
				}
				else if("".equals(pushInfo.getEventCode())) {
					pref.setIntValue("PREF_PUSH_BADGE_BANK_MKT", pref.getIntValue("PREF_PUSH_BADGE_BANK_MKT", 0)+1);
				}
				else if("".equals(pushInfo.getEventCode())) {
					pref.setIntValue("PREF_PUSH_BADGE_BANK_MKT", pref.getIntValue("PREF_PUSH_BADGE_BANK_MKT", 0)+1);
				}
			}
			else if("".equals(pushInfo.getCategory())) {
				if("".equals(pushInfo.getEventCode())) {
					pref.setIntValue("PREF_PUSH_BADGE_CARD_TRANS", pref.getIntValue("PREF_PUSH_BADGE_CARD_TRANS", 0)+1);
				}
				else if("".equals(pushInfo.getEventCode())) {
					pref.setIntValue("PREF_PUSH_BADGE_CARD_MKT", pref.getIntValue("PREF_PUSH_BADGE_CARD_MKT", 0)+1);
				}
			}
			else if("".equals(pushInfo.getCategory())) {
				if("".equals(pushInfo.getEventCode())) {
					pref.setIntValue("PREF_PUSH_BADGE_INVEST_TRANS", pref.getIntValue("PREF_PUSH_BADGE_INVEST_TRANS", 0)+1);
				}
				else if("".equals(pushInfo.getEventCode()) ||
						"".equals(pushInfo.getEventCode())) {
					pref.setIntValue("PREF_PUSH_BADGE_INVEST_MKT", pref.getIntValue("PREF_PUSH_BADGE_INVEST_MKT", 0)+1);
				}
			}
			else if("".equals(pushInfo.getCategory())) {
				if("".equals(pushInfo.getEventCode())) {
					pref.setIntValue("PREF_PUSH_BADGE_LIFE_TRANS", pref.getIntValue("PREF_PUSH_BADGE_LIFE_TRANS", 0)+1);
				}
				else if("".equals(pushInfo.getEventCode())) {
					pref.setIntValue("PREF_PUSH_BADGE_LIFE_MKT", pref.getIntValue("PREF_PUSH_BADGE_LIFE_MKT", 0)+1);
				}
			}
			
			// Called after the counters change so it sees the incremented values.
			Utils.updateBadge(SafeOnGCMIntentService.this);

			// 푸시 중복 번호 저장
			PushStore.store(SafeOnGCMIntentService.this, pushInfo.getCategory() + pushKey);

			// The same timestamp becomes the notification's when value and the popup's pushId
			// extra.
			long pushId = System.currentTimeMillis();

			// 푸시 스테이터스바 Notification
			showNotification(SafeOnGCMIntentService.this, pushInfo, pushId);
			
			// 백그라운드면 팝업, 포그라운드면 푸시 작업 수행
			if (!ForegroundChecker.isForeground(this)) {
				logger.info(AppCustomContextHelper.decode(""));
				if (pref.getBooleanValue("KEY_SHOW_POPUP")) {
					showPopup(this, pushInfo, pushId);
				}
			} else {
				logger.info(KeyBytes.decode(""));
				runPushTask(this, pushInfo);
			}

			String action_code = pushInfo.getCategory();
			String sendSeq = pushInfo.getSendSeq();			// 푸쉬 전송번호
			String eventCode = pushInfo.getEventCode();		// 푸쉬 구분코드
			
			smailApp = (SmailApplication) getApplication();

			// A receipt is sent only for the listed categories when the event code differs from
			// the compared value and the application object is available.
			if(!"".equals(eventCode) && smailApp != null && (
					"".equals(action_code) ||
					"".equals(action_code) ||
					"".equals(action_code)) ) {
				
				JSONObject spInfo = smailApp.getSPInfo();
				// When the SP info or its required field is missing, the saved sp_row_id is used
				// through a RecvTask posted to the main looper; if that is empty too, no receipt
				// is sent.
				if(spInfo == null || TextUtils.isEmpty(spInfo.optString(AppCustomContextHelper.decode("")))) {
					String sp_row_id = pref.getValue("sp_row_id");
					
					if(!TextUtils.isEmpty(sp_row_id)) {
						Handler handler = new Handler(Looper.getMainLooper());
						handler.post(new RecvTask(this, sp_row_id, action_code, sendSeq));
					}
				}
				else {
					dispatchPushRecv(action_code, sendSeq);
				}
			}
			
		} catch (Exception e) {

		}
	}
	
	/**
	 * Chooses the API by action code and creates a fresh API object on each call, kept in the
	 * field. The life branch also calls the static LifePushRecv helper with the send number;
	 * unmatched codes do nothing.
	 */
	public void dispatchPushRecv(String action_code, String seq) {
		if("".equals(action_code)) {
			lifeApi = new LifeOpenAPI(this);
			lifeApi.requestPushRecv();
			
			LifePushRecv.lifePushRecvHTTP(seq);
		}
		else if("".equals(action_code)) {
			cardApi = new CardOpenAPI(this);
			cardApi.requestPushRecv(seq);
		}
	}
	
	/**
	 * Persists a non-null, non-empty token to an app-private file; MODE_PRIVATE replaces any
	 * earlier contents. Write errors are swallowed, leaving the old file or none.
	 */
	@Override
	public void onNewToken(String $new) {
		Log.d(KeyBytes.decode(""), AppCustomContextHelper.decode("") + $new);

		try {
			if (null != $new) {
				if ( !$new.isEmpty() ) {
					FileOutputStream fos = this.openFileOutput("" , Context.MODE_PRIVATE);
					fos.write($new.getBytes());
					fos.close();
				}
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onTransactionCanceled(CXTransaction transaction) {

	}

	@Override
	public void onTransactionFailed(CXTransaction transaction,
			CXTransactionException exception) {

	}

	@Override
	public void onTransactionFinished(CXTransaction transaction) {

	}
	
	/**
	 * Builds one channel for the given branch code and registers it. An unmatched branch code
	 * leaves notificationChannel as it was, and that channel is re-registered with the settings
	 * below.
	 */
	private static void createNotificationChannel(String branchCode, Context context) {
		
		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(KeyBytes.decode(""));
		
		if(branchCode.equals(AppCustomContextHelper.decode(""))) {
			notificationChannel = new NotificationChannel(KeyBytes.decode(""), AppCustomContextHelper.decode(""), NotificationManager.IMPORTANCE_HIGH);
			notificationChannel.setDescription(KeyBytes.decode(""));
		} else if(branchCode.equals(AppCustomContextHelper.decode(""))) {
			notificationChannel = new NotificationChannel(KeyBytes.decode(""), AppCustomContextHelper.decode(""), NotificationManager.IMPORTANCE_HIGH);
			notificationChannel.setDescription(KeyBytes.decode(""));
		} else if (branchCode.equals(AppCustomContextHelper.decode(""))) {
			notificationChannel = new NotificationChannel(KeyBytes.decode(""), AppCustomContextHelper.decode(""), NotificationManager.IMPORTANCE_HIGH);
			notificationChannel.setDescription(KeyBytes.decode(""));
		} else if (branchCode.equals(AppCustomContextHelper.decode(""))) {
			notificationChannel = new NotificationChannel(KeyBytes.decode(""), AppCustomContextHelper.decode(""), NotificationManager.IMPORTANCE_HIGH);
			notificationChannel.setDescription(KeyBytes.decode(""));
		}
	
		// Sound URI is a fixed prefix, the package name, "/" and the resource id returned by
		// getRawItem.
		Uri push_audio_uri = Uri.parse(AppCustomContextHelper.decode("") + SystemInfo.getPackageName(context) + "/" + UtilMethod.getRawItem(KeyBytes.decode("")));
		AudioAttributes push_audio_attr = new AudioAttributes.Builder()
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
		
		notificationChannel.setSound(push_audio_uri, push_audio_attr);
		// Channel sound and vibration are applied here at creation; a registered channel keeps the
		// user-visible settings it was created with, which is why showNotification deletes and
		// recreates channels rather than editing them.
		notificationChannel.enableVibration(false);
		mNotificationManager.createNotificationChannel(notificationChannel);
	}
	
	/**
	 * 메세지 노티피케이션 처리
	 * 
	 * @param context
	 * @param pushInfo
	 * @param pushId
	 */
	public static void showNotification(Context context, JsonKeyLookup2 pushInfo, long pushId) {
		
		long[] vibrate = {};
		UsePreference pref = new UsePreference();
		pref.LoadConfig(context);

		try {
			
			// The same number is used as the PendingIntent request code and the notification id,
			// so each push gets its own notification and a separate PendingIntent instead of
			// replacing the last one.
			int pushSeq = nextPushSeq(context);
			Intent pushIntent = new Intent();
			pushIntent.setClass(context, ((Class<?>) SmailPushActivity.class));
			pushIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			pushIntent.putExtra("pushInfo", pushInfo);
			pushIntent.putExtra("pushExecuted", true);

			// This mutates the passed pushInfo, so the popup or PushSyncTask that later receives
			// the same object sees the app title.
			pushInfo.setTitle(context.getResources().getString(R.string.app_title));
			// 상단바에 item 선택 시 Activity 수행
			PendingIntent transitIntent = null;
			// From Android 12 a PendingIntent must declare mutability, so FLAG_IMMUTABLE is passed
			// there and 0 on older versions.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				transitIntent = PendingIntent.getActivity(context, pushSeq, pushIntent, PendingIntent.FLAG_IMMUTABLE);
			} else {
				transitIntent = PendingIntent.getActivity(context, pushSeq, pushIntent, 0);
			}

			NotificationManager notificationManager = (NotificationManager) context.getSystemService(AppCustomContextHelper.decode(""));
			AudioManager am = (AudioManager) context.getSystemService(KeyBytes.decode(""));
			// Notification에 아이콘, 제목, 문구, 전송시간을 지정.
			Notification notification = null;
			Notification.Builder builder = null;

			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				if(notificationManager != null)
				{
					List<NotificationChannel> chnList = notificationManager.getNotificationChannels();
					// Unless exactly four channels exist, all are deleted and the four are
					// recreated. chnList was read before that, so on a first run it is empty, the
					// selection loop below finds nothing, and notificationChannel stays as the
					// last channel created.
					if(chnList.size() != 4) {
						if(chnList.size() != 0) {
							for (NotificationChannel item : chnList) {
								notificationManager.deleteNotificationChannel(item.getId());
							}
						}
						
						createNotificationChannel(AppCustomContextHelper.decode(""), context);
						createNotificationChannel(KeyBytes.decode(""), context);
						createNotificationChannel(AppCustomContextHelper.decode(""), context);
						createNotificationChannel(KeyBytes.decode(""), context);
					}	
					
					// The wanted description defaults to one value and is switched by event code
					// and alert text; it only selects among existing channels.
					String strDesc = AppCustomContextHelper.decode("");
					
					if(pushInfo.getEventCode().equals("") && pushInfo.getAlert().contains(KeyBytes.decode(""))) {
						strDesc = AppCustomContextHelper.decode("");
					} else if(pushInfo.getEventCode().equals("") && pushInfo.getAlert().contains(KeyBytes.decode(""))) {
						strDesc = AppCustomContextHelper.decode("");
					} else if(pushInfo.getEventCode().equals("") 
							|| pushInfo.getEventCode().equals("")
							|| pushInfo.getEventCode().equals("")) {
						strDesc = KeyBytes.decode("");
					}
					
					// Each channel whose description equals strDesc, or is null, is assigned, so
					// the last such match in list order wins.
					for(int cnt = 0; chnList != null && cnt < chnList.size(); cnt++) {
						if(strDesc.equals(chnList.get(cnt).getDescription())) {
							notificationChannel = chnList.get(cnt);
						} else if(chnList.get(cnt).getDescription() == null){
							notificationChannel = chnList.get(cnt);
						}
					}
			     }
				
				builder = new Notification.Builder(context, notificationChannel.getId());
				builder.setChannelId(notificationChannel.getId());
			} else {
				builder = new Notification.Builder(context);
			}
			builder.setContentTitle(pushInfo.getDisplayTitle());
			builder.setContentText(pushInfo.getAlert());
			builder.setTicker(pushInfo.getAlert());
			builder.setContentIntent(transitIntent);
			builder.setWhen(pushId);

			String strPushImg = pushInfo.getImageUrl();
			
			Log.d(TAG,AppCustomContextHelper.decode("")+strPushImg);

			// An image is used only when the URL is non-empty and a bitmap comes back. For
			// example, a 30-character alert takes the custom big layout with title, message and
			// image, while one of up to 24 characters uses BigPictureStyle. Otherwise BigTextStyle
			// shows the full alert.
			if(!TextUtils.isEmpty(strPushImg)) {

				Bitmap bt = UtilMethod.getBitmap(strPushImg);
				if(bt != null){ //이미지 없는경우 코드 처리
					if (pushInfo.getAlert().length() > 24) {
						RemoteViews remoteViews = new RemoteViews(SystemInfo.getPackageName(context), R.layout.custom_notification);
						remoteViews.setTextViewText(R.id.notification_title, pushInfo.getDisplayTitle());
						remoteViews.setTextViewText(R.id.notification_message, pushInfo.getAlert());
						remoteViews.setImageViewBitmap(R.id.imageView, bt);
						builder.setCustomBigContentView(remoteViews);
					}
					else {
						builder.setStyle(new Notification.BigPictureStyle().bigPicture(bt));
					}					
				}
				else {
					builder.setStyle(new Notification.BigTextStyle().bigText(pushInfo.getAlert()));
				}				
			}
			else {
				builder.setStyle(new Notification.BigTextStyle().bigText(pushInfo.getAlert()));
			}
			
			builder.setAutoCancel(true);
			
			// From Lollipop a separate small icon, a large launcher icon and an accent color are
			// set; earlier versions use the launcher icon as the small icon.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
				builder.setSmallIcon(R.drawable.small_icon);
				builder.setColor(Color.parseColor(KeyBytes.decode("")));
			} else {
				builder.setSmallIcon(R.drawable.ic_launcher);
			}
			
			// On Oreo and later the sound comes from the channel. Earlier versions choose it from
			// the trimmed type: "default" adds the default sound, two other values set lights with
			// vibrate or lights only, and any other type is read as a raw resource name.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				notification = builder.build();
				
			} else {
				String type = pushInfo.getType();
				if(type != null)
					type = type.trim();
				
				// An empty or null type takes the default sound branch below.
				if (!TextUtils.isEmpty(type)) {
					if (type.equals("default")) {
						notification = builder.build();
						notification.defaults |= Notification.DEFAULT_SOUND;
					}
					else if (type.equals(AppCustomContextHelper.decode(""))) {
						builder.setVibrate(vibrate);
						notification = builder.build();
						notification.defaults = Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE;
					}
					else if (type.equals(KeyBytes.decode(""))) {
						notification = builder.build();
						notification.defaults = Notification.DEFAULT_LIGHTS;
					}
					else {
						String notiAudio = "";
						int notiAudioId = 0;
						
						// When the type contains the marker text, the marker is removed before
						// looking up the resource; otherwise the whole type is used as the
						// resource name.
						if(pushInfo.getType().contains(AppCustomContextHelper.decode(""))) {
							notiAudio = type.replace(KeyBytes.decode(""), "");
							notiAudioId = UtilMethod.getRawItem(notiAudio);					
						}
						else {
							notiAudio = type;
							notiAudioId = UtilMethod.getRawItem(pushInfo.getType());
						}
						
						// 지정된 사운드 리소스로 알림음 설정
						Log.e(AppCustomContextHelper.decode(""), KeyBytes.decode("") + notiAudio + AppCustomContextHelper.decode("") + notiAudioId);
						Uri soundUri =Uri.parse(KeyBytes.decode("") +
							SystemInfo.getPackageName(context) + "/" + notiAudioId);
						
						builder.setSound(soundUri, AudioManager.STREAM_NOTIFICATION);
						notification = builder.build();
					}
				}
				else {	// 기본벨
					notification = builder.build();
					notification.defaults |= Notification.DEFAULT_SOUND;
				}
			}

			notificationManager.notify(pushSeq, notification);
		} catch (Exception e) {

		}
	}
	
	/** 일련번호생성 */
	public static int nextPushSeq(Context context) {
		final UsePreference pref = new UsePreference();
		pref.LoadConfig(context);
		
		final String strSavedPushSeq = pref.getValue("PREF_PUSH_SEQ");
		
		int pushSeq = 0;
		if (!TextUtils.isEmpty(strSavedPushSeq) && TextUtils.isDigitsOnly(strSavedPushSeq)) {
			pushSeq = Integer.valueOf(strSavedPushSeq) + 1;
		}
		pref.setValue("PREF_PUSH_SEQ", String.valueOf(pushSeq));
		return pushSeq;
	}
	
	/**
	 * 푸시 수신 처리
	 * active 상태일 때 straight 공통부분 수행, 팝업 없음
	 * 
	 * @param context
	 * @param pushInfo
	 */
	private void runPushTask(Context context, JsonKeyLookup2 pushInfo) {
	    // Each foreground push starts its own thread running PushSyncTask, so several pushes can
	    // be processed at the same time.
	    new Thread(new PushSyncTask(this, pushInfo)).start();
	}

	/**
	 * Push Event Push Popup
	 * 
	 * @param context
	 * @param pushInfo
	 * @param pushId
	 */
	private void showPopup(Context context, JsonKeyLookup2 pushInfo, long pushId) {
		Intent intent = new Intent();
		intent.putExtra("pushInfo", pushInfo);
		intent.putExtra("pushId", pushId);
		// A service is not an activity, so starting an activity from it needs
		// FLAG_ACTIVITY_NEW_TASK; SINGLE_TOP lets a popup already on top receive the new intent
		// instead of stacking a copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.setClass(context, PushPopupActivity.class);
		startActivity(intent);		
	}
	
	/**
	 * Returns the given object unchanged when sendSeq or the event code is null. LinkedHashMap
	 * keeps the encoded order as sendSeq then type, with the event code sent under "type". On a
	 * matching response status the object is replaced by the request's push info.
	 */
	public static JsonKeyLookup2 requestPushInfo(Context context,JsonKeyLookup2 pushInfo) {
		String url = AppCustomContextHelper.decode("");
		Map<String, String> map = new LinkedHashMap<String, String>();
		if (pushInfo.getSendSeq() == null || pushInfo.getEventCode() == null) {
			return pushInfo;
		}
		map.put("sendSeq", pushInfo.getSendSeq());
		map.put("type", pushInfo.getEventCode());
		try {
			TelephonyManager telManager = (TelephonyManager) context.getSystemService(KeyBytes.decode(""));
			String tmpUid = telManager.getDeviceId();
			PushRequest request = new PushRequest(context);
			request.setEnabled(true);
			request.setPushInfo(pushInfo);

			request.send(tmpUid, url, MapEncoder.encode(map));
			if (request.getStatus().equals(AppCustomContextHelper.decode(""))) {
				pushInfo = request.getPushInfo();
			}
		} catch (Exception e) {

		}
		return pushInfo;
	}

}
