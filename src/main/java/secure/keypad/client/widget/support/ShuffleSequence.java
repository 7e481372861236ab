package secure.keypad.client.widget.support;

import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

/**
 * Keeps the key-press popup of the keypad on screen: one at a time. Attaching a new popup
 * dismisses the one attached before.
 */
public final class ShuffleSequence {

    private static final ShuffleSequence INSTANCE = new ShuffleSequence();

    private WeakReference<PopupWindow> current = new WeakReference<>(null);

    private ShuffleSequence() {
    }

    public static ShuffleSequence getInstance() {
        return INSTANCE;
    }

    public synchronized void attach(PopupWindow popup) {
        PopupWindow previous = current.get();
        if (previous != null && previous != popup && previous.isShowing()) {
            previous.dismiss();
        }
        current = new WeakReference<>(popup);
    }
}
