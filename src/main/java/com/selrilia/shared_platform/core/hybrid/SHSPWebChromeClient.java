/*
 * Routes page-level JavaScript dialogs, console output, geolocation requests and new-window
 * requests to native UI. alert and confirm show the app's own SHSPActionAlert with localized
 * OK/Cancel labels and complete the pending JsResult from the button handlers, while prompt is
 * refused outright. Geolocation asks through the Context given at construction. New windows open
 * in a full-screen Dialog holding a second WebView that is handed back to the opener. Each
 * dialog-related handler returns true, so WebView shows none of its own UI.
 */
package com.selrilia.shared_platform.core.hybrid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.action.SHSPActionAlert;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.utils.SHSPCommonUtil;

/**
 * WebChromeClient
 * 
 */
public class SHSPWebChromeClient extends WebChromeClient {

	/**
	 * Context from the constructor; the geolocation prompt uses it because that callback receives
	 * no view.
	 */
	private Context mContext;

	public SHSPWebChromeClient(Context context) {
		mContext = context;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {

		// The page's alert() stays blocked until result.confirm() runs from the OK button;
		// returning true stops WebView from showing its default dialog.
		new SHSPActionAlert().show(view.getContext(), null, message, null, null,
				view.getContext().getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
				new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						result.confirm();
					}
				},
				false);
		return true;
	}

	@Override
	public void onConsoleMessage(String message, int lineNumber, String sourceID) {
		// Legacy overload; logs at debug level without source or line.
		SHSPLog.d("WEB_LOG", "[] onConsoleMessage: "+message);
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {

		// Cancel resolves the page's confirm() to false, OK to true.
		new SHSPActionAlert().show(view.getContext(), null, message,
				view.getContext().getString(SHSPCommonUtil.getStringID("shsp_alert_cancel")),
				new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						result.cancel();
					}
				},
				view.getContext().getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
				new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						result.confirm();
					}
				},
				false);
		return true;
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                              JsPromptResult result) {
		// prompt() is answered at once with cancel, so the page gets null and no input UI appears.
		result.cancel();
		return true;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
		// The user decides; with no live screen to ask on, the origin is refused.
		if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
			callback.invoke(origin, false, false);
			return;
		}
		// Both answers pass retain=false, so the choice is not stored and the origin is asked
		// again on its next request.
		new SHSPActionAlert().show(mContext, null, origin + " 에서 위치 정보 사용을 요청합니다. 허용하시겠습니까?",
				mContext.getString(SHSPCommonUtil.getStringID("shsp_alert_cancel")),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.invoke(origin, false, false);
					}
				},
				mContext.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.invoke(origin, true, false);
					}
				},
				false);
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		// Logs at error level as "message source(line)", e.g. "x is not defined app.js(12)";
		// returning true marks the message as handled.
		SHSPLog.e("WEB_LOG", consoleMessage.message() + " " +consoleMessage.sourceId() +"("+consoleMessage.lineNumber()+")");
		return true;
	}

	@Override
	public boolean onCreateWindow(WebView view, boolean isDialog,
								  boolean isUserGesture, Message resultMsg) {

		SHSPLog.d("DKLog", "[] onCreateWindow: >>>>>>>>>>>>>>>>>> "+view.getUrl());
		// The popup lives in a full-screen dialog built from shsp_dialog_webview, which must
		// contain shsp_webview and shsp_btn_close.
		final Dialog dialog = new Dialog(view.getContext(), android.R.style.Theme_Black_NoTitleBar);
		dialog.setContentView(R.layout.shsp_dialog_webview);
		final WebView newWebView = (WebView) dialog.findViewById(R.id.shsp_webview);
		newWebView.getSettings().setJavaScriptEnabled(true);

		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		dialog.getWindow().setAttributes(lp);
		
		// The back key closes the popup instead of going through the dialog's default handling;
		// other keys fall through.
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dialog.dismiss();
					return true;
				}

				return false;
			}
		});
		
		dialog.findViewById(R.id.shsp_btn_close).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			} 
		});


		dialog.setCanceledOnTouchOutside(false);
		// Dismissal by any route (back key, close button or the page closing itself) destroys the
		// popup WebView.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				newWebView.destroy();
			}
		});
		// window.close() from the popup page lands here.
		newWebView.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onCloseWindow(WebView window) {
				dialog.dismiss();
				newWebView.destroy();

				if (window != null) {
					window.destroy();
				}
			};
		});
		newWebView.setWebViewClient(new SHSPCommonWebViewClient());
		dialog.show();

		// The new WebView must be set on the transport before sendToTarget(); the opener's WebView
		// then loads the requested page into it.
		WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
		transport.setWebView(newWebView);
		resultMsg.sendToTarget();

		// true reports that a window was created.
		return true;
	}
}
