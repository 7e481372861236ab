package com.selrilia.supersol.presentation.ui.inbox.model

/** Whether an inbox fetch starts the list anew or appends the next chunk. */
enum class InBoxFetchType {
    NEW,
    NEXT_CHUNK
}
