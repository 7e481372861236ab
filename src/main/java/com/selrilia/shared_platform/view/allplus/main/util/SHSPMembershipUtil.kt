/*
 * Maps membership grade codes to an English name, a Korean name, a two-letter code and the next
 * grade code, all through one lazily created shared instance. Codes 5 and 9, and any unknown code,
 * fall into the member tier in every mapping.
 */
package com.selrilia.shared_platform.view.allplus.main.util

class SHSPMembershipUtil {
    companion object {
        @Volatile
        private var instance: SHSPMembershipUtil? = null

        @JvmStatic
        fun instance(): SHSPMembershipUtil {
            // Double-checked locking: the volatile read skips the lock once the instance is set,
            // and the second check inside synchronized stops two threads from each creating an
            // instance.
            return instance ?: synchronized(this) {
                instance ?: SHSPMembershipUtil().also { instance = it }
            }
        }
    }

    /**
     * Codes 1, 6 and 7 all give Premier here, while getGradeNameKr and getGradeNameEn2 tell them
     * apart.
     */
    fun getGradeNameEn(gradeCode: String?): String {
        return when (gradeCode) {
            "1" -> "Premier"
            "2" -> "Ace"
            "3" -> "Best"
            "4" -> "Classic"
            "5" -> "Member"
            "6" -> "Premier"
            "7" -> "Premier"
            "9" -> "Member"
            else -> "Member"
        }
    }

    /**
     * 등급 명 반환
     * @param groupGradeCode 등급코드
     * @return 등급 명
     */
    open fun getGradeNameKr(groupGradeCode: String): String {
        return when (groupGradeCode) {
            "1" -> "프리미어"
            "2" -> "에이스"
            "3" -> "베스트"
            "4" -> "클래식"
            "5" -> "일반"
            "6" -> "프리미어++"
            "7" -> "프리미어+"
            "9" -> "일반"
            else -> "일반"
        }
    }

    /**
     * 등급 코드 반환
     * @param groupGradeCode 등급코드
     * @return 등급 코드 (ex. PZ)
     */
    fun getGradeNameEn2(groupGradeCode: String): String {
        return when (groupGradeCode) {
            "1" -> "PZ"
            "2" -> "AZ"
            "3" -> "BZ"
            "4" -> "CZ"
            "5" -> "NZ"
            "6" -> "PT"
            "7" -> "PO"
            "9" -> "NZ"
            else -> "NZ"
        }
    }

    /**
     * 다음 등급 코드 반환
     * @param gradeCode 등급코드
     * @return 다음 등급 코드
     */
    open fun getNextGradeCode(gradeCode: String?): String {
        // Walks up the tiers 5→4→3→2→1→7→6, and 6 stays 6 as the top grade. Code 9, null and
        // unknown codes step to 4.
        return when (gradeCode) {
            "1" -> "7"
            "2" -> "1"
            "3" -> "2"
            "4" -> "3"
            "5" -> "4"
            "6" -> "6"
            "7" -> "6"
            "9" -> "4"
            else -> "4"
        }
    }

}
