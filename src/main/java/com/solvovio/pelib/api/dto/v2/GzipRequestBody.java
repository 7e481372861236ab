/*
 * v2 request wrapper holding one string under the JSON key data, set through setData.
 */
package com.solvovio.pelib.api.dto.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GzipRequestBody {

    public void setData(String data) {
        this.data = data;
    }

    @Expose
    @SerializedName("data")
    private String data;

    @Override
    public String toString() {
        // Quotes the value, so an unset payload prints as data='null'.
        return "GzipRequestBody{" +
                "data='" + data + '\'' +
                '}';
    }
}
