/*
 * Drives the message-box notification settings screen, which has four collapsible sections for
 * bank, card, investment and life messages. onCreateView takes the SP and login info from the
 * application, then InitData picks the sections the user may open, CallOpenAPI sends each
 * section's load request and InitLayout binds and wires the views. Card, life and invest results
 * come back through onTransactionFinishedOnUiThread, and the two bank requests report to their own
 * DataRequest listeners. Invest consent is held both in checkboxes and in two four-slot int
 * arrays, and these are kept in step by mCheckedChangeListener and AllCheckboxCheck. Each
 * section's OK button sends its own request, and a successful save ends in ConfirmAlert.
 */
package com.selrilia.sswf.smail.fragment.sidemenu.SetMsgBox;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.client.android.result.ResultHandlerFactory;
import com.package_.KeyCipher;
import com.package_.StringCipher;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.SHBHardwareSecure;
import com.selrilia.sswf.core.util.ViewFinder;
import com.selrilia.sswf.module.sso.SSOAppInfo;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.Listener.OnFragmentResultListener;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.activity.Popup.CustomPopup;
import com.selrilia.sswf.smail.activity.permission.PermissionDelegation;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.common.ViewHolder;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.fragment.MainTab.MsgBoxAgreeDocWebViewFragment;
import com.selrilia.sswf.smail.fragment.MainTab.MsgBoxInvestNoticeFragment;
import com.selrilia.sswf.smail.fragment.sidemenu.SetMsgBox.Adapter.Adapter_MessageSetting;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;
import com.selrilia.sswf.smail.net.DataRequest;
import com.selrilia.sswf.smail.net.DataRequestListener;
import com.selrilia.sswf.smail.openapi.CardOpenAPI;
import com.selrilia.sswf.smail.openapi.InvestOpenAPI;
import com.selrilia.sswf.smail.openapi.LifeOpenAPI;

import java.util.ArrayList;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for section headers and buttons, as the SetExRateFragment result
 * callback (onResult) and as the listener for the OpenAPI transactions that this fragment passes
 * as `this`.
 */
public class SetMsgboxFragment extends SmailBaseFragment implements  View.OnClickListener, OnFragmentResultListener, CXTransaction.ResultOnUiThreadListener {
	/**
	 * Host activity stored in onAttach. Code below casts it to TotalMainActivity for the loading
	 * bar, fragment navigation and back handling, so the host must be that type.
	 */
	private FragmentActivity mParent_Activity = null;
	private View mView = null;
	/**
	 * Opt-in items from the SCM0016 response. They back the list adapter and are changed in place
	 * by item clicks and by onResult, and the bank OK handler reads them.
	 */
	private JSONArray mOptInArray = null;
	private ListView mListView = null;
	private Adapter_MessageSetting mAdapter = null;
	/**
	 * Request rows for the bank save, one per opt-in item and in the same order, built in
	 * requestSCM0016. The bank OK handler indexes this array and mOptInArray with the same i, so
	 * both must keep the same length and order.
	 */
	private JSONArray mJsonArraySCM0034 = null ;
	/**
	 * Rows copied from the sublist of one matching opt-in item. They are passed to
	 * SetExRateFragment and appended to the bank save request.
	 */
	private JSONArray mJsonArraySetOptIn = null ;

	/**
	 * Section rights set by InitData. A false flag leaves that section dimmed with no click
	 * listener and skips its load request.
	 */
	private boolean mIsBankUser = false;
	private boolean mIsCardUser = false;
	private boolean mIsInvestUser = false;
	private boolean mIsLifeUser = false;

	private ImageView mSetMsgBankUpDown = null;
	private ImageView mSetMsgCardUpDown = null;
	private ImageView mSetMsgInvestUpDown = null;
	private ImageView mSetMsgLifeUpDown = null;
	private LinearLayout mSetMsgBankSubLayoutOnOff = null;
	private LinearLayout mSetMsgCardSubLayoutOnOff = null;
	private LinearLayout mSetMsgInvestSubLayoutOnOff = null;
	private LinearLayout mSetMsgLifeSubLayoutOnOff = null;
	private LinearLayout mSetMsgBankSubLayout = null;
	private LinearLayout mSetMsgCardSubLayout = null;
	private LinearLayout mSetMsgInvestSubLayout = null;
	private LinearLayout mSetMsgLifeSubLayout = null;
	/**
	 * The three OpenAPI clients get this fragment as their result listener, so all of their
	 * transactions end in the onTransaction*OnUiThread callbacks below.
	 */
	private LifeOpenAPI  mLifeOpenAPI = null;
	private InvestOpenAPI  mInvestOpenAPI = null;
	private CardOpenAPI  mCardOpenAPI = null;
	
	private Button  mBankOkBtn = null;
	private Button  mCardOkBtn = null;
	private CheckBox mCardMarketingReceiveChk = null;
	
	/**
	 * Completion flags for the two invest save requests. Each response sets its own flag, and
	 * ConfirmAlert runs only when the second one arrives, in either order. onCreateView resets
	 * both flags.
	 */
	private boolean mIsSettingOK_1 = false;
	private boolean mIsSettingOK_2 = false;
	/**
	 * Three receive-period labels. The popup shows them by position and mSelectionPriod indexes
	 * them, so valid indexes run from 0 to 2.
	 */
	private String Priod[] = {StringCipher.xorDecode(""), SHBHardwareSecure.xorDecode(""), StringCipher.xorDecode("")};
	private ArrayList<String> Priod_List;
	/**
	 * Zero-based index into Priod. It is sent to the server as index + 1 and read back by
	 * subtracting 1.
	 */
	private int mSelectionPriod = 0;
	//Invest
	private TextView  mReceivePeriod = null;
	private Button  mInvestOkBtn = null;
	private CheckBox  mInvestProChk = null;
	private LinearLayout  mInvestMktLayout = null;
	private CheckBox  mInvestBenefitChk = null;

	private CheckBox mInvestPrivateInfoAgreeAllChk = null;
	private CheckBox mInvestPrivateInfoAgreeTmChk = null;
	private CheckBox mInvestPrivateInfoAgreeEmailChk = null;
	private CheckBox mInvestPrivateInfoAgreePushChk_1 = null;
	private CheckBox mInvestPrivateInfoAgreePushChk_2 = null;

	private CheckBox mInvestUniqInfoAgreeAllChk = null;
	private CheckBox mInvestUniqInfoAgreeTmChk = null;
	private CheckBox mInvestUniqInfoAgreeEmailChk = null;
	private CheckBox mInvestUniqInfoAgreePushChk_1 = null;
	private CheckBox mInvestUniqInfoAgreePushChk_2 = null;

	private RadioGroup mInvestProductionAgreeRadioGroup = null;
	private RadioButton mInvestProductionAgreeRadio = null;
	private RadioButton mInvestProductionDisagreeRadio = null;
	private RadioGroup mInvestPrivateInfoAgreeRadioGroup = null;
	private RadioButton mInvestPrivateInfoAgreeRadio = null;
	private RadioButton mInvestPrivateInfoDisagreeRadio = null;
	private RadioGroup mInvestMarketingAgreeRadioGroup = null;
	private RadioButton mInvestMarketingAgreeRadio = null;
	private RadioButton mInvestMarketingDisagreeRadio = null;
	private RadioGroup mInvestUniqInfoAgreeRadioGroup = null;
	private RadioButton mInvestUniqInfoAgreeRadio = null;
	private RadioButton mInvestUniqInfoDisagreeRadio = null;

	private Button mInvestYakDetailBtn1 = null;
	private Button mInvestYakDetailBtn2 = null;
	private Button mInvestYakDetailBtn3 = null;
	private Button mInvestYakDetailBtn4 = null;
	private Button mInvestYakDetailBtn5 = null;
	private Button mInvestYakDetailBtn6 = null;

	/**
	 * Tracks which unique-info radio is selected. It is written by that radio group's listener and
	 * by mMsgBoxInvestInit_2.
	 */
	private boolean mIsInvestUniqInfoAgree = false;

	private Button mCautionBtn = null;
	//Life
	private Button  mLifeOkBtn = null;
	private Button  mLifeWebViewBtn = null;
	private CheckBox  mLifeAgreeTermsChk = null;
	private LinearLayout mLifeAgreeText = null;
	/**
	 * Rows of the life marketing setting from the load response. Only the first row is read, to
	 * set the terms checkbox.
	 */
	public ArrayList<DataSet> mLifeSetting = null;
	/**
	 * Set when the life terms web view is opened. The life OK handler refuses to save a checked
	 * terms box until this flag is true.
	 */
	private boolean mIsLifeTermChek = false;

	/**
	 * Private-info consent per channel, 1 meaning agreed. The slots are TM [0], email [1], push 1
	 * [2] and push 2 [3], as mapped in mCheckedChangeListener. The invest OK handler rejects an
	 * agree with all four slots at 0.
	 */
	private int [] mCheckPrivateMarketing = {1, 1, 1, 1};	// 4 个
	/**
	 * Unique-info (group) consent with the same slot layout as mCheckPrivateMarketing, kept in
	 * step with the four uniq-info checkboxes.
	 */
	private int [] mCheckGroupMarketing = {1, 1, 1, 1};		// 4 个

	private JSONObject mSPInfo = null ;
	private JSONObject mLoginInfo = null ;
	
