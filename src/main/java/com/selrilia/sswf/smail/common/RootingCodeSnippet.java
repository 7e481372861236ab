/*
 * Runs a device-integrity check and a security-engine update through the SDK manager held by
 * SmailApplication, and shows an alert when a detection rule fires. runEngineSDK starts a
 * repeating background check whose results only produce toasts and logs, then starts the engine
 * update. scanDeviceVulnerabilityOneShot runs a separate single check and caches its result in
 * static fields, so a later call can show the popup straight from the cache. Each engine lookup
 * that returns null triggers restoreMSDK and a second lookup, and any Throwable from the SDK calls
 * is caught and dropped, so callers never see an exception from these entry points.
 */
package com.selrilia.sswf.smail.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import androidx.annotation.NonNull;
import android.widget.Toast;

import com.telsarix.enginesdk.RootChecker;
import com.telsarix.enginesdk.SDKManager;
import com.telsarix.enginesdk.Updater;
import com.telsarix.enginesdk.rc.RootCheckCallback;
import com.telsarix.enginesdk.rc.RootCheckElement;
import com.telsarix.enginesdk.rc.RootCheckInfo;
import com.telsarix.enginesdk.up.UpdateCallback;
import com.telsarix.enginesdk.up.UpdateElement;
import com.telsarix.enginesdk.up.UpdateResult;
import com.google.firebase.iid.R;
import com.selrilia.sswf.common.component.rooting.RootingCheckListener;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.base.BaseFragmentActivity;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.Util.LibDipConverter;
import com.selrilia.sswf.smail.Util.SBSplunkMint;
import com.selrilia.sswf.smail.openapi.OpenAPIBase;
import com.selrilia.sswf.smail.openapi.SPResponder;

import java.util.Map;

/**
 *
 * Rooting Check 관련 부가 기능을 제공합니다
 */
public class RootingCodeSnippet {
    private static final String TAG = RootingCodeSnippet.class.getSimpleName();
    /**
     * Set to true the first time an update progress report arrives more than
     * MAX_WAITING_TIME_OF_UPDATE ms after the update began. Reset to false when updater.update
     * returns 0.
     */
    private static  boolean mShowedDialog = false;
    /**
     * Milliseconds, compared against the difference between two System.currentTimeMillis()
     * readings.
     */
    private static final int MAX_WAITING_TIME_OF_UPDATE = 5000;
    /**
     * Rule ID from the last successful one-shot check. A value above 0 makes the next
     * scanDeviceVulnerabilityOneShot call show the popup without starting a new check. 0 means
     * either nothing was detected or no check has finished yet.
     */
    private static int rootingCheckResultRuleID = 0;
    /**
     * Detected type stored with the rule ID. showRootingPopUp picks its message format by testing
     * this for 16.
     */
    private static int rootingDetectedType = 0;
    /**
     * Activity passed to the most recent one-shot call. The check callback reads this field when
     * the result arrives, so the popup appears on whichever activity called last, not necessarily
     * the one that started the check.
     */
    private static Activity currentActivity = null;
    /**
     * True from the moment a one-shot request is issued until its callback runs or startCheck
     * returns a nonzero code. While it is true, further one-shot calls only log.
     */
    private static boolean isRootingChecking = false;

    /**
     * The repeating scan is requested before the update starts, so it uses whatever engine is
     * loaded at that moment.
     */
    public static void runEngineSDK(@NonNull SmailApplication application, Context context) {
        // Rooting Check Engine 검사를 수행합니다
        scanDeviceVulnerability(application);
        // 보안 SDK 업데이트를 수행합니다
        update(application, context);
    }

