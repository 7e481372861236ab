package com.package_;

/**
 * Options of the push client: whether it shows notifications itself and how many received keys it remembers.
 */
public class PushSettings {

    public static final PushSettings DEFAULT = new PushSettings(true, 500);

    private final boolean showNotification;
    private final int keepKeys;

    public PushSettings(boolean showNotification, int keepKeys) {
        this.showNotification = showNotification;
        this.keepKeys = keepKeys;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public int getKeepKeys() {
        return keepKeys;
    }
}
