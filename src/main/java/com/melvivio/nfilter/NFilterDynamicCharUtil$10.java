package com.melvivio.nfilter;

import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;

/**
 * Touch listener for one key button of the keypad. Returning false leaves the event to other
 * handlers.
 */
final class NFilterDynamicCharUtil$10 implements View.OnTouchListener {

    NFilterDynamicCharUtil$10(final NFilterDynamicCharUtil charUtil, final int keyIndex) {
        outer = charUtil;
        buttonIndex = keyIndex;
    }

    @Override
    public final boolean onTouch(View buttonView, MotionEvent touchEvent) {
        int orientation = outer.context.getResources().getConfiguration().orientation;
        int releaseVersion =
                NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Orientation 2 is landscape, where the
        // tooltip is never shown.
        if (touchEvent.getAction() == 0) {
            if (releaseVersion != 3 && orientation != 2 && outer.nFilterViewTO.isTooltip()) {
                outer.toolTipView.invalidate();
                int[] toolTipCoord = outer.btnXY(buttonView);
                BitmapFactory.decodeResource(outer.context.getResources(),
                        outer.getButtonImageRes(buttonView, buttonIndex));
                outer.showToolTip(outer.getButtonImageRes(buttonView, buttonIndex),
                        toolTipCoord);
            }
        } else if (touchEvent.getAction() == 1) {
            if (releaseVersion != 3 && orientation != 2 && outer.nFilterViewTO.isTooltip()) {
                outer.hideToolTip();
            }
            // When the keypad is not active, a release can still change the key state, but it
            // records no key.
            if (!outer.isTouchActive()) {
                long keyboardState = -6247240307665525874L;
                if (outer.keyboardState == keyboardState && !outer.doubleTapped
                        && outer.nFilterViewTO.isShiftDoubleTap()) {
                    keyboardState = 854218771530054135L;
                    outer.transitionKeyState(keyboardState);
                }
            } else {
                outer.clearInput();
                ++(outer).cursorPos;
                Object tagObject = buttonView.getTag();
                byte[] keyCodeByteArr = outer.tagToBytes(tagObject);
                if (!outer.nFilterViewTO.isNoPadding()) {
                    // GenPadString returns two bytes. The first sizes the random array, and the
                    // second is the index where the real key byte goes. That index must be below
                    // the array length.
                    int n = 1;
                    int outerMethodParam = 10;
                    byte[] lenPosArr =
                            (outer.padGenerator).GenPadString(n, outerMethodParam);
                    int lenDigit10 = lenPosArr[0] & 0xFF;
                    int lenDigit1 = lenPosArr[1] & 0xFF;
                    byte[] randomKeyArr =
                            (outer.padGenerator).GenRandFromSeedChar(lenDigit10);
                    randomKeyArr[lenDigit1] = keyCodeByteArr[0];
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < randomKeyArr.length; i++) {
                        int keyCode;
                        if (i == lenDigit1) {
                            keyCode = randomKeyArr[i] & 0xFF;
                        } else {
                            keyCode = 94; // 0x5e
                            // Filler bytes map into the printable range 33..126. For example, byte
                            // 200 gives 200 % 94 + 33 = 45, which is '-'.
                            keyCode = ((randomKeyArr[i] & 0xFF) % keyCode) + 33; // 0x21
                        }
                        stringBuffer.append((char) keyCode);
                    }
                    String pad = stringBuffer.toString();
                    // cursorPos was already incremented, so the padded string goes into the new
                    // slot.
                    outer.buttonKeys[outer.cursorPos] = pad;
                }
                int targetLength = 20;
                // With key 202, 202 & 7 is 2, so the decoded string is 12 - 2 = 10 chars long.
                int decodeKey = key & 7;
                String decoded = decodeString(decodeKey, targetLength,
                        encodedChars[4] - 1).intern();
                outer.encryptedKeys[outer.cursorPos] =
                        NFilterUtils.getInstance().encrypt(decoded, keyCodeByteArr)[0];
                if (outer.toolTipView != null) {
                    outer.toolTipView.invalidate();
                }
                if (!outer.nFilterViewTO.isNoPadding()) {
                    // Joins the padded strings for every slot from 0 to cursorPos, then stores
                    // them as bytes in the platform default charset.
                    String keySequence = "";
                    for (int i = 0; i < outer.cursorPos + 1; i++) {
                        if (!outer.buttonKeys[i].equals(null)) {
                            StringBuilder stringBuilder =
                                    new StringBuilder(String.valueOf(keySequence));
                            String buttonValue = outer.buttonKeys[i];
                            keySequence = stringBuilder.append(buttonValue).toString();
                        } else {
                            String tag = decodeString(5, 0, 61).intern();
                            int offset = encodedChars[4] - 1;
                            String message = decodeString(offset, offset | 11, 51047).intern();
                            NFilterLOG.i(tag, message);
                        }
                    }
                    (outer.nFilterViewTO)
                            .setClickData(keySequence.getBytes());
                }
                // Listeners are notified only after both the encrypted value and the click data
                // are updated.
                outer.notifyListeners(0L);
                long keyboardState = -6247240307665525874L;
                if (outer.keyboardState == keyboardState && !outer.doubleTapped
                        && outer.nFilterViewTO.isShiftDoubleTap()) {
                    keyboardState = 854218771530054135L;
                    outer.transitionKeyState(keyboardState);
                }
            }
        }
        return false;
    }

    final NFilterDynamicCharUtil outer;

    private final int buttonIndex;

    private final static short[] encodedChars =
            { 32, -6, 95, -29, 1, 1, 1, 1, 1, 1, 1, 1, -9, -3293, -1695, 19460, -15052, 4324, 28,
                    10700, -21518, 21518, -14491, -3936, -40, 35, 3, 8, -15, 13 };

    private static int key = 202;

    // Builds a string of (12 - len) chars: starts at x + 49, then adds successive deltas from encodedChars.
    private static String decodeString(int len, int p, int x) {
        // len must be at most 12. The deltas are read from encodedChars index 24 - p onward.
        short[] array = encodedChars;
        int n = 23 - p;
        x += 49;
        char[] val = new char[12 - len];
        if (array == null)
            x = n + x;
        int v = 0;
        while (true) {
            n++;
            val[v++] = ((char) x);
            if (v == val.length)
                return new String(val);
            x += array[n];
        }
    }
}
