/*
 * Exposes a small set of named operations over Android Bundles: process picks a handler by
 * function name, each handler reads its parameters from the extras Bundle using the companion
 * keys, and each handler returns a new Bundle. A success carries STATE_CODE "0", and the read
 * operations also put a JSON string under RET_DATA. A failure goes through setErrorMsg, which
 * gives STATE_CODE "999" and ERR_MSG. Step data comes from the SHSPDatabase singleton, and
 * preference data comes from a fresh SHSPStepPreference built on the stored context, so the
 * factory holds no state besides that context. The companion also builds error JSON and maps
 * sub-channel codes to provider content URIs.
 */
package com.selrilia.shared_platform.provider

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.selrilia.shared_platform.database.SHSPDatabase
import com.selrilia.shared_platform.utils.SHSPStepPreference
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SHSPProviderFactory(_context: Context) {

    private var context: Context = _context

    companion object{
        const val STATE_CODE = "STATE_CODE"             //결과코드
        const val ERR_MSG = "ERR_MSG"                   //에러메시지

        const val RET_DATA = "RET_DATA"                 //Json 문자열 결과값

        // 파라미터
        //START_DATE, END_DATE : getPeriodSteps
        const val START_DATE = "START_DATE"             //날짜
        const val END_DATE = "END_DATE"                 //날짜

        const val SPF_KEY = "SPF_KEY"                   //SharedPreference key
        const val SPF_VAL_TYPE = "SPF_VAL_TYPE"         //SharedPreference value type: "string", "boolean", "int" (대소문자 무시)
        const val SPF_VAL = "SPF_VAL"                   //SharedPreference value

        // Json key
        const val STEP_LIST = "step_list"

        /**
         * Builds an error object in which cause_num holds the reason as a string (reason 3 gives
         * "3") and msg holds the message; a null or empty message is replaced by a fixed default
         * text.
         */
        fun makeReturnJson(reason: Int, errMsg: String?): JSONObject {
            var errMsg = errMsg
            val ret = JSONObject()
            if (errMsg == null || errMsg.isEmpty()) errMsg = "알 수 없는 에러입니다."
            try {
                ret.put("cause_num", "$reason")
                ret.put("msg", errMsg)
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ret
        }

        /** return uri by subchannel code */
        fun getSubChannelURI(subChannel: String): Uri {
            // Unlisted codes, including an empty string, fall back to the last URI rather than
            // failing.
            return when (subChannel) {
                "02" -> Uri.parse("content://com.selrilia.sbanking.provider")
                "03" -> Uri.parse("content://com.selrilia.smartcaremgr.provider")
                "04" -> Uri.parse("content://com.shcard.smartpay.provider")
                "31" -> Uri.parse("content://com.AFSSHLife.provider")
                "21" -> Uri.parse("content://com.shinhaninvest.nsmts.provider")
                else ->  Uri.parse("content://com.selrilia.sharedplatformdemo.provider")
            }
        }

        fun parseReturnBundle(bundle: Bundle) {
        }
    }


    /**
     * Names are matched exactly and case-sensitively, so "getperiodsteps" falls through to the
     * invalid-function error.
     */
    fun process(functionName: String, extras: Bundle?): Bundle{
        when(functionName){
            "getPeriodSteps" -> return getPeriodSteps(extras)
            "getPreference" -> return getPreference(extras)
            "setPreference" -> return setPreference(extras)
        }
        return setErrorMsg("잘못된 함수이름 입니다.")
    }


    /**
     * A null message, as from an exception without one, is replaced by the default text, so
     * ERR_MSG is always present in an error Bundle.
     */
    private fun setErrorMsg(msg: String?): Bundle{
        val bundle = Bundle()
        bundle.putString(STATE_CODE, "999")
        bundle.putString(ERR_MSG, msg ?: "알 수 없는 에러입니다.")
        return bundle
    }



    //헬스데이터 저장된 데이터 요청(Time Interval)
    private fun getPeriodSteps(extras: Bundle?): Bundle {
        val bundle = Bundle()
        val startDate: String? = extras?.getString(START_DATE, "")
        val endDate: String? = extras?.getString(END_DATE, "")

        var isValid = false
        // A null extras Bundle leaves both dates null, and Bundle.getString with a default yields
        // "" for a missing key, so either case ends in the invalid-date error.
        if(startDate != null && startDate.isNotEmpty() && endDate != null && endDate.isNotEmpty()) isValid = true

        if(!isValid) {
            return setErrorMsg("잘못된 날짜입니다.")
        }
        else{
            val db = SHSPDatabase.getInstance(context)
            var list = JSONArray()
            try {
                // The dates are passed through unchanged, with no format check here; a null result
                // from the database becomes an empty array, so the reply is {"step_list":[]}
                // rather than an error.
                list = db.getPeriodSteps(startDate, endDate) ?: JSONArray()

                val json = JSONObject()

                try{
                    json.put(STEP_LIST, list)
                }catch (e: JSONException){
                    e.printStackTrace()
                    return setErrorMsg(e.message)
                }


                bundle.putString(STATE_CODE, "0")
                bundle.putString(RET_DATA, json.toString())

                return bundle
            } catch (e: Exception) {
                // Any exception from the database lookup becomes a 999 Bundle carrying the
                // exception message.
                return setErrorMsg(e.message)
            }
        }
    }


    //SharedPreference에서 데이터 가져오기
    private fun getPreference(extras: Bundle?): Bundle{
        //키값
        val key = extras?.getString(SPF_KEY, "")
        val type = extras?.getString(SPF_VAL_TYPE, "")

        val pref = SHSPStepPreference(context)
        var bundle = Bundle()
        try{
            var isValid = false
            // Only keys already present in the preferences pass, so reading an unknown key returns
            // the invalid-key error instead of a default value.
            if(key != null && key.isNotEmpty() && key.length > 0
                && pref.isContains(key)) {
                isValid = true
            }

            if(!isValid){
                return setErrorMsg("잘못된 키값입니다.")
            }else{
                //SPF_VAL_TYPE : "string", "boolean", "int"
                val json = JSONObject()
                // The type comparison ignores case, so "INT" selects getInteger; a missing, null
                // or unknown type falls through to the untyped get. The reply is a one-entry JSON
                // object such as {"steps":120}, keyed by the requested key.
                if(type.equals("string", true)){
                   json.put(key, pref.getString(key))
                }else if(type.equals("boolean", true)){
                    json.put(key, pref.getBoolean(key))
                }else if(type.equals("int", true)){
                    json.put(key, pref.getInteger(key))
                }else{
                    json.put(key, pref.get(key))
                }

                bundle.putString(STATE_CODE, "0")
                bundle.putString(RET_DATA, json.toString())
            }

        }catch (e: Exception) {
            return setErrorMsg(e.message)
        }

        return bundle
    }


    //SharedPreference에 데이터 저장
    private fun setPreference(extras: Bundle?): Bundle{
        //키값
        val key: String? = extras?.getString(SPF_KEY, "")
        val value: String? = extras?.getString(SPF_VAL, "")
        val type = extras?.getString(SPF_VAL_TYPE, "")

        val pref = SHSPStepPreference(context)
        var bundle = Bundle()
        try{
            var isValid = false
            if(key != null && key.isNotEmpty() && key.length > 0
                && value != null) {
                isValid = true
            }

            if(!isValid){
                return setErrorMsg("잘못된 키/밸류 값입니다.")
            }else{
                //SPF_VAL_TYPE : "string", "boolean", "int"
                if(type.equals("string", true)){
                    pref.putString(key, value)
                }else if(type.equals("boolean", true)){
                    // toBoolean yields true only for "true" in any letter case; any other text,
                    // such as "1" or "yes", stores false.
                    pref.putBoolean(key, value.toBoolean())
                }else if(type.equals("int", true)){
                    // A non-numeric value such as "12a" throws NumberFormatException, which the
                    // catch below turns into a 999 Bundle.
                    pref.putInteger(key, value!!.toInt())
                }else{
                    pref.put(key, value)
                }

                bundle.putString(STATE_CODE, "0")
            }

        }catch (e: Exception) {
            bundle = setErrorMsg(e.message)
        }

        return bundle
    }
}
