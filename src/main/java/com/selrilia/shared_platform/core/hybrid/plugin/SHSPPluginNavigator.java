/*
 * Exposes navigation, analytics and title-bar controls to JavaScript running in a hybrid view.
 * Each method turns its string arguments into a call on the shared navigator, action navigator,
 * activator or analytics singletons, using the owner view's context. Most methods first parse an
 * optional JSON string; if it is malformed, they log a trace and go on with null, so a bad
 * argument does not stop the navigation. When the view was opened as an event popup, the
 * navigation methods ask the popup listener to close it before moving on. Methods that take
 * success and error callback names report their outcome through the inherited callback and
 * makeResultData.
 */
package com.selrilia.shared_platform.core.hybrid.plugin;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.components.SHSPNavigationBar;
import com.selrilia.shared_platform.core.SHSPActivator;
import com.selrilia.shared_platform.core.SHSPActivator.Action;
import com.selrilia.shared_platform.core.SHSPAnalytics;
import com.selrilia.shared_platform.core.SHSPAnalyticsMain;
import com.selrilia.shared_platform.core.SHSPBaseActivity;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.SHSPNavigator.Style;
import com.selrilia.shared_platform.core.action.SHSPActionNavigator;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridView;
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"static-access", "unused"})
public class SHSPPluginNavigator extends SHSPPlugin {

	/**
	 * Constructor.
	 * @param ownerView
	 */
	public SHSPPluginNavigator(SHSPHybridView ownerView) {
		super(ownerView);
	}
	
	/**
	 * open 
	 * @method open
	 * @description 메뉴 호출
	 * @param pid
	 * @param params
	 * @return void
	 */
	@JavascriptInterface
	public void open(String pid, String params) {
		// Stays null when params is null or is not a JSON object, and null is then passed on to
		// the navigator as it is.
		JSONObject jsonParam = null;
		
		if(params != null) {
			try {
				jsonParam = new JSONObject(params);
			} catch (Exception e) {
				SHSPLog.trace(e);
			}
		}
		// A page shown as an event popup closes that popup before the next menu opens, unless
		// disabledEventClose keeps it open. With no listener set, nothing closes.
		if(_ownerView.isEventPopupCall){
			if(!_ownerView.disabledEventClose){
				if(_ownerView.eventPopupListener!=null){
					_ownerView.eventPopupListener.closePopup();
				}
			}
		}
		// Style.DEFAULT is the only difference from openPopup, which applies the same parameter
		// and popup handling but passes Style.POPUP.
		SHSPNavigator.instance().open(_ownerView.getContext(), pid, Style.DEFAULT, jsonParam);
	}
	
	@JavascriptInterface
	public void openPopup(String pid, String params) {
		JSONObject jsonParam = null;
		SHSPLog.e("kamuel", "Navigator.openPopup plugin!!!!!");
		if(params != null) {
			try {
				jsonParam = new JSONObject(params);
			} catch (Exception e) {
				SHSPLog.trace(e);
			}
		}
		
		if(_ownerView.isEventPopupCall){
			if(!_ownerView.disabledEventClose){
				if(_ownerView.eventPopupListener!=null){
					_ownerView.eventPopupListener.closePopup();
				}
			}
		}
		SHSPNavigator.instance().open(_ownerView.getContext(), pid, Style.POPUP, jsonParam);
	}
	
	/**
	 * close 
	 * @method close
	 * @description 메뉴 종료
	 * @param params
	 * @return void
	 */
	@JavascriptInterface
	public void close(String params) {
		SHSPLog.e("", "Close parameter:[" + params + "]");
		JSONObject jsonParam = null;
		
		if(params != null) {
			// Page script may pass the literal text null or undefined when it has no argument.
			// After trimming, these are treated like a missing argument instead of being logged as
			// parse failures.
			if(!"null".equals(params.trim()) && !"undefined".equals(params.trim())) {
				try {
					jsonParam = new JSONObject(params);
				} catch (Exception e) {
					SHSPLog.trace(e);
				}
			}
		}
		
		// In an event popup, close only dismisses the popup and never reaches the navigator, so
		// jsonParam goes unused on this path. Unlike open, disabledEventClose is not consulted
		// here.
		if(_ownerView.isEventPopupCall){
			if(_ownerView.eventPopupListener!=null){
				_ownerView.eventPopupListener.closePopup();
			}
		}else{
			SHSPNavigator.instance().close(_ownerView.getContext(), jsonParam);
		}
	}
	
