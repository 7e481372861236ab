package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.widget

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import unnamed.CallDispatcher
import unnamed.SecondaryDispatcher
import unnamed.StringDecoder

// Calls go through the dispatchers by id; argument slots and array sizes come from encoded constants.
private fun handle200SeriesAccount(account: Account): String {
    val acNo = account.acNo
    var isMatchingSubject = true
    val prefixLength = if (StringDecoder.decode(1772201955, byteArrayOf(113), -2119023332, -1102225403, false)
            .toInt() <= 4
    ) 3 else 4
    val takeArgs = arrayOfNulls<Any>(
        if (StringDecoder.decode(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false).toInt() > 1) 2 else 1
    )
    takeArgs[if (StringDecoder.decode(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false).toInt() > 1) 1
    else 0] = acNo
    takeArgs[if (StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false).toInt() > 0) 1
    else 0] = prefixLength
    val prefix = CallDispatcher.dispatch(null, CallDispatcher.TAKE, takeArgs) as String?
    val toIntArgs = arrayOfNulls<Any>(
        if (StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false).toInt() > 0) 1 else 0
    )
    toIntArgs[if (StringDecoder.decode(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false).toInt() > 1) 1
    else 0] = prefix
    val prefixNumber = CallDispatcher.dispatch(null, CallDispatcher.TO_INT_OR_NULL, toIntArgs) as Int?
    val prefixValue = if (prefixNumber != null) {
        CallDispatcher.dispatch(
            prefixNumber,
            CallDispatcher.INT_VALUE,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)
                        .toInt() > 1
                ) 1 else 0
            )
        ) as Int
    } else {
        if (StringDecoder.decode(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false).toInt() > 1) 1 else 0
    }
    if (prefixValue == 200) {
        val availInputYn = account.availInputYn
        val comparedValue = StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false)
        val equalsArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false).toInt() > 1) 2
            else 1
        )
        equalsArgs[if (StringDecoder.decode(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)
                .toInt() > 1
        ) 1 else 0] = availInputYn
        equalsArgs[1] = comparedValue
        if (CallDispatcher.dispatch(null, CallDispatcher.ARE_EQUAL, equalsArgs) as Boolean) {
            val subjectName = account.subjectName
            val firstSubject = StringDecoder.decode(-1085447477, -1173927148, byteArrayOf(), 1118016604, 47017070, false)
            if (!(CallDispatcher.dispatch(null, CallDispatcher.ARE_EQUAL, arrayOf<Any?>(subjectName, firstSubject)) as Boolean)) {
                val secondSubject = StringDecoder.decode(1305283949, -1501365702, 645540494, byteArrayOf(), false)
                isMatchingSubject =
                    CallDispatcher.dispatch(null, CallDispatcher.ARE_EQUAL, arrayOf<Any?>(subjectName, secondSubject)) as Boolean
            }
            return if (isMatchingSubject) StringDecoder.decode(1380526985, -42438385, -878352114, byteArrayOf(), -74443799, false)
            else StringDecoder.decode(byteArrayOf(), -1416235130, -1185342784, false)
        }
    }
    return StringDecoder.decode(byteArrayOf(), -1416235130, -1185342784, false)
}

