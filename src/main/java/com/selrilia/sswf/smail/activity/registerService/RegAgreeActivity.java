/*
 * Runs the terms-agreement step of service registration. Setup picks a joinCase of 1, 2 or 3 from
 * stored preference flags and app info, and hides the agreement rows that case does not use.
 * initLayout wires checkbox listeners that keep the all-agree box, box 4 and its two sub-consents,
 * and boxes 8/9 and their three channel boxes consistent with each other. The confirm button needs
 * every required box checked. The first time it opens the combined terms screen; when that screen
 * returns 1000, or on a later press, it opens SetPinActivity with extras built from the box
 * states.
 */
package com.selrilia.sswf.smail.activity.registerService;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;

import com.lookup.JsonKeyLookup;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.core.data.preference.SWPreference;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.LibPopup;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.ValidataionManager;
import com.selrilia.sswf.smail.common.SmailBaseActivity;

import org.json.JSONObject;

/**
 *
 * 메일러 약관동의 클래스
 */
public class RegAgreeActivity extends SmailBaseActivity implements View.OnClickListener{

	private Topbar mTitleBar;
	/**
	 * Set true by showAgreeDetailAll before it opens the combined terms screen, so a later confirm
	 * press goes straight to the PIN screen.
	 */
	private boolean readAll = false;

	/**
	 * Stays 0 when setup stops early; with 0, checkAgree returns false without an alert, and
	 * checkAllBox and confirmCheckBox do nothing. Case 1 shows every row, case 2 hides rows 6 and
	 * 9, and case 3 hides rows 5, 6, 8 and 9.
	 */
	private int joinCase;
	private CheckBox mCheckBoxAll = null;
	private Boolean brandCallShow = true;

	private SmailApplication mApp;

	private CheckBox salimiAgreeChk_1 = null;
	private CheckBox salimiAgreeChk_2 = null;
	private CheckBox salimiAgreeChk_3 = null;
	private CheckBox salimiAgreeChk_4 = null;
	private CheckBox salimiAgreeChk_5 = null;
	private CheckBox salimiAgreeChk_6 = null;
	private CheckBox salimiAgreeChk_8 = null;
	private CheckBox salimiAgreeChk_9 = null;

	private CheckBox salimiMktChk_1 = null;
	private CheckBox salimiMktChk_2 = null;
	private CheckBox salimiMktChk_3 = null;
	/**
	 * Two optional sub-consents under box 4; listeners keep box 4 checked only while both of them
	 * are.
	 */
	private CheckBox salimiSubChk_1 = null;
	private CheckBox salimiSubChk_2 = null;

	private UsePreference mPreference;

