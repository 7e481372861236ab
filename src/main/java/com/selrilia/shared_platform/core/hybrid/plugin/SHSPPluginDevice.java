/*
 * Exposes device, browser, clipboard, dialog, file, crypto, secure-storage and step-counter
 * functions to JavaScript running in a hybrid WebView. Most bridge methods take the names of
 * script handlers, parse a JSON string argument, hand the work to a platform helper or action
 * class, and report the outcome through the inherited callback method, often from that helper's
 * listener. Calls that open another screen (camera, app settings, battery optimization) keep their
 * handler names in mSuccess and mFail and receive the outcome in onActivityResult through
 * SHSPSDummyFragment, so only one such request can be waiting at a time. UI work such as
 * indicators and loading views is posted to the activity's UI thread because bridge calls arrive
 * off it. File-saving calls handle each item separately and report once every item has produced a
 * result.
 */
package com.selrilia.shared_platform.core.hybrid.plugin;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.provider.Telephony;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.components.SHSPToast;
import com.selrilia.shared_platform.core.SHSPBaseActivity;
import com.selrilia.shared_platform.core.SHSPDevice;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.action.SHSPAction;
import com.selrilia.shared_platform.core.action.SHSPActionAlert;
import com.selrilia.shared_platform.core.action.SHSPActionAuth;
import com.selrilia.shared_platform.core.action.SHSPActionCertification;
import com.selrilia.shared_platform.core.action.SHSPActionNavigator;
import com.selrilia.shared_platform.core.action.SHSPActionSecureKey;
import com.selrilia.shared_platform.core.action.SHSPActionUtils;
import com.selrilia.shared_platform.core.calendar.SHSPCalendarManager;
import com.selrilia.shared_platform.core.component.SHSPDownloadManager;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.component.SHSPSDummyFragment;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridActivity;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridView;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.shared_platform.core.permission.Permission;
import com.selrilia.shared_platform.core.permission.PermissionListener;
import com.selrilia.shared_platform.core.security.SHSPAES;
import com.selrilia.shared_platform.core.security.hardware.SHSPHardwareSecure;
import com.selrilia.shared_platform.core.security.hardware.exception.HwSecureCryptoException;
import com.selrilia.shared_platform.core.security.hardware.exception.HwSecureCryptoKeyException;
import com.selrilia.shared_platform.database.SHSPDatabase;
import com.selrilia.shared_platform.network.api.SHSPOpenApiPlus;
import com.selrilia.shared_platform.provider.SHSPProviderFactory;
import com.selrilia.shared_platform.utils.SHSPCaptureUtil;
import com.selrilia.shared_platform.utils.SHSPCommonUtil;
import com.selrilia.shared_platform.utils.SHSPDeviceUtil;
import com.selrilia.shared_platform.utils.SHSPFileUtil;
import com.selrilia.shared_platform.utils.SHSPMediaScannerNotifier;
import com.selrilia.shared_platform.utils.SHSPNaverAPIUtil;
import com.selrilia.shared_platform.utils.SHSPPdfUtil;
import com.selrilia.shared_platform.utils.SHSPServiceUtil;
import com.selrilia.shared_platform.utils.SHSStringUtil;
import com.selrilia.shared_platform.view.allplus.SHSPPdfActivity;
import com.selrilia.shared_platform.view.allplus.camera.SHSPCameraActivity;
import com.selrilia.shared_platform.view.allplus.camera.SHSPDataHolder;
import com.selrilia.shared_platform.view.allplus.main.calendar.SHSPCalendarShareActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 디바이스 및 단말 관련 처리
 * 
 */
public class SHSPPluginDevice extends SHSPPlugin implements SHSPSDummyFragment.OnActivityResult {

	/**
	 * Handler names for the request that finishes later in onActivityResult or a permission
	 * listener. takePicture, startStepService and getPicture set both fields, while
	 * moveToBatteryOptimization and isBatteryOptimization set only mSuccess, so a later request
	 * overwrites the names of one still waiting.
	 */
	private String mSuccess;
	/**
	 * Fail-side name paired with mSuccess; the battery methods leave it at whatever an earlier
	 * request stored.
	 */
	private String mFail;

	/**
	 * Request codes handed to SHSPSDummyFragment. onActivityResult branches on CAM,
	 * BATTERY_OPTIMIZATION and STEP, so the values must stay distinct for those branches to tell
	 * results apart.
	 */
	public static final int REQUEST_CODE_CAM = 100;
	public static final int REQUEST_CODE_MANAGE_EXTERNAL_STORAGE = 300;
	public static final int REQUEST_CODE_MMS = 200;
	public static final int REQUEST_CODE_BATTERY_OPTIMIZATION = 400;
	public static final int REQUEST_CODE_STEP = 500;
	
	/**
	 * <pre>
	 * constructor
	 * </pre>
	 * @param ownerView
	 */
	public SHSPPluginDevice (SHSPHybridView ownerView) {
		super (ownerView);
	}
	
	/**
	 * Returns the platform's device model string unchanged.
	 */
	@JavascriptInterface
	public String getModel() {
		return Build.MODEL;
	}
	
	/**
	 * <pre>
	 * 로그 출력 (JSON 객체/배열은 들여쓰기하여 출력)
	 * </pre>
	 * @param str
	 */
	@JavascriptInterface
	public void log (final String str) {
		// Tries three renderings in order: a JSON object, then a JSON array, then the raw text.
		// For input {"a":1}, toString(4) yields the lines "{", "    \"a\": 1" and "}", each logged
		// separately between two dashed rules. For plain text such as hello, both parses throw and
		// the text is logged once as it is.
		boolean isJson = false;
		try {
			JSONObject jsonObject = new JSONObject(str);
			// Uses four spaces of indent per level; splitting on newlines makes each log entry a
			// single line, so large payloads read line by line.
			String formatJson = jsonObject.toString(4);
			String[] lines = formatJson.split("\\n");

			SHSPLog.d("HYBRID", "-------------------------------------------------------------------------------------------------------------------------");
			for(int i = 0; i < lines.length ;i++){
				SHSPLog.d("HYBRID", lines[i]);
			}
			SHSPLog.d("HYBRID", "-------------------------------------------------------------------------------------------------------------------------");
			isJson = true;
		}catch (JSONException e){
		}

		if(!isJson) {
			boolean isArray = false;
			try {
				// Reached only when the object parse failed, so input like [1,2] is logged as an
				// indented array. A string that is neither, such as {"a", still falls through to
				// the raw log below.
				JSONArray jsonArray = new JSONArray(str);
				String formatJson = jsonArray.toString(4);
				String[] lines = formatJson.split("\\n");

				SHSPLog.d("HYBRID", "-------------------------------------------------------------------------------------------------------------------------");
				for (int i = 0; i < lines.length; i++) {
					SHSPLog.d("HYBRID", lines[i]);
				}
				SHSPLog.d("HYBRID", "-------------------------------------------------------------------------------------------------------------------------");
				isArray = true;
			} catch (JSONException e) {
			}
			
			if(!isArray) SHSPLog.d("HYBRID", str);
		}
	}
	
	/**
	 * <pre>
	 * 패키지명 조회
	 * </pre>
	 */
	@JavascriptInterface
	public String getPackageName() {
		// Resolved from the WebView's context, so it reports the hosting app's package.
		// exceptBatteryOptimization reuses this method, which also writes the debug line.
		String packageName = _ownerView.getContext().getPackageName();
		
		SHSPLog.d ("CallFromHybrid", String.format ("package name : %s", packageName));
		return packageName;
	}

	/**
	 * <pre>
	 * 외부 브라우저 오픈
	 * </pre>
	 */
	@JavascriptInterface
	public void openBrowser(final String url) {
		// A URL no installed app can handle makes startActivity throw ActivityNotFoundException
		// back to the bridge caller.
		Uri uriUrl = Uri.parse(url);
		Intent ii = new Intent(Intent.ACTION_VIEW);
		ii.setData(uriUrl);
		
		// FLAG_ACTIVITY_NEW_TASK is required when the owner view's context is not an Activity,
		// because starting an activity from a plain context without it throws.
		ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		_ownerView.getContext().startActivity(ii);
	}
	
	/**
	 * <pre>
	 * 내부 브라우저 오픈
	 * </pre>
	 * @param title
	 * @param url
	 */
	@JavascriptInterface
	public void openInternalBrowser(String title, String url) { 
		try {
			// putOpt skips a key whose value is null, so a title or url missing from script is
			// simply left out of the parameters the page receives.
			JSONObject jParameter = new JSONObject();
			jParameter.putOpt("title", title);
			jParameter.putOpt("url", url);
			
			Context context = _ownerView.getContext();
			// Opens the page registered under SPNV_WEB_BROWSER. The openInternalBrowser variants
			// differ only in which extra key (post, agent or enabledIndicator) they add to this
			// same parameter object.
			SHSPNavigator.instance().open(
					context,
					"SPNV_WEB_BROWSER",
					SHSPNavigator.Style.DEFAULT,
					jParameter);
		} catch (Exception e) {
			SHSPLog.trace(e);
        }
	}
	
	/**
	 * <pre>
	 * 내부 브라우저  POST 처리
	 * </pre>
	 * @param title
	 * @param url
	 * @param post
	 */
	@JavascriptInterface
	public void openInternalBrowserPost(String title, String url, String post) {
		try {
			JSONObject jParameter = new JSONObject();
			jParameter.putOpt("title", title);
			jParameter.putOpt("url", url);
			// Stores the post body as given under "post"; putOpt drops a null value, as above.
			jParameter.putOpt("post", post);

			Context context = _ownerView.getContext();
			SHSPNavigator.instance().open(
					context,
					"SPNV_WEB_BROWSER",
					SHSPNavigator.Style.DEFAULT,
					jParameter);
		} catch (Exception e) {
			SHSPLog.trace(e);
		}
	}
	
	/**
	 * <pre>
	 * 내부 브라우저 User Agent 값 처리
	 * </pre>
	 * @param title
	 * @param url
	 * @param agent
	 */
	@JavascriptInterface
	public void openInternalBrowserAgent(String title, String url, String agent) {
		try {
			JSONObject jParameter = new JSONObject();
			jParameter.putOpt("title", title);
			jParameter.putOpt("url", url);
			// The "agent" key carries the user-agent text for the opened page.
			jParameter.putOpt("agent", agent);

			Context context = _ownerView.getContext();
			SHSPNavigator.instance().open(
					context,
					"SPNV_WEB_BROWSER",
					SHSPNavigator.Style.DEFAULT,
					jParameter);
		} catch (Exception e) {
			SHSPLog.trace(e);
		}
	}
	
	/**
	 * <pre>
	 * 내부 브라우저 Indicator 처리
	 * </pre>
	 * @param title
	 * @param url
	 * @param enabledIndicator
	 */
	@JavascriptInterface
	public void openInternalBrowserIndicator(String title, String url, boolean enabledIndicator) {
		try {
			JSONObject jParameter = new JSONObject();
			jParameter.putOpt("title", title);
			jParameter.putOpt("url", url);
			// The boolean is autoboxed and never null, so putOpt always stores it, unlike the
			// string keys.
			jParameter.putOpt("enabledIndicator", enabledIndicator);
			
			Context context = _ownerView.getContext();
			SHSPNavigator.instance().open(
					context,
					"SPNV_WEB_BROWSER",
					SHSPNavigator.Style.DEFAULT,
					jParameter);
		} catch (Exception e) {
			SHSPLog.trace(e);
		}
	}
	
