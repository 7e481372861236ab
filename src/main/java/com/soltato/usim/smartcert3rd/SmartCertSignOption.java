package com.soltato.usim.smartcert3rd;

import android.os.Parcel;
import android.os.Parcelable;

/** Options of a signing request. Sent to the USIM certificate service as its number. */
public final class SmartCertSignOption implements Parcelable {
    public static final SmartCertSignOption OPTION_NONE = new SmartCertSignOption(0);

    private final int value;

    private SmartCertSignOption(int value) {
        this.value = value;
    }

    public static final Creator<SmartCertSignOption> CREATOR = new Creator<SmartCertSignOption>() {
        @Override
        public SmartCertSignOption createFromParcel(Parcel in) {
            int value = in.readInt();
            if (value == 0) return OPTION_NONE;
            return new SmartCertSignOption(value);
        }

        @Override
        public SmartCertSignOption[] newArray(int size) {
            return new SmartCertSignOption[size];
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
