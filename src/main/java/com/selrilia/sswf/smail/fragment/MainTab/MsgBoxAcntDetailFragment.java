/*
 * Shows account message detail pages in two WebViews that this fragment loads by POST, after
 * copying matching cookies from SBHttpClient into the shared CookieManager. Links the pages try to
 * open are caught in CustomWebViewClient.shouldOverrideUrlLoading. There the URL is split into
 * tokens, and the first token, read as a number, picks an action: a phone call, an external
 * browser, an SSO hand-off, the shared platform, or a menu screen reached through
 * TotalMainActivity. The back key and the top bar's left button both report to
 * OnFragmentResultListener, with false and true. onAttach must run before onCreateView because the
 * host stored there is cast to TotalMainActivity and BaseFragmentActivity.
 */
package com.selrilia.sswf.smail.fragment.MainTab;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.lordara.core.util.StringUtil;
import com.package_.e;
import com.package_.zb;
import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.base.BaseFragmentActivity;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.net.SBHttpClient;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.Banner.CustomBannerbar;
import com.selrilia.sswf.smail.Util.Listener.OnFragmentResultListener;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.sso.SmailSSOLinker;
import com.selrilia.sswf.smail.activity.Identification.AuthSelActivity;
import com.selrilia.sswf.smail.activity.Identification.RegSPSuccessActivity;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;
import com.selrilia.sswf.smail.openapi.SPResponder;

import java.net.URLDecoder;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.http.cookie.Cookie;
import org.apache.http.util.EncodingUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The top bar's left button reports true to the listener, and the right button does nothing.
 */
public class MsgBoxAcntDetailFragment extends SmailBaseFragment implements Topbar.OnTopClickListener{
	
	// WebView
	private WebView mWebView = null;
	/**
	 * Set only by the two-argument constructor and resolved through SmailConst.getURL in
	 * onCreateView; with the empty constructor it keeps its initial value.
	 */
	private String mStrDetailURL = "";

	
	private  WebView mCustomWebView = null;
	/**
	 * Not reassigned anywhere in this class, so the second WebView is always loaded from
	 * SmailConst.getURL of this initial value.
	 */
	private String mCustomStrDetailURL = "";
	
	// TitleBar
	private Topbar mTitleBar = null;
	/**
	 * Assigned in onAttach and later cast to TotalMainActivity or BaseFragmentActivity, so the
	 * host activity must be both.
	 */
	private FragmentActivity mParent_Activity;    
	/** FragmentManger */
	private FragmentManager mManager_fragment;
	/** OnFragmentResultListener */
	private OnFragmentResultListener mListener;
	
	
	// 광고 베너 객체
	private CustomBannerbar mBannerbar;
	
	private static final int REQ_BEACON_EVENT_DATE = 2 ;                       
	private static final int BEACON_EVENT_REQUEST_SAVE = 1;
	private static final int SCM0102 = 0;
	
	private SharedPreferences pre = null;
	
	/**
	 * Holds the screen value from the last setMenuId call made while handling a redirect URL.
	 */
	private SmailConst.ClazzName aResult;
	
	private View mView;
	
	/**
	 * Request code that SPRegAlert passes to startActivityForResult and that onActivityResult
	 * checks before opening the success screen.
	 */
	public static final int REQUEST_SHAREDPLATFORM_JOIN = 1000;
	
