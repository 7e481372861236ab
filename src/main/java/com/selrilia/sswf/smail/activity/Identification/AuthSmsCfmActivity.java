/*
 * Runs the SMS identity step of service sign-up: it requests an SMS code, checks the code the user
 * enters or that SmsRetriever fills in, lets the user attach a referring employee, and then sends
 * the user on to device integration and the agreement or PIN screen. onCreate_init sets up the
 * screen, starts the SMS listener (which sends the first code request) and starts the countdown
 * timer. A successful code check sets mIsSmsAuthCfm and asks for device information. The confirm
 * button then calls requestE6310, which leads to checkTermIntegration and, through
 * SelectDevicePopupActivity or directly, to actionMoveRegAgree. Results are shared through the
 * application object's identity, term and global data, which later steps read back.
 */
package com.selrilia.sswf.smail.activity.Identification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.zxing.client.android.Intents;
import com.package_.OTPListener;
import com.package_.ResponseKeys;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.smartcaremgr.R;
import com.selrilia.smartcaremgr.SmsReceiver;
import com.selrilia.sswf.common.component.cert.SBCertUtil;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.core.net.ErrorManager;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.core.util.ViewFinder;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.BGChanger;
import com.selrilia.sswf.smail.Util.Banner.Bannerbar;
import com.selrilia.sswf.smail.Util.DrawItem.DrawItemManager;
import com.selrilia.sswf.smail.Util.LibDipConverter;
import com.selrilia.sswf.smail.Util.LibPopup;
import com.selrilia.sswf.smail.Util.SmsTimer;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.UtilSystem;
import com.selrilia.sswf.smail.Util.ValidataionManager;
import com.selrilia.sswf.smail.activity.Popup.SelectDevicePopupActivity;
import com.selrilia.sswf.smail.activity.permission.PermissionDelegation;
import com.selrilia.sswf.smail.activity.registerService.RegAgreeActivity;
import com.selrilia.sswf.smail.activity.registerService.RegisterServiceTitle;
import com.selrilia.sswf.smail.activity.registerService.SetPinActivity;
import com.selrilia.sswf.smail.activity.registerService.StaffListActivity;
import com.selrilia.sswf.smail.common.RequestCode;
import com.selrilia.sswf.smail.common.SmailBaseActivity;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.dataservice.DataServiceWrapper;
import com.selrilia.sswf.smail.net.DataRequest;
import com.selrilia.sswf.smail.net.DataRequestListener;
import com.selrilia.sswf.smail.net.NetConstants;
import com.selrilia.sswf.smail.openapi.SHBSharedPlatform;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click handler and OTP listener, so SMS codes from SmsReceiver come back to
 * onOTPReceived on this instance.
 */
public class AuthSmsCfmActivity extends SmailBaseActivity implements View.OnClickListener, OTPListener {

	/**
	 * Request code for the StaffListActivity search; onActivityResult matches it to read the
	 * chosen employee.
	 */
	public static final int REQ_CODE_ADVICE_EMPLOYEE = 1;
	public static final int TAG_RECOMMAND = 1005;


	private SmailApplication mApp;

	private EditText mEditAuthCode;
	private Button m_smail_emp_confirm;
	private Button m_smail_emp_confirm_no;

	/**
	 * Value read from the code-check response; it is written into the shared-platform info and, in
	 * develop builds, into the identity info.
	 */
	private String mCi;
	/**
	 * True while the user is in direct-entry mode for an employee number, set by touching the
	 * field or the select radio and cleared by setDirectEmpNumOnOFF(false).
	 */
	public boolean isKwonEmpNoDirectInput;
	/**
	 * True only after a direct-entry number was sent for checking; the final confirm refuses to go
	 * on while direct entry is on and this is still false.
	 */
	public boolean isKwonEmpNoDirectConfirm;
	/**
	 * Set by the SmsRetriever task callbacks; onDestroy runs receiver cleanup only when this is
	 * true.
	 */
	public boolean isAutoReadSms;
	/**
	 * The employee-number field (id TextView_EmployeeId), used both for direct entry and to show
	 * the masked number of a found employee.
	 */
	public EditText recomandNum;

	private TextView mTextTime;
	private SmsTimer mSmsTimer;

	private Topbar mTop;
	private String mSmsUnqCode;		// 본인확인 SMS SEND시 
	private String mName;
	private JSONObject mReqParam;		// 앞화면에서 넘어온 object parameter

	private boolean mIsSmsAuthCfm;	// 본인확인 인증여부

	/**
	 * Employee record from a search or direct check; checkTermIntegration copies values from it
	 * into the identity info only when the select radio is checked.
	 */
	public DataSet mRecomInfo;

	/**
	 * Inner wrapper used only for the referring-employee check; it is built with this activity as
	 * its DataServiceListener.
	 */
	private PhoneAuthDataService mService;

	/**
	 * Returned by each request listener's getContext so network callbacks have a context.
	 */
	private Context mContext;


	private BroadcastReceiver mReceiver = null;
	private SmsReceiver smsBroadcast;
	/**
	 * Points at this activity, the same object handed to SmsReceiver in startSMSListener.
	 */
	public OTPListener otpReceiver = this;


