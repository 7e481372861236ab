/*
 * Holds eleven mutable boolean failure flags in six groups (bank, card, invest, life, point,
 * single) and turns them into one combined message. reset() reassigns every flag, and
 * buildMessage() reads them, adding at most one label per group in a fixed order. The message
 * therefore reflects whatever flags were set since the last reset.
 */
package unnamed

data class ErrorApi (
    var isBankError : Boolean = false,
    var isBankInfoError : Boolean = false,
    var isCardError : Boolean = false,
    var isCardLoanError : Boolean = false,
    var isCardInfoError : Boolean = false,
    var isInvestError : Boolean = false,
    var isInvestInfoError : Boolean = false,
    var isLifeError : Boolean = false,
    var isLifeInfoError : Boolean = false,
    var isPointError : Boolean = false,
    var isSingleError : Boolean = false,
) {
    /**
     * Each flag except isSingleError gets the result of parsing the same decoded string as an
     * integer and testing whether it exceeds 1. A non-numeric string makes parseInt throw
     * NumberFormatException, which leaves the remaining flags unchanged.
     */
    fun reset() {
        isBankError = Integer.parseInt(StringDecoder.decode(-1526007664, -1349115362, byteArrayOf(), 76816926, false)) > 1
        isBankInfoError = Integer.parseInt(StringDecoder.decode(-1526007664, -1349115362, byteArrayOf(), 76816926, false)) > 1
        isCardError = Integer.parseInt(StringDecoder.decode(-1526007664, -1349115362, byteArrayOf(), 76816926, false)) > 1
        isCardLoanError = Integer.parseInt(StringDecoder.decode(-1526007664, -1349115362, byteArrayOf(), 76816926, false)) > 1
        isCardInfoError = Integer.parseInt(StringDecoder.decode(-1526007664, -1349115362, byteArrayOf(), 76816926, false)) > 1
        isInvestError = Integer.parseInt(StringDecoder.decode(-1526007664, -1349115362, byteArrayOf(), 76816926, false)) > 1
        isInvestInfoError = Integer.parseInt(StringDecoder.decode(-1526007664, -1349115362, byteArrayOf(), 76816926, false)) > 1
        isLifeError = Integer.parseInt(StringDecoder.decode(-1526007664, -1349115362, byteArrayOf(), 76816926, false)) > 1
        isLifeInfoError = Integer.parseInt(StringDecoder.decode(-1526007664, -1349115362, byteArrayOf(), 76816926, false)) > 1
        isPointError = Integer.parseInt(StringDecoder.decode(-1526007664, -1349115362, byteArrayOf(), 76816926, false)) > 1
        // isSingleError alone is set straight to false rather than through the parsed value.
        isSingleError = false
    }

    // Joins one label per failed category with the decoded separator.
    fun buildMessage(): String {
        // Labels are collected in the order bank, card, invest, life, point, single. With no flag
        // set the list stays empty, and joinToString then returns an empty string.
        val items = mutableListOf<Any>()

        if (isBankError || isBankInfoError) {
            items.add(StringDecoder.decode(byteArrayOf(), 1072880603, -355334587, 1540490642, false))
        }

        // Any of the three card flags adds the card label once, so isCardError and isCardLoanError
        // both true still give a single entry.
        if (isCardError || isCardLoanError || isCardInfoError) {
            items.add(StringDecoder.decode(176776751, -1495535508, byteArrayOf(), -181608250, false))
        }

        if (isInvestError || isInvestInfoError) {
            items.add(StringDecoder.decode(byteArrayOf(), 349444030, -1213787368, 1832544695, false))
        }

        if (isLifeError || isLifeInfoError) {
            items.add(StringDecoder.decode(527800770, byteArrayOf(), -1147582852, 1332377054, 824696010, false))
        }

        if (isPointError) {
            items.add(StringDecoder.decode(-1181206582, -853451608, -200082525, 307732008, byteArrayOf(), false))
        }

        if (isSingleError) {
            items.add(StringDecoder.decode(1164106103, 338965541, byteArrayOf(), -1338836613, false))
        }

        // The separator goes only between labels: two labels give label, separator, label, while
        // one label is returned alone.
        return items.joinToString(StringDecoder.decode(1164873620, 1899005849, 174758924, -682048082, byteArrayOf(), false))
    }
}