	/**
	 * 생성자 
	 */
	public MsgBoxAcntDetailFragment(){}

	
	/**
	 * @param detailURL
	 * @param listener 
	 */
	public MsgBoxAcntDetailFragment(String detailURL, OnFragmentResultListener listener){
		this.mStrDetailURL = detailURL;
		this.mListener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		// If the host still has to run its permission request, no view is built and none of the
		// WebView, cookie or back-key setup below takes place.
		boolean isNeedPermissionCheck = ((SmailBaseFragmentActivity)getActivity()).getIsNeedRequestPermissionCheck();     //퍼미션함수가 동작하지 않았다면, 초기화를 진행한다
		if(isNeedPermissionCheck)    return null;
		mView = inflater.inflate(R.layout.smail_msg_detail_fragment, null);		
		// 타이틀 바 생성 및 타이틀 바 타이틀 설점 부분
		mTitleBar = new Topbar(mView);
		mTitleBar.setTitle(R.string.tong_label_message);
		mTitleBar.setInitOneShotBoth(mParent_Activity, getActivity().getResources().getString(R.string.tong_label_message));
		
		((TotalMainActivity)mParent_Activity).setBackPressListener(new TotalMainActivity.onBackPressListener() {
			@Override
			public void onBackPress() {
				// The back key reports false, while the top bar's left button reports true, so the
				// listener can tell the two apart.
				if(mListener != null) mListener.onResult(false);
			}
		});
		
		mWebView  = (WebView) mView.findViewById(R.id.WebView);
		
		mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		mWebView.setFocusable(true);
		mWebView.setFocusableInTouchMode(true);
		
		// The focus chain runs from the top-right button down to the WebView and from the WebView
		// down to the top-left button, for key navigation.
		mView.findViewById(R.id.btn_topbar_right).setNextFocusDownId(R.id.WebView);
		mWebView.setNextFocusDownId(R.id.btn_topbar_left);
		// Must come before postUrl so the custom client, JavaScript and the bridge object are in
		// place for the first page.
		setWebView(mWebView);
		
		String sNewUrl = SmailConst.getURL(mStrDetailURL);
		log.error(android.support.print.R.c("")+sNewUrl);
		
		
		// Rebuilt on every view creation from the device UUID and the value from e.c_2().C_2(),
		// between fixed string pieces; shouldOverrideUrlLoading reuses it when it re-posts an
		// unrecognised action.
		postData = "";

		postData += com.kakao.network.R.c("")+SystemInfo.getUUID2(getContext());
		postData += android.support.print.R.c("")+e.c_2().C_2();
		postData += com.kakao.network.R.c("");
		
	 	// Used only to match cookie domains and as the URL the cookies are stored under; it is
	 	// never loaded.
	 	String eventUrl = SmailConst.getURL("");
		log.debug(android.support.print.R.c("")+eventUrl);

		// Session cookies are dropped first, so the WebView carries only the cookies copied below
		// in this pass.
		CookieManager.getInstance().removeSessionCookie();
		List<Cookie> cookies = SBHttpClient.getInstance().getCookies();
		if(cookies != null){
			for (Cookie cookie : cookies) {
				log.debug(com.kakao.network.R.c("")+cookie.getName());
				// A cookie is copied only when its domain occurs as a substring of eventUrl; its
				// name, value and domain are joined into one Set-Cookie style string.
				if(eventUrl.contains(cookie.getDomain())){
					CookieManager.getInstance().setCookie(eventUrl, 
							cookie.getName()+android.support.print.R.c("")+cookie.getValue()+com.kakao.network.R.c("")+cookie.getDomain());
				}
			}
		}else{
			CookieManager.getInstance().removeSessionCookie();
		}
		
		log.debug(android.support.print.R.c("")+eventUrl);

		log.debug(android.support.print.R.c("")+sNewUrl);
		// The body is turned into bytes with EncodingUtils under a named charset and sent as a
		// POST, not as URL query parameters.
		mWebView.postUrl(sNewUrl, EncodingUtils.getBytes(postData, com.kakao.network.R.c("")));	
		
		
		// The second WebView gets the same settings and client but no focus chain.
		mCustomWebView  = (WebView) mView.findViewById(R.id.customWebView);
		mCustomWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		setWebView(mCustomWebView);

		String newUrl = SmailConst.getURL(mCustomStrDetailURL);
		log.error(android.support.print.R.c("")+newUrl);
		customPostData = "";
		// The body here comes from a field of the login info plus the device UUID, kept in
		// customPostData apart from postData.
		customPostData += com.kakao.network.R.c("")+getLoginInfo().optString(android.support.print.R.c(""));
		customPostData += com.kakao.network.R.c("")+SystemInfo.getUUID2(getContext());
		customPostData += android.support.print.R.c("");
		mCustomWebView.postUrl(newUrl, EncodingUtils.getBytes(customPostData, com.kakao.network.R.c("")));	
		

		return mView;
	}
	
