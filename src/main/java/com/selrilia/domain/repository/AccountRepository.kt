package com.selrilia.domain.repository

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.InquiryAllAccountModel
import com.selrilia.domain.model.InquiryAllAccountModelResModel

interface AccountRepository {

    suspend fun requestInquireAllAccount(model: InquiryAllAccountModel): DomainResult<InquiryAllAccountModelResModel>

    suspend fun getAllAccount(model: InquiryAllAccountModel): DomainResult<InquiryAllAccountModelResModel>

    /**
     * Takes raw JSON body text; getAllAccount_L60KSBM reads it back as a String that may be null.
     */
    fun setAllAccount_O_ecZBo(bodyRawJson: String)

    fun getAllAccount_L60KSBM(): String?

    fun clearCache()

    /**
     * Values are stored per accType; getAllOtherAccount_6xEASLw reads with the same key and may
     * return null.
     */
    fun setAllOtherAccount_nblPxko(accType: String, jsonArrayString: String)

    fun getAllOtherAccount_6xEASLw(accType: String): String?

}
