/*
 * Declares the single member-injection method for AlimiPinChangeActivity instances.
 */
package com.selrilia.supersol.presentation.ui.authentication.alimipin;

public interface AlimiPinChangeActivity_GeneratedInjector {
    void injectAlimiPinChangeActivity(AlimiPinChangeActivity alimiPinChangeActivity);
}
