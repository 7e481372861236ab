package com.selrilia.sswf.smail.Util.View.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The smail web pages' client: http(s) pages open in the view, other links (phone, store, app links) in the app
 * that handles them.
 */
public class SmailWebViewClient extends WebViewClient {

	private final Context context;

	public SmailWebViewClient(Context context) {
		this.context = context;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
		Uri uri = request.getUrl();
		String scheme = uri.getScheme();
		if ("http".equals(scheme) || "https".equals(scheme)) {
			return false;
		}
		try {
			Intent intent = "intent".equals(scheme) ? Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
					: new Intent(Intent.ACTION_VIEW, uri);
			if ("intent".equals(scheme)) {
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				intent.setComponent(null);
				intent.setSelector(null);
			}
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (ActivityNotFoundException | java.net.URISyntaxException e) {
			// no app takes the link: the page stays
		}
		return true;
	}
}
