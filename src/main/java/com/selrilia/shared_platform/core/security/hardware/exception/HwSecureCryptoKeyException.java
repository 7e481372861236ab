/*
 * Subclass of HwSecureException whose two constructors hand the parent either just a message or an
 * HwSecureErrsEnum code with a message.
 */
package com.selrilia.shared_platform.core.security.hardware.exception;

import com.selrilia.shared_platform.core.security.hardware.tlv.HwSecureErrsEnum;

public class HwSecureCryptoKeyException extends HwSecureException {
    private static final long serialVersionUID = -3405613736967618112L;

    public HwSecureCryptoKeyException(String message) {
        super(message);
    }

    public HwSecureCryptoKeyException(HwSecureErrsEnum hsee, String message) {
        super(hsee, message);
    }
}
