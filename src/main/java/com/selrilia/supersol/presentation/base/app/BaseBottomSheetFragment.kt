/*
 * Provides a base bottom sheet dialog fragment that inflates a data binding, applies the sheet
 * theme, and wires the subclass's view models into a shared loading indicator. On view creation it
 * may mark the window secure, hands the sheet behavior to the subclass, and then starts state and
 * event collection in that order. Loading show and hide events are handled here, and every other
 * common event is passed to the hosting BaseActivity. The binding is usable only between
 * onCreateView and onDestroyView.
 */
package com.selrilia.supersol.presentation.base.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selrilia.supersol.presentation.R
import org.json.JSONObject
import com.selrilia.supersol.presentation.model.CommonUiEvent
import unnamed.MessageView
import unnamed.collectWithLifecycle

abstract class BaseBottomSheetFragment<BINDING : ViewDataBinding> : BottomSheetDialogFragment() {

    private var _binding: BINDING? = null

    val binding: BINDING
        get() = _binding!!

    open val isSecureScreen: Boolean = false

    private val baseActivity: BaseActivity<*>? get() = activity as? BaseActivity<*>

    abstract fun getBindingInflater(): (LayoutInflater) -> BINDING

    abstract fun onInitView(
        bottomSheetBehavior: BottomSheetBehavior<FrameLayout>,
        savedInstanceState: Bundle?
    )

    abstract fun getBaseViewModels(): Array<out BaseViewModel?>

    open fun onCollectUiState() {}

    open fun onCollectUiEvent() {}

    /**
     * Built on the first showLoading or hideLoading call and attached to the binding root, so it
     * needs a live binding at that moment.
     */
    private val loadingViewHelper: MessageView by lazy {
        val context = requireContext()
        MessageView(context).apply {
            attachTo(binding.root as ViewGroup)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = getBindingInflater().invoke(inflater)
        // Lets bound expressions observe LiveData only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isSecureScreen) {
            // Blocks screenshots and hides the sheet's content in the recent apps screen.
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        initView(savedInstanceState)
        collectUiState()
        collectUiEvent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initView(savedInstanceState: Bundle?) {
        val sheetDialog = dialog as BottomSheetDialog
        val bottomSheetBehavior = sheetDialog.behavior
        onInitView(bottomSheetBehavior, savedInstanceState)
    }

    private fun collectUiState() {
        onCollectUiState()
    }

    private fun collectUiEvent() {
        // Null entries are skipped, so subclasses may put nulls in the array.
        getBaseViewModels().filterNotNull().forEach { baseViewModel ->
            baseViewModel.commonUiEvent.collectWithLifecycle(this) {
                when (it) {
                    is CommonUiEvent.LoadingEvent.Show -> {
                        showLoading(it.message)
                    }

                    is CommonUiEvent.LoadingEvent.Hide -> {
                        hideLoading()
                    }

                    else -> {
                        // If the host is not a BaseActivity, these events are dropped.
                        baseActivity?.handleCommonUiEvent(it)
                    }
                }
            }
        }
        // Subclass collectors start after the common event collectors.
        onCollectUiEvent()
    }

    fun navigateToSPlus(menuId: String, params: JSONObject? = null): Unit? =
        baseActivity?.navigateToSPlus(menuId, params)

    fun showLoading(message: CharSequence? = null) {
        loadingViewHelper.setMessage(message)
    }

    fun hideLoading() {
        loadingViewHelper.hide()
    }

    fun showAllowingStateLoss(manager: FragmentManager, tag: String) {
        manager.beginTransaction().apply {
            add(this@BaseBottomSheetFragment, tag)
        }.commitAllowingStateLoss()
    }
}
