package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.selrilia.domain.DomainResult
import com.selrilia.domain.fake
import com.selrilia.domain.model.InquiryAllAccountModelResModel
import com.selrilia.domain.model.JsonObjectString
import com.selrilia.domain.repository.AccountHistoryRepository
import com.selrilia.domain.repository.AccountRepository
import com.selrilia.domain.usecase.*
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.SearchConditions
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.mapper.AccountUiModelMapper
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.mapper.AccountViewModelMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import timber.log.Timber
import unnamed.AccountArgs
import unnamed.InquiryAccountMapper

/** The account inquiry's view model as its screen starts it with the account it was opened for. */
@RunWith(RobolectricTestRunner::class)
class InquiryAccountViewModelTest {
    private val asked = mutableListOf<String>()
    private val accounts = fake<AccountRepository> { m, _ ->
        asked.add(m)
        DomainResult.Success(
            InquiryAllAccountModelResModel(
                otherItems = listOf(InquiryAllAccountModelResModel.OtherAccount(acNo = "1234", rawJson = JsonObjectString("{}")))
            )
        )
    }
    private val history = fake<AccountHistoryRepository> { m, _ -> error(m) }

    private val model = InquiryAccountViewModel(
        InquiryAccountAllUseCase(accounts), GetCheckingAccountUseCase(history), GetSavingAccountUseCase(history),
        GetFundAccountUseCase(history), GetPensionAccountUseCase(history), AccountViewModelMapper(),
        GetTrustAccountUseCase(history), GetLoanAccountUseCase(history), GetForeignAccountInfoUseCase(history),
        GetForeignAccountUseCase(history), GetGoldAccountUseCase(history), GetDollarAndGoldAccountUseCase(history),
        GetIsaAccountUseCase(history), InquiryPensionAccountListUseCase(history),
        GetOpenBankingBalanceAccountUseCase(history), GetOpenBankingAccountUseCase(history),
        GetIsaDetailAccountInfoUseCase(history, GetIsaAccountRateUseCase(history)), GetOpenBankingRegDateUseCase(history),
        AccountUiModelMapper(), SetOtherAccountAllUseCase(accounts), GetDayTimeOPDateOfBankServerUseCase(history),
    )

    private val errors = mutableListOf<Throwable>()

    @Before
    fun logErrors() = Timber.plant(object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            t?.let(errors::add)
        }
    })

    @After
    fun tearDown() = Timber.uprootAll()

    /**
     * Opened without arguments it sets the error state that finishes the screen; every state change compares the
     * search conditions, and the empty ones' equals stops on a hidden number.
     */
    @Test
    fun startWithoutArgumentsStopsComparingTheSearchConditions() {
        val stop = assertThrows(NumberFormatException::class.java) { model.start(null) }

        assertEquals("equals", stop.stackTrace.first { it.className == SearchConditions.FilterDataEmpty::class.java.name }.methodName)
    }

    /**
     * The account is looked up in the whole account list, asked anew; mapping an account stops on a hidden number
     * (the view model's scope hands the failure to its error handler, which logs it).
     */
    @Test
    fun startAsksTheAccountListAndStopsInTheAccountMapper() {
        model.start(AccountArgs("screen", "1234"))
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("requestInquireAllAccount"), asked)
        val stop = errors.single() as NumberFormatException
        assertEquals("mapOtherAccount", stop.stackTrace.first { it.className == InquiryAccountMapper::class.java.name }.methodName)
    }
}
