package com.selrilia.security.simpleauth.message;

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each
 * member returns its argument as it is and decodes nothing.
 */
public class SACommonClientMessage {
    /** Fields every client message carries: the server's answer text and its error flag. */
    public String resxml;
    public String erroryn;

    public SACommonClientMessage(final String _resxml, final String _erroryn) {
        this.resxml = _resxml;
        this.erroryn = _erroryn;
    }

    public static String C(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String decodeText(String s) {
        return s;
    }
}
