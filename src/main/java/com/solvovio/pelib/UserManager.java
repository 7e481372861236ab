/*
 * Runs the library's login session as a singleton. It gets an FCM token, signs in anonymously with
 * Firebase, and fetches the library config from the home API. It then registers the collected
 * device with the collector API and subscribes to an FCM topic. Session state lives in the shared
 * PeLibPreferenceStore, and a finished login leaves there the secret id and Firebase uid that
 * isLoggedIn checks. initApis must run before any network call, because the API clients stay null
 * until it sets them. The isLoggingIn flag stops a second Firebase login from starting while one
 * is in flight, and each Rx subscription made here goes into one CompositeDisposable.
 */
package com.solvovio.pelib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;
import com.solvovio.pelib.api.dto.v2.GetLibConfigRequestV2;
import com.solvovio.pelib.api.dto.v2.LoginRequest;
import com.solvovio.pelib.api.dto.v2.UpdateFcmTokenV2Request;
import com.solvovio.pelib.api.v1.ApiV1Service;
import com.solvovio.pelib.api.v1.CollectorApiV1;
import com.solvovio.pelib.api.v1.CollectorApiV1Service;
import com.solvovio.pelib.api.v1.PeLibApiV1;
import com.solvovio.pelib.api.v2.ApiV2Service;
import com.solvovio.pelib.api.v2.CollectorApiV2;
import com.solvovio.pelib.api.v2.CollectorApiV2Service;
import com.solvovio.pelib.api.v2.PeLibApiV2;
import com.solvovio.pelib.callback.CheckLoginCallback;
import com.solvovio.pelib.common.ApiRequestService;
import com.solvovio.pelib.common.MyLog;
import com.solvovio.pelib.common.PeLibPreferenceStore;
import com.solvovio.pelib.common.DeviceIdentifiers;
import com.solvovio.pelib.model.UserDevice;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class UserManager {
    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile UserManager instance;
    private final PeLibPreferenceStore sessionPrefs;
    /**
     * Kept from the first getInstance call and read only by initApis; the other methods use the
     * Context passed to them.
     */
    private final Context context;
    private PeLibApiV1 peLibApiV1;
    private CollectorApiV1 collectorApiV1;
    /**
     * The V2 clients back the config, login and token-update calls, and they are null until
     * initApis assigns them.
     */
    private PeLibApiV2 peLibApiV2;
    private CollectorApiV2 collectorApiV2;
    private final ApiRequestService requestService;
    /**
     * Set true when loginWithFirebase starts; set back to false by finishLogin, or at once when
     * FirebaseAuth is missing.
     */
    private boolean isLoggingIn = false;
    /**
     * Holds every Rx subscription made here so that finalize can clear them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private UserManager(Context context) {
        this.context = context;
        sessionPrefs = PeLibPreferenceStore.getInstance(context);
        requestService = ApiRequestService.getInstance(context);
    }

    /**
     * Clears the stored Firebase auth data before signing out of Firebase. Any exception is only
     * logged, so the caller never learns that logout failed.
     */
    public void logout(Context context) {
        try {
            sessionPrefs.clearFirebaseAuth();
            FirebaseAuth mAuth = PeLibraryMain.getFirebaseAuth(context);
            if (mAuth != null) {
                mAuth.signOut();
            }
        } catch (Exception e) {
            MyLog.e("Failed to logout", e);
        }
    }

    /**
     * Signs in anonymously, force-refreshes the ID token and stores the uid and token, then chains
     * fetchLibConfig, which calls login. Each failure along the way reports false through
     * finishLogin.
     */
    private void loginWithFirebase(Context context, String fcmToken, CheckLoginCallback callback) {
        try {
            // A call that arrives while a login is in flight returns without invoking its
            // callback, so only the first caller's callback hears the result.
            if (isLoggingIn) {
                MyLog.d("still in Logging In State...");
                return;
            }

            isLoggingIn = true;
            MyLog.i("execute Login...");
            FirebaseAuth mAuth = PeLibraryMain.getFirebaseAuth(context);
            // The flag is reset here so that a later call can retry; the callback is not called.
            if (mAuth == null) {
                isLoggingIn = false;
                return;
            }

            // The failure listener only logs; the complete listener also fires on failure and
            // reports it through finishLogin.
            mAuth.signInAnonymously()
                    .addOnFailureListener(exception -> MyLog.e("Failed to sign-in.", exception))
                    .addOnCompleteListener(task -> {
                        if (!task.isSuccessful()) {
                            MyLog.d("Login Failed:", task.getException());
                            finishLogin(false, false, callback);
                        } else {
                            MyLog.i("login...");
                            FirebaseUser firebaseUser = task.getResult().getUser();

                            if (firebaseUser == null) {
                                MyLog.e("Failed to sign-in. Firebase user is null");
                                return;
                            }

                            // Passing true forces Firebase to fetch a fresh token rather than
                            // return a cached one.
                            firebaseUser.getIdToken(true).addOnCompleteListener(tokenTask -> {
                                if (tokenTask.isSuccessful()) {
                                    String token = tokenTask.getResult().getToken();
                                    // The stored uid is one of the two values isLoggedIn requires
                                    // to be non-empty.
                                    sessionPrefs.setFirebaseUid(firebaseUser.getUid());
                                    sessionPrefs.setFirebaseToken(token);

                                    /*-- MARK LIB IS ON --*/
                                    fetchLibConfig(context, fcmToken, callback);
                                } else {
                                    MyLog.w("Failed to get auth token", tokenTask.getException());
                                    finishLogin(false, false, callback);
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            MyLog.e("executeLogin failed," + e);
        }
    }

    /**
     * Requests the config on the io scheduler and handles the result on the main thread. On
     * success it stores the flags and continues to login; on error it reports false.
     */
    private void fetchLibConfig(Context context, String fcmToken, CheckLoginCallback callback) {
        GetLibConfigRequestV2 requestV2 = new GetLibConfigRequestV2();
        disposables.add(peLibApiV2.getLibConfig(sessionPrefs.getPartnerCode(), requestV2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getLibConfigResponse -> {
                    MyLog.d("GetLibConfig data: " + getLibConfigResponse);

                    sessionPrefs.setPelibEnabled(true);
                    // Each flag is true only when the response field equals exactly 1, so a value
                    // of 0, 2 or -1 gives false.
                    sessionPrefs.setPelibActive(getLibConfigResponse.getActive() == 1);
                    sessionPrefs.setPelibVersion("1.0.2");
                    sessionPrefs.setDetectRcEnabled(getLibConfigResponse.getRcDetectionEnabled() == 1);
                    sessionPrefs.setDetectMaliciousAppEnabled(getLibConfigResponse.getSpyAppDetectionEnabled() == 1);

                    login(context, fcmToken, callback);
                }, throwable -> {
                    MyLog.e("Failed to get lib config. Details: " + throwable.getMessage());
                    finishLogin(false, false, callback);
                }));
    }

    /**
     * Profile fields are set before the try, so they survive any exception during collection. An
     * exception part way leaves the later fields unset, and the partly filled device is still
     * returned.
     */
    public UserDevice collectDevice(Context context, String fcmToken) {
        final UserDevice userDevice = new UserDevice();
        userDevice.setClientId(fcmToken);
        userDevice.setPhoneNumber(sessionPrefs.getPhoneNumber());
        userDevice.setBirthdayInfo(sessionPrefs.getDobInfo());
        userDevice.setUserName(sessionPrefs.getUserName());
        userDevice.setPartnerClientId(sessionPrefs.getPartnerUid());

        try {
            MyLog.d("Start Collecting...");
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Empty defaults mean that a TelephonyManager failure sends an empty country code and
            // operator name rather than failing the whole collection.
            String simOperatorName = "";
            String networkCode = "";
            try {
                simOperatorName = telephonyManager.getNetworkOperatorName();
                // The ISO code is lower-cased, so "US" is stored as "us".
                networkCode = telephonyManager.getNetworkCountryIso().toLowerCase();
            } catch (Exception ex) {
                MyLog.d("can't get networkCode ");
            }

            // The serial number and model are joined with no separator.
            userDevice.setUuid1(DeviceIdentifiers.getSerialNumber(context) + Build.MODEL);
            userDevice.setProductName(DeviceIdentifiers.getDeviceName(context));
            userDevice.setOs(String.valueOf(Build.VERSION.SDK_INT));
            userDevice.setModelName(Build.MODEL);
            userDevice.setCountryCode(networkCode);
            userDevice.setTelecommunicationCompany(simOperatorName);
            userDevice.setAndroidId(DeviceIdentifiers.getAndroidId(context));

            MyLog.d("Finish Collecting...");
            // Built as name_code, so version name 2.3 with code 45 gives "2.3_45".
            userDevice.setAppVersion(sessionPrefs.getVersionName() + "_" + sessionPrefs.getVersionCode());
            userDevice.setPelibAppVersion("1.0.2");
            String appInstaller = context.getPackageManager().getInstallerPackageName(sessionPrefs.getApplicationId());
            // When the PackageManager records no installer it returns null, which is stored as an
            // empty string.
            userDevice.setStoreInfo(appInstaller != null ? appInstaller : "");

        } catch (Exception exception) {
            MyLog.e(exception);
        }

        return userDevice;
    }

    /**
     * Tests the FLAG_DEBUGGABLE bit in the application's flags.
     */
    private boolean isDebuggable(Context context) {
        return (0 != (context.getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    /**
     * Sends the collected device to the collector login endpoint. On success it stores the secret
     * id and FCM token, copies the last agree-to-share choice into the current one, subscribes to
     * the topic and reports true. It does not check isLoggingIn itself.
     */
    public void login(Context activityContext, String fcmToken, CheckLoginCallback callback) {
        sessionPrefs.clearLastPartnerUid();
        UserDevice device = collectDevice(activityContext, fcmToken);
        MyLog.d("collect userDevice=" + device.toString());

        LoginRequest loginRequest = new LoginRequest(device);
        disposables.add(collectorApiV2.login(sessionPrefs.getPartnerCode(), loginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginResponse -> {
                    MyLog.i("login successfully. Response: " + loginResponse.toString());

                    sessionPrefs.setSecretId(loginResponse.getSecretId());
                    sessionPrefs.setFcmToken(fcmToken);
                    sessionPrefs.setAgreeToShare(sessionPrefs.isLastAgreeToShare());

                    subscribeToTopic(activityContext);

                    finishLogin(false, true, callback);
                }, throwable -> {
                    MyLog.e("Failed to login", throwable);
                    finishLogin(false, false, callback);
                }));
    }

    /**
     * Returns false when the secret id or Firebase uid is empty or the user type is "3". Otherwise
     * it requires a current Firebase user, and any exception also yields false.
     */
    public boolean isLoggedIn(Context context) {
        try {
            if (sessionPrefs.getSecretId().isEmpty()
                    || sessionPrefs.getFirebaseUid().isEmpty()
                    || sessionPrefs.getUserType().equalsIgnoreCase("3")) {
                MyLog.d("not logged in");
                return false;
            }

            MyLog.d("secretId: <hidden>");
            FirebaseAuth mAuth = PeLibraryMain.getFirebaseAuth(context);
            if (mAuth == null) {
                return false;
            }

            return null != mAuth.getCurrentUser();
        } catch (Exception exception) {
            MyLog.e("Failed to check isLogin", exception);
            return false;
        }
    }

    /**
     * Gets the FCM token. When already logged in, it pushes the token if it changed and reports
     * true at once, without waiting for the upload. Otherwise it stores the token and starts the
     * Firebase login. A null context or missing FirebaseMessaging returns without calling the
     * callback.
     */
    public void checkLoginWithToken(Context context, CheckLoginCallback callback) {
        if (context == null) {
            MyLog.d("activity is null when check login");
            return;
        }

        FirebaseMessaging firebaseMessage = PeLibraryMain.getFirebaseMessaging(context);
        if (firebaseMessage == null) {
            MyLog.w("Firebase messaging is null");
            return;
        }
        firebaseMessage.getToken()
                .addOnCompleteListener(task -> {
                    // This branch only returns; the failure listener below reports false to the
                    // callback.
                    if (!task.isSuccessful()) {
                        MyLog.d("Failed to get FCM token", task.getException());
                        return;
                    }

                    String fcmToken = task.getResult();
                    MyLog.d("FCM_token=[" + fcmToken + "] ");

                    if (isLoggedIn(context)) {
                        // Must run before setFcmToken: updateFcmToken compares the new token with
                        // the stored one, so storing it first would make every upload look
                        // unchanged and be skipped.
                        updateFcmToken(context, fcmToken);
                        sessionPrefs.setFcmToken(fcmToken);

                        if (callback != null) {
                            callback.onResult(true);
                        }
                    } else {
                        sessionPrefs.setFcmToken(fcmToken);
                        loginWithFirebase(context, fcmToken, callback);
                    }
                })
                .addOnFailureListener(exception -> {
                    MyLog.e("Failed to get fcm token", exception);

                    if (callback != null) {
                        callback.onResult(false);
                    }
                });
    }

    /**
     * Double-checked locking; only the Context from the first call is kept, and later Contexts are
     * ignored.
     */
    public static UserManager getInstance(Context context) {
        if (null == instance) {
            synchronized (UserManager.class) {
                if (null == instance) {
                    instance = new UserManager(context);
                }
            }
        }

        return instance;
    }

    /**
     * The parameter shadows the field, and every call here passes false, so ending a login always
     * clears the guard.
     */
    private void finishLogin(boolean isLoggingIn, boolean loggedIn, CheckLoginCallback callback) {
        this.isLoggingIn = isLoggingIn;

        if (callback != null) {
            callback.onResult(loggedIn);
        }
    }

    /**
     * Skips the upload when the user is not logged in or the token equals the stored one.
     * Otherwise it sends a UserDevice carrying only the new client id, and it never writes the
     * token to the prefs itself.
     */
    private void updateFcmToken(Context context, String newToken) {
        if (!isLoggedIn(context)) {
            MyLog.w("Skip updating FCM token. User not logged in");
            return;
        }

        if (newToken.equals(sessionPrefs.getFcmToken())) {
            MyLog.d("FCM token is not changed");
            return;
        }

        UserDevice device = new UserDevice();
        device.setClientId(newToken);

        UpdateFcmTokenV2Request updateTokenRequest = new UpdateFcmTokenV2Request(device);
        disposables.add(collectorApiV2.updateFcmToken(sessionPrefs.getPartnerCode(), updateTokenRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> MyLog.d("FCM token updated"),
                        throwable -> MyLog.w("Failed to update FCM token", throwable)));
    }

    /**
     * Resets the login guard and builds the clients from the stored addresses: the home address
     * for the PeLib APIs and the api address for the collector APIs.
     */
    public void initApis() {
        MyLog.d("UserManager -> init");
        isLoggingIn = false;
        peLibApiV1 = ApiV1Service.getInstance(context, sessionPrefs.getHomeApiAddress());
        collectorApiV1 = CollectorApiV1Service.getInstance(context, sessionPrefs.getApiAddress());

        peLibApiV2 = ApiV2Service.getInstance(context, sessionPrefs.getHomeApiAddress());
        collectorApiV2 = CollectorApiV2Service.getInstance(context, sessionPrefs.getApiAddress());
    }

    public void subscribeToTopic(Context context) {
        if (context == null) {
            MyLog.w("Failed to subscribe to FCM topic. Context is null");
            return;
        }

        // For example, a debuggable build of package com.example.app gives
        // "PELIB_DEBUG_com.example.app".
        String topicName = (isDebuggable(context) ? "PELIB_DEBUG" : "PELIB_RELEASE") + "_" + context.getPackageName();
        FirebaseMessaging firebaseMessaging = PeLibraryMain.getFirebaseMessaging(context);

        if (firebaseMessaging == null) {
            MyLog.d("Failed to subscribe to firebase topic. FirebaseMessage instance is null");
            return;
        }

        MyLog.d("Subscribe this device to topic: " + topicName);
        firebaseMessaging.subscribeToTopic(topicName)
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        MyLog.d("failed to subscribe this device to topic");
                        return;
                    } else {
                        MyLog.d("Subscribe successfully this device to topic: " + topicName);
                        sessionPrefs.setTopicSubscribed(true);
                    }
                });
    }

    /**
     * Fetches the current FCM token and forwards it to updateFcmToken only when it is non-null and
     * non-empty; no callback is reported.
     */
    public void syncFcmToken(Context context) {
        MyLog.d("update FCM token to server ...");
        FirebaseMessaging firebaseMessage = PeLibraryMain.getFirebaseMessaging(context);
        if (firebaseMessage == null) {
            return;
        }

        firebaseMessage.getToken()
                .addOnFailureListener(exception -> MyLog.e("Failed to get FCM token", exception))
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        MyLog.d("Failed to refresh FCM token", task.getException());
                        return;
                    }

                    String fcmToken = task.getResult();
                    MyLog.d("fcmToken=[" + fcmToken + "] ");

                    if (null != fcmToken && !fcmToken.isEmpty()) {
                        updateFcmToken(context, fcmToken);
                    }
                });
    }

    /**
     * Clearing the disposables disposes any pending subscriptions, but this runs only if the
     * garbage collector finalizes the singleton.
     */
    @Override
    protected void finalize() throws Throwable {
        MyLog.d("UserManager -> finalize()");
        super.finalize();
        disposables.clear();
    }
}
