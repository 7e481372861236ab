/*
 * Static helpers over byte arrays: forward and backward pattern searches with exact or
 * letter-case-insensitive matching, equality, slicing and joining, and big-endian int conversion.
 * They also cover readable size strings and a lookup from a two-byte status word to a message. The
 * exact-match search overloads funnel into two range-checked cores that report a miss as -1. The
 * three size formatters share one threshold scheme at 1024, 1048576 and 1073741824 bytes, and
 * errorMsg reads its status word through KSUtil.byteToInt.
 */
package com.priretec.common;

public class KSByteUtil
{
    public KSByteUtil()
    {
    }

    /////////////////////////// Byte Utility
    /**
     * return -1, if not found
     */
    public static int indexOf(byte[] src, int startPos, int srcLen, byte[] key)
    {
        // Searches only src[startPos, startPos+srcLen) and returns the first i whose whole key
        // lies inside that range. With src {1,2,3,2,3}, key {2,3}, start 0 and length 5, the
        // result is 1. key must hold at least one byte, since key[0] is read.
        if (srcLen < key.length)
            return -1;

        int srcEnd = srcLen + startPos;

        // A start outside src, or a range end past src.length, is reported as a miss rather than
        // an exception.
        if (startPos < 0 || startPos >= src.length)
            return -1;

        if (srcEnd > src.length)
            return -1;

        for (int i = startPos; i < srcEnd; i++)
        {
            if (src[i] == key[0])
            {
                int j;

                for (j = 1; j < key.length; j++)
                {
                    // Bytes past srcEnd are never compared, so a partial match at the range tail
                    // leaves j short of key.length.
                    if (i + j < srcEnd)
                    {
                        if (src[i + j] != key[j])
                            break;
                    }
                    else
                    {
                        break;
                    }
                }

                // j reaches key.length only when every key byte matched.
                if (j == key.length)
                    return i;
            }
        }

        return -1;
    }

    /**
     * return -1, if not found
     */
    public static int indexOf(byte[] src, byte[] key, int startPos)
    {
        // The range runs from startPos to the end of src.
        return indexOf(src, startPos, src.length - startPos, key);
    }

    /**
     * return -1, if not found
     */
    public static int indexOf(byte[] src, byte[] key)
    {
        return indexOf(src, 0, src.length, key);
    }

    /**
     * return -1, if not found
     */
    public static int lastIndexOf(byte[] src, int startPos, int srcLen, byte[] key)
    {
        // Same range rules as indexOf, but candidate starts are tried from srcEnd-1 down to
        // startPos, so the highest full match wins. With src {1,2,3,2,3} and key {2,3} over the
        // whole array, the result is 3.
        if (srcLen < key.length)
            return -1;

        int srcEnd = startPos + srcLen;

        if (startPos < 0 || startPos >= src.length)
            return -1;

        if (srcEnd > src.length)
            return -1;

        for (int i = srcEnd - 1; i >= startPos; i--)
        {
            if (src[i] == key[0])
            {
                int j;

                for (j = 1; j < key.length; j++)
                {
                    if (i + j < srcEnd)
                    {
                        if (src[i + j] != key[j])
                            break;
                    }
                    else
                    {
                        break;
                    }
                }

                if (j == key.length)
                    return i;
            }
        }

        return -1;
    }

    /**
     * return -1, if not found
     */
    public static int lastIndexOf(byte[] src, byte[] key, int startPos)
    {
        // The range is startPos to the end of src, so matches before startPos are not found; in
        // lastIndexOfIgnoreCase, startPos is instead the highest start tried.
        return lastIndexOf(src, startPos, src.length - startPos, key);
    }

    /**
     * return -1, if not found
     */
    public static int lastIndexOf(byte[] src, byte[] key)
    {
        return lastIndexOf(src, 0, src.length, key);
    }

    /**
     * return true, if byte contents is same
     */
    public static boolean bytesCmp(byte[] src, byte[] key)
    {
        // Arrays of different lengths are unequal; two empty arrays are equal.
        int len = src.length;

        if (len != key.length)
            return false;

        for (int i = 0; i < len; i++)
        {
            if (src[i] != key[i])
                return false;
        }

        return true;
    }

