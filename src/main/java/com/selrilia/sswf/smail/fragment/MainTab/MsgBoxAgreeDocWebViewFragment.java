/*
 * Shows a terms-agreement document in a WebView inside TotalMainActivity, with a title for either
 * the INVEST or the LIFE case. The URL and the title selector come in through the two-argument
 * constructor. onCreateView builds the top bar, wires the confirm button and loads the URL with
 * JavaScript enabled. onAttach stores the host activity. Both the top bar's right button and the
 * confirm button call the host's onBackPressed to leave, and onDestroy clears the host's
 * back-press listener. The remaining lifecycle overrides only log and delegate to the superclass.
 */
package com.selrilia.sswf.smail.fragment.MainTab;

import android.app.Activity;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.smail.Util.StateManager;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.telsarix.AntiVirusManager;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;

/** 
 * @breif 메시지함 약관동의 상세 전문조회 화면
 */
public class MsgBoxAgreeDocWebViewFragment extends SmailBaseFragment implements View.OnClickListener {
	private View mView;
	
	/**
	 * Title selectors passed as dividetitle. Any value other than INVEST, including LIFE and the
	 * default 0, gets the life marketing title.
	 */
	static public int INVEST = 1;
	static public int LIFE = 2;

	// 타이틀 구분 (펀드, 라이프)
	private int mDivideTitle = 0;
	
	//WebView-----------------------------------------
	private WebView mWebView = null;
	//웹 헤더부분-----------------------------------------
	private Topbar mTitleBar = null;
	private String mStrUrl = "";
	
	// 약관 동의확인 버튼
	private Button mAgreeConfirmBtn = null;
	
	private ImageButton		mCloseBtn = null;
	
	/**
	 * Set in onAttach. The click handlers and onDestroy cast it to TotalMainActivity, so those
	 * casts require that host.
	 */
	private FragmentActivity		mParent_Activity;
	private FragmentManager 		mManager_fragment;
		
	/**
	 * The no-argument constructor leaves mStrUrl empty and mDivideTitle at 0, so loadUrl gets an
	 * empty string and the life title is shown.
	 */
	public MsgBoxAgreeDocWebViewFragment(){} //생성자
	
	public MsgBoxAgreeDocWebViewFragment( String strUrl , int dividetitle ) {
		mStrUrl = strUrl;
		mDivideTitle = dividetitle;
	}

	
	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {

		//권한체크가 필요한 경우 화면을 만들지 않음
		if(( (SmailBaseFragmentActivity) getActivity() ).getIsNeedRequestPermissionCheck()) return null;
		
		// layout 생성하고 view 얻기
		mView = inflater.inflate( R.layout.salimi_msgbox_invest_agree_fragment, null );

		// Topbar객체 생성
		mTitleBar = new Topbar( mView );
		// The left action is off and the right action is on; the right button is turned into a
		// close icon a few lines below.
		mTitleBar.setLeftAction(false);
		mTitleBar.setRightAction(true);
		// 펀드와 라이프 구별해서 타이틀 보여주기
		if( mDivideTitle == INVEST ) {
			mTitleBar.setTitle(R.string.salimi_allmenu_set_msgbox_invest_agree_title);
		} else {
			mTitleBar.setTitle(R.string.salimi_allmenu_set_msgbox_life_tit_marketing_agree);
		}
		// 상단터치 리스너
		mTitleBar.setOnTopClickListener( new Topbar.OnTopClickListener() {

			@Override
			public void onLeftClick()
			{
			}

			@Override
			public void onRightClick()
			{
				((TotalMainActivity) mParent_Activity).onBackPressed();
			}

		});
		
		// Reuses the top bar's right button view and gives it the close icon.
		mCloseBtn = (ImageButton)mView.findViewById(R.id.btn_topbar_right);
		mCloseBtn.setImageResource(R.drawable.btn_close);
		
		// 확인버튼
		mAgreeConfirmBtn = (Button) mView.findViewById(R.id.salimi_invest_agree_btn);  
		mAgreeConfirmBtn.setOnClickListener(this);
		
		mWebView = (WebView)mView.findViewById(R.id.WebView);
		// 0 is View.SCROLLBARS_INSIDE_OVERLAY.
		mWebView.setScrollBarStyle(0);
		mWebView.setFocusable(true);
		mWebView.setFocusableInTouchMode(true);
		/******************************************************/
		/** 상단 오른쪽 버튼에서 웹뷰로, 웹뷰에서 상단 왼쪽 버튼으로 포커스 연결 */
		/******************************************************/
		mView.findViewById(R.id.btn_topbar_right).setNextFocusDownId(R.id.WebView);
		// Together with the line above, this forms a down-focus chain of right button, then
		// WebView, then left button for key or D-pad navigation.
		mWebView.setNextFocusDownId(R.id.btn_topbar_left);
		
		mWebView.getSettings().setDefaultTextEncodingName("");
		mWebView.getSettings().setJavaScriptEnabled(true);

	    // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
	    // an external browser.
	    mWebView.setWebViewClient(new WebViewClient());
		
		// Loading starts before the view is attached to the activity; onActivityCreated later
		// prints getUrl() as a check.
		mWebView.loadUrl(mStrUrl);
		
		return mView;
	}

