package unnamed

import androidx.compose.runtime.Composable

@Composable
internal fun DimBoxContent() {
    DimBox()
}
