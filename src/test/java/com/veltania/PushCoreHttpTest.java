package com.veltania;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;
import com.veltania.pushlib.PushCoreHttp;
import com.veltania.pushlib.SafeOnFcmListenerService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A push-server request posts its parameters as JSON and hands the answer to that request's listener. */
@RunWith(RobolectricTestRunner.class)
public class PushCoreHttpTest {
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
        SafeOnFcmListenerService.BASE_URL = "";
    }

    @Test
    public void badgeCountAnswerReachesItsListener() throws Exception {
        final List<String> bodies = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/push/detail/badge/android", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{\"resultCode\":\"0000\",\"badgeCount\":3}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        SafeOnFcmListenerService.BASE_URL = "http://localhost:" + server.getAddress().getPort() + "/push";

        final List<String> codes = new ArrayList<>();
        final List<JSONObject> data = new ArrayList<>();
        PushCoreHttp http = new PushCoreHttp(ApplicationProvider.getApplicationContext());
        http.setBadgeCountListener((code, json) -> {
            codes.add(code);
            data.add(json);
        });
        http.request("/detail/badge/android", Collections.singletonMap("memberNo", "m-1"));
        for (int i = 0; i < 100 && codes.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("0000", codes.get(0));
        assertEquals(3, data.get(0).getInt("badgeCount"));
        assertEquals("m-1", new JSONObject(bodies.get(0)).getString("memberNo"));
    }
}
