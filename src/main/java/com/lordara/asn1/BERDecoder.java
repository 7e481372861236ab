/*
 * Reads BER-encoded ASN.1 values from a stream one element at a time. Each decode method reads a
 * tag and length, checks the tag against the expected one or an implicit tag set just before, then
 * reads the content octets. Sequence, set and explicit-tag decoding push a frame holding the
 * length and the octet count where content starts; callers keep the returned depth and loop until
 * endOf reports the content consumed, which also pops that frame. An 8-byte pushback buffer lets
 * the peek methods read a tag and length and unread them. readOctets is kept in step on every
 * read, skip and unread so that frame ends can be measured.
 */
package com.lordara.asn1;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Stack;
import java.util.TimeZone;



public class BERDecoder extends ASN1Decoder {
    public static final int DEFAULT_STACK_CHUNK_SIZE = 64;
    public static final int SIZE_MIN = 0;

    /**
     * Running count of consumed octets. It drops on each pushBack, and checkEndOf compares it with
     * frame offsets.
     */
    protected int readOctets;
    /**
     * Frames of open constructed elements, innermost on top. Its size is the handle that
     * decodeSequence returns and endOf takes.
     */
    protected Stack currStack;
    /**
     * Identifier octet that replaces the expected tag on the next checkTag; 0 means none, and a
     * successful check resets it.
     */
    protected int implicitTag;
    protected PushbackInputStream input;
    protected int tag;
    /**
     * Content length from the last decodeTagAndLength, or -1 for indefinite length.
     */
    protected int valueLength;
    protected boolean constructed;
    protected int stackPos;
    protected boolean forbidIndef = false;

    public void allowIndefiniteLength(boolean f) {
        forbidIndef = !f;
    }
    public boolean IndefiniteLengthAllowed() {
        return !forbidIndef;
    }



    /**
     * Undoing a read must also undo the count, or frame-end checks drift. At most 8 octets can be
     * held back at once, which covers the six that peekNextValueLength may return.
     */
    protected void pushBack(int b) throws ASN1Exception {
        try {
            input.unread(b);
        } catch (IOException e) {
            e.printStackTrace();
            throwASN1Exception(e);
        }
        readOctets--;
    }

    /**
     * Returns 0..255; end of stream raises ASN1Exception("EOS") instead of returning -1.
     */
    protected int getOctet() throws ASN1Exception {
        int b;
        try {
            b = input.read();
        } catch (IOException e) {
            e.printStackTrace();
            throw new ASN1Exception(e);
        }

        if( b < 0)
            throwASN1Exception("EOS");
        readOctets++;
        return b;
    }




    /**
     * Reads exactly len octets. The buffer starts at min(len, 4096) and grows by at most its own
     * size each time it fills, so a large declared length is not allocated up front. For len 10000
     * the sizes go 4096, 8192, 10000. len 0 gives an empty array; a negative len, such as the -1
     * of an indefinite length, is rejected.
     */
    protected byte[] getOctets(int len) throws ASN1Exception {
        if (len < 0)
            throwASN1Exception("Invalid Length");

        int offset = 0;
        int total = len;
        byte[] octets = new byte[Math.min(total, 4096)];

        while(len > 0) {
            if (offset == octets.length) {
                int grow = Math.min(total - offset, octets.length);
                byte[] larger = new byte[offset + grow];
                System.arraycopy(octets, 0, larger, 0, offset);
                octets = larger;
            }
            int numRead;
            try {
                numRead = input.read(octets, offset, octets.length - offset);
            } catch (IOException e) {
                throwASN1Exception(e);
                break;
            }

            if(numRead < 0)
                throwASN1Exception("EOS");

            offset += numRead;
            len -= numRead;
            readOctets += numRead;
        }

        return octets;
    }

    protected void decodeFinishing() {
        implicitTag = 0;
        tag = 0;
    }

    /**
     * Takes a single tag octet; bit 0x20 marks a constructed encoding. For the length, 0x80 means
     * indefinite (-1), a byte below 0x80 is the length itself, and 0x8n is followed by n
     * big-endian length octets with n at most 4. For example, 0x82 0x01 0x2C gives 300. Four
     * octets with the top bit set overflow to a negative int and are rejected.
     */
    protected boolean decodeTagAndLength() throws ASN1Exception {
        int b;

        tag = getOctet();

        if ((tag & 0x20) != 0) constructed = true;
        else constructed = false;


        b = getOctet();
        if(b == 0x80) {
            valueLength = -1;
            if (forbidIndef) throwASN1Exception("INDEF encoding occured");
        }
        else if((b & 0x80) == 0)
            valueLength = b;
        else {
            int n;
            valueLength = 0;
            n = b & 0x7F;
            if (n > 4)
                throwASN1Exception("Invalid Length");
            for(int i = 0; i < n; ++i) {
                b = getOctet();
                valueLength <<= 8;
                valueLength |= b;
            }
            if (valueLength < 0)
                throwASN1Exception("Invalid Length");
        }

        return true;
    }

