package com.garvarel.bigcore.plugin;

/**
 * PDF plug-in of a scrap; its methods are called by the script by name.
 */
public class BIGPDF extends BIGPlugin {

    public BIGPDF() {
        super();
    }
}
