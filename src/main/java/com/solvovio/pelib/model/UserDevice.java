/*
 * Serializable, Gson-mapped description of a user and device: client and partner ids, phone
 * number, name, birthday, product, OS, model, country, app versions, carrier, Android id and store
 * info. The class is filled through setters and exposes no getters, so within it only toString
 * reads the values back. Most string setters trim their input and keep null as null; a few store
 * the input exactly as given.
 */
package com.solvovio.pelib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserDevice
        implements Serializable
{

    @SerializedName("clientId")
    private String clientId;
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("userName")
    private String userName;
    @SerializedName("birthdayInfo")
    private String birthdayInfo;
    /**
     * Boxed Long with no setter, so it stays null unless Gson deserialization fills it.
     */
    @SerializedName("partnerId")
    private Long partnerId;
    @SerializedName("partnerClientId")
    private String partnerClientId;
    @SerializedName("uuid1")
    private String uuid1;
    @SerializedName("productName")
    private String productName;
    @SerializedName("os")
    private String os;
    @SerializedName("modelName")
    private String modelName;
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("pelibAppVersion")
    private String pelibAppVersion;
    @SerializedName("telecommunicationCompany")
    private String telecommunicationCompany;
    @SerializedName("androidId")
    private String androidId;
    @SerializedName("storeInfo")
    private String storeInfo;

    /**
     * Stored untrimmed, unlike the trimming setters below.
     */
    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    /**
     * Stored exactly as given, without trimming.
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBirthdayInfo(String birthdayInfo) {
        // The null check keeps trim from throwing; "  x " becomes "x", and a whitespace-only value
        // becomes "" rather than null.
        this.birthdayInfo = birthdayInfo == null ? null : birthdayInfo.trim();
    }

    public void setClientId(String clientId) {
        this.clientId = clientId == null ? null : clientId.trim();
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode == null ? null : countryCode.trim();
    }

    public void setModelName(String modelName) {
        this.modelName = modelName == null ? null : modelName.trim();
    }

    public void setOs(String os) {
        this.os = os == null ? null : os.trim();
    }

    public void setPartnerClientId(String partnerClientId) {
        // Stored as given, with no trimming.
        this.partnerClientId = partnerClientId;
    }

    /**
     * Stored as given, with no trimming.
     */
    public void setPelibAppVersion(String pelibAppVersion) {
        this.pelibAppVersion = pelibAppVersion;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber == null ? null : phoneNumber.trim();
    }

    public void setProductName(String productName) {
        this.productName = productName == null ? null : productName.trim();
    }

    /**
     * Stored as given, with no trimming.
     */
    public void setStoreInfo(String storeInfo) {
        this.storeInfo = storeInfo;
    }

    public void setTelecommunicationCompany(String telecommunicationCompany) {
        this.telecommunicationCompany = telecommunicationCompany == null ? null : telecommunicationCompany.trim();
    }

    public void setUserName(String userName) {
        this.userName = userName == null ? null : userName.trim();
    }

    public void setUuid1(String uuid1) {
        this.uuid1 = uuid1 == null ? null : uuid1.trim();
    }

    /**
     * Omits partnerId, appVersion, pelibAppVersion and storeInfo, so a printed instance does not
     * show every value Gson would send.
     */
    public String toString()
    {
        return "UserDevice{clientId='" + clientId + '\'' + ", phoneNumber='" + phoneNumber + '\''
                + ", userName='" + userName + '\'' + ", birthdayInfo='" + birthdayInfo + '\'' + ", partnerClientId='" + partnerClientId + '\'' + ", uuid1='" + uuid1
                + '\'' + ", productName='" + productName + '\'' + ", os='" + os + '\'' + ", modelName='"
                + modelName + '\'' + ", countryCode='" + countryCode + '\'' + ", telecommunicationCompany='" + telecommunicationCompany
                + '\'' + ", androidId='" + androidId + '\'' + '}';
    }
}
