package com.selrilia.domain.model

/**
 * All thirteen fields are required; the last four override InBoxBaseModel members, and equality
 * compares every field.
 */
data class BankAccountBalanceModel(
    val rrno: String, // 주민등록번호
    val subChanG: String, //소채널 코드
    val chanG:String, // 채널 구분
    val trmGS1:String, // 디바이스 구분 정보
    val trmNatvNoS200:String, // 단말기 호출번호
    val trmTokenS4000:String, // 단말기 토큰정보
    val cusnoS10:String, // 고객번호
    val hpNo:String, // 휴대 전화번호
    val ciNoS100:String, // CI
    override val macAdr1S64:String, // MAC 주소 1
    override val macAdr2S64:String, // MAC 주소 2
    override val verS10:String, // 버전 정보
    override val easyviewYnS1:String, // easy view 여부 / Y/N

    ): InBoxBaseModel()
