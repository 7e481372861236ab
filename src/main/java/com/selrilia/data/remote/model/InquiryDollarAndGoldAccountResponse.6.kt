package com.selrilia.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InquiryDollarAndGoldAccountResponse(
    val pageIndex: Int,
    val totalCount: Int,
    val pageSize: Int,
    val rec: List<Rec>
) {
    @Serializable
    data class Rec(
        val account: Account,
        val car: Car,
        val cardNumber: CardNumber,
        val crno: Crno,
        val cusName: CusName,
        val cusType: CusType,
        val currencyCodes: CurrencyCodes,
        val deposit: Deposit,
        val goldcurrency: Goldcurrency,
        val history: History,
        val point: Point,
        val rcno: Rcno,
        val rpoint: Rpoint,
        val standardBuy: StandardBuy,
        val standardSell: StandardSell,
        val uplsName: UplsName,
        val uplpsName: UplpsName,
        val dayendapplyYn: DayendapplyYn
    ) {
        @Serializable
        data class Car(
            val advanceName: String
        )

        @Serializable
        data class CardNumber(
            val creditCardExpiredDate: String,
            val creditCardAutoKcpUseYn: String,
            val creditCardKcpUseHistYn: String,
            val creditCardTotalUseAmt: Int,
            val creditCardAutoKcpUseAmt: Int,
            val creditCardPymBaseDay: Int,
            val creditCardIssueDay: String,
            val creditCardCurCycleUseAmt: String,
            val creditCardCurCycleUseStday: String,
            val creditCardCurCycleUseEdday: String,
            val creditCardCurCycleUseLeftAmt: String,
            val creditCardLastUseAmt: String,
            val creditCardCurPrdNcollUseAmt: String,
            val creditCardRenewYn: String
        )

        @Serializable
        data class Crno(
            val brnm: String,
            val cusName: String,
            val lgnm: String,
            val nickname: String,
            val position: String,
            val ttl: String,
            val spuserCusId: String,
            val crno: String
        )

        @Serializable
        data class CurrencyCodes(
            val evaluEurPrc: String,
            val evaluKrwPrc: String,
            val evaluJpyPrc: String,
            val evaluUsPrc: String,
            val buyRateType: String,
            val priceCount: String
        )

        @Serializable
        data class Goldcurrency(
            val wonGoldList: List<WonGold>,
            val fxGoldList: List<FxGold>
        ) {
            @Serializable
            data class WonGold(
                val itmIm3ValNm: String,
                val itmCd: String,
                val standardSell: String,
                val goldClsCd: String,
                @SerialName("20Fee")
                val X0Fee: String,
                val invExtraYn: String,
                val rankCd: String,
                val ltVl1: String,
                val evalDivi: String,
                val sellBuyClsCd: String,
                val goldGravs1: String,
                val refCurrency: String,
                val goldClsCd1: String,
                val currNm: String,
                val tlrhPsbAmt: String,
                val tlrhPsbVl: String,
                val tlrhUnit: String,
                val tlrhTypeYn: String,
                val cusRankYn: String,
                val nfx1ModuleEvaUnitYN: String,
                val rnoCurrency: String,
                val reqVl: String,
                val reqUnit: String,
                val depo_goldGravs1: String,
                val depo_rankCd: String,
                val depo_goldGravs: String,
                val tlrhPsbAmt_depo: String,
                val tlrhPsbVl_depo: String,
                val tlrhUnit_depo: String,
                val tlrhTypeYn_depo: String,
                val standardBuy: String,
                val itmNm: String
            )

            @Serializable
            data class FxGold(
                val fxkCd: String,
                val wwRegiTmpsBf: String
            )
        }

        @Serializable
        data class Point(
            val pointCardValue: String,
            val startPoint: String,
            val chargePoint: String,
            val payPoint: String,
            val rebatePoint: String,
            val exFPoint: String,
            val endPoint: String,
            val payCount: String,
            val chargeCount: String,
            val rebateCount: String
        )

        @Serializable
        data class Rcno(
            val cusNo: String,
            val branchNm: String,
            val cusTpNm: String,
            val hngNm: String,
            val cusNm: String,
            val tlphNo: String
        )

        @Serializable
        data class Rpoint(
            val balance: String,
            val name: String,
            val accuPointCnt: String,
            val checkResult: String
        )

        @Serializable
        data class StandardBuy(
            val wwRegiTmpsBf: String,
            val fxkCd: String
        )

        @Serializable
        data class StandardSell(
            val wwRegiTmpsBf: String,
            val fxkCd: String
        )

        @Serializable
        data class UplsName(
            val uplsAdvisoryTypeCd: String,
            val uplsAdvisoryNm: String,
            val customerTypeCd: String,
            val approvalStatusCd: String
        )

        @Serializable
        data class UplpsName(
            val uplsNextExpStatusCd: String,
            val mntrExpCd: String,
            val mntrExpValuationDt: String,
            val uplsVal: String,
            val firstLossExcessYn: String,
            val uplsStatusCd: String
        )

        @Serializable
        data class DayendapplyYn(
            val bKirYn: String
        )
    }

    @Serializable
    data class History(
        val idviId: String,
        val txId: String,
        val crno: String,
        val rmkCntn: String,
        val regDtm: String,
        val mmrgCnnm: String,
        val sellBuyClsCd: String,
        val depoBflc: String,
        val reqBflc: String,
        val murdWonAmt: String,
        val wdrGlAmt: String,
        val depoGoldVl: String,
        val reqGoldVl: String,
        val jnrsgvMobileBalanceAftr: String,
        val depoGoldAvlVl: String,
        val reqGoldAvlVl: String,
        val depoCswct: String,
        val reqCswct: String,
        val depoCswctAftr: String,
        val reqCswctAftr: String,
        val depoGoldVlAftr: String,
        val reqGoldVlAftr: String,
        val wdrGlAmtAftr: String
    )
}
