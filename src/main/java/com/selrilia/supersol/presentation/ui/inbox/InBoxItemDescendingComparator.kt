/*
 * Sorts inbox items in descending order of primaryKey plus secondaryKey, by passing the second
 * item to compareValues before the first.
 */
package com.selrilia.supersol.presentation.ui.inbox

import unnamed.InboxItem

class InBoxItemDescendingComparator : Comparator<InboxItem> {
    override fun compare(first: InboxItem, second: InboxItem): Int {
        return compareValues(second.info.primaryKey + second.info.secondaryKey, first.info.primaryKey + first.info.secondaryKey)
    }
}
