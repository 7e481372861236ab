/*
 * Asks the server for update information about an app and then either starts an install, asks the
 * user, or returns to the caller. The flow is as follows. onCreate_init reads the intent extras
 * and calls startUpdate. The asynchronous reply arrives in onCompleteDataService, which stores the
 * version info on the application and keeps the force flag. Based on the install type and that
 * flag, it calls installApp directly, shows a mandatory or optional dialog, or finishes with
 * RESULT_OK. A failed request or bad extras finish with RESULT_CANCELED. onResume reuses the force
 * flag, so when the user returns from an installer a forced update exits the app and an optional
 * one returns OK.
 */
package com.selrilia.sswf.common.component.update;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.selrilia.sswf.common.dataservice.SBUpdateDataService;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.module.v3.V3Launcher;

public class SBUpdateActivity extends BaseActivity {
	/**
	 * The KEY_ constants are the intent extra names a caller must set. installType is compared
	 * against the two TYPE_ values.
	 */
	public static final String KEY_INSTALL_TYPE = "설치타입";
	public static final String TYPE_INSTALL_UPDATE = "업데이트로설치";
	public static final String TYPE_INSTALL_FIRST = "처음설치";

	public static final String KEY_APP_ID = "앱아이디";
	public static final String KEY_DOWNLOAD_CLASS = "다운로드클래스";
	public static final String KEY_UPDATE_NAME = "다운로드명";
	public static final String KEY_CLIENT_VERSION = "클라이언트버전";
	private Class downloadClass;
	private String installType;
	private String downloadName;


