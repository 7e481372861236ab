package com.selrilia.domain.repository

import com.selrilia.domain.model.AlimiLoginType
import com.selrilia.domain.model.TestLegacyUserRegModel

interface AlimiCompatRepository {
    fun registerLegacyUserForDevTest(model: TestLegacyUserRegModel)
    fun disableSimpleAuthAutoLogin()
    /**
     * Pairs with whenToShowAlimiPinLoginGuide, which returns Long?, so readers must handle a null
     * time.
     */
    suspend fun doNotShowAlimiPinLoginGuideUntil(timeMillis: Long)
    suspend fun whenToShowAlimiPinLoginGuide(): Long?
    fun removePreviewSmail()
    fun existPreviewSmail(): Boolean
    val previewSmail: Boolean
    val isSmailPreviewEnabled: Boolean
    val showPopup: Boolean
    fun removeShowPopup()
    fun existShowPopup(): Boolean
    val loginType: AlimiLoginType
    fun clearAll()
}
