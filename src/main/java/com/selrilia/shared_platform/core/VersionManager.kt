/*
 * Loads the platform's metadata files and reports on resultFlow whether loading succeeded. start
 * hands this class's callbacks and resultFlow to the version use case. getVersionInfoSuccess
 * compares the server's version list with the "_ver" copies stored per file and returns the paths
 * that need fetching. load(downloadMap, isDevelopment) fetches each of those keys on its own
 * coroutine, and getJsonDataSuccess calls runLoader after the last key. runLoader calls
 * load(context), which parses every listed file into the shared navInstance, then completeMetaFile
 * checks the duplicate-key flag and downloads fonts. navInstance.version is the shared state: it
 * is set from the version list and reset to null on most failures.
 */
package com.selrilia.shared_platform.core

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.components.SHSPFontManager
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import com.selrilia.shared_platform.data.api.Domain
import com.selrilia.shared_platform.domain.model.ResponseActivityData
import com.selrilia.shared_platform.domain.model.ResponseAppLinkGridList
import com.selrilia.shared_platform.domain.model.ResponseMenuGridList
import com.selrilia.shared_platform.domain.model.ResponseScenarioGridList
import com.selrilia.shared_platform.domain.model.entity.ResponseApiGatewayGridItem
import com.selrilia.shared_platform.domain.model.entity.ResponseApiGridItem
import com.selrilia.shared_platform.domain.model.entity.ResponseScreenGatewayGridItem
import com.selrilia.shared_platform.domain.model.entity.ResponseScreenGridItem
import com.selrilia.shared_platform.domain.model.entity.ResponseVersionInfoItem
import com.selrilia.shared_platform.domain.usecase.implementation.GetNewMetaDataUseCaseImpl
import com.selrilia.shared_platform.domain.usecase.implementation.GetNewMetaDataUseCaseImpl.MetaCategory
import com.selrilia.shared_platform.domain.usecase.implementation.GetNewMetaDataUseCaseImpl.TargetAPI
import com.selrilia.shared_platform.domain.usecase.interf.GetAPIGridDataUseCase
import com.selrilia.shared_platform.domain.usecase.interf.GetAppLinkGridDataUseCase
import com.selrilia.shared_platform.domain.usecase.interf.GetJsonDataUseCase
import com.selrilia.shared_platform.domain.usecase.interf.GetMenuGridDataUseCase
import com.selrilia.shared_platform.domain.usecase.interf.GetScenarioGridDataUseCase
import com.selrilia.shared_platform.domain.usecase.interf.GetScreenGridDataUseCase
import com.selrilia.shared_platform.domain.usecase.interf.LoadVersionUseCase
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import com.selrilia.shared_platform.utils.SHSPFileDownloader
import com.selrilia.shared_platform.utils.SHSPFileUtil
import com.selrilia.shared_platform.utils.SHSPPreference

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps no parsed data of its own: results go into navInstance, SHSPAPISessionContainer and
 * SHSPAnalytics, and only the success or failure pair is published on resultFlow.
 */
