package com.selrilia.sswf.core.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.selrilia.sswf.common.AppCustomContext;
import com.selrilia.sswf.common.AppCustomContextHelper;
import com.selrilia.sswf.common.component.push.SBGCMUtils;
import com.selrilia.sswf.common.dataservice.SBLoginDataService;
import com.selrilia.sswf.common.dataservice.SBSmartOTPDataService;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.data.parser.DataParser;
import com.selrilia.sswf.core.data.parser.XMLDataParser;
import com.selrilia.sswf.core.dataservice.DataService;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.core.net.SmartSafeManager;
import com.selrilia.sswf.core.plugin.BasePlugIn;
import com.selrilia.sswf.core.util.ImageCacheUtil;
import com.selrilia.sswf.core.util.JNDILoader;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.module.timer.LogoutTimeReceiver;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;
import java.util.List;

/**
 * Application Class <br>
 * 
 * < 1. 글로벌 데이터 관리 > <br>
 * 1.1 Map 으로 data를 저장한다. <br>
 * 
 * < 2. 화면간 data 전달 > <br>
 * 2.1 DataSet을 전달한다. <br>
 * 2.2 각 Activity class 이름을 key값으로 globalDataSetMap에 DataSet을 put한다. <br>
 * 
 * < 3. 앱의 전역 변수로 데이터 관리 <br>
 * 3.1 로그인 정보나, 삭제하지 않고 계속 가지고 있을 데이터는 BaseApplication의 변수를 이용한다.
 */
public class BaseApplication extends Application {

	/**
	 * Stored in the same preference file as the develop and checkup flags.
	 */
	public final static String	LOGIN_SAVED_FLAG	= "LOGIN_SAVED_FLAG";

	/**
	 * BaseApplication 객체
	 * */
	private static volatile BaseApplication instance = null;

	/**
	 * 글로벌 데이터를 관리하기 위한 Map <br>
	 * */
	protected HashMap<String, Object> globalData;

	/**
	 * 선택한 인증서
	 * */
	protected DataSet selectedCertInfo;
	/**
	 * 선택한 Tax 인증서
	 * */
	protected DataSet selectedTaxCertInfo;
	/**
	 * 로그인정보
	 * */
	protected JSONObject loginInfo;
	/**
	 * 버젼정보
	 * */
	protected DataSet versionInfo;

	/** Tax 세션아이디 */
	protected String taxSessionID;
	/** Tax Bill 아이디 */
	protected String taxBiillID;

	private LogoutTimeReceiver logoutTimeReceiver;

	/** 현재 Activity ***/
	protected Activity  currentActivity;
	/** 
	 * 환경변수 설정을 위한 Preference Key
	 */
	private String preferenceKey = "systemType";
	/**
	 * 환경변수 설정을 위한 Preference Key
	 */
	private String prefDevKey = "systemDev";
	/**
	 * 환경변수 설정을 위한 Preference Key
	 */
	private String prefCheckupKey = "systemCheckup";

	/**
	 * Logger
	 * */
	protected Logger log = new Logger(BaseApplication.class, Constants.LOG_LEVEL);

	/** 
	 * Foground 상태
	 */
	protected boolean isFoground = false;

	/** 
	 * 로그아웃 시간
	 */
	protected long logoutTime = -1;

	/**
	 * BaseActivityClassName
	 */
	private String baseActivityClassName = null;
	/**
	 * AppCustomContext Helper
	 */
	private AppCustomContextHelper mAppCustomContextHelper = null;

	/**
	 * Map 형태로 Activity Name과 맵핑되는 Object
	 */
	HashMap<String, DataSet> globalDataSetMap = new HashMap<String, DataSet>();

	// plug_in list을 받을 변수
	private ArrayList<BasePlugIn> plugInList = null;

	protected PendingIntent timerPintent = null;

	protected boolean isExitLogoutTimer = false;
	
	/**
	 * DataService Class Map을 담는다. 
	 */
	protected HashMap<String, Class<? extends DataService>> mDataServiceMap = null;

