/*
 * Base fragment with the same data-binding setup order as the dialog base: init in onCreate, then
 * initView and setCollector once viewDataBinding exists. It also carries title, static and
 * parameter JSON fields for subclasses and a shared builder for web view language headers.
 */
package com.selrilia.shared_platform.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.component.SHSPLog
import org.json.JSONObject

abstract class BaseFragment<T: ViewDataBinding>
    : Fragment(), ViewModelProvider.Factory
{

    var _rootView: View? = null
    var _title: String = ""
    var _static: JSONObject = JSONObject()
    // These default to empty objects rather than null, so readers need no null check.
    var _parameter: JSONObject = JSONObject()

    lateinit var viewDataBinding: T

    abstract val layoutResourceId: Int
    abstract fun init()
    abstract fun initView()
    abstract fun setCollector()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SHSPLog.d("sample_dev", "Fragment onCreate : "+this.javaClass.simpleName)
        init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the activity's inflater instead of the one passed in. requireActivity
        // throws if the fragment is not attached.
        viewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(requireActivity()),
            layoutResourceId,
            container, false)

        viewDataBinding.lifecycleOwner = viewLifecycleOwner

        initView()

        setCollector()

        return viewDataBinding.root
    }

    companion object {
        @JvmStatic
        val webviewHeader: Map<String, String> get() {
            val headerHashMap = HashMap<String, String>()

            try {
                headerHashMap["Accept-Language"] = SHSharedPlatform.instance().stringProperty("language")
                headerHashMap["Content-Language"] = SHSharedPlatform.instance().stringProperty("language")
                headerHashMap["Language"] = SHSharedPlatform.instance().stringProperty("language")

            } catch (ex: Exception) {
                // 예외는 무시하고 그때까지 담은 헤더를 반환
            }
            return headerHashMap
        }
    }
}