    /**
     * When the expected tag is constructed, the constructed bit is added to the implicit tag too.
     * So nextIsImplicit(0x80) followed by decodeSequence (48, which has 0x20) must read 0xA0.
     * Without an implicit tag, the read octet must equal t exactly.
     */
    protected boolean checkTag(int t) throws ASN1Exception {
    	if ((t & 0x20)!=0) {
    		if (implicitTag != 0) implicitTag |= 0x20;
    	}

        if(implicitTag != 0) {
            if(implicitTag != tag) {
                throwASN1Exception("Invalid Tag Implicit Tag required");
            }
        } else {
            if(tag != t) {
                throwASN1Exception("Invalid Tag");
            }
        }
        implicitTag = 0;
        return true;
    }

    public BERDecoder(InputStream in) {
        // Buffering sits under the pushback layer, so unread octets are served before buffered
        // ones.
        input = new PushbackInputStream(new BufferedInputStream(in), 8);
        readOctets = 0;
        currStack = new Stack();
        implicitTag = 0;
    }

    public BERDecoder(byte[] data, int offset, int len) {
        ByteArrayInputStream in = new ByteArrayInputStream(data, offset, len);
        input = new PushbackInputStream(new BufferedInputStream(in), 8);

        readOctets = 0;
        currStack = new Stack();
        implicitTag = 0;
    }

    public BERDecoder(byte[] data) {
        this(data, 0, data.length);
    }

    /**
     * Reads content octets until one is nonzero. Empty or all-zero content gives false.
     */
    public boolean decodeBoolean() throws ASN1Exception {
        decodeTagAndLength();
        checkTag(1);

        int remaining = valueLength;
        while(remaining-- > 0) {
            int T = getOctet();
            if(T != 0) return true;
        }

        return false;
    }

    public int decodeIntegerAsInt() throws ASN1Exception {
        // intValue keeps only the low 32 bits of larger values.
        return decodeInteger().intValue();
    }

    public long decodeIntegerAsLong() throws ASN1Exception {
        return decodeInteger().longValue();
    }

    /**
     * Content is big-endian two's complement, so 0x00 0xFF gives 255 and 0xFF gives -1. Empty
     * content makes the BigInteger constructor throw NumberFormatException rather than
     * ASN1Exception.
     */
    public BigInteger decodeInteger() throws ASN1Exception {
        byte[] octets;
        decodeTagAndLength();
        checkTag(2);
        octets = getOctets(valueLength);
        return new BigInteger(octets);
    }

    public int decodeEnumeration() throws ASN1Exception {
        byte[] octets;
        decodeTagAndLength();
        checkTag(10);
        octets = getOctets(valueLength);
        return (new BigInteger(octets)).intValue();
    }


    public void decodeNull() throws ASN1Exception {
        decodeTagAndLength();
        checkTag(5);
    }

    /**
     * The content length picks how many characters are parsed and the matching prefix of the
     * pattern: 13→12 (to minutes), 15→14 (to seconds), 17→16, 18→17 and 19→18 (one to three
     * fraction digits). The extra trailing character is left for the zone.
     */
    public Date decodeGeneralizedTime() throws ASN1Exception {
        Date encodedDate = null;
        decodeTagAndLength();
        checkTag(24);
        try {
            String lTime = new String(getOctets(valueLength), "ISO8859_1");
            int Len, i;
            String sDateTime;
            switch(lTime.length()) {
                case 13:
                    Len = 12;
                    break;
                case 15:
                    Len = 14;
                    break;
                case 17:
                    Len = 16;
                    break;
                case 18:
                    Len = 17;
                    break;
                case 19:
                    Len = 18;
                    break;
                default:
                    Len = 0;
                    throwASN1Exception("Invalid GeneralizedTime Encoding");
            }
            sDateTime = lTime.substring(0, Len);


            SimpleDateFormat dateForm = new SimpleDateFormat("yyyyMMddHHmmss.SSSZ".substring(0, Len));
            TimeZone timeZone;

            // A 'Z' anywhere selects GMT. Otherwise the first '+' or '-' and the four digits after
            // it become a zone id such as GMT+09:00.
            if(lTime.indexOf('Z') != -1)
                timeZone = TimeZone.getTimeZone("GMT");
            else {
                i = lTime.indexOf('+');
                if(i == -1) {
                    i = lTime.indexOf('-');
                    if(i == -1)
                        throwASN1Exception("Invalid GeneralizedTime Encoding");
                }
                timeZone = TimeZone.getTimeZone(new String("GMT" + lTime.substring(i, i+3)).concat(":" + lTime.substring(i+3, i+3+2)));
            }

            dateForm.setTimeZone(timeZone);
            encodedDate = dateForm.parse(sDateTime);

        } catch(ParseException ex) {
            throwASN1Exception(ex);
        } catch(UnsupportedEncodingException ex1) {
        }
        return encodedDate;
    }

