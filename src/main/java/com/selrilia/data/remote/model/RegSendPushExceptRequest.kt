/*
 * Serializable request that registers a push-sending exception for one customer over a from/till
 * date and time window; channel and transaction type default to StringDecoder results, so callers
 * usually pass only the customer and window.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * 예외발송 등록 요청 DTO
 */
@Serializable
data class RegSendPushExceptRequest(
    val registerChannel: String = StringDecoder.decodeThreeKeys(824401667, 730670759, byteArrayOf(), 948877695, false),
    val trxType: String = StringDecoder.decodeFourKeys(-821099855, 1213279347, byteArrayOf(), 1899383539, -875860467, false),
    val cusNo: String,
    val fromDate: String,
    val fromTime: String,
    val tillDate: String,
    val tillTime: String
) {
    /**
     * Overrides the generated data class text, concatenating the fields in declaration order.
     */
    override fun toString(): String =
        "RegSendPushExceptRequest(registerChannel=" + registerChannel + "" + trxType + "" + cusNo +
            ", fromDate=" + fromDate + ", fromTime=" + fromTime + ", tillDate=" + tillDate +
            ", tillTime=" + tillTime + ")"
}
