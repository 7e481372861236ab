/*
 * Holds intro data and two process flags in memory as a @Singleton; the three string getters
 * return an empty string while no intro data is set, and clearCache restores the initial state.
 */
package com.selrilia.data.local

import com.selrilia.data.local.model.IntroData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IntroLocalDataSource @Inject constructor() {

    private var introData: IntroData? = null

    var isProcessDone: Boolean = false

    var isEmergencyLoginEnabled: Boolean = false

    fun setIntroData(data: IntroData) {
        this.introData = data
    }

    fun getClientId() = introData?.shinhanSignClientId ?: ""

    fun getStoreAppVersion(): String = introData?.storeAppVersion ?: ""

    fun getShsignPreLoadingUrl(): String {
        return introData?.shsignPreLoadingUrl ?: ""
    }

    fun clearCache() {
        this.introData = null
        this.isEmergencyLoginEnabled = false
        this.isProcessDone = false
    }
}
