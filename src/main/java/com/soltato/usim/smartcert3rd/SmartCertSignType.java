package com.soltato.usim.smartcert3rd;

import android.os.Parcel;
import android.os.Parcelable;

/** Kind of signature the USIM service makes. Sent to the USIM certificate service as its number. */
public final class SmartCertSignType implements Parcelable {
    public static final SmartCertSignType SIGNATURE = new SmartCertSignType(1);
    public static final SmartCertSignType SIGNEDDATA_PKCS7 = new SmartCertSignType(2);

    private final int value;

    private SmartCertSignType(int value) {
        this.value = value;
    }

    public static final Creator<SmartCertSignType> CREATOR = new Creator<SmartCertSignType>() {
        @Override
        public SmartCertSignType createFromParcel(Parcel in) {
            int value = in.readInt();
            if (value == 1) return SIGNATURE;
            if (value == 2) return SIGNEDDATA_PKCS7;
            return new SmartCertSignType(value);
        }

        @Override
        public SmartCertSignType[] newArray(int size) {
            return new SmartCertSignType[size];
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
