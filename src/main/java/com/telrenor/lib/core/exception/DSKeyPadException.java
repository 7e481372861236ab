package com.telrenor.lib.core.exception;

import com.telrenor.lib.core.tags.DSErrsEnum;

public class DSKeyPadException extends DSException {

    public DSKeyPadException(String code) {
        super(code);
    }

    public DSKeyPadException(DSErrsEnum err) {
        super(err);
    }
}
