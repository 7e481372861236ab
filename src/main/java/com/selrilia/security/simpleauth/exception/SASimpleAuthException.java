/*
 * The checked base exception for this package. The plain constructor keeps the message as given.
 * The coded constructor builds the message as a fixed decoded prefix, then SAUtil.tagToHex of the
 * code, then a fixed decoded separator, then the caller's text.
 */
package com.selrilia.security.simpleauth.exception;

import com.selrilia.security.simpleauth.message.SAMessageUtil;
import com.selrilia.security.simpleauth.tlv.SAErrsEnum;
import com.selrilia.security.simpleauth.util.SAUtil;

public class SASimpleAuthException extends Exception
{
    private static final long serialVersionUID = 1L;
    
    
    public SASimpleAuthException(String _Msg)
    {
        super(_Msg);
    }
    
    public SASimpleAuthException(SAErrsEnum _code, String _Msg)
    {
        super(SAMessageUtil.decodeText("") + SAUtil.tagToHex(_code) + SAMessageUtil.decodeText("") + _Msg);
    }

}