private fun handle223Account(account: Account, order: Int): String {
    val result: String
    if (order != 1) {
        if (order != 2) {
            result = StringDecoder.decode(byteArrayOf(), -1416235130, -1185342784, false)
        } else {
            val acNo = account.acNo
            val prefixLength = if (StringDecoder.decode(1772201955, byteArrayOf(113), -2119023332, -1102225403, false)
                    .toInt() <= 4
            ) 3 else 4
            val takeArgs = arrayOfNulls<Any>(
                if (StringDecoder.decode(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false).toInt() > 3) 3
                else 2
            )
            takeArgs[if (StringDecoder.decode(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)
                    .toInt() > 1
            ) 1 else 0] = acNo
            takeArgs[if (StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false)
                    .toInt() > 0
            ) 1 else 0] = prefixLength
            val prefix = SecondaryDispatcher.dispatch(null, SecondaryDispatcher.TAKE, takeArgs) as String?
            // Switches on the prefix's hash code, then confirms with an equality check
            when (CallDispatcher.dispatch(
                prefix,
                CallDispatcher.HASH_CODE,
                arrayOfNulls<Any>(
                    if (StringDecoder.decode(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)
                            .toInt() > 1
                    ) 1 else 0
                )
            ) as Int) {
                48626 -> {
                    val code = StringDecoder.decode(-1353784911, -4022154, -389127904, byteArrayOf(), 1357688561, false)
                    val equalsArgs = arrayOfNulls<Any>(
                        if (StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false)
                                .toInt() > 0
                        ) 1 else 0
                    )
                    equalsArgs[if (StringDecoder.decode(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)
                            .toInt() <= 1
                    ) 0 else 1] = code
                    if (!(CallDispatcher.dispatch(prefix, CallDispatcher.EQUALS, equalsArgs) as Boolean)) {
                        return StringDecoder.decode(byteArrayOf(), -1416235130, -1185342784, false)
                    }
                }

                49587 -> {
                    val code = StringDecoder.decode(85604024, byteArrayOf(), -1012731524, 1843087239, -1843949306, false)
                    if (!(CallDispatcher.dispatch(prefix, CallDispatcher.EQUALS, arrayOf<Any?>(code)) as Boolean)) {
                        return StringDecoder.decode(byteArrayOf(), -1416235130, -1185342784, false)
                    }
                }

                50548 -> {
                    val code = StringDecoder.decode(-1051492919, -26143014, 1812617218, byteArrayOf(), false)
                    if (!(CallDispatcher.dispatch(prefix, CallDispatcher.EQUALS, arrayOf<Any?>(code)) as Boolean)) {
                        return StringDecoder.decode(byteArrayOf(), -1416235130, -1185342784, false)
                    }
                }

                51509 -> {
                    val code = StringDecoder.decode(1154899634, -1028576430, byteArrayOf(), -746053336, 2061991761, false)
                    if (!(CallDispatcher.dispatch(prefix, CallDispatcher.EQUALS, arrayOf<Any?>(code)) as Boolean)) {
                        return StringDecoder.decode(byteArrayOf(), -1416235130, -1185342784, false)
                    }
                }

                else -> return StringDecoder.decode(byteArrayOf(), -1416235130, -1185342784, false)
            }
            result = StringDecoder.decode(514182840, byteArrayOf(), -1985440783, false)
        }
    } else {
        val availInputYn = account.availInputYn
        val comparedValue = StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false)
        val equalsArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false).toInt() > 3) 3
            else 2
        )
        equalsArgs[if (StringDecoder.decode(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)
                .toInt() > 1
        ) 1 else 0] = availInputYn
        equalsArgs[if (StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false)
                .toInt() <= 0
        ) 0 else 1] = comparedValue
        result = if (CallDispatcher.dispatch(null, CallDispatcher.ARE_EQUAL, equalsArgs) as Boolean)
            StringDecoder.decode(1380526985, -42438385, -878352114, byteArrayOf(), -74443799, false)
        else StringDecoder.decode(byteArrayOf(), -1416235130, -1185342784, false)
    }
    return result
}

