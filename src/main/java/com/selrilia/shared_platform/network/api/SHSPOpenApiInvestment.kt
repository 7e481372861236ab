/*
 * Keeps one shared SHSPOpenApiInvestment object and gives callers fixed investment queries, each
 * passing an "INVESTMENT."-prefixed watch id, the inherited mInvestmentListenerMap and a JSON body
 * to the inherited request(). Callers choose only refresh, plus the last flag for the hero video
 * list. Two bodies carry pageNumber "1", and two calls pass null rather than "INVESTMENT" as the
 * fourth argument.
 */
package com.selrilia.shared_platform.network.api

import com.selrilia.shared_platform.model.SHSPInvestmentModel
import org.json.JSONObject

class SHSPOpenApiInvestment : SHSPInvestmentModel() {

    companion object {
        @Volatile
        private var instance: SHSPOpenApiInvestment? = null
        @JvmStatic
        fun instance(): SHSPOpenApiInvestment {
            // 객체가 null일 때만 동기화 처리
            if (instance == null) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each building an object. @Volatile makes the assigned object
                // visible to the other threads.
                synchronized(this) {
                    if (instance == null) {
                        instance = SHSPOpenApiInvestment()
                    }
                }
            }
            return instance!!
        }
    }


    fun requestInvestmentData(refresh : Boolean){
        request(refresh, "INVESTMENT.SHI-ASST-026", mInvestmentListenerMap, "INVESTMENT", JSONObject(), false, false)
    }

    fun requestInvestmentBalanceData(refresh : Boolean){
        request(refresh, "INVESTMENT.SHIC-RETIRE-019", mInvestmentListenerMap, "INVESTMENT", JSONObject(), false, false)
    }

    fun requestInvestmentKospiData(refresh : Boolean){
        request(refresh, "INVESTMENT.SHI-SISE-001", mInvestmentListenerMap, null, JSONObject(), false, false)
    }

    fun requestDataHeroVodContents(refresh: Boolean, indicator : Boolean){
        val params = JSONObject()
        params.put("pageNumber", "1")
        request(refresh, "INVESTMENT.SHI-HERO-002", mInvestmentListenerMap, null, params, false, indicator)
    }

    fun requestInvestmentScheduler(refresh: Boolean){
        val params = JSONObject()
        params.put("pageNumber", "1")
        request(refresh, "INVESTMENT.SHI-MY-001", mInvestmentListenerMap, "INVESTMENT", params, false, false)
    }
}
