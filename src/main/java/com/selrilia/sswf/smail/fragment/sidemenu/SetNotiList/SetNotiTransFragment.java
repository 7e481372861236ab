/*
 * The fragment builds a notification settings screen with six collapsible sections: bank deposit,
 * savings, card, invest, life and point. Each section can be opened only for a service the user is
 * flagged as using. onCreateView runs three steps in order. InitData sets the per-service flags
 * from the stored service info and preferences, InitLayout binds views and listeners according to
 * those flags, and InitCallAPI starts the lookup requests. Bank accounts arrive through
 * DataRequest callbacks and setListData splits them into deposit and savings lists. Card, invest,
 * life and point replies all return through onTransactionFinishedOnUiThread, which picks a branch
 * by transaction code. Child fragments report back through mResultListener or
 * mIvestResultListener, which redraw the lists here.
 */
package com.selrilia.sswf.smail.fragment.sidemenu.SetNotiList;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.client.android.result.ResultHandlerFactory;
import com.package_.PushTokenStore;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.AppCustomContextHelper;
import com.selrilia.sswf.common.component.cert.SBCertUtil;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.base.BaseListAdapter;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.SHBHardwareSecure;
import com.selrilia.sswf.core.util.ViewFinder;
import com.selrilia.sswf.module.sso.SSOAppInfo;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.Listener.OnFragmentResultListener;
import com.selrilia.sswf.smail.Util.SoundManager;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.UtilSystem;
import com.selrilia.sswf.smail.Util.Utils;
import com.selrilia.sswf.smail.common.MenuCode;
import com.selrilia.sswf.smail.common.RequestCode;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.common.ViewHolder;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.fragment.sidemenu.SetNotiList.Adapter.Adapter_InOutNotiSetting;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;
import com.selrilia.sswf.smail.net.DataRequest;
import com.selrilia.sswf.smail.net.DataRequestListener;
import com.selrilia.sswf.smail.openapi.CardOpenAPI;
import com.selrilia.sswf.smail.openapi.InvestOpenAPI;
import com.selrilia.sswf.smail.openapi.LifeOpenAPI;
import com.selrilia.sswf.smail.openapi.OpenAPIBase;
import com.selrilia.sswf.smail.openapi.SPCIRequest;

import java.util.ArrayList;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransaction.ResultOnUiThreadListener;
import net.lanvador.network.CXTransactionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 입출금 알림 설정
 *
 */
public class SetNotiTransFragment extends SmailBaseFragment implements OnClickListener, ResultOnUiThreadListener {
	/**
	 * Host activity saved in onAttach. onResume, the loading bar calls and ConfirmAlert cast it
	 * further to TotalMainActivity, so the screen assumes that host.
	 */
	private FragmentActivity mParent_Activity = null;
	/**
	 * Context captured in onCreateView. Each DataRequestListener below returns it from getContext,
	 * so the requests receive the context taken when the view was built.
	 */
	private Context mContext=null;

	// class variable
	private View mView = null;
	/**
	 * Created on the first non-empty deposit list. Later calls to setListData swap its data in
	 * place, so the row click listener is attached only once.
	 */
	private Adapter_InOutNotiSetting mTransAdapter = null;
	private Adapter_InOutNotiSetting mSavingAdapter = null;
	/**
	 * Full account list from the last bank lookup or child result. mOnItemClickListener reads rows
	 * from it by position, and the register buttons reappear only while it is non-empty.
	 */
	private JSONArray mDataSetList = null;
	/**
	 * Deposit and savings subsets split out of mDataSetList by setListData. The per-row setting
	 * buttons index into these rather than into the full list.
	 */
	private JSONArray mTransAccountSetList = null;
	private JSONArray mSavingAccountSetList = null;

	/**
	 * States passed to setListView. Any value other than STATE_LIST shows the empty state for both
	 * bank lists at once.
	 */
	private static final int STATE_NODATA = 0;
	private static final int STATE_LIST = 1;

	/**
	 * Positions in the two arrays built by CloseOtherView. They must match that array order: bank
	 * 0, saving 1, card 2, invest 3, life 4, point 5. Changing one value without the array would
	 * collapse the wrong section.
	 */
	private static final int BANK_INDEX = 0;
	private static final int CARD_INDEX = 2;
	private static final int INVEST_INDEX = 3;
	private static final int LIFE_INDEX = 4;
	private static final int POINT_INDEX = 5;
	private static final int SAVING_INDEX = 1;

	private TextView mCustomer_1 = null;
	private TextView mCustomer_2 = null;
	private TextView mCustomer_3 = null;
	private TextView mCustomer_4 = null;

	/**
	 * Service flags set by InitData before InitLayout reads them. A false flag leaves that section
	 * header dimmed and without a click listener. InitCallAPI also skips that service's lookup.
	 */
	private boolean mIsBankUser = false;
	private boolean mIsCardUser = false;
	private boolean mIsInvestUser = false;
	private boolean mIsLifeUser = false;
	private boolean mIsPointUser = false;

	/**
	 * Service and login info read from the application in onCreateView before InitData and
	 * InitCallAPI run. Both methods read fields from them without a null check.
	 */
	private JSONObject mSPInfo = null;
	private JSONObject mLoginInfo = null;

	/**
	 * Arrow icons for each section, switched between the open and closed drawables together with
	 * their sub layout.
	 */
	private ImageView mBankUpDown = null;
	private ImageView mCardUpDown = null;
	private ImageView mInvestUpDown = null;
	private ImageView mLifeUpDown = null;
	private ImageView mSavingUpDown = null;
	private ImageView mPointUpDown = null;

	/**
	 * Header rows that act as toggle buttons. onClick tells them apart by view ID.
	 */
	private LinearLayout mBankSetLayoutBtn = null;
	private LinearLayout mCardSetLayoutBtn = null;
	private LinearLayout mInvestSetLayoutBtn = null;
	private LinearLayout mLifeSetLayoutBtn = null;
	private LinearLayout mSavingSetLayoutBtn = null;
	private LinearLayout mPointSetLayoutBtn = null;

	/**
	 * Buttons that open the account registration or invest fragments. Their visibility follows
	 * whether the matching list has rows.
	 */
	private Button mBankAcntRegBtn = null;
	private Button mBankSubLayoutAcntRegBtn = null;
	private Button mCardSubLayoutConfirmBtn = null;
	private Button mInvestAcntRegBtn = null;
	private Button mInvestLayoutAcntRegBtn = null;

	private Button mLifeSubLayoutOkBtn = null;
	private Button mSavingAcntRegbtn = null;
	private Button mSavingSubLayoutAcntRegBtn = null;

	/**
	 * Collapsible bodies of the six sections. CloseOtherView hides all but one of them.
	 */
	private FrameLayout mBankSetSubLayout = null;
	private LinearLayout mBankAcntNoData = null;
	private LinearLayout mBankSavingAcntNoData = null;
	private FrameLayout mInvestSetSubLayout = null;
	private LinearLayout mCardSetSubLayout = null;
	private FrameLayout mSavingSetSubLayout = null;
	private LinearLayout mPointSetSubLayout = null;

	/**
	 * OpenAPI clients built with this fragment as their ResultOnUiThreadListener. Their replies
	 * arrive in onTransactionFinishedOnUiThread or onTransactionFailedOnUiThread.
	 */
	private InvestOpenAPI mInvestOpenAPI = null;
	private CardOpenAPI mCardOpenAPI = null;
	private LifeOpenAPI mLifeOpenAPI = null;

	private LinearLayout mLifeSetSubLayout = null;

	private ListView mBankAcntListView = null;
	private ListView mSavingAcntListView = null;
	private CheckBox mCardSettingChk = null;
	private Button mCardSettingOkBtn = null;

	/**
	 * Invest accounts shown in the invest section. They are filled either by filtering the invest
	 * lookup reply or by the list the invest child fragment returns.
	 */
	private ArrayList<DataSet> mInvestShowAcntList = null;
	private ListView mInvestAcntListView = null;

