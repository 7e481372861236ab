/*
 * Suspending contract that returns whether a feature's permission ended up granted.
 */
package com.selrilia.supersol.presentation.base.permission

interface FeaturePermission {
    suspend fun grant(): Boolean
}
