/*
 * Runs a sign-up step that checks the user's phone number with an SMS code and can record a
 * recommending employee before moving on to the agreement screen. onCreate runs onCreate_init only
 * when no permission check is pending. That init needs identity data already held by
 * SmailApplication; it builds the layout, loads and masks the phone number, compares it with the
 * device's own number and starts SMS Retriever auto-fill. The inner PhoneAuthDataService sends the
 * send-code, verify-code and employee-lookup requests, and a successful verification sets
 * m_bPhoneAuthSuccess either at once or through requestTermInfo. The confirm button then chains
 * requestConfirmSp, checkTermIntegration and either actionMoveRegAgree or the device-selection
 * popup, whose result comes back through onActivityResult.
 */
package com.selrilia.sswf.smail.activity.Identification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.package_.JsonKeyLookup2;
import com.package_.JsonKeys;
import com.package_.OTPListener;
import com.package_.SpInfoKeys;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.smartcaremgr.R;
import com.selrilia.smartcaremgr.SmsReceiver;
import com.selrilia.sswf.common.AppCustomContextHelper;
import com.selrilia.sswf.common.component.push.PushEvent;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.data.binder.DataBinder;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.module.sso.SSOAppInfo;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.Banner.Bannerbar;
import com.selrilia.sswf.smail.Util.LibPopup;
import com.selrilia.sswf.smail.Util.SmailUnsupportException;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.Utils;
import com.selrilia.sswf.smail.Util.ValidataionManager;
import com.selrilia.sswf.smail.activity.permission.PermissionDelegation;
import com.selrilia.sswf.smail.activity.registerService.RegisterServiceTitle;
import com.selrilia.sswf.smail.activity.registerService.StaffListActivity;
import com.selrilia.sswf.smail.common.RequestCode;
import com.selrilia.sswf.smail.common.SmailBaseActivity;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.net.DataRequest;
import com.selrilia.sswf.smail.net.DataRequestListener;
import com.selrilia.sswf.smail.net.DataRequestWrapper;
import com.selrilia.sswf.smail.openapi.KakaoUtil;
import com.selrilia.sswf.smail.openapi.OpenAPIBase;
import com.selrilia.sswf.smail.openapi.SPAutoDrop;
import com.selrilia.sswf.smail.supersol.JobRequest;

import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every button and radio wired here, so all taps pass through
 * onClick's switch on view IDs. It also implements OTPListener, so the SmsReceiver created in
 * startSMSListener can hand received codes straight back to this activity.
 */
