/*
 * Computes a Boolean from an auth action type and an account's biometric status. The suspend
 * invoke operator sends an ENTER_ID dispatch, then an EXIT_ID dispatch, to CallDispatcher. It then
 * passes accountExistState and ShinhanCertBioAuthStatus.Ready to a CHECK_ACTIVE_ID dispatch and
 * keeps the result as isRegisteredWithBiometrics. It picks a value from that flag and the action
 * type, and returns the RETURN_ID dispatch result rather than that value. Every argument array's
 * size and slot index comes from comparing a StringDecoder.decode result against a small
 * threshold, so the layout is settled only when the code runs.
 */
package com.selrilia.supersol.presentation.ui.login.auth.shinhancert

import com.selrilia.supersol.presentation.model.ShinhanCertAuthActionType
import unnamed.CallDispatcher
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthStatus
import unnamed.StringDecoder

class AutoLoginToggleVisibleCheck {

    suspend operator fun invoke(
        actionType: ShinhanCertAuthActionType,
        accountExistState: ShinhanCertBioAuthStatus
    ): Boolean {
        // The array has 1 slot when the decoded value is above 1 and 0 slots otherwise, so a
        // decoded 2 sends one null slot.
        CallDispatcher.dispatch(
            null,
            CallDispatcher.ENTER_ID,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(
                        -46247480,
                        byteArrayOf(),
                        1866658435,
                        431344033,
                        -2004020081,
                        false
                    ).toInt() > 1
                ) 1 else 0
            )
        )
        // The size comes from one decoded value and the index of the Unit store from another, so
        // the store needs that index to be below the size: a size of 1 needs index 0.
        CallDispatcher.dispatch(
            null,
            CallDispatcher.EXIT_ID,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(
                        1327508979,
                        1636464522,
                        byteArrayOf(-124),
                        -336817455,
                        375537555,
                        false
                    ).toInt() > 0
                ) 1 else 0
            ).also {
                it[if (StringDecoder.decode(
                        -46247480,
                        byteArrayOf(),
                        1866658435,
                        431344033,
                        -2004020081,
                        false
                    ).toInt() > 1
                ) 1 else 0] = Unit
            }
        )

        // The array has 2 slots when the decoded value is at most 3 and 3 slots otherwise. If both
        // computed indices land on the same slot, Ready overwrites accountExistState.
        val isRegisteredWithBiometrics =
            CallDispatcher.dispatch(
                null,
                CallDispatcher.CHECK_ACTIVE_ID,
                arrayOfNulls<Any>(
                    if (StringDecoder.decode(
                            -618076385,
                            -1417418410,
                            byteArrayOf(-37),
                            false
                        ).toInt() <= 3
                    ) 2 else 3
                ).also {
                    it[if (StringDecoder.decode(
                            -46247480,
                            byteArrayOf(),
                            1866658435,
                            431344033,
                            -2004020081,
                            false
                        ).toInt() > 1
                    ) 1 else 0] = accountExistState
                    it[if (StringDecoder.decode(
                            1327508979,
                            1636464522,
                            byteArrayOf(-124),
                            -336817455,
                            375537555,
                            false
                        ).toInt() > 0
                    ) 1 else 0] = ShinhanCertBioAuthStatus.Ready
                }
            ) as Boolean

        // Neither branch is a literal: each is a decoded comparison, so any outcome can be true or
        // false. Any action type other than LOGIN, and LOGIN with the flag false, takes the else
        // branch.
        val visible = if (isRegisteredWithBiometrics && actionType == ShinhanCertAuthActionType.LOGIN) {
            StringDecoder.decode(
                1327508979,
                1636464522,
                byteArrayOf(-124),
                -336817455,
                375537555,
                false
            ).toInt() > 0
        } else {
            StringDecoder.decode(
                -46247480,
                byteArrayOf(),
                1866658435,
                431344033,
                -2004020081,
                false
            ).toInt() > 1
        }

        // The caller gets whatever RETURN_ID dispatch returns, cast to Boolean, and not visible
        // itself.
        return CallDispatcher.dispatch(
            null,
            CallDispatcher.RETURN_ID,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(
                        1327508979,
                        1636464522,
                        byteArrayOf(-124),
                        -336817455,
                        375537555,
                        false
                    ).toInt() > 0
                ) 1 else 0
            ).also {
                // visible goes to slot 0 when the decoded value is at most 1 and to slot 1
                // otherwise.
                it[if (StringDecoder.decode(
                        -46247480,
                        byteArrayOf(),
                        1866658435,
                        431344033,
                        -2004020081,
                        false
                    ).toInt() <= 1
                ) 0 else 1] = visible
            }
        ) as Boolean
    }
}
