package unnamed

/** The screen navigator that routers and screens build from their activity: the super app's Navigator. */
typealias ScreenNavigator = com.selrilia.supersol.presentation.base.navigator.Navigator
