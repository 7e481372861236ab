/*
 * Renders the top app bar title as a single Row holding the main_message string resource, drawn in
 * paletteColor02 with the bold subheading text style.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class HomeTopAppBarTitle(
    private val state: HomeScreenState
) {
    @Composable
    fun titleRowContent() {
        Row {
            Text(
                text = stringResource(com.selrilia.supersol.presentation.R.string.main_message),
                color = ColorPalette.paletteColor02,
                style = ThemeTextStyles.getBoldSubheadingStyle()
            )
        }
    }
}
