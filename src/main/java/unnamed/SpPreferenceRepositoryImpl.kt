/*
 * Exposes two Boolean settings whose reads and writes go straight to PlatformPrefs. previewSmail
 * maps to the alt flag and showPopup maps to the plain flag.
 */
package unnamed

import com.selrilia.domain.repository.SpPreferenceRepository

import javax.inject.Inject

class SpPreferenceRepositoryImpl @Inject constructor(
    private val prefs: PlatformPrefs
) : SpPreferenceRepository {

    override var previewSmail: Boolean
        get() = prefs.isAltFlagSet()
        set(value) = prefs.setAltFlag(value)

    override var showPopup: Boolean
        get() = prefs.isFlagSet()
        set(value) = prefs.setFlag(value)
}
