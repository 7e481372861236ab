/*
 * Runs the app's launch sequence, passing control from one callback to the next rather than
 * returning results. Initialization first checks the push token, optionally after an agent update
 * that answers through mHandler. It then asks for a permission and sends a version-check request.
 * The response leads through update prompts (installApp), notices (noticeProcess) and device
 * checks (checkUnKnownSource) to registration lookups (spRegisterCheck, requestConfirmSp). Finally
 * moveNextActivity and moveNextActivityStep2 route to the introduction, PIN, auth-selection,
 * preview, login or main screen. The steps share mPreference, mApp, mData_versionInfo,
 * mOldPushToken and isUpgradeUser, all of which are set by earlier steps before later ones read
 * them.
 */
package com.selrilia.sswf.smail.activity;

import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;

import dorlato.codeguard.agent.AgentManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lordara.xsafe.INISAFEXSAFE;
import com.package_.ActivityResultCallback;
import com.package_.GcmConstants;
import com.package_.JsonKeyLookup2;
import com.package_.JsonKeys;
import com.package_.SpInfoKeys;
import com.package_.PushStore;
import com.package_.PushTokenStore;
import com.package_.PermissionChecker;
import com.package_.ResponseKeys;
import com.selrilia.security.simpleauth.simpleauth_connector.operation.SAOperationType;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.AppCustomContextHelper;
import com.selrilia.sswf.common.component.cert.usim.USIMResult;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.data.preference.SWPreference;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.module.sso.SSOAppInfo;
import com.selrilia.sswf.smail.Gcm.CheckGCMToken;
import com.selrilia.sswf.smail.Gcm.TokenGCMOldVersion;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.DrawItem.DrawItem;
import com.selrilia.sswf.smail.Util.LogUtil;
import com.selrilia.sswf.smail.Util.SBSplunkMint;
import com.selrilia.sswf.smail.Util.SoFileIntegrityCheckerEx;
import com.selrilia.sswf.smail.Util.SoundManager;
import com.selrilia.sswf.smail.Util.UtilDate;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.Utils;
import com.selrilia.sswf.smail.Util.dialog.NoticeWebViewDialog;
import com.selrilia.sswf.smail.activity.Identification.AuthSelActivity;
import com.selrilia.sswf.smail.activity.introduction.IntroductionActivity;
import com.selrilia.sswf.smail.activity.login.LoginPinActivity;
import com.selrilia.sswf.smail.activity.preview.PreviewActivity;
import com.selrilia.sswf.smail.activity.registerService.RegisterServiceTitle;
import com.selrilia.sswf.smail.telsarix.AntiVirusManager;
import com.selrilia.sswf.smail.common.SimpleAuthSnippet;
import com.selrilia.sswf.smail.common.SmailBaseActivity;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.dataservice.DataServiceWrapper;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;
import com.selrilia.sswf.smail.net.DataRequest;
import com.selrilia.sswf.smail.net.DataRequestListener;
import com.selrilia.sswf.smail.openapi.KakaoUtil;
import com.selrilia.sswf.smail.openapi.SPAutoDrop;
import com.selrilia.sswf.smail.openapi.SPCIRequest;
import com.selrilia.sswf.smail.openapi.SPPushRegist;
import com.selrilia.sswf.smail.openapi.SPRegistCheck;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launch screen. Every step below either shows a dialog whose buttons pick the next step, starts a
 * network request whose listener picks it, or leaves for another activity, so the order of calls
 * is fixed by these callbacks.
 */
public class IntroActivity extends SmailBaseActivity {

	private static final int REQ_VERSION = 10001;
	private static final int REQ_MAIN_NOTICE = 10002;
	private static final int REQ_ROOTING = 10003;
	private static final int REQ_TOKENREFRESH = 10003;
	private final String SCREEN_ID = "";

	/**
	 * Created in onCreate_init or in mHandler, always before the CheckGCMToken listener that calls
	 * initActivity exists, so initActivity never sees it null.
	 */
	private SmailIntroDataService service;
	private UsePreference mPreference;


	// 푸시 토큰 갱신 용
	private CheckGCMToken mCheckGCM;
	/**
	 * Assigned only when Constants.isCodeGuard is set; the flow then waits for mHandler to receive
	 * REQUEST_FOR_CGUPDATE before continuing.
	 */
	private AgentManager agentManager;
	/**
	 * Both are set in onCreate_init; mContext is what every DataRequestListener below returns from
	 * getContext.
	 */
	public  SmailApplication mApp;
	public  Context mContext;

	/**
	 * The next four constants are used only by moveAppInfo to build the app-details intent for the
	 * running API level.
	 */
	private static final String SCHEME = "";
	private static final String APP_PKG_NAME_21 = "";
	private static final String APP_PKG_NAME_22 = "pkg";
	private static final String APP_DETAILS_PACKAGE_NAME = "";
	private static final String APP_DETAILS_CLASS_NAME = "";

	/**
	 * Names of the method and field that isNotificationEnabled looks up on AppOpsManager by
	 * reflection.
	 */
	private static final String CHECK_OP_NO_THROW = "";
	private static final String OP_POST_NOTIFICATION = "";

	/**
	 * Package-name fragment passed to isPackage from installApp.
	 */
	public static String PACKAGE_NAME_TSTORE = "";

	private static final int MY_PERMISSION_REQUEST_CODE = 1;
	/**
	 * Static and reassigned on each setNotificationChannel call; it holds only the channel most
	 * recently built.
	 */
	private static NotificationChannel mChannel;
	/**
	 * Push token read before CheckGCMToken runs; spRegisterCheck compares it with the current
	 * token to detect a refresh that happened during launch.
	 */
	private String mOldPushToken;
	/**
	 * Version response saved by the version-check listener and reused when onActivityResult gets
	 * request code 7000.
	 */
	private JSONObject mData_versionInfo;
	/**
	 * Set in moveNextActivity and read later by loginProcess to update the stored flags for
	 * upgraded users.
	 */
	private boolean isUpgradeUser = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When the inherited isNeedRequestPermissionCheck flag is set, onCreate does not run
		// onCreate_init, so no field set there is ready at this point.
		if(!isNeedRequestPermissionCheck){
			onCreate_init();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// mCheckGCM is null until one of the init paths creates it, so each lifecycle hook guards
		// the call.
		if(mCheckGCM != null) {
			mCheckGCM.unRegisterReceiver();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if(mCheckGCM != null) {
			mCheckGCM.unRegisterReceiver();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The receiver is registered again on every resume and unregistered on pause and destroy,
		// so it only listens while the screen is in the foreground.
		if(mCheckGCM != null) {
			mCheckGCM.registerReceiver();
		}
	}

	/**
	 * Either blocks launch with a dialog when the setting read by isDoNotKeepActivities is on, or
	 * requests a permission and starts the version check once it is granted.
	 */
	private void initActivity(){
		showLoadingBar();
		boolean isDevelop = isDoNotKeepActivities(this);
		log.debug(LogUtil.decodeString("") + isDevelop);
		// The dialog's listener opens developer options and then exits, so the launch flow never
		// continues on this path.
		if(isDevelop){
			alert.showCustomAlert(
					SPAutoDrop.decodeString(""),
					LogUtil.decodeString(""),
					"",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							goDevelopmentOptions(IntroActivity.this);
							exitApp();
						}
					}, "", null, false, true, false);

		} else {

		PermissionChecker.requestPermission(SPAutoDrop.decodeString(""), LogUtil.decodeString(""), new ActivityResultCallback() {
			@Override
			public void listener(int result) {
				// Only a positive result from checkPermission continues the flow; otherwise
				// nothing in this method moves on.
				if(PermissionChecker.checkPermission(IntroActivity.this, result, alert)){
					service.requestStartVersionCheck();
				}
			}
		});
	}
	}

