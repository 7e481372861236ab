/*
 * Translates between account type values and the code and label texts the account screens show,
 * and formats amounts, D-day counts and display account numbers. Most conversions are when-tables
 * that compare input against EncodedStrings results and AccountType's solType and plusType fields.
 * Unmatched input usually falls back to one shared default text, which comes from a single
 * recurring EncodedStrings call. The work is done by resolveSolType, getAccountSolType,
 * getDisplayName, formatAccountName, daysBetween, getDisplayAccountNo and isBankCodeSpecial, and
 * the one-line members near the end only forward to them. The only mutable state is solTypeMap,
 * which solTypeOf reads on every call, and the typealiases at the end give this same object five
 * more names.
 */
package unnamed

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import com.selrilia.supersol.presentation.ui.main.model.AccountType
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID

/**
 * Maps account type codes, product codes and labels.
 */
object AccountCodeMapper {
    @JvmField
    val solTypeMap: MutableMap<String, String> = mutableMapOf(
        AccountType.CHECKING.solType to EncodedStrings.decodeThirdWide(2011302423, 918673354, byteArrayOf(), 1749259942, false),
        AccountType.DEPOSIT_SAVING.solType to EncodedStrings.decodeSecondWidest(574111948, byteArrayOf(), -1534290931, 2084701934, 1981434708, false),
        AccountType.FUND.solType to EncodedStrings.decodeSecondWidest(-1439603647, byteArrayOf(), -2039760804, -407551603, 604153351, false),
        AccountType.PENSION.solType to EncodedStrings.decodeThird(-970848004, 1606463151, byteArrayOf(), false),
        AccountType.TRUST.solType to EncodedStrings.decodeFifthWidest(-1309076738, 2020576125, 769551868, 1998438714, byteArrayOf(), false),
        AccountType.LOAN.solType to EncodedStrings.decodeLeadingWidest(byteArrayOf(), -1151067388, 1838475512, 1815616158, -1515422348, false),
        AccountType.FOREIGN_CURRENCY.solType to EncodedStrings.decodeThirdWide(2011302423, 918673354, byteArrayOf(), 1749259942, false),
        AccountType.GOLD_SILVER.solType to EncodedStrings.decodeSecond(1675114045, byteArrayOf(), 1246940788, false),
        AccountType.ISA.solType to EncodedStrings.decodeThird(-970848004, 1606463151, byteArrayOf(), false)
    )

    @JvmField
    val RESERVED_FLAGS = 8

    /**
     * Turns a bank code plus an account type code into a solType in two passes. A when-table first
     * picks a type, then a numeric range check on acType may replace that choice with trust.
     */
    fun resolveSolType(bankCode: String, acType: String): String {
        var resolvedType = when (bankCode) {
            // Only for this one bank code does acType choose the type: two acType values give
            // pension, two give ISA, and any other value gives trust.
            EncodedStrings.decodeFourthWidest(828506120, -1627690799, 1714363931, byteArrayOf(), 1127354573, false) -> when (acType) {
                EncodedStrings.decodeThirdWide(1606614284, -1252715965, byteArrayOf(), -1109559683, false),
                EncodedStrings.decodeLeadingWide(byteArrayOf(), -1778352726, -841038381, -576273350, false) -> AccountType.PENSION
                EncodedStrings.decodeLeadingWidest(byteArrayOf(), 574707049, 704731753, 155639960, -1048346935, false),
                EncodedStrings.decodeFourthWide(-785556456, -889786821, -461607275, byteArrayOf(), false) -> AccountType.ISA
                else -> AccountType.TRUST
            }.solType
            // These four branches match bankCode against plusType values and return the same
            // entry's solType; for example, a bank code equal to FUND.plusType yields
            // FUND.solType. A bank code matching no branch is kept unchanged as the type, and the
            // range check below can still replace it.
            AccountType.FUND.plusType -> AccountType.FUND.solType
            AccountType.FOREIGN_CURRENCY.plusType -> AccountType.FOREIGN_CURRENCY.solType
            AccountType.GOLD_SILVER.plusType -> AccountType.GOLD_SILVER.solType
            AccountType.LOAN.plusType -> AccountType.LOAN.solType
            else -> bankCode
        }
        // Codes from 260 to 299 map to trust unless already pension or ISA
        if (acType.isNotEmpty() && resolvedType != AccountType.PENSION.solType && resolvedType != AccountType.ISA.solType) {
            // acType is parsed only when non-empty. Any non-numeric content, such as a letter or a
            // space, makes toInt throw NumberFormatException to the caller, since nothing here
            // catches it.
            val code = acType.toInt()
            // The range is half-open. For example, acType "275" with a bank code that fell through
            // unchanged gives TRUST.solType, while "259" and "300" keep that bank code.
            if (code in 260 until 300) {
                resolvedType = AccountType.TRUST.solType
            }
        }
        return resolvedType
    }

