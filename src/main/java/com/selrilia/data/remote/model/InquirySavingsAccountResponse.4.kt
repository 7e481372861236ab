package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

// Savings account inquiry response; grid holds the account's History entries.
@Serializable
data class InquirySavingsAccountResponse(
    val acNo: String,
    val acNoMask: String,
    val bankG: String,
    val guAcno: String,

    val oldacUseYn: String,
    val cusName: String,
    val acName: String,

    val bbkBkkpNm: String,

    val prdtBkkpNm: String,
    val branchName: String,

    val mkdt: String,
    val mkdtMask: String,
    val expireDt: String,
    val expireDtMask: String,
    val interestRate: String,
    val interestRateMask: String,
    val kboTeam: String,
    val repeatCnt: String,
    val sortG: String,
    val acStatus: String,
    val interestRateType: String,
    val inputMethod: String,
    val inputCount: String,
    val autoTransAcno: String,
    val autoTransAcnoMask: String,
    val inqrSjdtMask: String,
    val inqrEndtMask: String,
    val balance: String,
    val balanceMask: String,
    val grid: List<History>
)
