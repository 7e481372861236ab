package com.lorvadex.secure.tlv.bertlv;

import java.io.ByteArrayOutputStream;

/** Writes primitive TLVs one after another, with BER lengths. */
public class BerTlvBuilder {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public BerTlvBuilder addByte(BerTag tag, byte value) {
        return addBytes(tag, new byte[] { value });
    }

    public BerTlvBuilder addBytes(BerTag tag, byte[] value) {
        out.write(tag.bytes, 0, tag.bytes.length);
        int len = value.length;
        if (len < 0x80) {
            out.write(len);
        } else if (len <= 0xFF) {
            out.write(0x81);
            out.write(len);
        } else if (len <= 0xFFFF) {
            out.write(0x82);
            out.write(len >>> 8);
            out.write(len);
        } else {
            out.write(0x83);
            out.write(len >>> 16);
            out.write(len >>> 8);
            out.write(len);
        }
        out.write(value, 0, len);
        return this;
    }

    public byte[] buildArray() {
        return out.toByteArray();
    }
}
