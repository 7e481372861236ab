/*
 * A contract for types that hand out a SourceModel through source().
 */
package unnamed

interface SourceHolder { fun source(): SourceModel }
