package com.selrilia.shared_platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.selrilia.shared_platform.core.SHSPGlobalStorage;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.core.action.SHSPActionManager;
import com.selrilia.shared_platform.core.action.SHSPActionResponder;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridView;
import com.selrilia.shared_platform.core.permission.PermissionActivity;
import com.selrilia.shared_platform.core.hybrid.plugin.SHSPPlugInAddress;
import com.selrilia.shared_platform.core.hybrid.plugin.SHSPPluginCertificate;
import com.selrilia.shared_platform.core.hybrid.plugin.SHSPPluginDevice;
import com.selrilia.shared_platform.core.hybrid.plugin.SHSPPluginGlobalStorage;
import com.selrilia.shared_platform.core.hybrid.plugin.SHSPPluginMobileChat;
import com.selrilia.shared_platform.core.hybrid.plugin.SHSPPluginNavigator;
import com.selrilia.shared_platform.core.hybrid.plugin.SHSPPluginOpenAPI;
import com.selrilia.shared_platform.core.hybrid.plugin.SHSPPluginPreference;
import com.selrilia.shared_platform.core.hybrid.plugin.SHSPPluginSecureKey;
import com.selrilia.shared_platform.core.hybrid.plugin.SHSPPluginUser;
import com.selrilia.shared_platform.presentation.hybrid.SHPCommonWebViewClient;
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginAddress;
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginAuth;
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginCertificate;
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginDevice;
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginGlobalStorage;
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginNavigator;
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginOpenAPI;
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginPreference;
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginSecureKey;
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginTalk;
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginUser;
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridActivity;
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridView;
import com.selrilia.shared_platform.utils.SHSPFileUtil;
import com.selrilia.shared_platform.view.allplus.SHSPSettingActivity;
import com.selrilia.shared_platform.view.talk.SPMCTalkActivity;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The plug-ins of the hybrid containers, old (core.hybrid, SHSPHybridView) and new
 * (presentation.hybrid, SHPHybridView), reached by the names under which each view hands them to
 * its page, answer the page through its callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedPlatformPluginsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /** The app's responder: answers every action at once with {@link #answer} and keeps the action names. */
    private static class Responder extends SHSPActionResponder {
        final HashMap<String, Object> answer = new HashMap<>();
        final List<String> actions = new CopyOnWriteArrayList<>();

        @Override
        public HashMap<String, Object> onReceive(HashMap<String, Object> valueHash) {
            actions.add((String) valueHash.get(SHSPActionResponder.KEY_ACTION));
            SHSPActionManager.instance().resultAction((String) valueHash.get(SHSPActionResponder.KEY_ID), answer, true);
            return answer;
        }
    }

    private final Responder responder = new Responder();
    private Activity host;
    private SHPHybridView view;
    private SHSPHybridView oldView;

    @Before
    public void setUp() throws Exception {
        SHSharedPlatform.instance().initialize(app, new SHSPProperty());
        SHSharedPlatform.instance().setResponder(responder);
        host = Robolectric.buildActivity(SHSPSettingActivity.class).setup().get();
        view = new SHPHybridView(host);
        oldView = new SHSPHybridView(host);
    }

    @After
    public void tearDown() {
        SHSharedPlatform.instance().setResponder(null);
    }

    @SuppressWarnings("unchecked")
    private static <T> T plugin(WebView view, String name) {
        return (T) shadowOf(view).getJavascriptInterface(name);
    }

    /** The last script the view ran for its page, waiting for plug-ins that answer from another thread. */
    private static String page(WebView view) throws InterruptedException {
        String script = null;
        for (int i = 0; i < 100 && script == null; i++) {
            ShadowLooper.idleMainLooper();
            script = shadowOf(view).getLastEvaluatedJavascript();
            if (script == null && shadowOf(view).getLastLoadedUrl() != null) script = shadowOf(view).getLastLoadedUrl();
            if (script == null) Thread.sleep(50);
        }
        return script;
    }

    @Test
    public void globalStoragePluginsShareThePagesValuesAcrossBothContainers() {
        SHPPluginGlobalStorage storage = plugin(view, "SHSPGlobalStorageJSNI");
        SHSPPluginGlobalStorage oldStorage = plugin(oldView, "SHSPGlobalStorageJSNI");

        storage.put("k", "{\"a\":1}");
        assertTrue(SHSPGlobalStorage.instance().get("k") instanceof JSONObject);
        assertEquals("{\"a\":1}", oldStorage.get("k"));
        oldStorage.put("t", "text");
        assertEquals("text", storage.get("t"));
    }

    @Test
    public void preferencePluginsKeepThePagesValuesInTheSharedPlatformsPreferences() {
        SHPPluginPreference preference = plugin(view, "SHSPPreferenceJSNI");
        SHSPPluginPreference oldPreference = plugin(oldView, "SHSPPreferenceJSNI");

        preference.put("k", "v");
        assertEquals("v", oldPreference.get("k"));
        oldPreference.put("t", "text");
        assertEquals("text", ((SHPPluginPreference) plugin(new SHPHybridView(host), "SHSPPreferenceJSNI")).get("t"));
        preference.remove("t");
        assertNull(preference.get("t"));
    }

    @Test
    public void devicePluginsOpenTheBrowser() {
        ((SHPPluginDevice) plugin(view, "SHSPDeviceJSNI")).openBrowser("https://a.example/new");
        assertEquals(Uri.parse("https://a.example/new"), shadowOf(host).getNextStartedActivity().getData());

        ((SHSPPluginDevice) plugin(oldView, "SHSPDeviceJSNI")).openBrowser("https://a.example/old");
        Intent browser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://a.example/old"), browser.getData());
    }

    @Test
    public void devicePluginRemovesOnlyTheFilesInItsDownloadFolder() throws Exception {
        java.io.File saved = new java.io.File(SHSPFileUtil.getExternalPath(app, android.os.Environment.DIRECTORY_DOWNLOADS), "saved.pdf");
        java.io.File kept = new java.io.File(app.getFilesDir(), "kept.txt");
        assertTrue(saved.createNewFile() && kept.createNewFile());

        ((SHSPPluginDevice) plugin(oldView, "SHSPDeviceJSNI")).removeContentFiles(new JSONObject().put("removeList", new JSONArray()
                .put(new JSONObject().put("index", 0).put("url", saved.getPath()))
                .put(new JSONObject().put("index", 1).put("url", kept.getPath()))).toString(), "cbOk", "cbFail");

        assertFalse(saved.exists());
        assertTrue(kept.exists());
        assertTrue(page(oldView), page(oldView).contains("E000505"));

        assertTrue(saved.createNewFile());
        ((SHPPluginDevice) plugin(view, "SHSPDeviceJSNI")).removeContentFiles(new JSONObject().put("removeList", new JSONArray()
                .put(new JSONObject().put("index", 0).put("url", saved.getPath()))
                .put(new JSONObject().put("index", 1).put("url", kept.getPath()))).toString(), "cbOk", "cbFail");

        assertFalse(saved.exists());
        assertTrue(kept.exists());
        assertTrue(page(view), page(view).contains("E000505"));
    }

    @Test
    public void navigatorPluginsCloseTheirScreenWithThePagesResult() throws Exception {
        ((SHPPluginNavigator) plugin(view, "SHSPNavigatorJSNI")).close("{\"r\":\"new\"}");
        ShadowLooper.idleMainLooper();
        assertTrue(host.isFinishing());
        assertEquals(101, shadowOf(host).getResultCode());
        assertEquals("new", new JSONObject(shadowOf(host).getResultIntent().getStringExtra("parameter")).getString("r"));

        Activity oldHost = Robolectric.buildActivity(SHSPSettingActivity.class).setup().get();
        ((SHSPPluginNavigator) plugin(new SHSPHybridView(oldHost), "SHSPNavigatorJSNI")).close("{\"r\":\"old\"}");
        assertTrue(oldHost.isFinishing());
        assertEquals("old", new JSONObject(shadowOf(oldHost).getResultIntent().getStringExtra("parameter")).getString("r"));
    }

    @Test
    public void userPluginsLogOutAndWithdrawThroughTheAppsResponder() throws Exception {
        SHSharedPlatform.instance().login("name", "ci", "keyword", new JSONObject(), new JSONObject());

        ((SHPPluginUser) plugin(view, "SHSPUserJSNI")).logout("{\"confirm\":true}", "cbOut");
        assertFalse(SHSPUser.instance().isLogin());
        assertTrue(page(view), page(view).contains("cbOut"));

        int asked = responder.actions.size();
        ((SHSPPluginUser) plugin(oldView, "SHSPUserJSNI")).withdraw();
        assertEquals("04", SHSPUser.instance().getString("AGREE_MEMBER_STATUS"));
        assertEquals(asked + 1, responder.actions.size());
    }

    @Test
    public void openApiPluginsAnswerAnUndefinedApiThroughTheFailedCallback() throws Exception {
        ((SHPPluginOpenAPI) plugin(view, "SHSPOpenAPIJSNI"))
                .request("JEJU.UNDEFINED", "{}", "{}", "{\"error\":false,\"indicator\":false}", "cbOk", "cbFail");
        assertTrue(page(view), page(view).contains("cbFail"));

        ((SHSPPluginOpenAPI) plugin(oldView, "SHSPOpenAPIJSNI"))
                .request("JEJU.UNDEFINED", "{}", "{}", "{\"indicator\":false}", "cbOk", "cbFail");
        assertTrue(page(oldView), page(oldView).contains("cbFail"));
    }

    @Test
    public void certificatePluginsHandTheAppsCertificateListToThePage() throws Exception {
        responder.answer.put("certList", new JSONArray().put("cert-1"));

        ((SHPPluginCertificate) plugin(view, "SHSPCertificateJSNI")).certList("cbList");
        assertTrue(page(view), page(view).contains("cbList") && page(view).contains("cert-1"));

        ((SHSPPluginCertificate) plugin(oldView, "SHSPCertificateJSNI")).certList("cbList");
        assertTrue(page(oldView), page(oldView).contains("cbList") && page(oldView).contains("cert-1"));
    }

    @Test
    public void secureKeyPluginsHandTheKeypadsEncryptedInputToThePage() throws Exception {
        for (String key : new String[] {"userInfo", "aesEncData", "dummyData", "focus"}) responder.answer.put(key, key);
        responder.answer.put("encData", "enc-1");

        ((SHPPluginSecureKey) plugin(view, "SHSPSecureKeyJSNI")).open("{}", "cbEnter", "cbCancel");
        assertTrue(page(view), page(view).contains("cbEnter") && page(view).contains("enc-1"));

        ((SHSPPluginSecureKey) plugin(oldView, "SHSPSecureKeyJSNI")).open("{}", "cbEnter", "cbCancel");
        assertTrue(page(oldView), page(oldView).contains("cbEnter") && page(oldView).contains("enc-1"));
    }

    @Test
    public void certificatePluginAnswersAMalformedCertificateAfterTheKeypadThroughTheFailedCallback() throws Exception {
        responder.answer.put("encData", "enc-1");
        responder.answer.put("aesEncData", "aes-1");

        ((SHPPluginCertificate) plugin(view, "SHSPCertificateJSNI")).generateSignString("text", "not json", "{}", "cbOk", "cbFail");
        assertTrue(page(view), page(view).contains("cbFail"));
    }

    @Test
    public void authPluginHandsTheMotpVersionToThePage() throws Exception {
        responder.answer.put("success", true);
        responder.answer.put("resultCode", "0000");
        responder.answer.put("taVersion", "1.2");

        ((SHPPluginAuth) plugin(view, "SHSPAuthJSNI")).motpVersion("cbVersion");

        assertTrue(page(view), page(view).contains("cbVersion") && page(view).contains("\"taVersion\":\"1.2\""));
    }

    private void askThroughThePermissionScreen() {
        Intent ask = shadowOf(host).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        Robolectric.buildActivity(PermissionActivity.class, ask).setup();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void addressPluginsPickAContactWhenThePermissionIsGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);

        ((SHPPluginAddress) plugin(view, "SHSPAddressJSNI")).getUserAddressInfo("cbOk", "cbFail");
        askThroughThePermissionScreen();
        Intent pick = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, pick.getData());

        ((SHSPPlugInAddress) plugin(oldView, "SHSPAddressJSNI")).getUserAddressInfo("cbOk", "cbFail");
        askThroughThePermissionScreen();
        assertEquals(Intent.ACTION_PICK, shadowOf(host).getNextStartedActivity().getAction());
    }

    @Test
    public void addressPluginsPickNoContactWhenThePermissionRequestIsInterrupted() {
        ((SHPPluginAddress) plugin(view, "SHSPAddressJSNI")).getUserAddressInfo("cbOk", "cbFail");
        Intent ask = shadowOf(host).getNextStartedActivity();
        Robolectric.buildActivity(PermissionActivity.class, ask).setup().get()
                .onRequestPermissionsResult(1001, new String[0], new int[0]);
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertTrue(String.valueOf(next), next == null || !Intent.ACTION_PICK.equals(next.getAction()));
    }

    @Test
    public void talkPluginsHandThePagesCloseToTheTalkScreen() throws Exception {
        SPMCTalkActivity talk = Robolectric.buildActivity(SPMCTalkActivity.class, new Intent(app, SPMCTalkActivity.class)
                .putExtra("id", "TALK").putExtra("parameter", "{}")).setup().get();
        android.view.View reopen = talk.findViewById(R.id.imgbtn_show_hybrid);

        ((SHPPluginTalk) plugin(new SHPHybridView(talk), "SHSPMobileChatJSNI")).callSPMCNative("{\"type\":\"close\",\"menuId\":\"\"}");
        ShadowLooper.idleMainLooper();
        assertEquals(android.view.View.GONE, reopen.getVisibility());

        reopen.setVisibility(android.view.View.VISIBLE);
        ((SHSPPluginMobileChat) plugin(new SHSPHybridView(talk), "SHSPMobileChatJSNI")).callSPMCNative("{\"type\":\"close\",\"menuId\":\"\"}");
        ShadowLooper.idleMainLooper();
        assertEquals(android.view.View.GONE, reopen.getVisibility());
    }

    @Test
    public void cardPaySchemeReportsTheCallTimeWhenThePhoneStateReceiverHearsOffHook() throws Exception {
        String url = "shspinterface://CardPay.incallPhoneState?parameter="
                + URLEncoder.encode("{\"success\":\"cbCall\"}", "UTF-8");
        new SHPCommonWebViewClient().shouldOverrideUrlLoading(view, url);

        host.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_OFFHOOK));
        ShadowLooper.idleMainLooper();

        String script = page(view);
        assertNotNull(script);
        assertTrue(script, script.matches("(?s).*_SHPCardPayCallbackStatus\\[\"cbCall\"\\]\\(\"?\\d{14}.*"));
    }

    private static SHPHybridView hybridViewIn(android.view.View view) {
        if (view instanceof SHPHybridView) return (SHPHybridView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                SHPHybridView found = hybridViewIn(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The new container's screen, started as the navigator starts a menu, shows its page in a hybrid view
     * and, once resumed, listens for SMS_RETRIEVED with its own SMS retriever. The retriever's start
     * (Google Play services' SmsRetriever) fails on this host, so it hands no message on (README).
     */
    @Test
    public void hybridScreenShowsItsPageAndListensWithItsSmsRetriever() {
        SHPHybridActivity screen = Robolectric.buildActivity(SHPHybridActivity.class, new Intent(app, SHPHybridActivity.class)
                .putExtra("id", "HYBRID").putExtra("url", "https://a.example/page").putExtra("parameter", "{}")).setup().get();
        ShadowLooper.idleMainLooper();

        assertNotNull(hybridViewIn(screen.getWindow().getDecorView()));
        boolean listening = false;
        for (org.robolectric.shadows.ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
            listening |= registered.getBroadcastReceiver() == screen.getMSMSRetriever()
                    && registered.getIntentFilter().hasAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        }
        assertTrue(listening);
    }
}
