/*
 * Builds one panel of a main screen that shows benefit content in seven section views: banner, my
 * badge, event, coupon, plus, media and fun. Each section is a custom view placed into a
 * FrameLayout container that the inner binding class looks up from the inflated layout. Data
 * requests go to the SHSPOpenApiPlus and SHSPOpenApiInvestment singletons. Replies come back
 * through the listener methods, which switch to the UI thread, parse the JSON and feed the
 * sections. The benefit-contents reply fills four sections and then swaps the skeleton
 * placeholders for real content, and media contents are cached per tag so that choosing a tag
 * again sends no new request.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.benefit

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
import com.selrilia.shared_platform.core.SHSPConstants
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.model.SHSPInvestmentModel
import com.selrilia.shared_platform.model.SHSPPlusModel
import com.selrilia.shared_platform.network.api.SHSPOpenApiInvestment
import com.selrilia.shared_platform.network.api.SHSPOpenApiPlus
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseActivity
import com.selrilia.shared_platform.view.allplus.main.panel.base.SHSPMainBaseFragment
import com.selrilia.shared_platform.view.allplus.main.panel.base.section.SHSPCommonBannerSection
import com.selrilia.shared_platform.view.allplus.main.panel.benefit.section.SHSPBenefitCouponSection
import com.selrilia.shared_platform.view.allplus.main.panel.benefit.section.SHSPBenefitEventSection
import com.selrilia.shared_platform.view.allplus.main.panel.benefit.section.SHSPBenefitFunSection
import com.selrilia.shared_platform.view.allplus.main.panel.benefit.section.SHSPBenefitMediaSection
import com.selrilia.shared_platform.view.allplus.main.panel.benefit.section.SHSPBenefitMySection
import com.selrilia.shared_platform.view.allplus.main.panel.benefit.section.SHSPBenefitPlusSection
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

import java.util.Calendar

import org.json.JSONObject

/**
 * The fragment is itself the listener for both API singletons, so it implements six listener
 * interfaces; the callbacks it has no use for are empty.
 */