	/**
	 * Empty until the server replies. This means the onResume that follows onCreate does nothing,
	 * because only "Y" and "N" trigger an action there.
	 */
	private String forceUpdateFlag = "";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Setup runs only when the base activity reports that no permission check is pending.
		if (!this.isNeedRequestPermissionCheck) onCreate_init();
	}

	private void onCreate_init() {
		/*************************************************************************************
		 * AIP
		 ************************************************************************************/
		V3Launcher.getInstance().addNotV3RunningContext(this);



		/*************************************************************************************
		 * DATA
		 ************************************************************************************/
		isResume = false;


		// Any failure here ends the activity with RESULT_CANCELED. One example is Class.forName
		// rejecting an unknown download class name.
		try {
			String _앱아이디 = getIntent().getStringExtra(KEY_APP_ID);
            String _다운로드클래스 = getIntent().getStringExtra(KEY_DOWNLOAD_CLASS);
            if (_다운로드클래스 == null)  _다운로드클래스 = SBDefaultDownloadActivity.class.getName();
            downloadClass = Class.forName(_다운로드클래스);
            installType = getIntent().getStringExtra(KEY_INSTALL_TYPE);
            downloadName = getIntent().getStringExtra(KEY_UPDATE_NAME);
            String _클라이언트버전 = getIntent().getStringExtra(KEY_CLIENT_VERSION);

    		// The request is asynchronous. Its outcome comes back through onCompleteDataService or
    		// onFailDataService, not as a return value.
    		startUpdate(_앱아이디, _클라이언트버전);
		} catch (Exception e) {
			e.printStackTrace();
			sendFail();
		}





	}

    private void startUpdate(final String _앱아이디, final String _클라이언트버전){
		SBUpdateDataService dataService = new SBUpdateDataService(this);
		DataSet reqData = new DataSet();
		reqData.addData("app_id", _앱아이디);
		dataService.reqUpdate(reqData, _클라이언트버전);

    }

    @Override
    public void onCompleteDataService(RequestEvent ev) {
    	super.onCompleteDataService(ev);
    	DataSet dataSet = ev.getPaseData();
    	// Only replies with tag 0 are handled here. Other tags are left to the superclass call
    	// above.
    	if (ev.getTag() == 0){

    		if (getApplication() instanceof BaseApplication) {
    			BaseApplication baseApp = ((BaseApplication)getApplication());
    			baseApp.setVersionInfo(dataSet);
    		}

    		// The flag is kept in a field because installApp forwards it and onResume_init
    		// branches on it after the user returns.
    		forceUpdateFlag = dataSet.getString("강제여부");
    		final String _다운로드URL = dataSet.getString("다운로드URL");

    		//설치파일 다운로드
    		if (TYPE_INSTALL_FIRST.equals(installType)){
    			installApp(_다운로드URL, true);
    		} else {
    			if ("Y".equals(forceUpdateFlag)){
    				// Mandatory update: the dialog offers only the install action.
    				alert.showSystemAlert("새로운 버전이 출시되었습니다. 업데이트 후 이용 부탁드립니다.", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							installApp(_다운로드URL, false);
						}
    				}, false);
    			} else {
    				// Optional update: OK installs, and cancel returns RESULT_OK so the caller can
    				// continue. The dialog cannot be dismissed any other way.
    				if ("N".equals(forceUpdateFlag)){
    					AlertUtil.AlertInfo info = new AlertUtil.AlertInfo();
    					info.setMessage("새로운 버전이 출시되었습니다. 업데이트 후 이용 부탁드립니다.");
    					info.setBtnNameOK(getString(ResourceUtil.getResID(this, "string", "sswf_확인")));
    					info.setBtnNameCancel(getString(ResourceUtil.getResID(this, "string", "sswf_취소")));
    					info.setOkListener(new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								installApp(_다운로드URL, false);
							}
    					});
    					info.setCancelListener(new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								sendOk();
							}
    					});
    					info.setCancleable(false);
    					alert.showSystemAlert(info);
    				} else {
    					// Any other flag value, including null or empty, needs no update and
    					// returns OK immediately.
    					sendOk();
    				}
    			}
    		}
    	}
    }

	private void installApp(final String _다운로드URL, final boolean _처음설치여부) {
		// A URL ending in apk is handed to the download activity, together with the flag, URL,
		// first-install marker and name. Any other URL opens as a browsable view in a new task.
		if (isApk(_다운로드URL)){
			Intent intent = new Intent(getContext(), downloadClass);
			intent.putExtra("강제여부", forceUpdateFlag);
			intent.putExtra("다운로드URL", _다운로드URL);
			intent.putExtra("처음설치여부", _처음설치여부);
			intent.putExtra("다운로드명", downloadName);

			startActivity(intent);
		} else {
			Intent sintent = new Intent(Intent.ACTION_VIEW, Uri.parse(_다운로드URL));
			sintent.addCategory("android.intent.category.BROWSABLE");
			sintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(sintent);
		}
	}

	private boolean isApk(String _다운로드URL) {
		boolean result = false;
		try {
			if (!StringUtil.isEmptyString(_다운로드URL) && _다운로드URL.length() >= 3){
				int len = _다운로드URL.length();
				String ext = _다운로드URL.substring(len - 3, len);
				if ("apk".equals(ext)) result = true;
			}
		} catch(Exception e){
			result = false;
		}
		return result;
	}

	private void sendOk() {
		setResult(Activity.RESULT_OK);
		finish();
	}
	private void sendFail() {
		setResult(Activity.RESULT_CANCELED);
		finish();
	}
	@Override
	public void onFailDataService(RequestEvent ev) {
		// The failure alert is shown only when the event requests base processing. Otherwise the
		// activity stays open with no result set.
		if (ev.isSuperProcess()) {
			// The message and code are combined, for example as "timeout [408]", and confirming
			// the alert finishes the activity with RESULT_CANCELED.
			String msgFormat = "%s [%s]";
    		alert.showSystemAlert(String.format(msgFormat, ev.getMessage(), ev.getCode()), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					sendFail();
				}
			}, false);
		}
	}


	@Override
    protected void onResume() {
        super.onResume();
        if (!this.isNeedRequestPermissionCheck) onResume_init();
    }
	private void onResume_init() {
		// This branch is reached when the user returns after an install was launched or after the
		// mandatory dialog. A forced update quits the app, and an optional one reports OK to the
		// caller.
		if ("Y".equals(forceUpdateFlag)){
			log.error("xxxxxxxxxxxxxxxxxxx kill xxxxxxxxxxxxx");
			exitApp();
		} else {
			if ("N".equals(forceUpdateFlag)){
				log.error("xxxxxxxxxxxxxxxxxxx pass xxxxxxxxxxxxx");
				sendOk();
			}
		}
	}

}
