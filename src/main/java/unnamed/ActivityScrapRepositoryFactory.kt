package unnamed

import android.app.Activity
import com.selrilia.data.repository.ScrapRepositoryImpl
import dagger.assisted.AssistedFactory

/** Builds data's scrap repository for one activity (its `@AssistedInject` constructor). */
@AssistedFactory
interface ActivityScrapRepositoryFactory {
    fun create(activity: Activity): ScrapRepositoryImpl
}
