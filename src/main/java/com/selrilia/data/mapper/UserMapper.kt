package com.selrilia.data.mapper

import com.selrilia.data.remote.model.SPlusJoinInfoResponse
import com.selrilia.data.remote.model.SpDeviceUserResponse
import com.selrilia.domain.model.DeviceUserModel
import com.selrilia.domain.model.SPlusJoinInfoModel
import com.selrilia.domain.model.ShinhanCertJoinInfo
import com.selrilia.domain.model.ShinhanCertStatus
import com.selrilia.domain.model.SpDeviceUserModel

import java.util.Date

import unnamed.DateUtils
import unnamed.LegacyDeviceUserLocalData
import unnamed.STLnwi
import com.selrilia.data.remote.model.SpDeviceUserRemoteData
import unnamed.SplusAuthState
import com.selrilia.data.remote.model.UpgradeUserRemoteData
import com.selrilia.data.remote.model.UpgradedDevTestUserRemoteData

private fun LegacyDeviceUserLocalData.UpgradeInfo.toModel(): DeviceUserModel.Legacy.UpgradeInfo {
    return DeviceUserModel.Legacy.UpgradeInfo(
        oldDeviceId = this.oldDeviceId,
        newDeviceId = this.newDeviceId,
    )
}

private fun LegacyDeviceUserLocalData.UpgradedDevTestUser.toModel(): DeviceUserModel.Legacy.UpgradedDevTestUser {
    return DeviceUserModel.Legacy.UpgradedDevTestUser(
        deviceId = this.deviceId,
        pushToken = this.pushToken,
    )
}

fun LegacyDeviceUserLocalData.toModel(): DeviceUserModel.Legacy {
    return DeviceUserModel.Legacy(
        upgradeInfo = this.upgradeInfo?.toModel(),
        upgradedDevTestUser = this.upgradedDevTestUser?.toModel()
    )
}

fun DeviceUserModel.Legacy.UpgradedDevTestUser.toRemoteData(): UpgradedDevTestUserRemoteData {
    return UpgradedDevTestUserRemoteData(
        token = this.pushToken,
        deviceId = this.deviceId
    )
}

fun DeviceUserModel.Legacy.UpgradeInfo.toRemoteData(): UpgradeUserRemoteData {
    return UpgradeUserRemoteData(
        oldDeviceId = this.oldDeviceId,
        newDeviceId = this.newDeviceId
    )
}

private fun SpDeviceUserResponse.ShinhanCert.toModel() = ShinhanCertJoinInfo.Cert(
    certSeqNo = this.certSeqNo,
    certExists = this.existCloudCertYn == STLnwi.STLnxd(555122569, byteArrayOf(), -781190736, -543963728, -429928231, false),
    deviceChanged = this.existNativeCertYn == STLnwi.STLnxd(555122569, byteArrayOf(), -781190736, -543963728, -429928231, false),
    expireDate = DateUtils.parseDate(
        this.certExpireTs,
        STLnwi.STLnxd(-1964078966, byteArrayOf(), 458768774, -865635243, -1294583203, false)
    ) ?: Date()
)

private fun SpDeviceUserResponse.toShinhanCertJoinInfo(linkedShinhanCertSeqNo: String? = null): ShinhanCertJoinInfo {
    val existIssueHisYn = existIssueHisYn == STLnwi.STLnxd(555122569, byteArrayOf(), -781190736, -543963728, -429928231, false)

    val certs = grid02
        .map { it.toModel() }

    val availableCert = certs.find { it.isAvailable }
    val status = when {
        // S+에 인증서 발급한적 없을 때
        existIssueHisYn.not() -> ShinhanCertStatus.NOT_ISSUED
        availableCert == null || !availableCert.isAvailable -> ShinhanCertStatus.REVOKED
        availableCert.certSeqNo != linkedShinhanCertSeqNo -> ShinhanCertStatus.DEVICE_CHANGED
        else -> ShinhanCertStatus.ALIVE
    }

    return ShinhanCertJoinInfo(
        status = status,
        existIssueHisYn = existIssueHisYn,
        existAliveCertYn = existAliveCertYn == STLnwi.STLnxd(555122569, byteArrayOf(), -781190736, -543963728, -429928231, false),
        validCert = availableCert
    )
}

