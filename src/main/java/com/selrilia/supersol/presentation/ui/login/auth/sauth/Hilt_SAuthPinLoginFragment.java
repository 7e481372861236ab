/*
 * Supplies dependency-injection setup for a fragment subclass. It builds a component-aware context
 * wrapper, keeps one FragmentComponentManager per instance, and injects the concrete
 * SAuthPinLoginFragment when the fragment attaches. Each step runs through
 * CallDispatcher4.dispatch with an operation code and an argument array: wrapping the context,
 * reading the generated component, building the view-model factory, and wrapping the inflater.
 * Both onAttach overloads call initializeComponentContext before inject, so the wrapper exists
 * before the injector reaches the component. getContext and onGetLayoutInflater then give callers
 * the wrapped context, and checked exceptions from the dispatcher are rethrown unchanged through
 * sneakyThrow.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.selrilia.supersol.presentation.base.app.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.CallDispatcher4;
import unnamed.StringDecoder;

public abstract class Hilt_SAuthPinLoginFragment<BINDING extends ViewDataBinding> extends BaseFragment<BINDING> implements GeneratedComponentManagerHolder {
    /**
     * Wrapper created by initializeComponentContext and returned by getContext; it stays null
     * until initialization first stores a dispatch result.
     */
    public ContextWrapper componentContext;
    /**
     * Result of the CONTEXT_READY_CHECK dispatch; while true, getContext keeps returning the
     * wrapper even after the host context becomes null.
     */
    public boolean componentContextReady;
    /**
     * Volatile so that the unlocked read in componentManager sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    /**
     * Guards the one-time creation of componentManagerInstance.
     */
    public final Object componentManagerLock = new Object();
    /**
     * While false, inject performs injection; inject assigns it before the injector runs.
     */
    public boolean injected = false;

    private void initializeComponentContext() {
        try {
            // Once a non-null wrapper is stored, later calls from getContext and both onAttach
            // overloads skip all the dispatching below.
            if (componentContext == null) {
                int m = CallDispatcher4.CONTEXT_WRAPPER_CREATE;
                // The array length and every slot index come from comparisons on StringDecoder
                // results, so the positions of the host context and this fragment are fixed only
                // at run time.
                Object[] cArgs = new Object[Integer.parseInt(StringDecoder.decodeNumberA(-1373599786, 1004761857,
                        new byte[]{-116}, -1887765443, -2090003611, false)) <= 3 ? 2 : 3];
                cArgs[Integer.parseInt(StringDecoder.decodeNumberB(-2110796837, -1565005549,
                        -1613546817, -598405375, new byte[]{115}, false)) > 1 ? 1 : 0] = super.getContext();
                cArgs[Integer.parseInt(StringDecoder.decodeNumberC(1061997210, -1838490989,
                        1830151465, new byte[]{109}, false)) > 0 ? 1 : 0] = this;
                // super.getContext() is used because the overridden getContext would call back
                // into this method while the wrapper is still null.
                componentContext = (ContextWrapper) CallDispatcher4.dispatch(null, m, cArgs);
                m = CallDispatcher4.CONTEXT_READY_CHECK;
                Object[] rArgs = new Object[Integer.parseInt(StringDecoder.decodeNumberC(1061997210, -1838490989,
                        1830151465, new byte[]{109}, false)) > 0 ? 1 : 0];
                rArgs[Integer.parseInt(StringDecoder.decodeNumberB(-2110796837, -1565005549,
                        -1613546817, -598405375, new byte[]{115}, false)) > 1 ? 1 : 0] = super.getContext();
                // Readiness is checked against the host context, not the new wrapper.
                componentContextReady = (Boolean) CallDispatcher4.dispatch(null, m, rArgs);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Double-checked locking: the first null test keeps later calls lock-free, and the second test
     * inside the lock stops two threads that both saw null from each building a manager.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Called from componentManager only while componentManagerLock is held; a subclass may
     * override it to supply another manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Dispatches with the lazily created manager as receiver. inject casts the result to
     * SAuthPinLoginFragment_GeneratedInjector, so any other type makes inject fail with
     * ClassCastException.
     */
    @Override
    public final Object generatedComponent() {
        try {
            int m = CallDispatcher4.GENERATED_COMPONENT;
            Object[] cArgs = new Object[Integer.parseInt(StringDecoder.decodeNumberB(-2110796837, -1565005549,
                    -1613546817, -598405375, new byte[]{115}, false)) > 1 ? 1 : 0];
            return CallDispatcher4.dispatch(componentManager(), m, cArgs);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Context getContext() {
        // With no host context and no readiness recorded, this behaves like a detached fragment
        // and returns null; otherwise it ensures the wrapper exists and returns it in place of the
        // host context.
        if (super.getContext() == null && !componentContextReady) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            // Hands this fragment and the framework's own default factory to the dispatcher, whose
            // result becomes this fragment's view-model factory.
            int m = CallDispatcher4.VIEW_MODEL_FACTORY;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeNumberA(-1373599786, 1004761857,
                    new byte[]{-116}, -1887765443, -2090003611, false)) > 1 ? 2 : 1];
            args[Integer.parseInt(StringDecoder.decodeNumberB(-2110796837, -1565005549,
                    -1613546817, -598405375, new byte[]{115}, false)) > 1 ? 1 : 0] = this;
            args[Integer.parseInt(StringDecoder.decodeNumberC(1061997210, -1838490989,
                    1830151465, new byte[]{109}, false)) > 0 ? 1 : 0] = super.getDefaultViewModelProviderFactory();
            return (ViewModelProvider.Factory) CallDispatcher4.dispatch(null, m, args);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void inject() {
        try {
            // The flag is assigned before the injector call, so an exception during injection
            // leaves the new value in place.
            if (!injected) {
                injected = Integer.parseInt(StringDecoder.decodeNumberC(1061997210, -1838490989,
                        1830151465, new byte[]{109}, false)) > 0;
                int m = CallDispatcher4.INJECTOR_CREATE;
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeNumberC(1061997210, -1838490989,
                        1830151465, new byte[]{109}, false)) > 0 ? 1 : 0];
                // The INJECTOR_CREATE result is cast to SAuthPinLoginFragment and passed to the
                // component's injector; calling generatedComponent also forces the component
                // manager into existence.
                args[Integer.parseInt(StringDecoder.decodeNumberB(-2110796837, -1565005549,
                        -1613546817, -598405375, new byte[]{115}, false)) > 1 ? 1 : 0] = this;
                ((SAuthPinLoginFragment_GeneratedInjector) generatedComponent()).injectSAuthPinLoginFragment(
                        (SAuthPinLoginFragment) CallDispatcher4.dispatch(null, m, args));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        try {
            // super.onAttach runs first so that the host context exists for the unwrapping and
            // wrapper creation that follow.
            super.onAttach(activity);
            boolean sameActivity;
            int m;
            // Without a wrapper, the flag comes straight from a decoded comparison; with one, the
            // unwrapped context is compared with the activity by reference (!=), not by equals.
            if (componentContext == null) {
                sameActivity = Integer.parseInt(StringDecoder.decodeNumberC(1061997210, -1838490989,
                        1830151465, new byte[]{109}, false)) > 0;
            } else {
                m = CallDispatcher4.CONTEXT_UNWRAP;
                Object[] unwrapArgs = new Object[Integer.parseInt(StringDecoder.decodeNumberC(1061997210, -1838490989,
                        1830151465, new byte[]{109}, false)) > 0 ? 1 : 0];
                unwrapArgs[Integer.parseInt(StringDecoder.decodeNumberB(-2110796837, -1565005549,
                        -1613546817, -598405375, new byte[]{115}, false)) > 1 ? 1 : 0] = componentContext;
                Context context = (Context) CallDispatcher4.dispatch(null, m, unwrapArgs);
                if (context != activity) {
                    sameActivity = Integer.parseInt(StringDecoder.decodeNumberB(-2110796837, -1565005549,
                            -1613546817, -598405375, new byte[]{115}, false)) > 1;
                } else {
                    sameActivity = Integer.parseInt(StringDecoder.decodeNumberC(1061997210, -1838490989,
                            1830151465, new byte[]{109}, false)) > 0;
                }
            }
            // The decoded message and the message-argument array go with the flag to the LOG_CALL
            // dispatch, whose return value is discarded.
            String str = StringDecoder.decodeText(new byte[]{}, 431102878, -625454863, false);
            int i = Integer.parseInt(StringDecoder.decodeNumberB(-2110796837, -1565005549,
                    -1613546817, -598405375, new byte[]{115}, false)) > 1 ? 1 : 0;
            Object[] messageArgs = new Object[i];
            m = CallDispatcher4.LOG_CALL;
            Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeNumberD(-2017134438,
                    new byte[]{-100}, 961677043, -178819203, 1695535251, false))
                    > 2 ? 3 : 2];
            checkArgs[Integer.parseInt(StringDecoder.decodeNumberB(-2110796837, -1565005549,
                    -1613546817, -598405375, new byte[]{115}, false)) > 1 ? 1 : 0] = sameActivity;
            checkArgs[Integer.parseInt(StringDecoder.decodeNumberC(1061997210, -1838490989,
                    1830151465, new byte[]{109}, false)) > 0 ? 1 : 0] = str;
            checkArgs[Integer.parseInt(StringDecoder.decodeNumberA(-1373599786, 1004761857,
                    new byte[]{-116}, -1887765443, -2090003611, false)) <= 3 ? 2 : 3] = messageArgs;
            // A Throwable from this dispatch ends the attach before the wrapper and injection
            // steps run.
            CallDispatcher4.dispatch(null, m, checkArgs);
            // Wrapper first, then injection, which reaches the component through
            // generatedComponent.
            initializeComponentContext();
            inject();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Same pair as onAttach(Activity) but without the activity comparison; both calls are
        // guarded, so repeating them does no dispatching once the wrapper exists and the flag is
        // true.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        try {
            // This superclass inflater is the receiver of the INFLATER_CLONE dispatch below.
            LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
            int m = CallDispatcher4.INFLATER_WRAP;
            Object[] iArgs = new Object[Integer.parseInt(StringDecoder.decodeNumberA(-1373599786, 1004761857,
                    new byte[]{-116}, -1887765443, -2090003611, false)) > 1 ? 2 : 1];
            iArgs[Integer.parseInt(StringDecoder.decodeNumberB(-2110796837, -1565005549,
                    -1613546817, -598405375, new byte[]{115}, false)) > 1 ? 1 : 0] = layoutInflater;
            iArgs[Integer.parseInt(StringDecoder.decodeNumberC(1061997210, -1838490989,
                    1830151465, new byte[]{109}, false)) > 0 ? 1 : 0] = this;
            // This local shadows the field, so the inflation wrapper is not stored and getContext
            // still returns the one from initializeComponentContext.
            ContextWrapper componentContext = (ContextWrapper) CallDispatcher4.dispatch(null, m, iArgs);
            m = CallDispatcher4.INFLATER_CLONE;
            Object[] iArgs1 = new Object[Integer.parseInt(StringDecoder.decodeNumberC(1061997210,
                    -1838490989, 1830151465, new byte[]{109}, false)) > 0 ? 1 : 0];
            iArgs1[Integer.parseInt(StringDecoder.decodeNumberB(-2110796837, -1565005549,
                    -1613546817, -598405375, new byte[]{115}, false)) > 1 ? 1 : 0] = componentContext;
            // The clone is made with the original inflater as receiver and the inflation wrapper
            // as argument; the fragment inflates its views with this returned inflater instead of
            // the superclass one.
            return (LayoutInflater) CallDispatcher4.dispatch(layoutInflater, m, iArgs1);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the dispatcher without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...), and the method
        // never returns normally.
        throw (T) thrown;
    }
}
