package com.selrilia.data.remote.manager

import com.selrilia.data.remote.model.SAuthTypeData
import com.telrenor.android.nsa.constants.NSAAuthType

/**
 * The SAuth client's name of this authentication type.
 */
fun SAuthTypeData.toNSAAuthType(): String = when (this) {
    SAuthTypeData.PIN -> NSAAuthType.PIN
    SAuthTypeData.PATTERN -> NSAAuthType.PAT
    SAuthTypeData.BIO -> NSAAuthType.BIO
    SAuthTypeData.AUTO -> NSAAuthType.AUT
}
