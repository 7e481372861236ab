/*
 * Shows a paged list of card messages in a message-box tab, loaded through a CardOpenAPI that
 * reports results back to this fragment on the UI thread. onPageSelected calls requestList for the
 * first page, and the scroll listener calls requestMoreList near the end of the list.
 * onTransactionFinishedOnUiThread either replaces or appends rows in mArray_msg, which is the same
 * list the inner adapter draws. It then calls CardListView, which switches between the list and
 * the no-data panel and releases connectLock so another page can be fetched. Tapping a row opens a
 * detail fragment, and that fragment's result callback marks the row read and sends a one-read
 * request.
 */
package com.selrilia.sswf.smail.fragment.MainTab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.auth.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selrilia.sswf.core.base.BaseListAdapter;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.Util.Listener.OnFragmentResultListener;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.activity.Identification.AuthSelActivity;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.common.ViewHolder;
import com.selrilia.sswf.smail.fragment.sidemenu.SetMsgBox.SetMsgboxFragment;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;
import com.selrilia.sswf.smail.openapi.CardOpenAPI;

import java.util.ArrayList;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONObject;

public class MsgBoxCardFragment extends SmailBaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		CXTransaction.ResultOnUiThreadListener {
	private RelativeLayout mSAlimiCardCategoryLayout;

	private ListView mSAlimiCardList;

	private View mView;

	/**
	 * Built once, over the same list object as mArray_msg, on the first non-empty result; clearing
	 * it makes CardListView build a new adapter around the current list.
	 */
	private MsgBoxListAdapter mAdpater_listMsg;
	/**
	 * Rows shown by the adapter; because the adapter holds this exact list, an addAll here appears
	 * after notifyDataSetChanged without rebuilding the adapter.
	 */
	private ArrayList<DataSet> mArray_msg;

	/**
	 * Taken by the scroll listener before a next-page request and released only at the end of
	 * CardListView, so repeated scroll callbacks during one request do not send more requests.
	 */
	private boolean connectLock = false;

	/**
	 * Single shared instance handed out by newInstance, so list state survives between calls until
	 * onDestroy clears it.
	 */
	public static MsgBoxCardFragment fragment;
	/**
	 * Overwritten on every newInstance call and passed to each detail fragment opened afterwards.
	 */
	private static OnFragmentResultListener mCountListener;

	private FrameLayout mNoData;
	private LinearLayout mSAlimiCategoryAllRead;
	private FragmentActivity mParent_Activity;

	private String CARD_INTRO_URL = "";

	/**
	 * Paging key copied from the last row of the first page; the scroll listener only asks for
	 * more while it is non-empty, and an empty next page clears it.
	 */
	private String m_nPageSeq = "";

	private CardOpenAPI mOpenApi = null;

	/**
	 * Row index recorded by onItemClick and read back by mCardResultListener when the detail
	 * fragment reports.
	 */
	private int mSelectItemPosition = 0;

	// SPInfo
	private JSONObject mSPInfo = null;
	/**
	 * Both flags are set from the stored SP info in onCreateView; they select which no-data panel
	 * setVisibleView shows, and isCardMemb also decides whether requestList fetches at all.
	 */
	public boolean isCardMemb = true;
	public boolean isSPMemb = true;

	/**
	 * Set by requestMoreList so the next finished list result is appended rather than replacing
	 * the list; reset after the append.
	 */
	public boolean mIsMore = false;

	// 3 marks "no scroll state received yet"
	private int mScrollState = 3;

	private TextView mNoMemberTitle = null;
	private TextView mNoMemberDesc = null;

	@Override
	public @Nullable View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// With a pending permission check no view is created and initLayout is skipped, so the
		// view fields stay unset.
		if (((SmailBaseFragmentActivity)getActivity()).getIsNeedRequestPermissionCheck())
			return null;

		mView = inflater.inflate(com.selrilia.smartcaremgr.R.layout.salimi_msgbox_card_fragment, null);