    /**
     * 보안 SDK 엔진 업데이트를 수행합니다.
     */
    public static void update(@NonNull final SmailApplication application, final Context context) {
        R.c("");
        final Logger log = new Logger(RootingCodeSnippet.class, Constants.LOG_LEVEL);

        try {
            // Engine slot 3 is cast to Updater. If the slot holds another type, the
            // ClassCastException ends in the catch below.
            Updater updater = (Updater) application.getMSDKManager().getEngine(3);

            if (updater == null) { // if updater engine is 'null', Re-create and get updater engine.
                application.restoreMSDK();
                updater = (Updater) application.getMSDKManager().getEngine(3);
            }

            UpdateElement updateElement = new UpdateElement.Builder(application)
                    .setCountryCode(82).setNetworkOpt(0)
                    .build();

            // Captured once, before update is called, so that every progress callback measures
            // elapsed time from the same point.
            final long startTime = System.currentTimeMillis();

            // The returned code reports whether the request was accepted. Progress, error,
            // completion and cancel then arrive through the callback.
            int errorCode = updater.update(updateElement, new UpdateCallback() {

                // Example with the 5000 ms limit: a report 6000 ms after the start sets the flag,
                // while a report at exactly 5000 ms does not, because the test is strictly
                // greater. Once the flag is set, later reports leave it unchanged.
                @Override
                public void onUpdateProgress(int result, int start, int current, int max,
                        int patchTotal, int patchCount) {
                        // 5초 이상 경과했을 경우 표시 여부 플래그를 설정합니다.
                        if(context != null && (System.currentTimeMillis() - startTime) > MAX_WAITING_TIME_OF_UPDATE && !mShowedDialog) {
                            mShowedDialog = true;

                        }
                        log.debug(android.support.print.R.c("") + TAG + com.google.firebase.auth.R.c("")
                                + android.support.print.R.c("") + result + com.google.firebase.auth.R.c(""));
                        log.debug(android.support.print.R.c("") + TAG + com.google.firebase.auth.R.c("")
                                + android.support.print.R.c("") + start);
                        log.debug(com.google.firebase.auth.R.c("") + TAG + android.support.print.R.c("")
                                + com.google.firebase.auth.R.c("") + current + android.support.print.R.c("") + max);
                        log.debug(com.google.firebase.auth.R.c("") + TAG + android.support.print.R.c("")
                                + com.google.firebase.auth.R.c("") + patchTotal + android.support.print.R.c("") + patchCount);
                    }

                    @Override
                    public void onError(int errorCode, UpdateResult updateResult) {
                        log.debug(com.google.firebase.auth.R.c("") + TAG + android.support.print.R.c("")
                                + com.google.firebase.auth.R.c("")
                                + errorCode + android.support.print.R.c(""));
                        // -3017 is the only error code that triggers recovery. restoreMSDK is the
                        // same call used when an engine lookup returns null, and other codes are
                        // only logged.
                        if (errorCode == -3017) {
                            application.restoreMSDK();
                        }
                    }

                    @Override
                    public void onComplete(int result, UpdateResult updateResult) {
                        // Result 2 is tested on its own. Both branches send an event and a log
                        // line carrying getRootingEngineInfo, and each call queries the SDK
                        // versions afresh.
                        if (result == 2) {
                            SBSplunkMint.event(android.support.print.R.c(""),com.google.firebase.auth.R.c(""), getRootingEngineInfo(application), android.support.print.R.c(""));
                            log.debug(com.google.firebase.auth.R.c("") + TAG + android.support.print.R.c("") + com.google.firebase.auth.R.c("")
                                    + getRootingEngineInfo(application));
                        } else {
                            SBSplunkMint.event(android.support.print.R.c(""),com.google.firebase.auth.R.c(""), getRootingEngineInfo(application), android.support.print.R.c(""));
                            log.debug(com.google.firebase.auth.R.c("") + TAG + android.support.print.R.c("") + com.google.firebase.auth.R.c("")
                                    + getRootingEngineInfo(application));
                        }
                    }

                    @Override
                    public void onCancel(int result, UpdateResult updateResult) {
                        log.debug(com.google.firebase.auth.R.c("") + TAG + android.support.print.R.c("") + com.google.firebase.auth.R.c(""));
                    }
                });

                // A zero return from update clears the progress flag for the next update run.
                if(errorCode == 0) {
                    mShowedDialog = false;
                }
        } catch (Throwable e) {
            // Rooting Check SDK 정상적으로 Load 되지 않음.
        }
    }

    /**
     * The Handler is passed straight to unloadMSDK, which decides how it is used.
     */
    public static void stopEngineSDK(@NonNull SmailApplication application, @NonNull final Handler handler){
        application.unloadMSDK(handler);
    }

