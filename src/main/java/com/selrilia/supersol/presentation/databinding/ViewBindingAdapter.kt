/*
 * Provides generic View binding adapters for click handlers, a height given in dp, background
 * color resources and visibility.
 */
package com.selrilia.supersol.presentation.databinding

import android.view.View

import androidx.annotation.ColorRes
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter

import com.selrilia.supersol.presentation.extension.dpToPx
import com.selrilia.supersol.presentation.extension.setBackgroundColorId as setBackgroundColorIdExt

object ViewBindingAdapter {

    @JvmStatic
    @BindingAdapter("onClick")
    fun setOnClick(view: View, onClick: (() -> Unit)?) {
        // A null lambda removes any listener left over from an earlier binding.
        if (onClick != null)
            view.setOnClickListener { onClick() }
        else
            view.setOnClickListener(null)
    }

    @JvmStatic
    @BindingAdapter("android:layout_height")
    fun setLayoutHeight(view: View, sizeInDp: Number) {
        // Takes over android:layout_height and reads the value as dp. The view must already have
        // layout params, and reassigning them requests a new layout.
        view.layoutParams = view.layoutParams.apply {
            height = sizeInDp.dpToPx(view.context)
        }
    }

    @JvmStatic
    @BindingAdapter("backgroundColorId")
    fun setBackgroundColorId(view: View, @ColorRes colorId: Int) {
        view.setBackgroundColorIdExt(colorId)
    }

    @JvmStatic
    @BindingAdapter("isVisible")
    fun setIsVisible(view: View, visible: Boolean) {
        // Passing false hides the view with GONE, so it also gives up its space in the layout.
        view.isVisible = visible
    }
}
