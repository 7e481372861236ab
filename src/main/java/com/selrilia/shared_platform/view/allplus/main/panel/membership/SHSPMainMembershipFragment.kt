/*
 * Builds the membership panel of the main screen. It inflates a hand-written view binding, places
 * seven section views into their placeholders, and shows a skeleton until the contents response
 * arrives. It registers itself on the Plus, Bank, Card, Investment and Insurance API singletons
 * and fires all their requests together in requestAssetData. Each response callback moves to the
 * UI thread and pushes parsed JSON into one section. The contents response drives the visible
 * switch: it repopulates banner, push, quick and asset-popup data, then drawContentsData hides the
 * skeleton, which wires scroll events and starts the delayed push animation. Booster consent and
 * apply responses chain through flags kept on the booster section, and asset rows read and write
 * the shared mutable AssetType entries.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.membership

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.components.skeletonlayout.SHSPSkeletonLayout
import com.selrilia.shared_platform.components.skeletonlayout.util.createSkeleton
import com.selrilia.shared_platform.core.SHSPBaseActivity
import com.selrilia.shared_platform.core.SHSPConstants
import com.selrilia.shared_platform.core.SHSPGlobalStorage
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.model.SHSPBankModel
import com.selrilia.shared_platform.model.SHSPCardModel
import com.selrilia.shared_platform.model.SHSPInsuranceModel
import com.selrilia.shared_platform.model.SHSPInvestmentModel
import com.selrilia.shared_platform.model.SHSPPlusModel
import com.selrilia.shared_platform.network.api.SHSPOpenApiBank
import com.selrilia.shared_platform.network.api.SHSPOpenApiCard
import com.selrilia.shared_platform.network.api.SHSPOpenApiInsurance
import com.selrilia.shared_platform.network.api.SHSPOpenApiInvestment
import com.selrilia.shared_platform.network.api.SHSPOpenApiPlus
import com.selrilia.shared_platform.utils.SHSPAccountUtil
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import com.selrilia.shared_platform.utils.SHSPDateUtils
import com.selrilia.shared_platform.utils.SHSPServiceUtil
import com.selrilia.shared_platform.view.allplus.main.SHSPMainBaseActivity
import com.selrilia.shared_platform.view.allplus.main.panel.base.SHSPMainBaseFragment
import com.selrilia.shared_platform.view.allplus.main.panel.base.section.SHSPCommonBannerSection
import com.selrilia.shared_platform.view.allplus.main.panel.membership.section.SHSPMembershipAssetSection
import com.selrilia.shared_platform.view.allplus.main.panel.membership.section.SHSPMembershipBoosterSection
import com.selrilia.shared_platform.view.allplus.main.panel.membership.section.SHSPMembershipInfoSection
import com.selrilia.shared_platform.view.allplus.main.panel.membership.section.SHSPMembershipPushSection
import com.selrilia.shared_platform.view.allplus.main.panel.membership.section.SHSPMembershipQuickSection
import com.selrilia.shared_platform.view.allplus.main.panel.membership.section.SHSPMembershipStampSection
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil
import java.text.DecimalFormat
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements every listener interface it registers for in addApiListener, so one instance receives
 * all panel callbacks. Most callbacks wrap their work in activity?.runOnUiThread. A callback that
 * arrives after the fragment has lost its activity is therefore dropped without touching the
 * sections.
 */
