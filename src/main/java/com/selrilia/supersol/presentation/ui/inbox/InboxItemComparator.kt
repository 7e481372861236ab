package com.selrilia.supersol.presentation.ui.inbox

import unnamed.InboxItem

/**
 * Orders inbox items by the sum of their summary's total and extra values.
 */
class InboxItemComparator : Comparator<InboxItem> {
    override fun compare(a: InboxItem, b: InboxItem): Int =
        compareValues(a.summary.total + a.summary.extra, b.summary.total + b.summary.extra)
}
