/*
 * Shows the user's saved memo items from a server as a paged list, with keyword search, two sort
 * requests, a sort-order popup, edit and delete. onActivityCreated builds the adapter, search bar,
 * scroll pager and data service, then asks for the full list if a login-info field is empty, or
 * shows the empty view otherwise. requestSCM0027 wraps a request body with a header and the common
 * and login parameters, then posts it. On success it either replaces the list and picks which view
 * to show, or appends a page when the scroll pager asked for it. A confirmed delete, or an OK
 * result from the edit popup, sends a refresh request. MoreOnScrollListener keeps the page and
 * total page from each response and asks for the next page once the list is scrolled far enough.
 */
package com.selrilia.sswf.smail.fragment.MainTab;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.package_.ForegroundChecker;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.DrawItem.DrawItem;
import com.selrilia.sswf.smail.Util.LibPopup;
import com.selrilia.sswf.smail.Util.Listener.OnFragmentResultListener;
import com.selrilia.sswf.smail.Util.MoreListManager;
import com.selrilia.sswf.smail.Util.SBSplunkMint;
import com.selrilia.sswf.smail.Util.SearchBar;
import com.selrilia.sswf.smail.Util.StateManager;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.activity.Popup.CustomPopup;
import com.selrilia.sswf.smail.activity.Popup.MemoPopupActivity;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.dataservice.memobox.DataServiceMySmile;
import com.selrilia.sswf.smail.fragment.MainTab.Adapter.Adapter_MySmail;
import com.selrilia.sswf.smail.net.DataRequest;
import com.selrilia.sswf.smail.net.DataRequestListener;
import com.selrilia.sswf.smail.openapi.SHBSharedPlatform;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also handles clicks for its own root view and the three sort controls; onClick picks the action
 * by view id, and ids it does not know, the root view included, do nothing.
 */
public class MemoFragment extends SmailBaseFragment implements View.OnClickListener{

	/**
	 * Set in onAttach, and used as the launching context for the edit popup intent in actionPopup.
	 */
	private FragmentActivity mParent_Activity = null;			//부모 액티비티

	private View mView = null;

	/**
	 * Inflated once in onCreateView and reused as the view of every search-result toast; only its
	 * text view is changed between shows.
	 */
	private View mCustomToastLayout = null;						// 토스트

	/**
	 * Stays null until a full-list response arrives with a positive row count. That response's
	 * array then replaces it, and later paged responses append their items to it in place.
	 */
	private JSONArray mDataList = null;							//리스트 데이터
	private ListView mListView = null;							//클립 리스트

	private Adapter_MySmail mAdapter = null;					//클립 어댑터

	private SearchBar mSearchBar = null;						//서치바 클래스

	private DataServiceMySmile mDataService = null;				//API 서비스 클래스

	private TextView mTextViewInOutPayLabel = null;
	private TextView mTextViewToastPopup = null;

	/**
	 * Holds the paging state; the same instance is set on the list view and told the page numbers
	 * after every response.
	 */
	private MoreOnScrollListener mDecoListView = null;

	private LinearLayout mNoData = null;					//검색된 내역이 없을 경우 보여질 뷰
	private LinearLayout mListViewBackLayout = null;		//리스트 백레이아웃

	private boolean connectLock = false;

	private View mLayoutHeader = null;

	private RadioButton mButtonSortMemo = null;
	private RadioButton mButtonSortInOut = null;

	/**
	 * Set by a search, or by a sort tap while the search bar is showing. It decides whether a
	 * result shows the count toast, and whether an empty result shows the no-search-result view
	 * (0) or the no-data view (1).
	 */
	private boolean mIsSearch = false;

	/* Custom layout */
	private LinearLayout mLinearNoDataSearch = null;
	private LinearLayout mLinearSearchCount = null;
	private TextView mTextViewSearchCount = null;

	/**
	 * Gets the two count strings from every response body that is not null; it stays null when the
	 * fragment is built with the no-argument constructor.
	 */
	private OnFragmentResultListener mCountListener = null;

	/**
	 * Index into the three sort labels built in onClick. It is passed to the popup as the current
	 * choice and read back when the popup is dismissed.
	 */
	private int mSelction = 0;						//정렬 팝업 선택 위치

