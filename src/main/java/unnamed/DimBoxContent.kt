/*
 * Composable that shows DimBox and takes no arguments.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.selrilia.supersol.presentation.ui.inquiryaccount.compose.home.DimBox

@Composable
internal fun DimBoxContent() {
    DimBox()
}
