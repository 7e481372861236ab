package com.selrilia.sswf.smail.activity.preview;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.Util.LibDipConverter;
import com.selrilia.sswf.smail.activity.preview.adapter.PreviewCardListAdapter;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.openapi.OpenAPIBase;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Card tab of the preview screen, choosing among four states: card list, empty notice, no-SP
 * notice and no-customer notice. After onCreateView wires the views, the first onPageSelected runs
 * refresh. refresh checks two SP info values in order and only then asks the host PreviewActivity
 * for card DataSets. Taps on either notice or the register button call moveLogin with a fixed
 * code.
 */
public class PreviewCardFragment extends SmailBaseFragment implements View.OnClickListener {

	private String CARD_INTRO_URL = "http://newm.card.example/conts/person/card_info/list.jsp";
	/**
	 * Held statically, so newInstance returns one shared object.
	 */
	private static PreviewCardFragment fragment;
	public PreviewCardListAdapter mAdapter;
	public ListView mListView;
	public LinearLayout mEmptyLayout;
	public LinearLayout mNoSpCustomerLayout;
	public LinearLayout mNoCustomerLayout;

	public View mView;
	/**
	 * Limits refresh to the first page selection. onDestroy resets it so the next selection
	 * refreshes again.
	 */
	private boolean mInitialized = false;
	private SmailApplication mApp;
		
	public static PreviewCardFragment newInstance() {

		if (fragment == null) {
			fragment = new PreviewCardFragment();
		}
		return fragment;
	}

	/**
	 * Needs the views and mApp from onCreateView. The first value wins: a non-empty first value
	 * shows the no-SP notice even when the second is also set. Card data is read only when both
	 * are empty or missing, since optString returns "" for a missing key. Unlike the account tab,
	 * a non-empty value here is what selects a notice.
	 */
	public void refresh() {
		JSONObject spInfo = mApp.getSPInfo();

		String tempValue = spInfo.optString(OpenAPIBase.decodeString(""));
		if (!"".equals(tempValue)) {		
			showNoSpRegLayout();
			return;
		} else {
			tempValue = spInfo.optString(LibDipConverter.decodeString(""));
			   if( !"".equals(tempValue) ) {
						showNoCardRegLayout();
						return;				
					} else {
						ArrayList<DataSet> cardPreviewInfo = ((PreviewActivity)getActivity()).getCardPreviewData();
			            // Null and empty lists both give the empty notice.
			            if(cardPreviewInfo == null || cardPreviewInfo.size() <= 0 ) {  // 조회 결과없음			
			            	showEmptyLayout();    
						} else {
							showDataList(cardPreviewInfo);			
						}
					}		  
		  }
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The same fixed code goes to moveLogin for all three targets.
		if (id == R.id.btn_sp_reg || id == R.id.layout_no_preview_customer || id == R.id.layout_trans_empty) {
			((PreviewActivity)getActivity()).moveLogin("GLOBAL_CODE_MAIN_INOUT_NOTI_LIST_BANK");
		}
	}
	
	
	
	/**
	 * Like the other show methods, leaves exactly one of the four areas visible.
	 */
	private void showNoCardRegLayout() {

		mListView.setVisibility(View.GONE);
		mEmptyLayout.setVisibility(View.GONE);
		mNoSpCustomerLayout.setVisibility(View.GONE);
		mNoCustomerLayout.setVisibility(View.VISIBLE);

		String noTransTitle = getString(R.string.no_customer_preview_title);
		// The format string's placeholder gets the two company name resources joined with no
		// space, then Html.fromHtml renders any markup.
		noTransTitle = String.format(noTransTitle, getString(R.string.company_shinhan) + getString(R.string.company_card));
		
		String noTransTitle1 = getString(R.string.no_customer_preview_title1);
		noTransTitle1 = String.format(noTransTitle1, getString(R.string.company_shinhan) + getString(R.string.company_card));		

		TextView title = (TextView) mView.findViewById(R.id.text_no_customer_preview_title);
		TextView title1 = (TextView) mView.findViewById(R.id.text_no_customer_preview_title1);
		title.setText(Html.fromHtml(noTransTitle));
		title1.setText(Html.fromHtml(noTransTitle1));
	}

	public void showDataList(ArrayList<DataSet> aCardInfo){

		mListView.setVisibility(View.VISIBLE);
		mEmptyLayout.setVisibility(View.GONE);
		mNoSpCustomerLayout.setVisibility(View.GONE);
		mNoCustomerLayout.setVisibility(View.GONE);

		// Each call builds a fresh adapter over the given list, replacing the previous one.
		mAdapter = new PreviewCardListAdapter(mView.getContext(), aCardInfo
			, (PreviewActivity)getActivity());
		mListView.setAdapter(mAdapter);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {	  
		
		// While the host still needs a permission check, no view is made, so refresh must not run.
		if (((SmailBaseFragmentActivity) getActivity()).getIsNeedRequestPermissionCheck()) {
			return null;
		}
		mView = inflater.inflate(R.layout.fragment_preview, null);
		// Hidden at first. Only showNoSpRegLayout makes it visible again.
		mView.findViewById(R.id.layout_no_sp_customer).setVisibility(View.GONE);

		mApp = (SmailApplication) getActivity().getApplication();

		mListView = (ListView) mView.findViewById(R.id.list_trans);
		mEmptyLayout = (LinearLayout) mView.findViewById(R.id.layout_trans_empty);
		mNoSpCustomerLayout = (LinearLayout) mView.findViewById(R.id.layout_no_sp_customer);
		mNoCustomerLayout = (LinearLayout) mView.findViewById(R.id.layout_no_preview_customer);

		mView.findViewById(R.id.layout_trans_empty).setOnClickListener(this);
		mView.findViewById(R.id.layout_no_preview_customer).setOnClickListener(this);
		mView.findViewById(R.id.btn_sp_reg).setOnClickListener(this);

		
		return mView;
	}
	
	/**
	 * Shows only the no-SP notice, which refresh picks when the first SP info value is non-empty.
	 */
	public void showNoSpRegLayout() {

		mListView.setVisibility(View.GONE);
		mEmptyLayout.setVisibility(View.GONE);
		mNoSpCustomerLayout.setVisibility(View.VISIBLE);
		mNoCustomerLayout.setVisibility(View.GONE);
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

		log.error(getClass().getSimpleName() + LibDipConverter.decodeString("") + position);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mInitialized = false;
	}

	public void showEmptyLayout() {

		mListView.setVisibility(View.GONE);
		mEmptyLayout.setVisibility(View.VISIBLE);
		mNoSpCustomerLayout.setVisibility(View.GONE);
		mNoCustomerLayout.setVisibility(View.GONE);
	}
	

}
