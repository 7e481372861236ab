/*
 * Animation listener whose end callback marks the fragment's menu as shown, re-enables category
 * selection and calls visivleAllMenu on its menu list section.
 */
package com.selrilia.shared_platform.view.allplus.menu

import android.view.animation.Animation

class ShowMenuAnimationListener(private val fragment: SHSPMenuFragment):Animation.AnimationListener{
    override fun onAnimationRepeat(animation: Animation) {

    }
    override fun onAnimationEnd(animation: Animation) {
        fragment.mIsShowMenu = true
        fragment.mSelectCategoryDisabled = false
        fragment.mMenuListSection.visivleAllMenu()


    }

    override fun onAnimationStart(animation: Animation) {
    }
}
