package com.soltato.usim.smartcert3rd;

import android.os.Parcel;
import android.os.Parcelable;

/** Key-pair algorithm of a key generation request, by the service's number. Sent to the USIM certificate service as its number. */
public final class SmartCertKeyPairAlg implements Parcelable {
    private final int value;

    public SmartCertKeyPairAlg(int value) {
        this.value = value;
    }

    public static final Creator<SmartCertKeyPairAlg> CREATOR = new Creator<SmartCertKeyPairAlg>() {
        @Override
        public SmartCertKeyPairAlg createFromParcel(Parcel in) {
            return new SmartCertKeyPairAlg(in.readInt());
        }

        @Override
        public SmartCertKeyPairAlg[] newArray(int size) {
            return new SmartCertKeyPairAlg[size];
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
