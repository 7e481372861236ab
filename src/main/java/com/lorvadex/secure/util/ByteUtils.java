/*
 * Static helpers that convert between primitive integers and byte arrays in either byte order,
 * encode and decode hex strings, compare and XOR byte arrays, and zero buffers. The class holds no
 * state. Single-argument overloads default to big-endian for writing. The read methods do not
 * check bounds, so arrays shorter than the bytes they read raise ArrayIndexOutOfBoundsException.
 */
package com.lorvadex.secure.util;

public class ByteUtils {
    /**
     * Copies the smaller of nCount and the bytes left after src_pos, and returns that count so the
     * caller knows how much arrived. Example: a source of length 10 with src_pos 7 and nCount 5
     * copies 3. A null source copies nothing and returns 0.
     */
    public static int BYTENCPY(byte[] dest_bytes, int dest_pos, byte[] src_bytes, int src_pos, int nCount)
    {
        if ( src_bytes == null )
            return 0;

        int realCnt = Math.min( (src_bytes.length - src_pos), nCount );
        System.arraycopy( src_bytes, src_pos, dest_bytes, dest_pos, realCnt);
        return realCnt;
    }

    public static byte[] ByteArray(int nValue)
    {
        return ByteArray(nValue, true);
    }

    /**
     * Each shift moves one 8-bit slice into the low byte, and the (byte) cast keeps only those
     * bits. Example: 0x12345678 gives 12 34 56 78 big-endian and 78 56 34 12 little-endian.
     */
    public static byte[] ByteArray(int nValue, boolean isBigEndian)
    {
        byte[] byte_array = null;
        if(isBigEndian) {
            byte_array = new byte[4];
            byte_array[0] = (byte)(nValue >> 24);
            byte_array[1] = (byte)(nValue >> 16);
            byte_array[2] = (byte)(nValue >> 8);
            byte_array[3] = (byte)nValue;
        }
        else {
            byte_array = new byte[4];
            byte_array[0] = (byte)nValue;
            byte_array[1] = (byte)(nValue >> 8);
            byte_array[2] = (byte)(nValue >> 16);
            byte_array[3] = (byte)(nValue >> 24);
        }
        return byte_array;
    }

    public static byte[] ByteArray(long nValue) {
        return ByteArray(nValue, true);
    }

    /**
     * The 64-bit version of the same slicing; for example 1L gives seven zero bytes followed by 01
     * in big-endian order.
     */
    public static byte[] ByteArray(long nValue, boolean isBigEndian)
    {
        byte[] byte_array = null;
        if(isBigEndian) {
            byte_array = new byte[8];
            byte_array[0] = (byte)(nValue >> 56);
            byte_array[1] = (byte)(nValue >> 48);
            byte_array[2] = (byte)(nValue >> 40);
            byte_array[3] = (byte)(nValue >> 32);
            byte_array[4] = (byte)(nValue >> 24);
            byte_array[5] = (byte)(nValue >> 16);
            byte_array[6] = (byte)(nValue >> 8);
            byte_array[7] = (byte)nValue;
        }
        else {
            byte_array = new byte[8];
            byte_array[0] = (byte)nValue;
            byte_array[1] = (byte)(nValue >> 8);
            byte_array[2] = (byte)(nValue >> 16);
            byte_array[3] = (byte)(nValue >> 24);
            byte_array[4] = (byte)(nValue >> 32);
            byte_array[5] = (byte)(nValue >> 40);
            byte_array[6] = (byte)(nValue >> 48);
            byte_array[7] = (byte)(nValue >> 56);
        }
        return byte_array;
    }

    public static byte[] ByteArray(short nValue) {
        return ByteArray(nValue, true);
    }

    /**
     * The value is sign-extended before shifting, but the cast keeps only the low bits, so
     * (short)-2 gives FF FE in big-endian order.
     */
    public static byte[] ByteArray(short nValue, boolean isBigEndian)
    {
        byte[] byte_array = null;
        if(isBigEndian) {
            byte_array = new byte[2];
            byte_array[0] = (byte)(nValue >> 8);
            byte_array[1] = (byte)nValue;
        }
        else {
            byte_array = new byte[2];
            byte_array[0] = (byte)nValue;
            byte_array[1] = (byte)(nValue >> 8);
        }

        return byte_array;
    }

    public static int ByteArray2Integer(byte[] bytes)
    {
        return ByteArray2Integer(bytes, 0);
    }


