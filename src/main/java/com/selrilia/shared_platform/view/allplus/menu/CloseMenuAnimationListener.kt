/*
 * Animation listener whose end callback asks the fragment to move to a page and then always calls
 * doneCloseMenu; start and repeat do nothing.
 */
package com.selrilia.shared_platform.view.allplus.menu

import android.text.TextUtils
import android.view.animation.Animation

class CloseMenuAnimationListener(private val menuId: String? = null, private val fragment:SHSPMenuFragment, private val scheme: String? = null): Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) {

    }
    override fun onAnimationEnd(animation: Animation) {
        // menuId wins: a non-empty id moves with scheme null, otherwise a non-empty scheme moves
        // with menuId, and with both empty only doneCloseMenu runs.
        if(!TextUtils.isEmpty(menuId)){
            fragment.movePage(menuId, null)
        }
        else if(!TextUtils.isEmpty(scheme)){
            fragment.movePage(menuId, scheme)
        }
        fragment.doneCloseMenu()
    }

    override fun onAnimationStart(animation: Animation) {

    }
}
