/*
 * Provides the Hilt-generated base for SAuthBioLoginFragment, adding field injection on top of
 * BaseFragment. Either onAttach overload builds componentContext once through
 * initializeComponentContext and then calls inject. inject asks the lazily created
 * FragmentComponentManager for its generated component and passes the fragment to that component's
 * injector. getContext, onGetLayoutInflater and the default view-model factory are routed through
 * CallDispatcher4 operations, and getContext returns the wrapper rather than the host context.
 * componentContext, contextReady and injected are per-instance state that later attach calls
 * reuse, and componentManager is guarded by componentLock.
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

public abstract class Hilt_SAuthBioLoginFragment<BINDING extends ViewDataBinding> extends BaseFragment<BINDING>
    implements GeneratedComponentManagerHolder {

  /**
   * Built from the host context on first use and left null until initializeComponentContext runs;
   * it is only assigned while null, so a later attach never rebuilds it.
   */
  public ContextWrapper componentContext;

  /**
   * Result of contextReadyOp on the host context; getContext reads it to decide whether to return
   * null while super.getContext() is null.
   */
  public boolean contextReady;

  /**
   * Volatile so the unlocked first null check in componentManager() sees a fully published
   * instance.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards inject: once it holds true, later inject calls skip the injector entirely.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    try {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      // With no earlier wrapper there is nothing to compare, so mismatch stays false; otherwise
      // contextMatchOp's result on the old wrapper is compared by identity with the new activity.
      boolean mismatch = false;
      if (componentContext != null) {
        // Array lengths and slot indices here and below come from decoded strings parsed with
        // Integer.parseInt and compared with a threshold; a non-numeric string throws
        // NumberFormatException, which the catch passes on through rethrow.
        Object[] matchArgs = new Object[Integer.parseInt(StringDecoder.decodeInt(-1731251486, -602126966, new byte[]{6}, false)) > 0 ? 1 : 0];
        matchArgs[Integer.parseInt(StringDecoder.decodeNumber(1920679076, 8035109, -398411046, new byte[]{-27}, false)) > 1 ? 1 : 0] = componentContext;
        mismatch = (Context) CallDispatcher4.dispatch(null, CallDispatcher4.contextMatchOp, matchArgs) != activity;
      }
      boolean z;
      // z is chosen from two decoded comparisons depending on mismatch and is then handed, boxed,
      // to logOp along with a decoded message and an extra argument array.
      if (mismatch) {
        z = Integer.parseInt(StringDecoder.decodeNumber(1920679076, 8035109, -398411046, new byte[]{-27}, false)) > 1;
      } else {
        z = Integer.parseInt(StringDecoder.decodeInt(-1731251486, -602126966, new byte[]{6}, false)) > 0;
      }
      String decodeString = StringDecoder.decodeString(1095838985, -1882752365, 1191611314, -1817434844, new byte[]{}, false);
      Object[] extraArgs = new Object[Integer.parseInt(StringDecoder.decodeNumber(1920679076, 8035109, -398411046, new byte[]{-27}, false)) > 1 ? 1 : 0];
      Object[] logArgs = new Object[Integer.parseInt(StringDecoder.decodeCount(new byte[]{-19}, 300924842, -140901956, -1028818521, 1681976598, false)) > 2 ? 3 : 2];
      logArgs[Integer.parseInt(StringDecoder.decodeNumber(1920679076, 8035109, -398411046, new byte[]{-27}, false)) > 1 ? 1 : 0] = Boolean.valueOf(z);
      logArgs[Integer.parseInt(StringDecoder.decodeInt(-1731251486, -602126966, new byte[]{6}, false)) > 0 ? 1 : 0] = decodeString;
      logArgs[Integer.parseInt(StringDecoder.decodeDigits(1023868949, -2077858014, new byte[]{91}, 1588320814, false)) > 1 ? 2 : 1] = extraArgs;
      // This runs before initializeComponentContext, so it reflects the wrapper from an earlier
      // attach, not one built during this call.
      CallDispatcher4.dispatch(null, CallDispatcher4.logOp, logArgs);
      initializeComponentContext();
      inject();
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @Override
  public void onAttach(Context context) {
    // initializeComponentContext returns early once the wrapper exists, and inject is gated by
    // injected, so calling both after the Activity overload repeats only the checks.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    try {
      // The inflater from BaseFragment and this fragment go to inflaterOp to get a ContextWrapper;
      // wrapInflaterOp is then invoked on that inflater with the wrapper, and its result is the
      // inflater the fragment's views are inflated with.
      LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
      Object[] inflaterArgs = new Object[Integer.parseInt(StringDecoder.decodeDigits(1023868949, -2077858014, new byte[]{91}, 1588320814, false)) > 1 ? 2 : 1];
      inflaterArgs[Integer.parseInt(StringDecoder.decodeNumber(1920679076, 8035109, -398411046, new byte[]{-27}, false)) > 1 ? 1 : 0] = cloneInContext;
      inflaterArgs[Integer.parseInt(StringDecoder.decodeInt(-1731251486, -602126966, new byte[]{6}, false)) > 0 ? 1 : 0] = this;
      ContextWrapper contextWrapper = (ContextWrapper) CallDispatcher4.dispatch(null, CallDispatcher4.inflaterOp, inflaterArgs);
      Object[] wrapArgs = new Object[Integer.parseInt(StringDecoder.decodeInt(-1731251486, -602126966, new byte[]{6}, false)) > 0 ? 1 : 0];
      wrapArgs[Integer.parseInt(StringDecoder.decodeNumber(1920679076, 8035109, -398411046, new byte[]{-27}, false)) <= 1 ? 0 : 1] = contextWrapper;
      return (LayoutInflater) CallDispatcher4.dispatch(cloneInContext, CallDispatcher4.wrapInflaterOp, wrapArgs);
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  private void initializeComponentContext() {
    try {
      if (this.componentContext == null) {
        // Both host reads use super.getContext() because this class's getContext calls back into
        // this method.
        Context superContext = super.getContext();
        Object[] wrapperArgs = new Object[Integer.parseInt(StringDecoder.decodeDigits(1023868949, -2077858014, new byte[]{91}, 1588320814, false)) > 1 ? 2 : 1];
        wrapperArgs[Integer.parseInt(StringDecoder.decodeNumber(1920679076, 8035109, -398411046, new byte[]{-27}, false)) > 1 ? 1 : 0] = superContext;
        wrapperArgs[Integer.parseInt(StringDecoder.decodeInt(-1731251486, -602126966, new byte[]{6}, false)) > 0 ? 1 : 0] = this;
        this.componentContext = (ContextWrapper) CallDispatcher4.dispatch(null, CallDispatcher4.contextWrapperOp, wrapperArgs);
        // contextReady is computed only when the wrapper is first built, so it is not refreshed on
        // later attaches.
        Context readyContext = super.getContext();
        Object[] readyArgs = new Object[Integer.parseInt(StringDecoder.decodeInt(-1731251486, -602126966, new byte[]{6}, false)) > 0 ? 1 : 0];
        readyArgs[Integer.parseInt(StringDecoder.decodeNumber(1920679076, 8035109, -398411046, new byte[]{-27}, false)) <= 1 ? 0 : 1] = readyContext;
        this.contextReady = ((Boolean) CallDispatcher4.dispatch(null, CallDispatcher4.contextReadyOp, readyArgs)).booleanValue();
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @Override
  public Context getContext() {
    // Returns null only while the host context is null and contextReady is false; otherwise the
    // wrapper is built if needed and returned even after the host context has gone null.
    if (super.getContext() == null && !this.contextReady) {
      return null;
    }
    initializeComponentContext();
    return this.componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    try {
      // The inherited default factory and this fragment go to defaultFactoryOp, whose result
      // serves view models requested without an explicit factory.
      ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
      Object[] factoryArgs = new Object[Integer.parseInt(StringDecoder.decodeDigits(1023868949, -2077858014, new byte[]{91}, 1588320814, false)) > 1 ? 2 : 1];
      factoryArgs[Integer.parseInt(StringDecoder.decodeNumber(1920679076, 8035109, -398411046, new byte[]{-27}, false)) > 1 ? 1 : 0] = this;
      factoryArgs[Integer.parseInt(StringDecoder.decodeInt(-1731251486, -602126966, new byte[]{6}, false)) <= 0 ? 0 : 1] = defaultFactory;
      return (ViewModelProvider.Factory) CallDispatcher4.dispatch(null, CallDispatcher4.defaultFactoryOp, factoryArgs);
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  public void inject() {
    try {
      if (!injected) {
        injected = Integer.parseInt(StringDecoder.decodeInt(-1731251486, -602126966, new byte[]{6}, false)) > 0;
        // injected is already set before this cast, so a ClassCastException here leaves the
        // fragment marked as injected.
        SAuthBioLoginFragment_GeneratedInjector injector = (SAuthBioLoginFragment_GeneratedInjector) this.generatedComponent();
        Object[] injectArgs = new Object[Integer.parseInt(StringDecoder.decodeInt(-1731251486, -602126966, new byte[]{6}, false)) > 0 ? 1 : 0];
        injectArgs[Integer.parseInt(StringDecoder.decodeNumber(1920679076, 8035109, -398411046, new byte[]{-27}, false)) <= 1 ? 0 : 1] = this;
        // The fragment passes through injectOp and the result is cast to SAuthBioLoginFragment
        // before the injector fills its fields.
        injector.injectSAuthBioLoginFragment((SAuthBioLoginFragment) CallDispatcher4.dispatch(null, CallDispatcher4.injectOp, injectArgs));
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @Override
  public final Object generatedComponent() {
    try {
      // componentManager() is resolved first, so the manager exists before generatedComponentOp is
      // invoked on it.
      return CallDispatcher4.dispatch(componentManager(), CallDispatcher4.generatedComponentOp, new Object[Integer.parseInt(StringDecoder.decodeNumber(1920679076, 8035109, -398411046, new byte[]{-27}, false)) <= 1 ? 0 : 1]);
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock after creation, and the inner one
    // stops two threads that both saw null from creating two managers.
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
   * Creates the component manager. This can be overridden to return a different component manager
   * if needed.
   */
  public FragmentComponentManager createComponentManager() {
    // Each call makes a new manager; componentManager() calls this at most once per instance under
    // componentLock.
    return new FragmentComponentManager(this);
  }

  // Rethrows any throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The declared RuntimeException return lets callers write throw rethrow(th), so the compiler
    // sees each catch end; the method itself never returns.
    throw (T) thrown;
  }
}
