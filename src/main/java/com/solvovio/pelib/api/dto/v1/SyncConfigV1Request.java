/*
 * v1 envelope for the masterConfig request, carrying a SyncConfigRequestData payload under the
 * data key.
 */
package com.solvovio.pelib.api.dto.v1;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvovio.pelib.api.dto.JsonRequest;
import com.solvovio.pelib.api.dto.SyncConfigRequestData;

public class SyncConfigV1Request extends JsonRequest {

    @Expose
    @SerializedName("data")
    private SyncConfigRequestData data;

    public SyncConfigV1Request() {
        this.setRequest("masterConfig");
    }

    @Override
    public String toString() {
        // Embeds the parent's text and the payload's own toString; an unset payload prints as
        // data=null.
        return "{" + super.toString() + ", data=" + data +
                '}';
    }
}
