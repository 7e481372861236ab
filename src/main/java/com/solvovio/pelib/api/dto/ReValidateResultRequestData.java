/*
 * Uses the same "maliciousApps" key as ReValidateResultRequest, but its list holds
 * PhishingEyesAppResult objects instead.
 */
package com.solvovio.pelib.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvovio.pelib.model.PhishingEyesAppResult;

import java.util.List;

public class ReValidateResultRequestData {
    @Expose
    @SerializedName("maliciousApps")
    private List<PhishingEyesAppResult> results;
}
