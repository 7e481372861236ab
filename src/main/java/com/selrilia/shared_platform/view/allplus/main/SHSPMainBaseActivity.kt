/*
 * Hosts the main screen: a three-panel pager (membership, finance, benefit) with a tab underline,
 * a floating top button and an animated step button. initialize() builds the layout. It resets the
 * shared open-API singletons and membership flags, then wires the pager, buttons and navigation
 * bar, but stops early and restarts if the platform's "mainPageList" property is missing. onResume
 * refreshes remote data and drives the notice, then marketing popup chain; mHistoryReset lets a
 * HISTORY=RESET intent skip exactly one of these refreshes. The active panel index is shared by
 * the pager listener, back handling, top button and banner auto-scroll, which all assume the panel
 * order membership=0, finance=1, benefit=2.
 */
package com.selrilia.shared_platform.view.allplus.main

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.components.SHSPDragButton
import com.selrilia.shared_platform.components.SHSPUnderLinePageIndicator
import com.selrilia.shared_platform.components.SHSPViewPager
import com.selrilia.shared_platform.components.gif.GifImageView
import com.selrilia.shared_platform.core.SHSPConstants
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.model.SHSPPlusModel
import com.selrilia.shared_platform.network.ajax.SHSPOneNoticeData
import com.selrilia.shared_platform.network.api.SHSPOpenApiBank
import com.selrilia.shared_platform.network.api.SHSPOpenApiCard
import com.selrilia.shared_platform.network.api.SHSPOpenApiInsurance
import com.selrilia.shared_platform.network.api.SHSPOpenApiInvestment
import com.selrilia.shared_platform.network.api.SHSPOpenApiPlus
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import com.selrilia.shared_platform.utils.SHSPPreference
import com.selrilia.shared_platform.view.SHSPIntroActivity
import com.selrilia.shared_platform.view.allplus.SHSPOneNoticeFragment
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseActivity
import com.selrilia.shared_platform.view.allplus.main.adapter.SHSPMainViewPagerAdapter
import com.selrilia.shared_platform.view.allplus.main.panel.benefit.SHSPMainBenefitFragment
import com.selrilia.shared_platform.view.allplus.main.panel.finance.SHSPMainFinanceFragment
import com.selrilia.shared_platform.view.allplus.main.panel.membership.SHSPMainMembershipFragment
import com.selrilia.shared_platform.view.allplus.main.util.SHSPAnimationUtil
import com.selrilia.shared_platform.view.allplus.main.util.SHSPLottieUtil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.json.JSONObject

open class SHSPMainBaseActivity : SHSPPlusBaseActivity(), SHSPPlusModel.MarketingListener {
    /**
     * Set when the launch parameter carries a non-empty SHOW_MAIN_TAB; setViewPager then asks
     * every panel to open its contents on the main page.
     */
    private var isShowCategoryTab = false
    private lateinit var mainViewPagerAdapter: SHSPMainViewPagerAdapter
    private val membershipFragment: SHSPMainMembershipFragment by lazy { SHSPMainMembershipFragment() }
    private val financeFragment: SHSPMainFinanceFragment by lazy { SHSPMainFinanceFragment() }
    private val benefitFragment: SHSPMainBenefitFragment by lazy { SHSPMainBenefitFragment() }
    /**
     * Tracks whether the top button is faded in, so showTopButton/hideTopButton run their
     * animations only on a real state change.
     */
    var showTopbutton = false
    /**
     * Index of the selected pager page, updated in onPageSelected; 0 is membership, 1 finance, 2
     * benefit.
     */
    var currentPanelIndex = 0
    /**
     * Raw SHOW_MAIN_TAB value from the launch parameter, applied once on the first onResume as a
     * pager index.
     */
    private var showMainTab = ""

