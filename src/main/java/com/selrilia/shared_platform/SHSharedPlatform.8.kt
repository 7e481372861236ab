package com.selrilia.shared_platform

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrilia.shared_platform.core.SHSPAnalytics
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.VersionManager
import com.selrilia.shared_platform.core.VersionState
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import com.selrilia.shared_platform.di.Module
import com.selrilia.shared_platform.domain.model.entity.AppLinkItem
import com.selrilia.shared_platform.domain.model.entity.MenuInfo
import com.selrilia.shared_platform.domain.model.entity.MenuItem
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuItem
import com.selrilia.shared_platform.presentation.utils.toMap
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.json.JSONObject

class SHSharedPlatform {

    companion object {

        private const val UDID = "udid"

    }

    var applicationContext: Context? = null
        private set

    private var useMetaApi = false

    /**
     * The meta API path finishes asynchronously. The asset path runs on the caller's thread and
     * calls success or fail before returning.
     */
    fun updateVersion(
        context: Context,
        success: () -> Unit,
        fail: (java.lang.Exception) -> Unit
    ) {
        // The flag is read from instance(), not from this object, so the singleton's setting picks
        // the path.
        if (instance().useMetaApi) {

            // Each call starts a fresh scope on Dispatchers.IO, so success and fail run on a
            // background thread.
            CoroutineScope(context = Dispatchers.IO).launch {

                SHSPLog.d("META_LOG", "updateVersion(), Call VersionManager().start()")

                val versionManager = VersionManager(
                    Module.provideLoadVersionUseCase(),
                    Module.provideGetJsonDataUseCase(),
                    Module.provideGetAPIGridDataUseCase(),
                    Module.provideGetAppLinkGridDataUseCase(),
                    Module.provideGetScreenGridDataUseCase(),
                    Module.provideGetMenuGridDataUseCase(),
                    Module.provideScenarioGridDataUseCase(),
                    applicationContext ?: return@launch,
                    SHSPNavigator.instance()
                )

                val versionFlow: Flow<VersionState> = versionManager.start()

                versionFlow.collect(object : FlowCollector<VersionState> {

                    override suspend fun emit(value: VersionState) {

                        when (value) {
                            is VersionState.Finish -> {
                                SHSPLog.d("META_HTTP", "Flow Emit Finish")
                                success()
                            }

                            is VersionState.Progress -> {
                                SHSPLog.d("META_HTTP", "Flow Emit Progress")
                            }

                            is VersionState.Update -> {
                                SHSPLog.d("META_HTTP", "Flow Emit Update")

                                // -1 means there is no newer version to install
                                if (value.newversion == -1L) {
                                    success()
                                    return
                                }
                            }

                            is VersionState.Failure -> {
                                SHSPLog.d("META_HTTP", "Flow Emit Failure")
                                fail(value.exception)
                            }
                        }
                    }
                })
            }
        } else {
            // Without the meta API, the bundled meta files in assets are loaded
            try {

                val appLinkType = object : TypeToken<HashMap<String?, AppLinkItem?>>() {}.type
                SHSPNavigator.instance().setExternalApp(
                    Gson().fromJson(
                        String(SHSPCommonUtil.inputStreamToByteArray(context.assets?.open("meta/app_link.json"))),
                        appLinkType
                    )
                )


                val menuListType = object : TypeToken<List<MenuInfo>>() {}.type
                SHSPNavigator.instance()
                    .set_allMenuList(Gson().fromJson(String(SHSPCommonUtil.inputStreamToByteArray(context.assets.open("meta/menu_list_2020.json"))), menuListType))
                SHSPNavigator.instance().createMenuList()

                context.assets?.open("meta/api.json")?.use {
                    val text = it.readBytes().toString(Charsets.UTF_8)
                    val jsonObject = JSONObject(text)
                    // optJSONObject yields null when a value is not an object, so addApi can
                    // receive a null detail.
                    jsonObject.keys().forEach { key ->
                        val detailItem = jsonObject.optJSONObject(key)
                        SHSPAPISessionContainer.instance().addApi(key, detailItem)
                    }
                }

                context.assets?.open("meta/screen.json")?.use {
                    // The menu map is replaced before parsing, so entries from an earlier load are
                    // dropped.
                    SHSPNavigator.instance().setMenus(ConcurrentHashMap())
                    val text = it.readBytes().toString(Charsets.UTF_8)
                    val jsonObject = JSONObject(text)
                    jsonObject.keys().forEach { key ->
                        val item = jsonObject.optJSONObject(key)
                        // Only the second-level keys become menu ids; the first-level key just
                        // groups them. If two groups share an id, the group iterated later
                        // overwrites the other.
                        item?.keys()?.forEach { key2 ->
                            val typeMenus = object : TypeToken<List<MenuItem>>() {}.type
                            SHSPNavigator.instance().menus?.put(key2,
                                ResponseMenuItem(
                                    url = item?.optJSONObject(key2)
                                        ?.optString("url"),
                                    title = item?.optJSONObject(key2)
                                        ?.optString("title"),
                                    menus = (Gson().fromJson(
                                        item?.optJSONObject(key2)?.optJSONArray("menus")
                                            ?.toString(), typeMenus
                                    )),

                                    authority = item?.optJSONObject(key2)
                                        ?.optString("authority"),
                                    category = item?.optJSONObject(key2)
                                        ?.optString("category"),
                                    back = item?.optJSONObject(key2)
                                        ?.optBoolean("back"),
                                    close = item?.optJSONObject(key2)
                                        ?.optBoolean("close"),
                                    targetMenu = item?.optJSONObject(key2)
                                        ?.optString("targetMenu"),
                                    accelerator = item?.optJSONObject(key2)
                                        ?.optString("accelerator"),
                                    android = item?.optJSONObject(key2)
                                        ?.optString("android"),
                                    totalMenu = item?.optJSONObject(key2)
                                        ?.optBoolean("totalMenu"),
                                    imageTitle = item?.optJSONObject(key2)
                                        ?.optString("imageTitle"),
                                    contents_was = item?.optJSONObject(key2)
                                        ?.optString("contents_was"),
                                    redirect = item?.optJSONObject(key2)
                                        ?.optString("redirect"),
                                    eventbutton = item?.optJSONObject(key2)
                                        ?.optBoolean("eventbutton"),
                                    low_perform = item?.optJSONObject(key2)
                                        ?.optBoolean("low_perform"),
                                    toolbar = item?.optJSONObject(key2)
                                        ?.optBoolean("toolbar"),
                                    titlereload = item?.optJSONObject(key2)
                                        ?.optBoolean("titlereload"),
                                    titlebar = item?.optJSONObject(key2)
                                        ?.optBoolean("titlebar"),
                                    titlebarUnderline = item?.optJSONObject(key2)
                                        ?.optBoolean("titlebarUnderline"),
                                    capture = item?.optJSONObject(key2)
                                        ?.optBoolean("capture"),
                                    static = item?.optJSONObject(key2)
                                        ?.optJSONObject("static")?.toMap() as HashMap<String, Any>?,
                                    depth = item?.optJSONObject(key2)
                                        ?.optJSONObject("depth")?.toMap() as HashMap<String, Any>?,
                                    parameter = item?.optJSONObject(key2)
                                        ?.optJSONObject("parameter").let { parameter ->
                                            // an empty object is treated as no parameter
                                            if ((parameter?.length() ?: 0) > 0) parameter?.toMap()?.let { map -> HashMap(map) } else null
                                        },
                                    target = item?.optJSONObject(key2)
                                        ?.optString("target"),
                                    contentsType = item?.optJSONObject(key2)
                                        ?.optString("contentsType"),
                                    permission = item?.optJSONObject(key2)
                                        ?.optJSONObject("permission").let { permission ->
                                            // an empty object is treated as no permission
                                            if ((permission?.length() ?: 0) > 0) permission?.toMap()?.let { map -> HashMap(map) } else null
                                        }
                                )
                            )
                        }
                    }
                }
                // This is reached only after all four asset files have loaded without an
                // exception.
                success()
            } catch (e: java.lang.Exception) {
                fail(e)
            }
        }
    }

    /**
     * The use case's result is returned unchanged: a success flag, plus an exception where the use
     * case supplies one. The stored string property under the udid key is passed along.
     */
    suspend fun updateNewMeta(
        context: Context,
        sharedPlatform: SHSharedPlatform,
        navigator: SHSPNavigator,
        analytics: SHSPAnalytics,
        apiSessionContainer: SHSPAPISessionContainer
    ): Pair<Boolean, java.lang.Exception?> {
        return Module.provideGetNewMetaDataUseCase()
            .invoke(context, sharedPlatform, navigator, analytics, apiSessionContainer, stringProperty(UDID))
    }

}
