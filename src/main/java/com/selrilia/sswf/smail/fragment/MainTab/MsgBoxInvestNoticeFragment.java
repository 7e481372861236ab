/*
 * Shows an investment caution notice inside TotalMainActivity and closes it through the activity's
 * back handling. onAttach stores the host, and init wires the top bar close button and the OK
 * button to the activity's onBackPressed. init also registers a back-press listener that passes
 * false to the result listener when one is set. onDestroy removes that back-press listener and
 * drops the result listener. The remaining lifecycle overrides only log and defer to the
 * superclass.
 */
package com.selrilia.sswf.smail.fragment.MainTab;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.package_.g;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.smail.Util.Listener.OnFragmentResultListener;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;
import com.selrilia.sswf.smail.openapi.LifePushRecv;

public class MsgBoxInvestNoticeFragment extends SmailBaseFragment implements Topbar.OnTopClickListener, View.OnClickListener {

	private View mView;
	private Topbar mTitleBar = null;
	private Button mNoticeOkBtn = null;
	private ImageButton mCloseBtn = null;

	/**
	 * Set in onAttach and cast to TotalMainActivity wherever it is used, so the host must be that
	 * activity.
	 */
	private FragmentActivity mParent_Activity;
	private FragmentManager mManager_fragment;

	private OnFragmentResultListener mListener;
	
	/***
	 * 초기화
	 */
    private void init() {
    	// Requires mView to be inflated and mParent_Activity to be set; onAttach runs before
    	// onCreateView, which calls this right after inflating.
    	mTitleBar =  new Topbar(mView);
    	mTitleBar.setTitle(R.string.salimi_allmenu_set_msgbox_invest_caution_title);
    	mTitleBar.setLeftAction(false);
    	mTitleBar.setRightAction(true);
    	// An anonymous listener is registered here rather than this fragment; its right click does
    	// the same as the fragment's own onRightClick.
    	mTitleBar.setOnTopClickListener(new Topbar.OnTopClickListener() {
			
			@Override
			public void onRightClick() {
				((TotalMainActivity)mParent_Activity).onBackPressed();
			}
			
			@Override
			public void onLeftClick() {
				
			}
		});
    	
    	// The top bar's right button comes from the inflated layout, and its icon is swapped for
    	// the close image.
    	mCloseBtn = (ImageButton)mView.findViewById(R.id.btn_topbar_right);
    	mCloseBtn.setImageResource(R.drawable.btn_close);
    	
    	((TotalMainActivity)mParent_Activity).setBackPressListener(new TotalMainActivity.onBackPressListener() {
			
			@Override
			public void onBackPress() {
				if(mListener != null){
					mListener.onResult(false);
				}
			}
		});
    	
    	mNoticeOkBtn = (Button)mView.findViewById(R.id.salimi_invest_notice_btn);
    	mNoticeOkBtn.setOnClickListener(this);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState) {

		// 권한 확인이 필요한 경우 화면을 만들지 않음
		if(((SmailBaseFragmentActivity)getActivity()).getIsNeedRequestPermissionCheck()) return null;

		mView = inflater.inflate(R.layout.salimi_msgbox_notice_fragment, null);
		init();

		return mView;
	}
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		log.debug(LifePushRecv.c(""));
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onStart() {
		log.debug(LifePushRecv.c(""));
		super.onStart();
	}

	@Override
	public void onResume() {
		log.debug(LifePushRecv.c(""));
		super.onResume();
	}

	@Override
	public void onAttach(Activity activity) {
		log.debug(LifePushRecv.c(""));
		super.onAttach(activity);
		mParent_Activity = (FragmentActivity) activity;
	}

	@Override
	public void onClick(View v) {
		// Only the OK button is handled; it closes the notice the same way a back press does.
		switch (v.getId()) {
		case R.id.salimi_invest_notice_btn:
			((TotalMainActivity)mParent_Activity).onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	public void onRightClick() {
		((TotalMainActivity)mParent_Activity).onBackPressed();
	}

	@Override
	public void onLeftClick() {
	}


	@Override
	public void onPause() {
		log.debug(g.C(""));
		super.onPause();
	}


	@Override
	public void onStop() {
		log.debug(g.C(""));
		super.onStop();
	}


	@Override
	public void onDestroyView() {
		log.debug(g.C(""));
		super.onDestroyView();
	}


	@Override
	public void onDestroy() {
		log.debug(LifePushRecv.c(""));
		super.onDestroy();
		((TotalMainActivity)mParent_Activity).clearBackPressListener();

		if(mListener != null){
			mListener = null;
		}

	}


	@Override
	public void onDetach() {
		log.debug(LifePushRecv.c(""));
		super.onDetach();
	}


	@Override
	public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
		log.debug(g.C(""));
		super.onInflate(activity, attrs, savedInstanceState);


	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		log.debug(g.C(""));
		super.onViewCreated(view, savedInstanceState);
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		log.debug(g.C(""));
		super.onActivityCreated(savedInstanceState);
	}


}
