/*
 * Subclass of HwSecureException whose two constructors pass the parent either a message alone or
 * an HwSecureErrsEnum code plus message.
 */
package com.selrilia.shared_platform.core.security.hardware.exception;

import com.selrilia.shared_platform.core.security.hardware.tlv.HwSecureErrsEnum;

public class HwSecureCryptoException extends HwSecureException {
    private static final long serialVersionUID = -3866630243333593156L;

    public HwSecureCryptoException(String message) {
        super(message);
    }

    public HwSecureCryptoException(HwSecureErrsEnum hsee, String message) {
        super(hsee, message);
    }
}
