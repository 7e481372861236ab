package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
class InquirySavingsAccountResponse {
    val balance: String = ""

    val balanceMask: String = ""

    @Serializable
    class History {
        val trxNo : String = "" // 일련번호

        val trxDt : String = ""

        val trxDtMask : String = ""

        val trxTime : String = ""

        val trxTimeMask : String = ""

        val brief : String = "" // 적요+의뢰인성명

        val briefCode : String = ""

        val dpt : String = ""

        val dptMask : String = ""

        val wdr : String = ""

        val wdrMask : String = ""

        val balance : String = ""

        val balanceMask : String = ""

        val trxStore : String = ""

        val desc: String = ""

        val memo: String = ""

        val trxPointValue : String = ""

        val trxPointValueMask : String = ""

        val additionalInterestRate: String = ""

        override fun hashCode(): Int {
            var result = trxNo.hashCode()
            result = 31 * result + trxDt.hashCode()
            result = 31 * result + trxDtMask.hashCode()
            result = 31 * result + trxTime.hashCode()
            result = 31 * result + trxTimeMask.hashCode()
            result = 31 * result + brief.hashCode()
            result = 31 * result + briefCode.hashCode()
            result = 31 * result + dpt.hashCode()
            result = 31 * result + dptMask.hashCode()
            result = 31 * result + wdr.hashCode()
            result = 31 * result + wdrMask.hashCode()
            result = 31 * result + balance.hashCode()
            result = 31 * result + balanceMask.hashCode()
            result = 31 * result + trxStore.hashCode()
            result = 31 * result + desc.hashCode()
            result = 31 * result + memo.hashCode()
            result = 31 * result + trxPointValue.hashCode()
            result = 31 * result + trxPointValueMask.hashCode()
            result = 31 * result + additionalInterestRate.hashCode()
            return result
        }

        override fun toString(): String {
            return "$trxNo$trxDt$trxDtMask$trxTime, trxTimeMask=$trxTimeMask, brief=$brief, briefCode=$briefCode$dpt$dptMask$wdr$wdrMask, balance=$balance, balanceMask=$balanceMask, trxStore=$trxStore, desc=$desc, memo=$memo, trxPointValue=$trxPointValue, trxPointValueMask=$trxPointValueMask, additionalInterestRate=$additionalInterestRate)"
        }
    }

}
