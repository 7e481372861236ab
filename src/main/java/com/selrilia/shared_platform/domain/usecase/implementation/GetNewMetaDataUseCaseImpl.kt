/*
 * Fetches new metadata from the server in one BXM Plus request and caches it locally as JSON
 * files, with a stored version for each grid. invoke first wipes the cache if the stored
 * environment differs from the current one. It then sends the stored version of every grid, checks
 * the header result, parses the body into ResponseNewMetaData and saves it whole as meta_all.json.
 * Next it runs the menu, app link, screen, API and scenario flows on the IO dispatcher and merges
 * their outcomes; any failure wipes the cache again through processInitDataFile. The companion
 * functions turn new-format grid items into the older model types that the cached files hold.
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import com.selrilia.shared_platform.RequestState
import com.selrilia.shared_platform.BxmSplunkMintOut
import com.selrilia.shared_platform.BxmSplunkMintIn
import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPAnalytics
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.SHSPSimpleSignManager
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import com.selrilia.shared_platform.data.api.EndPoint
import com.selrilia.shared_platform.di.Module
import com.selrilia.shared_platform.domain.model.ResponseBXMPlus
import com.selrilia.shared_platform.domain.model.ResponseNewMetaData
import com.selrilia.shared_platform.domain.model.entity.ResponseActivityItem
import com.selrilia.shared_platform.domain.model.entity.ResponseApiGatewayGridItem
import com.selrilia.shared_platform.domain.model.entity.ResponseAppLinkGridItem
import com.selrilia.shared_platform.domain.model.entity.ResponseAppLinkItem
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuGridItem
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuItem
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuListItem
import com.selrilia.shared_platform.domain.model.entity.ResponseScenarioGridItem
import com.selrilia.shared_platform.domain.model.entity.ResponseScreenGatewayGridItem
import com.selrilia.shared_platform.domain.model.entity.ResponseStepItem
import com.selrilia.shared_platform.domain.repository.Repository
import com.selrilia.shared_platform.domain.usecase.interf.GetNewMetaDataUseCase
import com.selrilia.shared_platform.presentation.utils.toMap
import com.selrilia.shared_platform.utils.SHSPFileUtil
import com.selrilia.shared_platform.utils.SHSPPreference
import java.lang.reflect.Type
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * The repository defaults to the one from Module, so callers may omit it or pass their own.
 */
