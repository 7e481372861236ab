package unnamed

import com.selrilia.domain.model.InquiryFundAccountResModel
import com.selrilia.domain.model.InquiryPensionAccountResModel

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
// INCOME_KIND, METHOD and RATE have no entry: the fund history holds no field that their names tell.
object HistoryCallRouter {
    const val AMOUNT: Int = 1
    const val INCOME: Int = 2
    const val INCOME_KIND: Int = 3
    const val INPUT_DATE: Int = 4
    const val INPUT_TIME: Int = 5
    const val IS_CANCELLED: Int = 6
    const val METHOD: Int = 7
    const val PENSION_HISTORY: Int = 8
    const val RATE: Int = 9
    const val TRANSACTION_DATE: Int = 10
    const val TRANSACTION_NAME: Int = 11

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        AMOUNT -> (receiver as InquiryFundAccountResModel.History).trxPrice
        INCOME -> (receiver as InquiryFundAccountResModel.History).trxCode
        INPUT_DATE -> (receiver as InquiryFundAccountResModel.History).date
        INPUT_TIME -> (receiver as InquiryFundAccountResModel.History).time
        IS_CANCELLED -> (receiver as InquiryFundAccountResModel.History).cancelYn
        PENSION_HISTORY -> (receiver as InquiryPensionAccountResModel).items
        TRANSACTION_DATE -> (receiver as InquiryFundAccountResModel.History).date
        TRANSACTION_NAME -> (receiver as InquiryFundAccountResModel.History).trxType
        else -> null
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