    /**
     * A digit at index 10 means seconds are present, so 12 characters are parsed; otherwise 10
     * are. Content shorter than 11 characters fails in charAt with an unchecked exception.
     */
    public Date decodeUTCTime() throws ASN1Exception {
        Date encodedDate = null;
        decodeTagAndLength();
        checkTag(23);

        try {
            String lTime = new String(getOctets(valueLength), "ISO8859_1");
            int i;
            String sDateForm;
            String sDateTime;
            if(lTime.charAt(10) >= '0' && lTime.charAt(10) <= '9') {
                sDateTime = lTime.substring(0, 12);
                sDateForm = "yyyyMMddHHmmss";
            } else {
                sDateTime = lTime.substring(0, 10);
                sDateForm = "yyyyMMddHHmm";
            }

            // Two-digit years starting below '5' are taken as 20xx and the rest as 19xx, so 49
            // becomes 2049 and 50 becomes 1950.
            if(sDateTime.charAt(0) < '5')
                sDateTime = "20" + sDateTime;
            else
                sDateTime = "19" + sDateTime;

            SimpleDateFormat dateForm = new SimpleDateFormat(sDateForm);
            TimeZone timeZone;

            if(lTime.indexOf("Z") != -1) {
                timeZone = TimeZone.getTimeZone("GMT");
            } else {
                i = lTime.indexOf('+');
                if(i == -1) {
                    i = lTime.indexOf('-');
                    if(i == -1)
                        throwASN1Exception("Invalid UTCTime Encoding");
                }
                timeZone = TimeZone.getTimeZone(new String("GMT" + lTime.substring(i, i+3)).concat(":" + lTime.substring(i+3, i+3+2)));
            }

            dateForm.setTimeZone(timeZone);
            encodedDate = dateForm.parse(sDateTime);
        } catch(ParseException ex) {
            throwASN1Exception(ex);
        } catch(UnsupportedEncodingException ex1) {
        }
        return encodedDate;
    }

    public ASN1OID decodeObjectIdentifier() throws ASN1Exception {
        ASN1OID asn1ObjId = new ASN1OID();
        byte[] octets;

        decodeTagAndLength();
        checkTag(6);
        octets = getOctets(valueLength);
        asn1ObjId = new ASN1OID();
        // The raw content octets are passed to ASN1OID to decode.
        asn1ObjId.decode(octets);
        return asn1ObjId;
    }

    public String decodePrintableString() throws ASN1Exception {
        return decodeString(19);
    }

    public String decodeVisibleString() throws ASN1Exception {
        return decodeString(26);
    }

    public String decodeT61String() throws ASN1Exception {
        return decodeString(20);
    }

    public String decodeIA5String() throws ASN1Exception {
        return decodeString(22);
    }


    public String decodeNumericString() throws ASN1Exception {
        return decodeString(18);
    }

    /**
     * ISO-8859-1 maps each octet to the char with the same code 0–255, so the string has exactly
     * valueLength chars. The encoding catch leaves null.
     */
    protected String decodeString(int t) throws ASN1Exception {
        String str = null;
        decodeTagAndLength();
        checkTag(t);
        try {
            str = new String(getOctets(valueLength), "ISO8859_1");
        } catch(UnsupportedEncodingException ex) {
        }
        return str;
    }

