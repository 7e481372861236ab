/*
 * Runs a host app's phishing and spy-app detection library. It checks a license, creates its own
 * named Firebase app and HTTP clients, logs the user in and loads a master config, then drives
 * three detectors whose results reach the host through a PhishingEyesCallback and a full-screen
 * activity. Initialization is a chain of callbacks: verifyLicense, then the setup steps inside
 * initialize's callback, then checkLoginAndLoadPeConfig, which finally registers the in-process
 * event receiver and the lifecycle observer. Almost all state lives in PeLibPreferenceStore, which
 * is shared with the detectors, and the static helpers reach the instance through the singleton
 * field, so getInstance must run before them. Detection is started by startDetecting, by
 * "pe-event" local broadcasts or by Firebase messages routed through onMessageReceived, and
 * finished runs are debounced on a background handler before the host is notified.
 */
package com.solvovio.pelib;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.ChangedPackages;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.solvovio.pelib.api.LicenseBaseUrlProvider;
import com.solvovio.pelib.api.dto.LicenseResponse;
import com.solvovio.pelib.api.dto.UpdateUserRequest;
import com.solvovio.pelib.api.dto.UpdateUserRequestData;
import com.solvovio.pelib.api.dto.v2.AddWhitelistAppRequest;
import com.solvovio.pelib.api.dto.v2.LicenseRequestV2;
import com.solvovio.pelib.api.dto.v2.SyncConfigRequest;
import com.solvovio.pelib.api.dto.v2.UpdatePartnerTokenRequest;
import com.solvovio.pelib.api.v1.ApiV1Service;
import com.solvovio.pelib.api.v1.CollectorApiV1;
import com.solvovio.pelib.api.v1.CollectorApiV1Service;
import com.solvovio.pelib.api.v1.LicenseApiV1;
import com.solvovio.pelib.api.v1.LicenseServiceV1;
import com.solvovio.pelib.api.v1.PeLibApiV1;
import com.solvovio.pelib.api.v2.ApiV2Service;
import com.solvovio.pelib.api.v2.CollectorApiV2;
import com.solvovio.pelib.api.v2.CollectorApiV2Service;
import com.solvovio.pelib.api.v2.LicenseApiV2;
import com.solvovio.pelib.api.v2.LicenseServiceV2;
import com.solvovio.pelib.api.v2.PeLibApiV2;
import com.solvovio.pelib.callback.ExecuteCallback;
import com.solvovio.pelib.callback.IDataSavedCallback;
import com.solvovio.pelib.callback.LoadMessageThemeCallback;
import com.solvovio.pelib.callback.PhishingEyesCallback;
import com.solvovio.pelib.common.DetectingState;
import com.solvovio.pelib.common.MyLog;
import com.solvovio.pelib.common.UiConstants;
import com.solvovio.pelib.common.PeLibPreferenceStore;
import com.solvovio.pelib.common.AppDetector;
import com.solvovio.pelib.common.CommonUtils2;
import com.solvovio.pelib.detector.RemoteControlDetector;
import com.solvovio.pelib.detector.SpyAppDetector;
import com.solvovio.pelib.detector.SystemFraudDetector;
import com.solvovio.pelib.model.DetectionResult;
import com.solvovio.pelib.model.DetectionResultFirebase;
import com.solvovio.pelib.model.MasterConfig;
import com.solvovio.pelib.model.PeLibraryAppMin;
import com.solvovio.pelib.model.PhishingEyesAppResult;
import com.solvovio.pelib.model.PhishingEyesExceptApp;
import com.solvovio.pelib.model.PhishingEyesSpyAppResult;
import com.solvovio.pelib.model.PhishingEyesSpyRemoteResult;
import com.solvovio.pelib.model.RcApp;
import com.solvovio.pelib.model.ShinhanBankDetectionData;
import com.solvovio.pelib.model.UserDevice;
import com.solvovio.pelib.model.UserLoginResponse;
import com.solvovio.pelib.service.PeJobService;
import com.solvovio.pelib.service.PeLibService;
import com.solvovio.pelib.ui.BlankActivity;
import com.solvovio.pelib.worker.CollectInstalledAppsWorker;
import com.solvovio.pelib.worker.HandleRemoveSpyAppResultWorker;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"unused"})
public class PeLibraryMain {

    // Volatile so the double-checked locking in getInstance publishes a fully built instance;
    // static helpers such as uninstallApp, corporateLogin and sendExceptApi dereference it
    // directly and need getInstance to have been called first.
    private static volatile PeLibraryMain peLibraryMain = null;

    // Set by the setLicense overloads and read by verifyLicense when it has to ask the license
    // server; they live only in process memory, while the same values are also written to the
    // preference store.
    private static String applicationId;
    private static String license;
    private static String groupCodeLicense;

    // Cached on first use by initializeService and shared by every call after that.
    private static JobScheduler jobScheduler;

    // Always the application context, taken in the constructor, so it outlives any activity passed
    // to the public methods.
    private Context mContext;
    private Class<?> parentClass;
    private final PeLibPreferenceStore dataStorage;
    private final UserManager userManager;
    private final RemoteControlDetector remoteControlDetector;
    private final SystemFraudDetector systemFraudDetector;
    private final SpyAppDetector spyAppDetector;

    // Current in-process event receiver; registerReceiver replaces it and unregisterReceiver nulls
    // it, so at most one is registered at a time.
    private BroadcastReceiver mMessageReceiver = null;
    private boolean hasRequestUsage = false;

    // Holds every Rx subscription started here so destroy can drop them all with one clear.
    private final CompositeDisposable disposable = new CompositeDisposable();
    // Becomes true only after the config load in checkLoginAndLoadPeConfig finishes; the resume
    // handler skips app collection until then.
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    // Window in milliseconds used by executeDetect to collapse back-to-back detection completions
    // into one notification.
    private final int DEBOUNCE_MS = 500;
    // Bound to the looper of the background HandlerThread started in the constructor, so
    // notifyRunner runs off the main thread.
    private final Handler handler;
    // Posted by executeDetect after the whole detector chain; it sends the spy-app state and
    // stored results to the host, reports success, then shows or closes the detection screen, and
    // any exception turns into a failed state.
    private final Runnable notifyRunner = () -> {
        try {
            notifyPartner(DetectingState.DETECT_SPY_APP);
            detectSuccess();
            showDetectionDialog();
        } catch (Exception ex) {
            MyLog.e("Failed to notify partner. ", ex);
            detectFailed();
        }
    };

    // API clients filled by initApiService from the stored addresses; they stay null until the
    // license step has run, so callers such as sendExceptApi depend on initialize having got that
    // far.
    private LicenseApiV1 licenseApi;
    private PeLibApiV1 peLibApiV1;
    private CollectorApiV1 collectorApiV1;

    private LicenseApiV2 licenseApiV2;
    private PeLibApiV2 peLibApiV2;
    private CollectorApiV2 collectorApiV2;


    // Kept so registerLifecycleListener can remove the previous observer before adding a new one.
    private AppLifecycleListener appLifecycleListener;
    private AppOpsManager.OnOpChangedListener onOpChangedListener;
    private PhishingEyesCallback mPhishingEyesCallback;

    // Run once the license data is available; initialize passes all of its remaining setup as this
    // callback.
    public interface LicenseVerifyCallback {
        void onSuccess();
    }

    // The same "1.0.2" literal is compared and stored by the user-sync methods, so changing the
    // version here alone would not make them resend user data.
    public static String getVersion() {
        return "1.0.2";
    }

    // Only starts the license check; the real setup runs inside licenseCallback, synchronously
    // when the license data is already stored and about a second after a server answer otherwise.
    public void initialize(Context context) {
        try {
            MyLog.d("PELIB -> initialize: " + context);
            // Order matters: the Firebase app and the API clients must exist before the user
            // manager, the detectors and the user sync use them, and the config load at the end
            // registers the receiver and the lifecycle observer.
            var licenseCallback = (LicenseVerifyCallback) () -> {
                initializeFirebase();
                initApiService();
                userManager.initApis();
                systemFraudDetector.initialize();
                remoteControlDetector.initialize();
                spyAppDetector.initialize();
                checkUserIdType();
                this.initializeBackgroundService();
                checkLoginAndLoadPeConfig(context, () -> MyLog.d("PE initialization finished"));
            };

            verifyLicense(licenseCallback);
        } catch (Exception e) {
            MyLog.e("Failed to initialize", e);
        }
    }

