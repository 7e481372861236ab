/*
 * Three long sync markers written under collectAppSync, collectInstallSourceSync and
 * targetRcAppSync; any marker never assigned goes out as 0.
 */
package com.solvovio.pelib.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SyncConfigRequestData {
    @Expose
    @SerializedName("collectAppSync")
    private long appLastSync;

    @Expose
    @SerializedName("collectInstallSourceSync")
    private long installedSourceLastSync;

    @Expose
    @SerializedName("targetRcAppSync")
    private long targetRcLastSync;
}