	/**
	 * exitToMain 
	 * @method exitToMain
	 * @description 초기화면 메뉴 호출후 모든 메뉴 자동종료
	 * @param params
	 * @return void
	 */
	@JavascriptInterface
	public void exitToMain(String params) {
		JSONObject jsonParam = null;
		
		if(params != null) {
			try {
				jsonParam = new JSONObject(params);
			} catch (Exception e) {
				SHSPLog.trace(e);
			}
		}
		// Here the popup is closed whenever a listener exists, whatever disabledEventClose says.
		// toMain and exit follow the same rule.
		if(_ownerView.isEventPopupCall){
			if(_ownerView.eventPopupListener!=null){
				_ownerView.eventPopupListener.closePopup();
			}
		}
		SHSPNavigator.instance().exitToMain(_ownerView.getContext(), jsonParam);
	}
	
	/**
	 * toMain 
	 * @method toMain
	 * @description 초기화면 호출후 해당 메뉴까지 자동종료
	 * @param params
	 * @return void
	 */
	@JavascriptInterface
	public void toMain(String params) {
		JSONObject jsonParam = null;
		
		if(params != null) {
			try {
				jsonParam = new JSONObject(params);
			} catch (Exception e) {
				SHSPLog.trace(e);
			}
		}
		if(_ownerView.isEventPopupCall){
			if(_ownerView.eventPopupListener!=null){
				_ownerView.eventPopupListener.closePopup();
			}
		}
		// The parsed parameter, or null, goes to the navigator's toMain together with the view
		// context.
		SHSPNavigator.instance().toMain(_ownerView.getContext(), jsonParam);
	}
	
	/**
	 * exit 
	 * @method exit
	 * @description 모든 메뉴 종료 (애플리케이션 포함)
	 * @return void
	 */
	@JavascriptInterface
	public void exit() {
		// Takes no arguments. It dismisses an event popup first, then asks the navigator to exit
		// using the view context.
		if(_ownerView.isEventPopupCall){
			if(_ownerView.eventPopupListener!=null){
				_ownerView.eventPopupListener.closePopup();
			}
		}
		SHSPNavigator.instance().exit(_ownerView.getContext());
	}
	
	/**
	 * executeApp
	 * @method executeApp
	 * @description 링크를 통한 애플리케이션 실행
	 * @param linktype
	 * @param linkapp
	 * @param linkUrl
	 * @return void
	 */
	@JavascriptInterface
	public void executeApp(String linktype, String linkapp, String linkUrl) {
		JSONObject jsonParam = null;
		
		// linkUrl is parsed as a JSON object, not used as a URL string. A plain URL fails to
		// parse, a trace is logged, and null reaches executeApp.
		if(linkUrl != null) {
			try {
				jsonParam = new JSONObject(linkUrl);
			} catch (Exception e) {
				SHSPLog.trace(e);
			}
		}
		
		// Unlike the menu methods, executeApp never closes an event popup.
		SHSPNavigator.instance().executeApp(_ownerView.getContext(), linktype, linkapp, jsonParam);
	}
	
