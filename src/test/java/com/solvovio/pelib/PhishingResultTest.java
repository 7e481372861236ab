package com.solvovio.pelib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.solvovio.pelib.common.DetectingState;
import com.solvovio.pelib.common.PeLibPreferenceStore;
import com.solvovio.pelib.model.DetectionData;
import com.solvovio.pelib.service.PeBaseFirebaseMessagingService;
import com.solvovio.pelib.ui.BlankActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PhishingResultTest {
    private Context context;
    private PeLibPreferenceStore store;
    private PeLibraryMain peLib;
    private final PeLibTestSupport.RecordingCallback host = new PeLibTestSupport.RecordingCallback();

    @Before
    public void setUp() throws Exception {
        PeLibTestSupport.resetSingletons();
        context = ApplicationProvider.getApplicationContext();
        store = PeLibPreferenceStore.getInstance(context);
        peLib = PeLibraryMain.getInstance(context);
        peLib.setPhishingEyesCallback(host);
        peLib.setPopupType("PE");
        PeLibTestSupport.await(() -> "PE".equals(store.getPopupType()));
        PeLibTestSupport.installUserApp("com.example.phish");
    }

    private static RemoteMessage message(Map<String, String> data) {
        return new RemoteMessage.Builder("pelib@fcm").setData(data).build();
    }

    /** A server scan result (a push message) names an installed phishing app: the host hears of it and the popup opens. */
    @Test
    public void scanResultReachesHostAndOpensPopup() throws Exception {
        PeBaseFirebaseMessagingService push = Robolectric.buildService(PeBaseFirebaseMessagingService.class).create().get();
        push.onMessageReceived(message(Map.of("req", "fraud_shb",
                "result", "{\"P006\":[{\"appId\":\"com.example.phish\",\"severity\":\"high\"}]}")));

        PeLibTestSupport.await(() -> !host.results.isEmpty());
        assertEquals(DetectingState.DETECT_SPY_APP, host.states.get(0));
        DetectionData phishing = host.results.get(0).getThreats().stream()
                .filter(d -> d.getCategory().equals("P006")).findFirst().get();
        assertEquals("com.example.phish", phishing.getData().get(0).getAppId());
        PeLibTestSupport.await(() -> shadowOf((Application) context).peekNextStartedActivity() != null);
        Intent popup = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(BlankActivity.class.getName(), popup.getComponent().getClassName());
    }

    /** A whitelisted app in a scan result is left out, and a safe_app message drops an app the server cleared. */
    @Test
    public void whitelistedAndClearedAppsAreDropped() throws Exception {
        PeLibTestSupport.installUserApp("com.example.trusted");
        store.setWhitelistApps(java.util.Set.of("com.example.trusted"));
        PeLibTestSupport.await(() -> !store.getWhitelistApps().isEmpty());
        peLib.onMessageReceived(message(Map.of("req", "fraud_shb", "result",
                "{\"P006\":[{\"appId\":\"com.example.phish\",\"severity\":\"high\"},"
                        + "{\"appId\":\"com.example.trusted\",\"severity\":\"high\"}]}")));
        PeLibTestSupport.await(() -> PeLibTestSupport.results(store, "P006") != null);
        assertEquals(1, PeLibTestSupport.results(store, "P006").size());

        peLib.onMessageReceived(message(Map.of("req", "safe_app", "app_id", "[\"com.example.phish\"]")));
        PeLibTestSupport.await(() -> PeLibTestSupport.results(store, "P006").isEmpty());
        PeLibTestSupport.await(() -> host.results.size() == 2); // the host hears of the change too
    }
}
