/*
 * Supplies the main content slot and forwards the scaffold's PaddingValues to the activity's
 * MainContent. renderMainContent folds whether the padding changed into the int flags. It skips
 * when those flags and the composer allow it, and otherwise draws inside an optional trace
 * section.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import unnamed.Dispatcher
import unnamed.StringDecoder

/**
 * MainContent 슬롯 composable — 전달받은 패딩 값으로 [SHPMainActivity.MainContent] 렌더.
 */
class MainContent(
    private val activity: SHPMainActivity,
) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(values: PaddingValues, composer: Composer, i: Int) =
        renderMainContent(values, composer, Dispatcher.dispatch(i, Dispatcher.dispatchId, arrayOfNulls<Any>(StringDecoder.decodeBytesThirdThreeKeys(1274006629, 1813142399, byteArrayOf(0x72), -1587392186, false).toInt()
                .let { if (it <= 1) 0 else 1 })) as Int)

    fun renderMainContent(values: PaddingValues, composer: Composer, i: Int) {
        var structuralChange = i
        // values 의 변경 여부를 dirty 플래그에 반영
        if ((i and 14) == 0) {
            // Runs only when bits 2, 4 and 8 of i are clear. composer.changed(values) records the
            // padding and ORs in 5 or 4 if it differs from the previous pass, or 2 or 1 if it does
            // not; a decoded value picks within each pair.
            structuralChange =
                structuralChange or if (composer.changed(values)) 5.let { if (StringDecoder.decodeBytesSecondThreeKeys(1848783234, byteArrayOf(66), 1671370822, -408776483, false).toInt() > 5) 5 else 4 } else StringDecoder.decodeBytesFourthThreeKeys(1584308492, -212828095, 1828912394, byteArrayOf(-110), false)
                    .toInt()
                    .let { if (it > 1) 2 else 1 }
        }
        // Mask 91 keeps bits 1, 2, 8, 16 and 64, and skipping needs exactly 2 and 16 among them.
        // For example, i = 0 with changed padding and 5 ORed in gives 5 and 91 = 1, which is not
        // 18, so the content is drawn.
        if ((structuralChange and 91) == 18 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    StringDecoder.decodeBytesFirstThreeKeys(byteArrayOf(), 1885661813, -64924107, 807113150, false)
                        .toInt().let { if (it > -1988603066) -1988603065 else -1988603066 }, structuralChange,
                    StringDecoder.decodeBytesSecondTwoKeys(1734731249, byteArrayOf(-116, 108), 811188400, false)
                        .toInt().let { if (it > -2) -1 else -2 },
                    StringDecoder.decodeBytesThirdFourKeys(759120120, -667339842, byteArrayOf(), -123241658, -1780054070, false)
                )
            }
            // Only the padding bits are kept (and 14), and 64 is added. For structuralChange = 5
            // the argument is 4 or 64 = 68.
            activity.MainContent(values, composer, structuralChange and 14 or 64)
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
