/*
 * Declares a plugin bound to a hybrid view that adds nothing to SHPPlugin.
 */
package com.selrilia.shared_platform.presentation.hybrid.plugin

import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridView

class SHPPluginSession(view: SHPHybridView) : SHPPlugin(view) {
}
