/*
 * Provides the dependency-injection plumbing for a dialog fragment: a lazily built component
 * manager, a wrapped Context, a wrapped ViewModel factory and a rewrapped LayoutInflater. Most of
 * the work goes through CallDispatcher.dispatch, which takes a receiver, an operation code and an
 * argument array. Both onAttach overloads build the component context and then run inject. inject
 * reaches the component through generatedComponent, which uses the cached
 * FragmentComponentManager. The methods share the wrapper, its readiness flag, the cached manager
 * with its lock, and the injected flag, and any throwable from a dispatch leaves through rethrow
 * unwrapped.
 */
package com.selrilia.supersol.presentation.ui.notice;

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

import unnamed.CallDispatcher;
import unnamed.StringDecoder;

public abstract class Hilt_NoticeFullDialogFragment<BINDING extends ViewDataBinding> extends BaseDialogFragment<BINDING> implements GeneratedComponentManagerHolder {
   /**
    * Built by initializeComponentContext on the first call that finds it null and never cleared
    * here, so a later attach reuses the first wrapper.
    */
   public ContextWrapper componentContext;
   /**
    * Set from the CHECK_CONTEXT dispatch on the base context. Once true, getContext returns the
    * existing wrapper even when the superclass context has gone null.
    */
   public boolean componentContextReady;
   /**
    * volatile so that a manager assigned inside the synchronized block is seen fully built by
    * threads that read it on the unlocked fast path.
    */
   public volatile FragmentComponentManager componentManagerCache;
   public final Object componentManagerLock = new Object();
   /**
    * Read and assigned only by inject; while it holds true, inject does nothing.
    */
   public boolean injected = false;

