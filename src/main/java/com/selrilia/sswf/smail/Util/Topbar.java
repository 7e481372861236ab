/*
 * Wraps a title bar layout made of the title text or image, left and right image buttons, and a
 * server-switch button. Either constructor resolves these views, from an Activity or from a root
 * View. It then sets this object as their click handler and hides both side buttons until an
 * action is enabled. The setInitOneShot methods and setOnTopClickListener install the
 * OnTopClickListener that onClick forwards left and right clicks to; with no listener set, no
 * click does anything, the server button's included. In develop builds the server button confirms
 * a toggle of a stored flag and then offers to exit; in other builds it is hidden and the flag is
 * written false.
 */
package com.selrilia.sswf.smail.Util;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.core.base.BaseActivityInterface;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;

public class Topbar implements View.OnClickListener {

	private Activity mActivity;
	public interface OnTopClickListener {
		public void onRightClick();
		public void onLeftClick();
	}

	private View mView;
	
	private ImageButton mButton_left = null, mButton_right = null;
	private TextView mText_title = null;
	private Button mBtnServer;

	private OnTopClickListener mListener = null;

	/**
	 * Both flags start false, so initTopbar hides both side buttons until setLeftAction or
	 * setRightAction enables them.
	 */
	private boolean isLeftAction = false;
	private boolean isRightAction = false;

	private ImageView mImage_title = null;


	/**
	 * Shows the image in place of the text title. Either setTitle overload hides the image again.
	 */
	public void setTitleImage(int nRes) {
		mImage_title.setImageResource(nRes);
		mImage_title.setVisibility(View.VISIBLE);
		mText_title.setVisibility(View.GONE);
	}
	private void init(Activity activity)
	{
		mText_title = (TextView) activity.findViewById(R.id.text_topbar_title);

		mImage_title = (ImageView) activity.findViewById(R.id.img_topbar_title);
		mImage_title.setVisibility(View.GONE);

		mButton_left = (ImageButton) activity.findViewById(R.id.btn_topbar_left);
		mButton_right = (ImageButton) activity.findViewById(R.id.btn_topbar_right);
		mBtnServer = (Button) activity.findViewById(R.id.btn_change_server);
		
		// Develop builds show the server button, labelled according to the current isCheckup
		// state. Other builds hide it and store false for the flag through UsePreference.
		if(SmailConst.isDevelop) {
			mBtnServer.setVisibility(View.VISIBLE);
			
			if(SmailConst.isCheckup) {
				mBtnServer.setText(CustomTabManager.c(""));
			} else {
				mBtnServer.setText(android.support.v7.cardview.R.c(""));
			}
		} else {
			mBtnServer.setVisibility(View.GONE);
			UsePreference usePreference = new UsePreference ();
			// Reads mActivity, so the Activity constructor must assign that field before it calls
			// init.
			usePreference.LoadConfig (mActivity.getApplicationContext());
			usePreference.setBooleanValue ("", false);
		}
	}
	
	/**
	 * Does the same lookups as the Activity version, but takes the context for the preference from
	 * the view, because mActivity stays null on this path.
	 */
	private void init (View view) {
		mText_title = (TextView) view.findViewById(R.id.text_topbar_title);

		mImage_title = (ImageView) view.findViewById(R.id.img_topbar_title);
		mImage_title.setVisibility(View.GONE);

		mButton_left = (ImageButton) view.findViewById(R.id.btn_topbar_left);
		mButton_right = (ImageButton) view.findViewById(R.id.btn_topbar_right);
		mBtnServer = (Button) view.findViewById(R.id.btn_change_server);
		
		if(SmailConst.isDevelop) {
			mBtnServer.setVisibility(View.VISIBLE);
			
			if(SmailConst.isCheckup) {
				mBtnServer.setText(CustomTabManager.c(""));
			} else {
				mBtnServer.setText(android.support.v7.cardview.R.c(""));
			}
		} else {
			mBtnServer.setVisibility(View.GONE);
			UsePreference usePreference = new UsePreference ();
			usePreference.LoadConfig (view.getContext());
			usePreference.setBooleanValue ("", false);
		}
	}
	
	/**
	 * Sets visibility only. Clickability is changed by setLeftAction and setRightAction.
	 */
	private void initTopbar()
	{
		mButton_left.setOnClickListener(this);
		mButton_right.setOnClickListener(this);
		mBtnServer.setOnClickListener(this);

		if (!isLeftAction) {
			mButton_left.setVisibility(View.INVISIBLE);
		} else {
			mButton_left.setVisibility(View.VISIBLE);
		}

		if (!isRightAction) {
			mButton_right.setVisibility(View.INVISIBLE);
		} else {
			mButton_right.setVisibility(View.VISIBLE);
		}

	}
	/**
	 * Toggles visibility and clickability together, so a disabled button is both hidden and not
	 * clickable.
	 */
	public void setLeftAction(boolean bLeft) {
		isLeftAction = bLeft;

		if (!isLeftAction) {
			mButton_left.setVisibility(View.INVISIBLE);
			mButton_left.setClickable(false);
		} else {
			mButton_left.setVisibility(View.VISIBLE);
			mButton_left.setClickable(true);
		}
	}
	
