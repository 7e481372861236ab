/*
 * Moves two legacy settings from the compat store into the sp preference store. Each setting is
 * handled on its own: if the legacy key exists, its value is copied and the legacy key removed,
 * then a debug line is logged; otherwise only a different debug line is logged.
 */
package unnamed

import com.selrilia.domain.repository.AlimiCompatRepository
import com.selrilia.domain.repository.MoveLegacyPreferenceRepository
import com.selrilia.domain.repository.SpPreferenceRepository
import javax.inject.Inject
import timber.log.Timber

class MoveLegacyPreferenceRepositoryImpl @Inject constructor(
    private val compatRepository: AlimiCompatRepository,
    private val spPreferenceRepository: SpPreferenceRepository
) : MoveLegacyPreferenceRepository {

    // Copies each legacy value into the new preference store, then clears the legacy key.
    override fun moveLegacyPreference() {

        if (compatRepository.existPreviewSmail()) {
            spPreferenceRepository.previewSmail =
                compatRepository.getPreviewSmail()
            // The copy above must read the legacy value before this removal.
            compatRepository.removePreviewSmail()

            Timber.d(StringDecoder.decodeWithThreeKeys(byteArrayOf(), -1614075501, 145801407, -380105326, false))
        } else {
            Timber.d(StringDecoder.decodeWithFourKeys(byteArrayOf(), -1723569911, 86942368, 588674610, 822437571, false))
        }

        // Runs whatever the first block found, so a missing preview key does not stop the popup
        // move.
        if (compatRepository.existShowPopup()) {
            spPreferenceRepository.showPopup =
                compatRepository.getShowPopup()

            compatRepository.removeShowPopup()

            Timber.d(StringDecoder.decodeWithSplitKeys(-1393512204, 568850105, byteArrayOf(), -2101029745, false))
        } else {
            Timber.d(StringDecoder.decodeWithFourKeys(byteArrayOf(), 230723154, 1526629915, 1897340395, -1119466780, false))
        }
    }
}
