/*
 * Shows two paged message lists in one tab, one for investment messages and one for benefit
 * messages, or an explanation panel when the stored membership flags rule the user out.
 * onPageSelected calls requestlist, which sends the first-page request for each list that is still
 * empty. onTransactionFinishedOnUiThread receives each result, fills or extends the backing array,
 * stores the next-page key and calls ProSetListView or BenefitSetListView to bind the adapter.
 * Scrolling near the end of a list sends the next-page request, guarded by a per-list lock that
 * those two bind methods clear. A pending message id and type held in MsgBoxFragment's static
 * fields make the result handler open the matching detail screen, and the handler then clears
 * them.
 */
package com.selrilia.sswf.smail.fragment.MainTab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.client.android.Intents;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.package_.JsonKeyLookup2;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.base.BaseListAdapter;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.Util.Banner.Bannerbar;
import com.selrilia.sswf.smail.Util.CustomTabManager;
import com.selrilia.sswf.smail.Util.Listener.OnFragmentResultListener;
import com.selrilia.sswf.smail.Util.UIBitmap;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.activity.Identification.AuthSelActivity;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.common.ViewHolder;
import com.selrilia.sswf.smail.fragment.sidemenu.SetMsgBox.SetMsgboxFragment;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;
import com.selrilia.sswf.smail.openapi.InvestOpenAPI;
import com.selrilia.sswf.smail.openapi.SHBSharedPlatform;

import java.util.ArrayList;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONObject;

/**
 * Acts as its own button click listener, row click listener and UI-thread transaction listener, so
 * every callback below shares the fields of the single instance.
 */
public class MsgBoxInvestFragment extends SmailBaseFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, CXTransaction.ResultOnUiThreadListener {
	/** 투자 알림 메세지함 프래그먼트. */
	public static MsgBoxInvestFragment fragment;

	private View mView;

	private FragmentActivity mParent_Activity;

	private LinearLayout mNoData;

	private ListView mSAlimiFinaProList;
	private ListView mSAlimiFinaBeneList;

	private MsgBoxInVestListAdapter mAdpater_listMsgInvest;
	private MsgBoxBenefitListAdapter mAdpater_listMsgBenefit;

	private ArrayList<DataSet> mArray_msg_pro;
	private ArrayList<DataSet> mArray_msg_benefit;

	/**
	 * Used as the data address of the intent sent by the no-member button.
	 */
	private String INVEST_INTRO_URL = ""; // 소개 페이지
	/**
	 * Set by the investment list's scroll listener before a next-page request and cleared at the
	 * end of ProSetListView, so each list has at most one next-page request in flight from
	 * scrolling.
	 */
	private boolean connectLockPro = false;
	private boolean connectLockBene = false;
	/**
	 * Next-page key taken from the last response; an empty or blank value means there is no
	 * further page, which stops the scroll listener from paging.
	 */
	private String m_ProPageSeq = "";
	private String m_BenePageSeq = "";
	/**
	 * Tells the result handler to append the incoming page; when it is false and the list already
	 * has rows, a result is not added to the array.
	 */
	private boolean mIsProMore = false;
	private boolean mIsBeneMore = false;
	private InvestOpenAPI mOpenAPI = null;
	/**
	 * Both flags start true and are recomputed from the stored SP info in initLayout.
	 */
	private boolean mIsIvestMemb = true;
	private boolean mIsSPMemb = true;
	/**
	 * Static, so it is replaced on every newInstance call and passed to each detail fragment
	 * opened from this screen.
	 */
	private static OnFragmentResultListener mCountListener;

