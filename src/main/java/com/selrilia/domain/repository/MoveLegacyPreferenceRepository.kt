/*
 * Declares one synchronous call that moves legacy preferences, with no result returned.
 */
package com.selrilia.domain.repository

interface MoveLegacyPreferenceRepository {

    fun moveLegacyPreference()

}
