/*
 * Renders the header card of an account inquiry screen from an Account and a state contract. It
 * shows a bank logo or placeholder box, then a name line that opens an account bottom sheet, then
 * a bank-name-and-number line that copies the number to the clipboard, then either an error
 * message or an amount block, and finally AccountInfoTypeButton. Private helpers build the name
 * line, the secondary amount line, the due-date and D-day pair, and the amount title, each
 * branching on account.acType compared with AccountType solType values. Helpers that call
 * stringResource are composable and only run inside composition. State.accountItem supplies
 * balances and dates, while Account supplies type, bank code and names, and user actions leave
 * only through onEventSent.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.home

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseActivity
import com.selrilia.supersol.presentation.ui.inquiryaccount.compose.widget.AccountInfoTypeButton
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.CheckingTransactionPreviewParamProvider
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.getDummyFilterDataInfo
import com.selrilia.supersol.presentation.ui.main.model.AccountType
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.AccountTextFormatter
import unnamed.BankLogoStyles
import unnamed.ColorPalette
import unnamed.fromHtml
import unnamed.StringDecoder
import unnamed.getAmountTextStyle
import unnamed.ThemeTextStyles.getNormalCalloutStyle
import unnamed.ThemeTextStyles.getNormalSmallStyle
import unnamed.ThemeTextStyles.getSemiBoldCaptionStyle
import unnamed.noRippleClickable

/**
 * The account may be null, as in the preview; then no logo area is drawn, the arrow is hidden, the
 * number line is not underlined, and every field access falls back to a decoded default string.
 */
