package com.lorvadex.secure.tlv.bertlv;

public class DefaultBerTagFactory implements IBerTagFactory {
    @Override
    public BerTag createTag(byte[] buf, int offset, int length) {
        return new BerTag(buf, offset, length);
    }
}
