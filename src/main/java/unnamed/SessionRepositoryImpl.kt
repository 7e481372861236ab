/*
 * Ends a session by resetting authentication, clearing stored device users, accounts and cards,
 * and then clearing page state.
 */
package unnamed

import com.selrilia.domain.repository.AccountRepository
import com.selrilia.domain.repository.AppCardRepository
import com.selrilia.domain.repository.DeviceUserRepository
import com.selrilia.domain.repository.SessionRepository
import javax.inject.Inject

class SessionRepositoryImpl @Inject constructor(
    private val authSession: AuthSession,
    private val pageState: PageState,
    private val deviceUserRepository: DeviceUserRepository,
    private val accountRepository: AccountRepository,
    private val appCardRepository: AppCardRepository
) : SessionRepository {

    override fun clearSession() {
        // The steps run in this order with no error handling, so a throw from any call skips the
        // rest.
        authSession.reset()

        deviceUserRepository.clearAllUsers()
        accountRepository.clearAllAccounts()
        appCardRepository.clearAllCards()

        pageState.clear()
    }
}
