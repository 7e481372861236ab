/*
 * Runs a slide-in full-menu panel: a scrolling stack of top, history, search, category and list
 * sections, with the category bar pinned as a sticky header. bindSection builds the sections,
 * places them into the containers the inner binding class looks up, and wires the scroll view and
 * top button. showMenu slides the panel in, and closeMenu slides it out and then navigates by menu
 * id or scheme. The flag mIsShowMenu gates the scroll listener and the close button, while
 * mSelectCategoryDisabled and mSelectCategoryScrollY stop the listener from moving the highlighted
 * category during a scroll started in code.
 */
package com.selrilia.shared_platform.view.allplus.menu

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.components.SHSPDragButton
import com.selrilia.shared_platform.components.SHSPNavigationBar
import com.selrilia.shared_platform.components.sticky.SHSPStickyScrollView
import com.selrilia.shared_platform.core.SHSPBaseActivity
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuListItem
import com.selrilia.shared_platform.view.allplus.SHSPLaunchEvent
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseActivity
import com.selrilia.shared_platform.view.allplus.main.panel.base.SHSPMainBaseFragment
import com.selrilia.shared_platform.view.allplus.main.util.SHSPAnimationUtil
import com.selrilia.shared_platform.view.allplus.menu.activity.SHSPMenuSearchActivity
import com.selrilia.shared_platform.view.allplus.menu.section.SHSPMenuCategorySection
import com.selrilia.shared_platform.view.allplus.menu.section.SHSPMenuHistorySection
import com.selrilia.shared_platform.view.allplus.menu.section.SHSPMenuListSection
import com.selrilia.shared_platform.view.allplus.menu.section.SHSPMenuSearchSection
import com.selrilia.shared_platform.view.allplus.menu.section.SHSPMenuTopSection

import org.json.JSONObject

/**
 * Most steps (scrolling, showing, closing, navigation) are open methods, so a subclass can replace
 * any one of them without touching the rest.
 */
open class SHSPMenuFragment : SHSPMainBaseFragment(), SHSPNavigationBar.Listener {

