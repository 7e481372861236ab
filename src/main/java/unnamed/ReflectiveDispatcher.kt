package unnamed

/** The parcel call table under another name: the same table as [Reflector]. */
typealias ReflectiveDispatcher = Reflector