    /**
     * Maps a bank code straight to a solType with no acType involved. Any code not in the table is
     * returned exactly as given, through the early return in the else branch, rather than as the
     * shared default text.
     */
    fun resolveSolTypeByCode(bankCode: String): String {
        val resolvedType = when (bankCode) {
            // The calls matched here for CHECKING and DEPOSIT_SAVING are the same calls
            // mapPrefixToSolType returns for those two types, so both round-trip. The call matched
            // for LOAN is the same one resolveSolType's first branch tests as its bank code.
            EncodedStrings.decodeThirdWidest(528246740, 103832904, byteArrayOf(), 1365311594, 467011986, false) -> AccountType.CHECKING
            EncodedStrings.decodeThirdWidest(1577852959, 1031392586, byteArrayOf(), -1096258791, -528380098, false) -> AccountType.DEPOSIT_SAVING
            EncodedStrings.decodeFourthWidest(828506120, -1627690799, 1714363931, byteArrayOf(), 1127354573, false) -> AccountType.LOAN
            EncodedStrings.decodeThirdWidest(-258316253, -751745012, byteArrayOf(), -1414108688, 1085324093, false) -> AccountType.TRUST
            EncodedStrings.decodeFifthWidest(-1563738646, -1221863058, 216683281, 186722844, byteArrayOf(), false) -> AccountType.FUND
            EncodedStrings.decodeLeadingWidest(byteArrayOf(), -1295013519, 1576723385, 611007142, 1295197410, false) -> AccountType.GOLD_SILVER
            EncodedStrings.decodeSecond(151817415, byteArrayOf(), 2122634221, false) -> AccountType.ISA
            else -> return bankCode
        }
        return resolvedType.solType
    }

    /**
     * Maps a solType to the display text that lookupSolType reads back. Any other input, such as a
     * raw bank code, falls to the shared default text.
     */
    fun resolveSolTypeByPrefix(acType: String): String {
        return when (acType) {
            AccountType.CHECKING.solType -> EncodedStrings.decodeThirdWide(637928817, -590643770, byteArrayOf(), -1277140168, false)
            AccountType.DEPOSIT_SAVING.solType -> EncodedStrings.decodeFourthWidest(-1744515832, -2010143806, 1513453329, byteArrayOf(), 443572140, false)
            AccountType.FUND.solType -> EncodedStrings.decodeFourthWide(-2056050023, 236703590, 717287858, byteArrayOf(), false)
            AccountType.PENSION.solType -> EncodedStrings.decodeThirdWidest(-7568074, 2029275505, byteArrayOf(), -933286461, -1642083670, false)
            AccountType.TRUST.solType -> EncodedStrings.decodeLeadingWide(byteArrayOf(), -818565642, -376527336, 804373924, false)
            AccountType.LOAN.solType -> EncodedStrings.decodeSecondWide(-1104045452, byteArrayOf(), 1392426021, 1015180747, false)
            AccountType.FOREIGN_CURRENCY.solType -> EncodedStrings.decodeSecondWidest(-1985853034, byteArrayOf(), -231656963, 1209670348, 1689785112, false)
            AccountType.GOLD_SILVER.solType -> EncodedStrings.decodeLeadingWide(byteArrayOf(), 1735257588, 444930569, -1650573201, false)
            AccountType.ISA.solType -> EncodedStrings.decodeFifthWidest(-2135108475, 728255660, -946125531, 1514722287, byteArrayOf(), false)
            else -> EncodedStrings.decodeFifthWidest(-1309076738, 2020576125, 769551868, 1998438714, byteArrayOf(), false)
        }
    }

    /**
     * Reverse of [resolveSolTypeByPrefix].
     */
    fun lookupSolType(acType: String): String {
        // Each branch uses the same EncodedStrings call as the matching branch of
        // resolveSolTypeByPrefix. For any of the nine solTypes,
        // lookupSolType(resolveSolTypeByPrefix(t)) therefore gives t back, provided the nine texts
        // differ; if two coincided, the first branch would win. Unknown text returns the shared
        // default text directly rather than a solType.
        val category = when (acType) {
            EncodedStrings.decodeThirdWide(637928817, -590643770, byteArrayOf(), -1277140168, false) -> AccountType.CHECKING
            EncodedStrings.decodeFourthWidest(-1744515832, -2010143806, 1513453329, byteArrayOf(), 443572140, false) -> AccountType.DEPOSIT_SAVING
            EncodedStrings.decodeFourthWide(-2056050023, 236703590, 717287858, byteArrayOf(), false) -> AccountType.FUND
            EncodedStrings.decodeThirdWidest(-7568074, 2029275505, byteArrayOf(), -933286461, -1642083670, false) -> AccountType.PENSION
            EncodedStrings.decodeLeadingWide(byteArrayOf(), -818565642, -376527336, 804373924, false) -> AccountType.TRUST
            EncodedStrings.decodeSecondWide(-1104045452, byteArrayOf(), 1392426021, 1015180747, false) -> AccountType.LOAN
            EncodedStrings.decodeSecondWidest(-1985853034, byteArrayOf(), -231656963, 1209670348, 1689785112, false) -> AccountType.FOREIGN_CURRENCY
            EncodedStrings.decodeLeadingWide(byteArrayOf(), 1735257588, 444930569, -1650573201, false) -> AccountType.GOLD_SILVER
            EncodedStrings.decodeFifthWidest(-2135108475, 728255660, -946125531, 1514722287, byteArrayOf(), false) -> AccountType.ISA
            else -> return EncodedStrings.decodeFifthWidest(-1309076738, 2020576125, 769551868, 1998438714, byteArrayOf(), false)
        }
        return category.solType
    }

