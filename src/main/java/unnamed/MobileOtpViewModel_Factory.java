/*
 * Builds a MobileOtpViewModel for Dagger in two phases. get first resolves the VerifyMobileOtp and
 * VerifyMobileOtpPin use cases from their providers and passes them to the constructor. It then
 * member-injects the base class with a resolved LogoutUseCase and with the
 * TryEnterToServiceUseCase provider itself. The four providers are fixed at construction, and each
 * get call builds a new view model.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.domain.usecase.VerifyMobileOtpPinUseCase;
import com.selrilia.domain.usecase.VerifyMobileOtpUseCase;
import com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp.MobileOtpViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileOtpViewModel_Factory implements Factory<MobileOtpViewModel> {
  public final Provider<VerifyMobileOtpUseCase> verifyMobileOtpUseCaseProvider;

  public final Provider<VerifyMobileOtpPinUseCase> verifyMobileOtpPinUseCaseProvider;

  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public MobileOtpViewModel_Factory(Provider<VerifyMobileOtpUseCase> verifyMobileOtpUseCaseProvider,
      Provider<VerifyMobileOtpPinUseCase> verifyMobileOtpPinUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.verifyMobileOtpUseCaseProvider = verifyMobileOtpUseCaseProvider;
    this.verifyMobileOtpPinUseCaseProvider = verifyMobileOtpPinUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public MobileOtpViewModel get() {
    try {
      // 각 UseCase 는 난독화된 호출 경로를 거쳐 Provider 에서 얻음
      VerifyMobileOtpUseCase verifyMobileOtpUseCase = (VerifyMobileOtpUseCase) ProviderCalls.invoke(
          verifyMobileOtpUseCaseProvider, ProviderCalls.PROVIDER_GET,
          new Object[Integer.parseInt(EncodedStrings.decode(-871607641, 1770413603, new byte[]{-57}, 934476445, false))
              > 1 ? 1 : 0]);
      // As in the call above, the argument array has one slot only when the parsed number exceeds
      // 1, and none otherwise; parseInt throws on a non-numeric decode.
      VerifyMobileOtpPinUseCase verifyMobileOtpPinUseCase = (VerifyMobileOtpPinUseCase) ProviderCalls.invoke(
          verifyMobileOtpPinUseCaseProvider, ProviderCalls.PROVIDER_GET,
          new Object[Integer.parseInt(EncodedStrings.decode(-871607641, 1770413603, new byte[]{-57}, 934476445, false))
              > 1 ? 1 : 0]);
      // Construction happens before member injection, so the BaseViewModel members are still unset
      // while the constructor runs.
      MobileOtpViewModel instance = newInstance(verifyMobileOtpUseCase, verifyMobileOtpPinUseCase);
      // The test is written here as <= 1 ? 0 : 1, which gives the same length as the > 1 ? 1 : 0
      // form above.
      LogoutUseCase logoutUseCase = (LogoutUseCase) ProviderCalls.invoke(logoutUseCaseProvider,
          ProviderCalls.PROVIDER_GET,
          new Object[Integer.parseInt(EncodedStrings.decode(-871607641, 1770413603, new byte[]{-57}, 934476445, false))
              <= 1 ? 0 : 1]);
      BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCase);
      // 서비스 진입 UseCase 는 Provider 자체를 주입
      BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
      return instance;
    } catch (Throwable thrown) {
      // Any throwable, checked or not, leaves get unchanged through rethrow, and no partly built
      // instance is returned.
      throw rethrow(thrown);
    }
  }

  /**
   * Returns a new factory on each call, unlike the shared-instance String factories, and stores
   * the providers as given.
   */
  public static MobileOtpViewModel_Factory create(
      Provider<VerifyMobileOtpUseCase> verifyMobileOtpUseCaseProvider,
      Provider<VerifyMobileOtpPinUseCase> verifyMobileOtpPinUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new MobileOtpViewModel_Factory(verifyMobileOtpUseCaseProvider, verifyMobileOtpPinUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Runs only the constructor. Callers using it directly get an instance without the logout use
   * case or the service-entry provider injected.
   */
  public static MobileOtpViewModel newInstance(VerifyMobileOtpUseCase verifyMobileOtpUseCase,
      VerifyMobileOtpPinUseCase verifyMobileOtpPinUseCase) {
    return new MobileOtpViewModel(verifyMobileOtpUseCase, verifyMobileOtpPinUseCase);
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
