package com.solvovio.pelib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppRunningLog implements Serializable, Comparable <AppRunningLog> {

    @SerializedName("appId")
    private String appId;
    @SerializedName("appName")
    private String appName;
    @SerializedName("isappinactive")
    private Integer isappinactive;
    @SerializedName("isSystem")
    private Byte isSystem;
    @SerializedName("lastExecutionTime")
    private Long lastExecutionTime;

    /**
     * Orders newest first: times 200 and 100 sort as 200, then 100. A null time counts as 0, so it
     * sorts after any positive time.
     */
    @Override
    public int compareTo(AppRunningLog o) {
        long first = lastExecutionTime == null ? 0 : lastExecutionTime;
        long second = o.getLastExecutionTime() == null ? 0 : o.getLastExecutionTime();
        if (first > second) {
            return -1;
        } else if (first == second) {
            // Equal times compare as 0 whatever the appId, so a sorted set keeps only one of them.
            return 0;
        } else {
            return 1;
        }
    }

    public Long getLastExecutionTime() {
        return lastExecutionTime;
    }

    @Override
    public String toString() {
        return "AppRunningLog{" +
                "appId='" + appId + '\'' +
                ", appName='" + appName + '\'' +
                ", isappinactive=" + isappinactive +
                ", isSystem=" + isSystem +
                ", lastExecutionTime=" + lastExecutionTime +
                '}';
    }
}
