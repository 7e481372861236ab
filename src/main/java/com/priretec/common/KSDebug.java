/*
 * Prints debugging dumps to standard output. Byte arrays come out as a table of hex pairs and
 * text, sixteen bytes per row. Int and long values come out as hex through KSHex.encodeUpper. The
 * labelled overloads print a "[key] length" header and then hand off to the unlabelled form.
 */
package com.priretec.common;

import java.io.Serializable;

public class KSDebug implements Serializable
{
    private static final long serialVersionUID = 1L;

    public static void printHex(String key, byte[] hex)
    {
        System.out.println("[" + key + "] " + hex.length + "");
        printHex(hex);
    }

    public static void printHex(String key, byte[] hex, int offset, int len)
    {
        System.out.println("[" + key + "] " + len + "");

        // Copying the slice makes the dump's row offsets start at zero; offset+len must lie within
        // hex.
        byte[] obytes = new byte[len];
        System.arraycopy(hex, offset, obytes, 0, len);
        printHex(obytes);
    }

    public static void printHex(byte[] hex)
    {
        int linlen = 16;
        int i, k, rsize = hex.length;
        char low, high;

        System.out.println("");
        System.out
                .println("================================================   ================");
        // Runs hex.length/16+1 rows, and rsize counts the bytes still unprinted, dropping by 16
        // per row. With 20 bytes, row 0 prints 16 and row 1 prints 4. An exact multiple of 16 ends
        // with a row holding no bytes.
        for (i = 0; i <= hex.length / linlen; i++)
        {
            StringBuffer buffer = new StringBuffer(linlen * 5 + 3);

            for (k = 0; k < Math.min(linlen, rsize); k++)
            {
                // Masking with 0xf after the shift drops the sign bits, so byte 0xAB prints as AB.
                high = Character.forDigit(hex[i * linlen + k] >> 4 & 0xf, 16);
                low = Character.forDigit(hex[i * linlen + k] & 0xf, 16);
                buffer.append(Character.toUpperCase(high));
                buffer.append(Character.toUpperCase(low));
                buffer.append(':');
            }

            // Pads three spaces for each missing byte plus one more, keeping the text column
            // aligned on short rows.
            for (k = linlen; k >= Math.min(linlen, rsize); k--)
            {
                buffer.append("   ");
            }

            for (k = 0; k < Math.min(linlen, rsize); k++)
            {
                // Control characters print as '.', and other bytes as the byte widened to a char.
                if (Character.isISOControl((char) hex[i * linlen + k]))
                {
                    buffer.append('.');
                }
                else
                {
                    buffer.append((char) (hex[i * linlen + k]));
                }
            }

            System.out.println(buffer);
            rsize = rsize - 16;
        }
        System.out.println("");
    }

    public static void printLong(String key, long iHex)
    {
        System.out.println("[" + key + "] " + getHexFromLong(iHex));
    }

    public static void printInt(String key, int iHex)
    {
        System.out.println("[" + key + "] " + getHexFromInt(iHex));
    }

    public static void printInt(String key, int[] iHex)
    {
        printInt(key, iHex, iHex.length);
    }

    public static void printInt(String key, int[] iHex, int len)
    {
        System.out.println("[" + key + "] " + len + " intbyte");
        printInt(iHex, len);
    }

    public static void printInt(int[] iHex, int len)
    {
        int i;
        for (i = 0; i < len; i++)
        {
            System.out.println("[" + i + "] " + getHexFromInt(iHex[i]) + " : " + iHex[i]);
            // A blank line after every tenth value breaks long arrays into groups.
            if ((i + 1) % 10 == 0)
            {
                System.out.println("");
            }
        }
        System.out.println("");
    }

    public static String getHexFromInt(int i)
    {
        // Packs the int big-endian into four bytes before encoding, so leading zero bytes are kept
        // in the output.
        byte[] obytes = new byte[4];

        obytes[0] = (byte) ((i >> 24) & 0xff);
        obytes[1] = (byte) ((i >> 16) & 0xff);
        obytes[2] = (byte) ((i >> 8) & 0xff);
        obytes[3] = (byte) ((i >> 0) & 0xff);

        return KSHex.encodeUpper(obytes);
    }

    public static String getHexFromLong(long i)
    {
        // Packs the long big-endian into eight bytes, most significant first, before encoding.
        byte[] obytes = new byte[8];

        obytes[0] = (byte) ((i >> 56) & 0xff);
        obytes[1] = (byte) ((i >> 48) & 0xff);
        obytes[2] = (byte) ((i >> 40) & 0xff);
        obytes[3] = (byte) ((i >> 32) & 0xff);
        obytes[4] = (byte) ((i >> 24) & 0xff);
        obytes[5] = (byte) ((i >> 16) & 0xff);
        obytes[6] = (byte) ((i >> 8) & 0xff);
        obytes[7] = (byte) ((i >> 0) & 0xff);

        return KSHex.encodeUpper(obytes);
    }
}
