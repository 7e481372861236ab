/*
 * Envelope whose constructor sets "req" to "appsRunning" and whose "data" holds a
 * SendRunningAppRequestData with the running-app logs.
 */
package com.solvovio.pelib.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendRunningAppRequest extends JsonRequest {

    @Expose
    @SerializedName("data")
    private SendRunningAppRequestData data;

    public SendRunningAppRequest() {
        super();
        setRequest("appsRunning");
    }

    @Override
    public String toString() {
        return  "{"+
                super.toString()+
                ", data=" + data +
                "}";
    }
}
