/*
 * Bundles four lambdas whose values are produced only when each one is invoked.
 */
package unnamed

class ValueSuppliers(
    val resultMsg: () -> String,
    val encHexDataForLordara: () -> String,
    val plainData: () -> ByteArray?,
    val uniqueValue: () -> String
)
