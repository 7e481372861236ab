package com.selrilia.supersol.presentation.ui.inbox

import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.NetworkError
import com.selrilia.domain.fake
import com.selrilia.domain.model.BankTransactionResModel
import com.selrilia.domain.repository.InBoxRepository
import com.selrilia.domain.repository.SPlusRepository
import com.selrilia.domain.usecase.*
import com.selrilia.shared_platform.core.network.SHSPAPISession
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import timber.log.Timber
import unnamed.InBoxEvent

/**
 * The message box's view model as its screen drives it: Init fetches the rows of the companies the user is a
 * customer of (here the bank) and lists them newest first.
 */
@RunWith(RobolectricTestRunner::class)
class InBoxViewModelTest {
    private fun transfer(seq: String, date: String, time: String) = BankTransactionResModel.Transfer(
        "", "", seq, "", "1102223334444", "", "", "1000", date, time, "Y", "+", "5000", "", "", ""
    )

    private val asked = mutableListOf<String>()
    private val inBox = fake<InBoxRepository> { m, _ ->
        asked.add(m)
        if (m == "requestBankTransaction") DomainResult.Success(
            BankTransactionResModel(
                "N", "", listOf(), "2", "0", "0", "2",
                listOf(transfer("older", "20261213", "235900"), transfer("newer", "20261214", "080000")),
                "2", "2", ""
            )
        ) else DomainResult.Failure(NetworkError(Exception(m)))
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

    @Test
    fun initListsTheBankCustomersRowsNewestFirst() {
        // A bank customer (the session's customer flag is set by the platform's auth update).
        SHSPAPISessionContainer.instance().putSession("BANK", SHSPAPISession().also { ReflectionHelpers.setField(it, "_customer", true) })
        val model = InBoxViewModel(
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

        model.setEvent(InBoxEvent.Init)
        ShadowLooper.idleMainLooper()

        assertEquals(listOf<Throwable>(), errors)
        // The rows are sorted by their date, then their time (the day before at 23:59 comes after 08:00 today);
        // the memo sheet finds a bank row by its id, the message's sequence.
        assertEquals(listOf("newer", "older"), model.viewState.value.items.map { it.detail.id })
        assertEquals("20261214", model.viewState.value.items[0].detail.date)
        assertEquals("older", model.getItemByID("older").detail.id)
        assertEquals(true, "requestBankTransaction" in asked && "requestSuperSolInfo" in asked)
    }
}
