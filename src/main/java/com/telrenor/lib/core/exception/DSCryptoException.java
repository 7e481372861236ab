package com.telrenor.lib.core.exception;

import com.telrenor.lib.core.tags.DSErrsEnum;

/** Failure of a cryptographic step of the simple-auth client, with its error code. */
public class DSCryptoException extends DSException {

    public DSCryptoException(DSErrsEnum err, Throwable cause) {
        super(err);
        initCause(cause);
    }
}
