/*
 * A plain holder of three public String fields: tag, challenge and time.
 */
package com.selrilia.security.simpleauth.message;

public class SAAuthInitServerMessage
{
    public String tag;
    public String challenge;
    public String time;
}
