/*
 * Builds an SAuthPatternLoginViewModel for Dagger. get resolves ten use cases from their providers
 * in a fixed order and passes them positionally to the constructor through newInstance. It then
 * member-injects the base class with a resolved LogoutUseCase and with the
 * TryEnterToServiceUseCase provider itself. The twelve providers are set once by the constructor
 * or create and are read by every get call, which returns a new view model each time. A failure in
 * any provider call ends get and is rethrown unchanged.
 */
package unnamed;

import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import com.selrilia.domain.usecase.CheckSAuthStatusUseCase;
import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase;
import com.selrilia.domain.usecase.GetHidePatternUseCase;
import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase;
import com.selrilia.domain.usecase.GetShinhanCertPatternFailCountUseCase;
import com.selrilia.domain.usecase.IncreaseLoginFailCountUseCase;
import com.selrilia.domain.usecase.IsSystemErrorPopupUseCase;
import com.selrilia.domain.usecase.LoginWithSAuthUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.MakeReductionSignLoginContentUseCase;
import com.selrilia.domain.usecase.SetHidePatternUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPatternLoginViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 간편인증 패턴 로그인 ViewModel 팩토리
 *
 * - 10가지 UseCase 로 SAuthPatternLoginViewModel 인스턴스 생성
 * - 생성 후 로그아웃 UseCase 와 서비스 진입 UseCase Provider 를 멤버로 주입
 *
 * @see SAuthPatternLoginViewModel 실제 ViewModel 클래스
 */
public final class SAuthPatternLoginViewModel_Factory implements Factory<SAuthPatternLoginViewModel> {
  /**
   * Resolved first in get; its use case becomes the first newInstance argument.
   */
  public final Provider<LoginWithSAuthUseCase> loginSAuthPatternUseCaseProvider;

  /**
   * Resolved second in get; its use case becomes the second constructor argument.
   */
  public final Provider<CheckSAuthStatusUseCase> checkSAuthStatusUseCaseProvider;

  public final Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider;

  public final Provider<GetHidePatternUseCase> getHidePatternUseCaseProvider;

  public final Provider<SetHidePatternUseCase> setHidePatternUseCaseProvider;

  public final Provider<MakeReductionSignLoginContentUseCase> makeReductionSignLoginContentUseCaseProvider;

  public final Provider<IncreaseLoginFailCountUseCase> increaseLoginFailCountUseCaseProvider;

  public final Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider;

  public final Provider<GetShinhanCertPatternFailCountUseCase> getShinhanCertPatternFailCountUseCaseProvider;

  /**
   * Last of the ten providers that feed the constructor, resolved just before newInstance.
   */
  public final Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider;

