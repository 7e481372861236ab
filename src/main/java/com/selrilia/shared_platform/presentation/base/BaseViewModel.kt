/*
 * Empty abstract base that plain view models in this module extend.
 */
package com.selrilia.shared_platform.presentation.base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {

}
