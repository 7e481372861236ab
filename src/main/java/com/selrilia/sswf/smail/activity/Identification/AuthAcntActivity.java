/*
 * Verifies that the user owns a bank account or an investment account, with one tab per kind.
 * Pressing confirm first asks mBankService for a serial number. The reply tagged 20008 stores it
 * in mSerialNum and runs requestConfirm, which checks the fields of the current tab. The bank tab
 * sends its fields through mDataService.requestSCM0022. The invest tab sends an encrypted password
 * through mBankService.requestSp2StEnc. Replies tagged 20002 are turned into an InvestOpenAPI
 * request, whose outcome arrives in the CXTransaction listener methods. In every success path,
 * mFromFlag from the launching intent decides the exit: flags 0 and 1 move on to a device or SMS
 * screen, while other flags return result code 5 and finish.
 */
package com.selrilia.sswf.smail.activity.Identification;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrilia.deviceutil.exception.UniqueIdException;
import com.selrilia.security.simpleauth.simpleauth_connector.operation.SAOperationType;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.common.view.SBSecureEditText;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.BankDataService;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.Util.LibPopup;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.UtilSystem;
import com.selrilia.sswf.smail.Util.ValidataionManager;
import com.selrilia.sswf.smail.common.SimpleAuthSnippet;
import com.selrilia.sswf.smail.common.SmailBaseActivity;
import com.selrilia.sswf.smail.openapi.InvestOpenAPI;
import com.selrilia.sswf.smail.parser.JSONDataParser;

import java.util.ArrayList;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONObject;

/**
 * 계좌 본인인증 화면 (은행계좌 / 투자계좌 탭)
 */

public class AuthAcntActivity extends SmailBaseActivity implements android.view.View.OnClickListener, CXTransaction.ResultOnUiThreadListener {//NOSONAR

	/**
	 * Tab indexes. They are stored in mTabIndex and passed to setViewStateBar, whose switch does
	 * nothing for any other value.
	 */
	public static final int TAB_BANK = 0;
	public static final int TAB_INVEST = 1;
	
	/****** 상단 엘리멘트 **********/
	private Topbar mTitleBar = null;
	
	/******** 은행계좌  엘리멘트 ********/
	private SBSecureEditText mText_jumin = null;
	/**
	 * The account number is a plain EditText and is sent as getText(); the birth and password
	 * fields are SBSecureEditText, and their getEncData() values are what requestConfirm puts into
	 * the request.
	 */
	private EditText mText_AccountNumber = null;
	private SBSecureEditText mText_AccountPwNumber = null;
	
	/********************************/
	
	/******** 투자계좌  엘리멘트 ********/
	private EditText mText_InvestJumin = null;
	private EditText mText_InvestAccountNumber = null;
	private SBSecureEditText mText_InvestAccountPwNumber = null;
	
	/******************************/

	/******** 데이터관련 ********/
	private int mFromFlag;
	
    /**
     * Issues the investment request built for tag 20002 and shows transaction failures; its
     * results come back to this activity through the CXTransaction.ResultOnUiThreadListener
     * callbacks.
     */
    private InvestOpenAPI investOpenAPI;
	
	private final String SCREEN_ID_INVEST = "";
	
	private JSONObject mLoginInfo = null;
	private SmailApplication mApp = null;
	
	/**
	 * 입력값 유효성 check 를 위한
	 */
	private ValidataionManager mValidManager = null;
	
	/**
	 * 레이아웃 탭 구성하는 것들
	 */
	private LinearLayout mLinearTab = null;
	private FrameLayout mLinearTabAccount = null;
	private FrameLayout mLinearTabInvestAccount = null;
	private TextView mText_account = null;
	private TextView mText_invest_account = null;
	private LinearLayout mLinearLayoutAccount = null;
	private LinearLayout mLinearLayoutInvestAccount = null;
	/**
	 * mDataService carries the bank-tab confirmation; mBankService carries both the serial-number
	 * request and the invest-tab encryption request.
	 */
	private DataServiceIndeification mDataService = null;
	private BankDataService mBankService = null;
	
