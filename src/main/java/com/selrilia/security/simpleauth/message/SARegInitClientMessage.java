package com.selrilia.security.simpleauth.message;

public class SARegInitClientMessage extends SACommonClientMessage
{
    public String tag;
    public String appid;
    public String tmppub;

    public SARegInitClientMessage(final String _resxml, final String _erroryn)
    {
        super(_resxml, _erroryn);
    }

}
