/*
 * Runs in landscape half-screen mode and is posted to the anchor view, so it executes after layout
 * and can read where the anchor sits on screen. It builds a 9-byte string from decodeTable and
 * passes it, the current button height and the anchor's vertical screen position to
 * topLayout.xlargeHalfScreenOrientation.
 */
package com.melvivio.nfilter;

/**
 * Landscape counterpart of NFilterCharPortraitHalfScreenTask. It reads the anchor position on
 * screen rather than in the window.
 */
final class NFilterCharLandscapeHalfScreenTask implements Runnable {
    private static final byte[] decodeTable = { 122, -71, -45, 125, 11, -13, 10, -15, 16, 2, -15, 11 };
    private static int keySeed = 88;
    final NFilterChar outer;

    NFilterCharLandscapeHalfScreenTask(NFilterChar nfc) {
        outer = nfc;
    }

    @Override
    public final void run() {
        int[] location = new int[2];
        // Screen coordinates include the status bar and any window offset, unlike the portrait
        // task's window-relative reading.
        outer.anchorView.getLocationOnScreen(location);
        NFilterCharTopLayout layout = outer.topLayout;
        byte[] table = decodeTable;
        byte[] out = new byte[9];
        int value = 108;
        int index = 4;
        int pos;
        if (table == null) {
            value = -value + 8;
            index = 4 + 1;
            pos = 0;
        } else {
            pos = 0;
        }
        // Each byte is the previous one minus the next decodeTable entry, read from index 4
        // onward; the string is complete once the ninth byte is written.
        while (true) {
            out[pos] = (byte) value;
            if (pos == 8) {
                layout.xlargeHalfScreenOrientation(new String(out, 0).intern(), outer.displayManager.getBtnHeight(), location[1]);
                return;
            }
            byte delta = table[index];
            pos++;
            value = -delta + value;
            index++;
        }
    }
}
