/*
 * Holds tag, ad and signdata as public fields, and passes resxml and erroryn to the
 * SACommonClientMessage constructor.
 */
package com.selrilia.security.simpleauth.message;

public class SAAuthClientMessage extends SACommonClientMessage
{
    public String tag;
    public String ad;
    public String signdata;

    public SAAuthClientMessage(final String _resxml, final String _erroryn)
    {
        super(_resxml, _erroryn);
    }

}
