/*
 * Serializable request bodies for two bank inquiries that share a service code and bdtInqrGS20;
 * each subclass computes its own default service code and adds one field.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import unnamed.STLnwi

@Serializable
@JsonClassDiscriminator("bank_etc")
sealed class InquiryBankEtcCustInfoRequest {
    abstract val serviceCode: String
    abstract val bdtInqrGS20: String

    @Serializable
    data class InquiryOperationDateRequest(
        override val serviceCode: String = STLnwi.STLnxd(2070827442, byteArrayOf(), -828029941, -1856058397, 1105072835, false),
        override val bdtInqrGS20: String,
        val dcnt: Int
    ) : InquiryBankEtcCustInfoRequest()

    @Serializable
    data class InquiryDayTimeOPDateOfBankServerRequest(
        override val serviceCode: String = STLnwi.STLnxa(-460999821, 1745525230, byteArrayOf(), 448401980, false),
        override val bdtInqrGS20: String,
        val dtFrmtS20: String
    ) : InquiryBankEtcCustInfoRequest()
}
