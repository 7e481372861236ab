/*
 * A subclass of SASimpleAuthException with no extra state; its constructors forward a plain
 * message, or an SAErrsEnum code with a message, to the parent constructor.
 */
package com.selrilia.security.simpleauth.exception;

import com.selrilia.security.simpleauth.tlv.SAErrsEnum;

public class SASimpleAuthCryptoKeyException extends SASimpleAuthException
{
    private static final long serialVersionUID = -3405613736967618112L;

    public SASimpleAuthCryptoKeyException(String _Msg)
    {
        super(_Msg);
    }

    public SASimpleAuthCryptoKeyException(SAErrsEnum _code, String _Msg)
    {
        super(_code, _Msg);

    }

}