    /**
     * Rooting Check SDK 초기화 수행 및 일회성 Rooting 검사를 수행합니다.
     */
    public static void scanDeviceVulnerabilityOneShot(@NonNull Activity activity, final SmailApplication application, final RootingCheckListener listener, final SPResponder.SPErrorListener errorListener ) {
        final Logger log = new Logger(SmailApplication.class, Constants.LOG_LEVEL);
        log.debug(R.c(""));

        // Stored before any branch runs, so even a call that only logs replaces the activity that
        // a pending callback will use.
        currentActivity = activity;

        // Only positive IDs count as detected here. A negative cached ID falls through to the else
        // branch and starts a new check.
        if(rootingCheckResultRuleID > 0) { // Rooting 탐지됨. Rooting 체크 결과 팝업 표시.
            log.debug(OpenAPIBase.c(""));
            // The alert helper is reached through either base class. An activity that extends
            // neither is only logged and gets no popup.
            if(currentActivity instanceof BaseActivity) {
                log.debug(R.c(""));
                showRootingPopUp(currentActivity,((BaseActivity)currentActivity).getAlert(), RootingCodeSnippet.rootingCheckResultRuleID, RootingCodeSnippet.rootingDetectedType);
            } else if(currentActivity instanceof BaseFragmentActivity) {
                log.debug(OpenAPIBase.c(""));
                showRootingPopUp(currentActivity,((BaseFragmentActivity)currentActivity).getAlert(), RootingCodeSnippet.rootingCheckResultRuleID, RootingCodeSnippet.rootingDetectedType);
            } else {
                log.debug(R.c(""));
            }

        } else { // Rooting 아직 탐지되지 않음(정상값 or Rooting Check Engine 초기화 아직 미수행 상태).
            // Prevents a second request while one is outstanding. The caller gets no callback from
            // this branch.
            if(isRootingChecking) {
                // Rooting Check 아직 종료되지 않음. 검사 대기주세요.
                log.debug(OpenAPIBase.c(""));
            } else {
                // Rooting 미탐지 or Engine 처음 호출하는 경우
                log.debug(R.c(""));

                // The cached result is cleared and the busy flag is set before the request, so a
                // call that arrives during the check takes the waiting branch above.
                RootingCodeSnippet.rootingCheckResultRuleID = 0;
                RootingCodeSnippet.rootingDetectedType = 0;
                isRootingChecking = true;
                OpenAPIBase.c("");

                int resultCode = 0;

                try {
                    // Detection Engine 얻기
                    RootChecker detectionEngine = (RootChecker) application.getMSDKManager()
                            .getEngine(2);

                    if (detectionEngine == null) { // Detection Engine이 null 일 경우
                        application.restoreMSDK(); // Engine 다시 생성
                        detectionEngine = (RootChecker) application.getMSDKManager()
                                .getEngine(2);
                    }

                    // These scope and option values differ from the ones used by the repeating
                    // scan, and this request sets no interval.
                    RootCheckElement elt = new RootCheckElement.Builder(application)
                            .setCheckScope(56)
                            .setOptions(65545)
                            .build();

                    // Rooting 검사 시작
                    resultCode = detectionEngine.startCheck(elt, new RootCheckCallback() {
                        @Override
                        public void onCheck(int errorCode, RootCheckElement element,
                                            RootCheckInfo result) {
                            // Cleared first, on both the error path and the result path, so any
                            // finished callback allows a new check.
                            isRootingChecking = false;
                            // On error the cached rule ID stays 0, so the next one-shot call runs
                            // the check again.
                            if (errorCode < 0) { // Error Check

                                log.debug(android.support.fragment.R.c("") + TAG + android.support.print.R.c("")
                                        + android.support.fragment.R.c("") + errorCode);
                                // Rooting 검사 Callback 에러 발생
                                if (errorListener != null) {
                                    // -89 tells the error listener that the check callback failed,
                                    // as opposed to -99, which means the request itself was
                                    // rejected.
                                    errorListener.onError(- 89);
                                }
                            } else { // OK.. 결과 값 얻음
                                // Cached for later calls, which then take the popup branch at the
                                // top of this method without scanning again.
                                RootingCodeSnippet.rootingCheckResultRuleID = result.getRuleID();
                                RootingCodeSnippet.rootingDetectedType = result.getDetectedType();
                                // Any nonzero ID takes the detected branch, but showRootingPopUp
                                // only shows an alert for positive IDs.
                                if (RootingCodeSnippet.rootingCheckResultRuleID == 0) { // No detected
                                    log.debug(android.support.print.R.c("") + TAG + android.support.fragment.R.c("") + android.support.print.R.c(""));
                                } else { // Detected

                                    log.debug(android.support.fragment.R.c("") + TAG + android.support.print.R.c("") + android.support.fragment.R.c("") + result.getRuleID());
                                    if (result.getDescription() != null) {
                                        log.debug(android.support.print.R.c("") + TAG + android.support.fragment.R.c("") + android.support.print.R.c("") + result.getDescription());
                                    }

                                    // SDK 버전 정보 조회
                                    printVersion(application);

                                    if (currentActivity instanceof BaseActivity) {
                                        log.debug(android.support.fragment.R.c(""));
                                        showRootingPopUp(currentActivity, ((BaseActivity) currentActivity).getAlert(), RootingCodeSnippet.rootingCheckResultRuleID, result);
                                    } else if (currentActivity instanceof BaseFragmentActivity) {
                                        log.debug(android.support.print.R.c(""));
                                        showRootingPopUp(currentActivity, ((BaseFragmentActivity) currentActivity).getAlert(), RootingCodeSnippet.rootingCheckResultRuleID, result);
                                    } else {
                                        log.debug(android.support.fragment.R.c(""));
                                    }
                                }

                                // The listener is called only when a result arrives, whether or
                                // not anything was detected. It receives the raw rule ID together
                                // with the result object.
                                if (listener != null) {
                                    listener.onCheck(RootingCodeSnippet.rootingCheckResultRuleID, result);
                                }
                            }
                        }

                        @Override
                        public void onStop() {
                        }
                    });

                    // A nonzero code means no callback will arrive, so the busy flag has to be
                    // cleared here, or every later call would stay in the waiting branch.
                    if (resultCode != 0) {
                        // Rooting 검사 request 에러
                        log.debug(R.c("") + TAG + OpenAPIBase.c("") + R.c("") + resultCode);
                        isRootingChecking = false;
                        if (errorListener != null) {
                            // -99 marks a rejected request.
                            errorListener.onError(- 99);
                        }
                    }
                } catch (Throwable e) {
                    // Rooting Check SDK 정상적으로 Load 되지 않음.
                }
            }
        }
    }

