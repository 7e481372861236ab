/*
 * One detection result for an application: the matched rule's id, name and severity, the app's id,
 * name, type, install source and signature, several timestamps, and screen-mirroring display
 * details. It leaves the object three ways: Gson maps the public fields by their @SerializedName
 * keys, Android Parcel carries only four fields, and toShortString and fromShortString round-trip
 * all fourteen fields through one comma-separated line. compareTo orders results by installedDate
 * ascending.
 */
package com.solvovio.pelib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.solvovio.pelib.common.MyLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhishingEyesAppResult implements Serializable, Parcelable, Comparable<PhishingEyesAppResult> {
    @SerializedName("severity")
    public String severity;

    @SerializedName("lastUpdateTime")
    public long lastUpdateTime;

    @SerializedName("ruleId")
    public String ruleId;

    @SerializedName("installSource")
    public String installSource;

    @SerializedName("appName")
    public String appName;

    @SerializedName("ruleName")
    public String ruleName;

    @SerializedName("appId")
    public String appId;

    @SerializedName("installedDate")
    public long installedDate;

    @SerializedName("appType")
    public int appType;

    @SerializedName("signature")
    public String signature;



    @SerializedName("mirroringDisplayName")
    public String mirroringDisplayName;

    @SerializedName("mirroringStatus")
    public String mirroringStatus;

    /**
     * Starts at -1, and setMirroringStart writes -1 for null, so -1 is the value meaning no start
     * time; toShortString carries it as the text "-1".
     */
    @SerializedName("mirroringStart")
    public long mirroringStart = -1;

    /**
     * Same -1 convention as mirroringStart, kept by setMirroringEnd for null input.
     */
    @SerializedName("mirroringEnd")
    public long mirroringEnd = -1;

    @SerializedName("mirroringDisplayId")
    public String mirroringDisplayId;

    @SerializedName("lastExecutionTime")
    public long lastExecutionTime;

    @Override
    public int compareTo(PhishingEyesAppResult o) {
        // Compares with > and < rather than subtracting, so extreme values such as Long.MIN_VALUE
        // cannot overflow into a wrong sign; results with equal installedDate give 0 whatever
        // their appId, so a TreeSet using this order keeps only one of them.
        if( installedDate > o.installedDate ) {
            return 1;
        }
        else if( installedDate < o.installedDate ) {
            return -1;
        }
        else {
            return 0;
        }
    }

    public String getAppId()
    {
        return appId;
    }

    public String getAppName()
    {
        return appName;
    }

    public int getAppType()
    {
        return appType;
    }

    public String getInstallSource()
    {
        return installSource;
    }

    public long getInstalledDate()
    {
        return installedDate;
    }

    public long getLastExecutionTime() {
        return lastExecutionTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getMirroringDisplayId() {
        return mirroringDisplayId;
    }

    public String getMirroringDisplayName() {
        return mirroringDisplayName;
    }

    public long getMirroringEnd() {
        return mirroringEnd;
    }

    public long getMirroringStart() {
        return mirroringStart;
    }

    public String getMirroringStatus() {
        return mirroringStatus;
    }

    public String getRuleId() {
        return ruleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public String getSeverity() {
        return severity;
    }

    public String getSignature() {
        return signature;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setInstallSource(String installSource) {
        this.installSource = installSource;
    }

    public void setInstalledDate(long installedDate) {
        this.installedDate = installedDate;
    }

    public void setLastExecutionTime(long lastExecutionTime) {
        this.lastExecutionTime = lastExecutionTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setMirroringDisplayId(String mirroringDisplayId) {
        this.mirroringDisplayId = mirroringDisplayId;
    }

    public void setMirroringDisplayName(String mirroringDisplayName) {
        this.mirroringDisplayName = mirroringDisplayName;
    }

    public void setMirroringEnd(Long mirroringEnd) {
        // A null Long becomes -1 instead of throwing on unboxing, matching the field's starting
        // value.
        this.mirroringEnd = mirroringEnd == null ? -1L : mirroringEnd.longValue();
    }

    public void setMirroringStart(Long mirroringStart) {
        this.mirroringStart = mirroringStart == null ? -1L : mirroringStart.longValue();
    }

    public void setMirroringStatus(String mirroringStatus) {
        this.mirroringStatus = mirroringStatus;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public PhishingEyesAppResult()
    {
    }

    /**
     * Reads appId, appName, installedDate and appType in exactly the order writeToParcel writes
     * them; every other field keeps its default, so after a Parcel trip rule, severity and
     * signature are null and the mirroring times are -1.
     */
    protected PhishingEyesAppResult(Parcel in) {
        appId = in.readString();
        appName = in.readString();

        installedDate = in.readLong();
        appType = in.readInt();
    }

    /**
     * Parses the line written by toShortString back into a result, turning each "unknown"
     * placeholder into an empty string. With fewer than 13 comma-separated parts no field is set
     * and a default object is returned, not null; only an exception yields null. Example:
     * "com.a,App,100,200,1,unknown,src,r1,300,-1,-1,Rule,HIGH" has 13 parts, so installedDate
     * becomes 100, mirroringStart -1, mirroringDisplayId "" and signature "".
     */
    public static PhishingEyesAppResult fromShortString(String s)
    {
        try {
            PhishingEyesAppResult pear = new PhishingEyesAppResult();
            // Values must contain no commas, since a comma inside a value shifts every later
            // field; String.split also drops trailing empty parts, which the "unknown"
            // placeholders avoid.
            String[] elements = s.split(",");

            if( elements.length >= 13 ) {
                pear.appId = elements[0];
                pear.appName = elements[1];
                // Long.valueOf and Integer.valueOf throw NumberFormatException on non-numeric
                // text, which the catch below turns into a null return.
                pear.installedDate = Long.valueOf(elements[2]);
                pear.lastUpdateTime = Long.valueOf(elements[3]);
                pear.appType = Integer.valueOf(elements[4]);
                pear.mirroringDisplayId = elements[5];
                pear.installSource = elements[6];
                pear.ruleId = elements[7];
                pear.lastExecutionTime = Long.valueOf(elements[8]);
                pear.mirroringStart = Long.valueOf(elements[9]);
                pear.mirroringEnd = Long.valueOf(elements[10]);
                pear.ruleName = elements[11];
                pear.severity = elements[12];

                // A 13-part line carries no signature, so it becomes empty; with 14 or more parts
                // the 14th is read and any further parts are ignored.
                if (elements.length == 13) {
                    pear.signature = "";
                } else if (elements.length >= 14) {
                    pear.signature = elements[13].equalsIgnoreCase("unknown") ? "" : elements[13];
                }

                // Any casing of "unknown" maps back to "", undoing the placeholder toShortString
                // writes for null or empty values; a value originally null therefore comes back as
                // "", and a real value spelled "unknown" also becomes "".
                if (pear.appId.equalsIgnoreCase("unknown")) {
                    pear.appId = "";
                }
                if (pear.appName.equalsIgnoreCase("unknown")) {
                    pear.appName = "";
                }
                if (pear.mirroringDisplayId.equalsIgnoreCase("unknown")) {
                    pear.mirroringDisplayId = "";
                }
                if (pear.installSource.equalsIgnoreCase("unknown")) {
                    pear.installSource = "";
                }
                if (pear.ruleId.equalsIgnoreCase("unknown")) {
                    pear.ruleId = "";
                }
                if (pear.ruleName.equalsIgnoreCase("unknown")) {
                    pear.ruleName = "";
                }
                if (pear.severity.equalsIgnoreCase("unknown")) {
                    pear.severity = "";
                }
            }

            return pear;
        }
        catch(Exception e)
        {
            // Any failure, including a NullPointerException when s is null, is passed to MyLog.e
            // and the method falls through to return null.
            MyLog.e(e);
        }

        return null;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the parcelled fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only these four fields; the order must stay identical to the reads in the Parcel
        // constructor, or values land in the wrong fields.
        dest.writeString(appId);
        dest.writeString(appName);

        dest.writeLong(installedDate);
        dest.writeInt(appType);
    }

    /**
     * Parcelable requires this static CREATOR so Android can rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<PhishingEyesAppResult> CREATOR = new Creator<PhishingEyesAppResult>() {
        @Override
        public PhishingEyesAppResult createFromParcel(Parcel in) {
            return new PhishingEyesAppResult(in);
        }

        @Override
        public PhishingEyesAppResult[] newArray(int size) {
            return new PhishingEyesAppResult[size];
        }
    };

    /**
     * Builds the comma-separated form read by fromShortString, always 14 parts in the same
     * positions as the indices there. Null or empty strings become "unknown" so no part is blank;
     * numbers are written as decimal text. Example: appId "com.a", appName null, installedDate 100
     * and everything else at its default give
     * "com.a,unknown,100,0,0,unknown,unknown,unknown,0,-1,-1,unknown,unknown,unknown".
     */
    public String toShortString() {
        List<String> outputs = new ArrayList<>();

        outputs.add( this.appId == null || this.appId.isEmpty() ? "unknown" : this.appId );
        outputs.add( this.appName == null || this.appName.isEmpty() ? "unknown" : this.appName );
        outputs.add( String.valueOf( this.installedDate ) );
        outputs.add( String.valueOf( this.lastUpdateTime ) );
        outputs.add( String.valueOf( this.appType ) );
        outputs.add( this.mirroringDisplayId == null || this.mirroringDisplayId.isEmpty() ? "unknown" : this.mirroringDisplayId );
        outputs.add( this.installSource == null || this.installSource.isEmpty() ? "unknown" : this.installSource );
        outputs.add( this.ruleId == null || this.ruleId.isEmpty() ? "unknown" : this.ruleId );
        outputs.add( String.valueOf( this.lastExecutionTime ) );
        outputs.add( String.valueOf( this.mirroringStart ) );
        outputs.add( String.valueOf( this.mirroringEnd ) );
        outputs.add( this.ruleName == null || this.ruleName.isEmpty() ? "unknown" : this.ruleName );
        outputs.add( this.severity == null || this.severity.isEmpty() ? "unknown" : this.severity );
        outputs.add( this.signature == null || this.signature.isEmpty() ? "unknown" : this.signature );

        // Joins with no escaping, so a comma inside any string value would be read back as an
        // extra part.
        return String.join( ",", outputs );
    }

    @Override
    public String toString() {
        // Prints only six fields, under the label AppInstallStatus.
        return "AppInstallStatus{" +
                "appId='" + appId + '\'' +
                ", appName='" + appName + '\'' +
                ", installedDate=" + installedDate +
                ", appType=" + appType +
                ", mirroringStart='" + mirroringStart + '\'' +
                ", mirroringEnd='" + mirroringEnd + '\'' +
                '}';
    }
}
