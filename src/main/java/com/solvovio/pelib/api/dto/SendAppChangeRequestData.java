/*
 * Payload of install and removal logs, plus phone number and partner client id strings. Both lists
 * start empty rather than null, so Gson writes [] for them; this class itself has no way to add
 * entries.
 */
package com.solvovio.pelib.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvovio.pelib.model.AppInstallLog;
import com.solvovio.pelib.model.RemovedAppInstallLog;

import java.util.ArrayList;
import java.util.List;

public class SendAppChangeRequestData {
    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber = "";

    @Expose
    @SerializedName("partnerClientId")
    private String partnerClientId = "";

    @Expose
    @SerializedName("appsInstalled")
    private List<AppInstallLog> installedApps = new ArrayList<>();

    @Expose
    @SerializedName("appsRemoved")
    private List<RemovedAppInstallLog> removedApps = new ArrayList<>();
}