	/**
	 * Life setting entries from the last life lookup. setLifeCheckBox reads them to set the three
	 * life check boxes.
	 */
	public ArrayList<DataSet> mLifeSetting = null;
	private CheckBox mLifeSettingChk_1 = null, mLifeSettingChk_2 = null, mLifeSettingChk_3 = null;

	private CheckBox mPointSettingChk = null;
	private Button mPointSettingOkBtn = null;

	// constructor
	public SetNotiTransFragment() {
		// Required empty public constructor
	}

	/**
	 * This callback and the lifecycle callbacks below without extra steps only log and forward to
	 * the superclass.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		log.debug(ViewFinder.decode(""));
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onAttach(Activity activity) {
		log.debug(SPCIRequest.decode(""));
		super.onAttach(activity);
		// The cast throws ClassCastException if the host is not a FragmentActivity.
		mParent_Activity = (FragmentActivity) activity;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// When the host still needs a permission check, no view is built and null is returned.
		// mView stays null, and onResume checks for that before touching any view.
		if (((SmailBaseFragmentActivity) getActivity()).getIsNeedRequestPermissionCheck() == true) {
			return null;
		}
		// Inflated with a null root, so the XML root is not attached to the container here.
		mView = inflater.inflate(R.layout.salimi_noti_trans_fragment, null);

		// The empty listener makes the root clickable, so taps on blank areas are consumed instead
		// of reaching views beneath this fragment.
		mView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// empty
			}
		});

		// The top bar gets the screen title and the parent activity for its buttons.
		Topbar topbar = new Topbar(mView);
		topbar.setInitOneShotBoth(mParent_Activity,  getString(R.string.salimi_allmenu_set_inout));

		// Must be set before any request starts, because the DataRequest listeners hand this value
		// back.
		mContext=getContext();

		// All three clients report to this fragment, so every reply reaches the shared callbacks
		// that dispatch by transaction code.
		mCardOpenAPI = new CardOpenAPI(SPCIRequest.decode(""), this);
		mInvestOpenAPI = new InvestOpenAPI(ViewFinder.decode(""), this);
		mLifeOpenAPI = new LifeOpenAPI(SPCIRequest.decode(""), this);

		// Must come before InitData and InitCallAPI, which read mSPInfo and mLoginInfo directly.
		mSPInfo = ((SmailApplication)(getActivity().getApplication())).getSPInfo();
		mLoginInfo = ((BaseApplication)(getActivity().getApplication())).getLoginInfo();

		// The order matters. InitData sets the flags that InitLayout reads. InitLayout binds the
		// views that InitCallAPI can update at once, for example when the bank empty state is set
		// without a request.
		InitData();
		InitLayout();
		InitCallAPI();

		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		log.debug(ViewFinder.decode(""));
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onStart() {
		log.debug(SPCIRequest.decode(""));
		super.onStart();

	}

	@Override
	public void onResume() {
		log.debug(SPCIRequest.decode(""));
		super.onResume();

		// Skipped when onCreateView returned null. Otherwise it hides the host's floating menu and
		// gives the root focus each time the screen resumes.
		if (mView != null) {
			((TotalMainActivity) mParent_Activity).hideFloatingMenu();
			mView.setFocusable(true);
			mView.setFocusableInTouchMode(true);
			mView.requestFocus();
		}
	}

	@Override
	public void onPause() {
		log.debug(SPCIRequest.decode(""));
		super.onPause();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		log.debug(ViewFinder.decode(""));
		super.onSaveInstanceState(outState);


	}// onSaveInstanceState


	@Override
	public void onStop() {
		log.debug(SPCIRequest.decode(""));
		super.onStop();
	}


	@Override
	public void onDestroyView() {
		log.debug(ViewFinder.decode(""));

		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		log.debug(ViewFinder.decode(""));
		super.onDestroy();

	}

	@Override
	public void onDetach() {
		log.debug(ViewFinder.decode(""));
		super.onDetach();
	}

	@Override
	public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
		log.debug(SPCIRequest.decode(""));
		super.onInflate(activity, attrs, savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		log.debug(ViewFinder.decode(""));
		super.onViewCreated(view, savedInstanceState);
	}





	/**
	 * Function : InitLayout Comment : Layout 초기화
	 */
	public void InitLayout() {
		mBankUpDown = (ImageView) mView.findViewById(R.id.noti_trans_bank_up_down);
		mCardUpDown = (ImageView) mView.findViewById(R.id.noti_trans_card_up_down);
		mInvestUpDown = (ImageView) mView.findViewById(R.id.noti_trans_invest_up_down);
		mLifeUpDown = (ImageView) mView.findViewById(R.id.noti_trans_life_up_down);
		mSavingUpDown = (ImageView) mView.findViewById(R.id.noti_saving_bank_up_down);
		mPointUpDown = (ImageView) mView.findViewById(R.id.noti_trans_point_up_down);

		mBankSetLayoutBtn = (LinearLayout) mView.findViewById(R.id.noti_trans_bank_open_close_btn);
		mCardSetLayoutBtn = (LinearLayout) mView.findViewById(R.id.noti_trans_card_open_close_btn);
		mInvestSetLayoutBtn = (LinearLayout) mView.findViewById(R.id.noti_trans_invest_open_close_btn);
		mLifeSetLayoutBtn = (LinearLayout) mView.findViewById(R.id.noti_trans_life_open_close_btn);
		mSavingSetLayoutBtn = (LinearLayout) mView.findViewById(R.id.noti_saving_bank_open_close_btn);
		mPointSetLayoutBtn = (LinearLayout) mView.findViewById(R.id.noti_trans_point_open_close_btn);

		mBankAcntRegBtn = (Button) mView.findViewById(R.id.noti_trans_bank_acnt_reg_btn);
		mBankSubLayoutAcntRegBtn = (Button) mView.findViewById(R.id.noti_trans_bank_no_acnt_ok);
		mCardSubLayoutConfirmBtn = (Button) mView.findViewById(R.id.noti_trans_card_ok);
		mInvestAcntRegBtn = (Button) mView.findViewById(R.id.noti_trans_invest_acnt_reg_btn);
		mInvestLayoutAcntRegBtn = (Button) mView.findViewById(R.id.noti_trans_invest_no_acnt_ok);

		mLifeSubLayoutOkBtn = (Button) mView.findViewById(R.id.noti_trans_life_ok);
		mSavingAcntRegbtn = (Button) mView.findViewById(R.id.noti_saving_bank_acnt_reg_btn);
		mSavingSubLayoutAcntRegBtn = (Button) mView.findViewById(R.id.noti_saving_bank_no_acnt_ok);

		// Deposit and savings share the bank flag. For a non-user both headers are drawn at half
		// opacity and get no listener, so those sections can never open.
		if (mIsBankUser) {
			mBankSetLayoutBtn.setOnClickListener(this);
			mSavingSetLayoutBtn.setOnClickListener(this);
		} else {
			mBankSetLayoutBtn.setAlpha(0.5f);
			mSavingSetLayoutBtn.setAlpha(0.5f);
		}

		// Card, invest, life and point each follow their own flag in the same way as the bank
		// headers.
		if (mIsCardUser)
			mCardSetLayoutBtn.setOnClickListener(this);
		else
			mCardSetLayoutBtn.setAlpha(0.5f);

		if (mIsInvestUser)
			mInvestSetLayoutBtn.setOnClickListener(this);
		else
			mInvestSetLayoutBtn.setAlpha(0.5f);

		if (mIsLifeUser)
			mLifeSetLayoutBtn.setOnClickListener(this);
		else
			mLifeSetLayoutBtn.setAlpha(0.5f);

		if (mIsPointUser)
			mPointSetLayoutBtn.setOnClickListener(this);
		else
			mPointSetLayoutBtn.setAlpha(0.5f);

		// The register and confirm buttons get listeners regardless of the flags. They sit inside
		// sub layouts that open only through an enabled header.
		mBankAcntRegBtn.setOnClickListener(this);
		mBankSubLayoutAcntRegBtn.setOnClickListener(this);
		mCardSubLayoutConfirmBtn.setOnClickListener(this);
		mInvestAcntRegBtn.setOnClickListener(this);
		mInvestLayoutAcntRegBtn.setOnClickListener(this);
		mLifeSubLayoutOkBtn.setOnClickListener(this);

		mSavingAcntRegbtn.setOnClickListener(this);
		mSavingSubLayoutAcntRegBtn.setOnClickListener(this);

		mBankSetSubLayout = (FrameLayout) mView.findViewById(R.id.noti_trans_bank_sub_layout);
		mBankAcntNoData = (LinearLayout) mView.findViewById(R.id.salimi_bank_acnt_nodata);
		mBankSavingAcntNoData = (LinearLayout) mView.findViewById(R.id.salimi_bank_saving_acnt_nodata);
		mInvestSetSubLayout = (FrameLayout) mView.findViewById(R.id.noti_trans_invest_sub_layout);
		mCardSetSubLayout = (LinearLayout) mView.findViewById(R.id.noti_trans_card_sub_layout);
		mLifeSetSubLayout = (LinearLayout) mView.findViewById(R.id.noti_trans_life_sub_layout);
		mSavingSetSubLayout = (FrameLayout) mView.findViewById(R.id.noti_saving_bank_sub_layout);
		mPointSetSubLayout = (LinearLayout) mView.findViewById(R.id.noti_trans_point_sub_layout);

		mBankAcntListView = (ListView) mView.findViewById(R.id.noti_trans_bank_acnt_list);

		mInvestAcntListView = (ListView) mView.findViewById(R.id.noti_trans_invest_acnt_list);
		mSavingAcntListView = (ListView) mView.findViewById(R.id.noti_saving_bank_acnt_list);

		mCardSettingChk = (CheckBox) mView.findViewById(R.id.noti_trans_card_chk);
		// The popup appears only when the user checks the box by touch. isPressed filters out
		// programmatic setChecked calls, such as the one made when the card lookup reply arrives.
		mCardSettingChk.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton v, boolean isChecked) {
				if (v.isPressed() && isChecked) {
					alert.showCustomAlert(getString(R.string.popup_title_info), getString(R.string.salimi_allmenu_set_msgbox_card_popup_msg), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					}, true);
				}
			}
		});
		// This uses the same view ID as mCardSubLayoutConfirmBtn, so the same button is looked up
		// again and gets the same listener.
		mCardSettingOkBtn = (Button) mView.findViewById(R.id.noti_trans_card_ok);
		mCardSettingOkBtn.setOnClickListener(this);

		mLifeSettingChk_1 = (CheckBox) mView.findViewById(R.id.noti_trans_life_chk_1);
		mLifeSettingChk_2 = (CheckBox) mView.findViewById(R.id.noti_trans_life_chk_2);
		mLifeSettingChk_3 = (CheckBox) mView.findViewById(R.id.noti_trans_life_chk_3);

		// The life and point boxes start unchecked and stay that way until their lookup replies
		// set them.
		mLifeSettingChk_1.setChecked(false);
		mLifeSettingChk_2.setChecked(false);
		mLifeSettingChk_3.setChecked(false);
		mPointSettingChk = (CheckBox) mView.findViewById(R.id.noti_trans_point_chk);
		mPointSettingChk.setChecked(false);
		mPointSettingOkBtn = (Button) mView.findViewById(R.id.noti_trans_point_ok);
		mPointSettingOkBtn.setOnClickListener(this);

	}

	/**
	 * 서비스별 사용 여부를 설정한다.
	 */
	public void InitData() {
		// Preferences are loaded before InitData reads the point flag from them.
		UsePreference pref = new UsePreference();
		pref.LoadConfig(getContext());

		// When the stored service info passes this first test, the bank, card and invest flags
		// each come from their own field and the point flag comes from preferences. Otherwise only
		// the bank flag is set and the method returns early.
		if ("".equals(mSPInfo.optString(ViewFinder.decode("")))) {
			if (mSPInfo.optString(SPCIRequest.decode("")).equalsIgnoreCase("")) {
				mIsBankUser = true;
			}

			if (mSPInfo.optString(ViewFinder.decode("")).equalsIgnoreCase("")) {
				mIsCardUser = true;
			}

			if (mSPInfo.optString(SPCIRequest.decode("")).equalsIgnoreCase("")) {
				mIsInvestUser = true;
			}

			if (pref.getBooleanValue("")) {
				mIsPointUser = true;
			}
		} else {
			mIsBankUser = true;
			return;
		}

	}

	/**
	 * 서비스별 설정 조회 API를 호출한다.
	 */
	public void InitCallAPI() {
		// The bank lookup is sent only when the login info field passes the test. Otherwise both
		// bank lists show the empty state at once, without a request.
		if (mIsBankUser) {
			if (mLoginInfo.optString(SPCIRequest.decode("")).equals("")) {
				callGetTermAccountService();
			} else {
				setListView(STATE_NODATA, null);
			}
		}

		// Each enabled service starts its own request. No step here waits for an earlier reply,
		// because every reply is handled later in the transaction callbacks.
		if (mIsCardUser) {
			JSONObject commonData = new JSONObject();
			mCardOpenAPI.requestInOutSettingCheck(commonData);
		}

		if (mIsInvestUser) {
			JSONObject commonData = new JSONObject();
			mInvestOpenAPI.requestAccountList(commonData);
		}

		// For the life lookup, one fixed field is added to the request body first.
		if (mIsLifeUser) {
			JSONObject commonData = new JSONObject();
			// A failed put is ignored, and the life request is still sent with whatever the object
			// holds.
			try {
				commonData.put(ViewFinder.decode(""), SPCIRequest.decode(""));

			} catch (Exception e) {
			}
			mLifeOpenAPI.requestMarketingPushSetting(commonData);
		}

		if (mIsPointUser) {
			mCardOpenAPI.requestPointPushSet("", "");
		}
	}

	/**
	 * 입출금 계좌 목록 조회 API를 호출한다.
	 */
	private void callGetTermAccountService() {
		// The request is built as a header plus a name-value body. The body gets the common
		// Android and post-login parameters from LoginUtils and the user id. It is posted to
		// SmailConst.getNEXTURL.
		try {
			// Request Header
			JSONObject header = new JSONObject();
			header.put(SPCIRequest.decode(""), ViewFinder.decode(""));

			// Request Name Value
			JSONObject nameValue = new JSONObject();

			// Without login info the method returns silently: no request is sent and the bank
			// sections keep their initial layout.
			JSONObject loginInfo = getLoginInfo();
			if (loginInfo == null) {
				return;
			}

			LoginUtils.addAndroidCommonParams(nameValue, getContext());
			LoginUtils.addLoginAfterParams(nameValue, loginInfo);

			// optString yields a zero-length string for a missing key. A missing or blank first id
			// therefore falls back to the second login field.
			String userId = loginInfo.optString(SPCIRequest.decode(""));
			if (userId == null || userId.length() <= 0) {
				userId = loginInfo.optString(ViewFinder.decode(""));
			}

			// The chosen id is written into the body after the LoginUtils parameters.
			nameValue.put(SPCIRequest.decode(""), userId);

			// Request JSONObject
			JSONObject requestJSONData = new JSONObject();
			requestJSONData.put("", header);
			requestJSONData.put("", nameValue);

			DataRequest request = new DataRequest();
			request.setRequestListener(new DataRequestListener() {
				@Override
				public void onSuccessDataService(JSONObject result) {
					// On success, a positive count stores the account list both on the
					// application, where other screens can read it, and in mDataSetList. It then
					// shows the lists or the empty state.
					JSONObject dataBody = result.optJSONObject("");
					JSONArray accountList = dataBody.optJSONArray(OpenAPIBase.decode(""));

					// A positive count with an empty array still ends in the empty state through
					// the inner length check.
					if (dataBody.optInt(Utils.decode("")) > 0) {
						((SmailApplication) (mParent_Activity.getApplication())).setAccountList(accountList);
						mDataSetList = accountList;
						if (mDataSetList.length() > 0) {
							setListView(STATE_LIST, mDataSetList);
						} else {
							setListView(STATE_NODATA, null);
						}

					} else {
						setListView(STATE_NODATA, null);
					}
				}

				@Override
				public void onFailDataService(JSONObject result) {

					try {
						// A failed lookup shows the server's code and message. The dialog button
						// calls exitApp on the host, so dismissing it ends the app. Exceptions
						// while building the dialog are ignored.
						alert.showCustomAlert(OpenAPIBase.decode(""), String.format(Utils.decode(""), result.optString(OpenAPIBase.decode("")), result.optString(Utils.decode(""))), "", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// show error and finish
										((SmailBaseFragmentActivity) getActivity()).exitApp();
									}
								}, "", null, false, false, false);
					} catch (Exception e) {
					}
				}

				// Hands the request the context captured in onCreateView.
				@Override
				public Context getContext() {
					return mContext;
				}

			});
			// The reply arrives later in the listener above. Nothing after this call depends on
			// it.
			request.requestJson(SmailConst.getNEXTURL(), requestJSONData);
		} catch (JSONException je) {
			// A JSON error while building the request is only printed, so no request is sent and
			// the screen is not updated.
			System.out.println(ViewFinder.decode(""));
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only this request/result code pair is handled. The OCR type extra picks the path. For
		// example, type 5 or 6 goes to defaultProcess, 7 goes to accountNumberProcess, and -1 (the
		// default when the extra is missing) or any other value does nothing.
		if (requestCode == 3000 && resultCode == 5) {
			int ocrType = data.getIntExtra("", -1);
			if (ocrType == 5 || ocrType == 6) {
				defaultProcess(data);
			} else if (ocrType == 7) {
				accountNumberProcess(data);
			}
		}

	}

	/**
	 * 인식한 계좌 정보로 입출금 계좌 상세 화면을 호출한다.
	 *
	 * @param data
	 */
	private void accountNumberProcess(Intent data) {
		// The recognised account arrives as a serializable DataSet. A null extra means no fragment
		// is opened.
		DataSet ocrInfo = (DataSet) data.getSerializableExtra("");
		if (ocrInfo != null) {
			JSONObject ocr_data = new JSONObject();
			JSONArray jsonArray = new JSONArray();
			try {
				String acct_nm = ocrInfo.findString("");
				String acct_no = ocrInfo.findString(ViewFinder.decode(""));
				String acct_no_ori = ocrInfo.findString(SPCIRequest.decode(""));

				// Name and account number fields are copied into one object, then wrapped in a
				// one-element array. That is the same shape the list row taps pass to the detail
				// fragment.
				ocr_data.put(ViewFinder.decode(""), acct_nm);
				ocr_data.put(SPCIRequest.decode(""), acct_no_ori);
				ocr_data.put(ViewFinder.decode(""), acct_no);

				jsonArray.put(ocr_data);

			} catch (JSONException e) {
			}

			// The detail fragment is opened with true here, while list taps pass false. It
			// receives mResultListener, so its result redraws the bank lists here.
			UtilMethod.moveFragment(mParent_Activity, R.id.smail_body, new SetNotiTransAccountDetailFragment(true, jsonArray, mResultListener));
		}
	}

	/**
	 * 결과 데이터로 고객 계좌 조회를 호출한다.
	 *
	 * @param data
	 */
	private void defaultProcess(Intent data) {
		if (data == null) {
			return;
		}

		JSONObject ocr_data = null;
		try {
			// A missing or unparsable string extra makes the constructor throw. The catch then
			// substitutes an empty object, so the lookup is still sent, built from what the empty
			// object yields.
			ocr_data = new JSONObject(data.getStringExtra(""));
		} catch (Exception e) {
			ocr_data = new JSONObject();
		}

		try {
			// optString gives a zero-length name when the field is absent.
			String custName = ocr_data.optString(SPCIRequest.decode(""));
			String jumin = UtilMethod.getCustomerJumin(ocr_data);

			// The name and the jumin value are each written under two fields of the request body.
			JSONObject nameValue = new JSONObject();
			nameValue.put(ViewFinder.decode(""), custName);
			nameValue.put(SPCIRequest.decode(""), jumin);
			nameValue.put(ViewFinder.decode(""), custName);
			nameValue.put(SPCIRequest.decode(""), jumin);

			// The lookup result decides which fragment opens next.
			callUserAccountService(nameValue);

		} catch (JSONException e) {
		}
	}

	/**
	 * 고객 계좌 조회 API를 호출하고, 성공시
	 * SetNotiTransAccountFragment 를 호출한다.
	 */
	private void callUserAccountService(JSONObject nameValue) {
		try {
			// Request Header
			JSONObject header = new JSONObject();
			header.put(ViewFinder.decode(""), SPCIRequest.decode(""));

			// The common and post-login parameters are added into the caller's object itself, so
			// the nameValue passed in is changed.
			LoginUtils.addAndroidCommonParams(nameValue, getContext());
			LoginUtils.addLoginAfterParams(nameValue, getLoginInfo());

			// Request JSONObject
			JSONObject requestJSONData = new JSONObject();
			requestJSONData.put("", header);
			requestJSONData.put("", nameValue);

			DataRequest request = new DataRequest();
			request.setRequestListener(new DataRequestListener() {
				@Override
				public void onSuccessDataService(JSONObject result) {
					// On success the returned account array goes straight to
					// SetNotiTransAccountFragment, with mResultListener for its result. No count
					// is checked first.
					JSONObject returnData = result.optJSONObject("");
					JSONArray jsonArray = returnData.optJSONArray(ViewHolder.decode(""));

					UtilMethod.moveFragment(mParent_Activity, R.id.smail_body, new SetNotiTransAccountFragment(jsonArray, mResultListener));
				}

				@Override
				public void onFailDataService(JSONObject result) {
					try {
						// Failure behaves like the bank lookup: the error alert's button calls
						// exitApp on the host.
						alert.showCustomAlert(ViewHolder.decode(""), String.format(SSOAppInfo.decode(""), result.optString(ViewHolder.decode("")), result.optString(SSOAppInfo.decode(""))), "", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// show error and finish
								((SmailBaseFragmentActivity) getActivity()).exitApp();
							}
						}, "", null, false, false, false);
					} catch (Exception e) {
					}
				}

				@Override
				public Context getContext() {
					return mContext;
				}
			});
			request.requestJson(SmailConst.getNEXTURL(), requestJSONData);
		} catch (JSONException je) {
			System.out.println(ViewFinder.decode(""));
		}
	}

	@Override
	public void onClick(View v) {
		int clickID = v.getId();
		switch (clickID) {
		// Each header toggles its section. If the sub layout is showing, it collapses and gets the
		// closed arrow. Otherwise it expands, gets the open arrow, and CloseOtherView collapses
		// the other five sections.
		case R.id.noti_trans_bank_open_close_btn:
			if (mBankSetSubLayout.isShown()) {
				mBankUpDown.setBackgroundResource(R.drawable.btn_tab_cls);
				mBankSetSubLayout.setVisibility(View.GONE);
			} else {
				mBankUpDown.setBackgroundResource(R.drawable.btn_tab_opn);
				mBankSetSubLayout.setVisibility(View.VISIBLE);

				// The register button is shown again on opening only when both the full list and
				// the deposit subset have rows.
				if (mDataSetList != null && mDataSetList.length() > 0) {
					if (mTransAccountSetList != null && mTransAccountSetList.length() > 0) {
						mBankAcntRegBtn.setVisibility(View.VISIBLE);
					}
				}
				CloseOtherView(BANK_INDEX);
			}
			break;
		case R.id.noti_saving_bank_open_close_btn:
			if (mSavingSetSubLayout.isShown()) {
				mSavingUpDown.setBackgroundResource(R.drawable.btn_tab_cls);
				mSavingSetSubLayout.setVisibility(View.GONE);
			} else {
				mSavingUpDown.setBackgroundResource(R.drawable.btn_tab_opn);
				mSavingSetSubLayout.setVisibility(View.VISIBLE);

				// Same rule for savings, with the savings subset.
				if (mDataSetList != null && mDataSetList.length() > 0) {
					if (mSavingAccountSetList != null && mSavingAccountSetList.length() > 0) {
						mSavingAcntRegbtn.setVisibility(View.VISIBLE);
					}
				}
				CloseOtherView(SAVING_INDEX);
			}
			break;
		case R.id.noti_trans_card_open_close_btn:
			if (mCardSetSubLayout.isShown()) {
				mCardUpDown.setBackgroundResource(R.drawable.btn_tab_cls);
				mCardSetSubLayout.setVisibility(View.GONE);
			} else {
				mCardUpDown.setBackgroundResource(R.drawable.btn_tab_opn);
				mCardSetSubLayout.setVisibility(View.VISIBLE);
				CloseOtherView(CARD_INDEX);
			}
			break;
		case R.id.noti_trans_invest_open_close_btn:
			if (mInvestSetSubLayout.isShown()) {
				mInvestUpDown.setBackgroundResource(R.drawable.btn_tab_cls);
				mInvestSetSubLayout.setVisibility(View.GONE);
			} else {
				mInvestUpDown.setBackgroundResource(R.drawable.btn_tab_opn);
				mInvestSetSubLayout.setVisibility(View.VISIBLE);

				// The invest register button reappears only when at least one invest account is
				// listed.
				if (mInvestShowAcntList != null && mInvestShowAcntList.size() > 0) {
					mInvestAcntRegBtn.setVisibility(View.VISIBLE);
				}
				CloseOtherView(INVEST_INDEX);

			}
			break;
		case R.id.noti_trans_life_open_close_btn:
				if (mLifeSetSubLayout.isShown()) {
					mLifeUpDown.setBackgroundResource(R.drawable.btn_tab_cls);
					mLifeSetSubLayout.setVisibility(View.GONE);
				} else {
					mLifeUpDown.setBackgroundResource(R.drawable.btn_tab_opn);
					mLifeSetSubLayout.setVisibility(View.VISIBLE);
					CloseOtherView(LIFE_INDEX);
				}
			break;
		case R.id.noti_trans_point_open_close_btn:
			if (mPointSetSubLayout.isShown()) {
				mPointUpDown.setBackgroundResource(R.drawable.btn_tab_cls);
				mPointSetSubLayout.setVisibility(View.GONE);
			} else {
				mPointUpDown.setBackgroundResource(R.drawable.btn_tab_opn);
				mPointSetSubLayout.setVisibility(View.VISIBLE);
				CloseOtherView(POINT_INDEX);
			}
			break;


		// Both deposit buttons open the registration fragment through AcntRegister.
		case R.id.noti_trans_bank_acnt_reg_btn:
		case R.id.noti_trans_bank_no_acnt_ok:
			AcntRegister("");
			break;
		case R.id.noti_saving_bank_acnt_reg_btn:
		// The savings buttons take the same path as the deposit buttons.
		case R.id.noti_saving_bank_no_acnt_ok:
			AcntRegister("");
			break;
		case R.id.noti_trans_invest_no_acnt_ok:
		case R.id.noti_trans_invest_acnt_reg_btn:
			// The invest child gets mIvestResultListener, whose result replaces
			// mInvestShowAcntList and redraws the invest section.
			UtilMethod.moveFragment(mParent_Activity, R.id.smail_body, new SetNotiTransInvestFragment(mIvestResultListener));
			break;
		// The loading bar shown here is closed either by ConfirmAlert after a successful save or
		// by onTransactionFailedOnUiThread.
		case R.id.noti_trans_card_ok:// 설정 버튼 클릭
			((TotalMainActivity) mParent_Activity).showLoadingBar();

			JSONObject cardPushSetReg = new JSONObject();

			try {
				// The check box state picks the flag value sent with the card registration. Any
				// exception skips the request, and the loading bar then stays up.
				String gubun = (mCardSettingChk.isChecked()) ? "" : "";
				cardPushSetReg.put(ViewFinder.decode(""), gubun);
				mCardOpenAPI.requestInOutSettingReg(cardPushSetReg);
			} catch (Exception e) {
			}
			break;
		case R.id.noti_trans_life_ok:
			// The life request starts from an empty array. It gets one entry per check box, each
			// with a fixed item field and a flag taken from that box. The array is then wrapped
			// with fixed header fields.
			JSONObject setLifeInfo = new JSONObject();
			//add packInfo
			ArrayList<DataSet> Con = new ArrayList<>();
			// Built from an empty list, so the array starts with no entries before the three puts.
			JSONArray pack = new JSONArray(Con);
			try{
				JSONObject jo1 = new JSONObject();
				jo1.put(SPCIRequest.decode(""), ViewFinder.decode(""));
				jo1.put(SPCIRequest.decode(""), mLifeSettingChk_1.isChecked() ? "" : "");
				pack.put(jo1);
				JSONObject jo2 = new JSONObject();
				jo2.put(ViewFinder.decode(""), SPCIRequest.decode(""));
				jo2.put(ViewFinder.decode(""), mLifeSettingChk_2.isChecked() ? "" : "");
				pack.put(jo2);
				JSONObject jo3 = new JSONObject();
				jo3.put(SPCIRequest.decode(""), ViewFinder.decode(""));
				jo3.put(SPCIRequest.decode(""), mLifeSettingChk_3.isChecked() ? "" : "");
				pack.put(jo3);
				//add header Info
				setLifeInfo.put(ViewFinder.decode(""), "")
						.put(SPCIRequest.decode(""), "")
						.put(ViewFinder.decode(""), "")
						.put(SPCIRequest.decode(""), "")
						.put(ViewFinder.decode(""), "")
						.put(SPCIRequest.decode(""), "")
						.put(ViewFinder.decode(""), pack) ;
			}catch (Exception e){

			}

			((TotalMainActivity) mParent_Activity).showLoadingBar();
			// Sent even if building the body threw partway, carrying whatever was added before the
			// exception.
			mLifeOpenAPI.requestNotiReg(setLifeInfo);
			break;
		case R.id.noti_trans_point_ok:
			try {
				// The point save passes the check box flag. This path shows no loading bar, unlike
				// card and life. The reply comes back in the point branch of
				// onTransactionFinishedOnUiThread.
				String gubun = (mPointSettingChk.isChecked()) ? "" : SPCIRequest.decode("");
				mCardOpenAPI.requestPointPushSet("", gubun);
			} catch (Exception e) {
			}
			break;
		default:
			break;
		}
	}


	/**
	 * Layout 설정처리
	 *
	 * @param array
	 */
	private void setListData(JSONArray array) {
        // Each account is sorted by the first character of a field. The deposit test sends it to
        // bankArray. Otherwise the savings test may send it to savingArray, and an account
        // matching neither is left out of both.
        JSONArray bankArray = new JSONArray();
        JSONArray savingArray = new JSONArray();

        // 입출금 계좌/저축예금 계좌로 구분하여 2개의 목록 구현
        for (int i = 0; i < array.length(); i++) {
            // Example: with three accounts where the first passes the deposit test, the second
            // passes the savings test and the third passes neither, bankArray gets one row,
            // savingArray gets one and the third is dropped.
            if (array.optJSONObject(i).optString(ViewFinder.decode("")).substring(0, 1).equals("")) {
                bankArray.put(array.optJSONObject(i));
            } else {
                if (array.optJSONObject(i).optString(SPCIRequest.decode("")).substring(0, 1).equals("")) {
                    savingArray.put(array.optJSONObject(i));
                }
            }
        }

        // A non-empty subset becomes the stored list and its layout and register button are shown.
        // An empty subset shows only that list's empty state through setNoData(1) or setNoData(2).
        if (bankArray.length() > 0) {
            mTransAccountSetList = bankArray;
            UtilMethod.setVisibility(mBankAcntNoData, View.GONE);
            View bankAcntLayout = mView.findViewById(R.id.noti_trans_bank_acnt_list_layout);
            UtilMethod.setVisibility(bankAcntLayout, View.VISIBLE);
            UtilMethod.setVisibility(mBankAcntRegBtn, View.VISIBLE);
        } else {
            // The empty deposit case leaves the savings list free to show its own rows below.
            setNoData(1);
        }

        if (savingArray.length() > 0) {
            mSavingAccountSetList = savingArray;
            UtilMethod.setVisibility(mBankSavingAcntNoData, View.GONE);
            View savingAcntLayout = mView.findViewById(R.id.noti_saving_bank_acnt_list_layout);
            UtilMethod.setVisibility(savingAcntLayout, View.VISIBLE);
            UtilMethod.setVisibility(mSavingAcntRegbtn, View.VISIBLE);
        } else {
            setNoData(2);
        }

        // The list views are looked up again if they are missing, so later calls do not depend on
        // InitLayout's lookup having succeeded.
        if (mBankAcntListView == null) {
            mBankAcntListView = (ListView) mView.findViewById(R.id.noti_trans_bank_acnt_list);
        }

        if (mSavingAcntListView == null) {
            mSavingAcntListView = (ListView) mView.findViewById(R.id.noti_saving_bank_acnt_list);
        }
        // Both lists share mOnItemClickListener, which reads rows from mDataSetList by position.
        mBankAcntListView.setOnItemClickListener(mOnItemClickListener);
        mSavingAcntListView.setOnItemClickListener(mOnItemClickListener);

        if (bankArray.length() > 0) {
            // The adapter and its listener are built once. Later calls swap in the new array and
            // call notifyDataSetChanged.
            if (mTransAdapter == null) {
                mTransAdapter = new Adapter_InOutNotiSetting(mParent_Activity, bankArray);
                mBankAcntListView.setAdapter(mTransAdapter);

                mTransAdapter.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int viewId = v.getId();
                        switch (viewId) {
                            case R.id.noti_setting_btn:
                                // Each row's setting button carries its position as a tag. It is
                                // read back here to index the deposit subset, and that one account
                                // is sent to the detail fragment in a one-element array.
                                int index = (int) v.getTag();
                                if (UtilMethod.isNotNull(mTransAccountSetList)) {
                                    log.error(AppCustomContextHelper.decode("") + index);
                                    JSONObject accountInfo = mTransAccountSetList.optJSONObject(index);
                                    JSONArray array = new JSONArray();
                                    array.put(accountInfo);
                                    UtilMethod.moveFragment(mParent_Activity, R.id.smail_body, new SetNotiTransAccountDetailFragment(false, array, mResultListener));

                                    log.error(RequestCode.decode(""));
                                }
                                break;
                        }
                    }
                });
            } else {
                // A refresh replaces the adapter's data without creating a new listener.
                mTransAdapter.setDataList(bankArray);
                mTransAdapter.notifyDataSetChanged();
            }
            UtilMethod.setListViewHeightBasedOnChildren(mBankAcntListView);
        }

        if (savingArray.length() > 0) {
            if (mSavingAdapter == null) {
                mSavingAdapter = new Adapter_InOutNotiSetting(mParent_Activity, savingArray);
                mSavingAcntListView.setAdapter(mSavingAdapter);

                mSavingAdapter.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int viewId = v.getId();
                        switch (viewId) {
                            case R.id.noti_setting_btn:
                                int index = (int) v.getTag();
                                if (UtilMethod.isNotNull(mSavingAccountSetList)) {
                                    log.error(ViewFinder.decode("") + index);
                                    JSONObject accountInfo = mSavingAccountSetList.optJSONObject(index);
                                    JSONArray array = new JSONArray();
                                    array.put(accountInfo);
                                    // Savings rows open the savings detail fragment instead of the
                                    // deposit one, with the same result listener.
                                    UtilMethod.moveFragment(mParent_Activity, R.id.smail_body, new SetNotiSavingAccountDetailFragment(false, array, mResultListener));

                                    log.error(SoundManager.decode(""));
                                }
                                break;
                        }
                    }
                });
            } else {
                mSavingAdapter.setDataList(savingArray);
                mSavingAdapter.notifyDataSetChanged();
            }
            UtilMethod.setListViewHeightBasedOnChildren(mSavingAcntListView);
        }
    }

	/**
	 * 계좌 OPEN 경우이 다른 뷰는 CLOSE 시킨다.
	 *
	 * @param index
	 */
	private void CloseOtherView(int index) {

		// Both arrays follow the index constants' order, so layout[i] and list_imgv[i] belong to
		// the same section.
		View[] layout = { mBankSetSubLayout, mSavingSetSubLayout, mCardSetSubLayout, mInvestSetSubLayout, mLifeSetSubLayout, mPointSetSubLayout };
		View[] list_imgv = { mBankUpDown, mSavingUpDown, mCardUpDown, mInvestUpDown, mLifeUpDown, mPointUpDown};

		// Every section except the given index is hidden and set to the closed arrow. Example:
		// index 2 (card) hides positions 0, 1, 3, 4 and 5 and leaves card as it is.
		for (int i = 0; i < 6; i++) {
			if (i != index) {
				layout[i].setVisibility(View.GONE);
				list_imgv[i].setBackgroundResource(R.drawable.btn_tab_cls);
			}
		}


	}

	private void AcntRegister(String name) {

		// The host is cast to TotalMainActivity to reach the application, and login info is read
		// from there.
		SmailApplication smail = (SmailApplication) ((TotalMainActivity) getActivity()).getApplication();
		JSONObject loginInfo = smail.getLoginInfo();

		String userId = loginInfo.optString(SPCIRequest.decode(""));
		String juminNum = UtilMethod.getCustomerJumin(loginInfo);
		DataSet nameValue = new DataSet(ViewFinder.decode(""));
		nameValue.addData(SPCIRequest.decode(""), userId);
		nameValue.addData(ViewFinder.decode(""), juminNum);

		nameValue.addData(SPCIRequest.decode(""), userId);
		nameValue.addData(ViewFinder.decode(""), juminNum);

		// The registration fragment gets mResultListener and the given name, so its result comes
		// back into the bank lists here.
		UtilMethod.moveFragment(mParent_Activity, R.id.smail_body, new SetNotiTransAccountFragment(mResultListener, name));
	}

	/**
	 * Handles results from the bank child fragments. The first argument is expected to be a
	 * JSONObject: a positive count replaces mDataSetList with its account array, otherwise the
	 * list is cleared, and both lists are redrawn.
	 */
	private OnFragmentResultListener mResultListener = new OnFragmentResultListener() {

		@Override
		public void onResult(Object... args) {
			if (args != null) {
				// The loading bar is closed only while the fragment is still attached to an
				// activity.
				if (getActivity() != null)
					((SmailBaseFragmentActivity) getActivity()).closeLoadingBar();

				try {

					// If the first argument is not a JSONObject, this cast throws. The catch then
					// reads the argument as a Boolean. Example: a child passing true reaches
					// CallAccountListAgain and a new server lookup.
					JSONObject dataBody = (JSONObject) args[0];
					log.error(MenuCode.decode("")+dataBody.toString());
					if (dataBody.optInt(PushTokenStore.decode("")) > 0) {
						mDataSetList = dataBody.getJSONArray(MenuCode.decode(""));
					} else {
						mDataSetList = null;
					}

					if (mDataSetList != null && mDataSetList.length() > 0) {
						setListView(STATE_LIST, mDataSetList);
					} else {
						setListView(STATE_NODATA, null);
					}
				} catch (Exception e) {
					log.error(PushTokenStore.decode("") + e.getMessage());
					// A false value leaves the lists as they were.
					boolean needUpdateUI = (boolean) args[0];
					if (needUpdateUI) {
						CallAccountListAgain();
					}
				}
			}
		}
	};

	public void CallAccountListAgain() {
		log.error(ViewFinder.decode(""));
		// Repeats the bank part of InitCallAPI, so the same login test decides between a lookup
		// and the empty state.
		if (mIsBankUser) {
			if (mLoginInfo.optString(SPCIRequest.decode("")).equals("")) {
				callGetTermAccountService();
			} else {
				setListView(STATE_NODATA, null);
			}
		}
	}

	private OnFragmentResultListener mIvestResultListener = new OnFragmentResultListener() {

		@Override
		public void onResult(Object... args) {
			// A null first argument leaves the invest list untouched. Otherwise the argument is
			// taken as the new list and the invest section is redrawn.
			if (args[0] != null) {
				mInvestShowAcntList = (ArrayList<DataSet>) args[0];
				InvestSetListView();// 투자 리스트 갱신
			}
		}
	};

	public void InvestSetListView() {
		// When the list has rows, the empty view is hidden and the list and register button are
		// shown. A new adapter is created on each call, so it always reflects the current
		// mInvestShowAcntList.
		if (mInvestShowAcntList != null && mInvestShowAcntList.size() > 0) {
			UtilMethod.setVisibility(mView.findViewById(R.id.noti_trans_invest_no_data), View.GONE);
			View investAcntLayout = mView.findViewById(R.id.noti_trans_invest_acnt_list_layout);
			UtilMethod.setVisibility(investAcntLayout, View.VISIBLE);
			UtilMethod.setVisibility(mInvestAcntRegBtn, View.VISIBLE);

			// The adapter gets the same list object that the row click listener below indexes.
			InvestAcntListAdapter investAdapter = new InvestAcntListAdapter(getActivity(), mInvestShowAcntList);
			investAdapter.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					log.error(UtilSystem.decode("") + v.getTag());

					// The row's tag is its position. The account at that position is copied into a
					// new DataSet, and its sub list goes to the invest detail fragment with
					// mIvestResultListener, so changes return here.
					int index = (int) v.getTag();
					if (UtilMethod.isNotNull(mInvestShowAcntList)) {
						log.error(Utils.decode("") + index);

						DataSet accountInfo = mInvestShowAcntList.get(index);

						DataSet investInfo = new DataSet();
						investInfo.addData(accountInfo);
						investInfo.printAllData();

						UtilMethod.moveFragment(mParent_Activity, R.id.smail_body, new SetNotiTransInvestDetailFragment(false, investInfo.getSubList(), mIvestResultListener));

						log.error(UtilSystem.decode(""));
					}
				}
			});
			mInvestAcntListView.setAdapter(investAdapter);
			UtilMethod.setListViewHeightBasedOnChildren(mInvestAcntListView);
		} else {
			// With no invest accounts, the register button and list are hidden and only the empty
			// view shows.
			UtilMethod.setVisibility(mInvestAcntRegBtn, View.GONE);
			UtilMethod.setVisibility(mView.findViewById(R.id.noti_trans_invest_no_data), View.VISIBLE);
			UtilMethod.setVisibility(mView.findViewById(R.id.noti_trans_invest_acnt_list_layout), View.GONE);
		}
	}

	/**
	 * 투자 계좌 리스트 Adapter
	 *
	 */
	public class InvestAcntListAdapter extends BaseListAdapter {
		/**
		 * getView reads this list, while getCount and getItem use the base class dataList. Both
		 * are given the constructor's array.
		 */
		private ArrayList<DataSet> mArray_InvestAcnt = null;
		private LayoutInflater mInflater = null;

		private OnClickListener mOnClickListener = null;

		/**
		 * The inflater is built once from the given context and reused for every row.
		 */
		public InvestAcntListAdapter(Context context, ArrayList<DataSet> array) {
			super(context, array);
			mArray_InvestAcnt = array;
			mInflater = LayoutInflater.from(context);
		}

		public void setOnClickListener(OnClickListener listener) {
			mOnClickListener = listener;
		}

		@Override
		public int getCount() {
			// The row count comes from the base class list, so getView is called only for those
			// positions.
			return dataList.size();
		}

		@Override
		public Object getItem(int position) {
			return dataList.get(position);
		}

		@Override
		public View getView(int position, View convertView, final ViewGroup parent) {
			// Recycled rows are reused, and a layout is inflated only when no convertView is
			// offered. Every field below is reset on each call, so a reused row keeps no stale
			// values.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.cell_list_in_out_noti_setting, parent, false);
			}

			DataSet accountInfo = mArray_InvestAcnt.get(position);

			UtilMethod.setText(ViewHolder.get(convertView, R.id.TextView_AccountNumber), accountInfo.findString(RequestCode.decode("")));
			UtilMethod.setText(ViewHolder.get(convertView, R.id.TextView_Alias), accountInfo.findString(ResultHandlerFactory.a("")));
			UtilMethod.setText(ViewHolder.get(convertView, R.id.noti_trans_cell_item), RequestCode.decode(""));

			// The notification text picks one of two fixed labels, depending on whether a trimmed
			// field passes the test.
			if (accountInfo.findString(ResultHandlerFactory.a("")).trim().equals("")) {
				UtilMethod.setText(ViewHolder.get(convertView, R.id.TextView_Noti_Article), RequestCode.decode(""));
			} else {
				UtilMethod.setText(ViewHolder.get(convertView, R.id.TextView_Noti_Article), ResultHandlerFactory.a(""));
			}

			// The position is stored as the button's tag so the shared click listener can find the
			// account in mInvestShowAcntList.
			ViewHolder.get(convertView, R.id.noti_setting_btn).setTag(position);
			ViewHolder.get(convertView, R.id.noti_setting_btn).setOnClickListener(mOnClickListener);

			// Invest rows use only the first sub area of the shared cell layout, so the second and
			// third are hidden on every bind.
			View cellSub2 = ViewHolder.get(convertView, R.id.noti_trans_cell_sub_2);
			UtilMethod.setVisibility(cellSub2, View.GONE);

			View cellSub3 = ViewHolder.get(convertView, R.id.noti_trans_cell_sub_3);
			UtilMethod.setVisibility(cellSub3, View.GONE);

			return convertView;
		}
	}

	// Set ListView...
	public void setListView(int state, JSONArray array) {
		// STATE_LIST needs a non-null array. Any other state ignores the array and shows both
		// empty views.
		if (state == STATE_LIST) {
			setListData(array);
		} else {
			setNoData(3); // 계좌가 아예 없을 때
		}
	}

	private void setNoData(int noDataID) {
		// 1 resets the deposit list, 2 the savings list and 3 both. Any other value changes
		// nothing.
		if (noDataID == 1) {
			UtilMethod.setVisibility(mBankAcntRegBtn, View.GONE);
			UtilMethod.setVisibility(mBankAcntNoData, View.VISIBLE);
			View bankAcntLayout = mView.findViewById(R.id.noti_trans_bank_acnt_list_layout);
			UtilMethod.setVisibility(bankAcntLayout, View.GONE);
		} else if (noDataID == 2) {
			UtilMethod.setVisibility(mSavingAcntRegbtn, View.GONE);
			UtilMethod.setVisibility(mBankSavingAcntNoData, View.VISIBLE);
			View savingAcntLayout = mView.findViewById(R.id.noti_saving_bank_acnt_list_layout);
			UtilMethod.setVisibility(savingAcntLayout, View.GONE);
		} else if(noDataID == 3) {
			//cell list set
			UtilMethod.setVisibility(mBankAcntRegBtn, View.GONE);
			UtilMethod.setVisibility(mBankAcntNoData, View.VISIBLE);
			View bankAcntLayout = mView.findViewById(R.id.noti_trans_bank_acnt_list_layout);
			UtilMethod.setVisibility(bankAcntLayout, View.GONE);
			//saving list set
			UtilMethod.setVisibility(mSavingAcntRegbtn, View.GONE);
			UtilMethod.setVisibility(mBankSavingAcntNoData, View.VISIBLE);
			View savingAcntLayout = mView.findViewById(R.id.noti_saving_bank_acnt_list_layout);
			UtilMethod.setVisibility(savingAcntLayout, View.GONE);
		}
	}

	/**
	 * Shared by both bank lists. It takes the account from mDataSetList at the tapped position and
	 * opens the deposit detail fragment with it in a one-element array.
	 */
	private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (UtilMethod.isNotNull(mDataSetList)) {
				log.error(SBCertUtil.decode("") + position);

				// optJSONObject gives null for a position past the end of the list, and that null
				// is what gets wrapped and passed on.
				JSONObject accountInfo = mDataSetList.optJSONObject(position);

				JSONArray acct_info = new JSONArray();

				acct_info.put(accountInfo);
				UtilMethod.moveFragment(mParent_Activity, R.id.smail_body, new SetNotiTransAccountDetailFragment(false, acct_info, mResultListener));

				log.error(SHBHardwareSecure.decode(""));
			}

		}
	};

	@Override
	public void onTransactionFinishedOnUiThread(CXTransaction transaction) {
		log.error(SPCIRequest.decode(""));

		// Every reply, including invest and life ones, is routed through the code that
		// mCardOpenAPI reads from the transaction.
		String url = mCardOpenAPI.getCode(transaction);
		log.error(ViewFinder.decode("") + url);

		// The branches are checked in order: invest list, card lookup, card save, life lookup,
		// life save, point. Only the first match runs, and an unmatched code does nothing.
		if (url.equals("")) {
			// 투자 계좌 조회
			DataSet item = mInvestOpenAPI.getParsingData(transaction);
			// Invest accounts are pulled from a nested sub list and kept only when a field passes
			// the test. The list is rebuilt from scratch on each reply.
			ArrayList<DataSet> investList = item.findData("").getData(SPCIRequest.decode("")).getSubList();
			mInvestShowAcntList = new ArrayList<DataSet>();

			for (int i = 0; i < investList.size(); i++) {
				if (investList.get(i).findString(ViewFinder.decode("")).equalsIgnoreCase("")) {
					mInvestShowAcntList.add(investList.get(i));
				}
			}

			InvestSetListView();

		} else if (url.equals("")) {
			// 카드 일괄 설정 조회
			if (!mCardOpenAPI.CardResultCode(transaction)) {
				onTransactionFailedOnUiThread(transaction, null);
			} else {
				DataSet cardInfo = mCardOpenAPI.getParsingData(transaction);
				// The box is set from the reply. Because this change is not a press, the info
				// popup in InitLayout does not appear.
				mCardSettingChk.setChecked(cardInfo.findData("").findString("").equals(""));
			}
		} else if (url.equals("")) {
			// 카드 일괄 설정 등록
			if (!mCardOpenAPI.CardResultCode(transaction)) {
				onTransactionFailedOnUiThread(transaction, null);
			} else {
				// A successful card save collapses the card section, resets its arrow and shows
				// the confirmation.
				UtilMethod.setVisibility(mCardSetSubLayout, View.GONE);
				mCardUpDown.setBackgroundResource(R.drawable.btn_tab_cls);
				ConfirmAlert();
			}
		} else if (url.equals("")) {
			// 라이프 일괄 설정 조회
			DataSet lifeCheckList = mLifeOpenAPI.getParsingData(transaction);

			// 라이프 리스트 추출
			mLifeSetting = lifeCheckList.findData("").findData(SPCIRequest.decode("")).findData(ViewFinder.decode("")).getSubList();
			setLifeCheckBox();
		} else if (url.equals("")) {
			// 라이프 일괄 설정 등록
			mLifeOpenAPI.getParsingData(transaction);

			// After a life save, the life section is collapsed before the confirmation that leaves
			// the screen.
			mLifeSetSubLayout.setVisibility(View.GONE);
			mLifeUpDown.setBackgroundResource(R.drawable.btn_tab_cls);

			ConfirmAlert();
		} else if (url.equals("")) {
			// 포인트 설정
			if (!mCardOpenAPI.CardResultCode(transaction)) {
				onTransactionFailedOnUiThread(transaction, null);
			} else {
				// Both the initial point lookup and the point save come back here, and the reply
				// decides which one it was.
				DataSet pointInfo = mCardOpenAPI.getParsingData(transaction);
				try {
					// If the reply field matches, the save is confirmed. Otherwise the reply is
					// treated as a lookup and only updates the point box.
					if (pointInfo.findData("").findString(SPCIRequest.decode("")).equals(ViewFinder.decode(""))) {
						ConfirmAlert();
					} else {
						mPointSettingChk.setChecked(pointInfo.findData("").findString(SPCIRequest.decode("")).equals(""));
					}
				} catch (Exception e) {
					// If reading the reply throws, the box is set from a different field instead.
					mPointSettingChk.setChecked(pointInfo.findData("").findString(ViewFinder.decode("")).equals(""));
				}
			}
		}
	}

	@Override
	public void onTransactionFailedOnUiThread(CXTransaction transaction, CXTransactionException exception) {

		((TotalMainActivity) mParent_Activity).closeLoadingBar();
		// On failure the loading bar is closed and the error alert is shown for the transaction.
		String url = mCardOpenAPI.getCode(transaction);
		log.error(SPCIRequest.decode("")+url);
		mCardOpenAPI.showErrorAlert(getActivity(), transaction, exception);
		// For one code, the invest section is redrawn from whatever mInvestShowAcntList holds. A
		// null or empty list shows its empty view.
		if (url.equals(""))
			InvestSetListView();

	}

	@Override
	public void onTransactionCanceledOnUiThread(CXTransaction transaction) {

	}

	public void setLifeCheckBox () {

		// Each entry is matched against three item ids in turn, and the first match sets the
		// corresponding box from the entry's flag field. An entry matching none is skipped, and a
		// later entry for the same box overrides an earlier one.
		for (int i = 0; i < mLifeSetting.size(); i++) {
			if (mLifeSetting.get(i).findString(ViewFinder.decode("")).trim().equalsIgnoreCase(SPCIRequest.decode(""))) {
				mLifeSettingChk_1.setChecked(mLifeSetting.get(i).findString(ViewFinder.decode("")).trim().equalsIgnoreCase(""));
			} else if (mLifeSetting.get(i).findString(SPCIRequest.decode("")).trim().equalsIgnoreCase(ViewFinder.decode(""))){
				mLifeSettingChk_2.setChecked(mLifeSetting.get(i).findString(SPCIRequest.decode("")).trim().equalsIgnoreCase(""));
			} else if (mLifeSetting.get(i).findString(ViewFinder.decode("")).trim().equalsIgnoreCase(SPCIRequest.decode(""))){
				mLifeSettingChk_3.setChecked(mLifeSetting.get(i).findString(ViewFinder.decode("")).trim().equalsIgnoreCase(""));
			}
		}

	}

	/**
	 * Closes the loading bar before showing the dialog, so every successful save ends with the bar
	 * hidden.
	 */
	private void ConfirmAlert() {
		((TotalMainActivity) mParent_Activity).closeLoadingBar();

		// Pressing OK calls onBackPressed on the host, which takes the user off this screen after
		// any confirmed save.
		alert.showCustomAlert(getString(R.string.popup_title_info), getString(R.string.setting_ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						((TotalMainActivity) mParent_Activity).onBackPressed();
					}
				}, false);

	}

}
