/*
 * Builds a ten-key keypad on top of LanteNiaClient. At construction it writes the input rule's
 * length, auto-return and validity-check settings into the class-level LanteNiaConst fields.
 * initLanteNiaView finds four row layouts once, empties them, gets a key order from CallDispatcher
 * and places the keys three per row. The last row holds the rearrange button, the final key and
 * the delete button. refresh calls clear, then rebuilds the rows.
 */
package unnamed

import android.content.Context
import android.widget.LinearLayout
import com.selrilia.supersol.presentation.R
import com.telrenor.android.lantenia.lib.LanteNiaClient
import com.telrenor.android.lantenia.lib.LanteNiaConst
import com.telrenor.android.lantenia.listener.LanteNiaInputListener
import com.telrenor.android.lantenia.listener.LanteNiaResultListener
import com.telrenor.lib.core.exception.DSKeyPadException

/**
 * Keypad client that sets up [LanteNiaConst] from the input rule and lays out
 * ten keys over four rows.
 */
class ConfiguredKeyPad @Throws(DSKeyPadException::class) constructor(
    context: Context,
    cipherKey: ByteArray,
    inputRule: InputRule,
    layoutConfig: KeypadLayoutConfig,
    listener: KeyPadListener,
) : LanteNiaClient(
    layoutConfig.view,
    context,
    cipherKey,
    layoutConfig.layoutID,
    layoutConfig.buttonLayoutID,
    layoutConfig.popupLayoutID,
    listener as LanteNiaResultListener,
    listener as LanteNiaInputListener
) {
    /**
     * The four key rows, top to bottom at indices 0 to 3, looked up only on the first
     * initLanteNiaView call.
     */
    lateinit var pages: List<LinearLayout>

    init {
        // These settings are written to class-level LanteNiaConst fields, so each new keypad
        // overwrites the values an earlier one set.
        LanteNiaConst.DUMMY_STR = STLnwi.STLnww(88510595, byteArrayOf(), -136149836, false)
        LanteNiaConst.VALID_CHECK_LENGTH = 3
        LanteNiaConst.INIT_MSG = STLnwi.STLnxa(1894479029, 454391433, ByteArray(0), -1180610588, false)
        LanteNiaConst.RETRY_MSG = STLnwi.STLnxa(1894479029, 454391433, ByteArray(0), -1180610588, false)
        LanteNiaConst.IS_INPUT_TWICE = false
        LanteNiaConst.IS_SHOW_POP = false
        // The minimum and maximum lengths are copied from inputRule as given, with no check here
        // that the minimum is not above the maximum.
        LanteNiaConst.MAX_LENGTH = inputRule.maxInputLength
        LanteNiaConst.MIN_LENGTH = inputRule.minInputLength
        LanteNiaConst.IS_AUTO_RETURN = inputRule.isAutoReturn
        LanteNiaConst.IS_NUM_VALID_CHECK = inputRule.isNumValidCheck
    }

    // Clears every key row before the keys are laid out again.
    private fun prepareLayouts() {
        pages.forEach { rowLayout ->
            CallDispatcher.dispatch(rowLayout, CallDispatcher.CLEAR_ROW, arrayOf())
        }
    }

    override fun initLanteNiaView() {
        // This guard lets refresh reuse the rows found on the first pass instead of searching the
        // view again.
        if (!::pages.isInitialized) {
            pages = listOf(
                R.id.ll_lantenia_bts0,
                R.id.ll_lantenia_bts1,
                R.id.ll_lantenia_bts2,
                R.id.ll_lantenia_bts3
            ).map { rowId -> ll_lantenia_view.findViewById<LinearLayout>(rowId) }
        }

        prepareLayouts()

        // The cast throws if CallDispatcher returns anything other than an IntArray.
        val keyOrder = CallDispatcher.dispatch(null, CallDispatcher.KEY_ORDER, arrayOf(10)) as IntArray
        // With ten keys, indices 0–2, 3–5 and 6–8 fill rows 0–2, and index 9 goes to row 3. Any
        // index from 9 up adds another rearrange, key and delete triple to row 3.
        keyOrder.forEachIndexed { index, key ->
            // Three keys per row; the last key sits between the rearrange and delete buttons.
            when (index) {
                in 0..2 -> {
                    pages[0].addView(
                        getButton(key)
                    )
                }
                in 3..5 -> {
                    pages[1].addView(
                        getButton(key)
                    )
                }
                in 6..8 -> {
                    pages[2].addView(
                        getButton(key)
                    )
                }
                else -> {
                    pages[3].addView(
                        getRearrangeButton(R.drawable.lantenia_rearrange, 1)
                    )
                    pages[3].addView(
                        getButton(key)
                    )
                    pages[3].addView(
                        getDeleteButton(R.drawable.lantenia_remove, 1)
                    )
                }
            }
        }
    }

    /**
     * This override is empty, so no bottom section is built.
     */
    override fun initBottomLanteNia() {}

    override fun refresh() {
        clear()
        prepareLayouts()
        initLanteNiaView()
    }
}
