package unnamed

import com.selrilia.domain.model.InquiryFundAccountResModel

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
// HEADER_TEXT has no entry: the fund answer holds no field that its name tells.
object FundCallRouter {
    const val ACCOUNT_NAME: Int = 1
    const val ACCOUNT_NUMBER: Int = 2
    const val BALANCE: Int = 3
    const val FUND_CODE: Int = 4
    const val FUND_NAME: Int = 5
    const val HEADER_TEXT: Int = 6
    const val HISTORY: Int = 7
    const val TITLE_AMOUNT: Int = 8

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        ACCOUNT_NAME -> (receiver as InquiryFundAccountResModel).acName
        ACCOUNT_NUMBER -> (receiver as InquiryFundAccountResModel).acNo
        BALANCE -> (receiver as InquiryFundAccountResModel).valueAmt
        FUND_CODE -> (receiver as InquiryFundAccountResModel).productCode
        FUND_NAME -> (receiver as InquiryFundAccountResModel).acName
        HISTORY -> (receiver as InquiryFundAccountResModel).items
        TITLE_AMOUNT -> (receiver as InquiryFundAccountResModel).valueAmt
        else -> null
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