	/**
	 * Decides which branch requestConfirm runs. initValue sets it from the intent, and the two tab
	 * clicks in onClick overwrite it.
	 */
	private int mTabIndex = TAB_BANK; // default 값은 은행계좌 탭
	/**
	 * Written only by the tag 20008 reply and read when the tag 20002 JSON is built, so it holds
	 * the serial fetched for the current confirm press.
	 */
	private String mSerialNum;
	
	/**
	 * Builds the screen. setContentView must come first, because initLayout and initValue look up
	 * views by id and would get null before it.
	 */
	private void onCreate_init(){
		setContentView(R.layout.activity_auth_acnt);
		mApp = (SmailApplication) getApplication();
		
		mTitleBar = new Topbar(this);
		mTitleBar.setLeftAction(true);
		mTitleBar.setRightAction(false);
		mTitleBar.setTitleImage(R.drawable.smail_main_img01);

		mTitleBar.setOnTopClickListener(new Topbar.OnTopClickListener() {
			@Override
			public void onRightClick() {
			}

			@Override
			public void onLeftClick() {
				// Closes without calling setResult, so the caller sees Android's default cancelled
				// result rather than code 5.
				finish();
			}

		});
		

		// A missing extra yields 2. Flags 0 and 1 keep the progress image and use the join title;
		// any other value (for example 3) hides ProgressImg and shows the account-auth title.
		mFromFlag = getIntent().getIntExtra("", 2);	
		/**
		 *  진행바 조정 > 타이틀바 변경
		 */
		if(mFromFlag == 0
				||mFromFlag == 1){
			mTitleBar.setTitle(R.string.service_join);
		}	else {
			findViewById(R.id.ProgressImg).setVisibility(View.GONE);
			mTitleBar.setTitle(R.string.service_register_label_account_auth); // 계좌떄 상단
		}

		mLoginInfo = ((BaseApplication) getApplication()).getLoginInfo();
		
		mDataService = new DataServiceIndeification(this);
		mBankService = new BankDataService(this);
		investOpenAPI = new InvestOpenAPI("", this);
		
		// initLayout must precede initValue, because initValue calls setViewStateBar, which uses
		// the tab fields that initLayout binds.
		initLayout (); //UI  초기화하기
		initValue (); // 채워넣을 수 있는 데이터 채우기 
		
		// Created after the views; it is used only inside requestConfirm, which can run only after
		// a click and a reply.
		mValidManager = new ValidataionManager(getContext());
	}
	
	/**
	 * 레이아웃 초기화
	 */
	private void initLayout () {
		
		mLinearTab = (LinearLayout) findViewById(R.id.Linear_Tab);

		mLinearTabAccount = (FrameLayout) findViewById(R.id.Linear_Tab_Account_Auth);
		mText_account = (TextView) findViewById(R.id.smail_identifi_account_title);
		
		mLinearTabInvestAccount = (FrameLayout) findViewById(R.id.Linear_Tab_Invest_Account_Auth);
		mText_invest_account = (TextView) findViewById(R.id.smail_identifi_invest_account_title);

		mLinearLayoutAccount = (LinearLayout) findViewById(R.id.Linear_Layout_Account_Auth);
		mLinearLayoutInvestAccount = (LinearLayout) findViewById(R.id.Linear_Layout_Invest_Account_Auth);

		// Both tab frames route to onClick, where the index switches and the other tab's fields
		// are cleared.
		mLinearTabAccount.setOnClickListener(this);
		mLinearTabInvestAccount.setOnClickListener(this);
		
		
		// The confirm button does not validate right away; onClick sends it to
		// requestGetSerialNum.
		findViewById(R.id.Lienar_Confirm_Button).setOnClickListener(this);

		/*********** 계좌본인인증 초기화 **********/
		InputFilter[] filters = {
				new InputFilter.LengthFilter(16),
				new InputFilter() 
		{
			          @Override
			          public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) { 
			              return null; 
			          } 
			     } 
		};

