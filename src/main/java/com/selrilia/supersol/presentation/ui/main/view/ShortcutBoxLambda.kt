/*
 * Draws the box around one shortcut cell and reacts to a drag starting. invoke casts the raw
 * arguments to a BoxScope, the dragging flag, a Composer and change flags, then calls
 * ShortcutBoxContent. That method can skip when the dragging flag is unchanged. Otherwise it fires
 * a long-press haptic while dragging and, when not already in edit mode, switches edit mode on
 * through the view model. It then builds a full-width modifier that carries the reorder gesture
 * only for a logged-in activity, and emits a centered box layout node whose content is
 * activity.ShortcutItem.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel

import kotlin.jvm.internal.Lambda

import unnamed.BaseReorderState
import unnamed.MethodBridge
import unnamed.ReorderModifiers
import unnamed.ReorderableGridState
import com.selrilia.supersol.presentation.ui.main.model.ShortcutData
import unnamed.StringDecoder

class ShortcutBoxLambda(
    val hapticFeedback: HapticFeedback,
    val isEditMode: Boolean,
    val activity: SHPMainActivity,
    val reorderState: ReorderableGridState,
    val shortcut: ShortcutData,
    val index: Int
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    // Raw arguments are unboxed through MethodBridge before dispatching
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        this.ShortcutBoxContent(
            p1 as BoxScope,
            MethodBridge.call(
                p2 as Boolean, MethodBridge.BOOLEAN_VALUE,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(932704628, 300417962, byteArrayOf(), false)) > 1) 1 else 0)
            ) as Boolean,
            p3 as Composer,
            MethodBridge.call(
                p4 as Number, MethodBridge.INT_VALUE,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(932704628, 300417962, byteArrayOf(), false)) <= 1) 0 else 1)
            ) as Int
        )
        return Unit
    }

    public final fun ShortcutBoxContent(scope: BoxScope, isDragging: Boolean, composer: Composer, changed: Int) {
        var changed = changed
        // When the caller supplied no bits 4 to 6 for isDragging, they become 32 if it differs
        // from the last composition and 16 if not.
        if (changed and 112 == 0) {
            changed = changed or if (composer.changed(isDragging)) 32 else 16
        }
        // Mask 721 keeps bits 0, 4, 6, 7 and 9. The group is skipped only when the result is 144,
        // meaning bits 4 and 7 are set and the others clear, and the composer allows skipping.
        if (changed and 721 == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    if (Integer.parseInt(StringDecoder.decode(-1783586685, 1174313898, byteArrayOf(), false)) > 716160533) 716160534 else 716160533,
                    changed,
                    if (Integer.parseInt(StringDecoder.decode(1248524273, 545290333, byteArrayOf(52, 60), 173265798, false)) > -2) -1 else -2,
                    StringDecoder.decode(18751344, 864445265, byteArrayOf(), false)
                )
            }
            // This runs during composition, so the haptic and view model calls repeat on every
            // recomposition in which isDragging is true.
            if (isDragging) {
                this.hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                // In edit mode only the haptic fires. Otherwise setOriginalShortcutList runs
                // before the edit mode call, while the mode is still off.
                if (!this.isEditMode) {
                    val viewModel: SHPMainViewModel = this.activity.getViewModel()
                    Integer.parseInt(StringDecoder.decode(932704628, 300417962, byteArrayOf(), false))
                    viewModel.setOriginalShortcutList()
                    viewModel.setShortcutEditMode(
                        Integer.parseInt(StringDecoder.decode(1953103388, byteArrayOf(-124), -569482367, -909036710, 2045531612, false)) > 0
                    )
                }
            }
            // A fraction of 1.0f is the default width fraction; 0.0f applies only when the check fails
            val modifier: Modifier = SizeKt.fillMaxWidth(
                Modifier,
                if (Integer.parseInt(StringDecoder.decode(1953103388, byteArrayOf(-124), -569482367, -909036710, 2045531612, false)) > 0) 1.0f else 0.0f
            ).then(
                if (this.activity.isLogin()) ReorderModifiers.reorderGesture(Modifier, this.reorderState as BaseReorderState)
                else Modifier
            )
            val center = Alignment.Center
            val activity = this.activity
            val shortcut = this.shortcut
            val isEditMode = this.isEditMode
            val index = this.index
            Integer.parseInt(StringDecoder.decode(932704628, 300417962, byteArrayOf(), false))
            // Opens the outer group of the inline box layout, which is closed by the last
            // endReplaceableGroup below; every start here needs its matching end.
            composer.startReplaceableGroup(
                if (Integer.parseInt(StringDecoder.decode(-958120897, byteArrayOf(), -1128558278, false)) > 733328854) 733328855 else 733328854
            )
            ComposerKt.sourceInformation(composer, StringDecoder.decode(-1070420862, byteArrayOf(), -716041646, false))
            val propagateMinConstraints: Boolean =
                Integer.parseInt(StringDecoder.decode(932704628, 300417962, byteArrayOf(), false)) > 1
            val i = 48 shr (if (Integer.parseInt(StringDecoder.decode(1768587086, byteArrayOf(), -2089020390, -301108198, false)) > 2) 3 else 2) and 0xe
            // The measure policy is remembered for the alignment and propagateMinConstraints pair,
            // placing the child at the center.
            val measurePolicy: MeasurePolicy = BoxKt.rememberBoxMeasurePolicy(
                center, propagateMinConstraints, composer,
                48 shr (if (Integer.parseInt(StringDecoder.decode(1768587086, byteArrayOf(), -2089020390, -301108198, false)) <= 4) 3 else 4) and 0x70 or i
            )
            composer.startReplaceableGroup(-1323940314)
            ComposerKt.sourceInformation(composer, StringDecoder.decode(1048360823, byteArrayOf(), -2098181183, 1159872312, false))
            // The composite key hash and composition locals are read before the node starts so
            // they can be written to it below.
            val currentCompositeKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val constructor = ComposeUiNode.Companion.Constructor
            val materializerOf = LayoutKt.modifierMaterializerOf(modifier)
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A layout node is created only on first insertion; later recompositions reuse the
            // existing node.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val constructor_impl: Composer = Updater.constructor_impl(composer)
            Updater.set_impl_2(constructor_impl, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set_impl_2(constructor_impl, currentCompositionLocalMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The key hash is written only when inserting or when it differs from the remembered
            // value, so unchanged hashes cause no node update.
            if (constructor_impl.inserting || constructor_impl.rememberedValue() != currentCompositeKeyHash) {
                constructor_impl.updateRememberedValue(currentCompositeKeyHash)
                constructor_impl.apply(currentCompositeKeyHash, setCompositeKeyHash)
            }
            // The materializer applies the modifier, including the optional reorder gesture, to
            // the node.
            materializerOf.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            ComposerKt.sourceInformationMarkerStart(
                composer, -1253629263,
                StringDecoder.decode(-1024223755, 710611717, byteArrayOf(), false)
            )
            val boxScope: BoxScope = BoxScopeInstance
            // The flags are index shifted left by 3, masked to bits 4 to 6, then combined with
            // 0x208. For index 5 that is 40 and 112 = 32, then or 520 gives 552, so only the low
            // three bits of index matter.
            activity.ShortcutItem(shortcut, isEditMode, composer, index shl 3 and 0x70 or 0x208)
            ComposerKt.sourceInformationMarkerEnd(composer)
            // This call and the next three close, in reverse order, the group 2058660585, the
            // layout node, the group -1323940314 and the outer box group.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
