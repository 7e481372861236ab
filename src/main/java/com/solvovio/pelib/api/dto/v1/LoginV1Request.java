/*
 * v1 login envelope; its LoginRequestData payload is written under data, and the constructor sets
 * the request name to login.
 */
package com.solvovio.pelib.api.dto.v1;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvovio.pelib.api.dto.JsonRequest;
import com.solvovio.pelib.api.dto.LoginRequestData;

public class LoginV1Request extends JsonRequest {

    @Expose
    @SerializedName("data")
    private LoginRequestData data;

    public LoginV1Request() {
        this.setRequest("login");
    }

}
