// Stand-in for the SK planet SDK's telephony helper (kr.co.skplanet.utils.Telephone), not served by
// any registry: the phone number (MDN) of the SIM, "" when it cannot be read.
package kr.co.skplanet.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class Telephone {
    private Telephone() { }

    @SuppressWarnings("MissingPermission")
    public static String getMdn(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm == null ? null : tm.getLine1Number();
            if (number == null) {
                return "";
            }
            return number.startsWith("+82") ? "0" + number.substring(3) : number;
        } catch (SecurityException e) {
            return "";
        }
    }
}
