package com.lorvadex.secure.tlv.bertlv;

import java.util.ArrayList;
import java.util.List;

/** Parses BER-TLV bytes: multi-byte tags, short and long lengths, constructed TLVs nested. */
public class BerTlvParser {
    private final IBerTagFactory tagFactory;

    public BerTlvParser(IBerTagFactory tagFactory) {
        this.tagFactory = tagFactory;
    }

    public BerTlvs parse(byte[] buf, int offset, int length) {
        return new BerTlvs(parseList(buf, offset, offset + length));
    }

    private List<BerTlv> parseList(byte[] buf, int pos, int end) {
        List<BerTlv> list = new ArrayList<>();
        while (pos < end) {
            int tagStart = pos;
            if ((buf[pos++] & 0x1F) == 0x1F) {
                while ((buf[pos++] & 0x80) != 0) {
                    // further tag bytes
                }
            }
            BerTag tag = tagFactory.createTag(buf, tagStart, pos - tagStart);
            int len = buf[pos++] & 0xFF;
            if (len > 0x80) {
                int count = len & 0x7F;
                len = 0;
                for (int i = 0; i < count; i++) {
                    len = (len << 8) | (buf[pos++] & 0xFF);
                }
            }
            if (len < 0 || pos + len > end) {
                throw new IllegalArgumentException("TLV length " + len + " runs past the buffer at " + tagStart);
            }
            if (tag.isConstructed()) {
                list.add(new BerTlv(tag, parseList(buf, pos, pos + len)));
            } else {
                byte[] value = new byte[len];
                System.arraycopy(buf, pos, value, 0, len);
                list.add(new BerTlv(tag, value));
            }
            pos += len;
        }
        return list;
    }
}
