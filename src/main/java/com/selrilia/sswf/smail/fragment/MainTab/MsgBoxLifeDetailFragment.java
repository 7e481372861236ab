/*
 * Shows a single message-box message as HTML in a WebView inside TotalMainActivity. onCreateView
 * builds the view and registers a back-press listener on the host. It then asks LifeOpenAPI to
 * read the message identified by the string passed to the constructor.
 * onTransactionFinishedOnUiThread pulls the HTML out of the parsed response, loads it into the
 * WebView and reports that string through mResultListener. mListener receives false on a host back
 * press and true from onLeftClick; onDestroy clears the host listener and drops mListener.
 * Failures show the API's error alert, and cancellations are ignored.
 */
package com.selrilia.sswf.smail.fragment.MainTab;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.smail.Util.CheckLogic;
import com.selrilia.sswf.smail.Util.Listener.OnFragmentResultListener;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;
import com.selrilia.sswf.smail.openapi.LifeOpenAPI;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONObject;

/**
 * @breif 메시지함 라이프 상세조회 화면
 */
public class MsgBoxLifeDetailFragment extends SmailBaseFragment implements Topbar.OnTopClickListener, CXTransaction.ResultOnUiThreadListener {

	private View mView;

	//WebView-----------------------------------------
	private WebView mWebView = null;
	//웹 헤더부분-----------------------------------------
	private Topbar mTitleBar = null;
	/**
	 * Used both as the value in the read request body and as the value reported to mResultListener
	 * after a successful load.
	 */
	private String mStrDetailURL = "";

	// API Support
	private LifeOpenAPI 		mOpenApi = null;

	private FragmentActivity		mParent_Activity;
	private FragmentManager 		mManager_fragment;

	//Param data
	private String postData;

	/**
	 * Receives a leave signal: false from the host back press and true from onLeftClick. It is set
	 * to null in onDestroy.
	 */
	private OnFragmentResultListener mListener;

	/**
	 * Receives mStrDetailURL once the message has loaded. It is called without a null check, so it
	 * must be non-null whenever a transaction finishes.
	 */
	private OnFragmentResultListener mResultListener;

	/**
	 * The no-argument constructor leaves the identifier empty and both listeners null.
	 */
	public MsgBoxLifeDetailFragment(){} //생성자

	public MsgBoxLifeDetailFragment( String strDetailURL, final OnFragmentResultListener listener, OnFragmentResultListener resultListener) {
		mStrDetailURL = strDetailURL;
		mListener = listener;
		mResultListener = resultListener;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


		//권한체크가 필요한 경우 화면을 만들지 않음
		if(( (SmailBaseFragmentActivity) getActivity() ).getIsNeedRequestPermissionCheck()) return null;

		// layout 생성하고 view 얻기
		mView = inflater.inflate( R.layout.smail_msg_detail_fragment, null );

		// Topbar객체 생성
		mTitleBar = new Topbar( mView );
		mTitleBar.setTitle(R.string.tong_label_message);
		// mParent_Activity was already set in onAttach, which runs before onCreateView.
		mTitleBar.setInitOneShotBoth( mParent_Activity, getActivity().getResources().getString(R.string.tong_label_message) );

		// 액티비티에서 오버라이드 버튼이벤트 받으면 처리함
		((TotalMainActivity) mParent_Activity).setBackPressListener(new TotalMainActivity.onBackPressListener() {

			@Override
			public void onBackPress() {
				if(mListener != null) {
					mListener.onResult(false);
				}
			}
		});

		mWebView = (WebView)mView.findViewById(R.id.WebView);
		mWebView.setScrollBarStyle(0);
		mWebView.setFocusable(true);
		mWebView.setFocusableInTouchMode(true);
		/******************************************************/
		/** 상단 오른쪽 버튼에서 웹뷰로, 웹뷰에서 상단 왼쪽 버튼으로 포커스 연결 */
		/******************************************************/
		mView.findViewById(R.id.btn_topbar_right).setNextFocusDownId(R.id.WebView);
		mWebView.setNextFocusDownId(R.id.btn_topbar_left);

		mWebView.getSettings().setDefaultTextEncodingName("");
		mWebView.getSettings().setJavaScriptEnabled(true);

		// setMixedContentMode exists only from API 21, so older devices skip it. Compatibility
		// mode lets a secure page load some non-secure content.
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		// API Support 초기화
		mOpenApi = new LifeOpenAPI(UtilMethod.decodeUtilMethodText(""), this);

		//Init Parameter
		JSONObject oDataBody = new JSONObject();

		try {

			// The constructor's string becomes the single field of the request body. Any exception
			// while building or sending the body is ignored, and the WebView then stays empty.
			oDataBody.put( CheckLogic.decodeCheckLogicText( "" ), mStrDetailURL );

			mOpenApi.requestMsgOneRead( oDataBody );

		} catch(Exception e) {
		}

		return mView;
	}

