package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A box with no content: what it shows is its modifier's (TrustItem's 1 dp divider: size and background). */
@Composable
fun EmptyBox(modifier: Modifier = Modifier) {
    Box(modifier = modifier)
}
