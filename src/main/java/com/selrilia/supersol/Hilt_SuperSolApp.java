/*
 * Builds the application-wide dependency component and injects the app before its base startup
 * runs. applicationComponentManager holds a supplier that builds the component around this
 * application's context. generatedComponent reaches that component through DispatchTable.
 * hiltInternalInject casts the component to SuperSolApp_GeneratedInjector and hands it the app
 * returned by InjectDispatcher. onCreate runs injection first, then BaseApplication's onCreate.
 */
package com.selrilia.supersol;

import com.selrilia.sswf.core.base.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.ComponentBuilder;
import unnamed.DispatchTable;
import unnamed.InjectDispatcher;
import unnamed.StringDecoder;

public abstract class Hilt_SuperSolApp extends BaseApplication implements GeneratedComponentManagerHolder {

    /**
     * The supplier is not run here; ApplicationComponentManager calls it when the component is
     * first requested, and passes this application to ApplicationContextModule.
     */
    public final ApplicationComponentManager applicationComponentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return ComponentBuilder.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_SuperSolApp.this)).build();
        }
    });
    /**
     * Starts false and is only changed inside hiltInternalInject.
     */
    public boolean injected = false;

    @Override
    public final ApplicationComponentManager componentManager() {
        return applicationComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        // The call goes through DispatchTable with the manager as target. The argument array's
        // length comes from comparing a parsed decoded constant, so a string that is not an
        // integer throws NumberFormatException.
        try {
            // Array sizes and indices come from decoded constant strings
            return DispatchTable.invokeDispatch(componentManager(), DispatchTable.generatedComponentKey,
                    new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(-552738220, new byte[]{-68}, 1408067857, false)) <= 1 ? 0 : 1]);
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and writing it as a throw statement lets the compiler
            // accept that this method ends here.
            throw sneakyThrow(thrown);
        }
    }

    public void hiltInternalInject() {
        try {
            if (!injected) {
                // The flag is set from a parsed comparison before the injector is fetched, so when
                // it yields true a later call skips injection even if this one throws.
                injected = Integer.parseInt(StringDecoder.decodeThreeKeys(1218393661, -1514781324, 1262303363, new byte[]{30}, false)) > 0;
                SuperSolApp_GeneratedInjector injector = (SuperSolApp_GeneratedInjector) generatedComponent();
                int code = InjectDispatcher.injectDispatchCode;
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeThreeKeys(1218393661, -1514781324, 1262303363, new byte[]{30}, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeTwoKeys(-552738220, new byte[]{-68}, 1408067857, false)) <= 1 ? 0 : 1] = this;
                // The dispatcher's result must be a SuperSolApp, or the cast throws
                // ClassCastException, which is rethrown below.
                injector.injectSuperSolApp((SuperSolApp) InjectDispatcher.dispatch(null, code, args));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so BaseApplication's startup already sees injected
        // members.
        hiltInternalInject();
        super.onCreate();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
