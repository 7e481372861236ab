/*
 * Immutable business-day response whose nested wrappers each carry a valueS20 field; no field has
 * a default, so every constructor argument must be supplied.
 */
package com.selrilia.domain.model

data class InquiryBankEtcCustInfoResModel(
    val bdtInqrGS20: String,
    // 영업일 여부
    val isOpDate: IsOpDate,
    // 전영업일
    val preBizDay: PreBizDay,
    // 다음영업일
    val nextBizDay: NextBizDay,
    // 영업일
    val opDate: OpDate,
    // 일자
    val currentDateFmt: CurrentDateFmt,
) {
    data class NextBizDay(val nxtBizDtS10: String, val valueS20: String)

    /**
     * Only this wrapper's valueS20 is a Boolean rather than a String.
     */
    data class IsOpDate(val valueS20: Boolean, val typeS2: String)

    data class OpDate(val valueS20: String)

    data class PreBizDay(val valueS20: String)

    data class CurrentDateFmt(val valueS20: String)
}
