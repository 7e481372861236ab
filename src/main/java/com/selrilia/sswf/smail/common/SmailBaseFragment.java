/*
 * Base fragment that runs onPageSelected only once the page has been marked first selected and its
 * view has been created, whichever happens last. It also filters data-service callbacks: after
 * onDestroy sets a block flag, completion and failure results are dropped. A failure response is
 * parsed as XML. If parsing fails, an alert appears whose button exits the app; if the parsed
 * error code matches a set code, an alert appears whose button logs out. Otherwise the base class
 * handles the failure.
 */
package com.selrilia.sswf.smail.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrilia.sswf.core.base.BaseFragment;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.data.parser.DataParser;
import com.selrilia.sswf.core.data.parser.XMLDataParser;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.module.sso.SSOAppInfo;
import com.selrilia.sswf.smail.Util.UtilSystem;
import com.selrilia.sswf.smail.fragment.MainTab.OnFragmentSelectedListener;
import com.splunk.mint.Mint;

/**
 * 공통 Fragment (Base Fragment)
 */
public class SmailBaseFragment extends BaseFragment implements OnFragmentSelectedListener{

	// Data Block 여부
	private boolean bOnDataServiceBlock = false;
	
	/**
	 * Set by setPageFirstSelected and cleared in onDestroyView; one half of the gate for
	 * onPageSelected.
	 */
	private boolean mIsPageFirstSelected = false; 
	/**
	 * Set in onViewCreated and cleared in onDestroyView; the other half of the gate for
	 * onPageSelected.
	 */
	private boolean mIspageFirstViewCreated = false;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		log.debug( SSOAppInfo.decodeString("")+getClass().getSimpleName());
		// The opt-out is reset to false here and again on every onResume.
		Mint.setUserOptOut(false);
		return super.onCreateView(inflater, container, savedInstanceState);
		
	}
	
	@Override
	public void onCompleteDataService(RequestEvent obj) {
		// Once onDestroy has set the flag, late results stop here and never reach the base
		// handler.
		if (bOnDataServiceBlock)
			return;
		super.onCompleteDataService(obj);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		log.debug(UtilSystem.decodeString("")+getClass().getSimpleName());
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		log.debug(SSOAppInfo.decodeString("")+getClass().getSimpleName());		
		// If setPageFirstSelected ran before the view existed, it only stored its flag; setting
		// this flag now makes both true, so onPageSelected fires here.
		mIspageFirstViewCreated = true;
		log.debug(UtilSystem.decodeString("")+mIspageFirstViewCreated+SSOAppInfo.decodeString("")+mIsPageFirstSelected);
		if(mIspageFirstViewCreated && mIsPageFirstSelected){
			onPageSelected();		
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		log.debug(SSOAppInfo.decodeString("")+getClass().getSimpleName());
		// Clearing both flags means a recreated view will not fire onPageSelected until
		// setPageFirstSelected is called again.
		mIsPageFirstSelected = false;
		mIspageFirstViewCreated = false;				
		
	}
	
	/**
	 * 페이지가 첫 선택됐을 때 아직 View가 생성되지 않을 수 있음을 고려해야 함  
	 */
	public void setPageFirstSelected(){
		log.debug(SSOAppInfo.decodeString("")+getClass().getSimpleName());
		mIsPageFirstSelected = true;		
		log.debug(UtilSystem.decodeString("")+mIspageFirstViewCreated+SSOAppInfo.decodeString("")+mIsPageFirstSelected);
		// If the view already exists, for example the page is selected after onViewCreated,
		// onPageSelected runs right away; otherwise onViewCreated will run it.
		if(mIspageFirstViewCreated && mIsPageFirstSelected){
			onPageSelected();								
		}
	}

	@Override
	public void onPageSelected() {
		// Default only logs; subclasses override it to act when the page is shown.
		log.debug(SSOAppInfo.decodeString("")+getClass().getSimpleName());
		
	}

	/**
	 * DataService fail시 로직
	 */
	@Override
	public void onFailDataService(RequestEvent obj) {
		if (bOnDataServiceBlock) return;
		
		// The received failure data is expected to be XML; any parse exception is treated as fatal
		// below.
		DataParser parser = new XMLDataParser();
		DataSet ds = null;
		try{
			ds = parser.parse(obj.getReceiveData());
		}catch(Exception e){
			//예외 발생 시 앱 종료.
			alert.showCustomAlert(SSOAppInfo.decodeString(""),  
					String.format(UtilSystem.decodeString(""), obj.getMessage(), obj.getCode()),
					"",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface v, int arg1) {
							// The cast assumes the host is a SmailBaseFragmentActivity; the button
							// exits the whole app.
							SmailBaseFragmentActivity activity = (SmailBaseFragmentActivity)getActivity();
							activity.exitApp();
						}
					}, "", null, false, false, false);
			// Returning here keeps the base fail handler from running once the exit alert is
			// showing.
			return;
		}
		// Storing the parsed DataSet on the event lets isOnFailFinished and the base handler read
		// it.
		obj.setPaseData(ds);
		
		//	Fail Data Service 이후 해줄일
		if(isOnFailFinished(obj)) return;
		// Reached only when isOnFailFinished found no finishing case, so the base handler never
		// runs on top of the logout alert.
		super.onFailDataService(obj);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		log.debug(UtilSystem.decodeString("")+getClass().getSimpleName());
	}

	public SmailBaseFragment(){
		log.debug(UtilSystem.decodeString("")+getClass().getSimpleName());
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Mint.setUserOptOut(false);
	}
	
	/**
	 * 종료되어야 하는 상황에 대한 처리
	 * @return	true(finish판정), false(finish판정안됨)
	 */
	public boolean isOnFailFinished(RequestEvent obj) {

		DataSet dataSet = obj.getPaseData();
		// With no parsed data there is no error code to check, so the failure is not treated as
		// finishing.
		if(dataSet == null) return false;

		String errCode = dataSet.findString(UtilSystem.decodeString(""));
		boolean bFinishing = false;

		// Only an exact match of the error code finishes; a missing code (null) leaves bFinishing
		// false.
		if(errCode != null && errCode.equals("")){
			bFinishing = true;
			AlertUtil alert = this.alert;
			alert.showCustomAlert(SSOAppInfo.decodeString(""), 
					String.format(UtilSystem.decodeString(""), obj.getMessage(), obj.getCode()),
					"",
					new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The dialog can outlive the fragment's attachment, so the activity is
							// checked before logout is called.
							if(getActivity() != null)
								((SmailBaseFragmentActivity)getActivity()).logout(true);
						}
					}, "", null, false, false, false);
		}
		
		return bFinishing;
	}

	@Override
	public void onDestroy() {
		log.debug(UtilSystem.decodeString("")+getClass().getSimpleName());
		// Set before super.onDestroy so that any callback arriving from now on is ignored by both
		// data-service handlers.
		bOnDataServiceBlock = true;
		super.onDestroy();
	}
}
