/*
 * A code and message pair that can cross Android component boundaries as a Parcelable.
 * writeToParcel writes code and then message, and the Parcel constructor reads them back in that
 * order, so the two must change together.
 */
package com.garvarel.bigcore.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BigMessageData implements Parcelable {
    public String code;        //메세지 코드
    public String message;     //메세지 내용

    public BigMessageData(String a_strCode, String a_strMessage){
        code = a_strCode;
        message = a_strMessage;
    }

    protected BigMessageData(Parcel in) {
        code = in.readString();
        message = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<BigMessageData> CREATOR = new Creator<BigMessageData>() {
        @Override
        public BigMessageData createFromParcel(Parcel a_Parcel) {
            return new BigMessageData(a_Parcel);
        }

        @Override
        public BigMessageData[] newArray(int size) {
            return new BigMessageData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel a_Parcel, int i) {
        a_Parcel.writeString(code);
        a_Parcel.writeString(message);
    }
}
