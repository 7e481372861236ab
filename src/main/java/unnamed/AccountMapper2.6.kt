package unnamed

import com.selrilia.domain.model.InquiryOpenBankAccountResModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountInfo
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemBase
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemModel

// Maps an inquiry history entry to a checking-transaction UI item and a stored account to an AccountInfo.
object AccountMapper2 {

    @JvmStatic
    fun InquiryOpenBankAccountResModel.History.toCheckingItem(): AccountUiItemModel {
        return AccountUiItemModel.CheckingTransaction(
            AccountUiItemBase(
                (this as InquiryOpenBankAccountResModel.History).let { entry -> ApiCallDispatcher.dispatch(entry, ApiCallDispatcher.DispatchCodeFirst, arrayOfNulls<Any>(if (StringDecoder.decodeFlag(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false).toInt() > 1) 1 else 0)) as String } +
                        (this as InquiryOpenBankAccountResModel.History).let { entry -> ApiCallDispatcher.dispatch(entry, ApiCallDispatcher.DispatchCode060, arrayOfNulls<Any>(if (StringDecoder.decodeFlag(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false).toInt() > 1) 1 else 0)) as String },
                StringDecoder.decodeLabel(1114812700, byteArrayOf(), 1325428748, -669713688, -1571949109, false),
                (this as InquiryOpenBankAccountResModel.History).date,
                (this as InquiryOpenBankAccountResModel.History).time,
                isOpenBankChecked = (this as InquiryOpenBankAccountResModel.History).inoutType == StringDecoder.decodeType(byteArrayOf(), 834451726, -488895453, false)
            ),
            trxPrice,
            trxPrice,
            memo,
            balance,
            StringDecoder.decodeDefault(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
            branchName,
            if (inoutType == StringDecoder.decodeType(byteArrayOf(), 834451726, -488895453, false)) StringDecoder.decodeIndex(161686882, 2097488481, -1587637084, -918331523, byteArrayOf(-124), false) else if (inoutType == StringDecoder.decodeLabel(1439205428, byteArrayOf(), -1098721532, -224120036, -1995806619, false)) StringDecoder.decodeCount(-61089873, byteArrayOf(97), -871807323, false) else StringDecoder.decodeDefault(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
            desc
        )
    }

    @JvmStatic
    fun Account.toAccountInfo(): AccountInfo {
        return AccountInfo(
            productName = productName,
            label = AccountFormatter.formatLabel(this),
            accountNumber = acNo,
            accountNumberMask = acNoMask,
            bankCode = bankG,
            guAcno = guAcno,
            productNumber = this.productName,
            accountTypeCode = this.productCode,
            balance = balance,
            balanceMask = (this as Account).balanceMask,
            availableBalance = this.availOutPrice,
            isBlockAccount = this.blockAccYn,
            expireDateMask = this.expireDtMask,
            expireDateMasking = AccountFormatter.formatExpireDate(this.expireDtMask),
            accountTypeName = this.acType,
            ownerName = this.realName,
            bankingAccountYn = this.bankingAcYn,
            subjectName = this.subjectName,
            isOnlineAccount = if (!AccountFormatter.isBlankBankCode((this as Account).bankCode)) StringDecoder.decodeIndex(161686882, 2097488481, -1587637084, -918331523, byteArrayOf(-124), false).toInt() > 0 else StringDecoder.decodeFlag(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false).toInt() > 1,
            isOpenBankingExpired = openBankRegInfo?.isOpenBankingExpired ?: StringDecoder.decodeFlag(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false),
            openBankingDDay = openBankRegInfo?.openBankingDDay ?: StringDecoder.decodeDefault(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
            openBankingRegDate = openBankRegInfo?.openBankingRegDate ?: StringDecoder.decodeDefault(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
            isOpenBankingError = openBankRegInfo?.openBankingErrorMessage?.let { message ->
                if ((CallDispatcher.dispatch(message as CharSequence, CallDispatcher.LengthCode, arrayOfNulls<Any>(if (StringDecoder.decodeFlag(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false).toInt() > 1) 1 else 0)) as Int) == 0)
                    StringDecoder.decodeIndex(161686882, 2097488481, -1587637084, -918331523, byteArrayOf(-124), false).toInt() > 0
                else
                    StringDecoder.decodeFlag(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false).toInt() > 1
            } ?: (StringDecoder.decodeFlag(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false).toInt() > 1),
            openBankingErrorMessage = openBankRegInfo?.openBankingErrorMessage ?: StringDecoder.decodeDefault(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false)
        )
    }

}