  /**
   * Resolved only after construction and injected into the BaseViewModel part rather than passed
   * to the constructor.
   */
  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Never resolved here: the provider object itself is injected, so resolving the use case is left
   * to the view model.
   */
  public final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  /**
   * Stores the twelve providers without resolving any of them, so creating the factory triggers no
   * use case creation.
   */
  public SAuthPatternLoginViewModel_Factory(
      Provider<LoginWithSAuthUseCase> loginSAuthPatternUseCaseProvider,
      Provider<CheckSAuthStatusUseCase> checkSAuthStatusUseCaseProvider,
      Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider,
      Provider<GetHidePatternUseCase> getHidePatternUseCaseProvider,
      Provider<SetHidePatternUseCase> setHidePatternUseCaseProvider,
      Provider<MakeReductionSignLoginContentUseCase> makeReductionSignLoginContentUseCaseProvider,
      Provider<IncreaseLoginFailCountUseCase> increaseLoginFailCountUseCaseProvider,
      Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider,
      Provider<GetShinhanCertPatternFailCountUseCase> getShinhanCertPatternFailCountUseCaseProvider,
      Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.loginSAuthPatternUseCaseProvider = loginSAuthPatternUseCaseProvider;
    this.checkSAuthStatusUseCaseProvider = checkSAuthStatusUseCaseProvider;
    this.getAutoLoginStatusUseCaseProvider = getAutoLoginStatusUseCaseProvider;
    this.getHidePatternUseCaseProvider = getHidePatternUseCaseProvider;
    this.setHidePatternUseCaseProvider = setHidePatternUseCaseProvider;
    this.makeReductionSignLoginContentUseCaseProvider = makeReductionSignLoginContentUseCaseProvider;
    this.increaseLoginFailCountUseCaseProvider = increaseLoginFailCountUseCaseProvider;
    this.getSAuthPinRegisterUseCaseProvider = getSAuthPinRegisterUseCaseProvider;
    this.getShinhanCertPatternFailCountUseCaseProvider = getShinhanCertPatternFailCountUseCaseProvider;
    this.isSystemErrorPopupUseCaseProvider = isSystemErrorPopupUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public SAuthPatternLoginViewModel get() {
    try {
      // 각 UseCase 는 난독화된 호출 경로를 거쳐 Provider 에서 얻음
      LoginWithSAuthUseCase loginSAuthPatternUseCase = (LoginWithSAuthUseCase) ProviderCalls.invoke(
          loginSAuthPatternUseCaseProvider, ProviderCalls.PROVIDER_GET,
          new Object[Integer.parseInt(EncodedStrings.decode(-231539564, -1481003014, new byte[]{-106}, false)) > 1 ? 1
              : 0]);
      // Every fetch below uses the same argument rule: the array has one slot only when the parsed
      // number exceeds 1, and is empty otherwise.
      CheckSAuthStatusUseCase checkSAuthStatusUseCase = (CheckSAuthStatusUseCase) ProviderCalls.invoke(
          checkSAuthStatusUseCaseProvider, ProviderCalls.PROVIDER_GET,
          new Object[Integer.parseInt(EncodedStrings.decode(-231539564, -1481003014, new byte[]{-106}, false)) > 1 ? 1
              : 0]);
      // Each cast is checked at runtime, so a result of another type throws ClassCastException,
      // which the catch rethrows.
      GetAutoLoginStatusUseCase getAutoLoginStatusUseCase = (GetAutoLoginStatusUseCase) ProviderCalls.invoke(
          getAutoLoginStatusUseCaseProvider, ProviderCalls.PROVIDER_GET,
          new Object[Integer.parseInt(EncodedStrings.decode(-231539564, -1481003014, new byte[]{-106}, false)) > 1 ? 1
              : 0]);
      // A null from invoke passes the cast and reaches the constructor as null.
      GetHidePatternUseCase getHidePatternUseCase = (GetHidePatternUseCase) ProviderCalls.invoke(
          getHidePatternUseCaseProvider, ProviderCalls.PROVIDER_GET,
          new Object[Integer.parseInt(EncodedStrings.decode(-231539564, -1481003014, new byte[]{-106}, false)) > 1 ? 1
              : 0]);
      SetHidePatternUseCase setHidePatternUseCase = (SetHidePatternUseCase) ProviderCalls.invoke(
          setHidePatternUseCaseProvider, ProviderCalls.PROVIDER_GET,
          new Object[Integer.parseInt(EncodedStrings.decode(-231539564, -1481003014, new byte[]{-106}, false)) > 1 ? 1
              : 0]);
      // The fetches run strictly in declaration order, so if one provider throws, the later
      // providers are never called.
      MakeReductionSignLoginContentUseCase makeReductionSignLoginContentUseCase =
          (MakeReductionSignLoginContentUseCase) ProviderCalls.invoke(
              makeReductionSignLoginContentUseCaseProvider, ProviderCalls.PROVIDER_GET,
              new Object[Integer.parseInt(EncodedStrings.decode(-231539564, -1481003014, new byte[]{-106}, false)) > 1
                  ? 1 : 0]);
      IncreaseLoginFailCountUseCase increaseLoginFailCountUseCase = (IncreaseLoginFailCountUseCase) ProviderCalls.invoke(
          increaseLoginFailCountUseCaseProvider, ProviderCalls.PROVIDER_GET,
          new Object[Integer.parseInt(EncodedStrings.decode(-231539564, -1481003014, new byte[]{-106}, false)) > 1 ? 1
              : 0]);
      GetSAuthPinRegisterUseCase getSAuthPinRegisterUseCase = (GetSAuthPinRegisterUseCase) ProviderCalls.invoke(
          getSAuthPinRegisterUseCaseProvider, ProviderCalls.PROVIDER_GET,
          new Object[Integer.parseInt(EncodedStrings.decode(-231539564, -1481003014, new byte[]{-106}, false)) > 1 ? 1
              : 0]);
      GetShinhanCertPatternFailCountUseCase getShinhanCertPatternFailCountUseCase =
          (GetShinhanCertPatternFailCountUseCase) ProviderCalls.invoke(
              getShinhanCertPatternFailCountUseCaseProvider, ProviderCalls.PROVIDER_GET,
              new Object[Integer.parseInt(EncodedStrings.decode(-231539564, -1481003014, new byte[]{-106}, false)) > 1
                  ? 1 : 0]);
      // This fetch states the test as <= 1 ? 0 : 1, which yields the same length as the > 1 ? 1 :
      // 0 form above.
      IsSystemErrorPopupUseCase isSystemErrorPopupUseCase = (IsSystemErrorPopupUseCase) ProviderCalls.invoke(
          isSystemErrorPopupUseCaseProvider, ProviderCalls.PROVIDER_GET,
          new Object[Integer.parseInt(EncodedStrings.decode(-231539564, -1481003014, new byte[]{-106}, false)) <= 1
              ? 0 : 1]);
      // The arguments follow the constructor's parameter order. The ten types all differ, so a
      // swap fails to compile rather than binding the wrong use case.
      SAuthPatternLoginViewModel instance = newInstance(loginSAuthPatternUseCase, checkSAuthStatusUseCase, getAutoLoginStatusUseCase, getHidePatternUseCase, setHidePatternUseCase, makeReductionSignLoginContentUseCase, increaseLoginFailCountUseCase, getSAuthPinRegisterUseCase, getShinhanCertPatternFailCountUseCase, isSystemErrorPopupUseCase);
      // Unlike the earlier fetches, this one passes a fixed empty argument array.
      LogoutUseCase logoutUseCase = (LogoutUseCase) ProviderCalls.invoke(logoutUseCaseProvider,
          ProviderCalls.PROVIDER_GET, new Object[0]);
      // Injection runs after the constructor returns, so the constructor cannot rely on the logout
      // use case or the service-entry provider.
      BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCase);
      // 서비스 진입 UseCase 는 Provider 자체를 주입
      BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
      // Returns a fresh view model on each call; the factory caches nothing.
      return instance;
    } catch (Throwable thrown) {
      // rethrow lets checked throwables escape without wrapping, so callers see the provider's
      // original exception type.
      throw rethrow(thrown);
    }
  }