	private JSONObject mSPInfo;
	private TextView mNoMemberTitle = null;
	private TextView mNoMemberDesc = null;

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// Both settings buttons share one case and replace the current screen with the message-box
		// settings fragment; the cast requires the host activity to be TotalMainActivity.
		case R.id.salimi_invest_bene_set_msg_btn:
		case R.id.salimi_invest_pro_set_msg_btn: {
			((TotalMainActivity) mParent_Activity).replaceFragment(new SetMsgboxFragment());
			break;
		}
		case R.id.btn_sp_reg: { // SP 가입하기일때 본인인증으로 이동
			intent = new Intent(getActivity(), AuthSelActivity.class);
			// Started from the activity rather than the fragment, so the result with request code
			// 1000 is delivered to the activity's onActivityResult, not to this fragment.
			int authsel = 4;
			intent.putExtra("", authsel);
			getActivity().startActivityForResult(intent, 1000);
			break;
		}
		case R.id.salimi_msgbox_invest_no_member_btn: { // 소개페이지로 이동
			// The intent action comes from a decoded string and the intro address is parsed into
			// the intent's data.
			intent = new Intent(UIBitmap.decodeString(""), Uri.parse(INVEST_INTRO_URL));
			getActivity().startActivity(intent);
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Needs mView to be inflated already; it wires the buttons, fills the no-member texts,
	 * installs the paging scroll listeners and then chooses which panel is visible from the
	 * membership flags.
	 */
	private void initLayout() {
		mNoData = (LinearLayout) mView.findViewById(R.id.Linear_Nodata);
		Button mom_btn = (Button) mView.findViewById(R.id.salimi_invest_pro_set_msg_btn);
		mom_btn.setOnClickListener(this);
		mom_btn = (Button) mView.findViewById(R.id.salimi_invest_bene_set_msg_btn);
		mom_btn.setOnClickListener(this);
		mom_btn = (Button) mView.findViewById(R.id.btn_sp_reg);
		mom_btn.setOnClickListener(this);
		mom_btn = (Button) mView.findViewById(R.id.salimi_msgbox_invest_no_member_btn);
		mom_btn.setOnClickListener(this);
		// The company name resources are joined and substituted into the format placeholder;
		// Html.fromHtml renders any markup the resource holds.
		String titleText = String.format(getString(R.string.no_customer_title), getString(R.string.company_shinhan)
				+ getString(R.string.company_invest));
		mNoMemberTitle = (TextView) mView.findViewById(R.id.salimi_invest_no_member_no_msg_title);
		mNoMemberTitle.setText(Html.fromHtml(titleText));
		String descText = String.format(getString(R.string.salimi_no_mem_msg), getString(R.string.company_shinhan)
				+ getString(R.string.company_invest));
		mNoMemberDesc = (TextView) mView.findViewById(R.id.salimi_invest_no_member_no_msg_desc);
		mNoMemberDesc.setText(Html.fromHtml(descText));

		mSAlimiFinaProList = (ListView) mView.findViewById(R.id.salimi_msgbox_pro_fina_list);
		mSAlimiFinaProList.setOnItemClickListener(this);
		mSAlimiFinaProList.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				// An outstanding next-page request blocks further ones, since onScroll fires many
				// times during a single scroll.
				if (connectLockPro) {
					return;
				}
				if (m_ProPageSeq.trim().equals("")) // 다음페이지 없음
					return;

				int count = totalItemCount;
				// Triggers once the second-to-last row is visible: with 20 items, last visible
				// position 18 or 19 meets the test 18 >= 20 - 2. The lock is set before the
				// request so repeated callbacks do not send duplicates.
				if (view.getLastVisiblePosition() >= count - 1 - 1) {
					connectLockPro = true;
					// The request goes out only while the shared instance is resumed.
					if (fragment.isResumed()) {
						requestProMoreList();
					}
				}
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
		});
		mSAlimiFinaBeneList = (ListView) mView.findViewById(R.id.salimi_msgbox_info_fina_list);
		mSAlimiFinaBeneList.setOnItemClickListener(this);
		mSAlimiFinaBeneList.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Same paging rules as the investment list, using the benefit lock, key and
				// request.
				if (connectLockBene) {
					return;
				}
				if (m_BenePageSeq.trim().equals("")) // 다음페이지 없음
					return;
				int count = totalItemCount;