    /**
     * Builds the label for an account's type from its acType. A null account or an acType outside
     * the nine solTypes yields the shared default text. Eight types map to fixed texts, and only
     * FUND derives its label from the account's own data.
     */
    fun getAccountSolType(account: Account?): String {
        val resolvedType = when (account?.acType) {
            AccountType.CHECKING.solType -> EncodedStrings.decodeThird(498325530, -337991871, byteArrayOf(), false)
            AccountType.DEPOSIT_SAVING.solType -> EncodedStrings.decodeFifthWidest(-1487615866, -1076829573, -1834688418, -1304728663, byteArrayOf(), false)
            AccountType.FUND.solType -> {
                // The !! throws NullPointerException if account is null, before any other work in
                // this branch.
                account!!.fundType
                // Asks CoreCalls.dispatch with SHORTEN to shorten the masked account number,
                // passing a length of 4 or 3 chosen on the argument line. The result is cast to
                // String, so a non-String result throws ClassCastException. getDisplayName later
                // compares this shortened text against two fixed texts.
                val maskedAccountNumber = CoreCalls.dispatch(
                    null,
                    CoreCalls.SHORTEN,
                    arrayOf<Any?>(
                        account.acNoMask,
                        if (Integer.parseInt(EncodedStrings.decodeFourthWidest(828506120, -1627690799, 1714363931, byteArrayOf(), 1127354573, false)) > 4) 4 else 3
                    )
                ) as String
                // Last two characters of the product name
                val productName = account.subjectName.substring(account.subjectName.length - 2)
                // subjectName must hold at least two characters or substring throws
                // StringIndexOutOfBoundsException; for example, "ABCDE" gives "DE". The shortened
                // number, that two-character suffix and the fund type then pick the label.
                getDisplayName(maskedAccountNumber, productName, account.fundType)
            }
            AccountType.PENSION.solType -> EncodedStrings.decodeSecond(-328167367, byteArrayOf(), -2084192366, false)
            AccountType.TRUST.solType -> EncodedStrings.decodeSecondWide(-77834244, byteArrayOf(), 185849736, 894445226, false)
            AccountType.LOAN.solType -> EncodedStrings.decodeFourthWide(-214043664, -683320311, 1473829039, byteArrayOf(), false)
            AccountType.FOREIGN_CURRENCY.solType -> EncodedStrings.decodeThird(1261436165, -1977798172, byteArrayOf(), false)
            AccountType.GOLD_SILVER.solType -> EncodedStrings.decodeThirdWide(-2008798441, -540929418, byteArrayOf(), -1843042803, false)
            AccountType.ISA.solType -> EncodedStrings.decodeFifthWidest(-1258953672, -1763367340, -1727982355, -785500985, byteArrayOf(), false)
            else -> EncodedStrings.decodeFifthWidest(-1309076738, 2020576125, 769551868, 1998438714, byteArrayOf(), false)
        }
        return resolvedType
    }

    /**
     * Each call returns a fresh random version 4 UUID in its 36-character hyphenated form, and
     * nothing is stored.
     */
    fun newUuidString(): String = UUID.randomUUID().toString()

    /**
     * Formats an amount with its currency, optionally prefixed by a name.
     */
    fun formatAccountName(
        originalName: String = EncodedStrings.decodeFifthWidest(-1309076738, 2020576125, 769551868, 1998438714, byteArrayOf(), false),
        isGu: String = EncodedStrings.decodeFifthWidest(-1309076738, 2020576125, 769551868, 1998438714, byteArrayOf(), false),
        bankCode: String,
        rest: String = EncodedStrings.decodeLeadingWidest(byteArrayOf(), 1802359222, -1400080744, 1176808332, -1758130688, false)
    ): String {
        // The result starts as the shared default text and keeps it unless bankCode, which here
        // carries the amount text, is non-empty.
        var result = EncodedStrings.decodeFifthWidest(-1309076738, 2020576125, 769551868, 1998438714, byteArrayOf(), false)
        if (bankCode.isNotEmpty()) {
            val amount = bankCode.replace(
                EncodedStrings.decodeThirdWide(-2146252547, 1351241651, byteArrayOf(), 488861103, false),
                EncodedStrings.decodeFifthWidest(-1309076738, 2020576125, 769551868, 1998438714, byteArrayOf(), false)
            )
            // The first DecimalFormat pattern applies only when rest is both non-empty and
            // different from its own default value. Every other rest uses the second pattern.
            val pattern = if (rest != EncodedStrings.decodeLeadingWidest(byteArrayOf(), 1802359222, -1400080744, 1176808332, -1758130688, false) && rest.isNotEmpty()) {
                EncodedStrings.decodeThirdWidest(297233947, -1026273786, byteArrayOf(), 50509665, 1726168276, false)
            } else {
                EncodedStrings.decodeSecond(-1881226886, byteArrayOf(), 530845086, false)
            }
            // DecimalFormat takes its grouping and decimal symbols from the default locale, so the
            // same amount can render differently on devices with other locales.
            val formatted = DecimalFormat(pattern).format(amount.toDouble())
            // This step joins rest to the number. The shared default text or rest's default value
            // gives isGu followed by the number, and two listed texts are appended after the
            // number. Any other rest goes in front with one space, so rest R, isGu P and formatted
            // F give "R PF".
            result = when (rest) {
                EncodedStrings.decodeFifthWidest(-1309076738, 2020576125, 769551868, 1998438714, byteArrayOf(), false),
                EncodedStrings.decodeLeadingWidest(byteArrayOf(), 1802359222, -1400080744, 1176808332, -1758130688, false) -> isGu + formatted
                EncodedStrings.decodeFourthWide(-293124004, 1043348745, -345986621, byteArrayOf(), false),
                EncodedStrings.decodeFourthWide(22052301, -1230290278, -139926114, byteArrayOf(), false) -> isGu + formatted + rest
                else -> "$rest $isGu$formatted"
            }
        }
        // An empty amount always ends as the shared default text, even when originalName is set.
        // Otherwise a non-empty originalName is prefixed with one space, so name N before "R PF"
        // gives "N R PF".
        if (bankCode.isEmpty()) {
            result = EncodedStrings.decodeFifthWidest(-1309076738, 2020576125, 769551868, 1998438714, byteArrayOf(), false)
        } else if (originalName.isNotEmpty()) {
            result = "$originalName $result"
        }
        return result
    }