	/**
	 * <pre>
	 * 내부 Hybrid WebView 전용 브라우저 오픈
	 * </pre>
	 * @param title
	 * @param url
	 * @param post
	 * @param agent
	 */
	@JavascriptInterface
	public void openHybridBrowser(String title, String url, String post, String agent) {
		try {
			JSONObject jParameter = new JSONObject();
			jParameter.putOpt("title", title);
			jParameter.putOpt("url", url);
			jParameter.putOpt("post", post);
			jParameter.putOpt("agent", agent);
			
			Context context = _ownerView.getContext();
			// Uses the same parameter shape as the internal browser with both post and agent, but
			// routes to the SPNV_HYBRID_BROWSER page id.
			SHSPNavigator.instance().open(
					context,
					"SPNV_HYBRID_BROWSER",
					SHSPNavigator.Style.DEFAULT,
					jParameter);
		} catch (Exception e) {
			SHSPLog.trace(e);
		}
	}
	
	/**
	 * <pre>
	 * 내부 브라우저 브릿지 처리
	 * </pre>
	 * @param param
	 */
	@JavascriptInterface
	public void openInternalBrowserBridge(String param) {
		try {
			Context context = _ownerView.getContext();
				
			// The whole incoming JSON becomes the page parameters, so the target page sees every
			// key script sent, including pid. A missing pid turns into an empty page id.
			JSONObject jWebData = new JSONObject(param);
			String bridge = jWebData.optString("bridge", "");
			String pid = jWebData.optString("pid", "");
			
			SHSPNavigator.instance().open(_ownerView.getContext(), 
					pid,
					SHSPNavigator.Style.DEFAULT,
					jWebData);
		} catch (Exception e) {
			SHSPLog.trace(e);
		}
	}

	/**
	 * <pre>
	 * 서버 시간 조회
	 * </pre>
	 * @param success
	 * @param fail
	 */
	@JavascriptInterface
	public void getBankSystemDate(String success, String fail) {
		try {
			// The handler names are stored under "success" and "failed", and registerCaller
			// returns a string key. That key travels in the transaction's userInfo, so the
			// listener, which runs later, can recover the names through callerInfo.
			JSONObject jCaller = new JSONObject();
			jCaller.putOpt("success", success);
			jCaller.putOpt("failed", fail);
			String sCaller = registerCaller(jCaller);
			
			// Cancellation is ignored, so a canceled request reaches neither script handler.
			SHSPAPITransaction t = new SHSPAPITransaction(new CXTransaction.ResultListener() {
				@Override
				public void onTransactionCanceled(CXTransaction transaction) {
				}
				@Override
				public void onTransactionFailed(CXTransaction transaction, CXTransactionException exception) {
					SHSPAPITransaction t = (SHSPAPITransaction)transaction;
					String sCaller = (String)t.userInfo("caller");
					JSONObject caller = callerInfo(sCaller);

					// On failure, the raw response object goes to the failed handler.
					callback (caller.optString("failed"), t.response());
				}
				@Override
				public void onTransactionFinished(CXTransaction transaction) {
					SHSPAPITransaction t = (SHSPAPITransaction)transaction;
					String sCaller = (String)t.userInfo("caller");
					JSONObject caller = callerInfo(sCaller);

					// Joins dataBody's 현재일자 and 현재시간 values with one space. A missing key
					// contributes an empty string, so a body lacking both yields a single space.
					String sResult = t.response().optJSONObject("dataBody").optString("현재일자", "") + " " 
									+ t.response().optJSONObject("dataBody").optString("현재시간", "");
					
					callback (caller.optString("success"), sResult);
				}
			});
			
			// userInfo must be set before transmit so the listener can read the caller key.
			t.putUserInfo("caller", sCaller);
			// The transaction code and serviceCode select the server operation; the version field
			// is sent empty.
			t.setCode("BANK.BankEtc");
			t.put("serviceCode", "T2001");
			t.put("버젼", "");
			t.transmit();
		} catch (Exception e) {
			SHSPLog.trace(e);
		}
	}

	/**
	 * <pre>
	 * 작업 완료
	 * </pre>
	 */
	@JavascriptInterface
	public void complete() {
		// Only writes a debug line; no handler is called.
		SHSPLog.d ("SHSPPluginDevice", String.format("complete()"));
	}

	/**
	 * <pre>
	 * 클립보드 텍스트 복사
	 * </pre>
	 * @param text
	 */
	@JavascriptInterface
	public void setClipboard(final String text) {
		// Below API 11, the older android.text ClipboardManager holds plain text only. From API
		// 11, the content ClipboardManager stores a ClipData labelled "Copied Text".
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			ClipboardManager clipboard = (ClipboardManager)_ownerView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);

