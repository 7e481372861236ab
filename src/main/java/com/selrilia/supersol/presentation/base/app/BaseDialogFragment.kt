/*
 * Base class for dialog fragments that use data binding. The binding is inflated in onCreateView.
 * onViewCreated then optionally marks the window secure and runs, in order, subclass view setup,
 * state collection and common-event collection. Loading events from each non-null base view model
 * go to a MessageView on the binding root and also toggle cancelability. Other events are
 * forwarded to the host BaseActivity.
 */
package com.selrilia.supersol.presentation.base.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import kotlinx.coroutines.flow.FlowCollector
import com.selrilia.supersol.presentation.model.CommonUiEvent
import unnamed.FlowHelper
import unnamed.MessageView
import unnamed.StringDecoder

abstract class BaseDialogFragment<BINDING : ViewDataBinding> : AppCompatDialogFragment() {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(
            byteArrayOf(),
            -629805482,
            -881972464,
            false
        )
    }

    /**
     * Holds a value only between onCreateView and onDestroyView; binding throws outside that
     * window.
     */
    private var _binding: BINDING? = null
    private var secureScreen = false

    abstract fun getBindingInflater(): (LayoutInflater) -> BINDING
    abstract fun getBaseViewModels(): Array<out BaseViewModel?>

    abstract fun onInitView(savedInstanceState: Bundle?)
    open fun onCollectUiState() {}
    open fun onCollectUiEvent() {}


    /**
     * Built on first use, which needs a context and a live binding, so loading calls must come
     * after onCreateView.
     */
    private val loadingViewHelper: Lazy<MessageView> = lazy {
        MessageView(requireContext()).apply {
            attachTo(
                binding.root as ViewGroup
            )
        }
    }

    /**
     * this function should be call after init data view.
     */
    private fun collectUiEvent() {
        // Null view models are skipped, and each remaining commonUiEvent flow is collected through
        // FlowHelper with this fragment.
        getBaseViewModels().filterNotNull().forEach { viewModel ->
            FlowHelper.collectFlow(
                viewModel.commonUiEvent,
                this,
                FlowCollector<CommonUiEvent> {
                    // Any event other than loading show/hide is dropped when the host activity is
                    // not a BaseActivity.
                    when (it) {
                        is CommonUiEvent.LoadingEvent.Show -> showLoading(it.message)
                        is CommonUiEvent.LoadingEvent.Hide -> hideLoading()
                        else -> getBaseActivity()?.handleCommonUiEvent(it)
                    }
                }
            )
        }
        // The subclass hook runs after the base collectors are registered.
        onCollectUiEvent()
    }

    private fun collectUiState() {
        onCollectUiState()
    }

    private fun getBaseActivity(): BaseActivity<*>? = activity as? BaseActivity<*>

    private fun getLoadingViewHelper(): MessageView = loadingViewHelper.value

    private fun initView(savedInstanceState: Bundle?) {
        onInitView(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = getBindingInflater().invoke(inflater)
        // Ties data-binding observers to the view lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Off by default; subclasses enable it by overriding isSecureScreen, and nothing is added
        // if there is no dialog window.
        if (isSecureScreen()) {
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // View setup runs before collection so collectors find initialized views.
        initView(savedInstanceState)

        // init binding data

        collectUiState()

        collectUiEvent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun isSecureScreen(): Boolean {
        return secureScreen
    }

    val binding: BINDING
        get() = _binding!!


    // the dialog can't be dismissed while loading is shown
    fun showLoading(message: CharSequence? = null) {
        isCancelable = false
        getLoadingViewHelper().setMessage(message)
    }

    fun hideLoading() {
        getLoadingViewHelper().hide()

        // Cancelability is restored only after the view is hidden, undoing showLoading.
        isCancelable = true

    }

    fun showAllowingStateLoss(manager: FragmentManager, tag: String) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        // Allows the dialog to be added even after the manager has saved its state, at the cost
        // that the add may be lost on restore.
        ft.commitAllowingStateLoss()
    }
}
