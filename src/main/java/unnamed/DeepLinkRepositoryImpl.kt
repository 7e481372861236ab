/*
 * Turns a deep link's host and JSON parameter string into a DeepLinkModel that describes where to
 * navigate. The single method parses the parameters and records a user-info value in
 * Analytics.Logger2 that depends on one JSON field. It then picks one of three outcomes: a model
 * built by DeepLinkMapper, an app-store or app-launch model, or a GoPage carrying a possibly
 * renamed host and rewritten parameters. The injected CommonRepository is used only to ask whether
 * an app is available.
 */
package unnamed

import com.selrilia.data.mapper.DeepLinkMapper
import com.selrilia.domain.model.DeepLinkModel
import com.selrilia.domain.repository.CommonRepository
import com.selrilia.domain.repository.DeepLinkRepository

import javax.inject.Inject

import org.json.JSONObject

import timber.log.Timber

class DeepLinkRepositoryImpl @Inject constructor(
    @JvmField val commonRepository: CommonRepository,
) : DeepLinkRepository {
    override suspend fun parseToDeepLinkModel(host: String, params: String): DeepLinkModel {
        // The JSONObject constructor throws JSONException when params is not a JSON object, and
        // nothing here catches it, so the error reaches the caller.
        val paramsJson = JSONObject(params)
        Timber.d(
            "parseToDeepLinkModel params. $paramsJson",
            *arrayOfNulls<Any>(
                if (Integer.parseInt(STLnwi.STLnxf(1881336088, -694328523, 1273500882, byteArrayOf(), 259929634, false)) > 1) 1 else 0,
            ),
        )
        // By default GoPage receives the incoming host and the original params string unchanged,
        // unless the host-specific rewrite below replaces them.
        var pageName = host
        var pageParam = params
        var deepLinkModel: DeepLinkModel

        // optString returns its second argument when the key is absent, so for a missing field the
        // branch taken depends on that fallback.
        if (paramsJson.optString(
                STLnwi.STLnxb(1269267247, 1747672782, 1433911050, byteArrayOf(), false),
                STLnwi.STLnwz(516257292, ByteArray(0), 239616986, -361020095, false),
            ) == STLnwi.STLnxf(937968327, -291805378, 2112496562, byteArrayOf(), 1859715179, false)
        ) {
            Analytics.Logger2.setUserInfo(
                STLnwi.STLnxf(1218195962, -1377178085, 866193379, byteArrayOf(), 1426835555, false),
                STLnwi.STLnxf(937968327, -291805378, 2112496562, byteArrayOf(), 1859715179, false),
            )
            // When this field differs from the compared value, the whole parsed JSON is handed to
            // DeepLinkMapper and that result is returned at once.
            if (paramsJson.optString(
                    STLnwi.STLnxe(77661167, -21146789, byteArrayOf(), -572117019, 1496910053, false),
                    STLnwi.STLnxg(1863465073, 172984783, 435081061, -1486166189, byteArrayOf(94), false),
                ) !=
                STLnwi.STLnxb(-2052937827, 1177565699, 1211449308, byteArrayOf(), false)
            ) {
                return DeepLinkMapper.mapToLinkModel(host, paramsJson)
            } else {
                // Otherwise the target app must be available; if it is not, the user is sent to
                // the app store instead of launching it.
                if (!commonRepository.isAvailableApp(STLnwi.STLnwz(788367129, byteArrayOf(), -1572349303, 1070492496, false))) {
                    return DeepLinkModel.GoAppStore(STLnwi.STLnxb(-1989285182, 1436130239, -468397983, byteArrayOf(), false))
                } else {
                    val currentTime = System.currentTimeMillis()
                    // The launch URI embeds a message id read from the JSON, fixed version
                    // parameters and the current time in milliseconds, so it changes with the call
                    // time.
                    val uriString =
                        "exampleapp://D2031?serviceid=lifehabit&msgid=" + paramsJson.optString(
                            STLnwi.STLnxe(-1849728292, -832225044, byteArrayOf(), -621743668, 586266004, false),
                            STLnwi.STLnwz(516257292, ByteArray(0), 239616986, -361020095, false),
                        ) + "&iVer=4.1.0" + "&aVer=4.6.4" + "&DUMMY_REF_TIME=$currentTime"

                    deepLinkModel =
                        DeepLinkModel.LaunchSolApp(uriString)
                }
            }
        } else {
            Analytics.Logger2.setUserInfo(
                STLnwi.STLnxf(1218195962, -1377178085, 866193379, byteArrayOf(), 1426835555, false),
                STLnwi.STLnxd(-1112984079, byteArrayOf(), -1841594232, 95408467, 1344662489, false),
            )
            // For one specific host the page name is replaced and a key is added to the JSON; both
            // checks compare the same value, so they always apply together.
            if (host == STLnwi.STLnxd(1439947613, byteArrayOf(), -1339193036, -1667734773, -1866059629, false)) {
                pageName = STLnwi.STLnwy(byteArrayOf(), 1680360154, -849225918, -1887730870, false)
            }
            if (host == STLnwi.STLnxd(1439947613, byteArrayOf(), -1339193036, -1667734773, -1866059629, false)) {
                Integer.parseInt(STLnwi.STLnxf(1881336088, -694328523, 1273500882, byteArrayOf(), 259929634, false))
                JsonHelper.putNullableString(
                    paramsJson,
                    STLnwi.STLnwz(-21803330, byteArrayOf(), 25710800, 1772386825, false),
                    STLnwi.STLnwv(byteArrayOf(), 377041871, 1509449582, false),
                )
                // The serialized JSON, including the added key, replaces the original params
                // string, while other hosts pass the raw string through untouched.
                pageParam = paramsJson.toString()
            }

            deepLinkModel = DeepLinkModel.GoPage(
                host = pageName,
                params = pageParam,
            )
        }

        return deepLinkModel
    }
}
