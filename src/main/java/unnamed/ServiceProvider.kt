/*
 * Declares one accessor that supplies a ReductionSignActivityFactory.
 */
package unnamed

interface ServiceProvider {

    fun reductionSignActivityFactory(): ReductionSignActivityFactory

}
