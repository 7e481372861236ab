package com.lordara.provider.crypto.spec;

import java.math.BigInteger;
import java.security.spec.KeySpec;

/**
 * A key specification for the ECDSA algorithm.
 * 
 * @see java.security.spec.KeySpec
 * 
 */
public class ECDSAKeySpec implements KeySpec {
    // Object state
    protected int version = 1;
    protected BigInteger a;
    protected BigInteger b;
    protected BigInteger seed;
    protected BigInteger gx;
    protected BigInteger gy;
    protected BigInteger order;
    protected BigInteger cofactor;

    /**
     * Public constructor.
     * 
     * @param version
     *            the version.
     * @param a
     *            the curve A value.
     * @param b
     *            the curve B value.
     * @param seed
     *            the seed value.
     * @param gx
     *            the gx value.
     * @param gy
     *            the gy value.
     * @param order
     *            order of the curve.
     * @param cofactor
     *            cofactor of the order.
     */
    public ECDSAKeySpec(int version, BigInteger a, BigInteger b,
            BigInteger seed, BigInteger gx, BigInteger gy, BigInteger order,
            BigInteger cofactor) {
        this.version = version;
        this.a = a;
        this.b = b;
        this.seed = seed;
        this.gx = gx;
        this.gy = gy;
        this.order = order;
        this.cofactor = cofactor;
    }

    /**
     * Public constructor.
     * 
     * @param a
     *            the curve A value.
     * @param b
     *            the curve B value.
     * @param gx
     *            the gx value.
     * @param gy
     *            the gy value.
     * @param order
     *            order of the curve.
     */
    public ECDSAKeySpec(BigInteger a, BigInteger b, BigInteger gx,
            BigInteger gy, BigInteger order) {
        this(1, a, b, null, gx, gy, order, null);
    }

    /**
     * Get the version.
     * 
     * @return integer.
     */
    public int getVersion() {
        return version;
    }

    /**
     * Get the gx value.
     * 
     * @return the gx value.
     */
    public BigInteger getGx() {
        return gx;
    }

    /**
     * Get the gy value.
     * 
     * @return the gy value.
     */
    public BigInteger getGy() {
        return gy;
    }

    /**
     * Get the curve A value.
     * 
     * @return the curve A value.
     */
    public BigInteger getA() {
        return a;
    }

    /**
     * Get the curve B value.
     * 
     * @return the curve B.
     */
    public BigInteger getB() {
        return b;
    }

    /**
     * Get the seed value.
     * 
     * @return seed value.
     */
    public BigInteger getSeed() {
        return seed;
    }

    /**
     * Get the order.
     * 
     * @return order.
     */
    public BigInteger getOrder() {
        return order;
    }

    /**
     * Get the cofactor.
     * 
     * @return the cofactor value.
     */
    public BigInteger getCofactor() {
        return cofactor;
    }
}
