/*
 * Exposes KeyModule's string to Dagger as a Factory. Both get() and provide() take the key from
 * KeyModule.provide() and pass it to ApiCallDispatcher with the CHECK_NOT_NULL_FROM_PROVIDES id.
 * They then return the dispatcher's result as a String. create() always hands out the one shared
 * instance held by InstanceHolder.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet;

import dagger.internal.Factory;

import unnamed.ApiCallDispatcher;
import unnamed.StringDecoder;

public final class AccountBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    try {
      String key = AccountBottomSheetViewModel_HiltModules.KeyModule.provide();
      int id = ApiCallDispatcher.CHECK_NOT_NULL_FROM_PROVIDES;
      // The argument array's length and the slot that receives the key are both chosen from
      // run-time values.
      Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{8}, 345044129, 1423613530, 477980180,
          -1396513992, false)) > 0 ? 1 : 0];
      args[Integer.parseInt(StringDecoder.decode(new byte[]{-60}, 685463731, -1456743153, 1347425043, -396780662, false))
          <= 1 ? 0 : 1] = key;
      // The target is null, so the dispatcher is called without a receiver, and its result must be
      // castable to String or a ClassCastException is rethrown.
      return (String) ApiCallDispatcher.invoke(null, id, args);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * The holder class is initialized on the first access to INSTANCE, which the JVM performs
   * exactly once, so create() needs no locking.
   */
  public static final class InstanceHolder {
    public static final AccountBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
