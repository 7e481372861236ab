package unnamed

import android.app.Activity
import dagger.assisted.AssistedFactory

@AssistedFactory
interface ActivityScrapRepositoryFactory {
    fun create(activity: Activity): ActivityScrapRepository
}