    /**
     * Looks a solType up in solTypeMap. An empty receiver returns the shared default text. A null
     * receiver or a key missing from the map gets a null value, and calling toString on that null
     * yields the four-letter text null.
     */
    fun String?.solTypeOf(): String {
        if (this?.isEmpty() == true) {
            return EncodedStrings.decodeFifthWidest(-1309076738, 2020576125, 769551868, 1998438714, byteArrayOf(), false)
        }
        return solTypeMap[this].toString()
    }

    /**
     * True for exactly six bank codes and false for every other string. Matching is exact String
     * equality, so a change of case or surrounding spaces makes a code fail.
     */
    fun String.isBankCodeSpecial(): Boolean {
        return when (this) {
            EncodedStrings.decodeFifthWidest(1083894046, -979934958, -107013915, -205502887, byteArrayOf(), false),
            EncodedStrings.decodeThirdWidest(1408676471, 1129021789, byteArrayOf(), 917501518, -250419842, false),
            EncodedStrings.decodeThirdWidest(-593210579, -1497298823, byteArrayOf(), 1117793994, 533524632, false),
            EncodedStrings.decodeThirdWide(702631187, 673160283, byteArrayOf(), -167854973, false),
            EncodedStrings.decodeSecondWidest(1937728077, byteArrayOf(), -2005751866, -1406857838, 319854402, false),
            EncodedStrings.decodeThird(2039507898, 1598839227, byteArrayOf(), false) -> true
            else -> false
        }
    }

    /**
     * @return days from today until the given date (counting today), or an empty result if past or unparsable
     */
    fun daysBetween(date: String): String {
        // The current time is read once before parsing, so the count is measured from the moment
        // of the call, including its time of day.
        val now = Calendar.getInstance()
        // A fresh formatter is built on each call, so no instance is shared between threads;
        // SimpleDateFormat keeps mutable state while parsing.
        val sdf = SimpleDateFormat(EncodedStrings.decodeFourthWide(-2135966444, -697395418, 1705972819, byteArrayOf(), false), Locale.KOREA)
        // runCatching catches any exception thrown in the block, such as a ParseException from an
        // unparsable date, and getOrDefault turns it into the shared default text.
        return runCatching {
            Integer.parseInt(EncodedStrings.decodeSecond(-1100872356, byteArrayOf(), -865665054, false))
            // Before parsing, every match of a regular expression in the input is replaced with
            // the shared default text.
            val endDate = sdf.parse(
                Regex(EncodedStrings.decodeLeading(byteArrayOf(), -328449799, -1586806317, false))
                    .replace(date, EncodedStrings.decodeFifthWidest(-1309076738, 2020576125, 769551868, 1998438714, byteArrayOf(), false))
            )
            // A null parse result gives the shared default text without computing a count.
            if (endDate == null) {
                EncodedStrings.decodeFifthWidest(-1309076738, 2020576125, 769551868, 1998438714, byteArrayOf(), false)
            } else {
                // The millisecond difference is divided by the day length, and one is added so the
                // count includes today. Long division truncates toward zero. With 86,400,000 ms
                // per day, an end 36 hours ahead gives 1 + 1 = 2, an end 12 hours behind gives 0 +
                // 1 = 1, and an end 36 hours behind gives -1 + 1 = 0.
                val days = (endDate.time - now.time.time) /
                    (if (Integer.parseInt(EncodedStrings.decodeFourthWidest(1614306141, 1652384193, -2095723115, byteArrayOf(), -1597658522, false)) <= 86_400_001) 86_400_000 else 86_400_001) + 1L
                // Only a count below zero becomes the default text, so the 36-hours-behind case
                // above still returns "0". An end 60 hours behind gives -2 + 1 = -1 and therefore
                // the default text.
                if (days < 0L) {
                    EncodedStrings.decodeFifthWidest(-1309076738, 2020576125, 769551868, 1998438714, byteArrayOf(), false)
                } else {
                    // A non-negative count is returned as plain decimal digits, such as "2", with
                    // no padding.
                    days.toString()
                }
            }
        }.getOrDefault(EncodedStrings.decodeFifthWidest(-1309076738, 2020576125, 769551868, 1998438714, byteArrayOf(), false))
    }