		// Membership flags come from comparing fields of the application's SP info, read fresh
		// each time the view is created.
		mSPInfo = ((SmailApplication)getActivity().getApplication()).getSPInfo();
		isCardMemb = mSPInfo.optString(android.support.fragment.R.c("")).equalsIgnoreCase("");
		isSPMemb = mSPInfo.optString(com.github.mikephil.charting.R.c("")).equalsIgnoreCase("") ? true : false;

		initLayout();

		return mView;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	/**
	 * Reuses the static fragment if one exists; only the listener changes, so the most recent
	 * caller's listener is the one handed to detail fragments.
	 */
	public static MsgBoxCardFragment newInstance(
			OnFragmentResultListener callback) {
		if (fragment == null) {
			fragment = new MsgBoxCardFragment();

		}
		mCountListener = callback;
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		log.debug(com.github.mikephil.charting.R.c(""));
		super.onAttach(activity);
		// Kept as the host so onClick and onItemClick can cast it to TotalMainActivity to swap or
		// add fragments.
		mParent_Activity = (FragmentActivity) activity;
	}

	@Override
	public void onResume() {
		log.debug(android.support.fragment.R.c(""));
		super.onResume();
	}

	@Override
	public void onPause() {
		log.debug(android.support.fragment.R.c(""));
		super.onPause();
	}

