package com.selrilia.domain.model

/**
 * This has the same fields as BankMarkAsReadModel, but as a separate data class it never equals
 * one, even with identical values.
 */
data class BankNotificationAccountListModel(
    val subChanG: String, // 채널구분조건(File) D: 개인앱, B: 기업앱
    val chanG: String, //채널구분 M: Mobile Web
    val trmGS1: String, //단말기구분
    val trmNatvNoS200: String, //디바이스토큰
    val trmTokenS4000: String, //트랜잭션토큰
    val cusnoS10: String, //고객번호 10/O
    val hpNo: String, //휴대폰 번호 11/O
    val ciNoS100: String, //CI번호100/O
    override val macAdr1S64: String,
    override val macAdr2S64: String,
    override val verS10: String,
    override val easyviewYnS1: String
): InBoxBaseModel()