    /**
     * return sub byte, null if not
     */
    public static byte[] subBytes(byte[] org, int begin, int end)
    {
        // Returns a new array of bytes [begin, end). Any range not within org, or with begin
        // greater than end, yields null instead of throwing, and begin equal to end yields an
        // empty array.
        if (begin < 0 || end - begin > org.length || end > org.length || end < 0 || begin > end)
            return null;

        byte[] rval = new byte[end - begin];

        System.arraycopy(org, begin, rval, 0, rval.length);

        return rval;
    }

    /**
     * return sub byte, null if not
     */
    public static byte[] subBytes(byte[] org, int begin)
    {
        // Takes everything from begin to the end of org.
        return subBytes(org, begin, org.length);
    }

    public static byte[] plus(byte[] a, byte[] b)
    {
        // When one side is null the other array itself is returned, not a copy. A new array is
        // built only when both are non-null.
        if (a == null && b == null)
        {
            return null;
        }

        if (a == null)
        {
            return b;
        }

        if (b == null)
        {
            return a;
        }

        byte[] val = new byte[a.length + b.length];

        System.arraycopy(a, 0, val, 0, a.length);
        System.arraycopy(b, 0, val, a.length, b.length);

        return val;
    }

    public static int indexOfIgnoreCase(byte[] src, byte[] key, int startPos)
    {
        // Valid starts run from startPos up to src.length-key.length, and a startPos past that
        // returns -1. Each candidate window is copied into tmpsrc and compared with
        // bytesCmpIgnoreCase, so "abCD" searched for "cd" gives 2.
        if (src.length < key.length)
        {
            return -1;
        }

        if (startPos < 0 || startPos > src.length - key.length)
        {
            return -1;
        }

        byte[] tmpsrc = new byte[key.length];

        for (int i = startPos; i <= src.length - key.length; i++)
        {
            System.arraycopy(src, i, tmpsrc, 0, key.length);
            if (bytesCmpIgnoreCase(tmpsrc, key))
            {
                return i;
            }
        }

        return -1;
    }

    public static int indexOfIgnoreCase(byte[] src, byte[] key)
    {
        return indexOfIgnoreCase(src, key, 0);
    }

    public static int lastIndexOfIgnoreCase(byte[] src, byte[] key, int startPos)
    {
        // startPos is the highest start tried. Starts above src.length-key.length are skipped
        // inside the loop, so a startPos past the end is accepted and the scan simply begins
        // lower.
        if (src.length < key.length)
        {
            return -1;
        }

        if (startPos < 0)
        {
            return -1;
        }

        byte[] tmpsrc = new byte[key.length];

        for (int i = startPos; i >= 0; i--)
        {
            if (i <= src.length - key.length)
            {
                System.arraycopy(src, i, tmpsrc, 0, key.length);
                if (bytesCmpIgnoreCase(tmpsrc, key))
                {
                    return i;
                }
            }
        }

        return -1;
    }

    public static int lastIndexOfIgnoreCase(byte[] src, byte[] key)
    {
        // Starting at src.length-1 lets the loop reach every possible start.
        return lastIndexOfIgnoreCase(src, key, src.length - 1);
    }

    public static boolean bytesCmpIgnoreCase(byte[] src, byte[] key)
    {
        // Equal bytes always match, and differing bytes match only when both are letters with the
        // same upper-case form: 'a' and 'A' match, '1' and '!' do not. Bytes widen with sign, so
        // 0x80 to 0xFF become chars U+FF80 to U+FFFF before the letter test.
        int len = src.length;

        if (len != key.length)
        {
            return false;
        }

        for (int i = 0; i < len; i++)
        {
            if (src[i] != key[i])
            {
                if (!Character.isLetter((char) src[i]))
                {
                    return false;
                }

                if (!Character.isLetter((char) key[i]))
                {
                    return false;
                }

                if (Character.toUpperCase((char) src[i]) != Character.toUpperCase((char) key[i]))
                {
                    return false;
                }
            }
        }

        return true;
    }

    public static int toInt(byte[] bytes)
    {
        // Reads up to four bytes as a big-endian value: {0x01,0x02} gives 258, and an empty array
        // gives 0. More than four bytes returns -1.
        if (bytes.length > 4)
        {
            return -1;
        }

        int ret = 0;
        for (int i = 0; i < bytes.length; i++)
        {
            ret <<= 8;
            ret += (bytes[i] & 0xff);
        }

        return ret;
    }

