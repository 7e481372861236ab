/*
 * Builds a multi-scrap use case for one Activity. The Hilt entry point is looked up through the
 * Activity's application once per provider. Its repository factory then makes an Activity-bound
 * repository on every request.
 */
package unnamed

import android.app.Activity

import com.selrilia.domain.repository.ScrapRepository
import com.selrilia.domain.usecase.StartMultiScrapUseCase

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * Activity-scoped 스크랩 UseCase 제공자
 */
class ActivityScrapUseCaseProvider(
    private val activity: Activity
) : MultiScrapUseCaseProvider {

    /**
     * Resolved on the first request and then reused by this provider, so later calls skip the
     * lookup.
     */
    private val entryPointLazy = lazy {
        EntryPointAccessors.fromApplication(
            activity,
            ScrapEntryPoint::class.java
        )
    }

    private fun getScrapEntryPoint(): ScrapEntryPoint = entryPointLazy.value

    /**
     * Each call creates a new repository and use case. The cast throws ClassCastException if the
     * factory's result is not a ScrapRepository.
     */
    override fun getStartMultiScrapUseCase(): StartMultiScrapUseCase =
        StartMultiScrapUseCase(getScrapEntryPoint().source().create(activity) as ScrapRepository)
}

/** The application's scrap repository factory, fetched by [ActivityScrapUseCaseProvider]. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ScrapEntryPoint {
    fun source(): ActivityScrapRepositoryFactory
}
