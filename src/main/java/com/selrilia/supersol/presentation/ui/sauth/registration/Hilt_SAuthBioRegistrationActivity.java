/*
 * Supplies the dependency injection plumbing that a biometric registration activity inherits. The
 * constructor registers a context listener that calls inject, which gets the generated component
 * from a lazily built ActivityComponentManager and hands the concrete activity to its injector.
 * onCreate then takes a SavedStateHandleHolder from that same manager when the Application is a
 * GeneratedComponentManager, and onDestroy dispatches a release on it if one was set. The default
 * view model factory is wrapped through a dispatcher call, and every failure is rethrown
 * unchanged.
 */
package com.selrilia.supersol.presentation.ui.sauth.registration;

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

public abstract class Hilt_SAuthBioRegistrationActivity<BINDING extends ViewDataBinding> extends BaseActivity<BINDING> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a thread that skips the lock in componentManager still sees a fully built
     * manager written by another thread; null until first requested.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * inject only reaches the injector while this is false, and it is assigned before the injector
     * runs.
     */
    public boolean injected = false;
    /**
     * Stays null when the Application is not a GeneratedComponentManager; onDestroy checks for
     * that before releasing.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_SAuthBioRegistrationActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Injection waits for this callback because building the component needs the
                // activity's context, which the constructor does not have yet.
                Hilt_SAuthBioRegistrationActivity.this.inject();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked read keeps later calls cheap, and the second read
        // inside the lock stops two threads that both saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        try {
            if (!this.injected) {
                // The flag comes from comparing a parsed decoded number with zero, so that result
                // decides whether later calls skip this block.
                this.injected = Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-32830365, -1721943972, 1951588479, new byte[]{-91}, false)) > 0;
                // Calling generatedComponent here also builds the component manager on first use.
                SAuthBioRegistrationActivity_GeneratedInjector injector = (SAuthBioRegistrationActivity_GeneratedInjector) generatedComponent();
                int castId = CallDispatcher4.CAST_SELF;
                // Array length and the slot written next both come from parsed decoded numbers; a
                // slot outside the length throws ArrayIndexOutOfBoundsException, which rethrow
                // passes on.
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-32830365, -1721943972, 1951588479, new byte[]{-91}, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(new byte[]{-30}, -200328023, 255893923, 334755986, false)) <= 1 ? 0 : 1] = this;
                // The dispatcher gets a null receiver and this activity as argument; its result is
                // cast to the concrete subclass the injector expects.
                injector.injectSAuthBioRegistrationActivity((SAuthBioRegistrationActivity) CallDispatcher4.dispatch(null, castId, args));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            // Read into a local once so the null check and the dispatch use the same reference.
            SavedStateHandleHolder holder = this.savedStateHandleHolder;
            if (holder != null) {
                ApiCallDispatcher.dispatch(holder, ApiCallDispatcher.HOLDER_RELEASE, new Object[Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(new byte[]{-30}, -200328023, 255893923, 334755986, false)) <= 1 ? 0 : 1]);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void initSavedStateHandleHolder() {
        try {
            // Skipped unless the Application is a GeneratedComponentManager, leaving
            // savedStateHandleHolder null.
            if (getApplication() instanceof GeneratedComponentManager) {
                ActivityComponentManager manager = componentManager();
                int holderId = ApiCallDispatcher.SAVED_STATE_HANDLE_HOLDER;
                this.savedStateHandleHolder = (SavedStateHandleHolder) ApiCallDispatcher.dispatch(manager, holderId, new Object[Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(new byte[]{-30}, -200328023, 255893923, 334755986, false)) > 1 ? 1 : 0]);
                // The dispatched result is unboxed as Boolean; only when true does the holder
                // receive the default view model creation extras.
                if ((Boolean) ApiCallDispatcher.dispatch(this.savedStateHandleHolder, ApiCallDispatcher.HOLDER_CONDITION, new Object[Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(new byte[]{-30}, -200328023, 255893923, 334755986, false)) > 1 ? 1 : 0])) {
                    SavedStateHandleHolder holder = this.savedStateHandleHolder;
                    CreationExtras extras = getDefaultViewModelCreationExtras();
                    int extrasId = ApiCallDispatcher.HOLDER_EXTRAS;
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-32830365, -1721943972, 1951588479, new byte[]{-91}, false)) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(new byte[]{-30}, -200328023, 255893923, 334755986, false)) <= 1 ? 0 : 1] = extras;
                    ApiCallDispatcher.dispatch(holder, extrasId, args);
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public final Object generatedComponent() {
        try {
            // Goes through componentManager, so a first call here also builds the manager.
            return ApiCallDispatcher.dispatch(componentManager(), ApiCallDispatcher.GENERATED_COMPONENT, new Object[Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(new byte[]{-30}, -200328023, 255893923, 334755986, false)) <= 1 ? 0 : 1]);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            // The superclass factory is fetched first and passed on as an argument.
            ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
            int factoryId = ApiCallDispatcher.VIEW_MODEL_FACTORY;
            // Length and both slots written below come from parsed decoded numbers; if both slot
            // expressions pick one index, defaultFactory overwrites this.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(new byte[]{123}, -940597630, 2078340896, 116610162, 2026567950, false)) <= 3 ? 2 : 3];
            args[Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(new byte[]{-30}, -200328023, 255893923, 334755986, false)) > 1 ? 1 : 0] = this;
            args[Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-32830365, -1721943972, 1951588479, new byte[]{-91}, false)) <= 0 ? 0 : 1] = defaultFactory;
            return (ViewModelProvider.Factory) ApiCallDispatcher.dispatch(null, factoryId, args);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable as is, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked exception passes through without wrapping; the
        // RuntimeException return type only lets callers write throw rethrow(t) so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
