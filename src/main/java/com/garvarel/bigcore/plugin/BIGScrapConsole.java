package com.garvarel.bigcore.plugin;

import com.garvarel.bigcore.BigScrapApi;
import com.garvarel.bigcore.util.Log;

import org.mozilla.javascript.ScriptableObject;

/**
 * The script's "console": console.log writes to the engine's log.
 */
public class BIGScrapConsole extends ScriptableObject {

    private final BigScrapApi mApi;

    public BIGScrapConsole(BigScrapApi api) {
        mApi = api;
        defineFunctionProperties(new String[] { "log" }, BIGScrapConsole.class, 0);
    }

    @Override
    public String getClassName() {
        return "console";
    }

    public void log(String message) {
        Log.d("SCRIPT", message);
    }
}
