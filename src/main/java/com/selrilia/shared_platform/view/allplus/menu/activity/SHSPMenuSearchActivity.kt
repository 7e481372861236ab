/*
 * Activity for the menu search screen. It inflates its layout and puts a new
 * SHSPMenuSearchFragment into the shsp_menu_search_fragment container.
 */
package com.selrilia.shared_platform.view.allplus.menu.activity

import android.os.Bundle
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.core.SHSPBaseActivity
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.view.allplus.menu.SHSPMenuSearchFragment

class SHSPMenuSearchActivity : SHSPBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shsp_activity_menu_search)
        _ignoreOnResumeCallShowNotice =true

        // replace swaps out any fragment already in the container, including one restored on
        // recreation, for a fresh instance.
        supportFragmentManager.beginTransaction().replace(R.id.shsp_menu_search_fragment, SHSPMenuSearchFragment()).commit()
    }



    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() and passes SLIDE_BOTTOM_IN_OUT to SHSPNavigator by its enum
        // name.
        SHSPNavigator.instance().setAnimation(this, SHSPNavigator.AnimationType.SLIDE_BOTTOM_IN_OUT.name, false)
    }
}
