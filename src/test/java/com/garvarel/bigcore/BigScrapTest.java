package com.garvarel.bigcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.os.Parcel;

import com.garvarel.bigcore.data.BigPositionData;
import com.garvarel.bigcore.data.BigRequestData;
import com.garvarel.bigcore.input.InputConverter;
import com.garvarel.bigcore.plugin.BIGCrypto;
import com.garvarel.bigcore.plugin.HttpClientLib;
import com.garvarel.bigcore.util.BigScrapCodeHelper;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class BigScrapTest {

    private static String startError(BigMultiScrapApi api, Activity activity, JSONArray data) {
        try {
            api.start(activity, data, "https://scrap.test/");
            fail("start passed");
            return null;
        } catch (BigScrapException e) {
            return e.getErrorCode();
        }
    }

    /** The app's multi-scrap job stops at the licence check: an unknown key is refused, none is missing. */
    @Test
    public void multiScrapStartIsRefusedWithoutAValidLicence() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        JSONArray data = new JSONArray().put(new JSONArray().put(new JSONObject()));
        BigMultiScrapApi api = new BigMultiScrapApi();
        assertEquals("A300000", startError(api, activity, null));
        assertEquals("A109800", startError(api, activity, data));
        api.setLicenseKey("YOUR_BIGSCRAP_LICENSE_KEY");
        assertEquals("A109801", startError(api, activity, data));
    }

    /** A value the app encrypts for the engine is opened again when the engine converts its input. */
    @Test
    public void inputConversionOpensWhatTheAppEncrypted() throws Exception {
        JSONObject args = new JSONObject();
        InputConverter.getInstance("default").convert("pw", BigScrapApi.encrypt("s3cret"), new JSONObject(), args);
        assertEquals("s3cret", args.getString("pw"));
    }

    /** The script's crypto plug-in, called by name as the bridge does: AES-128 there and back, unknown algorithm refused. */
    @Test
    public void cryptoPluginEncryptsAndDecrypts() throws Exception {
        BIGCrypto plugin = new BIGCrypto();
        JSONObject enc = new JSONObject((String) BigScrapCodeHelper.invoke(plugin, "encrypt",
                new JSONArray("[0, 0, 1, \"hello\", \"0123456789abcdef\"]")));
        assertEquals("A000000", enc.getString("resultCode"));
        JSONObject dec = new JSONObject((String) BigScrapCodeHelper.invoke(plugin, "decrypt",
                new JSONArray().put(0).put(0).put(enc.getString("result")).put("0123456789abcdef")));
        assertEquals("hello", dec.getString("result"));
        JSONObject bad = new JSONObject((String) BigScrapCodeHelper.invoke(plugin, "encrypt",
                new JSONArray("[9, 0, 1, \"hello\", \"k\"]")));
        assertEquals("A500000", bad.getString("resultCode"));
    }

    /** A script's GET request reaches the server with its parameters in the query string. */
    @Test
    public void getRequestCarriesItsParameters() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        String[] query = new String[1];
        server.createContext("/", exchange -> {
            query[0] = exchange.getRequestURI().getRawQuery();
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
        try {
            JSONArray params = new JSONArray().put(new JSONObject().put("singleParam", "page=2"));
            JSONObject res = new JSONObject(HttpClientLib.newInstance(HttpClientLib.SSLTYPE.NORMAL).getHttpData(new JSONArray()
                    .put("GET").put("http://localhost:" + server.getAddress().getPort()).put("/list").put(params)
                    .put(new JSONArray()).put("UTF-8").put("UTF-8")));
            assertEquals("A000000", res.getString("resultCode"));
            assertEquals("page=2", query[0]);
        } finally {
            server.stop(0);
        }
    }

    /** A script's getHttpData3 call is answered by getHttpData3: the answer in bytes, not getHttpData's text. */
    @Test
    public void getHttpData3CallIsAnsweredInBytes() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
        try {
            Constructor<BigScrapApi> make = BigScrapApi.class.getDeclaredConstructor();
            make.setAccessible(true);
            BigScrapApi api = make.newInstance();
            BigScrapApi.BigParam param = new BigScrapApi.BigParam(null, "svc", new JSONObject(), "job", -1);
            param.mInput = new JSONObject();
            Field field = BigScrapApi.class.getDeclaredField("mParam");
            field.setAccessible(true);
            field.set(api, param);
            Context cx = Context.enter();
            try {
                cx.setOptimizationLevel(-1);
                api.mScope = cx.initStandardObjects();
                cx.evaluateString(api.mScope, "var got; function cb(r) { got = r.result; }", "test", 1, null);
            } finally {
                Context.exit();
            }
            JSONArray params = new JSONArray().put("GET").put("http://localhost:" + server.getAddress().getPort())
                    .put("/").put("").put(new JSONArray()).put("UTF-8").put("UTF-8");
            new BigScrapBridge(api).Native_callback(new JSONObject().put("extension", "").put("method", "getHttpData3")
                    .put("callback", "cb").put("params", params).toString());
            Object got = null;
            for (int i = 0; i < 200 && !((got = api.mScope.get("got", api.mScope)) instanceof CharSequence); i++) {
                Thread.sleep(50);
            }
            assertEquals("[111, 107]", String.valueOf(got));
        } finally {
            server.stop(0);
        }
    }

    /** Progress and request data with a text or a number job id come out of a parcel as they went in. */
    @Test
    public void jobDataSurvivesAParcel() {
        for (Object jobId : new Object[] {"job-1", 7}) {
            Parcel parcel = Parcel.obtain();
            new BigPositionData(jobId, 100, 40).writeToParcel(parcel, 0);
            new BigRequestData(null, "cb", jobId).writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            BigPositionData position = BigPositionData.CREATOR.createFromParcel(parcel);
            BigRequestData request = BigRequestData.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            assertEquals(jobId, position.jobId);
            assertEquals(100, position.maxPercent);
            assertEquals(40, position.currentPercent);
            assertEquals("cb", request.callback);
            assertEquals(jobId, request.jobId);
        }
    }
}
