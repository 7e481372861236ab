package com.solvovio.pelib.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DetectionData {

    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("data")
    private List<DetectionResult> data = new ArrayList<>();

    /**
     * With no no-arg constructor, Gson builds instances without running field initializers, so
     * data is null when the JSON lacks "data". This constructor keeps the caller's list rather
     * than a copy.
     */
    public DetectionData(String category, List<DetectionResult> detectionResult) {
        this.category = category;
        this.data = detectionResult;
    }

    public String getCategory() {
        return category;
    }

    public List<DetectionResult> getData() {
        return data;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setData(List<DetectionResult> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DetectionData{" +
                "category='" + category + '\'' +
                ", data=" + data +
                '}';
    }
}