	/**
	 * toLogin
	 * @method toLogin
	 * @description 로그인 실행
	 * @param params
	 * @return void
	 */
	@JavascriptInterface
	public void toLogin(String params){
		SHSPLog.e("plugin", "tologin:" + params);
		
		// The popup is closed before params is examined, so it closes even when the JSON turns out
		// to be malformed.
		if(_ownerView.isEventPopupCall){
			if(_ownerView.eventPopupListener!=null){
				_ownerView.eventPopupListener.closePopup();
			}
		}
		
		// Null or empty params go straight to the normal login. Otherwise clear set to YES selects
		// initialLogin instead.
		if(params!=null && !params.equals("")){
			try {
				JSONObject json = new JSONObject(params);
				// getString throws when clear is missing, so {} or any object without clear lands
				// in the catch and falls back to toLogin. {"clear":"NO"} also gives toLogin.
				if(json.getString("clear").equals("YES")){
					new SHSPActionNavigator().initialLogin(_ownerView.getContext());
				}else{
					new SHSPActionNavigator().toLogin(_ownerView.getContext());
				}
			} catch (Exception e) {
				SHSPLog.trace(e);
				new SHSPActionNavigator().toLogin(_ownerView.getContext());
			}
		}else{
			new SHSPActionNavigator().toLogin(_ownerView.getContext());
		}
	}
	
	@JavascriptInterface
	public void toCertificateCenter(String params){
		if(params != null) {
			try {
				// The parsed object is not kept. The parse only logs a trace for malformed input
				// and does not change the navigation that follows.
				new JSONObject(params);
			} catch (Exception e) {
				SHSPLog.trace(e);
			}
		}
		
		if(_ownerView.isEventPopupCall){
			if(_ownerView.eventPopupListener!=null){
				_ownerView.eventPopupListener.closePopup();
			}
		}
		new SHSPActionNavigator().toCertificateCenter(_ownerView.getContext());
	}
	
	@JavascriptInterface
	public void toAppMain(String params){
		if(params != null) {
			try {
				// As in toCertificateCenter, the result is discarded, and params has no effect on
				// toAppMain.
				new JSONObject(params);
			} catch (Exception e) {
				SHSPLog.trace(e);
			}
		}
		
		if(_ownerView.isEventPopupCall){
			if(_ownerView.eventPopupListener!=null){
				_ownerView.eventPopupListener.closePopup();
			}
		}
		new SHSPActionNavigator().toAppMain(_ownerView.getContext());
	}
	
	/**
	 * toForexMain
	 * @method toForexMain
	 * @description 환전 메인 호출
	 * @return void
	 */
	@JavascriptInterface
	public void toForexMain() {
		// Takes no arguments and, unlike toAppMain, does not close an event popup.
		new SHSPActionNavigator().toForexMain(_ownerView.getContext());
	}
	
	/**
	 * toAppMenu
	 * @method toAppMenu
	 * @description 실제 APP에 있는 메뉴 호출
	 * @return void
	 */
	@JavascriptInterface
	public void toAppMenu(String pid, String params) {
		JSONObject jsonParam = null;
		
		if(params != null) {
			try {
				jsonParam = new JSONObject(params);
			} catch (Exception e) {
				SHSPLog.trace(e);
			}
		}
		
		// The bridge page is used only when all three hold: params parse, they carry a non-empty
		// bridge value, and the platform has bridge loading turned on. Otherwise the menu opens
		// directly through toAppMenu with the parsed parameters, or null.
		if(jsonParam != null && !TextUtils.isEmpty(jsonParam.optString("bridge", "")) && SHSharedPlatform.instance().getBridgeLoading()) {
			JSONObject bridgeJson = new JSONObject();
			try {
				// The bridge value is read and then removed, so bridgeNextParam holds only the
				// menu's own keys. Example: pid P1 with {"bridge":"B","a":1} yields bridgeNextPid
				// P1, bridgeNextCategory B and bridgeNextParam {"a":1}.
				String bridgeString = jsonParam.getString("bridge");
				
				jsonParam.remove("bridge");
				
				bridgeJson.put("bridgeNextPid", pid);
				bridgeJson.put("bridgeNextCategory", bridgeString);
				bridgeJson.put("bridgeNextParam", jsonParam);
				bridgeJson.put("bridgeNextType", "2");
				
				// Both the title and TITLE keys receive the appName property value.
				bridgeJson.put("title", SHSharedPlatform.instance().stringProperty("appName"));
				bridgeJson.put("TITLE", SHSharedPlatform.instance().stringProperty("appName"));
				
				// The category is also stored on the platform singleton, not only inside
				// bridgeJson.
				SHSharedPlatform.instance().setBridgeCategory(bridgeString); 
			} catch (JSONException e) { }
			
			// A JSONException in the block above is swallowed, so the bridge page still opens with
			// whatever keys were put before the failure.
			SHSPNavigator.instance().open(_ownerView.getContext(), "SHSP_COMM_SPCMBG01000001", Style.DEFAULT, bridgeJson);
		} else {
			new SHSPActionNavigator().toAppMenu(_ownerView.getContext(), pid, jsonParam);
		}
	}
	
