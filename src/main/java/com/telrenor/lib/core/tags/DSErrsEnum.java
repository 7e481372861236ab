package com.telrenor.lib.core.tags;

/** Error tags of the library; a tag travels as its four hex digits (DSUtil.tagToHex). */
public enum DSErrsEnum {
    ERR_NO_REASON(0xE000),
    ERR_NULL_KEY(0xE001),
    ERR_NULL_IV(0xE002),
    ERR_FAIL_CRYPTO(0xE003),
    ERR_INVALID_HEX(0xE004),
    ERR_FAIL_SE2E_ENCRYPT(0xE005),
    ERR_E2E_NOT_READY(0xE006),
    ERR_INVALID_LANTENIA_INPUT_NULL(0xE101),
    ERR_INVALID_LANTENIA_INPUT_ERROR(0xE102),
    ERR_INVALID_LANTENIA_CONTINUE_NUM(0xE103),
    ERR_INVALID_LANTENIA_SAME_NUM(0xE104),
    ERR_INVALID_LANTENIA_INPUT_UNDER_MIN_LENGTH(0xE105),
    ERR_INVALID_LANTENIA_INPUT_OVER_MAX_LENGTH(0xE106);

    private final int tag;

    DSErrsEnum(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}