    /**
     *
     * Rooting 검사
     */
    private static void scanDeviceVulnerability(@NonNull final SmailApplication application) {
        OpenAPIBase.c("");
        final Logger log = new Logger(RootingCodeSnippet.class, Constants.LOG_LEVEL);

        int resultCode = 0;

        try {
            // Detection Engine 얻기
            RootChecker detectionEngine = (RootChecker) application.getMSDKManager()
                    .getEngine(2);

            if (detectionEngine == null) { // Detection Engine이 null 일 경우
                application.restoreMSDK(); // Engine 다시 생성
                detectionEngine = (RootChecker) application.getMSDKManager()
                        .getEngine(2);
            }

            // Scope 24 with an interval of 60 is passed to the engine. The results of this check
            // reach only logs and toasts and are not stored in the static fields.
            RootCheckElement elt = new RootCheckElement.Builder(application)
                    .setCheckScope(24)
                    .setInterval(60).build();

            // Rooting 검사 시작
            resultCode = detectionEngine.startCheck(elt, new RootCheckCallback() {
                @Override
                public void onCheck(int errorCode, RootCheckElement element, RootCheckInfo result) {
                    if (errorCode < 0) { // Error Check
                        log.debug(LibDipConverter.c("") + TAG + com.google.android.gms.analyticsservices.R.c("") + LibDipConverter.c("") + errorCode);
                    } else {
                        // A rule ID of 0 still produces a toast, so each result the callback
                        // delivers is shown to the user.
                        if (result.getRuleID() == 0) { // No detected
                            log.debug(com.google.android.gms.analyticsservices.R.c("") + TAG + LibDipConverter.c("")
                                    + com.google.android.gms.analyticsservices.R.c(""));
                            Toast.makeText(application,
                                    LibDipConverter.c(""),
                                    Toast.LENGTH_SHORT)
                                    .show();
                        } else { // Detected
                            log.debug(com.google.android.gms.analyticsservices.R.c("") + TAG + LibDipConverter.c("")
                                    + com.google.android.gms.analyticsservices.R.c("") + result.getRuleID());
                            // The toasts use the application context because this callback has no
                            // activity.
                            Toast.makeText(application,
                                    LibDipConverter.c("") + result.getRuleID(),
                                    Toast.LENGTH_SHORT)
                                    .show();
                            if (result.getDescription() != null) {
                                log.debug(com.google.android.gms.analyticsservices.R.c("") + TAG + LibDipConverter.c("")
                                        + com.google.android.gms.analyticsservices.R.c("") + result.getDescription());
                                Toast.makeText(application,
                                        LibDipConverter.c("") + result.getDescription(),
                                        Toast.LENGTH_SHORT).show();
                            }

                            // The version map returned here is discarded. The call is made for its
                            // own effects.
                            printVersion(application);
                        }
                    }
                }

                @Override
                public void onStop() {
                    log.debug(com.google.android.gms.analyticsservices.R.c("") + TAG + LibDipConverter.c("") + com.google.android.gms.analyticsservices.R.c(""));
                }
            });


            if (resultCode != 0) {
                log.debug(R.c("") + TAG + OpenAPIBase.c("") + R.c("") + resultCode);
            }
        } catch (Throwable e) {
            // Rooting Check SDK 정상적으로 Load 되지 않음.
        }
    }

