/*
 * Shows an agreement page in a WebView and reports the user's choice back to the caller through
 * the activity result. onCreate_init builds the top bar. initLayout then reads the URL and
 * read-only extras and configures the WebView through setWebView, and initValue styles the title.
 * The agree and confirm buttons finish with result 1000 and cancel finishes with 9999, while a
 * child result of 2 is passed straight up.
 */
package com.selrilia.sswf.smail.activity.registerService;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.smail.Util.BGChanger;
import com.selrilia.sswf.smail.Util.CustomWebView;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.common.SmailBaseActivity;
import com.selrilia.sswf.smail.dataservice.memobox.DataServiceMySmile;

public class RegAgreeDetailActivity extends SmailBaseActivity implements View.OnClickListener{

	private CustomWebView mWebView = null;
	public LinearLayout mPhoneAgreeButton;
	public Button mLienar_Confirm_Button;
	private View mBtnConfirm;
	private Topbar mTitleBar = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Initialization runs only when the base class reports no pending permission check;
		// otherwise no layout is set here.
		if(isNeedRequestPermissionCheck == false){
			onCreate_init();
		}
	}

	private void onCreate_init(){
		setContentView(R.layout.activity_reg_agree_detail);

		mTitleBar = new Topbar(this);
		mTitleBar.setLeftAction(false);
		mTitleBar.setRightAction(true);
		// The right top-bar button is reused as a close button by swapping its image, and its
		// click finishes without setting a result.
		ImageButton m_ImageButton_Close = (ImageButton)findViewById(R.id.btn_topbar_right);
		m_ImageButton_Close.setImageResource(R.drawable.btn_close_normal);

		mTitleBar.setOnTopClickListener(new Topbar.OnTopClickListener() {
			@Override
			public void onRightClick() {
				finish();
			}

			@Override
			public void onLeftClick() {
			}
		});

		initLayout();
		initLayoutEvent();

		initValue();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_topbar_left:
		{
			finish();
		}
			break;

		// Agree and confirm both return 1000, so the caller can treat them the same; cancel
		// returns 9999.
		case R.id.Lienar_Agree_Button: //동의하기
		{
			setResult(1000);
			finish();

		}break;
		case R.id.Lienar_Confirm_Button:
		{
			setResult(1000);
			finish();

		}break;

		case R.id.Lienar_Cancle_Button:
		{
			setResult(9999);
			finish();

		}break;

		}
	}

	/**
	 * 초기화
	 */
	private void initLayout(){
		mLienar_Confirm_Button = (Button)findViewById(R.id.Lienar_Confirm_Button);

		Intent intent = getIntent();
		String strLoadURL = intent.getStringExtra("KEY_INTENT_SEND_PACKET");
		String KEY_USE_READ_ONLY = intent.getStringExtra(BGChanger.M(""));

		// When the read-only extra matches the compared value, the confirm button is hidden, so
		// the page can only be read and closed.
		if(KEY_USE_READ_ONLY.equals(DataServiceMySmile.M("")))
			mLienar_Confirm_Button.setVisibility(View.GONE);

		// webview
		mWebView = (CustomWebView)findViewById(R.id.WebView);
		// The settings are applied before loadUrl so that JavaScript and the text encoding take
		// effect for the first page.
		setWebView(mWebView);

		// load URL
		if(strLoadURL != null && strLoadURL.length() > 0)
			mWebView.loadUrl(strLoadURL);
	}



	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		log.error(BGChanger.M("")+requestCode+DataServiceMySmile.M("")+resultCode);

		// A result code of 2 from a started child is forwarded unchanged to this activity's caller
		// and the page closes, so the code travels up the chain.
		if(resultCode == 2){
			setResult(2);
			finish();
		}
	}

	/**
	 * webview 설정
	 */
	private void setWebView(WebView ...webView){
		for(WebView wv : webView)
		{
			wv.getSettings().setDefaultTextEncodingName("UTF-8");
			wv.getSettings().setJavaScriptEnabled(true);
			// Mixed content compatibility mode exists only from Lollipop on, hence the version
			// check; it lets an HTTPS page load some HTTP resources.
			if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
				wv.getSettings().setMixedContentMode( WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE );
			// Setting a WebViewClient keeps link navigation inside this WebView rather than
			// handing it to another app.
			wv.setWebViewClient(new CustomWebViewClient());
			wv.setWebChromeClient(new WebChromeClient());
		}
	}

	/**
	 * layout click event
	 */
	private void initLayoutEvent(){

	}

	private class CustomWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

	}


	private void initValue(){
		Intent intent = getIntent();
		String str = intent.getStringExtra("use_title");
		// The title is styled only when the use_title extra is non-empty; otherwise the top bar
		// keeps its layout text.
		if(TextUtils.isEmpty(str) == false){
			TextView m_TextView_Title = (TextView)findViewById(R.id.text_topbar_title);
			UtilMethod.setTextSpanColor(m_TextView_Title, str, BGChanger.M(""), DataServiceMySmile.M(""));
		}
	}
}
