package unnamed

import androidx.compose.runtime.Composable

// Re-renders the grey round box for the captured text.
class GreyRoundBoxContent(
    private val text: String
) {

    @Composable
    fun List() {
        GreyRoundBox(text)
    }
}
