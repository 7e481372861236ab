/*
 * Closed set of outcomes a pattern flow reports, so a when over them needs no else branch.
 */
package unnamed

import com.selrilia.supersol.presentation.model.UiText

sealed class PatternResult() {
    data class Success(val data: String): PatternResult()
    data class Failure(val msg: String): PatternResult()
    data class HidePattern(val isHide: Boolean): PatternResult()
    data class ResetPattern(val isDelayReset: Boolean): PatternResult()
    data class PatternDisable(val msg: UiText): PatternResult()
}
