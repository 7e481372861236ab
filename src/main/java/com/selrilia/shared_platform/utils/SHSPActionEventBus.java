/*
 * Carries an int action code, such as the ACTION_EVENT_ constants, with an optional integer or
 * string payload, as a plain mutable message object.
 */
package com.selrilia.shared_platform.utils;

public class SHSPActionEventBus {

    public static final int ACTION_EVENT_NONE = 0;
    public static final int ACTION_EVENT_UPDATE_STEP = 100;
    public static final int ACTION_EVENT_INIT_STEP = 200;
    public static final int ACTION_EVENT_WAKE_LOCK = 300;

    public int actionEvent;
    public int actionNumber = 0;
    public int selectedPosition = 0;
    public String actionStr = null;     // 전달 문자열

    public SHSPActionEventBus(int event) {
        actionEvent = event;
    }

    /**
     * The integer fills both actionNumber and selectedPosition, so either field reads the same
     * value.
     */
    public SHSPActionEventBus(int event, int nNumber) {
        actionEvent = event;
        actionNumber = nNumber;
        selectedPosition = nNumber;
    }

    public SHSPActionEventBus(int event, String str) {
        actionEvent = event;
        actionStr = str;
    }
}
