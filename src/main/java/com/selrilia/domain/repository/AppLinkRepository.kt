/*
 * Suspending parse of a scheme and query string into an AppLinkModel.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.model.AppLinkModel

interface AppLinkRepository {
    suspend fun parseToAppLinkModel(scheme: String, query: String): AppLinkModel
}
