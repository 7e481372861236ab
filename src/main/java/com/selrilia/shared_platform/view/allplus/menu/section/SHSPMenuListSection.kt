/*
 * Builds the whole menu tree from SHSPNavigator's showMenuList as nested views. initialize
 * inflates the container through the inner binding class, fills categoryMenuIndexMap first, then
 * calls the recursive initMenuData, which gives each top-level item its own vertical group and
 * appends that item's descendants to it depth-first. categoryMenuMap links each recorded group to
 * its list position and menu id. visivleAllMenu uses it to reveal hidden groups, and
 * getCurrentMenuIdByScrollY uses it to map a scroll offset to a menu id. Every created item view
 * routes clicks to clickMenu, which shows an update alert or hands the item to the fragment, and
 * does nothing when no fragment was given.
 */
package com.selrilia.shared_platform.view.allplus.menu.section

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.components.SHSPFlowLayout
import com.selrilia.shared_platform.components.SHSPFontManager
import com.selrilia.shared_platform.core.SHSPConstants
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.action.SHSPActionAlert
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuListItem
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import com.selrilia.shared_platform.utils.SHSPMetricsUtil
import com.selrilia.shared_platform.view.allplus.menu.SHSPMenuFragment
import com.selrilia.shared_platform.view.allplus.menu.view.SHSPMenu1DepthView
import com.selrilia.shared_platform.view.allplus.menu.view.SHSPMenu2DepthView
import com.selrilia.shared_platform.view.allplus.menu.view.SHSPMenu3DepthView
import com.selrilia.shared_platform.view.allplus.menu.view.SHSPMenu4DepthView
import com.selrilia.shared_platform.view.allplus.menu.view.SHSPMenuBaseView
import kotlin.math.roundToInt

class SHSPMenuListSection : RelativeLayout {

    /**
     * Set in initialize, which every constructor calls, so it is ready before any public method
     * runs.
     */
    private lateinit var binding: ShspMenuSectionListBinding
    /**
     * Group of the top-level item being built; initMenuData replaces it at depth 0 and deeper
     * recursive calls append into it, so after construction it refers to the last group.
     */
    var menuGroupView: LinearLayout? = null
    /**
     * Menu id to position in showMenuList, filled before any view is built so depth-0 items can
     * look up their key.
     */
    var categoryMenuIndexMap: HashMap<String, Int> = HashMap()
    /**
     * Position to (menu id, group) for top-level items that have a menu id; keys follow
     * showMenuList order, so sorting them gives on-screen order.
     */
    var categoryMenuMap: HashMap<Int, Pair<String, LinearLayout?>> = HashMap()

    /**
     * Stays an empty DisplayMetrics unless the fragment's activity is available at construction;
     * getCurrentMenuIdByScrollY divides by its fields.
     */
    var outMetrics: DisplayMetrics = DisplayMetrics()

