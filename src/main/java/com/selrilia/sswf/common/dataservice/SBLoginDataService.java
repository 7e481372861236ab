package com.selrilia.sswf.common.dataservice;

import android.app.Activity;
import android.content.Context;

import com.selrilia.sswf.common.SBConst;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.dataservice.DataService;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.SystemInfo;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Personal login requests: ID/password and certificate login, session keep-alive, logout and the rooting report.
 * The personal counterpart of SBBizLoginDataService: a successful login keeps the login info and starts the logout
 * timer, a logout stops it.
 */
public class SBLoginDataService extends DataService {

	public static final int TAG_LOGOUT = 60000;
	public static final int TAG_KEEP = 60001;
	public static final int TAG_IDPWD_LOGIN = 60002;
	public static final int TAG_CERT_LOGIN = 60003;
	public static final int TAG_ROOTING = 60004;

	private Context context = null;

	public SBLoginDataService(DataServiceListener listener) {
		super(listener);
	}

	public SBLoginDataService(Context context, DataServiceListener listener) {
		super(listener);
		this.context = context;
	}

	@Override
	public Context getContext() {
		return context != null ? context : super.getContext();
	}

	public void reqLogout() {
		this.requestData(SBConst.getURL(SBConst.URL_LOGOUT), null, null, TAG_LOGOUT);
	}

	public void reqLogout(Context context) {
		reqLogout(context, true);
	}

	/**
	 * Logs out for the given screen: with request the server is told, otherwise the logout only ends locally.
	 */
	public void reqLogout(Context context, boolean request) {
		this.context = context;
		if (request) {
			reqLogout();
		} else {
			BaseApplication app = application();
			if (app != null) {
				app.stopLogoutReceiver();
				app.onLogoutComplete();
			}
		}
	}

	public void reqKeepSession() {
		this.requestData(SBConst.getURL(SBConst.URL_KEEPSESSION), null, null, TAG_KEEP);
	}

	public void requestIDPWDLogin(DataSet params) {
		this.requestData(SBConst.getURL(SBConst.URL_IDPWD_LOGIN), params, TAG_IDPWD_LOGIN, true);
	}

	/**
	 * Certificate login with the login fields in payload and the selected certificate's data set.
	 */
	public void requestCertLogin(JSONObject payload, DataSet selectedCert) {
		DataSet params = new DataSet();
		Iterator<String> keys = payload.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			params.setData(key, payload.optString(key));
		}
		if (selectedCert != null) {
			params.setData(selectedCert.clone());
		}
		this.requestData(SBConst.getURL(SBConst.URL_CERT_LOGIN), params, TAG_CERT_LOGIN, true);
	}

	public void requestRooting(DataSet userInfo) {
		DataSet params = userInfo != null ? userInfo : new DataSet();
		params.setData("", SystemInfo.getUUID(getContext()));
		params.setData("", SystemInfo.getVersionName(getContext()));
		params.setData("", SystemInfo.getDeviceModel());
		params.setData("", SystemInfo.getVersoinRelease());
		requestRootingCustomParams(params);
	}

	public void requestRootingCustomParams(DataSet params) {
		this.requestData(SBConst.getURL(SBConst.URL_DEVICE_INFO), params, TAG_ROOTING, true);
	}

	@Override
	public boolean onReceive(RequestEvent ev) {
		if (ev.getTag() == TAG_IDPWD_LOGIN || ev.getTag() == TAG_CERT_LOGIN) {
			BaseApplication app = application();
			if (app != null) {
				app.startLogoutReceiver();
			}
		} else if (ev.getTag() == TAG_LOGOUT) {
			BaseApplication app = application();
			if (app == null) {
				return true;
			}
			app.stopLogoutReceiver();
			app.onLogoutComplete();
			return true;
		}
		return super.onReceive(ev);
	}

	@Override
	public boolean onFail(RequestEvent ev) {
		if (ev.getTag() == TAG_LOGOUT) {
			BaseApplication app = application();
			if (app != null) {
				app.onLogoutComplete();
			}
		}
		return super.onFail(ev);
	}

	private BaseApplication application() {
		Context ctx = getContext();
		if (ctx instanceof Activity && ((Activity) ctx).getApplication() instanceof BaseApplication) {
			return (BaseApplication) ((Activity) ctx).getApplication();
		}
		return null;
	}
}