fun SpDeviceUserModel.toData(): SpDeviceUserRemoteData {
    return SpDeviceUserRemoteData(
        ciNoS100 = this.ciNo,
        ciNoRsaS400 = this.encryptedCiNo
    )
}

fun SPlusJoinInfoResponse.toModel(): SPlusJoinInfoModel {
    val item = this.grid01.firstOrNull()

    return SPlusJoinInfoModel(
        rwdAppClbNoS13 = item?.rwdAppClbNoS13 ?: STLnwi.STLnwy(ByteArray(0), 1587359968, -2021806988, -774002834, false),
        membGCS2 = item?.membGCS2 ?: STLnwi.STLnwy(ByteArray(0), 1587359968, -2021806988, -774002834, false),
        rwdAppTrxUS2 = item?.rwdAppTrxUS2 ?: STLnwi.STLnwy(ByteArray(0), 1587359968, -2021806988, -774002834, false),
        silnoS30 = item?.silnoS30 ?: STLnwi.STLnwy(ByteArray(0), 1587359968, -2021806988, -774002834, false),
        uagrYnS1 = item?.uagrYnS1 == STLnwi.STLnxd(555122569, byteArrayOf(), -781190736, -543963728, -429928231, false),
        cddExeYn = item?.cddExeYn == STLnwi.STLnwx(-899384791, -1149621272, byteArrayOf(-16), false)
    )
}

fun SplusAuthState.Type.toModel(): DeviceUserModel.SharedPlatform.Type {
    return when (this) {
        SplusAuthState.Type.ALIMI_APP_USER -> DeviceUserModel.SharedPlatform.Type.ALIMI_APP_USER
        SplusAuthState.Type.SPLUS_APP_USER -> DeviceUserModel.SharedPlatform.Type.SPLUS_APP_USER
        SplusAuthState.Type.SPLUS_APP_USER_SAUTH -> DeviceUserModel.SharedPlatform.Type.SPLUS_APP_USER_SAUTH
    }
}

fun DeviceUserModel.SharedPlatform.toRemoteData(): SpDeviceUserRemoteData {
    return SpDeviceUserRemoteData(
        ciNoS100 = this.spDeviceUser.ciNo,
        ciNoRsaS400 = this.spDeviceUser.encryptedCiNo
    )
}

fun SpDeviceUserResponse.toModel(linkedShinhanCertSeqNo: String?): SpDeviceUserModel {
    val sPlusUser = this.grid01.firstOrNull()
    val sPlusJoinInfo = SPlusJoinInfoModel(
        rwdAppClbNoS13 = sPlusUser?.rwdAppClbNoS13 ?: STLnwi.STLnwy(ByteArray(0), 1587359968, -2021806988, -774002834, false),
        membGCS2 = sPlusUser?.membGCS2 ?: STLnwi.STLnwy(ByteArray(0), 1587359968, -2021806988, -774002834, false),
        rwdAppTrxUS2 = sPlusUser?.rwdAppTrxUS2 ?: STLnwi.STLnwy(ByteArray(0), 1587359968, -2021806988, -774002834, false),
        silnoS30 = sPlusUser?.silnoS30 ?: STLnwi.STLnwy(ByteArray(0), 1587359968, -2021806988, -774002834, false),
        uagrYnS1 = sPlusUser?.uagrYnS1 == STLnwi.STLnxd(555122569, byteArrayOf(), -781190736, -543963728, -429928231, false),
        cddExeYn = sPlusUser?.cddExeYn == STLnwi.STLnwx(-899384791, -1149621272, byteArrayOf(-16), false)
    )
    val shinhanCertJoinInfo = this.toShinhanCertJoinInfo(linkedShinhanCertSeqNo)

    return SpDeviceUserModel(
        ciNo = this.ciNoS100,
        encryptedCiNo = this.ciNoRsaS400,
        userName = this.cusnm,
        userNo = this.cusnoS10,
        sPlusJoinInfo = sPlusJoinInfo,
        shinhanCertJoinInfo = shinhanCertJoinInfo
    )
}
