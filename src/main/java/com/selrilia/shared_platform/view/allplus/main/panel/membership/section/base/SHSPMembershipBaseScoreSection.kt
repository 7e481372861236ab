/*
 * Abstract membership section base that turns a group score string into the score band used for
 * progress display. initScore must run first: it parses the score, picks a band with lower, middle
 * and upper bounds, the points still needed, an edge width and the next grade type, then sets the
 * bubble margin and the current grade image type. isEdge reads the band fields that initScore
 * leaves, so calling it earlier compares against the zero defaults. isExceptionGrade and
 * setGradeImageType work only on their arguments and are open for subclasses to override.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.membership.section.base

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.view.allplus.main.panel.membership.SHSPMainMembershipFragment

abstract class SHSPMembershipBaseScoreSection : SHSPMembershipBaseSection{
    /**
     * Declaration order carries no meaning here; setGradeImageType maps codes to constants by
     * explicit strings.
     */
    enum class MemberGradeType {
        MEMBER_M //기본 회원
        , CLASSIC_C //클래식
        , BEST_B //베스트
        , ACE_A //에이스
        , PRIMIER_P //프리미어 P
        , PRIMIER_P_P //프리미어 P++
        , PRIMIER_P_PP //프리미어 P+++
    }

    /**
     * Only the last branch of initScore sets this, and it never sets it back to false, so a later
     * call with a lower score keeps it true.
     */
    var isMaxGrade = false
    var realGradeCode = ""
    var exceptionGradeCode = ""
    var exceptionDetailCode = ""
    var nextGradeCode = ""
    var nextGradeName = ""
    var realGradeName = ""
    var exceptionGradeName = ""
    var nextGradeType = MemberGradeType.MEMBER_M
    var minScore = 0
    var middleScore = 0
    var maxScore = 0
    var needScore = 0
    var isGradeUp = false
    /**
     * Null until initScore assigns it on its first step; the later non-null assertions rely on
     * that.
     */
    var score : Int? = null
    var startMarginAtBubble : Int = 0
    var currentGradeImageType = MemberGradeType.MEMBER_M
    var exceptionGradeImageType = MemberGradeType.MEMBER_M
    var edgeScore : Int = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr : Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, fragment: SHSPMainMembershipFragment) : super(context, fragment)

    open fun initScore(groupScore: String, groupRGrade: String){
        // Empty input counts as "0"; any other non-numeric text makes parseInt throw
        // NumberFormatException.
        val tempScore = if(TextUtils.isEmpty(groupScore)){ "0" }else{ groupScore}
        score = Integer.parseInt(tempScore)
        // Each band sets its bounds, the points to its upper bound and an edge width. Example:
        // score 300 falls in 250..399, giving min 250, middle 325, max 400, needScore 100,
        // edgeScore 40 and nextGradeType BEST_B.
        if(score!! in 0..249){ //클래식 등급인 경우
            minScore = 0
            middleScore = 125
            maxScore = 250

            needScore = 250 - score!!

            edgeScore = 25
            nextGradeType = MemberGradeType.CLASSIC_C

        }else if(score!! in 250..399){  //베스트 등급인 경우
            minScore = 250
            middleScore = 325
            maxScore = 400
            needScore = 400 - score!!

            edgeScore = 40
            nextGradeType = MemberGradeType.BEST_B

        }else if(score!! in 400..599){  //에이스 등급인 경우
            minScore = 400
            middleScore = 500
            maxScore = 600
            needScore = 600 - score!!

            edgeScore = 60
            nextGradeType = MemberGradeType.ACE_A

        }else if(score!! in 600..999){  //프리미어 P 등급인 경우
            minScore = 600
            middleScore = 800
            maxScore = 1000
            needScore = 1000 - score!!

            edgeScore = 100
            nextGradeType = MemberGradeType.PRIMIER_P

        }else if(score!! in 1000..1999){  //프리미어 P++ 등급인 경우
            minScore = 1000
            middleScore = 1500
            maxScore = 2000
            needScore = 2000 - score!!

            edgeScore = 100
            nextGradeType = MemberGradeType.PRIMIER_P_P

        }else if(score!! in 2000..2999){ //프리미어 P+++ 일때
            minScore = 2000
            middleScore = 2500
            maxScore = 3000
            needScore = 3000 - score!!

            edgeScore = 100
            nextGradeType = MemberGradeType.PRIMIER_P_PP

        }else{ //만점인경우
            minScore = 2000
            middleScore = 2500
            maxScore = 3000
            needScore = 0
            edgeScore = 0
            isMaxGrade = true
            nextGradeType = MemberGradeType.PRIMIER_P_PP
        }



        // Scores of 1000 or more get the smaller margin resource.
        startMarginAtBubble = if(score!! >= 1000){
            resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_22dp)
        }else{
            resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_30dp)
        }

        currentGradeImageType = setGradeImageType(groupRGrade)
    }

    /**
     * True when the score is within edgeScore of maxScore. Example: in the 250..399 band, 370 >=
     * 400 - 40 = 360 gives true and 350 gives false; at max grade it is always false.
     */
    open fun isEdge(groupScore: String) : Boolean{
        return !isMaxGrade && (Integer.parseInt(groupScore) >= maxScore - edgeScore)
    }

    /**
     * The parameters shadow the fields with the same names, so those fields are not read or
     * changed here.
     */
    open fun isExceptionGrade(exceptionDetailCode: String, exceptionGradeCode: String, realGradeCode: String) : Boolean{
        return (!TextUtils.isEmpty(exceptionDetailCode)
                && !TextUtils.isEmpty(exceptionGradeCode)
                && "01" != exceptionDetailCode
                && realGradeCode != exceptionGradeCode)
    }

    /**
     * Codes not listed, such as "8" or an empty string, fall to MEMBER_M, as "5" and "9" do.
     */
    open fun setGradeImageType(groupGrade : String) : MemberGradeType{
        return when(groupGrade){
            "1" -> MemberGradeType.PRIMIER_P
            "2" -> MemberGradeType.ACE_A
            "3" -> MemberGradeType.BEST_B
            "4" -> MemberGradeType.CLASSIC_C
            "5" -> MemberGradeType.MEMBER_M
            "6" -> MemberGradeType.PRIMIER_P_PP
            "7" -> MemberGradeType.PRIMIER_P_P
            "9" -> MemberGradeType.MEMBER_M
            else -> MemberGradeType.MEMBER_M
        }
    }
}
