/*
 * Suspending parse of an optional host and a params string into a DeepLinkModel.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.model.DeepLinkModel

interface DeepLinkRepository {
    suspend fun parseToDeepLinkModel(host: String?, params: String): DeepLinkModel
}
