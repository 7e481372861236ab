/*
 * Request envelope that inherits every common JsonRequest field and adds the whitelist payload
 * under "data".
 */
package com.solvovio.pelib.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddWhitelistAppV1Request extends JsonRequest {
    @Expose
    @SerializedName("data")
    public AddWhitelistAppRequestData data;

    public AddWhitelistAppV1Request() {
        super();
        // Replaces the inherited default of the request field, which is serialized as "req", with
        // "except_list".
        setRequest("except_list");
    }

    @Override
    public String toString() {
        return  "{"+
                super.toString()+
                ", data=" + data +
                "}";
    }
}
