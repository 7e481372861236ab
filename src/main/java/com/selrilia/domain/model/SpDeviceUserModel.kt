package com.selrilia.domain.model

data class SpDeviceUserModel(
    val ciNo: String,
    val encryptedCiNo: String,
    val userName: String,
    val cusNo: String,
    val sPlusJoinInfo: SPlusJoinInfoModel,
    val shinhanCertJoinInfo: ShinhanCertJoinInfo,
)
