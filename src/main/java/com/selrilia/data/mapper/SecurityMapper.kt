/*
 * Maps data-layer SecurityData results onto domain SecurityModel values. Secure, RemoteAccess and
 * Error map one to one. VirusDetected and ThreatApp run each ThreatInfo through
 * mapDeviceThreatCode, which turns a known category into a NativeRtnVal carrying a detection code
 * and a JSON copy of the affected apps.
 */
package com.selrilia.data.mapper

import com.google.gson.Gson
import com.selrilia.data.security.model.SecurityData
import com.selrilia.data.security.model.ThreatInfo
import com.selrilia.domain.model.DeviceThreatDetectionCode
import com.selrilia.domain.model.NativeRtnVal
import com.selrilia.domain.model.SecurityModel
import org.json.JSONArray

/**
 * A null threatInfoList stays null in the model. Unrecognized categories are dropped by
 * mapNotNull, so the mapped list may be shorter than the input.
 */
fun SecurityData.toModel(): SecurityModel = when(this) {
    SecurityData.Secure -> SecurityModel.Secure
    SecurityData.RemoteAccess -> SecurityModel.RemoteAccess
    is SecurityData.VirusDetected -> SecurityModel.VirusDetected(
        packageName = this.packageName,
        threatInfo = threatInfoList?.mapNotNull { threatInfo ->
            mapDeviceThreatCode(threatInfo)
        },
        info = if (isFDSCase) {
            // In the FDS case, info holds exactly one V002 virus-check entry with an empty
            // checkName; otherwise info is null.
            listOf(
                NativeRtnVal(
                    checkCode = DeviceThreatDetectionCode.V002_VIRUS_CHECK.value,
                    checkName = "",
                    result = JSONArray().toString() // "[]" String 형태
                )
            )
        } else {
            null
        }
    )
    is SecurityData.ThreatApp -> SecurityModel.ThreatApp(
        info = threatInfoList?.mapNotNull { threatInfo -> mapDeviceThreatCode(threatInfo) }
    )
    SecurityData.Error -> SecurityModel.Error
}

private fun mapDeviceThreatCode(threatInfo: ThreatInfo): NativeRtnVal? {
    // Returns null for a category that matches no ThreatCategoryType value; for example, a ROOTING
    // category yields V005.
    val checkCode: String = when(threatInfo.category) {
        ThreatCategoryType.FORCE_CALL.value -> DeviceThreatDetectionCode.V003_FORCE_CALL.value
        ThreatCategoryType.REMOTE_CONTROL.value -> DeviceThreatDetectionCode.V004_REMOTE_CONTROL.value
        ThreatCategoryType.ROOTING.value -> DeviceThreatDetectionCode.V005_ROOTING.value
        ThreatCategoryType.PHISHING.value -> DeviceThreatDetectionCode.V006_PHISHING.value
        ThreatCategoryType.TAMPERING.value -> DeviceThreatDetectionCode.V007_TAMPERING.value
        ThreatCategoryType.SPECIAL_PERMISSION.value -> DeviceThreatDetectionCode.V008_SPECIAL_PERMISSION.value
        ThreatCategoryType.UNIDENTIFIED_INSTALLER.value -> DeviceThreatDetectionCode.V009_UNIDENTIFIED_INSTALLER.value
        else -> return null
    }

    return NativeRtnVal(
        checkCode = checkCode,
        checkName = threatInfo.category,
        result = Gson().toJson(threatInfo.threatAppList)
    )
}
