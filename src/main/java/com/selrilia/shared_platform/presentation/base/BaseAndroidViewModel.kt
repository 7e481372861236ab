/*
 * Abstract base for view models that need the Application; adds no members.
 */
package com.selrilia.shared_platform.presentation.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

open abstract class BaseAndroidViewModel(application: Application) : AndroidViewModel(application) {
}
