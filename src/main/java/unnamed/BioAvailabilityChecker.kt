/*
 * Declares one suspend check that returns true or false; implementations decide how.
 */
package unnamed

interface BioAvailabilityChecker {
    suspend fun checkAvailability(): Boolean
}
