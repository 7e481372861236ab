/*
 * Shows a searchable staff list for one of four groups chosen in a popup, and returns the row the
 * user taps to the calling screen. The search button validates the text, resets paging and picks a
 * search type, then requestStaffList sends a request shaped for the current group. Group 0 goes
 * through the inner RecommendDataService and fills the list in its listener. Groups 1 to 3 go
 * through the card, invest and life API objects, whose results arrive in
 * onTransactionFinishedOnUiThread. mNextKey carries the next page and connectLock stops the scroll
 * listener from firing overlapping page requests.
 */
package com.selrilia.sswf.smail.activity.registerService;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.data.binder.DataBinder;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.CustomTabManager;
import com.selrilia.sswf.smail.Util.SBSplunkMint;
import com.selrilia.sswf.smail.Util.StateManager;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UtilSystem;
import com.selrilia.sswf.smail.activity.Popup.CustomPopup;
import com.selrilia.sswf.smail.activity.registerService.adapter.Adapter_AdviceEmployee;
import com.selrilia.sswf.smail.common.SmailBaseActivity;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.dataservice.DataServiceWrapper;
import com.selrilia.sswf.smail.dataservice.memobox.DataServiceMySmile;
import com.selrilia.sswf.smail.net.DataRequest;
import com.selrilia.sswf.smail.net.DataRequestListener;
import com.selrilia.sswf.smail.net.NetConstants;
import com.selrilia.sswf.smail.openapi.CardOpenAPI;
import com.selrilia.sswf.smail.openapi.InvestOpenAPI;
import com.selrilia.sswf.smail.openapi.LifeOpenAPI;
import com.selrilia.sswf.smail.openapi.LifePushRecv;

import java.util.ArrayList;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives button clicks, list row clicks and the UI-thread callbacks of the three API objects'
 * transactions.
 */
public class StaffListActivity extends SmailBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, CXTransaction.ResultOnUiThreadListener
{
	private final String SCREEN_ID = "";
	private Topbar mTitleBar;
	public CardOpenAPI cardOpenAPI;
	public InvestOpenAPI investOpenAPI;
	public LifeOpenAPI lifeOpenAPI;

	private ListView mListView = null;
	private Adapter_AdviceEmployee mAdapter = null;
	private ArrayList<DataSet> mListData = null;
	public TextView mSelectBoxGroup;
	public TextView mTextColumn1;

	private EditText mEditTextSearch = null;
	public CustomPopup mSelectDialog;

	/**
	 * Set only by onScroll before a page request, and cleared by every completion, failure and
	 * cancel callback, so scrolling cannot start a second request while one is pending.
	 */
	public boolean connectLock;
	private RecommendDataService mService;
	private Context mContext;
	/**
	 * Data-service events carrying this tag return early from onCompleteDataService.
	 */
	public static final int TAG_RECOMMAND = 1005;
	// 0: 추천직원, 1: 카드, 2: 투자, 3: 생명
	private int mRequestGroup = 0;
	/**
	 * Paging key sent with group 1 and 3 requests; while it is blank, onScroll requests no further
	 * page.
	 */
	private String mNextKey = "";
	/**
	 * Chosen in actionSearchRecommand from the group and the checked radio, and reused unchanged
	 * for every later page of the same search.
	 */
	private String mReqSearchType = "";

	private RadioButton mRadioBranch;
	private RadioButton mRadioName;
	/**
	 * Filled with four labels in onCreate_init; a label's index is stored as mRequestGroup, so the
	 * order must match the group numbering.
	 */
	public ArrayList<String> mGroupList = new ArrayList<String>();

