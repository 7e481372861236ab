/*
 * Sets up dependency injection for the permission guide fragment and gives it a wrapped context.
 * Either onAttach overload builds the context wrapper if it is missing and then calls inject,
 * which resolves the generated component from the lazily built component manager and hands it the
 * fragment. getContext and onGetLayoutInflater hand out contexts based on that wrapper. Before
 * that setup, the Activity overload runs a dispatched state check on whether an existing wrapper
 * still belongs to the attached activity. Calls go through CallDispatcher4 with a dispatch code
 * and an argument array whose length and slots come from comparisons on StringDecoder results.
 * Throwables caught in these methods are passed on unchanged by rethrow.
 */
package com.selrilia.supersol.presentation.ui.intro;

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

public abstract class Hilt_PermissionGuideFragment<BINDING extends ViewDataBinding> extends BaseFragment<BINDING> implements GeneratedComponentManagerHolder {
    /**
     * Built once by initializeComponentContext and then reused; getContext returns it instead of
     * the base context.
     */
    public ContextWrapper contextWrapper;

    /**
     * Set from a dispatched call on the base context; while true, getContext still builds and
     * returns the wrapper even if super.getContext() is null.
     */
    public boolean contextAvailable;

    /**
     * Volatile so the double-checked locking in componentManager never exposes a partly built
     * manager to another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * inject does its work only while this is false and reassigns it before fetching the
     * component, so a nested call during injection sees the new value.
     */
    public boolean injected = false;

