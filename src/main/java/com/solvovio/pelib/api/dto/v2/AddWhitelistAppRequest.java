/*
 * Request that pairs a type string with one PhishingEyesExceptApp, written under the key except.
 * Both private fields are set only in the constructor.
 */
package com.solvovio.pelib.api.dto.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvovio.pelib.model.PhishingEyesExceptApp;

public class AddWhitelistAppRequest {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("except")
    private PhishingEyesExceptApp whitelistedApp;

    public AddWhitelistAppRequest(String type, PhishingEyesExceptApp whitelistedApp) {
        this.type = type;
        this.whitelistedApp = whitelistedApp;
    }

    @Override
    public String toString() {
        // Labels the app as except, which matches its JSON key rather than the Java field name.
        return "AddWhitelistAppRequest{" +
                "type='" + type + '\'' +
                ", except=" + whitelistedApp +
                '}';
    }
}