	/**
	 * commitAgreement
	 * @method commitAgreement
	 * @description 서비스 약관 통신
	 * @param pid
	 * @return void
	 */
	@JavascriptInterface
	public void commitAgreement(String pid){
		// Forwards pid as given, with no parsing and no popup handling.
		new SHSPActionNavigator().commitAgreement(_ownerView.getContext(), pid);
	}
	
	/**
	 * toStore
	 * @method toStore
	 * @description 스토어 실행
	 * @param pid
	 * @return void
	 */
	@JavascriptInterface
	public void toStore(String pid) {
		SHSPNavigator.instance().toStore(_ownerView.getContext(), pid);
	}

	/**
	 * showTitleBar
	 * @method showTitleBar
	 * @description 타이틀바 상태 변경
	 * @param isVisible
	 * @return void
	 */
	@JavascriptInterface
	public void showTitleBar(boolean isVisible) {
		// Title bar and tool bar visibility go straight to the navigator; these calls do not close
		// an event popup.
		SHSPNavigator.instance().showTitleBar(_ownerView.getContext(), isVisible);
	}
	
	/**
	 * showToolBar
	 * @method showToolBar
	 * @description 툴바 상태 변경
	 * @param isVisible
	 * @return void
	 */
	@JavascriptInterface
	public void showToolBar(boolean isVisible) {
		SHSPNavigator.instance().showToolBar(_ownerView.getContext(), isVisible);
	}
	
	/**
	 * showUIStatus 
	 * @method showUIStatus
	 * @description UI 표시 관련 제어
	 * @param params
	 * @return void
	 */
	@JavascriptInterface
	public void showUIStatus(String params) {
		JSONObject jsonParam = null;
		
		if(params != null) {
			try {
				jsonParam = new JSONObject(params);
			} catch (Exception e) {
				SHSPLog.trace(e);
			}
		}
		
		// Absent or malformed params reach showUIStatus as null.
		SHSPNavigator.instance().showUIStatus(_ownerView.getContext(), jsonParam);
	}
	
	/**
	 * analyticsTrigger 
	 * @method analyticsTrigger()
	 * @description 분석 로그 이벤트 호출
	 * @param pageCode
	 * @param itemCode
	 * @param actionType
	 * @param logValue
	 * @return void
	 */
	@JavascriptInterface
	public void analyticsTrigger(String pageCode, String itemCode, String actionType, String logValue) {
		// The request combines the navigator's current and previous menu ids with the four script
		// values. actionType lands under CODE and logValue under ANALYTICS_FROM.
		JSONObject reqParam = new JSONObject();
		try {
			reqParam.put("MENU", SHSPNavigator.instance().getCurrentMenuId());
			reqParam.put("PREV", SHSPNavigator.instance().getPrevMenuId());
			reqParam.put("CODE", actionType);
			reqParam.put("ANALYTICS_SCENARIO_CODE", pageCode);
			reqParam.put("ANALYTICS_ITEM_CODE", itemCode);
			reqParam.put("ANALYTICS_FROM", logValue);
			// Any exception from building or sending the request is only traced, so the page gets
			// no feedback either way.
			SHSPActivator.instance().request(Action.TRIGGER, reqParam);
		} catch (Exception e) {
			SHSPLog.trace(e);
		}
	}
	
