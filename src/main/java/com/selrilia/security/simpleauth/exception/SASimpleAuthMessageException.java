/*
 * A subclass of SASimpleAuthException raised by SAMessageUtil for JSON parse and build failures;
 * both constructors forward straight to the parent.
 */
package com.selrilia.security.simpleauth.exception;

import com.selrilia.security.simpleauth.tlv.SAErrsEnum;

public class SASimpleAuthMessageException extends SASimpleAuthException
{
    private static final long serialVersionUID = 5195896985589391953L;

    public SASimpleAuthMessageException(String _Msg)
    {
        super(_Msg);
    }

    public SASimpleAuthMessageException(SAErrsEnum _code, String _Msg)
    {
        super(_code, _Msg);

    }

}
