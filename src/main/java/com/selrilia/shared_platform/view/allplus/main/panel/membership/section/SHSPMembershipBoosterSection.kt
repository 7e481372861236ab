package com.selrilia.shared_platform.view.allplus.main.panel.membership.section

import android.content.Context
import com.selrilia.shared_platform.view.allplus.main.panel.membership.SHSPMainMembershipFragment
import com.selrilia.shared_platform.view.allplus.main.panel.membership.section.base.SHSPMembershipBaseSection
import org.json.JSONObject

/**
 * Booster section of the membership panel: holds the booster the user picked and where its
 * application stands (marketing consent asked, confirmed, applied).
 */
class SHSPMembershipBoosterSection(context: Context, fragment: SHSPMainMembershipFragment) :
    SHSPMembershipBaseSection(context, fragment) {

    /** The booster picked; its id is applied once marketing consent is given. */
    var mSelectBoosterData: JSONObject? = null
    /** Set while consent is re-checked after the agreement popup, so the popup is not opened again. */
    var isMoveMarketingConfirm = false
    /** Set when the marketing-agreement popup was opened for the picked booster. */
    var moveMarketingAgree = false
    /** Set when the booster was applied and its result popup opened. */
    var boosterApply = false

    override fun initView() {}

    fun resizeView(visibility: Int) {
        this.visibility = visibility
    }

    /** Back from the marketing-agreement popup: consent is looked up again and, once given, the booster applied. */
    fun onResult(parameter: JSONObject) {
        if (moveMarketingAgree) {
            moveMarketingAgree = false
            mFragment?.requestBoosterMarketing(true)
        }
    }
}