			clipboard.setText(text);
		} else {
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) _ownerView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);

			android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", text);

			clipboard.setPrimaryClip(clip);
		}
	}

	/**
	 * <pre>
	 * 클립보드 텍스트 가져오기
	 * </pre>
	 */
	@JavascriptInterface
	public String getClipboard() {
		String ret = "";

		// ret starts empty, so an empty clipboard, or a clip whose type is neither plain text nor
		// HTML, returns an empty string rather than null.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			ClipboardManager clipboard = (ClipboardManager)_ownerView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);

			ret = clipboard.getText().toString();
		} else {
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager)_ownerView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);

			if (clipboard.hasPrimaryClip()) {
				ClipDescription description = clipboard.getPrimaryClipDescription();
				ClipData data = clipboard.getPrimaryClip();

				if (data != null && description != null &&
						(description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) ||
								description.hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML))) {

					// Only the first item of the clip is read, even if the clip holds several.
					ret = String.valueOf(data.getItemAt(0).getText());
				}
			}
		}

		return ret;
	}
	
	@JavascriptInterface
	public void verifyFIDO(final String success, final String fail, String data) {
		SHSPLog.e("plugin", "verifyFIDO");

		try {
			// data must be a JSON object with a string fidoNo. getString throws JSONException when
			// it is missing; that exception is logged and no handler is called.
			JSONObject jData = new JSONObject(data);
			String sFidoNo = jData.getString("fidoNo");
			
			 SHSPActionAuth action = new SHSPActionAuth();
			 action.verifyFIDO(_ownerView.getContext(), sFidoNo, new SHSPAction.ResultListener() {
				
				@Override
				public void onActionResult(HashMap<String, Object> map) {

					// FIDO_RESULT is unboxed directly, so the action has to put a Boolean there.
					// True calls success with no arguments; false sends resultCode and resultMsg
					// from the same map to fail.
					Boolean ret = (Boolean) map.get("FIDO_RESULT");
					if (ret) { // FIDO 인증 성공
						callback(success);
					} else { // FIDO 인증 실패
						try{
							JSONObject result = new JSONObject();
							result.put("resultCode", map.get("resultCode"));
							result.put("resultMsg", map.get("resultMsg"));
							callback(fail, result);
						}catch(JSONException e){
							SHSPLog.trace(e);
						}

					}
				}
			});

		} catch (JSONException e) {
			SHSPLog.trace(e);
		}
	}
	
	@JavascriptInterface
	public boolean updateRequire(String otherVersion) {
		
		boolean isRequire = false;
		
		// This built-in version literal must match getModuleVersion's string.
		// SHSStringUtil.getStringNumber turns each version string into an int so the two can be
		// compared with greater-than.
		int current = SHSStringUtil.getStringNumber ("4.2.5");
		int other = SHSStringUtil.getStringNumber (otherVersion);
		
		// Only a strictly newer remote version shows the dialog and returns true; an equal or
		// older one returns false with no UI.
		if (other > current) {
			isRequire = true;
			
			// Cancel sends the user to the app's main screen through SHSPActionNavigator; OK
			// starts the update through SHSPActionAuth.
			SHSPActionAlert action = new SHSPActionAlert();
			action.show(_ownerView.getContext(), 
					null, 
					_ownerView.getContext().getString(SHSPCommonUtil.getStringID("shsp_update_require")),
					_ownerView.getContext().getString(SHSPCommonUtil.getStringID("shsp_alert_cancel")),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							SHSPActionNavigator action = new SHSPActionNavigator();

							action.toAppMain (_ownerView.getContext());
						}
					},
					_ownerView.getContext().getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							SHSPActionAuth action = new SHSPActionAuth();
							
							action.update (_ownerView.getContext());
						}
					}, false);
		}
		
		// Returned at once, before the user answers the dialog.
		return isRequire;
	}
	
	@JavascriptInterface
	public String isAppInstalled (String packagePrefix) {
		// Answers "Y" or "N" as strings rather than a boolean, so script receives text.
		return SHSPDevice.instance().isAppInstalled(_ownerView.getContext(), packagePrefix) ? "Y" : "N";
	}
	
	@JavascriptInterface
	public String getProperty() {
		return SHSPDevice.instance().getProperty();
	}
	
	@JavascriptInterface
	public String addSchedule (String type, String value) {
		SHSPCalendarManager manager = new SHSPCalendarManager ();
		
		JSONObject arg = new JSONObject();
		
		try {
			// type is stored under "date" and value under "data", the keys handed to addEvent. A
			// JSONException is only logged, leaving the object partly filled.
			arg.put("date", type);
			arg.put("data", value);
		} catch (JSONException e) {
			SHSPLog.trace(e);
		}
		
		manager.addEvent (_ownerView.getContext(), manager.getICalendarCallback(), arg);
		
		// The return value is the device property string, not an outcome of addEvent.
		return SHSPDevice.instance().getProperty();
	}
	
	@JavascriptInterface
	public void shareSchedule(String scheduleData, String shareOption, String title) {
		SHSPCalendarManager manager = new SHSPCalendarManager ();
		
		JSONObject arg = new JSONObject();
		
		// The extras map scheduleData to TARGET, shareOption to DATE and title to JSON, and
		// SHSPCalendarShareActivity receives them under those keys.
		Intent intent = new Intent (_ownerView.getContext(), SHSPCalendarShareActivity.class);
		intent.putExtra("TARGET", scheduleData);
		intent.putExtra("DATE", shareOption);
		intent.putExtra("JSON", title);
		_ownerView.getContext().startActivity(intent);
	}
	
	@JavascriptInterface
	public void asyncAlert(String msg, final String success) {
		// Shows one OK button and no cancel button; success is called only when OK is tapped, so
		// script waits on the user.
		SHSPActionAlert action = new SHSPActionAlert();
		
		action.show(_ownerView.getContext(), 
				null, 
				msg, 
				null, null,
				_ownerView.getContext().getString (SHSPCommonUtil.getStringID ("shsp_alert_ok")), 
				new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				callback (success);
			}
		}, false);
	}
	
	@JavascriptInterface
	public void asyncConfirm(String msg, final String success, final String fail) {
		SHSPActionAlert action = new SHSPActionAlert();
		
		// Cancel reports to fail and OK to success, each with no arguments.
		action.show(_ownerView.getContext(),
				null, 
				msg, 
				_ownerView.getContext().getString (SHSPCommonUtil.getStringID ("shsp_alert_cancel")), 
				new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback (fail);
					}
				},
				_ownerView.getContext().getString (SHSPCommonUtil.getStringID ("shsp_alert_ok")), 
				new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback (success);
					}
				}, false);
	}
	
	@JavascriptInterface
	public void showIndicator() {
		
		// Bridge calls arrive on a background thread, so the indicator change is posted to the
		// activity's UI thread. A context that is not an SHSPBaseActivity is ignored.
		final Context context = _ownerView.getContext();
		
		if(context instanceof SHSPBaseActivity){
			((SHSPBaseActivity)context).runOnUiThread (new Runnable() {
	
				@Override
				public void run() {
					((SHSPBaseActivity)context).getIndicator().showIndicator();
				}
			});
		}
	}
	
	@JavascriptInterface
	public void hideIndicator() {
		
		// Mirrors showIndicator: it is ignored unless the context is an SHSPBaseActivity, and the
		// change is posted to the UI thread.
		final Context context = _ownerView.getContext();
		

		if(context instanceof SHSPBaseActivity){
			((SHSPBaseActivity)context).runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					((SHSPBaseActivity)context).getIndicator().hideIndicator();
				}
			});
		}
	}
	
	@JavascriptInterface
	public void showToast(String obj, String success, String fail) {
		
		JSONObject jObject = null;
		
		try {
			jObject = new JSONObject(obj);
			
			// All four keys default to empty. Only message is required; an empty bgColor, txtColor
			// or showTime is passed to SHSPToast as it is.
			String message = jObject.optString("message", "");
			String bgColor = jObject.optString("bgColor", "");
			String txtColor = jObject.optString("txtColor", "");
			String showTime = jObject.optString("showTime", "");
			
			if(TextUtils.isEmpty(message)){
				// A missing message gives E000001 to fail. A shown toast gives S000000 to success,
				// and any parse or toast exception gives E000000 to fail.
				callback (fail, makeResultData(new JSONObject(), "E000001" , "플러그인 처리에 필요한 필수 파라메터가 없습니다."));
			}else{
				SHSPToast shspToast = new SHSPToast(_ownerView.getContext());
				shspToast.setBgColor(bgColor);
				shspToast.setTxtColor(txtColor);
				shspToast.setShowTime(showTime);
				shspToast.showToast(message);
				callback (success, makeResultData(new JSONObject(), "S000000" , "플러그인 처리 결과가 성공하였습니다."));
			}
			
			
		} catch (Exception e) {
			callback (fail, makeResultData(new JSONObject(), "E000000" , "플러그인 처리 결과가 실패하였습니다."));
		}
		
		
		 
	}
	
	@JavascriptInterface
	public void takePicture (String success, String fail) {
		// The names are kept in fields because the result arrives later in onActivityResult, not
		// during this call.
		mSuccess = success;
		mFail = fail;

		// If permission is granted, the camera screen opens. If it is denied, a settings-info
		// dialog is shown instead and neither script handler is called.
		Permission permission = new Permission(_ownerView.getContext());
		permission.setPermissions(Manifest.permission.CAMERA)
				.setNeedAppExit(true).setPermissionListener(new PermissionListener() {
			@Override
			public void onPermissionGranted() {
				intentCamera();
			}

			@Override
			public void onPermissionDenied(ArrayList<String> deniedPermissions) {
				try {
					new Permission(_ownerView.getContext()).permissionSettingInfo(Manifest.permission.CAMERA,
							new Permission.SHSPPermissionAlertListener() {
								@Override
								public void onConfirm() {
									// Confirming the dialog sets RESULT_OK with an empty intent on
									// the host activity.
									Intent intent = new Intent();
									((Activity) _ownerView.getContext()).setResult(Activity.RESULT_OK, intent);
								}

								@Override
								public void onCancel() {

								}
							});
				} catch (Exception ee) {
					SHSPLog.trace(ee);
				}
			}
		}).check();

	}

	private void intentCamera () {
		// SHSPSDummyFragment launches the camera activity for REQUEST_CODE_CAM and routes its
		// result back to this object, which implements OnActivityResult.
		Intent intent = new Intent (_ownerView.getContext(), SHSPCameraActivity.class);
		new SHSPSDummyFragment(this).startActivityResult(_ownerView.getContext(), intent, REQUEST_CODE_CAM);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Each branch relies on the mSuccess and mFail names stored by the method that started the
		// request: takePicture for the camera, moveToBatteryOptimization for the battery screen,
		// and an earlier startStepService for the return from moveToSettingActivity.
		if (requestCode == REQUEST_CODE_CAM) {
			
			JSONObject jData = new JSONObject();

			if (intent != null && resultCode == Activity.RESULT_OK) {
				try {
					// The camera screen leaves image bytes in SHSPDataHolder under the key
					// returned as IMAGE_KEY, and they are read as US-ASCII text into "image". If
					// no bytes come back, new String gets null, and the NullPointerException catch
					// turns that into a bare fail call.
					jData.put("image", new String ((byte[]) SHSPDataHolder.instance().popDataHolder (intent.getStringExtra ("IMAGE_KEY")), Charset.forName ("US-ASCII")));
				} catch (JSONException | NullPointerException e) {
					SHSPLog.trace(e);
					callback(mFail);
					return;
				}
				
				callback(mSuccess, jData);
			} else {
				// A canceled or failed capture still reports to fail. When the camera screen
				// supplied CAMERA_RESULT_MSG it is added as error_msg; otherwise the payload is an
				// empty object.
				if(intent != null) {
					String resultMsg = intent.getStringExtra("CAMERA_RESULT_MSG");
					try {
						jData.put("error_msg", resultMsg);
					} catch (JSONException | NullPointerException e) {
						SHSPLog.trace(e);
					}
				}
				
				callback(mFail, jData);
			}
		} else if (requestCode == REQUEST_CODE_BATTERY_OPTIMIZATION){
			// Both outcomes go to the success handler: 300 when isBatterOptimization returns true,
			// 301 otherwise.
			if (SHSPServiceUtil.isBatterOptimization(_ownerView.getContext())) {
				callback(mSuccess, SHSPServiceUtil.makeReturnJson(300));
			} else {
				callback(mSuccess, SHSPServiceUtil.makeReturnJson(301));
			}
		} else if (requestCode == REQUEST_CODE_STEP){
			// A code of 200 from checkBodyPermission means the permission is granted. The step
			// service then starts and its result code goes to success whatever it is; any other
			// permission code goes to fail.
			int code = SHSPServiceUtil.checkBodyPermission(_ownerView.getContext());
			if (code == 200){ //권한 부여 한 경우
				int result = SHSPServiceUtil.startStepService(_ownerView.getContext());
				
				callback(mSuccess, SHSPServiceUtil.makeReturnJson(result));
			} else {
				callback(mFail, SHSPServiceUtil.makeReturnJson(code));
			}
		}
	}
	
	@JavascriptInterface
	public void barcodeToBase64EncodedString (String barcode, String width, String height, String format, final String success, final String fail) {
		try {
			// The arguments are forwarded as strings, and SHSPActionUtils interprets width, height
			// and formatName.
			JSONObject jParameter = new JSONObject();
			
			jParameter.put("barcode", barcode);
			jParameter.put("width", width);
			jParameter.put("height", height);
			jParameter.put("formatName", format);
			
			SHSPActionUtils action = new SHSPActionUtils();

			action.barcodeToBase64EncodedString(_ownerView.getContext(), jParameter, new SHSPAction.ResultListener() {
				@Override
				public void onActionResult(HashMap<String, Object> result) {
					// A null result, or a false "success" flag, gives fail with no arguments; true
					// sends the imageData string to success.
					if (result == null) {
						callback (fail);
					} else {
						if ((boolean) result.get("success")) {
							JSONObject jResult = new JSONObject();
							try {
								jResult.put("imageData", (String)result.get("imageData"));
								callback (success, jResult);
							} catch (Exception e) {
								callback (fail);
							}
						} else {
							callback (fail);
						}
					}
				}
			});
		} catch (Exception e) {
			// Setup failures send the exception's localized message to fail as a string, unlike
			// the listener's bare fail calls.
			callback (fail, e.getLocalizedMessage());
		}
	}

	@JavascriptInterface
	public void qrcodeToBase64EncodedString (String qrcode, String width, String height, String format, final String success, final String fail) {
		// Follows the same flow as barcodeToBase64EncodedString, with the content under "qrcode"
		// instead of "barcode".
		try {
			JSONObject jParameter = new JSONObject();
			
			jParameter.put("qrcode", qrcode);
			jParameter.put("width", width);
			jParameter.put("height", height);
			jParameter.put("formatName", format);
			
			SHSPActionUtils action = new SHSPActionUtils();
			
			action.qrcodeToBase64EncodedString(_ownerView.getContext(), jParameter, new SHSPAction.ResultListener() {
				@Override
				public void onActionResult(HashMap<String, Object> result) {
					if (result == null) {
						callback (fail);
					} else {
						if ((boolean) result.get("success")) {
							JSONObject jResult = new JSONObject();
							try {
								jResult.put("imageData", (String)result.get("imageData"));
								callback (success, jResult);
							} catch (Exception e) {
								callback (fail);
							}
						} else {
							callback (fail);
						}
					}
				}
			});
		} catch (Exception e) {
			callback (fail, e.getLocalizedMessage());
		}
	}
	
	@JavascriptInterface
	public void getRSAPublicKey(final String success, final String fail) {
		callback(success, "");
	}	
	
	@JavascriptInterface
	public void resetRSA() {

	}
	
	@JavascriptInterface
	public void encryptRSAString(String param, final String success, final String fail) {
		try {
			// Encrypts with SHSPAES.encryptString. The ciphertext string goes to success, and any
			// exception's message goes to fail.
			String data = SHSPAES.encryptString (param);

			callback(success, data);
		}catch(Exception e) {
			SHSPLog.trace(e);

			callback(fail, e.getMessage());
		}
	}

	@JavascriptInterface
	public void decryptRSAString(String param, final String success, final String fail) {
		try {
			// Reverses encryptRSAString with SHSPAES.decryptString; a decryption exception sends
			// its message to fail.
			String data = SHSPAES.decryptString (param);

			callback(success, data);
		}catch(Exception e) {
			SHSPLog.trace(e);
			
			callback(fail, e.getMessage());
		}
	}
	
	@JavascriptInterface
	public void refreshPoint() {
		// Both requests are started with true, and no script handler is called from here.
		SHSPOpenApiPlus.instance().requestTopsScoreInfo(true);
		SHSPOpenApiPlus.instance().requestStampCoupon(true);
	}
	
	@JavascriptInterface
	public void refreshEventCoupon() throws JSONException {
		SHSPOpenApiPlus.instance().requestEventCouponData(true);
	}
	
	@JavascriptInterface
	public void refreshPointAlarm() throws JSONException {
		SHSPOpenApiPlus.instance().requestAlarmDetailData(true);
	}

	/**
	 * <pre>
	 *  전결권 지급 여부 확인
	 * </pre>
	 * @param success
	 * @param fail
	 */
	@JavascriptInterface
	public void transferAvailability(final String success, final String fail) { 
		((Activity) _ownerView.getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				((SHSPBaseActivity) _ownerView.getContext()).showLoading(false);
			}
		});
		
		// The loading view is shown before the request and hidden in the listener, each change
		// posted to the UI thread. The context must be both an Activity and an SHSPBaseActivity
		// for these casts to succeed.
		SHSPActionAuth action = new SHSPActionAuth();
		action.transferAvailability(_ownerView.getContext(), new SHSPAction.ResultListener() {
			@Override
			public void onActionResult(HashMap<String, Object> result) {

				((Activity) _ownerView.getContext()).runOnUiThread(new Runnable() {

					@Override
					public void run() {

						((SHSPBaseActivity) _ownerView.getContext()).hideLoading();
					}
				});

				// RESULT is unboxed as a Boolean: true calls success and false calls fail, neither
				// with arguments.
				Boolean empayKey = (Boolean) result.get ("RESULT");
				
				if (empayKey) {
					callback (success);
				} else {
					callback (fail);
				}
			}
		});
	}
	
	/**
	 * <pre>
	 * 단말기 고유 상태값 (전화번호, 로컬IP, udid) 조회
	 * </pre>
	 * @param success
	 * @param fail
	 */
	@JavascriptInterface
	public void getDeviceStatus(final String success, final String fail) { 
		try {
			SHSPDeviceUtil deviceUtil = new SHSPDeviceUtil();
			
			JSONObject jObject = new JSONObject();
			// The phone number and local IP come from SHSPDeviceUtil, while the MACADDRESS key
			// carries the platform's "udid" string property. Any exception sends its message to
			// fail.
			jObject.put("PHONE_NUMBER", SHSPDeviceUtil.getPhoneNumber(_ownerView.getContext()));
			jObject.put("LOCAL_IP", deviceUtil.getDeviceIpAddress(_ownerView.getContext()));
			jObject.put("MACADDRESS", SHSharedPlatform.instance().stringProperty("udid"));
			
			callback(success, jObject);
		} catch(Exception e) {
			callback(fail, e.getMessage());
		}
	}
	
	@JavascriptInterface
	public void sharedContents(final String shsp_title, final String success, final String fail) { 
		try {
			// Shares the given text through the system chooser. success is called as soon as the
			// chooser starts, before the user picks a target or cancels.
			Intent shared = new Intent(Intent.ACTION_SEND);
			
			shared.setType("text/plain");
			shared.putExtra(android.content.Intent.EXTRA_TEXT, shsp_title);

			Intent chooser = Intent.createChooser(shared, _ownerView.getContext().getString(SHSPCommonUtil.getStringID ("shsp_shared_contents")));
			
			_ownerView.getContext().startActivity(chooser);
			
			callback (success, "");
		} catch (Exception e) {
			callback (fail, e.getMessage());
		}
	}
	
	@JavascriptInterface
	public void sharedContentFiles(String param, final String success, final String fail) { 
		try {

			JSONObject jParam = new JSONObject(param);
			JSONArray jSharedList = jParam.optJSONArray("sharedList");
			
			// An absent or empty sharedList gives E000001 to fail without touching any file.
			if (jSharedList != null && jSharedList.length() > 0) {
				ArrayList<File> fileList = new ArrayList<File>();
				JSONArray jResultArray = new JSONArray();
				
				for (int i = 0; i < jSharedList.length(); i++) {
					JSONObject jsonObj = jSharedList.getJSONObject(i);
					
					// Each entry gets a result object carrying its index, which defaults to 0 when
					// missing. An empty url gives E000002, a missing file or a File error gives
					// E000504, and an existing file gives S000500.
					int index = jsonObj.optInt("index", 0);
					String url = jsonObj.optString("url");
					
					boolean hasError = false;
					
					JSONObject jResult = new JSONObject();
					jResult.put("index", index);
					
					if (TextUtils.isEmpty(url)) {
						hasError = true;
						jResult.put("indexResultCode", "E000002");
						jResult.put("indexResultMessage", "플러그인 처리를 위한 Param이 없습니다.");
					}

					File f = null;
					
					if (!hasError) {
						try {
							f = new File(url);
							
							if (f.exists()) {
								jResult.put("indexResultCode", "S000500");
								jResult.put("indexResultMessage", "해당 파일이 존재합니다.");
							} else {
								jResult.put("indexResultCode", "E000504");
								jResult.put("indexResultMessage", "해당 파일이 존재하지 않습니다.");
								hasError = true;
							}
						} catch (Exception e) {
							jResult.put("indexResultCode", "E000504");
							jResult.put("indexResultMessage", "해당 파일이 존재하지 않습니다.");

							hasError = true;
						}
					}
					
					if (!hasError) {
						fileList.add(f);
					}
					
					jResultArray.put(jResult);
				}
				
				// Sharing runs only when every entry resolved to an existing file. For example,
				// three entries with one missing give a fileList size of 2 against a length of 3,
				// so nothing is shared and the per-entry array goes to fail with E000000.
				if (fileList.size() == jSharedList.length()) {
					SHSPDownloadManager.instance().sharedContent (_ownerView.getContext(), fileList);
					// The success call and the list-level failures wrap the result in an Object[],
					// whereas the catch below passes the result object directly.
					callback (success, new Object[]{makeResultData(new JSONObject(), "S000000", "플러그인 처리 결과가 성공하였습니다.")});
				} else {
					callback (fail, new Object[]{makeResultData(jResultArray, "E000000", "플러그인 처리 결과가 실패하였습니다.")});
				}
			} else {
				callback (fail, new Object[]{makeResultData(new JSONArray(), "E000001", "플러그인 처리에 필요한 필수 파라메터가 없습니다.")});
			}
		} catch (Exception e) {
			callback (fail, makeResultData(new JSONObject(), "E000000", "플러그인 처리 결과가 실패하였습니다."));
		}
	}
	
	@JavascriptInterface
	public void capture(String param, final String success, final String fail) { 
		try {
			JSONObject jParam = new JSONObject(param);
			
			// gubun "D", the default, captures the device screen, and any other value captures the
			// WebView. fileName and savedAlbum are passed to SHSPCaptureUtil, which acts on them.
			String gubun = jParam.optString("gubun", "D");
			final boolean savedAlbum = jParam.optBoolean("savedAlbum", false);
			final boolean returnImage = jParam.optBoolean("returnImage", false);
			String fileName = jParam.optString("fileName");
			
			SHSPCaptureUtil.instance().takeScreenShot(_ownerView.getContext(), "D".equals(gubun) ? SHSPCaptureUtil.CAPTURE_TYPE.DEVICE : SHSPCaptureUtil.CAPTURE_TYPE.WEBVIEW, fileName,
				savedAlbum,
				new SHSPCaptureUtil.ResultListener () {
					@Override
					public void onCaptureFailed (String errCode, String errMsg) {
						SHSPLog.e("SHSPPluginDevice", "[capture] result : FAIL");
						SHSPLog.e("SHSPPluginDevice", "[capture] errorCode : " + errCode);
						SHSPLog.e("SHSPPluginDevice", "[capture] errorMessage : " + errMsg);
						
						// Capture errors forward SHSPCaptureUtil's own code and message to fail.
						callback (fail, makeResultData(new JSONObject(), errCode, errMsg));
					}
					
					@Override
					public void onCaptureFinished (byte[] imageData) {
						SHSPLog.e("SHSPPluginDevice", "[capture] result : SUCCESS");
						SHSPLog.e("SHSPPluginDevice", "[capture] imageData Size : " + imageData.length);
						
						JSONObject jResult = new JSONObject();
						
						try {
							// When returnImage is false, success is still reported but with an
							// empty "image", which keeps a large Base64 payload off the bridge.
							// When it is true, the bytes are encoded with Base64.DEFAULT, which
							// inserts line breaks.
							if (returnImage) {
								jResult.put("image", Base64.encodeToString(imageData, Base64.DEFAULT));
							} else {
								jResult.put("image", "");
							}
							
							callback (success, makeResultData(jResult, "S000000", "플러그인 처리 결과가 성공하였습니다."));
						} catch (Exception e) {
							callback (fail, makeResultData(new JSONObject(), "E000000", "플러그인 처리 결과가 실패하였습니다."));
						}
					}
				}, 
				false
			);
		} catch(Exception e) {
			callback (fail, makeResultData(new JSONObject(), "E000000", "플러그인 처리 결과가 실패하였습니다."));
		}
	}
	
	@JavascriptInterface
	public void saveContentFiles(String param, final String success, final String fail) { 
		try {
			JSONObject jParam = new JSONObject(param);
			
			final JSONArray jResultArray = new JSONArray();
			
			final JSONArray jSaveList = jParam.optJSONArray("saveList");
			
			if (jSaveList != null && jSaveList.length() > 0) {
				// The default for checkPermission is true, so storage permission is requested
				// whenever any entry omits the flag or sets it true. The list is saved without
				// asking only when every entry sets it false.
				Boolean isCheckWriteStorage = false;
				
				for (int i = 0; i < jSaveList.length(); i++) {
					JSONObject jsonObject = jSaveList.getJSONObject(i);
					if (jsonObject.optBoolean("checkPermission", true)) {
						isCheckWriteStorage = true;
						break;
					}
				}
				
				if (isCheckWriteStorage) {
					Permission permission = new Permission(_ownerView.getContext());
					permission.setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
							.setNeedAppExit(true).setPermissionListener(new PermissionListener() {
						@Override
						public void onPermissionGranted() {
							// Granting runs the save. On denial, confirming the settings dialog
							// only hides the indicator, while cancelling reports E000100 to fail.
							saveContentsProcess(jSaveList, jResultArray, success, fail);
						}

						@Override
						public void onPermissionDenied(ArrayList<String> deniedPermissions) {
							new Permission(_ownerView.getContext()).permissionSettingInfo(Manifest.permission.WRITE_EXTERNAL_STORAGE,
									new Permission.SHSPPermissionAlertListener() {
										@Override
										public void onConfirm() {
											try {
												((SHSPBaseActivity) _ownerView.getContext()).getIndicator().hideIndicator();
											} catch (Exception e) {
											}
										}

										@Override
										public void onCancel() {
											callback(fail, makeResultData(new JSONArray(), "E000100", "플러그인 처리를 위한 권한이 설정되어 있지 않습니다."));
										}
									});
						}
					}).check();
				} else {
					saveContentsProcess(jSaveList, jResultArray, success, fail);
				}
			} else {
				// An absent or empty saveList gives E000001 to fail.
				callback (fail, makeResultData(new JSONArray(), "E000001", "플러그인 처리에 필요한 필수 파라메터가 없습니다."));
			}
		} catch (Exception e) {
			callback (fail, makeResultData(new JSONArray(), "E000000", "플러그인 처리 결과가 실패하였습니다."));
		}
	}
	
	public void saveContentsProcess (JSONArray jSaveList, JSONArray jResultArray, String success, String fail) {
		try {
			// Each entry is processed on its own and appends one result object to jResultArray,
			// either here or from saveFileProcess's listener. The combined callback fires when the
			// array length reaches the list length, so entries appear in completion order and
			// script should match them by index.
			for (int i = 0; i < jSaveList.length(); i++) {
				// A new final jResult for each iteration lets each listener fill its own entry.
				final JSONObject jResult = new JSONObject();

				JSONObject jsonObj = jSaveList.getJSONObject(i);

				final int index = jsonObj.optInt("index");
				// gubun defaults to LD. An empty type, or a gubun sent explicitly as empty, is
				// rejected at once with E000001.
				final String gubun = jsonObj.optString("gubun", "LD");
				final String url = jsonObj.optString("url");
				final String fileData = jsonObj.optString("fileData");
				final String fileName = jsonObj.optString("fileName");
				final String type = jsonObj.optString("type");

				if (TextUtils.isEmpty(gubun) || TextUtils.isEmpty(type)) {
					jResult.put("index", index);
					jResult.put("indexFilePath", "");
					jResult.put("indexResultCode", "E000001");
					jResult.put("indexResultMessage", "플러그인 처리에 필요한 필수 파라메터가 없습니다.");
					jResultArray.put(jResult);

					if (jSaveList.length() == jResultArray.length()) {
						// The overall code stays S000000 even when some entries failed; per-entry
						// outcomes are in indexResultCode.
						callback (success, makeResultData(jResultArray, "S000000", "플러그인 처리 결과가 성공하였습니다."));
					}
				} else {
					saveFileProcess (_ownerView.getContext(), gubun, url, fileData, fileName, type, new SaveFileResultListener() {
						@Override
						public void onSaveFileFailed(String errCode, String errMsg) {
							SHSPLog.e("SHSPPluginDevice", "[saveContetFiles] result : FAIL");
							SHSPLog.e("SHSPPluginDevice", "[saveContetFiles] errorCode : " + errCode);
							SHSPLog.e("SHSPPluginDevice", "[saveContetFiles] errorMessage : " + errMsg);

							try {
								jResult.put ("index", index);
								jResult.put ("indexFilePath", "");
								jResult.put ("indexResultCode", errCode);
								jResult.put ("indexResultMessage", errMsg);
							} catch (JSONException e) {
							}

							jResultArray.put(jResult);

							if (jSaveList.length() == jResultArray.length()) {
								callback (success, makeResultData(jResultArray, "S000000", "플러그인 처리 결과가 성공하였습니다."));
							}
						}

						@Override
						public void onSaveFileFinished(File downFile) {
							SHSPLog.e("SHSPPluginDevice", "[saveContetFiles] result : SUCCESS");
							SHSPLog.e("SHSPPluginDevice", "[saveContetFiles] file : " + downFile.getPath());

							try {
								jResult.put ("index", index);
								jResult.put ("indexFilePath", downFile.getPath());
								jResult.put ("indexResultCode", "S000000");
								jResult.put ("indexResultMessage", "플러그인 처리 결과가 성공하였습니다.");
							} catch (JSONException e) {
							}

							jResultArray.put(jResult);

							if (jSaveList.length() == jResultArray.length()) {
								callback (success, makeResultData(jResultArray, "S000000", "플러그인 처리 결과가 성공하였습니다."));
							}
						}
					});
				}
			}
		} catch (Exception e) {
			callback (fail, makeResultData(new JSONArray(), "E000000", "플러그인 처리 결과가 실패하였습니다."));
		}
	}
	
	public void saveFileProcess (final Context context, String gubun, final String url, final String fileData, 
			final String fileName, final String type, final SaveFileResultListener listener) {
		
		// R downloads url to a temp file; LP reports the local path given in url as already saved;
		// LD decodes the Base64 fileData and writes it. Any other gubun gives E000003.
		if ("R".equals(gubun)) {			// 파일 다운로드 후 저장
			if (TextUtils.isEmpty(url)) {
				listener.onSaveFileFailed("E000002", "플러그인 처리를 위한 Param이 없습니다.");
				return;
			}
			
			File target = null;
			
			try {
				// SHSPDownloadManager.getSaveTempFile chooses the temp file from fileName and
				// type.
				target = SHSPDownloadManager.instance().getSaveTempFile(context, fileName, type);
			} catch (IOException e) {
				listener.onSaveFileFailed("E000501", "파일 저장에 실패하였습니다.");
			}

			SHSPDownloadManager.instance().excuteDownloadByMediaStore(context, url, target, new SHSPDownloadManager.ResultListener() {
				@Override
				public void onDownloadFailed(String code, String message) {
					listener.onSaveFileFailed(code, message);
				}

				@Override
				public void onDownloadFinished(final File fileObject) {
					// From API 30, the first download is passed to excuteDownloadByMediaStore
					// again. The reported file is a same-named file under the external Downloads
					// path from SHSPFileUtil, and the intermediate file is deleted after the
					// listener has run. Older versions scan and report the first download
					// directly.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
						SHSPDownloadManager.instance().excuteDownloadByMediaStore(context, url, fileObject, new SHSPDownloadManager.ResultListener() {
							@Override
							public void onDownloadFailed (String errCode, String errMsg) {
								listener.onSaveFileFailed(errCode, errMsg);
							}
							
							@Override
							public void onDownloadFinished (File mDownFile) {
								try {
									String basePath = SHSPFileUtil.getExternalPath(context, Environment.DIRECTORY_DOWNLOADS);
									File saveFile = new File(basePath, mDownFile.getName());

									commitMediaScanner(context, saveFile, type);

									listener.onSaveFileFinished(saveFile);
									
									mDownFile.delete();
								} catch (Exception e) {
									if (listener != null) {
										listener.onSaveFileFailed("E000500", "파일 다운로드를 실패하였습니다.(" + e.getMessage() + ")");
									}
								}
							}
						});
					} else {
						commitMediaScanner(context, fileObject, type);

						listener.onSaveFileFinished(fileObject);
					}
				}
			});
		} else if ("LP".equals(gubun)) {	// 클라이언트 기저장된 파일 전달
			if (TextUtils.isEmpty(url)) {
				listener.onSaveFileFailed("E000002", "플러그인 처리를 위한 Param이 없습니다.");
				return;
			}

			File downFile = null;

			try {
				// new File does not check that the file exists, so LP succeeds for any non-empty
				// path string.
				downFile = new File(url);
			} catch (Exception e) {
				listener.onSaveFileFailed("E000501", "파일 저장에 실패하였습니다.");
				return;
			}

			listener.onSaveFileFinished(downFile);
		} else if ("LD".equals(gubun)) {	// BASE64로 전달된 파일 기저장
			if (TextUtils.isEmpty(fileData)) {
				listener.onSaveFileFailed("E000002", "플러그인 처리를 위한 Param이 없습니다.");
				return;
			}

			try {
				byte[] byteArray = Base64.decode (fileData,  Base64.DEFAULT);
				
				// The write is refused unless available external memory is at least five times the
				// decoded size. For example, 2,000 decoded bytes need
				// getAvailableExternalMemorySize to report 10,000 or more.
				if(SHSPFileUtil.getAvailableExternalMemorySize() < (byteArray.length*5L)){
					listener.onSaveFileFailed("E000503", "파일 저장공간이 부족합니다.");
					return;
				}

				File target = null;
				try {
					target = SHSPDownloadManager.instance().getSaveTempFile(context, fileName, type);
					FileOutputStream os = new FileOutputStream (target);
					os.write (byteArray);
					os.close();
				} catch (IOException e) {
					listener.onSaveFileFailed("E000501", "파일 저장에 실패하였습니다.");
				}

				// exists confirms the file is on disk before scanning and reporting success.
				if(target.exists()){
					commitMediaScanner(context, target, type);
					listener.onSaveFileFinished(target);
				}else{
					listener.onSaveFileFailed("E000501", "파일 저장에 실패하였습니다.");
				}

			} catch (Exception e) {
				listener.onSaveFileFailed("E000501", "파일 저장에 실패하였습니다.");
				return;
			}
		} else {
			listener.onSaveFileFailed("E000003", "플러그인 처리를 위한 Param 데이터가 해당 범위에 포함되지 않았습니다.");
			return;
		}
	}

	public void commitMediaScanner (Context context, File file, String type) {
		// Only lowercase jpg, png and jpeg trigger a scan, so "JPG" or other types stay unscanned.
		// The context is cast to Activity to post to the UI thread; a non-Activity context makes
		// the cast throw into the empty catch, and the scan is skipped.
		if ("jpg".equals(type) || "png".equals(type) || "jpeg".equals(type)) {
			try {
				((Activity)context).runOnUiThread(new Runnable() {
				
					@Override
					public void run() {
						// The notifier receives the file path and is connected, which starts the
						// media scan for that path.
						SHSPMediaScannerNotifier mediaScanner = new SHSPMediaScannerNotifier(context, file.getPath() , null); 
						mediaScanner.connect();
					}
				});
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Reports saveFileProcess's outcome for one file: the saved File on success, or an error code
	 * and message on failure.
	 */
	public interface SaveFileResultListener {
		public void onSaveFileFinished (File downFile);
		public void onSaveFileFailed (String errCode, String errMsg);
	}
	
	@JavascriptInterface
	public void removeContentFiles(String param, final String success, final String fail) {
		try {
			JSONObject jParam = new JSONObject(param);
			
			JSONArray jRemoveList = jParam.optJSONArray("removeList");
			
			if (jRemoveList != null && jRemoveList.length() > 0) {
				ArrayList<File> fileList = new ArrayList<File>();
				JSONArray jResultArray = new JSONArray();
				// Deletion is limited to files under the canonical external Downloads directory.
				// Appending File.separator keeps a sibling such as ".../Download2/a" from matching
				// the prefix ".../Download".
				String basePath = new File(SHSPFileUtil.getExternalPath(_ownerView.getContext(), Environment.DIRECTORY_DOWNLOADS)).getCanonicalPath() + File.separator;
				
				for (int i = 0; i < jRemoveList.length(); i++) {
					JSONObject jsonObj = jRemoveList.getJSONObject(i);
					
					int index = jsonObj.optInt("index", 0);
					String url = jsonObj.optString("url");
					
					boolean hasError = false;
					
					JSONObject jResult = new JSONObject();
					jResult.put("index", index);
					// The url is echoed in each result so script can match entries to its request.
					jResult.put("url", url);
					
					if (TextUtils.isEmpty(url)) {
						hasError = true;
						jResult.put("indexResultCode", "E000002");
						jResult.put("indexResultMessage", "플러그인 처리를 위한 Param이 없습니다.");
					}
					
					File f = null;
					
					if (!hasError) {
						try {
							f = new File(url);
							
							if (f.exists()) {
								
							} else {
								jResult.put("indexResultCode", "E000504");
								jResult.put("indexResultMessage", "해당 파일이 존재하지 않습니다.");
								
								hasError = true;
							}
						} catch (Exception e) {
							jResult.put("indexResultCode", "E000504");
							jResult.put("indexResultMessage", "해당 파일이 존재하지 않습니다.");

							hasError = true;
						}
					}
					
					if (!hasError) {
						// The url is canonicalized before the prefix test, so a path such as
						// "<Downloads>/../other.txt" resolves outside the directory and fails with
						// E000505 without being deleted. A failed delete inside the directory
						// gives the same code.
						if (f.getCanonicalPath().startsWith(basePath) && f.delete()) {
						}
						else {
							jResult.put("indexResultCode", "E000505");
							jResult.put("indexResultMessage", "해당 파일 삭제를 실패하였습니다.");
		
							hasError = true;
						}
					}
					
					if (!hasError) {
						jResult.put("indexResultCode", "S000501");
						jResult.put("indexResultMessage", "해당 파일이 정상적으로 삭제 되었습니다.");
					}
					
					jResultArray.put(jResult);
				}
				
				// The list-level result is S000000 to success whatever the per-entry outcomes;
				// S000501 marks each deleted entry.
				callback (success, makeResultData(jResultArray, "S000000", "플러그인 처리 결과가 성공하였습니다."));
			} else {
				callback (fail, makeResultData(new JSONArray(), "E000001", "플러그인 처리에 필요한 필수 파라메터가 없습니다."));
			}
		} catch (Exception e) {
			callback (fail, makeResultData(new JSONObject(), "E000000", "플러그인 처리 결과가 실패하였습니다."));
		}
	}
	
	@JavascriptInterface
	public void openCalendar(String param, final String success, String fail) {
		try {
			JSONObject jOption = new JSONObject();
			
			// A null argument, or the literal text "null" or "undefined" from script, is treated
			// as no options.
			if (param == null || "null".equals(param.trim()) || "undefined".equals(param.trim())) {
				jOption = new JSONObject();
			} else {
				jOption = new JSONObject(param);
			}
			
			SHSPActionUtils action = new SHSPActionUtils();

			action.openCalendar(_ownerView.getContext(), jOption, new SHSPAction.ResultListener() {
				@Override
				public void onActionResult(HashMap<String, Object> result) {
					if (result == null) {
						callback (fail);
					} else {
						JSONObject jResult = new JSONObject();
						try {
							// isCanceled and date are copied from the action result; a null result
							// sends fail.
							jResult.put("isCanceled", result.get ("isCanceled"));
							jResult.put("date", result.get ("date"));
							callback (success, jResult);
						} catch (JSONException e) {
							callback (fail);
						}
					}
				}
			});
		} catch (Exception e) {
			SHSPLog.trace(e);
			callback (fail);
		}
	}
	
	
	/**
	 * <pre>
	 * 하드웨어 보안 영역에 암호화 저장
	 * </pre>
	 * @param param
	 * @param success
	 * @param fail
	 */
	@JavascriptInterface
	public void setDeviceSecureData(String param, final String success, final String fail) {
		try {
			final JSONObject parameter_json = new JSONObject(param);
			// fullData is required, because getJSONObject throws without it. decodeKey names the
			// field in fullData whose value is converted to plain data first; without decodeKey,
			// an empty string is converted.
			final JSONObject fullData = parameter_json.getJSONObject("fullData");
			final String decodeKey = parameter_json.optString("decodeKey");
			final String partEncSaved = parameter_json.optString("partEncSaved");

			String item_data = "";
			
			if(!SHSStringUtil.isEmptyString(decodeKey)){
			
				if(fullData != null) {
					item_data = fullData.optString(decodeKey);
				}
			}
			
			SHSPActionSecureKey action = new SHSPActionSecureKey();
	  		// SHSPActionSecureKey converts the chosen field's value. The listener then replaces
	  		// that field with plainData and encrypts the whole fullData object.
	  		action.changeToPlainData(_ownerView.getContext(), item_data, new SHSPAction.ResultListener() {
				@Override
				public void onActionResult(HashMap<String, Object> result) {
					
					try {
						
						// fullData is read again so the replaced field is part of the text that
						// gets encrypted.
						JSONObject item_s2 = parameter_json.getJSONObject("fullData");
						
						if(result != null){

							item_s2.remove(decodeKey);
							
							item_s2.put(decodeKey, result.get("plainData"));
							
							String encSavedDataKey = parameter_json.optString("encSavedDataKey");
	
							// SHSPDevice maps the caller's key name to the key used for hardware
							// storage; an empty mapped key ends in fail.
							encSavedDataKey = SHSPDevice.instance().getEncSavedDataKey(encSavedDataKey);
							
							if(SHSStringUtil.isEmptyString(encSavedDataKey)){
								callback(fail);
							}else{
								SHSPHardwareSecure hwSecrue = new SHSPHardwareSecure(_ownerView.getContext(), encSavedDataKey);
								String encData = null;
								HashMap<String, Object> params = new HashMap<String, Object>();
								if(item_s2 != null) {
									String item_s3 = item_s2.toString(); 
									
									encData = hwSecrue.encrypt(item_s3);
								} else {
									callback(fail);				
								}
								boolean setFlag;
								int str_length = 0;
								String halfPointerSaved="";
								// When partEncSaved is "Y" or empty, only the first half of the
								// ciphertext is stored and the rest is kept back. For an
								// 11-character ciphertext, str_length is 5: characters 0 to 4 are
								// stored and characters 5 to 10 form the second half.
								if(partEncSaved.equals("Y")|| partEncSaved.equals("")){// 앞쪽 절반만 저장하고 뒤쪽 절반은 결과로 반환
									str_length = encData.length() / 2;
									String firstHalf = encData.substring(0, str_length);
									str_length = encData.length() / 2;
									String secondHalf = encData.substring(str_length, encData.length());
									halfPointerSaved=secondHalf;
									setFlag = hwSecrue.setDataHardwareZone(firstHalf);	
								}else{ 									// 전체 저장
									setFlag = hwSecrue.setDataHardwareZone(encData);
								}
								
								if(setFlag) {
									JSONObject result_json = new JSONObject();
									// Only "Y" returns the second half as result; any other value
									// returns the whole encData. resultCode is "0" in both cases.
									if(partEncSaved.equals("Y")){
										result_json.put("result", halfPointerSaved);
										result_json.put("resultCode",  "0");
										callback(success, result_json);
									}else{
										result_json.put("result", encData);
										result_json.put("resultCode",  "0");
										callback(success, result_json);
									}
								} else {
									callback(fail);
								}
						
							}
						}else{
							callback(fail);
						}
					
					} catch (HwSecureCryptoKeyException ex) {
						// Every failure here, including hardware key and crypto errors, sends the
						// exception message to fail.
						callback(fail, ex.getMessage());
					} catch (HwSecureCryptoException ex) {
						callback(fail, ex.getMessage());
					} catch (Exception ex) {
						callback(fail, ex.getMessage());
					}
				}
			});	 
	  		
	  		
		} catch (Exception e) {
			SHSPLog.trace(e);
			callback(fail, e.getMessage());
		}
		 
	}
	
	/**
	 * <pre>
	 * 하드웨어 보안 영역에 저장된 암호화데이터 유무 확인
	 * </pre>
	 * @param param
	 * @param success
	 * @param fail
	 */
	@JavascriptInterface
	public void isDeviceSecureData(String param, final String success, final String fail) {
		try {
			JSONObject jOption = new JSONObject();
			if (param == null || "null".equals(param.trim()) || "undefined".equals(param.trim())) {
				jOption = new JSONObject();
			} else {
				jOption = new JSONObject(param);
			}
			
			Context mContext = _ownerView.getContext();
			
			JSONObject jParam = new JSONObject(param);
			
			HashMap<String, Object> params = new HashMap<String, Object>();
			
			String encSavedDataKey = jParam.optString("encSavedDataKey");

			encSavedDataKey = SHSPDevice.instance().getEncSavedDataKey(encSavedDataKey);
			
			// The key name is mapped the same way as in setDeviceSecureData. A non-empty value
			// read from the hardware zone counts as present and calls success without arguments;
			// an empty value calls fail.
			SHSPHardwareSecure hwSecrue = new SHSPHardwareSecure(mContext, encSavedDataKey);
			String getFlag = hwSecrue.getDataHardwaraZone();
			
			JSONObject result = new JSONObject();
			
			if(!SHSStringUtil.isEmptyString(getFlag)){
				result.put("result", "TRUE");
				result.put("resultCode",  "0");
				callback(success);
			}else{
				callback(fail);
			}
		} catch (Exception e) {
			SHSPLog.trace(e);
			callback(fail, e.getMessage());
		}
	}
	
	/**
	 * <pre>
	 * 하드웨어 보안 영역에 저장된 암호화데이터 삭제
	 * </pre>
	 * @param param
	 * @param success
	 * @param fail
	 */
	@JavascriptInterface
	public void delDeviceSecureData(String param, final String success, final String fail) {
		try {   
			Context mContext = _ownerView.getContext();
					
			JSONObject jParam = new JSONObject(param);
			
			HashMap<String, Object> params = new HashMap<String, Object>();
			
			String encSavedDataKey = jParam.optString("encSavedDataKey");

			encSavedDataKey = SHSPDevice.instance().getEncSavedDataKey(encSavedDataKey);
			
			// The same key mapping selects which stored entry removeDataHardwareZone deletes.
			// success and fail carry no arguments.
			SHSPHardwareSecure hwSecrue = new SHSPHardwareSecure(mContext, encSavedDataKey);
			
			boolean getFlag = hwSecrue.removeDataHardwareZone();
			
			JSONObject result = new JSONObject();
			
			if(getFlag){
				result.put("result", "TRUE");
				result.put("resultCode",  "0");
				callback(success);
			}else{
				callback(fail);
			}
		} catch (Exception e) {
			SHSPLog.trace(e);
			callback(fail, e.getMessage());
		}
	}

	@JavascriptInterface
	public String getModuleVersion() {
			// Must match the version literal that updateRequire compares against.
			return "4.2.5";
	}
	
	@JavascriptInterface
	public void getMD5(String pemData, final String success, String fail) {
		try {
			String input = pemData;
			String output = "";
			MessageDigest mdMd5 = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so the digest depends on it for
			// non-ASCII input.
			mdMd5.update(input.getBytes());
			byte byteData[] = mdMd5.digest();

			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < byteData.length; i++) {
				// Each digest byte becomes two lowercase hex digits: adding 0x100 forces a
				// three-digit hex value and substring(1) drops its leading 1. Byte 0x0a gives
				// 0x10a, then "10a", then "0a"; byte -1 gives 0x1ff, then "ff". The 16-byte digest
				// yields 32 characters.
				sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
				output = sb.toString();
			}

			JSONObject result = new JSONObject();
			result.put("result", output);
			result.put("resultCode", "0");
			callback(success, result);
		}catch (Exception e) {
			callback(fail, e.getMessage());
		}

	}
	
	@JavascriptInterface
	public void encryptAR(String param, final String success, String fail) {
		try {
			JSONObject jParam = new JSONObject(param);

			HashMap<String, Object> params = new HashMap<String, Object>();

			String PlainTextField = jParam.optString("PlainText", "");
			
			// Empty or missing PlainText sends fail with no arguments. Otherwise the SHSPAES
			// ciphertext is returned as result with resultCode "0".
			if (PlainTextField == null || PlainTextField.isEmpty() ||
					PlainTextField.equals("")) {
				params.put("success", false);
				callback(fail);
				return;
			}
			String data = SHSPAES.encryptString (PlainTextField);

			JSONObject result = new JSONObject();
			result.put("result", data);
			result.put("resultCode", "0");
			callback(success, result);
		} catch (Exception e) {
			SHSPLog.trace(e);

			callback(fail, e.getMessage());
		}
	}

	@JavascriptInterface
	public void decryptAR(String param, final String success, String fail) {
		try {
			JSONObject jParam = new JSONObject(param);

			String CipherTextField = jParam.optString ("CipherText", "");

			if (CipherTextField == null || CipherTextField.isEmpty() ||
					CipherTextField.equals("")) {
				callback(fail);
				return;
			}

			// Every "?tTime" occurrence is removed from the ciphertext before decrypting; an empty
			// decryption result counts as fail.
			if(CipherTextField.contains("?tTime")){
				CipherTextField = CipherTextField.replace("?tTime", "");
			}

			String data = SHSPAES.decryptString (CipherTextField);

			if (data == null || data.isEmpty()) {
				callback(fail);
				return;
			}

			JSONObject result = new JSONObject();
			result.put("result", data);
			result.put("resultCode", "0");
			callback(success, result);
		} catch (Exception e) {
			SHSPLog.trace(e);
			callback(fail, e.getMessage());
		}
	}

	@JavascriptInterface
	public void checkRooting (final String param, final String success, final String fail) {
		try {
			JSONObject jParam = param == null || "null".equals(param.trim()) || "undefined".equals(param.trim()) ? new JSONObject() : new JSONObject(param);
			// indicator defaults to false; when it is true, the loading view is shown for the
			// duration of the check. The check starts on the UI thread, and its listener reports
			// isRooting to success.
			final boolean indicator = jParam.optBoolean("indicator", false);
			
			((Activity) _ownerView.getContext()).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {

						if (indicator) {
							((SHSPBaseActivity) _ownerView.getContext()).showLoading(false);
						}
						SHSPActionAuth action = new SHSPActionAuth();
						action.checkRooting(_ownerView.getContext(), new SHSPAction.ResultListener() {
							@Override
							public void onActionResult(HashMap<String, Object> result) {
								if (indicator) {
									((SHSPBaseActivity) _ownerView.getContext()).hideLoading();
								}
								
								JSONObject jResult = new JSONObject();
								try {
									jResult.put("isRooting", result.get ("isRooting"));
									callback (success, jResult);
								} catch (JSONException e) {
									callback (fail);
								}
							}
						});
					} catch (Exception e){
						SHSPLog.trace(e);
					}
				}
			});
			
		} catch (Exception e) {
			// Only parsing errors reach this catch; errors inside the posted Runnable are logged
			// without a callback.
			callback(fail);
		}
	}
	
	@JavascriptInterface
	public void stopCheckRooting() {
		SHSPActionAuth action = new SHSPActionAuth();
		
		action.stopCheckRooting(_ownerView.getContext());
	}
	
	@JavascriptInterface
	public void killApp(){
		SHSPActionNavigator action = new SHSPActionNavigator();
		
		action.killApp(_ownerView.getContext());
	}
	
	@JavascriptInterface
	public void sendDeviceMessage (final String phoneNs, final String msg, final String imgUrl, final String success, final String fail) {
		try {
			// The image download runs in doInBackground, off the UI thread. The intent is built
			// and started in onPostExecute, on the UI thread.
			final Intent i = new Intent(Intent.ACTION_SEND);

			i.addCategory(Intent.CATEGORY_DEFAULT);

			final String fileName = SHSPFileUtil.extractFileName(imgUrl);

			AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {
				@Override
				protected Bitmap doInBackground(Void... voids) {
					try {
						URL url = new URL(imgUrl);
						HttpURLConnection connection = (HttpURLConnection) url.openConnection();
						connection.setDoInput(true);
						connection.connect();
						InputStream is = connection.getInputStream();
						return BitmapFactory.decodeStream(is);
					} catch (IOException e) {
						// Any IOException yields a null bitmap, and the message is then sent
						// without an attached image.
						return null;
					}
				}

				@Override
				protected void onPostExecute(Bitmap bitmap) {
					try {
						Uri uri = null;
						if (null != bitmap) {
							ContentResolver cr = _ownerView.getContext().getContentResolver();
							// The bitmap is inserted into the device's image store under fileName
							// so the message can attach it by URI.
							String uriString = MediaStore.Images.Media.insertImage(cr, bitmap, fileName, null);
							uri = Uri.parse(uriString);
						}
						i.putExtra("sms_body", msg);

						if (!TextUtils.isEmpty(phoneNs)) {
							// Dashes and spaces are stripped, so "12-34 5;67" becomes "12345;67".
							// On devices whose manufacturer matches the checked name, the
							// semicolon separator becomes a comma, giving "12345,67".
							String phoneNumber = phoneNs.replaceAll("-", "").replaceAll(" ", "");

							if (Build.MANUFACTURER.equalsIgnoreCase("Samsung")) {
								phoneNumber = phoneNumber.replaceAll(";", ",");
							}

							i.putExtra("address", phoneNumber);

						}

						i.putExtra(Intent.EXTRA_STREAM, uri);
						i.setType("image/*");

						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
							try {
								String defaultSMS = Telephony.Sms.getDefaultSmsPackage(_ownerView.getContext());

								if (defaultSMS != null) {
									i.setPackage(defaultSMS);
								}
							} catch (Exception e) {

							}
						}

						_ownerView.getContext().startActivity(i);

						// success is called once the activity starts, before the user sends
						// anything.
						callback(success, "");
					} catch (Exception e) {
						callback(fail, e.getMessage());
					}
				}
			};
			task.execute();

		}catch(Exception e){
			callback(fail, e.getMessage());
		}
	}

	@JavascriptInterface
	public void createShortcut (String shortCutName, String httpUrl, String httpUrlType, String replaceStr, String imgUrl, String success, String fail) {
		try {

			// success is called as soon as the alert is shown, not when a shortcut is actually
			// created.
			SHSPDeviceUtil.showShortcutAlert (_ownerView.getContext(),
					replaceStr,
					shortCutName,
					httpUrl,
					httpUrlType,
					R.drawable.shsp_one_homescreen_pop_img,
					imgUrl);
			
			callback(success);
		} catch (Exception e) {
			callback(fail, e.getMessage());
		}
	}

	@JavascriptInterface
	public void openPdf (String url, String title, boolean saved, String pdfObject, String callback) {
		try {
			// A saved document, or any device below API 21, opens through SHSPPdfUtil.showPDFUrl.
			// Otherwise SHSPPdfActivity receives title and url as a JSON string extra named
			// "parameter". Errors are reported through the single callback name.
			if (saved || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				SHSPPdfUtil.showPDFUrl(_ownerView.getContext(), url);
			} else {
				JSONObject jParam = new JSONObject();
				jParam.put("title", title);
				jParam.put("url", url);
				Intent it = new Intent(_ownerView.getContext(), SHSPPdfActivity.class);
				it.putExtra("parameter", jParam.toString());
				_ownerView.getContext().startActivity(it);
			}
		}catch (Exception e){
			callback(callback, e.getMessage());
		}
	}

	@JavascriptInterface
	public void invocationComplete (String pid, String uid, String result){

		try {
			// pid selects a listener registered on the hosting SHSPBaseActivity. If none is
			// registered, or the context is another type, the call does nothing.
			if(_ownerView.getContext() instanceof  SHSPBaseActivity) {
				SHSPBaseActivity.SHSPInvocationListner listner = ((SHSPBaseActivity) _ownerView.getContext()).getInvocationListner(pid);
				if(listner != null){
					listner.onComplete(pid, uid, result);
				}
			}
		} catch (Exception e){
			SHSPLog.trace(e);
		}
	}

	@JavascriptInterface
	public String getOS () {
		return "Android";
	}

	@JavascriptInterface
	public void getFinCertInfo (String encKey, String success, String fail) {
		JSONObject jFinCertInfo = null;

		try {
			SHSPActionCertification action = new SHSPActionCertification();
			// A null info object is replaced by one with finCertAvailable false and an empty
			// finCertUniqVal, so script always gets those keys. encKey, when given, is decrypted
			// with SHSPAES into finCertApiKey.
			jFinCertInfo = action.getFinCertInfo(_ownerView.getContext());

			if (jFinCertInfo == null) {
				jFinCertInfo = new JSONObject();
				jFinCertInfo.put("finCertAvailable", false);
				jFinCertInfo.put("finCertUniqVal", "");
			}

			if (!TextUtils.isEmpty(encKey)) {
				jFinCertInfo.put("finCertApiKey", SHSPAES.decryptString(encKey));
			} else {
				jFinCertInfo.put("finCertApiKey", "");
			}

			callback(success, jFinCertInfo);
		} catch (Exception e) {
			callback(fail, e.getMessage());
		}
	}

	@JavascriptInterface
	public void setFinCertInfo (String encKey, String success, String fail, String paramJson) {
		callback (fail, new JSONObject());
	}

	public boolean checkPermissionManageExternalStorage (final Context context, String param, String result, String fail) {
		return true;
	}

	/**
	 * Callback pair that getRomanConverting uses to receive the conversion helper's outcome.
	 */
	public interface ResultListener {
		void onSuccess(JSONObject jObj);
		void onFailed(JSONObject jObj);
	}

	@JavascriptInterface
	public void startStepService (String success, String fail) {
		mSuccess = success;
		mFail = fail;

		// From API 29, ACTIVITY_RECOGNITION is requested first; below that, the service starts at
		// once. A start result of 100 goes to success and any other code to fail, while a denial
		// reports 201.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			Permission permission = new Permission(_ownerView.getContext());
			permission.setPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
					.setNeedAppExit(true).setPermissionListener(new PermissionListener() {
				@Override
				public void onPermissionGranted() {
					int result = SHSPServiceUtil.startStepService(_ownerView.getContext());
					if (result == 100) {
						callback(mSuccess, SHSPServiceUtil.makeReturnJson(result));
					} else {
						callback(mFail, SHSPServiceUtil.makeReturnJson(result));
					}
				}

				@Override
				public void onPermissionDenied(ArrayList<String> deniedPermissions) {
					try {
						callback(mFail, SHSPServiceUtil.makeReturnJson(201));
					} catch (Exception e) {
						SHSPLog.trace(e);
						// 204 is sent only if reporting the denial itself threw.
						callback(mFail, SHSPServiceUtil.makeReturnJson(204));
					}
				}
			}).check();
		} else {
			int result = SHSPServiceUtil.startStepService(_ownerView.getContext());
			if (result == 100) {
				callback (mSuccess, SHSPServiceUtil.makeReturnJson(result));
			} else {
				callback (mFail, SHSPServiceUtil.makeReturnJson(result));
			}
		}
	}
	
	@JavascriptInterface
	public void moveToSettingActivity () {
		// Opens this app's details page in system settings under REQUEST_CODE_STEP. On return, the
		// step branch of onActivityResult checks the permission again, using handler names from an
		// earlier startStepService.
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS) ;
        intent.setData(Uri.parse("package:" + _ownerView.getContext().getPackageName())) ;
		new SHSPSDummyFragment(this).startActivityResult(_ownerView.getContext(), intent, REQUEST_CODE_STEP);
	}
	
	@JavascriptInterface
	public void stopStepService (String callback) {
		SHSPServiceUtil.stopStepService(_ownerView.getContext());
		// The handler is called after the stop request, without checking its outcome.
		callback (callback);
	}
	
	@JavascriptInterface
	public void moveToBatteryOptimization (String callback) {
		// Only mSuccess is set, because the battery branch of onActivityResult reports both
		// outcomes to it.
		mSuccess = callback;
		Intent intent = new Intent();
        intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
		new SHSPSDummyFragment(this).startActivityResult(_ownerView.getContext(), intent, REQUEST_CODE_BATTERY_OPTIMIZATION);
	}
	
	@JavascriptInterface
	public void isBatteryOptimization (String callback) {
		mSuccess = callback;
		// From API 23, the result is 300 or 301 as in onActivityResult, or 302 if an
		// ActivityNotFoundException escapes the check. Below API 23 it is 303. All of these go to
		// the single handler.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
	        try {
				if (SHSPServiceUtil.isBatterOptimization(_ownerView.getContext())) {
					callback(mSuccess, SHSPServiceUtil.makeReturnJson(300));
				} else {
					callback(mSuccess, SHSPServiceUtil.makeReturnJson(301));
				}
	        } catch (ActivityNotFoundException e) {
	            callback(mSuccess, SHSPServiceUtil.makeReturnJson(302));
	        }
	    } else {
	    	callback(mSuccess, SHSPServiceUtil.makeReturnJson(303));
	    }
	}
	
	@JavascriptInterface
	public void exceptBatteryOptimization () {
		// The request screen for this package opens only when isBatterOptimization returns true;
		// otherwise nothing happens and nothing is reported.
		boolean isBattery = SHSPServiceUtil.isBatterOptimization(_ownerView.getContext());
		if(isBattery){
			Intent intent = new Intent() ;
			String packageName = getPackageName();
			intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
	        intent.setData(Uri.parse("package:" + packageName));
			_ownerView.getContext().startActivity(intent);
		}
	}
	
	@JavascriptInterface
	public void getPeriodSteps (String startDT, String endDT, String success, String fail) {
		JSONArray jaSteps = new JSONArray();
		// Without code 200 the query is skipped and success still receives {"step_list": []}.
		// Query exceptions are swallowed the same way, and the database is closed in finally in
		// both cases.
		int code = SHSPServiceUtil.checkBodyPermission(_ownerView.getContext());
		if (code == 200){ //권한 부여 한 경우
			SHSPDatabase db = SHSPDatabase.getInstance(_ownerView.getContext());
			try {
				jaSteps = db.getPeriodSteps (startDT, endDT);
			} catch (Exception e) {
				/* PASS... */
			} finally {
				db.close();
			}
		}

		if (jaSteps == null) jaSteps = new JSONArray();
		try {
			JSONObject jObj = new JSONObject();
			jObj.put("step_list", jaSteps);
			callback(success, jObj);
		} catch (JSONException e) {
			e.printStackTrace();
			callback(fail);
		}
	}

	@JavascriptInterface
	public void getRomanConverting (String param, String success, String fail) {
		// param is passed unchanged to the conversion helper. Both outcomes are logged and
		// forwarded, and an error while forwarding is wrapped by makeErrorResult as E000000 for
		// fail.
		SHSPNaverAPIUtil.instance().getRomanConverting(_ownerView.getContext(), param, new ResultListener() {
			@Override
			public void onSuccess(JSONObject jObj) {
				try {
					SHSPLog.d("DKLog", "[SHSPPluginDevice] onSuccess: " + jObj.toString());
					callback(success, jObj);
				} catch (Exception e) {
					callback(fail, SHSPNaverAPIUtil.instance().makeErrorResult("E000000", e.getMessage()));
				}
			}

			@Override
			public void onFailed(JSONObject jObj) {
				try {
					SHSPLog.d("DKLog", "[SHSPPluginDevice] onFailed2: " + jObj);
					callback(fail, jObj);
				} catch (Exception e) {
					callback(fail, SHSPNaverAPIUtil.instance().makeErrorResult("E000000", e.getMessage()));
				}
			}
		});
	}

	@JavascriptInterface
	public void getStepsByOtherApp(String subChannel, String startDT, String endDT, String callback, String callbackError) {
		// subChannel selects another app's content provider. An unknown subChannel, or an empty
		// start or end date, gives 901 to the error handler.
		Uri providerUri = SHSPProviderFactory.Companion.getSubChannelURI(subChannel);
		if (providerUri == null) {
			callback (callbackError, SHSPProviderFactory.Companion.makeReturnJson(901, "잘못된 서브채널 값입니다."));
		} else {
			if(startDT == null || startDT.isEmpty() || endDT == null || endDT.isEmpty()){
				callback (callbackError, SHSPProviderFactory.Companion.makeReturnJson(901, "날짜를 확인해주세요."));
				return;
			}
			Bundle data = new Bundle();
			try {
				data.putString("START_DATE", startDT);
				data.putString("END_DATE", endDT);
				// ContentResolver.call invokes the provider method getPeriodSteps synchronously,
				// with START_DATE and END_DATE in a Bundle.
				Bundle result = _ownerView.getContext().getApplicationContext().getContentResolver().call(providerUri, "getPeriodSteps", null, data);

				// A STATE_CODE of "0" means RET_DATA holds JSON for the success handler; any other
				// code sends ERR_MSG with 999. A null result, or one without STATE_CODE, produces
				// no callback.
				if (result != null && result.containsKey("STATE_CODE")) {
					if (result.getString("STATE_CODE").equals("0")) {
						String ret = result.getString("RET_DATA", "");

						try {
							JSONObject jObj = new JSONObject(ret);
							callback (callback, jObj);
						} catch (JSONException e) {
							// If RET_DATA fails to parse, the success-side name is called with an
							// Object[] holding the error handler's name and a 999 payload.
							callback (callback, new Object[]{callbackError, SHSPProviderFactory.Companion.makeReturnJson(999, e.getMessage())});
						} catch (Exception e) {
							callback (callback, new Object[]{callbackError, SHSPProviderFactory.Companion.makeReturnJson(999, e.getMessage())});
						}
					} else {
						String errMsg = result.getString("ERR_MSG");
						callback (callbackError, SHSPProviderFactory.Companion.makeReturnJson(999, errMsg));
					}
				}
			} catch (Exception e){
				callback(callbackError, SHSPProviderFactory.Companion.makeReturnJson(999, e.getMessage()));
			}
		}
	}

	@JavascriptInterface
	public void setUseStepService(boolean isUse, String callback) {
		// Passes the flag and handler name to SHSPServiceUtil, which does the reporting.
		SHSPServiceUtil.setUseStepService(_ownerView.getContext(), isUse, callback);
	}

	@JavascriptInterface
	public void isAvailableStepSensor(String success, String fail) {
		if (SHSPServiceUtil.isAvailableStepSensor(_ownerView.getContext())) {
			callback (success);
		} else {
			callback (fail);
		}
	}

	@JavascriptInterface
	public void deleteStepDB() {
		SHSPServiceUtil.deleteStepDB(_ownerView.getContext());
	}

	@JavascriptInterface
	public void terminateStepService() {
		// Sends a broadcast with this action string; receivers registered for it handle the
		// shutdown.
		Intent i = new Intent("com.selrilia.shared_platform.service.termination");
		_ownerView.getContext().sendBroadcast(i);
	}

	@JavascriptInterface
	public void syncLastStep (String stDT, int cStep, String success, String fail) {
		// The database handle is closed in finally on every path, including the early return.
		SHSPDatabase db = SHSPDatabase.getInstance(_ownerView.getContext());
		try {
			int code = SHSPServiceUtil.checkBodyPermission(_ownerView.getContext());
			if (code == 200){ //권한 부여 한 경우
				// stDT must be exactly 8 characters; any other length returns with no handler
				// called.
				if (stDT == null || stDT.length() != 8) return;
				db.syncLastStep (stDT, cStep, new StepDBListener() {
					@Override
					public void onSuccess (JSONArray jStepList) {
						// SHSPServiceUtil.makeStepList shapes the returned rows for success.
						// Database errors give 9999 with the message, and a missing permission
						// gives 201.
						JSONObject jResult = SHSPServiceUtil.makeStepList(jStepList);
						callback (success, jResult);
					}
					
					@Override
					public void onFailed (String errMsg) {
						callback (fail, SHSPServiceUtil.makeReturnJson(9999, errMsg));
					}
				});
			}else{
				callback (fail, SHSPServiceUtil.makeReturnJson(201));
			}
		} catch (SQLException sqle) {
			callback (fail, SHSPServiceUtil.makeReturnJson(9999, sqle.getMessage()));
		} catch (Exception se) {
			callback (fail, SHSPServiceUtil.makeReturnJson(9999, se.getMessage()));
		} finally {
			db.close();
		}
	}
	
	/**
	 * Extends the listener of the same name from the presentation plugin package, so one
	 * implementation satisfies both. syncLastStep passes one to SHSPDatabase.syncLastStep.
	 */
	public interface StepDBListener extends com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginDevice.StepDBListener {
		public void onSuccess (JSONArray jStepList);
		public void onFailed (String errMsg);
	}

	@JavascriptInterface
	public void getPicture(String callback, final String success, final String fail){
		mSuccess = success;
		mFail = fail;

		// From API 23, READ_EXTERNAL_STORAGE is requested before picking, and a denial reports 304
		// to fail.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 마시멜로 이상 버전이면...
			Permission permission = new Permission(_ownerView.getContext());
			permission.setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
					.setNeedAppExit(true).setPermissionListener(new PermissionListener() {
				@Override
				public void onPermissionGranted() {
					requestPictureIntent(success, fail);
				}
				@Override
				public void onPermissionDenied(ArrayList<String> deniedPermissions) {
					try {
						callback(mFail, SHSPServiceUtil.makeReturnJson(304));
					} catch (Exception e) {
						SHSPLog.trace(e);
						callback(mFail, SHSPServiceUtil.makeReturnJson(204));
					}
				}
			}).check();
		}else{
			requestPictureIntent(success, fail);
		}
	}

	private void requestPictureIntent(final String success, final String fail){
		// Picking happens only when the host is an SHSPHybridActivity, because the result listener
		// must be registered on it before startActivityForResult. Other hosts do nothing and no
		// handler is called.
		if(_ownerView.getContext() != null){
			if(_ownerView.getContext() instanceof  SHSPHybridActivity) {
				((SHSPHybridActivity) _ownerView.getContext()).setOnActivityResultListener(new SHSPHybridActivity.onActivityResultListener() {
					@Override
					public void onResult(int requestCode, int resultCode, Intent data) {
						// 5132 is the request code used when starting the pick below; the listener
						// ignores results with other codes.
						if (requestCode == 5132) {

							if (resultCode == Activity.RESULT_OK) {
								try {
									InputStream in = _ownerView.getContext().getContentResolver().openInputStream(data.getData());
									Bitmap bm = BitmapFactory.decodeStream(in);
									in.close();

									ByteArrayOutputStream stream = new ByteArrayOutputStream();
									// The picked image is re-encoded as JPEG at quality 100, then
									// encoded as Base64 without line breaks and prefixed with
									// "data:image/jpg;base64," so script can use it directly as an
									// image source. Any read or decode error sends fail.
									bm.compress(Bitmap.CompressFormat.JPEG, 100, stream);

									byte[] byteArray = stream.toByteArray();

									String base64 = Base64.encodeToString(byteArray, Base64.NO_WRAP);
									JSONObject jObj = new JSONObject();

									try {
										jObj.put("imageData", "data:image/jpg;base64," + base64);
										callback(success, jObj);
									} catch (Exception e) {
										callback(fail);
									}

								} catch (Exception e) {
									callback(fail);
								}

							} else {
								callback(fail);
							}
						}
					}
				});

				Intent cameraIntent = new Intent(Intent.ACTION_PICK);
				cameraIntent.setType("image/*");

				((SHSPHybridActivity) _ownerView.getContext()).startActivityForResult(cameraIntent, 5132);
			}
			
		}
	}
	
}
