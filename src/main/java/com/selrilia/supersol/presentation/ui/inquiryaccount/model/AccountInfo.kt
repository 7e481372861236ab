/*
 * Holds one bank account's inquiry data as an immutable value: names, account numbers, product
 * codes, balances, due dates, open-banking status and an error state. Amounts, dates and D-day
 * counts are all kept as Strings, so no parsing, formatting or validation happens here. Masked and
 * unmasked forms of the account number and balance are separate fields, and nothing here derives
 * one from the other. Being a data class, it gets equals, hashCode, toString and copy over all 24
 * properties, so callers change a field through copy rather than by mutation.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.model

import unnamed.StringDecoder

/**
 * Any String argument left out is filled in at each construction by a StringDecoder call. Every
 * String default uses the same decodeFourKeys call with identical arguments, except
 * isOpenBankingExpired, which uses decodeThreeKeys. The two Boolean flags default to false.
 * Nothing enforces that isError and errorMessage agree, and isOpenBanking and isOpenBankingExpired
 * are independent fields, so callers must set each pair consistently themselves.
 */
data class AccountInfo(
    val acName: String = StringDecoder.decodeFourKeys(-2105047210, byteArrayOf(), 1627691541, -1234510448, -1512131479, false), // 계좌명, 계좌명
    val category: String = StringDecoder.decodeFourKeys(-2105047210, byteArrayOf(), 1627691541, -1234510448, -1512131479, false),
    val accountNo: String = StringDecoder.decodeFourKeys(-2105047210, byteArrayOf(), 1627691541, -1234510448, -1512131479, false), // 계좌번호,계좌번호
    val accountNoMask: String = StringDecoder.decodeFourKeys(-2105047210, byteArrayOf(), 1627691541, -1234510448, -1512131479, false), // 계좌번호,계좌번호
    val bankG: String = StringDecoder.decodeFourKeys(-2105047210, byteArrayOf(), 1627691541, -1234510448, -1512131479, false), // 금융기관코드
    val guAccountNo: String = StringDecoder.decodeFourKeys(-2105047210, byteArrayOf(), 1627691541, -1234510448, -1512131479, false), // 연동거래계좌번호
    val product: String = StringDecoder.decodeFourKeys(-2105047210, byteArrayOf(), 1627691541, -1234510448, -1512131479, false), // 상품명
    val productCode: String = StringDecoder.decodeFourKeys(-2105047210, byteArrayOf(), 1627691541, -1234510448, -1512131479, false), // 상품코드
    val balance: String = StringDecoder.decodeFourKeys(-2105047210, byteArrayOf(), 1627691541, -1234510448, -1512131479, false), // 계좌잔액,계좌잔액
    val balanceMask: String = StringDecoder.decodeFourKeys(-2105047210, byteArrayOf(), 1627691541, -1234510448, -1512131479, false), // 계좌잔액,계좌잔액
    val withdrawalPossibleAmount: String = StringDecoder.decodeFourKeys(-2105047210, byteArrayOf(), 1627691541, -1234510448, -1512131479, false), // 출금가능액
    val accountState: String = StringDecoder.decodeFourKeys(-2105047210, byteArrayOf(), 1627691541, -1234510448, -1512131479, false),
    val dueDate: String = StringDecoder.decodeFourKeys(-2105047210, byteArrayOf(), 1627691541, -1234510448, -1512131479, false), // 만기일
    val dueDateDDay: String = StringDecoder.decodeFourKeys(-2105047210, byteArrayOf(), 1627691541, -1234510448, -1512131479, false), // 만기일D-day
    val serviceName: String = StringDecoder.decodeFourKeys(-2105047210, byteArrayOf(), 1627691541, -1234510448, -1512131479, false), // 서비스명
    val realName: String = StringDecoder.decodeFourKeys(-2105047210, byteArrayOf(), 1627691541, -1234510448, -1512131479, false), // 실지명의인
    val bankingAcYn: String = StringDecoder.decodeFourKeys(-2105047210, byteArrayOf(), 1627691541, -1234510448, -1512131479, false), // 뱅킹계좌여부
    val subjectName: String = StringDecoder.decodeFourKeys(-2105047210, byteArrayOf(), 1627691541, -1234510448, -1512131479, false), // 과목명
    val isOpenBanking: Boolean = false, // 오픈뱅킹 여부
    val isOpenBankingExpired: String = StringDecoder.decodeThreeKeys(-338598598, byteArrayOf(), 1315348428, 1295905820, false), // 오픈뱅킹 만료 여부
    val openBankingDDay: String = StringDecoder.decodeFourKeys(-2105047210, byteArrayOf(), 1627691541, -1234510448, -1512131479, false), // 오픈뱅킹 만료 디데이
    val openBankingRegDate: String = StringDecoder.decodeFourKeys(-2105047210, byteArrayOf(), 1627691541, -1234510448, -1512131479, false), // 오픈뱅킹 등록일자
    val isError: Boolean = false, // 에러 여부
    val errorMessage: String = StringDecoder.decodeFourKeys(-2105047210, byteArrayOf(), 1627691541, -1234510448, -1512131479, false), // 에러 메세지
)
