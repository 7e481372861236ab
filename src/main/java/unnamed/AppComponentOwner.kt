package unnamed

import com.selrilia.supersol.presentation.di.AppContainer
import com.selrilia.supersol.presentation.di.AppContainerProvider

/** The app-wide container that the application owns (`SuperSolApp.getSimpleAuthCore()`). */
typealias AppComponent = AppContainer

/**
 * The application as the owner of the app-wide [AppComponent]; screens reach the same container as
 * `Application.appContainer` ([AppContainerProvider]).
 */
interface AppComponentOwner : AppContainerProvider {
    fun getSimpleAuthCore(): AppComponent
}