    /**
     * Maps a solType to a code text. For checking and deposit saving, resolveSolTypeByCode maps
     * the returned code back to the same type. Unknown solTypes give the shared default text.
     */
    fun mapPrefixToSolType(acType: String): String {
        return when (acType) {
            AccountType.CHECKING.solType -> EncodedStrings.decodeThirdWidest(528246740, 103832904, byteArrayOf(), 1365311594, 467011986, false)
            AccountType.DEPOSIT_SAVING.solType -> EncodedStrings.decodeThirdWidest(1577852959, 1031392586, byteArrayOf(), -1096258791, -528380098, false)
            AccountType.LOAN.solType -> EncodedStrings.decodeFifthWidest(-1563738646, -1221863058, 216683281, 186722844, byteArrayOf(), false)
            AccountType.TRUST.solType -> EncodedStrings.decodeFifthWidest(-2130683732, -444200993, 320563870, 1511320870, byteArrayOf(), false)
            AccountType.FUND.solType -> EncodedStrings.decodeFourthWidest(828506120, -1627690799, 1714363931, byteArrayOf(), 1127354573, false)
            AccountType.GOLD_SILVER.solType -> EncodedStrings.decodeSecond(151817415, byteArrayOf(), 2122634221, false)
            AccountType.ISA.solType -> EncodedStrings.decodeThirdWide(1393880067, -1911687128, byteArrayOf(), 513828793, false)
            AccountType.PENSION.solType -> EncodedStrings.decodeThirdWidest(-258316253, -751745012, byteArrayOf(), -1414108688, 1085324093, false)
            AccountType.FOREIGN_CURRENCY.solType -> EncodedStrings.decodeLeadingWidest(byteArrayOf(), -1295013519, 1576723385, 611007142, 1295197410, false)
            else -> EncodedStrings.decodeFifthWidest(-1309076738, 2020576125, 769551868, 1998438714, byteArrayOf(), false)
        }
    }

    /**
     * Swaps three specific prefixes for their paired texts. An empty prefix becomes the shared
     * default text, and any other prefix is returned unchanged.
     */
    fun formatDisplay(prefix: String): String {
        return when (prefix) {
            EncodedStrings.decodeSecond(-499542379, byteArrayOf(), -266165104, false) ->
                EncodedStrings.decodeLeadingWidest(byteArrayOf(), 1170182693, -282052595, -1398104281, 1916244929, false)
            EncodedStrings.decodeThirdWidest(-398569825, -1901852289, byteArrayOf(), 57765435, -1059364751, false) ->
                EncodedStrings.decodeSecond(773313073, byteArrayOf(), 735454770, false)
            EncodedStrings.decodeLeadingWidest(byteArrayOf(), -1826063736, -2074003016, 2023534428, -222774588, false) ->
                EncodedStrings.decodeThird(1827297069, -732582355, byteArrayOf(), false)
            else -> if (prefix.isEmpty()) {
                EncodedStrings.decodeFifthWidest(-1309076738, 2020576125, 769551868, 1998438714, byteArrayOf(), false)
            } else {
                prefix
            }
        }
    }

    /**
     * A valid code has 14 characters and its extracted part lies within a fixed range.
     */
    fun isValidCode(code: String): Boolean {
        // Any length other than exactly 14 fails here, so the extraction below only ever sees
        // 14-character codes.
        if (code.length != 14) {
            return false
        }
        // UtilCalls.dispatch with EXTRACT receives the code and 6. The result is cast to String,
        // so a non-String result throws ClassCastException.
        val part = UtilCalls.dispatch(null, UtilCalls.EXTRACT, arrayOf<Any?>(code, 6)) as String
        // Both bounds are inclusive and are compared with String.compareTo, one character at a
        // time. Digit strings of equal length order as numbers, but "10" sorts before "9", so the
        // range is lexicographic.
        return part >= EncodedStrings.decodeLeadingWide(byteArrayOf(), 1863262592, 1200973942, -893208209, false) &&
            part <= EncodedStrings.decodeLeading(byteArrayOf(), 1059132572, 287834533, false)
    }

