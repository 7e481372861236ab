/*
 * Holds input constraints: minimum and maximum length plus flags for number checking and
 * auto-return.
 */
package unnamed

class InputRule(val minInputLength: Int, val maxInputLength: Int, val isNumValidCheck: Boolean, val isAutoReturn: Boolean)