class SHSPMainBenefitFragment: SHSPMainBaseFragment(),
    SHSPPlusModel.ContentsBenefitListener,
    SHSPPlusModel.TopsListener,
    SHSPPlusModel.BadgeListener,
    SHSPPlusModel.FinancePlusListener,
    SHSPPlusModel.EventCouponListener,
    SHSPInvestmentModel.InvestmentListener {

    companion object {
        /**
         * Sets an empty arguments Bundle, so arguments is non-null even though nothing is stored
         * in it.
         */
        fun newInstance() : SHSPMainBenefitFragment{
            return SHSPMainBenefitFragment().apply {
                arguments = Bundle()
            }
        }
    }

    //region :: class variable
    lateinit var binding: ShspMainBenefitPanelBinding

    /**
     * Sections are lateinit and are created in bindSection. Any callback that touches one before
     * bindSection has run throws UninitializedPropertyAccessException, and only mBannerSection is
     * checked with isInitialized.
     */
    private lateinit var mBannerSection : SHSPCommonBannerSection
    private lateinit var mCouponSection : SHSPBenefitCouponSection
    private lateinit var mEventSection : SHSPBenefitEventSection
    private lateinit var mFunSection : SHSPBenefitFunSection
    private lateinit var mMediaSection : SHSPBenefitMediaSection
    private lateinit var mMySection : SHSPBenefitMySection
    private lateinit var mPlusSection : SHSPBenefitPlusSection
    //endregion

    //region :: life cycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is a hand-written inner class. setLayout must run before root or any view
        // field is read, so it comes before the super call and the return.
        binding = ShspMainBenefitPanelBinding()
        binding.setLayout(inflater, container, R.layout.shsp_main_benefit_panel)
        // The view that super returns is ignored; this method always returns binding.root.
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Placeholders appear as soon as the view exists. They stay until hideSkeletonView runs,
        // either from drawContentsData or from one specific transaction failure.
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
    //endregion

    //region :: common ui setting
    override fun bindSection() {
        // Every section gets this fragment as its second argument. All of them must exist before
        // addView and before any response callback reaches them.
        mBannerSection = SHSPCommonBannerSection(requireContext(), this)
        mMySection = SHSPBenefitMySection(requireContext(), this)
        mEventSection = SHSPBenefitEventSection(requireContext(), this)
        mCouponSection = SHSPBenefitCouponSection(requireContext(), this)
        mPlusSection = SHSPBenefitPlusSection(requireContext(), this)
        mMediaSection = SHSPBenefitMediaSection(requireContext(), this)
        mFunSection = SHSPBenefitFunSection(requireContext(), this)

        // Each section goes into its own container, so on-screen order comes from the containers'
        // positions in the inflated layout, not from the order of these calls.
        binding.shspBenefitBannerSection.addView(mBannerSection)
        binding.shspBenefitMySection.addView(mMySection)
        binding.shspBenefitEventSection.addView(mEventSection)
        binding.shspBenefitCouponSection.addView(mCouponSection)
        binding.shspBenefitPlusSection.addView(mPlusSection)
        binding.shspBenefitMediaSection.addView(mMediaSection)
        binding.shspBenefitFunSection.addView(mFunSection)
        // The banner section receives this panel's code, the 2 returned by pannelCode.
        mBannerSection.setMPannelCode(pannelCode)
    }

    /**
     * The scrollView argument is ignored; the base class always receives this panel's own
     * ScrollView.
     */
    override fun addScrollView(scrollView: View?) {
        super.addScrollView(binding.shspOneMainScrollview)
    }

    /**
     * Fixed values for the abstract panel properties declared by SHSPMainBaseFragment.
     */
    override val pannelName: String
        get() = "이벤트+"

    override val pannelCode: Int
        get() = 2

    override fun setRollingBannerAutoScroll(enable: Boolean) {
        // A call can arrive before bindSection has created the banner; this check skips it instead
        // of throwing.
        if (this::mBannerSection.isInitialized) {
            mBannerSection.setAutoScroll(enable)
        }
    }
    //endregion

    //region :: api
    override fun addApiListener() {
        // Registers for all six listener interfaces. removeApiListener drops the same six in a
        // different order, so a listener added here must also be removed there.
        SHSPOpenApiPlus.instance().addContentsBenefitListener(this)
        SHSPOpenApiPlus.instance().addFinancePlusListener(this)
        SHSPOpenApiPlus.instance().addTopsListener(this)
        SHSPOpenApiPlus.instance().addBadgeListener(this)
        SHSPOpenApiPlus.instance().addEventCouponListener(this)

        SHSPOpenApiInvestment.instance().addInvestmentListener(this)
    }

    override fun removeApiListener() {
        SHSPOpenApiPlus.instance().removeContentsBenefitListener(this)
        SHSPOpenApiPlus.instance().removeTopsListener(this)
        SHSPOpenApiPlus.instance().removeBadgeListener(this)
        SHSPOpenApiPlus.instance().removeFinancePlusListener(this)
        SHSPOpenApiPlus.instance().removeEventCouponListener(this)

        SHSPOpenApiInvestment.instance().removeInvestmentListener(this)
    }

    override fun requestAssetData(){
        // The stamp coupon request is always sent. Its reply, in responseStampCoupon, also carries
        // the event count and the server time.
        SHSPOpenApiPlus.instance().requestStampCoupon(false)

        // The other three requests are sent here only when requestContentsOpenMain is set;
        // otherwise requestResumeData sends them later.
        if(requestContentsOpenMain) {
            SHSPOpenApiPlus.instance().requestBenefitContentsData(false)
            SHSPOpenApiPlus.instance().requestMyBadgeCountData(false)
            SHSPOpenApiPlus.instance().requestFinanceInfoPlusTab(false)
        }
    }

    fun requestResumeData(){
        // Sends the deferred requests only if requestAssetData did not send them and
        // requestResumeData has not been set. Once a successful benefit-contents reply or the
        // handled failure code sets that flag, this method does nothing.
        if(!requestContentsOpenMain && !requestResumeData) {
            // Requests are sent only while the fragment is hosted by an SHSPPlusBaseActivity.
            if(activity != null && activity is SHSPPlusBaseActivity){
                // The no-argument Handler binds to the calling thread's Looper. The three requests
                // therefore run 300 ms later on that thread, which must have a Looper.
                Handler().postDelayed({
                    SHSPOpenApiPlus.instance().requestBenefitContentsData(false)
                    SHSPOpenApiPlus.instance().requestFinanceInfoPlusTab(false)
                    SHSPOpenApiPlus.instance().requestMyBadgeCountData(false)
                }, 300)
            }
        }
    }

    override fun showSkeletonView(){
        // Posted to the UI thread; if the fragment has no activity, nothing is shown.
        activity?.runOnUiThread(Runnable {

            // Two placeholder views take the real banner and smart-button heights from
            // SHSPMainUtil, so they occupy the same height as those parts.
            binding.skeletonLayout01.findViewById<View>(R.id.shsp_benefit_skeleton_view01).apply {
                layoutParams.height = SHSPMainUtil.instance().getMainBannerHeight(context)
            }

            binding.skeletonLayout01.findViewById<View>(R.id.shsp_benefit_skeleton_view03).apply {
                layoutParams.height = SHSPMainUtil.instance().getSmartButtonHeight(context)
            }

            // For each layout, createSkeleton is called before showSkeleton.
            binding.skeletonLayout01.createSkeleton()
            binding.skeletonLayout02.createSkeleton()
            binding.skeletonLayout01.showSkeleton()
            binding.skeletonLayout02.showSkeleton()
        })
    }

    override fun hideSkeletonView(){
        // Runs on the calling thread with no UI-thread hop. Both callers, drawContentsData and
        // responseTransactionFailed, call it from inside runOnUiThread. It restores the original
        // views, swaps the skeleton container for the contents container and sets isSkeletonFinish
        // before delegating to the base.
        binding.skeletonLayout01.showOriginal()
        binding.skeletonLayout02.showOriginal()

        binding.shspBenefitSkeletonLayout.visibility = View.GONE
        binding.shspBenefitContentsLayout.visibility = View.VISIBLE

        isSkeletonFinish = true
        super.hideSkeletonView()
    }

    fun scrollTop(){
        setScrollTop(binding.shspOneMainScrollview)
    }

    /**
     * Selects a media tag and shows its contents. Cached JSON in contentsDataMap is drawn
     * immediately; otherwise a request is sent, and its reply draws the result and caches it. A
     * gubun of "USSTOCK" sends the request to the investment API and uses the other JSON shape.
     */
    fun requestFinanceMediaContests(mnuId: String, lcd: String, lcdNm: String, gubun: String, indicator: Boolean){
        // tag 선택 데이터 초기화
        mMediaSection.selectHashTag(lcd)
        // The response callbacks store their result under whatever selectTagId holds when the
        // reply arrives, so the selection is recorded before any request goes out.
        mMediaSection.selectTagId = lcd
        mMediaSection.selectTagNm = lcdNm
        mMediaSection.selectGubun = gubun
        if(mMediaSection.contentsDataMap[lcd] != null){
            if(gubun == "USSTOCK"){
                drawFinanceMediaContentsDataHero(mMediaSection.contentsDataMap[lcd])
            } else{
                drawFinanceMediaContents(mMediaSection.contentsDataMap[lcd])
            }
        } else{
            if(gubun == "USSTOCK"){
                SHSPOpenApiInvestment.instance().requestDataHeroVodContents(true, indicator)
            } else{
                SHSPOpenApiPlus.instance().requestFinanceInfoPlusContents(true, mnuId, lcd, indicator)
            }
        }
    }

    private fun drawFinanceMediaContents(dataBody: JSONObject?){
        if(dataBody != null) {
            // cnt starts at "0". optString's default covers a missing grdcnt key, and the isEmpty
            // check covers an empty value.
            var cnt = "0"
            val grdcnt = dataBody.optString("grdcnt", "0")
            if(!TextUtils.isEmpty(grdcnt)){
                cnt = grdcnt
            }

            val currCnt = 2
            val shpSrhMgrClsDtl = dataBody.optJSONArray("grp001")
            if (shpSrhMgrClsDtl != null) {
                // The layout is cleared only when grp001 is present; a body without it leaves the
                // earlier contents on screen.
                mMediaSection.clearContentsLayout()
                // At most currCnt (2) rows are drawn: a grdcnt of "5" gives 2, "1" gives 1 and "0"
                // gives none. A non-numeric count makes toInt throw NumberFormatException.
                val loopLimit = if(cnt.toInt() > currCnt) currCnt else cnt.toInt()
                for (i in 0 until loopLimit) {
                    val row = shpSrhMgrClsDtl.optJSONObject(i)
                    val contentsTitle = row.optString("sraCotBnnTilTt")
                    val contentsSubTitle = row.optString("sraMrTt")
                    val contentsImageUrl = row.optString("sraBnnImgFilNm")
                    val contentsUrl = row.optString("sraFstCotUrlVl")

                    mMediaSection.addContentsView(i, contentsTitle, contentsSubTitle, contentsImageUrl, contentsUrl)
                }
            }
        }
    }

    /**
     * Same flow as drawFinanceMediaContents, but for the investment JSON shape: the count comes
     * from "count", the rows from "list", and at most two rows are drawn.
     */
    private fun drawFinanceMediaContentsDataHero(dataBody: JSONObject?){
        if(dataBody != null) {
            var cnt = "0"
            val grdcnt = dataBody.optString("count", "0")
            if(!TextUtils.isEmpty(grdcnt)){
                cnt = grdcnt
            }

            val currCnt = 2
            val shpSrhMgrClsDtl = dataBody.optJSONArray("list")
            if (shpSrhMgrClsDtl != null) {
                mMediaSection.clearContentsLayout()
                val loopLimit = if(cnt.toInt() > currCnt) currCnt else cnt.toInt()
                for (i in 0 until loopLimit) {
                    val row = shpSrhMgrClsDtl.optJSONObject(i)
                    val contentsTitle = row.optString("content")
                    val contentsSubTitle = row.optString("title")
                    val contentsImageUrl = row.optString("image")
                    val contentsUrl = row.optString("url")

                    // i: index
                    mMediaSection.addContentsView(i, contentsSubTitle, contentsTitle, contentsImageUrl, contentsUrl)
                }
            }
        }
    }

    /**
     * Clears only the four sections that responseBenefitContentsData fills; the My, Plus and Media
     * sections keep their state.
     */
    fun clearContentsData(){
        mBannerSection.clear()
        mEventSection.clear()
        mCouponSection.clear()
        mFunSection.clear()
    }

    /**
     * Draws the four sections and then hides the skeleton in one UI-thread runnable, so the
     * placeholders go away only after drawing.
     */
    fun drawContentsData(){
        activity?.runOnUiThread(Runnable {
            mBannerSection.draw()
            mEventSection.draw()
            mCouponSection.draw()
            mFunSection.draw()

            hideSkeletonView()
        })
    }

    override fun responseBenefitContentsData(dataHeader: JSONObject?, dataBody: JSONObject?) {
        // Set before the switch to the UI thread, so it becomes true even when the activity is
        // gone and the runnable never runs.
        mainContentsLoadComplate = true
        activity?.runOnUiThread(Runnable {
            SHSPLog.e("DEV_LOG", "[responseBenefitContentsData] "+dataBody)
            // Rows are parsed only when both the header resultCode and the body resCd equal "0004"
            // and grp001 exists. On any other reply the sections keep their old data, but
            // drawContentsData still runs, so the skeleton is hidden either way.
            if(dataHeader != null && dataHeader.optString("resultCode") == "0004" &&
                dataBody != null && dataBody.optString("resCd") == "0004" &&
                dataBody.optJSONArray("grp001") != null)
            {
                /**
                 * 노출 순서 D11 :: 배너
                 * 노출 순서 D29 :: 이벤트
                 * 노출 순서 D30 :: 쿠폰
                 * 노출 순서 D31 :: 재미
                 */
                clearContentsData()
                dataBody.optString("imgDmn", SHSPConstants.getImageDomain())
                val shpSrhMgrClsDtl = dataBody.optJSONArray("grp001")
                // Each row is routed by shpIgPlfCagCcd, and rows with any other code are dropped.
                // Banner rows go through addData; event, coupon and fun rows are appended to each
                // section's contentsData after clearContentsData.
                for (i in 0 until shpSrhMgrClsDtl.length()) {
                    val dataRow = shpSrhMgrClsDtl.optJSONObject(i)
                    when (dataRow.optString("shpIgPlfCagCcd")) {
                        "D11" -> {
                            mBannerSection.addData(dataRow)
                        }
                        "D29" -> {
                            mEventSection.contentsData.add(dataRow)
                        }
                        "D30" -> {
                            mCouponSection.contentsData.add(dataRow)
                        }
                        "D31" -> {
                            mFunSection.contentsData.add(dataRow)
                        }
                    }
                }

                // Marks the deferred requests as no longer needed, so requestResumeData will not
                // send them.
                requestResumeData = true
            }
            drawContentsData()
        })
    }

    override fun responseMyBadgeCountData(dataHeader: JSONObject?, dataBody: JSONObject?) {
        activity?.runOnUiThread {
            SHSPLog.e("DEV_LOG", "[responseMyBadgeCountData] " + dataBody)
            // A null body shows a badge count of "0"; otherwise sraAchCt, defaulting to "0", is
            // formatted by parseIntergerToMoney.
            if (null == dataBody) {
                mMySection.setBadgeData("0")
            } else {
                val sraAchCt = SHSPCommonUtil.parseIntergerToMoney(dataBody.optString("sraAchCt", "0"))
                mMySection.setBadgeData(sraAchCt)
            }
        }
    }

    override fun responseStampCoupon(isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?) {
        activity?.runOnUiThread(Runnable {
            SHSPLog.e("DEV_LOG", "[responseStampCoupon] " + dataBody)
            // For non-members or a null body nothing changes, including the event count and the
            // server time.
            if (isMember && null != dataBody) {
                val sraCmtSltF = dataBody.optString("sraCmtSltF")
                val sraCmtDwlBeF = dataBody.optString("sraCmtDwlBeF", "Y")
                // When sraCmtSltF is "Y", the selected item is shown. A sraMSltCagCd of "1" builds
                // the text from the benefit name, prefixed by the shop name when present, and uses
                // an image. Any other code shows my points with the point icon and isCoupon true.
                if ("Y" == sraCmtSltF) {
                    val couponString: String
                    val imageUrl: String
                    val iconRes: Int
                    val isCoupon: Boolean
                    if ("1" == dataBody.optString("sraMSltCagCd")) {
                        if (!TextUtils.isEmpty(dataBody.optString("sraMSltFstShoNm"))) {
                            couponString = dataBody.optString("sraMSltFstShoNm") + " " + dataBody.optString("sraMSltFstBnfNm")
                        } else {
                            couponString = dataBody.optString("sraMSltFstBnfNm")
                        }
                        imageUrl = dataBody.optString("sraEvtXpoFstImgFilNm")
                        iconRes = 0
                        isCoupon = false
                    } else {
                        couponString = "마이포인트\n" + SHSPCommonUtil.parseIntergerToMoney(dataBody.optString("sraOrPnt")) + "P"
                        iconRes = R.drawable.shsp_new_main_ico_point
                        imageUrl = ""
                        isCoupon = true
                    }

                    mCouponSection.setStampCouponData(couponString, iconRes, imageUrl, isCoupon)
                } else {
                    // 쿠폰 다운로드 가능 여부에 따른 안내 문구 설정
                    val couponText: String
                    // Only an explicit "N" picks text02. A missing sraCmtDwlBeF defaults to "Y"
                    // and picks text01.
                    if ("N" == sraCmtDwlBeF) {
                        couponText = resources.getString(R.string.shsp_one_main_section01_no_select_coupon_text02)
                    } else {
                        couponText = resources.getString(R.string.shsp_one_main_section01_no_select_coupon_text01)
                    }
                    mCouponSection.setStampInfoData(couponText)
                }

                val eventCount = dataBody.optString("wlEvtCt", "0")
                // wlEvtCt defaults to "0" when missing; the event section receives the string
                // unchanged.
                mEventSection.setEventCountData(eventCount)

                // Falls back to the device's current time in milliseconds when shpMmsSvrTm is
                // missing. A value that is present but non-numeric makes toLong throw.
                SHSharedPlatform.instance().serverTime = (dataBody.optString("shpMmsSvrTm", Calendar.getInstance().timeInMillis.toString()).toLong())
            }
        })
    }

    override fun responseFinanceInfoPlusTab(dataHeader: JSONObject?, dataBody: JSONObject?) {
        activity?.runOnUiThread(Runnable {
            SHSPLog.e("DEV_LOG", "[responseFinanceInfoPlusTab] " + dataBody)
            // Accepts a sraPsUcd of either "0000" or "0004"; any other status leaves the hashtag
            // layout untouched.
            if (dataHeader != null && dataBody != null && (dataBody.optString("sraPsUcd") == "0000" || dataBody.optString("sraPsUcd") == "0004")) {

                val grpArray = dataBody.optJSONArray("grp001")
                if(grpArray != null){
                    mMediaSection.clearHashTagLayout()
                    for(i in 0 until grpArray.length()) {
                        val usTag = grpArray.getJSONObject(i)
                        val lcdNm = usTag.optString("lcdNm", "")
                        // A tag is added only when fstLcdCriVl1 is "FIP" and both lcdNm and lcd
                        // are non-empty. The index passed on is the array position, so skipped
                        // rows leave gaps in the numbering.
                        if("FIP" == usTag.optString("fstLcdCriVl1", "") && lcdNm.isNotEmpty()){
                            val lcd = usTag.optString("lcd", "")
                            if(lcd.isNotEmpty()){
                                val mnuId = usTag.optString("fstLcdCriVl1")
                                val lcdName = usTag.optString("lcdNm")
                                val lcdCode = usTag.optString("lcd")
                                val gubun = usTag.optString("secLcdCriVl2")

                                mMediaSection.addHashTagView(i, mnuId, lcdCode, lcdName, gubun)
                                // Only the row at index 0 loads its contents automatically. If
                                // that row is filtered out, no tag's contents are loaded until the
                                // user selects one.
                                if(i == 0){
                                    requestFinanceMediaContests(mnuId, lcdCode, lcdName, gubun, false)
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    override fun responseFinanceInfoPlusContents(dataHeader: JSONObject?, dataBody: JSONObject?) {
        activity?.runOnUiThread(Runnable {
            SHSPLog.e("DEV_LOG", "[responseFinanceInfoPlusContents] " + dataBody)
            if (dataHeader != null && dataBody != null && (dataBody.optString("sraPsUcd") == "0000" || dataBody.optString("sraPsUcd") == "0004")) {
                drawFinanceMediaContents(dataBody)
                // Cached after drawing, keyed by the current selectTagId, so a later
                // requestFinanceMediaContests for that tag draws from the map.
                mMediaSection.contentsDataMap[mMediaSection.selectTagId] = dataBody
            }
        })
    }

    override fun responseDataHeroVodContents(dataHeader: JSONObject?, dataBody: JSONObject?) {
        activity?.runOnUiThread(Runnable {
            SHSPLog.e("DEV_LOG", "[responseDataHeroVodContents] " + dataBody)
            // Unlike responseFinanceInfoPlusContents, no status code is checked; any non-null
            // header and body are drawn and cached.
            if (dataHeader != null && dataBody != null) {
                drawFinanceMediaContentsDataHero(dataBody)
                mMediaSection.contentsDataMap[mMediaSection.selectTagId] = dataBody
            }
        })
    }

    override fun responseTransactionFailed(isMember: Boolean, trCode: String?, exception: Exception?) {
        activity?.runOnUiThread(Runnable {
            // Only two transaction codes get extra handling, and every other failure is just
            // logged. The first marks the main contents as loaded and as resumed and hides the
            // skeleton, so the panel leaves the placeholder state without data. The second resets
            // the badge to "0".
            SHSPLog.e("DEV_LOG", "[responseTransactionFailed (${trCode})] " + exception!!.message)
            if ("CARD.SRA00269||23" == trCode) {
                mainContentsLoadComplate = true
                requestResumeData = true
                hideSkeletonView()
            }else if("CARD.SRA00207" == trCode){
                mMySection.setBadgeData("0")
            }
        })
    }

    /**
     * This method and the ones below are required by the implemented interfaces but are not used
     * by this panel.
     */
    override fun responseEventCouponData(isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?) {
        //no-op
    }

    override fun responseTopsAndPointData(
        dataHeader: JSONObject?,
        dataBody: JSONObject?
    ) {
        //no-op
    }

    override fun responseTopsBenefit(
        trCode: String?,
        isMember: Boolean,
        dataHeader: JSONObject?,
        dataBody: JSONObject?
    ) {
        //no-op
    }

    override fun responseTopsScoreInfo(
        dataHeader: JSONObject?,
        dataBody: JSONObject?
    ) {
        //no-op
    }

    override fun responseInvestmentData(
        isMember: Boolean,
        dataHeader: JSONObject?,
        dataBody: JSONObject?
    ) {
        //no-op
    }

    override fun responseInvestmentKospiData(dataHeader: JSONObject?, dataBody: JSONObject?) {
        //no-op
    }

    override fun responseInvestmentPensionData(
        isMember: Boolean,
        dataHeader: JSONObject?,
        dataBody: JSONObject?
    ) {
        //no-op
    }

    override fun responseInvestmentScheduler(
        isMember: Boolean,
        dataHeader: JSONObject?,
        dataBody: JSONObject?
    ) {
        //no-op
    }
    //endregion

    //region :: class inner
    inner class ShspMainBenefitPanelBinding{

        /**
         * These fields are filled only by setLayout, and reading any of them earlier throws. The
         * inflated layout must contain every ID looked up there.
         */
        lateinit var shspOneMainScrollview: ScrollView
        lateinit var shspBenefitBannerSection: FrameLayout
        lateinit var shspBenefitMySection: FrameLayout
        lateinit var shspBenefitEventSection: FrameLayout
        lateinit var shspBenefitCouponSection: FrameLayout
        lateinit var shspBenefitPlusSection: FrameLayout
        lateinit var shspBenefitMediaSection: FrameLayout
        lateinit var shspBenefitFunSection: FrameLayout
        lateinit var shspBenefitSkeletonLayout: LinearLayout
        lateinit var shspBenefitContentsLayout: LinearLayout
        lateinit var root: View
        lateinit var skeletonLayout01: SHSPSkeletonLayout
        lateinit var skeletonLayout02: SHSPSkeletonLayout

        fun setLayout(inflater: LayoutInflater, container: ViewGroup?, layoutId: Int){
            // Inflated with attachToRoot set to false because the fragment framework attaches the
            // view returned from onCreateView.
            root = inflater.inflate(layoutId, container, false)
            shspOneMainScrollview = root.findViewById(R.id.shsp_one_main_scrollview)
            shspBenefitBannerSection = root.findViewById(R.id.shsp_benefit_banner_section)
            shspBenefitMySection = root.findViewById(R.id.shsp_benefit_my_section)
            shspBenefitEventSection = root.findViewById(R.id.shsp_benefit_event_section)
            shspBenefitCouponSection = root.findViewById(R.id.shsp_benefit_coupon_section)
            shspBenefitPlusSection = root.findViewById(R.id.shsp_benefit_plus_section)
            shspBenefitMediaSection = root.findViewById(R.id.shsp_benefit_media_section)
            shspBenefitFunSection = root.findViewById(R.id.shsp_benefit_fun_section)
            shspBenefitSkeletonLayout = root.findViewById(R.id.shsp_benefit_skeleton_layout)
            shspBenefitContentsLayout = root.findViewById(R.id.shsp_benefit_contents_layout)
            skeletonLayout01 = root.findViewById(R.id.skeletonLayout01)
            skeletonLayout02 = root.findViewById(R.id.skeletonLayout02)
        }
    }
    //endregion
}
