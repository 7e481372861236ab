package com.telrenor.lib.core.exception;

import com.telrenor.lib.core.tags.DSErrsEnum;
import com.telrenor.lib.core.util.DSUtil;

/** Failure of the library, carrying its error code (the hex form of a DSErrsEnum tag, or a code given as text). */
public class DSException extends Exception {

    protected String code;

    public DSException(String code) {
        super(code);
        this.code = code;
    }

    public DSException(DSErrsEnum err) {
        this(DSUtil.tagToHex(err));
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return getMessage();
    }
}