    public static byte[] toBytes(int integer)
    {
        // Writes four bytes, most significant first, so 258 gives {0,0,1,2} and toInt reads it
        // back as 258.
        byte[] ret = new byte[4];

        for (int shift = 3, i = 0; shift >= 0; shift--, i++)
        {
            ret[i] = (byte) (integer >>> (shift * 8));
        }

        return ret;
    }

    public static String SizeReturn(long size)
    {
        String temp;
        StringBuffer sbTemp = null;

        // Below 1024 the exact count is printed. Otherwise the size is divided by the largest unit
        // it exceeds, and the text is cut one digit after the decimal point, without rounding. So
        // 1536 gives "1.5 K byte" and 1100 gives "1.0 K byte". The tests use >, so exactly 1048576
        // prints as "1024.0 K byte".
        if (size < 1024)
        {
            sbTemp = new StringBuffer(String.valueOf(size));
            sbTemp.append(" byte");
        }
        else if (size > 1073741824)
        {
            temp = new StringBuffer(String.valueOf((double) size / 1073741824)).toString();
            sbTemp = new StringBuffer(String.valueOf(temp.substring(0, (temp.indexOf(".") + 2))));
            sbTemp.append("G byte");
        }
        else if (size > 1048576)
        {
            temp = new StringBuffer(String.valueOf((double) size / (double) 1048576)).toString();
            sbTemp = new StringBuffer(String.valueOf(temp.substring(0, (temp.indexOf(".") + 2))));
            sbTemp.append(" M byte");
        }
        else
        {
            temp = new StringBuffer(String.valueOf((double) size / (double) 1024)).toString();
            sbTemp = new StringBuffer(String.valueOf(temp.substring(0, (temp.indexOf(".") + 2))));
            sbTemp.append(" K byte");
        }

        return new String(sbTemp);
    }

    public static String SizeReturn(long size, String sMsg)
    {
        String temp;
        StringBuffer sbTemp = null;

        // Same thresholds and cut, but sMsg replaces the unit text from 1024 bytes up, while sizes
        // under 1024 still end in " byte".
        if (size < 1024)
        {
            sbTemp = new StringBuffer(String.valueOf(size));
            sbTemp.append(" byte");
        }
        else if (size > 1073741824)
        {
            temp = new StringBuffer(String.valueOf((double) size / 1073741824)).toString();
            sbTemp = new StringBuffer(String.valueOf(temp.substring(0, (temp.indexOf(".") + 2))));
            sbTemp.append("");
            sbTemp.append(sMsg);
        }
        else if (size > 1048576)
        {
            temp = new StringBuffer(String.valueOf((double) size / (double) 1048576)).toString();
            sbTemp = new StringBuffer(String.valueOf(temp.substring(0, (temp.indexOf(".") + 2))));
            sbTemp.append("");
            sbTemp.append(sMsg);
        }
        else
        {
            temp = new StringBuffer(String.valueOf((double) size / (double) 1024)).toString();
            sbTemp = new StringBuffer(String.valueOf(temp.substring(0, (temp.indexOf(".") + 2))));
            sbTemp.append("");
            sbTemp.append(sMsg);
        }

        return new String(sbTemp);
    }

    public static String SizeReturn(long size, String sMsg, int nSubNum)
    {
        String temp;
        StringBuffer sbTemp = null;

        // Sizes under 1024 also get sMsg, and the cut falls at the dot's index plus nSubNum. For
        // 1.5 K, nSubNum 2 keeps "1.5", 1 keeps "1." and 0 keeps "1".
        if (size < 1024)
        {
            sbTemp = new StringBuffer(String.valueOf(size));
            sbTemp.append(sMsg);
        }
        else if (size > 1073741824)
        {
            temp = new StringBuffer(String.valueOf((double) size / 1073741824)).toString();
            sbTemp = new StringBuffer(String.valueOf(temp.substring(0, (temp.indexOf(".") + nSubNum))));
            sbTemp.append("");
            sbTemp.append(sMsg);
        }
        else if (size > 1048576)
        {
            temp = new StringBuffer(String.valueOf((double) size / (double) 1048576)).toString();
            sbTemp = new StringBuffer(String.valueOf(temp.substring(0, (temp.indexOf(".") + nSubNum))));
            sbTemp.append("");
            sbTemp.append(sMsg);
        }
        else
        {
            temp = new StringBuffer(String.valueOf((double) size / (double) 1024)).toString();
            sbTemp = new StringBuffer(String.valueOf(temp.substring(0, (temp.indexOf(".") + nSubNum))));
            sbTemp.append("");
            sbTemp.append(sMsg);
        }

        return new String(sbTemp);
    }

