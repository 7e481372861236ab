package com.selrilia.sswf.smail.Util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * The start-up notice that is a web page: the page of the notice (its first http(s) member) in a web view of the
 * given size, with a button that closes it (cancelling, so the caller's cancel listener runs).
 */
public class NoticeWebViewDialog extends Dialog {

	public NoticeWebViewDialog(Context context, JSONObject notice, int width, int height) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		WebView web = new WebView(context);
		web.setWebViewClient(new WebViewClient());
		String url = urlOf(notice);
		if (url != null) {
			web.loadUrl(url);
		}
		root.addView(web, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		Button close = new Button(context);
		close.setText(android.R.string.ok);
		close.setOnClickListener(v -> cancel());
		root.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(root, new ViewGroup.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
				height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT));
	}

	private static String urlOf(JSONObject notice) {
		if (notice == null) {
			return null;
		}
		for (Iterator<String> keys = notice.keys(); keys.hasNext();) {
			String value = notice.optString(keys.next());
			if (value.startsWith("http://") || value.startsWith("https://")) {
				return value;
			}
		}
		return null;
	}
}
