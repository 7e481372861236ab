package unnamed

import org.json.JSONObject

/**
 * One row of the message box (inbox): a bank, card, invest, life, point or S+ message. [base] holds what every row
 * has (id, date, time, whether it is read); each kind adds its own fields. The mappers in `ProductMapper` build the
 * rows from the inbox use cases' results; `InBoxViewModel` lists them newest first and opens a row's detail through
 * [menuNavigation] and [transactionInfo].
 */
abstract class InboxItem(val base: InBoxUiBase) {

    /** The name the list and the memo sheet read [base] under. */
    val detail: InBoxUiBase get() = base

    /** The row's date and time, the key the list is sorted by (newest first). */
    val date: String get() = base.date + base.time

    /** The row's sort keys (its date, then its time) and the base texts the rows read under [info]. */
    val info: SortKey get() = SortKey(base.date, base.time, base)

    class SortKey(val primaryKey: String, val secondaryKey: String, base: InBoxUiBase = InBoxUiBase(date = "")) {
        /** The card's second line (the bank row shows it under the title). */
        val name: String = base.subtitle
        /** What goes before [name] in the shared text; the mappers give none. */
        val prefix: String = ""
        /** The flag the mappers put the message's highlight (read) value in. */
        val isHighlighted: Boolean = base.showAsterisk
        /** The row's key (its id). */
        val code: String = base.id
    }

    /** The menu the row's message leads to (empty when it leads to none). */
    open fun menuNavigation(): String = ""

    /** The account and transaction keys a row's detail page is opened with. */
    open fun transactionInfo(): TransactionInfo = TransactionInfo()

    /** Account number, bank name and the transaction's key, detail value and key suffix of a row. */
    class TransactionInfo(
        private val accountNumber: String = "",
        private val bankName: String = "",
        private val transactionKey: String = "",
        private val detail: String = "",
        private val keySuffix: String = "",
    ) {
        fun accountNumber(): String = accountNumber
        fun bankName(): String = bankName
        fun transactionKeyValue(): String = transactionKey
        fun detailValue(): String = detail
        fun keySuffix(): String = keySuffix
    }

    /** A bank account's transaction. */
    open class BankTransaction(base: InBoxUiBase) : InboxItem(base)

    /** A bank transaction as the mapper builds it: date, type, amount, time, channel title, channel, balance. */
    class RecentItemKindOne(
        base: InBoxUiBase,
        val transferDate: String,
        val type: String,
        val amount: String,
        val time: String,
        val channelTitle: String,
        val channel: String,
        val summary: String,
    ) : BankTransaction(base) {
        /** The user's memo on the transaction. */
        var memo: String = ""
        /** The memo's number; the mappers give none. */
        val memoIndex: String = ""
        /** The line under the amount: the mapper's [summary] (the balance, when balances are shown). */
        val description: String get() = summary
        /** When the transfer was made. */
        val createdAt: String get() = transferDate
        /** The row's category (its company), as the shared text names it. */
        val bank: String get() = base.category
    }

    /** A card's transaction. */
    open class CardTransaction(base: InBoxUiBase) : InboxItem(base) {
        /** The card the transaction was made with. */
        open val card: Card get() = Card()
        /** Where it was made. */
        open val merchant: String get() = ""
        /** Its status code. */
        open val status: Status get() = Status("")
        /** The user's memo on the transaction. */
        var memo: String = ""
        /** The row's category (its company), as the shared text names it. */
        val type: String get() = base.category

        /** A card: its name and number (and what goes before it), whether used abroad, its code. */
        class Card(
            val cardName: String = "",
            val cardNumber: String = "",
            val prefix: String = "",
            val isOverseas: Boolean = false,
            val code: String = "",
        )

        class Status(val value: String)
    }