	/**
	 * Builds the top bar with only the left action enabled; a left tap behaves like the system
	 * back key and the right callback does nothing.
	 */
	private void initLayout() {
		mTop  = new Topbar(this);
		mTop.setLeftAction(true);
		mTop.setRightAction(false);
		mTop.setOnTopClickListener(new Topbar.OnTopClickListener() {
			@Override
			public void onRightClick() {

			}

			@Override
			public void onLeftClick() {
				onBackPressed();
			}
		});
		mTop.setTitle(getString(R.string.service_join));
	}

	/**
	 * Called from onCreate only when no permission check is pending, so every field set here can
	 * still be null if that path is skipped.
	 */
	private void onCreate_init()
	{
		setContentView(R.layout.activity_auth_sms_cfm);

		mApp = (SmailApplication)getApplication();
		mContext = this.getContext();

		// Without identity info from the earlier screen the step cannot go on, so a popup is shown
		// whose button exits the app, and setup stops before the timer and listeners exist.
		if(mApp.getInfoIdentify() == null) {
			LibPopup.getInstance().CreateConfirm(this, RegisterServiceTitle.decodeString(""), ViewFinder.decodeString(""), new LibPopup.IPopupOneButtonListener() {
				@Override
				public void onClick() {
					exitApp();
				}
			});

			return;
		}

		mEditAuthCode = (EditText)findViewById(R.id.text_auth_code);
		mTextTime = (TextView)findViewById(R.id.text_time);
		Intent intent = this.getIntent();
		try {
			// The parsed object is both the source of mName and the request body sent with every
			// SMS code request.
			mReqParam = new JSONObject(intent.getStringExtra(""));
		} catch (JSONException e) {
		}
		mName = mReqParam.optString(RegisterServiceTitle.decodeString(""));

		mService = new PhoneAuthDataService(this);
		initLayout();
		// Must run after setContentView, because it looks up the employee field and buttons and
		// also sends the first SMS request.
		registerReceiver();

		//SMS타이머 시작
		mSmsTimer = new SmsTimer(this);
		// This first countdown runs while the first request is in flight; a successful request
		// restarts it.
		mSmsTimer.start(mTextTime, ViewFinder.decodeString(""));

	}

	/**
	 * Registers SmsReceiver on the application context, starts SmsRetriever, and sends the first
	 * code request even when SmsRetriever later fails, so the user can still type the code by
	 * hand. Any exception here is swallowed.
	 */
	private void startSMSListener() {
		try {
			log.error(RegisterServiceTitle.decodeString(""));
			smsBroadcast = new SmsReceiver();
			smsBroadcast.setOtpListener(this);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(ViewFinder.decodeString(""));
			getApplicationContext().registerReceiver(smsBroadcast, intentFilter);

			// The task finishes asynchronously, so isAutoReadSms stays false until one of the two
			// listeners below runs.
			Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();

			task.addOnSuccessListener(new OnSuccessListener<Void>() {
				@Override
				public void onSuccess(Void aVoid) {
					log.error(LibDipConverter.decodeString(""));
					isAutoReadSms = true;
				}
			});

			task.addOnFailureListener(new OnFailureListener() {
				@Override
				public void onFailure(Exception e) {
					log.error(Bannerbar.decodeString(""));
					isAutoReadSms = false;
				}
			});

			// 인증 SMS 요청
			requestE4407();

		} catch (Exception e) {
		}
	}


	@Override
	public void onOTPTimeOut() {
	}