    /**
     * Null unless the fragment constructor is used; clickMenu returns early without it.
     */
    private var mFragment: SHSPMenuFragment? = null

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize(context)
    }

    constructor(context: Context, fragment: SHSPMenuFragment?) : super(context) {
        // Assigned before initialize so the metrics lookup at the end of initialize can reach the
        // fragment's activity.
        mFragment = fragment
        initialize(context)
    }


    private fun initialize(context: Context?) {
        // The root must be added before initMenuData, which puts every group into
        // binding.shspMenuListLayout.
        binding = ShspMenuSectionListBinding()
        binding.setLayout(context, R.layout.shsp_menu_section_list)
        addView(binding.root)

        //categoryIndexMap 세팅
        setCategoryIndexMap()
        //전체 전체 메뉴 레이아웃 추가
        initMenuData(SHSPNavigator.instance().showMenuList, 0)


        // Runs after the menu is built; outMetrics is read only by later scroll lookups.
        mFragment?.getActivity()?.let {
            outMetrics = SHSPMetricsUtil.getMetrics(it)
        }
    }

    /**
     * Reads the same list that initMenuData walks at depth 0, so a stored index equals that item's
     * loop index; items with a null menuId get no entry.
     */
    private fun setCategoryIndexMap() {
        SHSPNavigator.instance().showMenuList?.forEachIndexed { index, items ->
            items.menuId?.let {
                categoryMenuIndexMap.put(it, index)
            }
        }
    }

    /**
     * Builds views for one sibling list and recurses into sublists, so a parent's view is added
     * before its children's. Depths 0 to 3 map to the four item view types; deeper items get no
     * view, and children of depth-3 items are never visited. The row holders are locals, so each
     * call starts its own rows.
     */
    private fun initMenuData(menuList: List<ResponseMenuListItem>?, depth: Int) {
        if (menuList == null) return

        var depth2LayoutManager: SHSPFlowLayout? = null
        var depth3LayoutManager: SHSPFlowLayout? = null
        for ((i, menuItem) in menuList.withIndex()) {
            //뷰 타입 지정
            val menuId = menuItem.menuId
            // A null sublist and an empty one both count as no children.
            val hasChild = menuItem.sublist?.isNotEmpty() == true
            val menuView: SHSPMenuBaseView?
            when (depth) {
                0 -> {
                    // A fresh group for each top-level item; the recursive calls for its sublist
                    // fill it.
                    menuGroupView = LinearLayout(context).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        orientation = LinearLayout.VERTICAL
                    }

                    // Only items found in categoryMenuIndexMap are recorded, so visivleAllMenu and
                    // getCurrentMenuIdByScrollY see only those groups.
                    val index = categoryMenuIndexMap[menuId]
                    if (index != null) {
                        if (menuId == null) continue
                        var pair: Pair<String, LinearLayout?> =
                            Pair(menuId, menuGroupView)
                        categoryMenuMap[index] = pair
                    }
                    binding.shspMenuListLayout.addView(menuGroupView)

                    menuView = SHSPMenu1DepthView(context, menuItem)
                    // Only the first group starts visible; the rest stay GONE until visivleAllMenu
                    // runs, and carry a 20dp top margin for when they are shown.
                    if(i==0){
                        menuGroupView?.visibility = VISIBLE
                        menuGroupView?.addView(menuView)
                    } else {
                        menuGroupView?.visibility = GONE
                        val lp =  LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT)
                        lp.topMargin=menuView.resources.getDimensionPixelSize(
                            R.dimen.shsp_dimen_new_20dp)
                        menuView.layoutParams = lp
                        menuGroupView?.addView(menuView)
                    }
                }
                1 -> {
                    menuView = SHSPMenu2DepthView(context, menuItem)
                    // The first second-level item under each top-level item hides its line.
                    if(i == 0){
                        menuView.hideLine()
                    }
                    menuGroupView?.addView(menuView)
                }
                2 -> {
                    menuView = SHSPMenu3DepthView(context, menuItem)

                    // Items with children use the medium font, leaves the light font.
                    val font =
                        if (hasChild) SHSPFontManager.CustomFont.ONE_SHINHAN_MEDIUM else SHSPFontManager.CustomFont.ONE_SHINHAN_LIGHT
                    menuView.setTextFont(font)
                    // Leaves join the current row holder; an item with children, or a leaf with no
                    // holder yet, starts a new one. Example: siblings A (leaf), B (has children),
                    // C (leaf) give holder 1 = [A], holder 2 = [B] followed by B's depth-3 box,
                    // then holder 3 = [C], because the reset below cleared the holder.
                    if (depth2LayoutManager != null && !hasChild) {
                        depth2LayoutManager?.addView(menuView)
                    } else {
                        depth2LayoutManager = SHSPFlowLayout(context).apply {
                            val flowLayoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                                topMargin =
                                    if (hasChild) resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_14dp)          //하위메뉴 존재하는경우 14dp
                                    else resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_10dp)                   //하위메뉴 없는 경우 10dp
                                leftMargin = resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_20dp)
                                rightMargin = resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_20dp)
                            }
                            layoutParams = flowLayoutParams

                            setChildSpacing(0)
                            setRowSpacing(resources.getDimension(R.dimen.shsp_dimen_new_10dp))
                        }
                        depth2LayoutManager?.addView(menuView)
                        menuGroupView?.addView(depth2LayoutManager)
                    }
                }
                3 -> {
                    menuView = SHSPMenu4DepthView(context, menuItem)
                    // All fourth-level siblings from one call share a single padded box with a
                    // fixed background; the first item creates it and adds it to the group.
                    if (depth3LayoutManager == null) {
                        depth3LayoutManager = SHSPFlowLayout(context).apply {
                            val layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                                topMargin = resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_6dp)
                                leftMargin = resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_20dp)
                                rightMargin = resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_20dp)
                            }
                            setLayoutParams(layoutParams)
                            setPadding(resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_12dp),
                                resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_12dp),
                                resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_12dp),
                                resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_12dp))
                            setBackgroundColor(Color.parseColor("#f6f7f8"))
                            setChildSpacing(0)
                            setRowSpacing(resources.getDimension(R.dimen.shsp_dimen_new_10dp))
                        }
                        depth3LayoutManager?.addView(menuView)
                        menuGroupView?.addView(depth3LayoutManager)
                    } else {
                        depth3LayoutManager?.addView(menuView)
                    }
                }
                else -> {
                    menuView = null
                }
            }
            if (menuView != null) {
                // Every created view, whatever its depth, reports clicks through clickMenu.
                menuView.menuListener = { menuInfo ->
                    clickMenu(menuInfo)
                }
            }

            //메뉴의 depth에 따른 데이터 처리
            if (hasChild) {
                when (depth) {
                    0 -> initMenuData(menuItem.sublist, 1)
                    1 -> initMenuData(menuItem.sublist, 2)
                    2 -> {
                        // Cleared before recursing so the next leaf sibling starts a new row below
                        // the child box instead of joining the row above it.
                        depth2LayoutManager = null
                        initMenuData(menuItem.sublist, 3)
                    }
                }
            }
        }
    }

    /**
     * Makes every recorded group visible, including those hidden at build time; groups of items
     * without a menu id are not in categoryMenuMap and keep their visibility.
     */
    fun visivleAllMenu(){
        for (key in categoryMenuMap.keys){
            val value = categoryMenuMap.get(key)
            if (value != null) {
                value.second!!.visibility = VISIBLE
            }
        }
    }

    /**
     * An item whose hiddenType is UPDATE shows an alert on the UI thread: OK opens the store
     * through SHSPNavigator for the app code derived from the subChannel property, and cancel does
     * nothing. Any other item goes to the fragment's prepareCloseMenu with fixed arguments.
     */
    private fun clickMenu(menu: ResponseMenuListItem) {
        if (mFragment == null) return

        if ("UPDATE" == menu.hiddenType) {
            mFragment?.getActivity()?.runOnUiThread {
                SHSPActionAlert().show(
                    context
                    , ""
                    , context.getString(SHSPCommonUtil.getStringID("shsp_one_update_notice_msg"))
                    , context.getString(SHSPCommonUtil.getStringID("shsp_alert_cancel"))
                    , { _, _ -> // user cancel.
                    }, context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok"))
                    , { _, _ -> // to app store
                        SHSPNavigator.instance().toStoreDirect(
                            context, SHSPConstants.getAppCodeBy(
                                SHSharedPlatform.instance().stringProperty("subChannel")
                            )
                        )
                    }, false
                )
            }
        } else {
            mFragment?.prepareCloseMenu(
                menu, true,
                "13", "717"
            )
        }
    }

    /**
     * Checks groups in position order against a threshold of scrollY minus half the screen height
     * (heightPixels / scaledDensity / 2, rounded), and returns the id before the first group whose
     * top passes it. Example: heightPixels 2400 and scaledDensity 3 give 400, so scrollY 1000
     * gives a threshold of 600; with tops 0, 500 and 900, the third group passes first and the
     * second group's id is returned. Expects a group at position 0.
     */
    fun getCurrentMenuIdByScrollY(scrollY: Int): String{
        val sortedMenuMap = categoryMenuMap.toSortedMap()
        // Starting from position 0's id means that a first group already past the threshold
        // returns the first menu itself.
        var beforeMenuCd: String? = sortedMenuMap[0]?.first  //menu1을 포함시키기위해서
        for(key in sortedMenuMap.keys){
            val menuPair = sortedMenuMap[key]!!
            val layout = menuPair.second!!
            if(layout.top > scrollY-(outMetrics.heightPixels/outMetrics.scaledDensity/2).roundToInt()){ //커버할 스크롤 범위 지정 (화면 높이의 절반)
                return beforeMenuCd!!
            } else {
                beforeMenuCd = menuPair.first
            }
        }

        // Reached only when no group top passes the threshold.
        if (scrollY >= 0 && sortedMenuMap[0]!!.second!!.top > scrollY) return sortedMenuMap[0]!!.first

        // Within the section's bottom, the id at key size - 1 is returned, which is the last group
        // when positions run from 0 without gaps; past the bottom the result is an empty string.
        return if(scrollY < binding().root.bottom) sortedMenuMap[categoryMenuMap.size-1]!!.first else ""
    }

    /**
     * Valid once any constructor has finished, since each one runs initialize.
     */
    fun binding(): ShspMenuSectionListBinding {
        return binding
    }



    /**
     * Holds the inflated section layout and its list container; setLayout must run before either
     * property is read.
     */
    inner class ShspMenuSectionListBinding  internal constructor() {
        lateinit var root: View
        lateinit var shspMenuListLayout: LinearLayout

        fun setLayout(context: Context?, @LayoutRes layoutRes: Int) {
            // Inflates with this view as parent but unattached, so the root gets layout params for
            // this RelativeLayout and initialize adds it afterwards.
            root = LayoutInflater.from(context).inflate(layoutRes, this@SHSPMenuListSection, false)
            shspMenuListLayout = root.findViewById(R.id.shsp_menu_list_layout)
        }
    }


}
