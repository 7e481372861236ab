/*
 * Handles a setCertInfo bridge request by reading certSeqNo from the parameter JSON. It turns the
 * certificate pattern setting on for a non-empty number or off for an empty one, using a use case
 * obtained from the Hilt application entry point. It then replies SUCCESS to actionId.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import androidx.fragment.app.FragmentActivity

import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.di.ShinhanCertEntryPoint

import dagger.hilt.android.EntryPointAccessors

import org.json.JSONObject

internal suspend fun ShinhanCertBridge.setCertInfo(
    parameter: JSONObject,
    activity: FragmentActivity,
    bridge: ShinhanCertBridge,
    actionId: String
) {

    // getString throws JSONException when certSeqNo is absent, so in that case neither the setting
    // nor the reply happens.
    val certSeqNo = parameter.getString("certSeqNo")
    val setShinhanCertPatternEnabledUseCase =
        EntryPointAccessors.fromApplication<ShinhanCertEntryPoint>(activity.applicationContext)
            .provideSetShinhanCertPatternEnabledUseCase()

    // Pattern is enabled only when a certificate sequence number is present
    if (certSeqNo.isNotEmpty()) {
        setShinhanCertPatternEnabledUseCase.invoke(true, certSeqNo)
    } else {
        setShinhanCertPatternEnabledUseCase.invoke(false, certSeqNo)
    }

    val response = JSONObject().apply {
        putString("resultCode", "SUCCESS")
        putString("resultMessage", "")
    }

    // The reply goes through the bridge argument rather than the extension receiver.
    bridge.superSolExclusiveResponse(actionId, response)


}
