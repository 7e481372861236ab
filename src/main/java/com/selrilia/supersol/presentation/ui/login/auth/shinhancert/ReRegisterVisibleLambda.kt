/*
 * Returns a Boolean for the action type and a pattern-auth status. Only VERIFICATION actions run a
 * dispatched check of the status against FailCountOver. Every other action, and a check that
 * returns true, reach the same final return.
 */
package com.selrilia.supersol.presentation.ui.login.auth.shinhancert

import com.selrilia.supersol.presentation.model.ShinhanCertAuthActionType
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthStatus
import unnamed.CallDispatcher
import unnamed.StringDecoder

class ReRegisterVisibleLambda {
    suspend operator fun invoke(authActionType: ShinhanCertAuthActionType, authDecision: ShinhanCertPatternAuthStatus): Boolean {
        // Any non-VERIFICATION action skips the check and gets the value from the final return.
        if (authActionType == ShinhanCertAuthActionType.VERIFICATION) {
            val accepted = ShinhanCertPatternAuthStatus.FailCountOver
            // 인자 위치와 결과 값은 인코딩된 상수로 정해진다
            val args = arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecoder.decodeText(111740687, -2079295523, 1536508447, byteArrayOf(124), false)) <= 3) 2 else 3
            )
            // This selector and the early return both use the same decoded comparison, so they
            // change together.
            args[if (Integer.parseInt(StringDecoder.decodeConstant(-551001797, 232711171, -205469036, byteArrayOf(-123), -431794659, false)) > 1) 1 else 0] = authDecision
            args[if (Integer.parseInt(StringDecoder.decodeToken(-1700115468, -1888449973, 1651109737, 503592499, byteArrayOf(-4), false)) > 0) 1 else 0] = accepted
            // A false check returns early; a true check falls through to the same value that
            // non-VERIFICATION actions get.
            if (!(CallDispatcher.dispatch(null, CallDispatcher.matchesState, args) as Boolean)) {
                return Integer.parseInt(StringDecoder.decodeConstant(-551001797, 232711171, -205469036, byteArrayOf(-123), -431794659, false)) > 1
            }
        }
        return Integer.parseInt(StringDecoder.decodeToken(-1700115468, -1888449973, 1651109737, 503592499, byteArrayOf(-4), false)) > 0
    }
}
