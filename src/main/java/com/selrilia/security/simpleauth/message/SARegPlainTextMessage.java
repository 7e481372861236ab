package com.selrilia.security.simpleauth.message;

public class SARegPlainTextMessage
{

    public String id;
    public String type;
    public String challenge;
    public String time;
    public String pubkey;
    public String appid;
    public String uuid;
}