    /**
     * Rooting 결과 표시 팝업
     * @param context 앱 이름 조회용 Context
     * @param alert 팝업 표시용 AlertUtil
     * @param resultRuleID 탐지 Rule ID
     * @param rootingDetectedType 탐지 유형
     */
    public static void showRootingPopUp(Context context, AlertUtil alert, int resultRuleID, int rootingDetectedType) {
        // Example: with ID 5 and type 16, the message is the rule ID between two fixed strings.
        // With ID 5 and any other type, the message also includes the app name from SystemInfo.
        // IDs of 0 or below show nothing.
        if(resultRuleID > 0) { // 루팅 또는 시스템 위변조됨
            alert.showSystemKillAlert(rootingDetectedType == 16 ?
                    R.c("")+resultRuleID +OpenAPIBase.c(""):
                    R.c("")+SystemInfo.getAppName(context)+OpenAPIBase.c("")+resultRuleID+R.c("")
            );
        }
    }

    /**
     * 생성된 Rooting Engine 관련 정보를 얻습니다.
     * @return String
     */
    public static String getRootingEngineInfo(SmailApplication application) {
        // The whole version map from printVersion is turned into one string. Each key and value
        // pair adds a fixed prefix, separator and suffix.
        Map<String, String> sdkInfo = printVersion(application);

        // If the map is empty, the loop never runs and the result is "".
        String data = "";

        for(String key : sdkInfo.keySet()) {
            // The string is built by repeated concatenation, so the order of entries follows the
            // map's keySet iteration order.
            data += OpenAPIBase.c("") + key + R.c("") + sdkInfo.get(key) + OpenAPIBase.c("");
        }

        return data;
    }


    /**
     * SDK 버전 관련 정보를 얻습니다.
     * @return Map<String, String>
     */
    public static Map<String, String> printVersion(@NonNull SmailApplication application) {
        OpenAPIBase.c("");
        Map<String, String> sdkInfo = null;
        SDKManager sdkManager = application.getMSDKManager();

        try {
            // Both engine casts run before getVersionAll. If either cast throws, the catch calls
            // getVersionAll again outside any try, so an exception from that second call reaches
            // the caller.
            RootChecker engineInfo = (RootChecker) sdkManager.getEngine(2);
            Updater updaterInfo = (Updater) sdkManager.getEngine(3);

            sdkInfo = sdkManager.getVersionAll();
            for (String key : sdkInfo.keySet()) {
            }

        } catch (Throwable e) {
            sdkInfo = sdkManager.getVersionAll();

        }
        // The result is whatever getVersionAll returned, with no copy or filtering.
        return sdkInfo;
    }

    /**
     * RootCheckInfo 의 탐지 유형으로 Rooting 결과 팝업을 표시합니다.
     */
    public static void showRootingPopUp(Context context, AlertUtil alert, int resultRuleID, RootCheckInfo result) {
        // This overload is used where a RootCheckInfo is available and takes the detected type
        // from it. The cached path passes the stored int instead.
        showRootingPopUp(context, alert, resultRuleID, result.getDetectedType());
    }

}
