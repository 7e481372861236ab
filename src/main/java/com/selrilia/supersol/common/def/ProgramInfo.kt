/*
 * Declares top-level string constants that give readable names to program codes, so other code can
 * refer to a screen or flow by name instead of by literal. Most values share one code shape, while
 * a few, such as the developer shortcuts and MAIN, are plain words. Each is a const val, so its
 * value is inlined into the code that uses it, and changing a value means rebuilding those
 * callers.
 */
package com.selrilia.supersol.common.def

/**
 * @description - 프로그램 코드 정의
 */

const val ID_MAIN_TAB_HOME = "ACXMI01020010"
const val ID_MAIN_TAB_BENEFIT = "ACXMI01030010"
const val ID_MAIN_TAB_STOCK = "AISMI01010010"
const val ID_MAIN_TAB_FINANCE = "ACXMI01040010"

const val ID_BANK_ALL_LIST = "ABKIQ01010010"
const val ID_BANK_EDIT_ACCOUNT = "ABKIQ01030010"
/**
 * Values rise with the number in the name, and ID_BANK_DETAIL_MONEYBOX falls between DETAIL_1 and
 * DETAIL_2 in the same series.
 */
const val ID_BANK_DETAIL_1 = "ABKIQ01090010"
const val ID_BANK_DETAIL_2 = "ABKIQ01090040"
const val ID_BANK_DETAIL_3 = "ABKIQ01090070"
const val ID_BANK_DETAIL_4 = "ABKIQ01090120"
const val ID_BANK_DETAIL_5 = "ABKIQ01090130"
const val ID_BANK_DETAIL_6 = "ABKIQ01090170"
const val ID_BANK_DETAIL_9 = "ABKIQ01090180"
const val ID_BANK_DETAIL_10 = "ABKIQ01090200"
const val ID_BANK_DETAIL_11 = "ABKIQ01090210"

const val ID_BANK_DETAIL_MONEYBOX = "ABKIQ01090030"
const val ID_BANK_ACCOUNT_TRANSFER = "ABKTS01010010"

const val ID_CARD_ALL_LIST = "ACXMI01060010"
const val ID_CARD_DETAIL_CREDIT = "ACDPH02010010"
const val ID_CARD_DETAIL_CHECK = "ACDPH02010020"
const val ID_CORPORATE_CARD_DETAIL = "ACDPH02010030"

const val ID_INSURANCE_DETAIL = "ALFIQ01010010"
const val ID_STOCK_DETAIL = "AISMI01030010"

// 로그인
const val ID_LOGIN = "native.LOGIN"

// 메시지함
const val ID_MSG_BOX_ROOT = "ACXIN05010010"

// 포인트
const val ID_POINT = "ABFPI01010010"

// OCR
const val ID_OCR = "ABKCC04040010P1"

// OTP 사용자 가이드
const val ID_OTP_USER_GUIDE = "CO0710S0015P01"

// 간편 뷰
const val ID_EASY_VIEW = "ACXIN01010010"

// 알림 AS-IS 코드
const val ID_NOTICE = "ACXIN05010010"

// 전체검색 AS-IS 코드
const val ID_SEARCH = "ACXIS01010010"

// Exit App
const val ID_EXIT_APP = "EXIT_APP"

// 카드 간편 결제
const val ID_CARD_PAY = "SPMN_CARDPAY"

const val ID_MOBILE_TALK = "SPMC_TALK"

// 페이스 콜
const val ID_FACE_CALL = "ID_FACE_CALL"

const val ID_SUPERSOL_INTRO = "SUPERSOL_INTRO"

const val ID_SYSTEM_ALERT_DIALOG = "ACMCO08010010"
const val ID_APP_UPDATE_FULL_DIALOG = "ACMCO12010010"
const val ID_APP_UPDATE_BOTTOM_SHEET = "ACMCO13010010P01"
/**
 * Holds the same code as ID_ALIMI_PIN_LOGIN, so a comparison against this value also matches that
 * constant. ID_MSG_BOX_ROOT and ID_NOTICE also share one code.
 */
const val ID_LOGIN_METHOD_SELECT = "ACMLG01010010"

// PIN-Login
const val ID_ALIMI_PIN_LOGIN = "ACMLG01010010"

const val ID_ALIMI_PIN_LOGIN_GUIDE_DIALOG = "ACMLG01010010P02"

const val ID_DUPLICATED_LOGIN_BOTTOM_SHEET = "ACMLG03010010P03"
const val ID_RESTRICT_SERVICE_BOTTOM_SHEET = "ACMLG03010010P04"

const val ID_CUSTOMER_CHECK_AFTER_LOGIN = "ACMLG01010020"

const val ID_SIGN_UP = "ACMSU31010010"

// Notice - UseCase
const val ID_NOTICE_BOTTOM_SHEET = "ACMCO11010010P01-1"
/**
 * These three share one base code and differ only by the trailing -1, -2 or -3, so matching on the
 * prefix alone treats them as one.
 */
const val ID_NOTICE_FULL_DIALIOG = "ACMCO11010010P01-2"
const val ID_NOTICE_WEB_VIEW = "ACMCO11010010P01-3"

const val ID_VERIFY_MOBILE_OTP = "c"

const val ID_SPLUS_MAIN = "MAIN"

// 개발지원 바로가기
const val ID_DEV_ONE = "DEVONE"
/**
 * Like ID_DEV_ONE, these are plain words rather than codes in the shape used above, so code
 * parsing that shape will not accept them.
 */
const val ID_DEV_BANK = "DEVBANK"
const val ID_DEV_CARD = "DEVCARD"
const val ID_DEV_LIFE = "DEVLIFE"
const val ID_DEV_PLUS = "DEVPLUS"
const val ID_DEV_INVEST = "DEVINVEST"

// 간편인증
const val ID_SHINHAN_CERT_ISSUE = "ACMWM03040260"
const val ID_SHINHAN_CERT_LOGIN = "ACMWM03040450"
const val ID_SHINHAN_CERT_SCRAPING = "ACMWM03040480"
const val ID_SHINHAN_CERT_REGISTER_REDUCTION_SIGN_LOGIN_CONTENT = "ACMWM03040490"
const val ID_SHINHAN_CERT_AUTH_METHOD_RECOVER = "ACMWM03040460"
const val ID_SHINHAN_CERT_REVOKE_GUIDE_BOTTOM_SHEET = "ACMLG10010010P01"
