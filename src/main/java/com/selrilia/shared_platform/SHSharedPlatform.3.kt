package com.selrilia.shared_platform

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.selrilia.shared_platform.core.SHSPAnalytics
import com.selrilia.shared_platform.core.SHSPConstants
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import com.selrilia.shared_platform.core.security.SHSPAES
import com.selrilia.shared_platform.data.api.Domain
import com.selrilia.shared_platform.di.Module
import com.selrilia.shared_platform.presentation.utils.format
import com.selrilia.shared_platform.presentation.utils.isAfterDay
import com.selrilia.shared_platform.presentation.utils.parseToDateOrNull
import com.selrilia.shared_platform.utils.SHSPDemoUtils
import com.selrilia.shared_platform.utils.SHSPDownloaderPool
import com.selrilia.shared_platform.utils.SHSPPreference
import com.selrilia.shared_platform.utils.SHSPProfiler
import com.selrilia.shared_platform.utils.SHSPServiceUtil
import java.util.Date
import java.util.UUID
import net.lanvador.network.CXDownloader
import net.lanvador.network.CXURLSession
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class SHSharedPlatform {
    private var applicationContext: Context? = null

    @Throws(JSONException::class)
    fun initialize(context: Context, property: SHSPProperty) {
        SHSPProfiler.registerProfiler("initialize detail")

        val profiler = SHSPProfiler.getProfiler("initialize detail")
        profiler.begin()

        profiler.set("preference process")
        val sharedPreferences = context.getSharedPreferences(
            context.packageName + ".shared_platform",
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()

        // SSO_UUID is created only once per install and stored encrypted. commit() writes it
        // synchronously, so later reads in this same call already see it.
        if (!sharedPreferences.contains("SSO_UUID")) {
            val ssoUUID = UUID.randomUUID().toString()
            editor.putString(
                "SSO_UUID",
                SHSPAES.getEncryptedString(ssoUUID)
            )
            editor.commit()
        }
        applicationContext = context.applicationContext

        val preference = SHSPPreference(applicationContext)

        // PREFERENCE_DATE is stored as "yyyyMMdd". Appending "080000" turns it into 08:00:00 of
        // that day, so "yyyyMMdd" becomes "yyyyMMdd080000" for the 14-digit parse below.
        val dateString =
            preference.getString("SHSP_PROPERTY", "PREFERENCE_DATE")?.let { it + "080000" }

        if (dateString != null) {
            // If the stored stamp fails to parse, nothing is cleared and the stamp is left as it
            // is.
            dateString.parseToDateOrNull("yyyyMMddHHmmss")?.let {
                // Once isAfterDay reports the current time past the stamp, the whole SHSP_PROPERTY
                // group is cleared and re-stamped with today. The overrides read below therefore
                // only last until that point.
                if (isAfterDay(
                        Date(),
                        it
                    )
                ) {
                    preference.clear("SHSP_PROPERTY")
                    preference.put(
                        "SHSP_PROPERTY",
                        "PREFERENCE_DATE",
                        format(
                            Date(),
                            "yyyyMMdd"
                        )
                    )
                }
            }
        } else {
            // On the first run there is no stamp yet, so one is written and any SHSP_PROPERTY
            // values present are kept.
            preference.put(
                "SHSP_PROPERTY", "PREFERENCE_DATE", format(
                    Date(),
                    "yyyyMMdd"
                )
            )
        }


        // These overrides are read after the expiry check, so expired values have already been
        // cleared by this point.
        val usePrepareMetaTemp =
            preference.getString("SHSP_PROPERTY", "USE_PREPARE_META")
        val deleteMetaTemp =
            preference.getBoolean("SHSP_PROPERTY", "DELETE_META")
        val noticeTemp = preference.getString("SHSP_PROPERTY", "NOTICE_DISABLE")
        preference.getString("SHSP_PROPERTY", "DEV_HOST")
        val debuggingTemp = preference.getBoolean("SHSP_PROPERTY", "LOGGING")
        val frontEnvTemp = preference.getString("SHSP_PROPERTY", "FRONT_ENVIRONMENT")
        val serverDispersionTemp =
            preference.getBoolean("SHSP_PROPERTY", "FRONT_ENVIRONMENT_DISPERSION")
        profiler.end("preference process")

        // The front environment and its dispersion flag are applied only when FRONT_ENVIRONMENT is
        // non-empty. Otherwise the dispersion flag is ignored.
        if (!TextUtils.isEmpty(frontEnvTemp)) {
            property.setServerDispersion(serverDispersionTemp)
            _property.putOpt("frontEnvironment", frontEnvTemp)
            _property.putOpt("frontServerDispersion", serverDispersionTemp)
        }

        profiler.set("clearMetaData")
        // This must run before the property copy and the meta preparation below, so that a
        // requested wipe happens first.
        if (deleteMetaTemp) {
            clearMetaData()
        }
        profiler.end("clearMetaData")

        profiler.set("reset status")
        // Only the exact string "true" enables these. Any other non-empty value sets them to
        // false, and an empty value leaves the caller's setting unchanged.
        if (!TextUtils.isEmpty(usePrepareMetaTemp)) {
            property.setUsePrepareMeta(usePrepareMetaTemp == "true")
        }
        if (!TextUtils.isEmpty(noticeTemp)) {
            property.setNoticeDisabled(noticeTemp == "true")
        }
        // The LOGGING override can only turn logging on. It never turns off logging the caller
        // enabled.
        if (debuggingTemp) {
            if (!property.logging) {
                property.setLogging(debuggingTemp)
            }
        }
        // TEST_SERVER follows property.debugging. passCertification alone also switches the
        // network, downloader, analytics and DI layers to test mode. Test mode is only switched on
        // here, never off.
        SHSPConstants.TEST_SERVER = property.debugging
        if (property.passCertification or SHSPConstants.TEST_SERVER) {
            CXURLSession.testModeEnabled()
            CXDownloader.testModeEnabled()
            SHSPDownloaderPool.testModeEnabled()
            SHSPAnalytics.setTestModeEnabled(true)
            Module.setTestModeEnabled(true)
        }
        profiler.end("reset status")

        // Each value is copied in its own try, so one failing getter only loses that key and the
        // rest are still copied. putOpt skips null values, so a null getter leaves any earlier
        // value for that key in _property.
        profiler.set("property set")
        try {
            _property.putOpt("domainForService", property.domainForService)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("domainForDevelopment", property.domainForDevelopment)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("domainsForService", property.domainsForService)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("domainsForDevelopment", property.domainsForDevelopment)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("domainsForServiceTemp", property.domainsForServiceTemp)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("domainsForDevelopmentTemp", property.domainsForDevelopmentTemp)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("debugging", property.debugging)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("development", property.development)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("isGdbEnabled", property.isGdbEnabled)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("logging", property.logging)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("customerValidation", property.getCustomerValidation())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("basicPackEnabled", property.getBasicPackEnabled())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("talkEnabled", property.getTalkEnabled())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("totalMenuEnabled", property.getTotalMenuEnabled())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("totalMenuList", property.getTotalMenuList())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("totalMenuAppLinkButton", property.getTotalMenuAppLinkButton())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("toolBarButtonAppName", property.toolBarButtonAppName)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("clientID", property.clientID)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("clientSecret", property.clientSecret)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("subChannel", property.subChannel)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("udid", property.udid)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            // Build.MODEL and Build.VERSION.RELEASE are platform Java fields and may be null. They
            // fall back to "" so the key is always written.
            _property.putOpt("deviceModel", Build.MODEL ?: "")
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("deviceOs", "Android " + (Build.VERSION.RELEASE ?: ""))
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("captureEnabled", property.captureEnabled)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("faultEnabled", property.faultEnabled)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("mainPageList", property.getMainPageList())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("assetPageList", property.getAssetPageList())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("talkIconList", property.getTalkIconList())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("totalMenuSettingEnabled", property.getTotalMenuSettingEnabled())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("totalMenuToolbarEnabled", property.getTotalMenuToolbarEnabled())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("talkChannelID", property.getTalkChannelID())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("mainToolbarEnabled", property.getMainToolbarEnabled())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("mainToolbarList", property.getMainToolbarList())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("menuListOption", property.getMenuListOption())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("bankMarketingUrl", property.getBankMarketingUrl())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("menuToolbarList", property.getMenuToolbarList())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("bankMainTopMenu", property.bankMainTopMenu)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("statusBarColor", property.getStatusBarColor())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("indicatorStatusBarColor", property.getIndicatorStatusBarColor())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("indicatorCanceltime", property.getIndicatorCanceltime())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("useLocalSystemFile", property.getUseLocalSystemFile())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("showIntro", property.getShowIntro())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("showIntroAnimation", property.getShowIntroAnimation())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("totalMenuHomeEnabled", property.getTotalMenuHomeEnabled())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("fontCachingEnabled", property.getFontCachingEnabled())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("autoDelayEnabled", property.getAutoDelayEnabled())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("splunkMintEnabled", property.getSplunkMintEnabled())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("fileLogging", property.fileLogging)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("internalFontPath", property.getInternalFontPath())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("googleAnalyticsEnabled", property.getGoogleAnalyticsEnabled())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("useJsonDevFile", property.getUseJsonDevFile())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("jsonFilterList", property.getJsonFilterList())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("pushEnabled", property.getPushEnabled())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("useSAMLServerError", property.getUseSAMLServerError())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("samlTokenTimeout", property.getSamlTokenTimeout())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("accessTokenTimeout", property.getAccessTokenTimeout())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("agreePid", property.agreePid)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("duplicateCifInfoPid", property.duplicateCifInfoPid)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("duplicateCifAuthPid", property.duplicateCifAuthPid)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("titleSize", property.getTitleSize())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("autoRenewSession", property.getAutoRenewSession())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("nFilterResId", property.getNFilterResId())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("isDemo", property.isDemo)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("noticeDisabled", property.noticeDisabled)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("netFunnelEnabled", property.netFunnelEnabled)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("language", property.getLanguage())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("usePrepareMeta", property.getUsePrepareMeta())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("environment", property.getEnvironment())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("serverDispersion", property.getServerDispersion())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        try {
            _property.putOpt("memberConversionPid", property.getMemberConversionPid())
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        profiler.end("property set")

        profiler.set("package set")

        SHSPAPISessionContainer.instance().setPrivateTarget(property.privateTarget)

        // If getPackageInfo throws, appVersion, appName and logoutReceiverAction are all skipped.
        // Statements after the failing one in this block do not run.
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            _property.putOpt("appVersion", packageInfo.versionName)
            // appName is derived from subChannel, and any code not listed maps to "". For example,
            // "04" gives "FAN".
            _property.putOpt(
                "appName",
                when (property.subChannel) {
                    "02" -> "SOL"
                    "03" -> "SOL_ALIMI"
                    "04" -> "FAN"
                    "06" -> "SOL_GLOBAL"
                    "21" -> "iAlpha"
                    "31" -> "SmartLife"
                    else -> ""
                }
            )
            _property.putOpt("logoutReceiverAction", property.logoutReceiverAction)
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }

        // This lists 36 names: 9 weights, each in .woff, .subset.woff, .woff2 and .subset.woff2.
        val basicWoffList = JSONArray()
        basicWoffList.put("Pretendard-ExtraLight.woff")
        basicWoffList.put("Pretendard-ExtraBold.woff")
        basicWoffList.put("Pretendard-Light.woff")
        basicWoffList.put("Pretendard-SemiBold.woff")
        basicWoffList.put("Pretendard-Regular.woff")
        basicWoffList.put("Pretendard-Bold.woff")
        basicWoffList.put("Pretendard-Black.woff")
        basicWoffList.put("Pretendard-Medium.woff")
        basicWoffList.put("Pretendard-Thin.woff")

        basicWoffList.put("Pretendard-Bold.subset.woff")
        basicWoffList.put("Pretendard-Light.subset.woff")
        basicWoffList.put("Pretendard-Thin.subset.woff")
        basicWoffList.put("Pretendard-ExtraBold.subset.woff")
        basicWoffList.put("Pretendard-Regular.subset.woff")
        basicWoffList.put("Pretendard-SemiBold.subset.woff")
        basicWoffList.put("Pretendard-ExtraLight.subset.woff")
        basicWoffList.put("Pretendard-Medium.subset.woff")
        basicWoffList.put("Pretendard-Black.subset.woff")

        basicWoffList.put("Pretendard-Regular.woff2")
        basicWoffList.put("Pretendard-Black.woff2")
        basicWoffList.put("Pretendard-Thin.woff2")
        basicWoffList.put("Pretendard-SemiBold.woff2")
        basicWoffList.put("Pretendard-ExtraBold.woff2")
        basicWoffList.put("Pretendard-Bold.woff2")
        basicWoffList.put("Pretendard-Medium.woff2")
        basicWoffList.put("Pretendard-Light.woff2")
        basicWoffList.put("Pretendard-ExtraLight.woff2")

        basicWoffList.put("Pretendard-Bold.subset.woff2")
        basicWoffList.put("Pretendard-Regular.subset.woff2")
        basicWoffList.put("Pretendard-Thin.subset.woff2")
        basicWoffList.put("Pretendard-Medium.subset.woff2")
        basicWoffList.put("Pretendard-ExtraBold.subset.woff2")
        basicWoffList.put("Pretendard-SemiBold.subset.woff2")
        basicWoffList.put("Pretendard-ExtraLight.subset.woff2")
        basicWoffList.put("Pretendard-Black.subset.woff2")
        basicWoffList.put("Pretendard-Light.subset.woff2")

        putFontSetting(basicWoffList)

        try {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            if (telephonyManager != null) {
                // A non-empty carrier name from property takes precedence over the network
                // operator name.
                val udidCarrierName =
                    if (TextUtils.isEmpty(property.getCarrierName())) telephonyManager.networkOperatorName else property.getCarrierName()
                // When isUTF8MisInterpreted returns false, "Foreign" is reported instead of the
                // name.
                val carrier =
                    if (!isUTF8MisInterpreted(udidCarrierName, "EUC-KR")) "Foreign" else udidCarrierName
                _property.putOpt("carrier", carrier)
            }
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }

        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (connectivityManager != null) {
                // Both a missing active network and a non-connected one are reported as "NONE".
                _property.putOpt(
                    "connectionType",
                    connectivityManager.activeNetworkInfo?.let { activeNetworkInfo ->
                        if (activeNetworkInfo.isConnected) {
                            getNetworkTypeName(activeNetworkInfo.type)
                        } else "NONE"
                    } ?: "NONE")
            }
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        profiler.end("package set")

        profiler.set("session set")
        // A stored CI means a previous user's state exists, so the user and the SAML token are
        // reset first. Sessions are removed either way.
        if (SHSPUser.instance().getString("CI") != null) {
            SHSPUser.instance().reset()
            SHSPAPISessionContainer.instance().initSAMLToken()
        }
        SHSPAPISessionContainer.instance().removeAllSessions()
        SHSPConstants.isReal()
        // This reads _property, so it depends on "environment" having been copied above. An
        // unknown environment yields "" rather than null, which is then passed to the BANK
        // gateway.
        val accessTokenPath = when (stringProperty("environment")) {
            "PRODUCT" -> {
                "/v4/oauth/accesstoken"
            }
            "DEVELOP" -> {
                "/v4/oauth/accesstoken"
            }
            "TEST" -> {
                "/ntst/v4/oauth/accesstoken"
            }
            else -> ""
        }

        // This local holder exists only to feed addGatewayAddress in the loop below.
        data class GatewayAddress(
            val target: String,
            val accessTokenEnabled: Boolean,
            val targetCharset: String?,
            val apiDomain: String,
            val accessTokenPath: String?
        )

        // The gateways are registered in list order. property.debugging picks the dev or pro
        // domain for every gateway. Only BANK's token path depends on the environment. SAVINGS and
        // JEJU have no access token, so their path is null, and SAVINGS uses euc-kr.
        mutableListOf(
            GatewayAddress(
                "BANK",
                true,
                "utf-8",
                if (property.debugging) Domain.OPENAPI_BANK.dev else Domain.OPENAPI_BANK.pro,
                accessTokenPath
            ),
            GatewayAddress(
                "CARD",
                true,
                "utf-8",
                if (property.debugging) Domain.OPENAPI_CARD.dev else Domain.OPENAPI_CARD.pro,
                "/oauth/accesstoken"
            ),
            GatewayAddress(
                "INVESTMENT",
                true,
                "utf-8",
                if (property.debugging) Domain.OPENAPI_INVESTMENT.dev else Domain.OPENAPI_INVESTMENT.pro,
                "/oauth/v2/accesstoken"
            ),
            GatewayAddress(
                "INSURANCE",
                true,
                "utf-8",
                if (property.debugging) Domain.OPENAPI_LIFE.dev else Domain.OPENAPI_LIFE.pro,
                "/unvr/oauth/accesstoken"
            ),
            GatewayAddress(
                "SAVINGS",
                false,
                "euc-kr",
                if (property.debugging) Domain.OPENAPI_SAVINGS.dev else Domain.OPENAPI_SAVINGS.pro,
                null
            ),
            GatewayAddress(
                "JEJU",
                false,
                "utf-8",
                if (property.debugging) Domain.OPENAPI_JEJU.dev else Domain.OPENAPI_JEJU.pro,
                null
            )
        ).forEach { gateway ->
            addGatewayAddress(
                gateway.target,
                gateway.accessTokenEnabled,
                gateway.targetCharset,
                gateway.apiDomain,
                gateway.accessTokenPath
            )
        }

        // IS_SHOW_NOTICE is reset to false on every initialize.
        preference.put("SHARED_COMMON_SETTING", "IS_SHOW_NOTICE", false)
        var subChannel: String? = stringProperty("subChannel")
        // Sub-channel "03" is treated as if none were set, so it skips meta preparation and the
        // step-service reset.
        if ("03" == subChannel) subChannel = null
        if (subChannel != null) {
            // For "04", metadata is loaded into memory before usePrepareMetaFile runs.
            if (subChannel == "04") { //fan
                initMetaDataInMemory()
            }
            SHSPLog.d("CHW_LOG", "Call usePrepareMetaFile()")
            usePrepareMetaFile(context, null)
            // This turns the step-service setting off for every sub-channel that reaches this
            // line.
            SHSPServiceUtil.setUseStepService(context, false, "")
        }

        // Kotlin's `and` does not short-circuit, so checkBodyPermission is called even when the
        // step service is off. The service starts only when the service is enabled and the check
        // returns 200.
        if (SHSPServiceUtil.isStepService(context) and (200 == SHSPServiceUtil.checkBodyPermission(context))) {
            SHSPServiceUtil.startStepService(context)
        }

        // The server is switched only when logging is on, and devHost wins over testHost. Both
        // host checks run before `and` is applied.
        if (SHSPDemoUtils.isDevHost() and property.logging) {
            changeServer(property, "devHost")
        } else if (SHSPDemoUtils.isTestHost() and property.logging) {
            changeServer(property, "testHost")
        }

        // addProperty is copied after changeServer, so it is present in _property in its final
        // form at the end of initialize.
        try {
            _property.putOpt(
                "addProperty",
                property.addProperty
            )
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
        profiler.end("session set")

        profiler.finish()
        profiler.printAll()

        // A null Set is written for ONE_EVENT_POPUP_OPEN_TYPE1 on every initialize.
        preference.put(
            "SHARED_COMMON_SETTING",
            "ONE_EVENT_POPUP_OPEN_TYPE1",
            null as Set<String>?
        )

        // This runs last, after the profiler output, so it sees the fully populated _property.
        setDevProjectData(context)
    }

    /**
     * This is a single JSONObject shared by all instances and kept across initialize calls. Keys
     * are added or overwritten but never removed, so values from an earlier call survive unless
     * they are replaced.
     */
    companion object {
        private val _property = JSONObject()
    }
}
