package com.veltania;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;
import com.veltania.pushlib.PushInfo;
import com.veltania.pushlib.SafeOnFcmListenerService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** A received push is acknowledged to the push server: its message id is split into table key and id and posted as JSON. */
@RunWith(RobolectricTestRunner.class)
public class PushCoreHttpTest {
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
        SafeOnFcmListenerService.BASE_URL = "";
    }

    @Test
    public void receiptIsPostedToThePushServer() throws Exception {
        final BlockingQueue<String> bodies = new ArrayBlockingQueue<>(1);
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/push/mrc/android", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        SafeOnFcmListenerService.BASE_URL = "http://localhost:" + server.getAddress().getPort() + "/push";

        PushInfo push = new PushInfo();
        push.setPushInfo("messageId", "07m-123");
        push.setPushInfo("sendSeq", "5");
        push.setPushInfo("type", "N");
        Robolectric.buildService(SafeOnFcmListenerService.class).get().setMRC(ApplicationProvider.getApplicationContext(), null, push);

        JSONObject body = new JSONObject(bodies.poll(10, TimeUnit.SECONDS));
        assertEquals("07", body.getString("tableKey"));
        assertEquals("m-123", body.getString("messageId"));
        assertEquals("N", body.getString("type"));
    }
}
