package com.selrilia.domain.model

// 금융생활 지원 - Response
data class LifeMarkAsReadResModel(
    val resBascMsg: String = "",                    /* 응답기본메시지 */
    val resCode: String = "",                       /* 응답기본코드 */
    val resType: String = "",                       /* 응답기본구분 */
    val tradePatiCstCfmNoCnt: Int = 0,                 /* 이용고객확인번호건수 */
    val tradePatiInqrToAlimiListDtoCnt: Int = 0,       /* 거래de질의대알리미목록DTO건수 */
    val updateReadPatiResultCnt: Int = 0               /* 메시지읽음처리결과건수 */
)
