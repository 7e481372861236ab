/*
 * Adds launchForResult to FragmentActivity, passing the type, input Bundle and listener on to
 * ActivityResultFragment.launch.
 */
@file:JvmName("ActivityResultExtensionKt")

package com.selrilia.supersol.presentation.base.navigator

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.launchForResult(type: ActivityResultContractType, input: Bundle, listener: ActivityResultListener) {
    ActivityResultFragment.launch(this, type, input, listener)
}
