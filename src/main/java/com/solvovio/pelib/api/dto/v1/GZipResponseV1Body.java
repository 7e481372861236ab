/*
 * v1 response envelope built on JsonResponse, carrying a string payload from the key data that
 * getData returns.
 */
package com.solvovio.pelib.api.dto.v1;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvovio.pelib.api.dto.JsonResponse;

public class GZipResponseV1Body extends JsonResponse {

    @Expose
    @SerializedName("data")
    String data;

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        // Appends data= right after the parent's text with no separator between them.
        return "{" + super.toString() + "data=" + data + "}";
    }
}
