package com.selrilia.security.simpleauth.message;

public class SAUnRegClientMessage extends SACommonClientMessage
{
    public String tag;
    public String id;
    public String appid;

    public SAUnRegClientMessage(final String _resxml, final String _erroryn)
    {
        super(_resxml, _erroryn);
    }

}
