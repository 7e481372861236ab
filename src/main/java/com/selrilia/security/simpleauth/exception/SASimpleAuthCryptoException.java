/*
 * A subclass of SASimpleAuthException that adds no behaviour; both constructors pass either a
 * plain message or an SAErrsEnum code plus message straight to the parent.
 */
package com.selrilia.security.simpleauth.exception;

import com.selrilia.security.simpleauth.tlv.SAErrsEnum;

public class SASimpleAuthCryptoException extends SASimpleAuthException
{
    private static final long serialVersionUID = -3866630243333593156L;

    public SASimpleAuthCryptoException(String _Msg)
    {
        super(_Msg);
    }

    public SASimpleAuthCryptoException(SAErrsEnum _code, String _Msg)
    {
        super(_code, _Msg);

    }

}
