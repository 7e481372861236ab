/*
 * Gives data-binding fragments a fixed setup path: onCreateView inflates the binding through the
 * subclass's inflater function, and onViewCreated then runs view setup, state collection and event
 * collection in that order. Event collection routes each supplied view model's common events and
 * service-entrance events before the subclass's own events. Loading events show or hide a lazily
 * built loading view, and other common events go to the host activity. Navigation and exit calls
 * are forwarded to the host when it is a BaseActivity.
 */
package com.selrilia.supersol.presentation.base.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import org.json.JSONObject
import unnamed.Alert
import com.selrilia.supersol.presentation.base.navigator.Navigator
import com.selrilia.supersol.presentation.model.CommonUiEvent
import com.selrilia.supersol.presentation.ui.entrance.handleServiceEntranceUiEvent
import unnamed.collectWith
import unnamed.MessageView
import unnamed.OnResultListener
import kotlinx.coroutines.flow.collect

/**
 * Binding으로 작성하는 Fragment
 *
 */
abstract class BaseFragment<BINDING : ViewDataBinding> : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view lifecycle.
     */
    var viewBinding: BINDING? = null

    // 로딩 표시 헬퍼, 처음 사용할 때 만들어 바인딩 루트 뷰에 붙인다.
    private val loadingViewHelper: Lazy<MessageView> = lazy {
        MessageView(requireContext()).apply {
            // The binding root must be a ViewGroup or this cast throws; the first showLoading or
            // hideLoading call builds the helper, so a view must exist at that point.
            attachTo(binding.root as ViewGroup)
        }
    }

    abstract fun getBaseViewModels(): Array<out BaseViewModel?>

    abstract fun getBindingInflater(): (LayoutInflater) -> BINDING

    /**
     * Throws a NullPointerException when read before onCreateView or after onDestroyView.
     */
    val binding: BINDING
        get() = viewBinding!!

    protected abstract fun onInitView(savedInstanceState: Bundle?)

    protected abstract fun onCollectUiState()

    protected abstract fun onCollectUiEvent()

    private fun collectUiEvent() {
        // Null entries are skipped, so a subclass may return an array holding unset view models.
        getBaseViewModels().filterNotNull().forEach { baseVm ->
            baseVm.commonUiEvent.collectWith(this) { commonUiEvent ->
                if (commonUiEvent is CommonUiEvent.LoadingEvent.Show) {
                    showLoading(commonUiEvent.message)
                } else if (commonUiEvent is CommonUiEvent.LoadingEvent.Hide) {
                    hideLoading()
                } else {
                    // Non-loading events are dropped when the host activity is not a BaseActivity.
                    baseActivity?.handleCommonUiEvent(commonUiEvent)
                }
            }
            baseVm.serviceEntranceUiEvent.collectWith(this) {
                handleServiceEntranceUiEvent(childFragmentManager, it)
            }
        }
        onCollectUiEvent()
    }

    private fun collectUiState() {
        onCollectUiState()
    }

    fun hideLoading() {
        loadingViewHelper.value.hide()
    }

    fun finishAndExit() {
        baseActivity?.finishAndExit()
    }

    private val baseActivity: BaseActivity<*>?
        get() = activity as? BaseActivity<*>

    fun navigateToSPlus(menuId: String, params: JSONObject? = null) {
        val basaActivity = baseActivity
        if (basaActivity != null) {
            basaActivity.navigateToSPlus(menuId, params)
        } else {
            // Without a BaseActivity host, a Navigator is built over the plain activity;
            // requireActivity throws if the fragment is detached.
            Navigator(requireActivity()).navigateToSPlus(menuId, params)
        }
    }

    fun navigateToSuperSolForResult(
        menuId: String, params: Bundle = Bundle(),
        resultListener: OnResultListener
    ): Boolean? {
        // Returns null when the host is not a BaseActivity, so the request was never made.
        return baseActivity?.navigateToSuperSolForResult(menuId, params, resultListener)
    }

    suspend fun navigateToSuperSolForResultSync(menuId: String?, params: Bundle? = Bundle()): Pair<String, Bundle>? {
        // A null menu ID becomes an empty string and null params a new Bundle; the result is null
        // without a BaseActivity host.
        return baseActivity?.navigateToSuperSolForResultSync(menuId.orEmpty(), params ?: Bundle())
    }

    private fun getLoadingViewHelper(): MessageView {
        return loadingViewHelper.value
    }

    fun showLoading(message: CharSequence? = null) {
        getLoadingViewHelper().setMessage(message)
    }

    private fun initView(savedInstanceState: Bundle?) {
        onInitView(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = getBindingInflater().invoke(inflater)
        // Tying the binding to the view lifecycle rather than the fragment stops its observers
        // from outliving the view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView(savedInstanceState)
        collectUiState()
        collectUiEvent()
    }
}
