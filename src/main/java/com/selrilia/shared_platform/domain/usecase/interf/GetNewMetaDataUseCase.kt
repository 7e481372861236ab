/*
 * Suspending callable contract for loading new metadata. It takes an Android Context, an optional
 * device id, and optional platform, navigator, analytics and API session objects.
 */
package com.selrilia.shared_platform.domain.usecase.interf

import android.content.Context

import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPAnalytics
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer

interface GetNewMetaDataUseCase {
    /**
     * The result is nullable as a whole, and a non-null result pairs a Boolean with an optional
     * Exception.
     */
    suspend operator fun invoke(
        context: Context,
        sharedPlatform: SHSharedPlatform?,
        navigator: SHSPNavigator?,
        analytics: SHSPAnalytics?,
        apiSessionContainer: SHSPAPISessionContainer?,
        udId: String?
    ): Pair<Boolean, Exception?>?
}
