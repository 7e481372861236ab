/*
 * Forwards an activity's create, resume, pause and destroy events to SHSPActionNavigator, using a
 * new navigator instance for each call, and ignores start and stop. BaseComposeActivity registers
 * it during its own onCreate, and a lifecycle observer added there still receives the create
 * event.
 */
package com.selrilia.shared_platform.presentation.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selrilia.shared_platform.core.action.SHSPActionNavigator

class CommonLifecycleObserver(val activity: AppCompatActivity) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        SHSPActionNavigator().onCreate(activity)
    }

    override fun onStart(owner: LifecycleOwner) {

    }


    override fun onResume(owner: LifecycleOwner) {
        SHSPActionNavigator().onResume(activity)
    }

    override fun onPause(owner: LifecycleOwner) {
        SHSPActionNavigator().onPause(activity)
    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
        SHSPActionNavigator().onDestory(activity)
    }
}
