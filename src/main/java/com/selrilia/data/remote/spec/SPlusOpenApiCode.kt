package com.selrilia.data.remote.spec

/**
 * Each value is "<group>.<code>": the part before the dot names the affiliate group the code is
 * sent under.
 */
object SPlusOpenApiCode {
    const val BANK_GET_BANK_GUEST_CI = "BANK.BankGuestCI"
    /**
     * Despite the FOOD name, this value carries the BANK group prefix.
     */
    const val FOOD_REQUEST_TOKEN_PARTNER_ID = "BANK.RSAON6906A01"


    /**
     * 헬스케어 : push token 등록
     */
    const val LIFE_REQUEST_PUSH_TOKEN_REG_OR_TERM = "LIFE.SHLUregistCstMapp"
    /**
     * 헬스케어: push token 정보
     */
    const val LIFE_REQUEST_PUSH_TOKEN_REG_INFO = "LIFE.SHLUselectCstMapp"

    /**
     * 헬스케어: push 이력 조회
     */
    const val LIFE_REQUEST_PUSH_RECEIVED = "LIFE.SHLudPushRcv"

    /**
     * 카드: push token 등록, 해지
     */
    const val CARD_REQUEST_PUSH_TOKEN_REG_OR_TERM = "CARD.SHC_APP10025"
    /**
     * 카드: push 토큰 정보
     */
    const val CARD_REQUEST_PUSH_TOKEN_REG_INFO = "CARD.SHC_APP10026"
    /**
     * 카드: push 이력 조회
     */
    const val CARD_REQUEST_PUSH_RECEIVED = "CARD.SHC_APP10027"
    /**
     * 증권: push token 등록
     */
    const val INVEST_REQUEST_PUSH_TOKEN_REG = "INVEST.SHSU-IGNC-007"
    /**
     * 증권: push token 정보
     */
    const val INVEST_REQUEST_PUSH_TOKEN_REG_INFO = "INVEST.SHSU-IGNC-003"
}
