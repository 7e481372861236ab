/*
 * Payload holding the UserDevice under "userDevice"; the class has no setters, so the value is
 * assigned only through the constructor.
 */
package com.solvovio.pelib.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvovio.pelib.model.UserDevice;

public class UpdateUserRequestData {
    @Expose
    @SerializedName("userDevice")
    private UserDevice user;

    public UpdateUserRequestData(UserDevice userDevice) {
        this.user = userDevice;
    }
}
