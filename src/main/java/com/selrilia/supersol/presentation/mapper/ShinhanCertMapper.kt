/*
 * Maps the presentation certificate method onto its domain counterpart, name for name.
 */
package com.selrilia.supersol.presentation.mapper

import com.selrilia.domain.model.ShinhanCertMethodModel
import com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertMethod

/**
 * No else branch, so adding a constant breaks compilation until it is mapped here.
 */
fun ShinhanCertMethod.toDomain(): ShinhanCertMethodModel = when (this) {
    ShinhanCertMethod.PIN -> ShinhanCertMethodModel.PIN
    ShinhanCertMethod.PATTERN -> ShinhanCertMethodModel.PATTERN
    ShinhanCertMethod.BIO -> ShinhanCertMethodModel.BIO
}
