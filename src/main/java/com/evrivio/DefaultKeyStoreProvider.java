/*
 * Key-store provider for an alias that passes an empty subject fragment up to its parent.
 */
package com.evrivio;

import android.content.Context;

public class DefaultKeyStoreProvider extends KeyStoreAuthProvider {


    public DefaultKeyStoreProvider(String alias, Context context) {
        super(alias, "", context);
    }

}
