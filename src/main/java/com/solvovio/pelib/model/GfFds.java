package com.solvovio.pelib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * Holds one target and up to three related targets. Each slot has a table, object, id, client id
 * and file, under keys ending in 1, 2 or 3.
 */
public class GfFds implements Serializable {

    @SerializedName("gfFdsId")
    private Long gfFdsId;
    @SerializedName("ruleId")
    private String ruleId;

    @SerializedName("targetTable")
    private String targetTable;
    @SerializedName("targetObject")
    private String targetObject;
    @SerializedName("targetClientId")
    private String targetClientId;
    @SerializedName("targetTableId")
    private Long targetTableId;
    @SerializedName("targetFile")
    private String targetFile;

    /**
     * Keep the three related slots parallel; toString prints each one in the same order.
     */
    @SerializedName("relatedTargetTable1")
    private String relatedTargetTable1;
    @SerializedName("relatedTargetObject1")
    private String relatedTargetObject1;
    @SerializedName("relatedTargetId1")
    private Long relatedTargetId1;
    @SerializedName("relatedTargetClientId1")
    private String relatedTargetClientId1;
    @SerializedName("relatedTargetFile1")
    private String relatedTargetFile1;

    @SerializedName("relatedTargetTable2")
    private String relatedTargetTable2;
    @SerializedName("relatedTargetObject2")
    private String relatedTargetObject2;
    @SerializedName("relatedTargetId2")
    private Long relatedTargetId2;
    @SerializedName("relatedTargetClientId2")
    private String relatedTargetClientId2;
    @SerializedName("relatedTargetFile2")
    private String relatedTargetFile2;

    @SerializedName("relatedTargetTable3")
    private String relatedTargetTable3;
    @SerializedName("relatedTargetObject3")
    private String relatedTargetObject3;
    @SerializedName("relatedTargetId3")
    private Long relatedTargetId3;
    @SerializedName("relatedTargetClientId3")
    private String relatedTargetClientId3;
    @SerializedName("relatedTargetFile3")
    private String relatedTargetFile3;

    /**
     * All ids and status fields are boxed, so absent keys stay null rather than 0.
     */
    @SerializedName("userDeviceId")
    private Long userDeviceId;
    @SerializedName("ruleName")
    private String ruleName;
    @SerializedName("statusNotify")
    private Byte statusNotify;
    @SerializedName("statusShc")
    private Byte statusShc;
    @SerializedName("statusReportTarget")
    private Byte statusReportTarget;

    /**
     * Gson parses this with its configured date format; a string in another format fails
     * deserialization.
     */
    @SerializedName("lastUpdate")
    private Date lastUpdate;
    @SerializedName("severity")
    private String severity;

    @Override
    public String toString() {
        // hashCode is not overridden, so the printed Hash is the identity hash and differs between
        // instances with equal fields. ruleName and severity are not printed.
        return this.getClass().getSimpleName() + " [Hash = " + hashCode()
                + ", gfFdsId=" + gfFdsId
                + ", ruleId=" + ruleId
                + ", targetTable=" + targetTable
                + ", targetObject=" + targetObject
                + ", targetClientId=" + targetClientId
                + ", targetTableId=" + targetTableId
                + ", relatedTargetTable1=" + relatedTargetTable1
                + ", relatedTargetObject1=" + relatedTargetObject1
                + ", relatedTargetId1=" + relatedTargetId1
                + ", relatedTargetClientId1=" + relatedTargetClientId1
                + ", relatedTargetTable2=" + relatedTargetTable2
                + ", relatedTargetObject2=" + relatedTargetObject2
                + ", relatedTargetId2=" + relatedTargetId2
                + ", relatedTargetClientId2=" + relatedTargetClientId2
                + ", relatedTargetTable3=" + relatedTargetTable3
                + ", relatedTargetObject3=" + relatedTargetObject3
                + ", relatedTargetId3=" + relatedTargetId3
                + ", relatedTargetClientId3=" + relatedTargetClientId3
                + ", userDeviceId=" + userDeviceId
                + ", statusNotify=" + statusNotify
                + ", statusShc=" + statusShc
                + ", statusReportTarget=" + statusReportTarget
                + ", lastUpdate=" + lastUpdate
                + ", targetFile=" + targetFile
                + ", relatedTargetFile1=" + relatedTargetFile1
                + ", relatedTargetFile2=" + relatedTargetFile2
                + ", relatedTargetFile3=" + relatedTargetFile3
                + "]";
    }
}
