package unnamed

import com.selrilia.domain.model.BankTransactionResModel
import com.selrilia.domain.model.CardTransactionResModel
import com.selrilia.domain.model.JsonObjectString
import org.junit.Assert.assertEquals
import org.junit.Test

/** The message box's row mappers (ProductMapper): which entries become rows and the date/time a row is sorted by. */
class InboxRowMappersTest {
    @Test
    fun cardTransactionsWithoutStatusCodeAreNotListedAndRowsKeepTheirDateAndTime() {
        val model = CardTransactionResModel(
            listOf(
                CardTransactionResModel.Grp001(apvDt = "2026121409301500", crdN = "1234", mctNm = "shop", rawJson = JsonObjectString("{}")),
                CardTransactionResModel.Grp001(apvDt = "2026121410000000", crdN = "", rawJson = JsonObjectString("{}")),
            )
        )

        val rows = convertCardTransactions(model)

        assertEquals(1, rows.size)
        assertEquals("20261214", rows[0].detail.date)
        assertEquals("09301500", rows[0].detail.time)
        assertEquals("shop", (rows[0] as InboxItem.CardTransactionItem).merchant)
    }

    /** The list is sorted by a row's date + time (newest first); the memo sheet finds a bank row by its id. */
    @Test
    fun bankTransactionRowsAreKeyedByDateTimeAndSequence() {
        val transfer = BankTransactionResModel.Transfer(
            "", "", "seq7", "", "1102223334444", "", "", "1000", "20261214", "080000", "Y", "+", "5000", "", "", ""
        )
        val model = BankTransactionResModel("N", "", listOf(), "1", "0", "0", "1", listOf(transfer), "1", "1", "")

        val row = convertBankTransactions(model, false).single() as InboxItem.RecentItemKindOne

        assertEquals("20261214080000", row.date)
        assertEquals("seq7", row.detail.id)
    }
}
