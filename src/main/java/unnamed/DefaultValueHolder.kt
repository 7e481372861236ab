/*
 * Makes a ValueHolder seeded with whatever DefaultValues.create() returns.
 */
package unnamed

class DefaultValueHolder : ValueHolder(DefaultValues.create())
