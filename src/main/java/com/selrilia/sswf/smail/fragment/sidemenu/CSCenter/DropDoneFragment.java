/*
 * Shows the customer name passed to the constructor, sets up a title bar with its right action
 * turned off, and disables the host TotalMainActivity's toggle button and back press. The confirm
 * button opens a one-button popup whose listener ends the app through TotalMainActivity.exitApp.
 * onAttach must run first, because onCreateView and onActivityCreated both cast the stored
 * activity to TotalMainActivity. The other lifecycle overrides just log and call through.
 */
package com.selrilia.sswf.smail.fragment.sidemenu.CSCenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.R;
import com.selrilia.sswf.smail.Util.LibPopup;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;

@SuppressLint("ValidFragment")
public class DropDoneFragment extends SmailBaseFragment implements View.OnClickListener {

	private FragmentActivity mParent_Activity = null;
	private View mView = null;

	private Topbar mTitleBar = null;
	/**
	 * Set only by the constructor and written into TextView_CustomerName when the view is built.
	 */
	private String mUserName = null;


	public void onAttach (Activity activity) {
		log.debug(R.c(""));
		super.onAttach(activity);

		mParent_Activity = (FragmentActivity) activity;
	}

	/* Inflating View */
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Returns no view while the host still needs a permission check; in that case the toggle
		// button is not disabled either.
		if(((SmailBaseFragmentActivity)getActivity()).getIsNeedRequestPermissionCheck()){
			return null;
		}

		mView = inflater.inflate(com.selrilia.smartcaremgr.R.layout.fragment_drop_done, null);

		// The root listener catches taps on empty space; onClick falls to default for them and
		// does nothing.
		mView.setOnClickListener(this);

		UtilMethod.setText((TextView)mView.findViewById(com.selrilia.smartcaremgr.R.id.TextView_CustomerName), mUserName);

		mTitleBar = new Topbar(mView);
		mTitleBar.setInitOneShotRight(mParent_Activity, getString(com.selrilia.smartcaremgr.R.string.cancelservice));
		mTitleBar.setRightAction(false);

		((TotalMainActivity)mParent_Activity).setUnableToggleButton();

		mView.findViewById(com.selrilia.smartcaremgr.R.id.Lienar_Confirm_Button).setOnClickListener(this);

		return mView;
	}

	/**
	 * The name is held in mUserName until onCreateView uses it; nothing else sets it.
	 */
	public DropDoneFragment(String userName){
		mUserName = userName;
	}

	
	public void onInflate(Activity activity, AttributeSet attrs,	Bundle savedInstanceState) {
		log.debug(R.c(""));
		super.onInflate(activity, attrs, savedInstanceState);
	}
	
	/* When other Activity is working in foreground */
	public void onPause() {
		log.debug(R.c(""));
		super.onPause();
	}
	
	/* Fragment is no longer visible */
	public void onStop() {
		log.debug(R.c(""));
		super.onStop();
	}

	public void onViewCreated (View view, Bundle savedInstanceState) {
		log.debug(R.c(""));
		super.onViewCreated(view, savedInstanceState);
	}
	
	public void onDetach() {
		log.debug(R.c(""));
		super.onDetach();
	}

	public void onDestroy() {
		log.debug(R.c(""));
		super.onDestroy();
	}

	public void onDestroyView() {
		log.debug(R.c(""));
		super.onDestroyView();
	}

	public void onSaveInstanceState(Bundle outState) {
		log.debug(R.c(""));
		super.onSaveInstanceState(outState);
	}

	public void onResume() {
		log.debug(R.c(""));
		super.onResume();
	}

	public void onStart() {
		log.debug(R.c(""));
		super.onStart();
	}

	/**
	 * Back-press blocking is switched on in the host here. This relies on onAttach having stored a
	 * TotalMainActivity.
	 */
	public void onActivityCreated (Bundle savedInstanceState) {
		log.debug(R.c(""));
		super.onActivityCreated(savedInstanceState);

		((TotalMainActivity)mParent_Activity).setBlockBackPress(true);
	}
	
	public void onCreate(Bundle savedInstanceState) {
		log.debug(R.c(""));
		super.onCreate(savedInstanceState);
	}

	public void onClick(final View view) {
		switch (view.getId()) {
			case com.selrilia.smartcaremgr.R.id.Lienar_Confirm_Button:
				// getActivity() is read when the popup button is pressed, not when the popup is
				// built. The listener closes the whole app rather than removing this fragment.
				LibPopup.getInstance().CreateConfirm(getContext(), getString(com.selrilia.smartcaremgr.R.string.popup_title_info), getString(com.selrilia.smartcaremgr.R.string.popup_contents_app_exit), new LibPopup.IPopupOneButtonListener(){
					@Override
					public void onClick() {
						((TotalMainActivity)getActivity()).exitApp();
					}
				});

				break;
			default:
				break;
		}
	}
}