    public static int ByteArray2Integer(byte[] bytes, int offset)
    {
        int value = 0;

        // Reads 4 bytes big-endian. The first byte is not masked because shifting it left by 24
        // pushes its sign-extension bits out of the int. Example: FF FF FF FE gives -2.
        value = (int)(bytes[offset] << 24) | ((int)(bytes[offset+1]&0xFF) << 16)
                | ((int)(bytes[offset+2]&0xFF) << 8) | (int)(bytes[offset+3]&0xFF);
        return value;

    }

    /**
     * Reads little-endian, with the first byte lowest, despite sharing the name of the big-endian
     * overloads. Example: {0x34, 0x12} with count 2 gives 0x1234. Results are meaningful for
     * counts 1 to 4.
     */
    public static int ByteArray2Integer(byte[] bytes, int offset, int bytesCount)
    {
        int value = 0;
        for(int i=0; i<bytesCount; i++)
        {
            value |= ((bytes[offset+i] & 0xFF) << 8*i);
        }
        return value;
    }

    public static int ByteArray2IntegerL(byte[] bytes)
    {
        return ByteArray2IntegerL(bytes, 0);
    }

    public static int ByteArray2IntegerL(byte[] bytes, int offset)
    {
        int value = 0;

        // Mirror of the big-endian reader: the byte at offset+3 is the top byte. Example: FE FF FF
        // FF gives -2.
        value = (int)(bytes[offset+3] << 24) | (int)((bytes[offset+2]&0xFF) << 16)
                | (int)((bytes[offset+1]&0xFF) << 8) | (int)(bytes[offset]&0xFF);

        return value;

    }

    public static long ByteArray2Long(byte[] bytes)
    {
        long value =  0;
        // Each byte is cast to long before shifting. An int shift by 56 would shift by only 24,
        // because shift distances are taken modulo the operand width.
        value = ((long)bytes[0] << 56) | ((long)(bytes[1]&0xFF) << 48)
                | ((long)(bytes[2]&0xFF) << 40) | ((long)(bytes[3]&0xFF) << 32)
                | ((long)(bytes[4]&0xFF) << 24) | ((long)(bytes[5]&0xFF) << 16)
                | ((long)(bytes[6]&0xFF) << 8) | (long)(bytes[7]&0xFF);
        return value;
    }

    public static int ByteArray2Short(int value1, int value2)
    {
        // Masks both values to their low bytes and returns an unsigned 0 to 65535. Example: 0xFF
        // and 0xFE give 65534, not -2 as a short would.
        int nRet = (int)(value1&0xFF) << 8 | (int)(value2&0xFF);
        return nRet;
    }

    public static int ByteArray2Short(byte[] bytes)
    {
        int nRet = (int)(bytes[0]&0xFF) << 8 | (int)(bytes[1]&0xFF);
        return nRet;
    }

    public static int ByteArray2Short(byte[] bytes, int nOffSet)
    {
        int nRet = (int)(bytes[nOffSet]&0xFF) << 8 | (int)(bytes[nOffSet+1]&0xFF);
        return nRet;
    }

    public static String ByteToHexString(byte value){
        return ByteToHexString(value, true);
    }

    public static String ByteToHexString(byte value, boolean isUpper){
        if(isUpper) {
            // For a negative Byte, Formatter adds 256 before formatting, so (byte)-2 prints as FE,
            // always two digits.
            return String.format("%02X", value);
        }
        else {
            return String.format("%02x", value);
        }
    }

    public static String BytesToHexString(byte[] bytes)
    {
        // A null array yields the text "null", not a null reference.
        if (bytes == null)
            return "null";
        else
            return BytesToHexString(bytes, 0, bytes.length);
    }

    public static String BytesToHexString(byte[] bytes, int offset, int bytesCount)
    {
        return BytesToHexString(bytes, offset, bytesCount, true);
    }

    public static String BytesToHexString(byte[] bytes, int offset, int bytesCount, boolean isUpper)
    {
        // A zero or negative count also yields "null", so an empty array prints as "null" rather
        // than "".
        if (bytesCount <= 0)
            return "null";

        if (bytes == null)
            return "null";


        int bytesLength = offset + bytesCount;
        StringBuffer stringBuffer = new StringBuffer(bytesCount * 4);
        // Reads bytes[offset] through bytes[offset+bytesCount-1], two hex digits each.
        while (offset < bytesLength) {
            stringBuffer.append(ByteToHexString(bytes[offset++], isUpper));
        }
        return stringBuffer.toString();
    }


