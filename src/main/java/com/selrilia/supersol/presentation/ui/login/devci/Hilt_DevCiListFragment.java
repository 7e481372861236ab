/*
 * Adds component-aware context handling and one-time injection to a dialog-fragment base, and
 * hands the result to DevCiListFragment. Attaching builds a ContextWrapper through
 * CallDispatcher4.dispatch, then injects through the component that the lazily created
 * FragmentComponentManager yields. getContext, the view-model factory and the layout inflater all
 * expose wrapped or dispatched versions of the superclass values. The wrapper must exist before
 * injection, which is why both onAttach overloads call initializeComponentContext before inject.
 */
package com.selrilia.supersol.presentation.ui.login.devci;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.selrilia.supersol.presentation.base.app.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.CallDispatcher4;
import unnamed.StringDecoder;

public abstract class Hilt_DevCiListFragment<BINDING extends ViewDataBinding> extends BaseDialogFragment<BINDING> implements GeneratedComponentManagerHolder {
    /**
     * Set once by initializeComponentContext; getContext returns this instead of the host context.
     */
    public ContextWrapper componentContext;
    /**
     * Lets getContext keep answering with the wrapper after the host context is gone, when the
     * readiness dispatch returned true.
     */
    public boolean componentContextReady;
    /**
     * Volatile for the lock-free first check in componentManager.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    /**
     * Lock used only while the component manager is created.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject; it is reassigned before the injector call.
     */
    public boolean injected = false;

