/*
 * Wraps platform actions (screen lifecycle, login and logout, agreements, app switching, menus and
 * analytics) as methods that pack their arguments into a HashMap under fixed upper-case keys. Each
 * map goes, with an optional ResultListener, to the inherited request method. Many methods send an
 * identical map holding only CONTEXT. The analytics methods first check a platform boolean
 * property and return before building anything when it is false. toForexMain and
 * loadHybridBackProcess skip request and open a screen themselves, through SHSPNavigator or an
 * explicit Intent.
 */
package com.selrilia.shared_platform.core.action;

import android.content.Context;
import android.content.Intent;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.SHSPAnalytics;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.view.allplus.SHSPHybridTransparentActivity;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SHSPActionNavigator extends SHSPAction{

	public SHSPActionNavigator(){
		super();
	}


	/**
	 * The lifecycle hooks onCreate, onDestory, onResume and onPause each send a map with only
	 * CONTEXT and no listener, and any map request returns is discarded.
	 */
	public void onCreate(Context context) {
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		request(requestHash, null);
	}


	public void onDestory(Context context) {
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		request(requestHash, null);
	}

	public void onResume(Context context) {
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		request(requestHash, null);
	}

	public void onPause(Context context) {
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		request(requestHash, null);
	}

	/**
	 * The request is sent first; SHSPAnalytics is asked to send its extra analytics only after
	 * request returns.
	 */
	public void onIntroFinish(Context context) {
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		request(requestHash, null);

		SHSPLog.d("DKLog", "[SHSPActionNavigator] onIntroFinish: extraSendAnalytics");
		SHSPAnalytics.instance().extraSendAnalytics();
	}


	/**
	 * The three toLogin overloads differ only in what they add: this one sends just CONTEXT, the
	 * next adds PARAMETER (put unchecked, so it may map to null), and the last also passes a
	 * listener for the result.
	 */
	public void toLogin(Context context) {
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		request(requestHash, null);
	}


	public void toLogin(Context context, JSONObject param) {
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		requestHash.put("PARAMETER", param);
		request(requestHash, null);
	}


	public void toLogin(Context context, JSONObject param, ResultListener listener) {
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		requestHash.put("PARAMETER", param);
		request(requestHash, listener);
	}

	/**
	 * Like the listener form of toLogin: param is put under PARAMETER even when null, and the
	 * outcome reaches the caller only through listener.
	 */
	public void doLogout(Context context, JSONObject param, ResultListener listener) {
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		requestHash.put("PARAMETER", param);
		request(requestHash, listener);
	}


	public void doLogout(Context context) {
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		request(requestHash, null);
	}

	public void initialLogin(Context context){
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		request(requestHash, null);
	}



	public void toCertificateCenter(Context context) {
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		request(requestHash, null);
	}

	public void toAppMain(Context context) {
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		request(requestHash, null);
	}

	/**
	 * The target scheme, command and options go under SCHEME, COMMAND and ADDITIONAL, and the
	 * answer comes back only through listener.
	 */
	public void isExecuteApp(Context context, String scheme, String command, JSONObject options, ResultListener listener) {
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		requestHash.put("SCHEME", scheme);
		requestHash.put("COMMAND", command);
		requestHash.put("ADDITIONAL", options);
		request(requestHash, listener);
	}

	/**
	 * Opens a fixed screen id directly through SHSPNavigator with the default style, passing
	 * {"HISTORY":"NEW"} as options instead of going through request.
	 */
	public void toForexMain(Context context) {
		JSONObject viewHistoryNew = new JSONObject();
		try{
			viewHistoryNew.put("HISTORY", "NEW");
		}catch (JSONException e){}

		SHSPNavigator.instance().open(context, "SPHB_APBKSE01000001", SHSPNavigator.Style.DEFAULT, viewHistoryNew);
	}


	public void toSunnyShared(Context context) {
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		request(requestHash, null);
	}

	public void toSunny(Context context) {
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		request(requestHash, null);
	}

	/**
	 * PARAMETER is added only for a non-null param, so a receiver sees the key missing rather than
	 * mapped to null; INDEX is autoboxed to an Integer.
	 */
	public void onClickToolbar(Context context, int type, JSONObject param) {
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		requestHash.put("INDEX", type);
		if(param != null) {
			requestHash.put("PARAMETER", param);
		}
		request(requestHash, null);
	}

	/**
	 * As in onClickToolbar, PARAMETER is left out when param is null, while MENU_ID is always put,
	 * even if servicdId is null.
	 */
	public void toAppMenu(Context context, String servicdId, JSONObject param){
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		requestHash.put("MENU_ID", servicdId);
		if(param != null) {
			requestHash.put("PARAMETER", param);
		}
		request(requestHash, null);
	}

	/**
	 * Reads the map request returns synchronously and gives back the Boolean stored under result,
	 * or false when request returns null or the map lacks that key.
	 */
	public boolean toAgree(Context context) {
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		HashMap<String, Object> returnHash = request(requestHash, null);
		if(returnHash != null && returnHash.containsKey("result")) {
			return (Boolean) returnHash.get("result");
		}
		return false;
	}

	public void killApp(Context context){
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		request(requestHash, null);
	}


	public void terminate(Context context) {
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		request(requestHash, null);
	}

	public void onClickTopMenu(Context context, String appId, int index){
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		requestHash.put("CATEGORY", appId);
		requestHash.put("INDEX", index);
		request(requestHash, null);
	}

	/**
	 * AGREEMENT holds a String here but a Boolean in updateAgreement, so the type under that key
	 * depends on which method sent the map.
	 */
	public void commitAgreement(Context context, String agreement){
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		requestHash.put("AGREEMENT", agreement);
		request(requestHash, null);
	}

	public void updateAgreement(Context context, boolean isUpgrade){
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		requestHash.put("AGREEMENT", isUpgrade);
		request(requestHash, null);
	}

	public void appExpired(Context context){
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		request(requestHash, null);
	}


	/**
	 * Delegates with a null URL, so the URL key is left out of the map.
	 */
	public void splunkMintIn(String screenId, String serviceId) {
		splunkMintIn(screenId, serviceId, null);
	}


	/**
	 * Sends PAGE_ID and SERVICE_ID without any CONTEXT and adds URL only when requestUrl is
	 * non-null. The map is logged at error level before sending.
	 */
	public void splunkMintIn(String screenId, String serviceId, String requestUrl) {

		if (SHSharedPlatform.instance().booleanProperty("splunkMintEnabled") == false) return;

		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("PAGE_ID", screenId);
		requestHash.put("SERVICE_ID", serviceId);
		if (requestUrl != null) requestHash.put("URL", requestUrl);
		SHSPLog.e("SHSPSharedPlatform", "splunkMintIn[REQUEST] = " + requestHash.toString());
		request(requestHash, null);
	}


	public void splunkMintOut(String screenId, String serviceId, String journalNum, String errorCode, String errorMessage) {
		splunkMintOut(screenId, serviceId, journalNum, errorCode, errorMessage, null);
	}


	/**
	 * Uses the same gate as splunkMintIn. The journal number, error code and message go under
	 * JOURNAL_NUM, RT_CODE and RT_MSG and are put even when null.
	 */
	public void splunkMintOut(String screenId, String serviceId, String journalNum, String errorCode, String errorMessage, String requestUrl) {

		if (SHSharedPlatform.instance().booleanProperty("splunkMintEnabled") == false) return;

		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("PAGE_ID", screenId);
		requestHash.put("SERVICE_ID", serviceId);
		requestHash.put("JOURNAL_NUM", journalNum);
		requestHash.put("RT_CODE", errorCode);
		requestHash.put("RT_MSG", errorMessage);
		if (requestUrl != null) requestHash.put("URL", requestUrl);
		SHSPLog.e("SHSPSharedPlatform", "splunkMintOut[REQUEST] = " + requestHash.toString());
		request(requestHash, null);
	}

	/**
	 * etcString must parse as a JSON object; actionName is written into it, replacing any existing
	 * actionName key, and the result is turned into a HashMap by toMap. When parsing fails, the
	 * stack trace is printed and no request is made.
	 */
	public void splunkMintExtra(String actionName, String etcString) {

		if (SHSharedPlatform.instance().booleanProperty("splunkMintEnabled") == false) return;

		try {
			JSONObject requestHash1 = new JSONObject(etcString);
			requestHash1.put("actionName", actionName);
			HashMap<String, Object> requestHash = toMap(requestHash1);
			SHSPLog.e("SHSPSharedPlatform", "splunkMintExtra[REQUEST] = " + requestHash.toString());


			request(requestHash, null);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies each top-level key, recursing into nested JSONObjects so they become HashMaps. Other
	 * values, including JSONArray and JSONObject.NULL, are kept as they are. For example,
	 * {"a":{"b":1},"c":[2]} becomes {a={b=1}, c=[2]}, where c is still a JSONArray.
	 */
	private HashMap<String, Object> toMap(JSONObject requestHash1) throws JSONException {
		HashMap<String, Object> stringObjectHashMap = new HashMap<String, Object>();
		Iterator<String> keys = requestHash1.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			Object value = requestHash1.get(key);

			if(value instanceof JSONObject){
				JSONObject jsonObject1 = (JSONObject)value;
				HashMap<String, Object> map1 = toMap(jsonObject1);
				stringObjectHashMap.put(key, map1);
			}else{
				stringObjectHashMap.put(key, value);
			}
		}

		return stringObjectHashMap;
	}


	/**
	 * Has no property gate and no CONTEXT, and wcParams is put as the JSONObject itself rather
	 * than converted through toMap.
	 */
	public void wiseCollectorEvent(String wcAction, JSONObject wcParams){
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("wcAction", wcAction);
		requestHash.put("wcParams", wcParams);
		request(requestHash, null);
	}

	public void wiseCollectorUpdateAdInflow(JSONObject wcParams){
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("wcParams", wcParams);
		request(requestHash, null);
	}

	/**
	 * Sends nothing when googleAnalyticsEnabled is false. params go under ONE_PARAM unconverted,
	 * and the map is logged before sending; googleAnalyticsEvent below builds the identical map.
	 */
	public void googleAnalyticsScreen(JSONObject params){
		// 구글 애널리틱스 기능 미설정시
		if(SHSharedPlatform.instance().booleanProperty("googleAnalyticsEnabled") == false) return;

		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("ONE_PARAM", params);
		SHSPLog.e("SHSPSharedPlatform", "googleAnalyticsScreen = " + requestHash.toString());
		request(requestHash, null);
	}

	public void googleAnalyticsEvent(JSONObject params){
		// 구글 애널리틱스 기능 미설정시
		if(SHSharedPlatform.instance().booleanProperty("googleAnalyticsEnabled") == false) return;

		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("ONE_PARAM", params);
		SHSPLog.e("SHSPSharedPlatform", "googleAnalyticsEvent = " + requestHash.toString());
		request(requestHash, null);
	}

	/**
	 * Sends only SRCODE, with no Context and no listener.
	 */
	public void toCardPay(String srCode){

		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("SRCODE", srCode);
		request(requestHash, null);

	}

	/**
	 * Starts SHSPHybridTransparentActivity with its transition animation suppressed, passing id
	 * and both JSON objects as strings under the extras id, parameter and static. parameter and
	 * _staticJson must be non-null because toString is called on them.
	 */
	public void loadHybridBackProcess(Context context, String id, JSONObject parameter, JSONObject _staticJson) {
		Intent intent = new Intent(context, SHSPHybridTransparentActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.putExtra("id", id);
		intent.putExtra("parameter", parameter.toString());
		intent.putExtra("static", _staticJson.toString());

		context.startActivity(intent);

	}
	/**
	 * appId goes under PARAMETER as a String, while the other methods here put a JSONObject under
	 * that key.
	 */
	public void toAppData(Context context , String appId){
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		requestHash.put("PARAMETER", appId);
		request(requestHash, null);
	}
}
