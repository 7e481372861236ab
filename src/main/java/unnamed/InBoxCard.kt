package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.selrilia.supersol.presentation.ui.inbox.compose.widget.InBoxCardType

/**
 * The body of an inbox notice card (the life notice row calls it): the title, the description under it, then the
 * label and badge texts when they are not empty. An unread card shows its title in the semi-bold style.
 */
@Composable
fun InBoxCard(
    cardType: InBoxCardType,
    title: String,
    description: String,
    labelText: String,
    badgeText: String,
    isRead: Boolean,
) {
    Column {
        Text(
            text = title,
            color = ColorPalette.paletteColor03,
            style = if (isRead) ThemeTextStyles.getNormalFootnoteStyle() else ThemeTextStyles.getSemiBoldCaptionStyle(),
        )
        Text(text = description, style = ThemeTextStyles.getNormalFootnoteStyle())
        if (labelText.isNotEmpty()) Text(text = labelText, style = ThemeTextStyles.getNormalFootnoteStyle())
        if (badgeText.isNotEmpty()) Text(text = badgeText, style = ThemeTextStyles.getNormalFootnoteStyle())
    }
}
