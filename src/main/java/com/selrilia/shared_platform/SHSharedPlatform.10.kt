package com.selrilia.shared_platform

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.selrilia.shared_platform.core.SHSPConstants
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.security.SHSPBase64
import com.selrilia.shared_platform.data.api.Domain
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuItem
import com.selrilia.shared_platform.domain.model.entity.ResponseScreenGatewayGridItem
import com.selrilia.shared_platform.domain.usecase.implementation.GetNewMetaDataUseCaseImpl
import com.selrilia.shared_platform.model.data.SHSPDevProjectData
import com.selrilia.shared_platform.presentation.ObjectSHSharedPlatform
import com.selrilia.shared_platform.presentation.utils.Heungsoo
import com.selrilia.shared_platform.presentation.utils.isDebuggable
import com.selrilia.shared_platform.utils.SHSPFileUtil
import com.selrilia.shared_platform.utils.SHSPPreference
import org.json.JSONArray
import org.json.JSONObject

class SHSharedPlatform {

    private var devProjectData : String? = null
    val replacefilePath: String
    val restoreFilePath: String

    val allProperty: JSONObject
        get() = _property

    /**
     * Clears the card preference group and the SSO_UUID entry, and always returns true.
     */
    fun clearAppCardInfo(context: Context): Boolean {
        SHSPPreference(context).clear("SHPCardPay")
        context.getSharedPreferences("${context.packageName}.shared_platform", Context.MODE_PRIVATE).edit().remove("SSO_UUID").apply()
        return true
    }
    fun hasValidAppCard(context: Context) : Boolean{
        SHSPLog.d("SHSharedPlatform", "hasValidAppCard IN")
        var mobileCard : String? = SHSPPreference(context).getString("SHPCardPay","joinConfirm")
        var cIdx : String? = SHSPUser.instance().getString("고객번호")

        var extra =  SHSPPreference(context).getString("SHPCardPay","joinExtra")

        // 고객번호의 첫 글자를 제외하고 가입확인값과 이어 붙여 해시한다
        var backId = SHSPBase64.getHashKey(if(cIdx!!.isNotEmpty()) cIdx.substring(1) + mobileCard else cIdx + mobileCard, SHSPBase64.getAppCardHashKey())

        // A missing stored extra value compares unequal, so the card is reported invalid.
        return backId.equals(extra)
    }

    /**
     * Replace해야 될 메타정보를 파일에서 읽어서 변경하고 Restore파일에 변경 전 메타를 쓴다.
     */
    fun setMetaDataFromFileForReplace(context: Context?) {
        if(context == null ) return
        // Meta replacement only runs in debuggable builds.
        if (!isDebuggable(context)) {
            return
        }
        var preference = SHSPPreference(context)
        try {
            var isReplace = preference.getBoolean("SHSP_PROPERTY","META_REPLACE")
            Heungsoo.logcat("메타변경여부 : $isReplace")
            // With the flag off, any earlier replacement is undone from the restore file instead.
            if(!isReplace) {
                setMetaDataFromFileForRestore(context)
                return
            }

            if(!SHSPFileUtil.isExistFile(context!!.filesDir.absolutePath + replacefilePath)){
                Heungsoo.logcat("메타 변경파일 존재하지 않음")
                // Clearing the flag sends the next call down the restore path.
                preference!!.put("SHSP_PROPERTY","META_REPLACE",false)
                return
            }

            var json = SHSPFileUtil.readFile(context,replacefilePath)
            if (json.length > 0) {

                var gson = Gson()
                var listType = object : TypeToken<MutableList<ResponseScreenGatewayGridItem>>() {}.type
                var grid = gson.fromJson<List<ResponseScreenGatewayGridItem?>>(json,listType)

                var jarray = JSONArray()
                SHSPLog.d("Heungsoo", "스크린 메타 변경 , grid.size = " +grid?.size)
                for (newMetaItem in grid) {
                    if(newMetaItem==null) continue

                    val metaMap = SHSPNavigator.instance().menus ?: continue
                    val newMenuItem =   GetNewMetaDataUseCaseImpl.transAsOldMetaMenuItem(newMetaItem)
                    // This lookup has to come before the put below; otherwise the backup would
                    // record the replacing item instead of the one it replaced.
                    if(metaMap[newMetaItem.id]==null) {
                        //기존 메타에 추가한다
                        val newJobj = JSONObject(gson.toJson(newMenuItem))
                        // The "#newMenu" suffix marks an id that had no entry before the
                        // replacement, so the restore pass removes that menu instead of putting an
                        // old entry back.
                        newJobj.putOpt("id",newJobj.optString("id")+"#newMenu")
                        Heungsoo.logcat("메타에 새로운 메뉴 추가 : $newMenuItem")
                        jarray.put(newJobj)
                    }else {
                        //기존 백업정보
                        jarray.put(JSONObject(gson.toJson(metaMap[newMetaItem.id])))
                    }

                    //메타 변경
                    metaMap.put(newMetaItem!!.id!!,newMenuItem)
                }

                // The restore file is replaced only when the list has items, so an empty list
                // leaves any earlier restore file in place. It is deleted first and then written
                // with the prior entries.
                if(grid.isNotEmpty()) {
                    //복구파일쓰기
                    SHSPFileUtil.delete(context, restoreFilePath)
                    SHSPFileUtil.write(context, restoreFilePath, jarray.toString())
                }
            } else {
                preference!!.put("SHSP_PROPERTY","META_REPLACE",false)
            }
        } catch (e: Exception) {
            Heungsoo.errorLogcat("screen meta 변경 오류",e)
            preference!!.put("SHSP_PROPERTY","META_REPLACE",false)
        }
    }