@Composable
fun AccountInfoScreen(
    account: Account?,
    state: AccountStateContract.State,
    onEventSent: (AccountStateContract.Event) -> Unit,
) {
    // Writes a Timber debug entry whose tag and message both come from StringDecoder; because it
    // sits in the composable body, it runs again on every recomposition.
    Timber.tag(StringDecoder.decodeThreeKeysThenBytes(962339633, 644412257, 572036196, byteArrayOf(), false))
        .d(StringDecoder.decodeKeyBytesKey(-146190846, byteArrayOf(), 1179086787, false))
    val context = LocalContext.current
    // The safe cast yields null when the context is not a BaseActivity, and the clipboard tap
    // below then does nothing at all.
    val activity = context as? BaseActivity<*>
    // Only a ForeignUiModel item contributes a currency here; every other item type uses the
    // decoded fallback, and this value travels only into the bottom sheet event.
    val foreign: AccountUiModel.ForeignUiModel? = state.accountItem as? AccountUiModel.ForeignUiModel
    val currency = foreign?.currency ?: StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false)
    // Looks up the brand entry by bankCode and takes the first element of the pair as the drawable
    // id; an unknown code or a null account leaves logoRes null, which selects the placeholder
    // Box.
    val logoRes = BankLogoStyles.brandStyles[account?.bankCode ?: StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false)]?.first
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // The reserved 120dp covers the 24dp side paddings on both sides, the 40dp logo and the 12dp
    // gap, which together make 100dp. On a 360dp wide screen the name text may therefore grow to
    // 240dp.
    val bankNameMaxWidth = screenWidth - 120.dp
    Column(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(ColorPalette.paletteColor01)
        .padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier
            .padding(bottom = 32.dp)
            .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // The whole logo slot depends on a non-null account, so a null account leaves neither
            // an image nor a placeholder, and the text column starts at the left edge.
            account?.let {
                // The elvis applies to the result of logoRes?.let. Image returns Unit, so the Box
                // is drawn only when logoRes itself is null.
                logoRes?.let { resId ->
                    Image(
                        painter = painterResource(resId),
                        contentDescription = StringDecoder.decodeFourKeysThenBytes(761108982, -200365161, -2099537595, 2111177002, byteArrayOf(), false),
                        modifier = Modifier
                            .width(40.dp)
                            .height(40.dp)
                            .padding(top = 4.dp),
                    )
                } ?: Box(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .size(40.dp)
                        .background(ColorPalette.getLogoPlaceholderColor()),
                )
            }
            Column(modifier = Modifier.padding(start = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // The scope is remembered across recompositions, so the copy click below can
                // launch copyAccountNumber on a scope tied to this composition.
                val coroutineScope = rememberCoroutineScope()
                Row(modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top) {
                    // An IsaUiModel item turns the flag off. It is passed to noRippleClickable on
                    // the name text and also gates the arrow image below.
                    val shouldShowArrow = state.accountItem !is AccountUiModel.IsaUiModel
                    Text(text = run {
                        val rawText = getAccountSubjectName(account, state)
                        // The raw name has a decoded substring replaced before HTML parsing. Any
                        // Throwable from the replacement or from fromHtml falls back to the
                        // unparsed text, so bad markup still renders something.
                        try {
                            fromHtml(rawText.replace(StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false), StringDecoder.decodeKeyBytesThreeKeys(221622619, byteArrayOf(), -2072298057, -959395765, -1672507891, false)))
                        } catch (e: Throwable) {
                            rawText
                        }
                    }, modifier = Modifier
                        .widthIn(max = bankNameMaxWidth)
                        .noRippleClickable(shouldShowArrow) {
                            // The event carries the account type, the account number taken from
                            // state rather than from Account, and the foreign currency computed
                            // above; when account is null, the type falls back to a decoded
                            // string.
                            onEventSent(
                                AccountStateContract.Event.ShowAccountBottomSheet(
                                    account?.acType ?: StringDecoder.decodeKeyBytesKey(1137425683, ByteArray(0), -2104605174, false),
                                    state.accountItem.base.accountNo,
                                    currency,
                                )
                            )
                        },
                        color = ColorPalette.getPrimaryTextColor(),
                        style = getSemiBoldCaptionStyle().copy(lineBreak = LineBreak.Paragraph),
                        textAlign = TextAlign.Start,
                        maxLines = 2,
                    )

                    // The arrow needs both the flag and a non-null account, which lets its click
                    // handler use account.acType without a fallback; it sends the same event as
                    // the name text.
                    if (shouldShowArrow && account != null) {
                        Image(
                            painter = painterResource(R.drawable.down_arrow_gray),
                            contentDescription = null,
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(start = 10.dp, top = 5.dp)
                                .noRippleClickable {
                                    onEventSent(
                                        AccountStateContract.Event.ShowAccountBottomSheet(
                                            account.acType,
                                            state.accountItem.base.accountNo,
                                            currency,
                                        )
                                    )
                                })
                    }
                }

                Spacer(modifier = Modifier.height(5.dp))

                // formatAccountNo receives the nullable account directly, so its null handling
                // decides what follows the bank name when no account is loaded.
                val formattedAccountNo = AccountTextFormatter.formatAccountNo(account)
                // Bank name and formatted number are joined by one space into a single line; with
                // a null account, the decoded fallback takes the place of the bank name.
                Text(text = "${account?.bankName ?: StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false)} $formattedAccountNo",
                    modifier = Modifier.clickable {
                        // The system service name comes from StringDecoder and the result is
                        // safe-cast, so a failed lookup skips the clipboard write quietly.
                        activity?.let { act ->
                            val clipboardManager = act.getSystemService(StringDecoder.decodeKeyBytesKey(-1801277678, byteArrayOf(), 1565220619, false)) as? ClipboardManager
                            // The label and the copied text are both the raw accountNo from state,
                            // not the formatted number shown on screen.
                            clipboardManager?.setPrimaryClip(ClipData.newPlainText(state.accountItem.base.accountNo, state.accountItem.base.accountNo))
                            // copyAccountNumber is launched only after the clipboard write has
                            // been issued, and it runs on the remembered scope with the activity
                            // as its argument.
                            coroutineScope.launch { copyAccountNumber(act) }
                        }
                    },
                    color = ColorPalette.getSecondaryTextColor(),
                    style = getNormalCalloutStyle(),
                    textDecoration = account?.let { TextDecoration.Underline },
                    textAlign = TextAlign.Center,
                    maxLines = 1)
            }
        }

        // 에러 메시지 또는 금액 정보 텍스트
        if (state.accountItem.base.isError) {
            // 에러인 경우에는 에러 메시지를 표시
            Text(
                text = state.accountItem.base.errorMessage, modifier = Modifier
                    .padding(bottom = 4.dp)
                    .fillMaxWidth(),
                color = ColorPalette.getPrimaryTextColor(),
                style = getNormalSmallStyle(),
                textAlign = TextAlign.End,
                maxLines = 1
            )
        } else {
            // 평가액 출력이 필요한 계좌인 경우에는 평가액에 대한 텍스트를 나타낸다.
            val accountAmountTitle = getTitleOfAmount(account)
            // The title row appears only for types to which getTitleOfAmount gives a non-empty
            // string; its click handler is empty.
            if (accountAmountTitle.isNotEmpty()) {
                Text(
                    text = accountAmountTitle,
                    modifier = Modifier
                        .padding(bottom = 2.dp)
                        .noRippleClickable {}
                        .fillMaxWidth(),
                    color = ColorPalette.getAmountTitleColor(),
                    style = getSemiBoldCaptionStyle(),
                    textAlign = TextAlign.End,
                    maxLines = 1,
                )
            }
            // 계좌 금액 정보를 표시 영역
            val currencyString = run {
                // This local currency shadows the outer foreign one. GOLD_SILVER always gets a
                // fixed decoded unit, and other types use account.currency or a decoded fallback.
                val currency = if (account?.acType == AccountType.GOLD_SILVER.solType) StringDecoder.decodeKeyBytesTwoKeys(124915083, byteArrayOf(96), -1732464334, -529273922, false) else account?.currency ?: StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false)
                // An empty balance skips formatting and shows the decoded fallback, so
                // formatAmount is never handed an empty amount here.
                if (state.accountItem.base.balance.isNotEmpty()) {
                    AccountTextFormatter.formatAmount(StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false), StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false), state.accountItem.base.balance, currency)
                } else StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false)
            }
            // The main amount is right-aligned on a single line, and its empty click handler gives
            // no response.
            Text(
                text = currencyString,
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .noRippleClickable {}
                    .fillMaxWidth(),
                color = ColorPalette.getPrimaryTextColor(),
                style = getAmountTextStyle(),
                textAlign = TextAlign.End,
                maxLines = 1
            )
            // Both helpers get the account type, or a decoded fallback when account is null, and
            // match it against the same solType constants used above.
            val currencyByTypeString = getCurrencyByType(account?.acType ?: StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false), state)
            // Destructures the due-date text and the D-day text returned by getDueDateWithDay.
            val (dueDate, doDday) = getDueDateWithDay(account?.acType ?: StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false), state)

            // getCurrencyByType returns an empty AnnotatedString for types that match no branch,
            // and this check then hides the line.
            if (currencyByTypeString.isNotEmpty()) {
                Text(
                    text = currencyByTypeString, modifier = Modifier
                        .noRippleClickable {}
                        .fillMaxWidth(),
                    color = ColorPalette.getSecondaryTextColor(),
                    style = getNormalSmallStyle(),
                    textAlign = TextAlign.End,
                    maxLines = 1
                )
            }

            // D-Day 표시가 필요한 계좌인 경우에는 D-Day 관련 텍스트를 나타낸다.
            if (dueDate.isNotEmpty()) {
                // The 8dp gap is added only when a secondary amount line is drawn above; without
                // that line, the due-date row sits directly under the amount.
                val paddingTop = if (currencyByTypeString.isNotEmpty()) 8.dp else 0.dp
                // Checking accounts never show the due-date row, even when getDueDateWithDay gives
                // them a non-empty date.
                if (account?.acType != AccountType.CHECKING.solType) {
                    Row(modifier = Modifier.padding(top = paddingTop),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top) {
                        // weight(1f) lets the date take all the remaining width and right-align
                        // within it, which pushes the D-day text to the far end of the row.
                        Text(
                            text = dueDate, modifier = Modifier
                                .weight(1f)
                                .noRippleClickable {
                                },
                            color = ColorPalette.getSecondaryTextColor(),
                            style = getNormalSmallStyle(),
                            textAlign = TextAlign.End,
                            maxLines = 1
                        )
                        // The D-day text is drawn only when it is non-empty; loan accounts get the
                        // highlight color and all others the secondary color.
                        if (doDday.isNotEmpty()) {
                            Text(
                                text = doDday,
                                modifier = Modifier.noRippleClickable {
                                },
                                color = if (account?.acType == AccountType.LOAN.solType) ColorPalette.getHighlightTextColor() else ColorPalette.getSecondaryTextColor(),
                                style = getNormalSmallStyle(),
                                textAlign = TextAlign.End,
                                maxLines = 1
                            )
                        }
                    }
                }
            }
        }
        // The type button is always placed last, in the error branch as well as in the amount
        // branch.
        AccountInfoTypeButton(account, state, onEventSent)
    }
}