    private void initializeComponentContext() {
        try {
            // Skips everything once a non-null wrapper has been stored, so repeated getContext
            // calls cost only this null test.
            if (componentContext == null) {
                int m = CallDispatcher4.CONTEXT_WRAPPER_CREATE;
                // The slot count and indices are computed at run time from StringDecoder
                // comparisons, not written as constants.
                Object[] cArgs = new Object[Integer.parseInt(StringDecoder.decodeNumberFromBytes(new byte[]{-16},
                        1772744633, 546340053, -1801376565, -475262653, false)) > 1 ? 2 : 1];
                cArgs[Integer.parseInt(StringDecoder.decodeText(new byte[]{-73}, 1426421323, -429882711, false)) > 1 ? 1 : 0] = super.getContext();
                cArgs[Integer.parseInt(StringDecoder.decodeNumberF(-1086578018, new byte[]{55}, -1658077519, 968000869, false)) > 0 ? 1 : 0] = this;
                // Uses super.getContext() because the overridden getContext would re-enter this
                // method before the field is set.
                componentContext = (ContextWrapper) CallDispatcher4.dispatch(null, m, cArgs);
                m = CallDispatcher4.CONTEXT_READY_CHECK;
                Object[] rArgs = new Object[Integer.parseInt(StringDecoder.decodeNumberF(-1086578018, new byte[]{55}, -1658077519, 968000869, false)) > 0 ? 1 : 0];
                rArgs[Integer.parseInt(StringDecoder.decodeText(new byte[]{-73}, 1426421323, -429882711, false)) > 1 ? 1 : 0] = super.getContext();
                // The readiness flag is derived from the host context alone.
                componentContextReady = (Boolean) CallDispatcher4.dispatch(null, m, rArgs);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The outer null test avoids the lock after the first call; the inner test keeps concurrent
     * first callers from creating two managers.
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
     * Invoked only under componentManagerLock from componentManager; overriding it changes which
     * manager the component comes from.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The returned object must implement DevCiListFragment_GeneratedInjector, or the cast in
     * inject throws ClassCastException.
     */
    @Override
    public final Object generatedComponent() {
        try {
            int m = CallDispatcher4.GENERATED_COMPONENT;
            Object[] cArgs = new Object[Integer.parseInt(StringDecoder.decodeText(new byte[]{-73}, 1426421323, -429882711, false)) > 1 ? 1 : 0];
            return CallDispatcher4.dispatch(componentManager(), m, cArgs);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no host context and no recorded readiness; otherwise the
        // wrapper, created on demand.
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
            // The superclass factory is passed along with this fragment, and the dispatcher
            // returns the factory actually used.
            int m = CallDispatcher4.VIEW_MODEL_FACTORY;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeNumberFromBytes(new byte[]{-16},
                    1772744633, 546340053, -1801376565, -475262653, false)) > 3 ? 3 : 2];
            args[Integer.parseInt(StringDecoder.decodeText(new byte[]{-73}, 1426421323, -429882711, false)) > 1 ? 1 : 0] = this;
            args[Integer.parseInt(StringDecoder.decodeNumberF(-1086578018, new byte[]{55}, -1658077519, 968000869, false)) > 0 ? 1 : 0] = super.getDefaultViewModelProviderFactory();
            return (ViewModelProvider.Factory) CallDispatcher4.dispatch(null, m, args);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void inject() {
        try {
            // Because the flag is assigned before injecting, a failure in the injector does not
            // restore its old value.
            if (!injected) {
                injected = Integer.parseInt(StringDecoder.decodeNumberF(-1086578018, new byte[]{55}, -1658077519, 968000869, false)) > 0;
                int m = CallDispatcher4.INJECTOR_CREATE;
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeNumberF(-1086578018, new byte[]{55}, -1658077519, 968000869, false)) > 0 ? 1 : 0];
                // The dispatched object is cast to DevCiListFragment, so this only succeeds when
                // the runtime instance is that subclass or the dispatcher returns one.
                args[Integer.parseInt(StringDecoder.decodeText(new byte[]{-73}, 1426421323, -429882711, false)) > 1 ? 1 : 0] = this;
                ((DevCiListFragment_GeneratedInjector) generatedComponent()).injectDevCiListFragment(
                        (DevCiListFragment) CallDispatcher4.dispatch(null, m, args));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        try {
            // The superclass attach must finish first so that the host context exists for
            // unwrapping and wrapping.
            super.onAttach(activity);
            boolean sameActivity;
            int m;
            // Without a wrapper, the flag is a decoded constant comparison; with one, the
            // unwrapped context is compared by identity with the attaching activity.
            if (componentContext == null) {
                sameActivity = Integer.parseInt(StringDecoder.decodeNumberF(-1086578018, new byte[]{55}, -1658077519, 968000869, false)) > 0;
            } else {
                m = CallDispatcher4.CONTEXT_UNWRAP;
                Object[] unwrapArgs = new Object[Integer.parseInt(StringDecoder.decodeNumberF(-1086578018, new byte[]{55}, -1658077519,
                        968000869, false)) > 0 ? 1 : 0];
                unwrapArgs[Integer.parseInt(StringDecoder.decodeText(new byte[]{-73}, 1426421323, -429882711, false)) > 1 ? 1 : 0] = componentContext;
                Context context = (Context) CallDispatcher4.dispatch(null, m, unwrapArgs);
                if (context != activity) {
                    sameActivity = Integer.parseInt(StringDecoder.decodeText(new byte[]{-73}, 1426421323, -429882711, false)) > 1;
                } else {
                    sameActivity = Integer.parseInt(StringDecoder.decodeNumberF(-1086578018, new byte[]{55}, -1658077519, 968000869, false)) > 0;
                }
            }
            // Together with the flag and the message-argument array, this decoded text forms the
            // LOG_CALL arguments.
            String str = StringDecoder.decodeNumberH(-1448090015, 1940270142, 1017288408,
                    new byte[]{}, -1745751329, false);
            int i = Integer.parseInt(StringDecoder.decodeText(new byte[]{-73}, 1426421323, -429882711, false)) > 1 ? 1 : 0;
            Object[] messageArgs = new Object[i];
            m = CallDispatcher4.LOG_CALL;
            Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeNumberH(1434406121, 869272838,
                    -1296396244, new byte[]{}, 4348086, false)) <= 4 ? 3 : 4];
            checkArgs[Integer.parseInt(StringDecoder.decodeText(new byte[]{-73}, 1426421323, -429882711, false)) > 1 ? 1 : 0] = sameActivity;
            checkArgs[Integer.parseInt(StringDecoder.decodeNumberF(-1086578018, new byte[]{55}, -1658077519, 968000869, false)) > 0 ? 1 : 0] = str;
            checkArgs[Integer.parseInt(StringDecoder.decodeNumberFromBytes(new byte[]{-16}, 1772744633, 546340053, -1801376565,
                    -475262653, false)) > 1 ? 2 : 1] = messageArgs;
            // If this dispatch throws, the wrapper and injection steps below never run.
            CallDispatcher4.dispatch(null, m, checkArgs);
            // Order matters: inject needs the component, which is reached after the wrapper is in
            // place.
            initializeComponentContext();
            inject();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Repeat calls are cheap because both steps return early once their state is set.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        try {
            // Receiver for the clone dispatch below.
            LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
            int m = CallDispatcher4.INFLATER_WRAP;
            Object[] iArgs = new Object[Integer.parseInt(StringDecoder.decodeNumberFromBytes(new byte[]{-16},
                    1772744633, 546340053, -1801376565, -475262653, false)) > 3 ?
                    3 : 2];
            iArgs[Integer.parseInt(StringDecoder.decodeText(new byte[]{-73}, 1426421323, -429882711, false)) > 1 ? 1 : 0] = layoutInflater;
            iArgs[Integer.parseInt(StringDecoder.decodeNumberF(-1086578018, new byte[]{55}, -1658077519, 968000869, false)) > 0 ? 1 : 0] = this;
            // A local wrapper built for inflation only; it shadows the field and is never stored.
            ContextWrapper componentContext = (ContextWrapper) CallDispatcher4.dispatch(null, m, iArgs);
            m = CallDispatcher4.INFLATER_CLONE;
            Object[] iArgs1 = new Object[Integer.parseInt(StringDecoder.decodeNumberF(-1086578018,
                    new byte[]{55}, -1658077519, 968000869, false)) > 0 ? 1 : 0];
            iArgs1[Integer.parseInt(StringDecoder.decodeText(new byte[]{-73}, 1426421323, -429882711, false)) > 1 ? 1 : 0] =
                    componentContext;
            // The fragment's views are inflated with this clone bound to the inflation wrapper,
            // not with the superclass inflater.
            return (LayoutInflater) CallDispatcher4.dispatch(layoutInflater, m, iArgs1);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the dispatcher without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op, so the original throwable escapes without wrapping
        // and the declared return value is never produced.
        throw (T) thrown;
    }
}
