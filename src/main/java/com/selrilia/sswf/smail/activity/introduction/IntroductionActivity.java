/*
 * Shows a five-page swipeable introduction with a row of indicator dots and routes the user onward
 * from the close button or the last page's start button. onCreate builds the views unless a
 * permission check is pending. The pager adapter inflates one layout per page and wires the start
 * button only on the last page. Both buttons run the same routing. An external launch just
 * finishes. Otherwise the code saves "confirm", then goes to PIN login on upgrade, the main screen
 * when joined and logged in, preview or saved login when joined but logged out, or identity
 * selection for new users under request code 4000.
 */
package com.selrilia.sswf.smail.activity.introduction;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lordara.core.util.StringUtil;
import com.package_.StringConfig;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.smail.Util.AntiVirusManager;
import com.selrilia.sswf.smail.Util.LibDipConverter;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.activity.Identification.AuthSelActivity;
import com.selrilia.sswf.smail.activity.login.LoginPinActivity;
import com.selrilia.sswf.smail.activity.preview.PreviewActivity;
import com.selrilia.sswf.smail.common.SmailBaseActivity;
import com.selrilia.sswf.smail.common.ViewHolder;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;

/**
 * <pre>
 * 설무 소개
 * </pre>
 */
public class IntroductionActivity extends SmailBaseActivity
{
	public static final String PRG_ID				= "";
	/**
	 * Must equal PAGE_LAY's length, because instantiateItem indexes PAGE_LAY with positions 0 to
	 * getCount()-1.
	 */
	private int PAGE_COUNT							= 5;
	private final int[] PAGE_LAY					= {R.layout.activity_intro_step01
			,R.layout.activity_intro_step02
			,R.layout.activity_intro_step03
			,R.layout.activity_intro_step04
			,R.layout.activity_intro_step05 };

