/*
 * Wraps a list of detection entries so Gson writes it under the JSON key mobileDeviceThreatInfo;
 * the constructor and setter store the given list itself, not a copy, so later changes to it show
 * through.
 */
package com.solvovio.pelib.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShinhanBankDetectionData
{
    @SerializedName("mobileDeviceThreatInfo")
    @Expose
    private List<DetectionData> threats;

    public ShinhanBankDetectionData(List<DetectionData> threats)
    {
        this.threats = threats;
    }

    public List<DetectionData> getThreats()
    {
        return threats;
    }

    public void setThreats(List<DetectionData> threats)
    {
        this.threats = threats;
    }

    @Override
    public String toString()
    {
        return "ShinhanBankDetectionData{" + "mobileDeviceThreatInfo=" + threats + '}';
    }
}
