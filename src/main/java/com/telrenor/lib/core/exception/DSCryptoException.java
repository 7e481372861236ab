package com.telrenor.lib.core.exception;

/** Failure of a cryptographic step of the simple-auth client, with its error code. */
public class DSCryptoException extends Exception {

    private final int code;

    public DSCryptoException(int code, String msg, Throwable cause) {
        super(msg, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return getMessage();
    }
}
