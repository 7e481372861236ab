/*
 * Dagger module that gives one shared SingletonService within its Singleton-scoped component.
 */
package unnamed

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SingletonProvidesModule {
    @Provides
    @Singleton
    fun provideSingleton(): SingletonService = SingletonService()
}
