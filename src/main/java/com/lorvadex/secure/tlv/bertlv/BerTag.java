/*
 * Holds the raw bytes of a BER-TLV tag, built from one to three ints or from a slice of a byte
 * array. Tags compare and hash by those bytes, so they work as map keys. The constructed flag and
 * toString both depend only on the first byte.
 */
package com.lorvadex.secure.tlv.bertlv;

import java.util.Arrays;

/**
 * BER-TLV Tag
 * 
 */
public class BerTag {

    public final byte[] bytes;

    public BerTag(int b1) {
        // The cast keeps only the low 8 bits of each int, so 0x19F is stored as 0x9F.
        this.bytes = new byte[] { (byte) b1 };
    }

    public BerTag(int b1, int b2) {
        this.bytes = new byte[] { (byte) b1, (byte) b2 };
    }

    public BerTag(int b1, int b2, int b3) {
        this.bytes = new byte[] { (byte) b1, (byte) b2, (byte) b3 };
    }

    public BerTag(byte[] bytes) {
        this(bytes, 0, bytes.length);
    }

    public BerTag(byte[] bytes, int offset, int length) {
        // Copies the slice, so later changes to the source array do not alter the tag.
        byte[] b = new byte[length];
        System.arraycopy(bytes, offset, b, 0, length);
        this.bytes = b;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The class check is exact, so an instance of a subclass never equals a BerTag.
        if (o == null || o.getClass() != BerTag.class) {
            return false;
        }

        BerTag other = (BerTag)o;
        return Arrays.equals(this.bytes, other.bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    public boolean isConstructed() {
        return (bytes[0] & 0x20) != 0;
    }

    @Override
    public String toString() {
        return (isConstructed() ? "+ " : "- ") + HexUtil.toHexString(bytes, 0, bytes.length);
    }

}
