/*
 * Gson-mapped response holding four sync groups: collected apps, collected install sources, target
 * rc apps and exception apps. Each group pairs a change flag with a long sync value and lists of
 * ids to add or remove; the rc group instead carries RcApp objects, and the exception group has
 * only an add list. There are no setters, so values come only from deserialization. Getters return
 * raw List types, so callers must cast elements to String, or to RcApp for getRcAppList.
 */
package com.solvovio.pelib.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserLoginResponse {

    @SerializedName("addCollectAppList")
    @Expose
    private List<String> addCollectAppList;
    /**
     * Primitive boolean, so it reads as false when the JSON omits the key.
     */
    @SerializedName("changeCollectAppSync")
    @Expose
    private boolean changeCollectAppSync;
    /**
     * Primitive long, so it reads as 0 when the JSON omits the key.
     */
    @SerializedName("collectAppSync")
    @Expose
    private long collectAppSync;
    @SerializedName("removeCollectAppList")
    @Expose
    private List<String> removeCollectAppList;

    @SerializedName("addCollectInstallSourceList")
    @Expose
    private List<String> addCollectInstallSourceList;
    @SerializedName("changeCollectInstallSourceSync")
    @Expose
    private boolean changeCollectInstallSourceSync;
    @SerializedName("collectInstallSourceSync")
    @Expose
    private long collectInstallSourceSync;
    @SerializedName("removeCollectInstallSourceList")
    @Expose
    private List<String> removeCollectInstallSourceList;

    @SerializedName("changeTargetRcAppSync")
    @Expose
    private boolean changeTargetRcAppSync;
    @SerializedName("targetRcAppSync")
    @Expose
    private long targetRcAppSync;
    /**
     * JSON key rcApps fills rcAppList, and the declared List<RcApp> type lets Gson build RcApp
     * objects for its elements.
     */
    @SerializedName("rcApps")
    @Expose
    private List<RcApp> rcAppList;

    /**
     * JSON key addExceptionAppList fills whitelistApps; this group has no matching remove list.
     */
    @SerializedName("addExceptionAppList")
    @Expose
    private List<String> whitelistApps;

    /**
     * Read from changeExceptionAppSync and has no getter; toString prints it under the label
     * whitelistAppSync.
     */
    @SerializedName("changeExceptionAppSync")
    @Expose
    private boolean needSyncWhitelistApp;
    @SerializedName("exceptionAppSync")
    @Expose
    private long exceptionAppSync;

    /**
     * Returns the field itself as a raw List, null when the key was absent, so callers must check
     * for null and cast elements to String.
     */
    public List getAddCollectAppList() {
        return addCollectAppList;
    }

    public List getAddCollectInstallSourceList() {
        return addCollectInstallSourceList;
    }

    public long getCollectAppSync() {
        return collectAppSync;
    }

    public long getCollectInstallSourceSync() {
        return collectInstallSourceSync;
    }

    public long getExceptionAppSync() {
        return exceptionAppSync;
    }

    /**
     * Elements are RcApp objects, not Strings, unlike the other list getters.
     */
    public List getRcAppList() {
        return rcAppList;
    }

    public List getRemoveCollectAppList() {
        return removeCollectAppList;
    }

    public List getRemoveCollectInstallSourceList() {
        return removeCollectInstallSourceList;
    }

    public long getTargetRcAppSync() {
        return targetRcAppSync;
    }

    public List getWhitelistApps() {
        return whitelistApps;
    }

    public boolean isChangeCollectAppSync() {
        return changeCollectAppSync;
    }

    public boolean isChangeCollectInstallSourceSync() {
        return changeCollectInstallSourceSync;
    }

    public boolean isChangeTargetRcAppSync() {
        return changeTargetRcAppSync;
    }

    @Override
    public String toString() {
        // Omits exceptionAppSync and prints needSyncWhitelistApp as whitelistAppSync.
        return "UserLoginResponse{" +
                "changeCollectAppSync=" + changeCollectAppSync +
                ", collectAppSync=" + collectAppSync +
                ", addCollectAppList=" + addCollectAppList +
                ", removeCollectAppList=" + removeCollectAppList +
                ", changeCollectInstallSourceSync=" + changeCollectInstallSourceSync +
                ", collectInstallSourceSync=" + collectInstallSourceSync +
                ", addCollectInstallSourceList=" + addCollectInstallSourceList +
                ", removeCollectInstallSourceList=" + removeCollectInstallSourceList +
                ", changeTargetRcAppSync=" + changeTargetRcAppSync +
                ", targetRcAppSync=" + targetRcAppSync +
                ", rcAppList=" + rcAppList +
                ", whitelistApps=" + whitelistApps +
                ", whitelistAppSync=" + needSyncWhitelistApp +
                '}';
    }
}
