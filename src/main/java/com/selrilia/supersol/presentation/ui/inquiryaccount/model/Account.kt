package com.selrilia.supersol.presentation.ui.inquiryaccount.model

import unnamed.StringDecoder
import unnamed.parseJson

data class Account(
    //은행코드
    val bankCode: String,
    //은행명
    val bankName: String,
    //계좌종류
    val acType: String,
    //계좌번호(전체)
    val acNo: String,
    //계좌번호(마스킹)
    val acNoMask: String,
    //계좌성격
    val subjectName: String,
    //순서
    val repAcSortSeq: String,
    //신규일(전체)
    val mkdt: String,
    //신규일(마스킹)
    val mkdtMask: String,
    //만기일(전체)
    val expireDt: String,
    //만기일(마스킹)
    val expireDtMask: String,
    //부호
    val sign: String,
    //잔액(전체)
    val balance: String,
    //잔액(마스킹)
    val balanceMask: String,
    //한도금액(전체)
    val limitAmt: String,
    //한도금액(마스킹)
    val limitAmtMask: String,
    //가치금액(전체)
    val valueAmt: String,
    //가치금액(마스킹)
    val valueAmtMask: String,
    //평가금액조회여부
    val valueAmtInqrYn: Boolean,
    //대외기관구분
    val bankG: String,
    //대외기관실계좌번호(전체)
    val guAcno: String,
    //대외기관실계좌번호(마스킹)
    val guAcNoMask: String,
    //펀드종류
    val fundType: String,
    //대외기관실계좌명
    val realName: String,
    //뱅킹가능여부
    val bankingAcYn: String,
    //신계좌 전환계좌 여부
    val isNewAccountConvert: Boolean,
    //통화코드
    val currency: String,
    //계좌과목코드
    val productCode: String,
    //계좌과목명
    val productName: String,
    //출금할 수 있는 금액으로의 상계 가능여부
    val offsetYn: Boolean,
    //인출가능금액
    val availOutPrice: String,
    //압류,질권여부
    val blockAccYn: String,
    //예치가능여부
    val availInputYn: String,
    //환율
    val exChangeRate: String,
    //외화잔액
    val foreignCurBalance: String,
    //외화잔액(마스킹)
    val foreignCurBalanceMask: String,
    //표시잔액(전체)
    val displayAmt: String,
    //표시잔액(마스킹)
    val displayAmtMask: String,
    //표시잔액구분
    val displayAmtType: String,
    //TRANSACTION_REFERENCE_NO
    val trn: String,
    //대출이름
    val loanName: String,
    //오픈뱅킹의 금융정보제공 동의 여부
    val inquiryOpenBankingAgreeYn: Boolean = true,
    //적립 이율
    val accuRevenueRate: String,
    //동의했다가 취소했는지 여부 (true:동의 취소한 경우)
    val withdrawAgreeYn: Boolean = true,
    //재동의 여부
    val reAgreeYn: Boolean = false,
    //재동의 필요한 날짜
    val reAgreeDt: String = StringDecoder.decode(1675728587, -1336789647, ByteArray(0), false),

    /** 연금조회를 한 날짜 **/
    val dateOfPensionInquiryMask: String = StringDecoder.decode(1675728587, -1336789647, ByteArray(0), false),
    /** 연금저축을 가장 최근에 가입한 날짜 **/
    val dateOfPensionSubscribeMask: String = StringDecoder.decode(1675728587, -1336789647, ByteArray(0), false),
    /** 연금저축 가입 관리번호 **/
    val pensionSubscribeManageNo: String = StringDecoder.decode(1675728587, -1336789647, ByteArray(0), false),
    /** 연금저축 설계번호 **/
    val pensionPlanNo: String = StringDecoder.decode(1675728587, -1336789647, ByteArray(0), false),
    /** 연금제도 구분 **/
    val pensionPolicyType: String = StringDecoder.decode(1675728587, -1336789647, ByteArray(0), false),
    /** 연금 추가 납입 예약 여부 **/
    val reservationStatus: String = StringDecoder.decode(1675728587, -1336789647, ByteArray(0), false),

    /**
     * RAW Body JSON 데이터
     */
    val bodyRawJson: String,
    val openBankRegInfo: OpenBankRegInfo? = null,
) {
    /**
     * RAW data 중 [key]에 대한 value를 반환
     */
    fun rawValue(key: String): String {
        return bodyRawJson.parseJson()?.optString(key, StringDecoder.decode(1675728587, -1336789647, ByteArray(0), false))
            ?: StringDecoder.decode(1675728587, -1336789647, ByteArray(0), false)
    }
}
