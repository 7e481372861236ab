package unnamed

/** An entry point of the app component (SuperSolComponents.AppComponent); no caller asks it for a binding. */
interface SingletonDependencyProvider