		// These casts must match the layout's view types. requestConfirm relies on getEncData(),
		// which only the SBSecureEditText fields provide.
		mText_jumin = (SBSecureEditText) findViewById(R.id.SecureEditText_Jumin);
		mText_AccountNumber = (EditText) findViewById(R.id.SecureEditText_AccountNumber);
		mText_AccountPwNumber = (SBSecureEditText) findViewById(R.id.SecureEditText_Account_Pw_Number);
		
		/********** 투자계좌 ********/
		mText_InvestJumin = (EditText) findViewById(R.id.SecureEditText_Jumin_Invest);
		mText_InvestAccountNumber = (EditText) findViewById(R.id.SecureEditText_InvestAccountNumber);
		mText_InvestAccountPwNumber = (SBSecureEditText) findViewById(R.id.SecureEditText_Invest_Account_Pw_Number);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// When the base class's permission flag is set, none of the views, services or listeners
		// are bound during this call.
		if (!isNeedRequestPermissionCheck) {
			onCreate_init();
		}
	}
	
	/**
	 * Confirm 처리
	 */
	private void requestConfirm() {
		// Reached only from the tag 20008 handler, that is, after a serial number has been
		// received.
		switch(mTabIndex){
		case TAB_BANK:
			// 입력 데이터 Data 매핑
			DataSet idataSet = new DataSet(com.google.android.gms.auth.api.phone.R.c(""));
			// Flag 3 adds one extra field to the bank request before validation starts.
			if(mFromFlag == 3)
				idataSet.setData ( android.support.localbroadcastmanager.R.c(""), "");
			// 유효성을 검증한다.
			if (!isVaildAccountNumber(mText_AccountNumber.getText().toString())) {
				LibPopup.getInstance().CreateConfirm(getContext(), getString(R.string.popup_title_info),
						com.google.android.gms.auth.api.phone.R.c(""), null);
				UtilMethod.clearEditText(mText_AccountNumber);
				return;
			} else if (!isVaildAccountPwNumber(mText_AccountPwNumber.getText().toString())) {
				LibPopup.getInstance().CreateConfirm(getContext(), getString(R.string.popup_title_info),
						android.support.localbroadcastmanager.R.c(""), null);
				UtilMethod.clearEditText(mText_AccountPwNumber);
				return;
			} else if(!isVaildAccountPwNumberLength(mText_AccountPwNumber.getText().toString())){
				LibPopup.getInstance().CreateConfirm(getContext(), getString(R.string.popup_title_info),
						com.google.android.gms.auth.api.phone.R.c(""), null);
				return;
			}
			
			// checkBirth gets the login state; on false the birth field is cleared and the request
			// is dropped.
			if (!mValidManager.checkBirth(mText_jumin, isLogin())) {
				UtilMethod.clearEditText(mText_jumin);
				return;
			}
				// The same encrypted birth value is stored twice, once under each of two keys,
				// each time with a different suffix appended.
				StringBuffer sb = new StringBuffer();
				sb.append(mText_jumin.getEncData());
				idataSet.setData(android.support.localbroadcastmanager.R.c(""), new StringBuilder().insert(0, sb.toString())
						.append(com.google.android.gms.auth.api.phone.R.c("")).toString());
				idataSet.setData(android.support.localbroadcastmanager.R.c(""), new StringBuilder().insert(0, sb.toString())
						.append(com.google.android.gms.auth.api.phone.R.c("")).toString());
				idataSet.setData(android.support.localbroadcastmanager.R.c(""), mText_AccountNumber.getText().toString());
				idataSet.setData(com.google.android.gms.auth.api.phone.R.c(""), mText_AccountPwNumber.getEncData());
				
				// Attaches the app's version name; if the package lookup throws, null is stored
				// instead.
				PackageManager manager = this.getPackageManager();
				String version = null;
				try {
					version = manager.getPackageInfo(this.getPackageName(), 0).versionName;
				} catch (Exception e) {
				}
				idataSet.setData(android.support.localbroadcastmanager.R.c(""), version);

				// The third argument is false only when the flag is 3 and the application's SP
				// info holds a non-empty value for that key; otherwise it is true.
				if(mFromFlag == 3 && !"".equals(mApp.getSPInfo().optString(com.google.android.gms.auth.api.phone.R.c("")))){
					mDataService.requestSCM0022(idataSet, 3, false);
				} else {
					mDataService.requestSCM0022(idataSet, 3, true);
				}
						
			break;
		// 투자계좌 탭을 선택했을 경우의 Validation체크
		case TAB_INVEST:
			log.debug (android.support.localbroadcastmanager.R.c(""));
			
			// checkJuminNull has the opposite sense to checkBirth: true means failure. The
			// remaining invest checks match the bank order: account number, password, length of 4.
			if (mValidManager.checkJuminNull(mText_InvestJumin, isLogin())) {
				UtilMethod.clearEditText(mText_InvestJumin);
				return;
			}
			else if (!isVaildAccountNumber(mText_InvestAccountNumber.getText().toString())) {
				LibPopup.getInstance().CreateConfirm(getContext(), getString(R.string.popup_title_info),
						com.google.android.gms.auth.api.phone.R.c(""), null);
				UtilMethod.clearEditText(mText_InvestAccountNumber);
				return;
			}
			else if (!isVaildAccountPwNumber(mText_InvestAccountPwNumber.getText().toString())) {
				LibPopup.getInstance().CreateConfirm(getContext(), getString(R.string.popup_title_info),
						android.support.localbroadcastmanager.R.c(""), null);
				UtilMethod.clearEditText(mText_InvestAccountPwNumber);
				return;
			}
			else if(!isVaildAccountPwNumberLength(mText_InvestAccountPwNumber.getText().toString())){
				LibPopup.getInstance().CreateConfirm(getContext(), getString(R.string.popup_title_info),
						com.google.android.gms.auth.api.phone.R.c(""), null);
				return;
			}
			
			// 정합성 체크 전송
			String clrPw = mText_InvestAccountPwNumber.getEncData();
			
			DataSet reqInData = new DataSet(android.support.localbroadcastmanager.R.c(""));
			DataSet list = new DataSet(com.google.android.gms.auth.api.phone.R.c(""));
			DataSet req = new DataSet(android.support.localbroadcastmanager.R.c(""));
			req.setData(com.google.android.gms.auth.api.phone.R.c(""), android.support.localbroadcastmanager.R.c(""));
			req.setData(com.google.android.gms.auth.api.phone.R.c(""), clrPw);
			ArrayList<DataSet> subList = new ArrayList<DataSet>();
			subList.add(req);
			
			list.setSubList(subList);
			
			reqInData.setData(list);
			reqInData.printAllData();
			
			mBankService.requestSp2StEnc(reqInData);

			break;
		}

	}


	/**
	 * Selected and unselected states differ in background and text colour parsed from strings; the
	 * bank header is shown only when selected.
	 */
	public void setTabAccount(boolean isSelect) {
		if (isSelect) {
			mLinearTabAccount.setBackgroundColor(Color
					.parseColor(android.support.localbroadcastmanager.R.c("")));
			mText_account.setTextColor(Color.parseColor(com.google.android.gms.auth.api.phone.R.c("")));
			findViewById(R.id.layout_tab_bank_header).setVisibility(View.VISIBLE);
		} else {
			mLinearTabAccount.setBackgroundColor(Color
					.parseColor(android.support.localbroadcastmanager.R.c("")));
			mText_account.setTextColor(Color.parseColor(com.google.android.gms.auth.api.phone.R.c("")));
			findViewById(R.id.layout_tab_bank_header).setVisibility(View.GONE);
		}
	}
	public void setTabInvestAccount(boolean isSelect) {
		if (isSelect) {
			mLinearTabInvestAccount.setBackgroundColor(Color
					.parseColor(android.support.localbroadcastmanager.R.c("")));
			mText_invest_account.setTextColor(Color.parseColor(com.google.android.gms.auth.api.phone.R.c("")));
			findViewById(R.id.layout_tab_invest_header).setVisibility(View.VISIBLE);
		} else {
			mLinearTabInvestAccount.setBackgroundColor(Color
					.parseColor(android.support.localbroadcastmanager.R.c("")));
			mText_invest_account.setTextColor(Color.parseColor(com.google.android.gms.auth.api.phone.R.c("")));
			findViewById(R.id.layout_tab_invest_header).setVisibility(View.GONE);
		}
	}


	/**
	 * 데이터 송수신 후 화면처리
	 */


	@Override
	public void onCompleteDataService(RequestEvent event) {
		// Branches on the request tag: 0 and 1 finish bank confirmations, 20002 starts the
		// investment request, and 20008 delivers the serial number.
		super.onCompleteDataService(event);

		DataSet out = event.getPaseData();
		switch (event.getTag()) {
		case 0: {
			Intent it = new Intent();

			// 1. 수신데이터 출력
			event.getPaseData().printAllData();

			// 2. 성공 분기처리
			log.error(android.support.localbroadcastmanager.R.c(""));
			// Result extras tag the outcome as the bank tab with the value 3.
			it.putExtra("", TAB_BANK);
			it.putExtra("", 3);

			// Join flow (flags 0 and 1): the reply, with added fields, is saved in the application
			// as identity info and passed on to the device screen instead of being returned.
			if (mFromFlag == 0 || mFromFlag == 1) {

				out.setData(com.google.android.gms.auth.api.phone.R.c(""), "");
				out.setData(android.support.localbroadcastmanager.R.c(""), "" + mFromFlag);

				String phone = out.findString(android.support.localbroadcastmanager.R.c(""));
				String phone_num = "";

				if(!TextUtils.isEmpty(phone))
					phone_num = "";

				out.setData(com.google.android.gms.auth.api.phone.R.c(""), phone_num);
				((SmailApplication) getApplication()).setInfoIdentify(out.toJSONObject());

				
				// The fields are cleared and AuthDeviceActivity is started only if the phone check
				// passes. This activity is not finished, so going back returns here.
				if(UtilMethod.checkPhoneNumber(this, out.findString(com.google.android.gms.auth.api.phone.R.c("")))){
					ClearText();
					it.setClass(this, AuthDeviceActivity.class);
					startActivity(it);
				}

			} else {

				// Other flags return the whole reply with result code 5.
				it.putExtra("", event.getPaseData());

				setResult(5, it);

				UsePreference pref = new UsePreference();
				pref.LoadConfig(getContext());
				// For flag 5, simple-auth registration is removed before finishing when the
				// preference is on. A UniqueIdException is caught here, so finish() still runs.
				if(mFromFlag == 5 && pref.getBooleanValue("")){
					SimpleAuthSnippet simple = new SimpleAuthSnippet();
					try {
						simple.startSimpleAuth(mApp, this, getContext(), SAOperationType.UNREGISTER, true);
					} catch (UniqueIdException e) {
						e.printStackTrace();
					}
				}

				finish();
			}
		}
		break;
		// Tag 1 returns its data with code 5 and finishes for any mFromFlag.
		case 1: {
			Intent it = new Intent();
			it.putExtra("", event.getPaseData());
			event.getPaseData().printAllData();
			log.error(android.support.localbroadcastmanager.R.c(""));

			setResult(5, it);
			finish();
		}
		break;
		case 20002:
			JSONObject mJson = new JSONObject();
			out.printAllData();
			// Does nothing unless the reply has a row set with at least one child.
			DataSet dataRowSet= out.findData(com.google.android.gms.auth.api.phone.R.c(""));
			
			if(dataRowSet!=null && dataRowSet.getChildCount()!= 0){
				ArrayList<DataSet> reqData = dataRowSet.getSubList();
				String cmdCalcl = "";
	
				// i and j advance together, so j always equals i. Each row whose code is not
				// excluded and matches the wanted code adds its value to mJson. An exception in
				// one row skips only that row.
				for(int i = 0,j=0; i< reqData.size(); j++,i++){
						try {
							cmdCalcl = reqData.get(j).findString(android.support.localbroadcastmanager.R.c(""));
							if(!com.google.android.gms.auth.api.phone.R.c("").equals(cmdCalcl)){
								if (android.support.localbroadcastmanager.R.c("").equals(cmdCalcl)) {
									mJson.put(com.google.android.gms.auth.api.phone.R.c(""), reqData.get(j).findString(android.support.localbroadcastmanager.R.c("")));
								}
							}							
						} catch (Exception ex) {}
				}
				// The investment JSON carries the invest birth field as plain text, the account
				// number and the serial from tag 20008.
				try {
					mJson.put(com.google.android.gms.auth.api.phone.R.c(""), mText_InvestJumin.getText().toString());
					mJson.put(android.support.localbroadcastmanager.R.c(""), mText_InvestAccountNumber.getText().toString());
					mJson.put(com.google.android.gms.auth.api.phone.R.c(""), mSerialNum);
				} catch (Exception e) {}

				investOpenAPI.request("", mJson);
				// The loading bar is closed at the start of onTransactionFinishedOnUiThread.
				showLoadingBar();
			}
			break;
			
		case 20008: // 일련번호 수신 후 인증 요청
			mSerialNum = out.findString(android.support.localbroadcastmanager.R.c(""));
			requestConfirm();
			break;
		}


	}
	/**
	 * Clears the fields of both tabs, whichever tab is showing.
	 */
	public void ClearText(){
		UtilMethod.clearEditText(mText_jumin);
		UtilMethod.clearEditText(mText_AccountNumber);
		UtilMethod.clearEditText(mText_AccountPwNumber);
		
		UtilMethod.clearEditText(mText_InvestJumin);
		UtilMethod.clearEditText(mText_InvestAccountNumber);
		UtilMethod.clearEditText(mText_InvestAccountPwNumber);
	}
	/**
	 * Shows one tab's form and marks its tab as selected, hiding the other.
	 */
	public void setViewStateBar(int index) {
		//-----------------------------------------------------
		switch (index) {
		case TAB_BANK:
			UtilMethod.setVisibility(mLinearLayoutAccount, View.VISIBLE);
			UtilMethod.setVisibility(mLinearLayoutInvestAccount, View.GONE);
			//-----------------------------------------------------
			setTabAccount(true);
			setTabInvestAccount(false);
			break;
		case TAB_INVEST:
			UtilMethod.setVisibility(mLinearLayoutAccount, View.GONE);
			UtilMethod.setVisibility(mLinearLayoutInvestAccount, View.VISIBLE);
			//-----------------------------------------------------
			setTabAccount(false);
			setTabInvestAccount(true);
			break;
		default:
			break;
		}
	}
	/**
	 * 기본 초기화
	 */
	private void initValue () {
		
		findViewById(R.id.text_topbar_title).setVisibility(View.VISIBLE);
		findViewById(R.id.img_topbar_title).setVisibility(View.GONE);
		
		// The starting tab comes from the intent and defaults to 0, the bank tab.
		mTabIndex = getIntent().getIntExtra(android.support.localbroadcastmanager.R.c(""), 0);// 계좌정보 or 투자계좌 구분
		
		setViewStateBar(mTabIndex);
		
		// The tab strip is forced visible only when starting on the bank tab; when starting on the
		// invest tab it keeps the layout's own visibility.
		if (mTabIndex == TAB_BANK) {
			mLinearTab.setVisibility(View.VISIBLE);
		} 
	}
	
	/**
	 * 계좌번호 유효성 체크
	 * @param num
	 * @return result
	 */
	private boolean isVaildAccountNumber(String num) {
		// Only rejects null or empty input; any characters pass, so "0" or "abc" are valid.
		if (num != null && num.length() > 0) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * 비밀번호 유효성 체크
	 * @param pw
	 * @return br
	 */
	private boolean isVaildAccountPwNumber(String pw) {
		if (pw != null && pw.length() > 0) {
			return true;
		}
		else {
			return false;
		}
	}
	// 비밀번호는 4자리여야 한다
	private boolean isVaildAccountPwNumberLength(String app_addr_pwd){
		// Counts characters, not digits: "abcd" passes, while "123" and "12345" fail.
		if (app_addr_pwd != null && app_addr_pwd.length() == 4) {
			return true;
		}
		else {
			return false;
		}
	}
	
	
	/**
	 * 주민번호 유효성 체크
	 * @return 
	 */
	private boolean isVaildJumin() {
		return true;
	}
	
	/**
	 * 아이디 유효성체크
	 * @param id
	 * @return 
	 */
	private boolean isVaildIdNotNull(String id) {
		
		// Shows an alert and returns false for an empty id; otherwise returns true.
		if (StringUtil.isEmptyString(id)) {
			alert.showCustomAlert(android.support.localbroadcastmanager.R.c(""),
				com.google.android.gms.auth.api.phone.R.c(""));
			return false;
		}
		return true;
	}
	
	/**
	 * 비밀번호2 유효성체크
	 * @param pw
	 * @return 
	 */
	private boolean isVaildPw(String pw) {
		// Accepts lengths 6 to 16 inclusive. pw must not be null, because length() is called on it
		// directly.
		if (pw.length() < 6 || pw.length() > 16) {
			alert.showCustomAlert(com.google.android.gms.auth.api.phone.R.c(""),
					android.support.localbroadcastmanager.R.c(""));
			return false;
		}
		return true;
	}
	
	/**
	 * 확인버튼 클릭 처리
	 */
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		
			//확인버튼 클릭
		case R.id.Lienar_Confirm_Button:
			
			// Validation waits until the serial number reply arrives and calls requestConfirm.
			requestGetSerialNum();

			break;
			
		case R.id.btn_prev: // 이전
			finish();
			break;
			// 상단 계좌 탭
		case R.id.Linear_Tab_Account_Auth:
			// Switching tabs hides the keyboard and clears the fields of the tab being left, so
			// values typed there are not kept on return.
			UtilMethod.hideSoftKeyBoard(this);
			UtilMethod.clearEditText(mText_InvestJumin);
			UtilMethod.clearEditText(mText_InvestAccountNumber);
			UtilMethod.clearEditText(mText_InvestAccountPwNumber);
			
			mTabIndex = TAB_BANK;
			setViewStateBar(TAB_BANK);
			break;
		case R.id.Linear_Tab_Invest_Account_Auth:
			UtilMethod.hideSoftKeyBoard(this);
			UtilMethod.clearEditText(mText_jumin);
			UtilMethod.clearEditText(mText_AccountNumber);
			UtilMethod.clearEditText(mText_AccountPwNumber);
			
			mTabIndex = TAB_INVEST;
			setViewStateBar(TAB_INVEST);
			break;
		}
	}

	@Override
	public void onFailDataService(RequestEvent event) {
		super.onFailDataService(event);
	}
	
	/*
	 * 휴대폰 번호 확인
	 */
	private String isPhoneNumber(){
		return UtilSystem.getMyPhoneNumber(this.getContext());
	}
	
	private void requestGetSerialNum(){
		DataSet dataset = new DataSet();
		// Sends an empty DataSet; the tag 20008 handler later reads the serial from the reply and
		// continues with requestConfirm.
		mBankService.requestGetSerialNum(dataset);
	}
	@Override
	public void onTransactionCanceledOnUiThread(CXTransaction trans) { //NOSONAR 
		Log.d(android.support.localbroadcastmanager.R.c(""), com.google.android.gms.auth.api.phone.R.c(""));
	}

	@Override
	public void onTransactionFailedOnUiThread(CXTransaction trans, CXTransactionException arg1) {
		Log.d(android.support.localbroadcastmanager.R.c(""),com.google.android.gms.auth.api.phone.R.c(""));
		// Shows the failure through investOpenAPI's error alert; the loading bar is closed only on
		// the finished path.
		investOpenAPI.showErrorAlert(this, trans, arg1);
	}

	@Override
	public void onTransactionFinishedOnUiThread(CXTransaction trans) {
		// Handles a completed investment transaction: it closes the loading bar, converts the
		// response JSON to a DataSet with JSONDataParser, and reads a nested data set from it.
		Log.d(android.support.localbroadcastmanager.R.c(""), com.google.android.gms.auth.api.phone.R.c("") + ((SHSPAPITransaction) trans).response().names());
		closeLoadingBar();
		
		SHSPAPITransaction tran = (SHSPAPITransaction) trans;
		
		try {
			
			JSONObject responseobj = tran.response();
			
			JSONDataParser parser = new JSONDataParser();
			DataSet result = parser.parse(responseobj.toString());

			result.printAllData();

			DataSet json = result.getData("");
			json = result.getData("");

			String retMtxtCn = "";
			
			// Nothing happens unless the transaction code equals the expected value.
			if ("".equals(tran.code())) {
				retMtxtCn = json.findString(android.support.localbroadcastmanager.R.c(""));
				
				// Missing result text shows a notice and leaves the screen open.
				if (TextUtils.isEmpty(retMtxtCn)) {
					alert.showCustomAlert(getString(R.string.smail_alert_title_notice), com.google.android.gms.auth.api.phone.R.c(""));
				}else{
					Intent it = new Intent();
					it.putExtra("", 2);
					it.putExtra("", 6);
					json.setData(android.support.localbroadcastmanager.R.c(""), com.google.android.gms.auth.api.phone.R.c(""));
					json.setData(android.support.localbroadcastmanager.R.c(""), "" + mFromFlag);
					json.setData(com.google.android.gms.auth.api.phone.R.c(""), retMtxtCn);

					// Join flow: the data is stored in the application, AuthSmsCfmActivity is
					// opened, and the method returns without setting a result or finishing.
					if (mFromFlag == 0 || mFromFlag == 1) {
						
						json.setData(android.support.localbroadcastmanager.R.c(""), json.findString(com.google.android.gms.auth.api.phone.R.c("")));
						((SmailApplication) getApplication()).setInfoIdentify(json.toJSONObject());

						it.setClass(this, AuthSmsCfmActivity.class);
						startActivity(it);
						return;
					}
					

					mApp.getSPInfo();
					
					// Other flags return the data with result code 5.
					it.putExtra("", json);

					setResult(5, it); 
					
					UsePreference pref = new UsePreference();
					pref.LoadConfig(getContext());
					// Simple인증 사용시에 해제 처리
					if(mFromFlag == 5
							&& pref.getBooleanValue("")){
						
						SimpleAuthSnippet simple = new SimpleAuthSnippet();
						
						// Unlike the tag 0 path, an exception here jumps to the outer catch, so
						// finish() below is not reached.
						simple.startSimpleAuth(mApp, this, getContext(), SAOperationType.UNREGISTER, true);
						
					}
					
					finish();
				}
			}
		} catch (Exception e) {
		}
	}
}
