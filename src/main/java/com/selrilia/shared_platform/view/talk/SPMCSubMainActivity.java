/*
 * Shows a chooser for a chat-consultation flow with bank, card, investment and life entries plus a
 * cancel control. An optional "parameter" JSON extra supplies the service-status flags, a weekday
 * hours window and an optional "selectGroup" that routes straight into a group through the same
 * calls its button makes. Card, investment and life entries first pass checkAvailable, which
 * compares the current Seoul time with that window. Investment and life then post a node-list
 * request through SPMCNetTask, and mCallback opens the intro screen on success or shows alerts
 * that lead back to the main screen. The chosen group is stored globally through
 * SPMCConstants.setCurrentGroup, and the request URL is picked from it.
 */
package com.selrilia.shared_platform.view.talk;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.components.SHSPTextView;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.core.action.SHSPActionAlert;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseActivity;
import com.selrilia.shared_platform.view.talk.data.SPMCConstants;
import com.selrilia.shared_platform.view.talk.http.SPMCHttpConstants;
import com.selrilia.shared_platform.view.talk.parse.SPMCParser;
import com.selrilia.shared_platform.view.talk.request.SPMCRequestJson;
import com.selrilia.shared_platform.view.talk.task.SPMCNetTask;
import com.selrilia.shared_platform.view.talk.task.SPMCNetTaskCallback;
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class SPMCSubMainActivity extends SHSPPlusBaseActivity {

    /**
     * Used only to tag the debug log lines written by mCallback.
     */
    private final String CLASS_NAME = this.getClass().getSimpleName();

    private Button mBankButton;
    private ImageButton mCardButton;
    private ImageButton mInvestmentButton;
    private ImageButton mLifeButton;
    private LinearLayout mCancelButton;
    private SHSPTextView mTalkTimeInfo;

    /**
     * These defaults apply when no "parameter" extra is given; with them, checkAvailable passes
     * from 09:00 through 17:00 Seoul time.
     */
    private boolean talkSuccess = true;
    private boolean talkAvailable = true;
    private String talkFromTime = "0900";
    private String talkToTime = "1700";

    /**
     * Holds the most recent request so onDestroy can cancel it; each call to reqCommonNodeList
     * replaces it.
     */
    private SPMCNetTask mTask;
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.spmc_activity_submain);

        _navigationBar.setTitle(getString(R.string.spmc_title));
        _navigationBar.setMenuButtonVisibility(View.INVISIBLE);

        mBankButton = (Button) findViewById(R.id.btn_submain_bank_button);
        mCardButton = (ImageButton) findViewById(R.id.btn_submain_card_button);
        mInvestmentButton = (ImageButton) findViewById(R.id.btn_submain_investment_button);
        mLifeButton = (ImageButton) findViewById(R.id.btn_submain_life_button);
        mCancelButton = (LinearLayout) findViewById(R.id.btn_submain_cancel_button);
        mTalkTimeInfo = (SHSPTextView)findViewById(R.id.shsp_talk_time_info);

        // The card entry is hidden for this app type; onResume repeats the check so the entry
        // stays hidden after returning to this screen.
        if("MEMBER_SALIMI".equals(SHSPUser.instance().getString("TARGET_APP_TYPE"))){
            mCardButton.setVisibility(View.GONE);
        }

        if(getIntent() != null){
            String param = getIntent().getStringExtra("parameter");
            if (SPMCStringUtil.isNotEmptyString(param)) {
                try {
                    JSONObject object = new JSONObject(param);
                    // optBoolean with no fallback yields false when the key is absent, so a
                    // parameter without "talkSuccess" makes every checked entry show the
                    // no-response alert.
                    talkSuccess = object.optBoolean("talkSuccess");
                    talkAvailable = object.optBoolean("talkAvailable");
                    talkFromTime = object.optString("talkFromTime", "0900");
                    talkToTime = object.optString("talkToTime", "1700");
                    // Expects four-digit HHmm strings: from "0930" and to "1800" produce "(평일
                    // 09:30~18:00)".
                    mTalkTimeInfo.setText("(평일 " + talkFromTime.substring(0, 2) + ":" + talkFromTime.substring(2, 4) + "~" +talkToTime.substring(0, 2) + ":" + talkToTime.substring(2, 4) + ")");
                    // getString throws when the key is missing, so routing is skipped, but the
                    // flags and hours label set above are kept.
                    String selectGroup = object.getString("selectGroup");
                    if(SPMCStringUtil.isNotEmptyString(selectGroup)){
                        if("BANK".equals(selectGroup)){
                            openBankBridge();
                        } else if ("CARD".equals(selectGroup)) {
                            openCardCategory();
                        } else if ("INVESTMENT".equals(selectGroup)) {
                            mTitle = getString(R.string.spmc_title_investment);
                            SPMCConstants.setCurrentGroup(SPMCConstants.GROUP.INVESTMENT);
                            reqCommonNodeList();
                        } else if ("LIFE".equals(selectGroup)) {
                            mTitle = getString(R.string.spmc_title_life);
                            SPMCConstants.setCurrentGroup(SPMCConstants.GROUP.LIFE);
                            reqCommonNodeList();
                        }
                    }
                } catch (JSONException e) {

                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if("MEMBER_SALIMI".equals(SHSPUser.instance().getString("TARGET_APP_TYPE"))){
            mCardButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops a pending node-list request so its callback does not open screens or alerts after
        // this activity is gone.
        if (mTask != null) {
            mTask.cancel(true);
        }
    }

    /**
     * Left empty, so this screen does nothing when the base class asks it to update navigation bar
     * visibility.
     */
    @Override
    protected void updateNavigationBarVisibility() {

    }

    /**
     * Dispatches by view id; the card, investment and life branches match the selectGroup routing
     * in onCreate.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submain_bank_button) {
            openBankBridge();
        } else if (v.getId() == R.id.btn_submain_card_button) {
            openCardCategory();
        } else if (v.getId() == R.id.btn_submain_investment_button) {
            mTitle = getString(R.string.spmc_title_investment);
            SPMCConstants.setCurrentGroup(SPMCConstants.GROUP.INVESTMENT);
            reqCommonNodeList();
        } else if (v.getId() == R.id.btn_submain_life_button) {
            mTitle = getString(R.string.spmc_title_life);
            SPMCConstants.setCurrentGroup(SPMCConstants.GROUP.LIFE);
            reqCommonNodeList();
        } else if (v.getId() == R.id.btn_submain_cancel_button) {
            finish();
        }
    }

    /**
     * Bank is the only entry that opens without the availability check or a change of current
     * group.
     */
    private void openBankBridge(){
        JSONObject object = new JSONObject();
        try {
            object.put("TRANSPARENT", true);
        } catch (JSONException e) {
            // ignore
        }
        SHSPNavigator.instance().open(this, "SPAP_BANK_APBKCM06000001", SHSPNavigator.Style.DEFAULT, object);
    }

    /**
     * Order matters: the hours check runs first, then the under-construction flag; the group is
     * set only when the card intro is actually opened.
     */
    private void openCardCategory(){

        if(!checkAvailable()){
            return;
        }

        if(SHSPUser.instance().isUnderconstruction("CARD")){
            if (!this.isFinishing()) {
                new SHSPActionAlert().show(this, null,
                        getString(R.string.spmc_under_construction_error_msg),
                        null, null,
                        getString(R.string.spmc_confirm),
                        null, true);
            }
        } else {
            mTitle = getString(R.string.spmc_title_card);
            SPMCConstants.setCurrentGroup(SPMCConstants.GROUP.CARD);
            SHSPNavigator.instance().open(this, "SPMC_CARD_INTRO");
        }
    }

    /**
     * Returns true only when the service responded, is available and the current time lies in the
     * inclusive window. With 0900 and 1700, a time of 1700 passes, while 1701 shows the
     * not-available alert and stays here. A false talkSuccess leads to the main screen once
     * confirmed.
     */
    private boolean checkAvailable(){
        if(talkSuccess){
            if(talkAvailable){
                String from = talkFromTime;
                String to = talkToTime;
                // The Calendar gives the instant; the Seoul zone set on the formatter below is
                // what makes "now" Seoul wall-clock time, whatever the device zone.
                Date date = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul")).getTime();
                SimpleDateFormat dateFormat = new SimpleDateFormat("HHmm", Locale.KOREA);
                dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
                String now = dateFormat.format(date);

                // Integer.parseInt needs digit-only strings, so the launch parameter's times must
                // be plain HHmm.
                int fromNumber = Integer.parseInt(from);
                int toNumber = Integer.parseInt(to);
                int nowNumber = Integer.parseInt(now);
                if(fromNumber <= nowNumber && toNumber >= nowNumber){
                    return true;
                } else {
                    showErrorMsgAndStay(getString(R.string.spmc_talk_not_available));
                }
            }else {
                showErrorMsgAndStay(getString(R.string.spmc_talk_not_available));
            }
        } else {
            showErrorMsgAndExitToMain(getString(R.string.spmc_talk_no_response_from_server));
        }
        return false;
    }

    /**
     * The current group must be set before this runs, because the server URL is chosen from it.
     */
    private void reqCommonNodeList() {
        if(!checkAvailable()){
            return;
        }

        // The loading indicator is hidden again in both onPostExecute and onResponseError.
        showLoading(false);

        String reqJson = SPMCRequestJson.getReqJsonCommonNodeList();
        mTask = new SPMCNetTask(SPMCSubMainActivity.this, mCallback);
        mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), reqJson);
    }

    /**
     * The isFinishing guard keeps an alert from being shown on an activity that is closing.
     */
    private void showErrorMsgAndStay(String errMsg) {
        if (!this.isFinishing()) {
            new SHSPActionAlert().show(this, null,
                    errMsg,
                    null, null,
                    getString(R.string.spmc_confirm),
                    null, true);
        }
    }

    /**
     * Unlike showErrorMsgAndStay, confirming here leaves for the main screen, and the final
     * argument is false instead of true.
     */
    private void showErrorMsgAndExitToMain(String errMsg){
        if (!this.isFinishing()) {
            new SHSPActionAlert().show(this, null,
                    errMsg,
                    null, null,
                    getString(R.string.spmc_confirm),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            exitToMain();
                        }
                    }, false);
        }
    }

    /**
     * Offers two buttons: one dials the phone-response line and the other closes; both end on the
     * main screen.
     */
    private void showNetworkErrorMsgAndExitToMain() {
        if (!this.isFinishing()) {
            new SHSPActionAlert().show(this, null,
                    getString(R.string.spmc_talk_no_response_from_server),
                    getString(R.string.spmc_connect_ars),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialToARS(SPMCConstants.getCallNo());
                        }
                    },
                    getString(R.string.spmc_close),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            exitToMain();
                        }
                    }, false);
        }
    }

    /**
     * Passes HISTORY set to CLEAR to the navigator along with the main-screen target.
     */
    private void exitToMain(){
        JSONObject object = new JSONObject();
        try {
            object.put("HISTORY", "CLEAR");
        } catch (JSONException e) {

        }
        SHSPNavigator.instance().open(this, "SPMC_MAIN_V2", SHSPNavigator.Style.DEFAULT, object);
    }

    /**
     * The main screen is opened first and the dialer is started after it. ACTION_DIAL only fills
     * in the number; the user still has to place the call. The number from SPMCConstants is parsed
     * as a URI exactly as it is stored.
     */
    private void dialToARS(String tel){
        exitToMain();
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri uri = Uri.parse(tel);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Only onPostExecute and onResponseError act; the other callbacks are left empty.
     */
    private final SPMCNetTaskCallback mCallback = new SPMCNetTaskCallback() {

        @Override
        public void onPreExecute() {
        }

        @Override
        public void updateProgress(long percent) {
        }

        @Override
        public void onCancelled() {
        }

        @Override
        public void onPostExecute(boolean success, String result) {
            hideLoading();

            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] onPostExecute - (" + success + ") msg : [" + result + "]");

            // A null result counts as a network failure whatever the success flag says.
            if (result == null) {
                showNetworkErrorMsgAndExitToMain();
            } else {
                SPMCParser.SPMCParseData parseData = SPMCParser.parseCommonCommand(result);

                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] command : " + parseData.command);
                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] errorCode : " + parseData.errorCode);
                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] errorMsg : " + parseData.errorMsg);
                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] data : " + (parseData.data == null ? "NULL" : parseData.data.toString()));

                // An errorCode of 0 means success; commands other than CommonNodeList are ignored
                // and leave the user here.
                if (parseData.errorCode == 0) {
                    if ("CommonNodeList".equals(parseData.command)) {
                        JSONObject object = new JSONObject();
                        try {
                            // The node data is passed on as text; String.valueOf turns a null data
                            // field into the string "null".
                            object.put("commonNodeList", String.valueOf(parseData.data));
                        } catch (JSONException e) {

                        }
                        SHSPNavigator.instance().open(SPMCSubMainActivity.this, "SPMC_INTRO", SHSPNavigator.Style.DEFAULT, object);
                    }
                } else {
                    // The server's own error text is shown, and confirming it returns to the main
                    // screen.
                    showErrorMsgAndExitToMain(parseData.errorMsg);
                }
            }
        }

        @Override
        public void onResponseError(String msg) {
            // The msg argument is not used; every response error shows the same network alert.
            hideLoading();
            showNetworkErrorMsgAndExitToMain();
        }

    };
}
