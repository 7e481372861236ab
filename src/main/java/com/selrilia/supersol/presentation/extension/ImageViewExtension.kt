package com.selrilia.supersol.presentation.extension

import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.selrilia.supersol.presentation.model.UiImageResource

/**
 * 이미지 주소로 이미지를 불러오는 Gilde 이미지 로딩
 *
 * @param url 이미지 주소
 * @param errorImageResId 예외 발생 시 보여줄 이미지
 * */
fun ImageView.setImageUrl(url: String?, @DrawableRes errorImageResId: Int? = null) {
    val options = RequestOptions()
        .fitCenter().also {
            // The error drawable is set only when an id is given. Otherwise a failed load shows no
            // fallback image.
            errorImageResId?.let { errorId ->
                it.error(errorId)
            }
        }

    Glide.with(context).load(url).apply(options).into(this)
}

/**
 * 리소스 ID나 이미지 URL를 이용하여 이미지 설정
 * */
fun ImageView.setImageUrlOrResource(imageResId: UiImageResource) {
    // Url values are loaded without an error image.
    when (imageResId) {
        is UiImageResource.Res -> setImageResource(imageResId.value)
        is UiImageResource.Url -> setImageUrl(imageResId.value)
    }
}
