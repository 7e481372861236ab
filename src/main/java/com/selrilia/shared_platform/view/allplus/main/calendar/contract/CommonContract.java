/*
 * Routes a menu URL to an in-app action. gotoAppMenu accepts only URLs whose scheme is
 * shspinterface. It takes the "id" query parameter as the menu id, copies every other query
 * parameter into a JSON object, and chooses the action from the URL host. The hosts open an app
 * menu, open a navigator screen, launch an external browser, or call toSunnyForex. That method
 * either deep-links into a separate installed app or offers its store page.
 */
package com.selrilia.shared_platform.view.allplus.main.calendar.contract;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.action.SHSPActionAlert;
import com.selrilia.shared_platform.core.action.SHSPActionNavigator;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.utils.SHSPCommonUtil;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonContract {
	// region  메인화면 메뉴 이동 처리

	public void gotoAppMenu(Context context, String menuUrl) {
		if (null == menuUrl) return;

		//url에서 protocol을 제외한 string이 없으면 바로 종료
		String[] splitedUrl = menuUrl.split("://", 2);
		if (splitedUrl.length < 2) return;

		// URL에서 menu id와 parameter를 추출한다.
		Uri parsedUri = Uri.parse(menuUrl);

		String scheme = parsedUri.getScheme();
		if (null != scheme) {
			String menuId = null;

			// URLs with any other scheme are ignored silently.
			if (scheme.equals("shspinterface")) {
				String host = parsedUri.getHost();
				Set<String> paramSet = parsedUri.getQueryParameterNames();
				Iterator<String> it = paramSet.iterator();

				JSONObject params = new JSONObject();

				while (it.hasNext()) {
					String paramName = it.next();
					String paramValue = parsedUri.getQueryParameter(paramName);
					// Single quotes are stripped from every value, so a value of 'x' becomes x.
					paramValue = paramValue.replace("'", "");

					// "id" is kept out of params; Android's getQueryParameter returns only the
					// first value when a name repeats.
					if (paramName != null && paramName.equals("id")) {
						menuId = paramValue;
					} else {
						try {
							params.put(paramName, paramValue);
						} catch (JSONException e) {
							SHSPLog.trace(e);
						}
					}
				}

				// Unknown hosts do nothing, and the two navigator hosts also stop when no id was
				// given.
				switch (host) {
					case "Navigator.toAppMenu":
						if (menuId == null) return;
						new SHSPActionNavigator().toAppMenu(context, menuId, params);
						break;
					case "Navigator.open":
						if (menuId == null) return;
						SHSPNavigator.instance().open(context, menuId, SHSPNavigator.Style.DEFAULT, params);
						break;
					case "Device.openBrowser":
						Uri targetUri = null;
						try {
							// A missing or null "url" ends this case without starting any
							// activity.
							if (params.isNull("url")) break;
							targetUri = Uri.parse(params.getString("url"));
						} catch (JSONException e) {
							break;
						}
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(targetUri);
						// NEW_TASK is added because the given context need not be an Activity.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

						context.startActivity(intent);
						break;
					case "Navigator.toForexMain":
						toSunnyForex(context);
						break;
				}
			}
		}
	}


	/**
	 * If the package has no launch intent, this asks the user to install the app and opens its
	 * store listing on confirm; otherwise it starts the app through a deep-link URI instead of the
	 * launch intent.
	 */
	private void toSunnyForex(Context context) {

		PackageManager pm = context.getPackageManager();
		Intent launchIntent =  pm.getLaunchIntentForPackage("com.selrilia.speedup");

		if(launchIntent == null) {

			//환전 어플을 설치해야 함 메세지 띄운다
			new SHSPActionAlert().show(context, "써니뱅크실행", "써니뱅크 어플이 설치되어 있지 않습니다.\n\n" +
							"프로그램을 설치하시겠습니까?", null, null,
					context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							//스토어로 이동
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.selrilia.speedup"));
							intent.addCategory(Intent.CATEGORY_BROWSABLE);
							// setFlags replaces any flags on the intent rather than adding to
							// them.
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
						}
					}, false);
		} else {
			//환전앱 실행
			String deepLink = "shinhanspeedup://SB-AI01";
			Intent dlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
			dlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(dlIntent);
		}
	}

	// endregion
}
