/*
 * Builds the asset part of the membership panel: it inflates a layout with one switch and one
 * container per asset category, then puts either a member row (amount, hide toggle, move action)
 * or a non-member row (promo text, click-through) into each container. Server JSON for default and
 * non-member contents arrives through setDefaultContentsData and setNonMemberContentsData, is
 * cached by asset title, and is applied both to rows already added and to rows added later.
 * Hidden-price flags live in the owning fragment's hiddenPriceMap, are seeded in initView and are
 * sent back through updateHiddenPrice on each toggle. initialize must run before any add method,
 * since they all read binding.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.membership.section

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ToggleButton

import androidx.recyclerview.widget.RecyclerView

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.adapter.SHSPAssetSectionAdapter
import com.selrilia.shared_platform.components.SHSPFontManager
import com.selrilia.shared_platform.core.SHSPBaseActivity
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.network.ajax.SHSPOneMemberData
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import com.selrilia.shared_platform.utils.SHSPPreference
import com.selrilia.shared_platform.view.allplus.main.panel.base.SHSPMainBaseFragment
import com.selrilia.shared_platform.view.allplus.main.panel.membership.SHSPMainMembershipFragment
import com.selrilia.shared_platform.view.allplus.main.panel.membership.section.base.SHSPMembershipBaseSection
import com.selrilia.shared_platform.view.allplus.main.panel.membership.view.SHSPMembershipAssetMemberView
import com.selrilia.shared_platform.view.allplus.main.panel.membership.view.SHSPMembershipAssetNonMemberView
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.SHSPMainAssetPopupFragment
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.base.SHSPPopupBottomSheetFragment
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

import org.json.JSONException
import org.json.JSONObject

/**
 * mFragment comes from the base section and can be null, so every use of it in this class is
 * guarded by a null check first.
 */
