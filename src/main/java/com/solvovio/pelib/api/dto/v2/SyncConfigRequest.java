/*
 * Carries one last-synced long per config category, each written under its own JSON key; callers
 * set them through the setters before the object is serialized.
 */
package com.solvovio.pelib.api.dto.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SyncConfigRequest {

    public void setAppLastSynced(long appLastSynced) {
        this.appLastSynced = appLastSynced;
    }

    public void setInstalledSourceLastSynced(long installedSourceLastSynced) {
        this.installedSourceLastSynced = installedSourceLastSynced;
    }

    public void setTargetRcAppLastSynced(long targetRcAppLastSynced) {
        this.targetRcAppLastSynced = targetRcAppLastSynced;
    }

    public void setWhitelistAppSynced(long whitelistAppSynced) {
        this.whitelistAppSynced = whitelistAppSynced;
    }

    /**
     * Written as collectAppSync; if it is never set, it goes out as 0.
     */
    @Expose
    @SerializedName("collectAppSync")
    private long appLastSynced;

    @Expose
    @SerializedName("collectInstallSourceSync")
    private long installedSourceLastSynced;

    @Expose
    @SerializedName("targetRcAppSync")
    private long targetRcAppLastSynced;

    /**
     * Private and assigned nowhere in this class, so a newly built instance always writes 0 under
     * rcAppsSync.
     */
    @Expose
    @SerializedName("rcAppsSync")
    private long rcAppLastSynced;

    /**
     * Public, unlike the other fields, so it can be assigned directly as well as through
     * setWhitelistAppSynced.
     */
    @Expose
    @SerializedName("exceptionAppSync")
    public long whitelistAppSynced;

    @Override
    public String toString() {
        // Labels follow field names, not JSON keys; for example, exceptionAppSync prints as
        // whitelistAppLastSynced.
        return "SyncConfigRequest{" +
                "appLastSynced=" + appLastSynced +
                ", installedSourceLastSynced=" + installedSourceLastSynced +
                ", targetRcAppLastSynced=" + targetRcAppLastSynced +
                ", rcAppLastSynced=" + rcAppLastSynced +
                ", whitelistAppLastSynced=" + whitelistAppSynced +
                '}';
    }
}
