/*
 * Shared string constants for the push library: keys read from push payloads, names of stored
 * preference files, parameter names sent to the app server, and request paths on the push server.
 * PushClientDB reads the PUSH_MESSAGE_ID, PUSH_TYPE and PUSH_CUSTOMDATA keys from incoming FCM
 * data maps to fill its message rows.
 */
package com.veltania.pushlib;

public interface PushConst {

    String PUSH_KIND        = "kind";
    String PUSH_TYPE        = "type";
    String PUSH_BADGE       = "badge";
    String PUSH_SOUND       = "sound";
    /**
     * The message body is read under the key "alert", not "message".
     */
    String PUSH_MESSAGE     = "alert";

    String PUSH_TITLE 	    = "title";
    String PUSH_INFO 		= "pushInfo";
    String PUSH_ENC_YN 	    = "encYn";
    String PUSH_SENDER_ID 	= "senderId";

    String PUSH_IMG_URL       = "IMG_URL";
    String PUSH_GCM_TYPE      = "GCM_TYPE";
    String PUSH_WEB_URL		= "WEB_URL"; // [APP 실행 웹 URL]
    String PUSH_STS_YN		= "STS_YN";
    String PUSH_STS_URL 	= "STS_URL";
    String PUSH_POPUP_YN    = "POPUP_YN";
    String PUSH_MENU_ID      = "MENU_ID";
    /**
     * Holds a JSON string; a non-empty "regDt" inside it overrides the date that PushClientDB
     * stores for the message.
     */
    String PUSH_CUSTOMDATA  = "customData";
    /**
     * PushClientDB requires this value to be at least two characters long, since it splits it into
     * tableKey and messageSeq.
     */
    String PUSH_MESSAGE_ID  = "messageId";
    String PUSH_TABLE_KEY  = "tableKey";
    String PUSH_SEND_SEQ  = "sendSeq";
    String PUSH_RESEND  = "resend";

    // Topic 연동
    String PUSH_TOPIC_LIST      = "TOPIC_LIST";
    String PUSH_TOPIC_CD        = "TOPIC_CD";
    String PUSH_TOPIC_NM        = "TOPIC_NM";
    String PUSH_TOPIC_STS_AGREE = "STS_AGREE";
    String PUSH_TOPIC_NOTI_TYPE = "NOTI_TYPE";
    String PUSH_TOPIC_URL       = "TOPIC_URL";

    String PUSH_EVENT_TYPE = "eventType";
    String PUSH_EVENT_STATUS = "eventStatus";

    // shared preferences key name
    String PUSH_KIND_FILE  = "kind.dat";        // KIND 저장된 shPref
    String PUSH_REGID_FILE = "regId.dat";       // REG_ID 저장된 shPref
    String PUSH_INFO_FILE = "push_Info.dat";    // 푸시 정보 저장된 shPref
    String PUSH_VERSION_FILE = "version_Info.dat";
    String PUSH_LAST_LIST = "lastList";
    String PUSH_BASEURL_FILE  = "push_baseurl.dat";

    // APP 서버에 정보 전송
    String PUSH_TOKEN       = "pushToken";
    String PUSH_DEV_MODEL   = "model";
    String PUSH_USER_ID     = "userId";
    String PUSH_DETAIL      = "detail";
    String PUSH_PNS_TYPE    = "pnsType";
    String PUSH_APP_VER     = "appVer";
    String PUSH_OS_VER      = "osVer";

    // PUSH SERVER URL
    String URL_REG_PUSH_SERVICE     = "/device/android";
    String URL_REG_PUSH_VERSION_SERVICE= "/device/version/android";
    String URL_REG_UNSUBSCRIBE_AGREE= "/device/notification/limitTime";
    String URL_REG_NOTIFICATION_AGREE= "/device/notification/agree";
    String URL_REG_NOTIFICATION_AGREE_TOPIC= "/device/notification/agree/topic";
    String URL_REG_PUSH_NOTIFICATION= "/device/notification/android";
    String URL_TOPIC                = "/device/topicList";
    String URL_REG_EVENT            = "/mrc/event";

    String URL_GET_MESSAGE_BOX      = "/detail/box/android";
    String URL_GET_MESSAGE_BOX_DETAIL = "/detail/android";
    String URL_DETAIL_BADGE		    = "/detail/badge/android";

    String URL_REG_OPEN             = "/mrc/open/android";
    String URL_REG_OPEN_ALL         = "/mrc/openAll/android";

    // PUSH SERVER URL
    String URL_MRC                  = "/mrc/android";
}
