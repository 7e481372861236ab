/*
 * Asks the remote food source for a partner token, built from the logged-in user's ci plus the
 * model's menu name and grpcoC, and returns the token or null.
 */
package com.selrilia.data.repository

import com.selrilia.data.local.LoginUserLocalDataSource
import com.selrilia.data.remote.FoodRemoteDataSource
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.TokenPartnerIdRequestRemoteData
import com.selrilia.domain.model.TokenPartnerIdModel
import com.selrilia.domain.repository.FoodRepository
import javax.inject.Inject

class FoodRepositoryImpl @Inject constructor(
    private val foodRemoteDataSource: FoodRemoteDataSource,
    private val loginUserLocalDataSource: LoginUserLocalDataSource
) : FoodRepository {

    override suspend fun requestTokenPartnerId(tokenModel: TokenPartnerIdModel): String? {
        // With no logged-in user, ci becomes an empty string and the request is still sent rather
        // than skipped.
        val ci = loginUserLocalDataSource.loginUser?.ci ?: ""
        val request = TokenPartnerIdRequestRemoteData(
            userCi = ci,
            menuName = tokenModel.menuName,
            grpcoC = tokenModel.grpcoC
        )
        // A failed call and a success without a usable token both return null, so callers cannot
        // tell the two apart.
        return when (val result = foodRemoteDataSource.requestTokenPartnerId(request)) {
            // An empty token is treated the same as a missing one
            is ApiResult.Success -> result.value.takeIf {
                !it.sgpToken.isNullOrEmpty()
            }?.sgpToken
            is ApiResult.Failure -> null
        }
    }
}
