/*
 * Immutable account-entry model: id, date, time and isDeposit must be supplied, while category,
 * acName and typeName all default to the same StringDecoder call with identical arguments.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.model

import unnamed.StringDecoder

data class AccountUiItemBase(
    val id: String,
    val category: String = StringDecoder.decode(-2026130990, ByteArray(0), 1297656418, false),
    val date: String,
    val time: String,
    val acName: String = StringDecoder.decode(-2026130990, ByteArray(0), 1297656418, false),
    val isDeposit: Boolean,
    val typeName: String = StringDecoder.decode(-2026130990, ByteArray(0), 1297656418, false),
)
