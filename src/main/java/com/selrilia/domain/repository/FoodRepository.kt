/*
 * Suspending request for a token partner id; the result may be null.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.model.TokenPartnerIdModel

interface FoodRepository{
    suspend fun requestTokenPartnerId(tokenModel: TokenPartnerIdModel) : String?
}
