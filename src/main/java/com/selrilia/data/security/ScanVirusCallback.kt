package com.selrilia.data.security

import com.telsarix.enginesdk.av.ListScanCallback
import com.telsarix.enginesdk.av.ListScanElement
import com.telsarix.enginesdk.av.ListScanResult
import com.selrilia.data.security.model.SecurityData
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Receives the V3 virus scan that [TelsaRixManager.scanVirus] started: publishes its result as the
 * virus state, reports it to Splunk and frees the scan for the next request.
 */
internal class ScanVirusCallback(
    private val manager: TelsaRixManager,
) : ListScanCallback() {

    override fun onComplete(id: Int, listScanElement: ListScanElement, listScanResult: ListScanResult) {
        val threatInfoList = if (listScanResult.threatAppCnt > 0) {
            manager.decodeThreatAppJsonToArray(listScanResult.threatAppInfo)
        } else {
            null
        }
        val state = when {
            listScanResult.detectedCount > 0 -> SecurityData.VirusDetected(
                packageName = listScanResult.detectedList.firstOrNull()?.pkgName,
                threatInfoList = threatInfoList,
                isFDSCase = false,
            )
            !threatInfoList.isNullOrEmpty() -> SecurityData.ThreatApp(threatInfoList)
            else -> SecurityData.Secure
        }
        manager._virusStateFlow.update { state }
        manager.sendVirusScanSplunkLog(
            result = listScanResult.detectedCount,
            logMessage = with(manager) { listScanResult.toVirusScanDescription() },
            type = state::class.java.simpleName,
        )
        manager.virusMutex.unlock()
    }

    override fun onCancel(id: Int, listScanElement: ListScanElement, listScanResult: ListScanResult) {
        Timber.d("Virus scan canceled.")
        manager._virusStateFlow.update { SecurityData.Error }
        manager.virusMutex.unlock()
    }

    override fun onScanError(errorCode: Int, listScanElement: ListScanElement) {
        Timber.e("Virus scan failed: $errorCode")
        manager._virusStateFlow.update { SecurityData.Error }
        manager.virusMutex.unlock()
    }

    override fun onUpdateProgress(cur: Int, total: Int, detected: Int) = Unit
}