	private Context mContext = null;
    /**
     * Sets the section flags from mSPInfo, so it must run after onCreateView has loaded mSPInfo.
     * When the first SP field matches, the bank, card and invest flags each follow their own
     * field. Otherwise only the bank flag is turned on.
     */
    public void InitData() {
    	if( "".equals(mSPInfo.optString(StringCipher.xorDecode(""))) ) {
    		if( mSPInfo.optString(SHBHardwareSecure.xorDecode("")).equalsIgnoreCase("") ) mIsBankUser = true;
    		if( mSPInfo.optString(StringCipher.xorDecode("")).equalsIgnoreCase("") ) mIsCardUser = true;
    		if( mSPInfo.optString(SHBHardwareSecure.xorDecode("")).equalsIgnoreCase("") ) mIsInvestUser = true;
    	} else {
    		mIsBankUser = true;
    	}
    }
    
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// Returns no view while the host activity still has a pending permission check. In that
    	// case no layout, request or listener is set up and mView stays unassigned.
    	if(((SmailBaseFragmentActivity)getActivity()).getIsNeedRequestPermissionCheck()){
    		return null;
    	}
		mView = inflater.inflate(R.layout.salimi_msgbox_setting_fragment, null);
  		// A click listener makes the root view clickable, so taps on blank areas are consumed here
  		// instead of reaching views stacked beneath this fragment.
  		mView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});

  		mContext = getContext();
  		
  		// Both JSON objects are read directly in InitData, CallOpenAPI and InitLayout, so the
  		// application must have them set before this screen opens.
  		mSPInfo = ((SmailApplication)getActivity().getApplication()).getSPInfo();
		mLoginInfo = ((SmailApplication)getActivity().getApplication()).getLoginInfo();
		
  		Topbar  topbar = new Topbar(mView);
		// mParent_Activity is already set because onAttach runs before onCreateView.
		topbar.setInitOneShotBoth(mParent_Activity, getString(R.string.title_msgbox_setting));

		mListView = (ListView) mView.findViewById(R.id.msg_set_bank_list);
		mListView.setOnItemClickListener(mOnItemClickListener);
		// New arrays on every view creation. requestSCM0016 appends to them, so reusing old ones
		// would duplicate rows.
		mJsonArraySetOptIn = new JSONArray();
		mJsonArraySCM0034 = new JSONArray();

		mLifeOpenAPI = new LifeOpenAPI(StringCipher.xorDecode(""), this);
		mInvestOpenAPI = new InvestOpenAPI(SHBHardwareSecure.xorDecode(""), this);
		mCardOpenAPI = new CardOpenAPI(StringCipher.xorDecode(""), this);
		// Order matters: InitData fills the flags that CallOpenAPI and InitLayout read. The result
		// handlers touch views bound in InitLayout, so no result may be delivered before this
		// method returns.
		InitData();
		CallOpenAPI();
		InitLayout();
		
		// Clears the invest save flags so that a fresh pair of save responses is needed before the
		// confirm alert.
		mIsSettingOK_1 = false;
		mIsSettingOK_2 = false;
		return mView;
	}
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		log.debug(SHBHardwareSecure.xorDecode(""));
		super.onCreate(savedInstanceState);
	}

	/**
	 * Sends one load request per enabled section. The bank list loads when the login field check
	 * passes, which is the same check InitLayout uses to enable the bank header. An exception ends
	 * the method, so requests for later sections are not sent.
	 */
	private void CallOpenAPI() {
		try {
			if(mLoginInfo.optString(SHBHardwareSecure.xorDecode("")).equals(""))  {
				requestSCM0016();
            }

			if( mIsCardUser ) {
				// 请求积分推送设定Check
				mCardOpenAPI.requestReceiveSettingCheck(new JSONObject());  	
			}
			if( mIsLifeUser ) {
				// The life load request carries a single fixed parameter.
				JSONObject requestString  = new JSONObject();
				requestString.put(StringCipher.xorDecode(""), SHBHardwareSecure.xorDecode(""));
				mLifeOpenAPI.requestMarketingPushSetting(requestString);
			}
			if( mIsInvestUser ) {
				// The invest section needs both responses. One fills the alert and benefit
				// checkboxes and the period, and the other fills the consent radios and
				// checkboxes.
				mInvestOpenAPI.requestALAM013(new JSONObject());
				mInvestOpenAPI.requestALAM018(new JSONObject());
			}
		} catch ( Exception error ) {			
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		log.debug(SHBHardwareSecure.xorDecode(""));
		super.onAttach(activity);
		// Keeps the host for later casts. The other lifecycle overrides in this class only log and
		// then call super.
		mParent_Activity = (FragmentActivity)activity;
	}
	
	@Override
	public void onDestroy() {
		log.debug(SHBHardwareSecure.xorDecode(""));
		super.onDestroy();
	}

	/**
	 * Dims and enables or disables all five private-info checkboxes together. Alpha 0.5 with
	 * clickable false is the disabled look. setClickable only blocks touches, so setChecked calls
	 * from code still change these boxes.
	 */
	public void privateCheckboxOnOff(float alpha, boolean enabled){
		mInvestPrivateInfoAgreeAllChk.setAlpha(alpha);
		mInvestPrivateInfoAgreeTmChk.setAlpha(alpha);
		mInvestPrivateInfoAgreePushChk_1.setAlpha(alpha);
		mInvestPrivateInfoAgreePushChk_2.setAlpha(alpha);
		mInvestPrivateInfoAgreeEmailChk.setAlpha(alpha);

		mInvestPrivateInfoAgreeAllChk.setClickable(enabled);
		mInvestPrivateInfoAgreeTmChk.setClickable(enabled);
		mInvestPrivateInfoAgreePushChk_1.setClickable(enabled);
		mInvestPrivateInfoAgreePushChk_2.setClickable(enabled);
		mInvestPrivateInfoAgreeEmailChk.setClickable(enabled);
	}

	/**
	 * Binds every view and applies section rights. A section without rights gets alpha 0.5 and no
	 * header listener, so it can never be expanded.
	 */
	private void InitLayout() {
		mSetMsgBankSubLayoutOnOff = (LinearLayout) mView.findViewById(R.id.msg_set_bank_open_close_btn);
		mSetMsgCardSubLayoutOnOff = (LinearLayout) mView.findViewById(R.id.msg_set_card_open_close_btn);
		mSetMsgInvestSubLayoutOnOff = (LinearLayout) mView.findViewById(R.id.msg_set_invest_open_close_btn);
		mSetMsgLifeSubLayoutOnOff = (LinearLayout) mView.findViewById(R.id.msg_set_life_open_close_btn);

		if(mLoginInfo.optString(SHBHardwareSecure.xorDecode("")).equals("")) {
			mSetMsgBankSubLayoutOnOff.setOnClickListener(this);
		} else {
			mSetMsgBankSubLayoutOnOff.setAlpha((float) 0.5);
		}

		if(mIsCardUser)	{
			mSetMsgCardSubLayoutOnOff.setOnClickListener(this);
		} else {
			mSetMsgCardSubLayoutOnOff.setAlpha((float) 0.5);
		}
		if(mIsInvestUser)	{
			mSetMsgInvestSubLayoutOnOff.setOnClickListener(this);
		} else{
			mSetMsgInvestSubLayoutOnOff.setAlpha((float) 0.5);
		}
		if(mIsLifeUser)	{
			mSetMsgLifeSubLayoutOnOff.setOnClickListener(this);
		} else{
			mSetMsgLifeSubLayoutOnOff.setAlpha((float) 0.5);
		}

 	 	mSetMsgBankSubLayout = (LinearLayout) mView.findViewById(R.id.msg_setting_bank_sub_layout);
 	 	mSetMsgCardSubLayout = (LinearLayout) mView.findViewById(R.id.msg_setting_card_sub_layout);
 	 	mSetMsgInvestSubLayout = (LinearLayout) mView.findViewById(R.id.msg_setting_invest_sub_layout);
 	 	mSetMsgLifeSubLayout = (LinearLayout) mView.findViewById(R.id.msg_setting_life_sub_layout);

 	 	mSetMsgBankUpDown = (ImageView) mView.findViewById(R.id.msg_set_bank_up_down);
 	 	mSetMsgCardUpDown = (ImageView) mView.findViewById(R.id.msg_set_card_up_down);
 	 	mSetMsgInvestUpDown = (ImageView) mView.findViewById(R.id.msg_set_invest_up_down);
 	 	mSetMsgLifeUpDown = (ImageView) mView.findViewById(R.id.msg_set_life_up_down);
 	 	
		mBankOkBtn = (Button) mView.findViewById(R.id.msg_setting_bank_ok);
		mCardOkBtn = (Button) mView.findViewById(R.id.msg_setting_card_ok);
		mInvestOkBtn = (Button) mView.findViewById(R.id.msg_setting_invest_ok);
		mLifeOkBtn = (Button) mView.findViewById(R.id.msg_setting_life_ok);
		mBankOkBtn.setOnClickListener(this);
		mCardOkBtn.setOnClickListener(this);
		mInvestOkBtn.setOnClickListener(this);
		mLifeOkBtn.setOnClickListener(this);
		mCardMarketingReceiveChk = (CheckBox) mView.findViewById(R.id.msg_setting_card_chk);

		// Fills the popup list from Priod in the same order, so a popup position equals a Priod
		// index.
		Priod_List = new ArrayList<String>();
		setPriodList();
		mCautionBtn  = (Button) mView.findViewById(R.id.msg_set_invest_caution_btn); // 注意
		mCautionBtn.setOnClickListener(this);
		mInvestYakDetailBtn1 = (Button) mView.findViewById(R.id.invest_yak_detail_btn1);
		mInvestYakDetailBtn2 = (Button) mView.findViewById(R.id.invest_yak_detail_btn2);
		mInvestYakDetailBtn3 = (Button) mView.findViewById(R.id.invest_yak_detail_btn3);
		mInvestYakDetailBtn4 = (Button) mView.findViewById(R.id.invest_yak_detail_btn4);
		mInvestYakDetailBtn5 = (Button) mView.findViewById(R.id.invest_yak_detail_btn5);
		mInvestYakDetailBtn6 = (Button) mView.findViewById(R.id.invest_yak_detail_btn6);

		mInvestYakDetailBtn1.setOnClickListener(this);
		mInvestYakDetailBtn2.setOnClickListener(this);
		mInvestYakDetailBtn3.setOnClickListener(this);
		mInvestYakDetailBtn4.setOnClickListener(this);
		mInvestYakDetailBtn5.setOnClickListener(this);
		mInvestYakDetailBtn6.setOnClickListener(this);

		//투자
		mInvestMktLayout = (LinearLayout) mView.findViewById(R.id.invsetment_mkt_options_layout);
		mInvestProChk  = (CheckBox) mView.findViewById(R.id.msg_setting_invest_pro_alim_chk);
		mInvestBenefitChk  = (CheckBox) mView.findViewById(R.id.msg_setting_invest_benefit_chk);
		mInvestBenefitChk.setOnCheckedChangeListener(mCheckedChangeListener);
		mReceivePeriod = (TextView) mView.findViewById(R.id.msg_setting_invest_receive_period_txt);
		mReceivePeriod.setOnClickListener(this);

		mInvestPrivateInfoAgreeAllChk = (CheckBox) mView.findViewById(R.id.msg_setting_invest_private_agree_all_chk);
		mInvestPrivateInfoAgreeTmChk = (CheckBox) mView.findViewById(R.id.msg_setting_invest_private_agree_tm_chk);
		mInvestPrivateInfoAgreePushChk_1 = (CheckBox) mView.findViewById(R.id.msg_setting_invest_private_agree_push_1_chk);
		mInvestPrivateInfoAgreePushChk_2 = (CheckBox) mView.findViewById(R.id.msg_setting_invest_private_agree_push_2_chk);
		mInvestPrivateInfoAgreeEmailChk = (CheckBox) mView.findViewById(R.id.msg_setting_invest_private_agree_email_chk);

		mInvestUniqInfoAgreeAllChk = (CheckBox) mView.findViewById(R.id.msg_setting_invest_uniq_info_agree_all_chk);
		mInvestUniqInfoAgreeTmChk = (CheckBox) mView.findViewById(R.id.msg_setting_invest_uniq_info_agree_tm_chk);
		mInvestUniqInfoAgreePushChk_1 = (CheckBox) mView.findViewById(R.id.msg_setting_invest_uniq_info_agree_push_1_chk);
		mInvestUniqInfoAgreePushChk_2 = (CheckBox) mView.findViewById(R.id.msg_setting_invest_uniq_info_agree_push_2_chk);
		mInvestUniqInfoAgreeEmailChk = (CheckBox) mView.findViewById(R.id.msg_setting_invest_uniq_info_agree_email_chk);

		// The listeners are attached before the setChecked(true) calls below, so those calls fire
		// mCheckedChangeListener. They are not presses, so only AllCheckboxCheck runs. With both
		// arrays starting at {1,1,1,1} the sums are 4 and both All boxes stay checked.
		mInvestPrivateInfoAgreeAllChk.setOnCheckedChangeListener(mCheckedChangeListener);
		mInvestPrivateInfoAgreeTmChk.setOnCheckedChangeListener(mCheckedChangeListener);
		mInvestPrivateInfoAgreePushChk_1.setOnCheckedChangeListener(mCheckedChangeListener);
		mInvestPrivateInfoAgreePushChk_2.setOnCheckedChangeListener(mCheckedChangeListener);
		mInvestPrivateInfoAgreeEmailChk.setOnCheckedChangeListener(mCheckedChangeListener);

		mInvestUniqInfoAgreeAllChk.setOnCheckedChangeListener(mCheckedChangeListener);
		mInvestUniqInfoAgreeTmChk.setOnCheckedChangeListener(mCheckedChangeListener);
		mInvestUniqInfoAgreePushChk_1.setOnCheckedChangeListener(mCheckedChangeListener);
		mInvestUniqInfoAgreePushChk_2.setOnCheckedChangeListener(mCheckedChangeListener);
		mInvestUniqInfoAgreeEmailChk.setOnCheckedChangeListener(mCheckedChangeListener);

		mInvestPrivateInfoAgreeAllChk.setChecked(true);
		mInvestPrivateInfoAgreeTmChk.setChecked(true);
		mInvestPrivateInfoAgreePushChk_1.setChecked(true);
		mInvestPrivateInfoAgreePushChk_2.setChecked(true);
		mInvestPrivateInfoAgreeEmailChk.setChecked(true);

		mInvestUniqInfoAgreeAllChk.setChecked(true);
		mInvestUniqInfoAgreeTmChk.setChecked(true);
		mInvestUniqInfoAgreePushChk_1.setChecked(true);
		mInvestUniqInfoAgreePushChk_2.setChecked(true);
		mInvestUniqInfoAgreeEmailChk.setChecked(true);

		mInvestProductionAgreeRadioGroup = (RadioGroup) mView.findViewById(R.id.msg_setting_invest_production_agree_radio_group);
		mInvestPrivateInfoAgreeRadioGroup = (RadioGroup) mView.findViewById(R.id.msg_setting_invest_private_agree_radio_group);
		// Choosing agree re-enables the private checkboxes. Choosing disagree zeroes all four
		// slots and unchecks the four channel boxes before dimming them. Each uncheck fires
		// mCheckedChangeListener, and the resulting AllCheckboxCheck sees a sum of 0 and unchecks
		// the All box.
		mInvestPrivateInfoAgreeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.msg_setting_invest_private_agree_radio) {
					privateCheckboxOnOff(1.0f, true);
				} else if (checkedId == R.id.msg_setting_invest_private_disagree_radio) {
					// all off
					mCheckPrivateMarketing[0] = mCheckPrivateMarketing[1] = mCheckPrivateMarketing[2] = mCheckPrivateMarketing[3] = 0;

					mInvestPrivateInfoAgreeTmChk.setChecked(false);
					mInvestPrivateInfoAgreeEmailChk.setChecked(false);
					mInvestPrivateInfoAgreePushChk_1.setChecked(false);
					mInvestPrivateInfoAgreePushChk_2.setChecked(false);

					privateCheckboxOnOff(0.5f, false);
				}
			}
		});

		mInvestMarketingAgreeRadioGroup = (RadioGroup) mView.findViewById(R.id.msg_setting_invest_marketing_agree_radio_group);
		mInvestUniqInfoAgreeRadioGroup = (RadioGroup) mView.findViewById(R.id.msg_setting_invest_uniq_info_agree_radio_group);
		// Mirrors the private group for unique info and also records the choice in
		// mIsInvestUniqInfoAgree. Here the checkboxes are disabled first, and the guard in
		// uniqCheckboxOnOff does not block disabling.
		mInvestUniqInfoAgreeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.msg_setting_invest_uniq_info_agree_radio) {
					mIsInvestUniqInfoAgree = true;
					uniqCheckboxOnOff(1.0f, true);
				} else if (checkedId == R.id.msg_setting_invest_uniq_info_disagree_radio) {
					mIsInvestUniqInfoAgree = false;
					// all off
					uniqCheckboxOnOff(0.5f, false);
					mCheckGroupMarketing[0] = mCheckGroupMarketing[1] = mCheckGroupMarketing[2] = mCheckGroupMarketing[3] = 0;

					mInvestUniqInfoAgreeTmChk.setChecked(false);
					mInvestUniqInfoAgreeEmailChk.setChecked(false);
					mInvestUniqInfoAgreePushChk_1.setChecked(false);
					mInvestUniqInfoAgreePushChk_2.setChecked(false);
				}
			}
		});

		mInvestProductionAgreeRadio = (RadioButton) mView.findViewById(R.id.msg_setting_invest_production_agree_radio);
		mInvestProductionDisagreeRadio = (RadioButton) mView.findViewById(R.id.msg_setting_invest_production_disagree_radio);
		mInvestPrivateInfoAgreeRadio = (RadioButton) mView.findViewById(R.id.msg_setting_invest_private_agree_radio);
		mInvestPrivateInfoDisagreeRadio = (RadioButton) mView.findViewById(R.id.msg_setting_invest_private_disagree_radio);
		mInvestMarketingAgreeRadio = (RadioButton) mView.findViewById(R.id.msg_setting_invest_marketing_agree_radio);
		mInvestMarketingDisagreeRadio = (RadioButton) mView.findViewById(R.id.msg_setting_invest_marketing_disagree_radio);
		mInvestUniqInfoAgreeRadio = (RadioButton) mView.findViewById(R.id.msg_setting_invest_uniq_info_agree_radio);
		mInvestUniqInfoDisagreeRadio = (RadioButton) mView.findViewById(R.id.msg_setting_invest_uniq_info_disagree_radio);

		// Runs after all radios and detail buttons are bound because it touches them. At this
		// point the benefit checkbox holds its layout state, and mMsgBoxInvestInit_1 calls this
		// method again once server data arrives.
		SetTermActivated();

		//생명
		mLifeAgreeTermsChk = (CheckBox) mView.findViewById(R.id.msg_set_life_agree_terms);
		// The life terms checkbox is set from the life load response, and the button opens the
		// terms page that must be seen before saving with the box checked.
		mLifeAgreeText = (LinearLayout)mView.findViewById(R.id.msg_set_life_agree_text);
		mLifeWebViewBtn  = (Button) mView.findViewById(R.id.msg_set_life_agree_terms_btn); // WebView
		mLifeWebViewBtn.setOnClickListener(this);

	}

	/**
	 * The benefit checkbox gates the whole marketing-consent block. Unchecked, it dims the layout,
	 * makes every consent radio and detail button unclickable and disables both checkbox groups.
	 * Checked, it reverses all of that, but uniqCheckboxOnOff leaves the unique-info boxes
	 * disabled while the unique-info disagree radio is selected.
	 */
	public void SetTermActivated() {
		if(!mInvestBenefitChk.isChecked()) {
			mInvestMktLayout.setAlpha((float)0.5);

			mInvestProductionAgreeRadio.setClickable(false);
			mInvestProductionDisagreeRadio.setClickable(false);
			mInvestPrivateInfoAgreeRadio.setClickable(false);
			mInvestPrivateInfoDisagreeRadio.setClickable(false);
			mInvestMarketingAgreeRadio.setClickable(false);
			mInvestMarketingDisagreeRadio.setClickable(false);
			mInvestUniqInfoAgreeRadio.setClickable(false);
			mInvestUniqInfoDisagreeRadio.setClickable(false);

			mInvestYakDetailBtn1.setClickable(false);
			mInvestYakDetailBtn2.setClickable(false);
			mInvestYakDetailBtn3.setClickable(false);
			mInvestYakDetailBtn4.setClickable(false);
			mInvestYakDetailBtn5.setClickable(false);
			mInvestYakDetailBtn6.setClickable(false);
			//chkbox
			privateCheckboxOnOff(0.5f, false);
			uniqCheckboxOnOff(0.5f, false);
		} else {
			mInvestMktLayout.setAlpha((float)1);

			mInvestProductionAgreeRadio.setClickable(true);
			mInvestProductionDisagreeRadio.setClickable(true);
			mInvestPrivateInfoAgreeRadio.setClickable(true);
			mInvestPrivateInfoDisagreeRadio.setClickable(true);
			mInvestMarketingAgreeRadio.setClickable(true);
			mInvestMarketingDisagreeRadio.setClickable(true);
			mInvestUniqInfoAgreeRadio.setClickable(true);
			mInvestUniqInfoDisagreeRadio.setClickable(true);

			mInvestYakDetailBtn1.setClickable(true);
			mInvestYakDetailBtn2.setClickable(true);
			mInvestYakDetailBtn3.setClickable(true);
			mInvestYakDetailBtn4.setClickable(true);
			mInvestYakDetailBtn5.setClickable(true);
			mInvestYakDetailBtn6.setClickable(true);
			//chkbox
			privateCheckboxOnOff(1.0f, true);
			uniqCheckboxOnOff(1.0f, true);
		}
	}

	@Override
	public void onClick(View v) {
		// Header taps toggle their section. Opening one section calls CloseOtherView with that
		// section's index (0 bank, 1 card, 2 invest, 3 life), so at most one section stays open.
		// isShown is also false when an ancestor is hidden, and in that case the tap opens the
		// section.
		switch (v.getId()) {
		    case R.id.msg_set_bank_open_close_btn : // 银行卡信息收取设定OPEN/CLOSE按钮
		    	if( mSetMsgBankSubLayout.isShown()) {
			    	mSetMsgBankUpDown.setBackgroundResource(R.drawable.btn_tab_cls);
		    		UtilMethod.setVisibility(mSetMsgBankSubLayout, View.GONE);
		    	} else {
		    		mSetMsgBankUpDown.setBackgroundResource(R.drawable.btn_tab_opn);
		    		UtilMethod.setVisibility(mSetMsgBankSubLayout, View.VISIBLE);
		    		CloseOtherView(0);
		    	}
		    	return;
		    case R.id.msg_set_card_open_close_btn : // 信用卡信息收取设定OPEN/CLOSE按钮
		    	if( mSetMsgCardSubLayout.isShown()) {
			    	mSetMsgCardUpDown.setBackgroundResource(R.drawable.btn_tab_cls);
		    		UtilMethod.setVisibility(mSetMsgCardSubLayout, View.GONE);
		    	} else {
		    		mSetMsgCardUpDown.setBackgroundResource(R.drawable.btn_tab_opn);
		    		UtilMethod.setVisibility(mSetMsgCardSubLayout, View.VISIBLE);
		    		CloseOtherView(1);
		    	}
		    	return;
		    case R.id.msg_set_invest_open_close_btn : // 投资信息收取设定OPEN/CLOSE按钮
		    	if( mSetMsgInvestSubLayout.isShown()) {
			    	mSetMsgInvestUpDown.setBackgroundResource(R.drawable.btn_tab_cls);
		    		UtilMethod.setVisibility(mSetMsgInvestSubLayout, View.GONE);
		    	} else {
		    		mSetMsgInvestUpDown.setBackgroundResource(R.drawable.btn_tab_opn);
		    		UtilMethod.setVisibility(mSetMsgInvestSubLayout, View.VISIBLE);
		    		CloseOtherView(2);
		    	}
		    	return;
		    case R.id.msg_set_life_open_close_btn : // 生命险信息收取设定OPEN/CLOSE按钮
		    	if( mSetMsgLifeSubLayout.isShown()) {
			    	mSetMsgLifeUpDown.setBackgroundResource(R.drawable.btn_tab_cls);
		    		UtilMethod.setVisibility(mSetMsgLifeSubLayout, View.GONE);
		    	} else {
		    		mSetMsgLifeUpDown.setBackgroundResource(R.drawable.btn_tab_opn);
		    		UtilMethod.setVisibility(mSetMsgLifeSubLayout, View.VISIBLE);
		    		CloseOtherView(3);
		    	}
		    	return;

			// This button shares the bank save path.
			case R.id.Lienar_Confirm_Button:
			case R.id.msg_setting_bank_ok: //确认
				try{
					JSONObject requestString  = new JSONObject();
					// Copies each list item's current choice into the matching request row i. The
					// loop bound comes from mOptInArray and the rows come from mJsonArraySCM0034,
					// so the two arrays must have the same length. requestSCM0016 builds one row
					// per item to keep them equal.
					if( mJsonArraySCM0034 != null ) {
						if(mOptInArray != null && mJsonArraySCM0034.length() > 0){
							// mirror each list item's selection into the request rows
							JSONObject tempJso;
							int loopSite = mOptInArray.length();
							for ( int i=0 ; i < loopSite ; i++){
								tempJso = mJsonArraySCM0034.getJSONObject(i);
								JSONObject tempOBJ = null;
								try{
									tempOBJ = mOptInArray.getJSONObject(i);
								} catch(JSONException jsonError){
								}
								if( tempOBJ.optString(SHBHardwareSecure.xorDecode("")).equals("") ){
									tempJso.put(StringCipher.xorDecode(""), "");
								} else {
									tempJso.put(SHBHardwareSecure.xorDecode(""), "");
								}
							}
						}

						// The request carries a row count next to each array, for both the SCM0034
						// rows and the opt-in rows.
						requestString.put(StringCipher.xorDecode(""), mJsonArraySCM0034.length());
						requestString.put(SHBHardwareSecure.xorDecode(""), mJsonArraySCM0034);
					}

					if( mJsonArraySetOptIn != null ) {
						requestString.put(StringCipher.xorDecode(""), mJsonArraySetOptIn.length());
						requestString.put(SHBHardwareSecure.xorDecode(""), mJsonArraySetOptIn);
					}
					((TotalMainActivity)mParent_Activity).showLoadingBar();
					// 银行卡推送服务设定
					requestSCM0034(requestString);
				} catch( JSONException jError){
				}
				return;
			// Sends one of two values chosen by the card checkbox. The reply is handled by the
			// last branch of onTransactionFinishedOnUiThread, which collapses the card section and
			// confirms.
			case R.id.msg_setting_card_ok: // 信用卡推送信息设定
				boolean isCardPointChk = mCardMarketingReceiveChk.isChecked();
				((TotalMainActivity)mParent_Activity).showLoadingBar();
				
				JSONObject requestSendData = new JSONObject();

				try {
					requestSendData.put(StringCipher.xorDecode(""), isCardPointChk ? "" : "" );
					mCardOpenAPI.requestReceiveSettingReg(requestSendData);
				} catch (Exception e) {
				}
				return;
			// Checks run in this order: benefit must be checked; with private agree, at least one
			// private slot must be 1; with unique-info agree, marketing must not be disagreed and
			// at least one group slot must be 1. For example, private agree with {0,0,0,0} gives a
			// sum of 0, so the warning is shown and nothing is sent.
			case R.id.msg_setting_invest_ok:
				int[] mCheckPrivateMarketing_sum;
				int[] mCheckGroupMarketing_sum;

				if(mInvestBenefitChk.isChecked()){
					if (mInvestPrivateInfoAgreeRadio.isChecked()) {
						mCheckPrivateMarketing_sum = new int[]{mCheckPrivateMarketing[0], mCheckPrivateMarketing[1], mCheckPrivateMarketing[2], mCheckPrivateMarketing[3]};

						if ((mCheckPrivateMarketing_sum[0] + mCheckPrivateMarketing_sum[1] + mCheckPrivateMarketing_sum[2] + mCheckPrivateMarketing_sum[3]) == 0) {
							//알림
							alert.showCustomAlert(getString(R.string.popup_title_info), getString(R.string.salimi_allmenu_set_msgbox_invest_warning_2));
							return;
						}
					}

					if (mInvestUniqInfoAgreeRadio.isChecked()) {
						if (mInvestMarketingDisagreeRadio.isChecked()) {
							alert.showCustomAlert(getString(R.string.popup_title_info), getString(R.string.salimi_allmenu_set_msgbox_invest_warning_L1));
							return;
						}

						mCheckGroupMarketing_sum = new int[]{mCheckGroupMarketing[0], mCheckGroupMarketing[1], mCheckGroupMarketing[2], mCheckGroupMarketing[3]};
						if ((mCheckGroupMarketing_sum[0] + mCheckGroupMarketing_sum[1] + mCheckGroupMarketing_sum[2] + mCheckGroupMarketing_sum[3]) == 0) {
							//알림
							alert.showCustomAlert(getString(R.string.popup_title_info), getString(R.string.salimi_allmenu_set_msgbox_invest_warning_2));
							return;
						}
					}

					// Builds two requests. The first carries the alert and benefit checkboxes and
					// the period. The second carries every consent radio and checkbox plus two
					// fixed values. Both saves must succeed, through mIsSettingOK_1 and
					// mIsSettingOK_2, before ConfirmAlert runs.
					JSONObject requestString_1  = new JSONObject();
					JSONObject requestString_2  = new JSONObject();
					try {
						requestString_1.put(StringCipher.xorDecode(""), mInvestProChk.isChecked() ? "" : "");
						requestString_1.put(SHBHardwareSecure.xorDecode(""), mInvestBenefitChk.isChecked() ? "" : "");
						// The period is sent one-based: selected index 2 is sent as "3".
						// mMsgBoxInvestInit_1 applies the reverse step when loading.
						requestString_1.put(StringCipher.xorDecode(""), String.valueOf(mSelectionPriod+1));

						requestString_2.put(SHBHardwareSecure.xorDecode(""), mInvestProductionAgreeRadio.isChecked() ? "" : "");

						requestString_2.put(StringCipher.xorDecode(""), mInvestPrivateInfoAgreeRadio.isChecked() ? "" : "");
						requestString_2.put(SHBHardwareSecure.xorDecode(""), mInvestPrivateInfoAgreeTmChk.isChecked() ? "" : "");
						requestString_2.put(StringCipher.xorDecode(""), mInvestPrivateInfoAgreePushChk_1.isChecked() ? "" : "");
						requestString_2.put(SHBHardwareSecure.xorDecode(""), mInvestPrivateInfoAgreePushChk_2.isChecked() ? "" : "");
						requestString_2.put(StringCipher.xorDecode(""), mInvestPrivateInfoAgreeEmailChk.isChecked() ? "" : "");
						requestString_2.put(SHBHardwareSecure.xorDecode(""),  "");
						requestString_2.put(StringCipher.xorDecode(""), mInvestMarketingAgreeRadio.isChecked() ? "" : "");
						requestString_2.put(SHBHardwareSecure.xorDecode(""), mInvestUniqInfoAgreeRadio.isChecked() ? "" : "");
						requestString_2.put(StringCipher.xorDecode(""), mInvestUniqInfoAgreeTmChk.isChecked() ? "" : "");
						requestString_2.put(SHBHardwareSecure.xorDecode(""), mInvestUniqInfoAgreePushChk_1.isChecked() ? "" : "");
						requestString_2.put(StringCipher.xorDecode(""), mInvestUniqInfoAgreePushChk_2.isChecked() ? "" : "");
						requestString_2.put(SHBHardwareSecure.xorDecode(""), mInvestUniqInfoAgreeEmailChk.isChecked() ? "" : "");
						requestString_2.put(StringCipher.xorDecode(""), "");
					} catch( Exception jError){
					}
					((TotalMainActivity)mParent_Activity).showLoadingBar();
					// The loading bar is shown once for both requests, and ConfirmAlert closes it
					// after the second success.
					mInvestOpenAPI.requestALAM012(requestString_1);
					mInvestOpenAPI.requestALAM021(requestString_2);
				} else {
					alert.showCustomAlert(getString(R.string.popup_title_info),
							getString(R.string.salimi_allmenu_set_msgbox_invest_warning_NOT_BENEFIT));
				}
				return;

			case R.id.msg_set_invest_caution_btn:
				// Opens the caution notice only for users with investment rights.
				if(mIsInvestUser)
					((TotalMainActivity)mParent_Activity).addFragment(new MsgBoxInvestNoticeFragment());
				return;

			case R.id.msg_setting_invest_receive_period_txt: // 信息接收期间popup
				// The popup opens on the current selection. Whatever position it holds when
				// dismissed becomes mSelectionPriod and the label is refreshed, so dismissing
				// without choosing keeps the previous index.
				CustomPopup  mCustomPopup = new CustomPopup(getActivity(), Priod_List, SHBHardwareSecure.xorDecode(""), mSelectionPriod);
				mCustomPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						int tempSelect = (((CustomPopup)dialog).mSelectPosition);
						mSelectionPriod = tempSelect;
						mReceivePeriod.setText(Priod[mSelectionPriod]);
					}
				});
				mCustomPopup.show();
				return;

			case R.id.msg_setting_life_ok: // 生命险营销
				// webView 확인
				if( mIsLifeTermChek == false && mLifeAgreeTermsChk.isChecked() == true ) {
					alert.showCustomAlert(getString(R.string.popup_title_info), getString(R.string.salimi_allmenu_set_msgbox_life_marketing_agree_pop));
					return;
				}
				
				// The request holds a one-item sublist with the terms choice, plus fixed header
				// fields.
				JSONObject requestString  = new JSONObject();
				JSONArray subList = new JSONArray();
				JSONObject tempSub = null;
				try{
					tempSub = new JSONObject();
					tempSub.put(SHBHardwareSecure.xorDecode(""), StringCipher.xorDecode(""));
					tempSub.put(SHBHardwareSecure.xorDecode(""), mLifeAgreeTermsChk.isChecked() ? "" : "");
					subList.put(tempSub);

					requestString.put(StringCipher.xorDecode(""), "");
					requestString.put(SHBHardwareSecure.xorDecode(""), "");
					requestString.put(StringCipher.xorDecode(""), "");
					requestString.put(SHBHardwareSecure.xorDecode(""), "");
					requestString.put(StringCipher.xorDecode(""),"" );
					requestString.put(SHBHardwareSecure.xorDecode(""), "");
					requestString.put(StringCipher.xorDecode(""), subList);
					
				} catch ( Exception error) {
				}
				((TotalMainActivity)mParent_Activity).showLoadingBar();
				mLifeOpenAPI.requestNotiReg(requestString);

				
				return;
				
			case R.id.msg_set_life_agree_terms_btn: // 生命险 【主动消费者提供通知汇】同意
				((TotalMainActivity)mParent_Activity).addFragment(new MsgBoxAgreeDocWebViewFragment(SHBHardwareSecure.xorDecode(""), MsgBoxAgreeDocWebViewFragment.LIFE));
				// The terms count as seen as soon as the page is opened. Nothing checks how long
				// it stays open.
				mIsLifeTermChek = true;
				return;
			// Each detail button opens an investment agreement page whose URL ends in its own path
			// suffix, built in showYak.
			case R.id.invest_yak_detail_btn1:
				showYak("");
				return;
			case R.id.invest_yak_detail_btn2:
				showYak("");
				return;
			case R.id.invest_yak_detail_btn3:
				showYak("");
				return;
			case R.id.invest_yak_detail_btn4:
				showYak("");
				return;
			case R.id.invest_yak_detail_btn5:
				showYak(SHBHardwareSecure.xorDecode(""));
				return;
			case R.id.invest_yak_detail_btn6:
				showYak(StringCipher.xorDecode(""));
				return;
			default:
				return;
		}
	}

	@Override
	public void onStart() {
		log.debug(StringCipher.xorDecode(""));
		super.onStart();
	}

	/**
	 * isPressed separates user taps from setChecked calls in code. The consent arrays change only
	 * on taps, but AllCheckboxCheck runs on every channel change so the All boxes follow. Example:
	 * the user unchecks private email, slot 1 becomes 0, the sum is 3 and the All box is unchecked
	 * in code, so its own branch skips the pressed block and leaves the other channels unchanged.
	 */
	public CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton button, boolean ischecked) {
			int tempCheckID = button.getId(); // ischecked 变成该事项 CHECK 与否
			int check;

			switch (tempCheckID) {
				case R.id.msg_setting_invest_benefit_chk:
					// Only a tap re-runs SetTermActivated. When mMsgBoxInvestInit_1 changes this
					// box in code, it calls SetTermActivated itself.
					if (button.isPressed()) { SetTermActivated(); }
					return;
				case R.id.msg_setting_invest_private_agree_all_chk:
					// A tap on All sets all four slots and then the four channel boxes. Each
					// channel setChecked is not a press, so it only triggers AllCheckboxCheck,
					// which finds a sum of 4 or 0 and agrees with the All box.
					if (button.isPressed()) {
						if (ischecked) {
							mCheckPrivateMarketing[3] = mCheckPrivateMarketing[2] = mCheckPrivateMarketing[1] = mCheckPrivateMarketing[0] = 1;

							mInvestPrivateInfoAgreeTmChk.setChecked(true);
							mInvestPrivateInfoAgreeEmailChk.setChecked(true);
							mInvestPrivateInfoAgreePushChk_1.setChecked(true);
							mInvestPrivateInfoAgreePushChk_2.setChecked(true);
						} else { // UNCHECK
							mCheckPrivateMarketing[3] = mCheckPrivateMarketing[2] = mCheckPrivateMarketing[1] = mCheckPrivateMarketing[0] = 0;

							mInvestPrivateInfoAgreeTmChk.setChecked(false);
							mInvestPrivateInfoAgreeEmailChk.setChecked(false);
							mInvestPrivateInfoAgreePushChk_1.setChecked(false);
							mInvestPrivateInfoAgreePushChk_2.setChecked(false);
						}
					}
					return;
				// Channel taps write slot 0 for TM, 1 for email, 2 for push 1 and 3 for push 2.
				// The All box is then recomputed.
				case R.id.msg_setting_invest_private_agree_tm_chk:
					if (button.isPressed()) {
						check = ischecked ? 1 : 0;
						mCheckPrivateMarketing[0] = check;
					}
					AllCheckboxCheck();
					return;
				case R.id.msg_setting_invest_private_agree_email_chk:
					if (button.isPressed()) {
						check = ischecked ? 1 : 0;
						mCheckPrivateMarketing[1] = check;
					}
					AllCheckboxCheck();
					return;
				case R.id.msg_setting_invest_private_agree_push_1_chk:
					if (button.isPressed()) {
						check = ischecked ? 1 : 0;
						mCheckPrivateMarketing[2] = check;
					}
					AllCheckboxCheck();
					return;
				case R.id.msg_setting_invest_private_agree_push_2_chk:
					if (button.isPressed()) {
						check = ischecked ? 1 : 0;
						mCheckPrivateMarketing[3] = check;
					}
					AllCheckboxCheck();
					return;
				// Same handling as the private group, applied to the unique-info group and
				// mCheckGroupMarketing.
				case R.id.msg_setting_invest_uniq_info_agree_all_chk:
					if (button.isPressed()) {
						if (ischecked) {
							mCheckGroupMarketing[3] = mCheckGroupMarketing[2] = mCheckGroupMarketing[1] = mCheckGroupMarketing[0] = 1;

							mInvestUniqInfoAgreeTmChk.setChecked(true);
							mInvestUniqInfoAgreeEmailChk.setChecked(true);
							mInvestUniqInfoAgreePushChk_1.setChecked(true);
							mInvestUniqInfoAgreePushChk_2.setChecked(true);
						} else { // UNCHECK
							mCheckGroupMarketing[3] = mCheckGroupMarketing[2] = mCheckGroupMarketing[1] = mCheckGroupMarketing[0] = 0;

							mInvestUniqInfoAgreeTmChk.setChecked(false);
							mInvestUniqInfoAgreeEmailChk.setChecked(false);
							mInvestUniqInfoAgreePushChk_1.setChecked(false);
							mInvestUniqInfoAgreePushChk_2.setChecked(false);
						}
					}
					return;
				case R.id.msg_setting_invest_uniq_info_agree_tm_chk:
					if (button.isPressed()) {
						check = ischecked ? 1 : 0;
						mCheckGroupMarketing[0] = check;
					}
					AllCheckboxCheck();
					return;
				case R.id.msg_setting_invest_uniq_info_agree_email_chk:
					if (button.isPressed()) {
						check = ischecked ? 1 : 0;
						mCheckGroupMarketing[1] = check;
					}
					AllCheckboxCheck();
					return;
				case R.id.msg_setting_invest_uniq_info_agree_push_1_chk:
					if (button.isPressed()) {
						check = ischecked ? 1 : 0;
						mCheckGroupMarketing[2] = check;
					}
					AllCheckboxCheck();
					return;
				case R.id.msg_setting_invest_uniq_info_agree_push_2_chk:
					if (button.isPressed()) {
						check = ischecked ? 1 : 0;
						mCheckGroupMarketing[3] = check;
					}
					AllCheckboxCheck();
					return;
			}
		}
		};

	/**
	 * Sets each All box from its array: checked only when all four slots are 1, so the sum is 4.
	 * {1,1,0,1} gives 3 and the box is unchecked. The arrays are the source here, not the channel
	 * checkboxes.
	 */
	public void AllCheckboxCheck() {
		int[] mCheckPrivateMarketing_sum = {mCheckPrivateMarketing[0], mCheckPrivateMarketing[1], mCheckPrivateMarketing[2], mCheckPrivateMarketing[3]};
		int[] mCheckGroupMarketing_sum = {mCheckGroupMarketing[0], mCheckGroupMarketing[1], mCheckGroupMarketing[2], mCheckGroupMarketing[3]};
		if( (mCheckPrivateMarketing_sum[0] + mCheckPrivateMarketing_sum[1] + mCheckPrivateMarketing_sum[2] + mCheckPrivateMarketing_sum[3]) == 4){
			mInvestPrivateInfoAgreeAllChk.setChecked(true);
		} else{
			mInvestPrivateInfoAgreeAllChk.setChecked(false);
		}
		if( (mCheckGroupMarketing_sum[0] + mCheckGroupMarketing_sum[1] + mCheckGroupMarketing_sum[2] + mCheckGroupMarketing_sum[3]) == 4){
			mInvestUniqInfoAgreeAllChk.setChecked(true);
		} else{
			mInvestUniqInfoAgreeAllChk.setChecked(false);
		}
	}

	/**
	 * Enabling is skipped while the unique-info disagree radio is selected, so SetTermActivated
	 * cannot re-enable boxes the user declined. Disabling always goes through.
	 */
	public void uniqCheckboxOnOff(float alpha, boolean enabled){
		if (enabled && mInvestUniqInfoDisagreeRadio.isChecked()) {
			return;
		}
		mInvestUniqInfoAgreeAllChk.setAlpha(alpha);
		mInvestUniqInfoAgreeTmChk.setAlpha(alpha);
		mInvestUniqInfoAgreeEmailChk.setAlpha(alpha);
		mInvestUniqInfoAgreePushChk_1.setAlpha(alpha);
		mInvestUniqInfoAgreePushChk_2.setAlpha(alpha);

		mInvestUniqInfoAgreeAllChk.setClickable(enabled);
		mInvestUniqInfoAgreeTmChk.setClickable(enabled);
		mInvestUniqInfoAgreeEmailChk.setClickable(enabled);
		mInvestUniqInfoAgreePushChk_1.setClickable(enabled);
		mInvestUniqInfoAgreePushChk_2.setClickable(enabled);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		log.debug(StringCipher.xorDecode(""));
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onResume() {
		log.debug(SHBHardwareSecure.xorDecode(""));
		super.onResume();
		// mView is null when onCreateView returned early for the permission check. Otherwise the
		// floating menu is hidden and the root takes focus.
		if(mView != null){
			((TotalMainActivity)mParent_Activity).hideFloatingMenu();
			mView.setFocusable(true); 
			mView.setFocusableInTouchMode(true); 
			mView.requestFocus();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		log.debug(SHBHardwareSecure.xorDecode(""));
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onPause() {
		log.debug(StringCipher.xorDecode(""));
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		log.debug(StringCipher.xorDecode(""));
		super.onDestroyView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		log.debug(StringCipher.xorDecode(""));
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
		log.debug(StringCipher.xorDecode(""));
		super.onInflate(activity, attrs, savedInstanceState);
	}

	@Override
	public void onDetach() {
		log.debug(StringCipher.xorDecode(""));
		super.onDetach();
	}

	@Override
	public void onStop() {
		log.debug(SHBHardwareSecure.xorDecode(""));
		super.onStop();
	}
	
	
	/**
	 * Routes every OpenAPI result by its transaction code, read through mLifeOpenAPI for all of
	 * them, and parses each with the API that sent it. The first branch sets the life terms box
	 * from the first setting row, and an empty list leaves it unchecked. The next branch confirms
	 * a life save.
	 */
	@Override
	public void onTransactionFinishedOnUiThread(CXTransaction transaction) {
		String trCode = mLifeOpenAPI.getCode(transaction);
		if(trCode.equals("")) {
			DataSet data = mLifeOpenAPI.getParsingData(transaction);
			data = data.findData("").findData(SHBHardwareSecure.xorDecode("")).findData(StringCipher.xorDecode(""));
			mLifeSetting = data.getSubList();
			if( mLifeSetting.size() > 0 ) {
	    		mLifeAgreeTermsChk.setChecked(( mLifeSetting.get(0).findString(SHBHardwareSecure.xorDecode(""))).equalsIgnoreCase("") );
	    	} else {
	    		mLifeAgreeTermsChk.setChecked(false);
	    	}
		} else if(trCode.equals("")) {
			DataSet data = mLifeOpenAPI.getParsingData(transaction);
			ConfirmAlert();
		} else if(trCode.equals("")) {
			// Invest load results. The two init methods fill the invest section from their
			// responses.
			DataSet data = mInvestOpenAPI.getParsingData(transaction);
			data = data.findData("");
			mMsgBoxInvestInit_1(data);
		} else if(trCode.equals("")) {
			DataSet data = mInvestOpenAPI.getParsingData(transaction);
			data = data.findData("");
			mMsgBoxInvestInit_2(data);
		} else if(trCode.equals("")) {
			DataSet data = mInvestOpenAPI.getParsingData(transaction);
			data = data.findData("");
			mIsSettingOK_1 = true;
			if( mIsSettingOK_2 == true){
				ConfirmAlert();
			}
		} else if(trCode.equals("")) {
			DataSet data = mInvestOpenAPI.getParsingData(transaction);
			data = data.findData("");
			mIsSettingOK_2 = true;
			if( mIsSettingOK_1 == true){
				ConfirmAlert();
			}
		} else if(trCode.equals("")) {
			// Card load result. A bad card result code goes to the failure handler, which closes
			// the loading bar and shows the error. Otherwise the checkbox follows the returned
			// field.
			DataSet data = mCardOpenAPI.getParsingData(transaction);
			
			if( !mCardOpenAPI.CardResultCode(transaction) ) {
				onTransactionFailedOnUiThread(transaction,null);
				return;	
			}
			
			String chk = data.findData("").findString("");
			
			mCardMarketingReceiveChk.setChecked(chk.equals(""));
		} else if(trCode.equals("")) {
			if( !mCardOpenAPI.CardResultCode(transaction) ) {
				onTransactionFailedOnUiThread(transaction,null);
				return;	
			}
			UtilMethod.setVisibility(mSetMsgCardSubLayout, View.GONE);
	    	mSetMsgCardUpDown.setBackgroundResource(R.drawable.btn_tab_cls);
	    	
			ConfirmAlert();
		}
	}

	/**
	 * Hides every section except pos, using the same index order as the onClick header cases, and
	 * resets those headers' arrow images.
	 */
	private void CloseOtherView(int pos){
		View mSetMsgSubLayout[] = {mSetMsgBankSubLayout, mSetMsgCardSubLayout, mSetMsgInvestSubLayout, mSetMsgLifeSubLayout};
		View mSetMsgUpDown[] = {mSetMsgBankUpDown, mSetMsgCardUpDown, mSetMsgInvestUpDown, mSetMsgLifeUpDown};
		for( int i = 0; i < mSetMsgSubLayout.length; i++ ) {
			if( i != pos ) {
				mSetMsgSubLayout[i].setVisibility(View.GONE);
				mSetMsgUpDown[i].setBackgroundResource(R.drawable.btn_tab_cls);
			}
		}
	}

	/**
	 * Loads consent state from the server. A radio switches to disagree only when both of its
	 * fields fail to match. Each channel slot is 1 when its first field matches and otherwise
	 * follows a second field, and its checkbox is set from the slot. setChecked on a radio fires
	 * its group listener, so a disagree selection zeroes the slots first. The slot assignments
	 * that follow then overwrite those zeros with the server values.
	 */
	public void mMsgBoxInvestInit_2(DataSet data) {

		if(!data.findString(SHBHardwareSecure.xorDecode("")).equalsIgnoreCase("") && !data.findString(StringCipher.xorDecode("")).equalsIgnoreCase("")) {
			mInvestProductionAgreeRadio.setChecked(false);
			mInvestProductionDisagreeRadio.setChecked(true);
		}else{
			mInvestProductionAgreeRadio.setChecked(true);
			mInvestProductionDisagreeRadio.setChecked(false);
		}
		if(!data.findString(SHBHardwareSecure.xorDecode("")).equalsIgnoreCase("") && !data.findString(StringCipher.xorDecode("")).equalsIgnoreCase("")){
			mInvestPrivateInfoAgreeRadio.setChecked(false);
			mInvestPrivateInfoDisagreeRadio.setChecked(true);
		}else{
			mInvestPrivateInfoAgreeRadio.setChecked(true);
			mInvestPrivateInfoDisagreeRadio.setChecked(false);
		}
		if(data.findString(SHBHardwareSecure.xorDecode("")).equalsIgnoreCase("")){
			mCheckPrivateMarketing[0] = 1;
			mInvestPrivateInfoAgreeTmChk.setChecked(true);
		}else{
			mCheckPrivateMarketing[0] = (data.findString(StringCipher.xorDecode("")).equalsIgnoreCase("")) ? 1 : 0;
			mInvestPrivateInfoAgreeTmChk.setChecked( (mCheckPrivateMarketing[0] == 1) ? (true) : (false) );
		}
		if(data.findString(SHBHardwareSecure.xorDecode("")).equalsIgnoreCase("")){
			mCheckPrivateMarketing[1] = 1;
			mInvestPrivateInfoAgreeEmailChk.setChecked(true);
		}else{
			mCheckPrivateMarketing[1] = (data.findString(StringCipher.xorDecode("")).equalsIgnoreCase("")) ? 1 : 0;
			mInvestPrivateInfoAgreeEmailChk.setChecked( (mCheckPrivateMarketing[1] == 1) ? (true) : (false) );
		}
		if(data.findString(SHBHardwareSecure.xorDecode("")).equalsIgnoreCase("")){
			mCheckPrivateMarketing[2] = 1;
			mInvestPrivateInfoAgreePushChk_1.setChecked(true);
		}else{
			mCheckPrivateMarketing[2] = (data.findString(StringCipher.xorDecode("")).equalsIgnoreCase("")) ? 1 : 0;
			mInvestPrivateInfoAgreePushChk_1.setChecked( (mCheckPrivateMarketing[2] == 1) ? (true) : (false) );
		}
		if(data.findString(SHBHardwareSecure.xorDecode("")).equalsIgnoreCase("")){
			mCheckPrivateMarketing[3] = 1;
			mInvestPrivateInfoAgreePushChk_2.setChecked(true);
		}else{
			mCheckPrivateMarketing[3] = (data.findString(StringCipher.xorDecode("")).equalsIgnoreCase("")) ? 1 : 0;
			mInvestPrivateInfoAgreePushChk_2.setChecked( (mCheckPrivateMarketing[3] == 1) ? (true) : (false) );
		}
		if(!data.findString(SHBHardwareSecure.xorDecode("")).equalsIgnoreCase("") && !data.findString(StringCipher.xorDecode("")).equalsIgnoreCase("")) {
			mInvestMarketingAgreeRadio.setChecked(false);
			mInvestMarketingDisagreeRadio.setChecked(true);
		}else{
			mInvestMarketingAgreeRadio.setChecked(true);
			mInvestMarketingDisagreeRadio.setChecked(false);
		}
		// The unique-info radio is set from one field only, and mIsInvestUniqInfoAgree follows it.
		if(data.findString(SHBHardwareSecure.xorDecode("")).equalsIgnoreCase("")){
			mInvestUniqInfoAgreeRadio.setChecked(true);
			mInvestUniqInfoDisagreeRadio.setChecked(false);
			mIsInvestUniqInfoAgree = true;
		} else{
			mInvestUniqInfoAgreeRadio.setChecked(false);
			mInvestUniqInfoDisagreeRadio.setChecked(true);
			mIsInvestUniqInfoAgree = false;
		}
		if(data.findString(StringCipher.xorDecode("")).equalsIgnoreCase("")){
			mCheckGroupMarketing[0] = 1;
			mInvestUniqInfoAgreeTmChk.setChecked(true);
		}else{
			mCheckGroupMarketing[0] = (data.findString(SHBHardwareSecure.xorDecode("")).equalsIgnoreCase("")) ? 1 : 0;
			mInvestUniqInfoAgreeTmChk.setChecked( (mCheckGroupMarketing[0] == 1) ? (true) : (false) );
		}
		if(data.findString(StringCipher.xorDecode("")).equalsIgnoreCase("")){
			mCheckGroupMarketing[1] = 1;
			mInvestUniqInfoAgreeEmailChk.setChecked(true);
		}else{
			mCheckGroupMarketing[1] = (data.findString(SHBHardwareSecure.xorDecode("")).equalsIgnoreCase("")) ? 1 : 0;
			mInvestUniqInfoAgreeEmailChk.setChecked( (mCheckGroupMarketing[1] == 1) ? (true) : (false) );
		}
		if(data.findString(StringCipher.xorDecode("")).equalsIgnoreCase("")){
			mCheckGroupMarketing[2] = 1;
			mInvestUniqInfoAgreePushChk_1.setChecked(true);
		}else{
			mCheckGroupMarketing[2] = (data.findString(SHBHardwareSecure.xorDecode("")).equalsIgnoreCase("")) ? 1 : 0;
			mInvestUniqInfoAgreePushChk_1.setChecked( (mCheckGroupMarketing[2] == 1) ? (true) : (false) );
		}
		if(data.findString(StringCipher.xorDecode("")).equalsIgnoreCase("")){
			mCheckGroupMarketing[3] = 1;
			mInvestUniqInfoAgreePushChk_2.setChecked(true);
		}else{
			mCheckGroupMarketing[3] = (data.findString(SHBHardwareSecure.xorDecode("")).equalsIgnoreCase("")) ? 1 : 0;
			mInvestUniqInfoAgreePushChk_2.setChecked( (mCheckGroupMarketing[3] == 1) ? (true) : (false) );
		}

		// The channel setChecked calls above each ran AllCheckboxCheck on partly updated arrays.
		// This final call sets both All boxes from the complete arrays.
		AllCheckboxCheck();
	}

	/**
	 * Loads the alert and benefit checkboxes and the period. Each box is checked when its first
	 * field matches and otherwise follows a second field. SetTermActivated is then called because
	 * a setChecked from code does not trigger it through the listener.
	 */
	public void mMsgBoxInvestInit_1(DataSet data) {
		log.info( StringCipher.xorDecode("") + data.findString(SHBHardwareSecure.xorDecode("")) ); 
  	if( data.findString(StringCipher.xorDecode("")).equalsIgnoreCase("") ) {
  		mInvestProChk.setChecked(true);
  	} else {
  		mInvestProChk.setChecked(( data.findString(SHBHardwareSecure.xorDecode("")).equalsIgnoreCase("")));
  	}
  	if( data.findString(StringCipher.xorDecode("")).equalsIgnoreCase("") ) {
  		mInvestBenefitChk.setChecked(true);
  	} else {
  		mInvestBenefitChk.setChecked(( data.findString(SHBHardwareSecure.xorDecode("")).equalsIgnoreCase("")));
  	}
	SetTermActivated();
  	try {
	  	// The server value is one-based: "3" becomes index 2. Zero or negative values clamp to 0.
	  	// A non-numeric value throws, and the label falls back to Priod[0]. So does a value above
	  	// 3, because the array read throws and the same catch handles it.
	  	int tempInt = (Integer.valueOf(data.findString(StringCipher.xorDecode(""))));
			mSelectionPriod = --tempInt;
			// min
			if (mSelectionPriod < 0) {
				mSelectionPriod = 0;
			}
			mReceivePeriod.setText(Priod[mSelectionPriod]);
  	} catch (Exception e) {
			mReceivePeriod.setText(Priod[0]);
  	}
	}

	/**
	 * Result callback from SetExRateFragment. data[0] must be a Boolean. The first opt-in item
	 * whose field matches gets one of two keys set by the flag, and the list is redrawn.
	 * mOptInArray must already be loaded, because onResult reads it directly.
	 */
	@Override
	public void onResult(Object... data) {
		boolean flag = (boolean) data[0];
		int size = mOptInArray.length();

		for (int i = 0 ; i < size ; i++)
			try {
				if(mOptInArray.getJSONObject(i).optString(SHBHardwareSecure.xorDecode("")).equals(StringCipher.xorDecode(""))){
					if(flag){
						mOptInArray.getJSONObject(i).put(SHBHardwareSecure.xorDecode(""), "");
					}else{
						mOptInArray.getJSONObject(i).put(StringCipher.xorDecode(""), "");
					}

					break;
				}
			} catch (JSONException e) {
			}

			if(mAdapter != null)
				mAdapter.notifyDataSetChanged();
	}
	@Override
	public void onTransactionCanceledOnUiThread(CXTransaction transaction) {
	}

	@Override
	public void onTransactionFailedOnUiThread(CXTransaction transaction, CXTransactionException e) {
		((TotalMainActivity)mParent_Activity).closeLoadingBar();
		mCardOpenAPI.showErrorAlert(getActivity(), transaction, e);
	}

	
	@Override
	public void onFailDataService(RequestEvent event) {
		super.onFailDataService(event);
		((TotalMainActivity)mParent_Activity).showLoadingBar();
	}

	/**
	 * onItemClick<br>
	 * Adapater加载后列表选择，判断选择与否
	 */
	public AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
		// Toggles the tapped item between two values under its key. position indexes mOptInArray
		// directly because the adapter was built from that array. Items without the field are left
		// unchanged.
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		  try {
			  if(UtilMethod.isNotNull(mOptInArray)){
				  String tempString = mOptInArray.getJSONObject(position).optString(ViewFinder.xorDecode(""));

				  if(UtilMethod.isNotNull(tempString)){
					  if (tempString.equals(""))
						  mOptInArray.getJSONObject(position).put(ViewHolder.xorDecode(""), "");
				  	else
				  		mOptInArray.getJSONObject(position).put(ViewFinder.xorDecode(""), "");

					  if (mAdapter != null)
						  mAdapter.notifyDataSetChanged();
				  }
			  }
		  } catch(JSONException jsonError){
		  }
		}
	};
	
	/**
	 * Loads the bank opt-in list by wrapping the parameters and the common and login header fields
	 * in one JSON body and posting it to the NEXT URL. On success it fills mOptInArray,
	 * mJsonArraySCM0034 and mJsonArraySetOptIn and attaches the adapter. On failure the alert's
	 * button exits the app.
	 */
	private void requestSCM0016() {
		try {
			JSONObject requestParams = new JSONObject();

		  requestParams.put(SHBHardwareSecure.xorDecode(""), StringCipher.xorDecode(""));
			
			// common header params
			JSONObject appsHead = new JSONObject();
			LoginUtils.addAndroidCommonParams(appsHead, getContext());
			LoginUtils.addLoginAfterParams(appsHead, getLoginInfo());
 
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("", requestParams);
			jsonObject.put("", appsHead);
			
			DataRequest requestCAL = new DataRequest();
			requestCAL.setRequestListener(new DataRequestListener() {
				@Override
				public Context getContext() {
					return mContext;
				}
				
				@Override
				public void onSuccessDataService(JSONObject jsonObject) {
					try {
					  JSONObject body = jsonObject.getJSONObject("");
					  
				    if( UtilMethod.isNotNull(body)){
					  	JSONArray  tempArray = body.getJSONArray(StringCipher.xorDecode(""));
					  	
					    if( UtilMethod.isNotNull(tempArray) ) {
					    	// The list is applied only when the count field is non-zero. A zero
					    	// count leaves the list, the adapter and both row arrays unchanged.
					    	if( body.optInt(PermissionDelegation.xorDecode("")) != 0 ) {
					    		if( mOptInArray != null ) {
									  mOptInArray = new JSONArray();
								  }
					    		
					    		mOptInArray = tempArray;
					    		
									int loopSite = mOptInArray.length();
									// Builds one SCM0034 row per item from the first entry of that
									// item's sublist plus one item field. A missing or empty
									// sublist throws JSONException, which ends the whole success
									// handler before the adapter is set.
									for ( int i=0 ; i < loopSite ; i++) {
										JSONObject tempSub = new JSONObject();	
										tempSub.put(StringCipher.xorDecode(""), mOptInArray.getJSONObject(i).getJSONArray(PermissionDelegation.xorDecode("")).getJSONObject(0).optString(StringCipher.xorDecode("")));
										tempSub.put(PermissionDelegation.xorDecode(""), mOptInArray.getJSONObject(i).optString(StringCipher.xorDecode("")));
										mJsonArraySCM0034.put(tempSub);
									}
									
									mAdapter = new Adapter_MessageSetting(mContext, mOptInArray);
									// The per-item setting button opens SetExRateFragment with the
									// opt-in rows and the item's current flag. The fragment
									// reports back through onResult on this fragment.
									mAdapter.setOnExchangeSettingResultListener(new Adapter_MessageSetting.ExchangeSettingResultListener() {
										@Override
										public void onClickSetting(int position) {

												if( UtilMethod.isNotNull( mOptInArray ) ) {
				
													boolean tempFlag = false;
													String tempString1 = "";
													try {
														tempString1 = mOptInArray.getJSONObject(position).optString(KeyCipher.xorDecode(""));
	
									  				if(UtilMethod.isNotNull(tempString1)){
													  	if(tempString1.equals(""))
													  		tempFlag = true;
													  	else
													  		tempFlag = false;
													  }

														if ( mJsonArraySetOptIn != null )
															((TotalMainActivity)mParent_Activity).addFragment(new SetExRateFragment(mJsonArraySetOptIn, tempFlag, SetMsgboxFragment.this));
												 } catch (JSONException e) {  }
												}
										}
									});
									mListView.setAdapter(mAdapter);
									
							       	// mJsonArraySetOptIn
									JSONArray tempInfo = new JSONArray();
									
									int loopSite2 = mOptInArray.length();
									// Takes the sublist of the first item that matches and stops
									// there, ignoring later matches.
									for ( int i=0 ; i< loopSite2 ; i++) {
										if( mOptInArray.getJSONObject(i).optString(PermissionDelegation.xorDecode("")).equals(StringCipher.xorDecode("")) ) {
											tempInfo = mOptInArray.getJSONObject(i).getJSONArray(PermissionDelegation.xorDecode(""));
											break;
										}
									}
									if( tempInfo != null ) {
							  		int infoSize = tempInfo.length();
							  		// Each sublist entry becomes one opt-in row of seven fields,
							  		// appended to mJsonArraySetOptIn.
							  		for ( int i=0 ; i < infoSize ; i++) {
							    		JSONObject tempObj = tempInfo.getJSONObject(i);
							    		JSONObject tempSub = new JSONObject();	
							    		tempSub.put(StringCipher.xorDecode(""), tempObj.optString(PermissionDelegation.xorDecode("")));
							    		tempSub.put(StringCipher.xorDecode(""), tempObj.optString(PermissionDelegation.xorDecode("")));
							    		tempSub.put(StringCipher.xorDecode(""), tempObj.optString(PermissionDelegation.xorDecode("")));
							    		tempSub.put(StringCipher.xorDecode(""), tempObj.optString(PermissionDelegation.xorDecode("")));
							    		tempSub.put(StringCipher.xorDecode(""), tempObj.optString(PermissionDelegation.xorDecode("")));
							    		tempSub.put(StringCipher.xorDecode(""), tempObj.optString(PermissionDelegation.xorDecode("")));
							    		tempSub.put(StringCipher.xorDecode(""), tempObj.optString(PermissionDelegation.xorDecode("")));
							    		mJsonArraySetOptIn.put(tempSub);
							    	}
									}

							    // Called after setAdapter, once the adapter's rows exist.
							    UtilMethod.setListViewHeightBasedOnChildren(mListView);
					    	}
					    }
				    }
					} catch (JSONException jsonError) {
          }
				}
				
				@Override
				public void onFailDataService(JSONObject jsonObject) {
					// The alert shows two response fields through a format string, and its button
					// exits the app.
					alert.showCustomAlert(StringCipher.xorDecode(""),
							String.format(PermissionDelegation.xorDecode(""), jsonObject.optString(StringCipher.xorDecode("")), jsonObject.optString(PermissionDelegation.xorDecode(""))), "", new DialogInterface.OnClickListener() {
					  	@Override
					  	public void onClick(DialogInterface dialog, int which) {
					  		((SmailBaseFragmentActivity)getActivity()).exitApp();
					  	}
					  }, "", null, false, false, false);
					((TotalMainActivity)mParent_Activity).showLoadingBar();
				}
			});
			requestCAL.requestJson(SmailConst.getNEXTURL(), jsonObject);
		} catch (JSONException jsonError) {
			System.out.println(SHBHardwareSecure.xorDecode(""));
		}
	}
	
	/**
	 * Adds the three labels in Priod order, so the popup positions and the Priod indexes match.
	 */
	private void setPriodList() {
		Priod_List.add(Priod[0]);
		Priod_List.add(Priod[1]);
		Priod_List.add(Priod[2]);
		
	}

	/**
	 * Shared success ending: it closes the loading bar and shows a settings-saved alert whose
	 * button sends the host back, leaving this screen. Exceptions, such as reading resources after
	 * the fragment has detached, are caught and leave the alert unshown.
	 */
	private void ConfirmAlert() {
		try{
			((TotalMainActivity)mParent_Activity).closeLoadingBar();
			alert.showCustomAlert( getResources().getString(R.string.popup_title_info),
															 getResources().getString(R.string.setting_ok),
															 new DialogInterface.OnClickListener() {
																	@Override
																	public void onClick(DialogInterface dialog, int which) {
																		((TotalMainActivity)mParent_Activity).onBackPressed();
																	}
																},
															false
					);
		} catch( Exception error) {
		}
	} 

	/**
	 * URL = markets-term host + investment agreement path + the button's suffix, opened in the
	 * agreement web view fragment.
	 */
	private void showYak(String path){
		String yakUrl = SmailConst.getMarkettermHost() + SmailConst.MARKETTERM_INVESTMENT_AGREE_URL + path;
		((TotalMainActivity)mParent_Activity).addFragment(new MsgBoxAgreeDocWebViewFragment(yakUrl, MsgBoxAgreeDocWebViewFragment.INVEST));
	}

	/**
	 * Saves the bank settings. The common and login header fields are added to the caller's
	 * object, which is then wrapped with fixed parameters and posted to the NEXT URL. Success ends
	 * in ConfirmAlert, and failure shows an alert whose button exits the app.
	 */
	private void requestSCM0034(JSONObject object) {
		try {
			JSONObject requestParams = new JSONObject();
		  requestParams.put(StringCipher.xorDecode(""), SHBHardwareSecure.xorDecode(""));
	
			// common header params go into the passed request
			LoginUtils.addAndroidCommonParams(object, getContext());
			LoginUtils.addLoginAfterParams(object, getLoginInfo());

			JSONObject jsonObject = new JSONObject();
			
		  jsonObject.put("", requestParams);
			jsonObject.put("", object);
			
			DataRequest requestCAL = new DataRequest();
			requestCAL.setRequestListener(new DataRequestListener() {
				@Override
				public Context getContext() {
					return mContext;
				}
				
				@Override
				public void onSuccessDataService(JSONObject jsonObject) {
					ConfirmAlert();
				}
				
				@Override
				public void onFailDataService(JSONObject jsonObject) {
					alert.showCustomAlert(SSOAppInfo.xorDecode(""),
							String.format(ResultHandlerFactory.F(""), jsonObject.optString(SSOAppInfo.xorDecode("")), jsonObject.optString(ResultHandlerFactory.F(""))), "", new DialogInterface.OnClickListener() {
					  	@Override
					  	public void onClick(DialogInterface dialog, int which) {
					  		((SmailBaseFragmentActivity)getActivity()).exitApp();
					  	}
					  }, "", null, false, false, false);
					((TotalMainActivity)mParent_Activity).showLoadingBar();
				}
			});
			requestCAL.requestJson(SmailConst.getNEXTURL(), jsonObject);
		} catch (JSONException jsonError) {
			System.out.println(StringCipher.xorDecode(""));
		}
	}
}
