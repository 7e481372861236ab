/*
 * Shows a call-center screen with four tappable rows. Tapping a row cuts a phone number out of
 * that row's label text, shows it in an alert, and dials it through UtilMethod.call when the
 * alert's listener fires. onAttach stores the host activity, onCreateView inflates the layout and
 * routes each row and the root to onClick, and callCallCenter reads the number that onClick last
 * wrote. The two public number fields are the only state passed from the click to the dial step,
 * so each tap overwrites the previous row's value. Apart from onResume's focus handling, the
 * remaining lifecycle overrides just log and call through to the superclass.
 */
package com.selrilia.sswf.smail.fragment.sidemenu.CSCenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;

public class CallCenterFragment extends SmailBaseFragment implements View.OnClickListener{

	private FragmentActivity mParent_Activity	= null;
	private View 	   		 mView			= null;
	
	/**
	 * STR_CALL_NUMBER with every match of a pattern removed; set in onClick and read later by
	 * callCallCenter, so it always holds the row tapped last.
	 */
	public String URI_CALL_NUMBER = "";
	/**
	 * Number as shown in the alert, assembled from two slices of the tapped row's label.
	 */
	public String STR_CALL_NUMBER = "";

	public void onClick(final View v) {
		switch (v.getId()) {

			case R.id.smail_ars_bank: // 은행
				TextView bank_label = (TextView)mView.findViewById(R.id.callcenter_label_bank);
				
				// Takes label characters 5 to 8, then everything from index 10 up to but not
				// including the last character, joined by a string from R.c. For a 20-character
				// label that is indices 5–8 plus 10–18. A label shorter than 11 characters throws
				// StringIndexOutOfBoundsException here.
				STR_CALL_NUMBER = new StringBuilder() .insert( 0, bank_label.getText().toString().substring(5, 9)) 
													  .append(android.support.asynclayoutinflater.R.c(""))
													  .append(bank_label.getText().toString().substring(10, bank_label.getText().length() - 1))
													  .toString();
				
				// replaceAll treats the R.c result as a regular expression and deletes every
				// match, giving the value later handed to UtilMethod.call.
				URI_CALL_NUMBER = STR_CALL_NUMBER.replaceAll(com.selrilia.shared_platform.R.c(""), "");
				
				// The alert shows the composed number. Its listener defers dialing to
				// callCallCenter, which reads URI_CALL_NUMBER at the moment the button is pressed.
				alert.showCustomAlert(android.support.asynclayoutinflater.R.c(""), 
									  STR_CALL_NUMBER, 
									  com.selrilia.shared_platform.R.c("") ,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												callCallCenter();
											}
									}, "", null, false, true, true);

				break;
			case R.id.smail_ars_card: // 카드
				TextView card_label = (TextView)mView.findViewById(R.id.callcenter_label_card);

				// Same slicing as the bank row: characters 5–8, then index 10 up to one before the
				// end.
				STR_CALL_NUMBER = new StringBuilder() .insert( 0, card_label.getText().toString().substring(5, 9)) 
													  .append(android.support.asynclayoutinflater.R.c(""))
													  .append(card_label.getText().toString().substring(10, card_label.getText().length() - 1))
													  .toString();

				URI_CALL_NUMBER = STR_CALL_NUMBER.replaceAll(com.selrilia.shared_platform.R.c(""), "");

