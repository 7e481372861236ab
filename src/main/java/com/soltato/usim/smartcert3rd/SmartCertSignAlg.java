package com.soltato.usim.smartcert3rd;

import android.os.Parcel;
import android.os.Parcelable;

/** Signature algorithm of a raw signing request, by the service's number. Sent to the USIM certificate service as its number. */
public final class SmartCertSignAlg implements Parcelable {
    private final int value;

    public SmartCertSignAlg(int value) {
        this.value = value;
    }

    public static final Creator<SmartCertSignAlg> CREATOR = new Creator<SmartCertSignAlg>() {
        @Override
        public SmartCertSignAlg createFromParcel(Parcel in) {
            return new SmartCertSignAlg(in.readInt());
        }

        @Override
        public SmartCertSignAlg[] newArray(int size) {
            return new SmartCertSignAlg[size];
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
