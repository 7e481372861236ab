/*
 * Lets the user pick investment accounts for notification transfer and submits the selection.
 * onCreate_init parses the auto-login JSON extra and requests the account list. The shared
 * transaction callback then filters the response into mInvestShowAcntList and either builds the
 * list screen through setListView or, when no rows remain, jumps to RegSuccessActivity. Row taps
 * and the select-all box both edit check values inside the same DataSet objects, which the OK
 * handler later scans into mResultList. InvestAcntSetRequest must run after that scan, because it
 * reads mResultList.
 */
package com.selrilia.sswf.smail.activity.registerService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.package_.g;
import com.package_.yb;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.base.BaseListAdapter;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.ViewFinder;
import com.selrilia.sswf.smail.Util.CheckLogic;
import com.selrilia.sswf.smail.Util.CustomCheckBoxManager;
import com.selrilia.sswf.smail.Util.LibPopup;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UIBitmap;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.common.SmailBaseActivity;
import com.selrilia.sswf.smail.openapi.InvestOpenAPI;
import com.selrilia.sswf.smail.openapi.OpenAPIBase;
import com.selrilia.sswf.smail.parser.JSONDataParser;

import java.util.ArrayList;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegNotiTransInvestActivity extends SmailBaseActivity implements View.OnClickListener, CXTransaction.ResultOnUiThreadListener{
	public Topbar mTitleBar;
	public JSONObject mData_autoLoginInfo;
	private ArrayList<DataSet> mInvestShowAcntList=null;		//투자상품 계좌 요청
	/**
	 * Rebuilt on each OK press that has a checked row; InvestAcntSetRequest depends on it being
	 * filled first.
	 */
	private ArrayList<DataSet> mResultList=null;			   //투자상품 계좌중 전송할 컬랙션
	private	CustomCheckBoxManager	mCheckBoxAll = null;

	private ListView mListView = null;
	private InvestNoRegisteAdapter mInvestAcntListAdapter = null;
	public InvestOpenAPI investOpenAPI;


	/**
	 * A row tap flips the tapped item's check value in place and redraws through the adapter. It
	 * then sets index 0 of the select-all box from UtilMethod.isCheckAll, so the box follows the
	 * rows.
	 */
	private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if( mInvestShowAcntList != null )
			{
				String strCheck = mInvestShowAcntList.get(position).findString(ViewFinder.M(""));
				if( strCheck != null && strCheck.equals("") ) // 선택이 안되어 있다면 체크
				{
					mInvestShowAcntList.get(position).setData(g.M_3(""), "");
				}
				else
				{
					mInvestShowAcntList.get(position).setData(ViewFinder.M(""), "");
				}
				if( mInvestAcntListAdapter != null )
				{
					mInvestAcntListAdapter.notifyDataSetChanged();
				}

				// 전체 선택시 전체 선택 처리
				boolean bCheckAll = UtilMethod.isCheckAll(mInvestShowAcntList);
				if( mCheckBoxAll != null )
				{
					if( bCheckAll == true )
					{
						mCheckBoxAll.setCheckBox(0, true );
					}
					else
					{
						mCheckBoxAll.setCheckBox(0, false );
					}
				}
			}

		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(isNeedRequestPermissionCheck == false){
			onCreate_init();
		}
	}

	private void onCreate_init(){

		Intent intent = getIntent();
		try {
			// If the extra is missing or malformed, the exception is swallowed and
			// mData_autoLoginInfo stays null.
			mData_autoLoginInfo =  new JSONObject(intent.getStringExtra(""));
		} catch (JSONException e) {
		}

		// No layout is set yet, so the screen shows only the loading bar until the account list
		// arrives and setListView calls initLayout.
		showLoadingBar();
		investOpenAPI = new InvestOpenAPI(this);
		investOpenAPI.requestAccountList(new JSONObject());
	}

	/**
	 * 초기화
	 */
	private void initLayout(){
		// Reached only from setListView, so the content view and mCheckBoxAll exist only once
		// there are rows to show.
		setContentView(R.layout.activity_reg_set_noti_trans_invest);

		mTitleBar = new Topbar(this);
		mTitleBar.setLeftAction(false);
		mTitleBar.setRightAction(false);
		mTitleBar.setOnTopClickListener(new Topbar.OnTopClickListener() {
			@Override
			public void onRightClick() {}
			@Override
			public void onLeftClick() {
				finish();
			}
		});
		mTitleBar.setTitle(R.string.reg_noti_trans_title);

		findViewById(R.id.noti_trans_invest_ok).setOnClickListener(this);

		mCheckBoxAll = new CustomCheckBoxManager( findViewById(R.id.Linear_CheckBox_Select_All) );

	}



	/**
	 * Left empty without calling super, so the back key does nothing on this screen.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		//확인
		case R.id.noti_trans_invest_ok:
		{
			// A result of -1 from getCheckItemPosition is treated as no row checked; an info popup
			// is shown and nothing is sent.
			if(UtilMethod.getCheckItemPosition(mInvestShowAcntList) == -1)//체크박스 체크되어있는게 없는경우
			{
				LibPopup.getInstance().CreateConfirm(getContext(), getString(R.string.popup_title_info), getString(R.string.noti_detail_setting_popup_content_not_select_reg_account), null);
			}
			else
			{
				mResultList = new ArrayList<DataSet>();
				StringBuffer mStringBuffer = new StringBuffer();
				// Rows whose flag value is missing are skipped. Rows matching the compared value
				// are collected, and one of their fields is appended to the popup message followed
				// by a separator.
				for( DataSet data : mInvestShowAcntList )
				{
					String NOFI_RCV_YN = data.findString(OpenAPIBase.M(""));
					if(!UtilMethod.isNotNull(NOFI_RCV_YN)) continue;	// 값이 없으면 패스

					if( NOFI_RCV_YN.equals("") )
					{
						mResultList.add(data);
						mStringBuffer.append(data.findString(yb.M("")));
						mStringBuffer.append(OpenAPIBase.M(""));
					}
				}

				// The confirm popup appears only when at least one row was collected. The request
				// is sent only from its button callback, which shows the loading bar before
				// calling InvestAcntSetRequest.
				if( mResultList.size() > 0 )
				{

					StringBuffer result = mStringBuffer.append(yb.M(""));
					LibPopup.getInstance().CreateConfirm(getContext(), getString(R.string.popup_title_info), result.toString(), new LibPopup.IPopupOneButtonListener() {
						@Override
						public void onClick() {
							showLoadingBar();
							InvestAcntSetRequest("");
						}
					});
				}
			}
		}
		}
	}


	@Override
	public void onTransactionCanceledOnUiThread(CXTransaction trans) {
		closeLoadingBar();
	}

	@Override
	public void onTransactionFailedOnUiThread(CXTransaction trans, CXTransactionException ex) {
		closeLoadingBar();
		investOpenAPI.showErrorAlert(this, trans, ex);
	}

	@Override
	public void onTransactionFinishedOnUiThread(CXTransaction trans) {
		// Both the account-list request and the later ALAM010 request land in this callback, and
		// closeLoadingBar runs first so every outcome clears the spinner.
		closeLoadingBar();

		log.error(yb.M(""));
		String code = investOpenAPI.getCode(trans);

		// When the code matches, the response is parsed into a DataSet tree and the list node is
		// read. Rows passing the field comparison are copied into a fresh mInvestShowAcntList,
		// replacing any earlier list.
		if (code.equals("")) {
			try {
				JSONObject json = ((SHSPAPITransaction) trans).response();
				JSONDataParser parser = new JSONDataParser();
				DataSet data = parser.parse(json.toString());
				data.printAllData();
				DataSet data_result = data.findData("");
				DataSet data_lst = data_result.getData(OpenAPIBase.M(""));

				ArrayList<DataSet> returnList = data_lst.getSubList();
				mInvestShowAcntList = new ArrayList<DataSet>();
				for(int i = 0; i < returnList.size(); i++)
				{
					if(returnList.get(i).findString(yb.M("")).equalsIgnoreCase(""))
					{
						mInvestShowAcntList.add(returnList.get(i));
					}
				}

				// 미등록 계좌 리스트
				if ( mInvestShowAcntList != null && mInvestShowAcntList.size() > 0)
				{
					// With rows present the list screen is built; with none, the flow goes
					// straight to the success page.
					setListView();
				}
				// 미등록 계좌 없음
				else 
				{
					moveSuccessPage();
				}

			} catch (Exception e) {}
		} else{
			if(code.equals(""))
			{
				moveSuccessPage(); 
			}
		}
	}
	
	/**
	 * Opens RegSuccessActivity with request code 6000 and passes the auto-login JSON as a string
	 * extra. closeLoadingBar is repeated here so every path into this method clears the spinner.
	 */
	private void moveSuccessPage()
	{
		closeLoadingBar();
		Intent intent = new Intent();
		intent.putExtra("", mData_autoLoginInfo.toString());
		intent.setClass(RegNotiTransInvestActivity.this, RegSuccessActivity.class);
		startActivityForResult(intent, 6000);	
	}

	/**
	 * List
	 */
	private void setListView(){
		// initLayout must run before mCheckBoxAll is used below, because the select-all manager is
		// created there.
		initLayout();
		mInvestAcntListAdapter = new InvestNoRegisteAdapter(getContext(), mInvestShowAcntList );
		mListView = (ListView) findViewById(R.id.ListView);
		mListView.setAdapter(mInvestAcntListAdapter);
		mListView.setOnItemClickListener(mOnItemClickListener);
		
		// 전체 선택값 처리 
		UtilMethod.setCheckItemSetAll(mInvestShowAcntList, true);
		// 전체 선택 -> UI 세팅 변환
		mCheckBoxAll.setOnClickCheckPointListener(new CustomCheckBoxManager.OnClickCheckPointListener() {
			@Override
			public void onClickCheckPoint(int nIndex) {
				// Index 1 passes true to UtilMethod.setCheckItemOnlyOne over the list and any
				// other index passes false; the adapter then redraws the rows from the updated
				// data.
				if( nIndex == 1 )
				{
					UtilMethod.setCheckItemOnlyOne(mInvestShowAcntList, true);
				}
				else
				{
					UtilMethod.setCheckItemOnlyOne(mInvestShowAcntList, false);
				}
				if( mInvestAcntListAdapter != null )
				{
					mInvestAcntListAdapter.notifyDataSetChanged();
				}
			}
		});
	}


	/**
	 * Draws each account row from its DataSet. The check image comes from the stored check string
	 * through UtilMethod.setCheckBox, and two further fields fill the title and nickname views.
	 */
	public class InvestNoRegisteAdapter extends BaseListAdapter
	{
		 class ViewHolder{
				private ImageView m_ImageView_Radio = null;// 체크박스
				private TextView m_TextView_Title = null; // 계좌명
				private TextView m_TextView_Nick = null; // 계좌 별명
			}


		public InvestNoRegisteAdapter(Context context,	ArrayList<DataSet> dataList) {
			super(context, dataList);
		}

		@Override
		public int getCount() {
			return dataList.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = new ViewHolder();

			// A new row is inflated with a null parent and its views are cached in a ViewHolder
			// tag. Recycled rows reuse the tagged holder, replacing the one created above.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.cell_list_account_item, null);

				if (convertView != null) {
					holder.m_ImageView_Radio = (ImageView) convertView.findViewById(R.id.ImageView_Radio);
					holder.m_TextView_Title = (TextView) convertView.findViewById(R.id.TextView_Title);
					holder.m_TextView_Nick= (TextView) convertView.findViewById(R.id.TextView_Nick_title);
				}

				// 리스트 뷰에 등록
				convertView.setTag(holder);

			} else {// 만들어진 View가 있는 경우
				holder = (ViewHolder) convertView.getTag();
			}

			if (holder != null) {

				DataSet data = null; // 초기화

				data = dataList.get(position);
				log.error(UIBitmap.M("") + data.findString(CheckLogic.M("")));
				log.error(UIBitmap.M("") + data.findString(CheckLogic.M("")));

				UtilMethod.setText(holder.m_TextView_Title, data.findString(UIBitmap.M("")));
				String strCheck = data.findString(CheckLogic.M(""));
				// The check image is updated only when the check string exists, so a recycled row
				// without one keeps its previous image.
				if( strCheck != null )
				{
					UtilMethod.setCheckBox(holder.m_ImageView_Radio, strCheck);
				}

				UtilMethod.setText(holder.m_TextView_Nick, data.findString(UIBitmap.M("")));

			}

			return convertView;
		}


	}
	
	
	/**
	 * Turns each collected account into a JSON object holding a value from its DataSet and the
	 * given value, then sends them all as one JSON array through requestALAM010. An item whose
	 * puts throw is left out, because the add follows the puts inside the try.
	 */
	public void InvestAcntSetRequest(String value)
	{
		DataSet temp = null;
		ArrayList<JSONObject> dataList = new ArrayList<>();
		for(int i = 0 ; i < mResultList.size(); i++)
		{
			temp = mResultList.get(i);
			try {
				JSONObject json = new JSONObject();
				json.put(OpenAPIBase.M(""), temp.getString(yb.M("")));
				json.put(OpenAPIBase.M(""), value);
				dataList.add(json);
			} catch (Exception e) {}

		}
		
		JSONArray jsonLst = new JSONArray(dataList);
		investOpenAPI.requestALAM010(jsonLst);		
	}
}
