package com.solvovio.pelib.common;

/**
 * Reordering these constants changes ordinal() and compareTo for any caller relying on them.
 */
public enum DetectingState {
    DETECT_STARTED,
    DETECT_ROOTING,
    DETECT_USB_DEBUGGING,
    DETECT_EMULATOR,
    DETECT_REMOTE_APP,
    DETECT_SPY_APP,
    DETECT_FAILED,
    DETECT_SUCCESS
}
