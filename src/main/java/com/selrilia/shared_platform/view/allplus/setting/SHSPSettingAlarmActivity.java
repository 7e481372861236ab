/*
 * Shows and edits one user's notification settings: a master switch, five detail switches, an
 * alert-time choice and a coupon lead-day choice. On every resume it sends CARD.HPG11006 to learn
 * which channel code holds notifications. If that code is this app's subChannel it loads the
 * detail values with CARD.SRA00211; if it is "99" it resets the detail switches; otherwise it
 * tells the user another app holds them. A detail tap first re-checks the holder, then flips the
 * switch and sends the whole state with CARD.SRA00212, whose reply re-syncs the master switch and
 * may call CARD.HPG11006 again. Each switch keeps its on/off state as a Boolean view tag that
 * every request builder reads, and the holder code from the last reply is kept in
 * mShpIgPlfPmsgShpCoCd for the master switch handler and the dialogs.
 */
package com.selrilia.shared_platform.view.allplus.setting;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.components.SHSPTextView;
import com.selrilia.shared_platform.core.SHSPConstants;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.core.action.SHSPActionAlert;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.shared_platform.utils.SHSPCommonUtil;
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseActivity;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONObject;

/**
 * Screen setup happens in the initialize() override. onResume then makes the first server call,
 * and every later change is chained through the transaction replies below.
 */