	/**
	 * analyticsSet 
	 * @method analyticsSet
	 * @description 분석용 상세 로그 이벤트 호출
	 * @param pageCode
	 * @param itemCode
	 * @param clickItemData
	 * @param linkContentId 
	 * @param linkData 
	 * @return void
	 */
	@JavascriptInterface
	public void analyticsSet(String pageCode, String itemCode, String clickItemData, String linkContentId, String linkData) {
		// Same layout as analyticsTrigger, except that linkContentId becomes CODE, clickItemData
		// becomes ANALYTICS_ITEM_NAME and linkData becomes ANALYTICS_FROM. The request is sent as
		// ANALYTICS_SET.
		JSONObject reqParam = new JSONObject();
		try {
			reqParam.put("MENU", SHSPNavigator.instance().getCurrentMenuId());
			reqParam.put("PREV", SHSPNavigator.instance().getPrevMenuId());
			reqParam.put("CODE", linkContentId);
			reqParam.put("ANALYTICS_SCENARIO_CODE", pageCode);
			reqParam.put("ANALYTICS_ITEM_CODE", itemCode);
			reqParam.put("ANALYTICS_ITEM_NAME", clickItemData);
			reqParam.put("ANALYTICS_FROM", linkData);
			SHSPActivator.instance().request(Action.ANALYTICS_SET, reqParam);
		} catch (Exception e) {
			SHSPLog.trace(e);
		}
	}
	
	/**
	 * analyticsSetItem 
	 * @method analyticsSetItem
	 * @description 분석용 상세 로그 이벤트 호출
	 * @param itemCode
	 * @param itemData
	 * @return void
	 */
	@JavascriptInterface
	public void analyticsSetItem(String itemCode, String itemData) {
		try {
			SHSPAnalytics.instance().setItemData(itemCode, itemData, true);
		} catch(Exception e) {
			SHSPLog.trace(e);
		}
	}
	
	/**
	 * analyticsSetLink 
	 * @method analyticsSetLink
	 * @description 분석용 상세 로그 이벤트 link parameter 보관 호출
	 * @param linkData
	 * @return void
	 */
	@JavascriptInterface
	public void analyticsSetLink(String linkData) {
		try {
			// Failures are traced and not reported to the page, as in analyticsSetItem.
			SHSPAnalytics.instance().setLinkData(linkData);
		} catch(Exception e) {
			SHSPLog.trace(e);
		}
	}
	
	/**
	 * googleAnalyticsTrigger
	 * @method googleAnalyticsTrigger() 
	 * @description [구글 Analytics] 분석 로그 이벤트 호출 
	 * @param strCategory
	 * @param strAction
	 * @param strLabel
	 * @return void
	 */
	@JavascriptInterface
	public void googleAnalyticsTrigger(String strCategory, String strAction, String strLabel){
		JSONObject reqParam = new JSONObject();
		try {
			reqParam.put("MENU", SHSPNavigator.instance().getCurrentMenuId());
			reqParam.put("PREV", SHSPNavigator.instance().getPrevMenuId());
			reqParam.put("GOOGLE_ANALYTICS_CATEGORY", strCategory);
			// The action and label keys are spelled with a double underscore, unlike the category
			// key. Any reader of this request must use these exact key strings.
			reqParam.put("GOOGLE_ANALYTICS__ACTION", strAction);
			reqParam.put("GOOGLE_ANALYTICS__LABEL", strLabel);
			SHSPActivator.instance().request(Action.GOOGLE_TRIGGER, reqParam);
		} catch (Exception e) {
			SHSPLog.trace(e);
		}
	}
	/**
	 * saveActivityInfo
	 * @method saveActivityInfo() 
	 * @description [프로모션 분석] 로그 분석
	 * @param parameters, successCallback, errorCallback
	 * @return void
	 */
	@JavascriptInterface
	public void saveActivityInfo(final String parameters, final String successCallback, final String errorCallback) {
		try {
			// A null or malformed parameters string throws here and goes to the catch, which
			// reports E000000 through errorCallback.
			JSONObject params = new JSONObject(parameters);
			String pageCode = params.optString("pageCode", "");
			String typeCode = params.optString("typeCode", "");
			String activityName = params.optString("activityName", "");
			String activityCode = params.optString("activityCode", "");
			
			// pageCode and typeCode are required. A missing or empty one returns E000001 with an
			// empty JSONArray as data. activityName and activityCode may be empty.
			if (TextUtils.isEmpty(pageCode)) {
				callback(errorCallback, makeResultData(new JSONArray(), "E000001", "\ud50c\ub7ec\uadf8\uc778 \ucc98\ub9ac\uc5d0 \ud544\uc694\ud55c \ud544\uc218 \ud30c\ub77c\uba54\ud130\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."));
				return;
			}
			
			if (TextUtils.isEmpty(typeCode)) {
				callback(errorCallback, makeResultData(new JSONArray(), "E000001", "\ud50c\ub7ec\uadf8\uc778 \ucc98\ub9ac\uc5d0 \ud544\uc694\ud55c \ud544\uc218 \ud30c\ub77c\uba54\ud130\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."));
				return;
			}
			
			SHSPAnalyticsMain.instance().clickMainContents(pageCode, typeCode, activityName, activityCode);
			
			// Success is reported only after clickMainContents returns normally. An exception from
			// it yields the E000000 error instead.
			callback(successCallback, makeResultData(new JSONObject(), "S000000", "\ud50c\ub7ec\uadf8\uc778 \ucc98\ub9ac \uacb0\uacfc\uac00 \uc131\uacf5\ud558\uc600\uc2b5\ub2c8\ub2e4."));
		} catch(Exception e) {
			callback(errorCallback, makeResultData(new JSONObject(), "E000000", "\ud50c\ub7ec\uadf8\uc778 \ucc98\ub9ac \uacb0\uacfc\uac00 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4."));
		}
	}
	
