/*
 * Base dialog fragment that inflates a data-binding layout and runs subclass setup in a fixed
 * order: init in onCreate, then initView and setCollector once the binding is ready in
 * onCreateView.
 */
package com.selrilia.shared_platform.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

abstract class BaseDialogFragment<T: ViewDataBinding>
    : DialogFragment(), ViewModelProvider.Factory
{

    lateinit var viewDataBinding: T

    abstract fun getLayoutResourceId() : Int
    abstract fun init()
    abstract fun initView()
    abstract fun setCollector()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            getLayoutResourceId(),
            container, false)

        // Binds to the view lifecycle, so bound observers stop when the dialog's view is destroyed
        // rather than when the fragment is.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner

        initView()

        setCollector()

        return viewDataBinding.root
    }

}
