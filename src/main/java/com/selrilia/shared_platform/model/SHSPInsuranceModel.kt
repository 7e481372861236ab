/*
 * Keeps listeners for insurance responses in a concurrent map keyed by the listener itself, so
 * adding one twice leaves a single entry. reset empties this map and the inherited asset data map
 * together.
 */
package com.selrilia.shared_platform.model

import com.selrilia.shared_platform.model.base.SHSPBaseModel
import com.selrilia.shared_platform.network.api.base.SHSPOpenApiBase
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * 보험 데이터를 관리 하는 모델 입니다.
 *
 * 보험 데이터 Listener 를 관리합니다.
 */

open class SHSPInsuranceModel: SHSPOpenApiBase() {
    interface InsuranceListener: SHSPBaseModel.CommonListener {
        fun responseInsuranceData(isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?)
        fun responseInsuranceExtraData(isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?)
        fun responseInsurancePensionData(isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?)
        fun responseInsuranceScheduler(isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?)
    }

    /**
     * Created on first use; each value equals its key, and only InsuranceListener instances go in
     * through this class.
     */
    protected val mInsuranceListenerMap by lazy { ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener>() }

    /**
     * Insurance Listener 등록
     */
    fun addInsuranceListener(dataListener: InsuranceListener) {
        mInsuranceListenerMap[dataListener] = dataListener
    }

    /**
     * Insurance Listener 해제
     */
    fun removeInsuranceListener(dataListener: InsuranceListener) {
        mInsuranceListenerMap.remove(dataListener)
    }

    /**
     * Open so subclasses can clear their own state as well.
     */
    open fun reset() {
        mAssetDataMap.clear()
        mInsuranceListenerMap.clear()
    }
}
