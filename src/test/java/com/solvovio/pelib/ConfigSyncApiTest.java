package com.solvovio.pelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.solvovio.pelib.api.dto.SyncConfigResponse;
import com.solvovio.pelib.api.dto.v2.SyncConfigRequest;
import com.solvovio.pelib.api.v2.ApiV2Service;
import com.solvovio.pelib.common.AesCipher;
import com.solvovio.pelib.common.PeLibPreferenceStore;
import com.solvovio.pelib.model.RcApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ConfigSyncApiTest {
    private final MockWebServer home = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        home.shutdown();
    }

    /** The home API's config sync sends the stored client id and reads the enciphered reply into the config. */
    @Test
    public void configSyncReplyIsDeciphered() throws Exception {
        PeLibTestSupport.resetSingletons();
        home.start();
        Context context = ApplicationProvider.getApplicationContext();
        PeLibPreferenceStore store = PeLibPreferenceStore.getInstance(context);
        store.setApiAddress(home.url("/").toString());
        store.setHomeApiAddress(home.url("/").toString());
        store.setSecretId("client-1");
        PeLibTestSupport.await(() -> !store.getApiAddress().isEmpty() && !store.getHomeApiAddress().isEmpty()
                && !store.getSecretId().isEmpty());
        String config = "{\"masterConfig\":{\"changeTargetRcAppSync\":true,\"targetRcAppSync\":7,"
                + "\"rcApps\":[{\"appId\":\"com.example.remote\",\"services\":[\"com.example.remote.S\"]}]}}";
        home.enqueue(new MockResponse().setBody("{\"data\":\"" + AesCipher.encrypt(config) + "\"}"));

        SyncConfigResponse response = ApiV2Service.getInstance(context, store.getHomeApiAddress())
                .syncConfig("P1", new SyncConfigRequest()).blockingGet();

        RecordedRequest request = home.takeRequest();
        assertEquals("/api/v2/public/partners/P1/app-config", request.getPath());
        assertEquals("client-1", request.getHeader("X-Client-SecretId"));
        assertTrue(response.getConfig().isChangeTargetRcAppSync());
        assertEquals(7L, response.getConfig().getTargetRcAppSync());
        assertEquals("com.example.remote", ((RcApp) response.getConfig().getRcAppList().get(0)).getAppId());
    }
}
