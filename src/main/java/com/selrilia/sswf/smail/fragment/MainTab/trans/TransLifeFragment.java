/*
 * Shows a paged list of transactions that it fetches through LifeOpenAPI, with a registration
 * check, swipe-to-refresh, a search popup, and scroll-triggered paging. On the first time the page
 * is selected, it reads flags from the application's SP info. Those flags decide whether it shows
 * a "not registered" panel or sends the first list request. requestStmtList builds the query from
 * the six mOpt filter fields and shows the loading bar. The reply comes back in
 * onTransactionFinishedOnUiThread, which fills the adapter, shows an empty state, or updates the
 * paging cursor m_strPagSeq. The scroll listener, swipe refresh and search-popup result all call
 * requestStmtList again, and they share connectLock, m_strPagSeq and mIsSearched to coordinate.
 */
package com.selrilia.sswf.smail.fragment.MainTab.trans;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.package_.JsonKeyLookup;
import com.package_.ResponseKeys;
import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.View.HelperListTopButton;
import com.selrilia.sswf.smail.activity.Identification.AuthSelActivity;
import com.selrilia.sswf.smail.activity.Popup.SearchPopupActivity;
import com.selrilia.sswf.smail.activity.ReportLifeActivity;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.fragment.MainTab.trans.adapter.TransLifeListAdapter;
import com.selrilia.sswf.smail.fragment.sidemenu.SetNotiList.SetNotiTransFragment;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;
import com.selrilia.sswf.smail.openapi.LifeOpenAPI;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONObject;

/**
 * Gets network results on the UI thread through the three CXTransaction callbacks, and button taps
 * through onClick.
 */
public class TransLifeFragment extends SmailBaseFragment implements View.OnClickListener, CXTransaction.ResultOnUiThreadListener {
	private final String SCREEN_ID = "";

	// 거래 리스트
	private ArrayList<DataSet> mTransDataList;

	// List Ui
	private PinnedSectionListView mListView;
	private TransLifeListAdapter mAdapter;

	// 검색 조건 string
	private boolean mIsSearched;
	/**
	 * Search filters. setOption writes them from the popup result, swipe refresh clears them to
	 * empty, showSearch hands them back to the popup, and requestStmtList reads them.
	 */
	private String mOptAccount;
	private String mOptInout;
	private String mOptRecent;
	private String mOptFrom;
	private String mOptTo;
	private String mOptPeriod;

	public SmailApplication mApp;
	private HelperListTopButton mHelperListTopBtn;
	private SwipeRefreshLayout mSwipeLayout;

	// Network
	public LifeOpenAPI lifeOpenAPI;

	// Publics
	public static final int REQUEST_SEARCH_POPUP = 0;

	/**
	 * Paging cursor. While it is blank, the scroll listener never asks for another page, so
	 * refresh and a new search both reset it to empty.
	 */
	private String m_strPagSeq = "";
	/**
	 * Makes onPageSelected run its registration check and first request only on the first
	 * selection.
	 */
	private boolean mInitialized = false;
	private TextView mNoMemberTitle = null;
	private TextView mNoMemberDesc = null;

	/**
	 * Inflated once in onCreateView and reused for every search-count toast.
	 */
	private View mCustomToastLayout = null;
	private TextView mTextViewToastPopup = null;

	public View mView;

	public TransLifeFragment(){}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 전달받은 레이아웃을 전달한다.
		boolean b = ((SmailBaseFragmentActivity)getActivity()).getIsNeedRequestPermissionCheck();
		// Returns no view while the host activity still needs a permission check; in that case
		// every view field below stays null.
		if(b) return null;

		// UI SETTING
		mView = inflater.inflate(R.layout.fragment_trans_list, null);

		mSwipeLayout = mView.findViewById(R.id.layout_swipe);
		mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Refresh drops the shown rows, the cursor and every filter, so the reload below
				// is an unfiltered query over the default six-month range. The spinner is stopped
				// at once because the loading bar shown by requestStmtList covers the wait.
				if(mAdapter != null) mAdapter.clear();

