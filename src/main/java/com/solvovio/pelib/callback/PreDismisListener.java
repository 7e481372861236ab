/*
 * Single no-argument hook, onPreDismiss, passing nothing to the implementer.
 */
package com.solvovio.pelib.callback;

public interface PreDismisListener {
    void onPreDismiss();
}
