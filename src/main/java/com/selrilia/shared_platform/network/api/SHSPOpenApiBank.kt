/*
 * Builds JSON request bodies for two bank queries and hands each one to the inherited request
 * method, through one lazily created shared instance. Both methods pass the same listener map and
 * the same "BANK" argument, and pass false for the last two flags.
 */
package com.selrilia.shared_platform.network.api

import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.model.SHSPBankModel
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import org.json.JSONObject

class SHSPOpenApiBank: SHSPBankModel() {

    fun requestBankData(refresh: Boolean) {
        val json = JSONObject().apply {
            put("serviceCode", "C2013") // openapi 서비스 코드
            put("거래구분", "9")
            put("해지거래구분", "")
            put("보안계좌조회구분", "2")
            put("계좌감추기여부", "1")
            put("버젼","")
        }
        request(
            refresh,
            "BANK.BankAcctListAll",
            mBankListenerMap,
            "BANK",
            json,
            false,
            false
        )
    }

    fun requestBankPensionData(
        refresh: Boolean
    ) {
        val json = JSONObject().apply {
            put("serviceCode", "P3501") // openapi 서비스 코드
            put("거래구분", "1")
            put("조회구분", "1")
            // Reads the customer number from the shared user instance each time this method is
            // called.
            put("고객번호", SHSPUser.instance().getString("GCN"))
            put("기준일자", SHSPCommonUtil.getTodate())
        }
        request(
            refresh,
            "BANK.BankPension",
            mBankListenerMap,
            "BANK",
            json,
            false,
            false
        )
    }

    companion object {
        @Volatile
        private var instance: SHSPOpenApiBank? = null

        @JvmStatic
        fun instance(): SHSPOpenApiBank {
            // The volatile field lets the fast path skip the lock. The second check inside
            // synchronized stops two threads from each creating their own instance.
            return instance ?: synchronized(this) {
                instance ?: SHSPOpenApiBank().also { instance = it }
            }
        }
    }
}
