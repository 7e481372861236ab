package com.selrilia.shared_platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.selrilia.shared_platform.core.SHSPGlobalStorage;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.core.action.SHSPActionCommand;
import com.selrilia.shared_platform.core.action.SHSPActionManager;
import com.selrilia.shared_platform.core.action.SHSPActionResponder;
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer;
import com.selrilia.shared_platform.presentation.base.BaseFragment;
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginCommand;
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginDevice;
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginTransaction;
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridView;
import com.selrilia.shared_platform.view.SHSPIntroActivity;
import com.selrilia.shared_platform.view.allplus.SHSPMainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import java.net.InetAddress;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The shared platform's jobs as the apps call them: opening the main screen, a native action
 * answered by the app's responder, and a web-view plug-in answering its page.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedPlatformJobsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /** Answers every action at once with {"result": {"resultCode": "SUCCESS"}} and keeps the request. */
    static class Responder extends SHSPActionResponder {
        final AtomicReference<HashMap<String, Object>> received = new AtomicReference<>();
        final List<Object> messages = new CopyOnWriteArrayList<>();

        @Override
        public HashMap<String, Object> onReceive(HashMap<String, Object> valueHash) {
            received.set(valueHash);
            if (valueHash.containsKey("MESSAGE")) messages.add(valueHash.get("MESSAGE"));
            HashMap<String, Object> result = new HashMap<>();
            try {
                result.put("result", new JSONObject().put("resultCode", "SUCCESS"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            SHSPActionManager.instance().resultAction((String) valueHash.get(SHSPActionResponder.KEY_ID), result, true);
            return result;
        }
    }

    @After
    public void tearDown() {
        SHSharedPlatform.instance().setResponder(null);
    }

    /** A meta answer whose screen grid holds the MAIN and ACXMI02010010 menus and whose six API grids hold one entry each. */
    static final String META = "{\"dataHeader\":{\"result\":\"SUCCESS\"},\"dataBody\":{\"screenGrid\":[{\"bankGrid\":[{\"id\":\"MAIN\",\"authority\":\"FREE\",\"android\":\"com.selrilia.shared_platform.view.allplus.SHSPMainActivity\"},"
            + "{\"id\":\"ACXMI02010010\",\"authority\":\"FREE\",\"android\":\"com.selrilia.shared_platform.view.allplus.SHSPMainActivity\"},"
            + "{\"id\":\"EVENT\",\"authority\":\"FREE\",\"category\":\"BANK\",\"url\":\"event.html\",\"android\":\"com.selrilia.shared_platform.core.hybrid.SHSPHybridActivity\"},"
            + "{\"id\":\"PAY\",\"authority\":\"AUTH\",\"category\":\"BANK\",\"android\":\"com.selrilia.shared_platform.view.allplus.SHPCardPayActivity\"}]}],"
            + "\"apiGrid\":[{\"bankGrid\":[{\"id\":\"A\",\"auth\":\"FREE\",\"url\":\"/a\"}],\"cardGrid\":[{\"id\":\"A\",\"auth\":\"FREE\",\"url\":\"/a\"}],\"investGrid\":[{\"id\":\"A\",\"auth\":\"FREE\",\"url\":\"/a\"}],\"lifeGrid\":[{\"id\":\"A\",\"auth\":\"FREE\",\"url\":\"/a\"}],\"jejuGrid\":[{\"id\":\"A\",\"auth\":\"FREE\",\"url\":\"/a\"}],\"savingsGrid\":[{\"id\":\"A\",\"auth\":\"FREE\",\"url\":\"/a\"}]}]}}";

    /** Every test of the run reaches the platform's servers at the address shsp.server names (pom.xml). */
    static MockWebServer platformServer(String answer) throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(answer));
        return startAtThePlatformsAddress(server);
    }

    /** The next screen the application starts, waiting up to 10 s for the platform's background work. */
    static Intent nextStarted(Application app) throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            started = shadowOf(app).getNextStartedActivity();
        }
        return started;
    }

    private static MockWebServer startAtThePlatformsAddress(MockWebServer server) throws Exception {
        URI address = URI.create(System.getProperty("shsp.server", "http://localhost:8080"));
        server.start(InetAddress.getByName(address.getHost()), address.getPort());
        return server;
    }

    private static void initializeForChannel(Application app, String subChannel) throws Exception {
        SHSPProperty property = new SHSPProperty();
        property.setSubChannel(subChannel);
        SHSharedPlatform.instance().initialize(app, property);
    }

    @Test
    public void openMainActivityStartsTheIntroWhichTakesTheMetaUpdateOnToTheNavigator() throws Exception {
        MockWebServer server = platformServer(META);
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            initializeForChannel(app, "03");
            Responder responder = new Responder();

            SHSharedPlatform.instance().openMainActivity(host, responder);

            Intent started = shadowOf(host).getNextStartedActivity();
            assertEquals(SHSPIntroActivity.class.getName(), started.getComponent().getClassName());
            Robolectric.buildActivity(SHSPIntroActivity.class, started).setup();
            RecordedRequest request = null;
            for (int i = 0; i < 200 && request == null; i++) {
                ShadowLooper.idleMainLooper();
                request = server.takeRequest(50, TimeUnit.MILLISECONDS);
            }
            assertTrue(request.getPath(), request.getPath().endsWith("/bxm/plus/plus"));
            assertTrue(request.getBody().readUtf8().contains("\"grid02\""));
            // The answer's screen grid reaches the navigator, which starts the MAIN menu's class.
            Intent main = nextStarted(app);
            assertEquals(SHSPMainActivity.class.getName(), main.getComponent().getClassName());
            assertEquals("MAIN", main.getStringExtra("id"));
            assertTrue(responder.messages.toString(), responder.messages.isEmpty());
            // The answer's API grid is kept in the API session container (loaded in the background).
            JSONObject api = null;
            for (int i = 0; i < 200 && api == null; i++) {
                try {
                    api = SHSPAPISessionContainer.instance().api("JEJU.A");
                } catch (NullPointerException notYet) {
                    Thread.sleep(50);
                    ShadowLooper.idleMainLooper();
                }
            }
            assertEquals("/a", api.getString("url"));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Outside the Smail program's channel ("03") the meta load first takes the contents' version list: on a first
     * run no listed file has a local copy, so each one is fetched, stored (under the folder its path names) and loaded
     * before the meta update and the first menu.
     */
    @Test
    public void openMainActivityOnAFirstRunFetchesTheListedMetaFilesBeforeTheFirstMenu() throws Exception {
        MockWebServer server = startAtThePlatformsAddress(new MockWebServer());
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(
                        path.endsWith("/json/version.json") ? "[{\"code\":\"SB\",\"path\":\"/meta_sb.json\",\"version\":\"1\"},"
                                + "{\"code\":\"SC\",\"path\":\"json/meta_sc.json\",\"version\":\"1\"}]"
                                : path.contains("/meta_s") ? "{\"bankGrid\":[{\"id\":\"SB1\",\"authority\":\"FREE\"}]}" : META);
            }
        });
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            initializeForChannel(app, "01");
            SHSharedPlatform.instance().initMetaDataInMemory();

            SHSharedPlatform.instance().openMainActivity(host, new Responder());
            Robolectric.buildActivity(SHSPIntroActivity.class, shadowOf(host).getNextStartedActivity()).setup();
            Intent main = nextStarted(app);

            StringBuilder paths = new StringBuilder();
            for (RecordedRequest r; (r = server.takeRequest(1, TimeUnit.SECONDS)) != null; ) paths.append(r.getPath()).append(' ');
            // (The meta that initialize prepares and the intro each run the load.)
            assertTrue(paths.toString(), paths.toString().startsWith("/dev/contents/bank/json/version.json ")
                    && paths.toString().contains(" /meta_sb.json ") && paths.toString().contains("/json/meta_sc.json ")
                    && paths.toString().contains(" /dev/bxm/plus/plus "));
            assertTrue(new java.io.File(app.getFilesDir(), "json/meta_sc.json").exists());
            // Outside "03" the intro goes on to menu ACXMI02010010 (no agreement page, agreePid, is set).
            assertEquals("ACXMI02010010", main.getStringExtra("id"));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void openContentsAndMainResetFollowTheLoginThatLoginAndLogoutSet() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SHSPProperty property = new SHSPProperty();
        property.setSubChannel("03");
        SHSharedPlatform.instance().initialize(app, property);
        SHSharedPlatform.instance().logout();
        Responder responder = new Responder();

        // Not logged in: the main reset asks the app's responder for the login and opens nothing.
        SHSharedPlatform.instance().openMainResetActivity(host, responder, null);
        assertNotNull(responder.received.get());
        assertNull(shadowOf(host).getNextStartedActivity());

        SHSharedPlatform.instance().login("name", "ci", "keyword", new JSONObject(), new JSONObject());
        SHSharedPlatform.instance().openContents(host, responder, "MAIN", new JSONObject().put("back_main", "YES"));
        Intent intro = shadowOf(host).getNextStartedActivity();
        assertEquals(SHSPIntroActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("MAIN", intro.getStringExtra("menu"));
        assertTrue(intro.getBooleanExtra("direct", false));
        assertEquals("YES", new JSONObject(intro.getStringExtra("parameter")).getString("back_main"));

        SHSharedPlatform.instance().logout();
        assertFalse(SHSPUser.instance().isLogin());
    }

    @Test
    public void nativeActionReachesTheResponderAndItsAnswerTheListener() throws Exception {
        Responder responder = new Responder();
        SHSharedPlatform.instance().setResponder(responder);
        AtomicReference<HashMap<String, Object>> answer = new AtomicReference<>();

        new SHSPActionCommand().execute(app, "Storage.loginUserInfo", new JSONObject(), answer::set);

        assertTrue(((String) responder.received.get().get(SHSPActionResponder.KEY_ACTION)).startsWith("Command."));
        assertEquals("Storage.loginUserInfo", responder.received.get().get("command"));
        assertEquals("SUCCESS", ((JSONObject) answer.get().get("result")).getString("resultCode"));
    }

    @Test
    public void commandPluginAnswersThePageThroughItsSuccessCallback() throws Exception {
        SHSharedPlatform.instance().setResponder(new Responder());
        SHPHybridView view = new SHPHybridView(Robolectric.buildActivity(Activity.class).setup().get());

        new SHPPluginCommand(view).execute("Storage.loginUserInfo", "{}", "cbOk", "cbFail");
        ShadowLooper.idleMainLooper();

        String script = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("try {_SHSPCallbackStatus[\"cbOk\"]({\"resultCode\":\"SUCCESS\"}); delete _SHSPCallbackStatus[\"cbOk\"];"));
    }

    @Test
    public void transactionPluginPostsThroughTheUrlSessionAndAnswersThePage() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json; charset=EUC-KR")
                .setBody(new Buffer().writeString("{\"v\":\"안녕\"}", Charset.forName("EUC-KR"))));
        server.start();
        try {
            SHPHybridView view = new SHPHybridView(Robolectric.buildActivity(Activity.class).setup().get());

            new SHPPluginTransaction(view).transmit(server.url("/echo").toString(), "{\"X-Key\":\"k1\"}", "안녕",
                    "{}", "cbOk", "cbFail");

            RecordedRequest request = null;
            for (int i = 0; i < 200 && request == null; i++) {
                ShadowLooper.idleMainLooper();
                request = server.takeRequest(50, TimeUnit.MILLISECONDS);
            }
            assertEquals("POST", request.getMethod());
            assertEquals("k1", request.getHeader("X-Key"));
            assertEquals("안녕", request.getBody().readUtf8());
            String script = null;
            for (int i = 0; i < 100 && script == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                script = shadowOf(view).getLastEvaluatedJavascript();
            }
            assertTrue(script, script.contains("_SHSPCallbackStatus[\"cbOk\"]({\"v\":\"안녕\"})"));
        } finally {
            server.shutdown();
        }
    }

    /** refreshStatus (after initialize) with the meta in memory cleared; the outcome its listener hears (null: none). */
    private static String refreshStatus(Application app) throws Exception {
        SHSharedPlatform.instance().initMetaDataInMemory();
        AtomicReference<String> outcome = new AtomicReference<>();
        SHSharedPlatform.instance().refreshStatus(app, new SHSharedPlatform.UpdateResultListener() {
            @Override
            public void onSharedPlatformUpdateFinished(SHSharedPlatform platform) {
                outcome.set("finished");
            }

            @Override
            public void onSharedPlatformUpdateFailed(SHSharedPlatform platform, Exception exception) {
                outcome.set("failed: " + exception);
            }
        }, false);
        for (int i = 0; i < 200 && outcome.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return outcome.get();
    }

    @Test
    public void refreshStatusTakesTheMetaUpdateAndTellsItsListener() throws Exception {
        MockWebServer server = platformServer(META);
        try {
            initializeForChannel(app, "03");
            SHSharedPlatform.instance().logout();
            assertEquals("finished", refreshStatus(app));
            assertTrue(server.takeRequest(1, TimeUnit.SECONDS).getPath().endsWith("/bxm/plus/plus"));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void refreshStatusWithALoginUpdatesTheAuthOfTheMovePidsGateway() throws Exception {
        MockWebServer server = platformServer(META);
        try {
            initializeForChannel(app, "03");
            SHSharedPlatform.instance().login("name", "ci", "keyword", new JSONObject(), new JSONObject());
            SHSPUser.instance().put("AGREE_MEMBER", "03");
            SHSPUser.instance().put("AGREE_MEMBER_STATUS", "01");
            SHSharedPlatform.instance().setMovePid("PAY");

            AtomicReference<Throwable> stopped = stopsOnAWorker();
            try {
                assertNull(refreshStatus(app));
            } finally {
                Thread.setDefaultUncaughtExceptionHandler(HANDLER);
            }

            assertTrue(server.takeRequest(1, TimeUnit.SECONDS).getPath().endsWith("/bxm/plus/plus"));
            // The gateway's AUTH request first asks for a SAML token, whose request is signed by the native SharedJNI.
            assertStoppedAtTheNativeSigning(stopped.get(), "refreshSAML");
        } finally {
            SHSharedPlatform.instance().setMovePid(null);
            SHSharedPlatform.instance().logout();
            server.shutdown();
        }
    }

    private static final Thread.UncaughtExceptionHandler HANDLER = Thread.getDefaultUncaughtExceptionHandler();

    /** Keeps the first error that ends a worker thread (the sessions' workers catch only Exceptions). */
    private static AtomicReference<Throwable> stopsOnAWorker() {
        AtomicReference<Throwable> stopped = new AtomicReference<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> stopped.compareAndSet(null, error));
        return stopped;
    }

    private static void assertStoppedAtTheNativeSigning(Throwable stopped, String step) {
        java.io.StringWriter trace = new java.io.StringWriter();
        if (stopped != null) stopped.printStackTrace(new java.io.PrintWriter(trace));
        assertTrue(trace.toString(), stopped instanceof LinkageError && trace.toString().contains("SharedJNI")
                && trace.toString().contains("SHSPAPITransaction.bytes") && trace.toString().contains(step));
    }

    @Test
    public void cardPayScreenAsksTheAppForTheLoginThenStopsAtTheNativeSigningOfItsCheck() throws Exception {
        SHSharedPlatform.instance().initialize(app, new SHSPProperty());
        SHSPAPISessionContainer.instance().addApi("BANK", new JSONObject().put("RSAON6143A01", new JSONObject().put("url", "/rsaon")));
        SHSharedPlatform.instance().setResponder(new Responder() {
            @Override
            public HashMap<String, Object> onReceive(HashMap<String, Object> valueHash) {
                SHSharedPlatform.instance().login("name", "ci", "keyword", new JSONObject(), new JSONObject());
                SHSPUser.instance().put("AGREE_MEMBER", "03");
                SHSPUser.instance().put("AGREE_MEMBER_STATUS", "01");
                return super.onReceive(valueHash);
            }
        });
        AtomicReference<Throwable> stopped = stopsOnAWorker();
        try {
            Robolectric.buildActivity(com.selrilia.shared_platform.view.allplus.SHPCardPayActivity.class, new Intent(app,
                    com.selrilia.shared_platform.view.allplus.SHPCardPayActivity.class).putExtra("parameter", "{\"srCode\":\"S1\"}")).setup();
            for (int i = 0; i < 100 && stopped.get() == null; i++) Thread.sleep(50);
            assertTrue(SHSPUser.instance().isLogin()); // the screen's login, through the app's responder
            assertEquals("S1", SHSPGlobalStorage.instance().get("SHPCardPay.srCode"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(HANDLER);
            SHSharedPlatform.instance().logout();
        }

        // After the login, the card-pay scheme's open-API check (BANK.RSAON6143A01) is sent: its token step stops there.
        assertStoppedAtTheNativeSigning(stopped.get(), "SHSPAPISession.onTransmit");
    }

    @Test
    public void navigatorHandsATransparentMenuToTheBackgroundScreenWhichClosesWithItsPage() throws Exception {
        MockWebServer server = platformServer(META);
        try {
            initializeForChannel(app, "03");
            SHSharedPlatform.instance().logout();
            assertEquals("finished", refreshStatus(app));
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();

            assertFalse(com.selrilia.shared_platform.core.SHSPNavigator.instance().open(host, "EVENT",
                    com.selrilia.shared_platform.core.SHSPNavigator.Style.DEFAULT, new JSONObject().put("TRANSPARENT", true)));

            Intent started = shadowOf(host).getNextStartedActivity();
            assertEquals(com.selrilia.shared_platform.view.allplus.SHSPHybridTransparentActivity.class.getName(), started.getComponent().getClassName());
            assertTrue(new JSONObject(started.getStringExtra("parameter")).getBoolean("TRANSPARENT"));
            Activity screen = Robolectric.buildActivity(com.selrilia.shared_platform.view.allplus.SHSPHybridTransparentActivity.class, started).setup().get();
            com.selrilia.shared_platform.core.hybrid.SHSPHybridFragment page = (com.selrilia.shared_platform.core.hybrid.SHSPHybridFragment)
                    ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0);
            ShadowLooper.idleMainLooper();
            String url = shadowOf(page.getHydridView()).getLastLoadedUrl();
            assertTrue(url, url.endsWith("/event.html"));
            assertFalse(screen.isFinishing());

            ((com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginNavigator) shadowOf(page.getHydridView())
                    .getJavascriptInterface("SHSPNavigatorJSNI")).close(null);
            ShadowLooper.idleMainLooper();
            assertTrue(screen.isFinishing());
        } finally {
            server.shutdown();
        }
    }

    /** Sub-channel 02's bank verification with no withdrawal account shows the no-account popup and answers its caller. */
    @Test
    public void bankVerificationWithNoAccountAnswersItsCallerWithFailure() throws Exception {
        initializeForChannel(app, "02");
        SHSPUser.instance().put(SHSPUser.KEY_BANK_ACCOUNT_LIST2, new org.json.JSONArray());
        AtomicReference<HashMap<String, Object>> answer = new AtomicReference<>();
        try {
            com.selrilia.shared_platform.core.SHSPBaseActivity screen = Robolectric.buildActivity(
                    com.selrilia.shared_platform.view.allplus.SHSPSettingActivity.class).setup().get();
            SHSPUser.instance().verifyTransaction(screen, new JSONObject(), answer::set);
            ShadowLooper.idleMainLooper();
        } finally {
            SHSharedPlatform.instance().logout();
        }
        assertEquals(false, answer.get().get("success"));
    }

    @Test
    public void requestSendsTheBxmCallAndEmitsItsAnswer() throws Exception {
        MockWebServer server = platformServer("{\"dataHeader\":{\"result\":\"SUCCESS\"},\"dataBody\":{\"v\":\"answer\"}}");
        try {
            initializeForChannel(app, "03");
            Flow<RequestState<JSONObject>> flow = SHSharedPlatform.instance().request(null, SHSharedPlatform.RequestTarget.SGP,
                    "TRX01", null, new JSONObject().put("q", "asked"), false, false, false);

            RequestState<JSONObject> state = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, next) -> FlowKt.first(flow, next));

            assertTrue(String.valueOf(state.getData()), state instanceof RequestState.Success);
            assertTrue(state.getData().toString(), state.getData().toString().contains("answer"));
            RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
            assertTrue(request.getPath(), request.getPath().endsWith("/bxm/plus/plus"));
            String body = request.getBody().readUtf8();
            assertTrue(body, body.contains("TRX01") && body.contains("asked"));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void openApiStopsAtTheNativeSigningOfItsRequest() throws Exception {
        SHSharedPlatform.instance().initialize(app, new SHSPProperty());
        SHSPAPISessionContainer.instance().addApi("JEJU", new JSONObject().put("SIGNED", new JSONObject().put("auth", "FREE").put("url", "/signed")));
        AtomicReference<Throwable> stopped = new AtomicReference<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> stopped.set(error));
        try {
            BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, next) -> SHSharedPlatform.instance().openAPI("JEJU.SIGNED", new JSONObject(), new JSONObject(), false, false, next));
            for (int i = 0; i < 100 && stopped.get() == null; i++) Thread.sleep(50);
            // SHSPAPITransaction.bytes() signs with a key from the native SharedJNI library, which is not here.
            assertTrue(String.valueOf(stopped.get()), stopped.get() instanceof LinkageError);
            assertTrue(String.valueOf(stopped.get()), stopped.get().toString().contains("SharedJNI"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void resetEndsTheLoginAndStorageAndResetAllClearAlsoDropsTheSessions() throws Exception {
        SHSharedPlatform platform = SHSharedPlatform.instance();
        platform.initialize(app, new SHSPProperty());
        platform.login("name", "ci", "keyword", new JSONObject(), new JSONObject());
        SHSPGlobalStorage.instance().put("k", "v");

        platform.reset();
        assertFalse(SHSPUser.instance().isLogin());
        assertNull(SHSPGlobalStorage.instance().get("k"));
        assertNotNull(SHSPAPISessionContainer.instance().session("JEJU.A"));

        platform.login("name", "ci", "keyword", new JSONObject(), new JSONObject());
        platform.resetAllClear();
        assertFalse(SHSPUser.instance().isLogin());
        assertNull(SHSPAPISessionContainer.instance().session("JEJU.A"));
        platform.initialize(app, new SHSPProperty());
    }

    @Test
    public void executeCommandReachesThePagesCommandReceiver() throws Exception {
        SHPHybridView view = new SHPHybridView(Robolectric.buildActivity(Activity.class).setup().get());
        new SHPPluginCommand(view).setCommandReceiver("onCommand");

        SHSharedPlatform.instance().executeCommand("SET_PUSH_TOKEN", new JSONObject().put("pushToken", "t1"), result -> { });
        ShadowLooper.idleMainLooper();

        String script = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("_SHSPCallbackStatus[\"onCommand\"]") && script.contains("\"command\":\"SET_PUSH_TOKEN\"")
                && script.contains("\"pushToken\":\"t1\""));
    }

    @Test
    public void updateLanguageReachesThePagesPropertyAndItsHeaders() throws Exception {
        SHSharedPlatform.instance().initialize(app, new SHSPProperty());
        SHPHybridView view = new SHPHybridView(Robolectric.buildActivity(Activity.class).setup().get());

        SHSharedPlatform.instance().updateLanguage("en");

        SHPPluginDevice device = (SHPPluginDevice) shadowOf(view).getJavascriptInterface("SHSPDeviceJSNI");
        assertEquals("en", new JSONObject(device.getProperty()).getString("language"));
        assertEquals("en", BaseFragment.getWebviewHeader().get("Language"));
    }

    @Test
    public void loginScreenAsksTheAppsResponderAndFinishesWithItsAnswer() {
        Responder responder = new Responder();
        SHSharedPlatform.instance().setResponder(responder);

        Activity login = Robolectric.buildActivity(com.selrilia.shared_platform.core.SHSPLoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertNotNull(responder.received.get());
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    /** With the development meta files on, each file that the filter list names is fetched once and stored, and the update succeeds. */
    @Test
    public void updateVersionWithDevMetaFilesFetchesEachListedFileOnceAndSucceeds() throws Exception {
        List<String> paths = new CopyOnWriteArrayList<>();
        MockWebServer server = startAtThePlatformsAddress(new MockWebServer());
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(
                        request.getPath().endsWith("/json/version.json") ? "[{\"code\":\"SB\",\"path\":\"json/meta_sb.json\",\"version\":\"1\"}]"
                                : "{\"bankGrid\":[{\"id\":\"SB1\",\"authority\":\"FREE\"}]}");
            }
        });
        try {
            SHSPProperty property = new SHSPProperty();
            property.setSubChannel("03"); // no meta load of its own at initialize
            property.useJsonDevFile = true;
            SHSharedPlatform.instance().initialize(app, property);
            SHSharedPlatform.instance().setProperty("jsonFilterList", new java.util.ArrayList<>(java.util.Arrays.asList("json/dev_sb.json")));
            List<String> outcomes = new CopyOnWriteArrayList<>();
            SHSharedPlatform.instance().updateVersion(app, new SHSharedPlatform.UpdateVersionResult() {
                @Override
                public void success() { outcomes.add("success"); }

                @Override
                public void fail(Exception e) { outcomes.add("failed: " + e); }
            });
            java.io.File dev = new java.io.File(app.getFilesDir(), "json/dev_sb.json");
            for (int i = 0; i < 200 && !dev.exists(); i++) Thread.sleep(50);
            Thread.sleep(1000);

            assertEquals("[success]", outcomes.toString());
            assertTrue(dev.exists());
            assertEquals(paths.toString(), 1, paths.stream().filter(p -> p.endsWith("/json/dev_sb.json")).count());
        } finally {
            server.shutdown();
        }
    }

    /** Of two quick downloads of one image, the first one's finished file stays whole while the second is still coming in. */
    @Test
    public void imageDownloadedTwiceAtOnceStaysWholeForTheFirstCaller() throws Exception {
        java.util.concurrent.atomic.AtomicInteger served = new java.util.concurrent.atomic.AtomicInteger();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse answer = new MockResponse().setBody("ABCDEFGHIJ");
                return served.incrementAndGet() == 1 ? answer
                        : answer.setHeadersDelay(200, TimeUnit.MILLISECONDS).throttleBody(1, 100, TimeUnit.MILLISECONDS);
            }
        });
        server.start();
        try {
            List<java.io.File> finished = new CopyOnWriteArrayList<>();
            com.selrilia.shared_platform.utils.SHSPDownloaderPoolMain.ResultListener listener =
                    new com.selrilia.shared_platform.utils.SHSPDownloaderPoolMain.ResultListener() {
                        @Override
                        public void onCacheFile(java.io.File file) { finished.add(file); }

                        @Override
                        public void onDownloadFinished(java.io.File file) { finished.add(file); }

                        @Override
                        public void onDownloadFailed(Exception e) { }
                    };
            String url = server.url("/img/twice.png").toString();
            com.selrilia.shared_platform.utils.SHSPDownloaderPoolMain.instance().downloadCache(app, url, listener, false);
            com.selrilia.shared_platform.utils.SHSPDownloaderPoolMain.instance().downloadCache(app, url, listener, false);
            for (int i = 0; i < 100 && finished.isEmpty(); i++) Thread.sleep(20);
            Thread.sleep(500);

            assertEquals("ABCDEFGHIJ", new String(java.nio.file.Files.readAllBytes(finished.get(0).toPath()), "UTF-8"));
            for (int i = 0; i < 100 && finished.size() < 2; i++) Thread.sleep(20);
        } finally {
            server.shutdown();
        }
    }
}
