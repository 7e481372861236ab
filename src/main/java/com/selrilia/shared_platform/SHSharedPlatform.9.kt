package com.selrilia.shared_platform

import android.content.Context
import com.selrilia.shared_platform.core.SHSPAnalytics
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import com.selrilia.shared_platform.presentation.utils.SHPCommonUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

open class SHSharedPlatform {
    interface ProcessMetaResult {
        fun success()

        fun fail(exception: Exception?)
    }

    companion object {
        /**
         * Held in the companion, so all instances read and write the same object.
         */
        private val _property: JSONObject = JSONObject()
    }

    /**
     * Reloads meta only when any of the four in-memory items is null or empty. When all are
     * present, success is reported at once on the caller's thread.
     */
    fun processMeta(
        context: Context,
        result: ProcessMetaResult,
    ) {
        val navigator = SHSPNavigator.instance()
        val isMenuListEmpty = navigator._allMenuList.isNullOrEmpty()
        val isExternalAppEmpty = navigator.externalApp.isNullOrEmpty()
        val isMenusEmpty = navigator.menus.isNullOrEmpty()
        val isActivityNull = navigator._activity == null

        SHSPLog.d(
            "CHW_LOG",
            "processMeta(), Meta memory = (${navigator._allMenuList}, ${navigator.externalApp}, ${navigator.menus}, ${navigator._activity})",
        )
        SHSPLog.d(
            "CHW_LOG",
            "processMeta(), Meta memory = ($isMenuListEmpty, $isExternalAppEmpty, $isMenusEmpty, $isActivityNull)",
        )

        // Any single true value is enough to trigger a reload.
        val atLeastOneThingEmptyInMemory =
            listOf(
                isMenuListEmpty,
                isExternalAppEmpty,
                isMenusEmpty,
                isActivityNull,
            ).contains(true)
        SHSPLog.d("CHW_LOG", "processMeta(), atLeastOneThingEmptyInMemory = $atLeastOneThingEmptyInMemory")

        if (atLeastOneThingEmptyInMemory) {
            val subChannel = stringProperty("subChannel")
            // Only sub-channels "02" and "03" take the updateNewMeta path. Every other value,
            // including null, goes through updateVersion.
            val isCentricIb = subChannel == "02" || subChannel == "03"

            if (isCentricIb) {
                // Reload the meta data from the server in the background
                CoroutineScope(Dispatchers.IO).launch {
                     val pair = updateNewMeta(
                         context,
                         this@SHSharedPlatform,
                         SHSPNavigator.instance(),
                         SHSPAnalytics.instance(),
                         SHSPAPISessionContainer.instance(),
                     )

                    // The meta file is loaded into memory before success is reported, so the
                    // caller sees the refreshed data.
                    if (pair.first) {
                        setMetaDataFromFileForReplace(context)
                        result.success()
                    } else if (pair.first.not()) {
                        // The error is reported only when an exception exists. fail is still
                        // invoked, possibly with null.
                        if (pair.second != null) {
                            SHPCommonUtil.setSplunkMintError(
                                methodName = "intro Error",
                                throwable = pair.second!!,
                            )
                        }

                        result.fail(pair.second)
                    }
                }
            } else {
                SHSPLog.d("CHW_LOG", "processMeta(), Call updateVersion()")

                updateVersion(
                    context = context,
                    success = {
                        setMetaDataFromFileForReplace(context)
                        result.success()
                    },
                    fail = { exception -> result.fail(exception) },
                )
            }
        } else {
            SHSPLog.d("CHW_LOG", "processMeta(), Call success()")
            result.success()
        }
    }

    /**
     * Same flow as the ProcessMetaResult overload but with lambdas. Keep the two in step when
     * changing either.
     */
    fun processMeta(
        context: Context,
        success: () -> Unit,
        fail: (Exception?) -> Unit,
    ) {
        val navigator = SHSPNavigator.instance()
        val isMenuListEmpty = navigator._allMenuList.isNullOrEmpty()
        val isExternalAppEmpty = navigator.externalApp.isNullOrEmpty()
        val isMenusEmpty = navigator.menus.isNullOrEmpty()
        val isActivityNull = navigator._activity == null

        SHSPLog.d(
            "CHW_LOG",
            "processMeta(), Meta memory = (${navigator._allMenuList}, ${navigator.externalApp}, ${navigator.menus}, ${navigator._activity})",
        )
        SHSPLog.d(
            "CHW_LOG",
            "processMeta(), Meta memory = ($isMenuListEmpty, $isExternalAppEmpty, $isMenusEmpty, $isActivityNull)",
        )

        val atLeastOneThingEmptyInMemory =
            listOf(
                isMenuListEmpty,
                isExternalAppEmpty,
                isMenusEmpty,
                isActivityNull,
            ).contains(true)
        SHSPLog.d("CHW_LOG", "processMeta(), atLeastOneThingEmptyInMemory = $atLeastOneThingEmptyInMemory")

        if (atLeastOneThingEmptyInMemory) {
            val subChannel = stringProperty("subChannel")
            val isCentricIb = subChannel == "02" || subChannel == "03"

            if (isCentricIb) {
                // Reload the meta data from the server in the background
                CoroutineScope(Dispatchers.IO).launch {
                    val pair = updateNewMeta(
                        context,
                        this@SHSharedPlatform,
                        SHSPNavigator.instance(),
                        SHSPAnalytics.instance(),
                        SHSPAPISessionContainer.instance(),
                    )

                    // The meta file is loaded into memory before success is invoked.
                    if (pair.first) {
                        setMetaDataFromFileForReplace(context)
                        success.invoke()
                    } else if (pair.first.not()) {
                        if (pair.second != null) {
                            SHPCommonUtil.setSplunkMintError(
                                methodName = "intro Error",
                                throwable = pair.second!!,
                            )
                        }

                        fail.invoke(pair.second)
                    }
                }
            } else {
                SHSPLog.d("CHW_LOG", "processMeta(), Call updateVersion()")

                updateVersion(
                    context = context,
                    success = {
                        setMetaDataFromFileForReplace(context)
                        success.invoke()
                    },
                    fail = { exception -> fail.invoke(exception) }
                )
            }
        } else {
            SHSPLog.d("CHW_LOG", "processMeta(), Call success()")
            success.invoke()
        }
    }

    private fun changeServer(property: SHSPProperty, key: String) {
        try {
            // devHost leaves serverDispersion as it was. Only testHost and the fallback set it
            // explicitly.
            if (key == "devHost") {
                property.environment = "DEVELOP"
            }
            else if (key == "testHost") {
                property.environment = "TEST"
                property.serverDispersion = true
            }
            else {
                property.environment = "DEVELOP"
                property.serverDispersion = false
            }

            // Mirrors the chosen values into the shared _property. putOpt writes nothing for a
            // null value.
            _property.putOpt("environment", property.environment)
            _property.putOpt("serverDispersion", property.serverDispersion)

        } catch (e: Exception) {

            // Failures are only logged. The property fields may already be partly changed.
            SHSPLog.d("DKLog", e.message)

        }


    }

    /**
     * VPN 사용 여부를 조회한다
     */
    fun getVPNConnection(context: Context): String {
        return SHPCommonUtil.getVPNConnection(context)
    }

}
