/*
 * Checked exception for a missing algorithm; each constructor passes its arguments to
 * USToolkitException.
 */
package com.fendetra.exception;

public class NoSuchAlgorithmException extends USToolkitException {
    public NoSuchAlgorithmException() { }

    public NoSuchAlgorithmException(String message) {
        super(message);
    }
 
    public NoSuchAlgorithmException(int errno, String message) {
        super(errno, message);
    }
}
