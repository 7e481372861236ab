/*
 * Common envelope fields that every outgoing request inherits. Subclasses add their own "data"
 * field, and their constructors call setRequest to fill "req". All defaults are field
 * initializers, so each new instance starts with protocol "2", encrypted and compressed set to
 * "Y", and platform "ANDROID" until a setter overrides them. toString renders the fields as a bare
 * comma list, which lets subclass toString methods wrap it.
 */
package com.solvovio.pelib.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class JsonRequest {
    @Expose
    @SerializedName("protoVer")
    private String protocolVersion = "2";

    @Expose
    @SerializedName("encrypted")
    private String encrypted = "Y";

    @Expose
    @SerializedName("appVer")
    private String appVersion = "1.0.2";

    @Expose
    @SerializedName("appType")
    private String appType = "LIBRARY";

    @Expose
    @SerializedName("containerApp")
    private String containerApp = "";

    @Expose
    @SerializedName("fuid")
    private String fuid = "pe_anonymous_1234";

    @Expose
    @SerializedName("ftoken")
    private String ftoken = "pe_anonymous_1234@vendor.example";

    @Expose
    @SerializedName("type")
    private String requestType = "msg";

    /**
     * Read from the JVM default locale once, when the object is built, so a later locale change
     * does not alter an existing request; for example, an English default locale yields "en".
     */
    @Expose
    @SerializedName("lang")
    private String lang = Locale.getDefault().getLanguage();

    @Expose
    @SerializedName("platform")
    private String platform = "ANDROID";

    @Expose
    @SerializedName("req")
    private String request = "";

    @SerializedName("compressed")
    private String gzip = "Y";

    public void setAppType(String appType) { this.appType = appType; }

    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }

    public void setContainerApp(String containerApp) { this.containerApp = containerApp; }

    public void setEncrypted(String encrypted) { this.encrypted = encrypted; }

    public void setGzip(String gzip) { this.gzip = gzip; }

    public void setLang(String lang) { this.lang = lang; }

    public void setPlatform(String platform) { this.platform = platform; }

    public void setRequest(String request) { this.request = request; }

    public void setRequestType(String requestType) { this.requestType = requestType; }

    public void setFtoken(String ftoken) { this.ftoken = ftoken; }

    public void setFuid(String fuid) { this.fuid = fuid; }

    /**
     * Has no surrounding braces, because subclasses produce "{" + super.toString() + ", data=..."
     * + "}".
     */
    @Override
    public String toString() {
        return  "protocolVersion='" + protocolVersion + '\'' +
                ", encrypted=" + encrypted +
                ", compressed=" + gzip +
                ", appVersion='" + appVersion + '\'' +
                ", appType='" + appType + '\'' +
                ", containerApp='" + containerApp + '\'' +
                ", fuid='" + fuid + '\'' +
                ", ftoken='" + ftoken + '\'' +
                ", requestType='" + requestType + '\'' +
                ", lang='" + lang + '\'' +
                ", platform='" + platform + '\'' +
                ", request='" + request + '\'';
    }
}