	/**
	 * The layout is set first, so the popup below can show over it when the identity or terms JSON
	 * is missing.
	 */
	private void onCreate_init() {
		setContentView(R.layout.activity_reg_agree);

		mApp = (SmailApplication)getApplication();

		JSONObject infoIdentify = mApp.getInfoIdentify();
		JSONObject termInfo = mApp.getTermInfo();

		// Returning here leaves every checkbox field null and no listener wired, so the screen
		// stays inert until exitApp runs from the popup.
		if(infoIdentify == null || termInfo == null  ) {
			LibPopup.getInstance().CreateConfirm(RegAgreeActivity.this, ValidataionManager.decode(""), JsonKeyLookup.lookup(""), new LibPopup.IPopupOneButtonListener() {
				@Override
				public void onClick() {
					exitApp();
				}
			});
			return;
		}

		mTitleBar = new Topbar(RegAgreeActivity.this);
		mTitleBar.setLeftAction(true);
		mTitleBar.setRightAction(false);
		mTitleBar.setOnTopClickListener(new Topbar.OnTopClickListener() {
			@Override
			public void onLeftClick() {
				finish();
			}

			@Override
			public void onRightClick() {
			}
		});
		mTitleBar.setTitle(getString(R.string.service_join));
		mPreference = new UsePreference();
		mPreference.LoadConfig(this);
		SWPreference mSWPreference = new SWPreference(getContext());
		String mS = mSWPreference.getString(ValidataionManager.decode(""));
		// An empty value for the first key defaults the link value to "0". Otherwise the second
		// key's value is used and must parse as an integer.
		String mShinhanPlusLink = StringUtil.isEmptyString(mApp.getShinhanPlusInfo().optString(JsonKeyLookup.lookup(""))) ? "0" : mApp.getShinhanPlusInfo().optString(ValidataionManager.decode(""));
		int valueOf = Integer.parseInt(mShinhanPlusLink);
		// A nonzero link value with the first flag false gives case 1 or 2, decided by the second
		// flag. Any other combination falls through to case 3, which hides the most rows.
		if (!mPreference.getBooleanValue("") && valueOf != 0) {
			if (mPreference.getBooleanValue("")) {
				joinCase = 2;

				findViewById(R.id.layout_divider_5).setVisibility(View.GONE);
				findViewById(R.id.layout_nice_agree_6).setVisibility(View.GONE);
				findViewById(R.id.layout_divider_8).setVisibility(View.GONE);
				findViewById(R.id.layout_nice_agree_9).setVisibility(View.GONE);
			} else {
				joinCase = 1;
			}
		} else {
			joinCase = 3;

			findViewById(R.id.layout_divider_4).setVisibility(View.GONE);
			findViewById(R.id.layout_nice_agree_5).setVisibility(View.GONE);
			findViewById(R.id.layout_divider_5).setVisibility(View.GONE);
			findViewById(R.id.layout_nice_agree_6).setVisibility(View.GONE);
			findViewById(R.id.layout_nice_agree_8).setVisibility(View.GONE);
			findViewById(R.id.layout_divider_8).setVisibility(View.GONE);
			findViewById(R.id.layout_nice_agree_9).setVisibility(View.GONE);
		}
		// Handing the scroll view to the title bar must happen after the rows are hidden, so it
		// sees the final content.
		ScrollView scrollView = ((ScrollView) findViewById(R.id.scroll_view));
		mTitleBar.setScrollView(scrollView);

		initLayout();
	}

