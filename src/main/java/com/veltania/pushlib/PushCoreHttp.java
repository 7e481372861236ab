package com.veltania.pushlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.veltania.pushlib.util.SystemUtil;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts the push library's requests to the push server (the app's "baseURL" meta-data) as JSON
 * and hands the answer's resultCode and body to the listener of that request. A request that
 * cannot reach the server answers "C999".
 */
public class PushCoreHttp {
    static final String NETWORK_ERROR = "C999";
    private static final int TIMEOUT = 20000;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private SafeOnFcmListenerService.OnMrcListener mrcListener;
    private SafeOnPushClient.OnBadgeCountListener badgeCountListener;
    private SafeOnPushClient.OnOpenAllListener openAllListener;
    private SafeOnPushClient.OnRecivedHttpListener recivedHttpListener;

    public PushCoreHttp(Context context) {
        this.context = context;
    }

    public void setMrcListener(SafeOnFcmListenerService.OnMrcListener listener) {
        mrcListener = listener;
    }

    public void setBadgeCountListener(SafeOnPushClient.OnBadgeCountListener listener) {
        badgeCountListener = listener;
    }

    public void setOpenAllListener(SafeOnPushClient.OnOpenAllListener listener) {
        openAllListener = listener;
    }

    public void setRecivedHttpListener(SafeOnPushClient.OnRecivedHttpListener listener) {
        recivedHttpListener = listener;
    }

    public void request(final String path, Map<String, String> params) {
        final Map<String, String> body = new HashMap<>(params);
        new Thread(() -> {
            String code = NETWORK_ERROR;
            JSONObject data = null;
            try {
                data = post(SystemUtil.getBaseURL(context) + path, new JSONObject(body));
                code = data.optString("resultCode", NETWORK_ERROR);
            } catch (Exception e) {
                SafeOnLog.e("PushCoreHttp", path + ": " + e.getMessage(), e);
            }
            final String resultCode = code;
            final JSONObject result = data;
            main.post(() -> deliver(path, body, resultCode, result));
        }).start();
    }

    private JSONObject post(String url, JSONObject body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) != -1; ) {
                    buf.write(b, 0, n);
                }
            }
            return new JSONObject(buf.toString("UTF-8"));
        } finally {
            conn.disconnect();
        }
    }

    void deliver(String path, Map<String, String> params, String code, JSONObject data) {
        switch (path) {
            case "/detail/badge/android":
                if (badgeCountListener != null) badgeCountListener.onResult(code, data);
                return;
            case "/mrc/openAll/android":
                if (openAllListener != null) openAllListener.onResult(code, data);
                return;
            case "/mrc/android":
                if (recivedHttpListener != null) recivedHttpListener.onResult(code, data);
                if (mrcListener != null) mrcListener.onMrc(code, data);
                return;
            default:
                break;
        }
        PushEventListener l = SafeOnPushClient.getInstance(context).getPushEventListener();
        if (l == null) {
            return;
        }
        switch (path) {
            case "/device/android":
            case "/device/version/android":
                l.onRegPushServiceResult(code, data);
                break;
            case "/device/notification/android":
                l.onRegNotificationResult(code, data);
                break;
            case "/device/notification/agree":
                l.onRegNotificationAgreeResult(code, params.get("msgType"), data);
                break;
            case "/device/notification/agree/topic":
                l.onRegNotificationAgreeTopicResult(code, params.get("appNo"), params.get("memberNo"),
                        params.get("msgType"), params.get("topicCd"), data);
                break;
            case "/device/topicList":
                l.onGetTopicListResult(code, data);
                break;
            case "/device/notification/limitTime":
                l.onEnableDoNotDisturbResult(code, params.get("notificationYn"), data);
                break;
            default:
                l.onExtensionResult(code, params.get("messageId"), data);
                break;
        }
    }
}
