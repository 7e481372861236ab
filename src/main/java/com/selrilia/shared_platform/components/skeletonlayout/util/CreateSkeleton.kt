package com.selrilia.shared_platform.components.skeletonlayout.util

import android.view.ViewGroup
import com.selrilia.shared_platform.components.skeletonlayout.SHSPSkeletonLayout

/**
 * The skeleton of a view: a layout that is already one is its own skeleton; any other view is
 * wrapped, in its place, by a new SHSPSkeletonLayout.
 */
fun android.view.View.createSkeleton(): SHSPSkeletonLayout {
    if (this is SHSPSkeletonLayout) return this
    val skeleton = SHSPSkeletonLayout(context)
    val parent = parent as? ViewGroup
    if (parent != null) {
        val index = parent.indexOfChild(this)
        val params = layoutParams
        parent.removeView(this)
        skeleton.addView(this)
        parent.addView(skeleton, index, params)
    } else {
        skeleton.addView(this)
    }
    return skeleton
}
