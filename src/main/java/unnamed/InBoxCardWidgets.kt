package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.selrilia.supersol.presentation.ui.inbox.compose.widget.InBoxCardType

import org.json.JSONObject

// The bodies of the message box's cards, written from the row composables that call them (`BankTransactionItem`,
// `InvestTransactionItem`, `LifeTransactionItem`, `CardTransactionItem`, `CardInfoItem`, `BankInfoItem`,
// `PointInfoItem`, `InvestInfoItem`, `SuperSolInfoItem`, `RecentListItemContent`): each shows the texts it is given;
// a card with a menu opens it from its more button, handing the menu the setter that closes it.

/** The colour of a card's amount: money in and money out told apart, the rest in the text colour. */
private fun InBoxCardType.amountColor(): Color = when (this) {
    InBoxCardType.BANK_TRAN_IN, InBoxCardType.CARD_TRAN_IN, InBoxCardType.INVEST_TRAN_IN,
    InBoxCardType.POINT_IN -> ColorPalette.paletteColor08
    InBoxCardType.BANK_TRAN_OUT, InBoxCardType.CARD_TRAN_OUT, InBoxCardType.INVEST_TRAN_OUT,
    InBoxCardType.LIFE_TRAN_OUT, InBoxCardType.POINT_OUT -> ColorPalette.paletteColor07
    else -> ColorPalette.paletteColor02
}

/** The more button of a card and the menu it opens; [menu] gets the setter that shows or hides it. */
@Composable
private fun CardMenu(menu: @Composable ((Boolean) -> Unit) -> Unit, initiallyExpanded: Boolean = false) {
    var expanded by remember { mutableStateOf(initiallyExpanded) }
    Box {
        IconButton(onClick = { expanded = true }) {
            Icon(Icons.Filled.MoreVert, contentDescription = null, tint = ColorPalette.paletteColor04)
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            menu { expanded = it }
        }
    }
}

/** A card's top line: [left] (its kind or title), the date and time, a mark when highlighted, the menu. */
@Composable
private fun CardTopLine(
    left: String,
    date: String,
    highlighted: Boolean = false,
    menu: (@Composable ((Boolean) -> Unit) -> Unit)? = null,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(text = left, color = ColorPalette.paletteColor03, style = ThemeTextStyles.getSemiBoldCaptionStyle())
        if (highlighted) Text(text = "*", color = ColorPalette.paletteColor07)
        Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.End) {
            Text(text = date, color = ColorPalette.paletteColor04, style = ThemeTextStyles.getNormalFootnoteStyle())
        }
        if (menu != null) CardMenu(menu)
    }
}

/** Texts of a card body, each on its line, empty ones left out. */
@Composable
private fun CardLines(vararg lines: String) {
    for (line in lines) {
        if (line.isNotEmpty()) Text(text = line, color = ColorPalette.paletteColor03, style = ThemeTextStyles.getNormalFootnoteStyle())
    }
}

/** A card's amount line in the colour of its [type]. */
@Composable
private fun CardAmount(type: InBoxCardType, amount: String, prefix: String = "") {
    if (amount.isNotEmpty() || prefix.isNotEmpty()) {
        Text(text = prefix + amount, color = type.amountColor(), style = ThemeTextStyles.getBoldSubheadingStyle())
    }
}

/** A bank transaction's card. */
@Composable
fun InBoxCard(
    cardType: InBoxCardType,
    title: String,
    subTitle: String,
    amount: String,
    detail: String,
    type: String,
    date: String,
    memo: String,
    time: String,
    isImportant: Boolean,
    content: @Composable ((Boolean) -> Unit) -> Unit,
) {
    Column {
        CardTopLine(type, "$date $time".trim(), isImportant, content)
        Text(text = title, color = ColorPalette.paletteColor02, style = ThemeTextStyles.getBoldLabelStyle())
        CardLines(subTitle)
        CardAmount(cardType, amount)
        CardLines(detail, memo)
    }
}

/** An investment transaction's card; [footer] is its menu (it gets the setter that closes it). */
@JvmName("InvestInBoxCard")
@Composable
fun InBoxCard(
    alarmType: InBoxCardType,
    typeName: String,
    dateTime: String,
    boxIdx: String,
    scrId: String,
    inOutFlag: String,
    itemCode: String,
    amount: String,
    subAmount: String,
    highlighted: Boolean,
    footer: (@Composable ((Boolean) -> Unit) -> Unit)?,
) {
    Column {
        CardTopLine(itemCode, dateTime, highlighted, footer)
        Text(text = typeName, color = ColorPalette.paletteColor02, style = ThemeTextStyles.getBoldLabelStyle())
        CardAmount(alarmType, amount)
        CardLines(subAmount)
    }
}

/** A life (insurance) transaction's card. */
@Composable
fun InBoxCard(
    type: InBoxCardType,
    title: String,
    tag: String,
    date: String,
    time: String,
    account: String,
    price: String,
    memo: String,
    transactionIcon: String,
    showBadge: Boolean,
) {
    Column {
        CardTopLine(tag, "$date $time".trim(), showBadge)
        Text(text = title, color = ColorPalette.paletteColor02, style = ThemeTextStyles.getBoldLabelStyle())
        CardLines(account, transactionIcon)
        CardAmount(type, price)
        CardLines(memo)
    }
}

