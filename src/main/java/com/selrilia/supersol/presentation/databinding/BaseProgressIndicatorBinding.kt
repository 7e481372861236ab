/*
 * Lets layouts bind a Boolean "show" attribute on Material progress indicators, calling show()
 * when true and hide() otherwise.
 */
package com.selrilia.supersol.presentation.databinding

import androidx.databinding.BindingAdapter

import com.google.android.material.progressindicator.BaseProgressIndicator

object BaseProgressIndicatorBinding {

    @JvmStatic
    @BindingAdapter("show")
    fun setShowOrHide(view: BaseProgressIndicator<*>, visible: Boolean) {
        if (visible) view.show() else view.hide()
    }
}
