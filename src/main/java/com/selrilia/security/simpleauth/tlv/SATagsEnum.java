package com.selrilia.security.simpleauth.tlv;

/** Message tags of the simple-auth protocol; a tag travels as the hex of its two-byte id. */
public enum SATagsEnum {
    TAG_INIT_REG(0x5B01),
    TAG_REG(0x5B02),
    TAG_INIT_AUTH(0x5B03),
    TAG_AUTH(0x5B04),
    TAG_UNREG(0x5B05),
    TAG_ERR(0x5BFF);

    public final int id;

    SATagsEnum(int id) {
        this.id = id;
    }
}
