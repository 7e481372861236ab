package unnamed

/** The same call table as [MapCallRouter] (which also answers it as route). */
typealias MapDispatcher = MapCallRouter
