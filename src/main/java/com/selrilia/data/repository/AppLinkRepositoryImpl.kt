/*
 * Turns an app-link scheme and query into an AppLinkModel. The query is split on "||": the first
 * field is a numeric type code that picks the model, and the remaining fields carry targets such
 * as a URL, phone number, app URI or market link.
 */
package com.selrilia.data.repository

import com.selrilia.domain.model.AppLinkModel
import com.selrilia.domain.repository.AppLinkRepository
import com.selrilia.domain.repository.CommonRepository
import javax.inject.Inject

class AppLinkRepositoryImpl @Inject constructor(
    private val commonRepository: CommonRepository,
): AppLinkRepository {

    override suspend fun parseToAppLinkModel(scheme: String, query: String): AppLinkModel {
        val params = query.split("||")
        // A query without the separator, such as "2", gives UnKnown; a non-numeric code also ends
        // in UnKnown through the else branch.
        if (params.size < 2) return AppLinkModel.UnKnown

        return when(params[0].toIntOrNull()) {
            1 -> if (scheme == "smailbanner") AppLinkModel.GoWebView(params[1]) else AppLinkModel.PhoneCall(params[1])
            2 -> AppLinkModel.GoWebView(params[1])
            // Types 4 to 6 need four fields: the third is the app URI and the fourth the market
            // fallback. With fewer, the result is NotFound.
            4, 5, 6 -> {
                if (params.size < 4) {
                    AppLinkModel.NotFound
                } else {
                    val appUri = params[2]
                    // Takes the URI scheme before "://"; a URI without "://" gives "", which maps
                    // to no known package.
                    val appIdentifier = when(appUri.substringBefore("://", "")) {
                        "smartfund" -> "com.selrilia.smartfundcenter"
                        "shinhanspeedup" -> "com.selrilia.speedup"
                        "asset" -> "com.selrilia.asset"
                        "sbankandnor" -> "com.selrilia.sbanking"
                        else -> ""
                    }
                    val now = System.currentTimeMillis()
                    val updatedUri = appUri + "&DUMMY_REF_TIME=$now"
                    // Launches directly only when the mapped package is installed; otherwise it
                    // tries the URI with the market link as fallback.
                    if (appIdentifier.length > 0) {
                        if (commonRepository.isAvailableApp(appIdentifier)) AppLinkModel.LaunchApp(updatedUri) else AppLinkModel.TryLaunchAppOrMarket(updatedUri, params[3])
                    } else {
                        AppLinkModel.TryLaunchAppOrMarket(updatedUri, params[3])
                    }
                }
            }
            7 -> AppLinkModel.GoShinhanPlus(params[1])
            else -> AppLinkModel.UnKnown
        }
    }
}
