/*
 * A transparent-window, portrait-locked variant of SHPHybridActivity; both settings are applied
 * before the parent's onCreate runs.
 */
package com.selrilia.shared_platform.presentation.hybrid.view

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

class SHPHybridTransparentActivity : SHPHybridActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        super.onCreate(savedInstanceState)
    }


}