	private String postData;
	private String customPostData;
		
	@Override
	public void onCreate(Bundle savedInstanceState){
		log.debug(android.support.print.R.c(""));
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onStart(){
		log.debug(com.kakao.network.R.c(""));
		super.onStart();
	}
	
	@Override
	public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState){
		log.debug(com.kakao.network.R.c(""));
		super.onInflate(activity, attrs, savedInstanceState);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		log.debug(com.kakao.network.R.c(""));
		super.onActivityCreated(savedInstanceState);
		// Only prints the URL the first WebView reports once the activity exists; it changes no
		// state.
		if(mWebView != null) System.out.println(android.support.print.R.c("") + mWebView.getUrl());
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState){
		log.debug(com.kakao.network.R.c(""));
		super.onViewCreated(view, savedInstanceState);
	}
	
	@Override
	public void onResume() {
		log.debug(android.support.print.R.c(""));
		super.onResume();
	}
	
	@Override
	public void onPause(){
		log.debug(com.kakao.network.R.c(""));
		super.onPause();
	}
	
	@Override
	public void onStop(){
		log.debug(com.kakao.network.R.c(""));
		super.onStop();
	}
	
	@Override
	public void onDestroyView(){
		log.debug(android.support.print.R.c(""));
		super.onDestroyView();
	}
	
	@Override
	public void onDestroy(){
		log.debug(android.support.print.R.c(""));
		// 베너 배너바 삭제
		if(mBannerbar != null) mBannerbar.onDestroy();
		super.onDestroy();
		((TotalMainActivity)mParent_Activity).clearBackPressListener();
		// Dropping the listener makes any later left-click or back-key callback a no-op.
		if(mListener != null) mListener = null;
	}
	
	@Override
	public void onDetach(){
		log.debug(android.support.print.R.c(""));
		super.onDetach();
	}

	@Override
	public void onAttach(Activity activity){
		log.debug(com.kakao.network.R.c(""));
		super.onAttach(activity);
		// Stored here because onCreateView and the WebViewClient callbacks depend on it, so attach
		// has to come first.
		mParent_Activity = (FragmentActivity) activity;
	}
	
	@Override
	public void onRightClick() {}

	@Override
	public void onLeftClick() {
		if(mListener != null) mListener.onResult(true);
	}
	
	/**
	 * 화면 너비 대비 웹뷰 너비의 비율(%)을 구하는 부분
	 * 
	 * @return int 
	 */
	private int getScale(){
		// The percentage is the WebView's width over the display width times 100, cut to an int; a
		// 540-pixel-wide view on a 1080-pixel display gives 0.5 × 100 = 50.
		WindowManager wm = (WindowManager) getContext().getSystemService(android.support.print.R.c(""));

		Display display = wm.getDefaultDisplay();
		int width = display.getWidth();

		int mWebView_Width = mWebView.getRight() - mWebView.getLeft();

		Double val = new Double(mWebView_Width)/new Double(width);

		Double dVal = Double.valueOf(val.doubleValue()) * new Double(100);
		return Integer.valueOf(dVal.intValue());
	}
	
	/**
	 * setWebView gives each WebView its own instance; page start and finish show and close the
	 * host's loading bar.
	 */
	private class CustomWebViewClient extends WebViewClient{
		/**
		 * 페이지 로딩이 시작 되었을 때
		 */
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			
			((BaseFragmentActivity)MsgBoxAcntDetailFragment.this.mParent_Activity).showLoadingBar();
		}
		
		/**
		 * 페이지 로딩이 끝났을 때
		 */
		@Override
		public void onPageFinished(WebView view, String url) {
			((BaseFragmentActivity)MsgBoxAcntDetailFragment.this.mParent_Activity).closeLoadingBar();
		}
		
