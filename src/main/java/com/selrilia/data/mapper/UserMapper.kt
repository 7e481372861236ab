/*
 * Converts device-user data between local storage records, server responses, request payloads and
 * domain models. Local legacy records become domain models through private helpers for their
 * nested parts, and domain models become request payloads. A device-user response is read in two
 * parts: its first grid01 row fills the join info, and its grid02 rows become certificates, from
 * which a status is chosen against a linked sequence number the caller passes in. Test-user models
 * get fixed join and certificate values instead of server data. The functions keep no shared
 * state.
 */
package com.selrilia.data.mapper

import com.selrilia.data.remote.model.SPlusJoinInfoResponse
import com.selrilia.data.remote.model.SpDeviceUserRemoteData
import com.selrilia.data.remote.model.UpgradeUserRemoteData
import com.selrilia.data.remote.model.UpgradedDevTestUserRemoteData
import com.selrilia.data.remote.model.SpDeviceUserResponse
import com.selrilia.domain.model.DeviceUserModel
import com.selrilia.domain.model.SPlusJoinInfoModel
import com.selrilia.domain.model.ShinhanCertJoinInfo
import com.selrilia.domain.model.ShinhanCertStatus
import com.selrilia.domain.model.SpDeviceUserModel
import com.selrilia.domain.model.TestCiLoginModel
import com.selrilia.domain.model.TestCiModel
import com.selrilia.domain.model.TestLegacyUserRegModel

import java.util.Date

import unnamed.DateUtils2.parseDate
import unnamed.DateUtils
import com.selrilia.data.local.model.LegacyDeviceUserLocalData
import unnamed.STLnwi
import com.selrilia.data.local.model.SpDeviceUserLocalData

private fun LegacyDeviceUserLocalData.UpgradeInfo.toModel(): DeviceUserModel.Legacy.UpgradeInfo {
    return DeviceUserModel.Legacy.UpgradeInfo(
        oldDeviceId = this.oldDeviceId,
        oldDeviceToken = this.oldDeviceToken,
    )
}

private fun LegacyDeviceUserLocalData.UpgradedDevTestUser.toModel(): DeviceUserModel.Legacy.UpgradedDevTestUser {
    return DeviceUserModel.Legacy.UpgradedDevTestUser(
        deviceId = this.deviceId,
        pushToken = this.pushToken,
    )
}

/**
 * A null nested record stays null, and each present one is converted by the private helpers above.
 */
fun LegacyDeviceUserLocalData.toModel(): DeviceUserModel.Legacy {
    return DeviceUserModel.Legacy(
        upgradeInfo = this.upgradeInfo?.toModel(),
        upgradedDevTestUser = this.upgradedDevTestUser?.toModel()
    )
}

/**
 * Both legacy parts become request payloads field for field, with no checks on the values.
 */
fun DeviceUserModel.Legacy.UpgradedDevTestUser.toRemoteData(): UpgradedDevTestUserRemoteData {
    return UpgradedDevTestUserRemoteData(
        pushToken = this.pushToken,
        deviceId = this.deviceId
    )
}

fun DeviceUserModel.Legacy.UpgradeInfo.toRemoteData(): UpgradeUserRemoteData {
    return UpgradeUserRemoteData(
        oldDeviceId = this.oldDeviceId,
        oldDeviceToken = this.oldDeviceToken
    )
}

/**
 * Each flag is true only when its response field equals the STLnwi.STLnxd value used for every
 * yes/no flag in this file, so any other value, including null, gives false. When parseDate
 * returns null, the expiry falls back to Date(), the moment of mapping.
 */
private fun SpDeviceUserResponse.ShinhanCert.toModel() = ShinhanCertJoinInfo.Cert(
    certSeqNo = this.certSeqNo,
    existCloudCert = this.existCloudCertYn == STLnwi.STLnxd(555122569, byteArrayOf(), -781190736, -543963728, -429928231, false),
    existNativeCert = this.existNativeCertYn == STLnwi.STLnxd(555122569, byteArrayOf(), -781190736, -543963728, -429928231, false),
    certExpireDateTime = parseDate(
        this.certExpireTs,
        STLnwi.STLnxd(-1964078966, byteArrayOf(), 458768774, -865635243, -1294583203, false)
    ) ?: Date()
)

