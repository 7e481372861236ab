/*
 * Wraps AppRunningLog entries under "appsRunning"; unlike the lists in SendAppChangeRequestData,
 * this list starts null.
 */
package com.solvovio.pelib.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvovio.pelib.model.AppRunningLog;

import java.util.List;

public class SendRunningAppRequestData {
    @Expose
    @SerializedName("appsRunning")
    private List<AppRunningLog> runningLogList;
}
