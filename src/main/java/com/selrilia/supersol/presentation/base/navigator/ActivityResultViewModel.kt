/*
 * View model that holds the result listener, which stays null until something assigns it.
 */
package com.selrilia.supersol.presentation.base.navigator

import androidx.lifecycle.ViewModel
import unnamed.OnResultListener

class ActivityResultViewModel : ViewModel() {
    var listener: OnResultListener? = null
}
