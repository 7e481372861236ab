package unnamed

/**
 * Empty interface with no members; implementing it adds no behavior.
 */
interface UiMarker
