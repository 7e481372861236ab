package com.selrilia.data.mapper

import com.selrilia.domain.model.SignUpCompleteModel
import com.selrilia.data.local.model.SpDeviceUserLocalData as LocalDeviceUser

fun SignUpCompleteModel.toLocalData(): LocalDeviceUser {
  return LocalDeviceUser(
    LocalDeviceUser.Type.SPLUS_APP_USER,
    rowId
  )
}
