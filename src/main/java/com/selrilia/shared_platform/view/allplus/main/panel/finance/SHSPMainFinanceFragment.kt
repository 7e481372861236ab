/*
 * Builds the finance panel of the main screen. It inflates a hand-written view binding, shows
 * skeleton placeholders, and asks SHSPOpenApiPlus for finance contents. Each returned item is
 * routed into one of several section views by its category code. The fragment registers itself as
 * a ContentsFinanceListener, and the base class flags requestContentsOpenMain, requestResumeData,
 * mainContentsLoadComplate and isSkeletonFinish decide when data is requested and record load
 * progress. On a response the sections are cleared, refilled and drawn on the UI thread, and the
 * skeleton is swapped for the real content. binding must be set in onCreateView before bindSection
 * or any rendering method runs, because they all read it.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.finance

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.skeletonlayout.SHSPSkeletonLayout
import com.selrilia.shared_platform.components.skeletonlayout.util.createSkeleton
import com.selrilia.shared_platform.core.SHSPConstants
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.model.SHSPPlusModel
import com.selrilia.shared_platform.network.api.SHSPOpenApiPlus
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseActivity
import com.selrilia.shared_platform.view.allplus.main.SHSPMainBaseActivity
import com.selrilia.shared_platform.view.allplus.main.panel.base.SHSPMainBaseFragment
import com.selrilia.shared_platform.view.allplus.main.panel.base.section.SHSPCommonBannerSection
import com.selrilia.shared_platform.view.allplus.main.panel.finance.section.SHSPFinanceAlimSection
import com.selrilia.shared_platform.view.allplus.main.panel.finance.section.SHSPFinanceHybridSection
import com.selrilia.shared_platform.view.allplus.main.panel.finance.section.SHSPFinanceMoreSection
import com.selrilia.shared_platform.view.allplus.main.panel.finance.section.SHSPFinanceProductSection
import com.selrilia.shared_platform.view.allplus.main.panel.finance.section.SHSPFinanceSmartSection
import com.selrilia.shared_platform.view.allplus.main.panel.finance.section.SHSPFinanceWelcomeSection
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil
import org.json.JSONObject

class SHSPMainFinanceFragment: SHSPMainBaseFragment(), SHSPPlusModel.ContentsFinanceListener {
    /**
     * Set in onCreateView; because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ShspMainFinancePanelBinding

    // Sections
    private lateinit var mBannerSection: SHSPCommonBannerSection
    /**
     * Each section is created in bindSection with this fragment as its second argument, then
     * placed into its own FrameLayout container from the binding.
     */
    private lateinit var mAlimSection: SHSPFinanceAlimSection
    private lateinit var mSmartSection: SHSPFinanceSmartSection
    private lateinit var mProductSection: SHSPFinanceProductSection
    private lateinit var mWelcomeSection: SHSPFinanceWelcomeSection
    private lateinit var mMoreSection: SHSPFinanceMoreSection
    /**
     * The hybrid section is not part of clearContentsData or drawContentsData; it is only resized
     * after a finance response.
     */
    private lateinit var mHybridSection: SHSPFinanceHybridSection

    /**
     * The same code, 1, is also handed to the banner section in bindSection.
     */
    override val pannelCode: Int get() = 1
    override val pannelName: String get() = "재테크+"

    /**
     * Creates the seven section views and attaches each one to its matching container. It needs
     * binding to be set already, and it must run before any response handler touches the sections,
     * since those fields are lateinit.
     */
    override fun bindSection() {
        mBannerSection = SHSPCommonBannerSection(requireContext(), this)
        mAlimSection = SHSPFinanceAlimSection(requireContext(), this)
        mSmartSection = SHSPFinanceSmartSection(requireContext(), this)
        mProductSection = SHSPFinanceProductSection(requireContext(), this)
        mWelcomeSection = SHSPFinanceWelcomeSection(requireContext(), this)
        mMoreSection = SHSPFinanceMoreSection(requireContext(), this)
        mHybridSection = SHSPFinanceHybridSection(requireContext(), this)
        binding.shspFinanceBannerSection.addView(mBannerSection)
        binding.shspFinanceAlimSection.addView(mAlimSection)
        binding.shspFinanceSmartSection.addView(mSmartSection)
        binding.shspFinanceProductSection.addView(mProductSection)
        binding.shspFinanceWelcomeSection.addView(mWelcomeSection)
        binding.shspFinanceMoreSection.addView(mMoreSection)
        binding.shspFinanceHybridSection.addView(mHybridSection)
        mBannerSection.setMPannelCode(pannelCode)
    }

    /**
     * Ignores the view passed in and registers this panel's own ScrollView with the base class
     * instead.
     */
    override fun addScrollView(scrollView: View?) {
        super.addScrollView(binding.shspOneMainScrollview)
    }
    /**
     * Checks isInitialized because this can run before bindSection has created the sections;
     * sections that do not exist yet are skipped.
     */
    override fun setRollingBannerAutoScroll(enable: Boolean) {
        if (::mBannerSection.isInitialized) {
            mBannerSection.setAutoScroll(enable)
        }
        if (::mAlimSection.isInitialized) {
            mAlimSection.marqueeAction(enable)
        }
    }


    /**
     * *****************************************
     * Api Request Methods
     * *****************************************
     */
    override fun addApiListener() {
        // Adds this fragment as a finance contents listener; removeApiListener removes the same
        // instance, so the two calls should be paired.
        SHSPOpenApiPlus.instance().addContentsFinanceListener(this)
    }
    override fun removeApiListener() {
        SHSPOpenApiPlus.instance().removeContentsFinanceListener(this)
    }
    /**
     * Requests finance contents only while requestContentsOpenMain is set; otherwise
     * requestResumeData may send the request later.
     */
    override fun requestAssetData() {
        if(requestContentsOpenMain) {
            SHSPOpenApiPlus.instance().requestFinanceContentsData(false)
        }
    }
    /**
     * Covers the case where the opening request was not made. It fires only when
     * requestContentsOpenMain is false, requestResumeData is still unset, and the host is an
     * SHSPPlusBaseActivity.
     */
    fun requestResumeData() {
        if(!requestContentsOpenMain && !requestResumeData) {
            val activity = activity
            if ( activity != null && activity is SHSPPlusBaseActivity ) {
                // The request is posted 300 ms later. requestResumeData is set only by a
                // successful response or by the handled failure, so each call made before then
                // posts its own request.
                Handler().postDelayed({
                    SHSPOpenApiPlus.instance().requestFinanceContentsData(false)
                }, 300)
            }
        }
    }

    /**
     * *****************************************
     * Rendering Methods
     * *****************************************
     */
    override fun showSkeletonView() {
        // Runs on the UI thread because it changes views; if the fragment is detached, activity is
        // null and nothing happens.
        activity?.runOnUiThread {
            // 스켈레톤 높이 설정
            val skeleton01 = binding.skeletonLayout01.findViewById<View>(R.id.shsp_finance_skeleton_view01)
            // The first and third placeholders get the real banner and smart-button heights, so
            // the skeleton matches the final layout.
            val layoutParams01 = skeleton01.layoutParams
            layoutParams01.height = SHSPMainUtil.instance().getMainBannerHeight(skeleton01.context)
            val skeleton03 =
                binding.skeletonLayout01.findViewById<View>(R.id.shsp_finance_skeleton_view03)
            val layoutParams03 = skeleton03.layoutParams
            layoutParams03.height = SHSPMainUtil.instance().getSmartButtonHeight(skeleton03.context)

            // Create Skeleton
            binding.skeletonLayout01.createSkeleton()
            binding.skeletonLayout02.createSkeleton()
            binding.skeletonLayout01.showSkeleton()
            binding.skeletonLayout02.showSkeleton()
        }
    }
    /**
     * Does not switch threads itself; both callers in this class already call it inside
     * runOnUiThread.
     */
    override fun hideSkeletonView() {
        binding.skeletonLayout01.showOriginal()
        binding.skeletonLayout02.showOriginal()
        binding.shspFinanceSkeletonLayout.setVisibility(View.GONE)
        binding.shspFinanceContentsLayout.setVisibility(View.VISIBLE)
        // isSkeletonFinish is set before super.hideSkeletonView runs, so the base class already
        // sees the finished state.
        isSkeletonFinish = true
        super.hideSkeletonView()
    }
    /**
     * Scrolls the same ScrollView that addScrollView registers.
     */
    fun scrollTop() { setScrollTop(binding.shspOneMainScrollview) }
    /**
     * Empties six sections before a response refills them; the hybrid section keeps its state.
     */
    fun clearContentsData() {
        mBannerSection.clear()
        mAlimSection.clear()
        mSmartSection.clear()
        mProductSection.clear()
        mWelcomeSection.clear()
        mMoreSection.clear()
    }
    /**
     * The delayed block reads activity again, so if the fragment detaches within the 500 ms the
     * alim section is never drawn.
     */
    fun drawContentsData() {
        activity?.runOnUiThread{
            mBannerSection.draw()
            mSmartSection.draw()
            mProductSection.draw()
            mWelcomeSection.draw()
            mMoreSection.draw()

            // Runs after the five draws in the same UI-thread block, so the content is filled in
            // before it becomes visible.
            hideSkeletonView()
            // 알림 영역은 딜레이를 주어 다른 영역이 먼저 화면에 표시되도록 한다.
            Handler().postDelayed({
                activity?.runOnUiThread {
                    mAlimSection.draw()
                }
            }, 500)
        }
    }

    /**
     * *****************************************
     * API Response Methods
     * *****************************************
     */
    override fun responseFinanceContentsData(dataHeader: JSONObject?, dataBody: JSONObject?) {
        // Set before the thread hop and regardless of the result codes, so even a response that
        // does not match counts as loaded.
        mainContentsLoadComplate = true
        activity?.runOnUiThread {
            SHSPLog.e("DEV2021", "[responseFinanceContentsData] $dataBody")
            // Contents are replaced only when both result codes equal "0004" and the body holds a
            // grp001 array. Otherwise the previous section data stays and is drawn again below.
            if ( dataHeader?.optString("resultCode") == "0004" &&
                dataBody?.optString("resCd") == "0004" &&
                dataBody.optJSONArray("grp001") != null
            ) {
                // Clearing first stops a repeated response from appending duplicates to the
                // contentsData lists.
                clearContentsData()
                dataBody.optString("imgDmn", SHSPConstants.getImageDomain() )

                // grp001 was checked for null in the condition above.
                val contentsArray = dataBody.optJSONArray("grp001")
                for(i in 0 until contentsArray.length()) {
                    val content = contentsArray.optJSONObject(i)
                    // Routes each item by its shpIgPlfCagCcd field. For example, an item with
                    // "D26" is appended to mProductSection.contentsData, while an item with an
                    // unlisted or missing code falls to else and is dropped.
                    when (content.optString("shpIgPlfCagCcd")) {
                        "D11" -> {
                            mBannerSection.addData(content)
                        }
                        "D12" -> {
                            // setAlimData is called once for each "D12" item, in array order.
                            mAlimSection.setAlimData(content)
                        }
                        "D25" -> {
                            mSmartSection.contentsData.add(content)
                        }
                        "D26" -> {
                            mProductSection.contentsData.add(content)
                        }
                        "D27" -> {
                            mWelcomeSection.contentsData.add(content)
                        }
                        "D28" -> {
                            mMoreSection.contentsData.add(content)
                        }
                        else -> {
                        }
                    }
                }

                // Uses the default given here when sraTiMsgTt is absent.
                val title = dataBody.optString("sraTiMsgTt", "")
                mWelcomeSection.setTitle(title)
                // Set only on this success path, which keeps requestResumeData from sending
                // another request.
                requestResumeData = true
            }
            // Runs for every response, matching or not, so the skeleton is hidden either way.
            drawContentsData()
            // Requires the host activity to be an SHSPMainBaseActivity. Button step 0 shows the
            // hybrid section; any other step hides it.
            if((activity as SHSPMainBaseActivity).isShowBtnStep() == 0) {
                mHybridSection.resizeView( View.VISIBLE )
            } else {
                mHybridSection.resizeView( View.GONE )
            }
        }
    }

    /**
     * Sub-product responses reach this panel but change nothing.
     */
    override fun responseFinanceSubProductData(dataHeader: JSONObject?, dataBody: JSONObject?) {
    }

    /**
     * Only the failure with trCode "CARD.SRA00269||22" is handled: it marks the load complete,
     * blocks requestResumeData and removes the skeleton. Any other failure is only logged, and the
     * skeleton stays.
     */
    override fun responseTransactionFailed(
        isMember: Boolean,
        trCode: String?,
        exception: Exception?
    ) {
        activity?.runOnUiThread {
            SHSPLog.e("DEV2021", "[responseTransactionFailed ($trCode)] ${exception!!.message}")
            if(trCode == "CARD.SRA00269||22") {
                mainContentsLoadComplate = true
                requestResumeData = true
                hideSkeletonView()
            }
        }
    }

    /**
     * *****************************************
     * Variable Class
     * *****************************************
     */
    // View Binding for Kotlin
    inner class ShspMainFinancePanelBinding {
        /**
         * Inflated without being attached to the container, and returned by onCreateView as the
         * fragment's view.
         */
        lateinit var root: View
        lateinit var shspOneMainScrollview: ScrollView
        lateinit var shspFinanceBannerSection: FrameLayout
        lateinit var shspFinanceAlimSection: FrameLayout
        lateinit var shspFinanceSmartSection: FrameLayout
        lateinit var shspFinanceProductSection: FrameLayout
        lateinit var shspFinanceWelcomeSection: FrameLayout
        lateinit var shspFinanceMoreSection: FrameLayout
        lateinit var shspFinanceHybridSection: FrameLayout
        lateinit var shspFinanceSkeletonLayout: LinearLayout
        lateinit var shspFinanceContentsLayout: LinearLayout

        // SkeletonScreen Layout
        lateinit var skeletonLayout01: SHSPSkeletonLayout
        lateinit var skeletonLayout02: SHSPSkeletonLayout

        /**
         * Must run before any other field of this class is read, because every view is looked up
         * under root.
         */
        fun setLayout(inflater: LayoutInflater, container: ViewGroup?, layoutId: Int) {
            root = inflater.inflate(layoutId, container, false)
            shspOneMainScrollview = root.findViewById(R.id.shsp_one_main_scrollview)
            shspFinanceBannerSection = root.findViewById(R.id.shsp_finance_banner_section)
            shspFinanceAlimSection = root.findViewById(R.id.shsp_finance_alim_section)
            shspFinanceSmartSection = root.findViewById(R.id.shsp_finance_smart_section)
            shspFinanceProductSection = root.findViewById(R.id.shsp_finance_product_section)
            shspFinanceWelcomeSection = root.findViewById(R.id.shsp_finance_welcome_section)
            shspFinanceMoreSection = root.findViewById(R.id.shsp_finance_more_section)
            shspFinanceHybridSection = root.findViewById(R.id.shsp_finance_hybrid_section)
            shspFinanceSkeletonLayout = root.findViewById(R.id.shsp_finance_skeleton_layout)
            shspFinanceContentsLayout = root.findViewById(R.id.shsp_finance_contents_layout)

            skeletonLayout01 = root.findViewById(R.id.skeletonLayout01)
            skeletonLayout02 = root.findViewById(R.id.skeletonLayout02)
        }
    }

    /**
     * *****************************************
     * LifeCycle Methods
     * *****************************************
     */
    // LifeCycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is set before super.onCreateView runs; whatever the base class returns is
        // ignored in favour of binding.root.
        binding = ShspMainFinancePanelBinding()
        binding.setLayout(inflater, container, R.layout.shsp_main_finance_panel)
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Skeletons appear as soon as the view exists and stay until hideSkeletonView runs after a
        // response or the handled failure.
        showSkeletonView()
    }
    /**
     * These lifecycle overrides only delegate to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onResume() {
        super.onResume()
    }
    override fun onPause() {
        super.onPause()
    }

    companion object {
        /**
         * Returns a new fragment with an empty arguments bundle.
         */
        fun newInstance(): SHSPMainFinanceFragment {
            val fragment = SHSPMainFinanceFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
