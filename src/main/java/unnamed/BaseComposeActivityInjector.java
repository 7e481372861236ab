/*
 * Dagger members injector that fills the sessionTimerStateUseCase field of a BaseComposeActivity.
 * injectMembers takes the value from the stored provider through ComponentDispatcher.dispatch with
 * the provider operation code. It then writes the value through the static
 * injectSessionTimerState.
 */
package unnamed;

import com.selrilia.domain.usecase.SessionTimerStateUseCase;
import com.selrilia.supersol.presentation.base.app.BaseComposeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseComposeActivityInjector implements MembersInjector<BaseComposeActivity> {
    public final Provider<SessionTimerStateUseCase> sessionTimerStateUseCaseProvider;

    public BaseComposeActivityInjector(
        Provider<SessionTimerStateUseCase> sessionTimerStateUseCaseProvider) {
        this.sessionTimerStateUseCaseProvider = sessionTimerStateUseCaseProvider;
    }

    public static MembersInjector<BaseComposeActivity> create(
        Provider<SessionTimerStateUseCase> sessionTimerStateUseCaseProvider) {
        return new BaseComposeActivityInjector(sessionTimerStateUseCaseProvider);
    }

    public static void injectSessionTimerState(BaseComposeActivity instance,
        SessionTimerStateUseCase sessionTimerState) {
        // Plain field write with no null check, so whatever the provider returns, null included,
        // is stored.
        instance.sessionTimerStateUseCase = sessionTimerState;
    }

    @Override
    public void injectMembers(BaseComposeActivity instance) {
        try {
            // The argument array has length 1 if the decoded number is above 1, else 0. A
            // non-numeric string, or a result that fails the cast, comes out through rethrow.
            injectSessionTimerState(instance, (SessionTimerStateUseCase) ComponentDispatcher.dispatch(sessionTimerStateUseCaseProvider, ComponentDispatcher.providerOp, new Object[Integer.parseInt(StringDecoder.decryptString(520510045, -1937800072, new byte[]{(byte) 58}, -1622746530, 210985787, false)) > 1 ? 1 : 0]));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
        {
            throw (T)t;
        }
}