  /**
   * Equivalent to calling the constructor: nothing is validated or cached, and each call returns a
   * new factory.
   */
  public static SAuthPatternLoginViewModel_Factory create(
      Provider<LoginWithSAuthUseCase> loginSAuthPatternUseCaseProvider,
      Provider<CheckSAuthStatusUseCase> checkSAuthStatusUseCaseProvider,
      Provider<GetAutoLoginStatusUseCase> getAutoLoginStatusUseCaseProvider,
      Provider<GetHidePatternUseCase> getHidePatternUseCaseProvider,
      Provider<SetHidePatternUseCase> setHidePatternUseCaseProvider,
      Provider<MakeReductionSignLoginContentUseCase> makeReductionSignLoginContentUseCaseProvider,
      Provider<IncreaseLoginFailCountUseCase> increaseLoginFailCountUseCaseProvider,
      Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider,
      Provider<GetShinhanCertPatternFailCountUseCase> getShinhanCertPatternFailCountUseCaseProvider,
      Provider<IsSystemErrorPopupUseCase> isSystemErrorPopupUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthPatternLoginViewModel_Factory(loginSAuthPatternUseCaseProvider, checkSAuthStatusUseCaseProvider, getAutoLoginStatusUseCaseProvider, getHidePatternUseCaseProvider, setHidePatternUseCaseProvider, makeReductionSignLoginContentUseCaseProvider, increaseLoginFailCountUseCaseProvider, getSAuthPinRegisterUseCaseProvider, getShinhanCertPatternFailCountUseCaseProvider, isSystemErrorPopupUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Runs only the constructor. Code calling this directly must inject the logout use case and the
   * service-entry provider itself, as get does.
   */
  public static SAuthPatternLoginViewModel newInstance(
      LoginWithSAuthUseCase loginSAuthPatternUseCase,
      CheckSAuthStatusUseCase checkSAuthStatusUseCase,
      GetAutoLoginStatusUseCase getAutoLoginStatusUseCase,
      GetHidePatternUseCase getHidePatternUseCase,
      SetHidePatternUseCase setHidePatternUseCase,
      MakeReductionSignLoginContentUseCase makeReductionSignLoginContentUseCase,
      IncreaseLoginFailCountUseCase increaseLoginFailCountUseCase,
      GetSAuthPinRegisterUseCase getSAuthPinRegisterUseCase,
      GetShinhanCertPatternFailCountUseCase getShinhanCertPatternFailCountUseCase,
      IsSystemErrorPopupUseCase isSystemErrorPopupUseCase) {
    return new SAuthPatternLoginViewModel(loginSAuthPatternUseCase, checkSAuthStatusUseCase, getAutoLoginStatusUseCase, getHidePatternUseCase, setHidePatternUseCase, makeReductionSignLoginContentUseCase, increaseLoginFailCountUseCase, getSAuthPinRegisterUseCase, getShinhanCertPatternFailCountUseCase, isSystemErrorPopupUseCase);
  }

  /**
   * The unchecked cast to T is erased at runtime, so the original throwable is thrown as is. The
   * RuntimeException return type exists only so callers can write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
