package com.solvovio.pelib.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson-filled result carrying a validity code under "verify", expiration data, two API addresses
 * and five FIREBASE_-keyed configuration strings. The implicit no-arg constructor runs the
 * initializers, so when a reply omits a string key its getter returns the initial empty string
 * rather than null. Only validity, the two addresses and the five keyed strings have getters.
 */
public class LicenseResponse {

    /**
     * The "verify" key is read as an int, so a reply without it leaves validity at 0.
     */
    @Expose
    @SerializedName("verify")
    private int validity;

    /**
     * Neither expiration nor expirationCollect has a getter; their values surface only in
     * toString.
     */
    @Expose
    @SerializedName("expirationDate")
    private String expiration = "";

    @Expose
    @SerializedName("expirationCollect")
    private int expirationCollect;

    @Expose
    @SerializedName("apiAddress")
    private String apiAddress = "";

    /**
     * Filled from the JSON key "homeApiAddress" and read through getHomeAddress.
     */
    @Expose
    @SerializedName("homeApiAddress")
    private String homeAddress = "";

    @Expose
    @SerializedName("FIREBASE_GCM_SENDER_ID")
    private String firebaseGCMSenderId = "";

    @Expose
    @SerializedName("FIREBASE_APP_NAME")
    private String firebaseAppName = "";

    @Expose
    @SerializedName("FIREBASE_APPLICATION_ID")
    private String firebaseApplicationId = "";

    @Expose
    @SerializedName("FIREBASE_API_KEY")
    private String firebaseApiKey = "";

    @Expose
    @SerializedName("FIREBASE_PROJECT_ID")
    private String firebaseProjectId = "";

    public String getApiAddress() {
        return apiAddress;
    }

    public String getFirebaseApiKey() {
        return firebaseApiKey;
    }

    public String getFirebaseAppName() {
        return firebaseAppName;
    }

    public String getFirebaseApplicationId() {
        return firebaseApplicationId;
    }

    public String getFirebaseGCMSenderId() {
        return firebaseGCMSenderId;
    }

    public String getFirebaseProjectId() {
        return firebaseProjectId;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public int getValidity() {
        return validity;
    }

    /**
     * Prints all ten fields in declaration order inside a LicenseResponse{...} wrapper.
     */
    @Override
    public String toString() {
        return "LicenseResponse{" +
                "validity=" + validity +
                ", expiration='" + expiration + '\'' +
                ", expirationCollect=" + expirationCollect +
                ", apiAddress='" + apiAddress + '\'' +
                ", homeAddress='" + homeAddress + '\'' +
                ", firebaseGCMSenderId='" + firebaseGCMSenderId + '\'' +
                ", firebaseAppName='" + firebaseAppName + '\'' +
                ", firebaseApplicationId='" + firebaseApplicationId + '\'' +
                ", firebaseApiKey='" + firebaseApiKey + '\'' +
                ", firebaseProjectId='" + firebaseProjectId + '\'' +
                '}';
    }
}
