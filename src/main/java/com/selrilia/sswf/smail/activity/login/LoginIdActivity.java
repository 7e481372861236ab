/*
 * Runs the ID and password login screen and carries a successful login on to the main screen.
 * Finishing password entry checks the ID and password lengths, then builds the request body on a
 * worker thread and passes it through mHadler back to the main thread. There a value in the
 * application's SP info picks one of two server calls, both sent to SmailConst.getNEXTURL(). After
 * either succeeds, a 6 to 7 character password brings up an offer to change it through goSSOChnPw;
 * otherwise, or when the offer is declined, loginProcess stores the result and opens
 * TotalMainActivity. The SP variant first requests CI from the shared platform and refreshes the
 * session auth before reaching that step.
 */
package com.selrilia.sswf.smail.activity.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lordara.ssonapps.android.device.DeviceManager;
import com.melvivio.nfilter.util.NFAESEncryptor;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.AppCustomContext;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.common.view.SBSecureEditText;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.SHBHardwareSecure;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.core.util.ViewFinder;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.Banner.Bannerbar;
import com.selrilia.sswf.smail.Util.CheckLogic;
import com.selrilia.sswf.smail.Util.CustomTabManager;
import com.selrilia.sswf.smail.Util.LibPopup;
import com.selrilia.sswf.smail.Util.LogUtil;
import com.selrilia.sswf.smail.Util.SBSplunkMint;
import com.selrilia.sswf.smail.Util.StateManager;
import com.selrilia.sswf.smail.Util.UtilDate;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.sso.SmailSSOLinker;
import com.selrilia.sswf.smail.activity.RootActivity;
import com.selrilia.sswf.smail.activity.registerService.RegisterServiceConst;
import com.selrilia.sswf.smail.common.SmailBaseActivity;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;
import com.selrilia.sswf.smail.net.DataRequest;
import com.selrilia.sswf.smail.net.DataRequestListener;
import com.selrilia.sswf.smail.net.NetConstants;
import com.selrilia.sswf.smail.openapi.SHBSharedPlatform;
import com.selrilia.sswf.smail.openapi.SPAutoDrop;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Setup runs in onCreate_init, not in onCreate itself, so it can be skipped while a permission
 * check is pending; fields stay null until it completes.
 */
public class LoginIdActivity extends SmailBaseActivity {

	 /**
	  * Only message code mHadler handles; it carries the finished request body from the worker
	  * thread.
	  */
	 private static final int HANDLER_REFAC_LOGIN	    		= 0;

	private SmailApplication		mApp;
	private Context				mContext;
	private UsePreference m_Preference					= null;

	/**
	 * Worker thread that builds the request body; set by requestIdpwLogin and cleared by the
	 * handler once its message is consumed.
	 */
	private Thread					m_DataThread;

	private Handler mHadler;
	private EditText            mEditText_id;
	private SBSecureEditText    mSecureEditText_password;
	private TextView            mButtonRejoin;
	private TextView mButton_loginSetting;

	/**
	 * Read from the launching intent and passed on to TotalMainActivity unchanged.
	 */
	private boolean isReturnSP = false;

