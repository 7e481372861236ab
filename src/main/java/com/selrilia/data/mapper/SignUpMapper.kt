package com.selrilia.data.mapper

import com.selrilia.domain.model.SignUpCompleteModel
import unnamed.LocalDeviceUser

fun SignUpCompleteModel.toLocalData(): LocalDeviceUser {
  return LocalDeviceUser(
    LocalDeviceUser.Type.SPLUS_APP_USER,
    getCACert()
  )
}
