package com.soltato.usim.smartcert3rd;

import android.os.Parcel;
import android.os.Parcelable;

/** Which token information the USIM service reports. Sent to the USIM certificate service as its number. */
public final class SmartCertInfoType implements Parcelable {
    public static final SmartCertInfoType INFO_USIM_ICCID = new SmartCertInfoType(1);

    private final int value;

    private SmartCertInfoType(int value) {
        this.value = value;
    }

    public static final Creator<SmartCertInfoType> CREATOR = new Creator<SmartCertInfoType>() {
        @Override
        public SmartCertInfoType createFromParcel(Parcel in) {
            int value = in.readInt();
            if (value == 1) return INFO_USIM_ICCID;
            return new SmartCertInfoType(value);
        }

        @Override
        public SmartCertInfoType[] newArray(int size) {
            return new SmartCertInfoType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
    }
}
