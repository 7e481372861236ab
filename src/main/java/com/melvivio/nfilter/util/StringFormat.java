/*
 * Renders an int as text, prefixing a single '0' to any value below 10, so 7 gives "07" and 12
 * stays "12". Negatives are below 10 too, so -3 gives "0-3".
 */
package com.melvivio.nfilter.util;

public class StringFormat
{
    private static int decodeKey = 160;
    private static final byte[] stringTable =

    {
    };

    public String formatter(int nNum)
    {
        if (nNum < 10)
        {
            char pad = '0';

            if (stringTable == null)
            {
                pad = '1';
            }

            byte[] arr =
            {
                (byte) pad
            };

            String t = new String(arr, 0).intern();
            return new StringBuilder(t).append(nNum).toString();
        }

        String sNum = String.valueOf(nNum);
        return new StringBuilder(sNum).toString();
    }
}
