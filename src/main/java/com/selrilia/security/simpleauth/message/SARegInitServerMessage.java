package com.selrilia.security.simpleauth.message;

public class SARegInitServerMessage
{
    public String tag;
    public String challenge;
    public String id;
    public String time;

}