				m_strPagSeq = "";
				mOptAccount = "";
				mOptInout = "";
				mOptRecent = "";
				mOptFrom = "";
				mOptTo = "";
				mOptPeriod = "";
				requestStmtList();
				mSwipeLayout.setRefreshing(false);
			}
		});

		/////////////////// ###########################
		// STEP 03 INITIALIZE DATA ///////////////////
		/////////////////// ###########################
		mIsSearched = false;
		// onPageSelected reads mApp later, so it relies on this view having been created first.
		mApp = (SmailApplication) getActivity().getApplication();

		mView.findViewById(R.id.btn_cal_close).setOnClickListener(this);

		mCustomToastLayout = inflater.inflate(R.layout.salimi_custom_toast_pop, null);
		mTextViewToastPopup = mCustomToastLayout.findViewById(R.id.custom_toast_pop_txt);

		/////////////////// ###########################
		// STEP 04 INITIALIZE LISTENER ///////////////
		/////////////////// ###########################
		mListView = mView.findViewById(R.id.list_trans);

		final View footer = ((LayoutInflater) this.getContext().getSystemService(ResponseKeys.lookup(""))).inflate(R.layout.fragment_trans_list_footer_view, null, false);
		// A ListView footer is counted in totalItemCount, which the paging check in onScroll
		// allows for.
		mListView.addFooterView(footer);

		mHelperListTopBtn = new HelperListTopButton(getContext(), mView, mListView);
		mListView.setShadowVisible(false);
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if(mHelperListTopBtn != null) mHelperListTopBtn.observerListPosition(firstVisibleItem, visibleItemCount);

				//refresh 시 top에서만 swipelayout 활성화 시키기위해 0으로 초기화 시킨다.
				int topRowVerticalPosition = (view == null || view.getChildCount() == 0) ? 0 : view.getChildAt(0).getTop();
				// Swipe refresh is enabled only when the list is empty or its first visible child
				// starts at or below the list's top edge.
				mSwipeLayout.setEnabled(topRowVerticalPosition >= 0);

				// 연결 중일 경우 Skip.
				if(connectLock == true)
				{
					// connectLock is set just before a page request and cleared when a list
					// response is handled, so a fling cannot fire several page requests at once.
					return;
				}

				// 값이 존재하지 않는 것이면 요청 안함
				if("".equals(m_strPagSeq.trim()))
				{
					return;
				}

				// 리스트 끝 부근까지 스크롤하면 다음 페이지 요청.
				if (view.getLastVisiblePosition() >= totalItemCount - 1 - 1)
				{
					// Fires when the last visible position reaches totalItemCount minus 2. For
					// example, 20 rows plus the footer gives 21 items, so the next page is
					// requested once position 19 is visible.
					connectLock = true;
					requestStmtList();
				}
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
		});
		mView.findViewById(R.id.btn_move_set_noti_trans).setOnClickListener(this);
		mView.findViewById(R.id.btn_sp_reg).setOnClickListener(this);			mView.findViewById(R.id.salimi_life_no_member_btn).setOnClickListener(this);

		// Every request made through lifeOpenAPI reports back to this fragment's CXTransaction
		// callbacks.
		lifeOpenAPI = new LifeOpenAPI("", this);
		return mView;
	}

	/**
	 * Hides the list and the other empty panels, and shows the no-customer panel with only the
	 * life join button. Both texts are built by formatting resource strings with the combined
	 * company name and parsing the result as HTML.
	 */
	private void showNoLifeRegLayout() {
		mListView.setVisibility(View.GONE);

		mView.findViewById(R.id.no_trans_data).setVisibility(View.GONE);

		mView.findViewById(R.id.layout_no_sp_customer).setVisibility(View.GONE);
		mView.findViewById(R.id.layout_no_customer).setVisibility(View.VISIBLE);
		mView.findViewById(R.id.salimi_life_no_member_btn).setVisibility(View.VISIBLE);
		mView.findViewById(R.id.salimi_card_no_member_btn).setVisibility(View.GONE);
		mView.findViewById(R.id.salimi_card_no_member_desc).setVisibility(View.GONE);

		String shinhanLife =  getString(R.string.company_shinhan) + getString(R.string.company_life);
		String nullMesageTitle = String.format(getString(R.string.no_customer_title), shinhanLife);
		mNoMemberTitle = mView.findViewById(R.id.salimi_card_no_member_title);
		mNoMemberTitle.setText(Html.fromHtml(nullMesageTitle));

		String nullMesageDesc = String.format(getString(R.string.salimi_no_mem_msg), shinhanLife);
		mNoMemberDesc = mView.findViewById(R.id.salimi_card_no_member_desc);
		mNoMemberDesc.setText(Html.fromHtml(nullMesageDesc));
	}

	/**
	 * Shows the loading bar first; onTransactionFinishedOnUiThread closes it when the report
	 * response arrives.
	 */
	public void showReport() {
		((SmailBaseFragmentActivity) getActivity()).showLoadingBar();
		lifeOpenAPI.requestReportList();
	}

	@Override
	public void onPageSelected() {
		super.onPageSelected();
		String classname = ResponseKeys.lookup("");
		String simpleClassName = classname + this.getClass().getSimpleName();
		log.debug(simpleClassName + JsonKeyLookup.lookup("") + mInitialized);

		// A non-empty SP flag shows the SP registration panel. Otherwise, an empty life flag
		// starts the list request and the all-read call, and any other value shows the no-member
		// panel. Swipe refresh is disabled in both panel cases so a pull cannot reload a hidden
		// list.
		if(!mInitialized) {
			mInitialized = true;

			JSONObject jspInfo = mApp.getSPInfo();
			String spRegFlag = jspInfo.optString(ResponseKeys.lookup(""));
			String lifeRegFlag = jspInfo.optString(JsonKeyLookup.lookup(""));

			if(!"".equals(spRegFlag)) {
				mSwipeLayout.setEnabled(false);
				showNoSpRegLayout();
			} else {
				if ("".equals(lifeRegFlag)) {
					/* 거래내역조회 */
					requestStmtList();
					lifeOpenAPI.requestTransAllRead();
				} else {
					mSwipeLayout.setEnabled(false);
					showNoLifeRegLayout();
				}
			}
		}
	}
	/**
	 * SP 미등록 고객 레이아웃 표현
	 */
	public void showNoSpRegLayout() {
		mListView.setVisibility(View.GONE);

		mView.findViewById(R.id.no_trans_data).setVisibility(View.GONE);
		mView.findViewById(R.id.layout_no_sp_customer).setVisibility(View.VISIBLE);
	}
	/**
	 * Shows the plain "no transactions" panel in place of the list.
	 */
	public void showEmptyLayout() {
		mListView.setVisibility(View.GONE);

		mView.findViewById(R.id.no_trans_data).setVisibility(View.VISIBLE);
		mView.findViewById(R.id.layout_no_sp_customer).setVisibility(View.GONE);
	}
	// Click Listener
	@Override
	public void onClick(View view) {
		switch (view.getId()) {

			case R.id.btn_move_set_noti_trans: {
				((TotalMainActivity)getActivity()).addFragmentNotAnim(new SetNotiTransFragment());
				break;
			}
			// Started through the host activity, so request code 1000 comes back to that
			// activity's onActivityResult, not to this fragment's.
			case R.id.btn_sp_reg:
			{
				Intent intent = new Intent(getContext(), AuthSelActivity.class);
				intent.putExtra("", 4);
				getActivity().startActivityForResult(intent, 1000);

				break;
			}
			case R.id.salimi_life_no_member_btn:{
				JSONObject params = new JSONObject();
				try {
					params.put(JsonKeyLookup.lookup(""), "");
					// Any exception from building params or opening the content is swallowed, so a
					// failed tap does nothing visible.
					SHSharedPlatform.instance().openContents(getActivity(), SHSharedPlatform.instance().getResponder(), ResponseKeys.lookup(""), params);
				}catch(Exception e){}
				break;
			}
		}
	}

	/**
	 * 검색 조건 set
	 * @param vo DataSet
	 */
	public void setOption(DataSet vo) {
		mOptAccount = "";
		mOptInout = "";
		mOptRecent = "";
		mOptFrom = "";
		mOptTo = "";
		mOptPeriod = "";

		// Each filter takes whatever findString returns for its key. requestStmtList later treats
		// a null or empty from/to value as "use the default range".
		mOptAccount = vo.findString(JsonKeyLookup.lookup(""));

		String inOut = vo.findString(ResponseKeys.lookup(""));
		if("".equals(inOut))
		{
			mOptInout = "";
		}
		else
		{
			mOptInout = inOut;
		}

		mOptRecent = vo.findString(JsonKeyLookup.lookup(""));
		mOptFrom = vo.findString(ResponseKeys.lookup(""));
		mOptTo = vo.findString(JsonKeyLookup.lookup(""));
		mOptPeriod = vo.findString(ResponseKeys.lookup(""));

		log.error(JsonKeyLookup.lookup("")+ mOptAccount);
		log.error(ResponseKeys.lookup("")+ mOptInout);
		log.error(JsonKeyLookup.lookup("")+ mOptRecent);
		log.error(ResponseKeys.lookup("")+ mOptFrom);
		log.error(JsonKeyLookup.lookup("")+ mOptTo);
		log.error(ResponseKeys.lookup("")+ mOptPeriod);
	}

	// Connection Locker
	private boolean connectLock;

	/**
	 * 거래 요청
	 */
	public void requestStmtList() {
		JSONObject params = new JSONObject();
		try {
			// toDate is today and frmDate is six months earlier, both in the looked-up pattern.
			// Calendar is lenient: in March (month index 2), setting month -4 gives September of
			// the previous year, and a day past the target month's length rolls into the following
			// month.
			SimpleDateFormat simple = new SimpleDateFormat(JsonKeyLookup.lookup(""));
			Calendar cal = Calendar.getInstance();

			String toDate = simple.format(cal.getTime());

			int month = cal.get(Calendar.MONTH);
			cal.set(Calendar.MONTH, month - 6);
			String frmDate = simple.format(cal.getTime());
			String searchVal = ResponseKeys.lookup("");

			String tmpOptInout = "";
			if ("".equals(mOptInout)) {
				tmpOptInout = JsonKeyLookup.lookup("");

			} else if ("".equals(mOptInout)) {
				tmpOptInout = ResponseKeys.lookup("");

			} else if (!"".equals(mOptInout)) {
				tmpOptInout = searchVal;

			}

			params.put(JsonKeyLookup.lookup(""), tmpOptInout);
			// A caller-chosen from/to date wins only when it is non-null and non-empty; otherwise
			// the computed six-month window is used.
			params.put(ResponseKeys.lookup(""), null != mOptFrom && !TextUtils.isEmpty(mOptFrom) ? mOptFrom : frmDate);
			params.put(JsonKeyLookup.lookup(""), null != mOptTo && !TextUtils.isEmpty(mOptTo) ? mOptTo : toDate);
			params.put(ResponseKeys.lookup(""), JsonKeyLookup.lookup(""));
			params.put(ResponseKeys.lookup(""), "");
			params.put(JsonKeyLookup.lookup(""), mOptAccount);




		} catch (Exception e) {}
		((SmailBaseFragmentActivity) getActivity()).showLoadingBar();

		// An exception while filling params is swallowed, so the request is still sent with the
		// keys put before the failure. Whichever callback ends the transaction closes the loading
		// bar.
		this.lifeOpenAPI.requestTransList(params);
	}

	/**
	 * 거래 요청 취소
	 * @param cxTransaction CXTransaction
	 */
	@Override
	public void onTransactionCanceledOnUiThread(CXTransaction cxTransaction) {
		// The fragment may already be detached when the callback arrives, so the activity is
		// checked before closing the loading bar.
		if (getActivity() != null) {
			((SmailBaseFragmentActivity) getActivity()).closeLoadingBar();
		}
	}

	@Override
	public void onTransactionFinishedOnUiThread(CXTransaction cxTransaction) {
		if (getActivity() != null) {
			((SmailBaseFragmentActivity) getActivity()).closeLoadingBar();
		}
		// A null parsed DataSet returns before any list state changes.
		String isReport = lifeOpenAPI.getCode(cxTransaction);

		DataSet vo = lifeOpenAPI.getParsingData(cxTransaction);
		if (vo == null) return;

		if ("".equals(isReport)) {
			// Releases the paging lock taken in onScroll.
			connectLock = false;

			DataSet dsOut1031 = vo.findData(JsonKeyLookup.lookup(""));

			// mTransDataList holds only this response's rows. Earlier rows reach the screen only
			// through the adapter, which gets its first page via the constructor and later pages
			// via addList.
			mTransDataList = null;
			if (dsOut1031 != null) {
				mTransDataList = dsOut1031.getSubList();
			}

			// 검색 응답일 때 조회 건수 Toast 표시
			if (mIsSearched) {
				int iCnt = 0;
				if(mTransDataList != null)
				{
					iCnt = mTransDataList.size();
				}
				// The toast shows the count of this response's rows followed by looked-up text;
				// for example, 7 rows gives "7" plus that suffix, and a null list gives 0.
				mTextViewToastPopup.setText(iCnt + ResponseKeys.lookup(""));

				android.widget.Toast toast = new android.widget.Toast(getActivity());
				toast.setView(mCustomToastLayout);
				toast.setDuration(android.widget.Toast.LENGTH_SHORT);
				toast.show();
			}

			if (mTransDataList != null && mTransDataList.size() != 0) {
				UtilMethod.setVisibility(mView.findViewById(R.id.no_trans_data), View.GONE);
				UtilMethod.setVisibility(mView.findViewById(R.id.no_trans_search_data), View.GONE);
				UtilMethod.setVisibility(mView.findViewById(R.id.layout_trans_empty), View.GONE);
				UtilMethod.setVisibility(mListView, View.VISIBLE);

				// Only a full page of exactly 20 rows updates the cursor, from a field of its last
				// row; a shorter page leaves m_strPagSeq as it was.
				if (mTransDataList.size() == 20)
					m_strPagSeq = mTransDataList.get(mTransDataList.size() - 1).findString(JsonKeyLookup.lookup(""));

				// Set Adapter
				if (mAdapter == null) {
					mAdapter = new TransLifeListAdapter(getContext(), mTransDataList, this);
					mListView.setAdapter(mAdapter);
				} else {
					mAdapter.addList(mTransDataList);
				}
			} else {
				// An empty reply to a search shows the search-specific empty panel; an empty reply
				// to a normal load shows the general one.
				if (mIsSearched) {
					UtilMethod.setVisibility(mView.findViewById(R.id.no_trans_search_data), View.VISIBLE);
					UtilMethod.setVisibility(mView.findViewById(R.id.no_trans_data), View.GONE);
					UtilMethod.setVisibility(mListView, View.GONE);
				} else {
					UtilMethod.setVisibility(mView.findViewById(R.id.no_trans_data), View.VISIBLE);
					UtilMethod.setVisibility(mView.findViewById(R.id.no_trans_search_data), View.GONE);
					UtilMethod.setVisibility(mListView, View.GONE);
				}
			}
			// Cleared after every list reply, so later paging replies show no count toast.
			mIsSearched = false;
		} else {
			if ("".equals(isReport)) {
				// 팝업 이동
				try {
					Intent explorer = new Intent(getContext(), ReportLifeActivity.class);
					explorer.putExtra("", vo);
					this.startActivity(explorer);
				} catch (Exception e) {
				}
			}
		}
	}

	@Override
	public void onTransactionFailedOnUiThread(CXTransaction cxTransaction, CXTransactionException e) {
		// Failures only close the loading bar; no message is shown here.
		if (getActivity() != null) {
			((SmailBaseFragmentActivity) getActivity()).closeLoadingBar();
		}
	}

	/**
	 * 상세 검색 이동
	 */
	public void showSearch() {
		// 상세검색
		Intent explorer = new Intent(getActivity(), SearchPopupActivity.class);
		// Started from this fragment rather than its activity, so the result comes back to
		// onActivityResult below with REQUEST_SEARCH_POPUP.
		explorer.putExtra("", 3);
		explorer.putExtra("", mOptAccount);
		explorer.putExtra("", mOptFrom);
		explorer.putExtra("", mOptTo);
		explorer.putExtra("", mOptInout);
		explorer.putExtra("", mOptRecent);
		explorer.putExtra("", mOptPeriod);
		this.startActivityForResult(explorer, REQUEST_SEARCH_POPUP);
	}

	/**
	 * requestCode :: 액션 구분
	 * resultCode :: 결과 값에 따른 분기 처리
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQUEST_SEARCH_POPUP:
				if(resultCode == Activity.RESULT_OK) {
					log.error(ResponseKeys.lookup(""));

					// Relies on the popup always returning data with RESULT_OK; a null intent here
					// would throw.
					DataSet vo = (DataSet) data.getSerializableExtra("");
					vo.printAllData();

					// 기존 Adapter 지우고,
					if(mTransDataList != null) {
						// Old rows are dropped before the new query so the search result does not
						// append to the previous list.
						mTransDataList.clear();
					}
					if(mAdapter != null) {
						mAdapter.clear();
					}
					mIsSearched = true;	// 검색 응답임을 알려줌
					// Must be cleared, or the scroll listener could request a page of the old
					// query while the new search is loading.
					m_strPagSeq = "";	// 유의!!

					// 검색 정보 set
					setOption(vo);

					// 요청
					requestStmtList();
				}
				break;

			default:
				break;
		}
	}
}
