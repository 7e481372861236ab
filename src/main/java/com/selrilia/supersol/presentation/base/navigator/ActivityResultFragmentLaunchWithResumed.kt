/*
 * Suspends until one activity is resumed, then adds the result fragment to another activity's
 * content view through that activity's fragment manager.
 */
package com.selrilia.supersol.presentation.base.navigator

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.withResumed

internal suspend fun launchWithResumed(
    lifecycleActivity: FragmentActivity,
    hostActivity: FragmentActivity,
    fragment: ActivityResultFragment,
    type: ActivityResultContractType,
) {
    // Adds the fragment once the activity is resumed, right away if it already is
    lifecycleActivity.withResumed {
        val fragmentManager = hostActivity.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(
            android.R.id.content,
            fragment,
            "ActivityResultFragment_${type.name}",
        )
        fragmentTransaction.commit()
    }
}
