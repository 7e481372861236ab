package com.package_;

/**
 * The push information of one push. Its static members are hidden-string helpers, plain stand-ins: the
 * encoded text was removed from the sources, so each returns its argument as it is and decodes nothing.
 */
public class JsonKeyLookup2 extends PushData {
    private static final long serialVersionUID = 1L;

    // The push information a received or local push carries (besides the id, title, text and time of PushData).
    private String name;
    private String category;
    private String sendSeq;
    private String type;
    private String eventCode;
    private String alert;
    private String sound;
    private String customData;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCategory() { return category == null ? "" : category; }
    public void setCategory(String category) { this.category = category; }
    public String getSendSeq() { return sendSeq; }
    public void setSendSeq(String sendSeq) { this.sendSeq = sendSeq; }
    public String getType() { return type == null ? "" : type; }
    public void setType(String type) { this.type = type; }
    public String getEventCode() { return eventCode == null ? "" : eventCode; }
    public void setEventCode(String eventCode) { this.eventCode = eventCode; }
    public String getSound() { return sound; }
    public void setSound(String sound) { this.sound = sound; }
    public String getCustomData() { return customData; }
    public void setCustomData(String customData) { this.customData = customData; }

    /** The push text: the alert of a received push, else the message of a local one. */
    public String getAlert() {
        return alert != null ? alert : (getMessage() == null ? "" : getMessage());
    }

    public void setAlert(String alert) { this.alert = alert; }

    /** The title to show: the push title, else its sender name. */
    public String getDisplayTitle() {
        String title = getTitle();
        return title != null && title.length() > 0 ? title : (name == null ? "" : name);
    }

    /** The image of a rich push: "b_img_url" in its custom data (JSON), or null. */
    public String getImageUrl() {
        if (customData == null) {
            return null;
        }
        try {
            String url = new org.json.JSONObject(customData).optString("b_img_url");
            return url.length() > 0 ? url : null;
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    /** The names in the push's custom data (JSON), none when it has no custom data. */
    public java.util.Set<String> getKeys() {
        java.util.Set<String> keys = new java.util.LinkedHashSet<String>();
        org.json.JSONObject data = customJson();
        for (java.util.Iterator<String> it = data.keys(); it.hasNext();) {
            keys.add(it.next());
        }
        return keys;
    }

    /** The value of the custom data's first member ("" when there is none): the link an app push carries. */
    public String getValue() {
        org.json.JSONObject data = customJson();
        java.util.Iterator<String> it = data.keys();
        return it.hasNext() ? data.optString(it.next()) : "";
    }

    private org.json.JSONObject customJson() {
        try {
            return customData == null ? new org.json.JSONObject() : new org.json.JSONObject(customData);
        } catch (org.json.JSONException e) {
            return new org.json.JSONObject();
        }
    }

    /** The key that identifies the pushes of one kind (their category). */
    public String getKey() {
        return getCategory();
    }

    /** When a local push is due. */
    public long getTriggerTime() {
        return getTime();
    }

    public static String decodeKey(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String lookup(String s) {
        return s;
    }
}
