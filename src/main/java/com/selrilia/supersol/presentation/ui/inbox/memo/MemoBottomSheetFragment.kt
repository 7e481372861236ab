/*
 * Shows a bottom sheet where the user writes and saves a memo on one inbox item, using the
 * activity-scoped InBoxViewModel for both reading and updating. The companion show turns the
 * caller's JSON into string arguments and adds the sheet only when no fragment with its tag is
 * present. onInitView reads an id from those arguments, loads the item, fills the header and sets
 * up the text field's focus styling and clear icon. The save button builds a
 * MemoRegistrationModel, logs an event and calls the registration use case. On a matching result
 * it writes the memo back into the item and the view model, then an alert reports the outcome.
 */
package com.selrilia.supersol.presentation.ui.inbox.memo

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrilia.domain.model.MemoRegistrationModel
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.ui.common.bottomsheet.ContentBottomSheetDialogFragment
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.ui.inbox.InBoxViewModel
import java.text.DecimalFormat
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.ClickGuard
import unnamed.ContentMemoBottomSheetBinding
import unnamed.EventLogger
import unnamed.InboxItem
import unnamed.MethodDispatcher
import com.selrilia.supersol.presentation.base.navigator.Navigator
import unnamed.ReflectiveInvoker
import unnamed.StringDecoder
import unnamed.TextFactory
import unnamed.collectWithLifecycle

class MemoBottomSheetFragment : ContentBottomSheetDialogFragment<ContentMemoBottomSheetBinding>() {
    /**
     * Scoped to the activity, so the sheet reads and updates the same view model instance the
     * hosting activity holds.
     */
    private val viewModel: InBoxViewModel by activityViewModels()
    private val navigator by lazy { Navigator(requireActivity())  }
    /**
     * Set in onInitView only when the arguments carry a non-empty id; the save button reads it, so
     * a save without a loaded item throws UninitializedPropertyAccessException.
     */
    lateinit var item: InboxItem.RecentItemKindOne
    override fun getContentLayoutId() = R.layout.content_memo_bottom_sheet

    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf(viewModel)

    private fun getConverKRW(price: String): String =
        (DecimalFormat(
            StringDecoder.decodeShortBytesFirst(
                byteArrayOf(),
                -62261167,
                896383833,
                false
            )
        ).format(price.toDouble()) + "")

