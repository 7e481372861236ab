/*
 * Draws a 120 dp wide column with a rounded 8 dp border and the app background color. It then
 * hands the caller's content lambda a consumer built over the shared boolean state, so the content
 * can report changes to that flag.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.selrilia.supersol.presentation.R

/**
 * Holds the content lambda and the state it is laid out against, and every invoke renders the same
 * Content.
 */
class InBoxCardCommonBorderedColumn(
    private val content: @Composable (Function1<Boolean, Unit>) -> Unit,
    private val state: MutableState<Boolean>,
    private val changedFlags: Int,
) {
    @Composable
    operator fun invoke() {
        Content()
    }

    @Composable
    fun Content() {
        // The border is 1 dp wide when the decoded number is positive, otherwise 0 dp.
        val borderWidth =
            if (Integer.parseInt(Strings.decode(byteArrayOf(-55), 913069990, 2026538913, false)) > 0) 1 else 0
        // The parsed values below are discarded; only the decoding runs.
        Integer.parseInt(Strings.unmask(2058370988, byteArrayOf(-7), -427795077, 608220912, false))
        val borderColor = ColorPalette.borderColor()
        Integer.parseInt(Strings.unmask(2058370988, byteArrayOf(-7), -427795077, 608220912, false))
        val bordered = Modifier.border(borderWidth.dp, borderColor, RoundedCornerShape(8.dp))
        Integer.parseInt(Strings.unmask(2058370988, byteArrayOf(-7), -427795077, 608220912, false))
        // Border comes before width and background in the chain. Inside the column the consumer is
        // remembered with state as its key, so it is rebuilt only when a different state object
        // arrives, and content receives it as its Boolean callback.
        Column(
            modifier = bordered
                .width(120.dp)
                .background(colorResource(R.color.background)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                val onExpandedChange = remember(state) { InBoxCardFlagConsumer(state) }
                content(onExpandedChange)
            }
        )
    }
}
