/*
 * Runs the shared platform's startup flow and then opens the requested menu. onCreate reads the
 * menu, direct and JSON parameter extras, stores the target page and parameters on the
 * SHSharedPlatform singleton and resets shared state. After optional test-setting alerts,
 * checkUseDevMetaFile starts update, which refreshes platform status. That leads to
 * requestOneMetaData, which either shows a forced update notice or opens the menu in
 * startActivity. onResume finishes this screen once it comes back to the foreground after that
 * menu opened. onNewIntent handles re-entry: restart, reset to a page, exit, return to main, or
 * resuming after an agreement.
 */
package com.selrilia.shared_platform.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.SHSPBaseActivity;
import com.selrilia.shared_platform.core.SHSPConstants;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.SHSPSimpleSignManager;
import com.selrilia.shared_platform.core.action.SHSPActionNavigator;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer;
import com.selrilia.shared_platform.network.ajax.SHSPOneMemberData;
import com.selrilia.shared_platform.network.ajax.SHSPOneNoticeData;
import com.selrilia.shared_platform.utils.SHSPDisplayUtil;
import com.selrilia.shared_platform.utils.SHSPFileUtil;
import com.selrilia.shared_platform.utils.SHSPProfiler;
import com.selrilia.shared_platform.utils.SHSStringUtil;
import com.selrilia.shared_platform.view.allplus.SHSPOneNoticeFragment;
import com.selrilia.shared_platform.view.allplus.main.data.SHSPMainData;
import com.selrilia.shared_platform.view.allplus.main.util.SHSPLottieUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lifecycle flags below are changed on the UI thread: network callbacks post back with
 * runOnUiThread before they read or set them.
 */
public class SHSPIntroActivity extends SHSPBaseActivity {
    /**
     * These are intent extra keys. The activity sets KEY_LOGIN itself, on its own intent when PAGE
     * is MENU_ID and on the restart intent.
     */
    public static final String KEY_EXIT = "exit";
    public static final String KEY_DIRECT = "direct";
    public static final String KEY_TO_MAIN = "toMain";
    public static final String KEY_PARAMETER = "parameter";
    public static final String KEY_MENU = "menu";
    public static final String KEY_UPDATEAUTH = "updateAuth";
    public static final String KEY_LOGIN = "login";
    /**
     * Set when the first failure alert from update or updateAuth is shown, so a second failure
     * callback adds no further dialog.
     */
    private boolean _finishDialog = false;
    /**
     * True while a failure alert waits for its button; onResume skips its finish logic meanwhile.
     */
    private boolean _isShowingAlert = false;
    /**
     * Set by startActivity after the target menu was opened; together with _move it lets a later
     * onResume finish this screen.
     */
    private boolean _prepareResumeFinish = false;
    /**
     * Target menu id from the menu extra, or from the parameter's menu key after an agreement;
     * empty means the default main page.
     */
    private String _menu;
    private boolean _direct;
    /**
     * Parsed parameter extra, with the keys of its nested PARAM object copied to the top level; it
     * is passed to the opened menu.
     */
    private JSONObject _parameter;
    /**
     * Cleared before onNewIntent opens a page, so the onResume that follows skips the finish check
     * once.
     */
    private boolean _checkFinish;
    /**
     * Set by the first onResume that passes its checks; a later one finishes the activity only
     * when this is already true.
     */
    private boolean _move;
    /**
     * Empty unless the parameter carries statusBarColor; then it colors the status bar and the
     * loading indicator.
     */
    private String statusBarColor="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These base-activity settings are assigned before super.onCreate.
        _ignoreOnResumeCallShowNotice = true;
        mNoUseMainTheme = true;
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").set("open IntroActivity");
        _move = false;
        _checkFinish = true;

