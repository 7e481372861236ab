/*
 * A base Android activity that the app's screens extend to share lifecycle handling, security
 * checks, loading dialogs, data binding, and login and global-data access through BaseApplication.
 * onCreate and onResume first run checkUsesPermission. Only when it reports no redirect do
 * onCreate_init and onResume_init run, which register the activity with the application, load USIM
 * certificates and run the V3, rooting, debugger and SSO checks. Data-service callbacks bind
 * parsed results into the window's views and reset pull-to-refresh lists. Every startActivity
 * variant replaces the application's plug-in list, and the DataSet-carrying variants store data
 * under the target class so the next screen reads it with getIntentDataSet.
 */
package com.selrilia.sswf.core.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telsarix.enginesdk.rc.RootCheckInfo;
import com.selrilia.sswf.common.AppCustomContext;
import com.selrilia.sswf.common.AppCustomContextHelper;
import com.selrilia.sswf.common.component.cert.usim.USIMCertLoader;
import com.selrilia.sswf.common.component.cert.usim.USIMCertManager;
import com.selrilia.sswf.common.component.cert.usim.USIMResult;
import com.selrilia.sswf.common.component.login.TransparentActivity;
import com.selrilia.sswf.common.component.push.PushCallBackListener;
import com.selrilia.sswf.common.component.push.PushEvent;
import com.selrilia.sswf.common.component.rooting.RootingCheckListener;
import com.selrilia.sswf.common.dataservice.SBBizLoginDataService;
import com.selrilia.sswf.common.dataservice.SBLoginDataService;
import com.selrilia.sswf.common.view.NFilterListener;
import com.selrilia.sswf.common.view.SBSecureEditText;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.data.binder.DataBinder;
import com.selrilia.sswf.core.data.binder.DataBinderListener;
import com.selrilia.sswf.core.data.binder.view.SWListView;
import com.selrilia.sswf.core.data.binder.view.xlist.XListView;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.plugin.BasePlugIn;
import com.selrilia.sswf.core.plugin.ServerErrorPlugIn;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.core.util.ImageCacheUtil;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.core.util.ViewFinder;
import com.selrilia.sswf.core.util.os.FindDebugger;
import com.selrilia.sswf.module.sso.SSOLinker;
import com.selrilia.sswf.module.v3.V3Launcher;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONObject;

/**
 * Implements the click, list, push and data-service listener interfaces with empty or logging
 * defaults, so subclasses override only what they need. Only onCompleteDataService and
 * onFailDataService do real work here.
 */
