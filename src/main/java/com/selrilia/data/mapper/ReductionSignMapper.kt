package com.selrilia.data.mapper

import com.selrilia.domain.error.ReductionSignError
import com.selrilia.supersol.data.rsign.model.ReductionSignResult

fun ReductionSignResult.Failure.toModel(): ReductionSignError = ReductionSignError(code, message)