    // Treats the license as verified when all seven stored server and Firebase values are
    // non-empty, and otherwise asks the license server for them. On an error response, an empty
    // body or a network failure it only logs, so the callback never runs and setup stops until
    // initialize is called again.
    private void verifyLicense(LicenseVerifyCallback callback) {
        MyLog.d("Verify license");
        // For example, after resetLicense clears both API addresses this is false, so the next
        // initialize goes back to the license server.
        var isVerified = !dataStorage.getHomeApiAddress().isEmpty()
                && !dataStorage.getApiAddress().isEmpty()
                && !dataStorage.getFirebaseProjectId().isEmpty()
                && !dataStorage.getFirebaseApiKey().isEmpty()
                && !dataStorage.getFirebaseApplicationId().isEmpty()
                && !dataStorage.getFirebaseSenderId().isEmpty()
                && !dataStorage.getFirebaseAppName().isEmpty();
        if (isVerified) {
            MyLog.d("License is OK");
            dataStorage.setLicenseVerified(true);
            dataStorage.setConfigServerLoaded(true);
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        // Construct the license request object
        LicenseRequestV2 param = new LicenseRequestV2(license, groupCodeLicense);
        MyLog.d("License Request: " + param);
        // Create the API service instance
        LicenseApiV2 service = LicenseServiceV2.getInstance(mContext, LicenseBaseUrlProvider.getBaseUrl());

        // Set up the call with the service
        Call<LicenseResponse> call = service.verifyLicense(param);


        // Enqueue the call for asynchronous execution
        call.enqueue(new Callback<LicenseResponse>() {
            @Override
            public void onResponse(Call<LicenseResponse> call, Response<LicenseResponse> response) {
                if (!response.isSuccessful()) {
                    MyLog.w("License response code= " + response.code() + " msg=" + response.message());
                    return;
                }

                var res = response.body();
                if (res == null) {
                    MyLog.w("License data is null");
                    return;
                }
                MyLog.d("License data: " + res);
                // Stores the returned addresses and Firebase settings, which is what lets the
                // local check above pass on the next start without a request.
                LicenseServiceV2.setLicense(dataStorage, res);
                dataStorage.setLicenseVerified(true);
                dataStorage.setConfigServerLoaded(true);
                dataStorage.setHostAppVersion(readHostAppVersion());
                // continue the initialization after a short delay
                if (callback != null) {
                    // new Handler() binds to the looper of the thread running onResponse, which
                    // for Retrofit on Android is the main thread, so the setup runs there 1000 ms
                    // later.
                    new Handler().postDelayed(callback::onSuccess, 1000);
                }
            }

            @Override
            public void onFailure(Call<LicenseResponse> call, Throwable throwable) {
                MyLog.e("fail to verify api, please check the license. ", throwable);
            }
        });
    }

    // Private; getInstance is the only way in. It takes the shared store, user manager and
    // detector singletons and starts a dedicated HandlerThread whose looper backs the debounce
    // handler.
    private PeLibraryMain(Context context) {
        mContext = context.getApplicationContext();

        dataStorage = PeLibPreferenceStore.getInstance(mContext);
        userManager = UserManager.getInstance(mContext);
        remoteControlDetector = RemoteControlDetector.getInstance(mContext);
        systemFraudDetector = SystemFraudDetector.getInstance(mContext);
        spyAppDetector = SpyAppDetector.getInstance(mContext);

        // Initialize the handler for running tasks on a background thread.
        HandlerThread handlerThread = new HandlerThread("ht");
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        handler = new Handler(looper);
    }

    // Double-checked locking on the class object; the context is used only by the call that
    // creates the instance, and later calls ignore it.
    public static PeLibraryMain getInstance(Context context) {
        if (peLibraryMain == null) {
            synchronized (PeLibraryMain.class) {
                if (peLibraryMain == null) {
                    peLibraryMain = new PeLibraryMain(context);
                }
            }
        }
        return peLibraryMain;
    }

    // Keeps the license in the static fields for verifyLicense, persists it together with the
    // package name as application id, and marks that a license was supplied.
    public static void setLicense(Context context, String groupCode, String license) {
        PeLibPreferenceStore
                sharedPrefs = PeLibPreferenceStore.getInstance(context);

        PeLibraryMain.license = license;
        PeLibraryMain.groupCodeLicense = groupCode;
        applicationId = context.getPackageName();
        sharedPrefs.setApplicationId(context.getPackageName());
        sharedPrefs.setLicense(license);
        sharedPrefs.setGroupCodeLicense(groupCode);
        sharedPrefs.setHaveLicense(true);

        MyLog.d("setLicense(): groupCode=" + sharedPrefs.getGroupCodeLicense());
    }

    // Same as the three-argument form but also stores the partner code, which the collector,
    // config and whitelist requests below pass as their first argument.
    public static void setLicense(Context context, String groupCode, String partnerCode, String license) {
        PeLibPreferenceStore
                sharedPrefs = PeLibPreferenceStore.getInstance(context);

        PeLibraryMain.license = license;
        PeLibraryMain.groupCodeLicense = groupCode;
        applicationId = context.getPackageName();
        sharedPrefs.setApplicationId(context.getPackageName());
        sharedPrefs.setLicense(license);
        sharedPrefs.setGroupCodeLicense(groupCode);
        sharedPrefs.setPartnerCode(partnerCode);

        MyLog.d("setLicense(): groupCode=" + sharedPrefs.getGroupCodeLicense());
        sharedPrefs.setHaveLicense(true);
    }

    // Also stores the API and home API addresses, both of which count toward verifyLicense's local
    // check; the whole update runs under the class lock that getInstance uses to create the
    // instance.
    public static void setLicense(Context context, String groupCode, String license, String apiAddress, String homeApiAddress) {
        synchronized (PeLibraryMain.class) {
            PeLibPreferenceStore
                    sharedPrefs = PeLibPreferenceStore.getInstance(context);

            PeLibraryMain.license = license;
            PeLibraryMain.groupCodeLicense = groupCode;
            applicationId = context.getPackageName();
            sharedPrefs.setApplicationId(context.getPackageName());
            sharedPrefs.setLicense(license);
            sharedPrefs.setGroupCodeLicense(groupCode);
            sharedPrefs.setApiAddress(apiAddress);
            sharedPrefs.setHomeApiAddress(homeApiAddress);

            MyLog.d("setLicense(): groupCode=" + sharedPrefs.getGroupCodeLicense());
            sharedPrefs.setHaveLicense(true);
        }
    }

    public boolean getAgreeToShare() {
        return dataStorage.isAgreeToShare();
    }

    public PhishingEyesCallback getPhishingEyesCallback() {
        return mPhishingEyesCallback;
    }

    public String getPopupType() {
        String popupType = dataStorage.getPopupType();
        return popupType;
    }

    public void setPhishingEyesCallback(PhishingEyesCallback callback) {
        mPhishingEyesCallback = callback;
    }

    // Copies the host package name, version name and version code into the store; a lookup failure
    // is only logged.
    public void setDefaultOptions() {
        try {
            PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(this.mContext.getPackageName(), 0);
            dataStorage.setApplicationId(pInfo.packageName);
            dataStorage.setVersionName(pInfo.versionName);
            dataStorage.setVersionCode(pInfo.versionCode);
        } catch (Exception ex) {
            MyLog.e(ex);
        }
    }

    public void setActivityClass(Class<?> parentClass) {
        this.parentClass = parentClass;
    }

    public void setUserIDType(String userIdType) {
        dataStorage.setUserType(userIdType);
    }

    // Null is ignored; a non-null id also switches the user type to "2", which checkUserIdType
    // maps to the partner-id sync.
    public void setPartnerClientID(String partnetClientId) {
        if (partnetClientId == null) {
            return;
        }
        try {
            dataStorage.setPartnerUid(partnetClientId);
            dataStorage.setUserType("2");
        } catch (Exception ex) {
            MyLog.e(ex);
        }
    }

    // Also resets the button type to "D" and the order to "NONE", so setPopupButtonType and
    // setPopupExpresstionOrderType must be called after this, not before.
    public void setPopupType(String popupType) {
        dataStorage.setPopupType(popupType);
        dataStorage.setPopupButtonType("D");
        dataStorage.setPopupOrder("NONE");
    }

    public void setPopupButtonType(String buttonType) {
        dataStorage.setPopupButtonType(buttonType);
    }

    public void setPopupExpresstionOrderType(String orderType) {
        dataStorage.setPopupOrder(orderType);
    }

    // User type "3" always forces inactive, and type "0" does so when no phone number is stored;
    // for example, setPhishingEyesActive(true) with type "0" and an empty phone stores false.
    public void setPhishingEyesActive(boolean status) {
        boolean isActive = status;
        if (dataStorage.getUserType().equalsIgnoreCase("3")) {
            isActive = false;
        }
        if (dataStorage.getUserType().equalsIgnoreCase("0") && dataStorage.getPhoneNumber().isEmpty()) {
            isActive = false;
        }
        dataStorage.setPelibActive(isActive);
    }

    // Requires the singleton. Clears phone, birthday and name, leaves the partner id as it is
    // because setPartnerClientID returns early on null, then sets user type "3", which
    // setPhishingEyesActive turns into inactive whatever is passed.
    public static void corporateLogin() {
        setPhoneNumber(peLibraryMain.mContext, null);
        setBirthDay(peLibraryMain.mContext, null);
        setUserName(peLibraryMain.mContext, null);
        peLibraryMain.setPartnerClientID(null);
        peLibraryMain.setUserIDType("3");
        peLibraryMain.setPhishingEyesActive(false);
    }

    public static void setHomeApiAddress(Context context, String address) {
        try {
            PeLibPreferenceStore
                    sharedPrefs = PeLibPreferenceStore.getInstance(context);
            sharedPrefs.setHomeApiAddress(address);
        } catch (Exception ex) {
            MyLog.e(ex);
        }
    }

    public static void setApiAddress(Context context, String address) {
        try {
            PeLibPreferenceStore
                    sharedPrefs = PeLibPreferenceStore.getInstance(context);
            sharedPrefs.setApiAddress(address);
        } catch (Exception ex) {
            MyLog.e(ex);
        }
    }

    // Empties only the two API addresses; that alone makes verifyLicense fail its local check and
    // fetch the license again on the next initialize.
    public static void resetLicense(Context context) {
        PeLibPreferenceStore
                sharedPrefs = PeLibPreferenceStore.getInstance(context);
        sharedPrefs.setApiAddress("");
        sharedPrefs.setHomeApiAddress("");
    }


    public static void setPartnerCode(Context context, String partnerCode) {
        try {
            PeLibPreferenceStore
                    sharedPrefs = PeLibPreferenceStore.getInstance(context);
            sharedPrefs.setPartnerCode(partnerCode);
        } catch (Exception ex) {
            MyLog.e(ex);
        }
    }

    public static void setPhoneNumber(Context context, String phoneNumber) {
        try {
            PeLibPreferenceStore
                    sharedPrefs = PeLibPreferenceStore.getInstance(context);
            sharedPrefs.setPhoneNumber(phoneNumber);
        } catch (Exception ex) {
            MyLog.e(ex);
        }
    }

    public static void setBirthDay(Context context, String dobInfo) {
        try {
            PeLibPreferenceStore
                    sharedPrefs = PeLibPreferenceStore.getInstance(context);
            sharedPrefs.setDobInfo(dobInfo);
        } catch (Exception ex) {
            MyLog.e(ex);
        }
    }

    public static void setUserName(Context context, String userName) {
        try {
            PeLibPreferenceStore
                    sharedPrefs = PeLibPreferenceStore.getInstance(context);
            sharedPrefs.setUserName(userName);
        } catch (Exception ex) {
            MyLog.e(ex);
        }
    }

    // Requires getInstance to have run, since it reads the singleton field.
    public static void userCacheCleansing() {
        peLibraryMain.dataStorage.resetState();
    }

    public boolean isLoggedIn() {
        return userManager.isLoggedIn(mContext);
    }

    public void logout() {
        userManager.logout(mContext);
    }

    private void doAfterLogin() {

    }

    // Both the enabled and the active flag must be set; the lock is the instance monitor, the same
    // one the synchronized instance methods use.
    public boolean isPhishingEyesActive() {
        synchronized (this) {
            boolean isActive = dataStorage.isPelibEnabled() && dataStorage.isPelibActive();
            MyLog.d("isPhishingEyesActive(): " + isActive);
            return isActive;
        }
    }

    // schedule the PE job service
    public void initializeService() {
        // Job id 1 with an override deadline of 0 asks the scheduler to run PeJobService as soon
        // as possible, and scheduling the same id again replaces the pending job. A persisted job
        // needs the boot-completed permission; without it scheduling throws and the catch only
        // logs.
        try {
            if (jobScheduler == null) {
                jobScheduler = (JobScheduler) this.mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            }
            ComponentName componentName = new ComponentName(this.mContext, PeJobService.class);
            JobInfo jobInfo = new JobInfo.Builder(1, componentName).setOverrideDeadline(0).setPersisted(true).build();
            jobScheduler.schedule(jobInfo);
        } catch (Exception ex) {
            MyLog.e(ex);
        }
    }

    // Starts PeLibService only when it is not already running and the host is not marked as in the
    // background, since the platform can refuse service starts from the background.
    public void initializeBackgroundService() {
        MyLog.d("initializeService");
        if (!isPeServiceRunning(PeLibService.class) && !dataStorage.isAppInBackground()) {
            mContext.startService(new Intent(mContext, PeLibService.class));
        } else {
            MyLog.d("Skip start service. App is in background");
        }
    }

    // Matches by class name against the running-service list; on newer Android that list covers
    // only the caller's own services, which is all this check needs.
    private boolean isPeServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    // True only when neither the system flag nor the updated-system flag is set; a preinstalled
    // app that received an update carries the second flag and counts as a system app.
    private boolean isUserApp(ApplicationInfo info) {
        return (info.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0;
    }

    // Returns the package names changed since the stored sequence number and saves the new number,
    // so each call reports only changes after the previous one. Below Android O, or when the
    // platform returns null for nothing new, the set is empty and the stored number stays.
    private Set<String> getChangedPackages() {
        Set<String> changedPackageNames = new HashSet<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChangedPackages changedPackages = mContext.getPackageManager()
                    .getChangedPackages(dataStorage.getSeqNumber());
            if (changedPackages == null) {
                return changedPackageNames;
            }
            changedPackageNames.addAll(changedPackages.getPackageNames());
            dataStorage.setSeqNumber(changedPackages.getSequenceNumber());
            MyLog.d("[CHANGE_PACKAGE] " + changedPackageNames);
            MyLog.d("Save current sequence number=" + changedPackages.getSequenceNumber());
        }
        return changedPackageNames;
    }

    // Looks for the Firebase app registered under the stored name and ignores the host's default
    // app; returns null when none matches or on any error. Requires the singleton for the store.
    public synchronized static FirebaseApp getFirebaseApp(Context context) {
        try {
            List<FirebaseApp> firebaseApps = FirebaseApp.getApps(context.getApplicationContext());
            if (firebaseApps.isEmpty()) {
                MyLog.d("There is no firebase app");
                return null;
            }
            for (FirebaseApp firebaseApp : firebaseApps) {
                if (firebaseApp.getName().equals(peLibraryMain.dataStorage.getFirebaseAppName())) {
                    return FirebaseApp.getInstance(peLibraryMain.dataStorage.getFirebaseAppName());
                }
            }
        } catch (Exception e) {
            MyLog.w(e); // log as a warning
        }
        return null;
    }

    // Returns null when the library's Firebase app is missing; a NoSuchMethodException or a failed
    // invocation is caught, logged as a warning and also yields null, so callers must handle null.
    public synchronized static FirebaseMessaging getFirebaseMessaging(Context context) {
        try {
            FirebaseApp fbApp = getFirebaseApp(context);
            if (fbApp == null) {
                MyLog.d("Firebase app is null");
                return null;
            }
            // call getInstance(FirebaseApp) via reflection to use PeLib's own firebase app
            Method method = FirebaseMessaging.class.getDeclaredMethod(
                    "getInstance", FirebaseApp.class);
            if (method == null) {
                MyLog.d("Failed to get instance of firebase message");
                return null;
            }
            method.setAccessible(true);
            return (FirebaseMessaging) method.invoke(null, fbApp);
        } catch (Exception e) {
            MyLog.w(e); // log as a warning
        }
        return null;
    }

    // Null until the library's Firebase app is registered, so callers must check before use.
    public static FirebaseAuth getFirebaseAuth(Context context) {
        try {
            FirebaseApp fbApp = getFirebaseApp(context);
            if (fbApp == null) {
                return null;
            }
            return FirebaseAuth.getInstance(fbApp);
        } catch (Exception e) {
            MyLog.w(e); // log as a warning
        }
        return null;
    }

    // Same lookup as getFirebaseAuth, returning the installations instance for the library's own
    // Firebase app or null.
    public static FirebaseInstallations getFirebaseInstanceId(Context context) {
        try {
            FirebaseApp fbApp = getFirebaseApp(context);
            if (fbApp == null) {
                return null;
            }
            return FirebaseInstallations.getInstance(fbApp);
        } catch (Exception e) {
            MyLog.w(e); // log as a warning
        }
        return null;
    }

    // Creates the library's named Firebase app from the stored project, application, key and
    // sender values only when it is not registered yet, so repeated setup reuses it. The topic
    // subscription is attempted on every call until the store records it as done.
    public synchronized void initializeFirebase() {
        // Check if PeLib own firebase app was set
        MyLog.d("initialize firebase for " + mContext.getPackageName());
        if (getFirebaseApp(mContext) == null) {
            // build app firebase options for new PE's firebase app
            FirebaseOptions options = new FirebaseOptions.Builder()
                    .setProjectId(dataStorage.getFirebaseProjectId())
                    .setApplicationId(dataStorage.getFirebaseApplicationId())
                    .setApiKey(dataStorage.getFirebaseApiKey())
                    .setGcmSenderId(dataStorage.getFirebaseSenderId())
                    .build();

            // Initialize Firebase app.
            FirebaseApp firebaseApp = FirebaseApp.initializeApp(mContext, options, dataStorage.getFirebaseAppName());
            dataStorage.setFirebaseAppName(firebaseApp.getName());
            MyLog.d("current firebaseApp: " + firebaseApp.getName());
        }
        if (!dataStorage.isTopicSubscribed()) {
            userManager.subscribeToTopic(mContext);
        }
    }

    // Type "1" syncs phone, birthday and name; types "2" and "0" sync the partner id; "3" or any
    // other value sends nothing.
    private void checkUserIdType() {
        String userIdType = dataStorage.getUserType();
        if (userIdType.equalsIgnoreCase("1")) {
            checkAndSaveUserInfoIdentifier(mContext);
        } else if (userIdType.equalsIgnoreCase("2") || userIdType.equalsIgnoreCase("0")) {
            checkAndSavePartnerUserIdentifier(mContext);
        }
    }

    // Needs a logged-in user and collectorApiV2, which initApiService sets earlier in the same
    // setup. The request goes out when the partner id differs from the last one sent, the stored
    // library version is not "1.0.2", or the synced flag is off; for example, a stored last id "A"
    // and a current id "B" triggers a resend.
    private void checkAndSavePartnerUserIdentifier(Context context) {
        try {
            if (context == null) {
                MyLog.w("Failed to checkAndSavePartnerUserId due to attached activity is null");
                return;
            }
            if (userManager.isLoggedIn(context)) {
                String partnerUserId = dataStorage.getPartnerUid();
                String savedLibVersion = dataStorage.getPelibVersion();
                // send the partner token again when it or the library version changed
                if (!partnerUserId.equals(dataStorage.getLastPartnerUid())
                        || !savedLibVersion.equalsIgnoreCase("1.0.2")
                        || !dataStorage.isUserInfoSynced()) {
                    UpdatePartnerTokenRequest request = new UpdatePartnerTokenRequest(partnerUserId);
                    disposable.add(collectorApiV2.updatePartnerToken(dataStorage.getPartnerCode(), request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                        MyLog.d("Partner Token updated");
                                        dataStorage.setLastPartnerUid(partnerUserId);
                                        dataStorage.setPelibVersion("1.0.2");
                                        dataStorage.setUserInfoSynced(true);
                                    },
                                    error -> MyLog.e("Failed to update partner token", error)));
                }
            }
        } catch (Exception ex) {
            MyLog.e(ex);
        }
    }

