package com.package_;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the push server for the full information of a push: posts the form to the URL and, on "0000", takes the
 * title and text of the answer (JSON) into the push.
 */
public class PushRequest {

    public static final String STATUS_OK = "0000";

    private final Context context;
    private boolean enabled = false;
    private JsonKeyLookup2 pushInfo;
    private String status = "";

    public PushRequest(Context context) {
        this.context = context;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPushInfo(JsonKeyLookup2 pushInfo) {
        this.pushInfo = pushInfo;
    }

    public JsonKeyLookup2 getPushInfo() {
        return pushInfo;
    }

    public String getStatus() {
        return status;
    }

    public void send(String uid, String url, String form) throws Exception {
        if (!enabled) {
            return;
        }
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        try {
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            if (uid != null) {
                con.setRequestProperty("X-Device-Id", uid);
            }
            OutputStream out = con.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
            InputStream in = con.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) != -1) {
                buf.write(b, 0, n);
            }
            in.close();
            JSONObject answer = new JSONObject(buf.toString("UTF-8"));
            status = answer.optString("status");
            if (STATUS_OK.equals(status) && pushInfo != null) {
                pushInfo.setTitle(answer.optString("title", pushInfo.getTitle()));
                pushInfo.setAlert(answer.optString("alert", pushInfo.getAlert()));
            }
        } finally {
            con.disconnect();
        }
    }
}
