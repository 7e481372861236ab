/*
 * Bank part of the open API model. It keeps bank listeners and routes a response to a given
 * listener by transaction code. Callers register through addBankListener, and response picks the
 * bank-data or pension callback from the code. reset clears the asset map from the base class and
 * both listener maps.
 */
package com.selrilia.shared_platform.model

import com.selrilia.shared_platform.model.base.SHSPBaseModel
import com.selrilia.shared_platform.network.api.base.SHSPOpenApiBase

import java.util.concurrent.ConcurrentHashMap

import org.json.JSONObject

/**
 * Open API > BANK
 */
open class SHSPBankModel : SHSPOpenApiBase() {

    companion object {
        const val TRANS_CODE_BANK_DATA = "BANK.BankAcctListAll" // 전체 은행정보 확인
        const val TRANS_CODE_BANK_PENSION_DATA = "BANK.BankPension"
    }

    interface BankListener : SHSPBaseModel.CommonListener {
        fun responseBankData(isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?)

        fun responseBankPensionData(isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?)
    }

    /**
     * Each listener is both key and value, so adding the same listener twice keeps one entry. The
     * map is protected, so subclasses can reach it.
     */
    protected val mBankListenerMap: ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener> by lazy {
        ConcurrentHashMap()
    }

    private val mBankPensionListenerMap: ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener> by lazy {
        ConcurrentHashMap()
    }

    fun addBankListener(dataListener: BankListener) {
        mBankListenerMap[dataListener] = dataListener
    }

    fun removeBankListener(dataListener: BankListener) {
        mBankListenerMap.remove(dataListener)
    }

    /**
     * Does not read the listener maps, because the caller supplies the listener. For example,
     * trCode "BANK.BankPension" calls responseBankPensionData, while null or an unknown code calls
     * nothing.
     */
    fun response(listener: BankListener, trCode: String?, isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?) {
        when (trCode) {
            TRANS_CODE_BANK_DATA -> {
                listener.responseBankData(isMember, dataHeader, dataBody)
            }
            TRANS_CODE_BANK_PENSION_DATA -> {
                listener.responseBankPensionData(isMember, dataHeader, dataBody)
            }
            else -> {
                // Do Nothing
            }
        }
    }

    /**
     * Registered Listener, Assets Data Reset
     */
    open fun reset() {
        // Clearing the maps also drops every listener registered through addBankListener.
        mAssetDataMap.clear()
        mBankListenerMap.clear()
        mBankPensionListenerMap.clear()
    }
}