	/**
	 * SMS 수신시 인증번호 처리
	 * @param number
	 */
	@Override
	public void onOTPReceived(String number) {
		// Only fills the code field; the user still has to press the confirm button, which sends
		// requestE4408.
		if (number != null) {
			Log.e(ViewFinder.decodeString(""), number);
			mEditAuthCode.setText(number);
		} else {
			Log.e(RegisterServiceTitle.decodeString(""), "");
		}
	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When a permission check is pending, onCreate_init is not run here, and none of the
		// views, mApp or the timer are set up by this method.
		if(!isNeedRequestPermissionCheck) {
			this.onCreate_init();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Relies on mApp, which is set only in onCreate_init.
		mApp.permissionDelegation.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onClick(View v) {

		super.onClick(v);
		switch (v.getId()) {


			case R.id.smail_emp_confirm: //권사번호확인
				log.error(RegisterServiceTitle.decodeString("") + recomandNum.getText().length() + ViewFinder.decodeString(""));
				// An empty field shows an alert and sends nothing; otherwise the confirm flag is
				// set before the request is sent, and the request's result handlers reset it on
				// failure or no match.
				if(recomandNum.getText().length() == 0)
				{
					alert.showCustomAlert(RegisterServiceTitle.decodeString(""), ViewFinder.decodeString(""));
				} else {
					isKwonEmpNoDirectConfirm = true;
					JSONObject param = new JSONObject();
					LoginUtils.addAndroidCommonParams(param, this.getContext());
					try {
						param.put(RegisterServiceTitle.decodeString(""), "");
						param.put(ViewFinder.decodeString(""), recomandNum.getText().toString());

					} catch (JSONException e) {
					}
					mService.requestRecommand(param);
				}
				break;


			case R.id.btn_prev:
				onBackPressed();
				break;

			// The timer is stopped when it ran out, during a re-request and after a successful
			// check, so in those states pressing confirm only shows the re-request notice.
			case R.id.btn_sms_confirm:	// 인증번호 확인
				if (mSmsTimer.isStop()) {
					alert.showCustomAlert(R.string.smail_alert_title_notice,
							R.string.service_register_label_re_request);
				} else {
					String strSmsNo = mEditAuthCode.getText().toString();

					try {
						JSONObject reqParam = new JSONObject();
						// Pairs the key from the last successful SMS request with the typed code;
						// before any request succeeds, mSmsUnqCode is still null.
						reqParam.put(RegisterServiceTitle.decodeString(""), mSmsUnqCode); //넘어온 값사용함
						reqParam.put(ViewFinder.decodeString(""), strSmsNo);
						requestE4408(reqParam);
					} catch (JSONException e) {
					}

				}
				break;

			// Final step: it needs a passed SMS check and, if direct entry is on, a checked
			// number, and only then calls requestE6310.
			case R.id.Lienar_Confirm_Button:	// 확인

				// 본인인증 인증번호 체크
				if(!mIsSmsAuthCfm)
				{
					alert.showCustomAlert(RegisterServiceTitle.decodeString(""), ViewFinder.decodeString(""));
					return;
				}

				// 사원번호 직접입력 후 확인하지 않은 경우
				if (isKwonEmpNoDirectInput && !isKwonEmpNoDirectConfirm ) {
					alert.showCustomAlert(RegisterServiceTitle.decodeString(""), ViewFinder.decodeString(""));
					return;
				}

				requestE6310();

				break;

			case R.id.btn_re_request: //다시요청
				// Stopping first makes the code-confirm button refuse input until the new request
				// succeeds and restarts the timer.
				mSmsTimer.stop();
				requestE4407();
				break;

			case R.id.radio_emp_no_select:		// 미확인 선택

				((RadioButton)findViewById(R.id.radio_emp_select)).setChecked(false);

				setDirectEmpNumOnOFF(false);
				recomandNum.setText("");
				isKwonEmpNoDirectInput = false;
				isKwonEmpNoDirectConfirm = false;
				// Overrides the visibilities that setDirectEmpNumOnOFF(false) just set, so both
				// the confirm and the disabled buttons are hidden in this mode.
				m_smail_emp_confirm.setVisibility(View.INVISIBLE);
				m_smail_emp_confirm_no.setVisibility(View.GONE);

				break;

			case R.id.radio_emp_select:			// 임직원성명 확인

				((RadioButton)findViewById(R.id.radio_emp_no_select)).setChecked(false);

				// Turns direct entry on without resetting the confirm flag, so a number checked
				// earlier still counts.
				isKwonEmpNoDirectInput = true;

				m_smail_emp_confirm.setVisibility(View.VISIBLE);
				m_smail_emp_confirm_no.setVisibility(View.GONE);

				break;

			case R.id.smail_register_btn_recommand:			// 추천인 입력 돋보기

				actionSearchRecommand(this);
				break;


			default:
				break;
		}
	}

	/**
	 * Returns true only when the first six characters parse as a double, e.g. "123456789" gives
	 * true, "12A456" false and "12345" false; parseDouble also accepts forms such as "-1.234" or "
	 * 12345", so a true result does not mean six digits.
	 */
	public static boolean isStringDouble(String s) {
		int tmpLength = s.length();
		if(tmpLength>=6){
			String tmp = s.substring(0, 6);

			try {
				Double.parseDouble(tmp);
				return true;
			} catch (NumberFormatException e) {
				return false;
			}
		}else{
			return false;
		}

	}

	/**
	 * Handles two results: the employee search and the device-integration popup started with
	 * request code 257.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
			case REQ_CODE_ADVICE_EMPLOYEE: {    //추천인 찾기 후 받아오는 값
				if (resultCode == RESULT_OK) {
					if (UtilMethod.isNotNull(data)) {
						// A found employee is applied just as a direct check is; a cancelled
						// search or missing data changes nothing.
						setSearchSuccess(true, (DataSet) data.getSerializableExtra(""));
					}
				}
			}
			break;

			case 257:	//장비 통합
			{
				// Codes 1000 and 1002 store the DataSet from the extras as global data before
				// moving on, 1001 moves on without storing, and any other code clears that global
				// entry and stays on this screen.
				if (resultCode == 1000) //장비 이관함
				{
					log.error(ViewFinder.decodeString(""));
					Bundle bundle = data.getExtras();
					DataSet item = (DataSet) bundle.get("");
					mApp.setGlobalData("", item);
					actionMoveRegAgree();
				} else if (resultCode == 1001) //장비 이관 하지 않음
				{
					actionMoveRegAgree();
				} else if (resultCode == 1002) //장비 선택
				{
					Bundle bundle = data.getExtras();
					DataSet item = (DataSet) bundle.get("");
					mApp.setGlobalData("", item);
					actionMoveRegAgree();
				} else {
					mApp.setGlobalData("", null);
				}
			}
			break;
		}

	}
	/**
	 * On success it selects the employee radio, stores the record and shows its masked number; a
	 * false argument does nothing.
	 */
	public void setSearchSuccess(boolean success, DataSet recomInfo) {

		if (success) {
			((RadioButton)findViewById(R.id.radio_emp_select)).setChecked(true);
			((RadioButton)findViewById(R.id.radio_emp_no_select)).setChecked(false);

			mRecomInfo = recomInfo;
			//사원번호 마스킹 처리
			UtilMethod.setText((TextView)findViewById(R.id.TextView_EmployeeId), maskingEmpNo(mRecomInfo.findString(RegisterServiceTitle.decodeString(""))));

			// Turning direct entry off also clears the confirm flag, so a found employee passes
			// the final check through the direct-entry flag being false.
			setDirectEmpNumOnOFF(false);
		}
	}

	/**
	 * true shows the active confirm button and hides the disabled one; false does the reverse and
	 * also clears isKwonEmpNoDirectConfirm.
	 */
	private void setDirectEmpNumOnOFF(boolean turn) {
		// 키입력 및 확인버튼 활성화, 비활성화
		isKwonEmpNoDirectInput = turn;

		if (turn) {
			m_smail_emp_confirm.setVisibility(View.VISIBLE);
			m_smail_emp_confirm_no.setVisibility(View.GONE);
		}

		else {
			m_smail_emp_confirm.setVisibility(View.GONE);
			m_smail_emp_confirm_no.setVisibility(View.VISIBLE);
			isKwonEmpNoDirectConfirm = false;
		}
	}

	/**
	 * 장비통합ServiceCall
	 */
	public void checkTermIntegration(){

		// Called after requestE6310 succeeds; it reads the term info stored by
		// requestDeviceIntegration, so the device request must have finished first or the term
		// info may be missing.
		JSONObject infoIden = mApp.getInfoIdentify();

		JSONObject jsTermInfo = mApp.getTermInfo();
		// optString returns an empty string for a missing key, so the null test always passes and
		// the flag is 1 exactly when the second value is empty or missing, else 0.
		int iTermFlag = 1;
		if(jsTermInfo.optString(RegisterServiceTitle.decodeString(""))!=null && jsTermInfo.optString(ViewFinder.decodeString("")).equals("") ){
			iTermFlag = 1;
		}
		else{
			iTermFlag = 0;
		}

		// 권사번호 추가
		String sBeforeKwonEmpNo = "";
		TextView etxt_before_kwon_emp_no = (TextView)findViewById(R.id.TextView_EmployeeId);
		if (mRecomInfo==null) {
			sBeforeKwonEmpNo = "";
		} else {
			sBeforeKwonEmpNo = mRecomInfo.findString(RegisterServiceTitle.decodeString(""));
		}
		log.error(ViewFinder.decodeString("") + sBeforeKwonEmpNo);

		// Values from the employee record are copied into the identity info only when a record
		// exists and the select radio is still checked.
		if (!StringUtil.isEmptyString(sBeforeKwonEmpNo)) {
			if(mRecomInfo!=null && ((RadioButton)findViewById(R.id.radio_emp_select)).isChecked() )
			{
				try {
					infoIden.put(RegisterServiceTitle.decodeString(""), mRecomInfo.findString(ViewFinder.decodeString("")));

					infoIden.put(RegisterServiceTitle.decodeString(""), mRecomInfo.findString(ViewFinder.decodeString("")));

				} catch (JSONException e) {
				}
			}

		}
		// The identity info is written back even when nothing was added.
		mApp.setInfoIdentify(infoIden);


		JSONArray jaSMARTTERMLIST = jsTermInfo.optJSONArray(RegisterServiceTitle.decodeString(""));
		// Branching on this count: 0 goes straight on; 1 with flag 1 stores the single entry as
		// global data and goes on; 1 with flag 0 opens the popup with mode 2; more than 1 opens
		// the popup with the flag as its mode.
		int iDataSize = jsTermInfo.optInt(ViewFinder.decodeString(""));
		//장비통합 대상 RECORD 존재
		if(iDataSize==0){
			actionMoveRegAgree();
		}
		else if(iDataSize==1 ){
			if(iTermFlag != 0){
				mApp.setGlobalData("", jaSMARTTERMLIST.optJSONObject(0));
				actionMoveRegAgree();
			}else{
				this.actionIntegrationDevice(2,jaSMARTTERMLIST);
			}
		}
		else {
			this.actionIntegrationDevice(iTermFlag,jaSMARTTERMLIST);
		}
	}

	/**
	 * Returns at once when mReceiver is set; otherwise it starts SMS listening and wires up the
	 * employee-number field and its two buttons.
	 */
	private void registerReceiver() {
		if (mReceiver != null) return;

		startSMSListener();

		recomandNum = (EditText) findViewById(R.id.TextView_EmployeeId);
		log.error(RegisterServiceTitle.decodeString("") + recomandNum.getText() + ViewFinder.decodeString(""));

		m_smail_emp_confirm = (Button)findViewById(R.id.smail_emp_confirm); // 확인버튼
		m_smail_emp_confirm.setOnClickListener(this);
		// Both buttons start hidden; a radio choice or a touch on the field decides which one
		// shows.
		m_smail_emp_confirm.setVisibility(View.GONE);
		m_smail_emp_confirm_no = (Button)findViewById(R.id.smail_emp_confirm_no); // 비활성화 버튼 처리용
		m_smail_emp_confirm_no.setVisibility(View.INVISIBLE);

		// Only beforeTextChanged does anything, and it only logs, so typing a new number does not
		// reset the confirm flag.
		recomandNum.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				log.error(SBCertUtil.decodeString(""));
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});


		// Touching the field switches to direct entry; returning false lets the EditText still
		// handle the touch for focus and the cursor.
		recomandNum.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				log.error(ErrorManager.decodeString(""));

				((RadioButton) findViewById(R.id.radio_emp_select)).setChecked(true);
				((RadioButton) findViewById(R.id.radio_emp_no_select)).setChecked(false);
				setDirectEmpNumOnOFF(true);
				return false;
			}
		});
	}

	/**
	 * 인증 SMS 요청
	 */
	public void requestE4407() {

		// Sends the SMS request: a one-pair header and mReqParam are wrapped in an outer object
		// and posted to SmailConst.getNEXTURL().
		try {
			JSONObject jsHEADER = new JSONObject();
			jsHEADER.put(RegisterServiceTitle.decodeString(""), ViewFinder.decodeString(""));

			JSONObject param = new JSONObject();
			param.put("", jsHEADER);
			param.put("", mReqParam);
			DataRequest request = new DataRequest();
			request.setRequestListener(new DataRequestListener() {

				@Override
				public void onSuccessDataService(JSONObject jsObject) {

					JSONObject jsDATA = jsObject.optJSONObject("");
					String sFingerPrintKey = jsDATA.optString(ResponseKeys.decodeString(""));


					log.error(RequestCode.decodeXor("") + sFingerPrintKey);
					// An empty key leaves mSmsUnqCode and the timer as they were; a non-empty key
					// replaces the code key and restarts the countdown created in onCreate_init.
					if (!TextUtils.isEmpty(sFingerPrintKey)) {
						mSmsUnqCode = sFingerPrintKey;
						mSmsTimer.start(mTextTime, ResponseKeys.decodeString(""));
					}
				}

				// Shows the two error fields formatted into one message; the confirm button only
				// closes the dialog.
				@Override
				public void onFailDataService(JSONObject jsObject) {


					try {
						alert.showCustomAlert(ResponseKeys.decodeString(""),
								String.format(RequestCode.decodeXor(""),
										jsObject.optString(ResponseKeys.decodeString("")),
										jsObject.optString(RequestCode.decodeXor(""))),

								"", // confirm str
								new DialogInterface.OnClickListener() { // confirm

									public void onClick(DialogInterface dialog,
														int which) {
									}
								},
								"", // Cancle str
								null, // cancle
								false, // different page
								false, // Cancle show
								false);

					} catch (Exception e) {
					}
				}

				@Override
				public Context getContext() {
					return mContext;
				}

			});
			request.requestJson(SmailConst.getNEXTURL(), param);

		} catch (JSONException e) {
			System.out.println(RegisterServiceTitle.decodeString(""));
			return;
		}

	}
	
	/**
	 * The timer null check covers the early return and the permission path of onCreate_init, where
	 * no timer was created.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		if (isAutoReadSms) {
			unregisterReceiver();
		}

		
		if(mSmsTimer != null) {
			mSmsTimer.stop();
		}
	}
	
	/**
	 * Both term values empty goes to SetPinActivity, otherwise to RegAgreeActivity; this activity
	 * is not finished, so back returns here.
	 */
	public void actionMoveRegAgree() {

		Intent intent = new Intent();
		JSONObject jtermInfo = mApp.getTermInfo();
		if("".equals(jtermInfo.optString(RegisterServiceTitle.decodeString(""))) &&
				"".equals(jtermInfo.optString(ViewFinder.decodeString(""))))
			intent.setClass(this, SetPinActivity.class);//핀등록
		else
			intent.setClass(this, RegAgreeActivity.class);
		intent.putExtra("", 0);
		startActivity(intent);
	}


	/**
	 * 추천인 검색
	 * 
	 * @param context
	 */
	public void actionSearchRecommand(Context context) {
		// The result comes back to onActivityResult under REQ_CODE_ADVICE_EMPLOYEE.
		Intent intent = new Intent();
		intent.setClass(this, StaffListActivity.class);
		startActivityForResult(intent, REQ_CODE_ADVICE_EMPLOYEE);
	}


	/**
	 * 장비 이관 popup
	 * @param iDataSize
	 * @param jaSMARTTERMLIST
	 */
	public void actionIntegrationDevice(int iDataSize, JSONArray jaSMARTTERMLIST)
	{
		// The second extra is named iDataSize but receives the mode chosen in checkTermIntegration
		// (0, 1 or 2), not a count.
		Intent intent = new Intent();

		intent.setClass(this, SelectDevicePopupActivity.class);
		intent.putExtra("", jaSMARTTERMLIST.toString());
		intent.putExtra("", iDataSize);
		startActivityForResult(intent,257);//장비통합 리턴
	}

	/**
	 * Keeps the last three characters and puts one copy of the mask string for each character
	 * before them, e.g. "1234567" gives four mask copies followed by "567".
	 */
	public String maskingEmpNo(String s)
	{
		String nullString = "";
		// Input shorter than three characters gives a negative size, so the loop does not run and
		// the substring below throws StringIndexOutOfBoundsException.
		int size = s.length() - 3;
		for(int i=0;i<size;i++)
		{
			nullString += ViewFinder.decodeString("");
		}
		nullString += s.substring(s.length() - 3);
		return nullString;
	}

	/**
	 * 본인인증 인증번호 확인
	 */
	public void requestE4408(JSONObject param) {

		// Checks the typed code with the same header-and-body wrapping as the SMS request.
		try {
			JSONObject jsHEADER = new JSONObject();
			jsHEADER.put(ViewFinder.decodeString(""), RegisterServiceTitle.decodeString(""));

			JSONObject jsSendParam = new JSONObject();
			jsSendParam.put("", jsHEADER);
			jsSendParam.put("", param);

			DataRequest request = new DataRequest();
			request.setRequestListener(new DataRequestListener() {

				@Override
				public void onSuccessDataService(JSONObject jsObject) {

					JSONObject jsData = jsObject.optJSONObject("");

					String sSendFlag = jsData.optString(UtilMethod.decodeXorString(""));
					mCi = jsData.optString(SHBSharedPlatform.decodeString(""));


					//인증완료
					if(UtilMethod.decodeXorString("").equals(sSendFlag)){

						// Stopping the timer here also makes later code-confirm presses show the
						// re-request notice instead of sending again.
						mIsSmsAuthCfm = true;
						mSmsTimer.stop();

						// Device information is requested only when the user closes this success
						// alert, so the term info needed by the final confirm exists only after
						// that tap.
						alert.showCustomAlert(SHBSharedPlatform.decodeString(""),UtilMethod.decodeXorString(""), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								//장비목록 조회
								requestDeviceIntegration();
							}
						}, false);

						{
							try {
								JSONObject infoSP = mApp.getSPInfo();
								String sCI = infoSP.optString(SHBSharedPlatform.decodeString(""));
								// The CI and name are written into the shared-platform info only
								// if it holds no CI yet, so an existing value is kept.
								if (TextUtils.isEmpty(sCI)) {
									infoSP.put(UtilMethod.decodeXorString(""), mCi);
									infoSP.put(SHBSharedPlatform.decodeString(""), mName);
									SmailApplication.setSPUserInfo(infoSP);
								}
							} catch (JSONException e) {

							}
						}
					}

				}

				@Override
				public void onFailDataService(JSONObject jsObject) {
					// Any failure, including an expired or wrong code, clears the confirmation so
					// the final button stays blocked.
					mIsSmsAuthCfm = false;

					try {
						alert.showCustomAlert(UtilMethod.decodeXorString(""),
								String.format(SHBSharedPlatform.decodeString(""),
										jsObject.optString(UtilMethod.decodeXorString("")),
										jsObject.optString(SHBSharedPlatform.decodeString(""))),

								"", // confirm str
								new DialogInterface.OnClickListener() { // confirm

									public void onClick(DialogInterface dialog,
														int which) {

									}
								},
								"", // Cancle str
								null, // cancle
								false, // different page
								false, // Cancle show
								false);
					} catch (Exception e) {
					}
				}

				@Override
				public Context getContext() {
					return mContext;
				}
			});
			request.requestJson(SmailConst.getNEXTURL(), jsSendParam);

		} catch (JSONException e) {
			System.out.println(ViewFinder.decodeString(""));
			return;
		}
	}

	/**
	 * Does nothing unless mReceiver holds a receiver.
	 */
	private void unregisterReceiver() {
		if (mReceiver != null) {
			unregisterReceiver(mReceiver);
		}
	}


	/**
	 * Sends two identity values plus the common login parameters; a success runs
	 * checkTermIntegration and a failure dialog exits the app.
	 */
	private void requestE6310() {
		try {
			JSONObject jsONHEADER = new JSONObject();
			jsONHEADER.put(RegisterServiceTitle.decodeString(""), ViewFinder.decodeString(""));

			JSONObject reqParam = new JSONObject();
			JSONObject infoIden = mApp.getInfoIdentify();
			reqParam.put(RegisterServiceTitle.decodeString(""), infoIden.optString(ViewFinder.decodeString("")));
			reqParam.put(RegisterServiceTitle.decodeString(""), infoIden.optString(ViewFinder.decodeString("")));

			LoginUtils.addCommonParams(reqParam, this.getContext());

			JSONObject param = new JSONObject();
			param.put("", jsONHEADER);
			param.put("", reqParam);

			DataRequest request = new DataRequest();
			request.setRequestListener(new DataRequestListener() {

				@Override
				public void onSuccessDataService(JSONObject jsObject) {
					try {
						JSONObject jsDATA = jsObject.optJSONObject("");

						// The whole data object goes to the application before the count is
						// parsed, so it is stored even if parsing fails below.
						mApp.setShinhanPlusInfo(jsDATA);
						String sRecordCnt = StringUtil.isEmptyString(jsDATA.optString(UtilSystem.decodeString("")))?"": jsDATA.optString(PermissionDelegation.decodeString(""));
						// An empty count makes parseInt throw; the catch at the end only logs, so
						// checkTermIntegration is not reached in that case.
						int iRecordCnt = Integer.parseInt(sRecordCnt);

						// Only the first array entry is read; each value falls back to an empty
						// string when its checked field is empty.
						if(iRecordCnt > 0){
							JSONArray jaSmrtData = jsDATA.optJSONArray(UtilSystem.decodeString(""));
							JSONObject jsSmrtData = jaSmrtData.getJSONObject(0);

							String sSMART_S_CI = StringUtil.isEmptyString(jsSmrtData.optString(PermissionDelegation.decodeString(""))) ? "" : jsSmrtData.optString(UtilSystem.decodeString(""));
							String sSMART_S_BRCH_CD = StringUtil.isEmptyString(jsSmrtData.optString(PermissionDelegation.decodeString(""))) ? "" : jsSmrtData.optString(UtilSystem.decodeString(""));
							String sManageFlag = StringUtil.isEmptyString(jsDATA.optString(PermissionDelegation.decodeString(""))) ? "" : jsDATA.optString(UtilSystem.decodeString(""));
							String sS_CUST_NO = StringUtil.isEmptyString(jsSmrtData.optString(PermissionDelegation.decodeString(""))) ? "" : jsSmrtData.optString(UtilSystem.decodeString(""));
							String sSMART_M_CI = StringUtil.isEmptyString(jsSmrtData.optString(PermissionDelegation.decodeString(""))) ? "" : jsSmrtData.optString(UtilSystem.decodeString(""));

							// 앞 6자리가 숫자일 때만 사용
							String sSHINHAN_PLUS_BRCH_CD = isStringDouble(sSMART_M_CI)?sSMART_M_CI.substring(0, 6):"";

							// The number is stored only when its first six characters pass
							// isStringDouble, and then only those six; otherwise an empty string
							// is stored.
							SHSPUser.instance().put(PermissionDelegation.decodeString(""), sS_CUST_NO);

							SHSPUser.instance().put(UtilSystem.decodeString(""), sSMART_S_CI);
							SHSPUser.instance().put(PermissionDelegation.decodeString(""), sSMART_S_BRCH_CD);
							SHSPUser.instance().put(UtilSystem.decodeString(""), sSHINHAN_PLUS_BRCH_CD);


							UsePreference pref = new UsePreference();
							pref.LoadConfig(getContext());

							// The first preference flag is true only when the first value is empty
							// and the branch code equals one of the two decoded constants.
							if("".equals(sSMART_S_CI) &&
									( PermissionDelegation.decodeString("").equals(sSMART_S_BRCH_CD)
											|| UtilSystem.decodeString("").equals(sSMART_S_BRCH_CD) ))
								pref.setBooleanValue("", true);
							else
								pref.setBooleanValue("", false);


                            // The second flag is true exactly when the manage flag is empty.
                            if("".equals(sManageFlag)) {
                                pref.setBooleanValue("",  true);
                            }else{
                                pref.setBooleanValue("",  false);
                            }

						}
				
						// Runs whether or not the count was positive, as long as nothing above
						// threw.
						checkTermIntegration(); //장비통합

					} catch (Exception e) {
						log.error(PermissionDelegation.decodeString("") + e.toString());
					}

				}

				@Override
				public void onFailDataService(JSONObject jsObject) {

					try {
						alert.showCustomAlert(UtilSystem.decodeString(""),
								String.format(PermissionDelegation.decodeString(""),
										jsObject.optString(UtilSystem.decodeString("")),
										jsObject.optString(PermissionDelegation.decodeString(""))),

								"", // confirm str
								new DialogInterface.OnClickListener() { // confirm

									public void onClick(DialogInterface dialog,
														int which) {
										// Failing this request ends the app rather than letting
										// the user retry.
										exitApp();
									}
								},
								"", // Cancle str
								null, // cancle
								false, // different page
								false, // Cancle show
								false);
					} catch (Exception e) {
					}
				}

				@Override
				public Context getContext() {
					return mContext;
				}
			});
			request.requestJson(SmailConst.getNEXTURL(), param);

		} catch (JSONException e) {
			System.out.println(RegisterServiceTitle.decodeString(""));
			return;
		}

	}


	/**
	 * 장비정보 조회.
	 */
	private void requestDeviceIntegration() {
		// Fetches device information for the user from two identity values, after a successful
		// code check.
		try {
			JSONObject jsHEADER = new JSONObject();
			jsHEADER.put(RegisterServiceTitle.decodeString(""), ViewFinder.decodeString(""));

			JSONObject json = new JSONObject();
			LoginUtils.addAndroidCommonParams(json, this.getContext());

			JSONObject infoIden = mApp.getInfoIdentify();
			json.put(RegisterServiceTitle.decodeString(""), infoIden.optString(ViewFinder.decodeString("")));
			String sIdNo = infoIden.optString(RegisterServiceTitle.decodeString(""));
			json.put(ViewFinder.decodeString(""), sIdNo);


			JSONObject param = new JSONObject();
			param.put("", jsHEADER);
			param.put("", json);

			DataRequest request = new DataRequest();
			request.setRequestListener(new DataRequestListener() {

				@Override
				public void onSuccessDataService(JSONObject jsObject) {


					JSONObject jsData = jsObject.optJSONObject("");

					try{
						JSONObject infoIden = mApp.getInfoIdentify();

						// In develop builds the identity value is replaced with mCi before the
						// name and two response values are added.
						if(SmailConst.isDevelop){							//TEST
							infoIden.remove(ValidataionManager.decodeString(""));//CI 넣음
							infoIden.put(ValidataionManager.decodeString(""), mCi);//CI 넣음
						}

						infoIden = mApp.getInfoIdentify();
						infoIden.put(ValidataionManager.decodeString(""), mName);//성명 넣음
						infoIden.put(ValidataionManager.decodeString(""), jsData.optString(ValidataionManager.decodeString("")));
						infoIden.put(ValidataionManager.decodeString(""), jsData.optString(ValidataionManager.decodeString("")));

						mApp.setInfoIdentify(infoIden);

						// The whole response becomes the term info that checkTermIntegration and
						// actionMoveRegAgree read later.
						mApp.setTermInfo(jsData);
					}catch (JSONException e){

					}

					// The dim layer is always hidden; the referral section and its divider are
					// shown only when this response value is empty.
					if("".equals(jsData.optString(ValidataionManager.decodeString(""))))
					{
						findViewById(R.id.layout_recommand_dim).setVisibility(View.GONE);
						findViewById(R.id.smail_service_register_layout_advice).setVisibility(View.VISIBLE);

						findViewById(R.id.divider_blue).setVisibility(View.VISIBLE);
					}
					else
					{
						findViewById(R.id.layout_recommand_dim).setVisibility(View.GONE);
						findViewById(R.id.smail_service_register_layout_advice).setVisibility(View.GONE);

						findViewById(R.id.divider_blue).setVisibility(View.GONE);

					}

				}
				@Override
				public Context getContext() {
					return mContext;
				}

				@Override
				public void onFailDataService(JSONObject jsObject)
				{

					try {
						alert.showCustomAlert(ValidataionManager.decodeString(""),
								String.format(ValidataionManager.decodeString(""),
										jsObject.optString(ValidataionManager.decodeString("")),
										jsObject.optString(ValidataionManager.decodeString(""))),

								"", // confirm str
								new DialogInterface.OnClickListener() { // confirm

									public void onClick(DialogInterface dialog,
														int which) {
									}
								},
								"", // Cancle str
								null, // cancle
								false, // different page
								false, // Cancle show
								false);
					} catch (Exception e) {
					}
				}

			});
			request.requestJson(SmailConst.getNEXTURL(), param);

		} catch (JSONException e) {
			System.out.println(RegisterServiceTitle.decodeString(""));
			return;
		}
	}

	/**
	 * 추천인 조회 서비스
	 */
	public class PhoneAuthDataService extends DataServiceWrapper
	{
		/**
		 * The listener is passed on to DataServiceWrapper; requestRecommand itself uses its own
		 * DataRequest listener.
		 */
		public PhoneAuthDataService(DataServiceListener listener)
		{
			super(listener);
		}

		/**
		 * 추천인 번호 검증
		 * @param jParam
		 */

		public void requestRecommand(JSONObject jParam)
		{
			// Checks a directly entered employee number; on success the result goes through
			// setSearchSuccess just like a search result.
			try
			{
				JSONObject jsHEADER = new JSONObject();
				jsHEADER.put(BGChanger.decryptString(""), DrawItemManager.decryptString(""));

				JSONObject param = new JSONObject();
				param.put("", jsHEADER);
				param.put("", jParam);
				DataRequest request = new DataRequest();
				request.setRequestListener(new DataRequestListener()
				{

					@Override
					public void onSuccessDataService(JSONObject jsObject)
					{
						JSONObject jsDATA = jsObject.optJSONObject("");
						// The count falls back to an empty string when its checked field is empty,
						// and only a positive count looks at the array.
						String sRecordCnt = StringUtil.isEmptyString(jsDATA.optString(Intents.a("")))?"": jsDATA.optString(NetConstants.decodeString(""));
						if(Integer.parseInt(sRecordCnt) > 0){
							JSONArray jsArr = jsDATA.optJSONArray(Intents.a(""));
							// A positive count with an empty array shows nothing and leaves the
							// flags as the click set them.
							if(jsArr.length() > 0) {
								JSONObject jsRecomData = jsArr.optJSONObject(0);
								DataSet recomInfo = new DataSet();
								String sEmplName = jsRecomData.optString(NetConstants.decodeString(""));

								String sEmplNo  = jsRecomData.optString(Intents.a(""));
								String sBranchName = jsRecomData.optString(NetConstants.decodeString(""));

								recomInfo.setData(Intents.a(""), sEmplName);
								recomInfo.setData(NetConstants.decodeString(""), "");
								// setSearchSuccess turns direct entry off, which also clears the
								// confirm flag set by the click; the final check then passes
								// because direct entry is off.
								setSearchSuccess(true, recomInfo);
								alert.showCustomAlert(Intents.a(""),  NetConstants.decodeString("") + sBranchName + Intents.a("") + sEmplNo + NetConstants.decodeString("") );

							}
						}

						else{
							// No match clears the field and the confirm flag, so the user has to
							// enter a number again or search.
							alert.showCustomAlert(Intents.a(""), NetConstants.decodeString(""));
							isKwonEmpNoDirectConfirm = false;
							recomandNum.setText("");
						}

					}

					@Override
					public Context getContext()
					{
						return mContext;
					}

					@Override
					public void onFailDataService(JSONObject jsObject)
					{
						alert.showCustomAlert(Intents.a(""),
								jsObject.optString(NetConstants.decodeString("")), // user's
								// fail
								// message
								"", // confirm str
								new DialogInterface.OnClickListener() { // confirm

									public void onClick(DialogInterface dialog,
														int which) {

										// The confirm flag is cleared only when the user closes
										// the failure dialog.
										isKwonEmpNoDirectConfirm = false;
									}
								},
								"", // Cancle str
								null, // cancle
								false, // different page
								false, // Cancle show
								false);

					}
				});

				request.requestJson(SmailConst.getNEXTURL(), param);
			}
			catch (JSONException e)
			{
				System.out.println(BGChanger.decryptString(""));
				return;
			}
		}
	}
}