		/**
		 * Closes the loading bar on a load error too, so it does not stay up when onPageFinished
		 * may not follow.
		 */
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			((BaseFragmentActivity)MsgBoxAcntDetailFragment.this.mParent_Activity).closeLoadingBar();
		}
		
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			super.onReceivedSslError(view, handler, error);

			// The load is cancelled, so the page with the certificate error is never shown; the
			// only button on the alert that follows exits the app.
			handler.cancel();
			
			// Any exception from showing the alert is swallowed so it cannot leave this WebView
			// callback.
			try {
				final String msg = zb.c("");
				alert.showCustomAlert(com.google.firebase.measurement.R.c(""), msg, "", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						((TotalMainActivity) getActivity()).exitApp();
					}
				}, "", null, false, false, false);
			} catch (Exception e) {}
		}
		
		/**
		 * Does nothing when token 1 is null or empty; otherwise a prefix is added when token 1
		 * contains neither of two markers, and the result becomes the data of an Intent started
		 * with an action string.
		 */
		private void moveWeb(String[] aStrEventUrl){
			if(aStrEventUrl[1] != null && aStrEventUrl[1].length()>0){
				Intent intcall = new Intent(com.google.firebase.measurement.R.c(""));
				if(aStrEventUrl[1].indexOf(zb.c("")) == -1 && aStrEventUrl[1].indexOf(com.google.firebase.measurement.R.c("")) == -1)
				{
					aStrEventUrl[1] = zb.c("") + aStrEventUrl[1];
				}
				intcall.setData(Uri.parse(aStrEventUrl[1]));
				startActivity(intcall);

			}
		}
		/**
		 * Needs at least four tokens: token 2, token 1 with a marker removed, and token 3 go into
		 * a DataSet. UtilMethod.isInstall returns the DataSet that is sent to requestSSOSynk. With
		 * fewer tokens the array access throws, and the caller's catch drops it.
		 */
		private void moveSSO(String[] aStrEventUrl){

			SmailSSOLinker linker = new SmailSSOLinker(MsgBoxAcntDetailFragment.this);
			DataSet dat = new DataSet();
			dat.setData(com.google.firebase.measurement.R.c(""), aStrEventUrl[2]);
			dat.setData(zb.c(""), aStrEventUrl[1].replace(com.google.firebase.measurement.R.c(""), ""));
			dat.setData(zb.c(""), aStrEventUrl[3]);

			dat = UtilMethod.isInstall(getContext(), dat);

			linker.requestSSOSynk(dat);
		}

		/**
		 * The same steps as moveSSO, written as one expression with no intermediate reassignment.
		 */
		private void moveSSOAssert(String[] aStrEventUrl){
			SmailSSOLinker linker = new SmailSSOLinker(MsgBoxAcntDetailFragment.this);
			DataSet dat = new DataSet();
			dat.setData(com.google.firebase.measurement.R.c(""), aStrEventUrl[2]);
			dat.setData(zb.c(""), aStrEventUrl[1].replace(com.google.firebase.measurement.R.c(""), ""));
			dat.setData(zb.c(""), aStrEventUrl[3]);
			linker.requestSSOSynk(UtilMethod.isInstall(getContext(),dat));
		}

		
		
		/**
		 * Same shape as moveSSO, but the keys and the marker come from the other string helper,
		 * and the final DataSet is logged before the request.
		 */
		private void moveSmart(String[] aStrEventUrl){
			SmailSSOLinker linker = new SmailSSOLinker(MsgBoxAcntDetailFragment.this);
			DataSet dat = new DataSet();
			dat.setData(zb.c(""), aStrEventUrl[2]);
			dat.setData(com.google.firebase.measurement.R.c(""), aStrEventUrl[1].replace(zb.c(""),""));
			dat.setData(com.google.firebase.measurement.R.c(""), aStrEventUrl[3]);
			
			dat = UtilMethod.isInstall(getContext(), dat);
			log.error(zb.c("")+dat);
			linker.requestSSOSynk(dat);
			
		}

		private void moveShared(String[] aStrEventUrl){
			String cmd;
			String str;
			try {
				
				// SP 회원번호 값에 따라 SP 회원가입 안내
				String spNumber = ((SmailApplication)getActivity().getApplication()).getSPInfo().optString(com.google.firebase.measurement.R.c(""));
				// When the shared platform member number is non-empty, the registration alert is
				// shown and nothing is opened.
				if(!"".equals(spNumber)){
					SPRegAlert();
					return;
				}
				
				// Token 1 is split again: its first piece is the command, and a second piece, if
				// present, is URL-decoded and wrapped into JSON text in str.
				StringTokenizer token = new StringTokenizer(aStrEventUrl[1], zb.c(""));
				int count = token.countTokens();
				String[] aStrEventUrl_tmp = new String[count];
				int i=0;
				while(token.hasMoreTokens()){
					aStrEventUrl_tmp[i++] = token.nextToken();
				}

				cmd = aStrEventUrl_tmp[0];
				str = "";
				if(count > 1)
					str = com.google.firebase.measurement.R.c("") + URLDecoder.decode(aStrEventUrl_tmp[1], zb.c("")) + com.google.firebase.measurement.R.c("");

			} catch (Exception e) {
				// 사용자 정보가 부족할 경우 sp회원가입 요청
				if(((SmailApplication)getActivity().getApplication()).getSPInfo() == null ||
						((SmailApplication)getActivity().getApplication()).getSPInfo().optString(zb.c(""), null) == null){
					// When the platform info or its field is missing, the user is sent to
					// registration; otherwise a fixed default command with no parameters is used.
					SPRegAlert();
					return;
				}
        
				cmd = com.google.firebase.measurement.R.c("");
				str = "";
			}

			JSONObject jsonObject = null;
			try{
				if(!str.equals(""))
					jsonObject = new JSONObject(str);
				else
					jsonObject = new JSONObject();
				// Whatever was parsed, one fixed key is set to an empty string before the object
				// is handed on.
				jsonObject.put(zb.c(""), "");
			}catch(JSONException e){
				// When str is not valid JSON, the command is switched between two fixed values and
				// an empty object with the same key is used instead.
				if(cmd.equals(com.google.firebase.measurement.R.c("")))
					cmd = zb.c("");
				else
					cmd = com.google.firebase.measurement.R.c("");
				try {
					jsonObject = new JSONObject();
					jsonObject.put(zb.c(""), "");
				} catch (Exception e1) {

				}
			}

			// One specific command opens the platform's main screen with a new SPResponder; any
			// other is passed to openContents with the platform's own responder.
			if(cmd.equals(com.google.firebase.measurement.R.c(""))){
				SHSharedPlatform.instance().openMainActivity(getContext(), new SPResponder(getContext()), jsonObject);
			}else{
				SHSharedPlatform.instance().openContents(getActivity(), SHSharedPlatform.instance().getResponder(), cmd, jsonObject);
			}
		}

		/**
		 * 전화연결 이동 
		 */
		private void moveCall(String[] aStrEventUrl){
			// Token 1 is split; only its first piece is shown in the confirm dialog, but the whole
			// token 1 is the number handed to UtilMethod.call.
			String[] str = aStrEventUrl[1].split(com.google.firebase.measurement.R.c(""));
			String num = aStrEventUrl[1];

			// The raw token is shown in a message alert first, before the confirm dialog below.
			alert.showAlertMsg(aStrEventUrl[1]);

			if(str[0] != null && str[0].length()>0){
				alert.showCustomAlert(zb.c(""), str[0], com.google.firebase.measurement.R.c(""), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						UtilMethod.call(mParent_Activity, num);
					}
				}, "", null, false, true, true);
			}
		}
		
		/**
		 * URL 이동 시 처리 부분
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			
			// Always returns true, so the WebView never loads a link itself; a page change happens
			// only through the branches below, such as the re-POST in the default case.
			log.error(zb.c("")+url);
			
			if(url != null){
				
				String startUrl = com.google.firebase.measurement.R.c("");
				
				// A URL that contains neither of the two markers is treated as an action link; a
				// URL that contains either one goes to the redirect branch.
				if(!url.contains(zb.c(""))
						&& !url.contains(com.google.firebase.measurement.R.c("").toLowerCase())){
					
					if(url.contains(startUrl) || url.contains(startUrl.toLowerCase())){
						
						try {
							// Takes the part after the prefix by its length, which assumes the
							// prefix sits at the very start; a 40-character URL with a
							// 10-character prefix leaves its last 30 characters.
							String go = url.substring(startUrl.length(), url.length());
							log.info(zb.c("")+go+com.google.firebase.measurement.R.c(""));
							StringTokenizer token = new StringTokenizer(go, zb.c(""));
							String[] aTmp = new String[token.countTokens()];
							int i=0;
							while(token.hasMoreTokens()){
								aTmp[i++] = token.nextToken();
							}
							// A first token that is not a number throws, and the empty catch drops
							// the link without loading anything.
							int index = Integer.valueOf(aTmp[0]);

							switch (index) {
							case 1:
								moveCall(aTmp);
								break;	
							case 2: 
								// Action 2 opens the browser unless token 1 equals one specific
								// string.
								if(!aTmp[1].equals(com.google.firebase.measurement.R.c(""))){
									moveWeb(aTmp);	
								}
								break;
							case 4:		
								moveSSO(aTmp);
								break;
							case 5: 
								moveSSOAssert(aTmp);
								break;	
							case 6: 
								moveSmart(aTmp);
								break;
							case 7: 
								moveShared(aTmp);
								break;
							default:
								// Action numbers other than 1, 2, 4, 5, 6 and 7 re-post the
								// original URL with postData in the same WebView.
								view.postUrl(url, EncodingUtils.getBytes(postData, zb.c("")));
								break;
							}
							
						}catch (Exception e) {}
					}
				} else {

					// In the redirect branch only index 1 is acted on: token 1 either opens a
					// browser or, once a marker is stripped, names a menu screen.
					String redirectTag = zb.c("");
					
					if(url.contains(redirectTag) || url.contains(redirectTag.toLowerCase())){
						
						log.error(com.google.firebase.measurement.R.c("")+url);
						
						// 실제 파싱되는 영역
						try {
							String str = url.substring(redirectTag.length(), url.length());
							StringTokenizer token = new StringTokenizer(str, zb.c(""));
							String[] aStrGoTab = new String[token.countTokens()];
							int i=0;
							while(token.hasMoreTokens()){
								aStrGoTab[i++] = token.nextToken();
							}						
							int index = Integer.valueOf(aStrGoTab[0]);
							log.error(com.google.firebase.measurement.R.c("")+index);
							switch (index) {
								case 1:
									if(aStrGoTab[1].contains(zb.c("")) || aStrGoTab[1].contains(com.google.firebase.measurement.R.c("")) ) {
										moveWeb(aStrGoTab);	
									} else if( aStrGoTab[1].contains(zb.c("")) || aStrGoTab[1].contains(com.google.firebase.measurement.R.c(""))){

										String go= aStrGoTab[1].replaceAll(zb.c(""), "");
										
										log.error(com.google.firebase.measurement.R.c("") + go);
										
										// If setMenuId returns null, the switch on the null enum
										// throws NullPointerException, which the catch below logs,
										// so an unknown menu id ends with no navigation.
										aResult = setMenuId(go);
										log.error(zb.c("")+aResult);
										
										switch(aResult){
										case A511 : 
											((TotalMainActivity)getActivity()).moveSecureSetting();
											break;
										case SET_MSG : 
										case A509 : 
											((TotalMainActivity)getActivity()).moveSetMsg();
											break;
										case ENV_PREV_SMAIL : 
											((TotalMainActivity)getActivity()).movePrevSmail();
											break;
										case ENV_RESET_PASSWD : 
											((TotalMainActivity)getActivity()).moveResetPasswd();
											break;
										case A512 : 
											((TotalMainActivity)getActivity()).moveAlaramSetting();
											break;
										case A514 : 
											((TotalMainActivity)getActivity()).moveEnvironmentSetting();
											break;
										case A519 : 
											((TotalMainActivity)getActivity()).moveCustomerCenter();
											break;
										case A529 : 
											((TotalMainActivity)getActivity()).moveBoard();
											break;
										case SET_STMT : 
										case A502 : 
											((TotalMainActivity)getActivity()).moveSetStmt();
											break;
										case A301 :
											((TotalMainActivity)getActivity()).setBox(1);
											break;
										case A401 : 
											((TotalMainActivity)getActivity()).setBox(2);
											break;
										case A545 : 
											((TotalMainActivity)getActivity()).moveMoreApp();
											break;
										default : break;
										}
									}
									break;
								
								default :
									break;
							}
							
						} catch (Exception e) {
							log.error(com.google.firebase.measurement.R.c("")+e);
						}
					
					} 
					
				}
			}
		
			return true;
		}
	}
	
	
	private class CustomWebChromeClient extends WebChromeClient{
	}
	
	
	/**
	 * 메뉴 ID에 해당하는 화면 구분값을 돌려주는 부분
	 * 
	 * @param menuId
	 */
	public  SmailConst.ClazzName setMenuId(String menuId){
		// Compares the id with a fixed set of strings in order and returns the screen of the first
		// match; it gives null when there is no match or when StringUtil.isNullEmpty reports the
		// id as null or empty.
		SmailConst.ClazzName result = null;
		
		if(!StringUtil.isNullEmpty(menuId)){
			if(menuId.equals("")){ result = SmailConst.ClazzName.A201; }
			else if(menuId.equals(android.support.print.R.c(""))){ result = SmailConst.ClazzName.A301; }
			else if(menuId.equals(com.kakao.network.R.c(""))){ result = SmailConst.ClazzName.A401; }
			else if(menuId.equals("")){ result = SmailConst.ClazzName.A502; }
			else if(menuId.equals("")){ result = SmailConst.ClazzName.A509; }
			else if(menuId.equals(android.support.print.R.c(""))){ result = SmailConst.ClazzName.A511; }
			else if(menuId.equals(com.kakao.network.R.c(""))){ result = SmailConst.ClazzName.A512; }
			else if(menuId.equals("")){ result = SmailConst.ClazzName.A514; }
			else if(menuId.equals(android.support.print.R.c(""))){ result = SmailConst.ClazzName.A519; }
			else if(menuId.equals(com.kakao.network.R.c(""))){ result = SmailConst.ClazzName.A529; }
			else if(menuId.equals(android.support.print.R.c(""))){ result = SmailConst.ClazzName.A545; }
		}
		
		return result;
	}

	/**
	 * 서버 요청 후 응답 시 작업을 정의
	 * 
	 * @param event
	 */
	@Override
	public void onCompleteDataService(RequestEvent event) {
		
		// The parsed data and tag are read but their results are not kept, and a
		// NullPointerException from any of the three calls is swallowed.
		try{
			event.getPaseData();		
			
			super.onCompleteDataService(event);

			event.getTag();
			
		}catch(NullPointerException e){
		}
		
	}
	
	@Override
	public void onFailDataService(RequestEvent event) {
		super.onFailDataService(event);
	}

	
	/**
	 * Takes any number of WebViews. Each one gets JavaScript, a default text encoding, a new
	 * client pair and its own bridge object, and on API 21 and above mixed content runs in
	 * compatibility mode.
	 */
	private void setWebView(WebView... views){
		for (WebView webView : views) {
			webView.getSettings().setDefaultTextEncodingName(android.support.print.R.c(""));
			webView.getSettings().setJavaScriptEnabled(true);
			
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
				webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			}
			webView.setWebViewClient(new CustomWebViewClient());
			webView.setWebChromeClient(new CustomWebChromeClient());
			
			SmailJavaScriptExtention smailJavaScriptExtention = new SmailJavaScriptExtention();
			
			
			// Page scripts can call the @JavascriptInterface methods of this object under the
			// given name.
			webView.addJavascriptInterface(smailJavaScriptExtention,com.kakao.network.R.c(""));
			
		}
		
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// Reacts only when the registration flow started from SPRegAlert returns result code 5,
		// and forwards its DataSet extra to RegSPSuccessActivity.
		if(requestCode == REQUEST_SHAREDPLATFORM_JOIN && resultCode == 5){
			Intent intent = new Intent();
			intent.setClass(getContext(), RegSPSuccessActivity.class);
			intent.putExtra("", (DataSet)data.getSerializableExtra(""));
			startActivity(intent);
		}
	}
	
	/**
	 * The confirm button starts AuthSelActivity with the int extra 4 for a result under
	 * REQUEST_SHAREDPLATFORM_JOIN; the other button just closes the dialog.
	 */
	public void SPRegAlert(){
		alert.showCustomAlert(com.kakao.network.R.c(""), getString(R.string.salimi_no_reg_sharedplatform),"", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(getContext(),AuthSelActivity.class);
                intent.putExtra("", 4);
			   	startActivityForResult(intent , REQUEST_SHAREDPLATFORM_JOIN);
			}
		},"",new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		},false,false,true);
	}
	
	/**
	 * Adds the fragment on top of smail_pushtab_fragment_sub without removing the current one,
	 * with fade animations, and records it on the back stack so Back pops it again.
	 */
	public void replaceFragment(Fragment fragment){
		FragmentTransaction ft = mManager_fragment.beginTransaction();
		
		ft.setCustomAnimations(android.R.anim.fade_in, 0	, 0, android.R.anim.fade_out);
		ft.add(R.id.smail_pushtab_fragment_sub, fragment);
		ft.addToBackStack(null);                               // push일 경우 history계속 가지고 있음
		ft.commit(); 
	}
	
	public void removeFragment(){
		
		FragmentTransaction ft = mManager_fragment.beginTransaction();
		
		log.error(android.support.print.R.c("") +mManager_fragment.getBackStackEntryCount());
		
		if(mManager_fragment.getBackStackEntryCount() > 0){		
			int cnt = 0;
			
			// The count is read again after every pop, so 1 entry pops 1 and 2 entries pop 2, but
			// 3 entries pop only 2: the count has fallen to 1 by the time cnt reaches 2.
			while(cnt<= mManager_fragment.getBackStackEntryCount()){
				cnt++;
				mManager_fragment.popBackStackImmediate();
			}
		}
		
		// The transaction opened above has no operations added, so this commit changes nothing by
		// itself.
		ft.commit(); 
	}
	
	/**
	 * Bridge object that setWebView exposes to page scripts; its two test methods only show toasts
	 * built from their arguments.
	 */
	private class SmailJavaScriptExtention{
		
		public SmailJavaScriptExtention() {

        }

		@JavascriptInterface
		public void test(){
			Toast toast = Toast.makeText(getContext(), android.support.swiperefreshlayout.R.c(""),Toast.LENGTH_SHORT);
			toast.show();
		}
		
		@JavascriptInterface
        public void testParams(String params, int p2, int p3){
		    Toast toast = Toast.makeText(getContext(), com.google.android.gms.ads_identifier.R.c("")+params+android.support.swiperefreshlayout.R.c("")+p2+com.google.android.gms.ads_identifier.R.c("")+p3,Toast.LENGTH_SHORT);
            toast.show();
        }
		
		@JavascriptInterface
        public Object getUserInfo(){
		    // The result is null when building the object throws, so the page should expect either
		    // a JSON object with the UUID and the e.c_2().C_2() value or null.
		    JSONObject result = null;
		    JSONObject userInfo = null;
		    try{
		        userInfo = new JSONObject();
		        userInfo.put(android.support.swiperefreshlayout.R.c(""), SystemInfo.getUUID2(getContext()));
	            userInfo.put(com.google.android.gms.ads_identifier.R.c(""), e.c_2().C_2());
	            userInfo.put(android.support.swiperefreshlayout.R.c(""), com.google.android.gms.ads_identifier.R.c(""));
		    }catch(Exception ex){
		        userInfo = null;
		    }finally{
		        result = userInfo;
		    }
		    return result;
        }
	}	
	
	
}
