package com.solvovio.pelib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Both fields are set only by deserialization and stay null until then. The explicit constructor
 * keeps a no-arg path.
 */
public class PeLibraryMessageMin implements Serializable {

    @SerializedName("messageKey")
    private String messageKey;
    @SerializedName("message")
    private String message;

    public PeLibraryMessageMin() {
    }

    @Override
    public String toString() {
        return "PeLibraryMessageMin{" +
                "messageKey='" + messageKey + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