	public void setVisiblity(int nVisible) {
		// Any value other than VISIBLE, INVISIBLE included, collapses the bar to GONE.
		// findViewById also matches the view itself, so this works whether mView is the bar or a
		// parent of it.
		if(nVisible == View.VISIBLE) {
			UtilMethod.setVisibility(mView.findViewById(R.id.Linear_TitleBar), View.VISIBLE);
		} else {
			UtilMethod.setVisibility(mView.findViewById(R.id.Linear_TitleBar), View.GONE);
		}
			
	}

	public void setRightAction(boolean bRight) {
		isRightAction = bRight;

		if (!isRightAction) {
			mButton_right.setVisibility(View.INVISIBLE);
			mButton_right.setClickable(false);
		} else {
			mButton_right.setVisibility(View.VISIBLE);
			mButton_right.setClickable(true);
		}
	}

	/**
	 * The given listener receives both left and right clicks, because onClick forwards to whatever
	 * mListener holds.
	 */
	public void setInitOneShotLeft(Activity activity, String szTitle,
			OnTopClickListener rightListener) {
		setTitle(szTitle);
		setLeftAction(true);
		setRightAction(false);
		mListener = rightListener;
	}

	public void setTitle(String szTitle) {
		mText_title.setText(szTitle);
		mImage_title.setVisibility(View.GONE);
	}

	public Topbar(Activity activity) {
		mView = activity.findViewById(R.id.Linear_TitleBar);
		mActivity = activity;
		init(activity);
		initTopbar();
	}
	
	public Topbar (View view) {
		mView = view;
		init (mView);
		initTopbar ();
	}
	
	public void setInitOneShotRight(final FragmentActivity activity, String szTitle) {
		setTitle(szTitle);
		setLeftAction(false);
		setRightAction(true);
	  
		// The methods do nothing, but they make mListener non-null, which onClick needs before it
		// handles any click, the server button included.
		mListener = new OnTopClickListener() {
			@Override
			public void onRightClick() {
				
			}
			
			@Override
			public void onLeftClick() {

			}
		};
	}

	public void setTitle(int nRes) {
		mText_title.setText(nRes);
		mImage_title.setVisibility(View.GONE);
	}

	public void setOnTopClickListener(OnTopClickListener lis) {
		mListener = lis;
	}
	
	/**
	 * Both branches take their colors from the same kind of source and differ only in the back
	 * button drawable. Color.parseColor throws IllegalArgumentException on text it cannot parse.
	 */
	public void setTopbarColor(boolean isStrong) {
		
		if(isStrong) {
			mView.findViewById(R.id.Linear_TitleBar).setBackgroundColor(Color.parseColor(CustomTabManager.c("")));
			mText_title.setTextColor(Color.parseColor(android.support.v7.cardview.R.c("")));
			mButton_left.setImageResource(R.drawable.btn_history_back_normal);
		} else {
			mView.findViewById(R.id.Linear_TitleBar).setBackgroundColor(Color.parseColor(CustomTabManager.c("")));
			mText_title.setTextColor(Color.parseColor(android.support.v7.cardview.R.c("")));
			mButton_left.setImageResource(R.drawable.btn_history_back_white);
			
		}
	}

	@Override
	public void onClick(View v) {
		if(mListener != null){
			// Dispatch is by view id, so only the three buttons wired in initTopbar reach a case.
			switch(v.getId()) {
			case R.id.btn_change_server:
				// The alerts below go through mActivity cast to BaseActivityInterface, so the
				// activity must implement that interface or a ClassCastException follows.
				String strServer = "";
				if(SmailConst.isCheckup) {
					strServer = CustomTabManager.c("");
				} else {
					strServer = android.support.v7.cardview.R.c("");
				}
				((BaseActivityInterface)mActivity).getAlert().showCustomAlert(CustomTabManager.c(""), strServer, "", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Confirming stores the inverse of the current isCheckup value, then shows
						// a second alert whose button exits the app. Cancelling does nothing.
						UsePreference usePreference = new UsePreference ();
						usePreference.LoadConfig (mActivity.getApplicationContext());
						usePreference.setBooleanValue ("", !SmailConst.isCheckup);
		
						((BaseActivityInterface)mActivity).getAlert().showCustomAlert(com.google.firebase.messaging.R.c(""), android.support.fragment.R.c(""), "",  new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								((BaseActivityInterface)mActivity).exitApp();
							}
						}, "", null, false, false, false);
					}
				}, android.support.v7.cardview.R.c(""), new DialogInterface.OnClickListener() {
		
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
					}
				}, false, false, true);
				break;
				case R.id.btn_topbar_left:
					mListener.onLeftClick();	
				break;
			case R.id.btn_topbar_right:
				mListener.onRightClick();			
			break;
			}
			

		}
	}
	
	public void setInitOneShotBoth(final FragmentActivity activity, String szTitle) {
		setTitle(szTitle);
		setLeftAction(true);
		setRightAction(true);

		// Left calls the activity's back handling. Right casts to TotalMainActivity to toggle the
		// side menu, so that click needs that activity type.
		mListener = new OnTopClickListener() {

			@Override
			public void onLeftClick() {
				activity.onBackPressed();
			}

			@Override
			public void onRightClick() {
				((TotalMainActivity) activity).menuRightSlideAnimationToggle();
			}
		};

	}
	
	public void setScrollView(View view) {
		// Only logs whether the given view is null and keeps no reference to it.
		Log.d(CustomTabManager.c(""), android.support.v7.cardview.R.c("") + (view == null));
	}
	
	

}
