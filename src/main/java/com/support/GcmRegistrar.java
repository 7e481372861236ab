package com.support;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.package_.PushStore;
import com.selrilia.sswf.smail.Gcm.ITokenProcessingStepListener;

/**
 * Registers the device with the messaging service and keeps the token (in PushStore); the token screens' listener
 * hears of the new token or of the failure.
 */
public class GcmRegistrar {

    private static GcmRegistrar instance = null;

    public static synchronized GcmRegistrar getInstance() {
        if (instance == null) {
            instance = new GcmRegistrar();
        }
        return instance;
    }

    /** The token of the last registration ("" before one). */
    public String getToken() {
        return PushStore.getInstance().getToken();
    }

    /** Asks for a token (a new one when forceChange: the old one is deleted first). */
    public static void register(final Context context, boolean forceChange,
            final ITokenProcessingStepListener listener) {
        try {
            final FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            if (forceChange) {
                messaging.deleteToken().addOnCompleteListener(t -> requestToken(context, messaging, listener));
            } else {
                requestToken(context, messaging, listener);
            }
        } catch (RuntimeException e) {
            listener.cbError(ITokenProcessingStepListener.ERROR_CODE_ERROR, String.valueOf(e.getMessage()));
        }
    }

    private static void requestToken(final Context context, FirebaseMessaging messaging,
            final ITokenProcessingStepListener listener) {
        messaging.getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult() != null) {
                PushStore.getInstance().setToken(context, task.getResult());
                listener.cb토큰_Google등록완료(task.getResult());
            } else {
                listener.cbError(ITokenProcessingStepListener.ERROR_CODE_ERROR_RECOVERABLE,
                        task.getException() == null ? "" : String.valueOf(task.getException().getMessage()));
            }
        });
    }
}
