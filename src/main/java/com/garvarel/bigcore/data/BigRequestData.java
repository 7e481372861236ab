/*
 * Scraping request payload holding a result object, a callback function name and a job id, passed
 * as a Parcelable.
 */
package com.garvarel.bigcore.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BigRequestData implements Parcelable {
    public Object mapResult;   //전달된 스크래핑 객체
    public String callback;    //콜백 function 명
    public Object jobId;       //JobID

    public BigRequestData(Object a_mapRequestData, String a_strCallback, Object a_jobId){
        mapResult = a_mapRequestData;
        callback = a_strCallback;
        jobId = a_jobId;
    }

    /**
     * Only callback and then jobId cross a Parcel, in the order writeToParcel writes them, so an
     * instance rebuilt by createFromParcel has mapResult null. jobId must be a type
     * Parcel.writeValue accepts.
     */
    protected BigRequestData(Parcel in) {
        callback = in.readString();
        jobId = in.readValue(BigRequestData.class.getClassLoader());
    }

    public static final Creator<BigRequestData> CREATOR = new Creator<BigRequestData>() {
        @Override
        public BigRequestData createFromParcel(Parcel a_Parcel) {
            return new BigRequestData(a_Parcel);
        }

        @Override
        public BigRequestData[] newArray(int size) {
            return new BigRequestData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel a_Parcel, int i) {
        a_Parcel.writeString(callback);
        a_Parcel.writeValue(jobId);
    }
}
