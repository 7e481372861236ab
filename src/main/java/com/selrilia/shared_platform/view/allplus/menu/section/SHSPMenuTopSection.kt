package com.selrilia.shared_platform.view.allplus.menu.section

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.selrilia.shared_platform.view.allplus.menu.SHSPMenuFragment

/**
 * Top bar of the full menu: its close button slides the menu out.
 */
class SHSPMenuTopSection(context: Context?, private val fragment: SHSPMenuFragment?) : FrameLayout(context!!) {
    init {
        addView(TextView(context).apply {
            text = "닫기"
            setOnClickListener { fragment?.closeSlideMain() }
        })
    }
}
