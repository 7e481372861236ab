/*
 * A Runnable bound to an NFilterSerialNum. When run, it reads xlargeView's position in the window
 * and passes its y coordinate, the displaySize button height and a decoded mode string to
 * topLayout.xlargeHalfScreenOrientation.
 */
package com.melvivio.nfilter;

final class NFilterSerialNumLandscapeHalfScreenTask implements Runnable {
    private static int decodeState = 56;
    final NFilterSerialNum this$0;

    NFilterSerialNumLandscapeHalfScreenTask(NFilterSerialNum nFilterSerialNum) {
        this.this$0 = nFilterSerialNum;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int[] l = new int[2];
        // The array receives x then y, and only y is forwarded.
        this.this$0.xlargeView.getLocationInWindow(l);
        this.this$0.topLayout.xlargeHalfScreenOrientation(decodeString(9, 108, 3).intern(), this.this$0.displaySize.getBtnHeight(), l[1]);
    }

    // Rebuilds an obfuscated string from the encoded table.
    private static final String decodeString(int n, int n2, int n3) {
        // Makes n bytes starting at n2, and each next byte subtracts table[index]. index is
        // pre-incremented, so decodeString(9, 108, 3) reads entries 4 through 11, the last of the
        // 12-entry table.
        byte[] table = encodedStrings;
        byte[] byArray = new byte[n];
        int index = n3;
        int value;
        int pos;
        if (table == null) {
            pos = 0;
            value = -index + 9;
            index = n3;
        } else {
            value = n2;
            pos = 0;
        }
        while (true) {
            index++;
            byArray[pos] = (byte) value;
            pos++;
            if (pos == n) {
                // With a high byte of 0, each byte becomes a char in 0..255.
                return new String(byArray, 0);
            }
            value = -table[index] + value;
        }
    }

    private static final byte[] encodedStrings = new byte[]{113, -103, 19, 68, 11, -13, 10, -15, 16, 2, -15, 11};
}