/** A card notice's card; [content] is its menu, open at first when [isExpanded]. */
@Composable
fun InboxCard(
    cardType: InBoxCardType,
    title: String,
    imgUrl: String,
    date: String,
    isRead: Boolean,
    isExpanded: Boolean,
    content: @Composable ((Boolean) -> Unit) -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            CardTopLine(imgUrl, date, !isRead)
            Text(
                text = title,
                color = ColorPalette.paletteColor02,
                style = if (isRead) ThemeTextStyles.getNormalFootnoteStyle() else ThemeTextStyles.getBoldLabelStyle(),
            )
        }
        CardMenu(content, isExpanded)
    }
}

/** A card transaction's card; [onShareClick] is its menu. */
@Composable
fun InboxCardContent(
    type: InBoxCardType,
    sender: String,
    cardNo: String,
    desc: String,
    time: String,
    status: String,
    number: String,
    color: String,
    memo: String,
    isAbroad: Boolean,
    onShareClick: @Composable ((Boolean) -> Unit) -> Unit,
) {
    Column {
        CardTopLine("$sender $cardNo".trim(), time, isAbroad, onShareClick)
        Text(text = desc, color = ColorPalette.paletteColor02, style = ThemeTextStyles.getBoldLabelStyle())
        CardLines(status)
        CardAmount(type, number)
        CardLines(color, memo)
    }
}

/** A bank notice's card. */
@Composable
fun BankInfoCard(
    inBoxCardType: InBoxCardType,
    title: String,
    subtitle: String,
    logoUrl: String,
    amount: String,
    isSelected: Boolean,
) {
    Column {
        CardTopLine(logoUrl, "", isSelected)
        Text(text = title, color = ColorPalette.paletteColor02, style = ThemeTextStyles.getBoldLabelStyle())
        CardLines(subtitle)
        CardAmount(inBoxCardType, amount)
    }
}

/** The point row's card, in the positional form its caller uses. */
object CardComponents {
    /** The callers pass null for [icon], [subMessage] and [onClick]. */
    @Composable
    fun inBoxCard(
        type: InBoxCardType,
        title: String,
        amount: String,
        date: String,
        count: String,
        state: String,
        icon: String?,
        message: String,
        detail: InBoxUiBase,
        subMessage: String?,
        highlighted: Boolean,
        isExpanded: Boolean,
        menu: @Composable ((Boolean) -> Unit) -> Unit,
        onClick: (() -> Unit)?,
    ) {
        Column(modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier) {
            CardTopLine(state, date, highlighted, menu)
            Text(text = title.ifEmpty { detail.subText }, color = ColorPalette.paletteColor02, style = ThemeTextStyles.getBoldLabelStyle())
            CardAmount(type, amount)
            CardLines(count, message, subMessage.orEmpty(), icon.orEmpty())
        }
    }
}

/** The menu of a transaction's card: the memo and page actions on [data]; [onNavigate] closes the menu. */
@Composable
fun CardActionButton(data: JSONObject, onNavigate: (Boolean) -> Unit) {
    popUpMenu(data, onNavigate)
}

/** An investment notice's card; [content] is the icon of its favourite button, which calls [onClick]. */
@Composable
fun InvestInfoCard(
    cardType: InBoxCardType,
    title: String,
    subTitle: String,
    status: String,
    isFavoriteEnable: Boolean,
    isFavorite: Boolean,
    content: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            CardTopLine(status, "", isFavorite)
            Text(text = title, color = ColorPalette.paletteColor02, style = ThemeTextStyles.getBoldLabelStyle())
            CardLines(subTitle)
        }
        IconButton(onClick = onClick, enabled = !isFavoriteEnable, content = content)
    }
}

/** The footer line of an investment notice's card; it calls [onClick]. */
@Composable
fun InvestInfoFooter(footer: String, onClick: () -> Unit) {
    if (footer.isNotEmpty()) {
        Text(
            text = footer,
            modifier = Modifier.clickable(onClick = onClick),
            color = ColorPalette.paletteColor08,
            style = ThemeTextStyles.getNormalFootnoteStyle(),
        )
    }
}

/** The top of an S+ message's card; a click calls [onClick] (the caller opens nothing while deleted). */
@Composable
fun InfoUi(
    inboxType: InBoxCardType,
    title: String,
    label: String,
    time: String,
    isTempDeleted: Boolean,
    isEditMode: Boolean,
    onClick: () -> Unit,
) {
    Column(modifier = Modifier.clickable(enabled = !isEditMode, onClick = onClick)) {
        CardTopLine(label, time)
        Text(
            text = title,
            color = if (isTempDeleted) ColorPalette.paletteColor04 else inboxType.amountColor(),
            style = ThemeTextStyles.getBoldLabelStyle(),
        )
    }
}

/** The message of an S+ message's card; a click calls [onClick]. */
@Composable
fun InfoCotrol(message: String, onClick: () -> Unit) {
    Text(
        text = message,
        modifier = Modifier.clickable(onClick = onClick),
        color = ColorPalette.paletteColor03,
        style = ThemeTextStyles.getNormalFootnoteStyle(),
    )
}

/** A row shown by its title alone. */
@Composable
fun ItemCard(title: String) {
    Text(text = title, color = ColorPalette.paletteColor02, style = ThemeTextStyles.getBoldLabelStyle())
}

/** [currency] formatted with its unit [pad] ([formatNumberWithSuffixDefaults]), after [prefix]. */
fun formatWithPrefix(prefix: String, currency: String, pad: String): String =
    prefix + formatNumberWithSuffixDefaults(amount = currency, suffix = pad)