   /**
    * Returns at once when the wrapper exists. Otherwise it reads the superclass context, so it
    * must follow super.onAttach, and puts that context and this fragment into the args array. The
    * array's size and each slot index come from parsed decoded strings, and the dispatch result
    * becomes componentContext.
    */
   private void initializeComponentContext() {
      try {
         if (this.componentContext == null) {
            Context baseContext = super.getContext();
            int operation = CallDispatcher.CREATE_COMPONENT_CONTEXT;
            Object[] wrapArgs = new Object[Integer.parseInt(StringDecoder.decodeWithLeadingSeed(-201364038, new byte[]{28}, 2126883068,
                  1500680775, false)) > 1 ? 2 : 1];
            wrapArgs[Integer.parseInt(StringDecoder.decodeWithLeadingBytes(new byte[]{89}, -1661544974, -488880154, -1985486391, false)) > 1
                  ? 1 : 0] = baseContext;
            wrapArgs[Integer.parseInt(StringDecoder.decodeC(1480058693, -496675279, new byte[]{}, -738396671, -1996895207,
                  false)) > 0 ? 1 : 0] = this;
            this.componentContext = (ContextWrapper) CallDispatcher.dispatch(null, operation, wrapArgs);
            baseContext = super.getContext();
            operation = CallDispatcher.CHECK_CONTEXT;
            Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeC(1480058693, -496675279, new byte[]{},
                  -738396671, -1996895207, false)) > 0 ? 1 : 0];
            checkArgs[Integer.parseInt(StringDecoder.decodeWithLeadingBytes(new byte[]{89}, -1661544974, -488880154, -1985486391, false)) <= 1
                  ? 0 : 1] = baseContext;
            this.componentContextReady = (Boolean) CallDispatcher.dispatch(null, operation, checkArgs);
         }
      } catch (Throwable throwable) {
         // If the readiness dispatch throws, componentContext is already assigned, so the next
         // call skips both dispatches and componentContextReady keeps its old value.
         throw rethrow(throwable);
      }
   }

   /**
    * Double-checked locking: the unlocked null test keeps the common path lock-free, and the test
    * repeated under componentManagerLock stops two threads from each creating a manager.
    */
   @Override
   public final FragmentComponentManager componentManager() {
      if (this.componentManagerCache == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManagerCache == null) {
               this.componentManagerCache = this.createComponentManager();
            }
         }
      }
      return this.componentManagerCache;
   }

   /**
    * Kept apart from componentManager so that a subclass can supply another manager;
    * componentManager calls it only under the lock while the cache is still empty.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   /**
    * Dispatches GENERATED_COMPONENT with the cached manager as receiver. inject casts the result
    * to the fragment's generated injector, so the result must implement that interface.
    */
   @Override
   public final Object generatedComponent() {
      try {
         return CallDispatcher.dispatch(this.componentManager(), CallDispatcher.GENERATED_COMPONENT,
               new Object[Integer.parseInt(StringDecoder.decodeWithLeadingBytes(new byte[]{89}, -1661544974, -488880154, -1985486391,
               false)) <= 1 ? 0 : 1]);
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   /**
    * Example: before attach the superclass context is null and readiness is false, so this returns
    * null and builds nothing. After attach the first call builds the wrapper, and every later call
    * returns that same instance.
    */
   @Override
   public Context getContext() {
      if (super.getContext() == null && !this.componentContextReady) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   /**
    * Hands this fragment and the superclass default factory to CREATE_VM_FACTORY and returns the
    * factory the dispatch yields in place of the default.
    */
   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      try {
         ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
         int operation = CallDispatcher.CREATE_VM_FACTORY;
         Object[] factoryArgs = new Object[Integer.parseInt(StringDecoder.decodeWithLeadingSeed(-201364038, new byte[]{28}, 2126883068, 1500680775,
               false)) > 1 ? 2 : 1];
         factoryArgs[Integer.parseInt(StringDecoder.decodeWithLeadingBytes(new byte[]{89}, -1661544974, -488880154, -1985486391, false)) > 1 ? 1 : 0] = this;
         factoryArgs[Integer.parseInt(StringDecoder.decodeC(1480058693, -496675279, new byte[]{}, -738396671, -1996895207, false))
               <= 0 ? 0 : 1] = defaultFactory;
         return (ViewModelProvider.Factory) CallDispatcher.dispatch(null, operation, factoryArgs);
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   /**
    * Calling generatedComponent creates the manager if it does not exist yet. The object given to
    * injectNoticeFullDialogFragment is the INJECT dispatch result, and the cast throws
    * ClassCastException if that result is not a NoticeFullDialogFragment.
    */
   public void inject() {
      try {
         if (!this.injected) {
            // Assigned before the injector runs, so a re-entrant call during injection sees the
            // new value, and an exception later in the method leaves it assigned.
            this.injected = Integer.parseInt(StringDecoder.decodeC(1480058693, -496675279, new byte[]{}, -738396671,
                  -1996895207, false)) > 0;
            NoticeFullDialogFragment_GeneratedInjector injector = (NoticeFullDialogFragment_GeneratedInjector) this.generatedComponent();
            int operation = CallDispatcher.INJECT;
            Object[] injectArgs = new Object[Integer.parseInt(StringDecoder.decodeC(1480058693, -496675279, new byte[]{},
                  -738396671, -1996895207, false)) > 0 ? 1 : 0];
            injectArgs[Integer.parseInt(StringDecoder.decodeWithLeadingBytes(new byte[]{89}, -1661544974, -488880154, -1985486391, false)) <= 1 ? 0
                  : 1] = this;
            Object fragment = CallDispatcher.dispatch(null, operation, injectArgs);
            injector.injectNoticeFullDialogFragment((NoticeFullDialogFragment) fragment);
         }
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   /**
    * Activity overload. super.onAttach runs first so that the superclass context exists before
    * initializeComponentContext reads it.
    */
   @Override
   public void onAttach(Activity activity) {
      try {
         super.onAttach(activity);
         ContextWrapper wrapper = this.componentContext;
         // The component context, once created, must belong to the activity being attached.
         boolean activityMismatch = false;
         if (wrapper != null) {
            int findOperation = CallDispatcher.IS_CONTEXT_SAME;
            Object[] findArgs = new Object[Integer.parseInt(StringDecoder.decodeC(1480058693, -496675279, new byte[]{},
                  -738396671, -1996895207, false)) > 0 ? 1 : 0];
            findArgs[Integer.parseInt(StringDecoder.decodeWithLeadingBytes(new byte[]{89}, -1661544974, -488880154, -1985486391, false)) > 1
                  ? 1 : 0] = wrapper;
            // Reference comparison: the flag turns true only when the context that the dispatch
            // takes from the existing wrapper is a different object from this activity. With no
            // wrapper yet, it stays false.
            activityMismatch = (Context) CallDispatcher.dispatch(null, findOperation, findArgs) != activity;
         }
         boolean contextMatches;
         // Each branch evaluates a different parsed comparison, so the flag sent to LOG_ATTACH
         // depends on whether the activity changed.
         if (activityMismatch) {
            contextMatches = Integer.parseInt(StringDecoder.decodeWithLeadingBytes(new byte[]{89}, -1661544974, -488880154, -1985486391, false))
                  > 1;
         } else {
            contextMatches = Integer.parseInt(StringDecoder.decodeC(1480058693, -496675279, new byte[]{}, -738396671, -1996895207,
                  false)) > 0;
         }

         String message = StringDecoder.decodeC(237083687, -1921183838, new byte[]{}, -91387707, -1540905993, false);
         Object[] messageArgs = new Object[Integer.parseInt(StringDecoder.decodeWithLeadingBytes(new byte[]{89}, -1661544974, -488880154,
               -1985486391, false)) > 1 ? 1 : 0];
         // LOG_ATTACH receives the flag, the decoded message and messageArgs, whose size is one or
         // zero. This happens before the wrapper is built and injection runs, so only a wrapper
         // from an earlier attach can affect the flag.
         int checkOperation = CallDispatcher.LOG_ATTACH;
         Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeWithTrailingBytes(52877240, -1701637640, 108471860, new byte[]{-60},
               false)) <= 4 ? 3 : 4];
         checkArgs[Integer.parseInt(StringDecoder.decodeWithLeadingBytes(new byte[]{89}, -1661544974, -488880154, -1985486391, false)) > 1 ? 1 : 0] = contextMatches;
         checkArgs[Integer.parseInt(StringDecoder.decodeC(1480058693, -496675279, new byte[]{}, -738396671, -1996895207, false))
               > 0 ? 1 : 0] = message;
         checkArgs[Integer.parseInt(StringDecoder.decodeWithLeadingSeed(-201364038, new byte[]{28}, 2126883068, 1500680775, false)) > 1 ? 2 : 1] = messageArgs;
         CallDispatcher.dispatch(null, checkOperation, checkArgs);
         this.initializeComponentContext();
         this.inject();
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   /**
    * Same order as the Activity overload but without the activity check. A repeat call after that
    * overload returns early in initializeComponentContext once the wrapper exists, and in inject
    * once injected holds true.
    */
   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   /**
    * Builds a ContextWrapper from the superclass inflater and this fragment. It then dispatches
    * WRAP_INFLATER_CONTEXT with the original inflater as receiver and the wrapper as the sole
    * argument, and returns the result cast to LayoutInflater.
    */
   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      try {
         LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
         int operation = CallDispatcher.CREATE_INFLATER_WRAPPER;
         Object[] wrapArgs = new Object[Integer.parseInt(StringDecoder.decodeWithLeadingSeed(-201364038, new byte[]{28}, 2126883068, 1500680775,
               false)) > 1 ? 2 : 1];
         wrapArgs[Integer.parseInt(StringDecoder.decodeWithLeadingBytes(new byte[]{89}, -1661544974, -488880154, -1985486391, false)) > 1 ? 1 : 0] = inflater;
         wrapArgs[Integer.parseInt(StringDecoder.decodeC(1480058693, -496675279, new byte[]{}, -738396671, -1996895207, false))
               > 0 ? 1 : 0] = this;
         ContextWrapper wrapper = (ContextWrapper) CallDispatcher.dispatch(null, operation, wrapArgs);
         operation = CallDispatcher.WRAP_INFLATER_CONTEXT;
         Object[] cloneArgs = new Object[Integer.parseInt(StringDecoder.decodeC(1480058693, -496675279, new byte[]{},
               -738396671, -1996895207, false)) > 0 ? 1 : 0];
         cloneArgs[Integer.parseInt(StringDecoder.decodeWithLeadingBytes(new byte[]{89}, -1661544974, -488880154, -1985486391, false)) <= 1 ? 0
               : 1] = wrapper;
         return (LayoutInflater) CallDispatcher.dispatch(inflater, operation, cloneArgs);
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   /**
    * T is inferred as RuntimeException at each call site, so checked throwables escape without
    * wrapping or a throws clause. The cast is erased and nothing is ever returned; callers write
    * throw rethrow(...) only so the compiler treats the path as ending.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