	@Override
	public void onClick(View v) {
		// Confirming only leaves through the host's back handling; this handler sends nothing
		// about the agreement.
		if( v.getId() == R.id.salimi_invest_agree_btn){
			((TotalMainActivity) mParent_Activity).onBackPressed();
		}
	}
	
	// -------------------------------------------------------------------
	//		Fragment 생명주기
	// -------------------------------------------------------------------
	
	@Override
	public void onInflate(Activity activity, AttributeSet attrs,
			Bundle savedInstanceState) {
		log.debug(AntiVirusManager.decodeAntiVirusManagerText(""));
		super.onInflate(activity, attrs, savedInstanceState);

	}
	
    // The onAttach() callback is called when the fragment has been associated with the activity
	@Override
	public void onAttach(Activity activity) {
		log.debug(AntiVirusManager.decodeAntiVirusManagerText(""));
		super.onAttach(activity);
		// onAttach runs before onCreateView, so the host reference is set by the time the click
		// handlers can fire.
		mParent_Activity = (FragmentActivity)activity;

    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		log.debug(StateManager.decodeStateManagerText(""));
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		log.debug(StateManager.decodeStateManagerText(""));
		super.onViewCreated(view, savedInstanceState);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		log.debug(StateManager.decodeStateManagerText(""));
		super.onActivityCreated(savedInstanceState);
		
		//WebView URL Check
		if(mWebView != null) System.out.println(AntiVirusManager.decodeAntiVirusManagerText("")+mWebView.getUrl());
	}

	@Override
	public void onStart() {
		log.debug(AntiVirusManager.decodeAntiVirusManagerText(""));
		super.onStart();
	}

	@Override
	public void onResume() {
		log.debug(StateManager.decodeStateManagerText(""));
		super.onResume();
	}
	
	@Override
	public void onPause() {
		log.debug(StateManager.decodeStateManagerText(""));
		super.onPause();
	}
	
	@Override
	public void onStop() {
		log.debug(StateManager.decodeStateManagerText(""));
		super.onStop();
	}
	
	@Override
	public void onDestroy() {
		log.debug(AntiVirusManager.decodeAntiVirusManagerText(""));
		super.onDestroy();
		((TotalMainActivity) mParent_Activity).clearBackPressListener();
	}
	
	@Override
	public void onDetach() {
		log.debug(StateManager.decodeStateManagerText(""));
		super.onDetach();
	}

	@Override
	public void onDestroyView() {
		log.debug(AntiVirusManager.decodeAntiVirusManagerText(""));
		super.onDestroyView();
	}

	/**
	 * Adds, rather than replaces, the given fragment into smail_pushtab_fragment_sub and records a
	 * back-stack entry, so a back press pops it and returns here.
	 */
	public void replaceFragment( Fragment _replaceFragment ) {
		FragmentTransaction ft = mManager_fragment.beginTransaction();
		// The arguments are enter, exit, pop-enter and pop-exit: fade in on enter, fade out on
		// pop-exit, and no animation for the other two.
		ft.setCustomAnimations(android.R.anim.fade_in, 0, 0, android.R.anim.fade_out);
		ft.add( R.id.smail_pushtab_fragment_sub, _replaceFragment ); // interchange target
		
		ft.addToBackStack( null );	// enter your option whether maintain your navigate history

		ft.commit();
	}
	
}