	/**
	 * Builds the screen, reconciles the stored login setting with device security, rebuilds
	 * notification channels once, and then starts token checking directly or through the agent
	 * update.
	 */
	private void onCreate_init() {
		setContentView(R.layout.activity_intro);

		mApp = (SmailApplication) getApplication();
		mContext = this.getContext(); 

		// 푸시 토큰 갱신을 위한 로직
		mOldPushToken = PushStore.getInstance().getToken();

		mPreference = new UsePreference();
		mPreference.LoadConfig(this);

		SimpleAuthSnippet snippet = new SimpleAuthSnippet();

		// isDeviceSecure is evaluated twice; SmailConst.IS_SECURE is only ever set to true here,
		// never back to false.
		if (snippet.isDeviceSecure(getContext()))
			SmailConst.IS_SECURE = snippet.isDeviceSecure(getContext());

		// If the device is not reported secure but a stored option is on, that option is turned
		// off, the stored int is reset to 0 and the login type is set to 3, so later steps do not
		// rely on it.
		if (!SmailConst.IS_SECURE && mPreference.getBooleanValue("")) {
			mPreference.setIntValue("", 0);
			mApp.setLoginType(3);
			mPreference.setBooleanValue("", false);
		}

		// Runs only on API 26+ and only while at least one of two stored flags is unset. Both
		// flags are set at the end, so the delete-and-rebuild normally happens once.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
				if((!mPreference.getBooleanValue("") || !mPreference.getBooleanValue(""))){
				NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(LogUtil.decodeString(""));
				List<NotificationChannel> list = notificationManager.getNotificationChannels();

				// Every existing channel of the app is deleted before the four channels are
				// created again with new ids by setNotificationChannel.
				if(list != null) {
					for(int i=0;i<list.size();i++){
						notificationManager.deleteNotificationChannel(list.get(i).getId());
					}
				}

				setNotificationChannel(SPAutoDrop.decodeString(""));
				setNotificationChannel(LogUtil.decodeString(""));
				setNotificationChannel(SPAutoDrop.decodeString(""));
				setNotificationChannel(LogUtil.decodeString(""));

				mPreference.setBooleanValue("",true);
				mPreference.setBooleanValue("",true);
			}
		}

		showLoadingBar();

