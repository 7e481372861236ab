/*
 * Carries a PSS salt setting: either a salt length alone, 20 by default, or a concrete salt whose
 * length becomes the size.
 */
package com.lordara.provider.crypto.spec;

import java.security.spec.AlgorithmParameterSpec;

public class RSAPSSParameterSpec implements AlgorithmParameterSpec {
    private int size = 20;
    private byte[] salt;

    public RSAPSSParameterSpec(int size) {
        this.size = size;
    }

    public RSAPSSParameterSpec(byte[] salt) {
        this.salt = salt;
        this.size = salt.length;
    }

    public int getSize() {
        return size;
    }

    public byte[] getSalt() {
        return salt;
    }
}
