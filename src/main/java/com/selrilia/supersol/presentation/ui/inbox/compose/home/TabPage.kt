package com.selrilia.supersol.presentation.ui.inbox.compose.home

/** The message box's pager pages: the latest messages, the transactions and the notices. */
enum class TabPage { RECENT, TRANSACTION, INFO }
