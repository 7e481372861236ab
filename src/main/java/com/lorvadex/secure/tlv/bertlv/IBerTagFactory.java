package com.lorvadex.secure.tlv.bertlv;

/** Makes the tag found at buf[offset], length bytes long. */
public interface IBerTagFactory {
    BerTag createTag(byte[] buf, int offset, int length);
}
