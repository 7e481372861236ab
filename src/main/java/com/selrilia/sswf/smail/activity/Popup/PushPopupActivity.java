/*
 * Shows a push message's title and text as a translucent popup that can appear over the lock
 * screen. On confirm it removes the system notification whose id arrived in the intent and
 * forwards the push data to SmailPushActivity; on cancel it only closes. handleIntent runs on both
 * creation and onNewIntent, so a newer push replaces the shown one.
 */
package com.selrilia.sswf.smail.activity.Popup;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.push.PushCallback;
import com.package_.PushData;
import com.push.PushHelper;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.smail.Util.DrawItem.DrawItemManager;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.activity.SmailPushActivity;
import com.splunk.mint.Mint;

public class PushPopupActivity extends Activity implements View.OnClickListener, PushCallback
{

	private Button mButton_confirm;
	private Button mButton_cancel;

	private TextView mTv_title;
	private TextView mTv_message;

	private PushData mPushdata;
	/**
	 * Read from the "pushId" extra, 0 when absent; onClick casts it to int, so only its low 32
	 * bits reach NotificationManager.cancel.
	 */
	private long mMessageId;

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.smail_push_popup_cancel)
		{
			finish();
		}
		else if (v.getId() == R.id.smail_push_popup_confirm)
		{
			// notification 메세지를 삭제시킨다.
			int pushId = (int) mMessageId;
			NotificationManager manager = (NotificationManager) getApplicationContext()
					.getSystemService(DrawItemManager.decode(""));
			// Removes the posted notification with this id, so it does not stay in the tray after
			// the push was opened.
			manager.cancel(pushId);

			// intent에 정보를 담아서 넘긴다.
			Intent intent = new Intent();
			intent.putExtra("pushInfo", mPushdata);
			intent.putExtra("pushExecuted", true);
			intent.setClass(getApplicationContext(), SmailPushActivity.class);
			// With FLAG_ACTIVITY_NO_HISTORY, SmailPushActivity is not kept in the back stack once
			// the user leaves it.
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(intent);

			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Opt-out is turned on before super.onCreate and turned off in onDestroy, so Mint
		// reporting stays off while this popup exists.
		Mint.setUserOptOut(true);
		
		super.onCreate(savedInstanceState);

	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    // FLAG_SHOW_WHEN_LOCKED lets the popup appear above the keyguard.
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		setContentView(R.layout.smail_alert_push);
		PushHelper.initialize(getApplicationContext());

		mButton_confirm = (Button) findViewById(R.id.smail_push_popup_confirm);
		mButton_cancel = (Button) findViewById(R.id.smail_push_popup_cancel);
		mButton_confirm.setOnClickListener(this);
		mButton_cancel.setOnClickListener(this);
		
		mTv_title = (TextView) findViewById(R.id.smail_push_popup_title);
		mTv_message = (TextView) findViewById(R.id.smail_push_popup_message);
		
		handleIntent(getIntent());
	}

	private void handleIntent(Intent intent)
	{
		if (intent != null)
		{
			mPushdata = (PushData) intent.getSerializableExtra("pushInfo");
			mMessageId = intent.getLongExtra("pushId", 0);

            // Without push data, title and message keep their previous text, and confirm then
            // forwards a null "pushInfo".
            if(mPushdata != null) {
                UtilMethod.setText(mTv_title, mPushdata.getTitle());
                UtilMethod.setText(mTv_message, mPushdata.getMessage());
            }
		}
	}

	@Override
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		handleIntent(intent);
	}
	
	@Override
	public void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
		super.onApplyThemeResource(theme, resid, first);
		// Applying the style with force set to true makes the translucent, title-less theme
		// override whatever the manifest theme sets.
		theme.applyStyle(android.R.style.Theme_Translucent_NoTitleBar, true);
	}

	@Override
	public void onDestroy() {
		Mint.setUserOptOut(false);
		super.onDestroy();
	}

}
