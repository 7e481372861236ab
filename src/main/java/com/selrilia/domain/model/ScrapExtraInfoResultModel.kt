/*
 * Models each kind of extra answer a scrape step can receive as a sealed set of seven data-class
 * variants, so a `when` over them can be exhaustive without an else branch.
 */
package com.selrilia.domain.model

sealed class ScrapExtraInfoResultModel {
    data class Captcha(
        val captcha: String
    ) : ScrapExtraInfoResultModel()

    data class Password(
        val password: String
    ) : ScrapExtraInfoResultModel()

    data class SimpleShinhan(
        val ok: Boolean
    ) : ScrapExtraInfoResultModel()

    /**
     * Carries three values in one answer: a change flag, a password and an end flag.
     */
    data class LoginId(
        val change: Boolean,
        val password: String,
        val end: Boolean
    ) : ScrapExtraInfoResultModel()

    /**
     * Carries only an index; nothing here checks its range.
     */
    data class ChoiceList(
        val position: Int
    ) : ScrapExtraInfoResultModel()

    data class Sms(
        val authNumber: String
    ) : ScrapExtraInfoResultModel()

    /**
     * Equality compares all four fields, including the list by its contents.
     */
    data class FinanceCert(
        val certSeqNum: Long,
        val signedVals: List<String>,
        val certificate: String,
        val rValue: String
    ) : ScrapExtraInfoResultModel()
}
