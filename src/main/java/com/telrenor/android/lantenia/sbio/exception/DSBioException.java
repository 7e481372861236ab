/*
 * Carries three strings for a biometric error: a code, a tag and a message. Enum codes and TagType
 * tags are turned into text with DSUtil.tagToHex before they are stored. When a constructor is not
 * given a tag or a message, those fields fall back to the code string. Callers read the three
 * fields through the getters.
 */
package com.telrenor.android.lantenia.sbio.exception;

import app.protocol.tag.TagType;

import com.telrenor.lib.core.tags.DSErrsEnum;
import com.telrenor.lib.core.util.DSUtil;
import com.telrenor.lib.lantenia.tags.DSBioErrsEnum;

public class DSBioException extends Exception {
    /**
     * The code is also the Throwable message in all constructors except the DSBioErrsEnum one, so
     * getMessage() and getCode() usually match.
     */
    private String code, tag, msg;

    public DSBioException(DSErrsEnum code) {
        super(DSUtil.tagToHex(code));

        this.code = DSUtil.tagToHex(code);
        this.tag = this.code;
        this.msg = this.code;
    }

    public DSBioException(DSErrsEnum code, TagType tag) {
        super(DSUtil.tagToHex(code));

        this.code = DSUtil.tagToHex(code);
        this.tag = DSUtil.tagToHex(tag);
        this.msg = this.code;
    }

    public DSBioException(String code) {
        super(code);

        this.code = code;
        this.tag = code;
        this.msg = code;
    }

    public DSBioException(String code, TagType tag) {
        super(code);

        this.code = code;
        this.tag = DSUtil.tagToHex(tag);
        this.msg = code;
    }

    /**
     * The tag and msg strings are stored exactly as passed, with no hex conversion.
     */
    public DSBioException(DSErrsEnum code, String tag, String msg) {
        super(DSUtil.tagToHex(code));

        this.code = DSUtil.tagToHex(code);
        this.tag = tag;
        this.msg = msg;
    }

    public DSBioException(DSErrsEnum code, TagType tag, String msg) {
        super(DSUtil.tagToHex(code));

        this.code = DSUtil.tagToHex(code);
        this.tag = DSUtil.tagToHex(tag);
        this.msg = msg;
    }

    public DSBioException(String code, String tag, String msg) {
        super(code);

        this.code = code;
        this.tag = tag;
        this.msg = msg;
    }


    /**
     * This constructor calls the no-argument super, so getMessage() stays null here, while
     * getMsg() returns the enum's message and the tag repeats the enum's code.
     */
    public DSBioException(DSBioErrsEnum dsberrs) {
        this.code = dsberrs.getCode();
        this.tag = dsberrs.getCode();
        this.msg = dsberrs.getMsg();

    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTag() {
        return tag;
    }
}
