/*
 * Declares suspending access to test CI records: a filtered, offset-based lookup, saving one
 * record, and reading the remembered record, which may be null.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.model.TestCiModel

interface TestCiRepository {
    suspend fun getTestCIs(from: Int, filterName: String, filterKeyWord: String, lastCI: String): List<TestCiModel>
    suspend fun saveTestCI(model: TestCiModel)
    suspend fun getRememberTestCi(): TestCiModel?
}
