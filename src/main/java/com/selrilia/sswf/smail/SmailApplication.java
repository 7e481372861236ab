/*
 * Holds the app-wide state of the mail app: login, account, terms and identity data that screens
 * store and read back, plus push, image-loading and logout-timer setup. `onCreate` runs `init`,
 * which configures push, the image loader, screen-capture flags and the replacement system fonts.
 * The engine SDK manager is created lazily by `getMSDKManager` and released by `unloadMSDK`.
 * `isOnUnloadEngineSDK` blocks creation while an asynchronous unload is in flight, and
 * `restoreMSDK` rebuilds the manager after a failed start. Rooting checks run through
 * `RootingCodeSnippet`, and their results are reported as events or logged by `CallbackHandler`.
 */
package com.selrilia.sswf.smail;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;
import android.util.Log;

import com.telsarix.enginesdk.OptionElement;
import com.telsarix.enginesdk.SDKManager;
import com.telsarix.enginesdk.SDKVerify;
import com.telsarix.enginesdk.TaskObserver;
import com.telsarix.enginesdk.exception.PatchRequiredException;
import com.telsarix.enginesdk.rc.AppCheck;
import com.telsarix.enginesdk.rc.RootCheckInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.package_.PushClient;
import com.package_.PushData;
import com.package_.PushSettings;
import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.sswf.common.SBConst;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.common.component.rooting.RootingCheckListener;
import com.selrilia.sswf.common.view.SBSecureEditText;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.base.BaseFragmentActivity;
import com.selrilia.sswf.core.base.SWFApplicationInterface;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.net.SBHttpClient;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.module.timer.LogoutTimeReceiver;
import com.selrilia.sswf.smail.Util.DrawItem.DrawItemManager;
import com.selrilia.sswf.smail.Util.SBSplunkMint;
import com.selrilia.sswf.smail.activity.permission.PermissionDelegation;
import com.selrilia.sswf.smail.common.RootingCodeSnippet;
import com.selrilia.sswf.smail.common.ViewHolder;
import com.selrilia.sswf.smail.openapi.SPResponder;

