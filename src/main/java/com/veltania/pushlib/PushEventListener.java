package com.veltania.pushlib;

import org.json.JSONObject;

/** Results of the push server requests. */
public interface PushEventListener {
    void onRegPushTokenResult(String resultCode, String pushToken);

    void onRegPushServiceResult(String resultCode, JSONObject data);

    void onRegNotificationResult(String resultCode, JSONObject data);

    void onRegNotificationAgreeResult(String resultCode, String msgType, JSONObject data);

    void onEnableDoNotDisturbResult(String resultCode, String stehh, JSONObject data);

    void onExtensionResult(String resultCode, String msgId, JSONObject data);

    void onRegNotificationAgreeTopicResult(String resultCode, String appNo, String memberNo, String msgType,
                                           String topicCd, JSONObject data);

    void onGetTopicListResult(String resultCode, JSONObject data);
}