private fun handle230SeriesAccount(account: Account, order: Int): String {
    val productCode = account.productCode
    val firstProductCode = StringDecoder.decode(byteArrayOf(), 1493680283, -547497490, false)
    val firstArgs = arrayOfNulls<Any>(
        if (StringDecoder.decode(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false).toInt() > 3) 3 else 2
    )
    firstArgs[if (StringDecoder.decode(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false).toInt() > 1) 1
    else 0] = productCode
    firstArgs[if (StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false).toInt() > 0) 1
    else 0] = firstProductCode
    val result: String
    if (CallDispatcher.dispatch(null, CallDispatcher.ARE_EQUAL, firstArgs) as Boolean &&
        order == (if (StringDecoder.decode(1772201955, byteArrayOf(113), -2119023332, -1102225403, false)
                .toInt() > 2
        ) 3 else 2)
    ) {
        result = StringDecoder.decode(-2022630775, byteArrayOf(), 1551705548, false)
    } else {
        val productCode1 = account.productCode
        val secondProductCode = StringDecoder.decode(1070590069, 96303154, -1817288244, 1036011378, byteArrayOf(), false)
        val secondArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false).toInt() > 1) 2
            else 1
        )
        secondArgs[if (StringDecoder.decode(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)
                .toInt() > 1
        ) 1 else 0] = productCode1
        secondArgs[if (StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false)
                .toInt() > 0
        ) 1 else 0] = secondProductCode
        if (CallDispatcher.dispatch(null, CallDispatcher.ARE_EQUAL, secondArgs) as Boolean &&
            order == (if (StringDecoder.decode(1772201955, byteArrayOf(113), -2119023332, -1102225403, false)
                    .toInt() > 2
            ) 3 else 2)
        ) {
            result = StringDecoder.decode(byteArrayOf(), 1064190482, 293681649, 229648220, 1970592112, false)
        } else {
            val availInputYn = account.availInputYn
            val comparedValue = StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false)
            val availArgs = arrayOfNulls<Any>(
                if (StringDecoder.decode(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false).toInt() > 1) 2
                else 1
            )
            availArgs[if (StringDecoder.decode(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)
                    .toInt() > 1
            ) 1 else 0] = availInputYn
            availArgs[1] = comparedValue
            result = if (CallDispatcher.dispatch(null, CallDispatcher.ARE_EQUAL, availArgs) as Boolean && order == 1)
                StringDecoder.decode(1380526985, -42438385, -878352114, byteArrayOf(), -74443799, false)
            else StringDecoder.decode(byteArrayOf(), -1416235130, -1185342784, false)
        }
    }
    return result
}

private fun isVanAccount(account: Account?): Boolean {
    val matchesFirst: Boolean
    if (account != null) {
        val subjectName = account.subjectName
        if (subjectName != null) {
            val firstKeyword: CharSequence = StringDecoder.decode(370996087, byteArrayOf(), 844175307, false)
            val ignoreCase = StringDecoder.decode(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)
                .toInt() > 1
            val defaultMask = if (StringDecoder.decode(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false)
                    .toInt() > 3
            ) 3 else 2
            val containsArgs = arrayOfNulls<Any>(
                if (StringDecoder.decode(-360418022, 1338183145, byteArrayOf(28), false).toInt() <= 6) 5 else 6
            )
            containsArgs[if (StringDecoder.decode(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)
                    .toInt() > 1
            ) 1 else 0] = subjectName
            containsArgs[if (StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false)
                    .toInt() > 0
            ) 1 else 0] = firstKeyword
            containsArgs[if (StringDecoder.decode(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false)
                    .toInt() > 1
            ) 2 else 1] = ignoreCase
            containsArgs[if (StringDecoder.decode(1772201955, byteArrayOf(113), -2119023332, -1102225403, false)
                    .toInt() > 4
            ) 4 else 3] = defaultMask
            containsArgs[if (StringDecoder.decode(706774692, 558083957, byteArrayOf(-19), false).toInt() > 3) 4
            else 3] = null
            matchesFirst = (CallDispatcher.dispatch(null, CallDispatcher.CONTAINS_DEFAULT, containsArgs) as Boolean) ==
                    (StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false).toInt() > 0) &&
                    StringDecoder.decode(1371839125, 540858875, -1901889131, byteArrayOf(), false).toInt() > 0
        } else {
            matchesFirst = false
        }
    } else {
        matchesFirst = false
    }
    if (!matchesFirst) {
        val matchesSecond: Boolean
        if (account != null) {
            val subjectName = account.subjectName
            if (subjectName != null) {
                val secondKeyword: CharSequence =
                    StringDecoder.decode(2053671093, -754911813, 407661302, byteArrayOf(), 1675140851, false)
                matchesSecond = CallDispatcher.dispatch(
                    null,
                    CallDispatcher.CONTAINS_DEFAULT,
                    arrayOf<Any?>(subjectName, secondKeyword, false, 2, null)
                ) as Boolean
            } else {
                matchesSecond = false
            }
        } else {
            matchesSecond = false
        }
        if (!matchesSecond) {
            return false
        }
    }
    return true
}