import de.halfbit.pinnedsection.R;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmailApplication extends BaseApplication implements SWFApplicationInterface {

	/**
	 * Starts empty and changes only through `setPushToken`; it is separate from `mOldToken`, which
	 * comes from stored preferences.
	 */
	private String mPushToken = "";
	/**
	 * Filled once in `init` from the private preference store; it is an empty string when nothing
	 * was saved.
	 */
	private String mOldToken;
	/**
	 * Static, so the instance setter `setmIsPassSet` and every reader share one value for the
	 * whole process.
	 */
	public static boolean mIsPassSet = false;
	
	public static boolean mIsPushTokenChanged = false;
	
	/**
	 * True from the moment `unloadMSDK` starts an unload until its observer reports done, or until
	 * the request is refused; `getMSDKManager` throws while it is set.
	 */
	public static boolean isOnUnloadEngineSDK = false;
	
	private JSONObject mSpInfo;
	private int mType_login;		//Login Type Flag
	
	private JSONObject mInfo_termInfo;		//약관정보
	private ArrayList<DataSet> mInfo_accountList;		//계좌정보
	
	private JSONObject mInfo_identify;
	private String mInfo_identifyCert;
	
	private JSONObject mShinhanPlusInfo;
	
	
	private static final String TAG = SmailApplication.class.getSimpleName();
	
	private static final boolean isUsedTheLatestMSDK = true;
	/**
	 * Null until the first `getMSDKManager` call succeeds, and set back to null once an unload
	 * finishes with result 0.
	 */
	private SDKManager mSDKManager = null;
	
	@Override
	public boolean isRecreationExcetion() {
		UsePreference up = new UsePreference();
		up.LoadConfig(this);
		boolean crashFlag = up.getBooleanValue("");

		System.out.println(com.google.android.gms.analyticsservices_app_library.R.c("")
				+ crashFlag + R.c(""));
		System.out.println(com.google.android.gms.analyticsservices_app_library.R.c("")
				+ getVersionInfo() + R.c(""));

		if (crashFlag && getVersionInfo() == null) {
			System.out.println(com.google.android.gms.analyticsservices_app_library.R.c(""));
			return true;
		} else {
			System.out.println(R.c(""));
			return false;
		}
	}

	private Logger log = new Logger(SmailApplication.class, Constants.LOG_LEVEL);

	/**
	 * Message codes sent to the handler given to `unloadMSDK`: 0 when the unload request is
	 * accepted, 1 when the observer reports completion, whatever its result, and 2 when no engine
	 * was loaded.
	 */
	private final int ROOTING_MSG_ENGINE_UNLOADED_START = 0;
	private final int ROOTING_MSG_ENGINE_UNLOADED_END = 1;
	private final int ROOTING_MSG_ENGINE_NOT_LOADED = 2;
	
	public AlertUtil alert;
	
	private String mMarketCount="";

	/**
	 * Created on demand by `getDrawItemManger` and kept for the life of the process.
	 */
	private DrawItemManager mDrawItemManager = null;
	
	// Smail App ImageLoader Option.
	private DisplayImageOptions mImageLoaderOptions=null;
	
	private String mMoveMenuId = null;
	
	// Sms App PushInfo를 담기위해 사용한다.
	private PushData mPushInfo = null;
	// Smail App 푸쉬.
	private PushClient mPushClient = null;
	
	public PermissionDelegation permissionDelegation = null;
	private boolean isSoFileIntegrityChecked = false;
	
	/**
	 * Reads a private preference; when the key is absent the default empty string is returned,
	 * never null.
	 */
	public String getRegistrationIdFromPref(Context context) {
		return context.getSharedPreferences(R.c(""), Context.MODE_PRIVATE)
				.getString(com.google.android.gms.analyticsservices_app_library.R.c(""), "");
	}
	
	public String getmMarketCount() {
		return mMarketCount;
	}

	@Override
	public void onCreate() {
		// `init` runs after the base class has finished its own setup, so the base context is
		// ready before anything below uses it.
		super.onCreate();
		init();
	}

	@Override
	public void applicateionTerminate() {
	}


	@Override
	public Dialog createLoadingBar(Context arg0) {
		return null;
	}

	public void setmMarketCount(String mMarketCount) {
		this.mMarketCount = mMarketCount;
	}

	public String getOldToken() {
		return mOldToken;
	}

	@Override
	public void onCertLoginFail(RequestEvent event) {
	}

	@Override
	public void initSWF() {
	}

	@Override
	public void onCertLoginTry() {
	}
	
	/**
	 * Turns an `AppCheck` result in `msg.obj` into a text and logs it; nothing else is done with
	 * the result. Being a static nested class, it keeps no reference to the application, and its
	 * `context` field is not read here.
	 */
	private static class CallbackHandler extends Handler {
		public Context context;

		public CallbackHandler(Context context) {
			this.context = context;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			android.arch.lifecycle.R.c("");

			/**
			 * 파라미터로 받은 msg 객체를 처리한다.
			 * 
			 * msg.what:	감지 요청 종류
			 * msg.obj:		감지 결과 정보 객체(com.telsarix.enginesdk.rc.AppCheck)
			 *  
			 */
			Logger l = new Logger(SmailApplication.class, Constants.LOG_LEVEL);
			AppCheck result;
			// A message whose object is not an `AppCheck` is logged and dropped before `msg.what`
			// is looked at.
			try {
				result = (AppCheck)msg.obj;
			}
			catch (ClassCastException cce) {
				l.debug(ViewHolder.decode("") + TAG + android.arch.lifecycle.R.c(""));
				return;
			}
			
			String what;
			switch (msg.what) {
				// For request 2001, 0 means all normal, a positive value is appended to the text,
				// and a negative value is logged and returns without reaching the final log line.
				case 2001:{
					int errno = result.getResult();
					if (errno == 0) {					//모두 정상.
						what = ViewHolder.decode("");
						break;
					}
					if (errno > 0) {
						what = android.arch.lifecycle.R.c("") + errno;
						break;
					}
					l.debug(ViewHolder.decode("") + TAG + android.arch.lifecycle.R.c("") + ViewHolder.decode("") + errno);
					return;
				}
				
				case 2002:{
					int errno = result.getResult();
					// Request 2002 accepts only the codes -3 through 1; any other code, for
					// example 5, is logged and returns.
					switch (errno) {
						case -3:
							what = android.arch.lifecycle.R.c("");
							break;
						case -2:
							what = ViewHolder.decode("");
							break;
						case -1:
							what = android.arch.lifecycle.R.c("");
							break;
						case 0:
							what = ViewHolder.decode("");
							break;
						case 1:
							what = android.arch.lifecycle.R.c("");
							break;
						default:
							l.debug(ViewHolder.decode("") + TAG + android.arch.lifecycle.R.c("") + ViewHolder.decode("") + errno);
							return;
					}
				
					break;
				}
				
				// Request 2003 follows the same shape as 2001: zero, positive, or
				// logged-and-return for negative.
				case 2003: {
					int errno = result.getResult();
					if (errno == 0) {					//모두 정상.
						what = android.arch.lifecycle.R.c("");
						break;
					}
					if (errno > 0) {
						what = ViewHolder.decode("") + errno;
						break;
					}
					l.debug(android.arch.lifecycle.R.c("") + TAG + ViewHolder.decode("") + android.arch.lifecycle.R.c("") + errno);
					return;
				}
				
				// Unknown request codes end here, so the final line runs only for the accepted
				// cases that `break`.
				default:
					l.debug(ViewHolder.decode("") + TAG + android.arch.lifecycle.R.c("") + ViewHolder.decode(""));
					return;
			}
			
			// Reached only through a `break` above, so `what` is always assigned here.
			l.debug(android.arch.lifecycle.R.c("") + TAG + ViewHolder.decode("") + what);
		}
	}

	//거래유형 경로 설정
	public void setTermInfo(JSONObject info){
		mInfo_termInfo = info;
	}
	
	//계좌정보경로 설정
	public void setAccountList(ArrayList<DataSet> info){
		mInfo_accountList = info;
	}

	/** The account list as the login answer gives it: one DataSet per account object. */
	public void setAccountList(JSONArray info){
		// A null array gives an empty list rather than null. Entries that are not JSON objects are
		// skipped, and each key is copied as a string, so `{"no":123,"name":"a"}` becomes a row
		// with no="123" and name="a".
		ArrayList<DataSet> list = new ArrayList<DataSet>();
		for (int i = 0; info != null && i < info.length(); i++) {
			JSONObject account = info.optJSONObject(i);
			if (account == null) continue;
			DataSet row = new DataSet();
			for (java.util.Iterator<String> keys = account.keys(); keys.hasNext();) {
				String key = keys.next();
				row.setData(key, account.optString(key));
			}
			list.add(row);
		}
		mInfo_accountList = list;
	}
	
	//앱상의 TelsaRix SDKManager -> MSDK 객체를 반환한다.
	public synchronized SDKManager getMSDKManager() {
		R.c("");
		
		// SDKManager unload 중에는 getMSDKManager() 호출을 막는다.
		if (isOnUnloadEngineSDK) {
			// Refuses access during an unload, so a half-released engine is never handed out or
			// re-created.
			throw new IllegalStateException(com.google.android.gms.analyticsservices_app_library.R.c(""));
		}
		
		if (mSDKManager == null) {
			try {
				mSDKManager = createSDKManager();
				log.debug(R.c("") + TAG + com.google.android.gms.analyticsservices_app_library.R.c("") + R.c(""));
				
			} catch (SDKVerify.InvalidDataException e) {
				log.debug(com.google.android.gms.analyticsservices_app_library.R.c("") + TAG + R.c("") + com.google.android.gms.analyticsservices_app_library.R.c(""));
				
			} catch (UnsatisfiedLinkError e) {
				log.debug(R.c("") + TAG + com.google.android.gms.analyticsservices_app_library.R.c("") + R.c(""));
				
			} catch (Throwable e) {
				//초기화 실패 시 복원 후 재생성 시도
				restoreMSDK();
				
				log.debug(com.google.android.gms.analyticsservices_app_library.R.c("") + TAG + R.c("") + com.google.android.gms.analyticsservices_app_library.R.c(""));
			}
		}
		return mSDKManager;
	}

	/**
	 * MSDK를 생성/초기화 한다.
	 */
	private SDKManager createSDKManager_1_5()
			throws IOException, JSONException, InstantiationException,
			SDKVerify.IntegrityException, SDKVerify.InvalidDataException,
			JSONException, PatchRequiredException 
	{
		SDKManager.initialize(this, com.google.android.gms.analyticsservices_app_library.R.c(""));
		return SDKManager.getInstance();
	}

	/** Shared-platform user keys of the logged-in customer (set by the login screens). */
	public static final String SP_KEY_CUSTOMER = "customerKey";
	public static final String SP_KEY_USER = "userKey";

	/** Tells the shared platform who logged in: the customer's key and the user key of the login answer. */
	public static void setLoginInfo(String customerKey, String userKey) {
		SHSPUser.instance().put(SP_KEY_CUSTOMER, customerKey);
		SHSPUser.instance().put(SP_KEY_USER, userKey);
	}

	public static void setSPUserInfo(JSONObject info){

		// The reset comes first so that the values put below survive; doing it afterwards would
		// wipe them.
		SHSharedPlatform.instance().reset();

		SHSPUser.instance().put(R.c(""), info.optString(com.google.android.gms.analyticsservices_app_library.R.c("")));
		SHSPUser.instance().put(R.c(""), SystemInfo.getUUID2(BaseApplication.getBaseApplicationContext()));

		SHSPUser.instance().put(com.google.android.gms.analyticsservices_app_library.R.c(""), info.optString(R.c("")));
		SHSPUser.instance().put(com.google.android.gms.analyticsservices_app_library.R.c(""), R.c(""));
		SHSPUser.instance().put(com.google.android.gms.analyticsservices_app_library.R.c(""), true);
	}

	/**
	 * Identical to `setSPUserInfo` except that the last flag is stored as false instead of true.
	 */
	public static void setSPUserInfoFromLogoff(JSONObject info){

		SHSharedPlatform.instance().reset();

		SHSPUser.instance().put(R.c(""), info.optString(com.google.android.gms.analyticsservices_app_library.R.c("")));
		SHSPUser.instance().put(R.c(""), SystemInfo.getUUID2(BaseApplication.getBaseApplicationContext()));

		SHSPUser.instance().put(com.google.android.gms.analyticsservices_app_library.R.c(""), info.optString(R.c("")));
		SHSPUser.instance().put(com.google.android.gms.analyticsservices_app_library.R.c(""), R.c(""));
		SHSPUser.instance().put(com.google.android.gms.analyticsservices_app_library.R.c(""), false);
	}

	/**
	 * Uses reflection to read a static field of `Typeface` as a name-to-typeface map and puts the
	 * new face under the given name, replacing any entry already there. Any failure, such as a
	 * missing field or a value that is not a map, returns false without throwing.
	 */
	private boolean injectTypeface(String typefaceName, Typeface newTypeface) {
		boolean success = false;
		try {
			Field staticField = Typeface.class.getDeclaredField(com.google.android.gms.analyticsservices_app_library.R.c(""));
			staticField.setAccessible(true);
			@SuppressWarnings("unchecked")
			Map<String, Typeface> map = (Map<String, Typeface>) staticField.get(null);
			map.put(typefaceName, newTypeface);
			success = true;
		} catch (Exception e) {
		}
		return success;
	}
	
	/**
	 * Sets global flags first and then the services other screens rely on; a failure to start push
	 * is swallowed, so the rest still runs.
	 */
	public void init(){
		// Clears both activity bases' capture flags and the shared platform's, so every screen
		// starts with capture disabled.
		BaseActivity.isScreenCaptureEnable = false;
		BaseFragmentActivity.isScreenCaptureEnable = false;
		SBSecureEditText.IS_SECURE_EDIT_WITH_NO_ACTION = false;
		SHSharedPlatform.instance().setCaptureEnabled(false);
		permissionDelegation = new PermissionDelegation();
		mOldToken = getRegistrationIdFromPref(this);
		log.error(R.c("") + mOldToken);
		
		SBHttpClient.setContext(this);
		
		// 60000 milliseconds, that is 60 seconds.
		Constants.CODEGUARD_TOKEN_TIMEOUT = 60000;

		Constants.isAddLog = true;

		SBConst.ENABLE_CERT_LIST_ALL = true;// 공동인증서 가져오기 리스트 모두보기.

		// 푸쉬 초기화.
		mPushClient = PushClient.getInstance();
		try {
			// Any exception from push setup is ignored, so `getToken()` on the next lines may run
			// against a client that failed to initialize.
			mPushClient.initialize(getApplicationContext(), SystemInfo.getAppName(getApplicationContext()),
					SystemInfo.getVersionName(getApplicationContext()),PushSettings.DEFAULT);
		} catch (Exception e) {}
		log.error(com.google.android.gms.analyticsservices_app_library.R.c("") + SystemInfo.getAppName(getApplicationContext()) + R.c("")
				+ SystemInfo.getVersionName(getApplicationContext()));
		log.error(com.google.android.gms.analyticsservices_app_library.R.c("") + mPushClient.getToken());

		// One shared options object, handed out through `getImageLoaderOption`. It uses a single
		// drawable for loading, empty and failed images, caches in memory only, subsamples by
		// powers of two (a 4000-pixel image can decode at 2000 or 1000), and stores 4 bytes per
		// pixel.
		mImageLoaderOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(com.selrilia.smartcaremgr.R.drawable.smail_main_ic08)      // Drawables 에 기본이미지를 넣어두면 화면에서 표시해줌 (이미지 로딩 중)
			.showImageForEmptyUri(com.selrilia.smartcaremgr.R.drawable.smail_main_ic08) // 비어있는 uri
			.showImageOnFail(com.selrilia.smartcaremgr.R.drawable.smail_main_ic08)         // 로드 실패하면 기본이미지 보여짐
			.resetViewBeforeLoading(false) // 로딩하기 전상태로 리셋할지
			.cacheInMemory(true)       // 메모리 캐싱 여부
			.cacheOnDisc(false)         // 디스크 캐싱 여부
			.considerExifParams(false)
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2) // 비트맵 크기 조정 전략
			.bitmapConfig(Bitmap.Config.ARGB_8888)
			.displayer(new SimpleBitmapDisplayer())
			.build();

		//Universal-Image-Loader 초기화
		ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
		// The loader has to be initialized before any screen asks it to display an image; the
		// default configuration is used, and the options above are supplied per call.
		ImageLoader.getInstance().init(config);

		//	sms url기본 설정.
		SBConst.URL_DEVICE_INFO = "";
		SBConst.HOST_DEV_NAME = "";
		SBConst.HOST_CHECKUP_NAME = "";
		SBConst.HOST_LIV_NAME = "";

		// `JELLY_BEAN` is API 16, so the fonts are replaced only on 16 and later; each
		// `injectTypeface` result is ignored.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			/**
			 * 시스템 폰트 변경.
			 */
			Typeface firstTypeface = Typeface.createFromAsset(getAssets(), R.c(""));
			Typeface secondTypeface = Typeface.createFromAsset(getAssets(), com.google.android.gms.analyticsservices_app_library.R.c(""));
			Typeface thirdTypeface = Typeface.createFromAsset(getAssets(), R.c(""));

			injectTypeface(com.google.android.gms.analyticsservices_app_library.R.c(""), firstTypeface);

			injectTypeface(R.c(""), secondTypeface);

			injectTypeface(com.google.android.gms.analyticsservices_app_library.R.c(""), thirdTypeface);
		}
	}

	@Override
	public Application getBaseApplicationContextSub() {
		return null;
	}

	public boolean isSoFileIntegrityChecked() {
		return isSoFileIntegrityChecked;
	}

	public void setSoFileIntegrityChecked(boolean isSoFileIntegrityChecked) {
		this.isSoFileIntegrityChecked = isSoFileIntegrityChecked;
	}

	public void setmIsPassSet(boolean isPassSet){
		// Writes the static field through `this`, so the value is shared process-wide and not kept
		// per instance.
		this.mIsPassSet = isPassSet;
	}

	public void setPushToken(String mPushToken) {
		this.mPushToken = mPushToken;
	}

	/**
	 * The outer lock covers the check of `mSDKManager` and the start of the unload. The unload
	 * itself is asynchronous, and its result arrives later through the observer and the handler
	 * codes 0, 1 and 2.
	 */
	public void unloadMSDK(@NonNull final Handler handler) {
		synchronized (this) {
			com.google.android.gms.analyticsservices_app_library.R.c("");
			log.debug(R.c("") + TAG + com.google.android.gms.analyticsservices_app_library.R.c("") + R.c(""));
			
			if (mSDKManager == null) {
				log.debug(com.google.android.gms.analyticsservices_app_library.R.c("") + TAG + R.c("") + com.google.android.gms.analyticsservices_app_library.R.c(""));

				if (null != handler) handler.sendEmptyMessage(ROOTING_MSG_ENGINE_NOT_LOADED);
			}
			else {
				synchronized (this) {
					isOnUnloadEngineSDK = true;
				}
				
				int res = mSDKManager.unloadAll(new TaskObserver() {	//엔진 언로딩을 비동기적으로 처리
					@Override
					public void done(int result) {
						// Only a final result of 0 drops the manager; on any other result the old
						// instance stays and can be returned again.
						if (result == 0) {		//최종 성공
							log.debug(com.google.firebase.iid.internal.R.c("") + TAG + android.support.loader.R.c("") + com.google.firebase.iid.internal.R.c(""));
							mSDKManager = null;
						}
						else {
							log.debug(android.support.loader.R.c("") + TAG + com.google.firebase.iid.internal.R.c("") + android.support.loader.R.c("") + result);
						}
						
						// Locks the outer application instance, the same monitor that
						// `getMSDKManager` holds, so the cleared flag is visible there.
						synchronized (SmailApplication.this) {
							isOnUnloadEngineSDK = false;
						}
						
						if (null != handler) handler.sendEmptyMessage(ROOTING_MSG_ENGINE_UNLOADED_END);
					}
				});
				
				// A value of 1 means the request was accepted; anything else clears the flag at
				// once because no completion callback is expected.
				if (res != 1) {	//요청 실패
					log.debug(R.c("") + TAG + com.google.android.gms.analyticsservices_app_library.R.c("") + R.c("") + res);
					isOnUnloadEngineSDK = false;
				}
				else {	//요청 성공.
					if (null != handler) handler.sendEmptyMessage(ROOTING_MSG_ENGINE_UNLOADED_START);
				}
			}

		}
	}

	/**
	 * With `existingOnly` set it returns null instead of creating a manager. Otherwise the first
	 * caller's context builds the single instance, and contexts passed later are ignored.
	 */
	public DrawItemManager getDrawItemManger(Context context, boolean existingOnly){
		if(mDrawItemManager == null){
			if(existingOnly)
				return null;
			mDrawItemManager = new DrawItemManager(context);
		}

		return mDrawItemManager;
	}
	
	public static void setSPLoginInfo(String id, String pw){
		
		Log.e(R.c(""), com.google.android.gms.analyticsservices_app_library.R.c("") + id);
		
		SHSPUser.instance().put(com.google.android.gms.analyticsservices_app_library.R.c(""), id);
		SHSPUser.instance().put(R.c(""), pw);
		
	}

	/**
	 * A negative restore result is only logged and leaves `mSDKManager` unchanged. Otherwise the
	 * manager is rebuilt: bad data or a missing native library keeps the previous value, and any
	 * other failure sets it to null.
	 */
	public synchronized void restoreMSDK() {
		R.c("");
		
		int res = SDKManager.restoreAll(this);
		if (res < 0) {
			log.debug(com.google.android.gms.analyticsservices_app_library.R.c("") + TAG + R.c("") + com.google.android.gms.analyticsservices_app_library.R.c("") + res);
		}
		else {
			log.debug(R.c("") + TAG + com.google.android.gms.analyticsservices_app_library.R.c("") + R.c("") + res);
			
			try {
				mSDKManager = createSDKManager();
			} catch (SDKVerify.InvalidDataException e) {
				log.debug(com.google.android.gms.analyticsservices_app_library.R.c("") + TAG + R.c("") + com.google.android.gms.analyticsservices_app_library.R.c(""));
			} catch (UnsatisfiedLinkError e) {
				log.debug(R.c("") + TAG + com.google.android.gms.analyticsservices_app_library.R.c("") + R.c(""));
				
			} catch (Throwable e) {
				mSDKManager = null;
			}
		}
	}

	@Override
	public void callKillProcess(){
		super.callKillProcess();
	}
	
	public int getLoginType(){
		return mType_login;
	}

	public void setShinhanPlusInfo(JSONObject info){
		mShinhanPlusInfo = info;
	}
	
	public JSONObject getSPInfo(){
		return mSpInfo;
	}
	
	public void setInfoIdentify(JSONObject info){
		mInfo_identify = info;
	}
	
	public void setMoveMenuId(String moveMenuId){
		mMoveMenuId = moveMenuId;
	}

	@Override
	public void attachBaseContext(Context base) {//multiDex처리.
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

	public JSONObject getShinhanPlusInfo(){
		return mShinhanPlusInfo;
	}
	
	public void setLoginType(int type){
		mType_login = type;
	}
	
	public void setSpInfo(JSONObject info){
		mSpInfo = info;
	}

	public void setPushInfo(PushData info){
		mPushInfo = info;
	}
	
	public ArrayList<DataSet> getAccountList(){
		return mInfo_accountList;
	}
	
	public boolean getmIsPassSet(){
		return mIsPassSet;
	}
	
	public JSONObject getInfoIdentify(){
		return mInfo_identify;
	}
	
	public String getIdentifyCertInfo(){
		return mInfo_identifyCert;
	}

	public String getPushToken() {
		return mPushToken;
	}

	public void setIdentifyCertInfo(String info){
		mInfo_identifyCert = info;
	}
	
	public JSONObject getTermInfo(){
		return mInfo_termInfo;
	}

	public DisplayImageOptions getImageLoaderOption(){
		return mImageLoaderOptions;
	}

	public String getMoveMenuId(){
		return mMoveMenuId;
	}

	public PushData getPushInfo(){
		return mPushInfo;
	}

	@Override
	public synchronized void startLogoutReceiver() {
		stopLogoutReceiver();
		log.debug(com.google.android.gms.analyticsservices_app_library.R.c(""));
		log.debug(R.c(""));

		/**
		 * 자동 로그아웃 타이머 부분
		 */
		log.debug(com.google.android.gms.analyticsservices_app_library.R.c(""));
		AlarmManager am = (AlarmManager) getApplicationContext().getSystemService(R.c(""));

		Intent intent = new Intent(getApplicationContext(), SmailLogoutTimeReceiver.class);
		intent.setAction(LogoutTimeReceiver.ACTION_LOGOUT);
		intent.addCategory(com.google.android.gms.analyticsservices_app_library.R.c(""));

		// The fixed request code `ALARM_REQ_CD` lets `stopLogoutReceiver` cancel the same alarm
		// later.
		timerPintent = PendingIntent.getBroadcast(getApplicationContext(), LogoutTimeReceiver.ALARM_REQ_CD, intent, 0);

		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		if (Constants.LOGOUT_TIME < 60000) {
			cal.add(Calendar.MILLISECOND, Constants.LOGOUT_TIME);
		} else {
			cal.add(Calendar.MILLISECOND, Constants.LOGOUT_TIME - 60000);
		}

		// `RTC` follows wall-clock time and does not wake a sleeping device; the broadcast is
		// delivered once the device is next awake.
		am.set(AlarmManager.RTC, cal.getTimeInMillis(), timerPintent);
	}

	@Override
	public void rootingCheck(Activity activity, RootingCheckListener listener) {
		RootingCodeSnippet.scanDeviceVulnerabilityOneShot(activity, this, listener, null);
	}
	
	/**
	 * With a positive total, detected type 16 sends one event and any other type sends another. A
	 * total of 0 or less sends "00000" and never reads `apkInfo`, so it may be null in that case.
	 */
	public void rootingSplunkMint(int total, RootCheckInfo apkInfo) {
		if(total > 0) {//탐지
			if( apkInfo.getDetectedType() == 16) {
				SBSplunkMint.event(R.c(""), com.google.android.gms.analyticsservices_app_library.R.c(""), Integer.toString(total),
						R.c(""));
			} else {
				SBSplunkMint.event(com.google.android.gms.analyticsservices_app_library.R.c(""), R.c(""),
						Integer.toString(total), com.google.android.gms.analyticsservices_app_library.R.c(""));
			}
		} else {//미탐지
			SBSplunkMint.event(R.c(""), com.google.android.gms.analyticsservices_app_library.R.c(""), "00000",
					R.c(""));
		}
	}

	/**
	 * Same scan as `rootingCheck`, but it passes an error listener where `rootingCheck` passes
	 * null.
	 */
	public void rootingCheckSP(Activity activity, RootingCheckListener listener, SPResponder.SPErrorListener errListener) {
		RootingCodeSnippet.scanDeviceVulnerabilityOneShot(activity, this, listener, errListener);
	}

	/**
	 * Runs the rooting check for the current screen: the listener gets the engine's result, or the failure code when
	 * the check could not run. Returns the cause already known before this check (0: none).
	 */
	public int checkRooting(final RootingCheckListener listener) {
		rootingCheckSP(getCurrentActivity(), new RootingCheckListener() {
			@Override
			public void onCheck(int resultCode, RootCheckInfo rootCheckInfo) {
				listener.onCheck(resultCode, rootCheckInfo);
			}
		}, new SPResponder.SPErrorListener() {
			@Override
			public void onError(int errorType) {
				listener.onFail(errorType);
			}
		});
		return 0;
	}

	/** Scans the installed apps for malware (the V3 engine). */
	public void checkMalware() {
		com.selrilia.sswf.smail.Util.AntiVirusManager.scanVirus(this);
	}

	@Override
	public synchronized void stopLogoutReceiver() {
		log.debug(R.c(""));
		log.debug(com.google.android.gms.analyticsservices_app_library.R.c(""));
		log.debug(R.c(""));
		if(timerPintent != null){
			AlarmManager am = (AlarmManager) getApplicationContext().getSystemService(com.google.android.gms.analyticsservices_app_library.R.c(""));
			am.cancel(timerPintent);
			timerPintent = null;
		}
	}
	
	/**
	 * MSDK를 생성/초기화 한다.
	 */
	private SDKManager createSDKManager()
		throws IOException, JSONException, InstantiationException,
			SDKVerify.IntegrityException, SDKVerify.InvalidDataException,
			UnsatisfiedLinkError, JSONException, PatchRequiredException
	{
		OptionElement.Builder optBuilder = new OptionElement.Builder();
		optBuilder.setUseMemCheck(false);

		OptionElement option = optBuilder.build();
		SDKManager.initialize(this, R.c(""), option);
		return SDKManager.getInstance();
	}

}
