/*
 * Checked exception for certificate failures; the two-argument form builds its message from
 * decoded text, the error code converted to hex by SAUtil.tagToHex, a decoded separator and then
 * the detail text.
 */
package com.selrilia.security.simpleauth.simpleauth_connector.exception;

import com.selrilia.security.simpleauth.message.SACommonClientMessage;
import com.selrilia.security.simpleauth.message.SAMessageUtil;
import com.selrilia.security.simpleauth.tlv.SAErrsEnum;
import com.selrilia.security.simpleauth.util.SAUtil;

public class SACertException extends Exception {

    private static final long serialVersionUID = 1L;
    public SACertException(String e) {
        super(e);
    }

    public SACertException(SAErrsEnum errcode, String e) {
        super(SAMessageUtil.decodeText("")+SAUtil.tagToHex(errcode)+SACommonClientMessage.decodeString("")+e);
    }

}
