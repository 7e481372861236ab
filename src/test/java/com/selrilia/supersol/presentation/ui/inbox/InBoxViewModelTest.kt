package com.selrilia.supersol.presentation.ui.inbox

import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.NetworkError
import com.selrilia.domain.fake
import com.selrilia.domain.repository.InBoxRepository
import com.selrilia.domain.repository.SPlusRepository
import com.selrilia.domain.usecase.*
import com.selrilia.shared_platform.core.network.SHSPAPISession
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import timber.log.Timber
import unnamed.DateUtils2
import unnamed.InBoxEvent

/**
 * The message box's view model as its screen drives it: Init fetches the rows of the companies the user is a
 * customer of (here the bank).
 */
@RunWith(RobolectricTestRunner::class)
class InBoxViewModelTest {
    private val asked = mutableListOf<String>()
    private val inBox = fake<InBoxRepository> { m, _ ->
        asked.add(m)
        when (m) {
            "requestCardNoticeSetting" -> "Y"
            "hasInvestAccountUseCase" -> true
            else -> DomainResult.Failure(NetworkError(Exception(m)))
        }
    }
    private val sPlus = fake<SPlusRepository> { m, _ -> error(m) }

    private val errors = mutableListOf<Throwable>()

    @Before
    fun logErrors() = Timber.plant(object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            t?.let(errors::add)
        }
    })

    @After
    fun tearDown() {
        Timber.uprootAll()
        SHSPAPISessionContainer.instance().removeAllSessions()
    }

    private fun newModel() = InBoxViewModel(
        HasBankUnreadUseCase(inBox), HasSuperSolUnreadUseCase(inBox), HasCardUnreadUseCase(inBox),
        HasInvestUnreadUseCase(inBox), HasLifeUnreadUseCase(inBox), SuperSolMarkAsReadUseCase(inBox),
        CardMarkAsReadUseCase(inBox), CardMarkAsReadByIdUseCase(inBox), InvestMarkAsReadUseCase(inBox),
        LifeMarkAsReadUseCase(inBox), HasBankAccountUseCase(inBox), HasInvestAccountUseCase(inBox),
        GetBankUnreadUseCase(inBox), GetCardTransactionUseCase(inBox), GetBankAccountListUseCase(inBox),
        GetBankTransactionUseCase(inBox), GetCardInfoUseCase(inBox), GetBankInfoUseCase(inBox),
        GetSuperSolInfoUseCase(inBox), GetInvestTransactionUseCase(inBox), GetInvestInfoUseCase(inBox),
        IsCardNoticeSettingUseCase(inBox), SetPushCountUseCase(SPlusSetReceivePushUseCase(sPlus), sPlus),
        GetBankAccountBalanceUseCase(inBox), GetPointInfoUseCase(inBox), GetLifeTransactionUseCase(inBox),
        GetLifeInfoUseCase(inBox), IsSimpleSignUseCase(sPlus), GetMemoRegistrationUseCase(inBox),
        GetBankEtcMsgDetailUseCase(inBox), SetAnalyticsUseCase(sPlus),
    )

    private fun customerOf(company: String) = SHSPAPISession().also {
        ReflectionHelpers.setField(it, "_customer", true)
        SHSPAPISessionContainer.instance().putSession(company, it)
    }

    @Test
    fun initFetchesTheBankCustomersRowsAndStopsFormattingTheQueryDates() {
        // A bank customer (the session's customer flag is set by the platform's auth update).
        customerOf("BANK")
        val model = newModel()

        model.setEvent(InBoxEvent.Init)
        ShadowLooper.idleMainLooper()

        // Each fetch formats the query's dates first, and the date formatter parses a hidden number: the fetch
        // stops before the repository is asked (the view model's scope logs the failure).
        val stop = errors.single() as NumberFormatException
        assertEquals("formatDate", stop.stackTrace.first { it.className == DateUtils2::class.java.name }.methodName)
        assertTrue(stop.stackTrace.any { it.methodName == "fetchBankTransactionUseCase" })
        assertEquals(listOf<String>(), asked)
        assertEquals(listOf<Any>(), model.viewState.value.items)
    }

    /**
     * The card, invest and life customers' fetches, after the card notice setting and the invest account checks: the
     * card and life fetches format their query's dates first and stop there, like the bank's; the invest fetch parses
     * a hidden number of its own first.
     */
    @Test
    fun initFetchesTheCardInvestAndLifeCustomersRowsAndStopsFormattingTheirDates() {
        val fetches = mapOf("CARD" to "fetchCardUseCaseDeferredResult1", "INVESTMENT" to "fetchInvestUseCaseDeferredResult$1",
            "INSURANCE" to "run")
        val checks = mapOf("CARD" to "requestCardNoticeSetting", "INVESTMENT" to "hasInvestAccountUseCase", "INSURANCE" to null)
        for ((company, fetch) in fetches) {
            SHSPAPISessionContainer.instance().removeAllSessions()
            // An investment customer also holds the invest membership flag of the platform's auth data.
            customerOf(company).also { ReflectionHelpers.getField<HashMap<String, String>>(it, "_authData")["mcust_yn"] = "Y" }
            asked.clear()
            errors.clear()
            newModel().setEvent(InBoxEvent.Init)
            ShadowLooper.idleMainLooper()

            assertEquals(company, listOfNotNull(checks[company]), asked)
            val stop = errors.single() as NumberFormatException
            val frames = stop.stackTrace.filter { it.className.startsWith("unnamed.") || it.className.startsWith("com.selrilia") }
            if (company != "INVESTMENT") assertEquals("${DateUtils2::class.java.name}.formatDate", "${frames[0].className}.${frames[0].methodName}")
            assertEquals(fetch, frames.first { !it.className.startsWith("unnamed.") }.methodName)
        }
    }
}
