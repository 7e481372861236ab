package com.selrilia.domain.repository

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.InquiryAllAccountModel
import com.selrilia.domain.model.InquiryAllAccountModelResModel
import com.selrilia.domain.model.JsonArrayString

interface AccountRepository {

    suspend fun requestInquireAllAccount(model: InquiryAllAccountModel): DomainResult<InquiryAllAccountModelResModel>

    suspend fun getAllAccount(model: InquiryAllAccountModel): DomainResult<InquiryAllAccountModelResModel>

    /**
     * Takes raw JSON body text; getAllAccount reads it back, null when nothing is stored.
     */
    fun setAllAccount(bodyRawJson: JsonArrayString)

    fun getAllAccount(): JsonArrayString?

    fun clearCache()

    /**
     * Values are stored per accType; getAllOtherAccount reads with the same key and may
     * return null.
     */
    fun setAllOtherAccount(accType: String, jsonArrayString: JsonArrayString)

    fun getAllOtherAccount(accType: String): JsonArrayString?

}
