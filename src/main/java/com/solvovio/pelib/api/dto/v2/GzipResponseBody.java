/*
 * v2 response wrapper that exposes the string from the JSON key data through getData; the value
 * stays null when the key is absent.
 */
package com.solvovio.pelib.api.dto.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GzipResponseBody {

    public String getData() {
        return data;
    }

    @Expose
    @SerializedName("data")
    private String data;


    @Override
    public String toString() {
        return "GzipResponseBody{" +
                "data='" + data + '\'' +
                '}';
    }
}