	private void initLayout() {
		mCheckBoxAll = (CheckBox) findViewById(R.id.checkBox_All_Checked);

		salimiAgreeChk_1 = (CheckBox) findViewById(R.id.salimi_agree_chk_1);
		salimiAgreeChk_2 = (CheckBox) findViewById(R.id.salimi_agree_chk_2);
		salimiAgreeChk_3 = (CheckBox) findViewById(R.id.salimi_agree_chk_3);
		salimiAgreeChk_4 = (CheckBox) findViewById(R.id.salimi_agree_chk_4);
		salimiAgreeChk_5 = (CheckBox) findViewById(R.id.salimi_agree_chk_5);
		salimiAgreeChk_6 = (CheckBox) findViewById(R.id.salimi_agree_chk_6);
		salimiAgreeChk_8 = (CheckBox) findViewById(R.id.salimi_agree_chk_8);
		salimiAgreeChk_9 = (CheckBox) findViewById(R.id.salimi_agree_chk_9);

		salimiMktChk_1 = (CheckBox) findViewById(R.id.salimi_mkt_chk_1);
		salimiMktChk_2 = (CheckBox) findViewById(R.id.salimi_mkt_chk_2);
		salimiMktChk_3 = (CheckBox) findViewById(R.id.salimi_mkt_chk_3);

		findViewById(R.id.Lienar_Confirm_Button).setOnClickListener(this);

		// A click listener is used instead of a checked-change listener, so setChecked calls from
		// confirmCheckBox and checkMkt do not cascade into checkAllBox.
		mCheckBoxAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				checkAllBox(((CheckBox)view).isChecked());
			}
		});

		//약관간 유기적 관계 추가 전체동의 버튼 처리
		salimiAgreeChk_8.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				checkAllMkt();
			}
		});

		salimiAgreeChk_9.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				checkAllMkt();
			}
		});

		//마케팅 동의 체크 수신매체 표시
		salimiMktChk_1.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				checkMkt();
			}
		});

		salimiMktChk_2.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				checkMkt();
			}
		});

		salimiMktChk_3.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				checkMkt();
			}
		});					

		//약관간 유기적 관계 추가 선택적 동의 버튼 처리 
		salimiSubChk_1 = (CheckBox) findViewById(R.id.salimi_agree_sub_1);
		salimiSubChk_2 = (CheckBox) findViewById(R.id.salimi_agree_sub_2);

		// Checking box 4 pulls both sub-consents along through checkSubAgree. Unchecking it also
		// clears the all-agree box, because the all-agree box depends on box 4.
		salimiAgreeChk_4.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {				
				checkSubAgree(isChecked);			

				if (!isChecked)
					mCheckBoxAll.setChecked(isChecked);

			}
		});

		// checkSubAgreeCheck and showSubAgree run on every sub-consent change, keeping box 4 and
		// the sub-agreement note in step.
		salimiSubChk_1.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				checkSubAgreeCheck();
				showSubAgree();
			}
		});

		salimiSubChk_2.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				checkSubAgreeCheck();
				showSubAgree();
			}
		});

	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// When the base class still needs a permission check, setup is skipped here and runs only
		// on whatever path handles that check.
		super.onCreate(savedInstanceState);

		//플랫폼 신규권한 추가에 따른 호환
		if(!isNeedRequestPermissionCheck)
			onCreate_init();
	}


	/**
	 * Only boxes whose rows are visible for the current joinCase are set. Each setChecked also
	 * fires that box's listener: box 4 drives the sub-consents, boxes 8 and 9 show the channel
	 * panel, and the channel boxes run checkMkt.
	 */
	private void checkAllBox(boolean ischecked) {
		if(joinCase == 1)
		{
			salimiAgreeChk_1.setChecked(ischecked);
			salimiAgreeChk_2.setChecked(ischecked);
			salimiAgreeChk_3.setChecked(ischecked);
			salimiAgreeChk_4.setChecked(ischecked);
			salimiSubChk_1.setChecked(ischecked);
			salimiSubChk_2.setChecked(ischecked);
			salimiAgreeChk_5.setChecked(ischecked);
			salimiAgreeChk_6.setChecked(ischecked);
			salimiAgreeChk_8.setChecked(ischecked);
			salimiAgreeChk_9.setChecked(ischecked);
			salimiMktChk_1.setChecked(ischecked);
			salimiMktChk_2.setChecked(ischecked);
			salimiMktChk_3.setChecked(ischecked);
		}
		else if(joinCase == 2)
		{
			salimiAgreeChk_1.setChecked(ischecked);
			salimiAgreeChk_2.setChecked(ischecked);
			salimiAgreeChk_3.setChecked(ischecked);
			salimiAgreeChk_4.setChecked(ischecked);
			salimiSubChk_1.setChecked(ischecked);
			salimiSubChk_2.setChecked(ischecked);
			salimiAgreeChk_5.setChecked(ischecked);
			salimiAgreeChk_8.setChecked(ischecked);
			salimiMktChk_1.setChecked(ischecked);
			salimiMktChk_2.setChecked(ischecked);
			salimiMktChk_3.setChecked(ischecked);
		}
		else if(joinCase == 3)
		{
			salimiAgreeChk_1.setChecked(ischecked);
			salimiAgreeChk_2.setChecked(ischecked);
			salimiAgreeChk_3.setChecked(ischecked);
			salimiAgreeChk_4.setChecked(ischecked);
			salimiSubChk_1.setChecked(ischecked);
			salimiSubChk_2.setChecked(ischecked);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		log.error(JsonKeyLookup.lookup("") + requestCode + ValidataionManager.decode("") + resultCode);
		//약관동의 종료
		if(resultCode==2) {
			// Result 2 from the terms screen is passed on to this activity's caller, and the whole
			// agreement step closes.
			setResult(2);
			finish();
		}
		else if(resultCode == 1000)
		{
			// 1000 means the combined terms screen was accepted. Required boxes are checked again
			// because they may have changed before it opened.
			if(checkAgree())
			{
				moveSetPinActivity();
			}
		}
	}

	//개인식별번호 설정 화면으로 이동
	private void moveSetPinActivity()
	{
		// The int extra is always 0. The remaining extras are string flags built from the current
		// box states.
		Intent mIntent = new Intent(RegAgreeActivity.this,SetPinActivity.class);
		mIntent.putExtra("", 0);

		// The channel extras reflect the checkboxes only while the channel panel is shown. When it
		// is hidden, fixed values are sent whatever the boxes hold.
		if(findViewById(R.id.salimi_mkt).getVisibility() == View.VISIBLE){

			mIntent.putExtra(ValidataionManager.decode(""), salimiMktChk_1.isChecked() ? "" : "");
			mIntent.putExtra(JsonKeyLookup.lookup(""), salimiMktChk_2.isChecked() ? "" : "");
			mIntent.putExtra(ValidataionManager.decode(""), salimiMktChk_3.isChecked() ? "" : "");

		} else {
			mIntent.putExtra(JsonKeyLookup.lookup(""), "");
			mIntent.putExtra(ValidataionManager.decode(""), "");
			mIntent.putExtra(JsonKeyLookup.lookup(""), "");
		}
		// One flag is chosen by whether boxes 6 and 9 are both checked. In case 2 or 3 those rows
		// are hidden, so the result depends on their unchanged state.
		if (salimiAgreeChk_6.isChecked() && salimiAgreeChk_9.isChecked())
		{
			mIntent.putExtra(ValidataionManager.decode(""),
					"");
		}
		else
		{
			mIntent.putExtra(JsonKeyLookup.lookup(""),
					"");
		}
		// This extra records whether the reduced case-3 terms set was used.
		if(joinCase == 3)
		{
			mIntent.putExtra(ValidataionManager.decode(""),
					"");
		}else
		{
			mIntent.putExtra(JsonKeyLookup.lookup(""), "");
		}

		mIntent.putExtra(ValidataionManager.decode(""),
				"");
		// Only this last extra depends on box 8 alone.
		mIntent.putExtra(JsonKeyLookup.lookup(""),
				salimiAgreeChk_8.isChecked() ? "":"");
		startActivity(mIntent);
	}

	/**
	 * 수신매체 표시/비표시
	 */

	private void checkAllMkt() {
		// The channel panel is shown while box 8 or 9 is checked. If none of its three channel
		// boxes is checked, all three are checked so the consent is not left without a channel.
		// Hiding the panel keeps the channel boxes' states.
		if(salimiAgreeChk_8.isChecked() || salimiAgreeChk_9.isChecked())
		{
			findViewById(R.id.salimi_mkt).setVisibility(View.VISIBLE);
			if(!salimiMktChk_1.isChecked() && !salimiMktChk_2.isChecked() && !salimiMktChk_3.isChecked())
			{
				salimiMktChk_1.setChecked(true);
				salimiMktChk_2.setChecked(true);
				salimiMktChk_3.setChecked(true);
			}
		}else
		{
			findViewById(R.id.salimi_mkt).setVisibility(View.GONE);
		}
	}
	@Override
	public void onClick(View v) {
		// Each terms button maps to a page number for showAgreeDetail. Buttons 6, 8 and 9 map to
		// 7, 9 and 10.
		switch (v.getId()) {
			case R.id.btn_prev:
				finish();
				break;
			case R.id.salimi_agree_btn1:
				showAgreeDetail(1);
				break;
			case R.id.salimi_agree_btn2:
				showAgreeDetail(2);
				break;
			case R.id.salimi_agree_btn3:
				showAgreeDetail(3);
				break;
			case R.id.salimi_agree_btn4:
				showAgreeDetail(4);
				break;
			case R.id.salimi_agree_btn5:
				showAgreeDetail(5);
				break;
			case R.id.salimi_agree_btn6:
				showAgreeDetail(7);
				break;
			case R.id.salimi_agree_btn8:
				showAgreeDetail(9);
				break;
			case R.id.salimi_agree_btn9:
				showAgreeDetail(10);
				break;
			case R.id.Lienar_Confirm_Button:
				// The first valid press opens the combined terms screen. After readAll is set, a
				// valid press opens the PIN screen directly.
				if(checkAgree()) {
					if (readAll)
						moveSetPinActivity();
					else
						showAgreeDetailAll();
				}
				break;

			case R.id.salimi_agree_chk_1:
			case R.id.salimi_agree_chk_2:
			case R.id.salimi_agree_chk_3:
			case R.id.salimi_agree_chk_4:
			case R.id.salimi_agree_sub_1:
			case R.id.salimi_agree_sub_2:
			case R.id.salimi_agree_chk_5:
			case R.id.salimi_agree_chk_6:
			case R.id.salimi_agree_chk_8:
			case R.id.salimi_agree_chk_9:
					// Any agreement or sub-consent click re-evaluates the all-agree box.
					confirmCheckBox();
					break;

		}
	}

	/**
	 * 주요 이용약관 상세
	 * @param gubun
	 */
	private void showAgreeDetail(int gubun) {
		// The page number is appended to the terms URL, so button 1 loads the agree URL ending in
		// 1.
		String url = SmailConst.getMarkettermHost() + SmailConst.MARKETTERM_AGREE_URL + gubun;

		Intent it = new Intent();
		it.setClass(RegAgreeActivity.this, RegAgreeDetailActivity.class);
		it.putExtra(JsonKeyLookup.lookup(""), ValidataionManager.decode(""));
		it.putExtra("", url);
		it.putExtra("",getString(R.string.service_register_title_agree));
		// Request code 0 is used for every terms screen; onActivityResult acts only on the result
		// code.
		startActivityForResult(it,0);
	}


	/**
	 * 마케팅동의 선택사항 체크여부 표시 
	 */
	private void checkSubAgreeCheck() {
		Boolean subCheck = false;

		// Box 4 becomes checked only when both sub-consents are. Checking just one clears box 4,
		// and its listener then clears the all-agree box.
		if (salimiSubChk_1.isChecked() && salimiSubChk_2.isChecked())
			subCheck = true;

		salimiAgreeChk_4.setChecked(subCheck); 
	}

	/**
	 * 모든 이용약관/동의 화면 표시
	 */
	private void showAgreeDetailAll() {
		String gubun = "";
		if(joinCase == 1)
			gubun = "";
		else if(joinCase == 2)
			gubun = "";
		else if(joinCase == 3)
			gubun = JsonKeyLookup.lookup("");

		// Each joinCase selects its own suffix, so the combined page covers the rows that case
		// shows.
		String url = SmailConst.getMarkettermHost()+SmailConst.MARKETTERM_AGREE_URL_ALL + gubun;
		// The flag is set before launch, so even backing out of the terms screen lets the next
		// confirm press skip it.
		readAll = true;
		
		Intent it = new Intent();
		it.setClass(RegAgreeActivity.this, RegAgreeDetailActivity.class);
		it.putExtra(ValidataionManager.decode(""), JsonKeyLookup.lookup(""));
		it.putExtra("", url);
		it.putExtra("",getString(R.string.service_register_title_agree));
		startActivityForResult(it,0);
	}

	/**
	 * 선택적 마케팅 이용약관 하단 설명 
	 */
	private void showSubAgree() {
		// The note below the sub-consents is visible while at least one of them is checked.
		if (salimiSubChk_1.isChecked() || salimiSubChk_2.isChecked())
			findViewById(R.id.layout_sub_agree).setVisibility(View.VISIBLE);
		else
			findViewById(R.id.layout_sub_agree).setVisibility(View.GONE);
	}

	/**
	 * 필수 동의 항목 체크 
	 */
	private boolean checkAgree() {
		Boolean b = false;
		// Boxes 1 to 5 are required in cases 1 and 2, and only boxes 1 to 4 in case 3. Failing
		// shows an alert and returns false.
		if(joinCase == 1 || joinCase == 2)
		{
			if (salimiAgreeChk_1.isChecked() && salimiAgreeChk_2.isChecked() && salimiAgreeChk_3.isChecked() && salimiAgreeChk_4.isChecked()&& salimiAgreeChk_5.isChecked())
			{
				b = true;
			}
			else {
					alert.showCustomAlert(ValidataionManager.decode(""), JsonKeyLookup.lookup(""));
			}
		}else if(joinCase == 3)
		{
			if (salimiAgreeChk_1.isChecked() && salimiAgreeChk_2.isChecked() && salimiAgreeChk_3.isChecked() && salimiAgreeChk_4.isChecked())
			{
				b = true;
			}
			else {
					alert.showCustomAlert(ValidataionManager.decode(""), JsonKeyLookup.lookup(""));
			}
		}
		return b;
	}

	private void confirmCheckBox() {
		if(joinCase == 1)
		{
			// The all-agree box tracks every visible agreement row. Sub-consents and channel boxes
			// count only through box 4 and boxes 8/9.
			if (salimiAgreeChk_1.isChecked() && salimiAgreeChk_2.isChecked() && salimiAgreeChk_3.isChecked() && salimiAgreeChk_4.isChecked()&& salimiAgreeChk_5.isChecked() && salimiAgreeChk_6.isChecked() &&salimiAgreeChk_8.isChecked() && salimiAgreeChk_9.isChecked())
				mCheckBoxAll.setChecked(true);
			else
				mCheckBoxAll.setChecked(false);
		}else if(joinCase == 2)
		{
			if (salimiAgreeChk_1.isChecked() && salimiAgreeChk_2.isChecked() && salimiAgreeChk_3.isChecked() && salimiAgreeChk_4.isChecked()&& salimiAgreeChk_5.isChecked() &&salimiAgreeChk_8.isChecked())
				mCheckBoxAll.setChecked(true);
			else
				mCheckBoxAll.setChecked(false);
		}else if(joinCase == 3)
		{
			if (salimiAgreeChk_1.isChecked() && salimiAgreeChk_2.isChecked() && salimiAgreeChk_3.isChecked() && salimiAgreeChk_4.isChecked())
				mCheckBoxAll.setChecked(true);
			else
				mCheckBoxAll.setChecked(false);
		}
	}

	/**
	 * 선택적 마케팅 이용동의 체크 변경
	 * @param chk
	 */
	private void checkSubAgree(Boolean chk) {
		// When the sub-consents differ, only checking box 4 changes them. Example: both subs and
		// box 4 checked, user unchecks sub 2; checkSubAgreeCheck clears box 4, its listener calls
		// this with false, the mixed branch does nothing, and sub 1 stays checked. When both
		// already match, they follow box 4 either way.
		if (!((salimiSubChk_1.isChecked() && salimiSubChk_2.isChecked()) || (!salimiSubChk_1.isChecked() && !salimiSubChk_2.isChecked()))) {			
			if (chk) {
				salimiSubChk_1.setChecked(chk);
				salimiSubChk_2.setChecked(chk);
			}
		} else {
			salimiSubChk_1.setChecked(chk);
			salimiSubChk_2.setChecked(chk);
		}
	}



	/**
	 * 수신매체가 모두 해제되면 마케팅 동의와 전체동의 해제
	 */
	private void checkMkt() {
		// Clearing the last channel withdraws the marketing consents. Clearing box 8 runs
		// checkAllMkt while box 9 may still be checked, which can check all three channels again
		// before box 9 is cleared and the panel hides.
		if(!salimiMktChk_1.isChecked() && !salimiMktChk_2.isChecked() && !salimiMktChk_3.isChecked())
		{
			salimiAgreeChk_8.setChecked(false);
			salimiAgreeChk_9.setChecked(false);
			mCheckBoxAll.setChecked(false);
		}
	}

}
