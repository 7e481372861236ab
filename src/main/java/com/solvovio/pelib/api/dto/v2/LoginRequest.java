/*
 * v2 login body wrapping one UserDevice under the key userDevice, set only by the constructor.
 */
package com.solvovio.pelib.api.dto.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvovio.pelib.model.UserDevice;

public class LoginRequest {



    @Expose
    @SerializedName("userDevice")
    private UserDevice userDevice;


    public LoginRequest(UserDevice userDevice) {
        this.userDevice = userDevice;
    }

    @Override
    public String toString() {
        // Uses UserDevice's own toString for the nested object.
        return "LoginRequest{" +
                "userDevice=" + userDevice +
                '}';
    }
}
