/*
 * Supplies the dependency injection plumbing that a PIN registration activity inherits. Its
 * constructor adds a context listener that calls inject, which obtains the generated component
 * from a lazily made ActivityComponentManager and gives the concrete activity to its injector.
 * During onCreate the same manager provides a SavedStateHandleHolder when the Application is a
 * GeneratedComponentManager, and onDestroy dispatches a release on that holder if it exists. The
 * default view model factory is wrapped through a dispatcher call, and each failure is rethrown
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

public abstract class Hilt_SAuthPinRegistrationActivity<BINDING extends ViewDataBinding> extends BaseActivity<BINDING> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so lock-free readers in componentManager see a fully constructed manager; null
     * until first asked for.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * inject calls the injector only while this is false; the assignment happens before the
     * injector runs.
     */
    public boolean injected = false;
    /**
     * Null when the Application is not a GeneratedComponentManager; onDestroy checks this before
     * releasing.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_SAuthPinRegistrationActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Injection runs here rather than in the constructor because building the
                // component needs the activity's context.
                Hilt_SAuthPinRegistrationActivity.this.inject();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: later calls avoid the lock, and the recheck inside it stops
        // racing threads from building two managers.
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
                // Set by comparing a parsed decoded number with zero; that result decides whether
                // later calls skip this block.
                this.injected = Integer.parseInt(StringDecoder.decodeSplitThreeKeys(1058430848, 370148216, new byte[]{-26}, 2093181650, false)) > 0;
                // Reaching generatedComponent also builds the component manager on first use.
                SAuthPinRegistrationActivity_GeneratedInjector injector = (SAuthPinRegistrationActivity_GeneratedInjector) generatedComponent();
                int castId = CallDispatcher4.CAST_SELF;
                // Length and the index written next are parsed decoded numbers; an index beyond
                // the length throws ArrayIndexOutOfBoundsException, passed on by rethrow.
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeSplitThreeKeys(1058430848, 370148216, new byte[]{-26}, 2093181650, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-183722680, 482456901, 1039209132, new byte[]{-9}, false)) <= 1 ? 0 : 1] = this;
                // The dispatcher takes a null receiver and this activity; its result is cast to
                // the concrete subclass the injector expects.
                injector.injectSAuthPinRegistrationActivity((SAuthPinRegistrationActivity) CallDispatcher4.dispatch(null, castId, args));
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
            // Held in a local so the null check and the dispatch see the same object.
            SavedStateHandleHolder holder = this.savedStateHandleHolder;
            if (holder != null) {
                ApiCallDispatcher.dispatch(holder, ApiCallDispatcher.HOLDER_RELEASE, new Object[Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-183722680, 482456901, 1039209132, new byte[]{-9}, false)) <= 1 ? 0 : 1]);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void initSavedStateHandleHolder() {
        try {
            // Skipped unless the Application is a GeneratedComponentManager, leaving the holder
            // null.
            if (getApplication() instanceof GeneratedComponentManager) {
                ActivityComponentManager manager = componentManager();
                int holderId = ApiCallDispatcher.SAVED_STATE_HANDLE_HOLDER;
                this.savedStateHandleHolder = (SavedStateHandleHolder) ApiCallDispatcher.dispatch(manager, holderId, new Object[Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-183722680, 482456901, 1039209132, new byte[]{-9}, false)) > 1 ? 1 : 0]);
                // Unboxed as Boolean; the default view model creation extras reach the holder only
                // when it is true.
                if ((Boolean) ApiCallDispatcher.dispatch(this.savedStateHandleHolder, ApiCallDispatcher.HOLDER_CONDITION, new Object[Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-183722680, 482456901, 1039209132, new byte[]{-9}, false)) > 1 ? 1 : 0])) {
                    SavedStateHandleHolder holder = this.savedStateHandleHolder;
                    CreationExtras extras = getDefaultViewModelCreationExtras();
                    int extrasId = ApiCallDispatcher.HOLDER_EXTRAS;
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decodeSplitThreeKeys(1058430848, 370148216, new byte[]{-26}, 2093181650, false)) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-183722680, 482456901, 1039209132, new byte[]{-9}, false)) <= 1 ? 0 : 1] = extras;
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
            // Goes through componentManager, so this builds the manager if it is the first call.
            return ApiCallDispatcher.dispatch(componentManager(), ApiCallDispatcher.GENERATED_COMPONENT, new Object[Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-183722680, 482456901, 1039209132, new byte[]{-9}, false)) <= 1 ? 0 : 1]);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            // The superclass factory is obtained first and passed along.
            ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
            int factoryId = ApiCallDispatcher.VIEW_MODEL_FACTORY;
            // Length and both slots below come from parsed decoded numbers; should both slot
            // expressions yield one index, defaultFactory overwrites this.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(218539711, 1172814224, new byte[]{-85}, false)) <= 3 ? 2 : 3];
            args[Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-183722680, 482456901, 1039209132, new byte[]{-9}, false)) > 1 ? 1 : 0] = this;
            args[Integer.parseInt(StringDecoder.decodeSplitThreeKeys(1058430848, 370148216, new byte[]{-26}, 2093181650, false)) <= 0 ? 0 : 1] = defaultFactory;
            return (ViewModelProvider.Factory) ApiCallDispatcher.dispatch(null, factoryId, args);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable as is, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, letting checked exceptions pass unwrapped; the RuntimeException
        // return type only allows callers to write throw rethrow(t).
        throw (T) thrown;
    }
}
