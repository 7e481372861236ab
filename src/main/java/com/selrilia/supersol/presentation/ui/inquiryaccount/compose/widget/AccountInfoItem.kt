/*
 * Renders one selectable account row in a Compose list: a bank logo or a grey circle, a name line,
 * a bank-and-number line and, for checking and deposit-saving accounts only, a line with either an
 * open-banking message or the withdrawable amount. A tap on a row that is not selected first calls
 * onclick, then sends UpdateAccountDetail with the row's Account. A tap on the selected row does
 * nothing. The selected row ends in a check image; other rows end in a spacer of the same size, so
 * the text width does not change with selection.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.unit.dp

import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract
import com.selrilia.supersol.presentation.ui.main.model.AccountType

import unnamed.BankCodeUtil
import unnamed.BankLogoStyles
import unnamed.ColorPalette
import unnamed.StringDecoder
import unnamed.ThemeTextStyles
import unnamed.clickableItem

/**
 * The caller owns selection state, because this row only reports taps and never changes
 * isSelectedItem itself.
 */
@Composable
fun AccountInfoItem(
    data: Account,
    isSelectedItem: Boolean,
    onEventSent: (AccountStateContract.Event) -> Unit,
    onclick: () -> Unit
) {
    // A bankCode with no entry in brandStyles makes logoResId null, and the placeholder circle is
    // drawn instead of an image.
    val brandStyles = BankLogoStyles.brandStyles[data.bankCode]
    val logoResId: Int? = brandStyles?.first

    // 입출금, 예적금, 펀드 계좌는 항목 최소 높이를 늘림
    val itemSize = if (
        data.acType == AccountType.CHECKING.solType
        || data.acType == AccountType.DEPOSIT_SAVING.solType
        || data.acType == AccountType.FUND.solType
    ) {
        // This is a minimum height, not a fixed one, and two-line names can grow the row. A
        // CHECKING row gets 104dp, while a FOREIGN_CURRENCY row gets 76dp.
        104.dp
    } else {
        76.dp
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = itemSize)
            .clickableItem {
                // The early return stops repeat taps on the selected row from calling onclick and
                // resending the same detail event.
                if (isSelectedItem) { return@clickableItem }
                onclick()
                onEventSent(AccountStateContract.Event.UpdateAccountDetail(data))
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives this inner row all the width left after the 24dp trailing slot, so long
        // text wraps instead of pushing the check mark off screen.
        Row (
            modifier = Modifier.align(Alignment.Top).weight(1f),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // 은행 로고 (Logo)
            if (logoResId == null) {
                // The placeholder uses the same padding and size as the logo, so the text column
                // starts at the same x either way.
                Box(
                    modifier = Modifier
                        .padding(start = 24.dp, top = 20.dp)
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(ColorPalette.logoPlaceholderColor())
                )
            } else {
                Image(
                    painter = painterResource(id = logoResId),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 24.dp, top = 20.dp)
                        .size(36.dp)
                        .clip(CircleShape),
                )
            }

            Column(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .wrapContentWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This 16dp gap sits above the name, so the first text line roughly matches the
                // logo's 20dp top padding.
                Spacer(modifier = Modifier.size(16.dp))
                // Foreign-currency names get the currency appended in parentheses, so productName
                // "Savings" with currency "USD" gives "Savings(USD)". The annotated string is
                // turned back into plain text.
                var accountName = if (data.acType == AccountType.FOREIGN_CURRENCY.solType) {
                    buildAnnotatedString {
                        append(getAccountName(data))
                        append("(${data.currency})")
                    }.toString()
                } else {
                    getAccountName(data)
                }
                accountName = accountName.replace(
                    StringDecoder.decrypt(-511346714, -450706680, byteArrayOf(), -920578050, 794949033, false),
                    StringDecoder.decode(1086854360, byteArrayOf(-122, 30), -463715564, false)
                )
                // 계좌별칭 영역
                if (accountName.isNotEmpty()) {
                    // The name text is drawn only when it is non-empty, is capped at two lines,
                    // and uses paragraph line breaking.
                    Text(
                        text = accountName,
                        style = ThemeTextStyles.getSemiBoldCaptionStyle().copy(lineBreak = LineBreak.Paragraph),
                        color = ColorPalette.nameTextColor(),
                        maxLines = 2,
                        modifier = Modifier
                            .wrapContentHeight()
                            .padding(bottom = 4.dp)
                    )
                }
                val isHomeBank = BankCodeUtil.isHomeBank(data.bankCode)
                // The guAcNoMask number is chosen only for a home bank whose account is not
                // new-converted. Every other bank, and converted home-bank accounts, show
                // acNoMask.
                val updatedNumber = if (isHomeBank && !data.isNewAccountConvert) data.guAcNoMask else data.acNoMask
                //계좌번호 영역
                val realAccountAnnonated = buildAnnotatedString {
                    // The bank name and its trailing space are added only when the name is
                    // non-empty, so a missing name leaves no leading space.
                    if (data.bankName.isNotEmpty()) {
                        append(data.bankName + " ")
                    }
                    append(updatedNumber)
                }
                Text(
                    text = realAccountAnnonated,
                    style = ThemeTextStyles.getNormalSmallStyle(),
                    color = ColorPalette.detailTextColor(),
                    modifier = Modifier
                        .height(20.dp),
                    )
                //계좌 오픈뱅킹 에러 메시지 && 가용금액 영역
                if(data.acType == AccountType.CHECKING.solType || data.acType == AccountType.DEPOSIT_SAVING.solType){
                    var openAccountReasonMessage = data.openBankRegInfo?.openBankingErrorMessage
                        ?: StringDecoder.unscramble(byteArrayOf(), 463573111, 25350611, false)
                    // A message that contains a certain decoded string is cut down to exactly that
                    // string, and any other message stays as it is.
                    openAccountReasonMessage = if(openAccountReasonMessage.contains(
                            StringDecoder.decipher(-1828698962, byteArrayOf(), -1650181142, 832200464, -372397474, false))){
                        StringDecoder.decipher(-1828698962, byteArrayOf(), -1650181142, 832200464, -372397474, false)
                    }else openAccountReasonMessage

                    //상단 띄어쓰기 필요시(아래조건)
                    if(openAccountReasonMessage.isEmpty()) {
                        // The extra 8dp gap appears only when the balance line will be shown,
                        // meaning the message is empty.
                        Spacer(modifier = Modifier.size(8.dp))
                    }

                    // Only home-bank checking accounts format the raw availOutPrice and strip one
                    // decoded substring. Every other account shows the pre-masked balanceMask as
                    // it is.
                    val checkingAvailableBalance = if (data.acType == AccountType.CHECKING.solType && isHomeBank) {
                        val avail =  data.availOutPrice
                        BankCodeUtil.formatAmount(amount = avail).replace(
                            StringDecoder.unscramble(byteArrayOf(), -1885957457, 234142418, false),
                            StringDecoder.unscramble(byteArrayOf(), 463573111, 25350611, false)
                        )
                    }else
                        data.balanceMask

                    val availableMessage = if(openAccountReasonMessage.isEmpty()) {
                        buildAnnotatedString {
                            append(stringResource(R.string.label_available_withdrawal))
                            append(StringDecoder.decrypt(-511346714, -450706680, byteArrayOf(), -920578050, 794949033, false))
                            append(checkingAvailableBalance)
                            append(stringResource(R.string.main_won))
                        }.toString()
                    } else {
                        openAccountReasonMessage
                    }

                    // 오픈뱅킹 에러 메시지, 가용 금액 노출 영역
                    Text(
                        text = availableMessage,
                        style = ThemeTextStyles.getNormalSmallStyle(),
                        color = if(openAccountReasonMessage.isEmpty()) ColorPalette.detailTextColor() else ColorPalette.nameTextColor(),
                        modifier = Modifier
                            .height(20.dp),
                    )
                } //end if
            } //Text Column
        } //end Row

        // This trailing slot always takes 24dp in width, whether it holds the check image or the
        // spacer.
        if(isSelectedItem) {
            Image(
                painter = painterResource(id = R.drawable.btn_check_basic_ghost_focus),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 24.dp)
                    .size(24.dp),
            )
        } else {
            Spacer(modifier = Modifier.size(24.dp))
        }
    } //End Row
}

private fun getAccountName(account: Account): String{
    return if(account.productName.isEmpty()){
        account.subjectName
    } else{
        account.productName
    }
}
