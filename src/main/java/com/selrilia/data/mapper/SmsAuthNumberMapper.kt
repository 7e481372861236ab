package com.selrilia.data.mapper

import com.selrilia.domain.model.SmsAuthNumberModel
import unnamed.SmsAuthState

fun SmsAuthState.toModel(): SmsAuthNumberModel {
  return when (this) {
    is SmsAuthState.Success -> {
      SmsAuthNumberModel.Success(
        this.autoFillNumber
      )
    }

    SmsAuthState.NotSupport -> {
      SmsAuthNumberModel.NotSupport
    }

    SmsAuthState.Timeout -> {
      SmsAuthNumberModel.Timeout
    }
  }
}
