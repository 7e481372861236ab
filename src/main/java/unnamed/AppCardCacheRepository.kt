/*
 * Keeps the latest app card JSON and monthly app card JSON in memory as two independent nullable
 * strings. Each setter empties its own slot before storing, and clearCache empties both. A getter
 * returns null until its setter runs, and again after a clear.
 */
package unnamed

import com.selrilia.domain.repository.AppCardRepository

import javax.inject.Inject

/**
 * 앱카드 데이터를 메모리에 캐싱하는 Repository
 */
class AppCardCacheRepository @Inject constructor(
    private val pageState: PageState
) : AppCardRepository {

    /**
     * Raw JSON body as passed to setAppCardData, where null means nothing is cached.
     */
    private var appCardData: String? = null
    private var appCardMonthlyData: String? = null

    override fun getAppCardData(): String? {
        return try {
            appCardData
        } catch (e: Exception) {
            null
        }
    }

    override fun setAppCardData(bodyRawJson: String) {
        clearAppCardCache()
        appCardData = bodyRawJson
    }

    override fun getAppCardMonthlyData(): String? {
        return try {
            appCardMonthlyData
        } catch (e: Exception) {
            null
        }
    }

    override fun setAppCardMonthlyData(bodyRawJson: String) {
        clearAppCardMonthlyCache()
        appCardMonthlyData = bodyRawJson
    }

    override fun clearAppCardCache() {
        appCardData = null
    }

    override fun clearAppCardMonthlyCache() {
        appCardMonthlyData = null
    }

    /**
     * Resets both slots together, unlike clearAppCardCache and clearAppCardMonthlyCache, which
     * each touch only one.
     */
    override fun clearCache() {
        appCardData = null
        appCardMonthlyData = null
    }
}
