/*
 * Shows a popup of notification settings split into news, notice and finance tabs, with the rows
 * under each tab built from membership contents data fetched through the SHSPOpenApiPlus
 * singleton. onCreateView inflates the layout through the inner binding class, and bindSection
 * then picks the first tab from mObjectData and wires the close button and the on/off switch. The
 * three JSONArray fields start empty and are filled only by responseMembershipContentsData, which
 * then redraws the tabs and the contents. The selected tab and the switch state that is saved per
 * type decide whether drawTypeContents shows data rows, an empty placeholder or a disabled
 * placeholder.
 */
package com.selrilia.shared_platform.view.allplus.main.popup.center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ToggleButton

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPFlowLayout
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.core.SHSPBaseActivity
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.model.SHSPPlusModel
import com.selrilia.shared_platform.network.api.SHSPOpenApiPlus
import com.selrilia.shared_platform.view.allplus.main.panel.base.SHSPMainBaseFragment
import com.selrilia.shared_platform.view.allplus.main.popup.center.view.alimi.SHSPCommonAlimiSettingContentsView
import com.selrilia.shared_platform.view.allplus.main.popup.center.view.alimi.SHSPCommonAlimiSettingTabView
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil.AlimiSettingType

import org.json.JSONArray
import org.json.JSONObject

/**
 * Of the two listener interfaces, only the membership callback and the failure callback do any
 * work, because the alarm callbacks are empty.
 */
open class SHSPMainAlimiSettingPopupFragment : SHSPMainBaseFragment(), SHSPPlusModel.ContentsMembershipListener, SHSPPlusModel.AlarmListener {
    private lateinit var binding: ShspMainAlimiSettingPopupProductBinding
    private lateinit var tabView: SHSPCommonAlimiSettingTabView
    /**
     * This is the selected tab. The switch listener, drawTab and drawTypeContents all read it, so
     * setTabType has to run before any redraw.
     */
    private var tabType: AlimiSettingType = AlimiSettingType.NEWS
    /**
     * Each of these three arrays holds the response rows for one category code, and
     * drawTypeContents shows them as they are.
     */
    private val newsModeData = JSONArray()
    private val noticeModeData = JSONArray()
    private val financeModeData = JSONArray()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is assigned before super.onCreateView. Its lateinit view fields are read by
        // bindSection, drawTab and drawTypeContents, and reading them before setLayout runs would
        // throw.
        binding = ShspMainAlimiSettingPopupProductBinding().apply {
            setLayout(inflater, container, R.layout.shsp_main_common_popup_alimi_setting)
        }

        super.onCreateView(inflater, container, savedInstanceState)

