/*
 * Gives the inbox activity its dependency component, injection, view-model factory and saved-state
 * holder. The constructor registers a context-available listener that runs inject, which
 * ComponentActivity fires during onCreate. The component manager is created lazily under a lock
 * and shared by generatedComponent and initSavedStateHandleHolder. After super.onCreate the holder
 * is fetched and may get the default creation extras, and onDestroy dispatches one more call on
 * it. Most calls go through ApiCallDispatcher or InjectDispatcher with argument arrays sized from
 * parsed decoded constants, and any throwable is rethrown unchecked.
 */
package com.selrilia.supersol.presentation.ui.inbox;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.selrilia.supersol.presentation.base.app.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.ApiCallDispatcher;
import unnamed.InjectDispatcher;
import unnamed.StringDecoder;

public abstract class Hilt_InBoxActivity<BINDING extends ViewDataBinding> extends BaseActivity<BINDING> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the double-checked read in componentManager never sees a manager that another
     * thread has only half published.
     */
    public volatile ActivityComponentManager activityComponentManager;
    /**
     * Guards the one-time creation in componentManager; it is final so every thread locks the same
     * object.
     */
    public final Object componentLock = new Object();

    /**
     * Read and set only by inject.
     */
    public boolean injected = false;

    /**
     * Stays null unless the application is a GeneratedComponentManager, which is why onDestroy
     * checks it before use.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_InBoxActivity() {
        // Registering in the constructor means the listener is in place before onCreate raises the
        // context-available event, so injection runs before subclass code in onCreate.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        try {
            // When the application is not a GeneratedComponentManager, this whole setup is skipped
            // and the holder stays null.
            if (getApplication() instanceof GeneratedComponentManager) {
                // Array sizes and indices come from decoded constant strings
                this.savedStateHandleHolder = (SavedStateHandleHolder)
                        ApiCallDispatcher.dispatch(componentManager(), ApiCallDispatcher.DispatchCodeHolder,
                                new Object[Integer.parseInt(StringDecoder.decodeFourKeys(489690353, 562061102, -1379818326, new byte[]{-46}, 1951986062, false)) > 1 ? 1 : 0]);
                // The dispatched result is unboxed as Boolean, so a null result throws
                // NullPointerException. Only a true result sends the creation extras to the
                // holder.
                if ((
                        (Boolean) ApiCallDispatcher.dispatch(
                                savedStateHandleHolder,
                                ApiCallDispatcher.DispatchCodeCheck,
                                new Object[Integer.parseInt(StringDecoder.decodeFourKeys(489690353, 562061102, -1379818326, new byte[]{-46}, 1951986062, false)) > 1 ? 1 : 0]
                        )
                )) {
                    SavedStateHandleHolder h = savedStateHandleHolder;
                    // The default creation extras are fetched only after super.onCreate has run,
                    // because onCreate calls this method afterwards.
                    CreationExtras extras = getDefaultViewModelCreationExtras();
                    int code = ApiCallDispatcher.DispatchCodeExtras;
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decodeSplitKeys(-1477567707, 228747295, new byte[]{34}, -2003126286, -1247985896, false)) > 0 ? 1 : 0];
                    // The slot index comes from a different decoded constant than the array
                    // length. If the index is not below the length, ArrayIndexOutOfBoundsException
                    // is rethrown.
                    args[Integer.parseInt(StringDecoder.decodeFourKeys(489690353, 562061102, -1379818326, new byte[]{-46}, 1951986062, false)) <= 1 ? 0 : 1] = extras;
                    ApiCallDispatcher.dispatch(h, code, args);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the second check stops two threads from each creating one.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Called once per activity instance, from inside componentManager's locked section.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        try {
            // The component comes from dispatching on the lazily created manager, so the first
            // call here also creates the manager.
            return ApiCallDispatcher.dispatch(componentManager(), ApiCallDispatcher.DispatchCodeComponent,
                    new Object[Integer.parseInt(StringDecoder.decodeFourKeys(489690353, 562061102, -1379818326, new byte[]{-46}, 1951986062, false)) <= 1 ? 0 : 1]);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            // The factory from the superclass is passed to the dispatcher together with this
            // activity. The dispatcher's result is what view models are created with.
            ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
            int code = ApiCallDispatcher.DispatchCodeFactory;
            // The array length and both slot indices come from separate decoded comparisons, and
            // the two indices must differ or the factory overwrites the activity.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeLeadingKeys(-554523855, -1524045409, -331421005, -2093027293, new byte[]{-98}, false)) <= 3 ? 2 : 3];
            args[Integer.parseInt(StringDecoder.decodeFourKeys(489690353, 562061102, -1379818326, new byte[]{-46}, 1951986062, false)) > 1 ? 1 : 0] = this;
            args[Integer.parseInt(StringDecoder.decodeSplitKeys(-1477567707, 228747295, new byte[]{34}, -2003126286, -1247985896, false)) <= 0 ? 0 : 1] = factory;
            // A null target makes this a static-style dispatch, and the result is cast to
            // ViewModelProvider.Factory.
            return (ViewModelProvider.Factory) ApiCallDispatcher.dispatch(null, code, args);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void inject() {
        try {
            if (!injected) {
                // Set before the injector is resolved, so when the comparison yields true a repeat
                // call from the listener does nothing.
                injected = Integer.parseInt(StringDecoder.decodeSplitKeys(-1477567707, 228747295, new byte[]{34}, -2003126286, -1247985896, false)) > 0;
                InBoxActivity_GeneratedInjector injector = (InBoxActivity_GeneratedInjector) generatedComponent();
                int code = InjectDispatcher.injectDispatchCode;
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeSplitKeys(-1477567707, 228747295, new byte[]{34}, -2003126286, -1247985896, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeFourKeys(489690353, 562061102, -1379818326, new byte[]{-46}, 1951986062, false)) <= 1 ? 0 : 1] = this;
                // The dispatcher's result is cast to InBoxActivity before it reaches the injector,
                // so a wrong type throws ClassCastException.
                injector.injectInBoxActivity((InBoxActivity) InjectDispatcher.dispatch(null, code, args));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must follow super.onCreate, which fires the context-available listener and so runs
        // injection before the holder is set up.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        try {
            // The superclass is torn down first, and only then is the holder, if any, sent its
            // destroy dispatch.
            super.onDestroy();
            if (savedStateHandleHolder != null) {
                ApiCallDispatcher.dispatch(savedStateHandleHolder, ApiCallDispatcher.DispatchCodeDestroy,
                        new Object[Integer.parseInt(StringDecoder.decodeFourKeys(489690353, 562061102, -1379818326, new byte[]{-46}, 1951986062, false)) <= 1 ? 0 : 1]);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