	/**
	 *  splunkMintIn
	 * @method splunkMintIn() 
	 * @description Splunk 분석용 로그 이벤트 호출(진입)
	 * @param scenarioCode
	 * @param itemCode
	 * @return void
	 */
	@JavascriptInterface
	public void splunkMintIn(String scenarioCode, String itemCode) {
		try {
			// Script supplies bare codes, and each gets the SHSP_ prefix, so A1 becomes SHSP_A1. A
			// null code becomes SHSP_null through string concatenation.
			new SHSPActionNavigator().splunkMintIn("SHSP_" + scenarioCode, "SHSP_" + itemCode);
		} catch(Exception e) {
			SHSPLog.trace(e);
		}
	}
	
	/**
	 *  splunkMintOut
	 * @method splunkMintOut() 
	 * @description Splunk 분석용 로그 이벤트 호출(이탈)
	 * @param scenarioCode
	 * @param itemCode
	 * @param detailInfo
	 * @param taskResultState
	 * @param resultCode
	 * @return void
	 */
	@JavascriptInterface
	public void splunkMintOut(String scenarioCode, String itemCode, String detailInfo, String taskResultState, String resultCode) {
		try {
			// Only the scenario and item codes are prefixed. The detail, state and result code
			// pass through unchanged.
			new SHSPActionNavigator().splunkMintOut("SHSP_" + scenarioCode, "SHSP_" + itemCode, detailInfo, taskResultState, resultCode);
		} catch(Exception e) {
			SHSPLog.trace(e);
		}
	}
	
