/*
 * Forwards a string from the hybrid page to the chat screen that hosts the view. callSPMCNative
 * checks which activity owns the view's context and hands the string unchanged to that activity's
 * callFromHybrid.
 */
package com.selrilia.shared_platform.core.hybrid.plugin;

import android.webkit.JavascriptInterface;

import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridView;
import com.selrilia.shared_platform.view.talk.SPMCCardCategoryActivity;
import com.selrilia.shared_platform.view.talk.SPMCTalkActivity;

@SuppressWarnings("unused")
public class SHSPPluginMobileChat extends SHSPPlugin {

	/**
	 * Constructor.
	 * @param ownerView
	 */
	public SHSPPluginMobileChat(SHSPHybridView ownerView) {
		super(ownerView);
	}
	
	/**
	 * callNative function
	 * @method callSPMCNative 
	 * @description Hybrid -> 앱 호출 (결과 수신용)
	 * @param param
	 * @return void
	 */
	@JavascriptInterface
	public void callSPMCNative(String param){
		// Logs the parameter together with the owner context, so a call can be traced to the
		// screen that received it.
		SHSPLog.d("CallFromHybrid", "__________ [SHSPPluginMobileChat] callSPMCNative("+ param +") - context : "+ _ownerView.getContext().toString());

		// Only the two chat activities receive the call. In any other context the parameter is
		// dropped, with no error raised.
		if(_ownerView.getContext() instanceof SPMCTalkActivity){
			((SPMCTalkActivity)_ownerView.getContext()).callFromHybrid(param);
		} 
		
		else if(_ownerView.getContext() instanceof SPMCCardCategoryActivity){
			((SPMCCardCategoryActivity)_ownerView.getContext()).callFromHybrid(param);
		}

	}
}
