/*
 * When invoked, starts a coroutine in the given scope that hands the sheet state to
 * resumeOpenBankingExpired, then updates the activity's view model and opens a screen. The
 * coroutine is only launched, so the view-model updates and screen opening run without waiting for
 * it. The new screen gets a JSON object of three parameters, the last being the extra string
 * passed in.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.material3.SheetState

import com.selrilia.supersol.presentation.ui.main.model.HomeContentType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.json.JSONObject

import unnamed.StringDecoder

/**
 * Implementing () -> Unit lets an instance be passed wherever a no-argument function is expected.
 */
class OpenBankingExpiredAction(private val scope: CoroutineScope, private val activity: SHPMainActivity, private val extra: String, private val sheetState: SheetState) :
    () -> Unit {
    fun showOpenBankingExpired() {
        scope.launch {
            resumeOpenBankingExpired(this@OpenBankingExpiredAction.sheetState)
        }
        // The flag comes from parsing a decoded string and comparing it with 1; the same
        // expression later picks 1 or 0 for the second screen parameter, so both agree.
        activity.getViewModel().openBankingExpired = Integer.parseInt(StringDecoder.decodeBytesFourInts(byteArrayOf(), -1629374091, -582434786, -1242292036, -1127037898, false)) > 1
        this.activity.getViewModel().setRefreshContent(HomeContentType.BANK)
        // JSONObject.put returns the same object, so the chain builds one parameter object.
        activity.openScreen(
            StringDecoder.decodeIntBytesTwoInts(1188213016, byteArrayOf(), 1536651524, 930248296, false), params = JSONObject()
                .put(StringDecoder.decodeThreeIntsBytes(-874971002, -336769173, 270247837, byteArrayOf(), false), StringDecoder.decodeTwoIntsBytesInt(1598520766, 23466798, byteArrayOf(80), -2083829754, false))
                .put(
                    StringDecoder.decodeBytesFourInts(byteArrayOf(), -1357503979, -1653166331, 1750552677, -1088508189, false),
                    if (Integer.parseInt(
                        StringDecoder.decodeBytesFourInts(
                            byteArrayOf(),
                            -1629374091,
                            -582434786,
                            -1242292036,
                            -1127037898,
                            false
                        )
                    ) > 1
                    ) 1 else 0
                )
                .put(StringDecoder.decodeBytesTwoInts(byteArrayOf(), -1688746361, 624080280, false), this@OpenBankingExpiredAction.extra)
        )
    }

    /**
     * Invoking the instance runs the whole sequence once per call.
     */
    override fun invoke() {
        showOpenBankingExpired()
    }
}
