package com.selrilia.shared_platform.core.security.hardware.tlv;

/**
 * Error codes of the hardware-backed store; the id is sent as two hex bytes (HwSecureUtil.tagToHex).
 */
public enum HwSecureErrsEnum {
    ERR_NO_SUCH_ALGORITHM(0x0001),
    ERR_NO_SUCH_PADDING(0x0002),
    ERR_ILLEGAL_BLOCK_SIZE(0x0003),
    ERR_BAD_PADDING(0x0004),
    ERR_INVALID_KEY(0x0005),
    ERR_ILLEGAL_ARGUMENT(0x0006),
    ERR_KEY_STORE(0x0007),
    ERR_CERTIFICATE(0x0008),
    ERR_IO(0x0009),
    ERR_UNRECOVERBLE_KEYSOTRE_ENTRY(0x000A),
    ERR_KEY_ENTRY(0x000B);

    public final int id;

    HwSecureErrsEnum(int id) {
        this.id = id;
    }
}