    /**
     * androidx's onAttach(Context) also invokes this overload, so this setup and the one in the
     * Context overload can both run; the null check in initializeComponentContext keeps the
     * wrapper from being rebuilt.
     */
    @Override
    public void onAttach(Activity activity) {
      try {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // True when no wrapper exists yet or the wrapper belongs to this activity
        boolean contextMatches;
        // A break after assigning the mismatch value skips the default assignment that closes the
        // block.
        matchCheck: {
          // With no wrapper yet there is nothing to compare, so control falls through to the
          // default value.
          if (wrapper != null) {
            Object[] findArgs = new Object[Integer.parseInt(StringDecoder.decodeWithTrailingKeyPair(new byte[]{-42}, 93521917, -847675163,
                false)) > 0 ? 1 : 0];
            findArgs[Integer.parseInt(StringDecoder.decodeWithFourLeadingKeys(1539469741, -479887751, -1305238108, -704533012, new byte[]{52},
                false)) > 1 ? 1 : 0] = wrapper;
            // The activity found from the wrapper is compared by reference with the one being
            // attached.
            if ((Context) CallDispatcher4.dispatch(null, CallDispatcher4.DispatchCodeFindActivity, findArgs) != activity) {
              contextMatches = Integer.parseInt(StringDecoder.decodeWithFourLeadingKeys(1539469741, -479887751, -1305238108, -704533012,
                  new byte[]{52}, false)) > 1;
              break matchCheck;
            }
          }
          contextMatches = Integer.parseInt(StringDecoder.decodeWithTrailingKeyPair(new byte[]{-42}, 93521917, -847675163, false)) > 0;
        }
        // Decoded text handed to the state check together with its own separately sized argument
        // array.
        String message = StringDecoder.decodeWithOuterKeys(1823454439,
            new byte[]{-21, 125, 21, 29, -16, 114, 55, 1, -92, 112, 53, 5, -24, 118, 48, 73, -23, 102, 56, 29,
            -19, 99, 56, 12, -92, 103, 61, 4, -31, 96, 116, 30, -19, 103, 60, 73, -32, 122, 50, 15, -31, 97, 49,
            7, -16, 51, 23, 6, -22, 103, 49, 17, -16, 50, 116, 33, -19, 127, 32, 73, -62, 97, 53, 14, -23, 118,
            58, 29, -9, 51, 39, 1, -21, 102, 56, 13, -92, 125, 59, 29, -92, 113, 49, 73, -10, 118, 32, 8, -19,
            125, 49, 13, -86}, 1535885939, false);
        Object[] messageArgs = new Object[Integer.parseInt(StringDecoder.decodeWithFourLeadingKeys(1539469741, -479887751, -1305238108, -704533012,
            new byte[]{52}, false)) > 1 ? 1 : 0];
        // Holds the match flag, the message and messageArgs, each placed at a slot chosen by a
        // decoded comparison.
        Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeWithSplitKeys(-285253698, 1049979161, new byte[]{-116},
            -11007658, 408481767, false)) <= 4 ? 3 : 4];
        checkArgs[Integer.parseInt(StringDecoder.decodeWithFourLeadingKeys(1539469741, -479887751, -1305238108, -704533012, new byte[]{52}, false))
            > 1 ? 1 : 0] = contextMatches;
        checkArgs[Integer.parseInt(StringDecoder.decodeWithTrailingKeyPair(new byte[]{-42}, 93521917, -847675163, false)) > 0 ? 1 : 0] = message;
        checkArgs[Integer.parseInt(StringDecoder.decodeWithFourTrailingKeys(new byte[]{-46}, -136587908, 984620118, 1326044522, -678659943, false))
            > 1 ? 2 : 1] = messageArgs;
        // Any exception from this check leaves through the catch block, so wrapper setup and
        // injection are skipped when it fails.
        CallDispatcher4.dispatch(null, CallDispatcher4.DispatchCodeCheckState, checkArgs);
        // The wrapper is built before inject so getContext already returns it while dependencies
        // are being resolved.
        initializeComponentContext();
        inject();
      } catch (Throwable throwable) {
        throw rethrow(throwable);
      }
    }

    @Override
    public void onAttach(Context context) {
        // The superclass call runs first; the wrapper and injection steps that follow rely on
        // their guards to skip work already done.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      try {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A wrapper is built from the superclass inflater and this fragment; a dispatched call on
        // that inflater with the wrapper as argument then yields the inflater that is returned.
        Object[] wrapperArgs = new Object[Integer.parseInt(StringDecoder.decodeWithFourTrailingKeys(new byte[]{-46}, -136587908, 984620118, 1326044522,
            -678659943, false)) > 1 ? 2 : 1];
        wrapperArgs[Integer.parseInt(StringDecoder.decodeWithFourLeadingKeys(1539469741, -479887751, -1305238108, -704533012, new byte[]{52}, false))
            > 1 ? 1 : 0] = layoutInflater;
        wrapperArgs[Integer.parseInt(StringDecoder.decodeWithTrailingKeyPair(new byte[]{-42}, 93521917, -847675163, false)) > 0 ? 1 : 0] = this;
        ContextWrapper wrapper = (ContextWrapper) CallDispatcher4.dispatch(null, CallDispatcher4.DispatchCodeCreateInflaterContextWrapper, wrapperArgs);
        Object[] cloneArgs = new Object[Integer.parseInt(StringDecoder.decodeWithTrailingKeyPair(new byte[]{-42}, 93521917, -847675163, false)) > 0
            ? 1 : 0];
        cloneArgs[Integer.parseInt(StringDecoder.decodeWithFourLeadingKeys(1539469741, -479887751, -1305238108, -704533012, new byte[]{52}, false))
            <= 1 ? 0 : 1] = wrapper;
        return (LayoutInflater) CallDispatcher4.dispatch(layoutInflater, CallDispatcher4.DispatchCodeCloneInContext, cloneArgs);
      } catch (Throwable throwable) {
        throw rethrow(throwable);
      }
    }

    private void initializeComponentContext() {
      try {
        // Only the first call creates the wrapper; later calls, including each one from
        // getContext, reuse it.
        if (contextWrapper == null) {
          // Uses super.getContext() because this class's getContext calls back into this method
          // and would recurse.
          Context baseContext = super.getContext();
          Object[] wrapperArgs = new Object[Integer.parseInt(StringDecoder.decodeWithFourTrailingKeys(new byte[]{-46}, -136587908, 984620118,
              1326044522, -678659943, false)) <= 3 ? 2 : 3];
          wrapperArgs[Integer.parseInt(StringDecoder.decodeWithFourLeadingKeys(1539469741, -479887751, -1305238108, -704533012, new byte[]{52},
              false)) > 1 ? 1 : 0] = baseContext;
          wrapperArgs[Integer.parseInt(StringDecoder.decodeWithTrailingKeyPair(new byte[]{-42}, 93521917, -847675163, false)) > 0 ? 1 : 0] = this;
          contextWrapper = (ContextWrapper) CallDispatcher4.dispatch(null, CallDispatcher4.DispatchCodeCreateContextWrapper, wrapperArgs);
          Context currentContext = super.getContext();
          Object[] flagArgs = new Object[Integer.parseInt(StringDecoder.decodeWithTrailingKeyPair(new byte[]{-42}, 93521917, -847675163, false))
              > 0 ? 1 : 0];
          flagArgs[Integer.parseInt(StringDecoder.decodeWithFourLeadingKeys(1539469741, -479887751, -1305238108, -704533012, new byte[]{52},
              false)) <= 1 ? 0 : 1] = currentContext;
          // The dispatched result is unboxed from Boolean, so a null result would throw
          // NullPointerException.
          contextAvailable = (Boolean) CallDispatcher4.dispatch(null, CallDispatcher4.DispatchCodeGetContextFlag, flagArgs);
        }
      } catch (Throwable throwable) {
        throw rethrow(throwable);
      }
    }

    @Override
    public Context getContext() {
      // null is returned only when there is no base context and the flag is false; otherwise the
      // wrapper is created if needed and returned.
      if (super.getContext() == null && !contextAvailable) {
        return null;
      }
      initializeComponentContext();
      return contextWrapper;
    }

    @Override
    public final FragmentComponentManager componentManager() {
      if (componentManager == null) {
        // The second check inside the lock stops two threads from each creating a manager.
        synchronized (componentLock) {
          if (componentManager == null) {
            componentManager = createComponentManager();
          }
        }
      }
      return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to change the behavior of the
     * {@link GeneratedComponentManager} that is used by the Fragment.
     *
     * @see #generatedComponent()
     */
    public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
      try {
        // componentManager() is the dispatch target, so the manager is created on first use here.
        return CallDispatcher4.dispatch(componentManager(), CallDispatcher4.DispatchCodeGeneratedComponent,
            new Object[Integer.parseInt(StringDecoder.decodeWithFourLeadingKeys(1539469741, -479887751, -1305238108, -704533012,
            new byte[]{52}, false)) <= 1 ? 0 : 1]);
      } catch (Throwable throwable) {
        throw rethrow(throwable);
      }
    }

    public void inject() {
      try {
        if (!injected) {
          injected = Integer.parseInt(StringDecoder.decodeWithTrailingKeyPair(new byte[]{-42}, 93521917, -847675163, false)) > 0;
          // Fails with ClassCastException if the component does not implement the injector
          // interface.
          PermissionGuideFragment_GeneratedInjector injector = (PermissionGuideFragment_GeneratedInjector) generatedComponent();
          Object[] args = new Object[Integer.parseInt(StringDecoder.decodeWithTrailingKeyPair(new byte[]{-42}, 93521917, -847675163, false))
              > 0 ? 1 : 0];
          args[Integer.parseInt(StringDecoder.decodeWithFourLeadingKeys(1539469741, -479887751, -1305238108, -704533012, new byte[]{52},
              false)) <= 1 ? 0 : 1] = this;
          // The fragment passes through the dispatcher and is cast to PermissionGuideFragment,
          // which throws ClassCastException for any other subclass.
          Object fragment = CallDispatcher4.dispatch(null, CallDispatcher4.DispatchCodeUnsafeCast, args);
          injector.injectPermissionGuideFragment((PermissionGuideFragment) fragment);
        }
      } catch (Throwable throwable) {
        throw rethrow(throwable);
      }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      try {
        // The superclass factory goes into the arguments with this, and the dispatched call's
        // result becomes the fragment's default factory.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeWithFourTrailingKeys(new byte[]{-46}, -136587908, 984620118, 1326044522,
            -678659943, false)) > 1 ? 2 : 1];
        args[Integer.parseInt(StringDecoder.decodeWithFourLeadingKeys(1539469741, -479887751, -1305238108, -704533012, new byte[]{52}, false))
            > 1 ? 1 : 0] = this;
        args[Integer.parseInt(StringDecoder.decodeWithTrailingKeyPair(new byte[]{-42}, 93521917, -847675163, false)) <= 0 ? 0 : 1] = defaultFactory;
        return (ViewModelProvider.Factory) CallDispatcher4.dispatch(null, CallDispatcher4.DispatchCodeGetFragmentFactory, args);
      } catch (Throwable throwable) {
        throw rethrow(throwable);
      }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at each call site and the cast is erased, so checked
      // throwables need no throws clause; the return type lets callers write throw rethrow(...).
      throw (T) thrown;
    }
}
