package com.selrilia.shared_platform.config

/**
 * Constants are reached through the class name, so callers never need an instance.
 */
class SHSPOpenApiConstants {

    companion object {
        // 오픈 API 사용 항목
        const val TR_CODE_CARD_MEMBER_CONFIRM = "BANK.RSAON6307A01"      // 카드 회원 여부 확인

        const val TR_CODE_CARD_CHECK = "CARD.SHC_HPG01226"          // 카드여부 체크

        const val TR_CODE_CARD_MEMBER_INFO = "CARD.SHC_HPG01503_MAIN"

        const val TR_CODE_CARD = "CARD.SHC_HPG11105"

        const val TR_CODE_CARD_EXTRA = "CARD.SHC_HPG10693"

        const val TR_CODE_INVESTMENT_KOSPI = "INVESTMENT.SHI-SISE-001"

        const val TR_CODE_INVESTMENT_DATA_HERO = "INVESTMENT.SHI-HERO-002"

        const val TR_CODE_INVESTMENT_BALANCE = "INVESTMENT.SHIC-RETIRE-019"

        const val TR_CODE_INVESTMENT_SCHEDULE = "INVESTMENT.SHI-MY-001"

        const val TR_CODE_INVESTMENT = "INVESTMENT.SHI-ASST-026"

        const val TR_CODE_INSURANCE = "INSURANCE.SHLreInsPrsPnco"

        const val TR_CODE_INSURANCE_ACCOUNTS = "INSURANCE.SHLreRpsCyberContPlus"

        const val TR_CODE_INSURANCE_EXTRA = "INSURANCE.SHLreInonLoamFurList"

        const val TR_CODE_INSURANCE_SCHEDULE = "INSURANCE.SHLfinanceSchedule"

        const val TR_CODE_BANK = "BANK.BankAcctListAll"

        const val TR_CODE_BANK_PENSION = "BANK.BankPension"

        const val TR_CODE_BANK_BANCA = "BANK.BankAcctListBanca"

        /**
         * The SSO token request and info agreement both use the BANK. prefix, like the bank
         * account lookups.
         */
        const val TR_CODE_SSO_TOKEN_REQ = "BANK.RSAON0001A02"

        const val TR_CODE_SSO_INFO_AGREE = "BANK.RSAON6143A02"

        const val TR_CODE_CARD_INFO_REGISTER = "BANK.RSAON6307A02"

        const val TR_CODE_ALARM_DETAIL_SEARCH = "CARD.SRA00211"                           // 알림 상세 조회

        const val TR_CODE_ALARM_DETAIL_REGIST = "CARD.SRA00212"                           // 알림 상세 수신동의

        const val TR_CODE_TOPS_AND_POINT_DATA = "CARD.SRA00246"                           // tops 멤버십 및 포인트 데이터

        const val TR_CODE_TOPS_SCORE_INFO = "CARD.SHC_HPG11431"                           // tops 더블찬스 배율, 찬스카드 수량 조회

        /**
         * The trailing semicolon is optional in Kotlin and has no effect.
         */
        const val TR_CODE_TOPS_BOOST_LIST_DATA = "CARD.SRA00204";                         //tops boost 사용정보 리스트 조회

        const val TR_CODE_BOOSTER_MARKETING_AGREE = "CARD.HPG10963"                           // 부스터 탭 방문 마케팅 여부 수집

        const val TR_CODE_CONTENTS = "CARD.HPG10928"                                      // 컨텐츠 조회

        const val TR_CODE_STAMP_COUPON = "CARD.SRA00272"                                  // 스탬프/출석체크 쿠폰 조회

        const val TR_CODE_FINANCE_INFO_PLUS_TAB = "CARD.SRA00254"                         // 금융 정보 이용 로그 저장(메뉴)

        const val TR_CODE_FINANCE_INFO_PLUS_CONTENTS = "CARD.SRA00263"                    // 금융 정보 이용 로그 저장(컨텐츠)

        const val TR_CODE_QUICK_MENU = "CARD.SRA00178"

        const val TR_CODE_SMARTPLUS = "CARD.SRA00183"                                    // 스마트플러스 탭 체류시간

        const val TR_CODE_CARD_PUSH_UPDATE = "CARD.SHC_APP10035"                         // 카드 PUSH 수신동의 변경

        const val TR_CODE_CARD_PUSH_AGREE = "CARD.SHC_APP10036"                          // 카드 PUSH 수신동의 현황 조회

        const val TR_CODE_MAIN_CONTENTS = "CARD.SRA00269"                                // 메인 콘텐츠 조회

        const val TR_CODE_MAIN_CONTENTS_SUB_PRODUCT = "CARD.SRA00273"                    // 메인 콘텐츠 상품 조회

        /**
         * These four are content type values, not transaction codes, despite the TR_CODE prefix.
         * They are bare two-digit strings from "21" to "24" and must stay distinct from each
         * other.
         */
        const val TR_CODE_MAIN_CONTENTS_TYPE_MEMBERSHIP = "21"                           // 메인 콘텐츠 타입 - 멤버십

        const val TR_CODE_MAIN_CONTENTS_TYPE_FINANCE = "22"                              // 메인 콘텐츠 타입 - 재테크

        const val TR_CODE_MAIN_CONTENTS_TYPE_BENEFIT = "23"                              // 메인 콘텐츠 타입 - 이벤트

        const val TR_CODE_MAIN_CONTENTS_TYPE_QUICK = "24"                                // 메인 콘텐츠 타입 - 퀵메뉴

        const val TR_CODE_MARKETING_INFO = "CARD.SRA00274"                               // 마케팅 정보제공 동의시 최초 1회 로그 적재

        const val TR_CODE_MARKETING_NONAGREE = "CARD.SRA00275"                           // 마케팅 정보제공 미동의부터 데이터 적재

        const val TR_CODE_EVENT_COUPON = "CARD.HPG11035"                                 // 이벤트 쿠폰

        const val TR_CODE_TOPS_BENEFIT_CARD = "CARD.SHC_HPG11390"                        // TOPS 이용내역 카드

        const val TR_CODE_TOPS_BENEFIT_INVESTMENT = "INVESTMENT.SHIC-MEMB-002"           // TOPS 이용내역 투자

        const val TR_CODE_TOPS_BENEFIT_INSURANCE = "INSURANCE.SHLreMyAcmlFavo"           // TOPS 이용내역 보장

        /**
         * Unlike the others, this code has no domain prefix before its identifier.
         */
        const val TR_CODE_TOKEN_ENCRYPTION = "ESMSP5801A11"                              // 토큰 암호화 코드

        const val TR_CODE_MY_BADGE = "CARD.SRA00207"                              // 마이메뉴 배지 조회 코드

        const val TR_CODE_BOOSTER_APPLY = "CARD.SRA00236"                              // 부스터 신청 코드

        const val TR_CODE_TOPS_MEMBERSHIP_BANK = "BANK.BankEtcTopsClub"                  // TOPS 멤버십 은행계좌 조회

        /**
         * SV_CODE values are a separate kind from the TR codes and carry no domain prefix.
         */
        const val SV_CODE_TOPS_WELCOME_BANK = "T1701"                                    // TOPS 멤버십 환영은행 조회

        const val SV_CODE_TOPS_BENEFIT_BANK = "T1722"                                    // TOPS 멤버십 혜택은행 상태 조회
    }
}
