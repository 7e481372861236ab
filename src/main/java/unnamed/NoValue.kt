/*
 * Sealed hierarchy whose only subtype is the NoValueInstance singleton, so an exhaustive when over
 * NoValue needs a single branch.
 */
package unnamed

sealed class NoValue {
    object NoValueInstance : NoValue()
}
