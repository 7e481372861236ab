/*
 * Collects birthday, news, notice and finance-issue JSON items and shows them as a scrolling
 * marquee strip on the membership screen, with a settings button beside it. Callers add items
 * through the set*Data methods, then draw gives the marquee view a fresh container and the merged
 * list from getTotalDataList, and reveals the section if it is hidden. setFinanceIssueData
 * refreshes the strip only the first time each finance category is flagged. marqueeAction uses
 * isMarqueeAction so scrolling is never started twice or stopped when idle. Opening the settings
 * popup pauses the marquee and detaches the fragment's content listener until the popup is
 * dismissed.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.membership.section

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPMarqueeScrollView
import com.selrilia.shared_platform.network.api.SHSPOpenApiPlus
import com.selrilia.shared_platform.view.allplus.main.panel.membership.SHSPMainMembershipFragment
import com.selrilia.shared_platform.view.allplus.main.panel.membership.section.base.SHSPMembershipBaseSection
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.base.SHSPPopupBottomSheetFragment
import com.selrilia.shared_platform.view.allplus.main.popup.center.SHSPMainAlimiSettingPopupFragment
import com.selrilia.shared_platform.view.allplus.main.util.SHSPAnimationUtil
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil.AlimiSettingType

import org.json.JSONObject

class SHSPMembershipPushSection(context: Context, fragment: SHSPMainMembershipFragment) : SHSPMembershipBaseSection(context, fragment) {

    /**
     * Category names serve as keys in mFinanceData and pick which issue flag setFinanceIssueData
     * sets.
     */
    enum class FinanceIssueCategory { BANK, INVESTMENT, INSURANCE }

    private lateinit var binding: ShspMainMembershipSectionPushBinding
    /**
     * True only between a startScroll made by marqueeAction and the matching stop or clear.
     */
    private var isMarqueeAction = false
    /**
     * Each issue flag is set once by setFinanceIssueData and nothing in this class resets it, not
     * even clear, so each category can trigger a refresh only once per section instance.
     */
    private var mBankIssueExist = false
    private var mInsuranceIssueExist = false
    private var mInvestmentIssueExist = false

    /**
     * These lists only grow through add until clear, so sending the same item twice shows it
     * twice.
     */
    private val mBirthData = ArrayList<JSONObject>()
    private val mNewsData = ArrayList<JSONObject>()
    private val mNoticeData = ArrayList<JSONObject>()
    /**
     * Holds one object per category: a later setFinanceData for the same category replaces the
     * earlier one.
     */
    private val mFinanceData = HashMap<String, JSONObject>()

    /**
     * The binding is inflated and attached before the base initialization, because initView reads
     * binding and fails if it has not been set.
     */
    override fun initialize(context: Context) {
        binding = ShspMainMembershipSectionPushBinding()
        binding.setLayout(context, R.layout.shsp_main_membership_section_push)
        addView(binding.root)

        super.initialize(context)
    }

    override fun initView() {
        // The section stays hidden until showAlimiView makes it visible.
        binding.root.visibility = GONE

        //Marquee 세팅
        setMarqueeScrollView()
    }

    fun setMarqueeScrollView(){
        val displayMetrics = SHSPMainUtil.instance().getDisplayMetrics(context)
        // The marquee width is the screen width less 88dp. For example, on a 1080px screen at
        // density 3 the width is 1080 − 264 = 816px.
        val scrollViewWidth = displayMetrics!!.widthPixels - resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_88dp)
        binding.shspMembershipPushScroll.setScrollViewWidth(scrollViewWidth)
        binding.shspMembershipPushScroll.setViewMargin(resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_24dp))
        binding.shspMembershipPushScroll.setScrollSpeed(25)
        binding.shspMembershipPushScroll.setPageId("10")
    }

    fun setBirthData(contentData: JSONObject) {
        mBirthData.add(contentData)
    }

    fun setNewsData(contentData: JSONObject) {
        mNewsData.add(contentData)
    }

    fun setNoticeData(contentData: JSONObject) {
        mNoticeData.add(contentData)
    }

    fun setFinanceData(category: FinanceIssueCategory, contentData: JSONObject) {
        mFinanceData[category.name] = contentData
    }

    /**
     * Only the first call for a category sets caseData to true, so a second BANK call does
     * nothing. On that first call, a marquee whose enableScroll is false gets a full draw with
     * animation, and one that can already scroll only gets its dataset refreshed.
     */
    fun setFinanceIssueData(category: FinanceIssueCategory) {
        val caseData = when (category) {
            FinanceIssueCategory.BANK -> {
                if(!mBankIssueExist){
                    mBankIssueExist = true
                    true
                }else false
            }
            FinanceIssueCategory.INVESTMENT -> {
                if(!mInvestmentIssueExist){
                    mInvestmentIssueExist = true
                    true
                }else false
            }
            FinanceIssueCategory.INSURANCE -> {
                if(!mInsuranceIssueExist){
                    mInsuranceIssueExist = true
                    true
                }else false
            } else -> false
        }

        if (caseData) {
            if(!binding.shspMembershipPushScroll.enableScroll()) draw(true)
            else marqueeDataset()
        }
    }

    /**
     * Birthday items are always included. News, notice and finance items follow, each only if its
     * preference is on. Every returned object is changed in place with a "modeType" tag, so the
     * stored items carry the tag from then on.
     */
    fun getTotalDataList(): ArrayList<JSONObject>{
        val totalDataList = ArrayList<JSONObject>()
        for (data in mBirthData) {
            data.put("modeType", AlimiSettingType.BIRTH.name)
            totalDataList.add(data)
        }
        if (SHSPMainUtil.instance().getPreferenceModeByType(context, AlimiSettingType.NEWS)) {
            for (data in mNewsData){
                data.put("modeType", AlimiSettingType.NEWS.name)
                totalDataList.add(data)
            }
        }
        if (SHSPMainUtil.instance().getPreferenceModeByType(context, AlimiSettingType.NOTICE)) {
            for (data in mNoticeData){
                data.put("modeType", AlimiSettingType.NOTICE.name)
                totalDataList.add(data)
            }
        }
        if (SHSPMainUtil.instance().getPreferenceModeByType(context, AlimiSettingType.FINANCE)) {
            // At most one finance item is added, picked by priority bank, then investment, then
            // insurance. If bank and insurance are both flagged but no bank data was stored, data
            // is null and no finance item is shown, because insurance is not tried.
            if (mBankIssueExist || mInvestmentIssueExist || mInsuranceIssueExist) {
                val data: JSONObject? = when {
                    mBankIssueExist -> {
                        mFinanceData[FinanceIssueCategory.BANK.name]
                    }
                    mInvestmentIssueExist -> {
                        mFinanceData[FinanceIssueCategory.INVESTMENT.name]
                    }
                    else -> {
                        mFinanceData[FinanceIssueCategory.INSURANCE.name]
                    }
                }
                data?.let {
                    data.put("modeType", AlimiSettingType.FINANCE.name)
                    totalDataList.add(data)
                }
            }
        }

        return totalDataList
    }

    /**
     * A new horizontal LinearLayout is handed to the marquee view before the dataset is set.
     */
    fun draw(animation: Boolean) {
        val linearLayout = LinearLayout(context)
        linearLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        linearLayout.orientation = LinearLayout.HORIZONTAL
        binding.shspMembershipPushScroll.setParentView(linearLayout)

        marqueeDataset()

        // 알리미 view 표시
        if (binding.root.visibility != VISIBLE) showAlimiView(animation)
        else Handler().postDelayed({ marqueeAction(true) }, 500L)
    }

    fun marqueeDataset() = binding.shspMembershipPushScroll.setDataSet(getTotalDataList())

    /**
     * Starting needs all of these: the section is visible, the marquee has at least one item, it
     * is not already running, and enableScroll returns true.
     */
    fun marqueeAction(play: Boolean) {
        if (play) {
            if (binding.root.visibility == VISIBLE) {
                if (binding.shspMembershipPushScroll.marqueeDataList.size > 0 && !isMarqueeAction) {
                    if (binding.shspMembershipPushScroll.enableScroll()) {
                        binding.shspMembershipPushScroll.startScroll()
                        isMarqueeAction = true
                    }
                }
            }
        } else {
            if (isMarqueeAction) {
                binding.shspMembershipPushScroll.stopScroll()
                isMarqueeAction = false
            }
        }
    }

    /**
     * Clears the item lists, the finance map and the marquee's child views, and resets the running
     * flag. The finance issue flags and the section's visibility are left as they are.
     */
    fun clear(){
        mBirthData.clear()
        mNewsData.clear()
        mNoticeData.clear()
        mFinanceData.clear()
        binding.shspMembershipPushScroll.removeAllViews()
        isMarqueeAction = false
    }

    /**
     * Does nothing until the fragment's skeleton loading has finished. The click listener is set
     * again on every such call, and each call replaces the previous listener.
     */
    fun showAlimiView(animation: Boolean) {
        mFragment?.let { fragment ->
            if(fragment.isSkeletonFinish) {
                if (binding.root.visibility != VISIBLE) {
                    if(animation) {
                        // Expands the root and the inner layout to 40dp over 300ms.
                        SHSPAnimationUtil.instance().expand(
                            mFragment!!.activity!!, binding.root, binding.shspMembershipPushLayout,
                            resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_40dp), 300L,
                            object : SHSPAnimationUtil.SHSPAnimationListener {
                                override fun applyTransformation(interpolatedTime: Float) {
                                }

                                override fun onFinish() {
                                    // Runs on the UI thread. It fixes both heights at 40dp once
                                    // the expansion ends and then starts the marquee.
                                    fragment.activity?.runOnUiThread {
                                        val viewHeight = resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_40dp)
                                        binding.root.layoutParams.height = viewHeight
                                        binding.shspMembershipPushLayout.layoutParams.height = viewHeight
                                        binding.root.requestLayout()
                                        binding.shspMembershipPushLayout.requestLayout()
                                        marqueeAction(true)
                                    }
                                }

                            }
                        )
                    }
                    else{
                        // Without animation the views only become visible, and the marquee is not
                        // started on this path.
                        binding.root.visibility = VISIBLE
                        binding.shspMembershipPushLayout.visibility = VISIBLE
                    }
                }

                // Opens the notification-settings bottom sheet on the NEWS tab. While it is open,
                // the fragment's membership content listener is removed and scrolling is stopped.
                // On dismiss the listener is added back and draw(true) rebuilds the list, which
                // rereads the preferences the user may have changed.
                binding.shspMembershipPushSetting.setOnClickListener {
                    val params = JSONObject()
                    params.put("tabType", AlimiSettingType.NEWS.name)
                    SHSPPopupBottomSheetFragment.Builder(SHSPMainAlimiSettingPopupFragment())
                        .setActivity(fragment.activity!!)
                        .setObjectData(params)
                        .setListener(object: SHSPPopupBottomSheetFragment.BottomSheetListener {
                            override fun dismiss(refresh: Boolean) {
                                // callback listener setting
                                SHSPOpenApiPlus.instance().addContentsMembershipListener(fragment)

                                // Marquee refresh
                                draw(true)
                            }
                        })
                        .build()
                        .show(fragment.activity!!.supportFragmentManager, "")

                    // callback listener setting
                    SHSPOpenApiPlus.instance().removeContentsMembershipListener(fragment)

                    marqueeAction(false)
                }
            }
        }
    }

    /**
     * Looks up the views by hand. The layout is inflated with this section as parent so its layout
     * params resolve, but it is not attached, and initialize attaches it with addView.
     */
    inner class ShspMainMembershipSectionPushBinding {
        lateinit var root: View
        lateinit var shspMembershipPushLayout: LinearLayout
        lateinit var shspMembershipPushScroll: SHSPMarqueeScrollView
        lateinit var shspMembershipPushSetting: LinearLayout

        fun setLayout(context: Context, layoutId: Int) {
            root = LayoutInflater.from(context).inflate(layoutId, this@SHSPMembershipPushSection, false)
            shspMembershipPushLayout = root.findViewById(R.id.shsp_membership_push_layout)
            shspMembershipPushScroll = root.findViewById(R.id.shsp_membership_push_scroll)
            shspMembershipPushSetting = root.findViewById(R.id.shsp_membership_push_setting)
        }
    }
}
