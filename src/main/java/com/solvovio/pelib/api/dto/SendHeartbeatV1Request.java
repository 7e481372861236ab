/*
 * Unlike the other envelopes, this class has no constructor calling setRequest, so its "req" keeps
 * the value inherited from JsonRequest.
 */
package com.solvovio.pelib.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendHeartbeatV1Request extends JsonRequest {
    @Expose
    @SerializedName("data")
    private SendHeartbeatRequestData data;

    @Override
    public String toString() {
        return  "{"+
                super.toString()+
                ", data=" + data +
                "}";
    }
}
