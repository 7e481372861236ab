/*
 * Supplies the content of one reorderable shortcut cell in a lazy grid. invoke casts its four
 * untyped arguments to an item scope, an index, a Composer and change flags, and passes them to
 * GridItemContent. That method folds the scope and index changes into a dirty mask and skips the
 * group when nothing changed. Otherwise it looks up the shortcut at the index and passes a
 * ShortcutBoxLambda-backed composable to ReorderableItems.ReorderableItem, keyed by the shortcut
 * id. Trace events bracket the work only while tracing is active.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.hapticfeedback.HapticFeedback

import kotlin.jvm.internal.Lambda

import unnamed.BaseReorderState
import unnamed.MethodBridge
import unnamed.ReorderableGridState
import unnamed.ReorderableItems
import com.selrilia.supersol.presentation.ui.main.model.ShortcutData
import unnamed.StringDecoder

class GridItemLambda(
    val items: List<ShortcutData>,
    val reorderState: ReorderableGridState,
    val hapticFeedback: HapticFeedback,
    val isEditMode: Boolean,
    val activity: SHPMainActivity,
    val index: Int
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    // Raw arguments are unboxed through MethodBridge before dispatching
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        this.GridItemContent(
            p1 as LazyGridItemScope,
            MethodBridge.call(
                p2 as Number, MethodBridge.INT_VALUE,
                arrayOfNulls<Any>(
                    if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1291174539, -2054703987, -1233586678, 140877693, false)) > 1) 1 else 0
                )
            ) as Int,
            p3 as Composer,
            MethodBridge.call(
                p4 as Number, MethodBridge.INT_VALUE,
                arrayOfNulls<Any>(
                    if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1291174539, -2054703987, -1233586678, 140877693, false)) <= 1) 0 else 1
                )
            ) as Int
        )
        return Unit
    }

    /**
     * The changed argument carries bits per parameter: mask 14 covers bits 1 to 3 for the scope,
     * and mask 112 covers bits 4 to 6 for index.
     */
    public final fun GridItemContent(`$this$item`: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        ComposerKt.sourceInformation(
            composer,
            StringDecoder.decode(byteArrayOf(), -981438600, 502487959, 731217517, 1841662716, false)
        )
        val tracked = true
        var dirty: Int
        // The scope is compared only when the caller left its bits at zero. The flag becomes 3 or
        // 4 if it changed and 1 or 2 if not, depending on a parsed value; otherwise the caller's
        // bits are kept.
        if (changed and 14 == 0) {
            var scopeChanged: Int
            if (composer.changed(`$this$item`)) {
                val parsed = Integer.parseInt(
                    StringDecoder.decode(1401730925, -1205429337, byteArrayOf(), -1658953202, 1902361290, false)
                )
                scopeChanged = 3
                if (parsed > 3) {
                    scopeChanged = 4
                }
            } else {
                scopeChanged = if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -901300084, -509826259, false)) > 1) 2 else 1
            }
            dirty = changed or scopeChanged
        } else {
            dirty = changed
        }
        if (changed and 112 == 0) {
            // 32 marks index as changed and 16 as unchanged.
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Mask 731 keeps bits 0, 1, 3, 4, 6, 7 and 9. Matching 146 needs bits 1, 4 and 7 set and
        // the rest clear. A scope flag of 2, an index flag of 16 and bit 7 from the caller
        // qualify, while a scope flag of 1, 3 or 4 always recomposes.
        if (dirty and 731 == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    if (Integer.parseInt(StringDecoder.decode(-2027046259, -458383611, byteArrayOf(), 278831139, 1869553186, false)) > 699646205) 699646206 else 699646205,
                    dirty,
                    if (Integer.parseInt(StringDecoder.decode(-1201310563, 1115010129, -1810934401, 948350143, byteArrayOf(-98, -8), false)) > -2) -1 else -2,
                    StringDecoder.decode(1247776960, -1586625472, 913620189, byteArrayOf(), false)
                )
            }
            // The shortcut comes from this call's index argument, while ShortcutBoxLambda receives
            // the index field.
            val shortcut = this.items[index]
            Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1291174539, -2054703987, -1233586678, 140877693, false))
            // composableLambda gives the box content its own restartable group under one of two
            // constant keys, so it can recompose separately from this cell.
            val composableLambda = ComposableLambdaKt.composableLambda(
                composer,
                if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -625949974, 1424964409, false)) <= 716160535) 716160534 else 716160535,
                if (Integer.parseInt(StringDecoder.decode(-14346377, 822887283, byteArrayOf(77), 330890854, false)) <= 0) false else tracked,
                ShortcutBoxLambda(this.hapticFeedback, this.isEditMode, this.activity, this.reorderState, shortcut, this.index)
            ) as Function4<*, *, *, *, Unit>
            // Keying by shortcut.id lets the reorder state follow the item as it moves; the flags
            // forward only the scope bits on top of a constant.
            ReorderableItems.ReorderableItem(
                `$this$item`, this.reorderState as BaseReorderState, shortcut.id, null, null, composableLambda, composer,
                (if (Integer.parseInt(StringDecoder.decode(-693277385, byteArrayOf(), 305493865, false)) > 196607) 196608 else 196607) or (dirty and 14 and 14),
                12
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