public class AuthDeviceActivity extends SmailBaseActivity implements
		android.view.View.OnClickListener, OTPListener {
	private SmailApplication mApp;
	private Context mContext;
	private Topbar mTop;
	private Button mButton_sendSMS, mButton_authSMS, mButton_searchRecommand;
	private EditText mText_authNumber;
	private TextView mText_phoneNumber;
	/**
	 * Result of an employee lookup, stored by setSearchSuccess either from the staff list screen
	 * or from requestRecommand. checkTermIntegration reads it and copies it into the identity
	 * data; it stays null until a lookup succeeds.
	 */
	public DataSet mRecomInfo;
	/**
	 * Phone number read from the identity data in initValue; checkPhoneNumber compares it against
	 * the device's own number.
	 */
	private String m_strPhoneNumber;
	private boolean m_bIsRecommandUser = false;
	/**
	 * Reset to zero by initValue and by a successful verification, and raised by one each time the
	 * failure dialog of a verification is dismissed.
	 */
	private int m_nFailCount = 0;
	/**
	 * Gate for the final confirm button. It turns true only on the verification success path,
	 * either directly or once requestTermInfo answers. It goes false again when a new code is sent
	 * successfully or a failed verification dialog is dismissed.
	 */
	private boolean m_bPhoneAuthSuccess = false;
	/**
	 * registerReceiver returns at once when this is non-null, so it decides whether the SMS
	 * listener and employee controls get set up.
	 */
	private BroadcastReceiver mReceiver = null;
	private ValidataionManager mValidationmanager;
	/**
	 * Company code from the launching intent; stays -1 when the extra is absent.
	 */
	private int mCompanyCode = -1;
	private PhoneAuthDataService mService;
	private TextView mTextTime;
	/**
	 * Registered on the application context in startSMSListener, so it must also be unregistered
	 * from the application context.
	 */
	private SmsReceiver smsBroadcast;
	public static final String BROADCAST_MESSAGE = "";
	public static final int REQ_CODE_ADVICE_EMPLOYEE = 1;
	public EditText recomandNum;
	/**
	 * True while the user types an employee number directly. Together with
	 * isKwonEmpNoDirectConfirm it blocks the final confirm until that number has been looked up.
	 */
	public boolean isKwonEmpNoDirectInput;
	/**
	 * Set as soon as a direct-input lookup is sent. The lookup's no-result path, the failure
	 * dialog and setDirectEmpNumOnOFF(false) clear it again.
	 */
	public boolean isKwonEmpNoDirectConfirm;
	private Button m_smail_emp_confirm;
	private Button m_smail_emp_confirm_no;
	private OTPListener otpReceiver = this;

	public static final int TAG_SEND_SMS = 1001;
	public static final int TAG_AUTH_PHONE = 1003;
	public static final int TAG_RECOMMAND = 1005;
	/**
	 * Written from the SmsRetriever task callbacks, so it becomes true only some time after
	 * startSMSListener returns, and only when the retriever actually started.
	 */
	public boolean isAutoReadSms;

	/**
	 * The SMS receiver is unregistered only when the retriever task reported success, so
	 * isAutoReadSms alone decides whether cleanup happens here.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (isAutoReadSms) {
			unregisterReceiver();
		}
	}

	/**
	 * Order matters here. The identity check comes first, initLayout must run before
	 * initLayoutEvent and initValue because both use the views it finds, and registerReceiver is
	 * reached only in the branch where identity data exists.
	 */
	private void onCreate_init() {
		setContentView(R.layout.activity_auth_device);
		mApp = (SmailApplication) getApplication();
		mContext = this.getContext();
		// Without identity data the user cannot continue. A one-button popup exits the app, and
		// the early return keeps the layout, listeners and SMS receiver from being set up.
		if (mApp.getInfoIdentify() == null) {
			// 휴대전화 본인인증 후 진입한다.
			LibPopup.getInstance().CreateConfirm(
					this,
					RegisterServiceTitle.decodeString(""),
					ResourceUtil.decodeString(""),
					new LibPopup.IPopupOneButtonListener() {
						@Override
						public void onClick() {
							exitApp();
						}
					});
			return;
		} else {
			initLayout();
			initLayoutEvent();
			this.mValidationmanager = new ValidataionManager(this.getContext());
			mCompanyCode = getIntent().getIntExtra(
					"",
					-1);
			mService = new PhoneAuthDataService();
			log.error(RegisterServiceTitle.decodeString("")
					+ mCompanyCode);
			// initValue writes to mText_phoneNumber, which exists only after initLayout has run.
			initValue();
			// The device-number comparison is skipped in develop builds, so test devices whose
			// number differs can still proceed.
			if (!SmailConst.isDevelop) {
				checkPhoneNumber();
			}
		}
		registerReceiver();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When the base class flags a pending permission check, no initialisation runs from this
		// call.
		if (!isNeedRequestPermissionCheck)
			onCreate_init();
	}

	// 자동 SMS 읽기 설정
	private void startSMSListener() {
		try {
			smsBroadcast = new SmsReceiver();
			smsBroadcast.setOtpListener(otpReceiver);

			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(ResourceUtil.decodeString(""));
			getApplicationContext().registerReceiver(smsBroadcast,
					intentFilter);
			// The task completes asynchronously; only its success callback enables the cleanup in
			// onDestroy.
			Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
			task.addOnSuccessListener(new OnSuccessListener<Void>() {
				@Override
				public void onSuccess(Void aVoid) {
					isAutoReadSms = true;
				}
			});

			task.addOnFailureListener(new OnFailureListener() {
				@Override
				public void onFailure(Exception e) {
					isAutoReadSms = false;
				}
			});
		} catch (Exception e) {
		}
	}

	@Override
	public void onOTPReceived(String message) {
		if (message != null) {
			Log.e(RegisterServiceTitle.decodeString(""), message);
			mText_authNumber.setText(message); // otp number set
		} else {
			Log.e(ResourceUtil.decodeString(""), "");
		}
	}

	@Override
	public void onOTPTimeOut() {
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		getSmailApplication().permissionDelegation.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Exits the app unless the identity phone number is present, has at least ten characters and,
	 * outside develop mode, matches the device's number after normalisation. Each failing case
	 * shows an alert whose button calls exitApp.
	 */
	public void checkPhoneNumber() {
		String iTextPhoneNum = m_strPhoneNumber;
		if (iTextPhoneNum == null || iTextPhoneNum.equals("")) {
			alert.showCustomAlert(
					RegisterServiceTitle.decodeString(""),
					ResourceUtil.decodeString(""),
					"", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							exitApp();
						}
					}, "", null, false, false, false);
		} else if (iTextPhoneNum.length() < 10) {
			alert.showCustomAlert(
					RegisterServiceTitle.decodeString(""),
					ResourceUtil.decodeString(
							"")
							+ iTextPhoneNum
							+ RegisterServiceTitle.decodeString(""),
					"", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							exitApp();
						}
					}, "", null, false, false, false);
		} else {

			// The device's own line number, used as the reference for the comparison below.
			String sPhoneNo = UtilMethod.getPhoneNumber(this);

			boolean ilsDevelopMode = SmailConst.isDevelop;

			log.error(ResourceUtil.decodeString(
					"")
					+ iTextPhoneNum
					+ RegisterServiceTitle.decodeString(
							"")
					+ sPhoneNo);

			// onCreate_init already calls this only outside develop mode; this check repeats that
			// condition.
			if (!ilsDevelopMode) {

				// Only the first matching marker is handled: the first branch deletes it, the
				// second replaces it with another string.
				if (sPhoneNo.indexOf(ResourceUtil
						.decodeString("")) > -1) {
					sPhoneNo = sPhoneNo
							.replace(
									RegisterServiceTitle
											.decodeString(
													""),
									"")
							.trim();
				} else if (sPhoneNo.indexOf(ResourceUtil
						.decodeString("")) > -1) {
					sPhoneNo = sPhoneNo
							.replace(
									RegisterServiceTitle
											.decodeString(
													""),
									ResourceUtil
											.decodeString(
													""))
							.trim();
				}

				String phonenumberCheckString = "";

				// substring(0, 3) needs sPhoneNo to have at least three characters. The first
				// prefix match drops all three characters, while the second drops only two,
				// keeping the third prefix character in the result.
				if (sPhoneNo.substring(0, 3).equals(
						RegisterServiceTitle.decodeString(""))) {
					phonenumberCheckString += sPhoneNo.substring(3);
				} else if (sPhoneNo.substring(0, 3).equals(ResourceUtil
						.decodeString(""))) {
					phonenumberCheckString += sPhoneNo.substring(2);
				} else {
					phonenumberCheckString = sPhoneNo.trim();
				}

				// Removes any occurrence of this text that is still left after the prefix
				// handling.
				if (phonenumberCheckString
						.contains(RegisterServiceTitle
								.decodeString(""))) {
					phonenumberCheckString = phonenumberCheckString
							.replace(
									ResourceUtil.decodeString(
											""),
									"");
				}
				// If the first character matches, a prefix is prepended. substring(0, 1) throws on
				// an empty result, and the catch leaves the value as it was.
				try {
					log.error(RegisterServiceTitle
							.decodeString("")
							+ phonenumberCheckString.substring(0, 1));
					if (phonenumberCheckString.substring(0, 1).equals("")) {
						phonenumberCheckString = "" + phonenumberCheckString;
					}
				} catch (Exception e) {
				}

				log.error(ResourceUtil.decodeString(
						"")
						+ iTextPhoneNum
						+ RegisterServiceTitle.decodeString(
								"")
						+ phonenumberCheckString);
				// Either mismatch branch exits the app; the length of the normalised number only
				// chooses which message is shown.
				if (!SmailConst.isDevelop
						&& !iTextPhoneNum.equals(phonenumberCheckString)) {
					if (phonenumberCheckString.length() > 8) {
						alert.showCustomAlert(
								ResourceUtil.decodeString(""),
								RegisterServiceTitle.decodeString(""),
								"", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										exitApp();
									}
								}, "", null, false, false, false);
					} else {
						alert.showCustomAlert(
								ResourceUtil.decodeString(""),
								RegisterServiceTitle.decodeString(""),
								"", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										exitApp();
									}
								}, "", null, false, false, false);
					}
				}
			}
		}
	}

	/**
	 * Starts the SMS listener and wires the employee-number controls. The early return on a
	 * non-null mReceiver keeps the listener and handlers from being added twice.
	 */
	private void registerReceiver() {
		if (mReceiver != null)
			return;
		startSMSListener();

		recomandNum = (EditText) findViewById(R.id.TextView_EmployeeId);
		log.error(RegisterServiceTitle.decodeString(
				"")
				+ recomandNum.getText()
				+ ResourceUtil.decodeString(""));

		// Starting state: the confirm-lookup button is GONE and the other button INVISIBLE. The
		// radio handlers and setDirectEmpNumOnOFF switch between the two later.
		m_smail_emp_confirm = (Button) findViewById(R.id.smail_emp_confirm);
		m_smail_emp_confirm.setOnClickListener(this);
		m_smail_emp_confirm.setVisibility(View.GONE);
		m_smail_emp_confirm_no = (Button) findViewById(R.id.smail_emp_confirm_no);
		m_smail_emp_confirm_no.setVisibility(View.INVISIBLE);

		recomandNum.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				log.error(KakaoUtil.decodeString(""));

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Touching the employee field switches to direct-input mode. Returning false lets the
		// EditText still handle the touch, so focus and cursor work normally.
		recomandNum.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				log.error(RequestCode.decodeXor(""));// 텍스트필드 터치하면
														// 일단, 사번입력 선택
				((RadioButton) findViewById(R.id.radio_emp_select))
						.setChecked(true);
				((RadioButton) findViewById(R.id.radio_emp_no_select))
						.setChecked(false);
				setDirectEmpNumOnOFF(true);
				return false;
			}
		});
	}

	private void initLayout() {
		mTop = new Topbar(this);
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
		ScrollView setScrollView = (ScrollView) findViewById(R.id.scroll_view);
		mTop.setScrollView(setScrollView);
		// Final confirm button; its click runs the checks in onClick and then requestConfirmSp.
		findViewById(R.id.Lienar_Confirm_Button).setOnClickListener(this);
		mButton_sendSMS = (Button) findViewById(R.id.smail_phone_auth_btn_send_sms);
		mButton_authSMS = (Button) findViewById(R.id.smail_phone_auth_btn_auth_sms);
		mText_phoneNumber = (TextView) findViewById(R.id.TextView_PhoneNumber);
		mText_authNumber = (EditText) findViewById(R.id.EditText_Auth);

		// 인증번호 6자리 제한과 입력 문자 필터
		InputFilter[] filters = new InputFilter[2];
		// 6자리로 자르기
		filters[0] = new InputFilter.LengthFilter(6);
		// 입력방지 필터
		filters[1] = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				// The pattern is compiled again for every edit.
				Pattern ps = Pattern
						.compile(ResourceUtil.decodeString(""));
				if (ps.matcher(source).matches()) {
					return null;
				}
				return "";
			}

		};
		mText_authNumber.setFilters(filters);
		mButton_searchRecommand = (Button) findViewById(R.id.smail_register_btn_recommand);
		mTextTime = (TextView) findViewById(R.id.text_time);
	}

	/**
	 * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
	 * that exception is ignored, so calling this twice is harmless.
	 */
	private void unregisterReceiver() {
		if (smsBroadcast != null) {
			// startSMSListener()에서 애플리케이션 컨텍스트에 등록했으므로 같은 곳에서 해제
			try {
				getApplicationContext().unregisterReceiver(smsBroadcast);
			} catch (IllegalArgumentException e) {
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		log.error(ResourceUtil.decodeString(
				"")
				+ requestCode
				+ RegisterServiceTitle.decodeString(
						"")
				+ resultCode);

		if (resultCode == 2) {
			setResult(2);
			finish();
		}
		else if (requestCode == REQ_CODE_ADVICE_EMPLOYEE) {
			// The staff list returns the chosen employee as a serializable DataSet, which
			// setSearchSuccess stores and shows masked.
			if (resultCode == RESULT_OK
					&& UtilMethod.isNotNull(data)) {
				DataSet searchRecomInfo = (DataSet) data
						.getSerializableExtra("");
				setSearchSuccess(true, searchRecomInfo);
			}
		} else if (requestCode == 257) {
			// Device popup results: 1000 and 1002 parse a JSON extra into global data and
			// continue, 1001 continues without storing, and anything else clears the global entry
			// and stays. If parsing fails, optJsonObj stays null, null is stored and the flow
			// still continues.
			JSONObject optJsonObj = null;
			if (resultCode == 1000) {
				log.error(ResourceUtil.decodeString(
						""));
				try {
					optJsonObj = new JSONObject(data.getStringExtra(""));
				} catch (JSONException e) {
					log.error(RegisterServiceTitle
							.decodeString(
									"")
							+ data.getStringExtra(""));
				}
				mApp.setGlobalData(
						"",
						optJsonObj);
				actionMoveRegAgree();
			} else if (resultCode == 1001) {
				actionMoveRegAgree();
			} else if (resultCode == 1002) {
				try {
					optJsonObj = new JSONObject(data.getStringExtra(""));
				} catch (JSONException e) {
					log.error(ResourceUtil.decodeString(
							"")
							+ data.getStringExtra(""));
				}
				mApp.setGlobalData(
						"",
						optJsonObj);
				actionMoveRegAgree();
			} else {
				mApp.setGlobalData("", null);
				return;
			}
		}
		else if (requestCode == 3000) {

			// Any non-zero result continues to the agreement screen; data must then be non-null
			// because getSerializableExtra is called on it without a check.
			if (resultCode != 0) {
				DataSet selectRecommandInformation = (DataSet) data
						.getSerializableExtra("");
				log.error(RegisterServiceTitle
						.decodeString(""));
				if (selectRecommandInformation != null) {
					selectRecommandInformation.printAllData();
				}

				actionMoveRegAgree();
				log.error(ResourceUtil
						.decodeString(""));
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_prev:
			finish();
			break;
		case R.id.smail_phone_auth_btn_send_sms:
			actionSendSMS(this);
			break;
		case R.id.smail_register_btn_recommand:
			actionSearchRecommand(this);
			break;
		case R.id.smail_phone_auth_btn_auth_sms:
			// The checkAuthNumber validation must pass before anything is sent.
			if (mValidationmanager.checkAuthNumber(mText_authNumber)) {
				actionAuthSMS();
			}
			break;

		// Choosing "no employee" clears the typed number and both direct-input flags, so the
		// confirm gate no longer asks for a lookup.
		case R.id.radio_emp_no_select:

			((RadioButton) findViewById(R.id.radio_emp_select))
					.setChecked(false);
			setDirectEmpNumOnOFF(false);
			recomandNum.setText("");
			isKwonEmpNoDirectInput = false;
			isKwonEmpNoDirectConfirm = false;
			m_smail_emp_confirm.setVisibility(View.INVISIBLE);
			m_smail_emp_confirm_no.setVisibility(View.GONE);

			break;

		// Selecting direct input sets the input flag but not the confirmation, so the final
		// confirm stays blocked until a lookup is sent.
		case R.id.radio_emp_select:

			((RadioButton) findViewById(R.id.radio_emp_no_select))
					.setChecked(false);
			isKwonEmpNoDirectInput = true;
			m_smail_emp_confirm.setVisibility(View.VISIBLE);
			m_smail_emp_confirm_no.setVisibility(View.GONE);

			break;

		case R.id.smail_emp_confirm:

			// An empty employee field only shows an alert; no request is sent.
			if (recomandNum.getText().length() == 0) {
				alert.showCustomAlert(
						RegisterServiceTitle.decodeString(""),
						ResourceUtil.decodeString(""));
				return;
			} else {

				// The confirmation flag is set before the server answers. requestRecommand's
				// no-result path and its failure dialog set it back to false; a positive count
				// with an empty result array leaves it true.
				isKwonEmpNoDirectConfirm = true;
				JSONObject jsonObject = new JSONObject();
				LoginUtils.addAndroidCommonParams(jsonObject, getContext());

				try {
					jsonObject.put(RegisterServiceTitle.decodeString(""), "");
					jsonObject.put(ResourceUtil.decodeString(""), recomandNum
							.getText().toString());

				} catch (JSONException e) {
				}

				mService.requestRecommand(jsonObject);
			}
			break;

		case R.id.Lienar_Confirm_Button:

			// Two gates apply in order: a directly typed employee number must have been looked up,
			// and the phone code must have been verified.
			if (isKwonEmpNoDirectInput == true) {
				if (isKwonEmpNoDirectConfirm == false) {
					alert.showCustomAlert(
							RegisterServiceTitle.decodeString(""),
							ResourceUtil.decodeString(""));
					return;
				}
			}

			if (m_bPhoneAuthSuccess == false) {
				alert.showCustomAlert(
						RegisterServiceTitle.decodeString(""),
						ResourceUtil.decodeString(""));
				return;
			}

			{

				requestConfirmSp();

			}
			break;

		default:
			break;
		}
	}

	/**
	 * Clears any earlier code, then copies four identity fields into the send request. The carrier
	 * name is only logged. getInfoIdentify is non-null here because onCreate_init returns early
	 * otherwise.
	 */
	public void actionSendSMS(Context context) {
		String service = SystemInfo.gettelecom(context);
		log.error(ResourceUtil.decodeString(
				"")
				+ service);
		mText_authNumber.setText("");

		JSONObject phoneAuthData = mApp.getInfoIdentify();
		JSONObject actionAuthSMSSendData = new JSONObject();
		try {
			LoginUtils
					.addAndroidCommonParams(actionAuthSMSSendData, getContext());
			actionAuthSMSSendData.put(RegisterServiceTitle
					.decodeString(""), "");
			actionAuthSMSSendData.put(
					ResourceUtil.decodeString(
							""),
					phoneAuthData.optString(RegisterServiceTitle
							.decodeString("")));
			actionAuthSMSSendData
					.put(ResourceUtil
							.decodeString(""),
							phoneAuthData
									.optString(RegisterServiceTitle
											.decodeString("")));
			actionAuthSMSSendData.put(ResourceUtil
					.decodeString(""), phoneAuthData
					.optString(RegisterServiceTitle
							.decodeString("")));
			actionAuthSMSSendData.put(ResourceUtil
					.decodeString(""), phoneAuthData
					.optString(RegisterServiceTitle
							.decodeString("")));

		} catch (JSONException e) {
		}

		mService.requestSendSMS(actionAuthSMSSendData);
	}

	/**
	 * Opens the device-selection popup with the device array as a JSON string plus a mode value.
	 * Its answer comes back as requestCode 257 in onActivityResult.
	 */
	public void actionIntegrationDevice(int mType, JSONArray mDeviceInfoArray) {
		Intent intent = new Intent();
		intent.setClass(this,
				com.selrilia.sswf.smail.activity.Popup.SelectDevicePopupActivity.class);
		intent.putExtra("",
				mDeviceInfoArray.toString());
		log.error(ResourceUtil.decodeString(
				"")
				+ mType);
		log.error(RegisterServiceTitle
				.decodeString("")
				+ mDeviceInfoArray.toString());
		intent.putExtra("", mType);
		startActivityForResult(intent,
				257);
	}

	/**
	 * Sets an int extra to 1 or 0 from term info fields and opens the agreement screen. This
	 * activity is not finished, so the code field is cleared to leave a fresh state on return.
	 * getTermInfo must already be set, which the verification success paths do.
	 */
	public void actionMoveRegAgree() {

		Intent intent = new Intent();
		// 단말기 분기
		JSONObject jsonTermInfo = mApp.getTermInfo();
		// When the first field matches, the second field alone decides the value; otherwise two
		// other fields must both match to give 1.
		if ("".equals(jsonTermInfo.optString(
				RegisterServiceTitle.decodeString("")))) {
			if ("".equals(jsonTermInfo.optString(
					ResourceUtil.decodeString("")))) {
				intent.putExtra("", 1);
			} else {
				intent.putExtra("", 0);
			}
		} else {
			if ("".equals(jsonTermInfo.optString(
					RegisterServiceTitle.decodeString("")))
					&& "".equals(jsonTermInfo
							.optString(ResourceUtil
									.decodeString("")))) {
				intent.putExtra("", 1);
			} else {
				intent.putExtra("", 0);
			}
		}
		intent.setClass(this,
				com.selrilia.sswf.smail.activity.registerService.RegAgreeActivity.class);
		startActivity(intent);
		setRefreshData();
	}

	/**
	 * Decides where to go after requestConfirmSp: the agreement screen, or the device popup with a
	 * mode. optString never returns null, so only the equals test decides RequestType. The lookup
	 * result is copied into the identity data only when the employee radio is checked and the
	 * lookup value is non-empty.
	 */
	public void checkTermIntegration() {

		JSONObject jsonInfoData = mApp.getInfoIdentify();
		JSONObject jsonTermData = mApp.getTermInfo();
		int RequestType = 0;
		if ((jsonTermData.optString(
				ResourceUtil.decodeString("")) != null)
				&& (jsonTermData
						.optString(RegisterServiceTitle.decodeString(""))
						.equals(""))) {
			RequestType = 1;
		}
		String recomValue = "";
		if (mRecomInfo != null) {
			recomValue = mRecomInfo.findString(ResourceUtil.decodeString(""));
		}
		log.error(RegisterServiceTitle
				.decodeString("") + recomValue);
		if (!StringUtil.isEmptyString(recomValue) && mRecomInfo != null) {

			if (((RadioButton) findViewById(R.id.radio_emp_select)).isChecked()) {

				try {
					jsonInfoData.put(
							ResourceUtil.decodeString(""),
							mRecomInfo
									.findString(RegisterServiceTitle
											.decodeString("")));
					jsonInfoData.put(
							ResourceUtil.decodeString(""),
							mRecomInfo
									.findString(RegisterServiceTitle
											.decodeString("")));
				} catch (JSONException e) {
				}

				log.info(mRecomInfo
						.findString(ResourceUtil.decodeString(""))
						+ RegisterServiceTitle.decodeString("")
						+ mRecomInfo
								.findString(ResourceUtil
										.decodeString("")));

			}

		}
		mApp.setInfoIdentify(jsonInfoData);

		JSONArray jsonTermInfo = jsonTermData
				.optJSONArray(RegisterServiceTitle
						.decodeString(""));
		int integrationMode = jsonTermData
				.optInt(ResourceUtil.decodeString(""));

		log.error(RegisterServiceTitle
				.decodeString("") + integrationMode);

		// Routing example: mode 0 or no array goes straight on. Mode 1 with RequestType 1 stores
		// the first entry and goes on; mode 1 with RequestType 0 opens the popup with 2; any other
		// mode opens the popup with RequestType, which is 0 or 1.
		if (integrationMode == 0 || jsonTermInfo == null) {
			actionMoveRegAgree();
		} else {
			if (integrationMode == 1) {
				if (RequestType != 0) {
					mApp.setGlobalData("", jsonTermInfo
							.optJSONObject(0));
					actionMoveRegAgree();
				} else {
					actionIntegrationDevice(2, jsonTermInfo);
				}
			} else
				actionIntegrationDevice(RequestType, jsonTermInfo);
		}
	}

	private void initLayoutEvent() {
		mButton_sendSMS.setOnClickListener(this);
		mButton_authSMS.setOnClickListener(this);
		mButton_searchRecommand.setOnClickListener(this);
	}

	/**
	 * Sends the typed code together with one identity field; onClick runs checkAuthNumber before
	 * calling this.
	 */
	public void actionAuthSMS() {
		JSONObject phoneAuthData = mApp.getInfoIdentify();
		JSONObject actionAuthSMSSendData = new JSONObject();
		try {
			LoginUtils
					.addAndroidCommonParams(actionAuthSMSSendData, getContext());
			actionAuthSMSSendData.put(
					RegisterServiceTitle.decodeString(""),
					phoneAuthData.optString(ResourceUtil
							.decodeString("")));
			actionAuthSMSSendData.put(
					RegisterServiceTitle.decodeString(""),
					mText_authNumber.getText().toString());
		} catch (JSONException e) {
		}
		mService.requestAuthSMS(actionAuthSMSSendData);
	}

	/**
	 * True only when the string has at least six characters and its first six parse as a double.
	 * For example "123456789" checks "123456" and gives true, "12345" gives false, and "12a456"
	 * gives false. Double.parseDouble also accepts forms such as "1.5e10", so those pass too. A
	 * null argument throws.
	 */
	public static boolean isStringDouble(String s) {
		if (s.length() < 6)
			return false;
		else
			s = s.substring(0, 6);

		try {
			Double.parseDouble(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Resets the failure count and verification flag. The local mApp shadows the field, but both
	 * hold the same application object. The phone number is shown masked while the raw value is
	 * kept for checkPhoneNumber.
	 */
	private void initValue() {
		mApp = (SmailApplication) getApplication();

		m_nFailCount = 0;
		m_bPhoneAuthSuccess = false;

		SmailApplication mApp = (SmailApplication) getApplication();
		m_strPhoneNumber = mApp.getInfoIdentify().optString(
				ResourceUtil.decodeString(""));
		mText_phoneNumber.setText(Utils.getStrPhoneNumMasking(mApp
				.getInfoIdentify().optString(
						RegisterServiceTitle.decodeString(""))));
	}

	/**
	 * The result comes back under REQ_CODE_ADVICE_EMPLOYEE in onActivityResult.
	 */
	public void actionSearchRecommand(Context mContext) {
		Intent intent = new Intent();
		intent.setClass(this, StaffListActivity.class);
		startActivityForResult(intent, REQ_CODE_ADVICE_EMPLOYEE);
	}

	private void setRefreshData() {
		if (mText_authNumber != null)
			mText_authNumber.setText("");
	}

	/**
	 * Inner, non-static class, so its callbacks can change the activity's flags and views
	 * directly. Each request nests a key object and a data object under two names in one JSON body
	 * and posts it to getNEXTURL; the responses arrive in the listener callbacks.
	 */
	public class PhoneAuthDataService extends DataRequestWrapper {
		public PhoneAuthDataService(DataRequestListener listener) {
			super(listener);
		}

		public PhoneAuthDataService() {
		}

		public void requestRecommand(JSONObject actionAuthSMSRecommendData) {
			try {

				JSONObject spInfo = new JSONObject();
				spInfo.put(
						SpInfoKeys.decodeKey(""),
						SSOAppInfo.decodeString(""));

				JSONObject jsonObject = new JSONObject();
				jsonObject.put("", spInfo);
				jsonObject.put("",
						actionAuthSMSRecommendData);

				DataRequest service = new DataRequest();
				service.setRequestListener(new DataRequestListener() {

					@Override
					public Context getContext() {
						return mContext;
					}

					@Override
					public void onSuccessDataService(JSONObject jsonObject) {

						JSONObject responseRoot = jsonObject
								.optJSONObject("");
						// Integer.parseInt throws NumberFormatException when the count text is not
						// a number, which ends this callback.
						String eleCount = StringUtil
								.isEmptyString(responseRoot
										.optString(Bannerbar
												.decodeString("")))
								? ""
								: responseRoot
										.optString(SmailUnsupportException
												.decodeString(""));
						int count = Integer.parseInt(eleCount);

						if (count > 0) {

							JSONArray resultArray = responseRoot
									.optJSONArray(Bannerbar
											.decodeString(""));

							// Only the first result is used. setSearchSuccess also leaves
							// direct-input mode, which clears both direct-input flags, so the
							// final confirm gate then passes on the lookup alone.
							if (resultArray.length() > 0) {
								JSONObject firstResult = resultArray
										.optJSONObject(0);
								DataSet searchRecomInfo = new DataSet();
								String foundText = firstResult
										.optString(SmailUnsupportException
												.decodeString(""));
								String trailingText = firstResult
										.optString(Bannerbar
												.decodeString(""));
								String leadingText = firstResult
										.optString(SmailUnsupportException
												.decodeString(""));

								searchRecomInfo
										.setData(
												Bannerbar
														.decodeString(""),
												foundText);
								searchRecomInfo
										.setData(
												SmailUnsupportException
														.decodeString(""),
												"");

								setSearchSuccess(true, searchRecomInfo);

								alert.showCustomAlert(
										Bannerbar
												.decodeString(""),
										SmailUnsupportException.decodeString("")
												+ leadingText
												+ Bannerbar.decodeString(
														"")
												+ trailingText
												+ SmailUnsupportException
														.decodeString(""));

							}
						} else {

							// With no match the typed number is cleared and the confirmation
							// withdrawn, so the user has to try again.
							alert.showCustomAlert(
									Bannerbar
											.decodeString(""),
									SmailUnsupportException.decodeString(""));
							isKwonEmpNoDirectConfirm = false;
							recomandNum.setText("");

						}
					}

					@Override
					public void onFailDataService(JSONObject jsonObject) {
						alert.showCustomAlert(
								Bannerbar
										.decodeString(""),
								jsonObject
										.optString(SmailUnsupportException
												.decodeString("")),
								"", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										isKwonEmpNoDirectConfirm = false;
									}
								}, "", null, false, false, false);
					}
				});
				service.requestJson(SmailConst.getNEXTURL(), jsonObject);
			} catch (JSONException e) {
				System.out.println(SpInfoKeys.decodeKey(""));
			}
		}

		public void requestSendSMS(JSONObject actionAuthSMSSendData) {
			try {
				JSONObject spInfo = new JSONObject();
				spInfo.put(SSOAppInfo.decodeString(""),
						SpInfoKeys.decodeKey(""));
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("", spInfo);
				jsonObject.put("", actionAuthSMSSendData);
				DataRequest service = new DataRequest();
				service.setRequestListener(new DataRequestListener() {

					@Override
					public Context getContext() {
						return mContext;
					}

					@Override
					public void onSuccessDataService(JSONObject jsonObject) {
						// Both look-ups below return the same send button; the alert appears only
						// when its label matches the given text.
						Button sendSMSButton = (Button) findViewById(R.id.smail_phone_auth_btn_send_sms);
						if (sendSMSButton.getText().toString()
								.equals(SPAutoDrop.decodeString(""))) {

							alert.showCustomAlert(JobRequest
									.xorDecode(""),
									SPAutoDrop.decodeString(
											""));

						}

						Button confirmButton = (Button) findViewById(R.id.smail_phone_auth_btn_send_sms);
						// Switches the button to the btn_request_again background. Clearing
						// m_bPhoneAuthSuccess means a newly sent code cancels any earlier
						// verification.
						confirmButton
								.setBackgroundResource(R.drawable.btn_request_again);
						m_bPhoneAuthSuccess = false;

					}

					@Override
					public void onFailDataService(JSONObject jsonobject) {
						alert.showCustomAlert(
								SPAutoDrop.decodeString(""),
								jsonobject.optString(JobRequest
										.xorDecode("")),
								"", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
									}
								}, "", null, false, false, false);
					}
				});
				service.requestJson(SmailConst.getNEXTURL(),
						jsonObject);
			} catch (JSONException e) {
				System.out.println(SSOAppInfo.decodeString(""));
			}
		}

		public void requestAuthSMS(JSONObject actionAuthSMSJsonData) {
			try {
				JSONObject spInfo = new JSONObject();
				spInfo.put(
						SpInfoKeys.decodeKey(""),
						SSOAppInfo.decodeString(""));
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("", spInfo);
				jsonObject.put("",
						actionAuthSMSJsonData);

				DataRequest service = new DataRequest();
				service.setRequestListener(new DataRequestListener() {
					@Override
					public Context getContext() {
						return mContext;
					}

					@Override
					public void onSuccessDataService(JSONObject jsonObject) {
						// A correct code resets the failure count. The next step waits for the
						// user to dismiss the dialog.
						m_nFailCount = 0;
						alert.showCustomAlert(
								PushEvent.decodeString(""),
								AppCustomContextHelper
										.decodeString(""),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										JSONObject phoneAuthData = mApp
												.getInfoIdentify();
										String identifyValue = "";
										// A non-empty identity value means the device info has to
										// come from the server via requestTermInfo, which sets the
										// success flag later. Otherwise the identity data itself
										// becomes the term info and verification counts as done at
										// once.
										if (!"".equals(phoneAuthData
												.optString(DataBinder
														.decodeXorString("")))) {
											identifyValue = phoneAuthData
													.optString(DataBinder
															.decodeXorString(""));
										}
										if (!"".equals(identifyValue)) {
											requestTermInfo();
										} else {
											m_bPhoneAuthSuccess = true;

											JSONObject jsonTermData = phoneAuthData;
											mApp.setTermInfo(jsonTermData);
											// The field picks one of two layouts: the
											// recommending-employee section and its divider are
											// shown or hidden, and the dim overlay is removed in
											// both cases.
											if ("".equals(jsonTermData
													.optString(OpenAPIBase
															.decodeString("")))) {
												findViewById(
														R.id.layout_recommand_dim)
														.setVisibility(View.GONE);
												findViewById(
														R.id.smail_service_register_layout_advice)
														.setVisibility(View.VISIBLE);
												findViewById(
														R.id.divider_blue)
														.setVisibility(View.VISIBLE);
											} else {
												findViewById(
														R.id.layout_recommand_dim)
														.setVisibility(View.GONE);
												findViewById(
														R.id.smail_service_register_layout_advice)
														.setVisibility(View.GONE);
												findViewById(
														R.id.divider_blue)
														.setVisibility(View.GONE);
											}
										}
									}
								}, false);

						// SP정보저장.
						try {
							JSONObject mInfoSignUp = mApp.getSPInfo();
							if (TextUtils.isEmpty(mInfoSignUp
									.optString(PushEvent
											.decodeString("")))) {
								mInfoSignUp
										.put(AppCustomContextHelper
												.decodeString(""),
												mApp.getInfoIdentify()
														.optString(
																PushEvent
																		.decodeString(
																				"")));

								mInfoSignUp
										.put(AppCustomContextHelper
												.decodeString(""),
												mApp.getInfoIdentify()
														.optString(
																PushEvent
																		.decodeString(
																				"")));

								mApp.setSPUserInfo(mInfoSignUp);
							}
						} catch (JSONException e) {
						}
					}

					@Override
					public void onFailDataService(JSONObject jsonObject) {
						alert.showCustomAlert(
								AppCustomContextHelper
										.decodeString(""),
								jsonObject
										.optString(PushEvent
												.decodeString("")),
								"", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										mText_authNumber.setText("");
										m_bPhoneAuthSuccess = false;
										m_nFailCount++;
									}
								}, "", null, false, false, false);
					}

				});
				service.requestJson(SmailConst.getNEXTURL(),
						jsonObject);
			} catch (JSONException e) {
				System.out.println(SpInfoKeys.decodeKey(""));
			}
		}
	}

	/**
	 * Does nothing when success is false. Otherwise it stores the lookup, selects the employee
	 * radio and shows the masked number in the employee field, replacing what was typed. It then
	 * leaves direct-input mode.
	 */
	public void setSearchSuccess(boolean success, DataSet searchRecomInfo) {
		if (success) {
			((RadioButton) findViewById(R.id.radio_emp_select)).setChecked(true);
			((RadioButton) findViewById(R.id.radio_emp_no_select))
					.setChecked(false);

			mRecomInfo = searchRecomInfo;
			UtilMethod.setText(findViewById(R.id.TextView_EmployeeId),
					maskingEmpNo(searchRecomInfo
							.findString(RegisterServiceTitle
									.decodeString(""))));

			setDirectEmpNumOnOFF(false);

		}
	}

	/**
	 * True shows the lookup-confirm button. False shows the alternative button and also withdraws
	 * any confirmation, since the typed number no longer applies.
	 */
	private void setDirectEmpNumOnOFF(boolean b) {
		isKwonEmpNoDirectInput = b;
		if (isKwonEmpNoDirectInput == true) {
			m_smail_emp_confirm.setVisibility(View.VISIBLE);
			m_smail_emp_confirm_no.setVisibility(View.GONE);

		} else {
			m_smail_emp_confirm.setVisibility(View.GONE);
			m_smail_emp_confirm_no.setVisibility(View.VISIBLE);
			isKwonEmpNoDirectConfirm = false;
		}

	}

	// 사번 마지막 3자리만 보여주고 나머지는 마스킹 문자로 처리
	public String maskingEmpNo(String empInfo) {
		String temp = "";
		for (int i = 0; i < empInfo.length() - 3; i++) {
			temp += ResourceUtil.decodeString("");
		}
		temp += empInfo.substring(empInfo.length() - 3);
		return temp;
	}

	/**
	 * Posts two identity fields. On success it stores the response root in the application, copies
	 * values from the first body entry into the SHSPUser singleton, sets two preference flags and
	 * calls checkTermIntegration. The failure callback is empty, so a failed request leaves the
	 * screen as it is.
	 */
	public void requestConfirmSp() {
		try {
			JSONObject keyJson = new JSONObject();
			keyJson.put(
					ResourceUtil.decodeString(""),
					RegisterServiceTitle.decodeString(""));
			JSONObject dataJson = new JSONObject();
			dataJson.put(
					ResourceUtil.decodeString(""),
					mApp.getInfoIdentify().optString(RegisterServiceTitle
							.decodeString("")));
			dataJson.put(
					ResourceUtil.decodeString(""),
					mApp.getInfoIdentify().optString(RegisterServiceTitle
							.decodeString("")));

			LoginUtils.addCommonParams(dataJson, getContext());

			JSONObject jsonObject = new JSONObject();
			jsonObject.put("", keyJson);
			jsonObject.put("", dataJson);

			DataRequest service = new DataRequest();
			service.setRequestListener(new DataRequestListener() {
				@Override
				public Context getContext() {
					return mContext;
				}

				@Override
				public void onSuccessDataService(JSONObject jsonObject) {
					try {

						JSONObject dataRoot = jsonObject.optJSONObject("");

						mApp.setShinhanPlusInfo(dataRoot);
						String count = StringUtil.isEmptyString(dataRoot
								.optString(Utils.xorChars(""))) ? ""
								: dataRoot.optString(JsonKeys
										.decodeKey(""));

						// A count that is not a number throws here. The catch below then also
						// skips checkTermIntegration, so navigation stops.
						if (Integer.parseInt(count) > 0) {

							JSONObject firstBody = dataRoot
									.optJSONArray(Utils.xorChars(""))
									.getJSONObject(0);

							String bodyText = StringUtil.isEmptyString(firstBody
									.optString(JsonKeys.decodeKey(""))) ? ""
									: firstBody.optString(Utils
											.xorChars(""));
							String checkedText = StringUtil.isEmptyString(firstBody
									.optString(JsonKeys.decodeKey(""))) ? ""
									: firstBody.optString(Utils
											.xorChars(""));
							String rootText = StringUtil.isEmptyString(dataRoot
									.optString(JsonKeys.decodeKey(""))) ? ""
									: dataRoot.optString(Utils
											.xorChars(""));

							String codeText = StringUtil.isEmptyString(firstBody
									.optString(JsonKeys.decodeKey(""))) ? ""
									: firstBody.optString(Utils
											.xorChars(""));

							String numberText = StringUtil.isEmptyString(firstBody
									.optString(JsonKeys.decodeKey(""))) ? ""
									: firstBody.optString(Utils
											.xorChars(""));

							SHSPUser.instance().put(
									JsonKeys.decodeKey(""),
									bodyText);
							SHSPUser.instance().put(
									Utils.xorChars(""),
									checkedText);
							SHSPUser.instance().put(
									JsonKeys.decodeKey(""),
									codeText);
							// The number is stored cut to its first six characters only when
							// isStringDouble accepts it; otherwise an empty string is stored.
							SHSPUser.instance().put(
									Utils.xorChars(""),
									isStringDouble(numberText) ? numberText
											.substring(0, 6) : ""

							);

							UsePreference usePreference = new UsePreference();
							// The saved configuration is loaded before the two flags below are
							// written.
							usePreference.LoadConfig(getContext());

							// The first flag is true only when checkedText matches and codeText
							// equals one of the two given values; the second flag depends only on
							// rootText.
							if ("".equals(checkedText)
									&& (JsonKeys.decodeKey(
											"")
											.equals(codeText) || Utils
											.xorChars("").equals(codeText)))
							{
								usePreference.setBooleanValue(
										"", true);
							} else {
								usePreference.setBooleanValue(
										"", false);
							}
							if ("".equals(rootText))
							{
								usePreference.setBooleanValue(
										"", true);
							} else {
								usePreference.setBooleanValue(
										"", false);
							}
						}

						// Runs whether or not the count was positive, but only when nothing above
						// threw.
						checkTermIntegration();
					} catch (Exception e) {
					}

				}

				@Override
				public void onFailDataService(JSONObject jsonObject) {
				}
			});
			service.requestJson(SmailConst.getNEXTURL(), jsonObject);
		} catch (JSONException e) {
			System.out.println(ResourceUtil.decodeString(
					""));
		}
	}

	// 본인 단말정보 확인 요청
	public void requestTermInfo() {
		try {
			JSONObject spInfo = new JSONObject();
			spInfo.put(RegisterServiceTitle.decodeString(""),
					ResourceUtil.decodeString(""));
			JSONObject termInfo = new JSONObject();
			LoginUtils.addAndroidCommonParams(termInfo, getContext());
			termInfo.put(
					RegisterServiceTitle.decodeString(""),
					mApp.getInfoIdentify().optString(ResourceUtil
							.decodeString("")));
			termInfo.put(
					RegisterServiceTitle.decodeString(""),
					mApp.getInfoIdentify().optString(ResourceUtil
							.decodeString("")));
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("", spInfo);
			jsonObject.put("", termInfo);

			DataRequest service = new DataRequest();
			service.setRequestListener(new DataRequestListener() {
				@Override
				public Context getContext() {
					return mContext;
				}

				@Override
				public void onSuccessDataService(JSONObject jsonObject) {

					JSONObject rootobj = jsonObject.optJSONObject("");
					m_bPhoneAuthSuccess = true;
					mApp.setTermInfo(rootobj);
					if ("".equals(rootobj.optString(
							PermissionDelegation.decodeString("")))) {
						findViewById(R.id.layout_recommand_dim).setVisibility(
								View.GONE);
						findViewById(R.id.smail_service_register_layout_advice)
								.setVisibility(View.VISIBLE);
						findViewById(R.id.divider_blue).setVisibility(
								View.VISIBLE);
					} else {
						findViewById(R.id.layout_recommand_dim).setVisibility(
								View.GONE);
						findViewById(R.id.smail_service_register_layout_advice)
								.setVisibility(View.GONE);
						findViewById(R.id.divider_blue).setVisibility(
								View.GONE);
					}
				}

				@Override
				public void onFailDataService(JSONObject jsonObject) {
					alert.showCustomAlert(
							JsonKeyLookup2.decodeKey(""),
							jsonObject.optString(PermissionDelegation
									.decodeString("")),
							"", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
								}
							}, "", null, false, false, false);
				}
			});
			service.requestJson(SmailConst.getNEXTURL(), jsonObject);
		} catch (JSONException e) {
			System.out.println(RegisterServiceTitle
					.decodeString(""));
		}
	}
}