    /**
     * Describes the sheet's title and its two buttons: the first only dismisses, the second runs
     * the save flow below.
     */
    override fun createLayoutItem() = LayoutItem(
        TextFactory.ofStrings(R.string.inbox_memo_title),
        ButtonItem(
            TextFactory.ofStrings(R.string.close_label)
        ) {
            dismiss()
        },
        ButtonItem(
            TextFactory.ofStrings(R.string.inbox_memo_title)
        ) {
            // Leaves the handler without saving whenever ClickGuard.shouldBlock returns true for
            // the decoded flag.
            if (ClickGuard.shouldBlock(
                    enabled = StringDecoder.decodeLongBytesFifth(
                        387076754,
                        -1546720182,
                        1940203261,
                        -353775587,
                        byteArrayOf(),
                        false
                    ).toInt() > 0
                )
            ) return@ButtonItem
            // The save runs in the view model's scope, so the suspending use-case call is not
            // cancelled by this fragment's own lifecycle.
            viewModel.viewModelScope.launch {
                val memoText = contentBinding.editText.text
                // An empty field never reaches the use case; an alert shows the empty-memo message
                // and the coroutine returns. Text of only spaces is not empty and passes this
                // check.
                if (memoText.isEmpty()) {
                    AlertDialogFragment.show(
                        requireActivity().supportFragmentManager,
                        TextFactory.fromString(
                            StringDecoder.decodeLongBytesFirst(
                                byteArrayOf(),
                                1708692147,
                                -2100703600,
                                -2041444582,
                                68070050,
                                false
                            )
                        ),
                        TextFactory.ofStrings(R.string.inbox_memo_save_info_empty),
                        positiveLabel = TextFactory.ofStrings(R.string.main_confirm)
                    ) { dialogResult ->
                        when (dialogResult) {
                            // Every result of the empty-memo alert is ignored, so the sheet stays
                            // open for further editing.
                            AlertDialogResult.POSITIVE -> {}
                            AlertDialogResult.NEGATIVE -> {}
                            AlertDialogResult.CANCEL -> {}
                            else -> {}
                        }
                    }
                    return@launch
                }
                ClickGuard.setClickEnabled(true)
                // The memo comes from the field's current text, while the id, type and amount come
                // from the loaded item.
                val model = MemoRegistrationModel(
                    발송일련번호 = item.detail.id,
                    사용자메모 = contentBinding.editText.text.toString(),
                    입출금구분 = item.type,
                    거래금액 = item.amount,
                )
                // Logs an event before the request is sent; the second map entry holds the model
                // rendered to text through ReflectiveInvoker.
                EventLogger.log(
                    StringDecoder.decodeMediumBytesThird(
                        161597646,
                        -1714283585,
                        byteArrayOf(),
                        -2000547262,
                        false
                    ),
                    hashMapOf(
                        StringDecoder.decodeLongBytesFourth(
                            -1928916939,
                            2109192250,
                            268707439,
                            byteArrayOf(),
                            -586985435,
                            false
                        ) to StringDecoder.decodeLongBytesFifth(
                            341803976,
                            146806668,
                            563147502,
                            1860170427,
                            byteArrayOf(),
                            false
                        ),
                        StringDecoder.decodeMediumBytesFirst(
                            byteArrayOf(),
                            -423919800,
                            813737671,
                            -1791394445,
                            false
                        ) to (ReflectiveInvoker.dispatch(
                            model,
                            ReflectiveInvoker.TO_TEXT,
                            arrayOf<Any?>()
                        ) as String)
                    )
                )
                // The returned value is compared with a decoded string to decide success; any
                // other value is treated as a failure.
                val result = viewModel.fetchMemoRegistrationUseCase(model)
                if (result == StringDecoder.decodeShortBytesThird(
                        959261917,
                        -834402847,
                        byteArrayOf(43),
                        false
                    )
                ) {
                    // The item and the view model are updated only on success, so a failed save
                    // leaves the previous memo in both.
                    item.memo = contentBinding.editText.text.toString()
                    viewModel.updateInboxModel(item.detail.id, item.memo)
                }
                // The outcome alert is shown in both cases, picking the saved or error message
                // with the same comparison used above.
                AlertDialogFragment.show(
                    requireActivity().supportFragmentManager,
                    TextFactory.fromString(
                        StringDecoder.decodeLongBytesFirst(
                            byteArrayOf(),
                            1708692147,
                            -2100703600,
                            -2041444582,
                            68070050,
                            false
                        )
                    ),
                    if (result == StringDecoder.decodeShortBytesThird(
                            959261917,
                            -834402847,
                            byteArrayOf(43),
                            false
                        )
                    ) TextFactory.ofStrings(R.string.inbox_memo_save_info)
                    else TextFactory.ofStrings(R.string.inbox_memo_save_info_error),
                    false,
                    TextFactory.ofStrings(R.string.main_confirm)
                ) { dialogResult ->
                    when (dialogResult) {
                        // Only the positive button sets the ClickGuard flag again and closes the
                        // sheet; other results leave the sheet open.
                        AlertDialogResult.POSITIVE -> {
                            ClickGuard.setClickEnabled(
                                StringDecoder.decodeLongBytesThird(
                                    696746104,
                                    -428318805,
                                    byteArrayOf(),
                                    -493576420,
                                    749798944,
                                    false
                                ).toInt() > 1
                            )
                            dismiss()
                        }
                        else -> {}
                    }
                }
            }
        }
    )

    override fun onCollectUiState() {
    }

    override fun onCollectUiEvent() {
        collectWithLifecycle { }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set before the base class inflates the view so the window resizes for the soft keyboard;
        // if the dialog does not exist yet, the safe calls skip this.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return super.onCreateView( inflater, container, savedInstanceState)
    }

