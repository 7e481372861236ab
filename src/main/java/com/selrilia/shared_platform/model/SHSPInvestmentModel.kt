/*
 * Keeps listeners for investment responses in a concurrent map keyed by the listener itself, so
 * adding one twice leaves a single entry and removal needs the same instance. reset empties this
 * map and the inherited asset data map together.
 */
package com.selrilia.shared_platform.model

import com.selrilia.shared_platform.model.base.SHSPBaseModel
import com.selrilia.shared_platform.network.api.base.SHSPOpenApiBase
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * 투자 상품 데이터를 관리 하는 모델 입니다.
 *
 * 투자 상품 데이터 Listener 를 관리합니다.
 */

open class SHSPInvestmentModel: SHSPOpenApiBase() {
    interface InvestmentListener: SHSPBaseModel.CommonListener {
        fun responseInvestmentData(isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?)
        fun responseInvestmentPensionData(isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?)
        fun responseInvestmentScheduler(isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?)
        /**
         * Unlike the callbacks above, the KOSPI and VOD callbacks carry no isMember flag.
         */
        fun responseInvestmentKospiData(dataHeader: JSONObject?, dataBody: JSONObject?)
        fun responseDataHeroVodContents(dataHeader: JSONObject?, dataBody: JSONObject?)
    }

    /**
     * Created on first use; each value equals its key.
     */
    protected val mInvestmentListenerMap by lazy { ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener>() }

    /**
     * Investment Listener 등록
     */
    fun addInvestmentListener(dataListener: InvestmentListener) {
        mInvestmentListenerMap[dataListener] = dataListener
    }

    /**
     * Investment Listener 해제
     */
    fun removeInvestmentListener(dataListener: InvestmentListener) {
        mInvestmentListenerMap.remove(dataListener)
    }

    /**
     * Touching the lazy map here creates it even if no listener was ever added.
     */
    open fun reset() {
        mAssetDataMap.clear()
        mInvestmentListenerMap.clear()
    }
}
