// Stand-in for the NetFunnel waiting-room client (com.netfunnel.api), which no registry serves. The
// queue server is not reachable from this program: BEGIN reports ErrorService at once, which the
// callers treat as "proceed".
package com.netfunnel.api;

/** Where the queue server is, and the limits of the waiting screen (0 = no limit). */
public class Property {
    private static final Property defaultInstance = new Property();

    private String protocol = "https";
    private String host = "";
    private int port = 443;

    public static Property getDefaultInstance() { return defaultInstance; }

    public String getProtocol() { return protocol; }
    public void setProtocol(String protocol) { this.protocol = protocol; }
    public String getHost() { return host; }
    public void setHost(String host) { this.host = host; }
    public int getPort() { return port; }
    public void setPort(int port) { this.port = port; }
    public int getUiWaitTimeLimit() { return 0; }
    public int getUiWaitCountLimit() { return 0; }
    public int getUiNextCountLimit() { return 0; }
    public int getUiWaitCountLimitNext() { return 0; }
}