class GetNewMetaDataUseCaseImpl(
    private val repository: Repository = Module.provideRepository()
) : GetNewMetaDataUseCase {
    /**
     * Codes that name each kind of grid. The screen and API entries reuse the TargetScreen and
     * TargetAPI codes, so the two sets cannot drift apart. In this file only MENU, SCENARIO and
     * APP_LINK are read, as the single entries of grid03, grid04 and grid05.
     */
    enum class MetaCategory(val code: String) {
        MENU("MN"),

        APP_LINK("LK"),

        SCENARIO("AT"),

        SCREEN_BANK(TargetScreen.BANK.code),
        SCREEN_CARD(TargetScreen.CARD.code),
        SCREEN_INVEST(TargetScreen.INVEST.code),
        SCREEN_LIFE(TargetScreen.LIFE.code),
        SCREEN_COMMON(TargetScreen.COMMON.code),
        SCREEN_ONE(TargetScreen.ONE.code),
        SCREEN_PLUS(TargetScreen.PLUS.code),

        API_BANK(TargetAPI.BANK.code),
        API_CARD(TargetAPI.CARD.code),
        API_INVEST(TargetAPI.INVEST.code),
        API_LIFE(TargetAPI.LIFE.code),
        API_JEJU(TargetAPI.JEJU.code),
        API_SAVINGS(TargetAPI.SAVINGS.code);
    }

    /**
     * Codes for the API grids. The entry name is also the suffix of the version key invoke reads,
     * so BANK reads API_GRID_BANK, and renaming an entry changes which stored version is sent.
     */
    enum class TargetAPI(val code: String) {
        BANK("AB"),
        CARD("AC"),
        LIFE("AL"),
        INVEST("AI"),
        JEJU("AJ"),
        SAVINGS("AS")
    }

    /**
     * Codes for the screen grids. As with TargetAPI, the entry name forms the version key, so PLUS
     * reads SCREEN_GRID_PLUS.
     */
    enum class TargetScreen(val code: String) {
        BANK("SB"),
        CARD("SC"),
        LIFE("SL"),
        INVEST("SI"),
        PLUS("SP"),
        ONE("SN"),
        COMMON("SO")
    }

    /**
     * Pairs each grid's version key under PREF_VERSION with the name of its cached JSON file.
     * prefKey for screen and API entries must equal the SCREEN_GRID_ and API_GRID_ keys invoke
     * builds from the target enum names. processInitDataFile walks every entry, so a grid added
     * here is reset and deleted with the rest.
     */
    enum class GridKey(val prefKey: String, val fileName: String) {
        MENU("MENU_GRID", "menu_grid"),
        APP_LINK("APP_LINK_GRID", "app_link_grid"),
        SCREEN_BANK("SCREEN_GRID_BANK", "screen_grid_bank"),
        SCREEN_CARD("SCREEN_GRID_CARD", "screen_grid_card"),
        SCREEN_COMMON("SCREEN_GRID_COMMON", "screen_grid_common"),
        SCREEN_INVEST("SCREEN_GRID_INVEST", "screen_grid_invest"),
        SCREEN_LIFE("SCREEN_GRID_LIFE", "screen_grid_life"),
        SCREEN_ONE("SCREEN_GRID_ONE", "screen_grid_one"),
        SCREEN_PLUS("SCREEN_GRID_PLUS", "screen_grid_plus"),
        API_BANK("API_GRID_BANK", "api_grid_bank"),
        API_CARD("API_GRID_CARD", "api_grid_card"),
        API_INVEST("API_GRID_INVEST", "api_grid_invest"),
        API_LIFE("API_GRID_LIFE", "api_grid_life"),
        API_JEJU("API_GRID_JEJU", "api_grid_jeju"),
        API_SAVINGS("API_GRID_SAVINGS", "api_grid_savings"),
        SCENARIO("SCENARIO_GRID", "scenario_grid")
    }

    /**
     * Returns (true, null) only when the request, the header check, the parsing and all five
     * category flows succeed. Otherwise it returns false with an exception carrying a message, and
     * the cache is cleared. sharedPlatform must be non-null, since the environment property is
     * read from it.
     */
    override suspend operator fun invoke(
        context: Context,
        sharedPlatform: SHSharedPlatform?,
        navigator: SHSPNavigator?,
        analytics: SHSPAnalytics?,
        apiSessionContainer: SHSPAPISessionContainer?,
        udId: String?
    ): Pair<Boolean, Exception?> {
        // The explicit run gives each early failure a return@run label, so every exit still passes
        // through the also block below, which clears the cache on any false result.
        return run<Pair<Boolean, Exception?>> {
            // An exception from reading the environment, clearing files or the request itself is
            // caught here and turned into (false, exception).
            val responseBXMPlus = runCatching {

                //메타 환경정보가 현재 환경과 다르면 메타파일 초기화
                val environment = sharedPlatform!!.stringProperty("environment")
                // Clearing on a mismatch also blanks every stored grid version, so each grid in
                // the request below goes out with an empty version.
                val prefEnvironment = SHSPPreference(context).getString("PREF_VERSION", "META_ENVIRONMENT")
                if (environment != prefEnvironment) {
                    processInitDataFile(context)
                }

                // Reports the outgoing transaction code before the call. setBXMSplunkMintIn only
                // does this for subChannel 03 and does not wait for it.
                setBXMSplunkMintIn("RSAON2719A01")
                // The transaction code and the "38" argument are fixed. For every grid the body
                // lists its code in shplusDplyDsU and the locally stored version in
                // shplusDplyMngno.
                repository.reqBXMPlus(
                    EndPoint.BXM_PLUS.path,
                    "RSAON2719A01",
                    udId.orEmpty(),
                    "38",
                    null,
                    JSONObject().apply {
                        put("chanUV", "")
                        put("type", "1")
                        // simpleAuthYn is added only when SHSPSimpleSignManager reports that
                        // channel; otherwise the key is absent rather than set to N.
                        if (SHSPSimpleSignManager.isSuperSolChannel()) {
                            put("simpleAuthYn", "Y")
                        }
                        // grid01 holds the six API grids in the order BANK, CARD, LIFE, INVEST,
                        // JEJU, SAVINGS. Each code is mapped back to its TargetAPI entry to find
                        // its version key.
                        put("grid01", JSONArray().apply {
                            listOf(
                                TargetAPI.BANK.code,
                                TargetAPI.CARD.code,
                                TargetAPI.LIFE.code,
                                TargetAPI.INVEST.code,
                                TargetAPI.JEJU.code,
                                TargetAPI.SAVINGS.code
                            ).forEach {
                                put(JSONObject().apply {
                                    put("shplusDplyDsU", it)

                                    // first would throw if no entry matched, but every code in the
                                    // list comes from TargetAPI, so a match is always found; "AC"
                                    // finds CARD and reads API_GRID_CARD.
                                    val targetValue = TargetAPI.values().first { api ->
                                        api.code == it
                                    }
                                    val version = SHSPPreference(context).getString("PREF_VERSION", "API_GRID_${targetValue.name}")
                                    SHSPLog.d("CHW_LOG", "PREF_KEY_VERSION, API_GRID_${targetValue.name}, version = $version")
                                    put(
                                        "shplusDplyMngno",
                                        version
                                    )
                                })
                            }
                        })

                        // grid02 does the same for the seven screen grids; for example "SN" maps
                        // to ONE and reads SCREEN_GRID_ONE.
                        put("grid02", JSONArray().apply {
                            listOf(
                                TargetScreen.BANK.code,
                                TargetScreen.CARD.code,
                                TargetScreen.LIFE.code,
                                TargetScreen.INVEST.code,
                                TargetScreen.PLUS.code,
                                TargetScreen.ONE.code,
                                TargetScreen.COMMON.code
                            ).forEach {
                                put(JSONObject().apply {
                                    put("shplusDplyDsU", it)

                                    val targetValue = TargetScreen.values().first { scr ->
                                        scr.code == it
                                    }

                                    val version = SHSPPreference(context).getString("PREF_VERSION", "SCREEN_GRID_${targetValue.name}")
                                    SHSPLog.d("CHW_LOG", "PREF_KEY_VERSION, SCREEN_GRID_${targetValue.name}, version = $version")
                                    put(
                                        "shplusDplyMngno",
                                        version
                                    )
                                })
                            }
                        })

                        // grid03, grid04 and grid05 each carry one entry, for menu, scenario and
                        // app link, and take their version keys directly from GridKey.
                        put("grid03", JSONArray().apply {
                            listOf(
                                MetaCategory.MENU.code
                            ).forEach {
                                put(JSONObject().apply {
                                    put("shplusDplyDsU", it)

                                    val version = SHSPPreference(context).getString("PREF_VERSION", GridKey.MENU.prefKey)
                                    SHSPLog.d("CHW_LOG", "PREF_KEY_VERSION, ${GridKey.MENU.prefKey}, version = $version")
                                    put(
                                        "shplusDplyMngno",
                                        version
                                    )
                                })
                            }
                        })

                        put("grid04", JSONArray().apply {
                            listOf(
                                MetaCategory.SCENARIO.code
                            ).forEach {
                                put(JSONObject().apply {
                                    put("shplusDplyDsU", it)

                                    val version = SHSPPreference(context).getString("PREF_VERSION", GridKey.SCENARIO.prefKey)
                                    SHSPLog.d("CHW_LOG", "PREF_KEY_VERSION, ${GridKey.SCENARIO.prefKey}, version = $version")
                                    put(
                                        "shplusDplyMngno",
                                        version
                                    )
                                })
                            }
                        })

                        put("grid05", JSONArray().apply {
                            listOf(
                                MetaCategory.APP_LINK.code
                            ).forEach {
                                put(JSONObject().apply {
                                    put("shplusDplyDsU", it)

                                    val version = SHSPPreference(context).getString("PREF_VERSION", GridKey.APP_LINK.prefKey)
                                    SHSPLog.d("CHW_LOG", "PREF_KEY_VERSION, ${GridKey.APP_LINK.prefKey}, version = $version")
                                    put(
                                        "shplusDplyMngno",
                                        version
                                    )
                                })
                            }
                        })
                    }
                )
            }.getOrElse {
                // The throwable is logged in full, but only its message goes back to the caller
                // inside a new Exception.
                SHSPLog.trace(Exception(it))
                SHSPLog.d("CHW_LOG", "New Meta, FAIL, e = ${it.message}")
                return@run (false to Exception(it.message))
            }
            // The response is reported before its result is checked, so failed answers are
            // reported too (for subChannel 03 only).
            setBXMSplunkMintOut("RSAON2719A01", responseBXMPlus)

            // A missing response, header or result becomes the text "null" through toString. Its
            // uppercase form is not SUCCESS, so it counts as failure. Because of the uppercase,
            // "success" in any letter case passes.
            responseBXMPlus?.dataHeader?.get("result").toString().uppercase(Locale.ROOT).let {
                if (it != "SUCCESS") {
                    SHSPLog.d("CHW_LOG", "New Meta, FAIL")
                    return@run (false to Exception("New Meta 전문 호출 결과 실패"))
                }
            }

            // Header and body are wrapped into one JSONObject and read back by Gson as the typed
            // model; any parse error returns (false, exception).
            val result = runCatching {
                val type: Type = object : TypeToken<ResponseNewMetaData?>() {}.type
                val gson = Gson()
                // The cast only fits the map to the JSONObject(Map) constructor; the map holds
                // exactly the two keys dataHeader and dataBody.
                val json = JSONObject(
                    hashMapOf(
                        "dataHeader" to responseBXMPlus?.dataHeader,
                        "dataBody" to responseBXMPlus?.dataBody
                    ) as Map<*, *>
                )
                gson.fromJson<ResponseNewMetaData>(json.toString(), type)
            }.getOrElse {
                SHSPLog.d("CHW_LOG", "New Meta, FAIL")
                return@run (false to Exception(it.message))
            }

            // The current environment is stored only once a response has parsed. If a category
            // fails later, the also block blanks this marker again together with the versions.
            SHSPPreference(context).put("PREF_VERSION", "META_ENVIRONMENT", sharedPlatform!!.stringProperty("environment"))

            // The old meta_all.json is deleted before this response is written. HTML escaping is
            // off, so characters such as <, > and = stay as they are in the stored JSON.
            SHSPFileUtil.delete(context, "/meta_all.json")
            SHSPFileUtil.save(context, "/meta_all.json", GsonBuilder().disableHtmlEscaping().create().toJson(result))

            SHSPLog.d("CHW_LOG", "result.dataBody?.apiGrid?.size = ${result.dataBody?.apiGrid?.size}")
            SHSPLog.d("CHW_LOG", "result.dataBody?.menuGrid?.size = ${result.dataBody?.menuGrid?.size}")
            SHSPLog.d("CHW_LOG", "result.dataBody?.appLinkGrid?.size = ${result.dataBody?.appLinkGrid?.size}")
            SHSPLog.d("CHW_LOG", "result.dataBody?.scenarioGrid?.size = ${result.dataBody?.scenarioGrid?.size}")
            SHSPLog.d("CHW_LOG", "result.dataBody?.screenGrid?.size = ${result.dataBody?.screenGrid?.size}")

            // 메타 항목별 처리 결과를 모아서 반환
            val deferred: Deferred<List<Pair<Boolean, Exception?>>> =
                CoroutineScope(Dispatchers.IO).async() {
                    listOf(
                        processMenu(context, navigator, result),
                        processAppLink(context, navigator, result),
                        processScreen(context, navigator, result),
                        processAPI(context, result, apiSessionContainer),
                        processScenario(context, navigator, analytics, result)
                    ).map { process ->
                        val processResult = process.catch { cause ->
                            emit(Result.failure(cause))
                        }.last()
                        // A Result.success holding false, as when a converted list is null, still
                        // counts as success here; only an exception marks a category as failed.
                        val error = processResult.exceptionOrNull()
                        if (error == null) (true to null) else (false to Exception(error.message))
                    }
                }

            // If any category failed, the failure messages are joined into one exception, each
            // followed by a newline. Failures "a" and "b" give "a\nb\n", and a failure without a
            // message adds nothing.
            deferred.await().run {
                if (this.any { !it.first }) {
                    var errorMsg = ""
                    this.forEach {
                        it.second?.message?.let { msg ->
                            errorMsg += msg + "\n"
                        }
                    }
                    (false to Exception(errorMsg))
                } else {
                    (true to null)
                }
            }
        }.also {
            // Any false result, whether from the request, the header check, parsing or a category,
            // blanks every version key and deletes every cached file.
            if (!it.first) {
                processInitDataFile(context)
            }
        }
    }

    /**
     * Only for subChannel 03. The report runs in a new scope on Dispatchers.Default and is not
     * awaited, so the fetch goes on without waiting for it.
     */
    private fun setBXMSplunkMintIn(
        trxCd: String,
    ) {
        if (SHSharedPlatform.instance().stringProperty("subChannel") == "03") {
            CoroutineScope(Dispatchers.Default).launch {
                BxmSplunkMintIn(false, trxCd).run()
            }
        }
    }

    /**
     * Only the response's dataHeader is passed on, wrapped as RequestState.Success whatever result
     * the header holds.
     */
    private fun setBXMSplunkMintOut(
        trxCd: String,
        response: ResponseBXMPlus?,
    ) {
        if (SHSharedPlatform.instance().stringProperty("subChannel") == "03") {
            CoroutineScope(Dispatchers.Default).launch {
                BxmSplunkMintOut(RequestState.Success(JSONObject(mapOf("dataHeader" to response?.dataHeader))), trxCd).run()
            }
        }
    }

    /**
     * Blanks META_ENVIRONMENT and every GridKey version key, then deletes meta_all.json and every
     * grid file. With 16 GridKey entries that is 17 keys and 17 files.
     */
    private fun processInitDataFile(context: Context) {
        listOf(
            "META_ENVIRONMENT",
            *enumValues<GridKey>().map { it.prefKey }.toTypedArray()
        ).run {
            resetPreference(context, this)
        }

        listOf(
            "meta_all",
            *enumValues<GridKey>().map { it.fileName }.toTypedArray()
        ).run {
            deleteFile(context, this)
        }
    }

    //Meta 업데이트 환경변경시 preference reset 초기화
    private fun resetPreference(context: Context, keyList: List<String>) {
        // Keys are set to an empty string rather than removed, so the version sent for them in the
        // next request is that empty string.
        keyList.forEach {
            SHSPPreference(context).put("PREF_VERSION", it, "")
        }
    }

    private fun deleteFile(context: Context, pathList: List<String>) {
        // Each name gets a leading slash and .json, matching the paths the save calls use;
        // menu_grid becomes /menu_grid.json.
        pathList.forEach {
            SHSPFileUtil.delete(context, "/${it}.json")
        }
    }

    /**
     * Converters from the new grid items to the older model types. They read only their argument
     * and keep no state. JvmStatic also exposes them to Java as static methods.
     */
    companion object {
        /*
         * 메뉴 데이터 New To Old
         */
        @kotlin.jvm.JvmStatic
        fun transAsOldMetaMenuList(newMeta: List<ResponseMenuGridItem>?): List<ResponseMenuListItem>? {
            // Null input gives null, not an empty list. exposureOs is split on commas, so "1, 2,
            // 9" becomes [IOS, ANDROID, ""], with unknown codes turning into empty strings.
            // sublist is converted recursively to any depth.
            return newMeta?.map {
                ResponseMenuListItem(
                    title = it.title,
                    menuId = it.menuId,
                    exposureOs = it.exposureOs?.split(",")?.map { os ->
                        when (os.trim()) {
                            "1" -> "IOS"
                            "2" -> "ANDROID"
                            else -> ""
                        }
                    },
                    exposureChannel = it.exposureChannel?.split(",")?.map { os -> os.trim() },
                    exposureVersion = it.exposureVersion,
                    sublist = transAsOldMetaMenuList(it.sublist),
                    sublistCnt = it.sublistCnt,
                    url = it.url
                )
            }
        }

        /**
         * Maps one screen gateway item to a menu item. A null or empty authority becomes AUTH.
         * back and capture are true only for "y" or "true" in any letter case, so "Y" passes,
         * while null or "1" give false.
         */
        @kotlin.jvm.JvmStatic
        fun transAsOldMetaMenuItem(newMeta: ResponseScreenGatewayGridItem): ResponseMenuItem {
            return ResponseMenuItem(
                android = newMeta.android,
                authority = newMeta.authority.run {
                    if (isNullOrEmpty()) "AUTH"
                    else this
                },
                back = newMeta.back?.lowercase() == "y" || newMeta.back?.lowercase() == "true",
                bridge = newMeta.bridge,
                serviceBridge = newMeta.serviceBridge,
                capture = newMeta.capture?.lowercase() == "y" || newMeta.capture?.lowercase() == "true",
                category = newMeta.category,
                contentsType = newMeta.contentsType,
                id = newMeta.id,
                ios = newMeta.ios,
                login = newMeta.login,
                parameter = newMeta.parameter?.let {
                    // parameter and permission hold JSON object text. Text that fails to parse
                    // becomes null instead of throwing, so one malformed item does not stop its
                    // whole grid from converting.
                    runCatching {
                        JSONObject(it).toMap()
                    }.fold(
                        onSuccess = { map -> map as HashMap<String, Any> },
                        onFailure = { null }
                    )
                },
                permission = newMeta.permission?.let {
                    runCatching {
                        JSONObject(it).toMap()
                    }.fold(
                        onSuccess = { map -> map as HashMap<String, Any> },
                        onFailure = { null }
                    )
                },
                redirect = newMeta.redirect,
                target = newMeta.target,
                title = newMeta.title,
                url = newMeta.url
            )
        }

        /*
         * 시나리오 데이터 New To Old
         */
        @kotlin.jvm.JvmStatic
        fun transAsOldMetaActivity(newMeta: List<ResponseScenarioGridItem>?): List<ResponseActivityItem>? {
            // Null input gives null, and a null step list stays null. Any isStart other than
            // "true" in some letter case, including null, becomes false.
            return newMeta?.map {
                // Fields keep their names; only isStart turns from "true" text into a Boolean.
                ResponseActivityItem(
                    category = it.category,
                    code = it.code,
                    name = it.name,
                    step = it.step?.map { step ->
                        ResponseStepItem(
                            code = step.code,
                            isStart = step.isStart?.lowercase() == "true",
                            name = step.name,
                            type = step.type
                        )
                    },
                    type = it.type
                )
            }
        }

        /*
         * 앱 링크 데이터 New To Old
         */
        @kotlin.jvm.JvmStatic
        fun transAsOldMetaAppLink(newMeta: List<ResponseAppLinkGridItem>?): HashMap<String, ResponseAppLinkItem>? {
            // Items are keyed by appId, and a null id becomes the empty-string key. For duplicate
            // ids associateBy keeps the later item. The result is copied into a HashMap to match
            // the declared return type.
            return newMeta?.associateBy({ it.appId.orEmpty() }, {
                ResponseAppLinkItem(
                    ios = it.ios,
                    android = it.android,
                    iosStore = it.iosStore,
                    androidStore = it.androidStore,
                    enabled = it.enabled
                )
            })?.run {
                HashMap(this)
            }
        }
    }

    /**
     * Converts the scenario grid, saves it as scenario_grid.json and emits success holding whether
     * the list existed. A missing grid is saved as JSON null and emits false, which invoke still
     * counts as success.
     */
    internal fun processScenario(
        context: Context,
        navigator: SHSPNavigator?,
        analytics: SHSPAnalytics?,
        data: ResponseNewMetaData?
    ): Flow<Result<Any>> = flow {
        //getScenario
        val actionList = transAsOldMetaActivity(data?.dataBody?.scenarioGrid)
        SHSPLog.d("CHW_LOG", "actionList.size = ${actionList?.size}")
        SHSPFileUtil.save(
            context,
            "/${GridKey.SCENARIO.fileName}.json",
            GsonBuilder().disableHtmlEscaping().create().toJson(actionList)
        )
        emit(Result.success(actionList != null))
    }

    /**
     * Follows processScenario for app links, but stores a map keyed by appId in app_link_grid.json
     * instead of a list.
     */
    internal fun processAppLink(
        context: Context,
        navigator: SHSPNavigator?,
        data: ResponseNewMetaData?
    ): Flow<Result<Any>> = flow {
        // App Link
        val appLinks = transAsOldMetaAppLink(data?.dataBody?.appLinkGrid)
        SHSPLog.d("CHW_LOG", "appLinks.size = ${appLinks?.size}")
        SHSPFileUtil.save(
            context,
            "/${GridKey.APP_LINK.fileName}.json",
            GsonBuilder().disableHtmlEscaping().create().toJson(appLinks)
        )
        emit(Result.success(appLinks != null))
    }

    /**
     * Follows processScenario for the menu tree, saved as menu_grid.json with each item's nested
     * sublist kept inside it.
     */
    internal fun processMenu(
        context: Context,
        navigator: SHSPNavigator?,
        data: ResponseNewMetaData?
    ): Flow<Result<Any>> = flow {
        // menuContentsList
        val menuList = transAsOldMetaMenuList(data?.dataBody?.menuGrid)
        SHSPLog.d("CHW_LOG", "menuList.size = ${menuList?.size}")
        SHSPFileUtil.save(
            context,
            "/${GridKey.MENU.fileName}.json",
            GsonBuilder().disableHtmlEscaping().create().toJson(menuList)
        )
        emit(Result.success(menuList != null))
    }

    /**
     * 화면 Local 기반 데이터 셋팅
     */
    internal fun processScreen(
        context: Context,
        navigator: SHSPNavigator?,
        data: ResponseNewMetaData?
    ): Flow<Result<Any>> = flow {
        // The answer's screen grid is kept (or the cached files read) and handed on to the navigator.
        if (navigator != null && data != null) return@flow processScreenCollect(navigator, data, this@GetNewMetaDataUseCaseImpl, context)
        // This path runs when navigator or data is null and rebuilds the screen map from the seven
        // cached files. menus is shared across the loads, so an id found in two files keeps the
        // later file's item under the bare id; the order here is BANK, CARD, INVEST, LIFE, COMMON,
        // PLUS, ONE.
        val menus = ConcurrentHashMap<String, ResponseMenuItem>()
        var isSuccess = true
        listOf(
            Pair(TargetScreen.BANK, GridKey.SCREEN_BANK),
            Pair(TargetScreen.CARD, GridKey.SCREEN_CARD),
            Pair(TargetScreen.INVEST, GridKey.SCREEN_INVEST),
            Pair(TargetScreen.LIFE, GridKey.SCREEN_LIFE),
            Pair(TargetScreen.COMMON, GridKey.SCREEN_COMMON),
            Pair(TargetScreen.PLUS, GridKey.SCREEN_PLUS),
            Pair(TargetScreen.ONE, GridKey.SCREEN_ONE)
        ).forEach {
            // An exception during a load is logged and counted as false. The load is called before
            // the && is checked, so every file is still read after a failure, but one false makes
            // the final result false.
            val screenResult = setScreenDataFromFile(context, menus, it.first, it.second)
                .catch { cause: Throwable ->
                    SHSPLog.trace(Exception(cause))
                    emit(false)
                }.last()
            isSuccess = isSuccess && screenResult
        }
        emit(Result.success(isSuccess))
    }

    /**
     * 게이트웨이 화면 데이터 셋팅
     */
    internal fun processGatewayScreenForParallel(
        context: Context,
        menus: ConcurrentHashMap<String, ResponseMenuItem>,
        data: ResponseNewMetaData?,
        gatewayGrid: List<ResponseScreenGatewayGridItem>?,
        targetScreen: TargetScreen,
        gridKeyScreen: GridKey
    ): Flow<Boolean> = flow {
        SHSPLog.d("CHW_LOG", "gatewayGrid = $gatewayGrid")
        // Fills menus from the given grid rather than a file, putting each item under its id and
        // under the target-prefixed id, such as CARD_M001 for id M001 on the card screen. Items
        // without an id are left out of the map but still saved in the file below.
        gatewayGrid?.forEach {
            val responseMenuItem = transAsOldMetaMenuItem(it)
            it.id?.let { id ->
                menus[id] = responseMenuItem
                menus["${targetScreen}_$id"] = responseMenuItem
            }
        }

        SHSPFileUtil.save(
            context,
            "/${gridKeyScreen.fileName}.json",
            GsonBuilder().disableHtmlEscaping().create().toJson(gatewayGrid)
        )

        // Emits true once the save returns, even for a null grid, which is written as JSON null.
        emit(true)
    }

    internal fun setScreenDataFromFile(
        context: Context,
        menus: ConcurrentHashMap<String, ResponseMenuItem>,
        targetScreen: TargetScreen,
        gridKeyScreen: GridKey
    ): Flow<Boolean> = flow {
        // Reads the screen file back as a list. Content that parses to null, such as JSON null or
        // empty text, adds nothing and emits false. Malformed JSON throws, and processScreen
        // catches it.
        val file = SHSPFileUtil.read(context, "/${gridKeyScreen.fileName}.json")
        val gatewayGrid: List<ResponseScreenGatewayGridItem>? = Gson().fromJson(
            file,
            object : TypeToken<List<ResponseScreenGatewayGridItem>?>() {}.type
        )
        gatewayGrid?.forEach {
            val responseMenuItem = transAsOldMetaMenuItem(it)
            it.id?.let { id ->
                menus[id] = responseMenuItem
                menus["${targetScreen}_$id"] = responseMenuItem
            }
        }
        emit(gatewayGrid != null)
    }

    /**
     * API Local 기반 데이터 셋팅
     */
    internal fun processAPI(
        context: Context,
        data: ResponseNewMetaData?,
        apiSessionContainer: SHSPAPISessionContainer?
    ): Flow<Result<Any>> = flow {
        // The answer's API grid (or the cached files) goes to the API session container.
        if (data != null && apiSessionContainer != null) return@flow processApi(data, this@GetNewMetaDataUseCaseImpl, context, apiSessionContainer)
        // This path runs when data or the container is null. It only checks that each of the six
        // API files has content; nothing is loaded into the container here.
        var isSuccess = true
        listOf(
            Pair(TargetAPI.BANK, GridKey.API_BANK),
            Pair(TargetAPI.CARD, GridKey.API_CARD),
            Pair(TargetAPI.INVEST, GridKey.API_INVEST),
            Pair(TargetAPI.LIFE, GridKey.API_LIFE),
            Pair(TargetAPI.JEJU, GridKey.API_JEJU),
            Pair(TargetAPI.SAVINGS, GridKey.API_SAVINGS)
        ).forEach {
            // A read that throws is logged and counted as false; the remaining files are still
            // checked.
            val apiResult = setApiDataFromFile(context, apiSessionContainer, it.first, it.second)
                .catch { cause: Throwable ->
                    SHSPLog.trace(Exception(cause))
                    emit(false)
                }.last()
            isSuccess = isSuccess && apiResult
        }
        emit(Result.success(isSuccess))
    }

    /**
     * API 게이트 웨이 정보 데이터 셋팅
     */
    internal fun processGatewayAPIForParallel(
        context: Context,
        data: ResponseNewMetaData?,
        apiSessionContainer: SHSPAPISessionContainer?,
        gatewayGrid: List<ResponseApiGatewayGridItem>?,
        targetApi: TargetAPI,
        gridKeyApi: GridKey
    ): Flow<Boolean> = flow {
        // Registers the grid with the container (and keeps it with its version), or reads the cached file.
        if (apiSessionContainer != null && data != null) return@flow emitAll(apiGridLoadFlow(context, apiSessionContainer, targetApi, gridKeyApi, gatewayGrid, data))
        // Without a container or data, the grid is only written to its API file, where a later
        // setApiDataFromFile check will find text; nothing is registered.
        SHSPLog.d("CHW_LOG", "targetApi = $targetApi, gatewayGrid.size = ${gatewayGrid?.size}")
        SHSPFileUtil.save(
            context,
            "/${gridKeyApi.fileName}.json",
            GsonBuilder().disableHtmlEscaping().create().toJson(gatewayGrid)
        )
        emit(true)
    }

    internal fun setApiDataFromFile(
        context: Context,
        apiSessionContainer: SHSPAPISessionContainer?,
        targetApi: TargetAPI,
        gridKeyApi: GridKey
    ): Flow<Boolean> =
        flow {
            // Success means only that the file has some text. The "null" written for a missing
            // grid counts as success, while an empty or null read counts as failure.
            val file = SHSPFileUtil.read(context, "/${gridKeyApi.fileName}.json")
            SHSPLog.d("CHW_LOG", "targetApi = $targetApi, file loaded = ${!file.isNullOrEmpty()}")
            emit(!file.isNullOrEmpty())
        }
}
