/*
 * Payload for the "except_list" request, in which Gson writes type and the excepted app object;
 * both are filled only through the setters.
 */
package com.solvovio.pelib.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvovio.pelib.model.PhishingEyesExceptApp;

public class AddWhitelistAppRequestData {
    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Serialized under the key "except", even though the Java field name is whitelistedApp.
     */
    @Expose
    @SerializedName("except")
    private PhishingEyesExceptApp whitelistedApp;

    public void setType(String type) {
        this.type = type;
    }

    public void setWhitelistedApp(PhishingEyesExceptApp whitelistedApp) {
        this.whitelistedApp = whitelistedApp;
    }
}