    /**
     * Maps the status word in the first two bytes of rcv to a message.
     */
    public static String errorMsg(byte[] rcv)
    {
        // The two status bytes fill the last two of four zero bytes and are read with
        // KSUtil.byteToInt; the comparisons below expect rcv[0] as the high byte. rcv needs at
        // least two bytes. Several recognised codes map to an empty string, so an empty result
        // does not mean no match.
        byte[] errcode = new byte[4];
        System.arraycopy(rcv, 0, errcode, 2, 2);
        int err = KSUtil.byteToInt(errcode);

        if (err == 0x6281)
            return "";

        else if (err == 0x6282)
            return "Le \ubc14\uc774\ud2b8 \ub3c4\ub2ec\uc804\uc5d0 \uc218\uc2e0\ud55c EOF";

        else if (err == 0x6284)
            return "ISO \ud3ec\ub9f7\uc774 \uc544\ub2d9\ub2c8\ub2e4.";

        else if (err == 0x63C0)
            return "PIN \uac80\uc99d \uc2e4\ud328. block \ub418\uc5c8\uc2b5\ub2c8\ub2e4.";

        else if (err > 0x63C0 && err < 0x63CA) // remaining retry count in the low nibble
            return new StringBuffer("PIN \uac80\uc99d \uc2e4\ud328. \uc55e\uc73c\ub85c ").append(err - 0x63C0).append("").toString();

        else if (err == 0x6581)
            return "Memory Failure(Updating \uc2e4\ud328)";

        else if (err == 0x6700)
            return "";

        else if (err == 0x6981)
            return "\ud30c\uc77c \uad6c\uc870\uc640 \ud638\ud658\ub418\uc9c0 \uc54a\ub294 \uba85\ub839\uc5b4.";

        else if (err == 0x6982)
            return "security status \ubd88\ucda9\uc871.";

        else if (err == 0x6984)
            return "PIN\uc774 block \ub418\uc5c8\uc2b5\ub2c8\ub2e4.";

        else if (err == 0x6985)
            return "\uc0ac\uc6a9 \uc870\uac74\uc744 \ub9cc\uc871\ud558\uc9c0 \ubabb\ud568.";

        else if (err == 0x6986)
            return "\ud5c8\uac00\ub418\uc9c0 \uc54a\uc740 \uba85\ub839\uc5b4.";

        else if (err == 0x6988)
            return "";

        else if (err == 0x6A81)
            return "\uc9c0\uc6d0\ub418\uc9c0 \uc54a\ub294 \uae30\ub2a5.";

        else if (err == 0x6A82)
            return "\ud30c\uc77c\uc774 \uc874\uc7ac\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.";

        else if (err == 0x6A83)
            return "\ubc1c\uacac\ub418\uc9c0 \uc54a\ub294 \ub808\ucf54\ub4dc.";

        else if (err == 0x6A86)
            return "";

        else if (err == 0x6A87)
            return "";

        else if (err > 0x6C00 && err < 0x6D00) // correct length in the low byte
            return new StringBuffer("\uae38\uc774 \uc624\ub958. \uc815\ud655\ud55c \uae38\uc774\ub294 ").append(err - 0x6C00).append("").toString();

        else if (err == 0x6D00)
            return "\uc9c0\uc6d0\ub418\uc9c0 \uc54a\ub294 INS";

        else if (err == 0x6E00)
            return "\uc9c0\uc6d0\ub418\uc9c0 \uc54a\ub294 CLA";

        else if (err == 0x6F00)
            return "\uc815\ud655\ud55c \uc624\ub958 \uc6d0\uc778 \uc5c6\uc74c";

        // Any code matched by no branch above gets this fallback message.
        return "\uc815\uc758\ub418\uc9c0 \uc54a\uc740 \uc5d0\ub7ec\ucf54\ub4dc\uc785\ub2c8\ub2e4.";
    }
}
