package com.selrilia.data.mapper

import com.selrilia.data.remote.model.VerifySecurityMediaResponse
import com.selrilia.domain.model.VerifySecurityMediaModel

/**
 * The security-media check's answer as the domain model (VerifySecurityMediaRepositoryImpl): the success flag is
 * the "Y"/"N" field, as the data layer's other flags.
 */
fun VerifySecurityMediaResponse.toModel(): VerifySecurityMediaModel = VerifySecurityMediaModel(
    isSuccessful = succYnS1 == "Y",
    errorMessage = errMsgS1000,
    guideMessage = guidClseS1000,
    errorCount = errCntN2,
    programId = pgmIdS500,
)
