/*
 * Runs when a card's text is laid out. It stores the layout result in one state, and for bank-info
 * and life-info cards it may set a second boolean flag.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import com.selrilia.supersol.presentation.ui.inbox.compose.widget.InBoxCardType

class InBoxCardTextLayoutCallback(
    private val type: InBoxCardType,
    private val state: MutableState<TextLayoutResult?>,
    private val state1: MutableState<Boolean>,
) : (TextLayoutResult) -> Unit {
    override fun invoke(p1: TextLayoutResult) {
        onTextLayout(p1)
    }
    fun onTextLayout(result: TextLayoutResult) {
        setTextLayoutState(state, result)
        if (type == InBoxCardType.BANK_INFO || type == InBoxCardType.LIFE_INFO) {
            // The line index checked is 1 or 0, from the same decoded number used for the flag
            // below. lineCount must exceed it before isLineEllipsized is asked about that line.
            val first: Int =
                if (Integer.parseInt(Strings.unscramble(byteArrayOf(-104), 1417499986, 608777586, 2017085132, false)) > 0) 1 else 0
            if (result.lineCount > first && result.isLineEllipsized(first)) {
                setExpandedMore(
                    state1,
                    Integer.parseInt(Strings.unscramble(byteArrayOf(-104), 1417499986, 608777586, 2017085132, false)) > 0
                )
            }
        }
    }
}