/**
 * The status checks run in order and the first match wins. For example, with issue history present
 * and an available certificate "A", a linked number "B" or null gives DEVICE_CHANGED, and a linked
 * number "A" gives ALIVE.
 */
private fun SpDeviceUserResponse.toShinhanCertJoinInfo(linkedShinhanCertSeqNo: String? = null): ShinhanCertJoinInfo {
    val existIssueHisYn = existIssueHisYn == STLnwi.STLnxd(555122569, byteArrayOf(), -781190736, -543963728, -429928231, false)

    val certs = grid02
        .map { it.toModel() }

    // This is the first certificate reporting isAvailable, or null when grid02 has none.
    val availableCert = certs.find { it.isAvailable }
    val status = when {
        // S+에 인증서 발급한적 없을 때
        existIssueHisYn.not() -> ShinhanCertStatus.NOT_ISSUED
        // This is reached only when issue history exists, and then having no available certificate
        // gives REVOKED.
        availableCert == null || !availableCert.isAvailable -> ShinhanCertStatus.REVOKED
        availableCert.certSeqNo != linkedShinhanCertSeqNo -> ShinhanCertStatus.DEVICE_CHANGED
        else -> ShinhanCertStatus.ALIVE
    }

    // hasAliveShinhanCert is read straight from the response flag, not from the computed status.
    return ShinhanCertJoinInfo(
        status = status,
        hasShinhanCertIssueHistory = existIssueHisYn,
        hasAliveShinhanCert = existAliveCertYn == STLnwi.STLnxd(555122569, byteArrayOf(), -781190736, -543963728, -429928231, false),
        cloudCert = availableCert
    )
}

fun SpDeviceUserModel.toData(): SpDeviceUserRemoteData {
    return SpDeviceUserRemoteData(
        ci = this.ciNo,
        cusNo = this.cusNo
    )
}

/**
 * Only the first grid01 row is read. When the list is empty, the four text fields fall back to the
 * STLnwi.STLnwy value and both booleans become false. isCddExecuted is compared with a different
 * value from agree.
 */
fun SPlusJoinInfoResponse.toModel(): SPlusJoinInfoModel {
    val item = this.grid01.firstOrNull()

    return SPlusJoinInfoModel(
        gcn = item?.rwdAppClbNoS13 ?: STLnwi.STLnwy(ByteArray(0), 1587359968, -2021806988, -774002834, false),
        memberCode = item?.membGCS2 ?: STLnwi.STLnwy(ByteArray(0), 1587359968, -2021806988, -774002834, false),
        memberStatus = item?.rwdAppTrxUS2 ?: STLnwi.STLnwy(ByteArray(0), 1587359968, -2021806988, -774002834, false),
        rsn = item?.silnoS30 ?: STLnwi.STLnwy(ByteArray(0), 1587359968, -2021806988, -774002834, false),
        agree = item?.uagrYnS1 == STLnwi.STLnxd(555122569, byteArrayOf(), -781190736, -543963728, -429928231, false),
        isCddExecuted = item?.cddExeYn == STLnwi.STLnwx(-899384791, -1149621272, byteArrayOf(-16), false)
    )
}

/**
 * The when is exhaustive, so a new local Type constant will not compile until it gets a branch
 * here.
 */
fun SpDeviceUserLocalData.Type.toModel(): DeviceUserModel.SharedPlatform.Type {
    return when (this) {
        SpDeviceUserLocalData.Type.ALIMI_APP_USER -> DeviceUserModel.SharedPlatform.Type.ALIMI_APP_USER
        SpDeviceUserLocalData.Type.SPLUS_APP_USER -> DeviceUserModel.SharedPlatform.Type.SPLUS_APP_USER
        SpDeviceUserLocalData.Type.SPLUS_APP_USER_SAUTH -> DeviceUserModel.SharedPlatform.Type.SPLUS_APP_USER_SAUTH
    }
}

