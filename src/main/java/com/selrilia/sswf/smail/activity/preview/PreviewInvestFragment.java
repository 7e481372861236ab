/*
 * Shows the investment preview tab of PreviewActivity by making one of four panels visible: a list
 * of invest preview data, an empty-data panel, an SP-only panel or a no-customer panel.
 * onCreateView inflates the layout and binds the panels, and onPageSelected calls refresh only the
 * first time the tab is chosen. refresh reads the application's SP info JSON and the activity's
 * invest data to pick the panel. Tapping the empty panel, the no-customer panel or the SP register
 * button leads to the activity's moveLogin. newInstance hands out one shared static instance.
 */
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

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.Util.UtilSystem;
import com.selrilia.sswf.smail.Util.ValidataionManager;
import com.selrilia.sswf.smail.activity.preview.adapter.PreviewInvestListAdapter;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class PreviewInvestFragment extends SmailBaseFragment implements View.OnClickListener
{
	private SmailApplication mApp;
	private String INVEST_INTRO_URL = "";
	
	public View mView;
	public ListView mListView;
	public LinearLayout mEmptyLayout;	// 정보 없음에 대한 레이아웃
	public LinearLayout mNoSpCustomerLayout;	// SP전용 상품 정보가 없음에 대한 레이아웃
	public LinearLayout mNoCustomerLayout;	// 고객정보 없음에 대한 레이아웃
	private boolean mInitialized = false; // Check OnPageSelected has called
	public PreviewInvestListAdapter mAdapter;

	private static PreviewInvestFragment fragment;
    // Static constructor
    public static PreviewInvestFragment newInstance() {
        // The instance is created lazily and every later call returns that same object, so its
        // fields, including mInitialized, carry over between uses until onDestroy clears the flag.
        if (fragment == null) {
            fragment = new PreviewInvestFragment();
        }
        return fragment;
    }
	/**
	 * SP전용 상품 정보 레이아웃 표시 
	 */
	public void showNoSpRegLayout()
	{
		// Each show method makes exactly one of the four panels visible and hides the other three,
		// so the most recent call decides what the user sees.
		mListView.setVisibility(View.GONE);
		mEmptyLayout.setVisibility(View.GONE);
		mNoSpCustomerLayout.setVisibility(View.VISIBLE);
		mNoCustomerLayout.setVisibility(View.GONE);
	}
    
	/**
	 * No customer preview title
	 */
	private void showNoInvestRegLayout(){
		mListView.setVisibility(View.GONE);
		mEmptyLayout.setVisibility(View.GONE);
		mNoSpCustomerLayout.setVisibility(View.GONE);
		mNoCustomerLayout.setVisibility(View.VISIBLE);
		
		// Both titles fill their placeholder with the two company strings joined together, and
		// both are rendered through Html.fromHtml so that markup in the string resources is
		// applied.
		String title = String.format(getString(R.string.no_customer_preview_title),
				getString(R.string.company_shinhan) + getString(R.string.company_invest));
		String title1 = String.format(getString(R.string.no_customer_preview_title1),
				getString(R.string.company_shinhan) + getString(R.string.company_invest));
		
		TextView textview = (TextView) mView.findViewById(R.id.text_no_customer_preview_title);
		TextView textview1 = (TextView) mView.findViewById(R.id.text_no_customer_preview_title1);
		textview.setText(Html.fromHtml(title));
		textview1.setText(Html.fromHtml(title1));
		
	}
	
	/**
	 * 정보 없음
	 */
	public void showEmptyLayout()
	{
		mListView.setVisibility(View.GONE);
		mEmptyLayout.setVisibility(View.VISIBLE);
		mNoSpCustomerLayout.setVisibility(View.GONE);
		mNoCustomerLayout.setVisibility(View.GONE);
	}
	
	/**
	 * 목록화면 호출
	 * @param _arr
	 */
	public void showDataList(ArrayList<DataSet> _arr)
	{
		mListView.setVisibility(View.VISIBLE);
		mEmptyLayout.setVisibility(View.GONE);
		mNoSpCustomerLayout.setVisibility(View.GONE);
		mNoCustomerLayout.setVisibility(View.GONE);
		
		// A new adapter is built on every call instead of updating the old one, and the activity
		// is passed in so the adapter can call back into PreviewActivity.
		mAdapter = new PreviewInvestListAdapter(mView.getContext(), _arr, (PreviewActivity)getActivity());
		mListView.setAdapter(mAdapter);
	}  
	    
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Log.d(ValidataionManager.decode(""), UtilSystem.decode(""));
	}
	
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{ 
			case R.id.layout_trans_empty: 
			case R.id.layout_no_preview_customer: 
			case R.id.btn_sp_reg:
				((PreviewActivity)getActivity()).moveLogin("");
				break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id){
		super.onItemClick(parent, v, position, id);
		log.error(getClass().getSimpleName() + UtilSystem.decode("") + position);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
        // When the activity still needs a permission check, no view is created and the view fields
        // stay unset, so the show methods have nothing to work on until a later onCreateView
        // succeeds.
        if(((SmailBaseFragmentActivity)getActivity()).getIsNeedRequestPermissionCheck()) 
        	return null;
        
		Log.d(UtilSystem.decode(""), ValidataionManager.decode(""));
		// The view is inflated without a parent, and the SP-only panel starts hidden here; only
		// showNoSpRegLayout makes it visible.
		mView = inflater.inflate(R.layout.fragment_preview, null);
		mView.findViewById(R.id.layout_no_sp_customer).setVisibility(View.GONE);
		mApp = (SmailApplication)getActivity().getApplication();
		mListView = (ListView) mView.findViewById(R.id.list_trans);
		mEmptyLayout = (LinearLayout) mView.findViewById(R.id.layout_trans_empty);
		mNoSpCustomerLayout = (LinearLayout) mView.findViewById(R.id.layout_no_sp_customer);
		mNoCustomerLayout = (LinearLayout) mView.findViewById(R.id.layout_no_preview_customer);
		
		mView.findViewById(R.id.layout_trans_empty).setOnClickListener(this);
		mView.findViewById(R.id.layout_no_preview_customer).setOnClickListener(this);
		mView.findViewById(R.id.btn_sp_reg).setOnClickListener(this); 
		
		return mView;
	}	

	@Override 
	public void onResume(){ 
		super.onResume();
		Log.d(ValidataionManager.decode(""), UtilSystem.decode(""));
	}
	
	@Override
	public void onPageSelected()
	{
		super.onPageSelected();
		// Preview 탭이 처음 선택될 때에만 request
		if(mInitialized) return;
		mInitialized = true;
		refresh();
	}
	public void refresh()
	{
		JSONObject spInfo = mApp.getSPInfo();
		// The checks run in order. A non-empty value under the first SP info key shows the SP-only
		// panel; otherwise a non-empty value under the second key shows the no-customer panel. The
		// invest data is read only when both values are empty.
		if(!"".equals(spInfo.optString(ValidataionManager.decode(""))))
			showNoSpRegLayout(); 
		else if(!"".equals(spInfo.optString(UtilSystem.decode("")))) 
			showNoInvestRegLayout();
		else 
		{
			ArrayList<DataSet> investArr = ((PreviewActivity)getActivity()).getInvestPreviewData();
			// A null list and a list of size zero both lead to the empty panel.
			if(investArr != null && investArr.size() > 0)
			{
				showDataList(investArr);
			}
			else
			{
				showEmptyLayout();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	    
		// The flag is cleared because the static instance can outlive this lifecycle, so the next
		// onPageSelected on it requests data again.
		mInitialized = false;
		
	}
	


}
