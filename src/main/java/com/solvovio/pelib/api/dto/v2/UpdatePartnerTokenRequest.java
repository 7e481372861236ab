/*
 * v2 request carrying only a partner client id under partnerClientId, which can be read and
 * replaced after construction.
 */
package com.solvovio.pelib.api.dto.v2;

import com.google.gson.annotations.SerializedName;

public class UpdatePartnerTokenRequest {

    public UpdatePartnerTokenRequest(String partnerClientId) {
        this.partnerClientId = partnerClientId;
    }

    public String getPartnerClientId() {
        return partnerClientId;
    }

    public void setPartnerClientId(String partnerClientId) {
        this.partnerClientId = partnerClientId;
    }

    @SerializedName("partnerClientId")
    private String partnerClientId;


    @Override
    public String toString() {
        return "UpdatePartnerTokenRequest{" +
                "partnerClientId=" + partnerClientId +
                '}';
    }
}
