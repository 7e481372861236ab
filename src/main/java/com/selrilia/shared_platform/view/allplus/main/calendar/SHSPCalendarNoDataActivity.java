/*
 * Screen shown when the calendar has no data: it greets the user with the NAME value from
 * SHSPUser, shows today's date and offers four service buttons. Each button's link comes from its
 * view tag and is opened through SHSPMainPresenter.gotoAppMenu. A swipe animation runs while the
 * screen is resumed and is cancelled on pause. The response callbacks required by
 * SHSPMainContract.View are implemented with empty bodies.
 */
package com.selrilia.shared_platform.view.allplus.main.calendar;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.components.SHSPTextView;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.utils.SHSPAnimationUtils;
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseActivity;
import com.selrilia.shared_platform.view.allplus.main.calendar.contract.SHSPMainContract;
import com.selrilia.shared_platform.view.allplus.main.calendar.contract.SHSPMainPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class SHSPCalendarNoDataActivity extends SHSPPlusBaseActivity implements View.OnClickListener , SHSPMainContract.View {

    SHSPTextView mUser;

    SHSPTextView mToday;

    ImageView mAnimImage;

    Animation mAnimation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.shsp_layout_new_calendar_no_data_activity);

        mUser = findViewById(R.id.shsp_calendar_user);
        mToday = findViewById(R.id.shsp_calendar_today);
        mAnimImage = findViewById(R.id.shsp_sch_img_service01_anim);

        findViewById(R.id.shsp_calendar_service01).setOnClickListener(this);
        findViewById(R.id.shsp_calendar_service02).setOnClickListener(this);
        findViewById(R.id.shsp_calendar_service03).setOnClickListener(this);
        findViewById(R.id.shsp_calendar_service04).setOnClickListener(this);

        _navigationBar.setTitle("금융캘린더");
        
        mUser.setText(SHSPUser.instance().getString("NAME"));

        Date nowDate = new Date();
        // The Korean locale makes E produce the short weekday name, which the 요일 suffix completes,
        // and MM and dd are zero-padded.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy년 MM월 dd일 E요일", Locale.KOREA);
        mToday.setText(sdf.format(nowDate));

        mPresenter = new SHSPMainPresenter(this);
    }

    private SHSPMainPresenter mPresenter;

    @Override
    protected void onResume()
    {
        super.onResume();

        // Started with infinite repeats on each resume and kept so that onPause can cancel it, and
        // the null check there covers a pause before any animation was created.
        mAnimation = SHSPAnimationUtils.startSwipeAnimation(mAnimImage, Animation.INFINITE);

    }

    @Override
    protected void onPause()
    {
        super.onPause();

        if( mAnimation != null )
            mAnimation.cancel();
    }


    @Override
    public void onClick(View v)
    {
        if(v.getId() == R.id.shsp_calendar_service01
        || v.getId() == R.id.shsp_calendar_service02
        || v.getId() == R.id.shsp_calendar_service03
        || v.getId() == R.id.shsp_calendar_service04)
        {
            // The target link is stored as the clicked view's tag, and the cast assumes a String
            // tag, so a missing tag passes null on to the presenter.
            String link = (String) v.getTag();

            if( v.getId() == R.id.shsp_calendar_service02 ) {
                // For service02 the tag link is replaced by a fixed navigator link unless the
                // subChannel property equals 01, and since equals is called on the property value,
                // that value must not be null.
                if( !SHSharedPlatform.instance().stringProperty("subChannel").equals("01") ) {
                    link = "shspinterface://Navigator.open?id=SPAP_CARD_APCDNC00000000";
                }
            }

            mPresenter.gotoAppMenu(this, link);
        }
    }

    /**
     * Contract callbacks this screen does not use, so each is left empty.
     */
    @Override
    public void responseBankAccountList(JSONArray res) throws Exception {

    }

    @Override
    public void responseBankAccountListAll(JSONObject res) throws Exception {

    }

    @Override
    public void responseCardPaymentAccountList(JSONArray res) throws Exception {

    }

    @Override
    public void responseInsuranceAccountList(JSONObject res) throws Exception {

    }

    @Override
    public void responseInvestmentAccountList(JSONArray res) throws Exception {

    }

    @Override
    public void responseBankLoanAvailableAmount(JSONArray res) throws Exception {

    }

    @Override
    public void responseCardLoanAvailableAmount(JSONObject res) throws Exception {

    }

    @Override
    public void responseInsuranceLoanAvailableAmount(JSONObject res) throws Exception {

    }

    @Override
    public void responseInvestmentLoanAvailableAmount(JSONObject res) throws Exception {

    }

    @Override
    public void responseBankLoanAmount(JSONObject res) throws Exception {

    }

    @Override
    public void responseCardLimit(JSONObject res) throws Exception {

    }

    @Override
    public void responseInvestmentMyStock(JSONArray res) throws Exception {

    }

    @Override
    public void responseTranExchange(JSONArray res) throws Exception {

    }

    @Override
    public void responseCardList(JSONArray res) throws Exception {

    }

    @Override
    public void responseCardMyShinhanPoint(JSONArray res) throws Exception {

    }

    @Override
    public void responseCardPaymentPlanAmount(JSONArray res) throws Exception {

    }
    @Override
    public void responseInsuranceEnsureAmount(JSONArray res) throws Exception {

    }

    @Override
    public void responseInvestmentStockInfo(JSONObject res) throws Exception {

    }
}
