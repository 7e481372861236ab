/*
 * Runs in portrait half-screen mode and is posted to the anchor view, so it executes after layout
 * and reads the anchor's position within the window. It builds a name string from decodeTable and
 * calls topLayout.xlargeHalfScreenOrientation with that string, the button height and the anchor's
 * vertical position. The string length, first byte and first table index all derive from
 * decodeTable[7].
 */
package com.melvivio.nfilter;

final class NFilterCharPortraitHalfScreenTask implements Runnable {
    private static final byte[] decodeTable = { 39, -39, -45, -74, -2, -6, -5, -1, 14, -11, -14 };
    private static int keySeed = 159;
    final NFilterChar outer;

    NFilterCharPortraitHalfScreenTask(NFilterChar nfc) {
        outer = nfc;
    }

    @Override
    public final void run() {
        int[] location = new int[2];
        // Window coordinates are used here, while the landscape task uses screen coordinates.
        outer.anchorView.getLocationInWindow(location);
        NFilterCharTopLayout layout = outer.topLayout;
        byte[] table = decodeTable;
        int start = table[7] + 1;
        int step = start * 4;
        int value = step + 112;
        int size = 8 - step;
        int index = 4 - start * 3;
        byte[] out = new byte[size];
        int last = size - 1;
        l1: {
            int delta;
            int pos;
            int nextIndex;
            if (table == null) {
                delta = value;
                pos = 0;
                nextIndex = index;
            } else {
                int p = 0;
                out[p] = (byte) value;
                pos = p + 1;
                if (p == last) {
                    break l1;
                }
                delta = table[index];
                nextIndex = index;
                index = value;
            }
            // Each later byte is the previous byte minus the next table entry minus 3, until the
            // last slot is filled.
            while (true) {
                int p = pos;
                index = index + -delta - 3;
                nextIndex++;
                out[p] = (byte) index;
                pos = p + 1;
                if (p == last) {
                    break;
                }
                delta = table[nextIndex];
            }
        }
        layout.xlargeHalfScreenOrientation(new String(out, 0).intern(), outer.displayManager.getBtnHeight(), location[1]);
    }
}
