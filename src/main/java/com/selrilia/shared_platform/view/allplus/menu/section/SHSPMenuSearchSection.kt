package com.selrilia.shared_platform.view.allplus.menu.section

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.selrilia.shared_platform.view.allplus.menu.SHSPMenuFragment

/**
 * Search box of the full menu: a tap opens the menu search screen.
 */
class SHSPMenuSearchSection(context: Context?, private val fragment: SHSPMenuFragment?) : FrameLayout(context!!) {
    init {
        addView(TextView(context).apply { text = "메뉴 검색" })
        setOnClickListener { fragment?.openMenuSearchPopup(true) }
    }
}
