package com.selrilia.security.simpleauth.message;

public class SAResultMessage
{
    public String resxml;
    public String erroryn;
    public String tag;
}