    /**
     * True until the first onResume; that resume jumps to showMainTab instead of restarting
     * banners.
     */
    private var isFirstLoad: Boolean = true
    /**
     * Guards completeNetFunnel so the intro activity's cancel runs at most once after it succeeds.
     */
    private var completeNetfunnel =  false
    /**
     * Set by either notice listener callback so later resumes do not show the notice again.
     */
    private var isShownNotice = false
    private var openMarketingComplate = false
    /**
     * Vertical offset in pixels for the step button while the top button is visible; initBtnStep
     * replaces this initial value with a density-based one.
     */
    private var STEP_BTN_POSITION = -170f
    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation and launch-parameter parsing happen before super.onCreate, so the values are
        // in place before the base class runs its own setup.
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        intent?.run {
            getStringExtra("parameter")?.let {
                try {
                    val jsonObject = JSONObject(it)
                    // The parameter extra is written back only when INIT_START was present, so the
                    // marker is not seen again if the intent is read later.
                    if (jsonObject.has("INIT_START")) {
                        jsonObject.remove("INIT_START")
                        intent.putExtra("parameter", jsonObject.toString())
                    }

                    if (jsonObject.has("SHOW_MAIN_TAB")) {
                        // optString with an empty fallback means a missing or blank value leaves
                        // isShowCategoryTab false.
                        showMainTab = jsonObject.optString("SHOW_MAIN_TAB", "")
                        jsonObject.remove("SHOW_MAIN_TAB")
                        if (!TextUtils.isEmpty(showMainTab)) {
                            isShowCategoryTab = true
                        }
                    }
                } catch (e: Exception) {
                    SHSPLog.trace(e)
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun initialize() {
        setContentView(R.layout.shsp_one_activity_main)
        // The binding must be built and filled right after setContentView, because every later
        // step reads its views.
        binding = ShspOneActivityMainBinding()
        binding.setLayout()
        setNavigationBar()

        // Without "mainPageList" the main screen has nothing to show, so it restarts the app's
        // memory state and skips all view setup.
        if (SHSharedPlatform.instance().objectProperty("mainPageList") == null) {
            restartAppMemoryInit()
            return
        }

        //초기화하기(모두 UI 데이터 넣기전에...)
        SHSPOpenApiBank.instance().reset()
        SHSPOpenApiCard.instance().reset()
        SHSPOpenApiInsurance.instance().reset()
        SHSPOpenApiInvestment.instance().reset()
        SHSPOpenApiPlus.instance().reset()
        SHSPMainMembershipFragment.AssetType.BANK.isMember = false
        SHSPMainMembershipFragment.AssetType.CARD.isMember = false
        SHSPMainMembershipFragment.AssetType.INVESTMENT.isMember = false
        SHSPMainMembershipFragment.AssetType.INSURANCE.isMember = false

        SHSharedPlatform.instance().isBackMain = false

        mHistoryReset = false

        // These flags tell the base class to skip its own notice and launch-event calls on resume,
        // because this class's onResume makes those calls itself.
        _ignoreOnResumeCallShowNotice = true
        _ignoreOnResumeCallLaunchEvent = true

        prepareInvocationHybrid(this, SHSPConstants.domain("POINT") + "/sharedPlatform2018/shplus/common/native/mainProcedure.html", null)

        // Runs before the pager is built, so a MENU_ID parameter opens the target menu right away
        // on top of the main screen.
        redirectPageByMenuid()

        setViewPager()

        initBtnStep()

        initializeTopButton()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A RESET intent only redirects; the flag makes the next onResume skip its data refresh,
        // and onResume then clears it.
        if ("RESET" == intent?.getStringExtra("HISTORY")) {
            mHistoryReset = true
            intent?.let { redirectPageByReset(it) } //RESET처리
            return
        } else {
            mHistoryReset = false
        }

        intent?.run {
            getStringExtra("parameter")?.let {
                JSONObject(it)
            }
        }

    }

    override fun onResume() {
        // Same guard as initialize: if the page list was lost while in the background, restart
        // instead of touching the uninitialized views.
        if (SHSharedPlatform.instance().objectProperty("mainPageList") == null) {
            restartAppMemoryInit()
            super.onResume()
            return
        }

        super.onResume()

        // Example: onNewIntent with HISTORY=RESET sets mHistoryReset, this resume skips all
        // requests and popups, and the flag is cleared below, so the next resume refreshes
        // normally.
        if (!mHistoryReset) {
            SHSPOpenApiBank.instance().requestBankData(true)
            SHSPOpenApiInvestment.instance().requestInvestmentData(true)
            SHSPOpenApiPlus.instance().requestTopsScoreInfo(true)
            SHSPOpenApiPlus.instance().requestStampCoupon(true)

            showEventPopup()
            showLaunchEvent()

            // If showNotice found no notice to show, isShownNotice stays false, so the check runs
            // again on every resume.
            if (!isShownNotice) {
                showNotice()
            }

            if (!isFirstLoad) {
                // Later resumes reapply the visible-panel flags and banner auto-scroll for the
                // current page without calling the fragment's onResume again.
                setRollingBannerAutoScroll(currentPanelIndex, false)
            } else {
                isFirstLoad = false
                if (!TextUtils.isEmpty(showMainTab)) {
                    try {
                        // A non-numeric SHOW_MAIN_TAB throws here and is ignored, leaving the
                        // pager on panel 0.
                        val index = showMainTab.toInt()
                        binding.shspMainViewpager.setCurrentItem(index, false)
                    } catch (e: Exception) {
                    }
                }
            }

            SHSharedPlatform.instance().clearBridgeInfo()

        }
        mHistoryReset = false
    }

    override fun onPause() {
        // Stops banners on all three panels; onResume restarts only the current panel's banner.
        setRollingBannerAutoScroll(false)
        super.onPause()
    }

    override fun onBackPressed() {
        // 슬라이드 메뉴가 열려 있으면 메뉴만 닫음
        _menuFragment?.run {
            // An open slide menu takes the back press for itself, and the pager and close logic
            // are skipped.
            if (closeSlideMain()) return
        }

        try {
            // From any panel other than membership, back first returns to panel 0; only from panel
            // 0 does it close the app via close().
            if (currentPanelIndex != 0) binding.shspMainViewpager.setCurrentItem(0, true)
            else {
                close()
            }
        } catch (e: Exception) {
            close()
        }
    }

    /**
     * Assigned in initialize; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ShspOneActivityMainBinding

    /**
     * Shows the notice for the current menu's category, then moves on to the marketing popup. If
     * the notice call returns false, the popup opens at once. Otherwise the listener either
     * continues to the popup or finishes the activity, and both paths mark the notice as shown.
     */
    public override fun showNotice() {
        val menuVO = SHSPNavigator.instance().menu(menuID)
        menuVO?.let { vo ->
            val category = vo.category
            if (!SHSPOneNoticeData.instance()
                    .showNotice(menuID, category, false, this, object : SHSPOneNoticeFragment.Listener {
                        override fun onContinue() {
                            isShownNotice = true
                            openMarketingPopup()
                        }

                        override fun onFinish() {
                            isShownNotice = true
                            finish()
                        }
                    })
            ) {
                openMarketingPopup()
            }
        }

    }

    /**
     * Returns false only when the stored preference JSON has notMarketing "N" and an 8-character
     * yyyyMMdd agreeDate 0 to 6 whole days ago. Example: agreeDate from 3 days ago gives 3, so
     * false. From 7 days ago gives 7, so true. A missing, unparsable or future date also gives
     * true.
     */
    open fun isNotMarketing(): Boolean {
        var today = true
        try {
            getNotMarketing()?.let { value ->
                val jsonObject = JSONObject(value)
                val notMarketing = jsonObject.optString("notMarketing", "")
                val agreeDate = jsonObject.optString("agreeDate", "")
                if (notMarketing == "N" && agreeDate.isNotEmpty() && agreeDate.length == 8) {
                    val sdf = SimpleDateFormat("yyyyMMdd")
                    val date: Date? = sdf.parse(agreeDate)
                    date?.let {
                        val currentDate = Calendar.getInstance().time
                        val differenceInMillis: Long = currentDate.time - it.time
                        // Long division truncates toward zero, so any elapsed time under 24 hours,
                        // including the rest of the agree day, counts as day 0.
                        val differenceInDays: Int = (differenceInMillis / (1000 * 60 * 60 * 24)).toInt()
                        if (differenceInDays in 0..6) {
                            today = false
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
        return today
    }

    /**
     * The preference file name and key here must match setNotMarketing and clearNotMarketing,
     * which read and write the same entry.
     */
    open fun getNotMarketing(): String? {
        return SHSPPreference(this).getString(this.packageName + ".shared_platform", "marketingToPayfan")
    }

    open fun setNotMarketing() {
        val jsonObject = JSONObject()
        jsonObject.put("notMarketing", "N")
        // isNotMarketing honours this entry only if this date value is 8 characters long and
        // parses as yyyyMMdd.
        jsonObject.put("agreeDate", SHSPCommonUtil.getTodate())
        SHSPPreference(this).put(this.packageName + ".shared_platform", "marketingToPayfan", jsonObject.toString())
    }

    open fun clearNotMarketing() {
        SHSPPreference(this).delete(this.packageName + ".shared_platform", "marketingToPayfan")
    }

    /**
     * Only a member response with both header and body stores the flag; it defaults to "N" when
     * the body lacks the field, then the marketing popup is opened.
     */
    override fun responseMarketingInfo(isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?) {
        if (isMember && dataHeader != null && dataBody != null) {
            try {
                val value = dataBody.optString("shpIgPlfMktUnGeClnF", "N")
                SHSPUser.instance().put("NOT_MARKETING", value)
                openMarketingPopup()
            } catch (e: Exception) {
            }
        }
    }

    override fun responseMarketingNonAgree(isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?) {

    }

    override fun responseTransactionFailed(isMember: Boolean, trCode: String?, exception: Exception?) {

    }

    override fun result(parameter: JSONObject?) {
        if (parameter != null) {
            try {
                SHSPLog.d("DKLog", "[SHSPMainBaseActivity] result: $parameter")
                if (parameter.has("shspNativeParam")) {
                    val temp = parameter.opt("shspNativeParam")
                    // The cast throws if shspNativeParam is not a JSONObject; the catch below logs
                    // it and drops the result.
                    if ((temp as JSONObject).optString("section") == "SHSP_MAIN_BOOSTER") {
                        membershipFragment.mBoosterSection.onResult(parameter)
                    }
                }
            } catch (e : Exception) {
                SHSPLog.e("DKLog", "[SHSPMainBaseActivity] result:Exception ${e.message}")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SHSPLog.d("DKLog", "[SHSPMainBaseActivity] onDestroy: ")
    }

    /**
     * Empty hook; subclasses supply the marketing popup shown after the notice step.
     */
    open fun openMarketingPopup() {}

    /**
     * Leaves the app by sending the intro activity an exit request. CLEAR_TOP removes activities
     * stacked above it, and this activity is finished with the DONE animation.
     */
    override fun close() {
        val intent = Intent(this, SHSPIntroActivity::class.java)
        intent.putExtra("exit", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)

        animationType = SHSPNavigator.AnimationType.DONE.name
        finish()
    }

    private fun setViewPager() {
        mainViewPagerAdapter = SHSPMainViewPagerAdapter(supportFragmentManager)
        mainViewPagerAdapter.run {
            // Insertion order fixes the page indices 0, 1 and 2 that scrollTop, setShowPannel and
            // setRollingBannerAutoScroll rely on.
            addFragment(membershipFragment)
            addFragment(financeFragment)
            addFragment(benefitFragment)
        }
        binding.shspMainViewpager.run {
            // A limit of 3 keeps all three panels alive, so switching pages does not recreate
            // fragments and their scroll or banner state.
            offscreenPageLimit = 3
            adapter = mainViewPagerAdapter
            setScrollDuration(300)

            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    currentPanelIndex = position

                    // callResume=true makes the newly selected fragment run onResume and
                    // requestResumeData, since the pager itself does not resume it.
                    setRollingBannerAutoScroll(currentPanelIndex, true)

                    // 선택되지 않은 패널은 맨 위로 스크롤
                    val handler = Handler()
                    // The 500 ms delay lets the page-change animation finish before the hidden
                    // panels jump back to the top.
                    handler.postDelayed({
                        mainViewPagerAdapter.run {
                            (0 until count).forEach { i ->
                                if (position != i) scrollTop(i)
                            }
                        }
                    }, 500)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
        // The first page starts marked visible without a resume call, because the fragments are
        // not attached yet at this point.
        setShowPannel(0, false)
        binding.shspMainTabUnderline.run {
            // Links the tab strip, pager and adapter so the underline follows page scrolling.
            setTabLayoutAndViewPager(binding.shspMainTab, binding.shspMainViewpager, mainViewPagerAdapter)
        }

        if (isShowCategoryTab) {
            membershipFragment.requestContentsOpenMain = true
            financeFragment.requestContentsOpenMain = true
            benefitFragment.requestContentsOpenMain = true
        }
    }

    private fun setNavigationBar() {
        _navigationBar.run {
            setBackButtonImage(R.drawable.shsp_main_arrow_right)
            setTitle(R.drawable.shsp_main_bitmap)
            setOnBackButtonListener{
                onBackPressed()
            }

            setEventButtonVisibility(View.VISIBLE)
            setOnEventButtonListener {
                // The event button always opens the same fixed menu id through the navigator.
                SHSPNavigator.instance().open(mThis,"SPHB_SPBFEV00000001")
            }
        }
    }

    // top button 이벤트
    protected open fun initializeTopButton() {
        // Scrolls whichever panel is currently selected, read at click time rather than at setup.
        binding.shspTopButton.setOnClickListener { scrollTop(currentPanelIndex) }
    }

    private fun initBtnStep() {
        // 스크롤 시 이동할 버튼 position
        val marginDP = 60
        val dp = this.resources.displayMetrics.density
        // Example: at density 3.0 this is -1 * 60 * 3 = -180 px, so the step button rises 60 dp
        // above its resting spot.
        STEP_BTN_POSITION = (-1 * marginDP * dp)

        binding.shsp_btnStep.alpha = 0.8f
        binding.shsp_btnStep.setOnClickListener {
            SHSPNavigator.instance().open(this, "SPHB_SPBFMI01000001")
        }

        // Asset read failures and out-of-memory while decoding are swallowed; the animation calls
        // below still run on whatever bytes the view holds.
        try {
            val inputStream = assets.open("gif/step_img.gif")
            val buffer = SHSPCommonUtil.inputStreamToByteArray(inputStream)
            binding.shsp_btnStep.setBytes(buffer)
        } catch (e: Exception) {

        } catch (e: OutOfMemoryError) {

        }

        binding.shsp_btnStep.resetAnimation()
        binding.shsp_btnStep.startAnimation()
    }

    fun showBtnStep(show: Boolean) {
        if (show) {
            binding.shsp_btnStep.visibility = View.VISIBLE
        } else {
            binding.shsp_btnStep.visibility = View.GONE
        }
    }

    /**
     * Returns the raw View visibility constant (VISIBLE or GONE after showBtnStep), not a boolean.
     */
    fun isShowBtnStep(): Int {
        return binding.shsp_btnStep.visibility
    }

    /**
     * Relaunches the intro activity on the agree menu with the user's CI and MAIN as origin.
     * Unlike moveLoginPage, it does not finish this activity.
     */
    private fun moveAgreePage() {
        val intent = Intent(this, SHSPIntroActivity::class.java)
        intent.putExtra("updateAuth", false)
        intent.putExtra("menu", SHSharedPlatform.instance().stringProperty("agreePid"))
        val parameter = JSONObject()
        parameter.put("NICE_CI", SHSPUser.instance().getString("CI"))
        parameter.put("menu", "MAIN")
        intent.putExtra("parameter", parameter.toString())

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private fun moveLoginPage() {
        val intent = Intent(this, SHSPIntroActivity::class.java)
        intent.putExtra("login", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    /**
     * Set by a HISTORY=RESET intent and cleared at the end of the following onResume, so exactly
     * one refresh is skipped.
     */
    private var mHistoryReset = false
    private fun redirectPageByReset(pIntent: Intent) {

        // When the navigator's previous menu differs from this one, the base class is told not to
        // save its activator state for this redirect.
        if (SHSPNavigator.instance().prevMenuId != menuID) {
            _ignoreSaveActivator = true
        }

        //HISTORY=RESET처리
        val id = pIntent.getStringExtra("id")
        val style = pIntent.getStringExtra("style")
        var parameter: JSONObject? = null
        pIntent.getStringExtra("parameter")?.let {
            parameter = JSONObject(it)
            // HISTORY is stripped from the forwarded parameter and the intent extra is blanked, so
            // the opened page does not trigger another reset.
            parameter?.remove("HISTORY")
        }

        pIntent.putExtra("HISTORY", "")

        // The style extra must name a SHSPNavigator.Style constant; a missing one becomes an empty
        // name passed to valueOf.
        SHSPNavigator.instance().open(this, id, SHSPNavigator.Style.valueOf(style ?: ""), parameter)
    }

    private fun redirectPageByMenuid() {
        try {
            val staticParameter = intent.getStringExtra("static")
            if (staticParameter != null) {
                JSONObject(staticParameter).optString("PAGE", null)
            }
            val parameter = intent.getStringExtra("parameter")
            if (parameter != null) {
                val jsonObject = JSONObject(parameter)
                // Only PAGE equal to "MENU_ID" redirects; the whole parameter object is forwarded
                // to the opened menu with DEFAULT style.
                val pageValue = jsonObject.optString("PAGE", null)
                if (!TextUtils.isEmpty(pageValue) && "MENU_ID" == pageValue) {
                    val id = jsonObject.optString("id")
                    id?.let {
                        SHSPNavigator.instance().open(this, it, SHSPNavigator.Style.DEFAULT, jsonObject)
                        // Returns right after opening the target menu; any parse error is only
                        // logged, and the main screen continues to load.
                        return
                    }
                }
            }
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
    }

    /**
     * Fades in the top button over 300 ms. As it starts, the step button is reset to 0 and slid up
     * to STEP_BTN_POSITION so the two do not overlap.
     */
    open fun showTopButton() {
        if (!showTopbutton) {
            val shspAnimationUtil = SHSPAnimationUtil.instance()
            shspAnimationUtil.fadeIn(binding.shspTopButton, 300, AccelerateInterpolator(), object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    binding.shsp_btnStep.translationY = 0f
                    binding.shsp_btnStep.animate()
                        .translationY(STEP_BTN_POSITION)
                        .setInterpolator(LinearInterpolator())
                        .setStartDelay(100)
                        .start()
                }

                override fun onAnimationEnd(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            showTopbutton = true
        }
    }

    /**
     * Mirror of showTopButton: the top button fades out while the step button slides back from
     * STEP_BTN_POSITION to 0.
     */
    open fun hideTopButton() {
        if (showTopbutton) {
            val shspAnimationUtil = SHSPAnimationUtil.instance()
            shspAnimationUtil.fadeOut(binding.shspTopButton, 300, AccelerateInterpolator(), object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    binding.shsp_btnStep.translationY = STEP_BTN_POSITION
                    binding.shsp_btnStep.animate()
                        .translationY(0f)
                        .setInterpolator(LinearInterpolator())
                        .setStartDelay(100)
                        .start()
                }

                override fun onAnimationEnd(animation: Animation?) {

                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
            showTopbutton = false
        }
    }

    /**
     * Hand-written view holder; setLayout must run after setContentView, or the lookups find no
     * views.
     */
    inner class ShspOneActivityMainBinding {
        lateinit var root: ViewGroup
        lateinit var shspMainRoot: FrameLayout
        lateinit var shspMainContents : ConstraintLayout
        lateinit var shspMainViewpager: SHSPViewPager
        lateinit var shsp_btnStep: GifImageView
        lateinit var shspTopButton: SHSPDragButton
        lateinit var shspMainTabUnderline: SHSPUnderLinePageIndicator
        lateinit var shspMainTab: TabLayout

        fun setLayout() {
            root = findViewById(R.id.shsp_root)
            shspMainRoot = findViewById(R.id.shsp_main_root)
            shspMainContents = findViewById(R.id.shsp_main_contents)
            shspMainViewpager = findViewById(R.id.shsp_main_viewpager)
            shsp_btnStep = findViewById(R.id.shsp_btnStep)
            shspTopButton = findViewById(R.id.shsp_top_button)
            shspMainTabUnderline = findViewById(R.id.shsp_main_tab_underline)
            shspMainTab = findViewById(R.id.shsp_main_tab)
        }
    }

    private val mImgResId = intArrayOf(
        R.drawable.spmc_main_img01,
        R.drawable.spmc_main_img02,
        R.drawable.spmc_main_img03
    )

    /**
     * Indices outside 0..2 do nothing.
     */
    private fun scrollTop(index: Int) {

        when(index) {
            0 -> membershipFragment.scrollTop()
            1 -> financeFragment.scrollTop()
            2 -> benefitFragment.scrollTop()
        }
    }

    /**
     * For index 0..2 exactly one fragment is flagged visible, and callResume also triggers that
     * fragment's onResume and data request; any other index changes nothing.
     */
    private fun setShowPannel(index: Int, callResume: Boolean) {
        if(index == 0) {
            membershipFragment.isShowPannel = true
            financeFragment.isShowPannel = false
            benefitFragment.isShowPannel = false

            if(callResume) {
                membershipFragment.onResume()
                membershipFragment.requestResumeData()
            }

        } else if(index == 1) {
            membershipFragment.isShowPannel = false
            financeFragment.isShowPannel = true
            benefitFragment.isShowPannel = false

            if(callResume) {
                financeFragment.onResume()
                financeFragment.requestResumeData()
            }
        } else if(index == 2) {
            membershipFragment.isShowPannel = false
            financeFragment.isShowPannel = false
            benefitFragment.isShowPannel = true

            if(callResume) {
                benefitFragment.onResume()
                benefitFragment.requestResumeData()
            }
        }
    }

    /**
     * Applies the visible-panel flags, then lets only the selected panel's banner auto-scroll; an
     * index outside 0..2 leaves banners unchanged.
     */
    private fun setRollingBannerAutoScroll(index: Int, callResume: Boolean) {
        setShowPannel(index, callResume)
        if(index == 0) {
            membershipFragment.setRollingBannerAutoScroll(true)
            financeFragment.setRollingBannerAutoScroll(false)
            benefitFragment.setRollingBannerAutoScroll(false)
        } else if(index == 1) {
            membershipFragment.setRollingBannerAutoScroll(false)
            financeFragment.setRollingBannerAutoScroll(true)
            benefitFragment.setRollingBannerAutoScroll(false)
        } else if(index == 2) {
            membershipFragment.setRollingBannerAutoScroll(false)
            financeFragment.setRollingBannerAutoScroll(false)
            benefitFragment.setRollingBannerAutoScroll(true)
        }
    }

    /**
     * Turns auto-scroll on or off for all three panels at once, regardless of which one is
     * selected.
     */
    private fun setRollingBannerAutoScroll(boolean: Boolean) {
        membershipFragment.setRollingBannerAutoScroll(boolean)
        financeFragment.setRollingBannerAutoScroll(boolean)
        benefitFragment.setRollingBannerAutoScroll(boolean)
    }

    open fun completeNetFunnel() {
        if(!completeNetfunnel) {
            // The flag is set only if the cancel call did not throw, so a failed attempt is
            // retried on the next call; a null intro activity skips the call and still sets it.
            try {
                SHSharedPlatform.instance().introActivity?.cancelNetFunnel()
                completeNetfunnel = true
            } catch (e: java.lang.Exception) {
                SHSPLog.trace(e)
            }
        }
    }

    open fun callLottieWebview(aniPath: String) {
        // Delays 500 ms on the calling thread's looper, then shows the Lottie animation named by
        // aniPath over the main root layout.
        Handler().postDelayed({
            val parameter = JSONObject()
            parameter.put("aniPath", aniPath)

            (SHSPLottieUtil.instance()).showLottie(this@SHSPMainBaseActivity, binding.shspMainRoot, parameter)
        }, 500)
    }
}
