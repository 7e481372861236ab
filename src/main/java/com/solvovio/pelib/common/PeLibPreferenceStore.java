/*
 * Persists the library's settings, user identity, sync timestamps and cached server data in one
 * Preferences DataStore file, reached through a lazily created singleton. Stored values are read
 * through readPreference, which blocks for the current snapshot and substitutes a per-call
 * default. Setters go through writePreference or writePreferenceWithCallback, and clears go
 * through removePreference; all three queue asynchronous updates and only log failures. Lists and
 * maps are saved as Gson JSON strings and decoded on read, while string sets are stored natively.
 * Partner messages and themes are merged over UiConstants defaults into two in-memory caches,
 * which are rebuilt lazily or after a new partner payload has been saved.
 */
package com.solvovio.pelib.common;

import android.content.Context;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.rxjava3.RxPreferenceDataStoreBuilder;
import androidx.datastore.rxjava3.RxDataStore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvovio.pelib.callback.IDataSavedCallback;
import com.solvovio.pelib.model.AppLog;
import com.solvovio.pelib.model.DetectionResult;
import com.solvovio.pelib.model.PeLibraryAppMin;
import com.solvovio.pelib.model.PhishingEyesExceptApp;
import com.solvovio.pelib.model.RcApp;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PeLibPreferenceStore {
    /**
     * Merged label map used by getMessage. It stays null until getMessageCache or a saved
     * setPartnerMessages fills it. An empty map counts as not loaded, so the next access loads it
     * again.
     */
    private HashMap messageCache = null;
    /**
     * Merged theme map used by getTheme, filled the same way as messageCache through
     * getThemeCache, loadThemes and setPartnerThemes.
     */
    private HashMap themeCache = null;
    /**
     * volatile is what lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance rather than a partly initialised one.
     */
    private static volatile PeLibPreferenceStore instance;

    /**
     * Sole handle to the preferences file. Every read, write and removal in this class goes
     * through it.
     */
    private RxDataStore<Preferences> dataStore;

    //region Key declaration
    private final Preferences.Key<Boolean> haveLicenseKey = new Preferences.Key<>("have_license");

    /**
     * The name strings are the identifiers stored on disk. Renaming one leaves the old value
     * unreachable, so reads of the new key fall back to their defaults.
     */
    private final Preferences.Key<String> applicationIdKey = new Preferences.Key<>("application_id");
    private final Preferences.Key<Integer> versionCodeKey = new Preferences.Key<>("version_code");
    private final Preferences.Key<String> versionNameKey = new Preferences.Key<>("version_name");

    private final Preferences.Key<String> pelibVersionKey = new Preferences.Key<>("pelib_version");
    private final Preferences.Key<String> apiAddressKey = new Preferences.Key<>("api_address");
    private final Preferences.Key<String> homeApiAddressKey = new Preferences.Key<>("home_api_address");
    private final Preferences.Key<String> partnerCodeKey = new Preferences.Key<>("partner_code");
    private final Preferences.Key<String> phoneNumberKey = new Preferences.Key<>("phone_number");
    private final Preferences.Key<String> dobInfoKey = new Preferences.Key<>("dob_info");
    private final Preferences.Key<String> userNameKey = new Preferences.Key<>("user_name");
    private final Preferences.Key<String> partnerUidKey = new Preferences.Key<>("partner_uid");

    private final Preferences.Key<String> lastPartnerUidKey = new Preferences.Key<>("last_partner_uid");
    private final Preferences.Key<String> lastPhoneNumberKey = new Preferences.Key<>("last_phone_number");
    private final Preferences.Key<String> lastDobKey = new Preferences.Key<>("last_dob");
    private final Preferences.Key<String> lastUsernameKey = new Preferences.Key<>("last_username");
    private final Preferences.Key<String> loginUidKey = new Preferences.Key<>("login_uid");
    private final Preferences.Key<String> firebaseUidKey = new Preferences.Key<>("firebase_uid");
    private final Preferences.Key<String> firebaseTokenKey = new Preferences.Key<>("firebase_token");
    private final Preferences.Key<String> fcmTokenKey = new Preferences.Key<>("fcm_token");
    private final Preferences.Key<Boolean> topicSubscribedKey = new Preferences.Key<>("topic_subscribed");

    /**
     * In this class this key is only removed, by clearDetectedRcApps through resetState.
     */
    private final Preferences.Key<String> detectedRcAppsKey = new Preferences.Key<>("detected_rc_apps");

    private final Preferences.Key<Boolean> pelibActiveKey = new Preferences.Key<>("pelib_active");
    private final Preferences.Key<Boolean> pelibConfigLoadedKey = new Preferences.Key<>("pelib_config_loaded");
    private final Preferences.Key<Boolean> pelibMessageThemeLoadedKey = new Preferences.Key<>("pelib_message_theme_loaded");
    private final Preferences.Key<Boolean> pelibEnabledKey = new Preferences.Key<>("pelib_enabled");

    private final Preferences.Key<Long> scheduleIntervalInSecsKey = new Preferences.Key<>("schedule_interval_in_secs");
    private final Preferences.Key<Long> scheduleLongIntervalInSecsKey = new Preferences.Key<>("schedule_long_interval_in_secs");
    private final Preferences.Key<Long> apkMaxSizeKey = new Preferences.Key<>("apk_max_size");

    private final Preferences.Key<Boolean> detectRcEnabledKey = new Preferences.Key<>("detect_rc_enabled");
    private final Preferences.Key<String> showDetectedRcKey = new Preferences.Key<>("show_detected_rc");

    private final Preferences.Key<Boolean> detectMaliciousAppEnabledKey = new Preferences.Key<>("detect_malicious_app_enabled");
    private final Preferences.Key<String> showDetectedMaliciousAppsKey = new Preferences.Key<>("show_detected_malicious_apps");
    private final Preferences.Key<Boolean> collectAppEnabledKey = new Preferences.Key<>("collect_app_enabled");
    private final Preferences.Key<Boolean> collectMirroringEnabledKey = new Preferences.Key<>("collect_mirroring_enabled");
    private final Preferences.Key<Boolean> protectContentEnabledKey = new Preferences.Key<>("protect_content_enabled");
    private final Preferences.Key<Boolean> headupNotificationEnabledKey = new Preferences.Key<>("headup_notification_enabled");


    /**
     * pelib_config, partner_messages and partner_themes hold Gson JSON text, while the popup keys
     * hold plain strings.
     */
    private final Preferences.Key<String> pelibConfigKey = new Preferences.Key<>("pelib_config");
    private final Preferences.Key<String> partnerMessagesKey = new Preferences.Key<>("partner_messages");
    private final Preferences.Key<String> partnerThemesKey = new Preferences.Key<>("partner_themes");
    private final Preferences.Key<String> popupMessageKey = new Preferences.Key<>("popup_message");
    private final Preferences.Key<String> popupTypeKey = new Preferences.Key<>("popup_type");
    private final Preferences.Key<String> popupButtonTypeKey = new Preferences.Key<>("popup_button_type");
    private final Preferences.Key<String> popupOrderKey = new Preferences.Key<>("popup_order");
    private final Preferences.Key<Boolean> enableNotificationKey = new Preferences.Key<>("enable_notification");

    private final Preferences.Key<String> userTypeKey = new Preferences.Key<>("user_type");
    private final Preferences.Key<Boolean> agreeToShareKey = new Preferences.Key<>("agree_to_share");
    private final Preferences.Key<Boolean> lastAgreeToShareKey = new Preferences.Key<>("last_agree_to_share");
    private final Preferences.Key<String> groupCodeLicenseKey = new Preferences.Key<>("group_code_license");

    private final Preferences.Key<String> licenseKey = new Preferences.Key<>("license");
    private final Preferences.Key<Boolean> licenseVerifiedKey = new Preferences.Key<>("license_verified");

    private final Preferences.Key<String> firebaseProjectIdKey = new Preferences.Key<>("firebase_project_id");
    private final Preferences.Key<String> firebaseApiKeyKey = new Preferences.Key<>("firebase_api_key");
    private final Preferences.Key<String> firebaseApplicationIdKey = new Preferences.Key<>("firebase_application_id");
    private final Preferences.Key<String> firebaseSenderIdKey = new Preferences.Key<>("firebase_sender_id");
    private final Preferences.Key<String> firebaseAppNameKey = new Preferences.Key<>("firebase_app_name");
    private final Preferences.Key<Boolean> configServerLoadedKey = new Preferences.Key<>("config_server_loaded");

    private final Preferences.Key<String> ignoreAppsKey = new Preferences.Key<>("ignore_apps");

    private final Preferences.Key<String> hostAppVersionKey = new Preferences.Key<>("host_app_version");

    /**
     * Set-typed keys store string sets natively, so their setters must receive sets of String.
     * rc_apps, by contrast, holds JSON text.
     */
    private final Preferences.Key<Set<String>> installedCollectionAppsKey = new Preferences.Key<>("installed_collection_apps");
    private final Preferences.Key<Set<String>> installedSourcesKey = new Preferences.Key<>("installed_sources");
    private final Preferences.Key<Set<String>> mirroringCollectionAppsKey = new Preferences.Key<>("mirroring_collection_apps");
    private final Preferences.Key<String> rcAppsKey = new Preferences.Key<>("rc_apps");
    private final Preferences.Key<Integer> displayIdKey = new Preferences.Key<>("display_id");
    private final Preferences.Key<Integer> seqNumberKey = new Preferences.Key<>("seq_number");
    private final Preferences.Key<Integer> mirroringAppsKey = new Preferences.Key<>("mirroring_apps");

    private final Preferences.Key<Boolean> showDetectedSpyAppKey = new Preferences.Key<>("show_detected_spy_app");
    private final Preferences.Key<Boolean> appInBackgroundKey = new Preferences.Key<>("app_in_background");

    private final Preferences.Key<Long> masterConfigLastSyncedKey = new Preferences.Key<>("master_config_last_synced");
    private final Preferences.Key<Long> targetRcLastSyncedKey = new Preferences.Key<>("target_rc_last_synced");
    private final Preferences.Key<Long> collectedAppLastSyncedKey = new Preferences.Key<>("collected_app_last_synced");
    private final Preferences.Key<Long> installedSourcesLastSyncedKey = new Preferences.Key<>("installed_sources_last_synced");
    private final Preferences.Key<Boolean> sentInstalledAppsKey = new Preferences.Key<>("sent_installed_apps");
    private final Preferences.Key<Boolean> forceSyncKey = new Preferences.Key<>("force_sync");
    private final Preferences.Key<Long> lastValidateMalAppsKey = new Preferences.Key<>("last_validate_mal_apps");

    private final Preferences.Key<Long> appOpenCollectIntervalKey = new Preferences.Key<>("app_open_collect_interval");
    private final Preferences.Key<Long> appOverlayCollectIntervalKey = new Preferences.Key<>("app_overlay_collect_interval");

    private final Preferences.Key<Long> appOpenedLastSentInMiliKey = new Preferences.Key<>("app_opened_last_sent_in_mili");
    private final Preferences.Key<Long> appOverlayLastSentInMiliKey = new Preferences.Key<>("app_overlay_last_sent_in_mili");
    private final Preferences.Key<String> appHistoryKey = new Preferences.Key<>("app_history");
    private final Preferences.Key<String> secretIdKey = new Preferences.Key<>("secret_id");
    private final Preferences.Key<String> valueKey = new Preferences.Key<>("value");
    private final Preferences.Key<String> detectionResultKey = new Preferences.Key<>("detection_result");

    private final Preferences.Key<Set<String>> whitelistAppsKey = new Preferences.Key<>("whitelist_apps");
    private final Preferences.Key<Long> whitelistAppSyncKey = new Preferences.Key<>("whitelist_app_sync");
    private final Preferences.Key<Boolean> userInfoSyncedKey = new Preferences.Key<>("user_info_synced");
    //endregion

    private PeLibPreferenceStore(Context context) {
        // The DataStore library allows only one active instance per file, and the singleton keeps
        // construction to a single call per process.
        dataStore = new RxPreferenceDataStoreBuilder(
                context /* context */,
                "pelib.settings.preferences_pb" /* name */).build();

    }

    /**
     * Double-checked locking: only the first caller pays for the lock. Only the context passed on
     * that first call is used, and later arguments are ignored.
     */
    public static PeLibPreferenceStore getInstance(Context applicationContext) {
        if (instance == null) {
            synchronized(PeLibPreferenceStore.class) {
                if (instance == null) {
                    instance = new PeLibPreferenceStore(applicationContext);
                }
            }
        }
        return instance;
    }

    //<editor-fold desc="Read preferences">
    public String getFirebaseUid() {
        return (String) readPreference(firebaseUidKey, "");
    }

    public boolean isForceSync(){
        return (boolean) readPreference(forceSyncKey, false);
    }

    public String getGroupCodeLicense() {
        return (String) readPreference(groupCodeLicenseKey, "");
    }

    public String getHomeApiAddress() {
        return (String) readPreference(homeApiAddressKey, "");
    }

    public Set<String> getInstalledCollectionApps() {
        // When the key is absent, the result is a fresh empty set.
        return (Set<String>) readPreference(installedCollectionAppsKey, new HashSet<>());
    }

    public String getLicense() {
        return (String) readPreference(licenseKey, "");
    }

    public String getLoginUid() {
        return (String) readPreference(loginUidKey, "");
    }

    public Long getMasterConfigLastSynced() {
        return (Long) readPreference(masterConfigLastSyncedKey, 0L);
    }

    public void clearIgnoreApps() {
        // The removal is asynchronous. Once it lands, getIgnoreApps sees an empty string and
        // returns an empty list.
        removePreference(ignoreAppsKey);
    }

    public void resetState() {
        // This is written as false rather than removed because isPelibActive reads an absent key
        // as true.
        this.setPelibActive(false);
        // Each clear queues its own independent update. The reset is therefore not atomic, and
        // some removals may still be pending when this method returns.
        this.clearLoginUid();
        this.clearPartnerUid();
        this.clearLastPartnerUid();
        this.clearUserInfo();
        this.clearLastUserInfo();
        this.clearDetectedRcApps();
    }

    public boolean isAgreeToShare() {
        return (boolean) readPreference(agreeToShareKey, false);
    }

    public String getApiAddress() {
        return (String) readPreference(apiAddressKey, "");
    }

    public List getAppHistory() {
        List<AppLog> ret = new ArrayList<>();
        String raw = (String) readPreference(appHistoryKey, "");
        // An absent key reads as "", which returns an empty list without touching Gson.
        if(raw.isEmpty()) return ret;
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken keeps the List<AppLog> element type, so Gson builds AppLog
            // objects instead of generic maps.
            Collection<AppLog> cols = gson.fromJson(raw, new TypeToken<List<AppLog>>() {}.getType());
            ret.addAll(cols);
        }catch (Exception err){
            // Malformed JSON is logged and an empty list is returned, because addAll never ran.
            MyLog.w("Failed to load installed apps from local", err);
        }
        return ret;
    }

    public boolean isAppInBackground() {
        return (boolean) readPreference(appInBackgroundKey, false);
    }

    public Long getAppOpenCollectInterval() {
        return (Long) readPreference(appOpenCollectIntervalKey, 600000L);
    }

    public Long getAppOpenedLastSentInMili() {
        return (Long) readPreference(appOpenedLastSentInMiliKey, 86400000L);
    }

    public Long getAppOverlayCollectInterval() {
        return (Long) readPreference(appOverlayCollectIntervalKey, 86400000L);
    }

    public Long getAppOverlayLastSentInMili() {
        return (Long) readPreference(appOverlayLastSentInMiliKey, 86400000L);
    }

    public String getApplicationId() {
        return (String) readPreference(applicationIdKey, "");
    }

    public String getDobInfo() {
        return (String) readPreference(dobInfoKey, "0000000");
    }

    public long getCollectedAppLastSynced() {
        return (long) readPreference(collectedAppLastSyncedKey, 0L);
    }

    public Set<String> getInstalledSources() {
        return (Set<String>) readPreference(installedSourcesKey, new HashSet<>());
    }

    public long getInstalledSourcesLastSynced() {
        return (long) readPreference(installedSourcesLastSyncedKey, 0L);
    }

    public int getSeqNumber() {
        return (int) readPreference(seqNumberKey, 0);
    }

    public Map getDetectionResults() {
        // Maps a String key to a list of DetectionResult. This shape must match what
        // setDetectionResults serialised.
        Map ret = new HashMap<String, List<DetectionResult>>();
        String raw = (String) readPreference(detectionResultKey, "");
        if(raw.isEmpty()) return ret;
        try {
            Gson gson = new Gson();
            Map cols = gson.fromJson(raw, new TypeToken<HashMap<String, List<DetectionResult>>>(){}.getType());
            ret.putAll(cols);
        }catch (Exception err){
            // A decode failure yields an empty map. Unlike the other loaders, the exception itself
            // is not passed to the log.
            MyLog.w("Failed to load detection data");
        }
        return ret;
    }

    public boolean isDetectMaliciousAppEnabled() {
        // This defaults to true, so detection stays on until it is explicitly disabled.
        return (boolean) readPreference(detectMaliciousAppEnabledKey, true);
    }

    public List getIgnoreApps() {
        List<PhishingEyesExceptApp> ret = new ArrayList<>();
        String raw = (String) readPreference(ignoreAppsKey, "");
        if(raw.isEmpty()) return ret;
        // Decoding is delegated to CommonUtils2.fromJsonList using the element class.
        ret = (List<PhishingEyesExceptApp>) CommonUtils2.fromJsonList(raw, PhishingEyesExceptApp.class);
        return ret;

    }

    public String getFcmToken() {
        return (String) readPreference(fcmTokenKey, "");
    }

    public String getFirebaseApiKey() {
        return (String) readPreference(firebaseApiKeyKey, "");
    }

    public String getFirebaseAppName() {
        return (String) readPreference(firebaseAppNameKey, "");
    }

    public String getFirebaseApplicationId() {
        return (String) readPreference(firebaseApplicationIdKey, "");
    }

    public String getFirebaseProjectId() {
        return (String) readPreference(firebaseProjectIdKey, "");
    }

    public String getFirebaseSenderId() {
        return (String) readPreference(firebaseSenderIdKey, "");
    }

    public String getFirebaseToken() {
        return (String) readPreference(firebaseTokenKey, "");
    }
    //</editor-fold>

    @SuppressWarnings("unchecked")
    private Object readPreference(Preferences.Key key, Object defaultValue) {
        // firstOrError takes the current snapshot and blockingGet holds the calling thread until
        // it arrives. An absent key makes prefs.get return null, and RxJava's map rejects a null
        // result with an error; onErrorReturnItem turns that error into defaultValue. For example,
        // getSeqNumber before any setSeqNumber follows key absent, null, error, and returns 0. A
        // read failure is also reported as the default.
        return dataStore.data().firstOrError()
                .map(prefs -> (Object) prefs.get(key))
                .onErrorReturnItem(defaultValue)
                .blockingGet();
    }

    //<editor-fold desc="Write preferences">
    public void setLastDob(String val){
        writePreference(lastDobKey, val);
    }

    public void setLastPartnerUid(String val){
        writePreference(lastPartnerUidKey, val);
    }

    public void setLastPhoneNumber(String val){
        writePreference(lastPhoneNumberKey, val);
    }

    public void setLastUsername(String val){
        writePreference(lastUsernameKey, val);
    }

    public void setSecretId(String val){
        writePreference(secretIdKey, val);
    }

    public void setValue(String val){
        writePreference(valueKey, val);
    }

    public void setUserName(String val) {
        writePreference(userNameKey, val);
    }

    public void setUserType(String val) {
        writePreference(userTypeKey, val);
    }

    /**
     * The cache is checked first, then UiConstants.uiStyleValues. A key missing from both returns
     * null, and any exception returns "".
     */
    public String getTheme(String key) {
        try {
            HashMap themeCache = getThemeCache();
            if (themeCache.containsKey(key))
                return (String) themeCache.get(key);

            return (String)UiConstants.uiStyleValues.get(key);
        } catch (Exception err) {
            MyLog.e(err);
            return "";
        }
    }

    public float getThemeFloat(String key) {
        try {
            // For example, a theme value of "12.5" gives 12.5f. A key missing everywhere makes
            // getTheme return null, Float.parseFloat throws, and the result is 0.
            return Float.parseFloat(this.getTheme(key));
        } catch (Exception err) {
            MyLog.e(err);
            return 0;
        }
    }

    public void setVersionName(String val) {
        writePreference(versionNameKey, val);
    }

    public void setApiAddress(String val) {
        writePreference(apiAddressKey, val);
    }

    public void setApplicationId(String val) {
        writePreference(applicationIdKey, val);
    }

    public void setDobInfo(String val) {
        writePreference(dobInfoKey, val);
    }

    public void setFcmToken(String val) {
        writePreference(fcmTokenKey, val);
    }

    public void setFirebaseApiKey(String val) {
        writePreference(firebaseApiKeyKey, val);
    }

    public void setFirebaseAppName(String val) {
        writePreference(firebaseAppNameKey, val);
    }

    public void setFirebaseApplicationId(String val) {
        writePreference(firebaseApplicationIdKey, val);
    }

    public void setFirebaseProjectId(String val) {
        writePreference(firebaseProjectIdKey, val);
    }

    public void setFirebaseSenderId(String val) {
        writePreference(firebaseSenderIdKey, val);
    }

    public void setFirebaseToken(String val) {
        writePreference(firebaseTokenKey, val);
    }

    public void setFirebaseUid(String val) {
        writePreference(firebaseUidKey, val);
    }

    public void setGroupCodeLicense(String val) {
        writePreference(groupCodeLicenseKey, val);
    }

    public void setHomeApiAddress(String val) {
        writePreference(homeApiAddressKey, val);
    }

    public void setLicense(String val) {
        writePreference(licenseKey, val);
    }

    public void setLoginUid(String val) {
        writePreference(loginUidKey, val);
    }

    public void setHostAppVersion(String val) {
        writePreference(hostAppVersionKey, val);
    }

    public void setPartnerCode(String val) {
        writePreference(partnerCodeKey, val);
    }

    public void setPartnerUid(String val) {
        writePreference(partnerUidKey, val);
        readPreference(partnerUidKey, "");
    }

    public void setPelibVersion(String val) {
        writePreference(pelibVersionKey, val);
    }

    public void setPhoneNumber(String val) {
        writePreference(phoneNumberKey, val);
    }

    public void setPopupButtonType(String val) {
        writePreference(popupButtonTypeKey, val);
    }

    public void setPopupOrder(String val) {
        writePreference(popupOrderKey, val);
    }

    public void setPopupType(String val) {
        writePreference(popupTypeKey, val);
    }

    public void setAppOverlayLastSentInMili(long val){
        writePreference(appOverlayLastSentInMiliKey, val);
    }

    public void setForceSync(boolean val){
        writePreference(forceSyncKey, val);
    }

    public void setHaveLicense(boolean val) {
        writePreference(haveLicenseKey, val);
    }

    public void setSentInstalledApps(boolean val){
        writePreference(sentInstalledAppsKey, val);
    }

    public void setLicenseVerified(boolean val) {
        writePreference(licenseVerifiedKey, val);
    }

    public void setConfigServerLoaded(boolean val) {
        writePreference(configServerLoadedKey, val);
    }

    public void setPelibConfigLoaded(boolean val) {
        writePreference(pelibConfigLoadedKey, val);
    }

    public void setPelibActive(boolean val) {
        writePreference(pelibActiveKey, val);
    }

    public void setPelibEnabled(boolean val) {
        writePreference(pelibEnabledKey, val);
    }

    public void setPelibMessageThemeLoaded(boolean val) {
        writePreference(pelibMessageThemeLoadedKey, val);
    }

    public void setLastAgreeToShare(boolean val) {
        writePreference(lastAgreeToShareKey, val);
    }

    public void setTopicSubscribed(boolean val) {
        writePreference(topicSubscribedKey, val);
    }

    /**
     * Works like getTheme, but over the message cache and UiConstants.localizedLabels. Exceptions
     * return "" without logging.
     */
    public String getMessage(String key) {
        try {
            HashMap messageCache = this.getMessageCache();
            if (messageCache.containsKey(key))
                return (String) messageCache.get(key);

            return (String) UiConstants.localizedLabels.get(key);
        } catch (Exception err) {
            return "";
        }
    }

    public void setAppOverlayCollectInterval(long val){
        writePreference(appOverlayCollectIntervalKey, val);
    }

    public void setDetectMaliciousAppEnabled(boolean val) {
        writePreference(detectMaliciousAppEnabledKey, val);
    }

    public void setScheduleIntervalInSecs(long val) {
        writePreference(scheduleIntervalInSecsKey, val);
    }

    public void setWhitelistAppSync(long val) {
        writePreference(whitelistAppSyncKey, val);
    }


    private void writePreference(Preferences.Key key, Object value) {
        // Fire-and-forget: the call returns before the value is stored, and a failure is only
        // logged.
        writePreferenceWithCallback(key, value, null);
    }

    //</editor-fold>

    public void setDetectRcEnabled(boolean val) {
        writePreference(detectRcEnabledKey, val);
    }

    public void setTargetRcLastSynced(Long val) {
        writePreference(targetRcLastSyncedKey, val);
    }

    public void setAppInBackground(boolean val) {
        writePreference(appInBackgroundKey, val);
    }

    public void setMasterConfigLastSynced(Long val) {
        writePreference(masterConfigLastSyncedKey, val);
    }

    public void setWhitelistApps(Set val) {
        // A null or empty set is ignored, so this method cannot clear an already stored whitelist.
        if(val == null || val.isEmpty()) return;

        // The elements are copied into a new HashSet, so later changes to the caller's set are not
        // written.
        writePreference(whitelistAppsKey, new HashSet<String>(val));
    }

    public void setAppOpenedLastSentInMili(long val) {
        writePreference(appOpenedLastSentInMiliKey, val);
    }

    public void setMirroringCollectionApps(Set<String> mirroringCollectionApps) {
        // The set is passed as given and must contain only strings.
        writePreference(mirroringCollectionAppsKey, mirroringCollectionApps);
    }

    public void setInstalledSourcesLastSynced(Long val) {
        writePreference(installedSourcesLastSyncedKey, val);
    }

    public void removeIgnoreApp(PhishingEyesExceptApp app) {

        // This performs a blocking read of the current list before filtering it.
        List<PhishingEyesExceptApp> apps = getIgnoreApps();

        List<PhishingEyesExceptApp> newList = new ArrayList<>();
        for (PhishingEyesExceptApp tmpApp : apps) {
            // An entry is dropped when its app id matches ignoring case and its type is equal.
            // Every such entry goes, duplicates included. For example, removing ("COM.A", X) from
            // [("com.A", X), ("com.a", X), ("com.a", Y)] leaves only ("com.a", Y).
            if(tmpApp.getAppId().equalsIgnoreCase(app.getAppId()) &&
                    tmpApp.getType().equals(app.getType())){
                continue;
            }

            newList.add(tmpApp);
        }

        // The whole list is re-serialised with CommonUtils2.toJson2 and queued for writing, even
        // when nothing matched.
        String data = CommonUtils2.toJson2(newList);
        writePreference(ignoreAppsKey, data);

    }

    public void setInstalledCollectionApps(Set installedCollectionApps) {
        writePreference(installedCollectionAppsKey, installedCollectionApps);
    }

    private void removePreference(Preferences.Key key)
    {
        // The transform copies the current preferences, drops the key and emits the copy. The
        // outcome arrives asynchronously and is only logged.
        dataStore.updateDataAsync(
                        prefsIn -> {
                            MutablePreferences mutablePreferences = prefsIn.toMutablePreferences();
                            mutablePreferences.remove(key);
                            return Single.just(mutablePreferences);
                        })
                .subscribe(
                        updatedPreferences -> {
                            MyLog.d("Key=" + key.getName() + " is removed");
                        },
                        throwable -> {
                            MyLog.w("Failed to remove key=" + key.getName() + ". Details=" + throwable.getMessage());
                        }
                );
    }

    /**
     * Null is ignored. The JSON write is queued, and once it is stored the cache is rebuilt with loadThemes. Any
     * exception is logged and leaves the previous cache in place.
     */
    public void setPartnerThemes(HashMap partnerThemes) {
        if (partnerThemes == null) return;
        try {
            Gson gson = new Gson();
            writePreferenceWithCallback(partnerThemesKey, gson.toJson(partnerThemes), () -> {
                this.themeCache = this.loadThemes();
            });
        } catch (Exception err) {
            MyLog.e(err);
        }
    }

    private void writePreferenceWithCallback(Preferences.Key key, Object value, IDataSavedCallback completed) {
        // The transform copies the current preferences, sets the key and emits the copy as the new
        // content. subscribe returns immediately.
        dataStore.updateDataAsync(
                        prefsIn -> {
                            MutablePreferences mutablePreferences = prefsIn.toMutablePreferences();
                            mutablePreferences.set(key, value);
                            return Single.just(mutablePreferences);
                        })
                .subscribe(
                        updatedPreferences -> {
                            MyLog.d("Preference key=" + key + " is updated");
                            // The callback runs only after a successful store. On failure it is
                            // never called, so a caller waiting on it gets no signal.
                            if(completed != null) completed.onFinished();
                        },
                        throwable -> {
                            MyLog.w("Failed to update key=" + key + ". Details=" + throwable.getMessage());
                        }
                );
    }


    public void setRcApps(List rcApps) {
        Gson gson = new Gson();
        // Saved as JSON. getRcApps decodes it back as a list of RcApp.
        String data = gson.toJson(rcApps);
        writePreference(rcAppsKey, data);
    }


    public void setAgreeToShare(boolean val) {
        writePreference(agreeToShareKey, val);
    }

    public void setVersionCode(int val) {
        writePreference(versionCodeKey, val);
    }

    public void setAppHistory(List appHistory) {
        Gson gson = new Gson();
        // Saved as JSON. getAppHistory decodes it as a list of AppLog, so the elements must
        // serialise in that shape.
        String json = gson.toJson(appHistory);
        writePreference(appHistoryKey, json);
    }

    public void setAppInBackgroundWithCallback(boolean val, IDataSavedCallback completed) {
        // Lets the caller act only once the flag has actually been stored.
        writePreferenceWithCallback(appInBackgroundKey, val, completed);
    }

    public void setAppOpenCollectInterval(long val) {
        writePreference(appOpenCollectIntervalKey, val);
    }

    public void setCollectedAppLastSynced(Long val) {
        writePreference(collectedAppLastSyncedKey, val);
    }

    public void setInstalledSources(Set val) {
        writePreference(installedSourcesKey, val);
    }

    public void setSeqNumber(int val) {
        writePreference(seqNumberKey, val);
    }

    public void setDetectionResults(Map val) {
        Gson gson = new Gson();
        // getDetectionResults reads this back as String keys to DetectionResult lists, so other
        // shapes fail to decode there and yield an empty map.
        String data = gson.toJson(val);
        writePreference(detectionResultKey, data);
    }

    public void setDetectionResultsWithCallback(Map val, IDataSavedCallback completed) {

        Gson gson = new Gson();
        String data = gson.toJson(val);
        // Same encoding as setDetectionResults, with completed run only after the stored write
        // succeeds.
        writePreferenceWithCallback(detectionResultKey, data, completed);
    }

    public void setPelibConfig(PeLibraryAppMin peLibConfig) {
        Gson gson = new Gson();
        // The whole config object is stored as a single JSON string.
        String data = gson.toJson(peLibConfig);
        writePreference(pelibConfigKey, data);
    }

    public void setPartnerMessages(HashMap partnerMessages) {
        // A null map is ignored and leaves the stored messages and cache as they are.
        if (partnerMessages == null) return;
        try {
            Gson gson = new Gson();
            // Once the JSON is stored, messageCache is rebuilt from disk through loadMessages.
            // Serialisation exceptions are swallowed without logging.
            writePreferenceWithCallback(partnerMessagesKey, gson.toJson(partnerMessages), () -> {
                this.messageCache = this.loadMessages();
            });
        }catch (Exception ignore){}

    }

    public Set getMirroringCollectionApps() {
        Set val = (Set) readPreference(mirroringCollectionAppsKey, new HashSet());
        return val;
    }

    public String getPartnerCode() {
        // Returns "default" when no partner code has been stored.
        return (String) readPreference(partnerCodeKey, "default");
    }

    public String getPartnerUid() {
        return (String) readPreference(partnerUidKey, "");
    }

    public boolean isPelibActive() {
        // An absent key reads as true, which is why resetState writes false explicitly.
        return (boolean) readPreference(pelibActiveKey, true);
    }

    public String getPelibVersion() {
        return (String) readPreference(pelibVersionKey, "");
    }

    public HashMap getMessageCache() {
        // A failed loadMessages returns an empty map, and this check makes the next access retry
        // the load instead of keeping the empty result.
        if (messageCache == null || messageCache.isEmpty()) {
            messageCache = this.loadMessages();
        }
        return messageCache;
    }

    public HashMap getThemeCache() {
        // The same lazy rule as getMessageCache: both null and empty trigger loadThemes.
        if (themeCache == null || themeCache.isEmpty()) {
            themeCache = this.loadThemes();
        }
        return themeCache;
    }

    public String getPhoneNumber() {
        return (String) readPreference(phoneNumberKey, "0000000000");
    }

    public String getPopupButtonType() {
        return (String) readPreference(popupButtonTypeKey, "D");
    }

    public String getPopupMessage() {
        return (String) readPreference(popupMessageKey, "");
    }

    public String getPopupType() {
        return (String) readPreference(popupTypeKey, "NONE");
    }

    public List getRcApps() {
        List<RcApp> ret = new ArrayList<>();

        try {
            String raw = (String) readPreference(rcAppsKey, "");
            // An absent key reads as "", which returns the empty list before any parsing.
            if (raw.isEmpty()) return ret;
            Gson gson = new Gson();
            // The decoded list replaces ret. If parsing throws, ret stays the empty list created
            // above.
            ret = gson.fromJson(raw, new TypeToken<List<RcApp>>() {
            }.getType());
        } catch (Exception err) {
            MyLog.w("Failed to load RC apps", err);
        }
        return ret;
    }

    public boolean isLastAgreeToShare() {
        return (boolean) readPreference(lastAgreeToShareKey, false);
    }

    public String getLastDob(){
        return (String) readPreference(lastDobKey, "0000000");
    }

    public String getLastPartnerUid(){
        return (String) readPreference(lastPartnerUidKey, "");
    }

    public String getLastPhoneNumber(){
        return (String) readPreference(lastPhoneNumberKey, "0000000000");
    }

    public String getLastUsername(){
        return (String) readPreference(lastUsernameKey, "");
    }

    public long getScheduleIntervalInSecs() {
        // The default is 15 * 60 = 900 seconds until setScheduleIntervalInSecs stores a value.
        return (long) readPreference(scheduleIntervalInSecsKey, 15 * 60L);
    }

    public String getSecretId() {
        return (String) readPreference(secretIdKey, "");
    }

    public boolean isTopicSubscribed() {
        return (boolean) readPreference(topicSubscribedKey, false);
    }

    public long getTargetRcLastSynced() {
        return (long) readPreference(targetRcLastSyncedKey, 0L);
    }

    public String getUserName() {
        return (String) readPreference(userNameKey, "");
    }

    public String getUserType() {
        return (String) readPreference(userTypeKey, "");
    }

    public int getVersionCode() {
        return (int) readPreference(versionCodeKey, 0);
    }

    public String getVersionName() {
        return  (String) readPreference(versionNameKey, "");
    }

    public long getWhitelistAppSync() {
        return (long) readPreference(whitelistAppSyncKey, 0L);
    }

    public Set getWhitelistApps() {
        // An absent key yields a fresh empty set. Because setWhitelistApps ignores empty input,
        // this default lasts until a non-empty set is saved.
        Set val = (Set) readPreference(whitelistAppsKey, new HashSet());
        return val;
    }

    public boolean isCollectAppEnabled() {
        return (boolean) readPreference(collectAppEnabledKey, true);
    }

    public boolean isDetectRcEnabled() {
        return (boolean) readPreference(detectRcEnabledKey, true);
    }

    /**
     * Whether the user info (or partner id) was sent to the collector since it last changed.
     */
    public boolean isUserInfoSynced() {
        return (boolean) readPreference(userInfoSyncedKey, false);
    }

    public void setUserInfoSynced(boolean val) {
        writePreference(userInfoSyncedKey, val);
    }

    public boolean isSentInstalledApps() {
        return (boolean) readPreference(sentInstalledAppsKey, false);
    }

    public boolean isLicenseVerified() {
        return (boolean) readPreference(licenseVerifiedKey, false);
    }

    public boolean isPelibConfigLoaded() {
        return (boolean) readPreference(pelibConfigLoadedKey, false);
    }

    public boolean isPelibEnabled() {
        return (boolean) readPreference(pelibEnabledKey, false);
    }

    public boolean isPelibMessageThemeLoaded() {
        return (boolean) readPreference(pelibMessageThemeLoadedKey, false);
    }

    public boolean isProtectContentEnabled() {
        return (boolean) readPreference(protectContentEnabledKey, false);
    }

    public HashMap loadMessages() {
        try {
            String data = (String)this.readPreference(partnerMessagesKey, "");
            // With no partner data, the returned object is UiConstants.localizedLabels itself, not
            // a copy.
            if (data == null || data.isEmpty())
                return UiConstants.localizedLabels;

            Gson gson = new Gson();
            // Partner entries are put straight into UiConstants.localizedLabels. A partner value
            // overrides the default with the same key, and the change stays in that shared map.
            // For example, defaults {title: A} with partner {title: B, extra: C} become {title: B,
            // extra: C}.
            HashMap messages = UiConstants.localizedLabels;
            // Gson fills a raw HashMap. A non-string JSON value, such as a number parsed as
            // Double, makes the String cast below throw, and the catch then returns an empty map.
            HashMap finalMessages = gson.fromJson(data, new HashMap().getClass());
            if (finalMessages != null && !finalMessages.isEmpty()) {
                for (Object o : finalMessages.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    messages.put((String) entry.getKey(), (String) entry.getValue());
                }
            }

            return messages;
        } catch (Exception err) {
            MyLog.e(err);
            // The empty result makes getMessageCache try loading again on its next call.
            return new HashMap();
        }
    }

    public HashMap loadThemes() {
        try {

            // Same merge as loadMessages, but over UiConstants.uiStyleValues and the
            // partner_themes JSON.
            String data = (String)this.readPreference(partnerThemesKey, "");
            if (data == null || data.isEmpty()) {
                return UiConstants.uiStyleValues;
            }

            Gson gson = new Gson();
            // Partner theme values are written into UiConstants.uiStyleValues itself, so overrides
            // stay there and are also what the getTheme fallback sees.
            HashMap messages = UiConstants.uiStyleValues;
            HashMap finalMessages = gson.fromJson(data, new HashMap().getClass());
            if (finalMessages != null && !finalMessages.isEmpty()) {
                for (Object o : finalMessages.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    messages.put((String) entry.getKey(), (String) entry.getValue());
                }
            }

            return messages;
        } catch (Exception err) {
            MyLog.e(err);
            // An empty result makes getThemeCache reload on its next call.
            return new HashMap();
        }
    }

    public void clearDetectedRcApps(){
        removePreference(detectedRcAppsKey);
    }

    public void clearFirebaseAuth(){
        // The four keys are removed by four separate asynchronous updates, not one combined
        // change.
        removePreference(loginUidKey);
        removePreference(firebaseUidKey);
        removePreference(firebaseTokenKey);
        removePreference(fcmTokenKey);
    }

    public void clearLoginUid(){
        removePreference(loginUidKey);
    }

    public void clearPartnerUid(){
        removePreference(partnerUidKey);
    }

    public void clearLastPartnerUid(){
        removePreference(lastPartnerUidKey);
    }

    public void clearLastUserInfo(){
        // Only the last-known user values are removed here. clearUserInfo handles the current
        // ones.
        removePreference(lastPhoneNumberKey);
        removePreference(lastDobKey);
        removePreference(lastUsernameKey);
    }

    public void clearUserInfo(){
        removePreference(dobInfoKey);
        removePreference(phoneNumberKey);
        removePreference(userNameKey);
    }

}
