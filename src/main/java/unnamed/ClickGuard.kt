/*
 * Debounces clicks with shared state held in this singleton. shouldBlock reads the current time
 * through a reflective call and compares it with lastClickTime. It moves lastClickTime forward
 * only when the gap has reached delayMS. It then returns either the clickEnabled flag or that
 * timing result, as the enabled argument selects. Java callers can also write both fields directly
 * through @JvmField.
 */
package unnamed

import timber.log.Timber

object ClickGuard {
    /**
     * Default minimum gap. For example, with the last accepted click at 5_000 and now at 5_600,
     * 600 < 1_000, so the too-close branch is taken.
     */
    const val DELAY_MS = 1_000L

    @JvmField
    var lastClickTime = 0L

    @JvmField
    var clickEnabled = false

    fun setClickEnabled(enabled: Boolean) {
        clickEnabled = enabled
    }

    /**
     * @param enabled clickEnabled 상태를 체크할 지 여부
     * @param delayMS 클릭 사이의 최소 간격(ms)
     */
    fun shouldBlock(
        delayMS: Long = DELAY_MS,
        enabled: Boolean = StringDecoder.decodeWithThreeKeys(
            -644939929, -95546709, 1353475212, byteArrayOf(63), false
        ).toInt() > 1
    ): Boolean {
        val now = ReflectiveInvoker.invokeByCode(
            null,
            ReflectiveInvoker.callCode094,
            arrayOfNulls<Any>(
                if (StringDecoder.decodeWithThreeKeys(-644939929, -95546709, 1353475212, byteArrayOf(63), false)
                        .toInt() > 1
                ) 1 else 0
            )
        ) as Long
        Timber.d(
            "Click time >> $now - $lastClickTime = ${now - lastClickTime}",
            *arrayOfNulls<Any>(
                if (StringDecoder.decodeWithThreeKeys(-644939929, -95546709, 1353475212, byteArrayOf(63), false)
                        .toInt() > 1
                ) 1 else 0
            )
        )
        val isBlocking =
            if (now - lastClickTime < delayMS) {
                StringDecoder.decodeWithSplitKeys(721247401, -624188402, byteArrayOf(-75), -1617854389, false)
                    .toInt() > 0
            } else {
                // Only an accepted click updates this. A burst of rapid clicks is therefore
                // measured from the last accepted click, not from the latest attempt.
                lastClickTime = now
                StringDecoder.decodeWithThreeKeys(-644939929, -95546709, 1353475212, byteArrayOf(63), false)
                    .toInt() > 1
            }
        Timber.d(
            "clickable >> isEnable=$clickEnabled, isBlocking=$isBlocking",
            *arrayOfNulls<Any>(
                if (StringDecoder.decodeWithThreeKeys(-644939929, -95546709, 1353475212, byteArrayOf(63), false)
                        .toInt() > 1
                ) 1 else 0
            )
        )
        // When enabled is true, the timing result is dropped and clickEnabled alone decides.
        // lastClickTime may still have been updated above.
        return if (enabled) clickEnabled else isBlocking
    }
}
