package com.lordara.provider.crypto.interfaces;

/**
 * Marks the ECDSA domain parameters (curve, base point, order and cofactor).
 */
public interface ECDSAParams {
}
