/*
 * Injection entry point for InBoxActivity; Hilt_InBoxActivity casts its component to it.
 */
package com.selrilia.supersol.presentation.ui.inbox;

public interface InBoxActivity_GeneratedInjector {
    void injectInBoxActivity(InBoxActivity inBoxActivity);
}
