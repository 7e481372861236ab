package com.selrilia.domain.model

data class SPlusLoginModel(
    val loginValue1: String,
    val loginValue2: String,
    val loginValue3: String,
    val loginValue4: String,
    val keyword: String,
    val joinName: String,
    val joinRrn: String,
    val joinAgreeFlag: Boolean,
    val joinGcipCok: String,
    val joinGcipDt: String,
    val spVlidEndDd: ShinhanCertJoinInfo.Cert?,
    val pushToken: String,
    val testCi: TestCiModel?,
    val comEfDate: String,
    val comEfSerialno: String,
    val isSimpleSPlus: Boolean,
    val loginResultGlobalId: String,
)