    override fun onInitView(
        sheetBehavior: BottomSheetBehavior<FrameLayout>,
        savedInstanceState: Bundle?
    ) {
        super.onInitView( sheetBehavior, savedInstanceState)
        // Starts with ClickGuard disabled; the save path sets it again after the empty check and
        // after the positive alert result.
        ClickGuard.setClickEnabled(false)
        // Lets a back press or a touch outside dismiss the sheet.
        isCancelable = true
        collectWithLifecycle { }
        // Swaps the input line's background between the focus and unfocus drawables as the field
        // gains or loses focus.
        contentBinding.editText.setOnFocusChangeListener { v, hasFocus ->
            val context = requireContext()
            if( hasFocus) contentBinding.linearLayout.background = ContextCompat.getDrawable(
                context,
                R.drawable.input_line_focus_selector
            )
            else contentBinding.linearLayout.background = ContextCompat.getDrawable(
                context,
                R.drawable.input_line_unfocus_selector
            )
        }
        contentBinding.editText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                when {
                    // isBlank also matches whitespace-only text, so spaces alone take the same
                    // branch as empty text, which sets a visibility chosen from a decoded value.
                    s.isNullOrEmpty() || s.isBlank() -> {
                        contentBinding.imageView.visibility = if (StringDecoder.decodeShortBytesFirst(
                                byteArrayOf(),
                                -160311720,
                                -14455339,
                                false
                            ).toInt() > 3
                        ) 4 else 3
                    }
                    else -> {
                        // Any text with a non-space character shows the clear icon.
                        contentBinding.imageView.visibility = View.VISIBLE
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Clearing the field fires onTextChanged again with empty text, which takes the empty-text
        // branch above for the icon.
        contentBinding.imageView.setOnClickListener {
            contentBinding.editText.text.clear()
        }
        // The id is read as a string under a decoded key, matching how jsonToBundle stored every
        // argument.
        val itemId = arguments?.getString(
            StringDecoder.decodeLongBytesSecond(
                811357504,
                byteArrayOf(
                    0xCC.toByte(),
                    0x3C.toByte()
                ),
                -992054079,
                -106460406,
                1767063002,
                false
            )
        )
        // With a missing or empty id nothing is loaded, the header stays unfilled and item remains
        // uninitialized.
        if (!itemId.isNullOrEmpty()) {
            item = viewModel.getItemByID(itemId)
            contentBinding.includedLayout.titleText.text = item.detail.title
            contentBinding.includedLayout.subtitleText.text = item.detail.subtitle
            // The type label and the colour below both follow one comparison of item.type with the
            // same decoded string, so label and colour always change together.
            val itemTitle = if (item.type == StringDecoder.decodeShortBytesFirst(
                    byteArrayOf(),
                    1635939602,
                    1214553239,
                    false
                )
            ) StringDecoder.decodeLongBytesFourth(
                -801647078,
                706866981,
                -360637489,
                byteArrayOf(),
                1488879640,
                false
            ) else StringDecoder.decodeShortBytesThird(
                453896422,
                -1482721694,
                byteArrayOf(),
                false
            )
            val titleColor = if (item.type == StringDecoder.decodeShortBytesFirst(
                    byteArrayOf(),
                    1635939602,
                    1214553239,
                    false
                )
            ) StringDecoder.decodeMediumBytesFirst(
                byteArrayOf(),
                1004562255,
                -1771719711,
                -691012582,
                false
            ) else StringDecoder.decodeLongBytesFirst(
                byteArrayOf(),
                -653158443,
                -718539472,
                -478786611,
                289285533,
                false
            )

            contentBinding.includedLayout.typeText.text = itemTitle
            // parseColor throws IllegalArgumentException if the decoded colour text is not a
            // colour string it accepts; the same colour is applied to the type and amount texts.
            contentBinding.includedLayout.typeText.setTextColor(
                Color.parseColor(titleColor)
            )
            contentBinding.includedLayout.amountText.setTextColor(
                Color.parseColor(titleColor)
            )
            contentBinding.includedLayout.amountText.text = getConverKRW( item.amount)
            // An existing memo is placed in the field for editing; an empty one leaves the field
            // as it is.
            val content = item.memo
            if (content.isNotEmpty()) {
                contentBinding.editText.setText(content)
            }
        }
    }

    /** The sheet's arguments: each value of the caller's JSON under its key, as text. */
    private fun jsonToBundle(data: JSONObject): Bundle = Bundle().apply {
        // optString returns text for any value type, so numbers and nested objects arrive as their
        // string forms, for example 5000 becomes "5000".
        data.keys().forEach { key -> putString(key, data.optString(key)) }
    }

    companion object {
        /**
         * Decoded once when the companion is first used; show looks up and adds the sheet under
         * its own decoded tag rather than this field.
         */
        @JvmField
        val TAG: String = StringDecoder.decodeLongBytesThird(
            -429659136,
            -1947375381,
            byteArrayOf(),
            -347715565,
            -1000262700,
            false
        )

        fun show(params: JSONObject, fragmentManager: FragmentManager) {
            // A fragment already found under the tag means a sheet is present, so a repeated call
            // adds nothing.
            if (fragmentManager.findFragmentByTag(
                    StringDecoder.decodeMediumBytesFourth(
                        -884530947,
                        1583986615,
                        -1054226637,
                        byteArrayOf(),
                        false
                    )
                ) == null
            ) {
                val sheet = MemoBottomSheetFragment()
                // jsonToBundle uses no instance state, so calling it on the fresh sheet only
                // builds that sheet's arguments.
                sheet.arguments = sheet.jsonToBundle(params)
                // showAllowingStateLoss commits even after the host has saved its state, accepting
                // that the transaction may be lost if the state is restored.
                sheet.showAllowingStateLoss(
                    fragmentManager,
                    StringDecoder.decodeMediumBytesFourth(
                        -884530947,
                        1583986615,
                        -1054226637,
                        byteArrayOf(),
                        false
                    )
                )
            }
        }
    }
}