    /**
     * Maps ten code texts to labels and anything else to the shared default text. The matched
     * codes reuse calls seen in resolveSolTypeByCode and mapPrefixToSolType; for example, the
     * second branch here is the code that resolveSolTypeByCode turns into CHECKING.
     */
    fun getCodeLabel(code: String): String {
        return when (code) {
            EncodedStrings.decodeThirdWidest(-1883899088, -1178347850, byteArrayOf(), 2111217233, 1780250523, false) ->
                EncodedStrings.decodeFourthWidest(900452624, -153487396, -763425227, byteArrayOf(), -59538404, false)
            EncodedStrings.decodeThirdWidest(528246740, 103832904, byteArrayOf(), 1365311594, 467011986, false) ->
                EncodedStrings.decodeFourthWidest(-1314730171, -1816162681, 1249669266, byteArrayOf(), 133278002, false)
            EncodedStrings.decodeThirdWidest(1577852959, 1031392586, byteArrayOf(), -1096258791, -528380098, false) ->
                EncodedStrings.decodeLeading(byteArrayOf(), -548865525, 481640818, false)
            EncodedStrings.decodeFourthWidest(828506120, -1627690799, 1714363931, byteArrayOf(), 1127354573, false) ->
                EncodedStrings.decodeSecondWidest(-298060255, byteArrayOf(), 1344051087, 1636429536, -1021761513, false)
            EncodedStrings.decodeThirdWidest(-258316253, -751745012, byteArrayOf(), -1414108688, 1085324093, false) ->
                EncodedStrings.decodeSecondWide(1133235319, byteArrayOf(), 1984529605, -1999547681, false)
            EncodedStrings.decodeFifthWidest(-2130683732, -444200993, 320563870, 1511320870, byteArrayOf(), false) ->
                EncodedStrings.decodeLeading(byteArrayOf(), -412884381, 230481490, false)
            EncodedStrings.decodeFifthWidest(-1563738646, -1221863058, 216683281, 186722844, byteArrayOf(), false) ->
                EncodedStrings.decodeLeadingWide(byteArrayOf(), 512293602, -1957199348, -1311086012, false)
            EncodedStrings.decodeLeadingWidest(byteArrayOf(), -1295013519, 1576723385, 611007142, 1295197410, false) ->
                EncodedStrings.decodeLeadingWidest(byteArrayOf(), -1501364674, -704346285, 1849388904, 2003088605, false)
            EncodedStrings.decodeSecond(151817415, byteArrayOf(), 2122634221, false) ->
                EncodedStrings.decodeSecondWidest(863666839, byteArrayOf(), -922577567, -618744356, 1843982348, false)
            EncodedStrings.decodeThirdWide(1393880067, -1911687128, byteArrayOf(), 513828793, false) ->
                EncodedStrings.decodeFifthWidest(1956361641, 387077863, 1675487410, -36321354, byteArrayOf(), false)
            else -> EncodedStrings.decodeFifthWidest(-1309076738, 2020576125, 769551868, 1998438714, byteArrayOf(), false)
        }
    }

    /**
     * Chooses a label from the shortened masked number, the two-character product suffix and the
     * account type. It works in three stages, comparing the number against two fixed texts, called
     * X and Y below.
     */
    fun getDisplayName(maskedAccountNumber: String, productName: String, accountType: String): String {
        // Stage one runs when the number is neither X nor Y, and then only accountType matters.
        // Three pairs of type codes each map to their own text, and any other type gets the
        // fallback label that stage three also uses.
        if (maskedAccountNumber != EncodedStrings.decodeSecond(1612340820, byteArrayOf(), 1661908954, false) &&
            maskedAccountNumber != EncodedStrings.decodeLeading(byteArrayOf(), -130378054, -1503476778, false)
        ) {
            return when (accountType) {
                EncodedStrings.decodeThirdWidest(528246740, 103832904, byteArrayOf(), 1365311594, 467011986, false),
                EncodedStrings.decodeThirdWidest(-258316253, -751745012, byteArrayOf(), -1414108688, 1085324093, false) ->
                    EncodedStrings.decodeLeading(byteArrayOf(), 1936504023, -1356916905, false)
                EncodedStrings.decodeFourthWidest(828506120, -1627690799, 1714363931, byteArrayOf(), 1127354573, false),
                EncodedStrings.decodeFifthWidest(-1563738646, -1221863058, 216683281, 186722844, byteArrayOf(), false) ->
                    EncodedStrings.decodeLeadingWidest(byteArrayOf(), -1017003105, -1982124282, 1943746473, 1415521050, false)
                EncodedStrings.decodeLeadingWidest(byteArrayOf(), -1295013519, 1576723385, 611007142, 1295197410, false),
                EncodedStrings.decodeSecond(151817415, byteArrayOf(), 2122634221, false) ->
                    EncodedStrings.decodeFifthWidest(1725504021, -993826928, -783931784, 804111000, byteArrayOf(), false)
                else -> EncodedStrings.decodeLeading(byteArrayOf(), 1889262038, -585381440, false)
            }
        }
        // Stage two: reaching here means the number equals X or Y. If it is not Y it must be X,
        // and the text returned is the same one stage three gives for an in-range product suffix.
        if (maskedAccountNumber != EncodedStrings.decodeLeading(byteArrayOf(), -130378054, -1503476778, false)) {
            return EncodedStrings.decodeThird(1260176111, -1929977355, byteArrayOf(), false)
        }
        // Stage three runs when the number equals Y. The two type codes that form stage one's
        // third pair keep that pair's text. Any other type tests the product suffix against an
        // inclusive, lexicographic String range.
        return when (accountType) {
            EncodedStrings.decodeLeadingWidest(byteArrayOf(), -1295013519, 1576723385, 611007142, 1295197410, false),
            EncodedStrings.decodeSecond(151817415, byteArrayOf(), 2122634221, false) ->
                EncodedStrings.decodeFifthWidest(1725504021, -993826928, -783931784, 804111000, byteArrayOf(), false)
            else -> if (productName >= EncodedStrings.decodeThirdWide(-1269982446, 1165883198, byteArrayOf(), 145712816, false) &&
                productName <= EncodedStrings.decodeLeadingWidest(byteArrayOf(), -146509791, -372118038, -296774116, 1301810116, false)
            ) {
                // A suffix equal to either bound counts as in range, since both comparisons
                // include equality.
                EncodedStrings.decodeThird(1260176111, -1929977355, byteArrayOf(), false)
            } else {
                EncodedStrings.decodeLeading(byteArrayOf(), 1889262038, -585381440, false)
            }
        }
    }

