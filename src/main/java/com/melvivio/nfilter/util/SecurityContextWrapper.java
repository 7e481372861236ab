/*
 * ContextWrapper that, on SDK 21 and up, hands every system service it returns to
 * SecurityHelper.getWrappedSystemService along with the service name and the wrapServices flag. It
 * can also wrap the application context it returns. Both flags are fixed at construction and
 * default to false.
 */
package com.melvivio.nfilter.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

public class SecurityContextWrapper extends ContextWrapper {
    private final boolean wrapAppContext;
    private final boolean wrapServices;

    public SecurityContextWrapper(Context base) {
        this(base,false);
    }

    public SecurityContextWrapper(Context base,boolean wrapAppContext) {
        this(base,wrapAppContext,false);
    }
    
    public SecurityContextWrapper(Context base,boolean wrapAppContext,boolean wrapServices){
        super(base);
        
        this.wrapAppContext = wrapAppContext;
        this.wrapServices = wrapServices;
    }

    @Override public Object getSystemService(String name) {
        if (Build.VERSION.SDK_INT >= 21) {
            return SecurityHelper.getWrappedSystemService(super.getSystemService(name),name,wrapServices);
        }

        return super.getSystemService(name);
    }

    @Override public Context getApplicationContext() {
        Context context = super.getApplicationContext();

        if (wrapAppContext) {
            // The wrapper made here keeps wrapAppContext true but takes the default wrapServices
            // value of false.
            context = new SecurityContextWrapper(context,true);
        }

        return context;
    }
}
