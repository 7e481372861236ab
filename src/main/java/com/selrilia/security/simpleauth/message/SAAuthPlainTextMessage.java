/*
 * A plain holder of public String fields; it has no superclass and no methods.
 */
package com.selrilia.security.simpleauth.message;

public class SAAuthPlainTextMessage
{

    public String id;
    public String type;
    public String challenge;
    public String time;
    public String appid;
    public String uuid;
}
