/*
 * Backs the domain Alimi compatibility repository with a local data source, passing login, popup,
 * preview and guide queries and removals through unchanged. Only two calls reshape data: the
 * stored raw login type is mapped to an AlimiLoginType, and the dev test legacy user model is
 * converted to its local form before being saved.
 */
package com.selrilia.data.repository

import com.selrilia.data.local.AlimiCompatDataSource
import com.selrilia.data.mapper.toLocalModel
import com.selrilia.domain.model.AlimiLoginType
import com.selrilia.domain.model.TestLegacyUserRegModel
import com.selrilia.domain.repository.AlimiCompatRepository
import javax.inject.Inject

class AlimiCompatRepositoryImpl @Inject constructor(
    private val alimiDataSource: AlimiCompatDataSource
): AlimiCompatRepository {
    /**
     * Picks the first enum constant whose value equals the stored raw type, and returns null when
     * no constant matches it.
     */
    override fun getLoginType(): AlimiLoginType? = alimiDataSource.getLoginType().let { type ->
        AlimiLoginType.values().firstOrNull { it.value == type }
    }

    override fun isSmailPreviewEnabled(): Boolean = alimiDataSource.isSmailPreviewEnabled()

    override fun disableSimpleAuthAutoLogin() {
        alimiDataSource.disableSimpleAuthAutoLogin()
    }

    override fun registerLegacyUserForDevTest(model: TestLegacyUserRegModel) {
        alimiDataSource.setLegacyDeviceUserForDevTest(model.toLocalModel())
    }

    override fun getShowPopup(): Boolean = alimiDataSource.getShowPopup()

    override fun existShowPopup(): Boolean = alimiDataSource.existShowPopup()

    override fun removeShowPopup() {
        alimiDataSource.removeShowPopup()
    }

    override fun existPreviewSmail(): Boolean = alimiDataSource.existPreviewSmail()
    override fun getPreviewSmail(): Boolean = alimiDataSource.getPreviewSmail()
    override fun removePreviewSmail() {
        alimiDataSource.removePreviewSmail()
    }

    override fun clearAll() {
        alimiDataSource.clearAll()
    }

    override suspend fun whenToShowAlimiPinLoginGuide(): Long {
        return alimiDataSource.whenToShowAlimiPinLoginGuide()
    }

    /**
     * Both PIN guide methods are suspend functions and must be called from a coroutine, each
     * awaiting its matching data source call.
     */
    override suspend fun doNotShowAlimiPinLoginGuideUntil(timeMillis: Long) {
        alimiDataSource.doNotShowAlimiPinLoginGuideUntil(timeMillis)
    }
}
