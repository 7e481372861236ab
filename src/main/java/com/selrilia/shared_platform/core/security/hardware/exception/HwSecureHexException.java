/*
 * Subclass of HwSecureException with two constructors that forward a message, or an
 * HwSecureErrsEnum code and a message, to the parent.
 */
package com.selrilia.shared_platform.core.security.hardware.exception;

import com.selrilia.shared_platform.core.security.hardware.tlv.HwSecureErrsEnum;

public class HwSecureHexException extends HwSecureException {
    private static final long serialVersionUID = -8075905651807136163L;

    public HwSecureHexException(String message) {
        super(message);
    }

    public HwSecureHexException(HwSecureErrsEnum hsee, String message) {
        super(hsee, message);
    }
}
