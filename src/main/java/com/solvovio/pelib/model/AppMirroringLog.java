package com.solvovio.pelib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The times are boxed Longs, so a key missing from the JSON leaves them null. toString does not
 * print mirroringVirtualId.
 */
public class AppMirroringLog implements Serializable {

    @SerializedName("appId")
    private String appId;
    @SerializedName("mirroringIdFromClient")
    private String mirroringIdFromClient;
    @SerializedName("mirroringStart")
    private Long mirroringStart;
    @SerializedName("mirroringEnd")
    private Long mirroringEnd;
    @SerializedName("mirroringVirtualId")
    private String mirroringVirtualId;

    @Override
    public String toString() {
        return "AppMirroringLog{" +
                "appId='" + appId + '\'' +
                ", mirroringIdFromClient=" + mirroringIdFromClient +
                ", mirroringStart=" + mirroringStart +
                ", mirroringEnd=" + mirroringEnd +
                '}';
    }
}