	public boolean isLoseMemory = false;

	@Override
	public void onCreate() {

		super.onCreate();
		// Set first so getBaseApplicationContext works during the rest of start-up and from
		// setDev.
		instance = this;
		// 프로그램이 시작할때 캐쉬 정보를 초기화 한다.
		ImageCacheUtil imgUtil = new ImageCacheUtil();
		// The cache is cleared on every start so nothing left from a previous process is reused.
		imgUtil.clearApplicationCache(this, null);

		globalData = new HashMap<String, Object>();

		// -------------------------
		// 전역 변수를 초기화 한다.
		// -------------------------
		Constants.isExit = false;
		// Version information must be fetched again after each start.
		versionInfo = null;

		InputStream is = null;
		try {
			/* 설정값을 sswf_settings 파일에서 읽는다. */
			int settingsID = ResourceUtil.getResID(this.getBaseContext(), "raw", "sswf_settings");

			is = getResources().openRawResource(settingsID);
			byte[] buff = new byte[4096];
			// collect all bytes first so multi-byte characters are not split at buffer boundaries
			ByteArrayOutputStream sb = new ByteArrayOutputStream();
			int index = 0;
			while (true) {
				index = is.read(buff);
				if (index != -1) {
					sb.write(buff, 0, index);
				} else {
					break;
				}
			}
			XMLDataParser parser = new XMLDataParser();
			DataSet dataSet = parser.parse(sb.toString());

			// jndi 설정 정보
			JNDILoader jndi = new JNDILoader();
			// 저장된 서버 정보 (테스트, 운영)
			SharedPreferences p = getSharedPreferences("server_info.pre", Context.MODE_PRIVATE);

			String server = dataSet.findString("server");
			if (jndi.getDev().equals(server)) {
				Constants.isDevelop = true;
			} else {
				Constants.isDevelop = false;
			}

			// 저장된 서버 정보가 있으면 그 값을 적용한다.
			Constants.isDevelop = p.getBoolean("개발운영서버정보", Constants.isDevelop);

			String sso = dataSet.findString("sso");
			// Only the exact "no" value turns SSO off; a missing key or any other text leaves it
			// on. Rooting, V3 and gdb checks follow the same rule.
			if (jndi.getNo().equals(sso)) {
				Constants.isSSO = false;
			} else {
				Constants.isSSO = true;
			}
			
			String isRooting= dataSet.findString("rooting");
			if (jndi.getNo().equals(isRooting)) {
				Constants.isRooting = false; // no
			} else {
				Constants.isRooting = true; // yes
			}
			
			String log = dataSet.findString("log");
			// Logging is the reverse: it stays off unless the value is exactly "yes".
			if (jndi.getYes().equals(log)) {
				Constants.LOG_LEVEL = Logger.LEVEL_INFO; // yes
			} else {
				Constants.LOG_LEVEL = Logger.LEVEL_NONE; // no
			}
			
			String v3RunningCK = dataSet.findString("v3RunningCK");
			if (jndi.getNo().equals(v3RunningCK)) {
				Constants.isV3RunningCK = false; // no
			} else {
				Constants.isV3RunningCK = true; // yes
			}
			// Push is only ever switched on here, never reset to false, so a true value set
			// earlier survives a "N" or missing entry.
			if ("Y".equals(dataSet.findString("push"))) {
				Constants.isPush = true;
			}
			
			String gdb = dataSet.findString("gdb");
			if (jndi.getNo().equals(gdb)) {
				Constants.isGdbCK = false; // no
			} else {
				Constants.isGdbCK = true; // yes
			}
			

		} catch (Exception e) {
			// On any read or parse failure the flags keep their previous values, and the
			// preference lookups below still run.
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception ex) {
				}
			}
		}
		SharedPreferences _PrefSetting = getSharedPreferences(preferenceKey, Context.MODE_PRIVATE);
		// This preference wins over both the settings file and "server_info.pre", so the last
		// value saved by setDev decides the server. Checkup mode is only kept while the develop
		// flag is true and is forced off otherwise.
		Constants.isDevelop = _PrefSetting.getBoolean(prefDevKey, Constants.isDevelop);
		if (Constants.isDevelop == true)
			Constants.isCheckup = _PrefSetting.getBoolean(prefCheckupKey, Constants.isCheckup);
		else
			Constants.isCheckup = false;

		// Rebuilt here because the field initializer created the logger with the LOG_LEVEL in
		// effect before the settings file was read.
		log = new Logger(BaseApplication.class, Constants.LOG_LEVEL);
		log.debug("===================== [운영/개발, 로그설정] =====================");
		log.debug(" >>>  개발여부 : " + Constants.isDevelop);
		log.debug(" >>> 테스트여부 : " + Constants.isCheckup);
		log.debug(" >>>     sso : " + Constants.isSSO);
		log.debug(" >>> rooting : " + Constants.isRooting);
		log.debug(" >>>  로그설정 : " + Logger.getLogName(Constants.LOG_LEVEL));
		log.debug(" >>>  푸시설정 : " + Constants.isPush);
		log.debug(" >>> V3런닝설정 : " + Constants.isV3RunningCK);
		log.debug("=============================================================");
		
		// DataService map 생성
		buildDataServiceMap();
	}

	/**
	 * putGlobalDataSet
	 * @param activity
	 * @param dataSet
	 */
	public void putGlobalDataSet(Class<?> activity, DataSet dataSet) {
		// Keyed by class name, so each activity class holds at most one DataSet and a second put
		// replaces the first.
		String key = activity.getName();
		globalDataSetMap.put(key, dataSet);
	}

	/**
	 * getGlobalDataSet
	 * @param activity
	 * @return
	 */
	public DataSet getGlobalDataSet(Class<?> activity) {
		String key = activity.getName();
		return globalDataSetMap.get(key);
	}

	/**
	 * removeGlobalDataSet
	 * @param activity
	 */
	public void removeGlobalDataSet(Class<?> activity) {
		String key = activity.getName();
		globalDataSetMap.remove(key);
	}

	/**
	 * setDev
	 * 
	 * @param isDev
	 */
	public void setDev(boolean isDev) {
		// Calling this overload always turns checkup mode off.
		setDev(isDev, false);
	}

	/**
	 * setDev
	 * 
	 * @param isDev
	 * @param isCheckup
	 */
	public void setDev(boolean isDev, boolean isCheckup) {
		// Push registration is cleared before the server changes. The new flags are only written
		// to preferences and take effect at the next onCreate.
		if (Constants.isPush) {
			SBGCMUtils.clearRegister(getBaseApplicationContext());
		}
		SharedPreferences _PrefSetting = getSharedPreferences(preferenceKey, Context.MODE_PRIVATE);
		Editor e = _PrefSetting.edit();
		e.putBoolean(prefDevKey, isDev);
		e.putBoolean(prefCheckupKey, isCheckup);
		e.commit();
	}

	/**
	 * onTerminate 어플리케이션 종료
	 * */
	@Override
	public void onTerminate() {
		// Android only calls onTerminate in emulated process environments, so on devices this
		// cleanup is not guaranteed to run.
		log.debug(" BaseApplication onTerminate!!");
		if (globalData != null) {
			globalData.clear();
			globalData = null;
		}

		// 로그아웃 리시버 종료
		stopLogoutReceiver();

		//clear cache
		ImageCacheUtil imgUtil = new ImageCacheUtil();
		imgUtil.clearApplicationCache(this, null);

		//Memory Reference Clear
		currentActivity = null;
		
		super.onTerminate();
	}

	/**
	 * onLowMemory Memory가 Out되었을 경우 <br>
	 * 
	 * */
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		log.debug(" BaseApplication onLowMemory!!");

	}

	/**
	 * startLogoutReceiver <br>
	 * 스크린 어플리킹션에서 Timer를 실행한다.<br>
	 * 혹시 Timer를 종료되지 않을 시를 위해서, 1분 뺀 time으로 설정한다.
	 * */
	public synchronized void startLogoutReceiver() {
		// 다른맥락으로 Timer가 돌고 있을수도 있으니, 끈다.
		stopLogoutReceiver();

		log.debug("*********************************************");
		log.debug(" >> startLogoutReceiver !!");
		log.debug("*********************************************");
		
		// 1. AlarmManager객체생성
		AlarmManager mAlarmMgr = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(getApplicationContext(), LogoutTimeReceiver.class);
		intent.setAction(LogoutTimeReceiver.ACTION_LOGOUT);

		// 2. AlarmManager 수신대기 설정
		timerPintent = PendingIntent.getBroadcast(getApplicationContext(), LogoutTimeReceiver.ALARM_REQ_CD, intent, 0);

		// 3. AlarmManager 알람설정
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		int oneMinute = 60000;
		// The alarm fires one minute before the configured time, for example 600000 ms gives an
		// alarm 540000 ms from now. Times under a minute are used whole, so the delay never goes
		// negative.
		if (Constants.LOGOUT_TIME < oneMinute)
			calendar.add(Calendar.MILLISECOND, Constants.LOGOUT_TIME);
		else
			calendar.add(Calendar.MILLISECOND, Constants.LOGOUT_TIME-oneMinute);
		// RTC does not wake the device; the alarm is delivered when it next wakes.
		mAlarmMgr.set(AlarmManager.RTC, calendar.getTimeInMillis(), timerPintent);
	}

	/**
	 * stopLogoutReceiver <br>
	 * 스크린 어플리킹션에서 Timer를 종료한다.
	 * */
	public synchronized void stopLogoutReceiver() {

		log.debug("*********************************************");
		log.debug(" >> stopLogoutReceiver !!");
		log.debug("*********************************************");

		// timerPintent is nulled after cancelling, so repeated calls do nothing.
		if (timerPintent != null) {
			// 1. AlarmManager객체생성
			AlarmManager mAlarmMgr = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
			// 2. AlarmManager 종료
			mAlarmMgr.cancel(timerPintent);
			timerPintent = null;
		}
	}

	/**
	 * setSelectedCertInfo <br>
	 * 선택한 인증서 <br>
	 * */
	public void setSelectedCertInfo(DataSet certInfo) {
		selectedCertInfo = certInfo;
	}

	/**
	 * getSelectedCertInfo <br>
	 * 선택한 인증서 <br>
	 * */
	public DataSet getSelectedCertInfo() {
		return selectedCertInfo;
	}

	/**
	 * setLoginInfo <br>
	 * 로그인 정보 설정 <br>
	 * */
	public void setLoginInfo(JSONObject data) {
		loginInfo = data;
		// Persists whether a user is logged in; a null login clears it. A true value found after
		// restart means the process ended while logged in.
		setExcetionExitNoty(loginInfo != null);
	}

	/**
	 * getLoginInfo <br>
	 * 로그인 정보 <br>
	 * */
	public JSONObject getLoginInfo() {
		return loginInfo;
	}

	/**
	 * setGlobalData <br>
	 * 글로벌 데이터를 설정한다. <br>
	 * 
	 * @param key
	 * @param data
	 * */
	public void setGlobalData(String key, Object data) {
		// globalData is set to null in onTerminate, so this and the other global data calls throw
		// NullPointerException afterwards.
		globalData.put(key, data);
	}

	/**
	 * getGlobalData <br>
	 * 글로벌 데이터를 가져온다. <br>
	 * 
	 * @param key
	 * @return data
	 * */
	public Object getGlobalData(String key) {
		return globalData.get(key);
	}

	/**
	 * removeGlobalData <br>
	 * 지정된 데이터 삭제을 삭제한다. <br>
	 * 
	 * @param key
	 * */
	public void removeGlobalData(String key) {
		globalData.remove(key);
	}

	/**
	 * removeAllGlobalData <br>
	 * 모든 글로벌 데이터를 삭제한다. <br>
	 * */
	public void removeAllGlobalData() {
		globalData.clear();
	}

	/**
	 * getCurrentActivity <br>
	 * 현재 Activity <br>
	 * */
	public Activity getCurrentActivity() {
		return currentActivity;
	}

	/**
	 * setCurrentActivity <br>
	 * 현재 Activity 설정 <br>
	 * */
	public void setCurrentActivity(Activity currentActivity) {
		this.currentActivity = currentActivity;
		// The SmartSafe agent only receives the activity when SmartSafe is enabled and an agent
		// exists.
		if (Constants.isSmartSafe && SmartSafeManager.getInstance().getAgent() != null) SmartSafeManager.getInstance().getAgent().setUiContext(currentActivity);
		
		// BaseActivityClassName 재설정
		reSetLastActivity();
	}

	/**
	 * isFoground Foground 상태 여
	 * 
	 * @return the isFoground <br>
	 *         true : Foground 상태 <br>
	 *         false : Background 상태 <br>
	 */
	public boolean isFoground() {
		return isFoground;
	}

	/**
	 * setFoground Foground 설정
	 * 
	 * @param isFoground
	 *            the isFoground to set
	 */
	public void setFoground(boolean isFoground) {
		this.isFoground = isFoground;
	}

	/**
	 * getLogoutTime Logout Time 취득 <br>
	 * 
	 * @return the logoutTime
	 */
	public long getLogoutTime() {
		return logoutTime;
	}

	/**
	 * setLogoutTime Logout Time설정
	 * 
	 * @param logoutTime
	 *            the logoutTime to set
	 */
	public void setLogoutTime(long logoutTime) {
		this.logoutTime = logoutTime;
	}

	/**
	 * getVersionInfo 버젼정보 취득
	 * 
	 * @return the versionInfo
	 */
	public DataSet getVersionInfo() {
		return versionInfo;
	}

	/**
	 * setVersionInfo 버젼정보 설정
	 * 
	 * @param versionInfo
	 *            the versionInfo to set
	 */
	public void setVersionInfo(DataSet versionInfo) {
		this.versionInfo = versionInfo;
	}

	/** The version answer as the smail server gives it (JSON). */
	public void setVersionInfo(JSONObject versionInfo) {
		setVersionInfo(versionInfo == null ? null : new DataSet(versionInfo));
	}

	/**
	 * getTaxSessionID Tax 세션아이디 취득
	 * 
	 * @return the taxSessionID
	 */
	public String getTaxSessionID() {
		return taxSessionID;
	}

	/**
	 * setTaxSessionID Tax 세션아이디 설정
	 * 
	 * @param taxSessionID
	 *            the taxSessionID to set
	 */
	public void setTaxSessionID(String taxSessionID) {
		this.taxSessionID = taxSessionID;
	}

	/**
	 * getTaxBiillID Tax Bill 아이디 취득
	 * 
	 * @return the taxBiillID
	 */
	public String getTaxBiillID() {
		return taxBiillID;
	}

	/**
	 * setTaxBiillID Tax Bill 아이디 설정
	 * 
	 * @param taxBiillID
	 *            the taxBiillID to set
	 */
	public void setTaxBiillID(String taxBiillID) {
		this.taxBiillID = taxBiillID;
	}

	public void onLoginTry() {
	}
	public void onLogoutComplete() {
	}
	

	/**
	 * setPlugIn Plugin 목록을 설정한다. <br>
	 * 
	 * @param plugInList
	 * 
	 */
	public void setPlugIn(ArrayList<BasePlugIn> plugInList) {
		this.plugInList = plugInList;
	}

	/**
	 * getPlugInList Plugin 목록을 가져온다. <br>
	 * 
	 * @return plugInList
	 * 
	 */
	public ArrayList<BasePlugIn> getPlugInList() {
		return plugInList;
	}

	/**
	 * BaseActivityClassName 취득 <br>
	 * 
	 * 
	 */
	public String getBaseActivityClassName() {
		return baseActivityClassName;
	}

	/**
	 * 선택한 Tax 인증서 <br>
	 * */
	public DataSet getSelectedTaxCertInfo() {
		return selectedTaxCertInfo;
	}

	/**
	 * 선택한 Tax 인증서 설정 <br>
	 * 
	 * @param selectedTaxCertInfo
	 * */
	public void setSelectedTaxCertInfo(DataSet selectedTaxCertInfo) {
		this.selectedTaxCertInfo = selectedTaxCertInfo;
	}

	
	/**
	 * BaseActivityClassName 설정 <br>
	 * 
	 * 
	 */
	public void setBaseActivityClassName(String baseActivityClassName) {
		this.baseActivityClassName = baseActivityClassName;
	}

	/**
	 * 실행 중인 task 중 이 앱의 base Activity로 BaseActivityClassName 재설정 <br>
	 * 
	 * 
	 */
	public void reSetLastActivity() {
		ActivityManager  actvityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

		// Only the five most recent tasks are examined. The first whose base activity belongs to
		// this package wins; if none matches, the previous name is kept.
		List<ActivityManager.RunningTaskInfo> taskList = actvityManager.getRunningTasks(5);
		
		ComponentName cName = null;
		for(ActivityManager.RunningTaskInfo info : taskList){
			if(info.baseActivity.getPackageName().equals(getPackageName())){
				cName = info.baseActivity;
				break;
			}
		}
		if(cName != null){
			baseActivityClassName = cName.getClassName();
		}
	}


	/**
	 * < 네트워크 Default Prefix 설정 >
	 * 
	 * @param prefixS
	 * @param prefixR
	 */
	public void setNetworkDefaultPrefix(String prefixS, String prefixR) {
		// These are static fields shared by the whole process; only the pair for the current
		// LIB_TYPE is changed.
		if( Constants.LIB_TYPE == Constants.LIB_TYPE_BIZ ){
			DataParser.REQ_R_BIZ_DEFAULT_PREFIX = prefixR;
			DataParser.REQ_S_BIZ_DEFAULT_PREFIX = prefixS;
		}else{
			DataParser.REQ_R_DEFAULT_PREFIX = prefixR;
			DataParser.REQ_S_DEFAULT_PREFIX = prefixS;
		}
	}
	
	/**
	 * < DEVICE_TYPE 설정 >
	 * 
	 * @param subchn
	 */
	public void setCOM_SUBCHN_KBN(String subchn) {
		DataParser.DEVICE_TYPE = subchn;
	}

	/**
	 * < COM_CHANNEL_KBN 설정 >
	 * 
	 * @param channelKbn
	 */
	public void setCOM_CHANNEL_KBN(String channelKbn) {
		DataParser.COM_CHANNEL_KBN = channelKbn;
	}

	public boolean isExitLogoutTimer() {
		return isExitLogoutTimer;
	}

	public void setExitLogoutTimer(boolean isExitLogoutTimer) {
		this.isExitLogoutTimer = isExitLogoutTimer;
	}

	public String getMainClassName() {
		return null;
	}

	public static BaseApplication getBaseApplicationContext() {
		if( instance == null ) {
			// Thrown when called before onCreate has run, or when the running Application is not
			// this class or a subclass.
			throw new IllegalStateException("this application does not inherit com.selrilia.sswf.core.base.BaseApplication");
	    }
	    return instance;
	}
	
	/**
	 * 찰거머리 객체를 하나 받는다.
	 * @param appContext
	 */
	public void setAppCustomContext( AppCustomContext appContext ) {
		// Created on first use; the getter returns null until this method has been called once.
		if( mAppCustomContextHelper == null ) mAppCustomContextHelper = new AppCustomContextHelper();
		mAppCustomContextHelper.setAppCustomContext(appContext);
	}
	
	/**
	 * 찰거머리 객체를 반환한다.
	 * @return AppCustomContextHelper
	 */
	public AppCustomContextHelper getAppCustomContextHelper() {
		return mAppCustomContextHelper;
	}
	
	/**
	 * 비정상적으로 어플리케이션이 죽었을 때 이를 판단하기 위한 로그인 상태 저장용 메소드
	 * 비정상적으로 강제 종료시, 로그인 == true 인 상태에서 죽어야 한다.
	 * @param isLogin
	 */
	public void setExcetionExitNoty( boolean isLogin ) {
		SharedPreferences _PrefSetting = getSharedPreferences(preferenceKey, Context.MODE_PRIVATE);
		Editor e 					  = _PrefSetting.edit();
		e.putBoolean(LOGIN_SAVED_FLAG, isLogin);
		e.commit();
	}
	
	/**
	 * 비정상 종료시 로그인 상태를 저장하는 SharedPreference 값을 참조하여,
	 * 비정상적으로 죽은 케이스인지 판단한다.
	 * @return
	 */
	public boolean isSavedLoginStatus() {
		// Reads the flag written by setExcetionExitNoty; false when it was never written.
		SharedPreferences _PrefSetting = getSharedPreferences(preferenceKey, Context.MODE_PRIVATE);
		return _PrefSetting.getBoolean(LOGIN_SAVED_FLAG, false);
	}
	
	/**
	 * 해당 케이스는 Application 클래스를 extends하여 구현한다.
	 * @return boolean
	 */
	public boolean isExcetionExitNotyInLogin() {
		return false;
	}
	
	@Deprecated
	public SBLoginDataService getLoginDataService( DataServiceListener listener ) {
		// Falls back to a direct SBLoginDataService when the registered entry is missing or of
		// another type.
		DataService dataService = getDataServiceByName("SBLoginDataService", listener);
		if( dataService == null || !( dataService instanceof SBLoginDataService ) )
			return new SBLoginDataService(listener);
		else 
			return (SBLoginDataService) dataService;
	}
	
	/**
	 * DataService 객체들을 모아두는 Map 객체를 생성한다.
	 */
	protected void buildDataServiceMap() {
		/**
		 * 이 앱에서 사용하는 DataService 만큼만 등록한다.
		 * 특별히, 이름이 겹친다면, 해당하는 객체로 Override 하여 등록한다.
		 */
		mDataServiceMap = new HashMap<String, Class<? extends DataService>>();
		// Subclasses may override this method; putting the same name again replaces the class used
		// for it.
		mDataServiceMap.put("SBLoginDataService", SBLoginDataService.class);
		mDataServiceMap.put("SBSmartOTPDataService", SBSmartOTPDataService.class);
	}
	
	/**
	 * Name 으로 DataService 객체를 생성하여 반환한다.
	 * @param name
	 * @param listener
	 * @return DataService
	 */
	public DataService getDataServiceByName( String name, DataServiceListener listener ) {
		
		DataService dataService = null;
		if( mDataServiceMap == null ) return null;
		else {
			if( !mDataServiceMap.containsKey(name) ) return null;
			else {
				// 따로 생성을 하고 반환한다.
				Class<? extends DataService> clz 		   = mDataServiceMap.get(name);
				Constructor<? extends DataService> constructor;
				try {
					// Every registered class needs a public constructor taking a
					// DataServiceListener. A new instance is built on each call, and null comes
					// back for an unknown name, a map not yet built or any reflection failure.
					constructor       = clz.getConstructor(DataServiceListener.class);
					dataService       = constructor.newInstance(listener);
					return dataService;
				} catch (NoSuchMethodException e) {
					log.error(e);
				} catch (IllegalArgumentException e) {
					log.error(e);
				} catch (InstantiationException e) {
					log.error(e);
				} catch (IllegalAccessException e) {
					log.error(e);
				} catch (InvocationTargetException e) {
					log.error(e);
				}
				return null;
			}
		}
	}
	
	/**
	 * 프로세스를 종료한다.
	 */
	public void callKillProcess() {
		// Ends the process directly, so onTerminate does not run and the saved login flag keeps
		// its last value.
		System.exit(0);
	}
}
