package com.solvovio.pelib.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson fills this class through its implicit no-arg constructor, so the defaults below apply only
 * when the JSON omits a key. Arrays and lists have no default and stay null when absent.
 */
public class MasterConfig {

    @SerializedName("collectAppSync")
    @Expose
    private long collectAppSync = 0L;
    @SerializedName("collectAppList")
    @Expose
    private String[] collectApps;

    @SerializedName("collectInstallSourceSync")
    @Expose
    private long collectInstallSourceSync = 0L;
    @SerializedName("collectInstallSourceList")
    @Expose
    private String[] collectInstallSource;

    @SerializedName("targetRcAppSync")
    @Expose
    private long targetRcAppSync = 0L;
    @SerializedName("targetRcAppList")
    @Expose
    private String[] targetRcApps;

    //app whitelist
    @SerializedName("exceptionAppSync")
    @Expose
    private long whitelistAppSync;
    /**
     * The whitelist is sent under the "exception" keys. whitelistAppSync has no explicit
     * initializer and is 0 when absent.
     */
    @SerializedName("exceptionAppList")
    @Expose
    private List<String> whitelistedApps;

    /**
     * Defaults to 900, which is 15 minutes when read as seconds.
     */
    @SerializedName("scheduleIntervalSeconds")
    @Expose
    private long scheduleIntervalSeconds = 900L;

    // open history interval
    @SerializedName("openHistoryInterval")
    @Expose
    private long openHistoryInterval = 600000L;

    // overlay history interval
    @SerializedName("overlayHistoryInterval")
    @Expose
    private long overlayHistoryInterval = 86400000L;

    @SerializedName("rcApps")
    @Expose
    private List<RcApp> rcApps;

    // last time the app-open history was sent; 0 sends it at the next collection
    @SerializedName("appOpenedLastSentInMili")
    @Expose
    private long appOpenedLastSentInMili = 0L;

    public long getAppOpenedLastSentInMili() {
        return appOpenedLastSentInMili;
    }

    public long getCollectAppSync() {
        return collectAppSync;
    }

    /**
     * Returns the array itself, so writes by the caller change this config. The same holds for the
     * other array and list getters.
     */
    public String[] getCollectApps() {
        return collectApps;
    }

    public String[] getCollectInstallSource() {
        return collectInstallSource;
    }

    /**
     * Unlike the other sync getters this boxes the primitive, and it never returns null.
     */
    public Long getCollectInstallSourceSync() {
        return collectInstallSourceSync;
    }

    public long getOpenHistoryInterval() {
            return openHistoryInterval;
    }

    public long getOverlayHistoryInterval() {
        return overlayHistoryInterval;
    }

    /**
     * Raw List; by the field's declaration its elements are RcApp.
     */
    public List getRcApps() {
        return rcApps;
    }

    public long getScheduleIntervalSeconds() {
        return scheduleIntervalSeconds;
    }

    public long getTargetRcAppSync() {
        return targetRcAppSync;
    }

    public String[] getTargetRcApps() {
        return targetRcApps;
    }

    public long getWhitelistAppSync() {
        return whitelistAppSync;
    }

    public List getWhitelistedApps() {
        return whitelistedApps;
    }


    @Override
    public String toString() {
        // Each array or list prints only its first element followed by ",...", or nothing when it
        // is empty. rcApps is printed in full.
        return "MasterConfig{" +
                "collectAppSync=" + collectAppSync +
                ", collectApps=[" + (collectApps.length > 0 ? collectApps[0] + "," + "..." : "") + "]," +
                ", collectInstallSourceSync=" + collectInstallSourceSync +
                ", collectInstallSource=[" + (collectInstallSource.length > 0 ?  collectInstallSource[0] + "," + "..." : "") + "]" +
                ", targetRcAppSync=" + targetRcAppSync +
                ", targetRcApps=[" + (targetRcApps.length > 0 ? targetRcApps[0] + "," + "...": "") +
                ", whitelist=[" + (!whitelistedApps.isEmpty() ? whitelistedApps.get(0) + "," + "..." : "") +
                "], whitelistAppSync=" + whitelistAppSync +
                ", scheduleIntervalSeconds=" + scheduleIntervalSeconds +
                ", openHistoryInterval=" + openHistoryInterval +
                ", overlayHistoryInterval=" + overlayHistoryInterval +
                ", rcApps=" + rcApps +
                '}';
    }
}
