/*
 * A full-screen dialog fragment that binds the auto-login guide view model to its layout and
 * reacts to the view model's UI events. show() stores the caller's callback in a companion field
 * shared by all instances, then shows the dialog. A Result event passes its result to that
 * callback once, clears the field and dismisses the dialog. A ScreenLockRequired event opens a
 * child alert instead and leaves this dialog open.
 */
package com.selrilia.supersol.presentation.ui.login.auto

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseDialogFragment
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import kotlinx.coroutines.flow.FlowCollector
import unnamed.AutoLoginGuideDialogBinding
import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideUiEvent
import unnamed.FlowLifecycleUtils
import unnamed.StringDecoder
import unnamed.TextFactory

class AutoLoginGuideDialogFragment : BaseDialogFragment<AutoLoginGuideDialogBinding>() {

    /**
     * The view model is scoped to this fragment and built by AutoLoginGuideViewModelFactory.
     */
    private val viewModel: AutoLoginGuideViewModel by viewModels { AutoLoginGuideViewModelFactory() }

    companion object {
        @JvmField
        val TAG3 = StringDecoder.decodeA(610243090, 1308286932, byteArrayOf(), false)

        // Receives the result of the dialog opened through show(); cleared once delivered.
        @JvmField
        var resultCallback: ((AutoLoginGuideResult) -> Unit)? = null

        /**
         * The callback is stored before the dialog is shown, so a second show() before a result
         * arrives replaces the earlier callback.
         */
        fun show(manager: FragmentManager, onResult: (AutoLoginGuideResult) -> Unit) {
            val dialog = AutoLoginGuideDialogFragment()
            resultCallback = onResult
            dialog.show(manager, StringDecoder.decodeE(632118731, byteArrayOf(), -322849551, -427851851, -1543996994, false))
        }
    }

    /**
     * Invoking and then nulling the callback delivers each result at most once; any later result
     * finds no callback and only dismisses.
     */
    private fun sendResultWithDismiss(result: AutoLoginGuideResult) {
        resultCallback?.invoke(result)
        resultCallback = null
        this.dismiss()
    }

    @Suppress("UNCHECKED_CAST")
    private fun showScreenLockRequiredDialog() {
        // The alert uses childFragmentManager, so it belongs to this dialog; its empty onResult
        // means the OK button only closes the alert.
        AlertDialogFragment.show(
            this.childFragmentManager,
            message = TextFactory.ofText(getString(R.string.auto_login_screen_lock_required_msg)),
            positiveLabel = TextFactory.ofStrings(
                R.string.ok_label,
                *(arrayOfNulls<String>(if (StringDecoder.decodeB(-1098212058, 809859140, byteArrayOf(-114), 239116601, -212818481, false).toInt() > 1) 1 else 0) as Array<String>)
            ),
            onResult = {}
        )
    }

    /**
     * Hands the base class the view models it manages; the array has at most one slot, holding
     * viewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getBaseViewModels(): Array<BaseViewModel> {
        val models = arrayOfNulls<BaseViewModel>(if (StringDecoder.decodeC(-19394094, 1267023682, byteArrayOf(), -945448698, false).toInt() > 0) 1 else 0)
        models[if (StringDecoder.decodeB(-1098212058, 809859140, byteArrayOf(-114), 239116601, -212818481, false).toInt() <= 1) 0 else 1] = viewModel
        return models as Array<BaseViewModel>
    }

    override fun getBindingInflater(): (LayoutInflater) -> AutoLoginGuideDialogBinding = AutoLoginGuideDialogBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-dialog theme is always applied; whether STYLE_NO_TITLE is added depends on the
        // decoded comparison.
        setStyle(if (StringDecoder.decodeB(-1098212058, 809859140, byteArrayOf(-114), 239116601, -212818481, false).toInt() > 1) STYLE_NO_TITLE else 0, R.style.Theme_SuperSol_FullDialog)
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // Cancelability uses the same decoded comparison as the style flag in onCreate.
        isCancelable = StringDecoder.decodeB(-1098212058, 809859140, byteArrayOf(-114), 239116601, -212818481, false).toInt() > 1
        binding.setViewModel(viewModel)
    }

    override fun onCollectUiEvent() {
        // The collection is tied to viewLifecycleOwner rather than the fragment itself.
        FlowLifecycleUtils.collectWithLifecycle(viewModel.uiEvent, viewLifecycleOwner, FlowCollector<AutoLoginGuideUiEvent> { event ->
            when (event) {
                is AutoLoginGuideUiEvent.Result -> sendResultWithDismiss(event.result)
                // Any other event type falls to the else branch and is ignored.
                AutoLoginGuideUiEvent.ScreenLockRequired -> showScreenLockRequiredDialog()
                else -> {}
            }
        })
    }
}
