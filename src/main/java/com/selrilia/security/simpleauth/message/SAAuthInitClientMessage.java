/*
 * Holds tag, id, type, appid and uuid as public String fields; the constructor forwards resxml and
 * erroryn to SACommonClientMessage.
 */
package com.selrilia.security.simpleauth.message;

public class SAAuthInitClientMessage extends SACommonClientMessage
{

    public String tag;
    public String id;
    public String type;
    public String appid;
    public String uuid;

    public SAAuthInitClientMessage(final String _resxml, final String _erroryn)
    {
        super(_resxml, _erroryn);
    }

}
