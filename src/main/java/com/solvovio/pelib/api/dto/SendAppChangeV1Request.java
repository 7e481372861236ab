/*
 * Envelope whose constructor sets "req" to "appsInstalledList" and which carries a
 * SendAppChangeRequestData under "data".
 */
package com.solvovio.pelib.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendAppChangeV1Request extends JsonRequest {
    @Expose
    @SerializedName("data")
    private SendAppChangeRequestData data;

    public SendAppChangeV1Request() {
        super();
        setRequest("appsInstalledList");
    }

    @Override
    public String toString() {
        return  "{"+
                super.toString()+
                ", data=" + data +
                "}";
    }
}
