/*
 * Shows a notice page in an embedded web view and reports to the calling screen whether the user
 * ticked the notice checkbox. The page address, an optional POST body, an optional user-agent
 * suffix and a flag are read from a JSON string in the "parameter" extra. The flag chooses between
 * a close row with a checkbox and an update row that opens the store listing. The result comes
 * back as a CHECKED boolean with RESULT_OK. While the screen is resumed and the user was logged in
 * at resume time, a timer extends the session every 60 seconds.
 */
package com.selrilia.shared_platform.core;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.components.SHSPTextView;
import com.selrilia.shared_platform.core.action.SHSPActionAuth;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.presentation.hybrid.SHPWebChromeClient;
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class SHSPNoticeActivity extends SHSPPlusBaseActivity  implements View.OnClickListener{
    /**
     *  WebView 로 공지 사항 url 호출 및 체크 선택시 결과값 보내기
     */

    public static final String KEY_URL = "url";
    /**
     * Keys read from the JSON in the "parameter" extra: KEY_POST holds the body sent with postUrl,
     * and KEY_AGENT holds text appended to the default user agent.
     */
    public static final String KEY_POST = "post";
    public static final String KEY_AGENT = "agent";

    /**
     * Boolean key that chooses the update row instead of the close row; it is false when absent.
     */
    public static final String KEY_SHOWUPDATE = "show_update";


    private SHSPWebView _webView;
    private CheckBox shsp_notice_check;
    private SHSPTextView shsp_notice_desciption;
    private SHSPTextView shsp_notice_close;
    private SHSPTextView shsp_notice_cancel_btn;
    private SHSPTextView shsp_notice_update_btn;
    private RelativeLayout shsp_notice_close_layout;
    private LinearLayout shsp_notice_update_layout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Portrait is requested before the base class's onCreate runs.
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initialize() {

        setContentView(R.layout.shsp_activity_notice);

        // 공지사항 파라메터 셋팅
        String parameter = getIntent().getStringExtra("parameter");

        String url  = null;
        String post = null;
        String agent = null;

        boolean showUpdate = false;

        // With no extra, url stays null and showUpdate stays false, so the close row is shown. A
        // malformed JSON string fails in the constructor and is only logged, which leaves every
        // value at its default.
        if (parameter != null) {
            try {
                JSONObject jo = new JSONObject(parameter);
                // optString yields an empty string rather than null for a missing key, so after a
                // successful parse each of these three values is non-null.
                url = jo.optString(KEY_URL);
                post = jo.optString(KEY_POST);
                agent = jo.optString(KEY_AGENT);
                showUpdate = jo.optBoolean(KEY_SHOWUPDATE);
            } catch (Exception e) {
                SHSPLog.trace(e);
            }// end try
        } // end if

        _navigationBar.setVisibility(View.GONE);

        shsp_notice_close_layout  = (RelativeLayout)findViewById(R.id.shsp_notice_close_layout);
        shsp_notice_update_layout  = (LinearLayout)findViewById(R.id.shsp_notice_update_layout);
        if(showUpdate){
            shsp_notice_close_layout.setVisibility(View.GONE);
            shsp_notice_update_layout.setVisibility(View.VISIBLE);
        }else{
            shsp_notice_close_layout.setVisibility(View.VISIBLE);
            shsp_notice_update_layout.setVisibility(View.GONE);
        }

        _webView = (SHSPWebView)findViewById(R.id.shsp_webview);
        // This null test passes for any parsed parameter, so only a missing or unparsable extra
        // keeps the default cache mode.
        if(post != null) {
            // post로 데이터 전송 시 캐쉬된 페이지 안 뜨도록
            _webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        _webView.setWebChromeClient(new SHPWebChromeClient());

        // Exactly one load path runs. A non-empty post body takes precedence over agent, and the
        // body is sent as bytes in the platform default charset.
        if(post != null && post.length() > 0) {
            _webView.postUrl(url, post.getBytes());
        }
        else if(agent != null && agent.length() > 0) {
            WebSettings settings = _webView.getSettings();
            // For agent "abc", ";abc" is appended to the default user agent string, and the page
            // is then fetched by GET.
            settings.setUserAgentString(new StringBuffer(settings.getUserAgentString()).append(";" + agent).toString());
            _webView.loadUrl(url);
        }
        else {
            _webView.loadUrl(url);
        }

        shsp_notice_check = (CheckBox) findViewById(R.id.shsp_notice_check);
        shsp_notice_desciption = (SHSPTextView) findViewById(R.id.shsp_notice_desciption);
        shsp_notice_close = (SHSPTextView) findViewById(R.id.shsp_notice_close);
        shsp_notice_cancel_btn = (SHSPTextView) findViewById(R.id.shsp_notice_cancel_btn);
        shsp_notice_update_btn = (SHSPTextView) findViewById(R.id.shsp_notice_update_btn);

        // The description text is clickable, so tapping the label also toggles the checkbox.
        shsp_notice_desciption.setOnClickListener(this);
        shsp_notice_close.setOnClickListener(this);
        shsp_notice_cancel_btn.setOnClickListener(this);
        shsp_notice_update_btn.setOnClickListener(this);

    }


    @Override
    protected void onTitleBackPress() {
        // The title-bar back button walks the web history first and leaves through the base
        // handler only when there is no history left.
        if(_webView.canGoBack()) {
            _webView.goBack();
        }
        else {

            super.onTitleBackPress();
        }
    }

    @Override
    public void onBackPressed() {

        // 뒤로가기 시 체크하지 않은 것으로 결과 전달
        Intent resultIntent = new Intent();
        resultIntent.putExtra("CHECKED", false);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Paired with cancelTimer in onPause, so session extension runs only while this screen is
        // in the foreground.
        startTimer();
    }

    // 화면이 백그라운드로 이동될 때 타이머 중지
    @Override
    protected void onPause() {

        super.onPause();
        cancelTimer();
    }

    // 로그인 상태일 때 세션 연장을 주기적으로 처리하는 타이머
    private static final int SESSION_TIMER = (60 * 1000); // 60초
    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * 타이머 시작
     */
    protected void startTimer() {

        // The null check prevents a second timer when onResume repeats without a pause in between.
        // Login is checked only here, so a user who logs in later is picked up at the next resume.
        if(mTimer == null && SHSPUser.instance().isLogin()) {
            // The timer runs on a daemon thread, so it does not keep the process alive.
            mTimer = new Timer(true);
            mTimerTask = new TimerTask() {

                @Override
                public void run() {

                    // Each tick moves to the main thread before calling extendSession.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // 세션연장 처리
                            SHSPActionAuth auth = new SHSPActionAuth();

                            auth.extendSession();
                        }
                    });
                }
            };
            // A zero delay extends the session as soon as the screen resumes, then again every
            // 60,000 ms.
            mTimer.schedule(mTimerTask, 0, SESSION_TIMER);
        }
    }

    /**
     * 타이머 중지
     */
    protected void cancelTimer() {

        // Cancelling and nulling both fields lets the next startTimer build a fresh timer, because
        // a cancelled Timer cannot be scheduled again.
        if(mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if(mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    @Override
    public void onClick(View v) {

        // Both the close row and the update row's cancel button return the current checkbox state
        // as CHECKED.
        if (v.getId() == R.id.shsp_notice_close || v.getId() == R.id.shsp_notice_cancel_btn) {

            Intent resultIntent = new Intent();
            resultIntent.putExtra("CHECKED", shsp_notice_check.isChecked());
            setResult(RESULT_OK, resultIntent);
            finish();
        } else if (v.getId() == R.id.shsp_notice_desciption) {

            shsp_notice_check.toggle();
        }else if (v.getId() == R.id.shsp_notice_update_btn) {

            // Opens the store page for this app's package in a new task. The activity stays open
            // and sets no result on this path.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getPackageName()));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

    }
}