        SHSharedPlatform shp = SHSharedPlatform.instance();
        shp.stringProperty("subChannel");
        setContentView(R.layout.shsp_layout_new_activity_intro);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        // First pass over the parameter. PAGE equal to MENU_ID marks this intent as a login
        // request, and statusBarColor is kept for later. Malformed JSON is only logged.
        if (getIntent() != null && getIntent().hasExtra(KEY_PARAMETER)) {
            try {
                String menuId = "";
                JSONObject param = new JSONObject(getIntent().getStringExtra(KEY_PARAMETER));
                if (param.has("PAGE")) {
                    menuId = param.getString("PAGE");
                    if(menuId != null && menuId.equals("MENU_ID")) {
                        getIntent().putExtra(KEY_LOGIN, true);
                    }
                }
                if (param.has("statusBarColor")) {
                    statusBarColor = param.optString("statusBarColor");
                }
            } catch (JSONException e) {
                SHSPLog.trace(e);
            }
        }

        Intent intent = getIntent();
        // An exit request finishes at once, before any shared platform state is changed.
        if (intent != null && intent.getBooleanExtra(KEY_EXIT, false)) {
            finish();
            return;
        }

        String param = intent.getStringExtra(KEY_PARAMETER);
        if (param != null) {
            try {
                _parameter = new JSONObject(param);
                try {
                    // Keys of the nested PARAM object are lifted to the top level and overwrite
                    // keys of the same name. For example, {"PARAM":{"a":1}} becomes
                    // {"PARAM":{"a":1},"a":1}. A failure while copying is swallowed, and the keys
                    // already copied stay.
                    if (_parameter.has("PARAM")) {
                        JSONObject paramInfo = _parameter.optJSONObject("PARAM");
                        Iterator iterator = paramInfo.keys();
                        while (iterator.hasNext()) {
                            String key = (String) iterator.next();
                            Object value = paramInfo.get(key);
                            _parameter.put(key, value);
                        }
                    }
                } catch (Exception e) {

                }

                SHSPLog.e("intro", "param : " + _parameter);
            } catch (Exception e) {
                SHSPLog.trace(e);
            }
        }

        _menu = intent.getStringExtra(KEY_MENU);
        _direct = intent.getBooleanExtra(KEY_DIRECT, false);
        SHSPLog.d("SHSPIntroActivity", "FromIntro setFromIntro _direct = " + _direct);
        // Navigation counts as coming from the intro unless the caller asked for a direct launch.
        SHSPNavigator.setFromIntro(!_direct);
        SHSPLog.e("intro", "_menu : " + _menu);
        // With no menu the move target defaults by sub-channel: MAIN for 03 and ACXMI02010010 for
        // any other value.
        if (TextUtils.isEmpty(_menu)) {
            if ("03".equals(shp.stringProperty("subChannel"))) {
                SHSharedPlatform.instance().setMovePid("MAIN");
            } else {
                SHSharedPlatform.instance().setMovePid("ACXMI02010010");
            }
        } else {
            SHSharedPlatform.instance().setMovePid(_menu);
        }
        // Before anything loads, this activity is registered with the platform. The platform's
        // activity list, last click time, main data and Lottie data are cleared, and outside
        // sub-channel 03 so is the bridge info.
        SHSharedPlatform.instance().setMoveParameter(_parameter);
        SHSharedPlatform.instance().setIntroActivity(this);
        SHSharedPlatform.instance().clearShspActivities();
        SHSharedPlatform.instance().setLastClickTime(0);
        SHSPMainData.instance().clear();

        if (!"03".equals(shp.stringProperty("subChannel"))) {
            SHSharedPlatform.instance().clearBridgeInfo();
        }
        SHSPLottieUtil.instance().resetLottieData();

        // 테스트 앱은 더 이상 사용하지 못하게 함.
        if ("99".equals(shp.stringProperty("subChannel"))) {
            // Returns without starting the update chain, so sub-channel 99 never reaches a menu
            // from here.
            SHSPActionNavigator nav = new SHSPActionNavigator();
            nav.appExpired(this);
            return;
        }

        SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").end("open IntroActivity");


