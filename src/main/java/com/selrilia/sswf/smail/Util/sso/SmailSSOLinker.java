package com.selrilia.sswf.smail.Util.sso;

import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.module.sso.SSOAppInfo;
import com.selrilia.sswf.module.sso.SSOLinker;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.Util.UtilMethod;

/**
 * The smail program's SSO with the group's other apps: the automatic login that another app hands over, and the
 * hand-over of this program's session to another app (started, or installed first). The screen that asked gets the
 * outcome of the automatic login through SSOLinkerListener.
 */
public class SmailSSOLinker extends SSOLinker {

	/** Outcome of requestSSOAutoLogin. */
	public interface SSOLinkerListener {
		public void onSSOComplete(boolean isSuccess, String action, DataSet result, String message);
	}

	public static final String ACTION_AUTO_LOGIN = "autoLogin";

	/** Keys of an app row (as UtilMethod.isInstall marks it). */
	public static final String KEY_APP_NAME = "appName";
	public static final String KEY_DOWNLOAD_URL = "";
	public static final String KEY_SCHEME = "scheme";
	public static final String KEY_APP_ID = "";
	public static final String KEY_DEST_APP_ID = "";
	public static final String KEY_REQUIRE_VERSION = "";

	private SSOLinkerListener ssoListener = null;

	public SmailSSOLinker(DataServiceListener listener) {
		super(listener);
	}

	public void setOnSSOListener(SSOLinkerListener listener) {
		ssoListener = listener;
	}

	/** Asks the SSO server whether the session another app handed over (param) is valid. */
	public void requestSSOAutoLogin(DataSet param, SmailApplication application) {
		requestSSOAuto(param);
	}

	/** Hands this program's session to the app of the row: starts it, or offers to install it. */
	public void requestSSOSynk(DataSet app) {
		SSOAppInfo info = new SSOAppInfo();
		info.packageName = app.findString(UtilMethod.KEY_PACKAGE);
		info.appName = app.findString(KEY_APP_NAME);
		info.downloadUrl = app.findString(KEY_DOWNLOAD_URL);
		info.scheme = app.findString(KEY_SCHEME);
		info.appID = app.findString(KEY_APP_ID);
		info.destAppID = app.findString(KEY_DEST_APP_ID);
		info.requireVersion = app.findString(KEY_REQUIRE_VERSION);
		requestSSOSynk(info);
	}

	@Override
	public boolean onReceive(RequestEvent event) {
		if (event.getTag() == TAG_AUTO && ssoListener != null) {
			ssoListener.onSSOComplete(true, ACTION_AUTO_LOGIN, event.getPaseData(), event.getMessage());
			return true;
		}
		return super.onReceive(event);
	}

	@Override
	public boolean onFail(RequestEvent event) {
		if (event.getTag() == TAG_AUTO && ssoListener != null) {
			ssoListener.onSSOComplete(false, ACTION_AUTO_LOGIN, event.getPaseData(), event.getMessage());
			return true;
		}
		return super.onFail(event);
	}
}
