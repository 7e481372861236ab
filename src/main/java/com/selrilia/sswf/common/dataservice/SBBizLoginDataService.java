/*
 * Handles business-login traffic: logout, session keep-alive and certificate login. Certificate
 * login runs in two requests. requestCertLogin stores the parameters, key pair paths and user id,
 * then fetches server time. onReceive passes that time to requestCertLoginBefor, which signs the
 * fixed text action=login and posts it with device details. A login reply stores the login info
 * and starts the application's logout receiver, while a logout reply or logout failure tells the
 * application that logout is complete.
 */
package com.selrilia.sswf.common.dataservice;

import android.app.Activity;

import com.lordara.inisafesign.INISAFESign;
import com.lordara.xsafe.cert.XSafeSign;
import com.selrilia.sswf.common.SBConst;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.dataservice.DataService;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.SystemInfo;

public class SBBizLoginDataService extends DataService {

	/**
	 * These tags route replies in onReceive and onFail; logout and keep-alive are sent with their
	 * own tags, certificate login with TAG_CERT_TIME then TAG_CERT_LOGIN.
	 */
	public static final int TAG_LOGOUT 			= 70000;
	public static final int TAG_KEEP 			= 70001;
	public static final int TAG_CERT_TIME 		= 80000;
	public static final int TAG_CERT_LOGIN 		= 80001;

	/**
	 * Set by requestCertLogin and read by requestCertLoginBefor, so requestCertLogin must run
	 * first; the password entry is removed once signing succeeds.
	 */
	private DataSet m인증서로그인정보 = null;
	private String[] keyPairPath = null;
	private String comUserId = null;

	public SBBizLoginDataService(DataServiceListener listener){
		super(listener);
	}

	/**
	 * 로그아웃
	 */
	public void reqLogout(){
		this.requestData(SBConst.getURL(SBConst.URL_BIZ_LOGOUT), null, null, TAG_LOGOUT);
	}

	/**
	 * 세션 유지
	 */
	public void reqKeepSession(){
		this.requestData(SBConst.getURL(SBConst.URL_BIZ_KEEPSESSION), null, null, TAG_KEEP);
	}

	@Override
	public boolean onReceive(RequestEvent ev) {
		boolean resultBoolean = false;
		if(ev.getTag() == TAG_CERT_TIME){
			requestCertLoginBefor(((String)ev.getReceiveData()).trim());
			resultBoolean =  true;
		} else if(ev.getTag() == TAG_CERT_LOGIN){
			setLoginInfo(ev.getPaseData() == null ? null : ev.getPaseData().toJSONObject());

			Activity act = (Activity) getContext();
			BaseApplication app =(BaseApplication) act.getApplication();
			
			app.startLogoutReceiver();
			resultBoolean =  true;
		} else if(ev.getTag() == TAG_LOGOUT){
			Activity act = (Activity) getContext();
			// With no Activity the logout reply is consumed without notifying the application.
			if(act == null) return true;
			BaseApplication app =(BaseApplication) act.getApplication();
			app.stopLogoutReceiver();
			app.onLogoutComplete();
			resultBoolean =  true;
		} else {
			resultBoolean =  super.onReceive(ev);
		}
		return resultBoolean;
	}

	@Override
	public boolean onFail(RequestEvent ev) {
		if(ev.getTag() == TAG_LOGOUT){
			Activity act = (Activity) getContext();

			if(act == null) return true;
			// When the application is not a BaseApplication, the failure goes straight to the base
			// handler without completing logout.
			if(!(act.getApplication() instanceof BaseApplication)) {
				return super.onFail(ev);
			}
			BaseApplication app =(BaseApplication) act.getApplication();
			// A failed logout still counts as complete locally, then falls through to the base
			// handler.
			app.onLogoutComplete();
		}

		return super.onFail(ev);
	}

	/**
	 *  전자서명 로그인을 위해 서버 시간 요청
	 * @param params
	 * @param keyPairPath
	 * @param userId
	 */
	public void requestCertLogin(DataSet params, String[] keyPairPath, String userId){
		this.m인증서로그인정보 = params;
		this.keyPairPath = keyPairPath;
		this.comUserId = userId;

		this.requestData(SBConst.getURL(SBConst.URL_BIZ_CERT_TIME), null, TAG_CERT_TIME, false);
	}

	/**
	 * 전자서명 생성후 전자서명 로그인 I/F
	 * @param time
	 */
	private void requestCertLoginBefor(String time) {
		try{
			new INISAFESign();

			byte[] pkcs7SignedData = null;
			// keyPairPath needs at least two entries; any exception here, including a missing
			// password, is printed and no login request is sent.
			pkcs7SignedData = XSafeSign.authSign(keyPairPath[0], keyPairPath[1],
					m인증서로그인정보.findString("인증서비밀번호"), "action=login".getBytes(), time, true, 1);

			String strpkcs7Data = new String(pkcs7SignedData);
			m인증서로그인정보.removeData("인증서비밀번호");

			DataSet httpParams = new DataSet();
			httpParams.setData("MCB_MAC_ADDR", SystemInfo.getMacAddress(this.getContext()));	// Device Mac Address
			httpParams.setData("MCB_UUID", SystemInfo.getUUID(this.getContext()));				// Device Id
			httpParams.setData("MCB_APPVER", SystemInfo.getVersionName(this.getContext()));		// App 버젼
			httpParams.setData("MCB_DEVICE_MODEL", SystemInfo.getDeviceModel().replaceAll(" ", "_"));	// Device Model
			httpParams.setData("MCB_OSTYPE", "A"); 												// O/S TYPE(A:Android)
			httpParams.setData("MCB_DEVICE_TYPE", "03"); 										// Device TYPE(03:Android)
			httpParams.setData("MCB_OSVER", SystemInfo.getVersoinRelease());					// Os Version

			httpParams.setData("MCB_COM_TYPE",	SystemInfo.isCheck3GNetwork(this.getContext()) ? "2" : "1");			//2 : 3g, 1: wifi
			httpParams.setData("SERVICE_DIS", "SMARTCU");										// Service Discriminate

			// The user id is sent only in development builds.
			if(SBConst.isDevelop) httpParams.setData("COM_USER_ID", comUserId);
			httpParams.setData("PKCS7SignedData",strpkcs7Data);

			// These two fields are added only when Constants.isCodeGuard is set.
			if(Constants.isCodeGuard){
				httpParams.addData("codeGuardName", "인증서로그인");
				httpParams.addData("useCodeGuard", "true");
			}

			this.requestData(SBConst.getURL(SBConst.URL_BIZ_CERT_LOGIN), httpParams, TAG_CERT_LOGIN);
		} catch(Exception e){
			e.printStackTrace();
		}
	}
}
