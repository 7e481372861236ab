package unnamed

abstract class IdentifiedItem private constructor(id: String) {
}
