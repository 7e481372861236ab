package unnamed

import com.selrilia.domain.model.InquiryAllAccountModelResModel
import com.selrilia.domain.model.InquiryCheckingAccountResModel

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
// ACCOUNT_ARG_N reads, from the all-accounts answer's account, the field that fills parameter N of the screen's Account (matched by name);
// CHECKING_INFO_ARG_N likewise for AccountInfo from the checking-account answer. HISTORY_MATCHED_AMOUNT/HISTORY_OTHER_AMOUNT read the deposit/withdrawal amount.
object ModelCalls {
    const val ACCOUNT_ARG_10: Int = 1
    const val ACCOUNT_ARG_11: Int = 2
    const val ACCOUNT_ARG_12: Int = 3
    const val ACCOUNT_ARG_13: Int = 4
    const val ACCOUNT_ARG_14: Int = 5
    const val ACCOUNT_ARG_15: Int = 6
    const val ACCOUNT_ARG_16: Int = 7
    const val ACCOUNT_ARG_17: Int = 8
    const val ACCOUNT_ARG_18: Int = 9
    const val ACCOUNT_ARG_19_CODE: Int = 10
    const val ACCOUNT_ARG_20: Int = 11
    const val ACCOUNT_ARG_21: Int = 12
    const val ACCOUNT_ARG_22: Int = 13
    const val ACCOUNT_ARG_23: Int = 14
    const val ACCOUNT_ARG_24: Int = 15
    const val ACCOUNT_ARG_25: Int = 16
    const val ACCOUNT_ARG_26: Int = 17
    const val ACCOUNT_ARG_27: Int = 18
    const val ACCOUNT_ARG_28: Int = 19
    const val ACCOUNT_ARG_30: Int = 20
    const val ACCOUNT_ARG_31: Int = 21
    const val ACCOUNT_ARG_32: Int = 22
    const val ACCOUNT_ARG_33: Int = 23
    const val ACCOUNT_ARG_34: Int = 24
    const val ACCOUNT_ARG_35: Int = 25
    const val ACCOUNT_ARG_36: Int = 26
    const val ACCOUNT_ARG_37: Int = 27
    const val ACCOUNT_ARG_38: Int = 28
    const val ACCOUNT_ARG_39: Int = 29
    const val ACCOUNT_ARG_3_TEXT: Int = 30
    const val ACCOUNT_ARG_4: Int = 31
    const val ACCOUNT_ARG_40: Int = 32
    const val ACCOUNT_ARG_41: Int = 33
    const val ACCOUNT_ARG_43: Int = 34
    const val ACCOUNT_ARG_5: Int = 35
    const val ACCOUNT_ARG_53: Int = 36
    const val ACCOUNT_ARG_6: Int = 37
    const val ACCOUNT_ARG_7: Int = 38
    const val ACCOUNT_ARG_8: Int = 39
    const val ACCOUNT_ARG_9: Int = 40
    const val CHECKING_HISTORIES: Int = 41
    const val CHECKING_INFO_ARG_10: Int = 42
    const val CHECKING_INFO_ARG_11: Int = 43
    const val CHECKING_INFO_ARG_13_SOURCE: Int = 44
    const val CHECKING_INFO_ARG_4: Int = 45
    const val CHECKING_INFO_ARG_5: Int = 46
    const val CHECKING_INFO_ARG_6: Int = 47
    const val CHECKING_INFO_ARG_9: Int = 48
    const val HISTORY_CODE: Int = 49
    const val HISTORY_MATCHED_AMOUNT: Int = 50
    const val HISTORY_OTHER_AMOUNT: Int = 51
    const val SIZE_OR_DEFAULT: Int = 52

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        ACCOUNT_ARG_10 -> (receiver as InquiryAllAccountModelResModel.Account).expireDt
        ACCOUNT_ARG_11 -> (receiver as InquiryAllAccountModelResModel.Account).expireDtMask
        ACCOUNT_ARG_12 -> (receiver as InquiryAllAccountModelResModel.Account).sign
        ACCOUNT_ARG_13 -> (receiver as InquiryAllAccountModelResModel.Account).balance
        ACCOUNT_ARG_14 -> (receiver as InquiryAllAccountModelResModel.Account).balanceMask
        ACCOUNT_ARG_15 -> (receiver as InquiryAllAccountModelResModel.Account).limitAmt
        ACCOUNT_ARG_16 -> (receiver as InquiryAllAccountModelResModel.Account).limitAmtMask
        ACCOUNT_ARG_17 -> (receiver as InquiryAllAccountModelResModel.Account).valueAmt
        ACCOUNT_ARG_18 -> (receiver as InquiryAllAccountModelResModel.Account).valueAmtMask
        ACCOUNT_ARG_19_CODE -> (receiver as InquiryAllAccountModelResModel.Account).valueAmtInqrYn
        ACCOUNT_ARG_20 -> (receiver as InquiryAllAccountModelResModel.Account).bankG
        ACCOUNT_ARG_21 -> (receiver as InquiryAllAccountModelResModel.Account).guAcno
        ACCOUNT_ARG_22 -> (receiver as InquiryAllAccountModelResModel.Account).guAcNoMask
        ACCOUNT_ARG_23 -> (receiver as InquiryAllAccountModelResModel.Account).fundType
        ACCOUNT_ARG_24 -> (receiver as InquiryAllAccountModelResModel.Account).realName
        ACCOUNT_ARG_25 -> (receiver as InquiryAllAccountModelResModel.Account).bankingAcYn
        ACCOUNT_ARG_26 -> (receiver as InquiryAllAccountModelResModel.Account).isNewAccountConvert
        ACCOUNT_ARG_27 -> (receiver as InquiryAllAccountModelResModel.Account).currency
        ACCOUNT_ARG_28 -> (receiver as InquiryAllAccountModelResModel.Account).productCode
        ACCOUNT_ARG_30 -> (receiver as InquiryAllAccountModelResModel.Account).offsetYn
        ACCOUNT_ARG_31 -> (receiver as InquiryAllAccountModelResModel.Account).availOutPrice
        ACCOUNT_ARG_32 -> (receiver as InquiryAllAccountModelResModel.Account).blockAccYn
        ACCOUNT_ARG_33 -> (receiver as InquiryAllAccountModelResModel.Account).availInputYn
        ACCOUNT_ARG_34 -> (receiver as InquiryAllAccountModelResModel.Account).exChangeRate
        ACCOUNT_ARG_35 -> (receiver as InquiryAllAccountModelResModel.Account).foreignCurBalance
        ACCOUNT_ARG_36 -> (receiver as InquiryAllAccountModelResModel.Account).foreignCurBalanceMask
        ACCOUNT_ARG_37 -> (receiver as InquiryAllAccountModelResModel.Account).displayAmt
        ACCOUNT_ARG_38 -> (receiver as InquiryAllAccountModelResModel.Account).displayAmtMask
        ACCOUNT_ARG_39 -> (receiver as InquiryAllAccountModelResModel.Account).displayAmtType
        ACCOUNT_ARG_3_TEXT -> (receiver as InquiryAllAccountModelResModel.Account).acType
        ACCOUNT_ARG_4 -> (receiver as InquiryAllAccountModelResModel.Account).acNo
        ACCOUNT_ARG_40 -> (receiver as InquiryAllAccountModelResModel.Account).trn
        ACCOUNT_ARG_41 -> (receiver as InquiryAllAccountModelResModel.Account).loanName
        ACCOUNT_ARG_43 -> (receiver as InquiryAllAccountModelResModel.Account).accuRevenueRate
        ACCOUNT_ARG_5 -> (receiver as InquiryAllAccountModelResModel.Account).acNoMask
        ACCOUNT_ARG_53 -> (receiver as InquiryAllAccountModelResModel.Account).rawJson.json
        ACCOUNT_ARG_6 -> (receiver as InquiryAllAccountModelResModel.Account).subjectName
        ACCOUNT_ARG_7 -> (receiver as InquiryAllAccountModelResModel.Account).repAcSortSeq
        ACCOUNT_ARG_8 -> (receiver as InquiryAllAccountModelResModel.Account).mkdt
        ACCOUNT_ARG_9 -> (receiver as InquiryAllAccountModelResModel.Account).mkdtMask
        CHECKING_HISTORIES -> (receiver as InquiryCheckingAccountResModel).grd12
        CHECKING_INFO_ARG_10 -> (receiver as InquiryCheckingAccountResModel).balanceMask
        CHECKING_INFO_ARG_11 -> (receiver as InquiryCheckingAccountResModel).withdrawAvailAmt
        CHECKING_INFO_ARG_13_SOURCE -> (receiver as InquiryCheckingAccountResModel).dueDate
        CHECKING_INFO_ARG_4 -> (receiver as InquiryCheckingAccountResModel).acNoMask
        CHECKING_INFO_ARG_5 -> (receiver as InquiryCheckingAccountResModel).bankG
        CHECKING_INFO_ARG_6 -> (receiver as InquiryCheckingAccountResModel).guAccountNo
        CHECKING_INFO_ARG_9 -> (receiver as InquiryCheckingAccountResModel).balance
        HISTORY_CODE -> (receiver as InquiryCheckingAccountResModel.History).typeNum
        HISTORY_MATCHED_AMOUNT -> (receiver as InquiryCheckingAccountResModel.History).depositAmount
        HISTORY_OTHER_AMOUNT -> (receiver as InquiryCheckingAccountResModel.History).withdrawAmount
        SIZE_OR_DEFAULT -> (args[0] as? Collection<*>)?.size ?: args[1] as Int
        else -> null
    }

    @JvmStatic
    fun call(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)
}