		// In this branch the flow pauses until the agent posts REQUEST_FOR_CGUPDATE to mHandler,
		// which then does the same setup as the else branch.
		if (Constants.isCodeGuard) {
			agentManager = AgentManager.getInstance();
			agentManager.init(this.getApplicationContext(),
					this.getApplicationContext().getPackageName(),
					SystemInfo.getVersionName(this.getApplicationContext()),
					SmailConst.getURL(SPAutoDrop.decodeString("")),

					mHandler, REQUEST_FOR_CGUPDATE, 60000);
        } else {
			// The service is told not to show its own loading bar, since showLoadingBar was
			// already called above.
			service = new SmailIntroDataService(this);
			service.setShowLoadingBar(false);
			// 푸시 토큰 갱신을 위한 로직
			mCheckGCM = new CheckGCMToken(this, new TokenGCMOldVersion(GcmConstants.L), new CheckGCMToken.ResultListener() {
				@Override
				public void onSuccess() {
					initActivity();
				}
			});
			// The receiver is registered before check() is called; the listener's onSuccess is the
			// only way on to initActivity from here.
			mCheckGCM.registerReceiver();
			mCheckGCM.check();
		}
	}
	/**
	 * Instance initializers run before onCreate, so this is already 101 when mHandler compares
	 * against it, even though it is declared after its use in onCreate_init.
	 */
	private int REQUEST_FOR_CGUPDATE = 101;
	/**
	 * Created with the no-argument constructor, so it is bound to the thread creating the
	 * activity. Messages whose what is not REQUEST_FOR_CGUPDATE are ignored.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == REQUEST_FOR_CGUPDATE) {
				// The storage options are set before the data service is created. Unlike the
				// direct path, this path does not call setShowLoadingBar(false).
				INISAFEXSAFE.setUseBothStorage();
				INISAFEXSAFE.setUseTwoFactorEncryption(false);
				service = new SmailIntroDataService(IntroActivity.this);
				// 푸시 토큰 갱신을 위한 로직
				mCheckGCM = new CheckGCMToken(IntroActivity.this, new TokenGCMOldVersion(GcmConstants.L), new CheckGCMToken.ResultListener() {
					@Override
					public void onSuccess() {
						initActivity();
					}
				});
				mCheckGCM.registerReceiver();
				mCheckGCM.check();
			}
		}
	};


	/**
	 * Returns true when the first six characters parse as a double. Example: "19900101" gives
	 * "199001", which parses, so the result is true. "9001" is shorter than 6, so false. A null
	 * argument throws.
	 */
	public static boolean isStringDouble(String s) {

		if(s.length() < 6) {
			return false;
		}
		String preIdNo = s.substring(0,6);
		try {
			Double.parseDouble(preIdNo);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Data service bound to this activity as its DataServiceListener; fcmToken holds the token
	 * used in the version-check requests.
	 */
	public  class SmailIntroDataService extends DataServiceWrapper{

		public SmailIntroDataService(DataServiceListener listener) {
			super(listener);
		}

		public String fcmToken = "";

		/**
		 * Does three things in order: starts an asynchronous FCM token fetch, resends device info
		 * when any stored stamp is out of date, and sends the version request whose listener
		 * continues the flow.
		 */
		public void requestStartVersionCheck(){
			// FCM RegId를 취득한다
			try {
				FirebaseMessaging.getInstance().getToken()
						.addOnCompleteListener(new OnCompleteListener<String>() {
							@Override
							public void onComplete(Task<String> task) {
								try {
									if (!task.isSuccessful()) {
										return;
									}

									// Get new FCM registration token
									String token = task.getResult();
									// A null or empty token is neither stored nor written.
									if(token != null && !token.isEmpty()){
										fcmToken = token;
										FileOutputStream fos = getContext().openFileOutput("", Context.MODE_PRIVATE);
										fos.write(token.getBytes());
										fos.close();
									}

								} catch (Exception e) {
								}
							}
						});
			} catch (Exception e) {
			}

			// The answer above comes only after this method: compare and store the token the push client last received.
			fcmToken = PushTokenStore.getToken(getContext());

			SWPreference pref = new SWPreference(getContext());

			UsePreference smailPref = new UsePreference();
			smailPref.LoadConfig(getContext());

			// The whole refresh block is gated on a stored flag; when it is off, only a log line
			// is printed.
			if (smailPref.getBooleanValue("")) {

				System.out.println(DrawItem.decodeString(""));

				//프리퍼런스에 저장되어 있는 버전명, OS 버전, 토큰값이 현재 값과 동일하면 서버에 전달하지 않는다.
				//최초 설치시에는 Preference에 정보가 없을것이므로 서버에 전달.
				if(!pref.getString(DrawItem.decodeString(""))
						.equals(DrawItem.decodeString("") + SystemInfo.getVersionName(getContext()))
						|| !pref.getString(DrawItem.decodeString("")).equals(Build.VERSION.RELEASE)
						|| !pref.getString(DrawItem.decodeString("")).equals(fcmToken)) {

					System.out.println(DrawItem.decodeString(""));

					// The three stamps are written before the request is sent, and its listener
					// ignores both outcomes, so the info is sent again only when the version, OS
					// release or token changes.
					pref.putData(DrawItem.decodeString(""), DrawItem.decodeString("") + SystemInfo.getVersionName(getContext()));
					pref.putData(DrawItem.decodeString(""), Build.VERSION.RELEASE);
					pref.putData(DrawItem.decodeString(""), fcmToken);

					UsePreference pref1 = new UsePreference();
					pref1.LoadConfig(IntroActivity.this);

					String idkey = pref1.getValue("");

					if(!"".equals(idkey)){
						try {
							JSONObject jsonDataSet = new JSONObject();
							jsonDataSet.put(DrawItem.decodeString(""), DrawItem.decodeString(""));

							// Data Set
							JSONObject userInfo = new JSONObject();
							userInfo.put(DrawItem.decodeString(""), DrawItem.decodeString(""));
							userInfo.put(DrawItem.decodeString(""), DrawItem.decodeString(""));

							userInfo.put(DrawItem.decodeString(""), SystemInfo.getVersionName(getContext()));

							LoginUtils.addAndroidCommonParams(userInfo, getContext());

							LoginUtils.addPollingParams(userInfo, getContext());

							// Entity
							JSONObject entitys = new JSONObject();
							entitys.put("", jsonDataSet);
							entitys.put("", userInfo);

							DataRequest excuteRequest = new DataRequest();

							excuteRequest.setRequestListener(new DataRequestListener() {
								public void onSuccessDataService(JSONObject jsonData) {
								}

								public void onFailDataService(JSONObject jsonData) {
								}

								public Context getContext() {
									return IntroActivity.this.mContext;
								}
							});

							excuteRequest.requestJson(SmailConst.getNEXTURL(), entitys, "", false);

						} catch (JSONException e) {
							System.out.println(DrawItem.decodeString(""));
						}
					}

			}

			} else {
				System.out.println(DrawItem.decodeString(""));
			}

			// END FCM RefreshToken Version Check

			SBSplunkMint.event(DrawItem.decodeString(""), DrawItem.decodeString(""), "00000", DrawItem.decodeString(""));

			// On success the version info goes to BaseApplication and into mData_versionInfo, a
			// stored flag is set, and checkUpdate decides between update and notice. On failure
			// the server message is shown in a system kill alert.
			DataRequestListener reqListner = new DataRequestListener(){

				public void onSuccessDataService(JSONObject jsonData){
					
					SBSplunkMint.event(USIMResult.decodeString(""),SSOAppInfo.decodeString(""),"00000","");
					
					mData_versionInfo = jsonData.optJSONObject("");
					// BaseApplication에 버전 정보 공유
					((BaseApplication)getApplication()).setVersionInfo(mData_versionInfo);

					// 버전 업데이트 체크를 마쳤으면, Preference에저장.
					mPreference.setBooleanValue("", true);
					checkUpdate(mData_versionInfo);
				}

				public void onFailDataService(JSONObject jsonData){
					IntroActivity.this.alert.showSystemKillAlert(jsonData.optString(SSOAppInfo.decodeString("")));
				}

				@Override
				public Context getContext() {
					return IntroActivity.this.mContext;
				}
			};

			JSONObject jsonDataSet = new JSONObject();
			try {
				jsonDataSet.put(DrawItem.decodeString(""), DrawItem.decodeString(""));
				
				// Data Set
				JSONObject userInfo = new JSONObject();
				userInfo.put(DrawItem.decodeString(""), DrawItem.decodeString(""));
				userInfo.put(DrawItem.decodeString(""), DrawItem.decodeString(""));
				userInfo.put(DrawItem.decodeString(""), SystemInfo.getVersionName(getContext()));
				userInfo.put("", DrawItem.decodeString(""));
				userInfo.put("", SystemInfo.getVersionName(getContext()));
				userInfo.put(DrawItem.decodeString(""), DrawItem.decodeString(""));
				userInfo.put(DrawItem.decodeString(""), "");

				// Entity
				JSONObject entitys = new JSONObject();
				entitys.put("", jsonDataSet);
				entitys.put("", userInfo);
				DataRequest excuteRequest = new DataRequest();
				excuteRequest.setRequestListener(reqListner);

				// The flow continues only from reqListner; nothing after this call depends on the
				// response.
				excuteRequest.requestJson(SmailConst.getNEXTURL(),entitys,DrawItem.decodeString(""), true, false);

			} catch(JSONException e){
				System.out.println(DrawItem.decodeString(""));
			}
		}
	}

	/**
	 * 버전 정보 취득 Callback
	 */
	private void checkUpdate(JSONObject jsonData){
		// Example: if updateProcess returns the first code, installApp runs. If it returns the
		// second code, installApp runs only when the named field is non-empty. Any other result
		// goes to noticeProcess.
		String updateYn = updateProcess(jsonData);
		if(SPAutoDrop.decodeString("").equals(updateYn) ){
			installApp(jsonData);
		}else if(LogUtil.decodeString("").equals(updateYn) && !StringUtil.isEmptyString(jsonData.optString(SPAutoDrop.decodeString("")))) {
			installApp(jsonData);
		}else {
			noticeProcess(jsonData);
		}
	}
	
	/**
	 * Compares localVer from the response with the installed versionName of another package, part
	 * by part. Only if localVer is higher does it show a dialog; otherwise it falls through to
	 * checkUpdate.
	 */
	private void checkV3Update(JSONObject jsonData){

		final String v3_forceYN = jsonData.optString(SPAutoDrop.decodeString(""));
		String updateYn = jsonData.optString(LogUtil.decodeString(""));
		String noticeMsg = jsonData.optString(SPAutoDrop.decodeString(""));
		String localVer = jsonData.optString(LogUtil.decodeString(""));
		String v3_UpdayteVer = jsonData.optString(SPAutoDrop.decodeString("")).toUpperCase();
		PackageInfo pInfo = null;
		String curVer = null;
		try {
			pInfo = getPackageManager().getPackageInfo(LogUtil.decodeString(""), PackageManager.GET_META_DATA);
			curVer = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			curVer = SPAutoDrop.decodeString("");
		}
		// Without a local version there is nothing to compare, so the normal update check runs.
		if(StringUtil.isEmptyString(localVer)) {
			checkUpdate(jsonData);
			return;
		} else {
			boolean isUpdate = false;
			log.debug(LogUtil.decodeString(""));
			log.debug(SPAutoDrop.decodeString("") + v3_forceYN);
			log.debug(LogUtil.decodeString("") + updateYn);
			log.debug(SPAutoDrop.decodeString("") + noticeMsg);
			log.debug(LogUtil.decodeString("") + localVer);
			log.debug(SPAutoDrop.decodeString("") + curVer);

			log.debug(LogUtil.decodeString("") + v3_UpdayteVer);
			log.debug(SPAutoDrop.decodeString("") );
			String[] str1_array = localVer.split(LogUtil.decodeString(""));
			String[] str2_array = curVer.split(SPAutoDrop.decodeString(""));

			// Compares up to the longer of the two part lists, with missing parts counting as 0.
			// Example: [2,10,1] against [2,9] compares 2=2, then 10>9, so overLocal becomes true.
			// Non-numeric parts make Integer.parseInt throw.
			int size = (str1_array.length < str2_array.length )? str2_array.length:str1_array.length;
			boolean overLocal = false;

			for(int i=0; i<size;i++) {
				int s_v = (str1_array.length >i)? Integer.parseInt(str1_array[i]):0;
				int sv_v = (str2_array.length > i)? Integer.parseInt(str2_array[i]):0;
				if(s_v > sv_v) {
					overLocal = true;
					break;
				} else if(s_v < sv_v) {
					break;
				}

			}
			isUpdate = overLocal;
			if(!isUpdate) {
				checkUpdate(jsonData);
				return;
			}

			// Falls back to a fixed message when the response has no notice text.
			updateYn = (StringUtil.isEmptyString(noticeMsg))? LogUtil.decodeString(""):noticeMsg;

			alert.showCustomAlert(SPAutoDrop.decodeString(""),
					updateYn, "",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// The first button opens the URI returned by the lookup and then
							// exits, so the launch never continues past it.
							Intent mintent=new Intent(SPCIRequest.decodeString(""));
							mintent.setData(Uri.parse(JsonKeyLookup2.lookup("")));
							startActivity(mintent);
							exitApp();

						}
					}, "",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int w) {
							// Depending on v3_forceYN, the second button either resumes the normal
							// update check or exits the app.
							if(!"".equals(v3_forceYN)) {
								checkUpdate(jsonData);
								return;
							} else {

							exitApp();
							}
						}
					}, false, false, true);
		}
	}

	/**
	 * Applies three gates in order: a native library integrity check (only when
	 * Constants.isUnknownSourceCheck is set), notification permission, and a system setting. A
	 * failing gate shows a dialog; passing them leads to spRegisterCheck.
	 */
	private void checkUnKnownSource(final JSONObject jsonData) {
		// An integrity failure offers only an exit button.
		if(Constants.isUnknownSourceCheck && !SoFileIntegrityCheckerEx.check(IntroActivity.this)) {
			closeLoadingBar();
			alert.showCustomAlert(SPAutoDrop.decodeString(""), LogUtil.decodeString(""), "", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {			
					exitApp();
				}
			}, "", null, false, false, false);

			return;
		}

		// Push 수신 여부 체크
		log.error(SPAutoDrop.decodeString(""));
		
		// The first button opens this app's info screen and exits; the second continues to
		// spRegisterCheck, so launch can go on with notifications still off.
		if(!isNotificationEnabled(this)) {

			closeLoadingBar();
			alert.showCustomAlert(LogUtil.decodeString(""),
					SPAutoDrop.decodeString(""),
					"",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							moveAppInfo(getContext(), getPackageName());
							exitApp();
						};
					},
					"", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int w) {
							spRegisterCheck();
						}
					}, false, false, true);
			return;
		}

		// Reads a system setting with default 0, so a device without the setting skips this block.
		int stay_pic = Settings.System.getInt(getContentResolver(), LogUtil.decodeString(""), 0);

		// Below API 26 the user gets a dialog: on API 14 to 25 its first button launches one
		// settings intent, and below 14 another. In both cases the second button continues to
		// spRegisterCheck.
		if(stay_pic != 0) {
			log.info(SPAutoDrop.decodeString("") + Build.VERSION.SDK_INT + LogUtil.decodeString(""));
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				spRegisterCheck();
			} else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
				closeLoadingBar();
				alert.showCustomAlert(SPAutoDrop.decodeString(""),
						LogUtil.decodeString(""),
						"",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								Intent intent = new Intent(AntiVirusManager.decodeXor(""));
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);

								exitApp();
							};

						},
						"", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int w) {
								spRegisterCheck();

							}
						}, false, false, true);
				return;
			}else{
				// 낮은 버전일 경우 설정 화면으로 이동
				closeLoadingBar();
				alert.showCustomAlert(SPAutoDrop.decodeString(""),
						LogUtil.decodeString(""),
						"",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {

								Intent intent = new Intent(UtilDate.decodeString(""));
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);

								exitApp();
							};

						},
						"", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int w) {
								spRegisterCheck();
							}
						}, false, false, true);
					return;
			}
		}

		spRegisterCheck();

	}

	/**
	 * Decides from stored values whether a server lookup is needed. Either it fills spInfo from
	 * the server and chains SPRegistCheck, SPPushRegist and requestConfirmSp, or it fills
	 * placeholder values and goes straight to moveNextActivity.
	 */
	private void spRegisterCheck(){

		//BatteryOptimizations 최적화 해제 인동의 체크
		PowerManager pwrm = (PowerManager)getSystemService(LogUtil.decodeString(""));
		String name = getApplicationContext().getPackageName();
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){

			pwrm.isIgnoringBatteryOptimizations(name);

		}
		// The preference is loaded with the application object as its context, so mApp must
		// already be set by onCreate_init.
		UsePreference pref = new UsePreference();
		pref.LoadConfig(mApp);

		String flg = pref.getValue("");
		String eleNo = pref.getValue("");

		try {
			JSONObject spInfo = new JSONObject();
			spInfo.put(SPAutoDrop.decodeString(""), ("".equals(flg) ? "":""));
			// This replaces the application's spInfo object; the later steps fetch it again with
			// getSPInfo and add keys to it.
			mApp.setSpInfo(spInfo);
		} catch (JSONException e) {
		}

		if("".equals(flg)){

			// Without a stored eleNo the auth selection screen opens for result 4000.
			// onActivityResult handles only the error and cancel codes for that request.
			if(TextUtils.isEmpty(eleNo)){

				Intent intent = new Intent(this, AuthSelActivity.class);
				intent.putExtra("", 0);
				startActivityForResult(intent, 4000);

				return;
			}

			JSONObject jsonDataSet = new JSONObject();
			try {
				jsonDataSet.put(LogUtil.decodeString(""), SPAutoDrop.decodeString(""));

				// Data Set
				JSONObject userInfo = new JSONObject();
				LoginUtils.addAndroidCommonParams(userInfo, mApp);
				LoginUtils.addDataSetKTB(userInfo, mApp);
				userInfo.put(LogUtil.decodeString(""), eleNo);

				// Entity
				JSONObject entitys = new JSONObject();
				entitys.put("", jsonDataSet);
				entitys.put("", userInfo);

				DataRequest excuteRequest = new DataRequest();
				excuteRequest.setRequestListener(new DataRequestListener() {

					@Override
					public void onSuccessDataService(JSONObject jsonData) {

						JSONObject dataSet = jsonData.optJSONObject("");

						try {

							// The server's data set supplies three spInfo keys and two
							// identification keys; setSPUserInfo and setInfoIdentify publish them
							// before the registration check runs.
							JSONObject spInfo = mApp.getSPInfo();
							spInfo.put(SpInfoKeys.lookup(""), dataSet.optString(ResponseKeys.lookup("")));
							spInfo.put(SpInfoKeys.lookup(""), dataSet.optString(ResponseKeys.lookup("")));
							spInfo.put(SpInfoKeys.lookup(""), dataSet.optString(ResponseKeys.lookup("")));
							SmailApplication.setSPUserInfo(spInfo);

							JSONObject infoIdentify = new JSONObject();
							infoIdentify.put(SpInfoKeys.lookup(""), dataSet.optString(ResponseKeys.lookup("")));
							infoIdentify.put(SpInfoKeys.lookup(""), dataSet.optString(ResponseKeys.lookup("")));
							mApp.setInfoIdentify(infoIdentify);

						} catch (JSONException e) {
						}

						// Callbacks nest in a fixed order: registCheck completes, its flags are
						// written into spInfo, and push registration runs; only then does
						// requestConfirmSp start.
						new SPRegistCheck(mApp).registCheck(new SPRegistCheck.SPRegistCheckListener() {

							@Override
							public void onComplete(boolean isCertification, boolean isForeignBank, boolean isShinhanBank, boolean isFlatForm) {

								try {
									JSONObject spInfo = mApp.getSPInfo();
									spInfo.put(UtilDate.decodeString(""), isCertification ? "":"");
									spInfo.put(JsonKeyLookup2.lookup(""), isForeignBank ? "":"");
									spInfo.put(UtilDate.decodeString(""), !isShinhanBank ? "":"");
									spInfo.put(JsonKeyLookup2.lookup(""), "");
								} catch (JSONException e) {
								}

								// The flag is raised only when a token was stored at launch and
								// differs from the current one; a first-time token does not count
								// as a change.
								if(!TextUtils.isEmpty(mOldPushToken) && !mOldPushToken.equals(PushStore.getInstance().getToken())){

									SmailApplication.mIsPushTokenChanged = true;
								}

								new SPPushRegist(mApp).pushRegist(new SPPushRegist.OnPushRegistListener() {

									@Override
									public void onFinished() {

										requestConfirmSp();
									}
								});
							}
						});
					}

					@Override
					public void onFailDataService(JSONObject jsonData) {

						closeLoadingBar();
						String resultMsg = jsonData.optString(ResponseKeys.lookup(""));
						getAlert().showCustomAlert(getString(R.string.smail_alert_title_notice), resultMsg, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The stored int is set to 0 and read straight back, so
								// moveLoginForSave receives 0 after the stored option has been
								// turned off.
								UsePreference pref1 = new UsePreference();
								pref1.LoadConfig(IntroActivity.this);

								pref1.setBooleanValue("", false);
								pref1.setIntValue("", 0);
								LoginUtils.moveLoginForSave(IntroActivity.this, pref1.getIntValue("", 0));
							}
						}, true);
					}

					@Override
					public Context getContext() {
						return IntroActivity.this.mContext;
					}
				});

				excuteRequest.requestJson(SmailConst.getNEXTURL(), entitys, "", true, false);

			} catch (JSONException e) {
				System.out.println(SPAutoDrop.decodeString(""));
			}
		} else {

			// This path makes no server call: four spInfo keys get fixed values and the flow moves
			// on directly.
			try {
				mApp.getSPInfo().put(LogUtil.decodeString(""), "");
				mApp.getSPInfo().put(SPAutoDrop.decodeString(""), "");
				mApp.getSPInfo().put(LogUtil.decodeString(""), "");
				mApp.getSPInfo().put(SPAutoDrop.decodeString(""), "");
			} catch (JSONException e) {
			}

			moveNextActivity();
		}
	}

	/**
	 * Sends two identifiers, one from spInfo and one from the identification info, plus common
	 * params. On success it publishes user details and two stored flags, then calls
	 * moveNextActivity. On failure it shows an error whose only button exits.
	 */
	public void requestConfirmSp(){

		try {
			JSONObject jsonDataSet = new JSONObject();
			jsonDataSet.put(LogUtil.decodeString(""), SPAutoDrop.decodeString(""));

			// Data Set
			JSONObject userInfo = new JSONObject();
			userInfo.put(LogUtil.decodeString(""), getSmailApplication().getSPInfo().optString(SPAutoDrop.decodeString("")));
			userInfo.put(LogUtil.decodeString(""), mApp.getInfoIdentify().optString(SPAutoDrop.decodeString("")));

			LoginUtils.addCommonParams(userInfo, getContext());

			// Entity
			JSONObject entitys = new JSONObject();
			entitys.put("", jsonDataSet);
			entitys.put("", userInfo);

			DataRequest excuteRequest = new DataRequest();

			excuteRequest.setRequestListener(new DataRequestListener() {

				@Override
				public void onSuccessDataService(JSONObject jsonData) {

					// Any exception while parsing is swallowed, and then moveNextActivity is never
					// reached.
					try {

						JSONObject shinhanInfo = jsonData.optJSONObject("");

						mApp.setShinhanPlusInfo(shinhanInfo);

						int recordCnt = Integer.parseInt(StringUtil.isEmptyString(shinhanInfo.optString(JsonKeys.lookup(""))) ? "":shinhanInfo.optString(AppCustomContextHelper.decodeString("")));

						// Only the first record is read, and only when the count is positive; with
						// no records the flow goes straight to moveNextActivity.
						if(recordCnt > 0){

							JSONArray recordList = shinhanInfo.optJSONArray(JsonKeys.lookup(""));
							JSONObject info = recordList.getJSONObject(0);

							String userName = StringUtil.isEmptyString(info.optString(AppCustomContextHelper.decodeString(""))) ? "":info.optString(JsonKeys.lookup(""));
							String mobilePhoneNo = StringUtil.isEmptyString(info.optString(AppCustomContextHelper.decodeString(""))) ? "":info.optString(JsonKeys.lookup(""));
							String shShInpPlus = StringUtil.isEmptyString(shinhanInfo.optString(AppCustomContextHelper.decodeString(""))) ? "":shinhanInfo.optString(JsonKeys.lookup(""));
							String userId = StringUtil.isEmptyString(info.optString(AppCustomContextHelper.decodeString(""))) ? "":info.optString(JsonKeys.lookup(""));
							String custBirth = StringUtil.isEmptyString(info.optString(AppCustomContextHelper.decodeString(""))) ? "":info.optString(JsonKeys.lookup(""));

							SHSPUser.instance().put(AppCustomContextHelper.decodeString(""), userId);
							SHSPUser.instance().put(JsonKeys.lookup(""), userName);
							SHSPUser.instance().put(AppCustomContextHelper.decodeString(""), mobilePhoneNo);

							// The birth value is cut to its first six characters only when they
							// are numeric. Example: "19900101" is stored as "199001", and
							// "unknown" is stored as an empty string.
							SHSPUser.instance().put(JsonKeys.lookup(""), isStringDouble(custBirth) ? custBirth.substring(0, 6) : "");

							UsePreference preference = new UsePreference();
							preference.LoadConfig(getContext());

							// One stored flag records whether both the name and the phone number
							// match fixed values; the other records the value of shShInpPlus.
							if((AppCustomContextHelper.decodeString("").equals(userName) || "".equals(userName)) && (JsonKeys.lookup("").equals(mobilePhoneNo) || AppCustomContextHelper.decodeString("").equals(mobilePhoneNo))){

								preference.setBooleanValue("", true);
							}else{

								preference.setBooleanValue("", false);
							}

							if("".equals(shShInpPlus)){

								preference.setBooleanValue("", true);
							}else{

								preference.setBooleanValue("", false);
							}
						}

						moveNextActivity();

					} catch (Exception e) {
					}
				}

				@Override
				public void onFailDataService(JSONObject jsonData) {

					closeLoadingBar();

					try {

						// Picks the environment label: isDevelop with isCheckup gives the first,
						// isDevelop alone the second, and neither the third. The label goes into
						// both the alert text and the logged event.
						String envInfo = Constants.isDevelop ? (Constants.isCheckup ? JsonKeys.lookup("") :AppCustomContextHelper.decodeString("")):JsonKeys.lookup("");
						String msg = String.format(AppCustomContextHelper.decodeString(""),
								jsonData.optString(JsonKeys.lookup(""))
								, jsonData.optString(AppCustomContextHelper.decodeString(""))
								, envInfo);
						alert.showCustomAlert(JsonKeys.lookup(""),msg,"", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								exitApp();
							}
						}, "", null, false, false, false);
						SBSplunkMint.event(AppCustomContextHelper.decodeString(""), JsonKeys.lookup("") + envInfo, "", msg);
					} catch (Exception e) {

					}
				}

				@Override
				public Context getContext() {
					return IntroActivity.this.mContext;
				}
			});

			excuteRequest.requestJson(SmailConst.getNEXTURL(), entitys, "", true, false);

		} catch (JSONException e) {
			System.out.println(LogUtil.decodeString(""));
		}
	}

	/**
	 * Push 설정
	 * @return
	 */
	private String getRegIdFromPref() {
		// Reads the registration id from named shared preferences, returning an empty string when
		// it is absent.
		SharedPreferences sp = getSharedPreferences(LogUtil.decodeString(""), 0);
		String regid = sp.getString(SPAutoDrop.decodeString(""), "");
		return regid;
	}

	/**
	 * Uses three response fields. noticeMsgGubun can skip notices entirely, popupYN can show a
	 * blocking notice, and otherwise the saved sequence and date decide whether the notice is
	 * shown before checkUnKnownSource runs.
	 */
	private void noticeProcess(JSONObject jsonData){
		final String noticeMsgGubun = jsonData.optString(LogUtil.decodeString(""));
		final String mainNoticeMsg = jsonData.optString(SPAutoDrop.decodeString(""));
		final String mainNoticeUrl = jsonData.optString(LogUtil.decodeString(""));

		String popupYN = jsonData.optString(SPAutoDrop.decodeString(""));

		if(!"".equals(noticeMsgGubun)){
			checkUnKnownSource(jsonData);
		}else{

			if("".equals(popupYN)){
				closeLoadingBar();
				// Blocking notice: the first button exits, and the second button's listener has an
				// empty body, so the flow does not move on from this dialog.
				alert.showCustomAlert(LogUtil.decodeString(""), mainNoticeMsg, "",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								exitApp();
							}
						},  "", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {


							}
						}, false, false, false);
			}else{

				boolean isPut = false;
				SharedPreferences preferences = getSharedPreferences("", MODE_PRIVATE);
				String oldSeq = preferences.getString("", "");

				// The notice is shown when a saved marker differs, no sequence is saved, or the
				// saved sequence differs from the response. Otherwise the saved date decides.
				if( preferences.getString("", "").equals("")
						|| StringUtil.isEmptyString(oldSeq)||!oldSeq.equals(jsonData.optString(SPAutoDrop.decodeString("")))){

					isPut = true;
				}else{

					if (!preferences.getString("", "").equals("")) {

						if (preferences.getString("", "").equals("")) {

							String perDay=preferences.getString("","");

							if(!StringUtil.isEmptyString(perDay)){

								// Example: a saved day D parses to the start of D, and c1 becomes
								// D plus 7 days, so the notice reappears only once the current
								// time is after that. An unparsable or missing date always shows
								// it.
								SimpleDateFormat format = new SimpleDateFormat(LogUtil.decodeString(""));
								Date d1;
								try {
									d1 = format.parse(perDay);
									Calendar c1 = Calendar.getInstance();
									c1.setTime(d1);
									c1.add(Calendar.DATE, +7);

									Calendar curCal = Calendar.getInstance();

									isPut = curCal.after(c1);

								} catch (ParseException e) {
									isPut = true;
								}
							}else{

								isPut = true;
							}

						}else{

							isPut = true;
						}
					}
				}
				if(isPut){
					closeLoadingBar();
					//팝업 노출
					if( StringUtil.isEmptyString(mainNoticeUrl)){
						// With no URL a term dialog is shown, otherwise a web view sized to the
						// window. Cancelling either one resumes with checkUnKnownSource, which is
						// the only continuation from this popup.
						MainNoticeTermDialog dialog = new MainNoticeTermDialog(this, jsonData);
						dialog.setCancelable(true);
						dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

							@Override
							public void onCancel(DialogInterface dialog) {
								checkUnKnownSource(jsonData);
							}
						});
						dialog.show();
					}else{
						NoticeWebViewDialog dialog = new NoticeWebViewDialog(this, jsonData, getWindow().getDecorView().getWidth(), getWindow().getDecorView().getHeight());

						dialog.setCancelable(true);
						dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

							@Override
							public void onCancel(DialogInterface dialog) {
								checkUnKnownSource(jsonData);
							}
						});
						dialog.show();
						// The URL is loaded after show(), once the dialog's window exists.
						dialog.setLoadURL(mainNoticeUrl);
					}
				}else{
					checkUnKnownSource(jsonData);
				}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 4000 comes from the auth selection screen opened in spRegisterCheck and
		// moveNextActivity. Request 7000 re-runs the device checks using the saved version info.
		log.error(LogUtil.decodeString("") + requestCode + SPAutoDrop.decodeString("") + resultCode);
		if(requestCode == 4000) {
			if(resultCode == 90022) {
				alert.showCustomAlert(LogUtil.decodeString(""), SPAutoDrop.decodeString(""), "", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						exitApp();
					}
				}, "", null, false, false, false);
			} else if(resultCode == RESULT_CANCELED) {
				alert.showCustomAlert(LogUtil.decodeString(""), SPAutoDrop.decodeString(""), "", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						exitApp();
					}
				}, "", null, false, false, false);
			}
		} else if(requestCode == 7000){
			// 알림 설정 값 접근 권한 설정 확인 후 결과 처리
			checkUnKnownSource(mData_versionInfo);
		}
	}

	//새로운 버전이 강제 업데이트인지 여부에 따라 애플리케이션을 종료 시키는 로직
	private void installApp(JSONObject jsonData){

		// Builds the update dialog. In one forceUpdateYN branch the second button is hidden,
		// leaving only the store link. In the other it is shown, and pressing it returns to
		// noticeProcess.
		String oldVer = jsonData.optString(LogUtil.decodeString(""));
		String serviceGubun = jsonData.optString(SPAutoDrop.decodeString(""));
		String updateMsg = jsonData.optString(LogUtil.decodeString(""));
		String fileUrl = jsonData.optString(SPAutoDrop.decodeString(""));
		String forceUpdateYN = jsonData.optString(LogUtil.decodeString(""));
		String alertOkTxt = "";
		String alertNoTxt = "";
		boolean isShowNo = false;

		serviceGubun = serviceGubun.toUpperCase();
		serviceGubun.contains("");
		// isPackage is only called when the service type contains a marker and a file URL is
		// present.
		if(serviceGubun.contains(SPAutoDrop.decodeString("")) && !StringUtil.isEmptyString(fileUrl)) {
			isPackage(this, PACKAGE_NAME_TSTORE);
		}
		serviceGubun.contains(LogUtil.decodeString(""));

		// Inserting an empty updateMsg and appending the resource leaves exactly the default
		// update text.
		if(StringUtil.isEmptyString(updateMsg)){
			updateMsg = new StringBuilder().insert(0, updateMsg)
					.append(getString(R.string.smail_must_app_update))
					.toString();
		}
		if ("".equals(forceUpdateYN)) {
			alertOkTxt = "";
			alertNoTxt = "";
			isShowNo = false;
		} else {
			alertOkTxt = SPAutoDrop.decodeString("");
			alertNoTxt = LogUtil.decodeString("");
			isShowNo = true;
		}
		closeLoadingBar();
		alert.showCustomAlert(SPAutoDrop.decodeString(""), updateMsg, alertOkTxt, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				// The store URI is the decoded prefix followed by this app's package name; the app
				// exits right after launching it.
				Uri uri = Uri.parse(KakaoUtil.decodeString("") + SystemInfo.getPackageName(IntroActivity.this));
				Intent intent = new Intent(SoundManager.decodeString(""), uri);

				startActivity(intent);
				exitApp();

			}
		}, alertNoTxt, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int w) {
				alert.cancel();
				if("".equals(forceUpdateYN)){
					exitApp();
				}else{
					noticeProcess(jsonData);
				}
			}
		}, false, false, isShowNo);
	}

	/**
	 * Matches by substring, not equality. Example: pkgName "com.foo" matches an installed
	 * "com.foo.bar". It scans every installed application and stops at the first hit.
	 */
	public static boolean isPackage(Context context, String pkgName) {
		PackageManager pckMan = context.getPackageManager();
		List<ApplicationInfo> packages = pckMan.getInstalledApplications(0);
		int count = packages.size();
		for (int x = 0; x < count; x++) {
			String packageName = packages.get(x).packageName;
			if(packageName.indexOf(pkgName) != -1)
				return true;
		}
		return false;

	}

	/**
	 * True when the Settings.System value is non-zero; an absent value reads as 0.
	 */
	private boolean isDoNotKeepActivities ( Context context ) {
		int value = Settings.System.getInt(
				context.getContentResolver(), SPAutoDrop.decodeString(""),
				0);
		return value != 0 ;

	}

	/**
	 * Opens an explicit settings component. If the component is missing, ActivityNotFoundException
	 * is swallowed and nothing opens.
	 */
	public static void goDevelopmentOptions(Context context) {

		String className = LogUtil.decodeString("");
		ComponentName cn = new ComponentName("", className);
		Intent intent = new Intent(SPAutoDrop.decodeString(""));
		intent.addCategory(LogUtil.decodeString(""));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setComponent(cn);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}

	/**
	 * The first two characters of PackageName are dropped for the service name, while the full
	 * name goes in the second extra. Example: "abcom.x" yields "com.x". Names shorter than 2
	 * characters throw.
	 */
	public static void callTStore ( Context context , String PackageName){

		String packageName = PackageName.substring(2);
		String serviceName = LogUtil.decodeString("") + packageName + SPAutoDrop.decodeString("");

		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		intent.setClassName("", LogUtil.decodeString("") );
		intent.setAction(SPAutoDrop.decodeString(""));
		intent.putExtra(LogUtil.decodeString(""), serviceName.getBytes());
		intent.putExtra(SPAutoDrop.decodeString(""), PackageName);
		context.startActivity(intent);
	}

	/**
	 * Splits the version name, formats each part with a fixed pattern, concatenates the pieces and
	 * parses the result as an int. Empty input returns 0. Non-numeric parts or a result above
	 * Integer.MAX_VALUE throw NumberFormatException.
	 */
	private int getVersionNumber(String versionName){
		if(StringUtil.isEmptyString(versionName))
		{
			return 0;
		}
		String[] verNumArr = versionName.split(LogUtil.decodeString(""));
		String numStr = "";
		for(String version : verNumArr){
			numStr =new StringBuilder().insert(0, numStr)
					.append(String.format(SPAutoDrop.decodeString(""), Integer.parseInt(version)))
					.toString();
		}

		return Integer.parseInt(numStr);
	}

	/**
	 * A zero newVersionNumber means the server sent no usable version. The != plus >= test is the
	 * same as strictly greater. Example: 120 against 110 returns one of the two update codes
	 * depending on updateYn, while 110 against 110 returns the no-update code.
	 */
	private String updateProcess(JSONObject jsonData) {
		String newVersion = jsonData.optString(LogUtil.decodeString(""));
		String updateYn = jsonData.optString(SPAutoDrop.decodeString(""));
		int newVersionNumber = getVersionNumber(newVersion);
		int currentVersionNumber = getVersionNumber(SystemInfo.getVersionName(this));
		if (newVersionNumber == 0) {
			return LogUtil.decodeString("");
		}
		if (newVersionNumber != currentVersionNumber && newVersionNumber >= currentVersionNumber) {
			if ("".equals(updateYn)) {
				return LogUtil.decodeString("");
			}
			return SPAutoDrop.decodeString("");
		}
		return SPAutoDrop.decodeString("");
	}
	
	/**
	 * Registers local push or removes it according to stored flags, then routes by order: terms
	 * not accepted goes to the introduction, an upgrade user goes to PIN login, a stored flag goes
	 * to step 2, and anything else to auth selection for result 4000.
	 */
	public void moveNextActivity(){

		SBSplunkMint.event(SPAutoDrop.decodeString(""), LogUtil.decodeString(""),"00000","");
		// isUpgradeUser is kept in a field because loginProcess reads it after simple auth
		// succeeds.
		isUpgradeUser = Utils.isUpgradeUser(this);
		if(!mPreference.getBooleanValue("") ){
			if(!mPreference.getBooleanValue("") && !mPreference.getBooleanValue("") ){
				Utils.regLocalPushService(this);//로컬푸시 등록
				mPreference.setBooleanValue("", true);
				mPreference.setValue("","");
				mPreference.setValue("","");
			}
		}else{
			if((mPreference.getBooleanValue("") || mPreference.getBooleanValue("") ) ){
			Utils.removeLocalPushService(this); //로컬푸시 제거
			}
		}
		boolean isterms = mPreference.getBooleanValue("");
		log.error(SPAutoDrop.decodeString("") + isterms);
		if(!isterms){
			Intent step1Intent = new Intent(this, IntroductionActivity.class);
			step1Intent.putExtra("", isUpgradeUser);
			startActivity(step1Intent);
			finish();
		} else {

			if(isUpgradeUser){
				startActivity(new Intent(this, LoginPinActivity.class));
				finish();
			} else {

				if(mPreference.getBooleanValue("")){
					moveNextActivityStep2();
				} else {

					Intent step2Intent = new Intent(this, AuthSelActivity.class);
					step2Intent.putExtra("", 0);

					startActivityForResult(step2Intent, 4000);
				}
			}
		}
	}

	public void moveNextActivityStep2(){
		// Simple auth runs only when the device was found secure in onCreate_init and the stored
		// option is on. Otherwise the user goes to preview or to the saved login screen.
		if (SmailConst.IS_SECURE &&  mPreference.getBooleanValue("")) {
			//간편인증

			SimpleAuthSnippet snippet = new SimpleAuthSnippet();
			snippet.startSimpleAuth(mApp, this, this, SAOperationType.AUTH, true, new SimpleAuthSnippet.ResultListener() {
				@Override
				public void onSuccess(JSONObject uuid) {

					SBSplunkMint.event(JsonKeys.lookup(""), RegisterServiceTitle.decodeString(""), "00000", "");

					loginProcess(uuid);
				}

				@Override
				public void onFail(String msg) {
					// On failure the stored option and int are cleared before the alert, so the
					// next launch skips simple auth. The alert's button then goes to preview or
					// login.
					SBSplunkMint.event(JsonKeys.lookup(""), RegisterServiceTitle.decodeString(""), "", JsonKeys.lookup(""));

					UsePreference preference = new UsePreference();
					preference.LoadConfig(IntroActivity.this);

					preference.setBooleanValue("", false);
					preference.setIntValue("", 0);
					alert.showCustomAlert(RegisterServiceTitle.decodeString(""), msg,
							"",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									if(mPreference.getBooleanValue("")) {
										Intent step3Intent = new Intent(getContext(), PreviewActivity.class);
										startActivity(step3Intent);
									}else{
										LoginUtils.moveLoginForSave(IntroActivity.this.getContext(), mPreference.getIntValue("", 0));
									}
									finish();
								};
							}, "", null,false, false, false);
				}
			});
		}else{
			if(mPreference.getBooleanValue("")) {
				Intent step3Intent = new Intent(this, PreviewActivity.class);
				startActivity(step3Intent);
			}else{
				LoginUtils.moveLoginForSave(this, mPreference.getIntValue("", 0));
			}
			finish();
		}
	}

	/**
	 * From API 9 the intent uses a settings action with a package URI. On older levels it uses an
	 * explicit class, with the extra key chosen by whether the device is exactly FROYO.
	 */
	public static void moveAppInfo(Context context, String packageName) {
		Intent intent = new Intent();
		final int apiLevel = Build.VERSION.SDK_INT;
		if (apiLevel >= Build.VERSION_CODES.GINGERBREAD) { // 2.3(ginger bread)
			intent.setAction(LogUtil.decodeString(""));
			Uri uri = Uri.fromParts(SCHEME, packageName, null);
			intent.setData(uri);
		} else { // 2.2 or below
			final String appPkgName = (apiLevel == Build.VERSION_CODES.FROYO ? APP_PKG_NAME_22
					: APP_PKG_NAME_21);
			intent.setAction(SPAutoDrop.decodeString(""));
			intent.setClassName(APP_DETAILS_PACKAGE_NAME, APP_DETAILS_CLASS_NAME);
			intent.putExtra(appPkgName, packageName);
		}
		context.startActivity(intent);
	}

	/**
	 * From KitKat, reflectively calls the hidden AppOpsManager check for the notification op with
	 * this app's uid and package, and returns true only for MODE_ALLOWED. Earlier levels return
	 * true.
	 */
	public boolean isNotificationEnabled(Context context) {
        log.error(LogUtil.decodeString(""));
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			try {
				AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(SPAutoDrop.decodeString(""));
				ApplicationInfo appInfo = context.getApplicationInfo();
				String pkg = context.getApplicationContext().getPackageName();
				int uid = appInfo.uid;
				Class appOpsClass = Class.forName(AppOpsManager.class.getName());
				Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
				Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

				// Field.get ignores its argument for a static field, so Integer.class is just a
				// placeholder object.
				int value = (int)opPostNotificationValue.get(Integer.class);
				return ((int)checkOpNoThrowMethod.invoke(mAppOps,value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

			} catch (ClassNotFoundException e) {
                log.error(LogUtil.decodeString(""));
			} catch (NoSuchMethodException e) {
                log.error(SPAutoDrop.decodeString(""));
			} catch (NoSuchFieldException e) {
                log.error(LogUtil.decodeString(""));
			} catch (InvocationTargetException e) {
                log.error(SPAutoDrop.decodeString(""));
			} catch (IllegalAccessException e) {
                log.error(LogUtil.decodeString(""));
			} catch (Exception e) {
                log.error(SPAutoDrop.decodeString(""));
			} catch (Throwable e) {
                log.error(LogUtil.decodeString(""));
				return true;
			}
		}else {
            log.error(SPAutoDrop.decodeString("") + Build.VERSION.SDK_INT);
			return true;
		}
		return false;
	}

	/**
	 * Stores the auth result as login info and loads the account list from it, ignoring a
	 * JSONException. Upgrade users get their stored flags updated, then the main screen opens and
	 * this activity finishes.
	 */
	private void loginProcess(JSONObject uuid){

		// This local mApp shadows the field of the same name for the rest of the method.
		SmailApplication mApp = (SmailApplication) getApplication();

		setLoginInfo(uuid);


		try {
			mApp.setAccountList(getLoginInfo().getJSONArray(SPAutoDrop.decodeString("")));
		} catch (JSONException e) {

		}
		if(isUpgradeUser){
			mPreference.setBooleanValue("", true);
			mPreference.deleteValue(LogUtil.decodeString(""));
			mPreference.setBooleanValue("", true);
		}

		Intent mainIntent = new Intent(this, TotalMainActivity.class);
		startActivity(mainIntent);
		finish();
	}

	/**
	 * Builds one high-importance channel whose id is a fixed prefix plus the current time
	 * formatted. Android restores a deleted channel's old settings when the same id is created
	 * again, so each rebuild here yields a fresh channel.
	 */
	private void setNotificationChannel(String notiChannelName) {
		NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(LogUtil.decodeString(""));

		Calendar cal = Calendar.getInstance();
		Date date = cal.getTime();

		DateFormat dateFormat = new SimpleDateFormat(SPAutoDrop.decodeString(""));
		String formattedDate = dateFormat.format(date);

		if(notiChannelName.equals(LogUtil.decodeString(""))) {
			mChannel = new NotificationChannel(new StringBuilder().insert(0, SPAutoDrop.decodeString("")).append(formattedDate).toString(),
					LogUtil.decodeString(""),
					NotificationManager.IMPORTANCE_HIGH);

			mChannel.setDescription(SPAutoDrop.decodeString(""));

		} else if(notiChannelName.equals(LogUtil.decodeString(""))){
			mChannel = new NotificationChannel(new StringBuilder().insert(0, SPAutoDrop.decodeString("")).append(formattedDate).toString(),
					LogUtil.decodeString(""),
					NotificationManager.IMPORTANCE_HIGH);

			mChannel.setDescription(SPAutoDrop.decodeString(""));
		} else if(notiChannelName.equals(LogUtil.decodeString(""))){
			mChannel = new NotificationChannel(new StringBuilder().insert(0, SPAutoDrop.decodeString("")).append(formattedDate).toString(),
					LogUtil.decodeString(""),
					NotificationManager.IMPORTANCE_HIGH);

			mChannel.setDescription(SPAutoDrop.decodeString(""));
		} else if(notiChannelName.equals(LogUtil.decodeString(""))){
			mChannel = new NotificationChannel(new StringBuilder().insert(0, SPAutoDrop.decodeString("")).append(formattedDate).toString(),
					LogUtil.decodeString(""),
					NotificationManager.IMPORTANCE_HIGH);

			mChannel.setDescription(SPAutoDrop.decodeString(""));
		}

		// The sound comes from a raw resource of this package, found by name through
		// UtilMethod.getRawItem.
		Uri soundUri = Uri.parse(LogUtil.decodeString("")+ SystemInfo.getPackageName(getContext()) +
				"" +
				UtilMethod.getRawItem(SPAutoDrop.decodeString("")));

		AudioAttributes attributes = new AudioAttributes.Builder()
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.setUsage(AudioAttributes.USAGE_NOTIFICATION)
				.build();
		// Sound and vibration are set before createNotificationChannel, because Android takes
		// these settings from the channel when it is first created.
		mChannel.setSound(soundUri,attributes);
		mChannel.enableVibration(false);
		notificationManager.createNotificationChannel(mChannel);

	}

	/**
	 * Callback interface with one string result.
	 */
	public interface RequestListener {
		void onComplete(String result);
	}
}
