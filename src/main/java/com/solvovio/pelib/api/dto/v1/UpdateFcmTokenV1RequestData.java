/*
 * Payload holding one UserDevice, written under the key userDevice even though the field is named
 * user.
 */
package com.solvovio.pelib.api.dto.v1;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvovio.pelib.model.UserDevice;

public class UpdateFcmTokenV1RequestData {

    @Expose
    @SerializedName("userDevice")
    UserDevice user;

}