    /** A card transaction as the mapper builds it: place, status code, phrase, approval type, result, card name. */
    class CardTransactionItem(
        base: InBoxUiBase,
        val place: String,
        val cardCoNum: String,
        val subText1: String,
        val approve: ApproveType,
        val payment: String,
        val cardCo: String,
    ) : CardTransaction(base) {
        override val card: Card get() = Card(cardName = cardCo, code = base.id)
        override val merchant: String get() = place
        override val status: Status get() = Status(cardCoNum)

        enum class ApproveType { LUMP, INSTALLMENT, CASH, NONE }
    }

    /** A bank notice; [menu] is the menu it leads to, [transaction] the account it is about. */
    class BankInfoPreviewModel(
        base: InBoxUiBase,
        val amount: String,
        val title: String,
        private val menu: String = "",
        private val transaction: TransactionInfo = TransactionInfo(),
    ) : InboxItem(base) {
        override fun menuNavigation(): String = menu
        override fun transactionInfo(): TransactionInfo = transaction
    }

    /** A card notice: the card's name, the bill's pay date and whether it has a detail page. */
    class CardInfoUiModel(
        base: InBoxUiBase,
        val cardName: String,
        val billPaysDt: String,
        val hasDetail: Boolean,
        private val transaction: TransactionInfo = TransactionInfo(),
    ) : InboxItem(base) {
        fun fullName(): String = cardName
        fun idNumberString(): String = base.id
        fun isSelected(): Boolean = hasDetail
        override fun transactionInfo(): TransactionInfo = transaction
    }

    /** An S+ (app) message. */
    open class AppInfo(base: InBoxUiBase) : InboxItem(base)

    /** An S+ message that is marked read by its product and inbox ids and leads to [menu]. */
    open class RecentItemKindFive(
        base: InBoxUiBase,
        private val menu: String = "",
        private val transaction: TransactionInfo = TransactionInfo(),
    ) : AppInfo(base) {
        val title: String get() = base.title
        val time: String get() = base.time
        val message: String get() = base.subtitle
        override fun menuNavigation(): String = menu
        override fun transactionInfo(): TransactionInfo = transaction
    }

    /** An S+ message as the mapper builds it: its extra data, three values from it, the link's title and address. */
    class SuperSolInfoItem(
        base: InBoxUiBase,
        val json: JSONObject?,
        val firstValue: String,
        val secondValue: String,
        val thirdValue: String,
        val linkTitle: String,
        val linkUrl: String,
    ) : RecentItemKindFive(base, linkUrl)

    /** An investment account's transaction. */
    open class InvestTransaction(base: InBoxUiBase) : InboxItem(base) {
        /** The message's texts: its title, date and time, id, highlight flag and extra data (the mappers give none). */
        val baseInfo: BaseInfo get() = BaseInfo(base.title, date, base.id, base.showAsterisk, "")
        /** The message box index and screen id of the row; the mappers give none. */
        val boxIdx: String = ""
        val scrId: String = ""
        open val inOutFlag: String get() = ""
        open val itemType: String get() = ""
        open val amount: String get() = ""
        open val amountUnit: String get() = ""
        open val subValue: String get() = ""
        open val details: String get() = ""
        val category: String get() = base.category

        class BaseInfo(
            val typeName: String,
            val dateTime: String,
            val messageId: String,
            val highlighted: Boolean,
            val extraData: String,
        )
    }

    /** An investment transaction as the mapper builds it. */
    class InvestTransactionItem(
        base: InBoxUiBase,
        val title: String,
        val prodCode: String,
        val subText: String,
        val quantity: String,
        date: String,
        val secondaryCardNumber: String,
        val secondaryCardNo: String,
        val fee: String,
        override val amount: String,
        val balance: String,
    ) : InvestTransaction(base) {
        val dealDate: String = date
        /** In or out: the mapper's [fee] (the deposit/withdrawal or sell/buy type name). */
        override val inOutFlag: String get() = fee
        override val itemType: String get() = prodCode
        /** The amount's unit: the currency the mapper puts in [subText]. */
        override val amountUnit: String get() = subText
        override val subValue: String get() = quantity
        override val details: String get() = secondaryCardNo
    }

