package com.telrenor.android.lantenia.listener;

/** Hears the end of a keypad input: the result message and salted value, a failure, or a cancel. */
public interface LanteNiaResultListener {
    void onSucc(String result, String saltedValue);

    /** action is LanteNiaConst.FAIL_ACTION_ALERT or FAIL_ACTION_MSG; reset tells whether the keys were rearranged. */
    void onFail(int action, String code, boolean reset);

    void onCancel(String message);
}