/**
 * Builds a preview from each item given by CheckingTransactionPreviewParamProvider; with a null
 * account, the header shows only the fallback texts.
 */
@Composable
private fun AccountInfoScreenPreview(@PreviewParameter(CheckingTransactionPreviewParamProvider::class) accountItem: AccountUiModel) {
    // The arguments are positional, so their order has to match the State constructor. Both
    // booleans come from comparing decoded numbers with fixed thresholds.
    val state = AccountStateContract.State(
        null,
        accountItem,
        StringDecoder.decodeTwoKeysThenBytes(1231913695, 1163261107, byteArrayOf(), false).toInt() > 1,
        AccountStateContract.LoadingState.Loading,
        getDummyFilterDataInfo(),
        StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), -66420099, -1739449777, 239349362, false).toInt() > 0,
        AccountStateContract.ErrorState.NoError)
    // The preview ignores every event.
    AccountInfoScreen(account = null, state = state,
        onEventSent = {})
}

/**
 * Builds the name line as the account label, a pipe separator and a name chosen by account type; a
 * null account gets only the decoded fallback, without a label.
 */
private fun getAccountSubjectName(account: Account?, state: AccountStateContract.State): String {
    return if (account != null) {
        val accountName = when {
            // For ISA, the choice between productName and subjectName comes from decoded numeric
            // comparisons, and which comparison applies depends on whether subjectName is empty.
            account.acType == AccountType.ISA.solType -> {
                if (if (account.subjectName.isEmpty()) StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), -66420099, -1739449777, 239349362, false).toInt() > 0 else StringDecoder.decodeTwoKeysThenBytes(1231913695, 1163261107, byteArrayOf(), false).toInt() > 1) {
                    account.productName
                } else {
                    account.subjectName
                }
            }

            // For a pension account, a decoded substring is stripped from subjectName; if nothing
            // remains, productName is used instead.
            account.acType == AccountType.PENSION.solType -> {
                account.subjectName.replace(StringDecoder.decodeFourKeysThenBytes(-2090009220, 2088384548, 1377508509, 63919941, byteArrayOf(), false), StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false)).let {
                    it.ifEmpty { account.productName }
                }
            }

            // For a loan, acName from state wins when it is non-empty, then productName, then
            // subjectName.
            account.acType == AccountType.LOAN.solType -> {

                state.accountItem.base.acName.ifEmpty {
                    if (account.productName.isEmpty()) account.subjectName else account.productName
                }

            }

            else -> {
                // All other types prefer productName and fall back to subjectName only when
                // productName is empty.
                if (account.productName.isEmpty()) account.subjectName else account.productName
            }
        }
        "${AccountTextFormatter.getAccountLabel(account)} | $accountName"
    } else {
        // The null-account result contains no label and no pipe separator.
        StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false)
    }
}

