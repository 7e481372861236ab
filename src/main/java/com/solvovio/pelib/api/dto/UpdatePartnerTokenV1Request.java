/*
 * Envelope whose constructor sets "req" to "partner_token". Its data field is public and has no
 * setter, so it is assigned directly and then serialized under "data".
 */
package com.solvovio.pelib.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdatePartnerTokenV1Request extends JsonRequest {
    @Expose
    @SerializedName("data")
    public UpdatePartnerTokenRequestData data;

    public UpdatePartnerTokenV1Request() {
        super();
        setRequest("partner_token");
    }

    @Override
    public String toString() {
        return  "{"+
                super.toString()+
                ", data=" + data +
                "}";
    }
}
