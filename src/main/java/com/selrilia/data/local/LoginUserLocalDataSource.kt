/*
 * Keeps the logged-in user in a @Singleton memory cache; being logged in means only that loginUser
 * is non-null, and the two login values change only through saveLoginInfo and clearCache.
 */
package com.selrilia.data.local

import com.selrilia.data.local.model.LoginUserLocalData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoginUserLocalDataSource @Inject constructor() {

    var loginInfo: String? = null
        private set

    var loginUser: LoginUserLocalData? = null
        private set

    var isReductionSignLoginContentRegistered: Boolean = false

    fun isLoggedIn(): Boolean {
        return loginUser != null
    }

    fun saveLoginInfo(loginInfo: String, data: LoginUserLocalData) {
        this.loginInfo = loginInfo
        this.loginUser = data
    }

    fun clearCache() {
        this.loginInfo = null
        this.loginUser = null
        this.isReductionSignLoginContentRegistered = false
    }
}
