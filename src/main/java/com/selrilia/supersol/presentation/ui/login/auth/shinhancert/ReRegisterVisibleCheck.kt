/*
 * Follows the same steps as AutoLoginToggleVisibleCheck, with different StringDecoder.decode
 * arguments. The suspend invoke operator sends ENTER_ID and then EXIT_ID dispatches, and gets a
 * Boolean from a CHECK_ACTIVE_ID dispatch fed accountExistState and
 * ShinhanCertBioAuthStatus.Ready. It combines that Boolean with whether the action is LOGIN, and
 * returns the RETURN_ID dispatch result cast to Boolean. The slot counts and indices all depend on
 * decoded values compared with thresholds.
 */
package com.selrilia.supersol.presentation.ui.login.auth.shinhancert

import com.selrilia.supersol.presentation.model.ShinhanCertAuthActionType
import unnamed.CallDispatcher
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthStatus
import unnamed.StringDecoder

class ReRegisterVisibleCheck {

    suspend operator fun invoke(
        actionType: ShinhanCertAuthActionType,
        accountExistState: ShinhanCertBioAuthStatus
    ): Boolean {
        // One slot when the decoded value exceeds 1, otherwise none.
        CallDispatcher.dispatch(
            null,
            CallDispatcher.ENTER_ID,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(
                        byteArrayOf(-36),
                        -1843282122,
                        584693566,
                        false
                    ).toInt() > 1
                ) 1 else 0
            )
        )
        // Unit is stored at an index taken from a different decoded value than the size, so the
        // index must fall inside the array; with a size of 0, no index fits.
        CallDispatcher.dispatch(
            null,
            CallDispatcher.EXIT_ID,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(
                        -1492668204,
                        byteArrayOf(11),
                        2120416607,
                        false
                    ).toInt() > 0
                ) 1 else 0
            ).also {
                it[if (StringDecoder.decode(
                        byteArrayOf(-36),
                        -1843282122,
                        584693566,
                        false
                    ).toInt() > 1
                ) 1 else 0] = Unit
            }
        )
        // Unlike the auto-login check, this array has 2 slots when the decoded value is above 1
        // and 1 slot otherwise. With 1 slot, both stores below need index 0, and Ready then
        // replaces accountExistState.
        val isRegisteredWithBiometrics =
            CallDispatcher.dispatch(
                null,
                CallDispatcher.CHECK_ACTIVE_ID,
                arrayOfNulls<Any>(
                    if (StringDecoder.decode(
                            byteArrayOf(-59),
                            -1874089478,
                            1825742187,
                            54030680,
                            206308447,
                            false
                        ).toInt() > 1
                    ) 2 else 1
                ).also {
                    it[if (StringDecoder.decode(
                            byteArrayOf(-36),
                            -1843282122,
                            584693566,
                            false
                        ).toInt() > 1
                    ) 1 else 0] = accountExistState
                    it[if (StringDecoder.decode(
                            -1492668204,
                            byteArrayOf(11),
                            2120416607,
                            false
                        ).toInt() > 0
                    ) 1 else 0] = ShinhanCertBioAuthStatus.Ready
                }
            ) as Boolean

        // The registered-and-LOGIN case compares a decoded value with 0, and every other case
        // compares a decoded value with 1, so either path may give false.
        val condition = if (isRegisteredWithBiometrics && actionType == ShinhanCertAuthActionType.LOGIN) {
            StringDecoder.decode(
                -1492668204,
                byteArrayOf(11),
                2120416607,
                false
            ).toInt() > 0
        } else {
            StringDecoder.decode(
                byteArrayOf(-36),
                -1843282122,
                584693566,
                false
            ).toInt() > 1
        }

        // The result is the dispatch's return value cast to Boolean, not condition itself.
        return CallDispatcher.dispatch(
            null,
            CallDispatcher.RETURN_ID,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(
                        -1492668204,
                        byteArrayOf(11),
                        2120416607,
                        false
                    ).toInt() > 0
                ) 1 else 0
            ).also {
                // condition goes to slot 0 when the decoded value is at most 1, otherwise to slot
                // 1.
                it[if (StringDecoder.decode(
                        byteArrayOf(-36),
                        -1843282122,
                        584693566,
                        false
                    ).toInt() <= 1
                ) 0 else 1] = condition
            }
        ) as Boolean
    }
}