	private void onCreate_init() {

		if(getIntent() != null){

			// A missing extra defaults to false.
			isReturnSP = getIntent().getBooleanExtra(ViewFinder.decodeString(""), false);

		}

		SBSplunkMint.event(SHBHardwareSecure.decodeString(""), ViewFinder.decodeString(""), "00000", SHBHardwareSecure.decodeString(""));

		// When the low-memory restart check fails, the app goes back to RootActivity. CLEAR_TOP
		// with SINGLE_TOP reuses an existing instance, and returning here skips setContentView, so
		// no views or handler are bound on this path.
		if(!LoginUtils.checkLowMemoryRestart((BaseApplication) getApplication())){
			Intent intent = new Intent(this, RootActivity.class);
			intent.putExtra("", true);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
			return;
		}
		
		setContentView(R.layout.activity_login_id);

		SHSPNavigator shspNavigator = SHSPNavigator.instance();
		shspNavigator.checkExpiredFromAlimi(this);

		mApp = (SmailApplication) getApplication();

		mContext = getContext();

		mButton_loginSetting = (TextView) findViewById(R.id.smail_login_common_btn_loginsetting);

		m_Preference = new UsePreference();

		m_Preference.LoadConfig(getContext());

		mEditText_id = (EditText) findViewById(R.id.smail_login_idpw_input_id);
		mSecureEditText_password = (SBSecureEditText) findViewById(R.id.smail_login_idpw_input_password);
		// Finishing password entry is the only trigger for a login request on this screen.
		mSecureEditText_password.setOnCompleteListener(new SBSecureEditText.OnSecureEditTextListener() {
			@Override
			public void onCompleteButtonTouch() {
				// An invalid ID stops the attempt before the password is looked at.
				// checkInputValue only picks the alert: "abc" is non-empty but shorter than 4, so
				// it gets the second alert, while an empty field gets the first. The field is
				// cleared either way.
				if(!checkValidationId()){
					if(!checkInputValue(mEditText_id.getText().toString())) {
						alert.showCustomAlert(StateManager.decodeString(""), ViewFinder.decodeString(""));
					}else{
						alert.showCustomAlert(StateManager.decodeString(""), ViewFinder.decodeString(""));
					}
					UtilMethod.clearEditText(mEditText_id);
					return;
				}
				// Same pattern for the password, using the plain-length copy from getDumyData
				// rather than the encrypted value.
				if(!checkValidationPw()){
					if(!checkInputValue(mSecureEditText_password.getDumyData())) {
						alert.showCustomAlert(StateManager.decodeString(""), ViewFinder.decodeString(""));
					}else{
						alert.showCustomAlert(StateManager.decodeString(""), ViewFinder.decodeString(""));
					}
					UtilMethod.clearEditText(mSecureEditText_password);
					return;
				}
				requestIdpwLogin();
			}
		});
		//입력 제한
		InputFilter[] FilterArray = new InputFilter[2];
		// The 16-character cap matches the upper bound in checkValidationId, so a typed ID can't
		// fail on length above.
		FilterArray[0] = new InputFilter.LengthFilter(16);
		// Returning null from an InputFilter accepts each edit as typed.
		FilterArray [1] = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				return null;
			}
		};
		mEditText_id.setFilters(FilterArray);

		mButtonRejoin = (TextView) findViewById(R.id.smail_login_common_btn_rejoin);

		TextView versionText = (TextView) findViewById(R.id.text_app_ver);
		String VersionName = SystemInfo.getVersionName(getContext());
		// The version label prefix depends on both build flags; the version name is appended in
		// every case.
		versionText.setText(SmailConst.isDevelop
				? (SmailConst.isCheckup ?
				ViewFinder.decodeString("")+VersionName
				: SHBHardwareSecure.decodeString("")+VersionName)
				: ViewFinder.decodeString("") +VersionName);

		UtilMethod.showNotice(this, ((BaseApplication) getApplication()).getVersionInfo());

		// The Handler is built on the main thread during setup, so the worker's message is handled
		// on the main thread, where views and alerts can be touched.
		mHadler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {

				switch (msg.what) {

					case HANDLER_REFAC_LOGIN:
						JSONObject data = (JSONObject) msg.obj;

						// A null body shows a popup and sends nothing; the loading bar opened by
						// requestIdpwLogin is left as it is here.
						if(data == null){
							LibPopup.getInstance().CreateConfirm(getContext(), getString(R.string.popup_title_info), Bannerbar.decodeString(""), null);
							return false;
						}

						try {
							// Two extra fields are set only when the code guard flag is on; a
							// JSONException here is ignored and the request goes ahead.
							if (Constants.isCodeGuard) {

								data.put(Bannerbar.decodeString(""), UtilDate.decodeString(""));
								data.put(Bannerbar.decodeString(""), "");
							}
						} catch (JSONException e) {
						}


						// The SP variant is chosen when this field of the stored SP info equals a
						// fixed value; any other value, including a missing one, takes the plain
						// call.
						if ("".equals(mApp.getSPInfo().optString(UtilDate.decodeString("")))) {
							callIDLoginServiceSP(data);
						} else {
							callIDLoginService(data);
						}

						// Drops the reference to the worker thread once its result has been
						// consumed.
						if (m_DataThread != null) {
							m_DataThread.interrupt();
							m_DataThread = null;
						}
						break;
					default:
						break;
				}
				return false;
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// When a permission request is needed, setup does not run from onCreate.
		if(!isNeedRequestPermissionCheck){
			onCreate_init();
		}
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	//id, password 요청 -- 전문요청 시
	private void requestIdpwLogin() {

		// The loading bar stays up until a result or error handler closes it, or until the app
		// moves to another screen.
		showLoadingBar();

		// Builds the body off the main thread; any exception, including one from the JSON puts or
		// the device ID lookup, goes to the catch, which returns to the UI thread to close the
		// loading bar, show an error and clear both fields.
		m_DataThread = new Thread(new Runnable() {

			@Override
			public void run() {

				try {

					JSONObject spInfo = mApp.getSPInfo();

					JSONObject _header = new JSONObject();

					LoginUtils.addAndroidCommonParams(_header, getContext());

					_header.put(NetConstants.decodeString(""), mEditText_id.getText().toString());

					// The password is sent in its encrypted form from the secure field, never as
					// plain text.
					_header.put(NetConstants.decodeString(""), mSecureEditText_password.getEncData());
					
					_header.put(NetConstants.decodeString(""), DeviceManager.getUniqueId(getApplication()));

					_header.put(NetConstants.decodeString(""), "");

					// An extra header field is copied from the SP info only when this SP value
					// matches a fixed value; getString throws if the source key is missing, which
					// lands in the catch below.
					if ("".equals(spInfo.optString(NetConstants.decodeString("")))) {

						_header.put(NetConstants.decodeString(""), spInfo.getString(NetConstants.decodeString("")));
					}

					LoginUtils.addDataSetKTB(_header, getContext());

					Message msg = Message.obtain();

					msg.what = HANDLER_REFAC_LOGIN;

					msg.obj = _header;

					// Hands the body to the main thread, where HANDLER_REFAC_LOGIN picks the
					// service call.
					mHadler.sendMessage(msg);

				} catch (Exception e) {

					runOnUiThread(new Runnable() {

						@Override
						public void run() {

							closeLoadingBar();
							LibPopup.getInstance().CreateConfirm(getContext(),  getString(R.string.popup_title_info), NetConstants.decodeString(""), null);
							UtilMethod.clearEditText(mEditText_id);
							UtilMethod.clearEditText(mSecureEditText_password);
						}
					});
				}

			}
		});
		m_DataThread.start();
	}

	/**
	 * Returns false only for empty input; validation uses it just to choose which alert to show.
	 */
	public boolean checkInputValue(String inputstr) {

		boolean flag = true;
		if (StringUtil.isEmptyString(inputstr) || inputstr.length() == 0) {

			flag = false;
		}
		return flag;
	}

	/**
	 * Stores the login info in the application and then reads the account array back through
	 * getLoginInfo; if that array is missing, the JSONException is ignored and the account list is
	 * not set. Login type 2 is written to both the application and the preferences before
	 * navigating.
	 */
	private void loginProcess(JSONObject info) {

		SBSplunkMint.event(SHBHardwareSecure.decodeString(""), ViewFinder.decodeString(""), "00000", "");

		showLoadingBar();

		((BaseApplication) getApplication()).setLoginInfo(info);
		SmailApplication app = (SmailApplication) getApplication();
		try {
			app.setAccountList(getLoginInfo().getJSONArray(SHBHardwareSecure.decodeString("")));
		} catch (JSONException e) {
		}

		UsePreference pref = new UsePreference();
		pref.LoadConfig(getContext());

		app.setLoginType(2);
		pref.setIntValue("", 2);

		moveNextActivity();
	}

	@Override
	public void onBackPressed() {

		// Back asks for confirmation; only the positive button exits the app, so the screen is
		// never just popped.
		alert.showCustomAlert(getResources().getText(R.string.smail_alert_title_notice).toString(),
				getResources().getText(R.string.smail_alert_msg_exit_app).toString(), "",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						exitApp();
					}
				}, "", null, false, true, true);
	}

	@Override
	public void onClick(View view) {
	  switch (view.getId()) {
		case R.id.smail_login_common_btn_loginsetting : {
		  // Resets a stored preference to 0 before opening the login settings screen.
		  m_Preference.setIntValue("", 0);
		  LoginUtils.moveSettingLogin(this);
		  break;
		}
		// Rejoin stays unclickable until onResume turns it back on after the opened screen
		// returns.
		case R.id.smail_login_common_btn_rejoin: {
		  // 중복 클릭 시 화면 계속 넘어감
		  if (mButtonRejoin != null) mButtonRejoin.setClickable(false);
		  LoginUtils.moveRejoinService(this);
		  break;
		}
		case R.id.smail_ticker_layout: {
		  LoginUtils.moveNotice(this, 0);
		}
		default:
		  break;
	  }
	}

	/**
	 * Finishing here removes the login screen from the back stack, so Back from the main screen
	 * does not return to it.
	 */
	private void moveNextActivity() {

		Intent intent = new Intent(this, TotalMainActivity.class);
		intent.putExtra(SHBHardwareSecure.decodeString(""),isReturnSP);
		startActivity(intent);
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-enables rejoin after it was disabled on click; the null check covers the path where
		// setup returned before binding views.
		if (mButtonRejoin != null) {
			mButtonRejoin.setClickable(true);
		}
	}

	/**
	 * Matches the whole decrypted password against a pattern, since matches() needs the full
	 * string to match. The AES key comes from the field's public key.
	 */
	public boolean checkValidationPwSpecial(){
		String val = mSecureEditText_password.getAesEncData();
		String skey = NFAESEncryptor.getInstance().getAESKey(SHBHardwareSecure.decodeString(""), mSecureEditText_password.getPublicKey());
		// 복호화 실패 시 암호화된 값 그대로 검사
		String decryptData = val;
		boolean result = false;
		try {
			// The key string's bytes are used as the AES key; if decryption throws, decryptData
			// keeps the encrypted value.
			decryptData = NFAESEncryptor.getInstance().decrypt(skey.getBytes(), val.getBytes());
		} catch (Exception e) {
		}
		Pattern p = Pattern.compile(ViewFinder.decodeString(""));
		Matcher m = p.matcher(decryptData);
		if(m.matches()) {
			result = true;
		} else {
			result = false;
		}

		return result;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For request 20000, any result except the two codes named below closes this screen and
		// restarts the login flow with that result code.
		if(requestCode == 20000){
			// 2002 - 취소, 0 - 뒤로가기
			if(resultCode != 2002 && resultCode != RESULT_CANCELED){
				finish();
				LoginUtils.moveLoginForResult(this, resultCode);
			}
		}
	}

	/**
	 * Valid when non-empty and 4 to 16 characters long, both ends included: "user" (4) passes,
	 * "abc" (3) fails.
	 */
	public boolean checkValidationId(){

		String val = mEditText_id.getText().toString();
		boolean result = false;

		if(!StringUtil.isEmptyString(val) && val.length() <= 16 && val.length() >=4 ){

			result = true;
		}

		return result;
	}

	/**
	 * Valid when the plain-length value is non-empty and 6 to 16 characters long. Lengths 6 and 7
	 * pass here but later bring up the change-password offer.
	 */
	public boolean checkValidationPw(){

		String val = mSecureEditText_password.getDumyData();
		boolean result = false;

		if(!StringUtil.isEmptyString(val) && val.length() <= 16 && val.length() >=6 ){

			result = true;
		}

		return result;
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	/**
	 * Builds the SSO data set and sends it through SmailSSOLinker. flag picks which entry is set
	 * first; the last entry, the install check and the request run in both cases.
	 */
	public void goSSOChnPw(Context context, boolean flag){
		SmailSSOLinker ssoLinker = new SmailSSOLinker(LoginIdActivity.this);
		DataSet ds = new DataSet();
		if(flag){
			String sKey = SHBHardwareSecure.decodeString("");
			ds.setData(ViewFinder.decodeString(""),sKey);
		} else {
			ds.setData(SHBHardwareSecure.decodeString(""), "");
		}

		ds.setData(ViewFinder.decodeString(""), "");
		UtilMethod.isInstall(getContext(), ds);
		ssoLinker.requestSSOSynk(ds);
	}

	/**
	 * Plain login call. The root JSON wraps a fixed header and the worker's body under two keys,
	 * then posts it. A JSONException while building only prints to stdout, leaving the loading bar
	 * up.
	 */
	private void callIDLoginService(JSONObject data) {

		try {
			JSONObject _header = new JSONObject();
			_header.put(ViewFinder.decodeString(""), SHBHardwareSecure.decodeString(""));
			JSONObject root = new JSONObject();
			root.put("", _header);
			root.put("", data);
			DataRequest request = new DataRequest();
			request.setRequestListener(new DataRequestListener() {

				@Override
				public void onSuccessDataService(JSONObject data) {

					// Kept final so the dialog listeners below can pass it on to loginProcess.
					final JSONObject info = data.optJSONObject("");

					// The user flag is set before the password-length check, so it is set whether
					// or not the change offer appears.
					SHSPUser.instance().put(CheckLogic.decodeString(""), true);
					// 비밀번호가 6~7자리일 경우 변경 안내
					if(mSecureEditText_password.getDumyData().length() >= 6 && mSecureEditText_password.getDumyData().length() <= 7){
						String msg = LogUtil.decodeString("");
						alert.showCustomAlert(CheckLogic.decodeString(""), msg, "", new DialogInterface.OnClickListener() { // 확인
							@Override
							public void onClick(DialogInterface dialog, int which) {
								alert.cancel();
								goSSOChnPw(getContext(), true);
							}
						}, "", new DialogInterface.OnClickListener() {  // 취소
							@Override
							public void onClick(DialogInterface dialog, int which) {
								alert.cancel();
								loginProcess(info);

							}
						}, false, true, true);
					}
					else{
						loginProcess(info);
					}

				}

				@Override
				public void onFailDataService(JSONObject data) {

					try {
						// In this variant a failed login offers only an exit from the app, with
						// two fields from the failure response formatted into the message.
						alert.showCustomAlert(LogUtil.decodeString(""),
								String.format(CheckLogic.decodeString(""), data.optString(LogUtil.decodeString("")), data.optString(CheckLogic.decodeString(""))), "",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {

										exitApp();
									}
								}, "", null,
								false, false, false);
					} catch (Exception e) {}
				}

				@Override
				public Context getContext() {

					return mContext;
				}
			});
			// Uses the two-argument requestJson, without the extra string and flags passed in the
			// SP variant.
			request.requestJson(SmailConst.getNEXTURL(), root);
		} catch (JSONException e) {

			System.out.println(ViewFinder.decodeString(""));
		}
	}

	/**
	 * SP login call. It has the same request shape as callIDLoginService, but success chains a CI
	 * request and a session auth refresh before the password check and loginProcess.
	 */
	private void callIDLoginServiceSP(JSONObject data) {

		try {
			JSONObject _header = new JSONObject();
			_header.put(SHBHardwareSecure.decodeString(""), ViewFinder.decodeString(""));
			JSONObject root = new JSONObject();
			root.put("", _header);
			root.put("", data);
			DataRequest request = new DataRequest();
			request.setRequestListener(new DataRequestListener() {

				@SuppressWarnings("deprecation")
				@Override
				public void onSuccessDataService(JSONObject data) {

					// Both objects come from the same response; info is later handed to
					// loginProcess and read again once the session refresh finishes.
					JSONObject info = data.optJSONObject("");
					JSONObject spinfo = data.optJSONObject("");
					SmailApplication.setLoginInfo(info.optString(LogUtil.decodeString("")),
							spinfo.optString(RegisterServiceConst.decodeXor("")));

					SHSPUser.instance().put(LogUtil.decodeString(""), true);

					try {

						SHBSharedPlatform shb = SHBSharedPlatform.instance();
						// Callbacks from requestCI wrap all UI work in runOnUiThread. Every ending
						// closes the loading bar, except the success path, which keeps it up
						// through navigation.
						shb.requestCI(mContext, new SHBSharedPlatform.ICallbackSolShared() {

							@Override
							public void callbackSharedStartState(SHBSharedPlatform.SHARED_START_STATE state, Object resultData) {

								if (state == SHBSharedPlatform.SHARED_START_STATE.RESULT_OK) {

									SHSPAPITransaction tx = (SHSPAPITransaction) resultData;
									JSONObject output = tx.response().optJSONObject("");
									String custID = "";
									String svcID = "";

									// A customer or service ID is stored in SHSPUser only when the
									// response holds a non-empty value, so an earlier value is not
									// overwritten with an empty one.
									if (!TextUtils.isEmpty(output.optString(DataSet.decodeXorString("")))) {

										custID = output.optString(DataSet.decodeXorString(""));
										SHSPUser.instance().put(SPAutoDrop.decodeString(""), custID);
									}

									if (!TextUtils.isEmpty(output.optString(SPAutoDrop.decodeString("")))) {

										svcID = output.optString(SPAutoDrop.decodeString(""));
										SHSPUser.instance().put(DataSet.decodeXorString(""), svcID);
									}

									// The password check and loginProcess run only after the
									// session update finishes; a failed update shows the exception
									// message and stops the login.
									SHSPAPISessionContainer.instance().updateAuth(new SHSPAPISessionContainer.AuthListener() {

										// Session 정보를 업데이트 하는 중 오류 발생 시 수행.
										@Override
										public void onSessionContainerAuthFailed(SHSPAPISessionContainer container, Exception e) {
											runOnUiThread(new Runnable() {

												@Override
												public void run() {

													closeLoadingBar();
													getAlert().showCustomAlert(getString(R.string.smail_alert_title_notice), e.getMessage());
												}
											});
										}

										// Session 정보를 업데이트 한 후 수행.
										@Override
										public void onSessionContainerAuthFinished(SHSPAPISessionContainer container) {
											runOnUiThread(new Runnable() {

												@Override
												public void run() {

													closeLoadingBar();
													try {
														// Updates the shared SP info object in place with
														// values derived from the login info and the
														// customer checks, before the screen moves on; put
														// errors are ignored.
														JSONObject spJson = mApp.getSPInfo();

														spJson.put(Bannerbar.decodeString(""),
															"".equals(info.optString(AppCustomContext.xorDecode("")))
																		? "" : "");
														spJson.put(Bannerbar.decodeString(""),
																	SHSPUser.instance().isCustomer(AppCustomContext.xorDecode(""))
																			? "" : "");
														spJson.put(Bannerbar.decodeString(""),
																	!SHSPUser.instance().isCustomer(AppCustomContext.xorDecode(""))
																			? "" : "");
														spJson.put(Bannerbar.decodeString(""),
																"");
													} catch (JSONException e) { }

													// Same 6 to 7 character change offer as the plain
													// call, applied after the SP data has been stored.
													if (mSecureEditText_password.getDumyData().length() >= 6 && mSecureEditText_password.getDumyData().length() <= 7 ) {

														String msg = AppCustomContext.xorDecode("");
														alert.showCustomAlert(Bannerbar.decodeString(""), msg, "", new DialogInterface.OnClickListener() { // 확인
															@Override
															public void onClick(DialogInterface dialog, int which) {
																alert.cancel();
																goSSOChnPw(getContext(), true);
															}
														}, "", new DialogInterface.OnClickListener() {  // 취소
															@Override
															public void onClick(DialogInterface dialog, int which) {
																alert.cancel();
																loginProcess(info);

															}
														}, false, true, true);
													}
													else{
														loginProcess(info);
													}
												}
											});
										}
									});
								} else {

									// Defaults to empty strings, so the popup still formats if
									// reading the failure response throws.
									JSONObject output = null;
									String errCode = "";
									String errMsg = "";
									String popupErrMsg = SPAutoDrop.decodeString("");

									try {
										output = ((SHSPAPITransaction) resultData).response().optJSONObject("");
										errCode = output.optString(DataSet.decodeXorString(""));
										errMsg = output.optString("");
									} catch (Exception e) {}
									finally {

										// Formatting in finally means the error popup always
										// appears, carrying the message first and then the code.
										final String fErrMsg = String.format(popupErrMsg, errMsg, errCode);

										runOnUiThread(new Runnable() {

											@Override
											public void run() {

												closeLoadingBar();
												getAlert().showCustomAlert(getString(R.string.smail_alert_title_notice), fErrMsg);
											}
										});
									}
								}
							}

							// Shorter overload called without result data; it shows a fixed
							// message and ends the attempt.
							@Override
							public void callbackSharedStartState(SHBSharedPlatform.SHARED_START_STATE state) {

								runOnUiThread(new Runnable() {

									@Override
									public void run() {

										closeLoadingBar();
										getAlert().showCustomAlert(getString(R.string.smail_alert_title_notice), CustomTabManager.decodeString(""));
									}
								});
							}
						});
					} catch (JSONException e1) {}
				}

				@Override
				public void onFailDataService(JSONObject data) {

					try {
						// Unlike the plain call, a failure here only closes the loading bar when
						// dismissed, so the user can retry without leaving the app.
						alert.showCustomAlert(LogUtil.decodeString(""),
								String.format(RegisterServiceConst.decodeXor(""), data.optString(LogUtil.decodeString("")), data.optString(RegisterServiceConst.decodeXor(""))), "",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {

										closeLoadingBar();
									}
								}, "", null,
								false, false, false);
					} catch (Exception e) {}
				}

				@Override
				public Context getContext() {

					return mContext;
				}
				});
			// This overload also takes a fixed string and two flags that the plain call does not
			// pass.
			request.requestJson(SmailConst.getNEXTURL(), root, SHBHardwareSecure.decodeString(""), Boolean.valueOf(true), Boolean.valueOf(false));
		} catch (JSONException e) {

			System.out.println(ViewFinder.decodeString(""));
		}
	}
}
