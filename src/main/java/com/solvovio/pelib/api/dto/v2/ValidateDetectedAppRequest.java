/*
 * Describes one detected app by id, signature, severity and category, each a string under a key of
 * the same name.
 */
package com.solvovio.pelib.api.dto.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateDetectedAppRequest {

    /**
     * No constructor or setters are declared, so these private fields cannot be set directly by
     * code outside the class.
     */
    @Expose
    @SerializedName("appId")
    private String appId;

    @Expose
    @SerializedName("signature")
    private String signature;

    @Expose
    @SerializedName("severity")
    private String severity;

    @Expose
    @SerializedName("category")
    private String category;


    @Override
    public String toString() {
        return "ValidateDetectedApp{" +
                "appId='" + appId + '\'' +
                ", signature='" + signature + '\'' +
                ", severity='" + severity + '\'' +
                ", category='" + category + '\'' +
                '}';
    }
}
