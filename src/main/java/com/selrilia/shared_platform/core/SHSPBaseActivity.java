/*
 * Base activity that each shared-platform screen builds on. On creation it restarts the app if the
 * platform has neither an environment nor a responder; otherwise it applies the theme, status bar
 * color and capture blocking, reads display flags from the launch intent, and registers itself as
 * the API session event listener. Session callbacks count the transactions that have an indicator
 * so that one loading indicator is shown and hidden, report API results to the activator, and turn
 * session errors into alerts that can exit to the main screen or leave the app. Scheme URLs are
 * sent either to navigator calls or to external intents. A hidden hybrid web fragment runs
 * JavaScript functions whose results come back through listeners stored by invocation id, and
 * back, close and the title back button all go through checkFinishAndGoMain.
 */
package com.selrilia.shared_platform.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.components.SHSPDepthIndicator;
import com.selrilia.shared_platform.components.SHSPIndicator;
import com.selrilia.shared_platform.components.SHSPNavigationBar;
import com.selrilia.shared_platform.core.action.SHSPActionAlert;
import com.selrilia.shared_platform.core.action.SHSPActionAuth;
import com.selrilia.shared_platform.core.action.SHSPActionNavigator;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridActivity;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridFragment;
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.shared_platform.network.ajax.SHSPOneEventPopupData;
import com.selrilia.shared_platform.network.ajax.SHSPOneNoticeData;
import com.selrilia.shared_platform.utils.SHSPCommonUtil;
import com.selrilia.shared_platform.utils.SHSPDisplayUtil;
import com.selrilia.shared_platform.utils.SHSPProfiler;
import com.selrilia.shared_platform.view.SHSPIntroActivity;
import com.selrilia.shared_platform.view.allplus.SHSPInvocationStack;
import com.selrilia.shared_platform.view.allplus.SHSPMainActivity;
import com.selrilia.shared_platform.view.allplus.SHSPOneLayerPopupFragment;
import com.selrilia.shared_platform.view.allplus.SHSPOneNoticeFragment;
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.SHSPEventPopupFragment;
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import net.lanvador.network.CXSession;
import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SHSPBaseActivity extends FragmentActivity implements CXSession.CXSessionEventListener {
    /**
     * Callback for one hybrid JavaScript invocation. The id is the hex id that getInvocationScript
     * passes as the function's first argument, and it is also the key the listener is stored under
     * in invocationListnerMap.
     */
    public interface SHSPInvocationListner {
        void onComplete(String id, String result, String error);
    }

    /**
     * Callback for checkNetFunnel. The code is the page's "code" field, or "200" with an empty
     * object when the funnel check is skipped.
     */
    public interface SHSPNetFunnelListner {
        void onComplete(String id, String code, JSONObject data, String error);
    }

    /**
     * Chooses what SessionErrorAlertRunnable does once the user taps OK on the error alert:
     * nothing, exit to the main screen, or exit through the navigator.
     */
    enum SessionErrorAction {
        NONE,
        EXIT2MAIN,
        CIRITICAL_OUT,
    }

    /**
     * Becomes true once a critical session error alert has been queued. From then on
     * onSessionExceptionThrown ignores every exception, so only one critical alert appears.
     * Nothing in this class resets the flag.
     */
    private boolean _ciriticalOut = false;
    /**
     * Taken from the INIT_START key of the launch "parameter" JSON. When it stays null, the
     * indicator is built with its default text.
     */
    protected String _indicatorText;

    /**
     * These display flags keep their defaults only until onCreate reads the matching intent extras
     * ("back", "totalMenu", "titlebar", "titlebarUnderline", "toolbar", "titlereload",
     * "eventbutton"). initializeNavigationBar applies them when setContentView runs, so changes
     * made after that have no effect unless they are applied again.
     */
    protected boolean _backButtonEnabled = true;
    protected boolean _totalMenuEnabled = true;
    protected boolean _titleBar = true;
    protected boolean _titleBarUnderline = true;
    protected boolean _toolBar = false;
    protected boolean _titleReload = false;
    protected boolean showEventBtn = false;

    /**
     * Name of the animation passed to the navigator in finish() for the closing transition.
     * Subclasses can change it before they finish.
     */
    protected String animationType = SHSPNavigator.AnimationType.DEFAULT.name();

    private AlertDialog dialog;

    /**
     * Filled from the "category" and "contents_was" extras in onCreate. They become null when
     * those extras are missing, because getStringExtra returns null.
     */
    public String _category = "";
    public String _contentsWas = "";

    protected SHSPNavigationBar _navigationBar;
    /**
     * Optional hook that runs before onTitleBackPress when the navigation bar's back button is
     * tapped. It does not replace the default close.
     */
    protected ITitleBackCallBack mTitleBackCallback;
    private SHSPDepthIndicator _depthIndicator;
    /**
     * When true, onCreate leaves the current theme in place. A subclass must set it before calling
     * super.onCreate for it to matter.
     */
    protected boolean mNoUseMainTheme;
    /**
     * Created in onCreate after the restart check. The loading methods and onDestroy call it
     * directly, so they rely on onCreate having got that far.
     */
    private SHSPIndicator indicator;

    /**
     * When set, the next saveActivator call only clears the flag and returns. This suppresses
     * exactly one NAVIGATE_BACK report.
     */
    protected boolean _ignoreSaveActivator = false;
    /**
     * onResume shows the event popup and the notice only when this flag is false.
     */
    protected boolean _ignoreOnResumeCallShowNotice = true;     // 기본 구조 OneNotice 사용 안함.
    /**
     * Static counter shared by every activity in the process. getInvocationId increments it before
     * formatting, so the first id is "00000001".
     */
    public static int invocationId = 0;

    /**
     * Invocation listeners keyed by invocation id. The private invocationHybrid stores a wrapper
     * here that removes itself on completion unless the option removeListener is false.
     */
    ConcurrentHashMap<String, SHSPInvocationListner> invocationListnerMap = new ConcurrentHashMap<>();

    /**
     * Returns null when no listener is stored for the key, and logs the map size when one is
     * found.
     */
    public SHSPInvocationListner getInvocationListner(String key) {
        if(invocationListnerMap != null && invocationListnerMap.get(key) != null){
            SHSPLog.e("JDO", "invocationHybrid : invocationListnerMap Size : " + invocationListnerMap.size());
            return invocationListnerMap.get(key);
        }
        else
            return null;
    }

    /**
     * Replaces any listener already stored under the same key.
     */
    public void setInvocationListner(SHSPInvocationListner listner, String key) {
        invocationListnerMap.put(key, listner);
    }

    public void removeInvocationListnerMap(String key){
        invocationListnerMap.remove(key);
    }

    public void resetInvocationListnerMap(){
        invocationListnerMap.clear();
    }

    /**
     * Formats the id as eight lowercase hex digits with leading zeros. For example, a counter at
     * 254 becomes 255 and yields "000000ff".
     */
    public String getInvocationId(){
        return String.format("%08x", ++invocationId);
    }

    /**
     * Launcher for screens opened for a result. RESULT_CANCELED passes {"result":"cancel"} to
     * result(). Code 101 passes the child's "parameter" extra parsed as JSON, or null when it is
     * missing or cannot be parsed. RESULT_OK and any other code do nothing. It is registered as a
     * field initializer, so registration happens before the activity is created, as the Activity
     * Result API requires.
     */
    ActivityResultLauncher<Intent> activityResultNaviOpenLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                int resultCode = result.getResultCode();
                Intent data = result.getData();

                switch (resultCode){
                    case Activity.RESULT_OK:
                        break;
                    case RESULT_CANCELED:
                        JSONObject parameter=new JSONObject();
                        try {
                            parameter.put("result", "cancel");
                        }catch (Exception e){}
                        result(parameter);
                        break;
                    case 101:
                        JSONObject parameters = null;
                        if(data != null){
                            try {
                                parameters = new JSONObject(data.getStringExtra("parameter"));
                            } catch (Exception e) {}
                        }
                        result(parameters);
                        break;
                }
            }
    );

    /**
     * Hook for subclasses to receive results from activityResultNaviOpenLauncher. The parameter
     * can be null when code 101 came back without valid JSON.
     */
    protected void result(JSONObject parameter){
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press does nothing while back is disabled. Otherwise checkFinishAndGoMain may take
        // over and open MAIN; if not, the navigator's history entry is closed before the activity
        // finishes.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!_backButtonEnabled)
                    return;
                if (checkFinishAndGoMain())
                    return;
                SHSPNavigator.instance().closeHistroy();
                finish();
            }
        });

        SHSPLog.d("jdoe", "onCreate : " + this.getClass().getSimpleName() + " , environment : " + SHSharedPlatform.instance().stringProperty("environment") + " , responder : " + SHSharedPlatform.instance().getResponder());

        // With no environment property and no responder, the platform state counts as lost. The
        // platform is cleared, the launcher activity is restarted as a fresh task (or every
        // activity in the affinity is finished when there is no launch intent), and the process
        // exits. The return keeps the rest of onCreate from running on any path where exit did not
        // happen.
        if(TextUtils.isEmpty(SHSharedPlatform.instance().stringProperty("environment")) && SHSharedPlatform.instance().getResponder() == null){
            try {
                SHSharedPlatform.instance().resetAllClear();
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                if (intent != null) {
                    startActivity(Intent.makeRestartActivityTask(intent.getComponent()));
                }else {
                    finishAffinity();
                }

                // System.exit ends the process right after the restart is scheduled, so on success
                // nothing after this line runs.
                System.exit(0);
            } catch (Exception e) {
                e.printStackTrace();
                finishAffinity();
                System.exit(0);
            }

            return;
        }

        // mThis is the context that onShspScheme hands to the navigator, and setBaseContext makes
        // this activity the platform's current base context.
        mThis = this;
        SHSharedPlatform.instance().setBaseContext(this);

        // The theme is set before any content view is inflated, so it applies to the layout that
        // subclasses set later.
        if (!mNoUseMainTheme)
            setTheme(R.style.SHSPApplicationTheme);
        SHSPDisplayUtil.setStatusBarColor(getWindow(), SHSharedPlatform.instance().stringProperty("statusBarColor"));

        // 캡쳐 설정이 false일경우 FLAG_SECURE 적용
        if (!SHSharedPlatform.instance().booleanProperty("captureEnabled"))
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // This activity becomes the session's single event listener. onResume sets it again, so
        // the activity in front receives the indicator and error callbacks.
        SHSPAPISessionContainer.instance().setEventListener(this);

        // Only INIT_START is read from the parameter JSON here. Malformed JSON is logged and the
        // default indicator text is used.
        if (getIntent() != null && getIntent().hasExtra("parameter")) {
            JSONObject json;
            try {
                json = new JSONObject(getIntent().getStringExtra("parameter"));
                if(json.has("INIT_START")){
                    _indicatorText = json.getString("INIT_START");
                }
            } catch (Exception e) {
                SHSPLog.trace(e);
            }
        }
        if(_indicatorText != null)
            indicator = new SHSPIndicator(this, _indicatorText);
        else
            indicator = new SHSPIndicator(this);


        Intent launchIntent = getIntent();
        // Each default matches the field initializer, so a launch with no extras keeps the same
        // display flags.
        _backButtonEnabled = launchIntent.getBooleanExtra("back", true);
        _totalMenuEnabled = launchIntent.getBooleanExtra("totalMenu", true);
        _category = launchIntent.getStringExtra("category");
        _contentsWas = launchIntent.getStringExtra("contents_was");
        _titleBar = launchIntent.getBooleanExtra("titlebar", true);
        _titleBarUnderline = launchIntent.getBooleanExtra("titlebarUnderline", true);
        _toolBar = launchIntent.getBooleanExtra("toolbar", false);
        _titleReload = launchIntent.getBooleanExtra("titlereload", false);
        showEventBtn = launchIntent.getBooleanExtra("eventbutton", false);

        //사용자 로그아웃 브로드 캐스트 등록
        String ai = SHSPUser.instance().getString("CI");
        // The logout receiver is registered only when the user CI is non-empty, the
        // logoutReceiverAction property is non-empty, no receiver is registered yet, and the class
        // is exactly SHSPIntroActivity. Because getClass().equals is used, subclasses of the intro
        // activity do not qualify.
        if (ai != null && ai.length() > 0 &&
                !SHSharedPlatform.instance().stringProperty("logoutReceiverAction").equals("") && this.logoutReceiver == null
                && this.getClass().equals(SHSPIntroActivity.class)) {

            SHSPLog.e("BASE", "INTRO");

            IntentFilter filter = new IntentFilter();
            filter.addAction(SHSharedPlatform.instance().stringProperty("logoutReceiverAction"));
            this.logoutReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    SHSPLog.e("SHSPBase", "===============logout receiver");
                    new SHSPActionAuth().updateLogout(context);
                }
            };

            // From API 33, registerReceiver needs an export flag. RECEIVER_EXPORTED lets the
            // logout broadcast arrive from other apps as well as this one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(logoutReceiver, filter, RECEIVER_EXPORTED);
            } else {
                registerReceiver(logoutReceiver, filter);
            }
        }

        // The subclass hook runs after the intent flags are read and before this activity is
        // recorded in the platform's activity list.
        initialize();

        // The class name is added to the platform's activity list. getShspActivityCount counts
        // these entries, and onDestroy removes this one.
        SHSharedPlatform.instance().putShspActivity(this.getClass().getName());
        new SHSPActionNavigator().onCreate(this);

        SHSPMainUtil.instance().checkBridgeToast(this, -2.7f);
    }

    public BroadcastReceiver logoutReceiver;

    /**
     * Clears the field after unregistering, so onDestroy does not unregister the same receiver a
     * second time.
     */
    public void unregisterLogoutReceiver() {
        if (logoutReceiver != null) {
            this.unregisterReceiver(logoutReceiver);
            logoutReceiver = null;
        }
    }

    protected void initialize() {
    }

    /**
     * The orientation request is skipped on API level 26, and any exception it throws is ignored,
     * so callers cannot tell whether it was applied.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    protected void setOrientation(int orientation) {
        try {
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                this.setRequestedOrientation(orientation);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Both overrides wire the navigation bar and the depth indicator right after inflation. The
     * setContentView overload that takes LayoutParams is not overridden, so it skips this wiring.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initializeNavigationBar();
        initializeDepthIndicator();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initializeNavigationBar();
        initializeDepthIndicator();
    }

    /**
     * View.generateViewId returns ids that do not clash with ids generated from resources. The
     * container made in prepareInvocationHybrid uses one.
     */
    protected int generateViewId() {
        new AtomicInteger(1);
        return View.generateViewId();
    }

    public void setBackButtonEnabled(boolean flag) {
        this._backButtonEnabled = flag;
    }

    public SHSPNavigationBar getNavigationBar() {
        return _navigationBar;
    }

    /**
     * Null or empty titles leave the current title unchanged. The call does nothing when the
     * layout has no navigation bar.
     */
    public void setTitle(String title) {
        if (_navigationBar == null)
            return;

        if (!TextUtils.isEmpty(title)) {
            _navigationBar.setTitle(title);
        }
    }

    /**
     * Posted to the UI thread so any thread can call it. Callers must already have set a content
     * view that contains the navigation bar.
     */
    public void showTitleBar(final boolean flag) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!flag) {
                    _navigationBar.setVisibility(View.GONE);
                } else {
                    _navigationBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Empty hook that initializeNavigationBar calls with the toolbar flag. Subclasses override it
     * to show or hide their own toolbar.
     */
    public void showToolBar(final boolean flag) {

    }

    //UI Status 호출
    public void showUIStatus(final JSONObject parameter) {
        // Only the "titlebar" key is handled here. A value that is not boolean leaves the
        // visibility as it is, and the whole parameter then goes to onShowUIStatus on the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (parameter.has("titlebar")) {
                    try {
                        if (!parameter.getBoolean("titlebar")) {
                            _navigationBar.setVisibility(View.GONE);
                        } else {
                            _navigationBar.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                    }
                }

                //각Activity별 ToolBar 처리
                onShowUIStatus(parameter);
            }
        });
    }

    //Activity별 Toolbar 처리 호출
    public void onShowUIStatus(final JSONObject parameter) {

    }

    //앱메인 화면 전환 기능이 필요한 경우 공통 처리
    public boolean checkFinishAndGoMain() {
        // Returns false, so the caller finishes normally, unless back-to-main is on and this is
        // the last platform activity that is not the intro. In that case it sets the move pid to
        // MAIN and refreshes the platform status. On success it opens MAIN and finishes; on
        // failure it shows the error and finishes when OK is tapped. It returns true at once,
        // before the refresh completes.
        if (!SHSharedPlatform.instance().isBackMain())
            return false;

        // For example, with Intro, Main and Detail recorded the count is 2 and this returns false.
        // With only Intro and Detail the count is 1 and the MAIN redirect goes ahead.
        if (getShspActivityCount() > 1)
            return false;

        SHSharedPlatform.instance().setMovePid("MAIN");
        SHSharedPlatform.instance().refreshStatus(this, new SHSharedPlatform.UpdateResultListener(){
            @Override
            public void onSharedPlatformUpdateFailed(SHSharedPlatform core, Exception e) {
                hideLoading();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String message = SHSPAPISessionContainer.errorMessage(SHSPBaseActivity.this, e);
                        showAlertDialog(message, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                    }
                });
            }

            @Override
            public void onSharedPlatformUpdateFinished(SHSharedPlatform core) {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run() {
                        SHSPNavigator.instance().open(SHSPBaseActivity.this, "MAIN", SHSPNavigator.Style.DEFAULT, new JSONObject());
                        SHSPBaseActivity.this.finish();
                    }
                });
            }
        }, true);
        return true;
    }

    /**
     * Counts recorded class names that do not contain "SHSPIntroActivity". A class whose name
     * includes that text, including a subclass named that way, is left out.
     */
    private int getShspActivityCount(){
        int exceptIntro = 0;
        for(String shspActivity : SHSharedPlatform.instance().getShspActivities()){
            if(!shspActivity.contains("SHSPIntroActivity")){
                exceptIntro = exceptIntro + 1;
            }
        }

        return exceptIntro;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void onResume() {
        // Navigator bookkeeping, current activity, vaccine check, listener registration and
        // navigation bar visibility all run before super.onResume.
        new SHSPActionNavigator().onResume(this);
        SHSPNavigator.instance().setCurrentActivity(this);

        //vaccine 상태체크
        new SHSPActionAuth().isRunningVaccine(this);

        SHSPAPISessionContainer.instance().setEventListener(this);

        updateNavigationBarVisibility();

        super.onResume();

        // 디버거 연결(TracerPid) 탐지 시 앱 종료
        if (!SHSharedPlatform.instance().booleanProperty("isGdbEnabled") && hasTracerPid()) {
            // When debugging is not allowed and a tracer is attached, an alert shows the app name.
            // OK kills the app, and the return skips the notice popups.
            showAlertDialog(this.getString(SHSPCommonUtil.getStringID("shsp_debugging_message"), SHSharedPlatform.instance().stringProperty("appName")), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    new SHSPActionNavigator().killApp(SHSPBaseActivity.this);
                }
            });
            return;
        }

        if (!_ignoreOnResumeCallShowNotice) {
            showEventPopup();
            showNotice();
        }
    }

    public void showNotice() {

        // Looks up this screen's menu entry by menu ID. Without an entry, or when the entry turns
        // notices off, nothing is shown.
        JSONObject json = SHSPNavigator.instance().menuJson(getMenuID());
        if (json == null)
            return;

        if (!SHSPOneNoticeData.instance().showNoticeFromParam(json))
            return;

        String category = json.optString("category");
        // Intro and hybrid activities skip the notice here. Other activities clear the showing
        // flag when the user continues or closes, and closing also finishes this screen.
        if (this instanceof SHSPIntroActivity) {
        } else if (this instanceof SHSPHybridActivity) {
        } else {
            SHSPOneNoticeData.instance().showNotice(getMenuID(), category, false, this,
                    new SHSPOneNoticeFragment.Listener() {
                        @Override
                        public void onContinue() {
                            SHSPOneNoticeData.instance().setShowingPopup(false);
                        }

                        @Override
                        public void onFinish() {
                            SHSPOneNoticeData.instance().setShowingPopup(false);
                            finish();
                        }
                    });
        }
    }

    public void showEventPopup() {
        // Works like showNotice, but without the noticePopupEnabled check, and the listener does
        // not clear a showing flag.
        JSONObject json = SHSPNavigator.instance().menuJson(getMenuID());
        if (json == null)
            return;

        if (this instanceof SHSPIntroActivity) {
        } else if (this instanceof SHSPHybridActivity) {
        } else {
            SHSPOneEventPopupData.instance().showEventPopup(getMenuID(), this,
                    new SHSPOneNoticeFragment.Listener() {
                        @Override
                        public void onContinue() {
                        }

                        @Override
                        public void onFinish() {
                            finish();
                        }
                    });
        }
    }

    public boolean showLayerPopup(final String URL, final String prefernce, final String aspectratio) {
        // Returns false only when the activity is finishing. True means the popup was scheduled,
        // not that it appeared, because the UI-thread task still skips it if one is visible or if
        // showing it throws.
        if (isFinishing())
            return false;

        final SHSPBaseActivity activity = this;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    //현재 EventPopup 출력되고 있는지 판단해야 하나? 안해도 되나? 안함.
                    //오늘 다시보지 않기 판단은 해야하나? 안함.

                    if (isVisibleLayerPopup(activity)) {
                        return;
                    }

                    // Not cancelable, so a back press or a tap outside the popup does not dismiss
                    // it.
                    SHSPOneLayerPopupFragment dialog = new SHSPOneLayerPopupFragment();
                    dialog.setURL(URL);
                    dialog.setPreference(prefernce);
                    dialog.setAspectratio(aspectratio);
                    dialog.setCancelable(false);

                    // isVisibleLayerPopup finds the popup by this tag.
                    dialog.show(activity.getSupportFragmentManager(), "one_layer_popup_dialog");
                } catch (Exception e) {
                    SHSPLog.trace(e);
                }
            }
        });
        return true;
    }

    /**
     * A popup fragment that exists but is not visible counts as not visible, so showLayerPopup can
     * add another one.
     */
    public boolean isVisibleLayerPopup(final SHSPBaseActivity activity) {
        SHSPOneLayerPopupFragment popup = (SHSPOneLayerPopupFragment) (activity.getSupportFragmentManager().findFragmentByTag("one_layer_popup_dialog"));
        if (popup == null) {
            return false;
        } else {
            return popup.isVisible();
        }
    }

    @Override
    protected void onPause() {
        new SHSPActionNavigator().onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The session listener is cleared only if it is still this activity, so a newer activity's
        // registration is not removed when an older one is destroyed.
        new SHSPActionNavigator().onDestory(this);

        if (SHSPAPISessionContainer.instance().eventListener() == this)
            SHSPAPISessionContainer.instance().setEventListener(null);

        if (indicator.isShowing())
            dismissLoading();

        if (logoutReceiver != null) {
            this.unregisterReceiver(logoutReceiver);
            logoutReceiver = null;
        }

        // Removes this class name from the platform's activity list, which keeps
        // getShspActivityCount in step with the screens that are alive.
        SHSharedPlatform.instance().popShspActivity(this.getClass().getName());
        super.onDestroy();
    }

    /**
     * Without a CI, every activity except the main one hides the menu button. Otherwise the button
     * is visible only when both the screen's flag and the global totalMenuEnabled property are
     * true.
     */
    protected void updateNavigationBarVisibility() {
        if (_navigationBar == null)
            return;

        String ai = SHSPUser.instance().getString("CI");

        if (this instanceof SHSPMainActivity) {
        } else if (ai != null && ai.length() != 0) {//ci있으면
        } else {//ci 없으면
            _navigationBar.setMenuButtonVisibility(View.INVISIBLE);
            return;
        }
        if (_totalMenuEnabled && SHSharedPlatform.instance().booleanProperty("totalMenuEnabled"))
            _navigationBar.setMenuButtonVisibility(View.VISIBLE);
        else
            _navigationBar.setMenuButtonVisibility(View.INVISIBLE);
    }

    /**
     * Does nothing if the layout has no shsp_navigation_bar. Each button is routed to an
     * overridable hook, and then the flags read in onCreate are applied.
     */
    protected void initializeNavigationBar() {
        _navigationBar = (SHSPNavigationBar) findViewById(R.id.shsp_navigation_bar);
        if (_navigationBar == null)
            return;
        _navigationBar.setOnReloadButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        _navigationBar.setOnChangeButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChangeTrading();
            }
        });
        _navigationBar.setOnBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The optional callback runs first, then onTitleBackPress, which closes the screen
                // by default.
                if (mTitleBackCallback != null) {
                    mTitleBackCallback.onTitleClick(v);
                }
                onTitleBackPress();
            }
        });
        _navigationBar.setOnMenuButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu();
            }
        });
        if (showEventBtn) {
            _navigationBar.setEventButtonVisibility(View.VISIBLE);
        } else {
            _navigationBar.setEventButtonVisibility(View.GONE);
        }
        _navigationBar.setOnEventButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowEvent();
            }
        });
        _navigationBar.setOnCloseButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });


        // These steps only hide or show parts of the bar as the flags say. Elements the flags do
        // not touch keep the visibility set in the layout.
        if (!_backButtonEnabled) {
            _navigationBar.setBackButtonVisibility(View.INVISIBLE);
        }
        if (!_totalMenuEnabled) {
            _navigationBar.setMenuButtonVisibility(View.INVISIBLE);
        }
        // The global property overrides the per-screen flag, so the menu stays hidden when the
        // property is false even if totalMenu was true.
        if (!SHSharedPlatform.instance().booleanProperty("totalMenuEnabled")) {
            _navigationBar.setMenuButtonVisibility(View.INVISIBLE);
        }
        if (!_titleBar) {
            _navigationBar.setVisibility(View.GONE);
        }
        if (!_titleBarUnderline) {
            _navigationBar.setBottomSeperatorVisibility(View.GONE);
        }
        if (_titleReload) {
            _navigationBar.setReloadButtonVisibility(View.VISIBLE);
        } else {
            _navigationBar.setReloadButtonVisibility(View.GONE);
        }

        showToolBar(_toolBar);
    }


    /**
     * Also sets menuID from the "id" extra, so getMenuID returns null until setContentView has
     * run. The "depth" extra is JSON with LIMIT (default 0), CURSOR (default -1) and TITLE
     * (default ""); for example {"LIMIT":3,"CURSOR":1,"TITLE":"Step"} gives three steps with the
     * cursor at 1.
     */
    protected void initializeDepthIndicator() {
        Intent intent = getIntent();

        _depthIndicator = findViewById(R.id.shsp_depth_indicator);
        menuID = intent.getStringExtra("id");
        String depth = intent.getStringExtra("depth");
        if (depth != null) {
            try {
                JSONObject json = new JSONObject(depth);
                int limit = json.optInt("LIMIT", 0);
                int cursor = json.optInt("CURSOR", -1);
                String title = json.optString("TITLE", "");
                if (_depthIndicator != null) {
                    _depthIndicator.setTitle(title);
                    _depthIndicator.setDepthIndicator(limit, cursor);
                }
            } catch (Exception e) {
                SHSPLog.trace(e);
            }
        }
    }

    protected void showMenu() {
    }

    /**
     * close() may redirect to MAIN through checkFinishAndGoMain instead of only finishing.
     */
    protected void onTitleBackPress() {
        close();
    }

    protected void onRefresh() {
    }

    protected void onBackground() {
    }

    protected void onForeground() {
    }

    protected void onChangeTrading() {
    }


    /**
     * Uses the decor view's application window token, so it works without a focused view. Failures
     * are logged.
     */
    protected void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getApplicationWindowToken(), 0);
            }
        } catch (Exception e) {
            SHSPLog.trace(e);
        }
    }

    public void close() {
        if (!checkFinishAndGoMain()) {
            SHSPNavigator.instance().closeHistroy();
            finish();
        }
    }

    /**
     * Sets the result to RESULT_SHSP_CLOSE with the parameter as a string extra before finishing,
     * so the caller receives it. It returns false whichever path is taken.
     */
    public boolean close(JSONObject parameter) {
        Intent intent = new Intent();
        if (parameter != null)
            intent.putExtra("parameter", parameter.toString());
        setResult(SHSPNavigator.RESULT_SHSP_CLOSE, intent);
        if (!checkFinishAndGoMain()) {
            SHSPNavigator.instance().closeHistroy();
            finish();
        }
        return false;
    }

    /**
     * Base version returns null; subclasses override it to supply a capture.
     */
    public Bitmap takeCapture() {
        return null;
    }

    /**
     * The isCapture argument is not used here; subclasses can override this to use it.
     */
    public void showLoading(boolean isCapture) {
        indicator.showIndicator();
    }
    public void customShowIndicator(String message){
        indicator.customShowIndicator(message);
    }

    public void hideLoading() {
        indicator.hideIndicator();
    }

    public void dismissLoading(){
        indicator.dismissIndicator();
    }

    public SHSPIndicator getIndicator() {
        return indicator;
    }

    protected Activity mThis;

    protected String menuID;

    public String getMenuID() {
        return this.menuID;
    }


    /**
     * Identifiers of in-flight transactions that have an indicator, used as a set (key equals
     * value). The first insert shows loading and emptying the set hides it.
     */
    private HashMap<String, String> transactionSet = new HashMap<String, String>();

    @Override
    public void onSessionIncomingTransaction(CXSession session, CXTransaction transaction) { }

    @Override
    public void onSessionTransmitTransaction(CXSession session, CXTransaction transaction) {
        // For example, transactions A then B: A shows loading and B only adds itself. When A
        // completes the size is 1 and nothing happens; when B completes the size is 0 and loading
        // is hidden.
        boolean indicatorEnabled = transaction.indicatorEnabled();
        boolean indicatorRenewed = transaction.indicatorRenewed();
        boolean isCapture = true;

        if (transaction instanceof SHSPAPITransaction)
            isCapture = ((SHSPAPITransaction)transaction).indicatorCaptureEnabled();

        // Transactions without an indicator, and ones that renew an existing indicator, never
        // enter the set and never show loading.
        if (!indicatorEnabled || indicatorRenewed)
            return;

        SHSPLog.d("indicator", "SHSPBaseActivity.onSessionTransmitTransaction");
        if (transactionSet.size() <= 0) {
            final boolean delivery = isCapture;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SHSPLog.d("indicator", "SHSPBaseActivity.onSessionTransmitTransaction.showLoading");
                    SHSPBaseActivity.this.showLoading(delivery);
                }
            });
        }
        // Adding the same identifier twice keeps one entry, so a single completion removes it.
        transactionSet.put(transaction.identifier(), transaction.identifier());
    }

    @Override
    public void onSessionCompleteTransaction(CXSession session, CXTransaction transaction) {
        // The indicator count is updated only for transactions that have an indicator. A
        // successful SHSPAPITransaction is still reported to the activator either way.
        if (transaction.indicatorEnabled()) {
            SHSPLog.d("indicator", "SHSPBaseActivity.onSessionCompleteTransaction");
            transactionSet.remove(transaction.identifier());
            if (transactionSet.size() <= 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SHSPLog.d("indicator", "SHSPBaseActivity.onSessionCompleteTransaction.hideLoading");
                        SHSPBaseActivity.this.hideLoading();
                    }
                });
            }
        }

        if (transaction instanceof SHSPAPITransaction && transaction.error() == null) {
            sendActivator(session.target(), ((SHSPAPITransaction)transaction).code(), true, "");
        }
    }

    @Override
    public void onSessionExceptionThrown(CXSession session, Exception exception) {
        if (_ciriticalOut) {
            return;
        }
        // Exceptions that are not CXTransactionException leave show and critical false, so no
        // alert appears for them.
        String message = SHSPAPISessionContainer.errorMessage(this, exception);

        SHSPLog.d("", "onSessionExceptionThrown " + message + " " + exception.getClass().getSimpleName());

        SessionErrorAction action = SessionErrorAction.NONE;
        boolean critical = false;
        boolean show = false;
        boolean control = false;

        if (exception instanceof CXTransactionException) {
            CXTransactionException te = (CXTransactionException) exception;
            if (te.transaction instanceof SHSPAPITransaction) {
                show = ((SHSPAPITransaction) te.transaction).errorPopupEnabled();
                control = ((SHSPAPITransaction) te.transaction).controlErrorLevel();
                // A failed API transaction is reported with the error message and success set to
                // false.
                sendActivator(session.target(), ((SHSPAPITransaction) te.transaction).code(), false, message);
            }

            switch (te.exception) {
                case "CRITICALEXIT":
                    critical = true;
                    action = SessionErrorAction.CIRITICAL_OUT;
                    break;
                case "UNAUTHORIZED":
                    critical = true;
                    action = SessionErrorAction.CIRITICAL_OUT;
                    break;
                case "UNDERCONSTRUCTION":
                    action = SessionErrorAction.EXIT2MAIN;
                    break;
                case "SHARED_PLATFORM_GATEWAY_ERROR":
                    action = SessionErrorAction.EXIT2MAIN;
                    critical = true;
                    break;
                default:
                    break;
            }
        }
        // A controlErrorLevel transaction suppresses the critical path and can only fall through
        // to the plain alert. Both branches clear the set, so the next transaction shows loading
        // again.
        if (critical && !control) {
            _ciriticalOut = true;
            transactionSet.clear();
            runOnUiThread(new SessionErrorAlertRunnable(message, action));
        } else if (show) {
            transactionSet.clear();
            runOnUiThread(new SessionErrorAlertRunnable(message, SessionErrorAction.NONE));
        }
    }

    /**
     * AUTH and "SAML token request" codes are not reported. Other codes send the current menu, the
     * code, the elapsed time for the target from the API profiler, the success flag and the
     * message, then end and finish the profiler entry for that code.
     */
    private void sendActivator(String target, String code, boolean success, String message) {
        try {
            if (! ("AUTH".equals(code) || "SAML token request".equals(code))) {
                JSONObject parameter = new JSONObject();
                parameter.put("MENU", SHSPNavigator.instance().getCurrentMenuId());
                parameter.put("CODE", code);
                parameter.put("INTERVAL", SHSPProfiler.getProfiler("SHAREDPLATFORM_API").getResultTiem(target));
                parameter.put("SUCCESS", success);
                parameter.put("MESSAGE", message);
                SHSPActivator.instance().request(SHSPActivator.Action.API_RESPONSE, parameter);

                SHSPProfiler.getProfiler("SHAREDPLATFORM_API").end(code);
                SHSPProfiler.getProfiler("SHAREDPLATFORM_API").finish();
            }
        } catch (JSONException e) {
            SHSPLog.trace(e);
        }
    }

    public void showAlertDialog(String message) {
        // Skipped while finishing. The single-argument version passes no click listener.
        if (isFinishing())
            return;
        new SHSPActionAlert().show(this, null, message, null, null, this.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")), null, true);
    }

    public void showAlertDialog(String message, final DialogInterface.OnClickListener listener) {
        if (isFinishing())
            return;
        new SHSPActionAlert().show(this, null, message, null, null, this.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")), listener, false);
    }

    public void dismissAlertDialog(){
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Runs on the UI thread and is skipped if the activity is finishing. The chosen action runs
     * only after the user taps OK.
     */
    private class SessionErrorAlertRunnable implements Runnable {
        private String _message = "";
        private SessionErrorAction _action = SessionErrorAction.NONE;

        public SessionErrorAlertRunnable(String message, SessionErrorAction action) {
            _message = message;
            _action = action;
        }

        @Override
        public void run() {
            if (isFinishing())
                return;

            new SHSPActionAlert().show(SHSPBaseActivity.this, null, _message, null, null, SHSPBaseActivity.this.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (_action) {
                        case EXIT2MAIN:
                            SHSPNavigator.instance().exitToMain(SHSPBaseActivity.this, null);
                            break;

                        case CIRITICAL_OUT:
                            SHSPNavigator.instance().exit(SHSPBaseActivity.this);
                            break;
                    }
                }
            }, false);
        }
    }

    /**
     * Reads /proc/<pid>/status, finds the line starting with TracerPid (case-insensitive) and
     * parses the number after the colon. For example, "TracerPid:\t0" gives 0 and stops with
     * false, while "TracerPid:\t1234" returns true. Any read or parse failure returns false.
     */
    public static boolean hasTracerPid() {
        final String tracerpid = "TracerPid";
        BufferedReader reader = null;
        try {
            int pid = android.os.Process.myPid();
            SHSPLog.d("","pid :" + pid);
            reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(String.format("/proc/%s/status", pid))));
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines no longer than the key are skipped, so substring cannot go out of range.
                if (line.length() > tracerpid.length()) {
                    SHSPLog.d("","hasTracerPid : " + line);
                    if (line.substring(0, tracerpid.length()).equalsIgnoreCase(tracerpid)) {
                        // The +1 skips the colon, and trim removes the tab before the number.
                        if (Integer.decode(line.substring(tracerpid.length() + 1).trim()) > 0) {
                            return true;
                        } else {
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            SHSPLog.trace(e);
        } finally {
            try {
                if (reader != null)
                    reader.close();
            } catch (IOException e) {
                SHSPLog.trace(e);
            }
        }
        return false;
    }

    //메모리 초기화 후 앱 재시작
    public void restartAppMemoryInit(){
        try {
            SHSPLog.e("haha", "restartAppMemoryInit()");

            // Clears platform state, then starts the launcher activity with CLEAR_TASK and
            // finishes this one. A missing launch intent ends in the catch and is only logged.
            SHSharedPlatform.instance().resetAllClear();
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            SHSPLog.trace(e);
        }
    }

    @Override
    protected void onRestart() {
        // Runs when a stopped screen comes back, such as after returning from a child screen, and
        // reports that navigation.
        super.onRestart();
        saveActivator();
    }

    /**
     * Sends NAVIGATE_BACK only when the navigator's current menu is set and differs from this
     * screen's menu. It first makes this screen current, so MENU is this screen. For example, with
     * current "B" and this screen "A", it sends MENU A and PREV set to the navigator's previous
     * menu.
     */
    protected void saveActivator() {
        if (_ignoreSaveActivator) {
            _ignoreSaveActivator = false;
            return;
        }

        if (TextUtils.isEmpty(getMenuID()))
            return;

        if (SHSPNavigator.instance().getCurrentMenuId() != null && (!SHSPNavigator.instance().getCurrentMenuId().equals(getMenuID()))) {
            try {
                SHSPNavigator.instance().setCurrentMenuId(getMenuID());
                JSONObject parameter = new JSONObject();
                parameter.put("MENU", SHSPNavigator.instance().getCurrentMenuId());
                parameter.put("PREV", SHSPNavigator.instance().getPrevMenuId());
                SHSPActivator.instance().request(SHSPActivator.Action.NAVIGATE_BACK, parameter);
            } catch (Exception e) {
                SHSPLog.trace(e);
            }
        }
    }

    @Override
    public void finish() {
        // Records this screen as the previous menu before finishing, so saveActivator on the
        // screen underneath can report it as PREV.
        if (getMenuID() != null) {
            SHSPNavigator.instance().setPrevMenuId(getMenuID());
        }
        super.finish();
        // The closing animation is applied after super.finish().
        SHSPNavigator.instance().setAnimation(this, animationType, false);
    }

    public void onShspScheme(String url) {
        onShspScheme(url, false);
    }

    public void onShspScheme(String url, boolean decode) {
        onShspScheme(url, decode, null);
    }

    public void onShspScheme(String url, boolean decode, JSONObject adlog) {
        // The process profiler starts before the empty-URL check, so it begins even when nothing
        // is dispatched.
        SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").setProgressLogEnabled(false);
        SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").begin();

        if (TextUtils.isEmpty(url))
            return;
        final String CATEGORY = "onShspScheme";
        Uri uri;

        // Decoding affects only the parsed Uri. The tel, sms, mailto and intent checks below still
        // test the raw url string.
        if (decode) {
            uri  = Uri.parse(URLDecoder.decode(url));
        } else {
            uri = Uri.parse(url);
        }

        SHSPLog.d(CATEGORY, "url : " + url);

        if(uri.getScheme() != null && uri.getScheme().equals("shspinterface")) {
            String device = uri.getHost();
            String appId = null;
            String parameterstring = null;
            JSONObject parameter = null;
            String url1 = null;
            String commandString = null;

            Set<String> queryStringParameterNames = uri.getQueryParameterNames();
            for (String key : queryStringParameterNames) { //key에 query 이름들
                String value = uri.getQueryParameter(key); //value 에 해당 key에 해당하는 value  url 등
                if (key.equals("id") || key.equals("appId")) {
                    // An empty value becomes null, so commands that need this argument are
                    // skipped. Single quotes are stripped from appId, url and command.
                    if (value.equals(""))
                        appId = null;
                    else
                        appId = value.replace("'", "");
                } else if (key.equals("parameter")) {
                    if (value.equals(""))
                        parameterstring = null;
                    else
                        parameterstring = value.replace("'", "'");
                } else if (key.equals("url")) {
                    if (value.equals(""))
                        url1 = null;
                    else
                        url1 = value.replace("'", "");
                } else if (key.equals("command")) {
                    if (value.equals(""))
                        commandString = null;
                    else
                        commandString = value.replace("'", "");
                }
            }

            try {
                // If the parameter JSON is malformed, the exception comes before the adlog merge,
                // so parameter stays null and adlog is dropped. On a successful merge, adlog keys
                // overwrite the same keys in the parameter.
                if (parameterstring != null)
                    parameter = new JSONObject(parameterstring);
                if (adlog != null) {
                    if (parameter == null)
                        parameter = adlog;
                    else {
                        Iterator<String> keys = adlog.keys();
                        while(keys.hasNext()) {
                            String key = keys.next();
                            parameter.put(key, adlog.get(key));
                        }
                    }
                }
            } catch (JSONException e) {
            }

            try {
                // Each command needs its argument to be non-null. An unknown host or a missing
                // argument does nothing, and both spellings of openBrowser are accepted.
                if (device.equals("Navigator.open") && appId != null) {
                    SHSPNavigator.instance().open(mThis, appId, SHSPNavigator.Style.DEFAULT, parameter);
                } else if (device.equals("Navigator.openPopup") && appId != null) {
                    SHSPNavigator.instance().open(mThis, appId, SHSPNavigator.Style.POPUP, parameter);
                } else if (device.equals("Navigator.executeApp") && appId != null) {
                    SHSPNavigator.instance().executeApp(mThis, appId, commandString, parameter);
                } else if ((device.equals("Device.openBrowser") || device.equals("Device.openBrower")) && url1 != null) {
                    Uri browserUri = Uri.parse(url1);
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    browserIntent.setData(browserUri);
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(browserIntent);
                } else if (device.equals("Navigator.toAppMenu") && appId != null) {
                    SHSPNavigator.instance().toAppMenu(mThis, appId, parameter);
                }
            } catch (Exception e) {
                SHSPLog.e("Navi", e.getMessage());
            }
        } else if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:")) {
            Uri browserUri = Uri.parse(url);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, browserUri);
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                SHSPLog.trace(e);
            }
        } else if(uri.getScheme() != null && uri.getScheme().equals("market")) {
            Uri marketUri = Uri.parse(url);
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (ActivityNotFoundException e2) {
                Uri marketUri2 = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(
                        "http://play.google.com/store/apps/" + marketUri2.getHost() + "?" +
                                marketUri2.getQuery()));
                startActivity(intent);
            }
        } else if (url.startsWith(INTENT_PROTOCOL_START) && url.indexOf(INTENT_PROTOCOL_INTENT) >= 0) {
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                if (mThis.getPackageManager().getLaunchIntentForPackage(intent.getPackage()) != null) {
                    startActivity(intent);
                } else {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PLAY_STORE_PREFIX + intent.getPackage()));
                    startActivity(intent);
                }
            } catch (URISyntaxException e) {
            }
        }
    }

    private String INTENT_PROTOCOL_START = "intent:";
    private String INTENT_PROTOCOL_INTENT = "#Intent;";
    private String GOOGLE_PLAY_STORE_PREFIX = "market://details?id=";

    /**
     * Returns the screen width minus the margin, scaled by the ratio. For example, a width of
     * 1080, margin 40 and ratio 0.5 give 520.
     */
    protected int getRatioHeight(float ratio, int margin){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return (int) ((displayMetrics.widthPixels - margin) * ratio);
    }

    /**
     * Sets the platform foreground flag from the "foreground" extra, which defaults to false when
     * missing.
     */
    private BroadcastReceiver foregroundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null){
                boolean foreground = intent.getBooleanExtra("foreground", false);
                SHSharedPlatform.instance().setForeground(foreground);
            }
        }
    };


    /**
     * A single hidden web fragment runs invocations for this activity. invocationHybridStack holds
     * calls made before its page finished loading.
     */
    public SHSPHybridFragment invocationHybridFragment;
    public ArrayList<SHSPInvocationStack> invocationHybridStack = new ArrayList<>();

    /**
     * Creates the fragment once. Its onSuccess flushes the queued calls with the option captured
     * at creation, then empties the queue. Each call made before loading completes adds a new
     * container to the root view and moves the fragment into it.
     */
    public void prepareInvocationHybrid(Context context, String url, JSONObject option){

        if(option == null){
            option = new JSONObject();
        }
        if(invocationHybridFragment == null){
            invocationHybridFragment = new SHSPHybridFragment();
            invocationHybridFragment.setEventPopupCall(true);
            invocationHybridFragment.setDisabledEventClose(true);
            JSONObject finalOption = option;
            invocationHybridFragment.setEventPopupListener(new SHSPEventPopupFragment.OnEventPopupListener() {
                @Override
                public void closePopup() {
                    SHSPLog.e("JDO", "invocationHybrid : hybrid web close !!");
                }

                @Override
                public void onSuccess() {
                    SHSPLog.e("JDO", "invocationHybrid : hybrid web load success !!");
                    for (SHSPInvocationStack invocationStack : invocationHybridStack){
                        invocationHybrid(invocationStack.getId(), finalOption, invocationStack.getScript(), invocationStack.getListener());
                    }
                    invocationHybridStack.clear();
                }

                @Override
                public void onError() {
                    SHSPLog.e("JDO", "invocationHybrid : hybrid web load fail !!");
                }
            });
            invocationHybridFragment.setCacheEnabled(false);
            invocationHybridFragment.setEmptyCate(true);
            invocationHybridFragment.setParameter(null);
            invocationHybridFragment.setStatic(null);
            invocationHybridFragment.setURL(url);
            // Transparency is applied only when the fragment is created; later options do not
            // change it.
            if(option.optBoolean("transparent", false)){
                invocationHybridFragment.setTransparent(true);
            }
        }

        if(invocationHybridFragment != null && !invocationHybridFragment.isInvocationLoadComplete()) {
            int containerId = generateViewId();
            LinearLayout container = new LinearLayout(context);

            container.setId(containerId);
            View root = getWindow().getDecorView().getRootView();

            // showWebView가 아니면 0x0 크기로 숨겨서 추가
            if(option.optBoolean("showWebView", false)){
                ((ViewGroup) root).addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }else{
                ((ViewGroup) root).addView(container, new LinearLayout.LayoutParams(0, 0));
            }
            FragmentTransaction fl = getSupportFragmentManager().beginTransaction();
            fl.replace(containerId, invocationHybridFragment);
            fl.commit();
        }
    }

    /**
     * Runs on the UI thread. It does nothing if the fragment was never prepared or the function
     * name is empty. Each call gets a fresh id and runs at once when the page is loaded, otherwise
     * it is queued.
     */
    public void invocationHybrid(SHSPInvocationListner listener, JSONObject option, String functionName, Object... args){
        if(option == null){
            option = new JSONObject();
        }

        final JSONObject finalOption = option;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(invocationHybridFragment == null){
                    return;
                }
                String id = getInvocationId();
                String script = getInvocationScript(id, functionName, args);

                if(TextUtils.isEmpty(script)){
                    return;
                }

                if(invocationHybridFragment.isInvocationLoadComplete()){
                    invocationHybrid(id, finalOption, script, listener);
                }else{
                    SHSPInvocationStack invocationStack = new SHSPInvocationStack();
                    invocationStack.setId(id);
                    invocationStack.setScript(script);
                    invocationStack.setListener(listener);
                    invocationHybridStack.add(invocationStack);
                }

            }
        });
    }

    /**
     * Entry point that also loads the page. Before loading completes, the call is queued and the
     * fragment prepared; after that it goes to the listener-only variant. Exceptions are logged.
     */
    public void invocationHybrid(Context context, String url, JSONObject option, SHSPInvocationListner listener, String functionName, Object... args){
        if(option == null){
            option = new JSONObject();
        }

        try {
            if(invocationHybridFragment == null || !invocationHybridFragment.isInvocationLoadComplete()) {
                String id = getInvocationId();
                String script = getInvocationScript(id, functionName, args);
                if(!TextUtils.isEmpty(script)){
                    SHSPInvocationStack invocationStack = new SHSPInvocationStack();
                    invocationStack.setId(id);
                    invocationStack.setScript(script);
                    invocationStack.setListener(listener);
                    invocationHybridStack.add(invocationStack);
                }

                prepareInvocationHybrid(context, url, option);
            }else{
                invocationHybrid(listener, option, functionName, args);
            }
        } catch (Exception e) {
            SHSPLog.trace(e);
        }
    }

    /**
     * The wrapper listener is stored under the id before the script runs, so the page's response
     * can find it. If the web view is missing, it returns after storing the listener, which stays
     * in the map.
     */
    private void invocationHybrid(String id, JSONObject option, String script, SHSPInvocationListner listener) {
        final JSONObject finalOption = option == null ? new JSONObject() : option;
        setInvocationListner(new SHSPInvocationListner() {
            @Override
            public void onComplete(String id, String result, String error) {
                if(finalOption.optBoolean("removeListener", true)){
                    removeInvocationListnerMap(id);
                }
                listener.onComplete(id, result, error);
            }
        }, id);

        if(invocationHybridFragment.getHydridView() == null){
            return;
        }

        invocationHybridFragment.getHydridView().evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                SHSPLog.e("JDO", "invocationHybrid : javascript load complate !! : " + s);
            }
        });
        SHSPLog.e("JDO", "invocationHybrid : javascript load !! : " + script);
    }

    /**
     * Builds a call that has the id as its first argument and reports thrown errors through
     * SHSPDevice.invocationComplete. Strings, JSONObject and JSONArray are quoted, while numbers
     * and other types use toString unquoted. For example, id "0000000a", function f and args "a
     * b", 3 produce try{ f('0000000a',"a b",3); } catch(e) {...}.
     */
    public String getInvocationScript(String id, String functionName, Object...  args){
        if(TextUtils.isEmpty(functionName)){
            return null;
        }

        String script = "try{ " + functionName + "('" + id + "'";
        for(int i=0; i<args.length; i++) {
            if(args[i] instanceof String) {
                script += "," + JSONObject.quote((String) args[i]);
            } else if(args[i] instanceof Integer || args[i] instanceof Float || args[i] instanceof Double) {
                script += "," + args[i].toString();
            } else if(args[i] instanceof JSONObject || args[i] instanceof JSONArray) {
                script += "," + JSONObject.quote(args[i].toString());
            } else {
                script += "," + args[i].toString();
            }
        }
        script += "); } catch(e) { ";
        script += "     SHSPDevice.invocationComplete('" + id + "', [], e.name + ' : ' + e.message);";
        script += "}";

        return script;
    }

    /**
     * When the funnel is off, the listener gets code "200" at once. Otherwise the page loads
     * visible and transparent, SHSPNetFunnel_Plus runs with the key, and the listener stays stored
     * because removeListener is false.
     */
    public void checkNetFunnel(String key, SHSPNetFunnelListner listener) {
        if (!SHSPNavigator.instance().isNetFunnel() || !SHSharedPlatform.instance().booleanProperty("netFunnelEnabled", true)) {
            listener.onComplete("", "200", new JSONObject(), "");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("showWebView", true);
            jsonObject.put("transparent", true);
            jsonObject.put("removeListener", false);
        } catch (JSONException e) {
            SHSPLog.trace(e);
        }

        invocationHybrid( SHSPBaseActivity.this, SHSPConstants.domain("POINT") + "/sharedPlatform2018/sample/NATIVE_TEST_PAGE.jsp", jsonObject, new SHSPInvocationListner() {
            @Override
            public void onComplete(String id, String result, String error) {
                JSONObject data;
                try {
                    // The result must be JSON. If it cannot be parsed, the listener still receives
                    // an empty code and an empty object along with the error.
                    data = new JSONObject(result);

                    SHSPLog.e("SHSPNetFunnel", "-----------------------------------------");
                    SHSPLog.e("SHSPNetFunnel", "code : " + data.optString("code"));
                    SHSPLog.e("SHSPNetFunnel", "key : " + data.optString("key"));
                    SHSPLog.e("SHSPNetFunnel", "errorString : " + error);
                    SHSPLog.e("SHSPNetFunnel", "data : " + data.toString());
                    SHSPLog.e("SHSPNetFunnel", "-----------------------------------------");

                    listener.onComplete(id, data.optString("code", ""), data, error);
                } catch (JSONException e) {
                    SHSPLog.trace(e);
                    listener.onComplete(id, "", new JSONObject(), error);
                }
            }
        }, "SHSPNetFunnel_Plus", key);
    }

    /**
     * Calls SHSPNetFunnel_Complete on the fragment that checkNetFunnel prepared. If no fragment
     * exists, nothing runs, and the listener is removed after it completes.
     */
    public void cancelNetFunnel() {
        if (!SHSPNavigator.instance().isNetFunnel() || !SHSharedPlatform.instance().booleanProperty("netFunnelEnabled", true)) {
            return;
        }

        invocationHybrid(new SHSPInvocationListner() {
            @Override
            public void onComplete(String id, String result, String error) {
                SHSPLog.e("SHSPNetFunnel", "id : " + id);
                SHSPLog.e("SHSPNetFunnel", "result : " + result);
                SHSPLog.e("SHSPNetFunnel", "errorString : " + error);
            }
        }, null,"SHSPNetFunnel_Complete");
    }

     /**
      * Returns false only when parameter.noticePopupEnabled reads as "false". optString turns a
      * boolean false into that string too, and a "parameter" that is not an object is logged and
      * gives true.
      */
     public boolean showNoticeFromParam(JSONObject json) {
         try {
             if (json.has("parameter")) {
                 JSONObject param = json.getJSONObject("parameter");
                 if (param.has("noticePopupEnabled")) {
                     if ("false".equals(param.optString("noticePopupEnabled"))) {
                         return false;
                     }
                 }
             }
         } catch (JSONException e) {
             e.printStackTrace();
         }
        return true;
    }

    /**
     * Closes the event popup only when the event popup data currently holds its fragment.
     */
    public void closeEventPopup() {
        if (SHSPOneEventPopupData.instance().getPopupFragment() != null) {
            SHSPOneEventPopupData.instance().getPopupFragment().closeEventPopup();
        }
    }

    /**
     * Empty hook for the navigation bar's event button, which is shown only when the "eventbutton"
     * extra is true.
     */
    protected void nowEvent() {
    }

    public interface ITitleBackCallBack {
        void onTitleClick(View v);
    }
}
