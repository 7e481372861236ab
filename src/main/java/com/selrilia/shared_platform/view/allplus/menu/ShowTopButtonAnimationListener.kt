/*
 * Animation listener whose start, repeat and end callbacks all have empty bodies, so attaching it
 * adds no side effects.
 */
package com.selrilia.shared_platform.view.allplus.menu

import android.view.animation.Animation

class ShowTopButtonAnimationListener:Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {

    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
