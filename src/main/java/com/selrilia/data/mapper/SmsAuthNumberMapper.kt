/*
 * Maps each local SMS auth-number result to the matching domain case. Only Success carries the
 * auto-fill number.
 */
package com.selrilia.data.mapper

import com.selrilia.domain.model.SmsAuthNumberModel
import com.selrilia.data.local.model.SmsAuthNumberData

fun SmsAuthNumberData.toModel(): SmsAuthNumberModel {
  // The when has no else branch, so adding a data case requires a branch here.
  return when (this) {
    is SmsAuthNumberData.Success -> {
      SmsAuthNumberModel.Success(
        this.autoFillNumber
      )
    }

    SmsAuthNumberData.NotSupport -> {
      SmsAuthNumberModel.NotSupport
    }

    SmsAuthNumberData.Timeout -> {
      SmsAuthNumberModel.Timeout
    }
  }
}
