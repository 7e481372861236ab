package com.soltato.usim.smartcert3rd;

import android.os.Parcel;
import android.os.Parcelable;

/** Which certificate filter a value sets. Sent to the USIM certificate service as its number. */
public final class SmartCertFilterType implements Parcelable {
    public static final SmartCertFilterType OID = new SmartCertFilterType(1);
    public static final SmartCertFilterType CA = new SmartCertFilterType(2);
    public static final SmartCertFilterType SPECIFIC = new SmartCertFilterType(3);
    public static final SmartCertFilterType EXPIRE = new SmartCertFilterType(4);

    private final int value;

    private SmartCertFilterType(int value) {
        this.value = value;
    }

    public static final Creator<SmartCertFilterType> CREATOR = new Creator<SmartCertFilterType>() {
        @Override
        public SmartCertFilterType createFromParcel(Parcel in) {
            int value = in.readInt();
            if (value == 1) return OID;
            if (value == 2) return CA;
            if (value == 3) return SPECIFIC;
            if (value == 4) return EXPIRE;
            return new SmartCertFilterType(value);
        }

        @Override
        public SmartCertFilterType[] newArray(int size) {
            return new SmartCertFilterType[size];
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
