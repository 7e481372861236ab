package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * One of the customer's own accounts in the all-accounts answer: every value is kept as the server
 * sends it (flags, amounts and dates as text), and a missing key reads as "".
 */
@Serializable
data class Account(
    val acType: String = "",
    val acNo: String = "",
    val acNoMask: String = "",
    val subjectName: String = "",
    val productRegistrationName: String = "",
    val repAcSortSeq: String = "",
    val mkdt: String = "",
    val mkdtMask: String = "",
    val expireDt: String = "",
    val expireDtMask: String = "",
    val sign: String = "",
    val balance: String = "",
    val balanceMask: String = "",
    val limitAmt: String = "",
    val limitAmtMask: String = "",
    val valueAmt: String = "",
    val valueAmtMask: String = "",
    val valueAmtInqrYn: String = "",
    val bankG: String = "",
    val guAcno: String = "",
    val guAcnoMask: String = "",
    val fundType: String = "",
    val realName: String = "",
    val bankingAcYn: String = "",
    val withdrawAgreeYn: String = "",
    val isNewAccountConvert: String = "",
    val curCS3: String = "",
    val prdCode: String = "",
    val offsetYn: String = "",
    val availOutPrice: String = "",
    val blockAccYn: String = "",
    val availInputYn: String = "",
    val exChangeRate: String = "",
    val foreignCurBalance: String = "",
    val foreignCurBalanceMask: String = "",
    val displayAmt: String = "",
    val displayAmtMask: String = "",
    val displayAmtType: String = "",
    val accuRevenueRate: String = "",
    val trn: String = "",
    val loanName: String = "",
    val reservationStatus: String = "",
)