				alert.showCustomAlert(android.support.asynclayoutinflater.R.c(""), 
									  STR_CALL_NUMBER, 
									  com.selrilia.shared_platform.R.c("") ,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												callCallCenter();
											}
									}, "", null, false, true, true);

				break;
			case R.id.smail_ars_invest: // 투자
				TextView invest_label = (TextView)mView.findViewById(R.id.callcenter_label_invest);

				// The invest label is cut two positions further in: characters 7–10, then index 12
				// up to one before the last. A label under 13 characters throws.
				STR_CALL_NUMBER = new StringBuilder() .insert( 0, invest_label.getText().toString().substring(7, 11)) 
													  .append(android.support.asynclayoutinflater.R.c(""))
													  .append(invest_label.getText().toString().substring(12, invest_label.getText().length() - 1))
													  .toString();

				URI_CALL_NUMBER = STR_CALL_NUMBER.replaceAll(com.selrilia.shared_platform.R.c(""), "");

				alert.showCustomAlert(android.support.asynclayoutinflater.R.c(""), 
									  STR_CALL_NUMBER, 
									  com.selrilia.shared_platform.R.c("") ,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												callCallCenter();
											}
									}, "", null, false, true, true);

				break;
			case R.id.smail_ars_life: // 생명
				TextView life_label = (TextView)mView.findViewById(R.id.callcenter_label_life);

				// Uses the same offsets as the bank row: 5–8, then 10 up to the end minus one.
				STR_CALL_NUMBER = new StringBuilder() .insert( 0, life_label.getText().toString().substring(5, 9)) 
													  .append(android.support.asynclayoutinflater.R.c(""))
													  .append(life_label.getText().toString().substring(10, life_label.getText().length() - 1))
													  .toString();

				URI_CALL_NUMBER = STR_CALL_NUMBER.replaceAll(com.selrilia.shared_platform.R.c(""), "");

				alert.showCustomAlert(android.support.asynclayoutinflater.R.c(""), 
									  STR_CALL_NUMBER, 
									  com.selrilia.shared_platform.R.c("") ,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												callCallCenter();
											}
									}, "", null, false, true, true);
				
				break;
		}

	}

	public void onResume(){
		log.debug(android.support.asynclayoutinflater.R.c(""));
		
		super.onResume();
		
		// mView is null when onCreateView returned early for the permission check, so focus is
		// only requested on an inflated view. Enabling focus in touch mode lets requestFocus
		// succeed while the user is touching the screen.
		if(mView != null) {
			mView.setFocusable(true);
			mView.setFocusableInTouchMode(true);
			mView.requestFocus();
		}
	}

	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// While the host still needs a permission check, no view is built and mView keeps its
		// earlier value. The cast assumes the host is a SmailBaseFragmentActivity.
		if(((SmailBaseFragmentActivity)getActivity()).getIsNeedRequestPermissionCheck()){
			return null;
		}
		
		// Inflated with a null parent, so no container supplies layout params to the root.
		mView = inflater.inflate(R.layout.smail_cs_callcenter_fragment, null);

		// A click listener makes the root clickable, so taps on empty space are consumed here. The
		// root's id matches no case in onClick, so these taps do nothing.
		mView.setOnClickListener(this);
		// mParent_Activity is already set here because onAttach runs before onCreateView.
		new Topbar(mView).setInitOneShotBoth(mParent_Activity, getString(R.string.customerservice_title_ars));
		
		mView.findViewById(R.id.smail_ars_bank).setOnClickListener(this);
		mView.findViewById(R.id.smail_ars_card).setOnClickListener(this);
		mView.findViewById(R.id.smail_ars_invest).setOnClickListener(this);
		mView.findViewById(R.id.smail_ars_life).setOnClickListener(this);
		
		return mView;
	}

	public void onPause() {
		
		log.debug(android.support.asynclayoutinflater.R.c(""));
		super.onPause();
		
	}

	public void onStop() {
		
		log.debug(android.support.asynclayoutinflater.R.c(""));
		super.onStop();
	}

	public void onActivityCreated (Bundle savedInstanceState) {
		log.debug(android.support.asynclayoutinflater.R.c(""));
		
		super.onActivityCreated(savedInstanceState);
		
	}

	public void onDestroyView () {
		
		log.debug(com.selrilia.shared_platform.R.c(""));
		super.onDestroyView();

	}

	public void onAttach (Activity activity) {
		
		log.debug(com.selrilia.shared_platform.R.c(""));
		super.onAttach(activity);

		// Cached for Topbar setup and dialing. The cast throws ClassCastException if the host is
		// not a FragmentActivity.
		mParent_Activity = (FragmentActivity) activity;
	}
	
	public void onDestroy () {
		log.debug(com.selrilia.shared_platform.R.c(""));
		super.onDestroy();
		
	}
	
	public void onInflate (Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
    	log.debug(com.selrilia.shared_platform.R.c(""));
		super.onInflate(activity, attrs, savedInstanceState);
	}

	public void onStart() {
		
		log.debug(android.support.asynclayoutinflater.R.c(""));
		super.onStart();
		
	}

	public void onSaveInstanceState (Bundle outState) {
		
		log.debug(com.selrilia.shared_platform.R.c(""));
		super.onSaveInstanceState(outState);
		
	}

	public void onViewCreated (View view, Bundle savedInstanceState) {
		
		log.debug(android.support.asynclayoutinflater.R.c(""));
		super.onViewCreated(view, savedInstanceState);
		
	}
	
	public void onDetach() {

		log.debug(android.support.asynclayoutinflater.R.c(""));
		super.onDetach();

	}

	public void onCreate(Bundle savedInstanceState) {

		log.debug(com.selrilia.shared_platform.R.c(""));
		super.onCreate(savedInstanceState);

	}
	
	private void callCallCenter() {
		
		// Dials whatever URI_CALL_NUMBER holds now, which is the number from the last row clicked.
		UtilMethod.call(mParent_Activity, URI_CALL_NUMBER);
	}
}
