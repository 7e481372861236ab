/*
 * A Runnable bound to an NFilterNum. It passes landscapeView's window y coordinate, the button
 * height and a decoded mode string to topLayout.xlargeHalfScreenOrientation.
 */
package com.melvivio.nfilter;

final class NFilterNumPortraitHalfScreenTask implements Runnable {
    private static int decodeState = 187;
    final NFilterNum this$0;

    NFilterNumPortraitHalfScreenTask(NFilterNum nFilterNum) {
        this.this$0 = nFilterNum;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int[] l = new int[2];
        // Only l[1], the y coordinate, is used.
        this.this$0.landscapeView.getLocationInWindow(l);
        this.this$0.topLayout.xlargeHalfScreenOrientation(decodeString(7, 112, 3).intern(), this.this$0.displaySizeManager.getBtnHeight(), l[1]);
    }

    // Rebuilds an obfuscated string from the encoded table.
    private static final String decodeString(int n, int n2, int n3) {
        // index is incremented before the first byte is written, so reads start at n3 + 1, and
        // each next byte adds table[index] - 4. decodeString(7, 112, 3) reads entries 4 through 9,
        // the last of the 10-entry table.
        byte[] table = encodedStrings;
        byte[] byArray = new byte[n];
        int value = n2;
        int index = n3;
        int pos = 0;
        if (table == null) {
            value = value + 6 - 4;
        }
        while (true) {
            index++;
            byArray[pos] = (byte) value;
            if (pos == n - 1) {
                // Bytes become chars in 0..255 because the high byte is 0.
                return new String(byArray, 0);
            }
            pos++;
            value = value + table[index] - 4;
        }
    }

    private static final byte[] encodedStrings = new byte[]{89, 115, -54, 92, 3, 7, 6, -15, 12, 15};
}
