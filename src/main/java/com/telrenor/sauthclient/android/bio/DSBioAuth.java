/*
 * Shows a biometric prompt and forwards its outcome to a DSBioListener. start builds the prompt
 * with empty texts and a cancel button, and ties a CancellationSignal to listener.onCancel. It
 * maps failure, error and success to onFail, onError and onSucc, each called with an empty string.
 */
package com.telrenor.sauthclient.android.bio;

import android.content.Context;
import android.content.DialogInterface;
import android.os.CancellationSignal;

import com.telrenor.android.sauth.bio.BiometricPromptCompat;

import java.security.Signature;
import java.util.concurrent.Executor;

public class DSBioAuth {
	public static void start(Executor executor, Signature signature, final DSBioListener listener, Context context) {
		BiometricPromptCompat.Builder bioPromptCompBuilder = new BiometricPromptCompat.Builder(context)
				.setTitle("")
				.setSubtitle("")
				.setDescription("")
				.setNegativeButton("cancel", new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		BiometricPromptCompat bioPromptComp = bioPromptCompBuilder.build();

		// Cancelling this signal is the only path in start that reaches onCancel; the negative
		// button's handler does nothing.
		CancellationSignal cs = new CancellationSignal();
		cs.setOnCancelListener(new CancellationSignal.OnCancelListener() {
			@Override
			public void onCancel() {
				listener.onCancel("");
			}
		});

		bioPromptComp.authenticate(cs, new BiometricPromptCompat.IAuthenticationCallback() {
			@Override
			public void onAuthenticationFailed() {
				listener.onFail("");
			}

			@Override
			public void onAuthenticationError(int errorCode, CharSequence errString) {
				// The error code and message are dropped, so the listener cannot tell errors
				// apart.
				listener.onError("");
			}

			@Override
			public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
			}

			@Override
			public void onAuthenticationSucceeded(BiometricPromptCompat.IAuthenticationResult result) {
				listener.onSucc("");
			}
		});
	}

	public interface DSBioListener {
		void onRetry();

		void onError(String s);

		void onCancel(String s);

		void onFail(String s);

		void onSucc(String s);
	}
}
