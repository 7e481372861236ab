/*
 * Builds a keypad on a supplied view: the constructor picks one of three keypad utilities by the
 * keypad type in NFilterViewTO, sets button sizes from the screen layout and Android release, then
 * loads resources, adds listeners and shows the view. The DisplaySizeManager made there is shared
 * with the utility and is handed back to it by configurationChanged. Log texts and the layout
 * names compared against are built at run time by decodeString.
 */
package com.melvivio.nfilter.command.view;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.melvivio.nfilter.NFilterCommonUtil;
import com.melvivio.nfilter.NFilterDynamicCharUtil;
import com.melvivio.nfilter.NFilterDynamicNumUtil;
import com.melvivio.nfilter.NFilterDynamicSerialNumUtil;
import com.melvivio.nfilter.util.DisplaySizeManager;
import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;

public class NFilterDynamicView {
    /**
     * Read only by decodeString; callers' arguments must keep every index inside this array.
     */
    private static final byte[] encodedBytes = {80, -118, 88, 53, -4, 39, 7, 12, -11, 17, -24, 23, 0, 22, -83, 83, 7, -5, 0, 13, 10, -15, 23, -7, 10, 3, -26, 35, 7, 6, -15, 12, 15, -2, -8, 15, 4, 16, 3, -4, 7, 2, 18, 1, -13, 23, -7, 10, 3, -39, 41, -3, 17, -3, 2, 3, -64, 71, 2, 15, 4, -3, 3, -4, 39, 7, 12, -11, 17, -43, 41, -3, 21, -78, 83, 7, -5, 0, 13, 10, -15, 23, -7, 10, 3, -26, 35, 7, 6, -15, 12, 15, 11, -4, -73, 79, -2, 24, -5, -11, 7, 9, -3, 21, -78, 79, -2, 24, -5, -11, 7, 16, 3, -4, 7, 2, 18, 1, -13, 23, -7, 10, 3, -39, 41, -3, 17, -3, 2, 3, -8, -7, 21, -7, 2, -4, 39, 7, 12, -11, 17, -24, 23, 0, 22, -13, 17, 5, -6, 10, 3, -74, 34, 4, 4};
    /**
     * Used only masked, as a decodeString argument.
     */
    private static int key = 175;

    private NFilterCommonUtil keypadUtil = null;
    private DisplaySizeManager displaySizeManager = null;

    private View view = null;

