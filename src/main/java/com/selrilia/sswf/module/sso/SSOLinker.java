/*
 * Links this app to other installed apps: it checks whether a target app is installed and recent
 * enough, offers a download when it is not, and otherwise either launches it or runs a server-side
 * SSO check and passes the result to the target. The public requestSSOSynk(SSOAppInfo) is the
 * entry point. It either acts at once or calls requestData with one of the TAG_ constants, and
 * onReceive routes the server reply by that tag. On the SSO path a worker thread adds the device
 * id and posts back through deviceHandler, which sends the check request. mReqPackage and appInfo
 * hold the target between a request and its reply, so a second request made before the reply
 * arrives overwrites them. generateSSOData and checkSSO read incoming intent data and accept it
 * only within a 9000 ms window.
 */
package com.selrilia.sswf.module.sso;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lordara.ssonapps.android.device.DeviceManager;
import com.package_.JsonKeys;
import com.selrilia.sswf.common.SBConst;
import com.selrilia.sswf.common.component.update.SBDefaultDownloadActivity;
import com.selrilia.sswf.core.base.BaseActivityInterface;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.dataservice.DataService;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.smail.Util.StateManager;
import com.selrilia.sswf.smail.activity.permission.PermissionDelegation;
import com.selrilia.sswf.smail.net.NetConstants;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

public class SSOLinker extends DataService {

	/**
	 * Package of the target app of the last SSO check; the TAG_SYNC reply is delivered to this
	 * package, and while it is null that reply launches nothing.
	 */
	private String mReqPackage = null;
	private String mScheme = null;
	static final public String SSO_DATA		 		= ""
			;
	static final public String SSO_SYNC_RESULT 		= ""
			;
	static final public String SSO_SYNC_SSOID 		= ""
			;
	static final public String SSO_SYNC_TIME 		= ""
			;


	/**
	 * Each TAG_ value is passed to requestData and compared in onReceive to route the reply, so
	 * the four values must stay distinct.
	 */
	static final public int TAG_SYNC = 293812
			;
	static final public int TAG_AUTO = 293813
			;

	static final public int TAG_APPVERSION_NOT_INSTALL = 293814
			;
	static final public int TAG_APPVERSION_DOWN_VER = 293815
			;
	static final public String CANVAS_PKG_NAME = ""
			;
	/**
	 * App whose download URL is being fetched; it is set before a URL_APP_VERSION request and read
	 * by both TAG_APPVERSION_ branches of onReceive.
	 */
	private SSOAppInfo appInfo = null;

	public SSOLinker(DataServiceListener listener) {
		super(listener);
	}

	/**
	 * Built with the no-argument constructor, so messages run on the thread whose looper was
	 * current when this SSOLinker was created, not on DeviceInfoThread. A what of 1 means the
	 * device id lookup failed; any other value carries the finished DataSet.
	 */
	private Handler deviceHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				// Ends the request begun by requestStart in requestSSOSynk before the failure
				// alert is shown.
				requestEnd(null);

				AlertUtil alert = new AlertUtil(getContext());
				alert.showAlertMsg(PermissionDelegation.decodeString(""));

