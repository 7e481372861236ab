/*
 * Suspending send of a NativeRtnVal list under a rule id.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.model.NativeRtnVal

interface FDSRepository {
    suspend fun sendFDSRule(
        info: List<NativeRtnVal>,
        ruleId: String
    )
}