    /**
     * Creates the keypad utility matching the keypad type and configures the button sizes
     * for the current screen layout.
     *
     * @param context context used to create the keypad utility
     * @param to      keypad settings and view
     */
    public NFilterDynamicView(Context context, NFilterViewTO to) {
        displaySizeManager = new DisplaySizeManager(context);
        String s = displaySizeManager.getScreenlayoutSize();

        // character keypad
        if (to.getKeypadType() == 6868156910171058480L) {
            byte[] ds = encodedBytes;
            NFilterLOG.i(decodeString(ds[12], ds[20], ds[29]),
                    decodeString(ds[72], key & 0x7c, ds[29]));
            keypadUtil = new NFilterDynamicCharUtil(context, to);
            // Character keypads always pass 11 first; only the second value varies, e.g. release 4
            // on the matching layout gives (11, 9), while release 3 gives (11, 5), the same as the
            // final else.
            if (s.equals(decodeString(ds[147], 112, ds[12]))) {
                displaySizeManager.buttonSizeConfig(11, 4);
            } else {
                byte[] ds2 = encodedBytes;
                int sdkVer = (Build.VERSION.SDK_INT);
                int releaseVer = NFilterUtils.getReleaseVersion(sdkVer);

                byte b = ds2[12];
                NFilterLOG.i(decodeString(b,b | 82,ds2[97] + 1),
                        new StringBuilder(decodeString(key & 120, ds2[12], ds2[29])).append(releaseVer).toString());

                if (releaseVer == 3 && displaySizeManager.getScreenlayoutSize().equals(decodeString(ds2[20], ds2[32], ds2[43]))) {
                    displaySizeManager.buttonSizeConfig(11, 5);

                } else if (releaseVer == 4 && displaySizeManager.getScreenlayoutSize().equals((decodeString(ds2[20], ds2[32], ds2[43])))) {
                    displaySizeManager.buttonSizeConfig(11, 9);
                } else {
                    displaySizeManager.buttonSizeConfig(11, 5);
                }
            }
        // number keypad
        } else if (to.getKeypadType() == -2516352365369848050L) {
            byte[] ds3 = encodedBytes;
            NFilterLOG.i(decodeString(ds3[12], ds3[20], ds3[29]), decodeString(key & 0x70, ds3[3], ds3[147]));
            keypadUtil = new NFilterDynamicNumUtil(context, to);

            int sdkVersion = Build.VERSION.SDK_INT;
            int releaseVersion = NFilterUtils.getReleaseVersion(sdkVersion);
            ds3 = encodedBytes;

            byte b = ds3[12];
            NFilterLOG.i(decodeString(b, b | 141, ds3[97] + 1),
                    new StringBuilder(decodeString(key & 0x78, ds3[12], ds3[29])).append(releaseVersion).toString());

            if (releaseVersion == 4 && displaySizeManager.getScreenlayoutSize().equals(decodeString(ds3[20], ds3[32], ds3[43]))) {
                displaySizeManager.buttonSizeConfig(3, 8);
            } else {
                displaySizeManager.buttonSizeConfig(3, 4);
            }

        // serial number keypad
        } else if (to.getKeypadType() == -2515736638855147762L) {
            byte[] ds4 = encodedBytes;
            NFilterLOG.i(decodeString(ds4[12], ds4[20], ds4[29]), decodeString(key & 0x70, ds4[3], ds4[147]));
            keypadUtil = new NFilterDynamicSerialNumUtil(context, to);
            int sdkVersion = Build.VERSION.SDK_INT;
            int releaseVersion = NFilterUtils.getReleaseVersion(sdkVersion);

            if (releaseVersion == 4 && displaySizeManager.getScreenlayoutSize().equals(decodeString(ds4[20], ds4[32], ds4[43]))) {
                displaySizeManager.buttonSizeConfig(3, 8);
            } else {
                displaySizeManager.buttonSizeConfig(3, 4);
            }
        }

        // Runs after buttonSizeConfig, so the manager handed over already carries this keypad's
        // sizes.
        keypadUtil.getResource(displaySizeManager);
        keypadUtil.nFilterAddListener();

        to.getView().setVisibility(View.VISIBLE);
        // getNFilterDynamicView returns this same reference.
        view = to.getView();
    }

    public View getNFilterDynamicView() {

        if (view == null) {
            return null;
        } else {
            return view;
        }

    }

    public void configurationChanged() {
        if (keypadUtil != null) {
            NFilterLOG.i(getClass().getName() + decodeString(encodedBytes[72], encodedBytes[152], encodedBytes[32]),
                    decodeString(encodedBytes[72], 108, encodedBytes[13]));
            // init runs before the hand-off, so the utility gets the manager as reinitialized for
            // the new configuration.
            displaySizeManager.init();
            keypadUtil.configurationChanged(displaySizeManager);

        }
    }

    /**
     * Unlike configurationChanged, keypadUtil is not null-checked here.
     */
    public void reset(){
        keypadUtil.resetData();
    }

    /**
     * Builds length + 5 bytes: the first is 78 + offset and each next adds encodedBytes[i] - 4 to
     * the running int, with i counting up from 145 - initialValue; e.g. length 2 gives 7 bytes
     * from reads at i = 145 - initialValue through 150 - initialValue. The byte cast keeps the low
     * 8 bits, each byte becomes a char with high byte 0, and the result is interned.
     */
    private static String decodeString(int offset, int initialValue, int length) {
        int counter = 0;
        int decoderKey = 78 + offset;
        int index = 144 - initialValue;
        length += 5;
        byte[] decodedBytes = new byte[length];
        byte[] source = encodedBytes;
        if (source == null) {
            decoderKey = decoderKey + index - 4;
        }
        while (true) {
            int next = counter + 1;
            index = index + 1;
            decodedBytes[counter] = (byte) decoderKey;
            if (next == length) {
                return new String(decodedBytes, 0).intern();
            }
            decoderKey = decoderKey + source[index] - 4;
            counter = next;
        }
    }
}
