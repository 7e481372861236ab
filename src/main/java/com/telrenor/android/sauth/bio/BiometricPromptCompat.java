package com.telrenor.android.sauth.bio;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import biometric.BiometricPromptWrapper;

/**
 * Biometric prompt of the simple-auth client: title, subtitle, description and a negative button,
 * shown by the platform BiometricPrompt through BiometricPromptWrapper.
 */
public class BiometricPromptCompat {

    /** Outcome callbacks, as the platform prompt reports them. */
    public interface IAuthenticationCallback {
        void onAuthenticationError(int errorCode, CharSequence errString);

        void onAuthenticationHelp(int helpCode, CharSequence helpString);

        void onAuthenticationSucceeded(IAuthenticationResult result);

        void onAuthenticationFailed();
    }

    /** A successful authentication, with the crypto object it unlocked. */
    public interface IAuthenticationResult {
        ICryptoObject getCryptoObject();
    }

    /** The key material an authentication unlocks: one of signature, cipher or MAC. */
    public interface ICryptoObject {
        Signature getSignature();

        Cipher getCipher();

        Mac getMac();
    }

    private final IBiometricPromptImpl impl;

    private BiometricPromptCompat(IBiometricPromptImpl impl) {
        this.impl = impl;
    }

    public void authenticate(CancellationSignal cancel, IAuthenticationCallback callback) {
        impl.authenticate(null, cancel, callback);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title = "";
        private CharSequence subtitle;
        private CharSequence description;
        private CharSequence negativeText = "";
        private DialogInterface.OnClickListener negativeListener = (dialog, which) -> { };

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(CharSequence subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public BiometricPromptCompat build() {
            BiometricPrompt.Builder builder = new BiometricPrompt.Builder(context)
                    .setTitle(title)
                    .setNegativeButton(negativeText, context.getMainExecutor(), negativeListener);
            if (subtitle != null) {
                builder.setSubtitle(subtitle);
            }
            if (description != null) {
                builder.setDescription(description);
            }
            return new BiometricPromptCompat(new BiometricPromptWrapper(context, builder.build()));
        }
    }
}
