/*
 * Holds a popup that exports calendar events either to the device calendar or, through a web page
 * opened in the in-app browser, to an external calendar service. onCreate builds the event list.
 * It builds a one-item list when all three intent extras are present, and otherwise shares the
 * list held by the SHSPMainModel singleton. The first export button passes that list to
 * SHSPCalendarManager.addEvent, which reports back through onSendResult, and that callback swaps
 * the share layer for the result layer. The web export turns the list into a JSON array and posts
 * it, URL-encoded, to a page found in the navigator's menu table.
 */
package com.selrilia.shared_platform.view.allplus.main.calendar;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.SHSPBaseActivity;
import com.selrilia.shared_platform.core.SHSPConstants;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.action.SHSPActionAlert;
import com.selrilia.shared_platform.core.calendar.SHSPCalendarManager;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.view.allplus.main.calendar.contract.SHSPMainModel;
import com.selrilia.shared_platform.view.allplus.main.calendar.scheduler.SHSPCalendarData;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SHSPCalendarShareActivity extends SHSPBaseActivity implements SHSPCalendarManager.ICalendarCallback, View.OnClickListener {
	/**
	 * Intent extra keys read in onCreate; all three must be present for the intent data to be used
	 * instead of the model's list.
	 */
	public static final String EXTRA_JSON = "JSON";
	public static final String EXTRA_TAGET = "TARGET";
	public static final String EXTRA_DATE = "DATE";

	/**
	 * Events to export: a one-item list built from the intent, or the very list object
	 * SHSPMainModel owns, so it reflects later changes to the model.
	 */
	private ArrayList<SHSPCalendarData> mCalendarData;
	LinearLayout layerPopupShare;
	LinearLayout layerPopupResult;
	ImageView resultIcon;
	TextView resultMsg;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		mNoUseMainTheme = true;
		setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shsp_layout_new_calendar_share);

		layerPopupShare = findViewById(R.id.shsp_calendar_popup_share);
		layerPopupResult = findViewById(R.id.shsp_calendar_popup_share_result);

		resultIcon = findViewById(R.id.shsp_calendar_status_icon);
		resultMsg = findViewById(R.id.shsp_calendar_status_text);

		// The dim background, both close buttons and the two export buttons all route to onClick
		// below.
		findViewById(R.id.layer_popup_dim).setOnClickListener(this);
		findViewById(R.id.btn_layer_popup_close).setOnClickListener(this);
		findViewById(R.id.shsp_status_close).setOnClickListener(this);
		findViewById(R.id.btn_calendar_share_mine).setOnClickListener(this);
		findViewById(R.id.btn_calendar_share_naver).setOnClickListener(this);

		// With no intent, an alert is shown and the screen finishes once it is confirmed;
		// returning here leaves mCalendarData null.
		if( ( getIntent() ) == null ) {
			new SHSPActionAlert().show(SHSPCalendarShareActivity.this, null, "일시적인 오류가 발생하였습니다 잠시 후 다시 사도해 주세요.(저장실패)", null, null, "확인", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			}, false);
			return;
		}

		String additionalDate = getIntent().getStringExtra(EXTRA_DATE);
		String additionalData = getIntent().getStringExtra(EXTRA_JSON);
		String target         = getIntent().getStringExtra(EXTRA_TAGET);

		// A single event is built only when date, JSON and target are all supplied; if any one is
		// missing, for example DATE is absent, the model's shared list is used instead.
		if( additionalData != null && additionalDate != null && target != null ) {
			SHSPCalendarData dt = new SHSPCalendarData();

			mCalendarData = new ArrayList<>();
			try {
				dt.setData(new JSONObject(additionalData));
				dt.setDate(additionalDate);
				dt.setTarget(target);

				mCalendarData.add(dt);
			} catch(JSONException jsonExcept ) {
				SHSPLog.trace(jsonExcept);

				new SHSPActionAlert().show(SHSPCalendarShareActivity.this, null, "일시적인 오류가 발생하였습니다 잠시 후 다시 사도해 주세요.(저장실패)", null, null, "확인", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}, false);
			}
		} else {
			mCalendarData = SHSPMainModel.getInstance().getCalendarData();
		}
	}

	@Override
	public void onSendResult(long eventId) {
		// The long is cast to int before the switch; codes other than 0, -2 and -1 match no case
		// and leave the popup unchanged.
		SHSPLog.e("eventSendResult", "eventId " + eventId);
		// 0: 성공, -2: 저장 실패, -1: 권한 부족
		switch ((int) eventId) {
			case 0:
				layerPopupShare.setVisibility(View.GONE);
				layerPopupResult.setVisibility(View.VISIBLE);
				// The icon's selected state marks the result: false for success here, true for the
				// storage failure below.
				resultIcon.setSelected(false);
				resultMsg.setText("내 캘린더로 내보내기가 완료되었습니다.");

				break;
			case -2:
				layerPopupShare.setVisibility(View.GONE);
				layerPopupResult.setVisibility(View.VISIBLE);
				resultIcon.setSelected(true);
				resultMsg.setText("죄송합니다. 캘린더 저장에 실패하였습니다.");

				break;
			case -1:
				// A permission failure keeps the share layer visible and only shows an alert.
				showAlertDialog("권한이 부족합니다.");
				break;
		}
	}

    @Override
    public void onClick(View view) {
        if( view.getId() == R.id.layer_popup_dim || view.getId() == R.id.btn_layer_popup_close || view.getId() == R.id.shsp_status_close )
            close();
        else if( view.getId() == R.id.btn_calendar_share_mine ) {
            // A new manager is made per tap; this activity is both the context and the callback,
            // so the outcome arrives in onSendResult.
            SHSPCalendarManager cm = new SHSPCalendarManager();
            cm.addEvent(this, this, mCalendarData);
        }
        else if( view.getId() == R.id.btn_calendar_share_naver ) {
			// Web export needs a menu entry for this id, whose "url" and "title" fill the browser
			// parameters; without one, an alert says the service is not ready and the screen
			// closes on confirm.
			JSONObject calendarMenu = SHSPNavigator.instance().menuJson("SHSP_CALENDAR_APCACA02040001");
			if( calendarMenu == null ) {
				new SHSPActionAlert().show(SHSPCalendarShareActivity.this, null, "네이버 캘린더 공유하기는 서비스 준비중입니다.", null, null, "확인", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}, false);
			}
			else {
				SHSPCalendarManager cm = new SHSPCalendarManager();
				JSONArray targetData = cm.addNaverEvent(mCalendarData);

				try {
					JSONObject browserParam = new JSONObject();
					// The array is URL-encoded as UTF-8 and sent as the form field "data"; the
					// target joins the domain and the menu path with a slash, so domain D and url
					// p give D/p.
					String urlData = URLEncoder.encode(targetData.toString(), "UTF-8");
					String urlString = SHSPConstants.domain() + "/" + calendarMenu.getString("url");

					browserParam.putOpt("title", calendarMenu.getString("title"));
					browserParam.putOpt("url", urlString);
					browserParam.putOpt("post", "data=" + urlData);

					SHSPNavigator.instance().open(this, "SPNV_WEB_BROWSER", SHSPNavigator.Style.DEFAULT, browserParam);
				} catch (Exception e) {
					SHSPLog.trace(e);
				}

				// The screen finishes right after handing off to the browser, whether or not the
				// hand-off succeeded.
				finish();
			}
		}
    }
}