	private class CustomWebChromeClient extends WebChromeClient {
	}

	// -------------------------------------------------------------------
	//		Fragment 생명주기
	// -------------------------------------------------------------------

	@Override
	public void onInflate(Activity activity, AttributeSet attrs,
						  Bundle savedInstanceState) {
		log.debug(UtilMethod.decodeUtilMethodText(""));
		super.onInflate(activity, attrs, savedInstanceState);

	}

	// The onAttach() callback is called when the fragment has been associated with the activity
	@Override
	public void onAttach(Activity activity) {
		log.debug(CheckLogic.decodeCheckLogicText(""));
		super.onAttach(activity);
		// Needed before onCreateView, which uses it for the top bar and for registering the
		// back-press listener.
		mParent_Activity = (FragmentActivity)activity;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		log.debug(UtilMethod.decodeUtilMethodText(""));
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		log.debug(CheckLogic.decodeCheckLogicText(""));
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		log.debug(CheckLogic.decodeCheckLogicText(""));
		super.onActivityCreated(savedInstanceState);

		//WebView URL Check
		if(mWebView != null) System.out.println(UtilMethod.decodeUtilMethodText("")+mWebView.getUrl());
	}

	@Override
	public void onStart() {
		log.debug(CheckLogic.decodeCheckLogicText(""));
		super.onStart();
	}

	@Override
	public void onResume() {
		log.debug(UtilMethod.decodeUtilMethodText(""));
		super.onResume();
	}

	@Override
	public void onPause() {
		log.debug(UtilMethod.decodeUtilMethodText(""));
		super.onPause();
	}

	@Override
	public void onStop() {
		log.debug(UtilMethod.decodeUtilMethodText(""));
		super.onStop();
	}

	@Override
	public void onDestroy() {
		log.debug(CheckLogic.decodeCheckLogicText(""));
		super.onDestroy();
		((TotalMainActivity) mParent_Activity).clearBackPressListener();

		// Dropping the reference means the back-press callback's null check stops it from
		// reporting after destruction.
		if(mListener != null) {
			mListener = null;
		}
	}

	@Override
	public void onDetach() {
		log.debug(CheckLogic.decodeCheckLogicText(""));
		super.onDetach();
	}

	@Override
	public void onDestroyView() {
		log.debug(CheckLogic.decodeCheckLogicText(""));
		super.onDestroyView();
	}



	@Override
	public void onTransactionCanceledOnUiThread(CXTransaction arg0) {
	}

	@Override
	public void onTransactionFailedOnUiThread(CXTransaction arg0, CXTransactionException expt) {
		// Only an alert is shown. mResultListener is not called, so mStrDetailURL is not reported
		// on failure.
		mOpenApi.showErrorAlert(getActivity(), arg0, expt);
	}

	@Override
	public void onTransactionFinishedOnUiThread(CXTransaction arg0) {
		// Walks the parsed response through two nested findData lookups down to a string field,
		// then trims surrounding whitespace before loading it.
		String sHTML = mOpenApi.getParsingData( arg0 ).findData( "" ).findData( UtilMethod.decodeUtilMethodText( "" ) ).findString( CheckLogic.decodeCheckLogicText( "" ) ).trim();
		log.error( UtilMethod.decodeUtilMethodText( "" ) + sHTML );
		// The HTML is loaded with no base URL and no history URL. The MIME type comes from
		// CheckLogic, and the encoding is fixed to UTF-8.
		mWebView.loadDataWithBaseURL(null, sHTML, CheckLogic.decodeCheckLogicText( "" ), "UTF-8", null);

		// 열람한 메시지의 전문조회 URL을 전달
		mResultListener.onResult(mStrDetailURL);
	}

	@Override
	public void onLeftClick() {
		if(mListener != null) {
			// Passing true tells this exit apart from the host back press, which reports false.
			mListener.onResult(true);
		}
	}

	@Override
	public void onRightClick() {
	}

}
