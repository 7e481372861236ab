/*
 * Base activity for the mail screens, adding device security, session and failure handling on top
 * of BaseActivity. Each onResume re-checks the screen lock, clearing stored login settings when
 * the device is unsecured, then runs the rooting check and runs the malware check only if that
 * check reports no rooting. A failed data-service response is parsed as XML and attached to its
 * event so that isOnFailFinished can decide between a logout alert and the base handling. Push
 * data and menu ids are kept on the SmailApplication, so every activity reads and writes the same
 * values.
 */
package com.selrilia.sswf.smail.common;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.KtbUtils;
import android.telephony.TelephonyManager;

import com.telsarix.enginesdk.rc.RootCheckInfo;
import com.google.zxing.client.android.Intents;
import com.package_.PushData;
import com.package_.g;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.data.parser.DataParser;
import com.selrilia.sswf.core.data.parser.XMLDataParser;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.SBSplunkMint;
import com.selrilia.sswf.smail.Util.Utils;
import com.selrilia.sswf.smail.activity.IntroActivity;
import com.selrilia.sswf.smail.activity.RootActivity;
import com.selrilia.sswf.common.component.rooting.RootingCheckListener;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.dataservice.memobox.DataServiceMySmile;
import com.splunk.mint.Mint;

public class SmailBaseActivity extends BaseActivity
{
	public static final boolean DISABLE_SSL_CHECK_FOR_TESTING = false;

	/**
	 * Set in onCreate and returned by getSmailApplication; it stays null before onCreate runs.
	 */
	private SmailApplication mSmailApp = null;

	/**
	 * Set to true only when a synchronous rooting cause above zero is found, and set to false only
	 * when rooting checks are turned off.
	 */
	public  boolean isRootingFound = false;
	@Override
	public void onResume() {
		super.onResume();

		Utils.removeBadge(this);
		Mint.setUserOptOut(false);

		SimpleAuthSnippet simpleAuth = new SimpleAuthSnippet();
		SmailConst.IS_SECURE = simpleAuth.isDeviceSecure(getContext());

		SmailApplication smailApp = (SmailApplication)getApplication();
		UsePreference pref = new UsePreference();
		pref.LoadConfig(getContext());

		// Because this runs on every resume, a screen lock removed while the app was in the
		// background is caught when it returns, and the stored login values are reset before the
		// rooting check runs.
		if (SmailConst.IS_SECURE == false) {
			// 화면 Lock 을 해제 또는 설정하지 않았을 경우 로그인 타입 초기화 및 자동로그인, 등록 정보 삭제
			if (pref.getBooleanValue("")) {
				pref.setIntValue("", 0);
				smailApp.setLoginType(3);
				pref.setBooleanValue("", false);
				simpleAuth.clearAllAlias(getContext());
			}
		}

		// A true result, meaning rooting was found or the check treats an older OS as failing,
		// skips the malware check.
		if (checkRooting() == false) {
			checkMalware(smailApp);
		}
	}

	@Override
	public DataSet onRootingParamCustom() {
		SBSplunkMint.event(DataServiceMySmile.M(""), Intents.M(""),
				DataServiceMySmile.M(""), Intents.M(""));
		DataSet data = new DataSet(DataServiceMySmile.M(""));

		log.error(Intents.M(""));

		// Stays empty if LoginUtils.getSum throws, so the report is still built without it.
		String summary = "";
		try {
			summary = LoginUtils.getSum(this);
		} catch (Exception e) {
		}

		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(DataServiceMySmile.M(""));

		data.addData(Intents.M(""), SystemInfo.getVersionName(this));
		data.addData(
				DataServiceMySmile.M(""), Intents.M(""));
		data.addData(
				DataServiceMySmile.M(""), SystemInfo.getUUID1(this));
		data.addData(Intents.M(""), SystemInfo.getUUID2(this));
		data.addData(DataServiceMySmile.M(""),
				Intents.M(""));
		data.addData(DataServiceMySmile.M(""),
				Intents.M("") + SystemInfo.getVersionName(this));
		data.addData(DataServiceMySmile.M(""),
				Build.VERSION.RELEASE);
		data.addData(Intents.M(""),
				telephonyManager.getLine1Number());
		data.addData(DataServiceMySmile.M(""),
				KtbUtils.getSimOperatorAlpha(this));
		data.addData(Intents.M(""), android.os.Build.MODEL);
		data.addData(DataServiceMySmile.M(""),
				SystemInfo.getUUID1(this));
		data.addData(Intents.M(""),
				SystemInfo.getUUID2(this));
		data.addData(DataServiceMySmile.M(""), Intents.M(""));
		data.addData(DataServiceMySmile.M(""), summary);
		data.addData(Intents.M(""), DataServiceMySmile.M(""));
		data.addData(Intents.M(""), DataServiceMySmile.M(""));

		return data;
	}

	/**
	 * Reads the data that onFailDataService attached to the event; with no attached data, the base
	 * failure handling runs.
	 */
	public boolean isOnFailFinished(RequestEvent event) {

		DataSet data = event.getPaseData();
		if (data == null)
			return false;

		String resultCode = data.findString(DataServiceMySmile.M(""));
		// On a match, this returns true even when the activity is finishing and no alert is shown,
		// so the caller skips the base handling in both cases.
		if (resultCode != null && resultCode.equals("")) {
			if (!isFinishing()) {
				alert.showCustomAlert(Intents.M(""),
					String.format(DataServiceMySmile.M(""), event.getMessage(),
						event.getCode()),
					"", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							logout(true);
						}
					}, "", null, false, false, false);
			}

