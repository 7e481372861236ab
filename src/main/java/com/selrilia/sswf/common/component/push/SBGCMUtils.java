/*
 * Static helpers for GCM registration. They check whether the device and manifest support GCM,
 * read the registration ID, and start or cancel registration. They also keep the last registration
 * error in a preference under REGISTRATION_ERROR. SBGCMIntentService writes that error on failure
 * and clears it on success, and getRegistrationError reads it back. Every preference access builds
 * and loads a fresh UsePreference, so no state is held in this class.
 */
package com.selrilia.sswf.common.component.push;

import android.content.Context;

import com.google.android.gcm.GCMRegistrar;
import com.veltania.pushlib.SafeOnPushClient;
import com.selrilia.sswf.common.SBConst;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.core.util.SystemInfo;

public class SBGCMUtils {

	private static Logger log = new Logger(SBGCMUtils.class.getClass(),Constants.LOG_LEVEL);

	public static final String REGISTRATION_ERROR = "REGISTRATION_ERROR";

	/**
	 * UNSUPPORTED means the device or manifest check threw; NOT_REGISTED means no ID is stored
	 * yet; SUCCESS means a non-empty ID exists.
	 */
	public static enum GCM_REGISTED_STATUS {UNSUPPORTED, NOT_REGISTED, SUCCESS}

	public static GCM_REGISTED_STATUS checkRegistrationId(Context context){
		// 디바이스가 GCM을 지원하는지 확인
		try {
			// Any exception from either check, such as a device without GCM support or an
			// incomplete manifest, maps to UNSUPPORTED without reading the ID.
			GCMRegistrar.checkDevice(context);
			GCMRegistrar.checkManifest(context);
		} catch (Exception e){
			log.error(e.getMessage());
			return GCM_REGISTED_STATUS.UNSUPPORTED;
		}

        //GCM 등록아이디 가져오기
		String registrationId = GCMRegistrar.getRegistrationId(context);
		return StringUtil.isEmptyString(registrationId) ? GCM_REGISTED_STATUS.NOT_REGISTED  : GCM_REGISTED_STATUS.SUCCESS;
	}

	/**
	 * GCM 아이디 가져오기
	 */
	public static String getResigtrationId(Context context){
		return StringUtil.notNullString(GCMRegistrar.getRegistrationId(context));
	}


	public static String getRegistrationError(Context context){
		// The preference is reloaded on each call, so a value written by the push service is seen
		// immediately.
		UsePreference usePreference = new UsePreference();
		usePreference.LoadConfig(context);
		return usePreference.getValue(SBGCMUtils.REGISTRATION_ERROR);
	}

	public static void setRegistrationError(Context context, String errorId){
		UsePreference usePreference = new UsePreference();
		usePreference.LoadConfig(context);
		usePreference.setValue(SBGCMUtils.REGISTRATION_ERROR, errorId);
	}

	/**
	 * 등록아이디가 없으면 true, 등록아이디가 있으면 false 리턴.
	 */
	public static boolean checkRegistrationError(Context context){
		// Despite its name, this method looks only at the registration ID and ignores the stored
		// error string. An empty ID gives true.
		String regId = getResigtrationId(context);
		return StringUtil.isEmptyString(regId);
	}

	public static void register(Context context){
		SafeOnPushClient pushClient = SafeOnPushClient.getInstance(context);
		String pkgName = SystemInfo.getPackageName(context);
		String appVersion = SystemInfo.getVersionName(context);
		// Registration uses the same sender ID that the service's no-arg constructor passes to its
		// superclass.
		pushClient.initPushService(SBConst.getGCMSenderID());
	}

	public static void clearRegister(Context context){
		GCMRegistrar.unregister(context);
	}
}
