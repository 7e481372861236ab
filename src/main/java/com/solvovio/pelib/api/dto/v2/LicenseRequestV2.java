/*
 * v2 license request carrying a license string and a group code. Both are fixed at construction
 * and written under keys with the same names.
 */
package com.solvovio.pelib.api.dto.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LicenseRequestV2 {

    public LicenseRequestV2(String license, String groupCode) {
        this.license = license;
        this.groupCode = groupCode;
    }

    @Expose
    @SerializedName("license")
    private String license;

    @Expose
    @SerializedName("groupCode")
    private String groupCode;


    @Override
    public String toString() {
        // Quotes both values, so a null prints as license='null'.
        return "LicenseRequestV2{" +
                "license='" + license + '\'' +
                ", groupCode='" + groupCode + '\'' +
                '}';
    }
}
