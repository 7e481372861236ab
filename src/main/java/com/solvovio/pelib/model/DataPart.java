package com.solvovio.pelib.model;

import com.google.gson.annotations.SerializedName;

public class DataPart {
    @SerializedName("fileName")
    private String fileName;
    /**
     * Gson writes a byte[] as a JSON array of numbers, not as a Base64 string.
     */
    @SerializedName("content")
    private byte[] content;
    @SerializedName("type")
    private String type;

    /**
     * Returns the array itself, so changes the caller makes show up in this object.
     */
    public byte[] getContent() {
        return content;
    }

    public String getFileName() {
        return fileName;
    }

    public String getType() {
        return type;
    }

}
