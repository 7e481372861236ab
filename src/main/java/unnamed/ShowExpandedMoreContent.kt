/*
 * Forwards the stored text and click handler to ShowExpandedMore. The changed flags pass through
 * updateChangedFlags after a low bit of 0 or 1 is OR-ed in.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ShowExpandedMoreContent(
    private val text: String,
    private val onClick2: () -> Unit,
    private val changed: Int,
    private val changed2: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        Content(composer, p1)
    }

    /**
     * The extra bit is 1 only when the decoded number is positive, changed2 goes on unchanged, and
     * p1 is not used.
     */
    fun Content(composer: Composer, p1: Int) {
        ShowExpandedMore(
            text,
            onClick2,
            composer,
            updateChangedFlags(
                changed or
                        (if (Integer.parseInt(
                                Strings.reveal(2011218158, byteArrayOf(-117), -1183740576, 2138264722, -102419446, false)
                            ) <= 0) 0 else 1)
            ),
            changed2
        )
    }
}