    companion object {
        /**
         * Request code handed to startActivityForResult for the search screen; onActivityResult
         * acts only on results carrying this same code.
         */
        private const val REQ_MENU_SEARCH = 1000

        /**
         * Arguments are an empty Bundle; no state is passed in, and everything is built later in
         * bindSection.
         */
        fun newInstance(): SHSPMenuFragment {
            val args = Bundle()
            val fragment = SHSPMenuFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Filled in onCreateView; every view access in this class goes through it, so nothing may run
     * before onCreateView has set it.
     */
    private lateinit var binding: ShspMenuFragmentBinding
    lateinit var mMenuTopSection: SHSPMenuTopSection
    lateinit var mMenuHistorySection: SHSPMenuHistorySection
    lateinit var mMenuSearchSection: SHSPMenuSearchSection
    lateinit var mMenuCategorySection: SHSPMenuCategorySection
    lateinit var mMenuListSection: SHSPMenuListSection
    /**
     * Tracks whether the top button is faded in, so repeated scroll events start a fade only on a
     * real change.
     */
    private var mIsShowTopbutton: Boolean = false
    /**
     * True only from the end of the show slide animation until closeMenu starts; while false,
     * scroll events and close-button taps are ignored.
     */
    var mIsShowMenu = false
    /**
     * While true, scroll events do not change the highlighted category; it is set when a scroll
     * starts in code and cleared once the scroll reaches mSelectCategoryScrollY.
     */
    internal var mSelectCategoryDisabled = false
    /**
     * Target position of the scroll started in code; the listener turns category selection back on
     * when scrollY equals it.
     */
    private var mSelectCategoryScrollY = 0

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The binding is built and inflated before the base call, and its root, not the base
        // result, is what the fragment returns.
        binding = ShspMenuFragmentBinding()
        binding.setLayout(
                inflater,
                container,
                R.layout.shsp_menu_fragment
        )
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun addApiListener() {

    }

    override fun removeApiListener() {
    }

    override fun requestAssetData() {
    }

    override fun onChangeMenuButtonVisibility(visibility: Int) {

    }

    /**
     * Fixed panel code and display name this fragment reports through the base panel properties.
     */
    override val pannelCode: Int
        get() = 3

    override val pannelName: String
        get() = "전체메뉴"

    /**
     * Each section gets the context and this fragment, and is added to its own container from the
     * binding. The scroll view and top button are wired next, and the history list is loaded last,
     * once its section is attached.
     */
    override fun bindSection() {
        mMenuTopSection =
                SHSPMenuTopSection(
                        requireContext(),
                        this@SHSPMenuFragment
                )
        mMenuHistorySection =
                SHSPMenuHistorySection(
                        requireContext(),
                        this@SHSPMenuFragment
                )
        mMenuSearchSection =
                SHSPMenuSearchSection(
                        requireContext(),
                        this@SHSPMenuFragment
                )
        mMenuCategorySection =
                SHSPMenuCategorySection(
                        requireContext(),
                        this@SHSPMenuFragment
                )

        mMenuListSection =
                SHSPMenuListSection(
                        requireContext(),
                        this@SHSPMenuFragment
                )

        binding.shspMenuTopSection.addView(mMenuTopSection)
        binding.shspMenuHistorySection.addView(mMenuHistorySection)
        binding.shspMenuSearchSection.addView(mMenuSearchSection)
        binding.shspMenuCategorySection.addView(mMenuCategorySection)
        binding.shspMenuListSection.addView(mMenuListSection)

        bindScrollView()
        bindTopButton()
        mMenuHistorySection.setHistoryMenu()
    }

    /**
     * The category container becomes the header of the sticky scroll view; the stick and free
     * callbacks are left empty.
     */
    private fun bindScrollView() {
        val scrollView = binding.shspMenuScrollView
        scrollView.header = binding.shspMenuCategorySection
        scrollView.setStickListener { }
        scrollView.setFreeListener { }
    }

    /**
     * A tap on the top button scrolls smoothly back to the top, with the first category selected.
     */
    protected open fun bindTopButton() {
        if (binding.shspTopButton != null) {
            val topButton = binding.shspTopButton
            topButton.setOnClickListener(View.OnClickListener { v -> scrollTop(true) })
        }
    }

    open fun setHistoryVisibility(visibility: Int) {
        mMenuHistorySection.setHistoryVisibility(visibility)
    }

    /**
     * Looks up the category entry stored under key 0 and highlights its button, then turns off
     * scroll-driven selection with a target of 0. On the smooth path the animation runs through
     * setScrollTop, and the scroll listener turns selection back on when scrollY reaches 0.
     */
    private fun scrollTop(isSmooth: Boolean) {
        val categoryEntry = mMenuListSection.categoryMenuMap.toSortedMap()[0]
        if (categoryEntry != null) {
            val menuId = categoryEntry.first
            if (menuId != null) {
                mMenuCategorySection.selectCategorybutton(menuId)
            }
        }
        mSelectCategoryDisabled = true
        mSelectCategoryScrollY = 0
        if (isSmooth) {
            setScrollTop(binding.shspMenuScrollView)
        } else {
            // The jump ends at once, so selection is turned back on right after it.
            binding.shspMenuScrollView.scrollTo(0, 0)
            mSelectCategoryDisabled = false
        }
    }

    open fun setScrollTop(scrollView: NestedScrollView) {
        setScrollY(scrollView, 0)
    }

    /**
     * Animates scrollY from where it is now to the target over 300 ms, calling scrollTo on each
     * frame. For example, going from 900 to 0 passes through values such as 450 about halfway
     * through; the easing is the animator's default.
     */
    open fun setScrollY(scrollView: NestedScrollView, scrollY: Int) {
        val animator = ValueAnimator.ofInt(scrollView.scrollY, scrollY)
        animator.duration = 300
        animator.addUpdateListener { valueAnimator -> scrollView.scrollTo(0, valueAnimator.animatedValue as Int) }
        animator.start()
    }

    /**
     * Walks every entry in the list section's map. Each entry whose first value equals menuId and
     * whose view is non-null starts a scroll, so if menuId appears more than once, the last match
     * is where the scroll ends.
     */
    open fun scrollCategory(menuId: String) {
        for ((key, value1) in mMenuListSection.categoryMenuMap) {
            val item = mMenuListSection.categoryMenuMap[key]
            if (item != null && item.first == menuId) {
                val view = item.second
                if (view != null) {
                    // The same offset in reverse. A category view at top 500, with history 200 and
                    // search 120, gives a scroll target of 180. It is kept within the range the
                    // scroll view can reach, so the scroll ends on it. That target is stored so the
                    // listener knows when the scroll has ended.
                    val scrollView = binding.shspMenuScrollView
                    // Farthest reachable scroll: child height minus the visible height inside the
                    // padding. A 2000 px child in an 800 px view with no padding gives 1200; a
                    // child shorter than the view gives a negative value, which maxOf lifts to 0.
                    val maxScrollY = (scrollView.getChildAt(0)?.height ?: 0) -
                            (scrollView.height - scrollView.paddingTop - scrollView.paddingBottom)
                    val scrollY = (view.top - mMenuHistorySection.height - mMenuSearchSection.height)
                            .coerceIn(0, maxOf(0, maxScrollY))
                    // Already there, no scroll event comes to turn selection back on, so it stays on.
                    mSelectCategoryDisabled = scrollY != scrollView.scrollY
                    mSelectCategoryScrollY = scrollY
                    binding.shspMenuScrollView.smoothScrollTo(0, scrollY)
                    mMenuCategorySection.selectCategorybutton(menuId)
                }
            }
        }
    }

    /**
     * Whatever view is passed in, the base class always receives this fragment's menu scroll view.
     */
    override fun addScrollView(scrollView: View?) {
        super.addScrollView(binding.shspMenuScrollView)
    }

    /**
     * Listens through the view tree observer, so it fires on every scroll change, including those
     * made by scrollTo, smoothScrollTo and the animator.
     */
    override fun setScrollListener() {

        val scrollView = binding.shspMenuScrollView
        val observer = scrollView?.viewTreeObserver
        observer?.addOnScrollChangedListener {
            if (mIsShowMenu) {
                val scrollY = binding.shspMenuScrollView.scrollY
                if (!mSelectCategoryDisabled) {
                    // Adds the heights above the category bar to map the scroll offset onto
                    // list-section coordinates. With scrollY 300, history 200 and search 120, the
                    // list section is asked which menu sits at 620.
                    val position = scrollY + mMenuHistorySection.height + mMenuSearchSection.height
                    mMenuCategorySection.selectCategorybutton(mMenuListSection.getCurrentMenuIdByScrollY(position))
                } else {
                    // Selection comes back only on an exact match with the stored target; a scroll
                    // cut short before the target keeps it off until some later scroll lands on
                    // that exact value.
                    if (scrollY == mSelectCategoryScrollY) {
                        mSelectCategoryDisabled = false
                        mSelectCategoryScrollY = 0
                    }
                }

                if (scrollY > 0) {
                    showTopButton()
                } else {
                    hideTopButton()
                }
            }
        }
    }

    override fun setClickEvent() {
        // Taps made while the panel is sliding in or out are ignored, because mIsShowMenu is false
        // then.
        binding.shspMenuClose.setOnClickListener(View.OnClickListener { if (mIsShowMenu) closeMenu(null, null, true) })
    }

    /**
     * Returns true only when the panel was fully shown and a close has now begun; otherwise
     * nothing is done and false is returned.
     */
    open fun closeSlideMain(): Boolean {
        var retValue = false
        if (mIsShowMenu) {
            retValue = true
            closeMenu(null, null)
        }
        return retValue
    }

    /**
     * Picks one target in order: menuId, then schemeAndroid, then scheme. If all three are empty,
     * closeMenu is never called and the panel stays open.
     */
    open fun prepareCloseMenu(
            menuData: ResponseMenuListItem, animation: Boolean,
            analyticsMainPageCode: String,
            analyticsMainType: String
    ) {
        val menuId = menuData.menuId
        val schemeAndroid = menuData.schemeAndroid
        val scheme = menuData.scheme

        if (!TextUtils.isEmpty(menuId)) {
            closeMenu(menuId, null, animation)
        } else if (!TextUtils.isEmpty(schemeAndroid)) {
            closeMenu(null, schemeAndroid, animation)
        } else if (!TextUtils.isEmpty(scheme)) {
            closeMenu(null, scheme, animation)
        }
    }

    /**
     * Same as the three-argument form with animation turned on.
     */
    open fun closeMenu(menuId: String?, scheme: String?) {
        closeMenu(menuId, scheme, true)
    }

    /**
     * With animation, the dim fades out and the contents slide right over 400 ms on the UI thread,
     * and navigation and the scroll reset wait for the slide to end. Without it, both views are
     * hidden at once and the same steps run right away. Either way mIsShowMenu is cleared at the
     * end of this call, before any animation ends.
     */
    open fun closeMenu(menuId: String?, scheme: String?, animation: Boolean) {
        if (animation) {
            val activity = activity
            if (activity != null) {
                activity.runOnUiThread {
                    SHSPAnimationUtil.instance().fadeOut(
                            binding.shspMenuDim,
                            400,
                            DecelerateInterpolator(),
                            null
                    )

                    SHSPAnimationUtil.instance()
                            .slideRightOut(
                                    binding.shspMenuContents,
                                    400,
                                    AccelerateDecelerateInterpolator(),
                                    object : Animation.AnimationListener {
                                        override fun onAnimationStart(animation: Animation?) {
                                        }

                                        override fun onAnimationEnd(animation: Animation?) {
                                            // 메뉴가 닫힌 뒤 선택한 화면으로 이동
                                            if (!TextUtils.isEmpty(menuId)) {
                                                movePage(menuId, null)
                                            } else if (!TextUtils.isEmpty(scheme)) {
                                                // menuId is empty on this branch, so movePage skips
                                                // its menu path and passes the scheme on to the
                                                // activity.
                                                movePage(menuId, scheme)
                                            }
                                            doneCloseMenu()
                                        }

                                        override fun onAnimationRepeat(animation: Animation?) {
                                        }
                                    }
                            )
                }
            }
        } else {
            // Only the dim and contents views are hidden; the fragment itself stays in place.
            binding.shspMenuDim.visibility = View.GONE
            binding.shspMenuContents.visibility = View.GONE
            //메뉴 클릭 처리!!
            if (!TextUtils.isEmpty(menuId)) {
                movePage(menuId, null)
            } else if (!TextUtils.isEmpty(scheme)) {
                movePage(menuId, scheme)
            }
            //메뉴 클릭 처리후 메뉴 원상복귀
            doneCloseMenu()
        }
        mIsShowMenu = false
    }

    open fun showMenu() {
        // Waits 100 ms before starting, then reloads the history list so it is current each time
        // the panel opens, and runs the fade-in and slide-in on the UI thread.
        Handler().postDelayed({
            val activity = activity
            if (activity != null) {
                activity.runOnUiThread {
                    mMenuHistorySection?.setHistoryMenu()
                    SHSPAnimationUtil.instance().fadeIn(
                            binding.shspMenuDim,
                            400,
                            DecelerateInterpolator(),
                            null
                    )
                    SHSPAnimationUtil.instance()
                            .slideLeftIn(
                                    binding.shspMenuContents,
                                    400,
                                    AccelerateDecelerateInterpolator(),
                                    object : Animation.AnimationListener {
                                        override fun onAnimationStart(animation: Animation?) {
                                        }

                                        override fun onAnimationEnd(animation: Animation?) {
                                            // Set only here, so the scroll listener and the close
                                            // button stay inactive until the panel has fully slid
                                            // in.
                                            mIsShowMenu = true
                                        }

                                        override fun onAnimationRepeat(animation: Animation?) {
                                        }
                                    }
                            )
                }
            }
        }, 100)
    }

    open fun setShowMenuButton(isShowMenuButton: Boolean) {

    }

    /**
     * Fades the button in over 300 ms only when it is hidden; hideTopButton does the reverse with
     * the same guard.
     */
    open fun showTopButton() {
        if (!mIsShowTopbutton) {
            SHSPAnimationUtil.instance().fadeIn(
                    binding.shspTopButton,
                    300,
                    AccelerateInterpolator(),
                    object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }
                    }
            )
            mIsShowTopbutton = true
        }
    }

