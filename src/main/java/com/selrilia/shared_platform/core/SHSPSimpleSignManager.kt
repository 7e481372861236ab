/*
 * Decides whether the simplified signing flow applies, from the sub channel property and the
 * user's SIMPLE_SIGN_YN flag. It also sends users to an additional-auth bottom sheet and fills
 * deep-link defaults.
 */
package com.selrilia.shared_platform.core

import android.content.Context
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.action.SHSPActionCommand
import com.selrilia.shared_platform.core.component.SHSPLog
import org.json.JSONObject

/**
 * 편의화된 간편서명을 위한 분리된 관리자
 * */
object SHSPSimpleSignManager {

    const val TAG = "SIMPLE_SIGN"
    /**
     * 슈퍼슐 채널
     */
    fun isSuperSolChannel() = SHSharedPlatform.instance().stringProperty("subChannel") == "03"

    /**
     * 편의화된 간편서명인지 확인
     * - 상시간편 가입, 채널에 따라서 분기 처리
     */
    fun isSimpleSign(): Boolean {
        SHSPLog.d(TAG, "-----------------------------------------------")
        SHSPLog.d(TAG, " SHSPUser.KEY_SIMPLE_SIGN_YN = ${SHSPUser.instance().getString("SIMPLE_SIGN_YN")} ")
        SHSPLog.d(TAG, "-----------------------------------------------")

        // Both conditions must hold: the sub channel must be 03 and the flag must be exactly Y.
        return isSuperSolChannel() && SHSPUser.instance().getString("SIMPLE_SIGN_YN").equals("Y")
    }

    fun getAuthValue(json: JSONObject): Boolean {
        SHSPLog.d(TAG, "-----------------------------------------------")
        SHSPLog.d(TAG, " AUTH = SIMPLE")
        SHSPLog.d(TAG, " ID = ${json.optString("id")}")
        SHSPLog.d(TAG, "-----------------------------------------------")

        val auth = json.optString("auth")
        // Returns false only when auth is exactly SIMPLE. A missing auth reads as an empty string
        // and returns true.
        return "SIMPLE" != auth
    }

    /**
     * 등급화 페이지(수정된 정회원 신분확인)로 이동이 필요한지 확인
     */
    fun needMemberConversion(authority: String): Boolean {
        return isSimpleSign() && "AUTH" == authority
    }

    fun moveConversionPage(context: Context, parameter: JSONObject?) {
        // A supplied parameter is changed in place and passed on; otherwise a new object is made.
        // Either way, id becomes AdditionalAuth, overwriting any earlier id.
        val param = parameter?.put("id", "AdditionalAuth") ?: JSONObject().put("id", "AdditionalAuth")

        SHSPActionCommand().execute(context, null, "Navigator.openBottomSheet", param, null)
    }

    fun makeParamForDeepLink(menu: String, parameter: JSONObject?): JSONObject {
        val param = parameter ?: JSONObject()

        // An existing nextProcess is kept, and only a missing one defaults to MAIN. The given
        // object itself is returned, not a copy.
        if (!param.has("nextProcess")) param.put("nextProcess", "MAIN")

        return param
    }
}
