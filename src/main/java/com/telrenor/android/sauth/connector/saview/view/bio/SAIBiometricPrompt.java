/*
 * Abstraction over a biometric prompt that authenticates with a java.security.Signature, a
 * cancellation signal and a callback, and exposes its Context.
 */
package com.telrenor.android.sauth.connector.saview.view.bio;

import android.content.Context;
import android.os.CancellationSignal;

import com.telrenor.android.sauth.bio.BiometricPromptCompat;

import java.security.Signature;

/**
 * SAIBiometricPrompt
 */

public interface SAIBiometricPrompt {
    void authenticate(Signature signature, CancellationSignal cancellationSignal, BiometricPromptCompat.IAuthenticationCallback callback);
    Context getContext();
}
