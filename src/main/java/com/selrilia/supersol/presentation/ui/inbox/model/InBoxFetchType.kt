package com.selrilia.supersol.presentation.ui.inbox.model

/** How the message box loads: the list anew, or the next chunk of the list it shows. */
enum class InBoxFetchType {
    NEW,
    NEXT_CHUNK,
}
