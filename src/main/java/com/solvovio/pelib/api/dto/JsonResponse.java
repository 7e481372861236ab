/*
 * Envelope that Gson fills from a server reply. Only the compressed flag has a getter; every other
 * field is visible only through toString.
 */
package com.solvovio.pelib.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JsonResponse {
    @Expose
    @SerializedName("type")
    private String requestType;

    @Expose
    @SerializedName("protoVer")
    private int protoVersion;

    @Expose
    @SerializedName("req")
    private String request;

    @Expose
    @SerializedName("state")
    private int state;

    @Expose
    @SerializedName("logout")
    private int logout;

    @Expose
    @SerializedName("encrypted")
    private String encrypted;

    /**
     * Starts as "N", so a reply that omits the compressed key reads as uncompressed, since the
     * implicit no-arg constructor runs the initializer.
     */
    @Expose
    @SerializedName("compressed")
    private String gzipEnabled = "N";

    @Expose
    @SerializedName("msg")
    private String message;

    public String getGzipEnabled() {
        return gzipEnabled;
    }

    /**
     * The message value is closed by the trailing "', ", so the output ends with a comma and a
     * space.
     */
    @Override
    public String toString() {
        return  "requestType='" + requestType + '\'' +
                ", protoVersion=" + protoVersion +
                ", request='" + request + '\'' +
                ", state=" + state +
                ", logout=" + logout +
                ", encrypted='" + encrypted + '\'' +
                ", compressed='" + gzipEnabled+"\'" +
                ", message='" + message +
                "\', ";
    }
}
