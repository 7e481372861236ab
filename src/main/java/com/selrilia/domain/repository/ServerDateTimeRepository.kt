package com.selrilia.domain.repository

import com.selrilia.domain.DomainResult

interface ServerDateTimeRepository {
    /**
     * The server's business date in dtFormat; "" when the server sent none.
     */
    suspend fun getServerBizDate(dtFormat: String): DomainResult<String>
}