	private Activity mActivity;
	private Button mAppStart;
	private Button  mButtonClose;
	private ViewPager mPager;
	/**
	 * Index of the dot currently shown as on, so onPageSelected knows which dot to switch off.
	 */
	private int m_nPrevPosition;
	private LinearLayout mPageMark; 
	private FrameLayout mLayoutFrame;
	private boolean m_bUpgrade = false;
	private Topbar mTopbar;
	/**
	 * Non-empty when the launching intent carried KEY_INTENT_SEND_PACKET. In that case close, back
	 * and start simply finish without routing.
	 */
	private String m_strRequestLocation = "";
	@Override
	public void onClick( View v )
	{
		if(v.getId() == R.id.smail_introduction_close)
		{
			
			if(!StringUtil.isNullEmpty(m_strRequestLocation))
			{//외부앱에서 실행한 경우
				finish();
				return;
			}
			UsePreference pref = new UsePreference();
			pref.LoadConfig(this);
			// Saved on every non-external path, before any branch starts another screen.
			pref.setBooleanValue("confirm", true);

			//업데이트인경우 핀로그인
			if(m_bUpgrade)
			{
				Intent intent = new Intent(this,LoginPinActivity.class);
				startActivity(intent);
				finish();
				return;
			}

			// Branches on the saved "Smail_bJoin" flag.
			if(pref.getBooleanValue("Smail_bJoin"))
			{//가입된 사용자

				if(isLogin())
				{
					Intent intent = new Intent(this,com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity.class);
					startActivity(intent);
					finish();
					return;
				}
				else
				{
					// When "KEY_PREVIEW_SMAIL" is not set, the saved "loginsetting_type" chooses
					// the login screen, with 0 as the default.
					if(pref.getBooleanValue("KEY_PREVIEW_SMAIL")){
						Intent intent = new Intent(this, PreviewActivity.class);
						startActivity(intent);
					}else{
						LoginUtils.moveLoginForSave(this,pref.getIntValue("loginsetting_type",0));
					}
					finish();
					return;
				}
			}
			else
			{//가입되지 않은 사용자
				// Unlike the other branches, this one does not call finish(), so the screen stays
				// alive to receive request 4000 in onActivityResult.
				Intent intent = new Intent(this, 
						com.selrilia.sswf.smail.activity.Identification.AuthSelActivity.class);
				intent.putExtra("KEY_FROM_FLAG",0);//완전신규
				intent.putExtra(StringConfig.decode(""),true);
		        startActivityForResult(intent, 4000 );		
			}
		}
	}
	private void onCreate_init()
	{
		setContentView(R.layout.smail_introduction);
		m_bUpgrade = getIntent().getBooleanExtra("b_upgrade", false);

		mAppStart = (Button)findViewById(R.id.start_App);
		m_strRequestLocation = getIntent().getStringExtra("KEY_INTENT_SEND_PACKET");
		
		mTopbar = new Topbar(this);
		mTopbar.setVisiblity(View.GONE);
		
		findViewById(R.id.btn_topbar_left).setVisibility(View.GONE);
		findViewById(R.id.topbar_divider).setVisibility(View.GONE);
		findViewById(R.id.text_topbar_title).setVisibility(View.GONE);
		
		mPager = (ViewPager)findViewById(R.id.smail_introduction_pager);
		// A limit equal to the page count keeps all five pages built once created, so swiping does
		// not destroy and re-inflate them.
		mPager.setOffscreenPageLimit(PAGE_COUNT);
		IntroductionPagerAdapter pa = new IntroductionPagerAdapter();
		mPager.setAdapter(pa);
		// mPageMark is assigned a few lines later. The callback reads it only on a page change,
		// and no page change is triggered in between.
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled( int arg0, float arg1, int arg2 ) {}

			@Override
			public void onPageScrollStateChanged( int arg0 ) {}

			@Override
			public void onPageSelected( int position )
			{
				// Swiping from page 0 to page 1 turns dot 0 off and dot 1 on, then stores 1 for
				// the next swipe.
				mPageMark.getChildAt(m_nPrevPosition).setBackgroundResource(R.drawable.btn_appintro_rolling_off);
				mPageMark.getChildAt(position).setBackgroundResource(R.drawable.btn_appintro_rolling_on);
				m_nPrevPosition = position;
			}
		});
		
		mPageMark = (LinearLayout) findViewById(R.id.smail_introduction_pagemark);
		mActivity = this;
		
		mButtonClose = (Button)findViewById(R.id.smail_introduction_close);
		mButtonClose.setOnClickListener(this);

		// INVISIBLE hides the button but keeps its space in the layout.
		if (!StringUtil.isNullEmpty(m_strRequestLocation) ) {
			//외부앱에서 연 경우 닫기 감추기
			mButtonClose.setVisibility(View.INVISIBLE);
		}
		
		initPageMark();

		
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// When a permission check is needed, no layout or views are set up, so the fields used by
		// onClick and onBackPressed stay unset.
		if(isNeedRequestPermissionCheck) {
			return;
		}

		onCreate_init();
	}

	@Override
	public void onBackPressed() {
		if (!StringUtil.isNullEmpty(m_strRequestLocation) ) {
			//외부앱에서 연 경우 닫기
			finish();
			return;
		}

		// Outside an external launch, Back never just closes this screen; it asks whether to exit
		// the app, and confirming calls exitApp().
		alert.showCustomAlert(getResources().getText(R.string.smail_alert_title_notice).toString(),
							getResources().getText(R.string.smail_alert_msg_exit_app).toString(),
							"",
							new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										exitApp();
									}
								},
							"",
							null,
							false,
							true,
							true);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		log.error(ViewHolder.decode("")+requestCode+StringConfig.decode("")+resultCode);

		// Only the identity-selection request is handled. Results 0 and 90022 show the same alert,
		// which exits the app, and any other result leaves the screen as it is.
		if(requestCode == 4000){
			switch (resultCode) {
			case 0: { 
				alert.showCustomAlert(ViewHolder.decode(""), StringConfig.decode(""), "", 
						(new DialogInterface.OnClickListener() {
							@Override
							public void onClick( DialogInterface dialog, int which ) {
								exitApp();
							}
						}), "", null, false, false, false);
				}break;
			case 90022: { 
				alert.showCustomAlert(ViewHolder.decode(""), StringConfig.decode(""), "", 
						(new DialogInterface.OnClickListener() {
							@Override
							public void onClick( DialogInterface dialog, int which ) {
								exitApp();
							}
						}), "", null, false, false, false);
				}break;
			
			}
		}		
	}	
	
	private void initPageMark()
	{
		// 11dp is converted to pixels once. Every dot, including the first, gets this left margin,
		// and the two branches differ only in the on or off drawable.
		int pagemarkMargin = LibDipConverter.dip2px(getContext(), 11); 
		
		for (int i=0; i < PAGE_COUNT; i++) {
			ImageView img = new ImageView(getApplicationContext());
			LinearLayout.LayoutParams  layoutparam = new LinearLayout.LayoutParams ( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			
			if (i == 0) {
				img.setBackgroundResource(R.drawable.btn_appintro_rolling_on);
				layoutparam.leftMargin = pagemarkMargin;
			}else {
				img.setBackgroundResource(R.drawable.btn_appintro_rolling_off);
				layoutparam.leftMargin = pagemarkMargin;
			}
			img.setLayoutParams(layoutparam);
			mPageMark.addView(img);
		}
		
		// Matches the first dot, which is the only one drawn on, so the first swipe switches off
		// the right dot.
		m_nPrevPosition = 0;
	}	

	public class IntroductionPagerAdapter extends PagerAdapter {

	@Override
	public Object instantiateItem(View collection, int position ) {

		// Inflated without a parent and added to the pager below; the view itself is returned as
		// the page key.
		View inflate = getLayoutInflater().inflate( PAGE_LAY[position], null );
		// Only the last page, index 4 with five pages, has its start button wired.
		if(position == PAGE_COUNT-1) {

			Button btn = (Button)inflate.findViewById(R.id.start_App);
			btn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {

					// Same routing as onClick, but uses the stored mActivity because this
					// listener's own this is the anonymous listener.
					if(!StringUtil.isNullEmpty(m_strRequestLocation))
					{//외부앱에서 실행한 경우
						mActivity.finish();
						return;
					}
					UsePreference pref = new UsePreference();
					pref.LoadConfig(mActivity);
					pref.setBooleanValue("confirm", true);

					//업데이트인경우 핀로그인
					if(m_bUpgrade)
					{   //업그레이드인 경우
						Intent intent = new Intent(mActivity,LoginPinActivity.class);
						startActivity(intent);
						finish();
						return;
					}


					if(pref.getBooleanValue("Smail_bJoin"))
					{//가입된 사용자
						if(isLogin()){//로그인 되어있을 때
							Intent intent = new Intent(mActivity, TotalMainActivity.class);
							startActivity(intent);
							finish();
							return;
						}else{

							if(pref.getBooleanValue("KEY_PREVIEW_SMAIL")){
								Intent intent = new Intent(mActivity, PreviewActivity.class);
								startActivity(intent);
							}else{
								LoginUtils.moveLoginForSave(mActivity,pref.getIntValue("loginsetting_type",0));
							}
							finish();
							return;
						}
					}
					else
					{//가입되지 않은 사용자
						Intent intent = new Intent(mActivity,AuthSelActivity.class);
						intent.putExtra("KEY_FROM_FLAG",0);//완전신규
						intent.putExtra(AntiVirusManager.decodeAntiVirusText(""),true);
				        startActivityForResult(intent, 4000 );		
					}

				}
			});
		}
		( (ViewPager) collection ).addView( inflate, 0 );
		return inflate;

		}
		
		@Override
		public void destroyItem( View collection, int position, Object view ) {
		( (ViewPager) collection ).removeView( (View) view );
		}
		
		@Override
		public int getCount() {
		return PAGE_COUNT;
		}
		
		@Override
		public boolean isViewFromObject( View arg0, Object arg1 ) {
		// Works because instantiateItem returns the inflated view itself as the page object.
		return arg0 == arg1;
		}
		
		@Override
		public void startUpdate( View arg0 ) {
		}
		
		@Override
		public void finishUpdate( View arg0 ) {
		}
		
		@Override
		public void restoreState( Parcelable arg0, ClassLoader arg1 ) {
		}
		
		@Override
		public Parcelable saveState() {
		// Nothing is saved, so restoreState has nothing to apply.
		return null;
		}
		
	}
}