    fun setMetaDataFromFileForRestore(context: Context?) {
        if(context == null ) return
        try {
            // Without a restore file there is nothing to undo, so the replacement file is also
            // dropped.
            if(!SHSPFileUtil.isExistFile(context!!.filesDir.absolutePath + restoreFilePath)){
                Heungsoo.logcat("메타 복구파일 존재하지 않음")
                SHSPFileUtil.delete(context, replacefilePath)
                return
            }
            var json = SHSPFileUtil.readFile(context,restoreFilePath)
            if (json.length > 0) {

                var gson = Gson()
                var listType = object : TypeToken<MutableList<ResponseMenuItem>>() {}.type
                var grid = gson.fromJson<List<ResponseMenuItem?>>(json,listType)

                SHSPLog.d("Heungsoo", "스크린 메타 복구 , size = " +grid?.size)
                for (metaItem in grid) {
                    if(metaItem==null) continue

                    val metaMap = SHSPNavigator.instance().menus ?: continue
                    //메타에 있는 복구정보를 넣는다
                    if(metaItem?.id!!.contains("#newMenu")){
                        val menuId = metaItem.id.replace("#newMenu","")
                        Heungsoo.logcat("추가된 메뉴는 삭제 , id : $menuId" +" ," + "menu :  " +metaMap[menuId])
                        metaMap.remove(menuId)
                    }else {
                        metaMap.put(metaItem!!.id, metaItem)
                    }

                }

                //복구파일삭제
                SHSPFileUtil.delete(context, restoreFilePath)

                //변경파일 삭제
                SHSPFileUtil.delete(context, replacefilePath)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 프로젝트 정보를 갖고 오자..
     */
    val devProjectJson: SHSPDevProjectData?
        get() {
            try {
                // An empty stored string means no project data.
                if (this.devProjectData != null && this.devProjectData!!.isEmpty()) {
                    return null
                }
                val data =
                    Gson().fromJson(this.devProjectData, SHSPDevProjectData::class.java)
                // A selectedIndex below 0 means no project is selected.
                return if (data.selectedIndex > -1) data else null
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return null
        }

    private fun setDevProjectData(context: Context) {
        val server = stringProperty("environment")
        // Default project data is written only for non-production environments. An empty or
        // PRODUCT environment leaves the file alone.
        if (TextUtils.isEmpty(server) || server == "PRODUCT") {
            return
        }
        try {
            Heungsoo.logcat("현재 서버모드 : $server")
            // The old file is removed first, so the defaults below replace it rather than adding
            // to it.
            SHSPFileUtil.delete(context, "/devData.json")
            val data = SHSPDevProjectData(
                selectedIndex = 3,
                selectedTargetIndex = -1,
                projects = listOf(
                    SHSPDevProjectData.Project(
                        name = "슈퍼 SOL 서비스의 新기술(VUE) 기반 재구축 추진 프로젝트(개발서버에만 해당)",
                        path = "/proj",
                        target = listOf(SHSPDevProjectData.Target("DEVELOP", "PLUS"))
                    ),
                    SHSPDevProjectData.Project(
                        name = "뉴 플랫폼(개발서버에만 해당)",
                        path = "/proj_newplatform",
                        target = listOf(
                            SHSPDevProjectData.Target("DEVELOP", "BANK"),
                            SHSPDevProjectData.Target("DEVELOP", "CARD"),
                            SHSPDevProjectData.Target("DEVELOP", "INVESTMENT"),
                            SHSPDevProjectData.Target("DEVELOP", "INVEST"),
                            SHSPDevProjectData.Target("DEVELOP", "INSURANCE"),
                            SHSPDevProjectData.Target("DEVELOP", "LIFE"),
                            SHSPDevProjectData.Target("DEVELOP", "PLUS"),
                            SHSPDevProjectData.Target("DEVELOP", "ONE")
                        )
                    )
                )
            )
            SHSPFileUtil.save(context, "/devData.json", GsonBuilder().create().toJson(data))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun reassignServerAddress(isSimple: Boolean) {
        class GatewayAddress(
            val target: String,
            val accessTokenEnabled: Boolean,
            val targetCharset: String,
            val apiDomain: String,
            val accessTokenPath: String?
        )

        // `JSONObject.getBoolean` throws when "debugging" is absent or not a boolean, so it must
        // be set through setProperty before this call.
        val isDebugging = _property.getBoolean("debugging")
        SHSPConstants.isReal()
        val server = stringProperty("environment")
        // TEST prefixes the bank path, e.g. "/ntst/v4/oauth/accesstoken". An unknown environment
        // gives an empty path.
        val baseToken = when(server) {
            "DEVELOP" -> ACCESS_TOKEN_ADDRESS.BANK.contents
            "TEST" -> "/ntst" + ACCESS_TOKEN_ADDRESS.BANK.contents
            "PRODUCT" -> ACCESS_TOKEN_ADDRESS.BANK.contents
            else -> ""
        }
        var bankToken: String? = baseToken
        var cardToken: String? = ACCESS_TOKEN_ADDRESS.CARD.contents
        var investmentToken: String? = ACCESS_TOKEN_ADDRESS.INVESTMENT.contents
        var insuanceToken: String? = ACCESS_TOKEN_ADDRESS.INSURANCE.contents
        // In simple mode, only BANK keeps a token path, with "v4" changed to "v5", e.g.
        // "/v4/oauth/accesstoken" becomes "/v5/oauth/accesstoken". The other token paths are null
        // and their access tokens are disabled.
        if(isSimple) {
            bankToken = bankToken?.replace("v4", "v5")
            cardToken = null
            investmentToken = null
            insuanceToken = null
        }

        val list = mutableListOf(
            GatewayAddress(
                "BANK",
                true,
                "utf-8",
                if (isDebugging) Domain.OPENAPI_BANK.dev else Domain.OPENAPI_BANK.pro,
                bankToken
            ),
            GatewayAddress(
                "CARD",
                !isSimple,
                "utf-8",
                if (isDebugging) Domain.OPENAPI_CARD.dev else Domain.OPENAPI_CARD.pro,
                cardToken
            ),
            GatewayAddress(
                "INVESTMENT",
                !isSimple,
                "utf-8",
                if (isDebugging) Domain.OPENAPI_INVESTMENT.dev else Domain.OPENAPI_INVESTMENT.pro,
                investmentToken
            ),
            GatewayAddress(
                "INSURANCE",
                !isSimple,
                "utf-8",
                if (isDebugging) Domain.OPENAPI_LIFE.dev else Domain.OPENAPI_LIFE.pro,
                insuanceToken
            ),
            GatewayAddress(
                "SAVINGS",
                false,
                "euc-kr",
                if (isDebugging) Domain.OPENAPI_SAVINGS.dev else Domain.OPENAPI_SAVINGS.pro,
                null
            ),
            GatewayAddress(
                "JEJU",
                false,
                "utf-8",
                if (isDebugging) Domain.OPENAPI_JEJU.dev else Domain.OPENAPI_JEJU.pro,
                null
            )
        )
        // Gateways are registered in list order.
        list.forEach {
            addGatewayAddress(it.target, it.accessTokenEnabled, it.targetCharset, it.apiDomain, it.accessTokenPath)
        }
    }

    enum class RequestTarget constructor(
        val server: String
    ) {

        SNT("NewApp"), SGP("Plus")
    }

    enum class ACCESS_TOKEN_ADDRESS (val contents : String){
        BANK("/v4/oauth/accesstoken"),
        CARD("/oauth/accesstoken"),
        INVESTMENT("/oauth/v2/accesstoken"),
        INSURANCE("/unvr/oauth/accesstoken")
    }

    enum class CATEGORY(
        val gateway : String,
        val contents : String) {
        BANK("BANK", "BANK"),
        CARD("CARD","CARD"),
        INVESTMENT("INVESTMENT","INVESTMENT"),
        INSURANCE("INSURANCE","INSURANCE"),
        FAN("FAN","FAN"),
        /**
         * POINT and COMMON use the BANK gateway but keep their own contents. PLUS and ONE match
         * BANK in both fields.
         */
        POINT("BANK","POINT"),
        COMMON("BANK","COMMON"),
        PLUS("BANK", "BANK"),
        ONE("BANK", "BANK"),
    }

    companion object {
        /**
         * Held in the companion, so every instance shares one property set. allProperty returns
         * this same object.
         */
        private val _property = JSONObject()

        @JvmStatic
        fun getNetworkTypeName(networkType: Int): String {
            return when (networkType) {
                ConnectivityManager.TYPE_WIFI -> "WIFI"
                ConnectivityManager.TYPE_MOBILE -> "MOBILE"
                ConnectivityManager.TYPE_MOBILE_DUN -> "MOBILE_DUN"
                ConnectivityManager.TYPE_MOBILE_HIPRI -> "MOBILE_HIPRI"
                ConnectivityManager.TYPE_MOBILE_MMS -> "MOBILE_MMS"
                ConnectivityManager.TYPE_MOBILE_SUPL -> "MOBILE_SUPL"
                ConnectivityManager.TYPE_WIMAX -> "WIMAX"
                ConnectivityManager.TYPE_BLUETOOTH -> "BLUETOOTH"
                ConnectivityManager.TYPE_DUMMY -> "DUMMY"
                ConnectivityManager.TYPE_ETHERNET -> "ETHERNET"
                ConnectivityManager.TYPE_VPN -> "VPN"
                else -> "UNKNOWN"
            }
        }

        @JvmStatic
        fun instance(): SHSharedPlatform {
            return ObjectSHSharedPlatform.shardPlatformObj
        }
    }

    interface ProcessMetaResult {
        /**
         * Meta 처리 결과 성공 시
         */
        fun success()

        /**
         * Meta 처리 결과 실패 시.
         * @param e
         */
        fun fail(e: java.lang.Exception)
    }

    /**
     * 平台更新状态监听接口<br></br>
     * Interface for listening to the update status of the shared platform
     */
    interface UpdateResultListener {
        /**
         * 平台更新成功<br></br>
         * SSHARED 플랫폼의 구성요소들의 최신 데이터의 반영이 완료되었음을 알린다.<br></br>
         * Successfully Updated
         *
         * @param sessionContainer 更新成功的平台的实例<br></br>
         */
        fun onSharedPlatformUpdateFinished(sessionContainer: SHSharedPlatform)

        /**
         * 平台更新失败<br></br>
         * SSHARED 플랫폼의 구성요소들의 최신 데이터의 반영이 실패하였음을 알린다.<br></br>
         * Failed to Update to the latest data of UpdatableData objects.<br></br>
         *
         * @param sessionContainer 업데이트에 실패한 SSHARED 플랫폼 인스턴스<br></br>
         * @param exception        업데이트 실패 why
         */
        fun onSharedPlatformUpdateFailed(
            sessionContainer: SHSharedPlatform,
            exception: java.lang.Exception
        )
    }

    /**
     * Meta 데이터 처리 상태를 확인하기 위한 인터페이스
     */
    interface PrepareMetaListener {
        /**
         * Meta 데이터 처리가 끝났음을 알린다.
         *
         * @param result change Meta return
         */
        fun onPrepareMetaFinished(result: Boolean)
    }

    interface UpdateVersionResult {
        /**
         * 버전 확인 결과 성공 시
         */
        fun success()

        /**
         * 버전 확인 결과 실패 시
         *
         * @param e
         */
        fun fail(e: java.lang.Exception?)
    }

    /**
     * Interface for listening to open sharedPlatform result<br></br>
     * if shardPlatform objects are created and can be generate without any problem,<br></br>
     * , shardPlatform notified to application.
     */
    interface OpenSharedPlatformResult {
        /**
         * sharedPlatform 오브젝트들을 아무런 이슈 없이 생성 수 있으며,<br></br>
         * shardPlatform이 정상적으로 생성된 것을 알려준다.
         */
        fun success()
    }

    /**
     * putOpt overwrites any value already stored under the key.
     */
    fun setProperty(key: String, value: Any) {
        _property.putOpt(key, value)
    }

}
