package unnamed

import com.selrilia.domain.model.InquiryAllAccountModelResModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import com.selrilia.supersol.presentation.ui.main.model.AccountType

object AccountMapper2 {

    /**
     * OtherAccount라면
     */
    @JvmStatic
    fun mapOtherAccount(account: InquiryAllAccountModelResModel.OtherAccount): Account {
        val traceTag = StringDecoder.decodeWithTwoKeys(-957670211, -1174079456, byteArrayOf(), false)
        val traceId = ValueDispatcher.EVENT_TRACE_TAG
        val traceArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decodeWithKeysAround(-61089873, byteArrayOf(), -871807323, false)) > 1) 2 else 1
        )
        traceArgs[if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) > 1) 1 else 0] = account
        traceArgs[if (Integer.parseInt(StringDecoder.decodeWithKeysBefore(161686882, 2097488481, -1587637084, -918331523, byteArrayOf(-124), false)) > 0) 1 else 0] = traceTag
        ValueDispatcher.dispatch(null, traceId, traceArgs)
        val id = CallDispatcher4.dispatch(
            account,
            CallDispatcher4.ID,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) > 1) 1 else 0)
        ) as String?
        val lastState = CallDispatcher4.dispatch(
            account,
            CallDispatcher4.LAST_STATE,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) > 1) 1 else 0)
        ) as String?
        val firstText: CharSequence = StringDecoder.decodeWithKeysAround(1804568669, byteArrayOf(), -118651319, false)
        val firstTransformId = CallDispatcher4.TEXT_TRANSFORM
        val firstTransformArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decodeWithKeysAround(-61089873, byteArrayOf(), -871807323, false)) > 1) 2 else 1
        )
        firstTransformArgs[if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) > 1) 1 else 0] = lastState
        firstTransformArgs[if (Integer.parseInt(StringDecoder.decodeWithKeysBefore(161686882, 2097488481, -1587637084, -918331523, byteArrayOf(-124), false)) > 0) 1 else 0] = firstText
        val oid = CallDispatcher4.dispatch(null, firstTransformId, firstTransformArgs) as String?
        val secondText: CharSequence = StringDecoder.decodeWithKeyAfter(
            185719232,
            369466792,
            1049849105,
            byteArrayOf(),
            73506244,
            false
        )
        val secondTransformId = CallDispatcher4.TEXT_TRANSFORM
        val secondTransformArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decodeWithKeysAround(-61089873, byteArrayOf(), -871807323, false)) > 1) 2 else 1
        )
        secondTransformArgs[if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) > 1) 1 else 0] = oid
        secondTransformArgs[1] = secondText
        val transformed = CallDispatcher4.dispatch(null, secondTransformId, secondTransformArgs) as String?
        val thirdText: CharSequence = StringDecoder.decodeWithFourKeys(
            byteArrayOf(),
            -969922032,
            -2135796116,
            -2007679781,
            -813936065,
            false
        )
        val solAccountNo = CallDispatcher4.dispatch(
            null,
            CallDispatcher4.TEXT_TRANSFORM,
            arrayOf<Any?>(transformed, thirdText)
        ) as String?
        val client_mapper = TextFormatter.format(
            CallDispatcher4.dispatch(account, CallDispatcher4.CLIENT_MAPPER, arrayOfNulls<Any>(0)) as String?
        )
        val availableAmount = CallDispatcher4.dispatch(account, CallDispatcher4.AVAILABLE_AMOUNT, arrayOfNulls<Any>(0)) as String?
        val accountBalance = CallDispatcher4.dispatch(account, CallDispatcher4.AVAILABLE_AMOUNT, arrayOfNulls<Any>(0)) as String?
        val accountName = CallDispatcher4.dispatch(account, CallDispatcher4.ACCOUNT_NAME, arrayOfNulls<Any>(0)) as String?
        val summary = CallDispatcher4.dispatch(account, CallDispatcher4.SUMMARY, arrayOfNulls<Any>(0)) as String?
        val productCode = CallDispatcher4.dispatch(account, CallDispatcher4.PRODUCT_CODE, arrayOfNulls<Any>(0)) as String?
        val interest_rate_last_mapper = CallDispatcher4.dispatch(account, CallDispatcher4.INTEREST_RATE_LAST_MAPPER, arrayOfNulls<Any>(0)) as String?
        val api_return = CallDispatcher4.dispatch(account, CallDispatcher4.API_RETURN, arrayOfNulls<Any>(0)) as String?
        val imageUrl = CallDispatcher4.dispatch(account, CallDispatcher4.IMAGE_URL, arrayOfNulls<Any>(0)) as String?
        val imageUrlMatch = StringDecoder.decodeWithKeysBefore(
            161686882,
            2097488481,
            -1587637084,
            -918331523,
            byteArrayOf(-124),
            false
        )
        val isMyAccount = ValueDispatcher.dispatch(
            null,
            ValueDispatcher.MATCHES,
            arrayOf<Any?>(imageUrl, imageUrlMatch)
        ) as Boolean
        val otp_system_code = CallDispatcher4.dispatch(account, CallDispatcher4.OTP_SYSTEM_CODE, arrayOfNulls<Any>(0)) as String?
        val otpMatch = StringDecoder.decodeWithKeysBefore(
            161686882,
            2097488481,
            -1587637084,
            -918331523,
            byteArrayOf(-124),
            false
        )
        val thisIsOpenBanking = ValueDispatcher.dispatch(
            null,
            ValueDispatcher.MATCHES,
            arrayOf<Any?>(otp_system_code, otpMatch)
        ) as Boolean
        val profit_system_yn = CallDispatcher4.dispatch(account, CallDispatcher4.PROFIT_SYSTEM_YN, arrayOfNulls<Any>(0)) as String?
        val profitMatch = StringDecoder.decodeWithKeysBefore(
            161686882,
            2097488481,
            -1587637084,
            -918331523,
            byteArrayOf(-124),
            false
        )
        val interest_account_yn = ValueDispatcher.dispatch(
            null,
            ValueDispatcher.MATCHES,
            arrayOf<Any?>(profit_system_yn, profitMatch)
        ) as Boolean
        val evaluation_amount = CallDispatcher4.dispatch(account, CallDispatcher4.EVALUATION_AMOUNT, arrayOfNulls<Any>(0)) as String?
        val balance_amount = CallDispatcher4.dispatch(account, CallDispatcher4.BALANCE_AMOUNT, arrayOfNulls<Any>(0)) as String?
        return Account(
            id,
            solAccountNo,
            client_mapper,
            availableAmount,
            accountBalance,
            accountName,
            summary,
            productCode,
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            true,
            interest_rate_last_mapper,
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            false,
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            api_return,
            false,
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false),
            StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false),
            StringDecoder.decodeWithKeyAfter(-1945619567, -1869090793, -287071031, byteArrayOf(), 62688611, false),
            StringDecoder.decodeWithKeyAfter(-1945619567, -1869090793, -287071031, byteArrayOf(), 62688611, false),
            StringDecoder.decodeWithKeyAfter(-1945619567, -1869090793, -287071031, byteArrayOf(), 62688611, false),
            StringDecoder.decodeWithKeyAfter(-1945619567, -1869090793, -287071031, byteArrayOf(), 62688611, false),
            StringDecoder.decodeWithKeyAfter(-1945619567, -1869090793, -287071031, byteArrayOf(), 62688611, false),
            StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false),
            StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            isMyAccount,
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            thisIsOpenBanking,
            interest_account_yn,
            evaluation_amount,
            null,
            null,
            null,
            null,
            null,
            null,
            balance_amount,
            null
        )
    }

    /**
     * RetirementAccount 라면
     */
    @JvmStatic
    fun mapRetirementAccount(account: InquiryAllAccountModelResModel.RetirementAccount): Account {
        val traceTag = StringDecoder.decodeWithTwoKeys(-957670211, -1174079456, byteArrayOf(), false)
        val traceId = ValueDispatcher.EVENT_TRACE_TAG
        val traceArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decodeWithKeysAround(-61089873, byteArrayOf(), -871807323, false)) > 1) 2 else 1
        )
        traceArgs[if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) > 1) 1 else 0] = account
        traceArgs[if (Integer.parseInt(StringDecoder.decodeWithKeysBefore(161686882, 2097488481, -1587637084, -918331523, byteArrayOf(-124), false)) > 0) 1 else 0] = traceTag
        ValueDispatcher.dispatch(null, traceId, traceArgs)
        val solType = AccountType.PENSION.solType
        val summary = CallDispatcher4.dispatch(
            account,
            CallDispatcher4.PENSION_SUMMARY,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) > 1) 1 else 0)
        ) as String?
        val available_amount = CallDispatcher4.dispatch(
            account,
            CallDispatcher4.PENSION_AVAILABLE_AMOUNT,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) > 1) 1 else 0)
        ) as String?
        val account_number_mapper = CallDispatcher4.dispatch(
            account,
            CallDispatcher4.ACCOUNT_NUMBER_MAPPER,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) > 1) 1 else 0)
        ) as String?
        val solAccountNo = CallDispatcher4.dispatch(
            account,
            CallDispatcher4.SOL_ACCOUNT_NO,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) > 1) 1 else 0)
        ) as String?
        val pensionAccountNumber = CallDispatcher4.dispatch(
            account,
            CallDispatcher4.PENSION_ACCOUNT_NUMBER,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) > 1) 1 else 0)
        ) as String?
        val account_balance = CallDispatcher4.dispatch(
            account,
            CallDispatcher4.ACCOUNT_BALANCE,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) > 1) 1 else 0)
        ) as String?
        val nameAbout = CallDispatcher4.dispatch(
            account,
            CallDispatcher4.NAME_ABOUT,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) > 1) 1 else 0)
        ) as String?
        val accountType = CallDispatcher4.dispatch(account, CallDispatcher4.ACCOUNT_TYPE, arrayOfNulls<Any>(0)) as String?
        return Account(
            StringDecoder.decodeWithTwoKeys(-1012946576, -1369832923, byteArrayOf(), false),
            StringDecoder.decodeWithKeysSplit(-155953238, 1917123682, byteArrayOf(), 219199949, -1428219878, false),
            solType,
            summary,
            available_amount,
            account_number_mapper,
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            solAccountNo,
            pensionAccountNumber,
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            account_balance,
            nameAbout,
            true,
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            true,
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            false,
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false),
            StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false),
            StringDecoder.decodeWithKeyAfter(-1945619567, -1869090793, -287071031, byteArrayOf(), 62688611, false),
            StringDecoder.decodeWithKeyAfter(-1945619567, -1869090793, -287071031, byteArrayOf(), 62688611, false),
            StringDecoder.decodeWithKeyAfter(-1945619567, -1869090793, -287071031, byteArrayOf(), 62688611, false),
            StringDecoder.decodeWithKeyAfter(-1945619567, -1869090793, -287071031, byteArrayOf(), 62688611, false),
            StringDecoder.decodeWithKeyAfter(-1945619567, -1869090793, -287071031, byteArrayOf(), 62688611, false),
            StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false),
            StringDecoder.decodeWithKeyAfter(-434601008, 646952902, 1966024674, byteArrayOf(), -1722592480, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            false,
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            false,
            false,
            null,
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            null,
            accountType,
            null
        )
    }
}
