/*
 * Answers user queries from two sources. The encrypted RRN comes from the remote source, while the
 * CDD check and the main screen type read the locally stored login user.
 */
package com.selrilia.data.repository

import com.selrilia.data.local.LoginUserLocalDataSource
import com.selrilia.data.mapper.toDomainError
import com.selrilia.data.remote.UserRemoteDataSource
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.UserMainType
import com.selrilia.domain.repository.UserRepository
import javax.inject.Inject
import unnamed.STLnwi

class UserRepositoryImpl @Inject constructor(
    private val userRemoteDataSource: UserRemoteDataSource,
    private val loginUserLocalDataSource: LoginUserLocalDataSource
) : UserRepository {

    override suspend fun getEncryptedRrn(): DomainResult<String> {
        return when (val result = userRemoteDataSource.getEncryptedRrn()) {
            is ApiResult.Success -> DomainResult.Success(result.value)
            is ApiResult.Failure -> DomainResult.Failure(result.cause.toDomainError())
        }
    }

    /**
     * True when the login user's CDD code is the channel's CDD code.
     */
    override fun getUserCDDInfo(): Boolean =
        loginUserLocalDataSource.loginUser?.cddInfo == STLnwi.STLnwz(673290040, byteArrayOf(), 1620980997, -904176473, false)

    override fun getUserMainType(): UserMainType {
        val loginUser = loginUserLocalDataSource.loginUser
        // Checks run in order. No login user, or alimi-only mode off, gives SUPER_SOL_MAIN.
        // Otherwise easy view picks EASY_VIEW. For example, alimi-only on with easy view off gives
        // MSG_BOX.
        return when {
            loginUser == null -> UserMainType.SUPER_SOL_MAIN
            !loginUser.alimiOnlyModeEnabled -> UserMainType.SUPER_SOL_MAIN
            loginUser.easyViewEnabled -> UserMainType.EASY_VIEW
            else -> UserMainType.MSG_BOX
        }
    }
}
