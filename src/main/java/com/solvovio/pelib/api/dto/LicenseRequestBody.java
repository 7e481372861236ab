/*
 * Pair of license and groupCode strings that Gson writes as JSON; there are no setters, so both
 * values come only from the constructor.
 */
package com.solvovio.pelib.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LicenseRequestBody {
    @Expose
    @SerializedName("license")
    private String license;

    @Expose
    @SerializedName("groupCode")
    private String groupCode;

    public LicenseRequestBody(String license, String groupCode) {
        this.license = license;
        this.groupCode = groupCode;
    }
}