/**
 * Builds the secondary amount line for the given type. The when takes the first matching branch
 * only, and a type that matches none returns an empty AnnotatedString.
 */
@Composable
private fun getCurrencyByType(type: String, state: AccountStateContract.State): AnnotatedString {
    // The builder starts empty, and each branch appends to it only when its data is present, so an
    // absent value hides the whole line.
    val balance = AnnotatedString.Builder()
    // For CHECKING, the first condition reduces to a decoded numeric comparison; for any other
    // type, it is a plain equality test against DEPOSIT_SAVING.
    when {
        (if (type == AccountType.CHECKING.solType) StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), -66420099, -1739449777, 239349362, false).toInt() > 0 else type == AccountType.DEPOSIT_SAVING.solType) -> {
            val possibleAmount = state.accountItem.base.withdrawalPossibleAmount
            // The flag comes from decoded comparisons that differ by whether the amount is empty.
            // It decides only whether the type label prefixes the amount.
            val isLoading = if (possibleAmount.isNotEmpty()) StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), -66420099, -1739449777, 239349362, false).toInt() > 0 else StringDecoder.decodeTwoKeysThenBytes(1231913695, 1163261107, byteArrayOf(), false).toInt() > 1
            val possibleAmountText = if (isLoading) AccountTextFormatter.getAmountLabel(type) else StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false)
            val currencyText = StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false)
            // This uses the three-argument formatAmount, so no currency unit is passed for this
            // branch.
            val formattedText = AccountTextFormatter.formatAmount(possibleAmountText, currencyText, possibleAmount)

            balance.append(formattedText)
        }

        (type == AccountType.FUND.solType) -> {
            // The fund principal is read only from a FundUiModel item; any other item type yields
            // the decoded fallback, which is appended only if it is non-empty.
            val fundState = state.accountItem as? AccountUiModel.FundUiModel
            val principalAmount = fundState?.principalAmt ?: StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false)

            if (principalAmount.isNotEmpty()) {
                val typeText = AccountTextFormatter.getAmountLabel(type)
                val principalText = StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false)

                val formattedText = AccountTextFormatter.formatAmount(
                    typeText,
                    principalText,
                    principalAmount,
                    fundState?.currency ?: StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false)
                )
                balance.append(formattedText)
            }
        }

        (type == AccountType.PENSION.solType) -> {
            val pensionUiModel = state.accountItem as? AccountUiModel.PensionUiModel
            // isFixedPolicy holds only for a PensionUiModel whose policyType is non-empty and
            // differs from a decoded value; any other item type counts as false.
            val isFixedPolicy = if (pensionUiModel != null) {
                val policyStr = pensionUiModel.policyType
                policyStr.isNotEmpty() && policyStr != StringDecoder.decodeTwoKeysBytesKey(1275328612, 2055837961, byteArrayOf(26), -554187225, false)
            } else {
                false
            }

            if (isFixedPolicy) {
                // The pension line is built only when the fixed-policy test passes and a
                // withdrawable amount is present.
                val withdrawalPossible = state.accountItem.base.withdrawalPossibleAmount
                if (withdrawalPossible.isNotEmpty()) {
                    balance.append(
                        AccountTextFormatter.formatAmount(
                            AccountTextFormatter.getAmountLabel(type),
                            StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false),
                            withdrawalPossible
                        )
                    )
                    // The inquiry date is appended right after the amount with no separator of its
                    // own, so any spacing has to come from the string resource; the date value is
                    // the item's dueDate field.
                    balance.append(
                        stringResource(
                            R.string.format_date_of_inquiry_2,
                            state.accountItem.base.dueDate
                        )
                    )
                }
            }
        }

        (type == AccountType.LOAN.solType) -> {
            // The loan line shows the labeled withdrawable amount with no currency unit and no
            // date.
            val withdrawalPossible =
                state.accountItem.base.withdrawalPossibleAmount
            if (withdrawalPossible.isNotEmpty()) {
                balance.append(
                    AccountTextFormatter.formatAmount(
                        AccountTextFormatter.getAmountLabel(type),
                        StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false),
                        withdrawalPossible
                    )
                )
            }
        }

        (type == AccountType.GOLD_SILVER.solType) -> {
            // For gold or silver, the branch appends the type label, a decoded separator and the
            // value amount; nothing is appended unless the item is a GoldUiModel.
            val goldUiModel = state.accountItem as? AccountUiModel.GoldUiModel
            goldUiModel?.let {
                balance.append(AccountTextFormatter.getAmountLabel(type))
                balance.append(StringDecoder.decodeTwoKeysBytesKey(2121496862, -1144635621, byteArrayOf(90), -41956590, false))
                // The unit depends on the first three characters of the account number.
                // substring(0, 3) needs an accountNo at least three characters long.
                val isPrefixMatched = it.base.accountNo.substring(0, 3) == StringDecoder.decodeBytesThenTwoKeys(byteArrayOf(), -383446798, -1097996362, false)
                balance.append(
                    AccountTextFormatter.formatAmount(
                        StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false),
                        StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false),
                        it.valueAmt,
                        if (isPrefixMatched) StringDecoder.decodeKeyBytesKey(-1492341018, byteArrayOf(), -220162808, false) else StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false)
                    )
                )
            }
        }

        (type == AccountType.FOREIGN_CURRENCY.solType) -> {
            // A foreign currency account shows the label followed by the withdrawable amount in
            // the item's own currency; nothing is appended unless the item is a ForeignUiModel.
            val foreignUiModel = state.accountItem as? AccountUiModel.ForeignUiModel
            foreignUiModel?.let {
                balance.append(AccountTextFormatter.getAmountLabel(type))
                balance.append(
                    AccountTextFormatter.formatAmount(
                        StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false),
                        StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false),
                        it.base.withdrawalPossibleAmount,
                        it.currency
                    )
                )
            }
        }

        (type == AccountType.ISA.solType) -> {
            // ISA shows a labeled withdrawable amount without a unit, and only when the item is an
            // IsaUiModel.
            val isaUiModel = state.accountItem as? AccountUiModel.IsaUiModel
            isaUiModel?.let {
                balance.append(
                    AccountTextFormatter.formatAmount(
                        AccountTextFormatter.getAmountLabel(type),
                        StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false),
                        it.base.withdrawalPossibleAmount
                    )
                )
            }
        }
    }
    // An untouched builder gives an empty AnnotatedString, which the caller's isNotEmpty check
    // treats as absent.
    return balance.toAnnotatedString()
}

