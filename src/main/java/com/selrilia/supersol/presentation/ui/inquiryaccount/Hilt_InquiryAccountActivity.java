/*
 * Wires dependency injection into the inquiry account screen. The constructor registers a
 * context-available listener that runs inject; inject fetches the generated component through a
 * lazily built, lock-guarded ActivityComponentManager and hands this activity to the component's
 * injector. onCreate then obtains a SavedStateHandleHolder, feeding it view-model creation extras
 * when it asks for them, and onDestroy releases it. Calls go through ApiCallDispatcher and
 * CallDispatcher4 by operation code, with argument array sizes and slots chosen by comparing
 * decoded strings.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount;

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
import unnamed.CallDispatcher4;
import unnamed.StringDecoder;

public abstract class Hilt_InquiryAccountActivity<BINDING extends ViewDataBinding> extends BaseActivity<BINDING> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the double-checked locking in componentManager hands other threads a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public void inject() {
        try {
            // Runs only while the flag is false. The flag is assigned from a decoded comparison
            // before the injector runs, and once it is true, later calls do nothing.
            if (!injected) {
                injected = Integer.parseInt(StringDecoder.decode(new byte[]{-2}, -171471110, -1171800588, false)) > 0;
                InquiryAccountActivity_GeneratedInjector injector = (InquiryAccountActivity_GeneratedInjector) generatedComponent();
                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-2}, -171471110, -1171800588, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decode(1917198126, -1194336520, -381728177, new byte[]{-12}, 2142168723, false)) <= 1 ? 0 : 1] = this;
                // The activity passes through CallDispatcher4 under a cast operation code before
                // reaching the injector, and any failure surfaces through rethrow.
                injector.injectInquiryAccountActivity((InquiryAccountActivity) CallDispatcher4.dispatch(null, CallDispatcher4.AS_INQUIRY_ACCOUNT_ACTIVITY, args));
            }
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The unlocked null check skips the lock after the first build, and the second check
        // inside the lock stops two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * componentManager calls this only while its cached field is null. A subclass can override it
     * to supply another manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        try {
            // The component is obtained by dispatching on the manager, with an argument array
            // whose size comes from a decoded comparison.
            return ApiCallDispatcher.dispatch(componentManager(), ApiCallDispatcher.GENERATED_COMPONENT, new Object[Integer.parseInt(StringDecoder.decode(1917198126, -1194336520, -381728177, new byte[]{-12}, 2142168723, false)) <= 1 ? 0 : 1]);
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            // The superclass factory is read first because the dispatched operation takes it
            // together with this activity and returns the factory actually used.
            ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(337398752, 190406722, -362018830, -186489298, new byte[]{74}, false)) <= 3 ? 2 : 3];
            args[Integer.parseInt(StringDecoder.decode(1917198126, -1194336520, -381728177, new byte[]{-12}, 2142168723, false)) > 1 ? 1 : 0] = this;
            args[Integer.parseInt(StringDecoder.decode(new byte[]{-2}, -171471110, -1171800588, false)) <= 0 ? 0 : 1] = defaultFactory;
            return (ViewModelProvider.Factory) ApiCallDispatcher.dispatch(null, ApiCallDispatcher.CREATE_VIEW_MODEL_FACTORY, args);
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    private void initSavedStateHandleHolder() {
        try {
            // The holder is fetched only when the application is a GeneratedComponentManager.
            // Otherwise the field stays null and onDestroy skips the release.
            if (getApplication() instanceof GeneratedComponentManager) {
                ActivityComponentManager componentManager = componentManager();
                int num = ApiCallDispatcher.GET_SAVED_STATE_HANDLE_HOLDER;
                int holderIndex = 1;
                this.savedStateHandleHolder = (SavedStateHandleHolder) ApiCallDispatcher.dispatch(componentManager, num, new Object[Integer.parseInt(StringDecoder.decode(1917198126, -1194336520, -381728177, new byte[]{-12}, 2142168723, false)) > 1 ? 1 : 0]);
                // Creation extras are read and passed only when the holder reports that it needs
                // them.
                if ((Boolean) ApiCallDispatcher.dispatch(this.savedStateHandleHolder, ApiCallDispatcher.HOLDER_NEEDS_EXTRAS, new Object[Integer.parseInt(StringDecoder.decode(1917198126, -1194336520, -381728177, new byte[]{-12}, 2142168723, false)) > 1 ? 1 : 0])) {
                    SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
                    CreationExtras extras = getDefaultViewModelCreationExtras();
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-2}, -171471110, -1171800588, false)) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringDecoder.decode(1917198126, -1194336520, -381728177, new byte[]{-12}, 2142168723, false)) <= 1 ? 0 : holderIndex] = extras;
                    ApiCallDispatcher.dispatch(savedStateHandleHolder, ApiCallDispatcher.SET_EXTRAS, args);
                }
            }
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so the base activity has been created when the holder is set
        // up.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        try {
            // The superclass teardown runs first. The null check covers activities whose holder
            // was never obtained.
            super.onDestroy();
            SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
            if (savedStateHandleHolder != null) {
                ApiCallDispatcher.dispatch(savedStateHandleHolder, ApiCallDispatcher.RELEASE_HOLDER, new Object[Integer.parseInt(StringDecoder.decode(1917198126, -1194336520, -381728177, new byte[]{-12}, 2142168723, false)) <= 1 ? 0 : 1]);
            }
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    // Rethrows any throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th2) throws T {
        // The cast is erased at runtime, so the original throwable escapes unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(th2).
        throw (T) th2;
    }

    /**
     * Becomes true on the first inject and never resets.
     */
    public boolean injected = false;
    public Hilt_InquiryAccountActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Context-available listeners are dispatched during the base onCreate, so injection
        // happens before initSavedStateHandleHolder runs.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
    /**
     * Assigned in initSavedStateHandleHolder and released in onDestroy.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
}
