/*
 * Implements AlimiCompatRepository by forwarding every call to an injected SessionPrefs, so all
 * state lives in that store and this class keeps none of its own. Most methods are one-line reads,
 * writes or removals that pass results straight through. getLoginType matches a stored int against
 * the AlimiLoginType values. registerLegacyUserForDevTest maps its domain model to a local one
 * before saving. The two suspend methods write and read a timestamp for the PIN login guide.
 */
package unnamed

import com.selrilia.data.mapper.toLocalModel
import com.selrilia.domain.model.AlimiLoginType
import com.selrilia.domain.model.TestLegacyUserRegModel
import com.selrilia.domain.repository.AlimiCompatRepository

import javax.inject.Inject

class CompatRepositoryImpl @Inject constructor(
    private val dataSource: SessionPrefs,
) : AlimiCompatRepository {
    override fun clearAll() {
        dataSource.clearAllPrefs()
    }

    override fun disableSimpleAuthAutoLogin() {
        dataSource.removeSessionKey()
    }

    override suspend fun doNotShowAlimiPinLoginGuideUntil(timeMillis: Long) {
        dataSource.saveTimestamp(timeMillis)
    }

    override fun existPreviewSmail(): Boolean {
        return dataSource.isSettingSet()
    }

    override fun existShowPopup(): Boolean {
        return dataSource.isFlagSet()
    }

    // Finds the login type whose value matches the stored one; null when none matches.
    override fun getLoginType(): AlimiLoginType? {
        val dbValue = dataSource.getStoredInt()
        val localLegacyLoginTypes = AlimiLoginType.values()
        localLegacyLoginTypes.forEach {
            val dbValueDomain = it.value
            // The first constant in declaration order whose value matches wins, so if two
            // constants share a value, the later one is never returned.
            if (dbValueDomain == dbValue) {
                return it
            }
        }
        return null
    }

    override fun getPreviewSmail(): Boolean {
        return dataSource.getStoredEnabled()
    }

    override fun getShowPopup(): Boolean {
        return dataSource.getStoredState()
    }

    override fun isSmailPreviewEnabled(): Boolean {
        return dataSource.getStoredFlag()
    }

    override fun registerLegacyUserForDevTest(
        model: TestLegacyUserRegModel,
    ) {
        // toLocalModel converts the domain model into the local form that SessionPrefs saves.
        dataSource.saveUpgradedUser(
            model.toLocalModel()
        )
    }

    override fun removePreviewSmail() {
        dataSource.clearSettingIfSet()
    }

    override fun removeShowPopup() {
        dataSource.clearIfFlagSet()
    }

    override suspend fun whenToShowAlimiPinLoginGuide(): Long {
        return dataSource.whenToShowAlimiPinLoginGuide()
    }
}