	/**
	 * setNavigationBar
	 * @method setNavigationBar() 
	 * @description [네비게이션바 설정 변경]
	 * @param parameters, successCallback, errorCallback
	 * @return void
	 */
	@JavascriptInterface
	public void setNavigationBar(final String parameters, final String successCallback, final String errorCallback) {
		try {
			final Context context = _ownerView.getContext();
			final JSONObject paramJsonObject = new JSONObject(parameters);
			// The cast requires the view to live in an SHSPBaseActivity. Any other context throws
			// ClassCastException, which the catch turns into the E000000 error.
			final SHSPNavigationBar navigationBar = ((SHSPBaseActivity) context).getNavigationBar(); 
			
			((SHSPBaseActivity)context).runOnUiThread(new Runnable() {
				// The bar is changed on the UI thread because JavaScript interface methods are
				// called on a WebView background thread. The success callback is sent from inside
				// this runnable, after all changes.
				@Override
				public void run() {
					if (paramJsonObject.has("enableNaviBar")) {
						//타이틀바 자체 표시/숨김
						SHSPNavigator.instance().showTitleBar(context, paramJsonObject.optBoolean("enableNaviBar"));
					}
					// Each key is applied only when present, so absent keys leave the bar as it
					// is. Button, color, size and underline changes are skipped when there is no
					// navigation bar, while enableNaviBar and title still apply.
					if (paramJsonObject.has("enableMenu") && navigationBar != null) {
						//타이틀바 메뉴버튼 표시/숨김
						navigationBar.setMenuButtonVisibility(paramJsonObject.optBoolean("enableMenu", true) ? View.VISIBLE : View.GONE);
					}
					if (paramJsonObject.has("enablePrev") && navigationBar != null) {
						//타이틀바 이전버튼 표시/숨김
						navigationBar.setBackButtonVisibility(paramJsonObject.optBoolean("enablePrev", true) ? View.VISIBLE : View.GONE);
					}
					if (paramJsonObject.has("enableClose") && navigationBar != null) {
						//타이틀바 닫기버튼 표시/숨김
						navigationBar.setCloseButtonVisibility(paramJsonObject.optBoolean("enableClose", true) ? View.VISIBLE : View.GONE);
					}
					if (paramJsonObject.has("title")) {
						//타이틀바 타이틀
						((SHSPBaseActivity) context).setTitle(paramJsonObject.optString("title", ""));
					}
					if (paramJsonObject.has("titleColor") && navigationBar != null) {
						//타이틀바 title text color
						navigationBar.setTitleColorHex(paramJsonObject.optString("titleColor", "#FF222222"));
					}
					if (paramJsonObject.has("titleFontSizeAnd") && navigationBar != null) {
						//타이틀바 타이틀 size
						navigationBar.setTitleSizeDp(paramJsonObject.optInt("titleFontSizeAnd", 0));
					}
					if (paramJsonObject.has("enableUnderline") && navigationBar != null) {
						//타이틀바 UnderLine 표시/숨김
						navigationBar.setBottomSeperatorVisibility(paramJsonObject.optBoolean("enableUnderline", true) ?  View.VISIBLE : View.GONE);
					}

					callback(successCallback, makeResultData(new JSONObject(), "S000000", "\ud50c\ub7ec\uadf8\uc778 \ucc98\ub9ac \uacb0\uacfc\uac00 \uc131\uacf5\ud558\uc600\uc2b5\ub2c8\ub2e4."));
				}
			});
		} catch(Exception e) {
			// Only failures before the runnable is posted reach this catch. An exception inside
			// run() is not reported to either callback.
			callback(errorCallback, makeResultData(new JSONObject(), "E000000", "\ud50c\ub7ec\uadf8\uc778 \ucc98\ub9ac \uacb0\uacfc\uac00 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4."));
		}
	}
	
	/**
	 * toAppData
	 * @method toAppData() 
	 * @description [앱 이동/서비스 신청]
	 * @param parameters, successCallback, errorCallback
	 * @return void
	 */
	@JavascriptInterface
	public void toAppData(final String parameters, final String successCallback, final String errorCallback) {
		try {
			final Context context = _ownerView.getContext();
			// parameters is passed through as the raw string. Success is reported as soon as
			// toAppData returns, and any exception it throws becomes E000000.
			new SHSPActionNavigator().toAppData(context, parameters);
			
			callback(successCallback, makeResultData(new JSONObject(), "S000000", "\ud50c\ub7ec\uadf8\uc778 \ucc98\ub9ac \uacb0\uacfc\uac00 \uc131\uacf5\ud558\uc600\uc2b5\ub2c8\ub2e4."));
		} catch(Exception e) {
			callback(errorCallback, makeResultData(new JSONObject(), "E000000", "\ud50c\ub7ec\uadf8\uc778 \ucc98\ub9ac \uacb0\uacfc\uac00 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4."));
		}
	}
	
