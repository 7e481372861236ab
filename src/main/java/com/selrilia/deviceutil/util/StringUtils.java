/*
 * Provides right-padding helpers that accept null: the String-pad overload cycles a pad string up
 * to the target length, the char overload repeats one character, and the two hand work to each
 * other around an 8192-character limit. A null input string returns null, and strings already at
 * or beyond the target size come back unchanged.
 */
package com.selrilia.deviceutil.util;

public class StringUtils{

    public static final String EMPTY = "";
    public static final String SPACE = TeeUtil.decodeString("");

    /**
     * Input String의 Right에 pad 문자열을 넣는 함수
     */
    public static String rightPad(String str, int size, String padStr) {
        if (str == null)
            return null;
        // An empty or null pad is replaced by a decoded default before lengths are taken.
        if (isEmpty(padStr))
            padStr = TeeUtil.decodeString("");

        int padLen = padStr.length();
        int strLen = str.length();
        int pads = size - strLen;

        if (pads <= 0)
            return str;

        // Single-character pads within the limit use the faster char overload.
        if (padLen == 1 && pads <= REPEAT_LIMIT)
            return rightPad(str, size, padStr.charAt(0));

        if (pads == padLen)
            return str.concat(padStr);

        if (pads < padLen)
            return str.concat(padStr.substring(0, pads));

        // The pad string is cycled by index modulo its length; e.g. "ab", size 7, pad "xyz" gives
        // 5 pads "xyzxy" and the result "abxyzxy".
        char padding[] = new char[pads];
        char padChars[] = padStr.toCharArray();

        for (int i = 0; i < pads; i++)
            padding[i] = padChars[i % padLen];

        return str.concat(new String(padding));
    }


    /**
     * Right pad a String with a specified character.
     */
    public static String rightPad(String str, int size, char padChar) {
        if (str == null)
            return null;

        int pads = size - str.length();

        if (pads <= 0)
            return str;

        // Past the limit, padding is sent to the String overload, whose limit check then routes it
        // to the cycling loop rather than back here.
        if (pads > REPEAT_LIMIT) {
            return rightPad(str, size, String.valueOf(padChar));
        } else {
            return str.concat(repeat(padChar, pads));
        }

    }

    /**
     * Returns padding using the specified delimiter repeated
     * to a given length.
     */
    public static String repeat(char ch, int repeat) {
        // A zero or negative count yields an empty string.
        if (repeat <= 0) {
            return EMPTY;
        }
        char buf[] = new char[repeat];
        for (int i = repeat - 1; i >= 0; i--) {
            buf[i] = ch;
        }
        return new String(buf);
    }

    private static final int REPEAT_LIMIT = 8192;

    public static boolean isEmpty(CharSequence str) {
        return (str == null || str.length() == 0);
    }
}
