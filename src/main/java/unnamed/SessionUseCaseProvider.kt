/*
 * Hilt entry point on the singleton component. Classes that Hilt does not inject can use it to get
 * the session-timer, login, logout and device-user use cases, plus the login repository, from the
 * application graph.
 */
package unnamed

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.usecase.CanAutoLoginUseCase
import com.selrilia.domain.usecase.ExtendSessionUseCase
import com.selrilia.domain.usecase.GetDeviceUserTypeUseCase
import com.selrilia.domain.usecase.LogoutUseCase
import com.selrilia.domain.usecase.PauseSessionTimerUseCase
import com.selrilia.domain.usecase.ReadySessionTimerUseCase
import com.selrilia.domain.usecase.ResumeSessionTimerUseCase
import com.selrilia.domain.usecase.SessionTimerStateUseCase
import com.selrilia.domain.usecase.StartSessionTimerUseCase
import com.selrilia.domain.usecase.TryEnterToServiceUseCase

import javax.inject.Provider

@EntryPoint
@InstallIn(SingletonComponent::class)
interface SessionUseCaseProvider {
    val sessionTimerStateUseCase: SessionTimerStateUseCase
    val startSessionTimerUseCase: StartSessionTimerUseCase
    val extendSessionUseCase: ExtendSessionUseCase
    val pauseSessionTimerUseCase: PauseSessionTimerUseCase
    val resumeSessionTimerUseCase: ResumeSessionTimerUseCase
    val readySessionTimerUseCase: ReadySessionTimerUseCase
    val canAutoLoginUseCase: CanAutoLoginUseCase
    val logoutUseCase: LogoutUseCase
    /**
     * Wrapped in Provider, so the use case is resolved on each get() rather than once when the
     * entry point is read; an unscoped binding gives a new instance each time.
     */
    val tryEnterToServiceUseCase: Provider<TryEnterToServiceUseCase>
    val deviceUserTypeUseCase: GetDeviceUserTypeUseCase
    val loginRepository: LoginRepository
}
