/*
 * Describes a search filter state as either no filter or a filled-in filter, and turns the
 * filled-in filter's category, period type and sort text into codes. Each code method compares one
 * property against strings from StringDecoder and returns another decoded string. If nothing
 * matches, it returns a fixed fallback. Several methods share the same decoder calls as results,
 * so one code value can come out of more than one method.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.model

import unnamed.StringDecoder

sealed interface SearchConditions {

    // 필터 데이터 없음
    object FilterDataEmpty: SearchConditions {
        /**
         * Identity and the final else branch use the same decoder call and comparison, so both
         * give the same result. Only a non-FilterDataEmpty argument takes the other call, which is
         * compared with 1 rather than 0. Integer.parseInt throws NumberFormatException if the
         * decoded text is not an integer.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> Integer.parseInt(StringDecoder.decode(1792372432, 868259015, 2114217853, -1402499289, byteArrayOf(), false)) > 0
                other !is FilterDataEmpty -> Integer.parseInt(StringDecoder.decode(1703092259, 911805054, -214734491, 269317408, byteArrayOf(), false)) > 1
                else -> Integer.parseInt(StringDecoder.decode(1792372432, 868259015, 2114217853, -1402499289, byteArrayOf(), false)) > 0
            }
        }

        override fun hashCode(): Int {
            // Returns one of two adjacent constants, chosen by comparing the parsed decoded value
            // with the lower one.
            return if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -113547537, -95791079, 1425669263, -1724602058, false)) > -1291164918) -1291164917 else -1291164918
        }

        override fun toString(): String {
            return StringDecoder.decode(175945519, byteArrayOf(), -1187078396, 2049750343, false)
        }
    }

    /**
     * As a data class, equality, hashCode and toString cover all nine properties, including init
     * (default true) and the nullable isBalance (default null).
     */
    data class FilterDataInfo(
        val periodType: String,
        val period: String,
        val category: String,
        val sort: String,
        val date: List<String>,
        val minMoney: String,
        val maxMoney: String,
        val init: Boolean = true,
        val isBalance: String? = null
    ): SearchConditions {
        // 연금 카테고리 코드 변환
        fun getPensionCategoryCode(): String {
            // The hash selects a case and the equality check then confirms it, so another string
            // with the same hash still falls through to the fallback. There are four cases here,
            // one more than in getCategoryCode.
            when (category.hashCode()) {
                1627939 -> if (category == StringDecoder.decode(byteArrayOf(), -863301289, -847685711, 2069436822, -1332682640, false)) return StringDecoder.decode(742301301, byteArrayOf(), 1399926994, false)
                // This case and the 1627939 case return the same values as the matching cases in
                // getCategoryCode. Only the 1676268 case and the fallback differ between the two
                // methods.
                1639728 -> if (category == StringDecoder.decode(byteArrayOf(), 2065520525, -2003596198, 1999932497, false)) return StringDecoder.decode(-789657928, byteArrayOf(), 802155901, 2018124804, 1194431984, false)
                1676268 -> if (category == StringDecoder.decode(37759690, byteArrayOf(), 1753037051, false)) return StringDecoder.decode(byteArrayOf(), 213694572, -61457861, -1747895547, false)
                49337804 -> if (category == StringDecoder.decode(byteArrayOf(), -121135223, 1709096990, false)) return StringDecoder.decode(byteArrayOf(), 1545876469, 327823771, 2051906314, -361942755, false)
            }
            return StringDecoder.decode(byteArrayOf(), 1740663975, 997542787, false)
        }

        // 카테고리 코드 변환
        fun getCategoryCode(): String {
            when (category.hashCode()) {
                1627939 -> if (category == StringDecoder.decode(byteArrayOf(), -863301289, -847685711, 2069436822, -1332682640, false)) return StringDecoder.decode(742301301, byteArrayOf(), 1399926994, false)
                1639728 -> if (category == StringDecoder.decode(byteArrayOf(), 2065520525, -2003596198, 1999932497, false)) return StringDecoder.decode(-789657928, byteArrayOf(), 802155901, 2018124804, 1194431984, false)
                // This result is the value that getOtherCategoryCode returns for the 1627939 case.
                1676268 -> if (category == StringDecoder.decode(37759690, byteArrayOf(), 1753037051, false)) return StringDecoder.decode(-40772975, byteArrayOf(), -798779809, false)
            }
            return StringDecoder.decode(1369991002, byteArrayOf(), 788494852, 878008336, false)
        }

        // 다른 기준의 카테고리 코드 변환
        fun getOtherCategoryCode(): String {
            // Uses the same three category keys as getCategoryCode, with the results shifted. For
            // example, 1639728 gives what getCategoryCode gives for 1627939, and 1676268 gives
            // getCategoryCode's fallback.
            when (category.hashCode()) {
                1627939 -> {
                    if (category == StringDecoder.decode(byteArrayOf(), -863301289, -847685711, 2069436822, -1332682640, false)) {
                        return StringDecoder.decode(-40772975, byteArrayOf(), -798779809, false)
                    }
                }

                1639728 -> {
                    if (category == StringDecoder.decode(byteArrayOf(), 2065520525, -2003596198, 1999932497, false)) {
                        return StringDecoder.decode(742301301, byteArrayOf(), 1399926994, false)
                    }
                }

                1676268 -> {
                    if (category == StringDecoder.decode(37759690, byteArrayOf(), 1753037051, false)) {
                        return StringDecoder.decode(1369991002, byteArrayOf(), 788494852, 878008336, false)
                    }
                }
            }
            // This fallback is the same decoder call that getPensionCategoryCode and
            // getGoldCategoryCode use for no match.
            return StringDecoder.decode(byteArrayOf(), 1740663975, 997542787, false)
        }

        // 금 카테고리 코드 변환
        fun getGoldCategoryCode(): String {
            // Compares the whole string directly with no hash pre-check, against decoded strings
            // that differ from those used by the other category methods.
            return if (category == StringDecoder.decode(694414845, byteArrayOf(), 1487966739, -1110567454, false)) {
                StringDecoder.decode(742301301, byteArrayOf(), 1399926994, false)
            } else if (category == StringDecoder.decode(-1449683167, -95378067, byteArrayOf(), false)) {
                StringDecoder.decode(-40772975, byteArrayOf(), -798779809, false)
            } else {
                StringDecoder.decode(byteArrayOf(), 1740663975, 997542787, false)
            }
        }


        // 기간 코드 변환
        fun getPeriodTypeCode(): String {
            // Only one periodType value maps to the first code. Any other value, including an
            // empty one, gets the second code.
            return if (periodType == StringDecoder.decode(byteArrayOf(), 1549360783, 9873956, false)) {
                StringDecoder.decode(742301301, byteArrayOf(), 1399926994, false)
            } else {
                StringDecoder.decode(-789657928, byteArrayOf(), 802155901, 2018124804, 1194431984, false)
            }
        }

        // 정렬 코드 변환
        fun getSortCode(): String {
            // The matching branch here and in getOtherSortCode returns the same value. The
            // non-matching value equals getPeriodTypeCode's else result.
            return if (sort == StringDecoder.decode(-1543435889, 2105295737, byteArrayOf(), false)) {
                StringDecoder.decode(742301301, byteArrayOf(), 1399926994, false)
            } else {
                StringDecoder.decode(-789657928, byteArrayOf(), 802155901, 2018124804, 1194431984, false)
            }
        }

        // 다른 기준의 정렬 코드 변환
        fun getOtherSortCode(): String {
            return if (sort == StringDecoder.decode(-1543435889, 2105295737, byteArrayOf(), false)) {
                StringDecoder.decode(742301301, byteArrayOf(), 1399926994, false)
            } else {
                // This else value is the same as getCategoryCode's 1676268 result, which is how
                // this method differs from getSortCode.
                StringDecoder.decode(-40772975, byteArrayOf(), -798779809, false)
            }
        }

        // 최소·최대 금액이 모두 입력되었는지 확인
        fun isNotEmptyMinMaxMoney(): Boolean {
            // Each side checks a length and then turns it into a boolean by comparing a parsed
            // decoded number with 0 (non-empty branch) or 1 (empty branch). The final result
            // repeats the same two comparisons, so it depends on those decoded values as well as
            // on whether minMoney and maxMoney have any text.
            return if ((if (minMoney.length > 0) Integer.parseInt(StringDecoder.decode(742301301, byteArrayOf(), 1399926994, false)) > 0 else Integer.parseInt(StringDecoder.decode(-789657928, byteArrayOf(), 802155901, 2018124804, 1194431984, false)) > 1) && (if (maxMoney.length > 0) Integer.parseInt(StringDecoder.decode(742301301, byteArrayOf(), 1399926994, false)) > 0 else Integer.parseInt(StringDecoder.decode(-789657928, byteArrayOf(), 802155901, 2018124804, 1194431984, false)) > 1)) Integer.parseInt(StringDecoder.decode(742301301, byteArrayOf(), 1399926994, false)) > 0 else Integer.parseInt(StringDecoder.decode(-789657928, byteArrayOf(), 802155901, 2018124804, 1194431984, false)) > 1
        }
    }
}
