/*
 * Declares the single member-injection method for AppUpdateFullDialogFragment instances.
 */
package com.selrilia.supersol.presentation.ui.appupdate;

public interface AppUpdateFullDialogFragment_GeneratedInjector {
    void injectAppUpdateFullDialogFragment(AppUpdateFullDialogFragment appUpdateFullDialogFragment);
}