    /** An investment notice. */
    open class InvestInfo(base: InBoxUiBase) : InboxItem(base) {
        /** Its status and footer texts; the mappers give none. */
        val status: String = ""
        val footer: String = ""
        /** Whether the notice can be opened (it cannot while disabled). */
        val investInfo: State get() = State(false)

        class State(val isDisabled: Boolean)
    }

    /** An investment notice that is marked read by its product code and contract number. */
    open class InvestItem(
        base: InBoxUiBase,
        val productCode: String,
        val contractNo: String = "",
        private val transaction: TransactionInfo = TransactionInfo(),
    ) : InvestInfo(base) {
        fun investKey(): String = productCode
        fun investCode(): String = contractNo
        override fun transactionInfo(): TransactionInfo = transaction
    }

    /** An investment notice as the mapper builds it: branch code, amount, balance and rate. */
    class InvestInfoItem(
        base: InBoxUiBase,
        val brchCode: String,
        val amount: String,
        val balance: String,
        val rate: String,
    ) : InvestItem(base, brchCode)

    /** A point's earning or use. */
    open class PointInfo(base: InBoxUiBase) : InboxItem(base)

    /** A point row as the mapper builds it. */
    class RecentItemKindEight(
        base: InBoxUiBase,
        val pointState: String,
        val balance: String,
        val description: String,
        val sign: String,
        val amount: String,
        val title: String,
        val balanceText: String,
    ) : PointInfo(base) {
        /** Earned or used, and how many; the mappers give neither. */
        val kind: String = ""
        val count: String = ""
        /** The reason of the earning or use. */
        val message: String get() = description
    }

    /** An insurance (life) contract's transaction. */
    open class LifeTransaction(base: InBoxUiBase) : InboxItem(base) {
        open val name: String get() = ""
        open val amount: String get() = ""
        open val balance: String get() = ""
        /** The user's memo on the transaction. */
        var memo: String = ""
    }

    /** A life transaction as the mapper builds it. */
    class LifeTransactionItem(
        base: InBoxUiBase,
        val title: String,
        val secondaryCardNo: String,
        val img: String,
        val subText: String,
        val prdAmount: String,
        val mail: String,
        val trancate: String,
        val lastimgUrl: String,
        val lastBalance: String,
        val lastPrice: String,
    ) : LifeTransaction(base) {
        override val name: String get() = title
        override val amount: String get() = prdAmount
        override val balance: String get() = lastBalance
    }

    /** A life notice: its institution code, age flag and amount; [route]/[params] are the page it opens. */
    class LifeInfoData(
        base: InBoxUiBase,
        val secondaryImgUrl: String,
        val isOverAgeValue: String,
        val price: String,
        private val route: String = "",
        private val params: String = "",
        private val transaction: TransactionInfo = TransactionInfo(),
    ) : InboxItem(base) {
        fun avmtString(): String = price
        fun route(): String = route
        fun params(): String = params
        override fun transactionInfo(): TransactionInfo = transaction
    }

    /** A row whose detail is a page and its parameters (a JSON text). */
    class DetailInfoData(base: InBoxUiBase, private val route: String, private val params: String = "") :
        InboxItem(base) {
        fun route(): String = route
        fun params(): String = params
    }

    /** A short notice of a category. */
    class ShortInfoData(base: InBoxUiBase) : InboxItem(base) {
        fun category(): String = base.category
    }

    /** A row whose detail is a JSON text. */
    class JsonItem(base: InBoxUiBase, private val json: String) : InboxItem(base) {
        fun json(): String = json
    }

    /** A row whose detail is shown as it is. */
    class ExtraItem(base: InBoxUiBase) : InboxItem(base)

    /** A row titled with the customer's name. */
    class TitleItem(base: InBoxUiBase, private val customerName: String) : InboxItem(base) {
        fun customerName(): String = customerName
    }
}