	public static final int STATE_LAYOUT_SEARCH_BEFORE = 0;
	public static final int STATE_LAYOUT_SEARCH_AFTER = 1;
	public static final int REQ_CODE_ADVICE_EMPLOYEE = 1;

	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		// If isNeedRequestPermissionCheck is true, no views or API objects are created here, yet
		// the other handlers assume they exist.
		if (!isNeedRequestPermissionCheck) onCreate_init();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.smail_register_btn_recommand:
			actionSearchRecommand(this);
			break;
		case R.id.select_group:
			showSelectDialog();
			break;
		// Tapping the search field reconfigures its input from the first two characters of the
		// branch radio's label, which showSelectDialog switches per group.
		case R.id.EditText_Search_Name:
			String value;
			value = mRadioBranch.getText().toString().substring(0, 2);
			// Name search always wins: the field becomes plain text and the branch rules below are
			// skipped.
			if (mRadioName.isChecked())
			{
				mEditTextSearch.setInputType(InputType.TYPE_CLASS_TEXT);
				mEditTextSearch.setHint(CustomTabManager.decodeString(""));
				return;
			}
			if (value.equals(LifePushRecv.decodeString("")))
			{
				// Digits only, with a LengthFilter capping input at 8 characters; setFilters
				// replaces any earlier filters.
				mEditTextSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
				mEditTextSearch.setKeyListener(DigitsKeyListener.getInstance(CustomTabManager.decodeString("")));
				mEditTextSearch.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(8) });
			}
			if (value.equals(LifePushRecv.decodeString("")))
			{
				mEditTextSearch.setInputType(InputType.TYPE_CLASS_TEXT);
			}
			break;
		// The two radios are kept exclusive by hand: checking one unchecks the other.
		case R.id.radio_name:
			mEditTextSearch.setInputType(InputType.TYPE_CLASS_TEXT);
			mEditTextSearch.setHint(CustomTabManager.decodeString(""));
			mRadioBranch.setChecked(false);
			break;
		case R.id.radio_branch:

			// Same label-prefix test as the search-field case, but it also sets the hint to match
			// the mode.
			value = mRadioBranch.getText().toString().substring(0, 2);
			if (value.equals(LifePushRecv.decodeString("")))
			{
				mEditTextSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
				mEditTextSearch.setKeyListener(DigitsKeyListener.getInstance(CustomTabManager.decodeString("")));
				mEditTextSearch.setHint(LifePushRecv.decodeString(""));
				mEditTextSearch.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(8) });
				mEditTextSearch.refreshDrawableState();
			}
			if (value.equals(CustomTabManager.decodeString("")))
			{
				mEditTextSearch.setHint(LifePushRecv.decodeString(""));
				mEditTextSearch.setInputType(InputType.TYPE_CLASS_TEXT);
			}
			mRadioName.setChecked(false);
			break;
		}
	}

	private void onCreate_init()
	{
		setContentView(R.layout.activity_staff_list);
		mContext = getContext();
		// The group labels must exist before initLayout, which shows mGroupList.get(0) in the
		// select box.
		mGroupList.add(CustomTabManager.decodeString(""));
		mGroupList.add(LifePushRecv.decodeString(""));
		mGroupList.add(CustomTabManager.decodeString(""));
		mGroupList.add(LifePushRecv.decodeString(""));
		mSelectBoxGroup = (TextView) findViewById(R.id.select_group);
		mTextColumn1 = (TextView) findViewById(R.id.text_column1);
		// Each API object gets this activity as its listener, so its results come back through the
		// onTransaction callbacks below.
		cardOpenAPI = new CardOpenAPI("", this);
		investOpenAPI = new InvestOpenAPI("", this);
		lifeOpenAPI = new LifeOpenAPI("", this);
		initLayout();
		initValue();
	}

	private void initLayout()
	{
		mListView = (ListView) findViewById(R.id.ListView);
		mTitleBar = new Topbar(this);
		mTitleBar.setInitOneShotLeft(this, getString(R.string.title_advice_emp_list),
				new Topbar.OnTopClickListener()
				{
					@Override
					public void onRightClick()
					{
					}

					@Override
					public void onLeftClick()
					{
						// Leaving through the top bar finishes without setting a result.
						StaffListActivity.this.finish();
					}
				});
		mEditTextSearch = (EditText) findViewById(R.id.EditText_Search_Name);
		findViewById(R.id.smail_register_btn_recommand).setOnClickListener(this);
		mRadioName = (RadioButton) findViewById(R.id.radio_name);
		mRadioBranch = (RadioButton) findViewById(R.id.radio_branch);

		// Initial state: first group with name search selected, matching mRequestGroup's default
		// of 0.
		mSelectBoxGroup.setText(mGroupList.get(0));
		mRadioName.setChecked(true);
		// The field needs this click listener for onClick to adjust its input type when tapped.
		mEditTextSearch.setOnClickListener(this);
	}

	private void initValue()
	{
		mListView.setOnItemClickListener(mOnItemClickListener);
		// Implements endless scrolling: when the list nears its end, the next page is requested
		// with the current mNextKey.
		mListView.setOnScrollListener(new AbsListView.OnScrollListener()
		{
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState)
			{
				log.error(new StringBuilder().insert(0, UtilSystem.decodeString("")).append(StaffListActivity.this.getClass().getSimpleName()).toString());
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
			{
				if (connectLock)
					return;
				// 다음 페이지가 있고 목록 끝에 닿으면 이어서 조회
				if (!TextUtils.isEmpty(mNextKey) && !TextUtils.isEmpty(mNextKey.trim()))
				{
					// count is the last index, so the request fires once the second-to-last row is
					// visible; with 20 rows, count is 19 and the trigger is a last visible
					// position of 18 or more.
					int count = totalItemCount - 1;
					if (view.getLastVisiblePosition() >= count - 1)
					{
						connectLock = true;
						// Results of this call are appended to the existing adapter, because the
						// adapter is only reset by a new search.
						requestStaffList();
					}
				}
			}
		});
		// Group 0 completions reach this activity through the listener passed here.
		mService = new RecommendDataService(this);
	}

	/**
	 * Starts a fresh search: blank text is rejected, then text shorter than two characters after
	 * trimming, each with an alert and no request.
	 */
	public void actionSearchRecommand(Context context)
	{

		if (mRequestGroup == 0 && !(checkSearchValidation2())) {
			this.alert.showCustomAlert(LifePushRecv.decodeString(""), CustomTabManager.decodeString(""));
			return;
		} else if (mRequestGroup != 0 && !(checkSearchValidation2())) {
			this.alert.showCustomAlert(LifePushRecv.decodeString(""), CustomTabManager.decodeString(""));
			return;
		}
		if (!checkSearchValidation()) {
			this.alert.showCustomAlert(LifePushRecv.decodeString(""), CustomTabManager.decodeString(""));
			return;
		}

		// Dropping the adapter makes the first response build a new adapter instead of appending,
		// and clearing mNextKey requests the first page.
		if (mAdapter != null)
			mAdapter.setDataList(new ArrayList<DataSet>());
		mAdapter = null;
		mNextKey = "";
		// Groups 0, 1 and 3 choose the search type from the checked radio; group 2 ignores the
		// radios.
		if (mRequestGroup == 0)
		{
			if (mRadioName.isChecked())
			{
				mReqSearchType = "";
			} else if (mRadioBranch.isChecked())
			{
				mReqSearchType = "";
			}
		} else if (mRequestGroup == 1)
		{
			if (mRadioName.isChecked())
			{
				mReqSearchType = "";
			} else if (mRadioBranch.isChecked())
			{
				mReqSearchType = "";
			}
		} else if (mRequestGroup == 2)
		{
			mReqSearchType = "";
		} else if (mRequestGroup == 3)
		{
			if (mRadioName.isChecked())
			{
				mReqSearchType = "";
			} else if (mRadioBranch.isChecked())
			{
				mReqSearchType = "";
			}
		}
		requestStaffList();
	}

	/**
	 * Builds the request body for the current group and sends it through that group's channel.
	 */
	private void requestStaffList()
	{
		if (mRequestGroup == 0)
		{
			JSONObject obj = new JSONObject();
			// Group 0 adds the common Android parameters and shows no loading bar; its result
			// arrives via RecommendDataService's listener.
			LoginUtils.addAndroidCommonParams(obj, getContext());
			try
			{
				obj.put(LifePushRecv.decodeString(""), mReqSearchType);
				obj.put(CustomTabManager.decodeString(""), getSearchText());
			} catch (JSONException e)
			{
			}
			mService.requestRecommand(obj);
		} else if (mRequestGroup == 1)
		{
			JSONObject obj = new JSONObject();
			try
			{
			        obj.put(LifePushRecv.decodeString(""), mNextKey);
			        obj.put(CustomTabManager.decodeString(""), mReqSearchType);
			        // The search text is stored under a key that depends on mReqSearchType.
			        if (mReqSearchType.equals("")) {
			                obj.put(LifePushRecv.decodeString(""), getSearchText());
			        } else if (mReqSearchType.equals("")) {
			                obj.put(CustomTabManager.decodeString(""), getSearchText());
			        }
			} catch (Exception e)
			{
			}
			// The loading bar is closed again in onTransactionFinishedOnUiThread or
			// onTransactionFailedOnUiThread.
			showLoadingBar();
			cardOpenAPI.requestStaffList(obj);
		} else if (mRequestGroup == 2)
		{
			JSONObject obj = new JSONObject();
			try
			{
				// Group 2 sends only the search text and no paging key.
				obj.put(LifePushRecv.decodeString(""), getSearchText());
			} catch (Exception e)
			{
			}
			showLoadingBar();
			investOpenAPI.requestStaffList(obj);
		} else if (mRequestGroup == 3)
		{
			JSONObject obj = new JSONObject();
			try
			{
				// TextUtils.isEmpty also covers a null mNextKey.
				obj.put(CustomTabManager.decodeString(""), TextUtils.isEmpty(mNextKey) ? "" : mNextKey);
				obj.put(LifePushRecv.decodeString(""), CustomTabManager.decodeString(""));
				obj.put(LifePushRecv.decodeString(""), mReqSearchType);
				obj.put(CustomTabManager.decodeString(""), LifePushRecv.decodeString(""));
				obj.put(CustomTabManager.decodeString(""), getSearchText());
			} catch (Exception e)
			{
			}
			showLoadingBar();
			lifeOpenAPI.requestStaffList(obj);
		}
	}

	@Override
	public void onCompleteDataService(RequestEvent event)
	{
		// Releases the scroll lock first; the base handler runs once for TAG_RECOMMAND events and
		// a second time for every other tag.
		connectLock = false;
		super.onCompleteDataService(event);
		if (event.getPaseData() != null)
		{
			// Dumps the parsed response data through printAllData.
			event.getPaseData().printAllData();
			event.getPaseData();
		}
		if (event.getTag() == TAG_RECOMMAND)
		{
			return;
		}
		super.onCompleteDataService(event);
	}

	@Override
	public void onFailDataService(RequestEvent event)
	{
		super.onFailDataService(event);
		connectLock = false;
	}

	/**
	 * Handles responses for groups 1 to 3; the loading bar and lock are released before any early
	 * return, so the screen never stays blocked.
	 */
	@Override
	public void onTransactionFinishedOnUiThread(CXTransaction transaction)
	{
		closeLoadingBar();
		connectLock = false;

		// The transaction code and parsed data are read through cardOpenAPI, whichever API sent
		// the transaction.
		String transId = cardOpenAPI.getCode(transaction);
		DataSet paserData = cardOpenAPI.getParsingData(transaction);
		// A response that did not parse leaves the list unchanged.
		if (paserData == null) {
			return;
		}

		// Each branch handles one transaction code and passes mode 1, 2 or 3 to the adapter,
		// matching the group that sent the request.
		if ("".equals(transId)) {
			// The server supplies the next key, so scrolling keeps paging while it is non-blank.
			mNextKey = paserData.findString(CustomTabManager.decodeString(""));
			// 다음페이지: mNextKey

			DataSet recom = paserData.findData(LifePushRecv.decodeString(""));
			if (recom == null || recom.getChildCount() < 1)
			{
				// The "no results" alert appears only if nothing is listed yet; an empty later
				// page just ends paging.
				if (mListData == null || mListData.size() == 0) {
					alert.showCustomAlert(CustomTabManager.decodeString(""), LifePushRecv.decodeString(""));
				}
				mNextKey = "";
				return;
			}
			// mListData holds only this page, while the adapter keeps the earlier pages through
			// addList.
			mListData = recom.getSubList();
			if (mAdapter == null) {
				mAdapter = new Adapter_AdviceEmployee(getContext(), mListData, 1);
				mListView.setAdapter(mAdapter);
			} else {
				mAdapter.addList(1, mListData);
			}
		} else if ("".equals(transId)) {
			// This group never pages: clearing the key keeps onScroll from requesting more.
			mNextKey = "";

			DataSet recom2 = paserData.findData(CustomTabManager.decodeString(""));
			if (recom2 == null || recom2.getChildCount() < 1) {
				alert.showCustomAlert(LifePushRecv.decodeString(""), CustomTabManager.decodeString(""));
				mNextKey = "";
				return;
			}
			mListData = recom2.getSubList();
			if (mAdapter == null)
			{
				mAdapter = new Adapter_AdviceEmployee(getContext(), mListData, 2);
				mListView.setAdapter(mAdapter);
			} else
			{
				mAdapter.addList(2, mListData);
			}
		}
		else if ("".equals(transId)) {
			// For this group, the page number is kept on the client.
			DataSet _dset = paserData.findData(LifePushRecv.decodeString(""));

			if (_dset == null || _dset.getChildCount() < 1)
			{
				alert.showCustomAlert(CustomTabManager.decodeString(""), LifePushRecv.decodeString(""));
				mNextKey = "";
				return;
			}
			mListData = _dset.getSubList();

			// 한 페이지(20건)가 다 차면 다음 페이지 번호로 넘김
			if (mListData.size() == 20) {
				if (TextUtils.isEmpty(mNextKey)) {
					mNextKey = "";
				} else {
					// With a full page, key "3" becomes "4"; a short page below clears the key,
					// which ends paging.
					mNextKey = String.valueOf(Integer.valueOf(mNextKey) + 1);
				}
			} else {
				mNextKey = "";
			}
			if (mAdapter == null)
			{
				mAdapter = new Adapter_AdviceEmployee(getContext(), mListData, 3);
				mListView.setAdapter(mAdapter);
			} else
			{
				mAdapter.addList(3, mListData);
			}
		}
	}

	/**
	 * Any open popup is dismissed first, and the new one opens with the current group preselected.
	 */
	private void showSelectDialog()
	{
		if (mSelectDialog != null)
		{
			mSelectDialog.dismiss();
			mSelectDialog = null;
		}
		mSelectDialog = new CustomPopup(this, mGroupList, CustomTabManager.decodeString(""), mRequestGroup);
		mSelectDialog.show();
		mSelectDialog.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(final AdapterView<?> adapterView, View view, int position, long id)
			{
				// The tapped position becomes the group number that requestStaffList and
				// actionSearchRecommand branch on.
				mRequestGroup = position;
				mSelectBoxGroup.setText(mGroupList.get(position));
				mSelectDialog.dismiss();
				if (mRequestGroup == 0)
				{
					// The branch radio's label changes per group, and its first two characters
					// decide the input rules in onClick.
					mRadioBranch.setText(R.string.service_register_label_branch_name_search); //지점명으로 검색
					mTextColumn1.setText(StateManager.decodeString(""));

					String textBranch_ = mRadioBranch.getText().toString().substring(0, 2);
					if (textBranch_.equals(UtilSystem.decodeString("")) && mRadioBranch.isChecked())
					{
						mEditTextSearch.setHint(StateManager.decodeString(""));
						mEditTextSearch.refreshDrawableState();
					}
					if (mRadioName.isChecked() == true)
					{
						mEditTextSearch.setHint(UtilSystem.decodeString(""));
						mEditTextSearch.refreshDrawableState();
					}
				} else
				{
					mRadioBranch.setText(R.string.service_register_label_employee_no_search); //직원번호로 검색
					mTextColumn1.setText(StateManager.decodeString(""));

					String textBranch_ = mRadioBranch.getText().toString().substring(0, 2);
					if (textBranch_.equals(UtilSystem.decodeString("")) && mRadioBranch.isChecked())
					{
						mEditTextSearch.setHint(StateManager.decodeString(""));
						mEditTextSearch.refreshDrawableState();
					} 
					if (mRadioName.isChecked() == true)
					{
						mEditTextSearch.setHint(UtilSystem.decodeString(""));
						mEditTextSearch.refreshDrawableState();
					}
				}
				// Clears the shown rows and the search text; mNextKey and mReqSearchType stay as
				// they are until the next search resets them.
				if (mListData != null)
					mListData.clear();
				if (mAdapter != null)
					mAdapter.setDataList(mListData);

				mEditTextSearch.setText("");
			}
		});
	}

	@Override
	public void onTransactionFailedOnUiThread(CXTransaction transaction, CXTransactionException e)
	{
		// Closes the loading bar, shows the error through cardOpenAPI and releases the scroll
		// lock.
		closeLoadingBar();
		cardOpenAPI.showErrorAlert(this, transaction, e);
		connectLock = false;
	}

	/**
	 * Returns false for empty or whitespace-only text; actionSearchRecommand checks this before
	 * the length rule.
	 */
	public boolean checkSearchValidation2()
	{
		if (mEditTextSearch.getText().toString() == null)
			return false;
		if (mEditTextSearch.getText().toString().trim().length() == 0)
			return false;
		return true;
	}

	/**
	 * Requires at least two characters after trimming, so "a" fails and " ab " passes.
	 */
	public boolean checkSearchValidation()
	{
		if (mEditTextSearch.getText().toString().trim().length() < 2)
			return false;
		return true;
	}

	@Override
	public void onTransactionCanceledOnUiThread(CXTransaction transaction)
	{
		// A canceled transaction only releases the scroll lock.
		connectLock = false;
	}

	public String getSearchText()
	{
		// Trimmed, so the text sent matches what the validation checked.
		return mEditTextSearch.getText().toString().trim();
	}

	/**
	 * Inner class, so its listener can write the activity's list fields and adapter directly.
	 */
	public class RecommendDataService extends DataServiceWrapper
	{
		public RecommendDataService(DataServiceListener listener)
		{
			super(listener);
		}

		/**
		 * Wraps params with a header object in an envelope and posts it to
		 * SmailConst.getNEXTURL(); the result is handled in the listener below.
		 */
		public void requestRecommand(JSONObject params)
		{
			try
			{
				JSONObject header = new JSONObject();
				header.put(DataServiceMySmile.decodeString(""), DataBinder.decodeXorString(""));

				JSONObject data = new JSONObject();
				data.put("", header);
				data.put("", params);

				DataRequest dataRequest = new DataRequest();
				dataRequest.setRequestListener(new DataRequestListener()
				{
					@Override
					public void onSuccessDataService(JSONObject jsonObj)
					{
						JSONObject jsonBody = jsonObj.optJSONObject("");
						// Rows are built only when the count field parses to a positive number;
						// otherwise a "no results" alert appears.
						int array_count = Integer.parseInt(StringUtil.isEmptyString(jsonBody.optString(SBSplunkMint.decodeString(""))) ? "" : jsonBody.optString(NetConstants.decodeString("")));
						if (array_count > 0)
						{
							// Each response replaces the list and adapter outright, using mode 0;
							// group 0 has no paging because mNextKey is never set on this path.
							mListData = new ArrayList<DataSet>();
							JSONArray array = jsonBody.optJSONArray(SBSplunkMint.decodeString(""));
							// Each array entry becomes one DataSet with four fields copied as
							// strings; optString gives a default for missing fields.
							for (int i = 0; i < array.length(); i++)
							{
								JSONObject getObj = null;
								getObj = array.optJSONObject(i);
								DataSet dataSet = new DataSet();
								dataSet.setData(NetConstants.decodeString(""), getObj.optString(SBSplunkMint.decodeString("")));
								dataSet.setData(NetConstants.decodeString(""), getObj.optString(SBSplunkMint.decodeString("")));
								dataSet.setData(NetConstants.decodeString(""), getObj.optString(SBSplunkMint.decodeString("")));
								dataSet.setData(NetConstants.decodeString(""), getObj.optString(SBSplunkMint.decodeString("")));
								mListData.add(dataSet);
							}
							mAdapter = new Adapter_AdviceEmployee(getContext(), mListData, 0);
							mListView.setAdapter(mAdapter);
						} else
						{
							alert.showCustomAlert(NetConstants.decodeString(""), SBSplunkMint.decodeString(""));
						}
					}

					@Override
					public void onFailDataService(JSONObject errorJson)
					{
						// The lock is released only when the user presses the alert's button.
						alert.showCustomAlert(SBSplunkMint.decodeString(""), errorJson.optString(NetConstants.decodeString("")), "", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								connectLock = false;
							}
						}, "", null, false, false, false);
					}

					@Override
					public Context getContext()
					{
						// Returns the activity context stored in onCreate_init.
						return mContext;
					}
				});
				dataRequest.requestJson(SmailConst.getNEXTURL(), data);

			} catch (JSONException e)
			{
				// If building the envelope fails, a message is printed and no request is sent.
				System.out.println(DataServiceMySmile.decodeString(""));
			}

		}

	}

	/**
	 * Assigned to the list in initValue; a tapped row is returned to the caller as RESULT_OK and
	 * the screen closes.
	 */
	public AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			// The row is read from mAdapter, so the position counts across all appended pages.
			DataSet dataSet = (DataSet) mAdapter.getItem(position);
			Intent intent = new Intent();

			intent.putExtra("", dataSet);
			setResult(RESULT_OK, intent);
			finish();
		}
	};


}