public class SHSPSettingAlarmActivity extends SHSPPlusBaseActivity implements
		View.OnClickListener {

	/**
	 * Alert-time radios. When mRadio0912 is checked, requests send the time code "01"; in every
	 * other case they send "02".
	 */
	private RadioButton mRadio0912;
	private RadioButton mRadio1518;
	/**
	 * The detail switches are plain Buttons. Their on/off state lives in the view tag as a Boolean
	 * and is shown by swapping the on and off toggle drawables; requests read the tag, not the
	 * drawable.
	 */
	private Button m포인트적립사용알림설정;
	/**
	 * Shown only while m포인트적립사용알림설정 is on, and hidden together with it.
	 */
	private LinearLayout shsp_ll_point;
	private Button m포인트자동입금알림설정;
	/**
	 * Shows the reply field mysPntMaPnt, formatted by parseIntergerToMoney, with a trailing "P".
	 */
	private SHSPTextView m현재마이신한포인트;
	/**
	 * Holds either "미설정" or the formatted pntCsbEhVl amount followed by "원".
	 * setAlimiDetailSettingOn reads this text back to decide the deposit switch, so the label
	 * doubles as state.
	 */
	private SHSPTextView m포인트변경알림;
	private Button m포인트변경알림링크;
	private Button m부스트점수알림설정;
	private Button m쿠폰유효기간알림설정;
	private RadioButton m쿠폰유효기간알림설정기간1일;
	private RadioButton m쿠폰유효기간알림설정기간3일;
	private RadioButton m쿠폰유효기간알림설정기간7일;
	private boolean isPressBtn = false;

	private Button m소액투자알림설정;
	/**
	 * This app's channel code from the platform property subChannel. It is sent as
	 * shpIgPlfPmsgShpCoCd when claiming notifications and compared with the holder code in every
	 * HPG11006 reply.
	 */
	private String mSubChannel;
	/**
	 * Master switch. Like the detail switches, it keeps its state in a Boolean tag.
	 */
	private Button mToggleButton;
	private LinearLayout m알림상세;
	/**
	 * Visible while the deposit switch is on; it holds the two alert-time radios.
	 */
	private LinearLayout m알림시간설정레이아웃;
	private LinearLayout m쿠폰유효기간기간설정레이아웃;

	/**
	 * Time codes sent as pntPmsgTmEhCcd; they must equal VALUE_TIME_01 and VALUE_TIME_02, which
	 * are used when reading replies.
	 */
	private static final String SHSP_ALIMI_TIME_0912 = "01";
	private static final String SHSP_ALIMI_TIME_1518 = "02";

	/**
	 * Coupon lead-day codes sent as sraCupEdGuaDd and compared against the SRA00211 reply.
	 */
	private static final String SHSP_COUPON_ALIMI_DAY_01 = "01";
	private static final String SHSP_COUPON_ALIMI_DAY_03 = "03";
	private static final String SHSP_COUPON_ALIMI_DAY_07 = "07";

	private SHSPTextView m소액투자알림설정문구;
	private SHSPTextView m실시간방송안내;

	/**
	 * rlPushSetting and llAllim are mutually exclusive: initialize shows one and hides the other
	 * depending on the channel.
	 */
	private RelativeLayout rlPushSetting;
	/**
	 * True when subChannel is "03". In that mode the detail list is hidden and HPG11006 replies
	 * only set the master switch.
	 */
	private boolean mIsSOLAlimi;
	/**
	 * Holder code from the latest HPG11006 reply, or "" when the field is missing. The master
	 * switch handler treats empty or "99" as free for this app to claim.
	 */
	private String mShpIgPlfPmsgShpCoCd;
	private LinearLayout llAllim;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initialize() {

		// Inflates the layout first, since every findViewById below depends on it.
		setContentView(R.layout.shsp_activity_setting_alarm);
		String title = getIntent().getStringExtra("title");
		// Uses the caller's "title" extra when there is one; otherwise it falls back to the fixed
		// title.
		if (_navigationBar != null && title != null) {
			_navigationBar.setTitle(title);
		} else {
			_navigationBar.setTitle("알림설정");
		}

		rlPushSetting = (RelativeLayout) findViewById(R.id.shsp_one_setting_menu02);
		llAllim = (LinearLayout) findViewById(R.id.llAllim);
		// Channel "03" selects the mode: the push-setting row instead of the allim list, and no
		// detail section.
		if (SHSharedPlatform.instance().stringProperty("subChannel")
				.equals("03")) {

			mIsSOLAlimi = true;
			rlPushSetting.setVisibility(View.VISIBLE);
			llAllim.setVisibility(View.GONE);
		} else {
			mIsSOLAlimi = false;
			rlPushSetting.setVisibility(View.GONE);
			llAllim.setVisibility(View.VISIBLE);
		}

		m알림상세 = (LinearLayout) findViewById(R.id.shsp_one_setting_detail);
		if (mIsSOLAlimi) {
			m알림상세.setVisibility(View.GONE);
		}
		m알림시간설정레이아웃 = (LinearLayout) findViewById(R.id.shsp_one_setting_alimi_time_setting);

		mRadio0912 = (RadioButton) findViewById(R.id.shsp_one_setting_menu_rd0912);
		// A RadioButton updates its checked state before its click listener runs, so
		// requestCardSRA00212 reads the newly chosen radio when it builds the request.
		mRadio0912.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestCardSRA00212(R.id.shsp_one_setting_menu_rd0912);
			}
		});

		mRadio1518 = (RadioButton) findViewById(R.id.shsp_one_setting_menu_rd1518);
		mRadio1518.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestCardSRA00212(R.id.shsp_one_setting_menu_rd1518);
			}
		});

		shsp_ll_point = (LinearLayout) findViewById(R.id.shsp_ll_point);

		// 포인트적립사용안내
		m포인트적립사용알림설정 = (Button) findViewById(R.id.shsp_one_setting_menu_alimi_point_use_toggle);
		// Starting every toggle tag at false matters because the (Boolean) casts elsewhere would
		// throw on a null tag if a tap or reply came before SRA00211 had filled the tags.
		m포인트적립사용알림설정.setTag(false);
		m포인트적립사용알림설정.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tap does not flip the switch here. HPG11006_1 first confirms the holder, and
				// only then does nextProcess flip the switch and save.
				requestCardHPG11006_1(R.id.shsp_one_setting_menu_alimi_point_use_toggle, mSubChannel);
			}
		});
		SHSPTextView notice = (SHSPTextView) findViewById(R.id.shsp_tv_point_notice);
		// Html.fromHtml renders markup stored in the string resources.
		notice.setText(Html.fromHtml(getString(R.string.shsp_one_setting_menu01_01)));

		SHSPTextView notice2 = (SHSPTextView) findViewById(R.id.shsp_tv_point_notice2);
		notice2.setText(Html.fromHtml(getString(R.string.shsp_one_setting_menu01_02)));

		// 실시간 방송안내
		m실시간방송안내 = (SHSPTextView) findViewById(R.id.shsp_one_setting_info);
		m실시간방송안내.setText(Html.fromHtml(getString(R.string.shsp_one_setting_menu02_10)));

		// 소액 투자 알림 문구
		m소액투자알림설정문구 = (SHSPTextView) findViewById(R.id.shsp_one_setting_menu_small_invest_info);
		m소액투자알림설정문구.setText(Html.fromHtml(getString(R.string.shsp_one_setting_menu06)));

		// 포인트자동입금알림
		m포인트자동입금알림설정 = (Button) findViewById(R.id.shsp_one_setting_menu_alimi_point_deposit_toggle);
		m포인트자동입금알림설정.setTag(false);
		m포인트자동입금알림설정.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestCardHPG11006_1(R.id.shsp_one_setting_menu_alimi_point_deposit_toggle, mSubChannel);
			}
		});
		m현재마이신한포인트 = (SHSPTextView) findViewById(R.id.shsp_one_setting_my_point);
		m포인트변경알림 = (SHSPTextView) findViewById(R.id.shsp_one_setting_point_change);

		m포인트변경알림링크 = (Button) findViewById(R.id.shsp_one_setting_point_change_link);
		// Passes the deposit switch's id, so tapping this link behaves exactly like tapping the
		// deposit switch, including its confirm dialogs.
		m포인트변경알림링크.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestCardHPG11006_1(R.id.shsp_one_setting_menu_alimi_point_deposit_toggle, mSubChannel);
			}
		});

		// 부스트 점수 알림
		m부스트점수알림설정 = (Button) findViewById(R.id.shsp_one_setting_menu_alimi_boost_toggle);
		m부스트점수알림설정.setTag(false);
		m부스트점수알림설정.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestCardHPG11006_1(R.id.shsp_one_setting_menu_alimi_boost_toggle, mSubChannel);
			}
		});

		// 쿠폰유효기간알림설정
		m쿠폰유효기간기간설정레이아웃 = (LinearLayout) findViewById(R.id.shsp_one_setting_menu_coupon_period);
		m쿠폰유효기간알림설정 = (Button) findViewById(R.id.shsp_one_setting_menu_alimi_coupon_toggle);
		m쿠폰유효기간알림설정.setTag(false);
		m쿠폰유효기간알림설정.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestCardHPG11006_1(R.id.shsp_one_setting_menu_alimi_coupon_toggle, mSubChannel);
			}
		});
		m쿠폰유효기간알림설정기간1일 = (RadioButton) findViewById(R.id.shsp_one_setting_menu_coupon_period_1d);
		// Choosing a coupon lead day saves the full state at once. The radio's new checked state
		// is already in place when the request is built.
		m쿠폰유효기간알림설정기간1일.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestCardSRA00212(R.id.shsp_one_setting_menu_coupon_period_1d);
			}
		});
		m쿠폰유효기간알림설정기간3일 = (RadioButton) findViewById(R.id.shsp_one_setting_menu_coupon_period_3d);
		m쿠폰유효기간알림설정기간3일.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestCardSRA00212(R.id.shsp_one_setting_menu_coupon_period_3d);
			}
		});
		m쿠폰유효기간알림설정기간7일 = (RadioButton) findViewById(R.id.shsp_one_setting_menu_coupon_period_7d);
		m쿠폰유효기간알림설정기간7일.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestCardSRA00212(R.id.shsp_one_setting_menu_coupon_period_7d);
			}
		});

		// 소액투자알림설정
		m소액투자알림설정 = (Button) findViewById(R.id.shsp_one_setting_menu_small_invest_toggle);
		m소액투자알림설정.setTag(false);
		m소액투자알림설정.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestCardHPG11006_1(R.id.shsp_one_setting_menu_small_invest_toggle, mSubChannel);
			}
		});

		// Set after the listeners above are registered. They read mSubChannel only when clicked,
		// which happens after this line has run, as does the first onResume request.
		mSubChannel = SHSharedPlatform.instance().stringProperty("subChannel");

		// TOGGLE 버튼
		mToggleButton = (Button) findViewById(R.id.shsp_one_setting_toggle);
		// The master switch starts off and only turns on when a reply or the detail sync sets it.
		mToggleButton.setTag(false);
		mToggleButton.setBackgroundResource(R.drawable.shsp_one_con_toggle_off_tx);
		mToggleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A false tag means the user is turning the master switch on.
				if (!(Boolean) mToggleButton.getTag()) {
					SHSPLog.d("cje", "전체 알림 설정 toggle ON");
					// Claims directly when no app holds notifications (empty or "99") or this app
					// already holds them. For example, holder "99" leads straight to a claim
					// request, while any other channel code first shows a dialog naming both apps.
					if (TextUtils.isEmpty(mShpIgPlfPmsgShpCoCd) || "99".equals(mShpIgPlfPmsgShpCoCd)
							|| mSubChannel.equals(mShpIgPlfPmsgShpCoCd)) {
						SHSPLog.d("cje", "전체 알림 설정 타앱에 등록되있지 않음");
						requestCardHPG11006("2", mSubChannel);
					} else {
						SHSPLog.d("cje", "전체 알림 설정 타앱에 등록되있음");

						// The first placeholder takes the current holder's app name and the second
						// takes this app's name.
						String message = String.format(getString(R.string.shsp_allim_setting_noti), SHSPConstants.getAppNameBy(mShpIgPlfPmsgShpCoCd),
								SHSPConstants.getAppNameBy(mSubChannel));

						SHSPActionAlert actionAlert = new SHSPActionAlert();
						actionAlert.show(SHSPSettingAlarmActivity.this, null, message, getString(SHSPCommonUtil.getStringID("shsp_alert_cancel")), null,
								getString(SHSPCommonUtil.getStringID("shsp_alert_ok")), new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog, final int which) {
								// On OK it claims with bneCcd "2", then setAlimiDetailSettingOn
								// turns every detail on and saves with checkId -1, so no popup
								// follows.
								requestCardHPG11006("2", mSubChannel);
								setAlimiDetailSettingOn();
							}
						}, false);
					}
				}
				else {
					SHSPLog.d("cje", "전체 알림 설정 toggle OFF");
					// Turning off releases notifications by sending "99" as the channel code.
					requestCardHPG11006("2", "99");
				}
			}
		});
	}

	/**
	 * Clicks are handled by the per-view listeners set in initialize; this activity-level listener
	 * has no body.
	 */
	@Override
	public void onClick(View v) {

	}

	/**
	 * Sends CARD.HPG11006. bneCcd is "1" from onResume and "2" from every switch change, and
	 * shpCoCd is the channel to set ("99" to release). The reply's holder code is stored and then
	 * compared with mSubChannel to choose what the screen shows.
	 */
	private void requestCardHPG11006(final String bneCcd, final String shpCoCd) {
		SHSPLog.d("cje7", "requestCardHPG11006");

		SHSPAPITransaction t = new SHSPAPITransaction(
				new CXTransaction.ResultOnUiThreadListener() {
					@Override
					public void onTransactionCanceledOnUiThread(CXTransaction transaction) {

					}

					@Override
					public void onTransactionFinishedOnUiThread(
							CXTransaction transaction) {
						SHSPAPITransaction bt;
						JSONObject data;
						bt = (SHSPAPITransaction) transaction;
						data = bt.response();

						// A reply with an empty code is ignored and the screen keeps its state;
						// cancel and failure callbacks likewise change nothing.
						if (TextUtils.isEmpty(bt.code())) {
							return;
						}

						if (data != null && data.optJSONObject("dataBody") != null) {
							JSONObject tempObject = data.optJSONObject("dataBody");
							if (tempObject != null) {
								// Stored before branching, so later master switch taps and
								// goPrevPage use the newest holder.
								mShpIgPlfPmsgShpCoCd = tempObject.optString(
										"shpIgPlfPmsgShpCoCd", "");
								if (mSubChannel.equals(mShpIgPlfPmsgShpCoCd)) {
									SHSPLog.d("cje7", "서브채널동일");
									// In the SOL mode only the master switch reflects the holder;
									// nothing is loaded.
									if (mIsSOLAlimi == true) {
										mToggleButton.setTag(true);
										mToggleButton
												.setBackgroundResource(R.drawable.shsp_one_con_toggle_on_tx);
									} else if (mIsSOLAlimi == false
											&& bneCcd.equals("1")) {
										SHSPLog.d("cje7", "같은 앱 대토글 조회");
										// This checks the deposit tag as it stands now, which is
										// still false on the first resume. SRA00211 then sets the
										// layout from server data either way.
										if ((Boolean) m포인트자동입금알림설정
												.getTag()) {
											m알림시간설정레이아웃
													.setVisibility(View.VISIBLE);
										}
										// Loads the detail values now that this app is confirmed
										// as holder.
										requestCardSRA00211();
									} else if (mIsSOLAlimi == false
											&& bneCcd.equals("2")) {
										// 같은 앱 내에서 변경시 변경된 값을 다시 서버에서
										// 조회함
										requestCardSRA00211();
									}
								} else if ("99".equals(mShpIgPlfPmsgShpCoCd)) {
									// Holder "99": the master switch goes off and all details are
									// reset locally; no request is sent from this branch.
									mToggleButton.setTag(false);
									mToggleButton
											.setBackgroundResource(R.drawable.shsp_one_con_toggle_off_tx);
									setAlimiDetailSettingOff();
								} else {
									SHSPLog.d("cje7", "서브채널 다름");
									if (mIsSOLAlimi == true) {
										mToggleButton.setTag(false);
										mToggleButton
												.setBackgroundResource(R.drawable.shsp_one_con_toggle_off_tx);
									} else if (mIsSOLAlimi == false
											&& bneCcd.equals("1")) {
										// A resume ("1") found another holder. Cancel leaves the
										// screen. OK claims with "2", and that reply now matches
										// mSubChannel, which leads to an SRA00211 reload.
										String message = String.format(getString(R.string.shsp_allim_setting_noti_1), SHSPConstants.getAppNameBy(mShpIgPlfPmsgShpCoCd),
												SHSPConstants.getAppNameBy(mSubChannel));

										SHSPActionAlert actionAlert = new SHSPActionAlert();
										actionAlert
												.show(SHSPSettingAlarmActivity.this,
														null,
														message,
														getString(SHSPCommonUtil
																.getStringID("shsp_alert_cancel")),
														new DialogInterface.OnClickListener() {
															public void onClick(
																	final DialogInterface dialog,
																	final int which) {
																onBackPressed();
															}
														},
														getString(SHSPCommonUtil
																.getStringID("shsp_alert_ok")),
														new DialogInterface.OnClickListener() {
															public void onClick(
																	final DialogInterface dialog,
																	final int which) {
																requestCardHPG11006("2", mSubChannel);
															}
														}, false);
									} else if (mIsSOLAlimi == false
											&& bneCcd.equals("2")) {

									}
								}
							}
						}
					}

					@Override
					public void onTransactionFailedOnUiThread(CXTransaction transaction, CXTransactionException e) {

					}
				});
		SHSPLog.d("cje7", "bneCCd : " + bneCcd);
		t.setCode(CODE);
		t.setErrorPopupEnabled(true);
		t.setIndicatorEnabled(true);
		// bneCcd tells the server which kind of call this is; the two replies differ in handling
		// only by this value.
		t.put(PARAM_BNE_CCD, bneCcd);
		t.put("shpIgPlfPmsgShpCoCd", shpCoCd);
		t.transmit();
	}

	/**
	 * Runs after HPG11006_1 has confirmed the holder. It flips the switch chosen by checkId and
	 * saves; an id that matches no branch does nothing. For the point, boost, coupon and
	 * small-invest switches the tag and drawable are flipped first, because requestCardSRA00212
	 * reads the tags at send time.
	 */
	void nextProcess(final int checkId){
		if (checkId == R.id.shsp_one_setting_menu_alimi_point_use_toggle) {
			if ((Boolean) m포인트적립사용알림설정.getTag()) {
				m포인트적립사용알림설정.setTag(false);
				m포인트적립사용알림설정
						.setBackgroundResource(R.drawable.shsp_one_con_toggle_off_tx);
				// The point detail layout follows its switch.
				shsp_ll_point.setVisibility(View.GONE);
			} else {
				m포인트적립사용알림설정.setTag(true);
				m포인트적립사용알림설정
						.setBackgroundResource(R.drawable.shsp_one_con_toggle_on_tx);
				shsp_ll_point.setVisibility(View.VISIBLE);
			}
			requestCardSRA00212(checkId);
		} else if (checkId == R.id.shsp_one_setting_menu_alimi_point_deposit_toggle) {
			// Deposit on to off: the switch flips locally and the time layout hides, but the save
			// is sent only when the user presses OK on the alert.
			if ((Boolean) m포인트자동입금알림설정.getTag()) {

				m포인트자동입금알림설정.setTag(false);
				m포인트자동입금알림설정
						.setBackgroundResource(R.drawable.shsp_one_con_toggle_off_tx);
				String message = getString(R.string.shsp_one_setting_menu02_3_3);
				m알림시간설정레이아웃.setVisibility(View.GONE);
				SHSPActionAlert actionAlert = new SHSPActionAlert();
				actionAlert.show(SHSPSettingAlarmActivity.this, null, message,
						null,
						null,
						getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog,
												final int which) {
								requestCardSRA00212(checkId);
							}
						}, false);
			} else {
				// Deposit off to on does not flip the tag here and sends no SRA00212. Cancel shows
				// a second alert. OK opens screen SPHB_SPPTPU07000001, and the switch later shows
				// the server's value after onResume reloads it.
				String message = getString(R.string.shsp_one_setting_menu02_3_1);
				SHSPActionAlert actionAlert = new SHSPActionAlert();
				actionAlert.show(SHSPSettingAlarmActivity.this, null, message,
						getString(SHSPCommonUtil.getStringID("shsp_alert_cancel")),
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog,
												final int which) {
								SHSPActionAlert actionAlert = new SHSPActionAlert();
								String message = getString(R.string.shsp_one_setting_menu02_3_2);
								actionAlert
										.show(SHSPSettingAlarmActivity.this,
												null,
												message,
												null,
												null,
												getString(SHSPCommonUtil
														.getStringID("shsp_alert_ok")),
												new DialogInterface.OnClickListener() {
													public void onClick(
															final DialogInterface dialog,
															final int which) {
													}
												}, false);
							}
						},
						getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog,
												final int which) {
								JSONObject object = new JSONObject();
								try {
									object.putOpt("entry", "setup");
									// Passes the current alert-time code with the same mapping the
									// save request uses.
									if (mRadio0912.isChecked()) {
										SHSPLog.d("cje",
												"link 01 SPHB_SPPTPU07000001");
										object.putOpt("pntPmsgTmEhCcd",
												SHSP_ALIMI_TIME_0912);
									} else {
										SHSPLog.d("cje",
												"link 02 SPHB_SPPTPU07000001");
										object.putOpt("pntPmsgTmEhCcd",
												SHSP_ALIMI_TIME_1518);
									}
								} catch (Exception _e) {
								}
								SHSPNavigator
										.instance()
										.open(SHSPSettingAlarmActivity.this,
												"SPHB_SPPTPU07000001",
												SHSPNavigator.Style.DEFAULT,
												object);
							}
						}, false);
			}
		} else if (checkId == R.id.shsp_one_setting_menu_alimi_boost_toggle) {
			if ((Boolean) m부스트점수알림설정.getTag()) {
				m부스트점수알림설정.setTag(false);
				m부스트점수알림설정.setBackgroundResource(
						R.drawable.shsp_one_con_toggle_off_tx);
			} else {
				m부스트점수알림설정.setTag(true);
				m부스트점수알림설정
						.setBackgroundResource(R.drawable.shsp_one_con_toggle_on_tx);
			}
			requestCardSRA00212(checkId);
		} else if (checkId == R.id.shsp_one_setting_menu_alimi_coupon_toggle) {
			if ((Boolean) m쿠폰유효기간알림설정.getTag()) {
				m쿠폰유효기간알림설정.setTag(false);
				m쿠폰유효기간알림설정.setBackgroundResource(
						R.drawable.shsp_one_con_toggle_off_tx);
				// The coupon lead-day radios are shown only while the coupon switch is on.
				m쿠폰유효기간기간설정레이아웃.setVisibility(View.GONE);
			} else {
				m쿠폰유효기간알림설정.setTag(true);
				m쿠폰유효기간알림설정
						.setBackgroundResource(R.drawable.shsp_one_con_toggle_on_tx);
				m쿠폰유효기간기간설정레이아웃.setVisibility(View.VISIBLE);
			}
			requestCardSRA00212(checkId);
		} else if (checkId == R.id.shsp_one_setting_menu_small_invest_toggle) {
			if ((Boolean) m소액투자알림설정.getTag()) {
				m소액투자알림설정.setTag(false);
				m소액투자알림설정
						.setBackgroundResource(R.drawable.shsp_one_con_toggle_off_tx);
			} else {
				m소액투자알림설정.setTag(true);
				m소액투자알림설정
						.setBackgroundResource(R.drawable.shsp_one_con_toggle_on_tx);
			}
			requestCardSRA00212(checkId);
		}
	}

	/**
	 * Checks the holder before any detail change, always with bneCcd "1". Example: the user taps
	 * boost while the holder is "99". setAlimiDetailSettingOff clears all tags, nextProcess turns
	 * boost on, and SRA00212 sends only boost as "Y". That reply's sync then turns the master
	 * switch on and claims with "2".
	 */
	private void requestCardHPG11006_1(final int checkId, final String shpCoCd) {
		SHSPLog.d("cje7", "requestCardHPG11006");

		SHSPAPITransaction t = new SHSPAPITransaction(
				new CXTransaction.ResultOnUiThreadListener() {
					@Override
					public void onTransactionCanceledOnUiThread(CXTransaction transaction) {

					}

					@Override
					public void onTransactionFinishedOnUiThread(
							CXTransaction transaction) {
						SHSPAPITransaction bt;
						JSONObject data;
						bt = (SHSPAPITransaction) transaction;
						data = bt.response();

						if (TextUtils.isEmpty(bt.code())) {
							return;
						}

						if (data != null && data.optJSONObject("dataBody") != null) {
							JSONObject tempObject = data.optJSONObject("dataBody");
							if (tempObject != null) {
								mShpIgPlfPmsgShpCoCd = tempObject.optString(
										"shpIgPlfPmsgShpCoCd", "");
								if (mSubChannel.equals(mShpIgPlfPmsgShpCoCd)) {
									SHSPLog.d("cje7", "서브채널동일");
									// This app holds notifications, so the tap proceeds.
									nextProcess(checkId);
								} else if ("99".equals(mShpIgPlfPmsgShpCoCd)) {
									// The reset runs before nextProcess, so the tapped switch
									// flips from off. For the deposit switch this means the
									// turn-on dialog path.
									setAlimiDetailSettingOff();
									nextProcess(checkId);
								} else {
									SHSPLog.d("cje7", "서브채널 다름");
									// Another app holds notifications; the user is told and sent
									// back.
									goPrevPage();
								}
							}
						}
					}

					@Override
					public void onTransactionFailedOnUiThread(CXTransaction transaction, CXTransactionException e) {

					}
				});
		t.setCode(CODE);
		t.setErrorPopupEnabled(true);
		t.setIndicatorEnabled(true);
		t.put(PARAM_BNE_CCD, "1");
		t.put("shpIgPlfPmsgShpCoCd", shpCoCd);
		t.transmit();
	}

	/**
	 * Field names and Y/N values shared by the SRA00211 reply parser and the SRA00212 request
	 * builder.
	 */
	private static final String PARAM_ALARM_USE = "sraPntGuaEhF";
	private static final String CODE = "CARD.HPG11006";
	private static final String PARAM_BNE_CCD = "bneCcd";

	private static final String VALUE_YES = "Y";

	private static final String VALUE_NO = "N";

	/**
	 * Used when parsing replies, while requests use SHSP_ALIMI_TIME_0912 and SHSP_ALIMI_TIME_1518;
	 * both pairs hold "01" and "02" and must stay equal.
	 */
	private static final String VALUE_TIME_01 = "01";
	private static final String VALUE_TIME_02 = "02";

	private static final String PARAM_POINT_RECEIVE_USEALARM = "pntPmsgEhF";
	private static final String PARAM_ALARM_TIME = "pntPmsgTmEhCcd";

	private static final String PARAM_BUSST_SCORE_ALARM = "sraGaGuaEhF";

	private static final String PARAM_COUPON_PERIOD_ALARM = "sraCupEdGuaEhF";
	private static final String PARAM_COUPON_PERIOD_DAY = "sraCupEdGuaDd";

	private static final String PARAM_SOL_SMALL_INVEST_ALARM = "sraSmaFudGuaEhF";


	/**
	 * Loads saved settings for the user's GCN and this channel, then maps each reply field onto
	 * radios, tags, drawables, layouts and the two labels. Flags count as on only when exactly
	 * "Y"; any other value, including a missing one, counts as off.
	 */
	private void requestCardSRA00211() {
		SHSPLog.d("cje7", "requestCardSRA00211");

		SHSPAPITransaction t = new SHSPAPITransaction(
				new CXTransaction.ResultOnUiThreadListener() {
					@Override
					public void onTransactionCanceledOnUiThread(
							CXTransaction transaction) {

					}

					@Override
					public void onTransactionFinishedOnUiThread(CXTransaction transaction) {
						SHSPAPITransaction bt;
						JSONObject data;
						bt = (SHSPAPITransaction) transaction;
						data = bt.response();

						if (TextUtils.isEmpty(bt.code())) {
							return;
						}

						if (data != null && data.optJSONObject("dataBody") != null) {
							JSONObject tempObject = data.optJSONObject("dataBody");
							if (tempObject != null) {
								SHSPLog.d("cje7", "00211 databody : " + tempObject);

								// A missing or unknown time code falls back to the 09–12 radio.
								if (tempObject.optString(PARAM_ALARM_TIME, "").equals(VALUE_TIME_01)) {
									mRadio0912.setChecked(true);
								} else if (tempObject.optString(PARAM_ALARM_TIME, "").equals(VALUE_TIME_02)) {
									mRadio1518.setChecked(true);
								} else {
									mRadio0912.setChecked(true);
								}

								if (tempObject.optString(PARAM_ALARM_USE, "").equals(VALUE_YES)) {
									m포인트적립사용알림설정.setTag(true);
									m포인트적립사용알림설정.setBackgroundResource(R.drawable.shsp_one_con_toggle_on_tx);
									shsp_ll_point.setVisibility(View.VISIBLE);
								} else {
									m포인트적립사용알림설정.setTag(false);
									m포인트적립사용알림설정.setBackgroundResource(R.drawable.shsp_one_con_toggle_off_tx);
									shsp_ll_point.setVisibility(View.GONE);
								}
								// The deposit flag also drives the alert-time layout's visibility.
								if (tempObject.optString(PARAM_POINT_RECEIVE_USEALARM, "").equals(VALUE_YES)) {
									m포인트자동입금알림설정.setTag(true);
									m포인트자동입금알림설정.setBackgroundResource(R.drawable.shsp_one_con_toggle_on_tx);
									m알림시간설정레이아웃.setVisibility(View.VISIBLE);


								} else {
									m포인트자동입금알림설정.setTag(false);
									m포인트자동입금알림설정.setBackgroundResource(R.drawable.shsp_one_con_toggle_off_tx);
									m알림시간설정레이아웃.setVisibility(View.GONE);
								}

								m현재마이신한포인트.setText(SHSPCommonUtil.parseIntergerToMoney(
										tempObject.optString("mysPntMaPnt", "")) + "P");

								// Runs after the flag check, so a pntCsbEhVl of 0 forces the
								// deposit switch's tag and drawable off even when pntPmsgEhF is
								// "Y". The layout visibility set just above is left unchanged. For
								// example, "Y" with "0" gives tag false.
								if (SHSPCommonUtil.parseLong(
										tempObject.optString("pntCsbEhVl", "")) == 0) {
									m포인트자동입금알림설정.setTag(false);
									m포인트자동입금알림설정.setBackgroundResource(R.drawable.shsp_one_con_toggle_off_tx);
								}

								if (tempObject.optString(PARAM_BUSST_SCORE_ALARM, "")
										.equals(VALUE_YES)) {
									m부스트점수알림설정.setTag(true);
									m부스트점수알림설정.setBackgroundResource(R.drawable.shsp_one_con_toggle_on_tx);
								} else {
									m부스트점수알림설정.setTag(false);
									m부스트점수알림설정.setBackgroundResource(R.drawable.shsp_one_con_toggle_off_tx);
								}

								if (tempObject.optString(PARAM_COUPON_PERIOD_ALARM,
										"").equals(VALUE_YES)) {
									m쿠폰유효기간알림설정.setTag(true);
									m쿠폰유효기간알림설정
											.setBackgroundResource(R.drawable.shsp_one_con_toggle_on_tx);
									m쿠폰유효기간기간설정레이아웃
											.setVisibility(View.VISIBLE);
								} else {
									m쿠폰유효기간알림설정.setTag(false);
									m쿠폰유효기간알림설정
											.setBackgroundResource(R.drawable.shsp_one_con_toggle_off_tx);
									m쿠폰유효기간기간설정레이아웃
											.setVisibility(View.GONE);
								}

								// A missing or unknown lead day falls back to the 1-day radio.
								if (tempObject.optString(PARAM_COUPON_PERIOD_DAY,
										"").equals(SHSP_COUPON_ALIMI_DAY_01)) {
									m쿠폰유효기간알림설정기간1일.setChecked(true);
								} else if (tempObject.optString(PARAM_COUPON_PERIOD_DAY,
										"").equals(SHSP_COUPON_ALIMI_DAY_03)) {
									m쿠폰유효기간알림설정기간3일.setChecked(true);
								} else if (tempObject.optString(PARAM_COUPON_PERIOD_DAY,
										"").equals(SHSP_COUPON_ALIMI_DAY_07)) {
									m쿠폰유효기간알림설정기간7일.setChecked(true);
								} else {
									m쿠폰유효기간알림설정기간1일.setChecked(true);
								}

								if (tempObject.optString(PARAM_SOL_SMALL_INVEST_ALARM, "").equals(VALUE_YES)) {
									m소액투자알림설정.setTag(true);
									m소액투자알림설정
											.setBackgroundResource(R.drawable.shsp_one_con_toggle_on_tx);

									SHSPLog.d("cje",
											"소액투자알림설정 getTag"
													+ m소액투자알림설정.getTag());
									if ((Boolean) m소액투자알림설정.getTag()) {
										SHSPLog.d("cje",
												"소액투자알림설정 getTag boolean success");
									}

								} else {
									m소액투자알림설정.setTag(false);
									m소액투자알림설정
											.setBackgroundResource(R.drawable.shsp_one_con_toggle_off_tx);
								}

								// The same zero test picks the label: 0 gives "미설정"; any other
								// value is formatted by parseIntergerToMoney with "원" appended.
								if (SHSPCommonUtil.parseLong(
										tempObject.optString("pntCsbEhVl", "")) == 0) {
									m포인트변경알림.setText("미설정");
								} else {
									m포인트변경알림.setText(SHSPCommonUtil.parseIntergerToMoney(
											tempObject.optString("pntCsbEhVl", "")) + "원");
								}
							}
						}
					}

					@Override
					public void onTransactionFailedOnUiThread(
							CXTransaction transaction, CXTransactionException e) {
					}
				});
		// Reads the channel directly from the platform property rather than from mSubChannel.
		t.setCode("CARD.SRA00211");
		t.put("sraIgClnn", SHSPUser.instance().getString("GCN"));
		t.put("sraChlCcd", SHSharedPlatform.instance().stringProperty("subChannel"));
		t.setErrorPopupEnabled(true);
		t.setIndicatorEnabled(true);
		t.transmit();
	}

	/**
	 * Saves the whole state, not just the changed item. The state is built from the tags and
	 * radios at send time, so callers must flip a switch before calling. checkId is used only in
	 * the reply, to choose the popup; -1 shows none.
	 */
	private void requestCardSRA00212(final int checkId) {
		SHSPLog.d("cje7", "requestCardSRA00212");

		SHSPAPITransaction t = new SHSPAPITransaction(
				new CXTransaction.ResultOnUiThreadListener() {
					@Override
					public void onTransactionCanceledOnUiThread(
							CXTransaction transaction) {
					}

					@Override
					public void onTransactionFinishedOnUiThread(
							CXTransaction transaction) {
						SHSPAPITransaction bt;
						JSONObject data;
						bt = (SHSPAPITransaction) transaction;
						data = bt.response();

						if (TextUtils.isEmpty(bt.code())) {
							return;
						}

						if (data != null && data.optJSONObject("dataBody") != null) {
							JSONObject tempObject = data.optJSONObject("dataBody");
							if (tempObject != null) {
								SHSPLog.d("cje", "00212 databody : "
										+ tempObject);

								// The master switch is synced first and the popup is shown after
								// it; an exception thrown while showing the popup is caught and
								// dropped.
								set푸시알림자동설정판단();
								try {
									showSelectPopup(checkId);
								} catch (Exception e) {

								}

							}
						}
					}

					@Override
					public void onTransactionFailedOnUiThread(
							CXTransaction transaction, CXTransactionException e) {
					}
				});
		t.setCode("CARD.SRA00212");
		t.put("sraIgClnn", SHSPUser.instance().getString("GCN"));
		t.put("sraChlCcd", SHSharedPlatform.instance().stringProperty("subChannel"));

		if (mRadio0912.isChecked()) {
			t.put(PARAM_ALARM_TIME, SHSP_ALIMI_TIME_0912);
		} else {
			t.put(PARAM_ALARM_TIME, SHSP_ALIMI_TIME_1518);
		}

		if ((Boolean) m포인트적립사용알림설정.getTag()) {
			t.put(PARAM_ALARM_USE, VALUE_YES);
		} else {
			t.put(PARAM_ALARM_USE, VALUE_NO);
		}

		if ((Boolean) m포인트자동입금알림설정.getTag()) {
			t.put(PARAM_POINT_RECEIVE_USEALARM, VALUE_YES);
		} else {
			t.put(PARAM_POINT_RECEIVE_USEALARM, VALUE_NO);
		}

		if ((Boolean) m부스트점수알림설정.getTag()) {
			t.put(PARAM_BUSST_SCORE_ALARM, VALUE_YES);
		} else {
			t.put(PARAM_BUSST_SCORE_ALARM, VALUE_NO);
		}

		// The lead day is sent only while the coupon switch is on, defaulting to "01" when no
		// radio is checked; an off switch sends "N" and an empty day.
		if ((Boolean) m쿠폰유효기간알림설정.getTag()) {
			t.put(PARAM_COUPON_PERIOD_ALARM, VALUE_YES);
			if (m쿠폰유효기간알림설정기간1일.isChecked()) {
				t.put(PARAM_COUPON_PERIOD_DAY, SHSP_COUPON_ALIMI_DAY_01);
			} else if (m쿠폰유효기간알림설정기간3일.isChecked()) {
				t.put(PARAM_COUPON_PERIOD_DAY, SHSP_COUPON_ALIMI_DAY_03);
			} else if (m쿠폰유효기간알림설정기간7일.isChecked()) {
				t.put(PARAM_COUPON_PERIOD_DAY, SHSP_COUPON_ALIMI_DAY_07);
			} else {
				t.put(PARAM_COUPON_PERIOD_DAY, SHSP_COUPON_ALIMI_DAY_01);
			}
		} else {
			t.put(PARAM_COUPON_PERIOD_ALARM, VALUE_NO);
			t.put(PARAM_COUPON_PERIOD_DAY, "");
		}

		if ((Boolean) m소액투자알림설정.getTag()) {
			t.put(PARAM_SOL_SMALL_INVEST_ALARM, VALUE_YES);
		} else {
			t.put(PARAM_SOL_SMALL_INVEST_ALARM, VALUE_NO);
		}

		t.setErrorPopupEnabled(true);
		t.setIndicatorEnabled(true);
		t.transmit();
	}

	/**
	 * Every resume re-queries the holder with "1". When this app holds notifications this ends in
	 * an SRA00211 reload, which is also how values refresh after returning from the screen opened
	 * by the deposit branch.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		requestCardHPG11006("1", mSubChannel);
	}

	/**
	 * Resets the whole detail UI to off, with the 09–12 radio and the 1-day radio checked. It
	 * changes only local state, sends nothing, and leaves the deposit label text as it is.
	 */
	private void setAlimiDetailSettingOff() {
		mRadio0912.setChecked(true);

		m알림시간설정레이아웃.setVisibility(View.GONE);
		m쿠폰유효기간기간설정레이아웃.setVisibility(View.GONE);

		m포인트적립사용알림설정.setTag(false);
		m포인트적립사용알림설정.setBackgroundResource(R.drawable.shsp_one_con_toggle_off_tx);
		shsp_ll_point.setVisibility(View.GONE);

		m포인트변경알림.getText().toString();
		m포인트자동입금알림설정.setTag(false);
		m포인트자동입금알림설정.setBackgroundResource(R.drawable.shsp_one_con_toggle_off_tx);

		m부스트점수알림설정.setTag(false);
		m부스트점수알림설정.setBackgroundResource(R.drawable.shsp_one_con_toggle_off_tx);

		m쿠폰유효기간알림설정.setTag(false);
		m쿠폰유효기간알림설정.setBackgroundResource(R.drawable.shsp_one_con_toggle_off_tx);
		m쿠폰유효기간알림설정기간1일.setChecked(true);

		m소액투자알림설정.setTag(false);
		m소액투자알림설정.setBackgroundResource(R.drawable.shsp_one_con_toggle_off_tx);

	}

	/**
	 * Performs the same reset, also sets the deposit label to "미설정", and then saves the all-off
	 * state with checkId -1 so no popup appears.
	 */
	private void setAlimiDetailMainSettingOff() {
		mRadio0912.setChecked(true);

		m알림시간설정레이아웃.setVisibility(View.GONE);
		m쿠폰유효기간기간설정레이아웃.setVisibility(View.GONE);

		m포인트적립사용알림설정.setTag(false);
		m포인트적립사용알림설정.setBackgroundResource(R.drawable.shsp_one_con_toggle_off_tx);
		shsp_ll_point.setVisibility(View.GONE);

		m포인트자동입금알림설정.setTag(false);
		m포인트자동입금알림설정.setBackgroundResource(R.drawable.shsp_one_con_toggle_off_tx);

		m포인트변경알림.setText("미설정");

		m부스트점수알림설정.setTag(false);
		m부스트점수알림설정.setBackgroundResource(R.drawable.shsp_one_con_toggle_off_tx);

		m쿠폰유효기간알림설정.setTag(false);
		m쿠폰유효기간알림설정.setBackgroundResource(R.drawable.shsp_one_con_toggle_off_tx);
		m쿠폰유효기간알림설정기간1일.setChecked(true);

		m소액투자알림설정.setTag(false);
		m소액투자알림설정.setBackgroundResource(R.drawable.shsp_one_con_toggle_off_tx);

		requestCardSRA00212(-1);
	}

	/**
	 * Turns every detail on except the deposit switch, which follows the label: "미설정" keeps it
	 * off, and any amount turns it on. It then saves with -1. For example, a label reading a
	 * formatted amount plus "원" gives a deposit tag of true.
	 */
	private void setAlimiDetailSettingOn() {
		m알림시간설정레이아웃.setVisibility(View.VISIBLE);

		mRadio0912.setChecked(true);

		m포인트적립사용알림설정.setTag(true);
		m포인트적립사용알림설정.setBackgroundResource(R.drawable.shsp_one_con_toggle_on_tx);
		shsp_ll_point.setVisibility(View.VISIBLE);

		String currentState = m포인트변경알림.getText().toString();
		if (currentState.equals("미설정")) {
			m포인트자동입금알림설정.setTag(false);
			m포인트자동입금알림설정.setBackgroundResource(R.drawable.shsp_one_con_toggle_off_tx);
		} else {
			m포인트자동입금알림설정.setTag(true);
			m포인트자동입금알림설정.setBackgroundResource(R.drawable.shsp_one_con_toggle_on_tx);
		}

		m부스트점수알림설정.setTag(true);
		m부스트점수알림설정.setBackgroundResource(R.drawable.shsp_one_con_toggle_on_tx);

		m쿠폰유효기간알림설정.setTag(true);
		m쿠폰유효기간알림설정.setBackgroundResource(R.drawable.shsp_one_con_toggle_on_tx);
		m쿠폰유효기간기간설정레이아웃.setVisibility(View.VISIBLE);
		m쿠폰유효기간알림설정기간1일.setChecked(true);

		m소액투자알림설정.setTag(true);
		m소액투자알림설정.setBackgroundResource(R.drawable.shsp_one_con_toggle_on_tx);

		requestCardSRA00212(-1);
	}

	/**
	 * Keeps the master switch consistent with the details after each save. If any detail is on
	 * while the master switch is off, the master switch turns on and claims with "2". If all
	 * details are off while the master switch is on, it turns off and releases with "99". It sends
	 * a request only when the master switch actually changes, and each such request's reply may
	 * trigger an SRA00211 reload.
	 */
	private void set푸시알림자동설정판단() {
		if ((Boolean) m포인트적립사용알림설정.getTag() || (Boolean) m포인트자동입금알림설정.getTag() || (Boolean) m부스트점수알림설정
				.getTag() || (Boolean) m쿠폰유효기간알림설정.getTag()
				|| (Boolean) m소액투자알림설정.getTag()) {
			if (!(Boolean) mToggleButton.getTag()) {
				mToggleButton.setTag(true);
				mToggleButton
						.setBackgroundResource(R.drawable.shsp_one_con_toggle_on_tx);
				if ((Boolean) m포인트자동입금알림설정.getTag()) {
					m알림시간설정레이아웃.setVisibility(View.VISIBLE);
				}
				requestCardHPG11006("2", mSubChannel);
			}
		} else {
			if (!(Boolean) m포인트적립사용알림설정.getTag()
					&& !(Boolean) m포인트자동입금알림설정.getTag()
					&& !(Boolean) m부스트점수알림설정.getTag()
					&& !(Boolean) m쿠폰유효기간알림설정.getTag()
					&& !(Boolean) m소액투자알림설정.getTag()) {
				if ((Boolean) mToggleButton.getTag()) {
					mToggleButton.setTag(false);
					mToggleButton
							.setBackgroundResource(R.drawable.shsp_one_con_toggle_off_tx);
					m알림시간설정레이아웃.setVisibility(View.GONE);
					requestCardHPG11006("2", "99");
				}
			}
		}
	}

	/**
	 * Shows a notice after a successful save. For the four switches it appears only when the
	 * switch is now off; the deposit switch has none; time and coupon-day radios always show their
	 * message; -1 returns at once.
	 */
	private void showSelectPopup(final int checkId) {
		if(checkId == -1){
			return;
		}else if (checkId == R.id.shsp_one_setting_menu_alimi_point_use_toggle) {
			if (!(Boolean) m포인트적립사용알림설정.getTag()) {
				String message = getString(R.string.shsp_one_setting_menu02_2);
				SHSPActionAlert actionAlert = new SHSPActionAlert();
				actionAlert.show(SHSPSettingAlarmActivity.this, null, message,
						null,
						null,
						getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog,
												final int which) {
							}
						}, false);
			}
		} else if (checkId == R.id.shsp_one_setting_menu_alimi_point_deposit_toggle) {
		} else if (checkId == R.id.shsp_one_setting_menu_alimi_boost_toggle) {
			if (!(Boolean) m부스트점수알림설정.getTag()) {
				String message = getString(R.string.shsp_one_setting_menu02_4);
				SHSPActionAlert actionAlert = new SHSPActionAlert();
				actionAlert.show(SHSPSettingAlarmActivity.this, null, message,
						null,
						null,
						getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog,
												final int which) {
							}
						}, false);
			}
		} else if (checkId == R.id.shsp_one_setting_menu_alimi_coupon_toggle) {
			if (!(Boolean) m쿠폰유효기간알림설정.getTag()) {
				String message = getString(R.string.shsp_one_setting_menu02_5);
				SHSPActionAlert actionAlert = new SHSPActionAlert();
				actionAlert.show(SHSPSettingAlarmActivity.this, null, message,
						null,
						null,
						getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog,
												final int which) {
							}
						}, false);
			}
		} else if (checkId == R.id.shsp_one_setting_menu_small_invest_toggle) {
			if (!(Boolean) m소액투자알림설정.getTag()) {
				String message = getString(R.string.shsp_one_setting_menu02_6);
				SHSPActionAlert actionAlert = new SHSPActionAlert();
				actionAlert.show(SHSPSettingAlarmActivity.this, null, message,
						null,
						null,
						getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog,
												final int which) {
							}
						}, false);
			}
		} else if (checkId == R.id.shsp_one_setting_menu_rd0912
				|| checkId == R.id.shsp_one_setting_menu_rd1518) {
			String message = getString(R.string.shsp_one_setting_menu02_8);
			SHSPActionAlert actionAlert = new SHSPActionAlert();
			actionAlert.show(SHSPSettingAlarmActivity.this, null, message, null,
					null, getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
					new DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface dialog,
											final int which) {
						}
					}, false);
		} else if (checkId == R.id.shsp_one_setting_menu_coupon_period_1d
				|| checkId == R.id.shsp_one_setting_menu_coupon_period_3d
				|| checkId == R.id.shsp_one_setting_menu_coupon_period_7d) {
			String message = getString(R.string.shsp_one_setting_menu02_9);
			SHSPActionAlert actionAlert = new SHSPActionAlert();
			actionAlert.show(SHSPSettingAlarmActivity.this, null, message, null,
					null, getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
					new DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface dialog,
											final int which) {
						}
					}, false);
		}
	}

	/**
	 * True when the stored holder is empty, "99" or this app's channel, which is the same test the
	 * master switch handler uses.
	 */
	private boolean isSameChannel() {
		return TextUtils.isEmpty(mShpIgPlfPmsgShpCoCd) || "99".equals(mShpIgPlfPmsgShpCoCd) ||
				mSubChannel.equals(mShpIgPlfPmsgShpCoCd);
	}

	/**
	 * Tells the user another app holds notifications, naming the holder first and this app second.
	 * The only button is OK, which leaves the screen.
	 */
	private void goPrevPage() {
		String message = String.format(getString(R.string.shsp_allim_setting_noti),
				SHSPConstants.getAppNameBy(mShpIgPlfPmsgShpCoCd),
				SHSPConstants.getAppNameBy(mSubChannel));

		SHSPActionAlert actionAlert = new SHSPActionAlert();
		actionAlert.show(SHSPSettingAlarmActivity.this, null, message, null, null,
				getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
				new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int which) {
						onBackPressed();
					}
				}, false);
	}


public interface SameChannelListener {
	void onSame();
	void onNotSame();
}
}
