/*
 * Base for items identified by a string id, which subclasses may override.
 */
package unnamed

abstract class IdentifiedItem(open val id: String) {
}
