/*
 * Sets the sessionTimerStateUseCase field on any BaseActivity, whatever its binding type, using a
 * provider stored at construction. create wraps the provider in a new injector. injectMembers gets
 * the value through CallBridge, casts it and passes it to the static
 * injectSessionTimerStateUseCase, which writes the field. Any throwable is rethrown unchanged.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.selrilia.domain.usecase.SessionTimerStateUseCase;
import com.selrilia.supersol.presentation.base.app.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivityMembersInjector<BINDING extends ViewDataBinding> implements MembersInjector<BaseActivity<BINDING>> {
  public final Provider<SessionTimerStateUseCase> sessionTimerStateUseCaseProvider;

  public BaseActivityMembersInjector(
      Provider<SessionTimerStateUseCase> sessionTimerStateUseCaseProvider) {
    this.sessionTimerStateUseCaseProvider = sessionTimerStateUseCaseProvider;
  }

  public static <BINDING extends ViewDataBinding> MembersInjector<BaseActivity<BINDING>> create(
      Provider<SessionTimerStateUseCase> sessionTimerStateUseCaseProvider) {
    return new BaseActivityMembersInjector<BINDING>(sessionTimerStateUseCaseProvider);
  }

  @Override
  public void injectMembers(BaseActivity<BINDING> instance) {
    try {
      // The provider and the PROVIDER_GET id go to CallBridge.invoke, and the result is cast. The
      // argument array is empty when the decoded string parses to at most 1, and holds one null
      // slot otherwise.
      injectSessionTimerStateUseCase(instance,
          (SessionTimerStateUseCase) CallBridge.invoke(sessionTimerStateUseCaseProvider, CallBridge.PROVIDER_GET,
              new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-30}, 1823753429, 1852389722, -1904944506,
              false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  public static <BINDING extends ViewDataBinding> void injectSessionTimerStateUseCase(
      BaseActivity<BINDING> instance, SessionTimerStateUseCase sessionTimerStateUseCase) {
    // This is a plain field write from another package, so the field must stay accessible here.
    instance.sessionTimerStateUseCase = sessionTimerStateUseCase;
  }

  /** Rethrows any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