	/**
	 * Dropping the list and adapter means the next requestList on the reused instance fetches the
	 * first page again; the scroll state goes back to its initial marker.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		mArray_msg = null;
		mAdpater_listMsg = null;
		mScrollState = 3;
	}

	private void initLayout() {
		// The fragment registers itself as the result listener, so every response from this API
		// arrives in the onTransaction callbacks below.
		mOpenApi = new CardOpenAPI(com.github.mikephil.charting.R.c(""), this);

		String title = getString(com.selrilia.smartcaremgr.R.string.no_customer_title);

		// The format string's placeholder is filled with two joined resource strings and the
		// result is parsed as HTML for the no-member title.
		title = String.format(title, getString(com.selrilia.smartcaremgr.R.string.company_shinhan)
				+ getString(com.selrilia.smartcaremgr.R.string.company_card));
		mNoMemberTitle = (TextView) mView
				.findViewById(com.selrilia.smartcaremgr.R.id.salimi_card_no_member_no_msg_title);
		mNoMemberTitle.setText(Html.fromHtml(title));

		title = getString(com.selrilia.smartcaremgr.R.string.salimi_no_mem_msg);
		title = String.format(title, getString(com.selrilia.smartcaremgr.R.string.company_shinhan)
				+ getString(com.selrilia.smartcaremgr.R.string.company_card));
		mNoMemberDesc = (TextView) mView
				.findViewById(com.selrilia.smartcaremgr.R.id.salimi_card_no_member_no_msg_desc);
		mNoMemberDesc.setText(Html.fromHtml(title));

		mSAlimiCardCategoryLayout = (RelativeLayout) mView
				.findViewById(com.selrilia.smartcaremgr.R.id.salimi_category_layout);
		// The category header is hidden for this tab, along with its divider and edit button
		// below.
		mSAlimiCardCategoryLayout.setVisibility(View.GONE);

		mNoData = (FrameLayout) mView.findViewById(com.selrilia.smartcaremgr.R.id.Linear_Nodata);

		((Button) mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_card_set_msg_btn))
				.setOnClickListener(this);
		((Button) mView.findViewById(com.selrilia.smartcaremgr.R.id.btn_sp_reg))
				.setOnClickListener(this);
		((Button) mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_msgbox_card_intro_btn))
				.setOnClickListener(this);

		mSAlimiCategoryAllRead = (LinearLayout) mView
				.findViewById(com.selrilia.smartcaremgr.R.id.salimi_category_read_all_btn);
		mSAlimiCategoryAllRead.setOnClickListener(this);

		UtilMethod.setVisibility(
				mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_category_divider), View.GONE);
		UtilMethod.setVisibility(
				mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_category_edit_btn), View.GONE);

		mSAlimiCardList = (ListView) mView
				.findViewById(com.selrilia.smartcaremgr.R.id.salimi_msgbox_card_list);
		mSAlimiCardList.setOnItemClickListener(this);

		mSAlimiCardList.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Any real state replaces the initial marker 3, which unblocks paging in onScroll.
				mScrollState = scrollState;

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {
				// Triggers when the last visible row is within the final two rows; for 20 items, a
				// last visible position of 18 or 19 qualifies.
				if (!connectLock && !m_nPageSeq.equals("")
						&& view.getLastVisiblePosition() >= totalItemCount - 1 - 1) {
					connectLock = true;

					// onScroll also runs when the list is laid out, so a request is sent only
					// after the user has produced a scroll-state change.
					if (mScrollState != 3) {
						requestMoreList();
					}
				}
			}
		});

		// Starts with no paging key, so nothing is requested by scrolling until the first page
		// sets one.
		m_nPageSeq = "";
	}

	/**
	 * State 1 hides the list and shows the no-data panel, choosing among the SP-non-member,
	 * card-member and non-card-member messages; any other value shows the list.
	 */
	public void setVisibleView(int state) {
		switch (state) {
			case 1:
				UtilMethod.setVisibility(mSAlimiCardList, View.GONE);
				UtilMethod.setVisibility(mNoData, View.VISIBLE);


				if (isSPMemb) {
					if (isCardMemb) {
						UtilMethod.setVisibility(
								mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_card_member_no_msg),
								View.VISIBLE);
						UtilMethod.setVisibility(
								mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_card_no_member_no_msg),
								View.GONE);
					} else {
						UtilMethod.setVisibility(
								mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_card_member_no_msg),
								View.GONE);
						UtilMethod.setVisibility(
								mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_card_no_member_no_msg),
								View.VISIBLE);
					}
				} else {
					// SP회원이 아니면 보여주지 않는다.
					UtilMethod.setVisibility(
							mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_card_no_sp_member_no_msg),
							View.VISIBLE);
					UtilMethod.setVisibility(
							mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_card_member_no_msg),
							View.GONE);
					UtilMethod.setVisibility(
							mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_card_no_member_no_msg),
							View.GONE);
				}

				break;

			default:
				UtilMethod.setVisibility(mSAlimiCardList, View.VISIBLE);
				UtilMethod.setVisibility(mNoData, View.GONE);
				break;
		}
	}

	@Override
	public void onClick(View v) {

		// Each button id was wired to this listener in initLayout.
		switch (v.getId()) {

			case com.selrilia.smartcaremgr.R.id.salimi_card_set_msg_btn:
				((TotalMainActivity) mParent_Activity)
						.replaceFragment(new SetMsgboxFragment());
				break;

			case com.selrilia.smartcaremgr.R.id.salimi_msgbox_card_intro_btn: {
				// Opens CARD_INTRO_URL through an intent built with this action.
				Intent intent = new Intent(com.github.mikephil.charting.R.c(""), Uri.parse(CARD_INTRO_URL));
				getActivity().startActivity(intent);
				break;
			}

			case com.selrilia.smartcaremgr.R.id.salimi_category_read_all_btn: {
				// The mark-all-read request is sent only when rows are loaded.
				if (mArray_msg != null && mArray_msg.size() > 0) {
					mOpenApi.requestReceiveListAllRead(new JSONObject());
				}
			}
			break;
			case com.selrilia.smartcaremgr.R.id.btn_sp_reg: {
				Intent mAuthSelIntent = new Intent(getActivity(), AuthSelActivity.class);
				mAuthSelIntent.putExtra("", 4);
				// Started from the host activity with request code 1000, so the result is
				// delivered to the activity, not to this fragment.
				getActivity().startActivityForResult(mAuthSelIntent,1000);
			}
		}
	}

	@Override
	public void onTransactionFinishedOnUiThread(CXTransaction txObj) {
		// The response code decides which request this result belongs to.
		String code = mOpenApi.getCode(txObj);

		if (code.equals("")) {
			// A failed card result code goes through the same path as a transport failure: alert
			// and no-data panel.
			if (!mOpenApi.CardResultCode(txObj)) {
				onTransactionFailedOnUiThread(txObj, null);
			} else {

				DataSet data = mOpenApi.getParsingData(txObj);

				// With no rows yet, the parsed sub-list becomes the list and its last row supplies
				// the paging key.
				if (mArray_msg == null || mArray_msg.size() == 0) {
					mArray_msg = data.findData("").getData(com.github.mikephil.charting.R.c("")).getSubList();
					if (mArray_msg.size() > 0) {
						m_nPageSeq = mArray_msg.get(mArray_msg.size() - 1).findString(android.support.fragment.R.c(""));
					}
				} else {
					// A next-page result is appended; addAll returns false when the page has no
					// rows, which clears the paging key and stops further scroll requests.
					if (mIsMore) {
						// an empty next page: no further page
						if (!mArray_msg.addAll(data.findData("").getData(android.support.fragment.R.c("")).getSubList()))
							m_nPageSeq = "";
						mIsMore = false;
					}
				}

				// A message id left by MsgBoxFragment opens the detail fragment for every row
				// whose key matches, and it is cleared afterwards so the message opens only once.
				if (MsgBoxFragment.mMessageId != null) {
					for (int i = 0; i < mArray_msg.size(); i++) {
						if (mArray_msg
								.get(i)
								.findString(com.github.mikephil.charting.R.c(""))
								.equals(MsgBoxFragment.mMessageId)) {
							((TotalMainActivity) mParent_Activity)
									.addFragment(new MsgBoxCardDetailFragment(
													mArray_msg
															.get(i)
															.findString(android.support.fragment.R.c("")),
													mCountListener,
													mCardResultListener));
						}
					}
					MsgBoxFragment.mMessageId = null;
				}
				CardListView();
			}
		} else if (code.equals("")) {
			// This branch discards the list and adapter and requests the first page again, so the
			// screen is rebuilt from fresh data.
			mOpenApi.getParsingData(txObj);
			mArray_msg = null;
			mAdpater_listMsg = null;
			requestList();
		} else if (code.equals("")) {
			mOpenApi.getParsingData(txObj);

		} else if (code.equals("")) {
			mOpenApi.getParsingData(txObj);
		}
	}

	/**
	 * Chooses between the list and the no-data panel from the row count, creates the adapter once
	 * or refreshes it, and always releases connectLock at the end.
	 */
	public void CardListView() {

		if (mArray_msg != null) {
			if (mArray_msg.size() > 0) {
				setVisibleView(2);
				if (mAdpater_listMsg == null) {
					mAdpater_listMsg = new MsgBoxListAdapter(getContext(),
							mArray_msg);
					mSAlimiCardList.setAdapter(mAdpater_listMsg);
				} else {
					mAdpater_listMsg.notifyDataSetChanged();
				}
			} else {
				setVisibleView(1);
			}
		} else {
			setVisibleView(1);
		}
		connectLock = false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// Stored so mCardResultListener can find this row when the detail fragment returns.
		mSelectItemPosition = position;
		MsgBoxListAdapter adapter = (MsgBoxListAdapter) parent.getAdapter();
		// The row is read from the adapter's list, which is the same object as mArray_msg.
		DataSet dataSet = adapter.getDataList().get(position);
		((TotalMainActivity) mParent_Activity)
				.addFragment(new MsgBoxCardDetailFragment(
						dataSet.findString(com.github.mikephil.charting.R.c("")), mCountListener,
						mCardResultListener));

		log.error(android.support.fragment.R.c("") + position);
	}

	/**
	 * Draws each row with a date header that is shown only when its date differs from the previous
	 * row's, plus a read marker, title, time, image and an accessibility description.
	 */
	public class MsgBoxListAdapter extends BaseListAdapter {
		private LayoutInflater mInflater = null;
		private ArrayList<DataSet> mArray_msgBox;
		/**
		 * Sized to the list length at construction and left null for an empty list; allCheck sets
		 * every entry and refreshes the list, while initCheck clears them without refreshing.
		 */
		private boolean[] mArray_msgCheck;
		private DisplayImageOptions mOption;
		private ImageLoader mImageLoader;

		public void allCheck(boolean isAllCheck) {
			if (mArray_msgCheck != null) {
				int i = 0;
				for (int tmpValue = 0; tmpValue < mArray_msgCheck.length; tmpValue++) {
					mArray_msgCheck[i++] = isAllCheck;
				}
				this.notifyDataSetChanged();
			}
		}

		public void initCheck() {

			if (mArray_msgCheck != null) {
				int i = 0;
				for (int tmpValue = 0; tmpValue < mArray_msgCheck.length; tmpValue++) {
					mArray_msgCheck[i++] = false;
				}
			}

		}

		/**
		 * Walks the fragment's mArray_msg and, for each row whose flag matches, adds a two-field
		 * DataSet copied from that row.
		 */
		public DataSet getDeleteList() {
			DataSet deleteList = new DataSet(android.arch.lifecycle.livedata.R.c(""));
			if (deleteList != null) {
				for (DataSet msgBox : mArray_msg) {
					if (msgBox != null) {
						if (msgBox.findString(com.selrilia.shared_platform.R.c(""))
								.equals(android.arch.lifecycle.livedata.R.c(""))) {
							DataSet delete = new DataSet();
							delete.addData(
									com.selrilia.shared_platform.R.c(""),
									msgBox.findString(android.arch.lifecycle.livedata.R.c("")));
							delete.addData(
									com.selrilia.shared_platform.R.c(""),
									msgBox.findString(android.arch.lifecycle.livedata.R.c("")));
							deleteList.addData(delete);
						}
					}
				}
			}

			return deleteList;
		}

		public MsgBoxListAdapter(Context context,
								 ArrayList<DataSet> arrayList_msgBox) {
			super(context, arrayList_msgBox);
			mArray_msgBox = arrayList_msgBox;

			if (arrayList_msgBox.size() > 0) {
				mArray_msgCheck = new boolean[arrayList_msgBox.size()];
			}
			mInflater = LayoutInflater.from(context);
			mImageLoader = ImageLoader.getInstance();
			// Image options come from the application through the host activity, so the adapter
			// must be built after onAttach.
			mOption = ((SmailApplication) mParent_Activity.getApplication())
					.getImageLoaderOption();
		}

		public void setImageLoaderInit() {
			if (mImageLoader != null) {
			}
		}

		@Override
		public int getCount() {
			return mArray_msgBox.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(
                        com.selrilia.smartcaremgr.R.layout.salimi_msgbox_listraw, parent, false);
			}

			DataSet data = mArray_msgBox.get(position);

			UtilMethod.setVisibility(
					ViewHolder.get(convertView, com.selrilia.smartcaremgr.R.id.card_listview_item),
					View.VISIBLE);
			// The first eight characters of the timestamp field are the date; a value shorter than
			// eight characters makes substring throw.
			String tmp = mArray_msgBox.get(position)
					.findString(com.selrilia.shared_platform.R.c(""))
					.substring(0, "yyyyMMdd".length());

			UtilMethod.setText(
					ViewHolder.get(convertView,com.selrilia.smartcaremgr.R.id.TextView_Timeline_Date),
					StringUtil.dateForm(tmp, android.arch.lifecycle.livedata.R.c("")));
			// The first row always shows its date header; later rows compare their numeric date
			// with the previous row's and hide the header and divider when the dates are equal.
			if (position == 0) {
				UtilMethod.setVisibility(ViewHolder.get(convertView, com.selrilia.smartcaremgr.R.id.TextView_Timeline_Date),	View.VISIBLE);
				UtilMethod.setVisibility(ViewHolder.get(convertView,com.selrilia.smartcaremgr.R.id.header_divider),View.VISIBLE);
			} else {
				String tmp1 = mArray_msgBox
						.get(position - 1)
						.findString(com.selrilia.shared_platform.R.c(""))
						.substring(0, "yyyyMMdd".length());

				// The dates are compared only when both are present.
				if (UtilMethod.isNotNull(tmp) && UtilMethod.isNotNull(tmp1)) {
					if (Integer.parseInt(tmp) == Integer.parseInt(tmp1)) {

						UtilMethod.setVisibility(
								ViewHolder.get(convertView,com.selrilia.smartcaremgr.R.id.TextView_Timeline_Date),
								View.GONE);
						UtilMethod.setVisibility(
								ViewHolder.get(convertView,com.selrilia.smartcaremgr.R.id.header_divider),
								View.GONE);
					} else {

						UtilMethod.setVisibility(
								ViewHolder.get(convertView,com.selrilia.smartcaremgr.R.id.TextView_Timeline_Date),
								View.VISIBLE);
						UtilMethod.setVisibility(
								ViewHolder.get(convertView,com.selrilia.smartcaremgr.R.id.header_divider),	View.VISIBLE);

					}
				}
			}

			// Drives both the read-marker visibility and the status text appended to the content
			// description.
			String readCheck = data.findString(android.arch.lifecycle.livedata.R.c(""));

			if (UtilMethod.isNotNull(readCheck)) {
				if (readCheck.equals("")) {
					ViewHolder.get(convertView,
							com.selrilia.smartcaremgr.R.id.card_msgbox_list_read).setVisibility(View.VISIBLE);
				} else {
					ViewHolder.get(convertView,com.selrilia.smartcaremgr.R.id.card_msgbox_list_read).setVisibility(View.INVISIBLE);
				}
			}

			UtilMethod.setText(
					ViewHolder.get(convertView,com.selrilia.smartcaremgr.R.id.card_msgbox_list_title),
					data.findString(com.selrilia.shared_platform.R.c("")));

			// After the eight date characters, a six-character remainder (hours, minutes, seconds)
			// is cut to its first four characters for display; any other length leaves the time
			// text unchanged.
			String time = data.findString(android.arch.lifecycle.livedata.R.c("")).substring("yyyyMMdd".length());
			if (UtilMethod.isNotNull(time)) {
				if (time.length() == 6) {
					time = time.substring(0, 4);
					UtilMethod.setText(
							ViewHolder.get(convertView,
									com.selrilia.smartcaremgr.R.id.card_msgbox_list_time),
							StringUtil.timeForm(time, com.selrilia.shared_platform.R.c("")));
				}
			}

			// Loads the image from the row's field into the row's image view using the shared
			// loader and the application's options.
			mImageLoader.displayImage(	data.findString(android.arch.lifecycle.livedata.R.c("")),
					(ImageView) ViewHolder.get(convertView,	com.selrilia.smartcaremgr.R.id.smail_msgbox_list_image), mOption);

			String status;
			if (readCheck.equals("")) {
				status = com.selrilia.shared_platform.R.c("");
			} else {
				status = android.arch.lifecycle.livedata.R.c("");
			}
			// Builds a spoken description from two row fields and the read status for
			// accessibility services.
			convertView
					.setContentDescription(com.selrilia.shared_platform.R.c("")
							+ data.findString(android.arch.lifecycle.livedata.R.c(""))
							+ com.selrilia.shared_platform.R.c("")
							+ data.findString(android.arch.lifecycle.livedata.R.c(""))
							+ status);
			return convertView;
		}

	}

	@Override
	public void onTransactionCanceledOnUiThread(CXTransaction txObj) {

	}

	@Override
	public void onPageSelected() {

		super.onPageSelected();
		// Runs each time the tab is selected; requestList only fetches when needed, so reselecting
		// does not reload loaded data.
		requestList();
	}

	public void requestList() {
		// Non-card members get the no-data panel and no request is sent.
		if (isCardMemb) {
			if (mArray_msg == null || mArray_msg.size() == 0
					|| MsgBoxFragment.mIsCardRefresh) {
				// A refresh requested through MsgBoxFragment drops the current list and adapter so
				// the result replaces them; the flag is cleared once the request is sent.
				if (MsgBoxFragment.mIsCardRefresh) {
					mArray_msg = null;
					mAdpater_listMsg = null;
				}

				JSONObject param = new JSONObject();

				try {
					param.put(com.github.mikephil.charting.R.c(""), "");
					param.put(android.support.fragment.R.c(""), "");
				} catch (Exception e) {
				}
				mOpenApi.requestReceiveList(param);
				MsgBoxFragment.mIsCardRefresh = false;
			}
		} else {
			setVisibleView(1);
		}
	}

	/**
	 * Sends the last row's key so the server returns the following page; it is reached only when
	 * the paging key is set, which happens only after rows were loaded.
	 */
	public void requestMoreList() {

		mIsMore = true;
		JSONObject param = new JSONObject();

		try {
			param.put(android.support.fragment.R.c(""), "");
			param.put(com.github.mikephil.charting.R.c(""),
					mArray_msg.get(mArray_msg.size() - 1).findString(android.support.fragment.R.c("")));
		} catch (Exception e) {
		}
		mOpenApi.requestReceiveList(param);
	}

	/**
	 * Called by the detail fragment with the message key in object[0]; a null first element leaves
	 * the key empty so no row matches.
	 */
	private OnFragmentResultListener mCardResultListener = new OnFragmentResultListener() {
		@Override
		public void onResult(Object... object) {
			String seq = "";
			if (object[0] != null) {
				seq = object[0].toString();
				log.error(R.c("") + seq);
			}

			// Only the row recorded in onItemClick is checked; if its key matches, its flag is
			// updated locally and a one-read request is sent for that key.
			if (mArray_msg.get(mSelectItemPosition).findString(com.google.android.gms.tagmanager_legacy.R.c("")).equals(seq)) {

				log.error(R.c("")
						+ mArray_msg.get(mSelectItemPosition).findString(
								com.google.android.gms.tagmanager_legacy.R.c("")));
				log.error(R.c("") + mArray_msg.get(mSelectItemPosition).findString(
								com.google.android.gms.tagmanager_legacy.R.c("")));

				if (mArray_msg.get(mSelectItemPosition).findString(
																		R.c(""))
						.equals("")) {
					mArray_msg.get(mSelectItemPosition).setData(
							com.google.android.gms.tagmanager_legacy.R.c(""),
							"");
					JSONObject param = new JSONObject();
					try {
						param.put(R.c(""), seq);

					} catch (Exception e) {
					}
					mOpenApi.requestReceiveListOneRead(param);
				}

			}
			// Redraws the list so any changed read flag shows at once.
			if (mAdpater_listMsg != null) {
				log.error(com.google.android.gms.tagmanager_legacy.R.c(""));
				mAdpater_listMsg.notifyDataSetChanged();
			}
		}
	};

	@Override
	public void onTransactionFailedOnUiThread(CXTransaction tx, CXTransactionException txException) {
		// Shows the API's error alert, drops any pending message id so it is not opened later, and
		// shows the no-data panel.
		mOpenApi.showErrorAlert(getActivity(), tx, txException);
		MsgBoxFragment.mMessageId = null;
		setVisibleView(1);
	}
}
