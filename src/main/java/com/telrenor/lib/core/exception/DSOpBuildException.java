package com.telrenor.lib.core.exception;

import com.telrenor.lib.core.tags.DSErrsEnum;

public class DSOpBuildException extends DSException {

    public DSOpBuildException(String code) {
        super(code);
    }

    public DSOpBuildException(DSErrsEnum err) {
        super(err);
    }
}
