package com.solvovio.pelib.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The v1 user-device request that sends the user's phone number, birth date and name.
 */
public class UpdateUserRequest extends JsonRequest {
    @Expose
    @SerializedName("data")
    private UpdateUserRequestData data;

    public UpdateUserRequest() {
        super();
        setRequest("update_user");
    }

    public void setData(UpdateUserRequestData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return  "{"+
                super.toString()+
                ", data=" + data +
                "}";
    }
}