/**
 * Returns a pair of due-date text and D-day text; types outside the branches get the decoded
 * fallback for both elements.
 */
@Composable
private fun getDueDateWithDay(type: String, state: AccountStateContract.State): Pair<String, String> {
     // For LOAN, the first condition is a decoded numeric comparison; for any other type, it is an
     // equality test against DEPOSIT_SAVING. Both elements read base.dueDate and base.dueDateDDay.
     return when {
        (if (type == AccountType.LOAN.solType) StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), -66420099, -1739449777, 239349362, false).toInt() > 0 else type == AccountType.DEPOSIT_SAVING.solType) -> {
            val dateOfDue = state.accountItem.base.dueDate
            val dateOfDueDDay = state.accountItem.base.dueDateDDay
            // An empty dueDate and a present one each go through a decoded comparison, and that
            // comparison picks between the fallback and the formatted due-date resource.
            val dateOfDueText = if (if (dateOfDue.isEmpty()) StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), -66420099, -1739449777, 239349362, false).toInt() > 0 else StringDecoder.decodeTwoKeysThenBytes(1231913695, 1163261107, byteArrayOf(), false).toInt() > 1) StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false)
            else stringResource(R.string.format_deposit_date_of_due, dateOfDue)
            // An empty D-day value yields the fallback. Loans get the formatted D-day as it is,
            // while other types get it with one leading space, since it follows the date text in
            // the same row.
            val doDDayText = if (dateOfDueDDay.isEmpty()) StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false) else if (type == AccountType.LOAN.solType) stringResource(R.string.format_date_of_day, dateOfDueDDay) else " ${stringResource(R.string.format_date_of_day, dateOfDueDDay)}"
            dateOfDueText to doDDayText
        }

        // ISA puts an interest rate where the date goes, and its second element is always the
        // fallback.
        type == AccountType.ISA.solType -> {
            val isaUiModel = state.accountItem as? AccountUiModel.IsaUiModel
            // A missing or non-numeric rate becomes 0.0 and shows no rate text. A rate of "2" is
            // rendered from the Double as "2.0", and "abc" gives the fallback.
            val rate = isaUiModel?.rate?.toDoubleOrNull() ?: 0.0
            // Any exception thrown while formatting the rate resource is replaced by the fallback
            // string.
            runCatching {
                if (rate > 0) {
                    stringResource(
                        R.string.format_account_rate,
                        rate.toString()
                    )
                } else StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false)
            }.getOrDefault(StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false)) to StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false)
        }

        else -> {
            StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false) to StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false)
        }
    }
}

