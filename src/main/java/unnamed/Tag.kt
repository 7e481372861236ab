/*
 * Declares Tag, an empty marker interface with no members.
 */
package unnamed

interface Tag
