package com.telrenor.lib.core.exception;

import com.telrenor.lib.core.tags.DSErrsEnum;

public class DSHexException extends DSException {

    public DSHexException(String code) {
        super(code);
    }

    public DSHexException(DSErrsEnum err) {
        super(err);
    }
}
