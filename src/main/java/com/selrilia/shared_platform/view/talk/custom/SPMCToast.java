/*
 * Shows a toast with a custom layout pinned to the top of the screen. Every overload reduces to
 * the three-argument String form: resource ids are turned into text, and a missing duration or top
 * offset becomes 0. A message that SPMCStringUtil.isNotEmptyString rejects shows and logs nothing.
 */
package com.selrilia.shared_platform.view.talk.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil;

public class SPMCToast extends Toast {

	private Context mContext;

	public SPMCToast(Context context) {
		super(context);
		this.mContext = context;
	}

	public void showToast(int resId) {
		showToast(mContext.getResources().getString(resId));
	}

	public void showToast(int resId, int duration, int topM) {
		showToast(mContext.getResources().getString(resId), duration, topM);
	}

	public void showToast(String message) {
		// Duration 0 is the value of Toast.LENGTH_SHORT.
		showToast(message, 0);
	}

	public void showToast(String message, int duration) {
		showToast(message, duration, 0);
	}

	public void showToast(String message, int duration, int topM) {

		if (SPMCStringUtil.isNotEmptyString(message)) {

			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A fresh view is inflated on each call and set on this same Toast, so a later call
			// replaces the earlier view.
			View layout = inflater.inflate(R.layout.spmc_layout_toast, null, false);
			TextView text = (TextView) layout.findViewById(R.id.tv_message);

			SHSPLog.d("[TOAST]", "showToast(" + message + ")");

			text.setText(message);

			// Setting even an empty listener makes the text and its container clickable, so a tap
			// on either is consumed and does nothing.
			text.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});

			LinearLayout linear = (LinearLayout) layout.findViewById(R.id.linear_toast);
			linear.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});

			setView(layout);
			// topM is the vertical offset from the top edge, and the horizontal offset stays 0.
			setGravity(Gravity.TOP, 0, topM);

			setDuration(duration);
			show();

		}

	}

}
