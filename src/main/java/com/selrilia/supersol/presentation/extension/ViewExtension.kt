package com.selrilia.supersol.presentation.extension

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.view.OneShotPreDrawListener
import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.model.getString
import kotlin.math.ceil

/**
 * DP 단위의 View 높이 값을 반환합니다.
 */
fun View.getHeightInDp(): Int = ceil(height / resources.displayMetrics.density).toInt()

/**
 * View의 ContentDescription을 설정합니다.
 */
fun View.setContentDescription(contentDescription: UiText?) {
    this.contentDescription = contentDescription?.getString(context)
}

/**
 * 터치영역 확장
 *
 * @param sizeInDp 확장할 뷰 사이즈(dp), 값이 음수(-48)의 경우 터치영역 축소
 */
fun View.increaseTouchArea(sizeInDp: Int) {
    (parent as View).run {
        val size = sizeInDp.dpToPx(context)

        // Runs once just before the next draw, after layout, so getHitRect reads real bounds. The
        // view must already have a View parent.
        OneShotPreDrawListener.add(this) {
            val rect = Rect()

            this@increaseTouchArea.getHitRect(rect)
            // A negative inset grows the rect by size on every side, so a negative sizeInDp
            // shrinks the touch area.
            rect.inset(-size, -size)
            touchDelegate = TouchDelegate(rect, this@increaseTouchArea)
        }
    }
}

/**
 * 뷰 배경 색상 설정
 */
fun View.setBackgroundColorId(@ColorRes colorId: Int) {
    context.getColorById(colorId).let { setBackgroundColor(it) }
}
