/*
 * Sends insurance queries through the inherited request(), each in the "INSURANCE" group with
 * mInsuranceListenerMap and two false flags, so results reach the listeners in that map. The four
 * request methods differ only in transaction code and body, and a private constructor with a
 * lazily built singleton keeps one shared instance.
 */
package com.selrilia.shared_platform.network.api

import com.selrilia.shared_platform.model.SHSPInsuranceModel
import org.json.JSONObject

class SHSPOpenApiInsurance private constructor(): SHSPInsuranceModel(){
    companion object {
        @Volatile
        private var instance: SHSPOpenApiInsurance? = null

        @JvmStatic
        fun instance(): SHSPOpenApiInsurance =
            instance ?: synchronized(this) {
                instance ?: SHSPOpenApiInsurance().also { instance = it }
            }
    }
    @Synchronized
    fun requestInsuranceData(refresh:Boolean) {
        val JSON = JSONObject().apply {
            put("reqKey", "")
        }
        request(
            refresh,
            "INSURANCE.SHLreInsPrsPnco",
            mInsuranceListenerMap,
            "INSURANCE",
            JSON,
            false,
            false
        )
    }

    fun requestInsuranceExtraData(refresh: Boolean) {
        request(
            refresh,
            "INSURANCE.SHLreInonLoamFurList",
            mInsuranceListenerMap,
            "INSURANCE",
            JSONObject(),
            false,
            false
        )
    }

    fun requestInsuranceAccountData(refresh: Boolean) {
        request(
            refresh,
            "INSURANCE.SHLreRpsCyberContPlus",
            mInsuranceListenerMap,
            "INSURANCE",
            JSONObject(),
            false,
            false
        )
    }

    fun requestInsuranceScheduler(refresh:Boolean) {
        // The schedule query sends three fields, all empty.
        val JSON = JSONObject().apply {
            put("inqrStrYmd", "")
            put("rdreNo", "")
            put("srcNo", "")
        }
        request(
            refresh,
            "INSURANCE.SHLfinanceSchedule",
            mInsuranceListenerMap,
            "INSURANCE",
            JSON,
            false,
            false
        )
    }
}
