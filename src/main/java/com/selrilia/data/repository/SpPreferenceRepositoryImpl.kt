/*
 * Exposes two sound preference flags as read-write properties that hold no state of their own.
 * Each get and set goes straight to the data source.
 */
package com.selrilia.data.repository

import com.selrilia.data.local.sound.SpPreferenceDataSource
import com.selrilia.domain.repository.SpPreferenceRepository
import javax.inject.Inject

class SpPreferenceRepositoryImpl @Inject constructor(
    private val spPreferenceDataSource: SpPreferenceDataSource
): SpPreferenceRepository {
    override var showPopup: Boolean
        get() = spPreferenceDataSource.showPopup
        set(value) {
            // Nothing is cached, so the next read returns whatever the data source holds.
            spPreferenceDataSource.showPopup = value
        }
    override var previewSmail: Boolean
        get() = spPreferenceDataSource.previewSmail
        set(value) {
            spPreferenceDataSource.previewSmail = value
        }
}
