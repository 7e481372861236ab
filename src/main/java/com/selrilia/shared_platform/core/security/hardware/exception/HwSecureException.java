package com.selrilia.shared_platform.core.security.hardware.exception;

import com.selrilia.shared_platform.core.security.hardware.tlv.HwSecureErrsEnum;

/**
 * Failure of the hardware-backed store, with the error code when one is known.
 */
public class HwSecureException extends Exception {
    private static final long serialVersionUID = 1L;
    public final HwSecureErrsEnum errs;

    public HwSecureException(String message) {
        this(null, message);
    }

    public HwSecureException(HwSecureErrsEnum hsee, String message) {
        super(message);
        this.errs = hsee;
    }
}
