package com.telrenor.lib.core.exception;

import com.telrenor.lib.core.tags.DSErrsEnum;

public class DSEToEException extends DSException {

    public DSEToEException(String code) {
        super(code);
    }

    public DSEToEException(DSErrsEnum err) {
        super(err);
    }
}