/**
 * Picks the caption shown above the main amount; types with no match get the fallback, and the
 * caller's isNotEmpty check then hides the caption.
 */
@Composable
private fun getTitleOfAmount(account: Account?): String {
    // For ISA, the first condition is a decoded numeric comparison; for any other type, it is an
    // equality test against PENSION, and a match gives the evaluation-amount label.
    return when {
        (if (account?.acType == AccountType.ISA.solType) StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(), -66420099, -1739449777, 239349362, false).toInt() > 0 else account?.acType == AccountType.PENSION.solType) -> stringResource(R.string.label_evaluation_amount)
        account?.acType == AccountType.FUND.solType -> stringResource(R.string.label_evaluation_amount)
        // Trust accounts show the evaluation label only when valueAmtInqrYn is true. The smart
        // cast after the acType check allows the non-null access.
        account?.acType == AccountType.TRUST.solType -> {
            if (account.valueAmtInqrYn) stringResource(R.string.label_evaluation_amount) else StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false)
        }

        // Gold and silver accounts use the remaining-amount label instead of the evaluation label.
        account?.acType == AccountType.GOLD_SILVER.solType -> stringResource(R.string.label_remaining_amount)
        else -> StringDecoder.decodeThreeKeysThenBytes(970889030, 1049343073, 1481534285, ByteArray(0), false)

    }
}

