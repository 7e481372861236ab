/*
 * Builds an alphabetic keypad on top of LanteNiaClient. The init block writes input limits into
 * the shared LanteNiaConst settings. initLanteNiaView finds the bottom bar and calls setupLayouts
 * to fill up to twelve key rows, and initBottomLanteNia appends the special toggle, rearrange,
 * space and confirm buttons to that bar. Most view calls go through ApiCallDispatcher with
 * argument arrays whose sizes and slots come from StringDecoder results. The two toggle handlers
 * leave exactly one of the first three Group views visible, and initLanteNiaView must run before
 * initBottomLanteNia, which reads bottomLayout.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.Group

import com.selrilia.supersol.presentation.R
import com.telrenor.android.lantenia.lib.LanteNiaButton
import com.telrenor.android.lantenia.lib.LanteNiaClient
import com.telrenor.android.lantenia.lib.LanteNiaConst
import com.telrenor.android.lantenia.util.LanteNiaClientUtil
import com.telrenor.lib.core.exception.DSKeyPadException

/**
 * Passes the view and three layout ids from layoutConfig to LanteNiaClient, and passes the
 * listener twice, once for each of two listener parameters; construction can throw
 * DSKeyPadException.
 */
class AlphaKeyPad @Throws(DSKeyPadException::class) constructor(
    context: Context,
    data: ByteArray,
    inputRule: InputRule,
    layoutConfig: KeypadLayoutConfig,
    listener: KeyPadListener
) : LanteNiaClient(
    layoutConfig.view,
    context,
    data,
    layoutConfig.layoutID,
    layoutConfig.buttonLayoutID,
    layoutConfig.popupLayoutID,
    listener,
    listener
) {
    /**
     * Twelve resource ids that setupLayouts looks up by their index written as a name, so index 5
     * uses the name "5".
     */
    lateinit var alphaLayoutIds: IntArray
    /**
     * Rows found from alphaLayoutIds and kept in the same order; setupLayouts indexes them from 0
     * to 11, so it needs all twelve.
     */
    lateinit var layoutGroups: MutableList<LinearLayout>
    /**
     * Group views found by the name ll_lantenia_alpha followed by a counter; both toggle handlers
     * switch visibility among entries 0 to 2.
     */
    lateinit var groups: MutableList<Group>
    /**
     * Bottom button bar, assigned in initLanteNiaView; because it is lateinit, reading it before
     * that throws.
     */
    lateinit var bottomLayout: LinearLayout

    /**
     * Runs after the LanteNiaClient constructor has returned, so that constructor sees whatever
     * LanteNiaConst held before. The values written here are class-level, so they are shared with
     * every other user of LanteNiaConst, not held by this keypad alone.
     */
    init {
        LanteNiaConst.DUMMY_STR = StringDecoder.decodeA(1517609263, -1486474229, ByteArray(0), -449037899, false)
        LanteNiaConst.VALID_CHECK_LENGTH = 3
        LanteNiaConst.IS_SHOW_POP = true
        LanteNiaConst.IS_INPUT_TWICE = false
        LanteNiaConst.INIT_MSG = StringDecoder.decodeB(-1425886559, 669518725, ByteArray(0), false)
        LanteNiaConst.RETRY_MSG = StringDecoder.decodeB(-1425886559, 669518725, ByteArray(0), false)

        // Length limits and auto-return come from the caller's InputRule; the settings above them
        // are fixed.
        LanteNiaConst.MAX_LENGTH = inputRule.maxInputLength
        LanteNiaConst.MIN_LENGTH = inputRule.minInputLength
        LanteNiaConst.IS_AUTO_RETURN = inputRule.isAutoReturn
    }

    /**
     * Adds four buttons to bottomLayout, which appends them left to right: special toggle,
     * rearrange, space and confirm. The toggle is built directly and gets its own click handler,
     * while the other three come from the getter helpers. bottomLayout must already be set.
     */
    override fun initBottomLanteNia() {
        val lanteniaButton = LanteNiaButton(
            mContext,
            if (StringDecoder.decode(byteArrayOf(), 1826611787, -169185067, false).toInt() > 0) 1 else 0,
            mButtonLayoutID
        )
        // Each dispatched call takes an argument array whose length, and the slot that receives
        // the drawable, both come from StringDecoder results.
        val backgroundArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(), 1826611787, -169185067, false).toInt() > 0) 1 else 0
        )
        backgroundArgs[if (StringDecoder.decode(473281712, -1153282021, -731249115, -1032441368, byteArrayOf(), false).toInt() > 1) 1 else 0] =
            R.drawable.lantenia_bg_round_edge
        ApiCallDispatcher.dispatch(lanteniaButton, ApiCallDispatcher.SET_BUTTON_BACKGROUND, backgroundArgs)
        val imageArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(), 1826611787, -169185067, false).toInt() > 0) 1 else 0
        )
        imageArgs[if (StringDecoder.decode(473281712, -1153282021, -731249115, -1032441368, byteArrayOf(), false).toInt() > 1) 1 else 0] =
            R.drawable.lantenia_special
        ApiCallDispatcher.dispatch(lanteniaButton, ApiCallDispatcher.SET_BUTTON_IMAGE, imageArgs)
        val stringArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(), 1826611787, -169185067, false).toInt() > 0) 1 else 0
        )
        stringArgs[if (StringDecoder.decode(473281712, -1153282021, -731249115, -1032441368, byteArrayOf(), false).toInt() > 1) 1 else 0] =
            R.string.lantenia_special_character_toggle_desc
        // The resource string is fetched through the dispatcher and then cast, so a result that is
        // not a String throws ClassCastException.
        val description = ApiCallDispatcher.dispatch(mContext, ApiCallDispatcher.GET_STRING, stringArgs) as String
        val descriptionArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(), 1826611787, -169185067, false).toInt() > 0) 1 else 0
        )
        descriptionArgs[if (StringDecoder.decode(473281712, -1153282021, -731249115, -1032441368, byteArrayOf(), false).toInt() > 1) 1 else 0] =
            description
        ApiCallDispatcher.dispatch(lanteniaButton, ApiCallDispatcher.SET_BUTTON_DESCRIPTION, descriptionArgs)
        // Passes this keypad and the button to the static handler, which switches the visible
        // Group and sets the button image.
        lanteniaButton.setOnClickListener { onSpecialToggleClick(this, lanteniaButton, it) }
        bottomLayout.addView(lanteniaButton)

        val rearrangeButton = getRearrangeButton(
            R.drawable.lantenia_rearrange,
            if (StringDecoder.decode(byteArrayOf(), 1826611787, -169185067, false).toInt() > 0) 1 else 0
        )
        rearrangeButton.setBackgroundImage(R.drawable.lantenia_bg_round_edge)
        bottomLayout.addView(rearrangeButton)

        // Space and confirm get a final argument of 1, while the rearrange button's final argument
        // is chosen from a decoded value.
        val spaceButton = getSpaceButton(R.drawable.lantenia_space, 1)
        spaceButton.setBackgroundImage(R.drawable.lantenia_bg_round_edge)
        bottomLayout.addView(spaceButton)

        val confirmButton = getConfirmButton(
            mContext.getString(R.string.lantenia_ok_label),
            R.drawable.lantenia_bg_round_edge_blue,
            1
        )
        // Sets white text over the blue drawable that is passed to getConfirmButton and set again
        // on the next line.
        confirmButton.textView.setTextColor(Color.WHITE)
        confirmButton.setBackgroundImage(R.drawable.lantenia_bg_round_edge_blue)
        bottomLayout.addView(confirmButton)
    }

    /**
     * Creates the three containers before setupLayouts fills them; calling setupLayouts first
     * would touch uninitialized lateinit fields.
     */
    override fun initLanteNiaView() {
        alphaLayoutIds = IntArray(12)
        layoutGroups = ArrayList()
        groups = ArrayList()

        val findArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(), 1826611787, -169185067, false).toInt() > 0) 1 else 0
        )
        findArgs[if (StringDecoder.decode(473281712, -1153282021, -731249115, -1032441368, byteArrayOf(), false).toInt() > 1) 1 else 0] =
            R.id.ll_lantenia_bts_bottom
        // Looks the bar up inside ll_lantenia_view through the dispatcher; the cast throws if the
        // result is not a LinearLayout.
        bottomLayout = ApiCallDispatcher.dispatch(ll_lantenia_view, ApiCallDispatcher.FIND_VIEW, findArgs) as LinearLayout

        setupLayouts()
    }

    /**
     * Clears the input, then sends mInputListener a NOTIFY_INPUT call. It carries the decoded text
     * and a value of 0 or 1, in slots that decoded values choose.
     */
    override fun refresh() {
        clear()
        val text = StringDecoder.decodeB(-1425886559, 669518725, ByteArray(0), false)
        val value = if (StringDecoder.decode(473281712, -1153282021, -731249115, -1032441368, byteArrayOf(), false).toInt() > 1) 1 else 0
        val args = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(), -1167113571, 1081237140, 1620226265, -402534950, false).toInt() > 1) 2 else 1
        )
        args[if (StringDecoder.decode(473281712, -1153282021, -731249115, -1032441368, byteArrayOf(), false).toInt() > 1) 1 else 0] = text
        args[if (StringDecoder.decode(byteArrayOf(), 1826611787, -169185067, false).toInt() > 0) 1 else 0] = value
        ApiCallDispatcher.dispatch(mInputListener, ApiCallDispatcher.NOTIFY_INPUT, args)
    }

    /**
     * Builds an upper/lower toggle with the given icon, in the same way initBottomLanteNia builds
     * the special toggle. Each call makes a new button, and setupLayouts places one in row 3 and
     * one in row 7.
     */
    private fun createUpDownButton(icon: Int): LanteNiaButton {
        val button = LanteNiaButton(
            mContext,
            if (StringDecoder.decode(byteArrayOf(), 1826611787, -169185067, false).toInt() > 0) 1 else 0,
            mButtonLayoutID
        )
        val imageArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(), 1826611787, -169185067, false).toInt() > 0) 1 else 0
        )
        imageArgs[if (StringDecoder.decode(473281712, -1153282021, -731249115, -1032441368, byteArrayOf(), false).toInt() > 1) 1 else 0] =
            icon
        ApiCallDispatcher.dispatch(button, ApiCallDispatcher.SET_BUTTON_IMAGE, imageArgs)
        val backgroundArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(), 1826611787, -169185067, false).toInt() > 0) 1 else 0
        )
        backgroundArgs[if (StringDecoder.decode(473281712, -1153282021, -731249115, -1032441368, byteArrayOf(), false).toInt() > 1) 1 else 0] =
            R.drawable.lantenia_bg_round_edge
        ApiCallDispatcher.dispatch(button, ApiCallDispatcher.SET_BUTTON_BACKGROUND, backgroundArgs)
        val stringArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(), 1826611787, -169185067, false).toInt() > 0) 1 else 0
        )
        stringArgs[if (StringDecoder.decode(473281712, -1153282021, -731249115, -1032441368, byteArrayOf(), false).toInt() > 1) 1 else 0] =
            R.string.lantenia_upper_lowercase_toggle_desc
        val description = ApiCallDispatcher.dispatch(mContext, ApiCallDispatcher.GET_STRING, stringArgs) as String
        val descriptionArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(), 1826611787, -169185067, false).toInt() > 0) 1 else 0
        )
        descriptionArgs[if (StringDecoder.decode(473281712, -1153282021, -731249115, -1032441368, byteArrayOf(), false).toInt() > 1) 1 else 0] =
            description
        ApiCallDispatcher.dispatch(button, ApiCallDispatcher.SET_BUTTON_DESCRIPTION, descriptionArgs)

        button.setOnClickListener { onUpperLowerToggleClick(this, it) }
        return button
    }

    /**
     * Fills the key rows. Keys below 10 go in first, and keys from 10 up are placed by index
     * range. Each row then gets a putEmptyButton call, and rows 3, 7 and 11 also get a delete
     * button at the end and one more button at the front. Last, popup directions are set from the
     * finished rows.
     */
    private fun setupLayouts() {
        var i = if (StringDecoder.decode(473281712, -1153282021, -731249115, -1032441368, byteArrayOf(), false).toInt() > 1) 1 else 0
        // Both the start and the end of this loop depend on decoded values, so the number of
        // groups collected is not fixed here.
        while (i < if (StringDecoder.decode(-902093504, byteArrayOf(), -1360127493, 1697177263, false).toInt() > 4) 4 else 3) {
            groups.add(
                ll_lantenia_view.findViewById(
                    LanteNiaClientUtil.getResouceId(
                        mContext,
                        "ll_lantenia_alpha$i"
                    )
                )
            )
            i++
        }

        for (index in (if (StringDecoder.decode(473281712, -1153282021, -731249115, -1032441368, byteArrayOf(), false).toInt() > 1) 1 else 0) until alphaLayoutIds.size) {
            alphaLayoutIds[index] = LanteNiaClientUtil.getResouceId(mContext, index.toString())
        }

        val layoutIds = alphaLayoutIds
        for (index in (if (StringDecoder.decode(473281712, -1153282021, -731249115, -1032441368, byteArrayOf(), false).toInt() > 1) 1 else 0) until layoutIds.size) {
            // Each row is emptied before keys are added, so rebuilding does not double its keys;
            // layoutGroups itself is only reset by initLanteNiaView, which makes a new list.
            val layout = ll_lantenia_view.findViewById<LinearLayout>(layoutIds[index])
            StringDecoder.decode(473281712, -1153282021, -731249115, -1032441368, byteArrayOf(), false).toInt()
            layout.removeAllViews()
            layoutGroups.add(layout)
        }

        // Keys from the decoded start value up to 9 all go into one row, whose index is also
        // decoded.
        for (index in (if (StringDecoder.decode(byteArrayOf(), 1826611787, -169185067, false).toInt() > 0) 1 else 0) until 10) {
            val button = getButton(index)
            button.setBackgroundImage(R.drawable.lantenia_bg_round_edge)
            layoutGroups[if (StringDecoder.decode(473281712, -1153282021, -731249115, -1032441368, byteArrayOf(), false).toInt() > 1) 1 else 0].addView(button)
        }

        val rowButton = getButton(
            if (StringDecoder.decode(473281712, -1153282021, -731249115, -1032441368, byteArrayOf(), false).toInt() > 1) 1 else 0
        )
        rowButton.setBackgroundImage(R.drawable.lantenia_bg_round_edge)
        layoutGroups[0].addView(rowButton)

        // distribute the remaining keys over the rows
        val dicLen = getDicLen()
        // Index ranges map keys to rows in three blocks: 10–35 go to rows 1–3, 36–61 to rows 5–7,
        // 62–71 to row 4, and 72–107 to rows 8–11. For example, key 30 falls in 29 until 36 and
        // lands in row 3. A key of 108 or more hits else, gets null and is never added. If
        // getDicLen() is 10 or less, the loop does nothing.
        for (index in 10 until dicLen) {
            val button = getButton(index)
            button.setBackgroundImage(R.drawable.lantenia_bg_round_edge)
            when (index) {
                in 10 until 20 -> layoutGroups[1]
                in 20 until 29 -> layoutGroups[2]
                in 29 until 36 -> layoutGroups[3]
                in 36 until 46 -> layoutGroups[5]
                in 46 until 55 -> layoutGroups[6]
                in 55 until 62 -> layoutGroups[7]
                in 62 until 72 -> layoutGroups[4]
                in 72 until 82 -> layoutGroups[8]
                in 82 until 92 -> layoutGroups[9]
                in 92 until 101 -> layoutGroups[10]
                in 101 until 108 -> layoutGroups[11]
                else -> null
            }?.addView(button)
        }
        // Rows 0–2 get 11 and row 3 gets 8, and row 3 then also receives a delete button and a
        // toggle. The same 11, 11, 11, 8 pattern repeats below for rows 4–7 and rows 8–11.
        putEmptyButton(layoutGroups[0], 11, false)
        putEmptyButton(layoutGroups[1], 11, false)
        putEmptyButton(layoutGroups[2], 11, false)
        putEmptyButton(layoutGroups[3], 8, false)
        // delete button
        getDeleteButton(R.drawable.lantenia_remove, 2).run {
            setBackgroundImage(R.drawable.lantenia_bg_round_edge)
            // Appended after the keys, so the delete button becomes the last child of row 3.
            layoutGroups[3].addView(this)
        }

        // eng upper/lower toggle btn
        createUpDownButton(R.drawable.lantenia_updown).also {
            // Index 0 places the toggle before all the keys, making it the row's first child.
            layoutGroups[3].addView(it, 0)
        }

        putEmptyButton(layoutGroups[4], 11, false)
        putEmptyButton(layoutGroups[5], 11, false)
        putEmptyButton(layoutGroups[6], 11, false)
        putEmptyButton(layoutGroups[7], 8, false)
        // delete button
        getDeleteButton(R.drawable.lantenia_remove, 2).run {
            setBackgroundImage(R.drawable.lantenia_bg_round_edge)
            layoutGroups[7].addView(this)
        }

        // eng upper/lower toggle btn
        createUpDownButton(R.drawable.lantenia_updown).also {
            layoutGroups[7].addView(it, 0)
        }

        putEmptyButton(layoutGroups[8], 11, false)
        putEmptyButton(layoutGroups[9], 11, false)
        putEmptyButton(layoutGroups[10], 11, false)
        putEmptyButton(layoutGroups[11], 8, false)
        // delete button
        getDeleteButton(R.drawable.lantenia_remove, 2).run {
            setBackgroundImage(R.drawable.lantenia_bg_round_edge)
            layoutGroups[11].addView(this)
        }

        // Row 11 puts an empty button in the front slot that rows 3 and 7 give to the toggle.
        // Popup directions are set after this, so they see the finished first and last children.
        // Each of the twelve rows must start and end with a LanteNiaButton, or the cast fails.
        layoutGroups[11].addView(getEmptyButton(0, 1), 0)

        // popup direction of the first and the last button in each row
        for (i in 0..11) {
            (layoutGroups[i].getChildAt(0) as LanteNiaButton).setPopupDirection(1)
            (layoutGroups[i].getChildAt(layoutGroups[i].childCount - 1) as LanteNiaButton).setPopupDirection(3)
        }
    }

    /**
     * The handlers are static and take the keypad as an argument; the click lambdas pass this.
     */
    companion object {
        private fun onSpecialToggleClick(keyPad: AlphaKeyPad, button: LanteNiaButton, view: View?) {
            // Which group is checked, index 2 or 3, depends on a decoded value.
            val group = keyPad.groups[
                if (StringDecoder.decode(byteArrayOf(), -1167113571, 1081237140, 1620226265, -402534950, false).toInt() <= 3) 2 else 3
            ]
            val isSpecialMode = ApiCallDispatcher.dispatch(group, ApiCallDispatcher.IS_SHOWN, arrayOfNulls<Any>(0)) as Boolean

            // Either branch leaves exactly one of groups 0–2 visible: groups[0] if the checked
            // group reported shown, otherwise groups[2]. Both branches set the same special image,
            // so the icon stays the same across modes.
            if (isSpecialMode) {
                ApiCallDispatcher.dispatch(keyPad.groups[0], ApiCallDispatcher.SET_VISIBILITY, arrayOf<Any?>(View.VISIBLE))
                ApiCallDispatcher.dispatch(keyPad.groups[1], ApiCallDispatcher.SET_VISIBILITY, arrayOf<Any?>(View.GONE))
                ApiCallDispatcher.dispatch(keyPad.groups[2], ApiCallDispatcher.SET_VISIBILITY, arrayOf<Any?>(View.GONE))
                ApiCallDispatcher.dispatch(button, ApiCallDispatcher.SET_BUTTON_IMAGE, arrayOf<Any?>(R.drawable.lantenia_special))
            } else {
                ApiCallDispatcher.dispatch(keyPad.groups[0], ApiCallDispatcher.SET_VISIBILITY, arrayOf<Any?>(View.GONE))
                ApiCallDispatcher.dispatch(keyPad.groups[1], ApiCallDispatcher.SET_VISIBILITY, arrayOf<Any?>(View.GONE))
                ApiCallDispatcher.dispatch(keyPad.groups[2], ApiCallDispatcher.SET_VISIBILITY, arrayOf<Any?>(View.VISIBLE))
                ApiCallDispatcher.dispatch(button, ApiCallDispatcher.SET_BUTTON_IMAGE, arrayOf<Any?>(R.drawable.lantenia_special))
            }
        }

        private fun onUpperLowerToggleClick(keyPad: AlphaKeyPad, view: View?) {
            // The checked group is groups[0] or groups[1], chosen by a decoded value; on the same
            // condition, the IS_SHOWN argument array has one slot or none.
            val group = keyPad.groups[
                if (StringDecoder.decode(473281712, -1153282021, -731249115, -1032441368, byteArrayOf(), false).toInt() > 1) 1 else 0
            ]
            val isEnglishUpperMode = ApiCallDispatcher.dispatch(
                group,
                ApiCallDispatcher.IS_SHOWN,
                arrayOfNulls<Any>(
                    if (StringDecoder.decode(473281712, -1153282021, -731249115, -1032441368, byteArrayOf(), false).toInt() > 1) 1 else 0
                )
            ) as Boolean

            // If the group reports shown, only groups[1] is left visible; otherwise only groups[0]
            // is. groups[2] ends up hidden either way, so this toggle also leaves special mode.
            if (isEnglishUpperMode) {
                ApiCallDispatcher.dispatch(keyPad.groups[0], ApiCallDispatcher.SET_VISIBILITY, arrayOf<Any?>(View.GONE))
                ApiCallDispatcher.dispatch(keyPad.groups[1], ApiCallDispatcher.SET_VISIBILITY, arrayOf<Any?>(View.VISIBLE))
                ApiCallDispatcher.dispatch(keyPad.groups[2], ApiCallDispatcher.SET_VISIBILITY, arrayOf<Any?>(View.GONE))
            } else {
                ApiCallDispatcher.dispatch(keyPad.groups[0], ApiCallDispatcher.SET_VISIBILITY, arrayOf<Any?>(View.VISIBLE))
                ApiCallDispatcher.dispatch(keyPad.groups[1], ApiCallDispatcher.SET_VISIBILITY, arrayOf<Any?>(View.GONE))
                ApiCallDispatcher.dispatch(keyPad.groups[2], ApiCallDispatcher.SET_VISIBILITY, arrayOf<Any?>(View.GONE))
            }
        }
    }
}
