/*
 * Declares an abstract class that its private constructor keeps from being instantiated.
 */
package unnamed

abstract class ConstantsHolder private constructor()
