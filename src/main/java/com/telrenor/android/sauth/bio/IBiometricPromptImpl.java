package com.telrenor.android.sauth.bio;

import android.content.Context;
import android.os.CancellationSignal;

/** A biometric prompt that BiometricPromptCompat runs: the platform's (biometric.BiometricPromptWrapper). */
public interface IBiometricPromptImpl {

    /** Starts authentication; crypto may be null, cancel may be null. */
    void authenticate(BiometricPromptCompat.ICryptoObject crypto, CancellationSignal cancel,
                      BiometricPromptCompat.IAuthenticationCallback callback);

    Context getContext();
}
