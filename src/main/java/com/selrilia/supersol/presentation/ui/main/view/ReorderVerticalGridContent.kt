/*
 * Builds the content of a lazy vertical grid in which each shortcut can be long-pressed and
 * dragged to a new place. Invoking it with a grid scope adds one item per entry in the shared
 * snapshot list, wraps each item in a reorderable item bound to the given reorder state, and draws
 * it with a shadow that rises while it is dragged. A drag start and a drag end both give haptic
 * feedback, and the drag end then calls save on the list.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import unnamed.ReorderableGridState
import com.selrilia.supersol.presentation.ui.main.model.ShortcutData

class ReorderVerticalGridContent(
    private val items: SnapshotStateList<ShortcutData>,
    private val reorderState: ReorderableGridState,
    private val hapticFeedback: HapticFeedback,
    private val editMode: Boolean,
    private val activity: SHPMainActivity,
    private val index: Int
) : Function1<LazyGridScope, Unit> {
    override fun invoke(p1: LazyGridScope) {
        // Each ShortcutData is its own key, so the list must not hold two equal entries, because
        // lazy grids reject duplicate keys.
        p1.items(
            count = items.size,
            key = { articleIndex -> items[articleIndex] }
        ) { articleIndex ->
            val article = items[articleIndex]
            ReorderableItem(reorderState, key = article) { isDragging ->
                val elevation = if (isDragging) 16.dp else 0.dp
                ShortcutItemView(
                    name = article.menuNm,
                    iconSrc = article.menuIconSrc,
                    editMode = editMode,
                    imageType = article.shortcutImgType,
                    menu = article,
                    onClick = {
                        if (editMode && article.menuId.isEmpty()) {
                            // This branch runs only in edit mode for an entry with an empty menu
                            // id. Both branches pass the constructor's index minus one, which is
                            // the same value for every item in this grid.
                            activity.goShortcutEditor(index - 1)
                        } else {
                            activity.goShortcutSelect(index - 1)
                        }
                    },
                    modifier = Modifier
                        .longPressDraggableHandle(
                            onDragStarted = {
                                hapticFeedback.performHapticFeedback(
                                    HapticFeedbackType.GestureThresholdActivate
                                )
                            },
                            onDragStopped = {
                                hapticFeedback.performHapticFeedback(HapticFeedbackType.GestureEnd)
                                items.save()
                            }
                        )
                        .animateItem(
                            fadeInSpec = null,
                            fadeOutSpec = null,
                            placementSpec = spring(stiffness = Spring.StiffnessMediumLow)
                        )
                        .semantics {
                            // Accessibility services get the custom actions that removeAction
                            // builds for this position in the list.
                            customActions =
                                removeAction(articleIndex, items, hapticFeedback).toList()
                        }
                        .shadow(elevation = elevation)
                )
            }
        }
    }
}
