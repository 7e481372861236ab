/*
 * Progress report for one job: a job id plus maximum and current percent, passed between Android
 * components as a Parcelable.
 */
package com.garvarel.bigcore.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BigPositionData implements Parcelable {
    public Object  jobId;          //JobID
    public int     maxPercent;     //최대 프로그래스 %
    public int     currentPercent; //현재 프로그래스 %

    public BigPositionData(Object a_jobId, int a_maxPercent, int a_currentPercent){
        jobId = a_jobId;
        maxPercent = a_maxPercent;
        currentPercent = a_currentPercent;
    }

    protected BigPositionData(Parcel in) {
        // Fields are read in the same order writeToParcel writes them: jobId, then maxPercent,
        // then currentPercent. jobId uses readValue and writeValue, so it may be any type Parcel
        // supports; writeValue throws a RuntimeException for unsupported types.
        jobId = in.readValue(BigPositionData.class.getClassLoader());
        maxPercent = in.readInt();
        currentPercent = in.readInt();
    }

    public static final Creator<BigPositionData> CREATOR = new Creator<BigPositionData>() {
        @Override
        public BigPositionData createFromParcel(Parcel a_Parcel) {
            return new BigPositionData(a_Parcel);
        }

        @Override
        public BigPositionData[] newArray(int size) {
            return new BigPositionData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel a_Parcel, int i) {
        a_Parcel.writeValue(jobId);
        a_Parcel.writeInt(maxPercent);
        a_Parcel.writeInt(currentPercent);
    }
}
