/*
 * Converts the remote responses of the PIN token calls into domain models. The register,
 * unregister and verify responses all map to PinAuthResponseModel in the same way: they copy the
 * error and certificate fields, turn the PIN lock flag into a Boolean and parse the two counters
 * as integers. The push-exception response keeps only its error code and message.
 */
package com.selrilia.data.mapper

import com.selrilia.data.remote.model.RegSendPushExceptResponse
import com.selrilia.data.remote.model.RegisterSimpleTokenResponse
import com.selrilia.data.remote.model.UnregisterSimpleTokenResponse
import com.selrilia.data.remote.model.VerifyAuthPinResponse
import com.selrilia.domain.model.PinAuthResponseModel
import com.selrilia.domain.model.RegSendPushExceptResponseModel
import unnamed.STLnwi

fun RegisterSimpleTokenResponse.toModel(): PinAuthResponseModel {
  val errCd = this.errCd
  val errMsg = this.errMsg
  val caErrCd = this.caErrCd
  val caErrMsg = this.caErrMsg
  val certSeqNo = this.certSeqNo
  val custId = this.custId
  val certSttsDcd = this.certSttsDcd
  val pinLockTs = this.pinLockTs
  // pinLocked is true only when pinLockYn equals the value that STLnwi.STLnwz returns for these
  // fixed arguments. Any other value gives false.
  val pinLocked = pinLockYn == STLnwi.STLnwz(-318400838, byteArrayOf(-88), 1638084639, -1348401721, false)
  // The counters arrive as text. A non-numeric value becomes 0 instead of throwing, so "5" gives 5
  // but "x5" gives 0, and 0 can mean either no errors or an unreadable count.
  val pinErrorCount = pinErorCnt.toIntOrNull() ?: 0
  val pinMaxErrorCount = pinMaxErorAlwnCnt.toIntOrNull() ?: 0
  // The arguments are positional, so their order must match the PinAuthResponseModel constructor.
  // The seventh argument is always null.
  return PinAuthResponseModel(
    errCd,
    errMsg,
    caErrCd,
    caErrMsg,
    certSeqNo,
    custId,
    null,
    certSttsDcd,
    pinLockTs,
    pinLocked,
    pinErrorCount,
    pinMaxErrorCount
  )
}

fun UnregisterSimpleTokenResponse.toModel(): PinAuthResponseModel {
  val errCd = this.errCd
  val errMsg = this.errMsg
  val caErrCd = this.caErrCd
  val caErrMsg = this.caErrMsg
  val certSeqNo = this.certSeqNo
  val custId = this.custId
  val certSttsDcd = this.certSttsDcd
  val pinLockTs = this.pinLockTs
  val pinLocked = pinLockYn == STLnwi.STLnwz(-318400838, byteArrayOf(-88), 1638084639, -1348401721, false)
  val pinErrorCount = pinErorCnt.toIntOrNull() ?: 0
  val pinMaxErrorCount = pinMaxErorAlwnCnt.toIntOrNull() ?: 0
  return PinAuthResponseModel(
    errCd,
    errMsg,
    caErrCd,
    caErrMsg,
    certSeqNo,
    custId,
    null,
    certSttsDcd,
    pinLockTs,
    pinLocked,
    pinErrorCount,
    pinMaxErrorCount
  )
}

fun VerifyAuthPinResponse.toModel(): PinAuthResponseModel {
  val errCd = this.errCd
  val errMsg = this.errMsg
  val caErrCd = this.caErrCd
  val caErrMsg = this.caErrMsg
  val certSeqNo = this.certSeqNo
  val custId = this.custId
  val certSttsDcd = this.certSttsDcd
  val pinLockTs = this.pinLockTs
  val pinLocked = pinLockYn == STLnwi.STLnwz(-318400838, byteArrayOf(-88), 1638084639, -1348401721, false)
  // This parses the same way as the other two mappers, but this response spells its fields
  // pinErrorCnt and pinMaxErrorAlwnCnt.
  val pinErrorCount = pinErrorCnt.toIntOrNull() ?: 0
  val pinMaxErrorCount = pinMaxErrorAlwnCnt.toIntOrNull() ?: 0
  return PinAuthResponseModel(
    errCd,
    errMsg,
    caErrCd,
    caErrMsg,
    certSeqNo,
    custId,
    null,
    certSttsDcd,
    pinLockTs,
    pinLocked,
    pinErrorCount,
    pinMaxErrorCount
  )
}

fun RegSendPushExceptResponse.toModel(): RegSendPushExceptResponseModel {
  val errCd = this.errCd
  val errMsg = this.errMsg
  return RegSendPushExceptResponseModel(
    errCd,
    errMsg
  )
}
