/*
 * Returns a Boolean built from the action type and a pattern-auth status. A dispatched check
 * receives the status and Ready in an argument array, and its result is combined with whether the
 * action is LOGIN. The array size, the slot positions and both returned values come from decoded
 * constants.
 */
package com.selrilia.supersol.presentation.ui.login.auth.shinhancert

import com.selrilia.supersol.presentation.model.ShinhanCertAuthActionType
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthStatus
import unnamed.CallDispatcher
import unnamed.StringDecoder

class AutoLoginToggleVisibleLambda {
    suspend operator fun invoke(authActionType: ShinhanCertAuthActionType, authDecision: ShinhanCertPatternAuthStatus): Boolean {
        val state = ShinhanCertPatternAuthStatus.Ready
        // 인자 위치와 결과 값은 인코딩된 상수로 정해진다
        val args = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decodeValue(byteArrayOf(99), 1886989439, -1905434587, 1696747004, 1411386588, false)) > 1) 2 else 1
        )
        // authDecision's slot and the else-branch result use the same decoded comparison, so
        // changing this call changes both.
        args[if (Integer.parseInt(StringDecoder.decodeString(-2028054568, -1855324583, byteArrayOf(-112), 953277248, false)) > 1) 1 else 0] = authDecision
        // state is written after authDecision, so if both selectors give the same index, state
        // overwrites authDecision in that slot.
        args[if (Integer.parseInt(StringDecoder.decodeConstant(-1624484065, 2035476670, 1412847691, byteArrayOf(), 355862369, false)) > 0) 1 else 0] = state
        // The dispatch is the left operand of &&, so it runs for every action type; only LOGIN can
        // then reach the first branch.
        return if ((CallDispatcher.dispatch(null, CallDispatcher.matchesState, args) as Boolean) &&
            authActionType == ShinhanCertAuthActionType.LOGIN
        ) {
            Integer.parseInt(StringDecoder.decodeConstant(-1624484065, 2035476670, 1412847691, byteArrayOf(), 355862369, false)) > 0
        } else {
            Integer.parseInt(StringDecoder.decodeString(-2028054568, -1855324583, byteArrayOf(-112), 953277248, false)) > 1
        }
    }
}