				if (view.getLastVisiblePosition() >= count - 1 - 1) {
					connectLockBene = true;
					if (fragment.isResumed()) {
						requestBeneMoreList();
					}
				}
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
		});

		// optString returns an empty string when a key is absent; each flag is true only when its
		// field matches the compared text, ignoring case.
		mSPInfo = ((SmailApplication) getActivity().getApplication()).getSPInfo();
		mIsIvestMemb = mSPInfo.optString(UIBitmap.decodeString("")).equalsIgnoreCase("");
		mIsSPMemb = mSPInfo.optString(Bannerbar.decodeString("")).equalsIgnoreCase("");
		// Resetting both keys makes a rebuilt view start paging again from the first page.
		m_ProPageSeq = "";
		m_BenePageSeq = "";
		// Only investment membership is applied here; requestlist later also applies SP
		// membership.
		if (mIsIvestMemb) {
			UtilMethod.setVisibility(mView.findViewById(R.id.salimi_msgbox_invest_list), View.VISIBLE);
			UtilMethod.setVisibility(mView.findViewById(R.id.salimi_msgbox_invest_no_member), View.GONE);
		} else {
			UtilMethod.setVisibility(mView.findViewById(R.id.salimi_msgbox_invest_list), View.GONE);
			UtilMethod.setVisibility(mView.findViewById(R.id.salimi_msgbox_invest_no_member), View.VISIBLE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this fragment as the listener, so every transaction result from this client
		// returns to the callbacks below.
		mOpenAPI = new InvestOpenAPI(UIBitmap.decodeString(""), this);
	}

	@Override
	public boolean isOnFailFinished(RequestEvent event) {
		return super.isOnFailFinished(event);
	}

	@Override
	public void onAttach(Activity activity) {
		log.debug(UIBitmap.decodeString(""));
		super.onAttach(activity);
		// Kept so later code can cast it to TotalMainActivity to open or replace fragments.
		mParent_Activity = (FragmentActivity) activity;
	}

	public static MsgBoxInvestFragment newInstance(OnFragmentResultListener countListener) {
		// Creates the instance only once; later calls return the same object but still overwrite
		// the shared count listener.
		if (fragment == null) {
			fragment = new MsgBoxInvestFragment();
		}
		mCountListener = countListener;
		return fragment;
	}

	@Override
	public void onResume() {
		log.debug(Bannerbar.decodeString(""));
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dropping the arrays and adapters means the next requestlist treats both lists as empty,
		// fetches their first pages and builds new adapters.
		mArray_msg_pro = null;
		mAdpater_listMsgInvest = null;
		mArray_msg_benefit = null;
		mAdpater_listMsgBenefit = null;
	}

	@Override
	public void onPause() {
		log.debug(Bannerbar.decodeString(""));
		super.onPause();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// While the host activity still needs a permission check, no layout is inflated and null
		// is returned.
		if (((SmailBaseFragmentActivity) getActivity()).getIsNeedRequestPermissionCheck())
			return null;

		mView = inflater.inflate(R.layout.salimi_msgbox_fina_fragment, null);
		initLayout();
		return mView;
	}

	@Override
	public void onFailDataService(RequestEvent event) {
		super.onFailDataService(event);
	}

	@Override
	public void onTransactionCanceledOnUiThread(CXTransaction transaction) {
	}

	@Override
	public void onTransactionFailedOnUiThread(CXTransaction transaction, CXTransactionException exception) {
		// Takes two message strings from the parsed response, shows them in an alert and rebinds
		// the list that matches the response code, which also clears that list's lock; if parsing
		// throws, both lists are rebound.
		String responseCode = mOpenAPI.getCode(transaction);
		try {
			String data1 = mOpenAPI.getParsingData(transaction).findData("").findString("");
			String data2 = mOpenAPI.getParsingData(transaction).findData("").findString(Bannerbar.decodeString(""));
			if (responseCode.equals("")) {
				alert.showCustomAlert(UIBitmap.decodeString(""), data1 + Bannerbar.decodeString("") + data2
						+ UIBitmap.decodeString(""));
				ProSetListView();
			} else if (responseCode.equals("")) {
				alert.showCustomAlert(Bannerbar.decodeString(""), data1 + UIBitmap.decodeString("") + data2
						+ Bannerbar.decodeString(""));
				BenefitSetListView();
			}
		} catch (Exception e) {
			ProSetListView();
			BenefitSetListView();
		}
		// The pending message id and type are cleared on every failure.
		MsgBoxFragment.mType = null;
		MsgBoxFragment.mMessageId = null;
	}

	@Override
	public void onTransactionFinishedOnUiThread(CXTransaction transaction) {
		log.error(UIBitmap.decodeString(""));
		String responseCode = mOpenAPI.getCode(transaction);
		// Each branch handles one response code: the first fills the investment list, the second
		// fills the benefit list.
		if (responseCode.equals("")) {
			DataSet responseData = mOpenAPI.getParsingData(transaction);
			int index = 0;
			// A first page replaces the array; later pages are appended only when
			// requestProMoreList has set mIsProMore, which is cleared here.
			if (mArray_msg_pro == null || mArray_msg_pro.size() == 0) {
				mArray_msg_pro = responseData.findData("").getData(Bannerbar.decodeString("")).getSubList();
			} else {
				if (mIsProMore) {
					mArray_msg_pro.addAll(responseData.findData("").getData(UIBitmap.decodeString("")).getSubList());
					mIsProMore = false;
				}

			}
			// Every row, old and new, is given a value copied from the response's top-level block
			// before any detail screen is opened.
			for (index = 0; index < mArray_msg_pro.size(); index++) {
				mArray_msg_pro.get(index).setData(Bannerbar.decodeString(""),
						responseData.findData("").findString(UIBitmap.decodeString("")));
				// When a pending message id and a matching type are set, the row whose id equals
				// it opens its detail screen without animation.
				if (MsgBoxFragment.mMessageId != null && MsgBoxFragment.mType != null
						&& MsgBoxFragment.mType.equals("")) {
					if (MsgBoxFragment.mMessageId.equals(mArray_msg_pro.get(index)
							.findString(Bannerbar.decodeString("")))) {
						((TotalMainActivity) mParent_Activity).addFragmentNotAnim(new MsgBoxInvestDetailFragment(
								mArray_msg_pro.get(index).findString(UIBitmap.decodeString("")),
								mArray_msg_pro.get(index).findString(Bannerbar.decodeString("")),
								mArray_msg_pro.get(index).findString(UIBitmap.decodeString("")),
								mArray_msg_pro.get(index).findString(Bannerbar.decodeString("")), mCountListener));

					}
				}
			}
			// Clears the pending type and id only when the type matches this branch, so a pending
			// value of another type survives this result.
			if (MsgBoxFragment.mType != null && MsgBoxFragment.mType.equals("")) {
				MsgBoxFragment.mType = null;
				if (MsgBoxFragment.mMessageId != null) {
					MsgBoxFragment.mMessageId = null;
				}
			}
			// Stores the key for the next page; if the response carries an empty key, the scroll
			// listener stops paging.
			m_ProPageSeq = responseData.findData("").findString(UIBitmap.decodeString(""));
			// Binds or refreshes the adapter and releases the paging lock.
			ProSetListView();
		} else if (responseCode.equals("")) {
			DataSet responseData = mOpenAPI.getParsingData(transaction);
			int index = 0;
			// Applies the same replace-or-append rule as the investment branch, using mIsBeneMore.
			if (mArray_msg_benefit == null || mArray_msg_benefit.size() == 0) {
				mArray_msg_benefit = responseData.findData("").getData(Bannerbar.decodeString("")).getSubList();
			} else {
				if (mIsBeneMore) {
					mArray_msg_benefit
							.addAll(responseData.findData("").getData(UIBitmap.decodeString("")).getSubList());
					mIsBeneMore = false;
				}
			}
			// The benefit detail screen gets an empty first argument, as in onItemClick, and the
			// pending values are cleared after the search.
			if (MsgBoxFragment.mMessageId != null && MsgBoxFragment.mType != null
					&& MsgBoxFragment.mType.equals("")) {
				for (index = 0; index < mArray_msg_benefit.size(); index++) {
					if (MsgBoxFragment.mMessageId.equals(mArray_msg_benefit.get(index)
							.findString(Bannerbar.decodeString("")))) {
						((TotalMainActivity) mParent_Activity).addFragmentNotAnim(new MsgBoxInvestDetailFragment("",
								mArray_msg_benefit.get(index).findString(UIBitmap.decodeString("")),
								mArray_msg_benefit.get(index).findString(Bannerbar.decodeString("")),
								mArray_msg_benefit.get(index).findString(UIBitmap.decodeString("")), mCountListener));
					}
				}
				MsgBoxFragment.mType = null;
				MsgBoxFragment.mMessageId = null;
			}
			// Next-page key for the benefit list, read the same way as the investment key.
			m_BenePageSeq = responseData.findData("").findString(Bannerbar.decodeString(""));
			BenefitSetListView();
		} else if (responseCode.equals("")) {
			mOpenAPI.getParsingData(transaction);
		}
	}

	/**
	 * Binds the investment rows, showing a date header only on the first row of each day.
	 */
	public class MsgBoxInVestListAdapter extends BaseListAdapter {
		private LayoutInflater mInflater = null;
		private ArrayList<DataSet> mArray_msgBox;
		private boolean[] mArray_msgCheck;
		private ImageLoader mImageLoader;
		private DisplayImageOptions mOption;

		/**
		 * Keeps the array reference it is given, so rows the result handler appends later appear
		 * after notifyDataSetChanged.
		 */
		public MsgBoxInVestListAdapter(Context context, ArrayList<DataSet> datas) {
			super(context, datas);
			mArray_msgBox = datas;
			if (datas.size() > 0) {
				mArray_msgCheck = new boolean[datas.size()];
			}
			mInflater = LayoutInflater.from(context);
			mImageLoader = ImageLoader.getInstance();
			mOption = ((SmailApplication) mParent_Activity.getApplication()).getImageLoaderOption();
		}

		@Override
		public int getCount() {
			return mArray_msgBox.size();
		}

		public void setImageLoaderInit() {
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			if (view == null) {
				view = mInflater.inflate(R.layout.salimi_msgbox_listraw, parent, false);

			}

			final DataSet data = mArray_msgBox.get(position);

			// The date is formatted for the header, then its visibility is decided by comparing it
			// with the previous row's date.
			String _curDate = mArray_msgBox.get(position).findString(JsonKeyLookup2.decodeString(""));
			UtilMethod.setText(ViewHolder.get(view, R.id.TextView_Timeline_Date),
					StringUtil.dateForm(_curDate, CustomTabManager.decodeString("")));
			// The first row always shows its date header and divider.
			if (position == 0) {
				UtilMethod.setVisibility(ViewHolder.get(view, R.id.TextView_Timeline_Date), View.VISIBLE);
				UtilMethod.setVisibility(ViewHolder.get(view, R.id.header_divider), View.VISIBLE);
			} else {
				String _compareDate = mArray_msgBox.get(position - 1)
						.findString(JsonKeyLookup2.decodeString(""));

				// Both dates must be digit strings for parseInt; for example, rows 2 and 3 with
				// equal dates hide the header on row 3, and unequal dates show it.
				if (UtilMethod.isNotNull(_curDate) && UtilMethod.isNotNull(_compareDate)) {
					int iCurDate = Integer.parseInt(_curDate);
					int iCompareDate = Integer.parseInt(_compareDate);
					if (iCurDate == iCompareDate) {
						UtilMethod.setVisibility(ViewHolder.get(view, R.id.TextView_Timeline_Date), View.GONE);
						UtilMethod.setVisibility(ViewHolder.get(view, R.id.header_divider), View.GONE);
					} else {
						UtilMethod.setVisibility(ViewHolder.get(view, R.id.TextView_Timeline_Date), View.VISIBLE);
						UtilMethod.setVisibility(ViewHolder.get(view, R.id.header_divider), View.VISIBLE);
					}
				}
			}

			UtilMethod.setVisibility(ViewHolder.get(view, R.id.invest_listview_item), View.VISIBLE);
			UtilMethod.setText(ViewHolder.get(view, R.id.invest_msgbox_list_title),
					data.findString(CustomTabManager.decodeString("")));
			String _curTime = data.findString(JsonKeyLookup2.decodeString(""));
			// A six-character time such as 143015 keeps its first four characters, 1430, before
			// formatting; any other length leaves the time view unchanged.
			if (UtilMethod.isNotNull(_curTime) && _curTime.length() == 6) {

				_curTime = _curTime.substring(0, 4);

				UtilMethod.setText(ViewHolder.get(view, R.id.invest_msgbox_list_time),
						StringUtil.timeForm(_curTime, CustomTabManager.decodeString("")));
			}

			return view;
		}

	}

	/**
	 * Same layout and header rules as the investment adapter, but it reads its fields with the
	 * keys decoded here.
	 */
	public class MsgBoxBenefitListAdapter extends BaseListAdapter {
		private LayoutInflater mInflater = null;
		private ArrayList<DataSet> mArray_msgBox;
		private boolean[] mArray_msgCheck;
		private ImageLoader mImageLoader;
		private DisplayImageOptions mOption;

		public MsgBoxBenefitListAdapter(Context context, ArrayList<DataSet> datas) {
			super(context, datas);
			mArray_msgBox = datas;
			if (datas.size() > 0) {
				mArray_msgCheck = new boolean[datas.size()];
			}
			mInflater = LayoutInflater.from(context);
			mImageLoader = ImageLoader.getInstance();
			mOption = ((SmailApplication) mParent_Activity.getApplication()).getImageLoaderOption();
		}

		@Override
		public int getCount() {
			return mArray_msgBox.size();
		}

		public void setImageLoaderInit() {
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			if (view == null) {
				view = mInflater.inflate(R.layout.salimi_msgbox_listraw, parent, false);

			}

			final DataSet data = mArray_msgBox.get(position);
			// The row date is read with this adapter's own key and formatted for the header.
			String _curDate = mArray_msgBox.get(position).findString(SHBSharedPlatform.decodeString(""));
			UtilMethod.setText(ViewHolder.get(view, R.id.TextView_Timeline_Date),
					StringUtil.dateForm(_curDate, Intents.a("")));

			if (position == 0) {
				UtilMethod.setVisibility(ViewHolder.get(view, R.id.TextView_Timeline_Date), View.VISIBLE);
				UtilMethod.setVisibility(ViewHolder.get(view, R.id.header_divider), View.VISIBLE);
			} else {
				String _compareDate = mArray_msgBox.get(position - 1)
						.findString(SHBSharedPlatform.decodeString(""));
				if (UtilMethod.isNotNull(_curDate) && UtilMethod.isNotNull(_compareDate)) {
					int iCurDate = Integer.parseInt(_curDate);
					int iCompareDate = Integer.parseInt(_compareDate);
					if (iCurDate == iCompareDate) {
						UtilMethod.setVisibility(ViewHolder.get(view, R.id.TextView_Timeline_Date), View.GONE);
						UtilMethod.setVisibility(ViewHolder.get(view, R.id.header_divider), View.GONE);
					} else {
						UtilMethod.setVisibility(ViewHolder.get(view, R.id.TextView_Timeline_Date), View.VISIBLE);
						UtilMethod.setVisibility(ViewHolder.get(view, R.id.header_divider), View.VISIBLE);
					}
				}
			}

			UtilMethod.setVisibility(ViewHolder.get(view, R.id.invest_listview_item), View.VISIBLE);
			UtilMethod.setText(ViewHolder.get(view, R.id.invest_msgbox_list_title),
					data.findString(Intents.a("")));
			String _curTime = data.findString(SHBSharedPlatform.decodeString(""));
			// Shortens a six-character time to its first four characters before formatting, as in
			// the investment adapter.
			if (UtilMethod.isNotNull(_curTime) && _curTime.length() == 6) {
				_curTime = _curTime.substring(0, 4);
				UtilMethod.setText(ViewHolder.get(view, R.id.invest_msgbox_list_time),
						StringUtil.timeForm(_curTime, Intents.a("")));
			}
			return view;
		}

	}

	/**
	 * 회원 상태에 따라 목록을 요청하거나 안내 화면을 보여준다.
	 */
	public void requestlist() {
		// SP membership is checked first; a non-member sees only the SP sign-up panel, and neither
		// list is requested.
		if (!mIsSPMemb) {
			UtilMethod.setVisibility(mView.findViewById(R.id.salimi_invest_no_sp_member_no_msg), View.VISIBLE);
			UtilMethod.setVisibility(mView.findViewById(R.id.salimi_msgbox_invest_list), View.GONE);
			UtilMethod.setVisibility(mView.findViewById(R.id.salimi_msgbox_invest_no_member), View.GONE);
		} else {
			if (!mIsIvestMemb) {
				UtilMethod.setVisibility(mView.findViewById(R.id.salimi_msgbox_invest_list), View.GONE);
				UtilMethod.setVisibility(mView.findViewById(R.id.salimi_msgbox_invest_no_member), View.VISIBLE);
			} else {
				// Creates the client here when it is missing, using the one-argument constructor.
				if (mOpenAPI == null) {
					mOpenAPI = new InvestOpenAPI(this);
				}
				// Only an empty list is requested, so selecting the tab again does not fetch pages
				// that are already shown.
				if (mArray_msg_pro == null || mArray_msg_pro.size() == 0) {
					mOpenAPI.requestALAM006(new JSONObject());
				}

				if (mArray_msg_benefit == null || mArray_msg_benefit.size() == 0) {
					mOpenAPI.requestALAM007(new JSONObject());
				}
			}
		}
	}

	public void requestProMoreList() {
		if (mOpenAPI == null) {
			mOpenAPI = new InvestOpenAPI(this);
		}
		// Set before sending so the result handler appends this page instead of leaving the array
		// unchanged.
		mIsProMore = true;
		JSONObject param = new JSONObject();
		try {
			// The stored page key is sent as the request parameter; a JSON failure is caught and
			// no request goes out.
			param.put(Bannerbar.decodeString(""), m_ProPageSeq);
			mOpenAPI.requestALAM006(param);
		} catch (Exception e) {
		}
	}

	public void requestBeneMoreList() {
		if (mOpenAPI == null) {
			mOpenAPI = new InvestOpenAPI(this);
		}
		// Sets the append flag and sends the stored benefit page key, following the same steps as
		// requestProMoreList.
		mIsBeneMore = true;
		JSONObject param = new JSONObject();
		try {
			param.put(Bannerbar.decodeString(""), m_BenePageSeq);
			mOpenAPI.requestALAM007(param);
		} catch (Exception e) {

		}
	}

	@Override
	public void onPageSelected() {
		// Runs each time this page is selected in the tab and starts requestlist.
		super.onPageSelected();
		log.error(UIBitmap.decodeString("") + MsgBoxFragment.mMessageId);

		requestlist();
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String _title = "";
		String _body = "";
		String _date = "";
		String _bodyIdentify = "";
		DataSet items = new DataSet();

		// Finds which list was tapped by view id, reads four fields from the tapped row and opens
		// the detail screen with them.
		if (parent.getId() == mSAlimiFinaProList.getId()) {
			items = ((MsgBoxInVestListAdapter) parent.getAdapter()).getDataList().get(position);
			_bodyIdentify = items.findString(UIBitmap.decodeString(""));
			_title = items.findString(Bannerbar.decodeString(""));
			_date = items.findString(UIBitmap.decodeString(""));
			_body = items.findString(Bannerbar.decodeString(""));
		} else if (parent.getId() == mSAlimiFinaBeneList.getId()) { // 혜택 푸시

			items = ((MsgBoxBenefitListAdapter) parent.getAdapter()).getDataList().get(position);
			// Benefit rows pass an empty body identifier to the detail screen.
			_bodyIdentify = "";
			_title = items.findString(UIBitmap.decodeString(""));
			_date = items.findString(Bannerbar.decodeString(""));
			_body = items.findString(UIBitmap.decodeString(""));
		}
		((TotalMainActivity) mParent_Activity)
				.addFragmentNotAnim(new MsgBoxInvestDetailFragment(_bodyIdentify, _title, _date, _body, mCountListener));

	}// End Of onItemClick

	/**
	 * Shows the list and builds its adapter once over the shared array; later calls only notify
	 * it. An empty or null array shows the no-data panel instead.
	 */
	public void BenefitSetListView() {
		if (mArray_msg_benefit != null) {
			if (mArray_msg_benefit.size() > 0) { // 정상 리스트조회
				// 결과값이
				// 1개
				// 이상일
				// 때
				mSAlimiFinaBeneList.setVisibility(View.VISIBLE);
				UtilMethod.setVisibility(mView.findViewById(R.id.salimi_msgbox_benefit_no_data), View.GONE);
				if (mAdpater_listMsgBenefit == null) {
					mAdpater_listMsgBenefit = new MsgBoxBenefitListAdapter(getContext(), mArray_msg_benefit);
					mSAlimiFinaBeneList.setAdapter(mAdpater_listMsgBenefit);
				} else {
					mAdpater_listMsgBenefit.notifyDataSetChanged();
				}

			} else {
				mSAlimiFinaBeneList.setVisibility(View.GONE);
				UtilMethod.setVisibility(mView.findViewById(R.id.salimi_msgbox_benefit_no_data), View.VISIBLE);
			}
		} else {
			mSAlimiFinaBeneList.setVisibility(View.GONE);
			UtilMethod.setVisibility(mView.findViewById(R.id.salimi_msgbox_benefit_no_data), View.VISIBLE);

		}
		// The lock is released on every path, which lets the scroll listener page again.
		connectLockBene = false;
	}

	public void ProSetListView() {
		// Mirrors BenefitSetListView for the investment list and its no-data panel.
		if (mArray_msg_pro != null) {
			if (mArray_msg_pro.size() > 0) { // 정상 리스트조회
												// 결과값이
												// 1개
												// 이상일
												// 때
				mSAlimiFinaProList.setVisibility(View.VISIBLE);
				UtilMethod.setVisibility(mView.findViewById(R.id.salimi_msgbox_pro_no_data), View.GONE);
				if (mAdpater_listMsgInvest == null) {
					mAdpater_listMsgInvest = new MsgBoxInVestListAdapter(getContext(), mArray_msg_pro);
					mSAlimiFinaProList.setAdapter(mAdpater_listMsgInvest);
				} else {
					mAdpater_listMsgInvest.notifyDataSetChanged();
				}

			} else {
				mSAlimiFinaProList.setVisibility(View.GONE);
				UtilMethod.setVisibility(mView.findViewById(R.id.salimi_msgbox_pro_no_data), View.VISIBLE);
			}
		} else {
			mSAlimiFinaProList.setVisibility(View.GONE);
			UtilMethod.setVisibility(mView.findViewById(R.id.salimi_msgbox_pro_no_data), View.VISIBLE);

		}
		// Released on every path, including after a failure, so scrolling can retry.
		connectLockPro = false;
	}

}// End Of fragment Class
