package com.veltania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.veltania.pushlib.PushClientDB;
import com.veltania.pushlib.PushEventListener;
import com.veltania.pushlib.PushInfo;
import com.veltania.pushlib.SafeOnPushClient;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Push-service registration checks its inputs before it calls the push server. */
@RunWith(RobolectricTestRunner.class)
public class PushClientTest {

    @Test
    public void registrationNeedsTokenAndMember() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        final List<String> codes = new ArrayList<>();
        SafeOnPushClient client = SafeOnPushClient.getInstance(context);
        client.setPushEventListener(new PushEventListener() {
            @Override public void onRegPushTokenResult(String c, String t) { }
            @Override public void onRegPushServiceResult(String c, JSONObject d) { codes.add(c); }
            @Override public void onRegNotificationResult(String c, JSONObject d) { }
            @Override public void onRegNotificationAgreeResult(String c, String m, JSONObject d) { }
            @Override public void onEnableDoNotDisturbResult(String c, String s, JSONObject d) { }
            @Override public void onExtensionResult(String c, String m, JSONObject d) { }
            @Override public void onRegNotificationAgreeTopicResult(String c, String a, String m, String t, String p, JSONObject d) { }
            @Override public void onGetTopicListResult(String c, JSONObject d) { }
        });

        client.regPushService("member-1", "app-1", true);
        try (FileOutputStream out = context.openFileOutput("regId.dat", Context.MODE_PRIVATE)) {
            out.write("token-1".getBytes());
        }
        client.regPushService("", "app-1", true);

        assertEquals("C901", codes.get(0));
        assertEquals("C105", codes.get(1));
    }

    /** A stored message marked as read gets its receive flag set, so it is no longer listed as unreceived. */
    @Test
    public void readMessageLeavesTheUnreceivedList() {
        PushClientDB db = new PushClientDB(ApplicationProvider.getApplicationContext()).open();
        db.insertColumnMessage("AB123", "20260101000000", "1", new PushInfo());

        db.updateColumnReadMessage("AB123");

        assertTrue(db.selectMessageForUnReceive().isEmpty());
        db.close();
    }
}
