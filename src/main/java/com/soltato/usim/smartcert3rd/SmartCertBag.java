package com.soltato.usim.smartcert3rd;

import android.os.Parcel;
import android.os.Parcelable;

/** A certificate with its encrypted private key, as the USIM service reads it from storage. */
public class SmartCertBag implements Parcelable {
    private final byte[] certificate;
    private final byte[] privateKey;

    public SmartCertBag(byte[] certificate, byte[] privateKey) {
        this.certificate = certificate;
        this.privateKey = privateKey;
    }

    public byte[] getCertificate() {
        return certificate;
    }

    public byte[] getPrivateKey() {
        return privateKey;
    }

    public static final Creator<SmartCertBag> CREATOR = new Creator<SmartCertBag>() {
        @Override
        public SmartCertBag createFromParcel(Parcel in) {
            return new SmartCertBag(in.createByteArray(), in.createByteArray());
        }

        @Override
        public SmartCertBag[] newArray(int size) {
            return new SmartCertBag[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(certificate);
        dest.writeByteArray(privateKey);
    }
}
