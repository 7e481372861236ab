/*
 * Holds one parsed schedule entry (its date string, the service name in target, and the raw JSON)
 * and orders entries by the numeric value of date.
 */
package com.selrilia.shared_platform.view.allplus.main.calendar.scheduler;

import org.json.JSONObject;

/**
 * 캘린더 일정 파싱시 사용되는 임시 모델.
 */
public class SHSPCalendarData implements Comparable<SHSPCalendarData> {

    String date;        //일정 날짜
    String target;      //서비스
    JSONObject data;    //데이터

    @Override
    public int compareTo(SHSPCalendarData o) {

        // Dates compare as integers, not text, so "150" sorts after "90" (150 > 90 returns 1)
        // where a string compare would put it first. A null or non-numeric date throws
        // NumberFormatException.
        int thisInt = Integer.parseInt(date);
        int compareInt = Integer.parseInt(o.date);

        if (thisInt > compareInt) {
            return 1;
        } else if (thisInt == compareInt) {
            return 0;
        } else {
            return -1;
        }
    }

    public String getDate() {
        return date;
    }

    public String getTarget() {
        return target;
    }

    public JSONObject getData() {
        return data;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }


}
