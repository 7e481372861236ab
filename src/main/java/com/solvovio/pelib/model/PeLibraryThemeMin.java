package com.solvovio.pelib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Both fields are set only by deserialization and stay null until then. The explicit constructor
 * keeps a no-arg path.
 */
public class PeLibraryThemeMin implements Serializable {

    @SerializedName("themeKey")
    private String themeKey;
    @SerializedName("themeValue")
    private String themeValue;

    public PeLibraryThemeMin() {
    }

    @Override
    public String toString() {
        return "PeLibraryThemeMin{" +
                "themeKey='" + themeKey + '\'' +
                ", themeValue='" + themeValue + '\'' +
                '}';
    }
}
