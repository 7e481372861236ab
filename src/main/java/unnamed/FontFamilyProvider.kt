package unnamed

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.selrilia.supersol.presentation.R

/**
 * The app's Compose font family (ThemeTextStyles): the pretendard_gov fonts of the app's resources, one per weight
 * that the styles use.
 */
object FontFamilyProvider {
    val fontFamily: FontFamily = FontFamily(
        Font(R.font.pretendard_gov_regular, FontWeight.Normal),
        Font(R.font.pretendard_gov_medium, FontWeight.Medium),
        Font(R.font.pretendard_gov_semibold, FontWeight.SemiBold),
        Font(R.font.pretendard_gov_bold, FontWeight.Bold),
    )
}
