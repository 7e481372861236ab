/*
 * A Runnable bound to an NFilterNum. When run, it reads landscapeView's position in the window and
 * passes its y coordinate, together with the button height and a decoded mode string, to
 * topLayout.xlargeHalfScreenOrientation.
 */
package com.melvivio.nfilter;

final class NFilterNumLandscapeHalfScreenTask implements Runnable {
    private static int decodeState = 192;
    final NFilterNum this$0;

    NFilterNumLandscapeHalfScreenTask(NFilterNum nFilterNum) {
        this.this$0 = nFilterNum;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // getLocationInWindow fills l[0] with x and l[1] with y; only y is used.
        int[] l = new int[2];
        this.this$0.landscapeView.getLocationInWindow(l);
        this.this$0.topLayout.xlargeHalfScreenOrientation(decodeString(9, 108, 4).intern(), this.this$0.displaySizeManager.getBtnHeight(), l[1]);
    }

    // Rebuilds an obfuscated string from the encoded table.
    private static final String decodeString(int n, int n2, int n3) {
        // Makes n bytes: the first is n2, and each next one adds table[index], reading from index
        // n3 upward. decodeString(9, 108, 4) reads entries 4 through 11, ending at the last entry
        // of the 12-entry table.
        byte[] table = encodedStrings;
        byte[] byArray = new byte[n];
        int value = n2;
        int index = n3;
        int pos;
        if (table == null) {
            index++;
            value += 9;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            byArray[pos] = (byte) value;
            if (next == n) {
                // A high byte of 0 maps each byte to a char in 0..255.
                return new String(byArray, 0);
            }
            byte by = table[index];
            index++;
            value += by;
            pos = next;
        }
    }

    private static final byte[] encodedStrings = new byte[]{97, -110, -74, -122, -11, 13, -10, 15, -16, -2, 15, -11};
}