	/**
	 * showBottomBridge
	 * @method showBottomBridge() 
	 * @description [앱 이동/서비스 신청]
	 * @param parameters, successCallback, errorCallback
	 * @return void
	 */
	@JavascriptInterface
	public void showBottomBridge(final String parameters, final String successCallback, final String errorCallback) {
		try {
			// With bridge loading off, the call fails with E000400 before parameters is even
			// parsed.
			if (SHSharedPlatform.instance().getBridgeLoading()) {
				
				final Context context = _ownerView.getContext();
				JSONObject params = new JSONObject(parameters);
				
				// serviceBridge, serviceBridgeMain and serviceBridgeSub are each required and
				// checked in that order. The first empty one returns E000001, and the popup is not
				// shown.
				String serviceBridge = params.optString("serviceBridge", "");
				if (TextUtils.isEmpty(serviceBridge)) {
					callback(errorCallback, makeResultData(new JSONObject(), "E000001", "\ud50c\ub7ec\uadf8\uc778 \ucc98\ub9ac\uc5d0 \ud544\uc694\ud55c \ud544\uc218 \ud30c\ub77c\uba54\ud130\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."));
					return ;
				}
				
				String serviceBridgeMain = params.optString("serviceBridgeMain", "");
				if (TextUtils.isEmpty(serviceBridgeMain)) {
					callback(errorCallback, makeResultData(new JSONObject(), "E000001", "\ud50c\ub7ec\uadf8\uc778 \ucc98\ub9ac\uc5d0 \ud544\uc694\ud55c \ud544\uc218 \ud30c\ub77c\uba54\ud130\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."));
					return ;
				}
				
				String serviceBridgeSub = params.optString("serviceBridgeSub", "");
				if (TextUtils.isEmpty(serviceBridgeSub)) {
					callback(errorCallback, makeResultData(new JSONObject(), "E000001", "\ud50c\ub7ec\uadf8\uc778 \ucc98\ub9ac\uc5d0 \ud544\uc694\ud55c \ud544\uc218 \ud30c\ub77c\uba54\ud130\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."));
					return ;
				}
				
				// The whole params object, not just the three checked keys, goes to
				// showBridgePopup. A context that is not an SHSPBaseActivity ends in E000000.
				SHSPMainUtil.instance().showBridgePopup((SHSPBaseActivity) context, params);
			
				callback(successCallback, makeResultData(new JSONObject(), "S000000", "\ud50c\ub7ec\uadf8\uc778 \ucc98\ub9ac \uacb0\uacfc\uac00 \uc131\uacf5\ud558\uc600\uc2b5\ub2c8\ub2e4."));
			} else {
				callback(errorCallback, makeResultData(new JSONObject(), "E000400", "\uc911\uac1c\uc5c5 \ud398\uc774\uc9c0\ub97c \uc704\ud55c \uc124\uc815\uc774 \uc815\uc758\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4."));
			}
		} catch(Exception e) {
			callback(errorCallback, makeResultData(new JSONObject(), "E000000", "\ud50c\ub7ec\uadf8\uc778 \ucc98\ub9ac \uacb0\uacfc\uac00 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4."));
		}
	}
	
	@JavascriptInterface
	public void openMultiBrowser(final String parameters, final String successCallback, final String errorCallback) {
		try {
			JSONObject params = new JSONObject(parameters);
			
			// Parse or open failures are only traced. The success callback sits outside the try,
			// so the page receives S000000 whenever the method gets past it.
			SHSPNavigator.instance().open(_ownerView.getContext(), "SPNV_HYBRID_MULTI_BROWSER", Style.DEFAULT, params);
		} catch (Exception e) {
			SHSPLog.trace(e);
		} 
		
		callback(successCallback, makeResultData(new JSONObject(), "S000000", "\ud50c\ub7ec\uadf8\uc778 \ucc98\ub9ac \uacb0\uacfc\uac00 \uc131\uacf5\ud558\uc600\uc2b5\ub2c8\ub2e4."));
	}
}
