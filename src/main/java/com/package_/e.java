package com.package_;

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources: c_2() hands on the helper and
 * C_2() returns that removed text (empty) as it is, decoding nothing.
 */
public class e {
    private final String encoded;

    private e(String encoded) {
        this.encoded = encoded;
    }

    public static e c_2() {
        return new e("");
    }

    public String C_2() {
        return encoded;
    }
}
