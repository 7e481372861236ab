package com.selrilia.shared_platform

import android.content.Context
import com.selrilia.shared_platform.core.SHSPGlobalStorage
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.action.SHSPActionManager
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

open class SHSharedPlatform {

    enum class RequestTarget(val server: String) {
        SNT("NewApp"),
        SGP("Plus");
    }

    /**
     * Clears all four meta fields, so the next version() call finds them missing and reloads.
     */
    fun initMetaDataInMemory() {
        val sharedNavigator = SHSPNavigator.instance()
        sharedNavigator._allMenuList = null
        sharedNavigator.externalApp = null
        sharedNavigator.menus = null
        sharedNavigator._activity = null
    }

    // Reloads the meta data when any part of it is missing from memory.
    suspend fun version(context: Context): Boolean = withContext(Dispatchers.IO) {
        // The caller stays suspended until updateVersion invokes its success callback (true) or
        // its failure callback (false).
        suspendCoroutine { continuation ->
            val sharedNavigator = SHSPNavigator.instance()

            val isAllMenuListEmpty = sharedNavigator._allMenuList.let { it == null || it.isEmpty() }
            val isExternalAppEmpty = sharedNavigator.externalApp.let { it == null || it.isEmpty() }
            val isMenusEmpty = sharedNavigator.menus.let { it == null || it.isEmpty() }
            val isActivityNull = sharedNavigator._activity == null

            SHSPLog.d("CHW_LOG", "processMeta(), Meta memory = (${sharedNavigator._allMenuList}, ${sharedNavigator.externalApp}, ${sharedNavigator.menus}, ${sharedNavigator._activity})")
            SHSPLog.d("CHW_LOG", "processMeta(), Meta memory = ($isAllMenuListEmpty, $isExternalAppEmpty, $isMenusEmpty, $isActivityNull)")

            // A reload happens if even one of the four is missing. An empty list counts as
            // missing, the same as null.
            val atLeastOneThingEmptyInMemory = arrayOf(isAllMenuListEmpty, isExternalAppEmpty, isMenusEmpty, isActivityNull).contains(true)

            SHSPLog.d("CHW_LOG", "processMeta(), atLeastOneThingEmptyInMemory = $atLeastOneThingEmptyInMemory")

            if (atLeastOneThingEmptyInMemory) {
                val subChannel = stringProperty("subChannel")

                // For these sub-channels updateVersion runs in a new scope with its own Job.
                // Cancelling the caller therefore does not cancel the update.
                if (subChannel == "02" || subChannel == "03") {
                    CoroutineScope(Dispatchers.IO).launch {
                        updateVersion(context, { continuation.resume(true) }, { continuation.resume(false) })
                    }
                } else {
                    SHSPLog.d("CHW_LOG", "processMeta(), Call updateVersion()")
                    updateVersion(context, { continuation.resume(true) }, { continuation.resume(false) })
                }
            } else if (!atLeastOneThingEmptyInMemory) {
                SHSPLog.d("CHW_LOG", "processMeta(), Call success()")
                continuation.resume(true)
            }
        }
    }

    fun open(context: Context, id: String, parameter: JSONObject, option: JSONObject): Flow<OpenState<Any>> {

        SHSPLog.d("intro", "SharedPlatform.open call, id: " + id + " , parameter : " + parameter.toString() + " , option : " + option.toString())

        // The flow is cold: openCore runs only when the flow is collected, and again on every
        // collection.
        return flow {
            openCore( context,  id,  parameter)
        }
    }

    suspend fun openAPI(id: String, dataHeader: JSONObject?, dataBody: JSONObject?, indicator: Boolean = true, error: Boolean = true): OpenAPIState<JSONObject> = withContext(Dispatchers.IO) {
        openApiCall(id,  dataHeader,  dataBody,  indicator,  error)
    }

    fun responseAction(key: String, resultData: HashMap<String, Any>) {
        // Removes the stored action after delivering the result.
        responseAction(key, resultData, true)
    }
    fun responseAction(key: String, resultData: HashMap<String, Any>, isRemove: Boolean) {
        SHSPActionManager.instance().resultAction(key, resultData, isRemove)
    }

    fun login(name: String, ci: String, keyword: String, platform: JSONObject, additional: JSONObject) {
        SHSPUser.instance().run{
            put("NAME", name)
            put("CI", ci)
            put("KEYOWRD", keyword)
            put("LOGIN", true)
        }
    }

    fun logout() {
        // The token is revoked with the CI before the user is reset, because reset clears that
        // value. Revocation errors are ignored so local logout always completes.
        try {
            SHSPAPISessionContainer.instance().revokeAccessToken(SHSPUser.instance().getString("CI"))
        } catch (e: Exception) { }

        SHSPUser.instance().reset()
        SHSPGlobalStorage.instance().clear()

        SHSPAPISessionContainer.instance().reset()
    }

    suspend fun isCustomer(company: String?): IsCustomerState<Any> = withContext(Dispatchers.IO) {
        isCustomerCheck(company)
    }

    fun request(context: Context? = null, target: RequestTarget, trxCd: String, dataHeader: JSONObject?, dataBody: JSONObject?, indicator: Boolean = true, error: Boolean = true): Flow<RequestState<JSONObject>> = request(context, target, trxCd, dataHeader, dataBody, indicator, error, false)
}
