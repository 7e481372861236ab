/*
 * Turns a host and a JSON parameter string into a DeepLinkModel that tells the app where to go.
 * The params must parse as a JSON object, or the JSONObject constructor throws. When inputType is
 * "push", the launch is tagged as push in SplunkMint. A smart-transfer push opens the banking app
 * by custom scheme if it is installed, or its store page if not, and any other push is mapped by
 * DeepLinkMapper. Every other input is tagged as a scheme launch and becomes a GoPage for the
 * host.
 */
package com.selrilia.data.repository

import com.selrilia.data.mapper.DeepLinkMapper
import com.selrilia.domain.model.DeepLinkModel
import com.selrilia.domain.repository.CommonRepository
import com.selrilia.domain.repository.DeepLinkRepository
import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.common.splunk.SplunkMint
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber

class DeepLinkRepositoryImpl @Inject constructor(
    private val commonRepository: CommonRepository
) : DeepLinkRepository {
    override suspend fun parseToDeepLinkModel(host: String?, params: String): DeepLinkModel {
        val json = JSONObject(params)
        Timber.d("parseToDeepLinkModel params. $json")

        return when {
            /**
             * launcher_id: push
             */
            json.optString("inputType","") == "push" -> {
                SplunkMint.setExtraData("launcher_id", "push")
                when {
                    json.optString("isSmartTransfer", "N") == "Y" -> { // 알림톡 Push 스마트이체 계좌
                        if (commonRepository.isAvailableApp("com.selrilia.sbanking")) {
                            // A missing messageId becomes an empty value, and the current time in
                            // milliseconds is added as DUMMY_REF_TIME on each call.
                            val smartScheme =
                                "sbankandnor://D2031?serviceid=lifehabit&msgid=${json.optString("messageId", "")}" +
                                    "&iVer=4.1.0&aVer=4.6.4&DUMMY_REF_TIME=${System.currentTimeMillis()}"
                            DeepLinkModel.LaunchSolApp(smartScheme)
                                } else {
                                    DeepLinkModel.GoAppStore("market://details?id=com.selrilia.sbanking")
                                }
                                }

                    else ->
                        DeepLinkMapper.mapToLinkModel(host.orEmpty(), json)

                }
                }

            /**
             * launcher_id:scheme
             */
            else -> {
                SplunkMint.setExtraData("launcher_id", "scheme")
                // For host "pay", the menu is fixed and type=online is added to the parsed object,
                // so the re-serialized JSON is sent instead of the raw params. A null host gives
                // an empty menu id.
                DeepLinkModel.GoPage(
                    menuId = if (host == "pay") "SPMN_CARDPAY" else host.orEmpty(),
                    params = if (host == "pay") {
                        json.putString("type", "online")
                        json.toString()
                    } else params
                )
            }
        }
    }
}
