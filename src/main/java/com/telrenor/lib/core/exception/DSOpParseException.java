package com.telrenor.lib.core.exception;

import com.telrenor.lib.core.tags.DSErrsEnum;

public class DSOpParseException extends DSException {

    public DSOpParseException(String code) {
        super(code);
    }

    public DSOpParseException(DSErrsEnum err) {
        super(err);
    }
}
