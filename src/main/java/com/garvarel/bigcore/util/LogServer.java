package com.garvarel.bigcore.util;

import com.garvarel.bigcore.common.BigScrapConfig;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * History of one scrap (service, start, result) for the admin log server. It is sent only when
 * {@link BigScrapConfig#LOG} is on.
 */
public class LogServer {

    private final String mLicenseKey;
    private String mServiceName;
    private Object mInfo;
    private long mStartTime;
    private String mCode;
    private String mMessage;

    public LogServer(String licenseKey) {
        mLicenseKey = licenseKey;
    }

    public void InsertHistory(String serviceName, Object info) {
        mServiceName = serviceName;
        mInfo = info;
        mStartTime = System.currentTimeMillis();
        send(BigScrapConfig.LOG_INSERT_URI);
    }

    public void UpdateHistory(String code, String message) {
        mCode = code;
        mMessage = message;
        send(BigScrapConfig.LOG_UPDATE_URI);
    }

    JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("license", mLicenseKey);
            json.put("service", mServiceName);
            json.put("info", mInfo == null ? JSONObject.NULL : mInfo);
            json.put("start", mStartTime);
            json.put("code", mCode);
            json.put("message", mMessage);
        } catch (Exception e) {
            Log.e(e);
        }
        return json;
    }

    private void send(final String uri) {
        if (!BigScrapConfig.LOG) {
            return;
        }
        final byte[] body = toJson().toString().getBytes(StandardCharsets.UTF_8);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection con = (HttpURLConnection) new URL(BigScrapConfig.LOG_SERVER + uri).openConnection();
                    con.setRequestMethod("POST");
                    con.setDoOutput(true);
                    con.setRequestProperty("Content-Type", "application/json");
                    OutputStream os = con.getOutputStream();
                    os.write(body);
                    os.close();
                    con.getResponseCode();
                    con.disconnect();
                } catch (Exception e) {
                    Log.e(e);
                }
            }
        }).start();
    }
}
