package com.garvarel.bigcore.plugin;

import com.garvarel.bigcore.BigScrapApi;

/**
 * HTTP plug-in of a scrap; it is bound to the scrap that runs it.
 */
public class BIGHttp extends BIGPlugin {

    private BigScrapApi mApi;

    public void setApi(BigScrapApi api) {
        mApi = api;
    }
}
