/*
 * Declares a ViewItem whose factory is a fresh ItemFactory.createDefault() result for each
 * instance.
 */
package unnamed

class DefaultItem : ViewItem(factory = ItemFactory.createDefault())
