package com.garvarel.bigcore.plugin;

/**
 * Certificate plug-in of a scrap, made once per scrap; its methods are called by the script by name.
 */
public class BIGPKI extends BIGPlugin {

    public BIGPKI() {
        super();
    }
}
