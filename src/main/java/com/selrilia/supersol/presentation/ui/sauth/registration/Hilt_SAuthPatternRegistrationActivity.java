/*
 * Supplies the dependency injection plumbing that a pattern registration activity inherits. A
 * context listener set up in the constructor calls inject, which takes the generated component
 * from a lazily created ActivityComponentManager and passes the concrete activity to its injector.
 * In onCreate the same manager yields a SavedStateHandleHolder, but only when the Application is a
 * GeneratedComponentManager; onDestroy dispatches a release on that holder when present. The
 * default view model factory is wrapped by a dispatcher call, and all failures are rethrown as
 * they are.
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

public abstract class Hilt_SAuthPatternRegistrationActivity<BINDING extends ViewDataBinding> extends BaseActivity<BINDING> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that threads reading it without the lock see a completely constructed manager;
     * null until componentManager first runs.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * inject reaches the injector only while this is false; it is assigned before the injector is
     * called.
     */
    public boolean injected = false;
    /**
     * Left null when the Application is not a GeneratedComponentManager, which onDestroy tests
     * before releasing.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_SAuthPatternRegistrationActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Deferred to this callback since the component needs the activity's context, not
                // yet available during construction.
                Hilt_SAuthPatternRegistrationActivity.this.inject();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer read avoids locking once set, and the inner read keeps
        // two racing threads from each creating a manager.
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
                // Assigned from a parsed decoded number compared with zero, which decides whether
                // later calls skip this block.
                this.injected = Integer.parseInt(StringDecoder.decodeTwoKeys(-1096401946, -1519619585, new byte[]{-35}, false)) > 0;
                // generatedComponent creates the component manager here if nothing has yet.
                SAuthPatternRegistrationActivity_GeneratedInjector injector = (SAuthPatternRegistrationActivity_GeneratedInjector) generatedComponent();
                int castId = CallDispatcher4.CAST_SELF;
                // Both the array length and the index written next come from parsed decoded
                // numbers; an index outside the length throws, and rethrow passes it on.
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(-1096401946, -1519619585, new byte[]{-35}, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeSplitFourKeys(1394078377, 931395312, new byte[]{-88}, 459782937, 783699682, false)) <= 1 ? 0 : 1] = this;
                // Dispatched with a null receiver and this activity as argument; the result is
                // cast to the concrete subclass the injector takes.
                injector.injectSAuthPatternRegistrationActivity((SAuthPatternRegistrationActivity) CallDispatcher4.dispatch(null, castId, args));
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
            // Copied to a local so the null check and the dispatch use one reference.
            SavedStateHandleHolder holder = this.savedStateHandleHolder;
            if (holder != null) {
                ApiCallDispatcher.dispatch(holder, ApiCallDispatcher.HOLDER_RELEASE, new Object[Integer.parseInt(StringDecoder.decodeSplitFourKeys(1394078377, 931395312, new byte[]{-88}, 459782937, 783699682, false)) <= 1 ? 0 : 1]);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void initSavedStateHandleHolder() {
        try {
            // Skipped unless the Application is a GeneratedComponentManager, so the holder stays
            // null.
            if (getApplication() instanceof GeneratedComponentManager) {
                ActivityComponentManager manager = componentManager();
                int holderId = ApiCallDispatcher.SAVED_STATE_HANDLE_HOLDER;
                this.savedStateHandleHolder = (SavedStateHandleHolder) ApiCallDispatcher.dispatch(manager, holderId, new Object[Integer.parseInt(StringDecoder.decodeSplitFourKeys(1394078377, 931395312, new byte[]{-88}, 459782937, 783699682, false)) > 1 ? 1 : 0]);
                // The result is unboxed as Boolean; the default creation extras go to the holder
                // only when it is true.
                if ((Boolean) ApiCallDispatcher.dispatch(this.savedStateHandleHolder, ApiCallDispatcher.HOLDER_CONDITION, new Object[Integer.parseInt(StringDecoder.decodeSplitFourKeys(1394078377, 931395312, new byte[]{-88}, 459782937, 783699682, false)) > 1 ? 1 : 0])) {
                    SavedStateHandleHolder holder = this.savedStateHandleHolder;
                    CreationExtras extras = getDefaultViewModelCreationExtras();
                    int extrasId = ApiCallDispatcher.HOLDER_EXTRAS;
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(-1096401946, -1519619585, new byte[]{-35}, false)) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringDecoder.decodeSplitFourKeys(1394078377, 931395312, new byte[]{-88}, 459782937, 783699682, false)) <= 1 ? 0 : 1] = extras;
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
            // Routed through componentManager, so a first call here creates the manager.
            return ApiCallDispatcher.dispatch(componentManager(), ApiCallDispatcher.GENERATED_COMPONENT, new Object[Integer.parseInt(StringDecoder.decodeSplitFourKeys(1394078377, 931395312, new byte[]{-88}, 459782937, 783699682, false)) <= 1 ? 0 : 1]);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            // The superclass factory is taken first and handed on as an argument.
            ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
            int factoryId = ApiCallDispatcher.VIEW_MODEL_FACTORY;
            // Length and both slots below are computed from parsed decoded numbers; if the two
            // slot expressions give the same index, defaultFactory replaces this.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(79069372, -87057141, 1313123918, -342539346, new byte[]{-61}, false)) > 1 ? 2 : 1];
            args[Integer.parseInt(StringDecoder.decodeSplitFourKeys(1394078377, 931395312, new byte[]{-88}, 459782937, 783699682, false)) > 1 ? 1 : 0] = this;
            args[Integer.parseInt(StringDecoder.decodeTwoKeys(-1096401946, -1519619585, new byte[]{-35}, false)) <= 0 ? 0 : 1] = defaultFactory;
            return (ViewModelProvider.Factory) ApiCallDispatcher.dispatch(null, factoryId, args);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable as is, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so checked exceptions escape without wrapping;
        // the RuntimeException return type just lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
