/*
 * Lists the three values a nudge message's type field can hold.
 */
package com.selrilia.supersol.presentation.ui.main.model

enum class NudgeType { S, M, L }
