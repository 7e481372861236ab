package com.selrilia.shared_platform.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Comma(,) 관련 유틸
 */
public class SHSPCommaUtil {
    /**
     * 문자열을 지정한 Format 의 comma(,) 값으로 반환한다.
     *
     * @param targetStr 변경할 문자열
     * @return comma(,) 값이 변경된 문자열
     */
    public static String getMakeNumberComma(String targetStr) {
        // Throws NumberFormatException on null, empty, decimal or already comma-formatted input.
        // "1234567" gives "1,234,567".
        long longNumber = Long.parseLong(targetStr);
        // The grouping separator follows the default locale's symbols.
        DecimalFormat myFormatter = new DecimalFormat("###,###");
        return myFormatter.format(longNumber);
    }

    /**
     * 문자열을 지정한 Format 의 comma(,) 값으로 반환한다.
     *
     * @param targetStr 변경할 문자열
     * @return comma(,) 값이 변경된 문자열
     */
    public static String getMakeNumberComma(long targetStr) {
        DecimalFormat myFormatter = new DecimalFormat("###,###");
        return myFormatter.format(targetStr);
    }

    /**
     * 문자열을 지정한 Format 의 comma(,) 값으로 반환한다.
     *
     * @param targetStr 변경할 문자열
     * @return comma(,) 값이 변경된 문자열
     */
    public static String getMakeNumberCommaDecimal(double targetStr) {
        // Always shows exactly one decimal, rounded half-even: 1234.56 gives "1,234.6" and 0 gives
        // "0.0".
        return getDecimalFormat("###,##0.0", targetStr);
    }

    /**
     * 문자열을 지정한 Format 의 comma(,) 값으로 반환한다.
     *
     * @param targetStr 변경할 문자열
     * @return comma(,) 값이 변경된 문자열
     */
    public static String getMakeNumberCommaDecimal2(double targetStr) {
        // Truncates to two decimals before formatting: 12.349 gives "12.34". Negative values floor
        // away from zero, so -1.234 gives "-1.24".
        DecimalFormat myFormatter = new DecimalFormat("###,##0.00");
        myFormatter.setRoundingMode(RoundingMode.FLOOR);
        return myFormatter.format(targetStr);
    }

    /**
     * 소숫점 이하 자리 없이 comma(,) 값의 String으로 Return 한다.
     *
     * @param targetStr 변경할 문자열
     * @return comma(,) 값이 변경된 문자열
     */
    public static String getMakeNumberCommaFloorDecimal(double targetStr) {
        // Rounds half-even to a whole number: 2.5 gives "2" and 3.5 gives "4".
        return getDecimalFormat("###,###", targetStr);
    }

    /**
     * 문자열을 지정한 Format 의 comma(,) 값으로 반환한다.
     *
     * @param targetStr 변경할 문자열
     * @return comma(,) 값이 변경된 문자열
     */
    public static String getMakeNumberComma2Point(double targetStr) {
        // Up to two decimals with trailing zeros dropped: 1234.5 gives "1,234.5" and 1234.0 gives
        // "1,234".
        return getDecimalFormat("###,###.##", targetStr);
    }

    /**
     * 문자열을 지정한 Format 의 comma(,) 값으로 반환한다.
     *
     * @param targetStr 변경할 문자열
     * @return comma(,) 값이 변경된 문자열
     */
    public static String getDecimalFormat(String format, double targetStr) {
        DecimalFormat myFormatter = new DecimalFormat(format);
        return myFormatter.format(targetStr);
    }
}