        // With local system files enabled, an alert lists the active test settings, and
        // checkUseDevMetaFile runs only after the alert is dismissed. Otherwise it runs at once.
        if(SHSharedPlatform.instance().booleanProperty("useLocalSystemFile",false)){
            boolean useLocalSystemFile = SHSharedPlatform.instance().booleanProperty("useLocalSystemFile",false);
            String testMessage = "";
            if(useLocalSystemFile){
                testMessage = "SharedPlatform 테스트 버젼입니다.\n\n"+
                        "- 로컬 메타 파일로 설정 되었습니다.\n"+
                        "구글플레이 배포시 [useLocalSystemFile = false]\n\n";
            }else {
                testMessage = "SharedPlatform 테스트 버젼입니다.\n\n";
            }

            boolean noticeDisabled = SHSharedPlatform.instance().booleanProperty("noticeDisabled",false);
            if(noticeDisabled){
                testMessage +="- 긴급공지 출력 안함으로 설정 되었습니다.\n"+
                        "구글플레이 배포시 [noticeDisabled = false]\n\n";
            }

            testMessage+="설정을 확인해 주세요.";
            showAlertDialog(testMessage, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkUseDevMetaFile(SHSharedPlatform.instance().booleanProperty("useLocalSystemFile",false));
                }
            });
        }else{
            checkUseDevMetaFile(SHSharedPlatform.instance().booleanProperty("useLocalSystemFile",false));
        }

        if (!statusBarColor.isEmpty()) {
            SHSPDisplayUtil.setStatusBarColor(getWindow(),statusBarColor);
        }
    }

    /**
     * Applies the local-file setting to both SHSPAPISessionContainer and SHSPNavigator, then
     * starts update. An alert listing development meta files comes first only when useJsonDevFile
     * is true and jsonFilterList is a non-empty ArrayList. For example, a list of two paths yields
     * an alert naming both files, and update runs once the alert is dismissed. Any other case
     * applies the setting and updates at once.
     */
    public void checkUseDevMetaFile(boolean useLocalSystemFile){
        if(SHSharedPlatform.instance().objectProperty("useJsonDevFile")!=null&&
                SHSharedPlatform.instance().objectProperty("jsonFilterList")!=null&&
                SHSharedPlatform.instance().objectProperty("jsonFilterList") instanceof ArrayList
        ){
            ArrayList<String> ret = (ArrayList<String>)SHSharedPlatform.instance().objectProperty("jsonFilterList");
            if(SHSharedPlatform.instance().booleanProperty("useJsonDevFile") == true && ret.size() > 0){

                //개발용 파일 설정 true 일대 대상 파일 뽑기
                Iterator<String> it = ret.iterator();
                StringBuilder stringBuilder = new StringBuilder("개발용 메타파일을 적용하도록 설정되었습니다.\n아래 나열된 메타파일을 추가적용 합니다.\n\n");
                while (it.hasNext()) {
                    // Only the file-name part of each configured path is shown.
                    stringBuilder.append(SHSPFileUtil.extractFileName(it.next())).append("\n");
                }

                showAlertDialog(stringBuilder.toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SHSPAPISessionContainer.instance().setFileFromAsset(useLocalSystemFile);
                        SHSPNavigator.instance().setUseAssetForTest(useLocalSystemFile);
                        update();
                    }
                });
            }else{
                SHSPAPISessionContainer.instance().setFileFromAsset(useLocalSystemFile);
                SHSPNavigator.instance().setUseAssetForTest(useLocalSystemFile);
                update();

            }
        }else{
            SHSPAPISessionContainer.instance().setFileFromAsset(useLocalSystemFile);
            SHSPNavigator.instance().setUseAssetForTest(useLocalSystemFile);
            update();
        }
    }
    /**
     * Finishes the intro when it comes back to the foreground after the target menu opened. The
     * check is skipped while an alert or a visible notice is up. Trace: the first onResume after
     * onCreate only sets _move. startActivity later sets _prepareResumeFinish. The next onResume
     * that passes the checks, such as after leaving the opened menu, finishes the intro.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (_checkFinish && !_isShowingAlert && !SHSPOneNoticeData.instance().isVisibleNotice(this)) {
            if (_move && _prepareResumeFinish) {
                SHSPLog.e("intro", "resume finish");
                finish();
            }
            _move = true;
        }
        // Always reset here, so a cleared _checkFinish suppresses exactly one onResume.
        _checkFinish = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SHSPLog.d("DKLog", "[SHSPIntroActivity] onDestroy: ");
        SHSPLog.d("SHSPIntroActivity", "FromIntro onDestroy setFromIntro(false)");
        // Clears the from-intro flag, so navigation after the intro is destroyed is not treated as
        // coming from it.
        SHSPNavigator.setFromIntro(false);
    }

    @Override
    protected void saveActivator() {

    }

    /**
     * Handles a new intent for the running intro. The HISTORY extra is checked first, then the
     * exit and toMain flags, then an agreement confirmation in the parameter.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String hisetory = intent.getStringExtra("HISTORY");
        // A missing HISTORY becomes empty, because a switch on a null String throws
        // NullPointerException.
        if (hisetory == null) hisetory = "";
        switch (hisetory) {
            // Starts the intro again with login set, using NEW_TASK and CLEAR_TOP, then finishes
            // this instance.
            case "MAIN_RESTART": {
                Intent login = new Intent(this, SHSPIntroActivity.class);
                login.putExtra(SHSPIntroActivity.KEY_LOGIN, true);
                login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(login);
                finish();
                return;
            }
            // Opens page id in the named style, with the parameter minus HISTORY. style must name
            // an SHSPNavigator.Style constant; Enum.valueOf throws on an unknown name or null.
            case "RESET": {

                String pid = intent.getStringExtra("id");
                String parameterStr = intent.getStringExtra(KEY_PARAMETER);
                String style = intent.getStringExtra("style");
                JSONObject p = null;
                if (parameterStr != null) {
                    try {
                        p = new JSONObject(parameterStr);
                        p.remove("HISTORY");
                    } catch (Exception e) {
                        SHSPLog.trace(e);
                    }
                }
                _checkFinish = false;
                SHSPNavigator.instance().open(this, pid, SHSPNavigator.Style.valueOf(style), p);
                return;
            }

        }

        boolean exit = intent.getBooleanExtra(KEY_EXIT, false);
        boolean toMain = intent.getBooleanExtra(KEY_TO_MAIN, false);
        String jsonParam = intent.getStringExtra(KEY_PARAMETER);
        // Unlike onCreate, this path does not lift PARAM keys, and a parse failure keeps the
        // previous _parameter.
        if (jsonParam != null) {
            try {
                SHSPLog.e("intro1","====="+jsonParam);
                _parameter = new JSONObject(jsonParam);
            } catch (Exception e) {
                SHSPLog.trace(e);
            }
        }
        if (exit) {
            SHSPLog.d("SHSPIntroActivity", "FromIntro onNewIntent .setFromIntro(false)");
            SHSPNavigator.setFromIntro(false);
            finish();
            return;
        } else if (toMain) {
            _checkFinish = false;
            requestBasicData();
            SHSPLog.d("SHSPIntroActivity", "FromIntro onNewIntent .setFromIntro(true)");
            SHSPNavigator.setFromIntro(true);
            SHSPNavigator.instance().clearBeforeMenu();
            if ("03".equals(SHSharedPlatform.instance().stringProperty("subChannel"))) {
                SHSPNavigator.instance().open(this, "MAIN", SHSPNavigator.Style.DEFAULT, _parameter);
            } else {
                SHSPNavigator.instance().open(this, "ACXMI02010010", SHSPNavigator.Style.DEFAULT, _parameter);
            }
            return;
        }

        // For any other intent the move state is reset, so the next onResume only sets _move again
        // and does not finish.
        _move = false;
        // Only AGREEMENT equal to COMFIRM resumes the flow. The menu then comes from the
        // parameter's menu key, where absent gives empty and so the default main page, and
        // updateAuth leads on to requestOneMetaData.
        if (_parameter != null && _parameter.has("AGREEMENT") && _parameter.optString("AGREEMENT").equals("COMFIRM")) {
            SHSPLog.e("intro", "agree");
            _menu = _parameter.optString("menu");
            _parameter.remove("HISTORY");
            _parameter.remove("AGREEMENT");
            _move = false;
            // 약관동의 후 menu 이동.
            showLoading(false);
            updateAuth();
        }
    }

    /**
     * Shows a loading indicator, colored when statusBarColor is set, then asks SHSharedPlatform to
     * refresh status. On success, requestOneMetaData runs on the UI thread. On failure, a single
     * error alert appears, and dismissing it finishes the intro.
     */
    private void update() {
        if (!statusBarColor.isEmpty()) {
            customShowIndicator(statusBarColor);
        } else {
            showLoading(false);
        }
        SHSharedPlatform.instance().refreshStatus(this, new SHSharedPlatform.UpdateResultListener() {

            @Override
            public void onSharedPlatformUpdateFailed(SHSharedPlatform sharedPlatform, final Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stops a second failure callback from showing another alert.
                        if (_finishDialog) return;
                        _finishDialog = true;
                        _isShowingAlert = true;
                        hideLoading();

                        final String msg = SHSPAPISessionContainer.errorMessage(SHSPIntroActivity.this, e);
                        // No alert is attempted once the activity is already finishing.
                        if (!isFinishing()) {
                            showAlertDialog(msg, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    _isShowingAlert = false;
                                    finish();
                                }
                            });
                        }

                    }
                });
            }

            @Override
            public void onSharedPlatformUpdateFinished(SHSharedPlatform sharedPlatform) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        requestOneMetaData();
                    }
                });
            }
        }, true, true);
    }

    /**
     * Renews authentication through SHSPAPISessionContainer, with the same success and failure
     * handling as update. It is used after an agreement confirmation. Here hideLoading runs before
     * the post to the UI thread.
     */
    private void updateAuth() {
        SHSPAPISessionContainer.instance().updateAuth(new SHSPAPISessionContainer.AuthListener() {
            @Override
            public void onSessionContainerAuthFailed(SHSPAPISessionContainer sessionContainer, final Exception e) {
                hideLoading();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final String msg = SHSPAPISessionContainer.errorMessage(SHSPIntroActivity.this, e);
                        if (_finishDialog) {
                            return;
                        }

                        _finishDialog = true;
                        _isShowingAlert = true;
                        if (!isFinishing()) {
                            showAlertDialog(msg, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    _isShowingAlert = false;
                                    finish();
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onSessionContainerAuthFinished(SHSPAPISessionContainer sessionContainer) {
                hideLoading();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        requestOneMetaData();
                    }
                });
            }
        }, true);
    }

    /**
     * Acts as a gate before any menu opens. If the navigator holds an update notice whose
     * android_version ranks above 5.2.2 by SHSStringUtil.getStringNumber, a non-cancelable update
     * dialog appears and the flow stops there. Otherwise basic data is requested and startActivity
     * opens the menu. A version string equal to 5.2.2 never shows the dialog. Either dialog button
     * finishes the intro, and continue also opens the store for the sub-channel's app code.
     */
    private void requestOneMetaData() {
        SHSPLog.d("intro", "requestOneMetaData");
        HashMap<String, String> notice = SHSPNavigator.instance().getUpdateNotice();
        JSONObject updateData = null;
        if (notice != null) {
            // The notice map is copied into JSON so it can become the single entry of the dialog's
            // notice array.
            updateData = new JSONObject(notice);
        }
        if (updateData != null) {
            String android_version = updateData.optString("android_version","");
            if(SHSStringUtil.getStringNumber("5.2.2") < SHSStringUtil.getStringNumber(android_version)) {
                JSONArray data = new JSONArray();
                data.put(updateData);
                SHSPOneNoticeFragment noticeFragment = new SHSPOneNoticeFragment();
                noticeFragment.setListener(new SHSPOneNoticeFragment.Listener() {
                    @Override
                    public void onFinish() {
                        finish();
                    }

                    @Override
                    public void onContinue() {
                        finish();
                        SHSPNavigator.instance().toStoreDirect(
                                SHSPIntroActivity.this,
                                SHSPConstants.getAppCodeBy(SHSharedPlatform.instance().stringProperty("subChannel"))
                        );
                    }
                });
                noticeFragment.setUpdateNotice(true);
                noticeFragment.setNotices(data);
                noticeFragment.setCancelable(false);
                noticeFragment.show(getSupportFragmentManager(), "one_notice_dialog");
                return;
            }
        }

        requestBasicData();
        startActivity();
    }

    /**
     * Starts the notice and member data requests. It is called before the first menu opens and
     * again on toMain re-entry.
     */
    private void requestBasicData() {
        SHSPOneNoticeData.instance().requestNoticeData(this);
        SHSPOneMemberData.instance().requestmHiddenPriceData();
    }

    /**
     * Opens _menu, or the sub-channel's default main page when _menu is empty. A non-empty menu's
     * parameter is first replaced by makeParamForDeepLink's result. A history value, taken from
     * HISTORY when present and otherwise from history, is passed in its own object only when
     * non-empty. For example, {"HISTORY":"X"} passes {"history":"X"}.
     */
    private void startActivity() {
        SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").set("open Activity");
        SHSPLog.e("intro", "menu:" + _menu);
        JSONObject histroy = null;
        if (_parameter != null) {
            String al = _parameter.optString("history", "");
            if (_parameter.has("HISTORY")) {
                al = _parameter.optString("HISTORY", al);
            }
            if (al.length() > 0) {
                try {
                    histroy = new JSONObject();
                    histroy.putOpt("history", al);
                } catch (Exception e) {

                }
            }
        }
        if (_menu != null && _menu.length() > 0) {
            _parameter = SHSPSimpleSignManager.INSTANCE.makeParamForDeepLink(_menu, _parameter);
            boolean success;
            if (histroy == null) {
                success = SHSPNavigator.instance().open(this, _menu, SHSPNavigator.Style.DEFAULT, _parameter);
            } else {
                success = SHSPNavigator.instance().open(this, _menu, SHSPNavigator.Style.DEFAULT, _parameter, histroy, null);
            }
            //메뉴 열기 실패 시 로딩 감침
            if (success == false) hideLoading();
        } else {
            if ("03".equals(SHSharedPlatform.instance().stringProperty("subChannel"))) {
                SHSPNavigator.instance().open(this, "MAIN", SHSPNavigator.Style.DEFAULT, _parameter);
            } else {
                SHSPNavigator.instance().open(this, "ACXMI02010010", SHSPNavigator.Style.DEFAULT, _parameter);
            }
        }
        // This is set even when opening failed, so a later return to this screen still finishes
        // it.
        _prepareResumeFinish = true;
    }

    /**
     * Every call to finish on this activity first notifies SHSPActionNavigator.onIntroFinish. That
     * includes the calls from dialogs and onResume.
     */
    @Override
    public void finish() {
        SHSPLog.d("intro", "finish...!!");
        SHSPActionNavigator actionNavigator = new SHSPActionNavigator();
        actionNavigator.onIntroFinish(this);
        super.finish();
    }

    /**
     * Reports success to a pending open-platform result, then clears the result so later pauses do
     * not report again.
     */
    @Override
    protected void onPause() {
        if (SHSharedPlatform.instance().getOpenSharedPlatformResult() != null) {
            SHSharedPlatform.instance().getOpenSharedPlatformResult().success();
            SHSharedPlatform.instance().setOpenSharedPlatformResult(null);
        }
        super.onPause();
    }
}