    // Same pattern as the partner sync but through collectorApiV1 and keyed on phone, birthday and
    // name; the comparisons ignore case, so changing only the letter case of a name does not
    // resend.
    private void checkAndSaveUserInfoIdentifier(Context context) {
        try {
            if (context == null) {
                MyLog.w("Failed to checkAndSaveUserInfoId due to null context");
                return;
            }
            if (userManager.isLoggedIn(context)) {
                String phoneNumber = dataStorage.getPhoneNumber();
                String dobInfo = dataStorage.getDobInfo();
                String userName = dataStorage.getUserName();
                String savedLibVersion = dataStorage.getPelibVersion();
                String syncedPhoneNumber = dataStorage.getLastPhoneNumber();
                String syncedDobInfo = dataStorage.getLastDob();
                String syncedUserName = dataStorage.getLastUsername();
                // send the user info again when it or the library version changed
                if (!phoneNumber.equalsIgnoreCase(syncedPhoneNumber)
                        || !dobInfo.equalsIgnoreCase(syncedDobInfo)
                        || !userName.equalsIgnoreCase(syncedUserName)
                        || !savedLibVersion.equalsIgnoreCase("1.0.2")
                        || !dataStorage.isUserInfoSynced()) {
                    // Only non-empty fields are set on the device, so an empty value is left out
                    // of the request instead of being sent as an empty string; the library version
                    // is set in every case.
                    UserDevice device = new UserDevice();
                    if (!phoneNumber.isEmpty()) {
                        device.setPhoneNumber(phoneNumber);
                    }
                    if (dobInfo != null && !dobInfo.isEmpty()) {
                        device.setBirthdayInfo(dobInfo);
                    }
                    if (userName != null && !userName.isEmpty()) {
                        device.setUserName(userName);
                    }
                    device.setPelibAppVersion("1.0.2");
                    UpdateUserRequest request = new UpdateUserRequest();
                    request.setData(new UpdateUserRequestData(device));
                    disposable.add(collectorApiV1.updateUser(dataStorage.getPartnerCode(), request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                        MyLog.d("Update User Info successfully");
                                        dataStorage.setLastPhoneNumber(phoneNumber);
                                        dataStorage.setLastDob(dobInfo);
                                        dataStorage.setLastUsername(userName);
                                        dataStorage.setPelibVersion("1.0.2");
                                        dataStorage.setUserInfoSynced(true);
                                    },
                                    error -> MyLog.e("failed to update user", error)));
                }
            }
        } catch (Exception ex) {
            MyLog.e(ex);
        }
    }

    // Drops any earlier receiver first so repeated setup keeps a single listener. Events arrive
    // only through LocalBroadcastManager, that is from this process, and each one is ignored while
    // the library is inactive.
    private void registerReceiver() {
        try {
            unregisterReceiver();
            mMessageReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        if (!isPhishingEyesActive()) {
                            MyLog.d("PhishingEyesActive is not active");
                            return;
                        }

                        String action = intent.getAction();
                        if (!"pe-event".equalsIgnoreCase(action)) {
                            return;
                        }
                        String eventName = intent.getStringExtra("eventName");
                        MyLog.d("Got eventName: " + eventName);
                        if (eventName == null || eventName.isEmpty()) {
                            MyLog.w("Event is null or empty");
                            return;
                        }
                        // Display events and changes to known remote-control packages rerun only
                        // the remote-control detector; package add and remove go to the spy-app
                        // detector; collection_completed runs the whole chain through
                        // executeDetect. Unknown names fall through to the empty default.
                        switch (eventName) {
                            case "display_added" -> {
                                MyLog.d("Received event DisplayAdded");
                                remoteControlDetector.detect(() -> {
                                    showDetectionDialog();
                                    notifyPartner(DetectingState.DETECT_REMOTE_APP);
                                });
                            }
                            case "display_changed" -> {
                                MyLog.d("Received event DisplayChanged");
                                remoteControlDetector.detect(() -> {
                                    showDetectionDialog();
                                    notifyPartner(DetectingState.DETECT_REMOTE_APP);
                                });
                            }
                            case "display_removed" -> {
                                MyLog.d("Received event DisplayRemoved");
                                remoteControlDetector.detect(() -> {
                                    showDetectionDialog();
                                    notifyPartner(DetectingState.DETECT_REMOTE_APP);
                                });
                            }
                            // Only packages on the stored remote-control list cause a rescan; any
                            // other package change is ignored here.
                            case "package_change" -> {
                                String packageName = intent.getStringExtra("package");
                                if (isRcRelated(packageName)) {

                                    remoteControlDetector.detect(() -> {
                                        showDetectionDialog();
                                        notifyPartner(DetectingState.DETECT_REMOTE_APP);
                                    });
                                }
                            }
                            case "package_added" -> {
                                MyLog.d("Received package added event");
                                spyAppDetector.detect(() -> {
                                    showDetectionDialog();
                                    notifyPartner(DetectingState.DETECT_SPY_APP);
                                });
                            }
                            // The removed package is first dropped from the stored results, whose
                            // callback refreshes the screen and the host, then reported to the
                            // server as uninstalled.
                            case "package_removed" -> {
                                MyLog.d("Handle package removed event");
                                spyAppDetector.updateUninstalledApps(Collections.singletonList(intent.getStringExtra("package")), () -> {
                                    showDetectionDialog();
                                    notifyPartner(DetectingState.DETECT_SPY_APP);
                                });
                                spyAppDetector.submitUninstallApps(Collections.singletonList(intent.getStringExtra("package")));
                            }
                            case "collection_completed" -> {
                                MyLog.d("Collection completed");
                                executeDetect(mContext);
                            }
                            default -> {
                                // Do nothing
                            }
                        }
                    } catch (Exception e) {
                        try {
                            MyLog.e(e);
                        } catch (Exception ex) {
                            MyLog.e(ex);
                        }
                    }
                }
            };

            // The filter uses the same "pe-event" action that sendSpyAppDetectedEvent broadcasts.
            LocalBroadcastManager.getInstance(mContext).registerReceiver(
                    mMessageReceiver, new IntentFilter("pe-event"));
        } catch (Exception e) {
            MyLog.e("can't register message receiver", e);
        }
    }

    // Null or empty names return false; otherwise a linear scan of the stored RcApp list by exact
    // app id.
    private boolean isRcRelated(String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        List<RcApp> rcApps = dataStorage.getRcApps();
        for (RcApp rcApp : rcApps) {
            if (packageName.equals(rcApp.getAppId())) {
                return true;
            }
        }
        return false;
    }

    // Builds version 1 and version 2 clients for the license server, the home API and the
    // collector API; the home and collector addresses come from the store, so this must run after
    // the license data has been stored.
    private void initApiService() {
        MyLog.d("init api services");
        licenseApi = LicenseServiceV1.getInstance(mContext, LicenseBaseUrlProvider.getBaseUrl());
        peLibApiV1 = ApiV1Service.getInstance(mContext, dataStorage.getHomeApiAddress());
        collectorApiV1 = CollectorApiV1Service.getInstance(mContext, dataStorage.getApiAddress());

        licenseApiV2 = LicenseServiceV2.getInstance(mContext, LicenseBaseUrlProvider.getBaseUrl());
        peLibApiV2 = ApiV2Service.getInstance(mContext, dataStorage.getHomeApiAddress());
        collectorApiV2 = CollectorApiV2Service.getInstance(mContext, dataStorage.getApiAddress());
    }

    // When inactive and the license was never verified, this restarts the whole initialize chain
    // instead of detecting; detection then waits for a later call.
    public void startDetecting(Context context) {
        try {
            if (isPhishingEyesActive()) {
                MyLog.d("Start Detecting...");
                executeDetect(context);
            } else {
                MyLog.i("Can't detecting, because PeLib not active");
                MyLog.d("License verified: " + dataStorage.isLicenseVerified());
                if (!dataStorage.isLicenseVerified()) {
                    initialize(context);
                }
            }
        } catch (Exception ex) {
            MyLog.e(ex);
        }
    }

    // Starts a new raw thread per call; exceptions from the callback are logged and not passed
    // back to the caller.
    public void runOnThread(final ExecuteCallback callback) {
        try {
            new Thread(() -> {
                try {
                    callback.onExecute();
                } catch (Exception ex) {
                    MyLog.e(ex);
                }
            }).start();
        } catch (Exception ex) {
            MyLog.e(ex);
        }
    }

    // Does nothing for a null activity; the callback runs on that activity's UI thread and its
    // exceptions are logged.
    public void runOnUi(Activity activication, final ExecuteCallback callback) {
        if (activication == null) {
            return;
        }
        try {
            activication.runOnUiThread(() -> {
                try {
                    callback.onExecute();
                } catch (Exception ex) {
                    MyLog.e(ex);
                }
            });
        } catch (Exception ex) {
            MyLog.e(ex);
        }
    }

    // The token argument is not passed on; syncing is left to UserManager.syncFcmToken.
    public void onNewToken(String token) {
        MyLog.d("onNewToken()");
        UserManager.getInstance(mContext).syncFcmToken(mContext);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MyLog.d("onActivityResult() requestCode: " + requestCode + " resultCode=" + resultCode);
    }

    // Runs system fraud, then remote control, then spy-app detection, each started from the
    // previous one's completion; the context is used only as a null check. The last step cancels
    // any pending notifyRunner and posts it again, so two runs ending 200 ms apart give one
    // notification 500 ms after the second.
    private synchronized void executeDetect(Context context) {
        MyLog.d("Execute Detect...");
        if (context == null) {
            return;
        }

        detectStarted();
        systemFraudDetector.detect(mPhishingEyesCallback, () -> {
            remoteControlDetector.detect(() -> {
                MyLog.d("RC detection completed");
                spyAppDetector.detect(() -> {
                    MyLog.d("Done Detection");
                    handler.removeCallbacks(notifyRunner);
                    handler.postDelayed(notifyRunner, DEBOUNCE_MS);
                });
            });
        });
    }

    // Skips when there is no host callback or the host is in the background; otherwise sends the
    // state first and then the current stored results converted to detection data, logging any
    // exception from the host's code.
    private void notifyPartner(DetectingState state) {
        synchronized (this) {
            if (mPhishingEyesCallback == null) {
                MyLog.d("Failed to notify partner, callback is not set");
                return;
            }
            if (dataStorage.isAppInBackground()) {
                MyLog.d("App is in background. Skip notifying partner");
                return;
            }
            try {
                Map<String, List<DetectionResult>> results = dataStorage.getDetectionResults();
                mPhishingEyesCallback.onPhishingEyesDetectingStateChanged(state);
                mPhishingEyesCallback.onPhishingEyesDetectionResults(
                        new ShinhanBankDetectionData(AppDetector.toDetectionDataList(results)));
            } catch (Exception ex) {
                MyLog.e("Failed to notify partner", ex);
            }
        }
    }

    // Dispatches on the "req" value of the data payload; an empty payload or a missing "req" does
    // nothing. Each branch updates the store or hands work to a helper, and exceptions are logged
    // instead of reaching the messaging service.
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String reqType = "";
        try {
            if (remoteMessage.getData().isEmpty()) {
                MyLog.w("Remote message is empty");
                return;
            }
            Map<String, String> data = remoteMessage.getData();

            MyLog.d("Message data payload: " + remoteMessage.getData());
            reqType = data.get("req");
            if (reqType == null) {
                return;
            }
            PeLibPreferenceStore dataStorage = PeLibPreferenceStore.getInstance(mContext);
            switch (reqType) {
                case "fraud_shb" -> handleScanResult(data);
                case "safe_app" -> {
                    handleValidationResult(data);
                    // a safe_app message is handled as remove_spy_app_result as well
                    try {
                        handleRemoveSpyAppResult(data.get("app_id"));
                    } catch (Exception ex) {
                        MyLog.e(ex);
                    }
                }
                case "remove_spy_app_result" -> {
                    try {
                        handleRemoveSpyAppResult(data.get("app_id"));
                    } catch (Exception ex) {
                        MyLog.e(ex);
                    }
                }
                case "update_config" -> {
                    try {
                        Gson gson = new Gson();
                        String peLibraryMasterConfig = data.get("data");
                        // The "data" value is a JSON config; storing it and clearing the loaded
                        // flag makes the next loadConfigFromLocal read the bundled asset again
                        // instead of syncing with the server.
                        PeLibraryAppMin peLibraryAppMin = gson.fromJson(peLibraryMasterConfig, PeLibraryAppMin.class);
                        MyLog.d("received peLibraryAppMin from server : " + peLibraryAppMin.toString());
                        dataStorage.setPelibConfig(peLibraryAppMin);
                        dataStorage.setPelibConfigLoaded(false);
                    } catch (Exception ex) {
                        MyLog.e(ex);
                    }
                }
                case "update_message_theme" -> {
                    MyLog.d("Request load PE Message & Theme");
                    // Clearing this flag makes loadMessageTheme rebuild messages and themes on its
                    // next call.
                    dataStorage.setPelibMessageThemeLoaded(false);
                }
                case "app_history_collect_interval" -> {
                    // A value that parses to 0, or a missing one with the default of 0, leaves the
                    // current interval unchanged.
                    long openInterval = CommonUtils2.parseLongOrDefault(data.get("open_interval"), 0);
                    if (openInterval != 0) {
                        dataStorage.setAppOpenCollectInterval(openInterval);
                    }
                    long overlayInterval = CommonUtils2.parseLongOrDefault(data.get("overlay_interval"), 0);
                    if (overlayInterval != 0) {
                        dataStorage.setAppOverlayCollectInterval(overlayInterval);
                    }
                }
                default -> {
                    // do nothing
                }
            }
        } catch (Exception ex) {
            MyLog.e("Exception:", ex);
        }
    }

    // True only when the payload has "peData" equal to "Y", ignoring case; an empty payload or any
    // exception gives false.
    public boolean isPeMessage(RemoteMessage remoteMessage) {
        try {
            if (remoteMessage.getData().size() > 0) {
                String peData = remoteMessage.getData().get("peData");
                if (peData != null && peData.equalsIgnoreCase("Y")) {
                    return true;
                }
            }
        } catch (Exception ex) {
            MyLog.e(ex);
        }
        return false;
    }

    // Runs HandleRemoveSpyAppResultWorker under a fixed unique name with REPLACE, so a second
    // message arriving before the first work finishes cancels it and only the latest app id is
    // handled.
    private void handleRemoveSpyAppResult(String appId) {
        Data.Builder builder = new Data.Builder();
        builder.putString("app_id", appId);
        runWork("com.solvovio.pelib.worker.HandleRemoveSpyAppResultWorker",
                HandleRemoveSpyAppResultWorker.class,
                builder.build());
    }

    // Here "app_id" holds a JSON array of package names, for example ["a.b","c.d"]; those apps are
    // removed from every category of the stored results, and once saved the host and the screen
    // are refreshed. Malformed JSON is caught and logged, leaving the store unchanged.
    private void handleValidationResult(Map<String, String> data) {
        String validationResult = data.get("app_id");
        if (validationResult == null || validationResult.isEmpty()) {
            return;
        }
        try {
            MyLog.d("validationResult= " + validationResult);
            // drop the apps reported in the message from the stored detection results
            Gson gson = new Gson();
            Set<String> validApp = new HashSet<>(gson.fromJson(validationResult, new TypeToken<List<String>>() {
            }.getType()));
            // Works on a copy, so the stored map changes only through the save below.
            Map<String, List<DetectionResult>> detectedResults = new ConcurrentHashMap<>(dataStorage.getDetectionResults());
            for (var detectCat : detectedResults.entrySet()) {
                var category = detectCat.getKey();
                var result = detectCat.getValue();
                List<DetectionResult> validResult = new ArrayList<>();
                for (var detectedApp : result) {
                    if (validApp.contains(detectedApp.getAppId())) {
                        continue;
                    }
                    validResult.add(detectedApp);
                }
                detectedResults.put(category, validResult);
            }
            dataStorage.setDetectionResultsWithCallback(detectedResults, () -> {
                notifyPartner(DetectingState.DETECT_SPY_APP);
                showDetectionDialog();
            });
        } catch (Exception e) {
            MyLog.e("Failed to handle validation result. Details: ", e);
        }
    }

    // Merges a server verdict from the "result" JSON, a map from category code to detected apps,
    // into the stored results. Whitelisted apps are skipped, each kept app is added to its
    // category and taken out of the "P009" unknown list, and the whole map is saved before the
    // host and screen are refreshed. Invalid JSON throws out to onMessageReceived's catch.
    private void handleScanResult(Map<String, String> data) {
        String resultStr = data.get("result");
        if (resultStr == null || resultStr.isEmpty()) {
            MyLog.d("Result not found");
            return;
        }
        MyLog.d("resultStr=" + resultStr);

        Gson gson = new Gson();
        Map<String, List<DetectionResultFirebase>> resultMap = gson.fromJson(resultStr, new TypeToken<HashMap<String, List<DetectionResultFirebase>>>() {
        }.getType());
        MyLog.d("Result from Firebase: " + resultMap);
        Map<String, List<DetectionResult>> currDetectResults = new ConcurrentHashMap<>(dataStorage.getDetectionResults());
        // P009 holds apps not yet classified; it is rebuilt at the end from whatever the loop did
        // not remove.
        List<DetectionResult> unknownApps = currDetectResults.get("P009");
        if (unknownApps == null) {
            unknownApps = new ArrayList<>();
        }
        Set<DetectionResult> unknownAppSet = new HashSet<>(unknownApps);
        MyLog.d("unknown apps: " + unknownAppSet);
        for (var res : resultMap.entrySet()) {
            var key = res.getKey();
            var value = res.getValue();
            MyLog.d("Processing category=" + key + " result=" + value);
            List<DetectionResult> cacheApps = currDetectResults.get(key);
            if (cacheApps == null) {
                cacheApps = new ArrayList<>();
            }
            Set<String> whiteListApps = dataStorage.getWhitelistApps();
            // A set keeps one entry per equal result, so a result already cached in this category
            // is not added a second time.
            Set<DetectionResult> currFilterApps = new HashSet<>(cacheApps);
            for (var firebaseResult : value) {
                if (whiteListApps.contains(firebaseResult.getAppId())) {
                    MyLog.w("app=" + firebaseResult.getAppId() + " is in whitelist");
                    continue;
                }
                var detectionResult = AppDetector.buildDetectionResult(
                        mContext,
                        firebaseResult.getAppId(),
                        firebaseResult.getSeverity(),
                        dataStorage.getInstalledSources());
                // A null result means the builder gave nothing for the app, which then stays where
                // it already was, P009 included.
                if (detectionResult != null) {
                    currFilterApps.add(detectionResult);
                    // Builds the same app with severity "none" to match its P009 entry; the entry
                    // leaves the set only when it equals this built value.
                    unknownAppSet.remove(
                            AppDetector.buildDetectionResult(
                                    mContext,
                                    firebaseResult.getAppId(),
                                    "none",
                                    dataStorage.getInstalledSources()));
                }
            }
            currDetectResults.put(key, new ArrayList<>(currFilterApps));
            MyLog.d("update category=" + key + " result=" + currFilterApps);
        }

        // bind all unknown app into P009
        MyLog.d("update category=P009 with result=" + unknownAppSet);
        currDetectResults.put("P009", new ArrayList<>(unknownAppSet));
        dataStorage.setDetectionResultsWithCallback(currDetectResults, () -> {
            MyLog.d("Detection result updated");
            notifyPartner(DetectingState.DETECT_SPY_APP);
            showDetectionDialog();
        });
    }

    // Null or empty input gives an empty list; install dates are formatted as 14 digits from year
    // to seconds, in the device's default time zone.
    private List<PhishingEyesSpyAppResult> convert2SpyAppModel(List<PhishingEyesAppResult> listSpyApp) {
        List<PhishingEyesSpyAppResult> result = new ArrayList<>();
        if (listSpyApp != null && listSpyApp.size() > 0) {
            Format formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            for (PhishingEyesAppResult app : listSpyApp) {
                PhishingEyesSpyAppResult model = new PhishingEyesSpyAppResult();
                model.setAppId(app.getAppId());
                model.setAppName(app.getAppName());
                model.setInstalledDate(formatter.format(app.getInstalledDate()));
                model.setRuleName(app.getRuleName());
                model.setSeverity(app.getSeverity());
                result.add(model);
            }
        }
        return result;
    }

    // Overload that passes 1 as the user id.
    public static void remoteAppUnInstall(PhishingEyesSpyRemoteResult model) {
        remoteAppUnInstall(model, 1);
    }

    // Opens the system uninstall prompt for the model's app id; NEW_TASK is needed because the
    // start comes from the application context, not an activity. Requires the singleton; a null or
    // empty id does nothing.
    public static void remoteAppUnInstall(PhishingEyesSpyRemoteResult model, int userId) {
        String parameterPackagename = model.getAppId();
        if (parameterPackagename != null && !parameterPackagename.isEmpty()) {
            try {
                MyLog.d(String.format("%s 삭제", parameterPackagename));
                Intent intent = new Intent(Intent.ACTION_DELETE)
                        .setData(Uri.parse(String.format("package:%s", parameterPackagename)));
                intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                peLibraryMain.mContext.startActivity(intent);
            } catch (Exception ex) {
                MyLog.e(ex);
            }
        }
    }

    // Starts the uninstall screen from the given activity with request code 1, so the result
    // arrives in that activity's onActivityResult; EXTRA_RETURN_RESULT asks the installer to
    // report success or failure.
    public static void appUnInstallActivity(PhishingEyesSpyAppResult model, Activity parameterActivity) {
        String parameterPackagename = model.getAppId();
        if (parameterPackagename != null && !parameterPackagename.isEmpty()) {
            try {
                MyLog.d(String.format("%s 삭제", model.getAppId()));
                Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE)
                        .setData(Uri.parse(String.format("package:%s", model.getAppId())));
                intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
                parameterActivity.startActivityForResult(intent,
                        1   // request code
                );
            } catch (Exception ex) {
                MyLog.e(ex);
            }
        }
    }

    // Like detectSuccess and detectFailed, forwards one state to the host callback when it is set
    // and logs any exception the host throws.
    private void detectStarted() {
        try {
            if (mPhishingEyesCallback != null) {
                mPhishingEyesCallback.onPhishingEyesDetectingStateChanged(DetectingState.DETECT_STARTED);
            }
        } catch (Exception ex) {
            MyLog.e(ex);
        }
    }

    private void detectSuccess() {
        try {
            if (mPhishingEyesCallback != null) {
                mPhishingEyesCallback.onPhishingEyesDetectingStateChanged(DetectingState.DETECT_SUCCESS);
            }
        } catch (Exception ex) {
            MyLog.e(ex);
        }
    }

    private void detectFailed() {
        try {
            if (mPhishingEyesCallback != null) {
                mPhishingEyesCallback.onPhishingEyesDetectingStateChanged(DetectingState.DETECT_FAILED);
            }
        } catch (Exception ex) {
            MyLog.e(ex);
        }
    }

    // Resets the sent-installed-apps flag before telling the host the library is ready.
    private void initializationReady() {
        try {
            dataStorage.setSentInstalledApps(false);
            if (mPhishingEyesCallback != null) {
                mPhishingEyesCallback.onPhishingEyesReady();
            }
        } catch (Exception ex) {
            MyLog.e(ex);
        }
    }

    private void initializationFailed() {
        try {
            if (mPhishingEyesCallback != null) {
                mPhishingEyesCallback.onPhishingEyesInitializationFailed();
            }
        } catch (Exception ex) {
            MyLog.e(ex);
        }
    }

    // Logs in with the stored token first; a failed login or an exception reports initialization
    // failure. On success the config is loaded, then initialized is set, the receiver and
    // lifecycle observer are registered and the host is told it is ready, in that order. The final
    // callback runs only if a config is now marked loaded, so a failed asset read skips it.
    private void checkLoginAndLoadPeConfig(Context context, ExecuteCallback callback) {
        MyLog.i("Check Login and Load PE Config...");
        userManager.checkLoginWithToken(context, success -> {
            try {
                MyLog.d("UserManager -> executeCheckLogin result: " + success);
                if (!success) {
                    MyLog.w("Failed to login");
                    initializationFailed();
                    return;
                }
                loadConfigFromLocal(() -> {
                    initialized.set(true);
                    registerReceiver();
                    registerLifecycleListener();
                    initializationReady();
                    if (dataStorage.isPelibConfigLoaded()) {
                        MyLog.d("PeLib is loaded");
                        // execute callback
                        callback.onExecute();
                    }
                });
            } catch (Exception ex) {
                MyLog.e(ex);
                initializationFailed();
            }
        });
    }

    // Replaces every stored config list and interval from a full MasterConfig, with the mirroring
    // apps also added to the collection list. The sync time is set to now, so a syncMasterConfig
    // within the next five minutes returns without a request.
    private void processMasterConfig(MasterConfig masterConfig) {
        dataStorage.setTargetRcLastSynced(masterConfig.getTargetRcAppSync());
        var mirrorApps = new HashSet<>(Arrays.asList(masterConfig.getTargetRcApps()));
        dataStorage.setMirroringCollectionApps(mirrorApps);
        dataStorage.setCollectedAppLastSynced(masterConfig.getCollectAppSync());
        var installedApps = new HashSet<>(Arrays.asList(masterConfig.getCollectApps()));
        installedApps.addAll(mirrorApps); // add mirror apps to collection app list
        dataStorage.setInstalledCollectionApps(installedApps);
        dataStorage.setRcApps(masterConfig.getRcApps());
        dataStorage.setInstalledSources(new HashSet<>(Arrays.asList(masterConfig.getCollectInstallSource())));
        dataStorage.setScheduleIntervalInSecs(masterConfig.getScheduleIntervalSeconds());
        dataStorage.setAppOpenCollectInterval(masterConfig.getOpenHistoryInterval());
        dataStorage.setAppOverlayCollectInterval(masterConfig.getOverlayHistoryInterval());
        dataStorage.setAppOpenedLastSentInMili(masterConfig.getAppOpenedLastSentInMili());
        dataStorage.setWhitelistAppSync(masterConfig.getWhitelistAppSync());
        dataStorage.setWhitelistApps(new HashSet<>(masterConfig.getWhitelistedApps()));

        dataStorage.setMasterConfigLastSynced(System.currentTimeMillis());
        dataStorage.setPelibConfigLoaded(true);
    }

    /*
     * Syncs the master config with the server once it was loaded before,
     * otherwise loads it from the bundled asset file.
     * */
    private void loadConfigFromLocal(IDataSavedCallback callback) {
        if (dataStorage.isPelibConfigLoaded()) {
            syncMasterConfig(callback);
        } else {
            var assetConfigPath = "config/pelib_config";
            MyLog.d("Load config from: " + assetConfigPath);
            // The asset is gzip-compressed JSON. The callback runs in finally even when reading
            // fails and the config stays unloaded; a JSON syntax error is not an IOException, so
            // it leaves this method after the callback has run.
            try (
                    var inputStream = new GZIPInputStream(mContext.getAssets().open(assetConfigPath));
                    var reader = new BufferedReader(new InputStreamReader(inputStream))
            ) {
                var masterConfig = new Gson().fromJson(reader, MasterConfig.class);
                MyLog.d("Loaded config: " + masterConfig.toString());
                processMasterConfig(masterConfig);
            } catch (IOException e) {
                MyLog.e("Failed load master config from file: " + assetConfigPath, e);
            } finally {
                callback.onFinished();
            }
        }
    }

    // Example: a last sync 2 minutes ago gives elapsed 120000, below 300000, so it returns at
    // once, while a stored 0 always syncs. The request carries the four last-synced markers, the
    // response's add and remove lists go to userLoginResponseSuccess, and both success and error
    // end by calling the callback.
    private void syncMasterConfig(IDataSavedCallback callback) {
        long lastSynced = dataStorage.getMasterConfigLastSynced();
        long elapsed = System.currentTimeMillis() - lastSynced;
        // sync when never synced, otherwise at most once every 5 minutes
        if (lastSynced != 0 && (lastSynced <= 0 || elapsed < 300000)) {
            MyLog.d("Not the right time to sync master config.");
            callback.onFinished();
            return;
        }
        SyncConfigRequest request = new SyncConfigRequest();
        request.setTargetRcAppLastSynced(dataStorage.getTargetRcLastSynced());
        request.setAppLastSynced(dataStorage.getCollectedAppLastSynced());
        request.setInstalledSourceLastSynced(dataStorage.getInstalledSourcesLastSynced());
        request.setWhitelistAppSynced(dataStorage.getWhitelistAppSync());
        disposable.add(ApiV2Service.getInstance(mContext, dataStorage.getHomeApiAddress())
                .syncConfig(dataStorage.getPartnerCode(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    MyLog.d("SyncConfigResponse: " + response.toString());
                    UserLoginResponse loginResponse = response.getConfig();
                    userLoginResponseSuccess(
                            loginResponse.isChangeTargetRcAppSync(),
                            loginResponse.getTargetRcAppSync(),
                            loginResponse.getRcAppList(),
                            loginResponse.isChangeCollectAppSync(),
                            loginResponse.getCollectAppSync(),
                            loginResponse.getAddCollectAppList(),
                            loginResponse.getRemoveCollectAppList(),
                            loginResponse.isChangeCollectInstallSourceSync(),
                            loginResponse.getCollectInstallSourceSync(),
                            loginResponse.getAddCollectInstallSourceList(),
                            loginResponse.getRemoveCollectInstallSourceList());
                    // Whitelist entries are only added here, never removed, and the sync marker
                    // moves only when new entries arrived.
                    List<String> newWhitelistApps = loginResponse.getWhitelistApps();
                    if (newWhitelistApps != null && !newWhitelistApps.isEmpty()) {
                        Set<String> whitelistApps = new HashSet<>(dataStorage.getWhitelistApps());
                        whitelistApps.addAll(newWhitelistApps);
                        dataStorage.setWhitelistApps(whitelistApps);
                        dataStorage.setWhitelistAppSync(loginResponse.getExceptionAppSync());
                    }
                    // Stamped only on success; an error keeps the old time, so the next setup
                    // tries again.
                    dataStorage.setMasterConfigLastSynced(System.currentTimeMillis());
                    callback.onFinished();
                }, error -> {
                    MyLog.e("Failed to sync master config", error);
                    callback.onFinished();
                }));
    }

    // Applies the delta parts of a sync response; each group is written only when its changed flag
    // is set, and null lists count as empty.
    private void userLoginResponseSuccess(boolean rcAppsUpdated, long targetRcLastSynced, List<RcApp> rcApps,
                                          boolean collectionAppsUpdated, long collectedAppLastSynced,
                                          List<String> addedCollectionApps, List<String> removedCollectionApps,
                                          boolean installedSourcesUpdated, long installedSourcesLastSynced,
                                          List<String> addedInstalledSources, List<String> removedInstalledSources) {
        if (rcAppsUpdated) {
            dataStorage.setRcApps(rcApps);
            dataStorage.setTargetRcLastSynced(targetRcLastSynced);
        }
        if (collectionAppsUpdated) {
            Set<String> collectionApps = new HashSet<>(dataStorage.getInstalledCollectionApps());
            if (addedCollectionApps != null && !addedCollectionApps.isEmpty()) {
                collectionApps.addAll(addedCollectionApps);
            }
            if (removedCollectionApps != null && !removedCollectionApps.isEmpty()) {
                for (String app : removedCollectionApps) {
                    collectionApps.remove(app);
                }
            }
            // Re-adding the mirroring apps after the removals keeps them in the collection list
            // even when the server lists one for removal; for example, stored {x, m} with m
            // mirrored and removal [m] gives {x}, then {x, m}.
            collectionApps.addAll(dataStorage.getMirroringCollectionApps());
            dataStorage.setInstalledCollectionApps(new HashSet<>(collectionApps));
            dataStorage.setCollectedAppLastSynced(collectedAppLastSynced);
        }
        if (installedSourcesUpdated) {
            Set<String> installedSources = new HashSet<>(dataStorage.getInstalledSources());
            if (addedInstalledSources != null && !addedInstalledSources.isEmpty()) {
                installedSources.addAll(addedInstalledSources);
            }
            if (removedInstalledSources != null && !removedInstalledSources.isEmpty()) {
                for (String source : removedInstalledSources) {
                    installedSources.remove(source);
                }
            }
            dataStorage.setInstalledSources(new HashSet<>(installedSources));
            dataStorage.setInstalledSourcesLastSynced(installedSourcesLastSynced);
        }
    }

    // Answers true straight from the cache when it has entries and the loaded flag is set, and
    // otherwise rebuilds from UiConstants; on an exception it logs and the callback is not called.
    private void loadMessageTheme(LoadMessageThemeCallback callback) {
        try {
            HashMap<String, String> cache = dataStorage.getMessageCache();
            if (!cache.isEmpty() && dataStorage.isPelibMessageThemeLoaded()) {
                callback.onResult(true);
                return;
            }
            MyLog.d("Loaded message theme: " + cache);
            callback.onResult(parseMessageAndTheme());
        } catch (Exception ex) {
            MyLog.e(ex);
        }
    }

    // Empty string when the package lookup fails; verifyLicense stores the result after a server
    // answer.
    private String readHostAppVersion() {
        try {
            return mContext.getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), 0)
                    .versionName;
        } catch (Exception e) {
            MyLog.e("Failed to read mother app version", e);
            return "";
        }
    }

    // Copies the built-in labels and styles from UiConstants into the store and marks them loaded.
    private boolean parseMessageAndTheme() {
        try {
            dataStorage.setPartnerMessages(UiConstants.localizedLabels);
            dataStorage.setPelibMessageThemeLoaded(true);
            dataStorage.setPartnerThemes(UiConstants.uiStyleValues);
            dataStorage.setPelibMessageThemeLoaded(true);
            return true;
        } catch (Exception ex) {
            MyLog.e(ex);
        }
        return false;
    }

    // Stops the three detectors, cancels a pending notification, removes the receiver and drops
    // the Rx subscriptions; the singleton instance itself stays.
    public void destroy(Context context) {
        try {
            MyLog.d("destroy pelibmain");
            // Deinitialize all detectors
            systemFraudDetector.deinitialize();
            remoteControlDetector.deInitialize();
            spyAppDetector.deInitialize();
            // Clear handler
            handler.removeCallbacks(notifyRunner);

            unregisterReceiver();
            disposable.clear();
        } catch (Exception ex) {
            MyLog.e(ex);
        }
    }

    // Setting the field to null makes a second call a no-op.
    private void unregisterReceiver() {
        if (mMessageReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
                mMessageReceiver = null;
            } catch (Exception e) {
                MyLog.e("can't unregisterReceiver,", e);
            }
        }
    }

    public static void uninstallApp(String packageName) {
        uninstallApp(packageName, 1);
    }

    // Requires the singleton; opens the system delete prompt from the application context, hence
    // NEW_TASK, and does nothing for a null or empty name.
    public static void uninstallApp(String packageName, int userId) {
        try {
            MyLog.d(String.format("%s 삭제", packageName));

            // check package name is null or empty then return
            if (packageName == null || packageName.isEmpty()) {
                return;
            }

            Intent intent = new Intent(Intent.ACTION_DELETE)
                    .setData(Uri.parse(String.format("package:%s", packageName)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            peLibraryMain.mContext.startActivity(intent);
        } catch (Exception ex) {
            MyLog.e(ex);
        }
    }

    // Requires the singleton; returns the store's list of excepted apps.
    public static List<PhishingEyesExceptApp> listExceptApp() {
        return peLibraryMain.dataStorage.getIgnoreApps();
    }

    // Sets type 1 here and 2 in removedExceptApp before sending; the local entry is removed at
    // once, whatever the asynchronous request later returns.
    public static void removedExceptRemoteApp(PhishingEyesExceptApp objPeLibRemoteApp) {
        objPeLibRemoteApp.setType((byte) 1);
        sendExceptApi("remove", objPeLibRemoteApp);
        peLibraryMain.dataStorage.removeIgnoreApp(objPeLibRemoteApp);
    }

    public static void removedExceptApp(PhishingEyesExceptApp objPeLibRemoteApp) {
        objPeLibRemoteApp.setType((byte) 2);
        sendExceptApi("remove", objPeLibRemoteApp);
        peLibraryMain.dataStorage.removeIgnoreApp(objPeLibRemoteApp);
    }

    // Sends a "clear" action with no app and empties the local list at once.
    public static void clearExceptApp() {
        sendExceptApi("clear", null);
        peLibraryMain.dataStorage.clearIgnoreApps();
    }

    // Needs collectorApiV2, which only initApiService sets during initialize; the outcome is only
    // logged.
    private static void sendExceptApi(String action, PhishingEyesExceptApp appInfo) {
        var request = new AddWhitelistAppRequest(action, appInfo);
        peLibraryMain.disposable.add(peLibraryMain.collectorApiV2.addWhitelistApp(peLibraryMain.dataStorage.getPartnerCode(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> MyLog.d("whitelist app updated: " + appInfo),
                        error -> MyLog.e("Failed to add app: " + appInfo + " to whitelist", error)
                ));
    }

    // Broadcasts a "pe-event" with eventName "spy_app_detected" on the local manager; the switch
    // in registerReceiver has no case for that name.
    public void sendSpyAppDetectedEvent(String packageName) {
        MyLog.d("sendSpyAppDetectedEvent(): " + packageName);
        Intent intent = new Intent("pe-event");
        intent.putExtra("eventName", "spy_app_detected");
        intent.putExtra("package", packageName);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    public void setAgreeToShare(boolean agreeToShare) {
        dataStorage.setLastAgreeToShare(agreeToShare);
    }

    /** Keeps a value that the host app hands to the library in the library's store. */
    public void setValue(String value) {
        dataStorage.setValue(value);
    }

    /** Sends an overlay detection (the host app's JSON) to the collector server, as the other reports go. */
    public void reportOverlayDetection(String json) {
        // JsonParser.parseString throws on malformed input before the request is built, and that
        // exception reaches the caller; request errors are only logged.
        disposable.add(CollectorApiV2Service.getInstance(mContext, dataStorage.getApiAddress())
                .reportOverlayDetection(dataStorage.getPartnerCode(), JsonParser.parseString(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> MyLog.d("overlay detection reported"),
                        error -> MyLog.e("Failed to report overlay detection", error)
                ));
    }

    // Removes any earlier observer so one process lifecycle observer stays registered. Stop marks
    // the host as background and closes the detection screen; resume clears the flag and, once
    // that is saved, collects installed apps when the library is active and initialized.
    private void registerLifecycleListener() {
        try {
            MyLog.d("registerLifecycleListener()");
            // remove current observer
            if (appLifecycleListener != null) {
                try {
                    ProcessLifecycleOwner.get().getLifecycle().removeObserver(appLifecycleListener);
                } catch (Exception ex) {
                    MyLog.e(ex);
                }
            }
            appLifecycleListener = new AppLifecycleListener(mContext, new AppLifecycleListener.LifecycleCallback() {
                @Override
                public void onStop() {
                    MyLog.d("onStop()");
                    dataStorage.setAppInBackground(true);
                    Activity blankActivity = BlankActivity.getInstance();
                    if (blankActivity != null && !blankActivity.isFinishing()) {
                        blankActivity.finish();
                    }
                }

                @Override
                public void onResume() {
                    MyLog.d("onResume()");
                    dataStorage.setAppInBackgroundWithCallback(false, () -> {
                        if (!isPhishingEyesActive()) {
                            MyLog.d("PE is not active. Skip scanning");
                            return;
                        }
                        if (!initialized.get()) {
                            MyLog.d("PE is not yet initialized. Skip scanning");
                            return;
                        }
                        // REPLACE under the fixed name means quick returns to the foreground
                        // restart the collection instead of queueing copies.
                        Data inputData = new Data.Builder().build();
                        runWork("com.solvovio.pelib.worker.CollectInstalledAppsWorker",
                                CollectInstalledAppsWorker.class,
                                inputData);
                    });
                }
            });
            ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifecycleListener);
        } catch (Exception ex) {
            MyLog.e("fail to register lifecycle listener," + ex);
        }
    }

    // Runs the worker with empty input data.
    public void runWork(String uniqueWorkName, Class<? extends Worker> javaClass) {
        Data inputData = new Data.Builder().build();
        runWork(uniqueWorkName, javaClass, inputData);
    }

    // REPLACE cancels any unfinished work with the same unique name before enqueuing the new
    // request.
    public void runWork(String uniqueWorkName, Class<? extends Worker> javaClass, Data inputData) {
        OneTimeWorkRequest collectAppWorker = new OneTimeWorkRequest.Builder(javaClass)
                .setInputData(inputData)
                .build();
        WorkManager.getInstance(mContext).beginUniqueWork(uniqueWorkName,
                        ExistingWorkPolicy.REPLACE,
                        collectAppWorker)
                .enqueue();
    }

    // Requires the singleton. Marking background first makes later notifyPartner and
    // showDetectionDialog calls skip; every task of the app is then finished and removed, then the
    // given activity, which is still finished on error.
    public static void quitTheApp(final Activity activity) {
        try {
            MyLog.d("Quit Host App");
            // mark if app is background
            MyLog.i("set app background");
            peLibraryMain.dataStorage.setAppInBackground(true);
            // finish the blank activity
            Activity blankActivity = BlankActivity.getInstance();
            if (blankActivity != null) {
                MyLog.i("finish blank activity");
                blankActivity.finish();
            }
            // clear and finish all app task
            ActivityManager mngr = (ActivityManager) peLibraryMain.mContext
                    .getSystemService(Context.ACTIVITY_SERVICE);
            if (mngr != null) {
                for (ActivityManager.AppTask t : mngr.getAppTasks()) {
                    t.finishAndRemoveTask();
                }
            }
            // end of the host app
            activity.finish();
        } catch (Exception ex) {
            activity.finish();
            MyLog.e("fail to quit app:", ex.toString());
        }
    }

    // The positive button calls quitTheApp with the same activity; the negative button's empty
    // handler only lets the dialog close.
    public static void showAlertExit(final Activity a) {
        AlertDialog.Builder builder = new AlertDialog.Builder(a);
        builder.setTitle("APP 종료");
        builder.setMessage("현재 가동 중인 앱을 종료하시겠습니까? \n (※ 원격APP 종료가 아닌 현재 보여지는 APP이 종료 됩니다.)");
        builder.setPositiveButton("종료", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                quitTheApp(a);
            }
        });
        builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.show();
    }

    // Opens BlankActivity only when the popup type is "PE" and at least one category has results,
    // and otherwise closes an open BlankActivity, so clearing the results also hides the screen.
    // Nothing happens while the host is in the background.
    private synchronized void showDetectionDialog() {
        try {
            MyLog.d("showDetectionDialog");
            if (mContext == null) {
                MyLog.w("app context is null");
                return;
            }
            if (dataStorage.isAppInBackground()) {
                MyLog.i("app is background");
                return;
            }
            Map<String, List<DetectionResult>> results = dataStorage.getDetectionResults();
            if ("PE".equalsIgnoreCase(dataStorage.getPopupType()) && !CommonUtils2.isAllValuesEmpty(results)) {
                Intent intent = new Intent(mContext, BlankActivity.class);
                // NEW_TASK allows the start from the application context, and CLEAR_TOP clears
                // activities above an existing BlankActivity in its task instead of stacking
                // another.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            } else {
                Activity blankActivity = BlankActivity.getInstance();
                if (blankActivity != null) {
                    blankActivity.finish();
                }
            }
        } catch (Exception ex) {
            MyLog.e(ex);
        }
    }
}
