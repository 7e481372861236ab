/*
 * Holds the values of one row in the devci list, drawn with the item_dev_ci_item layout, whose id
 * is also the row's view type.
 */
package com.selrilia.supersol.presentation.ui.login.devci.holder

import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.recycerview.Displayable

/**
 * Passing LAYOUT_ID to Displayable pairs this state with TestCiModelViewHolderProvider, whose
 * viewType is the same id. Only deviceId is var, so it can be reassigned after construction.
 */
class TestCiModelUiState(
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
    val onClick: () -> Unit,
) : Displayable(LAYOUT_ID)

/** The row's layout; it is also the row's view type (the provider's viewType). */
internal val LAYOUT_ID = R.layout.item_dev_ci_item
