/*
 * Answers, as a suspend call, whether the current user is a customer of the given company. The
 * company name is resolved to a category, and that category's gateway session is checked. When the
 * session status is already updated, the answer comes straight from the user record. Otherwise an
 * auth update starts and the coroutine resumes from its listener. Exceptions thrown here end as
 * Fail rather than propagating.
 */
package com.selrilia.shared_platform

import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun checkIsCustomer(company: String): IsCustomerState<Any> = suspendCoroutine { cont ->
    try {
        // An unknown company name makes the enum valueOf throw, so the catch below returns Fail.
        val category = SHSharedPlatform.CATEGORY.valueOf(company)
        val session = SHSPAPISessionContainer.instance().session(category.gateway)
        if (session.isStatusUpdated) {
            val state: IsCustomerState<Any> =
                if (SHSPUser.instance().isCustomer(company)) IsCustomerState.Success()
                else IsCustomerState.Fail()
            cont.resume(state)
            // Returning here keeps updateAuth from starting after the continuation has already
            // been resumed.
            return@suspendCoroutine
        }
        SHSPAPISessionContainer.instance().updateAuth(
            object : SHSPAPISessionContainer.AuthListener {
                override fun onSessionContainerAuthFinished(sessionContainer: SHSPAPISessionContainer) {
                    val state: IsCustomerState<Any> =
                        if (!session.isUnderconstruction &&
                            SHSPUser.instance().isCustomer(company)
                        ) IsCustomerState.Success()
                        else IsCustomerState.Fail()
                    cont.resume(state)
                }

                override fun onSessionContainerAuthFailed(sessionContainer: SHSPAPISessionContainer, exception: Exception) {
                    cont.resume(IsCustomerState.Fail())
                }
            },
            session,
            false,
            true)
    } catch (err: Exception) {
        SHSPLog.trace(err)
        cont.resume(IsCustomerState.Fail())
    }
}