    // Combines big-endian byte pairs into chars; the offset argument is not used.
    private static char[] toBmpChars(byte[] data, int offset, int len)
    {
        int i = len / 2;
        char[] bmpChars = new char[i];

        int j = 0;
        for (int k = 0; j < len; k++)
        {
            // The cast to char keeps only 16 bits, so the sign extension of data[j] drops out, and
            // the low byte is masked to 0..255. For example, 0xAC 0x00 gives U+AC00 and 0x00 0x41
            // gives 'A'.
            bmpChars[k] = (char)(data[j] << 8 | (char)data[(j + 1)] & 0xFF);
            j += 2;
        }
        return bmpChars;
    }

    public String decodeBMPString() throws ASN1Exception {
        decodeTagAndLength();

        checkTag(30);
        String str = null;
        try {
            str = new String(toBmpChars(getOctets(valueLength), 0, valueLength));
        } catch (Exception ex) {
            throwASN1Exception(ex, ex.getMessage());
        }
        return str;
    }

    public String decodeUTF8String() throws ASN1Exception {
        decodeTagAndLength();

        checkTag(12);
        String str = null;

        try {
            str = new String(getOctets(valueLength),"UTF8");
        } catch (Exception ex) {
            throwASN1Exception(ex, ex.getMessage());
        }
        return str;
    }

    /**
     * Takes the same UTF8String tag but decodes the content with the charset the caller names.
     */
    public String decodeUTF8StringBadEncoding(String charset) throws ASN1Exception {
        decodeTagAndLength();

        checkTag(12);
        String str = null;

        try {
            str = new String(getOctets(valueLength), charset);
        } catch (Exception ex) {
            throwASN1Exception(ex, ex.getMessage());
        }
        return str;
    }

    /**
     * Peeks the next tag octet without consuming it and returns the first matching entry of ids,
     * or 0 if none match. The caller then decodes that alternative.
     */
    public int decodeChoice(int[] ids) throws ASN1Exception {
        int nextTag = peekNextTag();
        int i, n = ids.length;

        for(i = 0; i < n; ++i)
            if(nextTag == ids[i])
                return ids[i];
        return 0;
    }

    public ASN1Any decodeAny() throws ASN1Exception {
        // The length is peeked, so the captured bytes include the tag and length octets as well as
        // the content.
        int retLength = getTLVLength();
        ASN1Any currAny = null;

        if (retLength == -1)
        {
            if (forbidIndef) throwASN1Exception("INDEF encoding occured");
            currAny = new ASN1Any(decodeAnyAsByteArray());
        } else {
            currAny = new ASN1Any(getOctets(retLength));
        }
        return currAny;
    }

    public byte[] decodeAnyAsByteArray() throws ASN1Exception {
        byte[] retValue;
        int retLength = getTLVLength();

        // For indefinite length, copies the two header octets, then walks the nested elements.
        // Each 00 00 closes one level; inner end markers are copied back, but the outermost one is
        // consumed without being copied. Nested indefinite elements copy their header and raise
        // the level, while definite ones are copied whole.
        if(retLength == -1)
        {
            if (forbidIndef) throwASN1Exception("INDEF encoding occured");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try
            {
                out.write(getOctets(2));
                int nestLevel = 1;
                while (nestLevel > 0)
                {
                    int b1 = getOctet();
                    int b2 = getOctet();
                    if ((b1 == 0) && (b2 == 0))
                    {
                        nestLevel--;
                        if (nestLevel > 0)
                            out.write(new byte[2]);
                    }
                    else
                    {
                        pushBack(b2);
                        pushBack(b1);
                        int cl = getTLVLength();
                        if (cl == -1)
                        {
                            out.write(getOctets(2));
                            nestLevel++;
                        }
                        else
                        {
                            out.write(getOctets(cl));
                        }
                    }
                }
                out.close();
            } catch(IOException ex) {
                throwASN1Exception(ex.toString());
            }
            retValue = out.toByteArray();
        } else {
            retValue = getOctets(retLength);
        }
        return retValue;


    }

    protected void push() {
        // The frame offset is readOctets right after the tag and length, so the content ends once
        // offset + length octets have been read.
        StackFrame df = new StackFrame(this.tag, valueLength, readOctets);
        currStack.push(df);
    }

    public byte[] decodeOctetString() throws ASN1Exception {
        decodeTagAndLength();
        checkTag(4);
        return getOctets(valueLength);
    }

    public ASN1BitString decodeBitString() throws ASN1Exception {
        ASN1BitString currBitString;
        byte[] octets;
        int unusedBits;
        decodeTagAndLength();

        checkTag(3);

        unusedBits = getOctet();
        octets = getOctets(valueLength-1);
        currBitString = new ASN1BitString(unusedBits, octets);
        return currBitString;
    }