				return;
			}

			DataSet dataSet = (DataSet)msg.obj;

			requestData(SBConst.getURL(SBConst.URL_SSO_CHECK), dataSet, TAG_SYNC);
		}
	};

	/**
	 * Builds the SSO check request from the login info and the target's app id. It returns false
	 * without sending anything when the package is not installed. The request itself is sent
	 * later, after DeviceInfoThread has added the device id.
	 */
	private boolean requestSSOSynk(String packageName, String desAppID) {

		JSONObject json = this.getLoginInfo();

		String empno = json.optString(NetConstants.decodeString(""));
		String name = 
				json.optString(JsonKeys.decodeString(""));
		String teamDeptName = 
				json.optString(""
						);
		
		mReqPackage = packageName;

		// An app counts as installed only if getPackageInfo succeeds and returns applicationInfo;
		// NameNotFoundException means it is absent.
		PackageManager m = getContext().getPackageManager();

		boolean installedApp = false;

		try {
			PackageInfo p = m.getPackageInfo(mReqPackage,
					PackageManager.GET_META_DATA);

			if (p.applicationInfo != null) {
				installedApp = true;
			} else
				installedApp = false;

		} catch(PackageManager.NameNotFoundException e) {
			log.debug(e);
			installedApp = false;
		}

		if (installedApp) {

			    DataSet param = new DataSet();
				param.setKey(NetConstants.decodeString(""));
				param.setData(JsonKeys.decodeString(""), empno);
				param.setData(NetConstants.decodeString(""), name);
				param.setData
				(JsonKeys.decodeString(""), desAppID);
				param.setData("", teamDeptName);
				param.setData(NetConstants.decodeString(""), JsonKeys.decodeString(""));
				// Starts the request here because completion is asynchronous: the handler either
				// sends the request or calls requestEnd.
				requestStart(null);

			// the device id is added on a worker thread before the request is sent
			new DeviceInfoThread(getContext(), param).start();

			return true;
		} else {
			return false;
		}
	}

	// collects the intent extras and the query parameters of the intent data
	public DataSet generateSSOData(Intent intent) {

		Bundle extras = intent.getExtras();
		DataSet dataSet = 
				new DataSet();
		if (extras != null) {                   

			Set<String> ks = extras.keySet();
			Iterator<String> iterator = ks.iterator();

			// The key is set only when extras exist, so a DataSet built from intent data alone
			// carries no key.
			dataSet.setKey
			(JsonKeys.decodeString(""));

			while (iterator.hasNext()) {
				String key = iterator.next().toString();
				// Bundle.getString yields null for an extra that is not a String, so such keys are
				// stored with a null value.
				String value = extras.getString(key);

				dataSet.setData(key, value);
			}
		}

		Uri data = intent.getData();
		if (data != null) {
			String query = data.getQuery();
			if (query != null) {
				String[] pairs = query.split(NetConstants.decodeString(""));
				for (String tmp : pairs) {
					String[] v = tmp.split(JsonKeys.decodeString(""));

					// A query piece that does not split into exactly two parts, such as a bare
					// name, is dropped.
					if (v.length == 2)  {
						dataSet.setData(v[0], v[1]);
					}
				}
			}
		}

		return dataSet;
	}

	// accepts the SSO data only if it was sent less than 9 seconds ago
	public boolean checkSSO(Intent intent) {
		// Reads the SSO payload, its timestamp and its package name from the intent extras and
		// query.
		DataSet dataSet = generateSSOData(intent);

		String strSSODATA = 
				dataSet.findString("");
		String strUTZDTTM = 
				dataSet.findString("");
		String strPkgName = 
				dataSet.findString("");

		log.debug(NetConstants.decodeString(""));
		log.debug(JsonKeys.decodeString("") + (strSSODATA == null ? null : "***"))
				;
		log.debug(NetConstants.decodeString("") + strPkgName)
				;
		log.debug(JsonKeys.decodeString("") + strUTZDTTM)
				;
		log.debug(NetConstants.decodeString("") + System.currentTimeMillis())
				;
		log.debug
		(JsonKeys.decodeString(""));

		if (strSSODATA != null) {
			Long l;
			try {
				// A missing timestamp reaches parseLong as null and throws NumberFormatException,
				// so absent or non-numeric times are rejected.
				l = Long.parseLong(strUTZDTTM);
			} catch (NumberFormatException e) {
				return false;
			}

			// Math.abs makes the window symmetric: with now at 100000, a time of 91500 (8500 off)
			// or 108000 (8000 off) passes, while 90000 (10000 off) fails.
			if (Math.abs(System.currentTimeMillis() - l) > 9000) {
				log.debug(NetConstants.decodeString(""));
				log.debug
				(JsonKeys.decodeString(""));
				log.debug(NetConstants.decodeString(""));

				return false;
			}

			return true;
		}

		return false;
	}


	/**
	 * Unlike the sync path, the device id is read on the calling thread, and the context must be
	 * an Activity for the cast to succeed.
	 */
	public void requestSSOAuto(DataSet param) {
		String deviceUniqueID = DeviceManager.getUniqueId( ((Activity)this.getContext()).getApplication() );

		param.setData(JsonKeys.decodeString(""), deviceUniqueID);
		param.setData(NetConstants.decodeString(""), JsonKeys.decodeString(""));

		requestData(SBConst.getURL(SBConst.URL_SSO_CHECK), param, TAG_AUTO);
	}




	/////////// SSO SYNK

	public void requestSSOSynk(SSOAppInfo info) {


		// Without login info there is nothing to authenticate, so the app is launched directly and
		// install and version checks are skipped.
		if (this.getLoginInfo() == null) {
			executeApp(info.packageName);
			return;
		}
		
		boolean isInstalled = false;

		String appVersion = null;
		try {
			PackageInfo p = getContext().getPackageManager().getPackageInfo
					(info.packageName, PackageManager.GET_META_DATA);
			if (p != null) appVersion = p.versionName;

			if (p.applicationInfo != null) isInstalled = true;
			else isInstalled = false;

		} catch(PackageManager.NameNotFoundException e) {
			log.debug(e);
			isInstalled = false;
		}

		// The context must implement BaseActivityInterface; all dialogs in this flow come from its
		// alert.
		AlertUtil alert = ((BaseActivityInterface)getContext()).getAlert();

		// Missing app: with a known download URL the user is offered an install at once;
		// otherwise, given a destAppID, the URL is fetched first and the offer is made in
		// onReceive under TAG_APPVERSION_NOT_INSTALL.
		if (! isInstalled) { // not installed
			if (StringUtil.isEmptyString(info.downloadUrl) == false) {
				
				alert.showConfirmMsgYesNo(info.appName + 
						JsonKeys.decodeString(""), new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int which) {

						installApp(info);
					}});
				
				return;

			} else if (StringUtil.isEmptyString(info.destAppID) == false) {
				// Kept so onReceive can name the app and install it once the server returns the
				// URL.
				appInfo = info;

				// ask the server for the download url of the app
				DataSet param = new DataSet();
				param.setData(NetConstants.decodeString(""), info.destAppID);

				requestData(SBConst.getURL(SBConst.URL_APP_VERSION), param, TAG_APPVERSION_NOT_INSTALL);

				return;
			}

			log.debug(JsonKeys.decodeString(""));
			log.debug(NetConstants.decodeString(""));
			log.debug(JsonKeys.decodeString(""));

			alert.showAlertMsg(info.appName + NetConstants.decodeString(""));
			return;

		}
		else { // installed


			// installed version is lower than the required one
			if (StringUtil.isEmptyString(info.requireVersion) == false 
					&& checkVersion(appVersion, info.requireVersion)) {

				// Same download choice as for a missing app, but the server lookup uses
				// TAG_APPVERSION_DOWN_VER.
				if (StringUtil.isEmptyString(info.downloadUrl) == false) {
					
					alert.showConfirmMsgYesNo(info.appName + 
							JsonKeys.decodeString(""), new DialogInterface.OnClickListener() {
						@Override public void onClick(DialogInterface dialog, int which) {

							installApp(info);
						}});
					return;

				} else if (StringUtil.isEmptyString(info.destAppID) == false) {

					appInfo = info;
					DataSet param = new DataSet();
					param.setData(NetConstants.decodeString(""), info.destAppID);

					requestData(SBConst.getURL(SBConst.URL_APP_VERSION), param, TAG_APPVERSION_DOWN_VER);

					return;
				}

				log.debug(JsonKeys.decodeString(""));
				log.debug(NetConstants.decodeString(""));
				log.debug(JsonKeys.decodeString(""));

				alert.showAlertMsg(info.appName + 
						NetConstants.decodeString(""));
				return;
			}

			// Only a present, recent enough app reaches here; SSO apps go through the server
			// check, others are launched.
			if (info.isSSO) {
				requestSSOSynk(info.packageName, info.appID);

				return;
			}

			executeApp(info.packageName);
		}
	}
	
	
	/**
	 * TAG_AUTO and TAG_SYNC replies are handled here and return true. The two app version branches
	 * fall through to super.onReceive, as does any other tag.
	 */
	@Override
	public boolean onReceive(RequestEvent event) {

		if (event.getTag() == TAG_AUTO) {

			DataSet paseData = event.getPaseData();

			log.debug(NetConstants.decodeString(""));

			paseData.printAllData();

			log.debug(JsonKeys.decodeString("") + System.currentTimeMillis() );
			log.debug(NetConstants.decodeString(""));

			return true;
		}

		else if (event.getTag() == TAG_SYNC) {

			DataSet paseData = event.getPaseData();

			log.debug(JsonKeys.decodeString(""));
			paseData.printAllData();
			log.debug(NetConstants.decodeString(""));

			// The URI carries two fields of the reply and the send time from
			// System.currentTimeMillis().
			if (mReqPackage != null) {                		

				try {
					// hand the SSO result to the receiving activity of the target app
					ComponentName comp = new ComponentName(mReqPackage, SSOReceiveActivity.class.getName());
					Intent in = new Intent();

					in.addCategory(JsonKeys.decodeString(""));
					String __uri = NetConstants.decodeString("")
							+ paseData.findString("") + JsonKeys.decodeString("") + "" 
							+ NetConstants.decodeString("") + System.currentTimeMillis() + JsonKeys.decodeString("")
							+ "" + NetConstants.decodeString("") + paseData.findString("");	
					log.debug(JsonKeys.decodeString("") + __uri);

					in.setData(Uri.parse(__uri));
					in.setComponent(comp);
					getContext().startActivity(in);

				}
				catch (Exception e) {
					log.debug(e);
					log.debug(NetConstants.decodeString(""));
					// fall back to the launch intent of the target app with the same data

					Intent in = getContext().getPackageManager().
							getLaunchIntentForPackage(mReqPackage);							
					// Used when SSOReceiveActivity cannot be started in the target package. The
					// same kind of URI is sent through the target's launch intent.
					in.setAction(JsonKeys.decodeString(""));	

					in.addCategory(NetConstants.decodeString(""));
					String __uri = JsonKeys.decodeString("")
							+ paseData.findString("") + NetConstants.decodeString("") + "" 
							+ JsonKeys.decodeString("") + System.currentTimeMillis() + NetConstants.decodeString("")
							+ "" + JsonKeys.decodeString("") + paseData.findString("");	

					in.setData(Uri.parse(__uri));

					getContext().startActivity(in);
				}
			}

			return true;
		}



		else if (event.getTag() == TAG_APPVERSION_NOT_INSTALL) {
			DataSet paseData = event.getPaseData();

			String url = null;

			// Tablets and phones read the download URL from different key paths of the reply.
			if (SystemInfo.isTablet(getContext())) {
				url = paseData.getStringKeyPath(NetConstants.decodeString(""));
			}
			else {
				url = paseData.getStringKeyPath(JsonKeys.decodeString(""));
			}

			AlertUtil alert = ((BaseActivityInterface)getContext()).getAlert();
			if (StringUtil.isEmptyString(url)) {

				log.debug(NetConstants.decodeString(""));
				log.debug(JsonKeys.decodeString(""));
				log.debug(NetConstants.decodeString("")); 

				alert.showAlertMsg(appInfo.appName + 
						JsonKeys.decodeString(""));   

			} else {

				// The URL is stored on appInfo because installApp reads downloadUrl from it.
				appInfo.downloadUrl = url;
				
				alert.showConfirmMsgYesNo(appInfo.appName +
						NetConstants.decodeString(""), new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int which) {

						installApp(appInfo);
					}});
			}
		}
		else if (event.getTag() == TAG_APPVERSION_DOWN_VER) {

			DataSet paseData = event.getPaseData();

			String url = null;

				if (SystemInfo.isTablet(getContext())) {
					url = paseData.getStringKeyPath(JsonKeys.decodeString(""));
				}
				else {
					url = paseData.getStringKeyPath(NetConstants.decodeString(""));
				}

			AlertUtil alert = ((BaseActivityInterface)getContext()).getAlert();
			if (StringUtil.isEmptyString(url)) {                

				log.debug(JsonKeys.decodeString(""));
				log.debug(NetConstants.decodeString(""));
				log.debug(JsonKeys.decodeString(""));

				alert.showAlertMsg(appInfo.appName + 
						NetConstants.decodeString(""));   

			} else {
				appInfo.downloadUrl = url;
				
				alert.showConfirmMsgYesNo(appInfo.appName + 
						JsonKeys.decodeString(""), new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int which) {

						installApp(appInfo);
					}});
			}
		}

		// Reached by the app version tags and any unhandled tag; TAG_AUTO and TAG_SYNC returned
		// earlier.
		return super.onReceive(event);
	}


	//////////// UTIL 

	private void installApp(SSOAppInfo appInfo) {

		// A URL with the checked ending is downloaded inside this app through
		// SBDefaultDownloadActivity. Any other URL is handed to an external intent as data.
		if (appInfo.downloadUrl.endsWith(NetConstants.decodeString(""))) {

			Intent in = new Intent(getContext(), SBDefaultDownloadActivity.class);
			in.putExtra("", "");
			in.putExtra("", appInfo.downloadUrl);  
			in.putExtra("", ""); 
			in.putExtra("", appInfo.appName);
			getContext().startActivity(in);

		} else {                
			Intent install = new Intent(JsonKeys.decodeString(""));
			install.addCategory(NetConstants.decodeString(""));
			install.setData(Uri.parse(appInfo.downloadUrl));

			getContext().startActivity(install);
		}
	}


	private void executeApp(String packageName) {

		// Launches the target through its launch intent, adding an action and category.
		Intent in = getContext().getPackageManager().
				getLaunchIntentForPackage(packageName);							
		in.setAction(NetConstants.decodeString("")); 	
		in.addCategory(JsonKeys.decodeString(""));

		getContext().startActivity(in);
	}


	// true if curVersion is lower than requireVersion
	private boolean checkVersion(String curVersion, String requireVersion) {

		String[] requireVersionToken = requireVersion.split(NetConstants.decodeString(""));                
		String[] curVersionTokens = curVersion.split(JsonKeys.decodeString(""));

		// Loops over the longer token list; a missing token counts as 0, so tokens {2} and {2,0}
		// are equal and give false.
		int count = (requireVersionToken.length < curVersionTokens.length ) ? 
				curVersionTokens.length : requireVersionToken.length;

		int requireV = 0;
		int curV = 0;
		// The first differing token decides. For required {2,10} and current {2,9}, position 0
		// ties and 10 > 9 returns true, so the comparison is numeric, not textual. A non-numeric
		// token makes parseInt throw, and this method does not catch it.
		for (int i = 0; i < count; i++) {
			if(requireVersionToken.length > i) {
				requireV = Integer.parseInt(requireVersionToken[i]);
			} else {
				requireV = 0;   
			}

			if(curVersionTokens.length > i ){
				curV = Integer.parseInt(curVersionTokens[i]);
			} else {
				curV = 0;
			}

			if (requireV > curV)    return true;  
			else if (requireV < curV)   return false;    
		}

		return false;
	}

	/**
	 * Reads the device id off the calling thread and hands the completed parameters to
	 * deviceHandler.
	 */
	private class DeviceInfoThread extends Thread {

		private Context context = null;
		private DataSet params = null;

		public DeviceInfoThread(Context context, DataSet params) {
			this.context = context;
			this.params = params;
		}

		@Override
		public void run() {
			try {

				Activity activity = (Activity)SSOLinker.this.getContext();
				params.setData(StateManager.decodeString(""), DeviceManager.
						getUniqueId(activity.getApplication()));

				// Passes the same DataSet on, so the handler sends exactly the params built in
				// requestSSOSynk plus the device id.
				Message msg = deviceHandler.obtainMessage(0, params);

				msg.what = 0;
				msg.obj = params;
				deviceHandler.sendMessage(msg);

			} catch (Exception e) {

				// Any failure, including a context that is not an Activity, is reported as message
				// 1 so the handler ends the request.
				deviceHandler.sendEmptyMessage(1);
			}
		}
	}
}
