/*
 * Defines the row models for account inquiry lists as one sealed hierarchy, so a `when` over an
 * item can cover every kind of row. Each subclass wraps a shared `AccountUiItemBase` plus the
 * string fields of one kind of history or account record. A few subclasses add getters that derive
 * display text from those fields: an amount prefix, cancel flags, a card-number tail and a
 * currency label. Equality, hashing and `copy` come from the data-class constructor properties.
 * The `key` declared on the parent sits outside those properties.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.model

import androidx.annotation.Keep
import unnamed.ItemKeyProvider

/**
 * `androidx.annotation.Keep` stops code shrinking from removing or renaming this class, so its
 * name and members stay as declared in release builds.
 */
@Keep
sealed class AccountUiItemModel(
    open val base: AccountUiItemBase,
) {
    /**
     * This is a getter with no backing field, so every read calls `createKey()` again instead of
     * returning a stored value. Because it is declared outside the subclasses' constructors, it
     * plays no part in their generated `equals`, `hashCode` or `copy`.
     */
    val key: String get() = ItemKeyProvider.instance.createKey()

    /**
     * Every field is a `String`, and data-class equality compares all of them plus `base`. The
     * getters below only read these fields, so they never affect equality.
     */
    data class Denomin(
        override val base: AccountUiItemBase,
        val ovdrd: String, // 임시 구분
        val txtAmt: String, // 거래/결제 내역
        val pymtDt: String, // 거래/결제일
        val sacStsCd: String, // 매입/매출 구분
        val txtMstNm: String, // 가맹점명
        val pymtSrvyNo: String, // 승인번호
        val pymtTms: String, // 일시불/할부/카드론
        val txtLocCrmccAmt: String, // 결제 금액
        val txtUsCrmccAmt: String, // 달러 금액
        val accumAmt: String, // 당월 누적금액
        val prspyMt: String, // 선결제 월
        val prcTms: String, // 회차
        val stlmAmt: String, // 청구 금액
    ) : AccountUiItemModel(base) {
        /**
         * 카드 결제 누적 쪽 리스트(listN011)에 공용으로 그려서... 구분인데 이름을 못바꿈...
         * 거래 내역만 표시되어서 다른 필드는 # 표시
         */
        val area1Forward: String get() = ovdrd
        // A space is added only when there is an amount to show. For example, "1,000" becomes "
        // 1,000", while an empty value stays "" with no stray space.
        val area1Backward: String get() = if (txtLocCrmccAmt.isEmpty()) "" else " " + txtLocCrmccAmt
        // Returns `prcTms` unchanged, so the third area shows the round number exactly as it was
        // received.
        val area3Extra: String get() = prcTms
        // This is an exact string match against the literal. Extra whitespace or any other wording
        // in `pymtTms` gives false.
        val isCancel: Boolean
            get() = pymtTms == "취소"
    }

    /**
     * The display fields after the raw parameters (`hasCancel`, `isCancel`, `isCardLinked`,
     * `isCity`, `description`, `region`) are computed by whoever builds the item. Because they are
     * constructor properties, they also count in `equals` and are carried by `copy`.
     */
    data class Transaction(
        override val base: AccountUiItemBase,
        // hko01/account/detailTrxHistoryList 파라메터
        val wdr: String,                // 출금 금액
        val dpt: String,                // 입금 금액
        val trn: String,                // 거래 금액
        val prcdBal: String,            // 통장잔액
        val desc: String,               // 적요
        val msg: String,                // 내통장표시
        val trnTm: String,              // 거래시간
        val opnAcnComm: String,         // 지점명
        val trnCd: String,              // 거래구분
        val acntNm: String,             // 계좌명
        val trnMm: String,              // 거래월
        val curCd: String,              // 통화코드
        val trnDt: String,              // 거래일
        val prirdDt: String,
        val trnNo: String,              // 거래일련번호
        val trnDvCd: String,            // 거래구분
        // hko01/account/detailTrxHistoryList 파라메터 표시용 가공 데이터
        val hasCancel: Boolean,         // equals 추가를 위해 노출?
        val isCancel: Boolean,
        val isCardLinked: Boolean,
        val isCity: Boolean,            // 광역/시/군/구 표시 대응
        val description: String,
        val region: String,
    ) : AccountUiItemModel(base) {
        val accountMask: String get() = ""
        /**
         * Keeps `msg` from its first hyphen onward, hyphen included. For example, "Card 1234-5678"
         * yields "-5678", and an empty `msg` yields "".
         */
        val usedCardNumber: String get() = if (msg.isEmpty()) "" else msg.substring(msg.indexOf("-"))
    }

    /**
     * 펀드/신탁 계좌정보 아이템
     */
    data class FundAccount(
        override val base: AccountUiItemBase,
        val balacnt: String,            // 통장잔액
        val bfacAmt: String,            // 전일잔액
        val crpndt: String,             // 이자계산일
        val itrat: String,              // 금리
        val opnDt: String,              // 개설일자
        val idt: String,                // 차입일자
        val opnOrgCd: String,           // 취급지점
        val opnOrgNm: String,           // 취급지점명
        val lnExpDt: String,            // 만기일자
        val lsNop: String,              // 잔여회차
        val first: String,              // 최초답입일
        val last: String,               // 최종차입일
        val enpyAmt: String,            // 위임계약금
        val taopAmt: String,            // 가용한도
        val maiPayDt: String,           // 정기결제일
        val currency: String,           // 통활코드
        val longTerm: Boolean,          // 해당 없는 UI 표시 처리
    ) : AccountUiItemModel(base) {
    }

    /**
     * Carries nothing but `base`, so two `Fixed` items are equal exactly when their bases are
     * equal.
     */
    data class Fixed(
        override val base: AccountUiItemBase
    ) : AccountUiItemModel(base) {
    }

    /**
     * 외화 입출금 계좌에서 개별 거래내역 리스트를 구성하는 아이템
     * 인덱스: Wdr, TimeMask, Desc, DptMask, WdrMask, Trn, InterestPerTrn, ExchangeRateMask,
               TrxWonMask, CancelType, BenefitByCase, Currency, Balance, BalanceMask, Name, Message,
     */
    @Keep
    data class ForeignTransaction(
        override val base: AccountUiItemBase,
        val wdr: String,
        val timeMask: String,
        val desc: String,
        val dptMask: String,
        val wdrMask: String,
        val trn: String,
        val interestPerTrn: String,
        val exchangeRateMask: String,
        val trxWonMask: String,
        val cancelType: String,
        val benefitByCase: String,
        val currency: String,           // 통화코드
        val balance: String,
        val balanceMask: String,
        val name: String,
        val message: String,
    ) : AccountUiItemModel(base) {
        /**
         * Replaces the generated `toString`, so a property added to or removed from the
         * constructor must also be edited here by hand. `equals`, `hashCode` and `copy` are still
         * generated and pick up such changes automatically.
         */
        override fun toString(): String =
            "ForeignTransaction(base=" + base + "" + wdr + ", timeMask=" + timeMask + ", desc=" + desc +
                "" + dptMask + "" + wdrMask + "" + trn + ", interestPerTrn=" +
                interestPerTrn + ", exchangeRateMask=" + exchangeRateMask + "" + trxWonMask +
                ", cancelType=" + cancelType + ", benefitByCase=" + benefitByCase + ", currency=" + currency +
                ", balance=" + balance + ", balanceMask=" + balanceMask + ", name=" + name + ", message=" +
                message + ")"
    }


    /**
     * `cancelYn` arrives already as a `Boolean`, while the price and counts stay strings.
     * `trxPriceMask` is kept next to the raw `trxPrice`.
     */
    data class FundTransaction(
        override val base: AccountUiItemBase,
        val trxType: String,
        val trxCode: String,
        val cancelYn: Boolean,
        val trxPrice: String,
        val trxPriceMask: String,
        val accCount: String,
        val currency: String,
        val balanceCount: String,
    ) : AccountUiItemModel(base) {
        /**
         * Hand-written like the one in `ForeignTransaction`, so this string must be kept in step
         * with the constructor whenever fields change.
         */
        override fun toString(): String =
            "FundTransaction(base=" + base + "" + trxType + "" + trxCode + ", cancelYn=" +
                cancelYn + ", trxPrice=" + trxPrice + ", trxPriceMask=" + trxPriceMask + ", accCount=" + accCount +
                ", currency=" + currency + ", balanceCount=" + balanceCount + ")"
    }

    /**
     * 해외주식일 때 항목
     */
    data class ForeignStock(
        override val base: AccountUiItemBase,
        val buyAgrm: String,            // 매수체결금액
        val curCd: String,              // 통화코드
        val itmNm: String,              // 종목명(카드: "카드이용내역"
        val lstUpdTm: String,
        val ovsStkBalQty: String,       // 해외주식잔고수량
        val ovsStkEvalPfls: String,     // 해외주식평가손익
        val ovsStkEvalAmt: String,      // 해외주식평가금액
        val pfitAndlssRt: String,       // 수익률 %
        val slAgrm: String,             // 매도체결금액
        val statQuotord: String,        // 종가대비
    ) : AccountUiItemModel(base) {
        /**
         * Maps the currency code to a display label, using "국내" for an empty code. Several codes
         * share one label: USD, AUD, HKD, SGD and TWD all give "달러", so the label alone cannot
         * tell those currencies apart.
         */
        val currencyMask: String
            get() {
                // Matching uses the uppercased code, but the fallback returns `curCd` as it was
                // given. For example, "thb" gives "바트", while an unlisted "xyz" comes back as
                // "xyz", still lowercase. Branches are tried top to bottom, and the first matching
                // branch wins.
                return when (curCd.uppercase()) {
                    "USD" -> "달러"
                    "JPY" -> "엔"
                    "EUR" -> "유로"
                    "GBP" -> "파운드"
                    "AUD" -> "달러"
                    "CAD" -> "캐나다달러"
                    "NZD" -> "뉴질랜날러"
                    "CHF" -> "프랑"
                    "HKD" -> "달러"
                    "SGD" -> "달러"
                    "THB" -> "바트"
                    "PHP" -> "페소"
                    "TWD" -> "달러"
                    "AED" -> "디르함"
                    "AUD" -> "SAR"
                    "SAR" -> "리얄"
                    "CNY" -> "위안"
                    "CZK" -> "코루나"
                    "DKK" -> "크로네"
                    "HUF" -> "포린트"
                    "NOK" -> "크로네"
                    "SAR" -> "리얄"
                    "SEK" -> "크로나"
                    "KWD" -> "디나르"
                    "BHD" -> "디나르"
                    "" -> "국내"
                    else -> curCd
                }
            }
    }

    // One trust transaction, its fields as the trust history gives them.
    data class TrustTransaction(
        override val base: AccountUiItemBase,
        val currency: String,
        val trxPrice: String,
        val trxPriceMask: String,
        val balance: String,
        val balanceMask: String,
        val desc: String,
        val desc1: String,
        val trxType: String,
    ) : AccountUiItemModel(base)

    // One loan transaction, its fields as the loan history gives them.
    data class LoanTransaction(
        override val base: AccountUiItemBase,
        val time: String,
        val trxType: String,
        val principal: String,
        val interest: String,
        val trxPrice: String,
        val balance: String,
        val desc: String,
        val memo: String,
        val interestType: String,
        val inqrSjdt: String,
        val endDt: String,
        val ttrxInterate: String,
    ) : AccountUiItemModel(base)

    /**
     * Deposit, withdrawal and balance amounts are held as strings. Any sum or comparison must
     * parse them first. `balanceMask` is stored separately rather than derived from `balance`.
     */
    data class CheckingTransaction(
        override val base: AccountUiItemBase,
        val depositAmount: String,
        val withdrawAmount: String,
        val content: String,
        val balance: String,
        val balanceMask: String,
        val branchName: String,
        val typeNum: String,
        val typeName: String,
    ) : AccountUiItemModel(base)

    /**
     * The raw and masked forms of each amount (`wdr`/`wdrMask`, `dpt`/`dptMask`) are separate
     * constructor fields. Both must be filled when building the item, since nothing here derives
     * one from the other.
     */
    data class GoldTransaction(
        override val base: AccountUiItemBase,
        val currency: String,
        val wdr: String,
        val wdrMask: String,
        val dpt: String,
        val dptMask: String,
        val replaceAmt: String,
        val exchangeRateMask: String,
        val balance: String
    ) : AccountUiItemModel(base) {

        // wdr, wdrMask, dpt and dptMask are appended without their own labels
        override fun toString(): String =
            "GoldTransaction(base=" + base + ", currency=" + currency + "" + wdr + "" + wdrMask +
                "" + dpt + "" + dptMask + ", replaceAmt=" + replaceAmt + ", exchangeRateMask=" +
                exchangeRateMask + ", balance=" + balance + ")"
    }

    /**
     * Each amount and date comes as a raw and masked pair: price, request date and completion
     * date. `pensionCancelYn` is the only non-string flag, and it counts in equality like the
     * other fields.
     */
    data class IsaTransaction(
        override val base: AccountUiItemBase,
        val cusNo: String,
        val cusName: String,
        val trxNo: String,
        val trxPrice: String,
        val trxPriceMask: String,
        val trxRequestDt: String,
        val trxRequestDtMask: String,
        val trxCompleteDt: String,
        val trxCompleteDtMask: String,
        val pensionCancelYn: Boolean,
        val productName: String,
        val trxDetailType: String
    ) : AccountUiItemModel(base)

    // Pension transaction row: a base item plus transaction details and a completion flag.
    data class PensionTransaction(
        override val base: AccountUiItemBase,
        val trxType: String,
        val trxTypeDisplay: String,
        val status: String,
        val desc: String,
        val descDisplay: String,
        val price: String,
        val channel: String,
        val completeYn : Boolean = true
    ) : AccountUiItemModel(base)

    // One savings transaction's amounts and details.
    data class SavingsTransaction(
        override val base: AccountUiItemBase,
        val depositAmount: String,      // 예금금액
        val withdrawAmount: String,     // 지급금액
        val content: String,
        val balance: String,            // 잔액
        val typeNum: String,
        val typeName: String,
        val additionalInterestRate: String, // 가산적용금리
    ) : AccountUiItemModel(base)
}