	public MemoFragment() {
		// Required empty public constructor
	}

	public MemoFragment(OnFragmentResultListener listener) {
		this.mCountListener = listener;
	}

	/**
	 * 설  명 : 오버라이드 함수 onAttach
	 * 상세설명 : 프래그먼트가 액티비티에 붙을 때 호출, 프래그먼트를 위한 전역변수 초기화
	 */
	@Override
	public void onAttach(Activity activity) {
		log.debug(SHBSharedPlatform.decodeString(""));
		super.onAttach(activity);

		// The cast assumes the host is a FragmentActivity; any other host throws
		// ClassCastException here.
		mParent_Activity = (FragmentActivity) activity;
		mIsSearch = false;
	}

	/**
	 * 설  명 : 오버라이드 함수 onCreate
	 * 상세설명 : onCreateView 전에 호출, 주로 비 시각적인 변수 초기화(변수)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		log.debug(SHBSharedPlatform.decodeString(""));
		super.onCreate(savedInstanceState);

	}

	/**
	 * 설  명 : 오버라이드 함수 onCreateView
	 * 상세설명 : 화면이 그려질 때
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// While the host activity still needs its permission check, no view is inflated and null
		// is returned, so the fragment has no view of its own.
		if ( ((SmailBaseFragmentActivity)getActivity()).getIsNeedRequestPermissionCheck()	) {
			return null;
		}

		mView = inflater.inflate(R.layout.smail_mysmail_fragment, null);
		mView.setOnClickListener(this);


		// The toast layout is inflated with no parent because a Toast attaches it to its own
		// window when shown.
		mCustomToastLayout = inflater.inflate(R.layout.salimi_custom_toast_pop, null);
		mTextViewToastPopup = (TextView) mCustomToastLayout.findViewById(R.id.custom_toast_pop_txt);

		return mView;
	}

	/**
	 * 설  명 : 오버라이드 함수 onActivityCreated
	 * 상세설명 : onCreate 이후 호출. 뷰 객체 초기화
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		log.debug(DrawItem.decodeString(""));
		super.onActivityCreated(savedInstanceState);

		//메모 어댑터
		mAdapter = new Adapter_MySmail(getContext(), mDataList);
		//cell 클릭 리스너 생성
		mAdapter.setOnCellItemClickListener(new Adapter_MySmail.OnCellItemClickListener() {
			/**
			 * 설명 : 수정 버튼 클릭
			 */
			@Override
			public void onClickModify(View v, int position) {
				// The edit button is disabled while the item is read and the popup intent is
				// started, then enabled again at once.
				v.setClickable(false);
				JSONObject data = null;
				try {
					// Position indexes mDataList directly, so adapter rows must follow the array's
					// order. On JSONException data stays null, and actionPopup then does nothing.
					data = mDataList.getJSONObject(position);
				} catch (JSONException e) { }
				actionPopup(data);

				v.setClickable(true);
			}
			/**
			 * 설명 : 삭제 버튼 클릭
			 */
			@Override
			public void onClickDelete(View v, int position) {
				// Deletion only happens after the user confirms; the negative button does nothing.
				LibPopup
				.getInstance()
				.CreateOKCancle(
						getContext(),
						getString(R.string.popup_title_info),
						getString(R.string.clip_popup_content_delete),
						new LibPopup.IPopup2ButtonListener() {
							@Override
							public void onClickPositive() {
								JSONObject data = null;
								try {
									// mDataList is read again when the user confirms, so the item
									// sent is whatever sits at that index at that moment.
									data = mDataList.getJSONObject(position);
								} catch (JSONException e) { }
								deleteClip(data);
							}

							/**
							 * 상세설명 : 보관클립삭제 API 요구
							 */
							private void deleteClip(JSONObject data)
							{
								requestSCM0026(data);
							}

							@Override
							public void onClickNegative() {
							}
						});
			}
		});

		mListView = (ListView) mView.findViewById(R.id.smail_memo_listview);		//리스트 뷰 객체 선언
		mNoData = (LinearLayout) mView.findViewById(R.id.Linear_Nodata);			//검색된게 없을 경우 보여질 뷰
		// Kept invisible until the login check or a response chooses which view to show.
		mNoData.setVisibility(View.INVISIBLE);
		mListViewBackLayout = (LinearLayout) mView.findViewById(R.id.smail_mysmail_memo_list_layout);		//리스트 부모 레이아웃

		TextView nodataDesc = (TextView) mView.findViewById(R.id.TextView_Nodata_Desc);
		UtilMethod.setTextSpanColor(
				(TextView) nodataDesc,
				getString(R.string.memo_label_nodata_desc),
				getString(R.string.memo_label_nodata_desc_color_piece),
				SHBSharedPlatform.decodeString(""));

		//커스텀 널 데이터 뷰
		mLinearSearchCount = (LinearLayout) mView.findViewById(R.id.Linear_Search_Count);
		mTextViewSearchCount = (TextView) mView.findViewById(R.id.TextView_Search_Count);
		mLinearNoDataSearch = (LinearLayout) mView.findViewById(R.id.Linear_NodataSearch);

		// The pager's callback turns nextPage into an add-list packet and sends it with more=true,
		// so the response is appended. The mDataService check matters because the service is
		// created further down this method.
		mDecoListView = new MoreOnScrollListener(new MoreListManager.MoreListRequestListener() {
			@Override
			public void moreRequest(int totalPage, int nextPage ) {
				if(mDataService != null)
				{
					MemoFragment.this.requestSCM0027(mDataService.makePacketSCM0027AddList(String.valueOf(nextPage)), true);
				}
			}
		});

		mListView.setOnScrollListener(mDecoListView);

		//검색창
		mLayoutHeader = mView.findViewById(R.id.header_layout);
		// Of the search bar callbacks, only the search button and the detail fold do anything; the
		// period shortcuts are left empty.
		mSearchBar = new SearchBar(
				getContext(),
				mLayoutHeader ,
				new SearchBar.OnClickSearchBarListener() {

					@Override
					public void onClickToday() {

					}

					@Override
					public void onClick3Month() {

					}

					@Override
					public void onClick1Week() {

					}

					@Override
					public void onClick1Month() {

					}

					@Override
					public void onClickSearchButton(String startDate, String endDate,
							String searchText) {
						// The search is only sent when the login-info field is empty. mIsSearch is
						// set first so that the response shows the count toast, or the
						// no-search-result view.
						if(((SmailApplication) getActivity().getApplication()).getLoginInfo().optString(StateManager.decodeString("")).equals(""))
						{
							mIsSearch = true;

							MemoFragment.this.requestSCM0027(mDataService.makePacketSCM0027Search(searchText, startDate, endDate), false);
						}
					}

					@Override
					public void onClickDetailSearch(boolean isFold) {
						// Only acts after a search: it clears the flag, then hides the count row
						// when folding and shows it when unfolding. setVisibleSearchCount still
						// hides the row if the list is empty.
						if(mIsSearch)
						{
							mIsSearch = false;
							if(isFold)
							{
								MemoFragment.this.setVisibleSearchCount(false);
							}else
							{
								MemoFragment.this.setVisibleSearchCount(true);
							}
						}
					}
				});

		mSearchBar.setShowKeywordBar(true);


		//정렬 조건
		mView.findViewById(R.id.Linear_Order_Condition1).setOnClickListener(this);
		mView.findViewById(R.id.Linear_Order_Condition2).setOnClickListener(this);
		mView.findViewById(R.id.TextView_Order_InOutPayLabel).setOnClickListener(this);

		mTextViewInOutPayLabel = (TextView) mView.findViewById(R.id.TextView_Order_InOutPayLabel);

		mListView.setAdapter(mAdapter);		//리스트에 어댑터 연결
		mListView.setOnItemClickListener(mOnItemClickListener);		//아이템 클릭리스너 연결

		//API 서비스 클래스 생성
		mDataService = new DataServiceMySmile();

		// Same login-info check as for search and sort: when the field is empty the whole list is
		// requested, otherwise the no-data view is shown and no request is sent.
		if(((SmailApplication) getActivity().getApplication()).getLoginInfo().optString(DrawItem.decodeString("")).equals("")){
			//API 호출(전체보기)
			requestSCM0027(mDataService.makePacketSCM0027All(), false);
		}else{
			MemoFragment.this.setVisibleView(1);
		}

		// The ids are crossed on purpose: Condition2 is the memo sort button and Condition1 the
		// in/out pay sort button, matching setFocusMemoButton.
		mButtonSortMemo = (RadioButton) mLayoutHeader.findViewById(R.id.Linear_Order_Condition2);
		mButtonSortInOut = (RadioButton) mLayoutHeader.findViewById(R.id.Linear_Order_Condition1);
		mSearchBar.setTypeSearchBar(1);
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.TextView_Order_InOutPayLabel:
			ArrayList<String> tmp = new ArrayList<String>();
			tmp.add(getString(R.string.clip_label_select_sort_order_all));
			tmp.add(getString(R.string.clip_label_select_sort_order_in_pay));
			tmp.add(getString(R.string.clip_label_select_sort_order_out_pay));

			// The popup gets the three labels and opens on the last chosen index.
			CustomPopup customPopup = new CustomPopup(getActivity(), tmp, DrawItem.decodeString(""), mSelction);

			customPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					// The chosen index is stored so the next popup opens on it. The label is then
					// taken from tmp by that index, so it must be 0 to 2, or tmp.get throws.
					mSelction = ((CustomPopup)dialog).mSelectPosition;
					switch (mSelction) {
					case 1:
						mDataService.setSortGubun("");
						break;
					case 2:
						mDataService.setSortGubun("");
						break;
					case 0:
						mDataService.setSortGubun("");
						break;
					default:
						break;
					}

					mTextViewInOutPayLabel.setText(tmp.get(mSelction));
				}
			});

			customPopup.show();
			break;

		case R.id.Linear_Order_Condition1:
			// A sort tap while the search bar is visible counts as a search, so its result shows
			// the count toast instead of hiding the count row.
			if(mSearchBar.isVisibleSearchBar())
			{
				mIsSearch = true;
			}

			if(((SmailApplication) getActivity().getApplication()).getLoginInfo().optString(DrawItem.decodeString("")).equals("")){
				// Each sort button sends a full, non-appending request with its own packet, under
				// the same login-info check used elsewhere.
				requestSCM0027(mDataService.makePacketSCM0027SortInOutPay(), false);
			}
			break;

		case R.id.Linear_Order_Condition2:
			if(mSearchBar.isVisibleSearchBar())
			{
				mIsSearch = true;
			}
			if(((SmailApplication) getActivity().getApplication()).getLoginInfo().optString(SHBSharedPlatform.decodeString("")).equals("")){
				requestSCM0027(mDataService.makePacketSCM0027SortMemo(), false);
			}
			break;

		default:
			break;
		}

	}

	/**
	 * 설  명 : 리스트 아이템 클릭 리스너
	 */
	public AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
		/**
		 * 상세설명 : 아이템 클릭 시 선택된 아이템 이외에 아이템은 false로 초기화, 아이템 선택상태 변화를 알려 리스트 갱신
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			//선택된 아이템 초기화
			UtilMethod.setCheckItemOnlyOne(mDataList, position);
			if(UtilMethod.isNull(mAdapter))
			{
			}
			//리스트 갱신
			mAdapter.notifyDataSetChanged();
		}
	};

	/**
	 * 설  명 : 보관클립 작성 팝업창
	 */
	public void actionPopup(JSONObject data)
	{
		// A null item does nothing. Otherwise one field is written into the item itself, which is
		// the same object held in mDataList, before it is sent as a string extra.
		if(UtilMethod.isNotNull(data))
		{
			try {
				data.put(DrawItem.decodeString(""), SHBSharedPlatform.decodeString(""));
			} catch (JSONException e) {
			}
			Intent intent = new Intent();
			intent.setClass(mParent_Activity, MemoPopupActivity.class);
			intent.putExtra("", 1);
			intent.putExtra("", data.toString());
			// Request code 1 matches the case in onActivityResult that refreshes the list after a
			// successful edit.
			this.startActivityForResult(intent, 1);
		}
	}

	/**
	 * 설  명 : 오버라이드 함수 onInflate
	 * 상세설명 : layout을 inflate().추가할 객체가 있다면
	 */
	@Override
	public void onInflate(Activity activity, AttributeSet attrs,
			Bundle savedInstanceState) {
		log.debug(DrawItem.decodeString(""));
		super.onInflate(activity, attrs, savedInstanceState);
	}

	/**
	 * 설  명 : 오버라이드 함수 onViewCreated
	 * 상세설명 : onCreate에서 생성한 view reference를 설정하기에 적합
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		log.debug(DrawItem.decodeString(""));
		super.onViewCreated(view, savedInstanceState);

	}

	/**
	 * 설  명 : 오버라이드 함수 onStart
	 * 상세설명 : 프래그먼트가 사용자에게 보일 때
	 */
	@Override
	public void onStart() {
		log.debug(DrawItem.decodeString(""));
		super.onStart();
	}

	/**
	 * 설  명 : 오버라이드 함수 onResume
	 * 상세설명 : 프래그먼트가 사용자와 상호작용 중일 때
	 */
	@Override
	public void onResume() {
		log.debug(SHBSharedPlatform.decodeString(""));
		super.onResume();

	}

	/**
	 * 설  명 : 오버라이드 함수 onPause
	 * 상세설명 : 사용자가 프래그먼트를 떠나기 시작할 때
	 */
	@Override
	public void onPause() {
		log.debug(SHBSharedPlatform.decodeString(""));
		super.onPause();
	}

	/**
	 * 설  명 : 오버라이드 함수 onStop
	 * 상세설명 : 프래그먼트를 더 이상 보이지 않을 때
	 */
	@Override
	public void onStop() {
		log.debug(SHBSharedPlatform.decodeString(""));
		super.onStop();

	}

	/**
	 * 설  명 : 오버라이드 함수 onDestroyView
	 * 상세설명 : 뷰 계층이 제거될 때
	 */
	@Override
	public void onDestroyView() {
		log.debug(SHBSharedPlatform.decodeString(""));
		super.onDestroyView();

	}

	/**
	 * 설  명 : 오버라이드 함수 onDestroy
	 * 상세설명 : 프래그먼트가 더 이상 사용되지 않을 때
	 */
	@Override
	public void onDestroy() {

		log.debug(DrawItem.decodeString(""));
		super.onDestroy();

	}

	/**
	 * 설  명 : 오버라이드 함수 onDetach
	 * 상세설명 : 프래그먼트를 액티비티에서 해제할 때
	 */
	@Override
	public void onDetach() {
		log.debug(SHBSharedPlatform.decodeString(""));
		super.onDetach();

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		log.debug(DrawItem.decodeString(""));
		super.onSaveInstanceState(outState);
	}

	/**
	 * The count row is shown only when visible is true and the list has at least one item; an
	 * empty list always hides it.
	 */
	private void setVisibleSearchCount(boolean visible)
	{
		if (mDataList.length() > 0) {
			if(visible)
			{
				UtilMethod.setVisibility(mLinearSearchCount, View.VISIBLE);
			}else{
				UtilMethod.setVisibility(mLinearSearchCount, View.GONE);
			}
		} else {
			UtilMethod.setVisibility(mLinearSearchCount, View.GONE);
		}
	}

	/**
	 * 0 shows the no-search-result view, 1 the no-data view, and any other value shows the list.
	 * For example, requestSCM0027 passes 2 once rows arrive. Every case hides the search count
	 * row.
	 */
	public void setVisibleView(int viewType) {

		switch (viewType) {
		case 0://검색 결과가 없는 경우
			UtilMethod.setVisibility(mListViewBackLayout, View.GONE);
			UtilMethod.setVisibility(mNoData, View.GONE);

			UtilMethod.setVisibility(mLinearNoDataSearch, View.VISIBLE);
			UtilMethod.setVisibility(mLinearSearchCount, View.GONE);

			break;
		case 1://데이터가 없는 경우
			//널 뷰를 보여준다
			UtilMethod.setVisibility(mListViewBackLayout, View.GONE);
			UtilMethod.setVisibility(mNoData, View.VISIBLE);

			UtilMethod.setVisibility(mLinearNoDataSearch, View.GONE);
			UtilMethod.setVisibility(mLinearSearchCount, View.GONE);

			break;
		default://데이터가 존재할 경우
			//리스트를 보여준다
			UtilMethod.setVisibility(mListViewBackLayout, View.VISIBLE);
			UtilMethod.setVisibility(mListView, View.VISIBLE);
			//널 뷰를 감춘다
			UtilMethod.setVisibility(mNoData, View.GONE);
			UtilMethod.setVisibility(mLinearNoDataSearch, View.GONE);
			UtilMethod.setVisibility(mLinearSearchCount, View.GONE);

			break;
		}

	}

	/**
	 * @name : setFocusMemoButton
	 * @description : 메모 버튼 및 검색 정렬 조건 포커스 이동
	 */
	private void setFocusMemoButton(boolean isSortMemo)
	{
		// true gives the memo button the focused icon and the in/out button the plain one; false
		// swaps them. The search bar's two order buttons get their text color selectors swapped
		// the same way.
		if(isSortMemo)
		{
			//Linear_Order_Condition2
			mButtonSortMemo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_memo_sort_memo_fc, 0, 0, 0);

			//Linear_Order_Condition1
			mButtonSortInOut.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_memo_sort_payment, 0, 0, 0);

			if(mSearchBar != null)
			{
				mSearchBar.getBtnOrderCondition2().setTextColor(getResources().getColorStateList(R.color.selector_txt_memo_sort_off_on));
				mSearchBar.getBtnOrderCondition1().setTextColor(getResources().getColorStateList(R.color.selector_txt_memo_sort_on_off));
			}
		}
		else
		{
			//Linear_Order_Condition2
			mButtonSortMemo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_memo_sort_memo, 0, 0, 0);

			//Linear_Order_Condition1
			mButtonSortInOut.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_memo_sort_payment_fc, 0, 0, 0);

			if(mSearchBar != null)
			{
				mSearchBar.getBtnOrderCondition2().setTextColor(getResources().getColorStateList(R.color.selector_txt_memo_sort_on_off));
				mSearchBar.getBtnOrderCondition1().setTextColor(getResources().getColorStateList(R.color.selector_txt_memo_sort_off_on));
			}
		}
	}

	/**
	 * Builds a delete request: a header, plus a body holding three fields copied from the item and
	 * the common and login parameters. A success sends a full refresh; a failure is ignored. A
	 * JSONException only prints a message and sends nothing.
	 */
	private void requestSCM0026(JSONObject item){
		try {

			JSONObject header = new JSONObject();

			header.put(SHBSharedPlatform.decodeString(""), DrawItem.decodeString(""));

			JSONObject body = new JSONObject();
			body.put(SHBSharedPlatform.decodeString(""), item.optString(DrawItem.decodeString("")));
			body.put(SHBSharedPlatform.decodeString(""), item.optString(DrawItem.decodeString("")));
			body.put(SHBSharedPlatform.decodeString(""), item.optString(DrawItem.decodeString("")));
			LoginUtils.addAndroidCommonParams(body, getContext());
			LoginUtils.addLoginAfterParams(body, getLoginInfo());

			JSONObject packet = new JSONObject();

			packet.put("", header);
			packet.put("", body);

			DataRequest request = new DataRequest();

			request.setRequestListener(new DataRequestListener() {
				@Override
				public Context getContext() {
					return null;
				}

				@Override
				public void onSuccessDataService(JSONObject responseData) {
					MemoFragment.this.requestSCM0027(mDataService.makePacketSCM0027Refresh(), false);
				}
				@Override
				public void onFailDataService(JSONObject responseData) {
				}
			});
			request.requestJson(SmailConst.getNEXTURL(), packet);
		} catch (JSONException e) {
			System.out.println(SHBSharedPlatform.decodeString(""));
		}
	}

	/**
	 * The given packet is changed in place: the common and login parameters are added to it before
	 * it is wrapped with the header. more selects append mode (true) or replace mode (false) for
	 * the response.
	 */
	private void requestSCM0027(JSONObject item, final Boolean more)
	{
		try {
			JSONObject header = new JSONObject();

			header.put(DrawItem.decodeString(""), SHBSharedPlatform.decodeString(""));

			LoginUtils.addAndroidCommonParams(item, getContext());
			LoginUtils.addLoginAfterParams(item, getLoginInfo());

			JSONObject packet = new JSONObject();

			packet.put("", header);
			packet.put("", item);

			DataRequest request = new DataRequest();
			request.setRequestListener(new DataRequestListener() {
				@Override
				public Context getContext() {
					return null;
				}

				@Override
				public void onSuccessDataService(JSONObject data) {

					JSONObject body = data.optJSONObject("");
					// Append mode: each item of the response list is added to the end of
					// mDataList, the adapter gets the grown array, and the pager is told the new
					// page numbers.
					if(more)
					{
						if(UtilMethod.isNotNull(body))
						{
							if(mCountListener != null)
							{
								String count = body.optString(SBSplunkMint.decodeString(""));
								String allCount = body.optString(ForegroundChecker.decodeString(""));
								mCountListener.onResult(count, allCount);
							}
							int row = body.optInt(SBSplunkMint.decodeString(""));
							JSONArray list = body.optJSONArray(ForegroundChecker.decodeString(""));
							// Nothing is appended unless the row field is positive, so an empty
							// page only updates the counts and the paging.
							if (row > 0) {

								for (int i = 0; i < list.length(); i++) {
									JSONObject tmp = list.optJSONObject(i);
									mDataList.put(tmp);
								}
							}

							if(UtilMethod.isNotNull(mAdapter))
							{
								mAdapter.setDataList(mDataList);
								mAdapter.notifyDataSetChanged();
							}
						}
						connectLock = false;
						// Passes the page and total page from the body, which also clears the
						// pager's loading flag so the next scroll can ask for more.
						mDecoListView.onLoadingSuccess(
								body.optString(SBSplunkMint.decodeString("")),
								body.optString(ForegroundChecker.decodeString(""))
								);

					}else{

						// Replace mode: a positive row count shows the list and swaps mDataList
						// for the response array; zero rows shows one of the two empty views.
						if(UtilMethod.isNotNull(body))
						{
							if(mCountListener != null)
							{
								String count = body.optString(SBSplunkMint.decodeString(""));
								String allCount = body.optString(ForegroundChecker.decodeString(""));
								mCountListener.onResult(count, allCount);
							}
							JSONArray list = body.optJSONArray(SBSplunkMint.decodeString(""));
							int row = body.optInt(ForegroundChecker.decodeString(""));
							if(row > 0)
							{
								setVisibleView(2);

								if(mDataList == null){
									mDataList = new JSONArray();
								}

								mDataList = list;
								if(UtilMethod.isNotNull(mAdapter))
								{
									mAdapter.setDataList(mDataList);
									mAdapter.notifyDataSetChanged();
								}

								// After a search, the toast text is a body field followed by a
								// fixed suffix, shown in the reused custom toast layout. Otherwise
								// the count row is hidden.
								if(mIsSearch)
								{
									String strCount = "";			// 토스트 레이아웃 화면에 노출될 텍스트입니다.
									strCount = strCount.concat(body.optString(SBSplunkMint.decodeString("")));
									strCount = strCount.concat(ForegroundChecker.decodeString(""));
									mTextViewToastPopup.setText(strCount);
									Toast toast = new Toast(getActivity());		// 커스텀 토스트를 사용하기 위해 Toast 객체를 생성 후 setView() 메소드를 통해 커스텀 토스트 변수를 입력해준다
									toast.setView(mCustomToastLayout);
									toast.setDuration(Toast.LENGTH_SHORT);
									toast.show();

								}
								else{
									UtilMethod.setVisibility(mLinearSearchCount, View.GONE);
								}

							} else {

								// An empty result after a search shows the no-search-result view
								// and clears the search flag; otherwise the no-data view is shown.
								if(mIsSearch)
								{
									mIsSearch = false;
									setVisibleView(0);
								}
								else{
									setVisibleView(1);
								}
							}
							// Resets the pager to the page numbers of this full response, so
							// paging goes on from the page just loaded.
							mDecoListView.onLoadingSuccess(
									body.optString(SBSplunkMint.decodeString("")),
									body.optString(ForegroundChecker.decodeString(""))
									);
						}
					}

				}

				@Override
				public void onFailDataService(JSONObject data) {



				}
			});

			request.requestJson(SmailConst.getNEXTURL(), packet);

		} catch (JSONException e) {
			System.out.println(DrawItem.decodeString(""));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {


		super.onActivityResult(requestCode, resultCode, data);

		// Only an OK result with request code 1, the one sent by actionPopup, sends a full
		// refresh; anything else is ignored.
		if(resultCode == Activity.RESULT_OK)				//성공이면
		{
			switch(requestCode)
			{
			case 1 :

				
				requestSCM0027(mDataService.makePacketSCM0027Refresh(), false);
				//api 통신을 하여 바로 서버 데이터를 반영
				
				break;
			default :
				break;
			}
		}
	}

	/**
	 * Asks for the next page while scrolling. A request is sent only when the list is scrolled
	 * past a share of its rows, both page numbers are known, no request is pending, and the last
	 * page has not been reached.
	 */
	public class MoreOnScrollListener implements AbsListView.OnScrollListener {

		/**
		 * Example: with 20 rows the limit is 14, so paging starts once the first visible row is at
		 * index 14 or more.
		 */
		public final float LOADING_CELL_POS_PERCENT = 0.7f;				//어느 시점에서 페이징을 일으킬건지
		/**
		 * Set to true when a page is asked for, and cleared only by onLoadingSuccess, so a scroll
		 * cannot send a second request before the answer comes.
		 */
		public boolean mIsLoading = false;										//중복된 요청 방지

		/**
		 * Set once the current page equals the total. Nothing in this listener clears it
		 * afterwards, so no more pages are asked for after that.
		 */
		private boolean mIsLoadingSuccess = false;								//현재 페이징이 끝까지 진행됐는지 체크하는 플래그

		private MoreListManager.MoreListRequestListener mMoreListener = null;	//다음 페이지 요청 리스너

		/**
		 * -1 means not yet known; onScroll does nothing until a response has set both numbers.
		 */
		private int mPage = -1;
		private int mTotalPage = -1;

		private int mVisibleLimitCount = -1;

		public MoreOnScrollListener (MoreListManager.MoreListRequestListener listener)
		{
			mIsLoading = false;
			mIsLoadingSuccess = false;
			mMoreListener = listener;
		}

		/**
		 * Parses with Integer.parseInt, so text that is not a number throws NumberFormatException.
		 */
		public void setTotalPage(String  totalPage)
		{
			if(UtilMethod.isNotNull(totalPage))
			{
				mTotalPage = Integer.parseInt(totalPage);
			}
		}

		public void setPage(String  page)
		{
			if(UtilMethod.isNotNull(page))
			{
				mPage = Integer.parseInt(page);
			}
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

			// The cast drops the fraction: 0.7 times 15 rows is 10.5, which becomes 10.
			int chkVisibleLimitcount = (int)(LOADING_CELL_POS_PERCENT * ((float)totalItemCount));

			// Past the limit, the checks run in order: both page numbers known, no request
			// pending, end not yet reached.
			if(chkVisibleLimitcount <= firstVisibleItem)
			{
				//최초로 비포어 진입하는 경우에 비포어 정보와 totalpage를 가져와 mPage 와 mTotalPage를 설정해둬야 함
				if(mTotalPage <= -1	||	mPage <= -1)
				{
					return;
				}

				if(mIsLoading) {	//중복 진입 방지
					return;
				} else {
					mIsLoading = false;
				}

				if(mIsLoadingSuccess){	//페이징의 마지막 도달했을 경우
					return;
				}else {
					mIsLoadingSuccess = false;
				}

				// Example: page 2 of 5 asks for page 3 and marks a request pending. Page 5 of 5
				// marks the end. A page above the total only clears the pending flag.
				if(mTotalPage > mPage) {

					mIsLoading = true;
					if(mMoreListener != null)
					{
						mMoreListener.moreRequest(mTotalPage, mPage + 1);
					}
				} else {

					if(mTotalPage == mPage)
					{
						mIsLoadingSuccess = true;
					}else{
						mIsLoading = false;
					}
				}
			}
		}

		/**
		 * Called after every response. It updates whichever of the two numbers is given, then
		 * always clears the pending flag.
		 */
		public void onLoadingSuccess(String page, String totalPage)
		{
			if(UtilMethod.isNotNull(page)){
				mPage =Integer.parseInt(page);
			}

			if(UtilMethod.isNotNull(totalPage))
			{
				mTotalPage = Integer.parseInt(totalPage);
			}

			mIsLoading = false;
		}


	}

}
