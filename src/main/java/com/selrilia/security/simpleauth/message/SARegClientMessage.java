package com.selrilia.security.simpleauth.message;

public class SARegClientMessage extends SACommonClientMessage
{
    public String tag;
    public String rd;
    public String signdata;

    public SARegClientMessage(final String _resxml, final String _erroryn)
    {
        super(_resxml, _erroryn);
    }

}
