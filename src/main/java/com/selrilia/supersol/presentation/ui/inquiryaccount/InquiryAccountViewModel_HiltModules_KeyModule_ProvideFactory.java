/*
 * Supplies the KeyModule string to Dagger. get() and the static provide() both take the key from
 * KeyModule.provide() and place it in an argument array whose length and slot come from decoded
 * numbers. They send that array through ApiCallDispatcher and return the result cast to String.
 * create() returns one shared instance.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount;

import dagger.internal.Factory;

import unnamed.ApiCallDispatcher;
import unnamed.StringDecoder;

public final class InquiryAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InquiryAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    try {
      String provideInstance = InquiryAccountViewModel_HiltModules.KeyModule.provide();
      int callId = ApiCallDispatcher.STRING_CALL_ID;
      // Passes the provided key through the call dispatcher before returning it
      Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeCount(new byte[] {-56}, -409265140, -615686113, false)) > 0 ? 1 : 0];
      // The slot is 0 when the decoded value is at most 1, else 1. If the decoded count made the
      // array empty, this store throws ArrayIndexOutOfBoundsException, which the catch rethrows.
      arguments[Integer.parseInt(StringDecoder.decodeIndex(417959299, -844159951, 390876735, new byte[] {15}, 1288748733, false)) <= 1 ? 0 : 1] = provideInstance;
      // Invoked with a null target. The result must be a String, otherwise the cast throws
      // ClassCastException.
      return (String) ApiCallDispatcher.invoke(null, callId, arguments);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * The JVM initializes this holder once, on the first read of INSTANCE in create(), so every
   * caller shares one factory.
   */
  public static final class InstanceHolder {
    public static final InquiryAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InquiryAccountViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
