/*
 * Declares the single member-injection method for EntryActivity instances.
 */
package com.selrilia.supersol.presentation.ui.deeplink;

public interface EntryActivity_GeneratedInjector {
    void injectEntryActivity(EntryActivity entryActivity);
}
