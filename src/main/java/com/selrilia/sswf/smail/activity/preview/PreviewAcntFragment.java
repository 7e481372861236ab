package com.selrilia.sswf.smail.activity.preview;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.client.android.integration.IntentResult;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.util.SHBHardwareSecure;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.activity.preview.adapter.PreviewAcntListAdapter;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Account tab of the preview screen, showing either a list from the host PreviewActivity's account
 * data, an empty notice, or a no-customer notice. onCreateView inflates and wires the views. The
 * first onPageSelected calls refresh, which reads two values from the application's SP info to
 * pick the state. Tapping either notice or the register button hands off to
 * PreviewActivity.moveLogin.
 */
public class PreviewAcntFragment extends SmailBaseFragment implements View.OnClickListener {

	/**
	 * Held statically, so newInstance hands out this one object.
	 */
	private static PreviewAcntFragment fragment;
	public PreviewAcntListAdapter mAdapter;
	public ListView mListView;
	public LinearLayout mEmptyLayout;
	public LinearLayout mNoCustomerLayout;

	public View mView;
	/**
	 * Limits refresh to the first page selection. onDestroy clears it so a later selection
	 * refreshes again.
	 */
	private boolean mInitialized = false;
	private SmailApplication mApp;

	/**
	 * Creates the fragment on the first call only. Later calls return the same object, even after
	 * it was destroyed.
	 */
	public static PreviewAcntFragment newInstance() {

		if (fragment == null) {
			fragment = new PreviewAcntFragment();
		}
		return fragment;
	}
	
	/**
	 * Needs onCreateView to have set mApp and the views. When onCreateView returned early they
	 * stay unset. optString yields "" for a missing key, so an absent key counts as empty.
	 */
	public void refresh() {
		JSONObject spInfo = mApp.getSPInfo();

		String tempValue1 = spInfo.optString(SHBHardwareSecure.decodeString(""));
		String tempValue2 = spInfo.optString(IntentResult.a(""));
		// Only an empty first value with a non-empty second value selects the no-customer notice.
		// Example: first "" and second non-empty gives the notice, while a non-empty first value,
		// or both empty, falls through to the account data.
		if ("".equals(tempValue1) && !"".equals(tempValue2)) {
			showNoAcntRegLayout();
			return;				
		} else {
			JSONArray acntPreviewInfo = ((PreviewActivity)getActivity()).getAcntPreviewData();
            // A null array and a zero-length array both give the empty notice.
            if(acntPreviewInfo == null || acntPreviewInfo.length() <= 0 ) {  // 조회 결과없음			
            	showEmptyLayout();    
			} else {
				showDataList(acntPreviewInfo);			
			}
		}
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    Log.d(SHBHardwareSecure.decodeString(""), IntentResult.a(""));


	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// All three targets lead to the same login call, with an empty string here, whereas the
		// card tab passes a fixed code.
		if (id == R.id.btn_sp_reg || id == R.id.layout_no_preview_customer || id == R.id.layout_trans_empty) {
			((PreviewActivity)getActivity()).moveLogin("");
		}
	}
	
	/**
	 * Like the other show methods, leaves exactly one of the list, empty and no-customer areas
	 * visible.
	 */
	private void showNoAcntRegLayout() {

		mListView.setVisibility(View.GONE);
		mEmptyLayout.setVisibility(View.GONE);
		mNoCustomerLayout.setVisibility(View.VISIBLE);

		String noTransTitle = getString(R.string.no_customer_preview_title);
		// The title resource is a format string. Its placeholder gets the two company name
		// resources joined with no space, and Html.fromHtml then renders any markup.
		noTransTitle = String.format(noTransTitle, getString(R.string.company_shinhan) + getString(R.string.company_bank));
		
		String noTransTitle1 = getString(R.string.no_customer_preview_title1);
		noTransTitle1 = String.format(noTransTitle1, getString(R.string.company_shinhan) + getString(R.string.company_bank));		

		TextView title = (TextView) mView.findViewById(R.id.text_no_customer_preview_title);
		TextView title1 = (TextView) mView.findViewById(R.id.text_no_customer_preview_title1);
		title.setText(Html.fromHtml(noTransTitle));
		title1.setText(Html.fromHtml(noTransTitle1));
	}

	public void showDataList(JSONArray preAcntList){

		mListView.setVisibility(View.VISIBLE);
		mEmptyLayout.setVisibility(View.GONE);
		mNoCustomerLayout.setVisibility(View.GONE);

		// A new adapter is built on every call, replacing any earlier one, and the host
		// PreviewActivity is passed along.
		mAdapter = new PreviewAcntListAdapter(mView.getContext(), preAcntList
			, (PreviewActivity)getActivity());
		mListView.setAdapter(mAdapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

	    Log.d(IntentResult.a(""), SHBHardwareSecure.decodeString(""));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {	  
	
	    Log.d(IntentResult.a(""), SHBHardwareSecure.decodeString(""));
		// While the host still needs a permission check, no view is made, the fields stay unset
		// and refresh must not run.
		if (((SmailBaseFragmentActivity) getActivity()).getIsNeedRequestPermissionCheck()) {
			return null;
		}
		mView = inflater.inflate(R.layout.fragment_preview, null);
		// The no-SP area is hidden here and this tab never shows it.
		mView.findViewById(R.id.layout_no_sp_customer).setVisibility(View.GONE);

		mApp = (SmailApplication) getActivity().getApplication();

		mListView = (ListView) mView.findViewById(R.id.list_trans);
		mEmptyLayout = (LinearLayout) mView.findViewById(R.id.layout_trans_empty);
		mNoCustomerLayout = (LinearLayout) mView.findViewById(R.id.layout_no_preview_customer);

		mView.findViewById(R.id.layout_trans_empty).setOnClickListener(this);
		mView.findViewById(R.id.layout_no_preview_customer).setOnClickListener(this);
		mView.findViewById(R.id.btn_sp_reg).setOnClickListener(this);

		
		return mView;
	}

	@Override
	public void onPageSelected() {

		super.onPageSelected();
		if (mInitialized == false) {
			mInitialized = true;
			refresh();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {
		super.onItemClick(parent, clickedView, position, id);
		log.error(getClass().getSimpleName() + IntentResult.a("") + position);
		
	}

	@Override
	public void onDestroy() {		
		super.onDestroy();
		mInitialized = false;
	}

	public void showEmptyLayout() {

		mListView.setVisibility(View.GONE);
		mEmptyLayout.setVisibility(View.VISIBLE);
		mNoCustomerLayout.setVisibility(View.GONE);
	}
}
