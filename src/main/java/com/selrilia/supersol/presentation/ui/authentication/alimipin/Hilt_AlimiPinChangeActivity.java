/*
 * Abstract activity base that connects its subclass to a Hilt activity component. The constructor
 * registers a context-available listener that calls inject(). inject() gets the generated
 * component through the lazily created ActivityComponentManager and passes the resolved activity
 * to the generated injector. onCreate fetches a SavedStateHandleHolder and, when the dispatcher's
 * Boolean says so, gives it the default creation extras; onDestroy passes that holder back to the
 * dispatcher. All dispatcher calls use argument arrays whose length and slots depend on parsed
 * decoded values, and every throwable is rethrown unchecked.
 */
package com.selrilia.supersol.presentation.ui.authentication.alimipin;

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

public abstract class Hilt_AlimiPinChangeActivity<BINDING extends ViewDataBinding> extends BaseActivity<BINDING> implements GeneratedComponentManagerHolder {
    /**
     * Created at most once by componentManager(). It is volatile so that a manager published by
     * one thread is seen fully built by threads that read it outside the lock.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Monitor that guards creation of componentManager.
     */
    public final Object componentLock = new Object();

    /**
     * The injector runs only while this is false. inject() sets it before calling the injector.
     */
    public boolean injected = false;

    /**
     * Set in onCreate only when the application is a GeneratedComponentManager. Otherwise it stays
     * null, which onDestroy checks.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_AlimiPinChangeActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registering from the constructor means injection runs when the activity receives its
        // context, so subclasses never call inject() themselves.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        Hilt_AlimiPinChangeActivity.this.inject();
                    }
                });
    }

    // Array sizes and indices below are derived from encoded constants.
    private void initSavedStateHandleHolder() {
        try {
            // Without a generated application component there is no holder to fetch, so the field
            // stays null.
            if (getApplication() instanceof GeneratedComponentManager) {
                ActivityComponentManager manager = componentManager();
                // The argument array is empty or has one slot, depending on whether a decoded
                // value exceeds 1. The result is cast to SavedStateHandleHolder, so any other
                // non-null type throws ClassCastException.
                savedStateHandleHolder = (SavedStateHandleHolder) ApiCallDispatcher.dispatch(manager, ApiCallDispatcher.CODE_GET_SAVED_STATE_HANDLE_HOLDER,
                        new Object[Integer.parseInt(StringDecoder.decodeString(-2059935588, new byte[]{-37}, -1227883178, 1424381882, 2047930885, false)) > 1 ? 1 : 0]);
                // The Boolean result decides whether the creation extras are handed over. A null
                // result would throw on unboxing.
                if ((Boolean) ApiCallDispatcher.dispatch(savedStateHandleHolder, ApiCallDispatcher.CODE_HOLDER_NEEDS_EXTRAS,
                        new Object[Integer.parseInt(StringDecoder.decodeString(-2059935588, new byte[]{-37}, -1227883178, 1424381882, 2047930885, false)) > 1 ? 1 : 0])) {
                    SavedStateHandleHolder holder = savedStateHandleHolder;
                    CreationExtras extras = getDefaultViewModelCreationExtras();
                    // The array length comes from one decoded value compared with 0, and the slot
                    // for the extras comes from another value compared with 1.
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decodeText(new byte[]{81}, -1708046959, 830798946, 928368858, false)) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringDecoder.decodeString(-2059935588, new byte[]{-37}, -1227883178, 1424381882, 2047930885, false)) <= 1 ? 0 : 1] = extras;
                    ApiCallDispatcher.dispatch(holder, ApiCallDispatcher.CODE_SET_CREATION_EXTRAS, args);
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions from the dispatcher leave this method with their original type
            // but undeclared.
            throw rethrow(throwable);
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The unsynchronized read skips the lock once the manager exists. The second read inside
        // the lock stops two threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Not final, so a subclass can supply its own manager. It is reached only under componentLock,
     * and only while the field is null.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        try {
            // Whatever the dispatcher returns becomes the component, and inject() casts it to the
            // generated injector type.
            return ApiCallDispatcher.dispatch(componentManager(), ApiCallDispatcher.CODE_GENERATED_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decodeString(-2059935588, new byte[]{-37}, -1227883178, 1424381882, 2047930885, false)) <= 1 ? 0 : 1]);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            // The superclass factory and this activity are passed on, and the factory the
            // dispatcher returns is used in place of the default.
            ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
            // The length is 2 or 3, depending on whether a decoded value is at most 3. Separate
            // comparisons with 1 and 0 pick the slots for the activity and the default factory.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeValue(new byte[]{-102}, -518716854, 2147008970, 970195679, -711227314, false)) <= 3 ? 2 : 3];
            args[Integer.parseInt(StringDecoder.decodeString(-2059935588, new byte[]{-37}, -1227883178, 1424381882, 2047930885, false)) > 1 ? 1 : 0] = this;
            args[Integer.parseInt(StringDecoder.decodeText(new byte[]{81}, -1708046959, 830798946, 928368858, false)) <= 0 ? 0 : 1] = defaultFactory;
            return (ViewModelProvider.Factory) ApiCallDispatcher.dispatch(null, ApiCallDispatcher.CODE_VIEW_MODEL_FACTORY, args);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void inject() {
        try {
            if (!injected) {
                // The flag is set before the injector runs, so a repeated callback skips injection
                // whenever the decoded value is above zero.
                injected = Integer.parseInt(StringDecoder.decodeText(new byte[]{81}, -1708046959, 830798946, 928368858, false)) > 0;
                // Throws ClassCastException if the component does not implement this activity's
                // generated injector.
                AlimiPinChangeActivity_GeneratedInjector injector = (AlimiPinChangeActivity_GeneratedInjector) generatedComponent();
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeText(new byte[]{81}, -1708046959, 830798946, 928368858, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeString(-2059935588, new byte[]{-37}, -1227883178, 1424381882, 2047930885, false)) <= 1 ? 0 : 1] = this;
                // The instance given to the injector is resolved by CallDispatcher4 from an array
                // holding this, then cast to the concrete subclass.
                injector.injectAlimiPinChangeActivity((AlimiPinChangeActivity) CallDispatcher4.dispatch(null, CallDispatcher4.CODE_RESOLVE_ACTIVITY, args));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the holder is fetched only once the activity itself has
        // been created.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        try {
            // The superclass tears down first. The holder goes to the dispatcher only afterwards,
            // and only if onCreate set it.
            super.onDestroy();
            SavedStateHandleHolder holder = savedStateHandleHolder;
            if (holder != null) {
                ApiCallDispatcher.dispatch(holder, ApiCallDispatcher.CODE_CLEAR_HOLDER,
                        new Object[Integer.parseInt(StringDecoder.decodeString(-2059935588, new byte[]{-37}, -1227883178, 1424381882, 2047930885, false)) <= 1 ? 0 : 1]);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler accepts the throw.
        // Callers write throw rethrow(...) because this method never returns normally.
        throw (T) throwable;
    }
}
