package com.selrilia.security.simpleauth.tlv;

/** Error tags of the simple-auth library; a tag travels as the hex of its two-byte id (SAUtil.tagToHex). */
public enum SAErrsEnum {
    ERR_PARSE_JSON(0x5A01),
    ERR_TO_JSON(0x5A02),
    ERR_NO_SUCH_ALGORITHM(0x5A03),
    ERR_NO_SUCH_PADDING(0x5A04),
    ERR_INVALID_KEY(0x5A05),
    ERR_INVALID_KEY_SPEC(0x5A06),
    ERR_ILLEGAL_BLOCK_SIZE(0x5A07),
    ERR_BAD_PADDING(0x5A08),
    ERR_KEY_STORE(0x5A09),
    ERR_KEY_ENTRY(0x5A0A),
    ERR_UNRECOVERBLE_KEYSOTRE_ENTRY(0x5A0B),
    ERR_CERTIFICATE(0x5A0C),
    ERR_IO(0x5A0D),
    ERR_INVALID_HEX(0x5A0E);

    public final int id;

    SAErrsEnum(int id) {
        this.id = id;
    }
}
