package com.solvovio.pelib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The switches are ints, not booleans, so a JSON true or false fails to parse into them, and an
 * absent switch reads as 0. There are no getters, and only toString reads these values here.
 */
public class PeLibraryAppMin implements Serializable {

    @SerializedName("enabledActive")
    private int enabledActive;
    @SerializedName("enabledDetectRemoteApp")
    private int enabledDetectRemoteApp;
    @SerializedName("enabledDetectRemoteAppPopup")
    private int enabledDetectRemoteAppPopup;
    @SerializedName("enabledDetectSpyApp")
    private int enabledDetectSpyApp;
    @SerializedName("enabledDetectSpyAppPopup")
    private int enabledDetectSpyAppPopup;
    @SerializedName("enabledCollectApp")
    private int enabledCollectApp;
    @SerializedName("enabledCollectMirroring")
    private int enabledCollectMirroring;
    /**
     * Both schedule intervals and maxSizeApkHashBytes default to 0 when the JSON omits them.
     */
    @SerializedName("scheduleIntervalSeconds")
    private long scheduleIntervalSeconds = 0L;
    @SerializedName("scheduleLongIntervalSeconds")
    private long scheduleLongIntervalSeconds = 0L;
    @SerializedName("maxSizeApkHashBytes")
    private int maxSizeApkHashBytes = 0;
    @SerializedName("enabledProtectContent")
    private int enabledProtectContent;
    @SerializedName("enabledCollectRunningApp")
    private int enabledCollectRunningApp;
    @SerializedName("enabledHeadUpNotification")
    private int enabledHeadUpNotification;


    @Override
    public String toString() {
        return "PeLibraryAppMin{" +
                "enabledActive=" + enabledActive +
                ", enabledDetectRemoteApp=" + enabledDetectRemoteApp +
                ", enabledDetectRemoteAppPopup=" + enabledDetectRemoteAppPopup +
                ", enabledDetectSpyApp=" + enabledDetectSpyApp +
                ", enabledDetectSpyAppPopup=" + enabledDetectSpyAppPopup +
                ", enabledCollectApp=" + enabledCollectApp +
                ", enabledCollectMirroring=" + enabledCollectMirroring +
                ", scheduleIntervalSeconds=" + scheduleIntervalSeconds +
                ", scheduleLongIntervalSeconds=" + scheduleLongIntervalSeconds +
                ", maxSizeApkHashBytes=" + maxSizeApkHashBytes +
                ", enabledProtectContent=" + enabledProtectContent +
                ", enabledCollectRunningApp=" + enabledCollectRunningApp +
                ", enabledHeadUpNotification=" + enabledHeadUpNotification +
                '}';
    }
}
