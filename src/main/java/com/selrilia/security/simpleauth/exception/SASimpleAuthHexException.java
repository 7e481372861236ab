/*
 * A subclass of SASimpleAuthException that only forwards a plain message, or an SAErrsEnum code
 * and a message, to its parent's constructors.
 */
package com.selrilia.security.simpleauth.exception;

import com.selrilia.security.simpleauth.tlv.SAErrsEnum;

public class SASimpleAuthHexException extends SASimpleAuthException
{
    private static final long serialVersionUID = -8075905651807136163L;

    public SASimpleAuthHexException(String _Msg)
    {
        super(_Msg);
    }

    public SASimpleAuthHexException(SAErrsEnum _code, String _Msg)
    {
        super(_code, _Msg);

    }

}
