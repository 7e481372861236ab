/*
 * Maps two tag ids to constants; get scans values() in order and returns the matching constant, or
 * null when no id matches.
 */
package com.selrilia.shared_platform.core.security.hardware.tlv;

public enum HwSecureTagsEnum {
    TAG_ERR(0x3E31),
    TAG_CHANGE_ACCOUNT(0x3E41);

    public final int id;

    HwSecureTagsEnum(int id) {
        this.id = id;
    }

    public static HwSecureTagsEnum get(int id) {
        for(HwSecureTagsEnum tag : values()) {
            if(tag.id == id) {
                return tag;
            }
        }
        return null;
    }
}
