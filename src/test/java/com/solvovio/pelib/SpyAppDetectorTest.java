package com.solvovio.pelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.solvovio.pelib.common.AesCipher;
import com.solvovio.pelib.common.PeLibPreferenceStore;
import com.solvovio.pelib.detector.SpyAppDetector;
import com.solvovio.pelib.model.AppLog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Okio;

@RunWith(RobolectricTestRunner.class)
public class SpyAppDetectorTest {
    private final MockWebServer collector = new MockWebServer();
    private PeLibPreferenceStore store;

    @Before
    public void setUp() throws Exception {
        PeLibTestSupport.resetSingletons();
        collector.start();
        Context context = ApplicationProvider.getApplicationContext();
        store = PeLibPreferenceStore.getInstance(context);
        // the collector address setting points at this machine
        store.setApiAddress(collector.url("/").toString());
        store.setHomeApiAddress(collector.url("/").toString());
        store.setPartnerCode("P1");
        store.setPelibEnabled(true);
        store.setPelibActive(true);
        PeLibTestSupport.await(() -> store.isPelibEnabled() && store.isPelibActive() && store.getPartnerCode().equals("P1")
                && !store.getApiAddress().isEmpty() && !store.getHomeApiAddress().isEmpty());
    }

    @After
    public void tearDown() throws Exception {
        collector.shutdown();
    }

    private String sentBody(RecordedRequest request) throws Exception {
        String json = Okio.buffer(Okio.source(new GZIPInputStream(request.getBody().inputStream()))).readUtf8();
        String data = json.replaceAll("(?s).*\"data\":\"([^\"]*)\".*", "$1").replace("\\u003d", "=");
        return AesCipher.decrypt(data);
    }

    /** A newly installed user app of an unknown source is reported to the collector and listed as unidentified. */
    @Test
    public void newUserAppIsReportedAndListedAsUnidentified() throws Exception {
        PeLibTestSupport.installUserApp("com.example.spy");
        collector.enqueue(new MockResponse().setResponseCode(204)); // heartbeat
        collector.enqueue(new MockResponse().setResponseCode(204)); // app changes

        SpyAppDetector.getInstance(ApplicationProvider.getApplicationContext()).collectInstalledApps("O");

        RecordedRequest heartbeat = collector.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/api/v2/partners/P1/user/heart-beat", heartbeat.getPath());
        assertTrue(sentBody(heartbeat).contains("\"collectionType\":\"open\""));
        RecordedRequest changes = collector.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/api/v2/partners/P1/event/collect-app", changes.getPath());
        assertTrue(sentBody(changes).contains("com.example.spy"));
        PeLibTestSupport.await(() -> store.getDetectionResults().containsKey("P009"));
        assertEquals("com.example.spy", PeLibTestSupport.results(store, "P009").get(0).getAppId());
    }

    /** A refused report leaves the app pending, so the next collection reports it again. */
    @Test
    public void refusedReportIsSentAgain() throws Exception {
        PeLibTestSupport.installUserApp("com.example.spy");
        collector.enqueue(new MockResponse().setResponseCode(204));
        collector.enqueue(new MockResponse().setResponseCode(500));
        SpyAppDetector detector = SpyAppDetector.getInstance(ApplicationProvider.getApplicationContext());
        detector.collectInstalledApps("S");
        collector.takeRequest(10, TimeUnit.SECONDS);
        collector.takeRequest(10, TimeUnit.SECONDS);
        PeLibTestSupport.await(() -> !store.isSentInstalledApps() && !store.getAppHistory().isEmpty());

        collector.enqueue(new MockResponse().setResponseCode(204));
        detector.collectInstalledApps("S");
        RecordedRequest again = collector.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/api/v2/partners/P1/event/collect-app", again.getPath());
        assertTrue(sentBody(again).contains("com.example.spy"));
    }

    /** A refused removal report leaves the removal pending, so the next collection reports it again. */
    @Test
    public void refusedRemovalIsSentAgain() throws Exception {
        AppLog removed = new AppLog();
        removed.setAppId("com.example.gone");
        removed.setUpdateAt(1_700_000_000_000L);
        removed.setRemovedAt(0L);
        store.setAppHistory(List.of(removed));
        PeLibTestSupport.await(() -> !store.getAppHistory().isEmpty());
        collector.enqueue(new MockResponse().setResponseCode(500));
        SpyAppDetector detector = SpyAppDetector.getInstance(ApplicationProvider.getApplicationContext());
        detector.submitUninstallApps(List.of("com.example.gone"));
        collector.takeRequest(10, TimeUnit.SECONDS);
        long refused = System.currentTimeMillis();
        PeLibTestSupport.await(() -> System.currentTimeMillis() > refused + 1000); // the refusal is handled

        collector.enqueue(new MockResponse().setResponseCode(204));
        collector.enqueue(new MockResponse().setResponseCode(204));
        detector.collectInstalledApps("S");
        collector.takeRequest(10, TimeUnit.SECONDS);
        RecordedRequest again = collector.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/api/v2/partners/P1/event/collect-app", again.getPath());
        assertTrue(sentBody(again).contains("com.example.gone"));
    }
}
