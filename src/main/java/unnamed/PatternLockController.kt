/*
 * Sets up a pattern-drawing view for a setup screen and turns the view's drawing events into
 * SetupState values passed to onResult. initialize must run first: it applies sizes, colours and
 * flags to the view, refreshes it, and only then attaches the listener, so no events reach
 * onResult before that. The listener reports start, progress, clear and completion. On completion
 * it checks the dot count against minLength, calls isValidPattern and encodes the pattern to a
 * string, then reports CompleteState, or FatalErrorState plus a logged event when that string is
 * empty. resetJob is shared by onProgress and delayReset, so a new drawing cancels any delayed
 * clear still pending.
 */
package unnamed

import android.content.Context
import com.selrilia.supersol.presentation.R
import com.telrenor.android.lantenia.spattern.listener.DSPatternLockViewListener
import com.telrenor.android.lantenia.spattern.view.DSPatternLockView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/**
 * Holds the view and the callback for the controller's whole lifetime. Every call into the view,
 * its context, the callback and the Job goes through a dispatcher object's dispatch method with an
 * argument array, rather than being called directly.
 */
class PatternLockController(
    private val patternView: DSPatternLockView,
    private val onResult: (SetupState) -> Unit
) {
    companion object {
        /**
         * Default wait for delayReset: with no argument, the pattern is cleared 500 ms after the
         * reset is scheduled, unless it is cancelled first.
         */
        const val resetDelayMs: Long = 500L
    }

    // Pending delayed reset of the pattern view, cancelled when a new pattern is drawn.
    private var resetJob: Job? = null

    /**
     * Used only in onComplete to choose how z is computed. A 3-dot pattern takes the patternSize <
     * minLength branch, and a pattern of 4 or more dots takes the other branch.
     */
    private val minLength: Int = 4

    /**
     * Dispatches the refresh entry on the view. The argument array holds no values, and its length
     * (0 or 1) depends on a comparison of a StringDecoder result. delayReset's launched block
     * calls this after its wait.
     */
    fun clearPattern() {
        MethodDispatcher2.dispatch(
            patternView,
            MethodDispatcher2.refresh,
            arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecoder.decodeThreeIntsBytesThird(-1671127192, 313412212, byteArrayOf(-2), 254859250, false)) <= 1) 0 else 1
            )
        )
    }

    // Configures the pattern view's look and forwards its events to onResult.
    fun initialize() {
        val view = patternView
        // The parsed value is discarded. Integer.parseInt throws NumberFormatException if the
        // StringDecoder text is not an integer, which would stop initialize before any setting is
        // applied.
        Integer.parseInt(StringDecoder.decodeThreeIntsBytesThird(-1671127192, 313412212, byteArrayOf(-2), 254859250, false))
        // The radius is 3 or 4, depending on a comparison of a StringDecoder result. It is passed
        // to setDotRadius as the only filled argument.
        val dotRadius =
            if (Integer.parseInt(StringDecoder.decodeThreeIntsBytesThird(-442728769, -657333321, byteArrayOf(78), -130672008, false)) <= 4) 3 else 4
        val radiusArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decodeFourIntsBytesFourth(-203049392, 1106361955, -1158969817, byteArrayOf(), -1700766656, false)) > 0) 1 else 0
        )
        // The slot index comes from a different comparison than the array size, so the two must
        // agree. An index of 1 into a 1-slot array, or any index into a 0-slot array, throws
        // ArrayIndexOutOfBoundsException.
        radiusArgs[if (Integer.parseInt(StringDecoder.decodeThreeIntsBytesThird(-1671127192, 313412212, byteArrayOf(-2), 254859250, false)) > 1) 1 else 0] =
            dotRadius
        MethodDispatcher2.dispatch(view, MethodDispatcher2.setDotRadius, radiusArgs)
        val unitArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decodeFourIntsBytesFourth(-203049392, 1106361955, -1158969817, byteArrayOf(), -1700766656, false)) > 0) 1 else 0
        )
        unitArgs[if (Integer.parseInt(StringDecoder.decodeThreeIntsBytesThird(-1671127192, 313412212, byteArrayOf(-2), 254859250, false)) > 1) 1 else 0] =
            19
        // dpUnit is called with no receiver and 19 in its argument slot. The Int it returns and
        // the view's context are then fed to dpToPx.
        val dotSizeUnit = CallDispatcher4.dispatch(null, CallDispatcher4.dpUnit, unitArgs) as Int
        val dotSizeContext = MethodDispatcher2.dispatch(
            view,
            MethodDispatcher2.getContext,
            arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecoder.decodeThreeIntsBytesThird(-1671127192, 313412212, byteArrayOf(-2), 254859250, false)) > 1) 1 else 0
            )
        ) as Context
        // dotSize is the dpToPx result for the dpUnit value and the view's context, and it goes to
        // setDotSize unchanged.
        val dotSize = DisplayUnits.dpToPx(dotSizeUnit, dotSizeContext)
        MethodDispatcher2.dispatch(view, MethodDispatcher2.setDotSize, arrayOf<Any?>(dotSize))
        // Path width repeats the dot-size steps with the same input, 19. Dot size and path width
        // therefore come out equal, as long as dpUnit and dpToPx give the same output for the same
        // input.
        val pathWidth = DisplayUnits.dpToPx(
            CallDispatcher4.dispatch(null, CallDispatcher4.dpUnit, arrayOf<Any?>(19)) as Int,
            MethodDispatcher2.dispatch(view, MethodDispatcher2.getContext, arrayOf<Any?>()) as Context
        )
        MethodDispatcher2.dispatch(view, MethodDispatcher2.setPathWidth, arrayOf<Any?>(pathWidth))
        // Stroke width runs input 20 through the same dpUnit and dpToPx chain.
        val pathStroke = DisplayUnits.dpToPx(
            CallDispatcher4.dispatch(null, CallDispatcher4.dpUnit, arrayOf<Any?>(20)) as Int,
            MethodDispatcher2.dispatch(view, MethodDispatcher2.getContext, arrayOf<Any?>()) as Context
        )
        MethodDispatcher2.dispatch(view, MethodDispatcher2.setPathStroke, arrayOf<Any?>(pathStroke))
        // Stealth mode true, min dots 2, padding 0, animation 150 and dot count 100 are passed as
        // literal values through the matching setter entries.
        MethodDispatcher2.dispatch(view, MethodDispatcher2.setInStealthMode, arrayOf<Any?>(true))
        // The view is given 2 here, while onComplete compares the drawn dot count against
        // minLength, which is 4. The two limits are applied at different points.
        MethodDispatcher2.dispatch(view, MethodDispatcher2.setMinDots, arrayOf<Any?>(2))
        MethodDispatcher2.dispatch(view, MethodDispatcher2.setDotPadding, arrayOf<Any?>(0))
        MethodDispatcher2.dispatch(view, MethodDispatcher2.setAnimationDuration, arrayOf<Any?>(150))
        MethodDispatcher2.dispatch(view, MethodDispatcher2.setDotCount, arrayOf<Any?>(100))
        // Path radius runs input 1 through the same dpUnit and dpToPx chain.
        val pathRadius = DisplayUnits.dpToPx(
            CallDispatcher4.dispatch(null, CallDispatcher4.dpUnit, arrayOf<Any?>(1)) as Int,
            MethodDispatcher2.dispatch(view, MethodDispatcher2.getContext, arrayOf<Any?>()) as Context
        )
        MethodDispatcher2.dispatch(view, MethodDispatcher2.setPathRadius, arrayOf<Any?>(pathRadius))
        // Each colour is resolved by calling getColor on the view's context with a resource id.
        // The context is fetched again for every setter rather than stored once.
        val intValue = MethodDispatcher2.dispatch(
            MethodDispatcher2.dispatch(view, MethodDispatcher2.getContext, arrayOf<Any?>()) as Context,
            MethodDispatcher2.getColor,
            arrayOf<Any?>(R.color.pattern_normal_dot_stroke)
        ) as Int
        MethodDispatcher2.dispatch(view, MethodDispatcher2.setDotStrokeColor, arrayOf<Any?>(intValue))
        val intValue2 = MethodDispatcher2.dispatch(
            MethodDispatcher2.dispatch(view, MethodDispatcher2.getContext, arrayOf<Any?>()) as Context,
            MethodDispatcher2.getColor,
            arrayOf<Any?>(R.color.pattern_normal_dot_solid)
        ) as Int
        MethodDispatcher2.dispatch(view, MethodDispatcher2.setDotSolidColor, arrayOf<Any?>(intValue2))
        val intValue3 = MethodDispatcher2.dispatch(
            MethodDispatcher2.dispatch(view, MethodDispatcher2.getContext, arrayOf<Any?>()) as Context,
            MethodDispatcher2.getColor,
            arrayOf<Any?>(R.color.primary1)
        ) as Int
        // Path and error colours both resolve primary1. applyColorTheme may later replace both.
        MethodDispatcher2.dispatch(view, MethodDispatcher2.setPathColor, arrayOf<Any?>(intValue3))
        val intValue4 = MethodDispatcher2.dispatch(
            MethodDispatcher2.dispatch(view, MethodDispatcher2.getContext, arrayOf<Any?>()) as Context,
            MethodDispatcher2.getColor,
            arrayOf<Any?>(R.color.primary1)
        ) as Int
        MethodDispatcher2.dispatch(view, MethodDispatcher2.setErrorColor, arrayOf<Any?>(intValue4))
        val intValue5 = MethodDispatcher2.dispatch(
            MethodDispatcher2.dispatch(view, MethodDispatcher2.getContext, arrayOf<Any?>()) as Context,
            MethodDispatcher2.getColor,
            arrayOf<Any?>(R.color.pattern_motion)
        ) as Int
        // Motion and highlight colours both resolve pattern_motion.
        MethodDispatcher2.dispatch(view, MethodDispatcher2.setMotionColor, arrayOf<Any?>(intValue5))
        val intValue6 = MethodDispatcher2.dispatch(
            MethodDispatcher2.dispatch(view, MethodDispatcher2.getContext, arrayOf<Any?>()) as Context,
            MethodDispatcher2.getColor,
            arrayOf<Any?>(R.color.pattern_motion)
        ) as Int
        MethodDispatcher2.dispatch(view, MethodDispatcher2.setHighlightColor, arrayOf<Any?>(intValue6))
        // Tactile feedback starts off; applyColorTheme(true) is what turns it on.
        MethodDispatcher2.dispatch(view, MethodDispatcher2.setTactileFeedback, arrayOf<Any?>(false))
        MethodDispatcher2.dispatch(view, MethodDispatcher2.setAutoReset, arrayOf<Any?>(true))
        MethodDispatcher2.dispatch(view, MethodDispatcher2.setFadeEnabled, arrayOf<Any?>(true))
        // Refresh runs after every setter, so the view redraws with the full configuration before
        // the listener is attached.
        MethodDispatcher2.dispatch(view, MethodDispatcher2.refresh, arrayOf<Any?>())
        // Each callback builds a SetupState and hands it to onResult through the invokeFunction
        // entry.
        val listener = object : DSPatternLockViewListener {
            // Reports EmptyState. The array size and the slot index come from separate
            // StringDecoder comparisons and must agree.
            override fun onCleared() {
                val clearedArgs = arrayOfNulls<Any>(
                    if (Integer.parseInt(StringDecoder.decodeThreeIntsBytesSecond(1828310843, byteArrayOf(-7), 201984650, -1122978974, false)) > 0) 1 else 0
                )
                clearedArgs[if (Integer.parseInt(StringDecoder.decodeFourIntsBytesThird(-1258261503, -186932593, byteArrayOf(-6), -373760870, 1191329316, false)) <= 1) 0 else 1] =
                    SetupState.EmptyState
                TraceDispatcher.dispatch(onResult, TraceDispatcher.invokeFunction, clearedArgs)
            }

            // A null pattern is ignored, so onResult hears nothing for it.
            override fun onComplete(pattern: List<DSPatternLockView.Dot>?) {
                if (pattern != null) {
                    Integer.parseInt(StringDecoder.decodeFourIntsBytesThird(-1258261503, -186932593, byteArrayOf(-6), -373760870, 1191329316, false))
                    // patternSize is the dot count returned by listSize. It drives both the z
                    // branch and nothing else in this callback.
                    val patternSize = TraceDispatcher.dispatch(
                        pattern,
                        TraceDispatcher.listSize,
                        arrayOfNulls<Any>(
                            if (Integer.parseInt(StringDecoder.decodeFourIntsBytesThird(-1258261503, -186932593, byteArrayOf(-6), -373760870, 1191329316, false)) > 1) 1 else 0
                        )
                    ) as Int
                    // z depends only on patternSize against minLength. For 3 dots the first
                    // comparison decides z; for 4 or more dots, the second one does.
                    val z: Boolean = if (patternSize < minLength) {
                        Integer.parseInt(StringDecoder.decodeThreeIntsBytesSecond(1828310843, byteArrayOf(-7), 201984650, -1122978974, false)) > 0
                    } else {
                        Integer.parseInt(StringDecoder.decodeFourIntsBytesThird(-1258261503, -186932593, byteArrayOf(-6), -373760870, 1191329316, false)) > 1
                    }
                    val view1 = patternView
                    // isValidPattern is called with no receiver and two arguments, the view and
                    // the dot list. Each is placed in a slot chosen by its own comparison.
                    val validArgs = arrayOfNulls<Any>(
                        if (Integer.parseInt(StringDecoder.decodeFourIntsBytesFifth(-1288524076, -755614750, -423548812, 159083716, byteArrayOf(), false)) > 1) 2 else 1
                    )
                    validArgs[if (Integer.parseInt(StringDecoder.decodeFourIntsBytesThird(-1258261503, -186932593, byteArrayOf(-6), -373760870, 1191329316, false)) > 1) 1 else 0] =
                        view1
                    validArgs[if (Integer.parseInt(StringDecoder.decodeThreeIntsBytesSecond(1828310843, byteArrayOf(-7), 201984650, -1122978974, false)) > 0) 1 else 0] =
                        pattern
                    // z1 takes the first comparison only when isValidPattern returns false and z
                    // is false. If the pattern passes isValidPattern, or z is true, the second
                    // comparison decides z1.
                    val z1 = if (!(MethodDispatcher2.dispatch(
                            null, MethodDispatcher2.isValidPattern, validArgs
                        ) as Boolean) && !z
                    ) {
                        Integer.parseInt(StringDecoder.decodeFourIntsBytesThird(-1258261503, -186932593, byteArrayOf(-6), -373760870, 1191329316, false)) > 1
                    } else {
                        Integer.parseInt(StringDecoder.decodeThreeIntsBytesSecond(1828310843, byteArrayOf(-7), 201984650, -1122978974, false)) > 0
                    }
                    val context = MethodDispatcher2.dispatch(
                        view,
                        MethodDispatcher2.getContext,
                        arrayOfNulls<Any>(
                            if (Integer.parseInt(StringDecoder.decodeFourIntsBytesThird(-1258261503, -186932593, byteArrayOf(-6), -373760870, 1191329316, false)) > 1) 1 else 0
                        )
                    ) as Context
                    // encodePattern turns the context, view and dots into the string reported as
                    // uniqueValue. Its length decides between success and the fatal case below.
                    val uniqueValue = CallDispatcher5.dispatch(
                        null,
                        CallDispatcher5.encodePattern,
                        arrayOf<Any?>(context, patternView, pattern)
                    ) as String
                    // logText receives the encoded string's length as text, not its content.
                    TraceDispatcher.dispatch(null, TraceDispatcher.logText, arrayOf<Any?>((TraceDispatcher.dispatch(uniqueValue, TraceDispatcher.textLength, arrayOf<Any?>()) as Int).toString()))
                    // An empty encoded string is the fatal case. onResult gets FatalErrorState,
                    // carrying the short error text and the message from getString, and then an
                    // event is logged.
                    if ((TraceDispatcher.dispatch(uniqueValue, TraceDispatcher.textLength, arrayOf<Any?>()) as Int) == 0) {
                        val errorText = TextFactory.ofStrings(R.string.pattern_unique_value_empty_error)
                        val fatalErrorMessage = ApiCallDispatcher.dispatch(
                            MethodDispatcher2.dispatch(
                                view, MethodDispatcher2.getContext, arrayOf<Any?>()
                            ) as Context,
                            ApiCallDispatcher.getString,
                            arrayOf<Any?>(R.string.pattern_fatal_encrypt_error_msg)
                        ) as String
                        TraceDispatcher.dispatch(
                            onResult,
                            TraceDispatcher.invokeFunction,
                            arrayOf<Any?>(SetupState.FatalErrorState(errorText, fatalErrorMessage))
                        )
                        // Three pairs are built from StringDecoder results, then passed together
                        // to hashMapOf to form the map for the logged event.
                        val pairs = arrayOfNulls<Pair<*, *>>(3)
                        pairs[0] = TraceDispatcher.dispatch(
                            null,
                            TraceDispatcher.makePair,
                            arrayOf<Any?>(
                                StringDecoder.decodeFourIntsBytesFifth(-604827751, -1388715239, 590226669, -113024673, byteArrayOf(), false),
                                StringDecoder.decodeThreeIntsBytesFirst(byteArrayOf(), 915554867, -1666228319, -1162266198, false)
                            )
                        ) as Pair<*, *>
                        pairs[1] = TraceDispatcher.dispatch(
                            null,
                            TraceDispatcher.makePair,
                            arrayOf<Any?>(
                                StringDecoder.decodeThreeIntsBytesFirst(byteArrayOf(), 622884836, 1754600977, 1138613028, false),
                                StringDecoder.decodeFourIntsBytesSecond(1301453774, byteArrayOf(), 1078203543, 430620594, 1237391079, false)
                            )
                        ) as Pair<*, *>
                        pairs[2] = TraceDispatcher.dispatch(
                            null,
                            TraceDispatcher.makePair,
                            arrayOf<Any?>(
                                StringDecoder.decodeTwoIntsBytesThird(-1092719736, 1958468493, byteArrayOf(), false),
                                StringDecoder.decodeTwoIntsBytesFirst(byteArrayOf(), -284950905, -510023219, false)
                            )
                        ) as Pair<*, *>
                        // The unchecked cast assumes hashMapOf returns a HashMap keyed by String.
                        @Suppress("UNCHECKED_CAST")
                        SplunkLogger.logEvent(
                            StringDecoder.decodeThreeIntsBytesFourth(1689569418, 1328383869, 1427203142, byteArrayOf(), false),
                            TraceDispatcher.dispatch(null, TraceDispatcher.hashMapOf, arrayOf<Any?>(pairs)) as HashMap<String, Any?>
                        )
                    } else {
                        // For a non-empty result, CompleteState carries the encoded string, z1 and
                        // z, in that order.
                        TraceDispatcher.dispatch(
                            onResult,
                            TraceDispatcher.invokeFunction,
                            arrayOf<Any?>(SetupState.CompleteState(uniqueValue, z1, z))
                        )
                    }
                }
            }

            // Drawing in progress first cancels any pending delayed reset, so a clear scheduled by
            // delayReset does not wipe a pattern while it is being drawn. resetJob itself is left
            // pointing at the cancelled job.
            override fun onProgress(pattern: List<DSPatternLockView.Dot>?) {
                val _runningJob = resetJob
                if (_runningJob != null) {
                    val cancelMask =
                        if (Integer.parseInt(StringDecoder.decodeThreeIntsBytesSecond(1828310843, byteArrayOf(-7), 201984650, -1122978974, false)) > 0) 1 else 0
                    // cancelJob receives a 3- or 4-slot array holding the job, a null, a mask
                    // value and a null. Each slot index is picked by its own comparison.
                    val cancelArgs = arrayOfNulls<Any>(
                        if (Integer.parseInt(StringDecoder.decodeTwoIntsBytesSecond(-1665437237, byteArrayOf(44), 1846358354, false)) > 3) 4 else 3
                    )
                    cancelArgs[if (Integer.parseInt(StringDecoder.decodeFourIntsBytesThird(-1258261503, -186932593, byteArrayOf(-6), -373760870, 1191329316, false)) > 1) 1 else 0] =
                        _runningJob
                    cancelArgs[if (Integer.parseInt(StringDecoder.decodeThreeIntsBytesSecond(1828310843, byteArrayOf(-7), 201984650, -1122978974, false)) > 0) 1 else 0] =
                        null
                    cancelArgs[if (Integer.parseInt(StringDecoder.decodeFourIntsBytesFifth(-1288524076, -755614750, -423548812, 159083716, byteArrayOf(), false)) > 1) 2 else 1] =
                        cancelMask
                    cancelArgs[if (Integer.parseInt(StringDecoder.decodeFourIntsBytesFourth(-299304131, 816733143, -262188940, byteArrayOf(-50), -1153375941, false)) <= 4) 3 else 4] =
                        null
                    JobCancelDispatcher.dispatch(null, JobCancelDispatcher.cancelJob, cancelArgs)
                }
                // ProgressState carries the current dot count. For example, a 5-dot partial
                // pattern makes onResult receive ProgressState(5).
                if (pattern != null) {
                    Integer.parseInt(StringDecoder.decodeFourIntsBytesThird(-1258261503, -186932593, byteArrayOf(-6), -373760870, 1191329316, false))
                    val progressState = SetupState.ProgressState(
                        TraceDispatcher.dispatch(
                            pattern,
                            TraceDispatcher.listSize,
                            arrayOfNulls<Any>(
                                if (Integer.parseInt(StringDecoder.decodeFourIntsBytesThird(-1258261503, -186932593, byteArrayOf(-6), -373760870, 1191329316, false)) > 1) 1 else 0
                            )
                        ) as Int
                    )
                    val progressArgs = arrayOfNulls<Any>(
                        if (Integer.parseInt(StringDecoder.decodeThreeIntsBytesSecond(1828310843, byteArrayOf(-7), 201984650, -1122978974, false)) > 0) 1 else 0
                    )
                    progressArgs[if (Integer.parseInt(StringDecoder.decodeFourIntsBytesThird(-1258261503, -186932593, byteArrayOf(-6), -373760870, 1191329316, false)) > 1) 1 else 0] =
                        progressState
                    TraceDispatcher.dispatch(onResult, TraceDispatcher.invokeFunction, progressArgs)
                }
            }

            // Reports StartedState when drawing begins, building its argument array the same way
            // as onCleared.
            override fun onStarted() {
                val startedArgs = arrayOfNulls<Any>(
                    if (Integer.parseInt(StringDecoder.decodeThreeIntsBytesSecond(1828310843, byteArrayOf(-7), 201984650, -1122978974, false)) > 0) 1 else 0
                )
                startedArgs[if (Integer.parseInt(StringDecoder.decodeFourIntsBytesThird(-1258261503, -186932593, byteArrayOf(-6), -373760870, 1191329316, false)) <= 1) 0 else 1] =
                    SetupState.StartedState
                TraceDispatcher.dispatch(onResult, TraceDispatcher.invokeFunction, startedArgs)
            }
        }
        // The listener is attached last, after refresh, so callbacks only start once the view is
        // fully configured.
        MethodDispatcher2.dispatch(view, MethodDispatcher2.setListener, arrayOf<Any?>(listener))
    }

    /**
     * z both switches tactile feedback on or off and picks the colours. True gives path
     * pattern_normal_dot_solid and error pattern_normal_dot_stroke. False gives primary1 for both,
     * matching initialize.
     */
    fun applyColorTheme(z: Boolean) {
        val view = patternView
        // As in initialize, the parsed value is discarded, and a non-integer StringDecoder text
        // throws before any change is made.
        Integer.parseInt(StringDecoder.decodeThreeIntsBytesThird(-1671127192, 313412212, byteArrayOf(-2), 254859250, false))
        val feedbackArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decodeFourIntsBytesFourth(-203049392, 1106361955, -1158969817, byteArrayOf(), -1700766656, false)) > 0) 1 else 0
        )
        feedbackArgs[if (Integer.parseInt(StringDecoder.decodeThreeIntsBytesThird(-1671127192, 313412212, byteArrayOf(-2), 254859250, false)) > 1) 1 else 0] =
            z
        MethodDispatcher2.dispatch(view, MethodDispatcher2.setTactileFeedback, feedbackArgs)
        if (z) {
            val context = MethodDispatcher2.dispatch(
                view,
                MethodDispatcher2.getContext,
                arrayOfNulls<Any>(
                    if (Integer.parseInt(StringDecoder.decodeThreeIntsBytesThird(-1671127192, 313412212, byteArrayOf(-2), 254859250, false)) > 1) 1 else 0
                )
            ) as Context
            val solidArgs = arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecoder.decodeFourIntsBytesFourth(-203049392, 1106361955, -1158969817, byteArrayOf(), -1700766656, false)) > 0) 1 else 0
            )
            solidArgs[if (Integer.parseInt(StringDecoder.decodeThreeIntsBytesThird(-1671127192, 313412212, byteArrayOf(-2), 254859250, false)) > 1) 1 else 0] =
                R.color.pattern_normal_dot_solid
            val intValue = MethodDispatcher2.dispatch(context, MethodDispatcher2.getColor, solidArgs) as Int
            val pathArgs = arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecoder.decodeFourIntsBytesFourth(-203049392, 1106361955, -1158969817, byteArrayOf(), -1700766656, false)) > 0) 1 else 0
            )
            pathArgs[if (Integer.parseInt(StringDecoder.decodeThreeIntsBytesThird(-1671127192, 313412212, byteArrayOf(-2), 254859250, false)) > 1) 1 else 0] =
                intValue
            MethodDispatcher2.dispatch(view, MethodDispatcher2.setPathColor, pathArgs)
            val context1 = MethodDispatcher2.dispatch(
                view,
                MethodDispatcher2.getContext,
                arrayOfNulls<Any>(
                    if (Integer.parseInt(StringDecoder.decodeThreeIntsBytesThird(-1671127192, 313412212, byteArrayOf(-2), 254859250, false)) > 1) 1 else 0
                )
            ) as Context
            val strokeArgs = arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecoder.decodeFourIntsBytesFourth(-203049392, 1106361955, -1158969817, byteArrayOf(), -1700766656, false)) > 0) 1 else 0
            )
            // Index 0 is written directly here, so strokeArgs needs at least one slot. That
            // depends on the comparison used for its size.
            strokeArgs[0] = R.color.pattern_normal_dot_stroke
            val intValue2 = MethodDispatcher2.dispatch(context1, MethodDispatcher2.getColor, strokeArgs) as Int
            MethodDispatcher2.dispatch(view, MethodDispatcher2.setErrorColor, arrayOf<Any?>(intValue2))
        } else {
            // This branch restores the same path and error colours that initialize set.
            val intValue3 = MethodDispatcher2.dispatch(
                MethodDispatcher2.dispatch(view, MethodDispatcher2.getContext, arrayOf<Any?>()) as Context,
                MethodDispatcher2.getColor,
                arrayOf<Any?>(R.color.primary1)
            ) as Int
            MethodDispatcher2.dispatch(view, MethodDispatcher2.setPathColor, arrayOf<Any?>(intValue3))
            val intValue4 = MethodDispatcher2.dispatch(
                MethodDispatcher2.dispatch(view, MethodDispatcher2.getContext, arrayOf<Any?>()) as Context,
                MethodDispatcher2.getColor,
                arrayOf<Any?>(R.color.primary1)
            ) as Int
            MethodDispatcher2.dispatch(view, MethodDispatcher2.setErrorColor, arrayOf<Any?>(intValue4))
        }
    }

    // Cancels a pending reset and starts a new one that clears the pattern after delayMs.
    suspend fun delayReset(delayMs: Long = resetDelayMs) {
        // coroutineScope does not return until every child coroutine started in it completes. If
        // launchJob starts resetBlock as a child of this scope, delayReset stays suspended through
        // both the wait and the clear.
        coroutineScope {
            // The previous pending reset is cancelled before another is scheduled. Example: two
            // calls 200 ms apart with the 500 ms default cancel the first reset, and the clear
            // happens about 500 ms after the second call.
            val _runningJob = resetJob
            if (_runningJob != null) {
                val cancelMask =
                    if (Integer.parseInt(StringDecoder.decodeTwoIntsBytesSecond(-514105634, byteArrayOf(59), -496245597, false)) > 0) 1 else 0
                // Same four-slot layout as in onProgress: the job, a null, a mask value and a
                // null.
                val cancelArgs = arrayOfNulls<Any>(
                    if (Integer.parseInt(StringDecoder.decodeTwoIntsBytesFirst(byteArrayOf(82), 543359310, -1431159640, false)) > 3) 4 else 3
                )
                cancelArgs[if (Integer.parseInt(StringDecoder.decodeTwoIntsBytesFirst(byteArrayOf(-66), -434731572, -194650928, false)) > 1) 1 else 0] =
                    _runningJob
                cancelArgs[if (Integer.parseInt(StringDecoder.decodeTwoIntsBytesSecond(-514105634, byteArrayOf(59), -496245597, false)) > 0) 1 else 0] =
                    null
                cancelArgs[if (Integer.parseInt(StringDecoder.decodeThreeIntsBytesFourth(1872605426, 2093379033, 546410605, byteArrayOf(14), false)) > 3) 3 else 2] =
                    cancelMask
                cancelArgs[if (Integer.parseInt(StringDecoder.decodeTwoIntsBytesSecond(-1696287449, byteArrayOf(4), 109059642, false)) > 2) 3 else 2] =
                    null
                JobCancelDispatcher.dispatch(null, JobCancelDispatcher.cancelJob, cancelArgs)
            }
            // The block waits delayMs, then calls clearPattern. If the job is cancelled during the
            // wait, delay throws CancellationException and clearPattern never runs. A delayMs of 0
            // or less skips the wait.
            val resetBlock: suspend CoroutineScope.() -> Unit = {
                delay(delayMs)
                clearPattern()
            }
            val launchMask =
                if (Integer.parseInt(StringDecoder.decodeTwoIntsBytesSecond(-1696287449, byteArrayOf(4), 109059642, false)) > 2) 3 else 2
            // launchJob receives the scope, two nulls, the block, a mask and a null. The Job it
            // returns replaces resetJob, so the next onProgress or delayReset can cancel it.
            resetJob = TraceDispatcher.dispatch(
                null,
                TraceDispatcher.launchJob,
                arrayOf<Any?>(this, null, null, resetBlock, launchMask, null)
            ) as Job
        }
    }
}