class VersionManager(
    internal val loadVersionUseCase: LoadVersionUseCase,
    internal val getJsonDataUseCase: GetJsonDataUseCase,
    internal val getAPIGridDataUseCase: GetAPIGridDataUseCase,
    internal val getAppLinkGridDataUseCase: GetAppLinkGridDataUseCase,
    internal val getScreenGridDataUseCase: GetScreenGridDataUseCase,
    internal val getMenuGridDataUseCase: GetMenuGridDataUseCase,
    internal val getScenarioGridDataUseCase: GetScenarioGridDataUseCase,
    internal val context: Context,
    internal val navInstance: SHSPNavigator,
) {
    /**
     * Has no replay and one extra buffer slot that drops the oldest value, so emit never suspends.
     * A value emitted while nothing collects is lost, and a slow collector sees only the latest
     * pending result.
     */
    internal val resultFlow: MutableSharedFlow<Pair<Boolean, Exception?>> =
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Returns whatever flow the use case returns. This class emits on resultFlow only from
     * runLoader.
     */
    suspend fun start(): Flow<Pair<Boolean, Exception?>> {
        return loadVersionUseCase.invoke(::getVersionInfoSuccess, ::getVersionInfoFail, ::load, resultFlow).also {
            SHSPLog.d("CHW_LOG", "Call loadVersionUseCase.invoke()")
        }
    }

    /**
     * Returns the paths to download keyed by path, or null with an exception. In asset test mode
     * it returns (null, null) from the final line unless parsing the bundled version list fails.
     */
    private fun getVersionInfoSuccess(versionInfoList: List<ResponseVersionInfoItem>?): Pair<ConcurrentHashMap<String,
            ResponseVersionInfoItem>?, Exception?> {
        SHSPLog.d("CHW_LOG", "VersionManager, getVersionInfoSuccess()")

        // Test mode reads the version list from the bundled asset and ignores the versionInfoList
        // argument.
        if (navInstance.useAssetForTest) {
            try {
                val versionInfoListTypeToken = object : TypeToken<List<ResponseVersionInfoItem>>() {}.type
                navInstance.version =
                    Gson().fromJson(SHSPFileUtil.readFromAsset(context, "json/version.json"), versionInfoListTypeToken)
                // Starts the parse on a background coroutine. Its returned pair is not emitted on
                // resultFlow.
                CoroutineScope(Dispatchers.Default).launch {
                    load(context)
                }
            } catch (e: Exception) {
                navInstance.version = null
                return Pair(null, e)

            }
        } else {
            try {
                navInstance.version = versionInfoList

                // A path is a key once, so two items with the same path leave only the last one in
                // the map.
                val downloadMap = ConcurrentHashMap<String, ResponseVersionInfoItem>()
                if (navInstance.version != null) {
                    val preference = SHSPPreference(context)
                    versionInfoList?.forEach { item ->
                        val localObjectString = runCatching {
                            SHSPFileUtil.readFile(
                                context,
                                item.path + "_ver"
                            )
                        }.getOrNull()
                        SHSPLog.d("CHW_LOG", "localObjectString = $localObjectString, 1")

                        if (localObjectString == null) {
                            // An item without a path cannot be keyed and is skipped.
                            item.path?.let { md -> downloadMap.put(key = md, value = item) }
                        } else {
                            val localVersionInfoTypeToken = object : TypeToken<ResponseVersionInfoItem>() {}.type
                            val versionInfoItem = Gson().fromJson<ResponseVersionInfoItem>(
                                localObjectString,
                                localVersionInfoTypeToken
                            )
                            SHSPLog.d("CHW_LOG", "localObjectString = $localObjectString, 2")
                            SHSPLog.d("CHW_LOG", "item.path = ${item.path}, item.version = ${item.version}, versionInfoItem.version = ${versionInfoItem.version}")

                            // A server version 5 against a stored 4 adds the path, and 5 against 5
                            // leaves it out. Any difference triggers a download, not only a higher
                            // number.
                            if (item.version != versionInfoItem.version) {
                                item.path?.let { md -> downloadMap.put(key = md, value = item) }
                            }
                        }
                    }
                    SHSPLog.d("CHW_LOG", "VersionManager, getVersionInfoSuccess, downloadMap.size = ${downloadMap.size}")
                    return Pair(downloadMap, null)
                } else {
                    // A null list yields the connect-failed message with the code "E001" formatted
                    // into the string resource.
                    return Pair(
                        null,
                        Exception(
                            context.getString(
                                SHSPCommonUtil.getStringID("shsp_api_error_connect_failed_with_code"),
                                "E001"
                            )
                        )
                    )
                }
            } catch (e: Exception) {
                // A parse error in a stored version file ends the whole check, clears the version
                // list and returns the exception.
                navInstance.version = null
                return Pair(null, e)
            }
        }
        return Pair(null, null)
    }

    /**
     * Only logs. No state changes on this path.
     */
    private fun getVersionInfoFail() {
        SHSPLog.d("CHW_LOG", "VersionManager, getVersionInfoFail()")
    }

    /**
     * Parses every file in navInstance.version into navInstance, then finishes with the locale
     * check and completeMetaFile. A null version list skips the loop, leaves isComplete true and
     * goes straight to the finishing step.
     */
    @Throws(Exception::class)
    private suspend fun load(context: Context): Pair<Boolean, Exception?> {
        var isComplete = true
        for (item in navInstance.version ?: emptyList()) {
            val response =
                if (navInstance.useAssetForTest) {
                    try {
                        // The asset is copied to file storage before the tabs are removed, so the
                        // stored copy keeps its tabs and only the parsed text loses them.
                        val local = SHSPFileUtil.readFromAsset(context, item.path).also { SHSPFileUtil.write(context, item.path, it) }
                            .replace("\t", "")

                        local
                    } catch (e: Exception) {
                        SHSPLog.trace(e)
                        // The value read here is discarded. The item is skipped and the whole load
                        // is marked incomplete.
                        SHSPFileUtil.read(context, item.path)
                        isComplete = false
                        continue
                    }
                } else {
                    try {
                        val local = SHSPFileUtil.readFile(context, item.path).replace("\t", "")
                        local
                    } catch (e: Exception) {
                        SHSPLog.e("test", "META Read exception : ${e}")
                        // Deleting both the data file and its "_ver" file means
                        // getVersionInfoSuccess no longer finds a stored version for this path, so
                        // the path is listed for download again.
                        SHSPFileUtil.delete(context, "${item.path}_ver")
                        SHSPFileUtil.delete(context, item.path)
                        isComplete = false
                        continue
                    }
                }
            when {
                item.code == MetaCategory.APP_LINK.code -> {
                    val applinkGridType = object : TypeToken<ResponseAppLinkGridList>() {}.type
                    val res: ResponseAppLinkGridList? =
                        Gson().fromJson(response, applinkGridType)
                    navInstance.externalApp = GetNewMetaDataUseCaseImpl.transAsOldMetaAppLink(res?.appLinkGrid)
                }
                item.code == MetaCategory.MENU.code -> {
                    val menuGridType = object : TypeToken<ResponseMenuGridList>() {}.type
                    val res: ResponseMenuGridList? =
                        Gson().fromJson(response, menuGridType)
                    // _allMenuList must be set before createMenuList, which builds on it.
                    navInstance._allMenuList = GetNewMetaDataUseCaseImpl.transAsOldMetaMenuList(res?.menuGrid)
                    navInstance.createMenuList()
                }
                // Seven screen codes share one response type. The code picks which grid of the
                // parsed object is used.
                item.code == MetaCategory.SCREEN_BANK.code || item.code == MetaCategory.SCREEN_CARD.code || item.code == MetaCategory.SCREEN_INVEST.code || item.code == MetaCategory.SCREEN_LIFE.code || item.code == MetaCategory.SCREEN_PLUS.code || item.code == MetaCategory.SCREEN_ONE.code || item.code == MetaCategory.SCREEN_COMMON.code-> {
                    val screenGridType = object : TypeToken<ResponseScreenGridItem>() {}.type
                    val res: ResponseScreenGridItem = Gson().fromJson(response, screenGridType)
                    val screenGrid : List<ResponseScreenGatewayGridItem?>? = when(item.code) {
                        MetaCategory.SCREEN_BANK.code -> res.bankGrid
                        MetaCategory.SCREEN_CARD.code -> res.cardGrid
                        MetaCategory.SCREEN_INVEST.code -> res.investGrid
                        MetaCategory.SCREEN_LIFE.code -> res.lifeGrid
                        MetaCategory.SCREEN_PLUS.code -> res.plusGrid
                        MetaCategory.SCREEN_ONE.code -> res.oneGrid
                        MetaCategory.SCREEN_COMMON.code -> res.commonGrid
                        else -> null
                    }

                    // Entries from every screen file merge into one menus map, created on first
                    // use. Items without an id are skipped, and a later item with the same id
                    // replaces the earlier one.
                    screenGrid?.forEach {
                        it?.id?.let { id ->
                            navInstance.menus = (navInstance.menus ?: ConcurrentHashMap())
                            navInstance.menus?.put(id, GetNewMetaDataUseCaseImpl.transAsOldMetaMenuItem(it))
                        }
                    }
                }
                item.code == MetaCategory.SCENARIO.code -> {
                    val scenarioActivityType = object : TypeToken<ResponseScenarioGridList>() {}.type
                    val res: ResponseScenarioGridList? = Gson().fromJson(response, scenarioActivityType)
                    navInstance._activity = ResponseActivityData(GetNewMetaDataUseCaseImpl.transAsOldMetaActivity(res?.scenarioGrid))
                    // Analytics is initialized only after _activity holds the new scenario data.
                    SHSPAnalytics.instance().initialize(navInstance._activity)
                }
                // Six API codes share one response type. The code picks the grid and the TargetAPI
                // name it is registered under.
                item.code == MetaCategory.API_INVEST.code || item.code == MetaCategory.API_LIFE.code || item.code == MetaCategory.API_CARD.code || item.code == MetaCategory.API_BANK.code || item.code == MetaCategory.API_JEJU.code || item.code == MetaCategory.API_SAVINGS.code-> {
                    val apiGridType = object : TypeToken<ResponseApiGridItem>() {}.type
                    val res: ResponseApiGridItem = Gson().fromJson(response, apiGridType)

                    val apiGrid = JSONObject()

                    val result : Pair<List<ResponseApiGatewayGridItem?>?, String>?
                    result = when(item.code) {
                        MetaCategory.API_INVEST.code -> Pair(res.investGrid, TargetAPI.INVEST.name)
                        MetaCategory.API_LIFE.code -> Pair(res.lifeGrid, TargetAPI.LIFE.name)
                        MetaCategory.API_CARD.code -> Pair(res.cardGrid, TargetAPI.CARD.name)
                        MetaCategory.API_BANK.code -> Pair(res.bankGrid, TargetAPI.BANK.name)
                        MetaCategory.API_JEJU.code -> Pair(res.jejuGrid, TargetAPI.JEJU.name)
                        MetaCategory.API_SAVINGS.code -> Pair(res.savingsGrid, TargetAPI.SAVINGS.name)
                        else -> null
                    }

                    result?.let {
                        it.first?.forEach {
                            it?.id?.let { id ->
                                apiGrid.put(id, JSONObject(GsonBuilder().disableHtmlEscaping().create().toJson(it)))
                            }
                        }

                        // A grid with no id-bearing items is not registered at all.
                        if(apiGrid.length() > 0){
                            SHSPAPISessionContainer.instance().addApi(it.second, apiGrid)
                        }
                    }

                }
                else -> {}
            }
        }

        val platform = SHSharedPlatform.instance()
        return when {
            // One skipped file fails the whole load, clears the version list and returns the
            // default error message.
            isComplete.not() -> {
                navInstance.version = null
                Pair(
                    first = false,
                    second = Exception(
                        context?.getString(SHSPCommonUtil.getStringID("shsp_api_error_default"))
                    )
                )
            }
            else -> {

                // The language setting is compared with the LOCALE field of the stored title data.
                val locale = platform.stringProperty("language")

                // 전문언어 - null이거나 로컬과 현재 선언된 locale값이 다를 때만 전문언어 파일 재다운로드
                if (navInstance.localeTitle == null || locale != navInstance.localeTitle?.optString("LOCALE", "")) {

                    val channel = platform.stringProperty("subChannel")
                    // Only subChannel "06" downloads locale titles. The download runs on its own
                    // coroutine, so this load does not wait for it.
                    when (channel) {
                        "06" -> {
                            downloadLocaleTitleData(context = context, locale = locale)
                        }
                    }
                }

                // Without development files, the pair from completeMetaFile becomes the result of
                // load.
                val result: Any = if (!platform.booleanProperty("useJsonDevFile")) {
                    completeMetaFile()
                } else {
                    // Each filter entry becomes a key with a version item that carries only its
                    // path.
                    val jsonFilterList =
                        platform.objectProperty("jsonFilterList") as ArrayList<String>
                    val downloadMap = ConcurrentHashMap<String, ResponseVersionInfoItem>()
                    jsonFilterList.forEach {
                        downloadMap.put(it, ResponseVersionInfoItem(path = it))
                    }
                    // When the filter list is not empty the downloads run on a separate coroutine
                    // and this call returns success at once. Each file is saved under its own path,
                    // and completeMetaFile runs when the last one is saved.
                    if (downloadMap.size > 0) {
                        navInstance.devMenuJson = null
                        CoroutineScope(Dispatchers.IO).launch {
                            load(downloadMap, true)
                        }
                    } else {
                        // The value of this branch is jsonFilterList, not this call's pair. For
                        // example, an empty filter list still runs completeMetaFile here, yet load
                        // returns (true, null) even if the font download fails.
                        completeMetaFile()
                    }
                    jsonFilterList
                }
                // completeMetaFile()의 결과(Pair)만 그대로 반환하고, 그 외에는 성공으로 처리
                if (result is Pair<*, *>) result as Pair<Boolean, Exception?> else Pair(true, null)
            }
        }
    }

    /**
     * An empty map goes straight to runLoader. Otherwise one fetch is started per key, and
     * runLoader (completeMetaFile for development files) runs only when a successful fetch
     * removes the last key.
     */
    private fun load(downloadMap: ConcurrentHashMap<String, ResponseVersionInfoItem>, isDevelopment: Boolean) {
        if (downloadMap.size == 0) {
            runLoader()
        } else {
            // Every key gets its own IO coroutine, so fetches finish in any order. The concurrent
            // map lets them remove keys at the same time.
            downloadMap.forEach { (key, value) ->
                checkResultGetJsonDataUseCase(key, downloadMap, isDevelopment)
            }
        }
    }

    /**
     * A failed fetch only clears the version list. Its key stays in the map, so this batch never
     * reaches its final step.
     */
    private fun checkResultGetJsonDataUseCase(
        key: String,
        downloadMap: ConcurrentHashMap<String, ResponseVersionInfoItem>,
        isDevelopment: Boolean
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching { getJsonDataUseCase.invoke(key) }.onSuccess {
                getJsonDataSuccess(downloadMap, key, it, isDevelopment)
            }.onFailure {
                getJsonDataFail()
            }
        }
    }

    /**
     * A null context does nothing, and failures are only logged, so localeTitle keeps its old
     * value and a later load with a differing locale tries again.
     */
    private fun downloadLocaleTitleData(context: Context?, locale: String) {
        if (context != null) {
            CoroutineScope(Dispatchers.IO).launch {
                runCatching {
                    val asisDomain = contentsAsisDomain
                    // If decoding fails the domain is empty, and getFullUrl then returns
                    // "/sharedPlatform2018/global/global_text/global_text_<locale>.json".
                    val domain = SHSPCommonUtil.decodeDomain(asisDomain) ?: ""
                    val path = "sharedPlatform2018/global/global_text/global_text_${locale}.json"
                    val url = getFullUrl(domain, path)

                    SHSPLog.d("CHW_LOG", "downloadLocaleTitleData, url = $url")

                    getJsonDataUseCase.invoke(url)
                }.onSuccess {
                    withContext(Dispatchers.Default) {
                        // A null body leaves localeTitle unchanged. Otherwise the whole body text
                        // replaces it.
                        it.body()?.toString()?.let { body ->
                            navInstance.localeTitle = JSONObject(body)
                        }
                    }
                }.onFailure {
                    SHSPLog.e("test", "Locale title download exception : ${it}")
                }
            }
        }
    }


    /**
     * Runs on the Default dispatcher and waits for the result. It fails only when the
     * duplicate-key flag is set or the font download fails, and succeeds at once when there are no
     * fonts to download.
     */
    internal suspend fun completeMetaFile(): Pair<Boolean, Exception?> {
        return CoroutineScope(Dispatchers.Default).async {

            val checkDuplicateKeyForJsonMsg = navInstance.checkDuplicateKeyForJsonMsg
            val downloadFontList = navInstance.downloadFontList

            when {
                checkDuplicateKeyForJsonMsg != null -> {
                    // A message with the flag off is ignored, and control takes the same font path
                    // as when there is no message.
                    if(navInstance.__checkDuplicateKeyForJson)   {
                        navInstance.version = null
                        Pair(
                            first = false,
                            second = Exception(navInstance.checkDuplicateKeyForJsonMsg)
                        )
                    }
                    else{
                        if (downloadFontList == null || downloadFontList.length() == 0){
                            Pair(first = true, second = null)
                        }
                        else   prepareFontFiles(context, navInstance.downloadFontPath, downloadFontList)
                    }
                }
                downloadFontList == null || downloadFontList.length() == 0 -> Pair(first = true, second = null)
                else -> {
                    prepareFontFiles(context, navInstance.downloadFontPath, downloadFontList)
                }
            }
        }.await()
    }

    /**
     * Downloads the listed fonts into the platform's internal font path and initializes the font
     * manager on success. On failure it clears the version list and returns the default error.
     */
    private fun prepareFontFiles(
        context: Context,
        downloadFontPath: String?,
        downloadFontList: JSONArray
    ): Pair<Boolean, Exception?> {
        // 폰트 다운로드
        val internalFontPath = SHSharedPlatform.instance().internalFontPath
        val fontDownload = SHSPFileDownloader(context, downloadFontList)
        fontDownload.setSourcePath(internalFontPath)
        // The source URL is the constant domain, a slash, and downloadFontPath as given, with no
        // slash trimming as in getFullUrl.
        fontDownload.setSourceUrl(SHSPConstants.domain() + "/" + downloadFontPath)
        return if (fontDownload.load()) {
            SHSPFontManager.instance(context).initialize()
            Pair(true, null)
        } else {
            navInstance.version = null
            Pair(false, Exception(context?.getString(SHSPCommonUtil.getStringID("shsp_api_error_default"))))
        }
    }

    /**
     * Returns how many keys are still pending. With three keys the calls return 2, 1 and 0, and
     * only the call that empties the map starts the next step.
     */
    internal suspend fun getJsonDataSuccess(
        downloadMap: ConcurrentHashMap<String, ResponseVersionInfoItem>,
        key: String,
        resSuccess: Any?,
        isDevelopment: Boolean
    ): Int {
        return withContext(Dispatchers.Default) {
            // The downloaded file is kept (with its version item) before its key leaves the map.
            saveJsonData(resSuccess, this@VersionManager, downloadMap, key)
            downloadMap.remove(key)
            if (downloadMap.isEmpty()) {
                // In development mode the pair from completeMetaFile is dropped, so no result is
                // emitted on resultFlow.
                if (isDevelopment) completeMetaFile() else runLoader()
            }
            downloadMap.size
        }
    }

    /**
     * Clearing the version list leaves the stored files as they are. Only the shared list is
     * reset.
     */
    internal fun getJsonDataFail() {
        navInstance.version = null
    }

    /**
     * Parses everything on a new coroutine and always emits one pair. An exception from load
     * becomes (false, e) and clears the version list.
     */
    internal fun runLoader() {
        CoroutineScope(Dispatchers.Default).launch {
            SHSPLog.d("CHW_LOG", "Call resultChannel.send() 3")
            resultFlow.emit(
                try {
                    load(context)
                } catch (e: Exception) {
                    SHSPLog.e("test", e.toString())
                    navInstance.version = null
                    Pair(false, e)
                }
            )
        }
    }

    companion object {

        /**
         * Picks the server address for the "environment" setting. DEVELOP and TEST each have two
         * choices decided by serverDispersion, PRODUCT uses pro, and any other value, including
         * null, falls back to dev.
         */
        private fun getEnvironmentValue(domain: Domain): String? {
            val environment = SHSharedPlatform.instance().stringProperty("environment")

            return when (environment) {
                "DEVELOP" -> {
                    if (SHSharedPlatform.instance().booleanProperty("serverDispersion")) domain.dev_dst
                    else domain.dev
                }

                "TEST" -> {
                    if (SHSharedPlatform.instance().booleanProperty("serverDispersion")) domain.test
                    else domain.test2
                }

                "PRODUCT" -> domain.pro
                else -> {
                    domain.dev
                }
            }
        }

        /**
         * Removes at most one trailing slash from the domain and one leading slash from the path,
         * then joins them with one slash. For example, "a/" and "/b.json" give "a/b.json", but
         * "a//" and "//b.json" give "a///b.json".
         */
        @JvmStatic
        fun getFullUrl(domain: String, path: String): String {
            val trimmedDomain = if (domain.endsWith("/")) {
                domain.substring(0, domain.length - 1)
            } else {
                domain
            }

            val trimmedPath = if (path.startsWith("/")) {
                path.substring(1, path.length)
            } else {
                path
            }

            return "$trimmedDomain/$trimmedPath"
        }

        /**
         * Maps subChannel to a contents domain for the current environment. Channels 01, 02, 03
         * and 06 share the bank entry, and unknown channels give null.
         */
        val contentsDomain: String?
            @JvmStatic
            get() {
                val channel = SHSharedPlatform.instance().stringProperty("subChannel")
                return when (channel) {
                    "01", "02", "03", "06" -> getEnvironmentValue(Domain.CONTENTS_BANK)
                    "04" -> getEnvironmentValue(Domain.CONTENTS_CARD)
                    "21" -> getEnvironmentValue(Domain.CONTENTS_INVEST)
                    "31" -> getEnvironmentValue(Domain.CONTENTS_LIFE)
                    else -> null
                }
            }

        /**
         * Uses the same channel mapping as contentsDomain but with the ASIS domain entries.
         * downloadLocaleTitleData decodes this value before building its URL.
         */
        val contentsAsisDomain: String?
            @JvmStatic
            get() {
                val channel = SHSharedPlatform.instance().stringProperty("subChannel")
                return when (channel) {
                    "01", "02", "03", "06" -> getEnvironmentValue(Domain.CONTENTS_BANK_ASIS)
                    "04" -> getEnvironmentValue(Domain.CONTENTS_CARD_ASIS)
                    "21" -> getEnvironmentValue(Domain.CONTENTS_INVESTMENT_ASIS)
                    "31" -> getEnvironmentValue(Domain.CONTENTS_LIFE_ASIS)
                    else -> null
                }
            }
    }
}
