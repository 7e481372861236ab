/*
 * Binds a UiImageResource to an ImageView through the uiImageResource layout attribute and hands
 * it to the setImageUrlOrResource extension, which does the loading.
 */
package com.selrilia.supersol.presentation.databinding

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.selrilia.supersol.presentation.extension.setImageUrlOrResource
import com.selrilia.supersol.presentation.model.UiImageResource

object ImageViewBindingAdapter {

    @JvmStatic
    @BindingAdapter("uiImageResource")
    fun setUiImageResource(imageView: ImageView, imageResId: UiImageResource) {
        imageView.setImageUrlOrResource(imageResId)
    }
}
