/*
 * Builds the local device-user record from a completed sign-up, always with the type
 * SPLUS_APP_USER and the model's rowId.
 */
package com.selrilia.data.mapper

import com.selrilia.domain.model.SignUpCompleteModel
import com.selrilia.data.local.model.SpDeviceUserLocalData

fun SignUpCompleteModel.toLocalData(): SpDeviceUserLocalData {
  return SpDeviceUserLocalData(
    SpDeviceUserLocalData.Type.SPLUS_APP_USER,
    rowId
  )
}
