package unnamed

/** The same call table as [InvocationDispatcher]. */
typealias MethodTrace = InvocationDispatcher
