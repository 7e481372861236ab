/*
 * Keeps the listener so it outlives fragment recreation on configuration changes.
 */
package com.selrilia.shared_platform.presentation.payment

import androidx.lifecycle.ViewModel

internal class ActivityResultViewModel : ViewModel() {
    var listener : ActivityResultListener? = null
}