    /**
     * localTag gets the constructed bit, so passing 0x81 expects 0xA1. The returned depth is what
     * the caller later passes to endOf.
     */
    public int decodeExplicit (int localTag) throws ASN1Exception {
        decodeTagAndLength();
        checkTag(localTag | 0x20);
        push();
        return currStack.size();
    }

    /**
     * 48 is 0x30, the constructed SEQUENCE tag. A typical loop is n = decodeSequence() followed by
     * while(!endOf(n)) decoding the elements.
     */
    public int decodeSequence() throws ASN1Exception {
        decodeTagAndLength();
        checkTag(48);
        push();
        return currStack.size();
    }

    public int decodeSet() throws ASN1Exception {
        decodeTagAndLength();
        checkTag(49);
        push();
        return currStack.size();
    }

    public int decodeSequenceOf() throws ASN1Exception {
        return decodeSequence();
    }

    public int decodeSetOf() throws ASN1Exception {
        return decodeSet();
    }

    /**
     * Answers only for the innermost frame: a stackSize that is not the current depth gives false,
     * so an outer loop cannot end while an inner frame is open. Without MUST_POP, the frame and
     * any end marker are left in place.
     */
    private boolean checkEndOf(int stackSize, boolean MUST_POP) throws ASN1Exception {

        if(currStack.size() != stackSize) return false;
        StackFrame df = (StackFrame)currStack.peek();

        boolean isIndef;
        if(df.length == -1) isIndef = true;
        else isIndef = false;


        if(isIndef) {
            int b, b2;
            b = getOctet();
            b2 = getOctet();
            // The 00 00 end-of-contents marker is consumed only when popping; otherwise it is
            // pushed back for the later endOf.
            if((b == 0) && (b2 == 0)) {
                if(!MUST_POP) {
                    pushBack(b2);
                    pushBack(b);
                    return true;
                }
            } else {
                pushBack(b2);
                pushBack(b);
                return false;
            }
        } else {
            // For definite length, content ends exactly at offset + length. Reading past that
            // means an element overran its parent.
            if((readOctets - df.offset) > df.length)
                throw new ASN1Exception("Fatal decoding error. read too much");
            if((readOctets - df.offset) == df.length) ;
            else return false;
        }

        if(MUST_POP) currStack.pop();
        return true;
    }

    public boolean endOf(int stackPos) throws ASN1Exception {
        return checkEndOf(stackPos, true);
    }

    /**
     * skip may return 0 before the end of the stream, so a single read tells a stall from end of
     * stream.
     */
    private void skipBytes(long len) throws IOException {
        long remain = len;

        while(remain > 0) {
            long skipNow;
            skipNow = input.skip(remain);
            if (skipNow <= 0) {
                if (input.read() < 0)
                    throw new IOException("EOS");
                skipNow = 1;
            }
            remain -= skipNow;
            readOctets += skipNow;
        }
    }

    /**
     * Walks nested indefinite-length elements the same way as decodeAnyAsByteArray, but discards
     * them instead of copying.
     */
    public void skipNextTag() throws ASN1Exception {
        try {
            long tlv = getTLVLength();
            if(tlv == -1) {
                skipBytes(2);
                int nestLevel = 1;
                while (nestLevel > 0) {
                    int b1 = getOctet();
                    int b2 = getOctet();
                    if ((b1 == 0) && (b2 == 0)) {
                        nestLevel--;
                    } else {
                        pushBack(b2);
                        pushBack(b1);
                        long cl = getTLVLength();
                        if (cl == -1) {
                            skipBytes(2);
                            nestLevel++;
                        } else
                            skipBytes(cl);
                    }
                }
            } else
                skipBytes(tlv);
        } catch(IOException ex) {
            throw new ASN1Exception(ex);
        }

    }

    public int peekNextTag() throws ASN1Exception {
        int t = getOctet();
        pushBack(t);
        return t;
    }

    /**
     * Returns the whole element size as 1 tag octet, plus length octets counted from the value's
     * size, plus the value. For example, 300 needs 0x82 and two octets, giving 1 + 3 + 300 = 304.
     * An indefinite length returns -1.
     */
    public int getTLVLength() throws ASN1Exception {
        int vLen = 0;
        int nlvLen = 1;
        vLen = peekNextValueLength();

        if (vLen == -1)
            return vLen;
        if (vLen > 0x7F) nlvLen++;
        if (vLen > 0xFF) nlvLen++;
        if (vLen > 0xFFFF) nlvLen++;
        if (vLen > 0xFFFFFF) nlvLen++;
        return (1 + nlvLen + vLen);
    }