/**
 * Only ci and cusNo are sent, and both come from the nested deviceUser.
 */
fun DeviceUserModel.SharedPlatform.toRemoteData(): SpDeviceUserRemoteData {
    return SpDeviceUserRemoteData(
        ci = this.deviceUser.ciNo,
        cusNo = this.deviceUser.cusNo
    )
}

/**
 * The join info is built the same way as in SPlusJoinInfoResponse.toModel, but from this
 * response's grid01. linkedShinhanCertSeqNo is passed through to separate DEVICE_CHANGED from
 * ALIVE.
 */
fun SpDeviceUserResponse.toModel(linkedShinhanCertSeqNo: String?): SpDeviceUserModel {
    val sPlusUser = this.grid01.firstOrNull()
    val sPlusJoinInfo = SPlusJoinInfoModel(
        gcn = sPlusUser?.rwdAppClbNoS13 ?: STLnwi.STLnwy(ByteArray(0), 1587359968, -2021806988, -774002834, false),
        memberCode = sPlusUser?.membGCS2 ?: STLnwi.STLnwy(ByteArray(0), 1587359968, -2021806988, -774002834, false),
        memberStatus = sPlusUser?.rwdAppTrxUS2 ?: STLnwi.STLnwy(ByteArray(0), 1587359968, -2021806988, -774002834, false),
        rsn = sPlusUser?.silnoS30 ?: STLnwi.STLnwy(ByteArray(0), 1587359968, -2021806988, -774002834, false),
        agree = sPlusUser?.uagrYnS1 == STLnwi.STLnxd(555122569, byteArrayOf(), -781190736, -543963728, -429928231, false),
        isCddExecuted = sPlusUser?.cddExeYn == STLnwi.STLnwx(-899384791, -1149621272, byteArrayOf(-16), false)
    )
    val shinhanCertJoinInfo = this.toShinhanCertJoinInfo(linkedShinhanCertSeqNo)

    return SpDeviceUserModel(
        ciNo = this.ciNoS100,
        encryptedCiNo = this.ciNoRsaS400,
        userName = this.cusnm,
        cusNo = this.cusnoS10,
        sPlusJoinInfo = sPlusJoinInfo,
        shinhanCertJoinInfo = shinhanCertJoinInfo
    )
}

/**
 * gcn and rsn come from the nested testCi, the member fields come from the login model, and
 * isCddExecuted is always false.
 */
fun TestCiLoginModel.toSPlusUserModel(): SPlusJoinInfoModel {
    return SPlusJoinInfoModel(
        gcn = testCi.gcn,
        memberCode = member,
        memberStatus = memberStatus,
        rsn = testCi.rsn,
        agree = testCi.agree,
        isCddExecuted = false
    )
}

/**
 * A test CI user has no certificate on the server: its join info says none was issued.
 */
fun TestCiModel.toSpDeviceUserModel(sPlusJoinInfo: SPlusJoinInfoModel): SpDeviceUserModel {
    // ciNo and encryptedCiNo both take ci unchanged.
    return SpDeviceUserModel(
        ciNo = ci,
        encryptedCiNo = ci,
        userName = name,
        cusNo = cn,
        sPlusJoinInfo = sPlusJoinInfo,
        shinhanCertJoinInfo = ShinhanCertJoinInfo(
            status = ShinhanCertStatus.NOT_ISSUED,
            hasShinhanCertIssueHistory = false,
            hasAliveShinhanCert = false,
            cloudCert = null
        )
    )
}

/**
 * needUpgrade is stored here, but the UpgradedDevTestUser mapping back to the domain model keeps
 * only deviceId and pushToken.
 */
fun TestLegacyUserRegModel.toLocalModel(): LegacyDeviceUserLocalData.UpgradedDevTestUser {
    return LegacyDeviceUserLocalData.UpgradedDevTestUser(
        needUpgrade = needUpgrade,
        deviceId = deviceId,
        pushToken = pushToken
    )
}
