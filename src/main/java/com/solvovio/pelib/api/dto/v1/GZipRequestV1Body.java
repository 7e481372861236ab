/*
 * Builds the v1 request envelope, which carries a string payload under the JSON key data next to
 * header fields inherited from JsonRequest. fromJson reads each recognised key from a Gson
 * JsonObject and passes it through the nested builder into a new instance. Keys that are missing
 * are skipped, so those fields keep whatever JsonRequest gives them. The builder holds a single
 * instance and changes it in place, and build hands back that same object.
 */
package com.solvovio.pelib.api.dto.v1;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvovio.pelib.api.dto.JsonRequest;
import com.solvovio.pelib.common.CommonUtils2;

public class GZipRequestV1Body extends JsonRequest {

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Payload written under the key data; fromJson never reads a data key, so this stays null
     * until setData is called.
     */
    @Expose
    @SerializedName("data")
    String data;

    /**
     * Fluent wrapper around one GZipRequestV1Body: each setter writes straight through to that
     * instance, and build returns it without a copy, so calling a setter after build still changes
     * the returned object.
     */
    public static class GZipRequestV1BodyBuilder {

        private GZipRequestV1Body body;

        public GZipRequestV1BodyBuilder() {
            body = new GZipRequestV1Body();
        }

        public GZipRequestV1BodyBuilder setAppType(String val) {
            body.setAppType(val);
            return this;
        }

        public GZipRequestV1Body build() {
            return body;
        }

        /**
         * The input name appVer maps onto the inherited setAppVersion.
         */
        public GZipRequestV1BodyBuilder setAppVer(String val) {
            body.setAppVersion(val);
            return this;
        }

        public GZipRequestV1BodyBuilder setContainerApp(String val) {
            body.setContainerApp(val);
            return this;
        }

        public GZipRequestV1BodyBuilder setEncrypted(String val) {
            body.setEncrypted(val);
            return this;
        }

        /**
         * Sends the compressed value to the inherited gzip field and returns void, unlike the
         * other setters, so it cannot sit in the middle of a chain.
         */
        public void setCompressed(String val) {
            body.setGzip(val);
        }

        public GZipRequestV1BodyBuilder setLang(String val) {
            body.setLang(val);
            return this;
        }

        public GZipRequestV1BodyBuilder setPlatform(String val) {
            body.setPlatform(val);
            return this;
        }

        /**
         * The short name req maps onto the inherited setRequest.
         */
        public GZipRequestV1BodyBuilder setReq(String val) {
            body.setRequest(val);
            return this;
        }

        public GZipRequestV1BodyBuilder setRequestType(String val) {
            body.setRequestType(val);
            return this;
        }

        public GZipRequestV1BodyBuilder setFtoken(String val) {
            body.setFtoken(val);
            return this;
        }

        public GZipRequestV1BodyBuilder setFuid(String val) {
            body.setFuid(val);
            return this;
        }
    }

    /**
     * Checks eleven keys one by one and, for each that is present, reads it with getJsonString and
     * calls the matching setter. For example {"req":"login","lang":"en"} yields a body with
     * request and lang set and every other field untouched. A null json throws
     * NullPointerException at the first has call.
     */
    public static GZipRequestV1Body fromJson(JsonObject json) {

        GZipRequestV1BodyBuilder builder = new GZipRequestV1Body.GZipRequestV1BodyBuilder();

        if (json.has("appType")) {
            builder.setAppType(CommonUtils2.getJsonString(json, "appType"));
        }

        if (json.has("appVer")) {
            builder.setAppVer(CommonUtils2.getJsonString(json, "appVer"));
        }

        if (json.has("containerApp")) {
            builder.setContainerApp(CommonUtils2.getJsonString(json, "containerApp"));
        }

        // The JSON key is compressed, but the value ends up in the inherited gzip field.
        if (json.has("compressed")) {
            builder.setCompressed(CommonUtils2.getJsonString(json, "compressed"));
        }

        if (json.has("encrypted")) {
            builder.setEncrypted(CommonUtils2.getJsonString(json, "encrypted"));
        }

        if (json.has("ftoken")) {
            builder.setFtoken(CommonUtils2.getJsonString(json, "ftoken"));
        }

        if (json.has("fuid")) {
            builder.setFuid(CommonUtils2.getJsonString(json, "fuid"));
        }

        if (json.has("lang")) {
            builder.setLang(CommonUtils2.getJsonString(json, "lang"));
        }

        if (json.has("req")) {
            builder.setReq(CommonUtils2.getJsonString(json, "req"));
        }

        if (json.has("requestType")) {
            builder.setRequestType(CommonUtils2.getJsonString(json, "requestType"));
        }

        if (json.has("platform")) {
            builder.setPlatform(CommonUtils2.getJsonString(json, "platform"));
        }

        return builder.build();
    }

    @Override
    public String toString() {
        // Wraps the parent's text; if data was never set the output ends with ", data: null}".
        return "{" + super.toString() + ", data: "  + data + "}";
    }
}
