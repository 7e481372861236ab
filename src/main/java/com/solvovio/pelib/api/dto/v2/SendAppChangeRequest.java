/*
 * Reports app changes: installed apps as AppInstallLog entries under appsInstalled and removed
 * apps as strings under appsRemoved.
 */
package com.solvovio.pelib.api.dto.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvovio.pelib.model.AppInstallLog;

import java.util.List;

public class SendAppChangeRequest {

    @Expose
    @SerializedName("appsInstalled")
    private List<AppInstallLog> installedApps;

    @Expose
    @SerializedName("appsRemoved")
    private List<String> removedApps;

    /**
     * Takes raw List arguments and assigns them to the typed fields through an unchecked
     * conversion. The lists are stored as given, not copied, so changes the caller makes before
     * serialization appear in the request.
     */
    public SendAppChangeRequest(List installedApps, List removedApps) {
        this.installedApps = installedApps;
        this.removedApps = removedApps;

    }

    @Override
    public String toString() {
        return "SendAppChangeRequest{" +
                "installedApps=" + installedApps +
                ", removedApps=" + removedApps +
                '}';
    }
}
