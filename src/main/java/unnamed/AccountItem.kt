/*
 * Holds one account entry as fixed strings and a flag plus a click callback, and passes the
 * item_dev_ci_item layout resource up to ViewItem.
 */
package unnamed

import com.selrilia.supersol.presentation.R

/**
 * Only deviceId is declared var, so it alone can be reassigned after the item is built.
 */
class AccountItem(
    val type: Int,
    val name: String,
    val ci: String,
    val keyword: String,
    val agree: Boolean,
    val gcn: String,
    val rcn: String,
    val cn: String,
    val description: String,
    var deviceId: String,
    val hasAccount: String,
    val bankUser: String,
    val hasPin: String,
    val phoneNumber: String,
    val recentLoginDate: String,
    val scm: String,
    val deviceSerial: String,
    val sms: String,
    val deviceKbn: String,
    val deviceToken: String,
    val journalNum: String,
    val journalDate: String,
    val onClick: () -> Unit
) : ViewItem(R.layout.item_dev_ci_item)