    /**
     * Groups subject values into three codes. Seven values give the code that resolveSolTypeByCode
     * maps to DEPOSIT_SAVING, and nine give the one it maps to CHECKING. Every other value gives
     * the code it maps to LOAN.
     */
    fun String.getSubjectLabel(): String {
        return when (this) {
            EncodedStrings.decodeFourthWide(1204278915, -490588165, 1363100604, byteArrayOf(), false),
            EncodedStrings.decodeFifthWidest(240784303, -904305644, 762923538, -1556898206, byteArrayOf(), false),
            EncodedStrings.decodeLeadingWide(byteArrayOf(), -1403831755, 1602252729, -2120589309, false),
            EncodedStrings.decodeLeading(byteArrayOf(), 1950840224, -1454434532, false),
            EncodedStrings.decodeFourthWide(1942830348, -1366544120, 1343740289, byteArrayOf(), false),
            EncodedStrings.decodeLeadingWidest(byteArrayOf(), -1806063078, -1439188057, 1508847174, 1718522624, false),
            EncodedStrings.decodeLeadingWidest(byteArrayOf(), 1977340127, -695675298, -1249264194, -1899497642, false) ->
                EncodedStrings.decodeThirdWidest(1577852959, 1031392586, byteArrayOf(), -1096258791, -528380098, false)
            EncodedStrings.decodeLeadingWidest(byteArrayOf(), 899530018, 553064072, 1718920013, -844583730, false),
            EncodedStrings.decodeSecondWide(-8881364, byteArrayOf(), 300420144, -1000976618, false),
            EncodedStrings.decodeSecond(573845487, byteArrayOf(), 193626603, false),
            EncodedStrings.decodeFifthWidest(649795602, -1811804384, -229129408, -952274630, byteArrayOf(), false),
            EncodedStrings.decodeSecondWide(-1196002252, byteArrayOf(), -1811277848, 528417352, false),
            EncodedStrings.decodeThirdWide(1433187543, 1324908109, byteArrayOf(), -1120154410, false),
            EncodedStrings.decodeThirdWide(926095246, 1612761735, byteArrayOf(), -554612591, false),
            EncodedStrings.decodeThird(287114814, -1749093839, byteArrayOf(), false),
            EncodedStrings.decodeFourthWide(872446261, -8392235, 1293715625, byteArrayOf(), false) ->
                EncodedStrings.decodeThirdWidest(528246740, 103832904, byteArrayOf(), 1365311594, 467011986, false)
            else -> EncodedStrings.decodeFourthWidest(828506120, -1627690799, 1714363931, byteArrayOf(), 1127354573, false)
        }
    }

    /**
     * Account number to display: converted special accounts use the masked number,
     * other special accounts the old masked number.
     */
    fun getDisplayAccountNo(item: Account?): String {
        // A null item gives the shared default text as the code. Every read below goes through
        // item?, so a null item also ends at the default text.
        val prodCode = item?.bankCode
            ?: EncodedStrings.decodeFifthWidest(-1309076738, 2020576125, 769551868, 1998438714, byteArrayOf(), false)
        // For codes that isBankCodeSpecial accepts, an account whose isNewAccountConvert is
        // exactly true shows acNoMask, and any other account shows guAcNoMask. All other codes
        // show acNoMask. Missing values fall back to the shared default text.
        val no = if (prodCode.isBankCodeSpecial()) {
            if (item?.isNewAccountConvert == true) {
                // item cannot be null here, because the flag check just above compared exactly
                // equal to true.
                item.acNoMask
            } else {
                item?.guAcNoMask
                    ?: EncodedStrings.decodeFifthWidest(-1309076738, 2020576125, 769551868, 1998438714, byteArrayOf(), false)
            }
        } else {
            item?.acNoMask
                ?: EncodedStrings.decodeFifthWidest(-1309076738, 2020576125, 769551868, 1998438714, byteArrayOf(), false)
        }
        return no
    }

