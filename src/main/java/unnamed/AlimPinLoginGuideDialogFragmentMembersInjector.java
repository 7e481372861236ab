/*
 * Injects a use case into AlimPinLoginGuideDialogFragment as a Dagger MembersInjector.
 * injectMembers reads the held provider through MethodDispatcher and hands the result to
 * injectDoNotShowUseCase, which writes the fragment's field. Any throwable from that lookup or the
 * cast is rethrown unchanged, even a checked one.
 */
package unnamed;

import com.selrilia.domain.usecase.DoNotShowAlimiPinLoginGuideUntilUseCase;
import com.selrilia.supersol.presentation.ui.login.alimi.AlimPinLoginGuideDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlimPinLoginGuideDialogFragmentMembersInjector implements MembersInjector<AlimPinLoginGuideDialogFragment> {
  /**
   * This provider is read again on every injectMembers call, so each fragment gets whatever the
   * provider returns at that moment.
   */
  public final Provider<DoNotShowAlimiPinLoginGuideUntilUseCase> doNotShowUseCaseProvider;

  public AlimPinLoginGuideDialogFragmentMembersInjector(
      Provider<DoNotShowAlimiPinLoginGuideUntilUseCase> doNotShowUseCaseProvider) {
    this.doNotShowUseCaseProvider = doNotShowUseCaseProvider;
  }

  /**
   * Builds the same object as the constructor but returns it as the MembersInjector interface.
   */
  public static MembersInjector<AlimPinLoginGuideDialogFragment> create(
      Provider<DoNotShowAlimiPinLoginGuideUntilUseCase> doNotShowUseCaseProvider) {
    return new AlimPinLoginGuideDialogFragmentMembersInjector(doNotShowUseCaseProvider);
  }

  @Override
  public void injectMembers(AlimPinLoginGuideDialogFragment instance) {
    // The argument array has length 0 when the parsed decoded number is at most 1, and 1
    // otherwise. The result is cast, so a value of another type raises ClassCastException, which
    // the catch rethrows.
    try {
      // The provider's value is fetched through the dispatcher.
      injectDoNotShowUseCase(instance, (DoNotShowAlimiPinLoginGuideUntilUseCase) MethodDispatcher.invoke(
          doNotShowUseCaseProvider, MethodDispatcher.providerGetCall,
          new Object[Integer.parseInt(StringDecoder.decodeDataFourth(1254030142, 614785863, -1466282974,
              new byte[]{-118}, 1674781082, false)) <= 1 ? 0 : 1]));
    } catch (Throwable thrown) {
      // sneakyThrow never returns normally; the throw keyword is there only to satisfy the
      // compiler's flow check.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * This is static so the field can be set without an injector instance. It assigns the value as
   * given, including null.
   */
  public static void injectDoNotShowUseCase(AlimPinLoginGuideDialogFragment instance,
      DoNotShowAlimiPinLoginGuideUntilUseCase doNotShowUseCase) {
    instance.doNotShowUseCase = doNotShowUseCase;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generic erasure removes the cast, so the original throwable propagates with its own type,
    // checked or not.
    throw (T) thrown;
  }
}
