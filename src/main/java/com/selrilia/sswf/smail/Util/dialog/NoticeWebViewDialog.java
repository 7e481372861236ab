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

/**
 * The start-up notice that is a web page: the page that the caller loads (setLoadURL) in a web view of the given
 * size, with a button that closes it (cancelling, so the caller's cancel listener runs).
 */
public class NoticeWebViewDialog extends Dialog {

	private final WebView web;

	public NoticeWebViewDialog(Context context, JSONObject notice, int width, int height) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		web = new WebView(context);
		web.setWebViewClient(new WebViewClient());
		root.addView(web, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		Button close = new Button(context);
		close.setText(android.R.string.ok);
		close.setOnClickListener(v -> cancel());
		root.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(root, new ViewGroup.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
				height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setLoadURL(String url) {
		web.loadUrl(url);
	}
}