    // The callers' names of the members above (the inquiry-account screens call this object also as
    // AmountFormatter, AccountFormatter and AccountTextFormatter).
    fun formatAmount(
        name: String = EncodedStrings.decodeFifthWidest(-1309076738, 2020576125, 769551868, 1998438714, byteArrayOf(), false),
        prefix: String = EncodedStrings.decodeFifthWidest(-1309076738, 2020576125, 769551868, 1998438714, byteArrayOf(), false),
        amount: String,
        currency: String = EncodedStrings.decodeLeadingWidest(byteArrayOf(), 1802359222, -1400080744, 1176808332, -1758130688, false)
    ): String = formatAccountName(name, prefix, amount, currency)

    /**
     * This three-string overload formats an amount with rest at its default value. The two-string
     * format further down resolves account types instead, and only the argument count chooses
     * between them.
     */
    fun format(name: String, prefix: String, amount: String): String = formatAccountName(name, prefix, amount)

    /**
     * Behaves like the three-string format; the four-string overload below also passes a currency
     * as rest.
     */
    fun formatBalance(name: String, prefix: String, amount: String): String = formatAccountName(name, prefix, amount)

    fun formatBalance(name: String, prefix: String, amount: String, currency: String): String =
        formatAccountName(name, prefix, amount, currency)

    fun formatAccountNo(account: Account?): String = getDisplayAccountNo(account)

    /**
     * True for null, an empty string or whitespace only. It does not consult isBankCodeSpecial.
     */
    fun isBlankBankCode(bankCode: String?): Boolean = bankCode.isNullOrBlank()

    // The names the account mapper (InquiryAccountMapper) calls these by: the label is the account's type text, the
    // expiry text its D-day, a fund's name the display name of its masked number, subject suffix and fund type.
    fun formatLabel(account: Account?): String = getAccountSolType(account)

    // An account's type from its code and the first digits of its number (the account mapper's two-value format).
    fun format(bankCode: String, acType: String): String = resolveSolType(bankCode, acType)

    /**
     * Although it shares a name with the amount overloads, this one takes an account and returns
     * its type label from getAccountSolType.
     */
    fun formatBalance(account: Account?): String = getAccountSolType(account)

    /**
     * Returns the day count as text, or the shared default text when the date is past or
     * unparsable.
     */
    fun formatExpireDate(date: String): String = daysBetween(date)

    /**
     * formatFund, formatFundTitle, buildFundName and matchFund all forward unchanged to
     * getDisplayName, so a change there changes all four.
     */
    fun formatFund(maskedAccountNumber: String, productName: String, accountType: String): String =
        getDisplayName(maskedAccountNumber, productName, accountType)

    fun formatFundTitle(maskedAccountNumber: String, productName: String, accountType: String): String =
        getDisplayName(maskedAccountNumber, productName, accountType)

    fun buildFundName(maskedAccountNumber: String, productName: String, accountType: String): String =
        getDisplayName(maskedAccountNumber, productName, accountType)

    // The names the inquiry-account screens call these by. The account line's label is the type text of
    // getAccountSolType; the amount line's label is the type's entry of solTypeMap (one text for checking and foreign
    // currency, one for pension and ISA); a loan's expiry text is its D-day (empty once past, when the button goes);
    // a fund's button title matches the display name built as getAccountSolType builds it (shortened number, last two
    // characters of the subject, fund type); the details' account number is the displayed one.
    fun getAccountLabel(account: Account?): String = getAccountSolType(account)

    fun formatAccountLabel(account: Account?): String = getAccountSolType(account)

    /**
     * Reads solTypeMap through solTypeOf, so an unmapped type yields the text null.
     */
    fun getAmountLabel(type: String): String = type.solTypeOf()

    fun expireDateText(date: String): String = daysBetween(date)

    fun matchFund(maskedAccountNumber: String, productName: String, accountType: String): String =
        getDisplayName(maskedAccountNumber, productName, accountType)

    fun formatAccount(account: Account?): String = getDisplayAccountNo(account)

    // The own bank's codes (isBankCodeSpecial: their accounts show the old masked number until converted, as
    // AccountInfoItem does for a home-bank account). The screens ask it as isHomeBank, like (the checking button:
    // other banks' accounts get the open-banking title), isValidBankCode (a fund's buttons) and isOwnBankCode (the
    // account sheet's own-bank tab).
    fun isHomeBank(bankCode: String): Boolean = bankCode.isBankCodeSpecial()

    fun like(bankCode: String): Boolean = bankCode.isBankCodeSpecial()

    fun isValidBankCode(bankCode: String): Boolean = bankCode.isBankCodeSpecial()

    fun isOwnBankCode(bankCode: String): Boolean = bankCode.isBankCodeSpecial()
}

/**
 * Each alias names this same single object. Calls through any of the five names reach the same
 * functions and the same solTypeMap, and no separate instances exist.
 */
typealias AmountFormatter = AccountCodeMapper
typealias AccountFormatter = AccountCodeMapper
typealias AccountTextFormatter = AccountCodeMapper
typealias AccountFormatUtil = AccountCodeMapper
typealias BankCodeUtil = AccountCodeMapper