        return binding.root
    }

    /**
     * Registration and removal are paired here, so the same fragment instance is added to and
     * removed from both listener lists.
     */
    override fun addApiListener() {
        SHSPOpenApiPlus.instance().addAlarmListener(this)
        SHSPOpenApiPlus.instance().addContentsMembershipListener(this)
    }

    override fun removeApiListener() {
        SHSPOpenApiPlus.instance().removeAlarmListener(this)
        SHSPOpenApiPlus.instance().removeContentsMembershipListener(this)
    }

    /**
     * The reply comes back asynchronously, through either responseMembershipContentsData or
     * responseTransactionFailed.
     */
    override fun requestAssetData() {
        SHSPOpenApiPlus.instance().requestMembershipContentsData(false)
    }

    override fun bindSection() {
        if (null != mPopupTitle) {
            binding.shspPopupAlimiSettingTopTitle.text = mPopupTitle
        }

        // Child spacing and row spacing are both set to the 0dp dimension, so the tabs sit flush
        // against each other.
        binding.shspPopupAlimiSettingTabLayout.setChildSpacing(resources.getDimension(R.dimen.shsp_dimen_new_0dp).toInt())
        binding.shspPopupAlimiSettingTabLayout.setRowSpacing(resources.getDimension(R.dimen.shsp_dimen_new_0dp))

        if (null != mObjectData) {
            // The stored string must exactly match the name of an AlimiSettingType constant, or
            // valueOf throws IllegalArgumentException.
            if (mObjectData!!.has("tabType")) {
                setTabType(AlimiSettingType.valueOf(mObjectData!!.optString("tabType")))
            } else {
                setTabType(AlimiSettingType.NEWS)
            }
        } else {
            setTabType(AlimiSettingType.NEWS)
        }

        binding.shspPopupAlimiSettingTopClose.setOnClickListener {
            mBottomSheetPopupListener?.close(true, true)
        }

        // A toggle saves the new state for the current tab only, then rebuilds the contents to
        // match it.
        binding.shspPopupAlimiSettingSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            SHSPMainUtil.instance().setPreferenceModeByType(context, tabType, isChecked)
            drawTypeContents(isChecked)
        }

        // 최초 화면 오는 경우, ON 값 설정하도록..
        SHSPMainUtil.instance().setPreferenceModeByType(context, AlimiSettingType.NEWS, true)
        // Both NEWS and NOTICE are overwritten to true each time bindSection runs, while FINANCE
        // keeps its stored value. The drawTab call above has already set the switch from the value
        // stored before this overwrite.
        SHSPMainUtil.instance().setPreferenceModeByType(context, AlimiSettingType.NOTICE, true)
    }

    /**
     * Only the tab strip and the switch are redrawn here. Callers that also need the contents
     * refreshed follow this with drawTypeContents, as the tab click and the response handler do.
     */
    open fun setTabType(type: AlimiSettingType) {
        tabType = type
        drawTab()
    }

    private fun drawTab() {
        binding.shspPopupAlimiSettingTabLayout.removeAllViews()
        val types = AlimiSettingType.values()
        // The usable width is the screen width minus 20dp on each side, split between the tabs.
        // For example, a 1080px screen at density 3 gives a margin of 120px, so each tab is 480px
        // wide with 2 tabs or 320px with 3.
        var tabCount = 2
        if (noticeModeData.length() > 0) {
            tabCount = 3
        }

        for (idx in types.indices) {
            val type = types[idx]
            // The exhaustive when in drawTypeContents means there are exactly four types. BIRTH
            // never gets a tab, and NOTICE gets a tab that is GONE until notice data exists, so
            // two or three tabs are visible.
            if (type != AlimiSettingType.BIRTH) {
                val tabMargin = resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_20dp) * 2
                val displayMetrics = SHSPMainUtil.instance().getDisplayMetrics(context)
                val tabWidth = (displayMetrics!!.widthPixels - tabMargin) / tabCount

                // This field is replaced on every pass, so after the loop it refers only to the
                // last tab that was added.
                tabView = SHSPCommonAlimiSettingTabView(requireContext(), this)
                if (type == AlimiSettingType.NOTICE && tabCount < 3) {
                    tabView.setData(0, type, tabWidth, View.GONE)
                } else {
                    tabView.setData(0, type, tabWidth, View.VISIBLE)
                }

                tabView.setTabSelect(type == tabType)
                tabView.setOnClickListener { view ->
                    if (view is SHSPCommonAlimiSettingTabView) {
                        // This local name shadows the field. After setTabType, this.tabType
                        // already holds the clicked type, so the saved preference for the new tab
                        // is the one read.
                        val tabType = view.getType()
                        if (tabType != null) {
                            setTabType(tabType)
                            drawTypeContents(SHSPMainUtil.instance().getPreferenceModeByType(context, this.tabType))
                        }
                    }
                }

                binding.shspPopupAlimiSettingTabLayout.addView(tabView)
            }
        }

        // NEWS shows no switch and cannot be toggled. NOTICE keeps the switch active but hidden,
        // and FINANCE (the only other type with a tab) shows it.
        if (tabType == AlimiSettingType.NEWS) {
            binding.shspPopupAlimiSettingSwitch.setClickable(false)
            binding.shspPopupAlimiSettingSwitch.setEnabled(false)
            binding.shspPopupAlimiSettingSwitch.setVisibility(View.INVISIBLE)
        } else if (tabType == AlimiSettingType.NOTICE) {
            binding.shspPopupAlimiSettingSwitch.setClickable(true)
            binding.shspPopupAlimiSettingSwitch.setEnabled(true)
            binding.shspPopupAlimiSettingSwitch.setVisibility(View.INVISIBLE)
        } else {
            binding.shspPopupAlimiSettingSwitch.setClickable(true)
            binding.shspPopupAlimiSettingSwitch.setEnabled(true)
            binding.shspPopupAlimiSettingSwitch.setVisibility(View.VISIBLE)
        }

        // Later calls fire the switch listener whenever this changes the checked state. The
        // listener writes the same value back and redraws the contents.
        binding.shspPopupAlimiSettingSwitch.setChecked(SHSPMainUtil.instance().getPreferenceModeByType(context, tabType))
    }

    /**
     * The contents area is cleared first and then gets one of three things: one row per array
     * entry, a single empty placeholder when the array has no entries, or a single disabled
     * placeholder when enable is false. BIRTH always maps to a new empty array.
     */
    open fun drawTypeContents(enable: Boolean) {
        binding.shspPopupAlimiSettingContentsLayout.removeAllViews()
        if (enable) {
            val contentsArray = when (tabType) {
                AlimiSettingType.BIRTH -> {
                    JSONArray()
                }
                AlimiSettingType.FINANCE -> {
                    financeModeData
                }
                AlimiSettingType.NEWS -> {
                    newsModeData
                }
                AlimiSettingType.NOTICE -> {
                    noticeModeData
                }
            }

            if (contentsArray.length() > 0) {
                for (idx in 0 until contentsArray.length()) {
                    // optJSONObject returns null for an entry that is not an object, and that null
                    // is passed on to setData unchanged.
                    val obj = contentsArray.optJSONObject(idx)
                    val shspTabView = SHSPCommonAlimiSettingContentsView(requireContext(), this)

                    shspTabView.setData(idx, obj, tabType)

                    // Only NEWS and NOTICE rows respond to taps. A tap closes the popup and then
                    // hands the row's JSON to movePage, but only when the host activity is an
                    // SHSPBaseActivity.
                    if (tabType === AlimiSettingType.NEWS || tabType === AlimiSettingType.NOTICE) {
                        setOneClickListener(shspTabView) {
                            if (null != activity) {
                                if (activity is SHSPBaseActivity) {
                                    mBottomSheetPopupListener?.close(true, false)
                                    SHSPMainUtil.instance().movePage(activity as SHSPBaseActivity, obj, "10")
                                }
                            }
                        }
                    }
                    binding.shspPopupAlimiSettingContentsLayout.addView(shspTabView)
                }
            } else {
                val shspTabView = SHSPCommonAlimiSettingContentsView(requireContext(), this)
                shspTabView.setEmptyData(tabType)

                binding.shspPopupAlimiSettingContentsLayout.addView(shspTabView)
            }
        } else {
            val shspTabView = SHSPCommonAlimiSettingContentsView(requireContext(), this)
            shspTabView.setDisableData(tabType)

            binding.shspPopupAlimiSettingContentsLayout.addView(shspTabView)
        }
    }

    /**
     * The hint text is chosen by pushEnable, and tapping it closes the popup and then opens the
     * alarm settings screen through SHSPNavigator.
     */
    open fun drawPush(pushEnable: Boolean) {
        if (pushEnable) {
            binding.shspPopupAlimiSettingPush.setText("내가 사용중인 알림설정을 확인해보세요.")
        } else {
            binding.shspPopupAlimiSettingPush.setText("알림설정으로 다양한 혜택정보를 받으세요.")
        }

        binding.shspPopupAlimiSettingPush.setOnClickListener {
            mBottomSheetPopupListener?.close(true, false)

            context?.let { SHSPNavigator.instance().open(it, "SPNV_SETTING_ALARM") }
        }
    }

    override fun responseMembershipContentsData(dataHeader: JSONObject?, dataBody: JSONObject?) {
        // Everything runs on the UI thread, and nothing happens at all if the fragment has no
        // activity.
        activity?.runOnUiThread(Runnable {
            SHSPLog.e("DEV2021", "[responseMembershipContentsData] " + dataBody)
            // Data is accepted only when both the header resultCode and the body resCd equal
            // "0004". Any other combination calls fail(), but the tabs and contents are still
            // redrawn below.
            if (null != dataHeader && dataHeader.optString("resultCode") == "0004") {
                if (null != dataBody && dataBody.optString("resCd") == "0004") {
                    if (null == dataBody.optJSONArray("grp001")) {
                        fail()
                    } else {
                        val array = dataBody.optJSONArray("grp001")
                        // This is reached only after the null check above, so array is not null
                        // here.
                        for (i in 0 until array.length()) {
                            val obj = array.optJSONObject(i)
                            // Rows with any other category code are ignored.
                            when (obj.optString("shpIgPlfCagCcd")) {
                                "D12" -> {      // 소식
                                    newsModeData.put(obj)
                                }

                                "D38" -> {      // 안내
                                    noticeModeData.put(obj)
                                }

                                "D39" -> {      // 금융 (첫 항목만 사용)
                                    // If the response contains several finance rows, only the
                                    // first one is stored.
                                    if (financeModeData.length() == 0) {
                                        financeModeData.put(obj)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    fail()
                }
            } else {
                fail()
            }

            drawTab()
            drawTypeContents(SHSPMainUtil.instance().getPreferenceModeByType(context, tabType))
        })
    }

    override fun responseTransactionFailed(isMember: Boolean, trCode: String?, exception: Exception?) {
        activity?.runOnUiThread(Runnable {
            // The exception must not be null here, because the !! throws a NullPointerException
            // otherwise. Only the one listed trCode leads to fail(), and every other code is just
            // logged.
            SHSPLog.e("DEV2021", "[responseTransactionFailed ($trCode)] " + exception!!.message)
            if ("CARD.SRA00269||21" == trCode) {
                fail()
            }
        })
    }

    /**
     * The method is empty here and is open so that subclasses can react to a failed or rejected
     * response.
     */
    open fun fail() {
    }

    /**
     * This fixed panel code and the name below are the values this popup supplies for the base
     * class's abstract properties.
     */
    override val pannelCode: Int
        get() = 10

    override val pannelName: String
        get() = "투데이 한 줄 소식 설정 팝업"

    override fun responseAlarmDetailData(dataHeader: JSONObject?, dataBody: JSONObject?) {

    }

    override fun responseAlarmDetailRegist(dataHeader: JSONObject?, dataBody: JSONObject?) {

    }

    /**
     * This binding holds direct references to the popup's views, which setLayout looks up by id.
     * Every field is lateinit and stays unusable until setLayout has run.
     */
    inner class ShspMainAlimiSettingPopupProductBinding {
        lateinit var root: View
        lateinit var shspPopupAlimiSettingTopTitle: SHSPTextView
        lateinit var shspPopupAlimiSettingTopClose: ImageButton
        lateinit var shspPopupAlimiSettingTabLayout: SHSPFlowLayout
        lateinit var shspPopupAlimiSettingContentsLayout: LinearLayout
        lateinit var shspPopupAlimiSettingSwitch: ToggleButton
        lateinit var shspPopupAlimiSettingPush: SHSPTextView

        public fun setLayout(inflater: LayoutInflater, container: ViewGroup?, layoutId: Int) {
            // With attachToRoot set to false, the view is returned unattached, and the fragment
            // attaches it when onCreateView returns root.
            root = inflater.inflate(layoutId, container, false)

            shspPopupAlimiSettingTopTitle = root.findViewById(R.id.shsp_popup_alimi_setting_top_title)
            shspPopupAlimiSettingTopClose = root.findViewById(R.id.shsp_popup_alimi_setting_top_close)
            shspPopupAlimiSettingTabLayout = root.findViewById(R.id.shsp_popup_alimi_setting_tab_layout)
            shspPopupAlimiSettingContentsLayout = root.findViewById(R.id.shsp_popup_alimi_setting_contents_layout)
            shspPopupAlimiSettingSwitch = root.findViewById(R.id.shsp_popup_alimi_setting_switch)
            shspPopupAlimiSettingPush = root.findViewById(R.id.shsp_popup_alimi_setting_push)
        }
    }
}
