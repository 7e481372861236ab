/*
 * v1 envelope for the license operation, carrying a LicenseRequestBody under the data key.
 */
package com.solvovio.pelib.api.dto.v1;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvovio.pelib.api.dto.JsonRequest;
import com.solvovio.pelib.api.dto.LicenseRequestBody;

public class LicenseRequestV1 extends JsonRequest {
    @Expose
    @SerializedName("data")
    private LicenseRequestBody data;

    /**
     * Presets the inherited headers: request name license, encrypted flag Y and gzip flag N.
     * Callers then only need setData and any remaining headers.
     */
    public LicenseRequestV1() {
        this.setRequest("license");
        this.setEncrypted("Y");
        this.setGzip("N");
    }

    public void setData(LicenseRequestBody data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "LicenseRequest{" + super.toString() +
                "data=" + data +
                '}';
    }
}