    open fun hideTopButton() {
        if (mIsShowTopbutton) {
            SHSPAnimationUtil.instance()
                    .fadeOut(
                            binding.shspTopButton,
                            300,
                            AccelerateInterpolator(),
                            object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation?) {
                                }

                                override fun onAnimationEnd(animation: Animation?) {
                                }

                                override fun onAnimationRepeat(animation: Animation?) {
                                }
                            }
                    )
            mIsShowTopbutton = false
        }
    }

    /**
     * For a menu id, a guest user trying to open a menu whose authority is not "FREE", including a
     * menu the navigator cannot find, is sent to login instead. Otherwise the bridge info is
     * cleared and the menu opens with a history-reset flag. A scheme goes to the host activity
     * only if it is an SHSPBaseActivity. Any exception is logged, not rethrown.
     */
    open fun movePage(menuId: String?, scheme: String?) {
        try {
            if (!TextUtils.isEmpty(menuId)) {

                val historyData = JSONObject()
                historyData.put("HISTORY", "RESET")
                val menu = SHSPNavigator.instance().menu(menuId)

                if (!SHSPUser.instance().isLogin &&
                        (menu?.authority != "FREE")
                ) {
                    SHSPActionNavigator().toLogin(context)
                } else {
                    SHSharedPlatform.instance().clearBridgeInfo()
                    val activity = activity
                    if (activity != null) {
                        SHSPNavigator.instance().open(
                                activity,
                                menuId,
                                SHSPNavigator.Style.DEFAULT,
                                historyData
                        )
                    }
                }
            } else if (!TextUtils.isEmpty(scheme)) {
                val activity = activity
                if (activity != null && activity is SHSPBaseActivity) {
                    (activity as SHSPBaseActivity).onShspScheme(scheme)
                }
            }
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }

    }

    /**
     * Hides the launch event first, ignoring any error from that, then opens the search screen for
     * a result. The slide-bottom animation is applied to the host activity after the start call.
     */
    open fun openMenuSearchPopup(isAnimation: Boolean) {
        try {
            val activity = activity
            if (activity != null && activity is SHSPPlusBaseActivity) {
                SHSPLaunchEvent.instance().hideLaunchEvent(activity as SHSPPlusBaseActivity)
            }
        } catch (e: Exception) {
        }

        val intent = Intent(requireActivity(), SHSPMenuSearchActivity::class.java)
        startActivityForResult(intent, REQ_MENU_SEARCH)
        val activity = activity
        if (activity != null) {
            SHSPNavigator.instance().setAnimation(
                    activity, SHSPNavigator.AnimationType.SLIDE_BOTTOM_IN_OUT.name, true
            )
        }
    }

    /**
     * Jumps back to the top with no animation, so the next time the panel opens it starts at the
     * first category.
     */
    open fun doneCloseMenu() {
        scrollTop(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQ_MENU_SEARCH && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The search screen returns the chosen menu as a JSON string under "RESULT". It is
                // parsed into a JSONObject, then turned back into text for Gson to map onto
                // ResponseMenuListItem.
                val selectedMenu = JSONObject(data.getStringExtra("RESULT"))
                val type = object : TypeToken<ResponseMenuListItem>() {}.type
                val menuItem = Gson().fromJson<ResponseMenuListItem>(selectedMenu.toString(), type)

                // The search screen has already covered the panel, so the menu closes without
                // animation before the chosen item opens.
                prepareCloseMenu(
                        menuItem,
                        false,
                        "13",
                        "789"
                )
            }
        }
    }

    /**
     * Returns the height of the history and search sections together, the same offset that the
     * scroll listener and scrollCategory use. For example, 200 + 120 gives 320.
     */
    fun getScrollPosition(): Int {
        val topScrollPosition = mMenuTopSection.height
        val historyScrollPosition = mMenuHistorySection.height
        val searchScrollPosition = mMenuSearchSection.height
        val categoryScrollPosition = mMenuCategorySection.height
        SHSPLog.d("DKLog", "[SHSPMenuFragment] getScrollPosition: ")

        return historyScrollPosition + searchScrollPosition
    }


    /**
     * Finds the layout's views by id, in place of a generated binding class; setLayout must run
     * before any field is read, or the lateinit access throws.
     */
    inner class ShspMenuFragmentBinding {
        lateinit var root: View
        lateinit var shspMenuCategorySection: FrameLayout
        lateinit var shspMenuClose: LinearLayout
        lateinit var shspMenuContents: ConstraintLayout
        lateinit var shspMenuDim: FrameLayout
        lateinit var shspMenuHistorySection: FrameLayout
        lateinit var shspMenuListSection: FrameLayout
        lateinit var shspMenuScrollView: SHSPStickyScrollView
        lateinit var shspMenuSearchSection: FrameLayout
        lateinit var shspMenuTopSection: FrameLayout
        lateinit var shspTopButton: SHSPDragButton

        fun setLayout(inflater: LayoutInflater, container: ViewGroup?, layoutId: Int) {
            // Inflates with attachToRoot false, because the fragment returns this root from
            // onCreateView and the framework attaches it to the container.
            root = inflater.inflate(layoutId, container, false)
            shspMenuTopSection = root.findViewById(R.id.shsp_menu_top_section)
            shspMenuHistorySection = root.findViewById(R.id.shsp_menu_history_section)
            shspMenuSearchSection = root.findViewById(R.id.shsp_menu_search_section)
            shspMenuCategorySection = root.findViewById(R.id.shsp_menu_category_section)
            shspMenuListSection = root.findViewById(R.id.shsp_menu_list_section)
            shspMenuScrollView = root.findViewById(R.id.shsp_menu_scroll_view)
            shspTopButton = root.findViewById(R.id.shsp_top_button)
            shspMenuClose = root.findViewById(R.id.shsp_menu_close)
            shspMenuDim = root.findViewById(R.id.shsp_menu_dim)
            shspMenuContents = root.findViewById(R.id.shsp_menu_contents)
        }
    }
}