			return true;
		}
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setCheckUsesPermission(this, true);

		Mint.setUserOptOut(false);

		// Assigned before super.onCreate so it is already set if anything run from there calls
		// getSmailApplication.
		mSmailApp = (SmailApplication) getApplication();


		super.onCreate(savedInstanceState);

	}

	@Override
	public void logout(boolean rootingExit) {
		log.info(DataServiceMySmile.M(""));
		// Clears the shared report data before the base logout runs.
		SBSplunkMint.removeCommonExtraCvData();
		super.logout(rootingExit);
	}

	@Override
	public void addUsesPermissionForCheck() {
	}

	@Override
	public boolean onRootingDevice() {
		log.error(Intents.M(""));
		SBSplunkMint.event(DataServiceMySmile.M(""), Intents.M(""),
				DataServiceMySmile.M(""), Intents.M(""));
		// Returning true reports the rooted device as handled here.
		return true;
	}

	public void setMoveMenuId(String menuId)
	{
		((SmailApplication)getApplication()).setMoveMenuId(menuId);
	}

	public SmailApplication getSmailApplication()
	{
		return mSmailApp;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onFailDataService(RequestEvent event) {
		DataParser parser = new XMLDataParser();
		DataSet data = null;
		try
		{
			// If parsing throws, an alert whose button exits the app is shown instead, any error
			// raised while showing it is ignored, and the method returns without the base
			// handling.
			data = parser.parse(event.getReceiveData());
		}
		catch (Exception e)
		{
			try
			{
				alert.showCustomAlert(DataServiceMySmile.M(""),
					String.format(Intents.M(""),
						event.getMessage(), event.getCode()), "",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							exitApp();
						}
					}, "", null, false, false, false);
			}
			catch (Exception e2)
			{

			}
			return;
		}

		// Must come before isOnFailFinished, which reads the parsed data back from the event.
		event.setPaseData(data);

		if (!isOnFailFinished(event))
			super.onFailDataService(event);


	}

	@Override
	public void logout()
	{
		log.info(Intents.M(""));
		logout(false);
	}


	public boolean checkRooting() {

		if (SmailConst.ROOTING_CHECK)
		{
			// Below Android M, this returns true without running the check or changing
			// isRootingFound, so onResume never runs the malware check on such devices.
			if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
				return true;
			}


			int cause = ((SmailApplication) getApplication()).checkRooting(new RootingCheckListener() {
				public void onFail(int resultCode){
				}
				public void onCheck(int resultCode, RootCheckInfo cInfo){
					// Results delivered later through the listener only show the alert and do not
					// change isRootingFound.
					showRootingAfterCheck(resultCode, cInfo.getDetectedType(), cInfo.getDescription());
					//검색된 루팅 결과값이 0이 아닐때에만 팝업이 나옴.
				}
			});

			// A cause of zero or less leaves isRootingFound at its previous value. For example, a
			// cause of 3 is logged, shown with detected type 0, and sets the flag to true.
			if(cause > 0) {
				log.info(Intents.M("") + cause);
				showRootingAfterCheck(cause, 0 , DataServiceMySmile.M(""));
				isRootingFound = true;
			}
		}
		else
		{
			log.info(Intents.M(""));
			isRootingFound = false;
		}

		return isRootingFound;
	}

	private void showRootingAfterCheck(int cause, int cType, String cDesc){
		if (cause > 0) {
			String message = "";
			// Type 16 builds the message from the cause alone, while every other type adds the app
			// name. The synchronous path always passes type 0, so it takes the second form.
			if (cType == 16)
				message = Intents.M("") + cause + DataServiceMySmile.M("");
			else
				message = Intents.M("") + SystemInfo.getAppName(this) + DataServiceMySmile.M("") + cause + Intents.M("");

			rootingSplunkMint(cause, cType);

			try {
				// No alert appears over RootActivity or IntroActivity. If reading the current
				// activity throws, the alert is still shown.
				if ((mSmailApp.getCurrentActivity() instanceof RootActivity)
						|| (mSmailApp.getCurrentActivity() instanceof IntroActivity)) {
					return;
				}
				alert.showSystemKillAlert(message);
			} catch (Exception e) {
				alert.showSystemKillAlert(message);
			}
		}
	}

	public void checkMalware(SmailApplication smailApp) {
		// Runs only when Constants.isV3RunningCK is set, and then leaves the work to the
		// application.
		if (Constants.isV3RunningCK) {
			smailApp.checkMalware();
		}
	}



	private void rootingSplunkMint(int cause, int cType) {
		if (cause > 0) {
			// The same type 16 split as the alert message chooses which event is reported, with
			// the cause sent as text.
			if (cType == 16)
				SBSplunkMint.event(DataServiceMySmile.M(""),
						Intents.M(""),
						Integer.toString(cause), DataServiceMySmile.M(""));
			else
				SBSplunkMint.event(Intents.M(""), DataServiceMySmile.M(""),
						Integer.toString(cause), Intents.M(""));
		} else {
			SBSplunkMint.event(DataServiceMySmile.M(""), Intents.M(""), "00000",
					"");

		}
	}

	public PushData getPushInfo()
	{
		// Push data lives on the application, so a value set by one activity can be read by any
		// other.
		return ((SmailApplication)getApplication()).getPushInfo();
	}

	public String getMoveMenuId()
	{
		return ((SmailApplication)getApplication()).getMoveMenuId();
	}

	public void setPushInfo(PushData push)
	{
		((SmailApplication)getApplication()).setPushInfo(push);
	}
}
