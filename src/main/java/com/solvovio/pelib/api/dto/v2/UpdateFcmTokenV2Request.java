/*
 * v2 token-update body wrapping one UserDevice under the key userDevice, fixed at construction.
 */
package com.solvovio.pelib.api.dto.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvovio.pelib.model.UserDevice;

public class UpdateFcmTokenV2Request {


    public UpdateFcmTokenV2Request(UserDevice userDevice) {
        this.userDevice = userDevice;
    }

    @Expose
    @SerializedName("userDevice")
    private UserDevice userDevice;
}
