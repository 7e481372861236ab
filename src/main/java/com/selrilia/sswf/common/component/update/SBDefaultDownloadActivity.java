/*
 * Activity that shows update download progress on top of the download flow in
 * SBAppDownloadActivity. onCreate builds the screen and starts the download unless a permission
 * check is pending. The superclass then reports progress through onDownload, which updates the
 * percent text, the guide text and the progress bar built in onCreate_init.
 */
package com.selrilia.sswf.common.component.update;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.package_.ForegroundChecker;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.Util.UtilDate;

/**
 * 다운로드를 보여준다.
 */
public class SBDefaultDownloadActivity extends SBAppDownloadActivity
{
	/**
	 * 업데이트명 Key
	 */
	public static final String KEY_UPDATE_NAME = "";

	/**
	 * All four views stay null until onCreate_init assigns them.
	 */
	private TextView 다운로드명T = null;
	private TextView 업데이트안내문구T = null;
	private TextView 퍼센트T = null;
	private ProgressBar 프로그래스바PB = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// When a permission check is needed, no layout is set here and the download does not
		// start.
		if ( !isNeedRequestPermissionCheck )
			onCreate_init();
	}

	/**
	 * States 0 and 1 rewrite the percent text, 2 moves the progress value into the guide text and
	 * hides the percent text, 3 and 4 only move the bar, and 5 may exit. Any state, known or not,
	 * also sets the bar to progress.
	 */
	@Override
	public void onDownload(int state, int progress)
	{
		if ( state == 0 )
		{
			퍼센트T.setText(UtilDate.decodeString("") + progress + ForegroundChecker.decodeString(""));
		}
		else if ( state == 1 )
		{
			퍼센트T.setText(UtilDate.decodeString("") + progress + ForegroundChecker.decodeString(""));
		}
		else if ( state == 2 )
		{
			업데이트안내문구T.setText(progress + UtilDate.decodeString(""));
			퍼센트T.setVisibility(View.GONE);
		}
		else if ( state == 3 )
		{

		}
		else if ( state == 4 )
		{

		}
		else if ( state == 5 )
		{
			// The app exits only when m강제여부 equals the empty string; otherwise state 5 only
			// updates the bar.
			if ( "".equals(m강제여부) )
			{
				exitApp();
			}
		}
		프로그래스바PB.setProgress(progress);
	}

	/**
	 * 화면을 초기화한다.
	 */
	private void onCreate_init()
	{
		// Layout and view IDs are looked up by name through ResourceUtil.getResID.
		setContentView(ResourceUtil.getResID(this, ForegroundChecker.decodeString(""), UtilDate.decodeString("")));

		다운로드명T = (TextView) findViewById(ResourceUtil.getResID(this, "", ForegroundChecker.decodeString("")));
		업데이트안내문구T = (TextView) findViewById(ResourceUtil.getResID(this, "", UtilDate.decodeString("")));
		퍼센트T = (TextView) findViewById(ResourceUtil.getResID(this, "", ForegroundChecker.decodeString("")));
		프로그래스바PB = (ProgressBar) findViewById(ResourceUtil.getResID(this, "", UtilDate.decodeString("")));

		String strUpdateName = getIntent().getStringExtra(KEY_UPDATE_NAME);
		// A missing or empty extra falls back to a built-in name.
		if ( StringUtil.isEmptyString(strUpdateName) )
			strUpdateName = ForegroundChecker.decodeString("");
		다운로드명T.setText(strUpdateName);

		// The guide text depends only on whether getUpdateMost() returns an empty string.
		if ( getUpdateMost().equals("") )
		{
			업데이트안내문구T.setText(UtilDate.decodeString(""));
		}
		else
			업데이트안내문구T.setText(ForegroundChecker.decodeString(""));

		// Runs last, so the views are assigned before any onDownload callback touches them.
		startDownload();
	}
}
