/*
 * Exposes two read-write boolean preference flags as mutable properties.
 */
package com.selrilia.domain.repository

interface SpPreferenceRepository {
    var previewSmail: Boolean
    var showPopup: Boolean
}
