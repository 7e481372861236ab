package com.lorvadex.secure.callbacks;

import android.os.Bundle;

/**
 * Result of a secure-element command: a Bundle with resultCode and resultMsg (and the command's
 * data), and whether resultCode is success. Implement onResult, or onSuccess and onFail.
 */
public interface MobileSafeBoxCallback {
    default void onResult(Bundle result, Boolean isSuccess) {
        if (Boolean.TRUE.equals(isSuccess)) {
            onSuccess(result);
        } else {
            onFail(result);
        }
    }

    default void onSuccess(Bundle result) { }

    default void onFail(Bundle result) { }
}
