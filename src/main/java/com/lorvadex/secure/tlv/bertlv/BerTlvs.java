package com.lorvadex.secure.tlv.bertlv;

import java.util.List;

/** The TLVs of one parsed buffer, in order. */
public class BerTlvs {
    private final List<BerTlv> list;

    public BerTlvs(List<BerTlv> list) {
        this.list = list;
    }

    /** The first TLV with the tag, searching inside constructed ones; null when there is none. */
    public BerTlv find(BerTag tag) {
        for (BerTlv tlv : list) {
            BerTlv found = tlv.find(tag);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public List<BerTlv> getList() {
        return list;
    }
}
