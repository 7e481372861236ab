package com.telrenor.android.sauth.bio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The fingerprint icon of the biometric prompt dialog. */
public class FingerprintIconView extends ImageView {

    public FingerprintIconView(Context context) {
        super(context);
    }

    public FingerprintIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
