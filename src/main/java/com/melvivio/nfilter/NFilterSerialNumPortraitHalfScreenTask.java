/*
 * A Runnable bound to an NFilterSerialNum. It passes xlargeView's window y coordinate, the
 * displaySize button height and a decoded mode string to topLayout.xlargeHalfScreenOrientation.
 */
package com.melvivio.nfilter;

final class NFilterSerialNumPortraitHalfScreenTask implements Runnable {
    private static int decodeState = 110;
    final NFilterSerialNum this$0;

    NFilterSerialNumPortraitHalfScreenTask(NFilterSerialNum nFilterSerialNum) {
        this.this$0 = nFilterSerialNum;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int[] l = new int[2];
        // l[1] holds the y coordinate that is forwarded.
        this.this$0.xlargeView.getLocationInWindow(l);
        this.this$0.topLayout.xlargeHalfScreenOrientation(decodeString(7, 112, 3).intern(), this.this$0.displaySize.getBtnHeight(), l[1]);
    }

    // Rebuilds an obfuscated string from the encoded table.
    private static final String decodeString(int n, int n2, int n3) {
        // Makes n bytes starting at n2, and each next byte is the previous one minus table[index]
        // minus 4. decodeString(7, 112, 3) reads entries 4 through 9, the last of the 10-entry
        // table.
        byte[] table = encodedStrings;
        byte[] byArray = new byte[n];
        int value = n2;
        int index = n3;
        int pos;
        if (table == null) {
            value = index + -value - 4;
            index = n3;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            byArray[pos] = (byte) value;
            index++;
            if (next == n) {
                // A high byte of 0 turns each byte into a char in 0..255.
                return new String(byArray, 0);
            }
            value = value + -table[index] - 4;
            pos = next;
        }
    }

    private static final byte[] encodedStrings = new byte[]{99, -30, 118, -19, -3, -7, -6, 15, -12, -15};
}
