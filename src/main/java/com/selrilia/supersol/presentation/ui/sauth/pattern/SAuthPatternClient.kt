/*
 * Wraps a pattern-lock view: it configures the grid, sizes, colors and input once, then turns the
 * view's listener callbacks into SAuthPatternClientState values passed to the single onResult
 * callback. A completed pattern is converted to a unique value and marked simple when the library
 * check says so or when it has fewer than four dots. An empty value is reported as a fatal error
 * instead. A delayed clear started by delayReset lives in one shared job, which a later delayReset
 * or any drawing progress cancels. States are only delivered after initialize has attached the
 * listener.
 */
package com.selrilia.supersol.presentation.ui.sauth.pattern

import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.extension.dpToPx
import com.selrilia.supersol.presentation.model.asUiText
import com.telrenor.android.lantenia.spattern.listener.DSPatternLockViewListener
import com.telrenor.android.lantenia.spattern.utils.DSPatternLockUtils
import com.telrenor.android.lantenia.spattern.view.DSPatternLockView
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SAuthPatternClient(
    private val patternView: DSPatternLockView,
    private val onResult: (SAuthPatternClientState) -> Unit
) {
    companion object {
        const val DEFAULT_RESET_DELAY = 500L
    }

    /**
     * Holds the one pending delayed clear. delayReset replaces it, and onProgress cancels it when
     * the user starts drawing again.
     */
    private var delayClearJob: Job? = null

    /**
     * Patterns with fewer dots than this get isLengthError. For example, a 3-dot pattern yields
     * isLengthError true and therefore isSimplePattern true.
     */
    private val minLength = 4

    fun initialize() {
        with(patternView) {
            setDotCount(3)
            setDotNormalSize(19.dpToPx(context))
            setDotSelectedSize(19.dpToPx(context))
            setPathWidth(20.dpToPx(context))
            setAspectRatioEnabled(true)
            setAspectRatio(2)
            setViewMode(0)
            setDotAnimationDuration(150)
            setPathEndAnimationDuration(100)

            setCircleRingWidth(1.dpToPx(context))
            setNormalCircleColor(context.getColor(R.color.pattern_normal_dot_stroke))
            setNormalDotColor(context.getColor(R.color.pattern_normal_dot_solid))
            setSelectedDotColor(context.getColor(R.color.primary1))
            setSelectedCircleColor(context.getColor(R.color.primary1))
            setNormalLineColor(context.getColor(R.color.pattern_motion))
            setSelectedLineColor(context.getColor(R.color.pattern_motion))

            setInStealthMode(false)
            setTactileFeedbackEnabled(true)
            setInputEnabled(true)

            clearPattern()

            this.addPatternLockListener(object : DSPatternLockViewListener {
                override fun onStarted() {
                    onResult(SAuthPatternClientState.Started)
                }

                override fun onProgress(progressPattern: MutableList<DSPatternLockView.Dot>?) {
                    // Cancelling here keeps an earlier delayReset from wiping a pattern the user
                    // is drawing.
                    delayClearJob?.cancel()
                    progressPattern?.let {
                        onResult(SAuthPatternClientState.Progress(it.size))
                    }
                }

                override fun onComplete(pattern: MutableList<DSPatternLockView.Dot>?) {
                    pattern?.let {
                        val isLengthError = pattern.size < minLength
                        val isSimple = DSPatternLockUtils.checkSimplePattern(patternView, pattern)
                        val result = DSPatternLockUtils.patternToUniqueValue(context, patternView, pattern)
                        // Patterns shorter than the minimum length are also treated as simple
                        val isSimplePattern = isSimple || isLengthError
                        // An empty unique value becomes FatalError with a user-facing message and
                        // a debug string. Any other value becomes Complete, carrying the value and
                        // both flags.
                        if (result!!.isEmpty()) {
                            onResult(
                                SAuthPatternClientState.FatalError(
                                    errorMsg = R.string.pattern_unique_value_empty_error.asUiText(),
                                    debugMsg = context.getString(R.string.pattern_fatal_encrypt_error_msg)
                                )
                            )
                        } else {
                            onResult(
                                SAuthPatternClientState.Complete(
                                    pattern = result,
                                    isSimplePattern = isSimplePattern,
                                    isLengthError = isLengthError
                                )
                            )
                        }
                    }
                }

                override fun onCleared() {
                    onResult(SAuthPatternClientState.Cleared)
                }
            })
        }
    }

    /**
     * Clears at once, unlike delayReset, and leaves any pending delayed clear in place.
     */
    fun reset() {
        patternView.clearPattern()
    }

    /**
     * Stealth mode hides the drawn path, and selected dots also take the normal colors so chosen
     * dots look unselected. Turning it off restores primary1 for selected dots and circles.
     */
    fun setHidePattern(isHide: Boolean) {
        with(patternView) {
            setInStealthMode(isHide)
            if (isHide) {
                setSelectedDotColor(context.getColor(R.color.pattern_normal_dot_solid))
                setSelectedCircleColor(context.getColor(R.color.pattern_normal_dot_stroke))
            } else {
                setSelectedDotColor(context.getColor(R.color.primary1))
                setSelectedCircleColor(context.getColor(R.color.primary1))
            }
        }
    }

    /**
     * coroutineScope waits for its child. So this call suspends until the delay (500 ms by
     * default) and reset finish, or until the job is cancelled by onProgress or a newer
     * delayReset.
     */
    suspend fun delayReset(timeMillis: Long = DEFAULT_RESET_DELAY): Unit = coroutineScope {
        delayClearJob?.cancel()
        delayClearJob = launch {
            delay(timeMillis)
            reset()
        }
    }

}