class SHSPMembershipAssetSection(context: Context, fragment: SHSPMainMembershipFragment) :
    SHSPMembershipBaseSection(context, fragment) {

    /**
     * Assigned only in initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ShspMainMembershipSectionAssetBinding

    /**
     * Pairs of asset title and the row view added for it, appended by addAssetRow; the switch, the
     * scroll forwarding and the two content setters all find rows by scanning this list for a
     * title.
     */
    var assetArrayList: ArrayList<Pair<String , RelativeLayout>> = ArrayList()
    var pensionDataArray: ArrayList<HashMap<String, String>> = arrayListOf<HashMap<String, String>>()
    /**
     * Latest default-contents JSON per asset title; a second message for the same type replaces
     * the first, and addAssetViewMember reads it when a member row is created after the data
     * arrived.
     */
    var defaultContentsArrayList: HashMap<String, JSONObject> = hashMapOf()
    /**
     * Latest non-member contents JSON per asset title, read by setNonMemberData whenever a
     * non-member row is built or refreshed.
     */
    var nonMemberContentsArrayList: HashMap<String, JSONObject> = hashMapOf()
    /**
     * Last switch state per asset title, so a member row created after the switch was toggled
     * starts in the same on/off state; a missing title means off.
     */
    var showOnOffButtonArrayList: HashMap<String, Boolean> = hashMapOf()
    /**
     * Read only when a member row's move action fires, so a change here affects rows that already
     * exist.
     */
    var billStatus: String = ""

    override fun initialize(context: Context) {
        binding = ShspMainMembershipSectionAssetBinding()
        binding.setLayout(context, R.layout.shsp_main_membership_section_asset)
        this.addView(binding.root)
        super.initialize(context)
    }

    override fun initView() {
        // The switch label uses the custom medium typeface from the shared font manager.
        binding.shspMembershipAssetSwitch.typeface = SHSPFontManager.instance(context).getTypeface(SHSPFontManager.CustomFont.ONE_SHINHAN_MEDIUM)

        // 핸드폰 Haptic Feedback 설정
        binding.shspMembershipAssetSwitch.isHapticFeedbackEnabled = true

        // Only member rows react to the switch; non-member rows are skipped, and the state is
        // stored per title before the row is updated so rows added later can restore it.
        binding.shspMembershipAssetSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            SHSPCommonUtil.setHaptic(buttonView)
            var i = 0
            while (i < assetArrayList.size) {
                var rowView: RelativeLayout = assetArrayList[i].second;
                if (rowView is SHSPMembershipAssetMemberView) {
                    showOnOffButtonArrayList.put(assetArrayList[i].first, isChecked);
                    rowView.showOnOffButton(isChecked)
                }
                ++i
            }
        }

        // Runs last, after the switch is wired, so the fragment's hidden-price map is seeded
        // before any row reads it.
        initHiddenPriceMap()
    }

    /**
     * Seeds the fragment's map for six fixed company codes, keyed by getPreferenceKey of each
     * code; a true value makes member rows call showAssetView(false). Nothing is seeded while
     * mFragment is null.
     */
    private fun initHiddenPriceMap() {
        var mFragment = mFragment
        if (mFragment != null) {
            mFragment?.hiddenPriceMap?.put(SHSPOneMemberData.getPreferenceKey("S000"), getHiddenValue("S000"))
            mFragment?.hiddenPriceMap?.put(SHSPOneMemberData.getPreferenceKey("S001"), getHiddenValue("S001"))
            mFragment?.hiddenPriceMap?.put(SHSPOneMemberData.getPreferenceKey("S012"), getHiddenValue("S012"))
            mFragment?.hiddenPriceMap?.put(SHSPOneMemberData.getPreferenceKey("S011"), getHiddenValue("S011"))
            mFragment?.hiddenPriceMap?.put(SHSPOneMemberData.getPreferenceKey("S016"), getHiddenValue("S016"))
            mFragment?.hiddenPriceMap?.put(SHSPOneMemberData.getPreferenceKey("S017"), getHiddenValue("S017"))
        }
    }

    /**
     * Forwards a scroll event to the fragment once per added row, using the same
     * "MEMBERSHIP_ASSET_" plus title key that addAssetViewMember registers; with no rows the range
     * 0..-1 is empty and nothing is called.
     */
    fun updateScrollEvent(view : View) {
        var mFragment = mFragment
        if (mFragment != null) {
            for (i in 0..assetArrayList.size-1) {
                var data = assetArrayList[i]
                mFragment?.updateScrollCallbackListener(view, "MEMBERSHIP_ASSET_" + data.first)
            }
        }
    }

    /**
     * Same as the full overload with a null message.
     */
    fun addAssetViewMember(type: SHSPMainMembershipFragment.AssetType, title: String,
                           description: String, amount: Long?, unit: String) {
        addAssetViewMember(type, title, description, amount, unit, null)
    }

    /**
     * The first callback given to the row opens the asset popup; the second resolves a destination
     * URL and JSON from the type and the current billStatus and opens it with a slide-right
     * animation.
     */
    fun addAssetViewMember(type: SHSPMainMembershipFragment.AssetType, title: String,
                           description: String, amount: Long?, unit: String, message: String?) {
        var rowView: SHSPMembershipAssetMemberView = SHSPMembershipAssetMemberView(context, mFragment, type)
        rowView.setAssetData(title, description, amount, unit, type.listIconResId,
            { openAssetPopup(type) },
            {
                var destInfo : Pair<String, JSONObject> = SHSPMainUtil.instance().getAssetMoveInfo(type, billStatus)
                var url = destInfo.first
                var data = destInfo.second
                data.put("ANIMATION_TYPE", SHSPNavigator.AnimationType.SLIDE_RIGHT_IN_OUT.name)
                SHSPNavigator.instance().open(context, url, SHSPNavigator.Style.DEFAULT, data)
            }
        )
        // Restores the stored switch state for this title; a missing key or a null value both give
        // false.
        if (showOnOffButtonArrayList.containsKey(type.title))
        {
            var flg: Boolean = false
            if (showOnOffButtonArrayList.get(type.title) != null) {
                flg = showOnOffButtonArrayList.get(type.title)!!
            }
            rowView.showOnOffButton(flg)
        }
        else {
            rowView.showOnOffButton(false)
        }
        // The amount animation is deferred: while the section is not centred on screen, a scroll
        // callback keyed by this title is registered and animates the amount on bottomMatch. A
        // null amount registers nothing, and neither does a section that is already centred.
        if (amount != null)
        {
            var mFragment = mFragment
            if (mFragment != null) {
                if(!SHSPMainUtil.instance().isViewVisibleCenter(mFragment!!.binding.shspMembershipAssetSection)) {
                    mFragment?.setScrollCallbackListener(mFragment!!.binding.shspMembershipAssetSection,
                        "MEMBERSHIP_ASSET_" + type.title,
                        object :
                            SHSPMainBaseFragment.ScrollCallbackListener {
                            override fun bottomMatch(scrollY: Int) {
                                rowView.animationAmount(amount)
                            }
                        })
                }
            }
        }

        // Covers the case where default contents arrived before the row existed;
        // setDefaultContentsData covers the reverse order with the same steps. A null map entry
        // leaves the row's visibility as it is.
        if (defaultContentsArrayList.containsKey(type.title)) {
            var data = defaultContentsArrayList.get(type.title)
            if (data != null) {
                rowView.setHiddenData(data)
                var mFragment = mFragment
                if (mFragment != null) {
                    var hidden = mFragment.hiddenPriceMap
                        .get(SHSPOneMemberData.getPreferenceKey(type.shpCoCcd))
                    if (hidden != null) {
                        rowView.showAssetView(!hidden)
                    }
                    // The toggle stores the inverse of isChecked, so checked means shown (false in
                    // the map), then sends the whole map to the server.
                    rowView.hiddenChangeListener = { isChecked ->
                        mFragment.hiddenPriceMap.put(SHSPOneMemberData.getPreferenceKey(type.shpCoCcd), !isChecked)
                        updateHiddenPrice()
                    }
                }
            }
        }

        // true marks this row as a member row in its tag.
        addAssetRow(type, rowView, true)
    }

    /**
     * Non-member rows get their text and click action from cached non-member contents, or stay
     * empty until setNonMemberContentsData arrives.
     */
    fun addAssetViewNonMember(type: SHSPMainMembershipFragment.AssetType) {
        var rowView: SHSPMembershipAssetNonMemberView = SHSPMembershipAssetNonMemberView(context, mFragment)
        setNonMemberData(type, rowView)
        addAssetRow(type, rowView, false)

    }

    /**
     * With cached data the row shows sraFstCotTt and a click opens the page described by that
     * JSON, but only when the fragment's activity is an SHSPBaseActivity; without data the text is
     * empty and only the popup action is set.
     */
    private fun setNonMemberData(type : SHSPMainMembershipFragment.AssetType, nonMember : SHSPMembershipAssetNonMemberView)
    {
        if (nonMemberContentsArrayList.containsKey(type.title)) {
            var data = nonMemberContentsArrayList.get(type.title)
            if (data != null) {
                nonMember.setData(type.title, data.optString("sraFstCotTt"), type.listIconResId, {
                    openAssetPopup(type) })
                setOneClickListener(nonMember) {
                    var fragment = mFragment
                    if(fragment != null) {
                        var activity = fragment!!.activity
                        if (activity != null) {
                            if (activity is SHSPBaseActivity) {
                                SHSPMainUtil.instance().movePage(activity as SHSPBaseActivity, data!!, "10")
                            }
                        }
                    }
                }
            }
        }
        else {
            nonMember.setData(type.title, "", type.listIconResId, {
                openAssetPopup(type)
            })
        }
    }

    /**
     * Wraps the JSON in an object keyed by asset title and appends it to the fragment's
     * assetPopupTopBanner array; repeated calls append again rather than replace, and nothing is
     * stored if the fragment or array is null.
     */
    @Throws(JSONException::class)
    fun setNonMemberTopBannerData(data : JSONObject) {
        var type = getAssetTypeByNum(data.optString("sraCotNrSn", ""))
        var topBanner = JSONObject()
        topBanner.put(type!!.title, data)

        var mFragment = mFragment
        if (mFragment != null) {
            var topBannerArray = mFragment.assetPopupTopBanner
            if (topBannerArray != null) {
                topBannerArray.put(topBanner)
            }
        }
    }

    /**
     * Caches the data, then refreshes every existing non-member row of that title, found by tag
     * false. Example: sraCotNrSn "2" maps to CARD, so rows whose title equals CARD.title are
     * rebuilt.
     */
    fun setNonMemberContentsData(data : JSONObject) {
        var type = getAssetTypeByNum(data.optString("sraCotNrSn", ""))
        nonMemberContentsArrayList.put(type!!.title, data)

        for (i in 0..assetArrayList.size-1) {
            var nonMember =  assetArrayList[i]
            if (nonMember.first == type.title && nonMember.second.tag is Boolean && nonMember.second.tag == false) {
                if (nonMember.second is SHSPMembershipAssetNonMemberView) {
                    var asset = nonMember.second as SHSPMembershipAssetNonMemberView
                    setNonMemberData(type, asset)
                }
            }
        }
    }

    /**
     * Caches the data and applies it to existing member rows of the same title, with the same
     * hidden-state and toggle wiring addAssetViewMember uses for rows created later.
     */
    fun setDefaultContentsData(data : JSONObject) {
        var type = getAssetTypeByNum(data.optString("sraCotNrSn", ""))
        defaultContentsArrayList.put(type!!.title, data)
        for (i in 0..assetArrayList.size-1) {
            var nonMember =  assetArrayList[i]
            if (nonMember.first == type.title) {
                if (nonMember.second is SHSPMembershipAssetMemberView) {
                    var asset = nonMember.second as SHSPMembershipAssetMemberView
                    asset.setHiddenData(data)

                    var mFragment = mFragment
                    if (mFragment != null) {
                        var hidden = mFragment.hiddenPriceMap
                            .get(SHSPOneMemberData.getPreferenceKey(type.shpCoCcd))
                        if (hidden != null) {
                            asset.showAssetView(!hidden)
                        }
                        asset.hiddenChangeListener = { isChecked ->
                            mFragment.hiddenPriceMap.put(
                                SHSPOneMemberData.getPreferenceKey(type.shpCoCcd),
                                !isChecked
                            )
                            updateHiddenPrice()
                        }
                    }
                }
            }
        }
    }

    /**
     * Each category container holds one row, so removeAllViews replaces any earlier row of that
     * type. PENSION and any other type fall to else and are not placed in the layout, but are
     * still recorded in assetArrayList.
     */
    private fun addAssetRow(type: SHSPMainMembershipFragment.AssetType, rowView: RelativeLayout, member : Boolean) {
        rowView.tag = member
        when (type) {
            SHSPMainMembershipFragment.AssetType.POINT -> {
                binding.shspMembershipAssetPoint.removeAllViews()
                binding.shspMembershipAssetPoint.addView(rowView)
            }
            SHSPMainMembershipFragment.AssetType.BANK ->
            {
                binding.shspMembershipAssetListBank.removeAllViews()
                binding.shspMembershipAssetListBank.addView(rowView)
            }
            SHSPMainMembershipFragment.AssetType.CARD ->
            {
                binding.shspMembershipAssetListCard.removeAllViews()
                binding.shspMembershipAssetListCard.addView(rowView)
            }
            SHSPMainMembershipFragment.AssetType.INVESTMENT ->
            {
                binding.shspMembershipAssetListInvestment.removeAllViews()
                binding.shspMembershipAssetListInvestment.addView(rowView)
            }
            SHSPMainMembershipFragment.AssetType.INSURANCE ->
            {
                binding.shspMembershipAssetListInsurance.removeAllViews()
                binding.shspMembershipAssetListInsurance.addView(rowView)
            }
            else -> {
            }
        }
        assetArrayList.add(Pair<String,RelativeLayout> (type.title, rowView))
    }

    /**
     * PENSION never opens a popup. The fragment's asset API listener is removed once the sheet is
     * shown and added back on dismiss; on a refresh dismiss the asset data reload is posted 500 ms
     * later.
     */
    private fun openAssetPopup(assetType: SHSPMainMembershipFragment.AssetType) {
        var mFragment = mFragment
        if (mFragment != null) {
            if (assetType == SHSPMainMembershipFragment.AssetType.PENSION) {
                return
            }
            var activity = mFragment.activity
            if (activity != null) {
                var bottomSheetFragment = SHSPMainAssetPopupFragment.newInstance()
                bottomSheetFragment.currentAssetType = assetType
                // The popup receives the fragment's assetPopupParam as its data.
                var builder = SHSPPopupBottomSheetFragment.Builder(bottomSheetFragment)
                builder.setActivity(activity)
                    .setObjectData(mFragment.assetPopupParam)
                    .setListener(object : SHSPPopupBottomSheetFragment.BottomSheetListener {
                        override fun dismiss(isRefresh : Boolean) {
                            mFragment.addAssetApiListener()
                            if (isRefresh) {
                                val handler = Handler()
                                handler.postDelayed({
                                    mFragment.refreshAssetData()
                                }, 500)
                            }
                        }
                    })
                    .build().show(activity.supportFragmentManager, "")
                mFragment.removeAssetApiListener()
            }
        }
    }

    /**
     * sraCotNrSn must be empty or a decimal integer, since toInt throws on anything else. Empty
     * maps to 0 and gives POINT; "3" gives INVESTMENT; any number outside 0 to 5, such as "7",
     * gives BANK.
     */
    private fun getAssetTypeByNum(sraCotNrSn : String) : SHSPMainMembershipFragment.AssetType {
        return when (sraCotNrSn.takeIf { !TextUtils.isEmpty(it) }?.toInt() ?: 0) {
            0 ->
                // 포인트
                SHSPMainMembershipFragment.AssetType.POINT
            1 ->
                // 은행
                SHSPMainMembershipFragment.AssetType.BANK
            2 ->
                // 카드
                SHSPMainMembershipFragment.AssetType.CARD
            3 ->
                // 투자
                SHSPMainMembershipFragment.AssetType.INVESTMENT
            4 ->
                // 보험
                SHSPMainMembershipFragment.AssetType.INSURANCE
            5 ->
                // 연금
                SHSPMainMembershipFragment.AssetType.PENSION
            else ->
                // 기본값
                SHSPMainMembershipFragment.AssetType.BANK
        }
    }

    /**
     * The server's hidden-price map, keyed by the raw code, wins when it has an entry: "N" gives
     * true and any other value false. Otherwise the stored boolean in SHARED_COMMON_SETTING under
     * getPreferenceKey(code) is used.
     */
    private fun getHiddenValue(shpCoCcd : String) : Boolean {
        var preference : SHSPPreference = SHSPPreference(context)
        var hiddenPrice = SHSPOneMemberData.instance().getHiddenPrice()
        if (hiddenPrice.get(shpCoCcd)!=null)
            return "N".equals(hiddenPrice.get(shpCoCcd))
        else
            return preference.getBoolean("SHARED_COMMON_SETTING", SHSPOneMemberData.getPreferenceKey(shpCoCcd))
    }

    /**
     * Sends the fragment's whole hidden-price map, not just the changed entry; does nothing while
     * mFragment is null.
     */
    internal fun updateHiddenPrice() {
        var mFragment = mFragment
        if (mFragment != null) {
            SHSPOneMemberData.instance()
                .requestmHiddenPriceUadate(context,mFragment!!.hiddenPriceMap)
        }
    }

    /**
     * Hand-written view holder; setLayout must run before any field is read, since all are
     * lateinit.
     */
    inner class ShspMainMembershipSectionAssetBinding {
        lateinit var root: View

        lateinit var shspMembershipAssetSwitch: ToggleButton
        lateinit var shspMembershipAssetPoint: LinearLayout
        lateinit var shspMembershipAssetListBank: LinearLayout
        lateinit var shspMembershipAssetListCard: LinearLayout
        lateinit var shspMembershipAssetListInvestment: LinearLayout
        lateinit var shspMembershipAssetListInsurance: LinearLayout
        lateinit var rcView: RecyclerView
        lateinit var assetSectionAdapter: SHSPAssetSectionAdapter

        fun setLayout(context: Context, layoutId:Int) {
            var instance = LayoutInflater.from(context)
            // The section is passed as parent only for layout params; attachToRoot is false
            // because initialize adds root itself with addView.
            root = instance.inflate(layoutId, this@SHSPMembershipAssetSection, false)

            shspMembershipAssetSwitch = root.findViewById(R.id.shsp_membership_asset_switch)
            shspMembershipAssetPoint = root.findViewById(R.id.shsp_membership_asset_point)
            shspMembershipAssetListBank = root.findViewById(R.id.shsp_membership_asset_list_bank)
            shspMembershipAssetListCard = root.findViewById(R.id.shsp_membership_asset_list_card)
            shspMembershipAssetListInvestment = root.findViewById(R.id.shsp_membership_asset_list_investment)
            shspMembershipAssetListInsurance = root.findViewById(R.id.shsp_membership_asset_list_insurance)
        }
    }
}
