/*
 * Holds one nudge message's display data as immutable values: an id, texts with their color
 * strings, image, background and icon URLs, a link, screen and event identifiers, and a NudgeType.
 */
package com.selrilia.supersol.presentation.ui.main.model

data class NudgeMessageData(
    val id: String,
    val groupName: String,
    val groupNameColor: String,
    val title: String,
    val titleColor: String,
    val content: String,
    val contentColor: String,
    val type: NudgeType,
    val iconUrl: String,
    val bgUrl: String,
    val bgColor: String,
    val imageUrl: String,
    val linkUrl: String,
    val screenId: String,
    val eventMasterNo: String,
)