open class SHSPMainMembershipFragment : SHSPMainBaseFragment(), SHSPPlusModel.ContentsMembershipListener,
    SHSPPlusModel.TopsListener,
    SHSPPlusModel.BoostListener,
    SHSPPlusModel.EventCouponListener, SHSPBankModel.BankListener, SHSPCardModel.CardListener,
    SHSPInvestmentModel.InvestmentListener, SHSPInsuranceModel.InsuranceListener {

    /**
     * The seven sections are created in bindSection and must not be used before it runs. Only
     * setRollingBannerAutoScroll checks isInitialized. Every other method that uses them assumes
     * they already exist.
     */
    lateinit var mBannerSection: SHSPCommonBannerSection
    lateinit var mPushSection: SHSPMembershipPushSection
    lateinit var mQuickSection: SHSPMembershipQuickSection
    lateinit var mAssetSection: SHSPMembershipAssetSection
    lateinit var mInfoSection: SHSPMembershipInfoSection
    lateinit var mBoosterSection: SHSPMembershipBoosterSection
    lateinit var mStampSection: SHSPMembershipStampSection

    /**
     * Filled from the contents response field sraMnActjsnPt. loadAnimation passes it to the main
     * activity's lottie webview only when it is non-empty, so an empty value means no animation is
     * played.
     */
    var lottieAniPath: String = ""


    /**
     * Stays true until the first onResume finishes. That first resume skips the marquee restart
     * and the point-section check, and later resumes run both.
     */
    var isfirstLoad = true

    /**
     * Assigned in onCreateView. Every view reference in this class, including the skeleton layouts
     * and section placeholders, is read through it afterwards.
     */
    lateinit var binding: ShspMainMembershipPanelBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created and its views are looked up before super.onCreateView runs. Any
        // overridden hook of this class that the base implementation calls during that call can
        // therefore already reach the views.
        binding = ShspMainMembershipPanelBinding()
        binding.setLayout(inflater, container, R.layout.shsp_main_membership_panel)
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The skeleton is shown as soon as the view exists. It stays until hideSkeletonView is
        // reached, either through drawContentsData after the contents response or directly from
        // the contents transaction failure branch.
        showSkeletonView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        // On later resumes the push marquee is restarted. If a MEMBERSHIP_POINT entry is still
        // present in scrollCallbackListByView and the point section is centred on screen, that
        // entry is removed.
        if (!isfirstLoad) {
            mPushSection.marqueeAction(true)

            if (scrollCallbackListByView.containsKey("MEMBERSHIP_POINT")) {
                if (SHSPMainUtil.instance().isViewVisibleCenter(binding.shspMembershipPointSection)
                ) {
                    scrollCallbackListByView.remove("MEMBERSHIP_POINT")
                }
            }
        }
        // Cleared before super.onResume, so every following resume takes the branch above.
        isfirstLoad = false
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Each section is built with the context and this fragment, then added into its FrameLayout
     * placeholder in the binding. The banner section also receives this panel's code, which
     * pannelCode fixes at 0.
     */
    override fun bindSection() {
        mBannerSection = SHSPCommonBannerSection(requireContext(), this)
        mPushSection = SHSPMembershipPushSection(requireContext(), this)
        mQuickSection = SHSPMembershipQuickSection(requireContext(), this)
        mAssetSection = SHSPMembershipAssetSection(requireContext(), this)
        mInfoSection = SHSPMembershipInfoSection(requireContext(), this)
        mBoosterSection = SHSPMembershipBoosterSection(requireContext(), this)
        mStampSection = SHSPMembershipStampSection(requireContext(), this)

        binding.shspMembershipBannerSection.addView(mBannerSection)
        binding.shspMembershipPushSection.addView(mPushSection)
        binding.shspMembershipQuickSection.addView(mQuickSection)
        binding.shspMembershipAssetSection.addView(mAssetSection)
        binding.shspMembershipInfoSection.addView(mInfoSection)
        binding.shspMembershipBoosterSection.addView(mBoosterSection)
        binding.shspMembershipStampSection.addView(mStampSection)
        mBannerSection.mPannelCode = pannelCode
    }

    /**
     * The argument is ignored. The base class always receives this panel's own ScrollView from the
     * binding.
     */
    override fun addScrollView(scrollView: View?) {
        super.addScrollView(binding.shspMembershipScrollview)
    }

    /**
     * Can be reached before bindSection has created the sections. The isInitialized checks keep
     * that early call from throwing UninitializedPropertyAccessException on the lateinit fields.
     */
    override fun setRollingBannerAutoScroll(enable: Boolean) {
        if (::mBannerSection.isInitialized) {
            mBannerSection.setAutoScroll(enable)
        }
        if (::mPushSection.isInitialized) {
            mPushSection.marqueeAction(enable)
        }
    }

    /**
     * Registers for contents, boost, event coupon, tops and the four asset APIs. removeApiListener
     * must mirror this list, including the overridable tops and asset helpers. Otherwise a
     * subclass that changes only one side would leave this fragment attached to a singleton API.
     */
    override fun addApiListener() {
        SHSPOpenApiPlus.instance().addContentsMembershipListener(this)
        SHSPOpenApiPlus.instance().addBoostListener(this)
        SHSPOpenApiPlus.instance().addEventCouponListener(this)
        addTopsApiListener()
        addAssetApiListener()
    }

    override fun removeApiListener() {
        SHSPOpenApiPlus.instance().removeContentsMembershipListener(this)
        SHSPOpenApiPlus.instance().removeBoostListener(this)
        SHSPOpenApiPlus.instance().removeEventCouponListener(this)
        removeTopsApiListener()
        removeAssetApiListener()
    }

    /**
     * Overridable so a subclass can change which asset APIs feed this panel.
     * removeAssetApiListener below must be changed the same way.
     */
    open fun addAssetApiListener() {
        SHSPOpenApiBank.instance().addBankListener(this)
        SHSPOpenApiCard.instance().addCardListener(this)
        SHSPOpenApiInvestment.instance().addInvestmentListener(this)
        SHSPOpenApiInsurance.instance().addInsuranceListener(this)
    }

    open fun removeAssetApiListener() {
        SHSPOpenApiBank.instance().removeBankListener(this)
        SHSPOpenApiCard.instance().removeCardListener(this)
        SHSPOpenApiInvestment.instance().removeInvestmentListener(this)
        SHSPOpenApiInsurance.instance().removeInsuranceListener(this)
    }

    open fun addTopsApiListener() {
        SHSPOpenApiPlus.instance().addTopsListener(this)
    }

    open fun removeTopsApiListener() {
        SHSPOpenApiPlus.instance().removeTopsListener(this)
    }

    /**
     * Fires seven Plus requests and seven asset requests at once. Every response updates its own
     * section, so nothing here depends on which one returns first. The card data request is the
     * only one passed true; every other request here passes false.
     */
    override fun requestAssetData() {
        SHSPOpenApiPlus.instance().requestMembershipContentsData(false)
        SHSPOpenApiPlus.instance().requestTopsScoreInfo(false)
        // One tops benefit request per asset category. The matching trCodes are turned into
        // benefit amounts in responseTopsBenefit, and into "0" in responseTransactionFailed when
        // the call fails.
        SHSPOpenApiPlus.instance().requestTopsBenefit("BANK", false)
        SHSPOpenApiPlus.instance().requestTopsBenefit("CARD", false)
        SHSPOpenApiPlus.instance().requestTopsBenefit("INVESTMENT", false)
        SHSPOpenApiPlus.instance().requestTopsBenefit("INSURANCE", false)
        SHSPOpenApiPlus.instance().requestStampCoupon(false)

        SHSPOpenApiBank.instance().requestBankData(false)
        SHSPOpenApiCard.instance().requestCardData(true)
        SHSPOpenApiCard.instance().requestCardExtraData(false)
        SHSPOpenApiInvestment.instance().requestInvestmentData(false)
        SHSPOpenApiInvestment.instance().requestInvestmentScheduler(false)
        SHSPOpenApiInsurance.instance().requestInsuranceData(false)
        SHSPOpenApiInsurance.instance().requestInsuranceScheduler(false)
    }

    /**
     * Re-requests only bank and investment data, both with true. The other sections keep what
     * earlier responses gave them.
     */
    open fun refreshAssetData() {
        SHSPOpenApiBank.instance().requestBankData(true)
        SHSPOpenApiInvestment.instance().requestInvestmentData(true)
    }

    open fun requestResumeData() {
        if (!requestContentsOpenMain) {
            requestResumeData
        }
    }

    /**
     * Posted to the UI thread because it touches views. The first placeholder view is given the
     * main banner height before createSkeleton, so the skeleton mask is built over a view of that
     * height. Both layouts then switch to skeleton mode together.
     */
    override fun showSkeletonView() {
        activity?.runOnUiThread {
            val view = binding.skeletonLayout01.findViewById<View>(R.id.shsp_membership_skeleton_view01)
            view.layoutParams.height = SHSPMainUtil.instance().getMainBannerHeight(view.context)
            binding.skeletonLayout01.createSkeleton()
            binding.skeletonLayout02.createSkeleton()
            binding.skeletonLayout01.showSkeleton()
            binding.skeletonLayout02.showSkeleton()
        }
    }

    /**
     * The skeleton is swapped out and the real contents layout is shown before the scroll events
     * are wired and the animation starts. isSkeletonFinish becomes true only here, after the
     * contents are visible.
     */
    override fun hideSkeletonView() {
        binding.skeletonLayout01.showOriginal()
        binding.skeletonLayout02.showOriginal()
        binding.shspMembershipSkeletonLayout.visibility = View.GONE
        binding.shspMembershipContentsLayout.visibility = View.VISIBLE
        isSkeletonFinish = true
        setScrollEventAsset()
        setScrollEventInfo()
        loadAnimation()
        super.hideSkeletonView()
    }

    /**
     * Scrolls this panel's ScrollView back to the top through the base helper.
     */
    open fun scrollTop() {
        setScrollTop(binding.shspMembershipScrollview)
    }

    /**
     * The confirm flag is stored on the booster section before the agreement request goes out.
     * responseBoostMarketingAgree reads that flag to choose between opening the consent popup,
     * showing an alert, or just resetting the flag.
     */
    @Throws(JSONException::class)
    fun requestBoosterMarketing(isConfirm: Boolean) {
        mBoosterSection.isMoveMarketingConfirm = isConfirm
        SHSPOpenApiPlus.instance().requestBoostMarketingAgree(true)
    }

    var hiddenPriceMap: HashMap<String, Boolean> = HashMap<String, Boolean>()
    /**
     * Resets banner, push, quick and the asset-popup arrays before a contents response fills them
     * again. The bottom banner arrays only grow through put, so without this reset a second
     * response would append duplicate entries.
     */
    open fun clearContentsData() {
        mBannerSection.clear()
        mPushSection.clear()
        mQuickSection.clear()
        assetPopupTopBanner = JSONArray()
        assetPopupBottomBannerBank = JSONArray()
        assetPopupBottomBannerCard = JSONArray()
        assetPopupBottomBannerInvestment = JSONArray()
        assetPopupBottomBannerInsurance = JSONArray()
    }

    /**
     * Draws banner and quick sections, then hides the skeleton. The push section is not drawn
     * here; it is drawn later by the delayed post in loadAnimation.
     */
    open fun drawContentsData() {
        activity?.runOnUiThread {
            mBannerSection.draw()
            mQuickSection.draw()
            hideSkeletonView()
        }
    }

    open fun setScrollEventAsset() {
        mAssetSection.updateScrollEvent(binding.shspMembershipAssetSection)
    }

    open fun setScrollEventInfo() {
        mInfoSection.setScrollEvent(binding.shspMembershipInfoSection)
    }

    /**
     * Posts the push section draw 1500 ms later on the looper of the calling thread. Every caller
     * shown here runs on the UI thread, and the inner runOnUiThread also keeps the draw on that
     * thread.
     */
    open fun loadAnimation() {
        Handler().postDelayed(
            {
                activity?.runOnUiThread {
                    mPushSection.draw(true)
                }
            },
            1500
        )

        // The lottie animation is played only when the contents response supplied a path and the
        // host activity is a SHSPMainBaseActivity. Any other host is skipped by the safe cast.
        if (lottieAniPath.isNotEmpty()) {
            (activity as? SHSPMainBaseActivity)?.let { mainActivity ->
                mainActivity.runOnUiThread {
                    mainActivity.callLottieWebview(lottieAniPath)
                }
            }
        }
    }

    /**
     * Acts only while applyBoostProductYN is present in global storage and a booster is selected.
     * A selection with sraGaAndPdId "CD00001" opens a card screen with that id in the bundle. An
     * event-linked selection (sraGaAndPdEvtIlkF "Y") opens its event detail. Any other selection
     * is handed to onShspScheme with its URL field. Exceptions in the first two branches are
     * swallowed.
     */
    open fun onResumeBoosterDetailClose() {
        if (SHSPGlobalStorage.instance().get("applyBoostProductYN") != null) {
            mBoosterSection.mSelectBoosterData?.apply {
                if (optString("sraGaAndPdId") == "CD00001") {
                    try {
                        val bundle = JSONObject()
                        bundle.put(
                            "boosting_multiId",
                            optString("sraGaAndPdId")
                        )
                        this@SHSPMainMembershipFragment.activity?.let {
                            SHSPNavigator.instance().open(
                                it, "SPAP_CARD_APCDNC00000000",
                                SHSPNavigator.Style.DEFAULT,
                                bundle
                            )
                        }
                    } catch (e: Exception) {
                    }
                } else if (optString("sraGaAndPdEvtIlkF") == "Y") {
                    val eventName = optString("sraEvtMstN")
                    val eventNrSn = optString("sraEvtNrSn")
                    val eventCcd = optString("sraEvtCcd")
                    val secSraCotKcd = optString("secSraCotKcd")
                    val tlhCotUrlAr = optString("sraTlhCotUrlAr")
                    try {
                        this@SHSPMainMembershipFragment.activity?.let {
                            if (it is SHSPBaseActivity) {
                                SHSPMainUtil.instance().moveEventDetail(
                                    it,
                                    eventCcd,
                                    eventName,
                                    eventNrSn,
                                    secSraCotKcd,
                                    tlhCotUrlAr,
                                    "10",
                                    "",
                                    ""
                                )
                            }
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    this@SHSPMainMembershipFragment.activity?.let {
                        if (it is SHSPBaseActivity) {
                            it.onShspScheme(optString("sraGaAndPdEvtUrlArVl"))
                        }
                    }
                }
            }
        }

        // The key is removed on every call, whether or not a branch above ran. The navigation
        // above therefore happens at most once per value written to global storage.
        SHSPGlobalStorage.instance().remove("applyBoostProductYN")
    }

    /**
     * Asset popup banner arrays. The four bottom arrays are filled from contents codes D32 to D35,
     * and all five arrays are reset in clearContentsData.
     */
    var assetPopupTopBanner: JSONArray = JSONArray()
    var assetPopupBottomBannerBank: JSONArray = JSONArray()
    var assetPopupBottomBannerCard: JSONArray = JSONArray()
    var assetPopupBottomBannerInvestment: JSONArray = JSONArray()
    var assetPopupBottomBannerInsurance: JSONArray = JSONArray()

    /**
     * Builds a new object on every read, e.g. {"assetPopupTopBanner": [...],
     * "assetPopupBottomBanner": {BANK.title: [...], CARD.title: [...], INVESTMENT.title: [...],
     * INSURANCE.title: [...]}}. The bottom banners are keyed by the AssetType title strings, so
     * renaming a title changes the keys the popup receives.
     */
    open val assetPopupParam: JSONObject get() {
        return JSONObject().apply {
            put("assetPopupTopBanner", assetPopupTopBanner)
            put("assetPopupBottomBanner", JSONObject().apply {
                put(AssetType.BANK.title, assetPopupBottomBannerBank)
                put(AssetType.CARD.title, assetPopupBottomBannerCard)
                put(AssetType.INVESTMENT.title, assetPopupBottomBannerInvestment)
                put(AssetType.INSURANCE.title, assetPopupBottomBannerInsurance)
            })
        }
    }

    /**
     * Called when an asset transaction fails. If SHSPUser marks the user as a customer of that
     * category, a member row with the failure message and no amount is shown and the type's
     * isMember becomes true. Otherwise a non-member row is shown and isMember becomes false.
     */
    open fun failAssetData(category: String, type: AssetType) {
        if (SHSPUser.instance().isCustomer(category)) {
            mAssetSection.addAssetViewMember(
                type,
                type.title,
                "",
                null,
                getString(R.string.shsp_membership_asset_fail_message)
            )
            type.isMember = true
        } else {
            type.also {
                mAssetSection.addAssetViewNonMember(it)
                it.isMember = false
            }
        }
    }

    /**
     * Main driver of the panel's first render. The flag is set before the UI post, so it is
     * already true even if the activity is gone and the block never runs.
     */
    override fun responseMembershipContentsData(dataHeader: JSONObject?, dataBody: JSONObject?) {
        mainContentsLoadComplate = true

        activity?.runOnUiThread {
            SHSPLog.e("LHM2021", "[responseMembershipContentsData] $dataBody")

            // Contents are rebuilt only when the header resultCode and body resCd both equal
            // "0004" and grp001 is present. Any other response skips straight to drawContentsData,
            // which draws whatever data the sections already hold.
            if (dataHeader != null) {
                if (dataHeader.optString("resultCode") == "0004") {
                    if (dataBody != null) {
                        if (dataBody.optString("resCd") == "0004") {
                            if (dataBody.optJSONArray("grp001") != null) {
                                // Cleared only after the response has passed every check. A
                                // rejected response therefore leaves the previous contents in
                                // place.
                                clearContentsData()

                                val imgDmn = dataBody.optString("imgDmn", SHSPConstants.getImageDomain())
                                val contentsGroupArray = dataBody.optJSONArray("grp001")
                                // Each grp001 entry is routed by its shpIgPlfCagCcd code, and
                                // unknown codes are ignored. For D39 the sraCotNrSn value picks
                                // the finance category: "1" bank, "3" investment, "4" insurance.
                                // An entry with "2" is dropped. Quick menu entries (D14) are
                                // appended, so their order follows the array order.
                                for (i in 0 until contentsGroupArray.length()) {
                                    val contentsData = contentsGroupArray.optJSONObject(i)
                                    val categoryCcd = contentsData.optString("shpIgPlfCagCcd")
                                    val cotNrSn = contentsData.optString("sraCotNrSn", "")

                                    when (categoryCcd) {
                                        "D11" -> {
                                            // Banner
                                            mBannerSection.addData(contentsData)
                                        }

                                        "D12" -> {
                                            // Push news
                                            mPushSection.setNewsData(contentsData)
                                        }
                                        "D38" -> {
                                            // Push notice
                                            mPushSection.setNoticeData(contentsData)
                                        }

                                        "D39" -> {
                                            // Push finance issue - 은행, 증권, 보험
                                            when (cotNrSn) {
                                                "1" -> {
                                                    mPushSection.setFinanceData(SHSPMembershipPushSection.FinanceIssueCategory.BANK, contentsData)
                                                }

                                                "3" -> {
                                                    mPushSection.setFinanceData(SHSPMembershipPushSection.FinanceIssueCategory.INVESTMENT, contentsData)
                                                }

                                                "4" -> {
                                                    mPushSection.setFinanceData(SHSPMembershipPushSection.FinanceIssueCategory.INSURANCE, contentsData)
                                                }
                                                else -> {}
                                            }
                                        }

                                        "D14" -> {
                                            // Quick Menu
                                            mQuickSection.contentsData.add(contentsData)
                                        }

                                        "D37" -> {
                                            // Asset Contents - NotMember Default Data
                                            mAssetSection.setNonMemberContentsData(contentsData)
                                        }

                                        "D15" -> {
                                            // Asset Contents - Member Default
                                            mAssetSection.setDefaultContentsData(contentsData)
                                        }
                                        "D24" -> {
                                            // Asset Contents - NotMember Top Banner
                                            mAssetSection.setNonMemberTopBannerData(contentsData)
                                        }
                                        "D32" -> {
                                            // Asset popup - Bottom 은행
                                            assetPopupBottomBannerBank.put(contentsData)
                                        }
                                        "D33" -> {
                                            // Asset popup - Bottom 카드
                                            assetPopupBottomBannerCard.put(contentsData)
                                        }
                                        "D34" -> {
                                            // Asset popup - Bottom 증권
                                            assetPopupBottomBannerInvestment.put(contentsData)
                                        }
                                        "D35" -> {
                                            // Asset popup - Bottom 보험
                                            assetPopupBottomBannerInsurance.put(contentsData)
                                        }
                                        else -> {}
                                    }
                                }

                                // step
                                val subChannel = dataBody.optString("sraPdmJnChl")
                                // Controls the step service from sraPdmJnChl. An empty channel, or
                                // one that differs from this app's subChannel property, disables
                                // and stops the service. A matching channel restarts it only if it
                                // is enabled and checkBodyPermission returns 200. isStepUsed is
                                // then passed to the main activity's showBtnStep.
                                var isStepUsed = false
                                if (TextUtils.isEmpty(subChannel)) {
                                    SHSPServiceUtil.setUseStepService(context, false, "")
                                    SHSPServiceUtil.stopStepService(context)
                                    isStepUsed = true
                                } else {
                                    // Step service is used only when the channel matches this app's subChannel
                                    isStepUsed = SHSharedPlatform.instance().stringProperty("subChannel") == subChannel

                                    if (!isStepUsed) {
                                        SHSPServiceUtil.setUseStepService(context, false, "")
                                        SHSPServiceUtil.stopStepService(context)
                                    } else {
                                        if (isStepUsed) {
                                            // Restart the step service when it is enabled and the permission check returns 200
                                            if (SHSPServiceUtil.isStepService(context) && SHSPServiceUtil.checkBodyPermission(context) == 200) {
                                                SHSPServiceUtil.startStepService(context)
                                            }
                                        }
                                    }
                                }

                                (activity as SHSPMainBaseActivity).showBtnStep(isStepUsed)
                                // Read here, before drawContentsData below reaches loadAnimation
                                // through hideSkeletonView, so the animation sees the path from
                                // this response.
                                lottieAniPath = dataBody.optString("sraMnActjsnPt", "")

                                // Birthday message
                                val birth_msg = dataBody.optString("bthDMsg", "")
                                // A non-empty birthday message is wrapped in a new object under
                                // sraFstCotTt, the same field name the contents entries use,
                                // before it is handed to the push section.
                                if (!TextUtils.isEmpty(birth_msg)) {
                                    val bonusfields = JSONObject()
                                    bonusfields.put("sraFstCotTt", birth_msg)
                                    mPushSection.setBirthData(bonusfields)
                                }
                            }
                        }
                    }
                }
            }
            // Runs for every response outcome. Activity.runOnUiThread executes at once when it is
            // called on the UI thread, so the skeleton is hidden before the booster resize below.
            drawContentsData()
            val shspMainBaseActivity = activity as SHSPMainBaseActivity

            // The booster section is shown only when the activity's isShowBtnStep() returns 0, and
            // is collapsed for any other value.
            if (shspMainBaseActivity.isShowBtnStep() == 0) {
                mBoosterSection.resizeView(View.VISIBLE)
            } else {
                mBoosterSection.resizeView(View.GONE)
            }
        }
    }

    /**
     * Needs both the header and body, with non-empty tpsShpFruGa and tpsShpBesGa. Any missing
     * piece falls through to failTopsData, which does nothing in this class.
     */
    override fun responseTopsScoreInfo(dataHeader: JSONObject?, dataBody: JSONObject?) {
        SHSPLog.e("LHM2021", "[responseTopsScoreInfo] $dataBody")
        if (dataHeader != null && dataBody != null) {
            if (!TextUtils.isEmpty(dataBody.optString("tpsShpFruGa", "")) && !TextUtils.isEmpty(
                    dataBody.optString("tpsShpBesGa", "")
                )
            ) {
                var membershipGrade: String = dataBody.optString("tpsShpFruGa")
                var topsGrade: String = dataBody.optString("tpsShpBesGa")
                var topsTypeCode: String = dataBody.optString("tpsShpBesGaDlCcd", "")

                // Sums eight score fields: four ending in FruSc and four ending in BstSc, each
                // parsed by SPMCStringUtil.parseDouble.
                val scoreSum = SPMCStringUtil.parseDouble(dataBody.optString("tpsShbFruSc")) +
                        SPMCStringUtil.parseDouble(dataBody.optString("tpsShcFruSc")) +
                        SPMCStringUtil.parseDouble(dataBody.optString("tpsShsFruSc")) +
                        SPMCStringUtil.parseDouble(dataBody.optString("tpsShiFruSc")) +
                        SPMCStringUtil.parseDouble(dataBody.optString("tpsShbBstSc")) +
                        SPMCStringUtil.parseDouble(dataBody.optString("tpsShcBstSc")) +
                        SPMCStringUtil.parseDouble(dataBody.optString("tpsShsBstSc")) +
                        SPMCStringUtil.parseDouble(dataBody.optString("tpsShiBstSc"))


                // DecimalFormat("#") prints no decimals and rounds half-even by default. For
                // example 100.4 + 200.3 = 300.7 prints "301", 300.5 prints "300", and 301.5 prints
                // "302".
                var formatScoreSum = DecimalFormat("#").format(scoreSum)
                if (TextUtils.isEmpty(formatScoreSum)) {
                    formatScoreSum = "0"
                }
                if (TextUtils.isEmpty(membershipGrade)) {
                    membershipGrade = "9"
                }

                // On the UI thread the tops grade, not the membership grade, is stored in SHSPUser
                // under MEMBERSHIP_GRADE. The info section gets both grades and the score, and the
                // stamp section gets only the membership grade.
                activity?.let {
                    it.runOnUiThread {
                        SHSPUser.instance().put("MEMBERSHIP_GRADE", topsGrade)
                        mInfoSection.setMembershipData(formatScoreSum, membershipGrade, topsGrade, topsTypeCode)
                        mStampSection.setGrade(membershipGrade)
                    }
                }
            } else {
                failTopsData()
            }
        } else {
            failTopsData()
        }
    }

    /**
     * Maps each tops benefit trCode to the field that holds its amount, defaulting to "0". A
     * member response with an unlisted trCode changes nothing.
     */
    override fun responseTopsBenefit(
        trCode: String?,
        isMember: Boolean,
        dataHeader: JSONObject?,
        dataBody: JSONObject?
    ) {
        activity?.runOnUiThread {
            SHSPLog.e("LHM2021", "[responseTopsBenefit] $dataBody")
            if (isMember && dataBody != null) {
                when (trCode) {
                    "CARD.SHC_HPG11390" -> {
                        mInfoSection.setBenefitData(
                            trCode,
                            dataBody.optString("total_amount", "0")
                        )
                    }

                    "BANK.BankEtcTopsClub||T1722" -> {
                        mInfoSection.setBenefitData(trCode, dataBody.optString("totAmount", "0"))
                    }

                    "INSURANCE.SHLreMyAcmlFavo" -> {
                        // The insurance amount sits one level deeper, under SearchMyMebs. When
                        // that object is missing the amount is set to "0" rather than left
                        // unchanged.
                        dataBody.optJSONObject("SearchMyMebs")?.let {
                            mInfoSection.setBenefitData(trCode, it.optString("total_amount", "0"))
                        } ?: run {
                            mInfoSection.setBenefitData(trCode, "0")
                        }
                    }

                    "INVESTMENT.SHIC-MEMB-002" -> {
                        mInfoSection.setBenefitData(
                            trCode,
                            dataBody.optString("total_amount", "0")
                        )
                    }
                }
            } else {
                // A non-member result or a null body resets that category's benefit to "0".
                mInfoSection.setBenefitData(trCode!!, "0")
            }
        }
    }

    /**
     * Handles the answer to requestBoosterMarketing. Only sraPsUcd "0000" or "0004" counts as a
     * usable answer. Any other code shows the server message unless the request came from a
     * confirm step.
     */
    override fun responseBoostMarketingAgree(dataHeader: JSONObject?, dataBody: JSONObject?) {
        activity?.runOnUiThread {
            SHSPLog.e("LHM2021", "[responseBoostMarketingAgree] $dataBody")
            if (dataBody != null) {
                if (dataBody.optString("sraPsUcd") == "0000" || dataBody.optString("sraPsUcd") == "0004") {
                    val shpMmsCreIfGtrSltF = dataBody.optString("shpMmsCreIfGtrSltF")
                    val shpMmsEmGeF = dataBody.optString("shpMmsEmGeF")
                    val shpMmsSmsGeF = dataBody.optString("shpMmsSmsGeF")
                    val shpMmsMoPhnGeF = dataBody.optString("shpMmsMoPhnGeF")
                    val shpMmsThiKPrvSltF = dataBody.optString("shpMmsThiKPrvSltF")
                    val shpMmsIuDswPsCniGeF = dataBody.optString("shpMmsIuDswPsCniGeF")

                    // Apply goes ahead only when the three consent flags are "Y" and at least one
                    // of the email, SMS or phone flags is "Y". For example, "Y","Y","Y" with only
                    // SMS "Y" requests the boost apply, while all three channel flags "N" leads to
                    // the consent popup branch.
                    if (shpMmsCreIfGtrSltF == "Y" && shpMmsThiKPrvSltF == "Y" && shpMmsIuDswPsCniGeF == "Y" &&
                        (shpMmsEmGeF == "Y" || shpMmsSmsGeF == "Y" || shpMmsMoPhnGeF == "Y")
                    ) {
                        // The boost apply is requested only for a booster already selected in the
                        // booster section. With no selection nothing is sent.
                        mBoosterSection.mSelectBoosterData?.let {
                            SHSPOpenApiPlus.instance().requestBoostApply(true, it.optString("sraGaAndPdId")) // 부스터 신청
                        }
                    } else {
                        // isMoveMarketingConfirm set through requestBoosterMarketing suppresses
                        // the popup or alert for one response and is then reset to false.
                        // Otherwise the consent popup opens and moveMarketingAgree is set so the
                        // booster section knows the popup was shown.
                        if (!mBoosterSection.isMoveMarketingConfirm) {
                            val bundle = JSONObject().apply {
                                put("cbPageId", "SPMN_MEMBERSHIP_BR")
                                put("fromPageType", "boost")
                            }
                            context?.let {
                                SHSPNavigator.instance().openPopup(
                                    it,
                                    "SPHB_SPBFCM01000001P01",
                                    bundle
                                )
                            }
                            mBoosterSection.moveMarketingAgree = true
                        } else {
                            mBoosterSection.isMoveMarketingConfirm = false
                        }
                    }
                } else {
                    if (!mBoosterSection.isMoveMarketingConfirm) {
                        (activity as? SHSPBaseActivity)?.showAlertDialog(
                            dataBody.optString(
                                "sraSoMsg",
                                ""
                            )
                        )
                    } else {
                        mBoosterSection.isMoveMarketingConfirm = false
                    }
                }
            }
        }
    }

    override fun responseBoostListData(dataHeader: JSONObject?, dataBody: JSONObject?) {
    }

    /**
     * Both the header resultCode and the body sraPsUcd must be "0000" or "0004" before the result
     * popup opens. A null header or body does nothing at all.
     */
    override fun responseBoostApply(dataHeader: JSONObject?, dataBody: JSONObject?) {
        activity?.runOnUiThread {
            SHSPLog.e("LHM2021", "[responseBoostApply] $dataBody")
            if (dataHeader != null && dataBody != null) {
                if (dataHeader.optString("resultCode", "") == "0000" || dataHeader.optString(
                        "resultCode",
                        ""
                    ) == "0004"
                ) {
                    if (dataBody.optString("sraPsUcd") == "0000" || dataBody.optString("sraPsUcd") == "0004") {
                        // putOpt does nothing when the value is null, so fields missing from the
                        // body are left out of the popup bundle instead of being stored as nulls.
                        JSONObject().apply {
                            putOpt("sraGaAndPdId", dataBody.opt("sraGaAndPdId"))
                            putOpt("sraGaAndPdNm", dataBody.opt("sraGaAndPdNm"))
                            putOpt("sraGaAndPdDisStd", dataBody.opt("sraGaAndPdDisStd"))
                            putOpt("sraGaAndPdDisEdd", dataBody.opt("sraGaAndPdDisEdd"))
                            putOpt("sraGaAndPaiBjTt", dataBody.opt("sraGaAndPaiBjTt"))
                            putOpt("sraGaAndPaiEfGuaTt", dataBody.opt("sraGaAndPaiEfGuaTt"))
                            putOpt("sraGaAndPaiScTaTt", dataBody.opt("sraGaAndPaiScTaTt"))
                            putOpt("sraGaAndPdSc", dataBody.opt("sraGaAndPdSc"))
                            putOpt("sraGaAndScTrmCdNm", dataBody.opt("sraGaAndScTrmCdNm"))
                            putOpt("sraGaAndPdPaiGuaTt", dataBody.opt("sraGaAndPdPaiGuaTt"))
                            putOpt("ptLeF", dataBody.opt("ptLeF"))
                            putOpt("sraGaAndGpCoCcd", dataBody.opt("sraGaAndGpCoCcd"))
                            putOpt("sraGaAndPdN", dataBody.opt("sraGaAndPdN"))
                            putOpt("sraGaAndPdEvtUrlArVl", dataBody.opt("sraGaAndPdEvtUrlArVl"))
                            putOpt("sraGaAndPdEvtIlkF", dataBody.opt("sraGaAndPdEvtIlkF"))
                            putOpt("sraEvtMstN", dataBody.opt("sraEvtMstN"))
                            putOpt("sraEvtNrSn", dataBody.opt("sraEvtNrSn"))
                            putOpt("sraEvtCcd", dataBody.opt("sraEvtCcd"))
                            putOpt("secSraCotKcd", dataBody.opt("secSraCotKcd"))
                            putOpt("sraTsShpCoCd", dataBody.opt("sraTsShpCoCd"))
                            putOpt("sraTlhCotUrlAr", dataBody.opt("sraTlhCotUrlAr"))

                            // The guarantee text is not in the apply response. It is copied from
                            // the booster selected in the booster section.
                            mBoosterSection.mSelectBoosterData?.let {
                                putOpt("sraGaAndPdGuaTt", it.opt("sraGaAndPdGuaTt"))
                            }
                        }.let { bundle ->
                            context?.let {
                                SHSPNavigator.instance().openPopup(
                                    it,
                                    "SPHB_SPMSBT00000001P01",
                                    bundle
                                )
                            }

                            // Set after the popup request even when context is null and no popup
                            // was opened.
                            mBoosterSection.boosterApply = true
                        }
                    } else {
                        // A failure without a message shows nothing, so the user gets no feedback
                        // in that case.
                        val message = dataBody.optString("sraSoMsg")
                        if (message.isNotEmpty()) {
                            (activity as? SHSPBaseActivity)?.showAlertDialog(
                                dataBody.optString(
                                    "sraSoMsg",
                                    ""
                                )
                            )
                        }
                    }
                } else {
                    val message = dataBody.optString("sraSoMsg")
                    if (message.isNotEmpty()) {
                        (activity as? SHSPBaseActivity)?.showAlertDialog(
                            dataBody.optString(
                                "sraSoMsg",
                                ""
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Members with a body either see a selected coupon or an info text. Non-members and null
     * bodies leave the stamp section unchanged.
     */
    override fun responseStampCoupon(isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?) {
        activity?.runOnUiThread {
            SHSPLog.e("LHM2021", "[responseStampCoupon] $dataBody")
            if (isMember && dataBody != null) {
                val sraCmtSltF = dataBody.optString("sraCmtSltF")
                // A missing sraCmtDwlBeF is treated as "Y", which selects the first no-coupon text
                // below.
                var sraCmtDwlBeF = dataBody.optString("sraCmtDwlBeF", "Y")
                if (sraCmtSltF == "Y") {
                    var sraMSltFstBnfNm = ""
                    var sraEvtXpoFstImgFilNm = ""
                    var bnfImage = 0
                    var isImageFailure = false
                    // Category "1" shows a named benefit with its exposure image. When a short
                    // name exists it prefixes the benefit name with a space, e.g. short "A" and
                    // benefit "B" give "A B".
                    if (dataBody.optString("sraMSltCagCd")
                            .equals("1")
                    ) {
                        if (!TextUtils.isEmpty(
                                dataBody.optString("sraMSltFstShoNm")
                            )
                        ) {
                            sraMSltFstBnfNm = dataBody.optString("sraMSltFstShoNm") + " " + dataBody.optString("sraMSltFstBnfNm")
                        } else {
                            sraMSltFstBnfNm = dataBody.optString("sraMSltFstBnfNm")
                        }
                        sraEvtXpoFstImgFilNm = dataBody.optString("sraEvtXpoFstImgFilNm")
                    } else {
                        // Every other category shows the point amount with a "P" suffix on a
                        // second line. It uses the local point drawable and sets isImageFailure,
                        // so the section does not rely on a remote image.
                        sraMSltFstBnfNm = "마이예시포인트\n" + SHSPCommonUtil.parseIntergerToMoney(dataBody.optString("sraOrPnt")) + "P"
                        isImageFailure = true
                        bnfImage = R.drawable.shsp_new_main_ico_point //포인트 이미지
                    }
                    mStampSection.setCouponData(sraMSltFstBnfNm, bnfImage, sraEvtXpoFstImgFilNm, isImageFailure)
                } else {
                    var text: String
                    // Only an explicit "N" picks the second text; any other value, including the
                    // default, picks the first.
                    if (sraCmtDwlBeF == "N") {
                        text = resources.getString(R.string.shsp_one_main_section01_no_select_coupon_text02)
                    } else {
                        text = resources.getString(R.string.shsp_one_main_section01_no_select_coupon_text01)
                    }
                    mStampSection.setInfoData(text)
                }
            }
        }
    }

    /**
     * Open hook called when tops data is missing or fails. It is empty here, so the info section
     * keeps its previous state unless a subclass overrides it.
     */
    open fun failTopsData() {

    }

    /**
     * Asset categories with icon resources and tab and list flags. Enum entries are single
     * instances, so the mutable isMember and icon fields written in the response methods are
     * shared by every user of AssetType, not only by this fragment.
     */
    enum class AssetType(
        val index: Int,
        val title: String,
        var tabIconResId: Int,
        var listIconResId: Int,
        var isTab: Boolean,
        var isMember: Boolean,
        var shpCoCcd: String
    ) {

        /**
         * POINT is the only entry that starts with isMember true. It has no list icon (0) and is
         * the fallback of getTypeByIndex.
         */
        POINT(0, "포인트", R.drawable.shsp_new_main_ico_point, 0, true, true, "S000"),

        // tab 지원
        BANK(
            1,
            "은행",
            R.drawable.shsp_popup_asset_ico_bank,
            R.drawable.shsp_main_membership_icon_bank,
            true,
            false,
            "S001"
        ),
        CARD(
            2,
            "카드",
            R.drawable.shsp_popup_asset_group_17,
            R.drawable.shsp_main_membership_icon_card,
            true,
            false,
            "S012"
        ),
        INVESTMENT(
            3,
            "증권",
            R.drawable.shsp_popup_asset_group_2,
            R.drawable.shsp_main_membership_icon_inv,
            true,
            false,
            "S011"
        ),
        INSURANCE(
            4,
            "보험",
            R.drawable.shsp_popup_asset_group_19,
            R.drawable.shsp_main_membership_icon_life,
            true,
            false,
            "S016"
        ),

        // list 지원
        PENSION(
            5,
            "연금마당",
            0,
            R.drawable.shsp_main_membership_icon_sli,
            false,
            false,
            "S017"
        );

        /**
         * Maps 1 to 4 onto BANK, CARD, INVESTMENT and INSURANCE. Every other index, including
         * PENSION's own 5, returns POINT.
         */
        fun getTypeByIndex(index: Int): AssetType {
            return when (index) {
                1 -> {
                    BANK
                }
                2 -> {
                    CARD
                }
                3 -> {
                    INVESTMENT
                }
                4 -> {
                    INSURANCE
                }
                else -> {
                    POINT
                }
            }
        }
    }

    /**
     * Panel code 0, also handed to the banner section in bindSection.
     */
    override val pannelCode: Int
        get() = 0

    override val pannelName: String
        get() = "마이+"

    companion object {
        /**
         * Always creates the fragment with an empty arguments Bundle.
         */
        fun newInstance(): SHSPMainMembershipFragment {
            return SHSPMainMembershipFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Shows one bank row. It is the member row only when isMember is true, the count field is
     * positive and the deposit array is non-empty; otherwise it falls back to the non-member row.
     */
    override fun responseBankData(
        isMember: Boolean,
        dataHeader: JSONObject?,
        dataBody: JSONObject?
    ) {
        activity?.runOnUiThread {
            SHSPLog.d("DKLog", "[SHSPMainMembershipFragment] responseBankData: ")
            SHSPLog.e("LHM2021", "[responseBankData] $dataBody")
            var isFailed = true
            dataBody?.also {
                var reservationCount = it.optInt("반복횟수", 0)
                var reservationArray = it.optJSONArray("예금내역")
                if (isMember && reservationCount > 0 && reservationArray != null && reservationArray.length() != 0) {
                    try {
                        // The amount is the first parsed total minus the value of the _MASK field.
                        // For example 1,500,000 and 300,000 show 1,200,000 won. If parsing throws
                        // before addAssetViewMember, isFailed stays true and the non-member row is
                        // shown instead.
                        val totalInquiryAmount = SHSPCommonUtil.parseLong(it.optString("수신총잔액", ""))
                        val totalWithdrawalAmount = SHSPCommonUtil.parseLong(it.optString("대출총금액_MASK", ""))
                        mAssetSection.addAssetViewMember(
                            AssetType.BANK,
                            AssetType.BANK.title,
                            "예금-대출",
                            totalInquiryAmount - totalWithdrawalAmount,
                            "원"
                        )
                        AssetType.BANK.isMember = true
                        isFailed = false

                        // Any account SHSPAccountUtil reports as due raises a bank finance issue
                        // in the push section. An exception here is logged after the member row
                        // has already been added.
                        val unpaidList = SHSPAccountUtil.filterDueBankAccountList(it.optJSONArray("예금내역"))
                        if (unpaidList.length() > 0) {
                            mPushSection.setFinanceIssueData(SHSPMembershipPushSection.FinanceIssueCategory.BANK)
                        }
                    } catch (e: Exception) {
                        SHSPLog.e("LHM2021", "[responseBankData] Error : " + e.message)
                    }
                }
            }

            if (isFailed) {
                mAssetSection.addAssetViewNonMember(AssetType.BANK)
            }
        }
    }

    override fun responseBankPensionData(
        isMember: Boolean,
        dataHeader: JSONObject?,
        dataBody: JSONObject?
    ) {
    }

    /**
     * A member row needs a non-empty header resultCode, a CARD.SHC_HPG01503_MAIN object whose
     * isUseCard is not false, and a resultCode of "0004", "0024" or "0025". Anything else ends as
     * the non-member row.
     */
    override fun responseCardData(isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?) {

        activity?.runOnUiThread {
            SHSPLog.e("LHM2021", "[responseCardData] $dataBody")
            var isFailed = true
            if (isMember && dataHeader != null && dataBody != null && !TextUtils.isEmpty(dataHeader.optString("resultCode"))) {
                val dataBodyTrnm = dataBody.optJSONObject("CARD.SHC_HPG01503_MAIN")
                if (dataBodyTrnm != null && dataBodyTrnm.optBoolean("isUseCard", true)) {
                    if ("0004" == dataHeader.optString("resultCode") || "0024" == dataHeader.optString(
                            "resultCode"
                        ) || "0025" == dataHeader.optString("resultCode")
                    ) {
                        // billStatus is handed to the asset section before the row is added, on
                        // both the uncalculated and the amount paths.
                        mAssetSection.billStatus = dataBody.optString("billStatus")
                        // An isCaculate of true shows a text instead of an amount. Otherwise
                        // billOrgTitle, or the default card title string, is shown with billAmt (0
                        // when missing) in won.
                        if (dataBody.optBoolean("isCaculate", false)) {
                            // 미산출
                            mAssetSection.addAssetViewMember(
                                AssetType.CARD, AssetType.CARD.title, "",
                                null, resources.getString(R.string.shsp_one_main_section01_caculate)
                            )
                        } else {
                            // 가입
                            mAssetSection.addAssetViewMember(
                                AssetType.CARD, AssetType.CARD.title,
                                dataBody.optString(
                                    "billOrgTitle",
                                    resources.getString(R.string.shsp_one_main_section01_title_card)
                                ),
                                dataBody.optLong("billAmt", 0), "원"
                            )
                        }
                        AssetType.CARD.isMember = true
                        isFailed = false
                    } else {
                        dataHeader.optString("resultMessage")
                    }
                }
            }
            if (isFailed) {
                // 미가입
                mAssetSection.addAssetViewNonMember(AssetType.CARD)
            }
        }
    }

    override fun responseCardExtraData(
        isMember: Boolean,
        dataHeader: JSONObject?,
        dataBody: JSONObject?
    ) {

    }

    /**
     * Maps failed transaction codes to fallbacks. Asset list failures go through failAssetData,
     * benefit failures reset the amount to "0", and unlisted codes are ignored.
     */
    override fun responseTransactionFailed(
        isMember: Boolean,
        trCode: String?,
        exception: Exception?
    ) {
        activity?.runOnUiThread {
            SHSPLog.e("LHM2021", "[responseTransactionFailed ($trCode)] ${exception!!.message}")
            when (trCode) {
                "BANK.BankAcctListAll" -> {
                    failAssetData("BANK", AssetType.BANK)
                }

                "CARD.SHC_HPG11105" -> {
                    failAssetData("CARD", AssetType.CARD)
                }

                "INVESTMENT.SHI-ASST-026" -> {
                    failAssetData("INVESTMENT", AssetType.INVESTMENT)
                }
                "INSURANCE.SHLreInsPrsPnco" -> {
                    failAssetData("INSURANCE", AssetType.INSURANCE)
                    // The insurance extra data is requested even after a failure, matching
                    // responseInsuranceData, which requests it on every outcome.
                    SHSPOpenApiInsurance.instance().requestInsuranceExtraData(false)
                }
                "CARD.SHC_HPG11431" -> {
                    failTopsData()
                }
                "CARD.SRA00269||21" -> {
                    // If the contents transaction fails, the skeleton is hidden directly so the
                    // panel does not stay in skeleton mode. Banner and quick sections are not
                    // drawn on this path.
                    mainContentsLoadComplate = true
                    hideSkeletonView()
                }
                "CARD.SHC_HPG11390" -> {
                    // These four codes are the same ones responseTopsBenefit handles, so a failed
                    // benefit call shows "0" just as a non-member result does.
                    mInfoSection.setBenefitData(trCode, "0")
                }
                "BANK.BankEtcTopsClub||T1722" -> {
                    mInfoSection.setBenefitData(trCode, "0")
                }
                "INVESTMENT.SHIC-MEMB-002" -> {
                    mInfoSection.setBenefitData(trCode, "0")
                }
                "INSURANCE.SHLreMyAcmlFavo" -> {
                    mInfoSection.setBenefitData(trCode, "0")
                }
                else -> {

                }
            }
        }
    }

    override fun responseInvestmentData(
        isMember: Boolean,
        dataHeader: JSONObject?,
        dataBody: JSONObject?
    ) {
        // Any member response with a body is shown as a member row with tot_asst_amt (0 when
        // missing). No result code is checked.
        activity?.runOnUiThread {
            SHSPLog.e("LHM2021", "[responseInvestmentData] $dataBody")
            var isFailed = true
            if (isMember && dataBody != null) {
                mAssetSection.addAssetViewMember(
                    AssetType.INVESTMENT,
                    AssetType.INVESTMENT.title,
                    "자산현황",
                    dataBody.optLong("tot_asst_amt", 0),
                    "원"
                )
                AssetType.INVESTMENT.isMember = true
                isFailed = false
            }

            if (isFailed) {
                mAssetSection.addAssetViewNonMember(AssetType.INVESTMENT)
            }
        }
    }

    override fun responseInvestmentKospiData(dataHeader: JSONObject?, dataBody: JSONObject?) {

    }


    /**
     * Raises an investment finance issue when any type "04" schedule has a d-day of 0 against the
     * server date. Both dates are compared in yyyyMMdd form.
     */
    override fun responseInvestmentScheduler(
        isMember: Boolean,
        dataHeader: JSONObject?,
        dataBody: JSONObject?
    ) {
        activity?.runOnUiThread {
            SHSPLog.e("LHM2021", "[responseInvestmentScheduler] $dataBody")
            if (isMember && dataBody != null) {
                try {
                    // Flattens every financialScheduleList inside schedule_list into one array. A
                    // missing schedule_list is assigned to a non-null JSONArray, which throws. A
                    // missing inner list or entry also throws when it is dereferenced. The catch
                    // below logs it, and no issue is raised for any entry.
                    val scheduleList = JSONArray()
                    // 증권 스케줄 리스트에 대한 loop
                    val listArray: JSONArray = dataBody.optJSONArray("schedule_list")
                    for (i in 0 until listArray.length()) {
                        // 증권 스케줄 리스트를 돌아서 스케줄리스트 추출
                        val scheduleArray = listArray.optJSONObject(i).optJSONArray("financialScheduleList")
                        for (j in 0 until scheduleArray.length()) {
                            // 최종 스케줄 리스트로 통합
                            scheduleList.put(scheduleArray.getJSONObject(j))
                        }
                    }

                    // 최종 리스트
                    for (i in 0 until scheduleList.length()) {
                        val scheduleObject = scheduleList.optJSONObject(i)
                        val scheduleType = scheduleObject.optString("scheduleType", "")
                        if (scheduleType == "04") {
                            val date = scheduleObject.optString("date", "")
                            val dday = SHSPDateUtils.getDday(
                                SHSPDateUtils.getMillToDate(
                                    SHSharedPlatform.instance()
                                        .serverTime,
                                    "yyyyMMdd"
                                ),
                                date,
                                "yyyyMMdd"
                            )

                            // Several matching entries call setFinanceIssueData repeatedly with
                            // the same category.
                            if (dday == 0L) {
                                mPushSection.setFinanceIssueData(SHSPMembershipPushSection.FinanceIssueCategory.INVESTMENT)
                            }
                        }
                    }
                } catch (e: Exception) {
                    SHSPLog.e("LHM2021", "[responseInvestmentScheduler] Error : " + e.message)
                }
            }
        }
    }

    override fun responseInvestmentPensionData(
        isMember: Boolean,
        dataHeader: JSONObject?,
        dataBody: JSONObject?
    ) {
        activity?.runOnUiThread {
            SHSPLog.e("LHM2021", "[responseInvestmentPensionData] $dataBody")
            if (isMember && dataBody != null) {
                var isFailed = false
                dataBody.optJSONArray("list")?.let {
                    for (i in 0 until it.length()) {
                        val rk_sys_tp_code: String = it.getJSONObject(i).optString("rk_sys_tp_code")
                        if ("1" != rk_sys_tp_code) {
                            isFailed = true
                            break
                        }
                    }
                }

                if (isFailed) {
                    val dc = SPMCStringUtil.parseDouble(
                        dataBody.optString(
                            "evlt_amt_dc",
                            "0"
                        )
                    )
                    val irp = SPMCStringUtil.parseDouble(
                        dataBody.optString(
                            "evlt_amt_irp",
                            "0"
                        )
                    )
                    val sa =
                        SPMCStringUtil.parseDouble(
                            dataBody.optString(
                                "evlt_amt_saving",
                                "0"
                            )
                        )
                    val result: Double = dc + irp + sa
                    result.toString()
                }
            }
        }

    }

    /**
     * The member row needs an InsPncoPrsDTO object and shows its inpFeSumAm (0 when missing) in
     * won. Otherwise the non-member row is shown.
     */
    override fun responseInsuranceData(
        isMember: Boolean,
        dataHeader: JSONObject?,
        dataBody: JSONObject?
    ) {
        activity?.runOnUiThread {
            SHSPLog.e("LHM2021", "[responseInsuranceData] $dataBody")
            var isFailed = true
            if (isMember && dataBody != null && dataBody.optJSONObject("InsPncoPrsDTO") != null) {
                dataBody.optJSONObject("InsPncoPrsDTO")?.let {
                    mAssetSection.addAssetViewMember(
                        AssetType.INSURANCE,
                        AssetType.INSURANCE.title,
                        "월납입액",
                        it.optLong("inpFeSumAm", 0),
                        "원"
                    )
                    AssetType.INSURANCE.isMember = true
                    isFailed = false
                }
            }

            if (isFailed) {
                mAssetSection.addAssetViewNonMember(AssetType.INSURANCE)
            }

            // Requested on every outcome, member or not. responseInsuranceExtraData only logs in
            // this class.
            SHSPOpenApiInsurance.instance().requestInsuranceExtraData(false)
        }
    }

    override fun responseInsuranceExtraData(
        isMember: Boolean,
        dataHeader: JSONObject?,
        dataBody: JSONObject?
    ) {
        SHSPLog.d("DKLog", "[SHSPMainMembershipFragment] responseInsuranceExtraData: ")


    }

    /**
     * Same pattern as the investment scheduler: entries with imhdScCd "0600" whose conYmd has a
     * d-day of 0 raise an insurance finance issue.
     */
    override fun responseInsuranceScheduler(
        isMember: Boolean,
        dataHeader: JSONObject?,
        dataBody: JSONObject?
    ) {
        activity?.runOnUiThread {
            SHSPLog.e("LHM2021", "[responseInsuranceScheduler] $dataBody")
            if (isMember && dataBody != null) {
                try {
                    // A missing FnncSchdFnncSchdInqrRsltDTO or inner array is assigned to a
                    // non-null type and throws. The catch logs it, so no issue is raised.
                    val fnncSchdFnncSchdInqrRsltDTO: JSONObject =
                        dataBody.optJSONObject("FnncSchdFnncSchdInqrRsltDTO")
                    val retJSONArray: JSONArray = fnncSchdFnncSchdInqrRsltDTO.optJSONArray("retrieveFnncSchdFnncSchdInqrRsltDTO")
                    for (i in 0 until retJSONArray.length()) {
                        val retJSONObject = retJSONArray.optJSONObject(i)
                        val proc_tp_code = retJSONObject.optString("imhdScCd", "")
                        if (proc_tp_code == "0600") {
                            val date = retJSONObject.optString("conYmd", "")
                            val dday = SHSPDateUtils.getDday(
                                SHSPDateUtils.getMillToDate(
                                    SHSharedPlatform.instance()
                                        .serverTime,
                                    "yyyyMMdd"
                                ),
                                date,
                                "yyyyMMdd"
                            )
                            if (dday == 0L) {
                                mPushSection.setFinanceIssueData(SHSPMembershipPushSection.FinanceIssueCategory.INSURANCE)
                            }
                        }
                    }

                } catch (e: Exception) {
                    SHSPLog.e("LHM2021", "[responseInsuranceScheduler] Error : " + e.message)
                }
            }
        }
    }

    override fun responseInsurancePensionData(
        isMember: Boolean,
        dataHeader: JSONObject?,
        dataBody: JSONObject?
    ) {
        activity?.runOnUiThread {
            SHSPLog.e("LHM2021", "[responseInsurancePensionData] $dataBody")
            try {
                if (isMember && dataBody != null) {
                    val selectRpsCyberContPlusAcnoResOut =
                        dataBody.optJSONObject("selectRpsCyberContPlusAcnoResOut")
                    val selectRpsCyberContPlusRpsCyberContListPlusDTO =
                        selectRpsCyberContPlusAcnoResOut?.optJSONObject("selectRpsCyberContPlusRpsCyberContListPlusDTO")
                    val selectRpsCyberContPlusRpsCyberContPlus: JSONArray? =
                        selectRpsCyberContPlusRpsCyberContListPlusDTO?.optJSONArray("selectRpsCyberContPlusRpsCyberContPlus")

                    var result = 0.0
                    if (selectRpsCyberContPlusRpsCyberContPlus != null) {
                        for (i in 0 until selectRpsCyberContPlusRpsCyberContPlus.length()) {
                            val selectRpsCyberContPlusRpsCyberContPlusJSONObject: JSONObject =
                                selectRpsCyberContPlusRpsCyberContPlus.getJSONObject(i)
                            val sysDvsnCode: String =
                                selectRpsCyberContPlusRpsCyberContPlusJSONObject.optString("sysDvsnCode")
                            when (SPMCStringUtil.parseInt(sysDvsnCode)) {
                                2, 3, 4 -> {
                                    val totAcatAmt: String =
                                        selectRpsCyberContPlusRpsCyberContPlusJSONObject.optString("totAcatAmt", "0")
                                    result += SPMCStringUtil.parseDouble(totAcatAmt)
                                }
                            }
                        }
                    }

                    val selectRpsCyberContPlusRpsCyberContAnnListPlusDTO: JSONObject? =
                        selectRpsCyberContPlusAcnoResOut?.optJSONObject("selectRpsCyberContPlusRpsCyberContAnnListPlusDTO")
                    val selectRpsCyberContPlusRspCyberContAnnPlusDTO: JSONArray? =
                        selectRpsCyberContPlusRpsCyberContAnnListPlusDTO?.optJSONArray("selectRpsCyberContPlusRspCyberContAnnPlusDTO")
                    if (selectRpsCyberContPlusRspCyberContAnnPlusDTO != null) {
                        for (i in 0 until selectRpsCyberContPlusRspCyberContAnnPlusDTO.length()) {
                            val selectRpsCyberContPlusRspCyberContAnnPlusDTOJSONObject: JSONObject =
                                selectRpsCyberContPlusRspCyberContAnnPlusDTO.getJSONObject(i)
                            val paymChamSum: String =
                                selectRpsCyberContPlusRspCyberContAnnPlusDTOJSONObject.optString("paymChamSum")
                            val adpaInpFeCmltAm: String = selectRpsCyberContPlusRspCyberContAnnPlusDTOJSONObject.optString("adpaInpFeCmltAm")
                            result += SPMCStringUtil.parseDouble(paymChamSum) + SPMCStringUtil.parseDouble(
                                adpaInpFeCmltAm
                            )
                        }
                    }

                    result.toString()
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Empty implementations of callbacks required by the implemented listener interfaces.
     * Responses that arrive here leave the panel unchanged.
     */
    override fun responseDataHeroVodContents(dataHeader: JSONObject?, dataBody: JSONObject?) {

    }

    override fun responseEventCouponData(
        isMember: Boolean,
        dataHeader: JSONObject?,
        dataBody: JSONObject?
    ) {

    }

    override fun responseTopsAndPointData(dataHeader: JSONObject?, dataBody: JSONObject?) {

    }

    /**
     * Hand-written view holder for shsp_main_membership_panel. setLayout must run before any
     * property is read, because every field is lateinit.
     */
    inner class ShspMainMembershipPanelBinding {
        lateinit var root: View
        lateinit var shspMembershipRootLayout: FrameLayout
        lateinit var shspMembershipScrollview: ScrollView
        lateinit var shspMembershipBannerSection: FrameLayout
        lateinit var shspMembershipPushSection: FrameLayout
        lateinit var shspMembershipPointSection: FrameLayout
        lateinit var shspMembershipQuickSection: FrameLayout
        lateinit var shspMembershipAssetSection: FrameLayout
        lateinit var shspMembershipInfoSection: FrameLayout
        lateinit var shspMembershipBoosterSection: FrameLayout
        lateinit var shspMembershipStampSection: FrameLayout
        lateinit var shspMembershipSkeletonLayout: LinearLayout
        lateinit var shspMembershipRootContentsLayout: FrameLayout
        lateinit var shspMembershipContentsLayout: LinearLayout
        lateinit var skeletonLayout01: SHSPSkeletonLayout
        lateinit var skeletonLayout02: SHSPSkeletonLayout

        fun setLayout(inflater: LayoutInflater, container: ViewGroup?, layoutId: Int) {
            // Inflated without attaching to the container, so onCreateView can return root and the
            // fragment manager adds it.
            root = inflater.inflate(layoutId, container, false)
            shspMembershipRootLayout = root.findViewById(R.id.shsp_membership_root_layout)
            shspMembershipScrollview = root.findViewById(R.id.shsp_membership_scrollview)
            shspMembershipBannerSection = root.findViewById(R.id.shsp_membership_banner_section)
            shspMembershipPushSection = root.findViewById(R.id.shsp_membership_push_section)
            shspMembershipPointSection = root.findViewById(R.id.shsp_membership_point_section)
            shspMembershipQuickSection = root.findViewById(R.id.shsp_membership_quick_section)
            shspMembershipAssetSection = root.findViewById(R.id.shsp_membership_asset_section)
            shspMembershipInfoSection = root.findViewById(R.id.shsp_membership_info_section)
            shspMembershipBoosterSection = root.findViewById(R.id.shsp_membership_booster_section)
            shspMembershipStampSection = root.findViewById(R.id.shsp_membership_stamp_section)
            shspMembershipSkeletonLayout = root.findViewById(R.id.shsp_membership_skeleton_layout)
            shspMembershipRootContentsLayout = root.findViewById(R.id.shsp_membership_root_contents_layout)
            shspMembershipContentsLayout = root.findViewById(R.id.shsp_membership_contents_layout)
            skeletonLayout01 = root.findViewById(R.id.skeletonLayout01)
            skeletonLayout02 = root.findViewById(R.id.skeletonLayout02)
        }
    }
}