public class BaseActivity extends Activity implements BaseActivityInterface, DataServiceListener, AdapterView.OnItemClickListener, View.OnClickListener,
		XListView.SWListViewListener, PushCallBackListener {

	/**
	 * Static, so one value is shared by every activity. A subclass sets it in
	 * setCheckPermissionActivity; when it stays null, checkUsesPermission launches
	 * PermissionCheckActivity instead.
	 */
	protected static Class<?> checkPermissionActivityName = null;



	/**
	 * When false, onCreate_init adds FLAG_SECURE to the window. Because the field is static,
	 * changing it affects every activity created afterwards.
	 */
	public static boolean isScreenCaptureEnable = false;

	/**
	 * onDestroy sets this to null, which is why every use below checks log != null first.
	 */
	protected Logger log = new Logger(getClass(), Constants.LOG_LEVEL);
	protected AlertUtil alert = new AlertUtil(this);
	/**
	 * Built lazily by createLoadingBar and reset to null by closeLoadingBar, so the next show
	 * builds a fresh dialog.
	 */
	protected Dialog progDialog;

	/**
	 * Gates the rooting check and etcSecureCheck in onResume_init. A subclass can set it to false
	 * to skip both.
	 */
	protected boolean isResume = true;

	/**
	 * Copied from the application in onCreate_init and read by onFailDataService. It stays null if
	 * the application is not a BaseApplication or if init was skipped.
	 */
	private ArrayList<BasePlugIn> plugInList = null;

	/**
	 * Recorded by setCheckUsesPermission and passed to the permission screen as the
	 * returnActivityName and returnPackageName extras.
	 */
	protected String retrunActivityName;
	protected String retrunPackageName;
	/**
	 * Static and only overwritten when the recording activity's intent has extras. When the intent
	 * has no extras, the bundle saved earlier by another activity remains.
	 */
	public static Bundle returnActivityExtras_AfterPermissionCheck = null;
	/**
	 * Required permissions. Any that are not granted cause the redirect in checkUsesPermission.
	 */
	protected ArrayList<String> usesPermissions = null;
	/**
	 * Optional permissions. Missing ones are only forwarded as an extra and never cause a redirect
	 * by themselves.
	 */
	protected ArrayList<String> usesPermissions_option = null;

	/**
	 * Set once by setCheckUsesPermission, and it also stops that method from running again. While
	 * false, checkUsesPermission returns false after the memory-clear check.
	 */
	protected boolean ischekPermissionInActivity = false;
	protected boolean isCheckPermissionInOncreate = false;
	/**
	 * Holds the last result of checkUsesPermission. While it is false and isReStart is false,
	 * later checks return early without querying permissions.
	 */
	protected boolean isNeedRequestPermissionCheck = true;
	/**
	 * Set in onRestart and cleared in onResume once no redirect happens. This forces one
	 * permission re-check when the user comes back to this activity.
	 */
	protected boolean isReStart = false;



	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Runs before super.onCreate. It reads getIntent and calls the overridable add*ForCheck
		// hooks, so subclasses must not rely on their own onCreate state inside those hooks.
		setCheckUsesPermission(this, true);

		super.onCreate(savedInstanceState);

		// A true result means the activity has already been finished and redirected, so the rest
		// of the setup is skipped.
		isNeedRequestPermissionCheck = checkUsesPermission();
		if (!isNeedRequestPermissionCheck)
			onCreate_init();

	}

	private void onCreate_init() {

		// Reset here because showLockScreen and mLockRunnable refuse to touch views once this flag
		// is true.
		isDestroy = false;

		if (log != null) {
			log.debug("========================== [onCreate] ==========================");
			log.debug(" >>> 화면표출 액티비티 : " + getClass().getName());
			log.debug("================================================================");
		}

		// Makes this the application's current activity and picks up the plug-ins stored by the
		// previous startActivity call.
		if (getApplication() instanceof BaseApplication) {
			BaseApplication bapp = (BaseApplication) getApplication();
			bapp.setCurrentActivity(this);
			plugInList = bapp.getPlugInList();
		}
		if (USIMCertManager.isUseUSIMcert) {

			USIMCertLoader.getInstance().Load(getApplication().getApplicationContext(),this);


		}

		// FLAG_SECURE stops the window content from appearing in screenshots and in non-secure
		// displays.
		if (!isScreenCaptureEnable) {
			this.getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_SECURE);
		}

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		isReStart = true;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Example: after the first onResume with no missing permissions, the field is false and
		// isReStart is false, so later resumes return early. After onRestart, isReStart is true
		// and the permissions are queried again.
		isNeedRequestPermissionCheck = checkUsesPermission();

		if (!isNeedRequestPermissionCheck){
			// Cleared only on the no-redirect path, so the re-check stays pending if a redirect
			// happened.
			isReStart = false;
			onResume_init();
		}

	}

	private void onResume_init() {

		if (USIMCertManager.isUseUSIMcert) {

			USIMCertLoader.getInstance().loadUSIMManager(false);


		}
		BaseApplication app = (BaseApplication) getApplication();
		// Constants.isExit is set by exitApp. Each activity resumed while it is set finishes
		// itself, unwinding the back stack down to the base activity, whose onDestroy does the
		// exit cleanup.
		if (Constants.isExit) {
			app.stopLogoutReceiver();
			finish();
		} else {
			if (getApplication() instanceof BaseApplication) {
				app.setCurrentActivity(this);
				app.setFoground(true);

				// A positive logout time makes the app launch TransparentActivity, using the
				// current activity as context and with NEW_TASK set, to show the logout-count
				// alert.
				if (app.getLogoutTime() > 0) {
					Activity act = app.getCurrentActivity();
					Intent i = new Intent(act, TransparentActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					i.putExtra("alert_yn", true);
					i.putExtra("alert_btn_type",
							TransparentActivity.BTN_TYPE_LOGOUT_CNT);
					startActivity(i);
				}
			}

			// ignoreSecureCheckOnce skips the V3 check and the rooting check for this single
			// resume. The flag is reset at the end of the method; the early return below happens
			// only while the flag is already false.
			if (!ignoreSecureCheckOnce) {
				if (log != null) {
					log.debug("PROFILER !!!!Check Secure One!!!! "
							+ getClass().getName());
				}
				V3Launcher v3Chcker = V3Launcher.getInstance();
				// If the V3 check fails, the method stops here and no rooting, debugger or SSO
				// checks run.
				if (!v3Chcker.onResumeCheck(this)) {
					return;
				}
			}

			if (isResume) {
				if (Constants.isRooting && !ignoreSecureCheckOnce) {
					if (log != null) {
						log.debug("PROFILER !!!!Check Secure Two!!!! "
								+ getClass().getName());
					}
					rootingCheck();
				}

				// Runs whenever isResume is true, even when ignoreSecureCheckOnce suppressed the
				// rooting check.
				etcSecureCheck();
			}






		}
		ignoreSecureCheckOnce = false;
	}

	/**
	 * Set by subclasses or callers before an action that leads to a resume; it is consumed by the
	 * next onResume_init.
	 */
	protected boolean ignoreSecureCheckOnce = false;

	/**
	 * Delegates the device check to the application. A positive resultRuleId in the callback is
	 * reported to the server through the login data service.
	 */
	protected void rootingCheck() {

			if (getApplication() instanceof SWFApplicationInterface) {
				SWFApplicationInterface swfApp = (SWFApplicationInterface) getApplication();

				// Captured because inside the anonymous listener, this refers to the listener
				// rather than the activity.
				final BaseActivity activity = this;
				swfApp.rootingCheck(this, new RootingCheckListener() {
					@Override
					public void onCheck(int resultRuleId,
							RootCheckInfo rootCheckInfo) {
						if (log != null) {
							log.debug("rooting (at BaseActivity_onResume) : "
									+ resultRuleId);
						}
						if (resultRuleId > 0) {
							BaseApplication app = (BaseApplication) getApplication();
							SBLoginDataService service = app
									.getLoginDataService(activity);
							// onRootingParamCustom is called twice here, so an override should
							// return the same value on each call. A non-null value takes
							// precedence over onRootingUserInfo.
							if (onRootingParamCustom() == null)
								service.requestRooting(onRootingUserInfo());
							else
								service.requestRootingCustomParams(onRootingParamCustom());
						}

					}
				});
			}
		}

	/**
	 * Performs the debugger check and then either the saved-login consistency check or SSO
	 * handling, depending on the login state.
	 */
	private void etcSecureCheck() {
		if (Constants.isGdbCK) {
			// 디버깅 체크
			if (log != null) {
				log.debug("Anti-Debugging hasTracerPid     :" + FindDebugger.hasTracerPid());
			}

			boolean isDebugCon = FindDebugger.hasTracerPid();
			// When a tracer process is attached, the app shows the system kill alert and returns,
			// skipping the login and SSO handling below.
			if (isDebugCon) {
				String appName = SystemInfo.getAppName(BaseActivity.this);
				alert.showSystemKillAlert("디버깅중 입니다. 개인정보 유출의 위험성이 있으므로 " + appName + "를 종료합니다.");
				return;
			}
		}

		BaseApplication app = (BaseApplication) getApplication();
		// A saved login status with no in-memory login info, when the application enables this
		// check, makes the app log out without navigation and restart at the launcher intent.
		if (app.isExcetionExitNotyInLogin() && app.isSavedLoginStatus()
				&& app.getLoginInfo() == null){
			logout(false);
			goIntroActivityWithActivityClear();
		}else{
			if (Constants.isSSO) {
				Intent intent = getIntent();

				if (intent != null) {
					// SSO data is handled only when the intent carries a data URI that SSOLinker
					// accepts. The generated data is stored as global "syncData", and an active
					// login is ended with logout(true), which then calls goMain.
					if (intent.getData() != null) {
						SSOLinker ssoLinker = new SSOLinker(this);
						if (ssoLinker.checkSSO(intent)) {
							DataSet ssoData = ssoLinker.generateSSOData(intent);
							setGlobalData("syncData", ssoData);
							if (isLogin()) {
								logout(true);
							}
						}
					}
				}

			}
		}
			}

	public boolean onRootingDevice() {
		return true;
	}

	/**
	 * 루팅감지 기기인 경우, 루팅 요청에 사용할 사용자 정보.<br>
	 * onRootingParamCustom()이 null을 반환할 때 사용된다.
	 */
	public DataSet onRootingUserInfo() {
		return new DataSet();
	}
	
	/**
	 * 커스텀 파라미터 사용시 setting 하면 되는 method 
	 */
	public DataSet onRootingParamCustom(){
		return null;
	}

	/**
	 * Read by showLockScreen and mLockRunnable so a delayed hide never touches views after
	 * onDestroy.
	 */
	private boolean isDestroy = false;

	@Override
	protected void onDestroy() {
		isDestroy = true;

		BaseApplication app = (BaseApplication) this.getApplication();
		// Called for every destroyed activity, before the exit check below.
		app.reSetLastActivity();

		if (log != null) {
			log.debug("========================== [onDestory] ==========================");
			log.debug(" >>> 바닥액티비티 명 : " + app.getBaseActivityClassName());
			log.debug("=================================================================");
		}

		// Only the activity whose class name matches the application's base activity does the exit
		// cleanup, and only while isExit is set. The cleanup closes the V3 module, logs out,
		// clears the image cache, resets isExit and kills the process.
		if (this.getClass().getName().equals(app.getBaseActivityClassName())) {
			if (Constants.isExit) {
				V3Launcher v3Launcher = V3Launcher.getInstance();
				v3Launcher.closeV3Module(this);// v3 모듈

				if (this.isLogin()) {
					this.logout();
				}

				// 이미지 캐쉬 삭제
				ImageCacheUtil imgUtil = new ImageCacheUtil();
				imgUtil.clearApplicationCache(this, null);

				Constants.isExit = false;
				callKillProcess();
			}
		}

		// Dismisses any open dialog so it does not outlive the window, before log is cleared.
		closeLoadingBar();
		log = null;

		// Drops the DataSet stored under this class. Because the slot is keyed by class, two live
		// instances of the same class share it.
		if (getApplication() instanceof BaseApplication) {
			((BaseApplication) getApplication())
					.removeGlobalDataSet(getClass());
		}

		super.onDestroy();
	}

	private void callKillProcess() {
		if (getApplication() instanceof BaseApplication) {
			((BaseApplication) getApplication()).callKillProcess();
		}
	}

	@Override
	public void onCompleteDataService(RequestEvent ev) {
		// Binds only when parsed data exists and isSuperProcess is set. listViewPullReset runs in
		// every case so refresh spinners stop.
		if (ev.getPaseData() != null && ev.isSuperProcess()) {
			bind(ev.getPaseData());
		}
		listViewPullReset();
	}

	@Override
	public void onFailDataService(RequestEvent ev) {
		if (ev.isSuperProcess()) {
			boolean isPlugIn = false;
			if (plugInList != null) {
				// Every ServerErrorPlugIn is called, even after an earlier one has returned true.
				// Any true result suppresses the default alert, which is formatted as "message
				// [code]".
				for (BasePlugIn p : plugInList) {
					if (p instanceof ServerErrorPlugIn) {
						boolean temp = ((ServerErrorPlugIn) p).serverError(
								this, ev);
						if (temp) {
							isPlugIn = temp;
						}
					}
				}
			}

			if (!isPlugIn) {
				alert.showSystemAlert(String.format("%s [%s]", ev.getMessage(),ev.getCode()));
			}
		}
		
		listViewPullReset();
	}

	/**
	 * Stops both the refresh and the load-more indicators on each XListView under the decor view.
	 */
	protected void listViewPullReset() {
		ArrayList<View> views = ViewFinder.findListByClass((ViewGroup) getWindow().getDecorView(), XListView.class);
		for (View v : views) {
			XListView xv = (XListView) v;
			xv.stopRefresh();
			xv.stopLoadMore();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int index, long id) {

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public Context getContext() {
		return this;
	}

	/**
	 * Builds the dialog once. It uses the custom layout from AppCustomContextHelper when one is
	 * configured, otherwise the sswf_loading_bar layout. The dialog's decor view is emptied and
	 * replaced by the inflated view on a transparent background. Any exception falls back to
	 * ProgressDialog.show, which already displays the dialog.
	 */
	private void createLoadingBar() {
		if (progDialog == null) {
			try {
				LayoutInflater inflater = (LayoutInflater) getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				View view = null;
				AppCustomContextHelper helper = getAppCustomContextHelper();
				if (helper != null
						&& helper.getCustomLoadingBarInfo() != null) {
					AppCustomContext.CustomLoadingBarInfo mCustomLoadingBarInfo = helper
							.getCustomLoadingBarInfo();
					view = inflater.inflate(
							mCustomLoadingBarInfo.mLoadingBarLayoutId, null);
					int nLoadingTxtId = ResourceUtil.getResID(getContext(),
							"id", "sswf_loading_txt");
					// A resource ID is treated as found only when it is greater than zero. The
					// sswf_loading_txt view is optional in the custom layout.
					if (nLoadingTxtId > 0) {
						TextView loadingTxt = (TextView) view
								.findViewById(nLoadingTxtId);
						if (loadingTxt != null) {
							loadingTxt
									.setText(mCustomLoadingBarInfo.mLoadingTxt);
						}
					}
				} else {
					view = inflater
							.inflate(
									ResourceUtil.getResID(getContext(),
											"layout", "sswf_loading_bar"),
									null);
				}

				progDialog = new Dialog(this);
				progDialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(0));
				ViewGroup viewGroup = (ViewGroup) progDialog.getWindow()
						.getDecorView();
				viewGroup.removeAllViews();
				viewGroup.addView(view);
				// Non-cancelable, so the back key cannot dismiss it; only closeLoadingBar does.
				progDialog.setCancelable(false);
			} catch (Exception e) {
				progDialog = ProgressDialog.show(this, "", "로딩중입니다.");
			}
		}
	}

	@Override
	public void showLoadingBar() {
		createLoadingBar();
		if (log != null) {
			log.debug("loading bar show > " + getClass().getName());
		}

		// Repeated calls reuse the same dialog until closeLoadingBar sets it back to null.
		progDialog.show();
	}

	public void showLoadingBar(String msg) {

		createLoadingBar();
		int nLoadingTxtId = ResourceUtil.getResID(getContext(), "id",
				"sswf_loading_txt");
		// The message is silently not applied when the dialog has no sswf_loading_txt view, as
		// with the ProgressDialog fallback.
		if (nLoadingTxtId > 0) {
			TextView loadingTxt = (TextView) progDialog
					.findViewById(nLoadingTxtId);
			if (loadingTxt != null) {
				loadingTxt.setText(msg);
			}
		}
		progDialog.show();
	}

	@Override
	public void closeLoadingBar() {
		// Safe to call when nothing is shown. Resetting to null makes the next show rebuild the
		// dialog with the current custom settings.
		if (progDialog != null) {
			if (log != null) {
				log.debug("loading bar close > " + getClass().getName());
			}
			progDialog.cancel();
			progDialog = null;
		}
	}

	/**
	 * Stores the DataSet under the given class in the application, replacing any earlier value for
	 * that class.
	 */
	public void putIntentDataSet(Class<?> classInstance, DataSet dataSet) {
		if (getApplication() instanceof BaseApplication) {
			((BaseApplication) getApplication()).putGlobalDataSet(classInstance, dataSet);
		}
	}

	/**
	 * Returns what startActivity(intent, dataSet) or putIntentDataSet stored under this activity's
	 * class, or null when the application is not a BaseApplication.
	 */
	public DataSet getIntentDataSet() {
		if (getApplication() instanceof BaseApplication) {
			return ((BaseApplication) getApplication()).getGlobalDataSet(getClass());
		} else {
			return null;
		}
	}

	public void startActivity(Intent intent, DataSet dataSet) {
		try {
			// Requires an explicit component. Otherwise getComponent returns null and the
			// resulting exception is caught, so the data is not stored but the activity still
			// starts.
			Class<?> targetClass = Class.forName(intent.getComponent().getClassName());
			if (getApplication() instanceof BaseApplication) {
				((BaseApplication) getApplication()).putGlobalDataSet(targetClass, dataSet);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 기존 플러그인 정보를 지워준다.
		((BaseApplication) this.getApplication()).setPlugIn(null);
		super.startActivity(intent);
	}

	public void startActivityForResult(Intent intent, DataSet dataSet, int requestCode) {
		try {
			Class<?> targetClass = Class.forName(intent.getComponent().getClassName());
			if (getApplication() instanceof BaseApplication) {
				((BaseApplication) getApplication()).putGlobalDataSet(targetClass, dataSet);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 기존 플러그인 정보를 지워준다.
		((BaseApplication) this.getApplication()).setPlugIn(null);
		// Calls super directly, so the plug-in list is cleared only once by the line above.
		super.startActivityForResult(intent, requestCode);
	}


	@Override
	protected void onPause() {
		super.onPause();

		// onResume_init sets this back to true, so the flag tracks whether any BaseActivity is in
		// front.
		if (getApplication() instanceof BaseApplication) {
			((BaseApplication) getApplication()).setFoground(false);
		}
	}

	/**
	 * Created on first use, bound to the looper of the thread that calls showLockScreen.
	 */
	private Handler handler = null;
	/**
	 * Shows the lockScreenLayout view and hides it after ms milliseconds, or after 500 ms when ms
	 * <= 0. Each call cancels the previous pending hide. Example: showLockScreen(0) followed 100
	 * ms later by showLockScreen(2000) hides the view about 2100 ms after the first call.
	 */
	public void showLockScreen(int ms) {

		View view = getLockScreen();
		if (view != null) {
			if (!isDestroy) {
				if (handler == null) {
					handler = new Handler();
				}
				handler.removeCallbacks(mLockRunnable);

				view.setVisibility(View.VISIBLE);

				int i = ms;
				if (ms <= 0) {
					i = 500;
				}
				handler.postDelayed(mLockRunnable, i);
			}
		}
	}

	private Runnable mLockRunnable = new Runnable() {

		@Override
		public void run() {
			if (!isDestroy) {
				View view = getLockScreen();
				if (view != null) {
					view.setVisibility(View.GONE);
				}
			}
		}
	};

	/**
	 * Resolves the ID by name at runtime. Returns null when the app has no such ID or the current
	 * layout lacks that view.
	 */
	private View getLockScreen() {
		int lockScreenLayout = ResourceUtil.getResID(getContext(), "id",
				"lockScreenLayout");
		if (lockScreenLayout <= 0) {
			return null;
		}

		return findViewById(lockScreenLayout);
	}

	@Override
	public void setContentView(int layoutResID) {
		// Inflating with a null parent drops the root's XML layout params before the view is
		// wrapped.
		View view = getLayoutInflater().inflate(layoutResID, null);
		setContentView(view);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		// The params argument is ignored; the view goes through the same wrapping path.
		setContentView(view);
	}

	@Override
	public void setContentView(View view) {
		// Wraps every screen inside sswf_default_layout by adding the view to that layout's
		// sswf컨텐츠영역L container. It forces the height to MATCH_PARENT when the view already has
		// layout params.
		LayoutInflater inflater = getLayoutInflater();
		int defaultResID = ResourceUtil.getResID(getContext(), "layout",
				"sswf_default_layout");
		int sswf컨텐츠영역L = ResourceUtil.getResID(getContext(), "id",
				"sswf컨텐츠영역L");
		View defaultView = inflater.inflate(defaultResID, null);
		ViewGroup content = (ViewGroup) defaultView.findViewById(sswf컨텐츠영역L);
		content.addView(view);

		ViewGroup.LayoutParams viewParams = view.getLayoutParams();

		if (viewParams != null) {
			viewParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			view.setLayoutParams(viewParams);

		}

		setVersionText(defaultView);

		super.setContentView(defaultView);
	}

	/**
	 * Only in develop builds, and only when the layout has sb_textview_version. Example: with
	 * isCheckup false and version name 1.2.0, the text reads "Dev Ver. 1.2.0".
	 */
	private void setVersionText(View view) {
		if (Constants.isDevelop) {
			int tvVersionId = ResourceUtil.getResID(getContext(), "id",
					"sb_textview_version");
			if (view.findViewById(tvVersionId) != null) {
				String version = String.format("%s Ver. %s",
						Constants.isCheckup ? "Test" : "Dev",
						SystemInfo.getVersionName(this));
				TextView tvVersion = (TextView) view.findViewById(tvVersionId);
				tvVersion.setVisibility(View.VISIBLE);
				tvVersion.setText(version);
			}

		}
	}

	public void goMain() {
		BaseApplication app = (BaseApplication) getApplication();
		String mainClassName = null;

		if (app != null) {
			mainClassName = app.getMainClassName();
		}

		// With no configured main class, falls back to the base activity of the top running task.
		if (StringUtil.isEmptyString(mainClassName)) {
			ActivityManager actm = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
			ComponentName cName = actm.getRunningTasks(1).get(0).baseActivity;

			try {
				Intent intent = new Intent(this, Class.forName(cName
						.getClassName()));

				// CLEAR_TOP with SINGLE_TOP brings an existing instance of the target forward and
				// finishes the activities above it. The call goes through the override, which
				// clears plug-ins.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);

			} catch (ClassNotFoundException e) {
				if (log != null) {
					log.error(e);
				}
			}
		} else {
			try {
				Intent intent = new Intent(this, Class.forName(mainClassName));

				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);

			} catch (ClassNotFoundException e) {
				if (log != null) {
					log.error(e);
				}
			}

		}
	}

	// 기본 바인더
	public void bind(DataSet dataSet) {
		// A new DataBinder is created for each call, and the whole decor view is the bind target.
		DataBinder binder = new DataBinder(this);
		binder.bind(dataSet, getWindow().getDecorView());
	}

	public void bind(DataSet dataSet, View bindView) {
		DataBinder binder = new DataBinder(this);
		binder.bind(dataSet, bindView);
	}

	// 데이터 바꿈
	public DataSet exchange() {
		return exchange(getWindow().getDecorView());
	}

	public DataSet exchange(View view) {
		DataBinder binder = new DataBinder(this);
		return binder.exchange(view);
	}

	/**
	 * Returns null when no SWListView carries the key. The cast to BaseAdapter requires the list's
	 * adapter to extend BaseAdapter.
	 */
	public BaseAdapter getAdapter(String dataSetKey) {
		BaseAdapter adapter = null;
		SWListView slist = (SWListView) getListView(dataSetKey);
		if (slist == null) {
			return null;
		}

		Adapter listAdapter = slist.getAdapter();

		// ListView wraps its adapter in HeaderViewListAdapter when headers or footers exist;
		// unwrapping returns the adapter that was actually set.
		if (listAdapter != null
				&& listAdapter instanceof HeaderViewListAdapter) {
			listAdapter = ((HeaderViewListAdapter) listAdapter)
					.getWrappedAdapter();
		}

		adapter = (BaseAdapter) listAdapter;

		return adapter;

	}

	/**
	 * Returns the first SWListView, in the order found under the decor view, whose data-set key
	 * equals the argument. A null key returns null immediately.
	 */
	public ListView getListView(String dataSetKey) {
		ListView slist = null;
		if (dataSetKey == null) {
			return null;
		}
		ArrayList<View> views = ViewFinder.findListByClass(
				(ViewGroup) getWindow().getDecorView(), ListView.class);
		if (views == null || views.isEmpty()) {
			return null;
		}

		for (View v : views) {
			if (v instanceof SWListView) {
				slist = (SWListView) v;
				if (dataSetKey.equals(((SWListView) slist).getDataSetKey())) {
					return slist;
				}
			}
		}
		return null;
	}

	public View getView(String dataSetKey) {
		return getView(getWindow().getDecorView(), dataSetKey);
	}

	public View getView(View view, String dataSetKey) {
		return findListByClass(view, dataSetKey);
	}

	/**
	 * Depth-first search that returns the first bound list view or leaf DataBinderListener whose
	 * key matches. Other ViewGroups are only descended into, never matched themselves.
	 */
	private View findListByClass(View root, String dataSetKey) {
		if (root instanceof SWListView && dataSetKey.equals(((SWListView) root).getDataSetKey()))
			return root;

		if (root instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) root;
			View view = null;
			for (int i = 0; i < vg.getChildCount(); i++) {
				view = findListByClass(vg.getChildAt(i), dataSetKey);
				if (view != null) {
					break;
				}
			}

			if (view != null) {
				return view;
			}
		} else if (root instanceof DataBinderListener) {
			DataBinderListener dbl = (DataBinderListener) root;

			if (dataSetKey.equals(dbl.getDataSetKey())) {
				// A view with an ID is re-resolved through findViewById, which returns the first
				// view in the activity with that ID. If IDs repeat, that can be a different view
				// than the root.
				if (root.getId() > 0) {
					return findViewById(root.getId());
				} else {
					return root;
				}
			}
		}

		return null;
	}

	// ===========================Login Start=====================================
	@Override
	public boolean isLogin() {
		BaseApplication app = (BaseApplication) getApplication();
		JSONObject loginInfo = app.getLoginInfo();
		return loginInfo != null;
	}

	public void setLoginInfo(JSONObject data) {
		BaseApplication app = (BaseApplication) getApplication();
		app.setLoginInfo(data);
	}

	public JSONObject getLoginInfo() {
		BaseApplication app = (BaseApplication) getApplication();
		return app.getLoginInfo();
	}

	// ===========================Login End=====================================

	// ===========================Global Data Start=====================================
	public void setSelectedCertInfo(DataSet certInfo) {
		BaseApplication app = (BaseApplication) getApplication();
		app.setSelectedCertInfo(certInfo);
	}

	public DataSet getSelectedCertInfo() {
		BaseApplication app = (BaseApplication) getApplication();
		return app.getSelectedCertInfo();
	}

	public void setGlobalData(String key, DataSet data) {
		BaseApplication app = (BaseApplication) getApplication();
		app.setGlobalData(key, data);
	}

	public Object getGlobalData(String key) {
		BaseApplication app = (BaseApplication) getApplication();
		return app.getGlobalData(key);
	}

	public DataSet getGlobalDataSet(String key) {
		// An unchecked cast; it throws ClassCastException if the value under the key is not a
		// DataSet.
		return (DataSet) getGlobalData(key);
	}

	public ArrayList<DataSet> getGlobalDataList(String key) {
		// An unchecked cast, like getGlobalDataSet. Element types are not checked until elements
		// are read.
		return (ArrayList<DataSet>) getGlobalData(key);
	}

	public void removeGlobalData(String key) {
		BaseApplication app = (BaseApplication) getApplication();
		app.removeGlobalData(key);
	}

	public void removeAllGlobalData() {
		BaseApplication app = (BaseApplication) getApplication();
		app.removeAllGlobalData();
	}

	// ===========================Global Data End=====================================

	@Override
	public void exitApp() {
		// Starts the exit chain: each resumed activity finishes in onResume_init, and the base
		// activity's onDestroy kills the process.
		Constants.isExit = true;
		finish();
	}

	public void logout() {
		// Equivalent to logout(false, true, false): no navigation, request flag true, not forced.
		logout(false);
	}

	@Override
	public void logout(boolean isGoMain) {
		logout(isGoMain, true, false);
	}

	/**
	 * Clears the local login info first, then sends a server logout only if there was login info,
	 * or always when force is set. The service used depends on LIB_TYPE. Example: logout(false,
	 * true, false) while logged out sends nothing but still stops the logout receiver.
	 */
	public void logout(boolean isGoMain, boolean request,boolean force) {
		if (log != null) {
			log.debug("**********************************");
			log.debug(" >> 로그아웃!!!!");
			log.debug("**********************************");
		}

		BaseApplication app = (BaseApplication) getApplication();

		JSONObject loginInfo = getLoginInfo();

		setLoginInfo(null);
		if(force){
			if (Constants.LIB_TYPE == Constants.LIB_TYPE_BIZ) {
				SBBizLoginDataService service = new SBBizLoginDataService(this);
				service.reqLogout();
			} else if (Constants.LIB_TYPE == Constants.LIB_TYPE_PRIVATE) {
				SBLoginDataService service = app.getLoginDataService(null);
				service.reqLogout(this, request);
			}
		}else{
			if (loginInfo != null) {
				if (Constants.LIB_TYPE == Constants.LIB_TYPE_BIZ) {
					SBBizLoginDataService service = new SBBizLoginDataService(this);
					service.reqLogout();
				} else if (Constants.LIB_TYPE == Constants.LIB_TYPE_PRIVATE) {
					SBLoginDataService service = app.getLoginDataService(null);
					service.reqLogout(this, request);
				}
			}
		}


		app.stopLogoutReceiver();
		if(isGoMain){
			goMain();
		}
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {

	}

	@Override
	public void keepSession() {
		// Does nothing but log when logged out. Otherwise it sends the keep-session request
		// through the LIB_TYPE service and restarts the logout receiver.
		BaseApplication app = (BaseApplication) getApplication();
		if (getLoginInfo() != null) {
			if (Constants.LIB_TYPE == Constants.LIB_TYPE_BIZ) {
				SBBizLoginDataService service = new SBBizLoginDataService(null);
				service.reqKeepSession();
			} else if (Constants.LIB_TYPE == Constants.LIB_TYPE_PRIVATE) {
				SBLoginDataService service = app.getLoginDataService(null);
				service.reqKeepSession();
			}
			app.startLogoutReceiver();
		} else {
			if (log != null) {
				log.debug("===================== [로그인 상태가 아닙니다] =====================");
			}
		}
	}

	@Override
	public AlertUtil getAlert() {
		return alert;
	}

	// ===========================암호키보드 BaseActivity===================================

	private NFilterListener nFilterListener = null;

	@Override
	public void setOnNFilterListener(NFilterListener listener) {
		nFilterListener = listener;
	}

	@Override
	public boolean onKeyUp(int keycode, KeyEvent event) {
		// When at least one secure keypad is closed, the back key is consumed so the activity is
		// not finished.
		if (keycode == KeyEvent.KEYCODE_BACK) {
			if (closeSecureKeyPad())
				return true;
		}
		return super.onKeyUp(keycode, event);
	}

	/**
	 * Returns false when no keypad is shown. Otherwise it closes each SBSecureEditText that allows
	 * back-key closing and returns true if at least one was closed.
	 */
	public boolean closeSecureKeyPad() {
		if (SBSecureEditText.isShowKeyPad(this)) {
			ArrayList<View> editList = ViewFinder.findListByClass(
					(ViewGroup) (this.getWindow().getDecorView()),
					SBSecureEditText.class);
			boolean closed = false;
			for (View v : editList) {
				SBSecureEditText secureEditText = (SBSecureEditText) v;
				if (secureEditText.getBackKeyCloseEnabled()) {
					closed = true;
					secureEditText.closeKeyPad();
				}
			}
			return closed;
		} else {
			return false;
		}
	}

	@Override
	public Object onRetainNonConfigurationInstance() {

		return super.onRetainNonConfigurationInstance();

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Forwards the configuration change to every secure edit text before the default handling.
		ArrayList<View> views = ViewFinder.findListByClass(
				(ViewGroup) this.getWindow().getDecorView(),
				SBSecureEditText.class);

		for (View v : views) {
			SBSecureEditText set = (SBSecureEditText) v;
			set.onConfigurationChanged(newConfig);
		}

		super.onConfigurationChanged(newConfig);
	}

	// ===========================암호키보드 BaseActivity 끝===================================

	private AppCustomContextHelper getAppCustomContextHelper() {
		AppCustomContextHelper helper;
		// Assumes the application context is a BaseApplication; any other type throws
		// ClassCastException.
		BaseApplication app = (BaseApplication) getApplicationContext();
		helper = app.getAppCustomContextHelper();
		return helper;
	}

	// ===========================startActivity Overide 정의===========================================
	@Override
	public void startActivity(Intent intent) {
		// 기존 플러그인 정보를 지워준다.
		((BaseApplication) this.getApplication()).setPlugIn(null);
		super.startActivity(intent);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// 기존 플러그인 정보를 지워준다.
		((BaseApplication) this.getApplication()).setPlugIn(null);
		super.startActivityForResult(intent, requestCode);
	}

	/**
	 * Wraps the single plug-in in a one-element list and calls super directly, so the list
	 * survives for the next activity's onCreate_init.
	 */
	public void startActivity(Intent intent, BasePlugIn plugIn) {
		BaseApplication app = (BaseApplication) getApplication();
		ArrayList<BasePlugIn> plugIns = new ArrayList<BasePlugIn>();
		plugIns.add(plugIn);

		app.setPlugIn(plugIns);

		super.startActivity(intent);
	}

	public void startActivity(Intent intent, ArrayList<BasePlugIn> plugInList) {
		BaseApplication app = (BaseApplication) getApplication();
		app.setPlugIn(plugInList);
		super.startActivity(intent);
	}

	public void startActivityForResult(Intent intent, int requestCode,
			BasePlugIn plugIn) {

		BaseApplication app = (BaseApplication) getApplication();
		ArrayList<BasePlugIn> plugIns = new ArrayList<BasePlugIn>();
		plugIns.add(plugIn);

		app.setPlugIn(plugIns);

		super.startActivityForResult(intent, requestCode);
	}

	public void startActivityForResult(Intent intent, int requestCode,
			ArrayList<BasePlugIn> plugInList) {
		BaseApplication app = (BaseApplication) getApplication();
		app.setPlugIn(plugInList);
		super.startActivityForResult(intent, requestCode);
	}


	// ===========================startActivity Overide 정의 끝===================================

	// ===========================파일 삭제===========================================
	public void removeFileAll() {
		File root = getContext().getFilesDir();
		String[] splitName = getClass().getName().split("\\.");
		File deleFile = new File(root.getAbsolutePath(),
				splitName[splitName.length - 1]);
		removeFile(deleFile);
	}

	public void removeFile(String fileName) {
		File root = getContext().getFilesDir();
		File deleteFile = new File(root.getAbsolutePath(), fileName);
		removeFile(deleteFile);
	}

	/**
	 * Recurses into directories and deletes only files; directory entries themselves are left in
	 * place.
	 */
	private void removeFile(File file) {
		if (file != null) {
			if (file.isDirectory()) {
				File[] list = file.listFiles();
				for (File f : list) {
					removeFile(f);
				}
			} else {
				file.delete();
			}
		}
	}

	// ===========================파일 삭제 끝===================================

	// ==================================USIM인증==============================================================================

	private Handler verificationUSIMHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			closeLoadingBar();

			HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
			final USIMResult result = (USIMResult) map.get("result");
			final USIMCertManager manager = (USIMCertManager) map.get("manager");
			if (result.getResultCode() == 1012) {
				result.setResultCode(0);
			}

			if (onVerificationUSIM(result, manager)) {
				try {
					verificationAlertProcess(result, manager);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	};


	public void verificationUSIM() {

		USIMCertLoader loader = USIMCertLoader.getInstance();
		// Uses the loader's priority manager. A null return still produces a result, with code
		// 1015.
		USIMCertManager manager = loader.loadPriorityUSIMManager(this);
		verificationUSIM(manager);
	}

	/**
	 * Shows the loading bar, runs unifiedVerification on a new thread and posts the result to
	 * verificationUSIMHandler, which closes the bar.
	 */
	public void verificationUSIM(final USIMCertManager manager) {
		if (log != null) {
			log.debug("NEW USIM verificationUSIM : " + getClass().getName());
		}
		this.showLoadingBar();
		Thread t = new Thread() {

			@Override
			public void run() {
				if (manager == null) {

					USIMResult result = new USIMResult();
					HashMap<String, Object> map = new HashMap<String, Object>();
					result.setResultCode(1015);
					result.setResultMsg(String.format("USIMCertManager is Null"));
					map.put("result", result);

					Message message = new Message();
					message.obj = map;
					verificationUSIMHandler.sendMessage(message);
				} else {
					USIMResult result = manager.unifiedVerification();
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("result", result);
					map.put("manager", manager);

					Message message = new Message();
					message.obj = map;
					verificationUSIMHandler.sendMessage(message);
				}
			}

		};

		t.start();
	}

	/**
	 * Verifies synchronously on the calling thread without a loading bar. Alert processing is
	 * posted to the UI thread, and the result is returned with 1012 rewritten to 0.
	 */
	public USIMResult verificationUSIMDirect(final USIMCertManager manager) {
		if (log != null) {
			log.debug("NEW USIM verificationUSIMDirect : " + getClass().getName());
		}
		final USIMResult result = manager.unifiedVerification();
		if (result.getResultCode() == 1012) {
			result.setResultCode(0);
		}

		if (onVerificationUSIM(result, manager)) {
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						verificationAlertProcess(result, manager);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}

		return result;
	}

	private void verificationAlertProcess(USIMResult result,
										  USIMCertManager manager) {
		if (log != null) {
			log.debug("NEW USIM verificationAlertProcess : " + getClass().getName());
		}


	}

	/**
	 * Hook that subclasses override; returning false skips verificationAlertProcess.
	 */
	protected boolean onVerificationUSIM(USIMResult result,
										 USIMCertManager manager) {
		return true;
	}

	protected boolean onVerificationUSIMAlertResult(USIMResult result,
													USIMCertManager manager, boolean positive) {
		return true;
	}

	// ==================================USIM인증 끝==============================================================================

	// ===========================Push 콜백 받기===========================================

	@Override
	public boolean onPush(PushEvent ev) {
		// The default only logs and returns true.
		if (log != null) {
			log.debug("######################## [푸쉬옴! onPush] ########################");
			log.debug(" 푸쉬 메시지 : " + ev.getMessage());
			log.debug("  푸쉬 URL : " + ev.getUrl());
			log.debug("################################################################");
		}

		return true;
	}

	// ===========================Push 콜백 받기 끝===================================

	// ===========================Push 등록 정보 받기===========================================
	@Override
	public void onCompleteRegistration(boolean isSuccess) {
		if (log != null) {
			log.debug("######################## [ onCompleteRegistration] ########################");
			log.debug(" 등록성공여부 : " + isSuccess);
			log.debug("################################################################");
		}
	}

	// ===========================Push 등록 정보 받기 끝===================================

	public void goIntroActivityWithActivityClear() {

		// Clears isExit so the restart is not treated as an exit, then relaunches the package's
		// launch intent with CLEAR_TOP and NEW_TASK and finishes this activity. Any failure, such
		// as a missing launch intent, is only logged.
		Constants.isExit = false;
		V3Launcher v3Launcher = V3Launcher.getInstance();
		v3Launcher.closeV3Module(this);
		try {
			Intent intent = getBaseContext().getPackageManager()
					.getLaunchIntentForPackage(getBaseContext().getPackageName());
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
		} catch (Exception e) {
			if (log != null) {
				log.error(e);
			}
		}

	}

	/**
	 * 필수 permission 중 허용되지 않은 것이 있으면 permission check activity로 이동한다.
	 *
	 * @return permission check activity로 이동했거나 인트로로 재시작한 경우 true
	 */
	@SuppressLint("NewApi")
	public boolean checkUsesPermission() {
		// Launcher-category activities skip this branch. Other activities restart at the intro
		// screen when the application reports it was recreated.
		if (!checkLauncherActivity() && checkMemoryclear())
			return true;
		if (ischekPermissionInActivity == false)
			return false;
		// Example: after a check with no redirect, the field is false. Unless onRestart has set
		// isReStart, the method returns false without querying permissions.
		if(isNeedRequestPermissionCheck == false && isReStart == false)
			return false;

		isNeedRequestPermissionCheck = false;
		// Runtime permissions are checked only on Android M and later; on older versions the
		// method returns false.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			ArrayList<String> permissionList = new ArrayList<String>();
			for(int i = 0 ; i < usesPermissions.size(); i++){
				if(checkSelfPermission(usesPermissions.get(i)) != PackageManager.PERMISSION_GRANTED){
					permissionList.add(usesPermissions.get(i));
				}
			}

			String[] permissions = permissionList.toArray(new String[permissionList.size()]);

			ArrayList<String> optionPermissionList = new ArrayList<String>();
			for(int j = 0 ; j < usesPermissions_option.size() ; j++){
				if(checkSelfPermission(usesPermissions_option.get(j)) != PackageManager.PERMISSION_GRANTED){
					optionPermissionList.add(usesPermissions_option.get(j));
				}
			}

			String[] permissions_option = optionPermissionList.toArray(new String[optionPermissionList.size()]);

			// Only missing required permissions trigger the redirect. For example, with the
			// required CAMERA granted and the optional LOCATION missing, there is no redirect.
			if (permissions.length > 0) {
				setCheckPermissionActivity();

				Intent intent = null;
				if (checkPermissionActivityName != null) {
					intent = new Intent(this, checkPermissionActivityName);
				} else {
					intent = new Intent(this, PermissionCheckActivity.class);
				}
				if (permissions.length > 0) {
					intent.putExtra("permissions", permissions);
				}

				if (permissions_option.length > 0) {
					intent.putExtra("permissions_option", permissions_option);
				}

				intent.putExtra("returnActivityName", retrunActivityName);
				intent.putExtra("returnPackageName", retrunPackageName);

				// Goes through startActivity(intent, DataSet), so this activity's DataSet is
				// re-stored under the permission activity's class.
				this.startActivity(intent, this.getIntentDataSet());
				finish();
				return true;
			}
		}
		return false;
	}

	/**
	 * permission 체크가 필요한 액티비티 정보를 설정한다.<br>
	 * isCheckPermission 인자값으로 해당 액티비티의 permission 체크 여부를 지정한다.
	 *
	 * @param activity
	 * @param isCheckPermission
	 */
	@SuppressLint("NewApi")
	public void setCheckUsesPermission(BaseActivity activity, boolean isCheckPermission) {
		// Runs only while the flag is false. A call with isCheckPermission false leaves the flag
		// false, so a later call can run again. The hooks are called on the activity argument.
		if (ischekPermissionInActivity == false) {
			ischekPermissionInActivity = isCheckPermission;
			usesPermissions = null;
			usesPermissions = new ArrayList<String>();

			usesPermissions_option = null;
			usesPermissions_option = new ArrayList<String>();

			activity.addUsesPermissionForCheck();
			activity.addUsesPermissionForCheck_option();

			retrunActivityName = activity.getClass().getName();
			retrunPackageName = activity.getPackageName();

			if (activity.getIntent().getExtras() != null)
				returnActivityExtras_AfterPermissionCheck = activity.getIntent().getExtras();
		}
	}

	@SuppressLint("NewApi")
	public void addUsesPermissionForCheck() {

	}

	public void setUsesPermission(String permission) {
		// Duplicate permissions are ignored.
		if (!usesPermissions.contains(permission))
			usesPermissions.add(permission);
	}

	public ArrayList<String> getUsesPermissions() {
		return usesPermissions;
	}

	@SuppressLint("NewApi")
	public void addUsesPermissionForCheck_option() {

	}

	public void setUsesPermission_option(String permission) {
		// Duplicate permissions are ignored.
		if (!usesPermissions_option.contains(permission))
			usesPermissions_option.add(permission);
	}

	public ArrayList<String> getUsesPermissions_option() {
		return usesPermissions_option;
	}



	/**
	 * 디폴트 permission check activity를 커스텀할때 override하여<br>
	 * checkPermissionActivityName을 설정한다.
	 */
	public void setCheckPermissionActivity() {

	}

	/**
	 * True only when the launching intent has the LAUNCHER category.
	 */
	private boolean checkLauncherActivity() {
		Intent i = getIntent();

		if (i == null)
			return false;

		if (i.getCategories() != null) {
			if (i.getCategories().contains("android.intent.category.LAUNCHER")) {
				return true;
			}else{
				return false;
			}
		} else {

			return false;
		}
	}

	/**
	 * When the application reports it was recreated, restarts at the intro screen and returns true
	 * so callers stop their setup.
	 */
	private boolean checkMemoryclear() {
			if (getApplication() instanceof SWFApplicationInterface) {

				SWFApplicationInterface app = (SWFApplicationInterface) getApplication();
				if (app.isRecreationExcetion()) {

					goIntroActivityWithActivityClear();
					return true;

				}

			}

			return false;

	}

}
