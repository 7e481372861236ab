/*
 * Contract over kept settings: a guide-suppression time, preview and popup flags each with get,
 * exist and remove calls, a nullable login type and clear-all.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.model.AlimiLoginType
import com.selrilia.domain.model.TestLegacyUserRegModel

interface AlimiCompatRepository {
    fun registerLegacyUserForDevTest(model: TestLegacyUserRegModel)
    fun disableSimpleAuthAutoLogin()
    /**
     * Pairs with whenToShowAlimiPinLoginGuide, which reads the time back.
     */
    suspend fun doNotShowAlimiPinLoginGuideUntil(timeMillis: Long)
    suspend fun whenToShowAlimiPinLoginGuide(): Long
    fun removePreviewSmail()
    fun existPreviewSmail(): Boolean
    /**
     * Returns a non-null Boolean, so whether a value is present is checked separately through
     * existPreviewSmail.
     */
    fun getPreviewSmail(): Boolean
    fun isSmailPreviewEnabled(): Boolean
    fun getShowPopup(): Boolean
    fun removeShowPopup()
    fun existShowPopup(): Boolean
    fun getLoginType(): AlimiLoginType?
    fun clearAll()
}
