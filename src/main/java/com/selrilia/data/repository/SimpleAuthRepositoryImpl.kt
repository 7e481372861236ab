/*
 * Clears simple authentication in two local steps: the manager drops the client registration, then
 * the compat data source switches off auto login.
 */
package com.selrilia.data.repository

import com.selrilia.data.local.AlimiCompatDataSource
import com.selrilia.data.local.simpleauth.SimpleAuthManager
import com.selrilia.domain.repository.SimpleAuthRepository
import javax.inject.Inject

internal class SimpleAuthRepositoryImpl @Inject constructor(
    private val simpleAuthManager: SimpleAuthManager,
    private val alimiCompatDataSource: AlimiCompatDataSource
) : SimpleAuthRepository {

    override fun unregisterClient() {
        simpleAuthManager.unregisterClient()
        // Runs only after unregisterClient returns, so an exception there leaves auto login
        // enabled.
        alimiCompatDataSource.disableSimpleAuthAutoLogin()
    }
}
