package com.lorvadex.secure.tlv.bertlv;

import java.util.Collections;
import java.util.List;

/** One tag-length-value: a primitive one holds bytes, a constructed one holds further TLVs. */
public class BerTlv {
    private final BerTag tag;
    private final byte[] value;
    private final List<BerTlv> values;

    public BerTlv(BerTag tag, byte[] value) {
        this.tag = tag;
        this.value = value;
        this.values = Collections.emptyList();
    }

    public BerTlv(BerTag tag, List<BerTlv> values) {
        this.tag = tag;
        this.value = null;
        this.values = values;
    }

    public BerTag getTag() {
        return tag;
    }

    public boolean isConstructed() {
        return tag.isConstructed();
    }

    public byte[] getBytesValue() {
        if (value == null) {
            throw new IllegalStateException("Tag " + tag + " is constructed");
        }
        return value;
    }

    public String getHexValue() {
        return HexUtil.toHexString(getBytesValue());
    }

    public List<BerTlv> getValues() {
        return values;
    }

    /** This TLV when it has the tag, else the first TLV inside it that has. */
    public BerTlv find(BerTag wanted) {
        if (wanted.equals(tag)) {
            return this;
        }
        for (BerTlv v : values) {
            BerTlv found = v.find(wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