    public static String BytesToHexString(byte[] bytes, boolean isUpper)
    {
        if (bytes == null)
            return "null";
        else
            return BytesToHexString(bytes, 0, bytes.length, isUpper);
    }


    public static byte[] HexStringToBytes(String result){
        if(result==null){
            return new byte[0];
        }
        // Expects an even number of hex digits; length/2 drops an odd trailing character. parseInt
        // returns 0 to 255 and the byte cast wraps values above 127, so "0AFF" gives {0x0A,
        // (byte)0xFF}. A non-hex pair throws NumberFormatException.
        byte[] bytes=new byte[result.length()/2];
        int begin=0,end=2;
        for(int i=0;i<result.length()/2;i++,begin+=2,end+=2)
            bytes[i]=(byte)Integer.parseInt(result.substring(begin, end),16);
        return bytes;
    }

    // 하위 4바이트를 역순으로, 각 바이트의 hex 두 자리도 뒤집어 이어 붙인다
    public static String SPIDTONAME(long spid)
    {
        // Only the low 32 bits are used. Example: 0x12345678 gives bytes 12 34 56 78; walking them
        // backwards and swapping each digit pair gives "87654321".
        byte[] bs = ByteArray( (int)spid );

        String strTemp;
        StringBuffer sb = new StringBuffer();
        for(int i=bs.length-1; i>=0; i--)
        {
            strTemp = ByteToHexString(bs[i]);
            sb.append(strTemp.charAt(1));
            sb.append(strTemp.charAt(0));
        }

        return sb.toString();
    }


    /**
     * String 비교 함수
     */
    public static int STRCMP(byte[] fromBytes, int fromPos, byte[] toBytes, int toPos) {
        // Returns -1 when the from side is greater, 1 when the to side is greater, and 0 when both
        // are equal. When the shared prefix matches, length decides, so from "abc" against to "ab"
        // gives -1.
        int retCmp = 0;
        int nMinLen = 0;
        int nFromLen = fromBytes.length - fromPos;
        int nToLen = toBytes.length - toPos;

        if (nFromLen > nToLen) {
            retCmp = -1;
        } else if (nFromLen < nToLen) {
            retCmp = 1;
        }

        nMinLen = Math.min(nFromLen, nToLen);

        for (int i = 0; i < nMinLen; i++) {
            // Compares signed bytes, so 0x80 (-128) ranks below 0x7F.
            byte byFrom = fromBytes[fromPos];
            byte byTo = toBytes[toPos];
            if (byFrom == byTo) {
                fromPos++;
                toPos++;
            } else if (byFrom > byTo) {
                retCmp = -1;
                break;
            } else {
                retCmp = 1;
                break;
            }
        }

        return retCmp;
    }

    public static byte[] XOR(byte[] encrypt, byte[] key)
    {
        // When one argument is null, the other array itself is returned, not a new array.
        if (encrypt==null)
            return key;
        if (key==null)
            return encrypt;

        byte[] clear = null;
        // The result has the longer length, and missing bytes of the shorter input count as zero.
        // Example: {1,2,3} XOR {0xFF} gives {0xFE,2,3}.
        int clear_length = Math.max(encrypt.length, key.length);
        clear = new byte[clear_length];

        for (int i=0; i<clear_length; i++)
        {
            if (encrypt.length > i) {
                clear[i] = encrypt[i];
            }
            else {
                clear[i] = 0x00;
            }

            if (key.length > i)
                clear[i] ^= key[i];
        }
        return clear;
    }

    public static byte[] XOR(byte[] encrypt, byte[] key, int blockLength)
    {
        if (encrypt==null)
            return key;
        if (key==null)
            return encrypt;

        // The output is always blockLength long: longer inputs are cut off and shorter ones are
        // padded with zeros.
        byte[] clear = new byte[blockLength];
        for (int i=0; i<blockLength; i++)
        {
            if (encrypt.length > i) {
                clear[i] = encrypt[i];
            }
            else {
                clear[i] = 0x00;
            }

            if (key.length > i)
                clear[i] ^= key[i];

        }
        return clear;
    }

    public static void resetByteArray(byte[]... arrays) {
        for(int i=0; i<arrays.length; i++) {
            if(arrays[i] != null) {
                for(int j=0; j<arrays[i].length; j++) {
                    arrays[i][j] = (byte)0;
                }
            }

            // Only the slot in the varargs array is nulled. The caller's own variables still point
            // at the now-zeroed arrays.
            arrays[i] = null;
        }
    }
}