    /**
     * Reads the tag and up to five length octets into tmpBuf, then unreads them in reverse so the
     * stream and readOctets are unchanged. When indefinite length is forbidden, the exception is
     * thrown before anything is pushed back.
     */
    public int peekNextValueLength() throws ASN1Exception {
        int vLen = 0;
        int[] tmpBuf = new int[6];
        int i = 0;
        tmpBuf[0] = getOctet();
        tmpBuf[1] = getOctet();

        if (tmpBuf[1] == 0x80)
        {
            vLen = -1;
            if (forbidIndef) throwASN1Exception("INDEF encoding occured");
            i=2;
        } else if ((tmpBuf[1] & 0x80) == 0)
        {
            vLen = tmpBuf[1];
            i=2;
        } else {
            int nlvLen = tmpBuf[1] & 0x7f;
            if (nlvLen > 4)
                throwASN1Exception("Invalid Length");
            i = 2;
            for (int j = 0; j < nlvLen; j++)
            {
                tmpBuf[i] = getOctet();
                vLen = (vLen << 8) | tmpBuf[i];
                i++;
            }
            if (vLen < 0)
                throwASN1Exception("Invalid Length");
        }

        for (; i > 0; i--) {
            pushBack(tmpBuf[i-1]);
        }
        return vLen;
    }

    /**
     * Expects the full identifier octet, for example 0x80 for [0]; checkTag adds the constructed
     * bit when the decoded type needs it.
     */
    public void nextIsImplicit(int tag) throws ASN1Exception {
        implicitTag = tag;
    }

    /**
     * true means the element is absent: either the innermost frame has ended (left unpopped) or
     * the next tag octet does not match. Tag 0 accepts any element. Tags 16 and 17 become 0x30 and
     * 0x31, and other tags match in primitive or constructed form. The octet is always pushed
     * back, and with an empty stack a missing next octet raises "EOS".
     */
    public boolean nextIsOptional(int tag) throws ASN1Exception {
        if(!currStack.empty()) {
            if(checkEndOf(currStack.size(), false))
                return true;
        }

        int b1;
        b1 = getOctet();

        if(tag == 0) {
            pushBack(b1);
            return false;
        }
        if(tag == 16 || tag == 17) tag |= 0x20;


        if(b1 == tag) {
            pushBack(b1);
            return false;
        }

        if(b1 == (tag | 0x20)) {
            pushBack(b1);
            return false;
        }

        pushBack(b1);
        return true;
    }
    /**
     * Same test as nextIsOptional without the tag-0 shortcut.
     */
    public boolean nextIsDefault(int tag) throws ASN1Exception {
        if(!currStack.empty()) {
            if(checkEndOf(currStack.size(), false))
                return true;
        }

        int b1;
        b1 = getOctet();

        if(tag == 16 || tag == 17) tag |= 0x20;


        if(b1 == tag) {
            pushBack(b1);
            return false;
        }

        if(b1 == (tag | 0x20))   {
            pushBack(b1);
            return false;
        }

        pushBack(b1);
        return true;
    }
    public boolean nextTagConstructed() throws ASN1Exception {
        int tag = peekNextTag();
        if ((tag & 0x20)!=0)
        { return true; }
        else return false;
    }
    /**
     * Installs the stream without a buffer layer, resets the octet count, discards open frames and
     * the implicit tag, and returns the given stream.
     */
    public InputStream setInputStream(InputStream privateIs) {
        input = new PushbackInputStream(privateIs, 8);
        readOctets = 0;
        currStack.removeAllElements();
        implicitTag = 0;
        return privateIs;
    }
    protected void throwASN1Exception(Exception e) throws ASN1Exception {
        throw new ASN1Exception(e);
    }
    protected void throwASN1Exception(String s) throws ASN1Exception {
        throw new ASN1Exception(s);
    }
    protected void throwASN1Exception(Exception e, String s) throws ASN1Exception {
        throw new ASN1Exception(e, s);
    }
    /**
     * Alphabet and size constraints are accepted and not checked by this decoder.
     */
    public void nextHasAlphabetConstraint(String _nextAlphabetConstraintStr) throws ASN1Exception {

    }
    public void nextHasSizeConstraints(long min, long max) throws ASN1Exception{
    }
    public String toString() { return "BER"; }


}
