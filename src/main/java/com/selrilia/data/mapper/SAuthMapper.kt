package com.selrilia.data.mapper

import com.selrilia.data.remote.model.SAuthStatus
import com.selrilia.data.remote.model.SAuthStatusData
import com.selrilia.data.remote.model.SAuthTypeData
import com.selrilia.domain.model.SAuthStatusModel
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.SimpleTokenTranslateType

/**
 * The key a unique value is translated under: the code does not give it (empty).
 */
fun SimpleTokenTranslateType.toTranslateKey(): String = ""

private fun SAuthStatus.toModel() = com.selrilia.domain.model.SAuthStatus(isEnabled = isEnabled, count = count)

/**
 * No answer from the SAuth client is reported as its error with empty code and message.
 */
fun SAuthStatusData?.toModel(): SAuthStatusModel = when (this) {
    is SAuthStatusData.Enabled -> SAuthStatusModel.Enabled(bioStatus.toModel(), pinStatus.toModel(), patternStatus.toModel(), autoStatus.toModel())
    is SAuthStatusData.Disabled -> SAuthStatusModel.Disabled(bioStatus.toModel(), pinStatus.toModel(), patternStatus.toModel(), autoStatus.toModel())
    is SAuthStatusData.Error -> SAuthStatusModel.Error(errorCode, errorMessage)
    null -> SAuthStatusModel.Error("", "")
}

/**
 * The domain's SAuth type as the data layer's, entry for entry.
 */
fun SAuthTypeModel.toData(): SAuthTypeData = SAuthTypeData.valueOf(name)
