/*
 * Adapts the platform BiometricPrompt to the IBiometricPromptImpl interface. authenticate turns
 * the caller's crypto object into a platform CryptoObject and starts the prompt on the context's
 * main executor. It forwards each platform callback event to the caller's callback. On success the
 * platform crypto object is handed back wrapped in CryptoObjectWrapper, so callers only see the
 * ICryptoObject interface.
 */
package biometric;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.biometrics.BiometricPrompt.AuthenticationCallback;
import android.hardware.biometrics.BiometricPrompt.AuthenticationResult;
import android.os.CancellationSignal;

import com.telrenor.android.sauth.bio.BiometricPromptCompat.IAuthenticationCallback;
import com.telrenor.android.sauth.bio.BiometricPromptCompat.ICryptoObject;
import com.telrenor.android.sauth.bio.IBiometricPromptImpl;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public class BiometricPromptWrapper implements IBiometricPromptImpl {
    private final Context context;
    private final BiometricPrompt prompt;

    public BiometricPromptWrapper(Context context, BiometricPrompt prompt) {
        this.context = context;
        this.prompt = prompt;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public void authenticate(ICryptoObject crypto, CancellationSignal cancel,
                             IAuthenticationCallback callback) {
        // Each platform event maps one-to-one onto the caller's callback with its arguments
        // unchanged.
        AuthenticationCallback authenticationCallback = new AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                callback.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                callback.onAuthenticationHelp(helpCode, helpString);
            }

            @Override
            public void onAuthenticationSucceeded(AuthenticationResult result) {
                // A supplier is passed, so the wrapper is created only when the callback asks for
                // the crypto object.
                callback.onAuthenticationSucceeded(() -> new CryptoObjectWrapper(result.getCryptoObject()));
            }

            @Override
            public void onAuthenticationFailed() {
                callback.onAuthenticationFailed();
            }
        };

        // The platform prompt rejects a null cancellation signal, so one is created when the
        // caller gives none; the caller then cannot cancel this prompt.
        if (cancel == null) {
            cancel = new CancellationSignal();
        }

        // With a crypto object the authentication unlocks that key operation; without one it is a
        // plain biometric check.
        if (crypto != null) {
            prompt.authenticate(toCryptoObject(crypto), cancel, context.getMainExecutor(), authenticationCallback);
        } else {
            prompt.authenticate(cancel, context.getMainExecutor(), authenticationCallback);
        }
    }


    /**
     * Picks the first non-null of cipher, MAC and signature in that order, so an object holding
     * both a cipher and a signature is sent as a cipher. If all three are null, it throws
     * IllegalArgumentException.
     */
    private static BiometricPrompt.CryptoObject toCryptoObject(ICryptoObject crypto) {
        if (crypto == null) {
            return null;
        } else if (crypto.getCipher() != null) {
            return new BiometricPrompt.CryptoObject(crypto.getCipher());
        } else if (crypto.getMac() != null) {
            return new BiometricPrompt.CryptoObject(crypto.getMac());
        } else if (crypto.getSignature() != null) {
            return new BiometricPrompt.CryptoObject(crypto.getSignature());
        }

        throw new IllegalArgumentException("ICryptoObject doesn't include any data.");
    }

    /**
     * Exposes a platform CryptoObject through ICryptoObject; each getter returns null for the
     * kinds the object does not hold.
     */
    public static class CryptoObjectWrapper implements ICryptoObject {

        private final BiometricPrompt.CryptoObject cryptoObject;

        public CryptoObjectWrapper(BiometricPrompt.CryptoObject cryptoObject) {
            this.cryptoObject = cryptoObject;
        }

        @Override
        public Signature getSignature() {
            return cryptoObject.getSignature();
        }

        @Override
        public Cipher getCipher() {
            return cryptoObject.getCipher();
        }

        @Override
        public Mac getMac() {
            return cryptoObject.getMac();
        }
    }
}
